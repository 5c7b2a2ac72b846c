package com.pribera.logging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A filter typed by the user, parsed. Its words are separated by blanks:
 * <pre>
 * exec&gt;N  exec&lt;N          execution time over / under N ms
 * blocked&gt;N  blocked&lt;N    blocked time over / under N ms
 * from=HH:mm:ss  to=HH:mm:ss  started at or after / at or before that time of day
 * anything else               text the SQL or message contains (any case)
 * </pre>
 * An operation matches when it meets every condition.
 */
class ParsedFilter
{
	private final ArrayList<String> _plainText = new ArrayList<String>();
	private long _minExecutionTime = -1;
	private long _maxExecutionTime = -1;
	private long _minBlockedTime = -1;
	private long _maxBlockedTime = -1;
	private int _fromTime = -1;
	private int _toTime = -1;

	/**
	 * Parses the filter text.
	 *
	 * @return The filter, or <code>null</code> if the text is blank.
	 * @throws IllegalArgumentException if a condition has a bad value.
	 */
	static ParsedFilter parse(String text)
	{
		ParsedFilter f = new ParsedFilter();
		boolean any = false;
		for (String word : text.trim().split("\\s+"))
		{
			if (word.isEmpty())
				continue;
			any = true;
			String lower = word.toLowerCase();
			if (lower.startsWith("exec>"))
				f._minExecutionTime = millis(word, 5);
			else if (lower.startsWith("exec<"))
				f._maxExecutionTime = millis(word, 5);
			else if (lower.startsWith("blocked>"))
				f._minBlockedTime = millis(word, 8);
			else if (lower.startsWith("blocked<"))
				f._maxBlockedTime = millis(word, 8);
			else if (lower.startsWith("from="))
				f._fromTime = timeOfDay(word, 5);
			else if (lower.startsWith("to="))
				f._toTime = timeOfDay(word, 3);
			else
				f._plainText.add(lower);
		}
		return any ? f : null;
	}

	private static long millis(String word, int start)
	{
		try
		{
			return Long.parseLong(word.substring(start));
		}
		catch (NumberFormatException e)
		{
			throw new IllegalArgumentException(LoggingBundle.getBundle().get("ERR_BAD_FILTER", word));
		}
	}

	/** Seconds since midnight. */
	private static int timeOfDay(String word, int start)
	{
		try
		{
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("HH:mm:ss").parse(word.substring(start)));
			return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
		}
		catch (ParseException e)
		{
			throw new IllegalArgumentException(LoggingBundle.getBundle().get("ERR_BAD_FILTER", word));
		}
	}

	/** The plain text words, in lower case. */
	List<String> getPlainTextFilters()
	{
		return _plainText;
	}

	/** <code>true</code> if the filter has execution, blocked or start time conditions. */
	boolean hasTimeConstraints()
	{
		return _minExecutionTime != -1 || _maxExecutionTime != -1 || _minBlockedTime != -1 ||
			_maxBlockedTime != -1 || _fromTime != -1 || _toTime != -1;
	}

	/**
	 * Returns whether the execution time meets the filter, or <code>null</code> if the
	 * filter has no execution time condition.
	 */
	Boolean executionTimeMatches(long executionTime)
	{
		return within(executionTime, _minExecutionTime, _maxExecutionTime);
	}

	/**
	 * Returns whether the blocked time meets the filter, or <code>null</code> if the
	 * filter has no blocked time condition.
	 */
	Boolean blockedTimeMatches(long blockedTime)
	{
		return within(blockedTime, _minBlockedTime, _maxBlockedTime);
	}

	private static Boolean within(long value, long min, long max)
	{
		if (min == -1 && max == -1)
			return null;
		return (min == -1 || value > min) && (max == -1 || value < max);
	}

	/**
	 * Returns whether the operation meets every condition. A running operation is
	 * timed up to now.
	 */
	boolean matches(Operation operation)
	{
		if (!_plainText.isEmpty())
		{
			String text = operation.getText();
			if (text == null)
				return false;
			text = text.toLowerCase();
			for (String word : _plainText)
			{
				if (text.indexOf(word) == -1)
					return false;
			}
		}
		long end = operation.getEndTime() == 0 ? System.currentTimeMillis() : operation.getEndTime();
		if (executionTimeMatches(end - operation.getStartTime()) == Boolean.FALSE)
			return false;
		if (blockedTimeMatches(operation.getTotalBlockedTime()) == Boolean.FALSE)
			return false;
		if (_fromTime != -1 || _toTime != -1)
		{
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(operation.getStartTime());
			int t = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
			if ((_fromTime != -1 && t < _fromTime) || (_toTime != -1 && t > _toTime))
				return false;
		}
		return true;
	}
}
