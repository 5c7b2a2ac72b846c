package com.sybase.central;

import java.awt.Window;

/**
 * A dialog service that gives back its parent window and its controller.
 */
public interface SCDialogSupport2 extends SCDialogSupport {

    Window getParentWindow();

    SCDialogController getDialogController();
}
