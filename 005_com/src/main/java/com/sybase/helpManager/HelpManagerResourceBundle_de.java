package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**
 * This class holds all, but TranParameters static strings for the library. The library 
 * uses by default resourcebundles to load strings, so that it should be no pain to 
 * localize the library. 
 */ 
public class HelpManagerResourceBundle_de 
        extends      ListResourceBundle 
        implements   HelpManagerResourceConstants 
{

   // STRINGS TO DISPLAY

   static final      Object[][]   contents =
      {
         { "ERR_HELPNOTFOUND_JAR_NOHELPSET", "HelpSet {0} in JAR-Datei {1} nicht gefunden." },
         { "ERR_HELPNOTFOUND_JAR_NOTJAR", "Angegebene Online-Hilfedatei ist keine JAR-Datei: {0}." },
         { "ERR_HELPNOTFOUND_JAR_NOTFOUND", "JAR-Datei für die Online-Hilfe nicht gefunden: {0}." },
         { "ERR_HELPNOTFOUND_JAR", "HelpSet {0} in JAR-Datei {1} nicht gefunden." },
         { "ERR_HELPNOTFOUND_CLASSPATH", "HelpSet {0} im aktuellen Classpath nicht gefunden." },
         { "ERR_HELPNOTFOUND_URL", "URL für HelpSet {0} konnte nicht erstellt werden." },
         { "ERR_HELPVIEWER_INVALIDHELPSET", "HelpSet enthält einen Fehler oder kann nicht syntaktisch analysiert werden {0}." },
         { "ERR_TURNPAGE_BADID", "Die Hilfe-ID {0} konnte nicht ermittelt werden" },
         { "ERR_ERROR_TITLE", "Fehler" },
         { "ERR_COULD_NOT_OPEN_HELP", "Hilfe konnte nicht geöffnet werden." },
         { "INFO_SPLASH_LOADING", "Online-Hilfe wird geladen ..." }
      };

	/**
    * Returns the contents
    *
    * @return   contents[][]
    */
   @Override
   public Object[][] getContents()
   {
      // Keys must match the base bundle exactly. ResourceBundle falls back to the parent bundle
      // for any key this one lacks. {0} and {1} must stay in each text so the arguments still
      // appear.
      return contents;
   }
	
}
