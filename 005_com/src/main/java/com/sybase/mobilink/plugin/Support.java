/*
 * Static support layer for the MobiLink plug-in that extends the shared SQL Anywhere support and
 * keeps the plug-in's state in static fields. initialize stores the plug-in, and startup stores
 * the profile, derives the install directory and loads the utility library; most other methods
 * read those fields. Connecting builds logon sources from remembered defaults for each connection
 * type, shows the logon dialog through a ConnectionClient and records what was chosen. When
 * databases are being changed, it also registers the connection with the viewer and selects its
 * tree node. Disconnecting first asks the open script editors of that database to close, and stops
 * if any of them refuses. The rest wraps localized strings, message boxes, help and starting
 * Interactive SQL processes.
 */
package com.sybase.mobilink.plugin;

import com.sybase.asa.logon.ASAConnect;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.asa.logon.GenericDatabaseSource;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.asa.logon.UltraLiteDatabaseSource;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.SCViewerSupport5;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.plugin.lang.MLResourceBundle1;
import com.sybase.mobilink.plugin.lang.MLResourceBundle2;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

class Support extends SQLAnySupport
{
   /**
    * Searched first by getString; keys missing here fall back to BUNDLE_2.
    */
   private static final ResourceBundle BUNDLE_1 =
      ResourceBundle.getBundle(MLResourceBundle1.class.getName());
   private static final ResourceBundle BUNDLE_2 =
      ResourceBundle.getBundle(MLResourceBundle2.class.getName());

   /**
    * Prefix of the names built by createRandomEngineName; its three characters count toward that
    * method's twelve-character cap.
    */
   private static final String STR_ENGINE_NAME_PREFIX = "_sc";
   private static final String STR_SPACE_DASH_SPACE = " - ";

   // connections registered by this plugin, so they can be unregistered again
   private static Vector<Database> _registeredConnections = new Vector<Database>();

   // list of all open script windows (internal frame)
   private static Vector<ScriptEditorPanel> _scriptEditorPanels =
                 new Vector<ScriptEditorPanel>();

   // list of all open script windows (frame)
   private static Vector<ScriptEditorFrame> _scriptEditorFrames =
                 new Vector<ScriptEditorFrame>();

   // general variables
   private static MLPlugin _mlPlugin;
   private static SCProfile _profile;
   /**
    * Parent of the provider directory, set in startup; it is the root used for the utility
    * library, the help manager and the dbisql executable.
    */
   private static String _sqlAnyDirectory;
   /**
    * Set only through setProviderBO; connect and disconnect call refresh on it when the mode is 1,
    * and connect looks up nodes under it when databases are being changed.
    */
   private static ProviderBO _providerBO;

   // default connection types (0 = ASA, 1 = UltraLite, 2 = generic)
   private static byte _defaultConsolidatedLogonSourceType = 2;
   private static byte _defaultRemoteLogonSourceType = 0;

   // password taken from the default SQL Connect connection info
   private static String _sqlConnectPassword;

   // default consolidated database connection info
   private static ASAConnectionInfo _defaultConsolidatedASAConnectionInfo;

   // default remote database connection info's
   private static ASAConnectionInfo _defaultRemoteASAConnectionInfo;
   private static UltraLiteConnectionInfo _defaultUltraLiteConnectionInfo;

   // default generic connection info.
   private static GenericConnectionInfo _defaultGenericConnectionInfo;

   /**
    * Must run before the accessors below; getMLPlugin and getProvider return the stored plug-in,
    * and the mode accessors dereference it.
    */
   static void initialize(SCViewerSupport5 scViewerSupport, MLPlugin mlPlugin)
   {
      SQLAnySupport.initialize(scViewerSupport);

      _mlPlugin = mlPlugin;
   }

   /**
    * Runs after initialize. A failure to load the utility library is reported in an error box
    * rather than thrown, so it does not end startup.
    */
   static void startup(SCProfile profile, SCProviderLoader providerLoader)
   {
      _profile = profile;
      // The install directory is taken as the parent of the provider's own directory.
      _sqlAnyDirectory = new File(providerLoader.getProviderDirectory()).getParent();

      SQLAnySupport.startup((SCProviderLoader2)providerLoader, _sqlAnyDirectory);
      ASAConnect.disableDBLIBLoading();

      // Load the UtilityDLL.
      if (!isUtilityDLLLoaded()) {
         try {
            loadUtilityDLL(_sqlAnyDirectory);
         } catch (UnsatisfiedLinkError ule) {
            // Both failure kinds show the same message, formatted with the library's file name.
            showError(MessageText.format(
               getString("ERRM_NO_SCJSERV"),
               new Object[] {getUtilityDLLFileName()}));
         } catch (SecurityException se) {
            showError(MessageText.format(
               getString("ERRM_NO_SCJSERV"),
               new Object[] {getUtilityDLLFileName()}));
         }
      }
   }

   static MLPlugin getMLPlugin()
   {
      return _mlPlugin;
   }

   /**
    * Returns the same object as getMLPlugin, typed as the viewer's provider interface.
    */
   static SCProvider4 getProvider()
   {
      return _mlPlugin;
   }

   static ModeManager getModeManager()
   {
      return _mlPlugin.getModeManager();
   }

   static byte getMode()
   {
      // connect and disconnect compare this value with 1 before they refresh the provider tree.
      return _mlPlugin.getModeManager().getMode();
   }

   static SCProfile getProfile()
   {
      return _profile;
   }

   static String getSQLAnyDirectory()
   {
      return _sqlAnyDirectory;
   }

   static ProviderBO getProviderBO()
   {
      return _providerBO;
   }

   static void setProviderBO(ProviderBO providerBO)
   {
      _providerBO = providerBO;
   }

   // Tries to get the localized string first from the first bundle.
   // If the string cannot be found there, the second bundle is tried.
   public static String getString(String name)
   {
      String string;

      try
      {
         string = BUNDLE_1.getString(name);
      }
      catch (MissingResourceException e1)
      {
         try
         {
            string = BUNDLE_2.getString(name);
         }
         catch (MissingResourceException e2)
         {
            // Neither bundle has the key, so null is returned instead of the exception; callers
            // receive null for unknown keys.
            string = null;
         }
      }

      return string;
   }

   /**
    * @return Vector - the vector of script editor panels that are open.
    */
   static Vector getScriptEditorPanels()
   {
      // Returns the live shared list, not a copy, so callers see later additions and removals.
      return _scriptEditorPanels;
   }

   /**
    * addScriptEditorPanel - adds panel to list of open editor panels.
    *
    * @param panel - the ScriptEditorPanel to add to the list of open script editors
    */
   static void addScriptEditorPanel(ScriptEditorPanel panel)
   {
      _scriptEditorPanels.add(panel);
   }

   /**
    * removeScriptEditorPanel - removes panel from list of open editor panels (so we don't keep track
    * of it anymore).
    *
    * @param panel - the ScriptEditorPanel to be removed
    */
   static void removeScriptEditorPanel(ScriptEditorPanel panel)
   {
      _scriptEditorPanels.remove(panel);
   }

   // Same as a script editor panel, but whole frame not just the internal panel
   /**
    * @return Vector - the vector of script editor frames that are open.
    */
   static Vector getScriptEditorFrames()
   {
      return _scriptEditorFrames;
   }

   /**
    * addScriptEditorFrame - adds frame to list of open frames.
    *
    * @param frame - the ScriptEditorFrame to add to the list of open script frames
    */
   static void addScriptEditorFrame(ScriptEditorFrame frame)
   {
      _scriptEditorFrames.add(frame);
   }

   /**
    * removeScriptEditorFrame - removes frame from list of open frames (so we don't keep track
    * of it anymore).
    *
    * @param frame - the ScriptEditorFrame to be removed
    */
   static void removeScriptEditorFrame(ScriptEditorFrame frame)
   {
      _scriptEditorFrames.remove(frame);
   }

   /**
    * Asks each open editor bound to the database, or every editor when database is null, to close;
    * panels go first, then frames. Returns false as soon as one editor refuses, and the editors
    * closed before that stay closed.
    */
   static boolean closeEditors(Database database)
   {
      // Walking from the end means that an editor removing itself from the list while it closes
      // does not cause a later entry to be skipped.
      for (int i = _scriptEditorPanels.size() - 1; i >= 0; i--) {
         ScriptEditorPanel scriptEditorPanel =
            _scriptEditorPanels.get(i);

         // Identity comparison: only editors bound to this very Database object are affected.
         if (database == null || scriptEditorPanel.getDatabase() == database) {
            if (!scriptEditorPanel.onKillActiveNotification()) {
               return false;
            }
         }
      }

      for (int i = _scriptEditorFrames.size() - 1; i >= 0; i--) {
         ScriptEditorFrame scriptEditorFrame =
            _scriptEditorFrames.get(i);

         if (database == null ||
            scriptEditorFrame.getDatabase() == database) {

            // Send a closing event to the frame, then check whether it
            // agreed to close.
            scriptEditorFrame.dispatchEvent(
                  new WindowEvent(
                        scriptEditorFrame,
                        WindowEvent.WINDOW_CLOSING));
            if (!scriptEditorFrame.isOkToClose()) {
               return false;
            }
         }
      }

      return true;
   }

   /**
    * Picks the logon source class from the connection info type and seeds it with that info. An
    * unknown type, which includes a null info (type -1), returns null.
    */
   static LogonSource createLogonSource(AbstractConnectionInfo connectionInfo)
   {
      LogonSource logonSource;

      switch (getConnectionInfoType(connectionInfo)) {
         case 0:
            logonSource = new ASADatabaseSource();
            break;
         case 1:
            logonSource = new UltraLiteDatabaseSource();
            break;
         case 2:
            logonSource = new GenericDatabaseSource();
            break;
         default:
            return null;
      }

      logonSource.setInitialConnectionInfo(connectionInfo);
      // Every source gets the same help location from the shared help manager.
      logonSource.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(),
            SQLAnyHelpManager.getHelpSuffix());

      return logonSource;
   }

   /**
    * Builds the logon sources for the dialog and writes the index to preselect into
    * selectedLogonSourceSlot as an Integer. A logon to the consolidated database gets one generic
    * source. Consolidated mode otherwise offers generic then SQL Anywhere, and remote mode offers
    * SQL Anywhere then UltraLite. When showConnectionExamples is true, fresh empty infos replace
    * the remembered defaults.
    */
   static LogonSource[] getConnectionDefaults(
         boolean consolidatedMode, boolean logonToConsolidatedDatabase,
         boolean showConnectionExamples, ObjectRef selectedLogonSourceSlot)
   {
      LogonSource logonSources[];
      int selectedLogonSourceIndex;

      if (consolidatedMode) {
         if (logonToConsolidatedDatabase) {
            // we don't want the user to change logon source types when the
            // dialog is just going to be used to logon to the consolidated
            // database.
            if (showConnectionExamples) {
               logonSources =
                  new LogonSource[] {
                     createLogonSource(new GenericConnectionInfo())
                  };
            } else {
               logonSources =
                  new LogonSource[] {
                     createLogonSource(
                        _getDefaultConnectionInfo(true, (byte) 2))
                  };
            }
            selectedLogonSourceIndex = 0;
         } else {
            if (showConnectionExamples) {
               // the generic logon source is always the first item.
               logonSources =
                  new LogonSource[] {
                     createLogonSource(new GenericConnectionInfo()),
                     createLogonSource(new ASAConnectionInfo())
                  };
            } else {
               logonSources =
                  new LogonSource[] {
                     createLogonSource(
                        _getDefaultConnectionInfo(true, (byte) 2)),
                     createLogonSource(
                        _getDefaultConnectionInfo(true, (byte) 0))
                  };
            }

            // the most recently used logon source gets selected.
            switch (_defaultConsolidatedLogonSourceType) {
               // Type 0 (SQL Anywhere) is at index 1 in this array; generic or any other value
               // selects index 0.
               case 0:
                  selectedLogonSourceIndex = 1;
                  break;
               case 2:
                  // same as the default.
               default:
                  selectedLogonSourceIndex = 0;
                  break;
            }
         }
      } else {
         logonSources =
            new LogonSource[] {
               createLogonSource(
                  _getDefaultConnectionInfo(false, (byte) 0)),
               createLogonSource(
                  _getDefaultConnectionInfo(false, (byte) 1))
            };

         // the most recently used logon source gets selected.
         switch (_defaultRemoteLogonSourceType) {
            // UltraLite is the second entry here. Example: a remote logon after a last UltraLite
            // logon preselects index 1.
            case 1:
               selectedLogonSourceIndex = 1;
               break;
            case 0:
               // same as the default.
            default:
               selectedLogonSourceIndex = 0;
               break;
         }
      }

      // Set on every path, so callers can unbox it without checking for null.
      selectedLogonSourceSlot.object =
         Integer.valueOf(selectedLogonSourceIndex);

      return logonSources;
   }

   // remember what logon source they used and what the connection info is
   static void updateConnectionDefaults(boolean consolidatedMode,
         boolean logonToConsolidatedDatabase,
         AbstractConnectionInfo defaultConnectionInfo)
   {
      // The type is remembered for each mode, so getConnectionDefaults preselects the same kind of
      // source next time; an info of unknown type records -1, which later selects index 0.
      byte logonSourceType = getConnectionInfoType(defaultConnectionInfo);

      if (consolidatedMode) {
         _defaultConsolidatedLogonSourceType = logonSourceType;
      } else {
         _defaultRemoteLogonSourceType = logonSourceType;
      }

      // Infos are stored only for the multi-source dialog, so a single consolidated logon changes
      // just the remembered type. Each stored info is a clone of the caller's info, with the
      // password cleared or kept as the comments below say.
      if (!logonToConsolidatedDatabase) {
         switch (logonSourceType) {
            case 0:
               if (consolidatedMode) {
                  _defaultConsolidatedASAConnectionInfo =
                     (ASAConnectionInfo) defaultConnectionInfo.clone();
                  if (!SQLAnyUtils.equals(_defaultConsolidatedASAConnectionInfo.password,
                        _sqlConnectPassword)) {
                     // only the SQL Connect password is remembered.
                     _defaultConsolidatedASAConnectionInfo.password = null;
                  }
               } else {
                  _defaultRemoteASAConnectionInfo =
                     (ASAConnectionInfo) defaultConnectionInfo.clone();
                  if (!SQLAnyUtils.equals(_defaultRemoteASAConnectionInfo.password,
                        _sqlConnectPassword)) {
                     // only the SQL Connect password is remembered.
                     _defaultRemoteASAConnectionInfo.password = null;
                  }
               }
               break;
            case 1:
               _defaultUltraLiteConnectionInfo =
                  (UltraLiteConnectionInfo) defaultConnectionInfo.clone();
               // don't remember the password.
               _defaultUltraLiteConnectionInfo.setPassword(null);
               break;
            case 2:
               _defaultGenericConnectionInfo =
                  (GenericConnectionInfo) defaultConnectionInfo.clone();
               // don't remember the password.
               _defaultGenericConnectionInfo.setPassword(null);
               break;
         }
      }
   }

   /**
    * Shows the logon dialog and returns the connected Database. Returns null when the dialog is
    * cancelled, or when the database is already connected through another registered connection.
    * With a null connectionInfo the remembered defaults are offered and the choice is stored
    * afterwards; otherwise only a source for the given info is shown.
    */
   static Database connect(
         Window parent, AbstractConnectionInfo connectionInfo,
         boolean showStartupPanel, boolean isChangingDatabases,
         boolean logonToConsolidatedDatabase)
   {
      LogonSource logonSources[];
      int selectedLogonSourceIndex;

      if (connectionInfo == null) {
         ObjectRef selectedLogonSourceSlot = new ObjectRef();

         // The mode follows the target database, and only a consolidated logon that is not a
         // change of databases is limited to the single generic source. Example:
         // logonToConsolidatedDatabase true and isChangingDatabases true give generic and SQL
         // Anywhere, preselected by the type used last.
         logonSources =
            getConnectionDefaults(logonToConsolidatedDatabase,
               logonToConsolidatedDatabase && !isChangingDatabases,
               false, selectedLogonSourceSlot);

         selectedLogonSourceIndex =
            ((Integer) selectedLogonSourceSlot.object).intValue();
      } else {
         logonSources =
            new LogonSource[] {
               createLogonSource(connectionInfo)
            };
         selectedLogonSourceIndex = 0;
      }

      String title;

      if (logonToConsolidatedDatabase) {
         title = getString("WINT_CONNECT_CONSOLIDATED");
      } else {
         title = getString("WINT_CONNECT_REMOTE");
      }

      ConnectionClient connectionClient = new ConnectionClient(true, isChangingDatabases);
      // The result is read from connectionClient after create returns; the last argument is 0 when
      // the startup panel is to be shown and 1 otherwise.
      LogonDialogFactory.create(parent, title, getViewerFrame().getIconImage(), logonSources,
         selectedLogonSourceIndex, connectionClient,
         showStartupPanel ? 0 : 1);

      if (!connectionClient.isOK()) {
         return null;
      }

      if (connectionInfo == null) {
         // Passing false as the second argument makes the chosen info itself be stored as the new
         // default, not just its type.
         updateConnectionDefaults(logonToConsolidatedDatabase, false,
            connectionClient.getConnectionInfo());
      }

      Database database = connectionClient.getDatabase();

      // Only a change of databases is registered with the viewer and shown in the tree.
      if (isChangingDatabases) {
         String uniqueName = database.getUniqueName();

         // refuse a database that is already connected through another registered connection
         MLConnection connection = database.getMLConnection();
         for (Database conDatabase :
               MLConnection.getConnectedDatabasesForRegisteredConnections()) {
             if (conDatabase.getUniqueName().equals(uniqueName)) {
                // The same unique name on the same connection is accepted. On a different
                // connection, the new database is disconnected with isChangingDatabases false, so
                // no unregister is attempted for a database that was never registered.
                if (conDatabase.getMLConnection() != connection) {
                   Support.showError(Support.getString("ERRM_ALREADY_CONNECTED"));
                   disconnect(database, false);
                   return null;
                }
            }
         }

         // Registration happens before the refresh and the node lookup below.
         registerConnection(database);
         if (getMode() == 1) {
            _providerBO.refresh();
         }

         // Select connection's tree level.
         try {
            // The node is found by display name. When the lookup throws, the provider's own node
            // is selected instead; when it returns null, nothing is selected.
            DatabaseBO databaseBO =
               _providerBO.getDatabaseBO(
                  DatabaseBO.getDisplayName(database));

            if (databaseBO != null) {
               _providerBO.expand();
               databaseBO.select();
               databaseBO.expand();
            }
         } catch (SQLAnyException ex) {
            getProviderBO().select();
         }
      }

      return database;
   }

   /**
    * The tree is refreshed even when an editor refused to close and the database stayed connected.
    */
   static void disconnect(Database database, boolean isChangingDatabases)
   {
      _disconnect(database, isChangingDatabases);

      if (isChangingDatabases &&
          getMode() == 1) {
         _providerBO.refresh();
      }
   }

   /**
    * Disconnects each database in list order. The single refresh at the end is skipped for an
    * empty list, because database is then still null.
    */
   static void disconnect(java.util.List<Database> databases, boolean isChangingDatabases)
   {
      Database database = null;

      for (int i = 0, size = databases.size(); i < size; i++) {
         database = databases.get(i);
         _disconnect(database, isChangingDatabases);
      }

      if (isChangingDatabases &&
          getMode() == 1 &&
          database != null) {
         _providerBO.refresh();
      }
   }

   /**
    * Returns without disconnecting when any editor of the database refuses to close. After a
    * disconnect, the connection is unregistered only when databases are being changed.
    */
   private static void _disconnect(Database database, boolean isChangingDatabases)
   {
      if (!closeEditors(database)) {
         return;
      }

      database.disconnect();

      if (isChangingDatabases) {
         unregisterConnection(database);
      }
   }

   /**
    * Disconnects every connected database without asking its editors, and unregisters first those
    * registered with the viewer. Walking from the end means that entries removed during a
    * disconnect do not shift the ones still to be visited.
    */
   static void disconnectAll()
   {
      Vector connectedDatabases = MLConnection.getConnectedDatabases();

      for (int i = connectedDatabases.size() - 1; i >= 0; i--) {
         Database database = (Database) connectedDatabases.get(i);

         if (database.getMLConnection().isRegisteredConnection()) {
            unregisterConnection(database);
         }

         database.disconnect();
      }
   }

   static String createRandomEngineName()
   {
      // generate a random engine name of at most 12 characters
      String engineName;

      // Appends the digits after the leading "0." of a random double. Example: 0.8271936452 gives
      // "_sc8271936452" (13 characters), which is cut to "_sc827193645".
      engineName = STR_ENGINE_NAME_PREFIX + String.valueOf(Math.random()).substring(2);

      if (engineName.length() > 12) {
         engineName = engineName.substring(0, 12);
      }

      return engineName;
   }

   /**
    * Enumerates the live tracker, which registerConnection adds to and unregisterConnection
    * removes from.
    */
   static Enumeration getRegisteredConnections()
   {
      return _registeredConnections.elements();
   }

   /**
    * Registers the database with the viewer. The label is the SQL Anywhere connection name, or
    * empty for other info types, and the description is "display name - user name". The database
    * is also recorded so that unregisterConnection and disconnectAll can undo the registration.
    * Example: display name ml_db and user dba give "ml_db - dba".
    */
   static void registerConnection(Database database)
   {
      String label;
      String userName;
      String info;
      AbstractConnectionInfo connectionInfo;

      // label holds the display name only long enough to build info; it is replaced below.
      label = database.getDisplayName();
      userName = database.getUserName();
      info = label + STR_SPACE_DASH_SPACE + userName;

      connectionInfo = database.getConnectionInfo();

      if (connectionInfo instanceof ASAConnectionInfo) {
         label = ((ASAConnectionInfo) connectionInfo).connectionName;
      } else {
         label = "";
      }

      _viewerSupport.registerConnection(
            _mlPlugin, label, info, database);

      _registeredConnections.add(database);
   }

   // unregister and remove from _registeredConnections tracker
   static void unregisterConnection(Database database)
   {
      _registeredConnections.remove(database);
      _viewerSupport.unregisterConnection(database);
   }

   static void showMLException(com.sybase.mobilink.MLException exception,
         String headerMessage)
   {
      showMLException(getViewerFrame(), exception, headerMessage);
   }

   /**
    * An exception without a cause shows just the header. An SQLException cause also shows the last
    * statement run on the exception's connection, and any other cause is shown as error details.
    */
   static void showMLException(java.awt.Window window,
         com.sybase.mobilink.MLException exception,
         String headerMessage)
   {
      Throwable cause;

      cause = exception.getCause();

      if (cause == null) {
         Support.showError(window, headerMessage);
      } else if (cause instanceof SQLException) {
         SQLException sqlException = (SQLException) cause;

         Support.showSQLException(window, sqlException, headerMessage,
               exception.getMLConnection().getLastSQL());
      } else {
         Support.showDetailsError(window, cause, headerMessage);
      }
   }

   /**
    * Returns the cached default info of the given type, creating it on first use; later calls
    * return the same instance until updateConnectionDefaults replaces it. SQL Anywhere defaults
    * start from the SQLCONNECT variable, and unknown types give null.
    */
   private static AbstractConnectionInfo _getDefaultConnectionInfo(
         boolean isConsolidated, byte logonSourceType)
   {
      switch (logonSourceType) {
         case 0 :
            if (isConsolidated) {
               if (_defaultConsolidatedASAConnectionInfo == null) {
                  _defaultConsolidatedASAConnectionInfo = getSQLConnectConnectionInfo();

                  // record the SQL Connect password if not done yet
                  if (_sqlConnectPassword == null) {
                     // Whichever SQL Anywhere default is created first with a non-null password
                     // records it; after that, the recorded value is not overwritten.
                     _sqlConnectPassword = _defaultConsolidatedASAConnectionInfo.password;
                  }
               }

               return _defaultConsolidatedASAConnectionInfo;
            } else {
               if (_defaultRemoteASAConnectionInfo == null) {
                  _defaultRemoteASAConnectionInfo =
                     getSQLConnectConnectionInfo();

                  // record the SQL Connect password if not done yet
                  if (_sqlConnectPassword == null) {
                     _sqlConnectPassword =
                        _defaultRemoteASAConnectionInfo.password;
                  }
               }

               return _defaultRemoteASAConnectionInfo;
            }
         case 1 :
            if (_defaultUltraLiteConnectionInfo == null) {
               _defaultUltraLiteConnectionInfo =
                  new UltraLiteConnectionInfo();
            }

            return _defaultUltraLiteConnectionInfo;
         case 2 :
            if (_defaultGenericConnectionInfo == null) {
               _defaultGenericConnectionInfo = new GenericConnectionInfo();
            }

            return _defaultGenericConnectionInfo;
         default :
            return null;
      }
   }

   //
   // icons of the standard commands
   //
   static final ImageIcon ICON_CUT = SQLAnyImageLoader.getImageIcon("cut", 1003);
   static final ImageIcon ICON_COPY = SQLAnyImageLoader.getImageIcon("copy", 1003);
   static final ImageIcon ICON_PASTE = SQLAnyImageLoader.getImageIcon("paste", 1003);
   static final ImageIcon ICON_PRINT = SQLAnyImageLoader.getImageIcon("print", 1003);
   static final ImageIcon ICON_OPEN = SQLAnyImageLoader.getImageIcon("open", 1003);
   static final ImageIcon ICON_SAVE = SQLAnyImageLoader.getImageIcon("save", 1003);
   static final ImageIcon ICON_SAVE_TO_DB = SQLAnyImageLoader.getImageIcon("savetodb", 1003);
   static final ImageIcon ICON_FIND_IN_TEXT = SQLAnyImageLoader.getImageIcon("findintext", 1003);
   static final ImageIcon ICON_CONNECT = SQLAnyImageLoader.getImageIcon("connect", 1003);
   static final ImageIcon ICON_DISCONNECT = SQLAnyImageLoader.getImageIcon("disconnect", 1003);
   static final ImageIcon ICON_ODBC = SQLAnyImageLoader.getImageIcon("odbc", 1003);

   /**
    * Created on the first showOnlineBooks call and reused afterwards.
    */
   private static SQLAnyHelpManager _onlineBooksHelpManager;
   /**
    * Processes started by openISQL, kept so that closeAllISQLWindows can end them.
    */
   private static Vector<Process> _isqlProcesses = new Vector<Process>();

   /**
    * Type codes: 0 SQL Anywhere, 1 UltraLite, 2 generic ODBC, -1 any other.
    */
   static byte getConnectionInfoType(AbstractConnectionInfo connectionInfo)
   {
      if (connectionInfo instanceof ASAConnectionInfo) {
         return 0;
      }
      if (connectionInfo instanceof UltraLiteConnectionInfo) {
         return 1;
      }
      if (connectionInfo instanceof GenericConnectionInfo) {
         return 2;
      }
      return -1;
   }

   /**
    * The connection parameters in the SQLCONNECT environment variable.
    */
   static ASAConnectionInfo getSQLConnectConnectionInfo()
   {
      ASAConnectionInfo info = new ASAConnectionInfo();
      String sqlConnect = System.getenv("SQLCONNECT");
      // Without the variable, the returned info stays empty.
      if (sqlConnect != null) {
         info.mergeConnectionString(sqlConnect);
      }
      return info;
   }

   static String createConnectionName()
   {
      return getViewerName();
   }

   //
   // details panels
   //
   static Object createDetailsListPanel(String name)
   {
      SCViewerDetailsPanel panel = SCViewerDetailsPanel.getViewerDetailsPanel("DETAILS_LIST");
      panel.setPanelName(name);
      return panel;
   }

   /**
    * Returns a details list panel that lists the items of the given container.
    */
   static Object createDetailsListPanel(String name, SCDetailsContainer container)
   {
      SCViewerDetailsPanel2 panel = new SCViewerDetailsPanel2("DETAILS_LIST", container) {};
      panel.setPanelName(name);
      return panel;
   }

   /**
    * Selects the details tab of that name; false when the viewer has no details panel.
    */
   static boolean setSelectedDetailsTab(String name)
   {
      // Only a missing viewer support returns false; a name with no matching tab still returns
      // true.
      if (getViewerSupport() == null) {
         return false;
      }
      getViewerSupport().setSelectedDetailsTabByName(name);
      return true;
   }

   //
   // text of yes/no values
   //
   static String getYesNoTableString(boolean b)
   {
      return getString(b ? "TBLC_YES" : "TBLC_NO");
   }

   static String getYesNoLabelString(boolean b)
   {
      return getString(b ? "LABL_YES" : "LABL_NO");
   }

   //
   // messages
   //
   static void showInfo(String message)
   {
      showInfo(getViewerFrame(), message);
   }

   static void showInfo(Component parent, String message)
   {
      // A null parent falls back to the viewer frame; the box title is always the viewer name.
      JOptionPane.showMessageDialog(parent != null ? parent : getViewerFrame(), message,
            getViewerName(), JOptionPane.INFORMATION_MESSAGE);
   }

   /**
    * Shows the message with the error of the database server, and the statement that failed
    * when it is known, as details.
    */
   static void showSQLException(Window window, SQLException se, String message, String sql)
   {
      // The details are the server message, then a line with the error code and SQL state, then
      // the statement after a blank line when one is given. Example: error code 100 and state
      // 02000 give the line SQLCODE=100, ODBC 3 State="02000".
      StringBuilder details = new StringBuilder();
      details.append(se.getLocalizedMessage());
      details.append("\nSQLCODE=").append(se.getErrorCode());
      details.append(", ODBC 3 State=\"").append(se.getSQLState()).append('"');
      if (sql != null && sql.length() > 0) {
         details.append("\n\n").append(sql);
      }
      Window owner = window != null ? window : getViewerFrame();
      getViewerSupport().showDetailsErrorDialog(owner, message, details.toString());
   }

   static void showSQLAnyException(SQLAnyException sqlae)
   {
      showSQLAnyException(getViewerFrame(), sqlae);
   }

   /**
    * An MLException cause is shown with the last statement of its connection; any other cause
    * as error details.
    */
   static void showSQLAnyException(Window window, SQLAnyException sqlae)
   {
      Throwable cause = sqlae.getCause();
      String message = sqlae.getMessage();

      if (cause == null) {
         showError(window, message);
      } else if (cause instanceof MLException) {
         showMLException(window, (MLException) cause, message);
      } else if (cause instanceof SQLException) {
         // No statement is passed here, so the details hold only the server message and codes.
         showSQLException(window, (SQLException) cause, message, null);
      } else {
         showDetailsError(window, cause, message);
      }
   }

   static int showQuestionYesNo(String question, int defaultOption)
   {
      return showQuestionYesNo(getViewerFrame(), question, defaultOption);
   }

   /**
    * Asks a yes or no question with the given button (JOptionPane.YES_OPTION or NO_OPTION) as
    * the default.
    *
    * @return JOptionPane.YES_OPTION or NO_OPTION (also when the box is closed)
    */
   static int showQuestionYesNo(Component parent, String question, int defaultOption)
   {
      // The buttons use the look and feel's own yes and no texts; any defaultOption other than
      // NO_OPTION preselects Yes.
      Object[] options = { UIManager.getString("OptionPane.yesButtonText"),
                           UIManager.getString("OptionPane.noButtonText") };
      int answer = JOptionPane.showOptionDialog(parent != null ? parent : getViewerFrame(),
            question, getViewerName(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
            null, options, options[defaultOption == JOptionPane.NO_OPTION ? 1 : 0]);
      // Closing the box returns CLOSED_OPTION, which is mapped to NO_OPTION here.
      return answer == JOptionPane.YES_OPTION ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
   }

   /**
    * Asks a yes, no or cancel question with the given button as the default, shown as the
    * given JOptionPane message type.
    *
    * @return JOptionPane.YES_OPTION, NO_OPTION or CANCEL_OPTION (also when the box is closed)
    */
   static int showQuestionYesNoCancel(String question, int defaultOption, int messageType)
   {
      Object[] options = { UIManager.getString("OptionPane.yesButtonText"),
                           UIManager.getString("OptionPane.noButtonText"),
                           UIManager.getString("OptionPane.cancelButtonText") };
      // Maps the default to a button index: NO_OPTION gives 1, CANCEL_OPTION gives 2, and anything
      // else gives 0 (Yes).
      int initial = defaultOption == JOptionPane.NO_OPTION ? 1
            : defaultOption == JOptionPane.CANCEL_OPTION ? 2 : 0;
      int answer = JOptionPane.showOptionDialog(getViewerFrame(), question, getViewerName(),
            JOptionPane.YES_NO_CANCEL_OPTION, messageType, null, options, options[initial]);
      return answer == JOptionPane.YES_OPTION || answer == JOptionPane.NO_OPTION ? answer
            : JOptionPane.CANCEL_OPTION;
   }

   //
   // help
   //
   static void showOnlineBooks(JFrame frame)
   {
      if (_onlineBooksHelpManager == null) {
         _onlineBooksHelpManager = new SQLAnyHelpManager(getSQLAnyDirectory());
      }
      _onlineBooksHelpManager.showOnlineBooks(frame);
   }

   static void showHelpResources(String title, Icon icon)
   {
      JOptionPane.showMessageDialog(getViewerFrame(), getString("HLPM_MHNT_ONLINE_RESOURCES"),
            title, JOptionPane.INFORMATION_MESSAGE, icon);
   }

   //
   // Interactive SQL
   //
   /**
    * Starts Interactive SQL, connected with the given information when it is not null, with
    * the statement in its editor (run at once when execute is true).
    */
   static void openISQL(JFrame frame, AbstractConnectionInfo connectionInfo, String sql,
         boolean execute, byte type)
   {
      // Example: type 1, a connection info and sql with execute false give dbisql -ul -c
      // <connection string> -noexecute <sql>. Each is passed as a separate argument, so no shell
      // quoting is involved.
      ArrayList<String> command = new ArrayList<String>();
      command.add(getExecutableFileNamePath(getSQLAnyDirectory(), "dbisql"));
      // Uses the same code, 1, that getConnectionInfoType gives UltraLite infos.
      if (type == 1) {
         command.add("-ul");
      }
      if (connectionInfo != null) {
         command.add("-c");
         command.add(connectionInfo.getConnectionString());
      }
      if (sql != null) {
         if (!execute) {
            command.add("-noexecute");
         }
         command.add(sql);
      }
      try {
         // Only processes that started are tracked; a failed start shows the error with the
         // general SQL Anywhere message instead.
         _isqlProcesses.add(new ProcessBuilder(command).start());
      } catch (java.io.IOException e) {
         showDetailsError(frame, e, SQLAnySupport.getString("ERRM_ISQL_NOT_IN_PATH"));
      }
   }

   /**
    * Ends the Interactive SQL windows started from the plug-in.
    */
   static boolean closeAllISQLWindows()
   {
      // Ends each process that is still running, then clears the whole list; the method always
      // returns true.
      for (Process process : _isqlProcesses) {
         if (process.isAlive()) {
            process.destroy();
         }
      }
      _isqlProcesses.clear();
      return true;
   }
}
