package welredex.message.rules;

import java.util.Date;
import java.util.Vector;

/**
 * Stand-in for the messaging server's parsed rule schedule: either Always (AUTOMATIC) or a list
 * of schedule elements.
 */
public abstract class ScheduleNode {

    /** The AUTOMATIC schedule. */
    public static class Always extends ScheduleNode {
    }

    /** A schedule made of elements, in the order written. */
    public static class ScheduleElements extends ScheduleNode {
        private final Vector<ScheduleNode> _elements = new Vector<ScheduleNode>();

        public Vector<ScheduleNode> getElements() {
            return _elements;
        }
    }

    /** EVERY n HOURS/MINUTES/SECONDS. */
    public abstract static class Every extends ScheduleNode {
        private final int _interval;

        Every(int interval) {
            _interval = interval;
        }

        public int getInterval() {
            return _interval;
        }
    }

    public static class EveryHours extends Every {
        EveryHours(int interval) { super(interval); }
    }

    public static class EveryMinutes extends Every {
        EveryMinutes(int interval) { super(interval); }
    }

    public static class EverySeconds extends Every {
        EverySeconds(int interval) { super(interval); }
    }

    /** ON (...): the days the schedule runs on. */
    public abstract static class On extends ScheduleNode {
        private final int[] _values;

        On(int[] values) {
            _values = values;
        }

        public int[] getDateValues() {
            return _values;
        }
    }

    /** ON ('Sunday', ...): values 1 (Sunday) to 7 (Saturday). */
    public static class OnDaysOfWeek extends On {
        OnDaysOfWeek(int[] values) { super(values); }
    }

    /** ON (1, 15, ...): days of the month 1 to 31. */
    public static class OnDaysOfMonth extends On {
        OnDaysOfMonth(int[] values) { super(values); }
    }

    /** START TIME 'hh:mm:ss'. */
    public static class StartingTime extends ScheduleNode {
        private final Date _time;

        StartingTime(Date time) { _time = time; }

        public Date getStartingTime() { return _time; }
    }

    /** BETWEEN 'hh:mm:ss' AND 'hh:mm:ss'. */
    public static class Between extends ScheduleNode {
        private final Date _start;
        private final Date _end;

        Between(Date start, Date end) {
            _start = start;
            _end = end;
        }

        public Date getStartTime() { return _start; }

        public Date getEndTime() { return _end; }
    }

    /** START DATE 'date'. */
    public static class StartingDate extends ScheduleNode {
        private final Date _date;

        StartingDate(Date date) { _date = date; }

        public Date getStartingDate() { return _date; }
    }
}
