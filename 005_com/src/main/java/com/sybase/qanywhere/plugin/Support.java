package com.sybase.qanywhere.plugin;

import com.sybase.asa.logon.ASAConnect;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.asa.logon.GenericDatabaseSource;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.SCViewerSupport5;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.Message;
import com.sybase.qanywhere.QAConnection;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.StreamWorker;
import com.sybase.qanywhere.plugin.lang.QAResourceBundle;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.message.rules.ConditionParser;
import welredex.message.rules.Parser;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * <code>Support</code> is a container for static methods that perform support
 * tasks.
 */
class Support extends SQLAnySupport {
    /**
     * The bundle is loaded when the class initializes, and a missing bundle fails that
     * initialization.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle
        .getBundle(QAResourceBundle.class.getName());

    private static final String STR_SPACE_DASH_SPACE = " - ";

    /**
     * Currently registered database connections.
     */
    private static Vector<Database> _registeredConnections = new Vector<Database>();

    /**
     * The QAPlugin object.
     */
    private static QAPlugin _qaPlugin;

    /**
     * @invar _profile != null;
     */
    private static SCProfile _profile;

    /**
     * @invar _sqlAnyDirectory != null &&
     *        !_sqlAnyDirectory.endsWith(File.separator);
     */
    private static String _sqlAnyDirectory;

    /**
     * @invar _providerBO != null;
     */
    private static ProviderBO _providerBO;

    /**
     * The type codes follow createLogonSource: 0 gives an ASA source and 2 gives a generic one.
     * Consolidated logons start on generic and remote logons start on ASA.
     */
    private static byte _defaultConsolidatedLogonSourceType = 2;

    private static byte _defaultRemoteLogonSourceType = 0;

    /**
     * The password in the default ASA connection.
     */
    private static String _sqlConnectPassword;

    /**
     * @invar _defaultConsolidatedASAConnectionInfo != null;
     */
    private static ASAConnectionInfo _defaultConsolidatedASAConnectionInfo;

    /**
     * @invar _defaultRemoteASAConnectionInfo != null;
     */
    private static ASAConnectionInfo _defaultRemoteASAConnectionInfo;

    /**
     * @invar _defaultGenericConnectionInfo != null;
     */
    private static GenericConnectionInfo _defaultGenericConnectionInfo;

    /**
     * @invar _defaultConnectionInfo != null;
     */
    private static ASAConnectionInfo _defaultConnectionInfo;

    /**
     * Initializes the support class.
     * 
     * @param viewerSupport
     *            The <code>SCViewerSupport5</code> object used to display
     *            dialogs.
     * @param qaPlugin
     *            The QAPlugin object.
     */
    static void initialize(SCViewerSupport5 viewerSupport, QAPlugin qaPlugin) {
        SQLAnySupport.initialize(viewerSupport);
        _qaPlugin = qaPlugin;
    }

    /**
     * Starts up the support class.
     * 
     * @param profile
     *            The profile to be used by this support object.
     * @param loader
     *            The provider loader; the SQL Anywhere directory is the parent
     *            of its provider directory.
     */
    static void startup(SCProfile profile, SCProviderLoader loader) {
        _profile = profile;

        File qaDirectory = new File(loader.getProviderDirectory());

        // The SQL Anywhere directory is taken as the parent of the provider directory, for example
        // /sa/java for /sa/java/qa.
        _sqlAnyDirectory = qaDirectory.getParent();

        // The loader must also be an SCProviderLoader2, or this cast throws ClassCastException.
        SQLAnySupport.startup((SCProviderLoader2) loader, _sqlAnyDirectory);

        // Disable DBLIB loading.
        ASAConnect.disableDBLIBLoading();

        //
        // Load the 'scjserv' extension DLL
        //
        if (!SQLAnySupport.isUtilityDLLLoaded()) {
            // A missing utility library is reported but does not stop startup.
            try {
                SQLAnySupport.loadUtilityDLL(_sqlAnyDirectory);
            } catch (UnsatisfiedLinkError | SecurityException e) {
                SQLAnySupport.showError(MessageText.format(
                    getString("ERRM_NO_SCJSERV"), new Object[] {
                        SQLAnySupport.getUtilityDLLFileName()
                    }));
            }
        }
    }

    /**
     * Returns the QAPlugin object.
     * 
     * @post return != null;
     */
    static QAPlugin getQAPlugin() {
        return _qaPlugin;
    }

    /**
     * Returns the provider object.
     * 
     * @invar return != null;
     */
    static SCProvider4 getProvider() {
        // The plugin doubles as the provider, so both getters return the same object.
        return _qaPlugin;
    }

    /**
     * @post return != null;
     */
    static SCProfile getProfile() {
        return _profile;
    }

    /**
     * Gets the directory of the SQL Anywhere installation.
     * 
     * @return The path to the directory.
     */
    public static String getSQLAnyDirectory() {
        return _sqlAnyDirectory;
    }

    /**
     * Gets the open directory.
     * 
     * @post return != null;
     */
    static String getOpenDirectory() {
        // setProviderBO must run before any of the directory accessors, or they throw
        // NullPointerException.
        return _providerBO.getOpenDirectory();
    }

    /**
     * Sets the open directory.
     * 
     * @pre openDir != null;
     */
    static void setOpenDirectory(String openDir) {
        _providerBO.setOpenDirectory(openDir);
    }

    /**
     * Gets the save directory.
     * 
     * @post return != null;
     */
    static String getSaveDirectory() {
        return _providerBO.getSaveDirectory();
    }

    /**
     * Sets the save directory.
     * 
     * @pre saveDirectory != null;
     */
    static void setSaveDirectory(String saveDirectory) {
        _providerBO.setSaveDirectory(saveDirectory);
    }

    /**
     * @post return != null;
     */
    static ProviderBO getProviderBO() {
        return _providerBO;
    }

    /**
     * Sets the <code>ProviderBO</code> object.
     * 
     * @pre providerBO != null;
     */
    static void setProviderBO(ProviderBO providerBO) {
        _providerBO = providerBO;
    }

    /**
     * Returns the contents of the key in the <code>ResourceBundle</code> file,
     * or <code>null</code> if the key is missing.
     */
    public static String getString(String key) {
        try {
            // A missing key yields null rather than an exception, so callers must handle a null
            // label or message.
            return BUNDLE.getString(key);

        } catch (MissingResourceException e) {
        }

        return null;
    }

    /**
     * Closes the editors linked to the specified <code>Database</code> connection.
     * Currently does nothing and always succeeds.
     * 
     * @param connection The connection whose editors are to be closed.
     * @return Always <code>true</code>.
     */
    static boolean closeEditors(Database connection) {
        return true;
    }

    /**
     * Creates a <code>LogonSource</code> Based on the specified connection's
     * profile.
     * 
     * @param connectionInfo The connection information.
     * @return The <code>LogonSource</code> object, or <code>null</code> for an
     *         unsupported connection type.
     */
    static LogonSource createLogonSource(AbstractConnectionInfo connectionInfo) {
        LogonSource logonSource;

        switch (getConnectionInfoType(connectionInfo)) {
        case 0:
            logonSource = new ASADatabaseSource();
            break;

        case 2:
            logonSource = new GenericDatabaseSource();
            break;

        default:
            return null;
        }

        logonSource.setInitialConnectionInfo(connectionInfo);
        logonSource.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager
                .getHelpSuffix());

        return logonSource;
    }

    /**
     * Returns the connection sources and stores the index of the default
     * connection source in <code>object</code>.
     */
    static LogonSource[] getConnectionDefaults(boolean isConsolidated,
        boolean forBlankConnection, ObjectRef object) {

        LogonSource[] allSources;
        int defaultSource;

        // A blank consolidated logon uses fresh, empty infos. A loaded one reuses the cached
        // defaults.
        if (isConsolidated) {
            // Consolidated connection.

            if (forBlankConnection) {
                // Generic always comes first in blank Consolidated
                // connections.

                allSources = new LogonSource[] {
                    createLogonSource(new GenericConnectionInfo()),
                    createLogonSource(new ASAConnectionInfo())
                };

            } else {
                // Generic always comes first in loaded Consolidated
                // connections.

                allSources = new LogonSource[] {
                    createLogonSource(_getDefaultConnectionInfo(true,
                        (byte) 2)),
                    createLogonSource(_getDefaultConnectionInfo(true,
                        (byte) 0))
                };
            }

            // Sources are stored generic first, then ASA, so a type of 0 (ASA) maps to index 1.
            // Type 2 (generic) and any unknown type map to index 0.
            switch (_defaultConsolidatedLogonSourceType) {
            case 0:
                // The ASA source is second, after the generic one.
                defaultSource = 1;
                break;

            case 2:
                defaultSource = 0;
                break;

            default:
                defaultSource = 0;
                break;
            }

        } else {
            // Remote connection.

            allSources = new LogonSource[] {
                createLogonSource(_getDefaultConnectionInfo(false,
                    (byte) 0))
            };

            // There is only one remote source, so the default index is always 0 whatever the type.
            switch (_defaultRemoteLogonSourceType) {
            default:
                defaultSource = 0;
                break;
            }
        }

        // The index is returned boxed as an Integer, and connect unboxes it with a cast.
        object.object = Integer.valueOf(defaultSource);

        return allSources;
    }

    /**
     * Updates the default connection information.
     * 
     * @param isConsolidated 
     *     <code>true</code> if the connection is a Consolidated Database, <code>false</code> if it is
     *     a Remote Database.
     * @param makeBlank 
     *    <code>true</code> to update only the default connection type.
     * @param connectionInfo The new default connection information.
     */
    static void updateConnectionDefaults(boolean isConsolidated,
        boolean makeBlank, AbstractConnectionInfo connectionInfo) {
        // The type is recorded even when makeBlank is true. Only the stored connection info is
        // skipped.
        byte type = getConnectionInfoType(connectionInfo);

        if (isConsolidated)
            _defaultConsolidatedLogonSourceType = type;
        else
            _defaultRemoteLogonSourceType = type;

        if (makeBlank)
            return;

        switch (type) {
        case 0:
            if (isConsolidated) {
                // The default keeps a password only when it equals the one first loaded from the
                // SQL Connect defaults. Any other password is dropped, so one typed into the
                // dialog is not kept as a default.
                _defaultConsolidatedASAConnectionInfo = (ASAConnectionInfo) connectionInfo
                    .clone();
                if (!SQLAnyUtils
                    .equals(_defaultConsolidatedASAConnectionInfo.password,
                        _sqlConnectPassword))
                    _defaultConsolidatedASAConnectionInfo.password = null;
            } else {
                _defaultRemoteASAConnectionInfo = (ASAConnectionInfo) connectionInfo
                    .clone();
                if (!SQLAnyUtils.equals(_defaultRemoteASAConnectionInfo.password,
                    _sqlConnectPassword))
                    _defaultRemoteASAConnectionInfo.password = null;
            }
            break;

        case 2:
            _defaultGenericConnectionInfo = (GenericConnectionInfo) connectionInfo
                .clone();
            // Generic defaults never keep a password, whatever was entered.
            _defaultGenericConnectionInfo.setPassword(null);
            break;

        default:
            break;
        }
    }

    /**
     * Presents a dialog to connect to a SQL Anywhere database. If the
     * connection is successful, the resulting <code>Database</code> object
     * is returned.
     * 
     * @param parent
     *        The parent window of the dialog. May be <code>null</code>.
     * @param connectionInfo
     *        The connection information to use for the connection. In order to
     *        display the generic connection dialog, <code>null</code> may be
     *        passed.
     * @param spawnThreadNow
     *        Selects the mode in which the logon dialog is created.
     * @param registerConnection
     *        If <code>false</code>, the connection is not registered.
     * @param isConsolidated
     *        <code>true</code> for a Consolidated Database, <code>false</code> for a Remote
     *        Database.
     * @return The database object, or <code>null</code> if the connection was
     *         cancelled or the database was already connected.
     */
    static Database connect(Window parent,
        AbstractConnectionInfo connectionInfo, boolean spawnThreadNow,
        boolean registerConnection,boolean isConsolidated) {

        LogonSource[] connectionSources;
        int defaultSource;

        // With no connection info, every default source is offered. Otherwise the single given
        // source is offered and preselected.
        if (connectionInfo == null) {
            ObjectRef object = new ObjectRef();

            connectionSources = getConnectionDefaults(isConsolidated, false, object);

            defaultSource = ((Integer) object.object).intValue();

        } else {
            connectionSources = new LogonSource[] {
                createLogonSource(connectionInfo)
            };

            defaultSource = 0;
        }

        ConnectionClient connectionClient = new ConnectionClient(true);

        // Only the thread mode depends on spawnThreadNow.
        LogonDialogFactory.create(parent, // parent of the dialog
            null, // owner of the dialog
            getViewerFrame().getIconImage(), // dialog icon
            connectionSources, // connection types
            defaultSource, // default connection type
            connectionClient, // connection client
            spawnThreadNow ? 0 : 1);

        // On cancel nothing else happens: no defaults are updated and nothing is registered.
        if (!connectionClient.isOK())
            return null;

        // Defaults are remembered only when the user picked from the default sources. A
        // caller-supplied connection info never changes them.
        if (connectionInfo == null) {
            updateConnectionDefaults(isConsolidated, false,
                connectionClient.getConnectionInfo());
        }

        Database connection = connectionClient.getDatabase();

        // Checks that the database was not already connected.
        // If it is the case, closes this connection.
        if (registerConnection) {
            // A different QAConnection whose unique name is the same means this database is
            // already open. The identity check keeps the new connection from matching itself.
            String uniqueName = connection.getUniqueName();
            QAConnection qaConnection = connection.getQAConnection();
            Database[] dbs = QAConnection.getConnectedDatabases();

            for (Database db : dbs) {
                if (db.getUniqueName().equals(uniqueName) && db.getQAConnection() != qaConnection) {
                    showError(getString("ERRM_ALREADY_CONNECTED"));
                    // The new connection is closed with unregister and refresh both on, and the
                    // caller gets null as if the dialog had been cancelled.
                    disconnect(connection, false, true);
                    return null;
                }
            }
        }

        // Registration happens only after the duplicate check passes, so a rejected connection
        // never enters _registeredConnections.
        if (registerConnection) {
            registerConnection(connection);
            _providerBO.refresh();
            _providerBO.selectAndExposeDatabase(connection);
        }

        return connection;
    }

    /**
     * Disconnects a database connection.
     * 
     * @param connection
     *        The database object.
     * @param keepDetailsPanelOpen
     *        <code>true</code> to also unregister the connection.
     * @param refreshUI
     *        <code>true</code> to refresh the user interface, <code>false</code>
     *        to do it later.
     */
    static void disconnect(Database connection, boolean keepDetailsPanelOpen,
        boolean refreshUI) {
        // closeEditors always returns true, so this early return is never taken at present.
        if (!closeEditors(connection))
            return;

        connection.disconnect();

        // Unregistering happens only when the second argument is true. deleteClosedConnections and
        // the duplicate check both pass true.
        if (keepDetailsPanelOpen)
            unregisterConnection(connection);
        if (refreshUI)
            _providerBO.refresh();
    }

    /**
     * Disconnect every active connection.
     */
    static void disconnectAll() {
        // The loop walks backwards because unregisterConnection removes entries from this vector.
        // A forward index would skip the element that slides into the removed slot.
        for (int i = _registeredConnections.size() - 1; i >= 0; --i) {
            Database connection = _registeredConnections.get(i);

            connection.disconnect();
            unregisterConnection(connection);
        }
    }

    /**
     * Gets the currently registered database connections.
     * 
     * @return An enumeration with every registered <code>Database</code> object.
     */
    static Enumeration getRegisteredConnections() {
        return _registeredConnections.elements();
    }

    /**
     * Registers the specified <code>Database</code> object.
     * 
     * @param database
     *        The <code>Database</code> object to register.
     * @post _registeredConnections.contains(database);
     */
    static void registerConnection(Database database) {
        // The description reads as display name, " - ", user name, e.g. "store - dba".
        String description = database.getDisplayName() + STR_SPACE_DASH_SPACE + database.getUserName();

        AbstractConnectionInfo connectionInfo = database.getConnectionInfo();

        String serverName;

        // Only ASA connections have a connection name, and other kinds register with an empty
        // server name.
        if (connectionInfo instanceof ASAConnectionInfo)
            serverName = ((ASAConnectionInfo) connectionInfo).connectionName;
        else
            serverName = "";

        _viewerSupport.registerConnection(_qaPlugin, // provider
            serverName, // server or connection name
            description, // description
            database);

        _registeredConnections.add(database);
    }

    /**
     * Unregisters the specified <code>Database</code> object.
     * 
     * @param connection
     *        The <code>Database</code> object to unregister.
     * @post !_registeredConnections.contains(connection);
     */
    static void unregisterConnection(Database connection) {
        _registeredConnections.remove(connection);
        _viewerSupport.unregisterConnection(connection);
    }

    /**
     * Gets the default connection information for the specified connection type.
     * 
     * @param isConsolidated 
     *            <code>true</code> to get the Consolidated default connection information,
     *            <code>false</code> to get the Remote default connection information.
     * @param connectionType 
     *            The type of default connection information sought.
     */
    private static AbstractConnectionInfo _getDefaultConnectionInfo(
        boolean isConsolidated, byte connectionType) {

        // Defaults are created lazily on first request and cached. Unknown types yield null.
        switch (connectionType) {
        case 0:
            if (isConsolidated) {
                if (_defaultConsolidatedASAConnectionInfo == null) {
                    _defaultConsolidatedASAConnectionInfo = getSQLConnectConnectionInfo();

                    // The first ASA default loaded, consolidated or remote, fixes
                    // _sqlConnectPassword. Later loads leave it unchanged.
                    if (_sqlConnectPassword == null)
                        _sqlConnectPassword = _defaultConsolidatedASAConnectionInfo.password;
                }

                return _defaultConsolidatedASAConnectionInfo;
            }

            if (_defaultRemoteASAConnectionInfo == null) {
                _defaultRemoteASAConnectionInfo = getSQLConnectConnectionInfo();

                if (_sqlConnectPassword == null)
                    _sqlConnectPassword = _defaultRemoteASAConnectionInfo.password;
            }

            return _defaultRemoteASAConnectionInfo;

        case 2:
            if (_defaultGenericConnectionInfo == null)
                _defaultGenericConnectionInfo = new GenericConnectionInfo();

            return _defaultGenericConnectionInfo;

        default:
            return null;
        }
    }

    /**
     * Gets the default connection information.
     * 
     * @post return != null;
     */
    static ASAConnectionInfo getDefaultConnectionInfo() {
        if (_defaultConnectionInfo == null) {
            _defaultConnectionInfo = getSQLConnectConnectionInfo();

            // Unlike the per-type defaults, this load always overwrites _sqlConnectPassword, so it
            // also changes which password the clones keep.
            _sqlConnectPassword = _defaultConnectionInfo.password;
        }

        return _defaultConnectionInfo;
    }

    /**
     * Updates the default connection information.
     * 
     * @param connectionInfo
     *        The new default connection information.
     * @pre connectionInfo != null;
     * @post _defaultConnectionInfo != null;
     */
    static void updateDefaultConnectionInfo(ASAConnectionInfo connectionInfo) {
        _defaultConnectionInfo = (ASAConnectionInfo) connectionInfo.clone();

        if (!SQLAnyUtils.equals(_defaultConnectionInfo.password,
            _sqlConnectPassword))
            _defaultConnectionInfo.password = null;
    }

    /**
    * Shows an error message with the exception details to the user.
    * 
    * @param message
    *        The text of the message displayed to the user.
    */
   static void showQAException(QAException e, String message) {
       showQAException(getViewerFrame(), e, message);
   }
   
    /**
     * Shows an error message with the exception details to the user.
     * 
     * @param parent
     *        The parent window of the dialog. May be <code>null</code>.
     * @param message
     *        The text of the message displayed to the user.
     */
    static void showQAException(Window parent, QAException e, String message) {
        StringBuilder errorMessage = new StringBuilder(128);
        StringBuilder errorDetailsMessage = new StringBuilder(128);

        errorMessage.append(message);
        errorMessage.append('\n');

        // A null or empty exception message is replaced by the generic unknown-error text so the
        // details pane is never blank.
        String exceptionMessage = e.getMessage();
        if (exceptionMessage != null && exceptionMessage.length() > 0)
            errorDetailsMessage.append(exceptionMessage);
        else
            errorDetailsMessage.append(SQLAnySupport.getString("ERRM_UNKNOWN_ERROR"));

        _viewerSupport.showDetailsErrorDialog(parent,
            errorMessage.toString(), errorDetailsMessage.toString());
    }
    
    /**
     * A worker thread used to execute a QAAgent.
     */
    @SuppressWarnings("synthetic-access")
    static class AgentRunner extends Thread {

        private File _commandFile;

        private Window _parent;

        /**
         * Constructor.
         * @param command_file File of the command to execute.
         * @param parent parent window
         */
        AgentRunner(File command_file, Window parent) {
            super("QAAgent launcher");
             _commandFile = command_file;
            _parent = parent;
        }

            
        /**
         * Process entry point.
         */
        public void run() {
            StringBuilder command = new StringBuilder(256);

            //
            // Build a command to run the agent.
            //
            String fileName = Support.getExecutableFileNamePath(Support
                .getProviderLoader().getProviderDirectory(), "qaagent");

            // Only an executable path with a space is quoted. The command file is always quoted
            // and prefixed with @, e.g. qaagent "@dir/run.qaa".
            if (fileName.indexOf(' ') != -1) {
                // The file name contains a space: quote the name.
                command.append('\"');
                command.append(fileName);
                command.append('\"');

            } else {
                command.append(fileName);
            }

            command.append(" \"@");
            command.append(_commandFile.getPath());
            command.append('\"');

            try {
                // Run the QAAgent.
                Process qaagentProcess = Runtime.getRuntime().exec(
                    command.toString());

                // Both process streams are handed to started workers. A child process whose pipes
                // are never read can stall once a pipe buffer fills. This thread does not wait for
                // the agent to exit.
                StreamWorker outputStreamWorker = new StreamWorker(qaagentProcess
                    .getInputStream(), null);
                StreamWorker errorStreamWorker = new StreamWorker(qaagentProcess
                    .getErrorStream(), null);

                outputStreamWorker.start();
                errorStreamWorker.start();

            } catch (IOException e) {
                _viewerSupport.showDetailsErrorDialog(_parent, getString("SUPPORT_STARTUP_ERRM"),
                    e.getLocalizedMessage());
            }

            // References are released once the process is launched, so a finished runner no longer
            // holds the window or the file.
            _commandFile = null;
            _parent = null;
        }
    }

    /**
     * Launches the QAAgent in a separate process.
     */
    static void startQAAgent(File commandFile, Window parent) {
        // Returns at once; launch failures are reported from the runner thread.
        new AgentRunner(commandFile, parent).start();
    }

    /**
     * Compares two values, even when one or both are null.
     * 
     * @param value1 The first value to be compared.
     * @param value2 The second value to be compared.
     * @return <code>true</code> if the specified values are different,
     *         <code>false</code> otherwise. The values are compared without
     *         regard for case.
     */
    static boolean areValuesDifferent(String value1, String value2) {
         // Two nulls are equal, null and "" differ, and "Abc" equals "aBC".
         return (value1 == null && value2 != null)
            || (value1 != null && value2 == null)
            || (value1 != null && value2 != null && !value1.equalsIgnoreCase(value2));
    }

    /**
     * Checks for a password property, that is one that ends with ".e".
     * 
     * @param key  The name of checked property.
     * @return 
     *     <code>true</code> if the property name is longer than two characters
     *     and ends with ".e", <code>false</code> otherwise.
     * @pre key != null;
     */
    static boolean isPasswordProperty(String key) {
        // Requiring more than two characters rejects ".e" by itself. "a.e" counts as a password
        // property.
        return key.length() > 2 && key.endsWith(".e");
    }

    /**
     * Gets a localized version of the Connector's state.
     *
     * @param state The state to be localized.
     * @return The localized String.
     */
    static String getConnectorStateText(Connector.State state) {
        String text = null;

        switch (state) {
        case UNKNOWN:
            text = getString("LABL_UNKNOWN_PARENTHESIZED");
            break;

        case OPENED:
            text = getString("LABL_RUNNING");
            break;

        case PAUSED:
            text = getString("LABL_PAUSED");
            break;

        case CLOSED:
            text = getString("LABL_NOT_RUNNING");
            break;

        default:
            // Unmapped connector states and types throw, while the message status methods fall
            // back to an "unknown" label instead.
            throw new IllegalStateException("Unknown state");
        }

        return text;
    }

    /**
     * Gets a localized version of the Connector's type.
     * 
     * @param type The type to be localized.
     * @return The localized String.
     */
    static String getConnectorTypeText(Connector.Type type) {
        String text = null;

        switch (type) {
        case JMS:
            text = getString("LABL_JMS");
            break;

        case WEB_SERVICE:
            text = getString("LABL_WEB_SERVICE");
            break;

        case CUSTOM:
            text = getString("LABL_CUSTOM");
            break;

        default:
            throw new IllegalStateException("Unhandled connector type " + type);
        }

        return text;
    }

    /**
     * Determines if the specified property is a system property.
     * 
     * @param property The property to be checked.
     * @return <code>true</code> if the property is a system property,
     *         <code>false</code> otherwise.
     */
    static boolean isSystemProperty(String property) {
        return Database.isSystemProperty(property);
    }

    /**
     * Gets a localized string describing the message status.
     * 
     * @param status  The message status.
     * @return The status in textual form.
     */
    static String getMessageStatusText(Message.Status status) {
        String text;

        switch (status) {
        case PENDING:
            text = getString("LABL_PENDING");
            break;
        case RECEIVED:
            text = getString("LABL_RECEIVED");
            break;
        case RECEIVING:
            text = getString("LABL_RECEIVING");
            break;
        case EXPIRED:
            text = getString("LABL_EXPIRED");
            break;
        case UNRECEIVABLE:
            text = getString("LABL_UNRECEIVABLE");
            break;
        case CANCELLED:
            text = getString("LABL_CANCELLED");
            break;

        default:
            text = getString("LABL_UNKNOWN_PARENTHESIZED");
            break;
        }

        return text;
    }

    /**
     * Gets a localized string describing the message transmission status.
     * 
     * @param status  The message status.
     * @return The status in textual form.
     */
    static String getMessageTransmissionStatusText(
        Message.TransmissionStatus status) {
        String text = null;

        switch (status) {
        case UNSYNCHRONIZED:
            text = getString("LABL_TRANS_STATUS_UNTRANSMITTED");
            break;

        case SYNCHRONIZED:
            text = getString("LABL_TRANS_STATUS_TRANSMITTED");
            break;

        case LOCAL:
            text = getString("LABL_TRANS_STATUS_LOCAL");
            break;

        case SYNCHRONIZING:
            text = getString("LABL_TRANS_STATUS_TRANSMITTING");
            break;

        default:
            text = getString("LABL_TRANS_STATUS_UNKNOWN_PARENTHESIZED");
            break;
        }

        return text;
    }

    /**
     * Gets an element of the specified type out of an enumeration.
     * 
     * @param enumeration the enumeration in which to search for the element.
     * @param klass the type of the element to search.
     * @return the element of the specified type, or <code>null</code> if not found.
     */
    static Object getEnumerationElementOfType(Enumeration enumeration, Class klass) {

        Object obj = null;

        if (enumeration == null) {
            return obj;
        }

        while (enumeration.hasMoreElements()) {
            obj = enumeration.nextElement();
            // The test is the element's class being assignable from klass, so it matches when
            // klass is the element's own class or a subclass of it. The enumeration is consumed up
            // to and including the match, and a null element throws.
            if (obj.getClass().isAssignableFrom(klass)) {
                return obj;
            }
            obj = null;
        }
        return obj;
    }

    /**
     * Handles a SQLAnyException appropriately, depending on whether it has a
     * QAException cause.
     * 
     * @param sae  The SQLAnyException to handle.
     * @pre sae != null;
     */
    static void handleSQLAnyException(SQLAnyException sae) {
        handleSQLAnyException(getViewerFrame(), sae);
    }
    
    /**
     * Handles a SQLAnyException appropriately, depending on whether it has a
     * QAException cause.
     * 
     * @param parent
     *        The parent window of the dialog. May be <code>null</code>.
     * @param sae  The SQLAnyException to handle.
     * @pre sae != null;
     */
    static void handleSQLAnyException(Window parent, SQLAnyException sae) {
        // A QAException cause gets connection-aware handling, any other cause gets a details
        // dialog, and no cause gets a plain error.
        Throwable cause = sae.getCause();

        if (cause != null) {
            if (cause instanceof QAException)
                handleQAException(parent, (QAException) cause, sae.getMessage());
            else
                showDetailsError(parent, sae, sae.getMessage());

        } else {
            showError(parent, sae.getMessage());
        }
    }

    /**
     * Handles a QAException appropriately, depending on what state the connection to the
     * SQL Anywhere database is in.
     * 
     * @param qae
     *        The QAException.
     * @param message
     *        The message describing what the context of the error was.
     * @pre qae != null && message != null;
     */
    static void handleQAException(QAException qae, String message) {
        handleQAException(getViewerFrame(), qae, message);
    }
    
    /**
     * Handles a QAException appropriately, depending on what state the connection to the
     * SQL Anywhere database is in.
     * 
     * @param parent
     *        The parent window of the dialog. May be <code>null</code>.
     * @param qae
     *        The QAException.
     * @param message
     *        The message describing what the context of the error was.
     * @pre qae != null && message != null;
     */
    static void handleQAException(Window parent, QAException qae, String message) {
        Database connection = qae.getDatabase();
        if (connection != null) {
            // The execution environment is reset whether or not the connection is still alive.
            // Only a dead connection is torn down and reported as lost.
            connection.resetExecutionEnvironment();
            if (!connection.isConnectionActive()) {
                deleteClosedConnections(connection);

                showWarning(parent,
                    MessageText.format(getString("SUPPORT_CONN_LOST_ERRM"),
                        new Object[] {
                            connection.getDisplayName()
                        }));

                // The tree update is queued on the event dispatch thread rather than run inline,
                // after the dead connection has been removed.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        _providerBO.select();
                        _providerBO.refresh();
                    }
                });

            } else {
                showQAException(parent, qae, message);
            }
            
        } else {
            showQAException(parent, qae, message);
        }
    }

    /**
     * Disconnects and unregisters the closed database and removes its store object.
     * 
     * @param connection  The connection to delete.
     */
    private static void deleteClosedConnections(Database connection) {
        // refreshUI is false here because handleQAException queues its own refresh after the
        // warning.
        disconnect(connection, true, false);

        // The store object is removed only if the provider still holds one for this connection.
        DatabaseBO databaseBO = _providerBO.findStoreBO(connection);
        if (databaseBO != null)
            databaseBO.remove();
    }

    /**
     * Displays an existing QAAgent command file or QAA rule file in an SCProvider editor
     * window.
     * 
     * @param parent  The parent frame for the editor.
     * @param fileName  The file name.
     */
    static void editAgentFile(JFrame parent, String fileName) {
        // Extensions are matched without regard to case. Any other extension is ignored silently.
        String lowerCaseFileName = fileName.toLowerCase();

        if (lowerCaseFileName.endsWith(".qaa"))
            _qaPlugin.editAgentCommandFile(parent, fileName);

        else if (lowerCaseFileName.endsWith(".qar"))
            _qaPlugin.editRuleFile(parent, fileName);
    }


    /**
     * Checks whether the given expression is a valid rule condition.
     * An empty or <code>null</code> condition is accepted.
     *
     * @param condition Condition to check.
     *
     *  @param parent
     *        the parent window of the dialog. May be <code>null</code>.
     *
     * @return Whether the condition is a valid rule condition (an error dialog is displayed otherwise).
     */
    static boolean checkCondition(String condition, Window parent) {
        try {
            // A null or empty condition skips parsing and counts as valid. Only parser errors are
            // caught, so other runtime exceptions propagate.
            if ((condition != null) && (condition.length() > 0)) {

                // Check validity, as expected for a rule.
                ConditionParser cp = new ConditionParser();

                cp.parseCondition(condition);
            }

        } catch (Parser.ParserException pe) {

            if (parent == null) {
                // A null parent falls back to the viewer frame so the message box always has an
                // owner.
                parent = getViewerFrame();
            }
            _viewerSupport.messageBoxString(parent, pe.getLocalizedMessage(), 0);

            return false;
        }
        return true;
    }

    /**
     * Refreshes the messages of the store which contains the given SQLAnyBaseItem.
     * Does nothing if the given object is not contained within a DatabaseBO.
     * @param target    The object of which store messages should be updated.
     */
    static void refreshStoreMessages(SQLAnyBaseItem target) {
        SCItem item = target;
        while (true) {
            if (item instanceof DatabaseBO) {
                ((DatabaseBO) item).refreshMessagesPanel();
                break;
            }

            // A node shown under a details container climbs through that container's parent.
            // Otherwise it climbs through its direct parent.
            SQLAnyBaseDetailsContainer parent1 = ((SQLAnyBaseItem) item).getDetailsParent();

            SQLAnyBaseContainer parent2;
            if (parent1 != null) {
                parent2 = parent1.getParent();
            }
            else {
                // Every ancestor that is not a DatabaseBO must be a SQLAnyBaseItem, or this cast
                // throws ClassCastException.
                parent2 = ((SQLAnyBaseItem) item).getParent();
            }

            // Reaching the root without a DatabaseBO ends the walk quietly.
            if (parent2 == null) {
                break;
            }
            item = parent2;
        }
    }

    /**
     * Checks whether the given string is a valid remote ID, that is it contains
     * neither a double quote nor two consecutive backslashes.
     * @param string    The remote id to check.
     * @return  <code>true</code> if everything is ok, <code>false</code>, otherwise.
     */
    static boolean isValidRemoteID(String string) {
        // "\\\\" in source is two backslashes, so a\b passes while a\\b and a"b fail. A null
        // string throws NullPointerException.
        return (!string.contains("\"") && !string.contains("\\\\"));
    }

    static final ImageIcon ICON_CONNECT = SQLAnyImageLoader.getImageIcon("connect", 1003);
    static final ImageIcon ICON_DISCONNECT = SQLAnyImageLoader.getImageIcon("disconnect", 1003);
    static final ImageIcon ICON_ODBC = SQLAnyImageLoader.getImageIcon("odbc", 1003);

    private static SQLAnyHelpManager _onlineBooksHelpManager;

    /**
     * Type codes: 0 SQL Anywhere, 2 generic ODBC, -1 any other.
     */
    static byte getConnectionInfoType(AbstractConnectionInfo connectionInfo) {
        if (connectionInfo instanceof ASAConnectionInfo) {
            return 0;
        }
        if (connectionInfo instanceof GenericConnectionInfo) {
            return 2;
        }
        return -1;
    }

    /**
     * Connection information from the SQLCONNECT environment variable, if it is set.
     */
    static ASAConnectionInfo getSQLConnectConnectionInfo() {
        ASAConnectionInfo info = new ASAConnectionInfo();
        String sqlConnect = System.getenv("SQLCONNECT");
        if (sqlConnect != null) {
            info.mergeConnectionString(sqlConnect);
        }
        return info;
    }

    /**
     * Returns a details list panel showing the children of the selected container.
     */
    static Object createDetailsListPanel(String name) {
        SCViewerDetailsPanel panel = SCViewerDetailsPanel.getViewerDetailsPanel("DETAILS_LIST");
        panel.setPanelName(name);
        return panel;
    }

    /**
     * Returns a details list panel that lists the items of the given container.
     */
    static Object createDetailsListPanel(String name, SCDetailsContainer container) {
        SCViewerDetailsPanel2 panel = new SCViewerDetailsPanel2("DETAILS_LIST", container) {};
        panel.setPanelName(name);
        return panel;
    }

    /**
     * Shows the message of the exception, with the details of its cause if it has one.
     */
    static void showSQLAnyException(Window window, SQLAnyException sqlae) {
        Throwable cause = sqlae.getCause();
        if (cause == null) {
            showError(window, sqlae.getMessage());
        } else if (cause instanceof QAException) {
            showQAException(window, (QAException) cause, sqlae.getMessage());
        } else {
            showDetailsError(window, cause, sqlae.getMessage());
        }
    }

    static void showOnlineBooks(JFrame frame) {
        if (_onlineBooksHelpManager == null) {
            _onlineBooksHelpManager = new SQLAnyHelpManager(getSQLAnyDirectory());
        }
        _onlineBooksHelpManager.showOnlineBooks(frame);
    }

    static void showHelpResources(String title, Icon icon) {
        JOptionPane.showMessageDialog(getViewerFrame(), getString("HLPM_MHNT_ONLINE_RESOURCES"),
            title, JOptionPane.INFORMATION_MESSAGE, icon);
    }
}
