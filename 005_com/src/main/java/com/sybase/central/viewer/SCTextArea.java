package com.sybase.central.viewer;

import com.sybase.util.SybTextArea;

/**
 * The text area of the viewer's dialogs.
 */
class SCTextArea extends SybTextArea {
    SCTextArea() {
        super();
    }

    /**
     * Shows this text area in the given scroll pane.
     */
    void initialize(SCScrollPane scrollPane) {
        scrollPane.setViewportView(this);
    }
}
