/*
 * Wraps one View as a container item of the management plugin: its children are ViewColumnBO rows
 * loaded by populate, and its getDisplay methods turn view properties into label or table strings,
 * blank for the properties that only materialized views have. User actions arrive as numeric
 * command ids in onCommand, which either runs a view operation here (delete, grant on paste,
 * recompile, disable, refresh, validate, print) or passes the command to the SQL code panel, the
 * database item or the provider. Menus, toolbar buttons and task lists enable their entries from
 * the view's status and materialized flag. The code panel and index subset are created lazily and
 * dropped by close, and releaseResources clears every reference, so no other method may run after
 * it.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.View;
import com.sybase.asa.ViewColumn;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class ViewBO extends SQLAnyBaseContainer {

	/**
	 * Column numbers for the column rows shown under this view; getDisplayName(int) also switches
	 * on these values and on offsets from COL_COMMENT up to COL_COMMENT + 8, which is 14.
	 */
	static final int COL_NAME = 1;
	static final int COL_ID = 2;
	static final int COL_OBJECT_ID = 3;
	static final int COL_DATA_TYPE = 4;
	static final int COL_NULLS = 5;
	static final int COL_COMMENT = 6;
	/**
	 * Command ids for the task-list entries built in getSCTaskLists, handled by the matching cases
	 * in onCommand.
	 */
	static final int EXAMINE_VIEW_DATA = 3037;
	static final int HELP_ON_VIEWS = 3038;
	static final int WORK_WITH_ANOTHER_VIEW = 3039;
	static final int WORK_WITH_DB = 3040;
	/**
	 * The six icons without the _L suffix are returned by getImage, and the six with it by
	 * getLargeImage; each is chosen by materialized flag and status.
	 */
	static final ImageIcon ICON_VIEW = SQLAnyImageLoader.getImageIcon(
			"view", 1001);
	static final ImageIcon ICON_VIEW_INVALID = SQLAnyImageLoader.getImageIcon(
			"viewinvalid", 1001);
	static final ImageIcon ICON_VIEW_DISABLED = SQLAnyImageLoader.getImageIcon(
			"viewdisabled", 1001);
	static final ImageIcon ICON_MATVIEW = SQLAnyImageLoader.getImageIcon(
			"matview", 1001);
	static final ImageIcon ICON_MATVIEW_INVALID = SQLAnyImageLoader.getImageIcon(
			"matviewinvalid", 1001);
	static final ImageIcon ICON_MATVIEW_DISABLED = SQLAnyImageLoader.getImageIcon(
			"matviewdisabled", 1001);
	static final ImageIcon ICON_VIEW_L = SQLAnyImageLoader.getImageIcon("view",
			1002);
	static final ImageIcon ICON_VIEW_INVALID_L = SQLAnyImageLoader.getImageIcon(
			"viewinvalid", 1002);
	static final ImageIcon ICON_VIEW_DISABLED_L = SQLAnyImageLoader.getImageIcon(
			"viewdisabled", 1002);
	static final ImageIcon ICON_MATVIEW_L = SQLAnyImageLoader.getImageIcon(
			"matview", 1002);
	static final ImageIcon ICON_MATVIEW_INVALID_L = SQLAnyImageLoader.getImageIcon(
			"matviewinvalid", 1002);
	static final ImageIcon ICON_MATVIEW_DISABLED_L = SQLAnyImageLoader.getImageIcon(
			"matviewdisabled", 1002);
	/**
	 * Used to enable the paste menu item and toolbar button, to accept drops and to filter
	 * pasteItems, so only user items are handled by pasteItem.
	 */
	static final String[] PASTABLE_CLASS_NAMES = new String[] { "com.sybase.asa.plugin.UserBO" };
	/**
	 * Full date and time style for property labels; the table form below uses medium date with
	 * short time for list cells.
	 */
	private static final DateFormat LABEL_DATE_TIME_FORMAT = DateFormat.getDateTimeInstance(
			DateFormat.FULL, DateFormat.FULL);
	private static final DateFormat TABLE_DATE_TIME_FORMAT = DateFormat.getDateTimeInstance(
			DateFormat.MEDIUM, DateFormat.SHORT);
	/**
	 * A timestamp equal to this value (0000-01-00 00:00:00, a date Timestamp.valueOf refuses) is
	 * shown as blank, exactly like null. See getDisplayTime.
	 */
	private static final Timestamp TS_KNOWN_STALE_IS_FRESH = new Timestamp(0 - 1900, 0, 0, 0, 0, 0, 0);
	/**
	 * Created on first use by getCodeDetailsPanel and released and cleared by close.
	 */
	private CodeDetailsPanel _codeDetailsPanel;
	/**
	 * Created on first use by getIndexSetBO; only materialized views show it or search it for a
	 * clustered index.
	 */
	private IndexSubSetBO _indexSetBO;
	private ViewSetBO _viewSetBO;
	private View _view;
	private DatabaseBO _databaseBO;
	private Database _database;

	static String getDisplayName(View t) {
		return getDisplayName(t.getName(), t.getOwner());
	}

	static String getDisplayName(String tname, String owner) {
		return SQLAnyUtils.buildNameWithOwner(tname, owner);
	}

	/**
	 * The item label is the owner-qualified name, so a view "v" owned by "dba" is listed through
	 * SQLAnyUtils.buildNameWithOwner("v", "dba"). The header call passes six headers, then an
	 * array naming five of the six column numbers with COL_OBJECT_ID left out, and COL_ID as the
	 * last argument.
	 */
	ViewBO(ViewSetBO viewSetBO, View t) {
		super(getDisplayName(t), false, viewSetBO, new ASAScriptable(t));
		_viewSetBO = viewSetBO;
		_view = t;
		_databaseBO = _viewSetBO.getDatabaseBO();
		_database = t.getDatabase();
		setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME,
						200),
				new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID,
						50, true),
				new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"),
						COL_OBJECT_ID, 55, true),
				new SQLAnyHeader(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP"),
						COL_DATA_TYPE, 100),
				new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), Support.getString("TBLH_ALLOWS_NULL_TTIP"),
						COL_NULLS, 100),
				new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"),
						COL_COMMENT, 100) },
				new int[] { COL_NAME, COL_ID, COL_DATA_TYPE, COL_NULLS, COL_COMMENT }, COL_ID);
	}

	ViewSetBO getViewSetBO() {
		return _viewSetBO;
	}

	View getView() {
		return _view;
	}

	/**
	 * Lazily builds the panel once and then returns the same instance until close drops it.
	 */
	CodeDetailsPanel getCodeDetailsPanel() {
		if (_codeDetailsPanel != null) {
			return _codeDetailsPanel;
		}
		_codeDetailsPanel = new CodeDetailsPanel();
		return _codeDetailsPanel;
	}

	/**
	 * Lazily builds the index subset; after close sets the field to null, the next call makes a
	 * fresh one.
	 */
	IndexSubSetBO getIndexSetBO() {
		if (_indexSetBO != null) {
			return _indexSetBO;
		}
		_indexSetBO = new IndexSubSetBO(this);
		return _indexSetBO;
	}

	public Icon getLargeImage() {
		// Status 2 and 4 pick the invalid and disabled icons; 1 and any other value fall through
		// to the normal icon through the shared default label.
		if (_view.isMaterialized()) {
			switch (_view.getStatus()) {
			default:
			case 1:
				return ICON_MATVIEW_L;
			case 2:
				return ICON_MATVIEW_INVALID_L;
			case 4:
				return ICON_MATVIEW_DISABLED_L;
			}
		} else {
			switch (_view.getStatus()) {
			default:
			case 1:
				return ICON_VIEW_L;
			case 2:
				return ICON_VIEW_INVALID_L;
			case 4:
				return ICON_VIEW_DISABLED_L;
			}
		}
	}

	/**
	 * Returns the last refresh time or the known-stale time for the
	 * corresponding column, or null for any other column.
	 */
	public Comparable getComparable(int col) {
		// These are the same two timestamps that getDisplayName formats for columns 8 and 9,
		// handed back unformatted.
		switch (col) {
		case COL_COMMENT + 2:
			return _view.getLastRefreshTime();
		case COL_COMMENT + 3:
			return _view.getKnownStaleTime();
		default:
			return null;
		}
	}

	String getDisplayObjectId() {
		// A view with no object id shows an empty string instead of "null".
		BigDecimal tobj = _view.getObjectId();
		return tobj != null ? String.valueOf(tobj) : "";
	}

	String getDisplayViewType(boolean forLabel) {
		// Type 0 is an ordinary view and 1 a materialized view; any other value shows the unknown
		// text, in label or table wording.
		switch (_view.getType()) {
		default:
			return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED"
					: "TBLC_UNKNOWN_PARENTHESIZED");
		case 0:
			return Support.getString(forLabel ? "LABL_VIEW" : "TBLC_VIEW");
		case 1:
			return Support.getString(forLabel ? "LABL_MATERIALIZED_VIEW" : "TBLC_MATERIALIZED_VIEW");
		}
	}

	String getDisplayStatus(boolean forLabel) {
		// Status 0 and any value not listed show as unknown; 1 is valid, 2 invalid and 4 disabled,
		// matching the icon choices above.
		switch (_view.getStatus()) {
		default:
		case 0:
			return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
		case 1:
			return Support.getString(forLabel ? "LABL_VALID" : "TBLC_VALID");
		case 2:
			return Support.getString(forLabel ? "LABL_INVALID" : "TBLC_INVALID");
		case 4:
			return Support.getString(forLabel ? "LABL_DISABLED" : "TBLC_DISABLED");
		}
	}

	String getDisplayUsedInOptimization(boolean forLabel) {
		// Ordinary views have no such setting, so they show blank in both label and table form.
		if (!_view.isMaterialized()) {
			return "";
		}
		boolean used = _view.isUsedInOptimization();
		return forLabel ? Support.getYesNoLabelString(used) : Support.getYesNoTableString(used);
	}

	String getDisplayTime(Timestamp time, boolean forLabel) {
		// Ordinary views show blank even when a timestamp is passed; for a materialized view, null
		// and the sentinel both show blank.
		if (!_view.isMaterialized()) {
			return "";
		}
		if (time == null || time.equals(TS_KNOWN_STALE_IS_FRESH)) {
			return "";
		}
		return forLabel ? LABEL_DATE_TIME_FORMAT.format(time)
				: TABLE_DATE_TIME_FORMAT.format(time);
	}

	String getDisplayEncrypted(boolean forLabel) {
		if (!_view.isMaterialized()) {
			return "";
		}
		boolean encrypted = _view.isEncrypted();
		return forLabel ? Support.getYesNoLabelString(encrypted) : Support.getYesNoTableString(encrypted);
	}

	String getDisplayPercentFree() {
		// A percent-free of -1 shows blank, while 10 shows as "10"; ordinary views are always
		// blank.
		if (!_view.isMaterialized()) {
			return "";
		}
		int percentFree = _view.getPercentFree();
		return percentFree != -1 ? String.valueOf(percentFree) : "";
	}

	public void deleteItems(JFrame jframe, ArrayList items, boolean prompt) {
		DatabaseBO databaseBO = _databaseBO;
		// With prompt false the confirmation dialog is skipped and deletion starts at once.
		if (prompt && !DeleteObjectsDialog.showDialog(jframe, items)) {
			return;
		}
		ViewBO viewToDelete;
		View tToDelete;
		// One try wraps the whole loop, so an SAException stops the run: views before the failing
		// one are already dropped and the rest are not attempted.
		try {
			int index = 0;
			for (int count = items.size(); index < count; ++index) {
				Object obj = items.get(index);
				// Items may be the view itself or a sub-item that refers to it; both lead to the
				// same ViewBO.
				if (obj instanceof ViewBO) {
				    viewToDelete = (ViewBO) obj;
				} else if (obj instanceof ViewSubBO) {
					// the view is displayed as a sub-item elsewhere
				    viewToDelete = ((ViewSubBO) obj).getViewBO();
				} else {
					// just in case something wasn't a ViewBO or a ViewSubBO
					continue;
				}

				tToDelete = viewToDelete.getView();
				// The database drop happens first, so the tree entries are removed only after it
				// succeeds.
				tToDelete.delete();
				viewToDelete.getViewSetBO().removeFromAll(tToDelete);
				// A materialized view owns indexes listed in the database-wide index set, which
				// would otherwise keep stale entries for the dropped view.
				if (tToDelete.isMaterialized()) {
					// remove the deleted view's indexes
					databaseBO.getIndexSetBO().removeAllForTable(
							tToDelete.getId());
				}
			}
		} catch (SAException e) {
			Support.handleSAException(jframe, e, Support
					.getString("VIEW_ERRM_DELETE_FAILED"));
		}
	}

	public boolean pasteItem(JFrame j, Object o, ObjectRef ref) {
		// The cast relies on the paste checks against PASTABLE_CLASS_NAMES, which list only
		// UserBO.
		return pasteUser(j, (UserBO) o, ref);
	}

	boolean pasteUser(JFrame jframe, UserBO userBO, ObjectRef ref) {
		String userName = userBO.getDisplayName();

		String questionKey;
		// The user type picks the wording of the confirmation; types 0 to 4 have their own text
		// and any other type falls back to the plain-user question.
		switch (userBO.getType()) {
		default:
		case 0:
			questionKey = "VIEW_QUES_GRANT_PERMS_USER";
			break;
		case 1:
			questionKey = "VIEW_QUES_GRANT_PERMS_GROUP";
			break;
		case 2:
			questionKey = "VIEW_QUES_GRANT_PERMS_PUBLISHER";
			break;
		case 3:
			questionKey = "VIEW_QUES_GRANT_PERMS_REMOTE";
			break;
		case 4:
			questionKey = "VIEW_QUES_GRANT_PERMS_CONSOLIDATED";
			break;
		}

		// The dialog answer can be remembered in the profile under "ConfirmGrantPermissions"; a
		// false result ends the paste with no grant.
		if (!DoNotShowAgainDialog.showDialog(jframe, MessageText.format(
				Support.getString(questionKey), new Object[] { getDisplayName(),
						userName }), Support.getProfile(), "ConfirmGrantPermissions")) {
			return false;
		}

		try {
			// On failure the error is shown and false is returned, so the caller sees the paste as
			// not done.
			_view.grant(15, true, new String[] { userName });
		} catch (SAException e) {
			Support.handleSAException(jframe, e, Support.getString("VIEW_ERRM_GRANT_PERMISSIONS_FAILED"));
			return false;
		}
		return true;
	}

	void viewDataInISQL(JFrame jframe) {
		// Opens the interactive SQL tool on this database's connection with the view's SELECT
		// statement.
		Support.openISQL(jframe, _database.getConnectionInfo(), _view.getSelectStatement(),
				true, (byte) 0);
	}

	void recompile(Window w) {
		try {
			// Redisplay runs only when recompile succeeds, so a failure leaves the old icon and
			// status text in place.
			_view.recompile();
			_viewSetBO.redisplayInAll(_view);
		} catch (SAException e) {
			Support.showSAException(w, e, Support.getString("VIEW_ERRM_RECOMPILE_FAILED"));
		}
	}

	void disable(Window w) {
		try {
			// After a successful disable the view is redisplayed everywhere and, if materialized,
			// its indexes leave the database index set, as in deleteItems.
			_view.disable();
			_viewSetBO.redisplayInAll(_view);
			if (_view.isMaterialized()) {
				// remove this view's indexes
				_databaseBO.getIndexSetBO().removeAllForTable(_view.getId());
			}
		} catch (SAException e) {
			Support.showSAException(w, e, Support.getString("VIEW_ERRM_DISABLE_FAILED"));
		}
	}

	void refreshData(Window w) {
		try {
			// Reloads the stored rows, then redisplays the view in every list and refreshes this
			// container so its children are rebuilt.
			_view.refresh();
			_viewSetBO.redisplayInAll(_view);
			refresh();
		} catch (SAException e) {
			Support.showSAException(w, e, Support.getString("VIEW_ERRM_REFRESH_FAILED"));
		}
	}

	Index findClusteredIndex() throws SQLAnyException {
		// Ordinary views have no indexes, so they return null without creating the index subset.
		if (!_view.isMaterialized()) {
			return null;
		}
		// Walks the subset in order and returns the first clustered index it meets, or null when
		// none is clustered.
		Iterator it = getIndexSetBO().getItems(-1);
		while (it.hasNext()) {
			Index index = ((IndexSubBO) it.next()).getIndexBO().getIndex();
			if (index.isClustered()) {
				return index;
			}
		}
		return null;
	}

	public boolean open() {
		// An already opened item returns true with no reload; a populate failure is reported here
		// and turns into false.
		if (isOpened()) {
			return true;
		}
		try {
			populate();
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(e);
			return false;
		}
		return true;
	}

	public void populate() throws SQLAnyException {
		// The opened flag guards against loading twice; it is set only after every column is
		// added, so a failed load is retried by the next open.
		if (isOpened()) {
			return;
		}
		// Any old children are cleared before the reload; if getColumns fails midway, the rows
		// added so far stay and the error is rethrown.
		clearItems();
		try {
			ViewColumn[] cols = _view.getColumns(true).toArray(new ViewColumn[0]);
			for (int i = 0; i < cols.length; ++i) {
				addItem(new ViewColumnBO(this, cols[i]));
			}
		} catch (SAException e) {
			throw new SQLAnyException(Support.getString("VIEWCOL_ERRM_LOAD_SET_FAILED"), e);
		}
		setOpened(true);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	public boolean onNotify(JFrame jframe, int command, Enumeration o, int flags) {
		switch (command) {
		case 206:
			// On notification 206 a materialized view refreshes the database index set; every
			// notification then still goes to the base class.
			if (_view.isMaterialized()) {
				_databaseBO.getIndexSetBO().refresh();
			}
			break;
		}
		return super.onNotify(jframe, command, o, flags);
	}

	public void close() {
		// Both lazily built helpers are released and nulled, so the getters build new ones if the
		// item is opened again.
		if (_codeDetailsPanel != null) {
			_codeDetailsPanel.releaseAllResources();
			_codeDetailsPanel = null;
		}
		if (_indexSetBO != null) {
			_indexSetBO.releaseResources();
		}
		_indexSetBO = null;
		super.close();
	}

	public SCMenu getCreationMenu() {
		// The menu is cached after the first call, so the legacy check on the materialized-view
		// item reflects the database at that moment.
		if (_creationMenu != null) {
			return _creationMenu;
		}
		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(3009,
				ViewSetBO.ICON_NEW_VIEW, Support.getString("VIEWCOL_TABP_CREA_MENE_VIEW"),
				Support.getString("CREA_MHNT_NEW_VIEW")));
		SQLAnyMenuItem item = new SQLAnyMenuItem(3010,
				ViewSetBO.ICON_NEW_MATVIEW, Support.getString("VIEWCOL_TABP_CREA_MENE_MATERIALIZED_VIEW"),
				Support.getString("CREA_MHNT_NEW_MATERIALIZED_VIEW"));
		item.setEnabled(!_database.isLegacy());
		_creationMenu.addItem(item);
		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons() {
		// Cached like the creation menu; the materialized-view button is disabled for legacy
		// databases.
		if (_creationToolBar != null) {
			return _creationToolBar;
		}
		SQLAnyToolBarButton matViewToolbarButton = 
			new SQLAnyToolBarButton(3010,
					ViewSetBO.ICON_NEW_MATVIEW, Support.getString("CREA_TTIP_NEW_MATERIALIZED_VIEW"));
		matViewToolbarButton.setEnabled(!_database.isLegacy());
		_creationToolBar = new SQLAnyToolBarButton[] {
				new SQLAnyToolBarButton(3009,
			ViewSetBO.ICON_NEW_VIEW, Support.getString("CREA_TTIP_NEW_VIEW")),
			matViewToolbarButton };
		return _creationToolBar;
	}

	public Object[] getDetailsPanels(JFrame jframe) {
		// Rebuilt on every call: code, columns, then indexes for materialized views only, and the
		// result set last.
		if (_view.isMaterialized()) {
			_detailsPanels = new Object[] { getCodeDetailsPanel(),
					Support.createDetailsListPanel(Support.getString("TABP_COLUMNS")),
					Support.createDetailsListPanel(Support.getString("TABP_INDEXES"),
						getIndexSetBO()),
					new ResultSetDetailsPanel(_view) };
		} else {
			_detailsPanels = new Object[] { getCodeDetailsPanel(),
					Support.createDetailsListPanel(Support.getString("TABP_COLUMNS")),
					new ResultSetDetailsPanel(_view) };
		}
		return _detailsPanels;
	}

	public SCTaskList[] getSCTaskLists() {
		DefaultSCTaskList viewList = null;
		// In debug or profile mode the database supplies the first list; the normal view-design
		// list in the else branch is never null.
		if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
			viewList = DatabaseBO.getDebugOrProfileModeTaskList(
					_viewSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
		} else {
			viewList = new DefaultSCTaskList(Support
					.getString("TSKL_VIEW_DESIGN"),
					new SCTaskItem[] { new DefaultSCTaskItem(
							EXAMINE_VIEW_DATA, Support
									.getString("TASK_EXAMINE_VIEW_DATA"),
							SQLAnyImageLoader.getImageIcon(
									"view", 1001), null) },
					null, getTaskListExpansionState(0));
		}
		// When the mode list is null, only two lists are returned, using expansion states 0 and 1,
		// so each state index follows the list's position.
		if (viewList == null) {
			return new DefaultSCTaskList[] { ProviderBO.getAllConnectedDatabasesTaskList(
					_viewSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0)),
					ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] { new DefaultSCTaskItem(
							WORK_WITH_ANOTHER_VIEW, Support
							.getString("TASK_WORK_WITH_VIEW"),
							_viewSetBO.getImage(true),
							null),
							new DefaultSCTaskItem(
							WORK_WITH_DB, MessageText.format(Support
							.getString("TASK_WORK_WITH_DB"), new Object[] {
									_viewSetBO.getDatabaseBO().getDatabase().getName()
							}), _viewSetBO.getDatabaseBO()
							.getImage(true), null),
							new DefaultSCTaskItem(HELP_ON_VIEWS, Support
									.getString("TASK_HELP_ON_VIEWS"),
									SQLAnyImageLoader.getImageIcon("help16.png", 1006),
									null) }, getTaskListExpansionState(1)) };
		}

		// With a view list present, the three lists use expansion states 0, 1 and 2 in order.
		return new DefaultSCTaskList[] { viewList,
				ProviderBO.getAllConnectedDatabasesTaskList(
						_viewSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(1)),
						ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] { new DefaultSCTaskItem(
								WORK_WITH_ANOTHER_VIEW, Support
								.getString("TASK_WORK_WITH_VIEW"), _viewSetBO.getImage(true),
								null),
								new DefaultSCTaskItem(
								WORK_WITH_DB, MessageText.format(
								Support.getString("TASK_WORK_WITH_DB"),
								new Object[] { _viewSetBO.getDatabaseBO().getDatabase().getName()
				}), _viewSetBO.getDatabaseBO().getImage(true), null),
				new DefaultSCTaskItem(HELP_ON_VIEWS,
						Support.getString("TASK_HELP_ON_VIEWS"), SQLAnyImageLoader.getImageIcon(
								"help16.png", 1006), null) }, getTaskListExpansionState(2)) };
	}

	/** @returns an icon that indicates the status of the view */
	public Icon getImage(boolean large) {

		// Picks among the three small icons by materialized flag and status, with statuses other
		// than 2 and 4 giving the normal icon.
		if (_view.isMaterialized()) {
			switch (_view.getStatus()) {
			default:
			case 1:
				return ICON_MATVIEW;
			case 2:
				return ICON_MATVIEW_INVALID;
			case 4:
				return ICON_MATVIEW_DISABLED;
			}
		} else {
			switch (_view.getStatus()) {
			default:
			case 1:
				return ICON_VIEW;
			case 2:
				return ICON_VIEW_INVALID;
			case 4:
				return ICON_VIEW_DISABLED;
			}
		}
	}

	public String getDisplayName(int col) {
		switch (col) {
		// Column 0 gives the owner-qualified name. Higher numbers describe the view as a row in
		// its parent list, so here 4 is the owner, 5 the view type and 6 the status. For example,
		// column 8 (COL_COMMENT + 2) gives the last refresh time in table format, blank for an
		// ordinary view.
		case COL_NAME - 1:
			return getDisplayName();
		case COL_NAME:
			return _view.getName();
		case COL_ID:
			return String.valueOf(_view.getId());
		case COL_OBJECT_ID:
			return getDisplayObjectId();
		case COL_DATA_TYPE:
			return _view.getOwner();
		case COL_NULLS:
			return getDisplayViewType(false);
		case COL_COMMENT:
			return getDisplayStatus(false);
		case COL_COMMENT + 1:
			return getDisplayUsedInOptimization(false);
		case COL_COMMENT + 2:
			return getDisplayTime(_view.getLastRefreshTime(), false);
		case COL_COMMENT + 3:
			return getDisplayTime(_view.getKnownStaleTime(), false);
		case COL_COMMENT + 4:
			return _view.getDbspace();
		case COL_COMMENT + 5:
			return getDisplayEncrypted(false);
		case COL_COMMENT + 6:
			return getDisplayPercentFree();
		case COL_COMMENT + 7:
			// Row count is shown only for materialized views and is blank otherwise.
			return _view.isMaterialized() ? String.valueOf(_view.getApproxRowCount()) : "";
		case COL_COMMENT + 8:
			// Whitespace in the comment is compressed so that a multi-line comment fits in one
			// table cell.
			return SQLAnyUtils.compressWhitespace(_view.getComment());
		}
		return "";
	}

	public SCMenu getContextMenu(boolean forMultipleItems, Enumeration currentItems) {
		SQLAnyMenu menu = new SQLAnyMenu();

		// Save and revert appear only for a single selected item while the SQL tab is showing.
		if (!forMultipleItems) {
			if (_isSQLTabPageSelected()) {
				menu.addItem(new SQLAnyMenuItem(3001, Support.ICON_SAVE_TO_DB, Support
						.getString("VIEW_CTXT_MENU_SAVE"), Support.getString("VIEW_CTXT_MHNT_SAVE"),
						KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit()
								.getMenuShortcutKeyMask())));
				menu.addItem(new SQLAnyMenuItem(3002, Support
						.getString("VIEW_CTXT_MENU_REVERT"), Support.getString("VIEW_CTXT_MHNT_REVERT")));
				menu.addItem(new SQLAnyMenuItem());
			}
		}
		// On the SQL tab, print is command 3003, which onCommand passes to the code panel;
		// elsewhere it is 3035, which prints the source of each selected view.
		if (_isSQLTabPageSelected()) {
			menu.addItem(new SQLAnyMenuItem(3003, Support.ICON_PRINT, Support
					.getString("VIEW_CTXT_MENE_PRINT"), Support.getString("MHNT_PRINT"),
					KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit()
							.getMenuShortcutKeyMask())));
		} else {
			menu.addItem(new SQLAnyMenuItem(3035, Support.ICON_PRINT, Support
					.getString("VIEW_CTXT_MENE_PRINT"), Support.getString("MHNT_PRINT"),
					KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit()
							.getMenuShortcutKeyMask())));
		}
		menu.addItem(new SQLAnyMenuItem());

		SQLAnyMenuItem viewDataInISQLMenuItem = new SQLAnyMenuItem(
				3012, Support.ICON_ISQL, Support
						.getString("VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL"), Support
						.getString("MHNT_VIEW_DATA_IN_ISQL"));
		// Viewing data needs a valid status (1) and, for a materialized view, at least one
		// refresh, shown by a non-null last refresh time.
		viewDataInISQLMenuItem.setEnabled(_view.getStatus() == 1 &&
				(!_view.isMaterialized() || _view.getLastRefreshTime() != null));
		menu.addItem(viewDataInISQLMenuItem);

		if (_view.isMaterialized()) {
			SQLAnyMenuItem unloadDataMenuItem = new SQLAnyMenuItem(
					3013, Support.getString("VIEW_CTXT_MENE_UNLOAD_DATA"),
					Support.getString("VIEW_CTXT_MHNT_UNLOAD_DATA"));
			// Unloading also needs a non-legacy database in addition to the valid, refreshed
			// state.
			unloadDataMenuItem.setEnabled(!_view.getDatabase().isLegacy() && _view.getStatus() == 1 &&
					_view.getLastRefreshTime() != null);
			menu.addItem(unloadDataMenuItem);

			SQLAnyMenuItem refreshPopupMenuItem = new SQLAnyMenuItem(
					3014, Support.getString("VIEW_CTXT_MENU_REFRESH_DATA"),
					Support.getString("VIEW_CTXT_MHNT_REFRESH_DATA"));
			refreshPopupMenuItem.setEnabled(_view.getStatus() == 1);
			menu.addItem(refreshPopupMenuItem);
			menu.addItem(new SQLAnyMenuItem());

			SQLAnyMenuItem validateMenuItem = new SQLAnyMenuItem(3015,
					Support.getString("VIEW_CTXT_MENU_VALIDATE"), Support.getString("MHNT_VALIDATE"));
			validateMenuItem.setEnabled(_view.getStatus() == 1 && _view.getLastRefreshTime() != null);
			menu.addItem(validateMenuItem);
			menu.addItem(new SQLAnyMenuItem());

			SQLAnyMenuItem setClusteredIndexMenuItem = new SQLAnyMenuItem(
					3016, Support
							.getString("VIEW_CTXT_MENE_SET_CLUSTERED_INDEX"), Support
							.getString("VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX"));
			setClusteredIndexMenuItem.setEnabled(_view.getStatus() == 1);
			menu.addItem(setClusteredIndexMenuItem);
		}

		menu.addItem(new SQLAnyMenuItem());
		menu.addItem(new SQLAnyMenuItem(3036, Support.getString("VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW"),
				Support.getString("VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW"), KeyStroke.getKeyStroke(KeyEvent.VK_E,
						Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
		menu.addItem(new SQLAnyMenuItem());

		SQLAnyMenuItem recompileAndEnableMenuItem = new SQLAnyMenuItem(
				3017,
				Support.getString("VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE"),
				Support.getString("VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE"));
		// Recompile is offered for any status except valid, and disable for any status except
		// disabled (4).
		recompileAndEnableMenuItem.setEnabled(_view.getStatus() != 1);
		menu.addItem(recompileAndEnableMenuItem);

		SQLAnyMenuItem disableMenuItem = new SQLAnyMenuItem(3018,
				Support.getString("VIEW_CTXT_MENU_DISABLE"),
				Support.getString("VIEW_CTXT_MHNT_DISABLE"));
		disableMenuItem.setEnabled(_view.getStatus() != 4);
		menu.addItem(disableMenuItem);

		menu.addItem(new SQLAnyMenuItem());
		menu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
				Support.getString("VIEW_CTXT_MENU_CUT"), Support
						.getString("MHNT_CUT")));
		menu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support
				.getString("VIEW_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
		menu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support
				.getString("VIEW_CTXT_MENU_DELETE"), Support
						.getString("MHNT_DELETE")));
		menu.addItem(new SQLAnyMenuItem());

		SQLAnyMenuItem pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
				Support.getString("VIEW_CTXT_MENU_PASTE"), Support
						.getString("MHNT_PASTE"));
		// Paste is enabled only when the current items pass the check against
		// PASTABLE_CLASS_NAMES.
		pasteMenuItem.setEnabled(arePastable(currentItems, PASTABLE_CLASS_NAMES));
		menu.addItem(pasteMenuItem);

		menu.addItem(new SQLAnyMenuItem());
		menu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
				Support.getString("VIEW_CTXT_MENU_PROPERTIES"), Support
						.getString("MHNT_PROPERTIES")));
		return menu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration currentItems) {
		// Adds the paste button to mask 108 only when the current items can be pasted here.
		return addPasteToMask(108,
				currentItems, PASTABLE_CLASS_NAMES);
	}

	public void onCommand(JFrame jframe, int command, Enumeration currentItems, int flags) {
		Object selectedDetailsTabName = null;
		int labelIndex = 0;

		switch (command) {
		case 101:
			cutItems(jframe, currentItems, Support.getString("VIEW_WARN_OBJECTS_NOT_COPIED"));
			break;
		case 102:
			copyItems(jframe, currentItems);
			break;
		case 103:
		case 104:
		case 105:
			try {
				pasteItems(jframe, currentItems, PASTABLE_CLASS_NAMES);
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(jframe, e);
			}
			break;
		case 106:
			deleteItems(jframe, currentItems);
			break;
		case 107:
			// When the SQL tab holds edits, the item is refreshed before the properties dialog
			// opens.
			if (_isSQLTabPageSelected()) {
				if (getCodeDetailsPanel().wasModified()) {
					refresh();
				}
			}
			ViewProperties.showDialog(jframe, this);
			break;
		case 210:
		case 211:
			updateTaskListExpansionStates(command, flags);
			break;
		case 3001:
		case 3002:
		case 3003:
		case 3004:
		case 3005:
		case 3006:
		case 3007:
		case 3008:
		case 3009:
		case 3010:
			// all of these are handled by the SQL code panel
			getCodeDetailsPanel().getEditorSCItem().onCommand(jframe, command, currentItems, flags);
			break;
		case 3011:
			_viewSetBO.expand();
			select();
			break;
		case 3012:
			viewDataInISQL(jframe);
			break;
		case 3013:
			// Unload and print act on the list from getBatchList; isOkToBatch allows batching for
			// exactly these two commands.
			TableUnloadDataDialog.showDialog(jframe, getBatchList(3013, currentItems));
			break;
		case 3014:
			refreshData(jframe);
			break;
		case 3015:
			try {
				// Success and failure both report the view's display name in the message.
				_view.validate();
				Support.showInfo(jframe, MessageText.format(Support
						.getString("VIEW_SENT_VALIDATE_SUCCESS"),
						new Object[] { getDisplayName() }));
			} catch (SAException e) {
				Support.handleSAException(jframe, e, MessageText.format(Support
						.getString("VIEW_ERRM_VALIDATE_FAILED"),
						new Object[] { getDisplayName() }));
			}
			break;
		case 3016:
			TableSetClusteredIndexDialog.showDialog(jframe, this);
			break;
		case 3017:
			recompile(jframe);
			break;
		case 3018:
			disable(jframe);
			break;
		case 3035:
			_printItems(jframe, getBatchList(3035, currentItems));
			break;
		case 3036:
			Support.openSQLEditor(this, _view);
			break;
		case EXAMINE_VIEW_DATA:
			Support.setSelectedDetailsTab(Support.getString("TABP_DATA"));
			break;
		case HELP_ON_VIEWS:
			Support.showHelpIndex("HELP_SA_VIEW_TASK", jframe, true);
			break;
		case WORK_WITH_ANOTHER_VIEW:
			_viewSetBO.select();
			break;
		case WORK_WITH_DB:
			_viewSetBO.getDatabaseBO().select();
			Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
			break;
		case 3100:
		case 3101:
		case 3102:
		case 3103:
		case 3104:
		case 3105:
		case 3106:
		case 3107:
			_viewSetBO.getDatabaseBO().onCommand(jframe, command, currentItems, flags);
			break;
		case 3150:
		case 3151:
		case 3152:
			Support.getProviderBO().onCommand(jframe, command, currentItems, flags);
			break;
		default:
			// Command ids below 3153 not matched above are ignored.
			if (command < 3153) {
				break;
			}

			// commands from 3153 on select one of the connected databases
			Database[] databases =
					SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);
			for (Database database : databases) {
				if (labelIndex == command - 3153) {
					DatabaseBO databaseBO = ProviderBO.getDatabaseBO(
							DatabaseBO.getDisplayName(database));
					if (databaseBO != null) {
						databaseBO.select();
					}
					break;
				}
				++labelIndex;
			}
		}
	}

	public boolean isOkToBatch(int command) {
		// Print (3035) and unload (3013) are batched here; every other command uses the base class
		// rule.
		if (command == 3035 || command == 3013) {
			return true;
		}
			
		// always delegate to supercall to see if we are ok to batch
		return super.isOkToBatch(command);
	}

	public int queryDropItems(int operation, DataFlavor[] flavors,
			Enumeration sourceItems) {
		// Offers the drop flag only when arePastable accepts the source items, and 0 otherwise.
		return arePastable(sourceItems, PASTABLE_CLASS_NAMES) ? 1073741824 : 0;
	}

	public SCItem4 getDuplicateItem() {
		View tDupe;
		try {
			// On failure the error is shown and null is returned, so no duplicate item is created.
			tDupe = _view.duplicate();
		} catch (SAException e) {
			Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
			return null;
		}
		return new ViewBO(_viewSetBO, tDupe);
	}

	public String getSCItemType() {
		return Support.getString("TBLC_VIEW");
	}
	
	public void releaseResources() {
		// Every reference is cleared; nearly all other methods read _view, so this must be the
		// last call on the item.
		_codeDetailsPanel = null;
		_indexSetBO = null;
		_viewSetBO = null;
		_view = null;
		_databaseBO = null;
		_database = null;
		super.releaseResources();
	}

	public SCSearchOption[] getSCSearchOptions() {
		return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SQL);
	}

	private boolean _isSQLTabPageSelected() {
		// A null tab name, meaning no selected tab, counts as not the SQL tab.
		String selTabName = Support.getViewerSupport().getSelectedDetailsTabName();
		return selTabName != null && selTabName.equals(Support.getString("TABP_SQL"));
	}

	private void _printItems(JFrame j, ArrayList list) {
		StringBuilder jobName = new StringBuilder();
		SCEditor editor = new SCEditor();
		editor.setEditorType(WsqlParser.getInstance());
		ViewBO curView;
		View table;
		int count = list.size();
		// Each view's source is appended in list order with a blank line between entries and none
		// after the last.
		for (int i = 0; i < count; ++i) {
			curView = (ViewBO) list.get(i);
			table = curView.getView();
			// The name is added before the source is read, so a view whose source fails is still
			// named in the job title after its error is shown.
			jobName.append(curView.getDisplayName()).append(' ');
			try {
				editor.append(table.getSource(false, (byte) 2));
				if (i < count - 1) {
					editor.append("\n");
					editor.append("\n");
				}
				
			} catch (SAException e) {
				Support.handleSAException(j, e, MessageText.format(Support
						.getString("PRINT_ERRM_COULD_NOT_PRINT"), new Object[]
						{ curView.getDisplayName() }));
			}
		}
		// An empty list gives an empty job name, and nothing is printed.
		if (jobName.length() > 0) {
			editor.print(j, jobName.toString(), PrintingDialog.create(j, jobName.toString(), editor));
		}
	}

}
