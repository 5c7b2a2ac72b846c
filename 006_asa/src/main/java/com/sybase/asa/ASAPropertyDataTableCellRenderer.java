/*
 * Draws each property-table cell with one of three reusable components chosen per call: a centered
 * check box for type-1 property data, or one of two DefaultTableCellRenderer instances picked by
 * whether the table reports the cell editable. Text cells take their colors from look-and-feel
 * keys read once at class load, paired with SystemColor.window for editable cells and
 * SystemColor.control for read-only ones, so the two kinds look different. The component handed
 * out last is kept in _renderer, which getAccessibleContext delegates to.
 */
package com.sybase.asa;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class ASAPropertyDataTableCellRenderer implements TableCellRenderer
{
  /**
   * Read once when the class loads, so a later look-and-feel change is not picked up; UIManager
   * returns null for a key the current look and feel does not define.
   */
  private static final Color FOREGROUND_COLOR = UIManager.getColor("Table.foreground");
  private static final Color BACKGROUND_COLOR = UIManager.getColor("Table.background");
  private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");
  private static final Color SELECTION_BACKGROUND_COLOR = UIManager.getColor("Table.selectionBackground");
  private static final Color FOCUS_CELL_FOREGROUND_COLOR = UIManager.getColor("Table.focusCellForeground");
  private static final Color FOCUS_CELL_BACKGROUND_COLOR = UIManager.getColor("Table.focusCellBackground");
  private static final Color INACTIVE_FOREGROUND_COLOR = UIManager.getColor("TextField.inactiveForeground");
  
  /**
   * Each renderer is a single component shared by every cell of its kind, so every call must reset
   * all the state it sets.
   */
  private DefaultTableCellRenderer _nonEditableRenderer;
  private DefaultTableCellRenderer _editableRenderer;
  private ASACheckBox _checkBoxRenderer;

  /**
   * Component returned by the most recent render call; null until the first cell is rendered.
   */
  private JComponent _renderer;
  
  /**
   * Package-private; ASAPropertyList creates one of these per list and registers it for
   * ASAPropertyData cells.
   */
  ASAPropertyDataTableCellRenderer()
  {
    _nonEditableRenderer = new DefaultTableCellRenderer();
    _editableRenderer = new DefaultTableCellRenderer();
    _checkBoxRenderer = new ASACheckBox();
    _checkBoxRenderer.setHorizontalAlignment(SwingConstants.CENTER);
    _checkBoxRenderer.setVerticalAlignment(SwingConstants.CENTER);
  }
  
  /**
   * Result depends on whichever cell was rendered last, and a NullPointerException is thrown if no
   * cell has been rendered yet.
   */
  public AccessibleContext getAccessibleContext()
  {
    return _renderer.getAccessibleContext();
  }
  
  /**
   * For type 1 the wrapped value must be a non-null Boolean, or the cast and unboxing throw. The
   * check box ignores isSelected, hasFocus and the table's enabled state, and varies only its
   * background with editability. Other values first go through the base renderer, which sets the
   * text and default colors, and then have their colors overridden by state.
   */
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column)
  {
    Icon icon;
    
		// Type 1 holds a Boolean value and is drawn as a check box
		if (value != null && value instanceof ASAPropertyData &&
        ((ASAPropertyData)value).type == 1)
    {
      ((ASACheckBox)_checkBoxRenderer).setSelected(((Boolean)(((ASAPropertyData)value).value)).booleanValue());

			// Here we try and draw the background correctly so it looks enabled or
			// disabled, otherwise the background looks a little off.
      if (table.isCellEditable(row, column))
      {
        _checkBoxRenderer.setBackground(SystemColor.window);
      }
      else
      {
        _checkBoxRenderer.setBackground(SystemColor.control);
      }

			_renderer = _checkBoxRenderer;
		}
		else
		{
			if (table.isCellEditable(row, column))
			{
				_editableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Editable cells test focus before selection: an enabled, focused and selected cell gets
        // the focus foreground on a window background, not the selection colors.
        if (!table.isEnabled()) { // disabled
          _editableRenderer.setForeground(INACTIVE_FOREGROUND_COLOR);
          _editableRenderer.setBackground(SystemColor.control);
        }
        else if (hasFocus) { // focused and enabled
          _editableRenderer.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
          _editableRenderer.setBackground(SystemColor.window);
        }
        else if (isSelected) { // selected and enabled
          _editableRenderer.setForeground(SELECTION_FOREGROUND_COLOR);
          _editableRenderer.setBackground(SELECTION_BACKGROUND_COLOR);
        }
        else { // enabled and not selected
          _editableRenderer.setForeground(FOREGROUND_COLOR);
          _editableRenderer.setBackground(SystemColor.window);
        }
        _renderer = _editableRenderer;
			}
			else
			{
				_nonEditableRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Read-only cells test selection before focus, so a focused, selected cell shows the
        // selection colors; every other read-only state keeps the control background.
        if (!table.isEnabled()) { // disabled
          _nonEditableRenderer.setForeground(INACTIVE_FOREGROUND_COLOR);
          _nonEditableRenderer.setBackground(SystemColor.control);
        }
        else if (isSelected) { // selected and enabled
          _nonEditableRenderer.setForeground(SELECTION_FOREGROUND_COLOR);
          _nonEditableRenderer.setBackground(SELECTION_BACKGROUND_COLOR);
        }
        else if (hasFocus) { // focused and enabled and not selected
          _nonEditableRenderer.setForeground(FOCUS_CELL_FOREGROUND_COLOR);
          _nonEditableRenderer.setBackground(SystemColor.control);
        }
        else { // enabled and not selected
          _nonEditableRenderer.setForeground(FOREGROUND_COLOR);
          _nonEditableRenderer.setBackground(SystemColor.control);
        }
        _renderer = _nonEditableRenderer;
			}
			
			// The icon is set on every call because the renderer is shared; without clearing it to
			// null, an icon from an earlier ASAIconTextData cell would reappear on the next plain
			// cell, including null values.
			Object v;
			if (value != null && 
					value instanceof ASAPropertyData &&
					(v = ((ASAPropertyData)value).value) instanceof ASAIconTextData)
			{
				icon = ((ASAIconTextData)v).icon;
			}
			else
			{
				icon = null;
			}
			((DefaultTableCellRenderer)_renderer).setIcon(icon);
		}
		
    return _renderer;
  }
}
