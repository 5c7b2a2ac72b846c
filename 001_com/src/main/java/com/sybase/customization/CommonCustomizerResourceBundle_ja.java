/*
 * Japanese strings for the five shared keys, chosen by getBundle for the ja locale; all values
 * except OK are Unicode escapes, so the source needs no particular file encoding.
 */
package com.sybase.customization;

import java.util.ListResourceBundle;

public class CommonCustomizerResourceBundle_ja extends ListResourceBundle
{
   static final Object[][] contents = {
		   
      {"customizedialog.title", "\u30aa\u30d7\u30b7\u30e7\u30f3" }, 
      {"customizedialogmac.title", "\u30e6\u30fc\u30b6\u8a2d\u5b9a" }, 
      {"customizedialog.OK", "OK" },
      {"customizedialog.Cancel", "\u30ad\u30e3\u30f3\u30bb\u30eb" },
      {"customizedialog.Help", "\u30d8\u30eb\u30d7" }};

   public Object[][] getContents() {
      return contents;
   }
}
