package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A plug-in that extends the menus and property sheets of other plug-ins' items.
 */
public interface SCProvider2 extends SCProvider {

    /**
     * Returns the entries to add to the context menu of items of the given types, or null.
     */
    SCMenu getContextExtensionMenu(String[] itemTypes);

    /**
     * Carries out a command of an extension menu or task on the selected items.
     */
    void onCommand(JFrame viewerFrame, int commandId, Enumeration selectedItems, Object context);

    /**
     * Returns pages to add to the property sheet of the given item, or null.
     */
    SCPageController[] getPropertyExtensionPages(SCItem2 item, SCDialogSupport dialogSupport);
}
