package com.sybase.resultSetTable;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * provides access to messages from a property/resource bundle/by key
 */
abstract class ResultSetTableResourcesBase extends ListResourceBundle 
{
    /**
     * Keys double as fallback text: get returns the key when no bundle has a value for it, so
     * "Copy" or the mnemonic "C" still shows something usable. No two constants may be equal, or
     * both names would share one value.
     */
    static final String COPY_CAPTION =               "COPY_CAPTION";
    static final String COPY =                       "Copy";
    static final String COPY_MNEMONIC =              "C";
    static final String COPY_CELL =                  "Copy Cell";
    static final String COPY_CELL_MNEMONIC =         "l";
    static final String EDIT =                       "Edit";
    static final String EDIT_MNEMONIC =              "E";
    static final String DELETE =                     "Delete";
    static final String DELETE_MNEMONIC =            "D";       
    static final String INSERT =                     "Insert";
    static final String INSERT_MNEMONIC =            "I";
    static final String UPDATE =                     "Update";
    static final String UPDATE_MNEMONIC =            "U";
    static final String CANCEL =                     "Cancel";
    static final String CANCEL_MNEMONIC =            "a";    
    static final String INVALID_VALUE_FOR_COLUMN =   "InvalidValueForColumn";
    static final String CANT_DELETE_ROW_UNKNOWN_TABLE = "CantDeleteRowUnknownTable";
    static final String CANT_UPDATE_ROW_UNKNOWN_TABLE = "CantUpdateRowUnknownTable";
    static final String CANT_INSERT_ROW_UNKNOWN_TABLE = "CantInsertRowUnknownTable";
    static final String OUT_OF_MEMORY =              "OutOfMemory";
    static final String JAVA_OBJECT =                "JavaObject";  
    static final String ERR_NOT_ENOUGH_MEMORY_TO_COPY = "ERR_NOT_ENOUGH_MEMORY_TO_COPY";
          
    /**
     * Gets the ResultSetTableResources ResourceBundle instance which can be used to get
     * all the resources used by the ResultSetTableResources class. 
     * @return ResultSetTableResources Locale specific resource bundle
     */
    static ResultSetTableResourcesBase getBundle()
    {
        // Holds null when the bundle class cannot be found, so callers must check the result. The
        // lookup follows the default locale and then falls back to the root bundle.
        ResultSetTableResourcesBase bundle;
        try 
        {
            bundle = (ResultSetTableResourcesBase)ResourceBundle
                .getBundle("com.sybase.resultSetTable.ResultSetTableResources");
        } 
        catch(MissingResourceException mrExc) 
        {
            bundle = null;
        }
        
        return bundle;
    }

    /**
     * Gets the string used to identify the given key in the ResourceBundle.
     * @return The string or the key if no value associated with it in the ResourceBundle.
     */
    String get(String key)
    {
        String result = null;
        try 
        {
            // getString searches the parent chain before it throws, so a locale bundle missing a
            // key still yields the root value.
            result = super.getString(key);
        } 
        catch(MissingResourceException mrExc) 
        {
            result = key;
        }
        return result;
    }
    
    /**
     * Gets the string used to identify the given key in the ResourceBundle
     * and format it replacing the placeholder "{0}" with the provided value.
     * @return The formatted string or the key if no value associated with it 
     *         in the ResourceBundle.
     */
    String getFormatted(String key, String value)
    {
        String[] values = new String[1];
        values[0] = value;
        // The value is a MessageFormat pattern, so a single quote in it starts quoted text. For
        // example, INVALID_VALUE_FOR_COLUMN with "price" gives "Invalid value for column price". A
        // missing key has no placeholder, so the argument is dropped.
        return MessageFormat.format(get(key),values);
    }

    /**
     * Gets the string used to identify the given key in the ResourceBundle
     * and format it replacing the placeholders "{0}" and "{1}" with the provided values.
     * @return The formatted string or the key if no value associated with it 
     *         in the ResourceBundle.
     */
    String getFormatted(String key, String value1, String value2)
    {
        String[] values = new String[2];
        values[0] = value1;
        values[1] = value2;
        return MessageFormat.format(get(key),values);
    }
    /**
     * Gets the mnemonic used to identify the given key in the ResourceBundle.
     * @return The first character of the value, or of the key if no value is
     *         associated with it in the ResourceBundle.
     */
    char getChar(String key)
    {
        // An empty value would throw StringIndexOutOfBoundsException. When the key is missing, the
        // key's own first letter is used.
        return get(key).charAt(0);
    }

}
