package org.elbeno.compute.runtime;

import org.elbeno.ElbenoFieldTypes;
import org.elbeno.data.support.DefaultAttributeMetaData;
import org.elbeno.data.support.DefaultEntityMetaData;

public class ComputeVMMetaData extends DefaultEntityMetaData
{
	public ComputeVMMetaData()
	{
		super("ComputeVM", ComputeVM.class);
		setLabel("ComputeVM");
		setDescription("");
		{
			// The id is the only attribute that is both id and auto, and it is read-only and
			// hidden.
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("id",
					ElbenoFieldTypes.FieldTypeEnum.INT);
			attr.setLabel("id");
			attr.setDescription("automatically generated internal id, only for internal use.");
			attr.setIdAttribute(true);
			attr.setNillable(false);
			attr.setReadOnly(true);
			attr.setUnique(false);
			attr.setAuto(true);
			// The id is this entity's only label attribute, so the internal number doubles as the
			// display label.
			attr.setLabelAttribute(true);
			attr.setVisible(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			// The four text attributes share the same flags: nillable, writable, not unique, not
			// auto.
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("serverID",
					ElbenoFieldTypes.FieldTypeEnum.TEXT);
			attr.setLabel("serverID");
			attr.setDescription("");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("hostName",
					ElbenoFieldTypes.FieldTypeEnum.TEXT);
			attr.setLabel("hostName");
			attr.setDescription("host of VMs name");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("floatingIpExtern",
					ElbenoFieldTypes.FieldTypeEnum.TEXT);
			attr.setLabel("floatingIpExtern");
			attr.setDescription("IP open to internet");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("floatingIpTarget",
					ElbenoFieldTypes.FieldTypeEnum.TEXT);
			attr.setLabel("floatingIpTarget");
			attr.setDescription("IP open to target environment");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			// MREF means many tasks per VM; the failed list below is stored through the
			// ComputeVM_FailedComputeTask link entity.
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("finishedComputeTask",
					ElbenoFieldTypes.FieldTypeEnum.MREF);
			attr.setLabel("finishedComputeTask");
			attr.setDescription("tasks, which are completed on this VM");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			// Each MREF gets its own freshly constructed ComputeTaskMetaData, so the two lists do
			// not share a metadata instance.
			attr.setRefEntity(new org.elbeno.compute.runtime.ComputeTaskMetaData());
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("failedComputeTask",
					ElbenoFieldTypes.FieldTypeEnum.MREF);
			attr.setLabel("failedComputeTask");
			attr.setDescription("tasks, which are failed on this VM");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setRefEntity(new org.elbeno.compute.runtime.ComputeTaskMetaData());
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("startTime",
					ElbenoFieldTypes.FieldTypeEnum.DATE_TIME);
			attr.setLabel("startTime");
			attr.setDescription("time, when VM is started");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("endTime",
					ElbenoFieldTypes.FieldTypeEnum.DATE_TIME);
			attr.setLabel("endTime");
			attr.setDescription("time, when VM is down");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setAggregateable(false);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("isInUse",
					ElbenoFieldTypes.FieldTypeEnum.BOOL);
			// The default is false, but the attribute is still nillable, so a stored null remains
			// possible.
			attr.setDefaultValue(false);
			attr.setLabel("isInUse");
			attr.setDescription("indicate if compute tasks are currently executed on VM");
			attr.setIdAttribute(false);
			attr.setNillable(true);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			// isInUse and computeRun are the only attributes marked aggregateable.
			attr.setAggregateable(true);
			addAttributeMetaData(attr);
		}
		{
			DefaultAttributeMetaData attr = new DefaultAttributeMetaData("computeRun",
					ElbenoFieldTypes.FieldTypeEnum.XREF);
			attr.setLabel("computeRun");
			attr.setDescription("This VM is used for this run");
			attr.setIdAttribute(false);
			// Apart from the id, computeRun is the only attribute that may not be null, so every
			// VM must belong to a run.
			attr.setNillable(false);
			attr.setReadOnly(false);
			attr.setUnique(false);
			attr.setAuto(false);
			attr.setRefEntity(new org.elbeno.compute.runtime.ComputeRunMetaData());
			attr.setAggregateable(true);
			addAttributeMetaData(attr);
		}
	}
}
