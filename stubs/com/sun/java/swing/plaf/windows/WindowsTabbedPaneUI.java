/*
 * Stand-in for the JDK's Windows TabbedPane UI (com.sun.java.swing.plaf.windows),
 * missing on JDKs for other platforms: the Metal TabbedPane UI under the Windows name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalTabbedPaneUI;

public class WindowsTabbedPaneUI extends MetalTabbedPaneUI
{
}
