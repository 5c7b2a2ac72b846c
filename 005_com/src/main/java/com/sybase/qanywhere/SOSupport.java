/*
 * Looks up localized strings in the QASOResourceBundle bundle of this package, loading the bundle
 * only on the first lookup. A failed load or a missing key gives null instead of an exception.
 */
package com.sybase.qanywhere;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

class SOSupport
	implements QASOResourceConstants
{
	private static final String STR_RESOURCE_BUNDLE = "QASOResourceBundle";
	private	static BundleManager _bundleManager = null;

	static String getString(String key)
	{
		// If creating the manager throws, the field stays null, so the next call tries to load the
		// bundle again.
		if (_bundleManager == null) {
			try {
				_bundleManager = new BundleManager(STR_RESOURCE_BUNDLE);
			} catch (Exception e) {
				return(null);
			}
		}
		String result = _bundleManager.getString(key);
		return (result != null ? result : null);
	}

	static class BundleManager
	{
		private static final String PKG_NAME = "com.sybase.qanywhere";
		private ResourceBundle _bundle = null;

		BundleManager(String name)
			throws Exception
		{
			_bundle = ResourceBundle.getBundle(PKG_NAME + "." + name);
		}

		String getString(String key)
		{
			try {
				if (_bundle == null) return(null);
				return(_bundle.getString(key));
			} catch (MissingResourceException e) {
				return(null);
			}
		}
	}
}
