/*
 * Paints a one-pixel dashed rectangle around a focused cell and reserves one pixel on every side
 * for it.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * The Windows focus border of a table or list cell: a dotted rectangle
 * one pixel wide.
 */
class MyFocusCellHighlightBorder extends AbstractBorder
{
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color oldColor = g.getColor();
        // The look and feel's table focus colour wins; the component's foreground is used only
        // when that key has none.
        Color color = UIManager.getColor("Table.focusCellForeground");
        g.setColor(color != null ? color : c.getForeground());
        BasicGraphicsUtils.drawDashedRect(g, x, y, width, height);
        // Restores the caller's colour so later painting with this Graphics is unaffected.
        g.setColor(oldColor);
    }

    public Insets getBorderInsets(Component c)
    {
        return new Insets(1, 1, 1, 1);
    }

    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.left = insets.top = insets.right = insets.bottom = 1;
        return insets;
    }
}
