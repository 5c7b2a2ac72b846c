package com.sybase.central.viewer;

import com.sybase.util.SybCheckBoxMenuItem;

/**
 * A check box item of the viewer's menus; an "&" in its text marks the
 * mnemonic.
 */
class SCJCheckBoxMenuItem extends SybCheckBoxMenuItem {
    SCJCheckBoxMenuItem(String text) {
        super(text);
    }
}
