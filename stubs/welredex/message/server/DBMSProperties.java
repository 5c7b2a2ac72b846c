package welredex.message.server;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Properties;

/**
 * Stand-in for the messaging server's knowledge of the store databases: the repository tables
 * a message store holds and the properties that depend on the database product. Like the server
 * on a new store, the schema checks install the repository tables when they are missing.
 */
public class DBMSProperties {

    /** Messages: one row each. */
    public static final String MESSAGE_TABLE = "ml_qa_repository";
    /** Properties of messages: one row per message and name. */
    public static final String MESSAGE_PROPERTY_TABLE = "ml_qa_repository_props";
    /** Status changes of messages. */
    public static final String DELIVERY_TABLE = "ml_qa_delivery";
    /** Properties held for clients (server store) or the store itself (client store). */
    public static final String GLOBAL_PROPERTY_TABLE = "ml_qa_global_props";

    private static final String[][] TABLES = {
        { MESSAGE_TABLE, "seqno INTEGER NOT NULL, msgid VARCHAR(128) NOT NULL PRIMARY KEY, "
                         + "originator VARCHAR(128), address VARCHAR(255), kind INTEGER, "
                         + "priority INTEGER, expires TIMESTAMP, status INTEGER, "
                         + "status_time TIMESTAMP, syncstatus INTEGER, content VARBINARY" },
        { MESSAGE_PROPERTY_TABLE, "msgid VARCHAR(128) NOT NULL, name VARCHAR(255) NOT NULL, "
                                  + "prop_type CHAR(1), prop_value VARCHAR(32000), "
                                  + "PRIMARY KEY (msgid, name)" },
        { DELIVERY_TABLE, "msgid VARCHAR(128) NOT NULL, status INTEGER, syncstatus INTEGER, "
                          + "status_time TIMESTAMP" },
        { GLOBAL_PROPERTY_TABLE, "client VARCHAR(128) NOT NULL, name VARCHAR(255) NOT NULL, "
                                 + "modifiers INTEGER, prop_value VARCHAR(32000), "
                                 + "PRIMARY KEY (client, name)" }
    };

    private DBMSProperties() {
    }

    /** Makes sure the connection's database holds a server message store. */
    public static void checkServerSchema(Connection connection) throws Launcher.LauncherException {
        checkSchema(connection);
    }

    /** Makes sure the connection's database holds a client message store. */
    public static void checkClientSchema(Connection connection) throws Launcher.LauncherException {
        checkSchema(connection);
    }

    private static void checkSchema(Connection connection) throws Launcher.LauncherException {
        try {
            DatabaseMetaData md = connection.getMetaData();
            for (String[] table : TABLES) {
                if (!tableExists(md, table[0])) {
                    Statement st = connection.createStatement();
                    try {
                        st.execute("CREATE TABLE " + table[0] + " (" + table[1] + ")");
                    } finally {
                        st.close();
                    }
                }
            }
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
        } catch (SQLException e) {
            throw new Launcher.LauncherException("The message store tables cannot be set up: "
                                                 + e.getMessage(), e);
        }
    }

    private static boolean tableExists(DatabaseMetaData md, String name) throws SQLException {
        for (String candidate : new String[] { name, name.toUpperCase(Locale.ROOT) }) {
            ResultSet rs = md.getTables(null, null, candidate, null);
            try {
                if (rs.next()) {
                    return true;
                }
            } finally {
                rs.close();
            }
        }
        return false;
    }

    /** Records the database product and the repository table names in the given properties. */
    public static void setVendorSpecificProperties(Connection connection, Properties props)
        throws SQLException
    {
        props.setProperty("welredex.qa.db.vendor", connection.getMetaData().getDatabaseProductName());
        props.setProperty("welredex.qa.db.repository.messages", MESSAGE_TABLE);
        props.setProperty("welredex.qa.db.repository.msgprop", MESSAGE_PROPERTY_TABLE);
        props.setProperty("welredex.qa.db.repository.delivery", DELIVERY_TABLE);
        props.setProperty("welredex.qa.db.repository.globalprop", GLOBAL_PROPERTY_TABLE);
    }
}
