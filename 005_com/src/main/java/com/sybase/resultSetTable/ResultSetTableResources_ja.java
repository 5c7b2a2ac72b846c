/*
 * Japanese texts for the key constants, used when the default locale's language is Japanese; any
 * key not listed here resolves to the English parent bundle.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_ja extends ResultSetTableResourcesBase
{
    public Object[][] getContents()
    {
        return _contents;
    }

    /**
     * The texts are non-ASCII string literals, so the source must be compiled with an encoding
     * that keeps them intact. INVALID_VALUE_FOR_COLUMN keeps its {0} placeholder where Japanese
     * word order needs it, and MessageFormat puts the argument wherever {0} stands.
     */
    static final Object[][] _contents =
    {
        { COPY, "コピー(&C)" },
        { COPY_CELL, "セルのコピー(&L)" },
        { EDIT, "編集(&E)" },
        { INSERT, "追加(&A)" },
        { DELETE, "削除(&D)" },
        { UPDATE, "更新(&U)" },
        { CANCEL, "キャンセル(&A)" },
        { DATA_TYPE, "データ型 :" },
        { ALLOWS_NULLS, "Null 入力可 :" },
        { YES, "はい" },
        { NO, "いいえ" },
        { UNKNOWN, "不明" },
        { DEFAULT, "デフォルト" },

        { OK_BUTTON, "OK" },
        { CANCEL_BUTTON, "キャンセル" },

        { TIME_EDITOR_TIME, "時刻(&T)" },
        { TIME_EDITOR_NULL, "Null(&N)" },
        { TIME_EDITOR_DEFAULT, "デフォルト(&D) :" },

        { DATE_EDITOR_DATE, "日付(&A)" },
        { DATE_EDITOR_NULL, "Null(&N)" },
        { DATE_EDITOR_DEFAULT, "デフォルト(&D) :" },

        { TIMESTAMP_EDITOR_TIMESTAMP, "タイムスタンプ(&T)" },
        { TIMESTAMP_EDITOR_TIME, "時刻(&I) :" },
        { TIMESTAMP_EDITOR_DATE, "日付(&A)" },
        { TIMESTAMP_EDITOR_NULL, "Null(&N)" },
        { TIMESTAMP_EDITOR_DEFAULT, "デフォルト(&D) :" },

        { INVALID_VALUE_FOR_COLUMN, "カラム {0} の値が無効です。" },
        { CANT_DELETE_ROW_UNKNOWN_TABLE, "ソース・テーブルが不明なため、ローを削除できません。" },
        { CANT_UPDATE_ROW_UNKNOWN_TABLE, "ソース・テーブルが不明なため、ローを更新できません。" },
        { CANT_INSERT_ROW_UNKNOWN_TABLE, "ソース・テーブルが不明なため、ローを挿入できません。" },
        { OUT_OF_MEMORY, "メモリ不足です。" },
        { JAVA_OBJECT, "(Java オブジェクト)" },
        { REFRESH_TABLE_BEFORE_DELETING, "このテーブルを再表示してから、ローを削除する必要があります。" },
    };
}
