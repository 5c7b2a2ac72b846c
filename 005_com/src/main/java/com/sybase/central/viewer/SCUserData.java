package com.sybase.central.viewer;

/**
 * Implemented by list values that carry an object of the caller's along with
 * what they show.
 */
interface SCUserData {
    Object getUserData();

    void setUserData(Object userData);
}
