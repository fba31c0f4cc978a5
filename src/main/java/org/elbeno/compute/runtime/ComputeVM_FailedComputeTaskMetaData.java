/*
 * Describes the link table behind ComputeVM.failedComputeTask. It holds an auto integer id whose
 * description says it keeps mref entries in order, plus two required XREFs: one to ComputeTask
 * metadata and one back to ComputeVM metadata. Both XREFs are label attributes. Constructing it
 * also constructs ComputeVMMetaData and, through that, its referenced metadata.
 */
package org.elbeno.compute.runtime;

import org.elbeno.ElbenoFieldTypes;
import org.elbeno.data.support.DefaultAttributeMetaData;
import org.elbeno.data.support.DefaultEntityMetaData;

public class ComputeVM_FailedComputeTaskMetaData extends DefaultEntityMetaData
{
	public ComputeVM_FailedComputeTaskMetaData()
	{
		// The registered name uses "FailedComputeTask", while the label and the entity's
		// ENTITY_NAME use "failedComputeTask".
		super("ComputeVM_FailedComputeTask", ComputeVM_FailedComputeTask.class);
		setLabel("ComputeVM_failedComputeTask");
		setDescription("Link table for many-to-many relationship 'ComputeVM.failedComputeTask'.");
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("autoid",
					ElbenoFieldTypes.FieldTypeEnum.INT);
			attr.setLabel("autoid");
			attr.setDescription("automatic id field to ensure ordering of mrefs");
			attr.setIdAttribute(true);
			attr.setNillable(false);
			// Unlike the ComputeVM id, this id is not read-only and not a label attribute.
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(true);
			attr.setVisible(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("failedComputeTask",
					ElbenoFieldTypes.FieldTypeEnum.XREF);
			attr.setLabel("failedComputeTask");
			attr.setDescription("");
			attr.setIdAttribute(false);
			attr.setNillable(false);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setRefEntity(new org.elbeno.compute.runtime.ComputeTaskMetaData());
			attr.setLabelAttribute(true);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			// "ComputeVM" matches the COMPUTEVM constant and join column name used by the entity.
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("ComputeVM",
					ElbenoFieldTypes.FieldTypeEnum.XREF);
			attr.setLabel("ComputeVM");
			attr.setDescription("");
			attr.setIdAttribute(false);
			attr.setNillable(false);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setRefEntity(new org.elbeno.compute.runtime.ComputeVMMetaData());
			attr.setLabelAttribute(true);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
	}
}
