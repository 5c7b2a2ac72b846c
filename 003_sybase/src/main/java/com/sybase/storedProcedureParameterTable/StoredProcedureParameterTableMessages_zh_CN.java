/*
 * Simplified Chinese texts for the stored procedure parameter table; ResourceBundle.getBundle,
 * called by MessagesBase.getInstance, selects this class for a zh_CN locale by its suffix.
 */
package com.sybase.storedProcedureParameterTable;

/**
 * Keys are the numeric-string constants from MessagesBase; In, InOut and Out stay untranslated.
 */
public class StoredProcedureParameterTableMessages_zh_CN
                         extends MessagesBase
{
  // Private static data.
  static final Object[][] _contents
  = {
      // Data column names.
      { NAME_COLUMN, "名称" },
      { VALUE_COLUMN, "值" },
      { DATATYPE_COLUMN, "数据类型" },

      { PARAMETER_TYPE, "参数类型" },
      { PARAMETER_TYPE_IN, "In" },
      { PARAMETER_TYPE_INOUT, "InOut" },
      { PARAMETER_TYPE_OUT, "Out" },
      { PARAMETER_TYPE_RETURN_VALUE, "返回值" },
      { PARAMETER_TYPE_RESULT, "结果" },

      { DATA_TYPE, "数据类型" },
      { COMMENT, "注释" },
      { CAN_BE_NULL, "可以为空" },

      { YES, "是" },
      { NO, "否" },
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
