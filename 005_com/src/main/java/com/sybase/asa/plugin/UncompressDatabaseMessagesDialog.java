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

//
// This class implements the message dialog for uncompress database.
//


class UncompressDatabaseMessagesDialog extends SQLAnyBaseDialogController
{


    // File name and encryption key information.
    private Server _server;
    private String _originalFileName;
    private String _encryptionKey;
    private String _newFileName;

    // Operation status flags.
    private boolean _hasCompleted;
    private boolean _wasSuccessful;
    private boolean _wasCancelled;

    // Dialog page, used for cancelling and profile saving.
    private UncompressDatabaseMessagesDialogPage _page;


    /**
     * "Uncompress Database" command.
     */ 
    static boolean showDialog( Window parent, Server server, String originalFileName, String encryptionKey, String newFileName )
    {
	SCDialogSupport dialogSupport = Support.createDialogSupport( parent );
	
	// The page constructor starts the uncompress worker, so the operation is already running
	// before render() shows the dialog.
	dialogSupport.setDialogController( new UncompressDatabaseMessagesDialog( dialogSupport, server, originalFileName, encryptionKey, newFileName ) );
	dialogSupport.setTitle( Support.getString( "UNCOMPRESS_MESSAGES_DLG_WINT" ) );
	dialogSupport.setResizable( true );
	dialogSupport.setStandardButtons( false );
	dialogSupport.setModal( true );

	return dialogSupport.render();
    }


    private UncompressDatabaseMessagesDialog( SCDialogSupport _dialogSupport, Server server, String originalFileName, String encryptionKey, String newFileName )
    {
	super( _dialogSupport, new SCPageController[1] );

	_server = server;
	_originalFileName = originalFileName;
	_encryptionKey = encryptionKey;
	_newFileName = newFileName;

	_hasCompleted = false;
	_wasSuccessful = false;
	_wasCancelled = false;

	_pageControllers[0] = _page = new UncompressDatabaseMessagesDialogPage( _dialogSupport );
    }


    //
    // Dialog implementation.
    //


    public boolean cancel()
    {
	_closeDialog();
	return true;
    }


    private void _closeDialog()
    {
	// Only a still-running operation is cancelled. Once finished() has set _hasCompleted, there is
	// no statement left to cancel.
	if ( !_hasCompleted ) {
	    // Cancel the running statement.
	    _page._cancel();
	}

	// Save setting in profile.
	_page._saveProfileSetting();

	// Exit dialog.
	_dialogSupport.closeDialog( _wasSuccessful );
	// Resources are released only after the dialog is closed with the success flag.
	_dialogSupport.releaseResources();
    }


    public void releaseResources()
    {
	_server = null;
	_originalFileName = null;
	_encryptionKey = null;
	_newFileName = null;
	_page = null;

	super.releaseResources();
    }


	//
	// Nested classes.
	//


	private class UncompressDatabaseMessagesDialogPage extends SQLAnyBasePageController implements ActionListener
	{


		// Worker thread and timer that update the UI while the worker is executing.
		private SwingWorker _worker;
		private Timer _timer;

		private SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();
		private SybLabel statusLabel;
		private SQLAnyPulseLabel pulseLabel;
		private SybCheckBox closeWhenCompletedCheckBox;
		private SybButton cancelCloseButton;
		private SybLabel messagesTextLabel;
		private SybLabel statusTextLabel;


		private UncompressDatabaseMessagesDialogPage( SCDialogSupport dialogSupport )
		{
			super( dialogSupport );

			// Build the UI.
			messagesTextArea.setEditable( false );
			messagesTextArea.getScrollPane().setPreferredSize( new Dimension( 350, 100 ) );
			messagesTextLabel = new SybLabel( Support.getString( "UTILITY_MESSAGES_DLG_LBCM_MESSAGES" ) );
			messagesTextLabel.setLabelFor( messagesTextArea );
			_panel.add( messagesTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );
			statusTextLabel = new SybLabel( Support.getString( "LABC_STATUS" ) );
			statusLabel = new SybLabel();
			pulseLabel = new SQLAnyPulseLabel();
			_panel.add( statusTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( statusLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			_panel.add( pulseLabel, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			closeWhenCompletedCheckBox = new SybCheckBox( Support.getString( "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED" ) );
			_panel.add( closeWhenCompletedCheckBox, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
			cancelCloseButton = new SybButton( Support.getString( "BTTN_CANCEL" ) );
			DialogUtils.makeComponentsSameWidth( new SybButton[]{ cancelCloseButton, new SybButton( Support.getString( "BTTN_CLOSE" ) ) } );
			_panel.add( cancelCloseButton, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

			// Finish constructor.
			_init( );
			// Started after _init(), so the check box state and the button listener are in place
			// before the worker can finish.
			_startWorker();
		}


		private void _init( )
		{
			// Initialize the "Close when completed" check box.
			closeWhenCompletedCheckBox.setSelected( Support.getBooleanPreference( Support.getProfile(), "CloseWizMessagesWindow", false ) );

			// Register listeners.
			cancelCloseButton.addActionListener( this );
		}


		/**
		 * Runs the uncompress operation on a worker thread and starts the pulse timer.
		 */ 
		private void _startWorker()
		{
			// Captured in a final local so the anonymous worker can use it in finished().
			final SCDialogSupport dialogSupport = _dialogSupport;

			// Initialize the status label message.
			statusLabel.setText( Support.getString( "UTILITY_MESSAGES_DLG_SENE_WORKING" ) );

			// Create and start the uncompress thread.
			_worker = new SwingWorker( 1, false )
			{
				// The worker thread method.
			    public Object construct()
			    {
			    	try {
						// Temporarily disable the Support logging of database messages.
			    		Support.enableDBMessageLogging( false );
				    	// Runs off the UI thread. Any Throwable is returned as the result instead
				    	// of thrown, so finished() can report it on the UI thread.
				    	_server.uncompressDatabase( _originalFileName, _encryptionKey, _newFileName );
					} catch ( Throwable e ) {
					    // This needs to be processed on the UI thread (in finished()).
					    return e;
					} finally {
						// Logging is turned back on whether the uncompress succeeded, failed or
						// was cancelled.
						Support.enableDBMessageLogging( true );
					}
		
			    	// Success.
					return null;
			    }
		
			    // Executed once construct() returns.
			    public void finished()
			    {
			    	// Check if the user already cancelled.
			    	if ( _wasCancelled ) {
			    		// After a cancel, _cancel() has already stopped the timer and the dialog
			    		// is closing, so the UI is left alone.
			    		return;
			    	}

			    	// Stop the timer and hide the pulse.
					Throwable e = (Throwable) get();
					// get() returns what construct() returned: null on success, otherwise the
					// Throwable that was caught.
					_timer.stop();
			        pulseLabel.clear();

			        if ( e == null ) {
			        	// Operation was successful.
			            _wasSuccessful = true;
			            statusLabel.setText( Support.getString( "UTILITY_MESSAGES_DLG_SENT_COMPLETED" ) );
			        } else {
			        	// Display the message.
			            String message = e.getMessage();
				        // Uses toString() when the exception has no message, so some text is
				        // always shown.
				        messagesTextArea.append( message != null ? message : e.toString() );
				        messagesTextArea.append( '\n' + MessageText.format( Support.getString( "UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED" ), new Object[]{ _originalFileName } ) );
			            statusLabel.setText( Support.getString( "UTILITY_MESSAGES_DLG_SENT_FAILED" ) );
			        }

		            // Set before any automatic close, so _closeDialog() does not try to cancel a
		            // finished statement.
		            _hasCompleted = true;

		            // The same button now closes the dialog and becomes the default button;
		            // actionPerformed() closes in both states.
		            cancelCloseButton.setText( Support.getString( "BTTN_CLOSE" ) );
					dialogSupport.getJDialog().getRootPane().setDefaultButton( cancelCloseButton );

			        // The dialog closes by itself only on success. After a failure it stays open
			        // so the messages can be read.
			        if ( _wasSuccessful && closeWhenCompletedCheckBox.isSelected() ) {
	    				// Operation was successful and we are to close the dialog on success.
			        	_closeDialog();
			        }
			    }
			};

			_worker.start();

			// Create and start the timer that updates the UI while the worker thread is executing.
			_timer = new Timer( 100, this );
			// The timer fires every 100 ms, about 10 pulse frames per second, until finished() or
			// _cancel() stops it.
			_timer.start();
		}


		private void _updatePulseLabel()
		{
			try {
				// Any error while advancing the pulse image is ignored, so the timer keeps
				// running.
				pulseLabel.nextImage();
			} catch ( Throwable e ) {
			}
		}


		private void _saveProfileSetting()
		{
			// Same preference key that _init() reads, so the check box state carries over to the
			// next time.
			Support.setBooleanPreference( Support.getProfile(), "CloseWizMessagesWindow", closeWhenCompletedCheckBox.isSelected() );
		}


		private synchronized void _cancel()
		{
			_timer.stop();
			// Asks the server to cancel the running uncompress. The flag set next tells finished()
			// to skip its UI updates.
			_server.cancelCurrentStatement();

			// Special flag set on operation cancellation.
			_wasCancelled = true;
		}


		/* Overridden to release our resources. */
		public void releaseResources()
		{
			cancelCloseButton.removeActionListener( this );

			_worker = null;

			super.releaseResources();
		}


		//
		// ActionListener implementation.
		//


		/* Invoked when an action occurs. */
		public void actionPerformed( ActionEvent e )
		{
			Object source = e.getSource();

			// The timer and the button share this listener, and the event source tells them apart.
			if ( source == _timer ) {
				// Pulse the pulse label while the uncompress operation is executing.
				_updatePulseLabel();
			} else if ( source == cancelCloseButton ) {
				// Close the dialog.
				_closeDialog();
			}
		}


	}  // UncompressDatabaseMessagesDialogPage


}  // UncompressDatabaseMessagesDialog
