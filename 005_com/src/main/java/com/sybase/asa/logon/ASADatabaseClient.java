/*
 * Hooks to load and save host name lists and supply logon defaults.
 */
package com.sybase.asa.logon;

import java.util.Vector;

public interface ASADatabaseClient {
    void loadHostNames(Vector hostNames);
    boolean saveHostNames(Vector hostNames);
    ASAHostInformation getDefaultHost();
    String getDefaultDataSourceName();
}
