package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * An item that holds other items: a folder of the viewer's tree.
 */
public interface SCContainer extends SCItem {

    /**
     * Opens this container before its items are asked for.
     */
    void open(int parentView);

    /**
     * Closes this container and releases its items.
     */
    void close();

    /**
     * Returns the menu of the items that can be created here, or null.
     */
    SCMenu getCreationMenu();

    /**
     * Returns the column headers of the details list.
     */
    SCHeader[] getHeadingInfo();

    /**
     * Returns the items of this container.
     */
    Enumeration getItems();

    /**
     * Notifies this container; returns false to refuse.
     */
    boolean onNotify(JFrame window, int commandId, int viewId);

    void addContainerListener(SCContainerListener listener);

    void removeContainerListener(SCContainerListener listener);

    /**
     * Returns the details panels of this container, or null for the default list.
     */
    Object[] getDetailsPanels();
}
