package com.sybase.central;

/**
 * An item that names the context commands enabled while it is selected.
 */
public interface SCItem3 extends SCItem2 {

    /**
     * Returns the ids of the commands to enable when this item is selected, or null.
     */
    int[] getEnabledContextCmdIds();
}
