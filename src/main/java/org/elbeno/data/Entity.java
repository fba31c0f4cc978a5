package org.elbeno.data;

import java.util.List;

/**
 * A record whose attributes can be read and written by name, as its metadata describes them.
 */
public interface Entity
{
	public String getEntityName();

	public Object get(String name);

	public void set(String name, Object value);

	/** Fills this entity from another one, keeping what the other one lacks. */
	public void set(Entity entity);

	/** Fills this entity from another one; with strict set, what the other one lacks is cleared. */
	public void set(Entity entity, boolean strict);

	public Object getIdValue();

	public Iterable<String> getAttributeNames();

	public List<String> getLabelAttributeNames();

	public EntityMetaData getEntityMetaData();

	public Integer getInt(String name);

	public String getString(String name);

	public java.util.Date getTimestamp(String name);

	public <E extends Entity> E getEntity(String name, Class<E> entityClass);
}
