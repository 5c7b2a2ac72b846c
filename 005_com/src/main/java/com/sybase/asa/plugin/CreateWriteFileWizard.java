/*
 * Builds a modal wizard that collects a server, a database file with an optional encryption key, a
 * write file name, and optional log and mirror log file names, then asks the chosen server to
 * create the write file. The pages are inner classes that share the outer wizard's fields. The
 * server page sets _useLocalEngine and _server, the database file page sets _databaseFileName,
 * _encryptionKey and _writeFileName, and the two log pages set _logFileName and
 * _mirrorLogFileName, or null when their check box is cleared. Later pages depend on earlier
 * results, so edits on an earlier page call setRefresh on later pages, whose refresh rebuilds
 * local-connection handling and default names from _writeFileName. The wizard's deploy starts a
 * local engine when one is needed, calls createWriteFile, and stops that engine after success;
 * cancel also stops it.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the values gathered by the pages until deploy, and owns the local engine started for this
 * run, if any.
 */
class CreateWriteFileWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Reads the intro preference, which defaults to true when it was never stored, to decide
     * whether the intro page exists. It then shows the dialog modally and returns whatever render
     * reports when the dialog closes.
     */
    static boolean showDialog(
        final Window parent, final Server server) {

        final SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new CreateWriteFileWizard(dialogSupport, server, Support.getBooleanPreference(Support.getProfile(), "ShowCreateWriteFileWizIntro", true)));
        dialogSupport.setTitle(Support.getString("WRITEFILE_WIZ_WINT"));
        dialogSupport.setResizable (true);
        dialogSupport.setStandardButtons (true);
        dialogSupport.setHelpButton (false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Fills the page array in display order. idx advances only past pages that are actually
     * created, so without the intro the server page sits at index 0 and the array of 4 is exactly
     * full. The three file pages are also kept in fields so that the server and database pages can
     * call setRefresh on them.
     */
    private CreateWriteFileWizard(
        final SCDialogSupport dialogSupport, final Server server, final boolean showIntro) {

        super(dialogSupport, new SCPageController[showIntro
            ? 5
            : 4]);
        _server = server;
        int idx = 0;
        if (showIntro)
            _pageControllers[idx++] = new CreateWriteFileWizIntroPage(dialogSupport);
        _pageControllers[idx++] = new CreateWriteFileWizServerPage(dialogSupport);
        _pageControllers[idx++] = (_databaseFilePage = new CreateWriteFileWizDatabaseFilePage(dialogSupport));
        _pageControllers[idx++] = (_logFilePage = new CreateWriteFileWizLogFilePage(dialogSupport));
        _pageControllers[idx++] = (_mirrorLogFilePage = new CreateWriteFileWizMirrorLogFilePage(dialogSupport));
    }

    /**
     * Reads the outer fields that the pages filled. Example: if the local computer was chosen and
     * no engine is running yet, startLocalEngine is called, and a null result returns false before
     * any file is created.
     */
    public boolean deploy() {

        if (_useLocalEngine && _localEngine == null) {
            _utilityDatabase = Support.startLocalEngine(getJDialog());
            if (_utilityDatabase == null)
                return false;
            // The engine is taken from the utility database, which is what stopLocalEngine later
            // receives to stop it.
            _localEngine = _utilityDatabase.getServer();
        }
        final boolean result;
        // Calls the local engine or the server chosen on the server page. _logFileName and
        // _mirrorLogFileName arrive here as null when their check boxes were cleared.
        try {
            (_useLocalEngine
                ? _localEngine
                : _server).createWriteFile(_databaseFileName, _encryptionKey, _writeFileName, _logFileName, _mirrorLogFileName);
            result = true;
        } catch (final SAException e) {
            // On failure, the error is shown and false is returned without stopping the engine.
            // _localEngine stays set, so a retried deploy reuses the same engine and cancel can
            // still stop it.
            Support.showSAException(getJDialog(), e, Support.getString("DATABASE_ERRM_CREATE_WRITE_FILE_FAILED"));
            return false;
        }

        // Reached only after success. Clearing _localEngine after the stop keeps cancel from
        // stopping the same engine a second time.
        if (_localEngine != null) {
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            _localEngine = null;
        }
        return result;
    }

    /**
     * Stops any local engine still held, such as one left after a failed deploy, and returns true
     * in every case so the dialog can close.
     */
    public boolean cancel() {

        if (_localEngine != null) {
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            _localEngine = null;
        }
        return true;
    }

    @Override
    public void releaseResources() {

        // Drops every held reference, including the encryption key, before the base class releases
        // its own resources.
        _utilityDatabase = null;
        _localEngine = null;
        _server = null;
        _databaseFileName = null;
        _encryptionKey = null;
        _writeFileName = null;
        _logFileName = null;
        _mirrorLogFileName = null;
        _databaseFilePage = null;
        _logFilePage = null;
        _mirrorLogFilePage = null;
        super.releaseResources();
    }

    /**
     * Every `_useLocalEngine || _server.isLocal()` test checks this flag first. While the local
     * computer is chosen, those tests never dereference _server.
     */
    private boolean _useLocalEngine;
    /**
     * Database returned by startLocalEngine; stopLocalEngine needs it to shut down the engine it
     * belongs to.
     */
    private Database _utilityDatabase;
    /**
     * Non-null only while a local engine started by deploy has not yet been stopped.
     */
    private Server _localEngine;
    /**
     * Starts as the server passed to showDialog and is replaced by the table selection when the
     * server page verifies with the other-computer choice.
     */
    private Server _server;
    private String _databaseFileName;
    /**
     * Captured only in the database page's deploy; no page's verify reads or checks it.
     */
    private String _encryptionKey;
    private String _writeFileName;
    private String _logFileName;
    private String _mirrorLogFileName;
    private SQLAnyBaseWizardPageController _databaseFilePage;
    private SQLAnyBaseWizardPageController _logFilePage;
    private SQLAnyBaseWizardPageController _mirrorLogFilePage;

    /**
     * Header icon shared by every page of this wizard.
     */
    private static final ImageIcon ICON_CREATE_WRITEFILE_WIZ = SQLAnyImageLoader.getImageIcon("createwritefilewiz", 1005);

    /**
     * Decides which server creates the write file: a local engine started on demand, or one of the
     * listed servers.
     */
    private class CreateWriteFileWizServerPage extends SQLAnyBaseWizardPageController implements ItemListener, ListSelectionListener {

        private CreateWriteFileWizServerPage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_CREATE_WRITEFILE_WIZ, Support.getString("WRITEFILE_WIZ_WIZT_SERVER"), Support.getString("WRITEFILE_WIZ_WIZD_SERVER"));

            machineTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WRITEFILE_WIZ_QUES_COMPUTER"));
            _panel.add(machineTextMultiLineLabel, 1, 0, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            localMachineRadioButton = new SybRadioButton(Support.getString("WRITEFILE_WIZ_RADB_LOCAL_COMPUTER"));
            localMachineTextLabel = new SybLabel(Support.getString("UTILITY_WIZ_SENT_LOCAL_COMPUTER"));
            _panel.add(localMachineRadioButton, 1, 1, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(localMachineTextLabel, 1, 2, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            otherMachineRadioButton = new SybRadioButton(Support.getString("WRITEFILE_WIZ_RADC_OTHER_COMPUTER"));
            // Column 0 holds an icon, the server name and the Server object as user data. verify
            // reads that object back from the selected row.
            serversTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"))
            });
            serversTable.setSelectionMode(0);
            serversTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
            _panel.add(otherMachineRadioButton, 1, 3, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(serversTable.getScrollPane(), 1, 4, 1, 0, 1D, 1D, 17, 1, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            // Grouping makes the two radio buttons exclusive, so enableComponents can treat "not
            // local" as "other computer".
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                localMachineRadioButton, otherMachineRadioButton
            });
            _init();
        }

        /**
         * Lists the connected servers that have registered connections, preselects the server
         * given to the wizard, and only then adds the listeners. Because the listeners come last,
         * the preselection does not trigger setRefresh on the file pages.
         */
        private void _init() {

            for (final Server server : SAConnection.getConnectedServersWithRegisteredConnections()) {

                // Servers whose isLegacy() returns false are skipped, so only servers reporting
                // true appear in the table.
                if (!server.isLegacy())
                    continue;
                // A null or empty machine name is shown as the parenthesized "unknown" text
                // instead.
                final String computerName = server.getMachineName();
                serversTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(server.isNetworkServer()
                            ? ServerBO.ICON_SERVER
                            : ServerBO.ICON_ENGINE, server.getName(), server),
                            computerName != null && computerName.length() > 0
                                ? computerName
                                : Support.getString("LABL_UNKNOWN_PARENTHESIZED")
                });
            }

            serversTable.setSortColumn(0);
            final int row;
            // findRow matches by server name. When it returns -1, the given server is not listed
            // and this code selects no radio button.
            if (_server != null && (row = serversTable.findRow(_server.getName())) != -1) {
                otherMachineRadioButton.setSelected(true);
                serversTable.selectRow(row);
            }
            localMachineRadioButton.addItemListener(this);
            otherMachineRadioButton.addItemListener(this);
            serversTable.addListSelectionListener(this);
        }

        /**
         * When the page is shown again, scrolls the selected row into view; with no selection,
         * nothing happens.
         */
        @Override
        public void refresh() {

            final int row;
            if ((row = serversTable.getSelectedRow()) != -1) {
                serversTable.scrollRectToVisible(serversTable.getCellRect(row, 0, true));
            }
        }

        /**
         * Example: with no listed servers, the other-computer button is disabled. Unless local is
         * chosen, proceeding also stays disabled, because getSelectedRow is -1 with no rows.
         */
        @Override
        public void enableComponents() {

            final boolean localSelected = localMachineRadioButton.isSelected();

            localMachineTextLabel.setEnabled(localSelected);

            otherMachineRadioButton.setEnabled(serversTable.getRowCount() > 0);
            serversTable.setEnabled(!localSelected);

            setProceedButtonsEnabled(localSelected || serversTable.getSelectedRow() != -1);
        }

        /**
         * Stores the choice in the outer fields and returns true in both branches. The
         * other-computer branch relies on a selected row, which enableComponents requires before
         * it enables the proceed buttons.
         */
        public boolean verify() {

            if (localMachineRadioButton.isSelected()) {
                _useLocalEngine = true;
            } else {

                _useLocalEngine = false;
                _server = (Server)serversTable.getUserDataAt(serversTable.getSelectedRow(), 0);
            }
            return true;
        }

        @Override
        public void releaseResources() {

            localMachineRadioButton.removeItemListener(this);
            otherMachineRadioButton.removeItemListener(this);
            serversTable.removeListSelectionListener(this);
            serversTable.destroy();
            super.releaseResources();
        }

        /**
         * Switching between local and other computer changes whether file paths are local to this
         * machine. It therefore marks all three file pages for refresh before recomputing the
         * enabled states.
         */
        public void itemStateChanged(final ItemEvent e) {

            _databaseFilePage.setRefresh();
            _logFilePage.setRefresh();
            _mirrorLogFilePage.setRefresh();
            enableComponents();
        }

        /**
         * A different server may answer isLocal() differently, so the same three pages are marked
         * for refresh.
         */
        public void valueChanged(final ListSelectionEvent e) {

            _databaseFilePage.setRefresh();
            _logFilePage.setRefresh();
            _mirrorLogFilePage.setRefresh();
            enableComponents();
        }

        private SybLabel localMachineTextLabel;
        private SybMultiLineLabel machineTextMultiLineLabel;
        private SybRadioButton localMachineRadioButton;
        private SybRadioButton otherMachineRadioButton;
        private SQLAnyTable serversTable;
    }

    /**
     * Optional first page, built only while the stored preference is true.
     */
    static class CreateWriteFileWizIntroPage extends SQLAnyBaseWizardPageController {

        private CreateWriteFileWizIntroPage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_CREATE_WRITEFILE_WIZ,
                Support.getString("WRITEFILE_WIZ_WIZT_INTRO"),
                Support.getString("WRITEFILE_WIZ_WIZD_INTRO"));
            introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WRITEFILE_WIZ_SENT_INTRO"));
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0D, 1D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Stores the inverse of the check box. A checked box writes false, so showDialog builds
         * the wizard with 4 pages from then on.
         */
        public boolean deploy() {

            Support.setBooleanPreference(
                Support.getProfile(),
                "ShowCreateWriteFileWizIntro",
                !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        @Override
        public void releaseResources() {

            super.releaseResources();
        }

        private SybMultiLineLabel introTextMultiLineLabel;
        private SybCheckBox doNotShowAgainCheckBox;
    }

    /**
     * Collects the database file, its encryption key and the write file name. Edits here
     * invalidate the defaults on both log pages.
     */
    private class CreateWriteFileWizDatabaseFilePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private CreateWriteFileWizDatabaseFilePage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_CREATE_WRITEFILE_WIZ,
                Support.getString("WRITEFILE_WIZ_WIZT_DATABASE_FILE"),
                Support.getString("WRITEFILE_WIZ_WIZD_DATABASE_FILE"),
                16777312);

            // databaseFileNameEditor already exists at this point, because field initializers run
            // after the super call and before the rest of this constructor.
            databaseFileNameEditor.getTextField().setPreferredWidth(600);
            databaseFileNameTextLabel = new SybLabel(Support.getString("WRITEFILE_WIZ_QUEM_DATABASE_FILE"));
            databaseFileNameTextLabel.setLabelFor(databaseFileNameEditor.getTextField());
            _panel.add(databaseFileNameTextLabel, 1, 1, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databaseFileNameEditor, 1, 2, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(600);
            encryptionKeyTextLabel = new SybLabel(Support.getString("WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            _panel.add(encryptionKeyTextLabel, 1, 3, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(encryptionKeyTextField, 1, 4, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            writeFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE"),
                3, 137438953472L, "wrt");
            writeFileNameEditor.getTextField().setPreferredWidth(600);
            writeFileNameTextLabel = new SybLabel(Support.getString("WRITEFILE_WIZ_SNCM_WRITE_FILE"));
            writeFileNameTextLabel.setLabelFor(writeFileNameEditor.getTextField());
            _panel.add(writeFileNameTextLabel, 1, 5, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(writeFileNameEditor, 1, 6, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0D, 1D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Gives both editors the dialog support and listens to their text, so the proceed state
         * and the later pages follow every edit.
         */
        private void _init() {

            databaseFileNameEditor.setDialogSupport(_dialogSupport);
            writeFileNameEditor.setDialogSupport(_dialogSupport);
            databaseFileNameEditor.addDocumentListener(this);
            writeFileNameEditor.addDocumentListener(this);
        }

        /**
         * Tells both editors whether the connection is local: true if the local engine was chosen
         * or the chosen server reports isLocal().
         */
        @Override
        public void refresh() {

            databaseFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
            writeFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
        }

        /**
         * Proceeding needs both file names to be non-blank after trimming. The encryption key may
         * stay empty.
         */
        @Override
        public void enableComponents() {

            setProceedButtonsEnabled(
                databaseFileNameEditor.getFileName().trim().length() > 0 &&
                writeFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * Runs file-system checks only in the local case, in this order: the database file exists,
         * the write file's directory exists or is created after a yes, and the write file does not
         * exist yet. Each failure keeps the user on the page. Every failure except a declined
         * directory prompt also shows an error and focuses a field.
         */
        public boolean verify() {

            final String databaseFileName = databaseFileNameEditor.getFileName().trim();
            final String writeFileName = writeFileNameEditor.getFileName().trim();
            // These values are computed before the local test. With a remote server, every check
            // is skipped and the trimmed names are stored as typed.
            final String directoryName = SQLAnyUtils.getDirectoryFromPath(writeFileName);

            // Files can only be checked when the server runs on this computer
            if (_useLocalEngine || _server.isLocal()) {

                if (!SQLAnyUtils.isExistingFile(databaseFileName)) {

                    Support.showError(
                        getJDialog(),
                        MessageText.format(
                            Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                            new Object[] { databaseFileName }));
                    databaseFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
                if (!SQLAnyUtils.isExistingDirectory(directoryName)) {

                    final String qm = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                        new Object[] { directoryName });
                    // Any answer other than 0 from the yes/no prompt keeps the user on the page
                    // without creating the directory.
                    if (Support.showQuestionYesNo(getJDialog(), qm) != 0)
                        return false;
                    if (!SQLAnyUtils.createDirectory(directoryName)) {

                        Support.showError(
                            getJDialog(),
                            MessageText.format(
                                Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] { directoryName }));
                        writeFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
                // An existing write file is refused rather than overwritten, and focus returns to
                // the write file field.
                if (SQLAnyUtils.isExistingFile(writeFileName)) {

                    Support.showError(
                        getJDialog(),
                        MessageText.format(
                            Support.getString("ERRM_FILE_EXISTS"),
                            new Object[] { writeFileName }));
                    writeFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            // Stored in verify as well as in deploy, so the log pages' refresh can build default
            // names from the current _writeFileName.
            _databaseFileName = databaseFileName;
            _writeFileName = writeFileName;
            return true;
        }

        /**
         * Captures the names again and adds the encryption key, which verify does not store.
         */
        public boolean deploy() {

            _databaseFileName = databaseFileNameEditor.getFileName().trim();
            _encryptionKey = encryptionKeyTextField.getPasswordString();
            _writeFileName = writeFileNameEditor.getFileName().trim();
            return true;
        }

        @Override
        public void releaseResources() {

            databaseFileNameEditor.removeDocumentListener(this);
            writeFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Any text change marks both log pages for refresh, so their default names are rebuilt
         * from the write file name.
         */
        public void changedUpdate(final DocumentEvent e) {

            _logFilePage.setRefresh();
            _mirrorLogFilePage.setRefresh();
            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {

            _logFilePage.setRefresh();
            _mirrorLogFilePage.setRefresh();
            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {

            _logFilePage.setRefresh();
            _mirrorLogFilePage.setRefresh();
            enableComponents();
        }

        /**
         * Built as a field initializer, unlike the write file editor, which the constructor
         * creates.
         */
        private SQLAnyFileNameEditor databaseFileNameEditor = new SQLAnyFileNameEditor(
            Support.getString("WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE"), 3, true, 8589934592L);
        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SQLAnyFileNameEditor writeFileNameEditor;
        private SybLabel databaseFileNameTextLabel;
        private SybLabel writeFileNameTextLabel;
    }

    /**
     * Asks whether to name a log file. When the box is cleared, _logFileName becomes null and the
     * finish text is shown.
     */
    private class CreateWriteFileWizLogFilePage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener {

        private CreateWriteFileWizLogFilePage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_CREATE_WRITEFILE_WIZ,
                Support.getString("WRITEFILE_WIZ_WIZT_LOG_FILE"),
                Support.getString("WRITEFILE_WIZ_WIZD_LOG_FILE"),
                16777312);

            logFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WRITEFILE_WIZ_SENT_LOG_FILE"));
            _panel.add(logFileNameTextMultiLineLabel, 1, 0, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            logFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE"),
                3, 1099511627776L, "wlg");
            logFileNameEditor.getTextField().setPreferredWidth(575);

            logFileNameCheckBox = new SybCheckBox(Support.getString("WRITEFILE_WIZ_CHKC_LOG_FILE"));
            _panel.add(logFileNameCheckBox, 1, 1, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(logFileNameEditor, 1, 2, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0D, 1D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel = new SybLabel(Support.getString("WRITEFILE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 4, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
            _init();
        }

        /**
         * The box starts checked, so by default a log file name is passed to createWriteFile.
         */
        private void _init() {

            logFileNameEditor.setDialogSupport(_dialogSupport);
            logFileNameCheckBox.setSelected(true);
            logFileNameCheckBox.addItemListener(this);
            logFileNameEditor.addDocumentListener(this);
        }

        /**
         * Each refresh overwrites the editor with a default: the result of
         * getFileWithoutExtensionFromPath on _writeFileName, followed by ".wlg". Any name typed
         * earlier is replaced each time refresh runs.
         */
        @Override
        public void refresh() {

            logFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
            logFileNameEditor.setFileName(
                SQLAnyUtils.getFileWithoutExtensionFromPath(_writeFileName) + '.' + "wlg");
            _updateFinishTextLabel();
        }

        /**
         * The proceed mask switches with the check box. A checked box also needs a non-blank name
         * before proceeding.
         */
        @Override
        public void enableComponents() {

            final boolean logFileNameSelected = logFileNameCheckBox.isSelected();

            logFileNameEditor.setEnabled(logFileNameSelected);

            setProceedButtonMask(
                logFileNameSelected
                    ? 16777312
                    : 16777280);
            setProceedButtonsEnabled(!logFileNameSelected || logFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * The finish hint is visible only while no log file is requested.
         */
        private void _updateFinishTextLabel() {

            finishTextLabel.setVisible(!logFileNameCheckBox.isSelected());
        }

        /**
         * Checks only when the box is checked and the connection is local. The directory must
         * exist or be created after a yes, and then the resolved file must not exist.
         */
        public boolean verify() {

            final String logFileName = logFileNameEditor.getFileName().trim();
            final String directoryName = SQLAnyUtils.getDirectoryFromPath(logFileName);

            if (logFileNameCheckBox.isSelected() && (_useLocalEngine || _server.isLocal())) {

                if (!SQLAnyUtils.isExistingDirectory(directoryName)) {

                    final String qm = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                        new Object[] { directoryName });

                    if (Support.showQuestionYesNo(getJDialog(), qm) != 0)
                        return false;
                    if (!SQLAnyUtils.createDirectory(directoryName)) {

                        Support.showError(
                            getJDialog(),
                            MessageText.format(
                                Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] { directoryName }));
                        logFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
                // A name without a directory is relative to the write file's directory
                final String fullName = (directoryName.length() > 0 ? logFileName : SQLAnyUtils.buildFullPathName(
                    SQLAnyUtils.getDirectoryFromPath(_writeFileName), logFileName));

                // Example: for a name whose directory part is empty, the existence check uses the
                // write file's directory joined with that name. A name with its own directory is
                // checked as typed.
                if (SQLAnyUtils.isExistingFile(fullName)) {

                    Support.showError(
                        getJDialog(),
                        MessageText.format(
                            Support.getString("ERRM_FILE_EXISTS"),
                            new Object[] { fullName }));
                    logFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * A cleared box yields null, which the wizard's deploy passes to createWriteFile as the
         * log file name.
         */
        public boolean deploy() {

            _logFileName = logFileNameCheckBox.isSelected()
                ? logFileNameEditor.getFileName().trim()
                : null;
            return true;
        }

        @Override
        public void releaseResources() {

            logFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Toggling the box updates the finish hint, then the editor state, the proceed mask and
         * the proceed buttons.
         */
        public void itemStateChanged(final ItemEvent e) {

            _updateFinishTextLabel();
            enableComponents();
        }

        public void changedUpdate(final DocumentEvent e) {

            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {

            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {

            enableComponents();
        }

        private SybCheckBox logFileNameCheckBox;
        private SQLAnyFileNameEditor logFileNameEditor;
        private SybLabel finishTextLabel;
        private SybMultiLineLabel logFileNameTextMultiLineLabel;
    }

    /**
     * Follows the log page's flow for the mirror log file, with the default extension "mlw". _init
     * does not set the check box, so it starts in the box's default state.
     */
    private class CreateWriteFileWizMirrorLogFilePage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener {

        private CreateWriteFileWizMirrorLogFilePage(final SCDialogSupport dialogSupport) {

            super(dialogSupport, ICON_CREATE_WRITEFILE_WIZ,
                Support.getString("WRITEFILE_WIZ_WIZT_MIRROR_LOG_FILE"),
                Support.getString("WRITEFILE_WIZ_WIZD_MIRROR_LOG_FILE"),
                16777280);

            mirrorLogFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE"));
            _panel.add(mirrorLogFileNameTextMultiLineLabel, 1, 0, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            mirrorLogFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE"),
                3, 2199023255552L, "mlw");
            mirrorLogFileNameEditor.getTextField().setPreferredWidth(575);

            mirrorLogFileNameCheckBox = new SybCheckBox(Support.getString("WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE"));
            _panel.add(mirrorLogFileNameCheckBox, 1, 1, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(mirrorLogFileNameEditor, 1, 2, 0, 1, 1D, 0D, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0D, 1D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel = new SybLabel(Support.getString("WRITEFILE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 4, 0, 1, 0D, 0D, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
            _init();
        }

        private void _init() {

            mirrorLogFileNameEditor.setDialogSupport(_dialogSupport);
            mirrorLogFileNameCheckBox.addItemListener(this);
            mirrorLogFileNameEditor.addDocumentListener(this);
        }

        /**
         * Like the log page, replaces the name with the write file's base name plus ".mlw" every
         * time refresh runs.
         */
        @Override
        public void refresh() {

            mirrorLogFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
            mirrorLogFileNameEditor.setFileName(
                SQLAnyUtils.getFileWithoutExtensionFromPath(_writeFileName) + '.' + "mlw");
        }

        /**
         * Unlike the log page, the proceed mask stays as given to the constructor. Only the editor
         * state and the proceed buttons change.
         */
        @Override
        public void enableComponents() {

            final boolean mirrorLogFileNameSelected = mirrorLogFileNameCheckBox.isSelected();

            mirrorLogFileNameEditor.setEnabled(mirrorLogFileNameSelected);

            setProceedButtonsEnabled(!mirrorLogFileNameSelected || mirrorLogFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * Uses the same checks as the log page: only a checked box on a local connection, a
         * confirmed directory, and no existing file at the resolved path.
         */
        public boolean verify() {

            final String mirrorLogFileName = mirrorLogFileNameEditor.getFileName().trim();
            final String directoryName = SQLAnyUtils.getDirectoryFromPath(mirrorLogFileName);

            if (mirrorLogFileNameCheckBox.isSelected() && (_useLocalEngine || _server.isLocal())) {

                if (!SQLAnyUtils.isExistingDirectory(directoryName)) {

                    final String qm = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                        new Object[] { directoryName });

                    if (Support.showQuestionYesNo(getJDialog(), qm) != 0)
                        return false;
                    if (!SQLAnyUtils.createDirectory(directoryName)) {

                        Support.showError(
                            getJDialog(),
                            MessageText.format(
                                Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] { directoryName }));
                        mirrorLogFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
                // A name without a directory is relative to the write file's directory
                final String fullName = (directoryName.length() > 0 ? mirrorLogFileName : SQLAnyUtils.buildFullPathName(
                    SQLAnyUtils.getDirectoryFromPath(_writeFileName), mirrorLogFileName));

                // A name with an empty directory part is resolved against the write file's
                // directory before this existence test.
                if (SQLAnyUtils.isExistingFile(fullName)) {

                    Support.showError(
                        getJDialog(),
                        MessageText.format(
                            Support.getString("ERRM_FILE_EXISTS"),
                            new Object[] { fullName }));
                    mirrorLogFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Null when the box is cleared, which the wizard's deploy then passes on as the mirror log
         * file name.
         */
        public boolean deploy() {

            _mirrorLogFileName = mirrorLogFileNameCheckBox.isSelected()
                ? mirrorLogFileNameEditor.getFileName().trim()
                : null;
            return true;
        }

        @Override
        public void releaseResources() {

            mirrorLogFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Every check box or text change only recomputes the editor state and the proceed buttons.
         */
        public void itemStateChanged(final ItemEvent e) {

            enableComponents();
        }

        public void changedUpdate(final DocumentEvent e) {

            enableComponents();
        }

        public void insertUpdate(final DocumentEvent e) {

            enableComponents();
        }

        public void removeUpdate(final DocumentEvent e) {

            enableComponents();
        }

        private SybCheckBox mirrorLogFileNameCheckBox;
        private SQLAnyFileNameEditor mirrorLogFileNameEditor;
        private SybMultiLineLabel mirrorLogFileNameTextMultiLineLabel;
        private SybLabel finishTextLabel;
    }
}
