package com.sybase.storedProcedureParameterTable;

/**
 * MessageResources
 * One set per supported language.  Must be named <Classname>_xx
 * where xx is the lowercase language code.
 */
public class StoredProcedureParameterTableMessages extends MessagesBase
{
  // Private static data.
  static final Object[][] _contents
  = {
      // Data column names.
      { NAME_COLUMN, "Name" },
      { VALUE_COLUMN, "Value" },
      { DATATYPE_COLUMN, "Data Type" },

      { PARAMETER_TYPE, "Parameter type" },
      { PARAMETER_TYPE_IN, "In" },
      { PARAMETER_TYPE_INOUT, "InOut" },
      { PARAMETER_TYPE_OUT, "Out" },
      { PARAMETER_TYPE_RETURN_VALUE, "Return value" },
      { PARAMETER_TYPE_RESULT, "Result" },

      { DATA_TYPE, "Data type" },
      { COMMENT, "Comment" },
      { CAN_BE_NULL, "Can be null" },

      { YES, "Yes" },
      { NO, "No" },
    };

  /**
   * @return table contents
   */
  public Object[][] getContents()
  {
    // ListResourceBundle builds its lookup from this array. As the unsuffixed bundle, it supplies
    // the English strings for any locale or key without its own entry.
    return _contents;
  }
}
