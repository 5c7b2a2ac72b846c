/*
 * Holds the Japanese text for the base class's keys, one {key, value} row per key. ResourceBundle
 * chooses this class by its _ja suffix when the default locale's language is Japanese. The base's
 * get and getFormatted then read values from the table that getContents returns.
 */
package com.welredex.textCompleter;

/**
 * The Japanese subclass of TextCompleterResourcesBase.
 */
public class TextCompleterResources_ja extends TextCompleterResourcesBase {

	/**
	 * A placeholder may sit anywhere in a value, because MessageFormat substitutes by number, not
	 * by position in the text. For example, TABLE_OWNED_BY with "HR" gives "HR が所有するテーブル". Labels
	 * carry their ampersand letter in parentheses at the end, such as (&T). The value is returned
	 * exactly as written here.
	 */
	static final Object[][] _contents = {
		{ CUSTOMIZER_TITLE,               "テキスト補完" },

		{ INTRODUCTION,                   "エディタで {0} を押すと、テキスト補完ウィンドウが開きます。" +
		                                  "このウィンドウには、データベース・オブジェクトの名前が含まれます。 " +
		                                  "このページのオプションを使用すると、この機能の動作方法を制御できます。" },

		{ WHAT_OBJECTS_DO_YOU_WANT,       "リストに含めるオブジェクトを指定してください。" },

		{ TABLES_AND_VIEWS,               "テーブルとビュー(&T)" },

		{ COLUMNS,                        "カラム(&C)" },

		{ STORED_PROCEDURES,              "ストアド・プロシージャ(&P)" },

		{ FUNCTIONS,                      "SQL 関数 (ABS、COUNT、SUBSTRING など)(&F)" },

		{ SHOW_SYSTEM_OBJECTS,            "システム・オブジェクトを表示(&S)" },

		{ SHOW_TOOLTIPS,                  "ツール・チップを表示(&L)" },

		{ SHOW_OWNER_NAMES,               "所有者名を表示(&O)" },

		{ QUOTE_IDENTIFIERS,              "引用符付きの識別子(&Q)" },

		{ AUTOMATICALLY_COMPLETE_TEXT,    "テキストを自動補完する(&A)" },

		{ ABOUT_AUTOMATICALLY_COMPLETE_TEXT,
		                                  "このボックスをオンにすると、入力し始めた識別子の名前に一致する識別子が 1 つしかない場合は、自動的に補完されます。 " +
		                                  "その他の場合は、通常どおりテキスト補完ウィンドウが開きます。"},

		{ EMPTY_LIST_ITEM,                "(一致するものがありません。 [Tab] を押すと、リスト全体を表示します。)" },

		{ OBJECT_WITH_DOTTED_QUALIFIER,   "{0} ({1}.{2})" },

		{ OBJECT_WITH_QUALIFIER,          "{0} ({1})" },

		{ TABLE_OWNED_BY,                 "{0} が所有するテーブル" },

		{ TABLE,                          "テーブル" },

		{ GLOBAL_TEMPORARY_TABLE,         "グローバル・テンポラリ・テーブル" },

		{ GLOBAL_TEMPORARY_TABLE_OWNED_BY, "{0} が所有するグローバル・テンポラリ・テーブル" },

		{ SYSTEM_TABLE,                     "システム・テーブル" },

		{ SYSTEM_TABLE_OWNED_BY,            "{0} が所有するシステム・テーブル" },

		{ VIEW_OWNED_BY,                    "{0} が所有するビュー" },

		{ VIEW,                             "ビュー" },

		{ MATERIALIZED_VIEW,                "実体化ビュー" },

		{ MATERIALIZED_VIEW_OWNED_BY,       "{0} が所有する実体化ビュー" },

		{ COLUMN_IN_TABLE,                 "{0} のカラム" },

		{ COLUMN_IN_TABLE_WITH_OWNER,      "{0}.{1} のカラム" },

		{ PROCEDURE_OWNED_BY,              "{0} が所有するプロシージャ" },
	};

    /**
     * Gives ListResourceBundle the shared static table. A key missing here would fall through to
     * the parent bundle, and then to the key name itself via the base's get.
     */
    public Object [][] getContents() {
        return _contents;
    }
}
