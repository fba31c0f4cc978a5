package org.elbeno.compute.runtime;

import javax.persistence.EntityManager;

import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring bean named "ComputeTask_PrevStepsRepository". Spring autowires the QueryResolver
 * constructor, and both constructors build their own fresh metadata.
 */
@Repository("ComputeTask_PrevStepsRepository")
public class ComputeTask_PrevStepsRepository extends JpaRepository
{

	/**
	 * Creates a {@link ComputeTask_PrevStepsRepository} with default {@link ComputeTask_PrevStepsMetaData}.
	 */
	@Autowired
	public ComputeTask_PrevStepsRepository(QueryResolver queryResolver)
	{
		super(new ComputeTask_PrevStepsMetaData(), queryResolver);
	}

	/**
	 * Creates a {@link ComputeTask_PrevStepsRepository} with the given {@link EntityManager} and default
	 * {@link ComputeTask_PrevStepsMetaData}.
	 */
	public ComputeTask_PrevStepsRepository(EntityManager entityManager, QueryResolver queryResolver)
	{
		// For callers that supply their own EntityManager.
		super(entityManager, new ComputeTask_PrevStepsMetaData(), queryResolver);
	}
}
