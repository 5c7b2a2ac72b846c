/*
 * Japanese texts for the result set table, keyed by the English texts.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_ja extends ResultSetTableResourcesBase
{
  /**
   * Each label carries its letter in brackets and is followed by a one-letter entry; the error
   * text keeps {0}.
   */
  static final Object[][] _contents =
  {
    { "Copy", "コピー(C)" },
    { "C", "C" },
    { "Copy Cell", "セルのコピー(L)" },
    { "l", "L" },
    { "Edit", "編集(E)" },
    { "E", "E" },
    { "Insert", "追加(A)" },
    { "I", "A" },
    { "Delete", "削除(D)" },
    { "D", "D" },
    { "Update", "更新(U)" },
    { "U", "U" },
    { "Cancel", "キャンセル(A)" },
    { "a", "A" },
    { "InvalidValueForColumn", "カラム {0} の値が無効です。" },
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
