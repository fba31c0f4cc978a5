package org.elbeno.util;

/**
 * One option of a choice: the value that is stored and the label that is shown for it.
 */
public class ValueLabel
{
	private final String value;
	private final String label;

	public ValueLabel(String value, String label)
	{
		this.value = value;
		this.label = label;
	}

	public String getValue()
	{
		return this.value;
	}

	public String getLabel()
	{
		return this.label;
	}
}
