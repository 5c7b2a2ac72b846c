/*
 * Wraps one service as a browsable item. It turns the service's numeric type, status and startup
 * codes into localized display strings and icons. It builds a context menu whose items are enabled
 * according to the current status, and dispatches commands to start, stop, pause, delete or show
 * properties. Each action calls the service, shows a localized message for a failing result code,
 * and then refreshes the owning service set so the view shows the new state. The owning set and
 * the service are held until releaseResources clears them.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.Service;
import com.sybase.sqlanywhere.util.ServiceException;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Represents a Windows service.
 */
public class ServiceBO extends SQLAnyBaseItem {


	//-------------------------------------------------------------------------
	// Static constants
	//-------------------------------------------------------------------------

	static final int START		= 3001;
	/**
	 * Command IDs for the service actions; onCommand sends START and CONTINUE to the same start
	 * call.
	 */
	static final int STOP		= 3002;
	static final int PAUSE		= 3003;
	static final int CONTINUE	= 3004;


	//-------------------------------------------------------------------------
	// Static members
	//-------------------------------------------------------------------------

	static final ImageIcon ICON_SERVICE = SQLAnyImageLoader.getImageIcon("service", 1001);
	static final ImageIcon ICON_SERVICE_GROUP = SQLAnyImageLoader.getImageIcon("servicegroup", 1001);
	static final ImageIcon ICON_SERVICE_RUNNING = SQLAnyImageLoader.getImageIcon("servicerunning", 1001);
	static final ImageIcon ICON_SERVICE_PAUSED = SQLAnyImageLoader.getImageIcon("servicepaused", 1001);
	static final ImageIcon ICON_SERVICE_STOPPED = SQLAnyImageLoader.getImageIcon("servicestopped", 1001);
	/**
	 * The _L icons ask the loader for size 1002 instead of 1001 and are returned only by
	 * getLargeImage.
	 */
	static final ImageIcon ICON_SERVICE_L = SQLAnyImageLoader.getImageIcon("service", 1002);
	static final ImageIcon ICON_SERVICE_GROUP_L = SQLAnyImageLoader.getImageIcon("servicegroup", 1002);
	static final ImageIcon ICON_SERVICE_RUNNING_L = SQLAnyImageLoader.getImageIcon("servicerunning", 1002);
	static final ImageIcon ICON_SERVICE_PAUSED_L = SQLAnyImageLoader.getImageIcon("servicepaused", 1002);
	static final ImageIcon ICON_SERVICE_STOPPED_L = SQLAnyImageLoader.getImageIcon("servicestopped", 1002);
	static final String LOCAL_SYSTEM = "LocalSystem";


	//-------------------------------------------------------------------------
	// Package-level methods
	//-------------------------------------------------------------------------

	static String getErrorMessage(Service service, int error) {
		// Maps a numeric error code to a message key, and any code not listed falls back to the
		// unknown-error key. The key's text is formatted with the service name. For example, 1060
		// yields the does-not-exist message naming the service, and 42 yields the unknown-error
		// message.
		String key;
		switch (error) {
			case 3:
				key = "SERVICE_ERRM_PATH_NOT_FOUND";
				break;
			case 5:
				key = "SERVICE_ERRM_ACCESS_DENIED";
				break;
			case 6:
				key = "SERVICE_ERRM_INVALID_HANDLE";
				break;
			case 87:
				key = "SERVICE_ERRM_INVALID_PARAMETER";
				break;
			case 123:
				key = "SERVICE_ERRM_INVALID_NAME";
				break;
			case 1317:
				key = "SERVICE_ERRM_NO_SUCH_USER";
				break;
			case 1052:
				key = "SERVICE_ERRM_INVALID_SERVICE_CONTROL";
				break;
			case 1053:
				key = "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT";
				break;
			case 1055:
				key = "SERVICE_ERRM_SERVICE_DATABASE_LOCKED";
				break;
			case 1056:
				key = "SERVICE_ERRM_SERVICE_ALREADY_RUNNING";
				break;
			case 1057:
				key = "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT";
				break;
			case 1058:
				key = "SERVICE_ERRM_SERVICE_DISABLED";
				break;
			case 1059:
				key = "SERVICE_ERRM_CIRCULAR_DEPENDENCY";
				break;
			case 1060:
				key = "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST";
				break;
			case 1062:
				key = "SERVICE_ERRM_SERVICE_NOT_ACTIVE";
				break;
			case 1064:
				key = "SERVICE_ERRM_EXCEPTION_IN_SERVICE";
				break;
			case 1068:
				key = "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL";
				break;
			case 1069:
				key = "SERVICE_ERRM_SERVICE_LOGON_FAILED";
				break;
			case 1072:
				key = "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE";
				break;
			case 1073:
				key = "SERVICE_ERRM_SERVICE_EXISTS";
				break;
			default:
				key = "SERVICE_ERRM_UNKNOWN_ERROR";
				break;
		}
		return MessageText.format(SQLAnySupport.getString(key), service.getName());
	}


	//-------------------------------------------------------------------------
	// Package-level methods
	//-------------------------------------------------------------------------

	/**
	 * Creates a new ServiceBO with the given service set and service.
	 *
	 * @param serviceSet Object that included this ServiceBO.
	 * @param service Underlying service.
	 */
	ServiceBO(ServiceSetBO serviceSet, Service service) {

		// The base item gets the service name as its label and the set as its parent; the set is
		// also kept separately for refreshes.
		super(service.getName(), serviceSet);
		_serviceSetBO = serviceSet;
		_service = service;
	}

	/**
	 * Returns the ServiceSetBO containing this ServiceBO
	 */
	ServiceSetBO getServiceSetBO() {
		return _serviceSetBO;
	}

	/**
	 * Returns the service associated with this ServiceBO.
	 */
	Service getService() {
		return _service;
	}

	/**
	 * Returns the service type as display string.
	 *
	 * @param	longForm			true for label form, false for table column form
	 */
	String getDisplayServiceType(boolean longForm) {
		// Any type code not listed falls through to the parenthesized unknown text, in label or
		// column form.
		switch (_service.getServiceType()) {
			case 4:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_ENGINE");
			case 2:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_SERVER");
			case 5:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_REMOTE");
			case 6:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_REPLICATION");
			case 8:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_SAMPLE");
			case 9:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_ML_SERVER");
			case 11:
				return SQLAnySupport.getString("SERVICE_TYPE_NAME_DBMLSYNC");
		}
		return SQLAnySupport.getString(longForm ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
	}

	/**
	 * Returns the status as display string.
	 *
	 * @param	longForm			true for label form, false for table column form
	 */
	String getDisplayStatus(boolean longForm) {
		// A pending delete overrides whatever status code the service reports.
		if (_service.isDeletePending()) {
			return SQLAnySupport.getString(longForm ? "LABL_DELETE_PENDING" : "TBLC_DELETE_PENDING");
		}
		// For example, status 6 gives the pause-pending text, while an unlisted code such as 0
		// gives the unknown text.
		switch (_service.getServiceStatus()) {
			case 5:
				return SQLAnySupport.getString(longForm ? "LABL_CONTINUE_PENDING" : "TBLC_CONTINUE_PENDING");
			case 6:
				return SQLAnySupport.getString(longForm ? "LABL_PAUSE_PENDING" : "TBLC_PAUSE_PENDING");
			case 7:
				return SQLAnySupport.getString(longForm ? "LABL_PAUSED" : "TBLC_PAUSED");
			case 4:
				return SQLAnySupport.getString(longForm ? "LABL_RUNNING" : "TBLC_RUNNING");
			case 2:
				return SQLAnySupport.getString(longForm ? "LABL_START_PENDING" : "TBLC_START_PENDING");
			case 3:
				return SQLAnySupport.getString(longForm ? "LABL_STOP_PENDING" : "TBLC_STOP_PENDING");
			case 1:
				return SQLAnySupport.getString(longForm ? "LABL_STOPPED" : "TBLC_STOPPED");
		}
		return SQLAnySupport.getString(longForm ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
	}

	/**
	 * Returns the startup mode as display string.
	 */
	String getDisplayStartup() {
		// Startup texts exist only in column form; codes 2, 3 and 4 map to automatic, manual and
		// disabled.
		switch (_service.getServiceStartup()) {
			case 2:
				return SQLAnySupport.getString("TBLC_AUTOMATIC");
			case 3:
				return SQLAnySupport.getString("TBLC_MANUAL");
			case 4:
				return SQLAnySupport.getString("TBLC_DISABLED");
		}
		return SQLAnySupport.getString("TBLC_UNKNOWN_PARENTHESIZED");
	}


	//-------------------------------------------------------------------------
	// Overriden methods
	//-------------------------------------------------------------------------

	public Icon getLargeImage() {
		// Pending states share the icon of the state they lead to. Start pending (2) and continue
		// pending (5) show as running, pause pending (6) as paused, and stop pending (3) as
		// stopped. Any other code gets the plain service icon.
		switch (_service.getServiceStatus()) {
			case 4:
			case 2:
			case 5:
				return ICON_SERVICE_RUNNING_L;
			case 7:
			case 6:
				return ICON_SERVICE_PAUSED_L;
			case 1:
			case 3:
				return ICON_SERVICE_STOPPED_L;
		}
		return ICON_SERVICE_L;
	}

	public Icon getImage(boolean open) {
		// Uses the same status grouping as getLargeImage, with the small icons.
		switch (_service.getServiceStatus()) {
			case 4:
			case 2:
			case 5:
				return ICON_SERVICE_RUNNING;
			case 7:
			case 6:
				return ICON_SERVICE_PAUSED;
			case 1:
			case 3:
				return ICON_SERVICE_STOPPED;
		}
		return ICON_SERVICE;
	}

	public String getDisplayName(int sortCode) {
		// Sort codes 0 and 1 both give the name, and 2 to 4 give type, status and startup in
		// column form; any other code gives an empty string.
		switch (sortCode) {
			case 0:
			case 1:
				return _service.getName();
			case 2:
				return getDisplayServiceType(false);
			case 3:
				return getDisplayStatus(false);
			case 4:
				return getDisplayStartup();
		}
		return "";
	}

	public SCMenu getContextMenu(boolean isWindowOpen, Enumeration contextItems) {

		// State is read once per call, so enablement reflects the service as of this call.
		boolean isDeletePending = _service.isDeletePending();
		int status = _service.getServiceStatus();
		int startup = _service.getServiceStartup();

		// The menu is built once and reused. Pause and Continue exist only if the service
		// supported pausing at the first build, and the check below guards their use.
		if (_contextMenu == null) {

			_contextMenu = new SQLAnyMenu();
			_startMenuItem = new SQLAnyMenuItem(START, SQLAnySupport.getString("SERVICE_CTXT_MENU_START"), SQLAnySupport.getString("SERVICE_CTXT_MHNT_START"));
			_contextMenu.addItem(_startMenuItem);
			_stopMenuItem = new SQLAnyMenuItem(STOP, SQLAnySupport.getString("SERVICE_CTXT_MENU_STOP"), SQLAnySupport.getString("SERVICE_CTXT_MHNT_STOP"));
			_contextMenu.addItem(_stopMenuItem);
			if (_service.isPauseSupported()) {
				_pauseMenuItem = new SQLAnyMenuItem(PAUSE, SQLAnySupport.getString("SERVICE_CTXT_MENU_PAUSE"), SQLAnySupport.getString("SERVICE_CTXT_MHNT_PAUSE"));
				_contextMenu.addItem(_pauseMenuItem);
				_continueMenuItem = new SQLAnyMenuItem(CONTINUE, SQLAnySupport.getString("SERVICE_CTXT_MENU_CONTINUE"), SQLAnySupport.getString("SERVICE_CTXT_MHNT_CONTINUE"));
				_contextMenu.addItem(_continueMenuItem);
			}
			_contextMenu.addItem(new SQLAnyMenuItem());
			_deleteMenuItem = new SQLAnyMenuItem(106, SQLAnySupport.ICON_DELETE, SQLAnySupport.getString("SERVICE_CTXT_MENU_DELETE"), SQLAnySupport.getString("MHNT_DELETE"));
			_contextMenu.addItem(_deleteMenuItem);
			_contextMenu.addItem(new SQLAnyMenuItem());
			_propertiesMenuItem = new SQLAnyMenuItem(107, SQLAnySupport.ICON_PROPERTIES, SQLAnySupport.getString("SERVICE_CTXT_MENU_PROPERTIES"), SQLAnySupport.getString("MHNT_PROPERTIES"));
			_contextMenu.addItem(_propertiesMenuItem);
		}

		// Start needs a stopped service (status 1) whose startup code is not 4, the code shown as
		// disabled. Stop and pause need status 4 and continue needs 7. A pending delete disables
		// every item.
		_startMenuItem.setEnabled(!isDeletePending && status == 1 && startup != 4);
		_stopMenuItem.setEnabled(!isDeletePending && status == 4);
		if (_service.isPauseSupported()) {
			_pauseMenuItem.setEnabled(!isDeletePending && status == 4);
			_continueMenuItem.setEnabled(!isDeletePending && status == 7);
		}
		_deleteMenuItem.setEnabled(!isDeletePending);
		_propertiesMenuItem.setEnabled(!isDeletePending);

		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration contextItems) {
		// No toolbar buttons while a delete is pending; otherwise the fixed mask 96.
		return _service.isDeletePending() ? 0 : 96;
	}

	public void onCommand(JFrame frame, int actionID, Enumeration contextItems, int detail) {
		// Commands on a service pending deletion are ignored.
		if (_service.isDeletePending()) {
			return;
		}
		switch (actionID) {
			// Continue reuses the start call, 106 deletes the context items, and 107 or 100 open
			// the properties dialog; other IDs do nothing.
			case START:
			case CONTINUE:
				_startService(frame);
				break;
			case STOP:
				_stopService(frame);
				break;
			case PAUSE:
				_pauseService(frame);
				break;
			case 106:
				deleteItems(frame, contextItems);
				break;
			case 107:
			case 100:
				ServiceProperties.showDialog(frame, this);
				break;
		}
	}

	public void deleteItems(JFrame frame, ArrayList itemsToDelete, boolean confirm) {

		// A declined confirmation returns before anything is stopped or removed.
		if (confirm) {
			if (!DeleteObjectsDialog.showDialog(frame, itemsToDelete)) {
				return;
			}
		}

        int count = itemsToDelete.size();
        for (int i = 0; i < count; i++) {
        	try {

        		Service service = ((ServiceBO) itemsToDelete.get(i)).getService();
        		// A service in status 4, 5 or 2 is stopped first; a non-zero stop result shows an
        		// error, but removal is still attempted.
        		switch (service.getServiceStatus()) {
        			case 4:
        			case 5:
        			case 2:
        				int status;
        				if ((status = service.stopService()) != 0) {
        					_handleError(frame, status);
        				}
        				break;
        		}
            	service.remove();
        	} catch (ServiceException e) {
        		// An exception with error ID -1 is passed over silently and the loop goes on. Any
        		// other ID shows a details error and skips the remaining items, while items
        		// already removed stay removed.
        		if (e.getErrorID() != -1) {
        			SQLAnySupport.showDetailsError(frame, e, SQLAnySupport.getString("SERVICE_ERRM_DELETE_FAILED"));
        			break;
        		}
        	}
        }
        try {
        	// The set is refreshed after a one-second pause even when a deletion failed; an
        	// interrupt cuts the pause short and is ignored.
        	Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        _serviceSetBO.refresh();
	}

	public String getSCItemType() {
		// Reports the short column-form type text as the item type.
		return getDisplayServiceType(false);
	}

	public void releaseResources() {

		// Drops the set, service and menu item references before the base release; _contextMenu is
		// not touched here.
		_serviceSetBO = null;
		_service = null;
		_startMenuItem = null;
		_stopMenuItem = null;
		_pauseMenuItem = null;
		_continueMenuItem = null;
		_deleteMenuItem = null;
		_propertiesMenuItem = null;

		super.releaseResources();
	}


	//-------------------------------------------------------------------------
	// Private methods
	//-------------------------------------------------------------------------

	private void _startService(JFrame frame) {
		// The wait indicator brackets both the call and the refresh. Start treats only 1 as
		// success, unlike stop and pause, which use 0, so any other start result is shown as an
		// error.
		SQLAnySupport.getViewerSupport().startWait();
		int status;
		if ((status = _service.startService()) != 1) {
			_handleError(frame, status);
		}
		_serviceSetBO.refresh();
		SQLAnySupport.getViewerSupport().endWait();
	}

	private void _stopService(JFrame frame) {
		// Only 0 counts as success; any other result is shown as an error before the set
		// refreshes.
		SQLAnySupport.getViewerSupport().startWait();
		int status;
		if ((status = _service.stopService()) != 0) {
			_handleError(frame, status);
		}
		_serviceSetBO.refresh();
		SQLAnySupport.getViewerSupport().endWait();
	}

	private void _pauseService(JFrame frame) {
		// Follows the same flow as stop, with pauseService.
		SQLAnySupport.getViewerSupport().startWait();
		int status;
		if ((status = _service.pauseService()) != 0) {
			_handleError(frame, status);
		}
		_serviceSetBO.refresh();
		SQLAnySupport.getViewerSupport().endWait();
	}

	private void _handleError(JFrame frame, int status) {
		// Formats the code against this item's service, so the message names this service.
		SQLAnySupport.showError(frame, getErrorMessage(_service, status));
	}


	//-------------------------------------------------------------------------
	// Members
	//-------------------------------------------------------------------------

	private ServiceSetBO _serviceSetBO;
	/**
	 * The service queried for every display string, icon and command; null after releaseResources.
	 */
	private Service _service;
	/**
	 * Menu items cached by getContextMenu so later calls can update their enabled state; the pause
	 * and continue items stay null when pausing is unsupported.
	 */
	private SQLAnyMenuItem _startMenuItem;
	private SQLAnyMenuItem _stopMenuItem;
	private SQLAnyMenuItem _pauseMenuItem;
	private SQLAnyMenuItem _continueMenuItem;
	private SQLAnyMenuItem _deleteMenuItem;
	private SQLAnyMenuItem _propertiesMenuItem;

}
