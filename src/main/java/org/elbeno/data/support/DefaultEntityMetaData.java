/*
 * Holds an entity's name, its Java class, an editable label and description, and an ordered list
 * of attribute metadata. Attributes enter only through addAttributeMetaData, and subclasses such
 * as ElbenoUserMetaData call it from their constructor, so the list order is the order of those
 * calls.
 */
package org.elbeno.data.support;

import java.util.ArrayList;
import java.util.List;

import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.Entity;
import org.elbeno.data.EntityMetaData;

/**
 * Entity metadata that keeps its attributes in the order they are added.
 */
public class DefaultEntityMetaData implements EntityMetaData
{
	private final String name;
	private final Class<? extends Entity> entityClass;
	private String label;
	private String description;
	private final List<AttributeMetaData> attributes = new ArrayList<AttributeMetaData>();

	public DefaultEntityMetaData(String name, Class<? extends Entity> entityClass)
	{
		this.name = name;
		this.entityClass = entityClass;
	}

	public String getName()
	{
		return this.name;
	}

	public Class<? extends Entity> getEntityClass()
	{
		return this.entityClass;
	}

	public String getLabel()
	{
		return this.label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Returns the backing list itself, not a copy, so anything added through it shows up in this
	 * metadata too.
	 */
	public List<AttributeMetaData> getAttributes()
	{
		return this.attributes;
	}

	public void addAttributeMetaData(AttributeMetaData attributeMetaData)
	{
		this.attributes.add(attributeMetaData);
	}
}
