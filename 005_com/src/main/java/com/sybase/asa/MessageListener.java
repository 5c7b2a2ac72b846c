package com.sybase.asa;

/**
 * Interface to be implemented by any class that needs to be notified when the
 * database sends a message.
 * 
 * @see MessageEvent
 */
public interface MessageListener
{
    /**
     * Invoked when a message has been sent and is intended for an
     * implementation of <code>MessageListener</code>.
     * 
     * @param e
     *            Message event.
     * @return Handling status.
     */
    boolean messageReceived(MessageEvent e);
}
