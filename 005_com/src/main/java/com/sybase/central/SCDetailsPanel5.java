package com.sybase.central;

import javax.swing.Icon;

/**
 * A details panel that selects an item by name and has an icon on its tab.
 */
public interface SCDetailsPanel5 extends SCDetailsPanel4 {

    /**
     * Selects the item with the given name; returns whether it was found.
     */
    boolean selectItemByName(String itemName);

    Icon getIcon();
}
