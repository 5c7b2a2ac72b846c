package com.sybase.central.viewer;

import com.sybase.util.SybMenuItem;

/**
 * A menu item of the viewer's menus; an "&" in its text marks the mnemonic.
 */
class SCJMenuItem extends SybMenuItem {
    SCJMenuItem(String text) {
        super(text);
    }
}
