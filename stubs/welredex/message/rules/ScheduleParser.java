package welredex.message.rules;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the messaging server's rule schedule parser. A schedule is AUTOMATIC, or any of
 * these elements in any order:
 * <pre>
 * ON ( 'weekday' {, 'weekday'} )  |  ON ( day {, day} )
 * START TIME 'time'  |  BETWEEN 'time' AND 'time'
 * START DATE 'date'
 * EVERY n HOURS | MINUTES | SECONDS
 * </pre>
 * Times and dates follow the patterns given to the constructor; weekdays are English names
 * (full or three letters), days of the month 1 to 31.
 */
public class ScheduleParser extends Parser {

    private final String _datePattern;
    private final String _timePattern;

    public ScheduleParser(String datePattern, String timePattern) {
        _datePattern = datePattern;
        _timePattern = timePattern;
    }

    public ScheduleNode parseSchedule(String schedule) throws ParserException {
        start(schedule);
        if (acceptKeyword("AUTOMATIC")) {
            expectEnd();
            return new ScheduleNode.Always();
        }
        ScheduleNode.ScheduleElements elements = new ScheduleNode.ScheduleElements();
        while (peek().kind != END) {
            elements.getElements().add(element());
        }
        if (elements.getElements().isEmpty()) {
            throw unexpected("a schedule");
        }
        return elements;
    }

    private ScheduleNode element() throws ParserException {
        if (acceptKeyword("ON")) {
            return on();
        }
        if (acceptKeyword("START")) {
            if (acceptKeyword("TIME")) {
                return new ScheduleNode.StartingTime(date(_timePattern));
            }
            expectKeyword("DATE");
            return new ScheduleNode.StartingDate(date(_datePattern));
        }
        if (acceptKeyword("BETWEEN")) {
            Date start = date(_timePattern);
            expectKeyword("AND");
            return new ScheduleNode.Between(start, date(_timePattern));
        }
        if (acceptKeyword("EVERY")) {
            int interval = positive();
            if (acceptKeyword("HOURS") || acceptKeyword("HOUR")) {
                return new ScheduleNode.EveryHours(interval);
            }
            if (acceptKeyword("MINUTES") || acceptKeyword("MINUTE")) {
                return new ScheduleNode.EveryMinutes(interval);
            }
            if (acceptKeyword("SECONDS") || acceptKeyword("SECOND")) {
                return new ScheduleNode.EverySeconds(interval);
            }
            throw unexpected("HOURS, MINUTES or SECONDS");
        }
        throw unexpected("ON, START, BETWEEN or EVERY");
    }

    private ScheduleNode on() throws ParserException {
        expectOperator("(");
        List<Integer> values = new ArrayList<Integer>();
        boolean weekdays = peek().kind == STRING;
        do {
            if (weekdays) {
                values.add(Integer.valueOf(weekday()));
            } else {
                int day = positive();
                if (day > 31) {
                    throw new ParserException("No day " + day + " in a month");
                }
                values.add(Integer.valueOf(day));
            }
        } while (acceptOperator(","));
        expectOperator(")");
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i).intValue();
        }
        return weekdays ? new ScheduleNode.OnDaysOfWeek(array) : new ScheduleNode.OnDaysOfMonth(array);
    }

    private int weekday() throws ParserException {
        Token t = next();
        if (t.kind == STRING) {
            DateFormatSymbols symbols = DateFormatSymbols.getInstance(Locale.ENGLISH);
            String[] full = symbols.getWeekdays();
            String[] shortNames = symbols.getShortWeekdays();
            for (int day = 1; day <= 7; day++) {
                if (t.text.trim().equalsIgnoreCase(full[day]) || t.text.trim().equalsIgnoreCase(shortNames[day])) {
                    return day;
                }
            }
        }
        throw new ParserException("Expected a weekday at " + t.position + " but found '" + t.text + "'");
    }

    private int positive() throws ParserException {
        Token t = next();
        if (t.kind == NUMBER) {
            try {
                int n = Integer.parseInt(t.text);
                if (n > 0) {
                    return n;
                }
            } catch (NumberFormatException e) {
                // reported below
            }
        }
        throw new ParserException("Expected a positive whole number at " + t.position + " but found '" + t.text + "'");
    }

    private Date date(String pattern) throws ParserException {
        Token t = next();
        if (t.kind == STRING) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(t.text.trim());
            } catch (ParseException e) {
                // reported below
            }
        }
        throw new ParserException("Expected '" + pattern + "' at " + t.position + " but found '" + t.text + "'");
    }
}
