package com.sybase.central.viewer;

import com.sybase.util.SybLabel;

import javax.swing.Icon;

/**
 * The label of the viewer's dialogs; an "&" in its text marks the mnemonic
 * of the component it labels.
 */
class SCLabel extends SybLabel {
    SCLabel() {
        super();
    }

    SCLabel(String text) {
        super(text);
    }

    SCLabel(Icon icon) {
        super(icon);
    }
}
