package com.sybase.central;

/**
 * A plug-in class loader that knows the folder of each JDBC provider.
 */
public interface SCProviderLoader2 extends SCProviderLoader {

    /**
     * Returns the folder of the given JDBC provider, else the plug-in's folder.
     */
    String getProviderDirectory(String jdbcProviderId);
}
