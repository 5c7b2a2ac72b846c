/*
 * Simplified Chinese texts for the result set table, keyed by the English texts.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_zh_CN
            extends ResultSetTableResourcesBase
{
  /**
   * Each label carries its letter in brackets and is followed by a one-letter entry; the error
   * text keeps {0}.
   */
  static final Object[][] _contents =
  {
    { "Copy", "复制(C)" },
    { "C", "C" },
    { "Copy Cell", "复制单元格(L)" },
    { "l", "l" },
    { "Edit", "编辑(E)" },
    { "E", "E" },
    { "Insert", "添加(A)" },
    { "I", "A" },
    { "Delete", "删除(D)" },
    { "D", "D" },
    { "Update", "更新(U)" },
    { "U", "U" },
    { "Cancel", "取消(A)" },
    { "a", "a" },
    { "InvalidValueForColumn", "值对列 {0} 无效" },
  };

  /**
   * @return table contents
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return _contents;
  }
}
