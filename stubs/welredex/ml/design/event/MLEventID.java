package welredex.ml.design.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the synchronization design library's events of the
 * synchronization server that a script can be written for.
 */
public enum MLEventID {
	AUTHENTICATE_USER("authenticate_user", true),
	BEGIN_CONNECTION("begin_connection", true),
	BEGIN_SYNCHRONIZATION("begin_synchronization", true),
	BEGIN_UPLOAD("begin_upload", true),
	END_UPLOAD("end_upload", true),
	BEGIN_DOWNLOAD("begin_download", true),
	END_DOWNLOAD("end_download", true),
	END_SYNCHRONIZATION("end_synchronization", true),
	END_CONNECTION("end_connection", true),
	HANDLE_ERROR("handle_error", true),
	MODIFY_LAST_DOWNLOAD_TIMESTAMP("modify_last_download_timestamp", true),
	UPLOAD_INSERT("upload_insert", false),
	UPLOAD_UPDATE("upload_update", false),
	UPLOAD_DELETE("upload_delete", false),
	UPLOAD_FETCH("upload_fetch", false),
	DOWNLOAD_CURSOR("download_cursor", false),
	DOWNLOAD_DELETE_CURSOR("download_delete_cursor", false),
	RESOLVE_CONFLICT("resolve_conflict", false),
	UPLOAD_OLD_ROW_INSERT("upload_old_row_insert", false),
	UPLOAD_NEW_ROW_INSERT("upload_new_row_insert", false);

	private final String _eventName;
	private final boolean _connectionEvent;

	private MLEventID(String eventName, boolean connectionEvent) {
		_eventName = eventName;
		_connectionEvent = connectionEvent;
	}

	/** The name the server knows the event by, e.g. "upload_insert". */
	public String getEventName() {
		return _eventName;
	}

	public boolean isConnectionEvent() {
		return _connectionEvent;
	}

	public static MLEventID forEventName(String eventName) {
		for (MLEventID id : values()) {
			if (id._eventName.equals(eventName)) {
				return id;
			}
		}
		return null;
	}

	public static List<MLEventID> getConnectionEventsAsList() {
		ArrayList<MLEventID> list = new ArrayList<MLEventID>();
		for (MLEventID id : values()) {
			if (id._connectionEvent) {
				list.add(id);
			}
		}
		return list;
	}

	public static List<MLEventID> getTableEventsAsList() {
		ArrayList<MLEventID> list = new ArrayList<MLEventID>();
		for (MLEventID id : values()) {
			if (!id._connectionEvent) {
				list.add(id);
			}
		}
		return list;
	}

	@Override
	public String toString() {
		return _eventName;
	}
}
