/*
 * Holds the plan viewer's display preferences in static fields shared by every viewer: colors,
 * name display, cost display, line thickness and node shapes. It saves them as a Java properties
 * file in the user's home directory. load reads the file once and sets each field from its key,
 * falling back to the built-in default when a value is missing or malformed. store writes all
 * sixteen keys back, but only when a setter has marked the state dirty since the last load or
 * store. Read and write failures are swallowed, so the in-memory values simply stay in use.
 */
package com.sybase.asa.planview;

import java.awt.Color;
import java.awt.SystemColor;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Internal class to manage all user preferences for AccessPlanViewer.  Maintains a single set of
 *  properties across all plan viewers.
 */

final class PlanViewProperties
{
    /**
     * There are no instances; all state is static.
     */
    private PlanViewProperties() { }

    // Shapes
    static final int SHAPE_ROUND_RECTANGLE=       0;
    /**
     * Shape codes are plain ints in both the shape fields and the file, and neither loadInteger
     * nor the shape setters check them, so a value outside 0 to 7 reaches callers unchanged.
     */
    static final int SHAPE_RECTANGLE=             1;
    static final int SHAPE_RIGHT_QUADRILATERAL=   2;
    static final int SHAPE_LEFT_QUADRILATERAL=    3;
    static final int SHAPE_BOTTOM_TRAPEZOID=      4;
    static final int SHAPE_TOP_TRAPEZOID=         5;
    static final int SHAPE_HEXAGON=               6;
    static final int SHAPE_OVAL=                  7;

    /**
     * The path is the home directory, the platform file separator and a fixed file name; load and
     * store both use it, so they always address the same file.
     */
    private static final String _propertyFileName= System.getProperty("user.home") +
                                                   System.getProperty("file.separator") +
                                                   ".ASAPlanView" +
                                                   10 ;

    private static String _pathSeparator= System.getProperty("path.separator");

    /**
     * Set by every setter and cleared by store and by a completed read in load; store does nothing
     * while it is false.
     */
    private static boolean _dirty= false;
    /**
     * Set before the file is opened, so load reads at most once per run even when the read fails.
     */
    private static boolean _loaded= false;

    private static final String COLOR_SELECTED_BG= "ASAPlanView.Color.Selected.Bg";
    /**
     * SystemColor defaults follow the desktop color scheme, but once stored they are written as
     * fixed RGB numbers, so a saved file pins them.
     */
    private static final Color  COLOR_SELECTED_BG_DEFAULT= SystemColor.textHighlight;

    private static final String COLOR_SELECTED_TEXT= "ASAPlanView.Color.Selected.Text";
    private static final Color  COLOR_SELECTED_TEXT_DEFAULT= SystemColor.textHighlightText;

    private static final String COLOR_BG= "ASAPlanView.Color.Background";
    private static final Color  COLOR_BG_DEFAULT= SystemColor.window;

    private static final String COLOR_LINE= "ASAPlanView.Color.Line";
    private static final Color  COLOR_LINE_DEFAULT= SystemColor.textText;

    private static final String COLOR_TEXT= "ASAPlanView.Color.Text";
    private static final Color  COLOR_TEXT_DEFAULT= SystemColor.textText;

    private static final String COLOR_FAST= "ASAPlanView.Color.Fast";
    private static final Color  COLOR_FAST_DEFAULT= SystemColor.textText;

    private static final String COLOR_SLOW= "ASAPlanView.Color.Slow";
    private static final Color  COLOR_SLOW_DEFAULT= Color.red;

    private static final String NAMES_LONG= "ASAPlanView.Names.Long";
    private static final boolean NAMES_LONG_DEFAULT= false;

    private static final String NAMES_TRUNCATED_LENGTH= "ASAPlanView.Names.TruncatedLength";
    private static final int NAMES_TRUNCATED_LENGTH_DEFAULT= 18;

    private static final String PERFORMANCE_SHOW= "ASAPlanView.Performance.show";
    private static final boolean PERFORMANCE_SHOW_DEFAULT= false;

    private static final String PERFORMANCE_LINE= "ASAPlanView.Performance.line";
    private static final int PERFORMANCE_LINE_DEFAULT= 6;

    private static final String SHAPE_DEFAULT= "ASAPlanView.Shape.Default";
    private static final int SHAPE_DEFAULT_DEFAULT= SHAPE_ROUND_RECTANGLE;

    private static final String SHAPE_MATERIALIZED= "ASAPlanView.Shape.Materialized";
    private static final int SHAPE_MATERIALIZED_DEFAULT= SHAPE_HEXAGON;

    private static final String SHAPE_SCAN= "ASAPlanView.Shape.Scan";
    private static final int SHAPE_SCAN_DEFAULT= SHAPE_RECTANGLE;

    private static final String SHAPE_IND_SCAN= "ASAPlanView.Shape.IndScan";
    private static final int SHAPE_IND_SCAN_DEFAULT= SHAPE_TOP_TRAPEZOID;

    private static final String TESTING_MODE= "ASAPlanView.Debug.TestingMode";
    private static final boolean TESTING_MODE_DEFAULT= false;

    /**
     * The fields start at the same values as the *_DEFAULT constants, so the getters return
     * defaults before load runs or when no file exists.
     */
    private static Color _selectedBgColor= COLOR_SELECTED_BG_DEFAULT;
    private static Color _selectedTextColor= COLOR_SELECTED_TEXT_DEFAULT;
    private static Color _bgColor= COLOR_BG_DEFAULT;
    private static Color _textColor= COLOR_TEXT_DEFAULT;
    private static Color _lineColor= COLOR_LINE_DEFAULT;
    private static Color _fastColor= COLOR_FAST_DEFAULT;
    private static Color _slowColor= COLOR_SLOW_DEFAULT;

    private static boolean _showKeyPerformance= false;
    private static boolean _showLongNames= false;
    private static boolean _testingMode= false;

    /**
     * These literals must stay equal to NAMES_TRUNCATED_LENGTH_DEFAULT and
     * PERFORMANCE_LINE_DEFAULT for the no-file case to match the fallback used when a key is
     * missing.
     */
    private static int _truncatedLength= 18;
    private static int _maxLineThickness= 6;
    private static int _defaultShape= SHAPE_ROUND_RECTANGLE;
    private static int _materializedShape= SHAPE_HEXAGON;
    private static int _scanShape= SHAPE_RECTANGLE;
    private static int _indScanShape= SHAPE_TOP_TRAPEZOID;

    static void load()
    {
        if( _loaded )
            return;

        _loaded= true;

        BufferedInputStream stream= null;

        try
        {
            stream= new BufferedInputStream( new FileInputStream( _propertyFileName ) );

            Properties prop= new Properties();

            // loadSettingsFromProperty is reached only after a full read, so an error part-way
            // through leaves every field at its earlier value.
            prop.load( stream );

            loadSettingsFromProperty( prop );
        }
        catch( IOException e )
        {
            //if File does not exist we continue with default value.
        }
        finally
        {
            try
            {
                // Closing the buffered stream also closes the FileInputStream it wraps.
                if (stream!=null) {stream.close();}
            }
            catch( IOException ignoredCloseException )
            {
            }
        }
    }

    static void store()
    {
        if( !_dirty )
            return;

        // The flag is cleared before writing, so after a failed write the changes stay in memory
        // but are not written again until another setter runs.
        _dirty= false;

        Properties prop= new Properties();

        // Colors are saved as the signed int from getRGB, with alpha in the top byte: Color.red
        // becomes -65536 (0xFFFF0000).
        prop.setProperty( COLOR_BG, Integer.toString( _bgColor.getRGB() ) );
        prop.setProperty( COLOR_TEXT, Integer.toString( _textColor.getRGB() ) );
        prop.setProperty( COLOR_SLOW, Integer.toString( _slowColor.getRGB() ) );
        prop.setProperty( COLOR_FAST, Integer.toString( _fastColor.getRGB() ) );
        prop.setProperty( COLOR_LINE, Integer.toString( _lineColor.getRGB() ) );

        prop.setProperty( COLOR_SELECTED_BG, Integer.toString( _selectedBgColor.getRGB() ) );
        prop.setProperty( COLOR_SELECTED_TEXT, Integer.toString( _selectedTextColor.getRGB() ) );

        prop.setProperty( PERFORMANCE_SHOW, Boolean.toString( _showKeyPerformance ) );
        prop.setProperty( NAMES_LONG, Boolean.toString( _showLongNames ) );
        prop.setProperty( TESTING_MODE, Boolean.toString( _testingMode ) );

        prop.setProperty( PERFORMANCE_LINE, Integer.toString( _maxLineThickness ) );
        prop.setProperty( NAMES_TRUNCATED_LENGTH, Integer.toString( _truncatedLength ) );

        prop.setProperty( SHAPE_DEFAULT, Integer.toString( _defaultShape ) );
        prop.setProperty( SHAPE_SCAN, Integer.toString( _scanShape ) );
        prop.setProperty( SHAPE_IND_SCAN, Integer.toString( _indScanShape ) );
        prop.setProperty( SHAPE_MATERIALIZED, Integer.toString( _materializedShape ) );

        FileOutputStream stream= null;

        try
        {
            // FileOutputStream replaces the whole file, so every key is written each time, not
            // just the ones that changed.
            stream= new FileOutputStream( _propertyFileName );

            // The comment string becomes a # line at the top of the file, and Properties adds a
            // timestamp line below it.
            prop.store( stream, "ASAPlanView user prefrerences" );
        }
        catch( IOException e )
        {
        }
        finally
        {
            try
            {
                if (stream!=null) {stream.close();}
            }
            catch( IOException e )
            {
            }
        }
    }

    private static Color loadColor( Properties prop, String name, Color cdef )
    {
        Color color= cdef;

        String tmp= prop.getProperty( name );
        if( tmp != null )
        {
            try
            {
                // new Color(int) takes the low 24 bits as RGB and sets alpha to 255: "-65536"
                // parses to -65536 and yields opaque red, so any saved alpha is dropped on load.
                color= new Color( Integer.parseInt( tmp ) );
            }
            catch( NumberFormatException e )
            { // A malformed value keeps the default
            }
        }
        return color;
    }

    private static int loadInteger( Properties prop, String name, int ndef )
    {
        int result= ndef;

        String tmp= prop.getProperty( name );

        if( tmp != null )
        {
            try
            {
                // Any parsed int is accepted here; the positive range check exists only in the
                // thickness and length setters.
                result= Integer.parseInt( tmp );
            }
            catch( NumberFormatException e )
            { // A malformed value keeps the default
            }
        }

        return result;
    }

    private static boolean loadBoolean( Properties prop, String name, boolean bdef )
    {
        boolean result= bdef;

        String tmp= prop.getProperty( name );

        // Boolean.valueOf is true only for "true" in any letter case; any other value that is
        // present, such as "yes", gives false rather than the default.
        if( tmp != null )
            result= Boolean.valueOf( tmp ).booleanValue();

        return result;
    }

    private static void loadSettingsFromProperty( Properties prop )
    {
        // Every field is reassigned, so a key absent from the file resets its field to the
        // default, discarding any value set before load.
        _bgColor= loadColor( prop, COLOR_BG, COLOR_BG_DEFAULT );
        _lineColor= loadColor( prop, COLOR_LINE, COLOR_LINE_DEFAULT );
        _textColor= loadColor( prop, COLOR_TEXT, COLOR_TEXT_DEFAULT );
        _slowColor= loadColor( prop, COLOR_SLOW, COLOR_SLOW_DEFAULT );
        _fastColor= loadColor( prop, COLOR_FAST, COLOR_FAST_DEFAULT );

        _selectedBgColor= loadColor( prop, COLOR_SELECTED_BG, COLOR_SELECTED_BG_DEFAULT );
        _selectedTextColor= loadColor( prop, COLOR_SELECTED_TEXT, COLOR_SELECTED_TEXT_DEFAULT );

        _showKeyPerformance= loadBoolean( prop, PERFORMANCE_SHOW, PERFORMANCE_SHOW_DEFAULT );
        _showLongNames= loadBoolean( prop, NAMES_LONG, NAMES_LONG_DEFAULT );
        _testingMode= loadBoolean( prop, TESTING_MODE, TESTING_MODE_DEFAULT );

        _maxLineThickness= loadInteger( prop, PERFORMANCE_LINE, PERFORMANCE_LINE_DEFAULT );
        _truncatedLength= loadInteger( prop, NAMES_TRUNCATED_LENGTH, NAMES_TRUNCATED_LENGTH_DEFAULT );

        _defaultShape= loadInteger( prop, SHAPE_DEFAULT, SHAPE_DEFAULT_DEFAULT );
        _scanShape= loadInteger( prop, SHAPE_SCAN, SHAPE_SCAN_DEFAULT );
        _indScanShape= loadInteger( prop, SHAPE_IND_SCAN, SHAPE_IND_SCAN_DEFAULT );
        _materializedShape= loadInteger( prop, SHAPE_MATERIALIZED, SHAPE_MATERIALIZED_DEFAULT );

        // The fields now match the file, so there is nothing to save.
        _dirty= false;
    }

    static Color getBgColor() { return _bgColor; }
    /**
     * Each setter marks the state dirty even when the new value equals the old one, so the next
     * store writes the file.
     */
    static void setBgColor( Color color ) { _bgColor= color; _dirty= true; }

    static Color getLineColor() { return _lineColor; }
    static void setLineColor( Color color ) { _lineColor= color; _dirty= true; }

    static Color getTextColor() { return _textColor; }
    static void setTextColor( Color color ) { _textColor= color; _dirty= true; }

    static Color getFastColor() { return _fastColor; }
    static void setFastColor( Color color ) { _fastColor= color; _dirty= true; }

    static Color getSlowColor() { return _slowColor; }
    static void setSlowColor( Color color ) { _slowColor= color; _dirty= true; }

    static Color getSelectedBgColor() { return _selectedBgColor; }
    static void setSelectedBgColor( Color color ) { _selectedBgColor= color;  _dirty=true; }

    static Color getSelectedTextColor() { return _selectedTextColor; }
    static void setSelectedTextColor( Color color ) { _selectedTextColor= color; _dirty= true; }

    static boolean getShowLongNames() { return _showLongNames; }
    static void setShowLongNames( boolean flag ) { _showLongNames= flag; _dirty= true; }

    static boolean getShowKeyPerformance() { return _showKeyPerformance; }
    static void setShowKeyPerformance( boolean flag ) { _showKeyPerformance= flag; _dirty= true; }

    static int getMaxLineThickness() { return _maxLineThickness; }
    /**
     * Only values from 1 to Integer.MAX_VALUE - 1 are accepted; 0, negatives and MAX_VALUE are
     * ignored and leave _dirty unchanged.
     */
    static void setMaxLineThickness( int value ) { if(value > 0 && value < Integer.MAX_VALUE) {_maxLineThickness= value; _dirty= true; } }

    static int getTruncatedLength() { return _truncatedLength; }
    /**
     * Same range rule as setMaxLineThickness: setTruncatedLength(0) leaves 18, or the loaded
     * value, in place.
     */
    static void setTruncatedLength( int value ) { if(value > 0 && value < Integer.MAX_VALUE) { _truncatedLength= value; _dirty= true; } }

    static int getDefaultShape() { return _defaultShape; }
    /**
     * The shape setters store any int without checking it against the SHAPE_ codes.
     */
    static void setDefaultShape( int value ) { _defaultShape= value; _dirty= true; }

    static int getMaterializedShape() { return _materializedShape; }
    static void setMaterializedShape( int value ) { _materializedShape= value; _dirty= true; }

    static int getScanShape() { return _scanShape; }
    static void setScanShape( int value ) { _scanShape= value; _dirty= true; }

    static int getIndScanShape() { return _indScanShape; }
    static void setIndScanShape( int value ) { _indScanShape= value; _dirty= true; }

    static boolean getTestingMode() { return _testingMode; }
    static void setTestingMode( boolean value ) { _testingMode= value; _dirty= true; }
}
