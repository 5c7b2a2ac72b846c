package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.MessageText;
import com.sybase.asa.util.Service;
import com.sybase.asa.util.ServiceException;
import com.sybase.sqlanywhere.plugin.ServiceSetBO;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerSupport;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

//--------------------------------------------------------------------------
// Service business object
//--------------------------------------------------------------------------
class ServiceBO
extends ASABaseItem
{
	//----------------------------------------------------------------------
	// static variables
	//----------------------------------------------------------------------
	static final String				LOCAL_SYSTEM			= "LocalSystem";

	/**
	 * Command ids for the service actions. onCommand dispatches on these alongside 100, 106 and
	 * 107, so the values must not collide with those.
	 */
	static final int	START = 3001;
	static final int	STOP = 3002;
	static final int	PAUSE = 3003;
	static final int	CONTINUE = 3004;

	/**
	 * All four icons are the small images, and getImage returns them whatever size is asked for.
	 */
	static final ImageIcon ICON_SERVICE = ASAPluginImageLoader.getImageIcon( "service16", 1004 );
	static final ImageIcon ICON_STOPPED = ASAPluginImageLoader.getImageIcon( "servicestopped16", 1004 );
	static final ImageIcon ICON_PAUSED = ASAPluginImageLoader.getImageIcon( "servicepaused16", 1004 );
	static final ImageIcon ICON_RUNNING = ASAPluginImageLoader.getImageIcon( "servicerunning16", 1004 );

	//----------------------------------------------------------------------
	// instance variables
	//----------------------------------------------------------------------
	private ServiceSetBO			_serviceSetBO;
	private Service					_service;

	private ASAMenuItem				_startMenuItem;
	private ASAMenuItem				_stopMenuItem;
	private ASAMenuItem				_pauseMenuItem;
	private ASAMenuItem				_continueMenuItem;
	private ASAMenuItem				_deleteMenuItem;
	private ASAMenuItem				_propertiesMenuItem;

	/**
	 * Converts a win32 error code to a multilingual error message.
	 *
	 *  @param	service	the service
	 *  @param	errorCode	the win32 error code
	 *  @return	multilingual error message
	 */
    static String getErrorMessage( Service service, int errorCode )
    {
		String errorMessage;

		// Maps a Windows error code to a resource key. Any code not listed falls back to the
		// unknown-error text, so a new case also needs a matching resource string.
		switch( errorCode ){
		case 5:		// ERROR_ACCESS_DENIED
			errorMessage = "SERVICE_ERRM_ACCESS_DENIED";
			break;
		case 1059:	// ERROR_CIRCULAR_DEPENDENCY
			errorMessage = "SERVICE_ERRM_CIRCULAR_DEPENDENCY";
			break;
		case 1064:	// ERROR_EXCEPTION_IN_SERVICE
			errorMessage = "SERVICE_ERRM_EXCEPTION_IN_SERVICE";
			break;
		case 6:		// ERROR_INVALID_HANDLE
			errorMessage = "SERVICE_ERRM_INVALID_HANDLE";
			break;
		case 123:	// ERROR_INVALID_NAME
			errorMessage = "SERVICE_ERRM_INVALID_NAME";
			break;
		case 87:	// ERROR_INVALID_PARAMETER
			errorMessage = "SERVICE_ERRM_INVALID_PARAMETER";
			break;
		case 1057:	// ERROR_INVALID_SERVICE_ACCOUNT
			errorMessage = "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT";
			break;
		case 1052:	// ERROR_INVALID_SERVICE_CONTROL
			errorMessage = "SERVICE_ERRM_INVALID_SERVICE_CONTROL";
			break;
		case 3:		// ERROR_PATH_NOT_FOUND
			errorMessage = "SERVICE_ERRM_PATH_NOT_FOUND";
			break;
		case 1056:	// ERROR_SERVICE_ALREADY_RUNNING
			errorMessage = "SERVICE_ERRM_SERVICE_ALREADY_RUNNING";
			break;
		case 1055:	// ERROR_SERVICE_DATABASE_LOCKED
			errorMessage = "SERVICE_ERRM_SERVICE_DATABASE_LOCKED";
			break;
		case 1068:	// ERROR_SERVICE_DEPENDENCY_FAIL
			errorMessage = "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL";
			break;
		case 1058:	// ERROR_SERVICE_DISABLED
			errorMessage = "SERVICE_ERRM_SERVICE_DISABLED";
			break;
		case 1060:	// ERROR_SERVICE_DOES_NOT_EXIST
			errorMessage = "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST";
			break;
		case 1073:	// ERROR_SERVICE_EXISTS
			errorMessage = "SERVICE_ERRM_SERVICE_EXISTS";
			break;
		case 1069:	// ERROR_SERVICE_LOGON_FAILED
			errorMessage = "SERVICE_ERRM_SERVICE_LOGON_FAILED";
			break;
		case 1072:	// ERROR_SERVICE_MARKED_FOR_DELETE
			errorMessage = "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE";
			break;
		case 1062:	// ERROR_SERVICE_NOT_ACTIVE
			errorMessage = "SERVICE_ERRM_SERVICE_NOT_ACTIVE";
			break;
		case 1053:	// ERROR_SERVICE_REQUEST_TIMEOUT
			errorMessage = "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT";
			break;
		case 1317:	// ERROR_NO_SUCH_USER
			errorMessage = "SERVICE_ERRM_NO_SUCH_USER";
			break;
		default:
			errorMessage = "SERVICE_ERRM_UNKNOWN_ERROR";
			break;
		}

		// The localized text is filled in with the service name, so service must not be null, even
		// for an unknown code.
		return new MessageText( Support.getString( errorMessage ), service.getName() ).toString();
    }

	/**
	 * Creates the business object for a particular service.
	 *
	 * @param parent the parent business object (i.e. the service set business object)
	 * @param service the associated low-level service object
	 */
	ServiceBO( ServiceSetBO parent, Service service )
	{
		// The service name becomes the item name, so service must not be null.
		super( service.getName(), parent );

		_serviceSetBO = parent;
		_service = service;
	}

	/**
	 * Gets the service set business object which represents a collection of
	 * services.
	 *
	 * @return Reference to service set business object.
	 */
	ServiceSetBO getServiceSetBO()
	{
		return _serviceSetBO;
	}

	/**
	 * Gets the service low level object associated with this business object.
	 *
	 * @return Reference to service low level object.
	 */
	Service getService()
	{
		return _service;
	}

	/**
	 * Gets the localized string to use for the service type in the
	 * service viewer.
	 *
	 * @param forLabel true if the string is for a label on a property sheet
	 *  page; false if the string is for the viewer table.
	 */
	String getDisplayServiceType( boolean forLabel )
	{
		switch( _service.getServiceType() ){
		case 4:
			return Support.getString( "SERVICE_TYPE_NAME_ENGINE" );
		case 8:
			return Support.getString( "SERVICE_TYPE_NAME_SAMPLE" );
		case 5:
			return Support.getString( "SERVICE_TYPE_NAME_REMOTE" );
		case 2:
			return Support.getString( "SERVICE_TYPE_NAME_SERVER" );
		case 6:
			return Support.getString( "SERVICE_TYPE_NAME_REPLICATION" );
		case 11:
			return Support.getString( "SERVICE_TYPE_NAME_DBMLSYNC" );
		default:
			return Support.getString( forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED" );
		}
	}

	/**
	 * Gets the localized string to use for the service status in the service
	 * viewer.
	 *
	 * @param forLabel true if the string is for a label on a property sheet
	 *  page; false if the string is for the viewer table.
	 */
	String getDisplayStatus( boolean forLabel )
	{
		// A pending delete overrides every status code, so such a service always shows as delete
		// pending.
		if( _service.isDeletePending() )
			return Support.getString( forLabel ? "LABL_DELETE_PENDING" : "TBLC_DELETE_PENDING" );

		// These status numbers are used throughout this class: 1 stopped, 2 start pending, 3 stop
		// pending, 4 running, 5 continue pending, 6 pause pending, 7 paused.
		switch( _service.getServiceStatus() ){
		case 2:
			return Support.getString( forLabel ? "LABL_START_PENDING" : "TBLC_START_PENDING" );
		case 3:
			return Support.getString( forLabel ? "LABL_STOP_PENDING" : "TBLC_STOP_PENDING" );
		case 4:
			return Support.getString( forLabel ? "LABL_RUNNING" : "TBLC_RUNNING" );
		case 5:
			return Support.getString( forLabel ? "LABL_CONTINUE_PENDING" : "TBLC_CONTINUE_PENDING" );
		case 6:
			return Support.getString( forLabel ? "LABL_PAUSE_PENDING" : "TBLC_PAUSE_PENDING" );
		case 7:
			return Support.getString( forLabel ? "LABL_PAUSED" : "TBLC_PAUSED" );
		case 1:
			return Support.getString( forLabel ? "LABL_STOPPED" : "TBLC_STOPPED" );
		default:
			return Support.getString( forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED" );
		}
	}

	/**
	 * Gets the localized string to use for the service startup type in the
	 * service viewer.
	 */
	String getDisplayStartup()
	{
		switch( _service.getServiceStartup() ){
		case 2:
			return Support.getString( "TBLC_AUTOMATIC" );
		case 3:
			return Support.getString( "TBLC_MANUAL" );
		case 4:
			return Support.getString( "TBLC_DISABLED" );
		default:
			return Support.getString( "TBLC_UNKNOWN_PARENTHESIZED" );
		}
	}

	/**
	 * deleteItems
	 * Deletes the specified service items.
	 *
	 *  @param	frame		frame to use for parent of error messages
	 *  @param	items		the service items
	 *  @param	confirm		true if confirmation is required
	 *
	 */
	void deleteItems( JFrame frame, ArrayList items, boolean confirm )
	{
		Service service;
		// The count is taken once, so items must not change during the loop. Every element must be
		// a ServiceBO, or the cast fails outside the catch.
		int i, count = items.size();

		// With confirm false the items are deleted without asking. A cancelled dialog deletes
		// nothing.
		if( confirm && !DeleteObjectsDialog.showDialog( frame, items ) )
			return;

		for( i=0; i<count; i++ ){
			try {
				service = ((ServiceBO) items.get(i)).getService();
				// A service that is running, starting or continuing is stopped first. A failed
				// stop is reported, but removal is still attempted.
				switch( service.getServiceStatus() ){
				case 4:
				case 2:
				case 5:
					int errorCode;
					if( (errorCode = service.stopService()) != 0 )
						_handleError( frame, errorCode );
					break;
				}

				service.remove();
			} catch( ServiceException svcExcept ){
				int resultCode = svcExcept.getErrorID();
				// An error id of -1 is ignored and the next item is processed. Any other failure
				// is reported and ends the loop, leaving the remaining items; the list is still
				// refreshed.
				if( resultCode != -1 )
				{
					Support.showDetailsError( frame, svcExcept, Support.getString( "SERVICE_ERRM_DELETE_FAILED" ) );
					break;
				}
			}
		}

		// Wait a second before refreshing the service list.
		try {
			// An interruption only shortens the wait, and the refresh below still happens.
			Thread.sleep( 1000 );
		} catch( InterruptedException intExcept ){
			// do nothing
		}

		((ASABaseDetailsContainer) _serviceSetBO).refresh();
	}

	public Icon getImage( boolean largeImage )
	{
		// A pending state shows the icon of the state it is moving to. Stop pending shows as
		// stopped, pause pending as paused, and start or continue pending as running. Unknown
		// codes get the plain service icon.
		switch( _service.getServiceStatus() )
		{
			case 1:
			case 3:
				return ICON_STOPPED;

			case 7:
			case 6:
				return ICON_PAUSED;

			case 4:
			case 2:
			case 5:
				return ICON_RUNNING;

			default:
				return ICON_SERVICE;
		}
	}

	public String getDisplayName( int nCol )
	{
		// Columns 0 and 1 both show the name. Any other column outside 2 to 4 gets an empty cell.
		switch( nCol )
		{
			case 0:
			case 1:
				return _service.getName();
			case 2:
				return getDisplayServiceType( false );
			case 3:
				return getDisplayStatus( false );
			case 4:
				return getDisplayStartup();
		}

		return "";
	}

	public SCMenu getContextMenu()
	{
		// State is read once per call, so every item is enabled from the same snapshot even if the
		// service changes meanwhile.
		boolean isDelPending = _service.isDeletePending();
		int serviceStatus = _service.getServiceStatus();
		int serviceStartup = _service.getServiceStartup();

		// The menu is built only once per object. Later calls only recompute which items are
		// enabled.
		if( super._contextMenu == null )
		{
			super._contextMenu = new ASAMenu();
			_startMenuItem = new ASAMenuItem( START, Support.getString("SERVICE_CTXT_MENU_START"), Support.getString("SERVICE_CTXT_MHNT_START"));
			super._contextMenu.addItem( _startMenuItem );

			_stopMenuItem = new ASAMenuItem( STOP, Support.getString("SERVICE_CTXT_MENU_STOP"), Support.getString("SERVICE_CTXT_MHNT_STOP"));
			super._contextMenu.addItem( _stopMenuItem );

			_pauseMenuItem = new ASAMenuItem( PAUSE, Support.getString("SERVICE_CTXT_MENU_PAUSE"), Support.getString("SERVICE_CTXT_MHNT_PAUSE"));
			super._contextMenu.addItem( _pauseMenuItem );

			_continueMenuItem = new ASAMenuItem( CONTINUE, Support.getString("SERVICE_CTXT_MENU_CONTINUE"), Support.getString("SERVICE_CTXT_MHNT_CONTINUE"));
			super._contextMenu.addItem( _continueMenuItem );

			super._contextMenu.addItem( new ASAMenuItem() );

			_deleteMenuItem = new ASAMenuItem( 106, Support.getString("SERVICE_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE") );
			super._contextMenu.addItem( _deleteMenuItem );

			super._contextMenu.addItem( new ASAMenuItem() );

			_propertiesMenuItem = new ASAMenuItem( 107, Support.getString("SERVICE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES") );
			super._contextMenu.addItem( _propertiesMenuItem );
		}

		// Start needs a stopped service whose startup type is not disabled. Stop and pause need a
		// running one, and continue needs a paused one. A pending delete disables every item.
		_startMenuItem.setEnabled( (!isDelPending) && (serviceStatus == 1) && (serviceStartup != 4) );
		_stopMenuItem.setEnabled( (!isDelPending) && (serviceStatus == 4) );
		_pauseMenuItem.setEnabled( (!isDelPending) && (serviceStatus == 4) );
		_continueMenuItem.setEnabled( (!isDelPending) && (serviceStatus == 7) );
		_deleteMenuItem.setEnabled( !isDelPending );
		_propertiesMenuItem.setEnabled( !isDelPending );

		return super._contextMenu;
	}

	public int getEnabledViewerToolBarButtons( Enumeration selections )
	{
		// A service pending deletion enables no toolbar buttons.
		return ( _service.isDeletePending() ? 0 : 96 );
	}

	public void onCommand( JFrame parent, int command, Enumeration selectedItems, int modifiers )
	{
		// Every command on a service marked for deletion is ignored.
		if( _service.isDeletePending() )
			return;

		switch( command )
		{
			// Continue goes through the same start call as start.
			case START:
			case CONTINUE:
				_startService( parent );
				break;
			case STOP:
				_stopService( parent );
				break;
			// 107 and 106 are the properties and delete menu ids set in getContextMenu. 100 also
			// opens the properties dialog.
			case 100:
			case 107:
				ServiceProperties.showDialog( parent, this );
				break;
			case 106:
				deleteItems( parent, selectedItems );
				break;
			case PAUSE:
				_pauseService( parent );
				break;
		}
	}

	public void releaseResources()
	{
		// After this the object cannot be used, since any method that touches _service would throw
		// NullPointerException.
		_serviceSetBO  = null;

		_service = null;
		_startMenuItem = null;
		_stopMenuItem = null;
		_pauseMenuItem = null;
		_continueMenuItem = null;
		_deleteMenuItem = null;
		_propertiesMenuItem = null;

		super.releaseResources();
	}

	/**
	 * The list is refreshed whether or not the start succeeded.
	 */
	private void _startService( JFrame frame )
	{
		((SCViewerSupport) Support.getViewerSupport()).startWait();

		int resultCode;
		if( (resultCode = _service.startService()) != 1 )
			_handleError( frame, resultCode );

		((ASABaseDetailsContainer) _serviceSetBO).refresh();

		((SCViewerSupport) Support.getViewerSupport()).endWait();
	}

	private void _stopService( JFrame frame )
	{
		((SCViewerSupport) Support.getViewerSupport()).startWait();

		int resultCode;
		if( (resultCode = _service.stopService()) != 0 )
			_handleError( frame, resultCode );

		((ASABaseDetailsContainer) _serviceSetBO).refresh();

		((SCViewerSupport) Support.getViewerSupport()).endWait();
	}

	private void _pauseService( JFrame frame )
	{
		((SCViewerSupport) Support.getViewerSupport()).startWait();

		int resultCode;
		if( (resultCode = _service.pauseService()) != 0 )
			_handleError( frame, resultCode );

		((ASABaseDetailsContainer) _serviceSetBO).refresh();

		((SCViewerSupport) Support.getViewerSupport()).endWait();
	}

	/**
	 * _handleError
	 * Displays the error message for the given result code.
	 *
	 *  @param	frame	frame to use for parent of error message
	 *  @param	resultCode	win32 error code
	 *
	 */
	private void _handleError( JFrame frame, int resultCode )
	{
		// The message comes from getErrorMessage, so codes it does not list show the unknown-error
		// text.
		Support.showError( frame, getErrorMessage( _service, resultCode ) );
	}
}
