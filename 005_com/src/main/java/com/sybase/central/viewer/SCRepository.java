package com.sybase.central.viewer;

import java.io.File;

/*
 * This class represents the shared Sybase Central repository, the file
 * ".scRepository" in the repository location. It holds the registered
 * plug-ins, the connection profiles for all users and the configurations.
 */
class SCRepository extends BaseRepository {
    static final String SC_REP_NAME = ".scRepository"; //$NON-NLS-1$

    private String _location;

    /**
     * The location must end with a separator. Without one the current
     * directory is used, as the installer options do.
     */
    SCRepository(boolean isApplet, String location) {
        super(isApplet);

        if (location == null)
            location = "." + File.separator; //$NON-NLS-1$
        _location = location;
        repFilename = location + SC_REP_NAME;
    }

    // the directory that holds the repository file
    String getLocation() {
        return _location;
    }
}
