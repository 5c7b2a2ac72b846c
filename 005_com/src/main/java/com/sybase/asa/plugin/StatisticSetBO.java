/*
 * Shows the server's statistics as a two-column details list and tracks which of them are being
 * monitored, using one StatisticSet built from the server. The list is filled once, on the first
 * open. Adding or removing a monitored statistic updates the set and redraws that row. Chart code
 * reads the descriptions and data of the monitored items. Context commands handle the remove-all
 * item here and pass every other command to the ServerBO, whose menu items are appended to this
 * one.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Statistic;
import com.sybase.asa.StatisticSet;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

class StatisticSetBO extends SQLAnyBaseDetailsContainer {

	static final int COL_NAME           = 1;
    static final int COL_DESCRIPTION    = 2;

	/**
	 * Listed in CONTEXT_CMD_IDS, so this is the single command reported as enabled.
	 */
	static final int REMOVE_ALL_FROM_PERFMON = 3051;

	static final int[] CONTEXT_CMD_IDS = { REMOVE_ALL_FROM_PERFMON };

	
	private ServerBO _serverBO;
	private StatisticSet _statisticSet;
	
	private SQLAnyMenu _contextMenu;


	StatisticSetBO(ServerBO serverBO) {
		super(Support.getString("TABP_STATISTICS"), serverBO);

		_serverBO = serverBO;
		_statisticSet = new StatisticSet(_serverBO.getServer());
		
        SQLAnyHeader[] headers = {
        		new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 250),
        		new SQLAnyHeader(Support.getString("TBLH_DESCRIPTION"), Support.getString("TBLH_DESCRIPTION_TTIP"), COL_DESCRIPTION, 300)
                };
        setHeadingInfo(headers);
	}

	ServerBO getServerBO() { return _serverBO; }
	StatisticSet getStatistics() { return _statisticSet; }


	/**
	 * The statistic is added only when it is not already monitored, so a repeat call changes
	 * nothing in the set but still redraws the row.
	 */
	void addMonitoredItem(StatisticBO statistic) {
		Statistic rawStat = statistic.getStatistic();
		if (!_statisticSet.isMonitoredItem(rawStat)) {
			_statisticSet.addMonitoredItem(rawStat);
		}

		statistic.redisplay();
	}
	
	void removeMonitoredItem(StatisticBO statistic) {
		_statisticSet.removeMonitoredItem(statistic.getStatistic());
		statistic.redisplay();
	}
	
	
	void removeAllMonitoredItems() {
		_statisticSet.cleanupMonitoredItems();
	}
	
	/**
	 * Each entry is an Object array of {StatisticBO, display name, description}, in monitored-item
	 * order. If a lookup throws, the error is shown and the entries built so far are returned.
	 */
	ArrayList getDataSeriesDescriptions() {
		// items are looked up by their translated display name
		Vector v = getStatistics().getMonitoredItems();
		ArrayList descriptions = new ArrayList();
		try {
			for (Enumeration e = v.elements(); e.hasMoreElements();) {
				Statistic rawStat = (Statistic)e.nextElement();
				StatisticBO bo = (StatisticBO)getItem(Support.getString(rawStat.getDisplayNameKey()));
				Object[] desc = new Object[] { bo, bo.getDisplayName(), bo.getDisplayDescription() };
				descriptions.add(desc);
			}
		}
		catch (SQLAnyException e) {
			Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
		}

		return descriptions;
	}
	
	
	ArrayList<Double> getYSeries(int seriesIndex) {
		return getStatistics().getData(seriesIndex);
	}
	
	
	public boolean open() {
		if (isOpened()) { return true; }

		try {
			populate();
		}
		catch (SQLAnyException e) {
			Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
			return false;
		}

		return true;
	}


	public void populate() throws SQLAnyException {
		// Once opened, the rows are never rebuilt, so repeated open calls keep the existing items.
		if (isOpened()) { return; }

		clearItems();
		Statistic[] stats = _statisticSet.getItems();
		for (int i = 0, max = stats.length; i < max; i++) {
			addItem(new StatisticBO(this, stats[i]));
		}
		
		setOpened(true);
	}


	public SCProfile getSCProfile() {
		return Support.getProfile();
	}
	
	
	public SCMenu getContextMenu(boolean isMultiSelect, Enumeration selectedItems) {
		// The menu is built on the first call and cached, so later calls return it unchanged
		// whatever their arguments are.
		if (_contextMenu != null) { return _contextMenu; }
		
		_contextMenu = new SQLAnyMenu();
		_contextMenu.addItem(new SQLAnyMenuItem(
			REMOVE_ALL_FROM_PERFMON,
			Support.getString("SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON"),
			Support.getString("SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON")));
		
		_contextMenu.addItem(new SQLAnyMenuItem());
		
		// intermix with server menu
		_contextMenu.addItems(_serverBO.getContextMenu(isMultiSelect, selectedItems));
		
		return _contextMenu;
	}
	
	
	public int[] getEnabledContextCmdIds() {
		return CONTEXT_CMD_IDS;
	}
	
	
	public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int flags) {
		switch (cmdId) {
			// This command is handled here and returns early, so the server never receives it.
			case REMOVE_ALL_FROM_PERFMON:
				removeAllMonitoredItems();
				return;
		}
		_serverBO.onCommand(frame, cmdId, selectedItems, flags);
	}
	
	
	public void close() {
		// Monitoring is cleared only if the list was populated, and this happens before the base
		// close runs.
		if (isOpened()) { removeAllMonitoredItems(); }
		super.close();
	}
	

	public void releaseResources() {
		// The references are dropped, so the object must not be used after this.
		_serverBO = null;
		_statisticSet = null;
		super.releaseResources();
	}


	public boolean search(String input, int[] options, String[] columnNames) {
		// When the dynamic option is not selected, completion is reported at once and true is
		// returned. Otherwise the method returns false.
		if (!SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_DYNAMIC, options)) {
			Support.getViewerSupport().searchComplete(this);
			return true;
		}
		
		return false;
	}
}
