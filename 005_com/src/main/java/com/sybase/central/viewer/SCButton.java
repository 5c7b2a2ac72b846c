package com.sybase.central.viewer;

import com.sybase.util.SybButton;

import javax.swing.Icon;

/**
 * The push button of the viewer's dialogs; an "&" in its text marks the
 * mnemonic.
 */
class SCButton extends SybButton {
    SCButton() {
        super();
    }

    SCButton(String text) {
        super(text);
    }

    SCButton(Icon icon) {
        super(icon);
    }
}
