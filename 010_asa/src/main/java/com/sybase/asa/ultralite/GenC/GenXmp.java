/*
 * Marks this query generator as the xmp variant and supplies fixed C source lines: a header
 * include, a global database, a module name and a zeroed SQLCA.
 */
package com.sybase.asa.ultralite.GenC;

public class GenXmp extends GenQuery {

    public boolean isXmp() {
        return true;
    }

    private static String[] xmpLines = { "#include \"xmptest.h\"",
                            "ul_database ULDatabase; // not initialized, there because sqlpp references it",
                            "ul_char *XmpModule = UL_TEXT( XMPMODULE );",
                            "SQLCA sqlca = {{0}};" };

    public String[] getXmpLines() {
        return xmpLines;
    }

}
