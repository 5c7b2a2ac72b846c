package com.sybase.util;

public class SybFileChooserResources_zh_CN extends SybFileChooserResourcesBase {

   /**
    * Same keys and placeholders as the other locales; callers fill {0} and {1}.
    */
   static final Object[][] _contents = {
         {"FileNotFound", "{0}\n未找到文件。\n请验证给定的文件名是否正确。"},
         {"OverwritePrompt", "{0} 已经存在。\n是否替换它？"},
         {"OpenTitle", "打开"},
         {"SaveTitle", "保存"},
         {"IllegalCharacterInFileName", "不能在文件名中使用 \"{0}\" 或 \"{1}\" 字符。"}
   };

   public Object[][] getContents() {
      return _contents;
   }
}
