/*
 * Presents one database table as a container node in the Sybase Central tree and viewer, wrapping
 * a Table model object and exposing it through the DBTable interface. The constructor fixes the
 * display name, the list of classes that can be pasted here and the five column headings. Details
 * panels and the constraint, index and trigger subsets are built lazily on demand and dropped
 * again in close or releaseResources. Menus, toolbars and task lists are rebuilt from the table's
 * state (proxy, system, loaded) and from which details tab is selected. Their numeric command ids
 * come back through onCommand, which opens dialogs or wizards, drives the table editor, or
 * forwards to DatabaseBO and ProviderBO. populate loads column children once per opening, and
 * refresh clears the opened flag for ordinary tables so the next open reloads them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

//==============================================================================
//
//  Sybase Central link to the SQL Anywhere Plugin
//
//==============================================================================

class TableBO extends SQLAnyBaseContainer implements DBTable {

    /**
     * Column ids for the viewer headings built in the constructor; getDisplayName(int) turns an id
     * into cell text, where id 1 gives the bare name and id 2 the numeric table id.
     */
    static final int COL_NAME                = 1;
    static final int COL_ID                  = 2;
    static final int COL_DATA_TYPE           = 3;
    static final int COL_NULLS               = 4;
    static final int COL_COMMENT             = 5;
    /**
     * Task-list command ids: getSCTaskLists puts them on task items, and onCommand handles each in
     * its own case.
     */
    static final int NEW_INDEX               = 3013;
    static final int EXAMINE_EDIT_TABLE_DATA = 3014;
    static final int HELP_ON_TABLES          = 3015;
    static final int WORK_WITH_ANOTHER_TABLE = 3016;
    static final int WORK_WITH_DB            = 3017;
    /**
     * Small icons are chosen by getImage and large ones by getLargeImage, keyed by table type
     * codes 0, 1 and 2.
     */
    static final ImageIcon ICON_TABLE        = SQLAnyImageLoader.getImageIcon("table", 1001);
    static final ImageIcon ICON_GBLTEMPTABLE = SQLAnyImageLoader.getImageIcon("gbltemptable", 1001);
    static final ImageIcon ICON_PROXYTABLE   = SQLAnyImageLoader.getImageIcon("proxytable", 1001);
    static final ImageIcon ICON_TABLE_L      = SQLAnyImageLoader.getImageIcon("table", 1002);
    static final ImageIcon ICON_GBLTEMPTABLE_L =
        SQLAnyImageLoader.getImageIcon("gbltemptable", 1002);
    static final ImageIcon ICON_PROXYTABLE_L = SQLAnyImageLoader.getImageIcon("proxytable", 1002);
    /**
     * Icon shared by the New Column entries of the creation menu and the creation toolbar.
     */
    static final ImageIcon ICON_NEW_COLUMN   = SQLAnyImageLoader.getImageIcon("newcolumn", 1000);

    /**
     * Compared in queryDropItems with the presentable name of the first drag flavor, to answer a
     * user drop with a link instead of a copy.
     */
    static final String USERBO_CLASS_NAME = "com.sybase.asa.plugin.UserBO";

    /**
     * Classes that arePastable accepts for an ordinary table: plugin columns or any DBColumn,
     * check constraints, and users, which pasteUser turns into a permission grant.
     */
    static final String[] PASTABLE_CLASS_NAMES = {
        "com.sybase.asa.plugin.ColumnBO", "com.sybase.sqlanywhere.db.DBColumn",
        "com.sybase.asa.plugin.CheckConstraintBO", USERBO_CLASS_NAME };
    /**
     * Proxy tables accept only users, so columns and check constraints can be neither pasted nor
     * dropped onto them.
     */
    static final String[] PASTABLE_CLASS_NAMES_PROXY = {
        USERBO_CLASS_NAME};

    /**
     * Shared empty result for getItems; an enumeration over a zero-element Vector never yields an
     * element.
     */
    private static final Enumeration EMPTY_ENUMERATION = new Vector(0).elements();

    // Tabbed pane detail factories (lazily instantiated).
    private TableEditorPanel      _tableEditorPanel;
    /**
     * Data-tab panel: getDetailsPanels builds a new one each time the chosen tab set includes it,
     * and getContextMenu reads it while the data tab is selected.
     */
    private ResultSetDetailsPanel _resultSetDetailsPanel;
    /**
     * The three IndexSubSetBO fields differ only in the byte their getter passes (0, 1, 2), and
     * getDetailsPanels pairs them with the Constraints, Referencing Constraints and Indexes tabs.
     */
    private IndexSubSetBO         _constraintSetBO;
    private IndexSubSetBO         _referencingConstraintSetBO;
    private IndexSubSetBO         _indexSetBO;
    private TriggerSubSetBO       _triggerSetBO;

    private TableSetBO            _tableSetBO;
    private Table                 _table;
    /**
     * Snapshots for the DBTable interface; both stay null until fillDBColumnsArray and fillDBIndex
     * run, which getDuplicateItem does for each copy.
     */
    private DBColumn []           _dbColumns;
    private DBIndex               _dbPrimaryKey;
    private DatabaseBO            _databaseBO;
    private Database              _database;
    /**
     * Read once in the constructor; it gates the Set Clustered Index menu item.
     */
    private boolean               _isClusteringAvailable;
    /**
     * Either PASTABLE_CLASS_NAMES or PASTABLE_CLASS_NAMES_PROXY, chosen once at construction from
     * the table's proxy flag.
     */
    private String []             _pastableClassNames;
    /**
     * Last paste availability computed by getContextMenu or getEnabledViewerToolBarButtons;
     * isPasteEnabled reports it without recomputing.
     */
    private boolean               _isPasteEnabled;

    /**
     * Builds the owner-qualified label for a table, the same text the constructor uses as this
     * node's display name.
     */
    static String getDisplayName(Table table) {

        return getDisplayName(table.getName(), table.getOwner());
    }

    static String getDisplayName(String tableName, String tableOwner) {

        return SQLAnyUtils.buildNameWithOwner(tableName, tableOwner);
    }

    /**
     * The display name and the scriptable wrapper come from the Table. The database references and
     * the clustering flag are captured once here, so this instance keeps those values for its
     * whole life.
     */
    TableBO(TableSetBO tableSetBO, Table table) {

        super(getDisplayName(table), false, tableSetBO, new ASAScriptable(table));

        _tableSetBO = tableSetBO;
        _table = table;

        _pastableClassNames = _table.isProxy() ?
            PASTABLE_CLASS_NAMES_PROXY : PASTABLE_CLASS_NAMES;

        _databaseBO = _tableSetBO.getDatabaseBO();
        _database = table.getDatabase();
        _isClusteringAvailable = _database.isClusteringAvailable();

        // Each heading pairs a localized title and tooltip with a COL_ id and a width; only the ID
        // heading passes the extra true flag.
        SQLAnyHeader [] headers = {
            new SQLAnyHeader(
                Support.getString("TBLH_NAME"),
                Support.getString("TBLH_NAME_TTIP"),
                COL_NAME, 100),

            new SQLAnyHeader(
                Support.getString("TBLH_ID"),
                Support.getString("TBLH_ID_TTIP"),
                COL_ID, 50, true),

            new SQLAnyHeader(
                Support.getString("TBLH_DATA_TYPE"),
                Support.getString("TBLH_DATA_TYPE_TTIP"),
                COL_DATA_TYPE, 100),

            new SQLAnyHeader(
                Support.getString("TBLH_ALLOWS_NULL"),
                Support.getString("TBLH_ALLOWS_NULL_TTIP"),
                COL_NULLS, 75),

            new SQLAnyHeader(
                Support.getString("TBLH_COMMENT"),
                Support.getString("TBLH_COMMENT_TTIP"),
                COL_COMMENT, 225)
        };

        setHeadingInfo(headers,
            new int[] { COL_NAME, COL_ID, COL_DATA_TYPE, COL_NULLS, COL_COMMENT },
            COL_ID);
    }

    TableSetBO getTableSetBO() {

        return _tableSetBO;
    }

    Table getTable() {

        return _table;
    }

    /**
     * Lazy getter: it creates the editor panel on first use and returns that same instance until
     * close or releaseResources clears the field. The four subset getters below follow the same
     * pattern.
     */
    TableEditorPanel getTableEditorPanel() {

        if (_tableEditorPanel != null) {
            return _tableEditorPanel;
        }

        _tableEditorPanel = new TableEditorPanel(this);

        return _tableEditorPanel;
    }

    IndexSubSetBO getConstraintSetBO() {

        if (_constraintSetBO != null) {
            return _constraintSetBO;
        }

        _constraintSetBO = new IndexSubSetBO(this, (byte) 0);

        return _constraintSetBO;
    }

    IndexSubSetBO getReferencingConstraintSetBO() {

        if (_referencingConstraintSetBO != null) {
            return _referencingConstraintSetBO;
        }

        _referencingConstraintSetBO =
            new IndexSubSetBO(this, (byte) 1);

        return _referencingConstraintSetBO;
    }

    IndexSubSetBO getIndexSetBO() {

        if (_indexSetBO != null) {
            return _indexSetBO;
        }

        _indexSetBO = new IndexSubSetBO(this, (byte) 2);

        return _indexSetBO;
    }

    TriggerSubSetBO getTriggerSetBO() {

        if (_triggerSetBO != null) {
            return _triggerSetBO;
        }

        _triggerSetBO = new TriggerSubSetBO(this);

        return _triggerSetBO;
    }

    /**
     * Returns empty text when getObjectId yields null; otherwise String.valueOf, so an id of 4123
     * becomes "4123".
     */
    String getDisplayObjectId() {

        BigDecimal objectId = _table.getObjectId();

        return ((objectId != null) ? String.valueOf(objectId) : "");
    }

    /**
     * Maps the model's table type code to localized text. needsFormatting picks the LABL_ key
     * family; otherwise the TBLC_ family is used, which is what getDisplayName(int) and
     * getSCItemType ask for. Codes other than 0 to 2 get the parenthesized unknown text rather
     * than an error.
     */
    String getDisplayTableType(boolean needsFormatting) {

        String displayTableType;

        switch (_table.getType()) {
            case 0:
                displayTableType = Support.getString(
                    needsFormatting ? "LABL_TABLE" : "TBLC_TABLE");
                break;

            case 1:
                displayTableType =
                    Support.getString(
                        needsFormatting ?
                        "LABL_GLOBAL_TEMPORARY_TABLE" :
                        "TBLC_GLOBAL_TEMPORARY_TABLE");
                break;

            case 2:
                displayTableType =
                    Support.getString(
                        needsFormatting ?
                        "LABL_PROXY_TABLE" :
                        "TBLC_PROXY_TABLE");
                break;

            default:
                displayTableType =
                    Support.getString(
                        needsFormatting ?
                        "LABL_UNKNOWN_PARENTHESIZED" :
                        "TBLC_UNKNOWN_PARENTHESIZED");
                break;
        }

        return displayTableType;
    }

    /**
     * Only global temporary tables carry a commit action, so every other type returns an empty
     * string before the code is read. The keys chosen tie code 0 to preserve rows, 1 to delete
     * rows and 2 to not transactional; any other code gets the unknown text.
     */
    String getDisplayCommitAction(boolean needsFormatting) {

        String displayCommitAction;

        if (!_table.isGlobalTemporary()) {
            return "";
        }

        switch (_table.getCommitAction()) {
            case 1:
                displayCommitAction =
                    Support.getString(
                        needsFormatting ?
                        "LABL_DELETE_ROWS" :
                        "TBLC_DELETE_ROWS");
                break;

            case 2:
                displayCommitAction =
                    Support.getString(
                        needsFormatting ?
                        "LABL_NONE_NOT_TRANSACTIONAL" :
                        "TBLC_NONE_NOT_TRANSACTIONAL");
                break;

            case 0:
                displayCommitAction =
                    Support.getString(
                        needsFormatting ?
                        "LABL_PRESERVE_ROWS" :
                        "TBLC_PRESERVE_ROWS");
                break;

            default:
                displayCommitAction =
                    Support.getString(
                        needsFormatting ?
                        "LABL_UNKNOWN_PARENTHESIZED" :
                        "TBLC_UNKNOWN_PARENTHESIZED");
                break;
        }

        return displayCommitAction;
    }

    /**
     * A value of -1 from getPercentFree shows as an empty cell; any other value, such as 10,
     * becomes "10".
     */
    String getDisplayPercentFree() {

        int percentFree = _table.getPercentFree();

        return ((percentFree != -1) ? String.valueOf(percentFree) : "");
    }

    /**
     * Large icon by type code; unknown codes fall back to the ordinary table icon, as in getImage.
     */
    public Icon getLargeImage() {

        switch (_table.getType()) {
            case 0:
                return ICON_TABLE_L;

            case 1:
                return ICON_GBLTEMPTABLE_L;

            case 2:
                return ICON_PROXYTABLE_L;

            default:
                return ICON_TABLE_L;
        }
    }

    /**
     * Deletes the selected tables after an optional confirmation dialog, then removes them from
     * the tree model. An item may be a table or a table sub-object, whose owning table is deleted;
     * anything else is skipped. Only loaded tables are dropped in the database and have their
     * indexes and triggers removed from the database-wide sets by table id. The first SAException
     * ends the loop, so later items stay untouched, and it is reported once with the delete-failed
     * message.
     */
    public void deleteItems(
        JFrame     parent,
        ArrayList  items,
        boolean    showConfirmation) {

        DatabaseBO databaseBO = _databaseBO;

        if (showConfirmation) {
            if (!DeleteObjectsDialog.showDialog(parent, items)) {

                return;
            }
        }

        try {
            int size = items.size();
            for (int i = 0; i < size; i++) {

                Object item = items.get(i);
                TableBO tableBO;

                if (item instanceof TableBO) {
                    tableBO = (TableBO)item;

                } else if (item instanceof TableSubBO) {
                    tableBO = ((TableSubBO)item).getTableBO();

                } else {
                    continue;
                }

                Table table = tableBO.getTable();
                // Captured before delete, so the cleanup of indexes and triggers further down
                // follows the state the table had when the loop reached it.
                boolean isTableLoaded = table.isLoaded();

                if (isTableLoaded) {
                    table.delete();
                }

                // If the columns page is shown then cancel any cell edit
                // the user may have in progress.
                if (_isColumnsTabPageSelected()  && _tableEditorPanel != null) {
                    ASATableEditor editor =
                        _tableEditorPanel.getTableEditor();
                    if (editor != null && editor.isEditing()) {
                        editor.cancelCellEditing();
                    }
                }

                // Update the Table model.
                TableSetBO tableSetBO = tableBO.getTableSetBO();
                // Runs even for a table that was never loaded, so such a table still leaves the
                // table sets.
                tableSetBO.removeFromAll(table);

                if (isTableLoaded) {
                    // Remove all of this table's indexes from the model
                    long objectId = table.getId();
                    IndexSetBO indexSetBO = databaseBO.getIndexSetBO();
                    indexSetBO.removeAllForTable(objectId);

                    // Remove all of this table's triggers from the model
                    TriggerSetBO triggerSetBO = databaseBO.getTriggerSetBO();
                    triggerSetBO.removeAllForTable(objectId);

                    SystemTriggerSetBO systemTriggerSetBO = databaseBO.getSystemTriggerSetBO();
                    systemTriggerSetBO.removeAllForTable(objectId);
                }
            }
        } catch (SAException e) {
            Support.handleSAException(
                parent,
                e,
                Support.getString("TABLE_ERRM_DELETE_FAILED"));
        }
    }

    boolean isPasteEnabled() {

        return _isPasteEnabled;
    }

    /**
     * Routes a pasted object by its runtime class. Columns go into the table editor when the
     * Columns tab is showing, and through the duplicate dialog otherwise. A foreign DBColumn is
     * first rebuilt by _createColumnBO as a ColumnBO on this table. Check constraints use their
     * own duplicate dialog, users become grants, and any other object returns false. The result is
     * whatever the chosen editor or dialog reports.
     */
    public boolean pasteItem(JFrame parent, Object item, ObjectRef onExit) {

        if (item instanceof ColumnBO) {
            if (_isColumnsTabPageSelected()) {
                return _tableEditorPanel.getTableEditor().pasteColumn(
                    parent, (ColumnBO)item, onExit);
            } else {
                return ColumnDuplicateDialog.showDialog(parent, (ColumnBO)item, this);
            }

        } else if (item instanceof DBColumn) {
            if (_isColumnsTabPageSelected()) {
                return _tableEditorPanel.getTableEditor().pasteColumn(
                    parent, _createColumnBO(((DBColumn)item)), onExit);
            } else {
                return ColumnDuplicateDialog.showDialog(parent, _createColumnBO(((DBColumn)item)), this);
            }

        } else if (item instanceof CheckConstraintBO) {
            return CheckConstraintDuplicateDialog.showDialog(
                parent, (CheckConstraintBO)item, this, onExit);

        } else if (item instanceof UserBO) {
            return pasteUser(parent, (UserBO)item, onExit);

        } else {
            return false;
        }
    }

    /**
     * The question text depends on the user's type code: 0 user, 1 group, 2 publisher, 3 remote, 4
     * consolidated, and any other code falls back to the user text. It is formatted with this
     * table's display name as the first argument and the grantee as the second.
     */
    boolean pasteUser(JFrame parent, UserBO userBO, ObjectRef onExit) {

        String grantee = userBO.getDisplayName();

        String message;
        switch (userBO.getType()) {
            case 0:
                message = "TABLE_QUES_GRANT_PERMS_USER";
                break;

            case 1:
                message = "TABLE_QUES_GRANT_PERMS_GROUP";
                break;

            case 2:
                message = "TABLE_QUES_GRANT_PERMS_PUBLISHER";
                break;

            case 3:
                message = "TABLE_QUES_GRANT_PERMS_REMOTE";
                break;

            case 4:
                message = "TABLE_QUES_GRANT_PERMS_CONSOLIDATED";
                break;

            default:
                message = "TABLE_QUES_GRANT_PERMS_USER";
                break;
        }
        message = MessageText.format(Support.getString(message),
            new Object[] { getDisplayName(), grantee } );

        // The confirmation is a do-not-show-again dialog stored under the profile key
        // ConfirmGrantPermissions; a false result cancels the paste without granting anything.
        if (!DoNotShowAgainDialog.showDialog(parent, message,
                Support.getProfile(), "ConfirmGrantPermissions")) {

            return false;
        }

        try {
            // The fixed privilege mask and the grant-option flag go straight to Table.grant for
            // the single grantee. A failure is reported and turned into a false return, so the
            // paste counts as unsuccessful.
            int privileges = 63;
            boolean grantWithGrantOption = true;

            _table.grant(privileges, grantWithGrantOption,
                new String[] { grantee } );
            return true;

        } catch (SAException e) {
            Support.handleSAException(parent, e, Support.
                getString("TABLE_ERRM_GRANT_PERMISSIONS_FAILED"));
            return false;
        }
    }

    /**
     * Opens ISQL through Support.openISQL on this database's connection info, using the table's
     * own select statement; the true and byte arguments pass through unchanged.
     */
    void viewDataInISQL(JFrame parent) {

        Support.openISQL(
            parent,
            _database.getConnectionInfo(),
            _table.getSelectStatement(), true, (byte) 0);
    }

    /**
     * Walks the items of this table's index subset and returns the first index whose clustered
     * flag is set, or null when none is. Failures from the subset surface as SQLAnyException.
     */
    Index findClusteredIndex() throws SQLAnyException {

        IndexSubSetBO indexSetBO = getIndexSetBO();
        Iterator iter = indexSetBO.getItems(-1);

        while (iter.hasNext()) {

            IndexSubBO subBO = (IndexSubBO)iter.next();
            Index index = subBO.getIndexBO().getIndex();

            if (index.isClustered()) {

                return index;
            }
        }

        return null;
    }

    /**
     * Builds the array that getColumns() returns, wrapping each model column in a ColumnBO owned
     * by this node. Each call replaces the previous array, and a table with no columns yields an
     * empty array rather than null.
     */
    void fillDBColumnsArray() throws SAException {

        ArrayList dbColumns = new ArrayList();
        Column [] columns = _table.getColumns(false).toArray(new Column[0]);

        for (int i = 0; i < columns.length; i++) {

            dbColumns.add(new ColumnBO(this, columns[i]));
        }

        _dbColumns =
            (DBColumn [])dbColumns.toArray(new DBColumn[dbColumns.size()]);
    }

    void fillDBIndex() throws SAException {

        IndexBO indexBO;

        // With no primary key, getPrimaryKey() returns null. Otherwise the key is wrapped in an
        // IndexBO under the database-level index set, reached through the index subset. Its column
        // array is filled before _dbPrimaryKey is assigned, so readers only see the IndexBO with
        // columns already filled.
        Index index = _table.getPrimaryKey(false);

        if (index == null) {
            _dbPrimaryKey = null;
        } else {
            indexBO = new IndexBO(getIndexSetBO().getIndexSetBO(), index);
            indexBO.fillDBIndexColumnsArray();
            _dbPrimaryKey = indexBO;
        }
    }

    /**
     * Copies name, base type, width, scale, nullability, value type, value, the literal-string
     * flag and the comment from any DBColumn into a new Column bound to this table's database and
     * table. This is how a column from another source can be pasted or duplicated here.
     */
    ColumnBO _createColumnBO(DBColumn column) {

        Column col = new Column(_database, _table);
        col.setName(column.getName());
        col.setDataType(column.getBaseType());
        col.setWidth(column.getWidth());
        col.setScale(column.getScale());
        col.setNullAllowed(column.isNullAllowed());
        col.setValueType(column.getValueType());
        col.setValue(column.getValue());
        col.setValueLiteralString(column.isValueLiteralString());
        col.setComment(column.getComment());

        return new ColumnBO(this, col);
    }

    // Tables use lazy-loading, so we need to code accordingly.
    public void refresh() {

        // For ordinary tables the opened flag is cleared first, so the next open or populate
        // reloads the columns instead of returning early.
        if (!(_table.isProxy() || _table.isSystemTable())) {

            setOpened(false);
        }

        super.refresh();
    }

    // Tables use lazy-loading, so we need to code accordingly.
    public Enumeration getItems() {

        // Ordinary tables report no child items here; proxy and system tables use the base
        // container's list.
        if (!(_table.isProxy() || _table.isSystemTable())) {

            return EMPTY_ENUMERATION;
        }

        return super.getItems();
    }

    /**
     * Returns true when the node is already opened or populate completes. populate on an unloaded
     * table returns without setting the opened flag, and open still reports true in that case. A
     * load failure is shown through handleSQLAnyException and yields false.
     */
    public boolean open() {

        if (isOpened()) {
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

    /**
     * Two guards come first: an unloaded table has no columns to read, and an opened node keeps
     * its current items. Otherwise the old items are cleared and one ColumnBO child is added for
     * each column returned by getColumns(true).
     */
    public void populate() throws SQLAnyException {

        if (!_table.isLoaded()) {

            return;
        }

        if (isOpened()) {

            return;
        }

        clearItems();

        Column column;

        try {
            Column [] columns = _table.getColumns(true).toArray(new Column[0]);

            for (int i = 0; i < columns.length; i++) {
                column = columns[i];
                addItem(new ColumnBO(this, column));
            }

        } catch (SAException e) {
            // The SAException is wrapped with the column-set load message. The opened flag stays
            // false, so a later open tries the load again.
            throw new SQLAnyException(
                Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"), e);
        }

        setOpened(true);
    }

    public SCProfile getSCProfile() {

        return Support.getProfile();
    }

    public boolean onNotify(
        JFrame      parent,
        int         notify,
        Enumeration details,
        int         options) {

        // Notification 206 also refreshes the database-wide index and trigger sets, then falls
        // through to the base class like every other code.
        switch (notify) {
            case 206:
                _databaseBO.getIndexSetBO().refresh();
                _databaseBO.getTriggerSetBO().refresh();
        }

        return super.onNotify(parent, notify, details, options);
    }

    /**
     * Marks the ER diagram for refresh. Each panel or subset that was built gets to release its
     * cached resources, then every reference is dropped, so the next getter call builds a fresh
     * instance. The data panel has no release call and is only dropped. super.close runs after
     * this node's own cleanup.
     */
    public void close() {

        _tableSetBO.getDatabaseBO().getERDiagramDetailsPanel().setRefresh();

        if (_tableEditorPanel != null) {
            _tableEditorPanel.releaseCachedResources();
        }

        if (_constraintSetBO != null) {
            _constraintSetBO.releaseResources();
        }

        if (_referencingConstraintSetBO != null) {
            _referencingConstraintSetBO.releaseResources();
        }

        if (_indexSetBO != null) {
            _indexSetBO.releaseResources();
        }

        if (_triggerSetBO != null) {
            _triggerSetBO.releaseResources();
        }

        _tableEditorPanel = null;
        _resultSetDetailsPanel = null;
        _constraintSetBO = null;
        _referencingConstraintSetBO = null;
        _indexSetBO = null;
        _triggerSetBO = null;

        super.close();
    }

    /**
     * Rebuilt on every call. The New Column item (command 3004, using the platform menu shortcut
     * plus N) and the argument-less item after it appear only for an ordinary table whose Columns
     * tab is showing. New table and new global temporary table are always offered.
     */
    public SCMenu getCreationMenu() {

        _creationMenu = new SQLAnyMenu();

        if (!(_table.isProxy() || _table.isSystemTable()) &&
            _isColumnsTabPageSelected()) {

            KeyStroke accelerator = KeyStroke.getKeyStroke(KeyEvent.VK_N,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

            _creationMenu.addItem(
                new SQLAnyMenuItem(
                    3004,
                    ICON_NEW_COLUMN,
                    Support.getString("COLUMN_TABP_CREA_MENE_COLUMN"),
                    Support.getString("CREA_MHNT_NEW_COLUMN"),
                    accelerator));

            _creationMenu.addItem(new SQLAnyMenuItem());
        }

        _creationMenu.addItem(
            new SQLAnyMenuItem(
                3001,
                TableSetBO.ICON_NEW_TABLE,
                Support.getString("COLUMN_TABP_CREA_MENE_TABLE"),
                Support.getString("CREA_MHNT_NEW_TABLE")));

        _creationMenu.addItem(
            new SQLAnyMenuItem(
                3002,
                TableSetBO.ICON_NEW_GBLTEMPTABLE,
                Support.getString(
                    "COLUMN_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"),
                Support.getString(
                    "CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE")));

        SQLAnyMenuItem newProxyTable = new SQLAnyMenuItem(
                3003,
                TableSetBO.ICON_NEW_PROXYTABLE,
                Support.getString(
                    "COLUMN_TABP_CREA_MENE_PROXY_TABLE"),
                Support.getString(
                    "CREA_MHNT_NEW_PROXY_TABLE"));
        // The proxy table entry stays in the menu but is disabled when the server reports Windows
        // CE; the creation toolbar applies the same rule.
        newProxyTable.setEnabled(!_database.getServer().isWindowsCE());
        _creationMenu.addItem(newProxyTable);

        return _creationMenu;
    }

    /**
     * Both layouts start with new table (3001), new global temporary table (3002) and new proxy
     * table (3003). An ordinary table on its Columns tab also gets a null entry and the New Column
     * button (3004). For example, a proxy table yields a three-element array, and an ordinary
     * table on the Columns tab a five-element one.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {

        SQLAnyToolBarButton newProxyTable = new SQLAnyToolBarButton(
                3003,
                TableSetBO.ICON_NEW_PROXYTABLE,
                Support.getString("CREA_TTIP_NEW_PROXY_TABLE"));
        newProxyTable.setEnabled(!_database.getServer().isWindowsCE());

        if (!(_table.isProxy() || _table.isSystemTable()) &&
            _isColumnsTabPageSelected()) {

            _creationToolBar = new SQLAnyToolBarButton[] {
              new SQLAnyToolBarButton(
                        3001,
                        TableSetBO.ICON_NEW_TABLE,
                        Support.getString("CREA_TTIP_NEW_TABLE")),

                    new SQLAnyToolBarButton(
                        3002,
                        TableSetBO.ICON_NEW_GBLTEMPTABLE,
                        Support.getString(
                            "CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),

                    newProxyTable,

                    null,

                    new SQLAnyToolBarButton(
                        3004,
                        ICON_NEW_COLUMN,
                        Support.getString("CREA_TTIP_NEW_COLUMN"))
                    };
        } else {

            _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(
                        3001,
                        TableSetBO.ICON_NEW_TABLE,
                        Support.getString("CREA_TTIP_NEW_TABLE")),

                    new SQLAnyToolBarButton(
                        3002,
                        TableSetBO.ICON_NEW_GBLTEMPTABLE,
                        Support.getString(
                            "CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),

                    newProxyTable
                };
        }

        return _creationToolBar;
    }

    /**
     * Cached after the first successful build. Proxy and system tables get null without caching,
     * so the check repeats on every call. The single button sends 3005, which onCommand forwards
     * to the table editor.
     */
    public SCToolBarButton[] getContextToolBarButtons() {

        if (_contextToolBar != null) {
            return _contextToolBar;
        }

        // Not for proxy or system table.
        if (_table.isProxy() || _table.isSystemTable()) {
            return null;
        }

        _contextToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                3005,
                Support.ICON_SAVE_TO_DB,
                Support.getString("TABLEEDIT_CTXT_TTIP_SAVE"))
        };

        return _contextToolBar;
    }

    /**
     * Chooses the tab set by table state, checked in this order. An unloaded table shows only the
     * table editor. A proxy table shows a plain Columns list and the data panel. A system table
     * shows Columns plus the constraint, referencing-constraint, index and trigger lists, with the
     * data panel only on a legacy database. An ordinary table shows the editor, those four lists
     * and the data panel. A new ResultSetDetailsPanel is created each time one is included; the
     * editor and the subsets come from the lazy getters.
     */
    public Object[] getDetailsPanels(JFrame parent) {

        if (!_table.isLoaded()) {

            _detailsPanels = new Object[] {
                getTableEditorPanel() };

        } else if (_table.isProxy()) {

            _resultSetDetailsPanel = new ResultSetDetailsPanel(_table);

            _detailsPanels = new Object[] {
                Support.createDetailsListPanel(Support.getString(
                    "TABP_COLUMNS")),
                _resultSetDetailsPanel };

        } else if (_table.isSystemTable()) {

            if (_database.isLegacy()) {

                _resultSetDetailsPanel = new ResultSetDetailsPanel(_table);

                _detailsPanels = new Object[] {
                    Support.createDetailsListPanel(Support.getString(
                        "TABP_COLUMNS")),
                    Support.createDetailsListPanel(Support.getString(
                        "TABP_CONSTRAINTS"),
                        getConstraintSetBO()),
                    Support.createDetailsListPanel(Support.getString(
                        "TABP_REFERENCING_CONSTRAINTS"),
                        getReferencingConstraintSetBO()),
                    Support.createDetailsListPanel(Support.getString(
                        "TABP_INDEXES"),
                         getIndexSetBO()),
                    Support.createDetailsListPanel(Support.getString(
                        "TABP_TRIGGERS"),
                        getTriggerSetBO()),
                    _resultSetDetailsPanel // System tables
                    };
            } else {

            _detailsPanels = new Object[] {
                Support.createDetailsListPanel(Support.getString(
                    "TABP_COLUMNS")),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_CONSTRAINTS"),
                    getConstraintSetBO()),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_REFERENCING_CONSTRAINTS"),
                    getReferencingConstraintSetBO()),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_INDEXES"),
                     getIndexSetBO()),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_TRIGGERS"),
                    getTriggerSetBO())
                    };

            }
        } else {

            _resultSetDetailsPanel = new ResultSetDetailsPanel(_table);

            _detailsPanels = new Object[] {
                getTableEditorPanel(),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_CONSTRAINTS"),
                    getConstraintSetBO()),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_REFERENCING_CONSTRAINTS"),
                    getReferencingConstraintSetBO()),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_INDEXES"),
                    getIndexSetBO()),
                Support.createDetailsListPanel(Support.getString(
                    "TABP_TRIGGERS"),
                    getTriggerSetBO()),
                _resultSetDetailsPanel
            };
        }

        return _detailsPanels;
    }

    /**
     * In debug or profile mode the table list comes from DatabaseBO, and the code allows for a
     * null result. In normal mode the list holds add column (3004), add index and examine data.
     * With no table list, two lists are returned using expansion slots 0 and 1. Otherwise three
     * are returned, with the table list in slot 0, connections in slot 1 and other tasks in slot
     * 2. For example, a null debug list yields {connections, other}.
     */
    public SCTaskList[] getSCTaskLists() {

        // Task List Lists:
        DefaultSCTaskList tableTaskList;

        if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
            tableTaskList =
                DatabaseBO.getDebugOrProfileModeTaskList(
                    _tableSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(0));
        } else {
            SCTaskItem [] taskItems = new SCTaskItem[] {
                new DefaultSCTaskItem(
                    3004,
                    Support.getString("TASK_ADD_COLUMN"),
                    SQLAnyImageLoader.getImageIcon(
                    "newcolumn", 1001),
                    null),
                new DefaultSCTaskItem(
                    NEW_INDEX,
                    Support.getString("TASK_ADD_INDEX"),
                    SQLAnyImageLoader.getImageIcon(
                    "newindex", 1001),
                    null),
                new DefaultSCTaskItem(
                    EXAMINE_EDIT_TABLE_DATA,
                    Support.getString("TASK_EXAMINE_EDIT_TABLE_DATA"),
                    SQLAnyImageLoader.getImageIcon(
                        "table", 1001),
                    null)
                };
            tableTaskList =
                new DefaultSCTaskList(
                    Support.getString("TSKL_TABLE_DESIGN"),
                    taskItems, null,
                    getTaskListExpansionState(0));
        }

        // See if there are any context task lists:
        if (tableTaskList == null) {

            DefaultSCTaskList connectionTaskList =
                ProviderBO.getAllConnectedDatabasesTaskList(
                    _tableSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(0));

            // These items (work with another table, work with this database, help) are repeated in
            // the branch below; only the expansion slot given to their list differs.
            DefaultSCTaskItem [] otherTaskItems = new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(
                    WORK_WITH_ANOTHER_TABLE,
                    Support.getString("TASK_WORK_WITH_TABLE"),
                    _tableSetBO.getImage(true),
                    null),
                new DefaultSCTaskItem(
                    WORK_WITH_DB,
                    MessageText.format(
                        Support.getString("TASK_WORK_WITH_DB"),
                        new Object[] {
                            _tableSetBO.getDatabaseBO().getDatabase().getName() }),
                    _tableSetBO.getDatabaseBO().getImage(true),
                    null),
                new DefaultSCTaskItem(
                    HELP_ON_TABLES,
                    Support.getString(
                        "TASK_HELP_ON_TABLES"),
                    SQLAnyImageLoader.getImageIcon(
                        "help16.png", 1006),
                    null)
            };
            DefaultSCTaskList otherTaskList =
                ProviderBO.getOtherTaskList(
                    otherTaskItems,
                    getTaskListExpansionState(1));

            return new DefaultSCTaskList[] {
                connectionTaskList, otherTaskList };

        } else {

            // Table selected, we are in normal mode:
            DefaultSCTaskList connectionTaskList =
                ProviderBO.getAllConnectedDatabasesTaskList(
                    _tableSetBO.getDatabaseBO().getDatabase(),
                    getTaskListExpansionState(
                        1));

            DefaultSCTaskItem [] otherTaskItems = new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(
                    WORK_WITH_ANOTHER_TABLE,
                    Support.getString("TASK_WORK_WITH_TABLE"),
                    _tableSetBO.getImage(true),
                    null),
                new DefaultSCTaskItem(
                    WORK_WITH_DB,
                    MessageText.format(
                        Support.getString("TASK_WORK_WITH_DB"),
                        new Object[] {
                            _tableSetBO.getDatabaseBO().getDatabase().getName() }),
                    _tableSetBO.getDatabaseBO().getImage(true),
                    null),
                new DefaultSCTaskItem(
                    HELP_ON_TABLES,
                    Support.getString(
                        "TASK_HELP_ON_TABLES"),
                    SQLAnyImageLoader.getImageIcon(
                        "help16.png", 1006),
                    null)
                };
            DefaultSCTaskList otherTaskList =
                ProviderBO.getOtherTaskList(
                    otherTaskItems, getTaskListExpansionState(2));

            return new DefaultSCTaskList[] {
                tableTaskList, connectionTaskList, otherTaskList };
        }
    }

    /**
     * Small icon by table type code; codes other than 1 and 2 use the ordinary table icon.
     */
    public Icon getImage(boolean large) {

        switch (_table.getType()) {
            case 0: {
                return ICON_TABLE;
            }

            case 1: {
                return ICON_GBLTEMPTABLE;
            }

            case 2: {
                return ICON_PROXYTABLE;
            }

            default: {
                return ICON_TABLE;
            }
        }
    }

    /**
     * Cell text by column id: 0 is the owner-qualified name, 1 the bare name, 2 the numeric id,
     * and ids 3 to 16 follow the list below. Values that need a loaded table (the two ids) are
     * blank for unloaded tables. Type-specific values (commit action, shared flag, remote
     * location, row count) are blank for other types. Unknown ids return an empty string. For
     * example, a loaded table with id 712 shows "712" for id 2.
     */
    public String getDisplayName(int column) {

        switch (column) {
            case 0:
                return getDisplayName();
            case COL_NAME:
                return _table.getName();
            case COL_ID:
                return
                    _table.isLoaded() ? String.valueOf(_table.getId()) : "";
            case 3:  return
                _table.isLoaded() ? getDisplayObjectId(): "";
            // Standard additional columns in order

            // Owner.
            case 4:  return _table.getOwner();

            // Type
            case 5:  return getDisplayTableType(false);

            // Dbspace Name
            case 6:  return _table.getDbspace();

            // Commit Action
            case 7:  return getDisplayCommitAction(false);

            // Locked (i.e., Shared)
            case 8:  return _table.isGlobalTemporary() ?
                    Support.getYesNoTableString(_table.isShared()) : "";

            // Remote Table
            case 9:  return (_table.isProxy() &&
                    (_table.getServerType() == 0)) ?
                     _table.getRemoteLocation() : "";

            // Directory Server Name
            case 10:  return _table.getDirectoryServerName();

            // Sub Directory
            case 11:  return _table.getSubDirectory();

            // Is Replicating
            case 12:  return
                    Support.getYesNoTableString(_table.isReplicating());

            // Is Encrypted
            case 13:  return
                Support.getYesNoTableString(_table.isEncrypted());

            // Percent Free
            case 14:  return getDisplayPercentFree();

            // Approx. Row Count
            case 15:  return _table.isBase() ?
                String.valueOf(_table.getApproxRowCount()): "";

            // Comment
            case 16:  return
                SQLAnyUtils.compressWhitespace(_table.getComment());

            default: return "";
        }
    }

    /**
     * Built fresh on each call. Outside the viewer, an ordinary table adds Save and Revert when
     * the Columns tab is showing. On the data tab, the result set panel's context menu replaces
     * the menu object itself, so every later item is appended to it. The remaining items are
     * always added, each enabled from the table's loaded, base, proxy and system flags and the
     * database's legacy flag.
     */
    public SCMenu getContextMenu(boolean forViewer, Enumeration items) {

        KeyStroke accelCtrlS = KeyStroke.getKeyStroke(KeyEvent.VK_S,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

        SQLAnyMenu menu = new SQLAnyMenu();

        if (!forViewer && !(_table.isProxy() || _table.isSystemTable())) {
            SQLAnyMenu sub;
            if (_isColumnsTabPageSelected()) {
                menu.addItem(
                    new SQLAnyMenuItem(
                        3005,
                        Support.ICON_SAVE,
                        Support.getString("TABLE_CTXT_MENU_SAVE"),
                        Support.getString("TABLE_CTXT_MHNT_SAVE"),
                        accelCtrlS));

                menu.addItem(
                    new SQLAnyMenuItem(
                        3006,
                        Support.getString("TABLE_CTXT_MENU_REVERT"),
                        Support.getString("TABLE_CTXT_MHNT_REVERT")));

                menu.addItem(new SQLAnyMenuItem());
            } else if (_isDataTabPageSelected()) {
                sub = _resultSetDetailsPanel.getResultSetTableContextMenu();
                menu = sub;
                menu.addItem(new SQLAnyMenuItem());
            }
        }

        SQLAnyMenuItem menuItem = new SQLAnyMenuItem(
            3007,
            Support.ICON_ISQL,
            Support.getString("TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL"),
            Support.getString("MHNT_VIEW_DATA_IN_ISQL"));
        // Viewing in ISQL needs a loaded table, and a system table qualifies only on a legacy
        // database.
        menuItem.setEnabled(_table.isLoaded() &&
            (_database.isLegacy() || !_table.isSystemTable()));
        menu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(
            3008,
            Support.getString("TABLE_CTXT_MENE_UNLOAD_DATA"),
            Support.getString("TABLE_CTXT_MHNT_UNLOAD_DATA"));
        // Unload data is limited to loaded base tables that are not system tables, on a non-legacy
        // database.
        menuItem.setEnabled(
            !_database.isLegacy() && _table.isLoaded() && _table.isBase() &&
            !_table.isSystemTable());
        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem());

        menuItem = new SQLAnyMenuItem(
            3009,
            Support.getString("TABLE_CTXT_MENU_VALIDATE"),
            Support.getString("MHNT_VALIDATE"));
        menuItem.setEnabled(_table.isLoaded() && _table.isBase());
        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem());

        menuItem = new SQLAnyMenuItem(
            3010,
            IndexBO.ICON_PKEY,
            Support.getString("TABLE_CTXT_MENE_SET_PRIMARY_KEY"),
            Support.getString("TABLE_CTXT_MHNT_SET_PRIMARY_KEY"));
        menuItem.setEnabled(!(_table.isProxy() || _table.isSystemTable()));
        menu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(
            3011,
            Support.getString("TABLE_CTXT_MENE_SET_CLUSTERED_INDEX"),
            Support.getString("TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX"));
        // Setting a clustered index also needs the clustering support read at construction.
        menuItem.setEnabled(_isClusteringAvailable && _table.isLoaded() &&
            !(_table.isProxy() || _table.isSystemTable()));
        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem());
        menuItem = new SQLAnyMenuItem(
            101,
            Support.ICON_CUT,
            Support.getString("TABLE_CTXT_MENU_CUT"),
            Support.getString("MHNT_CUT"));
        // Cut needs a loaded table that is not a system table, copy only needs a loaded one, and
        // delete only needs a non-system one; getEnabledViewerToolBarButtons applies the same
        // three rules.
        menuItem.setEnabled(_table.isLoaded() && !_table.isSystemTable());
        menu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(
            102,
            Support.ICON_COPY,
            Support.getString("TABLE_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(
            106,
            Support.ICON_DELETE,
            Support.getString("TABLE_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE"));
        menuItem.setEnabled(!_table.isSystemTable());
        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem());
        menuItem = new SQLAnyMenuItem(
            103,
            Support.ICON_PASTE,
            Support.getString("TABLE_CTXT_MENU_PASTE"),
            Support.getString("MHNT_PASTE"));

        // Paste is evaluated against the current selection and stored for isPasteEnabled.
        _isPasteEnabled = arePastable(items, _pastableClassNames);
        menuItem.setEnabled(_isPasteEnabled);

        menu.addItem(menuItem);

        menu.addItem(new SQLAnyMenuItem());
        menuItem = new SQLAnyMenuItem(
            107,
            Support.ICON_PROPERTIES,
            Support.getString("TABLE_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES"));
        menuItem.setEnabled(_table.isLoaded());
        menu.addItem(menuItem);

        return menu;
    }

    /**
     * Accumulates a bit mask of enabled viewer buttons using the masks under the comments below,
     * and addPasteToMask adds the paste bit when the selection matches this table's paste classes.
     * For example, a loaded ordinary table gives 0x04 | 0x48 | 0x20 = 0x6C before paste.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {

        int result = 0;

        // Cut
        if (_table.isLoaded() && !(_table.isSystemTable())) {
            result |= 0x04;
        }

        // Copy
        if (_table.isLoaded()) {
            result |= 0x48;
        }

        // Delete
        if (!_table.isSystemTable()) {
            result |= 0x20;
        }

        result = addPasteToMask(result, items, _pastableClassNames);
        // Paste
        _isPasteEnabled = ((result & 0x10) != 0);

        return result;
    }

    /**
     * Dispatches the command ids used by this node's menus, toolbars and task lists. Ids 100 to
     * 107 cover properties, cut, copy, paste and delete, and 3001 to 3011 are the table actions.
     * Task-list ids are handled here, forwarded to DatabaseBO (3100 to 3107) or to ProviderBO
     * (3150 to 3152), and ids from 3153 up select a connected database.
     */
    public void onCommand(
        JFrame      parent,
        int         command,
        Enumeration items,
        int         type) {

        int       index;

        switch (command) {
            case 100:
            case 107:
                TableProperties.showDialog(parent, this);
                break;

            case 101:
                cutItems(
                    parent,
                    items,
                    Support.getString("TABLE_WARN_OBJECTS_NOT_COPIED"));
                    break;

            case 102:
                copyItems(parent, items);
                break;

            case 103:
            case 104:
            case 105:
                try {
                    // Paste failures arrive as SQLAnyException and are shown in a dialog instead
                    // of propagating.
                    pasteItems(parent, items, _pastableClassNames);
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(parent, e);
                }

                break;

            case 106:
                deleteItems(parent, items);
                break;

            case 210:
            case 211:
                updateTaskListExpansionStates(command, type);
                break;

            case 3001:
            case 3002:
            case 3003:
                TableSetBO tableSetBO = _tableSetBO;

                // Before a create wizard opens, an existing table editor may refuse to give up
                // focus; when onKillActiveNotification returns false, no wizard is shown. With no
                // editor built yet, the wizard opens directly. TableWizard gets true for 3002 and
                // false for 3001.
                if (_tableEditorPanel == null ||
                    _tableEditorPanel.onKillActiveNotification()) {

                    switch (command) {
                        case 3001:
                            TableWizard.showDialog(parent, tableSetBO, false);
                            break;

                        case 3002:
                            TableWizard.showDialog(parent, tableSetBO, true);
                            break;

                        case 3003:
                            ProxyTableWizard.showDialog(parent, tableSetBO,
                                null, null, (byte) 1);
                            break;
                        default:

                    }
                }
                break;

            case 3004:
                // New Column first switches to the Columns tab, and the command reaches the editor
                // only if that switch succeeded.
                if (Support.setSelectedDetailsTab(
                        Support.getString("TABP_COLUMNS"))) {

                    getTableEditorPanel().getTableEditorItem().onCommand(parent, command, items, type);
                }
                break;

            case 3005:
            case 3006:
                getTableEditorPanel().getTableEditorItem().onCommand(parent, command, items, type);
                break;

            case 3007:
                viewDataInISQL(parent);
                break;

            case 3008:
                // 3008 is batchable (see isOkToBatch), so the dialog receives the batch list built
                // from every selected item.
                TableUnloadDataDialog.showDialog(
                    parent, getBatchList(3008, items));
                break;

            case 3009: {
                try {
                    // Validation runs on the model directly; both the success and the failure
                    // message name this table.
                    _table.validate();
                    Support.showInfo(
                        parent,
                        MessageText.format(
                            Support.getString("TABLE_SENT_VALIDATE_SUCCESS"),
                            new Object[] { getDisplayName() }));
                } catch (SAException e) {
                    Support.handleSAException(
                        parent,
                        e,
                        MessageText.format(
                            Support.getString("TABLE_ERRM_VALIDATE_FAILED"),
                            new Object[] { getDisplayName() }));
                }
                break;
            }

            case 3010:
                PrimaryKeyWizard.showDialog(parent, this);
                break;

            case 3011:
                TableSetClusteredIndexDialog.showDialog(parent, this);
                break;

        // Task List Commands go here:
            case 3012: {
                // Expands the parent table folder before selecting this node.
                _tableSetBO.expand();
                select();
                break;
            }

            case NEW_INDEX: {

                // Index creation needs the Indexes tab to be selectable; the index subset then
                // receives its own command 3056.
                if (!Support.setSelectedDetailsTab(
                        Support.getString("TABP_INDEXES"))) {

                    break;
                }

                getIndexSetBO().onCommand(
                    parent, 3056, items, type);

                break;
            }

            case EXAMINE_EDIT_TABLE_DATA: {

                // The result of the tab switch is ignored here, unlike NEW_INDEX and 3004.
                Support.setSelectedDetailsTab(
                    Support.getString("TABP_DATA"));
                break;
            }

            case HELP_ON_TABLES: {
                Support.showHelpIndex("HELP_SA_TABLE_TASK", parent, true);
                break;
            }

            case WORK_WITH_ANOTHER_TABLE: {
                _tableSetBO.select();
                break;
            }

            case WORK_WITH_DB: {
                // Selects the database node, then its Contents tab.
                _tableSetBO.getDatabaseBO().select();

                Support.setSelectedDetailsTab(
                    Support.getString("TABP_CONTENTS"));
                break;
            }

            // Forward task list commands to DatabaseBO:
            //
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
                _tableSetBO.getDatabaseBO().onCommand(
                    parent, command, items, type);
                break;

            // Forward task list commands to ProviderBO:
            //
            case 3150:
            case 3151:
            case 3152:
                Support.getProviderBO().onCommand(
                    parent, command, items, type);
                break;

            default:
                // Commands from 3153 on select the matching connected database.
                if (command >= 3153) {
                    // The list position equals the command minus 3153, so 3155 selects the third
                    // connected database (index 2). The loop stops at that entry even when no
                    // DatabaseBO is registered under its display name, and ids beyond the end of
                    // the list do nothing.
                    index = 0;
                    for (Database db: SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                        if (index == (command - 3153)) {
                            DatabaseBO databaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                            if (databaseBO != null) {
                                databaseBO.select();
                            }
                            break;
                        }
                        index++;
                    }
                }

                break;
        }
    }

    public boolean isOkToBatch(int command) {

        // Unload data (3008) always accepts a batch; other commands defer to the base class.
        return command == 3008 ? true :
            super.isOkToBatch(command);
    }

    public int queryDropItems(int action, DataFlavor [] flavors, Enumeration items) {

        // Drops whose items this table cannot paste are refused. A drag whose first flavor is
        // presented under the UserBO class name gets a link, matching the grant that pasting a
        // user performs; any other accepted drop is a copy. flavors must hold at least one entry.
        if (!arePastable(items, _pastableClassNames)) {
            return DnDConstants.ACTION_NONE;
        }

        if (flavors[0].getHumanPresentableName().equals(USERBO_CLASS_NAME)) {
            return DnDConstants.ACTION_LINK;
        }

        return DnDConstants.ACTION_COPY;
    }

    /**
     * Duplicate this object and return the copy.
     *
     * @return The SCItem4 instance for the duplicate.
     */
    public SCItem4 getDuplicateItem() {

        TableBO duplicate = null;

        try {
            // The copy gets its own TableBO under the same table set, with the column and primary
            // key snapshots filled so it can be read through DBTable. Any SAException reports a
            // copy failure and makes the method return null.
            Table table = _table.duplicate();
            duplicate = new TableBO(_tableSetBO, table);
            duplicate.fillDBColumnsArray();
            duplicate.fillDBIndex();

        } catch (SAException e) {
            duplicate = null;
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
        }

        return duplicate;
    }

    /**
     * @see com.sybase.central.SCItem4#getSCItemType()
     */
    public String getSCItemType() {

       // Uses the unformatted TBLC_ type text, as the list cells do.
       return getDisplayTableType(false);
    }

    public void releaseResources() {

        // Drops the cached panels, the subsets, the model references and the paste class list,
        // then defers to the base class. Unlike close, it makes no release call on the subsets.
        // Any later call on this instance that reads _table or _database throws a
        // NullPointerException.
        _tableEditorPanel = null;
        _resultSetDetailsPanel = null;
        _constraintSetBO = null;
        _referencingConstraintSetBO = null;
        _indexSetBO = null;
        _triggerSetBO = null;

        _tableSetBO = null;
        _table = null;
        _dbColumns = null;
        _databaseBO = null;
        _database = null;
        _pastableClassNames = null;

        super.releaseResources();
    }

    //-----------------------------------------------------------
    // DBTable methods
    // (the method names 'getName' and 'getOwner' are also used
    // in DBIndex et al.)

    public String getName() {

        return _table.getName();
    }

    public String getOwner() {

        return _table.getOwner();
    }

    public DBColumn [] getColumns() {

        // Null until fillDBColumnsArray has run.
        return _dbColumns;
    }

    public DBIndex getPrimaryKey() {

        // Null until fillDBIndex runs, and also when the table has no primary key.
        return _dbPrimaryKey;
    }

    public String getComment() {

        return _table.getComment();
    }

    private boolean _isColumnsTabPageSelected() {

        // Compares the viewer's selected tab name with the localized Columns title, and a null
        // name counts as not selected; the data-tab check below works the same way with the Data
        // title.
        String tabName =
            Support.getViewerSupport().getSelectedDetailsTabName();

        return (tabName != null &&
            tabName.equals(Support.getString("TABP_COLUMNS")));
    }

    private boolean _isDataTabPageSelected() {

        String tabName =
            Support.getViewerSupport().getSelectedDetailsTabName();

        return (tabName != null &&
            tabName.equals(Support.getString("TABP_DATA")));
    }
}
