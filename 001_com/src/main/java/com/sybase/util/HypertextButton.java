package com.sybase.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * A button drawn like a hypertext link: no border or background, a hand
 * cursor, and the text optionally underlined while the mouse is over it.
 */
public class HypertextButton extends JButton
{
    private boolean _underlineOnRollover;
    private int _maxWidth;
    private Font _plainFont;
    private Font _underlinedFont;
    private MouseAdapter _rolloverListener;

    public HypertextButton(String text, String toolTip)
    {
        this(text, toolTip, null);
    }

    public HypertextButton(String text, String toolTip, Icon icon)
    {
        this(text, toolTip, icon, 0, true, null);
    }

    /**
     * @param pointSize           the font size; 0 keeps the button font's size
     * @param underlineOnRollover whether the text is underlined while the mouse is over it
     * @param textColor           the text colour; null keeps the button's colour
     */
    public HypertextButton(String text, String toolTip, Icon icon, int pointSize,
                           boolean underlineOnRollover, Color textColor)
    {
        this(text, toolTip, icon, pointSize, underlineOnRollover, textColor, 0);
    }

    /**
     * @param maxWidth the widest the button asks to be, in pixels; 0 for no limit
     */
    public HypertextButton(String text, String toolTip, Icon icon, int pointSize,
                           boolean underlineOnRollover, Color textColor, int maxWidth)
    {
        super(text, icon);
        _underlineOnRollover = underlineOnRollover;
        _maxWidth = maxWidth;

        setToolTipText(toolTip);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setMargin(new java.awt.Insets(1, 1, 1, 1));
        setHorizontalAlignment(SwingConstants.LEFT);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        if (textColor != null)
            setForeground(textColor);
        if (pointSize > 0)
            setFont(getFont().deriveFont((float) pointSize));

        _rolloverListener = new MouseAdapter() {
            public void mouseEntered(MouseEvent e) { _showUnderline(true); }
            public void mouseExited(MouseEvent e) { _showUnderline(false); }
        };
        addMouseListener(_rolloverListener);
    }

    public void setFont(Font font)
    {
        _plainFont = font;
        _underlinedFont = null;
        super.setFont(font);
    }

    private void _showUnderline(boolean show)
    {
        if (!_underlineOnRollover || _plainFont == null)
            return;
        if (show) {
            if (_underlinedFont == null) {
                Map attributes = _plainFont.getAttributes();
                attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
                _underlinedFont = _plainFont.deriveFont(attributes);
            }
            super.setFont(_underlinedFont);
        }
        else {
            super.setFont(_plainFont);
        }
    }

    public Dimension getPreferredSize()
    {
        Dimension size = super.getPreferredSize();
        if (_maxWidth > 0 && size.width > _maxWidth)
            size.width = _maxWidth;
        return size;
    }

    /** drop the listeners this button added to itself */
    public void releaseResources()
    {
        if (_rolloverListener != null) {
            removeMouseListener(_rolloverListener);
            _rolloverListener = null;
        }
    }
}
