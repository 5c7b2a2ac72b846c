/*
 * English base texts for the result set table, keyed by the constants in
 * ResultSetTableResourcesBase. ResourceBundle.getBundle makes this class the parent of each locale
 * class, so any key a locale class omits, such as COPY_CAPTION, is found here.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources extends ResultSetTableResourcesBase
{
    /**
     * Keys are the constants' values, not their names: INSERT is the key "Insert" and shows "Add".
     * The value of COPY_CAPTION is the string "Copy" itself.
     */
    static final Object[][] _contents =
    {
         { COPY_CAPTION,                  COPY },
         { ERR_NOT_ENOUGH_MEMORY_TO_COPY,  "There is not enough memory to copy the selected values."},
         { COPY,                          "Copy" },
         { COPY_MNEMONIC,                 "C" },
         { COPY_CELL,                     "Copy Cell" },
         { COPY_CELL_MNEMONIC,            "l" },
         { EDIT,                          "Edit" },
         { EDIT_MNEMONIC,                 "E" },
         { INSERT,                        "Add" },
         { INSERT_MNEMONIC,               "A" },
         { DELETE,                        "Delete" },
         { DELETE_MNEMONIC,               "D" },
         { UPDATE,                        "Update" },
         { UPDATE_MNEMONIC,               "U" },
         { CANCEL,                        "Cancel" },
         { CANCEL_MNEMONIC,               "a" },
         { INVALID_VALUE_FOR_COLUMN,      "Invalid value for column {0}" },
         { CANT_DELETE_ROW_UNKNOWN_TABLE, "Cannot delete the row(s) because the source table is unknown." },
         { CANT_UPDATE_ROW_UNKNOWN_TABLE, "Cannot update the row because the source table is unknown." },
         { CANT_INSERT_ROW_UNKNOWN_TABLE, "Cannot insert the row because the source table is unknown." },
         { OUT_OF_MEMORY,                 "Out of memory" },
         { JAVA_OBJECT,                   "(Java Object)" },
     };

    /**
     * ListResourceBundle reads this array once, on the first lookup, and a null key or value in it
     * throws NullPointerException at that point.
     */
    public Object[][] getContents()
    {
       return _contents;
    }
}
