package com.sybase.central;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A container with tasks, a context line and notices that see the selection.
 */
public interface SCContainer5 extends SCContainer3 {

    boolean onNotify(JFrame frame, int notifyId, Enumeration selectedItems, int viewId);

    SCMenu getContextMenu(boolean popup, Enumeration selectedItems);

    /**
     * Returns the task lists shown in the task pane, or null.
     */
    SCTaskList[] getSCTaskLists();

    /**
     * Returns the text shown above the details panels.
     */
    String getContextString();

    Icon getContextIcon();
}
