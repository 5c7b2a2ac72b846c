/*
 * Shows a modal one-page dialog that copies a directory server into a database under a new name.
 * The page shows the original name next to a text field prefilled with a generated copy name, and
 * the OK button is enabled only while the trimmed name is not empty. On OK, deploy duplicates the
 * server, points it at the target database, names and creates it, then adds a new node to that
 * database's directory server set and hands the node back through the ObjectRef. The controller
 * and its page drop their references, and the page removes its document listener, in
 * releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DirectoryServer;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DirectoryServerDuplicateDialog extends SQLAnyBaseDialogController {

    /**
     * Returns false without showing anything if building the controller throws. Otherwise it
     * returns the result of rendering the modal dialog.
     */
    static boolean showDialog(Window window, DirectoryServerBO directoryServerBO, DatabaseBO databaseBO,
            ObjectRef newItem) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        try {
            dialogSupport.setDialogController(new DirectoryServerDuplicateDialog(dialogSupport, directoryServerBO, databaseBO,
                    newItem));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(window, e);
            return false;
        }

        dialogSupport.setTitle(Support.getString("DIRSERVER_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * The source node and its server, plus the target database node and database, which are passed
     * separately from the source.
     */
    private DirectoryServerBO _directoryServerBO;
    private DirectoryServer _directoryServer;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * Receives the created node in deploy. It stays unchanged if creation fails.
     */
    private ObjectRef _newItem;

    private DirectoryServerDuplicateDialog(SCDialogSupport dialogSupport, DirectoryServerBO directoryServerBO,
            DatabaseBO databaseBO, ObjectRef newItem) throws SQLAnyException {
        // One page slot, filled at the end of this constructor. The page constructor reads the
        // fields assigned above through _init, so they must be set first.
        super(dialogSupport, new SCPageController[1]);
        _directoryServerBO = directoryServerBO;
        _directoryServer = directoryServerBO.getDirectoryServer();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _newItem = newItem;
        _pageControllers[0] = new DirectoryServerDuplicateDialogPage(dialogSupport);
    }

    public void releaseResources() {
        _directoryServerBO = null;
        _directoryServer = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;
        super.releaseResources();
    }

    /**
     * Listens to the copy-name field's document so the OK button tracks its contents.
     */
    private class DirectoryServerDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {

        private SybLabel directoryServerIconLabel = new SybLabel();

        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SybLabel originalNameTextLabel;
        private SybLabel originalNameLabel;

        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel copyNameTextLabel;
        private SQLAnyTextField copyNameTextField;

        private DirectoryServerDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport);

            // The icon sits in column 0, the original name group in row 0 and the copy group in
            // row 1. The glue in row 2 takes the spare vertical space.
            _panel.add(directoryServerIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));
            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();
            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            originalPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE);
            _panel.add(originalPanel, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));
            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            copyNameTextLabel = new SybLabel(Support.getString("DIRSERVER_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);
            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);
            _panel.add(copyPanel, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

            _panel.add(Box.createGlue(), 0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);

            // Must run after the labels and field above exist, because it sets their icon and
            // text.
            _init();
        }

        private void _init() throws SQLAnyException {

            DirectoryServerSetBO directoryServerSetBO = _databaseBO.getDirectoryServerSetBO();
            String srcName = _directoryServer.getName();

            directoryServerIconLabel.setIcon(_directoryServerBO.getLargeImage());
            originalNameLabel.setText(srcName);
            // The copy name is generated by the target database's set from the source name, a
            // start of 1 and a localized suffix.
            copyNameTextField.setText(directoryServerSetBO.generateCopyName(1, srcName,
                    Support.getString("SUBT_COPY_SUFFIX")));
            // The listener is added after setText, so the prefill does not fire enableComponents
            // through it.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // The name is trimmed, so a name made only of spaces keeps OK disabled.
            boolean enabled = (copyNameTextField.getText().trim().length() > 0);
            setOkButtonEnabled(enabled);
        }

        public boolean deploy() {

            try {
                // The copy gets the target database and the trimmed name before create. A failure
                // at any step shows the error and returns false, and the ObjectRef is left unset.
                DirectoryServer directoryServer = _directoryServer.duplicate();
                directoryServer.setDatabase(_database);
                directoryServer.setName(copyNameTextField.getText().trim());
                directoryServer.create();

                DirectoryServerSetBO directoryServerSetBO = _databaseBO.getDirectoryServerSetBO();
                DirectoryServerBO directoryServerBO = new DirectoryServerBO(directoryServerSetBO, directoryServer);

                // The node is added to the target set, not the source node's set, and then handed
                // back to the caller.
                directoryServerSetBO.addItem(directoryServerBO, true);
                _newItem.object = directoryServerBO;

                return true;
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e, Support.getString("DIRSERVER_ERRM_CREATE_FAILED"));
                return false;
            }
        }

        public void releaseResources() {
            // Removes the listener added in _init before the superclass releases the page.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three document events re-evaluate the OK button.
         */
        public void changedUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }
    }
}
