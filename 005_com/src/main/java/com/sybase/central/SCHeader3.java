/*
 * Extends SCHeader2 with a tool tip: the constructor passes its first six arguments up unchanged
 * and keeps the seventh, which getToolTipText returns as given.
 */
package com.sybase.central;

/**
 * A column header with a tool tip.
 */
public class SCHeader3 extends SCHeader2 {

    private String _toolTipText;

    public SCHeader3(String text, int id, int width, String accessibilityText,
            int alignment, boolean isNumeric, String toolTipText) {
        super(text, id, width, accessibilityText, alignment, isNumeric);
        _toolTipText = toolTipText;
    }

    public String getToolTipText() {
        return _toolTipText;
    }
}
