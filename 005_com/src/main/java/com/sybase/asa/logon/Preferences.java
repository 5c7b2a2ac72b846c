/*
 * Keeps login preferences in one process-wide Properties table, read lazily from a file in the
 * user's home directory. Each of load, save and remove first reads the file if nothing is loaded
 * yet. Save and remove mark the table dirty, and nothing reaches disk until makePermanent is
 * called. Keys are namespaced as keyspace plus a dot plus key.
 */
package com.sybase.asa.logon;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Manage Login preferences.
 */
public class Preferences {

    /**
     * Null until the first load, save or remove; makePermanent does nothing while it stays null.
     */
    static Properties _settings = null;
    static boolean _needsSaving = false;

    /**
     * For example, keyspace "conn" and key "user" give "conn.user".
     */
    private static String getKey(String keyspace, String key) {
        StringBuffer sbKey = new StringBuffer();
        sbKey.append(keyspace);
        sbKey.append(".");
        sbKey.append(key);
        return sbKey.toString();
    }


    public static String load(String keyspace, String key) {
        if (_settings == null)
            loadSettingsFile();
        return _settings.getProperty(getKey(keyspace, key));
    }

    public static void save(String keyspace, String key, String data) {
        if (_settings == null)
            loadSettingsFile();
        _settings.setProperty(getKey(keyspace, key), data);
        _needsSaving = true;
    }

    public static void remove(String keyspace, String key) {
        if (_settings == null)
            loadSettingsFile();
        _settings.remove(getKey(keyspace, key));
        _needsSaving = true;
    }

    /**
     * Writes the whole table over the file, but only when it has been loaded and changed since the
     * last load or write.
     */
    public static void makePermanent() {
        if (_settings != null && _needsSaving == true) {
            try {
                FileOutputStream fos = new FileOutputStream(getSettingsFileName());
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                _settings.store(bos, "");
                bos.close();
            } catch (IOException e) {
                // we fail silently if there is nowhere to write our settings
            }
            _needsSaving = false;
        }
    }

    /**
     * A missing or unreadable file leaves an empty table, so lookups return null rather than
     * failing.
     */
    private static void loadSettingsFile() {
        _settings = new Properties();
        try {
            FileInputStream fis = new FileInputStream(getSettingsFileName());
            BufferedInputStream bis = new BufferedInputStream(fis);
            _settings.load(bis);
            bis.close();
        } catch (FileNotFoundException e) {
            // we ignore the case where the file is not there
        } catch (IOException e) {
            // and we fail silently if there is nowhere to read our settings from
        }
        _needsSaving = false;
    }

    /**
     * Joins the user.home directory and ".jlogon10"; for example, home "/home/u" gives
     * "/home/u/.jlogon10" where the separator is a slash.
     */
    private static String getSettingsFileName() {
        StringBuffer sbFileName = new StringBuffer();
        sbFileName.append(System.getProperty("user.home"));
        sbFileName.append(System.getProperty("file.separator"));
        sbFileName.append(".jlogon");
        sbFileName.append(Integer.toString(10));
        return sbFileName.toString();
    }
}
