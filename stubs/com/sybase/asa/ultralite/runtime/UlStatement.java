package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's statement, which generated database classes
 * allocate.
 */
public abstract class UlStatement {
}
