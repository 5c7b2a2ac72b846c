/*
 * Maps each ULExtract error number, 0 to 16, to a message text and a severity. The two arrays are
 * parallel, and the severity byte of a number selects an entry of ulSeverityText, the table shared
 * with ULGlobalDefs.
 */
package com.sybase.asa.ultralite;

/**
 * Message texts and severities of ULExtract, indexed by its error numbers.
 * Numbers ULExtract does not raise have empty texts.
 */
public class ULExtractDefs
{
    /**
     * Keep this array and ulErrorSeverity at the same length, 17 entries each, so that a new error
     * number gets an entry in both. For example, #16 yields "unsupported column type" with
     * severity byte 1, which selects ulSeverityText[1].
     */
    public static final String[] ulErrorText = {
        "internal error",                                   // #0
        "",                                                 // #1
        "SQL statements could not be extracted",            // #2
        "cannot insert into ul_variable table",             // #3
        "cannot insert into ul_statement table",            // #4
        "",                                                 // #5
        "",                                                 // #6
        "",                                                 // #7
        "cannot insert into ul_file table",                 // #8
        "cannot obtain a file id from ul_file table",       // #9
        "no file id available",                             // #10
        "no SQL statements could be read from the class",   // #11
        "",                                                 // #12
        "",                                                 // #13
        "",                                                 // #14
        "",                                                 // #15
        "unsupported column type",                          // #16
    };

    /** Indexes ulSeverityText */
    public static final byte[] ulErrorSeverity = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,     // 0-15
        1,                                                  // 16
    };

    /**
     * This is the same array object as ULGlobalDefs.ulSeverityText, so both classes read one
     * table, and its entries are defined in that class.
     */
    public static final String[] ulSeverityText = ULGlobalDefs.ulSeverityText;
}
