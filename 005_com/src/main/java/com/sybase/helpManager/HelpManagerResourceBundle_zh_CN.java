package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**
 * This class holds all, but TranParameters static strings for the library. The library 
 * uses by default resourcebundles to load strings, so that it should be no pain to 
 * localize the library. 
 */ 
public class HelpManagerResourceBundle_zh_CN 
        extends      ListResourceBundle 
        implements   HelpManagerResourceConstants 
{

   // STRINGS TO DISPLAY

   static final      Object[][]   contents =
      {
         { "ERR_HELPNOTFOUND_JAR_NOHELPSET", "\u672A\u5728 jar {1} \u4E2D\u627E\u5230 HelpSet {0}\u3002" },
         { "ERR_HELPNOTFOUND_JAR_NOTJAR", "\u6307\u5B9A\u7684\u8054\u673A\u5E2E\u52A9\u6587\u4EF6\u4E0D\u662F jar: {0}\u3002" },
         { "ERR_HELPNOTFOUND_JAR_NOTFOUND", "\u672A\u627E\u5230\u8054\u673A\u5E2E\u52A9 jar: {0}\u3002" },
         { "ERR_HELPNOTFOUND_JAR", "\u672A\u5728 jar {1} \u4E2D\u627E\u5230 HelpSet {0}\u3002" },
         { "ERR_HELPNOTFOUND_CLASSPATH", "\u672A\u5728\u5F53\u524D\u7C7B\u8DEF\u5F84\u4E2D\u627E\u5230 HelpSet {0}\u3002" },
         { "ERR_HELPNOTFOUND_URL", "\u65E0\u6CD5\u521B\u5EFA HelpSet {0} \u7684 URL\u3002" },
         { "ERR_HELPVIEWER_INVALIDHELPSET", "\u65E0\u6CD5\u5206\u6790 Helpset \u6216\u5176\u4E2D\u6709\u9519\u8BEF: {0}\u3002" },
         { "ERR_TURNPAGE_BADID", "\u65E0\u6CD5\u5B9A\u4F4D\u5E2E\u52A9 ID {0}" },
         { "ERR_ERROR_TITLE", "\u9519\u8BEF" },
         { "ERR_COULD_NOT_OPEN_HELP", "\u65E0\u6CD5\u6253\u5F00\u5E2E\u52A9\u3002" },
         { "INFO_SPLASH_LOADING", "\u6B63\u5728\u88C5\u8F7D\u8054\u673A\u5E2E\u52A9..." },
      };

	/**
    * Returns the contents
    *
    * @return   contents[][]
    */
   @Override
   public Object[][] getContents()
   {
      // Unicode escapes keep this source file ASCII-only, so it compiles the same under any source
      // encoding. The trailing comma after the last row is legal Java. Keys and placeholders must
      // match the base bundle.
      return contents;
   }
	
}
