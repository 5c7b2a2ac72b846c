/*
 * Folder node that lists the JAR files of one database under the Java object folder. populate
 * reads the JarFileSet through open, hasNext, next and close into JarFileBO children, guarded by
 * the opened flag so the read happens only once. The creation menu, toolbar buttons and details
 * panel are built on first request and then cached. The task lists are rebuilt on every call and
 * depend on debug or profile mode. onCommand handles some commands itself, forwards database and
 * provider ranges to those nodes, and treats commands from 3153 upward as positions in the list of
 * connected databases.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JarFile;
import com.sybase.asa.JarFileSet;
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
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;

class JarFileSetBO extends SQLAnyBaseContainer {

	/**
	 * Column ids given to the SQLAnyHeader entries; getDisplayName answers only for columns 0 and
	 * 1.
	 */
	static final int COL_NAME = 1;
	static final int COL_ID = 2;
	static final int COL_OBJECT_ID = 3;
	static final int COL_CREATOR = 4;
	static final int COL_FILE_NAME = 5;
	static final int COL_CREATE_TIME = 6;
	static final int COL_UPDATE_TIME = 7;
	static final int COL_COMMENT = 8;

	/**
	 * Command ids for this folder's menu, toolbar and task items, handled in onCommand. They sit
	 * below the forwarded ranges starting at 3100 and 3150 and below the selection range starting
	 * at 3153.
	 */
	static final int NEW_JAVA_CLASS = 3001;
	static final int NEW_JAR_FILE = 3002;
	static final int HELP_ON_JAVA_CLASSES = 3003;
	static final int HELP_ON_JAR_FILES = 3004;
	static final int WORK_WITH_DB = 3005;

	private JavaObjectSetBO _javaObjectSetBO;
	private JarFileSet _jarFiles;

	/**
	 * Eight headers are defined, and only ID and object ID carry the extra true flag. In the
	 * following int array, the literal 7 equals COL_UPDATE_TIME.
	 */
	JarFileSetBO(JavaObjectSetBO jobso) {
		super(Support.getString("JARFILE_FOLD_FLDR_JAR_FILES"), true, jobso); // $NON-NLS-1$

		_javaObjectSetBO = jobso;
		_jarFiles = jobso.getDatabaseBO().getDatabase().getJarFiles();

		// initialize table columns
		this.setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_CREATOR"), Support.getString("TBLH_CREATOR_TTIP"), COL_CREATOR, 100), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_FILE"), Support.getString("TBLH_FILE_TTIP"), COL_FILE_NAME, 150), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_DATE_CREATED"), Support.getString("TBLH_DATE_CREATED_TTIP"), COL_CREATE_TIME, 150), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_DATE_MODIFIED"), Support.getString("TBLH_DATE_MODIFIED_TTIP"), COL_UPDATE_TIME, 150), // $NON-NLS-1$ // $NON-NLS-2$
				new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 150) }, // $NON-NLS-1$ // $NON-NLS-2$
				new int[] { COL_NAME, COL_CREATOR, 7, COL_COMMENT },
				COL_NAME);
	}

	JavaObjectSetBO getJavaObjectSetBO() {
		// (model)

		return _javaObjectSetBO;
	}

	JarFileSet getJarFiles() {
		// (model)

		return _jarFiles;
	}

	// container overrides

	public boolean open() {
		// called the first time BO is expanded by user

		if (isOpened()) {
			return true;
		}
		try {
			// populate signals failure with SQLAnyException; here that error is reported through
			// handleSQLAnyException and open returns false.
			populate();
			return true;
		} catch (SQLAnyException saex) {
			Support.handleSQLAnyException(saex);
		}
		return false;
	}

	public void populate() throws SQLAnyException {
		// Once the folder is opened, populate does nothing, so the set is read again only after
		// the opened flag is cleared.
		if (isOpened()) {
			return;
		}
		// Removes the existing children so that reading the set does not duplicate them.
		clearItems();
		try {
			// iterate all JAR files
			_jarFiles.open();
			while (_jarFiles.hasNext()) {
				// add item to model
				JarFile jf = _jarFiles.next();
				addItem(new JarFileBO(this, jf));
			}
			_jarFiles.close();
		} catch (SAException saex) {
			// Wraps the failure with a localized message. setOpened is skipped, so the next open
			// tries to read again.
			throw new SQLAnyException(Support.getString("JARFILE_ERRM_LOAD_SET_FAILED"), saex); // $NON-NLS-1$
		}
		// Marked opened only after every JAR file has been added.
		setOpened(true);
	}

	// container command overrides

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	public boolean onNotify(JFrame mainFrame, 
			int notification, 
			Enumeration items, 
			int flags) {
		// initialize
		boolean doContinue = true;

		// determine command
		switch (notification) {
		// Notification 206 refreshes the parent Java object folder and returns false so the caller
		// does no further processing.
		case 206 :
			// tell parent to refresh
			_javaObjectSetBO.refresh();
			// cancel processing since we did it all
			doContinue = false;
			break;
		default :
			// Any other notification goes to the base container, and its answer is returned.
			doContinue = super.onNotify(mainFrame, notification, items, flags);
		}
		// process if asked
		return doContinue;
	}

	// menu/toolbar button methods

	public SCMenu getCreationMenu() {
		// return cache if set
		if (_creationMenu != null) {
			return _creationMenu;
		}
		// Built on first use and kept in the inherited cache field, so later calls return the same
		// two-item menu.
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(
				NEW_JAVA_CLASS,
				JavaObjectSetBO.ICON_NEW_JAVACLASS,
				Support.getString("JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS"), // $NON-NLS-1$
				Support.getString("CREA_MHNT_NEW_JAVA_CLASS")) /* $NON-NLS-1$ */);
		_creationMenu.addItem(new SQLAnyMenuItem(
				NEW_JAR_FILE,
				JavaObjectSetBO.ICON_NEW_JARFILE,
				Support.getString("JAVAOBJ_TABP_CREA_MENE_JAR_FILE"), // $NON-NLS-1$
				Support.getString("CREA_MHNT_NEW_JAR_FILE")) /* $NON-NLS-1$ */);
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		// return cache if set
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
		// Cached the same way as the menu: two buttons, for a new Java class and a new JAR file.
		_creationToolBar = new SQLAnyToolBarButton[] {
				new SQLAnyToolBarButton(
						NEW_JAVA_CLASS,
						JavaObjectSetBO.ICON_NEW_JAVACLASS,
						Support.getString("CREA_TTIP_NEW_JAVA_CLASS")), // $NON-NLS-1$
				new SQLAnyToolBarButton(
						NEW_JAR_FILE,
						JavaObjectSetBO.ICON_NEW_JARFILE,
						Support.getString("CREA_TTIP_NEW_JAR_FILE")) // $NON-NLS-1$
		};
		return _creationToolBar;
	}

	// taskpad commands

	public Object[] getDetailsPanels(JFrame mainFrame) {
		// return cache if set
		if (_detailsPanels != null) {
			return _detailsPanels;
		}
		// A single details-list panel, created once and cached.
		Object[] pnls = new Object[] {
				Support.createDetailsListPanel(Support.getString("TABP_JAR_FILES")) // $NON-NLS-1$
		};
		_detailsPanels = pnls;
		return pnls;
	}

	/**
	 * The index given to getTaskListExpansionState matches each list's position in the returned
	 * array. In normal mode the first list is always built, so three lists come back with states
	 * 0, 1 and 2.
	 */
	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList jcTaskList;
		DefaultSCTaskList cdbTaskList;
		DefaultSCTaskList oTaskList;

		// java class and JAR file management
		if ((com.sybase.asa.plugin.ModeManager.isDebugging()) || (com.sybase.asa.plugin.ModeManager.isProfiling())) {
			jcTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
					_javaObjectSetBO.getDatabaseBO().getDatabase(),
					getTaskListExpansionState(0));
		} else { // normal mode
			jcTaskList = new DefaultSCTaskList(Support.getString("TSKL_JAR_DESIGN"), // $NON-NLS-1$
					new SCTaskItem[] {
							new DefaultSCTaskItem(NEW_JAVA_CLASS,
									Support.getString("TASK_CREATE_JAVA_CLASS"), // $NON-NLS-1$
									SQLAnyImageLoader.getImageIcon("newjavaclass", 1001), null),
							new DefaultSCTaskItem(NEW_JAR_FILE,
									Support.getString("TASK_CREATE_JAR_FILE"), // $NON-NLS-1$
									SQLAnyImageLoader.getImageIcon("newjarfile", 1001), null) 
					}, 
					null, 
					getTaskListExpansionState(0));
		}
		// Only the debug or profile path can give null. Then two lists are returned and their
		// state indices shift down to 0 and 1.
		if (jcTaskList == null) {
			cdbTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
					_javaObjectSetBO.getDatabaseBO().getDatabase(),
					getTaskListExpansionState(0));

			oTaskList = ProviderBO.getOtherTaskList(
					new DefaultSCTaskItem[] { new DefaultSCTaskItem(WORK_WITH_DB, 
							MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _javaObjectSetBO.getDatabaseBO().getDatabase().getName() }), // $NON-NLS-1$
							_javaObjectSetBO.getDatabaseBO().getImage(true), null),
							new DefaultSCTaskItem(HELP_ON_JAR_FILES,
									Support.getString("TASK_HELP_ON_JAR_FILES"), // $NON-NLS-1$
									SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
							new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES,
									Support.getString("TASK_HELP_ON_JAVA_CLASSES"), // $NON-NLS-1$
									SQLAnyImageLoader.getImageIcon("help16.png", 1006), null) }, 
									getTaskListExpansionState(1));
			return new DefaultSCTaskList[] { cdbTaskList, oTaskList };
		}
		cdbTaskList = ProviderBO.getAllConnectedDatabasesTaskList(
				_javaObjectSetBO.getDatabaseBO().getDatabase(),
				getTaskListExpansionState(1));

		oTaskList = ProviderBO.getOtherTaskList(
				new DefaultSCTaskItem[] { new DefaultSCTaskItem(WORK_WITH_DB, 
						MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _javaObjectSetBO.getDatabaseBO().getDatabase().getName() }), // $NON-NLS-1$
						_javaObjectSetBO.getDatabaseBO().getImage(true), null),
						new DefaultSCTaskItem(HELP_ON_JAR_FILES,
								Support.getString("TASK_HELP_ON_JAR_FILES"), // $NON-NLS-1$
								SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
								new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES,
										Support.getString("TASK_HELP_ON_JAVA_CLASSES"), // $NON-NLS-1$
										SQLAnyImageLoader.getImageIcon("help16.png", 1006), null) }, 
										getTaskListExpansionState(2));
		return new DefaultSCTaskList[] { jcTaskList, cdbTaskList, oTaskList };
	}

	// miscellaneous overrides

	public Icon getImage(boolean opened) {
		// return image for unopened/opened node
		return JarFileBO.ICON_JARFILE;
	}

	/**
	 * Columns 0 and 1 show the folder name; every other column is blank.
	 */
	public String getDisplayName(int columnNumber) {
		if (columnNumber == 0 || columnNumber == 1) {
			return getDisplayName();
		}
		return "";
	}

	// command methods

	public void onCommand(JFrame mainFrame, 
			int command, 
			Enumeration items, 
			int flags) {
		// (e.g. user selects menu command: New Java Class)

		// initialize
		DatabaseBO dbbo = null;
		int i = 0;

		// determine command
		switch (command) {
		// 210 and 211 only record the task-list expansion state from flags.
		case 210:
		case 211:
			updateTaskListExpansionStates(command, flags);
			break;
		case NEW_JAVA_CLASS:
			JavaClassWizard.showDialog(mainFrame, _javaObjectSetBO);
			break;
		case NEW_JAR_FILE:
			JarFileWizard.showDialog(mainFrame, 
					_javaObjectSetBO,
					(byte) 2);
			break;
		case HELP_ON_JAVA_CLASSES:
			Support.showHelpIndex("HELP_SA_JAVACLASS_TASK", mainFrame, true); // $NON-NLS-1$
			break;
		case HELP_ON_JAR_FILES:
			Support.showHelpIndex("HELP_SA_JARFILE_TASK", mainFrame, true); // $NON-NLS-1$
			break;
		case WORK_WITH_DB:
			_javaObjectSetBO.getDatabaseBO().select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS")); // $NON-NLS-1$
			break;
		// These eight command ids go unchanged to the database node.
		case 3100:
		case 3101:
		case 3102:
		case 3103:
		case 3104:
		case 3105:
		case 3106:
		case 3107:
			// database commands are handled by the database BO
			_javaObjectSetBO.getDatabaseBO().onCommand(mainFrame, 
					command, 
					items, 
					flags);
			break;
		// These three command ids go unchanged to the provider node.
		case 3150:
		case 3151:
		case 3152:
			// provider commands are handled by the provider BO
			Support.getProviderBO().onCommand(mainFrame, 
					command, 
					items, 
					flags);
			break;
		}

		// commands from 3153 on select a connected database by its position
		if (command >= 3153) {
			// The offset from 3153 is the position in the connected-database list; for example,
			// command 3155 selects the third database, at index 2. If there are fewer databases
			// than that, nothing is selected.
			Iterator itr = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator();
			Database db = null;

			i = 0;
			while (itr.hasNext()) {
				db = (Database) itr.next();
				if (i == (command - 3153)) {
					// locate this action in the list
					dbbo = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
					if (dbbo != null) {
						dbbo.select();
					}
					break;
				}
				++i;
			}
		}
	}

	public String getItemScript() {
		// item scripting not needed

		return null;
	}

	// BOs support

	public void releaseResources() {
		// Drops the parent folder and the JAR file set before the base container releases its own
		// resources.
		_javaObjectSetBO = null;
		_jarFiles = null;

		super.releaseResources();
	}
}
