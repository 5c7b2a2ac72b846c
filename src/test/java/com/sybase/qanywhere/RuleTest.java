/*
 * Builds or parses Rule objects and checks what Rule.parse recovers. reparse turns a rule's
 * written text back into a schedule and a condition. The AUTOMATIC and day-of-month forms are
 * parsed directly, and malformed schedules are expected to yield null. Condition expressions are
 * checked separately by ConditionParser, which reports bad syntax by throwing
 * Parser.ParserException rather than returning null.
 */
package com.sybase.qanywhere;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;

import org.junit.Test;

import welredex.message.rules.ConditionParser;
import welredex.message.rules.Parser;

/**
 * Rules as the rule editor writes them (schedule text, '=', condition) are read back by
 * Rule.parse, the way the rule dialog reads a rule file line.
 */
public class RuleTest {

    /**
     * Splits at the first '=' only, so any '=' inside the condition stays in the right half; the
     * text must contain '=', since indexOf returns -1 otherwise and substring throws.
     */
    private static Rule reparse(Rule rule) throws Exception {
        String text = rule.getText();
        int pos = text.indexOf('=');
        return Rule.parse(text.substring(0, pos).trim(), text.substring(pos + 1).trim());
    }

    @Test
    public void customScheduleAndConditionSurviveTheRuleText() throws Exception {
        // Only the time of day matters; both sides are compared through this same format.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        Rule rule = new Rule();
        Schedule schedule = rule.getSchedule();
        schedule.setScheduleType(Schedule.ScheduleType.CUSTOM);
        boolean[] days = new boolean[7];
        days[1] = true;  // Monday
        days[5] = true;  // Friday
        schedule.setDaysOfTheWeek(days);
        schedule.setTimeRange(Schedule.TimeRange.BETWEEN);
        schedule.setStartTime(time.parse("08:00:00"));
        schedule.setEndTime(time.parse("17:30:00"));
        schedule.setFrequency(Schedule.Frequency.MINUTES);
        schedule.setFrequencyValue(15);
        // The condition mixes in, not, like and a backslash, so the round trip has to carry quotes
        // and escapes unchanged.
        rule.getCondition().setExpression("ias_Priority >= 7 and color in ('red', 'blue') and not ias_Address like '%\\system'");

        Rule back = reparse(rule);

        Schedule s = back.getSchedule();
        assertEquals(Schedule.ScheduleType.CUSTOM, s.getScheduleType());
        assertArrayEquals(days, s.getDaysOfTheWeek());
        assertEquals(Schedule.TimeRange.BETWEEN, s.getTimeRange());
        assertEquals("08:00:00", time.format(s.getStartTime()));
        assertEquals("17:30:00", time.format(s.getEndTime()));
        assertEquals(Schedule.Frequency.MINUTES, s.getFrequency());
        assertEquals(15, s.getFrequencyValue());
        // Equal schedule text shows that the reparsed schedule writes back exactly what the
        // original wrote.
        assertEquals(schedule.getScheduleText(), s.getScheduleText());
        assertEquals(rule.getCondition().getExpression(), back.getCondition().getExpression());
        // Throws ParserException, and so fails the test, if the reparsed expression no longer
        // parses.
        new ConditionParser().parseCondition(back.getCondition().getExpression());
    }

    @Test
    public void automaticAndDaysOfTheMonth() throws Exception {
        assertEquals(Schedule.ScheduleType.AUTOMATIC, Rule.parse("AUTOMATIC", "x = 1").getSchedule().getScheduleType());

        // An empty condition still yields a Rule; a null result would fail on getSchedule. Days
        // are indexed by day number, so (1,15) sets dom[1] and dom[15].
        Rule rule = Rule.parse("ON (1,15) START TIME '06:00:00'", "");
        boolean[] dom = rule.getSchedule().getDaysOfTheMonth();
        assertTrue(dom[1] && dom[15]);
        assertEquals(Schedule.DayRange.DAYS_OF_THE_MONTH, rule.getSchedule().getDayRange());
        // START TIME alone maps to STARTING_AT, not BETWEEN.
        assertEquals(Schedule.TimeRange.STARTING_AT, rule.getSchedule().getTimeRange());
    }

    @Test
    public void malformedRulesAreRejected() throws Exception {
        // Each schedule is wrong in one way: a zero frequency, an unknown day name, hours past 23,
        // and AUTOMATIC combined with a frequency.
        assertNull(Rule.parse("EVERY 0 MINUTES", "a = 1"));
        assertNull(Rule.parse("ON ('Funday')", "a = 1"));
        assertNull(Rule.parse("BETWEEN '25:00:00' AND '26:00:00'", "a = 1"));
        assertNull(Rule.parse("AUTOMATIC EVERY 5 HOURS", "a = 1"));
        // Each condition is incomplete: a comparison without a right operand, an unclosed quote, a
        // between without its AND, and an unclosed parenthesis.
        for (String condition : new String[] { "ias_Priority >", "a = 'open", "a between 1", "(a = 1" }) {
            try {
                new ConditionParser().parseCondition(condition);
                fail("accepted: " + condition);
            } catch (Parser.ParserException e) {
                // expected
            }
        }
    }
}
