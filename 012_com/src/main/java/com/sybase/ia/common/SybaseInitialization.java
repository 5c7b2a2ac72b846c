/*
 * Installer action that sets the JVM default locale from the $INSTALLER_LOCALE$ variable on
 * install and uninstall. setDefaultLocale builds a Locale from a language_country value and
 * applies it only if the JVM lists it among its available locales, then resets the shared resource
 * bundle.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Locale;

public class SybaseInitialization extends CustomCodeAction  
{
		
	public void install(InstallerProxy ip) throws InstallException
	{		
		CustomError err = (CustomError) ip.getService(CustomError.class);
		IALog log = new IALog(err);
		setDefaultLocale( ip.substitute("$INSTALLER_LOCALE$"), log);
	}

	public void uninstall(UninstallerProxy up) throws InstallException
	{
		// Uninstall builds its log without the error service used during install.
		IALog log = new IALog();
		setDefaultLocale( up.substitute("$INSTALLER_LOCALE$"), log);
	}

	public String getInstallStatusMessage() {
		return "";
	}

	public String getUninstallStatusMessage() {
		return "";
	}
	
	private void setDefaultLocale(String installerLocale, IALog log)
	{
		// Null or blank values leave the default locale unchanged.
		if (installerLocale == null || installerLocale.trim().length() == 0) return;
						
		log.log(-2, "SybaseInitialization: $INSTALLER_LOCALE$ is set to " + installerLocale);		
		
		// Example: "en_US" splits into "en" and "US" for a language-and-country locale, while "fr"
		// or "fr_" gives a language-only locale, since split drops the trailing empty part.
		String[] langs = installerLocale.split("_");
		Locale userLocale = null;
			
		if (langs.length > 1 && langs[1].length() > 0)
		{
			userLocale = new Locale(langs[0], langs[1]);
		}
		else
		{
			userLocale = new Locale(langs[0]);
		}
			
		int found = 0;
		Locale[] aLoc = Locale.getAvailableLocales();
		for (int i = 0; i < aLoc.length; i++)
		{
			// Compared by toString form, such as "en_US", against every available locale.
			if (userLocale.toString().equals(aLoc[i].toString()))
			{
				found = 1;
				break;
			}
		}
			
		//force java default locale to user locale
		if (found == 1) 
		{
			log.log(-2, "SybaseInitialization: set jvm default locale to " + userLocale.toString());
			Locale.setDefault(userLocale);
			// Called after setDefault, so any bundle it reloads is looked up under the new
			// default.
			CommonResourceGetter.resetBundle();
		}
	}
}
