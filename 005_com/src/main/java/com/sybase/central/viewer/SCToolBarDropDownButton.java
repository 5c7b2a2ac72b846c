package com.sybase.central.viewer;

import com.sybase.util.SybDropDownButton;

import javax.swing.ImageIcon;

/**
 * A toolbar button with a drop down list, such as Connect and Disconnect:
 * an icon with a tool tip, the command it gives the viewer, and the bit of
 * the toolbar's enable mask that enables it.
 */
class SCToolBarDropDownButton extends SybDropDownButton {
    private int _commandId;
    private int _enableMask;

    SCToolBarDropDownButton(ImageIcon icon, String[] listData, String toolTip, Integer commandId,
            Integer enableMask) {
        super(icon, listData);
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
