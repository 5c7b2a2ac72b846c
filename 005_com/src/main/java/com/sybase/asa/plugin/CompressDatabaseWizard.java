/*
 * Runs a modal wizard that collects a target server, a source database file, an optional
 * encryption key and a new file name, then hands them to CompressDatabaseMessagesDialog, which
 * performs the compression. The outer controller holds the shared state, and the pages write into
 * it as the user advances. The server page's verify sets _useLocalEngine and _server. The
 * file-names page reads those values in refresh and verify, and its deploy stores the file names
 * and key. The outer deploy then starts a local engine if one is needed, runs the compression, and
 * stops that engine once it succeeds; cancel also stops the engine.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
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
 * <p>
 * Wizard that compresses a database file into a new file.
 * </p>
 */
class CompressDatabaseWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon shared by every page of this wizard.
     */
    private static final ImageIcon ICON_COMPRESS_DB_WIZ = SQLAnyImageLoader.getImageIcon("compressdbwiz", 1005);
    /**
     * Set by the server page's verify; when true, deploy starts and uses a local engine instead of
     * _server.
     */
    private boolean _useLocalEngine;
    /**
     * Database returned by Support.startLocalEngine; it is kept so the same engine can later be
     * stopped through stopLocalEngine.
     */
    private Database _utilityDatabase;
    /**
     * Non-null exactly while a local engine started by deploy is running, which is the condition
     * deploy and cancel test before stopping it.
     */
    private Server _localEngine;
    /**
     * Starts as the server passed to showDialog, used only to preselect a table row, and is
     * replaced by the selected table row when the user picks another machine.
     */
    private Server _server;
    /**
     * Filled by the file-names page's deploy and read by the outer deploy when compression starts.
     */
    private String _originalFileName;
    private String _encryptionKey;
    private String _newFileName;
    /**
     * Kept so the server page's listeners can mark this page for refresh when the server choice
     * changes.
     */
    private SQLAnyBaseWizardPageController _fileNamesPage;

    /**
     * Returns the result of render; the intro page is included only while the profile preference
     * "ShowCompressDatabaseWizIntro" is true, with true as the default.
     */
    static boolean showDialog(Window window, Server server) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        dialogSupport.setDialogController(new CompressDatabaseWizard(dialogSupport, server, Support.getBooleanPreference(Support.getProfile(), "ShowCompressDatabaseWizIntro", true)));
        dialogSupport.setTitle(Support.getString("COMPRESS_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private CompressDatabaseWizard(SCDialogSupport dialogSupport, Server server, boolean showIntroPage) {
        // The page array holds 3 slots with the intro page or 2 without it, and i fills them in
        // order, so the server page always comes before the file-names page.
        super(dialogSupport, new SCPageController[showIntroPage ? 3 : 2]);
        _server = server;
        int i = 0;
        if (showIntroPage) _pageControllers[i++] = new CompressDatabaseWizIntroPage(dialogSupport);
        _pageControllers[i++] = new CompressDatabaseWizServerPage(dialogSupport);
        // _fileNamesPage is assigned only after the server page is built, which is why that page
        // attaches its listeners at the end of its own _init.
        _pageControllers[i++] = _fileNamesPage = new CompressDatabaseWizFileNamesPage(dialogSupport);
    }

    /**
     * A local engine is started only once; if this method runs again after a failed compression,
     * _localEngine is already set and the running engine is reused.
     */
    public boolean deploy() {
        if (_useLocalEngine && _localEngine == null) {
            _utilityDatabase = Support.startLocalEngine(getJDialog());
            if (_utilityDatabase == null) {
                // Returns false without compressing when the local engine could not be started.
                return false;
            }
            _localEngine = _utilityDatabase.getServer();
        }
        // The compression runs against the local engine or the server chosen on the server page,
        // using the names and key stored by the file-names page's deploy.
        boolean result = CompressDatabaseMessagesDialog.showDialog(getJDialog(), _useLocalEngine ? _localEngine : _server, _originalFileName, _encryptionKey, _newFileName);
        if (!result) {
            // On failure the local engine is left running so a retry can reuse it; cancel stops it
            // if the user gives up.
            return false;
        }
        // Reached only after a successful compression, so the temporary engine is shut down before
        // the dialog closes.
        if (_localEngine != null) {
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            _localEngine = null;
        }
        return Support.closeOnSuccess(_dialogSupport, result);
    }

    /**
     * Always allows closing, after stopping any local engine this wizard started.
     */
    public boolean cancel() {
        if (_localEngine != null) {
            Support.stopLocalEngine(getJDialog(), _utilityDatabase);
            _localEngine = null;
        }
        return true;
    }

    /**
     * Drops the references to the servers, file names and key before the base class releases the
     * pages.
     */
    public void releaseResources() {
        _utilityDatabase = null;
        _localEngine = null;
        _server = null;
        _originalFileName = null;
        _encryptionKey = null;
        _newFileName = null;
        _fileNamesPage = null;
        super.releaseResources();
    }

    static class CompressDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {

        private SybCheckBox doNotShowAgainCheckBox;

        private SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("COMPRESS_WIZ_SENT_INTRO"));

        private CompressDatabaseWizIntroPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_COMPRESS_DB_WIZ, Support.getString("COMPRESS_WIZ_WIZT_INTRO"), Support.getString("COMPRESS_WIZ_WIZD_INTRO"));
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            // The glue takes all the vertical weight, pushing the check box to the bottom of the
            // page.
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0D, 1.0D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy() {
            // Stores the inverse of the check box, so ticking it leaves the intro page out of the
            // next showDialog.
            Support.setBooleanPreference(Support.getProfile(), "ShowCompressDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    private class CompressDatabaseWizServerPage extends SQLAnyBaseWizardPageController implements ItemListener, ListSelectionListener {

        private SybLabel localMachineTextLabel;
        private SybRadioButton localMachineRadioButton;
        private SybRadioButton otherMachineRadioButton;
        private SQLAnyTable serversTable;

        private SybMultiLineLabel machineTextMultiLineLabel = new SybMultiLineLabel(Support.getString("COMPRESS_WIZ_QUES_COMPUTER"));

        private CompressDatabaseWizServerPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_COMPRESS_DB_WIZ, Support.getString("COMPRESS_WIZ_WIZT_SERVER"), Support.getString("COMPRESS_WIZ_WIZD_SERVER"));
            _panel.add(machineTextMultiLineLabel, 1, 0, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            localMachineRadioButton = new SybRadioButton(Support.getString("COMPRESS_WIZ_RADB_LOCAL_COMPUTER"));
            localMachineTextLabel = new SybLabel(Support.getString("UTILITY_WIZ_SENT_LOCAL_COMPUTER"));
            _panel.add(localMachineRadioButton, 1, 1, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(localMachineTextLabel, 1, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            otherMachineRadioButton = new SybRadioButton(Support.getString("COMPRESS_WIZ_RADC_OTHER_COMPUTER"));
            serversTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"))});
            serversTable.setSelectionMode(0);
            serversTable.getScrollPane().setPreferredSize(new Dimension(575, 100));
            _panel.add(otherMachineRadioButton, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(serversTable.getScrollPane(), 1, 4, 1, 0, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {localMachineRadioButton, otherMachineRadioButton});
            _init();
        }

        private void _init() {
            // Only servers whose isLegacy returns true are listed; column 0 carries the Server
            // object as user data for verify to read.
            for (Server server : SAConnection.getConnectedServersWithRegisteredConnections()) {
                if (!server.isLegacy()) continue;
                String computer = server.getMachineName();
                // A null or empty machine name is shown as the parenthesized unknown label rather
                // than a blank cell.
                serversTable.addRow(new Object[] {new SQLAnyIconTextUserData(server.isNetworkServer() ? ServerBO.ICON_SERVER : ServerBO.ICON_ENGINE, server.getName(), server), computer != null && computer.length() > 0 ? computer : Support.getString("LABL_UNKNOWN_PARENTHESIZED")});
            }

            // Sorting before findRow makes the returned row index match the displayed order that
            // selectRow uses.
            serversTable.setSortColumn(0);
            int row;
            // The passed-in server is preselected only if it appears in the filtered list;
            // otherwise no selection is made here.
            if ((_server != null) && (row = serversTable.findRow(_server.getName())) != -1) {
                otherMachineRadioButton.setSelected(true);
                serversTable.selectRow(row);
            }
            // Listeners are added only after the preselection, because an event fired during
            // construction would call _fileNamesPage while it is still null.
            localMachineRadioButton.addItemListener(this);
            otherMachineRadioButton.addItemListener(this);
            serversTable.addListSelectionListener(this);
        }

        /**
         * Scrolls the selected server into view when the page is shown.
         */
        public void refresh() {
            int selectedRow;
            if ((selectedRow = serversTable.getSelectedRow()) != -1) {
                serversTable.scrollRectToVisible(serversTable.getCellRect(selectedRow, 0, true));
            }
        }

        /**
         * Proceeding is allowed when the local machine is chosen or a server row is selected, and
         * the other-machine option is disabled when the table is empty.
         */
        public void enableComponents() {
            boolean b = localMachineRadioButton.isSelected();
            localMachineTextLabel.setEnabled(b);
            otherMachineRadioButton.setEnabled(serversTable.getRowCount() > 0);
            serversTable.setEnabled(!b);
            setProceedButtonsEnabled(b || serversTable.getSelectedRow() != -1);
        }

        /**
         * Because enableComponents blocks proceeding without a selection, the other-machine branch
         * can rely on a selected row.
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

        /**
         * Listeners are removed before the table is destroyed so no event reaches a released page.
         */
        public void releaseResources() {
            localMachineRadioButton.removeItemListener(this);
            otherMachineRadioButton.removeItemListener(this);
            serversTable.removeListSelectionListener(this);
            serversTable.destroy();
            super.releaseResources();
        }

        /**
         * Any change to the server choice invalidates the file-names page, whose local/remote
         * setting depends on it.
         */
        public void itemStateChanged(ItemEvent e) {
            _fileNamesPage.setRefresh();
            enableComponents();
        }

        /**
         * A different server row can switch between a local and a remote server, so the file-names
         * page must refresh as well.
         */
        public void valueChanged(ListSelectionEvent e) {
            _fileNamesPage.setRefresh();
            enableComponents();
        }
    }

    private class CompressDatabaseWizFileNamesPage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private SQLAnyFileNameEditor originalFileNameEditor = new SQLAnyFileNameEditor(Support.getString("COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE"), 3, true, 34359738368L);
        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SQLAnyFileNameEditor newFileNameEditor;
        private SybLabel originalFileNameTextLabel;
        private SybLabel newFileNameTextLabel;
        private SybLabel finishTextLabel;

        private CompressDatabaseWizFileNamesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_COMPRESS_DB_WIZ, Support.getString("COMPRESS_WIZ_WIZT_FILE_NAMES"), Support.getString("COMPRESS_WIZ_WIZD_FILE_NAMES"), 16777280);
            originalFileNameEditor.getTextField().setPreferredWidth(600);
            originalFileNameTextLabel = new SybLabel(Support.getString("COMPRESS_WIZ_QUEM_ORIGINAL_FILE"));
            originalFileNameTextLabel.setLabelFor(originalFileNameEditor.getTextField());
            _panel.add(originalFileNameTextLabel, 1, 1, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(originalFileNameEditor, 1, 2, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(600);
            encryptionKeyTextLabel = new SybLabel(Support.getString("COMPRESS_WIZ_QUEM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            _panel.add(encryptionKeyTextLabel, 1, 3, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(encryptionKeyTextField, 1, 4, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            newFileNameEditor = new SQLAnyFileNameEditor(Support.getString("COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE"), 3, 68719476736L, "cdb");
            newFileNameEditor.getTextField().setPreferredWidth(600);
            newFileNameTextLabel = new SybLabel(Support.getString("COMPRESS_WIZ_SNCM_NEW_FILE"));
            newFileNameTextLabel.setLabelFor(newFileNameEditor.getTextField());
            _panel.add(newFileNameTextLabel, 1, 5, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(newFileNameEditor, 1, 6, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Glue absorbs extra height so the finish text stays at the bottom.
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0D, 1.0D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("COMPRESS_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 8, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        private void _init() {
            originalFileNameEditor.setDialogSupport(_dialogSupport);
            newFileNameEditor.setDialogSupport(_dialogSupport);
            // Each edit to either file name re-runs enableComponents through the document
            // callbacks below.
            originalFileNameEditor.addDocumentListener(this);
            newFileNameEditor.addDocumentListener(this);
        }

        /**
         * The editors are marked local when the local engine is used or the chosen server is
         * local; the short-circuit means _server is not dereferenced when the local engine is
         * chosen.
         */
        public void refresh() {
            originalFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
            newFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
        }

        public void enableComponents() {
            // Both names must be non-blank after trimming, so a name made only of spaces keeps the
            // proceed buttons disabled.
            setProceedButtonsEnabled(originalFileNameEditor.getFileName().trim().length() > 0 && newFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * The checks run in order: the original file must exist, the new file's directory must
         * exist or be created after confirmation, and the new file must not exist yet. The first
         * failure stops verification.
         */
        public boolean verify() {
            String originalFileName = originalFileNameEditor.getFileName().trim();
            String newFileName = newFileNameEditor.getFileName().trim();
            // The directory is taken from the new file name, so a name such as a path ending in
            // out.cdb yields its parent folder for the existence check.
            String directory = SQLAnyUtils.getDirectoryFromPath(newFileName);
            // File checks are only possible when the files are on this computer
            if (_useLocalEngine || _server.isLocal()) {
                if (!SQLAnyUtils.isExistingFile(originalFileName)) {
                    Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[] {
                        originalFileName
                    }));
                    originalFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
                if (!SQLAnyUtils.isExistingDirectory(directory)) {
                    String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] {
                        directory
                    });
                    // Any answer other than 0 abandons verification without an error message and
                    // leaves the user on this page.
                    if (Support.showQuestionYesNo(getJDialog(), message) != 0) {
                        return false;
                    }
                    if (!SQLAnyUtils.createDirectory(directory)) {
                        Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] {
                            directory
                        }));
                        newFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
                // An existing target file is refused rather than overwritten, and focus returns to
                // the new-name field.
                if (SQLAnyUtils.isExistingFile(newFileName)) {
                    Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] {
                        newFileName
                    }));
                    newFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            // For a remote server no file checks run and verification always succeeds.
            return true;
        }

        /**
         * Names are trimmed as they were in verify, but the encryption key is stored exactly as
         * typed.
         */
        public boolean deploy() {
            _originalFileName = originalFileNameEditor.getFileName().trim();
            _encryptionKey = encryptionKeyTextField.getPasswordString();
            _newFileName = newFileNameEditor.getFileName().trim();
            return true;
        }

        /**
         * Detaches this page from both editors before the base class releases the panel.
         */
        public void releaseResources() {
            originalFileNameEditor.removeDocumentListener(this);
            newFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Every kind of document change re-evaluates the proceed buttons, so insert, remove and
         * attribute updates behave alike.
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
