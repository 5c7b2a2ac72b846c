/*
 * German labels and mnemonic letters; COPY_TO_CLIPBOARD_BTN is absent, so getBundle's parent chain
 * returns the base bundle's English text for that key.
 */
package com.sybase.util;

import java.util.ListResourceBundle;

public class DetailsErrDlgResources_de extends ListResourceBundle implements DetailsErrDlgResConstants {

	 static final Object[][] contents = { 
		 {OK_BTN, "OK" },
		 {HELP_BTN, "Hilfe" },
		 {HELP_BTN_MNEMONIC, "H" },
		 {SHOW_DETAILS_BTN, "Details anzeigen" },
		 {SHOW_DETAILS_BTN_MNEMONIC, "D" },
		 {HIDE_DETAILS_BTN, "Details ausblenden" },
		 {HIDE_DETAILS_BTN_MNEMONIC, "D" }
	 };

	 public Object[][] getContents() {
	     return contents;
	 }
}
