package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Holds the items that a details panel of a container shows.
 */
public interface SCDetailsContainer {

    /**
     * Returns the name of this details container.
     */
    String getDisplayName();

    void addContainerListener(SCContainerListener listener);

    void removeContainerListener(SCContainerListener listener);

    /**
     * Opens this details container before its items are asked for.
     */
    void open(int parentView);

    /**
     * Closes this details container and releases its items.
     */
    void close();

    /**
     * Carries out a command on the selected items.
     */
    void onCommand(JFrame window, int commandId, Enumeration selectedItems, int viewId);

    /**
     * Notifies this details container; returns false to refuse.
     */
    boolean onNotify(JFrame window, int notify, int viewId);

    SCMenu getContextMenu();

    SCMenu getCreationMenu();

    SCHeader[] getHeadingInfo();

    Enumeration getItems();

    void columnWidthsChanged(int[] widths);

    SCToolBarButton[] getCreationToolBarButtons();

    SCMenu[] getContextMenuBarMenus();

    SCToolBarButton[] getContextToolBarButtons();

    int[] getEnabledContextCmdIds();

    int[] getVisibleColumns();

    void setVisibleColumns(int[] columns);

    int getSortedColumn();

    void releaseResources();
}
