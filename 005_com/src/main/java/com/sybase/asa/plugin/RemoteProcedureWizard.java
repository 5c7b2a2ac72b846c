/*
 * Runs a modal three-page wizard that creates a local procedure whose body forwards calls to a
 * procedure on a remote server. The server page lists the database's remote servers and, when the
 * user proceeds, loads the chosen server's procedures into the shared _remoteProcedures. The
 * procedure page shows that list, takes the local name and owner, and stores the chosen entry in
 * _remoteProcedure. The comment page adds a comment. Each page writes into the one shared
 * _procedure, then the outer deploy builds the source from _remoteProcedure, creates the
 * procedure, and hands its business object back through an ObjectRef so showDialog can open it in
 * the SQL editor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.RemoteProcedure;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RemoteProcedureWizard extends SQLAnyBaseWizardDialogController {

    /**
     * One header icon shared by all three pages.
     */
    private static final Icon ICON_REMPROC_WIZ =
            SQLAnyImageLoader.getImageIcon("remprocwiz", 1005); //$NON-NLS-1$

    /**
     * Placeholder parameter list put into every new procedure's source; showDialog later searches
     * the editor for this exact text, so both uses must keep referring to this one constant.
     */
    private static final String STR_TYPE_REMOTE_PROCEDURE_PARAMETERS_COMMENT =
       "/* " + Support.getString("REMPROC_SUBT_TYPE_REMOTE_PROCEDURE_PARAMETERS") + "\n" +  //$NON-NLS-1$ //$NON-NLS-2$
            "[IN | OUT | INOUT] " +  //$NON-NLS-1$
            Support.getString("PROC_SUBT_PARAMETER_NAME") +  //$NON-NLS-1$
            ' ' +
            Support.getString("PROC_SUBT_PARAMETER_TYPE") +  //$NON-NLS-1$
            " [DEFAULT " +  //$NON-NLS-1$
            Support.getString("PROC_SUBT_DEFAULT_VALUE") +  //$NON-NLS-1$
            "], ... */";  //$NON-NLS-1$

    private ProcedureSetBO _procedureSetBO;
    private RemoteServerBO _remoteServerBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * Single procedure object filled piecewise: name and owner by the procedure page, comment by
     * the comment page, source and creation by the outer deploy.
     */
    private Procedure _procedure;

    /**
     * Out-parameter shared with showDialog; only a successful deploy stores the new ProcedureBO in
     * it, so it stays null on cancel or on a failed create.
     */
    private ObjectRef _newItem;

    /**
     * Filled by the server page's verify and read by the procedure page's refresh; verify never
     * leaves it empty when it returns true.
     */
    private ArrayList _remoteProcedures;
    /**
     * Set by the procedure page's deploy and read by _buildSource, so that deploy has to run
     * before the outer one.
     */
    private RemoteProcedure _remoteProcedure;
    /**
     * Kept so the server page's listeners can mark the procedure page for refresh when the server
     * or database choice changes.
     */
    private SQLAnyBaseWizardPageController _proceduresPage;

    /**
     * Returns false without showing the wizard when the database has no remote servers or the
     * wizard cannot be built; otherwise returns the result of render, and on success with a
     * created procedure selects it and places the editor on the placeholder parameter comment.
     */
    static boolean showDialog(
            Window window,
            ProcedureSetBO procedureSetBO,
            RemoteServerBO remoteServerBO) {

        try {
            // Checked up front because the first page would otherwise offer no server to choose.
            if (procedureSetBO.getDatabaseBO().getRemoteServerSetBO().getItemCount() == 0) {
                Support.showError(window, Support.getString("REMPROC_ERRM_NO_REMOTE_SERVERS")); //$NON-NLS-1$
                return false;
            }
        } catch (SQLAnyException se) {
            Support.handleSQLAnyException(window, se);
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        ObjectRef newItem = new ObjectRef();

        try {
            // The constructor can throw because the page constructors read remote servers and
            // users while building their controls.
            dialogSupport.setDialogController(new RemoteProcedureWizard(dialogSupport, procedureSetBO, remoteServerBO, newItem));
        } catch (SQLAnyException se) {
            Support.handleSQLAnyException(window, se);
            return false;
        }

        dialogSupport.setTitle(Support.getString("REMPROC_WIZ_WINT")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        boolean success = dialogSupport.render();

        // Both are checked because success alone does not prove deploy stored a procedure.
        if (success && newItem.object != null) {
            ProcedureBO proc = (ProcedureBO) newItem.object;

            proc.select((byte) 1);

            // Switches to the SQL tab and finds the placeholder so the user can start replacing it
            // with the real parameter list.
            Support.setSelectedDetailsTab(Support.getString("TABP_SQL")); //$NON-NLS-1$

            SQLAnyEditor editor = proc.getCodeDetailsPanel().getEditor();

            editor.requestFocusInWindow();
            editor.find(STR_TYPE_REMOTE_PROCEDURE_PARAMETERS_COMMENT, true, false, false, true);
        }

        return success;
    }

    /**
     * Page constructors read _databaseBO, _database and _remoteServerBO through the outer
     * instance, so those fields are assigned before any page is built.
     */
    private RemoteProcedureWizard(
            SCDialogSupport dialogSupport,
            ProcedureSetBO procedureSetBO,
            RemoteServerBO remoteServerBO,
            ObjectRef newItem) throws SQLAnyException {

        // The three-slot array is filled below in the order server page, procedure page, comment
        // page.
        super(dialogSupport, new SCPageController[3]);

        _procedureSetBO = procedureSetBO;
        _remoteServerBO = remoteServerBO;
        _newItem = newItem;

        _databaseBO = procedureSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        _procedure = new Procedure(_database);
        // Type code 2 is the same code that the procedure page's verify maps to the
        // ..._EXISTS_REMOTE message.
        _procedure.setType((byte) 2);

        _pageControllers[0] = new RemoteProcedureWizRemoteServerPage(dialogSupport);

        // The server page is constructed before this assignment, so _proceduresPage is still null
        // while that page initializes.
        _pageControllers[1] =
                _proceduresPage = new RemoteProcedureWizProcedurePage(dialogSupport);

        _pageControllers[2] = new RemoteProcedureWizCommentPage(dialogSupport);
    }

    /**
     * Sets the source and creates the procedure; on SAException it shows the error and returns
     * false, leaving _newItem null so showDialog does nothing further.
     */
    public boolean deploy() {
        try {
            _procedure.setSource(_buildSource());
            _procedure.create();

            ProcedureBO procedureBO = _procedureSetBO.addToAll(_procedure);
            _newItem.object = procedureBO;

            return true;
        } catch (SAException sae) {
            Support.showSAException(
                    getJDialog(),
                    sae,
                    Support.getString("PROC_ERRM_CREATE_FAILED")); //$NON-NLS-1$

            return false;
        }
    }

    /**
     * Produces "(\n", the placeholder comment, then "\n) AT ", the quoted remote location and a
     * newline; the location is built by RemoteServer from the server, database, owner and
     * procedure name of _remoteProcedure with ';' as the separator argument.
     */
    private String _buildSource() {
        StringBuilder buffer = new StringBuilder(128);
        String remoteLocation = RemoteServer.buildRemoteLocation(
                _remoteProcedure.getRemoteServer().getName(),
                _remoteProcedure.getDatabaseName(),
                _remoteProcedure.getOwner(),
                _remoteProcedure.getName(),
                ';');

        buffer.append("(\n"); //$NON-NLS-1$
        buffer.append(STR_TYPE_REMOTE_PROCEDURE_PARAMETERS_COMMENT);
        buffer.append("\n) AT "); //$NON-NLS-1$
        // quoteString turns the location into a string literal, so characters in the names cannot
        // end the literal early.
        buffer.append(_database.quoteString(remoteLocation));
        buffer.append('\n');

        return buffer.toString();
    }

    /**
     * Drops every reference the wizard holds before the base class releases the pages.
     */
    public void releaseResources() {
        _procedureSetBO = null;
        _remoteServerBO = null;

        _newItem = null;

        _databaseBO = null;
        _database = null;
        _procedure = null;

        _remoteProcedures = null;
        _remoteProcedure = null;

        _proceduresPage = null;

        super.releaseResources();
    }

    /**
     * First page: one row per remote server, with the RemoteServerBO kept as user data in column 0
     * so later lookups need only the selected row.
     */
    private class RemoteProcedureWizRemoteServerPage
            extends SQLAnyBaseWizardPageController
            implements ListSelectionListener, DocumentListener {

        private SQLAnyTable remoteServerTable =
                new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(
                            Support.getString("TBLH_NAME"),  //$NON-NLS-1$
                            Support.getString("TBLH_NAME_TTIP")),  //$NON-NLS-1$

                    new SQLAnyTableColumnInfo(
                            Support.getString("TBLH_CONNECTION_INFORMATION"),  //$NON-NLS-1$
                            Support.getString("TBLH_CONNECTION_INFORMATION_TTIP")),  //$NON-NLS-1$
                });

        private SybLabel remoteDatabaseTextLabel;
        private SQLAnyTextField remoteDatabaseTextField;

        private SybLabel remoteServerTextLabel;

        private RemoteProcedureWizRemoteServerPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport,
                    RemoteProcedureWizard.ICON_REMPROC_WIZ,
                    Support.getString("REMPROC_WIZ_WIZT_REMOTE_SERVER"),  //$NON-NLS-1$
                    Support.getString("REMPROC_WIZ_WIZD_REMOTE_SERVER")); //$NON-NLS-1$

            remoteServerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Only the table grows vertically; the database field below stretches horizontally
            // only.
            remoteServerTable.getScrollPane().setPreferredSize(new Dimension(500, 200));

            remoteServerTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_QUEM_REMOTE_SERVER")); //$NON-NLS-1$
            remoteServerTextLabel.setLabelFor(remoteServerTable);

            _panel.add(remoteServerTextLabel,
                       1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(remoteServerTable.getScrollPane(),
                       1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            remoteDatabaseTextField = new SQLAnyTextField();
            remoteDatabaseTextField.setPreferredWidth(500);

            remoteDatabaseTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_QUEM_REMOTE_DATABASE")); //$NON-NLS-1$
            remoteDatabaseTextLabel.setLabelFor(remoteDatabaseTextField);

            _panel.add(remoteDatabaseTextLabel,
                       1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(remoteDatabaseTextField,
                       1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * getItems order decides row order; the server the wizard was opened from, if any, is
         * preselected.
         */
        private void _init() throws SQLAnyException {
            Iterator iterator = _databaseBO.getRemoteServerSetBO().getItems(1);

            while (iterator.hasNext()) {
                RemoteServerBO remoteServerBO = (RemoteServerBO) iterator.next();
                RemoteServer remoteServer = remoteServerBO.getRemoteServer();

                remoteServerTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(
                                remoteServerBO.getImage(),
                                remoteServer.getName(),
                                remoteServerBO),
                        remoteServer.getConnectionInfo(),
                });
            }

            if (_remoteServerBO != null) {
                // Matched by the business object's display name; -1 means no row matched, which
                // leaves nothing selected and proceed disabled.
                int row = remoteServerTable.findRow(_remoteServerBO.getDisplayName());

                if (row != -1) {
                    remoteServerTable.selectRow(row);
                }
            }

            // Listeners are attached only after the preselection, because valueChanged calls
            // _proceduresPage.setRefresh() and _proceduresPage is still null while this
            // constructor runs.
            remoteServerTable.addListSelectionListener(this);

            remoteDatabaseTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Proceed is allowed only with a selected server, which is what lets verify read the
         * selected row without a check.
         */
        public void enableComponents() {
            int row = remoteServerTable.getSelectedRow();
            boolean isRemoteDatabaseEnabled = false;

            if (row != -1) {
                RemoteServerBO remoteServerBO =
                        (RemoteServerBO) remoteServerTable.getUserDataAt(row, 0);

                RemoteServer remoteServer = remoteServerBO.getRemoteServer();

                // The remote database can only be given for server types other than 0
                isRemoteDatabaseEnabled = (remoteServer.getServerType() != 0);
            }

            remoteDatabaseTextLabel.setEnabled(isRemoteDatabaseEnabled);
            remoteDatabaseTextField.setEnabled(isRemoteDatabaseEnabled);

            setProceedButtonsEnabled(row != -1);
        }

        /**
         * Loads the remote procedure list for the chosen server; it relies on enableComponents
         * having disabled proceed when no row is selected.
         */
        public boolean verify() {
            int row = remoteServerTable.getSelectedRow();

            RemoteServer remoteServer =
                    ((RemoteServerBO) remoteServerTable.getUserDataAt(row, 0)).getRemoteServer();

            // Stays null when the field is disabled; when enabled, a blank field is passed as an
            // empty string after trimming.
            String remoteDatabase = null;

            if (remoteDatabaseTextField.isEnabled()) {
                remoteDatabase = remoteDatabaseTextField.getText().trim();
            }

            try {
                _remoteProcedures = remoteServer.getRemoteProcedures(remoteDatabase, false);

                // A null or empty list counts as failure, so the procedure page is never reached
                // with nothing to pick.
                if (_remoteProcedures == null || _remoteProcedures.size() == 0) {
                    Support.showError(
                            getJDialog(),
                            Support.getString("REMSERVER_ERRM_LOAD_PROCEDURES_FAILED")); //$NON-NLS-1$

                    return false;
                }
            } catch (SAException sae) {
                Support.showSAException(
                        getJDialog(),
                        sae,
                        Support.getString("REMSERVER_ERRM_LOAD_PROCEDURES_FAILED")); //$NON-NLS-1$

                return false;
            }

            return true;
        }

        /**
         * Removes the listeners added in _init before the base class releases the page.
         */
        public void releaseResources() {
            remoteServerTable.removeListSelectionListener(this);

            remoteDatabaseTextField.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * The list shown on the next page came from the previous choice, so any selection change
         * marks that page for refresh and re-evaluates the proceed buttons.
         */
        public void valueChanged(ListSelectionEvent event) {
            _proceduresPage.setRefresh();
            enableComponents();
        }

        /**
         * Changing the remote database name can change which procedures are listed, so each kind
         * of text edit also marks the next page for refresh.
         */
        public void changedUpdate(DocumentEvent event) {
            _proceduresPage.setRefresh();
        }

        public void insertUpdate(DocumentEvent event) {
            _proceduresPage.setRefresh();
        }

        public void removeUpdate(DocumentEvent event) {
            _proceduresPage.setRefresh();
        }
    }

    /**
     * Second page: picks a remote procedure and sets the local name and owner; the name field
     * follows the selected row until the user types a name of their own.
     */
    private class RemoteProcedureWizProcedurePage
            extends SQLAnyBaseWizardPageController
            implements ListSelectionListener, DocumentListener {

        private SQLAnyTable procedureTable =
                new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(
                            Support.getString("TBLH_NAME"),  //$NON-NLS-1$
                            Support.getString("TBLH_NAME_TTIP")),  //$NON-NLS-1$

                    new SQLAnyTableColumnInfo(
                            Support.getString("TBLH_OWNER"),  //$NON-NLS-1$
                            Support.getString("TBLH_OWNER_TTIP")),  //$NON-NLS-1$
                });

        private SQLAnyTextField remoteProcedureNameTextField;
        private SQLAnyComboBox ownerComboBox;

        private SybLabel procedureTextLabel;
        private SybLabel remoteProcedureNameTextLabel;
        private SybLabel ownerTextLabel;

        /**
         * True once the user has typed a non-empty name; automatic name updates then stop until
         * the field is cleared.
         */
        private boolean _isNameOverridden;
        /**
         * Raised while _updateRemoteProcedureName calls setText, so the document events it fires
         * are not mistaken for user typing.
         */
        private boolean _isAutomaticallyUpdatingName;

        private RemoteProcedureWizProcedurePage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport,
                    RemoteProcedureWizard.ICON_REMPROC_WIZ,
                    Support.getString("REMPROC_WIZ_WIZT_PROCEDURE"),  //$NON-NLS-1$
                    Support.getString("REMPROC_WIZ_WIZD_PROCEDURE")); //$NON-NLS-1$

            procedureTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            procedureTable.getScrollPane().setPreferredSize(new Dimension(500, 100));

            procedureTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_QUEM_PROCEDURE")); //$NON-NLS-1$
            procedureTextLabel.setLabelFor(procedureTable);

            _panel.add(procedureTextLabel,
                       1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(procedureTable.getScrollPane(),
                       1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            remoteProcedureNameTextField = new SQLAnyTextField();
            remoteProcedureNameTextField.setPreferredWidth(500);

            remoteProcedureNameTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_QUEM_NAME")); //$NON-NLS-1$
            remoteProcedureNameTextLabel.setLabelFor(remoteProcedureNameTextField);

            _panel.add(remoteProcedureNameTextLabel,
                       1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(remoteProcedureNameTextField,
                       1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            ownerComboBox = new SQLAnyComboBox();

            ownerTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_QUEM_OWNER")); //$NON-NLS-1$
            ownerTextLabel.setLabelFor(ownerComboBox);

            _panel.add(ownerTextLabel,
                       1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(ownerComboBox,
                       1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Owner choices come from the database's users, with the connection's current user as the
         * default.
         */
        private void _init() throws SQLAnyException {
            ownerComboBox.setModel(
                    new DefaultComboBoxModel<>(
                            _databaseBO.getUserSetBO().getIconTextUserDataItems()));

            ownerComboBox.setSelectedItem(_database.getCurrentUser());

            procedureTable.addListSelectionListener(this);

            remoteProcedureNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Rebuilds the table from the list loaded by the server page's verify, then re-syncs the
         * name field with the current selection.
         */
        public void refresh() {
            procedureTable.clear();

            for (int i = 0, remoteProcedureCount = _remoteProcedures.size(); i < remoteProcedureCount; i++) {
                RemoteProcedure remoteProcedure = (RemoteProcedure) _remoteProcedures.get(i);

                procedureTable.addRow(new Object[] {
                        new SQLAnyIconTextUserData(
                                ProcedureBO.ICON_PROC,
                                remoteProcedure.getName(),
                                remoteProcedure),
                        remoteProcedure.getOwner(),
                });
            }

            _updateRemoteProcedureName();
        }

        /**
         * Example: selecting row "foo" sets the field to "foo" with the guard raised, so
         * _isNameOverridden stays false. If the user then types "bar", it becomes true and later
         * selections leave the field alone. Clearing the field sets it false again, and the next
         * selection fills it in.
         */
        private void _updateRemoteProcedureName() {
            if (_isNameOverridden) {
                return;
            }

            _isAutomaticallyUpdatingName = true;

            int row;

            if ((row = procedureTable.getSelectedRow()) != -1) {
                remoteProcedureNameTextField.setText(procedureTable.getTextAt(row, 0));
            } else {
                remoteProcedureNameTextField.setText(""); //$NON-NLS-1$
            }

            _isAutomaticallyUpdatingName = false;
        }

        /**
         * A name of only spaces counts as empty because of the trim, matching the trimmed name
         * verify and deploy use.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(
                    procedureTable.getSelectedRow() != -1 &&
                    remoteProcedureNameTextField.getText().trim().length() > 0 &&
                    ownerComboBox.getSelectedIndex() != -1);
        }

        /**
         * Rejects a name and owner pair that already exists locally, looked up by the same
         * display-name key the procedure set uses.
         */
        public boolean verify() {
            String hashKey = ProcedureBO.getDisplayName(
                    remoteProcedureNameTextField.getText().trim(),
                    ownerComboBox.getSelectedString());

            try {
                ProcedureBO procedureBO = (ProcedureBO) _procedureSetBO.getItem(hashKey);

                if (procedureBO != null) {
                    String stringKey;

                    // Type 0 and any unknown type use the ..._PROCEDURE message, 1 the
                    // ..._FUNCTION message and 2 the ..._REMOTE message.
                    switch (procedureBO.getProcedure().getType()) {
                        case 0: {
                            stringKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE"; //$NON-NLS-1$
                            break;
                        }

                        case 1: {
                            stringKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION"; //$NON-NLS-1$
                            break;
                        }

                        case 2: {
                            stringKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE"; //$NON-NLS-1$
                            break;
                        }

                        default: {
                            stringKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE"; //$NON-NLS-1$
                            break;
                        }
                    }

                    Support.showError(getJDialog(), Support.getString(stringKey));
                    // Focus returns to the name field, since that is the value the user most
                    // likely has to change.
                    remoteProcedureNameTextField.requestFocusInWindow();

                    return false;
                }
            } catch (SQLAnyException se) {
                Support.showSQLAnyException(getJDialog(), se);
                return false;
            }

            return true;
        }

        /**
         * Stores the selected remote procedure for _buildSource and copies the trimmed name and
         * owner, the same values verify checked.
         */
        public boolean deploy() {
            int row = procedureTable.getSelectedRow();
            _remoteProcedure = (RemoteProcedure) procedureTable.getUserDataAt(row, 0);

            _procedure.setName(remoteProcedureNameTextField.getText().trim());
            _procedure.setOwner(ownerComboBox.getSelectedString());

            return true;
        }

        public void releaseResources() {
            remoteProcedureNameTextField.getDocument().removeDocumentListener(this);

            procedureTable.removeListSelectionListener(this);
            // The table is destroyed here after its listener is removed; the server page's table
            // is not destroyed in its own releaseResources.
            procedureTable.destroy();

            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent event) {
            _updateRemoteProcedureName();
            enableComponents();
        }

        public void changedUpdate(DocumentEvent event) {
            _handleDocumentEvent();
        }

        public void insertUpdate(DocumentEvent event) {
            _handleDocumentEvent();
        }

        public void removeUpdate(DocumentEvent event) {
            _handleDocumentEvent();
        }

        /**
         * Only edits made outside _updateRemoteProcedureName change the override flag, and the
         * buttons are re-evaluated after every edit.
         */
        private void _handleDocumentEvent() {
            if (!_isAutomaticallyUpdatingName) {
                _isNameOverridden = remoteProcedureNameTextField.getText().length() > 0;
            }

            enableComponents();
        }
    }

    /**
     * Last page: collects an optional comment and shows the closing text above the finish buttons.
     */
    private class RemoteProcedureWizCommentPage extends SQLAnyBaseWizardPageController {

        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();

        private SybLabel commentTextLabel;
        private SybLabel finishTextLabel;

        private RemoteProcedureWizCommentPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                    RemoteProcedureWizard.ICON_REMPROC_WIZ,
                    Support.getString("REMPROC_WIZ_WIZT_COMMENT"),  //$NON-NLS-1$
                    Support.getString("REMPROC_WIZ_WIZD_COMMENT"),  //$NON-NLS-1$
                    16777280);

            // The comment area takes all extra space; the finish label below keeps its natural
            // size.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

            commentTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_SNTM_COMMENT")); //$NON-NLS-1$
            commentTextLabel.setLabelFor(commentTextArea);

            _panel.add(commentTextLabel,
                       1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(commentTextArea.getScrollPane(),
                       1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            finishTextLabel = new SybLabel(Support.getString("REMPROC_WIZ_SENT_FINISH")); //$NON-NLS-1$

            _panel.add(finishTextLabel,
                       1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        }

        /**
         * Stores the comment text exactly as typed, without trimming, so an empty area is passed
         * on as an empty string.
         */
        public boolean deploy() {
            _procedure.setComment(commentTextArea.getText());

            return true;
        }

        /**
         * Only delegates; this page adds no listeners, so it has nothing of its own to remove.
         */
        public void releaseResources() {
            super.releaseResources();
        }
    }
}
