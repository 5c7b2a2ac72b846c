/*
 * French texts for the stored procedure parameter table; ResourceBundle.getBundle, called by
 * MessagesBase.getInstance with the English bundle name, selects this class for a French locale by
 * its _fr suffix.
 */
package com.sybase.storedProcedureParameterTable;

/**
 * Keys are the numeric-string constants from MessagesBase, so every language must use the same
 * set; In, InOut and Out stay untranslated.
 */
public class StoredProcedureParameterTableMessages_fr extends MessagesBase
{
  // Private static data.
  static final Object[][] _contents
  = {
      // Data column names.
      { NAME_COLUMN, "Nom" },
      { VALUE_COLUMN, "Valeur" },
      { DATATYPE_COLUMN, "Type de données" },

      { PARAMETER_TYPE, "Type de paramètre" },
      { PARAMETER_TYPE_IN, "In" },
      { PARAMETER_TYPE_INOUT, "InOut" },
      { PARAMETER_TYPE_OUT, "Out" },
      { PARAMETER_TYPE_RETURN_VALUE, "Valeur de renvoi" },
      { PARAMETER_TYPE_RESULT, "Résultat" },

      { DATA_TYPE, "Type de données" },
      { COMMENT, "Commentaire" },
      { CAN_BE_NULL, "Les valeurs peuvent être de type null" },

      { YES, "Oui" },
      { NO, "Non" },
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
