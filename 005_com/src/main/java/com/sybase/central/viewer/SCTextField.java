package com.sybase.central.viewer;

import javax.swing.JTextField;

/**
 * The one-line text field of the viewer's dialogs.
 */
class SCTextField extends JTextField {
    SCTextField() {
        super();
    }
}
