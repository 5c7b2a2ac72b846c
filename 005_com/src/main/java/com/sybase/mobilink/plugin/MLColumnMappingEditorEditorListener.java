/*
 * Callbacks for the three stages of a cell edit in the column mapping editor: start, stop and
 * cancel.
 */
package com.sybase.mobilink.plugin;

import java.util.EventListener;

public interface MLColumnMappingEditorEditorListener extends EventListener {
  public abstract void editingStarted(MLColumnMappingEditorEditorEvent evt);
  public abstract void editingStopped(MLColumnMappingEditorEditorEvent evt);
  public abstract void editingCanceled(MLColumnMappingEditorEditorEvent evt);
}
