/*
 * Presents the views of one database as a folder of ViewBO items in the plug-in tree, along with
 * that folder's list headings, creation menu, toolbar, task lists, paste support and search. The
 * folder is filled on demand by populate, which reads the database's ViewSet once and records a
 * timestamp. Later changes go through addToAll, removeFromAll and redisplayInAll. These update
 * this list and, for a materialized view, the view list under its dbspace, but only when that list
 * is open and no older than this folder. onCommand dispatches the numeric command ids carried by
 * the menus, toolbar and task items, and search walks a ViewObjRefSet to build hits for views,
 * columns, indexes and SQL text.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.View;
import com.sybase.asa.ViewObjRef;
import com.sybase.asa.ViewObjRefSet;
import com.sybase.asa.ViewSet;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Container node whose children are ViewBO items; the superclass holds the item list, the opened
 * flag, the timestamp and the cached menus, toolbar and panels used below.
 */
class ViewSetBO extends SQLAnyBaseContainer {

    /**
     * Column ids for the list headings, numbered 1 to 14 in the same order as the SQLAnyHeader
     * array built in the constructor.
     */
    static final int COL_NAME = 1;
    static final int COL_ID = 2;
    static final int COL_OBJECT_ID = 3;
    static final int COL_OWNER = 4;
    static final int COL_TYPE = 5;
    static final int COL_STATUS = 6;
    static final int COL_USE_IN_OPT = 7;
    static final int COL_LAST_REFRESH_TIME = 8;
    static final int COL_KNOWN_STALE_TIME = 9;
    static final int COL_DBSPACE = 10;
    static final int COL_ENCRYPTED = 11;
    static final int COL_PCTFREE = 12;
    static final int COL_APPROX_ROW_COUNT = 13;
    static final int COL_COMMENT = 14;
    /**
     * Command ids shared by the creation menu, toolbar buttons and task items; onCommand
     * dispatches on them.
     */
    static final int NEW_VIEW = 3001;
    static final int NEW_MATVIEW = 3002;
    static final int HELP_ON_VIEWS = 3003;
    static final int WORK_WITH_DB = 3004;
    /**
     * Loaded once per class and shared by the creation menu and the creation toolbar.
     */
    static final ImageIcon ICON_NEW_VIEW = SQLAnyImageLoader.getImageIcon("newview", 1000);
    static final ImageIcon ICON_NEW_MATVIEW = SQLAnyImageLoader.getImageIcon("newmatview", 1000);
    /**
     * Only items of this class are accepted for paste and drop, which is what lets pasteItem cast
     * each pasted item to ViewBO.
     */
    static final String[] PASTABLE_CLASS_NAMES = { "com.sybase.asa.plugin.ViewBO" };

    /**
     * Parent database node; it also supplies the ViewSet, the index folder refreshed in onNotify
     * and the database name shown in task items.
     */
    private DatabaseBO _databaseBO;
    /**
     * Source of views for populate; search also uses its database to build the ViewObjRefSet.
     */
    private ViewSet _views;
    /**
     * Kept so that getContextMenu can enable or disable paste on every call, while the menu itself
     * is built only once.
     */
    private SQLAnyMenuItem _pasteMenuItem;

    /**
     * Takes the folder title from resources and fetches the database's view set; the views
     * themselves are loaded later by populate.
     */
    ViewSetBO(DatabaseBO databaseBO) {
        super(Support.getString("VIEW_FOLD_FLDR_VIEWS"), true, databaseBO);
        _databaseBO = databaseBO;
        _views = _databaseBO.getDatabase().getViews();
        // Fourteen headings in column-id order, each with a width. The second array picks five of
        // those ids, and COL_NAME is passed as the last argument.
        setHeadingInfo(
            new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150),
                new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"), COL_OWNER, 100),
                new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100),
                new SQLAnyHeader(Support.getString("TBLH_STATUS"), Support.getString("TBLH_STATUS_TTIP"), COL_STATUS, 100),
                new SQLAnyHeader(Support.getString("TBLH_USED_IN_OPTIMIZATION"), Support.getString("TBLH_USED_IN_OPTIMIZATION_TTIP"), COL_USE_IN_OPT, 50),
                new SQLAnyHeader(Support.getString("TBLH_LAST_REFRESH_TIME"), Support.getString("TBLH_LAST_REFRESH_TIME_TTIP"), COL_LAST_REFRESH_TIME, 150),
                new SQLAnyHeader(Support.getString("TBLH_KNOWN_STALE_TIME"), Support.getString("TBLH_KNOWN_STALE_TIME_TTIP"), COL_KNOWN_STALE_TIME, 150),
                new SQLAnyHeader(Support.getString("TBLH_DBSPACE"), Support.getString("TBLH_DBSPACE_TTIP"), COL_DBSPACE, 100),
                new SQLAnyHeader(Support.getString("TBLH_ENCRYPTED"), Support.getString("TBLH_ENCRYPTED_TTIP"), COL_ENCRYPTED, 50),
                new SQLAnyHeader(Support.getString("TBLH_PERCENT_FREE"), Support.getString("TBLH_PERCENT_FREE_TTIP"), COL_PCTFREE, 60, true),
                new SQLAnyHeader(Support.getString("TBLH_APPROXIMATE_ROW_COUNT"), Support.getString("TBLH_APPROXIMATE_ROW_COUNT_TTIP"), COL_APPROX_ROW_COUNT, 100, true),
                new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 100),
            },
            new int[] { COL_NAME, COL_OWNER, COL_TYPE, COL_STATUS, COL_COMMENT },
            COL_NAME
        );
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    ViewSet getViews() {
        return _views;
    }

    /**
     * Paste opens ViewDuplicateDialog for the pasted view against newTarget, and the dialog's
     * result becomes the paste result.
     */
    public boolean pasteItem(JFrame window, Object item, ObjectRef newTarget) {
        return ViewDuplicateDialog.showDialog(window, (ViewBO) item, _databaseBO, newTarget);
    }

    /**
     * These three wrappers pass an operation code to _synchronizeContainers (1 adds, 2 removes, 6
     * redisplays). The ViewBO returned is the affected item, or null when the view was not listed.
     */
    ViewBO addToAll(View view) {
        return _synchronizeContainers(1, view);
    }

    ViewBO redisplayInAll(View view) {
        return _synchronizeContainers(6, view);
    }

    ViewBO removeFromAll(View view) {
        return _synchronizeContainers(2, view);
    }

    /**
     * Does nothing if the folder was never opened, because it then holds no items to remove.
     */
    void removeAllForUser(long ownerId) {
        if (!isOpened()) {
            return;
        }
        // Walks from the last item down, so removing the current item cannot shift items not yet
        // visited. A failure to read the items ends the removal quietly.
        try {
            Vector children = getItemsVector(-1);
            for (int i = children.size() - 1; i >= 0; i--) {
                View view = ((ViewBO) children.get(i)).getView();
                if (view.getOwnerId() == ownerId) {
                    removeFromAll(view);
                }
            }
        } catch (SQLAnyException e) {
        }
    }

    /**
     * Returns true at once when the folder is already loaded. A load failure is reported through
     * Support and yields false, and the folder stays unopened.
     */
    public boolean open() {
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

    /**
     * Clears old items, then opens, drains and closes the view set, wrapping each View in a
     * ViewBO. An SAException is rethrown as SQLAnyException with a load-failure message before the
     * folder is marked opened, so a later call tries the load again.
     */
    public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }
        clearItems();
        try {
            _views.open();
            while (_views.hasNext()) {
                View view = (View) _views.next();
                addItem(new ViewBO(this, view));
            }
            _views.close();
        } catch (SAException e) {
            throw new SQLAnyException(Support.getString("VIEW_ERRM_LOAD_SET_FAILED"), e);
        }
        // Marking the folder opened and stamping the time happen only after a full load;
        // _synchronizeSubContainer compares dbspace lists against this timestamp.
        setOpened(true);
        setTimestamp();
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * For notification 206 the database's index folder is refreshed unless the database is legacy.
     * Every notification, including 206, is then passed to the superclass.
     */
    public boolean onNotify(JFrame window, int notification, Enumeration items, int param) {
        switch (notification) {
            case 206:
                if (!_databaseBO.getDatabase().isLegacy()) {
                    _databaseBO.getIndexSetBO().refresh();
                }
                break;
        }
        return super.onNotify(window, notification, items, param);
    }

    /**
     * Built once and cached in _creationMenu. The materialized-view item is disabled for a legacy
     * database, and that state is fixed when the menu is first built.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_VIEW, ICON_NEW_VIEW, Support.getString("VIEW_TABP_CREA_MENE_VIEW"), Support.getString("CREA_MHNT_NEW_VIEW")));
        SQLAnyMenuItem menuItem = new SQLAnyMenuItem(NEW_MATVIEW, ICON_NEW_MATVIEW, Support.getString("VIEW_TABP_CREA_MENE_MATERIALIZED_VIEW"), Support.getString("CREA_MHNT_NEW_MATERIALIZED_VIEW"));
        menuItem.setEnabled(!_views.getDatabase().isLegacy());
        _creationMenu.addItem(menuItem);
        return _creationMenu;
    }

    /**
     * Cached like the menu. The new-view button comes first and the materialized-view button
     * second; the second is disabled for a legacy database when the toolbar is first built.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }
        SQLAnyToolBarButton tb = new SQLAnyToolBarButton(NEW_MATVIEW, ICON_NEW_MATVIEW, Support.getString("CREA_TTIP_NEW_MATERIALIZED_VIEW"));
        tb.setEnabled(!_views.getDatabase().isLegacy());
        _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_VIEW, ICON_NEW_VIEW, Support.getString("CREA_TTIP_NEW_VIEW")), tb };
        return _creationToolBar;
    }

    /**
     * A single list panel titled with the views tab name, created on first request and reused
     * afterwards.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_VIEWS")) };
        return _detailsPanels;
    }

    /**
     * Outside debugging and profiling, the first list offers creating a view. In either of those
     * modes the list comes from DatabaseBO and may be null. Expansion-state slots follow list
     * positions, so slot 0 always belongs to whichever list comes first.
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList pdlist = null;
        if (!ModeManager.isDebugging() && !ModeManager.isProfiling()) {
            pdlist = new DefaultSCTaskList(
                Support.getString("TSKL_VIEW_DESIGN"),
                new SCTaskItem[] {
                    new DefaultSCTaskItem(
                        NEW_VIEW,
                        Support.getString("TASK_CREATE_VIEW"),
                        SQLAnyImageLoader.getImageIcon("newview", 1001),
                        null
                    ),
                },
                null,
                getTaskListExpansionState(0)
            );
        } else {
            pdlist = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
        }
        // With no first list only two lists remain, so the connected-databases list takes slot 0
        // and the other list takes slot 1 instead of slots 1 and 2.
        if (pdlist == null) {
            return new DefaultSCTaskList[] {
                ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0)),
                ProviderBO.getOtherTaskList(
                    new DefaultSCTaskItem[] {
                        new DefaultSCTaskItem(
                            WORK_WITH_DB,
                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _databaseBO.getDatabase().getName() }),
                            _databaseBO.getImage(true),
                            null
                        ),
                        new DefaultSCTaskItem(
                            HELP_ON_VIEWS,
                            Support.getString("TASK_HELP_ON_VIEWS"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                            null
                        ),
                    },
                    getTaskListExpansionState(1)
                ),
            };
        }
        // Three lists take slots 0, 1 and 2. The work-with-database item puts the database name
        // into its resource text through MessageText.format.
        return new DefaultSCTaskList[] {
            pdlist,
            ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(1)),
            ProviderBO.getOtherTaskList(
                new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(
                        WORK_WITH_DB,
                        MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _databaseBO.getDatabase().getName() }),
                        _databaseBO.getImage(true),
                        null
                    ),
                    new DefaultSCTaskItem(
                        HELP_ON_VIEWS,
                        Support.getString("TASK_HELP_ON_VIEWS"),
                        SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                        null
                    ),
                },
                getTaskListExpansionState(2)
            ),
        };
    }

    /**
     * The folder shows the plain view icon whether expanded or not.
     */
    public javax.swing.Icon getImage(boolean expanded) {
        return ViewBO.ICON_VIEW;
    }

    /**
     * Tabs 0 and 1 show the folder's own name; any other tab gets an empty string.
     */
    public String getDisplayName(int tab) {
        switch (tab) {
            case 0:
            case 1:
                return getDisplayName();
        }
        return "";
    }

    /**
     * The menu and its single paste item are built once, but the paste item's enabled state is
     * recomputed from the given items on every call.
     */
    public SCMenu getContextMenu(boolean addItem, Enumeration items) {
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("VIEW_FOLD_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }
        _pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));
        return _contextMenu;
    }

    /**
     * Starts from an empty mask and lets addPasteToMask add the paste bit when the items are
     * pastable.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return addPasteToMask(0, items, PASTABLE_CLASS_NAMES);
    }

    /**
     * Commands 103 to 105 all paste the items and show any error in the window; 210 and 211 update
     * the task-list expansion state for the tab.
     */
    public void onCommand(JFrame window, int command, Enumeration items, int tab) {
        DatabaseBO dbbo;
        switch (command) {
            case 103:
            case 104:
            case 105:
                try {
                    pasteItems(window, items, PASTABLE_CLASS_NAMES);
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(window, e);
                }
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates(command, tab);
                break;
            case NEW_VIEW:
                ViewWizard.showDialog(window, this, false);
                break;
            case NEW_MATVIEW:
                ViewWizard.showDialog(window, this, true);
                break;
            case HELP_ON_VIEWS:
                Support.showHelpIndex("HELP_SA_VIEW_TASK", window, true);
                break;
            // Selects the parent database node and switches its details view to the contents tab.
            case WORK_WITH_DB:
                _databaseBO.select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;
            // Commands 3100 to 3107 are handled by the database node and 3150 to 3152 by the
            // provider node, so both ranges are forwarded unchanged.
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
                _databaseBO.onCommand(window, command, items, tab);
                break;
            case 3150:
            case 3151:
            case 3152:
                Support.getProviderBO().onCommand(window, command, items, tab);
                break;
            default:
                // Commands from 3153 on select a connected database by its position.
                if (command >= 3153) {
                    // Counts positions while walking the connected databases; for example, command
                    // 3155 selects position 2, the third database. If the list is shorter nothing
                    // is selected, and a database with no tree node found by display name is
                    // skipped.
                    int i = 0;
                    for (Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                        if (i == command - 3153) {
                            dbbo = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                            if (dbbo != null) {
                                dbbo.select();
                            }
                            break;
                        }
                        i++;
                    }
                }
                break;
        }
    }

    /**
     * Returns 1 when arePastable accepts the dragged items, otherwise 0; the action and flavours
     * are not consulted.
     */
    public int queryDropItems(int action, DataFlavor[] flavours, Enumeration items) {
        return arePastable(items, PASTABLE_CLASS_NAMES) ? 1 : 0;
    }

    /**
     * The folder itself offers no SQL script.
     */
    public String getItemScript() {
        return null;
    }

    /**
     * Clears the references to the database, view set and paste item before the superclass
     * releases its own. The object must not be used afterwards, since methods such as populate and
     * search dereference these fields.
     */
    public void releaseResources() {
        _databaseBO = null;
        _views = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }

    /**
     * Runs synchronously: hits are handed to the viewer and completion is signalled before
     * returning true, even when _getSearchHits has reported a failure.
     */
    public boolean search(String searchFor, int[] searchOptions, String[] context) {
        Support.getViewerSupport().addSearchHits(_getSearchHits(searchFor, searchOptions, context));
        Support.getViewerSupport().searchComplete(this);
        return true;
    }

    /**
     * Loads the search options from the profile, using the SQL option set kept by ProviderBO.
     */
    public SCSearchOption[] getSCSearchOptions() {
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SQL);
    }

    /**
     * Applies one operation to this list. For a materialized view it also applies the operation to
     * the view list of the dbspace folder, found by the view's dbspace name under the ancestor
     * database. If the dbspace is not found, that side is left alone.
     */
    private ViewBO _synchronizeContainers(int operation, View view) {
        ViewBO vbo;
        String dbspace = view.getDbspace();
        DatabaseBO dbbo = (DatabaseBO) getAncestor(DatabaseBO.class);
        DbspaceSetBO dbsbo = dbbo.getDbspaceSetBO();
        DbspaceBO dbo;
        switch (operation) {
            case 1:
                vbo = new ViewBO(this, view);
                // The dbspace list gets its own ViewSubBO wrapping the same new ViewBO.
                addItem(vbo, true, true);
                if (view.isMaterialized()) {
                    if ((dbo = (DbspaceBO) dbsbo.findItem(dbspace)) != null) {
                        _synchronizeSubContainer(operation, vbo, null, dbo.getViewSetBO());
                    }
                }
                return vbo;
            case 2:
                // For remove and redisplay the dbspace list is handled before this list is
                // searched, so it is updated even when the view is missing here, in which case
                // null is returned.
                if (view.isMaterialized()) {
                    if ((dbo = (DbspaceBO) dbsbo.findItem(dbspace)) != null) {
                        _synchronizeSubContainer(operation, null, view, dbo.getViewSetBO());
                    }
                }
                if ((vbo = (ViewBO) findItem(ViewBO.getDisplayName(view))) == null) {
                    return null;
                }
                removeItem(vbo);
                return vbo;
            case 6:
                if (view.isMaterialized()) {
                    if ((dbo = (DbspaceBO) dbsbo.findItem(dbspace)) != null) {
                        _synchronizeSubContainer(operation, null, view, dbo.getViewSetBO());
                    }
                }
                if ((vbo = (ViewBO) findItem(ViewBO.getDisplayName(view))) == null) {
                    return null;
                }
                redisplayItem(vbo);
                return vbo;
        }
        // Any other operation code changes nothing and returns null.
        return null;
    }

    /**
     * Skips the dbspace list if it was never opened or was loaded before this folder; for example,
     * a timestamp of 100 there against 120 here means it is skipped. For add, self is the new
     * ViewBO and view is null; for remove and redisplay, view locates the entry by display name
     * and self is null.
     */
    private void _synchronizeSubContainer(int operation, ViewBO self, View view, ViewSubSetBO vssbo) {
        ViewSubBO vsubo;
        if (!vssbo.isOpened() || vssbo.getTimestamp() < getTimestamp()) {
            return;
        }
        switch (operation) {
            case 1:
                if (vssbo.isOpened()) {
                    vssbo.addItem(new ViewSubBO(vssbo, self), true, true);
                }
                break;
            case 2:
                if ((vsubo = (ViewSubBO) vssbo.findItem(ViewBO.getDisplayName(view))) != null) {
                    vssbo.removeItem(vsubo);
                }
                break;
            case 6:
                if ((vsubo = (ViewSubBO) vssbo.findItem(ViewBO.getDisplayName(view))) != null) {
                    vssbo.redisplayItem(vsubo);
                }
                break;
        }
    }

    /**
     * Builds one pattern from the search text and options and tests it against each object
     * reference of the database, collecting SQLAnySearchHit objects with the icon, name, type
     * label, context, tree path and details tab needed to locate each match.
     */
    private SCSearchHit[] _getSearchHits(String searchFor, int[] searchOptions, String[] context) {
        Pattern pattern = SQLAnySearchHit.getPattern(searchFor, searchOptions);
        List searchHits = new ArrayList();
        List searchContext = new ArrayList();
        List containerNames = new ArrayList();
        List tmpList = new ArrayList();
        String searchIn = null;
        Matcher matcher = null;
        boolean wantSQL = SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_SQL, searchOptions);
        // The folder title is appended to the caller's context only when that context is
        // non-empty; otherwise every hit carries an empty context.
        if (context != null && context.length > 0) {
            searchContext.addAll(Arrays.asList(context));
            searchContext.add(Support.getString("VIEW_FOLD_FLDR_VIEWS"));
        }
        // Tree path of this folder; hits on columns, indexes and SQL extend it with their view's
        // name.
        containerNames.addAll(getFullDisplayNameAsStringList());
        ViewObjRefSet vorSet;
        try {
            // The wantSQL flag is passed to the set, and only references of type 5 have SQL text
            // matched.
            vorSet = new ViewObjRefSet(_views.getDatabase(), wantSQL);
            vorSet.open();
            while (vorSet.hasNext()) {
                ViewObjRef vor = (ViewObjRef) vorSet.next();
                String name = _getViewObjRefName(vor);
                boolean isMat = vor.isMaterialized();
                boolean isSQL = vor.getObjectType() == 5;
                // For SQL references the stored text has its prefix removed and a new one added
                // from the view's owner, name and whether it is materialized. The matcher is kept
                // because SQLSearchHit.getSearchHits receives it and returns a collection of hits
                // for the statement.
                if (isSQL) {
                    String sql = View.removePrefix(vor.getSQL());
                    searchIn = View.addPrefix(
                        _databaseBO.getDatabase(),
                        isMat ? (byte) 1 : (byte) 2,
                        isMat ? (byte) 1 : (byte) 0,
                        vor.getViewOwner(),
                        vor.getViewName(),
                        sql
                    );
                    matcher = pattern.matcher(searchIn);
                    if (!matcher.find()) {
                        continue;
                    }
                } else {
                    // Other types match on their name only; for example, a column matches on its
                    // column name and an index on its index display name.
                    if (!pattern.matcher(name).find()) {
                        continue;
                    }
                }
                Icon icon = _getViewObjRefIcon(vor);
                String type = _getViewObjRefType(vor);
                // tmpList is scratch space shared by the two helpers. Each helper copies it into a
                // new array before returning, so reusing it does not change earlier hits.
                String[] context2 = _getViewObjRefContext(vor, searchContext, tmpList);
                String[] containerNames2 = _getViewObjRefTreeContainerNames(vor, containerNames, tmpList);
                String detailsTabName = _getViewObjRefDetailsTabName(vor);
                boolean isInDetailsContainer = _isViewObjRefInDetailsContainer(vor);
                if (isSQL) {
                    searchHits.addAll(SQLSearchHit.getSearchHits(matcher, searchIn, icon, name, type, context2, Support.getProviderBO(), containerNames2, detailsTabName, isInDetailsContainer));
                } else {
                    searchHits.add(new SQLAnySearchHit(icon, name, type, context2, Support.getProviderBO(), containerNames2, detailsTabName, isInDetailsContainer));
                }
            }
            vorSet.close();
        } catch (SAException e) {
            Support.handleSAException(e, Support.getString("VIEW_ERRM_SEARCH_FAILED"));
        }
        return (SCSearchHit[]) searchHits.toArray(new SCSearchHit[searchHits.size()]);
    }

    /**
     * Types 1, 2 and 5 are named after their view, type 3 by its column name and type 4 by an
     * index display name built together with its view; any other type gives null.
     */
    private String _getViewObjRefName(ViewObjRef vor) {
        switch (vor.getObjectType()) {
            case 1:
            case 2:
            case 5:
                return ViewBO.getDisplayName(vor.getViewName(), vor.getViewOwner());
            case 3:
                return vor.getColumnName();
            case 4:
                return IndexBO.getDisplayName(vor.getIndexName(), vor.getViewName(), vor.getViewOwner());
        }
        return null;
    }

    /**
     * Views (type 1) and materialized views (type 2) pick an icon by status: 1 normal, 2 invalid,
     * 4 disabled, and any other status the normal icon.
     */
    private Icon _getViewObjRefIcon(ViewObjRef vor) {
        switch (vor.getObjectType()) {
            case 1:
                switch (vor.getStatus()) {
                    case 1:
                        return ViewBO.ICON_VIEW;
                    case 2:
                        return ViewBO.ICON_VIEW_INVALID;
                    case 4:
                        return ViewBO.ICON_VIEW_DISABLED;
                }
                return ViewBO.ICON_VIEW;
            case 2:
                switch (vor.getStatus()) {
                    case 1:
                        return ViewBO.ICON_MATVIEW;
                    case 2:
                        return ViewBO.ICON_MATVIEW_INVALID;
                    case 4:
                        return ViewBO.ICON_MATVIEW_DISABLED;
                }
                return ViewBO.ICON_MATVIEW;
            case 3:
                return ColumnBO.ICON_COLUMN;
            case 4:
                return IndexBO.ICON_INDEX;
            case 5:
                return CodeDetailsPanel.ICON_SQL_HIT;
        }
        return null;
    }

    /**
     * Type labels: 1 view, 2 materialized view, 3 column, 4 index, 5 SQL statement; any other type
     * gives null.
     */
    private String _getViewObjRefType(ViewObjRef vor) {
        switch (vor.getObjectType()) {
            case 1:
                return Support.getString("TBLC_VIEW");
            case 2:
                return Support.getString("TBLC_MATERIALIZED_VIEW");
            case 3:
                return Support.getString("TBLC_COLUMN");
            case 4:
                return Support.getString("TBLC_INDEX");
            case 5:
                return Support.getString("TBLC_SQL_STATEMENT");
        }
        return null;
    }

    /**
     * Views keep the shared context as it is. Columns, indexes and SQL add the view's display name
     * and their tab name; for example, the context [db, Views] becomes [db, Views, view name,
     * Columns tab] for a column.
     */
    private String[] _getViewObjRefContext(ViewObjRef vor, List context, List tmpList) {
        String[] result;
        switch (vor.getObjectType()) {
            case 1:
            case 2:
                result = (String[]) context.toArray(new String[context.size()]);
                break;
            case 3:
            case 4:
            case 5:
                tmpList.clear();
                tmpList.addAll(context);
                tmpList.add(ViewBO.getDisplayName(vor.getViewName(), vor.getViewOwner()));
                tmpList.add(_getViewObjRefDetailsTabName(vor));
                result = (String[]) tmpList.toArray(new String[tmpList.size()]);
                break;
            default:
                result = (String[]) context.toArray(new String[context.size()]);
                break;
        }
        return result;
    }

    /**
     * Like the context, except that only the view's display name is appended, because the tree
     * node to open is the view itself rather than a tab.
     */
    private String[] _getViewObjRefTreeContainerNames(ViewObjRef vor, List containerNames, List tmpList) {
        String[] result;
        switch (vor.getObjectType()) {
            case 1:
            case 2:
                result = (String[]) containerNames.toArray(new String[containerNames.size()]);
                break;
            case 3:
            case 4:
            case 5:
                tmpList.clear();
                tmpList.addAll(containerNames);
                tmpList.add(ViewBO.getDisplayName(vor.getViewName(), vor.getViewOwner()));
                result = (String[]) tmpList.toArray(new String[tmpList.size()]);
                break;
            default:
                result = (String[]) containerNames.toArray(new String[containerNames.size()]);
                break;
        }
        return result;
    }

    /**
     * The details tab that holds the hit: the views tab for both view types, otherwise the
     * columns, indexes or SQL tab; any other type gives null.
     */
    private String _getViewObjRefDetailsTabName(ViewObjRef vor) {
        switch (vor.getObjectType()) {
            case 1:
            case 2:
                return Support.getString("TABP_VIEWS");
            case 3:
                return Support.getString("TABP_COLUMNS");
            case 4:
                return Support.getString("TABP_INDEXES");
            case 5:
                return Support.getString("TABP_SQL");
        }
        return null;
    }

    /**
     * True only for indexes and SQL (types 4 and 5); views, materialized views, columns and
     * unknown types give false.
     */
    private boolean _isViewObjRefInDetailsContainer(ViewObjRef vor) {
        switch (vor.getObjectType()) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
        }
        return false;
    }
}
