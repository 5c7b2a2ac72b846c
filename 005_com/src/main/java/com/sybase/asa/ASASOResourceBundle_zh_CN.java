/*
 * Supplies the Simplified Chinese text for the same message keys as the other locale bundles,
 * served through ListResourceBundle, which ResourceBundle.getBundle picks by the _zh_CN suffix for
 * that locale.
 */
package com.sybase.asa;

import java.util.ListResourceBundle;

public class ASASOResourceBundle_zh_CN extends ListResourceBundle implements ASASOResourceConstants {
  /**
   * Hands back the shared static array, not a copy, which the base class turns into its
   * key-to-text map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows pair each key with its text; a misspelled key would leave the Chinese entry unused, and
   * the lookup would go to a parent bundle if one exists. The mail subjects MAINTPLAN_MAIL_SUCCESS
   * and MAINTPLAN_MAIL_FAILURE keep all three indexed arguments but place them as {2}, then {1},
   * then {0}, and the last two entries use full-width parentheses.
   */
  static final Object[][] contents = { { "MAINTPLAN_COMMENT_GENERATED", "注意: 这是为维护计划 '{0}' 生成的事件处理程序" }, { "MAINTPLAN_COMMENT_DO_NOT_MODIFY", "不要修改" }, { "MAINTPLAN_COMMENT_REPORT_BEGIN", "打印报告消息的开头部分" }, { "MAINTPLAN_COMMENT_REPORT_END", "打印报告消息的结尾部分" }, { "MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS", "禁用新连接" }, { "MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS", "与所有用户断开连接" }, { "MAINTPLAN_COMMENT_VALIDATE", "校验" }, { "MAINTPLAN_COMMENT_BACKUP", "备份" }, { "MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS", "重新启用新连接" }, { "MAINTPLAN_COMMENT_EMAIL_REPORT", "用电子邮件发送报告" }, { "MAINTPLAN_COMMENT_SAVE_REPORT", "保存报告" }, { "MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS", "只保留最近的报告" }, { "MAINTPLAN_REPORT_BEGIN", "{2} 上 {1} 的维护计划 {0} 开始于" }, { "MAINTPLAN_REPORT_END", "{2} 上 {1} 的维护计划 {0} 完成于" }, { "MAINTPLAN_REPORT_AT", "于" }, { "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START", "禁用新连接开始于" }, { "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH", "禁用新连接完成于" }, { "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START", "与所有用户断开连接开始于" }, { "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH", "与所有用户断开连接完成于" }, { "MAINTPLAN_REPORT_VALIDATE_START", "校验开始于" }, { "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES", "校验数据库页" }, { "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS", "校验数据库页校验和" }, { "MAINTPLAN_REPORT_VALIDATING_TABLE", "正在校验表:" }, { "MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW", "正在校验已实现的视图:" }, { "MAINTPLAN_REPORT_VALIDATE_FINISH", "校验完成于" }, { "MAINTPLAN_REPORT_BACKUP_START", "备份开始于" }, { "MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE", "正在备份到映像:" }, { "MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE", "正在备份到档案:" }, { "MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE", "正在备份事务日志到映像:" }, { "MAINTPLAN_REPORT_BACKING_UP_TO_TAPE", "正在备份到磁带:" }, { "MAINTPLAN_REPORT_BACKUP_FINISH", "备份完成于" }, { "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START", "重新启用新连接开始于" }, { "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH", "重新启用新连接完成于" }, { "MAINTPLAN_REPORT_ERROR", "维护计划由于下列错误而结束:" }, { "MAINTPLAN_MAIL_SUCCESS", "维护计划报告: {2} 上 {1} 的 {0}: 成功" }, { "MAINTPLAN_MAIL_FAILURE", "维护计划报告: {2} 上 {1} 的 {0}: 失败" }, { "PROF_LABC_PKEY_UNKNOWN", "（主键未知。）" }, { "PROF_LABC_ROW_DELETED", "（此行已删除。）" } };
}
