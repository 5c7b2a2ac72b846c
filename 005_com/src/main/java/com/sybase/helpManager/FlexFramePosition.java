package com.sybase.helpManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Keeps the help window's position and size in a user properties file.
 */
class FlexFramePosition implements ComponentListener
{

    /**
     * HelpManager Property String for width or helpset window
     */
    private static final String HM_PROPNAME_WIDTH = "helpManager.width";

    /**
     * HelpManager Property String for height or helpset window
     */
    private static final String HM_PROPNAME_HEIGHT = "helpManager.height";

    /**
     * HelpManager property String for upper-left-corner X component location
     */
    private static final String HM_PROPNAME_POINTX = "helpManager.pointx";

    /**
     * HelpManager property String for upper-left-corner Y component location
     */
    private static final String HM_PROPNAME_POINTY = "helpManager.pointy";

    /**
     * Default width, used when the properties file has no value.
     */
    private static final String FF_DEFAULT_WIDTH = "500";

    /**
     * Default height, used when the properties file has no value.
     */
    private static final String FF_DEFAULT_HEIGHT = "500";

    /**
     * Default location (x,y), used when the properties file has no value.
     */
    private static final String FF_DEFAULT_POINT = "10";

    private FlexFrame _fframe = null;

    /**
     * file Properties object
     */
    private Properties _props = null;

    /** Don't use directly; use getSize method instead to initialize */
    private Dimension _size = null;

    /** Don't use directly; use getLocation method instead to initialize */
    private Point _location = null;

    /**
     * Whether the window was closed by the user; true until the window is shown.
     */
    private boolean _userclosed = true;

    FlexFramePosition(FlexFrame fframe)
    {
        _fframe = fframe;
        // The properties file is read once. Changes made to it later by others are not seen.
        loadProperties();
    }

    Point getLocation()
    {
        if (_location == null)
        {
            // The defaults are (10, 10). A non-numeric saved value makes Integer.valueOf throw
            // NumberFormatException.
            _location = new Point(Integer.valueOf(_props.getProperty(HM_PROPNAME_POINTX, FF_DEFAULT_POINT)).intValue(), Integer.valueOf(_props.getProperty(HM_PROPNAME_POINTY, FF_DEFAULT_POINT)).intValue());
        }

        return _location;
    }


    Dimension getSize()
    {
        if (_size == null)
        {
            // The default size is 500 x 500.
            _size = new Dimension(Integer.valueOf(_props.getProperty(HM_PROPNAME_WIDTH, FF_DEFAULT_WIDTH)).intValue(), Integer.valueOf(_props.getProperty(HM_PROPNAME_HEIGHT, FF_DEFAULT_HEIGHT)).intValue());
        }

        return _size;
    }


    /**
     * Attempt to load properties and ignore possible exceptions such as file-
     * not-found-exception or security exception.
     */
    private void loadProperties()
    {
        _props = new Properties();
        try
        {
            // Any failure, such as a missing file or a security exception, leaves the properties
            // empty, so the defaults apply.
            _props.load(new BufferedInputStream(new FileInputStream(FactoryHelp.getHMPropertiesFilepath())));
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Attempt to save properties, ignoring any exception.
     */
    private void saveProperties()
    {
        try
        {
            // store rewrites the whole file with every key currently held.
            _props.store(new BufferedOutputStream(new FileOutputStream(FactoryHelp.getHMPropertiesFilepath())), "helpManager properties");
        }
        catch (Exception e)
        {
        }
    }


    protected boolean isUserClosed()
    {
        return _userclosed;
    }


    /**
     * Save properties and record whether the user closed the window
     */
    public void componentHidden(ComponentEvent e)
    {
        Window w;

        saveProperties();

        // A Window's parent is its owner. An ownerless frame counts as not user-closed, and an
        // owned window counts as user-closed only while its owner is still showing.
        w = (Window)e.getComponent().getParent();

        if (w == null)
        {
            _userclosed = false;
        }
        else
        {
            _userclosed = w.isShowing();
        }
    }

    /**
     * A wrapper of the ComponentListeners componentMoved method,
     * to store the properties.
     *
     * @param e - ComponentEvent fired by the ComponentListener
     */
    public void componentMoved(ComponentEvent e)
    {
        _location = e.getComponent().getLocation();
        _props.setProperty(HM_PROPNAME_POINTX, String.valueOf(_location.x));
        _props.setProperty(HM_PROPNAME_POINTY, String.valueOf(_location.y));
        // A move is saved at once. A resize is saved only on the next move or hide.
        saveProperties();
    }


    /**
     * A wrapper of the ComponentListeners componentResized method,
     * for setting the component size.
     *
     * @param e - ComponentEvent fired from property change
     */
    public void componentResized(ComponentEvent e)
    {
        _size = e.getComponent().getSize();
        _props.setProperty(HM_PROPNAME_WIDTH,String.valueOf(_size.width));
        // This only updates the in-memory properties. The file is written on the next move or
        // hide.
        _props.setProperty(HM_PROPNAME_HEIGHT, String.valueOf(_size.height));
    }


    public void componentShown(ComponentEvent e)
    {
        _userclosed = false;
    }

}
