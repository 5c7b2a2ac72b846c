/*
 * Container for one synchronized table, listing its table scripts as TableScriptBO items under
 * version, event, script id, language, deployed and shared-versions columns. populate loads the
 * scripts only while the container is not yet opened. The creation menu, creation toolbar, context
 * menu and details panel are built on first request and cached in inherited fields. onCommand
 * dispatches on numeric ids: the new-table-script wizard, delete, paste of TableScriptBO items,
 * help, selecting the owning database, provider-level tasks, and, from 3153 upward, selecting the
 * n-th connected database. getDisplayName(int) answers for the columns of the parent
 * synchronized-tables folder, which are name and id.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.mobilink.SyncTable;
import com.sybase.mobilink.TableScript;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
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

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A synchronized table (ml_table) of a database; its items are the table's scripts
 * (ml_table_script).
 */
class SyncTableBO extends SQLAnyBaseContainer {

  /**
   * Column ids of the script list, numbered from 1 in header order.
   */
  static final int COL_VER_NAME = 1;
  static final int COL_VER_ID = 2;
  static final int COL_EVENT = 3;
  static final int COL_SCRIPT_ID = 4;
  static final int COL_LANG = 5;
  static final int COL_DEPLOYED = 6;
  static final int COL_SHARED_VERSIONS = 7;

  /**
   * Command ids that onCommand handles directly.
   */
  static final int NEW_TABLESCRIPT = 3002;
  static final int HELP_ON_TABLE_SCRIPTS = 3018;
  static final int WORK_WITH_DB = 3017;

  /**
   * Icons are loaded once, when the class is loaded, and shared by all instances.
   */
  static final ImageIcon ICON_SYNCTABLE =
      SQLAnyImageLoader.getImageIcon("synctable", 1001);
  static final ImageIcon ICON_SYNCTABLE_L =
      SQLAnyImageLoader.getImageIcon("synctable", 1002);
  static final ImageIcon ICON_NEW_TABLESCRIPT =
      SQLAnyImageLoader.getImageIcon("newtablescript",
          1000);

  /**
   * Only TableScriptBO objects may be pasted or dropped here.
   */
  static final String[] PASTABLE_CLASS_NAMES = {
      "com.sybase.mobilink.plugin.TableScriptBO" 
  };

  private SyncTableSetBO _syncTableSetBO; // the folder we belong to
  private DatabaseBO _databaseBO; // the database we belong to
  private SyncTable _syncTable; // the underlying model

  /**
   * Kept so each getContextMenu call can re-enable or disable paste for the current selection.
   */
  private SQLAnyMenuItem _pasteMenuItem;

  SyncTableBO(SyncTableSetBO syncTableSetBO, SyncTable syncTable) {
    // The table's name is used as the node name, and the table is wrapped in an MLScriptable for
    // the base class.
    super(syncTable.getName(), true, syncTableSetBO, new MLScriptable(syncTable));

    _syncTableSetBO = syncTableSetBO;
    _databaseBO = syncTableSetBO.getDatabaseBO();
    _syncTable = syncTable;

    SQLAnyHeader[] headerInfo = new SQLAnyHeader[] { 
    new SQLAnyHeader(Support.getString("TBLH_VERSION"), 
        Support.getString("TBLH_VERSION_TTIP"), 
        COL_VER_NAME, 100), 
        new SQLAnyHeader(Support.getString("TBLH_VERSION_ID"), 
            Support.getString("TBLH_VERSION_ID_TTIP"), 
            COL_VER_ID, 50, true), 
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), 
            Support.getString("TBLH_EVENT_TTIP"), 
            COL_EVENT, 150), 
        new SQLAnyHeader(Support.getString("TBLH_SCRIPT_ID"), 
            Support.getString("TBLH_SCRIPT_ID_TTIP"), 
            COL_SCRIPT_ID, 75, true), 
        new SQLAnyHeader(Support.getString("TBLH_LANGUAGE"), 
            Support.getString("TBLH_LANGUAGE_TTIP"), 
            COL_LANG, 75), 
        new SQLAnyHeader(Support.getString("TBLH_DEPLOYED"), 
            Support.getString("TBLH_DEPLOYED_TTIP"), 
            COL_DEPLOYED, 50), 
        new SQLAnyHeader(Support.getString("TBLH_SHARED_VERSIONS"), 
            Support.getString("TBLH_SHARED_VERSIONS_TTIP"), 
            COL_SHARED_VERSIONS, 150) }; 

    // COL_VER_ID and COL_DEPLOYED have headers but are left out of the second array; the other
    // five ids are listed in it.
    setHeadingInfo(headerInfo, new int[] { COL_VER_NAME, COL_EVENT,
        COL_SCRIPT_ID, COL_LANG, COL_SHARED_VERSIONS }, 1);
  }

  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }

  SyncTableSetBO getSyncTableSetBO() {
    return _syncTableSetBO;
  }

  SyncTable getSyncTable() {
    return _syncTable;
  }

  public boolean open() {
    // Already populated: returns true without reloading the scripts.
    if (isOpened()) {
      return true;
    }

    try {
      populate();
    } catch (SQLAnyException e) {
      Support.showSQLAnyException(e);
      return false;
    }

    return true;
  }

  public void populate() throws SQLAnyException {
    if (isOpened()) {
      return;
    }
    clearItems();
    try {
      // The scripts of this table
      for (TableScript script : _syncTable.getTableScripts()) {
        addItem(new TableScriptBO(this, script));
      }
    } catch (MLException e) {
      // The MLException is wrapped with the localized load-failed message; setOpened is skipped,
      // so a later open tries again.
      throw new SQLAnyException(Support
          .getString("TABLESCRIPT_ERRM_LOAD_SET_FAILED"), 
          e);
    }
    setOpened(true);
  }

  // *************************************
  // *
  // * Public SQLAnyBaseContainer
  // *
  // *************************************

  public SCProfile getSCProfile() {
    return Support.getProfile();
  }

  public SCMenu getCreationMenu() {
    // Built on the first call; later calls return the same menu object.
    if (_creationMenu != null) {
      return _creationMenu;
    }
    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLESCRIPT,
        ICON_NEW_TABLESCRIPT, Support
            .getString("TABLESCRIPT_TABP_CREA_MENE_TABLE_SCRIPT"),
        Support.getString("CREA_MHNT_NEW_TABLE_SCRIPT")));
    return _creationMenu;
  }

  public SCToolBarButton[] getCreationToolBarButtons() {
    // The toolbar array is created once and then returned as the same array on every call.
    if (_creationToolBar != null) {
      return (SCToolBarButton[]) _creationToolBar;
    }

    _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(
        NEW_TABLESCRIPT, ICON_NEW_TABLESCRIPT, Support
            .getString("CREA_TTIP_NEW_TABLE_SCRIPT")) };
    return (SCToolBarButton[]) _creationToolBar;
  }

  public Object[] getDetailsPanels(JFrame parentFrame) {
    // The single script-list panel is created on the first call and then reused.
    if (_detailsPanels == null) {
      _detailsPanels = new Object[] { Support.createDetailsListPanel(Support 
          .getString("TABP_TABLE_SCRIPTS")) };
    }
    return _detailsPanels;
  }

  public SCTaskList[] getSCTaskLists() {
    // Two tasks are offered: one labelled with the owning database's display name that selects it,
    // and a help entry.
    DefaultSCTaskItem[] taskItems = {
        new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support 
            .getString("TASK_WORK_WITH_DB"), 
            new Object[] {_databaseBO.getDatabase().getDisplayName()}), 
            _databaseBO.getImage(true), null),
        new DefaultSCTaskItem(HELP_ON_TABLE_SCRIPTS, Support.getString
            ("TASK_HELP_ON_TABLE_SCRIPTS"), 
            SQLAnyImageLoader.getImageIcon("help16.png", 
                1006), null) };
    DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(taskItems);

    // The list of all connected databases comes first, followed by the other tasks.
    return new DefaultSCTaskList[] {
        ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase()),
        otherTaskList
    };
  }

  public Icon getImage(boolean open) {
    return ICON_SYNCTABLE;
  }

  public Icon getLargeImage() {
    return ICON_SYNCTABLE_L;
  }

  /** Columns of the synchronized tables folder: name, then table id. */
  public String getDisplayName(int column) {
    // Columns 0 and COL_NAME give the table name, COL_ID gives the numeric table id as text, and
    // any other column gives "".
    switch (column) {
    case 0:
    case SyncTableSetBO.COL_NAME:
      return getDisplayName();
    case SyncTableSetBO.COL_ID:
      return String.valueOf(_syncTable.getId());
    default:
      return "";
    }
  }

  public String getSCItemType() {
    return Support.getString("TBLC_SYNCHRONIZED_TABLE");
  }

  /** Deletes the synchronized tables with their scripts. */
  public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
    // If the confirmation dialog is declined, nothing is deleted.
    if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) {
      return;
    }
    try {
      // Each table is deleted from the model and then removed from the tree. The first MLException
      // stops the loop: tables already handled stay deleted, later ones are untouched, and one
      // error is shown.
      for (int i = 0; i < items.size(); i++) {
        SyncTableBO syncTableBO = (SyncTableBO) items.get(i);
        syncTableBO.getSyncTable().delete();
        syncTableBO.remove();
      }
    } catch (MLException e) {
      Support.showMLException(frame, e, Support.getString("SYNCTABLE_ERRM_DELETE_FAILED"));
    }
  }

  public SCMenu getContextMenu(boolean table_selection_made,
      Enumeration enum_selected_objs) {
    // The menu is built only once, but paste enablement is recomputed from the selection on every
    // call.
    if (_contextMenu == null) {
      _contextMenu = new SQLAnyMenu();
      _pasteMenuItem = new SQLAnyMenuItem(103, 
          Support.ICON_PASTE, 
          Support.getString("CONNSCRIPT_FOLD_CTXT_MENU_PASTE"), 
          Support.getString("MHNT_PASTE")); 

      _contextMenu.addItem(_pasteMenuItem);
      _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
          Support.getString("SYNCTABLE_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
    }

    _pasteMenuItem.setEnabled(arePastable(enum_selected_objs, 
        PASTABLE_CLASS_NAMES));

    return _contextMenu;
  }

  public int getEnabledViewerToolBarButtons(Enumeration e) {
    // The mask starts at 0, and the paste button is added only when the selection holds
    // TableScriptBO items.
    return addPasteToMask(0, e, PASTABLE_CLASS_NAMES);
  }

  public void onCommand(JFrame parentFrame, int command,
      Enumeration enum_selected_objs, int viewer_type) {
    switch (command) {
    case NEW_TABLESCRIPT:
      TableScriptWizard.showDialog(parentFrame, this);
      break;

    // 106 is the id of the context menu's delete item.
    case 106:
      deleteItems(parentFrame, enum_selected_objs);
      break;

    // 103, the context menu's paste item, and 104 and 105 all lead to one paste limited to
    // TableScriptBO items.
    case 103: // fall through
    case 104:
    case 105:
      
      try {
        pasteItems(parentFrame, enum_selected_objs, PASTABLE_CLASS_NAMES);
      } catch (SQLAnyException e) {
        Support.showSQLAnyException(parentFrame, e);
      }
      break;

    case HELP_ON_TABLE_SCRIPTS:
      Support.showHelpIndex("HELP_ML_TABLESCRIPT_TASK",
          parentFrame, true);
      break;

    case WORK_WITH_DB:
      _databaseBO.select();
      break;
    
    // 3150 to 3152 are provider-wide task ids and are passed to the ProviderBO unchanged.
    case 3150:
    case 3151:
    case 3152:

      // Common provider-level task items -- let the ProviderBO take care
      // of them
      
      Support.getProviderBO().onCommand(parentFrame, command, enum_selected_objs, 
          viewer_type);
    break;
         
    default:
      
      // Commands from 3153 on select the n-th connected database
      if (command >= 3153) {
        int i = 0;
        for (Database db : 
          MLConnection.getConnectedDatabasesForRegisteredConnections()) {
          
          if (i == (command - 3153)) {
            try {
              DatabaseBO dbBO = 
                Support.getProviderBO().getDatabaseBO(
                    DatabaseBO.getDisplayName(db));
              
              dbBO.select();
              
            } catch (SQLAnyException e) {
              Support.showSQLAnyException(e);
            }
            // Leaves the for loop once the matching database has been handled, whether or not
            // selecting it failed.
            break;
          }
          i++;
        }
      }
    }
  }

  public int queryDropItems(int arg0, DataFlavor[] arg1, Enumeration arg2) {
    // A drop is accepted as a copy only when every dropped item can be pasted here; anything else
    // is refused.
    return (arePastable(arg2, PASTABLE_CLASS_NAMES) ? 
        DnDConstants.ACTION_COPY : DnDConstants.ACTION_NONE);
  }
  
  public String getItemScript() {
    // This item has no script of its own, so null is returned.
    return null;
  }   
  
  public void releaseResources() {
    // Drops the references before the base class releases its resources.
    _syncTableSetBO = null;
    _databaseBO = null;
    _syncTable = null;
    _pasteMenuItem = null;
    super.releaseResources();
  }
  
  public SCSearchOption[] getSCSearchOptions() {
    // Search options come from the plug-in profile, using the provider's script search set.
    return SQLAnySupport.loadSearchOptions(getSCProfile(), 
        ProviderBO.SEARCH_OPTIONS_SCRIPTS);
  }

}
