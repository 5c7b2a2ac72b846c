/*
 * Supplies the starting user, password, parameters, driver and URL for a logon.
 */
package com.sybase.asa.logon;

public interface DatabaseClient {
    String getInitialUser();
    String getInitialPassword();
    String getInitialConnectionParameters();
    String getInitialDriver();
    String getInitialURL();
}
