package com.sybase.asa.plugin;

import java.util.EventObject;

/**
 * Publication change event.
 *
 */
public class SAPublicationChangeEvent extends EventObject {
  /**Constructor.
  * @param source the event source
  */
  public SAPublicationChangeEvent(Object source) {
    // Carries only the source, with no detail of what changed.
    super(source);
  }
}
