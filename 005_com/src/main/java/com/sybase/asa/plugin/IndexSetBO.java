/*
 * Keeps the folder of all indexes in one database as a list of IndexBO items, and keeps the
 * per-table, per-view, per-dbspace and referencing-constraint subfolders in step with it. Items
 * are loaded once from the database's IndexSet cursor by populate, which also records a timestamp.
 * Add, remove and redisplay requests then go through _synchronizeContainers, which updates this
 * folder and each matching subfolder opened no earlier than that timestamp. The class also builds
 * the folder's menus, toolbar buttons and task lists, dispatches its commands, and answers
 * searches by scanning an IndexObjRefSet cursor and turning each matching reference into a hit
 * with viewer and tree paths.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexObjRef;
import com.sybase.asa.IndexObjRefSet;
import com.sybase.asa.IndexSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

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
 * Inherits the cached menu, toolbar and panel fields (_creationMenu, _contextToolBar and others)
 * that the getters below fill on first use.
 */
class IndexSetBO
extends SQLAnyBaseContainer {
    /**
     * Column numbers for the list view; each SQLAnyHeader built in the constructor takes the
     * matching number as its third argument.
     */
    static final int COL_INDEX_NAME = 1;
    static final int COL_INDEX_ID = 2;
    static final int COL_OBJECT_ID = 3;
    static final int COL_PHYS_INDEX_ID = 4;
    static final int COL_CONSTRAINT_NAME = 5;
    static final int COL_CONSTRAINT_ID = 6;
    static final int COL_OBJECT_NAME = 7;
    static final int COL_TABLE_ID = 8;
    static final int COL_OBJECT_OWNER = 9;
    static final int COL_OBJECT_TYPE = 10;
    static final int COL_INDEX_TYPE = 11;
    static final int COL_UNIQUE = 12;
    static final int COL_COLUMNS = 13;
    static final int COL_PRIMARY_INDEX_NAME = 14;
    static final int COL_PRIMARY_CONSTRAINT_NAME = 15;
    static final int COL_PRIMARY_TABLE_NAME = 16;
    static final int COL_PRIMARY_TABLE_OWNER = 17;
    static final int COL_PRIMARY_TYPE = 18;
    static final int COL_PRIMARY_COLUMNS = 19;
    static final int COL_NULLS = 20;
    static final int COL_MATCH = 21;
    static final int COL_UPDATE = 22;
    static final int COL_DELETE = 23;
    static final int COL_CHECK = 24;
    static final int COL_DBSPACE = 25;
    static final int COL_CLUSTERED = 26;
    static final int COL_FORMAT = 27;
    static final int COL_DEFINITION = 28;
    static final int COL_COMMENT = 29;
    /**
     * Command ids handled by onCommand; LAST_CMD equals the highest of them, WORK_WITH_DB.
     */
    static final int NEW_INDEX = 3001;
    static final int INDEX_CONSULTANT = 3002;
    static final int HELP_ON_INDEXES = 3003;
    static final int WORK_WITH_DB = 3004;
    static final int LAST_CMD = 3004;
    /**
     * One icon instance shared by the creation menu item and the creation toolbar button.
     */
    static final ImageIcon ICON_NEW_INDEX = SQLAnyImageLoader.getImageIcon("newindex", 1000);
    private DatabaseBO _databaseBO;
    /**
     * Index set of the owning database, read by populate and by searches; releaseResources sets it
     * to null, along with _databaseBO.
     */
    private IndexSet _indexes;
    /**
     * Only the index consultant command is reported as enabled here, and every caller of
     * getEnabledContextCmdIds receives this same array instance.
     */
    static final int[] CONTEXT_CMD_IDS = new int[]{3002};

    IndexSetBO(DatabaseBO databaseBO) {
        super(Support.getString("INDEX_FOLD_FLDR_INDEXES"), true, databaseBO);
        this._databaseBO = databaseBO;
        this._indexes = databaseBO.getDatabase().getIndexes();
        // The trailing array names columns 1, 7, 9, 11, 12 and 13 (name, object name, owner, index
        // type, unique, columns), and the final 1 is COL_INDEX_NAME.
        this.setHeadingInfo(new SQLAnyHeader[]{new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 100), new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50, true), new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), 3, 55, true), new SQLAnyHeader(Support.getString("TBLH_PHYSICAL_INDEX_ID"), Support.getString("TBLH_PHYSICAL_INDEX_ID_TTIP"), 4, 60, true), new SQLAnyHeader(Support.getString("TBLH_CONSTRAINT"), Support.getString("TBLH_CONSTRAINT_TTIP"), 5, 100), new SQLAnyHeader(Support.getString("TBLH_CONSTRAINT_ID"), Support.getString("TBLH_CONSTRAINT_ID_TTIP"), 6, 55, true), new SQLAnyHeader(Support.getString("TBLH_OBJECT_NAME"), Support.getString("TBLH_OBJECT_NAME_TTIP"), 7, 100), new SQLAnyHeader(Support.getString("TBLH_TABLE_ID"), Support.getString("TBLH_TABLE_ID_TTIP"), 8, 55, true), new SQLAnyHeader(Support.getString("TBLH_OBJECT_OWNER"), Support.getString("TBLH_OBJECT_OWNER_TTIP"), 9, 100), new SQLAnyHeader(Support.getString("TBLH_OBJECT_TYPE"), Support.getString("TBLH_OBJECT_TYPE_TTIP"), 10, 100), new SQLAnyHeader(Support.getString("TBLH_INDEX_TYPE"), Support.getString("TBLH_INDEX_TYPE_TTIP"), 11, 100), new SQLAnyHeader(Support.getString("TBLH_UNIQUE"), Support.getString("TBLH_UNIQUE_TTIP"), 12, 50), new SQLAnyHeader(Support.getString("TBLH_COLUMNS"), Support.getString("TBLH_COLUMNS_TTIP"), 13, 100), new SQLAnyHeader(Support.getString("TBLH_PRIMARY_INDEX"), Support.getString("TBLH_PRIMARY_INDEX_TTIP"), 14, 100), new SQLAnyHeader(Support.getString("TBLH_PRIMARY_CONSTRAINT"), Support.getString("TBLH_PRIMARY_CONSTRAINT_TTIP"), 15, 100), new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_NAME"), Support.getString("TBLH_PRIMARY_TABLE_NAME_TTIP"), 16, 100), new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_OWNER"), Support.getString("TBLH_PRIMARY_TABLE_OWNER_TTIP"), 17, 100), new SQLAnyHeader(Support.getString("TBLH_PRIMARY_INDEX_TYPE"), Support.getString("TBLH_PRIMARY_INDEX_TYPE_TTIP"), 18, 100), new SQLAnyHeader(Support.getString("TBLH_PRIMARY_COLUMNS"), Support.getString("TBLH_PRIMARY_COLUMNS_TTIP"), 19, 100), new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), Support.getString("TBLH_ALLOWS_NULL_TTIP"), 20, 75), new SQLAnyHeader(Support.getString("TBLH_MATCH_TYPE"), Support.getString("TBLH_MATCH_TYPE_TTIP"), 21, 75), new SQLAnyHeader(Support.getString("TBLH_UPDATE_ACTION"), Support.getString("TBLH_UPDATE_ACTION_TTIP"), 22, 100), new SQLAnyHeader(Support.getString("TBLH_DELETE_ACTION"), Support.getString("TBLH_DELETE_ACTION_TTIP"), 23, 100), new SQLAnyHeader(Support.getString("TBLH_CHECK_ON_COMMIT"), Support.getString("TBLH_CHECK_ON_COMMIT_TTIP"), 24, 100), new SQLAnyHeader(Support.getString("TBLH_DBSPACE"), Support.getString("TBLH_DBSPACE_TTIP"), 25, 100), new SQLAnyHeader(Support.getString("TBLH_CLUSTERED"), Support.getString("TBLH_CLUSTERED_TTIP"), 26, 75), new SQLAnyHeader(Support.getString("TBLH_FORMAT"), Support.getString("TBLH_FORMAT_TTIP"), 27, 75), new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), 29, 150)}, new int[]{1, 7, 9, 11, 12, 13}, 1);
    }

    DatabaseBO getDatabaseBO() {
        return this._databaseBO;
    }

    IndexSet getIndexes() {
        return this._indexes;
    }

    /**
     * Scans the loaded items one by one and returns the first whose index matches both ids. It
     * returns null if none matches, which includes a folder that has not been populated.
     */
    IndexBO findIndexBO(long tableId, long indexId) {
        Enumeration itemsEnum = this.getItems();
        while (itemsEnum.hasMoreElements()) {
            IndexBO itemBO = (IndexBO)itemsEnum.nextElement();
            Index item = itemBO.getIndex();
            // A match needs both the table id and the index id to be equal; an item that matches
            // only one of them is skipped.
            if (item.getTableId() != tableId || item.getIndexId() != indexId) continue;
            return itemBO;
        }
        return null;
    }

    /**
     * These three wrappers pass action codes 1 (add), 6 (redisplay) and 2 (remove) to
     * _synchronizeContainers, so each change reaches this folder and its subfolders together.
     */
    IndexBO addToAll(Index index) {
        return this._synchronizeContainers(1, index);
    }

    IndexBO redisplayInAll(Index index) {
        return this._synchronizeContainers(6, index);
    }

    IndexBO removeFromAll(Index index) {
        return this._synchronizeContainers(2, index);
    }

    /**
     * Removes every index that belongs to the given table, plus every foreign key whose primary
     * table is that table. An unopened folder has nothing loaded, so the method returns at once.
     */
    void removeAllForTable(long tableId) {
        if (!this.isOpened()) {
            return;
        }
        try {
            Vector _items = this.getItemsVector(-1);
            // Walking from the end keeps the indexes still to visit valid even if removeFromAll
            // shrinks the list being walked.
            for (int i = _items.size() - 1; i >= 0; --i) {
                Index it_index = ((IndexBO)_items.get(i)).getIndex();
                // Skips an item unless its own table is the target, or it has category 2 (foreign
                // key) and points at the target as its primary table.
                if (it_index.getTableId() != tableId && (it_index.getCategory() != 2 || it_index.getPrimaryTableId() != tableId)) continue;
                this.removeFromAll(it_index);
            }
        }
        catch (SQLAnyException e) {
        }
    }

    /**
     * Safe to call repeatedly: an already opened folder returns true at once. A load failure is
     * reported through Support and yields false instead of propagating.
     */
    public boolean open() {
        if (this.isOpened()) {
            return true;
        }
        try {
            this.populate();
            return true;
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }

    /**
     * Loads the folder only once; later calls return until the opened flag is cleared elsewhere.
     */
    public void populate() throws SQLAnyException {
        if (this.isOpened()) {
            return;
        }
        this.clearItems();
        try {
            Index i_index;
            // The cursor is opened, read with hasNext and next until exhausted, and then closed;
            // each Index becomes one IndexBO item. An SAException is rethrown as a SQLAnyException
            // with a load-failure message.
            this._indexes.open();
            while (this._indexes.hasNext()) {
                i_index = this._indexes.next();
                this.addItem(new IndexBO(this, i_index));
            }
            this._indexes.close();
        }
        catch (SAException e) {
            throw new SQLAnyException(Support.getString("INDEX_ERRM_LOAD_SET_FAILED"), e);
        }
        // The timestamp is set only after a successful load; _synchronizeSubContainer compares
        // subfolder timestamps against it.
        this.setOpened(true);
        this.setTimestamp();
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * The menu is built on first request and the cached instance is returned afterwards; its
     * single item issues NEW_INDEX (3001).
     */
    public SCMenu getCreationMenu() {
        if (this._creationMenu != null) {
            return this._creationMenu;
        }
        this._creationMenu = new SQLAnyMenu();
        this._creationMenu.addItem(new SQLAnyMenuItem(3001, ICON_NEW_INDEX, Support.getString("INDEX_TABP_CREA_MENE_INDEX"), Support.getString("CREA_MHNT_NEW_INDEX")));
        return this._creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if (this._creationToolBar != null) {
            return this._creationToolBar;
        }
        this._creationToolBar = new SQLAnyToolBarButton[]{new SQLAnyToolBarButton(3001, ICON_NEW_INDEX, Support.getString("CREA_TTIP_NEW_INDEX"))};
        return this._creationToolBar;
    }

    public SCToolBarButton[] getContextToolBarButtons() {
        // The index consultant button is built only when the server's major version number is 9.
        // Otherwise nothing is built here and the inherited field is returned as it stands.
        if (this._contextToolBar == null && this._databaseBO.getServer().getMajorVersionNumber() == 9) {
            this._contextToolBar = new SQLAnyToolBarButton[]{new SQLAnyToolBarButton(3002, SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1000), Support.getString("INDEX_TABP_CTXT_TTIP_INDEX_CONSULTANT"))};
        }
        return this._contextToolBar;
    }

    public Object[] getDetailsPanels(JFrame frame) {
        if (this._detailsPanels != null) {
            return this._detailsPanels;
        }
        this._detailsPanels = new Object[]{Support.createDetailsListPanel(Support.getString("TABP_INDEXES"))};
        return this._detailsPanels;
    }

    /**
     * The first list is either the debug or profile mode list from DatabaseBO or, in normal mode,
     * a design list holding the create-index task (3001). The expansion-state slot passed to each
     * list follows its position in the returned array.
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList set1;
        if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
            set1 = DatabaseBO.getDebugOrProfileModeTaskList(this._databaseBO.getDatabase(), this.getTaskListExpansionState(0));
        } else {
            set1 = new DefaultSCTaskList(Support.getString("TSKL_INDEX_DESIGN"), new SCTaskItem[]{new DefaultSCTaskItem(3001, Support.getString("TASK_CREATE_INDEX"), SQLAnyImageLoader.getImageIcon("newindex", 1001), null)}, null, this.getTaskListExpansionState(0));
        }
        // The mode list can be null. In that case only two lists are returned: connected databases
        // in slot 0 and the work-with-database and help tasks in slot 1.
        if (set1 == null) {
            DefaultSCTaskList set2;
            set1 = ProviderBO.getAllConnectedDatabasesTaskList(this._databaseBO.getDatabase(), this.getTaskListExpansionState(0));
            DefaultSCTaskItem[] items2 = new DefaultSCTaskItem[]{new DefaultSCTaskItem(3004, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[]{this._databaseBO.getDatabase().getName()}), this._databaseBO.getImage(true), null), new DefaultSCTaskItem(3003, Support.getString("TASK_HELP_ON_INDEXES"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)};
            return new DefaultSCTaskList[]{set1, set2 = ProviderBO.getOtherTaskList(items2, this.getTaskListExpansionState(1))};
        }
        // With a first list present, three lists are returned, and the connected-databases and
        // other lists shift to slots 1 and 2.
        DefaultSCTaskList set2 = set1;
        set1 = ProviderBO.getAllConnectedDatabasesTaskList(this._databaseBO.getDatabase(), this.getTaskListExpansionState(1));
        DefaultSCTaskItem[] items3 = new DefaultSCTaskItem[]{new DefaultSCTaskItem(3004, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[]{this._databaseBO.getDatabase().getName()}), this._databaseBO.getImage(true), null), new DefaultSCTaskItem(3003, Support.getString("TASK_HELP_ON_INDEXES"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)};
        DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(items3, this.getTaskListExpansionState(2));
        return new DefaultSCTaskList[]{set2, set1, otherTaskList};
    }

    @Override
    public Icon getImage(boolean isOpened) {
        return IndexBO.ICON_INDEX;
    }

    @Override
    public String getDisplayName(int type) {
        // Display types 0 and 1 both give the folder name; any other type gives an empty string
        // rather than null.
        if (type == 0 || type == 1) {
            return this.getDisplayName();
        }
        return "";
    }

    @Override
    public SCMenu getContextMenu(boolean allItemsSelected, Enumeration selectedItems) {
        // Built only once and only for major version 9 servers, like the context toolbar; the
        // arguments allItemsSelected and selectedItems do not change the result.
        if (this._contextMenu == null && this._databaseBO.getServer().getMajorVersionNumber() == 9) {
            this._contextMenu = new SQLAnyMenu();
            this._contextMenu.addItem(new SQLAnyMenuItem(3002, SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1001), Support.getString("INDEX_TABP_CTXT_MENE_INDEX_CONSULTANT"), Support.getString("INDEX_TABP_CTXT_MHNT_INDEX_CONSULTANT")));
        }
        return this._contextMenu;
    }

    public int[] getEnabledContextCmdIds() {
        return CONTEXT_CMD_IDS;
    }

    @Override
    public void onCommand(JFrame frame, int actionId, Enumeration selectedItems, int checkOnly) {
        DatabaseBO tempBO = null;
        int iter = 0;
        switch (actionId) {
            case 210: 
            case 211: {
                this.updateTaskListExpansionStates(actionId, checkOnly);
                break;
            }
            case 3001: {
                IndexWizard.showDialog(frame, this, null, null, null, (byte)2);
                break;
            }
            case 3002: {
                IndexConsultant.showDialog(frame, this._databaseBO.getTableSetBO());
                break;
            }
            case 3003: {
                Support.showHelpIndex("HELP_SA_INDEX_TASK", frame, true);
                break;
            }
            case 3004: {
                // The database node is selected before the Contents tab is chosen, so the tab
                // change applies to that node's details.
                this._databaseBO.select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;
            }
            case 3150: 
            case 3151: 
            case 3152: {
                Support.getProviderBO().onCommand(frame, actionId, selectedItems, checkOnly);
                break;
            }
            case 3100: 
            case 3101: 
            case 3102: 
            case 3103: 
            case 3104: 
            case 3105: 
            case 3106: 
            case 3107: {
                this._databaseBO.onCommand(frame, actionId, selectedItems, checkOnly);
                break;
            }
            default: {
                // Ids below 3153 that no case handles fall through here and do nothing.
                if (actionId < 3153) {
                    return;
                }
                // Commands from 3153 upward select the n-th connected database
                Database[] databases = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);
                // iter and pos advance together, so the database chosen is the one at index
                // actionId - 3153; for example, 3155 selects databases[2]. An id past the end of
                // the array selects nothing.
                int count = databases.length;
                int pos = 0;
                while (pos < count) {
                    Database db = databases[pos];
                    if (iter == actionId - 3153) {
                        tempBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                        // If no node is registered under the database's display name, the command
                        // does nothing.
                        if (tempBO == null) break;
                        tempBO.select();
                        break;
                    }
                    ++iter;
                    ++pos;
                }
            }
        }
    }

    public String getItemScript() {
        return null;
    }

    @Override
    public void releaseResources() {
        // After release both fields are null, so the methods that use them must not be called
        // again on this object.
        this._databaseBO = null;
        this._indexes = null;
        super.releaseResources();
    }

    /**
     * Always returns true; hits found before a search error are still added, and completion is
     * signalled either way.
     */
    public boolean search(String text, int[] searchTypes, String[] containerPath) {
        Support.getViewerSupport().addSearchHits(this._getSearchHits(text, searchTypes, containerPath));
        Support.getViewerSupport().searchComplete(this);
        return true;
    }

    /**
     * Applies one change to this folder and to every subfolder that shows the same index. Those
     * are the owning table's constraint folder (constraints only) and index folder, the primary
     * table's referencing-constraint folder (foreign keys only), the owning view's index folder,
     * and the dbspace's index folder. For example, adding a foreign key on table T that references
     * table P, stored in dbspace D, adds one IndexBO here and sub-entries under T's constraints,
     * T's indexes, P's referencing constraints and D's indexes. Returns the affected IndexBO, or
     * null if it is not found here or the code is unknown.
     */
    private IndexBO _synchronizeContainers(int actionCode, Index index) {
        IndexBO indexBO;
        boolean isForeignKey = false;
        // Object type 3 marks an index on a view; every other type is handled as on a table, and
        // only the matching set of tables or views is fetched.
        boolean isOnTable = index.getObjectType() != 3;
        boolean isConstraint = index.isConstraint();
        // Category 2 marks a foreign key, which also needs the display name of its primary table
        // so that table's referencing-constraint folder can be found.
        if (index.getCategory() == 2) {
            isForeignKey = true;
        }
        // Parents and subfolders are located by display name (name plus owner) through the owning
        // DatabaseBO's table, view and dbspace sets.
        DatabaseBO databaseBO = (DatabaseBO)this.getAncestor(DatabaseBO.class);
        TableSetBO tableSetBO = isOnTable ? databaseBO.getTableSetBO() : null;
        ViewSetBO viewSetBO = !isOnTable ? databaseBO.getViewSetBO() : null;
        DbspaceSetBO dbspaceSetBO = databaseBO.getDbspaceSetBO();
        String tableMAP = isOnTable ? TableBO.getDisplayName(index.getObjectName(), index.getObjectOwner()) : null;
        String viewMAP = !isOnTable ? ViewBO.getDisplayName(index.getObjectName(), index.getObjectOwner()) : null;
        String ptableMAP = isForeignKey ? TableBO.getDisplayName(index.getPrimaryTableName(), index.getPrimaryTableOwner()) : null;
        String dbspaceMAP = index.getDbspace();
        switch (actionCode) {
            case 1: {
                // On add, the IndexBO is created first because every subfolder entry wraps this
                // same object.
                indexBO = new IndexBO(this, index);
                this.addItem(indexBO, true, true);
                if (isOnTable) {
                    TableBO entry = (TableBO)tableSetBO.findItem(tableMAP);
                    if (entry != null) {
                        if (isConstraint) {
                            this._synchronizeSubContainer(actionCode, indexBO, null, entry.getConstraintSetBO());
                        }
                        this._synchronizeSubContainer(actionCode, indexBO, null, entry.getIndexSetBO());
                    }
                    if (isForeignKey && (entry = (TableBO)tableSetBO.findItem(ptableMAP)) != null) {
                        this._synchronizeSubContainer(actionCode, indexBO, null, entry.getReferencingConstraintSetBO());
                    }
                } else {
                    ViewBO entry = (ViewBO)viewSetBO.findItem(viewMAP);
                    if (entry != null) {
                        this._synchronizeSubContainer(actionCode, indexBO, null, entry.getIndexSetBO());
                    }
                }
                DbspaceBO entry = (DbspaceBO)dbspaceSetBO.findItem(dbspaceMAP);
                if (entry != null) {
                    this._synchronizeSubContainer(actionCode, indexBO, null, entry.getIndexSetBO());
                }
                break;
            }
            case 2: {
                // Removal updates subfolders from the Index data before this folder's own item is
                // looked up, so subfolders are cleaned even when this folder has no matching item
                // and null is returned.
                if (isOnTable) {
                    TableBO entry = (TableBO)tableSetBO.findItem(tableMAP);
                    if (entry != null) {
                        if (isConstraint) {
                            this._synchronizeSubContainer(actionCode, null, index, entry.getConstraintSetBO());
                        }
                        this._synchronizeSubContainer(actionCode, null, index, entry.getIndexSetBO());
                    }
                    if (isForeignKey && (entry = (TableBO)tableSetBO.findItem(ptableMAP)) != null) {
                        this._synchronizeSubContainer(actionCode, null, index, entry.getReferencingConstraintSetBO());
                    }
                } else {
                    ViewBO entry = (ViewBO)viewSetBO.findItem(viewMAP);
                    if (entry != null) {
                        this._synchronizeSubContainer(actionCode, null, index, entry.getIndexSetBO());
                    }
                }
                DbspaceBO entry = (DbspaceBO)dbspaceSetBO.findItem(dbspaceMAP);
                if (entry != null) {
                    this._synchronizeSubContainer(actionCode, null, index, entry.getIndexSetBO());
                }
                indexBO = this.findIndexBO(index.getTableId(), index.getIndexId());
                if (indexBO == null) {
                    return null;
                }
                this.removeItem(indexBO);
                break;
            }
            case 6: {
                if (isOnTable) {
                    TableBO entry = (TableBO)tableSetBO.findItem(tableMAP);
                    if (entry != null) {
                        if (isConstraint) {
                            this._synchronizeSubContainer(actionCode, null, index, entry.getConstraintSetBO());
                        }
                        this._synchronizeSubContainer(actionCode, null, index, entry.getIndexSetBO());
                    }
                    if (isForeignKey && (entry = (TableBO)tableSetBO.findItem(ptableMAP)) != null) {
                        this._synchronizeSubContainer(actionCode, null, index, entry.getReferencingConstraintSetBO());
                    }
                } else {
                    ViewBO entry = (ViewBO)viewSetBO.findItem(viewMAP);
                    if (entry != null) {
                        this._synchronizeSubContainer(actionCode, null, index, entry.getIndexSetBO());
                    }
                }
                DbspaceBO entry = (DbspaceBO)dbspaceSetBO.findItem(dbspaceMAP);
                if (entry != null) {
                    this._synchronizeSubContainer(actionCode, null, index, entry.getIndexSetBO());
                }
                indexBO = this.findIndexBO(index.getTableId(), index.getIndexId());
                if (indexBO == null) {
                    return null;
                }
                // Redisplay follows the same order as removal: subfolders first, then this
                // folder's item if present.
                this.redisplayItem(indexBO);
                break;
            }
            default: {
                // Codes other than 1, 2 and 6 change nothing.
                return null;
            }
        }
        return indexBO;
    }

    /**
     * Updates one subfolder for the given action. Add uses indexBO, while remove and redisplay use
     * index, so callers pass null for the argument the action does not need.
     */
    private void _synchronizeSubContainer(int action, IndexBO indexBO, Index index, IndexSubSetBO indexSubSetBO) {
        // An unopened subfolder has no items loaded, so there is nothing in it to update.
        if (!indexSubSetBO.isOpened()) {
            return;
        }
        // A subfolder whose timestamp is older than this folder's is left untouched; only
        // subfolders stamped at or after this folder's load are updated.
        if (indexSubSetBO.getTimestamp() < this.getTimestamp()) {
            return;
        }
        switch (action) {
            case 1: {
                if (!indexSubSetBO.isOpened()) {
                    return;
                }
                // The sub-entry wraps the shared IndexBO instead of holding a copy of the index.
                indexSubSetBO.addItem(new IndexSubBO(indexSubSetBO, indexBO), true, true);
                break;
            }
            case 2: {
                // Entries are found by table id and index id; if no entry matches, remove and
                // redisplay do nothing.
                IndexSubBO ib_sub = indexSubSetBO.findIndexSubBO(index.getTableId(), index.getIndexId());
                if (ib_sub == null) {
                    return;
                }
                indexSubSetBO.removeItem(ib_sub);
                break;
            }
            case 6: {
                IndexSubBO ib_sub = indexSubSetBO.findIndexSubBO(index.getTableId(), index.getIndexId());
                if (ib_sub == null) {
                    return;
                }
                indexSubSetBO.redisplayItem(ib_sub);
                break;
            }
        }
    }

    /**
     * Builds one hit for each index or column reference whose name matches the pattern made from
     * the search text and types; find() lets the match occur anywhere in the name.
     */
    private SCSearchHit[] _getSearchHits(String searchString, int[] searchTypes, String[] containerPath) {
        Pattern pattern = SQLAnySearchHit.getPattern(searchString, searchTypes);
        ArrayList<SQLAnySearchHit> hits = new ArrayList<SQLAnySearchHit>();
        ArrayList<String> viewerContext = new ArrayList<String>();
        ArrayList<String> treeContext = new ArrayList<String>();
        ArrayList<String> treeContainerNames = new ArrayList<String>();
        // The viewer path is the caller's container path followed by this folder's name. With a
        // null or empty path it stays empty rather than holding only the folder name.
        if (containerPath != null && containerPath.length > 0) {
            viewerContext.addAll(Arrays.asList(containerPath));
            viewerContext.add(Support.getString("INDEX_FOLD_FLDR_INDEXES"));
        }
        treeContext.addAll(this.getFullDisplayNameAsStringList());
        try {
            IndexObjRefSet objRefSet = new IndexObjRefSet(this._indexes.getDatabase());
            objRefSet.open();
            while (objRefSet.hasNext()) {
                IndexObjRef ref = objRefSet.next();
                String name = this._getIndexObjRefName(ref);
                Matcher m = pattern.matcher(name);
                // References whose display name does not match are skipped before any icon, type
                // or path is computed.
                if (!m.find()) continue;
                Icon icon = this._getIndexObjRefIcon(ref);
                String type = this._getIndexObjRefType(ref);
                // treeContainerNames is a scratch list that both path helpers clear and refill.
                // Each helper turns it into an array before returning, so the next call can safely
                // reuse it.
                String[] viewerPathInfo = this._getIndexObjRefContext(ref, viewerContext, treeContainerNames);
                String[] treePathInfo = this._getIndexObjRefTreeContainerNames(ref, treeContext, treeContainerNames);
                String detailsTabName = this._getIndexObjRefDetailsTabName(ref);
                hits.add(new SQLAnySearchHit(icon, name, type, viewerPathInfo, Support.getProviderBO(), treePathInfo, detailsTabName, false));
            }
            objRefSet.close();
        }
        catch (SAException e) {
            // A cursor error is reported, and the hits collected so far are still returned.
            Support.handleSAException(e, Support.getString("INDEX_ERRM_SEARCH_FAILED"));
        }
        return hits.toArray(new SCSearchHit[hits.size()]);
    }

    /**
     * Types 1–4 are index-level references named by index, table and owner; types 5 and 6 are
     * column references named by the column alone. Any other type gives null.
     */
    private String _getIndexObjRefName(IndexObjRef iobj_ref) {
        switch (iobj_ref.getObjectType()) {
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                return IndexBO.getDisplayName(iobj_ref.getIndexName(), iobj_ref.getTableName(), iobj_ref.getTableOwner());
            }
            case 5: 
            case 6: {
                return iobj_ref.getColumnName();
            }
        }
        return null;
    }

    /**
     * Icons follow the same type codes: primary key, foreign key, unique constraint and plain
     * index for 1–4, then key column and ordinary column for 5 and 6.
     */
    private Icon _getIndexObjRefIcon(IndexObjRef iobj_ref) {
        switch (iobj_ref.getObjectType()) {
            case 1: {
                return IndexBO.ICON_INDEX_PKEY;
            }
            case 2: {
                return IndexBO.ICON_INDEX_FKEY;
            }
            case 3: {
                return IndexBO.ICON_INDEX_UNIQUE_CONSTRAINT;
            }
            case 4: {
                return IndexBO.ICON_INDEX;
            }
            case 5: {
                return ColumnBO.ICON_PKEY;
            }
            case 6: {
                return ColumnBO.ICON_COLUMN;
            }
        }
        return null;
    }

    private String _getIndexObjRefType(IndexObjRef iobj_ref) {
        switch (iobj_ref.getObjectType()) {
            case 1: {
                return Support.getString("TBLC_PRIMARY_KEY_INDEX");
            }
            case 2: {
                return Support.getString("TBLC_FOREIGN_KEY_INDEX");
            }
            case 3: {
                return Support.getString("TBLC_UNIQUE_CONSTRAINT_INDEX");
            }
            case 4: {
                return Support.getString("TBLC_INDEX");
            }
            case 5: {
                return Support.getString("TBLC_COLUMN");
            }
            case 6: {
                return Support.getString("TBLC_COLUMN");
            }
        }
        return null;
    }

    /**
     * Index references (1–4) share the base viewer path. A column reference instead copies the
     * base into the scratch list and adds the owning index's display name and the Columns tab
     * name, leaving the base list unchanged for later hits.
     */
    private String[] _getIndexObjRefContext(IndexObjRef iobj_ref, List templist1, List templist2) {
        List contextList = null;
        switch (iobj_ref.getObjectType()) {
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                contextList = templist1;
                break;
            }
            case 5: 
            case 6: {
                // The scratch list is cleared first so entries left by the previous reference do
                // not build up.
                templist2.clear();
                templist2.addAll(templist1);
                contextList = templist2;
                contextList.add(IndexBO.getDisplayName(iobj_ref.getIndexName(), iobj_ref.getTableName(), iobj_ref.getTableOwner()));
                contextList.add(this._getIndexObjRefDetailsTabName(iobj_ref));
                break;
            }
            default: {
                contextList = templist1;
            }
        }
        return (String[])contextList.toArray(new String[contextList.size()]);
    }

    /**
     * Mirrors the viewer path, except that a column's tree path ends at its owning index and adds
     * no tab name.
     */
    private String[] _getIndexObjRefTreeContainerNames(IndexObjRef iobj_ref, List templist1, List templist2) {
        List containerList = null;
        switch (iobj_ref.getObjectType()) {
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                containerList = templist1;
                break;
            }
            case 5: 
            case 6: {
                templist2.clear();
                templist2.addAll(templist1);
                containerList = templist2;
                containerList.add(IndexBO.getDisplayName(iobj_ref.getIndexName(), iobj_ref.getTableName(), iobj_ref.getTableOwner()));
                break;
            }
            default: {
                containerList = templist1;
            }
        }
        return (String[])containerList.toArray(new String[containerList.size()]);
    }

    /**
     * Index references open on the Indexes tab and column references on the Columns tab; any other
     * type gives null.
     */
    private String _getIndexObjRefDetailsTabName(IndexObjRef iobj_ref) {
        switch (iobj_ref.getObjectType()) {
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                return Support.getString("TABP_INDEXES");
            }
            case 5: 
            case 6: {
                return Support.getString("TABP_COLUMNS");
            }
        }
        return null;
    }

}
