/*
 * Supplies the simplified Chinese (zh_CN) text for the console's interface as a
 * ListResourceBundle: menu labels, tooltips, dialog titles, command-line help and error messages,
 * each stored under a string key. When a bundle is requested for the zh_CN locale, the
 * ResourceBundle lookup picks this class by its name suffix and reads the key-value table through
 * getContents. Keys not listed here fall back to the parent bundle.
 */
package com.sybase.console;

import java.util.ListResourceBundle;

public class DBConsoleResourceBundle_zh_CN extends ListResourceBundle {
	static final Object[][] contents = {
			{"dbconsole.console", "控制台"},
			{"commandLineHelp", 
			"用法: DBConsole [选项]\n" +
			"    @<data> 扩展 <data> 从环境变量 <data> 或文件 <data>\n\n" +
			"    连接选项:\n" +
			"        -c \"connectionString\"\n" +			
			"        -dataSource odbcDataSourceName\n" +
			"        -host databaseServerMachineName\n" +
			"        -port portNumber\n\n"},
			{"Error Message Title", "错误"},
			{"aboutdialog.title", "关于 SQL Anywhere 控制台"},
			{"aboutdialog.version", "SQL Anywhere 控制台版本 "},
			{"aboutdialog.trademark",
					"版权所有 (c) 1989-2006, Acme Data Corp. " +
					"部分版权所有 2001-2006, Example Soft Co. " +
					"保留所有权利。保留所有未公开的 权利。本软件包含 " +
					"Example Soft Co. 拥有的保密信息和 " +
					"商业秘密。美国政府在使用、复制或公开本软件 " +
					"和文档时受以下协议中所阐述的限制的约束: " +
					"美国政府与 Example Soft Co. 之间的许可协议， " +
					"或规定美国政府使用本软件的权利的其它 " +
					"书面协议，以及任何适用的 FAR 条款 (例如 FAR 52.227-19)。\n\n" +
					"本产品包含经过 RSA Security, Inc. 授权的代码。" +
					"有些部分是经过 IBM 授权的，可在 " +
					"http://oss.software.ibm.com/icu4j/ 中获得。"},				
			{"aboutdialog.copyright1",""},
			{"aboutdialog.copyright2",""},
			{"aboutdialog.address",
				"Example Soft Co., 1 Example Road, Springfield, 00000, USA"},
			{"OK Button", "确定"},
			{"OK description", "处理您的输入并执行缺省操作，例如关闭对话框"},
			{"dbconsoleframe.title", "SQL Anywhere 控制台"},
			{"dbconsoleframe.connections", "连接:"},
			{"dbconsoleframe.messages", "消息:"},
			{"dbconsoleframe.Properties", "属性:"},
			{"dbconsoleframe.errorAddendum",
					"自动更新信息已停止，使用刷新 (F5) 可重新启动自动更新。"},
			{"dbconsoleframe.fileMenu", "文件(&F)"},
			{"dbconsoleframe.customizeMenuItem", "选项(&O)..."},
			{"dbconsoleframe.exitMenuItem", "退出(&X)"},
			{"dbconsoleframe.commandMenu", "命令(&C)"},
			{"dbconsoleframe.refreshMenuItem", "刷新(&R)"},
			{"dbconsoleframe.refreshToolTip", "刷新显示"},
			{"dbconsoleframe.connectMenuItem", "连接(&C)..."},
			{"dbconsoleframe.connectTip", "连接到 ASA 服务器"},
			{"dbconsoleframe.disconnectMenuItem", "断开连接(&D)"},
			{"dbconsoleframe.disconnectTip", "断开与 ASA 服务器的连接"},
			{"dbconsoleframe.helpMenu", "帮助(&H)"},
			{"dbconsoleframe.helpMenuItem", "帮助主题(&T)"},
			{"dbconsoleframe.checkForUpdates", "检查更新(&C)"},
			{"dbconsoleframe.aboutMenuItem", "关于 SQL Anywhere 控制台(&A)"},
			{"dbconsoleframe.aboutToolTip", "关于 SQL Anywhere 控制台"},
			{"configure.disableNewConnection", "禁用新连接(&D)"},
			{"configure.requestLevelLogging", "启用请求记录(&R)"},
			{"configure.rememberLastStatement", "记住最后一条语句(&L)"},
			{"configure.shutdownTime", "客户关机前空闲时间（秒）(&I):"},
			{"configure.quittingTime", "退出时间(&Q)"},
			{"configure.currentTime", "当前时间:"},
			{"configure.defaultQuittingTime", "无"},
 			{"customizer.property.error", 
 					"无法写入到文件:\n{0}\n\n将不保存属性更改。"},			
			{"customizer.property.error.title", "保存属性时出错"},
			{"logfileoptions.title", "日志文件选项"},
			{"logfileoptions.logMessages", "将消息记录到文件(&O)"},
			{"logfileoptions.browse", "浏览(&B)..."},
			{"logfileoptions.selectNewLogFile", "选择新日志文件"},
			{"errorReporting.title", "内部错误"},

			{"errorReporting.productName", "SQL Anywhere" }



	};

	/**
	 * ListResourceBundle calls this method once, on the first lookup, and caches the pairs in its
	 * own map. Later edits to the array therefore do not affect lookups.
	 */
	public Object[][] getContents() {
		// The shared static array is handed back directly rather than as a copy.
		return contents;
	}
}
