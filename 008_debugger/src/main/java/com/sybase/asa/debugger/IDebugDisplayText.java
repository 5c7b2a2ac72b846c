package com.sybase.asa.debugger;

/**
 * Implemented by debugger objects that show in a list: the text to show.
 */
public interface IDebugDisplayText {
    public String getDisplayText() throws DebugException;
}
