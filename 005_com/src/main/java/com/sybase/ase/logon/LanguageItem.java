package com.sybase.ase.logon;

/**
 * An entry of the language list: the name shown and the server's language code.
 */
class LanguageItem {
    String display;
    String language;

    LanguageItem(String display, String language) {
        this.display = display;
        this.language = language;
    }

    public String toString() {
        return display;
    }
}
