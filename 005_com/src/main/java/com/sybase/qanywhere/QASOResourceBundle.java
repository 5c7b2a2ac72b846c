/*
 * Supplies the default-language text for this package's localized labels and its progress and
 * error messages, as a ListResourceBundle. Each row of the static table pairs a lookup key with
 * its text. For example, MobiLinkServerConfiguration reads the protocol and cipher labels through
 * SOSupport.getString, so TCPIP_LABL yields "TCP/IP".
 */
package com.sybase.qanywhere;

import java.util.ListResourceBundle;

/**
 * This class is a resource bundle providing localized strings for the current language of the user's
 * environment.
 */
public class QASOResourceBundle extends ListResourceBundle implements QASOResourceConstants {
    
    /**
     * Rows are {key, text} pairs. Texts holding {0} or {1} are MessageFormat-style patterns that
     * are left unfilled here. For example, ERR_CANT_UPGRADE_QA_SUPPORT uses {0} twice, so one
     * owner name shows in both places once it is formatted. The TLS protocol has no label row
     * because that enum returns the literal "TLS" itself.
     */
    static final Object[][] contents = {
        
        {"PROC_EXEC_SENC", "There was an error running: "},
        
        {"ECC_LABL", "ECC"},
        {"FIPS_LABL", "FIPS-approved RSA"},
        {"HTTP_LABL", "HTTP"},
        {"HTTPS_LABL", "HTTPS"},
        {"NONE_LABL", "None"},
        {"RSA_LABL", "RSA"},
        {"TCPIP_LABL", "TCP/IP"},
        
        {"FRIDAY_LABL", "Friday"},
        {"MONDAY_LABL", "Monday"},
        {"SATURDAY_LABL", "Saturday"},
        {"SUNDAY_LABL", "Sunday"},
        {"THURSDAY_LABL", "Thursday"},
        {"TUESDAY_LABL", "Tuesday"},
        {"WEDNESDAY_LABL","Wednesday"},
        
        {"CREATING_MSG_STORE", "Creating message store file"},
        {"CSTORE_INITIALIZING_MSG_STORE", "Initializing client store"},
        {"CSTORE_CREATED_OK", "The client message store was created successfully."},
        {"CREATING_DSN", "Creating ODBC data source \"{0}\""},
        {"CONNECTING_TO_THE_DATABASE", "Connecting to the database"},
        {"INSTALLING_QANYWHERE_SUPPORT", "Installing QAnywhere support"},
        {"SSTORE_CREATED_OK", "The server message store was created successfully."},
        
        {"SERVER_STORE_UP_TO_DATE", "QAnywhere system objects are already up-to-date"},
        {"SERVER_STORE_INSTALLING_QA_SUPPORT", "Installing QAnywhere version {0} system objects"},
        {"SERVER_STORE_UPGRADING_QA_SUPPORT", "Upgrading QAnywhere system objects from version {0} to {1}"},
        {"ERR_COULDNT_FIND_SA_FOLDER", "Error! Could not find the SQL Anywhere installation folder."},
        {"ERR_COULDNT_CONNECT_TO_THE_DATABASE", "Error! Could not connect to database.\nThe welreDex JDBC Driver is not installed."},
        {"ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT", "Error! Could not install QAnywhere support."},
        {"ERR_COULDNT_FIND_ML_SCRIPT", "Could not find the script file required " + "to install QAnywhere support into this type of database.\n\n" + "Expected to find \"{0}\" in \"{1}\""},
        {"ERR_CANT_UPGRADE_QA_SUPPORT", "Error! The QAnywhere system objects could not be upgraded because\n" + "they are owned by {0} and you are logged in as {1}.\n\n" + "You must run the upgrade script manually or log in as {0}."},
        
    };

    /**
     * ListResourceBundle calls this to build its key lookup. A key that is absent from the table
     * makes ResourceBundle.getString throw MissingResourceException rather than return null.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

}
