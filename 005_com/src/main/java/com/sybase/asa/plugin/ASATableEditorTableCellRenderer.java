/*
 * Renders each cell of the column-definition table by column index, passing the work to three
 * shared SQLAnyTableCellRenderer delegates for Boolean, generic and Number values. Tooltips are
 * built from the Column object of the model row, not from the cell value. The last component
 * returned is kept so that getAccessibleContext can report on it. Null is returned after destroy,
 * when the row has no Column, and for columns without a case.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * <code>TableCellRenderer</code> for ASATableEditor.
 */
class ASATableEditorTableCellRenderer implements TableCellRenderer {
    
    // XXX make sure no TextField gets rendered to the /other/ table that
    //     uses baselayer's SQLAnyTableCellRenderer for renderering text
    
    private ASATableEditor _tableEditor;
    
    /**
     * Delegates chosen by value class; the same delegate serves several columns, so its component
     * is reused from cell to cell.
     */
    private SQLAnyTableCellRenderer _checkBoxRenderer;
    private SQLAnyTableCellRenderer _textRenderer;
    private SQLAnyTableCellRenderer _numericRenderer;
    
    /**
     * Reference to the Component last rendered, used to give back
     * to someone who can keep a copy around
     */
    private Component _currentComponent;
    
    ASATableEditorTableCellRenderer(ASATableEditor tableEditor) {
        super();
        
        _tableEditor = tableEditor;
        
        _checkBoxRenderer = new SQLAnyTableCellRenderer(_tableEditor, 
                                                        Boolean.class);
        _textRenderer = new SQLAnyTableCellRenderer(_tableEditor, 
                                                    Object.class);
        _numericRenderer = new SQLAnyTableCellRenderer(_tableEditor, 
                                                       Number.class);
    }
    
    /**
     * Empty resources, and try to clean things up!
     * <p>Once returned, this <code>TableCellRenderer</code> should no longer
     * be used again.
     */
    void destroy() {
        // Clearing _tableEditor makes every later render call return null.
        _tableEditor = null;
    
        _checkBoxRenderer = null;
        _textRenderer = null;
        _numericRenderer = null;
        
        _currentComponent = null;
    }
    
    /**
     * Returns the AccessibleContext associated with the 
     * <code>TableCellRenderer</code> returned by the last call to
     * <code>getTableCellRendererComponent(JTable, Object, boolean, boolean, 
     * int, int)</code>.
     */
    public AccessibleContext getAccessibleContext() {
        // Gives null when nothing has been rendered yet or the last cell had no component.
        return _currentComponent != null ?
                _currentComponent.getAccessibleContext() : null;
    }

    /**
     * Implements TableCellRenderer.getTableCellRendererComponent(JTable, 
     *                                                            Object, 
     *                                                            boolean, 
     *                                                            boolean, 
     *                                                            int, 
     *                                                            int)
     */
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, 
            boolean hasFocus, int row, int column) 
    {
        if (_tableEditor == null) {
            return null;
        }
        
        // To get at column data, we have to perform some low-level TableModel
        //   operations since the column data (options) is based on the
        //   position of the raw data in the model, and not based sorted order
        
        ASATableEditorTableModel tableModel = (ASATableEditorTableModel)
                                              _tableEditor.getModel();
        // The row index from JTable is passed to getRow as it is, with no conversion from view
        // order to model order.
        Column columnObject = tableModel.getRow(row);
        if (columnObject == null) {
            return null;
        }
              
        switch (column) {
            case 0:
                // The cast depends on the Boolean delegate returning a JCheckBox; the tooltip
                // follows the Column's primary-key state.
                JCheckBox nameBox = (JCheckBox)_checkBoxRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                nameBox.setToolTipText(  
                    Support.getString(
                         columnObject.isInPrimaryKey() ?
                           "TBLT_PKEY_CHECKED" :
                    	   "TBLT_PKEY_UNCHECKED"));
                _currentComponent = nameBox;
                break;
            case 1:
            case 10:
            case 3:
                // Columns 1, 10 and 3 are shown as text.
                _currentComponent = (DefaultTableCellRenderer)
                        _textRenderer.getTableCellRendererComponent(table, 
                        value, isSelected, hasFocus, row, column);
                break;
            case 4:
            case 5:
            case 2:
                // Columns 2, 4 and 5 are shown with the Number delegate.
                _currentComponent = (DefaultTableCellRenderer)
                        _numericRenderer.getTableCellRendererComponent(table, 
                                value, isSelected, hasFocus, row, column);
                break;
            case 6:
                JCheckBox compBox = (JCheckBox)_checkBoxRenderer.
                        getTableCellRendererComponent(table, value, 
                                                      isSelected, hasFocus, 
                                                      row, column);
               	// The compression box is greyed out when the Column does not support compression.
               	compBox.setEnabled(columnObject.supportsCompression());
                compBox.setToolTipText(
                                Support.getString(
                                        columnObject.isCompressed() ?
                                            "TBLT_COMPRESSED_CHECKED" :
                                            "TBLT_COMPRESSED_UNCHECKED"));
                _currentComponent = compBox;
                break;
            case 7:
                JCheckBox nullsBox = (JCheckBox)_checkBoxRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                nullsBox.setToolTipText(
                                Support.getString(
                                        columnObject.isNullAllowed() ?
                                            "TBLT_NULLS_CHECKED" :
                                            "TBLT_NULLS_UNCHECKED"));
                _currentComponent = nullsBox;
                break;
            case 8:
                JCheckBox uniqueBox = (JCheckBox)_checkBoxRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                uniqueBox.setToolTipText(
                                Support.getString(
                                        columnObject.isUnique() ?
                                            "TBLT_UNIQUE_CHECKED" :
                                            "TBLT_UNIQUE_UNCHECKED"));
                _currentComponent = uniqueBox;
                break;
            case 9:
                DefaultTableCellRenderer valueLabel =
                        (DefaultTableCellRenderer)_textRenderer.
                        	getTableCellRendererComponent(table, 
                                value, isSelected, hasFocus, row, column);
                String sTooltip = null;
                // Value types 1 to 3 pick a user-defined default, system-defined default or
                // computed tooltip, each filled with the Column's value. A user default also has a
                // literal-string variant.
                switch (columnObject.getValueType()) {
                	case 1:
                		sTooltip = MessageText.format(
                                    	Support.getString(columnObject.isValueLiteralString() 
                                    		? "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING"
                                            : "TBLT_VALUE_USER_DEFINED_DEFAULT"),
                                    	new Object[] { columnObject.getValue() });
                		break;
                	case 2:
                		sTooltip = MessageText.format(
                                    	Support.getString(
                                    			"TBLT_VALUE_SYSTEM_DEFINED_DEFAULT"),
                                    	new Object[] { columnObject.getValue() });
                		break;
                	case 3:
                		sTooltip = MessageText.format(
                                    	Support.getString(
                                    			"TBLT_VALUE_COMPUTED"),
                                    	new Object[] { columnObject.getValue() });
                		break;
                	default:
                }
                // Any other value type leaves sTooltip null, which clears a tooltip left on the
                // shared label by an earlier cell.
                valueLabel.setToolTipText(sTooltip);
                _currentComponent = valueLabel;
                break;
            default:
                _currentComponent = null;
        }
        
        // Also saved in _currentComponent, so getAccessibleContext reports on this same component.
        return _currentComponent;
    }
}
