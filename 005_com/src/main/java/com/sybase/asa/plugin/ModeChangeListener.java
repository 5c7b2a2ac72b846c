package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Implement this interface to be informed of the type of change occurring to the screen mode.
 */
public interface ModeChangeListener extends EventListener {

    public boolean canModeChange();

    /**
     * The single boolean argument tells the listener whether the mode is now read or not.
     */
    public void modeChanged(boolean isRead);
}
