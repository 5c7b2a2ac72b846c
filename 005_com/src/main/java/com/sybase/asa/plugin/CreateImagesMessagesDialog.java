package com.sybase.asa.plugin;

import com.sybase.asa.Database;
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
	Displays output messages reported while creating backup images of a
	database.
 */

class CreateImagesMessagesDialog extends SQLAnyBaseDialogController
{
	//--------------------------------------------------------------
	// Instance Variables.
	//--------------------------------------------------------------

	private Database _database;
	/**
	 * These five options are handed unchanged to imageBackup(). The byte values are not
	 * interpreted here.
	 */
	private String _imageDirectory;
	private byte _whichFiles;
	private boolean _waitBeforeStart;
	private byte _logFileAction;
	private boolean _waitAfterEnd;
	/**
	 * Turns true only when finished() runs without a cancel. _closeDialog uses it to decide
	 * whether to cancel the backup.
	 */
	private boolean _hasCompleted;
	private boolean _wasSuccessful;
	/**
	 * Set by _cancel(). It makes finished() return early.
	 */
	private boolean _wasCancelled;
	private CreateImagesMessagesDialogPage _page;

	//--------------------------------------------------------------
	// Public methods.
	//--------------------------------------------------------------

	// displays the dialog - returns true if dialog completes successfully
	static boolean showDialog(Window window, Database database,
			String imageDirectory, byte whichFiles, boolean waitBeforeStart,
			byte logFileAction, boolean waitAfterEnd)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(window);
		dialogSupport.setDialogController(new CreateImagesMessagesDialog(
				dialogSupport, database, imageDirectory, whichFiles,
				waitBeforeStart, logFileAction, waitAfterEnd));

		dialogSupport.setTitle(Support.getString("IMAGES_MESSAGES_DLG_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(false);
		dialogSupport.setModal(true);

		return dialogSupport.render();

	} // showDialog()

	//--------------------------------------------------------------
	// Constructors.
	//--------------------------------------------------------------

	// constructor
	private CreateImagesMessagesDialog(SCDialogSupport dialogSupport,
			Database database, String imageDirectory, byte whichFiles,
			boolean waitBeforeStart, byte logFileAction, boolean waitAfterEnd)
	{
		super(dialogSupport, new SCPageController[1]);

		_database = database;
		_imageDirectory = imageDirectory;
		_whichFiles = whichFiles;
		_waitBeforeStart = waitBeforeStart;
		_logFileAction = logFileAction;
		_waitAfterEnd = waitAfterEnd;
		_hasCompleted = false;
		_wasSuccessful = false;
		_wasCancelled = false;

		// Building the page starts the backup at once, so every option field must be assigned
		// above this line.
		_page = new CreateImagesMessagesDialogPage(dialogSupport);
		_pageControllers[0] = _page;

	} // constructor()

	//--------------------------------------------------------------
	// SCController methods.
	//--------------------------------------------------------------

    // closes the dialog, cancelling the operation if it is still running
    public boolean cancel()
    {
        // Always returns true. If the backup is still running, it is cancelled before the dialog
        // closes.
        _closeDialog();
        return true;
    } //cancel()

	//--------------------------------------------------------------
	// Private methods.
	//--------------------------------------------------------------

	// closes the dialog
	private void _closeDialog()
	{
		// If finished() has already run, the backup is not cancelled, and the dialog only closes.
		if (!_hasCompleted)
			_page._cancel();

		// Saved before releasing resources, because releaseResources() clears _page.
		_page._saveProfileSetting();
		_dialogSupport.closeDialog(_wasSuccessful);
		_dialogSupport.releaseResources();

	} // _closeDialog()

	//--------------------------------------------------------------
	// SCController methods.
	//--------------------------------------------------------------

	// releaseResources
	public void releaseResources()
	{
		// Only the references are cleared. The primitive options are left as they are.
		_database = null;
		_imageDirectory = null;
		_page = null;

		super.releaseResources();

	} // releaseResources()

	//--------------------------------------------------------------
	// Private classes.
	//--------------------------------------------------------------

	/**
		Contains the controls and logic for the dialog.
	 */
	private class CreateImagesMessagesDialogPage extends
			SQLAnyBasePageController implements ActionListener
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
		private CreateImagesMessagesDialogPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport);

			messagesTextArea.setEditable(false);
			messagesTextArea.getScrollPane().setPreferredSize(new Dimension(
					350, 100));

			messagesTextLabel = new SybLabel(Support
					.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
			messagesTextLabel.setLabelFor(messagesTextArea);
			_panel.add(messagesTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			// This is the only cell with weights of 1.0 and fill BOTH, so extra space on resize
			// goes to the message area.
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
			// its size when relabelled.
			DialogUtils.makeComponentsSameWidth(new SybButton[] {
					cancelCloseButton,
					new SybButton(Support.getString("BTTN_CLOSE")) });
			_panel.add(cancelCloseButton, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// The button listener must be in place before the backup begins.
			_init();

			_startWorker();

		} // constructor()

		//--------------------------------------------------------------
		// Private methods.
		//--------------------------------------------------------------

		private void _init()
		{
			// This key is also used by the create database dialog, so the checkbox state carries
			// over. It defaults to unchecked.
			closeWhenCompletedCheckBox.setSelected(Support
					.getBooleanPreference(Support.getProfile(),
							"CloseWizMessagesWindow",
							false));

			// No message listener is registered, so the text area only ever shows the failure text
			// from finished().
			cancelCloseButton.addActionListener(this);
		} // _init()

		private void _startWorker()
		{
			final SCDialogSupport dialogSupport = _dialogSupport;

			statusLabel.setText(Support
					.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

			_worker = new SwingWorker(1, false)
			{
				public Object construct()
				{
					// A null result means success. Any Throwable means failure.
					Throwable finished = null;

					try {
						// prevent the logging of MessageEvents
						Support.enableDBMessageLogging(false);

						_database.imageBackup(_imageDirectory, _whichFiles,
								_waitBeforeStart, _logFileAction,
								_waitAfterEnd);

					} catch (Throwable ex) {
						// Catching Throwable means errors also reach finished() as a failure.
						finished = ex;

					} finally {
						// Logging is re-enabled whether the backup succeeded or threw.
						Support.enableDBMessageLogging(true);
					}

					return finished;

				} // construct()

				public void finished()
				{
					// the _worker SwingWorker will still generate a
					// finished() event if it has been cancelled
					// so return out of here if it has been cancelled
					if (_wasCancelled) {
						return;
					}

					// construct() only returns a Throwable or null, so this cast cannot fail.
					Throwable ex = (Throwable)get();

					// stop updating the PulseLabel here
					_timer.stop();
					pulseLabel.clear();

					if (ex == null) // operation successful
					{
						_wasSuccessful = true;

						statusLabel.setText(Support
								.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));

					} else // operation encountered errors
					{
						String message = ex.getMessage();
						// getMessage() can be null. toString() then still names the exception
						// class.
						messagesTextArea.append(message != null ? message : ex
								.toString());

						// The first text has no trailing newline, so the '\n' here starts the
						// second line, e.g. "disk full\n" followed by the failure text. Nothing
						// ends the last line.
						messagesTextArea.append('\n'
								+ MessageText.format(Support
										.getString("IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED"),
										new Object[] { _database.getName() }));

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
					if (_wasSuccessful && closeWhenCompletedCheckBox.isSelected())
						_closeDialog();

				} // finished()

			}; /// SwingWorker

			_worker.start(); // start the SwingWorker thread

			// 100 ms gives about ten pulse frames a second.
			_timer = new Timer(100, this);
			_timer.start(); // start the update timer for the PulseLabel

		} // _startWorker()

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

		/**
		 * Synchronized so only one thread at a time cancels. _wasCancelled is set last, so a later
		 * finished() skips its updates.
		 */
		private synchronized void _cancel()
		{
			// stop the timer that updates the PulseLabel
			_timer.stop();

			// cancel the image backup operation in the database engine
			_database.cancelCurrentStatement();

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

			// Drops the page's reference to the worker.
			_worker = null;

			super.releaseResources();

		} // releaseResources()

		//--------------------------------------------------------------
		// ActionListener methods.
		//--------------------------------------------------------------

		// actionPerformed
		public void actionPerformed(ActionEvent ev)
		{
			Object source = ev.getSource();

			// The page listens to both the timer and the button. They are told apart by source
			// identity.
			if (source == _timer) {
				_updatePulseLabel();

			} else if (source == cancelCloseButton) {
				_closeDialog();
			}

		} // actionPerformed()

	} // CreateImagesMessagesDialogPage

} // CreateImagesMessagesDialog
