/*
 * A do-nothing IDatabaseConnection base in which every lookup gives an empty array, empty string,
 * zero, null or false, while attachToConnection reports success. Its one piece of state,
 * waitedAlready, makes waitForConnection yield a single connection id of 1 and then 0 until
 * disconnect resets it. JDBCConnection extends it and inherits connect and grabProgramOutput
 * unchanged.
 */
package com.sybase.asa.debugger;

import java.util.Properties;

/** 
 * NULLConnection performs nothing except implementing what is necessary to emulate a valid database 
 * interface.
 */

abstract class NULLConnection implements IDatabaseConnection
{
    /**
     * Set by the first waitForConnection call and cleared only by disconnect.
     */
    private boolean waitedAlready;

    public boolean isJavaProcId(long id)
	throws DebugException
    {
	// No id counts as Java here, whereas JDBCConnection treats negative ids as Java classes.
	return false;
    }

    public void close() throws DebugException
    {
    }

    public String connect(Properties props) throws DebugException
    {
	return null;
    }

    public void disconnect() throws DebugException
    {
	// Clearing the flag lets the next waitForConnection report a debuggee again.
	waitedAlready = false;
    }

    public void abort() throws DebugException
    {
    }
    
    public byte[] command(byte[] request, int len) throws DebugException
    {
	return null;
    }

    public int waitForConnection() throws DebugException
    {
	// Returns 1 once after construction or disconnect, then 0, the value JDBCConnection also uses
	// for none.
	if( waitedAlready == false ) {
	    waitedAlready = true;
	    return 1;
	}
	else {
	    return 0;
	}
    }

    public String getConnectionName(int debuggeeConId) throws DebugException
    {
	return "";
    }

    public boolean isInternalConnection(int debuggeeConId) throws DebugException
    {
	return false;
    }

    public void releaseConnection(int debuggeeConId) throws DebugException
    {
    }

    public boolean attachToConnection(int debuggerConId) throws DebugException
    {
	return true;
    }
 

    public void refresh() throws DebugException
    {
    }
    
    public ProcedureInfo[] getProcedureInfo() throws DebugException
    {
	return new ProcedureInfo[0];
    }
    
    public ClassInfo[] getClassInfo() throws DebugException
    {
	return new ClassInfo[0];
    }
    
    public String getProcedureName(long procedureID) throws DebugException
    {
	return "";
    }
    
    public long getProcedureId(String procedureName) throws DebugException
    {
	return 0;
    }

    /**
     * getProcedureSource
     * get the source for a given procedure.
     * @param internalProcId 
     * @return source; always empty here
     */
    public String[] getProcedureSource(long internalProcId) throws DebugException
    {
	return new String[0];
    }
 
    public void grabProgramOutput() throws DebugException
    {
    }
}
