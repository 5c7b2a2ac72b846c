/*
 * Represents one external login, which maps a database user to a server, and moves it between this
 * object and the catalog. Names and a password are set on a fresh object, create() runs a
 * generated CREATE EXTERNLOGIN statement, and load() then reads the row back through
 * ExternalLoginSet's query. The same load(SQLQuery) also fills each object that
 * ExternalLoginSet.next() builds. Once loaded, the name and clear-text password setters are
 * ignored.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * Represents an External Login in an ASA database
 */
public class ExternalLogin extends DatabaseObject {
    private long _serverId;
    private String _serverName;
    private byte _serverType;
    private long _userId;
    private String _userName;
    private String _loginName;
    /**
     * Bytes from the catalog's password column; they are used for a create only when no clear-text
     * password is set.
     */
    private byte[] _encryptedPassword;
    /**
     * Never read from the catalog, so load() leaves it as it was.
     */
    private String _password;

    /**
     * Public constructor.
     */
    public ExternalLogin(Database database) {
        super(database);
    }

    /**
     * @return the External Login's server id
     */
    public long getServerId() {
        // Before load() runs, the ids and the server type read as 0, whatever the fields hold.
        if (!_isLoaded) {
            return 0;
        }
        return _serverId;
    }

    /**
     * @return the External Login's server name
     */
    public String getServerName() {
        return _serverName;
    }

    /**
     * Set the External Login's server name
     * @param name The external login's server name
     */
    public void setServerName(String name) {
        // Once loaded, the names that key the login cannot change; only an unloaded object accepts
        // them.
        if (_isLoaded) {
            return;
        }
        _serverName = name;
    }

    /**
     * @return the External Login's server type
     */
    public byte getServerType() {
        if (!_isLoaded) {
            return 0;
        }
        return _serverType;
    }

    /**
     * @return the External Login's user ID
     */
    public long getUserId() {
        if (!_isLoaded) {
            return 0;
        }
        return _userId;
    }

    /**
     * @return the External Login's user name
     */
    public String getUserName() {
        return _userName;
    }

    /**
     * @param name the External Login's user name
     */
    public void setUserName(String name) {
        if (_isLoaded) {
            return;
        }
        _userName = name;
    }

    /**
     * @return the External Login's login name
     */
    public String getLoginName() {
        return _loginName;
    }

    /**
     * @param name the External Login's login name
     */
    public void setLoginName(String name) {
        if (_isLoaded) {
            return;
        }
        _loginName = name;
    }

    /**
     * @return the encoded password
     */
    public byte[] getEncryptedPassword() {
        // Before load(), this returns null even when setEncryptedPassword has stored bytes.
        if (!_isLoaded) {
            return null;
        }
        return _encryptedPassword;
    }

    /**
     * Set the external login's encoded password.
     * @param password The password in an encoded form
     */
    public void setEncryptedPassword(byte[] password) {
        if (password == null) {
            _encryptedPassword = null;
        } else {
            // Copies the array so later changes to the caller's array do not reach the stored
            // bytes.
            int len = password.length;
            _encryptedPassword = new byte[len];
            System.arraycopy(password, 0, _encryptedPassword, 0, len);
        }
    }

    /**
     * Set the external logins clear text password.
     * @param password The password in clear text
     */
    public void setPassword(String password) {
        if (_isLoaded) {
            return;
        }
        _password = password;
    }

    // INTERFACE DatabaseObject

    public void load() throws SAException {
        SQLQuery query = createQuery();
        try {
            // Passing both names makes getQueryStatement pick the single-login statement. The
            // finally block closes the query even when load throws.
            query.open(ExternalLoginSet.getQueryStatement(_database, _serverName, _userName));
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }

    public void load(SQLQuery query) throws SAException {

        // The column indexes follow the column order of ExternalLoginSet's SELECT statements.
        _serverId = query.getLong(ExternalLoginSet.RSC_SERVER_ID);
        _serverName = query.getString(ExternalLoginSet.RSC_SERVER_NAME);
        String serverClass = query.getString(ExternalLoginSet.RSC_SERVER_CLASS);
        _userId = query.getLong(ExternalLoginSet.RSC_USER_ID);
        _userName = query.getString(ExternalLoginSet.RSC_USER_NAME);
        _loginName = query.getString(ExternalLoginSet.RSC_LOGIN_NAME);
        _encryptedPassword = query.getBytes(ExternalLoginSet.RSC_PASSWORD);

        // A server class of "directory" in any letter case gives DIRSERVER; every other class
        // gives REMSERVER.
        _serverType = serverClass.equalsIgnoreCase("DIRECTORY") ? ExternalLoginSet.DIRSERVER : ExternalLoginSet.REMSERVER;

        _isLoaded = true;
    }

    public void create() throws SAException {
        // The reload reads back the ids, the server type and the stored password, and marks the
        // object loaded.
        _executeCreateExternLogin();
        load();
    }

    public void beginModify() {}

    /**
     * Runs no SQL and always returns false.
     */
    public boolean doModify() throws SAException {
        return false;
    }

    public void cancelModify() {}

    public void delete() throws SAException {
        _executeDropExternLogin();
    }

    /**
     * The copy is unloaded, so its setters take effect. It carries both passwords, and on create
     * the clear-text one wins.
     */
    public ExternalLogin duplicate() throws SAException {
        ExternalLogin login = new ExternalLogin(_database);
        login.setServerName(_serverName);
        login.setUserName(_userName);
        login.setLoginName(_loginName);
        login.setPassword(_password);
        login.setEncryptedPassword(_encryptedPassword);
        return login;
    }

    public String getScript() throws SAException {
        // The script holds just the CREATE statement, built the same way as in create().
        return SQLAnyUtils.buildScript(new String[] { _getCreateExternLoginStatement() });
    }

    // INTERNAL METHODS

    private void _executeCreateExternLogin() throws SAException {
        execute(_getCreateExternLoginStatement());
    }

    private String _getCreateExternLoginStatement() {
        StringBuilder s = new StringBuilder(128);
        s.append("CREATE EXTERNLOGIN ");
        s.append(quoteIdentifier(_userName));
        s.append(" TO ");
        s.append(quoteIdentifier(_serverName));
        // The password clauses sit inside the login-name check, so a password without a login name
        // is left out. For example, with a login name, an empty clear-text password and stored
        // bytes, the statement ends with REMOTE LOGIN, the quoted name, then IDENTIFIED BY
        // ENCRYPTED and the bytes as hex.
        if (_loginName != null && _loginName.length() > 0) {
            s.append(" REMOTE LOGIN ");
            s.append(quoteIdentifier(_loginName));
            if (_password != null && _password.length() > 0) {
                s.append(" IDENTIFIED BY ");
                s.append(quoteString(_password));
            } else if (_encryptedPassword != null && _encryptedPassword.length > 0) {
                s.append(" IDENTIFIED BY ENCRYPTED ");
                s.append(SQLAnyUtils.buildHexString(_encryptedPassword));
            }
        }
        return s.toString();
    }

    private void _executeDropExternLogin() throws SAException {
        StringBuilder s = new StringBuilder(128);
        s.append("DROP EXTERNLOGIN ");
        // The drop is keyed only by the user and server names, the same pair that the create uses.
        s.append(quoteIdentifier(_userName));
        s.append(" TO ");
        s.append(quoteIdentifier(_serverName));
        execute(s.toString());
    }

}
