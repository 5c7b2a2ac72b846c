/*
 * Key names for the details error dialog's bundles; each value equals its constant's name, and
 * bundles implement this interface to use the keys unqualified.
 */
package com.sybase.util;

interface DetailsErrDlgResConstants {
	
	String OK_BTN = "OK_BTN";
	String HELP_BTN = "HELP_BTN";
	String HELP_BTN_MNEMONIC = "HELP_BTN_MNEMONIC";
	String SHOW_DETAILS_BTN = "SHOW_DETAILS_BTN";
	String SHOW_DETAILS_BTN_MNEMONIC = "SHOW_DETAILS_BTN_MNEMONIC";
	String HIDE_DETAILS_BTN = "HIDE_DETAILS_BTN";
	String HIDE_DETAILS_BTN_MNEMONIC = "HIDE_DETAILS_BTN_MNEMONIC";
	String COPY_TO_CLIPBOARD_BTN = "COPY_TO_CLIPBOARD_BTN";
	
}
