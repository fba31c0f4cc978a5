/*
 * Supplies the beans that the repositories need: an in-memory H2 data source, a Hibernate entity
 * manager factory that scans org.elbeno for entities and builds the schema at startup, and a JPA
 * transaction manager. It also adds three plain repositories for entities that have no repository
 * class, and RepositoryTest starts the same configuration. Repositories are looked up by bean
 * name. In main, records are always stored before anything that refers to them: the owner,
 * backend, run and tasks before the pilots, and the VM and tasks before the link rows.
 */
package org.elbeno.compute.runtime;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.elbeno.data.Entity;
import org.elbeno.data.jpa.JpaRepository;
import org.elbeno.data.support.QueryResolver;
import org.elbeno.omx.auth.ElbenoUser;
import org.elbeno.omx.auth.ElbenoUserMetaData;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Plays the host's part: a Spring context with Hibernate over an in-memory H2 database, in which
 * the repositories are the beans that component scanning finds. main stores one pilot per
 * argument and works every repository, printing each result on its own line.
 */
@Configuration
@ComponentScan("org.elbeno")
@EnableTransactionManagement
public class Example
{
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while connections close, so rows
	 * written through one EntityManager stay visible to the next.
	 */
	@Bean
	public DataSource dataSource()
	{
		// H2 2.x reads VALUE as a keyword, and Pilot has a column of that name.
		return new DriverManagerDataSource("jdbc:h2:mem:compute;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
	}

	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource)
	{
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource);
		factory.setPackagesToScan("org.elbeno");
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		// With create, Hibernate drops and rebuilds the tables from the entity classes at startup,
		// so each new context starts with an empty schema.
		factory.getJpaPropertyMap().put("hibernate.hbm2ddl.auto", "create");
		return factory;
	}

	@Bean
	public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory)
	{
		return new JpaTransactionManager(entityManagerFactory);
	}

	// The entities without a repository class of their own are stored through a plain one.
	@Bean("ElbenoUserRepository")
	public JpaRepository elbenoUserRepository(QueryResolver queryResolver)
	{
		// The bean name is the key that store, list and getBean use to find this repository.
		return new JpaRepository(new ElbenoUserMetaData(), queryResolver);
	}

	@Bean("ComputeBackendRepository")
	public JpaRepository computeBackendRepository(QueryResolver queryResolver)
	{
		return new JpaRepository(new ComputeBackendMetaData(), queryResolver);
	}

	@Bean("ComputeRunRepository")
	public JpaRepository computeRunRepository(QueryResolver queryResolver)
	{
		return new JpaRepository(new ComputeRunMetaData(), queryResolver);
	}

	public static void main(String[] args)
	{
		// At least two values are needed, because further down the second listed pilot, at index
		// 1, is deleted.
		if (args.length < 2)
		{
			System.err.println("usage: Example <pilot value> <pilot value> ...");
			System.exit(1);
		}
		// Try-with-resources closes the context, and with it the entity manager factory, when the
		// demo ends or throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Example.class))
		{
			ElbenoUser owner = new ElbenoUser();
			ComputeBackend backend = new ComputeBackend();
			ComputeRun run = new ComputeRun();
			ComputeTask task = new ComputeTask();
			ComputeTask nextTask = new ComputeTask();
			// These records are stored first, so the pilots and link rows that point to them refer
			// to rows that already exist.
			store(context, "ElbenoUserRepository", owner);
			store(context, "ComputeBackendRepository", backend);
			store(context, "ComputeRunRepository", run);
			store(context, "ComputeTaskRepository", task);
			store(context, "ComputeTaskRepository", nextTask);

			JpaRepository pilots = context.getBean("PilotRepository", JpaRepository.class);
			for (String value : args)
			{
				Pilot pilot = new Pilot();
				pilot.setValue(value);
				pilot.setOwner(owner);
				pilot.setBackend(backend);
				pilot.setComputeRun(run);
				pilot.setStatus("submitted");
				store(context, "PilotRepository", pilot);
			}
			list(context, "PilotRepository");
			// The pilot is read back by the id assigned on store. Since it comes back as an
			// Entity, its status is changed by name through Pilot.STATUS.
			Entity first = pilots.findAll().get(0);
			Entity pilot = pilots.findOne(first.getIdValue());
			System.out.println("found: " + pilot);
			pilot.set(Pilot.STATUS, "used");
			System.out.println("updated: " + pilots.update(pilot));
			// The second pilot exists because of the argument check at the top. It is deleted, and
			// the later listing shows one fewer pilot.
			Entity other = pilots.findAll().get(1);
			pilots.delete(other);
			System.out.println("deleted: " + other);
			list(context, "PilotRepository");

			ComputeVM vm = new ComputeVM();
			vm.setComputeRun(run);
			store(context, "ComputeVMRepository", vm);
			ComputeVM_FinishedComputeTask finished = new ComputeVM_FinishedComputeTask();
			finished.setComputeVM(vm);
			finished.setFinishedComputeTask(task);
			store(context, "ComputeVM_FinishedComputeTaskRepository", finished);
			ComputeVM_FailedComputeTask failed = new ComputeVM_FailedComputeTask();
			failed.setComputeVM(vm);
			failed.setFailedComputeTask(nextTask);
			store(context, "ComputeVM_FailedComputeTaskRepository", failed);
			ComputeTask_PrevSteps prevSteps = new ComputeTask_PrevSteps();
			prevSteps.setComputeTask(nextTask);
			prevSteps.setPrevSteps(task);
			store(context, "ComputeTask_PrevStepsRepository", prevSteps);
			list(context, "ComputeVMRepository");
			list(context, "ComputeVM_FinishedComputeTaskRepository");
			list(context, "ComputeVM_FailedComputeTaskRepository");
			list(context, "ComputeTask_PrevStepsRepository");

			// This pilot has no status. The add is expected to fail, and catching RuntimeException
			// prints the refusal instead of ending the demo.
			Pilot noStatus = new Pilot();
			noStatus.setValue("no status");
			noStatus.setOwner(owner);
			noStatus.setBackend(backend);
			noStatus.setComputeRun(run);
			try
			{
				pilots.add(noStatus);
			}
			catch (RuntimeException e)
			{
				System.out.println("refused: " + e.getMessage());
			}
		}
	}

	/**
	 * Printing after add shows the id that the store filled in. RepositoryTest checks that this id
	 * is set.
	 */
	private static void store(AnnotationConfigApplicationContext context, String repository, Entity entity)
	{
		context.getBean(repository, JpaRepository.class).add(entity);
		System.out.println("stored: " + entity);
	}

	private static void list(AnnotationConfigApplicationContext context, String repository)
	{
		for (Entity entity : context.getBean(repository, JpaRepository.class).findAll())
			System.out.println("listed: " + entity);
	}
}
