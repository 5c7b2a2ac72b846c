package com.sybase.resultSetTable;

/**
 * Base-name bundle, used when no locale-specific class matches. The keys are the constants
 * declared in ResultSetTableResourcesBase.
 */
public class ResultSetTableResources extends ResultSetTableResourcesBase
{
    public Object[][] getContents()
    {
        return _contents;
    }

    /**
     * Lookup is by key, so order does not matter. The {0} in the invalid-value message is filled
     * in by getFormatted.
     */
    static final Object[][] _contents =
    {
        { COPY, "&Copy" },
        { COPY_CELL, "Copy Ce&ll" },
        { EDIT, "&Edit Row" },
        { INSERT, "&Add Row" },
        { DELETE, "&Delete Row" },
        { UPDATE, "&Update" },
        { CANCEL, "Ca&ncel" },
        { DATA_TYPE, "Data type:" },
        { ALLOWS_NULLS, "Allows NULLs:" },
        { YES, "Yes" },
        { NO, "No" },
        { UNKNOWN, "Unknown" },
        { DEFAULT, "Default" },

        { OK_BUTTON, "OK" },
        { CANCEL_BUTTON, "Cancel" },

        { TIME_EDITOR_TIME, "&Time" },
        { TIME_EDITOR_NULL, "&Null" },
        { TIME_EDITOR_DEFAULT, "&Default" },

        { DATE_EDITOR_DATE, "D&ate" },
        { DATE_EDITOR_NULL, "&Null" },
        { DATE_EDITOR_DEFAULT, "&Default" },

        { TIMESTAMP_EDITOR_TIMESTAMP, "&Timestamp" },
        { TIMESTAMP_EDITOR_TIME, "T&ime:" },
        { TIMESTAMP_EDITOR_DATE, "D&ate:" },
        { TIMESTAMP_EDITOR_NULL, "&Null" },
        { TIMESTAMP_EDITOR_DEFAULT, "&Default" },

        { INVALID_VALUE_FOR_COLUMN, "Invalid value for column {0}" },
        { CANT_DELETE_ROW_UNKNOWN_TABLE, "Cannot delete the row(s) because the source table is unknown." },
        { CANT_UPDATE_ROW_UNKNOWN_TABLE, "Cannot update the row because the source table is unknown." },
        { CANT_INSERT_ROW_UNKNOWN_TABLE, "Cannot insert the row because the source table is unknown." },
        { OUT_OF_MEMORY, "Out of memory" },
        { JAVA_OBJECT, "(Java Object)" },
        { REFRESH_TABLE_BEFORE_DELETING, "You must refresh this table before you can delete a row." }
    };
}
