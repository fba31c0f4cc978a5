/*
 * Each new instance describes ComputeRun by its name, its class and one INT attribute, id, marked
 * as the generated, read-only, required, hidden id and as the label. ComputeRun.getAttributeNames
 * and getEntityMetaData construct a new one on every call.
 */
package org.elbeno.compute.runtime;

import org.elbeno.ElbenoFieldTypes.FieldTypeEnum;
import org.elbeno.data.support.DefaultAttributeMetaData;
import org.elbeno.data.support.DefaultEntityMetaData;

/**
 * Declares only the generated id of ComputeRun, so building it builds no other metadata.
 */
public class ComputeRunMetaData extends DefaultEntityMetaData
{
	public ComputeRunMetaData()
	{
		super(ComputeRun.ENTITY_NAME, ComputeRun.class);
		this.setLabel("ComputeRun");
		this.setDescription("");
		DefaultAttributeMetaData idAttr = new DefaultAttributeMetaData(ComputeRun.ID, FieldTypeEnum.INT);
		idAttr.setLabel("id");
		idAttr.setDescription("automatically generated internal id, only for internal use.");
		idAttr.setIdAttribute(true);
		idAttr.setNillable(false);
		idAttr.setReadOnly(true);
		idAttr.setUnique(false);
		idAttr.setAuto(true);
		// Must agree with ComputeRun.getLabelAttributeNames, which lists id without reading this
		// flag.
		idAttr.setLabelAttribute(true);
		idAttr.setVisible(false);
		idAttr.setAggregateable(false);
		this.addAttributeMetaData(idAttr);
	}
}
