package com.sybase.asa.debugger;

/**
 * com.sybase.asa.debugger.Debugger: public interface
 * Used for all database procedure debugging.
 * Work also for Java debugging.
 * The methods are separated between:
 * non-debugee methods, callable at any time, and
 * debugee methods, callable only while a debuggee is blocked.
 *
 */
public interface Debugger {

/**
 * Are string == NULL?
 */
public final static String NULL_VALUE = API.NULL_VALUE;

/*
 * Use as variable-type to indicate the attempt to get a java-class
 */
public final static String JAVA_VALUE = NULL_VALUE + "java";


/** 
 * Execute an expression and returns its result.
 * @param expression The expression to evaluate.
 * @param debuggeeConnectionId The debuggee ID, in case we worry to get local variables in scope.
 * @return Result of evaluation.
 * @exception DebugException Exception that occurred while connecting.
 */
public String evaluateExpression(String expression, int debuggeeConnectionId) 
    throws DebugException ;

/** 
 * Evaluate a source expression and return its result.
 * @param expression The expression to evaluate.
 * @param debuggeeConnectionId The debuggee ID.
 * @return Result of evaluation.
 * @exception DebugException Exception that occurred while connecting.
 */
public String evaluateSourceExpression(String expression, int debuggeeConnectionId) 
    throws DebugException ;

/** 
 * Notify the database engine to start returning to the debugger information describing all communication with the engine.
 * @param enable True to enable logging requests, false to disable logging requests.
 * @exception DebugException Exception that occurred while connecting.
 */
public void enableLoggingRequests(boolean enable) throws DebugException ;

/** 
 * Check if information is returns to the debugger from the database engine, describing all communication between the debugger and the engine. 
 * @return True if the engine is enabled to return information describing all communication between the debugger and the engine.
 * @exception DebugException Exception that occurred while connecting.
 */
public boolean isLoggingRequests() throws DebugException ;

/** 
 * Get an array of all the global(db scope) variable names defined for a given debuggee.
 * @param debuggeeConnectionId The debuggee ID, in case we worry to get local variables in scope.
 * @return Array of global(db scope) variable names.
 * @exception DebugException Exception that occurred while connecting.
 */
public String[] getGlobalVariableNames(int debuggeeConnectionId) throws DebugException ;

/**
 * Get tthe value of a global(db scope) variable for a given debuggee.
 * @param name name of the global(db scope) variable.
 * @param debuggeeConnectionId The debuggee ID, in case we worry to get local variables in scope.
 * @return Value of the global(db scope) variable.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getGlobalVariableValue(String name, int debuggeeConnectionId) 
    throws DebugException ;

/** Return local variable count for the specified context
 * @param debuggeeConnectionId debuggee connection id
 * @return local variable count
 * @exception DebugException Exception that occurred.
 */
public int getLocalsCount(int debuggeeConnectionId) throws DebugException ;

/**
 * get the name of a specific local variable
 * @param debuggeeConnectionId debuggee connection id
 * @param localIndex index offset of the requested local variable
 * @return Name of the requested local variable
 * @exception DebugException Exception that occurred.
 */
public String getLocalVariableName(int debuggeeConnectionId,int localIndex) throws DebugException ;

/**
 * get the type name of a specific local variable
 * @param debuggeeConnectionId debuggee connection id
 * @param localIndex index offset of the requested local variable
 * @return Type name of requested local variable
 * @exception DebugException Exception that occurred.
 */
public String getLocalVariableType(int debuggeeConnectionId, int localIndex) throws DebugException;

/**
 * get the value of a specific local variable
 * @param debuggeeConnectionId debuggee connection id
 * @param localIndex index offset of the requested local variable
 * @return Value of requested local variable
 * @exception DebugException Exception that occurred.
 */
public String getLocalVariableValue(int debuggeeConnectionId,int localIndex) throws DebugException ;

/**
 * modify the value of a specific local variable
 * @param debuggeeConnectionId debuggee connection id
 * @param newValue the new value of the local variable
 * @return whether it succeeded or failed
 * @exception DebugException Exception that occurred.
 */
public boolean setLocalVariableValue(int debuggeeConnectionId, String newValue, int variableArrayIndex) throws DebugException;

/**
 * get the handle of a local variable. This handle can be used to read the variable value
 * if it is a java variable.  A return value of -1 means the variable is not a java variable.
 * @param debuggeeConnectionId debuggee connection id
 * @param localIndex the index offset of the requested local variable
 * @return index of java variable; otherwise -1 if the local is not a java variable
 */
public int getLocalVariableJNIHandle(int debuggeeConnectionId, int localIndex) throws DebugException;

/**
 * get trigger row variable count for the specified context
 * @param debuggeeConnectionId debuggee connection id
 * @return row variable count
 * @exception DebugException Exception that occurred.
 */
public int getTriggerRowVariableCount(int debuggeeConnectionId) throws DebugException ;

/**
 * get import row variable name, which is composed of trigger name followed by
 * a number in round bracket.
 * @param debuggeeConnectionId debuggee connection id
 * @param rowIndex index offset of requested row variable
 * @return row variable name
 * @exception DebugException Exception that occurred.
 */
public String getTriggerRowVariableName(int debuggeeConnectionId, int rowIndex) throws DebugException ;

/**
 * get trigger row variable column name
 * @param debuggeeConnectionId debuggee connection id
 * @param rowIndex index offset of requested row variable
 * @param columnIndex index offset of requested column
 * @return row variable column name 
 * @exception DebugException Exception that occurred.
 */
public String getTriggerRowVariableColumnName(int debuggeeConnectionId, int rowIndex, int columnIndex) throws DebugException ;

/**
 * set trigger row variable column value. The column value will be converted to appropriate type.
 * @param debuggeeConnectionId debuggee connection id
 * @param rowIndex index offset of requested row variable
 * @param newValue new column value.
 * @param columnIndex index offset of requested column
 * @return whether it succeeded or failed
 * @exception DebugException Exception that occurred.
 */
public boolean setTriggerRowVariableColumnValue(int debuggeeConnectionId, int rowIndex, String newValue, int columnIndex) throws DebugException ;

/**
 * get trigger row variable column value
 * @param debuggeeConnectionId debuggee connection id
 * @param rowIndex index offset of current row variable
 * @param columnIndex index offset of requested column
 * @return row variable column value
 * @exception DebugException Exception that occurred.
 */
public String getTriggerRowVariableColumnValue(int debuggeeConnectionId, int rowIndex, int columnIndex) throws DebugException ;

/**
 * return a list of local variables for the current java fram.
 * @param debuggeeConnectionId debuggee id
 * @return list of local variables; null on error or empty list
 * @exception DebugException Exception occurred
 */
public DebugLocal[] getJavaDebugLocals(int debuggeeConnectionId) 
throws DebugException;

/** 
 * return boolean value of whether a java debug local variable is currently in scope
 * @param debuggeeConnectionId debuggee id
 * @param local debug java local variable
 * @return whether the variable is in scope
 * @exception DebugException Exception occurred
 */
public boolean isJavaDebugLocalInScope(int debuggeeConnectionId, DebugLocal local) 
    throws DebugException;

/** 
 * return the java type of the debug java local variable
 * @param debuggeeConnectionId debuggee id
 * @param local local variable return
 * @return java type
 * @exception DebugException
 */
public String getJavaDebugLocalType(int debuggeeConnectionId, DebugLocal local) 
    throws DebugException;

/** 
 * return the java value of the instantiated java local variable
 * @param debuggeeConnectionId debuggee id
 * @param local local variable
 * @return java value of variable
 * @exception Debug exception occurred
 */
public String getJavaDebugLocalValue(int debuggeeConnectionId, DebugLocal local) 
    throws DebugException;

/** 
 * returns a mapping to a instantiated java value
 * @param debuggeeConnectionId debuggee id
 * @param expression the name of the java variable in scope
 * @return an existing DebugValue or a newly created DebugValue; null on value not found
 * @exception DebugException 
 */
public DebugValue getJavaDebugValue(int debuggeeConnectionId, String expression) 
    throws DebugException;

/** 
 * return a fields java type
 * @param debuggeeConnectionId debuggee id
 * @param debugClass
 * @param debugAddress
 * @return java type of field
 * @exception DebugException
 */
public String getJavaFieldType(int debuggeeConnectionId, DebugClass debugClass, DebugAddress debugAddress) 
    throws DebugException;

/** 
 * return a fields java value
 * @param debuggeeConnectionId debuggee id
 * @param debugClass
 * @param debugAddress
 * @return a String representation of the java value
 * @exception DebugException
 */
public String getJavaFieldValue(int debuggeeConnectionId, DebugClass debugClass, DebugAddress debugAddress) 
    throws DebugException;

/**
 * return a DebugExpression mapping to the java expression evaluation
 * this is useful when a java value for an expression is of a type not handled by the
 * getJavaDebugValue funciton.  Then getJavaExpressionValue and getJavaExpressionType methods 
 * can be used to build a new DebugValueHandler for it
 * @param debuggeeConnectionId debuggee id
 * @param expression expression to evaluate in java
 * @return DebugExpression mapped to the expression results
 */
public DebugExpression getJavaDebugExpression(int debuggeeConnectionId, String expression) 
    throws DebugException;

/** 
 * Return an array of all the static variable names defined in the 
 * java virtual machine for a given debuggee.
 * @param debuggeeConnectionId The debuggee ID
 * @return Array of static java variable names
 * @exception DebugException
 */
public String[] getStaticVariableNames(int debuggeeConnectionId) throws DebugException ;

/** 
 * Return the value of a java static variable masked by the scope of the current debuggee
 * @param name Name of the static java variable 
 * @param debuggeeConnectionId debuggee id;
 * @return static java variable value
 * @exception DebugException
 */
public String getStaticVariableValue(String name, int debuggeeConnectionId) throws DebugException ;

/**
 * Returns true if the java virtual machine is stopped at a breakpoint set by the user.
 * @param debuggeeConnectionId debuggee id
 * @return boolean true
 * @exception DebugException
 */
public boolean atBreakpoint(int debuggeeConnectionId) throws DebugException ;

/**
 * Returns true if the sql debuggee at a breakpoint is java.
 * @param debuggeeConnectionId debuggee id.
 * @return boolean true
 * @exception DebugException
 */
public boolean atJavaBreakpoint(int debuggeeConnectionId) throws DebugException ;

/**
 * Returns the class name of the java code in which the java vm is stopped in.
 * @param debuggeeConnectionId debuggee id
 * @return String of class name
 * @exception DebugException
 */
public String getCurrentJavaClassName(int debuggeeConnectionId) throws DebugException ;

/**
 * Specifiy interrupting the excution of a running query. New connections must
 * specify using 0 as the default.
 * @param enable
 * @param exceptionName
 * @param debuggeeConnectionId
 * @exception Exception occurred that will send SQL error to engine.
 */
public void breakOnException(boolean enable, String exceptionName, int debuggeeConnectionId) throws DebugException;

/**
 * Return an array of exception names on which the engine will interrupt execution.
 * @param debuggeeConnectionId
 * @return String array of exceptions
 * @exception DebugException
 */
public String[] getBreakOnExceptions(int debuggeeConnectionId) throws DebugException;

/**
 * Return an array of DBConnectionInfo => name/id of all non-dbg Connections.
 * @return DBConnectionInfo[] Array of all connections that aren't debug connections.
 * @exception DebugException Exception that occurred while connecting.
 */
public DBConnectionInfo[] getDBConnectionInfo() throws DebugException ;

/**
 * Return an array of ProcedureInfo => name/id of all procedures.
 * @return ProcedureInfo[] Array of all procedures.
 * @exception DebugException Exception that occurred while connecting.
 */
public ProcedureInfo[] getProcedureInfo() throws DebugException ;

/**
 * Force a refresh of the procedure list on the linked database connection.
 * This is useful if it is possible that procedures have been altered
 * without using the debugger session.
 */
public void refreshProcedureInfo() throws DebugException ;

/** 
 * Return an array of ClassInfo => name/id of all classes.
 * In java terms all java source blocks from the helper are assumed to be in
 * a class => source block.
 * @return ClassInfo[] Array of all java source blocks.
 * @exception DebugException Exception that occurred while connecting.
 */
public ClassInfo[] getClassInfo() throws DebugException;

/**
 * Return the name associated with the given procedure ID.
 * Get the text name from the linked database connection.
 * @param procedureID ID of a procedure.
 * @return The procedure name.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getProcedureName(long procedureID) throws DebugException ;

/** 
 * Return the procedure ID associated with a given procedure name.
 * Get the procedure ID from the linked database connection.
 * Name must contain an associated procedure.
 * @param procedureName Name which must belong to a procedure.
 * @return Procedure ID
 * @exception DebugException Exception that occurred while connecting.
 */
public long getProcedureKeyId(String procedureName) throws DebugException;

/**
 * Return an array of strings, containing the source of a procedure;
 * Get the source from the linked database connection.
 * @param procedureID ID from which to get source.
 * @return The strings with the requested source code.
 * @exception DebugException Exception that occurred while connecting.
 */
public String[] getSource(long procedureID) throws DebugException ;

/**
 * Set the path to temporarily save the java source code which is retrieved of 
 * the java methods.  If the java path is not set, then the java source ifle cannot bee
 * retrieved.  This is usually set when a new debugging connection is made.  This is
 * necessary because the java source code must be downloaded to the local machine from
 * the server.  Thus, it must be downloaded to the local file system first.
 * @param path path to download java source code
 */
public void setJavaSourcePath(String path) throws DebugException;

/**
 * @return path to downloaded java source code
 */
public String getJavaSourcePath() throws DebugException;

/** 
 * Add an Listener object to receive notifications from the debugger.
 * we only support one adding one listener at a time
 * @param listener Listener object to receive all event notifications.
 */
public void addDebuggerListener(DebuggerListener listener) ;

/** 
 * Remove a listener from the debugger. 
 * It won't receive no more notifications.
 * @param listener Listener object to be removed from list of all listeners.
 */
public void removeDebuggerListener(DebuggerListener listener) ;

/** 
 * Continue the execution of debuggee.
 * The debuggee must exist, as viewed by the db-server, and blocked on a debug thread.
 * It is an error to call this method otherwise.
 * @param debuggeeConnId The debuggee ID.
 * @exception DebugException Exception that occurred while connecting.
 */
public void go(int debuggeeConnId) throws DebugException ;

/**
 * Execute one statement in the debuggee.
 * The debuggee must exist, as viewed by the db-server, and blocked on a debug thread.
 * It is an error to call this method otherwise.
 * @param debuggeeConnId The debuggee ID.
 * @exception DebugException Exception that occurred while connecting.
 */
public void stepOver(int debuggeeConnId) throws DebugException ;

/**
 * Execute sql until the execution goes inside a called procedure
 * or to the next statement if no call is done.
 * Call the appropriate db-engine method.
 * @param debuggeeConnId The debuggee ID.
 * @exception DebugException Exception that occurred while connecting.
 */
public void stepInto(int debuggeeConnId) throws DebugException ;

/**
 * Execute sql until the execution goes outside the current 
 * procedure; so to the next statement of the caller.
 * Call the appropriate db-engine method.
 * @param debuggeeConnId The debuggee ID.
 * @exception DebugException Exception that occurred while connecting.
 */
public void stepOut(int debuggeeConnId) throws DebugException ;

/**
 * Interrupt the executing query on a given connection. 
 * Stops the query and start debugging as if a breakpoint was hit.
 * @param enable Enable or disable interruption.
 * @param debuggeeConnId The debuggee ID to interrupt.
 * @exception DebugException Exception that occurred while connecting.
 */
public void interrupt(boolean enable, int debuggeeConnId) throws DebugException ;

/**
 * Get the position of the debuggee as stored on the linked database connection.
 * Must be blocked by the call of a method like stepInto/stepOver,...
 * @param debuggeeConnId The debuggee ID.
 * @return The position of the debuggee.
 * @exception DebugException Exception that occurred while connecting.
 */
public DebugPositionInfo getDebugPosition(int debuggeeConnId) throws DebugException ;

/**
 * Get an array of all the statement's begin line numbers in a given procedure.
 * @param procID ID of procedure for which to get line numbers 
 * @return Array of line numbers for a given procedure.
 * @exception DebugException Exception that occurred while connecting.
 */
public int[] getProcedureLineNumbers(long procID) throws DebugException ;

/** 
 * Set a breakpoint at the specified position.
 * Call the appropriate db-engine method and update the internal structures.
 * @param toBeSet Breakpoint info describing the position at which to set a breakpoint.
 * 		If the info contains a string condition it is also set in the Database.
 * @exception DebugException Exception that occurred while connecting.
 */
public void setBreakpoint(BreakInfo toBeSet) throws DebugException ;

/**
 * Move all breakpoints from the beginning of a SQL statement or a
 * Java tripping position to the location passed into this method.
 * Should be done relative to the location being "stepped to", rather 
 * than to the position that the engine tripped at.
 * Call the appropriate db-engine method and update the internal structures.
 * The breakpoints must already exist (on the same module) and the line numbers
 * must be valid. Moving a breakpoint to the same location as another
 * breakpoint is an error.
 * @param info Breakpoint describing position at which to move breakpoints.
 * @exception DebugException Exception that occurred while connecting.
 */
public void setTemporaryBreakpoint(DebugPositionInfo info) throws DebugException ;

/** 
 * Clear a specific breakpoint.
 * @param toBeCleared BreakInfo object that describes where a breakpoint is set.
 * @exception DebugException Exception that occurred while connecting.
 */
public void clearBreakpoint(BreakInfo toBeCleared) throws DebugException ;

/** 
 * Get an array of all all breakpoints currently set.
 * @return An array containing all currently set breakpoints.
 * @exception DebugException Exception that occurred while connecting.
 */
public BreakInfo[] getAllBreakpoints() throws DebugException ;

/** 
 * Test to see whether there is a breakpoint at a particular position in a procedure
 * @param info information object describing the position in a procedure    
 * @return whether there is a breakpoint at the position
 * @exception DebugException
 */
public boolean hasBreakpointAt(BreakInfo info) 
    throws DebugException;

/**
 * Clear all breakpoints currently set by this debugger.
 * @exception DebugException Exception that occurred while connecting.
 */
public void clearBreakpoints() throws DebugException ;

/**
 * Returns the size of the current sql stack of the given debuggee. 
 * @param debuggeeConnectionId debuggee id
 * @return the current size of the curernt sql stack of the given debuggee
 * @exception DebugException 
 */
public int getCurrentStackSize(int debuggeeConnectionId) throws DebugException;

/**
 * Returns the current position of the current sql stack of the given debuggee. 
 * @param debuggeeConnectionId debuggee id
 * @return the current position of the curernt sql stack of the given debuggee
 * @exception DebugException 
 */
public int getCurrentStackPosition(int debuggeeConnectionId) throws DebugException;

/**
 * Attempts to change the position of the curernt sql stack of the given debuggee. 
 * @param debuggeeConnectionId debuggee id
 * @param currentStackPosition new stack position
 * @return if the stack position was changed
 * @exception DebugException 
 */
public boolean setStackPosition(int debuggeeConnectionId, int currentStackPosition) throws DebugException;

/**
 * Get the current procedure name in which the debuggee is stopped on.
 * @param debuggeeId debuggee id used as index value for which current procedure name to return
 * @return Name of the procedure in which a given debuggee is stopped at.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getCurrentProcedureName(int debuggeeId) throws DebugException ;

/**
 * Get the current line at which a given debuggee is stopped.
 * Get the value from the linked database connection.
 * @param debuggeeId debuggee id used as index value for which current line number to return
 * @return Line number in current procedure in which debuggee is stopped at.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getCurrentLine(int debuggeeId) throws DebugException ;

/**
 * Return the error associated with the last command from a given debuggee.
 * @param debuggeeHandle Handle for which to get an error
 * @return A string describing the last error.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getLastErrorForConnection(int debuggeeHandle) throws DebugException ;

/**
 * Execute a query and associate it with a specific debuggee behaviour.
 * @param cmd Command to execute.
 * @param debuggeeHandle Handle for which to get an error.
 * @return Return true when successfull, false otherwise.
 * @exception DebugException Exception that occurred while connecting.
 */
public boolean evaluateQuery(String cmd, int debuggeeHandle) throws DebugException ;

/**
 * Return the error associated with the last fetch from the given debuggee.
 * @param debuggeeHandle Handle for which to get an error.
 * @return String describing the last error.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getErrorForLastQuery(int debuggeeHandle) throws DebugException ;

/**
 * Return the number of columns contained in the last query for the given debuggee.
 * @param debuggeeHandle Handle for which to get the count.
 * @return Number of columns in the database table.
 * @exception DebugException Exception that occurred while connecting.
 */
public int getColumnCountForLastQuery(int debuggeeHandle) throws DebugException ;

/**
 * Retrieve results of a query for a given debuggee.
 * @param debuggeeHandle Handle for which to retrieve the row.
 * @return True if success, false un case of failure
 * @exception DebugException Exception that occurred while connecting.
 */
public boolean fetchRowForLastQuery(int debuggeeHandle) throws DebugException ;

/**
 * Get the column name for a particular column.
 * @param debuggeeHandle Handle for which to retrieve the column name
 * @param columnIndex Index offset of the requested column name
 * @return name of the requested column
 * @exception DebugException Exception that occurred while connecting. 
 */
public String getColumnNameForLastQuery(int debuggeeHandle, int columnIndex) throws DebugException ;

/**
 * Get the text value of a given column contained in the last fetched row of a given debuggee.
 * @param debuggeeHandle Handle of a debuggee.
 * @param columnIndex Index of the column for which to return the value.
 * @return The value of the given column as text, or the error message in case of an error.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getColumnValueForLastQuery(int debuggeeHandle, int columnIndex) throws DebugException ;

/**
 * Get the possibly big value of a given colomn in a row fetched for a given debuggee.
 * @param debuggeeHandle Handle of a debuggee.
 * @param columnIndex Index offset to be used to return the needed information.
 * @return The value of the given colomn.
 * @exception DebugException Exception that occurred while connecting.
 */
public String getColumnLongValueForLastQuery(int debuggeeHandle, int columnIndex) throws DebugException ;


/** 
 * Return the current event being processed by the given debuggee.
 * We use the callback registered by the debugger.
 * @param debuggeeConnId The debuggee ID.
 * @return The event currently being processed.
 * @exception DebugException Exception that occurred while connecting.
 */
public int getEventIdBeingProcessed(int debuggeeConnId) throws DebugException ;

/**
 * Get the last encountered exception which was related to breakpoint conditions
 * @return exception
 */
public DebugBreakpointConditionException getDebugBreakpointConditionException();

/** 
 * Terminate all attached java debugger requests, disconnect all debuggees,
 * close the connection as a database connection,
 * and release all internal structures.
 * No more methods should be called on the debugger. 
 * @exception DebugException Used to pass SQLException in process of disconnecting the debugger.
 */
public void destroy() throws DebugException;

}
