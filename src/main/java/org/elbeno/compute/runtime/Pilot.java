/*
 * Maps one persisted pilot record: a text value, required links to an owner, a compute backend and
 * a compute run, an optional link to a compute task, a creation timestamp, a lifetime defaulting
 * to 120, and a status string. Besides the getters and setters, it offers access by name:
 * get(String) reads an attribute by a case-insensitive name, set(Entity, boolean) copies values
 * from another Entity under several key spellings, and set(String, Object) stores one attribute.
 * PilotMetaData lists the same nine attributes. getAttributeNames and getEntityMetaData build a
 * fresh copy of that metadata on each call, and PilotRepository passes it to the JPA repository.
 */
package org.elbeno.compute.runtime;

import java.sql.Date;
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
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.EntityMetaData;
import org.elbeno.data.support.AbstractEntity;
import org.elbeno.omx.auth.ElbenoUser;
import org.elbeno.omx.core.Autoid;
import org.elbeno.util.ValueLabel;

/**
 * JPA entity class
 */
@Entity
@Table(name = "Pilot")
@XmlAccessorType(XmlAccessType.FIELD)
@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = {"EI_EXPOSE_REP","EI_EXPOSE_REP2"}, justification="Exposing internal representation is accepted")
public class Pilot extends AbstractEntity implements org.elbeno.data.Entity, Autoid
{
	private static final long serialVersionUID = 1L;
	// Serves as the reported entity name and as the prefix of the alternate keys read by
	// set(Entity, boolean), spelled either "Pilot_" or lowercased "pilot_".
	public static final String ENTITY_NAME = "Pilot";
	// These attribute names are used by PilotMetaData and by both set methods. get(String)
	// compares against its own lowercase literals instead, so renaming an attribute means changing
	// it there as well.
	public static final String ID = "id";
	public static final String VALUE = "value";
	public static final String OWNER = "owner";
	public static final String BACKEND = "backend";
	public static final String COMPUTERUN = "computeRun";
	public static final String COMPUTETASK = "computeTask";
	public static final String CREATIONTIME = "creationTime";
	public static final String LIFETERM = "lifeTerm";
	public static final String STATUS = "status";

	public String getEntityName()
	{
		return ENTITY_NAME;
	}

	// Null until the persistence provider generates a value on insert; equals lets a null id match
	// no other Pilot.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", nullable = false)
	@XmlElement(name = "id")
	private Integer id = null;

	// @Lob allows the required text to exceed a normal column size; the metadata types it as TEXT.
	@Lob
	@Column(name = "value", nullable = false)
	@NotNull
	private String value = null;

	// Every reference is fetched eagerly, so loading a Pilot also loads its owner, backend, run
	// and task.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "owner", nullable = false)
	@NotNull
	private ElbenoUser owner = null;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "backend", nullable = false)
	@NotNull
	private ComputeBackend backend = null;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "computeRun", nullable = false)
	@NotNull
	private ComputeRun computeRun = null;
	// The only optional reference: both the join column and the metadata allow null here.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "computeTask")
	private ComputeTask computeTask = null;

	// Set to the current time when the object is constructed, as a java.sql.Date holding the full
	// millisecond value; the TIMESTAMP mapping keeps the time of day. The metadata marks this
	// attribute auto.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "creationTime", nullable = false)
	@XmlElement(name = "creationTime")
	@NotNull
	private java.util.Date creationTime = new Date(new java.util.Date().getTime());

	// Defaults to 120, the same default PilotMetaData declares; the metadata describes this value
	// in minutes.
	@Column(name = "lifeTerm", nullable = false)
	@XmlElement(name = "lifeTerm")
	@NotNull
	private Integer lifeTerm = 120;

	// Required, but it starts null, so it must be set before persisting. No setter checks it
	// against status_options, so any string is stored.
	@Column(name = "status", nullable = false)
	@XmlElement(name = "status")
	@NotNull
	private String status = null;

	// Kept out of the table; only getStatusLabel and get("status_label") read it.
	@Transient
	private String status_label = null;

	// One list for the whole class, filled once by the static block below with five entries whose
	// value and label are the same string.
	@Transient
	private static final List<ValueLabel> status_options = new ArrayList<ValueLabel>();
	static
	{
		status_options.add(new ValueLabel("submitted", "submitted"));
		status_options.add(new ValueLabel("used", "used"));
		status_options.add(new ValueLabel("expired", "expired"));
		status_options.add(new ValueLabel("failed", "failed"));
		status_options.add(new ValueLabel("done", "done"));
	}

	public Integer getId()
	{
		return this.id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public ElbenoUser getOwner()
	{
		return this.owner;
	}

	public void setOwner(ElbenoUser owner)
	{
		this.owner = owner;
	}

	public ComputeBackend getBackend()
	{
		return this.backend;
	}

	public void setBackend(ComputeBackend backend)
	{
		this.backend = backend;
	}

	public ComputeRun getComputeRun()
	{
		return this.computeRun;
	}

	public void setComputeRun(ComputeRun computeRun)
	{
		this.computeRun = computeRun;
	}

	public ComputeTask getComputeTask()
	{
		return this.computeTask;
	}

	public void setComputeTask(ComputeTask computeTask)
	{
		this.computeTask = computeTask;
	}

	public java.util.Date getCreationTime()
	{
		return this.creationTime;
	}

	public void setCreationTime(java.util.Date creationTime)
	{
		this.creationTime = creationTime;
	}

	public Integer getLifeTerm()
	{
		return this.lifeTerm;
	}

	public void setLifeTerm(Integer lifeTerm)
	{
		this.lifeTerm = lifeTerm;
	}

	public String getStatus()
	{
		return this.status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getStatusLabel()
	{
		return this.status_label;
	}

	// Returns the shared static list itself, not a copy, so every Pilot and every caller works on
	// the same five entries.
	public List<ValueLabel> getStatusOptions()
	{
		return Pilot.status_options;
	}

	// Lowercases the name first, so "computeRun", "COMPUTERUN" and "computerun" all return the
	// run. An unknown name returns null, and a null name throws NullPointerException. Unlike the
	// set methods, it also answers "status_label".
	public Object get(String name)
	{
		name = name.toLowerCase();
		if (name.equals("id")) return getId();
		else if (name.equals("value")) return getValue();
		else if (name.equals("owner")) return getOwner();
		else if (name.equals("backend")) return getBackend();
		else if (name.equals("computerun")) return getComputeRun();
		else if (name.equals("computetask")) return getComputeTask();
		else if (name.equals("creationtime")) return getCreationTime();
		else if (name.equals("lifeterm")) return getLifeTerm();
		else if (name.equals("status")) return getStatus();
		else if (name.equals("status_label")) return getStatusLabel();
		else
			return null;
	}

	// Copies attributes from another Entity. For each scalar field the plain key is read first; if
	// it is absent and strict is true, the field is overwritten with null. A key prefixed with the
	// entity name is read next and, when present, overrides that result. With no matching key and
	// strict false, the field keeps its current value.
	public void set(org.elbeno.data.Entity entity, boolean strict)
	{
		// Example: a source holding id 5 and pilot_id 7 ends with id 7, because the prefixed
		// lookup runs second. With only id 5 the result is 5; with neither key and strict true, id
		// becomes null.
		if (entity.getInt(Pilot.ID) != null) setId(entity.getInt(Pilot.ID));
		else if (entity.getInt("id") != null) setId(entity.getInt("id"));
		else if (strict) setId(entity.getInt(Pilot.ID));

		// set key classname_id, classname_label, ...
		if (entity.getInt(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.ID) != null) setId(entity.getInt(Pilot.ENTITY_NAME.toLowerCase()
				+ "_" + Pilot.ID));
		else if (entity.getInt(Pilot.ENTITY_NAME + "_" + Pilot.ID) != null) setId(entity.getInt(Pilot.ENTITY_NAME
				+ "_" + Pilot.ID));

		if (entity.getString(Pilot.VALUE) != null) setValue(entity.getString(Pilot.VALUE));
		else if (entity.getString("value") != null) setValue(entity.getString("value"));
		else if (strict) setValue(entity.getString(Pilot.VALUE));

		// set key classname_id, classname_label, ...
		if (entity.getString(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.VALUE) != null) setValue(entity.getString(Pilot.ENTITY_NAME.toLowerCase()
				+ "_" + Pilot.VALUE));
		else if (entity.getString(Pilot.ENTITY_NAME + "_" + Pilot.VALUE) != null) setValue(entity.getString(Pilot.ENTITY_NAME
				+ "_" + Pilot.VALUE));

		// References follow a different rule. Four keys are tried in turn (constant, lowercase
		// literal, "Pilot_" prefix, "pilot_" prefix) and the first non-null wins. A prefixed key
		// never overrides a plain one, and strict has no effect, so a missing reference keeps its
		// current value.
		if (entity.getEntity(Pilot.OWNER, ElbenoUser.class) != null) setOwner(entity.getEntity(Pilot.OWNER,
				ElbenoUser.class));
		else if (entity.getEntity("owner", ElbenoUser.class) != null) setOwner(entity.getEntity("owner",
				ElbenoUser.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.OWNER, ElbenoUser.class) != null) setOwner(entity
				.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.OWNER, ElbenoUser.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.OWNER, ElbenoUser.class) != null) setOwner(entity
				.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.OWNER, ElbenoUser.class));

		if (entity.getEntity(Pilot.BACKEND, ComputeBackend.class) != null) setBackend(entity.getEntity(Pilot.BACKEND,
				ComputeBackend.class));
		else if (entity.getEntity("backend", ComputeBackend.class) != null) setBackend(entity.getEntity("backend",
				ComputeBackend.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.BACKEND, ComputeBackend.class) != null) setBackend(entity
				.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.BACKEND, ComputeBackend.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.BACKEND, ComputeBackend.class) != null) setBackend(entity
				.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.BACKEND, ComputeBackend.class));

		// Here the last key lowercases the attribute as well, giving "pilot_computerun", while
		// owner and backend use "pilot_owner" and "pilot_backend".
		if (entity.getEntity(Pilot.COMPUTERUN, ComputeRun.class) != null) setComputeRun(entity.getEntity(Pilot.COMPUTERUN,
				ComputeRun.class));
		else if (entity.getEntity("computerun", ComputeRun.class) != null) setComputeRun(entity.getEntity("computerun",
				ComputeRun.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.COMPUTERUN, ComputeRun.class) != null) setComputeRun(entity
				.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.COMPUTERUN, ComputeRun.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.COMPUTERUN.toLowerCase(), ComputeRun.class) != null) setComputeRun(entity
				.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.COMPUTERUN.toLowerCase(), ComputeRun.class));

		if (entity.getEntity(Pilot.COMPUTETASK, ComputeTask.class) != null) setComputeTask(entity.getEntity(
				Pilot.COMPUTETASK, ComputeTask.class));
		else if (entity.getEntity("computetask", ComputeTask.class) != null) setComputeTask(entity.getEntity(
				"computetask", ComputeTask.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.COMPUTETASK, ComputeTask.class) != null) setComputeTask(entity
				.getEntity(Pilot.ENTITY_NAME + "_" + Pilot.COMPUTETASK, ComputeTask.class));
		else if (entity.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.COMPUTETASK.toLowerCase(), ComputeTask.class) != null) setComputeTask(entity
				.getEntity(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.COMPUTETASK.toLowerCase(), ComputeTask.class));

		// For creationTime and lifeTerm, the lowercased key "creationtime" is read before the
		// camel-case "creationTime". With strict set and neither key present, the
		// construction-time timestamp is replaced by null.
		if (entity.getTimestamp(Pilot.CREATIONTIME.toLowerCase()) != null) setCreationTime(entity
				.getTimestamp(Pilot.CREATIONTIME.toLowerCase()));
		else if (entity.getTimestamp(Pilot.CREATIONTIME) != null) setCreationTime(entity.getTimestamp(Pilot.CREATIONTIME));
		else if (strict) setCreationTime(entity.getTimestamp(Pilot.CREATIONTIME.toLowerCase()));

		// set key classname_id, classname_label, ...
		if (entity.getTimestamp(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.CREATIONTIME.toLowerCase()) != null) setCreationTime(entity
				.getTimestamp(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.CREATIONTIME.toLowerCase()));
		else if (entity.getTimestamp(Pilot.ENTITY_NAME + "_" + Pilot.CREATIONTIME) != null) setCreationTime(entity
				.getTimestamp(Pilot.ENTITY_NAME + "_" + Pilot.CREATIONTIME));

		// With strict set and neither lifeterm nor lifeTerm present, the default of 120 is
		// replaced by null.
		if (entity.getInt(Pilot.LIFETERM.toLowerCase()) != null) setLifeTerm(entity.getInt(Pilot.LIFETERM.toLowerCase()));
		else if (entity.getInt(Pilot.LIFETERM) != null) setLifeTerm(entity.getInt(Pilot.LIFETERM));
		else if (strict) setLifeTerm(entity.getInt(Pilot.LIFETERM.toLowerCase()));

		// set key classname_id, classname_label, ...
		if (entity.getInt(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.LIFETERM.toLowerCase()) != null) setLifeTerm(entity
				.getInt(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.LIFETERM.toLowerCase()));
		else if (entity.getInt(Pilot.ENTITY_NAME + "_" + Pilot.LIFETERM) != null) setLifeTerm(entity.getInt(Pilot.ENTITY_NAME
				+ "_" + Pilot.LIFETERM));

		// Status gets no validation here either: any string from the source replaces the current
		// one.
		if (entity.getString(Pilot.STATUS) != null) setStatus(entity.getString(Pilot.STATUS));
		else if (entity.getString("status") != null) setStatus(entity.getString("status"));
		else if (strict) setStatus(entity.getString(Pilot.STATUS));

		// set key classname_id, classname_label, ...
		if (entity.getString(Pilot.ENTITY_NAME.toLowerCase() + "_" + Pilot.STATUS) != null) setStatus(entity.getString(Pilot.ENTITY_NAME.toLowerCase()
				+ "_" + Pilot.STATUS));
		else if (entity.getString(Pilot.ENTITY_NAME + "_" + Pilot.STATUS) != null) setStatus(entity.getString(Pilot.ENTITY_NAME
				+ "_" + Pilot.STATUS));
	}

	@Override
	public String toString()
	{
		return toString(false);
	}

	public String toString(boolean verbose)
	{
		// Builds one line of the form Pilot(id='3' value='...' ... status='...'); with each value
		// quoted. References print through their own toString, and a null id or status prints as
		// the text null.
		StringBuilder sb = new StringBuilder("Pilot(");
		sb.append("id='" + getId() + "' ");
		sb.append("value='" + getValue() + "' ");
		sb.append("owner='" + getOwner() + "' ");
		sb.append("backend='" + getBackend() + "' ");
		sb.append("computeRun='" + getComputeRun() + "' ");
		sb.append("computeTask='" + getComputeTask() + "' ");
		// A null creationTime prints as empty quotes. Otherwise it is written with the English
		// month name, day, year and a 24-hour time, using a new formatter on every call.
		sb.append("creationTime='" + (getCreationTime() == null ? "" : new SimpleDateFormat("MMMM d, yyyy, HH:mm:ss", Locale.US).format(getCreationTime())) + "' ");
		sb.append("lifeTerm='" + getLifeTerm() + "' ");
		sb.append("status='" + getStatus() + "'");
		sb.append(");");
		return sb.toString();
	}

	@Override
	public Integer getIdValue()
	{
		return getId();
	}

	// Collects names from a fresh PilotMetaData on every call; the LinkedHashSet drops duplicates
	// and keeps the order in which getAttributes yields them.
	public Iterable<String> getAttributeNames()
	{
		final Set<String> attributeNames = new LinkedHashSet<String>();
		for (AttributeMetaData attr : new PilotMetaData().getAttributes())
			attributeNames.add(attr.getName());
		return attributeNames;
	}

	// Lists only id, matching the one attribute PilotMetaData marks as a label attribute.
	public List<String> getLabelAttributeNames()
	{
		final List<String> result = new ArrayList<String>();
		result.add(Pilot.ID);

		return result;
	}

	// Matching ignores case, and an unknown name is ignored. A value of the wrong type throws
	// ClassCastException. Reference attributes are not stored as given: a new object is filled
	// from the passed Entity, so the value must be an org.elbeno.data.Entity.
	public void set(String attributeName, Object value)
	{
		if (Pilot.ID.equalsIgnoreCase(attributeName)) setId((Integer) value);
		else if (Pilot.VALUE.equalsIgnoreCase(attributeName)) setValue((String) value);
		else if (Pilot.OWNER.equalsIgnoreCase(attributeName))
		{
			ElbenoUser e = new ElbenoUser();
			e.set((org.elbeno.data.Entity) value);
			setOwner(e);
		}
		else if (Pilot.BACKEND.equalsIgnoreCase(attributeName))
		{
			ComputeBackend e = new ComputeBackend();
			e.set((org.elbeno.data.Entity) value);
			setBackend(e);
		}
		else if (Pilot.COMPUTERUN.equalsIgnoreCase(attributeName))
		{
			ComputeRun e = new ComputeRun();
			e.set((org.elbeno.data.Entity) value);
			setComputeRun(e);
		}
		else if (Pilot.COMPUTETASK.equalsIgnoreCase(attributeName))
		{
			ComputeTask e = new ComputeTask();
			e.set((org.elbeno.data.Entity) value);
			setComputeTask(e);
		}
		else if (Pilot.CREATIONTIME.equalsIgnoreCase(attributeName)) setCreationTime((java.util.Date) value);
		else if (Pilot.LIFETERM.equalsIgnoreCase(attributeName)) setLifeTerm((Integer) value);
		else if (Pilot.STATUS.equalsIgnoreCase(attributeName)) setStatus((String) value);
	}
	
	// Pilots are equal when they carry the same id; one without an id equals only itself. The hash
	// is one constant, so it stays the same when persistence assigns the id.
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		return id != null && id.equals(((Pilot) obj).id);
	}

	@Override
	public int hashCode()
	{
		return 1;
	}

	@Override
	public EntityMetaData getEntityMetaData()
	{
		// Returns a new instance on every call, so no two callers share the same metadata object.
		return new PilotMetaData();
	}
}
