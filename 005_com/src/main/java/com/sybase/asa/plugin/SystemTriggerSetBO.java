/*
 * Presents a database's system triggers as a folder of SystemTriggerBO items. populate reads the
 * SystemTriggerSet once and keeps the items until the folder closes, and open wraps it with error
 * reporting. getSCTaskLists and onCommand share the task ids: onCommand handles some ids itself
 * and passes others to the owning DatabaseBO or the provider. search scans a
 * SystemTriggerObjRefSet and matches trigger names or SQL text against a regex. The hits take
 * their labels, icons, tabs and context paths from helpers keyed on the object type, where 1 is a
 * trigger and 2 is SQL.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.SystemTrigger;
import com.sybase.asa.SystemTriggerObjRef;
import com.sybase.asa.SystemTriggerObjRefSet;
import com.sybase.asa.SystemTriggerSet;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Bus Object for System Trigger Container
 */
class SystemTriggerSetBO extends SQLAnyBaseContainer
{
  // System Trigger table column indices
  static final int COL_CONSTRAINT_NAME = 1;
  /**
   * Ids run from 1 to 13 in the same order as the headers built in the constructor, and each
   * header carries its id, so the two must change together.
   */
  static final int COL_ID = 2;
  static final int COL_OBJECT_ID = 3;
  static final int COL_INDEX_NAME = 4;
  static final int COL_FOREIGN_TABLE_NAME = 5;
  static final int COL_FOREIGN_TABLE_ID = 6;
  static final int COL_FOREIGN_TABLE_OWNER = 7;
  static final int COL_EVENT = 8;
  static final int COL_PRIMARY_TABLE_NAME = 9;
  static final int COL_PRIMARY_TABLE_ID = 10;
  static final int COL_PRIMARY_TABLE_OWNER = 11;
  static final int COL_TIMING = 12;
  static final int COL_ACTION = 13;

  // task item ids
  static final int PROFILE_DB_RESULTS = 3001;
  /**
   * getSCTaskLists gives these ids to its task items and onCommand dispatches on them, so they
   * must stay clear of the other ids onCommand handles: 3100–3107, 3150–3152, 210–211 and 3153
   * upward.
   */
  static final int PROFILE_DB_SETTINGS = 3002;
  static final int HELP_ON_TRIGGERS = 3003;
  static final int WORK_WITH_DB = 3004;

  /**
   * getProfileSummarySetBO builds this on first use, and close and releaseResources set it back to
   * null, so a later request builds a fresh one.
   */
  private ProfileSummarySetBO _profileSummarySetBO;
  private DatabaseBO _databaseBO;
  private SystemTriggerSet _systemTriggers;

  SystemTriggerSetBO(DatabaseBO dbBO)
  {
    super(Support.getString("SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS"), true, dbBO);

    _databaseBO = dbBO;
    // The trigger set is fetched once here, and populate and search reuse it until
    // releaseResources drops it.
    _systemTriggers = dbBO.getDatabase().getSystemTriggers();

    // Each header carries the column id it shows, and the trailing int array lists six of those
    // ids for the base container.
    setHeadingInfo(
      new SQLAnyHeader[] {
        new SQLAnyHeader(Support.getString("TBLH_CONSTRAINT_NAME"), Support.getString("TBLH_CONSTRAINT_NAME_TTIP") ,COL_CONSTRAINT_NAME, 125),
        new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP") ,COL_ID, 50, true),
        new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP") ,COL_OBJECT_ID, 55, true),
        new SQLAnyHeader(Support.getString("TBLH_INDEX_NAME"), Support.getString("TBLH_INDEX_NAME_TTIP") ,COL_INDEX_NAME, 100),
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_NAME"), Support.getString("TBLH_FOREIGN_TABLE_NAME_TTIP") ,COL_FOREIGN_TABLE_NAME, 100),
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_ID"), Support.getString("TBLH_FOREIGN_TABLE_ID_TTIP") ,COL_FOREIGN_TABLE_ID, 55, true),
        new SQLAnyHeader(Support.getString("TBLH_FOREIGN_TABLE_OWNER"), Support.getString("TBLH_FOREIGN_TABLE_OWNER_TTIP") ,COL_FOREIGN_TABLE_OWNER, 100),
        new SQLAnyHeader(Support.getString("TBLH_EVENT"), Support.getString("TBLH_EVENT_TTIP") ,COL_EVENT, 100),
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_NAME"), Support.getString("TBLH_PRIMARY_TABLE_NAME_TTIP") ,COL_PRIMARY_TABLE_NAME, 100),
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_ID"), Support.getString("TBLH_PRIMARY_TABLE_ID_TTIP") ,COL_PRIMARY_TABLE_ID, 55, true),
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_TABLE_OWNER"), Support.getString("TBLH_PRIMARY_TABLE_OWNER_TTIP") ,COL_PRIMARY_TABLE_OWNER, 100),
        new SQLAnyHeader(Support.getString("TBLH_TIMING"), Support.getString("TBLH_TIMING_TTIP") ,COL_TIMING, 50),
        new SQLAnyHeader(Support.getString("TBLH_ACTION"), Support.getString("TBLH_ACTION_TTIP") ,COL_ACTION, 75),
      },
      new int[] {COL_CONSTRAINT_NAME, COL_FOREIGN_TABLE_NAME, COL_FOREIGN_TABLE_OWNER,
        COL_EVENT, COL_TIMING, COL_ACTION}, 1);
  }

  /**
   * returns the DatabaseBO associated to this folder
   */
  DatabaseBO getDatabaseBO()
  {
    return _databaseBO;
  }

  /**
   * returns the system trigger set
   */
  SystemTriggerSet getSystemTriggers()
  {
    return _systemTriggers;
  }

  ProfileSummarySetBO getProfileSummarySetBO()
  {
    // The first call builds the summary folder, passing this folder in, and later calls return the
    // same instance until close clears it.
    if (_profileSummarySetBO != null)
    {
       return _profileSummarySetBO;
    }
    _profileSummarySetBO = new ProfileSummarySetBO(this);

    return _profileSummarySetBO;
  }

  /**
   * remove all system triggers for a table
   */
  void removeAllForTable(long tableId)
  {
    // A folder that was never populated holds no items to remove, so it returns at once and the
    // triggers are read from the database the next time it opens.
    if (!isOpened())
    {
      return;
    }

    try
    {
        // remove from the bottom up
        Vector v = getItemsVector(-1);
        // Walking from the last index down keeps the indices still to visit valid if remove()
        // takes the item out of this vector. For example, with three items and a match at index 2,
        // indices 1 and 0 are unchanged.
        for (int i = v.size() - 1; i >= 0; i--)
        {
            SystemTriggerBO systemTriggerBO = (SystemTriggerBO)v.get(i);
            SystemTrigger systemTrigger = systemTriggerBO.getSystemTrigger();
            // A trigger matches when the table is on either side of the relation, as the foreign
            // table or as the primary table.
            if (systemTrigger.getForeignTableId() == tableId
               || systemTrigger.getPrimaryTableId() == tableId)
            {
                // A SQLAnyException from any removal ends the loop, so items at lower indices go
                // unchecked, and the catch below swallows the error.
                systemTriggerBO.remove();
            }
        }
    }
    catch (SQLAnyException e)
    {
        // ignore all errors
    }
  }

  /**
   * open the bus object
   */
  public boolean open()
  {
    // A folder that is already populated opens without reading the database again.
    if (isOpened())
    {
      return true;
    }

    try
    {
      // On failure the error is shown through Support and false is returned. The folder stays
      // unopened, so a later open tries again.
      populate();
    }
    catch (SQLAnyException e)
    {
      Support.handleSQLAnyException(e);
      return false;
    }

    return true;
  }

  /**
   * populate the folder
   */
  public void populate()
      throws SQLAnyException
  {
    // This repeats the guard in open, so a direct call cannot load the items twice.
    if (isOpened())
    {
    return;
    }

    // Clearing first drops any items left from an earlier attempt before the set is read again.
    clearItems();

    try
    {
      _systemTriggers.open();
      // Each row of the set becomes one SystemTriggerBO item, in the order the set returns the
      // rows.
      while (_systemTriggers.hasNext())
      {
        SystemTrigger systemTrigger = (SystemTrigger)_systemTriggers.next();
        addItem(new SystemTriggerBO(this, systemTrigger)); 
      }
      _systemTriggers.close();
    }
    catch (SAException e)
    {
      // The SAException is wrapped with a localized message. setOpened is then never reached, so
      // the folder still counts as unopened.
      throw new SQLAnyException(Support.getString("SYSTRIG_ERRM_LOAD_SET_FAILED"), e);
    }
    setOpened(true);
  }

  /**
   * return the SCProfile for the folder
   */
  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  /**
   * close the bus object
   */
  public void close()
  {
    // The profile summary folder is released before the base close, so the next profiling request
    // builds it again.
    if (_profileSummarySetBO != null)
    {
      _profileSummarySetBO.releaseResources();
      _profileSummarySetBO = null;
    }
    super.close();
  }

  /**
   * return the objects details panel
   */
  public Object[] getDetailsPanels(JFrame frame)
  {
    // The panels are built once and cached in the inherited _detailsPanels, so profiling mode is
    // checked only while that cache is empty.
    if (_detailsPanels != null)
    {
      return _detailsPanels;
    }

    if (ModeManager.isProfiling())
    {
      // In profiling mode a second tab lists the profiling results, and this creates the summary
      // folder if it does not exist yet.
      _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_SYSTEM_TRIGGERS")),
                                      Support.createDetailsListPanel(Support.getString("TABP_PROFILING_RESULTS"), getProfileSummarySetBO())};
    }
    else
    {
      _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_SYSTEM_TRIGGERS"))};
    }

    return _detailsPanels;
  }

  /**
   * returns the task lists for this folder
   */
  public SCTaskList[] getSCTaskLists()
  {
    DefaultSCTaskList debugOrProfileModeTaskList = null;
    DefaultSCTaskList allConnectedDatabasesTaskList = null;
    DefaultSCTaskList otherTaskList = null;

    // Debugging is tested before profiling, so when both modes report true the debug task list
    // wins.
    if (ModeManager.isDebugging())
    {
      debugOrProfileModeTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(),
                                                                            getTaskListExpansionState(0));
    }
    else if (ModeManager.isProfiling())
    {
      debugOrProfileModeTaskList =
      new DefaultSCTaskList(Support.getString("TSKL_TRIGGER_PROFILE"),
                new SCTaskItem[] {
                 new DefaultSCTaskItem(
                   PROFILE_DB_RESULTS,
                   Support.getString("TASK_PROFILE_DB_RESULTS"),
                   SQLAnyImageLoader.getImageIcon("database", 1001),
                   null),
                 new DefaultSCTaskItem(
                   PROFILE_DB_SETTINGS,
                   _databaseBO.getDatabase().isProfilingEnabled() ?
                     Support.getString("TASK_PROFILE_SETTINGS_ON") :
                     Support.getString("TASK_PROFILE_SETTINGS_OFF"),
                   SQLAnyImageLoader.getImageIcon("modeprofile", 1001),
                   null)
                 }, null, getTaskListExpansionState(0));
    }

    // Expansion-state slots follow list positions. With no mode list, the connected-databases list
    // uses slot 0 and the other list uses slot 1. With a mode list in slot 0, they move to slots 1
    // and 2. The two branches differ only in these indices.
    if (debugOrProfileModeTaskList == null)
    {
      allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
      otherTaskList = ProviderBO.getOtherTaskList(
        new DefaultSCTaskItem[] {
          new DefaultSCTaskItem(
           WORK_WITH_DB,
           MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
           new Object[] {
              _databaseBO.getDatabase().getName()
           }), _databaseBO.getImage(true), null),
         new DefaultSCTaskItem(
           HELP_ON_TRIGGERS,
           Support.getString("TASK_HELP_ON_TRIGGERS"),
           SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
        }, getTaskListExpansionState(1));

    }
    else
    {
      allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(1));
      otherTaskList = ProviderBO.getOtherTaskList(
        new DefaultSCTaskItem[] {
          new DefaultSCTaskItem(
           WORK_WITH_DB,
           MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
           new Object[] {
              _databaseBO.getDatabase().getName()
           }), _databaseBO.getImage(true), null),
         new DefaultSCTaskItem(
           HELP_ON_TRIGGERS,
           Support.getString("TASK_HELP_ON_TRIGGERS"),
           SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
        }, getTaskListExpansionState(2));
    }

    // Outside debug and profiling modes this returns two lists, and inside them three, with the
    // mode list first.
    return debugOrProfileModeTaskList == null ?
      new DefaultSCTaskList[] {allConnectedDatabasesTaskList, otherTaskList} :
      new DefaultSCTaskList[] {debugOrProfileModeTaskList, allConnectedDatabasesTaskList, otherTaskList};
  }

  /**
   * returns image to represent the folder
   */
  public Icon getImage(boolean open)
  {
    return SystemTriggerBO.ICON_SYSTRIG;
  }

  /**
   * returns the folder name
   */
  public String getDisplayName(int nameType)
  {
    // Name types 0 and 1 give the folder name, and any other type, such as 2, gives an empty
    // string.
    return nameType == 0 ||
           nameType == 1 ? getDisplayName() : "";
  }

  /**
   * returns null (this BO does not have an associated item script)
   */
  public String getItemScript()
  {
    return null;
  }

  /**
   * respond to selected task item
   */
  public void onCommand(JFrame parentFrame, int actionId,
                        Enumeration selectedItems, int flags)
  {
    switch (actionId)
    {
      case WORK_WITH_DB:
      {
        // This selects the database node and then switches to its contents tab. PROFILE_DB_RESULTS
        // below does the same but opens the profiling results tab.
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
        break;
      }
      case HELP_ON_TRIGGERS:
      {
        Support.showHelpIndex("HELP_SA_TRIGGER_TASK", parentFrame, true);
        break;
      }
      case PROFILE_DB_RESULTS:
      {
        _databaseBO.select();
        Support.setSelectedDetailsTab(Support.getString("TABP_PROFILING_RESULTS"));
        break;
      }
      case PROFILE_DB_SETTINGS:
      {
        // switch to the Database Properties dialog
        DatabaseProperties.showDialog(parentFrame, _databaseBO, 4);
        break;
      }

      // Support partial interaction with other open databases
      case 3100: // fall through
      case 3101:
      case 3102:
      case 3103:
      case 3104:
      case 3105:
      case 3106:
      case 3107:
      {
        // Ids 3100 to 3107 are passed unchanged to the owning DatabaseBO's onCommand.
        _databaseBO.onCommand(parentFrame, actionId, selectedItems, flags);
        break;
      }

      case 3150:      // fall through
      case 3151:      // fall through
      case 3152:
      {
        // Ids 3150 to 3152 go unchanged to the provider's onCommand.
        Support.getProviderBO().onCommand(parentFrame, actionId, selectedItems, flags);
        break;
      }
      case 210:   // fall through
      case 211:
      {
        // Ids 210 and 211 update the task list expansion states kept by the base container, using
        // flags.
        updateTaskListExpansionStates(actionId, flags);
        break;
      }

      default:
        {
          // browse of available databases
          if (actionId >= 3153)
          {
            // Ids from 3153 up pick a connected database by its position in the returned list:
            // 3153 is index 0 and 3155 is index 2. An id past the end of the list matches nothing,
            // and the command does nothing.
            int i = 0;
            List allConnectedDBs = new ArrayList(SAConnection.getAllConnectedDatabasesForRegisteredConnections());
            Iterator iterator = allConnectedDBs.iterator();
            while (iterator.hasNext())
            {
              Database db = (Database)iterator.next();
              if (i == (actionId - 3153))
              {
                // browsing into another database
                DatabaseBO dbBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                // If no DatabaseBO is found under that display name, nothing is selected, but the
                // loop still stops.
                if (dbBO != null)
                {
                  dbBO.select();
                }
                break;
              }
              i++;
            }
          }
        }
      }
  }

  /**
   * release all resources
   */
  public void releaseResources()
  {
    // After this the fields are null, so the folder must not be used again. Methods such as
    // getSCTaskLists and onCommand read _databaseBO.
    _profileSummarySetBO = null;
    _databaseBO = null;
    _systemTriggers = null;
    super.releaseResources();
  }

  /**
   * search the bus object for hits
   */
  public boolean search(String searchText, int[] options, String[] context)
  {
    // Returning false reports that this folder did not search, and no hits are added.
    if (!SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_SQL, options))
    {
      // we only support a search on the SQL column
      return false;
    }

    // The hits are gathered in one pass and handed over before searchComplete is signalled for
    // this folder.
    Support.getViewerSupport().addSearchHits(_getSearchHits(searchText, options, context));
    Support.getViewerSupport().searchComplete(this);

    return true;
  }

  /**
   * return the SCSearchOptions for this search
   */
  public SCSearchOption[] getSCSearchOptions()
  {
     return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SQL);
  }

  /**
   * return the search control hits for this folder
   */
  private SCSearchHit[] _getSearchHits(String searchText, int[] options, String[] context)
  {
    // The regex is built from the search text and options. A type 2 reference is matched against
    // its SQL text, and any other type against its display name.
    Pattern pattern = SQLAnySearchHit.getPattern(searchText, options);
    ArrayList searchHits = new ArrayList();

    ArrayList customSQLContext = new ArrayList();
    ArrayList treeContext = new ArrayList();
    ArrayList baseContext = new ArrayList();

    String sql = null;
    Matcher matcher = null;

    // Caller context is used only when it is non-empty, and then the folder name is appended to
    // it. Otherwise customSQLContext stays empty.
    if (context != null && context.length > 0)
    {
      customSQLContext.addAll(Arrays.asList(context));
      customSQLContext.add(Support.getString("SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS"));
    }
    // The tree path is the folder's full display name, which every hit shares.
    treeContext.addAll(getFullDisplayNameAsStringList());

    try
    {
      // Each search opens a new reference set over the same database as the trigger set.
      SystemTriggerObjRefSet systemtriggerObjRef = new SystemTriggerObjRefSet(_systemTriggers.getDatabase());
      systemtriggerObjRef.open();
      while (systemtriggerObjRef.hasNext())
      {
        SystemTriggerObjRef ref = systemtriggerObjRef.next();

        String name = _getSystemTriggerObjRefName(ref);
        boolean isSQL = ref.getObjectType() == 2 ? true : false;

        // search for a hit in the object
        boolean match = false;
        if (isSQL)
        {
          sql = ref.getSQL();
          matcher = pattern.matcher(sql);
          // find() stops at the first match. For SQL, the matcher and the text are passed on so
          // that SQLSearchHit can produce the line hits.
          match = matcher.find();
        }
        else
        {
          matcher = pattern.matcher(name);
          match = matcher.find();
        }
        if (match)
        {
          Icon image = _getSystemTriggerObjRefIcon(ref);
          String type = _getSystemTriggerObjRefType(ref);
          // baseContext goes in as the third argument, which both helpers use as a scratch list
          // for type 2. toArray copies its contents out before the next call reuses it.
          String[] resolvedCustomSQLContext = _getSystemTriggerObjRefContext(ref, customSQLContext, baseContext);
          String[] resolvedTreeContext = _getSystemTriggerObjRefTreeContainerNames(ref, treeContext, baseContext);
          String tabName = _getSystemTriggerObjRefDetailsTabName(ref);
          boolean inDetailsPanel = _isSystemTriggerObjRefInDetailsContainer(ref);

          if (isSQL)
          {
            // generate lines with SQL hits
            List sqlHits = SQLSearchHit.getSearchHits(matcher, sql, image, name, type, resolvedCustomSQLContext,
              Support.getProviderBO(), resolvedTreeContext, tabName, inDetailsPanel);
            searchHits.addAll(sqlHits);
          }
          else
          {
            // Create a search hit with the image, name, type, context, bus object, treeNodePath and details tab name
            searchHits.add(new SQLAnySearchHit(image, name,
                type, resolvedCustomSQLContext, Support.getProviderBO(), resolvedTreeContext,
                tabName, inDetailsPanel));
          }
        }
      }
      systemtriggerObjRef.close();
    }
    catch (SAException e)
    {
      // A failure is reported, and the hits gathered before it are still returned.
      Support.handleSAException(e, Support.getString("SYSTRIG_ERRM_SEARCH_FAILED"));
    }

    return (SCSearchHit[])searchHits.toArray(new SCSearchHit[searchHits.size()]);
  }

  /**
   * Types 1 and 2 build the same display name from the constraint name, the foreign table and its
   * owner, and the display form of the event. Any other type gives null.
   */
  private String _getSystemTriggerObjRefName(SystemTriggerObjRef systemTriggerObjRef)
  {
    switch (systemTriggerObjRef.getObjectType())
    {
      case 1:
      {
        return SystemTriggerBO.getDisplayName(systemTriggerObjRef.getConstraintName(),
                                          systemTriggerObjRef.getForeignTableName(),
                                          systemTriggerObjRef.getForeignTableOwner(),
                                          SystemTriggerBO.getDisplayEvent(systemTriggerObjRef.getEvent()));

      }
      case 2:
        return SystemTriggerBO.getDisplayName(systemTriggerObjRef.getConstraintName(),
                                          systemTriggerObjRef.getForeignTableName(),
                                          systemTriggerObjRef.getForeignTableOwner(),
                                          SystemTriggerBO.getDisplayEvent(systemTriggerObjRef.getEvent()));
    }
    return null;
  }

  /**
   * Type 1 uses the system trigger icon, type 2 the SQL hit icon, and any other type gets null.
   */
  private Icon _getSystemTriggerObjRefIcon(SystemTriggerObjRef systemTriggerObjRef)
  {
    switch (systemTriggerObjRef.getObjectType())
    {
      case 1:
      {
        return SystemTriggerBO.ICON_SYSTRIG;
      }
      case 2:
        return CodeDetailsPanel.ICON_SQL_HIT;
    }
    return null;
  }

  /**
   * This is the type label shown with the hit: system trigger for type 1, SQL statement for type
   * 2, and null for any other type.
   */
  private String _getSystemTriggerObjRefType(SystemTriggerObjRef systemTriggerObjRef)
  {
    switch (systemTriggerObjRef.getObjectType())
    {
      case 1:
      {
        return Support.getString("TBLC_SYSTEM_TRIGGER");
      }
      case 2:
        return Support.getString("TBLC_SQL_STATEMENT");
    }
    return null;
  }

  /**
   * For type 2, the third list is emptied and refilled with the second list's entries, then the
   * trigger's display name and the SQL tab name are appended. Other types return the second list
   * unchanged. For example, context [A, B, folder] becomes [A, B, folder, name, tab] for type 2.
   */
  private String[] _getSystemTriggerObjRefContext(SystemTriggerObjRef systemTriggerObjRef, List base, List customSQL)
  {
    List retList = null;

    switch (systemTriggerObjRef.getObjectType())
    {
      case 2:
      {
        retList = customSQL;
        // Clearing is needed because the same list object is passed for every hit in one search.
        retList.clear();
        retList.addAll(base);
        // Return the context of the node, the name, and the details tab name
        retList.add(SystemTriggerBO.getDisplayName(systemTriggerObjRef.getConstraintName(),
                              systemTriggerObjRef.getForeignTableName(),
                              systemTriggerObjRef.getForeignTableOwner(),
                              SystemTriggerBO.getDisplayEvent(systemTriggerObjRef.getEvent())));
        retList.add(_getSystemTriggerObjRefDetailsTabName(systemTriggerObjRef));
        break;
      }
      default:
      {
        retList = base;
        break;
      }
    }
    return (String[])retList.toArray(new String[retList.size()]);
  }

  /**
   * This works like the context helper but adds no tab name. For type 2 the result is the given
   * path plus the trigger's display name, and for other types the given path alone.
   */
  private String[] _getSystemTriggerObjRefTreeContainerNames(SystemTriggerObjRef systemTriggerObjRef, List base, List customSQL)
  {
    List retList = null;

    switch (systemTriggerObjRef.getObjectType())
    {
      case 2:
      {
        retList = customSQL;
        retList.clear();
        retList.addAll(base);
        // Return the context of the node and the name
        retList.add(SystemTriggerBO.getDisplayName(systemTriggerObjRef.getConstraintName(),
                              systemTriggerObjRef.getForeignTableName(),
                              systemTriggerObjRef.getForeignTableOwner(),
                              SystemTriggerBO.getDisplayEvent(systemTriggerObjRef.getEvent())));
        break;
      }
      default:
      {
        retList = base;
        break;
      }
    }
    return (String[])retList.toArray(new String[retList.size()]);
  }

  /**
   * This names the details tab the hit opens: the system triggers tab for type 1, the SQL tab for
   * type 2, and null for any other type.
   */
  private String _getSystemTriggerObjRefDetailsTabName(SystemTriggerObjRef systemTriggerObjRef)
  {
    switch (systemTriggerObjRef.getObjectType())
    {
      case 1:
      {
        return Support.getString("TABP_SYSTEM_TRIGGERS");
      }
      case 2:
      {
        return Support.getString("TABP_SQL");
      }
    }
    return null;
  }

  /**
   * Only SQL references, type 2, are reported as shown inside a details container.
   */
  private boolean _isSystemTriggerObjRefInDetailsContainer(SystemTriggerObjRef systemTriggerObjRef)
  {
    switch (systemTriggerObjRef.getObjectType())
    {
      case 1:
      {
        return false;
      }
      case 2:
      {
        return true;
      }
    }
    return false;
  }

}
