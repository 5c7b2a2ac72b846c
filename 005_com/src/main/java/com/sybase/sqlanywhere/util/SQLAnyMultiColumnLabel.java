package com.sybase.sqlanywhere.util;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label laid out as a grid of cells, for example a legend of
 * abbreviations and their meanings. A cell holds a string, an icon or an
 * icon and text item. The spacing between cells, and extra space after
 * chosen columns, can be set.
 */
public class SQLAnyMultiColumnLabel extends JPanel {

  private Object[][] _cells;
  private Dimension _intercellSpacing = new Dimension(0, 0);
  private int[] _extraIntercolumnSpacing;

  /**
   * @param cells the rows of cells
   */
  public SQLAnyMultiColumnLabel(Object[][] cells) {
    super(new GridBagLayout());
    setOpaque(false);
    _cells = cells;
    _layoutCells();
  }

  /**
   * Sets the horizontal space between the columns and the vertical space
   * between the rows.
   */
  public void setIntercellSpacing(Dimension spacing) {
    _intercellSpacing = new Dimension(spacing);
    _layoutCells();
  }

  /**
   * Sets extra space after each column: entry i goes between column i and
   * column i + 1.
   */
  public void setExtraIntercolumnSpacing(int[] spacing) {
    _extraIntercolumnSpacing = spacing;
    _layoutCells();
  }

  private void _layoutCells() {
    removeAll();
    for (int row = 0; row < _cells.length; row++) {
      Object[] cells = _cells[row];
      for (int col = 0; col < cells.length; col++) {
        JLabel label = _createLabel(cells[col]);
        int right = 0;
        if (col < cells.length - 1) {
          right = _intercellSpacing.width;
          if (_extraIntercolumnSpacing != null && col < _extraIntercolumnSpacing.length) {
            right += _extraIntercolumnSpacing[col];
          }
        }
        int bottom = row < _cells.length - 1 ? _intercellSpacing.height : 0;
        add(label, new GridBagConstraints(col, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, bottom, right), 0, 0));
      }
    }
    revalidate();
    repaint();
  }

  private JLabel _createLabel(Object cell) {
    JLabel label = new JLabel();
    if (cell instanceof Icon) {
      label.setIcon((Icon)cell);
    } else if (cell instanceof SQLAnyIconTextData) {
      SQLAnyIconTextData data = (SQLAnyIconTextData)cell;
      label.setIcon(data.icon);
      label.setText(data.text);
    } else if (cell != null) {
      label.setText(cell.toString());
    }
    return label;
  }
}
