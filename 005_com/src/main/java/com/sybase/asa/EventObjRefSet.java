/*
 * Lists event references for searching, from one query that UNIONs one row per event (kind 1, with
 * its enabled flag), one row per schedule (kind 2, with the schedule name) and, optionally, one
 * row per event carrying its source or action text (kind 3). getQueryStatement chooses among six
 * prebuilt statements by the legacy flag and the two search flags stored by the constructor. open
 * must run before rows are read. Each hasNext call moves the inherited query on, and the following
 * next builds an EventObjRef from that row.
 */
package com.sybase.asa;

/**
 * Enumeration class for EventOBjRef.
 */
public class EventObjRefSet extends DatabaseObjectSet {

  /**
   * These constants are the 1-based column positions shared by every SELECT below: name, row kind,
   * enabled, schedule name, SQL text.
   */
  static final int RSC_EVENT_NAME = 1;
  static final int RSC_OBJECT_TYPE = 2;
  static final int RSC_ENABLED = 3;
  static final int RSC_SCHEDULE_NAME = 4;
  static final int RSC_SQL = 5;
  
  //--------------------------------------------------------------------------------------------
  // SQL statements
  //--------------------------------------------------------------------------------------------

  private static final String SQL_SELECT_EVENTS                    = "SELECT E.event_name, 1, E.enabled, NULL, NULL FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  /**
   * The inner join with SYS.SYSSCHEDULE gives no kind 2 row for an event without schedules, and
   * two rows for an event with two schedules.
   */
  private static final String SQL_SELECT_SCHEDULES                 = "SELECT E.event_name, 2, NULL, S.sched_name, NULL FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator JOIN SYS.SYSSCHEDULE S ON S.event_id = E.event_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  /**
   * ISNULL falls back to the action text when source is NULL. Sources and definitions both use
   * kind 3, and a single statement includes at most one of them.
   */
  private static final String SQL_SELECT_SOURCES                   = "SELECT E.event_name, 3, NULL, NULL, ISNULL( E.source, E.\"action\" ) FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  private static final String SQL_SELECT_DEFINITIONS               = "SELECT E.event_name, 3, NULL, NULL, E.\"action\" FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  
  /**
   * The legacy statements differ from the ones above only in joining SYS.SYSUSERPERMS instead of
   * SYS.SYSUSER.
   */
  private static final String SQL_LEGACY_SELECT_EVENTS             = "SELECT E.event_name, 1, E.enabled, NULL, NULL FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  private static final String SQL_LEGACY_SELECT_SCHEDULES          = "SELECT E.event_name, 2, NULL, S.sched_name, NULL FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator JOIN SYS.SYSSCHEDULE S ON S.event_id = E.event_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  private static final String SQL_LEGACY_SELECT_SOURCES            = "SELECT E.event_name, 3, NULL, NULL, ISNULL( E.source, E.\"action\" ) FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  private static final String SQL_LEGACY_SELECT_DEFINITIONS        = "SELECT E.event_name, 3, NULL, NULL, E.\"action\" FROM SYS.SYSEVENT E JOIN SYS.SYSUSERPERMS U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

  private static final String SQL_UNION                            = "\nUNION\n";
  /**
   * Sorting by name, then kind, then schedule name puts each event's kind 1 row before its
   * schedule rows and its text row. UNION also removes duplicate rows.
   */
  private static final String SQL_ORDER_BY                         = "\nORDER BY 1, 2, 4";
  private static final String SQL_SELECT_EVENTS_AND_SCHEDULES      = SQL_SELECT_EVENTS + SQL_UNION + SQL_SELECT_SCHEDULES + SQL_ORDER_BY;
  private static final String SQL_SELECT_EVENTS_SCHEDULES_AND_SOURCES = SQL_SELECT_EVENTS + SQL_UNION + SQL_SELECT_SCHEDULES + SQL_UNION + SQL_SELECT_SOURCES + SQL_ORDER_BY;
  private static final String SQL_SELECT_EVENTS_SCHEDULES_AND_DEFINITIONS = SQL_SELECT_EVENTS + SQL_UNION + SQL_SELECT_SCHEDULES + SQL_UNION + SQL_SELECT_DEFINITIONS + SQL_ORDER_BY;

  private static final String SQL_LEGACY_SELECT_EVENTS_AND_SCHEDULES = SQL_LEGACY_SELECT_EVENTS + SQL_UNION + SQL_LEGACY_SELECT_SCHEDULES + SQL_ORDER_BY;
  private static final String SQL_LEGACY_SELECT_EVENTS_SCHEDULES_AND_SOURCES = SQL_LEGACY_SELECT_EVENTS + SQL_UNION + SQL_LEGACY_SELECT_SCHEDULES + SQL_UNION + SQL_LEGACY_SELECT_SOURCES + SQL_ORDER_BY;
  private static final String SQL_LEGACY_SELECT_EVENTS_SCHEDULES_AND_DEFINITIONS = SQL_LEGACY_SELECT_EVENTS + SQL_UNION + SQL_LEGACY_SELECT_SCHEDULES + SQL_UNION + SQL_LEGACY_SELECT_DEFINITIONS + SQL_ORDER_BY;

  /**
   * Returns SQL statement to open a query to find events.
   * 
   * @param searchSource   <code>true</code> to also search events.source 
   * @param searchDefinition   <code>true</code> to also search events.action
   * 
   * @return  SQL statement, or <code>null</code> if both searches are requested.
   */
  public static String getQueryStatement(Database database, boolean searchSource, boolean searchDefinition) {
    String result = null;
    
    // Only the case where both flags are true is excluded here, so the result stays null for it.
    // For example, (true, false) on a non-legacy database gives events, schedules and sources.
    if (!searchSource || !searchDefinition) {
      if (database.isLegacy()) {
        // When this branch is reached, at most one flag is true, so checking searchSource first
        // decides nothing by precedence.
        if (searchSource) {
          result = SQL_LEGACY_SELECT_EVENTS_SCHEDULES_AND_SOURCES; 
        } else if (searchDefinition) {
          result = SQL_LEGACY_SELECT_EVENTS_SCHEDULES_AND_DEFINITIONS;
        } else {
          result = SQL_LEGACY_SELECT_EVENTS_AND_SCHEDULES;
        }
      } else {
        if (searchSource) {
          result = SQL_SELECT_EVENTS_SCHEDULES_AND_SOURCES; 
        } else if (searchDefinition) {
          result = SQL_SELECT_EVENTS_SCHEDULES_AND_DEFINITIONS;
        } else {
          result = SQL_SELECT_EVENTS_AND_SCHEDULES;
        }
      }
    }
    return result;
  }
  
  private boolean _searchSource;
  private boolean _searchDefinition;

  /**
   * Creates a not opened EventObjRefSet object.
   * 
   * @param database  DBX Database object.
   * @param searchSource   <code>true</code> to also search events.source 
   * @param searchDefinition   <code>true</code> to also search events.action
   */
  public EventObjRefSet(Database database, boolean searchSource, boolean searchDefinition) {
    super(database);
    // Both flags are kept for open, which chooses the statement from them.
    _searchSource = searchSource;
    _searchDefinition = searchDefinition;
  }

  /**
   * Opens the EventObjRefSet.
   * 
   * @throws SAException  database error.
   */
  @Override
  public void open() throws SAException {
    // _isOpened is set only after _query.open returns, so a thrown SAException leaves the set
    // reported as unopened.
    _query.open(EventObjRefSet.getQueryStatement(_database, _searchSource, _searchDefinition));
    _isOpened = true;
  }

  /**
   * Closes the EventObjRefSet.
   * 
   * @throws SAException  database error.
   */
  @Override
  public void close() throws SAException {
    // The guard skips _query.close on a set that was never opened or is already closed, so calling
    // close twice is harmless. The flag is reset in every case.
    if (_isOpened) {
      _query.close();
    }
    _isOpened = false;
  }

  /**
   * Check if another EventObjRef is available.
   * 
   * @return  <code>true</code> if another EventObjRef is in the result set.
   * 
   * @throws SAException  database error.
   */
  @Override
  public boolean hasNext() throws SAException {
    // next reads the current row without moving the query, so each hasNext call decides which row
    // the following next returns. Calling hasNext twice in a row skips a row.
    if (!_isOpened) {
      return false;
    }
    return _query.next();
  }

  /**
   * Returns the current event reference.
   * 
   * @return  An EventObjRef object.
   * 
   * @throws SAException  database error.
   */
  @Override
  public EventObjRef next() throws SAException {
    // An unopened set gives null here rather than throwing.
    if (!_isOpened) {
      return null;
    }
    // Each call builds a new EventObjRef, so references already returned are not overwritten by
    // later rows.
    EventObjRef result = new EventObjRef(_database);
    result.load(_query);
    return result;
  }

}
