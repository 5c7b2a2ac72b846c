package com.sybase.asa.debugger;

/**
 * What the procedure debugger and the Java debugger have in common: running, stepping,
 * breakpoints and the lines of a procedure or class.
 */
public interface IBaseDebug {
    public void go() throws DebugException;
    public void stepOver() throws DebugException;
    public void stepInto() throws DebugException;
    public void stepOut() throws DebugException;
    public String getProcedureName(long procId) throws DebugException;
    public int[] getProcedureLineNumbers(long procId) throws DebugException;
    public void setBreakpoint(DebugPosition where, String condition, int count, boolean enabled) throws DebugException;
    public void setTemporaryBreakpoint(DebugPosition where) throws DebugException;
    public void clearBreakpoint(DebugPosition where) throws DebugException;
}
