package com.sybase.asa.QueryEditor;

import com.sybase.util.ImageLoader;

import javax.swing.ImageIcon;

/**
 * Loads the images of the query editor package.
 */
class QueryEditorImageLoader extends ImageLoader {

    static ImageIcon getImageIcon(final String iconName, final int iconSize) {
        return ImageLoader.getImageIcon( QueryEditorImageLoader.class, iconName, iconSize );
    }
}
