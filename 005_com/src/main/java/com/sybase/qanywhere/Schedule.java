package com.sybase.qanywhere;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every Rule includes a Schedule, which defines when the rule is to be evaluated.
 *
 */

public class Schedule {

	/**
	 * An enumeration defining the valid schedule types.
	 */
	public enum ScheduleType
    {
        AUTOMATIC,
        CUSTOM
    };
    
    private ScheduleType _scheduleType;
    
    /**
	 * An enumeration defining the valid day ranges.
	 */
    public enum DayRange
    {
        EACH_DAY,
        DAYS_OF_THE_WEEK,
        DAYS_OF_THE_MONTH
    };

    private DayRange _dayRange;

    /**
     * Seven flags, one per weekday. getScheduleText labels index i with _weekNames[i].
     */
    private boolean [] _daysOfTheWeek;
    /**
     * 32 flags, so a day number can be used directly as the index.
     */
    private boolean [] _daysOfTheMonth;

    /**
	 * An enumeration defining the valid time ranges.
	 */
    public enum TimeRange
    {
        STARTING_AT,
        BETWEEN
    };

    private TimeRange _timeRange;

    private Date _startTime;
    private Date _endTime;
    private Date _startDate;

    /**
	 * An enumeration defining the valid schedule frequencies.
	 */
    public enum Frequency
    {
        HOURS,
        MINUTES,
        SECONDS,
        NONE
    };

    private Frequency _frequency;
    private int _frequencyValue;

    /**
	 * Default constructor.
	 */
    public Schedule ()  {
        setDefaults();
    }

    /**
     * Copy constructor
     * @param schedule
     */
    public Schedule(Schedule schedule)   {
    	// The dates are shared by reference while the day arrays are copied, so changing flags on
    	// the copy leaves the source alone. The source arrays need at least 7 and 32 entries.
    	_scheduleType = schedule._scheduleType;
    	_dayRange = schedule._dayRange;
        _timeRange = schedule._timeRange;
        _startTime= schedule._startTime;
        _endTime = schedule._endTime;
        _startDate = schedule._startDate;
        _frequency = schedule._frequency;
        _frequencyValue= schedule._frequencyValue;
        _daysOfTheWeek = new boolean[7];
        System.arraycopy(schedule._daysOfTheWeek, 0, _daysOfTheWeek, 0, 7);
        _daysOfTheMonth = new boolean[32];
        System.arraycopy(schedule._daysOfTheMonth, 0, _daysOfTheMonth, 0, 32);
    }

    /**
     * Set the Schedule to default values.
     */
    public void setDefaults () {
        _scheduleType = ScheduleType.AUTOMATIC;
        _dayRange = DayRange.EACH_DAY;
        _daysOfTheWeek = new boolean[7];
        _daysOfTheMonth = new boolean[32];

        _timeRange = TimeRange.STARTING_AT;
        // Start date, start time and end time all begin as the same Date, taken when the defaults
        // are set.
        _startDate = new Date ();
        _startTime = _startDate;
        _endTime = _startDate;
        _frequencyValue = 10;
        _frequency = Frequency.MINUTES;
    }

    /**
     * @return the Schedule's type
     */
    public ScheduleType getScheduleType () {
        return _scheduleType;
    }

    /**
     * @param scheduleType - the schedule type for the Schedule
     */
    public void setScheduleType (ScheduleType scheduleType) {
        _scheduleType = scheduleType;
    }

    /**
     * @return the schedules day range
     */
    public DayRange getDayRange () {
        return _dayRange;
    }

    /**
     * @param dayRange - the day range to be set in the Schedule
     */
    public void setDayRange (DayRange dayRange) {
        _dayRange = dayRange;
    }

    /**
     * @return - an array of boolean values indicating which days of the week are set for the Schedule
     */
    public boolean [] getDaysOfTheWeek () {
        return _daysOfTheWeek;
    }

    /**
     * @param daysOfTheWeek - an array of boolean values indicating to which days of the week the schedule applies 
     */
    public void setDaysOfTheWeek (boolean [] daysOfTheWeek) {
        // Setting weekday flags also switches the day range, so whichever of the two day setters
        // ran last decides what is rendered. The array is stored, not copied.
        _dayRange = DayRange.DAYS_OF_THE_WEEK;
        _daysOfTheWeek = daysOfTheWeek;
    }

    /**
     * @return - an array of boolean values indicating which days of the month are set for the Schedule
     */
    public boolean [] getDaysOfTheMonth () {
        return _daysOfTheMonth;
    }

    /**
     * @param daysOfTheMonth - an array of boolean values indicating to which days of the month the schedule applies 
     */
    public void setDaysOfTheMonth (boolean [] daysOfTheMonth) {
        _dayRange = DayRange.DAYS_OF_THE_MONTH;
        _daysOfTheMonth = daysOfTheMonth;
    }

    /**
     * @return the range of starting times defined for the Schedule
     */
    public TimeRange getTimeRange () {
        return _timeRange;
    }

    /**
     * @param timeRange the range of starting times to be set for the Schedule
     */
    public void setTimeRange (TimeRange timeRange) {
        _timeRange = timeRange;
    }

    /**
     * @return the starting date defined for the Schedule
     */
    public Date getStartDate () {
        return _startDate;
    }

    /**
     * @param startDate The starting date to be set for the Schedule
     */
    public void setStartDate (Date startDate) {
        _startDate = startDate;
    }

    /**
     * @return the starting time defined for the Schedule
     */
    public Date getStartTime () {
        return _startTime;
    }

    /**
     * @param startTime The starting time to be set for the Schedule
     */
    public void setStartTime (Date startTime) {
        _startTime = startTime;
    }

    /**
     * @return the ending time defined for the Schedule
     */
    public Date getEndTime () {
        return _endTime;
    }

    /**
     * @param endTime The ending time to be set for the Schedule
     */
    public void setEndTime (Date endTime) {
        _endTime = endTime;
    }

    /**
     * @return The Schedule's configured frequency
     */
    public Frequency getFrequency () {
        return _frequency;
    }

    /**
     * @param frequency The Schedule's frequency to be set
     */
    public void setFrequency (Frequency frequency) {
        _frequency = frequency;
    }

    /**
     * @return The value for the Schedule's frequency
     */
    public int getFrequencyValue () {
        return _frequencyValue;
    }

    /**
     * @param frequencyValue The frequency value to be set for the Schedule
     */
    public void setFrequencyValue (int frequencyValue) {
        _frequencyValue = frequencyValue;
    }

    /**
	 * Get a text representation of the Schedule.
	 * 
	 * @return The Schedule as a String.
	 */
    public String getScheduleText () {
        // AUTOMATIC renders as just that word. A CUSTOM schedule renders as an optional ON clause,
        // then a START TIME or BETWEEN clause, then an EVERY clause unless the frequency is NONE.
        StringBuilder sb = new StringBuilder ();

        if (_scheduleType == ScheduleType.AUTOMATIC) {
            sb.append ("AUTOMATIC");
        }
        else {
            // EACH_DAY writes no ON clause.
            if (_dayRange == DayRange.DAYS_OF_THE_WEEK) {
                boolean addOn = true;

                for (int i=0; i < _daysOfTheWeek.length; i++) {
                    if (_daysOfTheWeek[i]) {
                        if (addOn) {
                            sb.append ("ON (");
                            addOn = false;
                        }
                        else
                            sb.append (',');

                        sb.append ('\'');
                        // A name that could not be loaded from the bundle appends as "null".
                        sb.append (_weekNames[i]);
                        sb.append ('\'');
                    }
                }

                // With no flag set, no ON clause is written at all.
                if (!addOn)
                    sb.append (')');
            }
            else if (_dayRange == DayRange.DAYS_OF_THE_MONTH) {
                boolean addOn = true;

                // Each set index is printed as its day number, e.g. flags at 1 and 15 give ON
                // (1,15).
                for (int i=0; i < _daysOfTheMonth.length; i++) {
                    if (_daysOfTheMonth[i]) {
                        if (addOn) {
                            sb.append ("ON (");
                            addOn = false;
                        }
                        else
                            sb.append (',');

                        sb.append (java.lang.Integer.toString (i));
                    }
                }

                if (!addOn)
                    sb.append (')');
            }
            
            // A space separates the time clause only when an ON clause came before it.
            if (sb.length () > 0)
                sb.append (' ');

            if (_timeRange == TimeRange.STARTING_AT) {
                sb.append ("START TIME '");
                sb.append (formatTime (_startTime));
                sb.append ('\'');
            }
            else if (_timeRange == TimeRange.BETWEEN) {
                sb.append ("BETWEEN '");
                sb.append (formatTime (_startTime));
                sb.append ("' AND '");
                sb.append (formatTime (_endTime));
                sb.append ('\'');
            }
            
            // NONE leaves out the EVERY clause entirely.
            if (_frequency != Frequency.NONE) {
                if (sb.length () > 0)
                    sb.append (' ');
                sb.append (" EVERY ");
                sb.append (_frequencyValue);
                sb.append (' ');

                if (_frequency == Frequency.HOURS)
                    sb.append ("HOURS");
                else if (_frequency == Frequency.MINUTES)
                    sb.append ("MINUTES");
                else if (_frequency == Frequency.SECONDS)
                    sb.append ("SECONDS");
            }
        }

        return sb.toString ();
    }

    /**
     * A new SimpleDateFormat is built on each call, since that class is not thread-safe. The
     * default time zone applies, e.g. 8:05:03 formats as 08:05:03.
     */
    private String formatTime (Date d) {
        StringBuffer sb = new StringBuffer (10);
        (new SimpleDateFormat ("HH:mm:ss")).format (d, sb, new FieldPosition (0));
        return sb.toString ();
    }
                                                
    /**
     * Filled once at class load, from Sunday at index 0 to Saturday at 6. A key that cannot be
     * resolved leaves null in its slot.
     */
    private static String [] _weekNames = new String [] {
        SOSupport.getString("SUNDAY_LABL"),
        SOSupport.getString("MONDAY_LABL"),
        SOSupport.getString("TUESDAY_LABL"),
        SOSupport.getString ("WEDNESDAY_LABL"),
        SOSupport.getString ("THURSDAY_LABL"),
        SOSupport.getString ("FRIDAY_LABL"),
        SOSupport.getString ("SATURDAY_LABL")
    };

}
