/*
 * The business object for one dbspace in the tree. It supplies the dbspace's icons, column values,
 * context menu, toolbar mask and task lists, and it routes commands to dialogs or to its parent
 * database and provider objects. Three child sets (tables, views, indexes) are created lazily and
 * cached. close releases them, and the next getter call creates them again. getDetailsPanels and
 * getContextMenu each build their result once and reuse it. The database business object is taken
 * from the parent dbspace set in the constructor and is used for refreshes and legacy checks.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Dbspace;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The business object for a dbspace.
 */

class DbspaceBO extends SQLAnyBaseContainer {
    // task ids
    final static int PREALLOCATE            = 3001;
    /**
     * The task ids (PREALLOCATE and those from 3002 up) are used both when building the task lists
     * and context menu and when handling them in onCommand, so they have to stay matched.
     */
    final static int WORK_WITH_ANOTHER_DBS  = 3002;
    final static int WORK_WITH_DB           = 3003;
    final static int HELP_ON_DBSPACES       = 3004;

    static final ImageIcon ICON_DBSPACE = SQLAnyImageLoader.getImageIcon("dbspace",
            1001);
    static final ImageIcon ICON_DBSPACE_L = SQLAnyImageLoader.getImageIcon("dbspace",
            1002);

    /**
     * These are null until their getter is first called; close releases them and resets them to
     * null.
     */
    private TableSubSetBO _tableSetBO;
    private ViewSubSetBO _viewSetBO;
    private IndexSubSetBO _indexSetBO;

    private DbspaceSetBO _dbspaceSetBO;
    private Dbspace _dbspace;
    private DatabaseBO _databaseBO;

    DbspaceBO(DbspaceSetBO dbspaceSetBO, Dbspace dbspace) {
        super(dbspace.getName(), false, dbspaceSetBO, new ASAScriptable(dbspace));
        // save away information
        _dbspaceSetBO = dbspaceSetBO;
        _dbspace = dbspace;

        // Cached here so that onNotify and getDetailsPanels can reach the database without going
        // through the set each time.
        _databaseBO = _dbspaceSetBO.getDatabaseBO();
    }

    DbspaceSetBO getDbspaceSetBO() {
        return _dbspaceSetBO;
    }

    Dbspace getDbspace() {
        return _dbspace;
    }

    TableSubSetBO getTableSetBO() {
        // Built on first use and reused after that; close resets it, so the next call creates a
        // fresh set. The view and index getters work the same way.
        if (_tableSetBO != null) {
            return _tableSetBO;
        } else {
            _tableSetBO = new TableSubSetBO(this);
            return _tableSetBO;
        }
    }

    ViewSubSetBO getViewSetBO() {
        if (_viewSetBO != null) {
            return _viewSetBO;
        } else {
            _viewSetBO = new ViewSubSetBO(this);
            return _viewSetBO;
        }

    }

    IndexSubSetBO getIndexSetBO() {
        if (_indexSetBO != null) {
            return _indexSetBO;
        } else {
            _indexSetBO = new IndexSubSetBO(this);
            return _indexSetBO;
        }
    }

    public Icon getLargeImage() {
        return ICON_DBSPACE_L;
    }

    /**
     * Deletes the given group of dbspaces, after confirmation if requested.
     * 
     * @param items
     *            the dbspace items to delete
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean hasExited) {
        // The confirmation dialog is shown only when hasExited is true; if the user cancels it,
        // nothing is deleted.
        if (hasExited) {
            if (!DeleteObjectsDialog.showDialog(frame, items))
                return;
        }
        try {
            DbspaceBO dbspaceBO;
            int i, size = items.size();
            for (i = 0; i < size; i++) {
                dbspaceBO = (DbspaceBO) items.get(i);
                // Each dbspace is deleted from the database before its tree item is removed. If an
                // SAException occurs, the loop stops at that item: the ones before it are already
                // gone and the ones after it are untouched.
                dbspaceBO.getDbspace().delete();
                dbspaceBO.remove();
            }
        } catch (SAException se) {
            Support.handleSAException(frame, se, Support
                    .getString("DBSPACE_ERRM_DELETE_FAILED"));
        }
    }

    public boolean open() {
        return true;
    }

    public void populate() throws SQLAnyException {
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public boolean onNotify(JFrame frame, int command, Enumeration items, int hint) {
        switch (command) {
        // Refreshes the database's table and index sets, and also its view set unless the database
        // is legacy, before the base class handles the notification.
        case 206:
            _databaseBO.getTableSetBO().refresh();
            if (!_databaseBO.getDatabase().isLegacy())
                _databaseBO.getViewSetBO().refresh();
            _databaseBO.getIndexSetBO().refresh();
            break;
        }
        return super.onNotify(frame, command, items, hint);
    }

    public void close() {
        // Each child set is released only if it was created, then set to null so the getters
        // rebuild it later.
        if (_tableSetBO != null) {
            _tableSetBO.releaseResources();
            _tableSetBO = null;
        }
        if (_viewSetBO != null) {
            _viewSetBO.releaseResources();
            _viewSetBO = null;
        }
        if (_indexSetBO != null) {
            _indexSetBO.releaseResources();
            _indexSetBO = null;
        }
        super.close();
    }

    /**
     * Returns the dbspace's details list panels.
     * 
     * @param frame
     *            The frame to use for any dialogs which need to be raised.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        // Built once and cached. A legacy database gets two panels, Tables and Indexes; otherwise
        // a Materialized Views panel is placed between them.
        if (_detailsPanels != null)
            return _detailsPanels;
        if (!_databaseBO.getDatabase().isLegacy()) {
            _detailsPanels = new Object[] {
                    Support.createDetailsListPanel(Support.getString("TABP_TABLES"),
                            getTableSetBO()),
                    Support.createDetailsListPanel(Support.getString("TABP_MATERIALIZED_VIEWS"),
                            getViewSetBO()),
                    Support.createDetailsListPanel(Support.getString("TABP_INDEXES"),
                            getIndexSetBO()) };
        } else
            _detailsPanels = new Object[] {
                    Support.createDetailsListPanel(Support.getString("TABP_TABLES"),
                            getTableSetBO()),
                    Support.createDetailsListPanel(Support.getString("TABP_INDEXES"),
                            getIndexSetBO()) };

        return _detailsPanels;
    }

    /**
     * Returns the task lists for the task pane. In debug or profile mode the mode's task list
     * comes first, if there is one.
     */

    public SCTaskList[] getSCTaskLists() {

        // Despite its name, this variable also holds the design task list (with PREALLOCATE) when
        // neither debug nor profile mode is on, so in that case the three-list branch below is
        // used.
        DefaultSCTaskList debugTasks = null;

        if ((ModeManager.isDebugging())
                || (ModeManager.isProfiling())) {

            Database database = _dbspaceSetBO.getDatabaseBO().getDatabase();
            debugTasks = DatabaseBO.getDebugOrProfileModeTaskList(database,
                    getTaskListExpansionState(0));
        } else {
            debugTasks = new DefaultSCTaskList(
                    Support.getString("TSKL_DBSPACE_DESIGN"), 
                    new SCTaskItem[] {
                            new DefaultSCTaskItem(PREALLOCATE, Support
                                    .getString("TASK_DBSPACE_PREALLOCATE"), 
                                    SQLAnyImageLoader.getImageIcon("dbspace", 1001),
                                    null) }, 
                    null,
                    getTaskListExpansionState(0));
        }

        DefaultSCTaskList otherTasks = null;
        
        // This branch is reached only when getDebugOrProfileModeTaskList returns null. The
        // remaining two lists then use expansion-state slots 0 and 1 instead of 1 and 2.
        if (debugTasks == null) {
            
            Database database = _dbspaceSetBO.getDatabaseBO().getDatabase();
            DefaultSCTaskList heterogeneousTasks = ProviderBO.getAllConnectedDatabasesTaskList(
                    database, getTaskListExpansionState(0));
            
            otherTasks = ProviderBO.getOtherTaskList(
                    new DefaultSCTaskItem[] {
                    
                            new DefaultSCTaskItem(WORK_WITH_ANOTHER_DBS,
                                    Support.getString("TASK_WORK_WITH_DBSPACE"),  
                                            SQLAnyImageLoader.getImageIcon("dbspace", 1001),
                                    null),
                            
                            new DefaultSCTaskItem(WORK_WITH_DB,
                                    MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                            new Object[] { _dbspaceSetBO.getDatabaseBO()
                                            .getDatabase().getName()} ), 
                                            _dbspaceSetBO.getDatabaseBO().getImage(true), null),
                            
                            new DefaultSCTaskItem(HELP_ON_DBSPACES, Support
                                    .getString("TASK_HELP_ON_DBSPACES"), SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006), null) }, getTaskListExpansionState(1));
            
            // Both arrays list the same three items: another dbspace, the parent database (its
            // name formatted into the label) and help. Only the expansion-state indexes differ.
            return new DefaultSCTaskList[] { heterogeneousTasks, otherTasks };
        }
    
        else {
            Database database = _dbspaceSetBO.getDatabaseBO().getDatabase();
            DefaultSCTaskList heterogeneousTasks = ProviderBO.getAllConnectedDatabasesTaskList(
                    database, getTaskListExpansionState(1));
            
            otherTasks = ProviderBO.getOtherTaskList(
                    new DefaultSCTaskItem[] {
                    
                            new DefaultSCTaskItem(WORK_WITH_ANOTHER_DBS,
                                    Support.getString("TASK_WORK_WITH_DBSPACE"),  
                                            SQLAnyImageLoader.getImageIcon("dbspace", 1001),
                                    null),
                            
                            new DefaultSCTaskItem(WORK_WITH_DB,
                                    MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                            new Object[] { _dbspaceSetBO.getDatabaseBO()
                                            .getDatabase().getName()} ), 
                                            _dbspaceSetBO.getDatabaseBO().getImage(true), null),
                            
                            new DefaultSCTaskItem(HELP_ON_DBSPACES, Support
                                    .getString("TASK_HELP_ON_DBSPACES"), SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006), null) }, getTaskListExpansionState(2));
            
            // The first list takes expansion slot 0, the connected-databases list slot 1 and the
            // other tasks slot 2.
            return new DefaultSCTaskList[] { debugTasks, heterogeneousTasks, otherTasks };
        }
        
    }

    /**
     * Returns the image representing the dbspace.
     */
    public Icon getImage(boolean small) {
        return ICON_DBSPACE;
    }

    /**
     * Returns the value for the given column for the dbspace.
     */
    public String getDisplayName(int columnId) {
        // Columns 0 and 1 both give the name, 2 gives the numeric id as text, and 3 gives the file
        // name. Any other column id returns the empty string.
        String val = "";
        switch (columnId) {
        case 0:
            val = _dbspace.getName();
            break;
        case 1:
            val = _dbspace.getName();
            break;
        case 2:
            val = String.valueOf(_dbspace.getId());
            break;
        case 3:
            val = _dbspace.getFileName();
            break;
        }
        return val;
    }

    /**
     * Returns a context menu for the database's dbspaces.
     */
    public SCMenu getContextMenu(boolean supportsMultipleSelect, Enumeration items) {
        // The menu is built on the first call and reused for every later call, so the delete
        // item's enabled state is fixed when the menu is first created.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        // create the menu items
        _contextMenu = new SQLAnyMenu();
        // The preallocate item uses the PREALLOCATE task id, so choosing it takes the same path in
        // onCommand as the task.
        _contextMenu.addItem(new SQLAnyMenuItem(PREALLOCATE, Support
                .getString("DBSPACE_CTXT_MENE_PREALLOCATE_SPACE"), Support
                .getString("DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE")));

        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support
                .getString("DBSPACE_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));

        // system dbspaces can't be deleted
        SQLAnyMenuItem deleteItem = new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("DBSPACE_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"));
        deleteItem.setEnabled(!_dbspace.isSystem());
        _contextMenu.addItem(deleteItem);

        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("DBSPACE_CTXT_MENU_PROPERTIES"), Support
                        .getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Returns a bit mask of toolbar buttons to enable.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // don't enable delete for system dbspaces
        return _dbspace.isSystem() ? 72 : 104;
    }

    /**
     * Handles menu, toolbar and task commands for the dbspace.
     */
    public void onCommand(JFrame frame, int command, Enumeration items, int taskListIndex) {
        // Commands 3100 to 3107 are passed to the parent database's business object, and 3150 to
        // 3152 to the provider business object. Anything unmatched from 3153 upward selects a
        // connected database by position.
        switch (command) {
        case 107:
            DbspaceProperties.showDialog(frame, this);
            break;
        case 102:
            copyItems(frame, items);
            break;
        case 106:
            deleteItems(frame, items);
            break;
        case 210:
        case 211:
            updateTaskListExpansionStates(command, taskListIndex);
            break;
        case PREALLOCATE:
            DbspacePreallocateSpaceDialog.showDialog(frame, this);
            break;
        case WORK_WITH_ANOTHER_DBS:
            // Select the folder containing the dbspaces
            _dbspaceSetBO.select();
            
            // Selecting the parent dbspace set lets the user pick a different dbspace.
            break;
        case WORK_WITH_DB:
            // Select the parent Database
            _dbspaceSetBO.getDatabaseBO().select();   
            // Select the Contents tab
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));  
            break;
        case HELP_ON_DBSPACES:
            Support.showHelpIndex("HELP_SA_DBSPACE_TASK", frame, true);
            break;    
        case 3100:
        case 3101:
        case 3102:
        case 3103:
        case 3104:
        case 3105:
        case 3106:
        case 3107:
            _dbspaceSetBO.getDatabaseBO().onCommand(frame, command, items, taskListIndex);
            break;  
            
        case 3150: 
            
        case 3151:
            
        case 3152:
            Support.getProviderBO().onCommand(frame, command, items, taskListIndex); 
            break;  
            
       
        default:
            // commands from 3153 on select the n-th connected database
            if (command >= 3153) {
                
               
                // Position counter within the array of connected databases. For example, command
                // 3155 selects the entry at index 2.
                int dbNo = 0;
                
                // The array is rebuilt from the registered connections on every command, so
                // positions follow the current set of connections. A command past the end of the
                // array does nothing.
                Database[] mcDatabases = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);
                
                for (Database database: mcDatabases) {
                    
                    if (dbNo == command - 3153) {                       
                        // The business object is looked up by display name; if none is found,
                        // nothing is selected.
                        DatabaseBO connectedDatabase = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(database));
                        
                        if (null != connectedDatabase)
                            connectedDatabase.select();

                        break;

                    }
                    
                    dbNo++;
                    
                    
                }
                
            }
        }
    }

    /**
     * Returns the object itself rather than a copy.
     */
    public SCItem4 getDuplicateItem() {
        return this;
    }

    /**
     * Returns the type of the item.
     */
    public String getSCItemType() {
        return Support.getString("TBLC_DBSPACE");
    }

    /**
     * Releases all resources for the this BO.
     */
    public void releaseResources() {
        // Only the references are cleared here; unlike close, the child sets are not released
        // first.
        _tableSetBO = null; // no release required
        _viewSetBO = null; // no release required
        _indexSetBO = null; // no release required

        _dbspaceSetBO = null; // no release required
        _dbspace = null; // no release required
        _databaseBO = null; // no release required

        super.releaseResources(); // do this last!
    }


}
