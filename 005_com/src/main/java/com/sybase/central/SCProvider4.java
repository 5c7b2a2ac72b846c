package com.sybase.central;

import javax.swing.Icon;

/**
 * A plug-in with an icon, its own connect menu text and a bottom component.
 */
public interface SCProvider4 extends SCProvider3 {

    Icon getProviderIcon();

    /**
     * Returns the text of the plug-in's entry in the Connections menu.
     */
    String getProviderConnectionsMenuItemText();

    boolean supportsConnecting();

    void bottomJComponentVisibilityChanged(boolean visible);

    /**
     * Called when the viewer has started, with its command line; returns false on failure.
     */
    boolean startupCompleted(String[] args);
}
