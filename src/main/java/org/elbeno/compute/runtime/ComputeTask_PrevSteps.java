/*
 * Represents one row of the link table behind the many-to-many relationship from a ComputeTask to
 * its previous steps: each row pairs an owning task (computeTask) with one earlier task
 * (prevSteps) and carries a generated autoid. Values come in through the typed setters, through
 * set(Entity, boolean), which copies from a generic Entity under several alternative key
 * spellings, or through set(String, Object) by attribute name; get(String) reads them back by
 * case-insensitive name. Attribute names and metadata come from a ComputeTask_PrevStepsMetaData
 * built fresh on each call. Equality and hashing depend only on the two task references, not on
 * autoid.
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
public class ComputeTask_PrevSteps extends AbstractEntity implements Entity
{

	private static final long serialVersionUID = 1L;
	public static final String ENTITY_NAME = "ComputeTask_prevSteps";
	public static final String AUTOID = "autoid";
	public static final String PREVSTEPS = "prevSteps";
	public static final String COMPUTETASK = "ComputeTask";

	public String getEntityName()
	{
		return ENTITY_NAME;
	}

	// Generated primary key; it stays null until the persistence provider assigns it on insert.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
        @Column(name = "autoid", nullable = false)
        @XmlElement(name = "autoid")
        private Integer autoid = null;

	// Both references are fetched eagerly and must be non-null, enforced both by the join column
	// and by bean validation.
	@ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "prevSteps", nullable = false)
	@NotNull
    private ComputeTask prevSteps = null;

	@ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "ComputeTask", nullable = false)
	@NotNull
    private ComputeTask computeTask = null;

    public Integer getAutoid()
    {
        return autoid;
    }
    public void setAutoid(Integer autoid)
    {
        this.autoid = autoid;
    }

    public ComputeTask getPrevSteps()
    {
        return prevSteps;
    }
    public void setPrevSteps(ComputeTask prevSteps)
    {
        this.prevSteps = prevSteps;
    }

    public ComputeTask getComputeTask()
    {
        return computeTask;
    }
    public void setComputeTask(ComputeTask computeTask)
    {
        this.computeTask = computeTask;
    }

	// The name is lowercased first, so "PrevSteps" and "prevsteps" both match; an unknown name
	// returns null, and a null name throws NullPointerException.
	public Object get(String name)
	{
        name = name.toLowerCase();
        if(name.equals("autoid" )) return this.getAutoid() ;
        if(name.equals("prevsteps" )) return this.getPrevSteps() ;
        if(name.equals("computetask" )) return this.getComputeTask() ;
	    return null;
	}

	// For each attribute, a sequence of keys is tried and the first non-null value wins; a field
	// whose keys are all absent keeps its current value. When strict is true and no autoid is
	// found, autoid is set from a lookup that just returned null, which clears it.
	public void set(Entity entity, boolean strict)
	{
		if (entity.getInt(AUTOID) != null)
		{
			setAutoid(entity.getInt(AUTOID));
		}
		else if (entity.getInt("autoid") != null)
		{
			setAutoid(entity.getInt("autoid"));
		}
		else if (strict)
		{
			setAutoid(entity.getInt("autoid"));
		}
		// A table-qualified autoid key, if present, overrides whatever the block above set.
		if (entity.getInt("computetask_prevsteps_autoid") != null)
		{
			setAutoid(entity.getInt("computetask_prevsteps_autoid"));
		}
		else if (entity.getInt("ComputeTask_prevSteps_autoid") != null)
		{
			setAutoid(entity.getInt("ComputeTask_prevSteps_autoid"));
		}
		// Lookup order is the plain name, then lowercase, then the table-qualified name in both
		// spellings; for example, an entity holding only "computetask_prevsteps_prevsteps" reaches
		// the fourth branch.
		if (entity.getEntity(PREVSTEPS, ComputeTask.class) != null)
		{
			setPrevSteps(entity.getEntity(PREVSTEPS, ComputeTask.class));
		}
		else if (entity.getEntity("prevsteps", ComputeTask.class) != null)
		{
			setPrevSteps(entity.getEntity("prevsteps", ComputeTask.class));
		}
		else if (entity.getEntity("ComputeTask_prevSteps_prevSteps", ComputeTask.class) != null)
		{
			setPrevSteps(entity.getEntity("ComputeTask_prevSteps_prevSteps", ComputeTask.class));
		}
		else if (entity.getEntity("computetask_prevsteps_prevsteps", ComputeTask.class) != null)
		{
			setPrevSteps(entity.getEntity("computetask_prevsteps_prevsteps", ComputeTask.class));
		}
		// Same four-step key order as prevSteps, applied to the owning task.
		if (entity.getEntity(COMPUTETASK, ComputeTask.class) != null)
		{
			setComputeTask(entity.getEntity(COMPUTETASK, ComputeTask.class));
		}
		else if (entity.getEntity("computetask", ComputeTask.class) != null)
		{
			setComputeTask(entity.getEntity("computetask", ComputeTask.class));
		}
		else if (entity.getEntity("ComputeTask_prevSteps_ComputeTask", ComputeTask.class) != null)
		{
			setComputeTask(entity.getEntity("ComputeTask_prevSteps_ComputeTask", ComputeTask.class));
		}
		else if (entity.getEntity("computetask_prevsteps_computetask", ComputeTask.class) != null)
		{
			setComputeTask(entity.getEntity("computetask_prevsteps_computetask", ComputeTask.class));
		}
	}

	@Override
	public String toString()
	{
		return toString(false);
	}

	// Output is the same for either value of verbose, for example ComputeTask_PrevSteps(autoid='7'
	// prevSteps='...' computeTask='...'); with each task rendered by its own toString.
	public String toString(boolean verbose)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("ComputeTask_PrevSteps(");
		sb.append(AUTOID + "='" + getAutoid() + "' ");
		sb.append(PREVSTEPS + "='" + getPrevSteps() + "' ");
		sb.append("computeTask='" + getComputeTask() + "'");
		sb.append(");");
		return sb.toString();
	}

	// Returns null for a row that has not yet been given an autoid.
	@Override
	public Integer getIdValue()
	{
		return getAutoid();
	}

	// The LinkedHashSet keeps the metadata's iteration order and drops any duplicate names.
	public Iterable<String> getAttributeNames()
	{
		Set<String> attributeNames = new LinkedHashSet<String>();
		for (AttributeMetaData attr : new ComputeTask_PrevStepsMetaData().getAttributes())
		{
			attributeNames.add(attr.getName());
		}
		return attributeNames;
	}

	// Both task references serve as labels, matching setLabelAttribute(true) in the metadata.
	public List<String> getLabelAttributeNames()
	{
		List<String> result = new ArrayList<String>();
		result.add(PREVSTEPS);
		result.add(COMPUTETASK);
		return result;
	}

	// Names match case-insensitively and unknown names are ignored. For the two references, the
	// value must be an Entity; a non-Entity value throws ClassCastException. A fresh ComputeTask
	// populated from that Entity is stored, never the passed object itself.
	public void set(String attributeName, Object value)
	{
		if (AUTOID.equalsIgnoreCase(attributeName))
		{
			setAutoid((Integer) value);
			return;
		}
		if (PREVSTEPS.equalsIgnoreCase(attributeName))
		{
			ComputeTask e = new ComputeTask();
			e.set((Entity) value);
			setPrevSteps(e);
			return;
		}
		if (COMPUTETASK.equalsIgnoreCase(attributeName))
		{
			ComputeTask e = new ComputeTask();
			e.set((Entity) value);
			setComputeTask(e);
			return;
		}
	}

    // Two rows are equal when both task references are equal, with null matching only null; autoid
    // is ignored, so an unsaved row equals its persisted counterpart.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ComputeTask_PrevSteps other = (ComputeTask_PrevSteps) obj;
        if (prevSteps == null) {
            if (other.prevSteps != null)
                return false;
        } else if (!prevSteps.equals(other.prevSteps))
            return false;
        if (computeTask == null) {
            if (other.computeTask != null)
                return false;
        } else if (!computeTask.equals(other.computeTask))
            return false;
        return true;
    }

    // Mixes the same two fields that equals compares, so equal rows hash alike; for example, with
    // both references null the result is 31 * (31 * 1 + 0) + 0 = 961.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((prevSteps == null)
           ? 0 : prevSteps.hashCode());
        result = prime * result + ((computeTask == null)
           ? 0 : computeTask.hashCode());
        return result;
    }

	/** Return meta data for this entity */
	public EntityMetaData getEntityMetaData()
	{
		// A new metadata object is built on every call, so two calls never return the same
		// instance.
		return new ComputeTask_PrevStepsMetaData();
	}

	
}
