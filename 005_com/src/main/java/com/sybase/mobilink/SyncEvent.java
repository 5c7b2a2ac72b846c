package com.sybase.mobilink;

/**
 * Contains the names of Mobile Link connection and table synchronization events.
 *
 */
public class SyncEvent {

	/** Connection-level synchronization events. */
	public static final String[] CONNSCRIPT_EVENTS = {
		"authenticate_file_transfer",
		"authenticate_parameters",
		"authenticate_user",
		"authenticate_user_hashed",
		"begin_connection",
		"begin_connection_autocommit",
		"begin_download",
		"begin_publication",
		"begin_synchronization",
		"begin_upload",
		"download_statistics",
		"end_connection",
		"end_download",
		"end_publication",
		"end_synchronization",
		"end_upload",
		"handle_downloaddata",
		"handle_error",
		"handle_odbc_error",
		"handle_uploaddata",
		"modify_error_message",
		"modify_last_download_timestamp",
		"modify_next_last_download_timestamp",
		"modify_user",
		"prepare_for_download",
		"report_error",
		"report_odbc_error",
		"synchronization_statistics",
		"time_statistics",
		"upload_statistics"
	};

	/** Table-level synchronization events. */
	public static final String[] TABLESCRIPT_EVENTS = {
		"begin_download",
		"begin_download_deletes",
		"begin_download_rows",
		"begin_synchronization",	// Also available in a connection script
		"begin_upload",
		"begin_upload_deletes",
		"begin_upload_rows",
		"download_cursor",
		"download_delete_cursor",
		"download_statistics",		// Also available in a connection script
		"end_download",
		"end_download_deletes",
		"end_download_rows",
		"end_synchronization",		// Also available in a connection script
		"end_upload",
		"end_upload_deletes",
		"end_upload_rows",
		"resolve_conflict",
		"synchronization_statistics",  // Also available in a connection script
		"time_statistics",			// Also available in a connection script
		"upload_delete",
		"upload_fetch",
		"upload_fetch_column_conflict",
		"upload_insert",
		"upload_new_row_insert",
		"upload_old_row_insert",
		"upload_statistics",	// Also available in a connection script
		"upload_update"
	};

}
