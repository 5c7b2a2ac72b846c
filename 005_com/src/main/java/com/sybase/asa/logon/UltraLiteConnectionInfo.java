package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds connection properties for an UltraLite connection.
 */
public class UltraLiteConnectionInfo extends AbstractConnectionInfo {

    /** Property name for the user name. */
    public static final String USER_PROPERTY = "UID";

    /** Property name for the password. */
    public static final String PASSWORD_PROPERTY = "PWD";

    /** Property name for the ODBC Data Source Name (DSN). */
    public static final String ODBC_DSN_PROPERTY = "DSN";

    /** Property name for the ODBC file data source name (DSF). */
    public static final String ODBC_DSF_PROPERTY = "DSF";

    /** Property name for the database file name. */
    public static final String DATABASE_FILENAME_PROPERTY = "DBF";

    /** Property name for the encryption key. */
    public static final String ENCRYPTION_KEY_PROPERTY = "DBKEY";

    /** Property name for the connection name. */
    public static final String CONNECTION_NAME_PROPERTY = "CON";

    /** Property name for the database name. */
    public static final String DATABASE_NAME_PROPERTY = "DBN";

    /** Delimiters that separates connection parameters in an UltraLite connection string. */
    static final char DELIMITER = ';';

    // prefixes
    private static final String USERID_PREFIX = USER_PROPERTY + '=';
    private static final String PASSWORD_PREFIX = PASSWORD_PROPERTY + '=';
    private static final String DATABASE_FILE_PREFIX = DATABASE_FILENAME_PROPERTY + '=';
    private static final String DSN_PREFIX = ODBC_DSN_PROPERTY + '=';
    private static final String DSF_PREFIX = ODBC_DSF_PROPERTY + '=';
    private static final String DBKEY_PREFIX = ENCRYPTION_KEY_PROPERTY + '=';
    private static final String CONNECTION_NAME_PREFIX = CONNECTION_NAME_PROPERTY + '=';
    private static final String ADVANCED_PREFIX = "ADVANCED=";

    // The connection parameters
    private Properties _props = new Properties();

    /** Create a new empty connection. */
    public UltraLiteConnectionInfo() {
    }

    /**
     * Create a new UltraLite connection from an existing one. A copy is made.
     * 
     * @param pinfo
     *            the connection to copy.
     */
    public UltraLiteConnectionInfo(UltraLiteConnectionInfo pinfo) {
        // A null argument copies nothing and leaves an empty connection.
        if (pinfo != null)
            merge(pinfo);

    }

    /**
     * Creates an UltraLite connection from a connection string.
     * 
     * @param connstring
     *            the string containing the UltraLite connection attributes.
     */
    public UltraLiteConnectionInfo(String connstring) {
        // Errors in the string are not reported here. Only the tokens before the first error are
        // applied.
        deserialize(connstring);
    }

    /**
     * Return a serialized representation of this object.
     * 
     * @return the serialized representation of this object.
     */
    public String serialize() {
        // This output is meant for deserialize, which passes PWD and DBKEY values through
        // decryptPassword.
        return getConnectionString(true);
    }

    /**
     * Return a de-serialized object from its serialized representation.
     * 
     * @param ser
     *            the serialized representation of this object.
     */
    public void deserialize(String ser) {
        ULConnectionStringTokenizer tokenizer = new ULConnectionStringTokenizer(ser);

        while (tokenizer.hasMoreTokens()) {
            ULConnectionStringTokenizer.Token token = tokenizer.nextToken();

            // Names are matched case-sensitively here, unlike in mergeConnectionString. Any other
            // name is stored as given, so "uid" and "UID" end up as separate properties.
            if (token.name.compareTo(USER_PROPERTY) == 0)
                _props.setProperty(USER_PROPERTY, token.value);
            else if (token.name.compareTo(PASSWORD_PROPERTY) == 0)
                _props.setProperty(PASSWORD_PROPERTY, decryptPassword(token.value));
            else if (token.name.compareTo(ODBC_DSN_PROPERTY) == 0)
                _props.setProperty(ODBC_DSN_PROPERTY, token.value);
            else if (token.name.compareTo(ODBC_DSF_PROPERTY) == 0)
                _props.setProperty(ODBC_DSF_PROPERTY, token.value);
            else if (token.name.compareTo(DATABASE_FILENAME_PROPERTY) == 0)
                _props.setProperty(DATABASE_FILENAME_PROPERTY, token.value);
            else if (token.name.compareTo(ENCRYPTION_KEY_PROPERTY) == 0)
                _props.setProperty(ENCRYPTION_KEY_PROPERTY, decryptPassword(token.value));
            else if (token.name.compareTo(CONNECTION_NAME_PROPERTY) == 0)
                _props.setProperty(CONNECTION_NAME_PROPERTY, token.value);
            else
                _props.setProperty(token.name, token.value);
        }
    }

    /**
     * Add the properties of an existing UltraLite connection, overwriting existing properties.
     * 
     * @param pinfo
     *            the connection to merge into the current one.
     */
    public void merge(UltraLiteConnectionInfo pinfo) {
        if (pinfo != null) {
            // Entries from pinfo replace same-named entries here. Entries that exist only in this
            // object are kept.
            Enumeration enumeration = pinfo._props.propertyNames();
            while (enumeration.hasMoreElements()) {
                String pname = (String) enumeration.nextElement();
                String pvalue = pinfo.getParameter(pname);

                _props.setProperty(pname, pvalue);
            }
        }
    }

    /** Returns an Enumeration that provides parameter names from the ULConnectionInfo object. */
    Enumeration getParameterNames() {
        return _props.propertyNames();
    }

    /**
     * Returns the value of the name parameter in the UltraLite connection.
     * 
     * @param name
     *            the parameter name to retrieve.
     */
    public String getParameter(String name) {
        return _props.getProperty(name);
    }

    /**
     * Sets the value of the name parameter in the UltraLite connection.
     * 
     * @param name
     *            the parameter name to set.
     * @param value
     *            the value to assign to the parameter.
     */
    public void setParameter(String name, String value) {
        // A null value removes the parameter. DBF, UID and PWD values are trimmed. Other values
        // keep their whitespace and are quoted on output when needed.
        if (value != null) {

            if (DATABASE_FILENAME_PROPERTY.equals(name) || USER_PROPERTY.equals(name)
                    || PASSWORD_PROPERTY.equals(name))
                value = value.trim();

            _props.setProperty(name, value);
        } else
            _props.remove(name);
    }

    /**
     * Returns the connection string for this connection.
     * 
     * @param serialize
     *            true if password and encryption key should be encrypted otherwise passwords not encrypted.
     */
    private String getConnectionString(boolean serialize) {
        // Parameter order follows the Properties enumeration order, not the order in which
        // parameters were set.
        StringBuffer buffer = new StringBuffer(128);

        Enumeration keys = _props.keys();

        while (keys.hasMoreElements()) {
            String key = keys.nextElement().toString();
            String val = _props.getProperty(key);

            if (buffer.length() > 0)
                buffer.append(DELIMITER);

            buffer.append(key);
            buffer.append('=');

            // Encrypted values are appended without going through quoteIfNeeded.
            if (serialize && (key == PASSWORD_PROPERTY || key == ENCRYPTION_KEY_PROPERTY)) {
                val = encryptPassword(val);
                buffer.append(val);
            } else {
                val = quoteIfNeeded(val);
                buffer.append(val);
            }
        }

        return buffer.toString();
    }

    /**
     * Returns true if a parameter value needs to be quoted. A value needs quoting if it contains a DELIMITER or
     * begins/ends with whitespace or single or double quote.
     * @param param
     *            the parameter string to be checked.
     * @return true if the parameter needs quoting.
     */
    private static boolean needsQuoting(String param) {
        // Null and empty values never need quoting. Example: "a;b" and " x" need quoting, while
        // "it's" does not, because its quote is not the first character.
        if (param != null) {
            int len = param.length();
            if (len > 0) {
                char firstChar = param.charAt(0);

                if (param.indexOf(DELIMITER) >= 0 || Character.isWhitespace(firstChar)
                        || Character.isWhitespace(param.charAt(len - 1)) || firstChar == '\''
                        || firstChar == '"')
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns a parameter quoted if necessary. If the <code>String</code> needs quoting, single quotes
     * are added. If the <code>String</code> contains a single quote, then double quotes are used. If the
     * <code>String</code> contains both single and double quotes, then nothing can be done, so an empty
     * value is returned.
     * @param param
     *            the <code>String</code> to be tested.
     * @return <code>String</code> that has been quoted if necessary.
     */
    public static String quoteIfNeeded(String param) {
        if (!needsQuoting(param))
            return param;

        // Example: "a;b" gives "'a;b'", and "it's;x" gives "\"it's;x\"". A value containing both
        // quote kinds cannot be encoded and becomes "", so callers should check validParameter
        // first.
        if (param.indexOf('\'') < 0)
            return '\'' + param + '\'';

        if (param.indexOf('"') < 0)
            return '"' + param + '"';

        return "";
    }

    /**
     * Returns <b><tt>true</tt></b> if the parameter can be embedded into a connection string.
     * 
     * @param param
     *            <code>String</code> to test for embedding.
     * @return <b><tt>true</tt></b> a value needing quoting does not contain both single and double
     *         quotes.
     */
    public static boolean validParameter(String param) {
        // Mirrors quoteIfNeeded: returns false exactly when quoteIfNeeded would replace the value
        // with "".
        if (!needsQuoting(param) || param.indexOf('\'') < 0 || param.indexOf('"') < 0)
            return true;
        return false;
    }

    /**
     * Returns the UltraLite connection string. The password and encryption key are not encrypted.
     * 
     * @return the serialized connection string for this object which uses unencrypted passwords.
     */
    public String toString() {
        return getConnectionString(false);
    }

    /**
     * Return the UltraLite connection string.
     *
     * @return the serialized connection string for this object.
     */
    public String getConnectionString() {
        return getConnectionString(false);
    }

    /**
     * Returns the database type identifier.
     * @return the system type identifier.
     */
    public int getDatabaseType() {
        return 2;
    }

    /**
     * Sets the database name.
     * @param database
     *            the database name to be modified.
     */
    public void setDatabaseName(String database) {
        setParameter(DATABASE_NAME_PROPERTY, database);
    }

    /**
     * Returns the database name.
     * @return database name.
     */
    public String getDatabaseName() {
        return getParameter(DATABASE_NAME_PROPERTY);
    }

    /**
     * Sets the connection name.
     * @param connection
     *            the connection name to be modified.
     */
    public void setConnectionName(String connection) {
        setParameter(CONNECTION_NAME_PROPERTY, connection);
    }

    /**
     * Returns the connection name.
     * @return connection name.
     */
    public String getConnectionName() {
        return getParameter(CONNECTION_NAME_PROPERTY);
    }

    /**
     * Sets the database file name.
     * @param name
     *            the database file name to be modified.
     */
    public void setDatabaseFileName(String name) {
        setParameter(DATABASE_FILENAME_PROPERTY, name);
    }

    /**
     * Returns the Database File Name
     * @return database file name.
     */
    public String getDatabaseFileName() {
        return getParameter(DATABASE_FILENAME_PROPERTY);
    }

    /**
     * Sets the encryption key.
     * @param dbkey
     *            the encryption key to be modified.
     */
    public void setDBKey(String dbkey) {
        setParameter(ENCRYPTION_KEY_PROPERTY, dbkey);
    }

    /**
     * Returns the encryption key.
     * @return encryption key.
     */
    public String getDBKey() {
        return getParameter(ENCRYPTION_KEY_PROPERTY);
    }

    /**
     * Returns the password.
     *
     * @return password.
     */
    public String getPassword() {
        return getParameter(PASSWORD_PROPERTY);
    }

    /**
     * Sets the password.
     * @param password
     *            the password to be modified.
     */
    public void setPassword(String password) {
        setParameter(PASSWORD_PROPERTY, password);
    }

    /**
     * Sets the user name.
     * 
     * @param username
     *            the user name to be modified.
     */
    public void setUserName(String username) {
        setParameter(USER_PROPERTY, username);
    }

    /**
     * Returns the user name for this connection.
     *
     * @return user name that is set.
     */
    public String getUserName() {
        return getParameter(USER_PROPERTY);
    }

    /**
     * Returns the DSN (Data Source Name)
     * @return the DSN (Data Source Name)
     */
    public String getDSN() {
        return getParameter(ODBC_DSN_PROPERTY);
    }

    /**
     * Returns the DSF (File DSN)
     * 
     * @return the DSF (file Data Source Name)
     */
    public String getDSF() {
        return getParameter(ODBC_DSF_PROPERTY);
    }

    /**
     * Returns a <code>jdbc:odbc:</code> URL representing this object for use by the JDBC driver.
     * The DSN and DSF parameters are excluded.
     */
    public String getURL() {
        return _getURL(true);
    }

    /**
     * Returns the connection parameters of this object without a JDBC URL prefix.
     * The DSN and DSF parameters are excluded.
     */
    public String getNativeURL() {
        return _getURL(false);
    }

    /**
     * Example with DBF=a.udb and DSN=x: getURL gives "jdbc:odbc:driver=UltraLite 10;DBF=a.udb",
     * and getNativeURL gives "DBF=a.udb". Values are quoted where needed, but PWD and DBKEY are
     * never passed through encryptPassword here.
     */
    private String _getURL(boolean isODBCDriver) {
        String dsn = getParameter(ODBC_DSN_PROPERTY);
        String dsf = getParameter(ODBC_DSF_PROPERTY);

        StringBuffer buffer = new StringBuffer(128);
        if (isODBCDriver) {
            buffer.append("jdbc:odbc:");

            buffer.append("driver=UltraLite ");
            buffer.append(Integer.toString(10));
        }
        Enumeration keys = _props.keys();
        while (keys.hasMoreElements()) {
            String key = keys.nextElement().toString();
            String val = _props.getProperty(key);

            //Drop DSN and DSF out of URL
            if (!(key.equals(ODBC_DSN_PROPERTY) || key.equals(ODBC_DSF_PROPERTY))) {

                if (buffer.length() > 0)
                    buffer.append(DELIMITER);

                buffer.append(key);
                buffer.append('=');
                val = quoteIfNeeded(val);
                buffer.append(val);
            }

        }

        return buffer.toString();
    }

    /**
     * Returns a copy of this connection object.
     * 
     * @return the cloned ULConnectionInfo object
     */
    public Object clone() {
        // Entries are copied one by one into the clone's own Properties, so later setParameter or
        // merge calls on either object do not affect the other.
        UltraLiteConnectionInfo clone = new UltraLiteConnectionInfo();

        Enumeration keys = _props.keys();
        while (keys.hasMoreElements()) {
            String key = keys.nextElement().toString();
            String val = _props.getProperty(key);
            clone._props.setProperty(key, val);
        }

        return clone;
    }

    /**
     * Overwrites the existing connection attributes with the new attributes in connectionString.
     * @param connectionString
     *            the connection string to use.
     */
    public void mergeConnectionString(String connectionString) {
        // Unlike deserialize, names here are matched case-insensitively and with aliases. PWD and
        // DBKEY values are stored as given, without decryptPassword.
        ULConnectionStringTokenizer tokenizer = new ULConnectionStringTokenizer(connectionString);

        while (tokenizer.hasMoreTokens()) {
            ULConnectionStringTokenizer.Token token = tokenizer.nextToken();
            setConnectionInfoDataFromNameValue(token.name, token.value);
        }
    }

    /**
     * Accepts name=value or, when no '=' is present, name#value. Tokens with neither are ignored.
     * Example: " UID # dba " gives name "UID" and value "dba".
     */
    private void setConnectionInfoDataFromToken(String token) {
        String strCompare = token.trim();
        int pos = strCompare.indexOf("=");

        if (pos == -1) {
            pos = strCompare.indexOf('#');
            if (pos == -1) {
                return;
            } else {
                strCompare = strCompare.substring(0, pos) + '=' + strCompare.substring(pos + 1);
            }
        }

        String name = strCompare.substring(0, pos).trim();
        String value = strCompare.substring(pos + 1).trim();

        setConnectionInfoDataFromNameValue(name, value);
    }

    private void setConnectionInfoDataFromNameValue(String name, String value) {

        // Aliases map onto the short property names. Unknown names are stored as written, keeping
        // their case.
        if (name.equalsIgnoreCase("DSN") || name.equalsIgnoreCase("DataSourceName")) {
            _props.setProperty(ODBC_DSN_PROPERTY, value);
        } else if (name.equalsIgnoreCase("FileDSN") || name.equalsIgnoreCase("FileDataSourceName")) {
            _props.setProperty(ODBC_DSF_PROPERTY, value);
        } else if (name.equalsIgnoreCase("DBF") || name.equalsIgnoreCase("DatabaseFile")) {
            _props.setProperty(DATABASE_FILENAME_PROPERTY, value);
        } else if (name.equalsIgnoreCase("DBKEY") || name.equalsIgnoreCase("key")) {
            _props.setProperty(ENCRYPTION_KEY_PROPERTY, value);
        } else if (name.equalsIgnoreCase("CON") || name.equalsIgnoreCase("ConnectionName")) {
            _props.setProperty(CONNECTION_NAME_PROPERTY, value);
        } else if (name.equalsIgnoreCase("UID") || name.equalsIgnoreCase("UserID")
                || name.equalsIgnoreCase("User")) {
            _props.setProperty(USER_PROPERTY, value);
        } else if (name.equalsIgnoreCase("PWD") || name.equalsIgnoreCase("Password")) {
            _props.setProperty(PASSWORD_PROPERTY, value);
        } else {
            _props.setProperty(name, value);
        }
    }

    /** Returns true if the ULConnectionInfo object contains sufficient information for an UltraLite connection. */
    public boolean canAttemptConnection() {
        // ultralite: if the database file is empty, then cannot connect.
        String database = getParameter(DATABASE_FILENAME_PROPERTY);
        // Only a non-empty DBF counts; a DSN or DSF on its own is not enough.
        if ((database != null) && (database.length() > 0))
            return true;

        return false;
    }

    /**
     * Opens a connection through the welreDex JDBC driver with auto-commit turned off.
     */
    public Connection getConnection() throws SQLException {
        Connection conn = null;
        try {
            try {
                // Loading the driver class lets DriverManager find it for the URL below. A missing
                // driver is reported as an SQLException with the original exception attached as
                // its cause.
                Class.forName("welredex.ml.jdbcodbc.IDriver");
            } catch (ClassNotFoundException e) {
                SQLException ex = new SQLException("The welreDex JDBC Driver could not be loaded.");
                ex.initCause(e);
                throw ex;
            }
            conn = DriverManager.getConnection(getURL());
            //Set autocommit off
            try {
                // A driver that rejects the auto-commit change still returns its connection, left
                // in its default commit mode.
                conn.setAutoCommit(false);
            } catch (SQLException sqle) {
                //Do nothing
            }
        } catch (SQLException e) {
            throw e;
        }
        return conn;
    }

    private static boolean dbgEnabled() {
        return false;
    }


}
