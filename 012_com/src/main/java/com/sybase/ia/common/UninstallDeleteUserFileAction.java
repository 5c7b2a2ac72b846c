/*
 * Runs the user-file cleanup during uninstall only when the installer UI is silent, taking the
 * yes/no choice from $UNINSTALL_DELETE_DATA_FILES$ instead of asking. It builds an
 * UninstallDeleteUserFile over the uninstaller proxy, sets the choice, and deletes only when
 * canDeleteFiles() passes; errors inside the cleanup are logged rather than thrown.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * This action is used to delete user files in silent mode.
 */
public class UninstallDeleteUserFileAction extends CustomCodeAction
{
    private IALog iaLog = null;

    public UninstallDeleteUserFileAction()
    {
        super();
    }

    public void install(InstallerProxy proxy)
            throws InstallException
    {
        // Do nothing as no delete files in install.
        return;
    }

    public void uninstall(UninstallerProxy proxy)
            throws InstallException
    {
        iaLog = new IALog();

        // Check the install mode.
        String inst_mode = proxy.substitute("$INSTALLER_UI$");
        // The match ignores case, so SILENT also qualifies; in GUI and console modes the panel and
        // console classes ask the user instead.
        if (!inst_mode.equalsIgnoreCase("silent"))
        {
            iaLog.log(-2, "UninstallDeleteUserFileAction: Do nothing in non-silent install.");
            return;
        }

        try
        {
            // Whether the user files should be deleted.
            String del_data = proxy.substitute("$UNINSTALL_DELETE_DATA_FILES$");

            UninstallDeleteUserFile uduf = new UninstallDeleteUserFile(proxy,iaLog);
            // Boolean.valueOf gives true only for "true" in any case; any other text, empty or
            // null leaves the flag off, so deleteFiles() deletes nothing.
            uduf.setDeleteUserFiles(Boolean.valueOf(del_data).booleanValue());

            // Delete user files silently.
            boolean noError = true;
            // canDeleteFiles() must run first because it fills the file list that deleteFiles()
            // walks.
            if (uduf.canDeleteFiles())
            {
                noError = uduf.deleteFiles();
            }
            if(!noError)
            {
                iaLog.log(-2, "UninstallDeleteUserFileAction: Error occured during deleting user files.");
            }
        }
        catch(Exception e)
        {
            iaLog.log(97, "UninstallDeleteUserFileAction: " + e.toString());
        }
    }

    public String getInstallStatusMessage()
    {
        return "";
    }

    public String getUninstallStatusMessage()
    {
        return CommonResourceGetter.getString( "delete_user_files_uninstall_status" );
    }
}
