package com.sybase.sqlanywhere.util;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * SQLAnyCheckTableCellRenderer is a checkbox cell renderer for JTable. Use
 * SQLAnyCheckIconTextUserData as the value in the cell to be rendered by this
 * renderer.
 */
public class SQLAnyCheckTableCellRenderer implements TableCellRenderer {

  /**
   * Requires the look and feel to define "Table.focusCellHighlightBorder". If it is null, the next
   * line throws NullPointerException when the class loads.
   */
  private static final Border FOCUS_BORDER = UIManager.getBorder("Table.focusCellHighlightBorder");
  /**
   * An empty border with the same insets as the focus border. Swapping one for the other keeps
   * cell text from shifting when focus moves.
   */
  private static final Border NO_FOCUS_BORDER = new EmptyBorder(FOCUS_BORDER.getBorderInsets(new DefaultTableCellRenderer()));

  private TableCellRenderer _renderer;
  private JPanel _panel;
  private JCheckBox _checkBox;
  private SQLAnyTableCellRenderer _checkableRenderer;
  private Component _component;

  /**
   * Constructor. Find the renderer of the specified class for the table. If
   * no renderer is found, the table uses its default renderer.
   *
   * @param table the table to be rendered by this renderer
   * @param columnClass the class in the column
   */
  public SQLAnyCheckTableCellRenderer(JTable table, Class columnClass) {
    // Values that are not SQLAnyCheckable are drawn by this column default renderer, and the panel
    // is not used for them.
    _renderer = table.getDefaultRenderer(columnClass);

    _panel = new JPanel(new BorderLayout());
    // Only the checkbox paints a background. Line 214 colours it to match the cell.
    _panel.setOpaque(false);
    _checkBox = new JCheckBox();
    _checkBox.setOpaque(true);
    _panel.add(_checkBox, BorderLayout.WEST);
    _checkableRenderer = new SQLAnyTableCellRenderer();
    // Renders a null value at row 0, column 0 only so the panel has a center child before the
    // first real render.
    _component = _checkableRenderer.getTableCellRendererComponent(table, null, false, false, 0, 0);
    _panel.add(_component, BorderLayout.CENTER);
  }

  /**
   * Destroy this instance.
   */
  public void destroy() {
    // After destroy() this renderer must not be used again: getTableCellRendererComponent would
    // throw NullPointerException.
    _renderer = null;
    _panel = null;
    _checkBox = null;
    _checkableRenderer = null;
    _component = null;
  }

  /**
   * Get the renderer found for the table class.
   *
   * @return the renderer
   */
  public TableCellRenderer getRenderer() {
    return _renderer;
  }

  /**
   * Get the panel which is the parent of the checkbox and the renderer.
   *
   * @return the panel
   */
  public JPanel getPanel() {
    return _panel;
  }

  /**
   * Get the checkbox.
   *
   * @return the checkbox
   */
  public JCheckBox getCheckBox() {
    return _checkBox;
  }

  /**
   * Returns the checkable renderer. This is the renderer that renders the item
   * next to the checkbox if the item is SQLAnyCheckable.
   *
   * @return the renderer
   */
  public SQLAnyTableCellRenderer getCheckableRenderer() {
    return _checkableRenderer;
  }

  //===========================================================================
  // TableCellRenderer INTERFACE METHOD
  //===========================================================================

  /**
   * Return the rendering component. If the value is SQLAnyCheckable, to render
   * a checkbox as the parent panel and uses the left over space to render the
   * value.
   *
   * @param table the JTable that is asking the renderer to draw.
   * @param value the value of the cell to be rendered. It is up to the
   *    specific renderer to interpret and draw the value. For example, if value
   *    is the string "true", it could be rendered as a string or it could be
   *    rendered as a check box that is checked. null is a permissible value,
   *    the renderer may choose to ignore it.
   * @param isSelected true if the cell is to be rendered with the selection
   *    highlighted; otherwise false
   * @param hasFocus if true, render cell appropriately. Example: put a special
   *    border on the cell if the cell can be edited, render in the color used
   *    to indicate editing
   * @param row the row index of the cell being drawn. When drawing the header,
   *    the value of row is -1.
   * @param column the column index of the cell being drawn
   *
   * @return the component used for drawing the cell. Typically, this component
   *    is an ordinary Swing component, such as a JLabel. However, it is
   *    possible to use more sophisticated rendering components, for example a
   *    JPanel that uses GroupLayout.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row, int column) {
    // Null values also take this path.
    if (!(value instanceof SQLAnyCheckable)) {
      return _renderer.getTableCellRendererComponent(table, value, isSelected,
                                                     hasFocus, row, column);
    }
    SQLAnyCheckable checkable = (SQLAnyCheckable)value;
    Component comp = _checkableRenderer.getTableCellRendererComponent(table, value,
                                                                      isSelected,
                                                                      hasFocus,
                                                                      row, column);
    // The panel is re-laid out only when the renderer hands back a different component. This keeps
    // exactly one child in CENTER.
    if (comp != _component) {
      _panel.remove(_component);
      _panel.add(comp, BorderLayout.CENTER);
      _component = comp;
    } 
    // Moves the selection and focus border from the inner label to the whole panel, so it
    // surrounds the checkbox too. The label gets the empty border of equal insets.
    if (comp instanceof DefaultTableCellRenderer) {
      DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)comp;
      _panel.setBorder(renderer.getBorder());
      renderer.setBorder(NO_FOCUS_BORDER);
    }
    _checkBox.setSelected(checkable.isChecked());
    // Disabled if either the table or the item disables checking.
    _checkBox.setEnabled(table.isEnabled() && checkable.isCheckEnabled());
    _checkBox.setBackground(comp.getBackground());
    return _panel;
  }
}
