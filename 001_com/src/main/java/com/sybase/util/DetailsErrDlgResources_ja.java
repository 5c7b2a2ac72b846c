/*
 * Japanese labels as Unicode escapes, each ending in its mnemonic letter in parentheses to match
 * the _MNEMONIC entry; COPY_TO_CLIPBOARD_BTN falls back to the base bundle.
 */
package com.sybase.util;

import java.util.ListResourceBundle;

public class DetailsErrDlgResources_ja extends ListResourceBundle implements DetailsErrDlgResConstants {

	 static final Object[][] contents = { 
		 {OK_BTN, "OK" },
		 {HELP_BTN, "\u30D8\u30EB\u30D7(H)" },
		 {HELP_BTN_MNEMONIC, "H" },
		 {SHOW_DETAILS_BTN, "\u8A73\u7D30\u306E\u8868\u793A(S)" },
		 {SHOW_DETAILS_BTN_MNEMONIC, "S" },
		 {HIDE_DETAILS_BTN, "\u8A73\u7D30\u306E\u975E\u8868\u793A(H)" },
		 {HIDE_DETAILS_BTN_MNEMONIC, "H" }
	 };

	 public Object[][] getContents() {
	     return contents;
	 }
}
