/*
 * French strings for the same five keys as the base bundle; non-ASCII letters are written as
 * Unicode escapes, so the source stays plain ASCII.
 */
package com.sybase.customization;

import java.util.ListResourceBundle;

public class CommonCustomizerResourceBundle_fr extends ListResourceBundle
{
   static final Object[][] contents = {
		   
      {"customizedialog.title", "Options" }, 
      {"customizedialogmac.title", "Pr\u00e9f\u00e9rences" }, 
      {"customizedialog.OK", "OK" },
      {"customizedialog.Cancel", "Annuler" },
      {"customizedialog.Help", "Aide" }};

   public Object[][] getContents() {
      return contents;
   }
}
