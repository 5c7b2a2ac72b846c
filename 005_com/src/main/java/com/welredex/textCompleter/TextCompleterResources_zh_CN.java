/*
 * Holds the Simplified Chinese text for the base class's keys as {key, value} rows. ResourceBundle
 * looks for this class first when the default locale is zh_CN, meaning language zh and country CN.
 * Lookups then run through the base's get and getFormatted against the table that getContents
 * returns.
 */
package com.welredex.textCompleter;

/**
 * The Simplified Chinese subclass of TextCompleterResourcesBase.
 */
public class TextCompleterResources_zh_CN extends TextCompleterResourcesBase {

	/**
	 * The {0}, {1} and {2} markers are filled in order from the arguments passed to getFormatted.
	 * For example, COLUMN_IN_TABLE_WITH_OWNER with "SALES" and "ORDERS" gives "SALES.ORDERS 中的列".
	 * OBJECT_WITH_QUALIFIER with "ORDERS" and "DBO" gives "ORDERS (DBO)". Each key has one row,
	 * and no value is null, because ListResourceBundle rejects null entries.
	 */
	static final Object[][] _contents = {
		{ CUSTOMIZER_TITLE,               "文本完成" },

		{ INTRODUCTION,                   "在编辑器中按 {0} 可打开文本完成窗口。 " +
		                                  "该窗口包含数据库对象的名称。本页上的选项 " +
		                                  "用于控制此功能的工作方式。 " },

		{ WHAT_OBJECTS_DO_YOU_WANT,       "您要在列表中显示哪些对象？" },

		{ TABLES_AND_VIEWS,               "表和视图(&T)" },

		{ COLUMNS,                        "列(&C)" },

		{ STORED_PROCEDURES,              "存储过程(&P)" },

		{ FUNCTIONS,                      "SQL 函数(&F)（例如 ABS、COUNT、SUBSTRING）" },

		{ SHOW_SYSTEM_OBJECTS,            "显示系统对象(&S)" },

		{ SHOW_TOOLTIPS,                  "显示工具提示(&L)" },

		{ SHOW_OWNER_NAMES,               "显示所有者名称(&O)" },

		{ QUOTE_IDENTIFIERS,              "给标识符加引号(&Q)" },

		{ AUTOMATICALLY_COMPLETE_TEXT,    "自动完成文本(&A)" },

		{ ABOUT_AUTOMATICALLY_COMPLETE_TEXT,
		                                  "选中此框将自动完成已开始键入的 " +
		                                  "标识符名称，只要仅有一个该名称的 " +
		                                  "匹配项。否则，文本完成窗口 " +
		                                  "将照常打开。"},

		{ EMPTY_LIST_ITEM,                "（无匹配项。按 TAB 键以获得完整列表。）" },

		{ OBJECT_WITH_DOTTED_QUALIFIER,   "{0} ({1}.{2})" },

		{ OBJECT_WITH_QUALIFIER,          "{0} ({1})" },

		{ TABLE_OWNED_BY,                 "表所有者 {0}" },

		{ TABLE,                          "表" },

		{ GLOBAL_TEMPORARY_TABLE,         "全局临时表" },

		{ GLOBAL_TEMPORARY_TABLE_OWNED_BY, "全局临时表所有者 {0}" },

		{ SYSTEM_TABLE,                     "系统表" },

		{ SYSTEM_TABLE_OWNED_BY,            "系统表所有者 {0}" },

		{ VIEW_OWNED_BY,                    "视图所有者 {0}" },

		{ VIEW,                             "视图" },

		{ MATERIALIZED_VIEW,                "已实现的视图" },

		{ MATERIALIZED_VIEW_OWNED_BY,       "已实现的视图的所有者 {0}" },

		{ COLUMN_IN_TABLE,                 "{0} 中的列" },

		{ COLUMN_IN_TABLE_WITH_OWNER,      "{0}.{1} 中的列" },

		{ PROCEDURE_OWNED_BY,              "过程所有者 {0}" },
	};

    /**
     * Returns the static array without copying it. ListResourceBundle reads this array to build
     * its key lookup for this locale.
     */
    public Object [][] getContents() {
        return _contents;
    }
}
