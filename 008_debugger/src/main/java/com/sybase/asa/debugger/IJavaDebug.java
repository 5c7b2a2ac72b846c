/*
 * Adds what a Java debugger of a debuggee connection needs on top of IBaseDebug's running,
 * stepping and breakpoint calls. Through setAPI it is bound to an IProcDebug, and it can attach to
 * and detach from a VM by id. It also covers interrupting, watches, break on exception and the
 * value lookups the expression evaluator makes.
 */
package com.sybase.asa.debugger;

/**
 * The Java debugger of a debuggee connection running Java in the database, and the lookups
 * the expression evaluator makes through it.
 */
public interface IJavaDebug extends IBaseDebug {
    public void setAPI(IProcDebug debugger) throws DebugException;
    /**
     * Unlike most methods here, these two and destroy declare no DebugException, and attachToVM
     * reports its outcome through its boolean result.
     */
    public boolean attachToVM(int vmId);
    public void detachFromVM(int vmId);
    public void destroy();
    public void startDebugging() throws DebugException;
    public int pollForCompletion() throws DebugException;
    public void interrupt(boolean plantBreaks) throws DebugException;
    public DebugPosition getDebugPosition() throws DebugException;
    public String getCurrentProcedureName() throws DebugException;
    public DebugPosition parseAddress(String address) throws DebugException;
    public DebugPosition findClosestLine(String className, int proposedLine) throws DebugException;
    public void clearAllBreakpoints() throws DebugException;
    public void setBreakOnException(String className) throws DebugException;
    public void setWatch(String key, Object watchObject, String condition, int count) throws DebugException;
    public void setJavaSourcePath(String path) throws DebugException;
    /**
     * The lookups chain. This method or getStaticFieldValue yields a DebugValue, and getDotValue
     * and arrayIndex each take a DebugValue and return another, so an expression such as a.b[2] is
     * walked one step at a time.
     */
    public DebugValue getLocalVariableValue(String name) throws DebugException;
    public IDebugClass getIDebugClass(String className) throws DebugException;
    public DebugValue getStaticFieldValue(IDebugClass cls, String name) throws DebugException;
    public DebugValue getDotValue(DebugValue value, String name) throws DebugException;
    public DebugValue arrayIndex(DebugValue value, int index) throws DebugException;
}
