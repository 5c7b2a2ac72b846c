/*
 * Gathers the constants for reporting errors: an integer code for each error, a message table and
 * a severity table indexed by that code, and the severity levels with their names. A message is
 * found by indexing ulErrorText with a code. Its level is found by indexing ulErrorSeverity with
 * the same code, then ulSeverityText with the result. For example, ULERR_CANT_CONNECT is 11, so
 * its text is "JDBC connect failed" and its severity byte is 0, which names "FATAL".
 */
package com.sybase.asa.ultralite;

public class ULGlobalDefs {
    public static class Version_6_0_4_3555 {
        public static final int UL_CHECK = 805440995;
    }    
    /**
     * UL_VERSION takes its value from the nested class's UL_CHECK, so both names give the same
     * number.
     */
    public static final int UL_VERSION = Version_6_0_4_3555.UL_CHECK;
    public static final String UL_DATE = "Aug 02 2000";
    public static final String UL_TIME = "07:50:43";
    

    /**
     * Error codes; indexes into ulErrorText and ulErrorSeverity.
     */
    public static final int ULERR_CANT_INSERT_INTO_UL_REFD_TABLE = 0;
    /**
     * Codes run consecutively from 0 and must stay so, because each is used directly as an array
     * index. Adding a code means adding a text and a severity at the same position.
     */
    public static final int ULERR_CANT_INSERT_INTO_UL_CODE = 1;
    public static final int ULERR_CANT_INSERT_INTO_UL_ERROR = 2;
    public static final int ULERR_CANT_INSERT_INTO_UL_REFD_COLUMN = 3;

    public static final int ULERR_CANT_READ_UL_FILE = 4;
    public static final int ULERR_CANT_READ_UL_STATEMENT = 5;
    public static final int ULERR_CANT_READ_SCHEMA = 6;

    public static final int ULERR_CANT_CONTINUE = 7;

    /**
     * Codes 8 and 9 carry the ulplan() parser read error and syntax error texts.
     */
    public static final int ULERR_PARSE_READ_ERROR = 8;
    public static final int ULERR_PARSE_SYNTAX_ERROR = 9;
    public static final int ULERR_ULPLAN_NO_RESULT = 10;

    public static final int ULERR_CANT_CONNECT = 11;
    public static final int ULERR_CANT_DISCONNECT = 12;

    public static final int ULERR_ERROR = 13;
    public static final int ULERR_NO_HANDLER = 14;
   
    public static final int ULERR_NO_PKEY = 15;
    public static final int ULERR_CANT_READ_ULPLAN = 16;
    public static final int ULERR_PROJECT_NO_SQL = 17;

    /**
     * Code 19 is the only one whose severity is NOTE, and its text is just "table".
     */
    public static final int ULERR_NON_COMMIT_CYCLE = 18;
    public static final int ULERR_TABLE_NOTE = 19;

    public static final int ULERR_CANT_FIND_COLUMN_ID = 20;
    public static final int ULERR_CANT_FIND_TABLE_ID = 21;
    public static final int ULERR_CANT_FIND_PLAN = 22;

    public static final int ULERR_CANT_USE_NULL_DEFAULT = 23;   
    public static final int ULERR_NO_VALUE_PROVIDED = 24;    
    public static final int ULERR_NYI_AUTOINCREMENT_NO_KEY = 25; 
    
    /**
     * This is the highest named code, but the text and severity arrays each hold 31 entries,
     * indexes 0 to 30, so indexes 27 to 30 can only be reached by number.
     */
    public static final int ULERR_NYI_OR_UNEXPECTED = 26;

    /*
     * Error strings, indexed by the ULERR_ codes.
     */
    public static final String[] ulErrorText = {
        "cannot insert into ul_referenced_table table",						// #0
        "cannot insert into ul_code table",									// #1
        "cannot insert into ul_error table",								// #2
        "cannot insert into ul_referenced_column table",					// #3
        "error during ul_file select",										// #4
        "error during ul_statement select",									// #5
        "error during schema load",											// #6
        "cannot continue",													// #7
        "ulplan() parser read error",										// #8
        "ulplan() parser syntax error",										// #9
        "ulplan() did not produce a result set",							// #10
        "JDBC connect failed",												// #11
        "JDBC disconnect failed",
        "unknown error",													// #13
        "terminating exception thrown",										// #14
        "table must have a primary key",									// #15
        "error during ulplan() select",										// #16
        "specified projects do not contain any SQL statements",
        "cycle detected in non-commit foreign keys",
        "table",
        "cannot find column id",											// #20
        "cannot find table id; system table?",
        "no cursor plan found; syntax error in SQL?",   					// #22                 
        "default value is 'null' but column cannot accept null value",		// #23        
        "no value specified for column",									// #24
        "default autoincrement restriction: index required",				// #25
        "feature not yet implemented or unexpected error",					// #26
        "",
        "not supported",													// #28
        "host variable not allowed in ORDER BY",							// #29
        "cannot update a primary key column"								// #30
    };

  
    /**
     * Each value is one of the ULA_SEVERITY_ constants and indexes ulSeverityText. Code 19 maps to
     * 3, "NOTE"; code 28 to 2, "WARNING"; the other codes from 15 to 25 and 29, 30 map to 1,
     * "ERROR"; the rest map to 0, "FATAL".
     */
    public static final byte[] ulErrorSeverity = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,	// 0-14
        1, 1, 1, 1,		// 15-18
        3,				// 19 note
        1, 1, 1, 1, 1, 1,	// 20-25
        0, 0,			// 26, 27
        2,				// 28 warning
        1, 1			// 29, 30
    };
    
	/**
	 * These four values must match the positions of their names in ulSeverityText, since a
	 * severity byte is used directly as an index there.
	 */
	public static final int ULA_SEVERITY_FATAL = 0;
	public static final int ULA_SEVERITY_ERROR = 1;
	public static final int ULA_SEVERITY_WARNING = 2;
	public static final int ULA_SEVERITY_NOTE = 3;
	
	/**
	 * This array has five entries, but ulErrorSeverity only holds the values 0 to 3, so lookups
	 * through it reach only the first four names.
	 */
	public static final String [] ulSeverityText	= { "FATAL", "ERROR", "WARNING", "NOTE", "" };                                                                      
}
