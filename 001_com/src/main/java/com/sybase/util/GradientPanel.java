package com.sybase.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A panel whose background runs from one colour at the top to another at
 * the bottom, as the explorer bar of the XP theme.
 */
class GradientPanel extends JPanel
{
    private Color _color1;
    private Color _color2;

    GradientPanel(Color color1, Color color2)
    {
        _color1 = color1;
        _color2 = color2;
        setOpaque(true);
    }

    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setPaint(new GradientPaint(0, 0, _color1, 0, getHeight(), _color2));
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.dispose();
    }
}
