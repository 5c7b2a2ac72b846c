package com.sybase.qanywhere.plugin;

import javax.swing.Icon;

/**
 * A specialization of a TaskItem in order to associate a DatabaseBO which is
 * part of the task item.
 */
class ConnectedStoreTaskItem extends TaskItem {

    /**
     * Constructs a task item.
     * 
     * @param bo the BO associated with this task item.
     * @param id the <em>id</em> of the command fired when the task is
     *            selected.
     * @param title the text to display.
     * @param image an icon image to display.
     * @param help some help text to display.
     */
    ConnectedStoreTaskItem(DatabaseBO bo, int id, String title, Icon image,
            String help) {
        super(id, title, image, help);
        // The BO is kept so a selected task can be traced back to its store through
        // ConnectedStoreTaskList.getDatabaseBO.
        _databaseBO = bo;
    }

    /**
     * Retrieves the DatabaseBO associated with this task item.
     * 
     * @return the DatabaseBO associated with this task item.
     */
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    /**
     * The DatabaseBO associated with this task item.
     */
    private DatabaseBO _databaseBO;
}
