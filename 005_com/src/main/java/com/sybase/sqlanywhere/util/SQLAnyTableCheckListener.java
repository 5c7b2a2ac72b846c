package com.sybase.sqlanywhere.util;

import java.util.EventListener;

/**
 * Notified when the check state of a row of a SQLAnyCheckTable changes.
 */
public interface SQLAnyTableCheckListener extends EventListener {

  public void valueChanged(SQLAnyTableCheckEvent e);
}
