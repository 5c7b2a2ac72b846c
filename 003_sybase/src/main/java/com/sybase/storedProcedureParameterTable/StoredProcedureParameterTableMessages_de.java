/*
 * German texts for the stored procedure parameter table; ResourceBundle.getBundle, called by
 * MessagesBase.getInstance with the English bundle name, selects this class for a German locale by
 * its _de suffix.
 */
package com.sybase.storedProcedureParameterTable;

/**
 * Keys are the numeric-string constants from MessagesBase; In, InOut and Out stay untranslated.
 */
public class StoredProcedureParameterTableMessages_de extends MessagesBase
{
  // Private static data.
  static final Object[][] _contents
  = {
      // Data column names.
      { NAME_COLUMN, "Name" },
      { VALUE_COLUMN, "Wert" },
      { DATATYPE_COLUMN, "Datentyp" },

      { PARAMETER_TYPE, "Parametertyp" },
      { PARAMETER_TYPE_IN, "In" },
      { PARAMETER_TYPE_INOUT, "InOut" },
      { PARAMETER_TYPE_OUT, "Out" },
      { PARAMETER_TYPE_RETURN_VALUE, "Rückgabewert" },
      { PARAMETER_TYPE_RESULT, "Ergebnis" },

      { DATA_TYPE, "Datentyp" },
      { COMMENT, "Kommentar" },
      { CAN_BE_NULL, "Kann Null sein" },

      { YES, "Ja" },
      { NO, "Nein" },
    };

  /**
   * @return table contents
   */
  public Object[][] getContents()
  {
    // Overrides the base class's null contents with the shared array.
    return _contents;
  }
}
