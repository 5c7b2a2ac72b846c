package com.sybase.asa.logon;

/**
 * Lists the definitions of all the help contexts used in the Logon bean
 */
interface ILogonHelpConstants 
{
  // help file for all logon help topics
  static final String LOGON_HELP_FILE = "dbma";  
    
  // default context
  static final String HELP_LOGON_DEFAULT = "HELP_LOGON_DEFAULT";

  // logon profile wizard (history and select tabs) - standard database
  static final String HELP_ASA_DB_SRC_PAGE_1 = "HELP_ASA_DB_SRC_PAGE_1";

  // logon profile wizard (identification) - standard database 
  static final String HELP_ASA_DB_SRC_PAGE_2 = "HELP_ASA_DB_SRC_PAGE_2";

  // logon profile wizard (normal, advanced) - standard database
	static final String HELP_ASA_DB_SRC_PAGE_3 = "HELP_ASA_DB_SRC_PAGE_3";

  // logon generic database dialog (general tab)
	static final String HELP_GENERIC_DB_SRC_PAGE_1 = "HELP_GENERIC_DB_SRC_PAGE_1";

  // logon generic database dialog (advanced tab)
  static final String HELP_GENERIC_DB_SRC_PAGE_2 = "HELP_GENERIC_DB_SRC_PAGE_2";

  // logon ultralite database dialog (general tab)
  static final String HELP_UL_DB_SRC_PAGE_1 = "HELP_UL_DB_SRC_PAGE_1";

  // logon ultralite database dialog (advanced tab)
  static final String HELP_UL_DB_SRC_PAGE_2 = "HELP_UL_DB_SRC_PAGE_2";

}
