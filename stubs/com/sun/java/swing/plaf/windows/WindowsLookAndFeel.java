/*
 * Stand-in for the JDK's Windows look and feel (com.sun.java.swing.plaf.windows),
 * which JDKs for other platforms do not have. It is the Metal look and feel
 * under the Windows name, with the members the project calls.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel
{
    /** true when the classic (non-themed) Windows style is in use; always so here */
    public static boolean isClassicWindows()
    {
        return true;
    }

    /** true while mnemonics are hidden until Alt is pressed; never here */
    public static boolean isMnemonicHidden()
    {
        return false;
    }
}
