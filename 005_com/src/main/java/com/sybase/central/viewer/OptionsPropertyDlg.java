/*
 * Builds and shows the Options dialog from a single OptionsPropertyPage1 page and an
 * OptionsPropertyDialogController, with a title chosen by platform and standard, modal, resizable
 * settings. displayPropertyDialog returns false if the page cannot be created; otherwise it
 * returns whatever render returns.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Platform;

import javax.swing.JFrame;

/**
 * Displays the Options property dialog.
 */
class OptionsPropertyDlg implements ScjResourceConstants {

    public static boolean displayPropertyDialog(JFrame frame,
	    ScjSession session, ScjViewerSupport viewerSupport,
	    ViewerManager viewerManager) {
	SCDialogSupport dialogSupport = viewerSupport.getDialogSupport(frame);
	SCPageController[] pageControllers = new SCPageController[1];

	// Any exception while building the page ends the call before the dialog is configured, so
	// nothing is shown.
	try {
	    pageControllers[0] = new OptionsPropertyPage1(viewerSupport,
		    dialogSupport, session);
	} catch (Exception e) {
	    return false;
	}

	OptionsPropertyDialogController dialogController = new OptionsPropertyDialogController(
		viewerSupport, dialogSupport, session, pageControllers,
		viewerManager);
	dialogSupport.setDialogController(dialogController);

	// macOS gets its own title string.
	if (Platform.isMacOS())
	    dialogSupport.setTitle(session.getString("STR_OPTIONS_TITLE_MAC"));
	else
	    dialogSupport.setTitle(session.getString("STR_OPTIONS_TITLE"));

	dialogSupport.setStandardButtons(true);
	dialogSupport.setModal(true);
	dialogSupport.setResizable(true);

	return dialogSupport.render();
    }

}
