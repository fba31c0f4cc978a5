/*
 * Describes the link entity to the generic data layer: its name and class, then three attribute
 * descriptors added in a fixed order that the entity's getAttributeNames follows. Both references
 * are required XREF attributes pointing at the ComputeTask and ComputeVM metadata.
 */
package org.elbeno.compute.runtime;

import org.elbeno.ElbenoFieldTypes.FieldTypeEnum;
import org.elbeno.data.support.DefaultAttributeMetaData;
import org.elbeno.data.support.DefaultEntityMetaData;

public class ComputeVM_FinishedComputeTaskMetaData extends DefaultEntityMetaData
{
	public ComputeVM_FinishedComputeTaskMetaData()
	{
		// The name passed here is the class's simple name, ComputeVM_FinishedComputeTask, which
		// differs in case from the entity's ENTITY_NAME.
		super(ComputeVM_FinishedComputeTask.class.getSimpleName(), ComputeVM_FinishedComputeTask.class);
		setLabel("ComputeVM_finishedComputeTask");
		setDescription("Link table for many-to-many relationship 'ComputeVM.finishedComputeTask'.");

		DefaultAttributeMetaData autoid = new DefaultAttributeMetaData(ComputeVM_FinishedComputeTask.AUTOID,
				FieldTypeEnum.INT);
		autoid.setLabel("autoid");
		autoid.setDescription("automatic id field to ensure ordering of mrefs");
		// autoid is the id attribute, filled automatically and hidden, and is not marked unique
		// here.
		autoid.setIdAttribute(true);
		autoid.setNillable(false);
		autoid.setReadOnly(false);
		autoid.setUnique(false);
		autoid.setAuto(true);
		autoid.setVisible(false);
		autoid.setAggregateable(false);
		addAttributeMetaData(autoid);

		DefaultAttributeMetaData finishedComputeTask = new DefaultAttributeMetaData(
				ComputeVM_FinishedComputeTask.FINISHEDCOMPUTETASK, FieldTypeEnum.XREF);
		finishedComputeTask.setLabel("finishedComputeTask");
		finishedComputeTask.setDescription("");
		finishedComputeTask.setIdAttribute(false);
		// Marking the reference non-nillable mirrors the @NotNull field and non-null join column
		// on the entity.
		finishedComputeTask.setNillable(false);
		finishedComputeTask.setReadOnly(false);
		finishedComputeTask.setUnique(false);
		finishedComputeTask.setAuto(false);
		finishedComputeTask.setRefEntity(new ComputeTaskMetaData());
		// This flag, like the one on computeVM, agrees with getLabelAttributeNames in the entity.
		finishedComputeTask.setLabelAttribute(true);
		finishedComputeTask.setAggregateable(false);
		addAttributeMetaData(finishedComputeTask);

		DefaultAttributeMetaData computeVM = new DefaultAttributeMetaData(ComputeVM_FinishedComputeTask.COMPUTEVM,
				FieldTypeEnum.XREF);
		computeVM.setLabel("ComputeVM");
		computeVM.setDescription("");
		computeVM.setIdAttribute(false);
		computeVM.setNillable(false);
		computeVM.setReadOnly(false);
		computeVM.setUnique(false);
		computeVM.setAuto(false);
		computeVM.setRefEntity(new ComputeVMMetaData());
		computeVM.setLabelAttribute(true);
		computeVM.setAggregateable(false);
		addAttributeMetaData(computeVM);
	}
}
