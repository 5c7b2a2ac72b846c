/*
 * Installer action that reads the $NET_DEBUG_MESSAGE$ variable and passes it to
 * NetDebugHook.sendNetworkDebug, which sends it only when a debug port variable is set. Install
 * and uninstall run the same action.
 */
package com.sybase.ia.common;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.VariableAccess;

public class SendNetDebugAction extends CustomCodeAction
{
    public void action( VariableAccess varProxy )
    {
    	System.out.println("=== SEND-NET-DEBUG-ACTION ===");
    	
    	String text = varProxy.substitute("$NET_DEBUG_MESSAGE$");
    	
    	// The proxy is passed along so the hook can read the port variable itself.
    	NetDebugHook.sendNetworkDebug(text, varProxy);    	
    }
    
    public void install( InstallerProxy ip ) throws InstallException { action(ip); }
    public void uninstall( UninstallerProxy up ) throws InstallException { action(up); }
    public String getInstallStatusMessage() { return ""; }
    public String getUninstallStatusMessage() { return getInstallStatusMessage(); }
}
