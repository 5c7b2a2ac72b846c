/*
 * Drives a modal multi-page wizard that gathers options for writing backup images of one connected
 * database, then hands them to CreateImagesMessagesDialog. showDialog refuses to open when no
 * database is connected. Otherwise it builds the wizard, with an intro page only when a stored
 * preference allows it. The pages after the intro store the user's choices in the outer wizard's
 * fields from their verify or deploy methods, and the next page reads those fields in its refresh
 * and enableComponents. When a page's selection changes it marks the following page with
 * setRefresh, so the database page must be verified before the image-directory page uses the
 * chosen server, and the image-directory page must be verified before the log-file page reads the
 * file choice.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Owns the shared wizard state. The database, image-directory and log-file pages are inner
 * classes, so they write the fields below directly. The intro page is static and touches only the
 * preference.
 */
class CreateImagesWizard extends com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController
{
    /**
     * Loaded once and shared as the header icon of every page.
     */
    private static final javax.swing.ImageIcon ICON_BACKUPIMAGES_WIZ = 
        com.sybase.sqlanywhere.util.SQLAnyImageLoader.getImageIcon(
        "backupimageswiz", 
        1005);

    /**
     * On entry this is the database passed by the caller, used only to preselect a table row. The
     * database page's verify replaces it with the row actually chosen.
     */
    private Database _fDatabase;
    /**
     * Every database with a live connection when the wizard opened, listed as table rows by the
     * database page.
     */
    private Vector<Database> _fConnectedDatabases;
    /**
     * Server of the chosen database, set in the database page's verify. The image-directory page's
     * refresh and verify call isLocal on it, so it must be set before that page is shown.
     */
    private Server _fServer;
    /**
     * Copied from the chosen server in the database page's verify. The log-file page enables the
     * wait-after-end controls only when this is true.
     */
    private boolean _fIsBackupWaitAfterEndClauseSupported;
    /**
     * Trimmed directory text stored by the image-directory page's verify.
     */
    private String _fImageDirectory;
    /**
     * File choice from the selected radio button on the image-directory page: 0 for all files, 1
     * for the main file only, 2 for the log file only.
     */
    private byte _fWhichFiles;
    /**
     * Wait-before-start choice, forced to false when only the log file is chosen.
     */
    private boolean _fWaitBeforeStart;
    /**
     * Log-file action stored by the log-file page's deploy: 0 continue, 1 rename, 2 rename with
     * the match box ticked, 3 truncate.
     */
    private byte _fLogFileAction;
    /**
     * Wait-after-end choice handed to the messages dialog; the log-file page's deploy decides when
     * it is written.
     */
    private boolean _fWaitAfterEnd;

    /**
     * Kept so the database page can mark this page for refresh when the table selection changes.
     */
    private SQLAnyBaseWizardPageController _fImageDirectoryPage;
    /**
     * Kept so the image-directory page can mark this page for refresh when a file radio button
     * changes.
     */
    private SQLAnyBaseWizardPageController _fLogFilePage;

    /**
     * Shows an error and returns false without building anything when no database is connected.
     * Otherwise it returns whatever ds.render returns for the modal wizard.
     */
    static boolean showDialog (java.awt.Window parent, Database database)
    {
        SCDialogSupport ds;
        Vector connected_databases;
        CreateImagesWizard cif;
        boolean include_intro_page, do_deploy;

        do_deploy = false;
        connected_databases = SAConnection.getAllConnectedDatabases(false);
        // An empty list would leave the database page with no row to select, and its proceed
        // buttons would stay disabled, so the wizard is not shown at all.
        if (connected_databases.isEmpty ())
        {
            Support.showError (parent, 
                Support .getString ("IMAGES_WIZ_ERRM_NO_CONNECTIONS"));
        }
        else
        {
            ds = Support.createDialogSupport (parent);
            // Defaults to true, so the intro page appears until the user ticks its
            // do-not-show-again box. The intro page's deploy writes the same key.
            include_intro_page = Support.getBooleanPreference (Support .getProfile (),
                "ShowCreateBackupImagesWizIntro", true);
            cif = new CreateImagesWizard (ds, database, connected_databases, 
                include_intro_page);
            ds.setDialogController (cif);
            ds.setTitle (Support.getString ("IMAGES_WIZ_WINT"));
            ds.setResizable (true);
            ds.setStandardButtons (true);
            ds.setHelpButton (false);
            ds.setModal (true);
            do_deploy = ds.render ();
        }
        return do_deploy;
    }

    /**
     * Sizes the page array to the pages actually used and fills it in display order with a running
     * index. The database page lands at slot 0 without the intro page and at slot 1 with it.
     */
    private CreateImagesWizard (SCDialogSupport dialog_support, 
                                Database database, 
                                Vector<Database> connected_databases, 
                                boolean include_intro_page)
    {
        // Four slots with the intro page, three without. A mismatch with the pages added below
        // would leave a null slot or overflow the array.
        super (dialog_support, new SCPageController[include_intro_page ? 4 : 3]);
        _fDatabase = database;
        _fConnectedDatabases = connected_databases;
        int idx = 0;
        if (include_intro_page)
        {
            _pageControllers[idx++] = new CreateImagesWizIntroPage (dialog_support);
        }
        _pageControllers[idx++] = new CreateImagesWizDatabasePage (dialog_support);
        // This field is assigned only after the database page has been built, so it is still null
        // while that page's constructor runs.
        _pageControllers[idx++] = _fImageDirectoryPage = 
            new CreateImagesWizImageDirectoryPage (dialog_support);
        _pageControllers[idx++] = _fLogFilePage = new CreateImagesWizLogFilePage (
            dialog_support);
    }

    /**
     * Runs the confirm-and-execute dialog with the collected values, and Support.closeOnSuccess
     * receives its outcome. Every value read here must already be stored, the log-file values by
     * that page's deploy.
     */
    public boolean deploy ()
    {
        boolean do_backupimages;

        do_backupimages = CreateImagesMessagesDialog.showDialog (getJDialog (), 
            _fDatabase, _fImageDirectory, _fWhichFiles, _fWaitBeforeStart, 
            _fLogFileAction, _fWaitAfterEnd);
        return Support.closeOnSuccess (_dialogSupport, do_backupimages);
    }

    /**
     * Drops the references to the database objects and the directory page before the base class
     * releases the pages.
     */
    public void releaseResources ()
    {
        _fDatabase = null;
        _fConnectedDatabases = null;
        _fServer = null;
        _fImageDirectory = null;
        _fImageDirectoryPage = null;
        super.releaseResources ();
    }

    /**
     * Does not read or write any wizard state; its only effect is saving the show-intro
     * preference.
     */
    static class CreateImagesWizIntroPage extends com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController
    {
        private com.sybase.util.SybMultiLineLabel introTextMultiLineLabel;
        private com.sybase.util.SybCheckBox doNotShowAgainCheckBox;

        private CreateImagesWizIntroPage (SCDialogSupport dialog_support)
        {
            super (dialog_support, CreateImagesWizard.ICON_BACKUPIMAGES_WIZ, 
                Support.getString ("IMAGES_WIZ_WIZT_INTRO"), 
                Support.getString ("IMAGES_WIZ_WIZD_INTRO"));
            introTextMultiLineLabel = new com.sybase.util.SybMultiLineLabel(
                Support.getString ("IMAGES_WIZ_SENT_INTRO"));
            _panel.add (introTextMultiLineLabel, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (Box.createGlue (), 1, 2, 0, 1, 0.0D, 1.0D, 
                10, 3, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_NONE, 
                0, 0);
            doNotShowAgainCheckBox = new com.sybase.util.SybCheckBox(
                Support.getString ("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add (doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Saves the inverse of the check box. Ticking do-not-show-again stores false, and later
         * calls to showDialog then build the wizard with three pages.
         */
        public boolean deploy ()
        {
            Support.setBooleanPreference (Support.getProfile (), 
                "ShowCreateBackupImagesWizIntro", 
                !doNotShowAgainCheckBox.isSelected ());
            return true;
        }

        public void releaseResources ()
        {
            super.releaseResources ();
        }
    }

    /**
     * Lists every connected database in a table and records the chosen one together with its
     * server.
     */
    private class CreateImagesWizDatabasePage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener
    {
        private SQLAnyTable _fDatabasesTable;
        private com.sybase.util.SybLabel _fDatabaseTextLabel;

        private CreateImagesWizDatabasePage (SCDialogSupport dialog_support)
        {
            super (dialog_support, CreateImagesWizard.ICON_BACKUPIMAGES_WIZ, 
                Support.getString ("IMAGES_WIZ_WIZT_DATABASE"), 
                Support.getString ("IMAGES_WIZ_WIZD_DATABASE"));
            // Four columns: name, current user, server name and computer. The first cell also
            // carries the Database object as user data, which verify reads back.
            _fDatabasesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] { 
                new SQLAnyTableColumnInfo(Support.getString ("TBLH_NAME"), 
                    Support.getString ("TBLH_NAME_TTIP")), 
                new SQLAnyTableColumnInfo(Support.getString ("TBLH_USER"), 
                    Support.getString ("TBLH_USER_TTIP")), 
                new SQLAnyTableColumnInfo(Support.getString ("TBLH_SERVER"), 
                    Support.getString ("TBLH_SERVER_TTIP")), 
                new SQLAnyTableColumnInfo(Support.getString ("TBLH_COMPUTER"), 
                    Support.getString ("TBLH_COMPUTER_TTIP")) });
            _fDatabasesTable.setSelectionMode (0);
            _fDatabasesTable.getScrollPane ().setPreferredSize (new Dimension (
                600, 
                100));
            _fDatabaseTextLabel = new SybLabel(Support.getString (
                "IMAGES_WIZ_QUEM_DATABASE"));
            _fDatabaseTextLabel.setLabelFor (_fDatabasesTable);
            _panel.add (_fDatabaseTextLabel, 1, 0, 0, 1, 0.0D, 0.0D, 17, 0, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (_fDatabasesTable.getScrollPane (), 1, 1, 0, 1, 1.0D, 1.0D, 
                17, 1, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _init ();
        }

        /**
         * Fills the table, sorts it, preselects the caller's database if it is present, and only
         * then starts listening. Because of this order the preselection raises no valueChanged,
         * which matters because _fImageDirectoryPage is not yet assigned while this constructor
         * runs.
         */
        private void _init ()
        {
            String[] values;
            Database database;
            Server server;
            String server_machine_name;
            int row_idx;

            for (Database database2 : CreateImagesWizard.this._fConnectedDatabases)
            {
                database = database2;
                // Each row's server supplies both the server-name and computer columns.
                server = database.getServer ();
                server_machine_name = server.getMachineName ();
                // A null or empty machine name is shown as the localized unknown placeholder
                // instead of a blank cell.
                _fDatabasesTable.addRow(new Object[] { 
                    new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE,
                        database.getName (), database), 
                        database.getCurrentUser (),
                        server.getName (), 
                        ((server_machine_name == null) || 
                        (server_machine_name.length () == 0)) ? 
                            Support.getString ("LABL_UNKNOWN_PARENTHESIZED") : server_machine_name });
            }
            _fDatabasesTable.setSortColumn (0);
            if (_fDatabase != null)
            {
                // Searches with three values, name, current user and server name, and no computer
                // value.
                values = new String[] { _fDatabase.getName (), 
                    _fDatabase.getCurrentUser (), _fDatabase.getServer ().getName () };
                row_idx = _fDatabasesTable.findRow (values);
                // When no row matches, nothing is preselected, and the proceed buttons stay
                // disabled until the user picks a row.
                if (row_idx != -1)
                {
                    _fDatabasesTable.selectRow (row_idx);
                }
            }
            _fDatabasesTable.addListSelectionListener (this);
        }

        /**
         * Brings the selected row into view each time the page is refreshed; with no selection it
         * does nothing.
         */
        public void refresh ()
        {
            int row_idx;

            row_idx = _fDatabasesTable.getSelectedRow ();
            if (row_idx != -1)
            {
                _fDatabasesTable.scrollRectToVisible (_fDatabasesTable.
                    getCellRect (row_idx, 0, true));
            }
        }

        /**
         * Allows proceeding only while a row is selected, which is the precondition verify relies
         * on.
         */
        public void enableComponents ()
        {
            setProceedButtonsEnabled (_fDatabasesTable.getSelectedRow () != -1);
        }

        /**
         * Takes the Database from the user data in column 0 of the selected row, then caches its
         * server and the server's wait-after-end support for the later pages. It never rejects the
         * page.
         */
        public boolean verify ()
        {
            _fDatabase = ((Database)_fDatabasesTable.getUserDataAt (
                _fDatabasesTable.getSelectedRow (), 0));
            _fServer = _fDatabase.getServer ();
            _fIsBackupWaitAfterEndClauseSupported = _fServer.isBackupWaitAfterEndClauseSupported ();
            return true;
        }

        public void releaseResources ()
        {
            _fDatabasesTable.removeListSelectionListener (this);
            _fDatabasesTable.destroy ();
            super.releaseResources ();
        }

        /**
         * A new selection may mean a different server, so the image-directory page is told to run
         * refresh again and update its local flag. The proceed buttons are also re-evaluated.
         */
        public void valueChanged (ListSelectionEvent e)
        {
            CreateImagesWizard.this._fImageDirectoryPage.setRefresh ();
            enableComponents ();
        }
    }

    /**
     * Collects the image directory, which files to back up and the wait-before-start choice, and
     * keeps the proceed buttons in step with every edit.
     */
    private class CreateImagesWizImageDirectoryPage extends SQLAnyBaseWizardPageController
        implements DocumentListener, ItemListener
    {
        private SQLAnyFileNameEditor imageDirectoryFileNameEditor;
        private com.sybase.util.SybRadioButton allFilesRadioButton;
        private com.sybase.util.SybRadioButton mainFileOnlyRadioButton;
        private com.sybase.util.SybRadioButton logFileOnlyRadioButton;
        private com.sybase.util.SybCheckBox waitBeforeStartCheckBox;
        private com.sybase.util.SybMultiLineLabel waitBeforeStartTextMultiLineLabel;
        private com.sybase.util.SybLabel imageDirectoryTextLabel;
        private com.sybase.util.SybMultiLineLabel whichFilesTextMultiLineLabel;

        private CreateImagesWizImageDirectoryPage (SCDialogSupport dialog_support)
        {
            super (dialog_support, CreateImagesWizard.ICON_BACKUPIMAGES_WIZ, 
                Support.getString ("IMAGES_WIZ_WIZT_IMAGE_DIRECTORY"), 
                Support.getString ("IMAGES_WIZ_WIZD_IMAGE_DIRECTORY"));
            imageDirectoryFileNameEditor = new SQLAnyFileNameEditor(
                (byte)2, 
                Support.getString ("IMAGES_WIZ_BTTE_BROWSE"), 
                3);
            imageDirectoryFileNameEditor.getTextField ().setPreferredWidth (
                600);
            imageDirectoryTextLabel = new SybLabel(Support.getString (
                "IMAGES_WIZ_SNCM_IMAGE_DIRECTORY"));
            imageDirectoryTextLabel.setLabelFor (
                imageDirectoryFileNameEditor.getTextField ());
            _panel.add (imageDirectoryTextLabel, 1, 1, 0, 1, 0.0D, 0.0D, 17, 0, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (imageDirectoryFileNameEditor, 1, 2, 0, 1, 1.0D, 0.0D, 17, 2, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            whichFilesTextMultiLineLabel = new SybMultiLineLabel(Support.getString (
                "IMAGES_WIZ_QUES_WHICH_FILES"));
            allFilesRadioButton = new com.sybase.util.SybRadioButton(
                Support.getString ("IMAGES_WIZ_RADB_ALL_FILES"));
            mainFileOnlyRadioButton = new SybRadioButton(Support.getString (
                "IMAGES_WIZ_RADB_MAIN_FILE_ONLY"));
            logFileOnlyRadioButton = new SybRadioButton(Support.getString (
                "IMAGES_WIZ_RADB_LOG_FILE_ONLY"));
            _panel.add (whichFilesTextMultiLineLabel, 1, 3, 0, 1, 1.0D, 0.0D, 17, 2, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (allFilesRadioButton, 1, 4, 0, 1, 0.0D, 0.0D, 17, 0, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add (mainFileOnlyRadioButton, 1, 5, 0, 1, 0.0D, 0.0D, 17, 0, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add (logFileOnlyRadioButton, 1, 6, 0, 1, 0.0D, 0.0D, 17, 0, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new com.sybase.util.SybRadioButton[] { 
                allFilesRadioButton, mainFileOnlyRadioButton, 
                logFileOnlyRadioButton });
            waitBeforeStartTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString ("IMAGES_WIZ_SENT_WAIT_BEFORE_START"));
            waitBeforeStartCheckBox = new com.sybase.util.SybCheckBox(
                Support.getString ("IMAGES_WIZ_CHKB_WAIT_BEFORE_START"));
            _panel.add (waitBeforeStartTextMultiLineLabel, 1, 7, 0, 1, 1.0D, 0.0D, 
                17, 2, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (waitBeforeStartCheckBox, 1, 8, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (Box.createGlue (), 1, 9, 0, 1, 0.0D, 1.0D, 
                10, 3, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_NONE, 
                0, 0);
            _init ();
        }

        /**
         * Listeners are registered after all controls exist. From then on, every text edit or
         * radio change re-runs enableComponents.
         */
        private void _init ()
        {
            imageDirectoryFileNameEditor.setDialogSupport (_dialogSupport);
            imageDirectoryFileNameEditor.addDocumentListener (this);
            allFilesRadioButton.addItemListener (this);
            mainFileOnlyRadioButton.addItemListener (this);
            logFileOnlyRadioButton.addItemListener (this);
        }

        public void refresh ()
        {
            // Reads _fServer, so this page needs the database page's verify to have run first.
            // That page's valueChanged asks for this to run again when the selection moves.
            imageDirectoryFileNameEditor.setConnectionLocal (CreateImagesWizard.this._fServer
                .isLocal ());
        }

        public void enableComponents ()
        {
            boolean backup_of_log_only;

            backup_of_log_only = logFileOnlyRadioButton.isSelected ();
            // Waiting before start is not offered for a log-only backup; verify stores false in
            // that case.
            waitBeforeStartTextMultiLineLabel.setEnabled (!backup_of_log_only);
            waitBeforeStartCheckBox.setEnabled (!backup_of_log_only);
            // Whitespace-only text counts as empty; for example, three spaces keep the buttons
            // disabled.
            setProceedButtonsEnabled (imageDirectoryFileNameEditor.getFileName ().
                trim ().length () > 0);
        }

        /**
         * Checks for the directory, and creates it if the user agrees, only when the server is
         * local. For a remote server the text is accepted as typed. Returning false keeps the
         * wizard on this page.
         */
        public boolean verify ()
        {
            String image_directory, question;

            image_directory = imageDirectoryFileNameEditor.getFileName ().trim ();
            if (CreateImagesWizard.this._fServer.isLocal ())
            {
                if (!SQLAnyUtils.isExistingDirectory (image_directory))
                {
                    question = MessageText.format (Support.getString (
                        "QUES_CONFIRM_CREATE_DIRECTORY"), 
                        new Object[] { image_directory });
                    // A result of 0 leads to creating the directory. Any other answer leaves the
                    // page without storing anything.
                    if (Support.showQuestionYesNo (getJDialog (), question) == 0)
                    {
                        if (!SQLAnyUtils.createDirectory (image_directory))
                        {
                            Support.showError (getJDialog (), 
                                MessageText.format (Support.getString (
                                "ERRM_CREATE_DIRECTORY_FAILED"), 
                                new Object[] { image_directory }));
                            // Focus returns to the path field so the user can correct it.
                            imageDirectoryFileNameEditor.getTextField ().requestFocusInWindow ();
                            return false;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            // Stored trimmed; for example, "  images " is passed on as "images".
            CreateImagesWizard.this._fImageDirectory = imageDirectoryFileNameEditor.getFileName ().trim ();
            if (logFileOnlyRadioButton.isSelected ())
            {
                // Log-only drops wait-before-start even if the box was ticked before log-only was
                // chosen.
                CreateImagesWizard.this._fWhichFiles = 2;
                CreateImagesWizard.this._fWaitBeforeStart = false;
            }
            else
            {
                if (mainFileOnlyRadioButton.isSelected ())
                {
                    CreateImagesWizard.this._fWhichFiles = 1;
                }
                else
                {
                    // Reached when all files is selected, and also when no radio button in the
                    // group is selected, so an untouched group counts as all files.
                    CreateImagesWizard.this._fWhichFiles = 0;
                }
                CreateImagesWizard.this._fWaitBeforeStart = waitBeforeStartCheckBox.isSelected ();
            }
            return true;
        }

        /**
         * Removes every listener added in _init before releasing the editor and the base page.
         */
        public void releaseResources ()
        {
            imageDirectoryFileNameEditor.removeDocumentListener (this);
            allFilesRadioButton.removeItemListener (this);
            mainFileOnlyRadioButton.removeItemListener (this);
            logFileOnlyRadioButton.removeItemListener (this);
            imageDirectoryFileNameEditor.releaseResources ();
            super.releaseResources ();
        }

        /**
         * Every kind of document change re-checks whether the path is non-empty.
         */
        public void changedUpdate (DocumentEvent e)
        {
            enableComponents ();
        }

        public void insertUpdate (DocumentEvent e)
        {
            enableComponents ();
        }

        public void removeUpdate (DocumentEvent e)
        {
            enableComponents ();
        }

        /**
         * A file-choice change re-evaluates this page and asks the log-file page to refresh,
         * because that page reacts to _fWhichFiles. The new choice reaches that field only when
         * verify runs.
         */
        public void itemStateChanged (ItemEvent e)
        {
            enableComponents ();
            CreateImagesWizard.this._fLogFilePage.setRefresh ();
        }
    }

    /**
     * Chooses what happens to the log file and whether to wait after the end. Unlike the other
     * pages, it stores both choices in deploy rather than verify.
     */
    private class CreateImagesWizLogFilePage extends SQLAnyBaseWizardPageController
    implements ItemListener
    {
        private com.sybase.util.SybRadioButton continueRadioButton;
        private com.sybase.util.SybRadioButton renameRadioButton;
        private com.sybase.util.SybCheckBox renameMatchCheckBox;
        private com.sybase.util.SybRadioButton truncateRadioButton;
        private com.sybase.util.SybCheckBox waitAfterEndCheckBox;
        private com.sybase.util.SybMultiLineLabel waitAfterEndTextMultiLineLabel;
        private com.sybase.util.SybMultiLineLabel logFileTextMultiLineLabel;
        private com.sybase.util.SybLabel finishTextLabel;

        private CreateImagesWizLogFilePage (SCDialogSupport dialog_support)
        {
            super (dialog_support, CreateImagesWizard.ICON_BACKUPIMAGES_WIZ, 
                Support.getString ("IMAGES_WIZ_WIZT_LOG_FILE"), 
                Support.getString ("IMAGES_WIZ_WIZD_LOG_FILE"), 
                16777280);
            logFileTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString ("IMAGES_WIZ_QUES_LOG_FILE"));
            _panel.add (logFileTextMultiLineLabel, 1, 0, 0, 1, 1.0D, 0.0D, 
                17, 2, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            continueRadioButton = new SybRadioButton(Support.getString (
                "IMAGES_WIZ_RADB_CONTINUE"));
            renameRadioButton = new SybRadioButton(Support.getString (
                "IMAGES_WIZ_RADB_RENAME"));
            renameMatchCheckBox = new SybCheckBox(Support.getString (
                "IMAGES_WIZ_CHKB_RENAME_MATCH"));
            truncateRadioButton = new SybRadioButton(Support.getString (
                "IMAGES_WIZ_RADB_TRUNCATE"));
            _panel.add (continueRadioButton, 1, 1, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add (renameRadioButton, 1, 2, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add (renameMatchCheckBox, 1, 3, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
            _panel.add (truncateRadioButton, 1, 4, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Only the three radio buttons are grouped; the rename match box is a separate check
            // box placed under rename.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { 
                continueRadioButton, renameRadioButton, truncateRadioButton });
            waitAfterEndTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString ("IMAGES_WIZ_SENT_WAIT_AFTER_END"));
            waitAfterEndCheckBox = new SybCheckBox(Support.getString (
                "IMAGES_WIZ_CHKB_WAIT_AFTER_END"));
            _panel.add (waitAfterEndTextMultiLineLabel, 1, 5, 0, 1, 1.0D, 0.0D, 
                17, 2, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (waitAfterEndCheckBox, 1, 6, 0, 1, 0.0D, 0.0D, 
                17, 0, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add (Box.createGlue (), 1, 7, 0, 1, 0.0D, 1.0D, 
                10, 3, com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_NONE, 
                0, 0);
            finishTextLabel = new SybLabel(Support.getString (
                "IMAGES_WIZ_SENT_FINISH"));
            _panel.add (finishTextLabel, 1, 8, 0, 1, 0.0D, 0.0D, 17, 0, 
                com.sybase.sqlanywhere.util.SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
            _init ();
        }

        /**
         * Only the radio buttons are watched, because the match and wait check boxes change
         * nothing else on the page.
         */
        private void _init ()
        {
            continueRadioButton.addItemListener (this);
            renameRadioButton.addItemListener (this);
            truncateRadioButton.addItemListener (this);
        }

        /**
         * When only the main file is backed up, continue is forced, since enableComponents
         * disables rename and truncate for that case. Any other file choice leaves the current
         * selection as it is.
         */
        public void refresh ()
        {
            if (CreateImagesWizard.this._fWhichFiles == 1)
            {
                continueRadioButton.setSelected (true);
            }
        }

        public void enableComponents ()
        {
            boolean backup_of_main_file, wait_after_end_enabled;

            backup_of_main_file = CreateImagesWizard.this._fWhichFiles == 1;
            // Example: on a server that supports the clause, selecting rename enables the wait
            // controls. Choosing continue, or using a server without support, disables them.
            wait_after_end_enabled = (CreateImagesWizard.this._fIsBackupWaitAfterEndClauseSupported) && 
                (!continueRadioButton.isSelected ());
            renameRadioButton.setEnabled (!backup_of_main_file);
            // The match box is usable only while rename is the chosen action.
            renameMatchCheckBox.setEnabled (renameRadioButton.isSelected ());
            truncateRadioButton.setEnabled (!backup_of_main_file);
            waitAfterEndTextMultiLineLabel.setEnabled (wait_after_end_enabled);
            waitAfterEndCheckBox.setEnabled (wait_after_end_enabled);
        }

        /**
         * Translates the radio buttons into the log-file action code and always succeeds.
         */
        public boolean deploy ()
        {
            if (continueRadioButton.isSelected ())
            {
                CreateImagesWizard.this._fLogFileAction = 0;
                CreateImagesWizard.this._fWaitAfterEnd = false;
            }
            else
            {
                if (renameRadioButton.isSelected ())
                {
                    if (renameMatchCheckBox.isSelected ())
                    {
                        CreateImagesWizard.this._fLogFileAction = 2;
                    }
                    else
                    {
                        CreateImagesWizard.this._fLogFileAction = 1;
                    }
                }
                else
                {
                    // Reached for truncate, and also when no radio button is selected, so an
                    // untouched group is recorded as truncate.
                    CreateImagesWizard.this._fLogFileAction = 3;
                }
                // When the server lacks the clause, _fWaitAfterEnd is not written and keeps its
                // prior value, which is false unless it was set earlier.
                if (CreateImagesWizard.this._fIsBackupWaitAfterEndClauseSupported)
                {
                    CreateImagesWizard.this._fWaitAfterEnd = waitAfterEndCheckBox.isSelected ();
                }
            }
            return true;
        }

        /**
         * Unhooks the three radio listeners added in _init.
         */
        public void releaseResources ()
        {
            continueRadioButton.removeItemListener (this);
            renameRadioButton.removeItemListener (this);
            truncateRadioButton.removeItemListener (this);
            super.releaseResources ();
        }

        /**
         * A radio change only re-enables controls here; the chosen action itself is read in
         * deploy.
         */
        public void itemStateChanged (ItemEvent e)
        {
            enableComponents ();
        }
    }
}
