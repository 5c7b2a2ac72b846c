/*
 * Japanese texts for the stored procedure parameter table; ResourceBundle.getBundle, called by
 * MessagesBase.getInstance, selects this class for a Japanese locale by its _ja suffix.
 */
package com.sybase.storedProcedureParameterTable;

/**
 * Keys are the numeric-string constants from MessagesBase; In, InOut and Out stay untranslated.
 */
public class StoredProcedureParameterTableMessages_ja extends MessagesBase
{
  // Private static data.
  static final Object[][] _contents
  = {
      // Data column names.
      { NAME_COLUMN, "名前" },
      { VALUE_COLUMN, "値" },
      { DATATYPE_COLUMN, "データ型" },

      { PARAMETER_TYPE, "パラメータ・タイプ" },
      { PARAMETER_TYPE_IN, "In" },
      { PARAMETER_TYPE_INOUT, "InOut" },
      { PARAMETER_TYPE_OUT, "Out" },
      { PARAMETER_TYPE_RETURN_VALUE, "戻り値" },
      { PARAMETER_TYPE_RESULT, "結果" },

      { DATA_TYPE, "データ型" },
      { COMMENT, "コメント" },
      { CAN_BE_NULL, "NULL値を許可" },

      { YES, "はい" },
      { NO, "いいえ" },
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
