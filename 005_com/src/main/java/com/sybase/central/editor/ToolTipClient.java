package com.sybase.central.editor;

/**
 * Gives the debugging editor its tool tips and the properties of a breakpoint.
 */
public interface ToolTipClient {

    /**
     * Returns the tool tip of the breakpoint on the line, or null.
     */
    String getToolTipForBreakPoint(int line);

    /**
     * Returns the tool tip for the word under the mouse, such as a variable's value, or null.
     */
    String getToolTipForString(String str);

    /**
     * Shows the properties of the breakpoint on the line.
     */
    void showProperties(int atLine);
}
