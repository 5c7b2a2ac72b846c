package com.sybase.sqlanywhere.util;

import java.util.EventListener;

/**
 * Notified when editing a cell of a SQLAnyPropertyTable stops or is
 * cancelled.
 */
public interface SQLAnyPropertyTableEditorListener extends EventListener {

  public void editingStopped(SQLAnyPropertyTableEditorEvent e);

  public void editingCanceled(SQLAnyPropertyTableEditorEvent e);
}
