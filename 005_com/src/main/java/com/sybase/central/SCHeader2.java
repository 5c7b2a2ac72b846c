package com.sybase.central;

/**
 * A column header with accessibility text, alignment and a numeric flag.
 */
public class SCHeader2 extends SCHeader {

    private String _accessibilityText;
    private int _alignment;
    private boolean _isNumeric;

    public SCHeader2(String text, int id, int width, String accessibilityText,
            int alignment, boolean isNumeric) {
        super(text, id, width);
        _accessibilityText = accessibilityText;
        _alignment = alignment;
        _isNumeric = isNumeric;
    }

    public String getAccessibilityText() {
        return _accessibilityText;
    }

    /**
     * Returns the alignment of the column, as a SwingConstants value.
     */
    public int getAlignment() {
        return _alignment;
    }

    public boolean isNumeric() {
        return _isNumeric;
    }
}
