/*
 * Lists, under one remote server, the procedures whose remote server name matches that server. It
 * runs no query of its own: its rows come from the database-wide ProcedureSetBO. It repopulates
 * when that set is not opened or is newer than this list, comparing timestamps. It also supplies a
 * creation menu and toolbar for new remote procedures and servers, and forwards every other
 * command to the remote server item.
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

class ProcedureSubSetBO extends SQLAnyBaseDetailsContainer {

    /**
     * These command ids are shared by the creation menu and toolbar and are dispatched in
     * onCommand.
     */
    static final int NEW_REMPROC = 3051;
    static final int NEW_REMSERVER = 3052;

    private RemoteServerBO _remoteServerBO;
    /**
     * Source of every row; its opened flag and timestamp decide whether this list is stale.
     */
    private ProcedureSetBO _procedureSetBO;

    ProcedureSubSetBO(RemoteServerBO remoteServerBO) {
	super(Support.getString("TABP_REMOTE_PROCEDURES"),
		remoteServerBO);
	_remoteServerBO = remoteServerBO;
	// Walks from the server through its server set to the database to reach the procedure set.
	_procedureSetBO = remoteServerBO.getRemoteServerSetBO().
		getDatabaseBO().getProcedureSetBO();
	// Five columns, each given an id (1, 2, 4, 6, 8) and a width in the order they appear.
	SQLAnyHeader heading[] = {
		new SQLAnyHeader(Support.getString("TBLH_NAME"),
			Support.getString("TBLH_NAME_TTIP"),
			1, 150),
		new SQLAnyHeader(Support.getString("TBLH_ID"),
			Support.getString("TBLH_ID_TTIP"),
			2, 50, true),
		new SQLAnyHeader(Support.getString("TBLH_OWNER"),
			Support.getString("TBLH_OWNER_TTIP"),
			4, 150),
		new SQLAnyHeader(Support.getString("TBLH_DIALECT"),
			Support.getString("TBLH_DIALECT_TTIP"),
			6, 75),
		new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
			Support.getString("TBLH_COMMENT_TTIP"),
			8, 250)
	};
	setHeadingInfo(heading, new int[] {
	    1, 4, 8
	}, 1);
    }

    RemoteServerBO getRemoteServerBO() {
	return _remoteServerBO;
    }

    ProcedureSetBO getProcedureSetBO() {
	return _procedureSetBO;
    }

    public boolean onNotify(JFrame parent, int cmd, Enumeration by, int param) {
	switch (cmd) {
	case 207:
	    // For notification 207, refresh when this list is not opened, the source set is not
	    // opened, or this list is older than the set.
	    if (!isOpened() || !_procedureSetBO.isOpened()
		    || getTimestamp() < _procedureSetBO.getTimestamp()) {
		refresh();
	    }
	    break;
	}
	return super.onNotify(parent, cmd, by, param);
    }

    public boolean open() {
	// Up to date only if both are opened and this list's timestamp is not older. Example: this
	// list stamped 5 and the set stamped 7 forces populate. A failure is reported and returns
	// false.
	if (isOpened() && _procedureSetBO.isOpened()
		&& getTimestamp() >= _procedureSetBO.getTimestamp()) {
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
	// The same check is repeated because populate can be called directly, not only through open.
	if (isOpened() && _procedureSetBO.isOpened()
		&& getTimestamp() >= _procedureSetBO.getTimestamp()) {
	    return;
	}
	// Existing items are cleared first so that repopulating does not add duplicates.
	clearItems();
	String s;
	Iterator i = _procedureSetBO.getItems(1);
	String remoteServerName = _remoteServerBO.getRemoteServer()
		.getName();
	while (i.hasNext()) {
	    ProcedureBO item = (ProcedureBO) i.next();
	    s = item.getProcedure().getRemoteServerName();
	    // Procedures with no remote server name are skipped, and the comparison ignores case, so
	    // "RemSrv" matches "remsrv".
	    if ((s != null) && s.equalsIgnoreCase(remoteServerName)) {
		addItem(new ProcedureSubBO(this, item));
	    }
	}
	setOpened(true);
	// The timestamp is taken after filling, so the next comparison against the set's timestamp
	// sees this list as current.
	setTimestamp();
    }

    public SCProfile getSCProfile() {
	return (Support.getProfile());
    }

    public SCMenu getCreationMenu() {
	// The menu is built once and cached in the inherited field.
	if (_creationMenu != null) {
	    return _creationMenu;
	}
	_creationMenu = new SQLAnyMenu();
	_creationMenu.addItem(new SQLAnyMenuItem(NEW_REMPROC,
		ProcedureSetBO.ICON_NEW_REMPROC, Support
			.getString("PROC_TABP_CREA_MENE_REMOTE_PROCEDURE"),
		Support.getString("CREA_MHNT_NEW_REMOTE_PROCEDURE")));
	_creationMenu.addItem(new SQLAnyMenuItem());
	_creationMenu.addItem(new SQLAnyMenuItem(NEW_REMSERVER,
		RemoteServerSetBO.ICON_NEW_REMSERVER, Support
			.getString("PROC_TABP_CREA_MENE_REMOTE_SERVER"),
		Support.getString("CREA_MHNT_NEW_REMOTE_SERVER")));
	return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
	if (_creationToolBar != null) {
	    return _creationToolBar;
	}
	// The buttons are cached after the first call and hold the server button first, which is the
	// reverse of the menu order.
	SQLAnyToolBarButton[] btns = {
		new SQLAnyToolBarButton(NEW_REMSERVER,
			RemoteServerSetBO.ICON_NEW_REMSERVER,
			Support.getString("CREA_TTIP_NEW_REMOTE_SERVER")),
		null,
		new SQLAnyToolBarButton(NEW_REMPROC,
			ProcedureSetBO.ICON_NEW_REMPROC,
			Support.getString("CREA_TTIP_NEW_REMOTE_PROCEDURE")) };
	_creationToolBar = btns;
	return _creationToolBar;
    }

    public void onCommand(JFrame parent, int cmd, Enumeration by, int param) {
	switch (cmd) {
	case NEW_REMPROC:
	    RemoteProcedureWizard.showDialog(parent, _procedureSetBO,
		    _remoteServerBO);
	    break;
	case NEW_REMSERVER:
	    RemoteServerWizard.showDialog(parent,
		    _remoteServerBO.getRemoteServerSetBO(),
		    (byte) 1);
	    break;
	default:
	    // Any other command, including those from the shared menus, is handled by the owning
	    // remote server item.
	    _remoteServerBO.onCommand(parent, cmd, by, param);
	    break;
	}
    }

    public void releaseResources() {
	_remoteServerBO = null;
	_procedureSetBO = null;
	super.releaseResources();
    }

}
