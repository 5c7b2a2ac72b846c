/*
 * Builds a folder node that lists the connection scripts of one database, loading each script from
 * the model into a child node when the folder is first opened. The constructor sets up the table
 * columns. populate walks the script set between open and close and wraps each script in a child
 * node. Menus, toolbar buttons and detail panels are built on first request and cached in
 * inherited fields. Menu, task and toolbar commands all go through onCommand, and paste and drop
 * accept only the class named in PASTABLE_CLASS_NAMES.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.mobilink.ConnectionScript;
import com.sybase.mobilink.ConnectionScriptSet;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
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
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Represents a collection of custom ml_connection_script instances on a single
 * Database instance.
 */
class ConnectionScriptSetBO extends SQLAnyBaseContainer {

  /**
   * Column identifiers given to the SQLAnyHeader entries in the constructor; the same numbers
   * choose the default columns passed to setHeadingInfo.
   */
  static final int COL_VER_NAME = 1;
  static final int COL_VER_ID = 2;
  static final int COL_EVENT = 3;
  static final int COL_SCRIPT_ID = 4;
  static final int COL_LANG = 5;
  static final int COL_DEPLOYED = 6;
  static final int COL_SHARED_VERSIONS = 7;

  /**
   * Command ids for this folder, kept apart from the paste ids 103 to 105 and the provider task
   * ids from 3150 upward that onCommand also handles.
   */
  static final int NEW_CONNSCRIPT = 3001;
  static final int HELP_ON_CONN_SCRIPTS = 3002;
  static final int WORK_WITH_DB = 3003;

  static final ImageIcon ICON_NEW_CONNSCRIPT =
      SQLAnyImageLoader.getImageIcon("newconnscript",
          1000);

  /**
   * Fully qualified class names that arePastable, addPasteToMask and pasteItems compare against,
   * so only connection script nodes can be pasted or dropped here.
   */
  static final String[] PASTABLE_CLASS_NAMES = {
      "com.sybase.mobilink.plugin.ConnectionScriptBO" //$WBP$
  };

  private DatabaseBO _databaseBO; // the database we belong to
  private ConnectionScriptSet _scripts; // the underlying model

  /**
   * Created together with the context menu and re-enabled on every getContextMenu call, so it
   * stays null until that menu has been requested once.
   */
  private SQLAnyMenuItem _pasteMenuItem;

  ConnectionScriptSetBO(DatabaseBO databaseBO) {
    super(Support.getString("CONNSCRIPT_FOLD_FLDR_CONNECTION_SCRIPTS"), //$WBG$
        true, databaseBO);

    // Core parameters
    _databaseBO = databaseBO;
    // The model is fetched once here, and populate reuses it on each load rather than asking the
    // database again.
    _scripts = databaseBO.getDatabase().getConnectionScripts();

    SQLAnyHeader[] headerInfo = new SQLAnyHeader[] { //$WBP$
    new SQLAnyHeader(Support.getString("TBLH_VERSION"), //$WBG$
        Support.getString("TBLH_VERSION_TTIP"), //$WBG$
        COL_VER_NAME, 100), //$WBP$
        new SQLAnyHeader(Support.getString("TBLH_VERSION_ID"), //$WBG$
            Support.getString("TBLH_VERSION_ID_TTIP"), //$WBG$
            COL_VER_ID, 50, true), //$WBP$
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), //$WBG$
            Support.getString("TBLH_EVENT_TTIP"), //$WBG$
            COL_EVENT, 150), //$WBP$
        new SQLAnyHeader(Support.getString("TBLH_SCRIPT_ID"), //$WBG$
            Support.getString("TBLH_SCRIPT_ID_TTIP"), //$WBG$
            COL_SCRIPT_ID, 75, true), //$WBP$
        new SQLAnyHeader(Support.getString("TBLH_LANGUAGE"), //$WBG$
            Support.getString("TBLH_LANGUAGE_TTIP"), //$WBG$
            COL_LANG, 75), //$WBP$
        new SQLAnyHeader(Support.getString("TBLH_DEPLOYED"), //$WBG$
            Support.getString("TBLH_DEPLOYED_TTIP"), //$WBG$
            COL_DEPLOYED, 50), //$WBP$
        new SQLAnyHeader(Support.getString("TBLH_SHARED_VERSIONS"), //$WBG$
            Support.getString("TBLH_SHARED_VERSIONS_TTIP"), //$WBG$
            COL_SHARED_VERSIONS, 150) }; //$WBP$

    // The second array lists the columns in the default set: version name, event, script id,
    // language and shared versions. Version id and deployed are left out of it.
    setHeadingInfo(headerInfo, new int[] { COL_VER_NAME, COL_EVENT,
        COL_SCRIPT_ID, COL_LANG, COL_SHARED_VERSIONS }, 1);
  }

  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }

  ConnectionScriptSet getConnectionScripts() {
    return _scripts;
  }

  /*
   * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer#pasteItem
   */
  public boolean pasteItem(JFrame parentFrame, Object oSource,
      ObjectRef orDestinationID) {
    // oSource is the ConnectionScriptBO we are duplicating
    return ConnectionScriptDuplicateDialog.showDialog(parentFrame,
        (ConnectionScriptBO) oSource, _databaseBO,
        orDestinationID);
  }

  /**
   * Returns true at once if the folder is already populated. On a load failure it shows the error
   * and returns false, and the folder stays unopened.
   */
  public boolean open() {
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
    // The opened flag turns repeat calls into no-ops. It is set only after a full load, so a
    // failed load leaves it false and a later call tries again.
    if (isOpened()) {
      return;
    }
    // Existing children are removed first, so a retry after a partial load does not add duplicate
    // nodes.
    clearItems();
    try {
      // Open the connection script set on this database
      _scripts.open();
      while (_scripts.hasNext()) {
        ConnectionScript script = (ConnectionScript) _scripts.next();
        addItem(new ConnectionScriptBO(this, script));
      }
      // Reached only after every script has been read; an MLException from open, hasNext or next
      // goes straight to the catch instead.
      _scripts.close();
    } catch (MLException e) {
      // The model exception is wrapped with a localized message so that open can report it through
      // the shared error display.
      throw new SQLAnyException(Support
          .getString("CONNSCRIPT_ERRM_LOAD_SET_FAILED"), //$WBG$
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
    // Cached in the inherited field, so the menu is built only once per folder instance.
    if (_creationMenu != null) {
      return _creationMenu;
    }
    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_CONNSCRIPT,
        ICON_NEW_CONNSCRIPT, Support
            .getString("CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT"), //$WBG$
        Support.getString("CREA_MHNT_NEW_CONNECTION_SCRIPT"))); //$WBP$
    return _creationMenu;
  }

  public SCToolBarButton[] getCreationToolBarButtons() {
    if (_creationToolBar != null) {
      return (SCToolBarButton[]) _creationToolBar;
    }

    // A single button that issues the same NEW_CONNSCRIPT command as the creation menu item.
    _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(
        NEW_CONNSCRIPT, ICON_NEW_CONNSCRIPT, Support
            .getString("CREA_TTIP_NEW_CONNECTION_SCRIPT")) }; //$WBG$
    return (SCToolBarButton[]) _creationToolBar;
  }

  public Object[] getDetailsPanels(JFrame parentFrame) {
    if (_detailsPanels == null) {
      _detailsPanels = new Object[] { Support.createDetailsListPanel(Support //$WBP$
          .getString("TABP_CONNECTION_SCRIPTS")) }; //$WBG$
    }
    return _detailsPanels;
  }

  public SCTaskList[] getSCTaskLists() {
    // Two task items: one shows this folder's database name and selects it, the other opens help.
    // ProviderBO groups them into an other-tasks list, which follows the connected-databases list.
    DefaultSCTaskItem[] taskItems = {
        new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support //$WBP$
            .getString("TASK_WORK_WITH_DB"), //$WBG$
            new Object[] {_databaseBO.getDatabase().getDisplayName()}), //$WBP$
            _databaseBO.getImage(true), null),
        new DefaultSCTaskItem(HELP_ON_CONN_SCRIPTS, Support.getString
            ("TASK_HELP_ON_CONN_SCRIPTS"), //$WBG$
            SQLAnyImageLoader.getImageIcon("help16.png", //$WBP$
                1006), null) };
    DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(taskItems);

    return new DefaultSCTaskList[] {
        ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase()),
        otherTaskList
    };
  }

  public Icon getImage(boolean open) {
    // Returns the same icon whether the folder is open or closed.
    return (ConnectionScriptBO.ICON_CONNSCRIPT);
  }

  public String getDisplayName(int lang) {
    // Language codes 0 and 1 return the folder's name; any other code gets an empty string.
    if (lang == 0 || lang == 1) {
      // Don't have a unique displayname per se
      return getDisplayName();
    } else {
      return "";
    }
  }

  public SCMenu getContextMenu(boolean table_selection_made,
      Enumeration enum_selected_objs) {
    if (_contextMenu == null) {
      _contextMenu = new SQLAnyMenu();
      // The paste item issues command 103, which onCommand sends to pasteItems.
      _pasteMenuItem = new SQLAnyMenuItem(103, 
          Support.ICON_PASTE, //$WBP$
          Support.getString("CONNSCRIPT_FOLD_CTXT_MENU_PASTE"), //$WBG$
          Support.getString("MHNT_PASTE")); //$WBP$

      _contextMenu.addItem(_pasteMenuItem);
    }

    // The enabled state is recomputed from the current selection on every call, including when the
    // cached menu is reused.
    _pasteMenuItem.setEnabled(arePastable(enum_selected_objs, 
        PASTABLE_CLASS_NAMES));

    return _contextMenu;
  }

  public int getEnabledViewerToolBarButtons(Enumeration e) {
    // Starts from an empty mask and adds the paste button only when the selection holds pastable
    // objects.
    return addPasteToMask(0, e, PASTABLE_CLASS_NAMES);
  }

  public void onCommand(JFrame parentFrame, int command,
      Enumeration enum_selected_objs, int viewer_type) {
    switch (command) {
    case NEW_CONNSCRIPT:
      ConnectionScriptWizard.showDialog(parentFrame, this);
      break;

    // Commands 103, 104 and 105 all paste the selection, and errors are shown against the parent
    // frame.
    case 103: // fall through
    case 104:
    case 105:
      
      try {
        pasteItems(parentFrame, enum_selected_objs, PASTABLE_CLASS_NAMES);
      } catch (SQLAnyException e) {
        Support.showSQLAnyException(parentFrame, e);
      }
      break;

    case HELP_ON_CONN_SCRIPTS:
      Support.showHelpIndex("HELP_ML_CONNSCRIPT_TASK", //$WBP$
          parentFrame, true);
      break;

    case WORK_WITH_DB:
      _databaseBO.select();
      break;
    
    // Commands 3150 to 3152 are passed to the provider node unchanged.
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
        // Command 3153 maps to index 0 of the connected-database list, 3154 to index 1, and so on.
        // For example, 3155 selects the third database. A command past the end of the list does
        // nothing.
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
            // Scanning stops at the matching database whether or not selecting it succeeded.
            break;
          }
          i++;
        }
      }
    }
  }

  public int queryDropItems(int arg0, DataFlavor[] arg1, Enumeration arg2) {
    // Offers a copy only for pastable sources, which matches the context menu's paste rule.
    return (arePastable(arg2, PASTABLE_CLASS_NAMES) ? 
        DnDConstants.ACTION_COPY : DnDConstants.ACTION_NONE);
  }
  
  public String getItemScript() {
    return null;
  }   
  
  public void releaseResources() {
    // Clears the references to the parent database and the model before the base class releases
    // its own resources.
    _databaseBO = null;
    _scripts = null;
    _pasteMenuItem = null;
    super.releaseResources();
  }
  
  public SCSearchOption[] getSCSearchOptions() {
    return SQLAnySupport.loadSearchOptions(getSCProfile(), 
        ProviderBO.SEARCH_OPTIONS_SCRIPTS);
  }

}
