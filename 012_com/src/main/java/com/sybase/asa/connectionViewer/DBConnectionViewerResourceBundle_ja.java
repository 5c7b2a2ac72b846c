/*
 * Supplies Japanese text for the connection viewer under the same keys as the German and French
 * tables, selected by getBundle for Japanese locales.
 */
package com.sybase.asa.connectionViewer;

import java.util.ListResourceBundle;

public class DBConnectionViewerResourceBundle_ja extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this lazily and keeps the pairs in a map, so a null value in the
     * table would surface as NullPointerException on the first lookup.
     */
    public Object[][] getContents()
    {
	// Strings are returned exactly as stored, including the leading space on each ERR_ message and
	// the {0} placeholder, which no code here fills in.
	return contents;
    }

    //
    // All of the messages for the connection viewer
    //
    static final Object[][] contents =
    {
	{ "dbconnectionviewer.connectionViewer", "接続ビューア" },
	
	{ "dbconnectionviewer.databaseName", "データベース名" },

	{ "customizer.property.error", "ファイルに書き込めません : \n{0}\n\nプロパティの変更は保存されません。" },
	{ "customizer.property.error.title", "プロパティの保存エラー" },
	
	{ "dbconnectionviewer.disconnectSelectedConnectionMenuItem", "接続の削除(&D)" },
	
	{ "dbconnectionviewer.customizeMenuItem", "オプション(&O)..." },
	{ "dbconnectionviewer.customizeMenuItem_Mac", "ユーザ設定..." },

	{ "customizer.display", "表示" },

	{ "customizer.propertyName", "プロパティ名" },

	{ "customizer.propertyDescription", "プロパティの説明" },

	{ "customizer.select", "表示する接続プロパティの選択(&S) :" },

	{ "customizer.refreshRate", "レートの再表示(&R) :" },

	{ "customizer.refreshRateTip", "接続データを再表示する間隔を指定してください。再表示しない場合はゼロを指定します。" },

	{ "customizer.seconds", "秒" },

	{ "dbconnectionviewer.propPerSecond", "(／秒)" },
	{ "dbconnectionviewer.propTotal", "(合計)" },

	{ "ERR_YOU_DONT_HAVE_PERMISSION", " それを行うためのパーミッションがありません。\n\n次のシステム権限が必要です。\n{0}" },

	{ "ERR_YOU_NEED_DBA_TO_DROP_CONNECTION", " 接続を削除するには DBA 権限が必要です。" },

        { "ERR_DONT_HAVE_PERMISSIONS_TO_VIEW_CONNECTIONS", " 接続を表示するためのパーミッションがありません。詳細を表示するには、ここをクリックしてください。" },
	
	{ "ERR_PERMISSIONS_TO_VIEW_CONNECTIONS", " 接続を表示するには、次のいずれかのパーミッションが必要です。\n\nDROP CONNECTION\nMONITOR\nSERVEROPERATOR" }

    };
}
