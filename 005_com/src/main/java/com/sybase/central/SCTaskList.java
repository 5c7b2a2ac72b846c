package com.sybase.central;

/**
 * A titled group of tasks in the viewer's task pane.
 */
public interface SCTaskList {

    String getTaskListName();

    String getTaskListToolTip();

    SCTaskItem[] getTasks();

    boolean isExpanded();
}
