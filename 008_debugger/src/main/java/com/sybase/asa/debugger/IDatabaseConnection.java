/*
 * Declares the package-private link between the debugger and the database server. It covers
 * connecting with a Properties set, a raw protocol exchange through command, waiting for a
 * debuggee connection and attaching to or releasing one, and catalog lookups of procedures and
 * classes. Every method declares DebugException, so each call needs handling for it.
 */
package com.sybase.asa.debugger;

import java.util.Properties;

/**
 * The debugger's link to the database server: requests in the debug protocol, and the
 * procedures, classes and connections the server knows.
 */
interface IDatabaseConnection {
    public String connect(Properties props) throws DebugException;
    public void disconnect() throws DebugException;
    public void abort() throws DebugException;
    public void close() throws DebugException;
    /**
     * The len argument travels with request, as in IDebugConnection.Command, which sends the first
     * len bytes of its buffer.
     */
    public byte[] command(byte[] request, int len) throws DebugException;
    public int waitForConnection() throws DebugException;
    public String getConnectionName(int debuggeeConId) throws DebugException;
    public boolean isInternalConnection(int debuggeeConId) throws DebugException;
    public void releaseConnection(int debuggeeConId) throws DebugException;
    public boolean attachToConnection(int debuggeeConId) throws DebugException;
    public void refresh() throws DebugException;
    public boolean isJavaProcId(long procId) throws DebugException;
    public ProcedureInfo[] getProcedureInfo() throws DebugException;
    public ClassInfo[] getClassInfo() throws DebugException;
    /**
     * This method and getProcedureId map between a procedure's long id and its name in opposite
     * directions.
     */
    public String getProcedureName(long procedureID) throws DebugException;
    public long getProcedureId(String procedureName) throws DebugException;
    public String[] getProcedureSource(long procedureID) throws DebugException;
}
