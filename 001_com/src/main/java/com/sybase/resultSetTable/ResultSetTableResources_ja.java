/*
 * Japanese texts for the result set table under the base bundle's keys. Missing entries such as
 * COPY_CAPTION come from the English base class.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_ja extends ResultSetTableResourcesBase
{
    /**
     * Each label carries its access letter in parentheses, as in 編集(E). The matching mnemonic
     * entry holds that same letter, so getChar(EDIT_MNEMONIC) returns 'E'.
     */
    static final Object[][] _contents = 
    {
         { COPY,                          "コピー(C)" },
         { COPY_MNEMONIC,                 "C" },
         { COPY_CELL,                     "セルのコピー(L)" },
         { COPY_CELL_MNEMONIC,            "L" },
         { EDIT,                          "編集(E)" },
         { EDIT_MNEMONIC,                 "E" },
         { INSERT,                        "追加(A)" },
         { INSERT_MNEMONIC,               "A" },
         { DELETE,                        "削除(D)" },
         { DELETE_MNEMONIC,               "D" },
         { UPDATE,                        "更新(U)" },
         { UPDATE_MNEMONIC,               "U" },
         { CANCEL,                        "キャンセル(A)" },
         { CANCEL_MNEMONIC,               "A" },         
         { INVALID_VALUE_FOR_COLUMN,      "カラム {0} の値が無効です。" },
         { CANT_DELETE_ROW_UNKNOWN_TABLE, "ソース・テーブルが不明なため、ローを削除できません。" },
         { CANT_UPDATE_ROW_UNKNOWN_TABLE, "ソース・テーブルが不明なため、ローを更新できません。" },
         { CANT_INSERT_ROW_UNKNOWN_TABLE, "ソース・テーブルが不明なため、ローを挿入できません。" },
         { OUT_OF_MEMORY,                 "メモリ不足です。" },
         { JAVA_OBJECT,                   "(Java オブジェクト)" },
     };

    /**
     * Returns the static table itself. ListResourceBundle reads it once, on the first lookup.
     */
    public Object[][] getContents()
    {
        return _contents;
    }
}
