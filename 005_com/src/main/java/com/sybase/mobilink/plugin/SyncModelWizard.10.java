package com.sybase.mobilink.plugin;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeSet;
import javax.swing.DefaultComboBoxModel;

class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {

    /**
     * An interface implemented by pages that are initialized on demand.
     */
    private interface Initializable {
        public void init();
    }

    private SyncSettings _syncSettings;
    private DSchema _consolidatedDSchema;
    private DSchema _remoteDSchema;
    private TableMapping[] _tableMappings;

    /**
     * Only DownloadSubset.USER makes verify and deploy act on the user subset page.
     */
    private DownloadSubset _downloadSubset;
    /**
     * Target page of onWizardNext on the user subset page.
     */
    private int _uploadConflictDetectionPageIndex;

    /**
     * Page for a user-based download subset. It offers either a string column from the uploaded
     * tables (same table) or a join to another consolidated table.
     */
    private class SyncModelWizDownloadSubsetUserPage
            extends SQLAnyBaseWizardPageController
            implements ItemListener, Initializable {

        /**
         * Copies the saved SyncSettings into the controls, once per page.
         */
        public void init() {
            //-- load options when the page is first displayed
            if (_init) return;

            // Returning here leaves _init false, so a later call tries again once settings exist.
            if (_syncSettings == null) return;

            //-- join radio button/column
            if (_syncSettings.isUserDownloadSubsetJoin()) {
                _joinedTableRadioButton.setSelected(true);
            } else {
                _sameTableRadioButton.setSelected(true);
            }
            _sameTableColumnComboBox.
                setSelectedUserData(_syncSettings.getUserDownloadSubsetNonJoinColumn());

            DTableName joinDSchemaTable = _syncSettings.getUserDownloadSubsetJoinTable();
            if (joinDSchemaTable != null) {
                DTableReference ref = joinDSchemaTable.asTableReference();
                String fullName = SQLAnyUtils.buildNameWithOwner(
                    ref.getTableName(), ref.getOwnerName());
                // The saved join table is added as an item before it is selected, so
                // setSelectedItem has a matching entry. refresh later replaces the model and
                // restores the choice by its text.
                _joinedTableComboBox.addItem(fullName);
                _joinedTableComboBox.setSelectedItem(fullName);
            }
            DColumnName joinDSchemaColumn = _syncSettings.getUserDownloadSubsetJoinColumn();
            if (joinDSchemaColumn != null) {
                String strColumn = joinDSchemaColumn.asColumnReference().getName();
                _joinedTableColumnComboBox.addItem(strColumn);
                _joinedTableColumnComboBox.setSelectedItem(strColumn);
            }

            //-- join left ('table' dot) column
            DColumnName joinLeftDSchemaColumn = _syncSettings.getUserDownloadSubsetJoinLeft();
            if (joinLeftDSchemaColumn != null) {
                String strColumn = joinLeftDSchemaColumn.asColumnReference().getName();
                _joinedTableConditionLeftComboBox.addItem(strColumn);
                _joinedTableConditionLeftComboBox.setSelectedItem(strColumn);
            }

            //-- join equals t1 dot ('column')
            DColumnName joinRightDSchemaColumn = _syncSettings.getUserDownloadSubsetJoinRight();
            if (joinRightDSchemaColumn != null) {
                String strColumn = joinRightDSchemaColumn.asColumnReference().getName();
                _joinedTableConditionRightComboBox.addItem(strColumn);
                _joinedTableConditionRightComboBox.setSelectedItem(strColumn);
            }

            //-- add listeners
            _sameTableRadioButton.addItemListener(this);
            _joinedTableRadioButton.addItemListener(this);
            _joinedTableComboBox.addItemListener(this);

            _init = true;
        }

        /**
         * Enables the relevant combo boxes and labels based on the
         * radio button state.
         */
        public void enableComponents() {
            boolean sameTable = _sameTableRadioButton.isSelected();
            _sameTableRadioButton.setEnabled(_isSameTableColumn);
            _sameTableColumnLabel.setEnabled(sameTable && _isSameTableColumn);
            _sameTableColumnComboBox.setEnabled(sameTable && _isSameTableColumn);
            if (sameTable && !_isSameTableColumn) {
                // no string columns available, switch to the join option
                _joinedTableRadioButton.setSelected(true);
                sameTable = false;
            }

            _joinedTableComboBox.setEnabled(!sameTable);
            _joinedTableColumnComboBox.setEnabled(!sameTable);
            _joinedTableConditionLeftComboBox.setEnabled(!sameTable);
            _joinedTableConditionRightComboBox.setEnabled(!sameTable);
            _joinedTableLabel.setEnabled(!sameTable);
            _joinedTableColumnLabel.setEnabled(!sameTable);
            _joinedTableConditionTDotLabel.setEnabled(!sameTable);
            _joinedTableConditionEqualsLabel.setEnabled(!sameTable);
            _joinedTableConditionRightLabel.setEnabled(!sameTable);
            _joinedTableConditionDotLabel.setEnabled(!sameTable);
            _joinedTableConditionMultiLineLabel.setEnabled(!sameTable);
            _joinedTableConditionNoteMultiLineLabel.setEnabled(!sameTable);
        }

        public void refresh() {
            // N.B. Every selection control is refreshed unconditionally;
            // which of them are enabled depends on the radio buttons.
            _populateComboBox();                    //same table
            _populateJoinedTablesComboBox();        //join table
            _populateJoinedTableColumnComboBoxes(); //join table column
            _populateJoinConditionLeftComboBox();   //join table column (left)
            _updateJoinedTableConditionRightLabel();
        }

        private void _populateJoinedTablesComboBox() {
            // remember the current selection
            String status = _joinedTableComboBox.getSelectedString();

            DTable[] tables = _consolidatedDSchema.getTables();

            // build the new items
            int itemCount = tables.length;
            SQLAnyIconTextUserData items[] =
                new SQLAnyIconTextUserData[itemCount];

            for(int i = 0, size = itemCount; i < size; i++) {
                DTableReference ref = tables[i].asTableReference();
                items[i] = new SQLAnyIconTextUserData(
                    SyncModelBO.ICON_CONSTABLE,
                    SQLAnyUtils.buildNameWithOwner(ref.getTableName(),
                        ref.getOwnerName()), ref);
            }

            _joinedTableComboBox.setModel(
                new DefaultComboBoxModel<>(items));
            // restore the previous selection if any
            if (status != null && status.length() > 0) {
                _joinedTableComboBox.setSelectedItem(status);
            }
        }

        private void _populateJoinedTableColumnComboBoxes() {
            // create the items for the joined table column combo
            DColumn [] columnDSchemas = _findJoinedTableColumns();
            int itemCount = columnDSchemas.length;
            SQLAnyIconTextUserData items[] =
                new SQLAnyIconTextUserData[itemCount];

            String joinTgtColumnStatus = _joinedTableColumnComboBox.getSelectedString();
            String joinCndRight        = _joinedTableConditionRightComboBox.getSelectedString();

            for (int i = 0; i < itemCount; i++) {
                DColumn st = columnDSchemas[i];
                // Primary keys get their own icon. The user data holds the column reference that
                // deploy stores.
                items[i] = new SQLAnyIconTextUserData(
                               st.isPrimaryKey() ? SyncModelBO.ICON_CONSPKEY : SyncModelBO.ICON_CONSCOLUMN,
                               SQLAnyUtils.buildNameWithOwner(st.getName(), st.getType().getTypeName()),
                               st.asColumnReference());
            }

            // Both combos share one items array because the subset column and the right side of
            // the join condition both come from the joined table. Their selections are read first
            // because setModel drops them.
            _joinedTableColumnComboBox.setModel(new DefaultComboBoxModel<>(items));
            _joinedTableConditionRightComboBox.setModel(new DefaultComboBoxModel<>(items));

            if (joinTgtColumnStatus != null && joinTgtColumnStatus.length() > 0) {
                _joinedTableColumnComboBox.setSelectedItem(joinTgtColumnStatus);
            }
            if (joinCndRight != null && joinCndRight.length() > 0) {
                _joinedTableConditionRightComboBox.setSelectedItem(joinCndRight);
            }
        }

        /**
         * Returns null when there is no consolidated schema, no joined table is selected, or the
         * table is not in the schema.
         */
        private DColumn [] _findJoinedTableColumns() {
            DColumn[] columnDSchemas = null;

            DSchema dSchema        = _consolidatedDSchema;
            DTableReference ref = (DTableReference) _joinedTableComboBox.getSelectedUserData();

            if (dSchema == null)  return null;
            if (ref == null) return null;

            DTable st = dSchema.findTable(ref);
            if (st == null) return null;

            columnDSchemas = st.getColumns();

            return columnDSchemas;
        }

        private void _populateComboBox() {
            // A TreeSet keeps the list sorted and free of duplicates by the items' ordering.
            // Several mappings can name the same consolidated table.
            TreeSet<SQLAnyIconTextUserData> treeSet = new TreeSet<>();

            // if there are no table mappings, just ignore it.
            if (_tableMappings == null) return;

            // remember the current selection
            String status = _sameTableColumnComboBox.getSelectedString();

            for (final TableMapping tm : _tableMappings) {
                // Only mappings that upload contribute, and of those only string-typed columns.
                if (tm.getDirection() == MappingDirection.BOTH ||
                    tm.getDirection() == MappingDirection.UPLOAD) {

                    _remoteDSchema.findTable(tm.getRemoteTable());
                    DTable dSchemaTable = _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    for (DColumn dSchemaColumn : dSchemaTable.getColumns()) {
                        DColumn st  = dSchemaColumn;
                        if (st != null && st.getType().getType().isString()) {
                            treeSet.add(new SQLAnyIconTextUserData(
                                SyncModelBO.ICON_CONSCOLUMN,
                                SQLAnyUtils.buildNameWithOwner(st.getName(),
                                    st.getType().getTypeName()),
                                    st.asColumnReference()));
                        }
                    }
                }
            }
            _sameTableColumnComboBox.setModel(new DefaultComboBoxModel<>(treeSet.toArray()));
            // enableComponents reads this; with no string columns the same-table option is
            // disabled.
            _isSameTableColumn = !treeSet.isEmpty();

            // restore the previous selection if any
            if (_isSameTableColumn && status != null && status.length() > 0) {
                _sameTableColumnComboBox.setSelectedItem(status);
            }
        }

        // Left hand column side of the join condition.
        private void _populateJoinConditionLeftComboBox() {
            TreeSet<SQLAnyIconTextUserData> treeSet = new TreeSet<>();

            // if there are no table mappings, just ignore it.
            if (_tableMappings == null) return;

            // remember the current selection
            String status = _joinedTableConditionLeftComboBox.getSelectedString();

            for (TableMapping tm : _tableMappings) {
                // The left side lists every column of downloaded consolidated tables, whatever its
                // type.
                if (tm.getDirection() == MappingDirection.BOTH ||
                    tm.getDirection() == MappingDirection.DOWNLOAD) {

                    DTable dSchemaTable  = _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    for (DColumn dSchemaColumn : dSchemaTable.getColumns()) {
                        DColumn column  = dSchemaColumn;
                        treeSet.add(new SQLAnyIconTextUserData(
                            SyncModelBO.ICON_CONSCOLUMN,
                            SQLAnyUtils.buildNameWithOwner(column.getName(),
                                column.getType().getTypeName()),
                                column.asColumnReference()));
                    }
                }
            }
            _joinedTableConditionLeftComboBox.setModel(new DefaultComboBoxModel<>(treeSet.toArray()));

            // restore the previous selection if any
            if (status != null && status.length() > 0) {
                _joinedTableConditionLeftComboBox.setSelectedItem(status);
            }
        }

        // use the user's chosen table (from joined table combo) to populate the
        // label on the right hand column side of the join condition.
        // note, there is no combo for this.
        private void _updateJoinedTableConditionRightLabel() {
            // Shows the joined table's full name. refresh and itemStateChanged keep it in step
            // with the joined table combo.
            _joinedTableConditionRightLabel.
                setText(((DTableReference)_joinedTableComboBox.
                getSelectedUserData()).getFullName());
        }

        public boolean verify() {
            // Only the same-table path of a user subset is checked here. The join path is accepted
            // as it stands.
            if (_downloadSubset == DownloadSubset.USER &&
                _sameTableRadioButton.isSelected()) {
                DColumnReference colName =
                    (DColumnReference) _sameTableColumnComboBox.getSelectedUserData();
                if (!colName.isColumnNameValid()) {
                    // A column must be chosen for the same-table subset.
                    Support.showError(
                        getJDialog(),
                        Support.getString(
                                "SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                    _sameTableColumnComboBox.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Stores the user download subset settings.
         */
        public boolean deploy() {
            // Non-user subsets leave every setting untouched.
            if (_downloadSubset != DownloadSubset.USER) return true;

            // Whether it is a join or not.
            boolean join = _joinedTableRadioButton.isSelected();

            // JOIN
            _syncSettings.setUserDownloadSubsetJoin(join);

            //-- iterate over all table mappings and set the same table's
            //-- syncSettings to that of the user's choice on the wizard
            for (final TableMapping tm : _tableMappings) {
                Dbg.wassert(tm.getSyncSettings() != null);
                // The join flag is copied to every mapping first. The join branch below may clear
                // it again for single mappings.
                tm.getSyncSettings().setUserDownloadSubsetJoin(join);
            }

            //-- Set the retrieve subsetting data
            if (!join) {
                DColumnReference columnName =
                    (DColumnReference)_sameTableColumnComboBox.getSelectedUserData();

                for (TableMapping tm : _tableMappings) {
                    // Iterate the table mappings to check if the column
                    // exists in the mappings or not.
                    DTable table =
                        _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    ColumnMapping[] cms = tm.getMappings();
                    boolean columnMapped = false;
                    for (ColumnMapping cm : cms) {
                        DColumnReference consolidatedColumn =
                                cm.getConsolidatedColumn();
                        if (consolidatedColumn != null &&
                            consolidatedColumn.equals(columnName)) {
                            columnMapped = true;
                            break;
                        }
                    }
                    Object dref = null;
                    DColumn column = table.findColumn(columnName, false);

                    SyncSettings settings = tm.getSyncSettings();
                    // Per-mapping rule: the chosen column is kept only for tables that map it and
                    // where it is string-typed. Every other mapping falls back to
                    // DownloadSubset.NONE.
                    if (columnMapped && column.getType().getType().isString()) {
                        settings.setUserDownloadSubsetNonJoinColumn(columnName);
                    } else {
                        settings.setDownloadSubset(DownloadSubset.NONE);
                    }
                }
            } else {
                DTableReference selectedJoinedTable =
                    (DTableReference)_joinedTableComboBox.getSelectedUserData();
                DColumnReference selectedJoinColumn =
                    (DColumnReference)_joinedTableColumnComboBox.getSelectedUserData();
                DColumnReference selectedJoinConditionLeft =
                    (DColumnReference)_joinedTableConditionLeftComboBox.getSelectedUserData();
                DColumnReference selectedJoinConditionRight =
                    (DColumnReference)_joinedTableConditionRightComboBox.getSelectedUserData();

                // The wizard-level settings keep the full join choice even when individual
                // mappings are switched to NONE below.
                _syncSettings.setUserDownloadSubsetJoinTable(selectedJoinedTable);
                _syncSettings.setUserDownloadSubsetJoinColumn(selectedJoinColumn);
                _syncSettings.setUserDownloadSubsetJoinLeft(selectedJoinConditionLeft);
                _syncSettings.setUserDownloadSubsetJoinRight(selectedJoinConditionRight);

                for (TableMapping tm : _tableMappings) {
                    SyncSettings settings = tm.getSyncSettings();

                    // Check for column from the join condition in the table.
                    DTable dschemaTab = _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    DColumn dschemaCol = dschemaTab.findColumn(selectedJoinConditionLeft, false);
                    // Each mapping is checked separately, so one table lacking the left-hand join
                    // column loses subsetting while the others keep the join.
                    if (null == dschemaCol) {
                        // A join condition column not found in one of the table mappings:
                        // disable download subsetting for that table.
                        settings.setDownloadSubset(DownloadSubset.NONE);
                        settings.setUserDownloadSubsetJoin(false);
                    } else {
                        settings.setUserDownloadSubsetJoinTable(selectedJoinedTable);
                        settings.setUserDownloadSubsetJoinColumn(selectedJoinColumn);
                        settings.setUserDownloadSubsetJoinLeft(selectedJoinConditionLeft);
                        settings.setUserDownloadSubsetJoinRight(selectedJoinConditionRight);
                    }
                }
            }

            return true;
        }

        public void showHelp(boolean initialState) {
            Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_USER",
                    _dialogSupport, initialState);
        }

        public int onWizardNext() {
            // A -1 from the base keeps the wizard on this page. Otherwise it jumps straight to the
            // upload conflict detection page instead of the next page in order.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _uploadConflictDetectionPageIndex;
        }

        public void releaseResources() {
            // Removes exactly the listeners added in init.
            _sameTableRadioButton.removeItemListener(this);
            _joinedTableRadioButton.removeItemListener(this);
            _joinedTableComboBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Listen for combo box item state change.
         */
        public void itemStateChanged(ItemEvent ie) {
            // Swing fires an ItemEvent for both the deselected and the selected item. These
            // handlers can therefore run twice per change and must stay repeatable.
            if (ie.getSource() == _joinedTableComboBox) {
                _populateJoinedTableColumnComboBoxes();
                _updateJoinedTableConditionRightLabel();
            } else {
                enableComponents();
            }
        }

        /**
         * Set by _populateComboBox. It is true when at least one uploaded table has a string
         * column.
         */
        private boolean _isSameTableColumn;

        /**
         * Guards init so controls are loaded and listeners attached only once.
         */
        private boolean _init;

        private SybRadioButton _sameTableRadioButton;

        private SybRadioButton _joinedTableRadioButton;

        private SQLAnyComboBox _sameTableColumnComboBox;

        private SQLAnyComboBox _joinedTableComboBox;

        private SQLAnyComboBox _joinedTableColumnComboBox;

        private SQLAnyComboBox _joinedTableConditionLeftComboBox;

        private SQLAnyComboBox _joinedTableConditionRightComboBox;

        private SybLabel _sameTableColumnLabel;

        private SybLabel _joinedTableLabel;

        private SybLabel _joinedTableColumnLabel;

        private SybLabel _joinedTableConditionTDotLabel;

        private SybLabel _joinedTableConditionEqualsLabel;

        private SybLabel _joinedTableConditionRightLabel;

        private SybLabel _joinedTableConditionDotLabel;

        private SybMultiLineLabel _joinedTableConditionMultiLineLabel;

        private SybMultiLineLabel _joinedTableConditionNoteMultiLineLabel;
    }

    /**
     * Holds the same controls as the user page, plus same-table and remote-question labels.
     */
    private class SyncModelWizDownloadSubsetRemotePage
            extends SQLAnyBaseWizardPageController
            implements ItemListener, Initializable {

        private boolean _isSameTableColumn;

        private boolean _init;

        private SybRadioButton _sameTableRadioButton;

        private SybRadioButton _joinedTableRadioButton;

        private SQLAnyComboBox _sameTableColumnComboBox;

        private SQLAnyComboBox _joinedTableComboBox;

        private SQLAnyComboBox _joinedTableColumnComboBox;

        private SQLAnyComboBox _joinedTableConditionLeftComboBox;

        private SQLAnyComboBox _joinedTableConditionRightComboBox;

        private SybLabel _sameTableColumnLabel;

        private SybLabel _joinedTableLabel;

        private SybLabel _joinedTableColumnLabel;

        private SybLabel _joinedTableConditionTDotLabel;

        private SybLabel _joinedTableConditionEqualsLabel;

        private SybLabel _joinedTableConditionRightLabel;

        private SybLabel _joinedTableConditionDotLabel;

        private SybMultiLineLabel _sameTableMultiLineLabel;

        private SybMultiLineLabel _sameTableNoteMultiLineLabel;

        private SybMultiLineLabel _joinedTableConditionMultiLineLabel;

        private SybMultiLineLabel _joinedTableConditionNoteMultiLineLabel;

        private SQLAnyGridBagPanel _conditionSubPanel;

        /**
         * Built when the page object is constructed, unlike the other controls.
         */
        private SybMultiLineLabel _remoteQuesMultiLineLabel =
            new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_REMOTE"));
    }
}
