/*
 * Gathers connection profiles from two repositories, and creates and removes them there.
 * getConnectionProfiles builds a new Vector on each call. It first walks the child key names of
 * the ConnectionProfiles key in the SC repository, marking those profiles as system, and then does
 * the same in the user preference repository. Lookup, existence checks and removal by name all
 * search that list in order, so a system profile is found before a user profile of the same name.
 * Removal picks the repository from the profile's own system flag.
 */
package com.sybase.central.viewer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The connection profiles: system profiles under the key "ConnectionProfiles"
 * of the SC repository, user profiles under the same key of the user
 * preference repository. A profile's key is named by the profile's name.
 * Changes are saved with the repositories.
 */
class ConnectionProfilesKey {
    static final String CONNECTION_PROFILES_KEY = "ConnectionProfiles"; //$NON-NLS-1$

    /**
     * The system profiles live under _scRepository and the user profiles under _upRepository; the
     * create and remove methods choose between them by the isSystem flag.
     */
    private SCRepository _scRepository;
    private UserPrefRepository _upRepository;

    ConnectionProfilesKey(SCRepository scRepository, UserPrefRepository upRepository,
            UserPrefRepositoryInfo upRepositoryInfo) {
        _scRepository = scRepository;
        _upRepository = upRepository;
    }

    /**
     * All profiles, the system profiles first.
     */
    Enumeration getConnectionProfiles() {
        // The Vector is local and built anew on each call, so profiles created or removed
        // afterwards don't change an enumeration already returned.
        Vector<ConnectionProfile> profiles = new Vector<ConnectionProfile>();
        addProfiles(profiles, _scRepository.openKey(CONNECTION_PROFILES_KEY, true), true);
        addProfiles(profiles, _upRepository.openKey(CONNECTION_PROFILES_KEY, true), false);
        return profiles.elements();
    }

    private void addProfiles(Vector<ConnectionProfile> profiles, RepositoryKey key,
            boolean isSystem) {
        // When openKey returns null, this repository adds no profiles, and the list holds only
        // what the other one has.
        if (key == null)
            return;
        for (Enumeration e = key.getKeyNames(); e.hasMoreElements();) {
            // Each child key name becomes one profile bound to the parent key; the isSystem flag
            // records which repository it came from.
            profiles.addElement(new ConnectionProfile(key, (String) e.nextElement(), isSystem));
        }
    }

    /**
     * Linear search over the list, which is rebuilt on every call. The first match wins, so if
     * both repositories hold "Sales", the system profile is returned. name must not be null, since
     * equals is called on it. No match returns null.
     */
    ConnectionProfile getConnectionProfileByName(String name) {
        for (Enumeration e = getConnectionProfiles(); e.hasMoreElements();) {
            ConnectionProfile profile = (ConnectionProfile) e.nextElement();
            if (name.equals(profile.getName()))
                return profile;
        }
        return null;
    }

    boolean hasConnectionProfile(String name) {
        return getConnectionProfileByName(name) != null;
    }

    /**
     * Creates a profile for all users; copyFrom, when given, supplies its
     * connection parameters.
     */
    ConnectionProfile createSystemConnectionProfile(String name, String description,
            boolean hidden, String providerName, String providerId, ConnectionProfile copyFrom,
            boolean firstTimeStart) {
        return createProfile(_scRepository.openKey(CONNECTION_PROFILES_KEY, false), true, name,
            description, hidden, providerName, providerId, copyFrom, firstTimeStart);
    }

    /**
     * Creates a profile for this user only.
     */
    ConnectionProfile createUserConnectionProfile(String name, String description,
            boolean hidden, String providerName, String providerId, ConnectionProfile copyFrom) {
        return createProfile(_upRepository.openKey(CONNECTION_PROFILES_KEY, false), false, name,
            description, hidden, providerName, providerId, copyFrom, false);
    }

    private ConnectionProfile createProfile(RepositoryKey parent, boolean isSystem, String name,
            String description, boolean hidden, String providerName, String providerId,
            ConnectionProfile copyFrom, boolean firstTimeStart) {
        // copyData runs only after setup has written the name, description, flags and provider
        // into the new profile.
        ConnectionProfile profile = new ConnectionProfile(parent, name, isSystem);
        profile.setup(name, description, hidden, providerName, providerId, firstTimeStart);
        if (copyFrom != null)
            profile.copyData(copyFrom);
        return profile;
    }

    void removeConnectionProfile(ConnectionProfile profile) {
        // The repository follows the profile's system flag, so a user profile is never looked for
        // in the SC repository, even when a system profile has the same name.
        BaseRepository rep = profile.isSystemProfile() ? (BaseRepository) _scRepository
            : _upRepository;
        RepositoryKey parent = rep.openKey(CONNECTION_PROFILES_KEY, true);
        // If the profiles key can't be opened, there is nothing to remove and the call does
        // nothing.
        if (parent != null)
            parent.removeKey(profile.getKey().getName());
    }

    void removeConnectionProfile(String name) {
        // With a system and a user profile both named "Sales", only the system one is found and
        // removed; a second call then removes the user one. An unknown name does nothing.
        ConnectionProfile profile = getConnectionProfileByName(name);
        if (profile != null)
            removeConnectionProfile(profile);
    }
}
