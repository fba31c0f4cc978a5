package org.elbeno.data;

import java.util.List;

/**
 * Describes an entity: its name, its class and its attributes in declared order.
 */
public interface EntityMetaData
{
	public String getName();

	public String getLabel();

	public String getDescription();

	public Class<? extends Entity> getEntityClass();

	public List<AttributeMetaData> getAttributes();
}
