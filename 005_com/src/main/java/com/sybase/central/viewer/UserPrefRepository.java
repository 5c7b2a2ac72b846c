package com.sybase.central.viewer;

/*
 * This class represents the user preference repository. This repository
 * stores useful information about the viewer so that when the viewer 
 * starts up, the user doesn't have to set it up each time (for example, 
 * the viewer's location on his screen). 
 */
class UserPrefRepository extends BaseRepository {
    /**
     * Builds ".scUserPreferences500"; the three digits are appended one by one.
     */
    static final String SC_USER_PREF_REP_NAME = ".scUserPreferences" //$NON-NLS-1$
            + Integer.toString(5) + Integer.toString(0)
            + Integer.toString(0);

    UserPrefRepository(boolean altUserDir, String dir, String altDir) {
        super(altUserDir);

        // No separator is added, so dir and altDir must already end with one.
        if (!altUserDir)
            repFilename = dir + SC_USER_PREF_REP_NAME;
        else
            repFilename = altDir + SC_USER_PREF_REP_NAME;
    }
}
