/*
 * Adapts the shared SQL Anywhere base dialog controller for this plugin, passing dialog support
 * and page controllers straight to the base class and exposing its Swing dialog.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;

import javax.swing.JDialog;

/**
 * <P>The dialog controller for the Adaptive Server Anywhere Plugin.</P>
 */

class ASADialogController
extends SQLAnyBaseDialogController
implements ASAResourceConstants
{
	//##################################################################################################################
	// CONSTRUCTORS

	ASADialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers)
	{
		// When no primary page is given, page ID 0 is passed as the primary page.
		super(dialogSupport, pageControllers, 0);
	}



	ASADialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers, int primaryPageID)
	{
		super(dialogSupport, pageControllers, primaryPageID);
	}



	//##################################################################################################################
	// PUBLIC METHODS

	public JDialog getJDialog()
	{
		// Delegates to the inherited _dialogSupport field rather than holding a dialog reference
		// here.
		return _dialogSupport.getJDialog();
	}
}
