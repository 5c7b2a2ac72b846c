package com.sybase.asa.logon;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Properties;

/*
 * The public interface to a database source.
 */

public interface DatabaseSource {
    /**
     * Accessors for the values a connection is made from.
     */
    String getUser(); // returns the userid used to log on
                                         // to a database.
    String getPassword(); // returns the password to a database
    String getURL(); // returns the URL of the database
    String getDriver(); // driver of the database
    Properties getConnectionParameters(); // returns other
                                              // parameters.
    String getConnectionString(); // returns a connection
                                                        // string to a database.

    Connection connect(ArrayList errors); // establish a database connection
    /**
     * Uses overideInfo instead of this source's own connection info. Failures are collected in
     * errors, since no checked exception is declared.
     */
    Connection connect(ArrayList errors, ConnectionInfo overideInfo); // establish a database connection using the given connection info
    
    ConnectionInfo getConnectionInfo(); // retrieve all database connection info
    void displayError(Exception e); // display an error message

}
