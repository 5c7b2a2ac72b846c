/*
 * Stand-in for the JDK's Windows menu UI (com.sun.java.swing.plaf.windows),
 * missing on JDKs for other platforms: the Basic menu UI under the Windows name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicMenuUI;

public class WindowsMenuUI extends BasicMenuUI
{
}
