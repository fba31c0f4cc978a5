/*
 * Maps one row of a link table that pairs a ComputeVM with a ComputeTask it has finished. It is a
 * JPA entity that also exposes its three attributes by name through the generic Entity interface.
 * Typed getters and setters hold the state, while get and the two set methods translate attribute
 * names into those calls. getAttributeNames and getEntityMetaData build a fresh
 * ComputeVM_FinishedComputeTaskMetaData on each call, so attribute order comes from that class's
 * constructor. Equality and hashing use only the two references and leave the generated autoid
 * out.
 */
package org.elbeno.compute.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.Entity;
import org.elbeno.data.EntityMetaData;
import org.elbeno.data.support.AbstractEntity;

@javax.persistence.Entity
@XmlAccessorType(XmlAccessType.FIELD)
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value =
{ "EI_EXPOSE_REP", "EI_EXPOSE_REP2" }, justification = "Exposing internal representation is accepted")
public class ComputeVM_FinishedComputeTask extends AbstractEntity implements Entity
{
	private static final long serialVersionUID = 1L;

	// Logical name returned by getEntityName; set(Entity, boolean) also joins it with an
	// underscore to an attribute name to find qualified keys such as
	// ComputeVM_finishedComputeTask_autoid.
	public static final String ENTITY_NAME = "ComputeVM_finishedComputeTask";

	@Override
	public String getEntityName()
	{
		return ENTITY_NAME;
	}

	// These names double as column and join-column names, and get and both set methods compare
	// against them ignoring case.
	public static final String AUTOID = "autoid";
	public static final String FINISHEDCOMPUTETASK = "finishedComputeTask";
	public static final String COMPUTEVM = "ComputeVM";

	// Stays null until the persistence provider assigns it, and getIdValue returns it as the
	// entity's id.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = AUTOID, nullable = false)
	@XmlElement(name = AUTOID)
	private Integer autoid = null;

	// Both references are loaded eagerly and are required both by the join column and by bean
	// validation, so a row without a task or a VM fails those checks.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = FINISHEDCOMPUTETASK, nullable = false)
	@NotNull
	private ComputeTask finishedComputeTask = null;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = COMPUTEVM, nullable = false)
	@NotNull
	private ComputeVM computeVM = null;

	public Integer getAutoid()
	{
		return autoid;
	}

	public void setAutoid(Integer autoid)
	{
		this.autoid = autoid;
	}

	public ComputeTask getFinishedComputeTask()
	{
		return finishedComputeTask;
	}

	public void setFinishedComputeTask(ComputeTask finishedComputeTask)
	{
		this.finishedComputeTask = finishedComputeTask;
	}

	public ComputeVM getComputeVM()
	{
		return computeVM;
	}

	public void setComputeVM(ComputeVM computeVM)
	{
		this.computeVM = computeVM;
	}

	@Override
	public Object get(String attributeName)
	{
		// Lower-casing both sides makes lookup case-insensitive, so "COMPUTEVM" returns the VM; an
		// unknown name yields null and a null name throws NullPointerException.
		attributeName = attributeName.toLowerCase();
		if (attributeName.equals(AUTOID.toLowerCase()))
		{
			return getAutoid();
		}
		if (attributeName.equals(FINISHEDCOMPUTETASK.toLowerCase()))
		{
			return getFinishedComputeTask();
		}
		if (attributeName.equals(COMPUTEVM.toLowerCase()))
		{
			return getComputeVM();
		}
		return null;
	}

	@Override
	public void set(Entity entity, boolean strict)
	{
		// Autoid keys are read in order and a later hit overwrites an earlier one: with autoid=5
		// and computevm_finishedcomputetask_autoid=7 the id ends up 7.
		if (entity.getInt(AUTOID) != null)
		{
			setAutoid(entity.getInt(AUTOID));
		}
		else if (entity.getInt(AUTOID) != null)
		{
			setAutoid(entity.getInt(AUTOID));
		}
		else if (strict)
		{
			// Only in strict mode is a missing plain autoid written through, storing the value
			// that just tested null and so clearing any current id.
			setAutoid(entity.getInt(AUTOID));
		}
		if (entity.getInt("computevm_finishedcomputetask_autoid") != null)
		{
			setAutoid(entity.getInt("computevm_finishedcomputetask_autoid"));
		}
		else if (entity.getInt(ENTITY_NAME+"_"+AUTOID) != null)
		{
			setAutoid(entity.getInt(ENTITY_NAME+"_"+AUTOID));
		}
		// For each reference the first of four key spellings that yields a non-null entity wins;
		// if none matches, the field keeps its current value, even in strict mode.
		if (entity.getEntity(FINISHEDCOMPUTETASK, ComputeTask.class) != null)
		{
			setFinishedComputeTask(entity.getEntity(FINISHEDCOMPUTETASK, ComputeTask.class));
		}
		else if (entity.getEntity(FINISHEDCOMPUTETASK.toLowerCase(), ComputeTask.class) != null)
		{
			setFinishedComputeTask(entity.getEntity(FINISHEDCOMPUTETASK.toLowerCase(), ComputeTask.class));
		}
		else if (entity.getEntity("ComputeVM_finishedComputeTask_"+FINISHEDCOMPUTETASK, ComputeTask.class) != null)
		{
			setFinishedComputeTask(entity.getEntity(ENTITY_NAME+"_"+FINISHEDCOMPUTETASK, ComputeTask.class));
		}
		else if (entity.getEntity("computevm_finishedcomputetask_finishedcomputetask", ComputeTask.class) != null)
		{
			setFinishedComputeTask(entity.getEntity("computevm_finishedcomputetask_finishedcomputetask", ComputeTask.class));
		}
		if (entity.getEntity(COMPUTEVM, ComputeVM.class) != null)
		{
			setComputeVM(entity.getEntity(COMPUTEVM, ComputeVM.class));
		}
		else if (entity.getEntity(COMPUTEVM.toLowerCase(), ComputeVM.class) != null)
		{
			setComputeVM(entity.getEntity(COMPUTEVM.toLowerCase(), ComputeVM.class));
		}
		else if (entity.getEntity("ComputeVM_finishedComputeTask_"+COMPUTEVM, ComputeVM.class) != null)
		{
			setComputeVM(entity.getEntity(ENTITY_NAME+"_"+COMPUTEVM, ComputeVM.class));
		}
		else if (entity.getEntity("computevm_finishedcomputetask_computevm", ComputeVM.class) != null)
		{
			setComputeVM(entity.getEntity("computevm_finishedcomputetask_computevm", ComputeVM.class));
		}
	}

	@Override
	public String toString()
	{
		return toString(false);
	}

	public String toString(boolean deep)
	{
		StringBuilder result = new StringBuilder("ComputeVM_FinishedComputeTask(");
		result.append(AUTOID + "='" + getAutoid() + "' ");
		// Referenced objects appear through their own toString output.
		result.append(FINISHEDCOMPUTETASK + "='" + getFinishedComputeTask() + "' ");
		result.append("computeVM='" + getComputeVM() + "'");
		result.append(");");
		return result.toString();
	}

	@Override
	public Integer getIdValue()
	{
		return getAutoid();
	}

	@Override
	public Iterable<String> getAttributeNames()
	{
		// A LinkedHashSet keeps the metadata's insertion order (autoid, finishedComputeTask,
		// ComputeVM) and drops repeated names.
		Set<String> attributeNames = new LinkedHashSet<String>();
		for (AttributeMetaData attr : new ComputeVM_FinishedComputeTaskMetaData().getAttributes())
		{
			attributeNames.add(attr.getName());
		}
		return attributeNames;
	}

	@Override
	public List<String> getLabelAttributeNames()
	{
		// The two references are the label attributes, matching setLabelAttribute(true) on both in
		// the metadata.
		List<String> result = new ArrayList<String>();
		result.add(FINISHEDCOMPUTETASK);
		result.add(COMPUTEVM);
		return result;
	}

	@Override
	public void set(String attributeName, Object value)
	{
		// Names match ignoring case; a name that matches none of the three is ignored without
		// error.
		if (AUTOID.equalsIgnoreCase(attributeName))
		{
			// A value that is not an Integer throws ClassCastException.
			setAutoid((Integer) value);
			return;
		}
		if (FINISHEDCOMPUTETASK.equalsIgnoreCase(attributeName))
		{
			// Copies the given entity's attributes into a new ComputeTask rather than keeping the
			// passed object; a value that is not an Entity throws ClassCastException.
			ComputeTask e = new ComputeTask();
			e.set((Entity) value);
			setFinishedComputeTask(e);
			return;
		}
		if (COMPUTEVM.equalsIgnoreCase(attributeName))
		{
			ComputeVM e = new ComputeVM();
			e.set((Entity) value);
			setComputeVM(e);
			return;
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final ComputeVM_FinishedComputeTask other = (ComputeVM_FinishedComputeTask) obj;

		// autoid is left out, so two rows linking the same VM and task are equal even when their
		// ids differ.
		if (finishedComputeTask == null)
		{
			if (other.finishedComputeTask != null) return false;
		}
		else if (!finishedComputeTask.equals(other.finishedComputeTask)) return false;
		if (computeVM == null)
		{
			if (other.computeVM != null) return false;
		}
		else if (!computeVM.equals(other.computeVM)) return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the two fields equals compares, so equal objects always get equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((finishedComputeTask == null) ? 0 : finishedComputeTask.hashCode());
		result = prime * result + ((computeVM == null) ? 0 : computeVM.hashCode());
		return result;
	}

	@Override
	public EntityMetaData getEntityMetaData()
	{
		// A new metadata instance is built on every call.
		return new ComputeVM_FinishedComputeTaskMetaData();
	}
}
