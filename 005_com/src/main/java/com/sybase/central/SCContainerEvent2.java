package com.sybase.central;

/**
 * A container change that concerns several items, such as a new selection.
 */
public class SCContainerEvent2 extends SCContainerEvent {

    private SCItem[] _items;

    public SCContainerEvent2(Object source, int eventType, SCItem[] items) {
        // The first item stands as the single item for listeners that read only that.
        super(source, eventType, (items != null && items.length > 0) ? items[0] : null);
        _items = items;
    }

    /**
     * Returns the items of this change.
     */
    public SCItem[] getSCItems() {
        return _items;
    }
}
