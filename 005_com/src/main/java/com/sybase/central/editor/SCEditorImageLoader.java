package com.sybase.central.editor;

import com.sybase.util.ImageLoader;

import javax.swing.ImageIcon;

/**
 * Loads the images of the editor package.
 */
public class SCEditorImageLoader extends ImageLoader {

    public static ImageIcon getImageIcon(final String iconName, final int iconSize) {
        return ImageLoader.getImageIcon( SCEditorImageLoader.class, iconName, iconSize );
    }
}
