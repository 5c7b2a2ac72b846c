package com.sybase.central;

import javax.swing.JFrame;

/**
 * A plug-in that adds a menu to the viewer's menu bar.
 */
public interface SCMenuExtender {

    /**
     * Returns the menu to add to the menu bar, or null.
     */
    SCMenu getTopLevelMenu();

    /**
     * Carries out a command of the top level menu.
     */
    void onCommand(JFrame viewerFrame, int commandId, Object context);
}
