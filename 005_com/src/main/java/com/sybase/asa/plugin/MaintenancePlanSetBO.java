/*
 * Shows a database's maintenance plans as a folder of child items and routes the user's actions on
 * that folder. The constructor binds the folder to the database's plan set and declares eight
 * table columns. populate then loads one MaintenancePlanBO per plan, but only until the folder is
 * marked opened. The creation menu, toolbar, details panel and context menu are built on first
 * request and cached in inherited fields. onCommand handles its own creation, paste, help and
 * navigation ids and forwards other ranges to the database item or the provider. Paste and drop
 * accept only MaintenancePlanBO items, and releaseResources clears the references at the end.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MaintenancePlan;
import com.sybase.asa.MaintenancePlanSet;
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

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

// A model element for the maintenance plan set object
class MaintenancePlanSetBO extends SQLAnyBaseContainer {
	/**
	 * Owning database item; it supplies the plan set and the database name, and receives the
	 * forwarded commands.
	 */
	private DatabaseBO _databaseBO;
	/**
	 * Plan set taken from the database once in the constructor; populate walks it with open,
	 * hasNext, next and close.
	 */
	private MaintenancePlanSet _maintenancePlans;
	/**
	 * Kept so getContextMenu can recompute the paste item's enabled state on every call without
	 * rebuilding the menu.
	 */
	private SQLAnyMenuItem _pasteMenuItem;
	/**
	 * Column ids for the headers built in the constructor; COL_VALIDATE and COL_BACKUP (3 and 4)
	 * are left out of the second array passed to setHeadingInfo.
	 */
	static final int COL_NAME = 1;
	static final int COL_EVENT_NAME = 2;
	static final int COL_VALIDATE = 3;
	static final int COL_BACKUP = 4;
	static final int COL_NEXT_RUN = 5;
	static final int COL_LAST_RUN = 6;
	static final int COL_DURATION = 7;
	static final int COL_SUCCESS = 8;

	/**
	 * Command ids used by the creation menu, toolbar button and task items, and dispatched in
	 * onCommand.
	 */
	static final int NEW_MAINTPLAN = 3001;
	static final int WORK_WITH_DB = 3002;
	static final int HELP_ON_MAINTPLANS = 3003;

	static final ImageIcon ICON_NEW_MAINTPLAN = SQLAnyImageLoader
			.getImageIcon("newmaintplan", 1000);

	/**
	 * Only maintenance plan items count as pastable; the context menu, toolbar mask, paste command
	 * and drop query all check against this list.
	 */
	static final String[] PASTABLE_CLASS_NAMES = { MaintenancePlanBO.class
			.getName(), };

	MaintenancePlanSetBO(DatabaseBO databaseBO) {
		super(Support.getString("MAINTPLAN_FOLD_FLDR_MAINTENANCE_PLANS"), true,
				databaseBO);
		_databaseBO = databaseBO;
		_maintenancePlans = databaseBO.getDatabase().getMaintenancePlans();
		// Each header carries a label, a tooltip, its column id and a width (75, or 125 for the
		// two run times); the int array then names six of the eight columns, and COL_NAME is
		// passed last.
		setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
						.getString("TBLH_NAME_TTIP"), COL_NAME, 75),
				new SQLAnyHeader(Support.getString("TBLH_EVENT"), Support
						.getString("TBLH_EVENT_TTIP"), COL_EVENT_NAME, 75),
				new SQLAnyHeader(Support.getString("TBLH_VALIDATE"), Support
						.getString("TBLH_VALIDATE_TTIP"), COL_VALIDATE, 75),
				new SQLAnyHeader(Support.getString("TBLH_BACKUP"), Support
						.getString("TBLH_BACKUP_TTIP"), COL_BACKUP, 75),
				new SQLAnyHeader(Support.getString("TBLH_NEXT_RUN"), Support
						.getString("TBLH_NEXT_RUN_TTIP"), COL_NEXT_RUN, 125),
				new SQLAnyHeader(Support.getString("TBLH_LAST_RUN"), Support
						.getString("TBLH_LAST_RUN_TTIP"), COL_LAST_RUN, 125),
				new SQLAnyHeader(Support.getString("TBLH_DURATION"), Support
						.getString("TBLH_DURATION_TTIP"), COL_DURATION, 75),
				new SQLAnyHeader(Support.getString("TBLH_SUCCESSFUL"),
						Support.getString("TBLH_SUCCESSFUL_TTIP"), COL_SUCCESS,
						75), }, new int[] { COL_NAME, COL_EVENT_NAME, COL_NEXT_RUN,
				COL_LAST_RUN, COL_DURATION, COL_SUCCESS }, COL_NAME);
	}

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	MaintenancePlanSet getMaintenancePlans() {
		return _maintenancePlans;
	}

	/**
	 * The object is cast to MaintenancePlanBO without a check, so callers must filter by
	 * PASTABLE_CLASS_NAMES first; the dialog's result is returned and newName is handed to it.
	 */
	public boolean pasteItem(JFrame f, Object c, ObjectRef newName) {
		return MaintenancePlanDuplicateDialog.showDialog(f,
				(MaintenancePlanBO) c, _databaseBO, newName);
	}

	/**
	 * An already opened folder returns true without reloading; a load failure is reported through
	 * Support and turned into false instead of being thrown.
	 */
	public boolean open() {
		if (isOpened())
			return true;
		try {
			populate();
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(e);
			return false;
		}
		return true;
	}

	/**
	 * The isOpened guard keeps repeated calls from adding duplicate children; clearItems removes
	 * any stale items before the reload.
	 */
	public void populate() throws SQLAnyException {
		if (isOpened())
			return;
		clearItems();
		try {
			_maintenancePlans.open();
			for (; _maintenancePlans.hasNext();) {
				MaintenancePlan maintenancePlan = _maintenancePlans.next();
				addItem(new MaintenancePlanBO(this, maintenancePlan));
			}
			_maintenancePlans.close();
		} catch (SAException e) {
			// An SAException raised while opening or iterating the set is wrapped with a localized
			// load-failure message; the folder stays unopened, so the next open tries again.
			throw new SQLAnyException(Support
					.getString("MAINTPLAN_ERRM_LOAD_SET_FAILED"), e);
		}
		// Reached only after every plan has been added and the set closed.
		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	/**
	 * The first call builds the menu and stores it; later calls return that same instance.
	 */
	public SCMenu getCreationMenu() {
		if (_creationMenu != null)
			return _creationMenu;
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(NEW_MAINTPLAN,
				ICON_NEW_MAINTPLAN, Support
						.getString("MAINTPLAN_TABP_CREA_MENE_MAINTENANCE_PLAN"),
				Support.getString("CREA_MHNT_NEW_MAINTENANCE_PLAN")));
		return _creationMenu;
	}

	/**
	 * Cached like the creation menu, with a single button for the new-plan command.
	 */
	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null)
			return _creationToolBar;
		_creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(
				NEW_MAINTPLAN, ICON_NEW_MAINTPLAN, Support
						.getString("CREA_TTIP_NEW_MAINTENANCE_PLAN")) };
		return _creationToolBar;
	}

	/**
	 * One details panel listing the plans, created once and reused for any frame.
	 */
	public Object[] getDetailsPanels(JFrame f) {
		if (_detailsPanels != null)
			return _detailsPanels;
		_detailsPanels = new Object[] { Support
				.createDetailsListPanel(Support
						.getString("TABP_MAINTENANCE_PLANS")), };
		return _detailsPanels;
	}

	/**
	 * In normal mode the first list is the design list with the create task; in debug or profile
	 * mode it comes from DatabaseBO and may be null.
	 */
	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList debugOrProfileTaskList;
		if (!ModeManager.isDebugging() && !ModeManager.isProfiling())
			debugOrProfileTaskList = new DefaultSCTaskList(Support
					.getString("TSKL_MAINTPLAN_DESIGN"), new SCTaskItem[] { new DefaultSCTaskItem(
					NEW_MAINTPLAN, Support.getString("TASK_CREATE_MAINTPLAN"),
					SQLAnyImageLoader.getImageIcon("newmaintplan",
							1001), null), }, null,
					getTaskListExpansionState(0));
		else
			debugOrProfileTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
					_databaseBO.getDatabase(), getTaskListExpansionState(0));
		// This branch is reached only in debug or profile mode when DatabaseBO returned no list,
		// so the remaining two lists move down to expansion indices 0 and 1.
		if (debugOrProfileTaskList == null) {
			DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO
					.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
							getTaskListExpansionState(0));
			DefaultSCTaskList wellKnownTaskList = ProviderBO.getOtherTaskList(
					new DefaultSCTaskItem[] {
							new DefaultSCTaskItem(WORK_WITH_DB, MessageText
									.format(Support.getString("TASK_WORK_WITH_DB"),
											new Object[] { _databaseBO.getDatabase()
													.getName() }), _databaseBO
									.getImage(true), null),
							new DefaultSCTaskItem(HELP_ON_MAINTPLANS, Support
									.getString("TASK_HELP_ON_MAINTPLANS"),
									SQLAnyImageLoader.getImageIcon("help16.png",
											1006), null), },
					getTaskListExpansionState(1));
			return new DefaultSCTaskList[] { allConnectedDatabasesTaskList,
					wellKnownTaskList };
		} else {
			// With a first list present, the connected-databases list uses expansion index 1 and
			// the other list index 2, so each list keeps its own state.
			DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO
					.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
							getTaskListExpansionState(1));
			DefaultSCTaskList wellKnownTaskList = ProviderBO.getOtherTaskList(
					new DefaultSCTaskItem[] {
							new DefaultSCTaskItem(WORK_WITH_DB, MessageText
									.format(Support.getString("TASK_WORK_WITH_DB"),
											new Object[] { _databaseBO.getDatabase()
													.getName() }), _databaseBO
									.getImage(true), null),
							new DefaultSCTaskItem(HELP_ON_MAINTPLANS, Support
									.getString("TASK_HELP_ON_MAINTPLANS"),
									SQLAnyImageLoader.getImageIcon("help16.png",
											1006), null), },
					getTaskListExpansionState(2));
			return new DefaultSCTaskList[] { debugOrProfileTaskList,
					allConnectedDatabasesTaskList, wellKnownTaskList };
		}
	}

	/**
	 * Every call returns the single-plan icon; the mini flag is ignored.
	 */
	public Icon getImage(boolean mini) {
		return MaintenancePlanBO.ICON_MAINTPLAN;
	}

	// Only display types 0 and 1 show the folder name
	public String getDisplayName(int displayType) {
		return displayType == 0 || displayType == 1 ? getDisplayName() : "";
	}

	/**
	 * The menu is created once, but the paste item's enabled state is recomputed from the given
	 * items on every call.
	 */
	public SCMenu getContextMenu(boolean viewer, Enumeration items) {
		if (_contextMenu == null) {
			_contextMenu = new SQLAnyMenu();
			_pasteMenuItem = new SQLAnyMenuItem(103,
					Support.ICON_PASTE, Support
							.getString("MAINTPLAN_FOLD_CTXT_MENU_PASTE"),
					Support.getString("MHNT_PASTE"));
			_contextMenu.addItem(_pasteMenuItem);
		}
		_pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));
		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
		// Starts from an empty mask, so the result can only carry the paste bit, and only when the
		// items are pastable.
		return addPasteToMask(0, items, PASTABLE_CLASS_NAMES);
	}

	public void onCommand(JFrame frame, int id, Enumeration selection,
			int viewType) {
		switch (id) {
		// 103 is the id of the paste context item; all three ids paste the selection, and a
		// failure is shown on the given frame.
		case 103:
		case 104:
		case 105:
			try {
				pasteItems(frame, selection, PASTABLE_CLASS_NAMES);
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(frame, e);
			}
			break;
		// These ids go, with the view type, to updateTaskListExpansionStates.
		case 210:
		case 211:
			updateTaskListExpansionStates(id, viewType);
			break;
		case NEW_MAINTPLAN:
			MaintenancePlanWizard.showDialog(frame, this);
			break;
		// Moves the selection to the database item and switches the details view to its contents
		// tab.
		case WORK_WITH_DB:
			_databaseBO.select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
			break;
		case HELP_ON_MAINTPLANS:
			Support.showHelpIndex("HELP_SA_MAINTPLAN_TASK", frame, true);
			break;
		// This id range belongs to the database item, and 3150 to 3152 belong to the provider;
		// both are forwarded unchanged.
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
				// Example: id 3155 picks the database at counter 2, the third in the list; if
				// fewer databases exist, or no item matches its display name, nothing is selected.
				int counter = 0;
				for (Database database : SAConnection
						.getAllConnectedDatabasesForRegisteredConnections()) {
					if (counter == id - 3153) {
						DatabaseBO databaseBO = ProviderBO
								.getDatabaseBO(DatabaseBO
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

	// Accepts a drop as a copy when the items are pastable maintenance plans
	public int queryDropItems(int action, DataFlavor[] flavors,
			Enumeration items) {
		return arePastable(items, PASTABLE_CLASS_NAMES) ? DnDConstants.ACTION_COPY
				: DnDConstants.ACTION_NONE;
	}

	/**
	 * The folder has no SQL script of its own.
	 */
	public String getItemScript() {
		return null;
	}

	/**
	 * Own references are cleared before the superclass releases its state, so the object must not
	 * be used afterwards.
	 */
	public void releaseResources() {
		_databaseBO = null;
		_maintenancePlans = null;
		_pasteMenuItem = null;
		super.releaseResources();
	}
}
