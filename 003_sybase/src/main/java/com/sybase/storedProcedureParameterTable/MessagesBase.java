package com.sybase.storedProcedureParameterTable;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message resources.
 * One set per supported language.  Must be named <Classname>_xx
 * where xx is the lowercase language code.
 */
class MessagesBase extends ListResourceBundle
{
  // Public static data members.

  // Data column names.
  static final String NAME_COLUMN = "1";
  /**
   * Keys are numeric strings shared by every locale subclass. A key absent from a subclass falls
   * back to the parent bundle's entry.
   */
  static final String VALUE_COLUMN = "2";
  static final String DATATYPE_COLUMN = "3";

  static final String PARAMETER_TYPE = "4";
  static final String PARAMETER_TYPE_IN = "5";
  static final String PARAMETER_TYPE_INOUT = "6";
  static final String PARAMETER_TYPE_OUT = "7";
  static final String PARAMETER_TYPE_RETURN_VALUE = "8";
  static final String PARAMETER_TYPE_RESULT = "9";

  static final String DATA_TYPE = "10";
  static final String COMMENT = "11";
  static final String CAN_BE_NULL = "12";

  static final String YES = "13";
  static final String NO = "14";

  static final String getName()
  {
    return "Messages";
  }


  /**
   * Subclasses override this method to supply their contents; the base
   * class has none.
   */
  public Object[][] getContents()
  {
    return null;
  }

  /**
   * Return an appropriate <code>ResourceBundle</code> for the current
   * <code>Locale</code>.
   *
   *@return An appropriate <code>ResourceBundle</code> for the current
   * <code>Locale</code>. Returns null if it cannot find a match.
   */
  static ResourceBundle getInstance ()
  {
    ResourceBundle messages;
    String name;

    // This name must match the StoredProcedureParameterTableMessages class. getBundle tries the
    // default locale's suffix, e.g. _de, before the unsuffixed class.
    name = "com.sybase.storedProcedureParameterTable.StoredProcedureParameterTableMessages";
    try
    {
      messages = ResourceBundle.getBundle (name);
    }
    catch (MissingResourceException e)
    {
      messages = null;
    }
    return (messages);
  }

}
