/*
 * Defines the string keys under which each localized bundle stores its messages, and the bundles
 * implement this interface so they can name the keys unqualified. Each constant's value equals its
 * own name, so a lookup by the constant and a lookup by the literal text return the same entry.
 * The interface has package access, so only classes in this package can reach the keys through it.
 */
package com.sybase.qanywhere;

/**
 * Resource keys shared by the localized QASO resource bundles.
 */
interface QASOResourceConstants {

	/**
	 * Interface fields are implicitly public, static and final, so these are compile-time
	 * constants inlined into the bundles that use them. Changing a value therefore needs the
	 * bundles to be recompiled.
	 */
	static final String PROC_EXEC_SENC = "PROC_EXEC_SENC";
	static final String ECC_LABL = "ECC_LABL";
	static final String FIPS_LABL = "FIPS_LABL";
	static final String HTTP_LABL = "HTTP_LABL";
	static final String HTTPS_LABL = "HTTPS_LABL";
	static final String NONE_LABL = "NONE_LABL";
	static final String RSA_LABL = "RSA_LABL";
	static final String TCPIP_LABL = "TCPIP_LABL";
    static final String FRIDAY_LABL =                  "FRIDAY_LABL";
    static final String MONDAY_LABL =                  "MONDAY_LABL";
    static final String SATURDAY_LABL =                "SATURDAY_LABL";
    static final String SUNDAY_LABL =                  "SUNDAY_LABL";
    static final String THURSDAY_LABL =                "THURSDAY_LABL";
    static final String TUESDAY_LABL =                 "TUESDAY_LABL";
    static final String WEDNESDAY_LABL =               "WEDNESDAY_LABL";
    static final String CREATING_MSG_STORE =           "CREATING_MSG_STORE";
    static final String CSTORE_INITIALIZING_MSG_STORE="CSTORE_INITIALIZING_MSG_STORE";
    static final String CSTORE_CREATED_OK =            "CSTORE_CREATED_OK";                      
    static final String CREATING_DSN =                 "CREATING_DSN";
    static final String CONNECTING_TO_THE_DATABASE =   "CONNECTING_TO_THE_DATABASE";             
    static final String INSTALLING_QANYWHERE_SUPPORT = "INSTALLING_QANYWHERE_SUPPORT";           
    static final String SSTORE_CREATED_OK =            "SSTORE_CREATED_OK";                   
    
    /**
     * Keys for failure messages. The text for ERR_COULDNT_FIND_ML_SCRIPT and
     * ERR_CANT_UPGRADE_QA_SUPPORT takes two positional arguments.
     */
    static final String ERR_COULDNT_CONNECT_TO_THE_DATABASE   = "ERR_COULDNT_CONNECT_TO_THE_DATABASE";
    static final String ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT = "ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT";  
    static final String ERR_COULDNT_FIND_SA_FOLDER            = "ERR_COULDNT_FIND_SA_FOLDER";
    static final String ERR_COULDNT_FIND_ML_SCRIPT            = "ERR_COULDNT_FIND_ML_SCRIPT";              
    static final String ERR_CANT_UPGRADE_QA_SUPPORT           = "ERR_CANT_UPGRADE_QA_SUPPORT";
    
    /**
     * Keys for the server store's version status. The installing text takes one version argument
     * and the upgrading text takes two.
     */
    static final String SERVER_STORE_UP_TO_DATE            = "SERVER_STORE_UP_TO_DATE";
    static final String SERVER_STORE_INSTALLING_QA_SUPPORT = "SERVER_STORE_INSTALLING_QA_SUPPORT";
    static final String SERVER_STORE_UPGRADING_QA_SUPPORT  = "SERVER_STORE_UPGRADING_QA_SUPPORT";             
    
}
