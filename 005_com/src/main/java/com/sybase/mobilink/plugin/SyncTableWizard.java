/*
 * Runs a modal one-page wizard that adds a new sync table to a database. The table is either a
 * remote table typed by name or a consolidated table picked from an owner's table list. showDialog
 * installs the controller, renders the dialog, and then selects the item that deploy() handed back
 * through an ObjectRef. The page's verify() rejects a name that already exists in the set. Its
 * deploy() is the only place that names the SyncTable built in the constructor, so the wizard's
 * create() depends on that step running first. The wizard's deploy() then creates the table, adds
 * a SyncTableBO to the folder and stores it for showDialog.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.SyncTable;
import com.sybase.mobilink.Table;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SyncTableWizard extends SQLAnyBaseWizardDialogController {
    private static final ImageIcon ICON_SYNCTABLE_WIZ = SQLAnyImageLoader.getImageIcon("synctablewiz", 1005);

    /**
     * This returns the result of render(). The new item is selected only when that result is true
     * and deploy() stored an item. If building the controller fails, the error is shown and false
     * is returned without opening the dialog.
     */
    static boolean showDialog(Window parentWindow, SyncTableSetBO syncTableSetBO, byte modeCode) {
        boolean status;
        SCDialogSupport ds = Support.createDialogSupport(parentWindow);
        // This out-parameter stays empty unless deploy() succeeds and fills it.
        ObjectRef newItem = new ObjectRef();
        try {
            ds.setDialogController(new SyncTableWizard(ds, syncTableSetBO, newItem));
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(parentWindow, e);
            return false;
        }

        ds.setTitle(Support.getString("SYNCTABLE_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        // The dialog is modal, so the user must close it before control returns to the parent
        // window.
        ds.setModal(true);

        status = ds.render();
        if (status && newItem.object != null) {
            ((SQLAnyBaseItem)newItem.object).select(modeCode);
        }
        return status;
    }

    private SyncTableSetBO _syncTableSetBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _newItem;
    private SyncTable _syncTable;

    private SyncTableWizard(SCDialogSupport ds,
                            SyncTableSetBO syncTableSetBO,
                            ObjectRef newItem)
            throws SQLAnyException {
        // The page array has one slot, which is filled by the last line of this constructor.
        super(ds, new SCPageController[1]);

        _syncTableSetBO = syncTableSetBO;
        _databaseBO = syncTableSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _newItem = newItem;

        // The SyncTable starts unnamed and unsaved. The page's deploy() sets its name before
        // create() runs.
        _syncTable = new SyncTable(_database);

        _pageControllers[0] = new SyncTableWizTablePage(ds);
    }

    @Override
    public boolean deploy() {
        try {
            // If create() throws an MLException, the error is shown, false is returned, nothing is
            // added to the folder and _newItem stays empty.
            _syncTable.create();

            SyncTableBO syncTableBO = new SyncTableBO(_syncTableSetBO, _syncTable);
            _syncTableSetBO.addItem(syncTableBO, true);
            // showDialog reads this object after render() returns and selects it.
            _newItem.object = syncTableBO;
            return true;
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e, Support.getString("SYNCTABLE_ERRM_CREATE_FAILED"));
        }
        return false;
    }

    @Override
    public void releaseResources() {
        _syncTableSetBO = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;
        _syncTable = null;

        super.releaseResources();
    }

    /**
     * The page listens to both radio buttons, the remote name text, the owner combo and the table
     * selection. Every change reruns enableComponents() so the proceed buttons stay in line with
     * the inputs.
     */
    private class SyncTableWizTablePage extends SQLAnyBaseWizardPageController
            implements ItemListener, DocumentListener, ListSelectionListener {
        private SybMultiLineLabel _methodTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCTABLE_WIZ_SENC_METHOD"));
        private SybRadioButton _remoteTableRadioButton;
        private SQLAnyTextField _remoteTableNameTextField;
        private SybRadioButton _consolidatedTableRadioButton;
        private SybLabel _ownerTextLabel;
        private SQLAnyComboBox _ownerComboBox;
        private SybLabel _tableTextLabel;
        private SQLAnyTable _tableTable;
        private SybLabel _finishTextLabel;

        private SyncTableWizTablePage(SCDialogSupport support) throws SQLAnyException {
            super(support, SyncTableWizard.ICON_SYNCTABLE_WIZ,
                  Support.getString("SYNCTABLE_WIZ_WIZT_NAME"), Support.getString("SYNCTABLE_WIZ_WIZD_NAME"),
                  16777280);

            _panel.add(_methodTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _remoteTableRadioButton = new SybRadioButton(Support.getString("SYNCTABLE_WIZ_RADC_REMOTE_TABLE"));
            _remoteTableNameTextField = new SQLAnyTextField();
            _remoteTableNameTextField.setPreferredWidth(575);
            _panel.add(_remoteTableRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_remoteTableNameTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _consolidatedTableRadioButton = new SybRadioButton(Support.getString("SYNCTABLE_WIZ_RADC_CONSOLIDATED_TABLE"));
            _panel.add(_consolidatedTableRadioButton, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _ownerComboBox = new SQLAnyComboBox();
            _ownerTextLabel = new SybLabel(Support.getString("SYNCTABLE_WIZ_QUEM_OWNER"));
            _ownerTextLabel.setLabelFor(_ownerComboBox);
            _panel.add(_ownerTextLabel, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            _panel.add(_ownerComboBox, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            SQLAnyTableColumnInfo[] columns = new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"))
            };
            _tableTable = new SQLAnyTable(columns);
            _tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _tableTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
            _tableTextLabel = new SybLabel(Support.getString("SYNCTABLE_WIZ_QUEM_TABLE"));
            _tableTextLabel.setLabelFor(_tableTable);
            _panel.add(_tableTextLabel, 1, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            _panel.add(_tableTable.getScrollPane(), 1, 9, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] {_remoteTableRadioButton, _consolidatedTableRadioButton});

            _finishTextLabel = new SybLabel(Support.getString("SYNCTABLE_WIZ_SENT_FINISH"));
            _panel.add(_finishTextLabel, 1, 10, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init() throws SQLAnyException {
            // The owner combo is filled from the database's owner set, and the entry for the
            // connection's user name is preselected.
            _ownerComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getOwnerSetBO().getIconTextUserDataItems(1)));
            _ownerComboBox.setSelectedItem(_database.getUserName());

            // Listeners are attached only after the first fill, so setting up the combo and the
            // table list fires no callbacks.
            _updateTables();

            _remoteTableRadioButton.addItemListener(this);
            _remoteTableNameTextField.getDocument().addDocumentListener(this);
            _consolidatedTableRadioButton.addItemListener(this);
            _ownerComboBox.addItemListener(this);
            _tableTable.addListSelectionListener(this);
        }

        private void _updateTables() {
            // get the selected owner
            OwnerBO ownerBO = (OwnerBO)_ownerComboBox.getSelectedUserData();
            // The list is cleared first so that switching owners never mixes two owners' tables.
            // If no owner is selected, the list stays empty.
            _tableTable.clear();
            if (ownerBO == null) {
                return;
            }
            try {
                // add the user's tables to the table
                Table table;
                TableBO tableBO;
                // Each row keeps its TableBO as user data in the name cell. If loading fails, the
                // error is shown and the rows already added stay.
                Iterator iterator = ownerBO.getItems(1);
                while (iterator.hasNext()) {
                    tableBO = (TableBO)iterator.next();
                    table = tableBO.getTable();
                    _tableTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO),
                        table.getComment()
                    });
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(e);
            }
        }

        @Override
        public void enableComponents() {
            // Only the remote button is read, so any state where it is not selected is treated as
            // consolidated-table mode.
            boolean remoteIsSelected = _remoteTableRadioButton.isSelected();

            _remoteTableNameTextField.setEnabled(remoteIsSelected);

            _ownerTextLabel.setEnabled(!remoteIsSelected);
            _ownerComboBox.setEnabled(!remoteIsSelected);

            _tableTextLabel.setEnabled(!remoteIsSelected);
            _tableTable.setEnabled(!remoteIsSelected);

            // For example, in remote mode a name of "  " trims to length 0 and keeps the buttons
            // disabled. In consolidated mode both an owner and a table row must be selected.
            boolean enabled = (remoteIsSelected && (_remoteTableNameTextField.getText().trim().length() > 0)) ||
                              (!remoteIsSelected && (_ownerComboBox.getSelectedIndex() != -1) &&
                               !_tableTable.isSelectionEmpty());

            setProceedButtonsEnabled(enabled);
        }

        @Override
        public boolean verify() {
            boolean remoteIsSelected = _remoteTableRadioButton.isSelected();
            String newItemName;
            if (remoteIsSelected) {
                newItemName = _remoteTableNameTextField.getText().trim();
            } else {
                // COL_NAME - 1 is 0, the name column. enableComponents() allows proceeding only
                // when a row is selected, so the selected row is valid here.
                newItemName = _tableTable.getTextAt(_tableTable.getSelectedRow(), SyncTableSetBO.COL_NAME - 1);
            }
            try {
                // Names are checked against the folder's existing items. On a duplicate, focus
                // returns to the control that supplied the name and the page is not accepted.
                if (_syncTableSetBO.getItem(newItemName) != null) {
                    Support.showError(getJDialog(), Support.getString("SYNCTABLE_ERRM_NAME_EXISTS"));
                    if (remoteIsSelected) {
                        _remoteTableNameTextField.requestFocusInWindow();
                    } else {
                        _tableTable.requestFocusInWindow();
                    }
                    return false;
                }
            } catch (SQLAnyException e) {
                // A failed lookup also blocks the page, so an unchecked name never goes on to
                // create().
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            return true;
        }

        @Override
        public boolean deploy() {
            String name;
            boolean remoteIsSelected = _remoteTableRadioButton.isSelected();
            if (remoteIsSelected) {
                name = _remoteTableNameTextField.getText().trim();
            } else {
                name = _tableTable.getTextAt(_tableTable.getSelectedRow(), SyncTableSetBO.COL_NAME - 1);
            }
            // This is the only place the SyncTable gets its name, read the same way as in
            // verify().
            _syncTable.setName(name);
            return true;
        }

        @Override
        public void releaseResources() {
            // Listeners are removed before the fields are set to null, so a late event cannot
            // reach a page whose components are gone.
            _remoteTableRadioButton.removeItemListener(this);
            _remoteTableNameTextField.getDocument().removeDocumentListener(this);
            _consolidatedTableRadioButton.removeItemListener(this);
            _ownerComboBox.removeItemListener(this);
            _tableTable.removeListSelectionListener(this);
            _tableTable.destroy();

            _methodTextMultiLineLabel = null;
            _remoteTableRadioButton = null;
            _remoteTableNameTextField = null;
            _consolidatedTableRadioButton = null;
            _ownerTextLabel = null;
            _ownerComboBox = null;
            _tableTextLabel = null;
            _tableTable = null;
            _finishTextLabel = null;

            super.releaseResources();
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Only an owner change refills the table list. Every item event, including the radio
            // buttons, then recomputes the enabled state.
            if (e.getSource() == _ownerComboBox) {
                _updateTables();
            }
            enableComponents();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            // All three document callbacks recompute the state, so typing, deleting or attribute
            // changes in the remote name field are all seen.
            enableComponents();
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        @Override
        public void valueChanged(ListSelectionEvent e) {
            // A change in table row selection can turn the consolidated-mode condition on or off.
            enableComponents();
        }
    }
}
