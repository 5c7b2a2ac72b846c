package com.sybase.asa.debugger;

/**
 * A thread of the Java VM.
 */
public class DebugThread {
    private DebugAPI _debugger;
    private int _id;

    DebugThread(DebugAPI debugger, int id) {
        _debugger = debugger;
        _id = id;
    }

    public String GetName() throws DebugException {
        return _debugger.ThreadName(_id);
    }

    public int GetId() throws DebugException {
        return _debugger.ThreadId(_id);
    }

    /**
     * The top frame of the thread.
     */
    public DebugFrame GetFrame() throws DebugException {
        return _debugger.ThreadFrame(_id);
    }

    /**
     * Turns single stepping on or off; mode 0 steps into, 1 over and 2 out.
     */
    public void SetTraceMode(boolean on, byte mode) throws DebugException {
        _debugger.ThreadTraceMode(_id, on, mode);
    }
}
