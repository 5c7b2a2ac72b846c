package com.sybase.central;

/**
 * This is the default implementation of SCTaskList.
 */
public class DefaultSCTaskList implements SCTaskList {
    private String _name = null;
    private SCTaskItem[] _items = null;
    private String _toolTip = null;
    private boolean _initiallyExpanded;

    /**
     * Constructor
     *   @return DefaultSCTaskList
     */
    public DefaultSCTaskList (String name, SCTaskItem[] items, String tooltip, boolean isInitiallyExpanded) {
	_name = name;
	// The array is kept as passed, and getTasks returns that same array.
	_items = items;
	_toolTip = tooltip;
	_initiallyExpanded = isInitiallyExpanded;
    }


    /**
     *  user can set whether this group is initially expanded or not.
     */
     public void setInitiallyExpanded (boolean isExpanded) {
	// This also changes what isExpanded reports, since both use one field.
	_initiallyExpanded = isExpanded;
    }


    /**
     *  return the name of the task list
     *   @return String
     */
    public String getTaskListName () {
	return _name;
    }


    /**
     *  return the tool tip of the task list
     *   @return String
     */
    public String getTaskListToolTip () {
	return _toolTip;
    }


    /**
     * getTasks - return an array of tasks
     * where the order and amount of tasks is determined by the SCComponent
     * developer
     *   @return SCTaskItem[]
     */
    public SCTaskItem[] getTasks () {
	return _items;
    }


    /**
     *  return whether the list is expanded or not
     *   @return boolean
     */
     public boolean isExpanded () {
	return _initiallyExpanded;
    }


}
