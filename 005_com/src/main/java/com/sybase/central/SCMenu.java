package com.sybase.central;

/**
 * A menu: an entry that holds entries.
 */
public interface SCMenu extends SCMenuItem {

    SCMenuItem[] getMenuItems();
}
