/*
 * Resolves image names to icons and images for shared components by delegating to ImageLoader with
 * this class, the name and the requested size. The string constants are the names callers pass in.
 */
package com.sybase.asa.common;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Loads images and icons in ASA common component
 */
public class ASAComponentsImageLoader extends ImageLoader
{
    /**
     * Names for viewer, service and server-type images.
     */
    public static final String CONNECTION_VIEWER = "connection_viewer";
    public static final String MESSAGE_VIEWER = "message_viewer";
    public static final String PROPERTY_VIEWER = "property_viewer";
    public static final String UPDATE_SERVICE = "update_service";
    public static final String ASA = "asa";
    public static final String ASE = "ase";

    /**
     * Names for schema object images such as tables, views, columns, keys, indexes and procedures.
     */
    public static final String TABLE = "table";
    public static final String GBLTEMPTABLE = "gbltemptable";
    public static final String MATVIEW = "matview";
    public static final String PKEY = "pkey";
    public static final String COLUMN = "column";
    public static final String VIEW = "view";
    public static final String INDEX = "index";
    public static final String PROC = "proc";

    /**
     * Names for tool images.
     */
    public static final String QUERY_EDITOR = "queryeditor";
    public static final String INDEX_CONSULTANT = "indexconsultant";

    /**
     * Returns ImageIcon
     *
     * @param name image filename
     * @param size size of completion image
     * @return ImageIcon of name
     */
    public static ImageIcon getImageIcon(String name, int size)
    {
        // Passes this class rather than ImageLoader, so the lookup is tied to this class.
        return ImageLoader.getImageIcon(ASAComponentsImageLoader.class,
            name, size);
    }

    public static Image getImage(String name, int size)
    {
        return ImageLoader.getImage(ASAComponentsImageLoader.class, name, size);
    }
}
