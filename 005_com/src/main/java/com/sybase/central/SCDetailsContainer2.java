package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * A details container with notices and a context menu that see the selection.
 */
public interface SCDetailsContainer2 extends SCDetailsContainer {

    boolean onNotify(JFrame frame, int notifyId, Enumeration selectedItems, int viewId);

    SCMenu getContextMenu(boolean popup, Enumeration selectedItems);
}
