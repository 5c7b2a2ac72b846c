package com.sybase.central.viewer;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Reads the plug-in registration entries from the main section of a plug-in
 * JAR's manifest.
 */
class JARManifestReader {

    static final String STARTUP_CLASS = "SCPlugin-Startup-Class"; //$NON-NLS-1$
    static final String PLUGIN_ID = "SCPlugin-Id"; //$NON-NLS-1$
    static final String CLASSLOADER_ID = "SCPlugin-Classloader-Id"; //$NON-NLS-1$
    static final String REQUIRED_VIEWER_VERSION = "SCPlugin-Required-Viewer-Version"; //$NON-NLS-1$

    // The startup class, or "" when the manifest names none
    static String getStartupClassFromJARManifest(String jarFileName) throws IOException {
        String value = getEntry(jarFileName, STARTUP_CLASS);
        return value == null ? "" : value; //$NON-NLS-1$
    }

    static String getPluginIdFromJARManifest(String jarFileName) throws IOException {
        return getEntry(jarFileName, PLUGIN_ID);
    }

    static String getClassloaderIdFromJARManifest(String jarFileName) throws IOException {
        return getEntry(jarFileName, CLASSLOADER_ID);
    }

    // The viewer version the plug-in needs, as in "500"
    static String getRequiredViewerVersionFromJARManifest(String jarFileName) throws IOException {
        return getEntry(jarFileName, REQUIRED_VIEWER_VERSION);
    }

    /**
     * Returns null when the JAR has no manifest or the manifest has no such
     * entry.
     */
    private static String getEntry(String jarFileName, String name) throws IOException {
        JarFile jar = new JarFile(jarFileName);
        try {
            Manifest manifest = jar.getManifest();
            if (manifest == null) {
                return null;
            }
            String value = manifest.getMainAttributes().getValue(new Attributes.Name(name));
            return value == null ? null : value.trim();
        } finally {
            jar.close();
        }
    }
}
