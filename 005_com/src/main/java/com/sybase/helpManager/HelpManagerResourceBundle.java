package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**
 * This class holds all, but TranParameters static strings for the library. The library 
 * uses by default resourcebundles to load strings, so that it should be no pain to 
 * localize the library. 
 */ 
public class HelpManagerResourceBundle 
        extends      ListResourceBundle 
        implements   HelpManagerResourceConstants 
{

   // STRINGS TO DISPLAY

   static final      Object[][]   contents =
      {
         { "ERR_HELPNOTFOUND_JAR_NOHELPSET", "HelpSet {0} not found in jar {1}." },
         { "ERR_HELPNOTFOUND_JAR_NOTJAR", "Specified online help file is not a jar: {0}." },
         { "ERR_HELPNOTFOUND_JAR_NOTFOUND", "Online help jar not found: {0}." },
         { "ERR_HELPNOTFOUND_JAR", "HelpSet {0} not found in jar {1}." },
         { "ERR_HELPNOTFOUND_CLASSPATH", "HelpSet {0} not found in current classpath." },
         { "ERR_HELPNOTFOUND_URL", "URL to HelpSet {0} could not be created." },
         { "ERR_HELPVIEWER_INVALIDHELPSET", "HelpSet contains an error or cannot be parsed: {0}." },
         { "ERR_TURNPAGE_BADID", "The help id {0} could not be located" },
         { "ERR_ERROR_TITLE", "Error" },
         { "ERR_COULD_NOT_OPEN_HELP", "Could not open help." },
         { "INFO_SPLASH_LOADING", "Loading online help ..." }
      };

	/**
    * Returns the contents
    *
    * @return   contents[][]
    */
   @Override
   public Object[][] getContents()
   {
      // The keys must match the names passed to FactoryHelp.getLocalizedString, for example
      // ERR_ERROR_TITLE. {0} and {1} are filled from the arguments given with the key. The static
      // array itself is returned.
      return contents;
   }
	
}
