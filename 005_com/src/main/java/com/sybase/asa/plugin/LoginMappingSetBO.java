/*
 * Backs the login-mappings folder of one database in the tree. It loads that database's mappings
 * as LoginMappingBO children the first time the folder is opened, and open and populate do nothing
 * once the folder is marked opened. It lazily builds and caches the creation menu, toolbar and
 * details panel, and rebuilds the task lists on each request. Paste and drop accept only
 * LoginMappingBO items: a pasted mapping is duplicated, created in this database and added as a
 * child. onCommand handles the folder's own command ids, sends database-level and provider-level
 * ids to those objects, and maps ids from 3153 upward to a connected database.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.LoginMapping;
import com.sybase.asa.LoginMappingSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class LoginMappingSetBO extends SQLAnyBaseContainer {
   /**
    * Column ids passed to the headers built in the constructor. getDisplayName answers only for
    * columns 0 and 1.
    */
   static final int COL_LOGIN_NAME = 1;
   static final int COL_MODE = 2;
   static final int COL_OBJECT_ID = 3;
   static final int COL_DATABASE_USER_NAME = 4;
   static final int COL_COMMENT = 5;

   /**
    * Command ids shared by the creation menu, toolbar, task items and onCommand, which uses the
    * same values as literals.
    */
   static final int NEW_LOGINMAP = 3001;
   static final int HELP_ON_LOGINMAPS = 3002;
   static final int WORK_WITH_DB = 3003;

   static final ImageIcon ICON_NEW_LOGINMAP = SQLAnyImageLoader.getImageIcon("newloginmap", 1000);
   static final String[] PASTABLE_CLASS_NAMES = new String[] {"com.sybase.asa.plugin.LoginMappingBO"};

   private DatabaseBO _databaseBO;
   private LoginMappingSet _loginMappings;
   private SQLAnyMenuItem _pasteMenuItem;

   LoginMappingSetBO(DatabaseBO databaseBO) {
      super(Support.getString("LOGINMAP_FOLD_FLDR_LOGIN_MAPPINGS"), false, databaseBO);

      _databaseBO = databaseBO;
      _loginMappings = databaseBO.getDatabase().getLoginMappings();

      // There are five headers with ids 1 to 5 and pixel widths. The object-id column 3 is the
      // only id missing from the int array.
      setHeadingInfo(new SQLAnyHeader[] {new SQLAnyHeader(Support.getString("TBLH_LOGIN_NAME"), Support.getString("TBLH_LOGIN_NAME_TTIP"), 1, 150), new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), 2, 100), new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), 3, 55), new SQLAnyHeader(Support.getString("TBLH_DATABASE_USER"), Support.getString("TBLH_DATABASE_USER_TTIP"), 4, 150), new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), 5, 150)}, new int[] {1, 2, 4, 5}, 1);
   }

   DatabaseBO getDatabaseBO() {
      return _databaseBO;
   }

   LoginMappingSet getLoginMappings() {
      return _loginMappings;
   }

   /**
    * The copy is pointed at this folder's database before create, so it is created there and not
    * in the source mapping's database. The new item is added to the set object that _databaseBO
    * returns. If duplicate or create throws SAException, the error is handled, no item is added
    * and false is returned.
    */
   public boolean pasteItem(JFrame parent, Object item, ObjectRef newItemRef) {
      try {
         LoginMapping newLoginMapping = ((LoginMappingBO)item).getLoginMapping().duplicate();

         newLoginMapping.setDatabase(_databaseBO.getDatabase());
         newLoginMapping.create();

         LoginMappingSetBO newLoginMappingSetBO = _databaseBO.getLoginMappingSetBO();
         LoginMappingBO newLoginMappingBO = new LoginMappingBO(newLoginMappingSetBO, newLoginMapping);

         newLoginMappingSetBO.addItem(newLoginMappingBO, true);
         newItemRef.object = newLoginMappingBO;
         return true;
      } catch (SAException e) {
         Support.handleSAException(parent, e, Support.getString("LOGINMAP_ERRM_CREATE_FAILED"));
         return false;
      }
   }

   /**
    * Returns at once when the folder was never opened, since no child items exist yet to remove.
    */
   void removeAllForUser(long databaseUserId) {
      if (!isOpened()) {
         return;
      }
      
      try {
         Vector items = getItemsVector(-1);
         int size = items.size();
         LoginMappingBO loginMappingBO;

         // Walks from the end so that, if remove shrinks the list, the indexes still to be visited
         // stay valid. A SQLAnyException stops the loop and is swallowed, so mappings after the
         // failing one are kept.
         for (int i = size - 1; i >= 0; i--) {
            loginMappingBO = (LoginMappingBO)items.get(i);

            if (loginMappingBO.getLoginMapping().getDatabaseUserId() == databaseUserId) {
               loginMappingBO.remove();
            }
         }
      } catch (SQLAnyException ex) {
         // ignored
      }
   }

   /**
    * The first call loads the children. A load failure is reported and gives false, and the folder
    * stays unopened so a later call tries again.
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

   public void populate() throws SQLAnyException {
      if (isOpened()) {
         return;
      }
      
      // Clears existing children before reloading so a retry after a failed load does not
      // duplicate items.
      clearItems();

      try {
         _loginMappings.open();

         while (_loginMappings.hasNext()) {
            LoginMapping loginMapping = (LoginMapping)_loginMappings.next();
            LoginMappingBO loginMappingBO = new LoginMappingBO(this, loginMapping);

            addItem(loginMappingBO);
         }
         
         // close is reached only when iteration finishes. If next throws, the set is left open and
         // the SAException is rethrown wrapped in a SQLAnyException.
         _loginMappings.close();
      } catch (SAException e) {
         throw new SQLAnyException(Support.getString("LOGINMAP_ERRM_LOAD_SET_FAILED"), e);
      }

      // Marked opened only after a complete load, which is what the early returns in open and
      // populate test.
      setOpened(true);
   }

   public SCProfile getSCProfile() {
      return Support.getProfile();
   }

   /**
    * Built once and cached in the inherited field, so later calls return the same menu.
    */
   public SCMenu getCreationMenu() {
      if (_creationMenu != null) {
         return _creationMenu;
      }

      _creationMenu = new SQLAnyMenu();
      _creationMenu.addItem(new SQLAnyMenuItem(3001, ICON_NEW_LOGINMAP, Support.getString("LOGINMAP_TABP_CREA_MENE_LOGIN_MAPPING"), Support.getString("CREA_MHNT_NEW_LOGIN_MAPPING")));

      return _creationMenu;
   }

   public SCToolBarButton[] getCreationToolBarButtons() {
      if (_creationToolBar != null) {
         return _creationToolBar;
      }

      _creationToolBar = new SQLAnyToolBarButton[] {new SQLAnyToolBarButton(3001, ICON_NEW_LOGINMAP, Support.getString("CREA_TTIP_NEW_LOGIN_MAPPING"))};

      return _creationToolBar;
   }

   public Object[] getDetailsPanels(JFrame parent) {
      if (_detailsPanels != null) {
         return _detailsPanels;
      }

      _detailsPanels = new Object[1];
      _detailsPanels[0] = Support.createDetailsListPanel(Support.getString("TABP_LOGIN_MAPPINGS"));
      return _detailsPanels;
   }

   /**
    * Debug or profile mode asks DatabaseBO for its task list; otherwise a design list with the
    * create item is built. If the debug call yields null, only two lists are returned, with
    * expansion slots 0 and 1. Otherwise three lists are returned, and each list's expansion slot
    * matches its position: 0, 1 and 2.
    */
   public SCTaskList[] getSCTaskLists() {
      DefaultSCTaskList otherTaskList = null;
      DefaultSCTaskList debugProfileTaskList = null;
      DefaultSCTaskList allDatabasesTaskList = null;

      if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
         debugProfileTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
      } else {
         debugProfileTaskList = new DefaultSCTaskList(Support.getString("TSKL_LOGINMAP_DESIGN"), new SCTaskItem[] {new DefaultSCTaskItem(3001, Support.getString("TASK_CREATE_LOGINMAP"), SQLAnyImageLoader.getImageIcon("newloginmap", 1001), null)}, null, getTaskListExpansionState(0));
      }

      if (debugProfileTaskList == null) {
         allDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));

         otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {new DefaultSCTaskItem(3003, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_databaseBO.getDatabase().getName()}), _databaseBO.getImage(true), null), new DefaultSCTaskItem(3002, Support.getString("TASK_HELP_ON_LOGINMAPS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)}, getTaskListExpansionState(1));

         return new DefaultSCTaskList[] {allDatabasesTaskList, otherTaskList};
      }

      allDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(1));
      otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {new DefaultSCTaskItem(3003, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_databaseBO.getDatabase().getName()}), _databaseBO.getImage(true), null), new DefaultSCTaskItem(3002, Support.getString("TASK_HELP_ON_LOGINMAPS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)}, getTaskListExpansionState(2));

      return new DefaultSCTaskList[] {debugProfileTaskList, allDatabasesTaskList, otherTaskList};
   }

   public Icon getImage(boolean isOpen) {
      return LoginMappingBO.ICON_LOGINMAP;
   }

   public String getDisplayName(int columnIndex) {
      // Columns 0 and 1 both give the folder name; every other column is blank.
      return ((columnIndex == 0 || columnIndex == 1) ? getDisplayName() : "");
   }

   /**
    * The menu is built once, but the paste item's enabled state is rechecked against the current
    * clipboard items on every call.
    */
   public SCMenu getContextMenu(boolean isSlctn, Enumeration scItems) {
      if (_contextMenu == null) {
         _contextMenu = new SQLAnyMenu();
         _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("LOGINMAP_FOLD_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE"));

         _contextMenu.addItem(_pasteMenuItem);
      }

      _pasteMenuItem.setEnabled(arePastable(scItems, PASTABLE_CLASS_NAMES));

      return _contextMenu;
   }

   public int getEnabledViewerToolBarButtons(Enumeration scItems) {
      int bitMask = 0;

      bitMask = addPasteToMask(bitMask, scItems, PASTABLE_CLASS_NAMES);
      return bitMask;
   }

   /**
    * Ids 3100 to 3107 go to the database object, and 3150 to 3152 go to the provider. Any id of
    * 3153 or more is an offset into the connected databases list. For example, 3155 gives offset 2
    * and selects the third database. If the offset is past the end of the list, nothing is
    * selected.
    */
   public void onCommand(JFrame parent, int commandId, Enumeration scItems, int commandSource) {
      Database[] databases = null;
      int index = 0;

      switch (commandId) {
      case 210:
      case 211:
         updateTaskListExpansionStates(commandId, commandSource);
         break;
      case 103:
      case 104:
      case 105:
         try {
            pasteItems(parent, scItems, PASTABLE_CLASS_NAMES);
         } catch (SQLAnyException e) {
            Support.showSQLAnyException(parent, e);
         }

         break;
      case 3001:
         LoginMappingWizard.showDialog(parent, this);
         break;
      case 3002:
         Support.showHelpIndex("HELP_SA_LOGINMAP_TASK", parent, true);
         break;
      case 3003:
         _databaseBO.select();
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
         _databaseBO.onCommand(parent, commandId, scItems, commandSource);
         break;
      case 3150:
      case 3151:
      case 3152:
         Support.getProviderBO().onCommand(parent, commandId, scItems, commandSource);
         break;
      default:
         if (commandId >= 3153) {
            databases = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);

            // index always equals i, because both start at 0 and rise together.
            for (int i = 0; i < databases.length; i++, index++) {
               if (index == commandId - 3153) {
                  DatabaseBO databaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(databases[i]));

                  if (databaseBO != null) {
                     databaseBO.select();
                  }

                  break;
               }
            }
         }
      }
   }

   /**
    * Returns 1 when every dragged item passes the same pastable check used for paste, and 0
    * otherwise.
    */
   public int queryDropItems(int action, DataFlavor[] flavors, Enumeration scItems) {
      return (arePastable(scItems, PASTABLE_CLASS_NAMES) ? 1 : 0);
   }

   public String getItemScript() {
      return null;
   }

   public void releaseResources() {
      _databaseBO = null;
      _loginMappings = null;
      _pasteMenuItem = null;
      super.releaseResources();
   }
}
