package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageEvent;
import com.sybase.sqlanywhere.util.MessageListener;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.DialogUtils;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * This class displays messages for a dialog while migrating a database.
 */
class MigrateDatabaseMessagesDialog extends SQLAnyBaseDialogController {

  /** A newline character. */
  private static final String NEWLINE = "\n";

  /** The database on which to operate on. */
  private Database _database;
  /** The various parameters from the command's wizard pages to be used by the command. */
  private MigrateParameters _migrateParameters;

  /** The server of the database. */
  private Server _server;
  /** If true, the command has completed. */
  private boolean _hasCompleted;
  /** If true, the command has completed successfully. If false, the command failed or was cancelled, or it is in progress. */
  private boolean _wasSuccessful;
  /** If true, the command was cancelled by the user. */
  private boolean _wasCancelled;

  /** The dialog page used in the controller. */
  private MigrateDatabaseMessagesDialogPage _page;

  /**
   * Constructs the dialog and adds the required pages.
   * @param dialogSupport The dialog support of the dialog.
   * @param database The database on which to operate on.
   * @param migrateParameters The various parameters from the command's wizard pages to be used by the command.
   */
  private MigrateDatabaseMessagesDialog(SCDialogSupport dialogSupport, Database database, MigrateParameters migrateParameters) {
    super(dialogSupport, new SCPageController[1]);

    _database = database;
    _migrateParameters = migrateParameters;
    _server = database.getServer();
    _hasCompleted = false;
    _wasSuccessful = false;
    _wasCancelled = false;

    // The page is also kept in _page so that _closeDialog() can call its cancel and preference
    // methods.
    _pageControllers[0] = _page = new MigrateDatabaseMessagesDialogPage(dialogSupport);
  }

  /**
   * Shows the dialog for the user.
   * @param owner The owner window of the dialog.
   * @param database The database on which to operate on.
   * @param migrateParameters The various parameters from the command's wizard pages to be used by the command.
   */
  static boolean showDialog(Window owner, Database database, MigrateParameters migrateParameters) {
    SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
    SCDialogController dialogController = new MigrateDatabaseMessagesDialog(dialogSupport, database, migrateParameters);
    dialogSupport.setDialogController(dialogController);
    dialogSupport.setTitle(Support.getString("MIGRATE_MESSAGES_DLG_WINT"));
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(false);
    dialogSupport.setModal(true);
    return dialogSupport.render();
  }

  /** Closes the dialog as part of user action. */
  private void _closeDialog() {
    // Cancellation applies only while the migration is still running. The dialog result is
    // _wasSuccessful, which is false after a cancel or a failure.
    if (!_hasCompleted) {
      _page._cancel();
    }
    _page._saveProfileSetting();
    _dialogSupport.closeDialog(_wasSuccessful);
    _dialogSupport.releaseResources();
  }

  public boolean onCancel() {
    // Dismissing the dialog goes through the same path as the button, so a running migration is
    // cancelled here too.
    _closeDialog();
    return super.onCancel();
  }

  public void releaseResources() {
    _database = null;
    _migrateParameters = null;
    _server = null;
    _page = null;
    super.releaseResources();
  }

  /**
   * Class for a page in a dialog to show messages for the user during the
   * execution of a command.
   */
  private class MigrateDatabaseMessagesDialogPage extends SQLAnyBasePageController
      implements MessageListener, ActionListener {

    /** The worker to perform the command in a separate thread from the event dispatch thread. */
    private SwingWorker _worker;
    /** The timer to keep indicating that work is being done. */
    private Timer _timer;

    private SQLAnyTextArea messagesTextArea;
    private SybLabel statusLabel;
    private SQLAnyPulseLabel pulseLabel;
    private SybCheckBox closeWhenCompletedCheckBox;
    private SybButton cancelCloseButton;
    private SybLabel messagesTextLabel;
    private SybLabel statusTextLabel;

    /**
     * Constructs the page for the user.
     * @param dialogSupport The dialog support of the dialog.
     */
    private MigrateDatabaseMessagesDialogPage(SCDialogSupport dialogSupport) {
      super(dialogSupport);

      messagesTextArea = new SQLAnyTextArea();

      messagesTextArea.setEditable(false);
      messagesTextArea.getScrollPane().setPreferredSize(new Dimension(400, 150));

      messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
      messagesTextLabel.setLabelFor(messagesTextArea);

      _panel.add(messagesTextLabel, 0, 0, 0, 1, 0, 0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1, 1,
          GridBagConstraints.WEST, GridBagConstraints.BOTH,
          SQLAnyPanelConstants.INSETS, 0, 0);

      statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
      statusLabel = new SybLabel();
      pulseLabel = new SQLAnyPulseLabel();

      _panel.add(statusTextLabel, 0, 2, 1, 1, 0, 0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(statusLabel, 1, 2, 1, 1, 0, 0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(pulseLabel, 2, 2, 0, 1, 0, 0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);

      closeWhenCompletedCheckBox = new SybCheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));

      _panel.add(closeWhenCompletedCheckBox, 0, 3, 0, 1, 0, 0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);

      cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));

      DialogUtils.makeComponentsSameWidth(new SybButton[] {
          cancelCloseButton,
          new SybButton(Support.getString("BTTN_CLOSE"))
      });

      _panel.add(cancelCloseButton, 0, 4, 0, 1, 0, 0,
          GridBagConstraints.CENTER, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);

      // _init() must come before _startWorker(), so the message listener is registered before the
      // migration can emit messages.
      _init();
      _startWorker();
    }

    private void _init() {
      // The checkbox starts from the saved profile preference, false if unset.
      // _saveProfileSetting() writes it back on close.
      closeWhenCompletedCheckBox.setSelected(Support.getBooleanPreference(
          Support.getProfile(), 
          "CloseWizMessagesWindow", 
          false));
      cancelCloseButton.addActionListener(this); 
      _server.getSAConnection().addMessageListener(this);
    }

    private void _startWorker() {
      final SCDialogSupport dialogSupport = _dialogSupport;
      statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));
      _worker = new SwingWorker(1, false) {

        public Object construct() {
          try {
            // Message logging is off for the duration of migrate(). The finally block turns it
            // back on even when migrate() throws.
            Support.enableDBMessageLogging(false);
            _database.migrate(
                _migrateParameters.localOwnerName, 
                _migrateParameters.remoteServerName, 
                _migrateParameters.remoteTables, 
                _migrateParameters.migrateFKeys, 
                _migrateParameters.migrateData,
                _migrateParameters.dropProxyTables);
          } catch (Throwable ex) {
            // Any failure becomes the worker's result for finished() to report. A null result
            // means success.
            return ex;
          } finally {
            Support.enableDBMessageLogging(true);
          }
          return null;
        }

        public void finished() {
          // After a cancel, _cancel() has already stopped the timer and the dialog is closing, so
          // the result is ignored.
          if (_wasCancelled) {
            return;
          }
          Throwable throwable = (Throwable)get();
          _server.getSAConnection().removeMessageListener(MigrateDatabaseMessagesDialogPage.this);
          _timer.stop();
          pulseLabel.clear();
          if (throwable == null) {
            _wasSuccessful = true;
            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
          } else {
            String throwableMessage = throwable.getMessage();
            // This falls back to toString() when the message is null, so a failure always adds a
            // line to the log.
            _addMessage(throwableMessage != null ? throwableMessage : throwable.toString());
            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
          }
          _hasCompleted = true;
          cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
          // The button turns into Close and becomes the default button, so Enter closes the
          // finished dialog.
          dialogSupport.getJDialog().getRootPane().setDefaultButton(cancelCloseButton);
          // Auto-close happens only on success. After a failure the dialog stays open so the error
          // can be read.
          if (_wasSuccessful && closeWhenCompletedCheckBox.isSelected()) {
            _closeDialog();
          }
        }

      };
      _worker.start();
      // Every 100 ms this advances the pulse animation through actionPerformed(), which tells
      // timer events from button clicks by their source.
      _timer = new Timer(100, this);
      _timer.start();
    }

    private void _addMessage(final String value) {
      // Appends are queued onto the event dispatch thread whatever thread calls this. Errors while
      // appending are ignored.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          try {
            messagesTextArea.append(value);
            messagesTextArea.append(NEWLINE);
          } catch (Throwable t) {}
        }
      });
    }

    private void _updatePulseLabel() {
      try {
        pulseLabel.nextImage();
      } catch (Throwable t) {}
    }

    private void _saveProfileSetting() {
      Support.setBooleanPreference(
          Support.getProfile(),
          "CloseWizMessagesWindow",
          closeWhenCompletedCheckBox.isSelected());
    }

    private void _cancel() {
      // The flag is set after the statement is cancelled, and finished() checks it to skip all
      // completion handling.
      _timer.stop();
      _database.cancelCurrentStatement();
      _wasCancelled = true;
    }

    public void releaseResources() {
      cancelCloseButton.removeActionListener(this);
      _worker = null;
      super.releaseResources();
    }

    public boolean messageReceived(MessageEvent event) {
      // Events of type 0xFFFFFFFF are not shown, and false is returned for them.
      boolean result = event.getType() != 0xFFFFFFFF;
      if (result) {
        _addMessage(event.getMessage());
      }
      return result;
    }

    public void actionPerformed(ActionEvent event) {
      Object source = event.getSource();
      if (source == _timer) {
        _updatePulseLabel();
      } else if (source == cancelCloseButton) {
        _closeDialog();
      }
    }

  }

}
