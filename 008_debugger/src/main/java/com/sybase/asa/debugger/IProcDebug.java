/*
 * Declares the procedure debugger of one debuggee connection on top of IBaseDebug. It covers the
 * connection's id and name, break state and interrupt, the call stack, local and global variables,
 * trigger row columns, and queries and expressions evaluated through the connection. Every method
 * except destroy declares DebugException.
 */
package com.sybase.asa.debugger;

/**
 * The procedure (SQL) debugger of one debuggee connection.
 */
public interface IProcDebug extends IBaseDebug {
    public int getConnectionId() throws DebugException;
    public String getConnectionName() throws DebugException;
    public void destroy();
    public boolean atBreakpoint() throws DebugException;
    public void breakOnException(boolean add, String exceptionClassName) throws DebugException;
    public void clearAllBreakpoints() throws DebugException;
    public int getEventIdBeingProcessed() throws DebugException;
    public void interrupt(boolean plantBreaks) throws DebugException;
    public DebugPosition getDebugPosition() throws DebugException;
    public String getCurrentProcedureName() throws DebugException;
    public String getCurrentLine() throws DebugException;
    public String getLastErrorForConnection() throws DebugException;
    public String[] getBreakOnExceptions() throws DebugException;
    /**
     * The stack is addressed by index. setStackPosition selects a frame and returns a boolean,
     * while getCurrentStackPosition and getCurrentStackSize read the selected index and the depth.
     */
    public boolean setStackPosition(int index) throws DebugException;
    public int getCurrentStackPosition() throws DebugException;
    public int getCurrentStackSize() throws DebugException;
    /**
     * Locals are addressed by index, and getLocalsCount gives their number. The name, type, value
     * and JNI handle getters take an index into that list, and values are read and written as
     * strings.
     */
    public int getLocalsCount() throws DebugException;
    public String getLocalVariableName(int index) throws DebugException;
    public String getLocalVariableType(int index) throws DebugException;
    public String getLocalVariableValue(int index) throws DebugException;
    public boolean setLocalVariableValue(int index, String value) throws DebugException;
    public int getLocalVariableJNIHandle(int index) throws DebugException;
    public String[] getGlobalVariableNames() throws DebugException;
    public String getGlobalVariableValue(String name) throws DebugException;
    /**
     * Trigger row variables have two levels: varId picks the row variable and colId a column of
     * it. Column values are read and set as strings, and the setter returns a boolean.
     */
    public int getTriggerRowVariableCount() throws DebugException;
    public String getTriggerRowVariableName(int varId) throws DebugException;
    public String getTriggerRowVariableColumnName(int varId, int colId) throws DebugException;
    public String getTriggerRowVariableColumnValue(int varId, int colId) throws DebugException;
    public boolean setTriggerRowVariableColumnValue(int varId, int colId, String value) throws DebugException;
    /**
     * The ForLastQuery calls refer to the query last given to evaluateQuery. fetchRowForLastQuery
     * advances through its rows, and the column getters read the current one by colId.
     */
    public boolean evaluateQuery(String query) throws DebugException;
    public boolean fetchRowForLastQuery() throws DebugException;
    public int getColumnCountForLastQuery() throws DebugException;
    public String getErrorForLastQuery() throws DebugException;
    public String getColumnNameForLastQuery(int colId) throws DebugException;
    public String getColumnValueForLastQuery(int colId) throws DebugException;
    /**
     * Both evaluators take the expression text and return the result as a string.
     */
    public String evaluateExpression(String expr) throws DebugException;
    public String evaluateSourceExpression(String expr) throws DebugException;
}
