package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

/**
 * SQLAnyIconTextUserData is an item with an icon, a text and user data that
 * can be put into JComboBox, JList and JTable.
 */
public class SQLAnyIconTextUserData extends SQLAnyIconTextData
                                    implements SQLAnyUserDataable {

  /** The user data, may be null. */
  public Object userData;

  /**
   * Constructor
   * @param icon the icon
   * @param text the text
   * @param userData the user data
   */
  public SQLAnyIconTextUserData(Icon icon, String text, Object userData) {
    super(icon, text);
    this.userData = userData;
  }

  public Object getUserData() {
    return userData;
  }
}
