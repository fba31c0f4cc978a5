package org.elbeno.compute.runtime;

import javax.persistence.EntityManager;

import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring bean named "ComputeTaskRepository". Spring autowires the QueryResolver constructor; the
 * EntityManager overload is for callers that construct the repository themselves.
 */
@Repository("ComputeTaskRepository")
public class ComputeTaskRepository extends JpaRepository
{

	/**
	 * Creates a {@link ComputeTaskRepository} with default {@link ComputeTaskMetaData}.
	 */
	@Autowired
	public ComputeTaskRepository(QueryResolver queryResolver)
	{
		super(new ComputeTaskMetaData(), queryResolver);
	}

	/**
	 * Creates a {@link ComputeTaskRepository} with the given {@link EntityManager} and default
	 * {@link ComputeTaskMetaData}.
	 */
	public ComputeTaskRepository(EntityManager entityManager, QueryResolver queryResolver)
	{
		super(entityManager, new ComputeTaskMetaData(), queryResolver);
	}
}
