/*
 * Uninstall-time check that works only in silent mode. It asks CheckDependency for a dependency
 * message and then for an installed-by message, and stops the uninstaller when either one has
 * text; install does nothing.
 */
package com.sybase.ia.ia_db;

import com.sybase.ia.IALog;
import com.sybase.ia.ia_db.lang.IADBResourceGetter;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class CheckDependencyAction extends CustomCodeAction {
    @Override
    public void install(InstallerProxy proxy) throws InstallException {
    }

    @Override
    public void uninstall(UninstallerProxy proxy) throws InstallException {
        // check silent mode
        if (!proxy.substitute("$INSTALLER_UI$").equalsIgnoreCase("silent"))
            return;

        IALog iaLog = new IALog();
        CheckDependency cd = new CheckDependency(proxy, iaLog);
        String text = cd.getDependencyText();

        // A non-empty message goes to the installer log, and System.exit(0) ends the whole
        // process, so the uninstall goes no further; the installed-by text is checked only when
        // there is no dependency text.
        if (text != null && text.length() > 0) {
            IASys.log.println(text);
            System.exit(0);
        } else {
            text = cd.getInstallByText();
            if (text != null && text.length() > 0) {
                IASys.log.println(text);
                System.exit(0);
            }
        }
    }

    @Override
    public String getInstallStatusMessage() {
        String txt = null;
        txt = IADBResourceGetter.getString("checkdependency_status_msg");
        return txt;
    }

    @Override
    public String getUninstallStatusMessage() {
        String txt = null;
        txt = IADBResourceGetter.getString("checkdependency_status_msg");
        return txt;
    }
}
