package com.sybase.sqlanywhere.util;

/**
 * A <code>MessageEvent</code> is generated each time a database connection or
 * a utility outputs a message.
 *
 * @see MessageListener
 */
public class MessageEvent {

  /** Message type is unknown. */
  public static final int MSG_TYPE_UNKNOWN = -1;
  /** Message type is informational. */
  public static final int MSG_TYPE_INFO = 128;
  /** Message type is status. */
  public static final int MSG_TYPE_STATUS = 129;
  /** Message type is warning. */
  public static final int MSG_TYPE_WARNING = 130;
  /** Message type is an action note. */
  public static final int MSG_TYPE_ACTION = 131;

  private int _type;
  private String _message;

  /**
   * @param type    one of the MSG_TYPE_ values
   * @param message the message text
   */
  public MessageEvent(int type, String message) {
    _type = type;
    _message = message;
  }

  /**
   * Returns the message that has been sent.
   */
  public String getMessage() {
    return _message;
  }

  /**
   * Returns the type of this message.
   */
  public int getType() {
    return _type;
  }
}
