package com.sybase.util;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * BasicOptionPaneUI derivative providing line break and word wrapping
 * functionality for optionpane messages. 
 */
public class OptionPaneUI extends BasicOptionPaneUI 
{

    OptionPaneUI() {
    }

    /**
     * Swing finds this by name through the look-and-feel defaults and calls it reflectively, so it
     * must stay public static with this signature.
     */
    public static ComponentUI createUI( JComponent c ) {
        return new OptionPaneUI();
    }

    /** 
     * Get the maximum length of a line of text before we use the LineSplitter()
     * to burst the messages to the next line.
     */
    protected int getMaxCharactersPerLineCount() { 
        return 72;
    }

    /**
     * Overrides the BasicOptionPaneUI function to insert word wrapping and newline
     * burst handling of the message string.
     */
    protected void burstStringInto(Container c, String messageStr, int maxChars) 
    {
        // maxChars comes from getMaxCharactersPerLineCount, 72 here. Each line from the splitter
        // becomes one left-aligned label, added in order.
        LineSplitter splitter = new LineSplitter(messageStr, maxChars);
        JLabel lbl;
        
        while (splitter.hasMoreLines())
        {
            String tokenStr = splitter.nextLine();

            // Use the Option Pane message foreground color
            lbl = new JLabel(tokenStr, JLabel.LEFT);
            Color color = UIManager.getColor("OptionPane.messageForeground");
            lbl.setForeground(color);
            
            c.add(lbl);
        }
    }
}
