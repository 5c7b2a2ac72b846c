/*
 * Edits one remote server's settings in a modal, resizable dialog with a single General page.
 * showDialog builds the dialog support, installs this controller and renders it. The constructor
 * opens an edit session on the RemoteServer with beginModify. The page fills its widgets from that
 * object and marks itself modified on any change. The page's deploy copies the widget values back
 * into the object, the dialog's deploy commits them with doModify, and cancel discards them with
 * cancelModify. The Test Connection button tests the saved settings, or first writes pending edits
 * into the object and then tests.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.ExternalLogin;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog controller that owns the edit session on one RemoteServer and holds exactly one page
 * controller.
 */
class RemoteServerProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Business object wrapping the server; used for redisplay after a commit and for the external
     * login lookup when testing.
     */
    private RemoteServerBO _remoteServerBO;
    private RemoteServer _remoteServer;
    /**
     * Owning database, read once for Java availability and the current user.
     */
    private Database _database;
    /**
     * Cached at construction and never refreshed; when false, the JDBC option stays disabled.
     */
    private boolean _isJavaAvailable;

    /**
     * Shows the dialog.
     */
    static boolean showDialog(Window owner, RemoteServerBO rsbo) {
        // Builds the dialog around a new controller and titles it with the server's display name;
        // the result is whatever render returns.
        SCDialogSupport ds = Support.createDialogSupport(owner);
        ds.setDialogController(new RemoteServerProperties(ds, rsbo));
        ds.setTitle(MessageText.format(Support.getString("REMSERVER_PROP_WINT"), new Object[] {rsbo.getDisplayName()}));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);
        return ds.render();
    }

    /**
     * Constructs a new instance of RemoteServerProperties.
     *
     * @param ds the SCDialogSupport associated with the dialog.
     */
    private RemoteServerProperties(SCDialogSupport ds, RemoteServerBO rsbo) {
        // Reserves one page slot, which is filled two statements later once the fields it reads
        // are set.
        super(ds, new SCPageController[1]);
        _remoteServerBO = rsbo;
        _remoteServer = rsbo.getRemoteServer();
        _database = _remoteServer.getDatabase();
        // Must be set before the page is built, since the page reads it through enableComponents
        // and _updateConnectionType.
        _isJavaAvailable = _database.isJavaAvailable();
        _pageControllers[0] = new RemoteServerPropGeneralPage(ds);
        // Starts the edit session that is ended only by doModify in deploy or by cancelModify in
        // cancel.
        _remoteServer.beginModify();
    }

    /** Deploys all data in the property sheet. */
    public boolean deploy() {
        try {
            // Redisplay happens only when doModify returns true; the modified flag is cleared
            // either way unless an exception is thrown.
            if (_remoteServer.doModify()) {
                _remoteServerBO.redisplay();
            }
            clearModified();
            return true;
        } catch (SAException sae) {
            // On failure the error is shown, the modified state is kept, and false is returned so
            // the dialog can stay open.
            Support.showSAException(getJDialog(), sae, Support.getString("REMSERVER_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /** Cancels all changes done in the property sheet. */
    public boolean cancel() {
        // Discards everything the page wrote into the RemoteServer since beginModify; it always
        // reports success.
        _remoteServer.cancelModify();
        return true;
    }

    /**
     * Release all resources hold by the property sheet.
     */
    public void releaseResources() {
        // Drops the references so the closed dialog does not keep the server objects reachable,
        // then lets the base release the pages.
        _remoteServerBO = null;
        _remoteServer = null;
        super.releaseResources();
    }

    /////////////////////////////////////////////////////////////////
    // RemoteServerPropGeneralPage
    /////////////////////////////////////////////////////////////////
    private class RemoteServerPropGeneralPage extends SQLAnyBasePropertiesPageController implements ItemListener,
                                                                                                   DocumentListener,
                                                                                                   ActionListener {

        /**
         * Shows the server name, which is set once in _init and never edited here.
         */
        private SybLabel remoteServerNameLabel;
        private SybLabel readOnlyLabel;
        private SQLAnyComboBox serverTypeComboBox;
        private SybRadioButton odbcRadioButton;
        private SybRadioButton jdbcRadioButton;
        /**
         * Free-text connection information; every document change marks the page modified.
         */
        private SQLAnyTextField connectionInfoTextField;
        /**
         * The only component that uses this page as an ActionListener.
         */
        private SybButton testConnectionButton;

        // private fields
        private SybLabel remoteServerIconLabel = new SybLabel(RemoteServerBO.ICON_REMSERVER_L);
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel readOnlyTextLabel;
        private SQLAnyGroupBoxGridBagPanel serverClassPanel;
        private SybLabel serverTypeTextLabel;
        private SybLabel connectionTypeTextLabel;
        private SQLAnyGridBagPanel subPanel;
        private SybLabel connectionInfoTextLabel;

        /**
         * Constructs a new instance of RemoteServerPropGeneralPage.
         * @param ds the SCDialogSupport associated with the property page controller.
         */
        private RemoteServerPropGeneralPage(SCDialogSupport ds) {
            super(ds, Support.getString("TABP_GENERAL"));

            // remote server icon
            remoteServerNameLabel = new SybLabel();
            _panel.add(remoteServerIconLabel, 0, 0, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(remoteServerNameLabel, 1, 0, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // separator
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // type field
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel(Support.getString("LABL_REMOTE_SERVER"));
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // read-only field
            readOnlyTextLabel = new SybLabel(Support.getString("LABC_READ_ONLY"));
            readOnlyLabel = new SybLabel();
            _panel.add(readOnlyTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(readOnlyLabel, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // separator
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // server class panel
            serverClassPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("REMSERVER_PROP_TPNL_SERVER_CLASS"));
            // Each entry pairs a localized label with a byte code from 0 to 5; the same codes come
            // from getServerType in _init and go to setServerType in deploy, so order and values
            // must stay in step with those calls.
            serverTypeComboBox = new SQLAnyComboBox(new Object[] {
                                                        new SQLAnyTextUserData(Support.getString("REMSERVER_SRV_TYPE_SQL_ANYWHERE"), new Byte((byte) 0)),
                                                        new SQLAnyTextUserData(Support.getString("REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ENTERPRISE"), new Byte((byte) 1)),
                                                        new SQLAnyTextUserData(Support.getString("REMSERVER_SRV_TYPE_IBM_DB2"), new Byte((byte) 2)),
                                                        new SQLAnyTextUserData(Support.getString("REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER"), new Byte((byte) 3)),
                                                        new SQLAnyTextUserData(Support.getString("REMSERVER_SRV_TYPE_ORACLE"), new Byte((byte) 4)),
                                                        new SQLAnyTextUserData(Support.getString("REMSERVER_SRV_TYPE_GENERIC"), new Byte((byte) 5))
                                                    });
            serverTypeTextLabel = new SybLabel(Support.getString("REMSERVER_PROP_LBCM_SERVER_TYPE"));
            serverTypeTextLabel.setLabelFor(serverTypeComboBox);
            serverClassPanel.add(serverTypeTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            serverClassPanel.add(serverTypeComboBox, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            connectionTypeTextLabel = new SybLabel(Support.getString("LABC_CONNECTION_TYPE"));
            odbcRadioButton = new SybRadioButton(Support.getString("REMSERVER_PROP_RADB_ODBC"));
            jdbcRadioButton = new SybRadioButton(Support.getString("REMSERVER_PROP_RADB_JDBC"));
            // Groups the two radio buttons so that selecting one deselects the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { odbcRadioButton, jdbcRadioButton });
            serverClassPanel.add(connectionTypeTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 SQLAnyPanelConstants.INSETS, 0, 0);
            serverClassPanel.add(odbcRadioButton, 1, 1, 1, 1, 0, 0,
                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                 SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            serverClassPanel.add(jdbcRadioButton, 1, 2, 1, 1, 0, 0,
                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                 SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // connection panel
            serverClassPanel.add(Box.createGlue(), 0, 3, 0, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0); 
            // Weight 1 with horizontal fill lets the server class group stretch with the dialog
            // width.
            _panel.add(serverClassPanel, 0, 5, 0, 1, 1, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // connection info
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            connectionInfoTextField = new SQLAnyTextField();
            connectionInfoTextField.setPreferredWidth(250);
            connectionInfoTextLabel = new SybLabel(Support.getString("REMSERVER_PROP_LBCM_CONNECTION_INFO"));
            connectionInfoTextLabel.setLabelFor(connectionInfoTextField);
            subPanel.add(connectionInfoTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         SQLAnyPanelConstants.INSETS, 0, 0);
            // Only the text field takes horizontal weight, so extra width goes to it rather than
            // to its label.
            subPanel.add(connectionInfoTextField, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(subPanel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(new JSeparator(), 0, 7, 0, 1, 0, 0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            testConnectionButton = new SybButton(Support.getString("REMSERVER_PROP_BTTN_TEST_CONNECTION"));
            _panel.add(testConnectionButton, 0, 8, 0, 1, 0, 0, GridBagConstraints.EAST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue with weight in both directions takes up spare space and keeps the rows above
            // packed at the top.
            _panel.add(Box.createGlue(), 0, 9, 0, 1, 1, 1, GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // fill panels with values
            _init();
        }

        /** Initializes GUI components. */
        private void _init() {
            remoteServerNameLabel.setText(_remoteServer.getName());
            readOnlyLabel.setText(Support.getYesNoLabelString(_remoteServer.isReadOnly()));
            // Selects the combo entry whose Byte user data equals the stored server type.
            serverTypeComboBox.setSelectedUserData(new Byte(_remoteServer.getServerType()));

            byte connectionType = _remoteServer.getConnectionType();
            // Codes are 0 for JDBC and 1 for ODBC; any other value leaves both buttons unselected,
            // and deploy then leaves the connection type unchanged.
            switch (connectionType) {
            case 0: // JDBC
                jdbcRadioButton.setSelected(true);
                break;
            case 1: // ODBC
                odbcRadioButton.setSelected(true);
                break;
            }

            connectionInfoTextField.setText(_remoteServer.getConnectionInfo());
            // Listeners are attached only after every widget is filled, so populating the page
            // does not mark it modified or trigger _updateConnectionType.
            serverTypeComboBox.addItemListener(this);
            odbcRadioButton.addItemListener(this);
            jdbcRadioButton.addItemListener(this);
            connectionInfoTextField.getDocument().addDocumentListener(this);
            testConnectionButton.addActionListener(this);
        }

        /** Enables  GUI components. */
        public void enableComponents() {
            // Enables JDBC only when the server has Java and the selected type supports JDBC; for
            // example, with Java available and a type for which supportsJDBCConnectionType is
            // false, the JDBC button is disabled.
            if (_isJavaAvailable) {
                // Assumes every combo item carries a Byte, as built in the constructor; other user
                // data would fail this cast.
                byte selectedServerType = ((Byte) serverTypeComboBox.getSelectedUserData()).byteValue();
                jdbcRadioButton.setEnabled(RemoteServer.supportsJDBCConnectionType(selectedServerType));
            } else {
                // Java is not available on the server, so we can't use JDBC.
                jdbcRadioButton.setEnabled(false);
            }
        }

        /** Select the connection type based on the selected server type. */
        private void _updateConnectionType() {
            // Runs after each server type selection change, before enableComponents, so a button
            // that is about to be disabled is not left selected.
            byte selectedServerType = ((Byte) serverTypeComboBox.getSelectedUserData()).byteValue();

            // if Java is not available or the server type doesn't support it, select ODBC connection type
            if (!_isJavaAvailable || !RemoteServer.supportsJDBCConnectionType(selectedServerType)) {
                odbcRadioButton.setSelected(true);
            }

            enableComponents();
        }

        /** Tests the connection. */
        private void _testConnection() {
            // With no pending edits the stored settings are tested directly, with no external
            // login and a false flag.
            if (!isModified()) {
                RemoteServerBO.testConnection(getJDialog(), _remoteServer, null, false);
            } else if (verify() && deploy()) {
                try {
                    // Finds the external login for this server and the current database user by
                    // its display name; a missing entry yields null, which is passed on as a null
                    // login.
                    ExternalLoginBO eslbo = (ExternalLoginBO) _remoteServerBO.getExternalLoginSetBO().getItem(ExternalLoginBO.getDisplayName(_remoteServer.getName(), _database.getCurrentUser()));
                    ExternalLogin el = eslbo != null ? eslbo.getExternalLogin() : null;
                    RemoteServerBO.testConnection(getJDialog(), _remoteServer, el, true);
                } catch (SQLAnyException sqlae) {
                    Support.showSQLAnyException(getJDialog(), sqlae);
                }
            }
        }

        /** Deploys all data in the property sheet. */
        public boolean deploy() {
            // Writes the byte code of the selected combo entry, so the combo must always have a
            // selection here.
            _remoteServer.setServerType(((Byte) serverTypeComboBox.getSelectedUserData()).byteValue());
            // Maps ODBC to 1 and JDBC to 0, mirroring the switch in _init.
            if (odbcRadioButton.isSelected()) {
                _remoteServer.setConnectionType((byte) 1);
            } else if (jdbcRadioButton.isSelected()) {
                _remoteServer.setConnectionType((byte) 0);
            }
            // Stores the text trimmed, so "  dsn=x  " is saved as "dsn=x".
            _remoteServer.setConnectionInfo(connectionInfoTextField.getText().trim());
            // Always reports success; any failure only shows up when the dialog commits with
            // doModify.
            return true;
        }

        /** Shows the HTML help. */
        public void showHelp(boolean synch) {
            // Opens the help topic for this page, passing the caller's synch flag.
            Support.showHelpIndex("HELP_SA_REMSERVER_PROP_GENERAL", _dialogSupport, synch);
        }

        /**
         * Release all resources hold by the property sheet.
         */
        public void releaseResources() {
            // Detaches each listener that _init attached, so late events cannot reach a page whose
            // resources are gone.
            serverTypeComboBox.removeItemListener(this);
            odbcRadioButton.removeItemListener(this);
            jdbcRadioButton.removeItemListener(this);
            connectionInfoTextField.getDocument().removeDocumentListener(this);
            testConnectionButton.removeActionListener(this);
            super.releaseResources();
        }

        // ItemListener interface /////////////////////////////////////////////

        public void itemStateChanged(java.awt.event.ItemEvent ie) {
            // Only server type changes recompute the connection type; radio buttons also fire here
            // on both deselect and select, and every event marks the page modified.
            if (ie.getSource() == serverTypeComboBox) {
                _updateConnectionType();
            }
            setModified(true);
        }

        // DocumentListener interface /////////////////////////////////////////

        public void changedUpdate(javax.swing.event.DocumentEvent de) { setModified(true); }

        /**
         * Any typing in the connection info field, inserted or removed text, marks the page
         * modified.
         */
        public void insertUpdate(javax.swing.event.DocumentEvent de) { setModified(true); }

        public void removeUpdate(javax.swing.event.DocumentEvent de) { setModified(true); }

        // ActionListener interface ///////////////////////////////////////////

        public void actionPerformed(java.awt.event.ActionEvent ae) {
            // Every action event here comes from the Test Connection button, the only component
            // this listener is attached to.
            _testConnection();
        }
    }
}
