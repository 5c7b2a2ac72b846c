package welredex.ml.design.deploy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.generate.DeployException;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.notifier.ActionType;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's deployable parts of a model.
 * The consolidated items carry the scripts (system procedure calls adding each
 * table and connection script to the script version, and the notifier
 * properties); the remote items the remote tables and the publication (and,
 * for SQL Anywhere, the synchronization user and subscription); the others the
 * command lines of the server, clients and listener. *_FILE, *_CONNECTION and
 * *_DATABASE_FILE items take the SQL, *_DEPLOY_SCRIPT items a command file that
 * runs the matching *_FILE with Interactive SQL.
 */
public enum DeployItem {
	CONSOLIDATED_FILE,
	CONSOLIDATED_DEPLOY_SCRIPT,
	CONSOLIDATED_CONNECTION,
	MOBILINK_SERVER_SCRIPT,
	SA_REMOTE_FILE,
	SA_REMOTE_DEPLOY_SCRIPT,
	SA_REMOTE_DATABASE_FILE,
	SA_REMOTE_CONNECTION,
	DBMLSYNC_SCRIPT,
	UL_REMOTE_FILE,
	UL_REMOTE_DEPLOY_SCRIPT,
	UL_REMOTE_DATABASE_FILE,
	UL_REMOTE_CONNECTION,
	ULSYNC_SCRIPT,
	SIS_LISTENER_OPTION_FILE,
	SIS_LISTENER_SCRIPT;

	/**
	 * Deploys this part of the model to the location. With revert the
	 * consolidated scripts are removed from the script version instead.
	 */
	public void deploy(DeployLocation location, DeploySettings settings, DatabaseSyncModel model, StatusCallback callback, boolean revert)
			throws DeployException {
		switch (this) {
		case CONSOLIDATED_FILE:
		case CONSOLIDATED_CONNECTION:
			location.runSQL(consolidatedSQL(model, revert), callback);
			break;
		case SA_REMOTE_FILE:
		case SA_REMOTE_DATABASE_FILE:
		case SA_REMOTE_CONNECTION:
			location.runSQL(remoteSQL(model, settings, true), callback);
			break;
		case UL_REMOTE_FILE:
		case UL_REMOTE_DATABASE_FILE:
		case UL_REMOTE_CONNECTION:
			location.runSQL(remoteSQL(model, settings, false), callback);
			break;
		case CONSOLIDATED_DEPLOY_SCRIPT:
			location.writeText(_isqlCommand(settings.getConsolidatedConnectionInfo(), settings.getDeployLocation(CONSOLIDATED_FILE)), callback);
			break;
		case SA_REMOTE_DEPLOY_SCRIPT:
			location.writeText(_isqlCommand(settings.getRemoteConnectionInfo(), settings.getDeployLocation(SA_REMOTE_FILE)), callback);
			break;
		case UL_REMOTE_DEPLOY_SCRIPT:
			location.writeText(_isqlCommand(settings.getRemoteConnectionInfo(), settings.getDeployLocation(UL_REMOTE_FILE)), callback);
			break;
		default:
			location.writeText(commandLine(model, settings) + "\n", callback);
			break;
		}
	}

	/** The consolidated statements: one system procedure call per script, then the notifier properties. */
	public static List<String> consolidatedSQL(DatabaseSyncModel model, boolean revert) {
		ArrayList<String> sql = new ArrayList<String>();
		String version = _q(model.getScriptVersion());
		for (MLEvent e : model.getConnectionEvents()) {
			MLScript s = e.getEffectiveScript();
			if (s != null) {
				sql.add("CALL ml_add_connection_script( " + version + ", " + _q(e.getEventID().getEventName()) + ", "
						+ (revert ? "NULL" : _q(s.getText())) + " )");
			}
		}
		for (TableMapping m : model.getTableMappings()) {
			for (MLEvent e : model.getTableEvents(m.getRemoteTable())) {
				MLScript s = e.getEffectiveScript();
				if (s != null) {
					sql.add("CALL ml_add_table_script( " + version + ", " + _q(m.getRemoteTable().getTableName()) + ", "
							+ _q(e.getEventID().getEventName()) + ", " + (revert ? "NULL" : _q(s.getText())) + " )");
				}
			}
		}
		if (!revert) {
			sql.addAll(model.getGeneratedProperties());
		}
		return sql;
	}

	/** The remote statements: tables (when the schema is deployed) and publication. */
	public static List<String> remoteSQL(DatabaseSyncModel model, DeploySettings settings, boolean sqlAnywhere) {
		ArrayList<String> sql = new ArrayList<String>();
		ArrayList<String> articles = new ArrayList<String>();
		boolean schema = settings == null || settings.getRemoteDeploy().isDeploySchema();
		for (TableMapping m : model.getTableMappings()) {
			if (m.getDirection() == null) {
				continue;
			}
			DTable t = model.getRemoteSchema() == null ? null : model.getRemoteSchema().findTable(m.getRemoteTable());
			if (t == null) {
				continue;
			}
			if (schema) {
				sql.add(_createTable(t, sqlAnywhere));
			}
			StringBuilder cols = new StringBuilder();
			for (ColumnMapping c : m.getUploadMappings()) {
				cols.append(cols.length() == 0 ? "" : ", ").append(c.getRemoteColumn().getName());
			}
			articles.add("TABLE " + (sqlAnywhere ? t.getFullName() : t.getTableName()) + " ( " + cols + " )");
		}
		String pub = model.getPublicationName();
		sql.add("CREATE PUBLICATION " + pub + " (\n    " + String.join(",\n    ", articles) + "\n)");
		if (sqlAnywhere && settings != null && settings.getMobiLinkUser() != null) {
			sql.add("CREATE SYNCHRONIZATION USER " + settings.getMobiLinkUser());
			sql.add("CREATE SYNCHRONIZATION SUBSCRIPTION TO " + pub + " FOR " + settings.getMobiLinkUser()
					+ " TYPE " + _stream(settings) + " ADDRESS '" + _address(settings) + "'"
					+ (settings.getSubscriptionExtendedOptions() != null && settings.getSubscriptionExtendedOptions().length() > 0
							? " OPTION " + _options(settings.getSubscriptionExtendedOptions()) : ""));
		}
		return sql;
	}

	private static String _createTable(DTable t, boolean sqlAnywhere) {
		StringBuilder sb = new StringBuilder("CREATE TABLE ").append(sqlAnywhere ? t.getFullName() : t.getTableName()).append(" (\n");
		StringBuilder pk = new StringBuilder();
		for (DColumn c : t.getColumns()) {
			sb.append("    ").append(c.getName()).append(' ').append(c.getType().getTypeName())
					.append(c.isNullable() ? " NULL" : " NOT NULL").append(",\n");
			if (c.isPrimaryKey()) {
				pk.append(pk.length() == 0 ? "" : ", ").append(c.getName());
			}
		}
		if (pk.length() > 0) {
			sb.append("    PRIMARY KEY ( ").append(pk).append(" )\n");
		} else {
			sb.setLength(sb.length() - 2);
			sb.append('\n');
		}
		return sb.append(")").toString();
	}

	private static String _options(String extended) {
		StringBuilder sb = new StringBuilder();
		for (String o : extended.split(";")) {
			int eq = o.indexOf('=');
			if (eq > 0) {
				sb.append(sb.length() == 0 ? "" : ", ").append(o.substring(0, eq).trim()).append("='").append(o.substring(eq + 1).trim()).append("'");
			}
		}
		return sb.toString();
	}

	private static String _stream(DeploySettings s) {
		return s.getStreamType() == null ? "tcpip" : s.getStreamType().name().toLowerCase();
	}

	private static String _address(DeploySettings s) {
		return "host=" + s.getServerHostName() + ";port=" + s.getStreamPortNumber();
	}

	/** The command line of a server, client or listener item. */
	public String commandLine(DatabaseSyncModel model, DeploySettings s) {
		StringBuilder sb = new StringBuilder();
		switch (this) {
		case MOBILINK_SERVER_SCRIPT:
			sb.append("mlsrv11 -c \"").append(_connect(s.getConsolidatedConnectionInfo())).append("\"");
			sb.append(" -x ").append(_stream(s)).append("(port=").append(s.getStreamPortNumber()).append(")");
			_log(sb, s.isServerSaveLog(), s.getServerLogFile());
			if (s.getServerVerbosity() != null) {
				switch (s.getServerVerbosity()) {
				case MINIMAL: sb.append(" -v"); break;
				case MAXIMAL: sb.append(" -v+"); break;
				case DEBUG: sb.append(" -vcefhimnprstu"); break;
				default: break;
				}
			}
			_params(sb, s.getServerParams());
			break;
		case DBMLSYNC_SCRIPT:
			sb.append("dbmlsync -c \"").append(_connect(s.getRemoteConnectionInfo())).append("\" -n ").append(model.getPublicationName());
			if (s.getMobiLinkUser() != null) {
				sb.append(" -u ").append(s.getMobiLinkUser());
			}
			if (s.getMobiLinkPassword() != null) {
				sb.append(" -mp ").append(s.getMobiLinkPassword());
			}
			_log(sb, s.isDbmlsyncSaveLog(), s.getDbmlsyncLogFile());
			_clientVerbosity(sb, s);
			_params(sb, s.getDbmlsyncParams());
			break;
		case ULSYNC_SCRIPT:
			sb.append("ulsync -c \"").append(_connect(s.getRemoteConnectionInfo())).append("\" -n ").append(model.getPublicationName());
			sb.append(" -k ").append(_stream(s)).append(" -e \"").append(_address(s)).append("\"");
			if (s.getMobiLinkUser() != null) {
				sb.append(" -u ").append(s.getMobiLinkUser());
			}
			_params(sb, s.getUlsyncParams());
			break;
		case SIS_LISTENER_OPTION_FILE:
			sb.append("-l \"message[").append(s.getListenerWindowsMessage() == null ? "" : s.getListenerWindowsMessage()).append("]=");
			sb.append(s.getListenerActionType() == ActionType.POST
					? "action='post " + s.getListenerWindowsMessage() + " to " + s.getListenerWindowsClassName() + "';"
					: "action='run dbmlsync.exe -n " + model.getPublicationName() + "';");
			sb.append('"');
			if (s.getListenerRIDFile() != null) {
				sb.append("\n-ri \"").append(s.getListenerRIDFile().getPath()).append('"');
			}
			_params(sb, s.getListenerParams());
			break;
		case SIS_LISTENER_SCRIPT:
			DeployLocation options = s.getDeployLocation(SIS_LISTENER_OPTION_FILE);
			sb.append("dblsn @\"").append(options == null ? "" : options.toString()).append('"');
			break;
		default:
			break;
		}
		return sb.toString();
	}

	private static void _clientVerbosity(StringBuilder sb, DeploySettings s) {
		if (s.getDbmlsyncVerbosity() != null) {
			switch (s.getDbmlsyncVerbosity()) {
			case MINIMAL: sb.append(" -v"); break;
			case MEDIUM: sb.append(" -v+"); break;
			case DEBUG: sb.append(" -v++"); break;
			default: break;
			}
		}
	}

	private static void _log(StringBuilder sb, boolean save, File file) {
		if (save && file != null) {
			sb.append(" -o \"").append(file.getPath()).append('"');
		}
	}

	private static void _params(StringBuilder sb, String params) {
		if (params != null && params.trim().length() > 0) {
			sb.append(' ').append(params.trim());
		}
	}

	private static String _isqlCommand(ConnectionInfo info, DeployLocation sqlFile) {
		return "dbisql -c \"" + _connect(info) + "\" \"" + (sqlFile == null ? "" : sqlFile.toString()) + "\"\n";
	}

	private static String _connect(ConnectionInfo info) {
		return info == null || info.getAbstractConnectionInfo() == null ? "" : info.getAbstractConnectionInfo().getConnectionString();
	}

	private static String _q(String s) {
		return s == null ? "NULL" : "'" + s.replace("'", "''") + "'";
	}
}
