/*
 * Supplies the Japanese text for the logon dialogs as one static table of key and translation
 * pairs, which the inherited base type reads through getContents. Keys are either the English
 * wording itself or a symbolic name such as TestConnection, and each row pairs one key with its
 * Japanese text. Rows are grouped by the panel or message family they serve, and the table holds
 * no state besides these constant strings.
 */
package com.sybase.asa.logon;

/**
 * The _ja suffix follows the ResourceBundle locale naming pattern, so this type is picked for
 * Japanese when bundles are looked up by base name and locale. All behaviour beyond returning the
 * table comes from the base type.
 */
public class LogonResources_ja extends LogonResourcesBase {
    
    /**
     * Each inner array has exactly two elements: the key at index 0 and the Japanese text at index
     * 1. Where a label has a keyboard mnemonic, the value keeps the same Latin letter after an
     * ampersand in parentheses, as with "&Browse..." becoming 参照(&B)..., so the access key does
     * not change with the language. Placeholders such as {0} and {1}, and leading tabs, are copied
     * unchanged so the same arguments fill the same slots. The long messages are joined from
     * literals with +, which forms one constant string; the leading spaces inside those pieces
     * become part of the displayed text. The field is final, but that fixes only the array
     * reference, and the rows and their elements can still be reassigned.
     */
    static final Object[][] _contents = {
        { "ADAPTIVE_SERVER_ANYWHERE", "SQL Anywhere" },

// General items
{"Tools",        "ツール(&T)"},
{"OK",           "OK"},
{"Cancel",       "キャンセル"},
{"Help",         "ヘルプ"},

{"Connect",      "接続"},
{"&Browse...",   "参照(&B)..."},

// Identification panel
{"Identification","ID"},
{"The following values are used to identify yourself to the database",
      "次の値を使用してデータベースに対して自分自身を識別します。"},
{"SupplyUIDAndPWD", "ユーザ ID とパスワードを指定(&S)"},
{"User:", "ユーザ ID(&U) :"},
{"Password:", "パスワード(&P) :"},

// Connect panel
{"UseIntegratedLogin", "統合化ログインの使用(&I)"},
{"You can use default connection values stored in a profile.",
    "プロファイルに格納されているデフォルトの接続値を使用できます。"},
{"None", "なし(&O)"},
{"ODBC Data Source Name", "ODBC データ・ソース名(&N)"},
{"FDSN_PROFILE", "ODBC データ・ソース・ファイル(&F)"},
{"ODBCAdminToolTip", "ODBC Data Source Administrator を開く"},
{"Database", "データベース"},
{"The following information identifies the database server",
    "次の情報はデータベース・サーバを識別します。"},
{"Server name:", "サーバ名(&S) :"},
{"Find...", "検索(&I)..."},
{"Start line:", "開始行(&L) :"},
{"Search network for database servers",
    "ネットワーク上でデータベース・サーバを検索(&E)"},
{"The following information identifies the database",
    "次の情報はデータベースを識別します。"},
{"Database name:", "データベース名(&N) :"},
{"Database file:", "データベース・ファイル(&F) :"},
{"Database key:", "暗号化キー(&K) :"},
{"Start database automatically",
    "自動的にデータベースを起動(&A)"},
{"Stop database after last disconnect",
    "最終切断後にデータベースを停止(&P)"},

// Edit Connect panel
{"ODBC Data Source File", "ODBC データ・ソース・ファイル"},
{"Database File", "データベース・ファイル"},
{"Database Files (*.db)", "データベース・ファイル"},

// Advanced panel
{"Advanced", "詳細"},
{"Connection name:", "接続名(&C) :"},
{"Enter connection parameters, one per line, in the form \"name=value\"",
    "\"name=value\" の形式で、1 行に 1 つの接続パラメータを入力(&E)"},

// ODBC Data Source panel
{"Data Source Names", "データ・ソース名"},
{"Name", "名前"},
{"Driver", "ドライバ"},
{"ShowAllDataSources", "すべてのデータ・ソースを表示(&S)"},

// Server finder panel
{"Find Servers", "サーバ検索"},
{"Looking for servers...", "サーバを探しています..."},
{"Name", "名前"},
{"Address", "アドレス"},
{"Port", "ポート"},

// Windows CE proxy ports
{"CE_PROXY_PORTS_TITLE ", "Windows CE プロキシ・ポート"},
{"CE_PROXY_EXPLANATION ", "Windows は、次のポートに送信された TCP/IP 要求を CE デバイスに転送します。"},
{"CE_PROXY_NEW", "新規(&N)..."},
{"CE_PROXY_EDIT", "編集(&E)..."},
{"CE_PROXY_DELETE", "削除(&D)"},

{"NEW_PROXY_PORT_TITLE", "新しいプロキシ・ポート"},
{"EDIT_PROXY_PORT_TITLE", "プロキシ・ポートの編集"},
{"DELETE_PROXY_PORT_TITLE", "完了時にウィンドウを閉じます。"},

// Deleting ports
{"DELETE_PROXY_PORT_TEXT", "選択されたプロキシ・ポートを削除してもよろしいですか ?"},
{"PROXY_PORT_COLUMN_HEADING", "プロキシ・ポート"},
{"PROXY_NAME_COLUMN_HEADING", "名前"},
{"PROXY_NAME_LABEL", "名前(&N) :"},
{"PROXY_PORT_LABEL", "ポート(&P) :"},

// General panel
{"TestConnection", "テスト接続(&C)"},
{"CreateCEProxyPort", "Windows CE プロキシ・ポートの設定(&P)"},
{"TestConnectionWindowTitle", "テスト接続"},
{"ConnectionSucceeded", "接続が成功しました。"},
{"ConnectionFailed", "接続に失敗しました。"},

{"ULTRALITE_DISPLAY_NAME", "Ultra Light"},

// Database file types
{"ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION", "すべての Ultra Light データベース・ファイル"},
{"ULTRALITE_DATABASE_FILE_DESCRIPTION", "Ultra Light データベース・ファイル"},
{"ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION", "Ultra Light Palm データベース・ファイル"},

{"GENERIC_ODBC_DATABASE", "汎用 ODBC データベース"},
{"GENERIC_DATABASE_INSTRUCTIONS", "ODBC データ・ソースを選択 :"},

{"Error", "エラー"},
{"Not enough information was given to identify the database server.", 
    "データベースへの接続またはデータベースの起動に必要な情報がありません。"},

// Some missing jdbc driver file.
{"Missing JDBC driver", "JDBC ドライバが見つかりません。"},
{"Classpath", "クラスパス"},

{"The JDBC driver could not be loaded.", 
    "welreDex JDBC ドライバをロードできませんでした。"},

// Connecting
{"Could not connect to the database",
    "データベースに接続できませんでした。"},

{"NoServerAddressRemedy",
    "サーバに接続するには、サーバの名前かネットワーク・アドレスを \"サーバ名\" フィールドに入力します。  ローカル・サーバに接続している場合は、このフィールドをブランクにできますが、"
    + " データベース・ファイルを指定するか、"
    + " 最初に自分でサーバを起動する必要があります。"},

{"NoServerAddressODBCRemedy",
    "選択したデータ・ソースにサーバ名が指定されていません。"
    + " サーバの名前かネットワーク・アドレスを \"サーバ名\" フィールドに入力します。  ローカル・サーバに接続している場合は、このフィールドをブランクにできますが、"
    + " データベース・ファイルを指定するか、"
    + " 最初に自分でサーバを起動する必要があります。"},

{"ErrServerNotFound",
    "データベース・サーバが見つかりませんでした。"},

{"ErrServerNotFoundRemedy",
    "\"サーバ名\" フィールド入力した名前のスペルが正確で、"
    + " データベース・サーバが起動していることを確認します。"},

{"ErrServerNotFoundODBCRemedy",
    "サーバ名の ODBC データ・ソースまたはデータ・ソース・ファイルの"
    + " スペルが正しいことを確認します。ODBC データ・ソースでサーバ名が"
    + " 指定されていない場合は、\"サーバ名\" フィールドに"
    + " 入力する必要があります。"},

{"Could not start the database engine", 
    "データベース・エンジンを起動できませんでした。"},

{"CouldNotStartDatabaseEngineRemedy",
    "すでに起動しているデータベースに接続している場合は、"
    + " \"データベース名\" フィールドのデータベース名のスペルが正しいことを確認します。"
    + " データベースを新規に起動する場合は、"
    + " \"データベース・ファイル\" フィールドのファイル名と"
    + " パスが正しいことを確認します。"},

{"CouldNotStartDatabaseRemedy",
    "指定されたファイルがサーバで検出されなかった、"
    + " データベース・ファイルではない、破損している、"
    + " または古い形式である可能性があります。ファイル・パスは、"
    + " サーバが稼動しているマシンで有効であることが必要です。"},

{"RequestStartStopDenied",
    "サーバのデータベースを起動また停止するパーミッションがありません。"
    + " 必要なパーミッションはサーバ・コマンド・ライン"
    + "で決定されます。"
    + " データベースがすでに稼動している場合は、"
    + " データベース名が間違っている可能性があります。"},

{"You must give a user name.", "ユーザ名を指定してください。"},

{"Connection refused.", "接続が拒否されました。"},

{"IntegrateLoginsNotAllowedRemedy",
    "指定したデータ・ソースは、データベースへの接続に"
    + " Windows ユーザ ID を使用するように設定されています。"
    + "  このデータ・ソースはサポートされていません。統合化ログインを使用していない"
    + " データ・ソースを選択し、もう一度実行してください。"},

{"UnknownODBCDataSource",
    "ODBC ドライバ・マネージャは、データ・ソースを検出できませんでした。"},

{"UnknownODBCDataSourceRemedy",
    "データ・ソース名またはデータ・ソース・ファイル名の"
    + " スペルが正しいことを確認してください。"},

{"DamagedInstall",
    "このエラーは、データベース・ソフトウェアが破損していたり、"
    + " 正しくインストールされていなかったりする場合に発生すること"
    + "があります。"},

{"\tError code={0}", "\tエラー・コード ={0}"},
{"\tSQL state={0}", "\tSQL 状態 ={0}"},
{"\tUser={0}", "\tユーザ ={0}"},
{"\tPassword={0}", "\tパスワード ={0}"},
{"\t{0}={1}", "\t{0}={1}"},
{"Connection parameters:", "接続パラメータ :"},

{"Invalid user ID or password.",
 "ユーザ ID またはパスワードが無効です。"},

{"Help could not be displayed.", "ヘルプを表示できません。"},

// UI related errors
{"ErrMustGiveDSNOrFDSN",
    "welreDex JDBC ドライバを使用する場合は、"
    + " データ・ソース名またはファイル・データ・ソースを指定する必要があります。"},

{"The ODBC data source file could not be found.", 
    "ODBC データ・ソース・ファイルが見つかりませんでした。"},

{"CouldNotOpenODBCAdmin",
    "ODBC Data Source Administrator を開くことができませんでした。\n{0}"},

{"CouldNotLoadDBLIB",
    "エラー ! DBLIB ライブラリをロードできませんでした。\n\n"
    + "これは、インストールされた Adaptive Server Anywhere が破損している場合に発生する可能性があります。\n"
    + "データベース\uff65サーバを検索することができません。"},

{"CouldNotTestConnection",
    "エラー !接続をテストできませんでした。\n{0}"}

    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every caller gets the same
        // object, and any change a caller makes to its rows is seen by all later lookups.
        return _contents;
    }
}
