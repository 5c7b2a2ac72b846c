package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**
 * This class holds all, but TranParameters static strings for the library. The library 
 * uses by default resourcebundles to load strings, so that it should be no pain to 
 * localize the library. 
 */ 
public class HelpManagerResourceBundle_ja 
        extends      ListResourceBundle 
        implements   HelpManagerResourceConstants 
{

   // STRINGS TO DISPLAY

   static final      Object[][]   contents =
      {
         { "ERR_HELPNOTFOUND_JAR_NOHELPSET", "HelpSet {0} が JAR {1} で見つかりません。" },
         { "ERR_HELPNOTFOUND_JAR_NOTJAR", "指定したオンライン・ヘルプ・ファイルは JAR ではありません : {0}。" },
         { "ERR_HELPNOTFOUND_JAR_NOTFOUND", "オンライン・ヘルプ JAR が見つかりません : {0}。" },
         { "ERR_HELPNOTFOUND_JAR", "HelpSet {0} が JAR {1} で見つかりません。" },
         { "ERR_HELPNOTFOUND_CLASSPATH", "HelpSet {0} が現在のクラスパスで見つかりません。" },
         { "ERR_HELPNOTFOUND_URL", "HelpSet {0} の URL を作成できませんでした。" },
         { "ERR_HELPVIEWER_INVALIDHELPSET", "HelpSet にエラーがあるか、解析できません : {0}。" },
         { "ERR_TURNPAGE_BADID", "ヘルプ ID {0} が見つかりませんでした。" },
         { "ERR_ERROR_TITLE", "エラー" },
         { "ERR_COULD_NOT_OPEN_HELP", "ヘルプを開けませんでした。" },
         { "INFO_SPLASH_LOADING", "オンライン・ヘルプをロードしています..." }
      };

	/**
    * Returns the contents
    *
    * @return   contents[][]
    */
   @Override
   public Object[][] getContents()
   {
      // The texts contain raw non-ASCII characters, so this file must be compiled with its real
      // source encoding. Keys and placeholders must match the base bundle.
      return contents;
   }
	
}
