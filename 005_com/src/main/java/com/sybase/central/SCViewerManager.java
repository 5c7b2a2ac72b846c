package com.sybase.central;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * What a details panel may ask of the viewer.
 */
public interface SCViewerManager {

    JFrame getViewerFrame();

    /**
     * Tells the viewer which items are selected in the panel.
     */
    void setSelectedDetailsItems(SCItem[] scItems);

    void setPopupMenu(JPopupMenu menu);

    void removePopupMenu();

    /**
     * Opens the selected child container in the tree.
     */
    void openDetailsContainer(SCContainer parent, SCContainer selectedChild);

    /**
     * Returns the entries of the context menu for the current selection.
     */
    JMenuItem[] buildContextMenuItems();

    void startWait();

    void endWait();
}
