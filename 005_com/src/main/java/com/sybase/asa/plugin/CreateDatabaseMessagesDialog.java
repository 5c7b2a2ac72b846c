package com.sybase.asa.plugin;

import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageEvent;
import com.sybase.sqlanywhere.util.MessageListener;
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

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
	Displays output messages reported while creating a database.
 */

class CreateDatabaseMessagesDialog extends SQLAnyBaseDialogController 
{
	//--------------------------------------------------------------
	// Instance Variables.
	//--------------------------------------------------------------

	private static final String NEWLINE = "\n";

	/**
	 * Read by the worker that the page constructor starts, so this must be assigned before the
	 * page is built.
	 */
	private Server _server;
	private CreateParameters _createParameters;
	/**
	 * Turns true only when finished() runs without a cancel. _closeDialog uses it to decide
	 * whether the running statement still needs cancelling.
	 */
	private boolean _hasCompleted;
	/**
	 * Passed to closeDialog, so a failed or cancelled run closes the dialog with false.
	 */
	private boolean _wasSuccessful;
	/**
	 * Set by _cancel(). It makes finished() skip all of its updates once the user has cancelled.
	 */
	private boolean _wasCancelled;
	private CreateDatabaseMessagesDialogPage _page;

	//--------------------------------------------------------------
	// Constructors.
	//--------------------------------------------------------------

	// constructor
	private CreateDatabaseMessagesDialog(SCDialogSupport dialogSupport,
			Server server, CreateParameters createParameters) 
	{
		// The one page slot is filled below, once the page exists.
		super(dialogSupport, new SCPageController[1]);

		_server = server;
		_createParameters = createParameters;
		_hasCompleted = false;
		_wasSuccessful = false;
		_wasCancelled = false;

		// Building the page starts the database creation at once, so _server and _createParameters
		// must be assigned above this line.
		_page = new CreateDatabaseMessagesDialogPage(dialogSupport);
		_pageControllers[0] = _page;

	} // constructor()

	//--------------------------------------------------------------
	// Public methods.
	//--------------------------------------------------------------

	// displays the dialog - returns true if dialog completes successfully
	static boolean showDialog(Window window, Server server,
			CreateParameters createParameters) 
	{
		return showDialog(window, server, createParameters,
				Support.getString("DATABASE_MESSAGES_DLG_WINT"));

	} // showDialog()

	// displays the dialog with the given title - returns true if dialog
	// completes successfully
	static boolean showDialog(Window window, Server server,
			CreateParameters createParameters, String title) 
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(window);
		dialogSupport.setDialogController(new CreateDatabaseMessagesDialog(
				dialogSupport, server, createParameters));

		dialogSupport.setTitle(title);
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(false);
		dialogSupport.setModal(true);

		return dialogSupport.render();

	} // showDialog()

	//--------------------------------------------------------------
	// Private methods.
	//--------------------------------------------------------------

	// closes the dialog
	private void _closeDialog() 
	{
		// a race condition exists when the database creation completes and the
		// Cancel button is clicked. If the action completes and the Cancel
		// button was clicked, the Cancel is canceled in favor of the
		// completion; the Cancel button will now be the Close button and
		// will only need to close the dialog.
		if ( !_hasCompleted )
			_page._cancel();

		// Saved before releasing resources, because releaseResources() clears _page.
		_page._saveProfileSetting();
		_dialogSupport.closeDialog(_wasSuccessful);
		_dialogSupport.releaseResources();

	} // _closeDialog()

	//--------------------------------------------------------------
	// SCController methods.
	//--------------------------------------------------------------

	// onCancel
	public boolean onCancel() 
	{
		// If the creation is still running, closing cancels it first.
		_closeDialog();
		return super.onCancel();

	} // onCancel()

	// releaseResources
	public void releaseResources() 
	{
		_server = null;
		_createParameters = null;
		_page = null;

		super.releaseResources();

	} // releaseResources()

	//--------------------------------------------------------------
	// Private classes.
	//--------------------------------------------------------------

	/**
		Contains the controls and logic for the dialog.
	 */
	private class CreateDatabaseMessagesDialogPage extends
			SQLAnyBasePageController implements MessageListener, ActionListener 
	{
		//--------------------------------------------------------------
		// Instance Variables.
		//--------------------------------------------------------------

		private SwingWorker _worker;
		private Timer _timer;

		private SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();
		private SybLabel statusLabel;
		private SQLAnyPulseLabel pulseLabel;
		private SybCheckBox closeWhenCompletedCheckBox;
		private SybButton cancelCloseButton;
		private SybLabel messagesTextLabel;
		private SybLabel statusTextLabel;

		//--------------------------------------------------------------
		// Constructors.
		//--------------------------------------------------------------

		// constructor
		private CreateDatabaseMessagesDialogPage(SCDialogSupport dialogSupport) 
		{
			super(dialogSupport);

			messagesTextArea.setEditable(false);
			// This is only a preferred size. The dialog is resizable, and the message area takes
			// any extra space.
			messagesTextArea.getScrollPane().setPreferredSize(new Dimension(
					400, 150));	

			messagesTextLabel = new SybLabel(Support
					.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
			messagesTextLabel.setLabelFor(messagesTextArea);
			// A grid width of 0 is GridBagConstraints.REMAINDER, so this cell fills the rest of
			// its row.
			_panel.add(messagesTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			// This is the only cell with weights of 1.0 and fill BOTH, so all extra space on
			// resize goes to the message area.
			_panel.add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS, 0, 0);

			statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
			statusLabel = new SybLabel();
			pulseLabel = new SQLAnyPulseLabel();
			_panel.add(statusTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(statusLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(pulseLabel, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			closeWhenCompletedCheckBox = new SybCheckBox(Support
					.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
			_panel.add(closeWhenCompletedCheckBox, 0, 3, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));
			// The Close button is never added. It only sets a shared width, so this button keeps
			// its size when relabelled from Cancel to Close.
			DialogUtils.makeComponentsSameWidth(new SybButton[] {
					cancelCloseButton,
					new SybButton(Support.getString("BTTN_CLOSE")) });
			_panel.add(cancelCloseButton, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// The listeners are hooked before the worker starts, so messages sent early in the
			// creation are not lost.
			_init();

			_startWorker();

		} // constructor()

		//--------------------------------------------------------------
		// Private methods.
		//--------------------------------------------------------------

		private void _init() 
		{
			// This key is also used by the image backup dialog, so the checkbox state carries over
			// between them. It defaults to unchecked.
			closeWhenCompletedCheckBox.setSelected(Support
					.getBooleanPreference(Support.getProfile(),
							"CloseWizMessagesWindow",
							false));

			cancelCloseButton.addActionListener(this);

			// The listener is removed again only in finished(), and only when the run was not
			// cancelled.
			_server.getSAConnection().addMessageListener(this);

		} // _init()

		/**
		 * Starts the creation and the pulse timer. It is called once, from the constructor, after
		 * _init().
		 */
		private void _startWorker() 
		{
			final SCDialogSupport dialogSupport = _dialogSupport;

			statusLabel.setText(Support
					.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

			// construct() does the work on the worker thread. Its return value is what get()
			// yields in finished().
			_worker = new SwingWorker(1, false) 
			{
				public Object construct() 
				{
					// A null result means success. Any Throwable means failure.
					Throwable finished = null;

					try {
						// turn off logging of database messages while the
						// operation runs
						Support.enableDBMessageLogging(false);

						_server.createDatabase(
								_createParameters.databaseFileName,
								_createParameters.logFileName,
								_createParameters.mirrorLogFileName,
								_createParameters.installJava,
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
								_createParameters.collationName,
								_createParameters.charSet,
                                _createParameters.nCharCollationName,
								_createParameters.accentSensitivity,
								_createParameters.dbaUser,
								_createParameters.dbaPassword
								);

					} catch (Throwable ex) {
						// Catching Throwable rather than Exception means errors also reach
						// finished(), instead of ending the worker without a status.
						finished = ex;

					} finally {
						// Logging is turned back on whether the creation succeeded or threw.
						Support.enableDBMessageLogging(true);
					}

					return finished;

				} // construct()

				public void finished() 
				{
					// the _worker SwingWorker will still generate a
					// finished() event if it has been cancelled
					// so return out of here if it has been cancelled
					if ( _wasCancelled ) {
						return;
					}

					// construct() only ever returns a Throwable or null, so this cast cannot fail.
					Throwable ex = (Throwable) get();

					// no more need of this MessageListener
					_server.getSAConnection().removeMessageListener(
							CreateDatabaseMessagesDialogPage.this);

					// stop updating the PulseLabel here
					_timer.stop();
					pulseLabel.clear();

					if ( ex == null ) // operation successful
					{
						_wasSuccessful = true;

						statusLabel.setText(Support
								.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));

					} else // operation encountered errors
					{
						String message = ex.getMessage();
						// getMessage() can be null. toString() then still gives at least the
						// exception class name.
						_addMessage(message != null ? message : ex.toString());

						// The file name shows which database failed.
						_addMessage(MessageText.format(Support
								.getString("DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED"),
								new Object[] { _createParameters.databaseFileName }));

						statusLabel.setText(Support
								.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
					}

					// change the cancel/close button from Cancel to Close
					_hasCompleted = true;
					cancelCloseButton
							.setText(Support.getString("BTTN_CLOSE"));

					// set the default button so the user can "close" by simply
					// hitting the Enter key;
					// note that this is created by an inner class and needs
					// dialogSupport to be marked final
					dialogSupport.getJDialog().getRootPane().setDefaultButton(
							cancelCloseButton);

					// close the last dialog as a result of the operation
					// completing successfully
					// note that _wasSuccessful has already been set above
					if ( _wasSuccessful && closeWhenCompletedCheckBox.isSelected() )
						_closeDialog();

				} // finished()

			}; // SwingWorker

			_worker.start();	// start the SwingWorker thread

			// 100 ms gives about ten pulse frames a second. Ticks arrive at actionPerformed() with
			// the timer as source.
			_timer = new Timer(100, this);
			_timer.start();	// start the update timer for the PulseLabel

		} // _startWorker()

		// appends the message to the end of the content area
		private void _addMessage(final String value) 
		{
			// must be safe within the EDT
			SwingUtilities.invokeLater(new Runnable() 
			{
				// Run through invokeLater because messages may arrive off the event thread. Each
				// message gets its own line.
				public void run() 
				{
					// A failed append loses only this one message.
					try {
						messagesTextArea.append(value);
						messagesTextArea.append(NEWLINE);

					} catch (Throwable ex) {
						// the message is dropped if it cannot be appended
					}
				} // run()

			}); // invokeLater()

		} // _addMessage()

		// updates the PulseLabel while the operation is running
		private void _updatePulseLabel() 
		{
			try {
				pulseLabel.nextImage();

			} catch (Throwable ex) {
				// ignored; the _worker must still be notified when it
				// finishes so this operation must end successfully unless
				// somehow manually cancelled
			}

		} // _updatePulseLabel()

		// saves the "close when completed" option to the profile
		private void _saveProfileSetting() 
		{
			Support.setBooleanPreference(Support.getProfile(),
					"CloseWizMessagesWindow",
					closeWhenCompletedCheckBox.isSelected());

		} // _saveProfileSetting()

		// ensures that only one thread at a time cancels the _worker thread
		private synchronized void _cancel() 
		{
			// stop the timer that updates the PulseLabel
			_timer.stop();

			// cancel the database creation operation in the database engine
			_server.cancelCurrentStatement();

			// tell the finished() method that it's been cancelled here
			_wasCancelled = true;

		} // _cancel()

		//--------------------------------------------------------------
		// SCPageController methods.
		//--------------------------------------------------------------

		// releaseResources
		public void releaseResources() 
		{
			// unhook the button listener
			cancelCloseButton.removeActionListener(this);

			// allow to be gc'd (hopefully!)
			_worker = null;

			super.releaseResources();

		} // releaseResources()		

		//--------------------------------------------------------------
		// MessageListener methods.
		//--------------------------------------------------------------

		// messageReceived
		public boolean messageReceived(MessageEvent ev) 
		{
			boolean wasHandled = false;

			// Events of type -1 are not shown and are reported as unhandled.
			if ( ev.getType() != -1 ) {
				_addMessage(ev.getMessage());

				wasHandled = true;
			}

			return wasHandled;

		} // messageReceived()

		//--------------------------------------------------------------
		// ActionListener methods.
		//--------------------------------------------------------------

		// actionPerformed
		public void actionPerformed(ActionEvent ev) 
		{
			Object source = ev.getSource();

			// The page listens to both the timer and the button. They are told apart by source
			// identity.
			if ( source == _timer ) {
				_updatePulseLabel();

			} else if ( source == cancelCloseButton ) {
				_closeDialog();
			}

		} // actionPerformed()

	} // CreateDatabaseMessagesDialogPage
	
} // CreateDatabaseMessagesDialog
