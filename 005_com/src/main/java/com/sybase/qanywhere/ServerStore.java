package com.sybase.qanywhere;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.logon.LogonException;
import com.sybase.qanywhere.DestinationAlias.Member;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.win32.Registry;

import welredex.message.MessageBean;
import welredex.message.connector.forward.ForwardConnector;
import welredex.message.connector.group.GroupConnector;
import welredex.message.qa.QAAddress;
import welredex.message.qa.QAMessageException;
import welredex.message.repository.MessageBeanRepository;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.server.ServerRequestException;
import welredex.ml.system.MLObject;
import welredex.ml.system.SchemaVersion;
import welredex.ml.system.Version;
import welredex.ml.system.installupgrade.CannotUpgrade;
import welredex.ml.system.installupgrade.InstallOrUpgrade;
import welredex.ml.system.installupgrade.NoInstallOrUpgrade;
import welredex.ml.system.installupgrade.Operation;
import welredex.ml.system.installupgrade.OperationException;
import welredex.ml.system.installupgrade.SchemaObjectWarning;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

/**
 * Represents a QAnywhere server store, i.e., the MobiLink server's system
 * database which also stores QAnywhere-specific configuration information
 * and messages.
 */
public class ServerStore extends Database
{
    /**
     * Default value for the auto rule evaluation period.
     * <P>
     * Typically, retrieve the current auto rule evaluation period using
     * {@link #getRulesEvaluationPeriod}.
     */
    public static final int RULES_EVALUATION_PERIOD_DEFAULT = 60000;

    /**
     * Default format for schedule dates.
     * <P>
     * Typically, retrieve the current schedule date format using
     * {@link #getScheduleDateFormat}.
     */
    public static final String SCHEDULE_DATE_FORMAT_DEFAULT = "yyyy-MM-dd";

    /**
     * Default format for schedule times.
     * <P>
     * Typically, retrieve the current schedule time format using
     * {@link #getScheduleTimeFormat}.
     */
    public static final String SCHEDULE_TIME_FORMAT_DEFAULT = "HH:mm:ss";

    /**
     * Default client address for the QAnywhere server.
     * <P>
     * Typically, retrieve the current address of the server using
     * {@link #getManagementRequestAddress}.
     */
    public static final String MANAGEMENT_REQUEST_ADDRESS_DEFAULT = "welredex.server";

    /**
     * Default log level for the QAnywhere server.
     * <P>
     * Typically, retrieve the current log level using {@link #getLogLevel}.
     */
    public static final int LOG_LEVEL_DEFAULT = 2;

    /**
     * Client name under which property values are stored that apply to all
     * QAnywhere clients for which specific property values aren't defined.
     */
    public static final String DEFAULT_CLIENT = "welredex.server.defaultClient";

    /**
     * Property name used for specifying that a client has explicitly been defined
     * in the server store with {@link #createClient}.
     * @welredex.private
     */
    private static final String DEFINED_CLIENT_PROPERTY = "ias_DefinedClient";

    /**
     * SELECT all columns where the row count will be 0; used to test
     * whether a table exists.
     */
    private static final String SQL_SELECT_TABLE_EXISTS = "SELECT * FROM {0} WHERE 1 = 2";

    /**
     * Enumerates the types of databases supported for the server store.
     */
    public static enum DatabaseType
    {
        /** SQL Anywhere. */
        SQL_ANYWHERE,

        /** Adaptive Server Enterprise. */
        ASE,

        /** Microsoft SQL Server. */
        SQL_SERVER,

        /** Oracle. */
        ORACLE,

        /** IBM DB2. */
        DB2;
    }


    /**
     * Creates an object that refers to the server store to which the given
     * connection is connected.
     *
     * @param     connection The connection to use
     *
     * @exception SQLException If an error occurs
     * @exception QAException If an error occurs
     */
    public ServerStore(QAConnection connection)
        throws SQLException, QAException
    {
        super(connection);
    }

    /**
     * Creates a QAnywhere server store database. This method performs the
     * following steps:
     * <ol>
     *  <li>
     *   Optionally creates a database using the supplied database file name,
     *   encryption algorithm and key, and optionally creates its
     *   corresponding DSN.
     *   </li>
     *  <li>
     *   Connects to the database, using a DSN or file DSN if one is given,
     *   otherwise the database file.
     *   </li>
     *  <li>
     *   Installs the required QAnywhere support schema.
     *  </li>
     * </ol>
     *
     * @param     logger          An object that logs this action, or null
     * @param     createDatabase  True if the database needs to be created
     * @param     databaseFile    The name of the database file
     * @param     useEncryption   True if the database needs to be encrypted
     * @param     algorithm       The encryption algorithm to be used
     * @param     key             The database encryption key
     * @param     newDSN          The name to give to the DSN created for the
     *                            new database, or null if no new DSN
     *                            is needed
     * @param     type            Type of the target server
     * @param     userName        User name to use for connection, not
     *                            persisted anywhere
     * @param     password        Password (if any) to use for connection,
     *                            not persisted anywhere
     * @param     existingDSN     The DSN to connect with when no new DSN is
     *                            given, or null
     * @param     fileDSN         The file DSN to connect with when no DSN is
     *                            given, or null
     *
     * @exception QAException    If any error occurs during database creation
     */
    public static void create(MessageLogger logger, boolean createDatabase,
                              String databaseFile, boolean useEncryption,
                              String algorithm, String key,
                              String newDSN, DatabaseType type,
                              String userName, String password,
                              String existingDSN, String fileDSN)
        throws QAException
    {
        int result = 0;
        // An empty DSN name is rejected, while null means no new DSN. Every later branch tests
        // only for null, so an empty string would otherwise be used as a DSN name.
        if (newDSN != null && newDSN.length() == 0)
        {
            throw new IllegalArgumentException("newDSN can be null, but not empty");
        }

        //
        // First, create the database
        //

        StringBuffer sbOutput = new StringBuffer();
        StringBuffer sbError = new StringBuffer();
        if (createDatabase)
        {
            StringBuilder parms = new StringBuilder(256);
            parms.append("-i ");

            if (useEncryption)
            {
                parms.append("-ea ");
                parms.append(algorithm);
                // The key and the file name are quoted so values containing spaces stay single
                // arguments. Example with algorithm A, key k and file store.db: -i -ea A -ek "k"
                // "store.db".
                parms.append(" -ek \"");
                parms.append(key);
                parms.append("\" ");
            }

            parms.append('"');
            parms.append(databaseFile);
            parms.append('"');

            try
            {
                result = runProcess(logger,
                                    SOSupport.getString("CREATING_MSG_STORE"),
                                    "dbinit", parms.toString(),
                                    sbOutput, sbError);
            }
            catch (ProcessException e)
            {
                throw new QAException(e.getLocalizedMessage(), e);
            }
            // A DSN is created only when dbinit exited with 0. A non-zero exit code raises no
            // error at this point.
            if (result == 0 && newDSN != null)
            {
                // Create a DSN - SQL Anywhere version.
                if (logger != null)
                {
                    logger.logHeader(MessageFormat.format(SOSupport.getString("CREATING_DSN"), newDSN));
                }
                ASAConnectionInfo ci = new ASAConnectionInfo();
                // The DSN is saved with fixed credentials and the database file. The userName and
                // password arguments are not used for it.
                ci.setUserName("dba");
                ci.setPassword("sql");
                ci.databaseFile = databaseFile;
                ci.saveAsDSN(0, newDSN);
            }
        }

        //
        // Second, connect to the database
        //

        GenericConnectionInfo genericConn = new GenericConnectionInfo();
        if (userName != null)
        {
            genericConn.setUserName(userName);
        }
        if (password != null)
        {
            genericConn.setPassword(password);
        }

        // Connection precedence is a new DSN, then an existing DSN, then a file DSN. With none of
        // them, the database file is used directly.
        if (newDSN != null)
        {
            genericConn.setParameter("DSN", newDSN);
        }
        else if (existingDSN != null)
        {
            genericConn.setParameter("DSN", existingDSN);
        }
        else if (fileDSN != null)
        {
            genericConn.setParameter("FILEDSN", fileDSN);
        }
        else
        {
            // A null genericConn selects the file-based branch below. The userName and password
            // set above are then not used.
            genericConn = null;
        }

        Connection connection = null;
        try
        {
            if (logger != null)
            {
                logger.logHeader(SOSupport.getString("CONNECTING_TO_THE_DATABASE"));
            }

            if (genericConn != null)
            {
                connection = genericConn.getConnection();
            }
            else
            {
                // Use ASAConnectionInfo.
                ASAConnectionInfo dbConnInfo = new ASAConnectionInfo();
                dbConnInfo.setUserName("dba");
                dbConnInfo.setPassword("sql");
                dbConnInfo.databaseFile = databaseFile;
                // With no DSN, the database is started from its file under the server name set
                // here. The key is passed only when encryption was requested.
                dbConnInfo.serverName = "qanywhere_init";
                if (useEncryption)
                {
                    dbConnInfo.databaseKey = key;
                }

                try
                {
                    connection = JDBCDrivers.connect(dbConnInfo, null, true);
                }
                catch (LogonException e)
                {
                    throw new QAException(SOSupport.getString("ERR_COULDNT_CONNECT_TO_THE_DATABASE"));
                }
                catch (ClassNotFoundException e2)
                {
                    throw new QAException(SOSupport.getString("ERR_COULDNT_CONNECT_TO_THE_DATABASE"));
                }
            }

            //
            // Third, install the QAnywhere database schema
            //

            if (logger != null)
            {
                logger.logHeader(SOSupport.getString("INSTALLING_QANYWHERE_SUPPORT"));
            }

            // Set autocommit to false.
            connection.setAutoCommit(false);

            // Autocommit is off, so the schema changes made by the script stay in one transaction.
            // That transaction is committed only if this call returns without an exception.
            runMobiLinkScript(connection, type, logger);

            // Commit the changes.
            connection.commit();
            // Closing here and again in finally is harmless, because JDBC defines close on a
            // closed Connection as a no-op.
            connection.close();
        }
        catch (QAException e)
        {
            // A QAException is logged and rethrown unchanged, keeping its own message. An
            // SQLException is wrapped below with the generic install message.
            String message = SOSupport.getString("ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT");
            if (logger != null)
            {
                logger.log(message);
                logger.log(e.getLocalizedMessage());
            }
            throw e;
        }
        catch (SQLException e)
        {
            String message = SOSupport.getString("ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT");
            if (logger != null)
            {
                logger.log(message);
                logger.log(e.getLocalizedMessage());
            }
            throw new QAException(message, e);
        }
        finally
        {
            // Runs on both success and failure. A close error is ignored so it can't replace an
            // exception already being thrown.
            if (connection != null)
            {
                try
                {
                    connection.close();
                }
                catch (SQLException e)
                {
                    // Nothing to do
                }
            }
        }

        //
        // Done!
        //

        if (logger != null)
        {
            logger.logHeader(SOSupport.getString("SSTORE_CREATED_OK"));
        }
    }


    /**
     * Installs or upgrades the MobiLink system schema, including the
     * QAnywhere-specific tables, on the given connection to a database.
     *
     * @param     connection The connection to use
     *
     * @param     type The type of MobiLink server store database
     * @param     logger Used for logging messages
     *
     * @exception SQLException If an error occurs
     */
    private static void runMobiLinkScript(Connection connection, DatabaseType type, MessageLogger logger)
        throws SQLException, QAException
    {
        // The owner decides which schema is inspected. It is also compared with the connected user
        // before any upgrade.
        String mlOwner = getMLSystemOwner(connection, type);

        try {
            SchemaVersion schemaVers =
                SchemaVersion.Factory.createSchemaVersion(connection, mlOwner);

            // The install and upgrade scripts are read from the MobiLink folder of the SQL
            // Anywhere installation. Without that folder nothing is attempted.
            File asaDir = getScriptsDir();
            if (asaDir == null) {
                throw new QAException(SOSupport.getString("ERR_COULDNT_FIND_SA_FOLDER"));
            }

            InstallOrUpgrade ioru = schemaVers.installOrUpgrade(asaDir);

            // A CannotUpgrade result becomes one exception whose message lists every warning. Each
            // SchemaObjectWarning is followed by its objects and a blank line. Nothing is run
            // against the database in this case.
            if (ioru instanceof CannotUpgrade) {
                StringBuilder msg = new StringBuilder();

                for (Operation.Warning warning : ioru.getWarnings()) {
                    msg.append(warning.toString());
                    msg.append("\n");

                    if (warning instanceof SchemaObjectWarning) {

                        for (MLObject obj : ((SchemaObjectWarning)warning).getObjects()) {
                            msg.append(obj.toString());
                            msg.append("\n");
                        }
                        msg.append("\n");
                    }
                }

                throw new QAException(msg.toString());
            }
            else {
                if (ioru instanceof NoInstallOrUpgrade) {
                    logger.log(SOSupport.getString("SERVER_STORE_UP_TO_DATE"));
                }
                else if (ioru instanceof InstallOrUpgrade.AbstractInstallOrUpgrade) {
                    // A null upgradeFrom means nothing is installed yet, so this is a fresh
                    // install. Otherwise it is an upgrade from that version.
                    Version oldVersion = ioru.upgradeFrom();

                    // Fresh installs skip the owner check below, which applies only to upgrades.
                    if (oldVersion == null) {
                        logger.log(MessageText.format(SOSupport.getString("SERVER_STORE_INSTALLING_QA_SUPPORT"),
                                              new Object[] { schemaVers.getLatest().toString() }));
                    }
                    else {
                        if (! mlOwner.equals(connection.getMetaData().getUserName())) {
                            // If the QAnywhere schema is owned by a different user than the user this
                            // connection is connected with, we don't support schema upgrades.

                            throw new QAException(MessageText.format(SOSupport.getString("ERR_CANT_UPGRADE_QA_SUPPORT"),
                                                         new Object[] { mlOwner, connection.getMetaData().getUserName() }));
                        }
                        logger.log(MessageText.format(SOSupport.getString("SERVER_STORE_UPGRADING_QA_SUPPORT"),
                                              new Object[] { oldVersion.toString(),
                                                             schemaVers.getLatest().toString() }));
                    }
                    // Runs for both install and upgrade once the checks above have passed. A
                    // NoInstallOrUpgrade result never reaches this line.
                    ioru.doInstallOrUpgrade(connection, null);
                }
            }
        }
        catch (OperationException e) {
            throw new QAException(e);
        }
        catch (FileNotFoundException e) {
            throw new QAException(e);
        } catch (SQLException ex) {
            // The SQLException is rethrown unwrapped, so callers can handle it separately from
            // QAException.
            throw ex;
        }
    }


    /**
     * The tables that we use to find the ML System owner.
     *
     * @welredex.private
     */
    private static final String[] ML_TABLES = {"ml_user", "ML_USER"};

    /**
     * Tries to find the MobiLink system owner by querying the MobiLink
     * system tables, falling back to the connected user.
     *
     * @param     connection The connection to use
     * @param     type The type of the database
     *
     * @return    The schema owning the MobiLink system tables, or the
     *            connected user if it can't be determined
     *
     * @exception SQLException If an error occurs
     *
     * @welredex.private
     */
    public static String getMLSystemOwner(Connection connection, DatabaseType type)
        throws SQLException
    {
        Statement statement = null;
        // The table name is tried in lower case and then in upper case, since a database that
        // matches identifiers by case may know it under only one of the two. The first query that
        // succeeds decides the result.
        for (String table : ML_TABLES)
        {
            try
            {
                ResultSetMetaData md;
                try
                {
                    statement = connection.createStatement();

                    // The WHERE 1 = 2 query returns no rows but still gives result set metadata.
                    // The schema name of column 1 is taken as the table's owner. Example: table
                    // ml_user gives SELECT * FROM ml_user WHERE 1 = 2.
                    md = statement.executeQuery(
                                          MessageText.format(SQL_SELECT_TABLE_EXISTS,
                                                             new Object[] { table })).getMetaData();
                }
                catch (SQLException e2)
                {
                    // The table doesn't exist; try the next one.
                    continue;
                }

                // An empty schema name falls back to the connected user, the same as when neither
                // table is found.
                if (md != null)
                {
                    String rv = md.getSchemaName(1);
                    if (type == DatabaseType.DB2)
                    {
                        /* strip trailing blanks */
                        rv = rv.trim();
                    }

                    if (! "".equals(rv))
                    {
                        return rv;
                    }
                    else
                    {
                        return connection.getMetaData().getUserName();
                    }
                }
            }
            finally
            {
                // Runs even after the continue above, so each attempt's statement is closed before
                // the next one is created.
                if (statement != null)
                {
                    statement.close();
                    statement = null;
                }
            }
        }

        // If the ML system tables weren't found, the connected user is
        // taken to be the owner.
        return connection.getMetaData().getUserName();
    }


    /**
     * Gets the folder containing the SQL Anywhere MobiLink scripts.
     *
     * @return    The MobiLink scripts folder, or null if the SQL Anywhere
     *            installation can't be found
     * @welredex.private
     */
    private static File getScriptsDir()
    {
        File asaDir = null;
        String sasDir = null;

        // Get the environment variable, if set.
        sasDir = System.getenv("SQLANY10");

        // If the environment variable is not set, try registry.
        if ((sasDir == null || sasDir.length() == 0) && Registry.isInstalled())
        {
            // The registry is read only when the environment variable is unset or empty and
            // registry access is available.
            sasDir = Registry.getValue(1,
                "Software\\Sybase\\SQL Anywhere\\10.0",
                "Location");
        }

        // A value found either way gets MobiLink appended; for example, a directory D gives
        // D/MobiLink. Whether that folder exists is not checked here.
        if (sasDir != null)
        {
            // append MobiLink to the folder which points to SQL Anywhere.
            asaDir = new File(sasDir, "MobiLink");
        }

        return asaDir;
    }


    /**
     * Gets the client transmission rules ("welredex.qa.server.rules") that
     * apply to the given <code>client</code>.
     * <P>
     * Each array element in the return value represents one rule.
     *
     * @param     client The name of the client whose rules should be returned,
     *            or null to get the default rules that apply to all clients
     *            for which no client-specific rules exist
     * @return    An array of Rule objects, one for each rule defined for the
     *            given client, or null if there are none
     * @exception QAException If an error occurs
     *
     * @see       #getTransmissionRules()
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #setTransmissionRules(Rule[])
     * @see       #resetTransmissionRules
     * @see       Rule
     */
    public Rule[] getTransmissionRules(String client)
        throws QAException
    {
        // A null client is mapped to DEFAULT_CLIENT inside getRules.
        return getRules(client,
                        "welredex.qa.server.rules",
                        ServerStore.DEFAULT_CLIENT);
    }


    /**
     * Gets the rules identified by <code>nameProperty</code> that apply
     * to the given <code>client</code>.
     * <P>
     * <code>defaultValue</code> is used as the client when
     * <code>client</code> is null, and rules belonging to it are marked
     * as default rules.
     *
     * @param     client       The client
     * @param     nameProperty The name of the "rules" property to get
     * @param     defaultValue The name of the default client
     * @return    The rules found, or null if there are none
     *
     * @exception QAException    If an error occurs
     */
    private Rule[] getRules(String client, String nameProperty,
                            String defaultValue)
        throws QAException
    {
        ArrayList al = new ArrayList();
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            if (client == null)
            {
                client = defaultValue;
            }

            // Get any client-specific rules specified.
            PropertyBean propertyBean = propertyrep.getByName(client, nameProperty);
            if (propertyBean != null)
            {
                // The stored value holds one rule per line, in the joined form that setRules
                // writes.
                String[] rules = propertyBean.getValue().split("\n");
                for (int i = 0; i < rules.length; i++)
                {
                    int separator = rules[i].indexOf('=');
                    if (separator != -1)
                    {
                        // Each line is split at its first '=' only, so "a=b=c" passes "a" and
                        // "b=c". Lines without '=' are skipped without error, and so are lines for
                        // which Rule.parse returns null.
                        Rule r = Rule.parse(
                            rules[i].substring(0, separator),
                            rules[i].substring(separator + 1));
                        if (r != null)
                        {
                            String clientName = propertyBean.getClient();
                            r.setClient(clientName);
                            // A rule counts as default when it was stored under the default client
                            // name. The names are compared ignoring case.
                            r.setDefault(clientName.equalsIgnoreCase(
                                defaultValue));
                            al.add(r);
                        }
                    }
                }
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }

        // Convert what we found into an array of Rule objects.
        Rule[] results = null;
        // Returns null, not an empty array, when the client has no property or none of its lines
        // parse. The all-clients overload returns an empty array in the same situation.
        if (al.size() > 0)
        {
            results = new Rule[al.size()];
            al.toArray(results);
        }

        return results;
    }


    /**
     * Sets the client transmission rules ("welredex.qa.server.rules") that
     * apply to the given client.
     * <P>
     * Modifications are immediately made to the database and the server
     * is told to reload the rules.
     *
     * @param     client The name of the client for which the given rules should
     *            be applied, or null for rules that apply to all clients that
     *            don't have rules defined explicitly for them
     * @param     rules An array of Rule objects, one for each rule to be
     *            defined for the given client
     * @exception QAException If an error occurs
     *
     * @see       #getTransmissionRules(String)
     * @see       #getTransmissionRules()
     * @see       #setTransmissionRules(Rule[])
     * @see       #resetTransmissionRules
     * @see       Rule
     */
    public void setTransmissionRules(String client, Rule[] rules)
        throws QAException
    {
        // Null is rejected before anything is written. A zero-length array is accepted and stores
        // an empty value.
        if (rules == null)
        {
            throw new IllegalArgumentException("rules cannot be null");
        }
        setRules(client,
                 rules,
                 "welredex.qa.server.rules",
                 ServerStore.DEFAULT_CLIENT);
    }


    /**
     * Sets the <code>nameProperty</code> for the given <code>client</code>.
     * <P>
     * <code>defaultValue</code> is used as the client when
     * <code>client</code> is null.
     *
     * @param     client       The client
     * @param     rules        An array of rules describing the "rules" property
     * @param     nameProperty The name of the property representing the rules
     *                         to set
     * @param     defaultValue The name of the default client
     *
     * @exception QAException    If an error occurs
     */
    private void setRules(String client, Rule[] rules,
                          String nameProperty,
                          String defaultValue)
        throws QAException
    {
        // Translate from Rule objects to a single string property value.
        String strRules = null;
        // Several rules are joined with '\n' into one property value; for example, three rules
        // give "r1\nr2\nr3". A zero-length array stores an empty string. getRules splits this
        // value on '\n' again when reading it back.
        if (rules.length == 1)
        {
            strRules = rules[0].getText();
        }
        else
        {
            StringBuilder sbRules = new StringBuilder();
            for (int i = 0; i < rules.length; i++)
            {
                if (sbRules.length() > 0)
                {
                    sbRules.append('\n');
                }
                sbRules.append(rules[i].getText());
            }
            strRules = sbRules.toString();
        }

        // A null client maps to the given default client name. Default rules are therefore kept as
        // an ordinary property of that client name.
        if (client == null)
        {
            client = defaultValue;
        }

        // Create the client-specific rules.
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            new PropertyBean().setClient(client);

            PropertyBean property = propertyrep.getByName(
                                        client, nameProperty);
            // The server is told to reload the rules only after the property has been written.
            // This way it reads the new value, not the old one.
            if (property != null)
            {
                // Update the QAnywhere server store
                property.setValue(strRules);
                propertyrep.update(property);
            }
            else
            {
                property = new PropertyBean();
                property.setClient(client);
                property.setName(nameProperty);
                property.setValue(strRules);
                property.setModifiers(1);
                propertyrep.add(property);
            }

            // Send a system message to the QAnywhere server
            // indicating that client rules have changed and need to be reloaded.
            _env.sendServerSystemMessage("RestartRules", client);
        }
        catch (QAMessageException ex)
        {
            throw new QAException(this, ex);
        }
        catch (ServerRequestException ex)
        {
            throw new QAException(this, ex);
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Resets all client transmission rules ("welredex.qa.server.rules") that
     * apply to the given <code>client</code>.
     * <P>
     * After this call, the rules previously defined for this client are gone.
     * However, note that rules defined for all clients (those set with
     * <code>setTransmissionRules(null, <i>rule</i>)</code>) remain in effect.
     * <P>
     * If <code>client</code> is null, the default properties that apply to all
     * clients are reset.
     *
     * @param     client The name of the client whose rules should be reset
     * @exception QAException If an error occurs
     *
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #setTransmissionRules(Rule[])
     * @see       #getTransmissionRules(String)
     * @see       #getTransmissionRules()
     */
    public void resetTransmissionRules(String client)
        throws QAException
    {
        // Resetting removes only this client's own property. Rules stored under DEFAULT_CLIENT
        // stay in effect unless client is null.
        if (client == null)
        {
            // The null client maps to DEFAULT_CLIENT, the same name under which
            // setTransmissionRules(null, ...) stores default rules.
            client = ServerStore.DEFAULT_CLIENT;
        }
        resetRules(client,
                   "welredex.qa.server.rules");
    }


    /**
     * Removes the given property definition from the server store for
     * the given client.
     *
     * @param     client The name of the client whose property should be reset
     * @param     properties The name of the property to reset
     * @exception QAException If an error occurs
     */
    private void resetRules(String client, String properties)
        throws QAException
    {
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            PropertyBean property;

            // Reset the properties.
            property = propertyrep.getByName(client, properties);
            // An absent property is not an error; resetting twice is a no-op the second time.
            if (property != null)
            {
                propertyrep.remove(property);
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Gets the transmission rules ("welredex.qa.server.rules") defined for
     * all clients.
     *
     * @return    An array of Rule objects, possibly of zero length
     * @exception QAException If an error occurs
     *
     * @see       #getTransmissionRules(String)
     * @see       #getDeletionRules()
     * @see       #getDeletionRules(String)
     * @see       #setTransmissionRules(Rule[])
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #setDeletionRules(String, Rule[])
     * @see       #resetTransmissionRules
     * @see       #resetDeletionRules
     * @see       Rule
     */
    public Rule[] getTransmissionRules()
        throws QAException
    {
        return getRules("welredex.qa.server.rules",
                        ServerStore.DEFAULT_CLIENT);
    }


    /**
     * Sets the transmission rules ("welredex.qa.server.rules") for all
     * clients. Rules of clients not present in <code>rules</code> are
     * removed.
     *
     * @param     rules An array of Rule objects
     * @exception QAException If an error occurs
     *
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #getTransmissionRules(String)
     * @see       #setDeletionRules(String, Rule[])
     * @see       #resetTransmissionRules
     * @see       #resetDeletionRules
     * @see       #getTransmissionRules
     * @see       #getDeletionRules
     * @see       Rule
     */
    public void setTransmissionRules(Rule[] rules)
        throws QAException
    {
        // Unlike the per-client overload, this one accepts null rules, which removes every
        // client's transmission rules.
        setRules(rules,
                 "welredex.qa.server.rules",
                 ServerStore.DEFAULT_CLIENT);
    }


    /**
     * Gets the rules stored in <code>nameProperty</code> for every client.
     *
     * @param     nameProperty The name of the "rules" property to get
     * @param     defaultValue The name of the default client
     * @return    The rules found, possibly a zero-length array
     *
     * @exception QAException    If an error occurs
     */
    private Rule[] getRules(String nameProperty, String defaultValue)
        throws QAException
    {
        ArrayList al = new ArrayList();
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            // Get the rules defined for any client.
            PropertyBean[] defined = propertyrep.getByValue(nameProperty);
            if (defined != null)
            {
                for (int i = 0; i < defined.length; i++)
                {
                    String value = defined[i].getValue();
                    // The whole property value is parsed as one rule. The text before the first
                    // '=' and the text after it are passed to Rule.parse.
                    int separator = value.indexOf('=');
                    if (separator != -1)
                    {
                        Rule r = Rule.parse(
                            value.substring(0, separator),
                            value.substring(separator + 1));
                        if (r != null)
                        {
                            String clientName = defined[i].getClient();
                            r.setClient(clientName);
                            r.setDefault(clientName.equalsIgnoreCase(
                                defaultValue));
                            al.add(r);
                        }
                    }
                }
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }

        // Convert what we found into an array of Rule objects.
        Rule[] results = new Rule[al.size()];
        al.toArray(results);
        return results;
    }


    /**
     * Sets the <code>nameProperty</code> for every client named in
     * <code>rules</code>, removing it from clients not named there.
     *
     * @param     rules        An array of rules describing the "rules" property
     * @param     nameProperty The name of the property representing the rules
     *                         to set
     * @param     defaultValue The client used for default rules
     *
     * @exception QAException    If an error occurs
     */
    private void setRules(Rule[] rules,
                          String nameProperty,
                          String defaultValue)
        throws QAException
    {
        PropertyRepository propertyrep = _env.getPropertyRepository();

        // Get all clients that already have rules defined, in the form
        // of PropertyBean objects.
        PropertyBean[] defined = null;
        try
        {
            defined = propertyrep.getByValue(nameProperty);
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }

        // Delete any existing rules of clients that are not in the
        // given rules array.
        if (defined != null)
        {
            String client;
            for (int i = 0; i < defined.length; i++)
            {
                client = defined[i].getClient();

                // This rule applies to a client.  Is it in the new
                // rule set?
                boolean toBeDeleted = true;
                if (rules != null)
                {
                    for (int j = 0; j < rules.length; j++)
                    {
                        // Client names are matched ignoring case. A rule for "C1" therefore keeps
                        // an existing property stored under "c1".
                        if (rules[j].getClient().equalsIgnoreCase(client))
                        {
                            toBeDeleted = false;
                            break;
                        }
                    }
                }

                // Removing before writing leaves the store holding only clients named in rules. A
                // null rules array removes every client's property and writes nothing.
                if (toBeDeleted)
                {
                    // It doesn't need to be saved -- purge it.
                    try
                    {
                        propertyrep.remove(defined[i]);
                    }
                    catch (ObjectRepositoryException ex)
                    {
                        throw new QAException(this, ex);
                    }
                }
            }
        }

        // Now create the new rules, by setting or adding the relevant
        // property for the appropriate client.
        Rule rule;
        String dest;
        // Each rule overwrites the whole property value of its destination. When several rules
        // share a destination, only the text of the last one stays stored. One RestartRules
        // message is sent per rule, not per client.
        for (int i = 0; rules != null && i < rules.length; i++)
        {
            rule = rules[i];

            // Set the property either on the default client or a specific
            // client according to the rule.
            if (rule.isDefault())
            {
                // Default rules are stored under defaultValue, whatever client the rule itself
                // carries.
                dest = defaultValue;
            }
            else
            {
                dest = rule.getClient();
            }

            // Get any existing property definition for the destination.
            PropertyBean defPb;
            try
            {
                // This is update-or-add. An existing property keeps its identity and only its
                // value changes.
                defPb = propertyrep.getByName(dest, nameProperty);

                // Update or add the rule to the relevant destination.
                if (defPb != null)
                {
                    // Update the QAnywhere server store
                    defPb.setValue(rule.getText());
                    propertyrep.update(defPb);
                }
                else
                {
                    defPb = new PropertyBean();
                    defPb.setClient(dest);
                    defPb.setName(nameProperty);
                    defPb.setValue(rule.getText());
                    defPb.setModifiers(1);
                    propertyrep.add(defPb);
                }

                // Send a system message to the QAnywhere server
                // indicating that client rules have changed and need to be reloaded.
                _env.sendServerSystemMessage(
                    "RestartRules", dest);
            }
            catch (QAMessageException ex)
            {
                throw new QAException(this, ex);
            }
            catch (ServerRequestException ex)
            {
                throw new QAException(this, ex);
            }
            catch (ObjectRepositoryException ex)
            {
                throw new QAException(this, ex);
            }
        }
    }


    /**
     * Gets the deletion rules ("welredex.qa.server.deleteRules") defined
     * for all clients.
     *
     * @return    An array of Rule objects, possibly of zero length
     * @exception QAException If an error occurs
     *
     * @see       #getDeletionRules(String)
     * @see       #getTransmissionRules()
     * @see       #getTransmissionRules(String)
     * @see       #setTransmissionRules(Rule[])
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #setDeletionRules(String, Rule[])
     * @see       #resetTransmissionRules
     * @see       #resetDeletionRules
     * @see       Rule
     */
    public Rule[] getDeletionRules()
        throws QAException
    {
        // Deletion rules keep their defaults under their own client name. This is separate from
        // DEFAULT_CLIENT, which holds the default transmission rules, so resetting one kind never
        // touches the other.
        return getRules("welredex.qa.server.deleteRules",
                        "welredex.server.deleteRules");
    }


    /**
     * Sets the client deletion rules ("welredex.qa.server.deleteRules") that
     * apply to the given <code>client</code>.
     *
     * @param     client The name of the client for which the given rules should
     *            be applied, or null for rules that apply to all clients that
     *            don't have rules defined explicitly for them
     * @param     rules An array of Rule objects, one for each rule to be
     *            defined for the given client
     * @exception QAException If an error occurs
     *
     * @see       #getDeletionRules(String)
     * @see       #getDeletionRules()
     * @see       #getTransmissionRules()
     * @see       #getTransmissionRules(String)
     * @see       #setTransmissionRules(Rule[])
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #resetTransmissionRules
     * @see       #resetDeletionRules
     * @see       Rule
     */
    public void setDeletionRules(String client, Rule[] rules)
        throws QAException
    {
        if (rules == null)
        {
            throw new IllegalArgumentException("rules cannot be null");
        }
        setRules(client,
                 rules,
                 "welredex.qa.server.deleteRules",
                 "welredex.server.deleteRules");
    }


    /**
     * Gets the client deletion rules ("welredex.qa.server.deleteRules") that
     * apply to the given client.
     *
     * @param     client The name of the client whose rules should be
     *            returned, or null for the default rules
     * @return    An array of Rule objects, one for each rule defined for the
     *            given client, or null if there are none
     * @exception QAException If an error occurs
     *
     * @see       #getDeletionRules()
     * @see       #getTransmissionRules()
     * @see       #getTransmissionRules(String)
     * @see       #setTransmissionRules(Rule[])
     * @see       #setTransmissionRules(String, Rule[])
     * @see       #setDeletionRules(String, Rule[])
     * @see       #resetTransmissionRules
     * @see       #resetDeletionRules
     * @see       Rule
     */
    public Rule[] getDeletionRules(String client)
        throws QAException
    {
        return getRules(client,
                        "welredex.qa.server.deleteRules",
                        "welredex.server.deleteRules");
    }


    /**
     * Resets all client deletion rules ("welredex.qa.server.deleteRules")
     * that apply to the given <code>client</code>.
     * <P>
     * If <code>client</code> is null, the default delete rules that apply to
     * all clients are reset.
     *
     * @param     client The name of the client whose rules should be reset
     * @exception QAException If an error occurs
     *
     * @see       #setDeletionRules(String, Rule[])
     * @see       #getDeletionRules(String)
     * @see       #getDeletionRules()
     */
    public void resetDeletionRules(String client)
        throws QAException
    {
        if (client == null)
        {
            // The null client maps to the deletion rules' own default client name, the same one
            // used by getDeletionRules and setDeletionRules.
            client = "welredex.server.deleteRules";
        }
        resetRules(client, "welredex.qa.server.deleteRules");
    }


    /**
     * Gets all aliases (i.e., groups of destinations) defined in the
     * server store.
     * <P>
     * This method looks for clients whose welredex.qa.group property is
     * "Y" and returns the group name as well as every member of that
     * group.
     *
     * @return    A DestinationAlias for every group defined in the server
     *            store, or a zero-length array of DestinationAlias objects
     *            if no groups have been defined
     * @exception QAException If an error occurs
     *
     * @see       #addDestinationAlias
     * @see       #setDestinationAliasMembers
     * @see       #deleteDestinationAlias
     */
    public DestinationAlias[] getDestinationAliases()
        throws QAException
    {
        DestinationAlias[] aliases = null;
        try
        {
            PropertyRepository propertyrep = _env.getPropertyRepository();
            // An alias is any client whose welredex.qa.group property has the value "Y", as
            // written by addDestinationAlias.
            PropertyBean[] defined = propertyrep.getByValue(
                                         "welredex.qa.group",
                                         "Y");
            if (defined != null)
            {
                // There is one slot per group, in the order the repository returns them.
                aliases = new DestinationAlias[defined.length];

                // Create the DestinationAlias object for this client.
                String client;
                Member[] members;
                for (int i = 0; i < defined.length; i++)
                {
                    client = defined[i].getClient();

                    // Convert the properties for this client to Member
                    // objects.
                    members = getMembers(propertyrep, client);
                    aliases[i] = new DestinationAlias(client, members);
                }
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }

        // A null result from the repository becomes an empty array, so callers never receive null.
        if (aliases == null)
        {
            aliases = new DestinationAlias[0];
        }

        return aliases;
    }


    /**
     * Gets an array of Member objects containing information about the
     * members of the given group.
     * <P>
     * Members are stored as properties of the group whose names begin
     * with welredex.qa.member.
     *
     * @param     propertyrep The QAnywhere property repository
     * @param     group The name of the group about which to get
     *            Member objects
     * @return    Member objects for the given group, or zero-length
     *            array if there are no members of the group
     * @exception ObjectRepositoryException If anything goes wrong when
     *            accessing the property repository
     *
     * @see       #getDestinationAliases
     * @see       DestinationAlias.Member
     *
     * @welredex.private
     */
    private Member[] getMembers(PropertyRepository propertyrep,
                                String group)
        throws ObjectRepositoryException
    {
        // Get all properties of the group whose names begin with
        // "welredex.qa.member.".
        PropertyBean[] defined = propertyrep.getByNamesBeginningWith(
            group, "welredex.qa.member.");

        Member[] members;
        // A null result means the group has no member properties, and an empty array is returned.
        if (defined != null)
        {
            // One Member element for each welredex.qa.member property.
            members = new Member[defined.length];

            // Get information about each member client or queue.
            String name, value;
            int pos;
            QAAddress address;
            for (int i = 0; i < defined.length; i++)
            {

                // Convert the member's flattened address, which might
                // be a simple client or a combination of client
                // and queue, into an unflattened QAAddress.
                name = defined[i].getName();
                // Strips the "welredex.qa.member." prefix, leaving the flattened address written
                // by getSlashedName. For example, "welredex.qa.member.c1\q1" leaves "c1\q1",
                // which QAAddress.unflatten turns back into a client and queue.
                name = name.substring(("welredex.qa.member.").length());
                address = QAAddress.unflatten(name);
                name = address.getNativeAddress();

                // Get the queue condition for the member, if any.
                value = defined[i].getValue();
                String condition = null;
                // The value has the form "Y" or "Y,<condition>". The condition is the text after
                // the first comma, and only when the value is longer than two characters and the
                // comma isn't its first character. For example, "Y,hi" gives "hi", while "Y," and
                // "Y" both give a null condition.
                if (value != null && value.length() > 2)
                {
                    pos = value.indexOf(',');
                    if (pos > 0)
                    {
                        condition = value.substring(pos + 1);
                    }
                }

                // Create the member object.
                members[i] = new Member(address.getAddress(), name, condition);
            }
        }
        else
        {
            //
            // There are no members
            //

            members = new Member[0];
        }
        return members;
    }


    /**
     * Adds a new destination alias, i.e., a group of destinations that
     * client code can send messages to under a single name.
     * <P>
     * The name of the alias is trimmed and must not be empty. If anything
     * fails, all properties of the alias are removed again.
     *
     * @param     alias The destination alias, including its name and the
     *            optional members of the group
     * @exception QAException If an error occurs
     *
     * @see       #deleteDestinationAlias
     * @see       #getDestinationAliases
     * @see       #setDestinationAliasMembers
     * @see       DestinationAlias
     * @see       DestinationAlias.Member
     */
    public void addDestinationAlias(DestinationAlias alias)
        throws QAException
    {
        // Holds the failure so that the properties already added can be removed before the error
        // is rethrown. The three caught exception types can be assigned to this variable, so they
        // are unchecked exceptions.
        Exception exception = null;

        // A DestinationAlias must at least have a name.
        String name = alias.getName();
        if (name == null)
        {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Leading and trailing blanks are dropped, so " g1 " is stored as "g1". The alias object
        // keeps its original name.
        name = name.trim();
        if (name.length() == 0)
        {
            throw new IllegalArgumentException("name cannot be empty");
        }

        // Add the properties specifying that the client is a group and
        // setting up any group-specific information.
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            PropertyBean property;

            // The group property.
            property = new PropertyBean();
            property.setClient(name);
            property.setName("welredex.qa.group");
            property.setValue("Y");
            // Four properties define the alias: the group marker, the connector class, the address
            // and the connector ID. getConnectors tells groups apart from other connectors by the
            // group marker.
            propertyrep.add(property);

            // The connector class property.
            property = new PropertyBean();
            property.setClient(name);
            property.setName("welredex.connector.nativeConnection");
            // The group is served by a GroupConnector, whose class name is stored as the connector
            // class.
            property.setValue(GroupConnector.class.getName());
            propertyrep.add(property);

            // The address which identifies this client.
            property = new PropertyBean();
            property.setClient(name);
            property.setName("welredex.connector.address");
            property.setValue(name);
            propertyrep.add(property);

            // The connector ID property.  The same bean is reused
            // for the member properties below.
            property = new PropertyBean();
            property.setClient(name);
            property.setName("welredex.connector.id");
            property.setValue(name);
            propertyrep.add(property);

            // Add each client as a member of the group.
            Member[] members = alias.getMembers();
            // The server is told to open the connector only after every property, members
            // included, has been stored.
            if (members != null)
            {
                for (int i = 0; i < members.length; i++)
                {
                    members[i].getClient();
                    // The bean still carries the group name as its client from the connector ID
                    // step, so each member property is stored under the group; only the name and
                    // value change for each member. Members added here always get the plain value
                    // "Y". A condition part is only ever written by setDestinationAliasMembers.
                    property.setName(getSlashedName(members[i]));
                    property.setValue("Y");
                    propertyrep.add(property);
                }
            }

            //
            // Send a system message to the QAnywhere server
            // indicating that a new connector should be opened.
            //

            _env.sendServerSystemMessage("OpenConnector",
                                         name);
        }
        catch (QAMessageException ex)
        {
            exception = ex;
        }
        catch (ServerRequestException ex)
        {
            exception = ex;
        }
        catch (ObjectRepositoryException ex)
        {
            exception = ex;
        }

        // Did anything go wrong?
        if (exception != null)
        {
            // Something went wrong somewhere -- undo the whole thing.
            // The following may fail.  That's ok.
            try
            {
                // Removes every property stored under the alias name, including any that existed
                // under that name before this call. A failure here is ignored, so the original
                // error is the one reported.
                propertyrep.removeByClient(name);
            }
            catch (ObjectRepositoryException ex)
            {
                // Nothing to do
            }
            throw new QAException(this, exception);
        }
    }


    /**
     * Replaces the members of a DestinationAlias.
     * <P>
     * The members currently held by <code>alias</code> are removed from the
     * server store, the given <code>members</code> are added, and the
     * connector for the group is closed and reopened.
     *
     * @param     alias The destination alias for which to modify the group
     *            members
     * @param     members An array of Member objects, one for each member of
     *            the DestinationAlias given in the <code>alias</code>
     *            parameter
     * @exception QAException If an error occurs
     *
     * @see       #deleteDestinationAlias
     * @see       #getDestinationAliases
     * @see       #addDestinationAlias
     * @see       DestinationAlias
     * @see       DestinationAlias.Member
     */
    public void setDestinationAliasMembers(DestinationAlias alias,
                                           Member[] members)
        throws QAException
    {
        try
        {
            // Get the current group.
            String client = alias.getName();
            PropertyRepository propertyrep = _env.getPropertyRepository();

            // Delete the current members of the group.
            PropertyBean property;
            // The old members come from the alias object, not from the store. Member properties in
            // the store that the alias doesn't hold are left in place.
            Member[] oldMembers = alias.getMembers();
            // One bean carries the group name as its client for both removals and additions; only
            // the name and value change.
            property = new PropertyBean();
            property.setClient(client);
            for (int i = 0; i < oldMembers.length; i++)
            {
                property.setName(getSlashedName(oldMembers[i]));
                propertyrep.remove(property);
            }

            // Create the new members.
            for (int i = 0; i < members.length; i++)
            {
                client = members[i].getClient();
                property.setName(getSlashedName(members[i]));
                String cond = members[i].getCondition();
                // The value is "Y" or "Y,<condition>", the form getMembers reads back. For
                // example, condition "x" is stored as "Y,x".
                if (cond == null)
                {
                    property.setValue("Y");
                }
                else
                {
                    property.setValue("Y" + ","
                                      + cond);
                }
                propertyrep.add(property);
            }

            // Reconfigure the connector for this group -- this closes
            // the existing connector and opens a new one.
            client = alias.getName();
            // Closing and then reopening makes the server rebuild the group connector from the
            // member properties just written.
            _env.sendServerSystemMessage("CloseConnector",
                                         client);
            // The alias object is updated only after the store changes and both messages
            // succeeded. If anything fails, it still lists its previous members.
            _env.sendServerSystemMessage("OpenConnector",
                                         client);

            // Update the alias.
            alias.setMembers(members);
        }
        catch (QAMessageException e)
        {
            throw new QAException(this, e);
        }
        catch (ServerRequestException e)
        {
            throw new QAException(this, e);
        }
        catch (ObjectRepositoryException e)
        {
            throw new QAException(this, e);
        }
    }


    /**
     * Converts the member's client and queue information into
     * a string suitable as a property name.
     *
     * @param     member The member object to flatten
     *
     * @return    A string containing the information in the given member
     *            object suitable for use as a property name
     *
     * @welredex.private
     */
    private String getSlashedName(Member member)
    {
        String name, queue;
        queue = member.getQueue();
        // A null queue and an empty queue both give the client-only form, e.g.
        // "welredex.qa.member.c1".
        if (queue == null || queue.length() == 0)
        {
            name = "welredex.qa.member."
                   + member.getClient();
        }
        else
        {
            // A single backslash separates client and queue. For client "c1" and queue "q1" the
            // name is "welredex.qa.member.c1\q1". getMembers strips the prefix and unflattens the
            // rest, so both sides must agree on this form.
            name = "welredex.qa.member."
                   + member.getClient()
                   + "\\"
                   + queue;
        }
        return name;
    }


    /**
     * Deletes a destination alias from the server store and closes its
     * connector.
     *
     * @param     alias The destination alias to delete
     *
     * @exception QAException If an error occurs
     *
     * @see       #addDestinationAlias
     * @see       #getDestinationAliases
     * @see       #setDestinationAliasMembers
     * @see       DestinationAlias
     * @see       DestinationAlias.Member
     */
    public void deleteDestinationAlias(DestinationAlias alias)
        throws QAException
    {
        if (alias == null)
        {
            // Rejected before any property is removed or message sent.
            throw new IllegalArgumentException("alias cannot be null");
        }

        String client = alias.getName();
        try
        {
            // Delete all properties associated with this client.
            PropertyRepository propertyrep = _env.getPropertyRepository();
            // Every property of the alias is removed, members included, before the server is told
            // to close the connector.
            propertyrep.removeByClient(client);

            //
            // Send a system message to the QAnywhere server
            // indicating that the connector should be closed.
            //

            _env.sendServerSystemMessage("CloseConnector",
                                         client);
        }
        catch (QAMessageException ex)
        {
            throw new QAException(this, ex);
        }
        catch (ServerRequestException ex)
        {
            throw new QAException(this, ex);
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Gets all clients known to the server store.
     * <P>
     * Clients are collected from the policy, defined-client and rules
     * properties and from the messages in the server store. The server,
     * default client and connectors are excluded.
     *
     * @param     includeDefault True if the default client may be included
     *
     * @return    A ClientMetaData object for every client found, sorted by
     *            name, or a zero-length array if there are none
     *
     * @exception QAException If an error occurs
     *
     * @see       #createClient
     * @see       #deleteClient
     */
    public ClientMetaData[] getClients(boolean includeDefault)
        throws QAException
    {
        ClientMetaData[] results = null;
        // Without an environment nothing can be queried, and an empty array is returned.
        if (_env != null)
        {
            //
            // Create a set containing the names of the
            // those clients that have client information recorded for them.
            //

            HashSet<String> clients = new HashSet<String>();

            try
            {
                PropertyRepository propertyrep = _env.getPropertyRepository();

                PropertyBean[] defined;

                // Find clients for whom a policy has been set.
                defined = propertyrep.getByValue("policy");
                if (defined != null)
                {
                    for (int i = 0; i < defined.length; i++)
                    {
                        clients.add(defined[i].getClient());
                    }
                }

                // Find clients for which the ias_DefinedClient property
                // has a value.
                defined = propertyrep.getByValue(DEFINED_CLIENT_PROPERTY);
                if (defined != null)
                {
                    for (int i = 0; i < defined.length; i++)
                    {
                        clients.add(defined[i].getClient());
                    }
                }

                // Find clients for whom some sort of rule has been set.
                defined = propertyrep.getByValue("welredex.qa.server.rules");
                if (defined != null)
                {
                    for (int i = 0; i < defined.length; i++)
                    {
                        clients.add(defined[i].getClient());
                    }
                }
                defined = propertyrep.getByValue("welredex.qa.server.deleteRules");
                if (defined != null)
                {
                    for (int i = 0; i < defined.length; i++)
                    {
                        clients.add(defined[i].getClient());
                    }
                }

                // Find the names of all clients through which messages
                // have made their way.
                MessageBeanRepository messagerep = _env.getMessageRepository();
                // Adds each distinct value of the messages' client property, so clients known only
                // from their messages are listed too.
                Object[] msglist = messagerep.getDistinctPropertyValuesByCondition("client",
                                                                                   null,
                                                                                   null,
                                                                                   new String[] { "client" });

                if (msglist != null)
                {
                    for (int i = 0; i < msglist.length; i++)
                    {
                        clients.add(msglist[i].toString());
                    }
                }

                // Remove the server and the default clients.
                clients.remove("welredex.server");
                clients.remove(ServerStore.DEFAULT_CLIENT);
                clients.remove("welredex.server.deleteRules");
                if (!includeDefault)
                {
                    clients.remove(ServerStore.DEFAULT_CLIENT);
                }

                // Remove any connector names, too.
                Connector[] connectors = getConnectors();
                // Connector names are removed because connectors are stored as clients in the
                // property repository as well. getConnectors runs its own repository queries here.
                for (int i = 0; i < connectors.length; i++)
                {
                    clients.remove(connectors[i].getName());
                }

                // Convert the set of strings representing distinct client names
                // into an array of strings, then sort it and convert it into
                // an array of ClientMetaData objects.
                String[] cl = new String[clients.size()];
                clients.toArray(cl);
                // Sorted with the default locale's Collator, so the order follows that locale
                // rather than code points. For example, "apple" sorts before "Banana", while plain
                // String order would put "Banana" first.
                Arrays.sort(cl, Collator.getInstance());
                results = new ClientMetaData[clients.size()];

                for (int i = 0; i < cl.length; i++)
                {
                    results[i] = new ClientMetaData(cl[i]);
                }
            }
            catch (ObjectRepositoryException e)
            {
                throw new QAException(this, e);
            }
        }

        // Did we find any client?
        if (results == null)
        {
            // Did not find any clients.
            results = new ClientMetaData[0];
        }

        return results;

    }


    /**
     * Convenience method which returns the result of
     * <code>getClients(boolean)</code>, passing <code>true</code>.
     *
     * @return    A ClientMetaData object for every client found
     *
     * @exception QAException If an error occurs
     *
     * @see       #getClients(boolean)
     */
    @Override
    public ClientMetaData[] getClients()
        throws QAException
    {
        return getClients(true);
    }


    /**
     * Creates a client of the given name in the server store.
     *
     * @param     client The name of the new client to create on the server
     *
     * @return    A reference to the newly-created object representing
     *            the new client name in the server store
     *
     * @exception QAException If an error occurs
     *
     * @see       #deleteClient
     * @see       #getClients(boolean)
     */
    public ClientMetaData createClient(String client)
        throws QAException
    {
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            // The marker property, with value "1", is what makes a client appear in getClients
            // even when it has no rules or messages.
            setProperty(propertyrep,
                        client, DEFINED_CLIENT_PROPERTY, "1");
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }

        // And return a reference to the newly-created object.
        return new ClientMetaData(client);
    }


    /**
     * Deletes the client with the given name from the server store,
     * including all rules and properties set for that client.
     *
     * @param     client The name of the client to delete from the server store
     * @exception QAException If an error occurs
     *
     * @see       #createClient
     * @see       #getClients(boolean)
     */
    public void deleteClient(String client)
        throws QAException
    {
        PropertyRepository propertyrep = _env.getPropertyRepository();
        // Only properties are removed. Messages sent by or to the client stay until
        // deleteClientMessages is called.
        try
        {
            // Remove every property of the client from the server store.
            propertyrep.removeByClient(client);
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Returns an array of the connectors defined on the server.
     * <P>
     * Groups and forwarding connectors are not included. The returned array
     * will be of zero length if no connectors have been created.
     *
     * @return    An array of Connector objects
     *
     * @exception QAException If an error occurs
     *
     * @see       #createConnector
     * @see       Connector
     */
    public Connector[] getConnectors()
        throws QAException
    {
        Connector[] connectors = null;
        try
        {
            PropertyRepository propertyrep = _env.getPropertyRepository();

            // Find all connectors defined on the server.  Connectors are
            // identified via a connector ID property, the fact that they
            // are not groups, and that they aren't forwarding connectors.
            PropertyBean[] defined;
            // Every client with an welredex.connector.id property is a candidate. Groups and
            // forwarding clients carry one too and are filtered out below.
            defined = propertyrep.getByValue("welredex.connector.id");
            if (defined != null)
            {
                // Eliminate those properties that are for groups or
                // forwarding clients.
                ArrayList<PropertyBean> list = new ArrayList<PropertyBean>();
                for (int i = 0; i < defined.length; i++)
                {
                    // Is this a group?
                    if (propertyrep.getByName(defined[i].getClient(),
                                              "welredex.qa.group")
                        == null)
                    {
                        // No, this isn't a group.  Is this a client
                        // forwarding to another client?
                        PropertyBean p
                            = propertyrep.getByName(defined[i].getClient(),
                                                    "welredex.connector.nativeConnection");
                        // A client counts as forwarding only when its connector class is exactly
                        // the ForwardConnector class name, as set by setForwardingAddress. A
                        // client with no class property is kept as a connector.
                        if (p == null
                            || !p.getValue().equals(ForwardConnector.class.getName()))
                        {
                            // This really is a connector.  Add it to the list to be returned.
                            list.add(defined[i]);
                        }
                    }
                }

                // Create a Connector object for each connector ID.
                connectors = new Connector[list.size()];
                String name;
                for (int i = 0; i < connectors.length; i++)
                {
                    // The connector name comes from the ID property's value, not from the client
                    // name.
                    name = list.get(i).getValue();
                    connectors[i] = new Connector(this, name, _env);
                }
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }

        if (connectors == null)
        {
            connectors = new Connector[0];
        }
        return connectors;
    }


    /**
     * Creates the properties of a connector in the server store.
     * <P>
     * Properties whose value is null are not stored.
     *
     * @param     data The data to save with the connector
     *
     * @exception QAException If an error occurs
     *
     * @see       #getConnectors
     * @see       #deleteConnector
     * @see       Connector
     */
    public void createConnector(Connector.CreationParameters data)
        throws QAException
    {
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            // Set properties and their values on the given connector client.
            PropertyBean propertyBean = new PropertyBean();
            // One bean is reused for every property of this connector. Its client stays fixed to
            // the connector name, and addProperty changes only the name and value.
            propertyBean.setClient(data.getConnectorName());

            // Create the client address and connector ID property.
            addProperty(propertyrep, propertyBean,
                        "welredex.connector.id",
                        data.getConnectorName());
            addProperty(propertyrep, propertyBean,
                        "welredex.connector.address",
                        data.getConnectorName());

            // Create the other properties depending on the kind of
            // connector.
            switch (data.getType())
            {
                // Types other than CUSTOM, JMS and WEB_SERVICE get only the ID and address
                // properties.
                case CUSTOM:

                    // Create a connector that uses the user-created class.
                    addProperty(propertyrep, propertyBean,
                                "welredex.connector.nativeConnection",
                                data.getCustomConnectorClassName());
                    break;

                case JMS:

                    // Create a JMS connector.
                    addProperty(propertyrep, propertyBean,
                                "welredex.connector.nativeConnection",
                                Connector.JMS_CLASS_NAME);
                    addProperty(propertyrep, propertyBean,
                                "xjms.receiveDestination",
                                data.getReceiverQueueName());
                    addProperty(propertyrep, propertyBean,
                                "xjms.jndi.factory",
                                data.getJNDIFactory());
                    addProperty(propertyrep, propertyBean,
                                "xjms.jndi.url",
                                data.getJNDIURL());
                    addProperty(propertyrep, propertyBean,
                                "xjms.jndi.authName",
                                data.getJNDIUserName());
                    addProperty(propertyrep, propertyBean,
                                "xjms.jndi.password.e",
                                data.getJNDIPassword());
                    addProperty(propertyrep, propertyBean,
                                "xjms.queueFactory",
                                data.getQueueFactory());
                    addProperty(propertyrep, propertyBean,
                                "xjms.queueConnectionAuthName",
                                data.getQueueUserName());
                    addProperty(propertyrep, propertyBean,
                                "xjms.queueConnectionPassword.e",
                                data.getQueuePassword());
                    addProperty(propertyrep, propertyBean,
                                "xjms.topicFactory",
                                data.getTopicFactory());
                    addProperty(propertyrep, propertyBean,
                                "xjms.topicConnectionAuthName",
                                data.getTopicUserName());
                    addProperty(propertyrep, propertyBean,
                                "xjms.topicConnectionPassword.e",
                                data.getTopicPassword());
                    break;

                case WEB_SERVICE:

                    // Create a web services connector.
                    addProperty(propertyrep, propertyBean,
                                "welredex.connector.nativeConnection",
                                Connector.WEB_SERVICE_CLASS_NAME);
                    // Add the web service URL
                    addProperty(propertyrep, propertyBean,
                                "webservice.url",
                                data.url);
                    // Add the HTTP basic authorization parameters
                    addProperty(propertyrep, propertyBean,
                                "webservice.http.authName",
                                data.httpUserName);
                    addProperty(propertyrep, propertyBean,
                                "webservice.http.password.e",
                                data.httpPassword);
                    // Add the HTTP socket timeout, if specified,
                    if (data.httpTimeout != 0)
                    {
                        // Reached only for a non-zero timeout; 0 leaves the property unset. For
                        // example, 30 is stored as the text "30".
                        addProperty(
                            propertyrep, propertyBean,
                            "webservice.socket.timeout",
                            Integer.toString(data.httpTimeout));
                    }
                    // Add the FIPS setting.
                    addProperty(propertyrep, propertyBean,
                                "webservice.tls.fips",
                                data.useFIPS ? "YES" : "NO");
                    // Add the HTTP proxy host and port, if specified.
                    addProperty(propertyrep, propertyBean,
                                "webservice.http.proxy.host",
                                data.httpProxyHost);
                    // Port 0 is treated as unset and not stored. The proxy host above is stored
                    // whenever it isn't null, whether or not a port is given.
                    if (data.httpProxyPort != 0)
                    {
                        addProperty(propertyrep, propertyBean,
                                    "webservice.http.proxy.port",
                                    Integer.toString(data.httpProxyPort));
                    }
                    // Add the proxy authorization parameters, if specified.
                    addProperty(propertyrep, propertyBean,
                                "webservice.http.proxy.authName",
                                data.httpProxyUserName);
                    addProperty(propertyrep, propertyBean,
                                "webservice.http.proxy.password.e",
                                data.httpProxyPassword);
                    // Add any TLS parameters, if non-null.
                    addProperty(propertyrep, propertyBean,
                                "webservice.tls.trustedCertificates",
                                data.trustedCertificatesFile);
                    addProperty(propertyrep, propertyBean,
                                "webservice.tls.certificateCompany",
                                data.certificateCompany);
                    addProperty(propertyrep, propertyBean,
                                "webservice.tls.certificateUnit",
                                data.certificateUnit);
                    addProperty(propertyrep, propertyBean,
                                "webservice.tls.certificateName",
                                data.certificateName);
                    addProperty(propertyrep, propertyBean,
                                "webservice.tls.certificate",
                                data.certificateFile);
                    // If a client certificate file is specified, record the
                    // password for that file.
                    if (data.certificateFile != null)
                    {
                        // The certificate password is stored only together with a certificate
                        // file. A password without a file is not stored.
                        addProperty(propertyrep, propertyBean,
                                    "webservice.tls.certificatePassword.e",
                                    data.certificatePassword);
                    }
                    break;
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Deletes an existing Connector from the server store.
     *
     * @param     client The name of the connector
     * @exception QAException If an error occurs
     *
     * @see       #createConnector
     * @see       Connector
     */
    public void deleteConnector(String client)
        throws QAException
    {
        try
        {
            PropertyRepository propertyrep = _env.getPropertyRepository();
            propertyrep.removeByClient(client);
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Returns a search condition string useful for selecting messages
     * sent by a client and/or addressed to it.
     *
     * @param     clientName The name of the client whose messages should
     *            be selected
     * @param     seekOriginator Set to true to select by originator;
     *            setting it to false leaves originator out of the
     *            search condition
     * @param     seekAddress Set to true to select by address
     *            (recipient);  setting it to false leaves recipient
     *            out of the search condition
     *
     * @return    A search condition string
     *
     * @welredex.private
     */
    private String makeConditionForClient(String clientName,
                                          boolean seekOriginator,
                                          boolean seekAddress)
    {
        // Create a message search condition that looks at
        // the message's originator and/or destination, but in each
        // case only if the corresponding flag was set.
        StringBuilder sb = new StringBuilder();
        if (seekOriginator)
        {
            sb.append("ias_Originator='");
            sb.append(escapeLiteral(clientName));
            sb.append("'");
        }
        if (seekAddress)
        {
            // This is true only after the originator clause was appended, so " or " always joins
            // two clauses and never leads. With both flags false the condition text stays empty.
            if (sb.length() > 1)
            {
                sb.append(" or ");
            }
            // Matches every address that starts with the client name followed by a backslash. For
            // client "c1" with both flags set, the text passed on is: ias_Originator='c1' or
            // ias_Address like 'c1\%'.
            sb.append("ias_Address like '");
            sb.append(escapeLiteral(clientName));
            sb.append("\\%'");
        }
        String[] condition = new String[1];
        HashSet[] columnsInCondition = new HashSet[1];

        // Convert the condition into the form used by the repository.
        prepareSearchCondition(sb.toString(),
                               condition,
                               columnsInCondition);

        return condition[0];
    }


    /**
     * Doubles single quotes so that the value can be placed inside a
     * quoted string literal of a search condition.
     *
     * @param     value The value to place in a string literal
     * @return    The value with each single quote doubled, or null if
     *            <code>value</code> is null
     */
    private static String escapeLiteral(String value)
    {
        // Example: o'brien becomes o''brien, which keeps the quote inside the literal instead of
        // closing it early.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Returns true if there are any messages sent by or addressed to
     * the specified client, or false if there are none or an error occurs.
     *
     * @param     clientName The client
     * @return    true If the client has messages, false if not
     */
    public boolean clientHasMessages(String clientName)
    {
        try
        {
            String condition = makeConditionForClient(clientName,
                                                      true, true);
            // Any repository error counts as "no messages" instead of being thrown.
            return _env.getLightMessageRepository().countByCondition(condition, null) > 0;
        }
        catch (ObjectRepositoryException e)
        {
            // Nothing to do
            return false;
        }
    }


    /**
     * Deletes messages sent by and/or addressed to a client.
     *
     * @param     clientName The name of the client to use when
     *            deleting messages
     * @param     deleteReceived true if messages addressed to the client
     *            should be deleted
     * @param     deleteSent true if messages sent by the client
     *            should be deleted
     *
     * @exception QAException If an error occurs
     *
     * @see       #clientHasMessages
     */
    public void deleteClientMessages(String clientName,
                                     boolean deleteReceived,
                                     boolean deleteSent)
        throws QAException
    {
        // deleteSent selects by originator and deleteReceived selects by address. The arguments
        // are therefore passed in the reverse of this method's parameter order.
        String condition = makeConditionForClient(clientName,
                                                  deleteSent,
                                                  deleteReceived);
        try
        {
            // Get all messages being sent to or received from the client.
            MessageBeanRepository messagerep = _env.getMessageRepository();

            MessageBean[] msgBeans = messagerep.getByCondition(
                condition, null, null, -1);

            // A null result from the repository means there is nothing to delete.
            if (msgBeans == null)
            {
                // Nothing to do
                return;
            }

            // Iterate over the messages, deleting them from the server store.
            for (MessageBean msgBean : msgBeans)
            {
                // Messages are removed one at a time. An error partway through leaves the earlier
                // removals in place.
                messagerep.remove(msgBean);
            }
        }
        catch (ObjectRepositoryException e)
        {
            throw new QAException(this, e);
        }
    }


    /**
     * Gets the name of the client to which messages sent to <code>client</code>
     * are forwarded.
     *
     * @param client The client
     * @return    A string identifying the client to which to forward messages
     *            sent to the client named by <code>client</code>, or null if
     *            none is set
     * @exception QAException If an error occurs
     *
     * @see       #setForwardingAddress
     */
    public String getForwardingClient(String client)
        throws QAException
    {
        String dest = null;
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            PropertyBean property =
                propertyrep.getByName(client,
                                      "welredex.qa.forwardClient");
            if (property != null)
            {
                dest = property.getValue();
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
        return dest;
    }


    /**
     * Gets the name of the queue at the recipient client to which messages
     * sent to <code>client</code> are forwarded.
     *
     * @param     client The client
     * @return    A string identifying the queue to which to forward
     *            messages sent to the client named by <code>client</code>,
     *            or null if none is set
     * @exception QAException If an error occurs
     *
     * @see       #setForwardingAddress
     */
    public String getForwardingQueue(String client)
        throws QAException
    {
        String dest = null;
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            PropertyBean property =
                propertyrep.getByName(client,
                                      "welredex.qa.forwardAddress");
            if (property != null)
            {
                dest = property.getValue();
            }
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
        return dest;
    }


    /**
     * Turns automatic forwarding on (and assigns a client and
     * queue to it) or turns it off (and clears any previous
     * assignment of a client or queue).
     *
     * @param     client The client
     * @param     forwardingClient The name of the client to which messages
     *            sent to <code>client</code> should be sent, or null if
     *            forwarding should be turned off
     * @param     forwardingQueue The name of the queue at the
     *            <code>forwardingClient</code> where messages sent to
     *            <code>client</code> should be delivered, or null
     * @exception QAException If an error occurs
     *
     * @see       #getForwardingClient
     * @see       #getForwardingQueue
     */
    public void setForwardingAddress(String client,
                                     String forwardingClient,
                                     String forwardingQueue)
        throws QAException
    {
        // Both null and empty names are rejected before any property is touched.
        if (client == null || client.length() == 0)
        {
            throw new IllegalArgumentException(
                "client name cannot be null or empty");
        }
        PropertyRepository propertyrep = _env.getPropertyRepository();
        try
        {
            // A null forwarding client turns forwarding off. All five properties written by the
            // other branch are removed, and each removal is a no-op when the property is absent.
            if (forwardingClient == null)
            {
                // Delete the forwarding properties and the related
                // connector properties.
                removeProperty(propertyrep, client,
                               "welredex.qa.forwardClient");
                removeProperty(propertyrep, client,
                               "welredex.qa.forwardAddress");
                removeProperty(propertyrep, client,
                               "welredex.connector.nativeConnection");
                removeProperty(propertyrep, client,
                               "welredex.connector.address");
                removeProperty(propertyrep, client,
                               "welredex.connector.id");

                // Close the connector.
                _env.sendServerSystemMessage("CloseConnector",
                                             client);
            }
            else
            {
                // Set the forwarding and address properties.
                setProperty(propertyrep, client,
                            "welredex.qa.forwardClient",
                            forwardingClient);
                // A null queue removes any earlier queue, so the stored queue always matches the
                // latest call.
                if (forwardingQueue != null)
                {
                    setProperty(propertyrep, client,
                                "welredex.qa.forwardAddress",
                                forwardingQueue);
                }
                else
                {
                    removeProperty(propertyrep, client,
                                   "welredex.qa.forwardAddress");
                }

                // Set the connector properties.
                setProperty(propertyrep, client,
                            "welredex.connector.nativeConnection",
                            ForwardConnector.class.getName());
                setProperty(propertyrep, client,
                            "welredex.connector.address",
                            client);
                // The ID is "Forwarding " plus the client, e.g. "Forwarding c1". getConnectors
                // leaves such clients out because of their connector class.
                setProperty(propertyrep, client,
                            "welredex.connector.id",
                            "Forwarding " + client);

                // Restart the connector.
                _env.sendServerSystemMessage("CloseConnector",
                                             client);
                // Closing first and then opening makes the server rebuild the forwarding connector
                // with the new target, even if one was already open.
                _env.sendServerSystemMessage("OpenConnector",
                                             client);
            }
        }
        catch (QAMessageException ex)
        {
            throw new QAException(this, ex);
        }
        catch (ServerRequestException ex)
        {
            throw new QAException(this, ex);
        }
        catch (ObjectRepositoryException ex)
        {
            throw new QAException(this, ex);
        }
    }


    /**
     * Removes a property if it's defined.
     * <P>
     * If the property does not exist, no error is generated.
     *
     * @param     propertyrep The repository of properties on the server
     * @param     client The client whose property to remove
     * @param     name The name of the property to remove
     * @exception ObjectRepositoryException If anything goes wrong when
     *            accessing the property repository
     */
    private void removeProperty(PropertyRepository propertyrep,
                                String client,
                                String name)
        throws ObjectRepositoryException
    {
        try
        {
            // An ObjectNotInRepositoryException from the lookup or the removal is ignored, so
            // removing an absent property never fails. Other repository errors propagate.
            PropertyBean property = propertyrep.getByName(client, name);
            if (property != null)
            {
                propertyrep.remove(property);
            }
        }
        catch (ObjectNotInRepositoryException ex)
        {
            // Nothing to do
        }
    }


    /**
     * Creates a property for the client named <code>client</code> or
     * changes the value of an existing property if it's already defined.
     *
     * @param     propertyrep The repository of properties on the server
     * @param     client The client about whom to create a property
     * @param     name The name of the property to create
     * @param     value The value of the named property
     * @exception ObjectRepositoryException If anything goes wrong when
     *            accessing the property repository
     */
    private void setProperty(PropertyRepository propertyrep,
                             String client,
                             String name,
                             String value)
        throws ObjectRepositoryException
    {
        PropertyBean property = new PropertyBean();
        property.setClient(client);
        property.setName(name);
        property.setValue(value);
        property.setModifiers(1);
        // Tries an update first and adds the property only when the repository reports it missing.
        // Any other repository error propagates.
        try
        {
            propertyrep.update(property);
        }
        catch (ObjectNotInRepositoryException ex)
        {
            propertyrep.add(property);
        }
    }


    /**
     * Sets the name and value on the given property bean and adds it
     * to the given repository.
     * <P>
     * If <code>value</code> is null this method does nothing.
     *
     * @param     propertyrep The repository of properties on the server
     * @param     property The property bean to use to store the property
     * @param     name The name of the property to add
     * @param     value The value of <code>name</code> to set on the server store
     * @exception ObjectRepositoryException If anything goes wrong when
     *            accessing the property repository
     */
    private void addProperty(PropertyRepository propertyrep,
                             PropertyBean property,
                             String name,
                             String value)
        throws ObjectRepositoryException
    {
        // A null value stores nothing and leaves the property absent; an empty string is still
        // stored. The bean's client is left unchanged.
        if (value != null)
        {
            property.setName(name);
            property.setValue(value);
            propertyrep.add(property);
        }
    }


    /**
     * Gets the number of messages in the server store sent by the given
     * client.
     *
     * @param     client The client about whom to report the number
     *            of inbound messages
     * @return    The number of messages, or 0 if there is no environment
     *
     * @exception QAException If an error occurs
     *
     * @see       #getOutboundMessageCount
     */
    public int getInboundMessageCount(String client)
        throws QAException
    {
        int count = 0;
        if (_env != null)
        {
            try
            {
                // Create a condition that looks for all messages
                // sent by the given client.
                StringBuilder sb = new StringBuilder();
                // Example for client c1: ias_Originator='c1'.
                sb.append("ias_Originator='");
                sb.append(escapeLiteral(client));
                sb.append("'");

                // Convert the condition into the form used by the repository.
                String[] condition = new String[1];
                HashSet[] columnsInCondition = new HashSet[1];
                prepareSearchCondition(sb.toString(),
                                       condition,
                                       columnsInCondition);

                count = _env.getMessageRepository().countByCondition(
                    condition[0], null);
            }
            catch (ObjectRepositoryException e)
            {
                throw new QAException(this, e);
            }
        }
        return count;
    }


    /**
     * Gets the number of messages in the server store addressed to the
     * given client.
     *
     * @param     client The client about whom to report the number
     *            of outbound messages
     * @return    The number of messages, or 0 if there is no environment
     *
     * @exception QAException If an error occurs
     *
     * @see       #getInboundMessageCount
     */
    public int getOutboundMessageCount(String client)
        throws QAException
    {
        int count = 0;
        if (_env != null)
        {
            try
            {
                // Create a condition that looks for all messages being
                // sent to the given client address.
                StringBuilder sb = new StringBuilder();
                // For client "c1" this builds: ias_Address like 'Qc1\%'. The client name is
                // escaped the same way as in the other search conditions.
                sb.append("ias_Address like 'Q");
                sb.append(escapeLiteral(client));
                sb.append("\\%'");

                // Convert the condition into the form used by the repository.
                String[] condition = new String[1];
                HashSet[] columnsInCondition = new HashSet[1];
                prepareSearchCondition(sb.toString(),
                                       condition,
                                       columnsInCondition);

                count = _env.getMessageRepository().countByCondition(
                    condition[0], null);
            }
            catch (ObjectRepositoryException e)
            {
                throw new QAException(this, e);
            }
        }
        return count;
    }


    /**
     * Returns the number of milliseconds that the QAnywhere server waits
     * between automatic evaluations of rules.
     * <P>
     * The default value is {@link #RULES_EVALUATION_PERIOD_DEFAULT}, which
     * is also returned if the stored value can't be parsed.
     *
     * @return    The current rule evaluation period.
     * @exception QAException If an error occurs
     */
    public long getRulesEvaluationPeriod()
        throws QAException
    {
        long value;
        Properties props = _env.getProperties();
        try
        {
            // The default is passed in as text, so a missing property goes through the same parse
            // as a stored one. 60000 ms is one minute. Stored text that isn't a number also falls
            // back to the default.
            value = Long.parseLong(
                        props.getProperty(
                            "welredex.qa.server.autoRulesEvaluationPeriod",
                            "" + ServerStore.RULES_EVALUATION_PERIOD_DEFAULT));
        }
        catch (NumberFormatException ex)
        {
            value = ServerStore.RULES_EVALUATION_PERIOD_DEFAULT;
        }
        return value;
    }


    /**
     * Sets the number of milliseconds that the QAnywhere server waits
     * between automatic evaluations of rules.
     *
     * @param value The new rule evaluation period.
     * @exception QAException If an error occurs
     *
     * @see #getRulesEvaluationPeriod
     */
    public void setRulesEvaluationPeriod(long value)
        throws QAException
    {
        // The value is stored as decimal text, e.g. 120000 becomes "120000". No range check is
        // made.
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.server.autoRulesEvaluationPeriod",
                          Long.toString(value));
    }


    /**
     * Returns the format used to interpret schedule dates in rules.
     * <P>
     * The default value is {@link #SCHEDULE_DATE_FORMAT_DEFAULT}.
     *
     * @return The format string used to interpret date values for rule
     *         scheduling
     */
    public String getScheduleDateFormat()
    {
        Properties props = _env.getProperties();
        return props.getProperty("welredex.qa.server.scheduleDateFormat",
                                 ServerStore.SCHEDULE_DATE_FORMAT_DEFAULT);
    }


    /**
     * Sets the format used to interpret schedule dates in rules.
     *
     * @param format The format string used to interpret date values for
     *               rule scheduling
     *
     * @see       #getScheduleDateFormat
     */
    public void setScheduleDateFormat(String format)
    {
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.server.scheduleDateFormat",
                          format);
    }


    /**
     * Returns the format used to interpret schedule times in rules.
     * <P>
     * The default value is {@link #SCHEDULE_TIME_FORMAT_DEFAULT}.
     *
     * @return The format used to interpret time values when schedule
     *         rules are evaluated by QAnywhere
     */
    public String getScheduleTimeFormat()
    {
        Properties props = _env.getProperties();
        return props.getProperty("welredex.qa.server.scheduleTimeFormat",
                                 ServerStore.SCHEDULE_TIME_FORMAT_DEFAULT);
    }


    /**
     * Sets the format used to interpret schedule times in rules.
     *
     * @param format The format used to interpret time values when schedule
     *         rules are evaluated by QAnywhere
     *
     * @see       #getScheduleTimeFormat
     */
    public void setScheduleTimeFormat(String format)
    {
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.server.scheduleTimeFormat",
                          format);
    }


    /**
     * Returns the address at which the server listens for management
     * requests.
     * <P>
     * The default value is defined in
     * {@link ServerStore#MANAGEMENT_REQUEST_ADDRESS_DEFAULT}.
     *
     * @return Management request address
     *
     * @see #setManagementRequestAddress
     */
    public String getManagementRequestAddress()
    {
        Properties props = _env.getProperties();
        return props.getProperty("welredex.qa.server.id",
                                 ServerStore.MANAGEMENT_REQUEST_ADDRESS_DEFAULT);
    }


    /**
     * Sets the address at which the server listens for management
     * requests.
     * <P>
     * If the address is null or empty the default
     * is reinstated, as defined in
     * {@link ServerStore#MANAGEMENT_REQUEST_ADDRESS_DEFAULT}.
     *
     * @param address The new management request address
     *
     * @see #getManagementRequestAddress
     */
    public void setManagementRequestAddress(String address)
    {
        // Null and empty both reinstate the default, so the stored address is never empty.
        if (address == null || address.length() == 0)
        {
            address = ServerStore.MANAGEMENT_REQUEST_ADDRESS_DEFAULT;
        }
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.server.id", address);
    }


    /**
     * Returns true if the given string exactly matches the server's
     * password.
     *
     * @param     password The alleged password to be tested against the
     *            current password property
     * @return    true If the given string is the password, false if
     *            it isn't
     */
    public boolean isServerPassword(String password)
    {
        Properties props = _env.getProperties();
        // The comparison is exact and case-sensitive, and a null argument always gives false. When
        // no password is stored, the built-in default is compared instead.
        return props.getProperty("welredex.qa.server.password.e",
                                 "QAnywhere").equals(password);
    }


    /**
     * Sets the server password.
     *
     * @param password The new password to store, or null to reinstate
     * the default
     *
     * @see #isServerPassword
     */
    public void setServerPassword(String password)
    {
        // Null reinstates the built-in default. An empty string is stored as it is.
        if (password == null)
        {
            password = "QAnywhere";
        }
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.server.password.e", password);
    }


    /**
     * Gets the log level for the QAnywhere server.
     *
     * @return The log level, or {@link #LOG_LEVEL_DEFAULT} if none is set
     *         or the stored value can't be parsed
     */
    public int getLogLevel()
    {
        Properties props = _env.getProperties();
        int value;
        try
        {
            // Returns whatever integer is stored, even outside 1 to 4. Only text that doesn't
            // parse falls back to LOG_LEVEL_DEFAULT.
            value = Integer.parseInt(
                        props.getProperty("welredex.qa.server.logLevel",
                                          "" + ServerStore.LOG_LEVEL_DEFAULT));
        }
        catch (NumberFormatException ex)
        {
            value = ServerStore.LOG_LEVEL_DEFAULT;
        }
        return value;
    }


    /**
     * Sets the log level for the QAnywhere server.
     *
     * @param  level The log level; it must be between 1 and 4, inclusive.
     *
     * @exception IllegalArgumentException Thrown if <code>level</code> is not between 1 and 4, inclusive
     *
     * @see #getLogLevel
     */
    public void setLogLevel(int level)
    {
        // The range check comes before the environment is touched, so an invalid level changes
        // nothing.
        if (level < 1 || level > 4)
        {
            throw new IllegalArgumentException("Log level must be between 1 and 4, inclusive");
        }
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.server.logLevel", Integer.toString(level));
    }


    /**
     * Returns the compression level, from 0 to 9.
     *
     * @return The current compression level, or 0 if none is set or the
     *         stored value can't be parsed
     *
     * @see #setCompressionLevel
     */
    public int getCompressionLevel()
    {
        Properties props = _env.getProperties();
        int value;
        try
        {
            // Any integer that parses is returned, even outside 0 to 9. A missing or unparsable
            // value gives 0.
            value = Integer.parseInt(
                        props.getProperty("welredex.qa.compressionLevel",
                                          "" + 0));
        }
        catch (NumberFormatException ex)
        {
            value = 0;
        }
        return value;
    }


    /**
     * Sets the compression level to a value between 0 and 9.
     * <P>
     * If the <code>level</code> is less than zero or greater than 9, an
     * IllegalArgumentException is thrown and the current compression level
     * does not change.
     *
     * @param level The new compression level, from 0 to 9
     *
     * @exception IllegalArgumentException Thrown if <code>level</code> is not between 0 and 9, inclusive
     *
     * @see #getCompressionLevel
     */
    public void setCompressionLevel(int level)
    {
        // The range check comes before the environment is touched, so an invalid level leaves the
        // stored value as it was.
        if (level < 0 || (level > 9))
        {
            throw new IllegalArgumentException("Compression level must be between 0 and 9, inclusive");
        }
        Properties props = _env.getProperties();
        props.setProperty("welredex.qa.compressionLevel",
                          Integer.toString(level));
    }

}
