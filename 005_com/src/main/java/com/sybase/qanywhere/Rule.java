package com.sybase.qanywhere;

import welredex.message.rules.Parser;
import welredex.message.rules.ScheduleNode;
import welredex.message.rules.ScheduleParser;

import java.util.Date;
import java.util.Vector;

/**
 * Rules are used by QAnywhere to determine whether a message will be downloaded to a given client.
 *
 */

public class Rule {

	private String _client;

    private Schedule _schedule;

    private Condition _condition;

    private boolean _isDefault;

    /**
	 * Default constructor.
	 */
    public Rule()   {
        _client = null;
        _schedule = new Schedule();
        _condition = new Condition();
        _isDefault = false;
    }

    /**
     * Copy constructor
     * @param rule
     */
    public Rule(Rule rule)   {
    	_client = rule._client;
    	// The schedule and condition go through their own copy constructors rather than being
    	// shared by reference. The client string is shared as-is.
    	_schedule = new Schedule(rule.getSchedule());
    	_condition = new Condition(rule.getCondition());
    	_isDefault = rule._isDefault;
    }

    /**
     * The client ID to which the rule applies. 
     * @return a String of the client's ID, or null
     */
    public String getClient () {
        return _client;
    }

    /**
     * Set the client for the Rule.
     * @param client the client ID associated with the Rule.
     */
    public void setClient (String client) {
        _client = client;
    }

    /**
     * Returns the schedule for the Rule.
     * @return The Schedule
     */
    public Schedule getSchedule () {
        return _schedule;
    }

    /**
     * Returns the Condition for the Rule.
     * @return The Condition
     */
    public Condition getCondition () {
        return _condition;
    }

    /**
     * Set (or unset) the Rule to be the default rule for the Queue.
     * @param isDefault If true the Rule will be set to the be the default Rule for the Queue
     */
    public void setDefault (boolean isDefault) {
        _isDefault = isDefault;
    }
    
    /**
     * Determine if the Rule is the default rule for the queue to which the rule belongs.
     * @return true if the Rule is the default Rule
     */
    public boolean isDefault () {
        return _isDefault;
    }

    /**
     * Get a text representation of the Rule.
     * @return A String containing the Rule definition.
     */
    public String getText () {
        // Schedule text, then '=', then the condition expression, e.g. AUTOMATIC followed by "="
        // and the expression.
        return _schedule.getScheduleText () + "=" + _condition.getExpression ();
    }

    /**
	 * Returns a rule built from a schedule string and a condition expression.
	 *
	 * @param schedule
	 *            The schedule part of the rule.
	 * @param sql
	 *            The condition expression of the rule.
	 * @return The Rule, or null if the schedule could not be parsed.
	 * @throws QAException
	 */
    public static Rule parse (String schedule, String sql) throws QAException {   
    	Rule rule = null;
        // The two patterns are handed to the parser for the dates and times in the schedule
        // string.
        ScheduleParser parser = new ScheduleParser("yyyy:MM:dd", "HH:mm:ss");
        rule = new Rule();
    	
    	try {
			ScheduleNode node = parser.parseSchedule(schedule);
			
			// A node that is neither Always nor ScheduleElements leaves the schedule at its
			// defaults, which are AUTOMATIC and every 10 minutes.
			if (node instanceof ScheduleNode.Always) {
					rule.getSchedule().setScheduleType(Schedule.ScheduleType.AUTOMATIC);
			}
			else if (node instanceof ScheduleNode.ScheduleElements) {
			  setScheduleFromElements(rule.getSchedule(), (ScheduleNode.ScheduleElements) node);
			}
	    	
			rule.getCondition().setExpression(sql);
		}
		catch (Parser.ParserException e) {
			// Any parse failure discards the whole rule, so the caller gets null rather than an
			// exception and no condition is kept.
			rule = null;
		}
		
    	return rule;
    }

    /**
     * Marks the schedule CUSTOM and copies each element into it in order. A later element of the
     * same kind overwrites an earlier one, e.g. a second EVERY replaces the first frequency.
     */
    private static void setScheduleFromElements(Schedule schedule, ScheduleNode.ScheduleElements scheduleElements) {
    	schedule.setScheduleType(Schedule.ScheduleType.CUSTOM);
		Vector v = scheduleElements.getElements();
		int nSize = v.size();
		
		for (int i=0; i < nSize; i++) {
			Object o = v.elementAt(i);
			
			if (o instanceof ScheduleNode.EveryHours){
				schedule.setFrequency(Schedule.Frequency.HOURS);
				schedule.setFrequencyValue(((ScheduleNode.EveryHours) o).getInterval());
			}
			else if (o instanceof ScheduleNode.EveryMinutes){
				schedule.setFrequency(Schedule.Frequency.MINUTES);
				schedule.setFrequencyValue(((ScheduleNode.EveryMinutes) o).getInterval());
			}
			else if (o instanceof ScheduleNode.EverySeconds){
				schedule.setFrequency(Schedule.Frequency.SECONDS);
				schedule.setFrequencyValue(((ScheduleNode.EverySeconds) o).getInterval());
			}
			else if (o instanceof ScheduleNode.OnDaysOfWeek) {
				// Values outside 1 to 7 are dropped. For example, values {1, 2} set index 0
				// (Sunday) and index 1 (Monday).
				boolean[] lisDaysOfWeek = new boolean[7];
				int intArray[] = ((ScheduleNode.On) o).getDateValues();

				// date values run from 1 (Sunday) to 7 (Saturday); the array starts at Sunday
				// too, as Schedule and the schedule editor read it
				for (int j = 0; j < intArray.length; j++) {
					if (intArray[j] >= 1 && intArray[j] <= 7) {
						lisDaysOfWeek[intArray[j] - 1] = true;
					}
				}
				schedule.setDaysOfTheWeek(lisDaysOfWeek);
			}
			else if (o instanceof ScheduleNode.OnDaysOfMonth){
				// Indexed directly by day number, so slot 0 stays unused. For example, value 15
				// sets index 15.
				boolean[] lisDaysOfMonth =  new boolean[32];
				int intArray[] = ((ScheduleNode.On) o).getDateValues();

				for (int j = 0; j < intArray.length; j++) {
					lisDaysOfMonth[intArray[j]] = true;
				}
				schedule.setDaysOfTheMonth(lisDaysOfMonth);
			}
			else if (o instanceof ScheduleNode.StartingTime) {
				schedule.setStartTime(((ScheduleNode.StartingTime) o).getStartingTime());
				// Only the start time is used here. A BETWEEN element sets both ends.
				schedule.setTimeRange(Schedule.TimeRange.STARTING_AT);
			}
			else if (o instanceof ScheduleNode.Between) {
				Date startTime = ((ScheduleNode.Between) o).getStartTime();
				Date endTime = ((ScheduleNode.Between) o).getEndTime();
				schedule.setStartTime(startTime);
				schedule.setEndTime(endTime);
				schedule.setTimeRange(Schedule.TimeRange.BETWEEN);
			}
			else if (o instanceof ScheduleNode.StartingDate) {
				schedule.setStartDate(((ScheduleNode.StartingDate) o).getStartingDate());
			}
		}
    }
}
