package com.sybase.asa.debugger;

/**
 * A local variable of a Java method: its slot, name and the byte code range it is in scope.
 */
public class DebugLocal implements IDebugDisplayText {

    /**
     * The byte code offsets [start, start + length) a local is in scope.
     */
    static class Scope {
        private int _start;
        private int _length;

        Scope(int start, int length) {
            _start = start;
            _length = length;
        }

        boolean Contains(int pc) {
            return pc >= _start && pc < _start + _length;
        }
    }

    private DebugAPI _debugger;
    private int _slot;
    private String _name;
    private Scope _scope;

    DebugLocal(DebugAPI debugger, int slot, String name, Scope scope) {
        _debugger = debugger;
        _slot = slot;
        _name = name;
        _scope = scope;
    }

    public String GetName() {
        return _name;
    }

    Scope GetScope() {
        return _scope;
    }

    public DebugClass GetClass(DebugFrame frame) throws DebugException {
        return _debugger.LocalClass(frame.GetId(), _slot);
    }

    public DebugAddress GetAddress(DebugFrame frame) throws DebugException {
        return _debugger.LocalAddress(frame.GetId(), _slot);
    }

    public String getDisplayText() {
        return _name;
    }
}
