/*
 * Supplies the default English texts, looked up by string key, for the comments in generated
 * maintenance-plan event handlers, for run reports, for report mail subjects and for two
 * row-status labels. ResourceBundle.getBundle loads this class as the base bundle of the family.
 * The _de and _fr classes of the same base name supply the same keys. A key missing from a locale
 * bundle is resolved here through the parent chain.
 */
package com.sybase.asa;

import java.util.ListResourceBundle;

/**
 * The base name has no locale suffix, so this is the fallback bundle when no locale-specific class
 * matches the requested locale.
 */
public class ASASOResourceBundle
	extends ListResourceBundle
	implements ASASOResourceConstants
{
	/**
	 * Each row is a key followed by its value, and ListResourceBundle builds its lookup map from
	 * these rows on first access. A null key or null value in any row makes that build throw
	 * NullPointerException. The placeholders {0}, {1} and {2} are argument indexes the caller
	 * fills in. Texts ending in "on", "at" or a colon read as unfinished, so the text that follows
	 * them comes from the caller.
	 */
	static final Object[][] contents =
	{
		{"MAINTPLAN_COMMENT_GENERATED", "Note: This is the generated event handler for maintenance plan '{0}'"},
		{"MAINTPLAN_COMMENT_DO_NOT_MODIFY", "Do not modify"},
		{"MAINTPLAN_COMMENT_REPORT_BEGIN", "Print beginning of report message"},
		{"MAINTPLAN_COMMENT_REPORT_END", "Print end of report message"},
		{"MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS", "Disable new connections"},
		{"MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS", "Disconnect all users"},
		{"MAINTPLAN_COMMENT_VALIDATE", "Validation"},
		{"MAINTPLAN_COMMENT_BACKUP", "Backup"},
		{"MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS", "Re-enable new connections"},
		{"MAINTPLAN_COMMENT_EMAIL_REPORT", "Email report"},
		{"MAINTPLAN_COMMENT_SAVE_REPORT", "Save report"},
		{"MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS", "Keep only most recent reports"},

		{"MAINTPLAN_REPORT_BEGIN", "Maintenance plan {0} for {1} on {2} started on"},
		{"MAINTPLAN_REPORT_END", "Maintenance plan {0} for {1} on {2} finished on"},
		{"MAINTPLAN_REPORT_AT", "at"},
		{"MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START", "Disabling new connections started on"},
		{"MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH", "Disabling new connections finished on"},
		{"MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START", "Disconnecting all users started on"},
		{"MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH", "Disconnecting all users finished on"},
		{"MAINTPLAN_REPORT_VALIDATE_START", "Validation started on"},
		{"MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES", "Validating database pages"},
		{"MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS", "Validating database page checksums"},
		{"MAINTPLAN_REPORT_VALIDATING_TABLE", "Validating table:"},
		{"MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW", "Validating materialized view:"},
		{"MAINTPLAN_REPORT_VALIDATE_FINISH", "Validation finished on"},
		{"MAINTPLAN_REPORT_BACKUP_START", "Backup started on"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE", "Backing up to image:"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE", "Backing up to archive:"},
		{"MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE", "Backing up transaction log to image:"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_TAPE", "Backing up to tape:"},
		{"MAINTPLAN_REPORT_BACKUP_FINISH", "Backup finished on"},
		{"MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START", "Re-enabling new connections started on"},
		{"MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH", "Re-enabling new connections finished on"},
		{"MAINTPLAN_REPORT_ERROR", "The maintenance plan has ended because of the following error:"},

		{"MAINTPLAN_MAIL_SUCCESS", "Maintenance plan report: {0} for {1} on {2}: Successful"},
		{"MAINTPLAN_MAIL_FAILURE", "Maintenance plan report: {0} for {1} on {2}: Failed"},

        {"PROF_LABC_PKEY_UNKNOWN", "(Primary key unknown.)"}, 
        {"PROF_LABC_ROW_DELETED", "(This row has been deleted.)"}
	};
	
	// Implement the parent abstract method
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows.
		return contents;
	}
}
