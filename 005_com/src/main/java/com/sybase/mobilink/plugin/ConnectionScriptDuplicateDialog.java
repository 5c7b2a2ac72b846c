/*
 * Shows a modal dialog that copies an existing connection script to a version chosen by the user,
 * and can optionally share the source script's id with the copy. showDialog builds the controller.
 * The controller reads the source script and works out whether sharing is possible, then builds
 * its single page, which fills in the labels and the version combo box. When the user confirms,
 * deploy rejects any version that already has a script for the same event, then duplicates and
 * creates the script. It then adds the copy to the script set or refreshes that set, and passes
 * the resulting business object back through the ObjectRef. Two static fields carry the last
 * successful choices from one opening of the dialog to the next.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.ConnectionScript;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Version;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;

// Display the duplicate connection script dialog and implement its functionality.
class ConnectionScriptDuplicateDialog extends SQLAnyBaseDialogController {
    /**
     * Static, so one value is shared by every instance of the dialog. It is null until the first
     * successful deploy, after which _init uses it to preselect the version combo box.
     */
    private static String _previousVersionNameSelection;
    /**
     * Last state of the share checkbox. It is recorded and restored only when the source is
     * shareable, and starts as false.
     */
    private static boolean _previousShareScriptSelection;

    private ConnectionScript _script;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _newItem;
    /**
     * True only when the source script's Database is the very same object (reference equality) as
     * the target database and the script already exists. It decides whether the share checkbox is
     * enabled and whether its state is remembered.
     */
    private boolean _isSourceShareable;

    /**
     * Returns false without showing anything if building the controller fails; otherwise returns
     * whatever render returns. On success, newItem.object receives the new ConnectionScriptBO.
     */
    static boolean showDialog(
        Window owningWindow,
        ConnectionScriptBO conscriptBO,
        final DatabaseBO databaseBO,
        ObjectRef newItem) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(owningWindow);

        try {
            // The constructor throws SQLAnyException when checking whether the source script
            // exists fails. The error is reported against the owning window.
            dialogSupport.setDialogController(new ConnectionScriptDuplicateDialog(
                    dialogSupport,
                    conscriptBO,
                    databaseBO,
                    newItem));
        }
        catch (SQLAnyException ex) {
            Support.showSQLAnyException(owningWindow, ex);
            return false;
        }

        dialogSupport.setTitle(Support.getString("CONNSCRIPT_DUP_DLG_WINT"));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private ConnectionScriptDuplicateDialog(
        SCDialogSupport dialogSupport,
        ConnectionScriptBO conscriptBO,
        DatabaseBO databaseBO,
        ObjectRef newItem) throws SQLAnyException {

        // The page slot stays null here because the page constructor, through _init, reads
        // _script, _databaseBO and _isSourceShareable from this outer instance. Those fields must
        // be assigned first.
        super(dialogSupport,
            new SCPageController[] { null /* Created below */});

        _script = conscriptBO.getConnectionScript();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _newItem = newItem;

        try {
            // The == comparison is by reference, so a script from an equal but distinct Database
            // object counts as not shareable. An MLException from isExisting is wrapped with a
            // load-failed message.
            _isSourceShareable = (_script.getDatabase() == _database && _script.isExisting());
        }
        catch (MLException ex) {
            throw new SQLAnyException(
                Support.getString("CONNSCRIPT_ERRM_LOAD_SCRIPT_FAILED"), ex);
        }

        // Must stay last, after every field the page depends on has been set.
        _pageControllers[0] = new ConnectionScriptDuplicateDialogPage(dialogSupport);
    }

    /**
     * Drops the model references before the base class releases its own resources.
     */
    public void releaseResources() {
        _script = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;
        super.releaseResources();
    }

    /**
     * One page laid out in a grid. Column 0 holds the icon, column 1 stacks the Original and Copy
     * group boxes in rows 0 and 1, and row 2 holds vertical glue.
     */
    private class ConnectionScriptDuplicateDialogPage extends SQLAnyBasePageController {
        private SybLabel _connectionScriptIconLabel;
        private SQLAnyGroupBoxGridBagPanel _originalPanel;
        private SybLabel _originalVersionTextLabel;
        private SybLabel _originalVersionLabel;
        private SybLabel _originalEventTextLabel;
        private SybLabel _originalEventLabel;
        private SQLAnyGroupBoxGridBagPanel _copyPanel;
        private SybLabel _copyVersionTextLabel;
        private SQLAnyComboBox _copyVersionComboBox;
        private SybLabel _copyEventTextLabel;
        private SybLabel _copyEventLabel;
        private SybCheckBox _shareScriptCheckBox;

        private ConnectionScriptDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport);

            _connectionScriptIconLabel = new SybLabel(ConnectionScriptBO.ICON_CONNSCRIPT_L);

            _panel.add(_connectionScriptIconLabel,
                0, 0, 1, 1,
                0.0, 0.0,
                GridBagConstraints.NORTH,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _originalPanel = new SQLAnyGroupBoxGridBagPanel(
                Support.getString("GRPB_ORIGINAL"));

            _originalVersionTextLabel = new SybLabel(Support.getString("LABC_VERSION"));
            _originalVersionLabel = new SybLabel();

            _originalPanel.add(_originalVersionTextLabel,
                0, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST,
                0, 0);
            _originalPanel.add(_originalVersionLabel,
                1, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST,
                0, 0);

            _originalEventTextLabel = new SybLabel(Support.getString("LABC_EVENT"));
            _originalEventLabel = new SybLabel();

            _originalPanel.add(_originalEventTextLabel,
                0, 1,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _originalPanel.add(_originalEventLabel,
                1, 1,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _originalPanel.add(Box.createGlue(),
                2, 0,
                1, 1,
                1.0, 0.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);  // Keeps the labels aligned in left

            _panel.add(_originalPanel,
                1, 0,
                1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _copyPanel = new SQLAnyGroupBoxGridBagPanel(
                    Support.getString("GRPB_COPY"));

            // Created before its label so that setLabelFor can point at it.
            _copyVersionComboBox = new SQLAnyComboBox();

            _copyVersionTextLabel = new SybLabel(
                    Support.getString("CONNSCRIPT_DUP_DLG_LBCM_VERSION"));
            _copyVersionTextLabel.setLabelFor(_copyVersionComboBox);

            _copyPanel.add(_copyVersionTextLabel,
                0, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _copyPanel.add(_copyVersionComboBox,
                1, 0,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _copyEventTextLabel = new SybLabel(Support.getString("LABC_EVENT"));
            _copyEventLabel = new SybLabel();

            _copyPanel.add(_copyEventTextLabel,
                0, 1,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);
            _copyPanel.add(_copyEventLabel,
                1, 1,
                1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _shareScriptCheckBox = new SybCheckBox(
                Support.getString("CONNSCRIPT_DUP_DLG_CHKB_SHARE_SCRIPT"));

            // REMAINDER lets the checkbox span both columns of row 2 of the Copy group box.
            _copyPanel.add(_shareScriptCheckBox,
                0, 2,
                GridBagConstraints.REMAINDER, 1,
                0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _panel.add(_copyPanel,
                1, 1,
                1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            // weighty 1.0 makes this glue take any extra height, which keeps both group boxes
            // pinned to the top.
            _panel.add(Box.createGlue(),
                0, 2,
                1, 1,
                0.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            // Runs only after every component exists. Any SQLAnyException it throws propagates out
            // of the outer constructor to showDialog.
            _init();
        }

        private void _init() throws SQLAnyException {
            // Populate GUI components and data model.
            String eventName = _script.getEventName();

            // The combo model is built from the version set's items. deploy later casts the
            // selected item's user data to VersionBO, so every item must carry one.
            _copyVersionComboBox.setModel(new DefaultComboBoxModel(
                _databaseBO.getVersionSetBO().getIconTextUserDataItems(1)));

            _originalVersionLabel.setText(_script.getVersionName());
            _originalEventLabel.setText(eventName);

            // Select the "Version" item that was last selected from the Combo Box.
            // Any "Version" item that is not found in the Combo Box will be ignored.
            // (Might have been deleted, different, or null the first time the dialog opens)
            if (_previousVersionNameSelection != null) {
                _copyVersionComboBox.setSelectedItem(_previousVersionNameSelection);
            }

            _copyEventLabel.setText(eventName);

            if (_isSourceShareable) {
                // When the source is not shareable the box keeps its default unselected state, so
                // deploy reads false.
                _shareScriptCheckBox.setSelected(_previousShareScriptSelection); // Default is unselected
            }
        }

        public void enableComponents() {
            // The enabled state depends only on the source script, never on which version is
            // selected.
            _shareScriptCheckBox.setEnabled(_isSourceShareable);
        }

        /**
         * Validates the choice, then duplicates, creates and registers the script. It returns
         * false after showing an error, and true only once the copy exists. The static selections
         * are updated only on the success path.
         */
        public boolean deploy() {
            // Initialize data used to construct the new connection script object.
            VersionBO versionBO = (VersionBO) _copyVersionComboBox.getSelectedUserData();
            Version version = versionBO.getVersion();
            String versionName = version.getName();
            boolean shouldShareScript = (_shareScriptCheckBox.isSelected());

            try {
                // Reject the copy if the selected version already has a script for this event.
                if (_databaseBO.getConnectionScriptSetBO().getItem(
                    ConnectionScriptBO.getDisplayName(versionName, _script.getEventName())) != null) {

                    Support.showError(getJDialog(),
                        Support.getString("CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS"));
                    // Focus returns to the version combo box so the user can pick a different
                    // version.
                    _copyVersionComboBox.requestFocusInWindow();
                    return false;
                }
            }
            catch (SQLAnyException ex1) {
                Support.showSQLAnyException(getJDialog(), ex1);
                return false;
            }

            try {
                // Duplicate the currently selected connection script and assign it to the chosen version.
                ConnectionScript connScript = (ConnectionScript) _script.duplicate();

                // The copy is retargeted to the dialog's database and the chosen version,
                // whichever database and version the source belonged to.
                connScript.setDatabase(_database);
                connScript.setVersionId(version.getId());
                connScript.setVersionName(versionName);
                connScript.setShared(shouldShareScript);

                // A shared copy reuses the source's script id, so both entries point at one
                // script. A non-shared copy has its shared-versions list cleared so that nothing
                // carries over from the source.
                if (shouldShareScript) {
                    // Reset the id to that of which this connection script shall share.
                    connScript.setScriptId(_script.getScriptId());
                }
                else {
                    connScript.setSharedVersions(null);
                }

                // Throw exception if failure creating connection script.
                connScript.create();

                // Add or refresh the new "ConnectionScriptBO" object in to the "ConnectionScriptSetBO" set.
                ConnectionScriptBO connScriptBO;
                ConnectionScriptSetBO connScriptSetBO = _databaseBO.getConnectionScriptSetBO();

                // Refresh if the script shall be shared, otherwise add.
                if (shouldShareScript) {
                    // A shared copy is not added directly. Instead the whole set is reloaded and
                    // the new entry is looked up by its display name. A non-shared copy gets a
                    // freshly built BO that is added to the set.
                    connScriptSetBO.refresh();
                    connScriptBO = (ConnectionScriptBO) connScriptSetBO.findItem(
                            ConnectionScriptBO.getDisplayName(connScript));
                }
                else {
                    connScriptBO = new ConnectionScriptBO(connScriptSetBO, connScript);
                    connScriptSetBO.addItem(connScriptBO, true);
                }

                // Pass on a reference to the newly created "ConnectionScriptBO" object.
                _newItem.object = connScriptBO;
            }
            catch (MLException ex2) {
                Support.showMLException(getJDialog(), ex2,
                    Support.getString("CONNSCRIPT_ERRM_CREATE_FAILED"));
                return false;
            }

            // Reached only after create succeeds, so a failed attempt leaves the remembered
            // choices unchanged.
            _previousVersionNameSelection = versionName;
            // Guarded so that a run with a non-shareable source, where the box was forced off,
            // does not overwrite the remembered share choice with false.
            if (_isSourceShareable) {
                _previousShareScriptSelection = shouldShareScript; // Remember last value
            }
            return true;
        }

        /**
         * Clears every component reference before the base class releases its own resources.
         */
        public void releaseResources() {
            _connectionScriptIconLabel = null;

            _originalPanel = null;
            _originalVersionTextLabel = null;
            _originalVersionLabel = null;
            _originalEventTextLabel = null;
            _originalEventLabel = null;

            _copyPanel = null;
            _copyVersionTextLabel = null;
            _copyVersionComboBox = null;
            _copyEventTextLabel = null;
            _copyEventLabel = null;
            _shareScriptCheckBox = null;

            super.releaseResources();
        }
    }
}
