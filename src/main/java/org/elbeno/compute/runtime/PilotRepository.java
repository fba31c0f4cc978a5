/*
 * Registers a Spring repository bean named "PilotRepository" that runs JPA queries for Pilot using
 * PilotMetaData. Spring uses the first constructor and injects the QueryResolver; the second
 * constructor also takes an explicit EntityManager.
 */
package org.elbeno.compute.runtime;

import javax.persistence.EntityManager;

import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("PilotRepository")
public class PilotRepository extends JpaRepository
{
	@Autowired
	public PilotRepository(QueryResolver queryResolver)
	{
		super(new PilotMetaData(), queryResolver);
	}

	public PilotRepository(EntityManager entityManager, QueryResolver queryResolver)
	{
		super(entityManager, new PilotMetaData(), queryResolver);
	}
}
