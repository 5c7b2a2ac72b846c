package com.sybase.util;

import java.util.prefs.Preferences;

/**
 * Counts how often the applications are launched, in the user's
 * preferences. The counts stay on this machine: the service the product
 * reported them to is not part of this program, so autosubmit() sends
 * nothing.
 */
public class FeatureTracker
{
    private static final String NODE = "com/sybase/util/FeatureTracker";

    private FeatureTracker() {}

    /** counts one launch of the application of the given name and version */
    public static void trackApplicationLaunch(String application, int major, int minor,
                                              int patch, int build)
    {
        Preferences prefs = Preferences.userRoot().node(NODE);
        String key = application + "." + major + "." + minor + "." + patch + "." + build;
        prefs.putInt(key, prefs.getInt(key, 0) + 1);
    }

    /** would hand the counts to the usage data service; there is none here */
    public static void autosubmit()
    {
    }
}
