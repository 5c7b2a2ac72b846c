package com.sybase.central.viewer;

import javax.swing.Icon;

/**
 * The value of a list cell that shows an icon and a text, with an optional
 * tool tip. It sorts and prints by its text.
 */
class SCIconTextData {
    public Icon icon = null;
    public String text = null;
    public String toolTipText = null;

    SCIconTextData() {
    }

    SCIconTextData(Icon icon) {
        this.icon = icon;
    }

    SCIconTextData(String text) {
        this.text = text;
    }

    SCIconTextData(Icon icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    SCIconTextData(Icon icon, String text, String toolTipText) {
        this.icon = icon;
        this.text = text;
        this.toolTipText = toolTipText;
    }

    public String toString() {
        return text == null ? "" : text; //$NON-NLS-1$
    }
}
