/*
 * Simplified Chinese texts for the result set table. getBundle chooses this class for the zh_CN
 * locale, and keys absent here are taken from the English base class.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_zh_CN extends ResultSetTableResourcesBase
{
    /**
     * As in the Japanese bundle, each label ends in its mnemonic letter in parentheses. The
     * mnemonic value can differ in case from that letter, as COPY_CELL_MNEMONIC 'l' does against
     * (L), and getChar returns it as stored.
     */
    static final Object[][] _contents = 
    {
         { COPY,                          "复制(C)" },
         { COPY_MNEMONIC,                 "C" },
         { COPY_CELL,                     "复制单元格(L)" },
         { COPY_CELL_MNEMONIC,            "l" },
         { EDIT,                          "编辑(E)" },
         { EDIT_MNEMONIC,                 "E" },
         { INSERT,                        "添加(A)" },
         { INSERT_MNEMONIC,               "A" },
         { DELETE,                        "删除(D)" },
         { DELETE_MNEMONIC,               "D" },
         { UPDATE,                        "更新(U)" },
         { UPDATE_MNEMONIC,               "U" },
         { CANCEL,                        "取消(A)" },
         { CANCEL_MNEMONIC,               "a" },
         { INVALID_VALUE_FOR_COLUMN,      "值对列 {0} 无效" },
         { CANT_DELETE_ROW_UNKNOWN_TABLE, "源表未知，无法删除行。" },
         { CANT_UPDATE_ROW_UNKNOWN_TABLE, "源表未知，无法更新行。" },
         { CANT_INSERT_ROW_UNKNOWN_TABLE, "源表未知，无法插入行。" },
         { OUT_OF_MEMORY,                 "内存不足" },
         { JAVA_OBJECT,                   "(Java 对象)" },
     };

    public Object[][] getContents()
    {
        return _contents;
    }
}
