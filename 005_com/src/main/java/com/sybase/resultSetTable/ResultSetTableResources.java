/*
 * Holds the English texts of the table's menus, editors and messages as key/value rows.
 * ResourceBundle.getBundle loads it for the base name ResultSetTableResources and uses it as the
 * parent of the _de, _fr and _ja bundles, so any key those bundles lack is looked up here.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources extends ResultSetTableResourcesBase
{
    /**
     * ListResourceBundle calls this on first lookup and builds its key map from the returned rows.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself.
        return _contents;
    }

    /**
     * Keys are either the string constants of ResultSetTableResourcesBase or literal strings. The
     * literal-string entries appear only in this bundle, so under a German locale
     * get("ERR_SQLEXCEPTION") still returns this English text. Row order does not matter, and
     * where two rows share a key the later one wins.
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
        { REFRESH_TABLE_BEFORE_DELETING, "You must refresh this table before you can delete a row." },

        { "ChangeButton", "Change" },
        { "ERR_SQLEXCEPTION", "{0}\nError code={1}, SQL state={2}" },
        { "COULD_NOT_INSERT_ROW", "Could not insert the row.\n{0}\nDo you want to change the column values or cancel the insert?" },
        { "COULD_NOT_UPDATE_ROW", "Could not update the row.\n{0}\nDo you want to change the column values or cancel the update?" },
        { "COULD_NOT_DELETE_ROW", "Could not delete the selected row.\n{0}" },
        { "COULD_NOT_DELETE_ROWS", "Could not delete some or all of the selected rows.\n{0}" },
        { "REFETCH_AFTER_INSERT_REQUIRED", "The row was inserted, but its values could not be read back from the database.\nThis can happen when the result set does not hold the whole primary key, the table has no primary key, or a primary key column is computed.\n{0}\nRun the statement again to refresh the display." },
        { "REFETCH_AFTER_UPDATE_REQUIRED", "The row was updated, but its values could not be read back from the database.\nThis can happen when the result set does not hold the whole primary key, the table has no primary key, or a primary key column is computed.\n{0}\nRun the statement again to refresh the display." },
        { "REFETCH_LONG_VALUE_FAILED", "Could not read the complete column value.\n{0}" },
        { "ERR_CANT_GET_LONG_VALUE", "This can happen when the column is selected from a view that renames columns of its base tables." }
    };
}
