/*
 * Extends SCHeader4 with a name for the column's entry in the sort menu: the constructor passes
 * its first nine arguments up the header chain unchanged and stores only the tenth, returned as
 * given.
 */
package com.sybase.central;

/**
 * A column header with its own name in the sort menu.
 */
public class SCHeader5 extends SCHeader4 {

    private String _sortMenuItemName;

    public SCHeader5(String text, int id, int width, String accessibilityText,
            int alignment, boolean isNumeric, String toolTipText, char sortMenuItemMnemonic,
            String sortMenuItemHint, String sortMenuItemName) {
        super(text, id, width, accessibilityText, alignment, isNumeric, toolTipText,
            sortMenuItemMnemonic, sortMenuItemHint);
        _sortMenuItemName = sortMenuItemName;
    }

    public String getSortMenuItemName() {
        return _sortMenuItemName;
    }
}
