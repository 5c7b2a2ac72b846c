package com.sybase.central.viewer;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The scroll pane of the viewer's lists, panes and text areas.
 */
class SCScrollPane extends JScrollPane {
    SCScrollPane() {
        super();
    }

    SCScrollPane(Component view) {
        super(view);
    }
}
