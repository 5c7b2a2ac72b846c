package com.sybase.util;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;

/**
 * Prints the input events (keys, mouse clicks, focus and window changes)
 * when debugging messages of type com.sybase.util.EventMonitor are enabled.
 */
class EventMonitor implements AWTEventListener
{
    private static final String DBGTYPE = "com.sybase.util.EventMonitor";
    private static boolean _installed = false;

    private EventMonitor() {}

    static synchronized void install()
    {
        if (_installed || !Dbg.isMessageTypeEnabled(DBGTYPE))
            return;
        _installed = true;
        Toolkit.getDefaultToolkit().addAWTEventListener(new EventMonitor(),
            AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK
            | AWTEvent.FOCUS_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK);
    }

    public void eventDispatched(AWTEvent event)
    {
        Dbg.println(DBGTYPE, event.paramString() + " on " + Dbg.getName(event.getSource()));
    }
}
