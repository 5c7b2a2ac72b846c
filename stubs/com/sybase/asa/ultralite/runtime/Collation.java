package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's collation, which a generated
 * <tt>&lt;class&gt;_DefaultCollation.init()</tt> returns and index compares take.
 */
public class Collation {
}
