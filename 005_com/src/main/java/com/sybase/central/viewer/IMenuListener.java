package com.sybase.central.viewer;

/**
 * Receives the commands of the viewer's menu items and toolbar buttons, and
 * the hints shown while the mouse is over a menu item.
 */
interface IMenuListener {
    void menuItemSelected(int commandId);

    // for items of a list of like items, such as the most recently used profiles
    void menuItemSelected(int commandId, int menuItemIndex);

    void mouseEnteredMenu(String hintText);

    void mouseExitedMenu();
}
