package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**
 * This class holds all, but TranParameters static strings for the library. The library 
 * uses by default resourcebundles to load strings, so that it should be no pain to 
 * localize the library. 
 */ 
public class HelpManagerResourceBundle_fr 
        extends      ListResourceBundle 
        implements   HelpManagerResourceConstants 
{

   // STRINGS TO DISPLAY

   static final      Object[][]   contents =
      {
         { "ERR_HELPNOTFOUND_JAR_NOHELPSET", "HelpSet {0} introuvable dans le fichier JAR {1}." },
         { "ERR_HELPNOTFOUND_JAR_NOTJAR", "Le fichier d'aide en ligne spécifié n'est pas un fichier JAR : {0}." },
         { "ERR_HELPNOTFOUND_JAR_NOTFOUND", "Fichier JAR d'aide en ligne non trouvé : {0}." },
         { "ERR_HELPNOTFOUND_JAR", "HelpSet {0} introuvable dans le fichier JAR {1}." },
         { "ERR_HELPNOTFOUND_CLASSPATH", "HelpSet {0} introuvable dans le chemin d'accès des classes en cours." },
         { "ERR_HELPNOTFOUND_URL", "L'URL du HelpSet {0} n'a pas pu être créée." },
         { "ERR_HELPVIEWER_INVALIDHELPSET", "Le HelpSet contient une erreur ou ne peut pas être analysé : {0}." },
         { "ERR_TURNPAGE_BADID", "L'id de l'aide {0} est introuvable" },
         { "ERR_ERROR_TITLE", "Erreur" },
         { "ERR_COULD_NOT_OPEN_HELP", "Impossible d'ouvrir l'aide." },
         { "INFO_SPLASH_LOADING", "Chargement de l'aide en ligne ..." }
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
