/*
 * Single callback that receives the event for a requested popup menu.
 */
package com.sybase.mobilink.plugin;

import java.util.EventListener;

public interface MLColumnMappingEditorPopupListener extends EventListener {
  public abstract void popupMenuRequested(MLColumnMappingEditorPopupEvent evt);
}
