package com.sybase.central;

import javax.swing.JFrame;

/**
 * A container with an id, details panels made for a frame and column width notice.
 */
public interface SCContainer2 extends SCContainer {

    /**
     * Returns an id that identifies this container, or null.
     */
    String getId();

    /**
     * Returns the details panels of this container for the given frame, or null.
     */
    Object[] getDetailsPanels(JFrame parent);

    /**
     * Tells the container the new column widths, to keep them.
     */
    void columnWidthsChanged(int[] columnWidths);
}
