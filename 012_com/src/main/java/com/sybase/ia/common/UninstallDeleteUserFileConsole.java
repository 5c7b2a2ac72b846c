package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.PreviousRequestException;

/**
 * This console deletes users files.
 */
public class UninstallDeleteUserFileConsole extends CustomCodeConsoleAction
{
    private String[]        text            =   new String[0];  // Files displayed. 
    private UninstallDeleteUserFile uduf    =   null;
    private IALog           iaLog           =   null;
    private CustomError     error           =   null;
    private boolean         hasEntered      =   false;
    
    public UninstallDeleteUserFileConsole()
    {
        super();
    }

    /**
     * Prepares the list of user files. Returns false 
     * if we determine that we can not display the panel.
     * 
     * @return whether or not this page should be displayed.
     */
    public boolean setup()
    {
        error =  (CustomError) this.consoleProxy.getService(CustomError.class);
        iaLog = new IALog(error);

        boolean canDeleteFile = false;
        try
        {
            uduf = new UninstallDeleteUserFile(consoleProxy,iaLog);

            // hasEntered keeps this step shown when the user comes back to it, even if
            // canDeleteFiles() is now false. canDeleteFiles() is still called first.
            if (uduf.canDeleteFiles() || hasEntered)
            {
                canDeleteFile = true;
                // Returns the list cached by canDeleteFiles() if it was non-empty, otherwise
                // rescans.
                text = uduf.filesInSybase(); 
            }
            if(!canDeleteFile)
            {
                iaLog.log(97, "UninstallDeleteUserFileConsole: We can not delete user files.");
            }
        }
        catch(Exception e)
        {
            iaLog.log(97, "UninstallDeleteUserFileConsole: " + e.toString());
        }

        return canDeleteFile;
    }
  
    /**
     * Returns a display title that describes what step this is. 
     * The title is formatted following rules for IA panel title.
     */
    public String getTitle()
    {
        return CommonResourceGetter.getString("delete_user_files");
    }
    
    /**
     * Displays this custom action in the installer console.
     */
    public void executeConsoleAction()
            throws PreviousRequestException
    {
        ConsoleUtils consoleUtils = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
	    consoleUtils.wprintln( CommonResourceGetter.getString("delete_user_files_description") );
	    consoleUtils.wprintln( " " );

        for(int i = 0; i < text.length; i++ )
        {
            consoleUtils.wprintln( text[i] );
        }
        consoleUtils.wprintln( " " );

        //If there is no file in the Sybase, then skip this function.
        if( text.length > 0 )
        {
            if (consoleUtils.promptAndYesNoChoice( CommonResourceGetter.getString("delete_user_files_console") ))
            {
                // deleteFiles() does nothing unless the flag is set first.
                uduf.setDeleteUserFiles(true);
                // Delete files 
                if ( !uduf.deleteFiles() )
                {
                    String errorText = CommonResourceGetter.getString("delete_user_files_error");
                    iaLog.log(97, "UninstallDeleteUserFileConsole: " + errorText);
                }
            }
            else
            {
                uduf.setDeleteUserFiles(false);
            }    
        }
        else
        {
            uduf.setDeleteUserFiles(false);
            // With no files listed there is nothing to choose; the user only confirms.
            consoleUtils.enterToContinue();
        }

        // Set after the first visit so setup() keeps showing this step on return.
        hasEntered = true;
    }
}
