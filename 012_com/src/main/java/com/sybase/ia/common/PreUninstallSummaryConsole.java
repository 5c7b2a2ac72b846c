/*
 * Console counterpart of PreUninstallSummaryPanel: setup builds the summary text for the selected
 * uninstall features, and executeConsoleAction prints it and waits for Enter. setup must run
 * first, since it fills showMessage.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.PreviousRequestException;

public class PreUninstallSummaryConsole extends CustomCodeConsoleAction
{
	private IALog iaLog = null;
	private CustomError error = null;
    private PreUninstallSummary preUnSum = null;
    private ConsoleUtils cu = null;
    private String showMessage = "";
    
    public String getTitle()
    {
        return CommonResourceGetter.getString("uninstall_feature");
    }

    public boolean setup()
    {
    	error = (CustomError) consoleProxy.getService(CustomError.class);
    	iaLog = new IALog(error);
    	preUnSum = new PreUninstallSummary(consoleProxy, iaLog);
    	showMessage = preUnSum.selectedUninstallFeature();
    	// An empty summary makes setup return false, so the step is skipped.
    	if (showMessage.length() == 0) return false;
    	
        return true;
    }

    public void executeConsoleAction() throws PreviousRequestException
    {
        cu = (ConsoleUtils)(ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
               
        cu.wprintlnWithBreaks(showMessage);
      
		//add in option to continue
		cu.wprintln(" ");
        // Blocks until the user presses Enter; the action sets no installer variables.
        cu.enterToContinue();
    }

}
