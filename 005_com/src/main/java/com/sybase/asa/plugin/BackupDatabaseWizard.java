/*
 * Runs a modal wizard that gathers the settings for backing up one connected database and hands
 * them to a messages dialog that carries out the backup. showDialog lists the currently connected
 * databases and refuses with an error when there are none. Otherwise the wizard shows an optional
 * intro page, then a database page, an archive target page and a comment page in that order. The
 * database page writes _database and _server into this outer object, and the archive page's
 * refresh and verify read them. The page deploys fill _toDisk, _archiveName, _isAttended and
 * _comment, which the outer deploy passes to the messages dialog. Choosing another database marks
 * the archive page for refresh, so its local or remote handling follows the new server.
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
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class BackupDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Header icon that every page passes to its base constructor.
     */
    private static final ImageIcon ICON_BACKUP_DB_WIZ = SQLAnyImageLoader.getImageIcon("backupdbwiz", 1005); // NOI18N

    /**
     * Suffix that the archive page adds to a disk name when it checks whether the file exists, and
     * strips from the name it hands on. For example, a typed "bk/db" is checked as "bk/db.1" and
     * passed on as "bk/db".
     */
    private static final String STR_ARCHIVE_FILE_EXTENSION = ".1"; // NOI18N

    /**
     * Starts as the database given to showDialog, which may be null and is only used to preselect
     * a row. The database page's verify replaces it with the database in the selected row.
     */
    private Database _database;
    /**
     * Snapshot taken once in showDialog; the database page builds its table rows from it.
     */
    private Vector<Database> _connectedDatabases;
    /**
     * Assigned only in the database page's verify. The archive page dereferences it in refresh and
     * verify, so it must be set before the archive page is used.
     */
    private Server _server;

    // values passed to the dialog for the execution
    private boolean _toDisk;
    /**
     * For disk targets this is the trimmed path with any trailing ".1" removed; for tape targets
     * it is the trimmed name exactly as typed.
     */
    private String _archiveName;
    /**
     * Assigned only when the tape option is deployed.
     */
    private boolean _isAttended;
    private String _comment;

    /**
     * Kept so that the database page's selection listener can mark this page for refresh.
     */
    private SQLAnyBaseWizardPageController _archivePage;

    private BackupDatabaseWizard(SCDialogSupport dialogSupport, Database database, Vector<Database> connectedDatabases, boolean showIntroPage)
    {
        // The array holds one slot per page, four with the intro page and three without. The code
        // below fills the slots in sequence through pageControllerIndex, so the size must match
        // the number of pages added.
        super(dialogSupport, new SCPageController[showIntroPage ? 4 : 3]);
        _database = database;
        _connectedDatabases = connectedDatabases;

        int pageControllerIndex = 0;

        if (showIntroPage)
        {
            _pageControllers[pageControllerIndex++] = new BackupDatabaseWizIntroPage(dialogSupport);
        }

        _pageControllers[pageControllerIndex++] = new BackupDatabaseWizDatabasePage(dialogSupport);
        // The chained assignment also keeps a typed reference to the archive page for the
        // setRefresh call.
        _pageControllers[pageControllerIndex++] = _archivePage = new BackupDatabaseWizArchivePage(dialogSupport);
        _pageControllers[pageControllerIndex++] = new BackupDatabaseWizCommentPage(dialogSupport);
    }

    /**
     * Returns false without opening anything when no database is connected; otherwise returns
     * whatever render reports for the modal wizard.
     */
    static boolean showDialog(Window window, Database database)
    {
        Vector<Database> connectedDatabases = SAConnection.getAllConnectedDatabases(false);

        if (connectedDatabases.isEmpty())
        {
            Support.showError(window, Support.getString("BACKUP_WIZ_ERRM_NO_CONNECTIONS")); // NOI18N

            return false;
        }

        SCDialogSupport ds = Support.createDialogSupport(window);
        // The intro page appears unless the "ShowBackupDatabaseWizIntro" preference is false; the
        // preference defaults to true. The intro page's deploy writes this preference.
        ds.setDialogController(new BackupDatabaseWizard(ds, database, connectedDatabases, Support.getBooleanPreference(Support.getProfile(), "ShowBackupDatabaseWizIntro", true))); // NOI18N
        ds.setTitle(Support.getString("BACKUP_WIZ_WINT")); // NOI18N
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);

        return ds.render();
    }

    // end user has chosen to proceed with the backup
    public boolean deploy()
    {
        // Passes every value the pages collected to the dialog that performs the backup.
        // _isAttended keeps its last assigned value, or false if the tape option was never
        // deployed.
        boolean b = BackupDatabaseMessagesDialog.showDialog(getJDialog(), _database, _toDisk, _archiveName, _isAttended, _comment);

        return Support.closeOnSuccess(_dialogSupport, b);
    }

    /**
     * Drops every reference to the database, the server, the collected values and the archive page
     * before the base class releases its own resources.
     */
    public void releaseResources()
    {
        _database = null;
        _connectedDatabases = null;
        _server = null;
        _archiveName = null;
        _comment = null;
        _archivePage = null;

        super.releaseResources();
    }

    /**
     * Static nested class, so it cannot reach the wizard's fields. Its only effect beyond layout
     * is the show-intro preference.
     */
    static class BackupDatabaseWizIntroPage extends SQLAnyBaseWizardPageController
    {
        private SybMultiLineLabel introTextMultiLineLabel;
        private SybCheckBox doNotShowAgainCheckBox;

        private BackupDatabaseWizIntroPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_BACKUP_DB_WIZ, Support.getString("BACKUP_WIZ_WIZT_INTRO"), Support.getString("BACKUP_WIZ_WIZD_INTRO")); // NOI18N

            introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("BACKUP_WIZ_SENT_INTRO")); // NOI18N

            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); // NOI18N

            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy()
        {
            // Stores the inverse of the checkbox: ticking "do not show again" saves false, which
            // hides the intro next time.
            Support.setBooleanPreference(Support.getProfile(), "ShowBackupDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected()); // NOI18N

            return true;
        }

        public void releaseResources()
        {
            super.releaseResources();
        }
    }

    /**
     * Inner class: reads _connectedDatabases and _database to build its table, and on verify
     * writes the chosen database and its server back to the wizard.
     */
    private class BackupDatabaseWizDatabasePage extends SQLAnyBaseWizardPageController implements ListSelectionListener
    {
        private SQLAnyTable databasesTable;
        private SybLabel databaseTextLabel;

        private BackupDatabaseWizDatabasePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_BACKUP_DB_WIZ, Support.getString("BACKUP_WIZ_WIZT_DATABASE"), Support.getString("BACKUP_WIZ_WIZD_DATABASE")); // NOI18N

            databasesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), // NOI18N
                                                                new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP")), // NOI18N
                                                                new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"), Support.getString("TBLH_SERVER_TTIP")), // NOI18N
                                                                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"))}); // NOI18N
            // With single selection, getSelectedRow identifies exactly one database for verify.
            databasesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // accommodate all column headers
            databasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));

            databaseTextLabel = new SybLabel(Support.getString("BACKUP_WIZ_QUEM_DATABASE")); // NOI18N
            databaseTextLabel.setLabelFor(databasesTable);

            _panel.add(databaseTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databasesTable.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Fills one row per connected database, sorts by name, preselects the database passed to
         * showDialog if it is listed, and only then starts listening for selection changes.
         */
        private void _init()
        {
            Iterator it = _connectedDatabases.iterator();

            while (it.hasNext())
            {
                Database database = (Database)it.next();
                Server server = database.getServer();
                String machineName = server.getMachineName();

                // Column 0 carries the Database object as user data, and verify reads it back with
                // getUserDataAt. A null or empty machine name is shown as the localized "unknown"
                // label instead.
                databasesTable.addRow(new Object[]{new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database), // database
                database.getCurrentUser(), // current user
                server.getName(), // server name
                 machineName == null || machineName.length() == 0 ? Support.getString("LABL_UNKNOWN_PARENTHESIZED") : machineName});// machine name
            }

            // Sorting happens before findRow, so the row index found below refers to the sorted
            // order that selectRow uses.
            databasesTable.setSortColumn(0);

            if (_database != null)
            {
                // Matches on the first three columns, name, user and server, because the same
                // database name can appear under different users or servers.
                String[] oa = new String[]{_database.getName(), _database.getCurrentUser(), _database.getServer().getName()};
                int row = databasesTable.findRow(oa);

                if (row != -1)
                {
                    databasesTable.selectRow(row);
                }
            }

            // Registered after the preselection, so selectRow raises no valueChanged. At this
            // point _archivePage is still null because the archive page is built after this one,
            // and valueChanged would dereference it.
            databasesTable.addListSelectionListener(this);
        }

        public void refresh()
        {
            // this is called everytime we're on this page, whether the user is moving forward or back

            int row = databasesTable.getSelectedRow();

            // keep the selected row visible
            if (row != -1)
            {
                Rectangle cellRect = databasesTable.getCellRect(row, 0, true);

                databasesTable.scrollRectToVisible(cellRect);
            }
        }

        public void enableComponents()
        {
            // Next and Finish stay disabled until a row is selected. This is what lets verify
            // assume a selected row.
            setProceedButtonsEnabled(databasesTable.getSelectedRow() != -1);
        }

        public boolean verify()
        {
            int row = databasesTable.getSelectedRow();

            // The row is never -1 here, because enableComponents keeps the proceed buttons off
            // without a selection.
            _database = (Database)databasesTable.getUserDataAt(row, 0);
            _server = _database.getServer();

            // Returning false keeps the user on this page after the error. _database and _server
            // have already been replaced, though.
            if (_server.isWindowsCE())
            {
                Support.showError(getJDialog(), Support.getString("BACKUP_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED")); // NOI18N

                return false;
            }

            return true;
        }

        public void releaseResources()
        {
            // The listener is detached before the table is destroyed, so teardown raises no
            // valueChanged into a page that is being released.
            databasesTable.removeListSelectionListener(this);
            databasesTable.destroy();

            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent e)
        {
            // in response to database change the next page has to be refreshed
            _archivePage.setRefresh();
            // Re-evaluates the proceed buttons, which turn off if the selection is cleared.
            enableComponents();
        }
    }

    /**
     * Chooses a disk file or a tape name as the backup target. Any radio change or edit re-runs
     * enableComponents, and verify checks disk targets only on a local server.
     */
    private class BackupDatabaseWizArchivePage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener
    {
        private SybMultiLineLabel archiveNameTextMultiLineLabel;
        private SybRadioButton diskFileNameRadioButton;
        private SQLAnyFileNameEditor diskFileNameEditor;
        private SybRadioButton tapeFileNameRadioButton;
        private SQLAnyFileNameEditor tapeFileNameEditor;
        private SybCheckBox promptForNewTapeCheckBox;

        private BackupDatabaseWizArchivePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_BACKUP_DB_WIZ, Support.getString("BACKUP_WIZ_WIZT_ARCHIVE"), Support.getString("BACKUP_WIZ_WIZD_ARCHIVE"), 16777312); // NOI18N

            // archive name group
            archiveNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("BACKUP_WIZ_QUES_ARCHIVE")); // NOI18N

            _panel.add(archiveNameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // disk option
            diskFileNameRadioButton = new SybRadioButton(Support.getString("BACKUP_WIZ_RADC_DISK_FILE")); // NOI18N

            diskFileNameEditor = new SQLAnyFileNameEditor(Support.getString("BACKUP_WIZ_BTTE_BROWSE"), 3, false, 0L); // NOI18N
            diskFileNameEditor.getTextField().setPreferredWidth(575);

            _panel.add(diskFileNameRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(diskFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            // tape option
            tapeFileNameRadioButton = new SybRadioButton(Support.getString("BACKUP_WIZ_RADC_TAPE_FILE")); // NOI18N

            tapeFileNameEditor = new SQLAnyFileNameEditor((byte) 3);
            tapeFileNameEditor.getTextField().setPreferredWidth(575);

            _panel.add(tapeFileNameRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(tapeFileNameEditor, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            // tape option: prompt for new tape
            promptForNewTapeCheckBox = new SybCheckBox(Support.getString("BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE")); // NOI18N

            _panel.add(promptForNewTapeCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            // Groups the two radio buttons. The code shown sets neither as selected, and while the
            // disk button is unselected every check on this page treats the target as tape.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{diskFileNameRadioButton, tapeFileNameRadioButton});

            _panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init()
        {
            // The editors get the dialog support here, not in the constructor, because _init runs
            // only once every component exists.
            diskFileNameEditor.setDialogSupport(_dialogSupport);
            tapeFileNameEditor.setDialogSupport(_dialogSupport);

            // delay listeners until all member variables have been initialized so they don't get
            // called before they are fully initialized
            diskFileNameRadioButton.addItemListener(this);
            diskFileNameEditor.addDocumentListener(this);

            tapeFileNameRadioButton.addItemListener(this);
            tapeFileNameEditor.addDocumentListener(this);
        }

        /**
         * Reads _server as set by the database page's verify. Both editors are told whether that
         * server is local, since the database page marks this page for refresh whenever the
         * selection changes.
         */
        public void refresh()
        {
            diskFileNameEditor.setConnectionLocal(_server.isLocal());
            tapeFileNameEditor.setConnectionLocal(_server.isLocal());
        }

        public void enableComponents()
        {
            boolean isDiskFileNameRadioButtonSelected = diskFileNameRadioButton.isSelected();

            diskFileNameEditor.setEnabled(isDiskFileNameRadioButtonSelected);
            tapeFileNameEditor.setEnabled(!isDiskFileNameRadioButtonSelected);
            promptForNewTapeCheckBox.setEnabled(!isDiskFileNameRadioButtonSelected);

            // Only the field for the selected option is enabled and checked, and its trimmed text
            // must be non-empty. For example, a disk name of "   " leaves the buttons disabled,
            // and so does any tape text while disk is chosen.
            setProceedButtonsEnabled((isDiskFileNameRadioButtonSelected && diskFileNameEditor.getFileName().trim().length() > 0) || (!isDiskFileNameRadioButtonSelected && tapeFileNameEditor.getFileName().trim().length() > 0));
        }

        public boolean verify()
        {
            // Checks run only for a disk target on a local server, where the path can be tested on
            // this machine; tape and remote targets always pass.
            if (_server.isLocal() && diskFileNameRadioButton.isSelected())
            {
                String name = diskFileNameEditor.getFileName().trim();
                String directoryName = SQLAnyUtils.getDirectoryFromPath(name);

                // A missing parent directory triggers a yes/no prompt. Answering no keeps the user
                // on the page, and a failed creation shows an error and returns focus to the path
                // field.
                if (!SQLAnyUtils.isExistingDirectory(directoryName))
                {
                    String s = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{directoryName}); // NOI18N

                    if (Support.showQuestionYesNo(getJDialog(), s) == JOptionPane.YES_OPTION)
                    {
                        if (!SQLAnyUtils.createDirectory(directoryName))
                        {
                            Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{directoryName})); // NOI18N
                            diskFileNameEditor.getTextField().requestFocusInWindow();

                            return false;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }

                // The existence check adds the suffix because that is the file name tested for a
                // clash. For example, "bk/db" is checked as "bk/db.1", and "bk/db.1" is checked
                // unchanged.
                if (!name.endsWith(STR_ARCHIVE_FILE_EXTENSION))
                {
                    name += STR_ARCHIVE_FILE_EXTENSION;
                }

                // An existing archive file blocks the step; the user is sent back to the path
                // field to choose another name.
                if (SQLAnyUtils.isExistingFile(name))
                {
                    Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[]{name})); // NOI18N
                    diskFileNameEditor.getTextField().requestFocusInWindow();

                    return false;
                }
            }

            return true;
        }

        public boolean deploy()
        {
            if (diskFileNameRadioButton.isSelected())
            {
                _toDisk = true;
                // The name is trimmed here just as in enableComponents and verify, so surrounding
                // spaces never reach the backup.
                _archiveName = diskFileNameEditor.getFileName().trim();

                if (_archiveName.endsWith(STR_ARCHIVE_FILE_EXTENSION))
                {
                    // Strips a typed suffix so the stored name is the base path. For example,
                    // "bk/db.1" becomes "bk/db", which leaves 5 characters of the 7.
                    _archiveName = _archiveName.substring(0, _archiveName.length() - STR_ARCHIVE_FILE_EXTENSION.length());
                }
            }
            else
            {
                _toDisk = false;
                // Tape names get no suffix handling, and the attended flag is read only on this
                // branch.
                _archiveName = tapeFileNameEditor.getFileName().trim();
                _isAttended = promptForNewTapeCheckBox.isSelected();
            }

            return true;
        }

        public void releaseResources()
        {
            // Every listener added in _init is removed before the editors release their resources.
            diskFileNameRadioButton.removeItemListener(this);
            diskFileNameEditor.removeDocumentListener(this);

            tapeFileNameRadioButton.removeItemListener(this);
            tapeFileNameEditor.removeDocumentListener(this);

            diskFileNameEditor.releaseResources();
            tapeFileNameEditor.releaseResources();

            super.releaseResources();
        }

        /**
         * Each item and document callback just re-runs enableComponents, so the enabled fields and
         * buttons follow every radio change and keystroke.
         */
        public void itemStateChanged(ItemEvent e)
        {
            enableComponents();
        }

        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }
    }

    /**
     * Last page: it holds the comment field, a note and the finish prompt.
     */
    private class BackupDatabaseWizCommentPage extends SQLAnyBaseWizardPageController
    {
        private SybLabel commentTextLabel;
        private SQLAnyTextField commentTextField;
        private SybMultiLineLabel noteTextMultiLineLabel;
        private SybLabel finishTextLabel;

        private BackupDatabaseWizCommentPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_BACKUP_DB_WIZ, Support.getString("BACKUP_WIZ_WIZT_COMMENT"), Support.getString("BACKUP_WIZ_WIZD_COMMENT"), 16777280); // NOI18N

            commentTextField = new SQLAnyTextField();
            commentTextField.setPreferredWidth(600);

            commentTextLabel = new SybLabel(Support.getString("BACKUP_WIZ_SNTM_COMMENT")); // NOI18N
            commentTextLabel.setLabelFor(commentTextField);

            _panel.add(commentTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(commentTextField, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            noteTextMultiLineLabel = new SybMultiLineLabel(Support.getString("BACKUP_WIZ_NOTE_COMMENT")); // NOI18N

            _panel.add(noteTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel = new SybLabel(Support.getString("BACKUP_WIZ_SENT_FINISH")); // NOI18N

            _panel.add(finishTextLabel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
        }

        public boolean deploy()
        {
            // The comment is stored trimmed and becomes an empty string when the field is left
            // blank.
            _comment = commentTextField.getText().trim();

            return true;
        }

        public void releaseResources()
        {
            super.releaseResources();
        }
    }
}
