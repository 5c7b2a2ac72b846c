package com.sybase.console;

import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Static holder for window geometry, kept in ".DBConsole10" under the user's home directory.
 * Values are staged through System properties so Integer.getInteger can read them back.
 */
class DBConsoleProperties  {

    /**
     * Load the DBConsole properties.
     */
    static void load() {
        // Runs once per JVM. Later calls keep the current in-memory values.
        if ( _loaded ) {
            return;
        }
        _loaded = true;

        // System properties serve as defaults, so entries from the file override them. The merged
        // set is then installed as the System properties. A missing or unreadable file is ignored,
        // and the defaults apply.
        Properties props = new Properties( System.getProperties() );
        try {
            props.load( new BufferedInputStream(
                    new FileInputStream( _propertyFileName ) ) );
        } catch ( Exception e ) {
        	//No property file.
        }
        System.setProperties( props );

        // reset() reads back the values just installed, falling back to defaults for absent or
        // non-numeric keys.
        reset();
    }


    /**
     * Store the properties into the property file
     */
    static void store() {
        // Nothing is written unless a setter has run since the last load or store.
        if ( !_dirty ) {
            return;
        }

        // Cleared before writing, so a failed write is not retried by a later call.
        _dirty = false;
        try {
            System.setProperty( FRAME_X, String.valueOf( _frameX ) );
            System.setProperty( FRAME_Y, String.valueOf( _frameY ) );
            System.setProperty( FRAME_WIDTH, String.valueOf( _frameWidth ) );
            System.setProperty( FRAME_HEIGHT, String.valueOf( _frameHeight ) );
            System.setProperty( DIVIDER_LOCATION, String.valueOf( _dividerLocation ) );
            System.setProperty( DIVIDER_LOCATION, String.valueOf( _subDividerLocation ) );
            // System properties are only defaults here. Properties.store writes only entries set
            // directly on props, so only the geometry keys reach the file.
            Properties props = new Properties( System.getProperties() );
            props.setProperty( FRAME_X,System.getProperty(FRAME_X));
            props.setProperty( FRAME_Y,System.getProperty(FRAME_Y));
            props.setProperty( FRAME_WIDTH,System.getProperty(FRAME_WIDTH));
            props.setProperty( FRAME_HEIGHT,System.getProperty(FRAME_HEIGHT));
            props.setProperty( DIVIDER_LOCATION,System.getProperty(DIVIDER_LOCATION));
            FileOutputStream stream = new FileOutputStream( _propertyFileName );
            props.store( stream, "DBConsole user prefrerences" );
            stream.close();
        } catch ( IOException e ) {
            Object[] params = {
                _propertyFileName
                    };
            SybOptionPane.showConfirmDialog( null,
                    MessageFormat.format( DBConsole.getI18NMessage(
                            "customizer.property.error" ), params ),
                    DBConsole.getI18NMessage( "customizer.property.error.title" ),
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE );
        } catch ( ClassCastException | NullPointerException e ) {
            // Ignore non-string property values and properties
            // whose value is null.
        }
    }


    /**
     * Resets the GUI preferences to their default values
     *
     */
    private static void reset() {
        // Defaults: origin at 80,80 and a size 160 pixels smaller than the work area each way. A
        // 1920x1040 work area gives 1760x880, with dividers at a third of the height: 880 * 0.33 =
        // 290.
        Rectangle windowSize = UIUtils.getWorkArea();

        _frameX = Integer.getInteger( FRAME_X, 80 ).intValue();
        _frameY = Integer.getInteger( FRAME_Y, 80 ).intValue();

        _frameWidth = Integer.getInteger( FRAME_WIDTH, windowSize.width - 160 ).intValue();
        _frameHeight = Integer.getInteger( FRAME_HEIGHT, windowSize.height - 160 ).intValue();

        _dividerLocation = Integer.getInteger( DIVIDER_LOCATION, (int)(_frameHeight * 0.33) ).intValue();
        _subDividerLocation = Integer.getInteger( DIVIDER_LOCATION, (int)(_frameHeight * 0.33) ).intValue();

        _dirty = false;
    }


    /**
     * Get the X location of the frame.
     *
     * @return the X location of the frame
     */
    static int getFrameX() {
        return _frameX;
    }


    /**
     * Set the X location of the frame.
     *
     * @param x the new X location of the frame
     */
    static void setFrameX( int x ) {
        _frameX = x;
        _dirty = true;
    }


    /**
     * Get the Y Location of the frame.
     *
     * @return the Y location of the frame
     */
    static int getFrameY() {
        return _frameY;
    }


    /**
     * Set the Y Location of the frame.
     *
     * @param y the new Y Location of the frame
     */
    static void setFrameY( int y ) {
        _frameY = y;
        _dirty = true;
    }


    /**
     * Get the width of the frame.
     *
     * @return the width of the frame
     */
    static int getFrameWidth() {
        return _frameWidth;
    }


    /**
     * Set the width of the frame.
     *
     * @param width the new width of the frame
     */
    static void setFrameWidth( int width ) {
        _frameWidth = width;
        _dirty = true;
    }


    /**
     * Get the height of the frame.
     *
     * @return the height of the frame
     */
    static int getFrameHeight() {
        return _frameHeight;
    }


    /**
     * Set the height of the frame.
     *
     * @param height the new height of the frame
     */
    static void setFrameHeight( int height ) {
        _frameHeight = height;
        _dirty = true;
    }

    /**
     * Get the divider location.
     *
     * @return the divider location.
     */
    static int getDividerLocation() {
        return _dividerLocation;
    }


    /**
     * Set the divider location.
     *
     * @param x the new divider location.
     */
    static void setDividerLocation( int x ) {
        _dividerLocation = x;
        _dirty = true;
    }

    /**
     * Get the sub divider location.
     *
     * @return the sub divider location.
     */
    static int getSubDividerLocation() {
        return _subDividerLocation;
    }


    /**
     * Set the sub divider location.
     *
     * @param x the new sub divider location.
     */
    static void setSubDividerLocation( int x ) {
        _subDividerLocation = x;
        _dirty = true;
    }

    // Marks the properties as changed so that they are stored.
    //
    static void setFormatValuesToDefault() {
        // Only marks the state dirty, forcing the next store() to write.
        _dirty = true;
    }

    private static String _propertyFileName =
            System.getProperty( "user.home" ) +
            System.getProperty( "file.separator" ) +
            ".DBConsole10";
    private static String _pathSeparator = System.getProperty( "path.separator" );

    private static boolean _dirty = false;

    private static boolean _loaded = false;

    private static int _frameX = 80;
    private static int _frameY = 80;
    /**
     * These initial values use the full screen size; load() replaces them with values based on the
     * work area.
     */
    private static int _frameWidth = Toolkit.getDefaultToolkit().getScreenSize().width - 160;
    private static int _frameHeight = Toolkit.getDefaultToolkit().getScreenSize().height - 160;
    private static int _dividerLocation = (int)(_frameHeight * 0.33);
    private static int _subDividerLocation = (int)(_frameHeight *0.33);

    private static final String FRAME_X = "DBConsole.Frame.x";
    private static final String FRAME_Y = "DBConsole.Frame.y";
    private static final String FRAME_WIDTH = "DBConsole.Frame.width";
    private static final String FRAME_HEIGHT = "DBConsole.Frame.height";
    private static final String DIVIDER_LOCATION = "DBConsole.dividerLocation";
}
