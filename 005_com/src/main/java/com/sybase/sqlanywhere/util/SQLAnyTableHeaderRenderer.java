package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * A column header renderer that draws the heading with the table header's
 * own renderer and the given horizontal alignment (for example
 * SwingConstants.RIGHT over a column of numbers).
 */
public class SQLAnyTableHeaderRenderer implements TableCellRenderer {

  private JTable _table;
  private int _alignment;

  /**
   * @param table     the table whose header is drawn
   * @param alignment a SwingConstants horizontal alignment
   */
  public SQLAnyTableHeaderRenderer(JTable table, int alignment) {
    _table = table;
    _alignment = alignment;
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row, int column) {
    TableCellRenderer r = _table.getTableHeader().getDefaultRenderer();
    Component c = r.getTableCellRendererComponent(table, value, isSelected,
                                                  hasFocus, row, column);
    if (c instanceof javax.swing.JLabel) {
      ((javax.swing.JLabel)c).setHorizontalAlignment(_alignment);
    }
    return c;
  }
}
