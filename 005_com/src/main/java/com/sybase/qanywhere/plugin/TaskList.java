package com.sybase.qanywhere.plugin;

import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;

/**
 * A titled group of the plug-in's tasks. Unlike the viewer's default list, its name and tasks
 * can be replaced, so one list can follow the connected stores.
 */
class TaskList implements SCTaskList {

    private String _name;
    private SCTaskItem[] _items;
    private String _toolTip;
    private boolean _expanded;

    TaskList(String name, SCTaskItem[] items, String toolTip, boolean isInitiallyExpanded) {
        _name = name;
        _items = items;
        _toolTip = toolTip;
        _expanded = isInitiallyExpanded;
    }

    public String getTaskListName() {
        return _name;
    }

    void setTaskListName(String name) {
        _name = name;
    }

    public String getTaskListToolTip() {
        return _toolTip;
    }

    public SCTaskItem[] getTasks() {
        return _items;
    }

    void setTasks(SCTaskItem[] items) {
        _items = items;
    }

    public boolean isExpanded() {
        return _expanded;
    }

    void setInitiallyExpanded(boolean isExpanded) {
        _expanded = isExpanded;
    }
}
