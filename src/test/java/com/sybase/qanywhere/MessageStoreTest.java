/*
 * Builds stores on named in-memory H2 databases through QAConnection.createDatabaseFromConnection,
 * fills them through the store's own repository or editing methods, and reads them back through
 * the public query methods. Each test assigns _store so tearDown can disconnect it. Each test also
 * uses its own database name, so no test sees another's rows. The tests expect a ClientStore on an
 * empty database and a ServerStore when an ml_user table exists before the factory call.
 */
package com.sybase.qanywhere;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Date;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import welredex.message.MessageBean;

/**
 * Message stores on an H2 database: messages found by a filter condition and read back with
 * their properties, client properties, and destination aliases of a server store.
 */
public class MessageStoreTest {

    /**
     * Store under test, set by each test so that tearDown can release its connection even when an
     * assertion fails.
     */
    private Database _store;

    /**
     * Runs after every test, failed ones included; the null check covers a test that failed before
     * any store was created.
     */
    @After
    public void tearDown() {
        if (_store != null) {
            _store.disconnect();
        }
    }

    private static Connection open(String name) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive until the JVM exits rather
        // than until the last connection closes.
        return DriverManager.getConnection("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", "sa", "");
    }

    /**
     * The address is client and queue joined by a backslash; getDestinationQueue is expected to
     * return only the part after it, so c2\q1 reads back as q1.
     */
    private MessageBean message(String id, String originator, String address, int priority, String color) {
        MessageBean bean = new MessageBean();
        bean.setMsgId(id);
        bean.setOriginator(originator);
        bean.setAddress(address);
        bean.setKind(2);
        bean.setPriority(priority);
        // Status 1 is expected to read back as Message.Status.PENDING.
        bean.setStatus(1);
        bean.setStatusTime(new Date(1000000L));
        bean.setContent("hello".getBytes());
        bean.getProperties().put("color", color);
        // ias_Timestamp is expected to leave the user properties and become the creation date, so
        // 123456789 ms reads back as new Date(123456789L).
        bean.getProperties().put("ias_Timestamp", Long.valueOf(123456789L));
        return bean;
    }

    @Test
    public void messagesAreFoundByFilterAndReadBackWithProperties() throws Exception {
        _store = QAConnection.createDatabaseFromConnection(open("clientstore"), null);
        assertTrue(_store instanceof ClientStore);
        // _env is reached directly to insert rows without going through the public message API.
        _store._env.getMessageRepository().add(message("ID:1", "c1", "c2\\q1", 8, "red"));
        _store._env.getMessageRepository().add(message("ID:2", "c1", "c2\\q2", 3, "red"));
        _store._env.getMessageRepository().add(message("ID:3", "c3", "c2\\q1", 9, "blue"));

        // Only ID:1 passes every part of the filter: ID:2 is addressed to q2 and has priority 3,
        // and ID:3 comes from c3 with the color blue.
        MessageFilter filter = new MessageFilter();
        filter.setSourceClient("c1");
        filter.setDestinationQueue("q1");
        filter.setConditions("ias_Priority > 5 and color = 'red'");
        filter.setIncludeSystemMessages(true);
        Message[] found = _store.getMessages(filter);

        assertEquals(1, found.length);
        Message m = found[0];
        assertEquals("ID:1", m.getID());
        assertEquals("q1", m.getDestinationQueue());
        assertEquals(8, m.getPriority());
        assertEquals(Message.Status.PENDING, m.getStatus());
        assertEquals("hello", new String(m.getContent()));
        Properties props = m.getProperties(false);
        assertEquals("red", props.getProperty("color"));
        assertNull(props.getProperty("ias_Timestamp"));
        assertEquals(new Date(123456789L), m.getCreationDate());

        // After the only match is deleted, the same filter yields null rather than an empty array.
        _store.deleteMessage(m);
        assertNull(_store.getMessages(filter));
    }

    @Test
    public void clientPropertiesAreAddedEditedAndDeleted() throws Exception {
        _store = QAConnection.createDatabaseFromConnection(open("props"), null);
        _store.addProperty("c1", "zone", "north");
        Property[] props = _store.getProperties("c1");
        assertEquals(1, props.length);
        assertEquals("north", props[0].getValue());

        // editProperty takes the Property object read back rather than its name, and a fresh
        // getProperties read confirms the stored value.
        _store.editProperty(props[0], "south");
        assertEquals("south", _store.getProperties("c1")[0].getValue());

        _store.deleteProperty(_store.getProperties("c1")[0]);
        // With no properties left, getProperties returns null, not an empty array.
        assertNull(_store.getProperties("c1"));
    }

    @Test
    public void destinationAliasKeepsItsMembers() throws Exception {
        Connection connection = open("serverstore");
        Statement st = connection.createStatement();
        // Created before the factory call so that the store is built on a schema that already has
        // this table.
        st.execute("CREATE TABLE ml_user (user_id INTEGER PRIMARY KEY, name VARCHAR(128))");
        st.close();
        _store = QAConnection.createDatabaseFromConnection(connection, null);
        assertTrue(_store instanceof ServerStore);
        ServerStore server = (ServerStore) _store;

        // The name is given with surrounding spaces and is expected back trimmed as group1; a
        // member's null queue and condition stay null when read back.
        server.addDestinationAlias(new DestinationAlias(" group1 ", new DestinationAlias.Member[] {
            new DestinationAlias.Member("c1", null, null)
        }));
        DestinationAlias[] aliases = server.getDestinationAliases();
        assertEquals(1, aliases.length);
        assertEquals("group1", aliases[0].getName());
        assertEquals("c1", aliases[0].getMembers()[0].getClient());
        assertNull(aliases[0].getMembers()[0].getQueue());

        // Members with a queue and a condition replace the old ones.
        server.setDestinationAliasMembers(aliases[0], new DestinationAlias.Member[] {
            new DestinationAlias.Member("c2", "q2", "ias_Priority > 5")
        });
        aliases = server.getDestinationAliases();
        DestinationAlias.Member[] members = aliases[0].getMembers();
        assertEquals(1, members.length);
        assertEquals("c2", members[0].getClient());
        assertEquals("q2", members[0].getQueue());
        assertEquals("ias_Priority > 5", members[0].getCondition());
        // Adding and editing aliases is expected to create no connectors.
        assertEquals(0, server.getConnectors().length);

        // Unlike getMessages and getProperties, getDestinationAliases reports that none are left
        // as an empty array.
        server.deleteDestinationAlias(aliases[0]);
        assertEquals(0, server.getDestinationAliases().length);
    }
}
