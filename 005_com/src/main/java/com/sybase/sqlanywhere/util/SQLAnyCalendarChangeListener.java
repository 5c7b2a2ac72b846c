package com.sybase.sqlanywhere.util;

import java.util.EventListener;

/**
 * Notified when the user picks another date in a SQLAnyCalendar.
 */
public interface SQLAnyCalendarChangeListener extends EventListener {

  public void valueChanged(SQLAnyCalendarChangeEvent e);
}
