/*
 * Hands the generic JPA repository this entity's metadata and registers it with Spring under an
 * explicit bean name; each constructor builds its own metadata instance.
 */
package org.elbeno.compute.runtime;

import javax.persistence.EntityManager;

import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository(value = "ComputeVM_FinishedComputeTaskRepository")
public class ComputeVM_FinishedComputeTaskRepository extends JpaRepository
{
	/**
	 * Spring builds the bean through this constructor; the other one additionally passes an
	 * EntityManager to the superclass.
	 */
	@Autowired
	public ComputeVM_FinishedComputeTaskRepository(QueryResolver queryResolver)
	{
		super(new ComputeVM_FinishedComputeTaskMetaData(), queryResolver);
	}

	public ComputeVM_FinishedComputeTaskRepository(EntityManager entityManager, QueryResolver queryResolver)
	{
		super(entityManager, new ComputeVM_FinishedComputeTaskMetaData(), queryResolver);
	}
}
