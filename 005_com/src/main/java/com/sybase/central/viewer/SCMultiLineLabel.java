package com.sybase.central.viewer;

import com.sybase.util.SybMultiLineLabel;

/**
 * A label that wraps its text over several lines.
 */
class SCMultiLineLabel extends SybMultiLineLabel {
    SCMultiLineLabel() {
        super();
    }

    SCMultiLineLabel(String text) {
        super(text);
    }
}
