/*
 * Simplified Chinese labels written as literal characters, so the source encoding must match the
 * build's; labels with mnemonics end in that letter in parentheses.
 */
package com.sybase.util;

import java.util.ListResourceBundle;

public class DetailsErrDlgResources_zh_CN extends ListResourceBundle implements DetailsErrDlgResConstants {

	 static final Object[][] contents = { 
		 {OK_BTN, "确定" },
		 {HELP_BTN, "帮助(H)" },
		 {HELP_BTN_MNEMONIC, "H" },
		 {SHOW_DETAILS_BTN, "显示详细信息(S)" },
		 {SHOW_DETAILS_BTN_MNEMONIC, "S" },
		 {HIDE_DETAILS_BTN, "隐藏详细信息(H)" },
		 {HIDE_DETAILS_BTN_MNEMONIC, "H" }
	 };

	 public Object[][] getContents() {
	     return contents;
	 }
}
