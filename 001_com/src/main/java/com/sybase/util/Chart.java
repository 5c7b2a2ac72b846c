package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * A line chart of one or more series of values on a black background, as
 * a performance monitor shows them. Points are setXSpacing() pixels apart.
 * Without x values (live data) the first value of each series is the newest
 * and is drawn at the right edge; with x values the series run from left to
 * right and a slider scrolls through them when they do not fit.
 */
public class Chart extends JPanel
{
    /** series drawn as lines through their points */
    private static final int STYLE_LINES = 1;

    private static final Color[] PALETTE = {
        Color.green, Color.cyan, Color.magenta, Color.orange, Color.red, Color.yellow,
        Color.white, Color.pink, new Color(128, 128, 255), new Color(128, 255, 128) };
    private static final int MARGIN = 8;

    private List _xSeries = null;
    private List _ySeries = new ArrayList();
    private String[] _seriesNames = null;
    private ArrayList _seriesColors = new ArrayList();
    private int _xSpacing = 10;
    private int _style = STYLE_LINES;
    private String _title = null;
    private String _xAxisText = null;
    private String _yAxisText = null;
    private Color _labelColor = Color.lightGray;
    private boolean _xLabelsDrawn = false;
    private int _xLabelDrawFrequency = 1;
    private JScrollBar _slider = new JScrollBar(JScrollBar.HORIZONTAL);
    private Plot _plot = new Plot();
    private int _firstPlotted = 0;
    private int _lastPlotted = -1;

    public Chart()
    {
        super(new BorderLayout());
        _plot.setBackground(Color.black);
        _plot.setOpaque(true);
        add(_plot, BorderLayout.CENTER);
        _slider.setVisible(false);
        _slider.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) { _plot.repaint(); }
        });
        add(_slider, BorderLayout.SOUTH);
    }

    /**
     * Plots the series.
     *
     * @param xSeries the x value (label) of each point, or null for live data
     * @param ySeries one list of values per series; the values are Numbers or number strings
     */
    public void setSeriesData(List xSeries, List ySeries)
    {
        _xSeries = xSeries;
        _ySeries = ySeries != null ? ySeries : new ArrayList();
        _updateSlider();
        _plot.repaint();
    }

    public void setSeriesNames(String[] names)
    {
        _seriesNames = names;
        repaint();
    }

    /** the colour series i is drawn in */
    public Color getSeriesColor(int i)
    {
        while (_seriesColors.size() <= i)
            _seriesColors.add(PALETTE[_seriesColors.size() % PALETTE.length]);
        return (Color) _seriesColors.get(i);
    }

    public void setSeriesColor(int i, Color color)
    {
        getSeriesColor(i);
        _seriesColors.set(i, color);
        _plot.repaint();
    }

    /** removes all series */
    public void clear()
    {
        setSeriesData(null, null);
    }

    public void releaseResources()
    {
        _xSeries = null;
        _ySeries = new ArrayList();
        _seriesNames = null;
    }

    public void setXSpacing(int pixels)
    {
        _xSpacing = Math.max(1, pixels);
        _updateSlider();
        _plot.repaint();
    }

    public int getXSpacing()
    {
        return _xSpacing;
    }

    /** how the series are drawn; STYLE_LINES draws lines through the points, other styles the points only */
    public void setStyle(int style)
    {
        _style = style;
        _plot.repaint();
    }

    public void setChartTitle(String title)
    {
        _title = title;
        _plot.repaint();
    }

    public void setXAxisText(String text)
    {
        _xAxisText = text;
        _plot.repaint();
    }

    public void setYAxisText(String text)
    {
        _yAxisText = text;
        _plot.repaint();
    }

    /** the colour of titles, axis texts and labels */
    public void setLabelColor(Color color)
    {
        _labelColor = color;
        _plot.repaint();
    }

    /** whether the x values are written under the points */
    public void setXLabelsDrawn(boolean drawn)
    {
        _xLabelsDrawn = drawn;
        _plot.repaint();
    }

    /** an x value is written under every n-th point */
    public void setXLabelDrawFrequency(int n)
    {
        _xLabelDrawFrequency = Math.max(1, n);
        _plot.repaint();
    }

    /** whether the slider is shown when the points do not fit */
    public void setShowSlider(boolean show)
    {
        _showSlider = show;
        _updateSlider();
    }

    private boolean _showSlider = false;

    /**
     * The indexes of the first and last points drawn the last time the
     * chart was painted, or null if none was drawn.
     */
    public int[] getXIndexRangeCurrentlyPlotted()
    {
        if (_lastPlotted < _firstPlotted)
            return null;
        return new int[] { _firstPlotted, _lastPlotted };
    }

    /** the value of a Number or number string; 0 for anything else */
    public static double getDoubleFromObject(Object value)
    {
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        if (value != null) {
            try {
                return Double.parseDouble(value.toString().trim());
            }
            catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    private int _pointCount()
    {
        int n = _xSeries != null ? _xSeries.size() : 0;
        for (int i = 0; i < _ySeries.size(); i++)
            n = Math.max(n, ((List) _ySeries.get(i)).size());
        return n;
    }

    private int _visiblePoints()
    {
        int width = Math.max(_plot.getWidth(), getWidth()) - 2 * MARGIN;
        return Math.max(1, width / _xSpacing + 1);
    }

    private void _updateSlider()
    {
        int n = _pointCount();
        int visible = _visiblePoints();
        boolean show = _showSlider && _xSeries != null && n > visible;
        if (show) {
            int value = Math.min(_slider.getValue(), n - visible);
            _slider.setValues(value, visible, 0, n);
        }
        if (show != _slider.isVisible()) {
            _slider.setVisible(show);
            revalidate();
        }
    }

    /** the drawing area */
    private class Plot extends JComponent
    {
        public Dimension getPreferredSize()
        {
            return new Dimension(200, 120);
        }

        protected void paintComponent(Graphics g)
        {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
            FontMetrics fm = g2.getFontMetrics();
            int lineHeight = fm.getHeight();

            int top = MARGIN + (_title != null ? lineHeight : 0) + (_yAxisText != null ? lineHeight : 0);
            int bottom = getHeight() - MARGIN - (_xLabelsDrawn ? lineHeight : 0)
                         - (_xAxisText != null ? lineHeight : 0);
            int left = MARGIN;
            int right = getWidth() - MARGIN;

            g2.setColor(_labelColor);
            int y = MARGIN + fm.getAscent();
            if (_title != null) {
                g2.drawString(_title, (getWidth() - fm.stringWidth(_title)) / 2, y);
                y += lineHeight;
            }
            if (_yAxisText != null)
                g2.drawString(_yAxisText, left, y);
            if (_xAxisText != null)
                g2.drawString(_xAxisText, (getWidth() - fm.stringWidth(_xAxisText)) / 2,
                              getHeight() - MARGIN - fm.getDescent());
            if (bottom <= top)
                return;

            // the scale runs from 0 to the largest value
            double max = 0;
            for (int s = 0; s < _ySeries.size(); s++) {
                List series = (List) _ySeries.get(s);
                for (int i = 0; i < series.size(); i++)
                    max = Math.max(max, getDoubleFromObject(series.get(i)));
            }
            if (max <= 0)
                max = 1;
            g2.setColor(Color.darkGray);
            g2.drawLine(left, bottom, right, bottom);
            g2.setColor(_labelColor);
            String maxText = _formatValue(max);
            g2.drawString(maxText, right - fm.stringWidth(maxText), top - fm.getDescent());

            boolean live = _xSeries == null;
            int first = live ? 0 : (_slider.isVisible() ? _slider.getValue() : 0);
            int count = Math.min(_visiblePoints(), Math.max(0, _pointCount() - first));
            _firstPlotted = first;
            _lastPlotted = first + count - 1;

            for (int s = 0; s < _ySeries.size(); s++) {
                List series = (List) _ySeries.get(s);
                g2.setColor(getSeriesColor(s));
                int prevX = 0, prevY = 0;
                for (int i = first; i < first + count && i < series.size(); i++) {
                    int px = live ? right - (i - first) * _xSpacing : left + (i - first) * _xSpacing;
                    double v = getDoubleFromObject(series.get(i));
                    int py = bottom - (int) Math.round(v / max * (bottom - top));
                    if (_style == STYLE_LINES && i > first)
                        g2.drawLine(prevX, prevY, px, py);
                    else
                        g2.fillRect(px - 1, py - 1, 3, 3);
                    prevX = px;
                    prevY = py;
                }
            }

            if (_xLabelsDrawn && !live) {
                g2.setColor(_labelColor);
                for (int i = first; i < first + count && i < _xSeries.size(); i += _xLabelDrawFrequency) {
                    String label = String.valueOf(_xSeries.get(i));
                    int px = left + (i - first) * _xSpacing;
                    g2.drawLine(px, bottom, px, bottom + 3);
                    g2.drawString(label, px, bottom + fm.getAscent() + 2);
                }
            }

            if (_seriesNames != null) {
                int ly = top + fm.getAscent();
                for (int s = 0; s < _seriesNames.length; s++) {
                    g2.setColor(getSeriesColor(s));
                    g2.drawString(_seriesNames[s], left, ly);
                    ly += lineHeight;
                }
            }
            g2.dispose();
        }

        private String _formatValue(double v)
        {
            return v == Math.rint(v) ? Long.toString((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
        }
    }
}
