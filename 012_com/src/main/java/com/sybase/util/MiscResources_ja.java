/*
 * Supplies Japanese text for the same keys as the French table, returned to MiscResourcesBase
 * through getContents.
 */
package com.sybase.util;

public class MiscResources_ja extends MiscResourcesBase
{
    /**
     * Menu labels put the access letter in parentheses after an ampersand, as in (&T).
     * ABOUT_PERFORMANCE_DATA keeps the {0} placeholder for a value supplied when the text is
     * formatted.
     */
    static final Object[][] _contents =
    {
		{"SYSTEM_TRAY_OPEN_MENU_ITEM",                          "開く"},
		{"SYSTEM_TRAY_EXIT_MENU_ITEM",                          "終了"},

		{"COMPONENT_CONTEXT_MENU_CUT_ITEM",                     " 切り取り(&T)"},
		{"COMPONENT_CONTEXT_MENU_COPY_ITEM",                    " コピー(&C)"},
		{"COMPONENT_CONTEXT_MENU_COPY_CELL_ITEM",               " セルのコピー(&O)"},
		{"COMPONENT_CONTEXT_MENU_COPY_ROW_ITEM",                " ローのコピー(&C)"},
		{"COMPONENT_CONTEXT_MENU_PASTE_ITEM",                   " 貼り付け(&P)"},
		{"COMPONENT_CONTEXT_MENU_DELETE_ITEM",                  " 削除(&D)"},
		{"COMPONENT_CONTEXT_MENU_SELECT_ALL_ITEM",              " すべて選択(&A)"},

		{"ABOUT_PERFORMANCE_DATA",                              " {0} は、主要コンポーネントがどのくらいの頻度で使用されるかを追跡します。また、ソフトウェアがクラッシュした場合、SAP による問題の診断の手助けとなるレポートを作成します。このオプションを有効にすると、ソフトウェアはこの情報を定期的に SAP にレポートします。この情報は製品のパフォーマンスと安定性を向上させる目的にのみ使用されます。"},
		{"SQL_ANYWHERE_PRODUCT_NAME",                           " SQL Anywhere"},

		{"READ_MORE_ABOUT_PERFORMANCE_DATA",                    " パフォーマンスデータおよびその使用方法についての詳細です。"},
		{"PERFORMANCE_DATA_GROUPBOX_TITLE",                     " パフォーマンスデータ"},
		{"SEND_PERFORMANCE_DATA_CB",                            " パフォーマンスデータの送信(&S)"},

		{"SEND_PERFORMANCE_DATA_WEB_BROWSER_TITLE",             " Sybase"},
    };

    /**
     * Returns the shared static array, not a copy, so callers must treat it as read-only.
     */
    public Object[][] getContents()
    {
        return _contents;
    }
}
