/*
 * Stand-in for the JDK's Windows Tree UI (com.sun.java.swing.plaf.windows),
 * missing on JDKs for other platforms: the Metal Tree UI under the Windows name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalTreeUI;

public class WindowsTreeUI extends MetalTreeUI
{
}
