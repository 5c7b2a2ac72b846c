package com.sybase.asa;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

class SOSupport implements ASASOResourceConstants {
  /**
   * Constants used in this class
   */
  private final static String STR_RESOURCE_BUNDLE = "ASASOResourceBundle";
  
  private static BundleManager _bundleManager;
  
  /**
   * Returns the string for the given key from the resource bundle,
   * or null if it cannot be found.
   * @param key the key in the resource bundle
   */
  static String getString (final String key)
  {
    // The bundle is loaded on first lookup. If loading fails, null is returned and _bundleManager
    // stays null, so the load is tried again on every later call.
    if (_bundleManager == null) {
      try {
        // this will result in using the default locale
        // as applicable.
        _bundleManager = new BundleManager(STR_RESOURCE_BUNDLE);
      } catch (Exception e) {
        return null;
      }
    }
    final String str = _bundleManager.getString(key);
    if (str != null) {
      return str;
    } else {
      return null;
    }
  }
  
  static class BundleManager {
    private static final String PKG_NAME = "com.sybase.asa";
    private ResourceBundle _bundle = null;
    
    BundleManager(final String bundleBaseName) throws Exception {
      // The base name is qualified with the package, as in "com.sybase.asa.ASASOResourceBundle".
      _bundle = ResourceBundle.getBundle(PKG_NAME + "." + bundleBaseName);
    }
    
    String getString(final String key) {
      try {
        if (_bundle == null) {
          return null;
        } else {
          return _bundle.getString(key);
        }
      } catch (MissingResourceException e) {
        return null;
      }
    }
  }
}
