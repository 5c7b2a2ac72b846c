package com.sybase.asa.debugger;

/**
 * A stack frame of a Java thread: its class, the index of its method in the class's method
 * array, the byte code offset and the frames that called it.
 */
public class DebugFrame {
    private DebugAPI _debugger;
    private int _id;

    DebugFrame(DebugAPI debugger, int id) {
        _debugger = debugger;
        _id = id;
    }

    int GetId() {
        return _id;
    }

    public DebugClass GetClass() throws DebugException {
        return _debugger.FrameClass(_id);
    }

    public int GetMethodIndex() throws DebugException {
        return _debugger.FrameMethodIndex(_id);
    }

    public short GetPC() throws DebugException {
        return _debugger.FramePC(_id);
    }

    /**
     * Bit 1 marks a frame called from outside the VM.
     */
    public int GetFlags() throws DebugException {
        return _debugger.FrameFlags(_id);
    }

    /**
     * This frame and its callers, this frame first.
     */
    public DebugFrame[] GetCallStack() throws DebugException {
        return _debugger.FrameCallStack(_id);
    }
}
