/*
 * Each test starts from an in-memory H2 database in which InstallImpl creates the listed ml_
 * system tables, with script version 1 named v1 inserted and a Database model built over that
 * connection; the teardown drops every object and disconnects the model. One test stores an
 * unshared and a shared table script for a SyncTable, then unshares and deletes them and reads
 * them back after each step. The other test creates a Notifier and reads its name, interval and
 * isolation level back through the notifier set.
 */
package com.sybase.mobilink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import welredex.ml.system.installupgrade.InstallImpl;

/**
 * Synchronization scripts and notification properties stored in the system tables of a
 * consolidated database (H2 here).
 */
public class ScriptTest {

    private Connection _connection;
    private Database _database;

    @Before
    public void setUp() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database until the JVM exits, so the DROP
        // ALL OBJECTS in tearDown is what gives the next test an empty database.
        _connection = DriverManager.getConnection("jdbc:h2:mem:mlscripts;DB_CLOSE_DELAY=-1");
        new InstallImpl(Arrays.asList("ml_script", "ml_script_version", "ml_table", "ml_table_script",
                "ml_connection_script", "ml_property")).doInstallOrUpgrade(_connection, null);
        // Scripts below refer to version 1 and v1, so this row must exist before any script is
        // created.
        _connection.createStatement().execute("INSERT INTO ml_script_version( version_id, name ) VALUES( 1, 'v1' )");
        _database = MLConnection.createDatabaseFromConnection(_connection, true, null);
    }

    @After
    public void tearDown() throws Exception {
        _connection.createStatement().execute("DROP ALL OBJECTS");
        _database.disconnect();
    }

    /**
     * Builds a script for version 1 (v1) with the given event and text and stores it at once.
     */
    private TableScript newScript(SyncTable table, String event, String text) throws MLException {
        TableScript script = new TableScript(_database, table);
        script.setVersionId(1);
        script.setVersionName("v1");
        script.setEventName(event);
        script.setScript(text);
        script.create();
        return script;
    }

    @Test
    public void tableScriptsAreStoredSharedAndUnshared() throws Exception {
        SyncTable table = new SyncTable(_database);
        table.setName("customer");
        table.create();
        TableScript insert = newScript(table, "upload_insert", "INSERT INTO customer VALUES( {ml r.id} )");

        // The shared script gets no text of its own; it points at the insert script's id and is
        // marked shared.
        TableScript shared = new TableScript(_database, table);
        shared.setVersionId(1);
        shared.setEventName("upload_update");
        shared.setScriptId(insert.getScriptId());
        shared.setShared(true);
        shared.create();

        List<TableScript> scripts = table.getTableScripts();
        // Both events are listed, upload_insert first.
        assertEquals(2, scripts.size());
        assertEquals("upload_insert", scripts.get(0).getEventName());
        // The shared upload_update entry returns the insert's text, taken through the script id it
        // points at.
        assertEquals("INSERT INTO customer VALUES( {ml r.id} )", scripts.get(1).getScript(true));

        assertTrue(scripts.get(1).isShared());
        TableScript update = scripts.get(1);
        update.beginModify();
        update.setShared(false);
        // The change is made between beginModify and doModify; a fresh read from the table then
        // shows the script unshared.
        update.doModify();
        assertFalse(table.getTableScripts().get(1).isShared());

        insert.delete();
        assertFalse(insert.isExisting());
        // After the insert script is deleted, the one remaining script still returns the same
        // text, and the earlier object on the next line still reports that it exists.
        assertEquals("INSERT INTO customer VALUES( {ml r.id} )", table.getTableScripts().get(0).getScript(true));
        assertTrue(scripts.get(1).isExisting());
    }

    @Test
    public void notifierPropertiesRoundTripThroughPropertyTable() throws Exception {
        Notifier notifier = new Notifier(_database, true);
        notifier.setName("n1");
        // The components 0, 2 and 90 come back as 3M30S: 2 × 60 + 90 = 210 seconds, so the 90
        // seconds carry into a third minute.
        notifier.setPollingInterval(IntervalHelper.componentsToInterval(0, 2, 90));
        notifier.setIsolationLevel(2);
        notifier.create();

        NotifierSet set = _database.getNotifiers();
        set.open();
        assertTrue(set.hasNext());
        Notifier read = (Notifier) set.next();
        // Exactly one notifier is listed.
        assertFalse(set.hasNext());
        set.close();

        assertEquals("n1", read.getName());
        assertEquals("3M30S", read.getPollingInterval());
        assertEquals(210, IntervalHelper.intervalToSeconds(read.getPollingInterval()));
        assertEquals(2, read.getIsolationLevel());
        // Enabled even though no setter for it is called.
        assertTrue(read.isEnabled());
    }
}
