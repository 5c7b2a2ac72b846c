/*
 * French labels whose mnemonics are each a letter of their own label; COPY_TO_CLIPBOARD_BTN is
 * absent and resolves through the parent chain to the base bundle.
 */
package com.sybase.util;

import java.util.ListResourceBundle;

public class DetailsErrDlgResources_fr extends ListResourceBundle implements DetailsErrDlgResConstants {

	 static final Object[][] contents = { 
		 {OK_BTN, "OK" },
		 {HELP_BTN, "Aide" },
		 {HELP_BTN_MNEMONIC, "A" },
		 {SHOW_DETAILS_BTN, "Afficher d\u00E9tails" },
		 {SHOW_DETAILS_BTN_MNEMONIC, "f" },
		 {HIDE_DETAILS_BTN, "Masquer d\u00E9tails" },
		 {HIDE_DETAILS_BTN_MNEMONIC, "q" }
	 };

	 public Object[][] getContents() {
	     return contents;
	 }
}
