package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Enumeration class for Event.
 */
public class EventSet extends DatabaseObjectSet {

  /** Event Id (SYS.SYSEVENT.event_id)   */
  static final int RSC_EVENT_ID = 1;
  /** Event Creator Id (SYS.SYSEVENT.creator)   */
  static final int RSC_CREATOR_ID = 2;
  /** Event Object Id (SYS.SYSEVENT.object_id)   */
  static final int RSC_OBJECT_ID = 3;
  /** Event Name (SYS.SYSEVENT.event_name)   */
  static final int RSC_NAME = 4;
  /** Event Creator (SYS.SYSUSER.user_name)   */
  static final int RSC_CREATOR = 5;
  /** Is Enabled (SYS.SYSEVENT.enabled)  */
  static final int RSC_ENABLED = 6;
  /** Location (SYS.SYSEVENT.location)  */
  static final int RSC_LOCATION = 7;
  /** Next execution Time (DB_EXTENDED_PROPERTY( 'NextScheduleTime', E.event_name ))  */
  static final int RSC_NEXT_SCHEDULE_TIME = 8;
  /** System Event (SYS.SYSEVENTTYPE.name)  */
  static final int RSC_SYSTEM_EVENT = 9;
  /** Conditions (SYS.SYSEVENT.condition)   */
  static final int RSC_CONDITIONS = 10;
  /** Maintenance Plan Name (dbo.maint_plan.plan_name)   */
  static final int RSC_MAINT_PLAN_NAME = 11;
  /** Comment (SYS.SYSEVENT.remarks) */
  static final int RSC_COMMENT = 12;
  
  //--------------------------------------------------------------------------------------------
  // SQL statements
  //--------------------------------------------------------------------------------------------

  /**
   * Returns SQL statement to open a query to find events.
   * 
   * @param database   Database object.
   * @param eventName  null or name of the event to find.
   * 
   * @return  SQL statement.
   */
  public static String getQueryStatement(Database database, String eventName) {
    String result;

    // Legacy servers do not consult the maintenance plan table; their select always returns NULL
    // in column 11.
    if (database.isLegacy()) {
      if (eventName == null) {
        result = SQL_LEGACY_SELECT_EVENTS;
      } else {
        // The prepared name is placed inside single quotes in the template.
        result = MessageText.format(SQL_LEGACY_SELECT_EVENT, new Object[]{database.prepareString(eventName)});
      }

    } else {
      String maintPlanColumn;
      String maintPlanJoin;

      // Without the table, a literal NULL keeps the plan name at column 11, so all twelve
      // positions stay valid. The join text is then empty.
      if (database.isMaintenancePlanTableAvailable()) {
        maintPlanColumn = SQL_MAINTPLAN_COLUMN;
        maintPlanJoin = SQL_MAINTPLAN_JOIN;
      } else {
        maintPlanColumn = SQL_NULL;
        maintPlanJoin = "";
      }
      
      // A null name lists every event sorted by name. A given name uses the single-event query,
      // which has no ORDER BY.
      if (eventName == null) {
        result = MessageText.format(SQL_SELECT_EVENTS, new Object[]{maintPlanColumn, maintPlanJoin});
      } else {
        result = MessageText.format(SQL_SELECT_EVENT, new Object[]{maintPlanColumn, maintPlanJoin, database.prepareString(eventName)});
      }
    }

    return result;
  }

  private static final String SQL_SELECT                           = "SELECT E.event_id, E.creator, E.object_id, E.event_name, U.user_name, E.enabled, E.\"location\", DB_EXTENDED_PROPERTY( 'NextScheduleTime', E.event_name ), V.\"name\", E.condition, {0}, E.remarks FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator LEFT OUTER JOIN SYS.SYSEVENTTYPE V ON V.event_type_id = E.event_type_id{1} WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  private static final String SQL_NULL                             = "NULL";
  private static final String SQL_MAINTPLAN_COLUMN                 = "M.plan_name";
  /**
   * The leading space is required because this text is appended directly after the event type join
   * condition.
   */
  private static final String SQL_MAINTPLAN_JOIN                   = " LEFT OUTER JOIN dbo.maint_plan M ON M.event_name = E.event_name";
  /**
   * {0} is the plan column or NULL, {1} the plan join or empty, and {2} the prepared event name.
   * The outer joins keep events that have no event type or no plan, with NULL in those columns. If
   * more than one plan row has the same event name, the event is repeated once per plan.
   */
  private static final String SQL_SELECT_EVENT                     = "SELECT E.event_id, E.creator, E.object_id, E.event_name, U.user_name, E.enabled, E.\"location\", DB_EXTENDED_PROPERTY( 'NextScheduleTime', E.event_name ), V.\"name\", E.condition, {0}, E.remarks FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator LEFT OUTER JOIN SYS.SYSEVENTTYPE V ON V.event_type_id = E.event_type_id{1} WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND E.event_name = '{2}'";
  /**
   * The select lists here must match the order of the RSC_ constants above, since rows are read by
   * position.
   */
  private static final String SQL_SELECT_EVENTS                    = "SELECT E.event_id, E.creator, E.object_id, E.event_name, U.user_name, E.enabled, E.\"location\", DB_EXTENDED_PROPERTY( 'NextScheduleTime', E.event_name ), V.\"name\", E.condition, {0}, E.remarks FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator LEFT OUTER JOIN SYS.SYSEVENTTYPE V ON V.event_type_id = E.event_type_id{1} WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY E.event_name";

  // Legacy servers: no object id, next schedule time or maintenance plan name
  private static final String SQL_LEGACY_SELECT                    = "SELECT E.event_id, E.creator, NULL, E.event_name, U.user_name, E.enabled, E.\"location\", NULL, V.\"name\", E.condition, NULL, E.remarks FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator LEFT OUTER JOIN SYS.SYSEVENTTYPE V ON V.event_type_id = E.event_type_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  private static final String SQL_LEGACY_SELECT_EVENT              = "SELECT E.event_id, E.creator, NULL, E.event_name, U.user_name, E.enabled, E.\"location\", NULL, V.\"name\", E.condition, NULL, E.remarks FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator LEFT OUTER JOIN SYS.SYSEVENTTYPE V ON V.event_type_id = E.event_type_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND E.event_name = '{0}'";
  private static final String SQL_LEGACY_SELECT_EVENTS             = "SELECT E.event_id, E.creator, NULL, E.event_name, U.user_name, E.enabled, E.\"location\", NULL, V.\"name\", E.condition, NULL, E.remarks FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator LEFT OUTER JOIN SYS.SYSEVENTTYPE V ON V.event_type_id = E.event_type_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY E.event_name";

  /**
   * Creates a not opened EventSet object.
   * 
   * @param database  DBX Database object.
   */
  public EventSet(Database database) {
    super(database);
  }

  /**
   * Opens the EventSet.
   * 
   * @throws SAException  database error.
   */
  @Override
  public void open() throws SAException {
    // A null name selects every visible event, ordered by name.
    _query.open(getQueryStatement(_database, null));
    // The flag is set only after open returns, so a failed open keeps hasNext() returning false.
    _isOpened = true;
  }

  /**
   * Closes the EventSet.
   * 
   * @throws SAException  database error.
   */
  @Override
  public void close() throws SAException {
    // Skips the query when the set was never opened. A second close leaves the query alone.
    if (_isOpened) {
      _query.close();
    }
    _isOpened = false;
  }

  /**
   * Check if another Event is available.
   * 
   * @return  <code>true</code> if another Event is in the result set.
   * 
   * @throws SAException  database error.
   */
  @Override
  public boolean hasNext() throws SAException {
    if (!_isOpened) {
      return false;
    }
    // Every call asks the query for another row, so call it once before each next().
    return _query.next();
  }

  /**
   * Returns the current event.
   * 
   * @return  An Event object.
   * 
   * @throws SAException  database error.
   */
  @Override
  public Event next() throws SAException {
    if (!_isOpened) {
      return null;
    }
    // Builds a new object on each call, filled from the current row.
    Event result = new Event(_database);
    result.load(_query);
    return result;
  }

}
