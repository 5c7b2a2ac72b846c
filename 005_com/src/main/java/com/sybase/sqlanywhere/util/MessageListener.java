package com.sybase.sqlanywhere.util;

/**
 * Interface to be implemented by any class that needs to be notified when a
 * database or utility sends a message.
 *
 * @see MessageEvent
 */
public interface MessageListener {

  /**
   * Invoked when a message has been sent.
   *
   * @param e Message event.
   * @return Handling status.
   */
  boolean messageReceived(MessageEvent e);
}
