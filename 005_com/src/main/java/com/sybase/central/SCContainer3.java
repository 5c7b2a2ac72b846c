package com.sybase.central;

/**
 * A container that adds tool bar buttons and menus, and chooses visible and sorted columns.
 */
public interface SCContainer3 extends SCContainer2 {

    /**
     * Returns the ids of the commands to enable when this container is selected, or null.
     */
    int[] getEnabledContextCmdIds();

    SCToolBarButton[] getCreationToolBarButtons();

    SCMenu[] getContextMenuBarMenus();

    SCToolBarButton[] getContextToolBarButtons();

    /**
     * Returns the indexes of the visible columns, or null for the default.
     */
    int[] getVisibleColumns();

    void setVisibleColumns(int[] columns);

    /**
     * Returns the index of the column to sort by.
     */
    int getSortedColumn();
}
