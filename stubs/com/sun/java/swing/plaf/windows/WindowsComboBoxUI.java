/*
 * Stand-in for the JDK's Windows ComboBox UI (com.sun.java.swing.plaf.windows),
 * missing on JDKs for other platforms: the Metal ComboBox UI under the Windows name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalComboBoxUI;

public class WindowsComboBoxUI extends MetalComboBoxUI
{
}
