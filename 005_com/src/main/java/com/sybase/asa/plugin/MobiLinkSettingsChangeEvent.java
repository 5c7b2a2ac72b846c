package com.sybase.asa.plugin;

import java.util.EventObject;

/**
 * This class represents an event that a mobilink setting has changed on a view or container.
 */
public class MobiLinkSettingsChangeEvent extends EventObject {
  
  /** 
   * Constructs an instance of this class.
   * @param source The source of the event.
   */
  public MobiLinkSettingsChangeEvent(Object source) {
    // EventObject throws IllegalArgumentException for a null source, so source must be non-null.
    super(source);
  }

}
