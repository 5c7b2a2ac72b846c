/*
 * German strings under the same five keys as the base bundle; getBundle picks this class for
 * German locales, so every key resolves here without falling back.
 */
package com.sybase.customization;

import java.util.ListResourceBundle;

public class CommonCustomizerResourceBundle_de extends ListResourceBundle
{
   static final Object[][] contents = {
		   
      {"customizedialog.title", "Optionen" }, 
      {"customizedialogmac.title", "Voreinstellungen" }, 
      {"customizedialog.OK", "OK" },
      {"customizedialog.Cancel", "Abbrechen" },
      {"customizedialog.Help", "Hilfe" }};

   public Object[][] getContents() {
      return contents;
   }
}
