/*
 * Builds and runs a modal wizard that gathers the settings for creating backup images of one
 * connected database, then hands them to a messages dialog that carries out the operation.
 * showDialog first makes sure at least one database is connected, then builds the wizard with
 * either three or four pages. The database page fills its table from the shared iterator and, on
 * verify, records the chosen database, its server and whether that server supports the
 * wait-after-end clause. The image directory and log file pages read that state and write the
 * directory, file choice, log action and wait flags into wizard fields, which deploy passes on.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// Assumptions:
//
// 1. Given a database that should be backed up to image:
//    a. Retrieve an Iterator of all connected databases.
//
//    b. If the Iterator is empty, then display a message and abort.
class CreateImagesWizard extends ASAWizardDialogController {
    /**
     * Shared by every row the database page adds, so all rows show the same icon.
     */
    static final ImageIcon ICON_DATABASE = ASAPluginImageLoader.getImageIcon("database16", 1004);

    /**
     * showIntroPage comes from a stored preference, and connectedDatabases is read to the end
     * while this constructor runs, so it can't be read again later.
     */
    CreateImagesWizard(SCDialogSupport dialogSupport, Database database, Iterator connectedDatabases, boolean showIntroPage) {
        // The page array has exactly as many slots as the pages added below; adding a page means
        // raising both counts.
        super(dialogSupport, new SCPageController[(showIntroPage) ? 4 : 3]);
        _database = database;
        _connectedDatabases = connectedDatabases;

        // pages

        int i = 0;

        // (optional) intro page

        if (showIntroPage) {
            // The intro page comes first when present, so the later pages sit one slot further
            // along.
            _pageControllers[i++] = new CreateImagesWizIntroPage(dialogSupport, new CreateImagesWizIntroPageGO());
        }

        // choose database

        _pageControllers[i++] = new CreateImagesWizDatabasePage(this, dialogSupport, new CreateImagesWizDatabasePageGO());

        // choose image directory and options

        _pageControllers[i++] = _imageDirectoryPage = new CreateImagesWizImageDirectoryPage(this, dialogSupport, new CreateImagesWizImageDirectoryPageGO());

        // ONLINE LOG FILE action

        _pageControllers[i++] = new CreateImagesWizLogFilePage(this, dialogSupport, new CreateImagesWizLogFilePageGO());
    }

    /**
     * Runs after the last page's deploy, so every field it passes has already been filled in by
     * the pages.
     */
    public boolean deploy() {
        // show the create image messages dialog with the chosen database,
        // image directory, files, log file action and wait options

        boolean result = CreateImagesMessagesDialog.showDialog(getJDialog(), _database, _imageDirectory,
        _whichFiles, _waitBeforeStart, _logFileAction, _waitAfterEnd);

        // The wizard closes only when the messages dialog reports success; otherwise it stays
        // open.
        return ASAUtils.closeOnSuccess(_dialogSupport, result);
    }

    /**
     * Drops references held by the wizard before the base class releases the pages.
     */
    public void releaseResources() {
        _database = null;
        _connectedDatabases = null;
        _server = null;
        _imageDirectory = null;
        _imageDirectoryPage = null;
        super.releaseResources();
    }

    /**
     * Lists every connected database in a table and sets the wizard's database, server and
     * wait-after-end support from the row chosen.
     */
    static class CreateImagesWizDatabasePage extends ASAWizardPageController implements ListSelectionListener {
        private final CreateImagesWizard wizard;

        CreateImagesWizDatabasePage(final CreateImagesWizard wizard, SCDialogSupport dialogSupport, CreateImagesWizDatabasePageGO go) {
            super(dialogSupport, go);
            this.wizard = wizard;
            _go = go;
            _init();
        }

        /**
         * Fills the table, sorts it, selects the database passed in if it is listed, and only then
         * adds the listener, so this setup doesn't fire valueChanged.
         */
        private void _init() {
            // populate multilist

            Database database;
            Server server;
            String machineName;
            // This consumes the wizard's iterator; showDialog has already checked that it holds at
            // least one database.
            while (wizard._connectedDatabases.hasNext()) {
                database = (Database) (wizard._connectedDatabases.next());
                server = database.getServer();
                machineName = server.getMachineName();
                // Columns are database name with icon and the Database object as user data, user
                // id, server name, and machine name, with a localized unknown label when the name
                // is null or empty.
                _go.databasesMultiList.addRow(new Object[] {
                    new ASAIconTextUserData(ICON_DATABASE, database.getName(), database),
                    database.getUserId(),
                    server.getName(),
                    (((machineName != null) && (machineName.length() != 0)) ? machineName : Support.getString("LABL_UNKNOWN_PARENTHESIZED"))
                });
            }
            // The table is sorted before findRow, so the index found matches the sorted order.
            _go.databasesMultiList.sort();

            // select the specified database, if any

            if (wizard._database != null) {
                // Matches on name, user id and server name only; the machine name column is not
                // used.
                int index = _go.databasesMultiList.findRow(new String[] {
                    wizard._database.getName(),
                    wizard._database.getUserId(),
                    wizard._database.getServer().getName()
                });
                // If no row matches, nothing is selected and enableComponents keeps the proceed
                // buttons disabled.
                if (index != -1) {
                    // select row
                    _go.databasesMultiList.selectRow(index);
                }
            }

            // listen for selection changes in database multilist

            _go.databasesMultiList.addListSelectionListener(this);
        }

        /**
         * Runs when the page is shown and scrolls the preselected or chosen row into view.
         */
        public void refresh() {
            // scroll selected row into view

            int row = ((JTable)_go.databasesMultiList).getSelectedRow();
            if (row != -1) {
                ((JComponent)_go.databasesMultiList).scrollRectToVisible(
                    ((JTable)_go.databasesMultiList).getCellRect(row, 0, true));
            }
        }

        /**
         * Proceed is possible only while a row is selected, which keeps verify from reading row
         * -1.
         */
        public void enableComponents() {
            // set proceed button enabled state

            setProceedButtonsEnabled(((JTable)_go.databasesMultiList).getSelectedRow() != -1);
        }

        /**
         * Writes the wizard state that later pages need: the image directory page uses _server and
         * the log file page uses the support flag, so this must run before either is refreshed.
         */
        public boolean verify() {
            // get selected user data

            wizard._database = (Database) _go.databasesMultiList.getUserDataAt(
                ((JTable)_go.databasesMultiList).getSelectedRow(), 0);
            wizard._server = wizard._database.getServer();
            // Asked once per verify, so choosing a database on a different server updates the
            // flag.
            wizard._isBackupWaitAfterEndClauseSupported = wizard._server.isBackupWaitAfterEndClauseSupported();

            return true;
        }

        public void releaseResources() {
            // The listener is removed before the table is released, so late selection events don't
            // reach this page.
            _go.databasesMultiList.removeListSelectionListener(this);
            _go.databasesMultiList.releaseResources();
            _go = null;
            super.releaseResources();
        }

        // ListSelectionListener implementation

        public void valueChanged(ListSelectionEvent event) {
            // mark the image directory page so it is refreshed when shown
            wizard._imageDirectoryPage.setRefresh();

            // enable the components on this page that need it
            enableComponents();
        }

        /**
         * Set to null in releaseResources, so no method may run after that.
         */
        private CreateImagesWizDatabasePageGO _go;
    }

    /**
     * Collects the image directory and which files to back up, and creates the directory after the
     * user confirms when the server is local.
     */
    static class CreateImagesWizImageDirectoryPage extends ASAWizardPageController implements DocumentListener, ItemListener {
        private final CreateImagesWizard wizard;

        CreateImagesWizImageDirectoryPage(final CreateImagesWizard wizard, SCDialogSupport dialogSupport, CreateImagesWizImageDirectoryPageGO go) {
            super(dialogSupport, go);
            this.wizard = wizard;
            _go = go;
            _init();
        }

        /**
         * The editor needs the dialog support before use; text edits and each of the three radio
         * buttons all lead back to enableComponents.
         */
        private void _init() {
            // listen to text field changes

            _go.imageDirectoryFileNameEditor.setDialogSupport(_dialogSupport);
            _go.imageDirectoryFileNameEditor.addDocumentListener(this);

            // listen to radio selections

            ((AbstractButton)_go.allFilesRadioButton).addItemListener(this);
            ((AbstractButton)_go.mainFileOnlyRadioButton).addItemListener(this);
            ((AbstractButton)_go.logFileOnlyRadioButton).addItemListener(this);
        }

        /**
         * Tells the file editor whether the connection is local, using the server chosen on the
         * database page; a new selection there marks this page to refresh again.
         */
        public void refresh() {
            _go.imageDirectoryFileNameEditor.setConnectionLocal(wizard._server.isLocal());
        }

        /**
         * Choosing log file only disables the wait-before-start option; proceed needs a directory
         * name that is not blank once trimmed.
         */
        public void enableComponents() {
            // check for enabled wait before start

            boolean logFileOnly = ((AbstractButton)_go.logFileOnlyRadioButton).isSelected();
            ((JComponent)_go.waitBeforeStartTextMultiLineLabel).setEnabled(!logFileOnly);
            ((AbstractButton)_go.waitBeforeStartCheckBox).setEnabled(!logFileOnly);

            // set proceed button enabled state

            setProceedButtonsEnabled(_go.imageDirectoryFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * Returning false keeps the user on this page.
         */
        public boolean verify() {
            String fileName = _go.imageDirectoryFileNameEditor.getFileName().trim();
            // The directory is checked and created only for a local server; for a remote server
            // the name is accepted as typed.
            if (wizard._server.isLocal() && (!ASAUtils.isExistingDirectory(fileName))) {
                // confirm the user wishes to create the non-existent directory

                String message = new MessageText(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), fileName).toString();
                // Any answer other than 0 from the question dialog leaves the page without
                // creating anything.
                if (
                    Support.showQuestionYesNo(getJDialog(), message) !=
                    0) {
                    return false;
                }

                // attempt to create the directory

                if (!ASAUtils.createDirectory(fileName)) {
                    // On failure the error is shown and focus goes back to the text field so the
                    // user can correct the name.
                    Support.showError(getJDialog(), new MessageText(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), fileName).toString());
                    ((JComponent)_go.imageDirectoryFileNameEditor.getTextField()).requestFocusInWindow();
                    return false;
                }
            }

            return true;
        }

        /**
         * The directory is stored trimmed, matching the checks in enableComponents and verify.
         */
        public boolean deploy() {
            wizard._imageDirectory = _go.imageDirectoryFileNameEditor.getFileName().trim();

            // determine whichFiles and waitBeforeStart

            if (((AbstractButton)_go.logFileOnlyRadioButton).isSelected()) {
                // Log file only gives 2, main file only 1, and all files 0; with log file only,
                // wait-before-start is always false.
                wizard._whichFiles = 2;
                wizard._waitBeforeStart = false;
            } else {
                if (((AbstractButton)_go.mainFileOnlyRadioButton).isSelected()) {
                    wizard._whichFiles = 1;
                } else {
                    wizard._whichFiles = 0;
                }
                // Read only when the checkbox was enabled, which is whenever log file only is not
                // selected.
                wizard._waitBeforeStart = ((AbstractButton)_go.waitBeforeStartCheckBox).isSelected();
            }

            return true;
        }

        /**
         * Listeners come off before the editor is released and the page's reference is cleared.
         */
        public void releaseResources() {
            _go.imageDirectoryFileNameEditor.removeDocumentListener(this);

            ((AbstractButton)_go.allFilesRadioButton).removeItemListener(this);
            ((AbstractButton)_go.mainFileOnlyRadioButton).removeItemListener(this);
            ((AbstractButton)_go.logFileOnlyRadioButton).removeItemListener(this);

            _go.imageDirectoryFileNameEditor.releaseResources();

            _go = null;
            super.releaseResources();
        }

        /// implementation of the DocumentListener interface

        public void changedUpdate(DocumentEvent event) {
            // Every text change, including insertion and removal, reruns enableComponents so the
            // proceed state tracks the field.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            enableComponents();
        }

        // implementation of the ItemListener interface

        public void itemStateChanged(ItemEvent event) {
            // enable the components on this page that need it
            enableComponents();
        }

        private CreateImagesWizImageDirectoryPageGO _go;
    }

    /**
     * Optional first page whose checkbox controls whether showDialog includes it next time.
     */
    static class CreateImagesWizIntroPage extends ASAWizardPageController {
        CreateImagesWizIntroPage(SCDialogSupport dialogSupport, CreateImagesWizIntroPageGO go) {
            super(dialogSupport, go);
            _go = go;
        }

        /**
         * Stores the preference as the inverse of the checkbox: checked saves false, so the next
         * wizard has three pages.
         */
        public boolean deploy() {
            // do not show this page again if the user selected the check-box

            ASAUtils.setBooleanPreference(Support.getProfile(), "ShowCreateBackupImagesWizIntro",
                                          (!((AbstractButton)_go.doNotShowAgainCheckBox).isSelected()));
            return true;
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }

        private CreateImagesWizIntroPageGO _go;
    }

    /**
     * Chooses what happens to the online log file and whether to wait after the backup ends.
     */
    static class CreateImagesWizLogFilePage extends ASAWizardPageController implements ItemListener {
        private final CreateImagesWizard wizard;

        CreateImagesWizLogFilePage(final CreateImagesWizard wizard, SCDialogSupport dialogSupport, CreateImagesWizLogFilePageGO go) {
            super(dialogSupport, go, 16777280);
            this.wizard = wizard;
            _go = go;

            // listen to radio selections

            ((AbstractButton)_go.continueRadioButton).addItemListener(this);
            ((AbstractButton)_go.renameRadioButton).addItemListener(this);
            ((AbstractButton)_go.truncateRadioButton).addItemListener(this);
        }

        /**
         * The rename-match checkbox applies only to rename, and wait-after-end is enabled only
         * when the server supports it and continue is not selected.
         */
        public void enableComponents() {
            // set renameMatchCheckBox enabled state

            ((AbstractButton)_go.renameMatchCheckBox).setEnabled(((AbstractButton)_go.renameRadioButton).isSelected());

            // set waitAfterEndCheckBox enabled state if semantically valid

            boolean waitAfterEndColumnEnabled = wizard._isBackupWaitAfterEndClauseSupported && (!((AbstractButton)_go.continueRadioButton).isSelected());
            ((JComponent)_go.waitAfterEndTextMultiLineLabel).setEnabled(waitAfterEndColumnEnabled);
            ((AbstractButton)_go.waitAfterEndCheckBox).setEnabled(waitAfterEndColumnEnabled);
        }

        /**
         * Continue gives action 0, rename 1, rename with match 2, truncate 3.
         */
        public boolean deploy() {
            // determine action and wait field based on radio and check boxes

            if (((AbstractButton)_go.continueRadioButton).isSelected()) {
                // continue
                wizard._logFileAction = 0;
                // Continue always clears _waitAfterEnd, whatever the checkbox shows.
                wizard._waitAfterEnd = false;
            } else {
                if (((AbstractButton)_go.renameRadioButton).isSelected()) {
                    // rename
                    if (((AbstractButton)_go.renameMatchCheckBox).isSelected()) {
                        // rename match
                        wizard._logFileAction = 2;
                    } else {
                        // rename no match
                        wizard._logFileAction = 1;
                    }
                } else {
                    // truncate
                    wizard._logFileAction = 3;
                }

                // When the server lacks support, _waitAfterEnd keeps its current value: false at
                // first, or whatever an earlier deploy left.
                if (wizard._isBackupWaitAfterEndClauseSupported) {
                    wizard._waitAfterEnd = ((AbstractButton)_go.waitAfterEndCheckBox).isSelected();
                }
            }

            return true;
        }

        public void releaseResources() {
            ((AbstractButton)_go.continueRadioButton).removeItemListener(this);
            ((AbstractButton)_go.renameRadioButton).removeItemListener(this);
            ((AbstractButton)_go.truncateRadioButton).removeItemListener(this);

            _go = null;
            super.releaseResources();
        }

        // implementation of the ItemListener interface

        public void itemStateChanged(ItemEvent event) {
            // enable the components on this page that need it
            enableComponents();
        }

        private CreateImagesWizLogFilePageGO _go;
    }

    /**
     * Starts as the database passed to showDialog, possibly null, and is replaced by the row
     * chosen on the database page.
     */
    Database _database;
    Iterator _connectedDatabases;

    Server _server;
    /**
     * Set in the database page's verify and read by the log file page to enable and honor
     * wait-after-end.
     */
    boolean _isBackupWaitAfterEndClauseSupported;

    String _imageDirectory;
    /**
     * 0, 1 or 2 as set by the image directory page's deploy.
     */
    byte _whichFiles;
    boolean _waitBeforeStart;
    /**
     * 0 to 3 as set by the log file page's deploy.
     */
    byte _logFileAction;
    boolean _waitAfterEnd;

    /**
     * Kept so the database page can mark it for refresh whenever the selection changes.
     */
    ASABaseWizardPageController _imageDirectoryPage;

    /**
     * Returns false with an error and builds no wizard when nothing is connected; otherwise
     * returns the result of rendering the modal dialog.
     */
    static boolean showDialog(Container owner, Database database) {
        // abort if there are no connections

        Iterator allConnectedDatabases = ASAConnection.getAllConnectedDatabases(false);
        // The same iterator goes to the wizard, so the database list is never empty.
        if (!allConnectedDatabases.hasNext()) {
            Support.showError(owner, Support.getString("IMAGES_WIZ_ERRM_NO_CONNECTIONS"));
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // The intro page appears unless the user turned it off; the preference defaults to true.
        dialogSupport.setDialogController(new CreateImagesWizard(dialogSupport, database, allConnectedDatabases,
            ASAUtils.getBooleanPreference(Support.getProfile(),
            "ShowCreateBackupImagesWizIntro", true)));
        dialogSupport.setTitle(Support.getString("IMAGES_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }
}
