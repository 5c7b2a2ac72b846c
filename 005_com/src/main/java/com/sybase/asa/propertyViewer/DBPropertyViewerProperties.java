/*
 * Keeps the viewer's chosen server properties, database properties and refresh rate in static
 * fields, and saves them to a file in the user's home directory. The first call to any getter runs
 * load(). load() merges the file into the JVM system properties, then reset() copies the values
 * into the fields and splits the comma strings into lower-case lists. Each add, remove or set call
 * changes a field and raises the dirty flag. store() writes the three values back to the system
 * properties and the file, but only while the dirty flag is set.
 */
package com.sybase.asa.propertyViewer;

import com.sybase.util.SybOptionPane;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Holds the DBPropertyViewer user preferences (server properties, database
 * properties and refresh rate) and persists them in a file in the user's home directory.
 */
class DBPropertyViewerProperties {

    /**
     * Runs only once per JVM, because _loaded is set before the read. A missing or unreadable file
     * is not retried on a later call.
     */
    static void load() {

        // if properties haven't been loaded
        if (!_loaded) {
            _loaded = true;
            // The current system properties become defaults, so entries read from the file are
            // layered on top and all other system properties still resolve.
            Properties p = new Properties(System.getProperties());

            // load it
            try {
                // Any failure, such as a missing file on first run, is ignored, and reset() then
                // falls back to its built-in defaults.
                p.load(new BufferedInputStream(new FileInputStream(_propertyFileName)));
            } catch(Exception e) {
            }

            // The merged set replaces the JVM's system properties, which is how reset() sees the
            // file's values through System.getProperty.
            System.setProperties(p);
            reset();
        }
    }

    /**
     * Does nothing unless a setter, add or remove has run since the last reset() or store().
     */
    static void store() {
        if (_dirty) {
            // The flag is cleared before writing, so a failed write is not retried on the next
            // call unless another change is made.
            _dirty = false;
            try {
                // update the system properties
                System.setProperty("DBPropertyViewer.serverProperties", _serverProperties);
                System.setProperty("DBPropertyViewer.databaseProperties", _databaseProperties);
                System.setProperty("DBPropertyViewer.refreshRate", String.valueOf(_refreshRate));
                // Properties.store writes only the entries set directly on this object, not its
                // defaults, so the file ends up holding just these three keys.
                Properties p = new Properties(System.getProperties());
                p.setProperty("DBPropertyViewer.serverProperties", System.getProperty("DBPropertyViewer.serverProperties"));
                p.setProperty("DBPropertyViewer.databaseProperties", System.getProperty("DBPropertyViewer.databaseProperties"));
                p.setProperty("DBPropertyViewer.refreshRate", System.getProperty("DBPropertyViewer.refreshRate"));

                FileOutputStream fos;
                fos = new FileOutputStream(_propertyFileName);
                p.store(fos, "DBPropertyViewer user prefrerences");
                fos.close();
            } catch(IOException e) {
                Object[] args = new Object[1];
                args[0] = _propertyFileName;
                // The file name fills the first placeholder of the localized error message. The
                // dialog shows a single default button.
                SybOptionPane.showConfirmDialog(null, (MessageFormat.format(DBPropertyViewer.getI18NMessage("customizer.property.error"), args)), DBPropertyViewer.getI18NMessage("customizer.property.error.title"),
                               JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
            } catch(ClassCastException e) {
                // a property is not a String; skip it
            } catch(NullPointerException e) {
            }
        }
    }

    /**
     * Each value falls back to its built-in default when the system property is absent.
     * Integer.getInteger also returns 4000 when the refresh-rate text does not parse as an
     * integer.
     */
    static void reset() {
        _serverProperties = System.getProperty("DBPropertyViewer.serverProperties",
                "packetsreceived,bytesreceived,packetssent,bytessent,multipacketssent,multipacketsreceived,remoteputwait,sendfail,freebuffers,totalbuffers");
        _databaseProperties = System.getProperty("DBPropertyViewer.databaseProperties",
                "checkpointurgency,recoveryurgency");
        _refreshRate = Integer.getInteger("DBPropertyViewer.refreshRate", 4000);

        // The lists are rebuilt from the strings so that both forms agree, and the dirty flag is
        // cleared because nothing differs from the loaded state.
        setServerPropertyList(_serverProperties);
        setDatabasePropertyList(_databaseProperties);

        _dirty = false;
    }

    static String getServerProperties() { if(!_loaded) load();  return _serverProperties; }
    /**
     * Only the string is replaced; the parsed list keeps its old entries until
     * setServerPropertyList or reset() rebuilds it.
     */
    static void setServerProperties(String value) { _serverProperties = value;  _dirty = true; }

    /**
     * Add a server property to the list.
     */
    static void addServerProperty(String property) {
        // Entries are kept in lower case so that checkServerProperty can match them regardless of
        // the caller's case.
        property = property.toLowerCase();
        _serverPropertyList.add(property);
        // The new name is appended without searching for an existing entry. If the string was
        // empty, the result starts with a comma, which StringTokenizer skips when the string is
        // parsed again.
        _serverProperties = _serverProperties + "," + property;

        _dirty = true;
    }

    static void removeServerProperty(String property) {
        // The lookup lower-cases the name, and only the first matching entry is removed; an
        // unknown name changes nothing and leaves the dirty flag alone.
        int index = checkServerProperty(property);
        if(index > -1) {
            _serverPropertyList.remove(index);
            serverPropertyListToString();
            _dirty = true;
        }
    }

    /**
     * Rebuilds the comma string from the list. For example, ["a","b"] becomes "a,b," and the
     * trailing comma is then cut to give "a,b"; an empty list gives "".
     */
    private static void serverPropertyListToString() {
        // update the static String
        int numberOfSP = _serverPropertyList.size();
        StringBuffer strBuf = new StringBuffer(20 * numberOfSP);
        for(int i = 0; i < numberOfSP; i++) {
            strBuf.append(_serverPropertyList.get(i)).append(",");
        }
        if(strBuf.length() > 0) {
            _serverProperties = strBuf.substring(0,strBuf.length() - 1);
        } else {
            _serverProperties = "";
        }
    }

    /**
     * Check to see if the property is in the list.
     *
     * @return <code>-1</code> if the property is not in the list, or <code>0</code> or greater if it is.
     *
     */
    static int checkServerProperty(String property) {
        property = property.toLowerCase();
        return _serverPropertyList.indexOf(property);
    }

    static void setServerPropertyList(String propertyList) {

        // let's cut up the string
        _serverPropertyList = new ArrayList<String>(20);
        // StringTokenizer drops empty tokens, so "a,,b" or a leading comma yields just ["a","b"].
        for (StringTokenizer st = new StringTokenizer(propertyList,","); st.hasMoreTokens();) {
             _serverPropertyList.add(st.nextToken().toLowerCase());
        }
    }

    static ArrayList<String> getServerPropertyList() {
        if(!_loaded) load();
        // A copy is returned, so changes the caller makes do not reach the stored list.
        return new ArrayList<String>(_serverPropertyList);
    }

    static String getDatabaseProperties() { if(!_loaded) load(); return _databaseProperties; }
    static void setDatabaseProperties(String value) { _databaseProperties = value;  _dirty = true; }

    /**
     * Add a database property to the list.
     */
    static void addDatabaseProperty(String property) {
        // Works like the server-property version: the name is lower-cased and then appended to
        // both the list and the comma string.
        property = property.toLowerCase();
        _databasePropertyList.add(property);
        _databaseProperties = _databaseProperties + "," + property;

        _dirty = true;
    }

    static void removeDatabaseProperty(String property) {
        int index = checkDatabaseProperty(property);
        if(index > -1) {
            _databasePropertyList.remove(index);
            databasePropertyListToString();
            _dirty = true;
        }
    }

    /**
     * Works like serverPropertyListToString, joining the database list with commas and removing
     * the trailing one.
     */
    private static void databasePropertyListToString() {
        // update the static String
        int numberOfSP = _databasePropertyList.size();
        StringBuffer strBuf = new StringBuffer(20 * numberOfSP);
        for(int i = 0; i < numberOfSP; i++) {
            strBuf.append(_databasePropertyList.get(i)).append(",");
        }
        if(strBuf.length() > 0) {
            _databaseProperties = strBuf.substring(0,strBuf.length() - 1);
        } else {
            _databaseProperties = "";
        }

    }

    /**
     * Check to see if the property is in the list.
     *
     * @return <code>-1</code> if the property is not in the list, or <code>0</code> or greater if it is.
     *
     */
    static int checkDatabaseProperty(String property) {
        property = property.toLowerCase();
        return _databasePropertyList.indexOf(property);
    }

    static void setDatabasePropertyList(String propertyList) {

        // let's cut up the string
        _databasePropertyList = new ArrayList<String>(20);
        for (StringTokenizer st = new StringTokenizer(propertyList,","); st.hasMoreTokens();) {
             _databasePropertyList.add(st.nextToken().toLowerCase());
        }
    }

    static ArrayList<String> getDatabasePropertyList() {
        if(!_loaded) load();
        return new ArrayList<String>(_databasePropertyList);
    }

    /**
     * The rate is the integer taken from the system property, or 4000 when no value is set.
     */
    static int getRefreshRate() { if(!_loaded) load(); return _refreshRate; }
    static void setRefreshRate(int refreshRate) { _refreshRate = refreshRate;  _dirty = true; }

    private static ArrayList<String> _serverPropertyList;
    private static String _serverProperties;
    private static ArrayList<String> _databasePropertyList;
    private static String _databaseProperties;
    private static int _refreshRate;

    /**
     * The path is built from the user.home system property, the platform file separator and a
     * fixed file name.
     */
    private static String _propertyFileName = System.getProperty("user.home")
                                              + System.getProperty("file.separator")
                                              + ".DBPropertyViewer10";

    private static String _pathSeparator = System.getProperty("path.separator");
    private static boolean _dirty = false;
    private static boolean _loaded = false;

}
