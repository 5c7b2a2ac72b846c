package com.sybase.mobilink.plugin;

import com.sybase.util.Dbg;
import com.sybase.util.Platform;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Provides methods to read and write settings to disk.
 *
 */
public class Preferences
{
    /**
     * Shared by all callers and loaded lazily from disk on first access.
     */
    private static Properties _settings = null;
    /**
     * Set by save and delete. Cleared after a load and after each write attempt in makePermanent.
     */
    private static boolean _needsSaving = false;

    /**
     * Delete the setting whose key is identified by the name.
     *
     * @param area          The area maintaining the setting.
     * @param name          The preference name.
     */
    public static void delete(String area, String name)
    {
        ensureSettings();

        // Keys are stored as area + "." + name. Example: area "Wizard" and name "Width" give
        // "Wizard.Width".
        String propertyName = getPropertyName(area, name);
        _settings.remove(propertyName);
        _needsSaving = true;
    }

    /**
     * Loads the setting whose key is identified by the name.
     *
     * @param area          The area to load the setting from.
     * @param name          The name of the setting to load.
     * @return              The loaded value for the setting.
     */
    public static String load(String area, String name)
    {
        ensureSettings();

        String propertyName = getPropertyName(area, name);
        // Returns null when no value is stored.
        return _settings.getProperty(propertyName);
    }


    private static String getPropertyName(String area, String name)
    {
        // Exact capacity, the two lengths plus one for the dot. A null area or name throws
        // NullPointerException.
        StringBuilder builder = new StringBuilder(area.length()
            + name.length() + 1);
        builder.append(area);
        builder.append(".");
        builder.append(name);

        return builder.toString();
    }


    /**
     * Saves the setting for the name and area specified for the value specified.
     *
     * @param area          The area to save the setting for.
     * @param name          The name of the setting to save.
     * @param value         The value to save.
     */
    public static void save(String area, String name, String value)
    {
        ensureSettings();

        String propertyName = getPropertyName(area, name);
        // Properties rejects a null value with NullPointerException. Use delete to remove a
        // setting.
        _settings.setProperty(propertyName, value);
        _needsSaving = true;
    }


    /**
     * Enumerate the preferences defined for the area passed in. The prefix is
     * removed from any keys returned.
     *
     * @param area          Get the settings from this area.
     * @return              The enumerated settings loaded from disk.
     */
    public static Enumeration<String> enumerate(String area)
    {
        ensureSettings();

        // The dot is part of the prefix, so area "ab" does not match keys under "abc".
        final String _prefix = area + ".";
        final Enumeration _keys = _settings.keys();

        return new Enumeration<String>() {
            // One key of lookahead, found when the enumeration is created. hasMoreElements only
            // checks it.
            private String _next = getNext();

            public String nextElement()
            {
                if (_next == null)
                    throw new NoSuchElementException();
                String next = _next;
                _next = getNext();
                return next;
            }

            public boolean hasMoreElements()
            {
                return _next != null;
            }

            private String getNext()
            {
                String result = null;
                while (result == null && _keys.hasMoreElements())
                {
                    Object val = _keys.nextElement();
                    // Skips any non-String keys the Properties table may hold.
                    if (val instanceof String)
                    {
                        String key = (String) val;
                        if (key.startsWith(_prefix))
                        {
                            // The prefix is stripped from the key. Example: "Wizard.Width" in area
                            // "Wizard" yields "Width".
                            result = key.substring(_prefix.length());
                        }
                    }
                }
                return result;
            }
        };
    }


    private static void ensureSettings()
    {
        if (_settings == null)
        {
            loadSettingsFile();
        }
    }


    /**
     * Makes any new settings permanent.
     */
    public static void makePermanent()
    {
        // If nothing was ever loaded, nothing could have changed, so there is nothing to write.
        if (_settings != null)
        {
            if (_needsSaving)
            {
                try
                {
                    FileOutputStream fileOutput =
                        new FileOutputStream(getSettingsFileName());
                    BufferedOutputStream bfbufferedOutput =
                        new BufferedOutputStream(fileOutput);
                    // Properties.store writes an empty comment line and a timestamp line before
                    // the entries.
                    _settings.store(bfbufferedOutput, "");  //NON-NLS-1
                    bfbufferedOutput.close();
                }
                catch (IOException e)
                {
                    // Write failures are logged through Dbg and not passed to the caller.
                    Dbg.diagnose( e);
                }
                _needsSaving = false;
            }
        }
    }


    private static void loadSettingsFile()
    {
        // Starts empty, so a missing or unreadable file leaves no settings and load returns null
        // for every key.
        _settings = new Properties();
        try
        {
            FileInputStream fileInput = new FileInputStream(getSettingsFileName());
            BufferedInputStream bufferedInput = new BufferedInputStream(fileInput);
            _settings.load(bufferedInput);
            bufferedInput.close();
        } catch (FileNotFoundException nfe) { }
        catch (IOException ioe) { }
        _needsSaving = false;
    }


    private static String getSettingsFileName()
    {
        return Platform.getUserConfigurationDirectory("MobiLink10");
    }

}
