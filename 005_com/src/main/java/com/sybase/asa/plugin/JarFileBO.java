/*
 * Represents one JarFile as a container node whose children are the Java classes stored in that
 * JAR, and supplies its columns, menus, toolbar and task lists. populate scans the items of the
 * JavaClassSetBO reached through the parent JarFileSetBO and adds a new child JavaClassBO for each
 * class whose JAR name matches this file's name, ignoring case. The creation menu, toolbar,
 * context menu and details panels are built on the first request and cached in inherited fields.
 * Deleting JAR files and notification 206 both refresh the JavaObjectSetBO, so sibling views pick
 * up the change. onCommand routes command ids to wizards, dialogs, help, the provider, the
 * database node or a connected database.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JarFile;
import com.sybase.asa.JavaClass;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class JarFileBO extends SQLAnyBaseContainer {

	/**
	 * Command ids shared by the creation menu, toolbar buttons and task items, and dispatched in
	 * onCommand.
	 */
	static final int NEW_JAVA_CLASS = 3001;
	static final int NEW_JAR_FILE = 3002;
	static final int UPDATE = 3003;
	static final int HELP_ON_JAVA_CLASSES = 3004;
	static final int HELP_ON_JAR_FILES = 3005;
	static final int WORK_WITH_DB = 3006;
	static final int WORK_WITH_JAVA_OBJ = 3007;

	/**
	 * Small icon returned by getImage; ICON_JARFILE_L below is the large one.
	 */
	static final ImageIcon ICON_JARFILE = SQLAnyImageLoader.getImageIcon("jarfile", 1001);

	static final ImageIcon ICON_JARFILE_L = SQLAnyImageLoader.getImageIcon("jarfile", 1002);
	
	/**
	 * Shared formatter used by getDisplayName to render the creation and update times of columns 6
	 * and 7.
	 */
	private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();

	private JarFileSetBO _jarFileSetBO;
	private JarFile _jarFile;

	JarFileBO(JarFileSetBO jarFileSetBO, JarFile jarFile) {
		super(jarFile.getName(), true, jarFileSetBO);

		_jarFileSetBO = jarFileSetBO;
		_jarFile = jarFile;

		// Declares the six columns of the details list, each with a localized title and tooltip.
		setHeadingInfo(new SQLAnyHeader[] {

		new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"),
				1, 300),

		new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50,
				true),

		new SQLAnyHeader(Support.getString("TBLH_CREATOR"), Support.getString("TBLH_CREATOR_TTIP"),
				4, 100),

		new SQLAnyHeader(Support.getString("TBLH_DATE_CREATED"), Support.getString("TBLH_DATE_CREATED_TTIP"),
				7, 150),

		new SQLAnyHeader(Support.getString("TBLH_DATE_MODIFIED"), Support.getString("TBLH_DATE_MODIFIED_TTIP"),
				8, 150),

		new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"),
				9, 150) }, new int[] { 1, 4, 8 },
				1);
	}

	JarFileSetBO getJarFileSetBO() {
		return _jarFileSetBO;
	}

	JarFile getJarFile() {
		return _jarFile;
	}

	public Icon getLargeImage() {
		return ICON_JARFILE_L;
	}

	/**
	 * Yields an empty string when the JAR file has no object id, so the column never shows "null".
	 */
	String getDisplayObjectId() {
		BigDecimal objectId = _jarFile.getObjectId();
		return objectId != null ? String.valueOf(objectId) : ""; // NON-NLS
	}
	
	/**
	 * Returns the raw creation and update times for columns 6 and 7, the same columns
	 * getDisplayName formats as text. Every other column gets null.
	 */
	public Comparable getComparable(int columnId) {
		switch (columnId) {
		case 6:
			return _jarFile.getCreateTime();
		case 7:
			return _jarFile.getUpdateTime();
		}

		return null;
	}

	/**
	 * Every element of items must be a JarFileBO. When display is true and the user declines the
	 * confirmation, the method returns before anything is deleted or refreshed.
	 */
	public void deleteItems(JFrame frame, ArrayList items, boolean display) {
		JavaObjectSetBO javaObjectSetBO = _jarFileSetBO.getJavaObjectSetBO();

		// ask the user to confirm the deletion
		if (display && !DeleteObjectsDialog.showDialog(frame, items)) {
			return;
		}

		// call delete() for each object to delete it on the server
		try {
			// Each JAR file is deleted on the server before its node is removed. The first
			// SAException ends the loop, so earlier items stay deleted, later ones stay untouched,
			// and an error is shown.
			int count = items.size();

			for (int i = 0; i < count; i++) {
				JarFileBO jarFileBO = (JarFileBO) items.get(i);

				jarFileBO.getJarFile().delete();
				jarFileBO.remove();
			}
		} catch (SAException ex) {
			Support.handleSAException(frame, ex, Support.getString("JARFILE_ERRM_DELETE_FAILED")); // NON-NLS
		}

		// refresh the Java object set
		javaObjectSetBO.refresh();
	}

	/**
	 * Populates at most once. A SQLAnyException is reported through Support and turned into a
	 * false return.
	 */
	public boolean open() {
		if (isOpened())
			return true;

		try {
			populate();
		} catch (SQLAnyException ex) {
			Support.handleSQLAnyException(ex);
			return false;
		}

		return true;
	}

	public void populate() throws SQLAnyException {

		if (isOpened())
			return;

		// Clearing first keeps a repeated population from duplicating children.
		clearItems();

		String jarFileName = _jarFile.getName();

		Iterator javaClasses = _jarFileSetBO.getJavaObjectSetBO().getJavaClassSetBO().getItems(
				1);

		// add the Java classes that belong to this JAR file
		while (javaClasses.hasNext()) {
			JavaClassBO javaClassBO = (JavaClassBO) javaClasses.next();
			JavaClass javaClass = javaClassBO.getJavaClass();

			String potentialJarName = javaClass.getJarName();

			// Classes with no JAR name are skipped. A match adds a new JavaClassBO parented to
			// this node rather than reusing the set's item.
			if (potentialJarName != null && potentialJarName.equalsIgnoreCase(jarFileName)) {
				addItem(new JavaClassBO(this, javaClass));
			}
		}

		// Marked opened only after the scan completes, so an exception thrown during the scan
		// leaves the node unopened and a later open retries.
		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	public boolean onNotify(JFrame frame, int notificationID, Enumeration details, int selectMode) {

		switch (notificationID) {
		// Notification 206 refreshes the Java object set and returns false without passing the
		// notification to the superclass.
		case 206:
			_jarFileSetBO.getJavaObjectSetBO().refresh();
			return false;
		}

		return super.onNotify(frame, notificationID, details, selectMode);
	}

	public SCMenu getCreationMenu() {
		if (_creationMenu != null)
			return _creationMenu;

		_creationMenu = new SQLAnyMenu();

		_creationMenu.addItem(new SQLAnyMenuItem(NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS, Support
				.getString("JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS"), Support.getString("CREA_MHNT_NEW_JAVA_CLASS")));

		_creationMenu.addItem(new SQLAnyMenuItem(NEW_JAR_FILE, JavaObjectSetBO.ICON_NEW_JARFILE, Support
				.getString("JAVAOBJ_TABP_CREA_MENE_JAR_FILE"), Support.getString("CREA_MHNT_NEW_JAR_FILE")));

		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {

		if (_creationToolBar != null)
			return _creationToolBar;

		_creationToolBar = new SQLAnyToolBarButton[] {

		new SQLAnyToolBarButton(NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS,
				Support.getString("CREA_TTIP_NEW_JAVA_CLASS")),

		new SQLAnyToolBarButton(NEW_JAR_FILE, JavaObjectSetBO.ICON_NEW_JARFILE,
				Support.getString("CREA_TTIP_NEW_JAR_FILE")) };

		return _creationToolBar;
	}

	public Object[] getDetailsPanels(JFrame f) {
		if (_detailsPanels != null)
			return _detailsPanels;

		_detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_JAVA_CLASSES")) };

		return _detailsPanels;
	}

	/**
	 * Builds the task lists shown for this node. With debugging or profiling active and no
	 * debug/profile list available, only the connected-databases and other lists are returned,
	 * with expansion states 0 and 1. Otherwise the top list uses state 0 and is followed by the
	 * connected-databases list at state 1 and the other list at state 2.
	 */
	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList topTasks = null;
		DefaultSCTaskList commonTasks = null;
		DefaultSCTaskList otherTasks = null;
		
		if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
			topTasks = DatabaseBO.getDebugOrProfileModeTaskList(_jarFileSetBO.getJavaObjectSetBO().
				getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
			
			// A non-null debug/profile list skips this block and reaches the three-list return
			// below as the top list.
			if (topTasks == null) {
				commonTasks =
					ProviderBO.getAllConnectedDatabasesTaskList(
						_jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().getDatabase(),
						getTaskListExpansionState(0));

				otherTasks =
					ProviderBO.getOtherTaskList(
						new DefaultSCTaskItem[] {
							new DefaultSCTaskItem(WORK_WITH_JAVA_OBJ,
								Support.getString("TASK_WORK_WITH_JAVA_OBJ"),
								SQLAnyImageLoader.getImageIcon("javaclass", 1001),
								null),
							new DefaultSCTaskItem(WORK_WITH_DB,
								MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
									new Object[] { _jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().getDatabase().getName() }),
								_jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().getImage(true),
								null),
							new DefaultSCTaskItem(HELP_ON_JAR_FILES,
								Support.getString("TASK_HELP_ON_JAR_FILES"),
								SQLAnyImageLoader.getImageIcon("help16.png", 1006),
								null),
							new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES,
								Support.getString("TASK_HELP_ON_JAVA_CLASSES"),
								SQLAnyImageLoader.getImageIcon("help16.png", 1006),
								null) },
						getTaskListExpansionState(1));

				return new DefaultSCTaskList[] {
					commonTasks, otherTasks};
			}	
		} else {
			// Outside debug and profile mode, the top list offers creation of a Java class and a
			// JAR file.
			topTasks = new DefaultSCTaskList(Support.getString("TSKL_JAR_DESIGN"), new SCTaskItem[] {
					new DefaultSCTaskItem(NEW_JAVA_CLASS, Support.getString("TASK_CREATE_JAVA_CLASS"),
							SQLAnyImageLoader.getImageIcon("newjavaclass", 1001), null),

					new DefaultSCTaskItem(NEW_JAR_FILE, Support.getString("TASK_CREATE_JAR_FILE"),
					SQLAnyImageLoader.getImageIcon("newjarfile", 1001), null) }, null,
					getTaskListExpansionState(0));
		}
		
		commonTasks =
			ProviderBO.getAllConnectedDatabasesTaskList(
				_jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().getDatabase(),
				getTaskListExpansionState(1));

		otherTasks =
			ProviderBO.getOtherTaskList(
				new DefaultSCTaskItem[] {
					new DefaultSCTaskItem(WORK_WITH_JAVA_OBJ,
						Support.getString("TASK_WORK_WITH_JAVA_OBJ"),
						SQLAnyImageLoader.getImageIcon("javaclass", 1001),
						null),
					new DefaultSCTaskItem(WORK_WITH_DB,
						MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
							new Object[] { _jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().getDatabase().getName() }),
						_jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().getImage(true),
						null),
					new DefaultSCTaskItem(HELP_ON_JAR_FILES,
						Support.getString("TASK_HELP_ON_JAR_FILES"),
						SQLAnyImageLoader.getImageIcon("help16.png", 1006),
						null),
					new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES,
						Support.getString("TASK_HELP_ON_JAVA_CLASSES"),
						SQLAnyImageLoader.getImageIcon("help16.png", 1006),
						null) },
				getTaskListExpansionState(2));

		return new DefaultSCTaskList[] {
			topTasks, commonTasks, otherTasks};
	}

	public Icon getImage(boolean expanded) {
		return ICON_JARFILE;
	}

	/**
	 * Columns 0 and 1 both show the name, and column 8 shows the comment with whitespace
	 * compressed. Any unlisted column yields an empty string.
	 */
	public String getDisplayName(int columnId) {
		switch (columnId) {
		case 0:
		case 1:
			return _jarFile.getName();
		case 2:
			return String.valueOf(_jarFile.getId());
		case 3:
			return getDisplayObjectId();
		case 4:
			return _jarFile.getCreator();
		case 5:
			return _jarFile.getFileName();
		case 6:
			return DATE_FORMAT.format(_jarFile.getCreateTime());
		case 7:
			return DATE_FORMAT.format(_jarFile.getUpdateTime());
		case 8:
			String comment = _jarFile.getComment();
			return SQLAnyUtils.compressWhitespace(comment);
		}
		
		return ""; // NON-NLS
	}

	public SCMenu getContextMenu(boolean batchable, Enumeration items) {
		// It is not necessary to create the context menu each time it is
		// requested.
		// Since it is the same for all the items of this type it is OK to
		// create it once here
		// and return it each time it is requested.
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new SQLAnyMenu();

		// create and add some menu items
		_contextMenu.addItem(new SQLAnyMenuItem(UPDATE, Support.getString("JARFILE_CTXT_MENE_UPDATE"),
				Support.getString("MHNT_UPDATE")));

		// add a separator
		_contextMenu.addItem(new SQLAnyMenuItem());

		_contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support
				.getString("JARFILE_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));

		// add a separator
		_contextMenu.addItem(new SQLAnyMenuItem());

		_contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
				.getString("JARFILE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
		return 96;
	}

	/**
	 * Ids 210 and 211 update task-list expansion states, 3150–3152 go to the provider, and
	 * 3100–3107 go to the database node.
	 */
	public void onCommand(JFrame frame, int commandID, Enumeration items, int selectMode) {

		int counter;
		String n;

		switch (commandID) {
		case NEW_JAVA_CLASS:
			JavaClassWizard.showDialog(frame, _jarFileSetBO.getJavaObjectSetBO());
			break;
		case NEW_JAR_FILE:
			JarFileWizard.showDialog(frame, _jarFileSetBO.getJavaObjectSetBO(), (byte) 1);
			break;
		case JarFileBO.UPDATE:
			JarFileUpdateDialog.showDialogs(frame, items);
			break;
		case 106:
			deleteItems(frame, items);
			break;
		case 107:
			JarFileProperties.showDialogs(frame, items);
			break;
		case 210:
		case 211:
			updateTaskListExpansionStates(commandID, selectMode);
			break;
		case HELP_ON_JAVA_CLASSES:
			Support.showHelpIndex("HELP_SA_JAVACLASS_TASK", frame, true); // NON-NLS
			break;
		case HELP_ON_JAR_FILES:
			Support.showHelpIndex("HELP_SA_JARFILE_TASK", frame, true); // NON-NLS
			break;
		case WORK_WITH_DB:
			_jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
			break;
		case WORK_WITH_JAVA_OBJ:
			_jarFileSetBO.getJavaObjectSetBO().select();
			break;
		case 3150:
		case 3151:
		case 3152:
			Support.getProviderBO().onCommand(frame, commandID, items, selectMode);
			break;
		case 3100:
		case 3101:
		case 3102:
		case 3103:
		case 3104:
		case 3105:
		case 3106:
		case 3107:
			_jarFileSetBO.getJavaObjectSetBO().getDatabaseBO().onCommand(frame, commandID, items, selectMode);
			break;

		default:
			// Ids from 3153 upward index the connected databases in list order. For example, 3155
			// gives offset 2, which selects the third database. That database's DatabaseBO is
			// found by display name and selected if one exists; an offset past the end of the list
			// does nothing.
			if (commandID >= 3153) {
				// this id identifies the ith connected database
				counter = 0;

				Database dbs[] = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);

				for (Database iDB: dbs) {
					if (counter == (commandID - 3153)) {
						n = DatabaseBO.getDisplayName(iDB);
						DatabaseBO db = ProviderBO.getDatabaseBO(n);

						if (db != null)
							db.select();

						break;
					}

					counter++;
				}
			}
		}
	}

	/**
	 * Update and Properties (107) are accepted for multi-selections because their dialogs receive
	 * the whole items enumeration. Other ids follow the superclass rule.
	 */
	public boolean isOkToBatch(int id) {
		if (id == UPDATE || id == 107) {
			return true;
		}

		return super.isOkToBatch(id);
	}

	public String getSCItemType() {
		return Support.getString("TBLC_JAR_FILE");
	}

	public void releaseResources() {

		// References are cleared before the superclass releases its own resources, and the node
		// must not be used afterwards.
		_jarFileSetBO = null;
		_jarFile = null;

		super.releaseResources();
	}
}
