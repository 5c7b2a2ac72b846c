package com.welredex.textCompleter;

/**
* Constants used for Help Files
*/
interface TextCompleterHelpConstants
{

   /**
    * Name of main help file
    */
   public static final String HELP_FILE                      = "dbma";

   /**
    * The context ID for the TextCompleter customization window help text.
    */
   public static final String HELP_TEXT_COMPLETER_CUSTOMIZATION = "HELP_TEXT_COMPLETER_CUSTOMIZATION";

}
