/*
 * Supplies the Japanese text for a database server logon form as a table of key and translation
 * pairs, handed out through getContents. Each row is a two-element array: the lookup key first,
 * then the displayed string. Keys are either short identifiers such as ErrServerNotFound or the
 * full English message itself. The same key set appears in the Simplified Chinese table, so a key
 * added or renamed here needs a matching row there.
 */
package com.sybase.ase.logon;

/**
 * Defines no lookup logic of its own; everything beyond this table and its accessor comes from
 * ASEResourcesBase.
 */
public class ASEResources_ja extends ASEResourcesBase {

    /**
     * Values containing {0} or {1} are patterns to be filled: for AboutServerName, putting dbhost
     * in {0} yields the sample dbhost:5001 in the hint. Labels such as User, Password and
     * ServerName end with a letter after & in parentheses, e.g. (&U), the same letter the Chinese
     * table uses for that key. Double quotes inside the text are escaped as \" so they stay within
     * the Java literal.
     */
    static final Object[][] _contents = { { "OK", "OK" },
            { "Cancel", "キャンセル" },
            { "Help", "ヘルプ" },
            { "Connect", "接続" },

            { "ADAPTIVE_SERVER_ENTERPRISE", "Adaptive Server Enterprise" },
            { "Identification", "ID" },
            { "AboutUserid", "次の値を使用してサーバに対して自分自身を識別します。" },
            { "User", "ユーザ ID(&U) :" },
            { "Password", "パスワード(&P) :" },
            { "AboutServerInfo", "サーバへの接続方法を指定します。" },
            { "AboutServerName", "サーバ名を選択するか、\"{0}:5001\" のように \":\" で区切ってホスト名とポート番号を入力します。" },
            { "AboutCharLang", "オプションとして、この接続で使用される文字セットと言語を指定できます。" },
            { "ServerName", "サーバ名(&S) :" },
            { "FIND", "検索(&I)..." },
            { "FIND_SERVERS", "サーバ検索" },
            { "FINDING_SERVERS", "サーバを探しています..." },
            { "TABLE_NAME_LABEL", "名前" },
            { "TABLE_HOST_LABEL", "ホスト" },
            { "TABLE_PORT_LABEL", "ポート" },
            { "TABLE_STATUS_LABEL", "ステータス" },
            { "TABLE_VERSION_LABEL", "バージョン" },
            { "HostName", " ホスト名 : " },
            { "PortNumber", " ポート番号 : " },
            { "CharacterSet", "文字セット(&C) :" },
            { "Language", "言語(&L) :" },
            { "Advanced", "詳細" },
            { "AdvancedText", "\"name=value\" の形式で、1 行に 1 つの接続パラメータを入力(&E)" },
            { "DEFAULT_LANG", "(デフォルト)" },
            { "CHINESE", "中国語" },
            { "FRENCH", "フランス語" },
            { "GERMAN", "ドイツ語" },
            { "JAPANESE", "日本語" },
            { "KOREAN", "韓国語" },
            { "POLISH", "ポーランド語" },
            { "PORTUGESE", "ポルトガル語" },
            { "SPANISH", "スペイン語" },
            { "THAI", "タイ語" },
            { "ENGLISH", "英語" },
            { "DEFAULT_CODEPAGE", "(デフォルト)" },

            { "Error", "エラー" },

            { "Not enough information was given to identify the database server.", "サーバへの接続に必要な情報がありません。" },
            { "Missing JDBC driver", "JDBC ドライバが見つかりません。" },

            { "Classpath", "クラスパス :" },

            { "The JDBC driver could not be loaded.", "JDBC ドライバをロードできませんでした。" },

            { "Could not connect to the database", "サーバに接続できませんでした。" },

            { "NoServerAddressRemedy", "サーバに接続するには、サーバの名前かネットワーク・アドレスを \"サーバ名\" フィールドに入力します。" },

            { "ErrServerNotFound", "サーバが見つかりませんでした。"},
            { "ErrServerNotFoundRemedy", "\t\"サーバ名\" フィールドに入力した名前が正確で、 サーバが起動していることを確認します。" },
            { "You must give a user name.", "ユーザ名を指定してください。" },
            { "Connection refused.", "接続が拒否されました。" },
            { "DamagedInstall", "このエラーは、データベース・ソフトウェアが破損していたり、 正しくインストールされていなかったりする場合に発生することがあります。" },
            { "\tError code={0}", "\tエラー・コード ={0}" },
            { "\tSQL state={0}", "\tSQL 状態 ={0}" },
            { "\tUser={0}", "\tユーザ ={0}" },
            { "\tPassword={0}", "\tパスワード ={0}" },
            { "\t{0}={1}", "\t{0}={1}" },
            { "Connection parameters:", "接続パラメータ :" },
            { "Invalid user ID or password.", "ユーザ ID またはパスワードが無効です。" },

            { "Help could not be displayed.", "ヘルプを表示できません。" }

    };

    /**
     * Returns the static array itself, not a copy, so a change a caller makes to any row is seen
     * by every later caller; final only stops the field from being reassigned, not the rows from
     * being changed.
     */
    public Object[][] getContents() {
        return _contents;
    }

}
