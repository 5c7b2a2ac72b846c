package com.sybase.central.viewer;

import com.sybase.central.SCProfile;

import java.util.Enumeration;

/**
 * A connection profile: the repository key "ConnectionProfiles/&lt;name&gt;"
 * holding the profile's name, description and provider, and the subkey
 * "Data" holding the provider's connection parameters. System profiles live
 * in the SC repository and are seen by all users, user profiles in the user
 * preference repository.
 */
class ConnectionProfile {

    // value names in the profile's key (also used by Register -ccp)
    static final String NAME = "Name"; //$NON-NLS-1$
    static final String DESCRIPTION = "Description"; //$NON-NLS-1$
    static final String PROVIDER_NAME = "Provider"; //$NON-NLS-1$
    static final String PROVIDER_ID = "ProviderId"; //$NON-NLS-1$
    static final String HIDDEN = "Hidden"; //$NON-NLS-1$
    static final String FIRST_TIME_START = "FirstTimeStart"; //$NON-NLS-1$
    static final String DATA = "Data"; //$NON-NLS-1$

    private RepositoryKey _key;
    private boolean _isSystem;

    /**
     * Opens (or creates) the profile key named keyName under parentKey.
     */
    ConnectionProfile(RepositoryKey parentKey, String keyName, boolean isSystem) {
        _key = parentKey.openKey(keyName, false);
        _isSystem = isSystem;
    }

    RepositoryKey getKey() {
        return _key;
    }

    boolean isSystemProfile() {
        return _isSystem;
    }

    String getName() {
        return _key.getStringValue(NAME);
    }

    String getDescription() {
        String desc = _key.getStringValue(DESCRIPTION);
        return desc == null ? "" : desc; //$NON-NLS-1$
    }

    void setDescription(String description) {
        _key.setStringValue(DESCRIPTION, description);
    }

    String getProviderName() {
        return _key.getStringValue(PROVIDER_NAME);
    }

    String getProviderId() {
        return _key.getStringValue(PROVIDER_ID);
    }

    /**
     * Whether the profile starts for a user who has not chosen otherwise.
     */
    boolean isFirstTimeStart() {
        Boolean start = _key.getBooleanValue(FIRST_TIME_START);
        return start != null && start.booleanValue();
    }

    /**
     * The provider's connection parameters.
     */
    SCProfile getDataProfilesKey() {
        return new ProfilesKey(_key, DATA);
    }

    /**
     * Fills a new profile's key.
     */
    void setup(String name, String description, boolean hidden, String providerName,
            String providerId, boolean firstTimeStart) {
        _key.setStringValue(NAME, name);
        _key.setStringValue(DESCRIPTION, description == null ? "" : description); //$NON-NLS-1$
        _key.setStringValue(PROVIDER_NAME, providerName);
        _key.setStringValue(PROVIDER_ID, providerId);
        if (hidden)
            _key.setBooleanValue(HIDDEN, true);
        if (firstTimeStart)
            _key.setBooleanValue(FIRST_TIME_START, true);
    }

    /**
     * Copies the connection parameters of another profile into this one.
     */
    void copyData(ConnectionProfile from) {
        copyKey(from._key.openKey(DATA, false), _key.openKey(DATA, false));
    }

    private static void copyKey(RepositoryKey from, RepositoryKey to) {
        for (Enumeration e = from.getValues(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            to.setStringValue(name, from.getStringValue(name));
        }
        for (Enumeration e = from.getKeyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            copyKey(from.openKey(name, false), to.openKey(name, false));
        }
    }
}
