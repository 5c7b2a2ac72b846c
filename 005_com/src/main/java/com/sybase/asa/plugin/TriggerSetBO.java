/*
 * Presents every trigger of one database as a folder in the tree. On first open it loads the
 * database's TriggerSet into TriggerBO items, and it supplies the columns, creation menu, toolbar,
 * details panels and task lists, which change with the debugging or profiling mode. Changes made
 * elsewhere come in through addToAll, redisplayInAll and removeFromAll. Each updates this folder's
 * items and then calls _touch, which advances the folder's timestamp and refreshes the trigger
 * list of the affected table if that list is open. Per-table lists compare their own timestamp
 * with this folder's to decide when to rebuild. A profiling summary child is created on demand and
 * dropped on close or releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Trigger;
import com.sybase.asa.TriggerSet;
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
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Bus object for the Triggers folder of a database. The triggers of one
 * table are also listed under that table by a TriggerSubSetBO, which rebuilds
 * its list from this folder.
 */
class TriggerSetBO extends SQLAnyBaseContainer
{
  // The column ids are the ones TriggerBO.getDisplayName answers.
  static final int COL_NAME = 1;
  static final int COL_ID = 2;
  static final int COL_OBJECT_ID = 3;
  static final int COL_TABLE_NAME = 4;
  static final int COL_TABLE_ID = 5;
  static final int COL_TABLE_OWNER = 6;
  static final int COL_DIALECT = 7;
  static final int COL_EVENTS = 8;
  static final int COL_TIMING = 9;
  static final int COL_LEVEL = 10;
  static final int COL_ORDER = 11;
  static final int COL_COMMENT = 12;

  /**
   * Command ids handled by onCommand; they must stay clear of the ranges forwarded there (210-211,
   * 3100-3107, 3150-3152 and 3153 upward).
   */
  static final int NEW_TRIGGER = 3001;
  static final int PROFILE_DB_RESULTS = 3002;
  static final int PROFILE_DB_SETTINGS = 3003;
  static final int HELP_ON_TRIGGERS = 3004;
  static final int WORK_WITH_DB = 3005;

  /**
   * Also used by TriggerSubSetBO for its own New Trigger menu item and toolbar button.
   */
  static final ImageIcon ICON_NEW_TRIGGER =
    SQLAnyImageLoader.getImageIcon("newtrigger", 1000);

  /**
   * Null until getProfileSummarySetBO first builds it, and null again after close or
   * releaseResources.
   */
  private ProfileSummarySetBO _profileSummarySetBO;
  private DatabaseBO _databaseBO;
  /**
   * Iterated by populate through open, hasNext, next and close.
   */
  private TriggerSet _triggers;

  TriggerSetBO(DatabaseBO databaseBO)
  {
    super(Support.getString("TRIGGER_FOLD_FLDR_TRIGGERS"), true, databaseBO);

    _databaseBO = databaseBO;
    _triggers = databaseBO.getDatabase().getTriggers();

    // The int array names a subset of the twelve column ids declared in the headers, so an id
    // listed there needs a matching header here.
    setHeadingInfo(
      new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 125),
        new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
        new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true),
        new SQLAnyHeader(Support.getString("TBLH_TABLE_NAME"), Support.getString("TBLH_TABLE_NAME_TTIP"), COL_TABLE_NAME, 100),
        new SQLAnyHeader(Support.getString("TBLH_TABLE_ID"), Support.getString("TBLH_TABLE_ID_TTIP"), COL_TABLE_ID, 55, true),
        new SQLAnyHeader(Support.getString("TBLH_TABLE_OWNER"), Support.getString("TBLH_TABLE_OWNER_TTIP"), COL_TABLE_OWNER, 100),
        new SQLAnyHeader(Support.getString("TBLH_DIALECT"), Support.getString("TBLH_DIALECT_TTIP"), COL_DIALECT, 75),
        new SQLAnyHeader(Support.getString("TBLH_EVENTS"), Support.getString("TBLH_EVENTS_TTIP"), COL_EVENTS, 100),
        new SQLAnyHeader(Support.getString("TBLH_TIMING"), Support.getString("TBLH_TIMING_TTIP"), COL_TIMING, 50),
        new SQLAnyHeader(Support.getString("TBLH_LEVEL"), Support.getString("TBLH_LEVEL_TTIP"), COL_LEVEL, 50),
        new SQLAnyHeader(Support.getString("TBLH_ORDER"), Support.getString("TBLH_ORDER_TTIP"), COL_ORDER, 50),
        new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 150),
      },
      new int[] {COL_NAME, COL_TABLE_NAME, COL_TABLE_OWNER, COL_EVENTS, COL_TIMING, COL_LEVEL, COL_COMMENT},
      COL_NAME);
  }

  DatabaseBO getDatabaseBO()
  {
    return _databaseBO;
  }

  TriggerSet getTriggers()
  {
    return _triggers;
  }

  /**
   * Built on the first call and reused until close or releaseResources clears it; getDetailsPanels
   * calls this in profiling mode.
   */
  ProfileSummarySetBO getProfileSummarySetBO()
  {
    if (_profileSummarySetBO != null)
    {
      return _profileSummarySetBO;
    }
    _profileSummarySetBO = new ProfileSummarySetBO(this);
    return _profileSummarySetBO;
  }

  /**
   * Returns the loaded trigger of a table with the given trigger id, or null.
   */
  TriggerBO getTriggerBO(long tableId, long triggerId) throws SQLAnyException
  {
    // Linear scan of the loaded items. Both the table id and the trigger id must match, the first
    // match is returned, and null means no loaded item matched.
    for (Iterator items = getItems(-1); items.hasNext();)
    {
      TriggerBO triggerBO = (TriggerBO)items.next();
      Trigger trigger = triggerBO.getTrigger();
      if (trigger.getTableId() == tableId && trigger.getTriggerId() == triggerId)
      {
        return triggerBO;
      }
    }
    return null;
  }

  /**
   * Returns false when no loaded item matches; otherwise it returns whatever selectTreeItem
   * reports.
   */
  boolean selectTriggerBO(long tableId, long triggerId) throws SQLAnyException
  {
    TriggerBO triggerBO = getTriggerBO(tableId, triggerId);
    if (triggerBO != null)
    {
      return selectTreeItem(triggerBO);
    }
    return false;
  }

  /**
   * Adds a new trigger to this folder; the list under its table is rebuilt
   * when next shown.
   */
  TriggerBO addToAll(Trigger trigger)
  {
    TriggerBO triggerBO = new TriggerBO(this, trigger);
    addItem(triggerBO, true, true);
    // _touch runs after the item is added, so a refresh of the table's list sees the new trigger,
    // because that list rebuilds from this folder's items.
    _touch(trigger);
    return triggerBO;
  }

  TriggerBO redisplayInAll(Trigger trigger)
  {
    // The item is looked up by the display name built from the trigger. When nothing matches,
    // nothing is redrawn, but _touch still runs and null is returned.
    TriggerBO triggerBO = (TriggerBO)findItem(TriggerBO.getDisplayName(trigger));
    if (triggerBO != null)
    {
      redisplayItem(triggerBO);
    }
    _touch(trigger);
    return triggerBO;
  }

  TriggerBO removeFromAll(Trigger trigger)
  {
    // Same name lookup as redisplayInAll. With no match, no item is removed, but the timestamp
    // still advances.
    TriggerBO triggerBO = (TriggerBO)findItem(TriggerBO.getDisplayName(trigger));
    if (triggerBO != null)
    {
      removeItem(triggerBO);
    }
    _touch(trigger);
    return triggerBO;
  }

  /**
   * Removes the triggers of a dropped table.
   */
  void removeAllForTable(long tableId)
  {
    // A folder that was never opened holds no items to remove, and a later populate loads only
    // what the database then contains.
    if (!isOpened())
    {
      return;
    }
    try
    {
      Vector v = getItemsVector(-1);
      // Walks from the end so that, if removeItem shrinks this vector, the indices still to be
      // visited stay valid.
      for (int i = v.size() - 1; i >= 0; i--)
      {
        TriggerBO triggerBO = (TriggerBO)v.get(i);
        if (triggerBO.getTrigger().getTableId() == tableId)
        {
          removeItem(triggerBO);
        }
      }
      // Advances the timestamp so that per-table lists see themselves as older than this folder.
      // Unlike _touch, this refreshes no table's list directly.
      setTimestamp();
    }
    catch (SQLAnyException e)
    {
      // ignore all errors
    }
  }

  // Marks this folder changed and refreshes the open trigger list of the trigger's table.
  private void _touch(Trigger trigger)
  {
    // TriggerSubSetBO.open, populate and onNotify rebuild whenever their own timestamp is older
    // than this one.
    setTimestamp();
    // When no table item is found for the trigger's table, only the timestamp changes.
    TableBO tableBO = _databaseBO.getTableSetBO().findTableBO(trigger.getTableId());
    // Only an open per-table list is refreshed here; a closed one catches up through the timestamp
    // test when it is next opened.
    if (tableBO != null && tableBO.getTriggerSetBO().isOpened())
    {
      tableBO.getTriggerSetBO().refresh();
    }
  }

  /**
   * An already opened folder returns true without reloading. A load failure is reported through
   * Support.handleSQLAnyException and yields false.
   */
  public boolean open()
  {
    if (isOpened())
    {
      return true;
    }
    try
    {
      populate();
    }
    catch (SQLAnyException e)
    {
      Support.handleSQLAnyException(e);
      return false;
    }
    return true;
  }

  public void populate() throws SQLAnyException
  {
    if (isOpened())
    {
      return;
    }
    // Clears any previous items so a reload does not leave duplicates.
    clearItems();
    try
    {
      _triggers.open();
      while (_triggers.hasNext())
      {
        Trigger trigger = (Trigger)_triggers.next();
        addItem(new TriggerBO(this, trigger));
      }
      _triggers.close();
    }
    catch (SAException e)
    {
      // The database error is wrapped with a localized message. The opened flag stays false, so
      // the next open tries the load again.
      throw new SQLAnyException(Support.getString("TRIGGER_ERRM_LOAD_SET_FAILED"), e);
    }
    // The folder is marked opened only after a complete load. The timestamp set here is the
    // baseline that per-table lists compare against.
    setOpened(true);
    setTimestamp();
  }

  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  /**
   * Drops the profiling summary so that getProfileSummarySetBO builds a fresh one after the folder
   * is reopened.
   */
  public void close()
  {
    if (_profileSummarySetBO != null)
    {
      _profileSummarySetBO.releaseResources();
      _profileSummarySetBO = null;
    }
    super.close();
  }

  public SCMenu getCreationMenu()
  {
    // Built once and cached in the inherited field; later calls return the same menu.
    if (_creationMenu != null)
    {
      return _creationMenu;
    }
    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_TRIGGER, ICON_NEW_TRIGGER,
      Support.getString("TRIGGER_FOLD_CREA_MENE_TRIGGER"),
      Support.getString("TRIGGER_FOLD_CREA_MHNT_TRIGGER")));
    return _creationMenu;
  }

  public SCToolBarButton[] getCreationToolBarButtons()
  {
    if (_creationToolBar != null)
    {
      return _creationToolBar;
    }
    _creationToolBar = new SQLAnyToolBarButton[] {
      new SQLAnyToolBarButton(NEW_TRIGGER, ICON_NEW_TRIGGER,
        Support.getString("TRIGGER_FOLD_CREA_TTIP_NEW_TRIGGER")) };
    return _creationToolBar;
  }

  public Object[] getDetailsPanels(JFrame frame)
  {
    if (_detailsPanels != null)
    {
      return _detailsPanels;
    }
    // The panels are cached on the first call, so the profiling results tab appears only if
    // profiling mode was on at that first call.
    if (ModeManager.isProfiling())
    {
      _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_TRIGGERS")),
                                      Support.createDetailsListPanel(Support.getString("TABP_PROFILING_RESULTS"), getProfileSummarySetBO())};
    }
    else
    {
      _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_TRIGGERS"))};
    }
    return _detailsPanels;
  }

  /**
   * The three lists are returned in the order mode, connected databases, other, and expansion
   * state indices 0, 1 and 2 follow that order.
   */
  public SCTaskList[] getSCTaskLists()
  {
    DefaultSCTaskList modeTaskList = null;
    if (ModeManager.isDebugging())
    {
      modeTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(),
        getTaskListExpansionState(0));
    }
    else if (ModeManager.isProfiling())
    {
      modeTaskList = new DefaultSCTaskList(Support.getString("TSKL_TRIGGER_PROFILE"),
        new SCTaskItem[] {
          new DefaultSCTaskItem(PROFILE_DB_RESULTS, Support.getString("TASK_PROFILE_DB_RESULTS"),
            SQLAnyImageLoader.getImageIcon("database", 1001), null),
          new DefaultSCTaskItem(PROFILE_DB_SETTINGS,
            _databaseBO.getDatabase().isProfilingEnabled() ?
              Support.getString("TASK_PROFILE_SETTINGS_ON") :
              Support.getString("TASK_PROFILE_SETTINGS_OFF"),
            SQLAnyImageLoader.getImageIcon("modeprofile", 1001), null)
        }, null, getTaskListExpansionState(0));
    }
    else
    {
      modeTaskList = new DefaultSCTaskList(Support.getString("TSKL_TRIGGER_DESIGN"),
        new SCTaskItem[] {
          new DefaultSCTaskItem(NEW_TRIGGER, Support.getString("TRIGGER_FOLD_CREA_MHNT_TRIGGER"),
            SQLAnyImageLoader.getImageIcon("newtrigger", 1001), null)
        }, null, getTaskListExpansionState(0));
    }
    DefaultSCTaskList allConnectedDatabasesTaskList =
      ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(1));
    DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(
      new DefaultSCTaskItem[] {
        new DefaultSCTaskItem(WORK_WITH_DB,
          MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
            new Object[] { _databaseBO.getDatabase().getName() }),
          _databaseBO.getImage(true), null),
        new DefaultSCTaskItem(HELP_ON_TRIGGERS, Support.getString("TASK_HELP_ON_TRIGGERS"),
          SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
      }, getTaskListExpansionState(2));
    return new DefaultSCTaskList[] { modeTaskList, allConnectedDatabasesTaskList, otherTaskList };
  }

  public Icon getImage(boolean mini)
  {
    return TriggerBO.ICON_TRIGGER;
  }

  public String getDisplayName(int displayType)
  {
    // Display types 0 and 1 give the folder's name; any other type gives an empty string.
    return displayType == 0 || displayType == 1 ? getDisplayName() : "";
  }

  public void onCommand(JFrame frame, int id, Enumeration selection, int viewType)
  {
    switch (id)
    {
      // These two ids only record task list expansion states.
      case 210:
      case 211:
        updateTaskListExpansionStates(id, viewType);
        break;
      case NEW_TRIGGER:
        TriggerWizard.showDialog(frame, this, null);
        break;
      case PROFILE_DB_RESULTS:
        // The database item is selected first, so the tab change applies to the database's details
        // view.
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support.getString("TABP_PROFILING_RESULTS"));
        break;
      case PROFILE_DB_SETTINGS:
        DatabaseProperties.showDialog(frame, _databaseBO, 4);
        break;
      case WORK_WITH_DB:
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
        break;
      case HELP_ON_TRIGGERS:
        Support.showHelpIndex("HELP_SA_TRIGGER_TASK", frame, true);
        break;
      // Passed on to the database item, which handles them as if they were issued there.
      case 3100:
      case 3101:
      case 3102:
      case 3103:
      case 3104:
      case 3105:
      case 3106:
      case 3107:
        _databaseBO.onCommand(frame, id, selection, viewType);
        break;
      // Passed on to the provider item.
      case 3150:
      case 3151:
      case 3152:
        Support.getProviderBO().onCommand(frame, id, selection, viewType);
        break;
      default:
        // Commands from 3153 on select the n-th connected database
        if (id >= 3153)
        {
          // The id is an offset into the connected databases. For example, id 3155 stops at
          // counter 2, the third database in the order the connection list returns. If there are
          // fewer databases, or no item carries that database's display name, nothing is selected.
          int counter = 0;
          for (Database database : SAConnection.getAllConnectedDatabasesForRegisteredConnections())
          {
            if (counter == id - 3153)
            {
              DatabaseBO databaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(database));
              if (databaseBO != null)
              {
                databaseBO.select();
              }
              break;
            }
            ++counter;
          }
        }
    }
  }

  public String getItemScript()
  {
    return null;
  }

  /**
   * Releases the profiling summary, then drops this folder's references before the superclass
   * releases its own.
   */
  public void releaseResources()
  {
    if (_profileSummarySetBO != null)
    {
      _profileSummarySetBO.releaseResources();
      _profileSummarySetBO = null;
    }
    _databaseBO = null;
    _triggers = null;
    super.releaseResources();
  }
}
