package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
* This thread invokes the restore connection code to connect with the
* given connection profile.
*/
class ConnectThread extends Thread
{
	/**
	 * Although this extends Thread, ConnProfileDlg passes it to SwingUtilities.invokeLater, so run
	 * executes on the event dispatch thread.
	 */
	private JFrame _frame = null;
	private ScjViewerSupport _viewerSupport = null;
	private SCDialogSupport _dialogSupport = null;
	private SCProvider _provider = null;
	private ConnectionProfile _connProfile = null;
	private Object _invoker = null;


	/**
	* Creates the connect thread.
	*
	* @param frame the parent frame for the connection
	* @param viewerSupport reference to the ScjViewerSupport instance
	* @param dialogSupport reference to the SCDialogSupport instance
	* @param provider the SCProvider with which to connect
	* @param connProfile the ConnectionProfile with the connection parameters
	* @param invoker reference to the object to invoke methods on
	*/
	public ConnectThread (JFrame frame,
														ScjViewerSupport viewerSupport,
														SCDialogSupport dialogSupport,
														SCProvider provider,
														ConnectionProfile connProfile,
														Object invoker)
	{
		_frame = frame;
		_viewerSupport = viewerSupport;
		_dialogSupport = dialogSupport;
		_provider = provider;
		_connProfile = connProfile;
		_invoker = invoker;
	}


	/**
	* Connects with the connection profile
	*/
	public void run()
	{
		_viewerSupport.restoreConnection(_provider, _frame, _connProfile);

		// Without a dialog support the wait state is ended on the viewer instead.
		if (_dialogSupport != null) {
			_dialogSupport.endWait();
		} else {
			_viewerSupport.endWait();
		}

		// References are dropped once the connect is done; _invoker is kept until the close below
		// has run.
		_frame = null;
		_viewerSupport = null;
		_dialogSupport = null;
		_provider = null;
		_connProfile = null;
		
		// Close the profile dialog that started the connection
		if (_invoker instanceof ConnProfileDlg) {
			// The close is queued so it runs after this event; closeButtonPressed saves
			// preferences and releases the dialog.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					((ConnProfileDlg) _invoker).closeButtonPressed();
					_invoker = null;
				}
			});
		}
	}
}
