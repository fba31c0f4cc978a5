/*
 * Spring repository bean "ComputeVM_FailedComputeTaskRepository" that gives JpaRepository a fresh
 * link-table metadata instance and the query resolver; Spring uses the autowired constructor.
 */
package org.elbeno.compute.runtime;

import javax.persistence.EntityManager;

import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("ComputeVM_FailedComputeTaskRepository")
public class ComputeVM_FailedComputeTaskRepository extends JpaRepository
{
	@Autowired
	public ComputeVM_FailedComputeTaskRepository(QueryResolver queryResolver)
	{
		super(new org.elbeno.compute.runtime.ComputeVM_FailedComputeTaskMetaData(), queryResolver);
	}

	/**
	 * Variant for callers that supply their own EntityManager instead of relying on injection.
	 */
	public ComputeVM_FailedComputeTaskRepository(EntityManager entityManager,
			QueryResolver queryResolver)
	{
		super(entityManager, new org.elbeno.compute.runtime.ComputeVM_FailedComputeTaskMetaData(),
				queryResolver);
	}
}
