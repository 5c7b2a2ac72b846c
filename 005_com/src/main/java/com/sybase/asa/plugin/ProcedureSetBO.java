/*
 * Backs the procedures-and-functions folder of one database in the plugin tree. On first open it
 * loads every Procedure from the database's ProcedureSet as a ProcedureBO child. It also builds
 * the creation menu, toolbar, task lists and details panels, and routes commands to wizards, the
 * owning DatabaseBO or the provider. Changes made elsewhere arrive through addToAll, removeFromAll
 * and redisplayInAll, which also update a remote server's procedure sub-folder when it is open and
 * current. Search walks a ProcedureObjRefSet and turns each matching reference into hits, with
 * per-type helpers supplying the name, icon, type text, context and details tab.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.ProcedureObjRef;
import com.sybase.asa.ProcedureObjRefSet;
import com.sybase.asa.ProcedureSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A container node whose children are ProcedureBO items; it caches its menus, toolbar and panels
 * in inherited fields, so each is built on the first request only.
 */
class ProcedureSetBO extends SQLAnyBaseContainer
{
  /**
   * Column identifiers for the header array built in the constructor; COL_NAME is also passed
   * separately as the final argument of setHeadingInfo.
   */
  static final int COL_NAME = 1;

  static final int COL_ID = 2;

  static final int COL_OBJECT_ID = 3;

  static final int COL_OWNER = 4;

  static final int COL_TYPE = 5;

  static final int COL_DIALECT = 6;

  static final int COL_REMSERVER = 7;

  static final int COL_COMMENT = 8;

  /**
   * Command ids for the creation menu, toolbar and task items. onCommand matches them in explicit
   * cases, so they must stay clear of the literal ids it also handles (103-105, 210-211,
   * 3100-3107, 3150-3152) and below 3153, where the connected-database range starts.
   */
  static final int NEW_PROC = 3001;

  static final int NEW_FUNC = 3002;

  static final int NEW_REMPROC = 3003;

  static final int PROFILE_DB_RESULTS = 3004;

  static final int PROFILE_DB_SETTINGS = 3005;

  static final int HELP_ON_PROCEDURES = 3006;

  static final int WORK_WITH_DB = 3007;

  /**
   * Assigned in the static initializer at the end of the class and shared by the creation menu and
   * toolbar.
   */
  static final ImageIcon ICON_NEW_PROC;

  static final ImageIcon ICON_NEW_FUNC;

  static final ImageIcon ICON_NEW_REMPROC;

  /**
   * Passed to every paste, toolbar-mask and drop check below; ProcedureBO is the only class named,
   * which is why pasteItem can cast its item to ProcedureBO.
   */
  static final String[] PASTABLE_CLASS_NAMES =
  {
    "com.sybase.asa.plugin.ProcedureBO"
  };

  /**
   * Null until getProfileSummarySetBO first runs, and reset to null by close and releaseResources.
   */
  private ProfileSummarySetBO _profileSummarySetBO;

  private DatabaseBO _databaseBO;

  /**
   * The database's procedure set, captured once in the constructor; populate iterates it and
   * search reads its database.
   */
  private ProcedureSet _procedures;

  /**
   * Kept so the cached context menu can re-evaluate paste enablement for each new selection
   * without being rebuilt.
   */
  private SQLAnyMenuItem _pasteMenuItem;

  /**
   * Registers eight column headers; the int array lists the columns shown by default (name, owner,
   * type, comment), and the ID and object ID headers carry an extra true flag.
   */
  ProcedureSetBO(DatabaseBO databaseBO)
  {
    super(Support.getString("PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS"), true,
      databaseBO);

    _databaseBO = databaseBO;
    _procedures = databaseBO.getDatabase().getProcedures();

    setHeadingInfo(new SQLAnyHeader[]
    {
      new SQLAnyHeader(Support.getString("TBLH_NAME"),
        Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150),
      new SQLAnyHeader(Support.getString("TBLH_ID"),
        Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
      new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),
        Support.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true),
      new SQLAnyHeader(Support.getString("TBLH_OWNER"),
        Support.getString("TBLH_OWNER_TTIP"), COL_OWNER, 150),
      new SQLAnyHeader(Support.getString("TBLH_TYPE"),
        Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100),
      new SQLAnyHeader(Support.getString("TBLH_DIALECT"),
        Support.getString("TBLH_DIALECT_TTIP"), COL_DIALECT, 75),
      new SQLAnyHeader(Support.getString("TBLH_REMOTE_SERVER"),
        Support.getString("TBLH_REMOTE_SERVER_TTIP"), COL_REMSERVER, 150),
      new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
        Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 150)
    }, new int[]
      {
        COL_NAME, COL_OWNER, COL_TYPE, COL_COMMENT
      }, COL_NAME);
  }

  DatabaseBO getDatabaseBO()
  {
    return _databaseBO;
  }

  ProcedureSet getProcedures()
  {
    return _procedures;
  }

  /**
   * Creates the summary on first use and returns the same instance until close or releaseResources
   * clears it.
   */
  ProfileSummarySetBO getProfileSummarySetBO()
  {
    if (_profileSummarySetBO != null)
      return _profileSummarySetBO;

    _profileSummarySetBO = new ProfileSummarySetBO(this);
    return _profileSummarySetBO;
  }

  /**
   * Linear scan over the items returned by getItems(-1), comparing procedure ids; returns null
   * when no child matches.
   */
  ProcedureBO getProcedureBO(long id) throws SQLAnyException
  {
    ProcedureBO procedureBO;

    for (Iterator items = getItems(-1); items.hasNext();)
    {
      procedureBO = (ProcedureBO) items.next();

      if (procedureBO.getProcedure().getId() == id)
        return procedureBO;
    }

    return null;
  }

  /**
   * Returns false when no loaded child has the id; otherwise returns whatever selectTreeItem
   * reports.
   */
  boolean selectProcedureBO(long id) throws SQLAnyException
  {
    ProcedureBO procedureBO = getProcedureBO(id);

    if (procedureBO != null)
      return selectTreeItem(procedureBO);

    return false;
  }

  /**
   * The cast relies on PASTABLE_CLASS_NAMES limiting pastes to ProcedureBO; the duplicate dialog
   * runs against this folder's database, and newNameRef is passed straight through to it.
   */
  public boolean pasteItem(JFrame frame, Object item, ObjectRef newNameRef)
  {
    return ProcedureDuplicateDialog.showDialog(frame, (ProcedureBO) item,
      _databaseBO, newNameRef);
  }

  /**
   * Wraps the procedure in a new node, adds it here and, for a remote procedure, under its
   * server's sub-folder; returns the new node.
   */
  ProcedureBO addToAll(Procedure procedure)
  {
    return _synchronizeContainers(1, procedure);
  }

  /**
   * Refreshes the node found by display name; returns null if this folder does not show the
   * procedure.
   */
  ProcedureBO redisplayInAll(Procedure procedure)
  {
    return _synchronizeContainers(6, procedure);
  }

  /**
   * Removes the node found by display name and returns it, or returns null if it was not present.
   */
  ProcedureBO removeFromAll(Procedure procedure)
  {
    return _synchronizeContainers(2, procedure);
  }

  /**
   * Removes every loaded procedure owned by userID; when the folder was never opened there are no
   * nodes, so it returns at once.
   */
  void removeAllForUser(long userID)
  {
    if (!isOpened())
      return;

    try
    {
      Vector itemsVector = getItemsVector(-1);
      Procedure procedure;

      // Walking from the last index keeps the indexes still to be visited valid even if a removal
      // shrinks this vector.
      for (int n = itemsVector.size() - 1; n >= 0; n--)
      {
        procedure = ((ProcedureBO) itemsVector.get(n)).getProcedure();

        if (procedure.getOwnerId() == userID)
          removeFromAll(procedure);
      }
    }
    catch (SQLAnyException exception)
    {
    }
  }

  /**
   * Returns true at once when already loaded; otherwise it populates, and on failure it reports
   * the error through Support and returns false, leaving the folder unopened.
   */
  public boolean open()
  {
    if (isOpened())
      return true;

    try
    {
      populate();
    }
    catch (SQLAnyException exception)
    {
      Support.handleSQLAnyException(exception);
      return false;
    }

    return true;
  }

  /**
   * The isOpened guard keeps a second call from adding duplicate children.
   */
  public void populate() throws SQLAnyException
  {
    if (isOpened())
      return;

    // Clearing first discards anything left by an earlier attempt that failed before setOpened was
    // reached.
    clearItems();

    try
    {
      _procedures.open();

      while (_procedures.hasNext())
      {
        Procedure procedure = _procedures.next();
        addItem(new ProcedureBO(this, procedure));
      }

      _procedures.close();
    }
    catch (SAException exception)
    {
      // Wraps the driver error in a localized message; because setOpened is skipped, a later open
      // tries the load again.
      throw new SQLAnyException(Support.getString("PROC_ERRM_LOAD_SET_FAILED"),
        exception);
    }

    // Marks the folder loaded and stamps it; _synchronizeSubContainer compares sub-folder
    // timestamps against this value.
    setOpened(true);
    setTimestamp();
  }

  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  /**
   * Built once and cached, so the remote item's enabled state reflects the server at the time of
   * the first build.
   */
  public SCMenu getCreationMenu()
  {
    if (_creationMenu != null)
      return _creationMenu;

    _creationMenu = new SQLAnyMenu();

    _creationMenu
      .addItem(new SQLAnyMenuItem(ProcedureSetBO.NEW_PROC,
        ProcedureSetBO.ICON_NEW_PROC, Support
          .getString("PROC_TABP_CREA_MENE_PROCEDURE"), Support
          .getString("CREA_MHNT_NEW_PROCEDURE")));

    _creationMenu.addItem(new SQLAnyMenuItem(ProcedureSetBO.NEW_FUNC,
      ProcedureSetBO.ICON_NEW_FUNC, Support
        .getString("PROC_TABP_CREA_MENE_FUNCTION"), Support
        .getString("CREA_MHNT_NEW_FUNCTION")));

    // Remote procedures cannot be created on a Windows CE server.
    SQLAnyMenuItem menuItem = new SQLAnyMenuItem(ProcedureSetBO.NEW_REMPROC,
      ProcedureSetBO.ICON_NEW_REMPROC, Support
        .getString("PROC_TABP_CREA_MENE_REMOTE_PROCEDURE"), Support
        .getString("CREA_MHNT_NEW_REMOTE_PROCEDURE"));

    menuItem.setEnabled(!_procedures.getDatabase().getServer()
      .isWindowsCE());
    _creationMenu.addItem(menuItem);

    return _creationMenu;
  }

  /**
   * Cached like the menu; buttons are ordered procedure, function, remote procedure, and the
   * remote button's enablement is fixed at the first build.
   */
  public SCToolBarButton[] getCreationToolBarButtons()
  {
    if (_creationToolBar != null)
      return _creationToolBar;

    // Remote procedures cannot be created on a Windows CE server.
    SQLAnyToolBarButton rpToolBarButton = new SQLAnyToolBarButton(
      ProcedureSetBO.NEW_REMPROC, ProcedureSetBO.ICON_NEW_REMPROC, Support
        .getString("CREA_TTIP_NEW_REMOTE_PROCEDURE"));

    rpToolBarButton
      .setEnabled(!_procedures.getDatabase().getServer().isWindowsCE());

    _creationToolBar = new SQLAnyToolBarButton[]
    {
        new SQLAnyToolBarButton(ProcedureSetBO.NEW_PROC,
          ProcedureSetBO.ICON_NEW_PROC, Support
            .getString("CREA_TTIP_NEW_PROCEDURE")),
        new SQLAnyToolBarButton(ProcedureSetBO.NEW_FUNC,
          ProcedureSetBO.ICON_NEW_FUNC, Support
            .getString("CREA_TTIP_NEW_FUNCTION")), rpToolBarButton
    };

    return _creationToolBar;
  }

  /**
   * Releases and drops the profiling summary before the base close, so a later
   * getProfileSummarySetBO creates a fresh one.
   */
  @Override
  public void close()
  {
    if (_profileSummarySetBO != null)
    {
      _profileSummarySetBO.releaseResources();
      _profileSummarySetBO = null;
    }

    super.close();
  }

  /**
   * The panel set is chosen on the first call and cached, so the profiling results tab appears
   * only if profiling mode was active at that moment.
   */
  public Object[] getDetailsPanels(JFrame frame)
  {
    if (_detailsPanels != null)
      return _detailsPanels;

    if (ModeManager.isProfiling())
    {
      _detailsPanels = new Object[]
      {
        Support.createDetailsListPanel(Support
          .getString("TABP_PROCEDURES_AND_FUNCTIONS")),
        Support.createDetailsListPanel(Support
          .getString("TABP_PROFILING_RESULTS"), getProfileSummarySetBO())
      };
    }
    else
    {
      _detailsPanels = new Object[]
      {
        Support.createDetailsListPanel(Support
          .getString("TABP_PROCEDURES_AND_FUNCTIONS"))
      };
    }

    return _detailsPanels;
  }

  /**
   * Rebuilt on every call, so labels such as the profiling-settings text follow the database's
   * current profiling flag.
   */
  public SCTaskList[] getSCTaskLists()
  {
    DefaultSCTaskList procTaskList;

    // In debugging mode procTaskList stays null, which selects the two-list branch below.
    if (ModeManager.isDebugging())
    {
      // Only display the default task lists in the debugging perspective.
      // (The default lists will be inserted into the array below.)
      procTaskList = null;
    }
    else if (ModeManager.isProfiling())
    {
      // Task list displays at top of window.
      procTaskList = new DefaultSCTaskList(Support.getString("TSKL_PROC_PROFILE"),
        new SCTaskItem[]
        {
            new DefaultSCTaskItem(PROFILE_DB_RESULTS, Support
                .getString("TASK_PROFILE_DB_RESULTS"),
              SQLAnyImageLoader.getImageIcon("database",
                1001), null),
            new DefaultSCTaskItem(PROFILE_DB_SETTINGS, _databaseBO
                .getDatabase().isProfilingEnabled() ? Support
                .getString("TASK_PROFILE_SETTINGS_ON") : Support
                .getString("TASK_PROFILE_SETTINGS_OFF"), SQLAnyImageLoader
                .getImageIcon("modeprofile", 1001),
              null)
        }, null, getTaskListExpansionState(0));
    }
    else
    {
      // Creation tasks.
      // Task list displays at top of window.
      procTaskList = new DefaultSCTaskList(Support.getString("TSKL_PROC_DESIGN"),
        new SCTaskItem[]
        {
            new DefaultSCTaskItem(NEW_PROC, Support
                .getString("TASK_CREATE_PROC"),
              SQLAnyImageLoader
                .getImageIcon("newproc", 1001),
              null),
            new DefaultSCTaskItem(NEW_FUNC, Support
                .getString("TASK_CREATE_FUNC"),
              SQLAnyImageLoader
                .getImageIcon("newfunc", 1001),
              null),
            new DefaultSCTaskItem(NEW_REMPROC, Support
                .getString("TASK_CREATE_REMPROC"),
              SQLAnyImageLoader.getImageIcon("newremproc",
                1001), null)
        }, null, getTaskListExpansionState(0));
    }

    // If there are no procedure default task list, then the default task
    // lists expansion states should be read at position "0" from the stored
    // expansion states. If there are procedure default task list, then the
    // default task lists expansion states should be read at position "1"
    // from the stored expansion states.
    if (procTaskList == null)
    {
      // "All connected databases" task list displays second from top. In
      // Debug mode, this task list will be at the top of the window.
      DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO
        .getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
          getTaskListExpansionState(0));

      // Rest of default task lists with default expansion.
      // Task list displays last.
      DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(
        new DefaultSCTaskItem[]
        {
            new DefaultSCTaskItem(WORK_WITH_DB,
              MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                new Object[]
                {
                  _databaseBO.getDatabase().getName()
                }), _databaseBO.getImage(true), null),
            new DefaultSCTaskItem(HELP_ON_PROCEDURES, Support
                .getString("TASK_HELP_ON_PROCEDURES"), SQLAnyImageLoader
                .getImageIcon("help16.png", 1006),
              null)
        }, getTaskListExpansionState(1));

      return new DefaultSCTaskList[]
      {
          allConnectedDatabasesTaskList, otherTaskList
      };
    }
    // This is a default procedural task list.
    else
    {
      // "All connected databases" task list displays second from top.
      DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO
        .getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
          getTaskListExpansionState(1));

      // Rest of default task lists with default expansion.
      // Task list displays last.
      DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(
        new DefaultSCTaskItem[]
        {
            new DefaultSCTaskItem(WORK_WITH_DB,
              MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                new Object[]
                {
                  _databaseBO.getDatabase().getName()
                }), _databaseBO.getImage(true), null),
            new DefaultSCTaskItem(HELP_ON_PROCEDURES, Support
                .getString("TASK_HELP_ON_PROCEDURES"), SQLAnyImageLoader
                .getImageIcon("help16.png", 1006),
              null)
        }, getTaskListExpansionState(2));

      return new DefaultSCTaskList[]
      {
          procTaskList, allConnectedDatabasesTaskList, otherTaskList
      };
    }
  }

  /**
   * Uses the procedure icon for the folder whether or not it is selected.
   */
  @Override
  public Icon getImage(boolean selected)
  {
    return ProcedureBO.ICON_PROC;
  }

  /**
   * Columns 0 and 1 show the folder's own name; every other column is blank, for example column 4
   * returns an empty string.
   */
  @Override
  public String getDisplayName(int column)
  {
    switch (column)
    {
      case 0:
      case 1:
        return getDisplayName();

      default:
        return "";
    }
  }

  @Override
  public SCMenu getContextMenu(boolean selected, Enumeration items)
  {
    // On the cached path only the paste item's enablement depends on the selection, so it is
    // recomputed before the menu is returned.
    if (_contextMenu != null)
    {
      _pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));
      return _contextMenu;
    }

    _contextMenu = new SQLAnyMenu();

    // Command 103 is one of the ids that onCommand routes to pasteItems.
    _pasteMenuItem = new SQLAnyMenuItem(103,
      Support.ICON_PASTE, Support.getString("PROC_FOLD_CTXT_MENU_PASTE"),
      Support.getString("MHNT_PASTE"));

    _pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));
    _contextMenu.addItem(_pasteMenuItem);

    return _contextMenu;
  }

  /**
   * Starts from an empty mask and lets addPasteToMask add paste enablement when the items are
   * pastable.
   */
  public int getEnabledViewerToolBarButtons(Enumeration items)
  {
    return addPasteToMask(0, items, PASTABLE_CLASS_NAMES);
  }

  /**
   * Dispatches by command id; ids from 3153 upward are handled in the default branch as positions
   * in the connected-database list.
   */
  @Override
  public void onCommand(JFrame frame, int command, Enumeration items,
    int buttonType)
  {
    switch (command)
    {
      // Paste commands.
      case 103:
      case 104:
      case 105:
        try
        {
          // Paste failures are shown to the user in the frame rather than propagated to the
          // caller.
          pasteItems(frame, items, PASTABLE_CLASS_NAMES);
        }
        catch (SQLAnyException exception)
        {
          Support.showSQLAnyException(frame, exception);
        }
        break;

      // Task list expansion changes.
      case 210:
      case 211:
        updateTaskListExpansionStates(command, buttonType);
        break;

      case NEW_PROC:
        // The same wizard serves both kinds: false for a procedure, true for a function in the
        // next case.
        ProcedureWizard.showDialog(frame, this, false);
        break;

      case NEW_FUNC:
        ProcedureWizard.showDialog(frame, this, true);
        break;

      case NEW_REMPROC:
        RemoteProcedureWizard.showDialog(frame, this, null);
        break;

      case PROFILE_DB_RESULTS:
        // Moves the selection to the database node and then opens its profiling results tab.
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support
          .getString("TABP_PROFILING_RESULTS"));
        break;

      case PROFILE_DB_SETTINGS:
        DatabaseProperties.showDialog(frame, _databaseBO, 4);
        break;

      case HELP_ON_PROCEDURES:
        Support.showHelpIndex("HELP_SA_PROC_TASK", frame, true);
        break;

      case WORK_WITH_DB:
        // Same pattern as the profiling results case, but it opens the database's contents tab.
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
        break;

      // Commands handled by the database object.
      case 3100:
      case 3101:
      case 3102:
      case 3103:
      case 3104:
      case 3105:
      case 3106:
      case 3107:
        // These ids are forwarded unchanged, with the same frame, items and button type, to the
        // owning database node.
        _databaseBO.onCommand(frame, command, items, buttonType);
        break;

      // Commands handled by the provider.
      case 3150:
      case 3151:
      case 3152:
        Support.getProviderBO().onCommand(frame, command, items, buttonType);
        break;

      default:
        // Multiple "All connected databases" databases.
        if (command >= 3153)
        {
          int index = 0;

          // If the offset is past the end of the list, the loop finishes without selecting
          // anything.
          for (Database database : SAConnection
            .getAllConnectedDatabasesForRegisteredConnections())
          {
            // For each "All connected databases" item.
            if (index == (command - 3153))
            {
              // Get the corresponding DatabaseBO.
              DatabaseBO databaseBO = ProviderBO
                .getDatabaseBO(DatabaseBO.getDisplayName(database));

              // Select the database object and stop.
              if (databaseBO != null)
                databaseBO.select();
              // Stops at the matching position whether or not a DatabaseBO was found for that
              // database.
              break;
            }
            index++;
          }
        }
        break;
    }
  }

  /**
   * Drops are offered only as copies and only for pastable items; anything else gets ACTION_NONE.
   */
  public int queryDropItems(int action, DataFlavor[] flavors,
    Enumeration items)
  {
    return arePastable(items, PASTABLE_CLASS_NAMES) ? DnDConstants.ACTION_COPY
      : DnDConstants.ACTION_NONE;
  }

  /**
   * No script is produced for the folder itself.
   */
  public String getItemScript()
  {
    return null;
  }

  /**
   * Drops this node's references to the database node, procedure set, profiling summary and paste
   * item before the base release; methods that use them must not run afterward.
   */
  @Override
  public void releaseResources()
  {
    _profileSummarySetBO = null;
    _databaseBO = null;
    _procedures = null;
    _pasteMenuItem = null;

    super.releaseResources();
  }

  /**
   * Runs synchronously: all hits are computed and handed to the viewer, then completion is
   * signalled; the method always returns true.
   */
  public boolean search(String searchString, int[] searchOptions,
    String[] containerPath)
  {
    Support.getViewerSupport().addSearchHits(
      _getSearchHits(searchString, searchOptions, containerPath));
    Support.getViewerSupport().searchComplete(this);

    return true;
  }

  /**
   * Offers the SQL search options defined by ProviderBO, loaded against this plugin's profile.
   */
  public SCSearchOption[] getSCSearchOptions()
  {
    return SQLAnySupport.loadSearchOptions(getSCProfile(),
      ProviderBO.SEARCH_OPTIONS_SQL);
  }

  // Actions: 1 = add, 2 = remove, 6 = redisplay.
  private ProcedureBO _synchronizeContainers(int action, Procedure procedure)
  {
    // Both this folder and the remote sub-folder look nodes up by this display name.
    String procName = ProcedureBO.getDisplayName(procedure);
    String remoteServerName = procedure.getRemoteServerName();
    // The remote-server folder is reached through the nearest DatabaseBO ancestor and is fetched
    // even for procedures that are not remote.
    RemoteServerSetBO remoteServers = ((DatabaseBO) getAncestor(DatabaseBO.class))
      .getRemoteServerSetBO();
    ProcedureBO procedureBO = null;
    RemoteServerBO remoteServerBO;

    switch (action)
    {
      case 1:
        // A new node is created only for add; remove and redisplay work on the node already shown.
        procedureBO = new ProcedureBO(this, procedure);

        // First add procedureBO to this container.
        addItem(procedureBO, true, true);

        // If the procedure is remote, also add it under its remote server.
        if (procedure.isRemote())
        {
          remoteServerBO = (RemoteServerBO) remoteServers
            .findItem(remoteServerName);

          // If no remote server matches the name, only this folder is updated.
          if (remoteServerBO != null)
          {
            // The sub-folder wraps the same ProcedureBO, so add passes the node and leaves the
            // procedure argument null.
            _synchronizeSubContainer(action, procedureBO, null,
              remoteServerBO.getRemoteProcedureSetBO());
          }
        }
        break;

      case 2:
        // The remote server's sub container is synchronized before the
        // item is removed from this container.
        if (procedure.isRemote())
        {
          remoteServerBO = (RemoteServerBO) remoteServers
            .findItem(remoteServerName);

          if (remoteServerBO != null)
          {
            _synchronizeSubContainer(action, null, procedure,
              remoteServerBO.getRemoteProcedureSetBO());
          }
        }

        // Returns null when the procedure is not shown here, even though the remote sub-folder may
        // already have been updated above.
        procedureBO = (ProcedureBO) findItem(procName);

        if (procedureBO == null)
          return null;

        removeItem(procedureBO);

        break;

      case 6:
        if (procedure.isRemote())
        {
          remoteServerBO = (RemoteServerBO) remoteServers
            .findItem(remoteServerName);

          if (remoteServerBO != null)
          {
            _synchronizeSubContainer(action, null, procedure,
              remoteServerBO.getRemoteProcedureSetBO());
          }
        }

        procedureBO = (ProcedureBO) findItem(procName);

        if (procedureBO == null)
          return null;

        redisplayItem(procedureBO);
        break;

      // Invalid action.
      default:
        // Unknown action codes change nothing and return null.
        return null;
    }

    return procedureBO;
  }

  /**
   * Applies add, remove or redisplay to a remote server's procedure sub-folder; add needs
   * procedureBO, while remove and redisplay need procedure for the name lookup.
   */
  private void _synchronizeSubContainer(int action, ProcedureBO procedureBO,
    Procedure procedure, ProcedureSubSetBO subContainer)
  {
    // If sub container is not opened or is out of date, don't synch it.
    if (!subContainer.isOpened()
      || subContainer.getTimestamp() < getTimestamp())
    {
      // For example, if this folder was stamped later than the sub-folder, the sub-folder's
      // smaller timestamp makes the method return without touching it; an unopened sub-folder is
      // skipped the same way.
      return;
    }

    ProcedureSubBO subBO;

    switch (action)
    {
      case 1:
        if (subContainer.isOpened())
          subContainer.addItem(new ProcedureSubBO(subContainer, procedureBO),
            true, true);
        break;

      case 2:
        // A name that is not found is ignored rather than treated as an error.
        subBO = (ProcedureSubBO) subContainer.findItem(ProcedureBO
          .getDisplayName(procedure));

        if (subBO != null)
          subContainer.removeItem(subBO);

        break;

      case 6:
        // Same lookup as remove; a missing item is simply not redisplayed.
        subBO = (ProcedureSubBO) subContainer.findItem(ProcedureBO
          .getDisplayName(procedure));

        if (subBO != null)
          subContainer.redisplayItem(subBO);

        break;

      // Invalid action.
      default:
        return;
    }
  }

  /**
   * Builds the pattern once, then reads object references from the database and keeps those whose
   * name, or statement text for SQL references, matches.
   */
  private SCSearchHit[] _getSearchHits(String searchString, int[] searchOptions,
    String[] containerPath)
  {
    Pattern pattern = SQLAnySearchHit.getPattern(searchString, searchOptions);
    List<SCSearchHit> hits = new ArrayList<SCSearchHit>();
    List<String> searchContext = new ArrayList<String>();
    List<String> treeContainerNames = new ArrayList<String>();
    List<String> context = new ArrayList<String>();
    boolean searchStored = false;
    boolean searchDebugging = false;
    String sql = null;
    Matcher matcher = null;

    // With the SQL option on, debugging mode sets searchDebugging and any other mode sets
    // searchStored; with it off, both stay false.
    if (SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_SQL,
      searchOptions))
    {
      if (ModeManager.isDebugging())
        searchDebugging = true;
      else
        searchStored = true;
    }

    // A null or empty containerPath leaves searchContext empty; otherwise the folder's name is
    // appended after the given path.
    if (containerPath != null)
    {
      if (containerPath.length > 0)
      {
        searchContext.addAll(Arrays.asList(containerPath));
        searchContext.add(Support
          .getString("PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS"));
      }
    }

    // This folder's tree path is copied once and shared, unchanged, by hits for procedures,
    // functions and remote procedures.
    treeContainerNames.addAll(getFullDisplayNameAsStringList());

    String name, type, detailsTabName;
    String[] hitContext, hitTreeContainerNames;
    Icon icon;
    boolean inDetails;

    try
    {
      // The two flags chosen above are passed to the reference set, which decides what it returns
      // for them.
      ProcedureObjRefSet procedureObjRefs = new ProcedureObjRefSet(
        _procedures.getDatabase(), searchStored, searchDebugging);
      procedureObjRefs.open();

      while (procedureObjRefs.hasNext())
      {
        ProcedureObjRef procedureObjRef = procedureObjRefs.next();
        // Computed for every reference, because non-SQL matches test it and every hit shows it.
        name = _getProcedureObjRefName(procedureObjRef);
        // Object type 5 is an SQL statement.
        boolean isSQL = (procedureObjRef.getObjectType() == 5);

        if (isSQL)
        {
          // When searchStored is set, removePrefix strips the statement's header and addPrefix
          // rebuilds one from the reference's owner, name and function flag (1 for a function, 0
          // otherwise).
          sql = procedureObjRef.getSQL();

          // In the stored context, the procedure header is included in the
          // searched text.
          if (searchStored)
            sql = Procedure.addPrefix(_databaseBO.getDatabase(),
              (byte) 2, procedureObjRef.isFunction() ? 
                (byte) 1 : (byte) 0,
              procedureObjRef.getProcedureOwner(),
              procedureObjRef.getProcedureName(),
              Procedure.removePrefix(sql));

          // The matcher is kept after find because SQLSearchHit.getSearchHits receives it together
          // with sql to build hits.
          matcher = pattern.matcher(sql);

          // References without a match are skipped before any icon, type or context is computed.
          if (!matcher.find())
            continue;
        }
        else
        {
          // Non-SQL references are matched on their display name, which for a parameter is the
          // parameter's own name.
          if (!pattern.matcher(name).find())
            continue;
        }

        icon = _getProcedureObjRefIcon(procedureObjRef);
        type = _getProcedureObjRefType(procedureObjRef);
        // context is a scratch list reused across iterations; each helper returns a new array via
        // toArray, so reusing the list does not alter earlier hits.
        hitContext = _getProcedureObjRefContext(procedureObjRef, searchContext,
          context);
        hitTreeContainerNames = _getProcedureObjRefTreeContainerNames(
          procedureObjRef, treeContainerNames, context);
        detailsTabName = _getProcedureObjRefDetailsTabName(procedureObjRef);
        inDetails = _isProcedureObjRefInDetailsContainer(procedureObjRef);

        // One SQL reference may yield any number of hits from its statement text, while every
        // other type yields exactly one.
        if (isSQL)
        {
          hits.addAll(SQLSearchHit.getSearchHits(matcher, sql, icon, name,
            type, hitContext, Support.getProviderBO(),
            hitTreeContainerNames, detailsTabName, inDetails));
        }
        else
        {
          hits.add(new SQLAnySearchHit(icon, name, type, hitContext,
            Support.getProviderBO(), hitTreeContainerNames, detailsTabName,
            inDetails));
        }
      }

      procedureObjRefs.close();
    }
    catch (SAException exception)
    {
      // On failure the error is reported and the hits collected so far are still returned.
      Support.handleSAException(exception, Support
        .getString("PROC_ERRM_SEARCH_FAILED"));
    }

    return (SCSearchHit[]) hits.toArray(new SCSearchHit[hits.size()]);
  }

  // Object types: 1 = procedure, 2 = function, 3 = remote procedure,
  // 4 = parameter, 5 = SQL statement.
  private String _getProcedureObjRefName(ProcedureObjRef procedureObjRef)
  {
    // Procedures, functions, remote procedures and SQL statements all take the owning procedure's
    // display name; parameters use their own name, and unknown types give null.
    switch (procedureObjRef.getObjectType())
    {
      case 1:
      case 2:
      case 3:
      case 5:
        return ProcedureBO.getDisplayName(procedureObjRef.getProcedureName(),
          procedureObjRef.getProcedureOwner());

      case 4:
        return procedureObjRef.getParameterName();

      default:
        return null;
    }
  }

  /**
   * Each object type maps to its own icon; SQL statements use the code panel's hit icon, and
   * unknown types give null.
   */
  private Icon _getProcedureObjRefIcon(ProcedureObjRef procedureObjRef)
  {
    switch (procedureObjRef.getObjectType())
    {
      case 1:
        return ProcedureBO.ICON_PROC;

      case 2:
        return ProcedureBO.ICON_FUNC;

      case 3:
        return ProcedureBO.ICON_REMPROC;

      case 4:
        return ProcedureParameterBO.ICON_PROCPARM;

      case 5:
        return CodeDetailsPanel.ICON_SQL_HIT;

      default:
        return null;
    }
  }

  /**
   * Returns the localized type label shown in the hit list, or null for an unknown type.
   */
  private String _getProcedureObjRefType(ProcedureObjRef procedureObjRef)
  {
    switch (procedureObjRef.getObjectType())
    {
      case 1:
        return Support.getString("TBLC_PROCEDURE");

      case 2:
        return Support.getString("TBLC_FUNCTION");

      case 3:
        return Support.getString("TBLC_REMOTE_PROCEDURE");

      case 4:
        return Support.getString("TBLC_PARAMETER");

      case 5:
        return Support.getString("TBLC_SQL_STATEMENT");

      default:
        return null;
    }
  }

  /**
   * For example, with containerPath {srv, db}, rootContext is {srv, db, folder}; a parameter of
   * procedure P then gets {srv, db, folder, P, parameters tab name}, while P itself gets
   * rootContext unchanged.
   */
  private String[] _getProcedureObjRefContext(
    ProcedureObjRef procedureObjRef, List<String> rootContext,
    List<String> cleanableContext)
  {
    List<String> context = null;

    switch (procedureObjRef.getObjectType())
    {
      case 1:
      case 2:
      case 3:
        context = rootContext;
        break;

      case 4:
      case 5:
        context = cleanableContext;
        // Clearing first matters because the same list held the previous reference's context.
        context.clear();
        context.addAll(rootContext);
        context.add(ProcedureBO.getDisplayName(procedureObjRef
          .getProcedureName(), procedureObjRef.getProcedureOwner()));
        context.add(_getProcedureObjRefDetailsTabName(procedureObjRef));
        break;

      default:
        context = rootContext;
        break;
    }

    return context.toArray(new String[context.size()]);
  }

  /**
   * Same approach as the context helper, but only the procedure's display name is appended; no tab
   * name is added.
   */
  private String[] _getProcedureObjRefTreeContainerNames(
    ProcedureObjRef procedureObjRef, List<String> originalTreeContainerNames,
    List<String> cleanableTreeContainerNames)
  {
    List<String> treeContainerNames;

    switch (procedureObjRef.getObjectType())
    {
      case 1:
      case 2:
      case 3:
        treeContainerNames = originalTreeContainerNames;
        break;

      case 4:
      case 5:
        treeContainerNames = cleanableTreeContainerNames;
        treeContainerNames.clear();
        treeContainerNames.addAll(originalTreeContainerNames);
        treeContainerNames.add(ProcedureBO.getDisplayName(procedureObjRef
          .getProcedureName(), procedureObjRef.getProcedureOwner()));
        break;

      default:
        treeContainerNames = originalTreeContainerNames;
        break;
    }

    return treeContainerNames.toArray(new String[treeContainerNames.size()]);
  }

  /**
   * Names the details tab where a hit of this type is shown; unknown types give null.
   */
  private String _getProcedureObjRefDetailsTabName(
    ProcedureObjRef procedureObjRef)
  {
    switch (procedureObjRef.getObjectType())
    {
      case 1:
      case 2:
      case 3:
        return Support.getString("TABP_PROCEDURES_AND_FUNCTIONS");

      case 4:
        return Support.getString("TABP_PARAMETERS");

      case 5:
        return Support.getString("TABP_SQL");

      default:
        return null;
    }
  }

  /**
   * Only SQL statement hits are located inside a details panel; every other type, including
   * unknown ones, reports false.
   */
  private boolean _isProcedureObjRefInDetailsContainer(
    ProcedureObjRef procedureObjRef)
  {
    switch (procedureObjRef.getObjectType())
    {
      case 1:
      case 2:
      case 3:
      case 4:
        return false;

      case 5:
        return true;

      default:
        return false;
    }
  }

  /**
   * Runs once when the class loads; the creation menu and toolbar use these icons, while the task
   * lists load their own copies with a different second argument.
   */
  static
  {
    ICON_NEW_PROC = SQLAnyImageLoader.getImageIcon("newproc",
      1000);

    ICON_NEW_FUNC = SQLAnyImageLoader.getImageIcon("newfunc",
      1000);

    ICON_NEW_REMPROC = SQLAnyImageLoader.getImageIcon("newremproc",
      1000);
  }
}
