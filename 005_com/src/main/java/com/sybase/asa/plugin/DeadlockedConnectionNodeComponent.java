/*
 * Builds the graph-node view for one deadlocked connection. The node's user object supplies the
 * data: the header label shows the waiting connection id, with an error icon when that connection
 * is the victim. Below it, a read-only table of seven rows and two columns pairs localized
 * property captions with their values. A renderer attached to the caption column puts a user icon
 * on the first row only.
 */
package com.sybase.asa.plugin;

import com.sybase.JGraph.AbstractJTableNodeComponent;
import com.sybase.JGraph.Node;
import com.sybase.asa.DeadlockedConnection;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Graph node  for deadlocks graph 
 */
public class DeadlockedConnectionNodeComponent extends AbstractJTableNodeComponent
{
    /**
     * Marks the header of the victim connection's node.
     */
    static final ImageIcon ICON_ERROR = SQLAnyImageLoader.getImageIcon("error", 1001);
    
    public DeadlockedConnectionNodeComponent(Node node)
    {
        super(node);
        
        // The node's user object must be a DeadlockedConnection; any other type makes this cast
        // throw ClassCastException.
        DeadlockedConnection conn = (DeadlockedConnection) node.getUserObject();   
        // Both branches set the same text; only the icon differs, and null removes any icon from a
        // non-victim node.
        if(conn.isVictim)
        {
            label.setIcon(ICON_ERROR);
            label.setText(Support.getString("LABC_CONNECTION_ID") + " " + String.valueOf(conn.waitingConnectionId));
        }
        else
        {
            label.setIcon(null);
            label.setText(Support.getString("LABC_CONNECTION_ID") + " " + String.valueOf(conn.waitingConnectionId));
        }

        // Seven rows of caption and value; the anonymous subclass makes every cell read-only.
        DefaultTableModel model = new DefaultTableModel(7,2)
        {
            public boolean isCellEditable(int rowIndex, int mColIndex)
            {
                return false;
            }   
        };
        model.setValueAt(Support.getString("TBLC_CONNECTION_NAME"), 0, 0);
        model.setValueAt(conn.waitingConnectionName, 0, 1);
        
        model.setValueAt(Support.getString("TBLC_SQL_STATEMENT"), 1, 0);
        model.setValueAt(conn.statement, 1, 1);

        model.setValueAt(Support.getString("TBLC_OWNING_CONNECTION_ID"), 2, 0);
        // Numeric fields are converted to strings before they are stored, so each table value is
        // text.
        model.setValueAt(String.valueOf(conn.owningConnectionId), 2, 1);
        
        model.setValueAt(Support.getString("TBLC_TABLE"), 3, 0);
        model.setValueAt(conn.tableName, 3, 1);
        
        model.setValueAt(Support.getString("TBLC_RECORD_ID"), 4, 0);
        model.setValueAt(String.valueOf(conn.recordId), 4, 1);
        
        model.setValueAt(Support.getString("TBLC_PRIMARY_KEY"), 5, 0);
        model.setValueAt(String.valueOf(conn.primaryKey), 5 ,1);
        
        model.setValueAt(Support.getString("TBLC_ROLLBACK_COUNT"), 6, 0);
        model.setValueAt(String.valueOf(conn.rollbackOperationCount), 6, 1);
        
        table.setModel(model);
        
        TableColumn column = table.getColumnModel().getColumn(0);
        // Only the caption column, column 0, gets the custom renderer; the value column keeps the
        // table's default renderer.
        column.setCellRenderer(new UserNameCellRenderer());
        
        setInitialJTableColumnWidths();
    }
    
    static final class UserNameCellRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, 
            Object value, boolean isSelected,
            boolean hasFocus, int row, int column) 
        {
            super.getTableCellRendererComponent(table, value, isSelected, 
                hasFocus, row, column);
            
            // A single renderer instance draws every cell of the column, so the icon must be
            // cleared for every cell except row 0. Without that, the user icon set for row 0 would
            // remain on later rows.
            if (row == 0 && column == 0) {
                setIcon(UserBO.ICON_USER);
            } else
                setIcon(null);
            // The text is set explicitly from the cell value after the superclass has prepared the
            // component.
            setText(value.toString());
            return this;
        }
    }

}
