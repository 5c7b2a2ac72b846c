/*
 * Holds one schedule of an event: a start time or time window, optional days of the week or month,
 * an optional repeat interval and an optional start date. load() reads a catalog row through
 * ScheduleSet and turns its day bitmasks into day arrays. getScheduleSQL() renders the fields back
 * into a SCHEDULE clause, which is used by ALTER EVENT ... ADD, ALTER/MODIFY or DELETE SCHEDULE.
 * Edits follow beginModify(), then doModify() or cancelModify(), with the cache fields holding the
 * snapshot. After each create, modify or delete the owning event is told to reload its next
 * schedule time.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class Schedule extends DatabaseObject {

    public Schedule(Database database, Event event) {
        super(database);
        _event = event;
    }

    public Event getEvent() {
        return _event;
    }

    /**
     * Ignored once loaded, because the event name and schedule name identify the row used by
     * load() and by the DELETE statement.
     */
    public void setEvent(Event event) {
        if (_isLoaded) {
            return;
        } else {
            _event = event;
            return;
        }
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        if (_isLoaded) {
            return;
        } else {
            _name = name;
            return;
        }
    }

    public Time getStartTime() {
        return _startTime;
    }

    public void setStartTime(Time startTime) {
        _startTime = startTime;
    }

    public Time getEndTime() {
        return _endTime;
    }

    public void setEndTime(Time endTime) {
        _endTime = endTime;
    }

    public Date getStartDate() {
        return _startDate;
    }

    public void setStartDate(Date startDate) {
        _startDate = startDate;
    }

    /**
     * && binds before ||, so this is true when days are listed or the interval is positive. Start
     * and end times alone do not make a schedule recurring.
     */
    public boolean isRecurring() {
        return (_days != null) && (_days.length > 0) || _interval > 0;
    }

    public int[] getDays() {
        return _days;
    }

    public void setDays(int days[]) {
        _days = days;
    }

    public byte getDaysUnits() {
        return _daysUnits;
    }

    public void setDaysUnits(byte daysUnits) {
        _daysUnits = daysUnits;
    }

    public int getInterval() {
        return _interval;
    }

    public void setInterval(int interval) {
        _interval = interval;
    }

    public byte getIntervalUnits() {
        return _intervalUnits;
    }

    public void setIntervalUnits(byte intervalUnits) {
        _intervalUnits = intervalUnits;
    }

    /**
     * Expects _startTime to be set. For example, name nightly, start 22:00, no end time, interval
     * 0 and week days {2,4} give SCHEDULE nightly START TIME 22:00 ON ( Monday, Wednesday ), with
     * each value quoted.
     */
    public String getScheduleSQL() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("SCHEDULE ");
        builder.append(quoteIdentifier(_name));
        if (_endTime == null) {
            builder.append(" START TIME ");
            builder.append(quoteString(TIME_FORMAT.format(_startTime)));
        } else {
            builder.append(" BETWEEN ");
            builder
                    .append(quoteString(TIME_FORMAT.format(_startTime)));
            builder.append(" AND ");
            builder.append(quoteString(TIME_FORMAT.format(_endTime)));
        }
        // An interval of zero or less leaves out the EVERY part.
        if (_interval > 0) {
            builder.append(" EVERY ");
            builder.append(_interval);
            builder.append(' ');
            builder.append(_getIntervalUnitsSQL(_intervalUnits));
        }
        if (_days != null && _days.length > 0) {
            // Any _daysUnits value other than the two constants adds no ON clause.
            switch (_daysUnits) {
            case DAYS_OF_WEEK:
                builder.append(" ON ( ");
                builder.append(_getDaysOfWeekSQL(_days));
                builder.append(" )");
                break;

            case DAYS_OF_MONTH:
                builder.append(" ON ( ");
                builder.append(SQLAnyUtils.buildSQLIntegerList(_days));
                builder.append(" )");
                break;
            }
        }
        if (_startDate != null) {
            builder.append(" START DATE ");
            builder.append(quoteString(DATE_FORMAT.format(_startDate)));
        }
        return builder.toString();
    }

    @Override
    public void load() throws SAException {
        SQLQuery query = createQuery();
        try {
            query.open(ScheduleSet.getQueryStatement(_database, _event
                    .getName(), _name));
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }

    @Override
    public void load(SQLQuery query) throws SAException {
        _name = query.getString(1);
        _startTime = query.getTime(2);
        _endTime = query.getTime(3);
        _startDate = query.getDate(4);
        byte weekDays = query.getByte(5);
        long monthDays = query.getLong(6);
        _interval = query.getInt(7);
        String unitsName = query.getString(8);
        // The week mask takes precedence over the month mask. When both are zero, _days and
        // _daysUnits keep their current values.
        if (weekDays != 0) {
            _days = _getDaysOfWeekArray(weekDays);
            _daysUnits = 0;
        } else if (monthDays != 0L) {
            _days = _getDaysOfMonthArray(monthDays);
            _daysUnits = 1;
        }
        // Units are read only for a positive interval; otherwise _intervalUnits keeps its previous
        // value.
        if (_interval > 0)
            _intervalUnits = _getIntervalUnitsId(unitsName);
        _isLoaded = true;
    }

    @Override
    public void create() throws SAException {
        _executeAddSchedule();
        load();
        _event.reloadNextScheduleTime();
    }

    @Override
    public void beginModify() {
        _startTimeCache = _startTime != null ? (Time) _startTime.clone()
                : null;
        _endTimeCache = _endTime != null ? (Time) _endTime.clone() : null;
        _startDateCache = _startDate != null ? (Date) _startDate.clone()
                : null;
        _daysCache = _days;
        _daysUnitsCache = _daysUnits;
        _intervalCache = _interval;
        _intervalUnitsCache = _intervalUnits;
    }

    @Override
    public boolean doModify() throws SAException {
        if (!_executeAlterSchedule())
            return false;
        load();
        _event.reloadNextScheduleTime();
        return true;
    }

    @Override
    public void cancelModify() {
        _startTime = _startTimeCache;
        _endTime = _endTimeCache;
        _startDate = _startDateCache;
        _days = _daysCache;
        _daysUnits = _daysUnitsCache;
        _interval = _intervalCache;
        _intervalUnits = _intervalUnitsCache;
    }

    @Override
    public void delete() throws SAException {
        _executeDeleteSchedule();
        _event.reloadNextScheduleTime();
    }

    @Override
    public Schedule duplicate() throws SAException {
        Schedule schedule = new Schedule(_database, _event);
        schedule.setName(_name);
        schedule.setStartTime(_startTime != null ? (Time) _startTime.clone()
                : null);
        schedule.setEndTime(_endTime != null ? (Time) _endTime.clone() : null);
        schedule.setStartDate(_startDate != null ? (Date) _startDate.clone()
                : null);
        int days[];
        if (_days != null) {
            days = new int[_days.length];
            System.arraycopy(_days, 0, days, 0, _days.length);
        } else {
            days = null;
        }
        schedule.setDays(days);
        schedule.setDaysUnits(_daysUnits);
        schedule.setInterval(_interval);
        schedule.setIntervalUnits(_intervalUnits);
        return schedule;
    }

    @Override
    public String getScript() throws SAException {
        return SQLAnyUtils.buildScript(new String[] { _getAddScheduleStatement() });
    }

    /**
     * Bit j-1 of the mask becomes day number j, with Sunday as 1. For example, mask 10 (binary
     * 0001010) sets bits 1 and 3, giving {2, 4}, which is Monday and Wednesday. The eighth bit is
     * ignored.
     */
    private int[] _getDaysOfWeekArray(byte weekDays) {
        int days[] = new int[7];
        int count = 0;
        int bit = 1;
        for (int j = 1; j <= 7; j++) {
            if ((weekDays & bit) != 0)
                days[count++] = DAYS_OF_WEEK_IDXS[j - 1];
            bit <<= 1;
        }

        int result[] = new int[count];
        System.arraycopy(days, 0, result, 0, count);
        return result;
    }

    /**
     * Each entry must be in 1..7, because it selects DAYS_OF_WEEK_NAMES[day - 1].
     */
    private String _getDaysOfWeekSQL(int days[]) {
        StringBuilder builder = new StringBuilder(128);
        int i = days.length;
        for (int j = 0; j < i; j++) {
            if (j > 0)
                builder.append(", ");
            builder.append(quoteString(DAYS_OF_WEEK_NAMES[days[j] - 1]));
        }

        return builder.toString();
    }

    /**
     * Bit k-1 becomes day k. For example, mask 5 gives {1, 3}. The 32 slots hold day 0 plus days 1
     * to 31.
     */
    private int[] _getDaysOfMonthArray(long monthDays) {
        int days[] = new int[32];
        int count = 0;
        int bit = 1;
        // any bit from 31 upwards is reported as day 0
        if ((monthDays & 0xffffffff80000000L) != 0L)
            days[count++] = 0;
        for (int k = 1; k <= 31; k++) {
            if ((monthDays & bit) != 0L)
                days[count++] = k;
            bit <<= 1;
        }

        int result[] = new int[count];
        System.arraycopy(days, 0, result, 0, count);
        return result;
    }

    /**
     * A first letter of H, N or S maps to HOURS, MINUTES or SECONDS, and any other letter maps to
     * HOURS. An empty string throws StringIndexOutOfBoundsException.
     */
    private byte _getIntervalUnitsId(String unitsName) {
        switch (unitsName.charAt(0)) {
        case 'H':
            return 0;

        case 'N':
            return 1;

        case 'S':
            return 2;
        }
        return 0;
    }

    /**
     * An unknown code falls back to HOURS, the same default used by _getIntervalUnitsId.
     */
    private String _getIntervalUnitsSQL(byte intervalUnits) {
        switch (intervalUnits) {
        case HOURS:
            return "HOURS";

        case MINUTES:
            return "MINUTES";

        case SECONDS:
            return "SECONDS";
        }
        return "HOURS";
    }

    private void _executeAddSchedule() throws SAException {
        execute(_getAddScheduleStatement());
    }

    private String _getAddScheduleStatement() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("ALTER EVENT ");
        builder.append(quoteIdentifier(_event.getName()));
        builder.append(" ADD ");
        builder.append(getScheduleSQL());
        return builder.toString();
    }

    private boolean _executeAlterSchedule() throws SAException {
        // Compares each field with the snapshot taken by beginModify() and returns false when all
        // of them match.
        if (SQLAnyUtils.equals(_startTime, _startTimeCache)
                && SQLAnyUtils.equals(_endTime, _endTimeCache)
                && SQLAnyUtils.equals(_startDate, _startDateCache)
                && SQLAnyUtils.equals(_days, _daysCache)
                && _daysUnits == _daysUnitsCache
                && _interval == _intervalCache
                && _intervalUnits == _intervalUnitsCache)
            return false;
        StringBuilder builder = new StringBuilder(128);
        builder.append("ALTER EVENT ");
        builder.append(quoteIdentifier(_event.getName()));
        // Legacy databases take the MODIFY keyword; others take ALTER.
        builder.append(_database.isLegacy() ? " MODIFY " : " ALTER ");
        builder.append(getScheduleSQL());
        String statement = builder.toString();
        execute(statement);
        // Taking a new snapshot after a successful statement means a repeated doModify() without
        // edits does nothing.
        _startTimeCache = _startTime != null ? (Time) _startTime.clone() : null;
        _endTimeCache = _endTime != null ? (Time) _endTime.clone() : null;
        _startDateCache = _startDate != null ? (Date) _startDate.clone() : null;
        _daysCache = _days;
        _daysUnitsCache = _daysUnits;
        _intervalCache = _interval;
        _intervalUnitsCache = _intervalUnits;
        return true;
    }

    private void _executeDeleteSchedule() throws SAException {
        StringBuilder builder = new StringBuilder(128);
        builder.append("ALTER EVENT ");
        builder.append(quoteIdentifier(_event.getName()));
        builder.append(" DELETE SCHEDULE ");
        builder.append(quoteIdentifier(_name));
        String statement = builder.toString();
        execute(statement);
    }

    /**
     * Times are formatted in 24-hour form to the minute, so seconds are dropped from the generated
     * SQL.
     */
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Maps bit position j-1 in the week mask to day number j.
     */
    private static final int DAYS_OF_WEEK_IDXS[] = { 1, 2, 3, 4, 5, 6, 7 };

    private static final String DAYS_OF_WEEK_NAMES[] = { "Sunday", "Monday",
            "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

    /**
     * These match the _daysUnits codes that load() assigns: 0 for week masks and 1 for month
     * masks.
     */
    public static final byte DAYS_OF_WEEK = 0;

    public static final byte DAYS_OF_MONTH = 1;

    /**
     * These match the codes returned by _getIntervalUnitsId.
     */
    public static final byte HOURS = 0;

    public static final byte MINUTES = 1;

    public static final byte SECONDS = 2;

    private Event _event;

    private String _name;

    private Time _startTime;

    private Time _endTime;

    private Date _startDate;

    private int _days[];

    private byte _daysUnits;

    private int _interval;

    private byte _intervalUnits;

    /**
     * The cache fields hold the state captured by beginModify(). cancelModify() restores them, and
     * _executeAlterSchedule() compares against them.
     */
    private Time _startTimeCache;

    private Time _endTimeCache;

    private Date _startDateCache;

    private int _daysCache[];

    private byte _daysUnitsCache;

    private int _intervalCache;

    private byte _intervalUnitsCache;
}
