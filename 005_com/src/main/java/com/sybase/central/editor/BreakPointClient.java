package com.sybase.central.editor;

/**
 * Says on which lines a breakpoint may be set.
 */
public interface BreakPointClient {

    boolean canBreakOnLine(int line);
}
