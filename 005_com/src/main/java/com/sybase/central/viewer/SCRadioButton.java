package com.sybase.central.viewer;

import com.sybase.util.SybRadioButton;

/**
 * The radio button of the viewer's dialogs; an "&" in its text marks the
 * mnemonic.
 */
class SCRadioButton extends SybRadioButton {
    SCRadioButton() {
        super();
    }

    SCRadioButton(String text) {
        super(text);
    }
}
