/*
 * setUp builds a DatabaseSyncModel from one H2 table: the consolidated schema is read over JDBC,
 * the remote schema is copied for SQL Anywhere, identity table mappings are made, a download
 * timestamp column is set and the ML events are generated. answer() builds the private
 * DeployWizard by reflection and sets controls on its welcome, consolidated and server pages
 * through their private field names. It then calls verify on the welcome page and deploy on each
 * page and returns the wizard's DeploySettings. The test checks the enabled items and a derived
 * location, runs DeployTask and reads the files it wrote. A second run with no target chosen must
 * enable nothing and write nothing.
 */
package com.sybase.mobilink.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.generate.ScriptGenerator;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaCopier;
import welredex.ml.design.schema.FactoryLoader;

/**
 * The deploy wizard's pages turn the answers into the deploy items and files, which the deploy
 * task then writes. The dialog itself is never shown.
 */
public class DeployWizardTest {

    @Rule
    public TemporaryFolder _dir = new TemporaryFolder();

    private Connection _connection;
    private DatabaseSyncModel _model;

    @Before
    public void setUp() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the database between connections until the JVM exits; tearDown
        // drops all objects to reset it.
        _connection = DriverManager.getConnection("jdbc:h2:mem:deploywiz;DB_CLOSE_DELAY=-1");
        Statement st = _connection.createStatement();
        st.execute("CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40) NOT NULL, last_modified TIMESTAMP )");
        st.close();
        DSchema consolidated = new SchemaLoader(FactoryLoader.load(_connection)).readSchemaFromJDBC("consolidatedSchema", _connection);
        DSchema remote = new DSchemaCopier(null).copy(consolidated, FactoryLoader.load(DatabaseKind.SA));
        _model = new DatabaseSyncModel();
        _model.setName("model");
        _model.setPublicationName("pub");
        _model.setScriptVersion("v1");
        _model.setConsolidatedSchema(consolidated);
        _model.setConsolidatedConnectionInfo(new ConnectionInfo(new GenericConnectionInfo()));
        // A new remote (copied from the consolidated schema): the model keeps no remote connection.
        _model.setRemoteSchema(remote);
        _model.setTableMappings(new IdentityMappingGenerator().generateTableMappings(remote, consolidated));
        // Upper case because H2 stores unquoted identifiers in upper case, so the schema read back
        // names the column LAST_MODIFIED; [0] is the only mapping, for customer.
        _model.getTableMappings()[0].getSyncSettings().setDownloadTimestampColumn("LAST_MODIFIED");
        // Runs after the mappings and the timestamp column are set, so the generated events see
        // them.
        ScriptGenerator.getInstance().updateDirtyMLEvents(_model, null);
    }

    @After
    public void tearDown() throws Exception {
        _connection.createStatement().execute("DROP ALL OBJECTS");
        _connection.close();
    }

    /** A field's value, looked up in the object's class and its superclasses. */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Answers the welcome, consolidated and server pages and returns the settings they made. */
    private DeploySettings answer(boolean consolidated, boolean server, File sqlFile, File serverFile) throws Exception {
        // Every SCDialogSupport call gets false for a boolean result, 0 for an int, a new JButton
        // for a JButton and null for anything else.
        SCDialogSupport support = (SCDialogSupport) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SCDialogSupport.class}, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE
                        : m.getReturnType() == int.class ? Integer.valueOf(0)
                        : m.getReturnType() == JButton.class ? new JButton() : null);
        // The constructor is not public, so it is opened by reflection.
        Constructor<DeployWizard> ctor = DeployWizard.class.getDeclaredConstructor(SCDialogSupport.class, SyncModelBO.class);
        ctor.setAccessible(true);
        DeployWizard wizard = ctor.newInstance(support,
                new SyncModelBO(null, _model, new File(_dir.getRoot(), "model.mlsm").getPath()));

        Object welcome = field(wizard, "_welcomePage");
        ((AbstractButton) field(welcome, "_detailsRadioButton")).setSelected(true);
        ((AbstractButton) field(welcome, "_consolidatedCheckBox")).setSelected(consolidated);
        ((AbstractButton) field(welcome, "_remoteCheckBox")).setSelected(false);
        ((AbstractButton) field(welcome, "_serverCheckBox")).setSelected(server);
        Object cons = field(wizard, "_consolidatedPage");
        Object serverPage = field(wizard, "_serverOptionsPage");
        // Only the welcome page is verified, before the consolidated and server pages are filled
        // in.
        assertTrue(((com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController) welcome).verify());
        ((AbstractButton) field(cons, "_consFileCheckBox")).setSelected(true);
        ((AbstractButton) field(cons, "_consDatabaseCheckBox")).setSelected(false);
        ((SQLAnyFileNameEditor) field(cons, "_consFileNameEditor")).setFileName(sqlFile.getPath());
        ((SQLAnyFileNameEditor) field(serverPage, "_batchFileNameEditor")).setFileName(serverFile.getPath());
        // deploy runs in page order (welcome, consolidated, server) and each page must return
        // true.
        for (Object page : new Object[] {welcome, cons, serverPage}) {
            assertTrue(((com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController) page).deploy());
        }
        return (DeploySettings) field(wizard, "_deploySettings");
    }

    @Test
    public void answersChooseTheFilesAndScriptsDeployed() throws Exception {
        // Both files lie under out/, which does not exist yet, so reading them later shows that
        // the task created the folder.
        File sql = new File(_dir.getRoot(), "out/cons.sql");
        File server = new File(_dir.getRoot(), "out/mlsrv.sh");
        DeploySettings s = answer(true, true, sql, server);
        assertTrue(s.isDeployEnabled(DeployItem.CONSOLIDATED_FILE));
        assertTrue(s.isDeployEnabled(DeployItem.CONSOLIDATED_DEPLOY_SCRIPT));
        // The consolidated database box was cleared, so only the file items are enabled.
        assertFalse(s.isDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION));
        assertTrue(s.isDeployEnabled(DeployItem.MOBILINK_SERVER_SCRIPT));
        // The deploy script location comes from the SQL file: the same folder and base name with
        // .sh, so out/cons.sql gives out/cons.sh.
        assertEquals(new File(_dir.getRoot(), "out/cons.sh").getPath(),
                s.getDeployLocation(DeployItem.CONSOLIDATED_DEPLOY_SCRIPT).toString());

        DeployTask task = new DeployTask(s, _model, null, false);
        task.run();
        assertTrue(task.getResult());
        String consSql = new String(Files.readAllBytes(sql.toPath()), "UTF-8");
        // The SQL file registers the upload_insert script for version v1 and table CUSTOMER.
        assertTrue(consSql, consSql.contains("CALL ml_add_table_script( 'v1', 'CUSTOMER', 'upload_insert'"));
        String deployScript = new String(Files.readAllBytes(new File(_dir.getRoot(), "out/cons.sh").toPath()), "UTF-8");
        // The deploy script starts with dbisql and names the SQL file's full path.
        assertTrue(deployScript, deployScript.startsWith("dbisql ") && deployScript.contains(sql.getPath()));
        assertTrue(new String(Files.readAllBytes(server.toPath()), "UTF-8").startsWith("mlsrv11 "));

        // The same file answers count for nothing once neither target is chosen.
        File sql2 = new File(_dir.getRoot(), "none/cons.sql");
        s = answer(false, false, sql2, new File(_dir.getRoot(), "none/mlsrv.sh"));
        // With neither target chosen, every DeployItem is disabled, even though file names were
        // entered.
        for (DeployItem item : DeployItem.values()) {
            assertFalse(item.name(), s.isDeployEnabled(item));
        }
        task = new DeployTask(s, _model, null, false);
        task.run();
        assertTrue(task.getResult());
        // The none folder never appears, so the task wrote nothing.
        assertFalse(new File(_dir.getRoot(), "none").exists());
    }
}
