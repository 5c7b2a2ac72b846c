/*
 * Tree node for one remote server of a database, linking a RemoteServer object to the viewer. It
 * supplies column text, icons, a context menu, task lists and three details tabs, and turns
 * command and notification codes into actions. The three child sets (proxy tables, remote
 * procedures, external logins) are built lazily by their getters and kept in fields until close()
 * releases and clears them, so the next getter call builds fresh ones. Deleting a server first
 * drops its proxy tables, then the server, then the node, and finally refreshes the owning
 * database's table and procedure sets. The static testConnection helper takes an optional external
 * login, but this class calls it only without one.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.ExternalLogin;
import com.sybase.asa.RemoteServer;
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

import java.awt.Window;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class RemoteServerBO extends SQLAnyBaseContainer {
   /**
    * Command code for testing the connection; it is the id of both a design task item and a
    * context menu item, and onCommand handles it.
    */
   static final int TEST_CONNECTION       = 3001;
   
   /**
    * Task code that selects the parent remote server set node.
    */
   static final int WORK_WITH_ANOTHER_REMSR      = 3002;
   
   
   /**
    * Task code that selects the owning database node and then switches to its contents tab.
    */
   static final int WORK_WITH_DB          = 3003;
   
   /**
    * Task code that opens the remote server help topic.
    */
   static final int HELP_ON_REMSERVERS    = 3004;

   /**
    * Small icon; getImage returns it whatever size is asked for.
    */
   static final ImageIcon ICON_REMSERVER        = SQLAnyImageLoader.getImageIcon("remserver", 1001);
   /**
    * Large icon returned by getLargeImage and shown at the top of the duplicate dialog.
    */
   static final ImageIcon ICON_REMSERVER_L      = SQLAnyImageLoader.getImageIcon("remserver", 1002);
   
   /**
    * Child sets created on demand by their getters; each is null until first requested and again
    * after close().
    */
   private TableSubSetBO               _proxyTableSetBO;
   private ProcedureSubSetBO           _remoteProcedureSetBO;
   private ExternalLoginSetBO          _externalLoginSetBO;
   
   /**
    * Parent set; it supplies the database BO in the constructor and is what
    * WORK_WITH_ANOTHER_REMSR selects.
    */
   private RemoteServerSetBO           _remoteServerSetBO;
   
   private RemoteServer                _remoteServer;
   
   /**
    * Cached from the parent set at construction; its table and procedure sets are refreshed after
    * deletes and on notification 206.
    */
   private DatabaseBO                  _databaseBO;
   
   /**
    * Runs a connection test and reports the outcome in a message box over owner. With
    * useExternalLogin true, the static RemoteServer.testConnection receives externalLogin;
    * otherwise the server's own testConnection is used and externalLogin is ignored. A false
    * result shows the generic failure message, while an SAException shows the same message
    * together with the exception details.
    */
   static void testConnection(Window owner, RemoteServer remoteServer, ExternalLogin externalLogin, boolean useExternalLogin) {
      try {
         boolean connected;
         
         if (useExternalLogin) {
            connected = RemoteServer.testConnection(remoteServer, externalLogin);
         } else {
            connected = remoteServer.testConnection();
         }
         
         if (connected) {
            Support.showInfo(owner, Support.getString("REMSERVER_INFO_CONNECTION_SUCCESSFUL"));
         } else {
            Support.showError(owner, Support.getString("REMSERVER_ERRM_CONNECTION_FAILED"));
         }
      } catch (SAException e) {
         Support.showSAException(owner,
                                 e,
                                 Support.getString("REMSERVER_ERRM_CONNECTION_FAILED"));
      }
   }
   
   /**
    * The node label is the server name at construction time, and the database BO is read from the
    * parent set once here; later refreshes use this cached value.
    */
   RemoteServerBO(RemoteServerSetBO remoteServerSetBO, RemoteServer remoteServer) {
      super(remoteServer.getName(), false, remoteServerSetBO, new ASAScriptable(remoteServer));
      
      _remoteServerSetBO = remoteServerSetBO;
      
      _remoteServer = remoteServer;
      
      _databaseBO = _remoteServerSetBO.getDatabaseBO();
   }
   
   RemoteServerSetBO getRemoteServerSetBO() {
      return _remoteServerSetBO;
   }
   
   RemoteServer getRemoteServer() {
      return _remoteServer;
   }

   /**
    * Builds the proxy table set on the first call and returns the same instance afterwards, until
    * close() clears it; getDetailsPanels and _deleteProxyTables both go through this getter.
    */
   TableSubSetBO getProxyTableSetBO() {
      if (_proxyTableSetBO != null) {
         return _proxyTableSetBO;
      }
      
      _proxyTableSetBO = new TableSubSetBO(this);
      
      return _proxyTableSetBO;
   }

   /**
    * Same lazy scheme as getProxyTableSetBO, for the remote procedure set.
    */
   ProcedureSubSetBO getRemoteProcedureSetBO() {
      if (_remoteProcedureSetBO != null) {
         return _remoteProcedureSetBO;
      }
      
      _remoteProcedureSetBO = new ProcedureSubSetBO(this);
      
      return _remoteProcedureSetBO;
   }
   
   /**
    * Same lazy scheme, for the external login set.
    */
   ExternalLoginSetBO getExternalLoginSetBO() {
      if (_externalLoginSetBO != null) {
         return _externalLoginSetBO;
      }
      
      _externalLoginSetBO = new ExternalLoginSetBO(this);
      
      return _externalLoginSetBO;
   }
   
   /**
    * Maps the numeric server type to a localized name. Values 0 through 5 each have their own
    * string; any other value, for example 7, gives the unknown text, whose resource key is chosen
    * by forLabel. getDisplayName passes false for its table columns.
    */
   String getDisplayServerType(boolean forLabel) {
      switch (_remoteServer.getServerType()) {
         case 0: {
            return Support.getString("REMSERVER_SRV_TYPE_SQL_ANYWHERE");
         }
         case 1: {
            return Support.getString("REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ENTERPRISE");
         }
         case 2: {
            return Support.getString("REMSERVER_SRV_TYPE_IBM_DB2");
         }
         case 3: {
            return Support.getString("REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER");
         }
         case 4: {
            return Support.getString("REMSERVER_SRV_TYPE_ORACLE");
         }
         case 5: {
            return Support.getString("REMSERVER_SRV_TYPE_GENERIC");
         }
         default: {
            return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
         }
      }
   }
   
   /**
    * Same scheme for the connection type: 0 and 1 are named, and anything else gives the unknown
    * text picked by forLabel.
    */
   String getDisplayConnectionType(boolean forLabel) {
      switch (_remoteServer.getConnectionType()) {
         case 0: {
            return Support.getString("REMSERVER_CONN_TYPE_JDBC");
         }
         case 1: {
            return Support.getString("REMSERVER_CONN_TYPE_ODBC");
         }
         default: {
            return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
         }
      }
   }
   
   public Icon getLargeImage() {
      return ICON_REMSERVER_L;
   }
   
   /**
    * Deletes each selected remote server after an optional confirmation; declining returns before
    * anything is touched. Every entry in items must be a RemoteServerBO. For each one, its proxy
    * tables are dropped first, then the server, then the tree node. An exception ends the loop, so
    * servers already handled stay deleted and later ones are not attempted. The error is reported
    * and the refresh still runs.
    */
   public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
      // Captured before the loop so the refresh at the end does not read _databaseBO, which
      // releaseResources sets to null.
      DatabaseBO databaseBO = _databaseBO;
   
      if (confirm) {
         if (! DeleteObjectsDialog.showDialog(frame, items, false, Support.getString("REMSERVER_WARN_DELETE"))) {
            return;
         }
      }
      
      try {
         int itemCount = items.size();
         
         for (int i = 0; i < itemCount; i++) {
            RemoteServerBO     remoteServerBO = (RemoteServerBO) items.get(i);
            RemoteServer remoteServer = remoteServerBO.getRemoteServer();
         
            _deleteProxyTables(remoteServerBO);
            
            remoteServer.delete();
            
            remoteServerBO.remove();
         }
      } catch (SQLAnyException e) {
         Support.handleSQLAnyException(frame, e);
      } catch (SAException e) {
         Support.handleSAException(frame,
                                   e,
                                   Support.getString("REMSERVER_ERRM_DELETE_FAILED"));
      }

      // Runs after success and after a failure alike, because proxy tables may already have been
      // dropped and the database's table and procedure lists no longer match.
      databaseBO.getTableSetBO().refresh();
      databaseBO.getProcedureSetBO().refresh();
   }
   
   public boolean open() {
      return true;
   }
   
   public void populate() throws SQLAnyException {
      // Nothing to populate; the contents are shown in the details panels
   }
   
   public SCProfile getSCProfile() {
      return Support.getProfile();
   }
   
   /**
    * Notification code 206 refreshes the owning database's table and procedure sets before the
    * base class handles it; every other code goes straight to the base class.
    */
   public boolean onNotify(JFrame frame, int code, Enumeration items, int notification) {
      switch (code) {
         case 206: {
            _databaseBO.getTableSetBO().refresh();
            _databaseBO.getProcedureSetBO().refresh();
            break;
         }
      }
      
      return super.onNotify(frame, code, items, notification);
   }
   
   /**
    * Releases each child set that was built and clears its field, so the getters build new sets on
    * their next call.
    */
   public void close() {
      if (_proxyTableSetBO != null) {
         _proxyTableSetBO.releaseResources();
         _proxyTableSetBO = null;
      }
      
      if (_remoteProcedureSetBO != null) {
         _remoteProcedureSetBO.releaseResources();
         _remoteProcedureSetBO = null;
      }
      
      if (_externalLoginSetBO != null) {
         _externalLoginSetBO.releaseResources();
         _externalLoginSetBO = null;
      }
      
      if (_remoteServer != null) {
         // Mark remote tables and procedures as not loaded
         _remoteServer.setRemoteTablesLoaded(false);
         _remoteServer.setRemoteProceduresLoaded(false);
      }
      
      super.close();
   }
   
   /**
    * Built once and cached in _detailsPanels. Building it calls the three lazy getters, so asking
    * for the panels creates all three child sets. The tabs come in the order proxy tables, remote
    * procedures, external logins.
    */
   public Object[] getDetailsPanels(JFrame frame) {
      if (_detailsPanels != null) {
         return _detailsPanels;
      }
      
      _detailsPanels = new Object[]{
         Support.createDetailsListPanel(Support.getString("TABP_PROXY_TABLES"), getProxyTableSetBO()),
         Support.createDetailsListPanel(Support.getString("TABP_REMOTE_PROCEDURES"), getRemoteProcedureSetBO()),
         Support.createDetailsListPanel(Support.getString("TABP_EXTERNAL_LOGINS"), getExternalLoginSetBO())
      };
      
      return _detailsPanels;
   }
   
   /**
    * Returns either three or two task lists. In design mode (neither debugging nor profiling), the
    * first list holds the Test Connection task and is never null, so the three-list path is taken.
    * In debug or profile mode, the first list comes from DatabaseBO and may be null. When it is
    * null, only the connected-databases list and the other-tasks list are returned.
    * Expansion-state indices follow list position: 0 and 1 in the two-list case, and 0, 1 and 2 in
    * the three-list case.
    */
   public SCTaskList[] getSCTaskLists() {
      DefaultSCTaskList designOrOtherTaskList;
      DefaultSCTaskList allConnectedDatabasesTaskList;
      DefaultSCTaskList othersTaskList;
      
      DefaultSCTaskItem taskItems[];
      
      if (! ModeManager.isDebugging() && ! ModeManager.isProfiling()) {
         // design mode
         SCTaskItem designTaskItems[] = new SCTaskItem[] {
                        new DefaultSCTaskItem(TEST_CONNECTION,
                                              Support.getString("TASK_TEST_CONNECTION"),
                                              SQLAnyImageLoader.getImageIcon("remserver", 1001),
                                              null)
                     };
         
         designOrOtherTaskList = new DefaultSCTaskList(Support.getString("TSKL_REMSERVER_DESIGN"),
                                                       designTaskItems,
                                                       null,
                                                       getTaskListExpansionState(0));
      } else {
         // Debug or profile mode
         designOrOtherTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_remoteServerSetBO.getDatabaseBO()
                                                     .getDatabase(),
                                          getTaskListExpansionState(0));
      }
      
      // With no first list, the remaining two lists move up to expansion indices 0 and 1.
      if (designOrOtherTaskList == null) {
         allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_remoteServerSetBO.getDatabaseBO()
                                                                               .getDatabase(),
                                                                        getTaskListExpansionState(0));
         
         // The database task's label is formatted with the owning database's name and uses that
         // database's icon.
         taskItems = new DefaultSCTaskItem[] {
                        new DefaultSCTaskItem(WORK_WITH_ANOTHER_REMSR,
                                              Support.getString("TASK_WORK_WITH_REMSERVER"),
                                              SQLAnyImageLoader.getImageIcon("remserver", 1001),
                                              null),
                        new DefaultSCTaskItem(WORK_WITH_DB,
                                              MessageText.format(Support.getString("TASK_WORK_WITH_DB"), 
                                                                 new Object[] {_remoteServerSetBO.getDatabaseBO().getDatabase().getName()}),
                                              _remoteServerSetBO.getDatabaseBO().getImage(true),
                                              null),
                        new DefaultSCTaskItem(HELP_ON_REMSERVERS,
                                              Support.getString("TASK_HELP_ON_REMOTE_SERVERS"),
                                              SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                              null)
         };
      
         othersTaskList = ProviderBO.getOtherTaskList(taskItems, getTaskListExpansionState(1));
         
         return new DefaultSCTaskList[] {
                  allConnectedDatabasesTaskList,
                  othersTaskList
                };
      }
      
      allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_remoteServerSetBO.getDatabaseBO()
                                                                            .getDatabase(),
                                                                     getTaskListExpansionState(1));
      
      taskItems = new DefaultSCTaskItem[] {
                     new DefaultSCTaskItem(WORK_WITH_ANOTHER_REMSR,
                                           Support.getString("TASK_WORK_WITH_REMSERVER"),
                                           SQLAnyImageLoader.getImageIcon("remserver", 1001),
                                           null),
                     new DefaultSCTaskItem(WORK_WITH_DB,
                                           MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_remoteServerSetBO.getDatabaseBO().getDatabase().getName()}),
                                           _remoteServerSetBO.getDatabaseBO().getImage(true),
                                           null),
                     new DefaultSCTaskItem(HELP_ON_REMSERVERS,
                                           Support.getString("TASK_HELP_ON_REMOTE_SERVERS"),
                                           SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                           null)
      };
   
      othersTaskList = ProviderBO.getOtherTaskList(taskItems, getTaskListExpansionState(2));
      
      return new DefaultSCTaskList[] {
               designOrOtherTaskList,
               allConnectedDatabasesTaskList,
               othersTaskList
      };
   }
   
   public Icon getImage(boolean largeImage) {
      return ICON_REMSERVER;
   }
   
   /**
    * Column text for the list view. Columns 0 and 1 both show the name, 2 the numeric id, 3 and 4
    * the server and connection types in table wording, 5 the connection string, and 6 read-only as
    * yes or no. Any other column gives an empty string.
    */
   public String getDisplayName(int column) {
      switch (column) {
         case 0:
         case 1: {
            return _remoteServer.getName();
         }
         case 2: {
            return String.valueOf(_remoteServer.getId());
         }
         case 3: {
            return getDisplayServerType(false);
         }
         case 4: {
            return getDisplayConnectionType(false);
         }
         case 5: {
            return _remoteServer.getConnectionInfo();
         }
         case 6: {
            return Support.getYesNoTableString(_remoteServer.isReadOnly());
         }
      }
      
      return "";
   }
   
   /**
    * Built on the first call and reused afterwards, whatever the selection. The ids given to the
    * items here (TEST_CONNECTION, 101, 102, 106, 107) are the ones onCommand dispatches on.
    */
   public SCMenu getContextMenu(boolean isViewerMenu, Enumeration selection) {
      if (_contextMenu != null) {
         return _contextMenu;
      }
      
      _contextMenu = new SQLAnyMenu();
      
      _contextMenu.addItem(new SQLAnyMenuItem(TEST_CONNECTION,
                                              Support.getString("REMSERVER_CTXT_MENU_TEST_CONNECTION"),
                                              Support.getString("REMSERVER_CTXT_MHNT_TEST_CONNECTION")));
      
      _contextMenu.addItem(new SQLAnyMenuItem());
      
      _contextMenu.addItem(new SQLAnyMenuItem(101,
                                              Support.ICON_CUT,
                                              Support.getString("REMSERVER_CTXT_MENU_CUT"),
                                              Support.getString("MHNT_CUT")));
      
      _contextMenu.addItem(new SQLAnyMenuItem(102,
                                              Support.ICON_COPY,
                                              Support.getString("REMSERVER_CTXT_MENU_COPY"),
                                              Support.getString("MHNT_COPY")));
      
      _contextMenu.addItem(new SQLAnyMenuItem(106,
                                              Support.ICON_DELETE,
                                              Support.getString("REMSERVER_CTXT_MENU_DELETE"),
                                              Support.getString("MHNT_DELETE")));
      
      _contextMenu.addItem(new SQLAnyMenuItem());
      
      _contextMenu.addItem(new SQLAnyMenuItem(107,
                                              Support.ICON_PROPERTIES,
                                              Support.getString("REMSERVER_CTXT_MENU_PROPERTIES"),
                                              Support.getString("MHNT_PROPERTIES")));
      
      return _contextMenu;
   }
   
   /**
    * Returns the same fixed value for every selection.
    */
   public int getEnabledViewerToolBarButtons(Enumeration selection) {
      return 108;
   }
   
   /**
    * Dispatches a menu, toolbar or task command. Codes 3100 to 3107 are forwarded to the owning
    * database BO, and 3150 to 3152 to the provider BO. Any other unmatched code of 3153 or more
    * selects a connected database by position; unmatched codes below 3153 do nothing.
    */
   public void onCommand(JFrame frame, int command, Enumeration selection, int nbrSelected) {
      Object bo = null;
      Database database;
      DatabaseBO databaseBO;
      int nbr = 0;
      
      switch (command) {
         case 101: {
            cutItems(frame, selection, Support.getString("REMSERVER_WARN_OBJECTS_NOT_COPIED"));
            break;
         }
         case 102: {
            copyItems(frame, selection);
            break;
         }
         case 106: {
            deleteItems(frame, selection);
            break;
         }
         case 107: {
            RemoteServerProperties.showDialog(frame, this);
            break;
         }
         // These codes update the saved task-list expansion states, passing nbrSelected on as
         // given.
         case 210:
         case 211: {
            updateTaskListExpansionStates(command, nbrSelected);
   
            break;
         }
         case TEST_CONNECTION: {
            // Tests with the server's own settings and no external login.
            testConnection(frame, _remoteServer, null, false);
            break;
         }
         case WORK_WITH_ANOTHER_REMSR: {
            _remoteServerSetBO.select();
            
            break;
         }
         case WORK_WITH_DB: {
            _remoteServerSetBO.getDatabaseBO().select();
   
            // After selecting the database node, this switches its details to the contents tab.
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            
            break;
         }
         case HELP_ON_REMSERVERS: {
            Support.showHelpIndex("HELP_SA_REMSERVER_TASK", frame, true);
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
            _remoteServerSetBO.getDatabaseBO().onCommand(frame, command, selection, nbrSelected);
            break;
         }
         case 3150:
         case 3151:
         case 3152: {
            Support.getProviderBO().onCommand(frame, command, selection, nbrSelected);
         
            break;
         }
         default: {
            // Commands from 3153 on select one of the connected databases
            if (command >= 3153) {
               // command - 3153 is a zero-based position in the connected-database list; for
               // example, 3155 picks the third database. The match is looked up by display name,
               // and nothing is selected if no BO exists for it. A position past the end of the
               // list ends the loop without a match.
               Iterator databases = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator();
               
               while (databases.hasNext()) {
                  database = (Database) databases.next();
                  
                  if (nbr == (command - 3153)) {
                     databaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(database));
      
                     if (databaseBO != null) {
                        databaseBO.select();
                     }
      
                     break;
                  }
      
                  nbr++;
               }
            }
            break;
         }
      }
   }
   
   /**
    * Copies the remote server object and wraps it in a new node under the same parent set;
    * create() is not called here. On an SAException, the error is reported and null is returned.
    */
   public SCItem4 getDuplicateItem() {
      try {
         RemoteServer remoteServer = _remoteServer.duplicate();
      
         return new RemoteServerBO(_remoteServerSetBO, remoteServer);
      } catch (SAException e) {
         Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
      }
      
      return null;
   }
   
   public String getSCItemType() {
      return Support.getString("TBLC_REMOTE_SERVER");
   }
   
   /**
    * Drops every reference this node holds, including the child sets, without calling
    * releaseResources on them; close() is the method that releases the sets.
    */
   public void releaseResources() {
      _proxyTableSetBO = null;
      _remoteProcedureSetBO = null;
      _externalLoginSetBO = null;
   
      _remoteServerSetBO = null;
      
      _remoteServer = null;
      
      _databaseBO = null;
      
      super.releaseResources();
   }
   
   /**
    * Deletes the table behind every entry in the server's proxy table set, one by one, building
    * the set first if needed. Any SQLAnyException or SAException propagates to deleteItems, which
    * stops at that server.
    */
   private void _deleteProxyTables(RemoteServerBO remoteServerBO) throws SQLAnyException, SAException {
      Iterator iterator = remoteServerBO.getProxyTableSetBO().getItems(-1);
      
      while (iterator.hasNext()) {
         TableSubBO tableSubBO = (TableSubBO) iterator.next();
         
         tableSubBO.getTableBO().getTable().delete();
      }
   }
}
