package com.sybase.central.viewer;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * An impementation of ListCellRenderer interface for use in the
 * SCDropDownTree component. It ensures that the items are rendered
 * properly with indents when used in conjunction with the popup
 * menu filter for the tool bar.
 */
class SCDropDownTreeItemRenderer extends JLabel implements ListCellRenderer {

    // whether the selected item shows its full path
    private boolean _showFullPath = false;

    /**
     * Defaults to showing only the item text in the closed box.
     */
    SCDropDownTreeItemRenderer() {
        this(false);
    }

    SCDropDownTreeItemRenderer(boolean showFullPath) {
        setOpaque(true);
        _showFullPath = showFullPath;
    }

    // from ListCellRenderer interface
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        // A one-element array lets the recursive getPath return the depth by reference.
        int[] depth = new int[1];
        StringBuilder path = new StringBuilder();

        if (isSelected || cellHasFocus) {
            setBackground(UIManager.getColor("TextField.selectionBackground")); //$NON-NLS-1$
            setForeground(UIManager.getColor("TextField.selectionForeground")); //$NON-NLS-1$
        } else {
            setBackground(UIManager.getColor("TextField.background")); //$NON-NLS-1$
            setForeground(UIManager.getColor("Label.foreground")); //$NON-NLS-1$
        }

        // With a null value, only the colours are updated.
        if (value != null) {
            TreeItem theItem = (TreeItem) value;
            if (theItem.getOpenedImage() != null) {
                // icon for item
                setIcon(theItem.getOpenedImage());
            }

            // calculate the level in tree hierarchy and path string
            depth[0] = 0;
            getPath(theItem, path, depth);

            // An index of -1 means the closed display area of the combo box. In the list, the left
            // inset grows 5 pixels per level: depth 1 gives 1, depth 3 gives 11.
            if (index != -1) {
                // if the item is part of drop down menu - add indents
                setBorder(BorderFactory.createEmptyBorder(1, (depth[0] - 1) * 5 + 1, 1, 1));
                setText(theItem.toString());
            } else {
                // "selected" item so no indent
                setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                if (_showFullPath) {
                    setText(path.toString());
                } else {
                    setText(theItem.toString());
                }
            }
        }

        return this;
    }

    /**
     * Builds the path root first, joined with '/', and counts every level including the root.
     * Example: root R > A > B gives "R/A/B" and depth 3.
     */
    private void getPath(TreeItem theItem, StringBuilder path, int[] depth) {
        TreeItem parent = (TreeItem) theItem.getParent();
        if (parent != null) {
            getPath(parent, path, depth);
        }

        if (depth[0] > 0) {
            // separator between path elements
            path.append('/');
        }
        path.append(theItem.toString());
        depth[0]++;
    }
}
