package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's integer value.
 */
public abstract class UlInteger extends UlValue {
}
