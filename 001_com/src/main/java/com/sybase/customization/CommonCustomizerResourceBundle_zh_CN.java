/*
 * Simplified Chinese strings for the five shared keys, selected by getBundle for zh_CN before zh
 * and the base bundle; every value, OK included, is a Unicode escape.
 */
package com.sybase.customization;

import java.util.ListResourceBundle;

public class CommonCustomizerResourceBundle_zh_CN extends ListResourceBundle
{
   static final Object[][] contents = {
		   
      {"customizedialog.title", "\u9009\u9879" }, 
      {"customizedialogmac.title", "\u9996\u9009\u9879" }, 
      {"customizedialog.OK", "\u786e\u5b9a" },
      {"customizedialog.Cancel", "\u53d6\u6d88" },
      {"customizedialog.Help", "\u5e2e\u52a9" }};

   public Object[][] getContents() {
      return contents;
   }
}
