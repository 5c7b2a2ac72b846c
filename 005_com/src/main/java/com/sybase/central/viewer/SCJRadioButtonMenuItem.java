package com.sybase.central.viewer;

import com.sybase.util.SybRadioButtonMenuItem;

/**
 * A radio button item of the viewer's menus; an "&" in its text marks the
 * mnemonic.
 */
class SCJRadioButtonMenuItem extends SybRadioButtonMenuItem {
    SCJRadioButtonMenuItem(String text, boolean selected) {
        super(text, selected);
    }
}
