/*
 * Shows the projects of one database as a folder in the tree. On first open it loads each entry of
 * the database's project set into an UltraLiteProjectBO item, and it supplies columns, a creation
 * menu and toolbar, one details panel and task lists that depend on the mode. getAllCodeSegments
 * walks each loaded project's statements and collects the distinct code segment names. onCommand
 * handles this folder's own ids, forwards database-level and provider-level ids, and treats ids
 * from 3153 upward as a position among connected databases.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.UltraLiteProject;
import com.sybase.asa.UltraLiteProjectSet;
import com.sybase.asa.UltraLiteStatement;
import com.sybase.asa.UltraLiteStatementSet;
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
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

// A model element for the UltraLite Projects folder of a database
class UltraLiteProjectSetBO extends SQLAnyBaseContainer {
	private DatabaseBO _databaseBO;
	private UltraLiteProjectSet _projects;

	/**
	 * These ids lie below the ranges onCommand forwards (3100-3107, 3150-3152 and 3153 upward).
	 */
	static final int NEW_ULPROJ = 3001;
	static final int WORK_WITH_DB = 3002;
	static final int HELP_ON_UL_PROJS = 3003;

	static final ImageIcon ICON_NEW_ULPROJ = SQLAnyImageLoader
			.getImageIcon("newulproj", 1000);

	UltraLiteProjectSetBO(DatabaseBO databaseBO) {
		super(Support.getString("ULPROJ_FOLD_FLDR_ULTRALITE_PROJECTS"), true,
				databaseBO);
		_databaseBO = databaseBO;
		_projects = databaseBO.getDatabase().getUltraLiteProjects();
		// Two columns whose ids come from UltraLiteProjectBO; only the name is listed in the int
		// array.
		setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
						.getString("TBLH_NAME_TTIP"), UltraLiteProjectBO.COL_NAME, 150),
				new SQLAnyHeader(Support.getString("TBLH_ID"), Support
						.getString("TBLH_ID_TTIP"), UltraLiteProjectBO.COL_ID, 50, true), },
				new int[] { UltraLiteProjectBO.COL_NAME }, UltraLiteProjectBO.COL_NAME);
	}

	DatabaseBO getDatabaseBO() {
		return _databaseBO;
	}

	UltraLiteProjectSet getUltraLiteProjects() {
		return _projects;
	}

	/**
	 * The names of the code segments the statements of all projects use,
	 * sorted and without repeats.
	 */
	Iterator getAllCodeSegments() throws SQLAnyException {
		// Loads the projects first so the items exist; populate returns immediately when the
		// folder is already opened.
		populate();
		// The TreeSet sorts names in natural String order and drops repeats. For example, seg2,
		// seg1, seg2 and a null segment give seg1 then seg2.
		TreeSet<String> names = new TreeSet<>();
		try {
			for (Iterator items = getItems(-1); items.hasNext();) {
				UltraLiteProject project = ((UltraLiteProjectBO) items.next())
						.getUltraLiteProject();
				UltraLiteStatementSet statements = project.getUltraLiteStatements();
				// Each project's statement set is opened before its walk and closed after it.
				statements.open();
				while (statements.hasNext()) {
					UltraLiteStatement statement = statements.next();
					String codeSegment = statement.getCodeSegment();
					if (codeSegment != null && codeSegment.length() > 0)
						names.add(codeSegment);
				}
				statements.close();
			}
		} catch (SAException e) {
			// Any database error discards the names gathered so far and surfaces as a
			// SQLAnyException with a localized message.
			throw new SQLAnyException(Support
					.getString("ULPROJ_ERRM_LOAD_CODE_SEGMENTS_FAILED"), e);
		}
		return names.iterator();
	}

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

	public void populate() throws SQLAnyException {
		if (isOpened())
			return;
		// Clears earlier items so a reload does not duplicate them.
		clearItems();
		try {
			_projects.open();
			while (_projects.hasNext()) {
				addItem(new UltraLiteProjectBO(this, _projects.next()));
			}
			_projects.close();
		} catch (SAException e) {
			throw new SQLAnyException(Support
					.getString("ULPROJ_ERRM_LOAD_SET_FAILED"), e);
		}
		// Set only after a full load, so a failed load is retried on the next open.
		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	public SCMenu getCreationMenu() {
		if (_creationMenu != null)
			return _creationMenu;
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(NEW_ULPROJ, ICON_NEW_ULPROJ,
				Support.getString("ULPROJ_FOLD_CREA_MENE_ULTRALITE_PROJECT"),
				Support.getString("ULPROJ_FOLD_CREA_MHNT_ULTRALITE_PROJECT")));
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		if (_creationToolBar != null)
			return _creationToolBar;
		_creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(
				NEW_ULPROJ, ICON_NEW_ULPROJ, Support
						.getString("ULPROJ_FOLD_CREA_TTIP_NEW_ULTRALITE_PROJECT")) };
		return _creationToolBar;
	}

	public Object[] getDetailsPanels(JFrame f) {
		if (_detailsPanels != null)
			return _detailsPanels;
		// Built once and cached; the folder has a single list panel.
		_detailsPanels = new Object[] { Support.createDetailsListPanel(Support
				.getString("TABP_ULTRALITE_PROJECTS")), };
		return _detailsPanels;
	}

	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList debugOrProfileTaskList;
		// The design list is used only outside debugging and profiling. In those modes the
		// database supplies the list, and if that returns null the list is left out.
		if (!ModeManager.isDebugging() && !ModeManager.isProfiling())
			debugOrProfileTaskList = new DefaultSCTaskList(Support
					.getString("TSKL_ULPROJ_DESIGN"), new SCTaskItem[] { new DefaultSCTaskItem(
					NEW_ULPROJ, Support.getString("ULPROJ_FOLD_CREA_MHNT_ULTRALITE_PROJECT"),
					SQLAnyImageLoader.getImageIcon("newulproj", 1001), null), },
					null, getTaskListExpansionState(0));
		else
			debugOrProfileTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
					_databaseBO.getDatabase(), getTaskListExpansionState(0));
		// n shifts the expansion state indices so they match positions in the returned array. With
		// a mode list, the states are 0, 1 and 2; without one, the connected-databases list uses 0
		// and the other list uses 1.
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
						new DefaultSCTaskItem(HELP_ON_UL_PROJS, Support
								.getString("TASK_HELP_ON_UL_PROJS"), SQLAnyImageLoader
								.getImageIcon("help16.png", 1006), null), },
				getTaskListExpansionState(n + 1));
		if (debugOrProfileTaskList == null)
			return new DefaultSCTaskList[] { allConnectedDatabasesTaskList,
					wellKnownTaskList };
		return new DefaultSCTaskList[] { debugOrProfileTaskList,
				allConnectedDatabasesTaskList, wellKnownTaskList };
	}

	public Icon getImage(boolean mini) {
		return UltraLiteProjectBO.ICON_ULPROJ;
	}

	public String getDisplayName(int displayType) {
		return displayType == 0 || displayType == 1 ? getDisplayName() : "";
	}

	public void onCommand(JFrame frame, int id, Enumeration selection,
			int viewType) {
		switch (id) {
		case 210:
		case 211:
			updateTaskListExpansionStates(id, viewType);
			break;
		case NEW_ULPROJ:
			UltraLiteProjectWizard.showDialog(frame, this, (byte) 0);
			break;
		case WORK_WITH_DB:
			_databaseBO.select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
			break;
		case HELP_ON_UL_PROJS:
			Support.showHelpIndex("HELP_SA_ULPROJ_TASK", frame, true);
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
				// For example, id 3153 selects the first database in the order the connection list
				// returns. With too few databases, or no item for the display name, nothing is
				// selected.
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

	public String getItemScript() {
		return null;
	}

	/**
	 * Drops the folder's references before the superclass releases its own.
	 */
	public void releaseResources() {
		_databaseBO = null;
		_projects = null;
		super.releaseResources();
	}
}
