package com.sybase.central.viewer;

import java.awt.Image;
import java.io.File;
import java.util.Properties;

/**
 * Read-only view of one "Config/<name>" repository key. Every getter falls back to a default when
 * the key or value is absent.
 */
class Configuration {
    private RepositoryKey _currentConfigKey;

    private static final String REP_CONFIG_KEY = "Config";
    private static final String CONFIG_SPLASH = "ShowSplash";
    private static final String CONFIG_SPLASHFILE = "SplashImageFile";
    private static final String CONFIG_TITLE = "Title";
    private static final String CONFIG_ICONFILE = "IconFile";
    private static final String CONFIG_SYBCENT_HLP = "ShowSybaseCentralHelp";
    private static final String CONFIG_ROOT_NAME = "RootName";

    Configuration(SCRepository repository, String configName) {

        // Example: configName "X" opens "Config/X".
        String configPath = REP_CONFIG_KEY + "/" + configName;
        // Opened without creating, so an unknown configuration leaves the key null. Flags then
        // default to true, and strings and images to null.
        _currentConfigKey = repository.openKey(configPath, false);
    }

    /**
     * Is the splash screen enabled?  The default value is enabled.
     */
    boolean isSplashscreenEnabled() {

        if (_currentConfigKey != null) {
            Boolean showSplash =
                _currentConfigKey.getBooleanValue(CONFIG_SPLASH);

            // Only an explicit false disables the splash screen; a missing value means enabled.
            if (showSplash == null) {
                return true;
            }

            return showSplash.booleanValue();
        }

        return true;
    }

    /**
     * Returns an image for the splash screen or null if there is no
     * splash screen image.
     */
    Image getSplashscreenImage(ScjSession session) {

        // Applet apps don't have splash screens.

        if (session.isApplet() || _currentConfigKey == null) {
            return null;
        }

        String path = _currentConfigKey.getStringValue(CONFIG_SPLASHFILE);

        if (path == null) {
            return null;
        }

        return getImage(session, path);
    }

    /**
     * Gets the title for the application by scanning the currently
     * selected configuration setting in the repository.
     */
    String getTitle() {

        if (_currentConfigKey != null) {
            return _currentConfigKey.getStringValue(CONFIG_TITLE);
        }

        return null;
    }

    /**
     * Gets the icon image for the application by scanning the
     * selected configuration setting in the repository.
     */
    Image getIconImage(ScjSession session) {

        // Applet apps don't have icon images.

        if (session.isApplet() || _currentConfigKey == null) {
            return null;
        }

        String path = _currentConfigKey.getStringValue(CONFIG_ICONFILE);

        if (path == null) {
            return null;
        }

        return getImage(session, path);
    }

    /**
     * Is the Sybase Central app help enabled?  Returns a value of
     * true by default, except in the case where the config key
     * is explicitly set to false.
     */
    boolean isSybaseCentralHelpEnabled() {

        if (_currentConfigKey != null) {
            Boolean showHelp =
                _currentConfigKey.getBooleanValue(CONFIG_SYBCENT_HLP);

            // A missing value enables help, the same as a missing key.
            if (showHelp == null) {
                return true;
            }

            return showHelp.booleanValue();
        }

        return true;
    }

    /**
     * Gets the name of the root node for the application by scanning
     * the currently selected configuration setting in the repository.
     */
    String getRootName() {

        if (_currentConfigKey != null) {
            return _currentConfigKey.getStringValue(CONFIG_ROOT_NAME);
        }

        return null;
    }

    private Image getImage(ScjSession session, String imagePath) {

        Image image = null;

        // A path containing a separator character is used as given.
        // Otherwise the image is looked up in the repository directory
        // named by the "screpository" command-line property; without
        // that property no image is loaded.

        if (imagePath.indexOf(File.separatorChar) != -1) {
            image = session.getBundleManager().getImageWithPath(imagePath);
        }
        else {

            Properties cmdLineProps = session.getCommandLineProperties();
            String imageResource = cmdLineProps.getProperty("screpository");

            // A separator is appended when needed, so with "/" as separator, "dir" and "logo.gif"
            // become "dir/logo.gif".
            if (imageResource != null) {
                if (!imageResource.endsWith(File.separator)) {
                    imageResource += File.separator;
                }

                image = session.getBundleManager().getImageWithPath(imageResource + imagePath);
            }

        }

        return image;
    }

}
