package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCToolBarButton;
import com.sybase.util.SybToolBarButton;

import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * Icon-only toolbar button. The name serves as its tooltip, and it reports a fixed command id to
 * the host.
 */
public class SQLAnyToolBarButton extends SybToolBarButton implements SCToolBarButton {

    private int _cmdId;

    /**
     * Constructor.
     * 
     * @param cmdId
     *                the command id associated with this toolbar button
     * @param icon
     *                icon to display on the button
     * @param name
     *                name of the menu item
     */
    public SQLAnyToolBarButton(int cmdId, Icon icon, String name) {
        super(icon);
        _cmdId = cmdId;

        setToolTipText(name);
    }

    //
    // ------------------------------------------------------------- Public
    // Methods -------------------------------------------------------------
    //

    /**
     * Return the <code>AbstractButton</code> to be displayed in the toolbar.
     * 
     * @return the <code>AbstractButton</code> instance for this toolbar item.
     */
    public AbstractButton getButton() {
        // The button is itself the Swing component placed in the toolbar.
        return this;
    }

    /**
     * Return the ID of the command to execute when this toolbar button is
     * pressed.
     * 
     * @return the ID of the command to execute when this toolbar button is
     *         pressed
     */
    public int getCommandId() {
        return _cmdId;
    }

    /**
     * Drops the listeners the toolbar attached, when the panel holding the
     * button is torn down.
     */
    public void releaseResources() {
        ActionListener[] listeners = getActionListeners();
        for (int i = 0; i < listeners.length; i++) {
            removeActionListener(listeners[i]);
        }
    }
}
