package com.sybase.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The custom image loader for this ASA Logon System 
 *
 */
public class LogonImages 
    extends ASAComponentsImageLoader
{
    // icons
    public static final String DATABASE32X32        = "database32x32";
    public static final String DATABASE16           = "database16";
    public static final String IDENTIFICATION       = "identification";
    public static final String FINDSERVER           = "findServer";
    public static final String PROFILE              = "profile";
    public static final String HOST                 = "host";
    public static final String HOST32X32            = "host32x32";
    public static final String ASE                  = "ase";
    public static final String ASERUNNING           = "aserunning";
    public static final String ASESTOPPED           = "asestopped";
    public static final String ULTRALITE            = "ultralite";
    public static final String ULTRALITE32          = "ultralite32";
    public static final String ASA32                = "asa32";
    public static final String CONNECT32            = "connect32";
    public static final String DISCONNECT32         = "disconnect32";
    public static final String IQ32                 = "iq32";
    public static final String IQ16                 = "iq16";

  
    /**
     * Get a main bitmap image icon given a name
     * @param imageName a name
     * @return the image
     */
    public static Image getImage( String imageName )
    {
        // getImage and getImageIcon pass the same third argument and differ only in return type.
        // The names passed in are the string constants above.
        return ImageLoader.getImage(LogonImages.class, imageName, 
                                    1006 );
    }

    /**
     *  Get a main bitmap image icon given a name
     * @param imageName a name
     * @return the image icon
     */
    public static ImageIcon getImageIcon( String imageName )
    {
        return ImageLoader.getImageIcon(LogonImages.class, imageName, 
                                        1006);
    }

    /**
     * Get an image icon for the specified toolbar icon
     * @param imageName the name of the icon 
     * @return the image 
     */
    static ImageIcon getToolbarIcon( String imageName )
    {
        // Toolbar and button icons go through the same loader and class as the main images; only
        // the third argument differs.
        return ImageLoader.getImageIcon(LogonImages.class, imageName, 
                                        1000);
    }

    /**
     * Get an image icon for the specified button icon
     * @param imageName the name of the icon 
     * @return the image 
     */
    static ImageIcon getButtonIcon( String imageName )
    {
        return ImageLoader.getImageIcon(LogonImages.class, imageName, 
                                        1001);
    }
    
}
