package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.Service;
import com.sybase.sqlanywhere.util.ServiceSet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * Lists the services of one type and can refresh itself on a Swing timer, which reports back
 * through actionPerformed.
 */
public class ServiceSetBO extends SQLAnyBaseDetailsContainer implements ActionListener {

	static final int COL_NAME = 1;

	static final int COL_TYPE = 2;

	static final int COL_STATUS = 3;

	static final int COL_STARTUP = 4;

	static final int NEW_SERVICE = 3051;

	static final ImageIcon ICON_NEW_SERVICE = SQLAnyImageLoader.getImageIcon("newservice", 1000);	 //$NON-NLS-1$

	/* ==============================
	 * Constants
	 * ============================*/
	private static final String TIMER_DELAY_PREF = "PollTimer"; //$NON-NLS-1$

	/**
	 * 10000 ms, which is 10 seconds. The timer starts with this delay, but polling stays off until
	 * the profile supplies a value.
	 */
	private static final int DEFAULT_TIMER_DELAY = 10000;

	/* ==============================
	 * Data members
	 * ============================*/
	private SQLAnyBaseContainer _providerBO;

	private SCProfile _profile;

	private int _type;

	private ServiceSet _serviceSet;

	/** Timer for polling the table */
	private Timer _pollTimer;

	private boolean _isPollingEnabled;

	/* ====================================================
	 * Constructors                            
	 * ===================================================*/
	/**
	 * Constructor
	 * @param provider the provider BO
	 * @param profile the profile
	 * @param type the type of services in this set
	 */
	public ServiceSetBO(SQLAnyBaseContainer provider, SCProfile profile, int type) {
		super(SQLAnySupport.getString("TABP_SERVICES"), provider); //$NON-NLS-1$
		_providerBO = provider;
		_profile = profile;
		_type = type;
		_serviceSet = new ServiceSet(type);

		SQLAnyHeader[] info = new SQLAnyHeader[] {
				new SQLAnyHeader(SQLAnySupport.getString("TBLH_NAME"), //$NON-NLS-1$
						SQLAnySupport.getString("TBLH_NAME_TTIP"), COL_NAME, 150), //$NON-NLS-1$
				new SQLAnyHeader(SQLAnySupport.getString("TBLH_TYPE"), //$NON-NLS-1$
						SQLAnySupport.getString("TBLH_TYPE_TTIP"), COL_TYPE, 200), //$NON-NLS-1$
				new SQLAnyHeader(SQLAnySupport.getString("TBLH_STATUS"), //$NON-NLS-1$
						SQLAnySupport.getString("TBLH_STATUS_TTIP"), COL_STATUS, 100), //$NON-NLS-1$
				new SQLAnyHeader(SQLAnySupport.getString("TBLH_STARTUP"), //$NON-NLS-1$
						SQLAnySupport.getString("TBLH_STARTUP_TTIP"), COL_STARTUP, 100) }; //$NON-NLS-1$
		int[] colIds = new int[] { COL_NAME, COL_TYPE, COL_STATUS, COL_STARTUP };
		super.setHeadingInfo(info, colIds, COL_NAME);
		_initTimer();

	}

	/**
	 * Initialize the timer from the profile, if possible.
	 */
	private void _initTimer() {
		// The timer is created stopped. open() or setPollingEnabled(true) starts it.
		_pollTimer = new Timer(DEFAULT_TIMER_DELAY, this);
		_isPollingEnabled = false;

		String delayText = _profile.readString(TIMER_DELAY_PREF);
		// A missing or empty preference leaves polling disabled. setTimerDelay(-1) writes exactly
		// that empty value.
		if (delayText != null && delayText.length() > 0) {
			try {
				int delay = Integer.parseInt(delayText);
				// The stored value is in milliseconds, because setTimerDelay writes millis. For
				// example, "30000" gives a 30 second poll.
				_pollTimer.setDelay(delay);
				_isPollingEnabled = true;
			} catch (NumberFormatException nfe) {
				// fail silently here - will have disabled timer
			}
		}

	}

	/**
	 * @return the provider BO for this set
	 */
	SQLAnyBaseContainer getProviderBO() {
		return _providerBO;
	}

	/**
	 * @return the Service Set that this BO represents
	 */
	ServiceSet getServices() {
		return _serviceSet;
	}

	/**
	 * @return whether polling is enabled or not
	 */
	boolean isPollingEnabled() {
		return _isPollingEnabled;
	}

	/**
	 * @param enabled whether the polling should be enabled or disabled
	 */
	void setPollingEnabled(boolean enabled) {
		_isPollingEnabled = enabled;

		// The timer is started or stopped only when its state differs from the request, so
		// repeated calls do nothing.
		if (!_pollTimer.isRunning() && enabled) {
			_pollTimer.start();
		} else if (_pollTimer.isRunning() && !enabled) {
			_pollTimer.stop();
		}
	}

	/**
	 * @return the timer delay (in seconds)
	 */
	int getTimerDelay() {
		// Integer division truncates, so 10000 ms gives 10 and 1500 ms gives 1.
		return (_pollTimer.getDelay() / 1000);
	}

	/**
	 * @param delay the timer delay (in seconds)
	 */
	void setTimerDelay(int delay) {
		// -1 clears the stored preference but keeps the current delay and polling state. The next
		// _initTimer then leaves polling disabled.
		if (delay == -1) {
			_profile.writeString(TIMER_DELAY_PREF, ""); //$NON-NLS-1$
		} else {
			// Seconds to milliseconds, so 30 becomes 30000, which is both applied and stored.
			int millis = delay * 1000;
			_pollTimer.setDelay(millis);
			_profile.writeString(TIMER_DELAY_PREF, String.valueOf(millis));
		}
	}

	/* ================================================
	 * Implementation of methods from BO class
	 * ===============================================*/
	public boolean open() {
		// A second open() returns early and does not restart the timer.
		if (isOpened()) {
			return true;
		}

		try {
			populate();
		} catch (SQLAnyException sae) {
			SQLAnySupport.showDetailsError(sae, SQLAnySupport.getString("ERRM_UNKNOWN_ERROR")); //$NON-NLS-1$
			// After a failed populate the timer is never started.
			return false;
		}

		if (_isPollingEnabled) {
			_pollTimer.start();
		}

		return true;
	}

	public void populate() throws SQLAnyException {
		if (isOpened()) {
			return;
		}

		// Clearing first keeps repeated population from listing a service twice.
		clearItems();

		Enumeration services = _serviceSet.open();
		while (services.hasMoreElements()) {
			Service service = (Service) services.nextElement();
			addItem(new ServiceBO(this, service));
		}

		// This is set only after every service is added. If the enumeration throws, the set stays
		// unopened and the next call repopulates.
		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return _profile;
	}

	public SCMenu getCreationMenu() {
		// Built once and cached. Later calls return the same menu.
		if (_creationMenu != null) {
			return _creationMenu;
		}

		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(NEW_SERVICE, ICON_NEW_SERVICE,
				SQLAnySupport.getString("SERVICE_TABP_CREA_MENE_SERVICE"), //$NON-NLS-1$
				SQLAnySupport.getString("CREA_MHNT_NEW_SERVICE"))); //$NON-NLS-1$
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null) {
			return _creationToolBar;
		}

		_creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_SERVICE, ICON_NEW_SERVICE,
				SQLAnySupport.getString("CREA_TTIP_NEW_SERVICE")) }; //$NON-NLS-1$
		return _creationToolBar;
	}

	/**
	 * Clean-up anything that needs it
	 */
	public void close() {
		// The flag tracks the timer through setPollingEnabled, so it decides whether there is
		// anything to stop.
		if (_isPollingEnabled) {
			_pollTimer.stop();
		}

		super.close();
	}

	public void onCommand(JFrame frame, int actionId, Enumeration items, int type) {
		switch (actionId) {
		case ServiceSetBO.NEW_SERVICE:
			ServiceWizard.showDialog(frame, this, _profile, _type);
			break;

		default:
			// Any command other than NEW_SERVICE goes to the provider BO.
			_providerBO.onCommand(frame, actionId, items, type);
		}
	}

	//
	//ActionListener implementation
	//
	/**
	 * Refreshes this Service set whenever the poll timer fires.
	 */
	public void actionPerformed(ActionEvent e) {
		// Only this set's own timer triggers a refresh.
		if (e.getSource() == _pollTimer) {
			refresh();
		}
	}

	/**
	 * Releases the resources held by this set.
	 */
	public void releaseResources() {
		// This only drops references. close() is what stops the timer.
		_providerBO = null;
		_profile = null;
		_serviceSet = null;
		_pollTimer = null;

		super.releaseResources();
	}

}
