/*
 * Provides the Japanese text for the QASOResourceConstants keys, and ResourceBundle.getBundle
 * chooses it for a Japanese locale through the _ja suffix. Unlike the German and French bundles,
 * the text is written as raw characters rather than Unicode escapes. The file must therefore be
 * compiled with the encoding it is saved in, or the strings will be garbled.
 */
package com.sybase.qanywhere;

import java.util.ListResourceBundle;

/**
 * Japanese messages for the keys in QASOResourceConstants.
 */
public class QASOResourceBundle_ja extends ListResourceBundle implements QASOResourceConstants
{
    /**
     * The protocol and algorithm labels such as HTTP, TCP/IP and RSA keep the same text as in the
     * other bundles, while the day names and status messages are translated. {0} and {1} mark
     * values that are inserted by index.
     */
    static final Object[][] contents = {
		{PROC_EXEC_SENC, 		"次を実行中にエラーが発生しました :"},
		{ECC_LABL, 		"ECC"},
		{FIPS_LABL, 		"FIPS 認定 RSA"},
		{HTTP_LABL, 		"HTTP"},
		{HTTPS_LABL, 		"HTTPS"},
		{NONE_LABL, 		"なし"},
		{RSA_LABL, 		"RSA"},
		{TCPIP_LABL, 		"TCP/IP"},
		{FRIDAY_LABL,             "金曜日"},
        {MONDAY_LABL,             "月曜日"},
        {SATURDAY_LABL,           "土曜日"},
        {SUNDAY_LABL,             "日曜日"},
        {THURSDAY_LABL,           "木曜日"},
        {TUESDAY_LABL,            "火曜日"},
        {WEDNESDAY_LABL,          "水曜日"},
        {CREATING_MSG_STORE,                    "メッセージ・ストア・ファイルを作成しています。"}, 
        {CSTORE_INITIALIZING_MSG_STORE,         "クライアント・ストアを初期化しています。"},
        {CSTORE_CREATED_OK,                     "クライアント・メッセージ･ストアは正常に作成されました。"}, 
        {CREATING_DSN,                          "ODBC データ・ソース \"{0}\" を作成しています。"},
        {CONNECTING_TO_THE_DATABASE,            "データベースに接続しています。"},
        {INSTALLING_QANYWHERE_SUPPORT,          "QAnywhere サポートをインストールしています。"},        
        {SSTORE_CREATED_OK,                     "サーバ・メッセージ･ストアは正常に作成されました。"},
        {SERVER_STORE_UP_TO_DATE,               "QAnywhere システム・オブジェクトは最新の状態です。"},
        {SERVER_STORE_INSTALLING_QA_SUPPORT,    "QAnywhere バージョン {0} のシステム・オブジェクトをインストール中"},
        {SERVER_STORE_UPGRADING_QA_SUPPORT,     "QAnywhere システム・オブジェクトをバージョン {0} から {1}へアップグレード中"},
        {ERR_COULDNT_FIND_SA_FOLDER,            "エラー !SQL Anywhere インストール・フォルダが見つかりませんでした。"},
        {ERR_COULDNT_CONNECT_TO_THE_DATABASE,   "エラー !データベースに接続できませんでした。\nwelreDex JDBC ドライバがインストールされていません。"},
        {ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT, "エラー !QAnywhere サポートをインストールできませんでした。"},
        {ERR_COULDNT_FIND_ML_SCRIPT,            "QAnywhere サポートをこのタイプのデータベースにインストールするために必要なスクリプト・ファイルが見つかりませんでした。\n\n\"{0}\" は \"{1}\" にあることが予期されています。"},
        {ERR_CANT_UPGRADE_QA_SUPPORT,           "エラー! QAnywhere システム・オブジェクトはアップグレードできませんでした。\ntそれらは {0}に所有されていますが、ユーザは{1}としてログインしています。 \n\nアップグレード・スクリプトをマニュアルで実行するか、または {0}としてログインする必要があります。"}
    };

    /**
     * Hands the table to ListResourceBundle, which turns it into its key lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
