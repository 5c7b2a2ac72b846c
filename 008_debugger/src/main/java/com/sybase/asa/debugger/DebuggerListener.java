package com.sybase.asa.debugger;

/**
 * Told of debugger events (breakpoint hit, step done, connection opened or closed) of a
 * debuggee connection.
 */
public interface DebuggerListener {
	public void debuggerEventOccurred(int eventType, int connId);
}
