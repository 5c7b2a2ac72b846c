package com.sybase.central;

import javax.swing.AbstractButton;

/**
 * This is the default implementation of SCToolBarButton.
 */
public class DefaultSCToolBarButton implements SCToolBarButton {
    private AbstractButton _button = null;
    private int _cmdId;

    /**
     * Constructor
     *   @return DefaultSCToolBarButton
     */
    public DefaultSCToolBarButton(AbstractButton button, int cmdId) {
	    // getButton returns the same button passed in; nothing is copied.
	    _button = button;
	    _cmdId = cmdId;
    }


    /**
     *  get the abstract button
     *   @return AbstractButton
     */
    public AbstractButton getButton () {
	return _button;
    }


    /**
     *  get the command ID associated with the button
     *   @return int
     */
    public int getCommandId () {
	return _cmdId;
    }

}
