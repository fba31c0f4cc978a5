/*
 * Spring repository bean "ComputeVMRepository" that passes a new ComputeVMMetaData and the query
 * resolver to JpaRepository.
 */
package org.elbeno.compute.runtime;

import javax.persistence.EntityManager;

import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("ComputeVMRepository")
public class ComputeVMRepository extends JpaRepository
{
	@Autowired
	public ComputeVMRepository(QueryResolver queryResolver)
	{
		super(new org.elbeno.compute.runtime.ComputeVMMetaData(), queryResolver);
	}

	/**
	 * Non-injected variant for callers that supply their own EntityManager.
	 */
	public ComputeVMRepository(EntityManager entityManager, QueryResolver queryResolver)
	{
		super(entityManager, new org.elbeno.compute.runtime.ComputeVMMetaData(), queryResolver);
	}
}
