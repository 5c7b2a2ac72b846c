package com.sybase.central;

import javax.swing.AbstractButton;

/**
 * A button that a plug-in adds to the viewer's tool bar, with its command.
 */
public interface SCToolBarButton {

    AbstractButton getButton();

    int getCommandId();
}
