package com.sybase.sqlanywhere.util;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/**
 * A ButtonGroup made in one call from the buttons of a group, usually radio
 * buttons, with one of them selected.
 */
public class SQLAnyButtonGroup extends ButtonGroup {

  /**
   * Groups the buttons and selects the first one.
   */
  public static SQLAnyButtonGroup createButtonGroup(AbstractButton[] buttons) {
    return createButtonGroup(buttons, 0);
  }

  /**
   * Groups the buttons and selects one of them.
   *
   * @param buttons  the buttons of the group
   * @param selected the index of the button to select, or -1 for none
   */
  public static SQLAnyButtonGroup createButtonGroup(AbstractButton[] buttons, int selected) {
    SQLAnyButtonGroup group = new SQLAnyButtonGroup();
    for (int i = 0; i < buttons.length; i++) {
      group.add(buttons[i]);
    }
    if (selected >= 0 && selected < buttons.length) {
      buttons[selected].setSelected(true);
    }
    return group;
  }
}
