/*
 * Shows a database table as a graph node, with a tool tip and a title taken from the node's
 * DbTableProperties user object. Below them is a read-only two-column grid of the table's columns,
 * holding name and type. A custom renderer marks primary-key columns with an icon.
 */
package com.sybase.JGraph;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class DbNodeComponent extends AbstractJTableNodeComponent {
  static final class PKeyCellRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table,
						   Object value,
						   boolean isSelected,
						   boolean hasFocus,
						   int row,
						   int column) {
      super.getTableCellRendererComponent(table, value, isSelected,
					  hasFocus, row, column);
      if (value != null && value instanceof DbColumnProperties) {
	DbColumnProperties dbColumnProperties = (DbColumnProperties) value;
	if (dbColumnProperties.isInPrimaryKey()) {
	  // The icon is set or cleared on every call, because the renderer component is reused for
	  // each row.
	  setIcon(JGraphImageLoader.getImageIcon("pkey", 1001));
	} else {
	  setIcon(null);
	}
	setText(dbColumnProperties.getName());
      }
      return this;
    }
  }

  public DbNodeComponent(Node node) {
    super(node);

    setToolTipText(((DbTableProperties) node.getUserObject()).getToolTipString());

    label.setText(((DbTableProperties) node.getUserObject()).getName());

    DbColumnProperties[] dbColumnProperties = ((DbTableProperties) node.getUserObject()).getDbColumnProperties();
    if (dbColumnProperties != null) {
      // One row per column; cells are never editable.
      DefaultTableModel model = new DefaultTableModel(dbColumnProperties.length, 2) {
	    public boolean isCellEditable(int row, int column) {
	      return false;
	    }
	  };
      for (int i = 0; i < dbColumnProperties.length; i++) {
	// The whole properties object is stored so the renderer can read both the name and the key
	// flag.
	model.setValueAt(dbColumnProperties[i], i, 0);
	model.setValueAt(dbColumnProperties[i].getType(), i, 1);
      }
      table.setModel(model);
      table.getColumnModel().getColumn(0).setCellRenderer(new PKeyCellRenderer());
    }
    // Column widths are set even when the table has no columns.
    setInitialJTableColumnWidths();
  }
}
