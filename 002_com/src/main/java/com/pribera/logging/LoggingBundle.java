/*
 * Supplies the profiler's English user interface texts as key/text rows, and getBundle returns
 * whichever variant ResourceBundle picks for the current locale. Callers look texts up by key
 * through the bundle, as the operation classes do with OPERATION_EXECUTE_STATEMENT and similar
 * keys, so a key renamed here must be renamed at each lookup as well. Texts holding {0} or {1}
 * expect that many arguments at lookup; the other texts are used as they stand.
 */
package com.pribera.logging;

import java.util.ResourceBundle;

/**
 * English texts of the profiler: the base bundle. {0}, {1} are filled in by
 * LoggingBundleBase.get.
 */
public class LoggingBundle extends LoggingBundleBase
{
	/**
	 * Returns the profiler's bundle for the current locale.
	 */
	static LoggingBundleBase getBundle()
	{
		// ResourceBundle.getBundle searches for a class or properties file named after this class
		// with the default locale's suffixes, falls back to this class itself, and caches what it
		// loads. Whatever it finds must extend LoggingBundleBase, or this cast throws
		// ClassCastException.
		return (LoggingBundleBase)ResourceBundle.getBundle(LoggingBundle.class.getName());
	}

	/**
	 * Hands back the static table itself rather than a copy, so every instance and every caller
	 * reads the same rows.
	 */
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is a key followed by its text, and keys are matched case-sensitively.
	 * CMD_LINE_USAGE spans several lines through embedded line breaks, and its columns line up
	 * only when spaces are kept as written. FILTER_TOOLTIP begins with <html>, so Swing renders it
	 * as HTML; that is why its angle brackets are written as &gt; and &lt;, and its break is <br>
	 * rather than a newline. In ERR_READING_LOG, {0} appears inside quotes and {1} after a line
	 * break, so the first argument names the log and the second carries the reason.
	 */
	private static final Object[][] contents = {
		{ "SQLA_PROFILER_APPLICATION_NAME", "SQL Anywhere Profiler" },
		{ "ABOUT_BOX_TITLE", "About SQL Anywhere Profiler" },
		{ "ABOUT_BOX_VERSION", "SQL Anywhere Profiler Version {0} Build {1}" },
		{ "CMD_LINE_USAGE",
			"Usage: sqlaProfiler [options]\n" +
			"  -c \"keyword=value; ...\"  connection parameters\n" +
			"  -f <file>                 open the request log file\n" +
			"  -locale <language>        language of the user interface\n" +
			"  -version                  show the version" },
		{ "NO_FILE_WINDOW_TITLE", "SQL Anywhere Profiler" },
		{ "ERR_FILE_DOES_NOT_EXIST", "The file \"{0}\" does not exist." },
		{ "ERR_FILE_IS_A_DIRECTORY", "\"{0}\" is a folder, not a file." },
		{ "ERR_READING_LOG", "The request log \"{0}\" could not be read:\n{1}" },
		{ "ERR_BAD_LOG_LINE", "Line {0} is not a request log event: {1}" },
		{ "ERR_BAD_FILTER", "\"{0}\" is not a valid filter condition." },
		{ "UNKNOWN_VALUE", "(unknown)" },

		{ "FILE_MENU", "File" },
		{ "OPEN_MENU", "Open Request Log..." },
		{ "EXIT_MENU", "Exit" },
		{ "EDIT_MENU", "Edit" },
		{ "COPY_MENU", "Copy" },
		{ "SELECT_ALL_MENU", "Select All" },
		{ "TOOLS_MENU", "Tools" },
		{ "INDEX_CONSULTANT_MENU", "Index Consultant..." },
		{ "HELP_MENU", "Help" },
		{ "ABOUT_MENU", "About SQL Anywhere Profiler..." },
		{ "FILTER_LABEL", "Filter:" },
		{ "FILTER_TOOLTIP", "<html>Words the statement contains, and conditions:<br>exec&gt;ms exec&lt;ms blocked&gt;ms blocked&lt;ms from=HH:mm:ss to=HH:mm:ss</html>" },
		{ "SEARCH_LABEL", "Search:" },
		{ "STATUS_NO_LOG", "No request log is open. Use File > Open Request Log to open one." },
		{ "STATUS_OPERATIONS", "{0} operations" },
		{ "STATUS_SEARCH_HIT", "Found {0} of {1}" },
		{ "STATUS_SEARCH_NOT_FOUND", "\"{0}\" was not found." },
		{ "STATUS_SEARCH_NOT_SUPPORTED", "This tab cannot be searched." },

		{ "OPERATIONS_TAB_TITLE", "Operations" },
		{ "OPERATIONS_TAB_TYPE_HEADER", "Type" },
		{ "OPERATIONS_TAB_CONNECTION_HEADER", "Connection" },
		{ "OPERATIONS_TAB_TEXT_HEADER", "Statement / Message" },
		{ "OPERATION_EXECUTE_STATEMENT", "Statement" },
		{ "OPERATION_EXECUTE_PREPARED_STATEMENT", "Prepared statement" },
		{ "OPERATION_EXPENSIVE_STATEMENT", "Expensive statement" },
		{ "OPERATION_USER_TRACE", "User trace" },
		{ "OPERATION_CONNECTION", "Connection {0}" },

		{ "SQL_TAB_TITLE", "Statements" },
		{ "SQL_TAB_STATEMENT_HEADER", "Statement" },
		{ "SQL_TAB_COUNT_HEADER", "Count" },
		{ "SQL_TAB_AVG_EXEC_TIME_HEADER", "Avg. Execution Time" },
		{ "SQL_TAB_MAX_EXEC_TIME_HEADER", "Max. Execution Time" },
		{ "SQL_TAB_AVG_BLOCKED_TIME_HEADER", "Avg. Blocked Time" },
		{ "SQL_TAB_MAX_BLOCKED_TIME_HEADER", "Max. Blocked Time" },
		{ "SQL_TAB_STATEMENT_HEADER_HINT", "The statement, up to its WHERE clause" },
		{ "SQL_TAB_COUNT_HEADER_HINT", "How often the statement was executed" },
		{ "SQL_TAB_AVG_EXEC_TIME_HEADER_HINT", "Average time an execution took" },
		{ "SQL_TAB_MAX_EXEC_TIME_HEADER_HINT", "Longest time an execution took" },
		{ "SQL_TAB_AVG_BLOCKED_TIME_HEADER_HINT", "Average time an execution waited for locks" },
		{ "SQL_TAB_MAX_BLOCKED_TIME_HEADER_HINT", "Longest time an execution waited for locks" },
		{ "SQL_TAB_OPERATIONS_TABLE_LABEL", "Executions of the selected statement:" },
		{ "SQL_TAB_FULL_STATEMENT_HEADER", "Statement" },
		{ "SQL_TAB_ELAPSED_TIME_HEADER", "Elapsed Time" },
		{ "SQL_TAB_BLOCKED_TIME_HEADER", "Blocked Time" },
		{ "SQL_TAB_START_TIME_HEADER", "Start Time" },
		{ "SQL_TAB_FULL_STATEMENT_HEADER_TOOLTIP", "The statement as executed" },
		{ "SQL_TAB_EXECUTION_TIME_HEADER_TOOLTIP", "Time the execution took" },
		{ "SQL_TAB_BLOCKED_TIME_HEADER_TOOLTIP", "Time the execution waited for locks" },
		{ "SQL_TAB_START_TIME_HEADER_TOOLTIP", "When the execution started" },
		{ "SQL_TAB_STATEMENT_PROFILE_IS_FILTERED", "The filter hides this statement. Clear the filter to show it?" },
		{ "SQL_TAB_COPY_MENU_ITEM", "Copy" },
		{ "SQL_TAB_SELECT_ALL_MENU_ITEM", "Select All" },
		{ "SQL_TAB_SHOW_ON_OPERATIONS_TAB_MENU_ITEM", "Show in Operations Tab" },
		{ "SQL_TAB_INDEX_CONSULTANT_MENU_ITEM", "Index Consultant..." },
		{ "SQL_TAB_PROPERTIES_MENU_ITEM", "Properties" },

		{ "INDEX_CONSULTANT_TITLE", "Index Consultant" },
		{ "INDEX_CONSULTANT_ERR_NO_STATEMENT", "Select a statement first." },
		{ "INDEX_CONSULTANT_ERR_NO_CONNECTION", "The Index Consultant needs a connection to the database the statement ran on; a request log file gives none." },

		{ "PROPERTY_SHEET_TITLE", "Operation Properties" },
		{ "PROPERTY_NAME", "Property" },
		{ "PROPERTY_VALUE", "Value" },
		{ "PROPERTY_TYPE", "Type" },
		{ "PROPERTY_CONNECTION", "Connection" },
		{ "PROPERTY_TEXT", "Statement / Message" },
		{ "PROPERTY_START_TIME", "Start time" },
		{ "PROPERTY_END_TIME", "End time" },
		{ "PROPERTY_ELAPSED_TIME", "Elapsed time" },
		{ "PROPERTY_BLOCKED_TIME", "Blocked time" },
		{ "PROPERTY_SEVERITY", "Severity" },
		{ "PROPERTY_INDEX", "Operation number" },
	};
}
