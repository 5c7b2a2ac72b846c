/*
 * Runs a modal two-page wizard that creates one external login, pairing a database user with a
 * remote or directory server. showDialog first checks, for type 2 only, that some server exists,
 * then builds the wizard and renders it. The wizard holds shared state that both inner page
 * controllers read and write: the set business object, a type byte, the database and the
 * ExternalLogin being built. The server page picks the missing user or server and sets server and
 * user names. The login page sets the login name and password, and the wizard's deploy creates the
 * login and adds it to the set. The type byte, 0, 1 or 2, decides which table is shown and which
 * fields get filled.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DirectoryServer;
import com.sybase.asa.ExternalLogin;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The page controllers are inner classes so they can read and write the fields below directly; the
 * page array holds the server page first, then the remote login page.
 */
class ExternalLoginWizard extends SQLAnyBaseWizardDialogController {
    /**
     * Loaded once and passed to both page constructors as their header image.
     */
    private static final ImageIcon ICON_EXTLOGIN_WIZ =
        SQLAnyImageLoader.getImageIcon(
            "extloginwiz", 1005);

    /**
     * Returns false without showing a dialog when the precondition check or construction fails;
     * otherwise returns what render gives back. Only type 2 is pre-checked here; types 0 and 1 go
     * straight to building the dialog.
     */
    static boolean showDialog(Window window, ExternalLoginSetBO externalLoginSetBO) {
        DatabaseBO databaseBO = externalLoginSetBO.getDatabaseBO();
        byte type = externalLoginSetBO.getType();

        // Verify that it is possible to create an External Login object here.
        //
        // For a Login To External Login:
        // need to have at least one Remote Server set or at least one Directory
        // Server set, otherwise it is not possible to continue.
        if (type == 2) {
            try {
                // Example: a legacy database with no remote servers fails here even if directory
                // servers exist, since they are not counted. A non-legacy database with zero
                // remote servers and one directory server passes.
                if(databaseBO.getDatabase().isLegacy()){
                    // no Directory servers in legacy databases
                    if (databaseBO.getRemoteServerSetBO().getItemCount() == 0) {
                        Support.showError(window, Support.getString("EXTLOGIN_ERRM_NO_REMOTE_SERVERS"));
                        return false;
                    }
                }else{
                    if ((databaseBO.getRemoteServerSetBO().getItemCount() == 0) &&
                        (databaseBO.getDirectoryServerSetBO().getItemCount() == 0)) {
                        Support.showError(window, Support.getString("EXTLOGIN_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS"));
                        return false;
                    }
                }
            } catch(SQLAnyException ex) {
                // A failure while reading the database or its server sets is reported and ends the
                // call with false.
                Support.handleSQLAnyException(window, ex);
                return false;
            }
        }

        // Created before the wizard because the wizard and both pages take it in their
        // constructors.
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        try {
            // The constructor builds both pages and fills their tables, so a lookup failure there
            // surfaces as SQLAnyException and no dialog is shown.
            ExternalLoginWizard externalLoginWizard = new ExternalLoginWizard(dialogSupport, externalLoginSetBO);
            dialogSupport.setDialogController(externalLoginWizard);
        } catch(SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }

        dialogSupport.setTitle(Support.getString("EXTLOGIN_WIZ_WINT"));

        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * The collection the new login joins in deploy; the server page also looks up duplicates in it
     * by display name.
     */
    private ExternalLoginSetBO _externalLoginSetBO;
    /**
     * Copied once from the set and read by every switch in the pages; releaseResources does not
     * clear it.
     */
    private byte _type;

    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * The login under construction: page deploys set its names and password, and the wizard's
     * deploy creates it.
     */
    private ExternalLogin _externalLogin;
    /**
     * Which of _remoteServer, _directoryServer and _user are set depends on _type. The fixed one
     * is set in the server page's _init and the chosen one in that page's deploy. In type 2,
     * deploy leaves at most one of the two servers non-null.
     */
    private RemoteServer _remoteServer;
    private DirectoryServer _directoryServer;
    private User _user;

    private ExternalLoginWizard(SCDialogSupport dialogSupport, ExternalLoginSetBO externalLoginSetBO)
        throws SQLAnyException {
        // Two empty slots, filled below in page order.
        super(dialogSupport, new SCPageController[2]);

        _externalLoginSetBO = externalLoginSetBO;
        _type = externalLoginSetBO.getType();

        _databaseBO = externalLoginSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        // A fresh ExternalLogin tied to the database; nothing is written to the database until
        // deploy calls create.
        _externalLogin = new ExternalLogin(_database);

        // Created only after the shared fields above are assigned, because the server page's
        // constructor runs _init, which reads _type, _externalLoginSetBO, _databaseBO and
        // _database right away.
        _pageControllers[0] = new ExternalLoginWizServerPage(dialogSupport);
        _pageControllers[1] = new ExternalLoginWizRemoteLoginPage(dialogSupport);
    }

    /**
     * Creates the login from the values the pages placed on _externalLogin. It adds the login to
     * the set only after create succeeds. On SAException it shows the error with a create-failed
     * message and returns false, leaving the set unchanged.
     */
    @Override
    public boolean deploy() {
        try {
            _externalLogin.create();
            _externalLoginSetBO.addToAll(_externalLogin);
        } catch(SAException ex) {
            Support.showSAException(getJDialog(), ex, Support.getString("EXTLOGIN_ERRM_CREATE_FAILED"));
            return false;
        }

        return true;
    }

    @Override
    public void releaseResources() {
        // Drops references to shared objects before the base class releases its own; _type is a
        // primitive and stays.
        _externalLoginSetBO = null;
        _databaseBO = null;
        _database = null;
        _externalLogin = null;
        _remoteServer = null;
        _directoryServer = null;
        _user = null;

        super.releaseResources();
    }

    // #########################################################################
    // INNER CLASSES
    // #########################################################################

    private class ExternalLoginWizServerPage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener {
        /**
         * The page holds two single-selection tables, one of servers and one of users; _init hides
         * whichever one the type does not use.
         */
        private SybLabel serverTextLabel;
        private SQLAnyTable serverTable;
        private SybLabel userTextLabel;
        private SQLAnyTable userTable;
        private SybLabel finishTextLabel;
        private Component rigidArea;

        private ExternalLoginWizServerPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            // The last argument is 16777280 for type 1 and 32 otherwise; in type 2
            // enableComponents replaces it again depending on the selected row.
            super(dialogSupport,
                  ICON_EXTLOGIN_WIZ,
                  Support.getString("EXTLOGIN_WIZ_WIZT_SERVER"),
                  Support.getString("EXTLOGIN_WIZ_WIZD_SERVER"),
                  (_type == 1) ? 16777280 :
                  32);

            // Server table.
            serverTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DETAILS"), Support.getString("TBLH_DETAILS_TTIP")) });
            // Single selection so getSelectedRow names the one server that verify and deploy read.
            serverTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            serverTable.getScrollPane().setPreferredSize(new Dimension(500, 200));
            serverTextLabel = new SybLabel(Support.getString("EXTLOGIN_WIZ_QUEM_SERVER"));
            serverTextLabel.setLabelFor(serverTable);
            _panel.add(serverTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            // Both tables use weighty 0.5, so when both are visible they share extra vertical
            // space evenly.
            _panel.add(serverTable.getScrollPane(), 1, 3, 0, 1, 1.0, 0.5,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // User table.
            userTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP")) });
            userTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            userTable.getScrollPane().setPreferredSize(new Dimension(500, 200));
            userTextLabel = new SybLabel(Support.getString("EXTLOGIN_WIZ_QUEM_USER"));
            userTextLabel.setLabelFor(userTable);
            _panel.add(userTextLabel, 1, 4, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(userTable.getScrollPane(), 1, 5, 0, 1, 1.0, 0.5,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Other components.
            finishTextLabel = new SybLabel(
               Support.getString("EXTLOGIN_WIZ_SENT_FINISH"));
            // Sized to the finish label's height and placed in the same cell, so row 6 keeps that
            // height when enableComponents hides the label.
            rigidArea = Box.createRigidArea(new Dimension(100, finishTextLabel.getPreferredSize().height));
            _panel.add(finishTextLabel, 1, 6, 0, 1, 0.0, 0.0,
                       GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(rigidArea, 1, 6, 0, 1, 0.0, 0.0,
                       GridBagConstraints.CENTER, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Fills the tables and attaches listeners; may throw SQLAnyException, which aborts
            // construction.
            _init();
        }

        private void _init() throws SQLAnyException {
            // No default case: a _type outside 0 to 2 leaves both tables visible and empty, with
            // listeners still attached.
            switch(_type) {
                case 0: // fixed remote server, choose a user
                    // The server comes from the set, so only the user list is filled.
                    _remoteServer = _externalLoginSetBO.getRemoteServerBO().getRemoteServer();

                    // Hide the server table since the type we are doing has only one Server.
                    serverTextLabel.setVisible(false);
                    serverTable.getScrollPane().setVisible(false);
                    // The finish text and its spacer are hidden for type 0; type 1 keeps them
                    // visible.
                    finishTextLabel.setVisible(false);
                    rigidArea.setVisible(false);

                    // Each row keeps the UserBO as column-0 user data so deploy can recover it.
                    // The comment column shows the comment with its whitespace compressed.
                    Iterator userItems = _databaseBO.getUserSetBO().getItems(1);
                    while(userItems.hasNext()) {
                        UserBO userBO = (UserBO)userItems.next();
                    	User user = userBO.getUser();
                        userTable.addRow(
                            new Object[] {
                                new SQLAnyIconTextUserData(userBO.getImage(), user.getName(), userBO),
                                SQLAnyUtils.compressWhitespace(user.getComment())
                            });
                    }
                    break;
                case 1: // fixed directory server, choose a user
                    _directoryServer = _externalLoginSetBO.getDirectoryServerBO().getDirectoryServer();

                    // Hide the server table since the type we are doing has only one Server.
                    serverTextLabel.setVisible(false);
                    serverTable.getScrollPane().setVisible(false);

                    // Iterates the user set and adds the same rows as type 0.
                    Iterator directoryServerItems = _databaseBO.getUserSetBO().getItems(1);
                    while(directoryServerItems.hasNext()) {
                        UserBO userBO = (UserBO)directoryServerItems.next();
                    	User user = userBO.getUser();
                        userTable.addRow(
                            new Object[] {
                                new SQLAnyIconTextUserData(userBO.getImage(), user.getName(), userBO),
                                SQLAnyUtils.compressWhitespace(user.getComment())
                            });
                    }
                    break;
                case 2: // fixed user, choose a server
                    // The user comes from the set; the server table gets remote servers first,
                    // then directory servers.
                    _user = _externalLoginSetBO.getUserBO().getUser();

                    // Hide the user table since the type we are doing has only one User.
                    userTextLabel.setVisible(false);
                    userTable.getScrollPane().setVisible(false);

                    // Fill with all servers.
                    Iterator remoteServerItems = _databaseBO.getRemoteServerSetBO().getItems(1);
                    while(remoteServerItems.hasNext()) {
                        RemoteServerBO remoteServerBO = (RemoteServerBO)remoteServerItems.next();
                        RemoteServer remoteServer = remoteServerBO.getRemoteServer();

                        // Column 0 carries the RemoteServerBO as user data; the class of that
                        // object later tells enableComponents and deploy which kind of server a
                        // row is.
                        serverTable.addRow(
                            new Object[] {
                                new SQLAnyIconTextUserData(remoteServerBO.getImage(), remoteServer.getName(), remoteServerBO),
                                Support.getString("TBLC_REMOTE_SERVER"),
                                remoteServer.getConnectionInfo()
                            });
                    }
                    // Directory servers are skipped for legacy databases, matching the check in
                    // showDialog.
                    if (!_database.isLegacy()) {
                        Iterator directoryAccessServerItems = _databaseBO.getDirectoryServerSetBO().getItems(1);
                        while(directoryAccessServerItems.hasNext()) {
                            DirectoryServerBO directoryServerBO = (DirectoryServerBO)directoryAccessServerItems.next();
                            DirectoryServer directoryServer = directoryServerBO.getDirectoryServer();

                            serverTable.addRow(
                                new Object[] {
                                    new SQLAnyIconTextUserData(directoryServerBO.getImage(), directoryServer.getName(), directoryServerBO),
                                    Support.getString("TBLC_DIRECTORY_ACCESS_SERVER"),
                                    directoryServer.getRootDirectory()
                                });
                       }
                    }
                    break;
            }

            // Listeners are attached only after all rows are added, and to both tables even when
            // one is hidden.
            serverTable.addListSelectionListener(this);
            userTable.addListSelectionListener(this);
        }

        /**
         * Types 0 and 1 need only a selected user. In type 2 the class of the selected row's user
         * data decides: a remote server row hides the finish text and sets mask 32, and a
         * directory server row shows it and sets 16777280. Example: selecting a directory server
         * row and then a remote server row switches the mask back to 32.
         */
        @Override
        public void enableComponents() {
            switch(_type) {
                case 0:
                case 1:
                    setProceedButtonsEnabled(userTable.getSelectedRow() != -1);
                    break;
                case 2:
                    int selectedRow = serverTable.getSelectedRow();
                    // -1 means no selection, so the finish text is hidden and proceeding is
                    // disabled.
                    if (selectedRow == -1) {
                        finishTextLabel.setVisible(false);
                        setProceedButtonsEnabled(false);
                    } else {
                        Object userData = serverTable.getUserDataAt(selectedRow, 0);
                        if (userData instanceof RemoteServerBO) {
                            finishTextLabel.setVisible(false);
                            setProceedButtonMask(32);
                        } else if (userData instanceof DirectoryServerBO) {
                            finishTextLabel.setVisible(true);
                            setProceedButtonMask(16777280);
                        }

                        setProceedButtonsEnabled(true);
                    }
                   break;
            }
        }

        /**
         * Builds the display name from the server and user names and rejects it if the set already
         * holds an item with that name, returning focus to the table. It expects a selected row,
         * since it reads getSelectedRow without checking for -1.
         */
        public boolean verify() {
            switch(_type) {
                case 0:
                    try {
                        int selectedRow = userTable.getSelectedRow();
                        String userName = userTable.getTextAt(selectedRow, 0);
                        // For type 0 the name pairs the fixed remote server's name with the
                        // selected row's column-0 text, the user name.
                        String name = ExternalLoginBO.getDisplayName(_remoteServer.getName(), userName);

                        // See if name already exists...
                        if (_externalLoginSetBO.getItem(name) != null) {
                            Support.showError(getJDialog(), Support.getString("EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS"));
                            userTable.requestFocusInWindow();
                            return false;
                        }
                    } catch(SQLAnyException ex) {
                        // A lookup failure is shown and keeps the page from advancing.
                        Support.showSQLAnyException(getJDialog(), ex);
                        return false;
                    }
                    break;
                case 1:
                    try {
	                    int selectedRow = userTable.getSelectedRow();
	                    String userName = userTable.getTextAt(selectedRow, 0);
	                    // Same check as type 0, but with the fixed directory server's name.
	                    String name = ExternalLoginBO.getDisplayName(_directoryServer.getName(), userName);
	
	                    // See if name already exists...
	                    if (_externalLoginSetBO.getItem(name) != null) {
	                        Support.showError(getJDialog(), Support.getString("EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS"));
	                        userTable.requestFocusInWindow();
	                        return false;
	                    }
                    } catch(SQLAnyException ex) {
                        Support.showSQLAnyException(getJDialog(), ex);
                        return false;
                    }
                    break;
                case 2:
                    try {
	                    int selectedRow = serverTable.getSelectedRow();
	                    String serverName = serverTable.getTextAt(selectedRow, 0);
	                    // Reversed roles: the selected server row's name with the fixed user's
	                    // name.
	                    String name = ExternalLoginBO.getDisplayName(serverName, _user.getName());
	
	                    // See if name already exists...
	                    if (_externalLoginSetBO.getItem(name) != null) {
	                        Support.showError(getJDialog(), Support.getString("EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS"));
	                        serverTable.requestFocusInWindow();
	                        return false;
	                    }
                    } catch(SQLAnyException ex) {
                        Support.showSQLAnyException(getJDialog(), ex);
                        return false;
                    }
                    break;
            }

            return true;
        }

        /**
         * Copies the selection into shared state: _user for types 0 and 1, or the chosen server
         * for type 2. It then writes the server name and user name onto _externalLogin.
         */
        public boolean deploy() {
            switch(_type) {
                case 0:
                    {
                        int selectedRow = userTable.getSelectedRow();
                        UserBO userBO = (UserBO)userTable.getUserDataAt(selectedRow, 0);
                        _user = userBO.getUser();

                        _externalLogin.setServerName(_remoteServer.getName());
                        _externalLogin.setUserName(_user.getName());
                    }
                    break;
                case 1:
                    {
                        int selectedRow = userTable.getSelectedRow();
	                    UserBO userBO = (UserBO)userTable.getUserDataAt(selectedRow, 0);
                        _user = userBO.getUser();

                        _externalLogin.setServerName(_directoryServer.getName());
                        _externalLogin.setUserName(_user.getName());
                    }
                	break;
                case 2:
                    {
                        int selectedRow = serverTable.getSelectedRow();
                        Object userData = serverTable.getUserDataAt(selectedRow, 0);
                        // Each branch clears the other server reference; the login page's deploy
                        // then tells the two cases apart by testing _remoteServer for null.
                        if (userData instanceof RemoteServerBO) {
                            RemoteServerBO remoteServerBO = (RemoteServerBO)userData;
                            _remoteServer = remoteServerBO.getRemoteServer();
                            _directoryServer = null;

                            _externalLogin.setServerName(_remoteServer.getName());
                        } else if (userData instanceof DirectoryServerBO) {
                            DirectoryServerBO directoryServerBO = (DirectoryServerBO)userData;
                            _directoryServer = directoryServerBO.getDirectoryServer();
                            _remoteServer = null;

                            _externalLogin.setServerName(_directoryServer.getName());
                        }

                        // _user was set in _init for type 2, so only the server came from the
                        // selection.
                        _externalLogin.setUserName(_user.getName());
                    }
                    break;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            // Detaches from both tables before the base class releases the page.
            serverTable.removeListSelectionListener(this);
            userTable.removeListSelectionListener(this);

            super.releaseResources();
        }

        /**
         * Every selection event on either table re-runs enableComponents.
         */
        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }
    }

    private class ExternalLoginWizRemoteLoginPage extends SQLAnyBaseWizardPageController
        implements DocumentListener {
        /**
         * Login name and two password fields; the name field alone drives button enabling.
         */
        private SQLAnyTextField remoteLoginTextField;
        private SQLAnyPasswordField passwordTextField;
        private SQLAnyPasswordField confirmPasswordTextField;
        private SybLabel remoteLoginTextLabel;
        private SybLabel passwordTextLabel;
        private SybLabel confirmPasswordTextLabel;
        private SybLabel finishTextLabel;

        private ExternalLoginWizRemoteLoginPage(SCDialogSupport dialogSupport) {
            // This page always passes 16777280, the same value type 1 uses on the server page.
            super(dialogSupport,
                  ICON_EXTLOGIN_WIZ,
                  Support.getString("EXTLOGIN_WIZ_WIZT_REMOTE_LOGIN"),
                  Support.getString("EXTLOGIN_WIZ_WIZD_REMOTE_LOGIN"),
                  16777280);

            remoteLoginTextField = new SQLAnyTextField();
            remoteLoginTextLabel = new SybLabel(
                Support.getString("EXTLOGIN_WIZ_LBCM_LOGIN_NAME"));
            remoteLoginTextLabel.setLabelFor(remoteLoginTextField);
            _panel.add(remoteLoginTextLabel, 1, 1, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(remoteLoginTextField, 2, 1, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            passwordTextField = new SQLAnyPasswordField();
            passwordTextLabel = new SybLabel(
               Support.getString("EXTLOGIN_WIZ_LBCM_PASSWORD"));
            passwordTextLabel.setLabelFor(passwordTextField);
            _panel.add(passwordTextLabel, 1, 2, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(passwordTextField, 2, 2, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            confirmPasswordTextField = new SQLAnyPasswordField();
            confirmPasswordTextLabel = new SybLabel(
               Support.getString("EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD"));
            confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);
            _panel.add(confirmPasswordTextLabel, 1, 3, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(confirmPasswordTextField, 2, 3, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Filler to the bottom of the dialog.
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                       GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel = new SybLabel(
               Support.getString("EXTLOGIN_WIZ_SENT_FINISH"));
            // Row 5, below the glue in row 4, so the finish text sits at the bottom of the page.
            _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        private void _init() {
            // Only the login field is watched, because enableComponents reads only that field.
            remoteLoginTextField.getDocument().addDocumentListener(this);
        }

        @Override
        public void enableComponents() {
            // Example: a login of "  " trims to length 0 and disables proceeding, while "sa "
            // trims to "sa" and enables it.
            setProceedButtonsEnabled(remoteLoginTextField.getText().trim().length() > 0);
        }

        public boolean verify() {
            // If directory server, no need for password (External Login creates OK).
            if (_type == 1) {
                return true;
            }

            // Other types need the two password fields to match exactly as strings; two empty
            // fields match, so a blank password passes. On mismatch, focus returns to the first
            // password field.
            if (!(confirmPasswordTextField.getPasswordString().equals(passwordTextField.getPasswordString()))) {
                Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                passwordTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * The login name is trimmed but the password is stored as typed. Type 1 clears both, and
         * type 2 does the same when no remote server was chosen.
         */
        public boolean deploy() {
            switch(_type) {
                case 0:
                    _externalLogin.setLoginName(remoteLoginTextField.getText().trim());
                    _externalLogin.setPassword(passwordTextField.getPasswordString());
                    break;
                case 1:
                    _externalLogin.setLoginName(null);
                    _externalLogin.setPassword(null);
                	break;
                case 2:
                	// In type 2, _remoteServer is assigned by the server page's deploy, which sets
                	// it to null when a directory server row was chosen.
                	if (_remoteServer != null) {
                        _externalLogin.setLoginName(remoteLoginTextField.getText().trim());
                        _externalLogin.setPassword(passwordTextField.getPasswordString());
                	} else {
                        _externalLogin.setLoginName(null);
                        _externalLogin.setPassword(null);
                	}
                    break;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            // Detaches the listener added in _init before the base class releases the page.
            remoteLoginTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * All three document callbacks re-run enableComponents, so inserts, removals and attribute
         * changes each update the buttons.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }
}
