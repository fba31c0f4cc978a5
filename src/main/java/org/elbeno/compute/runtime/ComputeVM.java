/*
 * Maps one row of a table with four text columns, two timestamps, a Boolean flag and a required
 * many-to-one link to a ComputeRun, and lets each value be read and written by name. get and
 * set(String, Object) match names ignoring case, while set(Entity, boolean) copies from another
 * Entity through that entity's typed getters, which for an AbstractEntity are casts of its get.
 * getAttributeNames and getEntityMetaData read a fresh ComputeVMMetaData, but get, both set
 * methods and toString list the attributes by hand, so an attribute added to one must be added to
 * all.
 */
package org.elbeno.compute.runtime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.EntityMetaData;
import org.elbeno.data.support.AbstractEntity;

/**
 * JPA entity class. The two MREF attributes of ComputeVMMetaData, finishedComputeTask and
 * failedComputeTask, are not fields here: each link is a row of ComputeVM_FinishedComputeTask or
 * ComputeVM_FailedComputeTask, stored through its own repository.
 */
@Entity
@Table(name = "ComputeVM")
@XmlAccessorType(XmlAccessType.FIELD)
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = {"EI_EXPOSE_REP","EI_EXPOSE_REP2"}, justification="Exposing internal representation is accepted")
public class ComputeVM extends AbstractEntity implements org.elbeno.data.Entity
{
	private static final long serialVersionUID = 1L;
	// Returned by getEntityName and, followed by "_", the prefix of the alternate keys that
	// set(Entity, boolean) reads.
	public static final String ENTITY_NAME = "ComputeVM";
	public static final String ID = "id";
	// set(Entity, boolean) builds its keys from these and set(String, Object) compares with them
	// ignoring case, but get compares lowercase literals, so renaming one here means changing
	// get's literal too.
	public static final String SERVERID = "serverID";
	public static final String HOSTNAME = "hostName";
	public static final String FLOATINGIPEXTERN = "floatingIpExtern";
	public static final String FLOATINGIPTARGET = "floatingIpTarget";
	public static final String STARTTIME = "startTime";
	public static final String ENDTIME = "endTime";
	public static final String ISINUSE = "isInUse";
	public static final String COMPUTERUN = "computeRun";

	public String getEntityName()
	{
		return ENTITY_NAME;
	}

	// AUTO leaves the id strategy to the JPA provider; a new object keeps a null id until the
	// provider assigns one when it is stored.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", nullable = false)
	@XmlElement(name = "id")
	private Integer id = null;

	// @Lob stores this and the next three strings as large objects, so they are not held to the
	// default column length; without @XmlElement they still bind to XML under their field names,
	// as access is FIELD.
	@Lob
	@Column(name = "serverID")
	private String serverID = null;

	@Lob
	@Column(name = "hostName")
	private String hostName = null;

	@Lob
	@Column(name = "floatingIpExtern")
	private String floatingIpExtern = null;

	@Lob
	@Column(name = "floatingIpTarget")
	private String floatingIpTarget = null;

	// TIMESTAMP keeps the time of day as well as the date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "startTime")
	@XmlElement(name = "startTime")
	private java.util.Date startTime = null;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "endTime")
	@XmlElement(name = "endTime")
	private java.util.Date endTime = null;

	// Default of false must stay equal to the default value in ComputeVMMetaData.
	@Column(name = "isInUse")
	@XmlElement(name = "isInUse")
	private Boolean isInUse = false;

	// The only required reference: a VM is stored for the run it serves.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "computeRun", nullable = false)
	@NotNull
	private ComputeRun computeRun = null;

	public Integer getId()
	{
		return this.id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getServerID()
	{
		return this.serverID;
	}

	public void setServerID(String serverID)
	{
		this.serverID = serverID;
	}

	public String getHostName()
	{
		return this.hostName;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;
	}

	public String getFloatingIpExtern()
	{
		return this.floatingIpExtern;
	}

	public void setFloatingIpExtern(String floatingIpExtern)
	{
		this.floatingIpExtern = floatingIpExtern;
	}

	public String getFloatingIpTarget()
	{
		return this.floatingIpTarget;
	}

	public void setFloatingIpTarget(String floatingIpTarget)
	{
		this.floatingIpTarget = floatingIpTarget;
	}

	// Returns the stored Date itself, so a caller that changes it changes this entity; the
	// class-level SuppressWarnings covers this and the setters.
	public java.util.Date getStartTime()
	{
		return this.startTime;
	}

	public void setStartTime(java.util.Date startTime)
	{
		this.startTime = startTime;
	}

	public java.util.Date getEndTime()
	{
		return this.endTime;
	}

	public void setEndTime(java.util.Date endTime)
	{
		this.endTime = endTime;
	}

	public Boolean getIsInUse()
	{
		return this.isInUse;
	}

	public void setIsInUse(Boolean isInUse)
	{
		this.isInUse = isInUse;
	}

	public ComputeRun getComputeRun()
	{
		return this.computeRun;
	}

	public void setComputeRun(ComputeRun computeRun)
	{
		this.computeRun = computeRun;
	}

	// The name is lowercased first, so matching ignores case. An unknown name, and either MREF
	// name, returns null.
	public Object get(String name)
	{
		name = name.toLowerCase();
		// Each literal is its constant lowercased, e.g. "floatingipextern" for FLOATINGIPEXTERN; a
		// mismatch would make that attribute always read as null.
		if (name.equals("id")) return getId();
		else if (name.equals("serverid")) return getServerID();
		else if (name.equals("hostname")) return getHostName();
		else if (name.equals("floatingipextern")) return getFloatingIpExtern();
		else if (name.equals("floatingiptarget")) return getFloatingIpTarget();
		else if (name.equals("starttime")) return getStartTime();
		else if (name.equals("endtime")) return getEndTime();
		else if (name.equals("isinuse")) return getIsInUse();
		else if (name.equals("computerun")) return getComputeRun();
		else
			return null;
	}

	// For each attribute the plain key is tried first, and with strict set a missing one clears
	// the field. A prefixed key ("ComputeVM_hostName", case ignored) overrides it when present.
	// The reference has no strict branch: a missing computeRun is never cleared.
	public void set(org.elbeno.data.Entity entity, boolean strict)
	{
		// Each pair below reads the plain key, then the prefixed one, so when both are set the
		// prefixed value wins: hostName "a" with ComputeVM_hostName "b" leaves "b".
		final String prefix = ComputeVM.ENTITY_NAME + "_";

		if (strict || entity.getInt(ComputeVM.ID) != null) setId(entity.getInt(ComputeVM.ID));
		if (entity.getInt(prefix + ComputeVM.ID) != null) setId(entity.getInt(prefix + ComputeVM.ID));

		if (strict || entity.getString(ComputeVM.SERVERID) != null) setServerID(entity.getString(ComputeVM.SERVERID));
		if (entity.getString(prefix + ComputeVM.SERVERID) != null) setServerID(entity.getString(prefix + ComputeVM.SERVERID));

		if (strict || entity.getString(ComputeVM.HOSTNAME) != null) setHostName(entity.getString(ComputeVM.HOSTNAME));
		if (entity.getString(prefix + ComputeVM.HOSTNAME) != null) setHostName(entity.getString(prefix + ComputeVM.HOSTNAME));

		if (strict || entity.getString(ComputeVM.FLOATINGIPEXTERN) != null) setFloatingIpExtern(entity
				.getString(ComputeVM.FLOATINGIPEXTERN));
		if (entity.getString(prefix + ComputeVM.FLOATINGIPEXTERN) != null) setFloatingIpExtern(entity.getString(prefix
				+ ComputeVM.FLOATINGIPEXTERN));

		if (strict || entity.getString(ComputeVM.FLOATINGIPTARGET) != null) setFloatingIpTarget(entity
				.getString(ComputeVM.FLOATINGIPTARGET));
		if (entity.getString(prefix + ComputeVM.FLOATINGIPTARGET) != null) setFloatingIpTarget(entity.getString(prefix
				+ ComputeVM.FLOATINGIPTARGET));

		if (strict || entity.getTimestamp(ComputeVM.STARTTIME) != null) setStartTime(entity.getTimestamp(ComputeVM.STARTTIME));
		if (entity.getTimestamp(prefix + ComputeVM.STARTTIME) != null) setStartTime(entity.getTimestamp(prefix
				+ ComputeVM.STARTTIME));

		if (strict || entity.getTimestamp(ComputeVM.ENDTIME) != null) setEndTime(entity.getTimestamp(ComputeVM.ENDTIME));
		if (entity.getTimestamp(prefix + ComputeVM.ENDTIME) != null) setEndTime(entity.getTimestamp(prefix + ComputeVM.ENDTIME));

		// There is no typed Boolean getter, so this reads get and casts; with strict set and no
		// value, isInUse becomes null, not the field's starting false.
		if (strict || entity.get(ComputeVM.ISINUSE) != null) setIsInUse((Boolean) entity.get(ComputeVM.ISINUSE));
		if (entity.get(prefix + ComputeVM.ISINUSE) != null) setIsInUse((Boolean) entity.get(prefix + ComputeVM.ISINUSE));

		// Here the order reverses: the prefixed key is read only when the plain one is null, so
		// the plain value wins. getEntity casts to ComputeRun, so a value of another class throws
		// ClassCastException.
		if (entity.getEntity(ComputeVM.COMPUTERUN, ComputeRun.class) != null) setComputeRun(entity.getEntity(
				ComputeVM.COMPUTERUN, ComputeRun.class));
		else if (entity.getEntity(prefix + ComputeVM.COMPUTERUN, ComputeRun.class) != null) setComputeRun(entity.getEntity(
				prefix + ComputeVM.COMPUTERUN, ComputeRun.class));
	}

	@Override
	public String toString()
	{
		return toString(false);
	}

	// The verbose flag is not used, so both overloads produce the same text. Times print as in
	// Pilot, and a null time as empty quotes.
	public String toString(boolean verbose)
	{
		// Made on each call, so no SimpleDateFormat, which is not thread-safe, is shared; the US
		// locale keeps month names in English whatever the default locale is.
		SimpleDateFormat format = new SimpleDateFormat("MMMM d, yyyy, HH:mm:ss", Locale.US);
		StringBuilder sb = new StringBuilder("ComputeVM(");
		// Strings, the id and the flag are concatenated as they are, so a null one prints as the
		// word null, e.g. serverID='null'.
		sb.append("id='" + getId() + "' ");
		sb.append("serverID='" + getServerID() + "' ");
		sb.append("hostName='" + getHostName() + "' ");
		sb.append("floatingIpExtern='" + getFloatingIpExtern() + "' ");
		sb.append("floatingIpTarget='" + getFloatingIpTarget() + "' ");
		sb.append("startTime='" + (getStartTime() == null ? "" : format.format(getStartTime())) + "' ");
		sb.append("endTime='" + (getEndTime() == null ? "" : format.format(getEndTime())) + "' ");
		sb.append("isInUse='" + getIsInUse() + "' ");
		// The run prints through ComputeRun.toString, so a run with id 7 gives
		// computeRun='ComputeRun(id='7');'.
		sb.append("computeRun='" + getComputeRun() + "'");
		sb.append(");");
		return sb.toString();
	}

	@Override
	public Integer getIdValue()
	{
		return getId();
	}

	// Builds fresh metadata on each call, in the order ComputeVMMetaData declares, MREFs
	// included.
	public Iterable<String> getAttributeNames()
	{
		final Set<String> attributeNames = new LinkedHashSet<String>();
		// The MREF names come through here too, though get answers them with null and set(String,
		// Object) ignores them.
		for (AttributeMetaData attr : new ComputeVMMetaData().getAttributes())
			attributeNames.add(attr.getName());
		return attributeNames;
	}

	// Only id is a label attribute, as in ComputeVMMetaData.
	public List<String> getLabelAttributeNames()
	{
		final List<String> result = new ArrayList<String>();
		// Lists id by hand rather than reading isLabelAttribute from the metadata, so a change to
		// the label flags there must be repeated here.
		result.add(ComputeVM.ID);

		return result;
	}

	// Matching ignores case, and an unknown name is ignored. A value of the wrong type throws
	// ClassCastException. The run is not stored as given: a new object is filled from the passed
	// Entity.
	public void set(String attributeName, Object value)
	{
		// For the plain fields, a null value passes the cast and clears the matched field.
		if (ComputeVM.ID.equalsIgnoreCase(attributeName)) setId((Integer) value);
		else if (ComputeVM.SERVERID.equalsIgnoreCase(attributeName)) setServerID((String) value);
		else if (ComputeVM.HOSTNAME.equalsIgnoreCase(attributeName)) setHostName((String) value);
		else if (ComputeVM.FLOATINGIPEXTERN.equalsIgnoreCase(attributeName)) setFloatingIpExtern((String) value);
		else if (ComputeVM.FLOATINGIPTARGET.equalsIgnoreCase(attributeName)) setFloatingIpTarget((String) value);
		else if (ComputeVM.STARTTIME.equalsIgnoreCase(attributeName)) setStartTime((java.util.Date) value);
		else if (ComputeVM.ENDTIME.equalsIgnoreCase(attributeName)) setEndTime((java.util.Date) value);
		else if (ComputeVM.ISINUSE.equalsIgnoreCase(attributeName)) setIsInUse((Boolean) value);
		else if (ComputeVM.COMPUTERUN.equalsIgnoreCase(attributeName))
		{
			// The stored run is a new ComputeRun, not the passed object.
			ComputeRun e = new ComputeRun();
			// set(Entity) is set(Entity, false), and ComputeRun copies only the id, by plain or
			// prefixed key; e.g. a passed entity with id 7 yields a new run with id 7 and nothing
			// else, and one without an id leaves the new run's id null.
			e.set((org.elbeno.data.Entity) value);
			setComputeRun(e);
		}
	}

	@Override
	public EntityMetaData getEntityMetaData()
	{
		// Each call returns a new ComputeVMMetaData, so two calls never give the same object.
		return new ComputeVMMetaData();
	}
}
