package org.elbeno.compute.runtime;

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

import org.elbeno.data.Entity;
import org.elbeno.data.support.AbstractEntity;

@javax.persistence.Entity
@XmlAccessorType(XmlAccessType.FIELD)
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value =
{ "EI_EXPOSE_REP", "EI_EXPOSE_REP2" }, justification = "Exposing internal representation is accepted")
public class ComputeVM_FailedComputeTask extends AbstractEntity implements Entity
{
	private static final long serialVersionUID = 1L;
	// ENTITY_NAME spells "failedComputeTask" with a lowercase f, unlike the metadata name; it is
	// the prefix for the composite keys read in set(Entity, boolean).
	public static final String ENTITY_NAME = "ComputeVM_failedComputeTask";
	public static final String AUTOID = "autoid";
	public static final String FAILEDCOMPUTETASK = "failedComputeTask";
	public static final String COMPUTEVM = "ComputeVM";

	@Override
	public String getEntityName()
	{
		return ENTITY_NAME;
	}

	// autoid stays null until the persistence provider assigns it on persist
	// (GenerationType.AUTO).
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = AUTOID, nullable = false)
	@XmlElement(name = AUTOID)
	private Integer autoid = null;
	// nullable = false together with @NotNull means a row cannot be saved without both ends; EAGER
	// loads the task whenever the row is loaded.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = FAILEDCOMPUTETASK, nullable = false)
	@NotNull
	private ComputeTask failedComputeTask = null;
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

	public ComputeTask getFailedComputeTask()
	{
		return failedComputeTask;
	}

	public void setFailedComputeTask(ComputeTask failedComputeTask)
	{
		this.failedComputeTask = failedComputeTask;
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
		// Both sides are lowercased, so "ComputeVM" and "computevm" both return the VM; an unknown
		// name returns null, and a null name throws NullPointerException.
		attributeName = attributeName.toLowerCase();
		if (attributeName.equals(AUTOID.toLowerCase()))
		{
			return getAutoid();
		}
		else if (attributeName.equals(FAILEDCOMPUTETASK.toLowerCase()))
		{
			return getFailedComputeTask();
		}
		else if (attributeName.equals(COMPUTEVM.toLowerCase()))
		{
			return getComputeVM();
		}
		return null;
	}

	@Override
	public void set(Entity entity, boolean strict)
	{
		// The first two conditions read the same key because AUTOID is "autoid"; in strict mode a
		// missing value sets autoid to the null just read, clearing it.
		if (entity.getInt("autoid") != null)
		{
			this.setAutoid(entity.getInt("autoid"));
		}
		else if (entity.getInt(AUTOID) != null)
		{
			this.setAutoid(entity.getInt(AUTOID));
		}
		else if (strict)
		{
			this.setAutoid(entity.getInt(AUTOID));
		}
		// This runs after the plain key, so a prefixed "computevm_failedcomputetask_autoid" or
		// "ComputeVM_failedComputeTask_autoid" value overrides it.
		if (entity.getInt("computevm_failedcomputetask_autoid") != null)
		{
			this.setAutoid(entity.getInt("computevm_failedcomputetask_autoid"));
		}
		else if (entity.getInt(ENTITY_NAME + "_" + AUTOID) != null)
		{
			this.setAutoid(entity.getInt(ENTITY_NAME + "_" + AUTOID));
		}
		// The first non-null key wins, in order: "failedComputeTask", "failedcomputetask",
		// "ComputeVM_failedComputeTask_failedComputeTask",
		// "computevm_failedcomputetask_failedcomputetask"; if none is present the field is left
		// unchanged, even when strict.
		if (entity.getEntity("failedComputeTask", ComputeTask.class) != null)
		{
			this.setFailedComputeTask(entity.getEntity("failedComputeTask", ComputeTask.class));
		}
		else if (entity.getEntity("failedcomputetask", ComputeTask.class) != null)
		{
			this.setFailedComputeTask(entity.getEntity("failedcomputetask", ComputeTask.class));
		}
		else if (entity.getEntity(ENTITY_NAME + "_" + FAILEDCOMPUTETASK, ComputeTask.class) != null)
		{
			this.setFailedComputeTask(entity.getEntity(
					ENTITY_NAME + "_" + FAILEDCOMPUTETASK,
					ComputeTask.class));
		}
		else if (entity.getEntity("computevm_failedcomputetask_" + FAILEDCOMPUTETASK.toLowerCase(),
				ComputeTask.class) != null)
		{
			this.setFailedComputeTask(entity.getEntity(
					"computevm_failedcomputetask_" + FAILEDCOMPUTETASK.toLowerCase(),
					ComputeTask.class));
		}
		// Same probing for the VM: "ComputeVM", "computevm",
		// "ComputeVM_failedComputeTask_ComputeVM", then "computevm_failedcomputetask_computevm".
		if (entity.getEntity(COMPUTEVM, ComputeVM.class) != null)
		{
			this.setComputeVM(entity.getEntity(COMPUTEVM, ComputeVM.class));
		}
		else if (entity.getEntity(COMPUTEVM.toLowerCase(), ComputeVM.class) != null)
		{
			this.setComputeVM(entity.getEntity(COMPUTEVM.toLowerCase(), ComputeVM.class));
		}
		else if (entity.getEntity(ENTITY_NAME + "_" + COMPUTEVM, ComputeVM.class) != null)
		{
			this.setComputeVM(entity.getEntity(ENTITY_NAME + "_" + COMPUTEVM,
					ComputeVM.class));
		}
		else if (entity.getEntity("computevm_failedcomputetask_" + COMPUTEVM.toLowerCase(),
				ComputeVM.class) != null)
		{
			this.setComputeVM(entity.getEntity("computevm_failedcomputetask_" + COMPUTEVM.toLowerCase(),
					ComputeVM.class));
		}
	}

	@Override
	public String toString()
	{
		return toString(false);
	}

	public String toString(boolean deep)
	{
		// The task and the VM are rendered through their own toString, so their output is nested
		// inside this one.
		StringBuilder sb = new StringBuilder("ComputeVM_FailedComputeTask(");
		sb.append(AUTOID + "='" + getAutoid() + "' ");
		sb.append(FAILEDCOMPUTETASK + "='" + getFailedComputeTask() + "' ");
		sb.append("computeVM='" + getComputeVM() + "'");
		sb.append(");");
		return sb.toString();
	}

	/**
	 * Method for getting the ID, also called 'auto' value.
	 * */
	@Override
	public Integer getIdValue()
	{
		// The id is autoid, so it is null for a row that has not been persisted.
		return getAutoid();
	}

	/**
	 * Get all attribute names.
	 * */
	public java.lang.Iterable<String> getAttributeNames()
	{
		// LinkedHashSet keeps metadata order (autoid, failedComputeTask, ComputeVM);
		// getEntityMetaData builds a new metadata object on every call.
		java.util.Set<String> attributeNames = new java.util.LinkedHashSet<String>();
		for (org.elbeno.data.AttributeMetaData attr : getEntityMetaData().getAttributes())
		{
			attributeNames.add(attr.getName());
		}
		return attributeNames;
	}

	/**
	 * Get attribute names that have label = true.
	 * */
	public java.util.List<String> getLabelAttributeNames()
	{
		java.util.List<String> result = new java.util.ArrayList<String>();
		// These are the two attributes flagged as label attributes in
		// ComputeVM_FailedComputeTaskMetaData.
		result.add(FAILEDCOMPUTETASK);
		result.add(COMPUTEVM);
		return result;
	}

	@Override
	public void set(String attributeName, Object value)
	{
		// Names match regardless of case. autoid needs an Integer or the cast throws
		// ClassCastException; for references, a new ComputeTask or ComputeVM is filled from the
		// passed Entity and stored in place of the passed object. Unknown names are ignored.
		if (org.elbeno.compute.runtime.ComputeVM_FailedComputeTask.AUTOID.equalsIgnoreCase(attributeName))
		{
			this.setAutoid((Integer) value);
		}
		else if (org.elbeno.compute.runtime.ComputeVM_FailedComputeTask.FAILEDCOMPUTETASK.equalsIgnoreCase(attributeName))
		{
			org.elbeno.compute.runtime.ComputeTask entity = new org.elbeno.compute.runtime.ComputeTask();
			entity.set((Entity) value);
			this.setFailedComputeTask(entity);
		}
		else if (org.elbeno.compute.runtime.ComputeVM_FailedComputeTask.COMPUTEVM.equalsIgnoreCase(attributeName))
		{
			org.elbeno.compute.runtime.ComputeVM entity = new org.elbeno.compute.runtime.ComputeVM();
			entity.set((Entity) value);
			this.setComputeVM(entity);
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) { return false; }
		ComputeVM_FailedComputeTask other = (ComputeVM_FailedComputeTask) obj;
		// Two rows with different autoids but the same task and VM count as equal, which matches
		// hashCode.
		if (failedComputeTask == null)
		{
			if (other.failedComputeTask != null) { return false; }
		}
		else if (!failedComputeTask.equals(other.failedComputeTask)) { return false; }
		if (computeVM == null)
		{
			if (other.computeVM != null) { return false; }
		}
		else if (!computeVM.equals(other.computeVM)) { return false; }
		return true;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Multiplier 31 over the two references; with both null the result is 31 * (31 * 1 + 0) +
		// 0 = 961.
		result = prime * result + ((failedComputeTask == null) ? 0 : failedComputeTask.hashCode());
		result = prime * result + ((computeVM == null) ? 0 : computeVM.hashCode());
		return result;
	}

	public org.elbeno.data.EntityMetaData getEntityMetaData()
	{
		return new org.elbeno.compute.runtime.ComputeVM_FailedComputeTaskMetaData();
	}
}
