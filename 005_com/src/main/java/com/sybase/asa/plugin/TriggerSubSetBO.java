/*
 * Shows the triggers of one table. It filters the items of the database-wide TriggerSetBO by table
 * id and wraps each match in a TriggerSubBO. The list is rebuilt whenever it is not opened, the
 * database-wide folder is not opened, or this list's timestamp is older than that folder's, so
 * changes the folder records with setTimestamp reach this view on the next open, populate or
 * notification 207. New Trigger starts the wizard for this table, and other commands go to the
 * table item.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Container listing the triggers of one table, taken from the database-wide
 * TriggerSetBO. It owns no trigger data and rebuilds its list from that set.
 */
class TriggerSubSetBO extends SQLAnyBaseDetailsContainer {

    static final int NEW_TRIGGER = 3061;

    private TableBO _tableBO;
    private TriggerSetBO _triggerSetBO;

    TriggerSubSetBO(TableBO tableBO) {
	super(Support.getString("TABP_TRIGGERS"), tableBO);
	_tableBO = tableBO;
	// The database-wide folder is looked up once, here, through the table set's database item.
	_triggerSetBO = tableBO.getTableSetBO().getDatabaseBO()
		.getTriggerSetBO();
	SQLAnyHeader heading[] = {
		new SQLAnyHeader(Support.getString("TBLH_NAME"),
			Support.getString("TBLH_NAME_TTIP"),
			TriggerSetBO.COL_NAME, 150),
		new SQLAnyHeader(Support.getString("TBLH_ID"),
			Support.getString("TBLH_ID_TTIP"),
			TriggerSetBO.COL_ID, 50, true),
		new SQLAnyHeader(Support.getString("TBLH_EVENTS"),
			Support.getString("TBLH_EVENTS_TTIP"),
			TriggerSetBO.COL_EVENTS, 100),
		new SQLAnyHeader(Support.getString("TBLH_TIMING"),
			Support.getString("TBLH_TIMING_TTIP"),
			TriggerSetBO.COL_TIMING, 50),
		new SQLAnyHeader(Support.getString("TBLH_LEVEL"),
			Support.getString("TBLH_LEVEL_TTIP"),
			TriggerSetBO.COL_LEVEL, 50),
		new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
			Support.getString("TBLH_COMMENT_TTIP"),
			TriggerSetBO.COL_COMMENT, 250)
	};
	// Reuses TriggerSetBO's column ids, so the wrapped TriggerBO answers for every column listed.
	setHeadingInfo(heading, new int[] {
	    TriggerSetBO.COL_NAME, TriggerSetBO.COL_EVENTS,
	    TriggerSetBO.COL_TIMING, TriggerSetBO.COL_LEVEL,
	    TriggerSetBO.COL_COMMENT
	}, TriggerSetBO.COL_NAME);
    }

    TableBO getTableBO() {
	return _tableBO;
    }

    TriggerSetBO getTriggerSetBO() {
	return _triggerSetBO;
    }

    public boolean onNotify(JFrame parent, int cmd, Enumeration by, int param) {
	switch (cmd) {
	// On notification 207 the list is refreshed when it is stale by the same test that open uses;
	// the notification is then passed to the superclass in every case.
	case 207:
	    if (!isOpened() || !_triggerSetBO.isOpened()
		    || getTimestamp() < _triggerSetBO.getTimestamp()) {
		refresh();
	    }
	    break;
	}
	return super.onNotify(parent, cmd, by, param);
    }

    public boolean open() {
	// For example, if _touch advanced the folder's timestamp after this list was built, this
	// timestamp is smaller and populate rebuilds the list.
	if (isOpened() && _triggerSetBO.isOpened()
		&& getTimestamp() >= _triggerSetBO.getTimestamp()) {
	    return true;
	}
	try {
	    populate();
	    return true;
	} catch (SQLAnyException e) {
	    Support.handleSQLAnyException(e);
	    return false;
	}
    }

    public void populate() throws SQLAnyException {
	// The staleness test is repeated because populate can be called directly, not only through
	// open.
	if (isOpened() && _triggerSetBO.isOpened()
		&& getTimestamp() >= _triggerSetBO.getTimestamp()) {
	    return;
	}
	clearItems();
	long tableId = _tableBO.getTable().getId();
	// Only items the folder already holds are considered; this method does not load the folder
	// itself.
	Iterator i = _triggerSetBO.getItems(1);
	while (i.hasNext()) {
	    TriggerBO item = (TriggerBO) i.next();
	    // The match is by the table id of the owning table.
	    if (item.getTrigger().getTableId() == tableId) {
		addItem(new TriggerSubBO(this, item));
	    }
	}
	setOpened(true);
	// Set after the rebuild, so this timestamp is at least the folder's until the folder changes
	// again.
	setTimestamp();
    }

    public SCProfile getSCProfile() {
	return (Support.getProfile());
    }

    public SCMenu getCreationMenu() {
	if (_creationMenu != null) {
	    return _creationMenu;
	}
	_creationMenu = new SQLAnyMenu();
	_creationMenu.addItem(new SQLAnyMenuItem(NEW_TRIGGER,
		TriggerSetBO.ICON_NEW_TRIGGER, Support
			.getString("TRIGGER_FOLD_CREA_MENE_TRIGGER"),
		Support.getString("TRIGGER_FOLD_CREA_MHNT_TRIGGER")));
	return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
	if (_creationToolBar != null) {
	    return _creationToolBar;
	}
	_creationToolBar = new SQLAnyToolBarButton[] {
		new SQLAnyToolBarButton(NEW_TRIGGER,
			TriggerSetBO.ICON_NEW_TRIGGER,
			Support.getString("TRIGGER_FOLD_CREA_TTIP_NEW_TRIGGER")) };
	return _creationToolBar;
    }

    public void onCommand(JFrame parent, int cmd, Enumeration by, int param) {
	switch (cmd) {
	case NEW_TRIGGER:
	    // The wizard gets this table, whereas the database-wide folder passes null.
	    TriggerWizard.showDialog(parent, _triggerSetBO, _tableBO);
	    break;
	default:
	    // Other commands go to the owning table.
	    _tableBO.onCommand(parent, cmd, by, param);
	    break;
	}
    }

    public void releaseResources() {
	_tableBO = null;
	_triggerSetBO = null;
	super.releaseResources();
    }
}
