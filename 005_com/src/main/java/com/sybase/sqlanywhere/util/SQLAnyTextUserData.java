package com.sybase.sqlanywhere.util;

/**
 * SQLAnyTextUserData is an item with a text and user data that can be put
 * into JComboBox, JList and JTable. The text is what toString() returns.
 */
public class SQLAnyTextUserData implements SQLAnyUserDataable {

  /** The display text. */
  public String text;
  /** The user data, may be null. */
  public Object userData;

  /**
   * Constructor
   * @param text the text
   * @param userData the user data
   */
  public SQLAnyTextUserData(String text, Object userData) {
    this.text = text;
    this.userData = userData;
  }

  public String getText() {
    return text;
  }

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }

  public String toString() {
    return text;
  }
}
