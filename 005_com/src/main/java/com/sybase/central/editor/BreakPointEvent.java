package com.sybase.central.editor;

import java.util.EventObject;

/**
 * The user set, disabled or cleared the breakpoint on a line.
 */
public class BreakPointEvent extends EventObject {

    private BreakPointLocation _breakPoint;

    public BreakPointEvent(SCEditor source, BreakPointLocation breakPoint) {
        super(source);
        _breakPoint = breakPoint;
    }

    public BreakPointLocation getBreakPoint() {
        return _breakPoint;
    }

    public int getLine() {
        return _breakPoint.getLine();
    }
}
