/*
 * Represents one database table as a container item whose children are its columns. populate loads
 * the table's columns into ColumnBO child items, and the object answers the viewer's requests for
 * headers, icons, display text, menus and task lists. onCommand sends menu and task choices on to
 * viewing data through Support.openISQL, the properties dialog, help, copying, or selecting a
 * database item. The column and primary-key arrays needed by the DBTable interface are built from
 * the loaded children by getDuplicateItem, so getColumns and getPrimaryKey return null until that
 * has run.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Column;
import com.sybase.mobilink.ColumnSet;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Table;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBIndexColumn;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class TableBO extends SQLAnyBaseContainer implements DBTable {

    // Columns included in viewer on right-hand side
    static final int COL_NAME = 1;
    /**
     * Column codes for the viewer headers built in the constructor; each SQLAnyHeader receives one
     * of them.
     */
    static final int COL_ID = 2;
    static final int COL_DATA_TYPE = 3;
    static final int COL_NULLS = 4;
    static final int COL_DEFAULT = 5;
    static final int COL_COMMENT = 6;

    // Task list identifiers
    static final int VIEW_DATA_IN_ISQL = 3001;
    /**
     * These ids are shared by the task items in getSCTaskLists, the context menu and the switch in
     * onCommand, so a new or changed id must be matched in onCommand.
     */
    static final int HELP_ON_COLUMNS = 3002;
    static final int WORK_WITH_DB = 3003;

    /**
     * Small and large variants load the same image names with different second arguments; getImage
     * picks from the first three and getLargeImage from the _L set.
     */
    static final ImageIcon ICON_TABLE = SQLAnyImageLoader.getImageIcon("table", 1001);
    static final ImageIcon ICON_GBLTEMPTABLE =
        SQLAnyImageLoader.getImageIcon("gbltemptable", 1001);
    static final ImageIcon ICON_VIEW = SQLAnyImageLoader.getImageIcon("view", 1001);
    static final ImageIcon ICON_TABLE_L = SQLAnyImageLoader.getImageIcon("table", 1002);
    static final ImageIcon ICON_GBLTEMPTABLE_L =
        SQLAnyImageLoader.getImageIcon("gbltemptable", 1002);
    static final ImageIcon ICON_VIEW_L = SQLAnyImageLoader.getImageIcon("view", 1002);

    // SELECT statement format for "View data"
    private static final String SQL_SELECT = "SELECT * FROM \"{0}\".\"{1}\"";

    private Table _table;
    private OwnerBO _ownerBO;
    /**
     * Built together with _dbPrimaryKey by fillDBColumnsArrayAndDBIndex and null until then; since
     * getDuplicateItem fills them only while _dbColumns is null, a later reload of the children
     * does not rebuild them.
     */
    private DBColumn[] _dbColumns;
    private DBIndexImpl _dbPrimaryKey;

    /**
     * The table name and its owner's name are combined by SQLAnyUtils.buildNameWithOwner, which
     * decides the exact format.
     */
    static String getDisplayNameWithOwner(Table t) {
        return SQLAnyUtils.buildNameWithOwner(t.getName(), t.getOwner().getName());
    }

    /**
     * Builds a SELECT over the whole table and opens it through Support.openISQL with the table's
     * own database connection info, plus a connection type that Support derives from that info.
     * For example, owner and name prepared as ADMIN and ORDERS give SELECT * FROM
     * "ADMIN"."ORDERS".
     */
    static void viewDataInISQL(JFrame win, TableBO tbo) {
        Table t = tbo.getTable();
        Database db = t.getDatabase();

        AbstractConnectionInfo newConnInfo = db.getConnectionInfo();
        String statement =
            MessageText.format(SQL_SELECT, new Object[] { db.prepareIdentifier(t.getOwner().getName()),
                db.prepareIdentifier(t.getName()) });
        byte connType = Support.getConnectionInfoType(newConnInfo);

        Support.openISQL(win, newConnInfo, statement, true, connType);
    }

    /**
     * Registers as a non-folder child of the owner item, wrapping the table in an MLScriptable,
     * then defines six headers with their widths; the default visible list leaves out the
     * default-value column.
     */
    TableBO(OwnerBO parent, Table table) {
        super(table.getName(), false,  // folder
            parent, // parent
            new MLScriptable(table));
        _ownerBO = parent;
        _table = table;
		
        setHeadingInfo(new SQLAnyHeader[] { new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100),

            new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),

            new SQLAnyHeader(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP"),
                COL_DATA_TYPE, 100),

            new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), Support.getString("TBLH_ALLOWS_NULL_TTIP"),
                COL_NULLS, 75),

            new SQLAnyHeader(Support.getString("TBLH_DEFAULT_VALUE"),
            Support.getString("TBLH_DEFAULT_VALUE_TTIP"), COL_DEFAULT, 150),

            new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
            Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 225) },
        // Columns to show by default
            new int[] { COL_NAME, COL_ID, COL_DATA_TYPE, COL_NULLS, COL_COMMENT }, COL_ID);

    }

    OwnerBO getOwnerBO() {
        return _ownerBO;
    }

    Table getTable() {
        return _table;
    }

    /**
     * Maps the table's numeric type to a localized string: label true picks the LABL_ key used on
     * the properties page, false picks the TBLC_ key used in the list and as the item type. Codes
     * outside 1 to 9 fall back to the unknown text instead of failing.
     */
    String getDisplayTableType(boolean label) {
        switch (_table.getType()) {
        case 1:
            return Support.getString(label ? "LABL_TABLE"
                : "TBLC_TABLE");
        case 2:
            return Support.getString(label ? "LABL_VIEW"
                : "TBLC_VIEW");
        case 3:
            return Support.getString(label ? "LABL_SYSTEM_TABLE"
                : "TBLC_SYSTEM_TABLE");
        case 4:
            return Support.getString(label ? "LABL_SYSTEM_VIEW"
                : "TBLC_SYSTEM_VIEW");
        case 5:
            return Support.getString(label ? "LABL_GLOBAL_TEMPORARY_TABLE"
                : "TBLC_GLOBAL_TEMPORARY_TABLE");
        case 6:
            return Support.getString(label ? "LABL_LOCAL_TEMPORARY_TABLE"
                : "TBLC_LOCAL_TEMPORARY_TABLE");
        case 7:
            return Support.getString(label ? "LABL_ALIAS"
                : "TBLC_ALIAS");
        case 8:
            return Support.getString(label ? "LABL_SYNONYM"
                : "TBLC_SYNONYM");
        case 9:
            return Support.getString(label ? "LABL_MATERIALIZED_VIEW"
                : "TBLC_MATERIALIZED_VIEW");
        default:
            return Support.getString(label ? "LABL_UNKNOWN_PARENTHESIZED"
                : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    /**
     * Only types 1, 2 and 5 have their own large icons; every other type, system tables and views
     * included, gets the table icon.
     */
    public Icon getLargeImage() {
        // Large image shown in the properties dialog

        switch (_table.getType()) {
        case 1:
            return ICON_TABLE_L;
        case 2:
            return ICON_VIEW_L;
        case 5:
            return ICON_GBLTEMPTABLE_L;
        default:
            return ICON_TABLE_L;
        }
    }

    /**
     * Walks the child items from getItems(2) and casts each to ColumnBO, so it relies on populate
     * having filled the children with ColumnBO items.
     */
    void fillDBColumnsArrayAndDBIndex() throws SQLAnyException {

        ArrayList columnsList = new ArrayList();
        ArrayList pkeyList = new ArrayList();

        ColumnBO cbo;
        Column c;

        // Collect the column items and the primary key columns among them
        for (Iterator it = this.getItems(2); it.hasNext();) {
            cbo = (ColumnBO) it.next();
            columnsList.add(cbo);
            c = cbo.getColumn();
            if (c.isInPrimaryKey()) {
                pkeyList.add(new DBIndexColumnImpl(cbo));
            }
        }
        _dbColumns = (DBColumn[]) columnsList.toArray(new DBColumn[columnsList.size()]);
        // A DBIndexImpl is created even when no column is in the key, so after this runs
        // getPrimaryKey is non-null but may hold an empty column array.
        _dbPrimaryKey = new DBIndexImpl(this, (DBIndexColumn[]) pkeyList.toArray(new DBIndexColumn[pkeyList.size()]));
    }

    /**
     * Returns true when the columns are loaded now or were loaded before; a load failure is shown
     * to the user and reported as false instead of being thrown.
     */
    public boolean open() {

        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(e);
            return false;
        }
    }

    public void populate() throws SQLAnyException {

        // The isOpened guard keeps repeated calls from adding the columns twice, and clearItems
        // drops any partial list left by an earlier attempt that failed partway through the loop.
        if (isOpened()) {
            return;
        }

        clearItems();

        ColumnSet cset = _table.getColumns();
        try {
            cset.open();
            Column c;
            while (cset.hasNext()) {
                c = cset.next();
                addItem(new ColumnBO(this, c));
            }
            cset.close();
        }
        catch (MLException e) {
            // Any MLException from opening or reading the set is rewrapped with a localized
            // message; setOpened is then skipped, so the next open tries the load again.
            throw new SQLAnyException(Support
                    .getString("COLUMN_ERRM_LOAD_SET_FAILED"),
                e);
        }

        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public Object[] getDetailsPanels(JFrame owner) {

        // The panel array is created on the first request and cached, so later calls return the
        // same objects whatever owner is passed.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_COLUMNS")) };

        return _detailsPanels;
    }

    /**
     * Returns three lists in a fixed order: this table's view-data task, the connected-databases
     * list built by ProviderBO, and the other-tasks list. Their item ids are the ones onCommand
     * handles.
     */
    public SCTaskList[] getSCTaskLists() {

        // Single task list containing a single task item
        DefaultSCTaskList taskList = new DefaultSCTaskList(Support.getString("TSKL_TABLE"), new SCTaskItem[] {
                new DefaultSCTaskItem(VIEW_DATA_IN_ISQL, Support.getString("TASK_VIEW_IN_ISQL"),
                    SQLAnyImageLoader.getImageIcon("isql", 1001),
                    null) }, null,
                    true);

        // Work with the database this table belongs to, and help on columns
        final DefaultSCTaskList workWithTaskList =
            ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support
                        .getString("TASK_WORK_WITH_DB"),
                    new Object[] { _ownerBO.getOwnerSetBO().getDatabaseBO().getDatabase().getDisplayName() }),
                _ownerBO.getOwnerSetBO().getDatabaseBO().getImage(true), null),
                new DefaultSCTaskItem(HELP_ON_COLUMNS, Support.getString("TASK_HELP_ON_COLUMNS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                null) });

        return new DefaultSCTaskList[] { taskList, ProviderBO.getAllConnectedDatabasesTaskList(_ownerBO.getOwnerSetBO().getDatabaseBO().getDatabase()), workWithTaskList };
    }

    public javax.swing.Icon getImage(boolean large) {

        switch (_table.getType()) {
        case 1:
            return ICON_TABLE;
        case 2:
            return ICON_VIEW;
        case 5:
            return ICON_GBLTEMPTABLE;
        default:
            return ICON_TABLE;
        }
    }

    /**
     * Codes 0 and 1 give the table name, 2 the type text, 3 the comment with its whitespace
     * compressed, and any other code an empty string.
     */
    public String getDisplayName(int cd) {

        switch (cd) {
        case 0:
        case 1:
            return _table.getName();
        case 2:
            return getDisplayTableType(false);
        case 3:
            return SQLAnyUtils.compressWhitespace(_table.getComment());
        default:
            return ""; // display nothing
        }
    }

    /**
     * Built once and cached in _contextMenu, so the menu is the same whatever the selection; ids
     * 102 and 107 must match the cases in onCommand, and the argument-less items sit between the
     * three groups.
     */
    public SCMenu getContextMenu(boolean submenu, Enumeration menuItemSelections) {

        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        _contextMenu
                .addItem(new SQLAnyMenuItem(VIEW_DATA_IN_ISQL, Support.ICON_ISQL,
                Support.getString("TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL"),
                Support.getString("MHNT_VIEW_DATA_IN_ISQL")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("TABLE_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
                .getString("TABLE_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Returns one fixed value whatever is selected.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return 72;
    }

    /**
     * Ids 3150 to 3152 are handed to the provider item, and ids from 3153 up are positions in the
     * list of connected databases.
     */
    public void onCommand(JFrame owner, int commandId, Enumeration selectedItems, int taskPaneStatus) {

        switch (commandId) {
        case 102:
            // Support the copy operation
            copyItems(owner, selectedItems);
            break;
        case 107:
            TableProperties.showDialog(owner, this);
            break;
        case VIEW_DATA_IN_ISQL:
            viewDataInISQL(owner, this);
            break;
        case HELP_ON_COLUMNS:
            Support.showHelpIndex("HELP_ML_COLUMN_TASK", owner, true);
            break;
        case WORK_WITH_DB:
            _ownerBO.getOwnerSetBO().getDatabaseBO().select();
            break;
        case 3150:
        case 3151:
        case 3152:
            Support.getProviderBO().onCommand(owner, commandId, selectedItems, taskPaneStatus);
            break;
        default: 
            // Commands from 3153 on select the connected database at that position
            if (commandId >= 3153) {
                // Example: commandId 3155 matches when i reaches 2, so the third database from
                // getConnectedDatabasesForRegisteredConnections is selected. The break ends the
                // loop only after a successful select; if the lookup throws, the error is shown
                // and the loop runs on without another match, and ids beyond the list size do
                // nothing.
                int i = 0;
                for (Database db : MLConnection.getConnectedDatabasesForRegisteredConnections()) {
                    if (i == (commandId - 3153)) {
                        try {
                            DatabaseBO dbo = Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(db));
                            dbo.select();
                            break;
                        }
                        catch (SQLAnyException e) {
                            Support.showSQLAnyException(e);
                        }
                    }
                    i++;
                }
            }
            break;
        }
    }
    
    /**
     * Fills the column and key arrays on first use, then returns this object itself; a failure is
     * shown and null is returned.
     */
    public SCItem4 getDuplicateItem() {
        
        if (_dbColumns == null) {
            try {
                fillDBColumnsArrayAndDBIndex ();
            }
            catch (SQLAnyException e) {
                Support.showSQLAnyException(e);
                return null;
            }
        }
        return this;
    }

    public String getSCItemType() {
        return getDisplayTableType(false);
    }

    /**
     * Clears the table and owner before the base release; later calls that read _table, such as
     * getName, would then throw, so this must be the last use of the object.
     */
    public void releaseResources() {
        _ownerBO = null;
        _table = null;
        super.releaseResources();
    }

    // DB* implementations

    public String getName() {
        return _table.getName();
    }

    public String getOwner() {
        return _table.getOwner().getName();
    }

    public DBColumn[] getColumns() {
        return _dbColumns;
    }

    public DBIndex getPrimaryKey() {
        return _dbPrimaryKey;
    }

    public String getComment() {
        return _table.getComment();
    }
}
