package com.sybase.central;

import java.util.EventObject;

/**
 * A change of a container: the code of the change and the item it concerns.
 */
public class SCContainerEvent extends EventObject {

    private int _eventType;
    private SCItem _item;

    public SCContainerEvent(Object source, int eventType, SCItem item) {
        super(source);
        _eventType = eventType;
        _item = item;
    }

    /**
     * Returns the code of the change.
     */
    public int getEventId() {
        return _eventType;
    }

    public SCItem getSCItem() {
        return _item;
    }
}
