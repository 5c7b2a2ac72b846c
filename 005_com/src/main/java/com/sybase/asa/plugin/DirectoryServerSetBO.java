package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DirectoryServer;
import com.sybase.asa.DirectoryServerSet;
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

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** For internal use. Business-logic object for the set of directory servers of a database. */
class DirectoryServerSetBO extends SQLAnyBaseContainer {
   /** Constants. */
   static final int COL_NAME       = 1;
   /**
    * Column ids given to the headers below; 5 has no column here.
    */
   static final int COL_ID         = 2;
   static final int COL_ROOT       = 3;
   static final int COL_SUBDIRS    = 4;
   static final int COL_MODIFYFILES = 6;

   /**
    * Command ids for the creation menu, toolbar and task items; they are dispatched in onCommand
    * and must not overlap the other ids handled there (103 to 105, 210, 211, 3100 to 3107, 3150
    * and up).
    */
   static final int NEW_DIRSERVER        = 3001;
   static final int WORK_WITH_DB         = 3002;
   static final int HELP_ON_DIRSERVERS  = 3003;

   /** Icons. */
   static final ImageIcon ICON_NEW_DIRSERVER        = SQLAnyImageLoader.getImageIcon("newdirserver", 1000);

   /** List of class names whose instances can be pasted into dir servers folder. */
   final static String[] PASTABLE_CLASS_NAMES = new String[] {
         "com.sybase.asa.plugin.DirectoryServerBO"
   };

   /** The database for whose directory servers this business object represents. */
   private DatabaseBO _databaseBO;

   /** The directory servers in the database. */
   private DirectoryServerSet _directoryServers;

   /**
    * Created with the context menu on first request; its enabled state is recomputed each time the
    * menu is asked for.
    */
   private SQLAnyMenuItem _pasteMenuItem;

   /**
    * Constructs directory server set instance that is a member of the specified database instance.
    */
   DirectoryServerSetBO(DatabaseBO dbBO) {
      super(Support.getString("DIRSERVER_FOLD_FLDR_DIRECTORY_ACCESS_SERVERS"), true, dbBO);

      _databaseBO = dbBO;
      _directoryServers = dbBO.getDatabase().getDirectoryServers();

      setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 125),
            new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
            new SQLAnyHeader(Support.getString("TBLH_ROOT_DIRECTORY"), Support.getString("TBLH_ROOT_DIRECTORY_TTIP"), COL_ROOT, 150),
            new SQLAnyHeader(Support.getString("TBLH_SUBDIRECTORY_LEVELS"), Support.getString("TBLH_SUBDIRECTORY_LEVELS_TTIP"), COL_SUBDIRS, 75, true),
            new SQLAnyHeader(Support.getString("TBLH_MODIFY_FILES"), Support.getString("TBLH_MODIFY_FILES_TTIP"), COL_MODIFYFILES, 75)
      }, new int[] {COL_NAME, COL_ROOT, COL_SUBDIRS, COL_MODIFYFILES}, COL_NAME);
   } //-- DirectoryServerSetBO()


   /** Returns the database object in which this directory server set belongs to. */
   DatabaseBO getDatabaseBO() {
      return(_databaseBO);
   } //-- getDatabaseBO()

   /** Returns the directory server set for this object. */
   DirectoryServerSet getDirectoryServers() {
      return(_directoryServers);
   } //-- getDirectoryServers()


   /** Overrides to duplicate directory server when pasting. */
   public boolean pasteItem(JFrame frame, Object item, ObjectRef newDisplayName) {
      // The cast assumes a DirectoryServerBO, the only class listed in PASTABLE_CLASS_NAMES; any
      // other item type would throw ClassCastException.
      return(DirectoryServerDuplicateDialog.showDialog(frame, (DirectoryServerBO)item, _databaseBO, newDisplayName));
   } //-- pasteItem()


   /** Opens the directory servers folder. */
   public boolean open() {
      // An already opened folder reports success without reloading.
      if (isOpened()) {
         return(true);
      }

      try {
         populate();
         return(true);
      } catch (SQLAnyException sqlae) {
         // Load failures are reported here and turned into false rather than thrown to the caller.
         Support.handleSQLAnyException(sqlae);
         return(false);
      }
   } //-- open()


   /** Overrides to populate with directory servers when folder opens. */
   public void populate() throws SQLAnyException {
      if (isOpened()) {
         return;
      }
      // Removes any earlier items so a reload does not list servers twice.
      clearItems();

      try {
         _directoryServers.open();

         while (_directoryServers.hasNext()) {
            DirectoryServer directoryServer = (DirectoryServer) _directoryServers.next();
            addItem(new DirectoryServerBO(this, directoryServer));
         }
         _directoryServers.close();
      } catch (SAException sae) {
         // Wraps the driver error with a readable message; the caller decides how to show it.
         throw new SQLAnyException(Support.getString("DIRSERVER_ERRM_LOAD_SET_FAILED"), sae);
      }
      // Marked opened only after every server was added, so a failed load leaves the folder
      // unopened and the next open tries again.
      setOpened(true);
   } //-- populate()


   /** Gets the SC profile object for this plugin. */
   public SCProfile getSCProfile() {
      return(Support.getProfile());
   } //-- getSCProfile()


   /**
    * Overrides to refresh the tables folder of the database on notification 206.
    */
   public boolean onNotify(JFrame frame, int id, Enumeration items, int count) {
      boolean result;

      switch (id) {
         case 206:
            // Notification 206 also refreshes the database's tables folder; every notification,
            // including 206, still goes to the base class.
            _databaseBO.getTableSetBO().refresh();
            break;
      }
      result = super.onNotify(frame, id, items, count);

      return(result);
   } //-- onNotify()


   /** Overrides to display New Directory Server menu item. */
   public SCMenu getCreationMenu() {
      // Built once and cached; later calls return the same menu.
      if (_creationMenu != null) {
         return(_creationMenu);
      }
      _creationMenu = new SQLAnyMenu();
      _creationMenu.addItem(new SQLAnyMenuItem(NEW_DIRSERVER, ICON_NEW_DIRSERVER, 
            Support.getString("DIRSERVER_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER"), 
            Support.getString("CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER")));
      return(_creationMenu);
   } //-- getCreationMenu()


   /** Overrides to create toolbar button for New Directory Server. */
   public SCToolBarButton[] getCreationToolBarButtons() {
      if (_creationToolBar != null) {
         return(_creationToolBar);
      }
      _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_DIRSERVER, ICON_NEW_DIRSERVER, Support.getString("CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER"))
      };
      return(_creationToolBar);
   } //-- getCreationToolBarButtons()


   /**
    * Overrides to add a details panel that lists the directory access servers.
    */
   public Object[] getDetailsPanels(JFrame frame) {
      if (_detailsPanels != null) {
         return(_detailsPanels);
      }
      _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_DIRECTORY_ACCESS_SERVERS"))
      };
      return(_detailsPanels);
   } //-- getDetailsPanels()


   /**
    * Overrides to provide a task list for the directory servers folder. If sql-anywhere plug-in
    * is in debug mode, replaces the task lists with those that are specific to debugging.
    */
   public SCTaskList[] getSCTaskLists() {
      SCTaskList taskList, anotherTaskList, yetAnotherTaskList;
      DefaultSCTaskItem[] taskItems;

      // In debug or profile mode the task list comes from DatabaseBO and may be null; the
      // expansion-state index of each list follows its position in the returned array.
      if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
         taskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
      } else {
         taskList = new DefaultSCTaskList(Support.getString("TSKL_DIRSERVER_DESIGN"), new SCTaskItem[] {
            new DefaultSCTaskItem(NEW_DIRSERVER, Support.getString("TASK_CREATE_DIRSERVER"), 
                  SQLAnyImageLoader.getImageIcon("newdirserver", 1001), null)
         }, null, getTaskListExpansionState(0));
      }

      // No mode list: only two lists are returned, using expansion states 0 and 1 instead of 1 and
      // 2.
      if (taskList == null) {
         anotherTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
               getTaskListExpansionState(0));

         taskItems = new DefaultSCTaskItem[] {
               new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                     new Object[] {_databaseBO.getDatabase().getName()}),
                     _databaseBO.getImage(true), null),
               new DefaultSCTaskItem(HELP_ON_DIRSERVERS, Support.getString("TASK_HELP_ON_DIRECTORY_SERVERS"),
                     SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
         };
         yetAnotherTaskList = ProviderBO.getOtherTaskList(taskItems, getTaskListExpansionState(1));
         return(new SCTaskList[] {anotherTaskList, yetAnotherTaskList});
      }

      anotherTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
            getTaskListExpansionState(1));
      taskItems = new DefaultSCTaskItem[] {
            new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                  new Object[] {_databaseBO.getDatabase().getName()}),
                  _databaseBO.getImage(true), null),
            new DefaultSCTaskItem(HELP_ON_DIRSERVERS, Support.getString("TASK_HELP_ON_DIRECTORY_SERVERS"),
                  SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
      };
      yetAnotherTaskList = ProviderBO.getOtherTaskList(taskItems, getTaskListExpansionState(2));
      return(new SCTaskList[] {taskList, anotherTaskList, yetAnotherTaskList});
   } //-- getSCTaskLists()


   /** Returns the image for directory servers. */
   public Icon getImage(boolean largeIcon) {
      return(DirectoryServerBO.ICON_DIRSERVER);
   } //-- getImage()


   /** Returns the display name for directory servers folder. */
   public String getDisplayName(int displayNameId) {
      // Ids 0 and 1 both give the folder name; any other id gives an empty string.
      switch (displayNameId) {
         case 0:
         case 1:
            return(getDisplayName());
      }
      return("");
   } //-- getDisplayName()


   public SCMenu getContextMenu(boolean selectedLeadItemIsThis, Enumeration selectedItems) {
      if (_contextMenu == null) {
         _contextMenu = new SQLAnyMenu();
         _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
               Support.getString("DIRSERVER_FOLD_CTXT_MENU_PASTE"),
               Support.getString("MHNT_PASTE"));
         _contextMenu.addItem(_pasteMenuItem);
      }
      // Re-evaluated on every request, so paste is enabled only when the items passed in this call
      // are pastable.
      _pasteMenuItem.setEnabled(arePastable(selectedItems, PASTABLE_CLASS_NAMES));
      return(_contextMenu);
   } //-- getContextMenu()


   /** Overrides to enable pasting of directory server objects. */
   public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
      return(addPasteToMask(0, selectedItems, PASTABLE_CLASS_NAMES));
   } //-- getEnabledViewerToolBarButtons()


   /**
    * Processes paste, new directory server and help commands, and delegates database and
    * provider commands to their business objects.
    */
   public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int context) {
      int count;
      DatabaseBO dbBO;

      switch (commandId) {
         // Paste commands, all handled the same way; errors are shown to the user rather than
         // thrown.
         case 103:
         case 104:
         case 105:
            try {
               pasteItems(frame, selectedItems, PASTABLE_CLASS_NAMES);
            } catch (SQLAnyException sqlae) {
               Support.showSQLAnyException(frame, sqlae);
            }
            break;
         // Task list expansion toggles.
         case 210:
         case 211:
            updateTaskListExpansionStates(commandId, context);
            break;
         case NEW_DIRSERVER:
            DirectoryServerWizard.showDialog(frame, this, (byte) 2);
            break;
         case WORK_WITH_DB:
            _databaseBO.select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            break;
         case HELP_ON_DIRSERVERS:
            Support.showHelpIndex("HELP_SA_DIRSERVER_TASK", frame, true);
            break;
         // Database commands are forwarded to the owning database object.
         case 3100:
         case 3101:
         case 3102:
         case 3103:
         case 3104:
         case 3105:
         case 3106:
         case 3107:
            _databaseBO.onCommand(frame, commandId, selectedItems, context);
            break;
         // Provider commands go to the provider business object.
         case 3150:
         case 3151:
         case 3152:
            Support.getProviderBO().onCommand(frame, commandId, selectedItems, context);
            break;
         default:
            // commands from 3153 on switch to the n-th connected database
            if (commandId >= 3153) {
               // Walks the connected databases in order; for example, command 3155 selects the
               // third one (index 2). If there are fewer databases, or no business object matches
               // the display name, nothing is selected.
               count = 0;
               for (Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                  if (count == commandId - 3153) {
                     dbBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                     if (dbBO != null) {
                        dbBO.select();
                     }
                     break;
                  }
                  count++;
               }
            }
            break;
      }
   } //-- onCommand()


   /** Returns 1 if the dropped items are directory server objects, otherwise 0. */
   public int queryDropItems(int dropActionCode, DataFlavor[] dataFlavors, Enumeration enumeration) {
      // 1 accepts the drop, 0 refuses it; only directory server objects are accepted.
      return(arePastable(enumeration, PASTABLE_CLASS_NAMES) ? 1 : 0);
   } //-- queryDropItems()


   /** Returns no script for the set of directory servers. */
   public String getItemScript() {
      return null;
   } //-- getItemScript()


   /** For internal use. Releases all resources used by this object. */
   public void releaseResources() {
      // Drops references before the base class releases its own resources.
      _databaseBO = null;
      _directoryServers = null;
      _pasteMenuItem = null;
      super.releaseResources();
   } //-- releaseResources()
} //-- class DirectoryServerSetBO
