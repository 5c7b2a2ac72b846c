package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

/**
 * SQLAnyIconTextData is an item with an icon and a text that can be put into
 * JComboBox, JList and JTable. The renderers draw the icon and toString().
 * Items sort by their text, as the sorted sets of the editors keep them.
 */
public class SQLAnyIconTextData implements SQLAnyIconable, Comparable<SQLAnyIconTextData> {

  /** The icon, may be null. */
  public Icon icon;
  /** The display text. */
  public String text;

  /**
   * Constructor
   * @param icon the icon
   * @param text the text
   */
  public SQLAnyIconTextData(Icon icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  public String getText() {
    return text;
  }

  public int compareTo(SQLAnyIconTextData other) {
    return text.compareTo(other.text);
  }

  /**
   * Returns the text, which is what the renderers display.
   */
  public String toString() {
    return text;
  }
}
