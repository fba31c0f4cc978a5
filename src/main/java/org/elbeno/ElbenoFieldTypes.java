package org.elbeno;

/**
 * The field types that entity metadata gives its attributes.
 */
public class ElbenoFieldTypes
{
	public enum FieldTypeEnum
	{
		BOOL, DATE_TIME, ENUM, INT, MREF, TEXT, XREF
	}
}
