/*
 * Stand-in for the JDK's Windows look-and-feel painting helpers
 * (com.sun.java.swing.plaf.windows), missing on JDKs for other platforms.
 */
package com.sun.java.swing.plaf.windows;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class WindowsGraphicsUtils
{
    /**
     * Paint the button's text in the rectangle, underlining the mnemonic,
     * shifted by textShiftOffset; disabled text in the disabled colour.
     */
    public static void paintText(Graphics g, AbstractButton b, Rectangle textRect,
                                 String text, int textShiftOffset)
    {
        FontMetrics fm = g.getFontMetrics(b.getFont());
        ButtonModel model = b.getModel();
        int mnemIndex = b.getDisplayedMnemonicIndex();
        if (model.isEnabled()) {
            g.setColor(b.getForeground());
        }
        else {
            g.setColor(UIManager.getColor("Button.disabledForeground"));
        }
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemIndex,
            textRect.x + textShiftOffset, textRect.y + fm.getAscent() + textShiftOffset);
    }
}
