package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * An item that can be copied, deleted and duplicated.
 */
public interface SCItem4 extends SCItem3 {

    void copyItems(JFrame frame, Enumeration selectedItems);

    void deleteItems(JFrame frame, Enumeration selectedItems);

    /**
     * Returns the item that stands for the same object elsewhere in the tree, or null.
     */
    SCItem4 getDuplicateItem();
}
