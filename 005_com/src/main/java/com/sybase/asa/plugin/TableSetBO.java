/*
 * Presents one database's tables as a folder in the SQL Central tree and list view. populate()
 * wraps each Table from the database's TableSet in a TableBO; the constructor defines the list
 * columns, and the menus, toolbar buttons, task lists and details panel are built when asked for.
 * The folder keeps the dbspace, remote-server and directory-server table folders in step when a
 * table is added, removed or redisplayed, driven by action codes 1, 2 and 6 passed from
 * _synchronizeContainers() to _synchronizeSubContainer(). Search walks a TableObjRefSet and turns
 * each matching table, column, constraint, index or trigger into a search hit, using a family of
 * helpers keyed on the same object type codes. Menus, toolbar and details panels are cached in
 * base-class fields after the first build.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.asa.TableObjRef;
import com.sybase.asa.TableObjRefSet;
import com.sybase.asa.TableSet;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBIndexColumn;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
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
 * Bridge between the TableSet model object and the SQL Central model object.
 */
class TableSetBO extends SQLAnyBaseContainer {

  ///////////////////////////////////
  //  STATIC
  ///////////////////////////////////
  static final int COL_NAME = 1;
  /**
   * Column identifiers run from 1 to 16, one per SQLAnyHeader built in the constructor. The
   * constructor also passes the name, owner, type and comment IDs as a separate array, and the
   * name ID as the final argument to setHeadingInfo().
   */
  static final int COL_ID = 2;
  static final int COL_OBJECT_ID = 3;
  static final int COL_OWNER = 4;
  static final int COL_TYPE = 5;
  static final int COL_DBSPACE = 6;
  static final int COL_COMMIT_ACTION = 7;
  static final int COL_SHARED = 8;
  static final int COL_REMOTE_LOCATION = 9;
  static final int COL_DIRECTORY_SERVER = 10;
  static final int COL_SUBDIRECTORY = 11;
  static final int COL_REPLICATING = 12;
  static final int COL_ENCRYPTED = 13;
  static final int COL_PCTFREE = 14;
  static final int COL_APPROX_ROW_COUNT = 15;
  static final int COL_COMMENT = 16;

  // menu IDs
  static final int NEW_TABLE = 3001;
  /**
   * Creation and task command IDs from 3001 to 3005. onCommand() keeps them apart from the paste
   * commands 103 to 105, the expansion-state commands 210 and 211, and the forwarded range that
   * starts at 3100.
   */
  static final int NEW_GBLTEMP = 3002;
  static final int NEW_PROXY = 3003;
  static final int HELP_ON_TABLES = 3004;
  static final int WORK_WITH_DB = 3005;

  // icons
  static final ImageIcon ICON_NEW_TABLE = SQLAnyImageLoader.getImageIcon("newtable", 1000);
  /**
   * Loaded once, when the class is initialized, with 1000 as the second argument. getSCTaskLists()
   * loads the same image names again with 1001.
   */
  static final ImageIcon ICON_NEW_GBLTEMPTABLE = SQLAnyImageLoader.getImageIcon("newgbltemptable", 1000);
  static final ImageIcon ICON_NEW_PROXYTABLE = SQLAnyImageLoader.getImageIcon("newproxytable", 1000);

  // pastable classes (used as an argument to the paste helper methods)
  static final String[] PASTABLE_CLASS_NAMES = new String[] {
                                                     "com.sybase.asa.plugin.TableBO",
                                                     "com.sybase.sqlanywhere.db.DBTable" };

  ///////////////////////////////////
  //  NON-STATIC
  ///////////////////////////////////
  // the parent of this set
  private DatabaseBO _databaseBO;

  // the TableSet object associated with this Container
  private TableSet _tables;

  // the Paste item of the context menu
  private SQLAnyMenuItem _pasteMenuItem;

  // constructor for a Table set

  TableSetBO(DatabaseBO databaseBO) {
    // The folder's label comes from a resource string. _getSearchHits() appends the same string to
    // the search context, so the label and the search paths agree.
    super(Support.getString("TABLE_FOLD_FLDR_TABLES"), true, databaseBO);

    _databaseBO = databaseBO;
    // The TableSet is fetched once here and reused by populate(), by the creation menu and toolbar
    // (which read its database's server), and by search. releaseResources() sets it to null.
    _tables = databaseBO.getDatabase().getTables();

    // Each header takes a localized label, a tooltip, a column ID and a width. The four numeric
    // columns (ID, object ID, percent free, approximate row count) also take a trailing true
    // argument.
    setHeadingInfo(new SQLAnyHeader[] {
      new SQLAnyHeader(Support.getString("TBLH_NAME"),
                       Support.getString("TBLH_NAME_TTIP"),
                       COL_NAME, 150),
      new SQLAnyHeader(Support.getString("TBLH_ID"),
                       Support.getString("TBLH_ID_TTIP"),
                       COL_ID, 50, true),
      new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),
                       Support.getString("TBLH_OBJECT_ID_TTIP"),
                       COL_OBJECT_ID, 55, true),
      new SQLAnyHeader(Support.getString("TBLH_OWNER"),
                       Support.getString("TBLH_OWNER_TTIP"),
                       COL_OWNER, 150),
      new SQLAnyHeader(Support.getString("TBLH_TYPE"),
                       Support.getString("TBLH_TYPE_TTIP"),
                       COL_TYPE, 100),
      new SQLAnyHeader(Support.getString("TBLH_DBSPACE"),
                       Support.getString("TBLH_DBSPACE_TTIP"),
                       COL_DBSPACE, 100),
      new SQLAnyHeader(Support.getString("TBLH_COMMIT_ACTION"),
                       Support.getString("TBLH_COMMIT_ACTION_TTIP"),
                       COL_COMMIT_ACTION, 100),
      new SQLAnyHeader(Support.getString("TBLH_SHARED"),
                       Support.getString("TBLH_SHARED_TTIP"),
                       COL_SHARED, 50),
      new SQLAnyHeader(Support.getString("TBLH_REMOTE_LOCATION"),
                       Support.getString("TBLH_REMOTE_LOCATION_TTIP"),
                       COL_REMOTE_LOCATION, 150),
      new SQLAnyHeader(Support.getString("TBLH_DIRECTORY_ACCESS_SERVER"),
                       Support.getString("TBLH_DIRECTORY_ACCESS_SERVER_TTIP"),
                       COL_DIRECTORY_SERVER, 150),
      new SQLAnyHeader(Support.getString("TBLH_SUBDIRECTORY"),
                       Support.getString("TBLH_SUBDIRECTORY_TTIP"),
                       COL_SUBDIRECTORY, 150),
      new SQLAnyHeader(Support.getString("TBLH_REPLICATING"),
                       Support.getString("TBLH_REPLICATING_TTIP"),
                       COL_REPLICATING, 50),
      new SQLAnyHeader(Support.getString("TBLH_ENCRYPTED"),
                       Support.getString("TBLH_ENCRYPTED_TTIP"),
                       COL_ENCRYPTED, 50),
      new SQLAnyHeader(Support.getString("TBLH_PERCENT_FREE"),
                       Support.getString("TBLH_PERCENT_FREE_TTIP"),
                       COL_PCTFREE, 60, true),
      new SQLAnyHeader(Support.getString("TBLH_APPROXIMATE_ROW_COUNT"),
                       Support.getString("TBLH_APPROXIMATE_ROW_COUNT_TTIP"),
                       COL_APPROX_ROW_COUNT, 100, true),
      new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
                       Support.getString("TBLH_COMMENT_TTIP"),
                       COL_COMMENT, 150) },
      new int[] { COL_NAME, COL_OWNER, COL_TYPE, COL_COMMENT }, COL_NAME);
  }

  /**
   * Get our DatabaseBO.
   */
  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }

  /**
   * Get the TableSet object associated with this Container.
   */
  TableSet getTables() {
    return _tables;
  }

  //////////////////////////////////
  // SQL Central Overrides
  //////////////////////////////////

  public boolean pasteItem(JFrame parent, Object item, ObjectRef pastedTableBORef) {
    // A TableBO from this tool is handed straight to the duplicate dialog. A DBTable is first
    // turned into an unsaved TableBO by _createTableBO(). Any other object is refused with false,
    // so a paste only reports success when the dialog does; pastedTableBORef is passed through for
    // the dialog to fill.
    if (item instanceof TableBO) {
      return TableDuplicateDialog.showDialog(parent, (TableBO)item, _databaseBO, pastedTableBORef);
    }
    else if (item instanceof DBTable) {
      return TableDuplicateDialog.showDialog(parent, _createTableBO((DBTable)item), _databaseBO, pastedTableBORef);
    }
    return false;
  }

  /**
   * Given the 'ID' of a table, return the 'in memory object reference' that
   * contains the model object representing that table. If no 'in memory'
   * object reference is found, this method returns null.
   */
  TableBO findTableBO(long tableId) {
    // This is a linear scan of the loaded items, comparing table IDs, and it returns the first
    // match. Every item is cast to TableBO. A closed or unpopulated folder has no items and yields
    // null.
    Enumeration e = getItems();
    TableBO tblBO;
    while (e.hasMoreElements()) {
      tblBO = (TableBO)e.nextElement();
      if (tblBO.getTable().getId() == tableId) {
        return tblBO;
      }
    }
    return null;
  }

  /**
   * Notify a table that it should add itself to all relevant containers.
   * See _synchronizeContainers(). Uses _synchronizeSubContainer().
   */
  TableBO addToAll(Table table) {
    // Action code 1 means add. Codes 1 (add), 2 (remove) and 6 (redisplay) are the only ones
    // _synchronizeContainers() and _synchronizeSubContainer() act on.
    return _synchronizeContainers(1, table);
  }

  /**
   * Notify a table that it should re-read itself and redisplay itself in all
   * relevant containers.  See _synchronizeContainers().
   * Uses _synchronizeSubContainer().
   */
  TableBO redisplayInAll(Table table) {
    return _synchronizeContainers(6, table);
  }

  /**
   * Notify a table that it should remove itself from all relevant containers.
   * See _synchronizeContainers(). Uses _synchronizeSubContainer().
   */
  TableBO removeFromAll(Table table) {
    return _synchronizeContainers(2, table);
  }

  /**
   * Notify all tables that they should remove themselves from all relevant
   * containers if they belong to the user with the spcified ownerId.  Uses
   * removeFromAll().
   */
  void removeAllForUser(long ownerId) {
    // A closed folder has loaded no TableBO items, so there is nothing to remove and the
    // sub-folders are left as they are.
    if (!isOpened()) {
      return;
    }

    try {
      Vector items = getItemsVector(-1);
      // The loop walks from the end. If removeFromAll() shrinks the vector being read, the indexes
      // still to visit stay valid.
      for (int i = (items.size() - 1); i >= 0; i--) {
        Table table = ((TableBO)items.get(i)).getTable();
        if (table.getOwnerId() == ownerId) {
          // Each matching table is removed from this folder and from any dbspace, remote-server or
          // directory-server folder that lists it.
          removeFromAll(table);
        }
      }
    }
    catch (SQLAnyException e) {
      // this shouldn't happen since this container is open and when it is open
      // it is also populated which forces creation of the tables items.  Do
      // nothing.
    }
  }

  /**
   * Uses DBTable to create a new (virtual, i.e. not yet added to the database)
   * TableBO.
   */
  TableBO _createTableBO(DBTable table) {
    // The copy is built against this folder's database and is never written to it. The returned
    // TableBO has this folder as its parent but is not added to the item list, so pasting it
    // through TableDuplicateDialog does not change the list by itself.
    Database db = _databaseBO.getDatabase();
    Table t = new Table(db);
    ArrayList columns = new ArrayList();
    Column column;

    // transfer name, owner and columns with their data types and properties
    t.setName(table.getName());
    t.setOwner(table.getOwner());
    // Columns are copied in the order the DBTable returns them. Type, width, scale, nullability,
    // default value settings and comment are carried over for each one.
    for (DBColumn elem: table.getColumns()) {
      column = new Column(db, t);
      column.setName(elem.getName());
      column.setDataType(elem.getBaseType());
      column.setWidth(elem.getWidth());
      column.setScale(elem.getScale());
      column.setNullAllowed(elem.isNullAllowed());
      column.setValueType(elem.getValueType());
      column.setValue(elem.getValue());
      column.setValueLiteralString(elem.isValueLiteralString());
      column.setComment(elem.getComment());
      columns.add(column);
    }
    t.setColumns(columns);

    // transfer the primary key
    DBIndex pkey;
    // The assignment and the null test are combined here. A source with no primary key yields a
    // table with no primary key set.
    if ((pkey = table.getPrimaryKey()) != null) {
      Index index = new Index(db);
      IndexColumn indexColumn;
      ArrayList indexColumns;

      // The index is tied to the table by the name and owner recorded on the DBIndex, not by the
      // new Table object. Each key column keeps its name and sort direction.
      index.setObjectName(pkey.getTableName());
      index.setObjectOwner(pkey.getTableOwner());
      index.setCategory((byte) 1);
      indexColumns = new ArrayList();
      for (DBIndexColumn ic: pkey.getColumns()) {
        indexColumn = new IndexColumn(db, index);
        indexColumn.setName(ic.getName());
        indexColumn.setAscending(ic.isAscending());
        indexColumns.add(indexColumn);
      }
      index.setColumns(indexColumns);
      t.setPrimaryKey(index);
    }

    // The comment is set last. The Table is then wrapped in a new TableBO owned by this folder.
    t.setComment(table.getComment());
    return new TableBO(this, t);
  }

  public boolean open() {
    // This call is idempotent. A folder that is already open is not reloaded.
    if (isOpened()) {
      return true;
    }

    try {
      populate();
    }
    catch (SQLAnyException e) {
      // A load failure is reported here and false is returned. The opened flag stays unset, so a
      // later open() tries the load again.
      Support.handleSQLAnyException(e);
      return false;
    }

    return true;
  }

  public void populate() throws SQLAnyException {
    // Once open, the folder keeps its items until it is closed. Repeated populate() calls are
    // no-ops.
    if (isOpened()) {
      return;
    }

    // Clearing first keeps items left by an earlier failed attempt from being listed twice.
    clearItems();

    try {
      _tables.open();
      while (_tables.hasNext()) {
        Table table = _tables.next();
        addItem(new TableBO(this, table));
      }
      _tables.close();
    }
    catch (SAException e) {
      // Any SAException during the load is rethrown as SQLAnyException with a localized message.
      // In that case the folder is not marked opened.
      throw new SQLAnyException(Support.getString("TABLE_ERRM_LOAD_SET_FAILED"), e);
    }

    // The timestamp is set only after a complete load. _synchronizeSubContainer() compares it with
    // each sub-folder's timestamp to decide whether to update that sub-folder.
    setOpened(true);
    setTimestamp();
  }

  public SCProfile getSCProfile() {
    return Support.getProfile();
  }

  public boolean onNotify(JFrame parent, int type, Enumeration params, int action) {
    // on notification 206, refresh the index and trigger sets
    if (type == 206) {
      // For notification type 206, the database's index and trigger folders are refreshed before
      // the base class handles the notification.
      _databaseBO.getIndexSetBO().refresh();
      _databaseBO.getTriggerSetBO().refresh();
    }
    return super.onNotify(parent, type, params, action);
  }

  public void close() {
    // before closing, reset the related ERD conten window to force a refresh
    // when it is next opened
    _databaseBO.getERDiagramDetailsPanel().setRefresh();
    // The ERD details panel is flagged for refresh before the folder closes, so its next display
    // rebuilds from current data.
    super.close();
  }

  public SCMenu getCreationMenu() {
    // The menu is built only once. Later calls return the cached menu unchanged, including the
    // enabled state of the proxy item.
    if (_creationMenu != null) {
      return _creationMenu;
    }

    _creationMenu = new SQLAnyMenu();

    _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE,
                                             ICON_NEW_TABLE,
                                             Support.getString("TABLE_TABP_CREA_MENE_TABLE"),
                                             Support.getString("CREA_MHNT_NEW_TABLE")));
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_GBLTEMP,
                                             ICON_NEW_GBLTEMPTABLE,
                                             Support.getString("TABLE_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"),
                                             Support.getString("CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE")));
    SQLAnyMenuItem item = new SQLAnyMenuItem(NEW_PROXY,
                                             ICON_NEW_PROXYTABLE,
                                             Support.getString("TABLE_TABP_CREA_MENE_PROXY_TABLE"),
                                             Support.getString("CREA_MHNT_NEW_PROXY_TABLE"));
    // Proxy table creation is disabled when the server reports Windows CE. The check runs only
    // when the menu is first built.
    item.setEnabled(!_tables.getDatabase().getServer().isWindowsCE());
    _creationMenu.addItem(item);

    return _creationMenu;
  }

  public SCToolBarButton[] getCreationToolBarButtons() {
    // Cached after the first build, like the creation menu.
    if (_creationToolBar != null) {
      return _creationToolBar;
    }

    SQLAnyToolBarButton proxyTable = new SQLAnyToolBarButton(NEW_PROXY,
                                                             ICON_NEW_PROXYTABLE,
                                                             Support.getString("CREA_TTIP_NEW_PROXY_TABLE"));
    // The same Windows CE rule as the creation menu. The proxy button is created first so it can
    // be disabled before it goes into the array as the third button.
    proxyTable.setEnabled(!_tables.getDatabase().getServer().isWindowsCE());
    _creationToolBar = new SQLAnyToolBarButton[] {
      new SQLAnyToolBarButton(NEW_TABLE,
                              ICON_NEW_TABLE,
                              Support.getString("CREA_TTIP_NEW_TABLE")),
      new SQLAnyToolBarButton(NEW_GBLTEMP,
                              ICON_NEW_GBLTEMPTABLE,
                              Support.getString("CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),
      proxyTable
    };
    return _creationToolBar;
  }

  public Object[] getDetailsPanels(JFrame parent) {
    // The single details list panel is created once and reused.
    if (_detailsPanels != null) {
      return _detailsPanels;
    }

    _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_TABLES")) };
    return _detailsPanels;
  }

  // miscellaneous methods
  public SCTaskList[] getSCTaskLists() {
    DefaultSCTaskList designList, dbList, workWithList;

    // if we're not in debug or profile mode, the first task list is the
    // "TABLE DESIGN" list, otherwise it is the debug or profile mode list
    if (!ModeManager.isDebugging() && !ModeManager.isProfiling()) {
      designList = new DefaultSCTaskList(Support.getString("TSKL_TABLE_DESIGN"),
          new SCTaskItem[] {
            new DefaultSCTaskItem(NEW_TABLE,
                                  Support.getString("TASK_CREATE_TABLE"),
                                  SQLAnyImageLoader.getImageIcon("newtable", 1001),
                                  null),
            new DefaultSCTaskItem(NEW_GBLTEMP,
                                  Support.getString("TASK_CREATE_GLOBAL_TEMPORARY_TABLE"),
                                  SQLAnyImageLoader.getImageIcon("newgbltemptable", 1001),
                                  null),
            new DefaultSCTaskItem(NEW_PROXY,
                                  Support.getString("TASK_CREATE_PROXY_TABLE"),
                                  SQLAnyImageLoader.getImageIcon("newproxytable", 1001),
                                  null)
          },
          null, // children
          getTaskListExpansionState(0));
    }
    else {
      designList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(),
                                                            getTaskListExpansionState(0));
    }

    // the remaining task lists are "ALL CONNECTED DATABASES" and
    // "OTHER TASKS"; they move up one position when there is no first list
    if (designList == null) {
      dbList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
                                                           getTaskListExpansionState(0));
      workWithList = ProviderBO.getOtherTaskList
          (new DefaultSCTaskItem[] {
             new DefaultSCTaskItem(WORK_WITH_DB,
                                   MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                      new Object[] { _databaseBO.getDatabase().getName() }),
                                   _databaseBO.getImage(true),
                                   null),
             new DefaultSCTaskItem(HELP_ON_TABLES,
                                   Support.getString("TASK_HELP_ON_TABLES"),
                                   SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                   null)
          },
           getTaskListExpansionState(1));

      return new DefaultSCTaskList[] { dbList, workWithList };

    } else {
      dbList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
                                                           getTaskListExpansionState(1));
      workWithList = ProviderBO.getOtherTaskList
          (new DefaultSCTaskItem[] {
             new DefaultSCTaskItem(WORK_WITH_DB,
                                   MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                      new Object[] { _databaseBO.getDatabase().getName() }),
                                   _databaseBO.getImage(true),
                                   null),
             new DefaultSCTaskItem(HELP_ON_TABLES,
                                   Support.getString("TASK_HELP_ON_TABLES"),
                                   SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                   null)
          },
           getTaskListExpansionState(2));

      return new DefaultSCTaskList[] { designList, dbList, workWithList };
    }
  }

  // icon of the tables folder
  public Icon getImage(boolean open) {
    // The same icon is used whether or not the folder is open.
    return TableBO.ICON_TABLE;
  }

  // display name of the tables folder
  public String getDisplayName(int nameType) {
    // Only name types 0 and 1 give the folder's label. Any other type gives an empty string.
    return (nameType == 0 ||
            nameType == 1) ? getDisplayName() : "";
  }

  //////////////////////////////////////////////////
  // methods built to interface with SQL Anywhere
  //////////////////////////////////////////////////
  public SCMenu getContextMenu(final boolean inViewer,
                               final Enumeration selments) {

    // The menu and its single paste item are created once. The item is kept in a field so its
    // enabled state can change later.
    if (_contextMenu == null) {
      _contextMenu = new SQLAnyMenu();

      // PASTE
      _pasteMenuItem = new SQLAnyMenuItem(103,
                                          Support.ICON_PASTE,
                                          Support.getString("TABLE_FOLD_CTXT_MENU_PASTE"),
                                          Support.getString("MHNT_PASTE"));
      _contextMenu.addItem(_pasteMenuItem);
    }

    // Enablement is recomputed on every call from the current selection, checked against the two
    // pastable class names.
    _pasteMenuItem.setEnabled(arePastable(selments, PASTABLE_CLASS_NAMES));

    return _contextMenu;
  }

  public int getEnabledViewerToolBarButtons(Enumeration selElems) {
    // The mask starts at 0, so at most the paste bit is set.
    return addPasteToMask(0, selElems, PASTABLE_CLASS_NAMES);
  }

  public void onCommand(JFrame parent,
                        int command,
                        Enumeration selElems,
                        int presentationHints) {
    int i;
    DatabaseBO dbBO = null;
    switch (command) {

      // paste commands
      case 103:
      case 104:
      case 105:
        try {
          // Paste commands 103 to 105 share one path. A failure is shown to the user, not thrown.
          pasteItems(parent, selElems, PASTABLE_CLASS_NAMES);
        }
        catch (SQLAnyException e) {
          Support.showSQLAnyException(parent, e);
        }
        break;

      // task list expansion state changes
      case 210:
      case 211:
        // Commands 210 and 211 only update stored expansion states, using the presentation hints.
        updateTaskListExpansionStates(command, presentationHints);
        break;

      case NEW_TABLE:
        TableWizard.showDialog(parent, this, false);
        break;

      case NEW_GBLTEMP:
        TableWizard.showDialog(parent, this, true);
        break;

      case NEW_PROXY:
        // The null arguments and the byte 2 are passed as they are to the proxy wizard.
        ProxyTableWizard.showDialog(parent, this, null, null, (byte) 2);
        break;

      case HELP_ON_TABLES:
        Support.showHelpIndex("HELP_SA_TABLE_TASK", parent, true);
        break;

      case WORK_WITH_DB:
        // Selects the database node and then switches to its contents tab.
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
        break;

      // forward some of our commands to our parent node
      case 3100:
      case 3101:
      case 3102:
      case 3103:
      case 3104:
      case 3105:
      case 3106:
      case 3107:
        _databaseBO.onCommand(parent, command, selElems, presentationHints);
        break;

      case 3150:
      case 3151:
      case 3152:
        Support.getProviderBO().onCommand(parent, command, selElems, presentationHints);
        break;

      default:
        // commands from 3153 on select the n-th connected database
        if (command >= 3153) {
          i = 0;
          for (Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
            if (i == command - 3153) {
              // The node is looked up by the database's display name. If no node has that name,
              // nothing is selected.
              if ((dbBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db))) != null) {
                dbBO.select();
              }
              break;
            }
            i++;
          }
        }
        break;
    }
  }

  public int queryDropItems(int dropAction,
                            DataFlavor[] dataFlavors,
                            Enumeration dropElems) {
    // A drop is accepted (1) only for content that arePastable() accepts for the same class names
    // as paste; otherwise 0 is returned.
    if (arePastable(dropElems, PASTABLE_CLASS_NAMES)) {
      return 1;
    }
    return 0;
  }

  public String getItemScript() {
    // The folder itself has no item script.
    return null;
  }

  public void releaseResources() {
    // References are dropped before the base class releases its own resources. The folder must not
    // be used afterwards.
    _databaseBO = null;
    _tables = null;

    _pasteMenuItem = null;

    super.releaseResources();
  }

  // searching
  public boolean search(final String pattern,
                        final int[] searchOptions,
                        final String[] context) {
    // The search runs synchronously. All hits are handed over at once, completion is signalled,
    // and the result is always true.
    Support.getViewerSupport().addSearchHits(_getSearchHits(pattern, searchOptions, context));
    Support.getViewerSupport().searchComplete(this);
    return true;
  }

  /**
   * The three server and dbspace lookups are done up front, but each is used only for the table
   * kind it applies to. Base tables go to their dbspace folder, proxy tables with server type 0 to
   * their remote-server folder, and proxy tables with server type 1 to their directory-server
   * folder.
   */
  private TableBO _synchronizeContainers(int action, final Table table) {
    // Figure out which containers need to know about this event.
    String dbspace = table.getDbspace();
    String rs = table.getRemoteServerName();
    String ds = table.getDirectoryServerName();
    // The folders are reached through the nearest DatabaseBO ancestor, not through the _databaseBO
    // field.
    DatabaseBO databaseBO = (DatabaseBO)getAncestor(DatabaseBO.class);
    DbspaceSetBO dbspaceSet = databaseBO.getDbspaceSetBO();
    RemoteServerSetBO remoteServerSet = databaseBO.getRemoteServerSetBO();
    DirectoryServerSetBO directoryServerSet = databaseBO.getDirectoryServerSetBO();
    DbspaceBO dbspaceBO = null;
    RemoteServerBO remoteServerBO = null;
    DirectoryServerBO directoryServerBO = null;
    TableBO tblBO = null;
    switch (action) {
      case 1: // add
        // On add, one new TableBO is created and listed here. The same object is then passed to
        // each sub-folder, which wraps it in a TableSubBO instead of making another copy.
        tblBO = new TableBO(this, table);
        addItem(tblBO, true, true); // resort and redisplay list

        if (table.isBase() && (dbspaceBO = (DbspaceBO)dbspaceSet.findItem(dbspace)) != null) {
          _synchronizeSubContainer(action, tblBO, null, dbspaceBO.getTableSetBO());
        }

        if ((table.isProxy()) && (table.getServerType() == 0) &&
            (remoteServerBO = (RemoteServerBO)remoteServerSet.findItem(rs)) != null) {
          _synchronizeSubContainer(action, tblBO, null, remoteServerBO.getProxyTableSetBO());
        }

        if ((table.isProxy()) && (table.getServerType() == 1) &&
            (directoryServerBO = (DirectoryServerBO)directoryServerSet.findItem(ds)) != null) {
          _synchronizeSubContainer(action, tblBO, null, directoryServerBO.getProxyTableSetBO());
        }
        break;

      case 2: // remove
        // On remove, the sub-folders are updated first, matching by table ID. The table is then
        // looked up here by ID; if it is not listed, null is returned after the sub-folders have
        // been handled.
        if (table.isBase() && (dbspaceBO = (DbspaceBO)dbspaceSet.findItem(dbspace)) != null) {
          _synchronizeSubContainer(action, null, table, dbspaceBO.getTableSetBO());
        }
        
        if ((table.isProxy()) && (table.getServerType() == 0) &&
            (remoteServerBO = (RemoteServerBO)remoteServerSet.findItem(rs)) != null) {
          _synchronizeSubContainer(action, null, table, remoteServerBO.getProxyTableSetBO());
        }
        
        if ((table.isProxy()) && (table.getServerType() == 1) &&
            (directoryServerBO = (DirectoryServerBO)directoryServerSet.findItem(ds)) != null) {
          _synchronizeSubContainer(action, null, table, directoryServerBO.getProxyTableSetBO());
        }

        if ((tblBO = findTableBO(table.getId())) == null) {
          return null;
        }
        removeItem(tblBO); // remove and redisplay list

        break;

      case 6: // redisplay
        // Redisplay follows the same order as remove: sub-folders first, then this folder's own
        // TableBO if one is found by ID.
        if (table.isBase() && (dbspaceBO = (DbspaceBO)dbspaceSet.findItem(dbspace)) != null) {
          _synchronizeSubContainer(action, null, table, dbspaceBO.getTableSetBO());
        }

        if ((table.isProxy()) && (table.getServerType() == 0) &&
            (remoteServerBO = (RemoteServerBO)remoteServerSet.findItem(rs)) != null) {
          _synchronizeSubContainer(action, null, table, remoteServerBO.getProxyTableSetBO());
        }

        if ((table.isProxy()) && (table.getServerType() == 1) &&
            (directoryServerBO = (DirectoryServerBO)directoryServerSet.findItem(ds)) != null) {
          _synchronizeSubContainer(action, null, table, directoryServerBO.getProxyTableSetBO());
        }
        
        if ((tblBO = findTableBO(table.getId())) == null) {
          return null;
        }
        redisplayItem(tblBO); // redisplay item
      break;

      default:
        return null;
    }

    // The return value depends on the action. It is the new TableBO on add, or the removed or
    // redisplayed TableBO on the other two actions. Any other action code returns null without
    // touching a folder.
    return tblBO; // success!
  }

  private void _synchronizeSubContainer(int action,
                                        TableBO refBO,
                                        Table table,
                                        TableSubSetBO tblSubSet) {

    // skip containers that are not opened or older than this container
    if (tblSubSet.isOpened() &&
        tblSubSet.getTimestamp() >= getTimestamp()) {
      TableSubBO subBO = null;
      switch (action) {
        case 1: // add
          if (tblSubSet.isOpened()) {
            subBO = new TableSubBO(tblSubSet, refBO);
            tblSubSet.addItem(subBO, true, true);
          }
          break;

        case 2: // remove
          // Remove and redisplay find the sub-item by table ID. If nothing matches, the sub-folder
          // is left unchanged.
          if ((subBO = tblSubSet.findTableSubBO(table.getId())) != null) {
            tblSubSet.removeItem(subBO);
          }
          break;

        case 6: // redisplay
          if ((subBO = tblSubSet.findTableSubBO(table.getId())) != null) {
            tblSubSet.redisplayItem(subBO);
          }
          break;
      }
    }
  }

  /**
   * Search the tables and their objects for the given text
   * @param searchText Text to search for
   * @param searchOptions Search options passed to SQLAnySearchHit.getPattern()
   * @param searchContext Context path of the search.  If specified, it is
   *                      prepended to the context of each match.
   * @return SCSearchHit array with matches
   */
  private SCSearchHit[] _getSearchHits(String searchText, int[] searchOptions, String[] searchContext) {
    // The search pattern is built from the text and options by SQLAnySearchHit. Matching uses
    // find(), so a hit needs only some part of an object's display name to match.
    Pattern patt = SQLAnySearchHit.getPattern(searchText, searchOptions);
    ArrayList refs = new ArrayList();
    ArrayList contexts = new ArrayList();
    ArrayList treeContainers = new ArrayList();
    ArrayList treeNameSet = new ArrayList();

    // Set our treeName and context (virtual path of element)

    if (searchContext != null && searchContext.length > 0) {
      contexts.addAll(Arrays.asList(searchContext));
      contexts.add(Support.getString("TABLE_FOLD_FLDR_TABLES"));
    }

    // treeContainerNames is full virtual path
    treeContainers.addAll(getFullDisplayNameAsStringList());
    String name;
    Icon icon;
    String type;
    String[] itemContexts;
    String[] treeContainerNames;
    String detailsContainerName;
    boolean inDetailsContainer;
    try {
      TableObjRefSet set = new TableObjRefSet(_tables.getDatabase());
      set.open();
      while (set.hasNext()) {
        TableObjRef ref = set.next();
        // The display name depends on the object type (see _getTableObjRefName()). Matching runs
        // against that display name, not the raw object name.
        name = _getTableObjRefName(ref);
        Matcher m = patt.matcher(name);

        // skip if this does not match, the following if statement should be
        // read as "if matches then do stuff"
        if (!m.find()) {
          continue;
        }

        icon = _getTableObjRefIcon(ref);
        type = _getTableObjRefType(ref);
        itemContexts = _getTableObjRefContext(ref, contexts, treeNameSet);
        treeContainerNames = _getTableObjRefTreeContainerNames(ref, treeContainers, treeNameSet);
        detailsContainerName = _getTableObjRefDetailsTabName(ref);
        inDetailsContainer = _isTableObjRefInDetailsContainer(ref);

        // Columns (types 4 and 5) of tables that are neither proxy nor system tables become
        // table-editor hits. Every other object, including those columns of proxy or system
        // tables, falls through to a standard hit that carries its details tab name and
        // details-container flag.
        switch (ref.getObjectType()) {
          case 4:
          case 5:
            // columns of tables that are neither proxy nor system tables are
            // shown in the table editor.
            if (!ref.isProxy() && !ref.isSystem()) {
              refs.add(new TableEditorSearchHit(icon, name, type, itemContexts,
                  Support.getProviderBO(), treeContainerNames));
              break;
            }
            else {
              // else fall through since this is handled like any other object
              // in the details container...
            }

          default:
            refs.add(new SQLAnySearchHit(icon, name, type, itemContexts,
                Support.getProviderBO(), treeContainerNames, detailsContainerName, inDetailsContainer));
            break;
        }
      }

      set.close();
    }
    catch (SAException ex) {
      // A failure while reading the set is reported through Support. Hits already collected are
      // still returned.
      Support.handleSAException(ex, Support.getString("TABLE_ERRM_SEARCH_FAILED"));
    }

    return (SCSearchHit[])refs.toArray(new SCSearchHit[refs.size()]);
  }

  // Methods used to fill out Search Hit object.
  // Object types: 1 table, 2 global temporary table, 3 proxy table,
  // 4 primary key column, 5 column, 6 primary key, 7 foreign key,
  // 8 unique constraint, 9 table check constraint, 10 column check
  // constraint, 11 referencing foreign key, 12 primary key index,
  // 13 foreign key index, 14 unique constraint index, 15 index, 16 trigger.
  private String _getTableObjRefName(TableObjRef ref) {
    // Tables (types 1 to 3) are named from table and owner, and columns by their plain name.
    // Constraints (6 to 11) use the constraint display form. Indexes (12 to 15) and triggers (16)
    // include the table and owner. Any other type gives null.
    switch (ref.getObjectType()) {
      case 1:
      case 2:
      case 3:
        return TableBO.getDisplayName(ref.getTableName(), ref.getTableOwner());

      case 4:
      case 5:
        return ref.getObjectName();

      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        return IndexBO.getDisplayConstraintName(ref.getObjectName());
        
      case 12:
      case 13:
      case 14:
      case 15:
        return IndexBO.getDisplayName(ref.getObjectName(), ref.getTableName(), ref.getTableOwner());        

      case 16:
        return TriggerBO.getDisplayName(ref.getObjectName(), ref.getTableName(), ref.getTableOwner());
    }
    return null;
  }

  /**
   * Foreign keys and referencing foreign keys (7 and 11) share one icon. Columns use a key icon
   * only when they are primary key columns (type 4).
   */
  private Icon _getTableObjRefIcon(TableObjRef ref) {
    switch (ref.getObjectType()) {
      case 1:
        return TableBO.ICON_TABLE;
      case 2:
        return TableBO.ICON_GBLTEMPTABLE;
      case 3:
        return TableBO.ICON_PROXYTABLE;
      case 4:
        return ColumnBO.ICON_PKEY;
      case 5:
        return ColumnBO.ICON_COLUMN;
      case 6:
        return IndexBO.ICON_PKEY;
      case 7:
        return IndexBO.ICON_FKEY;
      case 11:
        return IndexBO.ICON_FKEY;
      case 8:
        return IndexBO.ICON_UNIQUE;
      case 9:
        return CheckConstraintBO.ICON_TABLECHECK;
      case 10:
        return CheckConstraintBO.ICON_COLUMNCHECK;
      case 12:
        return IndexBO.ICON_INDEX_PKEY;
      case 14:
        return IndexBO.ICON_INDEX_UNIQUE_CONSTRAINT;
      case 13:
        return IndexBO.ICON_INDEX_FKEY;
      case 15:
        return IndexBO.ICON_INDEX;
      case 16:
        return TriggerBO.ICON_TRIGGER;
    }
    return null;
  }

  /**
   * Types 4 and 5 share the column label, and types 7 and 11 share the foreign key label. Any type
   * outside 1 to 16 gives null.
   */
  private String _getTableObjRefType(TableObjRef ref) {
    switch (ref.getObjectType()) {
      case 1:
        return Support.getString("TBLC_TABLE");
      case 2:
        return Support.getString("TBLC_GLOBAL_TEMPORARY_TABLE");
      case 3:
        return Support.getString("TBLC_PROXY_TABLE");
      case 4:
        return Support.getString("TBLC_COLUMN");
      case 5:
        return Support.getString("TBLC_COLUMN");
      case 6:
        return Support.getString("TBLC_PRIMARY_KEY");
      case 7:
        return Support.getString("TBLC_FOREIGN_KEY");
      case 11:
        return Support.getString("TBLC_FOREIGN_KEY");
      case 8:
        return Support.getString("TBLC_UNIQUE_CONSTRAINT");
      case 9:
        return Support.getString("TBLC_TABLE_CHECK_CONSTRAINT");
      case 10:
        return Support.getString("TBLC_COLUMN_CHECK_CONSTRAINT");
      case 12:
        return Support.getString("TBLC_PRIMARY_KEY_INDEX");
      case 14:
        return Support.getString("TBLC_UNIQUE_CONSTRAINT_INDEX");
      case 13:
        return Support.getString("TBLC_FOREIGN_KEY_INDEX");
      case 15:
        return Support.getString("TBLC_INDEX");
      case 16:
        return Support.getString("TBLC_TRIGGER");
    }
    return null;
  }

  /**
   * Tables use the base context as it is. Sub-objects append the table's display name and then
   * their details tab label. For example, a column found under caller context [X] gets X, the
   * Tables folder label, the table's display name, and the Columns tab label.
   */
  private String[] _getTableObjRefContext(TableObjRef ref, List treeContexts, List tempList) {
    List l = null;
    switch (ref.getObjectType()) {
      case 1:
      case 2:
      case 3:
        l = treeContexts;
        break;
      
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
        tempList.clear();
        tempList.addAll(treeContexts);
        tempList.add(TableBO.getDisplayName(ref.getTableName(), ref.getTableOwner()));
        tempList.add(_getTableObjRefDetailsTabName(ref));
        l = tempList;
        break;

      default:
        l = treeContexts;
        break;
    }

    return (String[])l.toArray(new String[l.size()]);
  }

  /**
   * This mirrors the context helper but appends only the table's display name, without the details
   * tab label.
   */
  private String[] _getTableObjRefTreeContainerNames(TableObjRef ref, List treeContainerNames, List tempList) {
    List l = null;
    switch (ref.getObjectType()) {
      case 1:
      case 2:
      case 3:
        l = treeContainerNames;
        break;

      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
        tempList.clear();
        tempList.addAll(treeContainerNames);
        tempList.add(TableBO.getDisplayName(ref.getTableName(), ref.getTableOwner()));
        l = tempList;
        break;

      default:
        l = treeContainerNames;
        break;
    }

    return (String[])l.toArray(new String[l.size()]);
  }

  /**
   * Gives the details tab under which each object type is listed. Referencing foreign keys (11)
   * have their own tab, apart from the other constraints.
   */
  private String _getTableObjRefDetailsTabName(TableObjRef ref) {
    switch (ref.getObjectType()) {
      case 1:
      case 2:
      case 3:
        return Support.getString("TABP_TABLES");

      case 4:
      case 5:
        return Support.getString("TABP_COLUMNS");

      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
        return Support.getString("TABP_CONSTRAINTS");

      case 11:
        return Support.getString("TABP_REFERENCING_CONSTRAINTS");

      case 12:
      case 13:
      case 14:
      case 15:
        return Support.getString("TABP_INDEXES");

      case 16:
        return Support.getString("TABP_TRIGGERS");
    }
    return null;
  }
  
  /**
   * Only constraints, indexes and triggers (6 to 16) are flagged true, as items within a table's
   * details container. Tables, columns and unknown types are flagged false.
   */
  private boolean _isTableObjRefInDetailsContainer(TableObjRef ref) {
    switch (ref.getObjectType()) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        return false;

      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
        return true;

      default:
        return false;
    }
  }
}
