package welredex.ml.design.generate;

import java.util.ArrayList;
import java.util.List;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLScriptType;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.generate.report.ProgressReport;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.DeleteTrackingMode;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's script generator: makes
 * the synchronization server's table scripts from the table mappings.
 * Uploads (direction UPLOAD or BOTH) get upload_insert, upload_update and
 * upload_delete on the consolidated table, keyed by the mapped primary key;
 * downloads (DOWNLOAD or BOTH) get download_cursor, limited by the download
 * timestamp for TIMESTAMP downloads and by the subset, and
 * download_delete_cursor when deletes are downloaded. Named parameters are
 * written {ml r.column} (row values) and {ml s.name} (session values).
 */
public class ScriptGenerator {

	private static final ScriptGenerator INSTANCE = new ScriptGenerator();

	public static ScriptGenerator getInstance() {
		return INSTANCE;
	}

	/** Generates the scripts of every mapping whose events are dirty. */
	public void updateDirtyMLEvents(DatabaseSyncModel model, StatusCallback callback) throws ScriptGenerationException {
		TableMapping[] mappings = model.getTableMappings();
		for (int i = 0; i < mappings.length; i++) {
			TableMapping m = mappings[i];
			for (MLEventID id : MLEventID.getTableEventsAsList()) {
				MLTableEvent event = model.getTableEvent(id, m.getRemoteTable());
				if (event != null && !event.isDirty()) {
					continue;
				}
				String text = generateTableScript(m, id, model.getRemoteSchema(), model.getConsolidatedSchema());
				if (text == null && (event == null || event.getUserScript() == null)) {
					if (event != null) {
						event.setGeneratedScript(null);
					}
					continue;
				}
				if (event == null) {
					event = new MLTableEvent(id, m.getRemoteTable());
					model.updateEvent(event);
				}
				event.setGeneratedScript(text == null ? null : new MLScript(text, MLScriptType.SQL));
			}
			if (callback != null) {
				callback.reportStatus(new ProgressReport("Generated scripts for " + m.getRemoteTable(), (i + 1) * 100 / mappings.length), this);
			}
		}
	}

	/**
	 * The script of one table event of a mapping, or null when the mapping needs
	 * none for that event.
	 */
	public String generateTableScript(TableMapping mapping, MLEventID id, DSchema remoteSchema, DSchema consolidatedSchema) {
		MappingDirection dir = mapping.getDirection();
		DTableReference cons = mapping.getConsolidatedTable();
		if (dir == null || cons == null) {
			return null;
		}
		boolean upload = dir == MappingDirection.UPLOAD || dir == MappingDirection.BOTH;
		boolean download = dir == MappingDirection.DOWNLOAD || dir == MappingDirection.BOTH;
		ColumnMapping[] columns = mapping.getUploadMappings();
		List<ColumnMapping> keys = _keyMappings(mapping, remoteSchema);
		SyncSettings s = mapping.getSyncSettings();
		switch (id) {
		case UPLOAD_INSERT: {
			if (!upload) {
				return null;
			}
			StringBuilder names = new StringBuilder();
			StringBuilder values = new StringBuilder();
			for (ColumnMapping c : columns) {
				_sep(names, ", ").append(c.getConsolidatedColumn().getName());
				_sep(values, ", ").append(_param(c.getRemoteColumn()));
			}
			return "INSERT INTO " + cons.getFullName() + "( " + names + " )\nVALUES( " + values + " )";
		}
		case UPLOAD_UPDATE: {
			if (!upload || keys.isEmpty() || keys.size() == columns.length) {
				return null;
			}
			StringBuilder set = new StringBuilder();
			for (ColumnMapping c : columns) {
				if (!keys.contains(c)) {
					_sep(set, ",\n    ").append(c.getConsolidatedColumn().getName()).append(" = ").append(_param(c.getRemoteColumn()));
				}
			}
			return "UPDATE " + cons.getFullName() + "\nSET " + set + "\nWHERE " + _keyCondition(keys, "");
		}
		case UPLOAD_DELETE:
			if (!upload || keys.isEmpty()) {
				return null;
			}
			return "DELETE FROM " + cons.getFullName() + "\nWHERE " + _keyCondition(keys, "");
		case DOWNLOAD_CURSOR: {
			if (!download) {
				return null;
			}
			StringBuilder names = new StringBuilder();
			for (ColumnMapping c : columns) {
				_sep(names, ", ").append("t.").append(c.getConsolidatedColumn().getName());
			}
			ArrayList<String> where = new ArrayList<String>();
			if (s != null && s.getDownloadType() == DownloadType.TIMESTAMP && s.getDownloadTimestampColumn() != null) {
				where.add("t." + s.getDownloadTimestampColumn().getName() + " >= {ml s.last_table_download}");
			}
			if (s != null && s.getDeleteTrackingMode() == DeleteTrackingMode.LOGICAL && s.getDeleteTrackingColumn() != null) {
				where.add("t." + s.getDeleteTrackingColumn().getName() + " = '" + s.getNonDeletedValue() + "'");
			}
			_subset(s, where);
			return "SELECT " + names + "\nFROM " + cons.getFullName() + " t" + (where.isEmpty() ? "" : "\nWHERE " + String.join("\n  AND ", where));
		}
		case DOWNLOAD_DELETE_CURSOR: {
			if (!download || s == null || !s.getDownloadDeletes() || keys.isEmpty()) {
				return null;
			}
			StringBuilder names = new StringBuilder();
			for (ColumnMapping c : keys) {
				_sep(names, ", ").append("t.").append(c.getConsolidatedColumn().getName());
			}
			ArrayList<String> where = new ArrayList<String>();
			String from;
			if (s.getDeleteTrackingMode() == DeleteTrackingMode.SHADOW) {
				from = cons.getFullName() + "_del t";
				if (s.getDeleteTimestampColumn() != null) {
					where.add("t." + s.getDeleteTimestampColumn().getName() + " >= {ml s.last_table_download}");
				}
			} else if (s.getDeleteTrackingMode() == DeleteTrackingMode.LOGICAL && s.getDeleteTrackingColumn() != null) {
				from = cons.getFullName() + " t";
				where.add("t." + s.getDeleteTrackingColumn().getName() + " = '" + s.getDeletedValue() + "'");
				if (s.getDownloadType() == DownloadType.TIMESTAMP && s.getDownloadTimestampColumn() != null) {
					where.add("t." + s.getDownloadTimestampColumn().getName() + " >= {ml s.last_table_download}");
				}
			} else {
				return null;
			}
			return "SELECT " + names + "\nFROM " + from + (where.isEmpty() ? "" : "\nWHERE " + String.join("\n  AND ", where));
		}
		default:
			return null;
		}
	}

	private static void _subset(SyncSettings s, List<String> where) {
		if (s == null || s.getDownloadSubset() == null) {
			return;
		}
		if (s.getDownloadSubset() == DownloadSubset.USER && s.getUserDownloadSubsetNonJoinColumn() != null) {
			where.add("t." + s.getUserDownloadSubsetNonJoinColumn().getName() + " = {ml s.username}");
		} else if (s.getDownloadSubset() == DownloadSubset.REMOTE && s.getRemoteDownloadSubsetNonJoinColumn() != null) {
			where.add("t." + s.getRemoteDownloadSubsetNonJoinColumn().getName() + " = {ml s.remote_id}");
		} else if (s.getDownloadSubset() == DownloadSubset.CUSTOM && s.getCustomDownloadSubsetWhereClauses() != null
				&& s.getCustomDownloadSubsetWhereClauses().trim().length() > 0) {
			where.add("( " + s.getCustomDownloadSubsetWhereClauses().trim() + " )");
		}
	}

	/** The mapped columns of the remote primary key. */
	private static List<ColumnMapping> _keyMappings(TableMapping mapping, DSchema remoteSchema) {
		ArrayList<ColumnMapping> keys = new ArrayList<ColumnMapping>();
		DTable remote = remoteSchema == null ? null : remoteSchema.findTable(mapping.getRemoteTable());
		if (remote == null) {
			return keys;
		}
		for (DColumn c : remote.getPrimaryKeyColumns()) {
			ColumnMapping m = mapping.findMapping(c.asColumnReference());
			if (m != null && m.isMapped()) {
				keys.add(m);
			}
		}
		return keys;
	}

	private static String _keyCondition(List<ColumnMapping> keys, String prefix) {
		StringBuilder sb = new StringBuilder();
		for (ColumnMapping c : keys) {
			_sep(sb, " AND ").append(prefix).append(c.getConsolidatedColumn().getName()).append(" = ").append(_param(c.getRemoteColumn()));
		}
		return sb.toString();
	}

	private static String _param(DColumnReference remoteColumn) {
		return "{ml r." + remoteColumn.getName() + "}";
	}

	private static StringBuilder _sep(StringBuilder sb, String sep) {
		if (sb.length() > 0) {
			sb.append(sep);
		}
		return sb;
	}
}
