package com.sybase.sqlanywhere.util;

import java.text.Collator;
import java.util.Vector;

/**
* Service deals with accessing, modifying and controlling the attributes of NT services
*/
public class Service implements Comparable<Service> {
	// Order of elements in array used for Seperator
	/**
	* Index for service display name which is human readable on servicename
	*/
	public final static int DISPLAY_INDEX = 0;
	/**
	* Index for installed Service name
	*/
	public final static int SERVICE_INDEX = 1;
	// Constants used in database/server preferences.
	/**
	* Service Type is unknown or not applicable
	*/
	public final static int UNKNOWN_SERVICE = 0;
	/**
	* Service is installed by installshield as SQL Anywhere Server.
	*/
	public final static int SERVER_SERVICE = 2;
	/**
	* Service is installed by installshield as SQL Anywhere Client.
	*/
	public final static int CLIENT_SERVICE = 3;
	/**
	* Service is installed by installshield as SQL Anywhere Engine Access Control.
	*/
	public final static int ENGINE_SERVICE = 4;
	/**
	* Service is installed by installshield as SQL Anywhere Remote Data Access Access
	Control.
	*/
	public final static int REMOTE_SERVICE = 5;
	/**
	* Service is installed by installshield as the SQL Anywhere Replication Agent Access
	Control.
	*/
	public final static int REP_SERVICE = 6;
	/**
	* Service is installed manually as SQL Anywhere Server.
	*/
	public final static int OPEN_SERVICE = 7;
	/**
	* Service is installed manually as the SQL Anywhere Sample Server.
	*/
	public final static int SAMPLE_SERVICE = 8;
	/**
	* Service is installed by installshield as the SQL Anywhere MobiLink Access
	Control.
	*/
	public final static int ML_SERVICE = 9;
	/**
	* Service is installed by install shield as the Sybase IQ Access control
	*/
	public final static int IQ_SERVICE = 10;
	/**
	* Service is installed by install shield as the DBMLSync for Mobilink
	*/
	public final static int DBMLSYNC_SERVICE = 11;
	// Constants used in Windows Windows NT Service Start Types.
	/**
	* Automatically started on boot.
	*/
	public final static int AUTOMATIC = 2;
	/**
	* Only started when requested
	*/
	public final static int MANUAL = 3;
	/**
	* Service has been disabled
	*/
	public final static int DISABLED = 4;
	// Constants used in Windows Windows NT Service State Values.
	/**
	* The service is not running.
	*/
	public final static int STOPPED = 1;
	/**
	* The service is starting.
	*/
	public final static int START_PENDING = 2;
	/**
	* The service is stopping.
	*/
	public final static int STOP_PENDING = 3;
	/**
	* The service is running
	*/
	public final static int RUNNING = 4;
	/**
	* The service continue is pending.
	*/
	public final static int CONTINUE_PENDING = 5;
	/**
	* The service pause is pending.
	*/
	public final static int PAUSE_PENDING = 6;
	/**
	* The service is paused.
	*/
	public final static int PAUSED = 7;
	// Constants used in Windows Windows NT Service API Error Codes.
	/**
	* Error code for service API that the specifed path is invalid or not found
	*/
	public final static int ERROR_PATH_NOT_FOUND = 3;
	/**
	* Error code for service API that the specifed service is not active
	*/
	public final static int ERROR_SERVICE_NOT_ACTIVE = 1062;
	/**
	* Error code for service API that the specifed service does not exist
	*/
	public final static int ERROR_SERVICE_DOES_NOT_EXIST = 1060;
	/**
	* Error code for service API that the specifed name is invalid
	*/
	public final static int ERROR_INVALID_NAME = 123;
	/**
	* Error code for service API that the specifed handle is invalid
	*/
	public final static int ERROR_INVALID_HANDLE = 6;
	/**
	* Error code for service API that the specifed parameter is invalid
	*/
	public final static int ERROR_INVALID_PARAMETER = 87;
	/**
	* Error code for service API that the specifed account is invalid
	*/
	public final static int ERROR_INVALID_SERVICE_ACCOUNT = 1057;
	/**
	* Error code for service API that the specifed service is dependent on itself
	*/
	public final static int ERROR_CIRCULAR_DEPENDENCY = 1059;
	/**
	* Error code for service API that the specifed service already exists
	*/
	public final static int ERROR_SERVICE_EXISTS = 1073;
	/**
	* Error code for service API that access is denied.
	*/
	public final static int ERROR_ACCESS_DENIED = 5;
	/**
	* Error code for service API that the specifed service databaes is locked
	*/
	public final static int ERROR_SERVICE_DATABASE_LOCKED = 1055;
	/**
	* Error code for service API that the specifed service is already running
	*/
	public final static int ERROR_SERVICE_ALREADY_RUNNING = 1056;
	/**
	* Error code for service API that the specifed service control is invalid
	*/
	public final static int ERROR_INVALID_SERVICE_CONTROL = 1052;
	/**
	* Error code for service API that the specifed handle is disabled
	*/
	public final static int ERROR_SERVICE_DISABLED = 1058;
	/**
	* Error code for service API that the specifed service is marked for delete
	*/
	public final static int ERROR_SERVICE_MARKED_FOR_DELETE = 1072;
	/**
	* Error code for service API indicating service logon failed
	*/
	public final static int ERROR_SERVICE_LOGON_FAILED = 1069;
	/**
	* Error code for service API that the specifed service request has timem out
	*/
	public final static int ERROR_SERVICE_REQUEST_TIMEOUT = 1053;
	/**
	* Error code for service API that the specifed service is dependency failed
	*/
	public final static int ERROR_SERVICE_DEPENDENCY_FAIL = 1068;
	/**
	* Error code for service API that the user specifed does not exist
	*/
	public final static int ERROR_NO_SUCH_USER = 1317;
	/**
	* Error code for service API that there is an exception in the specifed service
	*/
	public final static int ERROR_EXCEPTION_IN_SERVICE = 1064;
	/**
	* This is a mechanism for comparing Strings in a locale sensitive manner.
	*/
	static public final Collator COLLATOR = Collator.getInstance();
	/**
	* Service name
	*/
	private String _name;
	/**
	* Service Start Type
	*/
	private int _startup;
	/**
	* Service Type
	*/
	private int _type;
	/**
	* Service Status
	*/
	private int _status;
	/**
	* Full path of service being used
	*/
	private String _path;
	/**
	* SA related Commandline Parameters
	*/
	private String _parameters;
	/**
	* Service Interaction with desktop
	*/
	private boolean _interact;
	/**
	* Account name under which the service runs
	*/
	private String _account;
	/**
	* Password associated with the account
	*/
	private String _password;
	/**
	* Name of the load order group the service is part of
	*/
	private String _group;
	/**
	* Flag to determine if service is in a intermediate delete state
	*/
	private boolean _isDeletePending;
	/**
	* Array of Service Load Order Groups depended on by this Service
	*/
	private Vector _depGroups;
	/**
	* Array of Services this Service depends on
	*/
	private Vector _depServices;
	/**
	* Create a new blank Service object
	*/
	public Service() {}
	/**
	* Construct a service object based on a servicename.
	* @param name Windows Service name
	*/
	public Service(String name) {
		// Other fields keep Java defaults: type 0 is UNKNOWN_SERVICE, startup and status 0 match
		// none of their constants, and the dependency vectors stay null.
		_name = name;
	}
	/**
	* Sets the service name.
	* @param name service name
	*/
	public void setName(String name) {
		_name = name;
	}
	/**
	* Sets the service type.
	* @param type service type
	*/
	public void setServiceType(int type) {
		// The *_SERVICE values overlap numerically with start types and states (2 is both
		// SERVER_SERVICE and AUTOMATIC), and nothing rejects a value from the wrong set.
		_type = type;
	}
	/**
	* Sets the service startup.
	* @param startUp service startup type
	*/
	public void setServiceStartup(int startUp) {
		// Expected values are AUTOMATIC, MANUAL or DISABLED.
		_startup = startUp;
	}
	/**
	* Sets the service status.
	* @param status service status
	*/
	public void setStatus(int status) {
		// Expected values are STOPPED through PAUSED.
		_status = status;
	}
	/**
	* Sets the service path.
	* @param path service path
	*/
	public void setPath(String path) {
		_path = path;
	}
	/**
	* Sets the service parameters.
	* @param params service parameters
	*/
	public void setParameters(String params) {
		_parameters = params;
	}
	/**
	* Sets the service password.
	* @param password service password
	*/
	public void setPassword(String password) {
		_password = password;
	}
	/**
	* Sets the service account.
	* @param account service account
	*/
	public void setAccount(String account) {
		_account = account;
	}
	/**
	* Sets the service interact.
	* @param interact service interact
	*/
	public void setInteract(boolean interact) {
		_interact = interact;
	}
	/**
	* Sets the service loadOrderGroup.
	* @param group service loadOrderGroup
	*/
	public void setLoadOrderGroup(String group) {
		_group = group;
	}
	/**
	* Sets the service depGroups.
	* @param depgroups service depGroups
	*/
	public void setDepGroups(Vector depgroups) {
		// Clears the previous vector in place, so a vector obtained earlier from getDepGroups is
		// emptied too. The stored value is a shallow clone of the argument.
		if (_depGroups != null) {
			_depGroups.removeAllElements();
		}
		_depGroups = new Vector();
		_depGroups = (Vector)depgroups.clone();
	}
	/**
	* Sets the service depServices.
	* @param depservices service depServices
	*/
	public void setDepServices(Vector depservices) {
		// Same as setDepGroups: the old vector is emptied in place and a shallow clone of the
		// argument is kept.
		if (_depServices != null) {
			_depServices.removeAllElements();
		}
		_depServices = new Vector();
		_depServices = (Vector)depservices.clone();
	}
	/**
	* Returns the service Name.
	* @return service name
	*/
	public String getName() {
		return _name;
	}
	/**
	* Returns the service status.
	* @return service status of the service
	*/
	public int getServiceStatus() {
		return _status;
	}
	/**
	* Returns the service startup type.
	* @return service startup type of the service
	*/
	public int getServiceStartup() {
		return _startup;
	}
	/**
	* Returns the service type.
	* @return service type of the service
	*/
	public int getServiceType() {
		return _type;
	}
	/**
	* Returns whether service currently supports Pause operations.
	* @return service whether pause/continue operation is supported by this service
	*/
	public boolean isPauseSupported() {
		// Only REP_SERVICE reports pause support; every other type, including UNKNOWN_SERVICE,
		// gives false.
		if (_type == Service.REP_SERVICE) {
			return true;
		}
		return false;
	}
	/**
	* Returns the service path.
	* @return service path of the service
	*/
	public String getPath() {
		return _path;
	}
	/**
	* Returns the service parameters.
	* @return service parameters of the service
	*/
	public String getParameters() {
		return _parameters;
	}
	/**
	* Returns the service interact.
	* @return service interact of the service
	*/
	public boolean getInteract() {
		return _interact;
	}
	/**
	* Returns the service account.
	* @return service account of the service
	*/
	public String getAccount() {
		return _account;
	}
	/**
	* Returns the service password.
	* @return service password of the service
	*/
	public String getPassword() {
		return _password;
	}
	/**
	* Returns the service LoadOrderGroup.
	* @return service LoadOrderGroup of the service
	*/
	public String getLoadOrderGroup() {
		return _group;
	}
	/**
	* Sets service Marked for Delete Flag.
	* @param flag flag indicating whether service is marked for delete
	*/
	public void setDeletePending(boolean flag) {
		_isDeletePending = flag;
	}
	/**
	* Returns whether this service is about to be deleted.
	* @return flag indicating whether service is marked for delete
	*/
	public boolean isDeletePending() {
		return _isDeletePending;
	}
	/**
	* Returns the service DepGroups.
	* @return service DepGroups of the service
	*/
	public Vector getDepGroups() {
		// Returns the live vector; caller changes are what setAllInfo later writes.
		return _depGroups;
	}
	/**
	* Returns the service DepServices.
	* @return service DepServices of the service
	*/
	public Vector getDepServices() {
		return _depServices;
	}
	/**
	* Fills the service Object with values read from the NT machine.  This utilizes the
	Windows NT Service Manager
	*/
	public void getAllInfo() {
		Vector[] depInfo = new Vector[2];
		// Every native read is keyed by _name and _type, so both must be set before this runs.
		setPath(getPath(_name, _type));
		setParameters(getParameters(_name, _type));
		setAccount(getAccount(_name, _type));
		setInteract(getInteract(_name, _type));
		// Index 0 holds the groups and index 1 the services. These vectors are stored directly,
		// not cloned as the setters do.
		depInfo = getDependencies(_name, _type);
		setLoadOrderGroup(getLoadOrderGroup(_name, _type));
		_depGroups = depInfo[0];
		_depServices = depInfo[1];
	}
	/**
	* Writes the data stored in the service object to the Service Manager for that
	service.
	* @exception ServiceException if an error occurs
	*/
	public void setAllInfo() throws ServiceException {
		boolean value;
		Vector stemp = new Vector();
		Vector gtemp = new Vector();
		String tmp[] = new String[2];
		// Both dependency vectors must be non-null (set by getAllInfo or the setters). Their
		// elements must be String[].
		for (int si = 0; si < _depServices.size(); si++) {
			tmp = (String[])_depServices.elementAt(si);
			// Services pass element SERVICE_INDEX (1), the installed name, while groups below pass
			// element 0.
			stemp.addElement(tmp[1]);
		}
		for (int si = 0; si < _depGroups.size(); si++) {
			tmp = (String[])_depGroups.elementAt(si);
			gtemp.addElement(tmp[0]);
		}
		// All current fields are written, including the password held as a plain String.
		value = changeServiceConfig(_name, _type, getServiceStartup(), getPath(),
				getLoadOrderGroup(), stemp, gtemp, getAccount(),
				getPassword(), getInteract(), getParameters());
		if (!value) {
			// -4 is used here because changeServiceConfig reports only a boolean, with no code of
			// its own.
			throw new ServiceException(-4);
		}
	}
	/**
	* Installs the Service represented in the ServiceObject. A Service with the same
	name shouldn't exist or a ServiceException will be thrown.
	* @exception ServiceException if an error occurs
	*/
	public void install() throws ServiceException {
		int value;
		value = installService(_name, _type, getServiceStartup(), getPath(), getParameters(),
				getInteract(), getAccount(), getPassword());
		// A nonzero native result becomes the exception code unchanged.
		if (value != 0) {
			throw new ServiceException(value);
		}
	}
	/**
	* Removes the service represented in the service object.
	* @exception ServiceException if an error occurs
	*/
	public void remove() throws ServiceException {
		int value;
		value = removeSAService(_name, _type);
		// Zero means success. Any other result, including -1, is thrown as the exception code.
		if (value != 0 && value != -1) {
			throw new ServiceException(value);
		} else if (value == -1) {
			throw new ServiceException(-1);
		}
	}
	/**
	* Starts the service represented in the service object.
	* @return an integer indicating success or failure of the underlying API call
	*/
	public int startService() {
		// The native result is returned unchecked; callers interpret it.
		return startSAService(_name, _type);
	}
	/**
	* Pause the service represented in the service object.
	* @return an integer indicating success or failure of the underlying API call
	*/
	public int pauseService() {
		return pauseSAService(_name, _type);
	}
	/**
	* Stops the service represented in the service object.
	* @return an integer indicating success or failure of the underlying API call
	*/
	public int stopService() {
		return stopSAService(_name, _type);
	}
	/**
	 * Nothing here loads a library, so these calls throw UnsatisfiedLinkError unless the native
	 * library was loaded beforehand.
	 */
	private native int removeSAService(String name, int type);
	private native int startSAService(String name, int type);
	private native int pauseSAService(String name, int type);
	private native int stopSAService(String name, int type);
	private native int installService(String name, int type, int startup, String path,
			String parameters, boolean interact,
			String account, String password);
	private native String getPath(String name, int type);
	private native String getParameters(String name, int type);
	private native String getAccount(String name, int type);
	private native boolean getInteract(String name, int type);
	private native Vector[] getDependencies(String name, int type);
	private native String getLoadOrderGroup(String name, int type);
	private native boolean changeServiceConfig(String name, int type,
			int startup, String path,
			String group, Vector depServices,
			Vector depGroups, String account,
			String password, boolean interact,
			String parameters);
	// Comparable interface methods
	/**
	* Compares this object to the specified object to determine their ordering.
	* <p>
	* <b>Implementation Notes</b>: The method returns a negative integer, zero, or a
	positive integer as this object is
	* less than, equal to, or greater than the specified object. <p>
	* <b>Important</b>: This implementation uses the Collator.getInstance() method call
	which creates a Collator based on the
	* default locale of the system.
	* <p>
	* @param that the Object to be compared.
	* @return a negative integer, zero, or a positive integer depending as this object is
	less than, equal to, or greater than
	* the specified object.
	*/
	public int compareTo(Service that) {
		// Ordering is by name only, using the collator for the default locale at class load, so
		// results can vary by locale. Two services with equal names compare 0 whatever their other
		// fields, while equals is not overridden here.
		if (that == this)
			return 0;
		return COLLATOR.compare(_name, that.getName());
	}
}
