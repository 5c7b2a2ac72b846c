package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's exact numeric value.
 */
public abstract class UlNumeric extends UlValue {
}
