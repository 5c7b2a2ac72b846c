package com.sybase.util;

public class SybFileChooserResources_ja extends SybFileChooserResourcesBase {

   /**
    * Keys must match the other locales; {0} and {1} are MessageFormat arguments from callers.
    */
   static final Object[][] _contents = {
         {"FileNotFound", "{0}\nファイルが見つかりません。\n正しいファイル名が指定されていることを確認してください。"},
         {"OverwritePrompt", "{0} はすでに存在します。\n置き換えますか ?"},
         {"OpenTitle", "開く"},
         {"SaveTitle", "保存"},
         {"IllegalCharacterInFileName", "ファイル名に \"{0}\" や \"{1}\" の文字は使用できません。"},
   };

   public Object[][] getContents() {
      return _contents;
   }
}
