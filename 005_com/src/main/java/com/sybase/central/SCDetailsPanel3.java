package com.sybase.central;

/**
 * A details panel that may refuse to be left.
 */
public interface SCDetailsPanel3 extends SCDetailsPanel2 {

    /**
     * Asked before the panel is left; returns false to stay.
     */
    boolean onKillActiveNotification();
}
