/*
 * Table cell renderer that applies a fixed alignment and an optional font, and can append a
 * one-space pad. With colour coding on, it shows integer text as green with a "+" when positive,
 * red when negative, and in the default label colour otherwise.
 */
package com.sybase.asa.plugin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class DetailsCustomRenderer
    extends DefaultTableCellRenderer
{
    private int _alignment;
    private Font _font;
    private boolean _colourCode = false;
    /**
     * Appended to the shown text; either empty or a single space.
     */
    private String _pad = "";
    private static final String PLUS = "+";

    DetailsCustomRenderer(int alignment, Font font)
    {
        super();
	setOpaque(true); 
        _alignment = alignment;
        _font = font;
    }
    
    DetailsCustomRenderer(int alignment, Font font, boolean colourCode)
    {
        super();
	setOpaque(true); 
        _alignment = alignment;
        _font = font;
        _colourCode = colourCode;
    }
    
    DetailsCustomRenderer(int alignment, Font font, boolean colourCode, boolean pad)
    {
        super();
	setOpaque(true); 
        _alignment = alignment;
        _font = font;
        _colourCode = colourCode;
        if (pad)
            _pad = " ";
    }    
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, 
						   boolean isSelected, boolean hasFocus, int row, int column) 
    {
        // The superclass sets the text and selection colours from the value; this renderer then
        // overrides the alignment, font and, when coding, the foreground.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column); 
	setHorizontalAlignment(_alignment);
        if (_font != null)
            setFont(_font);

        if (_colourCode) {
            // Positive numbers are shown green with a leading plus sign,
            // negative numbers red, anything else in the default colour.
            try {
                // The trimmed text is parsed, but the shown text keeps its spaces. With padding
                // on, "5" becomes green "+5 ", "-3" red "-3 ", and "0" "0 " in the default colour.
                if (Integer.valueOf(this.getText().trim()).intValue() > 0) {
                    this.setForeground(Color.green.darker());
                    this.setText(PLUS + getText() + _pad);
                } else if (Integer.valueOf(this.getText().trim()).intValue() < 0) {
                    this.setForeground(Color.red.darker());
                    this.setText(getText() + _pad);
                } else {
                    this.setForeground(UIManager.getColor("Label.foreground"));
                    this.setText(getText() + _pad);
                }
            } catch (NumberFormatException nfe) {
                this.setForeground(UIManager.getColor("Label.foreground"));
                this.setText(getText() + _pad);
                return this;
            }
        } else {
            this.setText(getText() + _pad);
        }
        return this;
    }
}
