package com.sybase.central;

/**
 * A node of the viewer's repository where a plug-in keeps its settings and connection profiles.
 */
public interface SCProfile {

    /**
     * Returns the named value, or null.
     */
    String readString(String name);

    String readEncryptedString(String name);

    void writeString(String name, String value);

    void writeEncryptedString(String name, String value);

    void deleteString(String name);

    String[] getValueNames();

    /**
     * Opens the named sub-profile, making it if needed.
     */
    SCProfile openSubProfile(String subProfileName);

    String[] getSubProfileNames();

    void deleteSubProfile(String subProfileName);
}
