/*
 * Runs a modal wizard that gathers the settings for backing up one connected database, then passes
 * them to BackupDatabaseMessagesDialog.showDialog. The settings are the database, disk or tape
 * archive, archive name, tape attendance and a comment. Each page controller reads its own
 * controls and writes results into the enclosing wizard's shared fields during verify or deploy.
 * The wizard's deploy reads those fields once the pages are done. Order matters: the archive
 * page's refresh and verify use _server, which only the database page's verify sets, so the
 * database page must come before the archive page.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.Server;
import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

class BackupDatabaseWizard extends ASAWizardDialogController {
        /**
         * Icon shown beside each database name in the database page's list.
         */
        static final ImageIcon ICON_DATABASE = ASAPluginImageLoader
                .getImageIcon( "database16", 1004 );

        // archive file extension
        final static String STR_ARCHIVE_FILE_EXTENSION = ".1";
        
        // wizard data
        Database _database;
        /**
         * Consumed once by the database page's _init while the constructor runs; after that it is
         * exhausted and is not read again.
         */
        Iterator _connectedDatabases;
        /**
         * Set from the selected database in the database page's verify; the archive page's refresh
         * and verify dereference it.
         */
        Server _server;
        /**
         * True for a disk archive and false for tape, set by the archive page's deploy.
         */
        boolean _toDisk;
        /**
         * Trimmed name from the active file name editor; for disk it is stored without the archive
         * extension.
         */
        String _archiveName;
        boolean _isAttended; // only applies to a tape archive
        /**
         * Trimmed text from the comment page, assigned in that page's deploy.
         */
        String _comment;

        // pages
        ASABaseWizardPageController _archivePage;

        /**
         * Returns false without building a dialog when no database is connected; otherwise returns
         * whatever render returns. The database argument may be null, in which case no row is
         * preselected.
         */
        static boolean showDialog( final Container parentContainer,
                final Database database ) {

            // get list of connected databases
            Iterator databases = ASAConnection.getAllConnectedDatabases( false );

            // make sure there is at least one connected database
            if ( !databases.hasNext() ) {
                // The error is shown against the caller's container because no wizard dialog
                // exists yet.
                Support.showError( parentContainer, Support
                        .getString( "BACKUP_WIZ_ERRM_NO_CONNECTIONS" ) );
                return false;
            }

            // create the dialog support object
            SCDialogSupport dialogSupport = Support.createDialogSupport(
                    parentContainer );

            // create the dialog controller
            BackupDatabaseWizard dialogController = new BackupDatabaseWizard(
                    dialogSupport, database, databases, ASAUtils
                            .getBooleanPreference( Support.getProfile(),
                                    "ShowBackupDatabaseWizIntro", true ) );
            // The controller must be attached to the support object before the title and buttons
            // are set and the dialog is rendered.
            dialogSupport.setDialogController( dialogController );

            // initialize the dialog support object
            dialogSupport.setTitle( Support.getString( "BACKUP_WIZ_WINT" ) );
            dialogSupport.setResizable( true );
            dialogSupport.setStandardButtons( true );
            dialogSupport.setHelpButton( false );
            dialogSupport.setModal( true );

            // show the dialog
            return dialogSupport.render();
        }

        BackupDatabaseWizard( SCDialogSupport dialogSupport,
                Database firstDatabase, Iterator databases, boolean showIntro ) {
            // Array length must equal the number of pages added below: four with the intro page
            // and three without, since i fills the slots in order from zero.
            super( dialogSupport, new SCPageController[showIntro ? 4 : 3]);

            // initialize the backup database wizard pages
            _database = firstDatabase;
            _connectedDatabases = databases;
            int i = 0;
            if ( showIntro ) {
                _pageControllers[i++] = new BackupDatabaseWizIntroPage(
                        dialogSupport, new BackupDatabaseWizIntroPageGO() );
            }
            // Building this page runs its _init, which drains the connected-databases iterator, so
            // the iterator must be assigned first.
            _pageControllers[i++] = new BackupDatabaseWizDatabasePage( this,
                    dialogSupport, new BackupDatabaseWizDatabasePageGO() );
            // A reference is kept so the database page can tell the archive page to refresh when
            // the selection changes.
            _pageControllers[i++] = _archivePage = new BackupDatabaseWizArchivePage( this,
                    dialogSupport, new BackupDatabaseWizArchivePageGO() );
            _pageControllers[i++] = new BackupDatabaseWizCommentPage( this,
                    dialogSupport, new BackupDatabaseWizCommentPageGO() );
        }

        /**
         * Passes the fields the pages filled in, and closes the wizard only if closeOnSuccess
         * decides the backup succeeded.
         */
        public boolean deploy() {
            // display the messages dialog
            boolean success = BackupDatabaseMessagesDialog.showDialog(
                    getJDialog(), _database, _toDisk, _archiveName,
                    _isAttended, _comment );
            return ASAUtils.closeOnSuccess( _dialogSupport, success );
        }

        /**
         * Drops the wizard's references before the base class releases the pages.
         */
        public void releaseResources() {
            _database = null;
            _connectedDatabases = null;
            _server = null;
            _archiveName = null;
            _comment = null;
            _archivePage = null;

            super.releaseResources();
        }

        // intro page
        static class BackupDatabaseWizIntroPage extends
                ASAWizardPageController {
            private BackupDatabaseWizIntroPageGO _go;
            BackupDatabaseWizIntroPage( SCDialogSupport dialogSupport,
                    BackupDatabaseWizIntroPageGO go ) {
                super( dialogSupport, go );
                _go = go;
            }
            /**
             * Stores the inverse of the check box, so ticking "do not show again" saves false and
             * the next showDialog builds only three pages.
             */
            public boolean deploy() {
                ASAUtils.setBooleanPreference( Support.getProfile(),
                        "ShowBackupDatabaseWizIntro",
                        !_go.doNotShowAgainCheckBox.isSelected() );
                return true;
            }
            public void releaseResources() {
                _go = null;
                super.releaseResources();
            }
        }
        
        // database selection page
        static class BackupDatabaseWizDatabasePage extends
                ASAWizardPageController implements ListSelectionListener {
            private final BackupDatabaseWizard wizard;
            private BackupDatabaseWizDatabasePageGO _go;
            BackupDatabaseWizDatabasePage( BackupDatabaseWizard BackupDatabaseWizard,
                    SCDialogSupport dialogSupport, BackupDatabaseWizDatabasePageGO go ) {
                super( dialogSupport, go );
                this.wizard = BackupDatabaseWizard;
                _go = go;
                _init();
            }
            /**
             * Fills one row per connected database: column 0 holds icon, name and the Database
             * object as user data, followed by user id, server name and machine name. A null or
             * empty machine name is shown as a localized placeholder.
             */
            private void _init() {
                // populate the UI with a list of databases
                while ( wizard._connectedDatabases.hasNext() ) {
                    Database database = (Database) wizard._connectedDatabases.next();
                    Server server = database.getServer();
                    String machineName = server.getMachineName();
                    Object[] rowValues = {
                            new ASAIconTextUserData( ICON_DATABASE, 
                                                     database.getName(), 
                                                     database ),
                            database.getUserId(), server.getName(),
                            ( machineName == null || machineName.length() == 0 ) ?
                                            Support.getString( "LABL_UNKNOWN_PARENTHESIZED" ) :
                                            machineName };
                    _go.databasesMultiList.addRow( rowValues );
                }
                // Sorting happens before the lookup below so findRow returns the row's index in
                // the sorted order.
                _go.databasesMultiList.sort();

                // default selection
                if ( wizard._database != null ) {
                    String[] key = { wizard._database.getName(),
                            wizard._database.getUserId(),
                            wizard._database.getServer().getName() };
                    int row;
                    if ( ( row = _go.databasesMultiList.findRow( key ) ) != -1 )
                        _go.databasesMultiList.selectRow( row );
                }

                // catch changes
                _go.databasesMultiList.addListSelectionListener( this );
            }
            public void refresh() {
                // make sure the selection is scrolled into view
                int row;
                if ( ( row = _go.databasesMultiList.getSelectedRow() ) != -1 ) {
                    _go.databasesMultiList.scrollRectToVisible(
                            _go.databasesMultiList.getCellRect( row, 0, true ) );
                }
            }
            /**
             * Proceeding is allowed only while a row is selected.
             */
            public void enableComponents() {
                setProceedButtonsEnabled(
                        _go.databasesMultiList.getSelectedRow() != -1 );
            }
            /**
             * Relies on enableComponents having disabled proceeding when nothing is selected, so
             * row is not -1 here. The Database is read back from the column 0 user data, and its
             * server is stored for the archive page.
             */
            public boolean verify() {
                // get selected database
                int row = _go.databasesMultiList.getSelectedRow();
                wizard._database = (Database) _go.databasesMultiList
                        .getUserDataAt( row, 0 );
                wizard._server = wizard._database.getServer();

                return true;
            }
            /**
             * The listener is removed before the list releases its resources, so no selection
             * event reaches this page afterwards.
             */
            public void releaseResources() {
                // stop listening for changes
                _go.databasesMultiList.removeListSelectionListener( this );

                // release resources
                _go.databasesMultiList.releaseResources();

                _go = null;

                super.releaseResources();
            }
            /**
             * Any selection change can pick a database on another server, so the archive page is
             * flagged to rerun refresh and pick up the new server's locality.
             */
            public void valueChanged( ListSelectionEvent event ) {
                // current state of UI
                wizard._archivePage.setRefresh();
                enableComponents();
            }
        }

        // archive name and type selection page
        static class BackupDatabaseWizArchivePage extends
                ASAWizardPageController implements ItemListener,
                DocumentListener {
            private final BackupDatabaseWizard wizard;
            private BackupDatabaseWizArchivePageGO _go;
            BackupDatabaseWizArchivePage(BackupDatabaseWizard BackupDatabaseWizard,
                    SCDialogSupport dialogSupport, BackupDatabaseWizArchivePageGO go ) {
                super( dialogSupport, go, 16777312 );
                this.wizard = BackupDatabaseWizard;
                _go = go;
                _init();
            }
            /**
             * Both editors get the dialog support before use. Every radio button toggle and text
             * edit is routed to enableComponents through the listener methods below.
             */
            private void _init() {
                // initialize file name editors
                _go.diskFileNameEditor
                        .setDialogSupport( _dialogSupport );
                _go.tapeFileNameEditor
                        .setDialogSupport( _dialogSupport );

                // catch changes
                _go.diskFileNameRadioButton.addItemListener( this );
                _go.diskFileNameEditor.addDocumentListener( this );
                _go.tapeFileNameRadioButton.addItemListener( this );
                _go.tapeFileNameEditor.addDocumentListener( this );

            }
            /**
             * Tells both editors whether the selected server is local; this depends on _server,
             * set by the database page's verify.
             */
            public void refresh() {
                // check for an external connection
                _go.diskFileNameEditor.setConnectionLocal(
                        wizard._server.isLocal() );
                _go.tapeFileNameEditor.setConnectionLocal(
                        wizard._server.isLocal() );
            }
            /**
             * Only the editor for the chosen medium is enabled, and the tape prompt check box is
             * enabled only for tape. For example, disk selected with a name of "   " trims to
             * empty, so proceeding stays disabled.
             */
            public void enableComponents() {
                boolean toDisk = _go.diskFileNameRadioButton.isSelected();

                // enable file name editors
                _go.diskFileNameEditor.setEnabled( toDisk );
                _go.tapeFileNameEditor.setEnabled( !toDisk );

                // enable attendance check box
                _go.promptForNewTapeCheckBox
                        .setEnabled( !toDisk );

                setProceedButtonsEnabled( toDisk ? _go.diskFileNameEditor
                        .getFileName().trim().length() > 0
                        : _go.tapeFileNameEditor.getFileName().trim()
                                .length() > 0 );
            }
            /**
             * Checks run only for a local server with disk selected; otherwise the page always
             * passes. If the directory is missing, the user is asked to create it: answering no
             * keeps the page open, and a failed creation shows an error and refocuses the disk
             * name field.
             */
            public boolean verify() {
                // check if the file name is valid
                if ( wizard._server.isLocal()
                        && _go.diskFileNameRadioButton
                                .isSelected() ) {
                    String fileName = _go.diskFileNameEditor
                            .getFileName().trim();
                    String directory = ASAUtils
                            .getDirectoryFromPath( fileName );
                    if ( !ASAUtils.isExistingDirectory( directory ) ) {
                        String question = new MessageText( Support
                                .getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), //$NON-NLS-1$
                                directory ).toString();
                        if ( Support.showQuestionYesNo( getJDialog(),
                                question ) != JOptionPane.YES_OPTION ) {
                            return false;
                        }
                        if ( !ASAUtils.createDirectory( directory ) ) {
                            String errorMessage = new MessageText( Support
                                    .getString( "ERRM_CREATE_DIRECTORY_FAILED" ), //$NON-NLS-1$
                                    directory ).toString();
                            Support.showError( getJDialog(),
                                    errorMessage );
                            _go.diskFileNameEditor
                                    .getTextField().requestFocusInWindow();
                            return false;
                        }
                    }

                    // warn if the archive already exists
                    if ( !fileName.endsWith( STR_ARCHIVE_FILE_EXTENSION ) ) {
                        fileName += STR_ARCHIVE_FILE_EXTENSION;
                    }
                    if ( ASAUtils.isExistingFile( fileName ) ) {
                        Support.showError( getJDialog(),
                                new MessageText( Support
                                        .getString( "ERRM_FILE_EXISTS" ), //$NON-NLS-1$
                                        fileName ).toString() );
                        _go.diskFileNameEditor
                                .getTextField().requestFocusInWindow();
                        return false;
                    }
                }

                return true;
            }
            /**
             * For disk, a trailing extension is removed, so "db.1" is stored as "db". For tape,
             * the attendance flag is also stored; a disk choice leaves _isAttended at its earlier
             * value.
             */
            public boolean deploy() {
                // get the database archive settings
                if ( _go.diskFileNameRadioButton
                        .isSelected() ) {
                    wizard._toDisk = true;
                    wizard._archiveName = _go.diskFileNameEditor
                            .getFileName().trim();
                    if (wizard._archiveName.endsWith(STR_ARCHIVE_FILE_EXTENSION))
                        wizard._archiveName = wizard._archiveName.substring( 0,
                                (wizard._archiveName.length() - STR_ARCHIVE_FILE_EXTENSION.length()));
                } else {
                    wizard._toDisk = false;
                    wizard._archiveName = _go.tapeFileNameEditor
                            .getFileName().trim();
                    wizard._isAttended = _go.promptForNewTapeCheckBox
                            .isSelected();
                }

                return true;
            }
            /**
             * Listeners are detached before the editors release their resources.
             */
            public void releaseResources() {
                // stop listening for changes
                _go.diskFileNameRadioButton.removeItemListener( this );
                _go.diskFileNameEditor.removeDocumentListener( this );
                _go.tapeFileNameRadioButton.removeItemListener( this );
                _go.tapeFileNameEditor.removeDocumentListener( this );

                // release resources
                _go.diskFileNameEditor.releaseResources();
                _go.tapeFileNameEditor.releaseResources();

                _go = null;

                super.releaseResources();
            }
            /**
             * Radio button changes and every kind of document edit all recompute the enabled
             * state, so the proceed buttons track the active name field as it is typed.
             */
            public void itemStateChanged( ItemEvent event ) {
                // current state of UI
                enableComponents();
            }
            public void changedUpdate( DocumentEvent event ) {
                // current state of UI
                enableComponents();
            }
            public void insertUpdate( DocumentEvent event ) {
                // current state of UI
                enableComponents();
            }
            public void removeUpdate( DocumentEvent event ) {
                // current state of UI
                enableComponents();
            }
        }

        // comment entry page
        static class BackupDatabaseWizCommentPage extends
                ASAWizardPageController {
            private final BackupDatabaseWizard wizard;
            private BackupDatabaseWizCommentPageGO _go;
            BackupDatabaseWizCommentPage( BackupDatabaseWizard BackupDatabaseWizard,
                    SCDialogSupport dialogSupport, BackupDatabaseWizCommentPageGO go ) {
                super( dialogSupport, go, 16777280 );
                this.wizard = BackupDatabaseWizard;
                _go = go;
            }
            public boolean deploy() {
                // Surrounding whitespace is trimmed, so a comment of only spaces becomes an empty
                // string.
                wizard._comment = _go.commentTextField.getText().trim();
                return true;
            }
            public void releaseResources() {
                _go = null;
                super.releaseResources();
            }
        }
    }
