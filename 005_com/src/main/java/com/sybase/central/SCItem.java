package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * An object that a plug-in shows in the viewer's tree or details list.
 */
public interface SCItem {

    /**
     * Carries out a command chosen for this item.
     */
    void onCommand(JFrame window, int commandId, Enumeration selectedItems, int viewId);

    /**
     * Returns a key that is unique for each item.
     */
    String getKey();

    /**
     * Returns the context menu of this item, or null.
     */
    SCMenu getContextMenu();

    /**
     * Returns the name to show for this item in the given view.
     */
    String getDisplayName(int parentView);

    /**
     * Returns the icon of this item, large or small.
     */
    Icon getImage(boolean isLargeIcon);

    /**
     * Returns the attributes of this item (1 marks a leaf).
     */
    int getAttributes();

    /**
     * Returns the drop actions this item accepts for the given flavors.
     */
    int queryDropItems(int action, DataFlavor[] dataflavors);

    /**
     * Returns the mask of viewer tool bar buttons to enable for the selection.
     */
    int getEnabledViewerToolBarButtons(Enumeration selectedItems);

    /**
     * Releases the resources of this item.
     */
    void releaseResources();

    /**
     * Returns the properties of this item to transfer, or null.
     */
    Hashtable getPropertyHashtable();

    /**
     * Returns a script of this item to transfer as text, or null.
     */
    String getItemScript();

    /**
     * Tells whether a command on several items of this kind may be batched.
     */
    boolean isOkToBatch(int viewId);
}
