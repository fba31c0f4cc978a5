/*
 * Describes the link-table entity to the generic data layer: an auto-assigned integer id plus two
 * required XREF attributes that both point at ComputeTask. The constructor registers them in the
 * order autoid, prevSteps, computeTask.
 */
package org.elbeno.compute.runtime;

import org.elbeno.ElbenoFieldTypes;
import org.elbeno.data.support.DefaultAttributeMetaData;
import org.elbeno.data.support.DefaultEntityMetaData;

public class ComputeTask_PrevStepsMetaData extends DefaultEntityMetaData
{

	public ComputeTask_PrevStepsMetaData()
	{
		super("ComputeTask_PrevSteps", ComputeTask_PrevSteps.class);
		setLabel(ComputeTask_PrevSteps.ENTITY_NAME);
		setDescription("Link table for many-to-many relationship 'ComputeTask.prevSteps'.");

		DefaultAttributeMetaData autoid = new DefaultAttributeMetaData(ComputeTask_PrevSteps.AUTOID,
				ElbenoFieldTypes.FieldTypeEnum.INT);
		autoid.setLabel(ComputeTask_PrevSteps.AUTOID);
		autoid.setDescription("automatic id field to ensure ordering of mrefs");
		// Marked as the id and auto-filled, matching the @Id @GeneratedValue field in the entity,
		// and hidden from display.
		autoid.setIdAttribute(true);
		autoid.setNillable(false);
		autoid.setReadOnly(false);
		autoid.setUnique(false);
		autoid.setAuto(true);
		autoid.setVisible(false);
		autoid.setAggregateable(false);
		addAttributeMetaData(autoid);

		DefaultAttributeMetaData prevSteps = new DefaultAttributeMetaData(ComputeTask_PrevSteps.PREVSTEPS,
				ElbenoFieldTypes.FieldTypeEnum.XREF);
		prevSteps.setLabel(ComputeTask_PrevSteps.PREVSTEPS);
		prevSteps.setDescription("");
		prevSteps.setIdAttribute(false);
		prevSteps.setNillable(false);
		prevSteps.setReadOnly(false);
		prevSteps.setUnique(false);
		prevSteps.setAuto(false);
		// Both XREFs resolve against ComputeTask metadata, and each one gets its own freshly built
		// ComputeTaskMetaData.
		prevSteps.setRefEntity(new ComputeTaskMetaData());
		// Flagging both references as labels keeps the metadata consistent with
		// getLabelAttributeNames in the entity.
		prevSteps.setLabelAttribute(true);
		prevSteps.setAggregateable(false);
		addAttributeMetaData(prevSteps);

		DefaultAttributeMetaData computeTask = new DefaultAttributeMetaData(ComputeTask_PrevSteps.COMPUTETASK,
				ElbenoFieldTypes.FieldTypeEnum.XREF);
		computeTask.setLabel(ComputeTask_PrevSteps.COMPUTETASK);
		computeTask.setDescription("");
		computeTask.setIdAttribute(false);
		computeTask.setNillable(false);
		computeTask.setReadOnly(false);
		computeTask.setUnique(false);
		computeTask.setAuto(false);
		computeTask.setRefEntity(new ComputeTaskMetaData());
		computeTask.setLabelAttribute(true);
		computeTask.setAggregateable(false);
		addAttributeMetaData(computeTask);
	}
}
