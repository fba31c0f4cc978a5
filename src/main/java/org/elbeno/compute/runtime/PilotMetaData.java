/*
 * Describes Pilot's attributes for the generic data layer. The constructor registers nine
 * attributes in a fixed order, each with a field type, label, description and flags for id,
 * nullability, read-only, uniqueness, automatic filling and aggregation. The names come from
 * Pilot's constants, which keeps this list in step with the keys Pilot's set methods read.
 * Pilot.getAttributeNames, Pilot.getEntityMetaData and PilotRepository each construct their own
 * instance.
 */
package org.elbeno.compute.runtime;

import org.elbeno.ElbenoFieldTypes.FieldTypeEnum;
import org.elbeno.data.support.DefaultAttributeMetaData;
import org.elbeno.data.support.DefaultEntityMetaData;
import org.elbeno.omx.auth.ElbenoUserMetaData;

public class PilotMetaData extends DefaultEntityMetaData
{
	public PilotMetaData()
	{
		super(Pilot.ENTITY_NAME, Pilot.class);
		this.setLabel("Pilot");
		this.setDescription("");
		// The id is the only id attribute and the only label attribute. It is read-only, hidden
		// and auto, since persistence generates its value.
		DefaultAttributeMetaData idAttr = new DefaultAttributeMetaData(Pilot.ID, FieldTypeEnum.INT);
		idAttr.setLabel("id");
		idAttr.setDescription("automatically generated internal id, only for internal use.");
		idAttr.setIdAttribute(true);
		idAttr.setNillable(false);
		idAttr.setReadOnly(true);
		idAttr.setUnique(false);
		idAttr.setAuto(true);
		idAttr.setLabelAttribute(true);
		idAttr.setVisible(false);
		idAttr.setAggregateable(false);
		this.addAttributeMetaData(idAttr);
		DefaultAttributeMetaData valueAttr = new DefaultAttributeMetaData(Pilot.VALUE, FieldTypeEnum.TEXT);
		valueAttr.setLabel("value");
		valueAttr.setDescription("");
		valueAttr.setIdAttribute(false);
		valueAttr.setNillable(false);
		valueAttr.setReadOnly(false);
		valueAttr.setUnique(false);
		valueAttr.setAuto(false);
		valueAttr.setAggregateable(false);
		this.addAttributeMetaData(valueAttr);
		// XREF attributes point to the referenced entity's metadata through setRefEntity. The four
		// references are the only attributes marked aggregateable.
		DefaultAttributeMetaData ownerAttr = new DefaultAttributeMetaData(Pilot.OWNER, FieldTypeEnum.XREF);
		ownerAttr.setLabel("owner");
		ownerAttr.setDescription("");
		ownerAttr.setIdAttribute(false);
		ownerAttr.setNillable(false);
		ownerAttr.setReadOnly(false);
		ownerAttr.setUnique(false);
		ownerAttr.setAuto(false);
		ownerAttr.setRefEntity(new ElbenoUserMetaData());
		ownerAttr.setAggregateable(true);
		this.addAttributeMetaData(ownerAttr);
		DefaultAttributeMetaData backendAttr = new DefaultAttributeMetaData(Pilot.BACKEND, FieldTypeEnum.XREF);
		backendAttr.setLabel("backend");
		backendAttr.setDescription("");
		backendAttr.setIdAttribute(false);
		backendAttr.setNillable(false);
		backendAttr.setReadOnly(false);
		backendAttr.setUnique(false);
		backendAttr.setAuto(false);
		backendAttr.setRefEntity(new ComputeBackendMetaData());
		backendAttr.setAggregateable(true);
		this.addAttributeMetaData(backendAttr);
		DefaultAttributeMetaData computerunAttr = new DefaultAttributeMetaData(Pilot.COMPUTERUN, FieldTypeEnum.XREF);
		computerunAttr.setLabel("computeRun");
		computerunAttr.setDescription("");
		computerunAttr.setIdAttribute(false);
		computerunAttr.setNillable(false);
		computerunAttr.setReadOnly(false);
		computerunAttr.setUnique(false);
		computerunAttr.setAuto(false);
		computerunAttr.setRefEntity(new ComputeRunMetaData());
		computerunAttr.setAggregateable(true);
		this.addAttributeMetaData(computerunAttr);
		// Nillable is true here, unlike the other three references, matching the nullable join
		// column in Pilot.
		DefaultAttributeMetaData computetaskAttr = new DefaultAttributeMetaData(Pilot.COMPUTETASK, FieldTypeEnum.XREF);
		computetaskAttr.setLabel("computeTask");
		computetaskAttr.setDescription("");
		computetaskAttr.setIdAttribute(false);
		computetaskAttr.setNillable(true);
		computetaskAttr.setReadOnly(false);
		computetaskAttr.setUnique(false);
		computetaskAttr.setAuto(false);
		computetaskAttr.setRefEntity(new ComputeTaskMetaData());
		computetaskAttr.setAggregateable(true);
		this.addAttributeMetaData(computetaskAttr);
		// Marked auto; Pilot fills creationTime with the current time when the object is
		// constructed.
		DefaultAttributeMetaData creationtimeAttr = new DefaultAttributeMetaData(Pilot.CREATIONTIME, FieldTypeEnum.DATE_TIME);
		creationtimeAttr.setLabel("creationTime");
		creationtimeAttr.setDescription("time when pilot was submitted");
		creationtimeAttr.setIdAttribute(false);
		creationtimeAttr.setNillable(false);
		creationtimeAttr.setReadOnly(false);
		creationtimeAttr.setUnique(false);
		creationtimeAttr.setAuto(true);
		creationtimeAttr.setAggregateable(false);
		this.addAttributeMetaData(creationtimeAttr);
		DefaultAttributeMetaData lifetermAttr = new DefaultAttributeMetaData(Pilot.LIFETERM, FieldTypeEnum.INT);
		// The default of 120 matches lifeTerm's initial value in Pilot.
		lifetermAttr.setDefaultValue(120);
		lifetermAttr.setLabel("lifeTerm");
		lifetermAttr.setDescription("term after which pilot id expires in minutes");
		lifetermAttr.setIdAttribute(false);
		lifetermAttr.setNillable(false);
		lifetermAttr.setReadOnly(false);
		lifetermAttr.setUnique(false);
		lifetermAttr.setAuto(false);
		lifetermAttr.setAggregateable(false);
		this.addAttributeMetaData(lifetermAttr);
		// Typed ENUM, but no option list is attached here; Pilot's status_options holds the five
		// values.
		DefaultAttributeMetaData statusAttr = new DefaultAttributeMetaData(Pilot.STATUS, FieldTypeEnum.ENUM);
		statusAttr.setLabel("status");
		statusAttr.setDescription("");
		statusAttr.setIdAttribute(false);
		statusAttr.setNillable(false);
		statusAttr.setReadOnly(false);
		statusAttr.setUnique(false);
		statusAttr.setAuto(false);
		statusAttr.setAggregateable(false);
		this.addAttributeMetaData(statusAttr);

	}
}
