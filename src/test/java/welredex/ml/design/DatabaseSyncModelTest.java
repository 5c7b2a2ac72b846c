/*
 * Builds a sync model from a table created in an in-memory H2 database, then checks the scripts
 * its mapping generates and a save-and-read round trip. setUp creates CUSTOMER and reads it over
 * JDBC as the consolidated schema. It copies that into a remote schema for DatabaseKind.SA,
 * generates identity table mappings between the two, and keeps the first, with LAST_MODIFIED as
 * its download timestamp column. Each test changes that mapping's settings. It then either
 * regenerates the scripts through ScriptGenerator and compares their exact text, or writes the
 * model and reads it back.
 */
package welredex.ml.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLScriptType;
import welredex.ml.design.generate.ScriptGenerator;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaCopier;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.FactoryLoader;

/**
 * A model built from a schema read over JDBC: the scripts its mappings generate, and the model
 * written to its file format and read back.
 */
public class DatabaseSyncModelTest {

    private Connection _connection;
    private DatabaseSyncModel _model;
    private TableMapping _mapping;

    @Before
    public void setUp() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its connections close,
        // so tearDown must drop every object itself. Otherwise the next setUp's CREATE TABLE would
        // meet the old table.
        _connection = DriverManager.getConnection("jdbc:h2:mem:syncmodel;DB_CLOSE_DELAY=-1");
        Statement st = _connection.createStatement();
        st.execute("CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40) NOT NULL, rep VARCHAR(20), last_modified TIMESTAMP )");
        st.close();

        // H2 keeps unquoted identifiers in upper case, so the table comes back as PUBLIC.CUSTOMER
        // with columns such as LAST_MODIFIED. The test uses those names from here on.
        DSchema consolidated = new SchemaLoader(FactoryLoader.load(_connection)).readSchemaFromJDBC("PUBLIC", _connection);
        DSchema remote = new DSchemaCopier(null).copy(consolidated, FactoryLoader.load(DatabaseKind.SA));
        _model = new DatabaseSyncModel();
        _model.setName("model");
        _model.setPublicationName("pub");
        _model.setScriptVersion("v1");
        _model.setConsolidatedSchema(consolidated);
        _model.setRemoteSchema(remote);
        _model.setTableMappings(new IdentityMappingGenerator().generateTableMappings(remote, consolidated));
        // CUSTOMER is the only table created, so the first mapping is the one the scripts below
        // are read from. The timestamp column set here gives the last_table_download condition in
        // both download cursors.
        _mapping = _model.getTableMappings()[0];
        _mapping.getSyncSettings().setDownloadTimestampColumn("LAST_MODIFIED");
    }

    @After
    public void tearDown() throws Exception {
        _connection.createStatement().execute("DROP ALL OBJECTS");
        _connection.close();
    }

    /**
     * Gives null when the event exists but has no generated script. An event that does not exist
     * makes getTableEvent return null and the call on it fail, which is why the upload-only test
     * checks for an absent event directly.
     */
    private String script(MLEventID id) {
        MLScript s = _model.getTableEvent(id, new DTableReference("PUBLIC", "CUSTOMER")).getGeneratedScript();
        return s == null ? null : s.getText();
    }

    @Test
    public void mappingsGenerateUploadAndDownloadScripts() throws Exception {
        // A USER download subset on the column REP adds the condition t.REP = {ml s.username} to
        // the download cursor below.
        _mapping.getSyncSettings().setDownloadSubset(DownloadSubset.USER);
        _mapping.getSyncSettings().setUserDownloadSubsetNonJoinColumn("REP");
        // Regenerates the event scripts after the settings above have changed. Every assertion
        // below reads what this call produced.
        ScriptGenerator.getInstance().updateDirtyMLEvents(_model, null);

        assertEquals("INSERT INTO PUBLIC.CUSTOMER( ID, NAME, REP, LAST_MODIFIED )\n"
                + "VALUES( {ml r.ID}, {ml r.NAME}, {ml r.REP}, {ml r.LAST_MODIFIED} )", script(MLEventID.UPLOAD_INSERT));
        // The key column ID appears only in the WHERE clause, and the other three columns are set.
        assertEquals("UPDATE PUBLIC.CUSTOMER\nSET NAME = {ml r.NAME},\n    REP = {ml r.REP},\n"
                + "    LAST_MODIFIED = {ml r.LAST_MODIFIED}\nWHERE ID = {ml r.ID}", script(MLEventID.UPLOAD_UPDATE));
        assertEquals("DELETE FROM PUBLIC.CUSTOMER\nWHERE ID = {ml r.ID}", script(MLEventID.UPLOAD_DELETE));
        assertEquals("SELECT t.ID, t.NAME, t.REP, t.LAST_MODIFIED\nFROM PUBLIC.CUSTOMER t\n"
                + "WHERE t.LAST_MODIFIED >= {ml s.last_table_download}\n  AND t.REP = {ml s.username}",
                script(MLEventID.DOWNLOAD_CURSOR));
        // Deleted rows are read from a companion table, CUSTOMER_del, and filtered on its
        // deleted_time column rather than on LAST_MODIFIED.
        assertEquals("SELECT t.ID\nFROM PUBLIC.CUSTOMER_del t\nWHERE t.deleted_time >= {ml s.last_table_download}",
                script(MLEventID.DOWNLOAD_DELETE_CURSOR));
    }

    @Test
    public void uploadOnlyMappingHasNoDownloadScripts() throws Exception {
        // With the direction set to UPLOAD, the upload scripts are still generated, but the
        // download cursor event is absent altogether, not merely without a script.
        _mapping.setDirection(MappingDirection.UPLOAD);
        ScriptGenerator.getInstance().updateDirtyMLEvents(_model, null);

        assertEquals("DELETE FROM PUBLIC.CUSTOMER\nWHERE ID = {ml r.ID}", script(MLEventID.UPLOAD_DELETE));
        assertNull(_model.getTableEvent(MLEventID.DOWNLOAD_CURSOR, new DTableReference("PUBLIC", "CUSTOMER")));
    }

    @Test
    public void savedModelReadsBackEqual() throws Exception {
        _mapping.setDirection(MappingDirection.DOWNLOAD);
        MLConnectionEvent event = new MLConnectionEvent(MLEventID.BEGIN_CONNECTION);
        // The user script holds quotes and the characters <, & and >, so the round trip must keep
        // them intact in the saved text.
        event.setUserScript(new MLScript("SET TEMPORARY OPTION x = 'y <&>'", MLScriptType.SQL));
        _model.updateEvent(event);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // UTF-8 is named on both the writer and the reader, so the result does not depend on the
        // platform's default charset.
        OutputStreamWriter out = new OutputStreamWriter(bytes, "UTF-8");
        _model.writeModel(out);
        SyncModel read = SyncModel.readModel(new InputStreamReader(new ByteArrayInputStream(bytes.toByteArray()), "UTF-8"));

        // Passes only when the model read back is equal to the written one under the model's
        // equals, including the direction and connection event set above.
        assertEquals(_model, read);
    }
}
