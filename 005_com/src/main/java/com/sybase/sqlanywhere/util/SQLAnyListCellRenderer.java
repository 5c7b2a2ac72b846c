/*
 * Renders list and combo-box entries with an icon taken from the value itself, greyed out while
 * the list or the given combo box is disabled. The superclass call sets text, colours and
 * selection look first; the icon is chosen and set last, so it replaces any icon the superclass
 * set.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JList;

public class SQLAnyListCellRenderer extends DefaultListCellRenderer {
  JComboBox _comboBox;

  public SQLAnyListCellRenderer() {
  }

  public SQLAnyListCellRenderer(JComboBox comboBox) {
    _comboBox = comboBox;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index,
    boolean isSelected, boolean cellHasFocus) {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    Icon icon;
    if (value instanceof Icon) {
      icon = (Icon) value;
    } else if (value instanceof SQLAnyIconable) {
      icon = ((SQLAnyIconable) value).getIcon();
    } else {
      // The null clears any icon left over from the previous cell, since the same component is
      // returned for every row.
      icon = null;
    }

    // Without a combo box, only the list's own state counts. A grey copy is built on every call,
    // and icons that are not ImageIcon stay in colour.
    if (((_comboBox != null) && !_comboBox.isEnabled()) || !list.isEnabled()) {
      if ((icon != null) && (icon instanceof ImageIcon)) {
        icon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon) icon).getImage()));
      }
    }

    setIcon(icon);

    return this;
  }
}
