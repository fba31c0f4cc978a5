package org.elbeno.omx.auth;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.elbeno.data.AttributeMetaData;
import org.elbeno.data.EntityMetaData;
import org.elbeno.data.support.AbstractEntity;

/**
 * JPA entity class. The runtime classes refer to it by its generated id only.
 */
@Entity
@Table(name = "ElbenoUser")
@XmlAccessorType(XmlAccessType.FIELD)
public class ElbenoUser extends AbstractEntity implements org.elbeno.data.Entity
{
	private static final long serialVersionUID = 1L;
	public static final String ENTITY_NAME = "ElbenoUser";
	public static final String ID = "id";

	public String getEntityName()
	{
		return ENTITY_NAME;
	}

	// Stays null until persistence assigns it; the metadata marks it auto and read-only.
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id", nullable = false)
	@XmlElement(name = "id")
	private Integer id = null;

	public Integer getId()
	{
		return this.id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	// The name is lowercased first, so matching ignores case. An unknown name returns null.
	public Object get(String name)
	{
		name = name.toLowerCase();
		if (name.equals("id")) return getId();
		else
			return null;
	}

	// The plain key is tried first. A later prefixed key ("elbenouser_id", then "ElbenoUser_id")
	// overrides it when present. With strict set and no key found, the id is cleared.
	public void set(org.elbeno.data.Entity entity, boolean strict)
	{
		if (entity.getInt(ElbenoUser.ID) != null) setId(entity.getInt(ElbenoUser.ID));
		else if (strict) setId(entity.getInt(ElbenoUser.ID));

		// set key classname_id, classname_label, ...
		if (entity.getInt(ElbenoUser.ENTITY_NAME.toLowerCase() + "_" + ElbenoUser.ID) != null) setId(entity.getInt(ElbenoUser.ENTITY_NAME.toLowerCase()
				+ "_" + ElbenoUser.ID));
		else if (entity.getInt(ElbenoUser.ENTITY_NAME + "_" + ElbenoUser.ID) != null) setId(entity.getInt(ElbenoUser.ENTITY_NAME
				+ "_" + ElbenoUser.ID));
	}

	@Override
	public String toString()
	{
		return toString(false);
	}

	// The verbose flag is not used, so both overloads produce the same text.
	public String toString(boolean verbose)
	{
		StringBuilder sb = new StringBuilder("ElbenoUser(");
		sb.append("id='" + getId() + "'");
		sb.append(");");
		return sb.toString();
	}

	@Override
	public Integer getIdValue()
	{
		return getId();
	}

	// Builds fresh metadata on each call, in the order ElbenoUserMetaData declares.
	public Iterable<String> getAttributeNames()
	{
		final Set<String> attributeNames = new LinkedHashSet<String>();
		for (AttributeMetaData attr : new ElbenoUserMetaData().getAttributes())
			attributeNames.add(attr.getName());
		return attributeNames;
	}

	// Only id is a label attribute, as in ElbenoUserMetaData.
	public List<String> getLabelAttributeNames()
	{
		final List<String> result = new ArrayList<String>();
		result.add(ElbenoUser.ID);

		return result;
	}

	// Matching ignores case, and an unknown name is ignored. A value of the wrong type throws
	// ClassCastException.
	public void set(String attributeName, Object value)
	{
		if (ElbenoUser.ID.equalsIgnoreCase(attributeName)) setId((Integer) value);
	}

	// Returns a new metadata instance on every call.
	@Override
	public EntityMetaData getEntityMetaData()
	{
		return new ElbenoUserMetaData();
	}
}
