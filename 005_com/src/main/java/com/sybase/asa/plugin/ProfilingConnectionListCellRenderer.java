package com.sybase.asa.plugin;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class ProfilingConnectionListCellRenderer extends DefaultListCellRenderer {

    /**
     * the string representing the value displayed
     */
    private static StringBuilder _string = new StringBuilder();
    
    /**
     * Return a component that has been configured to display the specified
     * list item.
     * @param list - The associated list.
     * @param value - The value of the cell to be rendered.
     * @param index - The list item index for the cell.
     * @param isSelected - This value for the cell is selected.
     * @param cellHasFocus - This cell has the focus.
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)  {
        // call the base class
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        
        // make sure we have the right type of object
        if (value instanceof ProfilingConnection) {
            ProfilingConnection connection = (ProfilingConnection) value;
            
            // Clearing the builder first stops text from earlier cells from piling up. For
            // example, number "3", name "app" and user "dba" render as "3 (app - dba)".
            _string.setLength(0);
            _string.append(connection.connectionNumber);
            _string.append(' ');
            _string.append('(');
            _string.append(connection.connectionName);
            _string.append(' ');
            _string.append('-');
            _string.append(' ');
            _string.append(connection.userName);
            _string.append(')');
            
            // set the text to the description and return the component
            setText(_string.toString());
        }
        // Values that are not connections keep the text the base renderer set.
        return (this);
    }
}
