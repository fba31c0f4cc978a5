package org.elbeno.omx.core;

/**
 * Marks an entity whose id is generated on store.
 */
public interface Autoid
{
}
