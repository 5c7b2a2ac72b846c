/*
 * Checks the static helpers of MLTableMappingEditorTableModel that decide, for one mapping,
 * whether the download type, deletes and subset cells apply and what they show. mapping() builds a
 * one-table mapping with the given direction and download type and with download deletes always
 * on. The last test loads a model built from two H2 tables into an MLTableMappingEditor and reads
 * the table combo box that column 3 edits with.
 */
package com.sybase.mobilink.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JComboBox;

import org.junit.Test;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.FactoryLoader;

/**
 * Which download cells of the table mapping editor apply to a mapping, and what they show.
 */
public class MLTableMappingEditorTableModelTest {

    /**
     * Download deletes is always set to true, so any FALSE or not-applicable result below comes
     * from the direction or the download type. Both sides reference dba.t.
     */
    private static MLTableMappingEditorMapping mapping(MappingDirection direction, DownloadType type) {
        SyncSettings settings = new SyncSettings(DatabaseKind.SA);
        settings.setDownloadType(type);
        settings.setDownloadDeletes(true);
        return new MLTableMappingEditorMapping(new TableMapping(new DTableReference("dba", "t"),
                new DTableReference("dba", "t"), direction, settings));
    }

    @Test
    public void downloadCellsApplyOnlyToDownloadingMappings() {
        MLTableMappingEditorMapping both = mapping(MappingDirection.BOTH, DownloadType.TIMESTAMP);
        assertTrue(MLTableMappingEditorTableModel.isDownloadTypeApplicable(both));
        assertEquals(MLTableMappingEditorTableModel.DOWNLOAD_TYPE_NAMES.get(DownloadType.TIMESTAMP),
                MLTableMappingEditorTableModel.getDownloadTypeText(both));
        // With a BOTH mapping the type text comes from DOWNLOAD_TYPE_NAMES and deletes shows the
        // stored true.
        assertEquals(Boolean.TRUE, MLTableMappingEditorTableModel.getDownloadDeletesValue(both));

        MLTableMappingEditorMapping upload = mapping(MappingDirection.UPLOAD, DownloadType.TIMESTAMP);
        assertFalse(MLTableMappingEditorTableModel.isDownloadTypeApplicable(upload));
        assertNull(MLTableMappingEditorTableModel.getDownloadTypeText(upload));
        // For an UPLOAD mapping deletes shows FALSE despite the stored true, and the type and
        // subset texts are null.
        assertEquals(Boolean.FALSE, MLTableMappingEditorTableModel.getDownloadDeletesValue(upload));
        assertNull(MLTableMappingEditorTableModel.getDownloadSubsetText(upload));
    }

    @Test
    public void customDownloadHasNoDeletesOrSubsetCell() {
        MLTableMappingEditorMapping custom = mapping(MappingDirection.DOWNLOAD, DownloadType.CUSTOM);
        assertTrue(MLTableMappingEditorTableModel.isDownloadTypeApplicable(custom));
        // A CUSTOM download gets no deletes cell even though deletes is stored as true.
        assertFalse(MLTableMappingEditorTableModel.isDownloadDeletesApplicable(custom));
        assertNull(MLTableMappingEditorTableModel.getDownloadSubsetText(custom));
    }

    @Test
    public void loadingAModelOffersItsConsolidatedTablesSortedByName() throws Exception {
        // Without DB_CLOSE_DELAY the in-memory database goes away when this connection closes; the
        // schema has been read by then.
        Connection c = DriverManager.getConnection("jdbc:h2:mem:mappingeditor");
        Statement st = c.createStatement();
        st.execute("CREATE TABLE sales_order ( id INTEGER PRIMARY KEY )");
        // Created after sales_order, so the sorted combo order differs from the creation order.
        st.execute("CREATE TABLE customer ( id INTEGER PRIMARY KEY )");
        DSchema schema = new SchemaLoader(FactoryLoader.load(c)).readSchemaFromJDBC("consolidatedSchema", c);
        c.close();
        DatabaseSyncModel model = new DatabaseSyncModel();
        model.setConsolidatedSchema(schema);
        model.setRemoteSchema(schema);
        // The same schema on both sides, so the identity mappings give one mapping per table: two
        // rows.
        model.setTableMappings(new IdentityMappingGenerator().generateTableMappings(schema, schema));

        MLTableMappingEditor editor = new MLTableMappingEditor(true);
        editor.setDatabaseSyncModel(model);
        editor.loadFromMemory();
        assertEquals(2, editor.getRowCount());
        JComboBox tables = (JComboBox) editor.getColumnModel().getColumn(3).getCellEditor()
                .getTableCellEditorComponent(editor, null, true, 0, 3);
        assertEquals(2, tables.getItemCount());
        assertTrue(tables.getItemAt(0).toString().startsWith("CUSTOMER ("));
        // Names are upper case because of H2, each followed by " ("; CUSTOMER sorts before
        // SALES_ORDER.
        assertTrue(tables.getItemAt(1).toString().startsWith("SALES_ORDER ("));
    }
}
