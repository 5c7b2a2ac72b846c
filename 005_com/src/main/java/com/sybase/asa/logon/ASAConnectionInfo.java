/*
 * Holds the settings for one database connection in public fields and converts them between a
 * connection string, a JDBC-ODBC URL, a serialized form and an ODBC data source.
 * enumerateDataValues is the single source of output: each output method passes it a callback that
 * receives key/value pairs in a fixed order and applies its own formatting, such as masking,
 * quoting or encrypting. Parsing runs the other way through setConnectionInfoDataFromNameValue,
 * which maps short and long key names, ignoring case, onto fields and appends unknown keys to
 * otherParms.
 */
package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.Platform;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

public class ASAConnectionInfo extends AbstractConnectionInfo {

	/**
	 * Receives each key/value pair emitted by enumerateDataValues; each output method supplies its
	 * own implementation.
	 */
	private interface DataValueCallback {
		public void addParm(String name, String value);
	}

	/**
	 * autoStart and autoStop are emitted only when they differ from these defaults, and merge
	 * treats the default value as "not set".
	 */
	private static final boolean DEFAULT_AUTOSTART = true;
	private static final boolean DEFAULT_AUTOSTOP = true;

	/**
	 * Separates key=value pairs in every string built here; mergeConnectionString also checks for
	 * it to choose the parse format.
	 */
	static final char DELIMITER = ';';

	/**
	 * Short keys (UID, PWD, ENG...) are what gets emitted; the long names are only accepted as
	 * aliases when parsing.
	 */
	private static final String CP_USERID	= "userid";
	private static final String CP_UID		= "UID";
	private static final String CP_PWD		= "PWD";
	private static final String CP_PASSWORD	= "password";
	private static final String CP_CON		= "CON";
	private static final String CP_CONNECTION_NAME	= "connectionname";
	private static final String CP_DATASOURCE_NAME	= "datasourcename";
	private static final String CP_DSN		= "DSN";
	private static final String CP_FILEDSN	= "FILEDSN";
	private static final String CP_FILE_DATASOURCE_NAME	= "filedatasourcename";
	private static final String CP_SERVER_NAME		= "ServerName";
	private static final String CP_ENG		= "ENG";
	private static final String CP_DBN		= "DBN";
	private static final String CP_DATABASE_NAME	= "databasename";
	private static final String CP_DBF		= "DBF";
	private static final String CP_DATABASE_FILE = "databasefile";
	private static final String CP_START	= "START";
	private static final String CP_START_LINE	= "startline";
	private static final String CP_ASTART		= "ASTART";
	private static final String CP_AUTOSTART	= "autostart";
	private static final String CP_ASTOP		= "ASTOP";
	private static final String CP_AUTOSTOP		= "autostop";
	private static final String CP_DBKEY		= "DBKEY";
	private static final String CP_DATABASE_KEY	= "databasekey";
	private static final String CP_INT			= "INT";
	private static final String CP_INTEGRATED	= "integrated";

	public String userid = null;
	public String password = null;
	public String connectionName = null;
	public String dsn = null;
	public String fdsn = null;
	public String serverName = null;
	public String host = null;
	/**
	 * UNKNOWN_PORT marks an unset port; host and port are never emitted by enumerateDataValues,
	 * only shown by toString and carried by copy and merge.
	 */
	public int port = UNKNOWN_PORT;
	public String startLine = null;
	public String databaseName = null;
	public String databaseFile = null;
	public boolean autoStart = DEFAULT_AUTOSTART;
	public boolean autoStop = DEFAULT_AUTOSTOP;
	/**
	 * Unrecognized key=value pairs joined by DELIMITER; they are re-emitted after the known keys,
	 * except tokens starting with "<ASE>".
	 */
	public String otherParms = null;
	public String databaseKey = null;
	public boolean useIntegratedLogin = false;
	/**
	 * Emitted last and unfiltered; nothing in this class's parsing ever sets it.
	 */
	public String generatedParms = null;

	public static final int UNKNOWN_PORT = -1;

	private static final String SER_HOST = "<HOST>=";
	private static final String SER_PORT = "<PORT>=";

	public ASAConnectionInfo() {
		;
	}

	/**
	 * The source writes its own fields into this new instance, so the copy is field by field.
	 */
	public ASAConnectionInfo(ASAConnectionInfo ci) {
		ci.copy(this);
	}

	public ASAConnectionInfo(String s) {
		deserialize(s);
	}

	/**
	 * PWD and DBKEY values pass through encryptPassword before the parallel key and value arrays
	 * go to defaultSerializer; host and port are not included.
	 */
	public String serialize() {
		final ArrayList keys = new ArrayList();
		final ArrayList values = new ArrayList();
		DataValueCallback addDataValue = new DataValueCallback() {
			public void addParm(String key, String value) {
				keys.add(key);
				if (key.equals(CP_PWD) || key.equals(CP_DBKEY)) {
					values.add(encryptPassword(value));
				} else {
					values.add(value);
				}
			}
		};
		enumerateDataValues(addDataValue);

		return defaultSerializer(
                    (String[]) keys.toArray( new String[ 0 ] ), 
                    (String[]) values.toArray( new String[ 0 ] ) );
	}

	/**
	 * Expects names and values alternating in the array; a null result leaves every field
	 * unchanged, and unknown names end up in otherParms.
	 */
	public void deserialize(String str) {
		String values[] = defaultDeserializer(str);
		if (values != null) {
			String name;
			String value;
			for (int i = 0; i < values.length; i += 2) {
				name = values[i];
				value = values[i+1];
				if (name.equals(CP_PWD) || name.equals(CP_DBKEY)) {
					value = decryptPassword(value);
				}
				setConnectionInfoDataFromNameValue(name, value);
			}
		}
	}

	public void setUserName(String user) {
		userid = user;
	}
	
	public String getUserName() {
		return userid;
	}

	public void setPassword(String pw) {
		password = pw;
	}

	public String getPassword() {
		return password;
	}

	public int getDatabaseType() {
		return 0;
	}

	public String getConnectionString() {
		return getConnectionString(false);
	}

	/**
	 * Pairs are joined as KEY=value with no quoting; for userid "dba", password "x" and serverName
	 * "srv" this gives "UID=dba;PWD=x;ENG=srv", or "UID=dba;PWD=***;ENG=srv" when masking is on.
	 */
	private String getConnectionString(final boolean obfuscatePassword) {
		final StringBuffer buffer = new StringBuffer(128);
		DataValueCallback d = new DataValueCallback() {
			public void addParm(String key, String value) {
				if (buffer.length() > 0) buffer.append(DELIMITER);
				buffer.append(key);
				buffer.append("=");
				if (obfuscatePassword && (key.equals(CP_PWD)||key.equals(CP_DBKEY))) {
					buffer.append("***");
				} else {
					buffer.append(value);
				}
			}
		};
		enumerateDataValues(d);
		return buffer.toString();
	}

	/**
	 * Appends host and port tags after the masked string, e.g.
	 * "UID=dba;PWD=***;<HOST>=h;<PORT>=5000".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(getConnectionString(true));
		if (host != null) {
			if (buffer.length() > 0) buffer.append(DELIMITER);
			buffer.append(SER_HOST);
			buffer.append(host);
		}
		if (port != UNKNOWN_PORT) {
			if (buffer.length() > 0) buffer.append(DELIMITER);
			buffer.append(SER_PORT);
			buffer.append(port);
		}
		return buffer.toString();
	}

	/**
	 * Overwrites only the fields that ci has set, meaning non-null, a known port, or a non-default
	 * boolean; so a ci with autoStart true cannot turn a false autoStart back on.
	 */
	public void merge(ASAConnectionInfo ci) {
		if (ci.userid != null) userid = ci.userid;
		if (ci.password != null) password = ci.password;
		if (ci.connectionName != null) connectionName = ci.connectionName;
		if (ci.dsn != null) dsn = ci.dsn;
		if (ci.fdsn != null) fdsn = ci.fdsn;
		if (ci.serverName != null) serverName = ci.serverName;
		if (ci.host != null) host = ci.host;
		if (ci.port != UNKNOWN_PORT) port = ci.port;
		if (ci.startLine != null) startLine = ci.startLine;
		if (ci.databaseName != null) databaseName = ci.databaseName;
		if (ci.databaseFile != null) databaseFile = ci.databaseFile;
		if (ci.autoStart != DEFAULT_AUTOSTART) autoStart = ci.autoStart;
		if (ci.autoStop != DEFAULT_AUTOSTOP) autoStop = ci.autoStop;
		if (ci.otherParms != null) otherParms = ci.otherParms;
		if (ci.databaseKey != null) databaseKey = ci.databaseKey;
		if (ci.useIntegratedLogin != false) useIntegratedLogin = ci.useIntegratedLogin;
		if (ci.generatedParms != null) generatedParms = ci.generatedParms;
	}

	public Object clone() {
		ASAConnectionInfo ai = new ASAConnectionInfo();
		copy(ai);
		return ai;
	}

	/**
	 * Copies from this object into ai, not the other way round.
	 */
	public void copy(ASAConnectionInfo ai) {
		ai.userid = userid;
		ai.password = password;
		ai.connectionName = connectionName;
		ai.dsn = dsn;
		ai.fdsn = fdsn;
		ai.serverName = serverName;
		ai.host = host;
		ai.port = port;
		ai.startLine = startLine;
		ai.databaseName = databaseName;
		ai.databaseFile = databaseFile;
		ai.autoStart = autoStart;
		ai.autoStop = autoStop;
		ai.otherParms = otherParms;
		ai.databaseKey = databaseKey;
		ai.useIntegratedLogin = useIntegratedLogin;
		ai.generatedParms = generatedParms;
	}

	/**
	 * A password is not required: integrated login, a non-empty DSN or file DSN, or a non-empty
	 * userid is enough.
	 */
	public boolean canAttemptConnection() {
		boolean hasDSN = (dsn != null && dsn.length() != 0) ||
				(fdsn != null && fdsn.length() != 0);
		return (useIntegratedLogin || hasDSN ||
			(userid != null && userid.length() != 0));
	}
	/**
	 * The prefix names the data source: dsn takes precedence over fdsn, and with neither set a
	 * driver is named instead.
	 */
	public String getURL() {
		final StringBuffer buffer = new StringBuffer(128);
		buffer.append("jdbc:odbc:");

		if (dsn != null) {
			buffer.append("dsn=");
			buffer.append(dsn.trim());
		} else if (fdsn != null) {
			buffer.append("filedsn=");
			buffer.append(fdsn.trim());
		} else {
			// A non-empty value of this system property replaces the default driver name.
			String odbcLib = System.getProperty("sybase.asa.logon.odbcdriver");
			if (odbcLib == null || odbcLib.length() == 0) {
				buffer.append("driver=SQL Anywhere ");
				buffer.append(Integer.toString(10));
			} else {
				buffer.append("driver=");
				buffer.append(odbcLib);
			}
		}
		// DSN and FILEDSN are skipped because they are already in the prefix; values containing a
		// space, a single quote or ';' are wrapped in single quotes with inner quotes doubled, so
		// a b's becomes 'a b''s'.
		DataValueCallback addDataValue = new DataValueCallback() {
			public void addParm(String key, String value) {
				if (key.equals(CP_DSN) || key.equals(CP_FILEDSN)) return;
				if (buffer.length() > 0) buffer.append(DELIMITER);
				buffer.append(key);
				buffer.append("=");
				boolean needToQuote =
						((value.indexOf(' ') != -1) || (value.indexOf('\'') != -1) ||
							 (value.indexOf(DELIMITER) != -1));
				if (needToQuote) {
					buffer.append("'");
					buffer.append(value.replace("'", "''"));
					buffer.append("'");
				} else {
					buffer.append(value);
				}
			}
		};
		enumerateDataValues(addDataValue);
		// With no connection name set, an empty CON is still added explicitly.
		if (connectionName == null) {
			if (buffer.length() > 0) buffer.append(DELIMITER);
			buffer.append("CON=''");
		}
		return buffer.toString();
	}
	public Properties getConnectionPropertiesForDriver() {
		return getConnectionPropertiesForODBC();
	}

	private Properties getConnectionPropertiesForODBC() {
			Properties p = new Properties();
			p.put("ASAUseIsolationOnOpen", "0");
			return p;
	}

	/**
	 * Emission order is DSN, FILEDSN, UID, PWD, CON, ENG, START, DBN, DBF, ASTART, ASTOP, DBKEY,
	 * INT, then otherParms and generatedParms. Tokens are split at their first '=', so values may
	 * themselves contain '=', and tokens without '=' are dropped.
	 */
	private void enumerateDataValues(DataValueCallback d) {
		if (dsn != null) d.addParm(CP_DSN, dsn);
		if (fdsn != null) d.addParm(CP_FILEDSN, fdsn);
		if (userid != null) d.addParm(CP_UID, userid);
		if (password != null) d.addParm(CP_PWD, password);
		if (connectionName != null) d.addParm(CP_CON, connectionName);
		if (serverName != null) d.addParm(CP_ENG, serverName);
		if (startLine != null) d.addParm(CP_START, startLine);
		if (databaseName != null) d.addParm(CP_DBN, databaseName);
		if (databaseFile != null) d.addParm(CP_DBF, databaseFile);
		if (autoStart != DEFAULT_AUTOSTART) d.addParm(CP_ASTART, autoStart ? "Yes" : "No");
		if (autoStop != DEFAULT_AUTOSTOP) d.addParm(CP_ASTOP, autoStop ? "Yes" : "No");
		if (databaseKey != null) d.addParm(CP_DBKEY, databaseKey);
		if (useIntegratedLogin) d.addParm(CP_INT, "Yes");
		if (otherParms != null && otherParms.length() > 0) {
			ConnectionStringTokenizer st = new ConnectionStringTokenizer(otherParms);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (token.startsWith("<ASE>")) continue;
				int i = token.indexOf("=");
				if (i != -1) {
					d.addParm(token.substring(0, i), token.substring(i + 1));
				}
			}
		}
		if (generatedParms != null) {
			ConnectionStringTokenizer st = new ConnectionStringTokenizer(generatedParms);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				int i = token.indexOf("=");
				if (i != -1) {
					d.addParm(token.substring(0, i), token.substring(i + 1));
				}
			}
		}
	}

	/**
	 * A ';' anywhere, or no ',' at all, selects key=value parsing; otherwise the string is read as
	 * user,password,server-or-file,connection-name. Only fields that are present are changed. For
	 * "dba,sql,demo.db" the third field ends in ".db" (case ignored), so it sets databaseFile;
	 * "dba,sql,srv" sets serverName. A third field shorter than three characters gives a negative
	 * region offset, so regionMatches is false and it becomes serverName.
	 */
	public void mergeConnectionString(String connStr) {
		int delIndex = connStr.indexOf(DELIMITER);
		int commaIndex = connStr.indexOf(",");

		if (delIndex != -1 || commaIndex == -1) {
			ConnectionStringTokenizer ct = new ConnectionStringTokenizer(connStr);
			while (ct.hasMoreTokens()) {
				setConnectionInfoDataFromToken(ct.nextToken());
			}
		} else {
			/*
			 * Data entered in the user,password,server format
			 * so parse it as such.
			 */
			StringTokenizer st = new StringTokenizer(connStr, ",");
			String tokenStr = st.nextToken();
			if (tokenStr.length() > 0) userid = tokenStr;
			if (st.hasMoreElements()) {
				tokenStr = st.nextToken();
				if (tokenStr.length() > 0) password = tokenStr;
				if (st.hasMoreElements()) {
					tokenStr = st.nextToken();
					if (tokenStr.length() > 0) {
						if (tokenStr.regionMatches(true, tokenStr.length() - 3, ".db", 0, 3)) {
							databaseFile = tokenStr;
						} else {
							serverName = tokenStr;
						}
					}
					if (st.hasMoreElements()) {
						tokenStr = st.nextToken();
						if (tokenStr.length() > 0) connectionName = tokenStr;
					}
				}
			}
		}
	}

	/**
	 * '#' is accepted as the separator when there is no '=', so "ENG#srv" is treated as ENG=srv;
	 * tokens with neither are ignored, and key and value are trimmed.
	 */
	private void setConnectionInfoDataFromToken(String token) {
		int index = token.indexOf("=");
		if (index == -1) {
			index = token.indexOf('#');
			if (index == -1) return;
			token = token.substring(0,index) + '=' + token.substring(index + 1);
		}
		String key = token.substring(0, index).trim();
		String value = token.substring(index + 1).trim();
		setConnectionInfoDataFromNameValue(key, value);
	}

	/**
	 * Known keys overwrite their field, so a later duplicate wins; unknown keys are appended
	 * without checking for duplicates, so a repeated unknown key appears twice in otherParms.
	 */
	private void setConnectionInfoDataFromNameValue(String key, String value) {
		StringBuffer buffer = null;

		if (key.equalsIgnoreCase(CP_DSN) ||
				key.equalsIgnoreCase(CP_DATASOURCE_NAME)) {
			dsn = value;
		} else if (key.equalsIgnoreCase(CP_FILEDSN) ||
				key.equalsIgnoreCase(CP_FILE_DATASOURCE_NAME)) {
			fdsn = value;
		} else if (key.equalsIgnoreCase(CP_ASTOP) ||
				key.equalsIgnoreCase(CP_AUTOSTOP)) {
			autoStop = stringToBoolean(value);
		} else if (key.equalsIgnoreCase(CP_ASTART) ||
				key.equalsIgnoreCase(CP_AUTOSTART)) {
			autoStart = stringToBoolean(value);
		} else if (key.equalsIgnoreCase(CP_ENG) ||
				key.equalsIgnoreCase(CP_SERVER_NAME)) {
			serverName = value;
		} else if (key.equalsIgnoreCase(CP_START) ||
				key.equalsIgnoreCase(CP_START_LINE)) {
			startLine = value;
		} else if (key.equalsIgnoreCase(CP_DBN) ||
				key.equalsIgnoreCase(CP_DATABASE_NAME)) {
			databaseName = value;
		} else if (key.equalsIgnoreCase(CP_DBF) ||
				key.equalsIgnoreCase(CP_DATABASE_FILE)) {
			databaseFile = value;
		} else if (key.equalsIgnoreCase(CP_DBKEY) ||
				key.equalsIgnoreCase(CP_DATABASE_KEY)) {
			databaseKey = value;
		} else if (key.equalsIgnoreCase(CP_CON) ||
				key.equalsIgnoreCase(CP_CONNECTION_NAME)) {
			connectionName = value;
		} else if (key.equalsIgnoreCase(CP_UID) ||
				key.equalsIgnoreCase(CP_USERID)) {
			userid = value;
		} else if (key.equalsIgnoreCase(CP_PWD) ||
				key.equalsIgnoreCase(CP_PASSWORD)) {
			password = value;
		} else if (key.equalsIgnoreCase(CP_INT) ||
			key.equalsIgnoreCase(CP_INTEGRATED)) {
			useIntegratedLogin = stringToBoolean(value);
		} else {
			// buffer is created only in this branch, which is why otherParms is reassigned only
			// for unknown keys.
			if (otherParms == null) {
				buffer = new StringBuffer();
			} else {
				buffer = new StringBuffer(otherParms);
			}
			if (buffer.length() > 0) buffer.append(DELIMITER);
			buffer.append(key);
			buffer.append("=");
			buffer.append(value);
		}
		if (buffer != null) {
			otherParms = buffer.toString();
		}
	}

	/**
	 * Only "1" or "yes" in any case gives true; anything else, including "true", gives false. The
	 * value must be non-null.
	 */
	private boolean stringToBoolean (String value) {
		return value.equals("1") || value.equalsIgnoreCase("Yes");
	}

	/**
	 * Does nothing outside Windows. guessDBLibDirectory returns a path that already ends with a
	 * separator, so plain concatenation forms the DLL path; with no guess, a bare relative file
	 * name is used. Every emitted pair except DSN and FILEDSN goes into the properties, including
	 * PWD as stored, and a later duplicate key overwrites an earlier one.
	 */
	public void saveAsDSN(int dsnType, String dsnName) {
		if (!Platform.isWindows()) return;
		// create a DSN for the connection parameters...
		String driverName = "SQL Anywhere " + Integer.toString(10);
		String dllName = "dbodbc" + Integer.toString(10) +".dll";
		// Check registry for driver location!
		String baseDir = ASAConnect.guessDBLibDirectory();
		File dir = baseDir == null ? new File(dllName) : new File(baseDir + dllName);
		final Properties properties = new Properties();
		enumerateDataValues(new DataValueCallback() {
			public void addParm(String key, String value) {
				if (!key.equals(CP_DSN) && !key.equals(CP_FILEDSN)) {
					properties.setProperty(key, value);
				}
			}
		});
		ODBCUtils.createDSN(dsnType, dsnName, driverName, dir, properties);
	}

	/**
	 * A missing data source or null properties leaves fields unchanged; otherwise each property
	 * goes through the same alias mapping as parsed strings.
	 */
	public void loadFromDSN(ODBCDataSource.Type dsnType, String dsnName) {
		ODBCDataSource ds = ODBCDataSource.getDataSource(dsnType, dsnName);
		if (ds != null) {
			Properties props = ds.getProperties();
			if (props != null) {
				for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
					String key = e.nextElement().toString();
					String value = props.getProperty(key);
					setConnectionInfoDataFromNameValue(key, value);
				}
			}
		}
	}
}
