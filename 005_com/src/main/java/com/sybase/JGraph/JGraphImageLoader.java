package com.sybase.JGraph;

import com.sybase.util.ImageLoader;

import javax.swing.ImageIcon;

/**
 * Loads the images of the JGraph package.
 */
class JGraphImageLoader extends ImageLoader {
    /**
     * Returns the ImageIcon of the given name and size.
     */
    static ImageIcon getImageIcon(String name, int size) {
	return ImageLoader.getImageIcon(JGraphImageLoader.class, name, size);
    }
}
