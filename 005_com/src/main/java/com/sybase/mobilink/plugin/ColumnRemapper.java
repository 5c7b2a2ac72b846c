/*
 * Keeps the column-mapping editors in step with a table-mapping editor by rebuilding a row's
 * column mappings when its consolidated table is changed. Each registered table editor gets one
 * inner Listener, kept in a map keyed by that editor. The listener takes a snapshot of the row's
 * remote table, consolidated table, table mapping and column mappings when editing starts, and
 * drops it when editing stops or is canceled. On commit with a new consolidated table, it
 * generates mappings with a best-guess generator, falls back to an identity generator, adds them
 * to the row's table mapping and refreshes every column editor. On revert it adds the snapshot
 * mappings back instead.
 */
package com.sybase.mobilink.plugin;

import com.sybase.util.Dbg;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.BestGuessMappingGenerator;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.mapping.TableMappingFailedException;
import welredex.ml.design.mapping.TableMappingGenerator;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class ColumnRemapper
{
    /**
     * Tried first on every commit that changes the consolidated table.
     */
    private TableMappingGenerator _bestGuessMappingGenerator;
    /**
     * Used only when the best-guess generator throws TableMappingFailedException, so a commit
     * still ends with some mapping.
     */
    private IdentityMappingGenerator _identityMappingGenerator;

    /**
     * Edit-session state is null between edits and set from editingStarted until editingStopped or
     * editingCanceled; the wassert calls in each callback check this order.
     */
    private class Listener implements MLTableMappingEditorEditorListener
    {
        private final MLTableMappingEditor _tblEditor;
        private final MLColumnMappingEditor[] _colEditors;
        private DTableReference _remote;
        private DTableReference _consolidated;
        private TableMapping _mapping;
        /**
         * Column mappings captured at edit start; revert re-adds them and commit takes its remote
         * column list from them.
         */
        private ColumnMapping[] _mappings;

        public Listener(MLTableMappingEditor tblEditor,
            MLColumnMappingEditor[] colEditors)
        {
            _tblEditor = tblEditor;
            _colEditors = colEditors;
        }

        // implements MLTableMappingEditorEditorListener
        public void editingCanceled(MLTableMappingEditorEditorEvent e)
        {
            // Canceling ends the session the same way stopping does; clearing the fields lets the
            // null assertions in the next editingStarted hold.
            Dbg.wassert(_remote != null);
            Dbg.wassert(_mapping != null);
            Dbg.wassert(_mappings != null);
            _remote = null;
            _consolidated = null;
            _mapping = null;
            _mappings = null;
        }

        // implements MLTableMappingEditorEditorListener
        public boolean editingCanceling(MLTableMappingEditorEditorEvent e)
        {
            // This callback and the other editing...ing callbacks always return true, so this
            // listener never vetoes a step.
            return true;
        }

        // implements MLTableMappingEditorEditorListener
        public void editingCommitted(MLTableMappingEditorEditorEvent e)
        {
            Dbg.wassert(_remote != null);
            Dbg.wassert(_mapping != null);
            Dbg.wassert(_mappings != null);
            // model column 1 holds the remote table, column 3 the consolidated table
            DTableReference remote =
                (DTableReference)_tblEditor.getValueAt(e.getRow(), getCol(1));
            DTableReference consolidated =
                (DTableReference)_tblEditor.getValueAt(e.getRow(), getCol(3));
            // The remote table is expected to stay the same during an edit; only the consolidated
            // side may change.
            Dbg.wassert(_remote.equals(remote));
            // With no consolidated table chosen, the existing mappings are left as they are.
            if (consolidated == null) {
                return;
            }
            // Mappings are rebuilt only when the table differs from the last one seen; storing it
            // makes a second commit with the same table do nothing.
            if (!consolidated.equals(_consolidated)) {
                _consolidated = consolidated;
                DatabaseSyncModel model = _tblEditor.getDatabaseSyncModel();
                DSchema remSchema = model.getRemoteSchema();
                DSchema conSchema = model.getConsolidatedSchema();
                DTable remTbl = remSchema.findTable(remote);
                DTable conTbl = conSchema.findTable(consolidated);
                List remColumns = new ArrayList(remTbl.getColumnCount());
                ColumnMapping[] mappings;
                ColumnMapping[] oldMappings = _mappings;
                // The remote columns come from the snapshot mappings and keep their order, so the
                // new mappings cover the same remote columns as before the edit.
                for (ColumnMapping oldMapping : oldMappings) {
                    remColumns.add(remTbl.findColumn(oldMapping.getRemoteColumn(), true));
                }
                try {
                    mappings =
                        _bestGuessMappingGenerator.generateColumnMappings(remColumns, remTbl, conTbl, true);
                } catch (TableMappingFailedException Ex) {
                    // Failed to find an automatic mapping - build an identity one instead, and warn user.
                    Support.showInfo(Support.getString("COLMAP_TASK_ERRM_OUT_OF_MEM"));
                    mappings = _identityMappingGenerator.generateColumnMappings(remColumns, remTbl, conTbl, true);
                }
                // The row's mapping is fetched again here rather than reusing the snapshot field.
                TableMapping tblMap = _tblEditor.getTableMapping(e.getRow());
                ColumnMapping[] newMappings = mappings;

                for (ColumnMapping map : newMappings) {
                    tblMap.addMapping(map);
                }

                // Without this refresh, the column editors would keep showing the old mappings.
                _update();
            }
        }

        /**
         * Converts a model column index to the editor's view index before getValueAt, so cell
         * lookups follow the current column order.
         */
        private int getCol(int col)
        {
            return _tblEditor.convertColumnIndexToView(col);
        }

        private void _update()
        {
            // Each column editor first notifies its table model, then reloads its contents.
            for (MLColumnMappingEditor colEditor : _colEditors) {
                ((AbstractTableModel)colEditor.getModel()).fireTableDataChanged();
                colEditor.loadFromMemory();
            }
        }

        // implements MLTableMappingEditorEditorListener
        public boolean editingCommitting(MLTableMappingEditorEditorEvent e)
        {
            return true;
        }

        // implements MLTableMappingEditorEditorListener
        public void editingReverted(MLTableMappingEditorEditorEvent e)
        {
            Dbg.wassert(_remote != null);
            Dbg.wassert(_mapping != null);
            Dbg.wassert(_mappings != null);
            // Revert puts the start-of-edit mappings back into the mapping object captured in
            // editingStarted.
            ColumnMapping[] oldMappings = _mappings;

            for (ColumnMapping map : oldMappings) {
                _mapping.addMapping(map);
            }

            _update();
        }

        // implements MLTableMappingEditorEditorListener
        public boolean editingReverting(MLTableMappingEditorEditorEvent e)
        {
            return true;
        }

        // implements MLTableMappingEditorEditorListener
        public void editingStarted(MLTableMappingEditorEditorEvent e)
        {
            Dbg.wassert(_remote == null);
            Dbg.wassert(_mapping == null);
            Dbg.wassert(_mappings == null);
            // Snapshot of the edited row; model columns 1 and 3 are the remote and consolidated
            // tables.
            _remote = (DTableReference)_tblEditor.getValueAt(e.getRow(), getCol(1));
            _consolidated =
                    (DTableReference)_tblEditor.getValueAt(e
                                                                  .getRow(),
                                                                  getCol(3));
            _mapping = _tblEditor.getTableMapping(e.getRow());
            _mappings = _mapping.getMappings();
            Dbg.wassert(_remote != null);
            Dbg.wassert(_mapping != null);
            Dbg.wassert(_mappings != null);
        }

        // implements MLTableMappingEditorEditorListener
        public boolean editingStarting(MLTableMappingEditorEditorEvent e)
        {
            return true;
        }

        // implements MLTableMappingEditorEditorListener
        public void editingStopped(MLTableMappingEditorEditorEvent e)
        {
            Dbg.wassert(_remote != null);
            Dbg.wassert(_mapping != null);
            Dbg.wassert(_mappings != null);
            _remote = null;
            _consolidated = null;
            _mapping = null;
            _mappings = null;
        }

        // implements MLTableMappingEditorEditorListener
        public boolean editingStopping(MLTableMappingEditorEditorEvent e)
        {
            return true;
        }
    }

    /**
     * One listener per table editor; register replaces any earlier one for the same editor.
     */
    private Map<MLTableMappingEditor, Listener> _listeners = new HashMap<>();

    // public API
    public ColumnRemapper()
    {
        _bestGuessMappingGenerator = new BestGuessMappingGenerator();
        _identityMappingGenerator = new IdentityMappingGenerator();
    }

    // public API
    public synchronized void register(MLTableMappingEditor tblEditor,
        MLColumnMappingEditor... colEditors)
    {
        // Detaching any earlier listener first keeps a re-registered editor from firing two
        // listeners.
        unregister(tblEditor);
        Listener listener = new Listener(tblEditor, colEditors);
        _listeners.put(tblEditor, listener);
        tblEditor.addTableMappingEditorEditorListener(listener);
    }

    // public API
    public synchronized void unregister(MLTableMappingEditor tblEditor)
    {
        // Map.remove returns null when the editor was never registered.
        Listener listener = _listeners.remove(tblEditor);
        if (tblEditor != null) {
            tblEditor.removeTableMappingEditorEditorListener(listener);
        }
    }
}
