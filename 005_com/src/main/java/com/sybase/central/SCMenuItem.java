package com.sybase.central;

import javax.swing.JMenuItem;

/**
 * An entry of a menu that a plug-in gives the viewer.
 */
public interface SCMenuItem {

    String getName();

    /**
     * Returns the Swing item for this entry, or null for a separator.
     */
    JMenuItem getJMenuItem();

    /**
     * Returns the text shown in the status bar while the entry is armed.
     */
    String getHintText();

    int getCommandId();
}
