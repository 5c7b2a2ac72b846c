package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.Dbg;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DSchemaCopier;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.FactoryLoader;
import welredex.ml.design.schema.diff.Diff;
import welredex.ml.design.schema.diff.SchemaOperation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JViewport;

class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);
    private DatabaseSyncModel _syncModel;
    private SyncSettings _syncSettings;
    private String _consolidatedUserName;
    private DSchema _consolidatedDSchema;
    private DSchema _remoteDSchema;
    private TableMapping[] _tableMappings;
    /**
     * Filled by verify in UPDATE_SCHEMA mode: the operations that turn the model's remote schema
     * into the selected one.
     */
    private List<SchemaOperation> _remoteSchemaDiffList;
    private boolean _updateRemoteSchema;
    private boolean _useExistingRemote;

    /** New model, remote schema update, or adding mappings to an existing model. */
    private enum WizardMode {
        CREATE_MODEL,
        UPDATE_SCHEMA,
        ADD_MAPPINGS
    };

    private WizardMode _wizardMode = WizardMode.CREATE_MODEL;

    /**
     * Target page indexes returned by onWizardNext. They must match the order in which the pages
     * are added.
     */
    private int _downloadTypePageIndex;
    private int _updateSchemaCompletionPageIndex;

    private SQLAnyBaseWizardPageController _downloadSubsetUserPage;
    private SQLAnyBaseWizardPageController _downloadSubsetRemotePage;
    private SQLAnyBaseWizardPageController _uploadConflictResolutionPage;
    private SQLAnyBaseWizardPageController _completionPage;
    private SQLAnyBaseWizardPageController _updateSchemaCompletionPage;

    private static interface Initializable {
        void init();
    }

    /**
     * Page where the user picks which consolidated tables get copies in a new remote schema. In
     * CREATE_MODEL mode it also builds identity mappings for them; in UPDATE_SCHEMA mode it diffs
     * them against the current remote schema.
     */
    private class SyncModelWizNewRemoteTablesPage extends SQLAnyBaseWizardPageController
        implements ItemListener, ActionListener, SQLAnyTableCheckListener, Initializable {

        private boolean _verified;
        private boolean _init;
        private SQLAnyCheckTable _tablesCheckTable;
        private SybButton _selectAllButton;
        private SybButton _clearAllButton;
        private SybLabel _ownerTextLabel;
        private SQLAnyComboBox _ownerComboBox;
        private SybButton _selectOwnerButton;
        private SybMultiLineLabel _tablesTextMultiLineLabel;
        private SybLabel _selectTablesTextLabel;
        private SQLAnyGridBagPanel _subPanel;

        private SyncModelWizNewRemoteTablesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                SyncModelWizard.ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_NEW_REMOTE"),
                Support.getString("SYNCMODEL_WIZ_WIZD_NEW_REMOTE"));

            // The intro text is fixed at construction, so _wizardMode must already be set when
            // this page is created.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                _tablesTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO_UPDATE"));
            } else {
                _tablesTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO"));
            }

            _panel.add(_tablesTextMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _selectTablesTextLabel = new SybLabel(
                Support.getString("SYNCMODEL_WIZ_QUEM_WHICH_CONS_TABLES"));

            _panel.add(_selectTablesTextLabel,
                1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _tablesCheckTable = new SQLAnyCheckTable(
                new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_OWNER"),
                        Support.getString("TBLH_OWNER_TTIP"))
            });

            _selectTablesTextLabel.setLabelFor(_tablesCheckTable);
            // Gives the table a starting size of 350 by 100 pixels, so it has a usable size before
            // any rows are added.
            _tablesCheckTable.getScrollPane().setPreferredSize(
                new Dimension(350, 100));

            _subPanel.add(_tablesCheckTable.getScrollPane(),
                0, 0, 1, 0, 1.0, 1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _selectAllButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_ALL_CONS_TABLES"));

            _clearAllButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTN_CLEAR_ALL_CONS_TABLES"));

            _subPanel.add(_selectAllButton,
                1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _subPanel.add(_clearAllButton,
                1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _ownerTextLabel = new SybLabel(
                Support.getString("SYNCMODEL_WIZ_LBCM_OWNER_CONS_TABLE"));

            _ownerComboBox = new SQLAnyComboBox();
            _ownerComboBox.setPopupExpandable(true);
            _ownerTextLabel.setLabelFor(_ownerComboBox);

            _selectOwnerButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_OWNER_CONS_TABLES"));

            // The two glue cells take one third and two thirds of the spare height, so the owner
            // controls sit above the middle of the column.
            _subPanel.add(Box.createGlue(),
                1, 2, 1, 1, 0.0, 0.33,
                GridBagConstraints.WEST,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _subPanel.add(_ownerTextLabel,
                1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_FIRST,
                0, 0);

            _subPanel.add(_ownerComboBox,
                1, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST,
                0, 0);

            _subPanel.add(_selectOwnerButton,
                1, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _subPanel.add(Box.createGlue(),
                1, 6, 1, 1, 0.0, 0.67,
                GridBagConstraints.WEST,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _panel.add(_subPanel,
                1, 2, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);
            // Guarded by _init, so repeated calls never register the listeners twice.
            init();
        }

        public void init() {
            if (_init)
                return;
            _tablesCheckTable.addTableCheckListener(this);
            _selectAllButton.addActionListener(this);
            _clearAllButton.addActionListener(this);
            _ownerComboBox.addItemListener(this);
            _selectOwnerButton.addActionListener(this);
            _init = true;
        }

        /**
         * Rebuilds the owner list and the table rows from the schemas on every refresh. If the
         * consolidated user is known, it is preselected and its tables are scrolled into view.
         */
        public void refresh() {
            _ownerComboBox.setModel(new DefaultComboBoxModel(_getOwnerItems()));
            _populateTableList();

            if (_consolidatedUserName != null) {
                String user = _consolidatedUserName;
                _ownerComboBox.setSelectedItem(user);
                _scrollToOwner(user);
            }
        }

        /**
         * TreeSet removes duplicate owner names and sorts them. An empty vector is returned when
         * the schema has no tables, which disables the owner controls.
         */
        private Vector _getOwnerItems() {
            TreeSet sortedOwnerNames = new TreeSet();
            Vector ownerNames = new Vector();

            DTable[] dTables = _consolidatedDSchema.getTables();
            if (dTables != null) {
                for (DTable dTable : dTables) {
                    sortedOwnerNames.add(dTable.getOwnerName());
                }

                for (Iterator iter = sortedOwnerNames.iterator(); iter.hasNext(); ) {
                    ownerNames.addElement(new SQLAnyIconTextData(
                        UserBO.ICON_USER, (String) iter.next()));
                }

                Dbg.println("Owners: " + ownerNames.toString());
            }
            return ownerNames;
        }

        private void _populateTableList() {
            DTable[] dTables = _consolidatedDSchema.getTables();
            DSchema remoteSchema = _syncModel.getRemoteSchema();

            boolean isInRemote = false;

            if (dTables != null) {

                _tablesCheckTable.clear();

                for (int i = 0; i < dTables.length; i++) {
                    DTable dTable = dTables[i];

                    // Rows start checked when the table already exists in the model's remote
                    // schema. With no remote schema, every row starts unchecked.
                    if (remoteSchema != null) {
                        isInRemote = (null != remoteSchema.findTable(dTable));
                    }

                    _tablesCheckTable.addRow(new Object[] {
                        new SQLAnyCheckIconTextUserData(
                            isInRemote,
                            true,
                            SyncModelBO.ICON_CONSTABLE,
                            dTable.getTableName(), dTable),
                            dTable.getOwnerName()
                    });
                }
            }
        }

        /**
         * Scrolls to the first row owned by the given owner. If no row matches, row stays -1 and
         * nothing scrolls.
         */
        private void _scrollToOwner(String owner) {
            int row = -1;
            int count = _tablesCheckTable.getRowCount();
            for (int i = 0; i < count; i++) {
                if (_tablesCheckTable.getTextAt(i, 1).equals(owner)) {
                    row = i;
                    break;
                }
            }
            _scrollToRow(row, true);
        }

        /**
         * Called only with tables taken from checked rows, so a matching row is found.
         */
        private void _scrollToTable(String ownerName, String tableName) {
            int row = -1;
            int count = _tablesCheckTable.getRowCount();

            for (int i = 0; i < count; i++) {
                if (_tablesCheckTable.getTextAt(i, 1).equals(ownerName) &&
                    _tablesCheckTable.getTextAt(i, 0).equals(tableName)) {
                    row = i;
                    break;
                }
            }
            _scrollToRow(row, false);
            _tablesCheckTable.setRowSelectionInterval(row, row);
        }

        private void _scrollToRow(int row, boolean startAtTop) {
            if (row >= 0) {
                // Assumes the check table sits directly inside its scroll pane's viewport.
                JViewport viewport =
                    (JViewport) (_tablesCheckTable.getParent());
                Rectangle r =
                    _tablesCheckTable.getCellRect(row, 0, true);
                // Growing the target rectangle to the full viewport height brings the row to the
                // top of the view, not just to the bottom edge.
                if (startAtTop) {
                    r.setSize(viewport.getExtentSize());
                }
                _tablesCheckTable.scrollRectToVisible(r);
            }
        }

        /**
         * Only unchecked rows are examined. Tables of other owners keep their current state;
         * nothing is ever unchecked.
         */
        private void _selectOwnedTables() {
            int[] rows = _tablesCheckTable.getUncheckedRows();
            String owner = _ownerComboBox.getSelectedString();

            for (int i = 0; i < rows.length; i++) {
                if (((DTable) _tablesCheckTable.getUserDataAt(rows[i], 0)).getOwnerName().equals(owner)) {
                    _tablesCheckTable.setRowChecked(rows[i], true);
                }
            }
        }

        /**
         * Next and Finish need at least one checked table. The owner controls are disabled when
         * there are no owners.
         */
        public void enableComponents() {
            boolean notEmpty = (_ownerComboBox.getItemCount() > 0);
            _ownerComboBox.setEnabled(notEmpty);
            _selectOwnerButton.setEnabled(notEmpty);
            setProceedButtonsEnabled(_tablesCheckTable.getCheckedRows().length > 0);
        }

        public boolean verify() {

            // In update mode, choosing not to update the remote schema leaves nothing on this page
            // to validate.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                !_updateRemoteSchema) {
                return true;
            }

            if (_useExistingRemote) {
                return true;
            }

            // Rebuilding is skipped only while nothing has changed since the last successful run.
            // valueChanged clears _verified on every check change, so editing the selection forces
            // a new copy, new mappings and a new diff.
            if (_verified &&
                _remoteDSchema != null &&
                (_tableMappings != null || _wizardMode == WizardMode.UPDATE_SCHEMA)) {
                Dbg.println("Skipping verify in new remote page");
                return true;
            }

            int[] rows = _tablesCheckTable.getCheckedRows();
            int numRows = rows.length;

            // Clearing the remote schema means the verified shortcut cannot apply to a stale copy.
            if (numRows <= 0) {
                _remoteDSchema = null;
                return false;
            } else {
                ArrayList tables = new ArrayList(numRows);
                HashSet tableNames = new HashSet(numRows);

                for (int i = 0; i < numRows; i++) {
                    DTable consT = (DTable) _tablesCheckTable.getUserDataAt(rows[i], 0);

                    // Check for table name conflicts
                    if (!tableNames.add(consT.getFullName().toUpperCase())) {
                        _scrollToTable(consT.getOwnerName(), consT.getTableName());
                        Support.showError(
                            getJDialog(),
                            MessageText.format(Support.getString("SYNCMODEL_ERRM_TABLE_NAME_CONFLICT"),
                                new Object[] { consT.getFullName() }));
                        return false;
                    }

                    // Every column of each checked table must have a JDBC type the design library
                    // supports. Column names must also be unique regardless of case.
                    DColumn columns[] = consT.getColumns();
                    HashSet columnIdents = new HashSet(columns.length);

                    for (DColumn col : columns) {
                        if (!JDBCType.isSupportedType(col.getType().getType())) {
                            _scrollToTable(consT.getOwnerName(), consT.getTableName());
                            Support.showError(
                                getJDialog(),
                                MessageText.format(Support.getString("SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE"),
                                    new Object[] { consT.getFullName(), col.getName() }));
                            return false;
                        }

                        // Check for column name conflicts
                        if (!columnIdents.add(col.getName().toUpperCase())) {
                            _scrollToTable(consT.getOwnerName(), consT.getTableName());
                            Support.showError(
                                getJDialog(),
                                MessageText.format(Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT"),
                                    new Object[] { consT.getFullName(), col.getName() }));
                            return false;
                        }
                    }

                    tables.add(consT);
                }

                // The remote copy is always built with the SQL Anywhere factory, whatever kind the
                // consolidated database is.
                final Factory defaultFactory = FactoryLoader.load(DatabaseKind.kindOf("SQL Anywhere"));
                final DSchemaCopier copier = new DSchemaCopier(tables);

                _remoteDSchema = copier.copy(_consolidatedDSchema, defaultFactory);
                Dbg.println("Created remote schema with " +
                    _remoteDSchema.getTables().length + " tables");

                DTable[] tables1 = _remoteDSchema.getTables();

                // Drop the download timestamp and delete tracking columns from the remote tables
                for (DTable table : tables1) {
                    TableMapping tm = _syncModel.getRemoteTableMapping(table.asTableReference());

                    SyncSettings ss;

                    if (tm != null) {
                        ss = tm.getSyncSettings();
                    } else {
                        ss = _syncModel.getDefaultSyncSettings();
                    }

                    DColumnName downloadCol = ss.getDownloadTimestampColumn();

                    if (table.findColumn(downloadCol, false) != null) {
                        table.removeColumn(downloadCol, false);

                        if (tm != null) {
                            ColumnMapping cm;
                            if (null != (cm = tm.findMapping(downloadCol))) {
                                tm.removeMapping(cm);
                            }
                        }
                    }

                    DColumnName deleteTrackingCol = ss.getDeleteTrackingColumn();

                    if (table.findColumn(deleteTrackingCol, false) != null) {
                        table.removeColumn(deleteTrackingCol, false);

                        if (tm != null) {
                            ColumnMapping cm;
                            if (null != (cm = tm.findMapping(deleteTrackingCol))) {
                                tm.removeMapping(cm);
                            }
                        }
                    }
                }

                // Later pages are flagged to refresh because they read the freshly generated
                // mappings. ADD_MAPPINGS mode builds neither mappings nor a diff here and leaves
                // _tableMappings as it was.
                if (_wizardMode == WizardMode.CREATE_MODEL) {
                    IdentityMappingGenerator mapGen = new IdentityMappingGenerator();
                    _tableMappings = mapGen.generateTableMappings(_remoteDSchema, _consolidatedDSchema);

                    Dbg.println("Created identity mappings for " + _tableMappings.length + " pairs of tables");

                    _downloadSubsetUserPage.setRefresh();
                    _downloadSubsetRemotePage.setRefresh();
                    _uploadConflictResolutionPage.setRefresh();
                    _completionPage.setRefresh();
                } else if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                    // The diff runs from the model's current remote schema to the newly built one.
                    // Only the update completion page depends on it.
                    _remoteSchemaDiffList = Diff.diffSchemas(_syncModel.getRemoteSchema(), _remoteDSchema, true);
                    _updateSchemaCompletionPage.setRefresh();
                }

                _verified = true;
                return true;
            }
        }

        @Override
        public boolean deploy() {
            if (_useExistingRemote ||
                _wizardMode == WizardMode.UPDATE_SCHEMA) {
                return true;
            }

            // Runs only in CREATE_MODEL or ADD_MAPPINGS mode without an existing remote. It
            // replaces the model's remote schema and all its table mappings.
            _syncModel.setRemoteSchema(_remoteDSchema);
            _syncModel.setTableMappings(_tableMappings);
            for (TableMapping tm : _tableMappings) {
                // Each mapping gets its own SyncSettings built from _syncSettings, rather than all
                // mappings sharing that one instance.
                tm.setSyncSettings(new SyncSettings(_syncSettings));
            }

            return true;
        }

        public void showHelp(boolean modal) {
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES",
                    _dialogSupport,
                    modal);
            } else {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES_UPDATE_SCHEMA",
                    _dialogSupport,
                    modal);
            }
        }

        @Override
        public int onWizardNext() {
            // -1 from the base class means stay on this page. Otherwise update mode jumps straight
            // to its completion page, bypassing the download and conflict pages.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                return _updateSchemaCompletionPageIndex;
            } else {
                return _downloadTypePageIndex;
            }
        }

        /**
         * Removes the listeners that init added, then disposes of the check table.
         */
        @Override
        public void releaseResources() {
            _tablesCheckTable.removeTableCheckListener(this);
            _selectAllButton.removeActionListener(this);
            _clearAllButton.removeActionListener(this);
            _ownerComboBox.removeItemListener(this);
            _selectOwnerButton.removeActionListener(this);
            _tablesCheckTable.destroy();
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            if (e.getSource() == _ownerComboBox) {
                _scrollToOwner(_ownerComboBox.getSelectedString());
            }
            enableComponents();
        }

        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();

            if (src == _selectAllButton) {
                _tablesCheckTable.checkAllRows();
            } else if (src == _clearAllButton) {
                _tablesCheckTable.uncheckAllRows();
            } else if (src == _selectOwnerButton) {
                _selectOwnedTables();
            }
            enableComponents();
        }

        /**
         * Any check or uncheck invalidates the last verification.
         */
        public void valueChanged(SQLAnyTableCheckEvent e) {
            _verified = false;
            enableComponents();
        }
    }
}
