/*
 * Simplified Chinese (zh_CN) text for the update-check client: progress messages, result and error
 * dialog text, button labels and options-dialog labels. Java's ResourceBundle lookup picks this
 * class by its locale suffix and reads the key/value table through getContents.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class for the zh_CN locale because of the _zh_CN suffix on
 * the base name. Keys not listed here fall through to the parent bundles in the lookup chain.
 */
public class UpdateServiceClientResourceBundle_zh_CN extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle builds its key lookup
     * table from it on first use, so a null key or value would cause a NullPointerException at
     * that point.
     */
    @Override
    public Object[][] getContents() { return contents; }
    /**
     * Each inner array is one {key, value} pair, with the key as a String. Values containing \n
     * are shown as several lines, for example the connection-error text with its blank line before
     * the proxy hint.
     */
    static final Object[][] contents = 
    {
        {"ANALYZING_INSTALLED_COMPONENTS",              "正在分析已安装的组件"},
        {"CONTACTING_THE_UPDATE_SERVER",                "正在联系更新服务器"},
        {"UPDATES_ARE_AVAILABLE_TITLE",                 "有可用更新"},
        {"MAINT_RELEASE_IS_AVAILABLE_MSG",              "[中-There has been a minor release of the software.]"},
        {"EBF_IS_AVAILABLE_MSG",                        "您使用的软件版本存在错误修正。" },
        {"INFO_IS_AVAILABLE_MSG",                       "您使用的软件版本有相关说明。"},
        {"VIEW_UPDATES_NOW_MSG",                        "是否阅读有关这些更新的详细信息?"},
        {"YOU_ARE_UP_TO_DATE_TITLE",                    "已是最新"},
        {"YOU_ARE_UP_TO_DATE_MSG",                      "已安装的软件没有更新。"},
        {"CHECKING_FOR_UPDATES_TITLE",                  "检查更新"},
        {"CHECKING_FOR_UPDATES",                        "正在检查更新"},
        {"ERROR_MALFORMED_URL",                         "更新服务器不支持此版本的软件。\n请向技术支持部门报告此问题。"},
        {"ERROR_COULD_NOT_ESTABLISH_CONNECTION",        "因网络问题而无法与更新服务器联系。\n\n如果您的计算机需要使用 HTTP 代理连接到 Internet，请检查系统 HTTP 代理设置是否正确。"},
        {"BROWSER_TITLE",                               "更新服务"},
        {"CANCEL_BUTTON",                               "取消"},
        {"OK_BUTTON",                                   "确定"},
        {"YES_BUTTON",                                  "是(&Y)"},
        {"NO_BUTTON",                                   "否(&N)"},
        {"DETAILS_LABEL",                               "详细信息"},
        { "ERR_UNEXPECTED_RESPONSE",                    "更新服务器发出意外响应。"},
        { "COULD_NOT_CHECK_FOR_UPDATES",                "无法检查更新"},

        // Options dialog keys
        { "CUSTOMIZER_TITLE",                           "支持"},
        { "CUSTOMIZER_CHECK_FOR_UPDATES_TITLE",         "软件更新和说明"},
        { "CUSTOMIZER_CHECK_FOR_UPDATES_CB",            "检查软件更新和说明(&C)"},
        { "CUSTOMIZER_FREQUENCY_LABEL",                 "频率(&F):"},
        { "CUSTOMIZER_ON_STARTUP",                      "在应用程序启动时"},
        { "CUSTOMIZER_DAILY",                           "每天"},
        { "CUSTOMIZER_WEEKLY",                          "每周"},
        { "CUSTOMIZER_MONTHLY",                         "每月"},
        { "CUSTOMIZER_CHECK_FOR_LABEL",                 "检查(&H):"},
        { "CUSTOMIZER_EXPRESS_BUG_FIX",                 "错误修正(&B)"},
        { "CUSTOMIZER_MAINTENANCE_RELEASE",             "[中-&Minor releases]"},
        { "CUSTOMIZER_NOTICES",                         "其它说明(可能包括产品新闻或其它新闻)(&O)"},
        { "CUSTOMIZER_PERFORMANCE_DATA_TITLE",          "性能数据"},
        { "CUSTOMIZER_SEND_PERFORMANCE_DATA_CB",        "发送性能数据"},
        { "CUSTOMIZER_SHARED_PREFERENCES_LABEL",        "注意:本页中的选项由 Sybase Central、Interactive SQL 和 SQL Anywhere 控制台实用程序共享。"},
    };
}
