/*
 * Checks the runtime entities and their metadata in memory, with no database. It covers attribute
 * order and flags, status options, toString text, filling one record from another or from a Row of
 * free keys, access by name ignoring case, and equality of link rows. Row is the only helper
 * source, and its keys reach the fill spelled exactly as each test writes them. Each test builds
 * its own objects, so no state is shared between tests.
 */
package org.elbeno.compute.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.elbeno.ElbenoFieldTypes.FieldTypeEnum;
import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.Entity;
import org.elbeno.data.EntityMetaData;
import org.elbeno.data.support.AbstractEntity;
import org.elbeno.omx.auth.ElbenoUser;
import org.elbeno.util.ValueLabel;
import org.junit.Test;

/**
 * The records and their metadata, without storage.
 */
public class EntityTest
{
	/** A source with free keys, as a form or a query row hands them in; names match exactly. */
	private static class Row extends AbstractEntity
	{
		private static final long serialVersionUID = 1L;
		/**
		 * A TreeMap keeps keys sorted, so getAttributeNames returns them in sorted order, with
		 * uppercase before lowercase, and not in the order they were passed.
		 */
		private final Map<String, Object> values = new TreeMap<String, Object>();

		/**
		 * Arguments alternate name and value. With an odd count such as Row("a", 1, "b"), the loop
		 * reaches i = 2 and reads index 3, which throws ArrayIndexOutOfBoundsException. A name
		 * that is not a String throws ClassCastException.
		 */
		Row(Object... namesAndValues)
		{
			for (int i = 0; i < namesAndValues.length; i += 2)
				values.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}

		public Object get(String name)
		{
			return values.get(name);
		}

		public void set(String name, Object value)
		{
			values.put(name, value);
		}

		public String getEntityName()
		{
			return "Row";
		}

		/**
		 * Filling a Row from another entity changes nothing, because the tests only read from a
		 * Row.
		 */
		public void set(Entity entity, boolean strict)
		{
		}

		/**
		 * A Row has no id, no label attributes and no metadata, so a caller asking for these gets
		 * null.
		 */
		public Object getIdValue()
		{
			return null;
		}

		public Iterable<String> getAttributeNames()
		{
			return values.keySet();
		}

		public List<String> getLabelAttributeNames()
		{
			return null;
		}

		public EntityMetaData getEntityMetaData()
		{
			return null;
		}
	}

	/**
	 * Copies the names into a list so that assertEquals against Arrays.asList checks their order
	 * as well as their content.
	 */
	private static List<String> list(Iterable<String> names)
	{
		List<String> result = new ArrayList<String>();
		for (String name : names)
			result.add(name);
		return result;
	}

	/**
	 * The indexes below follow the Pilot order on the first line: 2 is owner, a reference to
	 * ElbenoUser; 4 is computeRun, which is required; 5 is computeTask, which may be null; 7 is
	 * lifeTerm, which defaults to 120.
	 */
	@Test
	public void metadataDescribesAttributesInDeclaredOrder()
	{
		assertEquals(Arrays.asList("id", "value", "owner", "backend", "computeRun", "computeTask", "creationTime",
				"lifeTerm", "status"), list(new Pilot().getAttributeNames()));
		List<AttributeMetaData> pilot = new PilotMetaData().getAttributes();
		assertTrue(pilot.get(0).isIdAttribute() && pilot.get(0).isAuto() && pilot.get(0).isLabelAttribute());
		assertFalse(pilot.get(0).isVisible());
		assertEquals(FieldTypeEnum.XREF, pilot.get(2).getDataType());
		assertEquals(ElbenoUser.class, pilot.get(2).getRefEntity().getEntityClass());
		assertTrue(pilot.get(5).isNillable());
		assertFalse(pilot.get(4).isNillable());
		assertEquals(120, pilot.get(7).getDefaultValue());

		assertEquals(Arrays.asList("id", "serverID", "hostName", "floatingIpExtern", "floatingIpTarget",
				"finishedComputeTask", "failedComputeTask", "startTime", "endTime", "isInUse", "computeRun"),
				list(new ComputeVM().getAttributeNames()));
		List<AttributeMetaData> vm = new ComputeVMMetaData().getAttributes();
		// In ComputeVM, index 5 is finishedComputeTask as a multiple reference, 6 is
		// failedComputeTask pointing at ComputeTask, and 9 is isInUse with a default of false.
		assertEquals(FieldTypeEnum.MREF, vm.get(5).getDataType());
		assertEquals(ComputeTask.class, vm.get(6).getRefEntity().getEntityClass());
		assertEquals(false, vm.get(9).getDefaultValue());

		// Each link row lists autoid, then the referenced side, then the owning entity under its
		// class name. Index 2 of the failed-task metadata is that owning reference, to ComputeVM.
		assertEquals(Arrays.asList("autoid", "prevSteps", "ComputeTask"), list(new ComputeTask_PrevSteps().getAttributeNames()));
		assertEquals(Arrays.asList("autoid", "finishedComputeTask", "ComputeVM"),
				list(new ComputeVM_FinishedComputeTask().getAttributeNames()));
		assertEquals(Arrays.asList("autoid", "failedComputeTask", "ComputeVM"),
				list(new ComputeVM_FailedComputeTask().getAttributeNames()));
		assertEquals(ComputeVM.class, new ComputeVM_FailedComputeTaskMetaData().getAttributes().get(2).getRefEntity()
				.getEntityClass());
	}

	@Test
	public void pilotRecord()
	{
		Pilot pilot = new Pilot();
		assertEquals(Integer.valueOf(120), pilot.getLifeTerm());
		// Allows up to 60000 ms between constructing the pilot and this check.
		assertTrue(System.currentTimeMillis() - pilot.getCreationTime().getTime() < 60000);
		pilot.set("value", "p1");
		pilot.set("status", "submitted");
		assertEquals("p1", pilot.get("value"));
		List<String> options = new ArrayList<String>();
		for (ValueLabel option : pilot.getStatusOptions())
			options.add(option.getValue());
		assertEquals(Arrays.asList("submitted", "used", "expired", "failed", "done"), options);
		assertEquals(Arrays.asList("id"), pilot.getLabelAttributeNames());
		// Passing the text as the message shows the whole string if the prefix or suffix check
		// fails. Unset fields print as 'null'.
		assertTrue(pilot.toString(), pilot.toString().startsWith("Pilot(id='null' value='p1' owner='null' "));
		assertTrue(pilot.toString(), pilot.toString().endsWith(" lifeTerm='120' status='submitted');"));
		// Equality is on the stored id.
		Pilot other = new Pilot();
		// Two fresh pilots, both with a null id, are not equal. They become equal only once both
		// hold id 1.
		assertFalse(pilot.equals(other));
		pilot.setId(1);
		other.setId(1);
		assertEquals(pilot, other);
		other.setId(2);
		assertFalse(pilot.equals(other));
	}

	@Test
	public void linkRowRecord()
	{
		ComputeTask task = new ComputeTask();
		task.setId(4);
		ComputeVM vm = new ComputeVM();
		vm.setId(9);
		ComputeVM_FinishedComputeTask row = new ComputeVM_FinishedComputeTask();
		row.set("autoid", 1);
		row.set("finishedComputeTask", task);
		row.set("ComputeVM", vm);
		assertEquals(Integer.valueOf(1), row.getIdValue());
		assertEquals(Integer.valueOf(4), ((ComputeTask) row.get("finishedComputeTask")).getId());
		// The label attributes are the two references and not autoid. The expected text also shows
		// the owning reference printed as computeVM, with a lowercase first letter, though it is
		// set by the name ComputeVM.
		assertEquals(Arrays.asList("finishedComputeTask", "ComputeVM"), row.getLabelAttributeNames());
		assertTrue(row.toString(), row.toString().startsWith(
				"ComputeVM_FinishedComputeTask(autoid='1' finishedComputeTask='ComputeTask(id='4');' computeVM='ComputeVM(id='9' "));
	}

	/**
	 * A non-strict fill copies only the source's non-null values: value becomes p2, while id 5 and
	 * status used survive. A strict fill also copies the source's nulls, clearing id and status,
	 * yet computeRun still holds the same object.
	 */
	@Test
	public void strictFillClearsWhatIsMissingAndNonStrictKeepsIt()
	{
		ComputeRun run = new ComputeRun();
		Pilot source = new Pilot();
		source.setValue("p2");
		Pilot pilot = new Pilot();
		pilot.setId(5);
		pilot.setStatus("used");
		pilot.setComputeRun(run);
		pilot.set(source, false);
		assertEquals("p2", pilot.getValue());
		assertEquals(Integer.valueOf(5), pilot.getId());
		assertEquals("used", pilot.getStatus());
		pilot.set(source, true);
		assertNull(pilot.getId());
		assertNull(pilot.getStatus());
		// References are never cleared.
		assertSame(run, pilot.getComputeRun());

		ComputeTask_PrevSteps row = new ComputeTask_PrevSteps();
		row.setAutoid(3);
		// The one-argument set keeps autoid 3 here, behaving like the non-strict form. The strict
		// form then clears it.
		row.set(new ComputeTask_PrevSteps());
		assertEquals(Integer.valueOf(3), row.getAutoid());
		row.set(new ComputeTask_PrevSteps(), true);
		assertNull(row.getAutoid());
	}

	@Test
	public void prefixedNamesInFill()
	{
		ElbenoUser owner = new ElbenoUser();
		Pilot pilot = new Pilot();
		// A prefixed scalar overrides the plain one; a prefixed reference stands in for a missing one.
		pilot.set(new Row("value", "plain", "pilot_value", "prefixed", "Pilot_owner", owner));
		assertEquals("prefixed", pilot.getValue());
		assertSame(owner, pilot.getOwner());
		// The lowercase prefixed references are the last fallback.
		ComputeBackend backend = new ComputeBackend();
		ComputeRun run = new ComputeRun();
		ComputeTask computeTask = new ComputeTask();
		pilot.set(new Row("pilot_owner", owner, "pilot_backend", backend, "pilot_computerun", run, "pilot_computetask",
				computeTask));
		assertSame(owner, pilot.getOwner());
		assertSame(backend, pilot.getBackend());
		assertSame(run, pilot.getComputeRun());
		assertSame(computeTask, pilot.getComputeTask());
		ComputeVM vm = new ComputeVM();
		ComputeVM_FailedComputeTask failed = new ComputeVM_FailedComputeTask();
		// The prefix for a link row is its full lowercase class name, so the keys read
		// computevm_failedcomputetask_ followed by the attribute name.
		failed.set(new Row("computevm_failedcomputetask_failedcomputetask", computeTask,
				"computevm_failedcomputetask_computevm", vm));
		assertSame(computeTask, failed.getFailedComputeTask());
		assertSame(vm, failed.getComputeVM());

		ComputeTask task = new ComputeTask();
		ComputeTask_PrevSteps row = new ComputeTask_PrevSteps();
		// Plain autoid 1 is overridden by the lowercase prefixed autoid 2. The reference is found
		// under the class-name prefix with its mixed-case attribute name.
		row.set(new Row("autoid", 1, "computetask_prevsteps_autoid", 2, "ComputeTask_prevSteps_prevSteps", task));
		assertEquals(Integer.valueOf(2), row.getAutoid());
		assertSame(task, row.getPrevSteps());
	}

	@Test
	public void namesMatchIgnoringCase()
	{
		Pilot pilot = new Pilot();
		// LIFETERM reaches lifeTerm because names are matched ignoring case. Setting an unknown
		// name is silently ignored, and reading it returns null.
		pilot.set("LIFETERM", 5);
		assertEquals(5, pilot.get("lifeTerm"));
		pilot.set("no such name", 6);
		assertNull(pilot.get("no such name"));

		ComputeVM vm = new ComputeVM();
		ComputeVM_FailedComputeTask row = new ComputeVM_FailedComputeTask();
		row.setComputeVM(vm);
		assertSame(vm, row.get("computevm"));
	}

	@Test
	public void referenceSetByNameIsCopiedIntoNewObject()
	{
		ComputeRun run = new ComputeRun();
		run.setId(3);
		Pilot pilot = new Pilot();
		pilot.set("computeRun", run);
		// Setting a reference by name stores a different object that carries the same id, 3.
		// Identity checks against the argument therefore fail afterwards, while comparing ids
		// still works.
		assertNotSame(run, pilot.getComputeRun());
		assertEquals(Integer.valueOf(3), pilot.getComputeRun().getId());
	}

	@Test
	public void linkRowsAreEqualOnTheirTwoReferencesOnly()
	{
		ComputeTask task = new ComputeTask();
		ComputeTask other = new ComputeTask();
		ComputeVM vm = new ComputeVM();

		ComputeTask_PrevSteps prevSteps = new ComputeTask_PrevSteps();
		prevSteps.setComputeTask(task);
		prevSteps.setPrevSteps(other);
		ComputeTask_PrevSteps samePrevSteps = new ComputeTask_PrevSteps();
		samePrevSteps.setAutoid(2);
		samePrevSteps.setComputeTask(task);
		samePrevSteps.setPrevSteps(other);
		// Equal despite autoid null against 2, with matching hash codes, because only the two
		// references count. Swapping either reference for another object breaks equality.
		assertEquals(prevSteps, samePrevSteps);
		assertEquals(prevSteps.hashCode(), samePrevSteps.hashCode());
		samePrevSteps.setPrevSteps(task);
		assertFalse(prevSteps.equals(samePrevSteps));

		ComputeVM_FinishedComputeTask finished = new ComputeVM_FinishedComputeTask();
		finished.setComputeVM(vm);
		finished.setFinishedComputeTask(task);
		ComputeVM_FinishedComputeTask sameFinished = new ComputeVM_FinishedComputeTask();
		sameFinished.setAutoid(2);
		sameFinished.setComputeVM(vm);
		sameFinished.setFinishedComputeTask(task);
		assertEquals(finished, sameFinished);
		assertEquals(finished.hashCode(), sameFinished.hashCode());
		sameFinished.setFinishedComputeTask(other);
		assertFalse(finished.equals(sameFinished));

		ComputeVM_FailedComputeTask failed = new ComputeVM_FailedComputeTask();
		failed.setComputeVM(vm);
		failed.setFailedComputeTask(task);
		ComputeVM_FailedComputeTask sameFailed = new ComputeVM_FailedComputeTask();
		sameFailed.setAutoid(2);
		sameFailed.setComputeVM(vm);
		sameFailed.setFailedComputeTask(task);
		assertEquals(failed, sameFailed);
		assertEquals(failed.hashCode(), sameFailed.hashCode());
		// A different ComputeVM instance, also without an id, is enough to make the rows unequal.
		sameFailed.setComputeVM(new ComputeVM());
		assertFalse(failed.equals(sameFailed));
	}
}
