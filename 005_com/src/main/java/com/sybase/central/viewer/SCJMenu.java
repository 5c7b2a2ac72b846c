package com.sybase.central.viewer;

import com.sybase.util.SybMenu;

/**
 * A menu of the viewer's menu bar; an "&" in its text marks the mnemonic.
 */
class SCJMenu extends SybMenu {
    SCJMenu(String text) {
        super(text);
    }
}
