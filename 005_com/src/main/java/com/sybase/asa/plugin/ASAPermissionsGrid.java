/*
 * Shows and edits grant states for one kind of database object (tables, views or procedures) in a
 * Swing table, listing either the objects one user holds rights on or the users holding rights on
 * one object. setGridType chooses the object kind and orientation, which sets the headings, the
 * permission bits per column and which PermissionBO list the grid works on. fill*List load those
 * lists from Permission objects, and populate turns the current list into rows. The click handlers
 * change a PermissionBO and redraw its cells, and save*Permissions write each list to the
 * Database. setDatabaseBO and setGridType must run before filling, populating or clicking, because
 * those steps read _database, _gridOnUser and _currentPermList.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Permission;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.asa.User;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;

import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.table.TableColumnModel;

/**
 * User permissions on tables, views, and procedures grid.
 */
class ASAPermissionsGrid extends SQLAnyTable {
    /**
     * Object-kind bits. setGridType tests them in the order table, view, procedure, so when
     * several are set only the first one found takes effect.
     */
    static final int GRID_TABLE = 0x01;
    static final int GRID_VIEW = 0x02;
    static final int GRID_PROC = 0x04;
    
    /**
     * Only GRID_ON_USER is ever tested, so any type without it is laid out per object: name first,
     * then the permission columns.
     */
    static final int GRID_ON_USER = 0x10;
    static final int GRID_ON_OBJECT = 0x20;
    
    /**
     * Presets that combine one kind bit with one orientation bit, for example TABLES_FOR_USER =
     * 0x01 | 0x10 = 0x11.
     */
    static final int TABLES_FOR_USER = GRID_TABLE | GRID_ON_USER;
    static final int VIEWS_FOR_USER = GRID_VIEW | GRID_ON_USER;
    static final int PROCS_FOR_USER = GRID_PROC | GRID_ON_USER;
    static final int USERS_FOR_TABLE = GRID_TABLE | GRID_ON_OBJECT;
    static final int USERS_FOR_VIEW = GRID_VIEW | GRID_ON_OBJECT;
    static final int USERS_FOR_PROC = GRID_PROC | GRID_ON_OBJECT;
    
    static final int PERM_COLUMN_WIDTH = 24;
    
    // select, insert, delete, update, alter, references
    private static final int[] TABLE_PERMS = new int[]{
        1, 2, 4,
        8, 32, 16
    };
    /**
     * Array order is column order: entry i is shown in column i + _firstPermColumnIndex, so alter
     * (32) sits before references (16). The count sets how many permission columns _addRow and
     * _updateRow fill.
     */
    private static final int TABLE_PERMS_COUNT = TABLE_PERMS.length;

    // select, insert, delete, update
    private static final int[] VIEW_PERMS = new int[]{
        1, 2, 4, 8
    };
    /**
     * Four view permission columns.
     */
    private static final int VIEW_PERMS_COUNT = VIEW_PERMS.length;
    
    // execute
    private static final int[] PROC_PERMS = new int[]{
        8192
    };
    /**
     * Procedures have a single permission column.
     */
    private static final int PROC_PERMS_COUNT = PROC_PERMS.length;
    
    /**
     * Each heading array needs first-permission-column index + permission count entries:
     * tables-for-user has 2 + 6 = 8, while the per-object arrays drop the owner column, giving 1 +
     * 6 = 7. _setupJTable builds the model's columns from these.
     */
    private static final String[] TABLES_FOR_USERS_HEADINGS = new String[]{
        Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER"),
        Support.getString("TBLH_SELECT_ABBREV"), Support.getString("TBLH_INSERT_ABBREV"),
        Support.getString("TBLH_DELETE_ABBREV"), Support.getString("TBLH_UPDATE_ABBREV"),
        Support.getString("TBLH_ALTER_ABBREV"), Support.getString("TBLH_REFERENCES_ABBREV")
    };
    private static final String[] VIEWS_FOR_USERS_HEADINGS = new String[]{
        Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER"),
        Support.getString("TBLH_SELECT_ABBREV"), Support.getString("TBLH_INSERT_ABBREV"),
        Support.getString("TBLH_DELETE_ABBREV"), Support.getString("TBLH_UPDATE_ABBREV")
    };
    private static final String[] PROCS_FOR_USERS_HEADINGS = new String[]{
        Support.getString("TBLH_NAME"), Support.getString("TBLH_OWNER"),
        Support.getString("TBLH_EXECUTE")
    };
    private static final String[] USERS_FOR_TABLES_HEADINGS = new String[]{
        Support.getString("TBLH_NAME"),
        Support.getString("TBLH_SELECT_ABBREV"), Support.getString("TBLH_INSERT_ABBREV"),
        Support.getString("TBLH_DELETE_ABBREV"), Support.getString("TBLH_UPDATE_ABBREV"),
        Support.getString("TBLH_ALTER_ABBREV"), Support.getString("TBLH_REFERENCES_ABBREV")
    };
    private static final String[] USERS_FOR_VIEWS_HEADINGS = new String[]{
        Support.getString("TBLH_NAME"),
        Support.getString("TBLH_SELECT_ABBREV"), Support.getString("TBLH_INSERT_ABBREV"),
        Support.getString("TBLH_DELETE_ABBREV"), Support.getString("TBLH_UPDATE_ABBREV")
    };
    private static final String[] USERS_FOR_PROCS_HEADINGS = new String[]{
        Support.getString("TBLH_NAME"),
        Support.getString("TBLH_EXECUTE")
    };

    /**
     * Tooltip arrays match the heading arrays entry for entry.
     */
    private static final String[] TABLES_FOR_USERS_TOOLTIPS = new String[]{
        Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP"),
        Support.getString("TBLH_SELECT_ABBREV_TTIP"), Support.getString("TBLH_INSERT_ABBREV_TTIP"),
        Support.getString("TBLH_DELETE_ABBREV_TTIP"), Support.getString("TBLH_UPDATE_ABBREV_TTIP"),
        Support.getString("TBLH_ALTER_ABBREV_TTIP"), Support.getString("TBLH_REFERENCES_ABBREV_TTIP")
    };
    private static final String[] VIEWS_FOR_USERS_TOOLTIPS = new String[]{
        Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP"),
        Support.getString("TBLH_SELECT_ABBREV_TTIP"), Support.getString("TBLH_INSERT_ABBREV_TTIP"),
        Support.getString("TBLH_DELETE_ABBREV_TTIP"), Support.getString("TBLH_UPDATE_ABBREV_TTIP")
    };
    private static final String[] PROCS_FOR_USERS_TOOLTIPS = new String[]{
        Support.getString("TBLH_NAME_TTIP"), Support.getString("TBLH_OWNER_TTIP"),
        Support.getString("TBLH_EXECUTE_TTIP")
    };
    private static final String[] USERS_FOR_TABLES_TOOLTIPS = new String[]{
        Support.getString("TBLH_NAME_TTIP"),
        Support.getString("TBLH_SELECT_ABBREV_TTIP"), Support.getString("TBLH_INSERT_ABBREV_TTIP"),
        Support.getString("TBLH_DELETE_ABBREV_TTIP"), Support.getString("TBLH_UPDATE_ABBREV_TTIP"),
        Support.getString("TBLH_ALTER_ABBREV_TTIP"), Support.getString("TBLH_REFERENCES_ABBREV_TTIP")
    };
    private static final String[] USERS_FOR_VIEWS_TOOLTIPS = new String[]{
        Support.getString("TBLH_NAME_TTIP"),
        Support.getString("TBLH_SELECT_ABBREV_TTIP"), Support.getString("TBLH_INSERT_ABBREV_TTIP"),
        Support.getString("TBLH_DELETE_ABBREV_TTIP"), Support.getString("TBLH_UPDATE_ABBREV_TTIP")
    };
    private static final String[] USERS_FOR_PROCS_TOOLTIPS = new String[]{
        Support.getString("TBLH_NAME_TTIP"),
        Support.getString("TBLH_EXECUTE_TTIP")
    };

    /**
     * Name is always column 0. The owner column 1 exists only in per-user grids, which is why
     * permission columns start at 2 there and at 1 per object.
     */
    private static final int NAME_COL_INDEX = 0;
    private static final int CREATOR_COL_INDEX = 1;
    private static final int FIRST_ON_USER_PERM_COL_INDEX = 2;
    private static final int FIRST_ON_OBJECT_PERM_COL_INDEX = 1;
    
    /**
     * One list per object kind, kept across setGridType calls. _currentPermList refers to
     * whichever list the grid type picks, so entries added by _addUser go into that list.
     */
    private Vector<PermissionBO> _tablePermList = new Vector<PermissionBO>();
    private Vector<PermissionBO> _viewPermList = new Vector<PermissionBO>();
    private Vector<PermissionBO> _procPermList = new Vector<PermissionBO>();
    
    /**
     * Only one parent is needed. The dialog-opening handlers use the frame when it is set and
     * otherwise the dialog.
     */
    private JFrame _parentFrame;
    private JDialog _parentDialog;

    private DatabaseBO _databaseBO;
    /**
     * Set from _databaseBO in setDatabaseBO and passed to PermissionBO when loading column lists
     * and saving.
     */
    private Database _database;
    
    private int _gridType;
    private boolean _gridOnUser;
    /**
     * Holds a single kind bit. onClickedCell uses it to treat procedures differently, and
     * onClickedChangeColumnPermissions uses it to accept only tables.
     */
    private int _gridObject;

    /**
     * Per-type settings copied from the static arrays by the _setup*Grid methods.
     */
    private Vector<PermissionBO> _currentPermList;
    private int[] _gridPermissionsList;
    private int _permColumnCount;
    private int _firstPermColumnIndex;
    
    private String[] _columnHeadings;
    private String[] _columnToolTips;
    
    private Icon _currentIcon;
    
    /**
     * Cached by _setupJTable after the model has been replaced.
     */
    private javax.swing.table.TableColumnModel _tableColumnModel;
    private int _columnCount;
    
    ASAPermissionsGrid() {
        super(65533);
        _init();
    }

    private void _init() {
    }

    /**
     * Drops the references to lists, parents, database and column model before the superclass
     * teardown, so no other method of this grid should be called afterwards.
     */
    public void destroy() {
        _tablePermList = null;
        _viewPermList = null;
        _procPermList = null;
        _parentFrame = null;
        _parentDialog = null;
        _databaseBO = null;
        _database = null;
        _currentPermList = null;
        _gridPermissionsList = null;
        _columnHeadings = null;
        _columnToolTips = null;
        _currentIcon = null;
        _tableColumnModel = null;
        super.destroy();
    }

    
    /**
     * Get the parent frame of this grid.
     */
    JFrame getParentFrame() {
        return _parentFrame;
    }

    /**
     * Set the parent frame of this grid.
     */
    void setParentFrame(JFrame parentFrame) {
        _parentFrame = parentFrame;
    }

    /**
     * Get the parent dialog of this grid.
     */
    JDialog getParentDialog() {
        return _parentDialog;
    }

    /**
     * Set the parent dialog of this grid.
     */
    void setParentDialog(JDialog parentDialog) {
        _parentDialog = parentDialog;
    }

    /**
     * Get the DatabaseBO object.
     */
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    /**
     * Set the DatabaseBO object.
     */
    void setDatabaseBO(DatabaseBO databaseBO) {
        // Also caches the wrapped Database; a null argument throws NullPointerException here.
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
    }
    
    /**
     * Gets the grid view type which can be any union of:
     * GRID_TABLE, GRID_VIEW, GRID_PROC, GRID_ON_USER, & GRID_ON_OBJECT
     */
    int getGridType() {
        return _gridType;
    }
    
    /**
     * Sets the grid view type which can be any union of:
     * GRID_TABLE, GRID_VIEW, GRID_PROC, GRID_ON_USER, & GRID_ON_OBJECT
     */
    void setGridType(int gridType) {
        // _gridOnUser is derived before dispatch because the _setup*Grid methods read it. A type
        // with no kind bit, such as GRID_ON_USER alone (0x10), throws IllegalArgumentException.
        _gridType = gridType;
        _gridOnUser = (gridType & GRID_ON_USER) != 0;
            
        if ((gridType & GRID_TABLE) != 0) {
            _setupTableGrid();
        } else if ((gridType & GRID_VIEW) != 0) {
            _setupViewGrid();
        } else if ((gridType & GRID_PROC) != 0) {
            _setupProcGrid();
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Switches to the table list and the six table bits. Per-user grids show the table icon in the
     * name column, per-object grids the user icon, and then the columns are rebuilt.
     */
    private void _setupTableGrid() {
        _gridObject = GRID_TABLE;
        _currentPermList = _tablePermList;
        _gridPermissionsList = TABLE_PERMS;
        _permColumnCount = TABLE_PERMS_COUNT;
        
        if (_gridOnUser){
            _firstPermColumnIndex = FIRST_ON_USER_PERM_COL_INDEX;
            _columnHeadings = TABLES_FOR_USERS_HEADINGS;
            _columnToolTips = TABLES_FOR_USERS_TOOLTIPS;
            _currentIcon = TableBO.ICON_TABLE;
        } else {
            _firstPermColumnIndex = FIRST_ON_OBJECT_PERM_COL_INDEX;
            _columnHeadings = USERS_FOR_TABLES_HEADINGS;
            _columnToolTips = USERS_FOR_TABLES_TOOLTIPS;
            _currentIcon = UserBO.ICON_USER;
        }
        
        _setupJTable();
    }

    /**
     * Same as the table setup, but with the four view bits and the view icon.
     */
    private void _setupViewGrid() {
        _gridObject = GRID_VIEW;
        _currentPermList = _viewPermList;
        _gridPermissionsList = VIEW_PERMS;
        _permColumnCount = VIEW_PERMS_COUNT;
        
        if (_gridOnUser) {
            _firstPermColumnIndex = FIRST_ON_USER_PERM_COL_INDEX;
            _columnHeadings = VIEWS_FOR_USERS_HEADINGS;
            _columnToolTips = VIEWS_FOR_USERS_TOOLTIPS;
            _currentIcon = ViewBO.ICON_VIEW;
        } else {
            _firstPermColumnIndex = FIRST_ON_OBJECT_PERM_COL_INDEX;
            _columnHeadings = USERS_FOR_VIEWS_HEADINGS;
            _columnToolTips = USERS_FOR_VIEWS_TOOLTIPS;
            _currentIcon = UserBO.ICON_USER;
        }
        
        _setupJTable();
    }
    
    /**
     * Same as the table setup, but with the single execute bit and the procedure icon.
     */
    private void _setupProcGrid() {
        _gridObject = GRID_PROC;
        _currentPermList = _procPermList;
        _gridPermissionsList = PROC_PERMS;
        _permColumnCount = PROC_PERMS_COUNT;
        
        if (_gridOnUser) {
            _firstPermColumnIndex = FIRST_ON_USER_PERM_COL_INDEX;
            _columnHeadings = PROCS_FOR_USERS_HEADINGS;
            _columnToolTips = PROCS_FOR_USERS_TOOLTIPS;
            _currentIcon = ProcedureBO.ICON_PROC;
        } else {
            _firstPermColumnIndex = FIRST_ON_OBJECT_PERM_COL_INDEX;
            _columnHeadings = USERS_FOR_PROCS_HEADINGS;
            _columnToolTips = USERS_FOR_PROCS_TOOLTIPS;
            _currentIcon = UserBO.ICON_USER;
        }
        
        _setupJTable();
    }

    private void _setupJTable() {
        // A new model starts with zero rows, so each setGridType call empties the grid and
        // populate must run again.
        SQLAnyTableModel grantsModel = new SQLAnyTableModel(_columnHeadings, 0);
        this.setModel(grantsModel);
        this.setColumnToolTips(_columnToolTips);
        
        _tableColumnModel = this.getColumnModel();
        _columnCount = this.getColumnCount();
        
        // Only permission columns get the icon renderer, a width fitted to the empty icon and the
        // icon column class. For tables-for-user these are columns 2 to 7.
        for (int index = _firstPermColumnIndex; index < _columnCount; ++index) {
            _tableColumnModel.getColumn(index).setCellRenderer(
                    new ASAPermissionsGridTableCellRenderer(this));
            setColumnWidthToFit(index, new Object[] {ASAPermissionsGridIcon.ICON_EMPTY});
            setColumnClass(index, ASAPermissionsGridIcon.class);
        }
        
        autoResizeColumns();
    }

    /**
     * Rebuilds the list from scratch, creating each entry with 63, the OR of all six TABLE_PERMS
     * bits. Column lists are loaded only for per-object grids, so setGridType and setDatabaseBO
     * must come first. An SAException leaves the list partly filled.
     */
    void fillTableList(Vector<Permission> permList) throws SAException {
        _tablePermList.clear();
        
        for (Permission perm : permList) {
            PermissionBO bo = new PermissionBO(perm, 63);
            if (!_gridOnUser) {
                bo.fillColumnLists(_database);
            }
            _tablePermList.add(bo);
        }
    }
    
    void fillViewList(Vector<Permission> permList) throws SAException {
        _viewPermList.clear();
        
        for (Permission perm : permList) {
            // 15 is the OR of the four VIEW_PERMS bits.
            _viewPermList.add(new PermissionBO(perm, 15));
        }
    }

    void fillProcedureList(Vector<Permission> permList) throws SAException {
        _procPermList.clear();
        
        for (Permission perm : permList) {
            // 8192 is the single PROC_PERMS bit.
            _procPermList.add(new PermissionBO(perm, 8192));
        }
    }

    /**
     * Appends rows in list order and skips entries flagged as revoked. Clears the selection so no
     * earlier selection carries over to the new rows.
     */
    void populate() {
        this.clear();
        
        int permCount = _currentPermList.size();
        for (int row = 0; row < permCount; ++row) {
            PermissionBO perm = _currentPermList.get(row);
            if (!perm.isRevoked()) {
                _addRow(perm);
            }
        }
        this.sizeColumnsToFit(-1);
        this.clearSelection();
    }
    
    void saveTablePermissions() throws SAException {

        // Passes every entry to PermissionBO, including revoked and untouched ones. The first
        // SAException stops the loop, so later entries are not saved.
        int permCount = _tablePermList.size();
        for (int index = 0; index < permCount; ++index) {
            PermissionBO perm = _tablePermList.get(index);
            perm.saveTablePermissions(_database);
        }
    }

    void saveViewPermissions() throws SAException {
        // Same pass as saveTablePermissions, for the view list.
        int permCount = _viewPermList.size();
        for (int index = 0; index < permCount; ++index) {
            PermissionBO perm = _viewPermList.get(index);
            perm.saveViewPermissions(_database);
        }
    }

    void saveProcPermissions() throws SAException{
        // Same pass again, for the procedure list.
        int permCount = _procPermList.size();
        for (int index = 0; index < permCount; ++index) {
            PermissionBO perm = _procPermList.get(index);
            perm.saveProcPermissions(_database);
        }
    }
    
    /**
     * Cycles the clicked permission: empty, then grant, then with-grant, then empty. Procedures
     * skip with-grant, so they go empty, grant, empty. Any other icon, including column-specific,
     * is revoked to empty. Returns false for name and owner columns so the caller can ignore the
     * click.
     */
    boolean onClickedCell(int row, int column) {
        if (column < _firstPermColumnIndex) {
            return false;
        }
        
        // Identity comparison works because cells only ever hold the four shared
        // ASAPermissionsGridIcon constants.
        ASAPermissionsGridIcon icon = (ASAPermissionsGridIcon) this.getValueAt(row, column);
        
        // Converted to the model row for indexing the list; setValueAt below keeps the view row.
        int modelRow = this.convertRowIndexToModel(row);
        PermissionBO perm = _currentPermList.get(modelRow);
        // Example: in a per-object table grid, column 4 gives index 4 - 1 = 3, which is bit 8
        // (update).
        int gridPerm = _gridPermissionsList[column - _firstPermColumnIndex];

        ASAPermissionsGridIcon newIcon = null;
        
        if (icon == ASAPermissionsGridIcon.ICON_EMPTY) {
            perm.grant(gridPerm);
            newIcon = ASAPermissionsGridIcon.ICON_GRANT;
        } else if (icon == ASAPermissionsGridIcon.ICON_GRANT) {
            if (_gridObject != GRID_PROC) {
                perm.grantWithGrant(gridPerm);
                newIcon = ASAPermissionsGridIcon.ICON_WITH_GRANT;
            } else {
                perm.revoke(gridPerm);
                newIcon = ASAPermissionsGridIcon.ICON_EMPTY;
            }
        } else {
            perm.revoke(gridPerm);
            newIcon = ASAPermissionsGridIcon.ICON_EMPTY;
        }
        
        this.setValueAt(newIcon, row, column);
        
        return true;
    }
    
    /**
     * Returns false when UserListDialog.showDialog reports no selection. Each chosen user is added
     * or merged through _addUser, with the given bits used as both permissions and grant options;
     * for groups, 0x1000 is also ORed in.
     */
    boolean onClickedGrant(String grantor, String objectName, int permissions) {
        Window parent = (_parentFrame != null) ? _parentFrame : _parentDialog;
        ArrayList userBOList = new ArrayList();
        
        if (!UserListDialog.showDialog(parent, 2,
                                       _databaseBO, userBOList)) {
            return false;
        }

        Iterator iter = userBOList.iterator();
        while (iter.hasNext()) {
            UserBO userBO = (UserBO)iter.next();
            User user = userBO.getUser();
            
            int perms = permissions;
            if (user.isGroup()) {
                perms |= 0x1000;
            }
            _addUser(grantor, objectName, user.getName(), perms, perms);
        }
        
        return true;
    }

    
    /**
     * Walks the selection from last to first so lower indices stay valid while rows are removed.
     * Unsaved new entries leave the list completely; stored ones are only flagged revoked, so the
     * save methods still see them. Returns false when nothing is selected.
     */
    boolean onClickedRevoke() {
        int[] indices = this.getSelectedRows();
        int count = indices.length;
        if (count == 0) {
            return false;
        }
        
        for (int countIdx = count - 1; countIdx >= 0; countIdx--) {
            int row = indices[countIdx];

            String grantee = ((SQLAnyIconTextData) this.getValueAt(row, 0)).text;
            PermissionBO permBO = _findGrantee(grantee);
            
            if (permBO != null) {
                if (permBO.isNew()) {
                    _removeGrantee(grantee);
                } else {
                    permBO.setRevoked(true);
                }
            }
            this.removeRow(row);
        }
        
        return true;
    }

    /**
     * Only per-object table grids allow column permissions; every other grid returns false. Opens
     * the column dialog for the selected row's entry and redraws that row's icons when the dialog
     * returns true.
     */
    boolean onClickedChangeColumnPermissions(TableBO table, ArrayList selectedPerms) {
        if ((_gridObject != GRID_TABLE) || _gridOnUser) {
            return false;
        } else {
            PermissionBO permBO = _getSelectedPermissionObject();
            if (permBO == null) {
                return false;
            }

            boolean status = false;
            if (_parentFrame != null) {
                status = permBO.showTableColumnPermissionsDialog(_parentFrame,
                                                                 table, selectedPerms);
            } else {
                status = permBO.showTableColumnPermissionsDialog(_parentDialog,
                                                                 table, selectedPerms);
            }
            
            if (status) {
                int row = this.getSelectedRow();
                if (row != -1) {
                    _updateRow(row, permBO);
                }
            }
            
            return status;
        }
    }

    /**
     * The row's name text must match a grantee in _currentPermList, or the lookup returns null.
     */
    boolean isNewPermission(int row) {
        String grantee = this.getValueAt(row, NAME_COL_INDEX).toString();
        PermissionBO permBO = _findGrantee(grantee);
        return permBO.isNew();
    }

    /**
     * Same lookup rule as isNewPermission: the row's name must match a grantee in the current
     * list.
     */
    void fillDefaultColumnLists(Table table, int row) throws SAException {
        String grantee = this.getValueAt(row, NAME_COL_INDEX).toString();
        PermissionBO permBO = _findGrantee(grantee);
        permBO.fillDefaultColumnLists(table);
    }
    
    String getColumnsInPermission(int row, int permission) throws SAException {
        String grantee = this.getValueAt(row, NAME_COL_INDEX).toString();
        PermissionBO permBO = _findGrantee(grantee);
        
        // Only select (1), update (8) and references (16) have column lists; any other bit returns
        // null.
        switch (permission) {
        case 1:     // select
            return permBO.getColumnsInSelPerm(_database);
        case 8:     // update
            return permBO.getColumnsInUpdPerm(_database);
        case 16:    // references
            return permBO.getColumnsInRefPerm(_database);
        default:
            return null;
        }
    }
    
    /**
     * Merges a grant by grantee name. An unknown grantee gets a new entry and row. A revoked entry
     * is un-revoked, granted and given a row again, since populate and onClickedRevoke left it
     * without one. An active entry is granted and its row redrawn, or a row is added if none is
     * found. grantOptions is used only for new entries.
     */
    private PermissionBO _addUser(String owner, String objectName, String grantee,
                                  int permissions, int grantOptions) {
        PermissionBO permBO = _findGrantee(grantee);
        int row;
        if (permBO == null) {
            permBO = new PermissionBO(owner, objectName, grantee, permissions,
                                      grantOptions);
            _currentPermList.add(permBO);
            _addRow(permBO);
        } else {
            if (permBO.isRevoked()) {
                permBO.setRevoked(false);
                permBO.grant(permissions);
                _addRow(permBO);
            } else {
                permBO.grant(permissions);
                
                // -1 means no row shows this grantee.
                if ((row = this.findRow(grantee)) == -1){
                    _addRow(permBO);
                } else {
                    _updateRow(row, permBO);
                }
            }
        }
        
        return permBO;
    }

    /**
     * Adds an empty row, then fills the cells one by one. Per-user rows show the object name (with
     * the function icon for functions) and its owner; per-object rows show the grantee, with the
     * group icon for groups.
     */
    private void _addRow(PermissionBO perm) {
        int row = this.getRowCount();
        
        this.addRow(new Object[0]);
        
        if (_gridOnUser) {
            Icon currentIcon = perm.isFunction() ? ProcedureBO.ICON_FUNC : _currentIcon;
            this.setValueAt(new SQLAnyIconTextData(currentIcon, perm.getObjectName()),
                            row, NAME_COL_INDEX);
            this.setValueAt(perm.getObjectOwner(), row, CREATOR_COL_INDEX);
        } else {
            Icon currentIcon = perm.isGroup() ? UserBO.ICON_GROUP : _currentIcon;
            this.setValueAt(new SQLAnyIconTextData(currentIcon, perm.getGrantee()),
                            row, NAME_COL_INDEX);
        }

        // Icon precedence is column-specific, then with-grant, then grant, then empty, so a
        // column-subset permission never shows as with-grant.
        int colIdx, colCount = _permColumnCount;
        for (colIdx = 0; colIdx < colCount; ++colIdx) {
            int permission = _gridPermissionsList[colIdx];
            if (perm.isColumnSubset(permission)) {
                this.setValueAt(ASAPermissionsGridIcon.ICON_COLUMN_SPECIFIC, row,
                                colIdx + _firstPermColumnIndex);
            } else if (perm.isWithGrant(permission)) {
                this.setValueAt(ASAPermissionsGridIcon.ICON_WITH_GRANT, row,
                                colIdx + _firstPermColumnIndex);
            } else if (perm.isGranted(permission)) {
                this.setValueAt(ASAPermissionsGridIcon.ICON_GRANT, row,
                                colIdx + _firstPermColumnIndex);
            } else {
                this.setValueAt(ASAPermissionsGridIcon.ICON_EMPTY, row,
                                colIdx + _firstPermColumnIndex);
            }
        }
        
    }

    /**
     * Uses the same precedence as _addRow but rewrites only the permission columns, leaving name
     * and owner as they are.
     */
    private void _updateRow(int row, PermissionBO perm) {
        int colIdx, colCount = _permColumnCount;
        for (colIdx = 0; colIdx < colCount; ++colIdx) {
            int permission = _gridPermissionsList[colIdx];
            if (perm.isColumnSubset(permission)) {
                this.setValueAt(ASAPermissionsGridIcon.ICON_COLUMN_SPECIFIC, row,
                                colIdx + _firstPermColumnIndex);
            } else if (perm.isWithGrant(permission)) {
                this.setValueAt(ASAPermissionsGridIcon.ICON_WITH_GRANT, row,
                        colIdx + _firstPermColumnIndex);
            } else if (perm.isGranted(permission)) {
                this.setValueAt(ASAPermissionsGridIcon.ICON_GRANT, row,
                        colIdx + _firstPermColumnIndex);
            } else {
                this.setValueAt(ASAPermissionsGridIcon.ICON_EMPTY, row,
                                colIdx + _firstPermColumnIndex);
            }
        }
    }

    /**
     * Linear search using case-sensitive String.equals; the first match wins, and null is returned
     * when there is none.
     */
    private PermissionBO _findGrantee(String grantee) {
        int permCount = _currentPermList.size();
        
        for (int index = 0; index < permCount; ++index) {
            PermissionBO bo = (PermissionBO) _currentPermList.get(index);
            if (grantee.equals(bo.getGrantee())) {
                return bo;
            }
        }
        return null;
    }

    /**
     * Removes only the first match, returning at once so the loop never reads past the now shorter
     * list.
     */
    private void _removeGrantee(String grantee) {
        int permCount = _currentPermList.size();
        for (int index = 0; index < permCount; ++index) {
            PermissionBO bo = (PermissionBO) _currentPermList.get(index);
            if (grantee.equals(bo.getGrantee())) {
                _currentPermList.remove(index);
                return;
            }
        }
    }
    
    /**
     * Returns null when nothing is selected; with several rows selected, getSelectedRow gives the
     * lowest one.
     */
    private PermissionBO _getSelectedPermissionObject() {
        
        int row = this.getSelectedRow();
        if (row == -1) {
            return null;
        }
        String grantee = ((SQLAnyIconTextData) this.getValueAt(row, NAME_COL_INDEX)).text;

        return _findGrantee(grantee);
    }

    /**
     * Every cell is read-only; permission changes go through onClickedCell rather than cell
     * editors.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * A disabled grid reports no row under any point, so mouse handling finds nothing to act on.
     */
    public int rowAtPoint(Point pt) {
        if (this.isEnabled()) {
            return super.rowAtPoint(pt);
        } else {
            return -1;
        }
    }

    /**
     * Same as rowAtPoint: a disabled grid reports no column under any point.
     */
    public int columnAtPoint(Point pt) {
        if (this.isEnabled()) {
            return super.columnAtPoint(pt);
        } else {
            return -1;
        }
    }
}
