/*
 * Runs a modal five-page wizard that gathers the settings for a new remote server and, optionally,
 * an external login for it, then creates both in the database and adds them to the model sets.
 * Every page writes into one RemoteServer and one ExternalLogin held by the outer wizard. The
 * name, server type and connection pages copy their input in verify, while the read-only and
 * external-login pages copy theirs in deploy. The type page flags the connection page for refresh
 * whenever its selection changes, because the connection types allowed depend on the chosen type.
 * The outer deploy creates the remote server first and then, only if the last page asked for it,
 * the external login, which takes its server name from the remote server.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.ExternalLogin;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/////////////////////////////////////////////////////////////////////
//                   Class RemoteServerWizard
/////////////////////////////////////////////////////////////////////
///
/// A remote server wizard.
///
class RemoteServerWizard extends SQLAnyBaseWizardDialogController {

    ///////////////////////////////////////////////////////////////////
    //                         Static Methods
    ///////////////////////////////////////////////////////////////////

    private static final Icon ICON_REMSERVER_WIZ
        = SQLAnyImageLoader.getImageIcon("remserverwiz",
        1005);

    /// Shows the wizard and returns the result of rendering it.
    static boolean showDialog(final Window parentDialog,
        final RemoteServerSetBO remoteServerSetBO,
            final byte componentForSelection) {

        // Builds dialog support parented to the given window, installs a new wizard as its
        // controller, and sets it up as a resizable modal dialog with standard buttons and no help
        // button.
        final SCDialogSupport dialogSupport =
            Support.createDialogSupport(parentDialog);
        dialogSupport.setDialogController(new RemoteServerWizard(
            dialogSupport, remoteServerSetBO, componentForSelection));
        dialogSupport.setTitle(Support.getString("REMSERVER_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // The boolean from render is passed straight back to the caller as the wizard's outcome.
        return dialogSupport.render();
    }

    ///////////////////////////////////////////////////////////////////
    //                       Instance Variables
    ///////////////////////////////////////////////////////////////////

    private RemoteServerSetBO _remoteServerSetBO;
    /**
     * Forwarded unchanged to RemoteServerBO.select once the new server has been added to the set.
     */
    private byte _componentForSelection;
    /**
     * Database of the server set's collection; it builds the new objects, answers the Java check
     * and supplies the current user for the external login.
     */
    private Database _database;
    /**
     * Built empty in the constructor and filled in field by field by the pages before the outer
     * deploy creates it.
     */
    private RemoteServer _remoteServer;
    /**
     * Filled only by the external-login page's deploy when its checkbox is ticked, and created by
     * the outer deploy only when _createExternalLogin is true.
     */
    private ExternalLogin _externalLogin;
    /**
     * Set only by the external-login page's deploy; it starts false, so no login is created unless
     * that deploy ran with the checkbox ticked.
     */
    private boolean _createExternalLogin;
    /**
     * Read once at construction; when false the JDBC radio button stays disabled whatever server
     * type is chosen.
     */
    private boolean _isJavaAvailable;
    /**
     * Kept apart from the page array so the server-type page can call setRefresh on it directly.
     */
    private RemoteServerWizConnectionPage _connectionPage;

    ///////////////////////////////////////////////////////////////////
    //                           Constructor
    ///////////////////////////////////////////////////////////////////

    private RemoteServerWizard(
            final SCDialogSupport dialogSupport,
                final RemoteServerSetBO remoteServerSetBO,
                    final byte componentForSelection) {

        // The array holds exactly five pages, matching the five assignments below; adding a page
        // means enlarging it.
        super(dialogSupport, new SCPageController[5]);

        _remoteServerSetBO = remoteServerSetBO;
        _componentForSelection = componentForSelection;
        // The new server and login are built against the database that owns the server set, so
        // they belong to that database.
        _database = _remoteServerSetBO.getRemoteServers()
            .getDatabase();
        _remoteServer = new RemoteServer(_database);
        _externalLogin = new ExternalLogin(_database);
        _isJavaAvailable = _database.isJavaAvailable();

        // Pages are stored as name, server type, connection, read-only, external login; the login
        // page copies the server name, which the name page sets in its verify.
        int page = 0;
        _pageControllers[page++] = new RemoteServerWizNamePage(dialogSupport);
        _pageControllers[page++] = new RemoteServerWizServerTypePage
            (dialogSupport);
        // One expression stores the page both in the array and in _connectionPage, so the type
        // page reaches the same instance.
        _pageControllers[page++] = _connectionPage =
            new RemoteServerWizConnectionPage(dialogSupport);
        _pageControllers[page++] = new RemoteServerWizReadOnlyPage
            (dialogSupport);
        _pageControllers[page++] = new RemoteServerWizExternalLoginPage
            (dialogSupport);
    }

    ///////////////////////////////////////////////////////////////////
    //                         Instance Methods
    ///////////////////////////////////////////////////////////////////

    // Makes changes to the objects revealed by this object
    // controller to reflect information accumulated by this wizard.
    public boolean deploy() {

        // Declared outside the try because the external-login step needs the server's business
        // object to find its login set.
        RemoteServerBO remoteServerBO = null;
        try {
            // The server is created and added first; if any step throws, the error is shown, false
            // is returned and no external login is attempted.
            _remoteServer.create();
            remoteServerBO = new RemoteServerBO(_remoteServerSetBO, _remoteServer);
            _remoteServerSetBO.addItem(remoteServerBO, true);
            remoteServerBO.select(_componentForSelection);
        }
        catch(SAException e) {

            Support.showSAException(getJDialog(), e, Support.getString
                ("REMSERVER_ERRM_CREATE_FAILED"));
            return false;
        }

        // remoteServerBO is non-null here because every failure above returns early. If creating
        // the login fails, the server created above stays in place and false is returned after the
        // error is shown.
        if(_createExternalLogin) {
            try {
                _externalLogin.create();
                final ExternalLoginSetBO externalLoginSetBO =
                    remoteServerBO.getExternalLoginSetBO();
                final ExternalLoginBO externalLoginBO =
                    new ExternalLoginBO(externalLoginSetBO, _externalLogin);
                externalLoginSetBO.addItem(externalLoginBO, true);
            }
            catch(SAException e) {
                Support.showSAException(getJDialog(), e, Support.getString
                    ("EXTLOGIN_ERRM_CREATE_FAILED"));
                return false;
            }
        }

        return true;
    }

    public void releaseResources() {

        // Drops references to the model and database objects before the base class releases its
        // own resources.
        _remoteServerSetBO = null;
        _database = null;
        _remoteServer = null;
        _externalLogin = null;

        super.releaseResources();
    }

    ///////////////////////////////////////////////////////////////////
    //                     Nested Class RemoteServerWizNamePage
    ///////////////////////////////////////////////////////////////////
    ///
    /// Allows the user to enter the name of the remote server.
    ///
    private class RemoteServerWizNamePage
        extends SQLAnyBaseWizardPageController
        implements DocumentListener {

        private SQLAnyTextField remoteServerNameTextField;
        private SybLabel remoteServerNameLabel;

        private RemoteServerWizNamePage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_REMSERVER_WIZ,
                Support.getString("REMSERVER_WIZ_WIZT_NAME"),
                    Support.getString("REMSERVER_WIZ_WIZD_NAME"));

            // The name label and field sit in rows 2 and 3, and the glue in row 4 fills vertically
            // to take the spare height.
            remoteServerNameTextField = new SQLAnyTextField();
            remoteServerNameTextField.setPreferredWidth(500);
            remoteServerNameLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_QUEM_NAME"));
            remoteServerNameLabel.setLabelFor(remoteServerNameTextField);

            _panel.add(remoteServerNameLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(remoteServerNameTextField, 1, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Listener registration lives in _init and is undone in releaseResources.
            _init();
        }

        private void _init() {

            remoteServerNameTextField.getDocument()
                .addDocumentListener(this);
        }

        /**
         * Proceed is enabled only for a name that is non-blank after trimming; three spaces trim
         * to length 0 and keep it disabled.
         */
        public void enableComponents() {

            setProceedButtonsEnabled(remoteServerNameTextField.getText()
                .trim().length() > 0);
        }

        /**
         * Rejects a trimmed name the server set already holds and returns focus to the field; only
         * a name that passes is stored on the shared RemoteServer, so " srv1 " is checked and
         * saved as "srv1".
         */
        public boolean verify() {

            // Verify that the remote server does not already exist.
            try {
                if(_remoteServerSetBO.getItem(remoteServerNameTextField
                        .getText().trim()) != null) {

                    Support.showError(getJDialog(), Support.getString
                        ("REMSERVER_ERRM_NAME_EXISTS"));
                    remoteServerNameTextField.requestFocusInWindow();

                    return false;
                }
            }
            catch(SQLAnyException e) {
                // A failed lookup is shown and also blocks moving on, since false is returned.
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }

            _remoteServer.setName(remoteServerNameTextField
                .getText().trim());

            return true;
        }

        public void releaseResources() {

            // Removes the listener added in _init so the document no longer refers to this page.
            remoteServerNameTextField.getDocument()
                .removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Every kind of edit to the name re-evaluates the proceed buttons.
         */
        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                   Nested Class RemoteServerWizServerTypePage
    ///////////////////////////////////////////////////////////////////
    ///
    /// Allows the user to choose the remote server type.
    ///
    private class RemoteServerWizServerTypePage
        extends SQLAnyBaseWizardPageController
        implements ListSelectionListener {

        private SQLAnyList serverTypeList;
        private SybLabel serverTypeTextLabel;

        private RemoteServerWizServerTypePage(
                final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_REMSERVER_WIZ,
                Support.getString("REMSERVER_WIZ_WIZT_SERVER_TYPE"),
                    Support.getString("REMSERVER_WIZ_WIZD_SERVER_TYPE"));

            // Each entry pairs a label with the byte server type stored on the RemoteServer when
            // chosen; picking the Oracle entry stores 4. verify reads the code from the entry's
            // user data, not from its position.
            final Object[] serverComboBoxList = new Object[] {

                new SQLAnyIconTextUserData(null, Support.getString(
                    "REMSERVER_SRV_TYPE_SQL_ANYWHERE"),
                        new Byte((byte) 0)),
                new SQLAnyIconTextUserData(null, Support.getString(
                    "REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ENTERPRISE"),
                        new Byte((byte) 1)),
                new SQLAnyIconTextUserData(null, Support.getString(
                    "REMSERVER_SRV_TYPE_IBM_DB2"),
                        new Byte((byte) 2)),
                new SQLAnyIconTextUserData(null, Support.getString(
                    "REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER"),
                        new Byte((byte) 3)),
                new SQLAnyIconTextUserData(null, Support.getString(
                    "REMSERVER_SRV_TYPE_ORACLE"),
                        new Byte((byte) 4)),
                new SQLAnyIconTextUserData(null, Support.getString(
                    "REMSERVER_SRV_TYPE_GENERIC"),
                        new Byte((byte) 5)),
            };

            // Single selection, so exactly one type can be chosen at a time.
            serverTypeList = new SQLAnyList(serverComboBoxList);
            serverTypeList.setSelectionMode(ListSelectionModel.
                SINGLE_SELECTION);
            serverTypeList.getScrollPane().
                setPreferredSize(new Dimension(500, 100));
            serverTypeTextLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_QUEM_SERVER_TYPE"));
            serverTypeTextLabel.setLabelFor(serverTypeList);

            _panel.add(serverTypeTextLabel, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The list's scroll pane, not the list itself, goes on the panel, and it fills in both
            // directions to take the spare space.
            _panel.add(serverTypeList.getScrollPane(), 1, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init() {

            serverTypeList.addListSelectionListener(this);
        }

        public void enableComponents() {

            // Proceed stays disabled on an empty selection, so verify is reached by proceeding
            // only with an index of 0 or more.
            setProceedButtonsEnabled(!serverTypeList.isSelectionEmpty());
        }

        public boolean verify() {

            final int selectedIndex = serverTypeList.getSelectedIndex();

            // Unboxes the Byte user data of the selected entry and stores it as the server type.
            _remoteServer.setServerType
                (((Byte) serverTypeList.getUserDataAt(selectedIndex))
                    .byteValue());

            return true;
        }

        public void releaseResources() {

            serverTypeList.removeListSelectionListener(this);

            super.releaseResources();
        }

        public void valueChanged(final ListSelectionEvent e) {

            // A new type can change whether JDBC is allowed, so the connection page is flagged for
            // refresh before the proceed buttons are re-evaluated.
            _connectionPage.setRefresh();
            enableComponents();
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                     Nested Class RemoteServerWizConnectionPage
    ///////////////////////////////////////////////////////////////////
    ///
    /// Allows the user to enter connection information.
    ///
    private class RemoteServerWizConnectionPage
        extends SQLAnyBaseWizardPageController
        implements DocumentListener {

        private SybRadioButton odbcRadioButton;
        private SybRadioButton jdbcRadioButton;
        private SQLAnyTextField connectionInfoTextField;
        private SybMultiLineLabel connectionTextMultiLineLabel;
        private SybLabel connectionTypeTextLabel;
        private SybLabel connectionInfoTextLabel;
        private SybMultiLineLabel connectionInfoMultiLineLabel;

        private RemoteServerWizConnectionPage(
                final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_REMSERVER_WIZ,
                Support.getString("REMSERVER_WIZ_WIZT_CONNECTION"),
                    Support.getString("REMSERVER_WIZ_WIZD_CONNECTION"),
                        16777312);

            connectionTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("REMSERVER_WIZ_SENT_CONNECTION"));
            _panel.add(connectionTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            connectionTypeTextLabel = new SybLabel(
                Support.getString("REMSERVER_WIZ_QUES_CONNECTION_TYPE"));
            odbcRadioButton = new SybRadioButton(
                Support.getString("REMSERVER_WIZ_RADB_ODBC"));
            jdbcRadioButton = new SybRadioButton(
                Support.getString("REMSERVER_WIZ_RADB_JDBC"));
            // Groups the two radio buttons so that selecting one clears the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                odbcRadioButton, jdbcRadioButton });
            _panel.add(connectionTypeTextLabel, 1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(odbcRadioButton, 1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(jdbcRadioButton, 1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            connectionInfoMultiLineLabel = new SybMultiLineLabel(Support
                .getString("REMSERVER_WIZ_CONNECTION_INFO"));
            _panel.add(connectionInfoMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            connectionInfoTextField = new SQLAnyTextField();
            connectionInfoTextField.setPreferredWidth(500);
            connectionInfoTextLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_QUEM_CONNECTION_INFO"));
            connectionInfoTextLabel.setLabelFor(connectionInfoTextField);
            _panel.add(connectionInfoTextLabel, 1, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(connectionInfoTextField, 1, 6, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {

            connectionInfoTextField.getDocument()
                .addDocumentListener(this);
        }

        /**
         * When the chosen type does not support JDBC, ODBC is forced on; otherwise the current
         * choice is left as it is.
         */
        public void refresh() {

            if(!RemoteServer.supportsJDBCConnectionType(_remoteServer.
                    getServerType())) {
                odbcRadioButton.setSelected(true);
            }
        }

        public void enableComponents() {

            // Reads the type that the server-type page stored in its verify.
            final byte serverType = _remoteServer.getServerType();

            // JDBC is offered only when the database has Java and the type supports it; with Java
            // available and a type lacking JDBC support, the button is disabled.
            if(_isJavaAvailable) {
                jdbcRadioButton.setEnabled(RemoteServer.
                    supportsJDBCConnectionType(serverType));
            }
            else {
                jdbcRadioButton.setEnabled(false);
            }

            // Proceed needs non-blank connection info; the radio choice plays no part in it.
            setProceedButtonsEnabled(connectionInfoTextField.getText().trim().
                length() > 0);
        }

        /**
         * ODBC maps to connection type 1 and JDBC to 0; if neither button is selected, the
         * connection type already held by the RemoteServer is kept.
         */
        public boolean verify() {

            if(odbcRadioButton.isSelected()) {
                _remoteServer.setConnectionType((byte) 1);
            }
            else if(jdbcRadioButton.isSelected()) {
                _remoteServer.setConnectionType((byte) 0);
            }

            // The connection info is stored trimmed.
            _remoteServer.setConnectionInfo(connectionInfoTextField.getText().
                trim());

            return true;
        }

        public void releaseResources() {

            // Removes the document listener added in _init.
            connectionInfoTextField.getDocument()
                .removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Edits to the connection info re-evaluate the proceed buttons.
         */
        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                     Nested Class RemoteServerWizReadOnlyPage
    ///////////////////////////////////////////////////////////////////
    ///
    /// Allows the user to specify the read-only property of the remote server.
    ///
    private class RemoteServerWizReadOnlyPage
        extends SQLAnyBaseWizardPageController {

        private SybCheckBox readOnlyCheckBox;
        private SybMultiLineLabel readOnlyTextMultiLineLabel;

        private RemoteServerWizReadOnlyPage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_REMSERVER_WIZ,
                Support.getString("REMSERVER_WIZ_WIZT_READ_ONLY"),
                    Support.getString("REMSERVER_WIZ_WIZD_READ_ONLY"),
                        16777312);

            // An explanatory label sits above the checkbox, and the glue in row 2 fills both ways
            // to push them to the top.
            readOnlyTextMultiLineLabel = new SybMultiLineLabel
                (Support.getString("REMSERVER_WIZ_SENT_READ_ONLY"));
            readOnlyCheckBox = new SybCheckBox(Support.getString
                ("REMSERVER_WIZ_CHKB_READ_ONLY"));

            _panel.add(readOnlyTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(readOnlyCheckBox, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * The read-only flag is copied in deploy rather than verify; the checkbox alone decides
         * it.
         */
        public boolean deploy() {

            _remoteServer.setReadOnly(readOnlyCheckBox.isSelected());

            return true;
        }

        /**
         * This page registers no listeners, so releasing only delegates to the base class.
         */
        public void releaseResources() {

            super.releaseResources();
        }
    }

    ///////////////////////////////////////////////////////////////////
    //                     Nested Class RemoteServerWizExternalLoginPage
    ///////////////////////////////////////////////////////////////////
    ///
    /// Allows the user to enter external login information.
    ///
    private class RemoteServerWizExternalLoginPage
        extends SQLAnyBaseWizardPageController
        implements ItemListener, DocumentListener, ActionListener {

        private SybMultiLineLabel externalLoginTextMultiLineLabel;
        private SybCheckBox externalLoginCheckBox;
        private SybLabel remoteLoginTextLabel;
        private SQLAnyTextField remoteLoginTextField;
        private SybLabel passwordTextLabel;
        private SQLAnyPasswordField passwordTextField;
        private SybLabel confirmPasswordTextLabel;
        private SQLAnyPasswordField confirmPasswordTextField;
        private SybButton testConnectionButton;
        private SybMultiLineLabel testConnectionTextMultiLineLabel;
        private SybLabel finishTextLabel;

        private RemoteServerWizExternalLoginPage(
                final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_REMSERVER_WIZ,
                Support.getString("REMSERVER_WIZ_WIZT_EXTERNAL_LOGIN"),
                    Support.getString("REMSERVER_WIZ_WIZD_EXTERNAL_LOGIN"),
                        16777280);

            // Created without text because _init fills it in once the current database user is
            // known.
            externalLoginTextMultiLineLabel = new SybMultiLineLabel();
            externalLoginCheckBox = new SybCheckBox(Support.getString
                ("REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN"));
            _panel.add(externalLoginTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(externalLoginCheckBox, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            remoteLoginTextField = new SQLAnyTextField();
            remoteLoginTextLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_LBCM_LOGIN_NAME"));
            remoteLoginTextLabel.setLabelFor(remoteLoginTextField);
            _panel.add(remoteLoginTextLabel, 1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(remoteLoginTextField, 2, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            passwordTextField = new SQLAnyPasswordField();
            passwordTextLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_LBCM_PASSWORD"));
            passwordTextLabel.setLabelFor(passwordTextField);
            _panel.add(passwordTextLabel, 1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(passwordTextField, 2, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            confirmPasswordTextField = new SQLAnyPasswordField();
            confirmPasswordTextLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD"));
            confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);
            _panel.add(confirmPasswordTextLabel, 1, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(confirmPasswordTextField, 2, 4, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            testConnectionTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("REMSERVER_WIZ_SENT_TEST_CONNECTION"));
            testConnectionButton = new SybButton(
                Support.getString("REMSERVER_WIZ_BTTN_TEST_CONNECTION"));
            _panel.add(testConnectionTextMultiLineLabel, 1, 5, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(testConnectionButton, 1, 6, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // The finish label goes in row 8, below the glue in row 7, so it sits at the bottom of
            // the page.
            finishTextLabel = new SybLabel(Support.getString
                ("REMSERVER_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 8, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init() {

            // The explanatory text is formatted with the current database user, the same user
            // deploy sets on the login.
            externalLoginTextMultiLineLabel.setText(MessageText.format(
                Support.getString("REMSERVER_WIZ_SENT_EXTERNAL_LOGIN"),
                new Object[] { _database.getCurrentUser() }));
            // Only the checkbox and the login name are watched; the password fields do not affect
            // the proceed state.
            externalLoginCheckBox.addItemListener(this);
            remoteLoginTextField.getDocument().addDocumentListener(this);
            testConnectionButton.addActionListener(this);
        }

        public void enableComponents() {

            // Ticking the checkbox enables the login and password fields. Proceed is allowed when
            // it is unticked, or when it is ticked and the login name is non-blank; ticked with an
            // empty name keeps proceed disabled even with passwords filled.
            final boolean selected = externalLoginCheckBox.isSelected();

            remoteLoginTextLabel.setEnabled(selected);
            remoteLoginTextField.setEnabled(selected);
            passwordTextLabel.setEnabled(selected);
            passwordTextField.setEnabled(selected);
            confirmPasswordTextLabel.setEnabled(selected);
            confirmPasswordTextField.setEnabled(selected);
            setProceedButtonsEnabled(
                (!selected) || (remoteLoginTextField.getText().trim().
                    length() > 0));
        }

        /**
         * Runs this page's own verify and deploy, not the wizard's; these only check passwords and
         * fill _externalLogin. The test then uses the shared RemoteServer, passing the login only
         * when the checkbox is ticked and null otherwise.
         */
        private void _testConnection() {

            if(verify() && deploy()) {
                ExternalLogin externalLogin = null;
                if(externalLoginCheckBox.isSelected()) {
                    externalLogin = _externalLogin;
                }

                RemoteServerBO.testConnection(getJDialog(), _remoteServer,
                    externalLogin, true);
            }
        }

        /**
         * Passwords must match only when the checkbox is ticked; on a mismatch the error is shown
         * and focus goes to the first password field. The strings are compared exactly, with no
         * trimming.
         */
        public boolean verify() {

            if(externalLoginCheckBox.isSelected()) {

                // Verify that the confirmed password is correct.
                if(!confirmPasswordTextField.getPasswordString()
                        .equals(passwordTextField.getPasswordString())) {

                    Support.showError(getJDialog(), Support.getString
                        ("ERRM_PASSWORD_CONFIRM_FAILED"));
                    passwordTextField.requestFocusInWindow();

                    return false;
                }
            }

            return true;
        }

        /**
         * Fills the shared ExternalLogin from the server name set by the name page, the current
         * database user, the trimmed login name and the untrimmed password, and records that the
         * outer deploy should create it. Unticking after an earlier deploy resets the flag to
         * false, so the values filled before go unused.
         */
        public boolean deploy() {

            if(externalLoginCheckBox.isSelected()) {

                _createExternalLogin = true;
                _externalLogin.setServerName(_remoteServer.getName());
                _externalLogin.setUserName(_database.getCurrentUser());
                _externalLogin.setLoginName(remoteLoginTextField.getText().
                    trim());
                _externalLogin.setPassword(passwordTextField
                    .getPasswordString());
            }
            else {
                _createExternalLogin = false;
            }

            return true;
        }

        public void releaseResources() {

            // Removes the three listeners added in _init.
            externalLoginCheckBox.removeItemListener(this);
            remoteLoginTextField.getDocument().removeDocumentListener(this);
            testConnectionButton.removeActionListener(this);

            super.releaseResources();
        }

        /**
         * Toggling the checkbox re-evaluates field enabling and the proceed buttons.
         */
        public void itemStateChanged(final ItemEvent e) {
            enableComponents();
        }

        /**
         * Edits to the login name re-evaluate the proceed buttons.
         */
        public void changedUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {
            enableComponents();
        }

        /**
         * The test button runs the verify, deploy and connection-test sequence.
         */
        public void actionPerformed(final ActionEvent e) {
            _testConnection();
        }
    }
}
