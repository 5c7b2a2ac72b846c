/*
 * Draws an animated striped bar: a Swing timer firing every 10 ms moves a pixel offset forward and
 * asks for a repaint. While the timer runs, paint fills slanted stripes, shifted left by that
 * offset, inside a two-pixel border. When the timer is stopped, paint draws only a plain fill in
 * the parent's background, and only if the component is opaque. releaseResources stops the timer
 * and drops it, so it must be the last call, because start, stop and paint all read the timer.
 */
package com.sybase.util;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * An animated progress indicator drawing moving diagonal stripes while its
 * timer is running.
 */
public class BarberPole extends JComponent implements ActionListener {

    javax.swing.Timer _timer = null;
    /**
     * Current stripe offset in pixels; actionPerformed moves it from 0 up to twice the stripe
     * width and then back to 0.
     */
    int _count = 0;
    int _lineThickness = 10;

    public BarberPole() {
        this(10);
    }

    public BarberPole(int lineThickness) {
        // Widths outside 1 to 100 are ignored, so the default of 10 stays in place.
        if (lineThickness > 0 && lineThickness < 101) {
            _lineThickness = lineThickness;
        }
        _timer = new javax.swing.Timer(10, this);
    }

    public void start() {
        _timer.start();
    }

    public void stop() {
        _timer.stop();
        // The repaint lets the idle fill replace the last frame of stripes.
        repaint();
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hiding the bar also stops its timer, so no repaints are queued for a component that is
        // not shown.
        if (!visible) {
            stop();
        }
    }

    public void releaseResources() {
        stop();
        _timer = null;
    }

    public void paint(Graphics g) {
        Polygon poly = null;
        int x = 0;
        int xPoints[] = new int[4];
        int yPoints[] = new int[4];

        super.paint(g);

        Dimension ourDim = getSize();
        int width = ourDim.width;
        int height = ourDim.height;

        if (!_timer.isRunning()) {
            if (getParent() != null && isOpaque()) {
                g.setColor(getParent().getBackground());
                g.fillRect(0, 0, width, height);
            }
        } else {
            g.setColor(SystemColor.window);
            g.fillRect(0, 0, width, height);
            g.setColor(SystemColor.textHighlight);
            // Stripes fill every other slot of width _lineThickness, and the count starts at -1 so
            // the left edge stays covered as they slide left; with thickness 10 and width 35, i
            // takes -1, 1 and 3, so stripes start at -10, 10 and 30, minus _count.
            for (int i = -1; (i - 1) * _lineThickness < width; i += 2) {
                x = i * _lineThickness - _count;
                xPoints[0] = x;
                yPoints[0] = 0;
                xPoints[1] = x + _lineThickness;
                yPoints[1] = 0;
                // Each stripe is a parallelogram whose bottom edge sits one thickness to the right
                // of its top edge, which gives the slant.
                xPoints[2] = x + _lineThickness * 2;
                yPoints[2] = height;
                xPoints[3] = x + _lineThickness;
                yPoints[3] = height;

                g.fillPolygon(xPoints, yPoints, 4);
            }
            g.setColor(SystemColor.windowText);
            g.drawRect(0, 0, width - 1, height - 1);
            g.drawRect(1, 1, width - 3, height - 3);
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _timer) {
            _count++;
            // Wrapping after 2 * thickness keeps the motion seamless: an offset of one stripe plus
            // one gap draws the same picture as offset 0.
            if (_count > _lineThickness * 2) {
                _count = 0;
            }
            repaint();
        }
    }

}
