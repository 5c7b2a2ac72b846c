/*
 * Holds one owner's veto listeners; the owner calls mayChange before a selection change and skips
 * the change when it returns false, as SybComboBoxModel does.
 */
package com.sybase.util;

import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * The SybChangeNotificationListeners of one component or model.
 */
class SybChangeNotifier
{
    private EventListenerList _listeners = new EventListenerList();
    private Object _source;

    SybChangeNotifier(Object source)
    {
        _source = source;
    }

    void add(SybChangeNotificationListener l)
    {
        _listeners.add(SybChangeNotificationListener.class, l);
    }

    void remove(SybChangeNotificationListener l)
    {
        _listeners.remove(SybChangeNotificationListener.class, l);
    }

    /** ask every listener; false as soon as one cancels the change */
    boolean mayChange()
    {
        Object[] listeners = _listeners.getListenerList();
        ChangeEvent event = null;
        // The list holds class, listener pairs, so i steps back by two and listeners[i + 1] is the
        // listener; the last one added is asked first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (event == null)
                event = new ChangeEvent(_source);
            if (!((SybChangeNotificationListener) listeners[i + 1]).notifyChange(event))
                return false;
        }
        return true;
    }
}
