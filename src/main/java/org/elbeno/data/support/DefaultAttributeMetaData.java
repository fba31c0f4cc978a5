/*
 * Holds one attribute's metadata as mutable fields. The constructor fixes only the name and type,
 * and each other property keeps its Java default until a setter changes it, except visible, which
 * starts true. The compute metadata classes build one instance, call its setters, then add it to
 * their entity metadata, so an instance is complete only after that sequence.
 */
package org.elbeno.data.support;

import org.elbeno.ElbenoFieldTypes.FieldTypeEnum;
import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.EntityMetaData;

/**
 * Attribute metadata filled through its setters. An attribute is visible unless set otherwise.
 */
public class DefaultAttributeMetaData implements AttributeMetaData
{
	/**
	 * Fixed at construction with no setter, so a new name or type means a new instance.
	 */
	private final String name;
	private final FieldTypeEnum dataType;
	private String label;
	private String description;
	/**
	 * These flags start false and change only through their setters.
	 */
	private boolean idAttribute;
	private boolean nillable;
	private boolean readOnly;
	private boolean unique;
	private boolean auto;
	private boolean labelAttribute;
	private boolean visible = true;
	private boolean aggregateable;
	/**
	 * Null unless set; the constructor does not derive it from dataType.
	 */
	private EntityMetaData refEntity;
	/**
	 * Held as a plain Object, so nothing matches its type to dataType.
	 */
	private Object defaultValue;

	/**
	 * Both arguments are stored as given, null included.
	 */
	public DefaultAttributeMetaData(String name, FieldTypeEnum dataType)
	{
		this.name = name;
		this.dataType = dataType;
	}

	public String getName()
	{
		return this.name;
	}

	public FieldTypeEnum getDataType()
	{
		return this.dataType;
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

	public boolean isIdAttribute()
	{
		return this.idAttribute;
	}

	public void setIdAttribute(boolean idAttribute)
	{
		this.idAttribute = idAttribute;
	}

	public boolean isNillable()
	{
		return this.nillable;
	}

	public void setNillable(boolean nillable)
	{
		this.nillable = nillable;
	}

	public boolean isReadOnly()
	{
		return this.readOnly;
	}

	public void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	public boolean isUnique()
	{
		return this.unique;
	}

	public void setUnique(boolean unique)
	{
		this.unique = unique;
	}

	public boolean isAuto()
	{
		return this.auto;
	}

	public void setAuto(boolean auto)
	{
		this.auto = auto;
	}

	public boolean isLabelAttribute()
	{
		return this.labelAttribute;
	}

	public void setLabelAttribute(boolean labelAttribute)
	{
		this.labelAttribute = labelAttribute;
	}

	public boolean isVisible()
	{
		return this.visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isAggregateable()
	{
		return this.aggregateable;
	}

	public void setAggregateable(boolean aggregateable)
	{
		this.aggregateable = aggregateable;
	}

	public EntityMetaData getRefEntity()
	{
		return this.refEntity;
	}

	public void setRefEntity(EntityMetaData refEntity)
	{
		this.refEntity = refEntity;
	}

	public Object getDefaultValue()
	{
		return this.defaultValue;
	}

	public void setDefaultValue(Object defaultValue)
	{
		// Kept by reference, so a mutable default such as a Date stays shared with the caller.
		this.defaultValue = defaultValue;
	}
}
