package com.sybase.central;

/**
 * A column header with the mnemonic and hint of its entry in the sort menu.
 */
public class SCHeader4 extends SCHeader3 {

    private char _sortMenuItemMnemonic;
    private String _sortMenuItemHint;

    public SCHeader4(String text, int id, int width, String accessibilityText,
            int alignment, boolean isNumeric, String toolTipText, char sortMenuItemMnemonic,
            String sortMenuItemHint) {
        super(text, id, width, accessibilityText, alignment, isNumeric, toolTipText);
        _sortMenuItemMnemonic = sortMenuItemMnemonic;
        _sortMenuItemHint = sortMenuItemHint;
    }

    public char getSortMenuItemMnemonic() {
        return _sortMenuItemMnemonic;
    }

    public String getSortMenuItemHint() {
        return _sortMenuItemHint;
    }
}
