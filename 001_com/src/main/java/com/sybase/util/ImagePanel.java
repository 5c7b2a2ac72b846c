package com.sybase.util;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A panel painted with an image stretched to its size. The sizing margins
 * of the image (its corners and edges) keep their size; only the middle
 * parts are stretched.
 */
class ImagePanel extends JPanel
{
    private BufferedImage _image;
    private Insets _margin;

    ImagePanel(BufferedImage image, Insets margin)
    {
        _image = image;
        _margin = margin != null ? margin : new Insets(0, 0, 0, 0);
        setOpaque(true);
    }

    protected void paintComponent(Graphics g)
    {
        int iw = _image.getWidth(), ih = _image.getHeight();
        int w = getWidth(), h = getHeight();
        // source and destination edges of the 3 x 3 parts
        int[] sx = { 0, _margin.left, iw - _margin.right, iw };
        int[] sy = { 0, _margin.top, ih - _margin.bottom, ih };
        int[] dx = { 0, _margin.left, w - _margin.right, w };
        int[] dy = { 0, _margin.top, h - _margin.bottom, h };
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                if (dx[col + 1] > dx[col] && dy[row + 1] > dy[row]) {
                    g.drawImage(_image, dx[col], dy[row], dx[col + 1], dy[row + 1],
                                sx[col], sy[row], sx[col + 1], sy[row + 1], null);
                }
            }
        }
    }
}
