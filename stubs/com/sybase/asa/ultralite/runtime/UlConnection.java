package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's connection, which generated statements are made on.
 */
public class UlConnection {
}
