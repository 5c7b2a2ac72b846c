package com.sybase.central;

/**
 * An item with an id, for asynchronous support.
 */
public interface SCItem2 extends SCItem {

    /**
     * Returns an id that identifies this item, or null.
     */
    String getId();
}
