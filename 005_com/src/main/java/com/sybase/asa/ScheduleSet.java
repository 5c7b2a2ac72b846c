/*
 * Lists the schedules attached to one event by joining the system schedule catalog to the event
 * catalog, and hands each result row out as a Schedule. A caller calls open, then alternates
 * hasNext and next until hasNext returns false, then calls close. hasNext is what advances the
 * query cursor, so next reads whatever row the last hasNext moved to. The query, the open flag and
 * the database are inherited from DatabaseObjectSet.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class ScheduleSet extends DatabaseObjectSet
{
    /**
     * Column positions start at one and follow the order of the select list in the queries below.
     */
    static final int RSC_NAME = 1;
    static final int RSC_START_TIME = 2;
    static final int RSC_END_TIME = 3;
    static final int RSC_START_DATE = 4;
    static final int RSC_DAYS_OF_WEEK = 5;
    static final int RSC_DAYS_OF_MONTH = 6;
    static final int RSC_INTERVAL_AMT = 7;
    static final int RSC_INTERVAL_UNITS = 8;

    private static final String SQL_SELECT ="SELECT S.sched_name, S.start_time, S.stop_time, S.start_date, S.days_of_week, S.days_of_month, S.interval_amt, S.interval_units FROM SYS.SYSSCHEDULE S JOIN SYS.SYSEVENT E ON E.event_id = S.event_id WHERE E.event_name = '{0}'";
    private static final String SQL_SELECT_SCHEDULE ="SELECT S.sched_name, S.start_time, S.stop_time, S.start_date, S.days_of_week, S.days_of_month, S.interval_amt, S.interval_units FROM SYS.SYSSCHEDULE S JOIN SYS.SYSEVENT E ON E.event_id = S.event_id WHERE E.event_name = '{0}' AND S.sched_name = '{1}'";
    private static final String SQL_SELECT_SCHEDULES ="SELECT S.sched_name, S.start_time, S.stop_time, S.start_date, S.days_of_week, S.days_of_month, S.interval_amt, S.interval_units FROM SYS.SYSSCHEDULE S JOIN SYS.SYSEVENT E ON E.event_id = S.event_id WHERE E.event_name = '{0}' ORDER BY S.sched_name";

    private Event       _event;

    /**
     * Returns null when no event name is given. When scheduleName is null it returns every
     * schedule of the event, ordered by name; otherwise it returns only the named schedule. Each
     * name passes through prepareString before it is placed inside a quoted literal.
     */
    public static String getQueryStatement(Database db, String eventName,
            String scheduleName)
    {
        String statement;

        if (eventName == null)
            statement = null;
        else if (scheduleName == null) {
            statement = MessageText.format(SQL_SELECT_SCHEDULES, new Object[] { db.prepareString(eventName) } );
        } else {
            statement = MessageText.format(SQL_SELECT_SCHEDULE, new Object[] { db.prepareString(eventName), db.prepareString(scheduleName) } );
        }

        return statement;
    }

    public ScheduleSet(Database db, Event event)
    {
        super(db);

        _event = event;
    }

    public Event getEvent()
    {
        return _event;
    }

    @Override
    public void open() throws SAException
    {
        // Passing null as the schedule name selects all of the event's schedules, sorted by name.
        _query.open(getQueryStatement(_database, _event.getName(), null));
        _isOpened = true;
    }

    @Override
    public void close() throws SAException
    {
        // The query is closed only while the open flag is set, so calling close before open, or
        // calling it twice, skips the close.
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

    @Override
    public boolean hasNext() throws SAException
    {
        if (!_isOpened)
            return false;

        return _query.next();
    }

    @Override
    public Schedule next() throws SAException
    {
        if (!_isOpened)
            return null;

        Schedule schedule = new Schedule(_database, _event);

        schedule.load(_query);

        return schedule;
    }

}
