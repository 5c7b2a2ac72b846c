package com.sybase.asa;

import java.util.EventListener;

/**
 * Is told when a date of a calendar changes.
 */
public interface ASACalendarChangeListener extends EventListener
{
    void valueChanged( ASACalendarChangeEvent event );
}
