/*
 * Both methods pass this class, the icon name and the size to ImageLoader's static methods of the
 * same name and return what they return.
 */
package com.sybase.console;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads the images of the console.
 */
class DBConsoleImageLoader extends ImageLoader {

    static ImageIcon getImageIcon(final String iconName, final int iconSize) {
        return ImageLoader.getImageIcon( DBConsoleImageLoader.class, iconName, iconSize );
    }

    static Image getImage(final String iconName, final int iconSize) {
        return ImageLoader.getImage( DBConsoleImageLoader.class, iconName, iconSize );
    }
}
