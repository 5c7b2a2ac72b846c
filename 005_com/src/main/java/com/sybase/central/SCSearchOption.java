package com.sybase.central;

/**
 * A check box option of the viewer's search pane.
 */
public interface SCSearchOption {

    String getName();

    int getOptionId();

    boolean isSelected();
}
