package com.sybase.asa.plugin;

import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer for percent data.  
 */
public class ASAPercentDataTableCellRenderer extends DefaultTableCellRenderer {
	
	/**
	 * Column font.
	 */
	private Font _font = null;
    
    /** output format */
    private static DecimalFormat FMT = new DecimalFormat("##0");
   

    /**
     * Construct a cell renderer using the given font.
     */
    public ASAPercentDataTableCellRenderer(Font font) {
    	setOpaque(true);
    	_font = font;
    }
    
    /**
     * Get the table cell renderer component.
     * @see DefaultTableCellRenderer
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int i, int j) {
        
        //let super render
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, i, j);
        
        setHorizontalAlignment(SwingConstants.RIGHT);
        
        // super applies the table font on each call, so the column font must be set after it; null
        // keeps the table font.
        if( _font != null )
        	setFont( _font);
        
        // Other values keep super's text. "##0" rounds half-even to a whole number, so 42.5 shows
        // "42".
        if(value instanceof ASAPercentData)
            setText(FMT.format(((ASAPercentData) value).percent));
       
        
        return this;
        
    }
    
}
