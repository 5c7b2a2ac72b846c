package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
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

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.BestGuessMappingGenerator;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.mapping.TableMappingFailedException;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JViewport;

/**
 * Wizard that builds or extends a DatabaseSyncModel through a sequence of pages whose shared state
 * is held in these fields.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {

    // Static variables
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);
	
    // DatabaseSyncModel for the result of this wizard
    private DatabaseSyncModel _syncModel;

    // DatabaseSyncModel holding the newly added mappings when not creating a model.
    private DatabaseSyncModel _newMappingsSyncModel;

    // Global sync settings copied to each table mapping.
    private SyncSettings _syncSettings;

    private DSchema _consolidatedDSchema;

    /**
     * Owner preselected and scrolled to when the existing-remote-tables page refreshes.
     */
    private String _remoteUserName;

    // The schema of the remote database.
    private DSchema _remoteDSchema;

    /**
     * Mappings built by the existing-remote-tables page. verify() replaces them on each run that
     * is not skipped.
     */
    private TableMapping[] _tableMappings;

    /**
     * When false, the existing-remote-tables page's verify and deploy pass without doing anything.
     */
    private boolean _useExistingRemote;

    // What kind of wizard are we running?
    private enum WizardMode {
        CREATE_MODEL,
        UPDATE_SCHEMA,
        ADD_MAPPINGS,
    }
    /**
     * Pages compare against CREATE_MODEL, so UPDATE_SCHEMA takes the same branches as ADD_MAPPINGS
     * wherever only CREATE_MODEL is tested.
     */
    private WizardMode _wizardMode = WizardMode.CREATE_MODEL;

    // All the wizard pages used by this class.
    private SQLAnyBaseWizardPageController _tableMappingsPage;
    private SQLAnyBaseWizardPageController _downloadSubsetUserPage;
    private SQLAnyBaseWizardPageController _downloadSubsetRemotePage;
    private SQLAnyBaseWizardPageController _uploadConflictResolutionPage;
    private SQLAnyBaseWizardPageController _completionPage;

    /**
     * Pages with this interface register their listeners in init().
     */
    private interface Initializable {
        void init();
    }
    
    
    /**
     * A wizard page with table(s) and optional owner combo box.
     */
    private class SyncModelWizExistingRemoteTablesPage extends SQLAnyBaseWizardPageController
                                                       implements ItemListener, ActionListener, SQLAnyTableCheckListener, Initializable {
        // If verify() was last called and it succeeded, we don't want to
        // rerun verify() if the Next button is pushed again.
        private boolean _verified;
        
        // If true, then no owners were found.
        private boolean _noOwners = false;
        
        /**
         * Set once listeners are registered, so init() does no more work after that.
         */
        private boolean _init;
        
        // Components of this page.
        private SQLAnyCheckTable _tablesCheckTable;
        private SybButton _selectAllButton;
        private SybButton _clearAllButton;
        private SybLabel _ownerTextLabel;
        private SQLAnyComboBox _ownerComboBox;
        private SybButton _selectOwnerButton;
        private SybLabel _selectTablesTextLabel;
        private SQLAnyGridBagPanel _subPanel;
        
        private SyncModelWizExistingRemoteTablesPage(SCDialogSupport dialogSupport) {
            // Title and description are picked from the wizard mode, so the mode must be set
            // before this page is built. Any mode other than CREATE_MODEL gets the add-mappings
            // texts.
            super(dialogSupport, ICON_SYNCMODEL_WIZ, ((_wizardMode == WizardMode.CREATE_MODEL)
                                                      ? Support.getString("SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE")
                                                      : Support.getString("SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE_ADD_MAPPINGS")),
                                                     ((_wizardMode == WizardMode.CREATE_MODEL)
                                                      ? Support.getString("SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE")
                                                      : Support.getString("SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE_ADD_MAPPINGS")));

            String descKey;
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                descKey = "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES";
            } else {
                descKey = "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES_ADD_MAPPINGS";
            }

            // Select remote tables and owner combo.
            _selectTablesTextLabel = new SybLabel(Support.getString(descKey));
            _panel.add(_selectTablesTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _tablesCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                                                                                   new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")) });

            // Enable keyboard mnemonics.
            _selectTablesTextLabel.setLabelFor(_tablesCheckTable);

            // This may not be the best number, but works well enough.
            _tablesCheckTable.getScrollPane().setPreferredSize(new Dimension(350, 100));
            _subPanel.add(_tablesCheckTable.getScrollPane(), 0, 0, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _selectAllButton = new SybButton(Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_ALL_REMOTE_TABLES"));
            _clearAllButton = new SybButton(Support.getString("SYNCMODEL_WIZ_BTTN_CLEAR_ALL_REMOTE_TABLES"));
            _subPanel.add(_selectAllButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel.add(_clearAllButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _ownerTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_OWNER_REMOTE_TABLE"));
            _ownerComboBox = new SQLAnyComboBox();
            _ownerComboBox.setPopupExpandable(true);

            // Enable keyboard mnemonics.
            _ownerTextLabel.setLabelFor(_ownerComboBox);

            _selectOwnerButton = new SybButton(Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_OWNER_REMOTE_TABLES"));

            // The glue weights of 0.33 and 0.67 place the owner controls about a third of the way
            // down the spare vertical space.
            _subPanel.add(Box.createGlue(), 1, 2, 1, 1, 0.0, 0.33, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _subPanel.add(_ownerTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subPanel.add(_ownerComboBox, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _subPanel.add(_selectOwnerButton, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel.add(Box.createGlue(), 1, 6, 1, 1, 0.0, 0.67, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(_subPanel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // init is guarded by its flag, so calling it again never registers the listeners
            // twice.
            init();
        }

        public void init() {
            if (_init) {
                return;
            }

            // Add a listener so we can see which tables get selected and unselected.
            _tablesCheckTable.addTableCheckListener(this);

            _selectAllButton.addActionListener(this);
            _clearAllButton.addActionListener(this);
            _ownerComboBox.addItemListener(this);
            _selectOwnerButton.addActionListener(this);

            _init = true;
        }

        public void refresh() {
            // Only when adding mappings is the remote schema reloaded from the existing model. In
            // other modes it must already be set.
            if (_wizardMode == WizardMode.ADD_MAPPINGS) {
                _remoteDSchema = _syncModel.getRemoteSchema();              
            }

            // Populate the owner comboBox.
            Vector ownerItems = _getOwnerItems();
            // With no owners, the combo keeps its previous model and the owner controls are
            // disabled below.
            if (ownerItems.isEmpty()) {
                _noOwners = true;
            } else {
                _ownerComboBox.setModel(new DefaultComboBoxModel<Object>(ownerItems));
                _noOwners = false;
            }

            // Populate the tables list.
            _populateTableList();

            // The known remote user is preselected, and the list scrolls to the first table it
            // owns.
            if (_remoteUserName != null && !_noOwners) {
                String remoteUserName = _remoteUserName;

                // Select the current owner.
                _ownerComboBox.setSelectedItem(remoteUserName);

                // Scroll to the current owner.
                _scrollToOwner(remoteUserName);
            }
            _ownerTextLabel.setEnabled(!_noOwners);
            _ownerComboBox.setEnabled(!_noOwners);
            _selectOwnerButton.setEnabled(!_noOwners);
        }

        // Also sorts the owner list
        private Vector _getOwnerItems() {
            // The TreeSet drops duplicates and sorts by String order, so owners b, a, b give a, b.
            // Tables with a null owner are left out.
            TreeSet ownerNames = new TreeSet();
            Vector ownerItems = new Vector();
            DTable[] tables = _remoteDSchema.getTables();

            // A null table array yields an empty list, which refresh treats as having no owners.
            if (tables != null) {
                for (DTable table : tables) {
                    if (table.getOwnerName() != null) {
                        ownerNames.add(table.getOwnerName());
                    }
                }

                Iterator oni = ownerNames.iterator();

                while (oni.hasNext()) {
                    ownerItems.addElement(new SQLAnyIconTextData(UserBO.ICON_USER, oni.next().toString()));
                }

                Dbg.println("Owners: " + ownerItems.toString());
            }

            return ownerItems;
        }

        // Populates the remote tables list
        private void _populateTableList() {
            DTable[] tables = _remoteDSchema.getTables();
            // When adding mappings, tables that already have a remote mapping in the model,
            // matched by table name, are hidden.
            boolean filterNonAdded = _wizardMode == WizardMode.ADD_MAPPINGS;

            // With no table array, the list is not cleared and keeps its earlier rows.
            if (tables != null) {
                _tablesCheckTable.clear();

                for (int i = 0; i < tables.length; i++) {
                    DTable table = tables[i];

                    if (filterNonAdded && _syncModel.getRemoteTableMapping(table.getTableName())!=null) {
                        continue;
                    }
                    // Column 0 carries the DTable as user data, and verify and owner selection
                    // read it back from there. Column 1 holds the owner text that scrolling
                    // matches against. Rows start unchecked.
                    _tablesCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(false, true, SyncModelBO.ICON_REMTABLE, table.getTableName(), table),
                                                            table.getOwnerName() });
                }
            }
        }

        // Finds the first occurrence of an owner and scrolls to it.
        private void _scrollToOwner(String owner) {
            // Scroll to the specified owner.
            int row = -1;
            int rows = _tablesCheckTable.getRowCount();

            for (int r = 0; r < rows; r++) {
                if (_tablesCheckTable.getTextAt(r, 1).equals(owner)) {
                    row = r;
                    break;
                }
            }

            if (row >= 0) {
                // This relies on the check table sitting in a JViewport. Growing the cell
                // rectangle to the viewport's size scrolls the matched row to the top, not just
                // into view.
                JViewport vp = (JViewport) _tablesCheckTable.getParent();
                Rectangle cellRect = _tablesCheckTable.getCellRect(row, 0, true);
                cellRect.setSize(vp.getExtentSize());
                _tablesCheckTable.scrollRectToVisible(cellRect);
            }
        }

        private void _selectOwnedTables() {
            // Only unchecked rows are looked at, so this adds the owner's tables to the selection
            // and never unchecks tables of other owners.
            int[] rows = _tablesCheckTable.getUncheckedRows();
            String owner = _ownerComboBox.getSelectedString();

            for (int i = 0; i < rows.length; i++) {
                if (((DTable) _tablesCheckTable.getUserDataAt(rows[i], 0)).getOwnerName().equals(owner)) {
                    _tablesCheckTable.setRowChecked(rows[i], true);
                }
            }
        }

        public void enableComponents() {
            // Owner controls need at least one owner. Next and Finish need at least one checked
            // table.
            boolean enabled = _ownerComboBox.getItemCount() > 0;

            _ownerComboBox.setEnabled(enabled);
            _selectOwnerButton.setEnabled(enabled);
            setProceedButtonsEnabled((_tablesCheckTable.getCheckedRows().length > 0));
        }

        // Called when the next button is pressed
        public boolean verify() {
            // When not using an existing remote database, the page passes without building
            // mappings.
            if (!_useExistingRemote) {
                return true;
            }
            // The skip needs a schema and mappings as well as the flag, because a press with no
            // rows checked clears the remote schema. Any change to the checked rows clears the
            // flag, so a repeated Next press only reuses mappings when the selection is unchanged.
            if (_verified && _remoteDSchema!=null && _tableMappings!=null) {
                // just reuse existing, rather than starting over
                // will happen when the Next button is pressed more than once
                Dbg.println("Skipping verify in existing remote page");
                return true;
            }
            
            int[] rows = _tablesCheckTable.getCheckedRows();
            int len = rows.length;
            
            // With nothing checked the page refuses to proceed and drops the remote schema, which
            // also makes the skip above fail next time.
            if (len <= 0) {
                _remoteDSchema = null;
                return false;
            }

            // Mappings are generated only for the checked tables, in row order.
            ArrayList dTables = new ArrayList(len);
            for (int i = 0; i < len; i++) {
                dTables.add((DTable) _tablesCheckTable.getUserDataAt(rows[i], 0));
            }
            
            try {
            	BestGuessMappingGenerator mappingGen = new BestGuessMappingGenerator();
                _tableMappings = mappingGen.generateTableMappings(dTables, _remoteDSchema, _consolidatedDSchema, true);
                Dbg.println("Created best-guess mappings for " + _tableMappings.length + 
                		" pairs of tables");
            }
            
            catch (TableMappingFailedException tmfe) {
            	// If the best-guess generator fails, the user is told and exact-match mappings are
            	// used instead. The fallback call is outside the try, so anything it throws leaves
            	// verify.
            	Support.showInfo(getJDialog(), Support.getString("TBLMAP_TASK_ERRM_OUT_OF_MEM"));
                Dbg.println("Failed to create best-guess mappings for.");
                	// Revert to mapping generator that generates exact matches.
                IdentityMappingGenerator identMappingGen = new IdentityMappingGenerator();
                _tableMappings = identMappingGen.generateTableMappings(dTables, _remoteDSchema, _consolidatedDSchema, true);
                Dbg.println("Created identity mappings for " + _tableMappings.length + 
                		" pairs of tables");
            }
            
            // Creating a model writes straight into the result model. Other modes put the new
            // mappings in a separate model that takes its consolidated schema from the existing
            // model, leaving the existing model's mappings untouched.
            if(_wizardMode == WizardMode.CREATE_MODEL){
                _syncModel.setRemoteSchema(_remoteDSchema);
                _syncModel.setConsolidatedSchema(_consolidatedDSchema);
                _syncModel.setTableMappings(_tableMappings);
            }else{
                _newMappingsSyncModel = new DatabaseSyncModel();
                _newMappingsSyncModel.setRemoteSchema(_remoteDSchema);
                _newMappingsSyncModel.setConsolidatedSchema(_syncModel.getConsolidatedSchema());
                _newMappingsSyncModel.setTableMappings(_tableMappings);
            }

            // Copy the global sync settings to each table mapping
            for(TableMapping tableMapping : _tableMappings){
            	// Each mapping gets its own SyncSettings built from the global one, so no two
            	// mappings share one settings instance.
            	tableMapping.setSyncSettings(new SyncSettings(_syncSettings));
            }

            // The table mappings page depends on this page, so mark it for refresh.
            _tableMappingsPage.setRefresh();

            if(_wizardMode == WizardMode.CREATE_MODEL) {
                // The remaining pages are only refreshed when creating a model.
                _downloadSubsetUserPage.setRefresh();
                _downloadSubsetRemotePage.setRefresh();
                _uploadConflictResolutionPage.setRefresh();
                _completionPage.setRefresh();
            }
            
            _verified = true;
            return true;
        }

        @Override
        public boolean deploy() {
            if (!_useExistingRemote) {
                return true;
            }

            return true;
        }

        public void showHelp(boolean isModal) {
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES", _dialogSupport, isModal);
            } else {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES_ADD_MAPPINGS", _dialogSupport, isModal);
            }
        }

        @Override
        public void releaseResources() {
            // These listeners are the ones init added. The init flag is not reset, so init will
            // not add them again after this.
            _tablesCheckTable.removeTableCheckListener(this);
            _selectAllButton.removeActionListener(this);
            _clearAllButton.removeActionListener(this);
            _ownerComboBox.removeItemListener(this);
            _selectOwnerButton.removeActionListener(this);
            _tablesCheckTable.destroy();
            super.releaseResources();
        }

        /**
         * A new owner choice scrolls the list to that owner's first table before the controls are
         * re-enabled.
         */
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
         * Any check or uncheck clears the verified flag so the next Next press builds the mappings
         * again from the new selection.
         */
        public void valueChanged(SQLAnyTableCheckEvent e) {
            _verified = false;
            enableComponents();
        }
    }
}
