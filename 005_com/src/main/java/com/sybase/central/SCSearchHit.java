package com.sybase.central;

import javax.swing.Icon;

/**
 * One row of the viewer's search results.
 */
public interface SCSearchHit {

    Icon getIcon();

    String getName();

    /**
     * Returns the value the results are sorted by.
     */
    Comparable getComparable();

    String getType();

    /**
     * Returns the path of container names that leads to the hit.
     */
    String[] getContext();

    /**
     * Shows the hit in the viewer; returns whether it was found.
     */
    boolean show();

    void releaseResources();
}
