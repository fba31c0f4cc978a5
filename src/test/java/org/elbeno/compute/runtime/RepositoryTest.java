/*
 * Runs the repositories against the Example configuration, with one context for the whole class.
 * start stores the owner, backend and run once before any test, since every pilot and VM built
 * here refers to them. All tests share one database, so counts are compared before and after
 * instead of against fixed numbers. Tests reach the repositories either as Spring beans or built
 * directly on an EntityManager that the test controls.
 */
package org.elbeno.compute.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;

import org.elbeno.data.Entity;
import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.elbeno.omx.auth.ElbenoUser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The repositories in the example's Spring context, over an in-memory database.
 */
public class RepositoryTest
{
	private static AnnotationConfigApplicationContext context;
	/**
	 * Static and stored once in start. Every test reuses these same records as references.
	 */
	private static ElbenoUser owner = new ElbenoUser();
	private static ComputeBackend backend = new ComputeBackend();
	private static ComputeRun run = new ComputeRun();

	@BeforeClass
	public static void start()
	{
		context = new AnnotationConfigApplicationContext(Example.class);
		repository("ElbenoUserRepository").add(owner);
		repository("ComputeBackendRepository").add(backend);
		repository("ComputeRunRepository").add(run);
	}

	@AfterClass
	public static void stop()
	{
		context.close();
	}

	private static JpaRepository repository(String name)
	{
		return context.getBean(name, JpaRepository.class);
	}

	/**
	 * Only the status varies, so a test can pass null to build a pilot that lacks a required
	 * field.
	 */
	private static Pilot pilot(String status)
	{
		Pilot pilot = new Pilot();
		pilot.setValue("pilot");
		pilot.setOwner(owner);
		pilot.setBackend(backend);
		pilot.setComputeRun(run);
		pilot.setStatus(status);
		return pilot;
	}

	/** Stores a pilot, a task, a VM and one link row of each kind through the six repositories, in that order. */
	private static List<Entity> storeOneOfEach(JpaRepository... repositories)
	{
		ComputeTask task = new ComputeTask();
		ComputeVM vm = new ComputeVM();
		vm.setComputeRun(run);
		ComputeTask_PrevSteps prevSteps = new ComputeTask_PrevSteps();
		prevSteps.setComputeTask(task);
		// The prevSteps row links the task to itself, so one task is enough for every link row.
		prevSteps.setPrevSteps(task);
		ComputeVM_FinishedComputeTask finished = new ComputeVM_FinishedComputeTask();
		finished.setComputeVM(vm);
		finished.setFinishedComputeTask(task);
		ComputeVM_FailedComputeTask failed = new ComputeVM_FailedComputeTask();
		failed.setComputeVM(vm);
		failed.setFailedComputeTask(task);
		List<Entity> entities = Arrays.<Entity> asList(pilot("submitted"), task, vm, prevSteps, finished, failed);
		// Entity i goes to repositories[i]. Passing fewer than six repositories throws
		// ArrayIndexOutOfBoundsException partway through, after some entities are already stored.
		for (int i = 0; i < entities.size(); i++)
			repositories[i].add(entities.get(i));
		return entities;
	}

	private static List<Object> ids(List<Entity> entities)
	{
		List<Object> ids = new ArrayList<Object>();
		for (Entity entity : entities)
			ids.add(entity.getIdValue());
		return ids;
	}

	@Test
	public void springRepositoriesStoreFindListUpdateAndDelete()
	{
		JpaRepository[] repositories = { repository("PilotRepository"), repository("ComputeTaskRepository"),
				repository("ComputeVMRepository"), repository("ComputeTask_PrevStepsRepository"),
				repository("ComputeVM_FinishedComputeTaskRepository"), repository("ComputeVM_FailedComputeTaskRepository") };
		List<Entity> stored = storeOneOfEach(repositories);
		for (int i = 0; i < repositories.length; i++)
		{
			Object id = stored.get(i).getIdValue();
			assertNotNull(id);
			// The text is compared because findOne may return a different instance. Equal text
			// shows that every printed field came back as stored.
			assertEquals(stored.get(i).toString(), repositories[i].findOne(id).toString());
			assertTrue(ids(repositories[i].findAll()).contains(id));
		}

		JpaRepository pilots = repositories[0];
		Object id = stored.get(0).getIdValue();
		Entity pilot = pilots.findOne(id);
		pilot.set(Pilot.STATUS, "used");
		pilots.update(pilot);
		// Reading again after update shows the change was written. After delete, findOne returns
		// null for the id instead of throwing.
		assertEquals("used", pilots.findOne(id).get(Pilot.STATUS));
		pilots.delete(pilot);
		assertNull(pilots.findOne(id));
	}

	@Test
	public void repositoriesOnTheCallersEntityManager()
	{
		QueryResolver queryResolver = context.getBean(QueryResolver.class);
		// This EntityManager is outside Spring's transaction handling, so the test begins and
		// commits the transaction itself around all six stores.
		EntityManager entityManager = context.getBean(EntityManagerFactory.class).createEntityManager();
		entityManager.getTransaction().begin();
		List<Entity> stored = storeOneOfEach(new PilotRepository(entityManager, queryResolver),
				new ComputeTaskRepository(entityManager, queryResolver), new ComputeVMRepository(entityManager, queryResolver),
				new ComputeTask_PrevStepsRepository(entityManager, queryResolver),
				new ComputeVM_FinishedComputeTaskRepository(entityManager, queryResolver),
				new ComputeVM_FailedComputeTaskRepository(entityManager, queryResolver));
		entityManager.getTransaction().commit();
		entityManager.close();
		// Committed by the caller, so another EntityManager sees the rows.
		assertEquals(stored.get(0).toString(), repository("PilotRepository").findOne(stored.get(0).getIdValue()).toString());
		assertNotNull(repository("ComputeVM_FailedComputeTaskRepository").findOne(stored.get(5).getIdValue()));
	}

	@Test
	public void requiredFieldLeftEmptyIsRefusedOnStore()
	{
		JpaRepository pilots = repository("PilotRepository");
		// Counting first keeps the check true however many pilots the other tests have already
		// stored.
		int before = pilots.findAll().size();
		try
		{
			// A missing status makes the store throw PersistenceException, and the unchanged count
			// shows that no row was left behind.
			pilots.add(pilot(null));
			fail("a pilot without status was stored");
		}
		catch (PersistenceException expected)
		{
		}
		assertEquals(before, pilots.findAll().size());
	}
}
