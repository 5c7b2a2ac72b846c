package com.sybase.central.editor;

/**
 * A breakpoint mark on a line of the editor. State 0 is enabled, 1 disabled and 2 cleared.
 */
public class BreakPointLocation {

    public static final int ENABLED = 0;
    public static final int DISABLED = 1;
    public static final int CLEARED = 2;

    private int _line;
    private int _state;

    public BreakPointLocation(int line, int state) {
        _line = line;
        _state = state;
    }

    public int getLine() {
        return _line;
    }

    public int getState() {
        return _state;
    }

    /**
     * A listener may change the state, for example to CLEARED to refuse a new breakpoint.
     */
    public void setState(int state) {
        _state = state;
    }
}
