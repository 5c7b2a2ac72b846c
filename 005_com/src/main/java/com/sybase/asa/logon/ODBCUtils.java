package com.sybase.asa.logon;

import com.sybase.util.Platform;
import com.sybase.util.SybOptionPane;
import com.sybase.util.win32.Registry;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Static helpers for ODBC data source registry entries, the ODBC Administrator and connection
 * string headers. Registry work is skipped when not on Windows or when no Registry is installed.
 */
public class ODBCUtils {

    /**
     * Returns true if the specified data source name is a valid name.
     * @param dsname Data source name to check.
     */
    public static boolean isValidDSN(String dsname) {
        // The user root is checked first. The system root is consulted only if the name is not
        // found there.
        boolean valid_dsn = isValidDSN(ODBCUtils.USER_DSN,
                                        "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources",
                                        dsname);
        if (!valid_dsn) {
            valid_dsn = isValidDSN(ODBCUtils.SYSTEM_DSN,
                                    "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources",
                                    dsname);
        }
        return valid_dsn;
    }


    /**
     * Looks up name as a value under key in the given root. Without a registry every name counts
     * as valid, so a true result does not prove the DSN exists.
     */
    private static boolean isValidDSN(int type, String key, String name) {
        
        // True when no Windows registry is available
        boolean valid = Registry.isInstalled() ?
                            Registry.getValue(type, key, name) != null : true;
        return valid;
    }

    public static final int USER_DSN = 0;
    public static final int SYSTEM_DSN = 1;

    /* package */ static void createDSN(int type, String name, String description,
            File file, Properties properties) {

        // Only the two root constants are accepted. This check runs before the platform test, so a
        // bad type fails on every platform.
        if (type != USER_DSN && type != SYSTEM_DSN) {
            throw new IllegalArgumentException("Invalid value for type: " + type);
        }

        if (!Platform.isWindows()) {
            return;
        }

        // map the DSN type to the registry root the entry is written to
        int save_dsn = (type == USER_DSN) ? SYSTEM_DSN : USER_DSN;

        if (!Registry.isInstalled()) {
            return;
        }

        // Any existing entry of the same name in the target root is removed first, so properties
        // from an earlier definition do not survive.
        deleteDSN(name, save_dsn);

        // Create new odbc source

        Registry.setValue(save_dsn, "Software\\ODBC\\ODBC.INI\\ODBC Data Sources",
                                    name, description);

        String key = "Software\\ODBC\\ODBC.INI\\" + name;

        Registry.createKey(save_dsn, key);
        // The driver path is stored as an absolute path, so the entry does not depend on the
        // current directory. Properties are written after it, so a property named Driver would
        // overwrite it.
        Registry.setValue(save_dsn, key, "Driver", file.getAbsolutePath());

        Enumeration keys = properties.keys();
        while (keys.hasMoreElements()) {
            String elem = keys.nextElement().toString();
            Registry.setValue(save_dsn, key, elem, properties.getProperty(elem));
        }
    }

    static void deleteDSN(String name, int type) {
        // Deletes only when the data sources list holds a non-empty description for name. A data
        // source key with no list entry is left in place.
        String data = Registry.getValue(type, "Software\\ODBC\\ODBC.INI\\ODBC Data Sources", name);
        if (data != null && data.length() > 0) {
            Registry.deleteValue(type, "Software\\ODBC\\ODBC.INI\\ODBC Data Sources", name);
            Registry.deleteKey(type, "Software\\ODBC\\ODBC.INI\\" + name);
        }
    }

    public static void openODBCAdministrator(Window parent) {
        if (!Platform.isWindows()) {
            return;
        }

        try {
            Runtime.getRuntime().exec("odbcad32.exe");
        } catch (IOException e) {
            String title;

            // The error dialog takes its title from the parent. Any other Window type throws here,
            // but only after exec has failed.
            if (parent instanceof Frame) {
                title = ((Frame) parent).getTitle();
            } else if (parent instanceof Dialog) {
                title = ((Dialog) parent).getTitle();
            } else {
                throw new IllegalArgumentException("parent window must be a Frame or Dialog");
            }
            SybOptionPane.showMessageDialog(parent, LogonResourcesBase.getBundle().getFormatted("CouldNotOpenODBCAdmin", e
                    .getLocalizedMessage()), title, JOptionPane.ERROR_MESSAGE);
        }
    }


    // Returns the directory to use as the File Data Sources folder.
    public static String getDefaultFileDSNFolder() {
        String file_dsn_folder = null;

        if (Platform.isWindows() && Registry.isInstalled()) {
            // Root 0 is the USER_DSN value. Returns null when not on Windows, when there is no
            // registry, or when the value is absent.
            file_dsn_folder = Registry.getValue(0,
                    "SOFTWARE\\ODBC\\ODBC.INI\\ODBC File DSN", "DefaultDSNDir");
        }
        return file_dsn_folder;
    }


    /** Launches the Windows ODBC Administrator. */
    public static void openODBCAdministrator(Frame parent) {
        if (!Platform.isWindows()) {
            return;
        }
        try {
            Runtime.getRuntime().exec("odbcad32.exe");
        } catch (IOException e) {
            SybOptionPane.showMessageDialog(parent, LogonResourcesBase.getBundle().getFormatted("CouldNotOpenODBCAdmin", e
                    .getLocalizedMessage()), parent.getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Strip any ODBC header, <i>e.g.</i>: <blockquote><nobr><tt>[Driver
     * Name] ...</tt></nobr></blockquote> Note that this is intended to work on a valid ODBC
     * connection string minus any leading white space minus any <b>optional</b> header.
     * Connection string parsing is not the responsibility of this method.
     * @param connect string to strip header from (must not be <b><tt>null</tt></b>).
     */
    static String stripODBCHeader(String connect) {
        // If the string holds only whitespace and headers, no data start is found and the input is
        // returned unchanged. Example: "[Drv] [X] mydsn" gives "mydsn", while "[Drv]" gives
        // "[Drv]".
        String head = connect;
        boolean in_header = false;

        int len = connect.length();
        for (int i = 0; i < len; ++i) {
            char ch = connect.charAt(i);

            if (Character.isWhitespace(ch)) {
                continue;
            }

            // Everything up to the next ']' is skipped, including further '[' characters. An
            // unclosed header consumes the rest of the string.
            if (in_header) {
                if (ch == ']') {
                    in_header = false;
                }
                continue;
            }

            if (ch != '[') {

                // Points to here if not <white-space> .. <header> <data source name>
                head = connect.substring(i);
                break;
            } else {
                in_header = true;
            }
        }

        return head;
    }

    private static boolean dbgEnabled() {
        return false;
    }

}
