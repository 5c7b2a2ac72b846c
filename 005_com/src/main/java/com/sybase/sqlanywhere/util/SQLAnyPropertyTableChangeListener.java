package com.sybase.sqlanywhere.util;

import java.util.EventListener;

/**
 * Notified when a value of a SQLAnyPropertyTable is changed in its editor.
 */
public interface SQLAnyPropertyTableChangeListener extends EventListener {

  public void valueChanged(SQLAnyPropertyTableChangeEvent e);
}
