/*
 * Supplies the Simplified Chinese text for the same server logon form, as key and translation
 * pairs returned from getContents. Rows match the Japanese table key for key, so both tables have
 * to be edited together whenever a message is added or renamed.
 */
package com.sybase.ase.logon;

/**
 * Like the Japanese table, adds only the table and its accessor on top of ASEResourcesBase.
 */
public class ASEResources_zh_CN extends ASEResourcesBase {

    /**
     * Chinese strings use full-width quotes such as “服务器名”, so no escaping is needed inside the
     * literals. The \t{0}={1} row keeps its key unchanged as the value, so a parameter name and
     * its value appear as given after a leading tab. The comma after the last row is legal Java
     * and adds no extra element.
     */
    static final Object[][] _contents = { { "OK", "确定" },
            { "Cancel", "取消" },
            { "Help", "帮助" },
            { "Connect", "连接" },

            { "ADAPTIVE_SERVER_ENTERPRISE", "Adaptive Server Enterprise" },
            { "Identification", "标识" },
            { "AboutUserid", "以下值用于向服务器标识自己的身份。" },
            { "User", "用户 ID(&U):" },
            { "Password", "口令(&P):" },

            {"AboutServerInfo", "指定连接到服务器的方式。"},
            {"AboutServerName",
                    "选择服务器名或输入主机名和端口号，主机名和端口号之间需用“:”分隔，例如，“{0}:5001”。"},
            {"AboutCharLang", "（可选）指定此连接使用的字符集和语言。"},
            {"ServerName", "服务器名(&S):"},
            {"FIND", "查找(&I)..."},
            {"FIND_SERVERS", "查找服务器"},
            {"FINDING_SERVERS", "正在查找服务器..."},
            {"TABLE_NAME_LABEL", "名称"},
            {"TABLE_HOST_LABEL", "主机"},
            {"TABLE_PORT_LABEL", "端口"},
            {"TABLE_STATUS_LABEL", "状态"},
            {"TABLE_VERSION_LABEL", "版本"},
            {"HostName", " 主机名: "},
            {"PortNumber", " 端口号: "},
            {"CharacterSet", "字符集(&C):"},
            {"Language", "语言(&L):"},
            {"Advanced", "高级"},
            {"AdvancedText", "按照每行一个“名称=值”对的格式输入连接参数(&E)"},

            {"DEFAULT_LANG", "（缺省）"},
            {"CHINESE", "中文"},
            {"FRENCH", "法语"},
            {"GERMAN", "德语"},
            {"JAPANESE", "日语"},
            {"KOREAN", "朝鲜语"},
            {"POLISH", "波兰语"},
            {"PORTUGESE", "葡萄牙语"},
            {"SPANISH", "西班牙语"},
            {"THAI", "泰语"},
            {"ENGLISH", "英语"},
            {"DEFAULT_CODEPAGE", "（缺省）"},

            { "Error", "错误" },
            {"Not enough information was given to identify the database server.",
            "没有给定足够的信息，无法连接到服务器。" },
             {"Missing JDBC driver", "缺少 JDBC 驱动程序"},
            {"Classpath", "类路径:"},
            {"The JDBC driver could not be loaded.", "无法装载 JDBC 驱动程序。"},
            {"Could not connect to the database", "无法连接到服务器。" },
            {"NoServerAddressRemedy",
             "若要连接到服务器，请在“服务器名”字段中 输入服务器的名称或网络地址。" },
            {"ErrServerNotFound", "未找到服务器。"},
            {"ErrServerNotFoundRemedy",
                    "请确保“服务器名”字段中的名称正确无误， 并且该服务器已启动。" },
            {"You must give a user name.", "必须指定用户名。" },
            {"Connection refused.", "连接被拒绝。" },
            {"DamagedInstall",
                    "如果数据库软件安装不正确 或者已被损坏，则会发生此错误。" },
            {"\tError code={0}", "\t错误代码={0}" },
            {"\tSQL state={0}", "\tSQL 状态={0}" },
            {"\tUser={0}", "\t用户={0}" },
            {"\tPassword={0}", "\t口令={0}" },

            {"\t{0}={1}", "\t{0}={1}" },
            {"Connection parameters:", "连接参数:" },
            {"Invalid user ID or password.", "无效的用户 ID 或口令。" },
            {"Help could not be displayed.", "无法显示帮助。"},

    };

    /**
     * Hands back the static array directly; its rows are mutable arrays, so any edit a caller
     * makes to a row affects every later lookup of that key.
     */
    public Object[][] getContents() {
        return _contents;
    }

}
