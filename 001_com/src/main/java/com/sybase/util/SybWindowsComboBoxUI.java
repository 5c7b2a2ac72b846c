package com.sybase.util;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

/**
 * The Windows combo box UI, as base of the combo box UIs of SybComboBox.
 */
class SybWindowsComboBoxUI extends WindowsComboBoxUI
{
}
