package com.sybase.central.viewer;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * A toggle button of the viewer's toolbar, such as the buttons that choose
 * the pane shown on the left: an icon with a tool tip and the command it
 * gives the viewer. The enable mask is accepted like the other toolbar
 * buttons take it; toggle buttons are not enabled by mask.
 */
class SCToolBarToggleButton extends JToggleButton {
    private int _commandId;

    SCToolBarToggleButton(ImageIcon icon, String toolTip, Integer commandId, Integer enableMask) {
        super(icon);
        setToolTipText(toolTip);
        setFocusable(false);
        _commandId = commandId == null ? 0 : commandId.intValue();
    }

    int getCommandId() {
        return _commandId;
    }
}
