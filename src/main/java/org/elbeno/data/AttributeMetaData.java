package org.elbeno.data;

import org.elbeno.ElbenoFieldTypes.FieldTypeEnum;

/**
 * Describes one attribute of an entity: its type, its flags, the entity it refers to and its
 * default.
 */
public interface AttributeMetaData
{
	public String getName();

	public String getLabel();

	public String getDescription();

	public FieldTypeEnum getDataType();

	public boolean isIdAttribute();

	public boolean isNillable();

	public boolean isReadOnly();

	public boolean isUnique();

	public boolean isAuto();

	public boolean isLabelAttribute();

	public boolean isVisible();

	public boolean isAggregateable();

	/** The metadata of the referred entity, for XREF and MREF attributes; otherwise null. */
	public EntityMetaData getRefEntity();

	public Object getDefaultValue();
}
