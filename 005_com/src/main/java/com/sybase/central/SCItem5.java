package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;

/**
 * An item with a type name and a context menu and drop test that see the selection.
 */
public interface SCItem5 extends SCItem4 {

    /**
     * Returns the name of this item's type.
     */
    String getSCItemType();

    int queryDropItems(int action, DataFlavor[] flavors, Enumeration selectedItems);

    SCMenu getContextMenu(boolean popup, Enumeration selectedItems);
}
