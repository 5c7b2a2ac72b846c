/*
 * Runs a modal progress dialog that creates a new database on the server behind a utility
 * database, starts it as "analysis_db", connects to it, and then unloads an existing database into
 * it. The outer constructor stores the parameters and builds the single page. The page's
 * constructor lays out the widgets, registers itself for server messages and at once starts a
 * background worker that runs the whole sequence off the event thread. The worker's finished()
 * step reports an error or marks success, sets _hasCompleted and closes the dialog. Pressing
 * Cancel before that point routes through _closeDialog, which stops whichever step is running.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageEvent;
import com.sybase.sqlanywhere.util.MessageListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.BarberPole;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dialog controller whose flags are shared between the worker thread, the Cancel button and
 * _closeDialog.
 */
class CreateAnalysisDatabaseDialog extends SQLAnyBaseDialogController {
    private Database _utilityDatabase;
    private CreateParameters _createParameters;
    private UnloadParameters _unloadParameters;
    /**
     * Set only by the worker's finished() step. While it is false, _closeDialog treats closing as
     * a cancellation and calls _cancel.
     */
    private boolean _hasCompleted;
    /**
     * Passed to closeDialog as the dialog result. It is true only when the whole create, start,
     * connect and unload sequence returned no error.
     */
    private boolean _wasSuccessful;
    /**
     * Set by _cancel. It makes finished() return early, because the dialog has already been closed
     * by then.
     */
    private boolean _wasCancelled;
    /**
     * Set by the worker once the unload is about to begin. It switches _cancel from cancelling the
     * server's current statement to dropping the source database's named connection.
     */
    private boolean _unloading;
    private CreateAnalysisDatabaseDialogPage _page;

    /**
     * The only page of the dialog. It shows a barber pole, a status label fed by server and unload
     * messages, and a Cancel button, and it owns the worker that does the work.
     */
    class CreateAnalysisDatabaseDialogPage extends SQLAnyBasePageController
        implements ActionListener, MessageListener {
        private SybButton _cancelButton = null;
        private BarberPole _bPole = null;
        private SybLabel _label = null;
        private SwingWorker _worker = null;

        /**
         * Constructed from inside the outer constructor after the outer fields are assigned, so
         * _init can use _utilityDatabase. _init must run before _startWorker so the label and
         * listener exist before the first message arrives.
         */
        CreateAnalysisDatabaseDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);
            _init();
            _startWorker();
        }

        private void _init() {
            SybMultiLineLabel descriptionLabel = new SybMultiLineLabel(Support.
                getString("PROFILE_CREATE_LABL"));
            _panel.add(descriptionLabel, 0, 0, 0, 1, 1.0,
                       0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _bPole = new BarberPole();
            _panel.add(_bPole, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 500,
                       10);

            SybLabel statusLabel = new SybLabel(Support.getString("LABC_STATUS"));
            _panel.add(statusLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _label = new SybLabel();
            _panel.add(_label, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
            _panel.add(_cancelButton, 0, 3, 0, 0, 0.0, 0.0, GridBagConstraints.CENTER,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _cancelButton.addActionListener(this);

            // Server messages raised during create and unload reach messageReceived(MessageEvent)
            // and update the status label. finished() removes this listener on the non-cancelled
            // path.
            _utilityDatabase.getServer().getSAConnection().addMessageListener(this);
        }

        private void _startWorker() {
            _worker = new SwingWorker(1, false) {
                public Object construct() {
                    // handle swing worker exceptions ourselves
                    try {
                        // Database message logging is switched off for the whole sequence. The
                        // finally block turns it back on for every outcome, including an
                        // exception.
                        Support.enableDBMessageLogging(false);
                        _utilityDatabase.getServer().createDatabase(_createParameters.
                            databaseFileName, _createParameters.logFileName,
                            _createParameters.mirrorLogFileName, _createParameters.installJava,
                            _createParameters.jdkVersion,
                            _createParameters.installJConnect,
                            _createParameters.encryptDatabase,
                            _createParameters.encryptTables,
                            _createParameters.encryptionKey,
                            _createParameters.encryptionAlgorithm,
                            _createParameters.ignoreTrailingBlanks,
                            _createParameters.caseSensitiveValues,
                            _createParameters.caseSensitivePasswords,
                            _createParameters.createSysViews,
                            _createParameters.includePageChecksums,
                            _createParameters.pageSize,
                            _createParameters.preallocationSize,
                            _createParameters.preallocationUnits,
                            _createParameters.collationName, _createParameters.charSet,
                            _createParameters.nCharCollationName,
                            _createParameters.accentSensitivity,
                            _createParameters.dbaUser, _createParameters.dbaPassword);

                        // start the database
                        _utilityDatabase.getServer().startDatabase(_createParameters.
                            databaseFileName,
                            "analysis_db", null, true);

                        // connect to the newly created database
                        ASAConnectionInfo connectionInfo = new ASAConnectionInfo();
                        // Connects through the same server to the name just given to the new
                        // database in startDatabase, using the DBA credentials it was created
                        // with.
                        connectionInfo.serverName = _utilityDatabase.getServer().getName();
                        connectionInfo.databaseName = "analysis_db";
                        connectionInfo.userid = _createParameters.dbaUser;
                        connectionInfo.password = _createParameters.dbaPassword;
                        // The new connection is stored as existingDatabase, and its connection
                        // info becomes the target string of the unload below.
                        _unloadParameters.existingDatabase = Support.connect(getJDialog(),
                            connectionInfo,
                            false,
                            false);

                        // build connection string for database being unloaded
                        ASAConnectionInfo asaConnectionInfo = Support.createNativeConnectionInfo(
                            _unloadParameters.database);
                        // Tags the source connection with the configured name, so that _cancel can
                        // later drop exactly this connection by that name.
                        asaConnectionInfo.connectionName = _unloadParameters.connectionName;
                        String oldConnectionString = asaConnectionInfo.getConnectionString();
                        // Both connection strings get ";charset=none" appended before they are
                        // handed to the native unload.
                        oldConnectionString += ";charset=none";

                        // From here on, a cancel can no longer interrupt a server statement.
                        // Instead it drops the source connection named above.
                        _unloading = true;

                        // unload the old database to the analysis database.
                        asaConnectionInfo = Support.createNativeConnectionInfo(
                            _unloadParameters.
                            existingDatabase);
                        String newConnectionString =
                            asaConnectionInfo.getConnectionString();
                        newConnectionString += ";charset=none";

                        // This page is passed as the first argument of the native unload. A
                        // non-zero return value counts as failure and becomes an exception
                        // carrying the source database's name.
                        if (NativeSupport.unloadDatabase(CreateAnalysisDatabaseDialogPage.
                                                         this,
                                                         oldConnectionString,
                                                         _unloadParameters.reloadType,
                                                         _unloadParameters.
                                reloadFileName,
                                _unloadParameters.unloadDirectoryName,
                                _unloadParameters.newDatabaseFileName,
                                _unloadParameters.newPageSize,
                                _unloadParameters.newEncryptionKey,
                                null,
                                _unloadParameters.newEncryptedTables,
                                newConnectionString,
                                _unloadParameters.unloadStructure,
                                _unloadParameters.unloadData,
                                _unloadParameters.orderData,
                                _unloadParameters.internalUnload,
                                _unloadParameters.internalReload,
                                _unloadParameters.removeEncryptionFromTables,
                                _unloadParameters.refreshMaterializedViews,
                                true,
                                null,
                                null) != 0) {
                            throw new SQLAnyException(MessageText.format(Support.
                                getString("UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED"),
                                new Object[] {_unloadParameters
                                             .database.getName()
                            }));
                        }
                    }
                    catch (Throwable e) {
                        // Any Throwable, including the unload failure raised above, is returned
                        // rather than thrown. It becomes the worker's value, which finished()
                        // reads back through get().
                        return e;
                    }
                    finally {
                        Support.enableDBMessageLogging(true);
                    }
                    // A null result signals that every step succeeded.
                    return null;
                }

                public void finished() {
                    // Retrieves what construct() returned: null on success, otherwise the
                    // Throwable it caught.
                    Throwable e = (Throwable) get();
                    // if cancelled, return
                    if (_wasCancelled) {
                        // A cancelled run was already closed by _closeDialog, so nothing more
                        // happens here, and the message listener is not removed on this path.
                        return;
                    }

                    // remove the message listener
                    _utilityDatabase.getServer().getSAConnection().removeMessageListener(
                        CreateAnalysisDatabaseDialogPage.this);

                    if (e != null) {
                        // show detailed error
                        _bPole.stop();
                        // The barber pole is stopped before the modal error details are shown, so
                        // it does not keep animating behind the error.
                        Support.showDetailsError(getJDialog(),
                                                 e,
                            Support.getString("PROFILE_CREATE_ERRM"));
                    }
                    else {
                        _wasSuccessful = true;
                    }

                    // This flag must be set before _closeDialog, otherwise _closeDialog would call
                    // _cancel on work that has already ended.
                    _hasCompleted = true;
                    _closeDialog();
                }
            };
            _worker.start();
        }

        /**
         * Chooses how to stop the work based on _unloading. Before the unload, it cancels the
         * statement running on the utility server. During the unload, it drops the named
         * connection that the unload is using.
         */
        private synchronized void _cancel() {
            if (!_unloading) {
                _utilityDatabase.getServer().cancelCurrentStatement();
            }
            else {
                Support.dropNamedConnection(_unloadParameters.database,
                                            _unloadParameters.connectionName);
            }

            // Recorded so that the worker's finished() step does nothing further when it
            // eventually runs.
            _wasCancelled = true;
        }

        public void onInitDialog() {
            super.onInitDialog();
            // Makes Cancel the default button, so pressing Enter cancels the operation.
            getJDialog().getRootPane().setDefaultButton(_cancelButton);
            // The barber pole starts animating only once the dialog is initialised, although the
            // worker is already running from the constructor.
            _bPole.start();
        }

        /**
         * Stops and releases the barber pole and detaches this page from the Cancel button before
         * dropping the widget and worker references.
         */
        public void releaseResources() {
            _bPole.stop();
            _bPole.releaseResources();
            _bPole = null;
            _label = null;
            _cancelButton.removeActionListener(this);
            _cancelButton = null;
            _worker = null;
            super.releaseResources();
        }

        //------------------------------------------------
        // ActionListener methods
        //------------------------------------------------

        /**
         * Invoked when a UI action occurs
         *
         * @param actionEvent The <CODE>ActionEvent</CODE> that occured
         */
        public void actionPerformed(ActionEvent actionEvent) {
            // A button was pressed
            if (actionEvent.getSource() == _cancelButton) {
                // Cancel closes through _closeDialog. While the work has not completed, that call
                // first runs _cancel.
                _closeDialog();
            }
        }

        //--------------------------------------------------------
        // MessageListener methods
        //--------------------------------------------------------

        /**
         * From MessageListener interface. Called whenever any message is
         * received. Updates the label with every message whose type is not -1.
         *
         * @param evt The MessageEvent that occurred
         * @return true if the message was processed, false otherwise
         */
        public boolean messageReceived(MessageEvent evt) {
            boolean processed = false;
            // Messages of type -1 are ignored and reported as unprocessed. Every other type
            // replaces the status text.
            if (evt.getType() != -1) {
                processed = true;
                // Update progress label
                _label.setText(evt.getMessage());
            }

            return processed;
        }

        /**
         * Called when progress information is received. Updates the label
         * indicating progress of the operation
         */
        public void messageReceived(String message) {
            // Update progress label
            _label.setText(message);
        }
    }

    /**
     * Constructor.
     *
     * @param dialogSupport The <CODE>SCDialogSupport</CODE> to use
     */
    private CreateAnalysisDatabaseDialog(SCDialogSupport dialogSupport,
                                         Database utilityDatabase,
                                         CreateParameters createParameters,
                                         UnloadParameters unloadParameters) {
        // One page slot, filled below with the progress page.
        super(dialogSupport, new SCPageController[1]);

        // initialize instance variables
        _utilityDatabase = utilityDatabase;
        _createParameters = createParameters;
        _unloadParameters = unloadParameters;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;
        _unloading = false;

        // create the initial page and add it as a child
        _pageControllers[0] = _page =
            new CreateAnalysisDatabaseDialogPage(dialogSupport);
    }

    /**
     * Creates and shows the dialog
     *
     * @param owner Window used to parent a dialog.
     * @param utilityDatabase The <CODE>Database</CODE> the utility database to
     * use.
     * @param createParameters The <CODE>CreateParameters</CODE> the database
     * creation parameters.
     * @param unloadParameters The <CODE>UnloadParameters</CODE> the unload
     * parameters.
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window owner,
                              Database utilityDatabase,
                              CreateParameters createParameters,
                              UnloadParameters unloadParameters) {
        // Builds the dialog support for the given owner and attaches a new controller to it before
        // any display settings are applied.
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport.setDialogController(new CreateAnalysisDatabaseDialog(dialogSupport,
            utilityDatabase,
            createParameters,
            unloadParameters));
        dialogSupport.setTitle(Support.getString("PROFILE_CREATE_ADB_WINT"));
        dialogSupport.setResizable(false);
        // Standard buttons are turned off because the page provides its own Cancel button.
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        // The value that render() reports is returned unchanged. _closeDialog supplies
        // _wasSuccessful to closeDialog as the dialog's result.
        boolean rc = dialogSupport.render();

        return rc;
    }

    /**
     * Close the dialog, doing any cleanup if the dialog did not finish normally
     */
    private void _closeDialog() {
        // Reached either from finished(), after completion, or from the Cancel button. Only the
        // second case needs the running work stopped.
        if (!_hasCompleted) {
            _page._cancel();
        }

        // Closes with the success flag and then releases the dialog support's resources, so the
        // dialog cannot be reused after this call.
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }

    /**
     * Drops the references to the utility database, the parameter objects and the page before the
     * base class releases its own resources.
     */
    public void releaseResources() {
        // Release created objects
        _utilityDatabase = null;
        _createParameters = null;
        _unloadParameters = null;
        _page = null;

        super.releaseResources();
    }
}
