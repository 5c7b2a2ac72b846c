/*
 * Supplies Simplified Chinese display text for the logon dialog as a table of key and text pairs,
 * which getContents returns. Keys are either the English wording itself or symbolic identifiers.
 * Each pair gives the Chinese text for one key, covering panel captions, tab titles, buttons, file
 * chooser descriptions, the proxy-port editor, error messages with their remedies, and debug
 * output. Other classes in this package fetch entries with LogonResourcesBase.getBundle().get(key)
 * and pass the same key strings written here; the proxy-port table model, for example, passes
 * PROXY_PORT_COLUMN_HEADING and PROXY_NAME_COLUMN_HEADING.
 */
package com.sybase.asa.logon;

/**
 * The zh_CN suffix follows Java resource-bundle naming for the Chinese language in China. The
 * class adds nothing beyond its table and the accessor that returns it.
 */
public class LogonResources_zh_CN extends LogonResourcesBase {
	/**
	 * Each inner array is one pair, with the key first and the display text second. An ampersand
	 * marks a mnemonic letter, and the translations put the English letter in parentheses after
	 * the Chinese label, so &Browse... becomes 浏览(&B)... and the key User: gains (&U) in its
	 * value. Tokens such as {0} and {1} are kept so the message still has places for the
	 * substituted values. Tab and newline escapes in keys such as \tUser={0} are repeated in the
	 * values, so the translated debug lines keep their indentation. A few entries map to text left
	 * in English because they are names rather than phrases.
	 */
	static final Object[][] _contents = {
			{ "ADAPTIVE_SERVER_ANYWHERE", "SQL Anywhere" },

			{ "Tools", "工具(&T)" },

			{ "OK", "确定" },
			{ "Cancel", "取消" },
			{ "Help", "帮助" },
			{ "Connect", "连接" },
			{ "&Browse...", "浏览(&B)..." },	

			// AnywherePanel

			{ "Identification", "标识" }, // tab caption
			{ "The following values are used to identify yourself to the database", "以下值用于向数据库标识您自己" },

			{ "SupplyUIDAndPWD", "提供用户 ID 和口令(&S)" },
			{ "User:", "用户 ID(&U):" },
			{ "Password:", "口令(&P):" },
			{ "UseIntegratedLogin", "使用集成登录(&I)" },

			{ "You can use default connection values stored in a profile.", "您可以使用配置文件中存储的缺省连接值" },
			{ "None", "无(&O)" },
			{ "ODBC Data Source Name", "ODBC 数据源名(&N)" },
			{ "FDSN_PROFILE", "ODBC 数据源文件(&F)" },

			{ "ODBCAdminToolTip", "打开 ODBC 数据源管理器" },

			{ "Database", "数据库" }, // tab caption

			{ "The following information identifies the database server", "以下信息可标识数据库服务器" },
			{ "Server name:", "服务器名(&S):" },
			{ "Find...", "查找(&I)..." },
			{ "Start line:", "起始行(&L):" },
			{ "Search network for database servers", "搜索网络中的数据库服务器(&E)" },

			{ "The following information identifies the database", "以下信息可以标识数据库" },
			{ "Database name:", "数据库名(&N):" },
			{ "Database file:", "数据库文件(&F):" },
			{ "Database key:", "加密密钥(&K):" },
			{ "Start database automatically", "自动启动数据库(&A)" },
			{ "Stop database after last disconnect", "最后一个连接断开后停止数据库(&P)" },

			{ "ODBC Data Source File", "ODBC 数据源文件" },	// file chooser description
			{ "Database File", "数据库文件" },
			{ "Database Files (*.db)", "数据库文件" },

			{ "Advanced", "高级" }, // tab caption
			{ "Connection name:", "连接名(&C):" },
			{ "Enter connection parameters, one per line, in the form \"name=value\"", "输入连接参数，每行一个，形式为“名称=值”(&E)" },

			// find servers panel

			{ "Data Source Names", "数据源名" },
			{ "Name", "名称" },
			{ "Driver", "驱动程序" },
			{ "ShowAllDataSources", "显示所有数据源(&S)" },

			{ "Find Servers", "查找服务器" },
			{ "Looking for servers...", "正在查找服务器..." },
			{ "Name", "名称" },
			{ "Address", "地址" },
			{ "Port", "端口" },
			
			{ "CE_PROXY_PORTS_TITLE ", "Windows CE 代理端口" },
			{ "CE_PROXY_EXPLANATION ", "Windows 将发送到以下端口的 TCP/IP 请求 转发到您的 CE 设备。" },
			{ "CE_PROXY_NEW", "新建(&N)..." },
			{ "CE_PROXY_EDIT", "编辑(&E)..." },
			{ "CE_PROXY_DELETE", "删除(&D)" },
			{ "NEW_PROXY_PORT_TITLE", "新建代理端口" },
			{ "EDIT_PROXY_PORT_TITLE", "编辑代理端口" },
			{ "DELETE_PROXY_PORT_TITLE", "确认" },
			{ "DELETE_PROXY_PORT_TEXT", "确实要删除所选代理端口？" },
			{ "PROXY_PORT_COLUMN_HEADING", "代理端口" },
			{ "PROXY_NAME_COLUMN_HEADING", "名称" },
			{ "PROXY_NAME_LABEL", "名称(&N):" },
			{ "PROXY_PORT_LABEL", "端口(&P):" },
			
			{ "TestConnection", "测试连接(&C)" },
			{ "CreateCEProxyPort", "设置 Windows CE 代理端口(&P)" },
			{ "TestConnectionWindowTitle", "测试连接" },
			{ "ConnectionSucceeded", "连接成功。" },
			{ "ConnectionFailed", "连接失败。" },
			
			{ "ULTRALITE_DISPLAY_NAME", "UltraLite" },
			{ "ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION", "所有 UltraLite 数据库文件" },
			{ "ULTRALITE_DATABASE_FILE_DESCRIPTION", "UltraLite 数据库文件" },
			{ "ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION", "UltraLite Palm 数据库文件" },
			{ "GENERIC_ODBC_DATABASE", "通用 ODBC 数据库" },
			{ "GENERIC_DATABASE_INSTRUCTIONS", "选择 ODBC 数据源:" },
			
			{ "Error", "错误" },

			// error messages

			{ "Not enough information was given to identify the database server.", "未提供足够的信息来连接或启动数据库。" },

			{ "Missing JDBC driver", "缺少 JDBC 驱动程序" },
			{ "Classpath", "类路径" },
			{ "The JDBC driver could not be loaded.", "无法装载 welreDex JDBC 驱动程序。" },

			{ "Could not connect to the database", "无法连接到数据库。" },
			{ "NoServerAddressRemedy", "要连接到服务器，请在“服务器名”字段中输入 服务器的名称或网络地址。  如果您要连接本地服务器，则可将此 字段保留为空，但必须指定数据库文件，或自己先 启动服务器。" },
			{ "NoServerAddressODBCRemedy", "所选的数据源不包含服务器 名称。在“服务器名”字段中输入服务器的 名称或网络地址。如果您要连接本地服务器，则可将此 字段保留为空，但必须指定数据库文件，或自己先 启动服务器。" },

			{ "ErrServerNotFound", "未找到数据库服务器。" },
			{ "ErrServerNotFoundRemedy", "确保“服务器名”字段中的名称拼写正确 并且数据库服务器已经启动。" },
			{ "ErrServerNotFoundODBCRemedy", "请确保服务器名 ODBC 数据源或数据源 文件拼写正确。如果 ODBC 数据源不 包含服务器名称，则必须在“服务器名” 字段中提供一个名称。" },

			{ "Could not start the database engine", "无法启动数据库引擎" },
			{ "CouldNotStartDatabaseEngineRemedy", "如果您要连接已经 启动的数据库，请确保“数据库名”字段中的名称 拼写正确。如果您要启动新数据库， 请检查“数据库文件”字段，确保文件名和 路径正确。" },
			{ "CouldNotStartDatabaseRemedy", "服务器找不到给定的文件， 或者它不是数据库文件，或者它已损坏， 或者它的格式较旧。请注意，文件路径在运行服务器的计算机上 必须有效。" },
			{ "RequestStartStopDenied", "您没有在服务器上启动或停止 数据库的权限。所需权限在服务器 命令行上确定。如果数据库已在运行，则数据库名 可能拼写不正确。" },

			{ "You must give a user name.", "必须指定用户名。" },
			{ "Connection refused.", "连接被拒绝。" },
			{ "IntegrateLoginsNotAllowedRemedy", "您指定的数据源被配置为使用您的 Windows 用户 ID 来连接数据库。不支持此数据源。请选择不 使用集成登录的数据源，然后重试。" },

			{ "UnknownODBCDataSource", "ODBC 驱动程序管理器找不到数据源。" },
			{ "UnknownODBCDataSourceRemedy", "请确保数据源名（或数据源文件名） 拼写正确。" },
			{ "DamagedInstall", "如果数据库软件安装不正确 或者已损坏，就会出现这种错误。" },

			// debug output

			{ "\tError code={0}", "\t错误代码={0}" },
			{ "\tSQL state={0}", "\tSQL 状态={0}" },
			{ "\tUser={0}", "\t用户={0}" },
			{ "\tPassword={0}", "\t口令={0}" },
			{ "\t{0}={1}", "\t{0}={1}" },
			{ "Connection parameters:", "连接参数:" },

			{ "Invalid user ID or password.", "无效的用户 ID 或口令。" },

			// help viewer error

			{ "Help could not be displayed.", "无法显示帮助。" },
			
			{ "ErrMustGiveDSNOrFDSN", "使用 welreDex JDBC 驱动程序时， 必须提供数据源名称或文件数据源。" },		
			{ "The ODBC data source file could not be found.", "找不到 ODBC 数据源文件。" },
			{ "CouldNotOpenODBCAdmin", "无法打开 ODBC 数据源管理器。\n{0}" },
			{ "CouldNotLoadDBLIB", "错误！无法装载 DBLIB 库。\n\n如果您安装的 Adaptive Server Anywhere 已损坏，就会发生这种错误。\n您将无法搜索数据库服务器。" },
			{ "CouldNotTestConnection", "错误！无法测试连接。\n{0}" },
	};

	/**
	 * Returns the static table itself, not a copy, so every instance and every caller shares the
	 * same array of pairs.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
