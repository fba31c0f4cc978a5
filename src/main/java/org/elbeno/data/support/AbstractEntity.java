package org.elbeno.data.support;

import java.io.Serializable;

import org.elbeno.data.Entity;

/**
 * Base class of the entities. The typed reads go through get(String), so they follow the
 * entity's own name matching; a value of another type throws ClassCastException.
 */
public abstract class AbstractEntity implements Entity, Serializable
{
	private static final long serialVersionUID = 1L;

	public void set(Entity entity)
	{
		set(entity, false);
	}

	public Integer getInt(String name)
	{
		return (Integer) get(name);
	}

	public String getString(String name)
	{
		return (String) get(name);
	}

	public java.util.Date getTimestamp(String name)
	{
		return (java.util.Date) get(name);
	}

	public <E extends Entity> E getEntity(String name, Class<E> entityClass)
	{
		return entityClass.cast(get(name));
	}
}
