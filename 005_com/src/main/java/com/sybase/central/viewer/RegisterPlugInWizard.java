/*
 * Opens the modal plug-in registration wizard. Three page controllers are built in the order
 * RegisterPlugInDialogController casts them, the controller is attached to the dialog support for
 * the given parent, and render() shows the dialog. The method returns false if a page fails to
 * construct or rendering fails, and true otherwise.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;

import javax.swing.JDialog;

//-----------------------------------------------------------------------
class RegisterPlugInWizard implements ScjResourceConstants
{

	public static boolean displayWizardDialog(JDialog parent, ScjSession session, ScjViewerSupport viewerSupport)
	{
		RegisterPlugInDialogController dialogController = null;
		SCPageController[]			   pageControllers = new SCPageController[3];
		SCDialogSupport      		   dialogSupport = viewerSupport.getDialogSupport(parent);
		
		try
		{
			pageControllers[0] = new RegisterPlugInWizardPage1(viewerSupport, dialogSupport, session);
			pageControllers[1] = new RegisterPlugInWizardPage2(viewerSupport, dialogSupport, session);
			pageControllers[2] = new RegisterPlugInWizardPage3(viewerSupport, dialogSupport, session);
		}
		catch(Exception e) // (from the page constructors)
		{
			return false;
		}

		dialogController = new RegisterPlugInDialogController(viewerSupport, pageControllers, dialogSupport, session);
		dialogSupport.setDialogController(dialogController);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		dialogSupport.setModal(true);
		dialogSupport.setTitle(session.getString("STR_REGISTER_PLUGIN_WIZ"));
		if(dialogSupport.render() == false)
			return false;

		return true;
	}
}
