/*
 * Base class for the table's locale bundles. getBundle picks the ResultSetTableResources variant
 * for the default locale, and the instance methods look texts up by the key constants declared
 * here, falling back to the key itself when no bundle in the chain has it. getFormatted fills {0}
 * and {1} placeholders through MessageFormat, and getChar takes a text's first character.
 */
package com.sybase.resultSetTable;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

abstract class ResultSetTableResourcesBase
    extends ListResourceBundle
{
    /**
     * Returns null when not even the base English bundle can be found, so callers must check
     * before use.
     */
    static ResultSetTableResourcesBase getBundle()
    {
        ResultSetTableResourcesBase rc;

        // The cast holds for every bundle shown, since ResultSetTableResources and its _de, _fr
        // and _ja variants all extend this class.
        try
        {
            // Loads the resource subclass for the current default locale.
            rc = (ResultSetTableResourcesBase)
                ResourceBundle.getBundle(
                    "com.sybase.resultSetTable.ResultSetTableResources");
        }
        catch (MissingResourceException e)
        {
            rc = null;
        }

        return rc;
    }

    /**
     * A missing key is not an error: get("NoSuchKey") returns "NoSuchKey", so a mistyped key shows
     * up as raw key text in the UI.
     */
    String get(String key)
    {
        String val;

        try
        {
            //
            // Access the current locale's resource string
            //
            val = super.getString(key);
        }
        catch (MissingResourceException e)
        {
            //
            // Simply return the key "as is".
            //
            val = key;
        }

        return val;
    }

    String getFormatted(String key, String arg)
    {
        //
        // Format and return a message with one dynamic replaceable argument.
        // Use this only for a resource string which was specified with
        // {0} syntax.
        //
        String[] args = { arg };
        // MessageFormat treats a single quote as the start of quoted text, so an apostrophe in a
        // text passed through here must be written as two.
        return MessageFormat.format(get(key), (Object[])args);
    }

    String getFormatted(String key, String arg1, String arg2)
    {
        //
        // Format and return a message with two dynamic replaceable arguments.
        // Use this only for a resource string which was specified with
        // {0} and {1} syntax.
        //
        String[] args = { arg1, arg2 };
        return MessageFormat.format(get(key), (Object[])args);
    }

    /**
     * With the English bundle, getChar(YES) returns 'Y'; an empty text throws
     * StringIndexOutOfBoundsException.
     */
    char getChar(String key)
    {
        return get(key).charAt(0);
    }

    /**
     * The constant values are the bundle keys, so each must be distinct: CANCEL is "Cancel" and
     * CANCEL_BUTTON is "CancelButton", so the menu item and button texts can differ.
     */
    static final String COPY = "Copy";
    static final String COPY_CELL = "Copy Cell";
    static final String EDIT = "Edit";
    static final String DELETE = "Delete";
    static final String INSERT = "Insert";
    static final String UPDATE = "Update";
    static final String CANCEL = "Cancel";
    static final String INVALID_VALUE_FOR_COLUMN = "InvalidValueForColumn";

    static final String DATA_TYPE = "DataType";
    static final String ALLOWS_NULLS = "AllowsNulls";
    static final String YES = "Yes";
    static final String NO = "No";
    static final String UNKNOWN = "Unknown";
    static final String DEFAULT = "Default";

    static final String OK_BUTTON = "OK";
    static final String CANCEL_BUTTON = "CancelButton";

    static final String TIME_EDITOR_TIME = "TimeEditorTime";
    static final String TIME_EDITOR_NULL = "TimeEditorNull";
    static final String TIME_EDITOR_DEFAULT = "TimeEditorDefault";

    static final String DATE_EDITOR_DATE = "DateEditorDate";
    static final String DATE_EDITOR_NULL = "DateEditorNull";
    static final String DATE_EDITOR_DEFAULT = "DateEditorDefault";

    static final String TIMESTAMP_EDITOR_TIMESTAMP = "TimestampEditorTimestamp";
    static final String TIMESTAMP_EDITOR_TIME = "TimestampEditorTime";
    static final String TIMESTAMP_EDITOR_DATE = "TimestampEditorDate";
    static final String TIMESTAMP_EDITOR_NULL = "TimestampEditorNull";
    static final String TIMESTAMP_EDITOR_DEFAULT = "TimestampEditorDefault";

    static final String CANT_DELETE_ROW_UNKNOWN_TABLE = "CantDeleteRowUnknownTable";
    static final String CANT_UPDATE_ROW_UNKNOWN_TABLE = "CantUpdateRowUnknownTable";
    static final String CANT_INSERT_ROW_UNKNOWN_TABLE = "CantInsertRowUnknownTable";
    static final String OUT_OF_MEMORY = "OutOfMemory";
    static final String JAVA_OBJECT = "JavaObject";
    static final String REFRESH_TABLE_BEFORE_DELETING = "RefreshTableBeforeDeleting";
}
