/*
 * Supplies the Japanese text for a fixed table of message keys, covering maintenance-plan
 * event-handler comments, report and mail lines, and two row-status labels, through the standard
 * ListResourceBundle lookup. ResourceBundle.getBundle selects this class by its _ja suffix, and
 * ListResourceBundle reads the array from getContents to answer key lookups.
 */
package com.sybase.asa;

import java.util.ListResourceBundle;

public class ASASOResourceBundle_ja extends ListResourceBundle implements ASASOResourceConstants {
  /**
   * Returns the static array itself rather than a copy, so every lookup shares one table; the base
   * class builds its key-to-text map from it.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a key with its text, and keys must match the other locale bundles exactly,
   * since a key absent here is looked up in a parent bundle if one exists. Placeholders {0} to {2}
   * are indexed MessageFormat arguments, so MAINTPLAN_REPORT_BEGIN can put {2} before {1} and {0}
   * to follow Japanese word order without the caller changing its argument order.
   */
  static final Object[][] contents = { { "MAINTPLAN_COMMENT_GENERATED", "注意 : これは、メンテナンス・プラン '{0}' に対して生成されたイベント・ハンドラです" }, { "MAINTPLAN_COMMENT_DO_NOT_MODIFY", "変更しないでください" }, { "MAINTPLAN_COMMENT_REPORT_BEGIN", "レポート・メッセージの先頭を印刷" }, { "MAINTPLAN_COMMENT_REPORT_END", "レポート・メッセージの最後を印刷" }, { "MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS", "新しい接続を無効にする" }, { "MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS", "すべてのユーザを切断" }, { "MAINTPLAN_COMMENT_VALIDATE", "検証" }, { "MAINTPLAN_COMMENT_BACKUP", "バックアップ" }, { "MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS", "新規接続を再度有効にする" }, { "MAINTPLAN_COMMENT_EMAIL_REPORT", "レポートを電子メールで送信" }, { "MAINTPLAN_COMMENT_SAVE_REPORT", "レポートの保存" }, { "MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS", "最新のレポートのみ保持" }, { "MAINTPLAN_REPORT_BEGIN", "{2} における {1} のメンテナンス・プラン {0} を開始しました :" }, { "MAINTPLAN_REPORT_END", "{2} における {1} のメンテナンス・プラン {0} が完了しました :" }, { "MAINTPLAN_REPORT_AT", "時間 :" }, { "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START", "新規接続の無効化を開始しました :" }, { "MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH", "新規接続の無効化が完了しました :" }, { "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START", "すべてのユーザの切断を開始しました :" }, { "MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH", "すべてのユーザの切断が完了しました :" }, { "MAINTPLAN_REPORT_VALIDATE_START", "検証を開始しました" }, { "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES", "データベース・ページを検証しています" }, { "MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS", "データベース・ページのチェックサムを検証しています" }, { "MAINTPLAN_REPORT_VALIDATING_TABLE", "テーブルを検証しています :" }, { "MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW", "実体化ビューを検証しています :" }, { "MAINTPLAN_REPORT_VALIDATE_FINISH", "検証が完了しました :" }, { "MAINTPLAN_REPORT_BACKUP_START", "バックアップを開始しました :" }, { "MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE", "イメージにバックアップしています :" }, { "MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE", "アーカイブにバックアップしています :" }, { "MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE", "トランザクション・ログをイメージにバックアップしています :" }, { "MAINTPLAN_REPORT_BACKING_UP_TO_TAPE", "テープにバックアップしています :" }, { "MAINTPLAN_REPORT_BACKUP_FINISH", "バックアップが完了しました :" }, { "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START", "新規接続の再有効化を開始しました :" }, { "MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH", "新規接続の再有効化が完了しました :" }, { "MAINTPLAN_REPORT_ERROR", "メンテナンス・プランは、次のエラーにより終了しました :" }, { "MAINTPLAN_MAIL_SUCCESS", "メンテナンス・プラン・レポート : {2} における {1} のメンテナンス・プラン {0} : 成功" }, { "MAINTPLAN_MAIL_FAILURE", "メンテナンス・プラン・レポート : {2} における {1} のメンテナンス・プラン {0} : 失敗" }, { "PROF_LABC_PKEY_UNKNOWN", "(プライマリ・キーが不明です)" }, { "PROF_LABC_ROW_DELETED", "(このローは削除されました)" } };
}
