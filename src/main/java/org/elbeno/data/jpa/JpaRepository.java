package org.elbeno.data.jpa;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaQuery;

import org.elbeno.data.Entity;
import org.elbeno.data.EntityMetaData;
import org.elbeno.data.support.QueryResolver;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores, finds, updates and deletes the entities that the metadata describes. As a Spring bean
 * its EntityManager is injected and each call runs in a Spring-managed transaction; built with an
 * EntityManager of its own, it runs in the caller's transaction.
 */
@Transactional
public class JpaRepository
{
	@PersistenceContext
	private EntityManager entityManager;

	private final EntityMetaData entityMetaData;

	public JpaRepository(EntityMetaData entityMetaData, QueryResolver queryResolver)
	{
		this.entityMetaData = entityMetaData;
	}

	public JpaRepository(EntityManager entityManager, EntityMetaData entityMetaData, QueryResolver queryResolver)
	{
		this(entityMetaData, queryResolver);
		this.entityManager = entityManager;
	}

	public void add(Entity entity)
	{
		entityManager.persist(entity);
	}

	public Entity findOne(Object id)
	{
		return entityManager.find(entityMetaData.getEntityClass(), id);
	}

	public List<Entity> findAll()
	{
		@SuppressWarnings("unchecked")
		Class<Entity> entityClass = (Class<Entity>) entityMetaData.getEntityClass();
		CriteriaQuery<Entity> query = entityManager.getCriteriaBuilder().createQuery(entityClass);
		query.select(query.from(entityClass));
		return entityManager.createQuery(query).getResultList();
	}

	public Entity update(Entity entity)
	{
		return entityManager.merge(entity);
	}

	public void delete(Entity entity)
	{
		entityManager.remove(entityManager.merge(entity));
	}
}
