/*
 * Base-locale button labels and mnemonic letters for the details error dialog, and the only bundle
 * shown that defines COPY_TO_CLIPBOARD_BTN, so the locale variants fall back to this text.
 */
package com.sybase.util;

import java.util.ListResourceBundle;

public class DetailsErrDlgResources extends ListResourceBundle implements DetailsErrDlgResConstants {

	 static final Object[][] contents = { 
		 {OK_BTN, "OK" },
		 {HELP_BTN, "Help" },
		 {HELP_BTN_MNEMONIC, "H" },
		 {SHOW_DETAILS_BTN, "Show Details" },
		 {SHOW_DETAILS_BTN_MNEMONIC, "S" },
		 {HIDE_DETAILS_BTN, "Hide Details" },
		 {HIDE_DETAILS_BTN_MNEMONIC, "H" },
		 {COPY_TO_CLIPBOARD_BTN, "Copy to Clipboard" }
	 };

	 public Object[][] getContents() {
	     return contents;
	 }
}
