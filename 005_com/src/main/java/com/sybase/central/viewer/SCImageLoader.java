/*
 * Gives the names of the image files the viewer uses, plus two lookups that resolve them through
 * the shared image loader, anchored to this class.
 */
package com.sybase.central.viewer;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Extention of common ImageLoader class to contain names of all the image
 * files used by Sybase Central.
 */
public class SCImageLoader extends ImageLoader {

    /**
     * Image names that carry no size suffix; callers pass the size separately to the lookup
     * methods.
     */
    public static final String CONNECTION    = "connection";
    public static final String DEBUG_LOG     = "debuglog";
    public static final String NEW_WINDOW    = "newwindow";
    public static final String PLUGIN        = "plugin";
    public static final String REFRESH_ALL   = "refreshall";
    public static final String TAB_TOP       = "tabtop";
    public static final String TAB_BOTTOM    = "tabbottom";
    public static final String TAB_LEFT      = "tableft";
    public static final String TAB_RIGHT     = "tabright";
    public static final String FOLDERS       = "folders";
    public static final String TASKS         = "tasks";
    public static final String CLOSE         = "close";

    /**
     * Image names that carry their pixel size in the name, such as 16, 32 or 64.
     */
    public static final String CONNECTION_16 = "connection16";
    public static final String HELP_ABOUT = "helpabout.png";
    public static final String HORIZ_ZIP_16 = "horizzip16";
    public static final String INACTIVITY_TIMER_32 = "inactivitytimer32";
    public static final String MOVE_UP_16 = "moveup16";
    public static final String MOVE_DOWN_16 = "movedown16";
    public static final String PLUGIN_16  = "plugin16";
    public static final String PORT_NUMBER_32 = "portnumber32";
    public static final String SCJ_16 = "scj16";
    public static final String SCJ_32 = "scj32";
    public static final String SCJ_64 = "scj64";
    public static final String SPLASHSCREEN = "splashscreen";
    public static final String VERT_ZIP_16 = "vertzip16";

    /**
     * Passes this class as the anchor, so that names resolve relative to this class's package and
     * loader rather than the caller's.
     */
    public static ImageIcon getImageIcon(final String iconName, final int iconSize) {
        return ImageLoader.getImageIcon( SCImageLoader.class, iconName, iconSize );
    }

    /**
     * Works like getImageIcon but returns a plain AWT image.
     */
    public static Image getImage(final String imageName, final int imageSize) {
        return ImageLoader.getImage( SCImageLoader.class, imageName, imageSize );
    }
}
