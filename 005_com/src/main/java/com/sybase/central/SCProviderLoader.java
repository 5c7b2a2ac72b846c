package com.sybase.central;

/**
 * The class loader of a plug-in, as the plug-in sees it.
 */
public interface SCProviderLoader {

    ClassLoader getClassLoader();

    /**
     * Returns the folder the plug-in was loaded from, ending with a separator.
     */
    String getProviderDirectory();

    String getProviderClasspath();

    void setProviderClasspath(String classpath);

    void setSystemPackages(String systemPackages);

    String getSystemPackages();

    boolean isCacheEnabled();

    void setCacheEnabled(boolean enableCache);

    boolean isSystemSearchedFirst();

    void setSystemSearchedFirst(boolean systemFirst);

    void flushCache();

    byte[] getResourceByteArray(String name);
}
