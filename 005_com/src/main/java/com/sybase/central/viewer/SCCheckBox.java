package com.sybase.central.viewer;

import com.sybase.util.SybCheckBox;

/**
 * The check box of the viewer's dialogs; an "&" in its text marks the
 * mnemonic.
 */
class SCCheckBox extends SybCheckBox {
    SCCheckBox() {
        super();
    }

    SCCheckBox(String text) {
        super(text);
    }
}
