/*
 * Runs a modal three-page wizard that either creates a new client message store database or
 * prepares an existing database as one, and can then open a connection to it. The intro page
 * records the create-or-existing choice in the outer _createDB field, and each later page checks
 * that flag in verify and deploy so that only the chosen page validates its input and copies it
 * into the outer fields. The outer deploy runs last and reads those fields. It may first delete an
 * existing database and its log, then runs a Worker that calls ClientStore.create with a progress
 * dialog, and connects afterwards only when the worker succeeded and connecting was requested.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.qanywhere.ClientStore;
import com.sybase.qanywhere.QAException;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ClientStoreWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Shared banner icon passed to every page controller's constructor.
     */
    private static final Icon ICON_CLIENT_STORE_WIZ = SQLAnyImageLoader.getImageIcon("qaclientstorewiz", //$NON-NLS-1$ 
            1005);

    /**
     * Static, so the last directory picked with either page's Browse button is remembered across
     * both pages and across later openings of the wizard in the same JVM; null until the first
     * successful browse.
     */
    private static String _initialDirectory = null;

    /**
     * Builds the dialog support, installs a new wizard as its controller, and renders it as a
     * modal, resizable dialog with standard buttons and no Help button; the result is whatever
     * render returns.
     */
    static boolean showDialog(Window owner, ClientStoreSetBO clientStores) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        ClientStoreWizard clientStoreWizard = new ClientStoreWizard(dialogSupport, clientStores);
        dialogSupport.setDialogController(clientStoreWizard);
        dialogSupport.setTitle(Support.getString("CLIENT_STORE_WIZ_TITLE")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * Store set handed in by the caller; held only until releaseResources clears it.
     */
    private ClientStoreSetBO _clientStoreSetBO;

    /**
     * The order of the page array sets the wizard's page sequence: the intro page first, then the
     * create page, then the existing-database page.
     */
    private ClientStoreWizard(SCDialogSupport dialogSupport, ClientStoreSetBO clientStoreSetBO) {
        super(dialogSupport, null);

        _clientStoreSetBO = clientStoreSetBO;
        _pageControllers = new SCPageController[] { new IntroPage(dialogSupport), new CreateDBPage(dialogSupport), new UseExistingDBPage(dialogSupport) };
    }

    /**
     * Outer fields from here to _password are filled by whichever page's deploy runs, and read by
     * the outer deploy, connectToStore and the Worker; the initial values stand for the case where
     * a page never deployed.
     */
    private String _databaseName = ""; //$NON-NLS-1$
    /**
     * Set only by the create page's verify, after the user confirms overwriting an existing file;
     * it makes the outer deploy delete that file and its log before creation.
     */
    private boolean _doErase = false;
    private String _messageStoreID = ""; //$NON-NLS-1$
    /**
     * When false, the algorithm and key fields are not copied from the create page, so they keep
     * their previous values.
     */
    private boolean _doEncrypt = false;
    private String _encryptionAlgorithm = ""; //$NON-NLS-1$
    private String _encryptionKey = ""; //$NON-NLS-1$
    private boolean _useTransactionLog = false;
    /**
     * Defaults to true, matching the pre-selected "connect" check boxes on both later pages.
     */
    private boolean _connect = true;
    /**
     * Rewritten by the intro page each time Next is pressed; it decides which later page does real
     * work and how connectToStore picks credentials.
     */
    private boolean _createDB = true;
    /**
     * Stay null on the create path, because only the existing-database page's deploy sets them;
     * the Worker passes them to ClientStore.create as they are.
     */
    private String _userID = null;
    private String _password = null;

    /**
     * Runs after the pages have deployed. The order matters: old files are removed first, then the
     * store is created under a progress dialog, and the connection is made only after creation
     * succeeded.
     */
    @Override
    public boolean deploy() {
        // DELETE DATABASE AND TRANS LOG IF NECESSARY:

        if (_doErase) {

            // DATABASE:
            new File(_databaseName).delete();

            // TRANS LOG FILE:
            // The transaction log has the same database name except that it is is a .log extension:
            String logFileName;
            {
                // Derives the log file name by replacing a trailing ".db" with ".log", ignoring
                // case; for example "C:\stores\qa.DB" becomes "C:\stores\qa.log". The create
                // page's verify always leaves the name ending in ".db", so this replacement takes
                // effect on that path.
                Pattern p3 = Pattern.compile("\\." + "db" + "$", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ //$NON-NLS-2$
                Matcher m3 = p3.matcher(_databaseName);
                logFileName = m3.replaceAll(".log"); //$NON-NLS-1$
            }

            // Deleted only if present, so a store without a log file causes no extra step.
            File logFile = new File(logFileName);
            if( logFile.exists() ) {
                logFile.delete();
            }
        }

        // The progress dialog is handed to the Worker, which passes it to ClientStore.create as
        // the output target and enables its OK button when done.
        final WizardProgressDialog dialog = new WizardProgressDialog(
                getJDialog(), Support.getString( "CLIENT_STORE_WIZT" ),  false );

        Worker worker = new Worker(dialog);

        // The Worker's result is read right after open returns.
        dialog.open(worker);

        // Both conditions are needed. _connect carries the user's check box choice, and getRetcode
        // is true only when ClientStore.create returned without a QAException.
        if( _connect && worker.getRetcode() ) {
            connectToStore(_createDB, _databaseName, _encryptionKey);
        }

        // Returns true even when creation failed; the failure is reported only in the progress
        // dialog.
        return true;
    }

    /**
     * Builds the connection settings for the store. A new database uses fixed built-in
     * credentials. An existing one uses what the user typed, and a field left null keeps the
     * default of ASAConnectionInfo. The database key is set only when it is non-empty, so an
     * unencrypted store gets no key.
     */
    private void connectToStore(boolean createDB, String databaseFile, String databaseKey) {
        ASAConnectionInfo connectionInfo = new ASAConnectionInfo();
        if (createDB) {
            connectionInfo.userid = "dba"; //$NON-NLS-1$
            connectionInfo.password = "sql"; //$NON-NLS-1$
        } else {
            if (_userID != null) {
                connectionInfo.userid = _userID;
            }
            if (_password != null) {
                connectionInfo.password = _password;
            }
        }
        connectionInfo.databaseFile = databaseFile;
        if (databaseKey != null && databaseKey.length() > 0) {
            connectionInfo.databaseKey = databaseKey;
        }

        // The inverted createDB flag is passed through, so Support.connect can treat new and
        // existing stores differently.
        Support.connect(_dialogSupport.getJDialog(), connectionInfo, !createDB, true, false);
    }

    /**
     * Drops the reference to the store set before the base class releases the pages and dialog
     * resources.
     */
    @Override
    public void releaseResources() {
        _clientStoreSetBO = null;
        super.releaseResources();
    }

    // INTRO PAGE:
    private class IntroPage extends SQLAnyBaseWizardPageController {

        /**
         * Radio buttons placed in one button group, so exactly one choice is active once either is
         * selected; only _createStore is read when leaving the page.
         */
        private SybRadioButton _createStore = null;
        private SybRadioButton _useExistingDatabase = null;

        IntroPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_CLIENT_STORE_WIZ, Support.getString("CLIENT_STORE_LABL"), //$NON-NLS-1$
                    Support.getString("CLIENT_STORE_SENT")); //$NON-NLS-1$

            // Grid row counter, advanced after each component so each sits on its own row.
            int y = 0;
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

            Insets i = new Insets(0, 0, 0, 0);
            SybMultiLineLabel helpString = new SybMultiLineLabel(Support.getString("CLIENT_STORE_INTRO_SENT")); //$NON-NLS-1$
            _panel.add(helpString, 0, y++, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            SybLabel whatQuestion = new SybLabel(Support.getString("CLIENT_STORE_INTRO_WHAT_QUES")); // $NON-NLS-1$
            _panel.add(whatQuestion, 0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _createStore = new SybRadioButton(Support.getString("CLIENT_STORE_INTRO_CREATE_RADB")); //$NON-NLS-1$
            _useExistingDatabase = new SybRadioButton(Support.getString("CLIENT_STORE_INTRO_INSTALL_RADB")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] { _createStore, _useExistingDatabase });
            _panel.add(_createStore, 0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,GridBagConstraints.NONE, i);
            _panel.add(_useExistingDatabase, 0, y++, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START,GridBagConstraints.NONE, i);
            // Vertical glue with weighty 1.0 takes the spare height, which keeps the rows packed
            // at the top when the dialog is resized.
            _panel.add(Box.createVerticalGlue(), 0, y++, 1, 1, 0.0, 1.0, GridBagConstraints.LINE_START,GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS);
        }

        @Override
        public void releaseResources() {
            _createStore = null;
            _useExistingDatabase = null;
            super.releaseResources();
        }

        /**
         * Chooses the next page from the radio selection and stores the choice in _createDB before
         * returning, so the later pages and the outer deploy see the same decision.
         */
        @Override
        public int onWizardNext() {
            int pageId = 3;
            _createDB = _createStore.isSelected();
            if ( _createDB) {
                pageId = 2;
            }

            return pageId;
        }
    }

    // CREATE PAGE:
    private class CreateDBPage extends SQLAnyBaseWizardPageController implements ActionListener, ItemListener,
            DocumentListener {

        /**
         * Lays out the create page with a grid bag. Column 1 holds labels, column 2 holds inputs,
         * and column 3 holds the Browse button. A grid width of 0, which equals
         * GridBagConstraints.REMAINDER, makes a component span to the end of its row.
         */
        private CreateDBPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_CLIENT_STORE_WIZ, Support
                    .getString("CLIENT_STORE_CREATE_DB_LABL"), //$NON-NLS-1$
                    Support.getString("CLIENT_STORE_CREATE_DB_SENT"), //$NON-NLS-1$
                    16777280);

            Border outerBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);

            int y = 0;
            // i spaces label rows, i2 adds a left gap before inputs, and i4 indents the encryption
            // sub-rows under their check box.
            Insets i = new Insets(0, 0, 5, 0);
            Insets i2 = new Insets(0, 5, 5, 0);
            Insets i4 = new Insets(5, 20, 0, 5);

            _panel.setBorder(outerBorder);

            // ROW: Message Store ID:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                // The message store ID field spans the rest of its row, because the Browse button
                // column is used only by the database row.
                _messageStoreIDTextField = new SQLAnyTextField(30);
                SybLabel messageStoreLabel = new SybLabel(Support.getString("CLIENT_STORE_MESSAGE_STORE_ID_LABEL")); //$NON-NLS-1$
                messageStoreLabel.setLabelFor(_messageStoreIDTextField);
                _panel.add(messageStoreLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, i);
                _panel.add(_messageStoreIDTextField, 2, y, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                        GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, i2);
                y++;
            }

            // ROW: Database Name:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                // DATABASE NAME:
                _databaseNameField = new JTextField(30);
                _browse = new SybButton(Support.getString("CLIENT_STORE_WIZ_BROWSE_BUTTON")); //$NON-NLS-1$
                _browse.addActionListener(this);

                SybLabel databaseLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_DATABASE_NAME_LABEL")); // $NON-NLS-1$
                databaseLabel.setLabelFor(_databaseNameField);
                _panel.add(databaseLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, i);
                _panel.add(_databaseNameField, 2, y, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, i2);
                _panel.add(_browse, 3, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, i2);

                y++;
            }

            // ROW: Encryption:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                _encryptTheDatabaseCheckBox = new SybCheckBox(Support
                        .getString("CLIENT_STORE_WIZ_ENCRYPT_DATABASE_LABEL")); //$NON-NLS-1$
                _algorithmLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL")); //$NON-NLS-1$
                _algorithmCB = new SybComboBox();
                // AES_FIPS is only offered on Windows:
                Object[] modelObjects;
                // The algorithm list depends on the platform, so a non-Windows user can only pick
                // AES.
                if (Platform.isWindows()) {
                    modelObjects = new Object[] { "AES", "AES_FIPS" }; //$NON-NLS-1$ //$NON-NLS-2$
                } else {
                    modelObjects = new Object[] { "AES" }; //$NON-NLS-1$
                }

                // Items are plain strings, so deploy reads the chosen algorithm with toString.
                _algorithmCB.setModel(new DefaultComboBoxModel(modelObjects));
                _algorithmLabel.setLabelFor(_algorithmCB);
                _encryptionKeyLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_ENCRYPTION_KEY_LABEL")); // $NON-NLS-1$
                // Both key fields are SQLAnyPasswordFields, so their text is read through
                // getPasswordString in enableComponents, verify and deploy.
                _encryptionKeyPasswordField = new SQLAnyPasswordField(32);
                _encryptionKeyLabel.setLabelFor(_encryptionKeyPasswordField);
                _confirmEncryptionKeyLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL")); //$NON-NLS-1$
                _confirmEncryptionKeyPasswordField = new SQLAnyPasswordField(32);
                _confirmEncryptionKeyLabel.setLabelFor(_confirmEncryptionKeyPasswordField);

                {
                    // The encrypt check box takes a full row, and the algorithm, key and
                    // confirm-key rows follow it with the indented i4 insets.
                    _panel.add(_encryptTheDatabaseCheckBox, 1, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, i);
                    _panel.add(_algorithmLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, i4);
                    _panel.add(_algorithmCB, 2, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, i2);
                    _panel.add(_encryptionKeyLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, i4);
                    _panel.add(_encryptionKeyPasswordField, 2, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, i2);
                    _panel.add(_confirmEncryptionKeyLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, i4);
                    _panel.add(_confirmEncryptionKeyPasswordField, 2, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, i2);
                }
            }

            // ROW: Enable Trans Log ->
            {
                _useTransactionLogCB = new SybCheckBox(Support.getString("CLIENT_STORE_WIZ_USE_TRANSACTION_LOG")); //$NON-NLS-1$
                // Read only in deploy; no listener is attached because it does not affect whether
                // the page can proceed.
                _panel.add(_useTransactionLogCB, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, i);
            }

            // ROW: Connect to the message store after creation  - - - - - - - ->
            {
                _connectToMessageStore = new SybCheckBox(Support.getString("CLIENT_STORE_WIZ_CONNECT_ON_CREATION")); //$NON-NLS-1$
                // Starts selected, so by default the wizard connects to the new store after
                // creation.
                _connectToMessageStore.setSelected(true);
                _panel.add(_connectToMessageStore, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, i);
            }

            // FILL:
            _panel.add(Box.createVerticalGlue(), 0, y++, 1, 1, 0.0, 1.0, GridBagConstraints.LINE_START,
                    GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS);

            // Listeners are attached only after every component exists, because each callback runs
            // enableComponents, which reads all of them.
            _databaseNameField.getDocument().addDocumentListener(this);
            _messageStoreIDTextField.getDocument().addDocumentListener(this);

            // The check box change re-runs enableComponents, so the encryption rows enable or
            // disable together with it.
            _encryptTheDatabaseCheckBox.addItemListener(this);
            _encryptionKeyPasswordField.getDocument().addDocumentListener(this);
            _confirmEncryptionKeyPasswordField.getDocument().addDocumentListener(this);
        }

        /**
         * Keeps the encryption controls enabled only while the check box is selected, and enables
         * the proceed buttons only when the input is complete. For example, with encryption on,
         * the key "abc" and an empty confirm field, keysOkay is false and the buttons stay
         * disabled. Whether the two keys are equal is checked later in verify, not here.
         */
        public void enableComponents() {
            // TOGGLE ENCRYPTION ON/OFF:
            boolean doEncrypt = _encryptTheDatabaseCheckBox.isSelected();

            _algorithmLabel.setEnabled(doEncrypt);
            _algorithmCB.setEnabled(doEncrypt);
            _encryptionKeyLabel.setEnabled(doEncrypt);
            _encryptionKeyPasswordField.setEnabled(doEncrypt);
            _confirmEncryptionKeyLabel.setEnabled(doEncrypt);
            _confirmEncryptionKeyPasswordField.setEnabled(doEncrypt);

            // DETERMINE ENABLEMENT OF PROCEED BUTTONS:

            // We can proceed unless:
            // - encryption is being used and the key/confirm key fields are blank.
            // - the database name is empty

            boolean databaseNameOkay = _databaseNameField.getText().trim().length() > 0;
            // Starts as true so that, with encryption off, key fields that are blank or disabled
            // do not block proceeding.
            boolean keysOkay = true;
            if (doEncrypt) {
                boolean pwOkay = _encryptionKeyPasswordField.getPasswordString().length() > 0;
                boolean confirmPwOkay = _confirmEncryptionKeyPasswordField.getPasswordString().length() > 0;
                keysOkay = pwOkay && confirmPwOkay;
            }
            boolean okay = databaseNameOkay && keysOkay;

            setProceedButtonsEnabled(okay);
        }

        /**
         * Checks run in a fixed order: the name is normalized, then tested for an existing file,
         * then the store ID is checked, then the keys. Each failure returns false to keep the user
         * on the page. When the existing-database path was chosen, the page does nothing.
         */
        @Override
        public boolean verify() {
            if (!_createDB) {
                return true;
            }

            // The name is normalized to end in ".db", ignoring case, and written back to the field
            // so deploy reads the same value; "store" becomes "store.db", while "Store.DB" is left
            // as it is.
            String databaseName = _databaseNameField.getText().trim();
            if (!databaseName.toLowerCase().endsWith(".db")) { //$NON-NLS-1$
                databaseName += ".db"; //$NON-NLS-1$
                _databaseNameField.setText(databaseName);
            }

            // WARN IF THE DATABASE EXISTS:
            {
                // The existence test uses the normalized name, so typing "store" still finds an
                // existing "store.db".
                File db = new File(databaseName);
                if (db.exists()) {
                    Object[] messageArgs = { databaseName };
                    String message = MessageText.format(Support.getString("CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE"), messageArgs);
                    int result = SybOptionPane.showConfirmDialog(_dialogSupport.getJDialog(), message,
                            Support.getString("CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    // Any answer other than Yes, including closing the prompt, keeps the user on
                    // this page.
                    if (result != JOptionPane.YES_OPTION) {
                        return false;
                    }
                    // Deleting is left to the outer deploy, so nothing is removed until the wizard
                    // actually finishes.
                    _doErase = true;
                }
            }

            {
                String messageStoreId = _messageStoreIDTextField.getText().trim();
                // An ID that Support.isValidRemoteID rejects shows an error naming the trimmed ID,
                // and focus moves to the field so it can be corrected.
                if (!Support.isValidRemoteID(messageStoreId)) {
                    Object[] messageArgs = { messageStoreId };
                    String message = MessageText.format(Support.getString("CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE"), messageArgs);
                    SybOptionPane.showConfirmDialog(_dialogSupport.getJDialog(), message, Support
                            .getString("CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_TITLE"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                    _messageStoreIDTextField.requestFocusInWindow();
                    return false;
                }
            }

            // ENCRYPTION: THE ENCRYPTION KEYS MUST MATCH:
            if (_encryptTheDatabaseCheckBox.isSelected()) {
                // Compares the two key strings exactly; enableComponents has already made sure
                // both are non-empty while encryption is on.
                if (!_confirmEncryptionKeyPasswordField.getPasswordString().equals(_encryptionKeyPasswordField.getPasswordString())) {
                    Support.showError(getJDialog(), Support.getString("ERRM_ENCRYPTION_KEY_CONFIRM_FAILED")); //$NON-NLS-1$
                    // Focus goes to the first key field rather than the confirm field after a
                    // mismatch.
                    _encryptionKeyPasswordField.requestFocusInWindow();
                    return false;
                }
            }

            return true;
        }

        /**
         * Copies the page's values into the outer fields only on the create path. Trimming matches
         * the trimming verify used, so the checked name and the stored name agree.
         */
        @Override
        public boolean deploy() {
            if (!_createDB) {
                return true;
            }
            // GET ALL OF THE ENCRYPTION RELATED STUFF:
            _messageStoreID = _messageStoreIDTextField.getText().trim();
            _databaseName = _databaseNameField.getText().trim();
            _doEncrypt = _encryptTheDatabaseCheckBox.isSelected();

            // The algorithm and key are copied only when encryption is on; otherwise the outer
            // fields keep their earlier values.
            if (_doEncrypt) {
                _encryptionAlgorithm = _algorithmCB.getSelectedItem().toString();
                _encryptionKey = _encryptionKeyPasswordField.getPasswordString();
            }

            // Passed on to ClientStore.create by the Worker.
            _useTransactionLog = _useTransactionLogCB.isSelected();

            // Read by the outer deploy to decide whether to connect after creation.
            _connect = _connectToMessageStore.isSelected();

            return true;
        }

        ///////////////////////////////////////////////////////////////////////////
        // COMPONENTS:
        ///////////////////////////////////////////////////////////////////////////

        // DATABASE NAME, BROWSE BUTTON:
        private JTextField _databaseNameField;
        /**
         * Button that opens a file chooser for a new database file; actionPerformed is its only
         * handler.
         */
        private SybButton _browse;

        // MESSAGE STORE ID:
        private SQLAnyTextField _messageStoreIDTextField;

        // ENCRYPTION:
        private SybCheckBox _encryptTheDatabaseCheckBox;
        /**
         * The algorithm and key labels are kept as fields, not locals, so enableComponents can
         * disable them along with their inputs.
         */
        private SybLabel _algorithmLabel;
        private SybComboBox _algorithmCB;
        private SybLabel _encryptionKeyLabel;
        private SQLAnyPasswordField _encryptionKeyPasswordField;
        private SybLabel _confirmEncryptionKeyLabel;
        private SQLAnyPasswordField _confirmEncryptionKeyPasswordField;
        /**
         * Transaction log choice; no listener, read only in deploy.
         */
        private SybCheckBox _useTransactionLogCB;

        // CONNECT AFTER CREATION
        private SybCheckBox _connectToMessageStore;

        ///////////////////////////////////////////////////////////////////////////
        // ACTION LISTENER
        ///////////////////////////////////////////////////////////////////////////

        @Override
        public void actionPerformed(ActionEvent e) {
            // The source check keeps the handler limited to the Browse button, even though this
            // page is also an ItemListener and DocumentListener.
            if (e.getSource() == _browse) {
                // The chooser starts in the last directory remembered by either page, or in the
                // default when none has been chosen yet.
                String filename = Support.browseForNewFile(_dialogSupport.getJDialog(), _initialDirectory,
                        34359738368L);

                // A null result means the chooser was cancelled, and the field and remembered
                // directory are left unchanged.
                if (filename != null) {
                    // Remembers the chosen directory for the next browse. Setting the field text
                    // then fires the document listener, which re-runs enableComponents.
                    _initialDirectory = SQLAnyUtils.getDirectoryFromPath(filename);
                    _databaseNameField.setText(filename.trim());
                    _databaseNameField.requestFocusInWindow();
                }
            }
        }

        ///////////////////////////////////////////////////////////////////////////
        // DOCUMENT LISTENER:
        ///////////////////////////////////////////////////////////////////////////

        @Override
        public void changedUpdate(DocumentEvent e) {
            // All three document callbacks re-check the page, so typing, deleting or setting text
            // programmatically keep the proceed buttons current.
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

        ///////////////////////////////////////////////////////////////////////////
        // ITEM LISTENER:
        ///////////////////////////////////////////////////////////////////////////

        @Override
        public void itemStateChanged(ItemEvent event) {
            // Fires on both select and deselect of the encrypt check box.
            enableComponents();
        }

        /**
         * Detaches this page from every component it listens to before dropping the references, so
         * the components no longer point back to this controller. The null checks make a second
         * call harmless.
         */
        @Override
        public void releaseResources() {
            if (_databaseNameField != null) {
                _databaseNameField.getDocument().removeDocumentListener(this);
                _databaseNameField = null;
            }

            if (_messageStoreIDTextField != null) {
                _messageStoreIDTextField.getDocument().removeDocumentListener(this);
                _messageStoreIDTextField = null;
            }

            if (_browse != null) {
                _browse.removeActionListener(this);
                _browse = null;
            }

            if (_encryptTheDatabaseCheckBox != null) {
                _encryptTheDatabaseCheckBox.removeItemListener(this);
                _encryptTheDatabaseCheckBox = null;
            }

            if (_encryptionKeyPasswordField != null) {
                _encryptionKeyPasswordField.getDocument().removeDocumentListener(this);
                _encryptionKeyPasswordField = null;
            }

            if (_confirmEncryptionKeyPasswordField != null) {
                _confirmEncryptionKeyPasswordField.getDocument().removeDocumentListener(this);
                _confirmEncryptionKeyPasswordField = null;
            }

            // Nothing listens to these two check boxes, so their references are simply dropped.
            _useTransactionLogCB = null;

            _connectToMessageStore = null;

            // The base class is released last, after all listener links from this page are gone.
            super.releaseResources();
        }
    }

    // USE EXISTING DATABASE PAGE:
    private class UseExistingDBPage extends SQLAnyBaseWizardPageController implements ActionListener, DocumentListener {

        /**
         * Uses the same grid layout as the create page, with user ID and password rows in place of
         * the encryption rows.
         */
        private UseExistingDBPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_CLIENT_STORE_WIZ, Support.getString("CLIENT_STORE_EXISTING_DB_LABL"), //$NON-NLS-1$
                    Support.getString("CLIENT_STORE_EXISTING_DB_SENT"), //$NON-NLS-1$
                    16777280);

            Border outerBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);

            int y = 0;
            Insets i = new Insets(0, 0, 5, 0);
            Insets i2 = new Insets(0, 5, 5, 0);
            Insets i4 = new Insets(5, 20, 0, 5);

            // Only the database name and the store ID get listeners here; the credential fields do
            // not affect whether the page can proceed.
            _panel.setBorder(outerBorder);

            // ROW: Message Store ID:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                // An empty ID is not blocked by enableComponents on this page.
                _messageStoreIDTextField = new SQLAnyTextField(30);
                SybLabel messageStoreLabel = new SybLabel(Support.getString("CLIENT_STORE_MESSAGE_STORE_ID_LABEL")); //$NON-NLS-1$
                messageStoreLabel.setLabelFor(_messageStoreIDTextField);
                _panel
                        .add(messageStoreLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                                i);
                _panel
                        .add(_messageStoreIDTextField, 2, y, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, i2);
                y++;
            }

            // ROW: Database Name:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                // DATABASE NAME:
                _databaseNameField = new JTextField(30);
                _browse = new SybButton(Support.getString("CLIENT_STORE_WIZ_BROWSE_BUTTON")); //$NON-NLS-1$
                _browse.addActionListener(this);

                SybLabel databaseLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_DATABASE_NAME_LABEL")); // $NON-NLS-1$
                databaseLabel.setLabelFor(_databaseNameField);
                _panel.add(databaseLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                        i);
                _panel.add(_databaseNameField, 2, y, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                        GridBagConstraints.HORIZONTAL, i2);
                _panel.add(_browse, 3, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, i2);

                y++;
            }

            // ROW: User ID:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                // Prefilled with a default user ID, so the common case needs no typing.
                _userIDField = new JTextField(30);
                _userIDField.setText("dba"); //$NON-NLS-1$
                SybLabel userIDLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_USERID_LABEL")); // $NON-NLS-1$
                userIDLabel.setLabelFor(_userIDField);
                _panel.add(userIDLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, i);
                _panel.add(_userIDField, 2, y, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                        GridBagConstraints.HORIZONTAL, i2);
                y++;
            }

            // ROW: Password:  - - - - - - - - - - - - - - - - - - - - - ->
            {
                // A JPasswordField is used here, so deploy reads the password as a char array
                // through getPassword.
                _passwordField = new JPasswordField(30);
                _passwordField.setText("sql"); //$NON-NLS-1$
                SybLabel passwordLabel = new SybLabel(Support.getString("CLIENT_STORE_WIZ_PASSWORD_LABEL")); // $NON-NLS-1$
                passwordLabel.setLabelFor(_passwordField);
                _panel.add(passwordLabel, 1, y, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                        i);
                _panel.add(_passwordField, 2, y, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                        GridBagConstraints.HORIZONTAL, i2);
                y++;
            }

            // ROW: Connect to the message store afterwards  - - - - - - - ->
            {
                // Starts selected, like the create page's check box, and feeds the same outer
                // _connect field.
                _connectToMessageStore = new SybCheckBox(Support.getString("CLIENT_STORE_WIZ_CONNECT_ON_CREATION")); //$NON-NLS-1$
                _connectToMessageStore.setSelected(true);
                _panel.add(_connectToMessageStore, 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, i);
            }

            // FILL:
            _panel.add(Box.createVerticalGlue(), 0, y++, 1, 1, 0.0, 1.0, GridBagConstraints.LINE_START,
                    GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS);

            // Listeners are added last, once both fields exist, because enableComponents reads the
            // database name field.
            _databaseNameField.getDocument().addDocumentListener(this);
            _messageStoreIDTextField.getDocument().addDocumentListener(this);
        }

        /**
         * On this page only a non-blank database name is required to proceed.
         */
        public void enableComponents() {
            boolean databaseNameOkay = _databaseNameField.getText().trim().length() > 0;
            setProceedButtonsEnabled(databaseNameOkay);
        }

        /**
         * When the create path was chosen, the page does nothing. Otherwise it normalizes the name
         * and requires the file to exist. It then rejects IDs containing a double quote or a
         * doubled backslash, while other IDs are accepted, including empty ones.
         */
        @Override
        public boolean verify()
        {
            if (_createDB)
            {
                return true;
            }

            // Uses the same ".db" normalization as the create page, written back so deploy reads
            // the normalized name.
            String databaseName = _databaseNameField.getText().trim();
            if (!databaseName.toLowerCase().endsWith(".db")) { //$NON-NLS-1$
                databaseName += ".db"; //$NON-NLS-1$
                _databaseNameField.setText(databaseName);
            }

            // MUST HAVE A VALID, EXISTING DATABASE:
            File db = new File(databaseName);
            // Unlike the create page, a missing file is an error here, not a prompt, and the
            // wizard stays on the page.
            if (!db.exists())
            {
                Object[] messageArgs = {databaseName};
                String message = MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), messageArgs);//$NON-NLS-1$
                Support.showError(_dialogSupport.getJDialog(), message);
                return false;
            }

            // you cannot use " or \\ in the message store id using the alter clauses
            String messageStoreId = _messageStoreIDTextField.getText().trim();
            // The ID is checked only for these two character sequences; Support.isValidRemoteID is
            // not used on this path.
            if( messageStoreId.contains("\"") || messageStoreId.contains("\\\\") ) //$NON-NLS-1$ //$NON-NLS-2$ 
            {
                Object[] messageArgs = { messageStoreId };
                String message = MessageText.format( Support.getString( "CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE" ), messageArgs); //$NON-NLS-1$
                SybOptionPane.showConfirmDialog(_dialogSupport.getJDialog(),
                        message,
                        Support.getString("CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_TITLE"), // $NON-NLS-1$
                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE );
                _messageStoreIDTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * Copies the existing-database values into the outer fields only on that path; the create
         * page's deploy covers the other path.
         */
        @Override
        public boolean deploy()
        {
            if (_createDB)
            {
                return true;
            }

            _messageStoreID = _messageStoreIDTextField.getText().trim();
            _databaseName = _databaseNameField.getText().trim();
            _connect = _connectToMessageStore.isSelected();
            // The user ID and password are trimmed, so leading or trailing spaces never reach
            // ClientStore.create or the connection settings.
            _userID = _userIDField.getText().trim();
            // Converts the char array from getPassword to a String, the form the outer _password
            // field and ASAConnectionInfo use.
            _password = new String(_passwordField.getPassword()).trim();

            return true;
        }

        ///////////////////////////////////////////////////////////////////////////
        // COMPONENTS:
        ///////////////////////////////////////////////////////////////////////////

        // DATABASE NAME, BROWSE BUTTON:
        private SQLAnyTextField _messageStoreIDTextField;
        /**
         * The database name field, the Browse button and the store ID field carry listeners that
         * releaseResources removes; the user ID and password fields carry none.
         */
        private JTextField _databaseNameField;
        private SybButton _browse;
        private JTextField _userIDField;
        private JPasswordField _passwordField;

        // CONNECT AFTER CREATION
        private SybCheckBox _connectToMessageStore;

        ///////////////////////////////////////////////////////////////////////////
        // ACTION LISTENER
        ///////////////////////////////////////////////////////////////////////////

        @Override
        public void actionPerformed(ActionEvent e) {
            // Unlike the create page, this Browse button uses browseForFile, so the user picks an
            // existing file rather than naming a new one.
            if (e.getSource() == _browse) {
                String filename = Support.browseForFile(_dialogSupport.getJDialog(), _initialDirectory,
                        34359738368L);

                // Same flow as the create page: cancelling changes nothing, and a chosen file
                // updates both the field and the shared remembered directory.
                if (filename != null) {
                    _initialDirectory = SQLAnyUtils.getDirectoryFromPath(filename);
                    _databaseNameField.setText(filename.trim());
                    _databaseNameField.requestFocusInWindow();
                }
            }
        }

        ///////////////////////////////////////////////////////////////////////////
        // DOCUMENT LISTENER:
        ///////////////////////////////////////////////////////////////////////////

        @Override
        public void changedUpdate(DocumentEvent e) {
            // Each document change re-runs enableComponents so the proceed buttons follow the
            // database name field.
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

        /**
         * Removes this page's listeners before dropping the references. The fields without
         * listeners are simply nulled, and the base class is released last.
         */
        @Override
        public void releaseResources() {
            if (_databaseNameField != null) {
                _databaseNameField.getDocument().removeDocumentListener(this);
                _databaseNameField = null;
            }

            if (_messageStoreIDTextField != null) {
                _messageStoreIDTextField.getDocument().removeDocumentListener(this);
                _messageStoreIDTextField = null;
            }

            if (_browse != null) {
                _browse.removeActionListener(this);
                _browse = null;
            }

            // Nothing listens to these fields, so no removal step is needed.
            _userIDField = null;
            _passwordField = null;

            super.releaseResources();
        }
    }

    /**
     * Inner class, so construct reads the outer wizard fields that the page deploys and the outer
     * deploy have already filled in.
     */
    class Worker extends SwingWorker {

        /**
         * Released in finished so the worker does not keep the dialog alive after the work is
         * done.
         */
        private WizardProgressDialog _dialog;
        /**
         * Stays false unless ClientStore.create returns normally; the outer deploy reads it
         * through getRetcode.
         */
        private boolean _retcode;
        /**
         * Holds the failure from construct until finished can report it in the progress dialog.
         */
        private QAException _qaException;

        /**
         * Create the Worker that will create the Client Store.
         *
         * @param dialog the progress dialog that shows the creation's output.
         */
        Worker(WizardProgressDialog dialog) {
            _dialog = dialog;
            _retcode = false;
            _qaException = null;
        }

        /**
         * The "heavy lifting" is done here...
         *
         * @see SwingWorker#construct()
         */
        @Override
        public Object construct() {
            // Renames the running thread so it can be identified in thread dumps while the store
            // is being created.
            Thread.currentThread().setName("Client Store Wizard Worker"); //$NON-NLS-1$
            try {
                // The same call handles both paths, with _createDB selecting new or existing. On
                // the create path, _userID and _password are still null.
                ClientStore.create(_dialog, _createDB, _userID, _password, _databaseName, _messageStoreID, _doEncrypt,
                        _encryptionAlgorithm, _encryptionKey, _useTransactionLog);
                _retcode = true;
            } catch (QAException qae) {
                // Only QAException is caught; _retcode stays false, and finished will log the
                // message.
                _qaException = qae;
            }

            // The work is reported through _retcode and _qaException, not through the return
            // value.
            return null;
        }

        /**
         * Called when the create operation completes.
         *
         * @see SwingWorker#finished()
         */
        @Override
        public void finished() {

            // On failure, the localized exception message is written as a header line in the
            // progress dialog.
            if (_qaException != null) {
                _dialog.logHeader(_qaException.getLocalizedMessage());
            }

            // The OK button is enabled whether or not creation succeeded, so the user can always
            // close the progress dialog.
            _dialog.enableOKButton();

            // Cleared after its last use here; finished must not be called a second time.
            _dialog = null;
        }

        /**
         * Reports whether ClientStore.create finished without a QAException.
         */
        boolean getRetcode() {
            return _retcode;
        }
    }
}
