package com.sybase.central.viewer;

import com.sybase.util.SybButton;

import javax.swing.ImageIcon;

/**
 * A push button of the viewer's toolbar: an icon with a tool tip, the
 * command it gives the viewer, and the bit of the toolbar's enable mask that
 * enables it.
 */
class SCViewerToolBarButton extends SybButton {
    private int _commandId;
    private int _enableMask;

    /**
     * A null command id or mask gives 0.
     */
    SCViewerToolBarButton(ImageIcon icon, String toolTip, Integer commandId, Integer enableMask) {
        super(icon);
        setToolTipText(toolTip);
        setFocusable(false);
        _commandId = commandId == null ? 0 : commandId.intValue();
        _enableMask = enableMask == null ? 0 : enableMask.intValue();
    }

    int getCommandId() {
        return _commandId;
    }

    // enabled when the mask has this button's bit
    void enable(int mask) {
        setEnabled((mask & _enableMask) != 0);
    }
}
