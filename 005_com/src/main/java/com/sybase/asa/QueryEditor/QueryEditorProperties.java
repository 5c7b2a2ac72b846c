/*
 * Holds the query editor's preferences in static fields, filled lazily from a properties file
 * under the user's home directory and written back only after a change. Every getter and setter
 * calls load first, which applies the defaults and then reads the file at most once. Setters and
 * setFormatValuesToDefault raise the dirty flag; store writes all eight values and clears it. A
 * missing or unreadable file and unparsable values fall back to the defaults, and a failed write
 * is dropped without notice.
 */
package com.sybase.asa.QueryEditor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The query editor's preferences (how names are written, whether the table list is read at
 * start, the frame layout), kept in a file in the user's home directory. The values are shared
 * by all editors; a subclass names its own file and defaults.
 */
class QueryEditorProperties
{
    // formatting properties
    static boolean _fullyQualifyNames;
    static boolean _quoteNames;
    static boolean _getListOfTablesOnStartup;

    // frame layout
    static int _frameX;
    static int _frameY;
    static int _frameWidth;
    static int _frameHeight;
    static int _dividerLocation;

    /**
     * Raised by each setter and by setFormatValuesToDefault; cleared at the end of load and at the
     * start of store.
     */
    static boolean _dirty = false;
    /**
     * Set before the file is read, so a failed read is not retried and every later load returns at
     * once.
     */
    private static boolean _loaded = false;
    /**
     * Created during class initialisation; getFileName and load reach the overridable file name
     * and defaults through it.
     */
    private static QueryEditorProperties _instance = new QueryEditorProperties();

    protected String getPreferencesFileName()
    {
        return ".QueryEditor16";
    }

    /**
     * Set the initial default property values.
     */
    protected void setDefaultValues()
    {
        _fullyQualifyNames = true;
        _quoteNames = true;
        _getListOfTablesOnStartup = true;
        // The frame layout values stay at -1 until a stored value replaces them.
        _frameX = -1;
        _frameY = -1;
        _frameWidth = -1;
        _frameHeight = -1;
        _dividerLocation = -1;
    }

    /**
     * Resets the formatting and startup flags, leaving the frame layout.
     */
    void setFormatValuesToDefault()
    {
        _fullyQualifyNames = true;
        _quoteNames = true;
        _getListOfTablesOnStartup = true;
        // Raising the flag makes the next store write the reset values.
        _dirty = true;
    }

    private static String getFileName()
    {
        // The path is the home directory, the platform separator and the preferences file name
        // joined in that order.
        return System.getProperty("user.home") + System.getProperty("file.separator")
               + _instance.getPreferencesFileName();
    }

    /**
     * Reads the preferences file once; missing values keep their defaults.
     */
    static void load()
    {
        if (_loaded)
        {
            return;
        }
        _loaded = true;
        // Defaults go in first so that any key absent from the file keeps them.
        _instance.setDefaultValues();
        Properties p = new Properties();
        try
        {
            // A missing file surfaces as an IOException and leaves every value at its default.
            FileInputStream in = new FileInputStream(getFileName());
            try
            {
                p.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // first run: defaults
        }
        // Each read passes the current default, which is returned when the key is absent or
        // unparsable.
        _fullyQualifyNames = getBoolean(p, "fullyQualifyNames", _fullyQualifyNames);
        _quoteNames = getBoolean(p, "quoteNames", _quoteNames);
        _getListOfTablesOnStartup = getBoolean(p, "getListOfTablesOnStartup", _getListOfTablesOnStartup);
        _frameX = getInt(p, "frameX", _frameX);
        _frameY = getInt(p, "frameY", _frameY);
        _frameWidth = getInt(p, "frameWidth", _frameWidth);
        _frameHeight = getInt(p, "frameHeight", _frameHeight);
        _dividerLocation = getInt(p, "dividerLocation", _dividerLocation);
        // The values now match the file, so nothing needs writing yet.
        _dirty = false;
    }

    private static boolean getBoolean(Properties p, String key, boolean def)
    {
        String v = p.getProperty(key);
        // Only the text true, in any case, gives true; any other present value such as yes gives
        // false.
        return v == null ? def : Boolean.valueOf(v).booleanValue();
    }

    private static int getInt(Properties p, String key, int def)
    {
        try
        {
            // An absent key passes null to parseInt, which throws NumberFormatException, so absent
            // and non-numeric values both return the default.
            return Integer.parseInt(p.getProperty(key));
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    /**
     * Writes the preferences when a setter changed one.
     */
    static void store()
    {
        if (!_dirty)
        {
            return;
        }
        // The flag is cleared before writing, so a failed write is not tried again until a setter
        // marks another change.
        _dirty = false;
        Properties p = new Properties();
        p.setProperty("fullyQualifyNames", String.valueOf(_fullyQualifyNames));
        p.setProperty("quoteNames", String.valueOf(_quoteNames));
        p.setProperty("getListOfTablesOnStartup", String.valueOf(_getListOfTablesOnStartup));
        p.setProperty("frameX", String.valueOf(_frameX));
        p.setProperty("frameY", String.valueOf(_frameY));
        p.setProperty("frameWidth", String.valueOf(_frameWidth));
        p.setProperty("frameHeight", String.valueOf(_frameHeight));
        p.setProperty("dividerLocation", String.valueOf(_dividerLocation));
        try
        {
            FileOutputStream out = new FileOutputStream(getFileName());
            try
            {
                p.store(out, "QueryEditor user preferences");
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            // the preferences are not saved
        }
    }

    /**
     * Every accessor loads first, so a value set before the first read is not later overwritten by
     * the file; setters then mark the change for store.
     */
    static boolean getFullyQualifyNames() { load(); return _fullyQualifyNames; }
    static void setFullyQualifyNames(boolean v) { load(); _fullyQualifyNames = v; _dirty = true; }
    static boolean getQuoteNames() { load(); return _quoteNames; }
    static void setQuoteNames(boolean v) { load(); _quoteNames = v; _dirty = true; }
    static boolean getListOfTablesOnStartup() { load(); return _getListOfTablesOnStartup; }
    static void setListOfTablesOnStartup(boolean v) { load(); _getListOfTablesOnStartup = v; _dirty = true; }
    static int getFrameX() { load(); return _frameX; }
    static void setFrameX(int v) { load(); _frameX = v; _dirty = true; }
    static int getFrameY() { load(); return _frameY; }
    static void setFrameY(int v) { load(); _frameY = v; _dirty = true; }
    static int getFrameWidth() { load(); return _frameWidth; }
    static void setFrameWidth(int v) { load(); _frameWidth = v; _dirty = true; }
    static int getFrameHeight() { load(); return _frameHeight; }
    static void setFrameHeight(int v) { load(); _frameHeight = v; _dirty = true; }
    static int getDividerLocation() { load(); return _dividerLocation; }
    static void setDividerLocation(int v) { load(); _dividerLocation = v; _dirty = true; }
}
