package com.pribera.logging;

import com.sybase.util.HTMLUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One operation of a database server's request log: a request of a connection with
 * its start and end time and the time it was blocked waiting for locks.
 */
abstract class Operation
{
	/** Severity of an operation that ended normally; errors are 100 or below, warnings 150 or below. */
	static final int SEVERITY_NORMAL = 200;

	protected static LoggingBundleBase _bundle = LoggingBundle.getBundle();

	private final int _connectionId;
	private final long _startTime;
	private long _endTime;
	private long _totalBlockedTime;
	private int _severity = SEVERITY_NORMAL;

	Operation(int connectionId, long startTime)
	{
		_connectionId = connectionId;
		_startTime = startTime;
	}

	int getConnectionId()
	{
		return _connectionId;
	}

	/** Start time in milliseconds since 1970. */
	long getStartTime()
	{
		return _startTime;
	}

	/** End time in milliseconds since 1970, or 0 while the operation runs. */
	long getEndTime()
	{
		return _endTime;
	}

	void setEndTime(long endTime)
	{
		_endTime = endTime;
	}

	long getTotalBlockedTime()
	{
		return _totalBlockedTime;
	}

	void addBlockedTime(long blockedTime)
	{
		_totalBlockedTime += blockedTime;
	}

	int getSeverity()
	{
		return _severity;
	}

	void setSeverity(int severity)
	{
		_severity = severity;
	}

	/** The kind of operation as shown to the user. */
	abstract String getTypeName();

	/** The text of the operation: its SQL or message; may be <code>null</code>. */
	abstract String getText();

	/**
	 * Returns the tooltip: kind, connection, text, start and elapsed time.
	 */
	String getHTMLToolTip()
	{
		StringBuilder b = new StringBuilder("<html>");
		b.append("<b>").append(HTMLUtil.escape(getTypeName())).append("</b><br>");
		b.append(HTMLUtil.escape(_bundle.get("OPERATION_CONNECTION", Integer.toString(_connectionId)))).append("<br>");
		String text = getText();
		if (text != null)
			b.append(HTMLUtil.escape(text)).append("<br>");
		b.append(HTMLUtil.escape(formatExecutionDate(System.currentTimeMillis(), _startTime)));
		if (_endTime != 0)
			b.append(" (").append(HTMLUtil.escape(formatElapsedTime(_endTime - _startTime))).append(')');
		b.append("</html>");
		return b.toString();
	}

	/**
	 * Formats a duration in milliseconds: "850 ms", "12.345 s", "2:05.300" (minutes),
	 * "1:02:05.300" (hours).
	 */
	static String formatElapsedTime(long duration)
	{
		if (duration < 1000)
			return duration + " ms";
		long ms = duration % 1000;
		long s = duration / 1000;
		if (s < 60)
			return String.format("%d.%03d s", s, ms);
		long m = s / 60;
		s %= 60;
		if (m < 60)
			return String.format("%d:%02d.%03d", m, s, ms);
		return String.format("%d:%02d:%02d.%03d", m / 60, m % 60, s, ms);
	}

	/**
	 * Formats a start time: only the time of day when it falls on the same day as
	 * <i>now</i>, else date and time.
	 */
	static String formatExecutionDate(long now, Long startTime)
	{
		Calendar a = Calendar.getInstance();
		a.setTimeInMillis(now);
		Calendar b = Calendar.getInstance();
		b.setTimeInMillis(startTime);
		boolean sameDay = a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
			a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
		return new SimpleDateFormat(sameDay ? "HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss.SSS")
			.format(new Date(startTime));
	}
}
