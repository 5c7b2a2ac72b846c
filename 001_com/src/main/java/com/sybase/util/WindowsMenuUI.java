/*
 * Changes how top-level menus look outside classic Windows mode; submenus and classic mode defer
 * to the superclass. paintBackground fills with the system control color and draws a one-pixel 3D
 * frame in the look-and-feel highlight and shadow colors. paintText leaves top-level menu text in
 * the current graphics color even when it is selected.
 */
package com.sybase.util;

import com.sun.java.swing.plaf.windows.WindowsGraphicsUtils;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 ** Paints non-classic top-level menus with the control background color
 ** and a 3D border instead of the default highlight.
 **/

public class WindowsMenuUI extends com.sun.java.swing.plaf.windows.WindowsMenuUI {
	public static ComponentUI createUI(JComponent x) {
	    return new WindowsMenuUI();
	}

	/**
	 * m is cast to JMenu whenever classic mode is off, so this UI expects to be installed only on
	 * JMenu items.
	 */
	protected void paintBackground(Graphics g, JMenuItem m, Color bgColor)
	{
        ButtonModel model = m.getModel();
        if (WindowsLookAndFeel.isClassicWindows() ||
			(!((JMenu)m).isTopLevelMenu())) 
		{
            super.paintBackground(g, m, bgColor);
		}
		else 
		{            
            Color oldColor = g.getColor();
            int menuWidth = m.getWidth();
            int menuHeight = m.getHeight();			
		
            UIDefaults table = UIManager.getLookAndFeelDefaults();
            Color xpHighlight = table.getColor("controlLtHighlight");
            Color xpShadow =  table.getColor("controlShadow");

			java.awt.SystemColor	test;
			test = java.awt.SystemColor.control;


			g.setColor(test);
            g.fillRect(0, 0, menuWidth, menuHeight);
            
            if (m.isOpaque()) 
			{				
                // Armed or selected menus get a sunken frame, with shadow on the top and left and
                // highlight on the right and bottom. The bottom line sits at height - 2, so for a
                // 40 by 20 menu the frame spans (0,0) to (39,18) and the last pixel row keeps only
                // the fill.
                if (model.isArmed() || (m instanceof JMenu && 
									model.isSelected())) {
                    g.setColor(xpShadow);
                    g.drawLine(0, 0, menuWidth - 1, 0);
                    g.drawLine(0, 0, 0, menuHeight - 2);
                    g.setColor(xpHighlight); 
                    g.drawLine(menuWidth - 1, 0, menuWidth - 1, menuHeight - 2);
                    g.drawLine(0, menuHeight - 2, menuWidth - 1, menuHeight - 2);
                } 				
				else
				{
					// Hovered, enabled menus get the reverse, raised frame; otherwise the area is
					// filled again with the control color and no frame is drawn.
					if(isMouseOver && model.isEnabled() == true)
					{
                    	g.setColor(xpHighlight); 
                    	g.drawLine(0, 0, menuWidth - 1, 0);
                    	g.drawLine(0, 0, 0, menuHeight - 2);
                    	g.setColor(xpShadow);  
                    	g.drawLine(menuWidth - 1, 0, menuWidth - 1, menuHeight - 2);
                    	g.drawLine(0, menuHeight - 2, menuWidth - 1, menuHeight - 2);
					}
					else
					{
						g.setColor(java.awt.SystemColor.control);
            			g.fillRect(0, 0, menuWidth, menuHeight);
					}
                }				
            }
			g.setColor(oldColor);
        }
	}
    
	
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text)
    {
        ButtonModel model = menuItem.getModel();

        if (model.isEnabled()) {
            int mnemIndex = menuItem.getDisplayedMnemonicIndex();
            // An index of -1 makes drawStringUnderlineCharAt underline nothing, which hides the
            // mnemonic.
            if (WindowsLookAndFeel.isMnemonicHidden()) {
                mnemIndex = -1;
            }

            FontMetrics fm = g.getFontMetrics();
            Color oldColor = g.getColor();
			
            if (model.isSelected() && (WindowsLookAndFeel.isClassicWindows() ||
					!((JMenu)menuItem).isTopLevelMenu())) {
                g.setColor(selectionForeground);  // Uses protected field.
            }
            
			// The baseline is the top of the text rectangle plus the font ascent.
			BasicGraphicsUtils.drawStringUnderlineCharAt(g,text, mnemIndex,
                                                    textRect.x,
                                                    textRect.y + fm.getAscent());
            g.setColor(oldColor);
        } 
		else 
		{
            // Disabled text is drawn by the Windows helper with no text offset.
            WindowsGraphicsUtils.paintText(g, menuItem, textRect, text, 0);
        }			
	
	}
	
	
	
	private boolean isMouseOver;
}
