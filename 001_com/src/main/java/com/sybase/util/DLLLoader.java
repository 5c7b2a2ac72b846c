package com.sybase.util;

/**
 * DLL loader.
 * 
 * Ensures that the native library for this product is loaded once by the
 * Classloader that loaded this class.
 */
public class DLLLoader
{
   private static boolean _installed = false;

   /**
    * Runs once per class loader. Any Throwable, such as UnsatisfiedLinkError, leaves _installed
    * false instead of failing class loading.
    */
   static
   {
		try
		{
			String dllLocation = null;

			// Load the dll
			if (System.getProperties() != null)
				dllLocation = System.getProperties().getProperty("sybase.jsyblib.dll.location");

			if (dllLocation == null)
			{
				//Since we don't know the location, just try doing a library load.
				System.loadLibrary("JSYBLIB142");
			}
			else
			{
				//If the location is known, load the DLL from there.
				StringBuffer buffer = new StringBuffer(dllLocation);
				// The property is used verbatim as a prefix, so it must end with a separator:
				// "dir/" gives "dir/JSYBLIB142.dll".
				buffer.append("JSYBLIB142");
				buffer.append(".dll");
				System.load(buffer.toString());
			}
			_installed = true;
		}
		catch (Throwable t)
		{
			// can't load the DLL, make sure we do not call methods in it.
			_installed = false;
		}
   }
   
   /**
    * Return true if the product native code library is loaded and available.
    */
   public static boolean isInstalled()
   {
      return _installed;
   }
}
