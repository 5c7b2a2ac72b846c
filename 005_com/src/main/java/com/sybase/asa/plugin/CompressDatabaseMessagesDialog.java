/*
 * Runs a database compression on a background worker inside a modal dialog and reports how it
 * ended. showDialog builds the controller, and the controller builds its single page. The page
 * constructor lays out a messages area, a status row with a pulse label, a checkbox and one
 * button, then starts the worker and a 100 ms timer. When the worker finishes, it either marks
 * success or appends the error text, then relabels the button Close and may close the dialog by
 * itself. Every close path goes through _closeDialog, which cancels an unfinished run and saves
 * the checkbox preference. The worker and the page share the outer flags _hasCompleted,
 * _wasSuccessful and _wasCancelled.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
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

import javax.swing.Timer;

/**
 * The dialog controller for showing messages when an database is compressed.
 */
class CompressDatabaseMessagesDialog 
extends SQLAnyBaseDialogController 
{
  /**
   * Runs the compression and receives the cancel request.
   */
  private Server _server;
  /**
   * Passed to compressDatabase and also named in the failure message.
   */
  private String _originalFileName;
  private String _encryptionKey;
  private String _newFileName;
  /**
   * Set only in finished(), whether the run succeeded or failed; _closeDialog reads it to decide
   * whether the running statement must be cancelled first.
   */
  private boolean _hasCompleted;
  /**
   * True only when construct() returned no Throwable; this is the value handed to closeDialog.
   */
  private boolean _wasSuccessful;
  /**
   * Set by _cancel so that finished() returns early and leaves the status and button untouched.
   */
  private boolean _wasCancelled;
  private CompressDatabaseMessagesDialogPage _page; 

  
  /**
   * Builds the controller and shows it modally, returning whatever render() reports.
   */
  static boolean showDialog(Window parent, 
    Server server,
    String originalFileName,
    String encryptionKey,
    String newFileName)
  {
    // make this dialog modal.

    SCDialogSupport support = Support.createDialogSupport(parent);
    
    // Compression starts here, before the dialog is rendered, because the page constructor calls
    // _startWorker.
    support.setDialogController(
      new CompressDatabaseMessagesDialog(support, 
                                           server, 
                                           originalFileName,
                                           encryptionKey,
                                           newFileName));

    support.setTitle(Support.getString("COMPRESS_MESSAGES_DLG_WINT"));
    support.setResizable(true);
    // The page supplies its own Cancel/Close button instead of the standard ones.
    support.setStandardButtons(false);
    support.setModal(true);

    return support.render();
  }

  
  private
  CompressDatabaseMessagesDialog(SCDialogSupport support, 
    Server server,
    String originalFileName,
    String encryptionKey,
    String newFileName)
  {
    // One-slot page array, filled below with the messages page.
    super(support, new SCPageController[1]);
    
    _server = server;
    _originalFileName = originalFileName;
    _encryptionKey = encryptionKey;
    _newFileName = newFileName;
    _hasCompleted = false;
    _wasSuccessful = false;
    _wasCancelled = false;

    // Created after the fields are set, because the page's constructor starts the worker, which
    // reads _server and the file names.
    _pageControllers[0] = _page =
      new CompressDatabaseMessagesDialogPage(support);
  }


  public boolean
  cancel() 
  {
    // Goes through the same closing path as the button.
    _closeDialog();
    return true;
  }


  private void
  _closeDialog()
  {
    // Only a run still in progress needs its statement cancelled.
    if (!_hasCompleted) {
      _page._cancel();
    }

    // Saves the checkbox state before the page is released.
    _page._saveProfileSetting();
    _dialogSupport.closeDialog(_wasSuccessful);
    _dialogSupport.releaseResources();
  }


  public void
  releaseResources()
  {
    // Drops references, including the encryption key, before the base class cleans up.
    _server = null;
    _originalFileName = null;
    _encryptionKey = null;
    _newFileName = null;
    _page = null;

    super.releaseResources();
  }

//---------------------------------------------------------------------------
// Inner class used to implement the content for the messages dialog.
//---------------------------------------------------------------------------

  private class CompressDatabaseMessagesDialogPage 
  extends SQLAnyBasePageController 
  implements ActionListener 
  {

    private SwingWorker _worker;
    /**
     * Fires every 100 ms to animate the pulse label; it is stopped by finished() or by _cancel.
     */
    private Timer _timer;
    private SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();
    private SybLabel statusLabel;
    private SQLAnyPulseLabel pulseLabel;
    private SybCheckBox closeWhenCompletedCheckBox;
    private SybButton cancelCloseButton;
    private SybLabel messagesTextLabel;
    private SybLabel statusTextLabel;


    private
    CompressDatabaseMessagesDialogPage(SCDialogSupport support)
    { // constructor
      // initialize the page.

      super(support);

      messagesTextArea.setEditable(false);
      messagesTextArea.getScrollPane().setPreferredSize(new Dimension(350, 100));

      messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
      messagesTextLabel.setLabelFor(messagesTextArea);
      // Grid rows: 0 label, 1 text area (weight 1.0, grows both ways), 2 status, 3 checkbox, 4
      // button; a gridwidth of 0 is GridBagConstraints.REMAINDER, so that component ends its row.
      _panel.add(messagesTextLabel,
        0, 0, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(messagesTextArea.getScrollPane(),
        0, 1, 0, 1, 1.0, 1.0, 
        GridBagConstraints.WEST, GridBagConstraints.BOTH,
        SQLAnyPanelConstants.INSETS, 0, 0);

      statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
      statusLabel = new SybLabel();
      pulseLabel = new SQLAnyPulseLabel();
      
      _panel.add(statusTextLabel,
        0, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(statusLabel,
        1, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(pulseLabel,
        2, 2, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        SQLAnyPanelConstants.INSETS, 0, 0);

      closeWhenCompletedCheckBox =
        new SybCheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));

      _panel.add(closeWhenCompletedCheckBox,
        0, 3, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        SQLAnyPanelConstants.INSETS, 0, 0);

      // Starts as Cancel and is relabeled Close by finished(); it is sized to the wider of the two
      // labels.
      cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));

      // make cancel and close buttons the same length...
      DialogUtils.makeComponentsSameWidth( new SybButton[] {
        cancelCloseButton, new SybButton(Support.getString("BTTN_CLOSE")) } );
      
      _panel.add(cancelCloseButton,
        0, 4, 0, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        SQLAnyPanelConstants.INSETS, 0, 0);


      _init();
      _startWorker();
    }


    private void
    _init()
    {
      // Restores the last checkbox choice from the profile, defaulting to false.
      closeWhenCompletedCheckBox.setSelected(
        Support.getBooleanPreference(Support.getProfile(),
          "CloseWizMessagesWindow",
          false));

      // listen to the cancel/close button.

      cancelCloseButton.addActionListener(this);
      
    } 


    private void
    _startWorker()
    {
      // create the worker thread that compresses
      // the database.

      final SCDialogSupport dialogSupport = _dialogSupport;
      statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

      _worker =
        new SwingWorker(1, false)
        {
          public Object
          construct()
          {
            // Runs on the worker thread and returns the Throwable or null, which finished() reads
            // through get().
            try {
              // turn off database message logging while compressing.

              Support.enableDBMessageLogging(false);
              _server.compressDatabase(_originalFileName, _encryptionKey, _newFileName);
            } catch (Throwable e) {
              // Any Throwable, including Errors, is returned rather than thrown so that finished()
              // can display it.
              return e;
            } finally {
              // Runs on both the success and the failure path, so logging is switched back on
              // either way.
              Support.enableDBMessageLogging(true);
            }
            return null;
          } 

          public void
          finished()
          {
            // After a cancel, the result is ignored and the UI is not updated.
            if (_wasCancelled) return;

            Throwable e = (Throwable)get();
            
            // stop the pulsing label when the worker terminates.
            _timer.stop();
            pulseLabel.clear();

            if (e == null) {

              _wasSuccessful = true;
              statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));

            } else {

              // show error message..
              String msg = e.getMessage();

              // Falls back to toString() when the exception has no message.
              messagesTextArea.append(msg != null ? msg : e.toString());
              messagesTextArea.append('\n' +
                MessageText.format(Support.getString("COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED"),
                       new Object[] { _originalFileName }));
              statusLabel.setText(
                Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
            }

            // Set for both outcomes, so a later close no longer cancels the statement.
            _hasCompleted = true;
            cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
            // Makes Close the default button so that Enter dismisses the dialog.
            dialogSupport.getJDialog().getRootPane().setDefaultButton(cancelCloseButton);

            // close the window if the close when completed check box is true.
            if (_wasSuccessful && closeWhenCompletedCheckBox.isSelected()) {
              // Closes automatically only on success; a failure leaves the error visible.
              _closeDialog();
            }
          }
        };

      _worker.start();

      // create and start the timer to update the pulse label.
      _timer = new Timer(100, this);
      // Each tick reaches actionPerformed with the timer as its source.
      _timer.start();

    }


    private void
    _updatePulseLabel()
    {
      try {
        // Any exception while advancing the image is discarded, so the timer keeps running.
        pulseLabel.nextImage();
      } catch (Throwable e) {  }
    }


    private void
    _saveProfileSetting()
    {
      // Same key that _init reads.
      Support.setBooleanPreference(Support.getProfile(), 
                                     "CloseWizMessagesWindow",
                                     closeWhenCompletedCheckBox.isSelected());
    }
    
    /**
     * Stops the pulse, asks the server to cancel its current statement, then flags the cancel so
     * that finished() skips its updates.
     */
    private synchronized void
    _cancel()
    {
      _timer.stop();
      _server.cancelCurrentStatement();
      _wasCancelled = true;
    }


    public void
    releaseResources()
    {
      // Detaches this listener from the button before base cleanup.
      cancelCloseButton.removeActionListener(this);
      _worker = null;

      super.releaseResources();
    } 

    // --------- interface ActionListener ---------------

    public void
    actionPerformed(ActionEvent event)
    {
      // One listener serves both timer ticks and button clicks, told apart by the event source.
      Object source = event.getSource();
      
      if (source == _timer) {
        _updatePulseLabel();
      } else if (source == cancelCloseButton) {
        // The click closes whether the button reads Cancel or Close; _closeDialog cancels the run
        // if it has not completed.
        _closeDialog();
      }
    }
  }

}

// EOF
