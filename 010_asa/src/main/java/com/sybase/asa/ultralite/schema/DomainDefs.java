/*
 * Defines the integer ids of the data domains, numbered 0 to 31 in steps of one, together with a
 * table of display names indexed directly by those ids. Only ids 0 through 29 have an entry in the
 * table.
 */
package com.sybase.asa.ultralite.schema;

public class DomainDefs
{
    static final public int DOMAIN_ANY                  = 0;
    static final public int DOMAIN_S_SHORT              = 1; // 2s complement signed integer, 2 bytes (short)
    static final public int DOMAIN_S_LONG               = 2; // 2s complement signed integer, 4 bytes (int)
    static final public int DOMAIN_NUMERIC              = 3;
    static final public int DOMAIN_REAL                 = 4;
    static final public int DOMAIN_DOUBLE               = 5;
    static final public int DOMAIN_DATE                 = 6;
    /**
     * Ids 7, 8 and 9 all map to the name CHAR in _domainNames, so a name read back from the table
     * cannot tell these three domains apart.
     */
    static final public int DOMAIN_STRING               = 7;
    static final public int DOMAIN_FIXCHAR              = 8;
    static final public int DOMAIN_VARCHAR              = 9;
    static final public int DOMAIN_LONGVARCHAR          = 10;
    static final public int DOMAIN_BINARY               = 11;
    static final public int DOMAIN_LONGBINARY           = 12;
    static final public int DOMAIN_TIMESTAMP            = 13;
    static final public int DOMAIN_TIME                 = 14;
    static final public int DOMAIN_BASE100              = 15;
    static final public int DOMAIN_OLDBASE100_DO_NOT_USE= 16;
    static final public int DOMAIN_TIMESTAMP_STRUCT     = 17;
    static final public int DOMAIN_VARIABLE             = 18;
    static final public int DOMAIN_TINY                 = 19; // 2s complement signed integer, one byte  (char)
    static final public int DOMAIN_S_BIG                = 20;
    static final public int DOMAIN_LONG                 = 21;
    static final public int DOMAIN_SHORT                = 22;
    static final public int DOMAIN_BIG                  = 23;
    static final public int DOMAIN_BIT                  = 24; // True if non-zero
    static final public int DOMAIN_JAVA                 = 25;
    static final public int DOMAIN_SERIALIZATION        = 26;
    /**
     * Shown as NUMERIC in _domainNames, the same name as id 3, so the name alone does not separate
     * the two.
     */
    static final public int DOMAIN_DECIMAL              = 27;
    /**
     * Shown as BINARY, the same name as id 11.
     */
    static final public int DOMAIN_VARBINARY            = 28;
    /**
     * Highest id with a name: _domainNames has 30 entries, indices 0 to 29, and index 29 reads
     * ROW_ID.
     */
    static final public int DOMAIN_RECORD_ID            = 29;
    // if no domain can be decided uppon
    static final public int DOMAIN_IMPOSSIBLE           = 30;
    /**
     * Neither this id nor DOMAIN_IMPOSSIBLE has a name entry, so indexing _domainNames with 30 or
     * 31 throws ArrayIndexOutOfBoundsException.
     */
    static final public int DOMAIN_MAXIMUM              = 31;
    //
    // names of domains, indexed by domain id
    //
    public static final String _domainNames[] =
    {
        "ANY",
        "S_SHORT",
        "S_LONG",
        "NUMERIC",
        "REAL",
        "DOUBLE",
        "DATE",
        "CHAR",
        "CHAR",
        "CHAR",
        "LONGVARCHAR",
        "BINARY",
        "LONGBINARY",
        "TIMESTAMP",
        "TIME",
        "BASE100",
        "OLDBASE100_DO_NOT_USE",
        "TIMESTAMP_STRUCT",
        "VARIABLE",
        "TINY",
        "S_BIG",
        "LONG",
        "SHORT",
        "BIG",
        "BIT",
        "JAVA",
        "SERIALIZATION",
        "NUMERIC", // DECIMAL
        "BINARY",
        "ROW_ID"
    };


}
