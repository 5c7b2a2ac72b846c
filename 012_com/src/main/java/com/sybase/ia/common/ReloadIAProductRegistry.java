/*
 * Installer action that, on install or uninstall, asks the product registry service for the newest
 * product matching $PRODUCT_ID$ at $USER_INSTALL_DIR$. Both entry points share reloadRegistry,
 * which logs the two values before the lookup. Both status messages are empty strings.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.registry.ProductRegistryService;
import com.zerog.ia.api.pub.registry.SoftwareObjectSearchCriteria;

public class ReloadIAProductRegistry extends CustomCodeAction
{
	/**
	 * Replaced on each reloadRegistry call with a log bound to that proxy's error service.
	 */
	IALog ialog = null;

	public void install(InstallerProxy ip) throws InstallException
	{
		reloadRegistry(ip);
	}

	public void uninstall(UninstallerProxy up) throws InstallException
	{
		reloadRegistry(up);
	}

	private void reloadRegistry(IAProxy qv)
	{
		CustomError er = (CustomError) qv.getService(CustomError.class);
		ialog = new IALog(er);

		String installDir = qv.substitute("$USER_INSTALL_DIR$");
		String prodID = qv.substitute("$PRODUCT_ID$");
		
		ialog.log(-2, "ReloadIAProductRegistry.reloadRegistry() : $USER_INSTALL_DIR$ = " + installDir);
		ialog.log(-2, "ReloadIAProductRegistry.reloadRegistry() : $PRODUCT_ID$ = " + prodID);
		
		ProductRegistryService ps = (ProductRegistryService) qv.getService(ProductRegistryService.class);
		SoftwareObjectSearchCriteria so = new SoftwareObjectSearchCriteria();
		
		so.setUniqueID(prodID);
		so.setLocation(installDir);
		// The returned product is discarded; only the lookup call itself is made.
		ps.getNewestProduct(so);
	}

	public java.lang.String getInstallStatusMessage(){return "";}
    public java.lang.String getUninstallStatusMessage(){return "";}
}
