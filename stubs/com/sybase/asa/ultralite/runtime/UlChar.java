package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's character string value.
 */
public abstract class UlChar extends UlValue {
}
