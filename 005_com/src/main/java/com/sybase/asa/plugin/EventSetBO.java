/*
 * Models the Events folder of one database in the tree: on first open it turns each event of the
 * database's event set into an EventBO child, and it supplies the folder's columns, creation menu
 * and toolbar, task lists and paste menu. populate reads the events only once; it returns at once
 * while the folder is opened, and removeAllForUser does nothing before then. onCommand runs the
 * folder's own commands, hands the 3100-3107 ids to the DatabaseBO and 3150-3152 to the provider,
 * and treats ids from 3153 up as an index into the connected databases. Pasting or dropping
 * accepts EventBO items only, and a paste goes through the event duplicate dialog.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.EventSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

// A model element for the event set object: the Events folder of a database
class EventSetBO extends SQLAnyBaseContainer {
	private DatabaseBO _databaseBO;
	/**
	 * Taken from the database once, in the constructor; populate reads it on each load.
	 */
	private EventSet _events;
	private SQLAnyMenuItem _pasteMenuItem;

	// The column ids are the ones EventBO.getDisplayName answers.
	static final int COL_NAME = 1;
	static final int COL_ID = 2;
	static final int COL_OBJECT_ID = 3;
	static final int COL_CREATOR = 4;
	static final int COL_ENABLED = 5;
	static final int COL_LOCATION = 6;
	/**
	 * Ids 7 and 8 are not used by this folder.
	 */
	static final int COL_CONDITION = 9;
	static final int COL_COMMENT = 10;

	/**
	 * These ids are handled in onCommand and must stay clear of the forwarded ranges 3100-3107,
	 * 3150-3152 and 3153 upward.
	 */
	static final int NEW_EVENT = 3001;
	static final int WORK_WITH_DB = 3002;
	static final int HELP_ON_EVENTS = 3003;

	static final ImageIcon ICON_NEW_EVENT = SQLAnyImageLoader
			.getImageIcon("newevent", 1000);

	/**
	 * The only class whose items can be pasted into or dropped on this folder.
	 */
	static final String[] PASTABLE_CLASS_NAMES = { EventBO.class.getName(), };

	EventSetBO(DatabaseBO databaseBO) {
		super(Support.getString("EVENT_FOLD_FLDR_EVENTS"), true, databaseBO);
		_databaseBO = databaseBO;
		// The list of column ids after the headers leaves out ID, object ID and condition.
		_events = databaseBO.getDatabase().getEvents();
		setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
						.getString("TBLH_NAME_TTIP"), COL_NAME, 150),
				new SQLAnyHeader(Support.getString("TBLH_ID"), Support
						.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
				new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support
						.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true),
				new SQLAnyHeader(Support.getString("TBLH_CREATOR"), Support
						.getString("TBLH_CREATOR_TTIP"), COL_CREATOR, 100),
				new SQLAnyHeader(Support.getString("TBLH_ENABLED"), Support
						.getString("TBLH_ENABLED_TTIP"), COL_ENABLED, 60),
				new SQLAnyHeader(Support.getString("TBLH_LOCATION"), Support
						.getString("TBLH_LOCATION_TTIP"), COL_LOCATION, 100),
				new SQLAnyHeader(Support.getString("TBLH_CONDITION"), Support
						.getString("TBLH_CONDITION_TTIP"), COL_CONDITION, 150),
				new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support
						.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 150), },
				new int[] { COL_NAME, COL_CREATOR, COL_ENABLED, COL_LOCATION,
						COL_COMMENT }, COL_NAME);
	}

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	EventSet getEvents() {
		return _events;
	}

	// Null when no loaded event has this id.
	EventBO getEventBO(long id) throws SQLAnyException {
		// Linear search over the loaded children; the first EventBO whose event has this id is
		// returned.
		for (Iterator items = getItems(-1); items.hasNext();) {
			EventBO eventBO = (EventBO) items.next();
			if (eventBO.getEvent().getId() == id)
				return eventBO;
		}
		return null;
	}

	boolean selectEventBO(long id) throws SQLAnyException {
		EventBO eventBO = getEventBO(id);
		// Also false when the event is not loaded yet, since getEventBO then returns null.
		if (eventBO != null)
			return selectTreeItem(eventBO);
		return false;
	}

	// Removes the events created by a user that has been dropped.
	void removeAllForUser(long userID) {
		// An unopened folder has no children to remove.
		if (!isOpened())
			return;
		try {
			Vector itemsVector = getItemsVector(-1);
			// Walking from the last index down keeps the indices still to visit valid if
			// removeItem shrinks this vector.
			for (int n = itemsVector.size() - 1; n >= 0; n--) {
				EventBO eventBO = (EventBO) itemsVector.get(n);
				if (eventBO.getEvent().getCreatorId() == userID)
					removeItem(eventBO);
			}
		} catch (SQLAnyException e) {
		}
	}

	/**
	 * c must be an EventBO; the result is whatever the duplicate dialog returns.
	 */
	public boolean pasteItem(JFrame f, Object c, ObjectRef newName) {
		return EventDuplicateDialog.showDialog(f, (EventBO) c, _databaseBO,
				newName);
	}

	public boolean open() {
		// An opened folder answers true without reading the events again.
		if (isOpened())
			return true;
		try {
			populate();
		} catch (SQLAnyException e) {
			// Load failures are reported here and false is returned, so the folder stays unopened.
			Support.handleSQLAnyException(e);
			return false;
		}
		return true;
	}

	public void populate() throws SQLAnyException {
		if (isOpened())
			return;
		// Cleared first so a reload does not add the events a second time.
		clearItems();
		try {
			// The set is opened, walked and closed; an SAException is wrapped with a load-failed
			// message, and setOpened is then not reached, so the next open tries again.
			_events.open();
			for (; _events.hasNext();) {
				Event event = _events.next();
				addItem(new EventBO(this, event));
			}
			_events.close();
		} catch (SAException e) {
			throw new SQLAnyException(Support
					.getString("EVENT_ERRM_LOAD_SET_FAILED"), e);
		}
		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	public SCMenu getCreationMenu() {
		// Built on the first call and cached in the inherited field afterwards.
		if (_creationMenu != null)
			return _creationMenu;
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(NEW_EVENT, ICON_NEW_EVENT,
				Support.getString("EVENT_FOLD_CREA_MENE_EVENT"), Support
						.getString("EVENT_FOLD_CREA_MHNT_EVENT")));
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null)
			return _creationToolBar;
		_creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(
				NEW_EVENT, ICON_NEW_EVENT, Support
						.getString("EVENT_FOLD_CREA_TTIP_NEW_EVENT")) };
		return _creationToolBar;
	}

	public Object[] getDetailsPanels(JFrame f) {
		if (_detailsPanels != null)
			return _detailsPanels;
		// One details list panel, built once and then cached.
		_detailsPanels = new Object[] { Support.createDetailsListPanel(Support
				.getString("TABP_EVENTS")), };
		return _detailsPanels;
	}

	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList debugOrProfileTaskList;
		// In design mode the first list offers New Event; while debugging or profiling, DatabaseBO
		// supplies the mode's list, which may be null.
		if (!ModeManager.isDebugging() && !ModeManager.isProfiling())
			debugOrProfileTaskList = new DefaultSCTaskList(Support
					.getString("TSKL_EVENT_DESIGN"), new SCTaskItem[] { new DefaultSCTaskItem(
					NEW_EVENT, Support.getString("EVENT_FOLD_CREA_MHNT_EVENT"),
					SQLAnyImageLoader.getImageIcon("newevent", 1001), null), },
					null, getTaskListExpansionState(0));
		else
			debugOrProfileTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
					_databaseBO.getDatabase(), getTaskListExpansionState(0));
		// Expansion states are numbered by list position: with the first list present the other
		// two use states 1 and 2, without it 0 and 1.
		int n = debugOrProfileTaskList == null ? 0 : 1;
		DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO
				.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
						getTaskListExpansionState(n));
		DefaultSCTaskList wellKnownTaskList = ProviderBO.getOtherTaskList(
				new DefaultSCTaskItem[] {
						new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"),
								new Object[] { _databaseBO.getDatabase().getName() }),
								_databaseBO.getImage(true), null),
						new DefaultSCTaskItem(HELP_ON_EVENTS, Support
								.getString("TASK_HELP_ON_EVENTS"), SQLAnyImageLoader
								.getImageIcon("help16.png", 1006), null), },
				getTaskListExpansionState(n + 1));
		// Two or three lists are returned, depending on whether the mode list exists.
		if (debugOrProfileTaskList == null)
			return new DefaultSCTaskList[] { allConnectedDatabasesTaskList,
					wellKnownTaskList };
		return new DefaultSCTaskList[] { debugOrProfileTaskList,
				allConnectedDatabasesTaskList, wellKnownTaskList };
	}

	public Icon getImage(boolean mini) {
		return EventBO.ICON_EVENT;
	}

	public String getDisplayName(int displayType) {
		// Display types 0 and 1 give the folder name; any other type gives an empty string.
		return displayType == 0 || displayType == 1 ? getDisplayName() : "";
	}

	public SCMenu getContextMenu(boolean viewer, Enumeration items) {
		// The menu is built once, but the paste item's enabled state is recomputed from the
		// current items on every call.
		if (_contextMenu == null) {
			_contextMenu = new SQLAnyMenu();
			_pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
					Support.getString("EVENT_FOLD_CTXT_MENU_PASTE"), Support
							.getString("MHNT_PASTE"));
			_contextMenu.addItem(_pasteMenuItem);
		}
		_pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));
		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
		return addPasteToMask(0, items, PASTABLE_CLASS_NAMES);
	}

	public void onCommand(JFrame frame, int id, Enumeration selection,
			int viewType) {
		switch (id) {
		// Commands 103 to 105 all paste the selection; a failure is shown, not thrown.
		case 103:
		case 104:
		case 105:
			try {
				pasteItems(frame, selection, PASTABLE_CLASS_NAMES);
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(frame, e);
			}
			break;
		case 210:
		case 211:
			updateTaskListExpansionStates(id, viewType);
			break;
		case NEW_EVENT:
			EventWizard.showDialog(frame, this);
			break;
		case WORK_WITH_DB:
			// Selects the database and switches to its Contents tab.
			_databaseBO.select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
			break;
		case HELP_ON_EVENTS:
			Support.showHelpIndex("HELP_SA_EVENT_TASK", frame, true);
			break;
		case 3100:
		case 3101:
		case 3102:
		case 3103:
		case 3104:
		case 3105:
		case 3106:
		case 3107:
			_databaseBO.onCommand(frame, id, selection, viewType);
			break;
		case 3150:
		case 3151:
		case 3152:
			Support.getProviderBO().onCommand(frame, id, selection, viewType);
			break;
		default:
			// Commands from 3153 on select the n-th connected database
			if (id >= 3153) {
				int counter = 0;
				for (Database database : SAConnection
						.getAllConnectedDatabasesForRegisteredConnections()) {
					if (counter == id - 3153) {
						DatabaseBO databaseBO = ProviderBO.getDatabaseBO(DatabaseBO
								.getDisplayName(database));
						if (databaseBO != null)
							databaseBO.select();
						break;
					}
					++counter;
				}
			}
		}
	}

	public int queryDropItems(int action, DataFlavor[] flavors,
			Enumeration items) {
		// A drop is accepted only as a copy, and only when every dragged item can be pasted here.
		return arePastable(items, PASTABLE_CLASS_NAMES) ? DnDConstants.ACTION_COPY
				: DnDConstants.ACTION_NONE;
	}

	public String getItemScript() {
		return null;
	}

	public void releaseResources() {
		// References are dropped before the base class releases its own resources.
		_databaseBO = null;
		_events = null;
		_pasteMenuItem = null;
		super.releaseResources();
	}
}
