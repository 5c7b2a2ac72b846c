package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * This class listens for the change of a MobiLink setting on a container or view.
 */
public interface MobiLinkSettingsChangeListener extends EventListener {
  
  /**
   * Called immediately after the mobilink setting has been changed in the container.
   * 
   * @param event The event which describes the change.
   */
  public void valueChanged(MobiLinkSettingsChangeEvent event);

}
