/*
 * Carries the changed SQLAnyCalendar and its new date, stored uncopied.
 */
package com.sybase.sqlanywhere.util;

import java.util.EventObject;
import java.util.GregorianCalendar;

/**
 * Tells the date a SQLAnyCalendar changed to.
 */
public class SQLAnyCalendarChangeEvent extends EventObject {

  private GregorianCalendar _calendar;

  public SQLAnyCalendarChangeEvent(SQLAnyCalendar source, GregorianCalendar calendar) {
    super(source);
    _calendar = calendar;
  }

  /**
   * One event reaches every listener, so edits to this calendar reach later listeners.
   */
  public GregorianCalendar getCalendar() {
    return _calendar;
  }
}
