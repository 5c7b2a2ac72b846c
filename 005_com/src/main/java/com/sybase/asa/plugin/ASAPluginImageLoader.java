package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads the images and icons of the plug-in. An image the plug-in does not
 * hold itself is looked up in the images of SQLAnyImageLoader and its
 * superclasses.
 */
class ASAPluginImageLoader extends SQLAnyImageLoader
{
    /**
     * @param name image name, without size or extension
     * @param size one of the ImageLoader TYPE_ constants
     */
    public static ImageIcon getImageIcon(String name, int size)
    {
        return ImageLoader.getImageIcon(ASAPluginImageLoader.class, name, size);
    }

    public static Image getImage(String name, int size)
    {
        return ImageLoader.getImage(ASAPluginImageLoader.class, name, size);
    }
}
