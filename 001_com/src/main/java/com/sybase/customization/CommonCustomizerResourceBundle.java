/*
 * Supplies the base-locale strings for a customization dialog's title, buttons and help; getBundle
 * falls back here for any key a locale variant lacks.
 */
package com.sybase.customization;

import java.util.ListResourceBundle;

public class CommonCustomizerResourceBundle extends ListResourceBundle
{
   static final Object[][] contents = {

      {"customizedialog.title", "Options" },
      {"customizedialogmac.title", "Preferences" },
      {"customizedialog.OK", "OK" },
      {"customizedialog.Cancel", "Cancel" },
      {"customizedialog.Help", "Help" }
      
      };

   public Object[][] getContents() {
      return contents;
   }
}
