package com.sybase.asa.plugin;

import java.util.Vector;

/**
 * Defines methods and fields needed to invoke native code.
 */
class NativeSupport {

	/**
	 * These constants are compiled into the code that uses them, so changing a value also requires
	 * recompiling those callers before the native side sees the new number.
	 */
	static final int NO_RELOAD = 0; 

	/**
	 * Must stay distinct from NO_RELOAD and EXISTING_DATABASE, since the int is passed on without
	 * translation.
	 */
	static final int NEW_DATABASE = 1; 

	/**
	 * Must stay distinct from the other two values for the same reason.
	 */
	static final int EXISTING_DATABASE = 2; 

	/**
	 * Gets the environment variable for the specified variable name.
	 * @param variableName The environment variable we are looking for. 
	 * @return The value of the environment variable.
	 */
	public static native String getEnvironmentVariable(String variableName);

	/**
	 * Obtains the default collation.
	 * @return The default collation.
	 */
	public static native String getDefaultCollation();

	/**
	 * Checks to see if a Java VM is available.
	 * @return True if a Java VM is available and False otherwise.
	 */
	public static native boolean isJavaVMAvailable();

	/**
	 * Checks to see if the CE support is installed.
	 * @return True if it is installed and False otherwise.
	 */
	public static native boolean ceIsInstalled();

	/**
	 * Connects to the CE device.
	 * @return Status.
	 */
	public static native int ceConnect();

	/**
	 * Cancels connecting to the CE device.
	 */
	public static native void ceCancelConnect();

	/**
	 * Disconnects from the CE device.
	 * @return Status.
	 */
	public static native int ceDisconnect();

	/**
	 * Checks to see if a given file exists.
	 * @param fileName Full path to the file.
	 * @return True if the file exists and False otherwise.
	 */
	public static native boolean ceDoesFileExist(String fileName);

	/**
	 * Copies a file to the CE device.
	 * @param fileID The file ID
	 * @param path The path to the folder into which to copy the file
	 * @param fileName The filename to use when copying the file
	 * @return Status
	 */
	public static native int ceCopyFile(Object fileID, String path, String fileName);

	/**
	 * Cancels copying a file to the CE device.
	 */
	public static native void ceCancelCopyFile();

	/**
	 * Gets the list of message types.
	 * @return A vector of the message types
	 */
	public static native Vector ceGetMessageTypes();

	/**
	 * Gets the parameters for a given message type.
	 * @param messageTypeName Message type name
	 * @return The list of parameters for the given message type
	 */
	public static native Vector ceGetMessageTypeParameters(String messageTypeName);

	/**
	 * Sets a parameter for a given message type.
	 * @param messageTypeName The message type name
	 * @param name The parameter name
	 * @param value The parameter value
	 * @return Status
	 */
	public static native boolean ceSetMessageTypeParameter(String messageTypeName, String name, String value);

	/**
	 * Unload a database.
	 * @param locale The locale used to localize the messages
	 * @param fileName The full path to the reload file
	 * @param existingObjects Create new database or load existing
	 * @param replaceProcs When True, stored procedures will be replaced
	 * @param replaceTriggers When True, triggers will be replaced
	 * @param replaceTables When True, tables will be replaced
	 * @param replaceForeignKeys When True, foreign keys will be replaced
	 * @param replaceIndexes When True, indexes will be replaced
	 * @param replaceSequences When True, sequences will be replaced
	 * @param collation The collation string
	 * @param appInfoFileName The application info file name
	 * @param appInfoGuid The application info GUID
	 * @param unloadMode The unload mode
	 * @param lineLength The line length
	 * @param lineTerminator Line terminator string
	 * @param selectedTables The list of tables to be unloaded 
	 * @return Status
	 */
	public static native int unloadDatabase(Object locale, String fileName, 
		int existingObjects, boolean replaceProcs, boolean replaceTriggers, boolean replaceTables, 
		boolean replaceForeignKeys, boolean replaceIndexes, boolean replaceSequences, 
		String collation, String appInfoFileName, String appInfoGuid, int unloadMode, 
		String lineLength, String lineTerminator, String[] selectedTables);

	/**
	 * Extract a database.
	 * @param locale The locale used to localize the messages
	 * @param fileName The full path to the output file
	 * @param existingObjects Create new database or load existing
	 * @param replaceProcs When True, stored procedures will be replaced
	 * @param replaceTriggers When True, triggers will be replaced
	 * @param replaceTables When True, tables will be replaced
	 * @param replaceForeignKeys When True, foreign keys will be replaced
	 * @param replaceIndexes When True, indexes will be replaced
	 * @param replaceSequences When True, sequences will be replaced
	 * @param collation The collation string
	 * @param logFileName The transaction log file name 
	 * @param messageFileName The message file name
	 * @param progressRate Progress rate
	 * @param lineLength The line length
	 * @param lineTerminator Line terminator string
	 * @param rowsPerInsertStatement Number of rows per insert statement
	 * @param outputDatabase The output database
	 * @param extractPasswords When True, passwords are extracted
	 * @param createIndexes When True, indexes are created
	 * @param omitViews When True, views are omitted
	 * @param formatSQL When True, SQL statements are formatted
	 * @param omitPrimaryKey When True, primary keys are omitted
	 * @param omitForeignKey When True, foreign keys are omitted
	 * @return Status
	 */
	public static native int extractDatabase(Object locale, String fileName, int existingObjects, 
		boolean replaceProcs, boolean replaceTriggers, boolean replaceTables, boolean replaceForeignKeys, 
		boolean replaceIndexes, boolean replaceSequences, String collation, String logFileName, 
		String messageFileName, int progressRate, String lineLength, String lineTerminator, 
		int rowsPerInsertStatement, String outputDatabase, boolean extractPasswords, boolean createIndexes,
		boolean omitViews, boolean formatSQL, boolean omitPrimaryKey, boolean omitForeignKey);

	/**
	 * Creates a collation file.
	 * @param collation The collation phrase
	 * @param collationFile The full path and filename to the customized collation file
	 * @param srcCollationFile The full path and filename to the source collation file
	 * @param caseSensitive True if the collation is case-sensitive and False otherwise
	 * @param accentedCharactersDistinct True if accented characters are treated as distinct
	 */
	public static native int createCollationFile(String collation, String collationFile, 
										String srcCollationFile, boolean caseSensitive,
										boolean accentedCharactersDistinct);

	/**
	 * Translate a transaction log file into SQL statements.
	 * @param locale The locale used to localize the messages
	 * @param logFile The transaction log file
	 * @param outputFile The file where the SQL statements are written
	 * @param messageFile The file for status and error messages
	 * @param noData Omit all data manipulation statements.
	 * @param statistics Report statistics when True.
	 * @param verbose Verbose output when True.
	 * @param rollback Generate ROLLBACK statements instead of COMMIT statements when True.
	 * @param conn The connection parameters 
	 * @param bestEfforts Continues processing by ignoring errors when True.
	 * @param divideByCommit Divides the output by COMMIT statements when True.
	 * @param divideBySize The size after which the output is divided.
	 * @param commentsOnly Writes all SQL statements as comments when True.
	 * @param showTimeStamp Prints timestamps when True.
	 */
	public static native int translateLogFile(Object locale, String logFile, String outputFile, 
					String messageFile, boolean noData, boolean statistics, boolean verbose, 
					boolean rollback, String conn, boolean bestEfforts, boolean divideByCommit, 
					String divideBySize, boolean commentsOnly, boolean showTimeStamp);

	/**
	 * Gets log file settings.
	 * @param locale The locale used to localize the messages
	 * @param logFile The transaction log file
	 * @param databaseFile The database file 
	 */
	public static native int getLogFileSettings(Object locale, String logFile, String databaseFile);

	/**
	 * Sets log file settings.
	 */
	public static native int setLogFileSettings(boolean generationTimestamp, boolean generationNumber, 
					String compatibility, boolean syntacticColumnOrder, boolean syntacticTableOrder, 
					String fileName, boolean sync, String collation, boolean caseSensitivity, 
					String accentSensitivity, boolean requestGroupLevelWarnings, String result,
					boolean firstOption, boolean secondOption, String request, String requestValue);
}
