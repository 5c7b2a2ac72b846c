/*
 * Provides Simplified Chinese text for the QASOResourceConstants keys, and the _zh_CN suffix makes
 * getBundle choose it for the zh_CN locale. A lookup for the plain zh language never reaches this
 * class, because getBundle searches from more specific names to less specific ones.
 */
package com.sybase.qanywhere;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese messages for the keys in QASOResourceConstants.
 */
public class QASOResourceBundle_zh_CN extends ListResourceBundle implements QASOResourceConstants
{
    /**
     * The text is written as raw characters, so the compiler must read the file in its own
     * encoding. In ERR_COULDNT_FIND_ML_SCRIPT the placeholders appear as {1} before {0}. This
     * still works because each placeholder is filled by its index, not by its position in the
     * string.
     */
    static final Object[][] contents = {
		{PROC_EXEC_SENC, 		"运行时出错: "},
		{ECC_LABL, 		"ECC"},
		{FIPS_LABL, 		"FIPS 认可的 RSA"},
		{HTTP_LABL, 		"HTTP"},
		{HTTPS_LABL, 		"HTTPS"},
		{NONE_LABL, 		"无"},
		{RSA_LABL, 		"RSA"},
		{TCPIP_LABL, 		"TCP/IP"},
        {FRIDAY_LABL,             "星期五"},
        {MONDAY_LABL,             "星期一"},
        {SATURDAY_LABL,           "星期六"},
        {SUNDAY_LABL,             "星期日"},
        {THURSDAY_LABL,           "星期四"},
        {TUESDAY_LABL,            "星期二"},
        {WEDNESDAY_LABL,          "星期三"},
        {CREATING_MSG_STORE,                    "正在创建消息存储库文件"}, 
        {CSTORE_INITIALIZING_MSG_STORE,         "正在初始化客户端存储库"},
        {CSTORE_CREATED_OK,                     "客户端消息存储库创建成功。"}, 
        {CREATING_DSN,                          "正在创建 ODBC 数据源 \"{0}\""},
        {CONNECTING_TO_THE_DATABASE,            "正在连接数据库"},
        {INSTALLING_QANYWHERE_SUPPORT,          "正在安装 QAnywhere 支持"},        
        {SSTORE_CREATED_OK,                     "服务器消息存储库创建成功。"},
        {SERVER_STORE_UP_TO_DATE,               "QAnywhere 系统对象已经最新"},
        {SERVER_STORE_INSTALLING_QA_SUPPORT,    "正在安装 QAnywhere 版本 {0} 的系统对象"},
        {SERVER_STORE_UPGRADING_QA_SUPPORT,     "正在将 QAnywhere 系统对象从版本 {0} 升级到 {1}"},
        {ERR_COULDNT_FIND_SA_FOLDER,            "错误！无法找到 SQL Anywhere 安装文件夹。"},
        {ERR_COULDNT_CONNECT_TO_THE_DATABASE,   "错误！无法连接到数据库。\nwelreDex JDBC 驱动程序尚未安装。"},
        {ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT, "错误！无法安装 QAnywhere 支持。"},
        {ERR_COULDNT_FIND_ML_SCRIPT,            "无法找到将 QAnywhere 支持安装到此类型的数据库中所需要的脚本文件。\n\n在 \"{1}\" 中应找到 \"{0}\""},
        {ERR_CANT_UPGRADE_QA_SUPPORT,           "错误！QAnywhere 系统对象无法升级，\n因为它们属于 {0} 所有，您是以 {1} 身份登录的。\n\n必须手动运行升级脚本或以 {0} 身份登录。"}
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
