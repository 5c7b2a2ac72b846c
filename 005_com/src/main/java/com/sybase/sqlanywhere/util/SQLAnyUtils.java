package com.sybase.sqlanywhere.util;

import com.sybase.util.Platform;
import com.sybase.util.win32.Win32Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility functions for working with SQL Anywhere functionality in Java.
 */
public class SQLAnyUtils {

    //************************************************************
    // File/Directory ops
    //************************************************************

    /**
     * Is the specified path an absolute path?
     *
     * @param   path    path to check for being absolute
     * @return  true = path is absolute; false = relative
     */
    public static boolean isAbsolutePath(String path) {
        File file = new File(path);
        return file.isAbsolute();
    }

    /**
     * Does the specified path represent an existing file?
     *
     * @param   path    path to check
     * @return  true = path is an existing file; false = not
     */
    public static boolean isExistingFile(String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * Does the specified path represent an existing directory?  The empty
     * string "" is considered a directory by this method since it is
     * interpreted as the current directory of the process and typically
     * exists.
     *
     * @param   path    path to check
     * @return  true = path is an existing directory; false = not
     */
    public static boolean isExistingDirectory(String path) {
        // new File("").exists() is false even though "" names the current directory, so it is
        // answered here.
        if (path.length() == 0) {
            return true;
        }
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * Get the directory part of the absolute or relative path name.
     *
     * @param   path    path name to get the directory portion of
     * @return  directory from the path; "" for no directory
     */
    public static String getDirectoryFromPath(String path) {
        File file = new File(path);
        // getParent is lexical: "a.txt" gives "", "dir/a.txt" gives "dir", and "dir/" is
        // normalized to "dir", so it also gives "".
        String dirPath = file.getParent();
        return (dirPath == null ? "" : dirPath);
    }

    /**
     * Get the existing directory part of the absolute path name.  This may not
     * be the directory portion of the absolute path name.  The empty string
     * "" is considered a directory by this method since it is interpreted as
     * the current directory of the process and typically exists.
     *
     * @param   path    absolute path name to check and get existing part of
     * @return  existing part of the path excluding any filename (may be "" for
     *          root); "" for no existing part of the provided absolute path
     *          name
     */
    public static String getExistingDirectoryFromPath(String path) {
        // Assumes path is non-null and is an absolute path.  Checks iteratively
        // for the existence of parent directories working from right to left.
        // The empty string "" is considered a directory by this method since it
        // is interpreted as the current directory of the process and typically
        // exists.
        if (path.length() == 0) {
            return path;
        }
        File file = new File(path);
        // Walks up lexically and returns the nearest existing ancestor, e.g. "/" for a path on a
        // missing tree. A relative path with no existing part ends with "", meaning the current
        // directory.
        while (file != null) {
            if (file.exists() && file.isDirectory()) {
                return file.getPath();
            }
            file = file.getParentFile();
        }
        return "";
    }

    /**
     * Get the file part (immediately before the rightmost separator when one
     * exists) of the absolute or relative path name.
     *
     * @param   path    path name to get the file portion of
     * @return  file name/base name from path; "" for no filename
     */
    public static String getFileFromPath(String path) {
        File file = new File(path);
        String filePath = file.getName();
        return (filePath == null ? "" : filePath);
    }

    /**
     * Get the file part (immediately before the rightmost separator when one
     * exists) of the absolute or relative path name, excluding any trailing
     * "extension" (final instance of '.' followed by one or more characters
     * when it exists).
     *
     * @param   path    path name to get the file portion of
     * @return  file name/base name from path, excluding any extension; "" for
     *          no filename
     */
    public static String getFileWithoutExtensionFromPath(String path) {
        String fileName = getFileFromPath(path);
        int len = fileName.length();
        if (len > 0) {
            // period > 0 keeps dot-files whole (".profile"). "a.tar.gz" gives "a.tar", and "name."
            // gives "name", even though its extension is reported as "".
            int period = fileName.lastIndexOf('.');
            if (period > 0) {
                // Period is present after the first character--return
                // everything before it
                return fileName.substring(0, period);
            }
        }
        // No period, or period is the first character--return original
        return fileName;
    }

    /**
     * Get the file extension (characters after the final instance of '.'
     * immediately before the rightmost separator when one exists) of the
     * absolute or relative path name.
     *
     * @param   path    path name to get the file extension portion of
     * @return  file extension from path; "" for no file extension
     */
    public static String getFileExtensionFromPath(String path) {
        String fileName = getFileFromPath(path);
        int len = fileName.length();
        if (len > 0) {
            int period = fileName.lastIndexOf('.');
            // ".profile" and "name." have no extension, and "a.tar.gz" gives "gz".
            if (period > 0 && period < len - 1) {
                // Period was present and was neither the first nor the last
                // character--return everything after the period
                return fileName.substring(period + 1);
            }
        }
        return "";
    }

    /**
     * Get the canonical (aliases and symbolic information resolved) absolute
     * pathname.
     *
     * @param   path    relative/absolute path
     * @return  canonical pathname for the provided path
     */
    public static String getCanonicalPath(String path) {
        File file = new File(path);
        try {
            return file.getCanonicalPath();
        } catch (IOException ex) {
            // Falls back to the absolute path, which is not normalized, so "." and ".." segments
            // may remain.
            return file.getAbsolutePath();
        }
    }

    /**
     * Build a full-specified relative or absolute pathname given a directory
     * and a filename.
     *
     * @param   dir     directory name without separator
     * @param   file    filename without separator
     * @return  full path name constructed from directory and filename
     *          arguments
     */
    public static String buildFullPathName(String dir, String file) {
        // Either null argument returns the other unchanged, so both null gives null.
        if (dir == null) {
            return file;
        }
        if (file == null) {
            return dir;
        }
        int len = dir.length();
        // No separator is added after an empty dir (result stays relative) or after a dir already
        // ending in File.separatorChar. Only the platform separator is recognized.
        if (len > 0 && dir.charAt(len - 1) != File.separatorChar) {
            return (dir + File.separatorChar + file);
        } else {
            return (dir + file);
        }
    }

    /**
     * Create a new directory with the specified directory name.  This will
     * automatically create any parent directories as needed.  If the directory
     * already exists no action will be taken.
     *
     * @param   dir     the directory name to create
     * @return  true = successfully created the directory; false = the
     *          directory already existed or an error occurred while attempting
     *          to create the directory
     */
    public static boolean createDirectory(String dir) {
        File dirFile = new File(dir);
        // false covers both an existing directory and a failure. Check isExistingDirectory to tell
        // them apart.
        return dirFile.mkdirs();
    }

    /**
     * Delete the specified file from the filesystem.
     *
     * @param   file    name/path of the file to delete
     * @return  true = successfully deleted the file; false = unable to delete
     *          the file
     */
    public static boolean deleteFile(String file) {
        File f = new File(file);
        // Also removes an empty directory of that name; a non-empty directory gives false.
        return f.delete();
    }

    /**
     * Get the name of the null device file on the current platform.  The null
     * device is a special file on a platform that discards all data written to
     * it.
     *
     * @return  the platform null device name
     */
    public static String getNullDeviceFileName() {
        // Windows discards output written to the reserved name NUL; other platforms use /dev/null.
        if (Platform.isWindows()) {
            return STR_NUL;
        } else {
            return STR_SLASH_DEV_SLASH_NULL;
        }
    }

    //************************************************************
    // Console ops
    //************************************************************

    /**
     * Create a BufferedReader from the provided InputStream using an approprite
     * InputStreamReader for the console using the platform-specific console
     * encoding.  If the BufferedReader cannot be created with the platform-
     * specific console encoding, then it will be created without specifying
     * an encoding.
     *
     * @param   is  the InputStream from which the console will be read
     * @return  BufferedReader for reading the console
     */
    public static BufferedReader createBufferedReaderForConsole(InputStream is) {
        InputStreamReader isr = null;
        String encoding = SQLAnyUtils.getConsoleEncoding();
        if (encoding != null) {
            try {
                // The charset name may be unknown to this JVM, in which case the JVM default
                // charset is used below.
                isr = new InputStreamReader(is, encoding);
            } catch (UnsupportedEncodingException ueex) {
                // ignore and use default
            }
        }
        if (isr == null) {
            // Ignore exception when encoding cannot be resolved since default
            // will have been used
            isr = new InputStreamReader(is);
        }
        return new BufferedReader(isr);
    }

    /**
     * Get the character encoding used by the console for the platform on which
     * the application is running.  Windows with win32util installed is
     * currently the only environment that reports an encoding.
     *
     * @return  character encoding used by the console for the platform on which
     *          the application is running; null = unknown encoding
     */
    public static String getConsoleEncoding() {
        String encoding = null;
        if (Platform.isWindows() && Win32Util.isInstalled()) {
            int cp = Win32Util.getConsoleCodePage();
            // Code page 0 is treated as unknown and leaves the encoding null.
            if (cp != 0) {
                encoding = Win32Util.getCharsetNameForCodePage(cp);
            }
        }
        return encoding;
    }

    //************************************************************
    // String ops
    //************************************************************

    /**
     * Quote the characters in the specified string.
     *
     * @param   string      ordinary string
     * @param   quoteSymbol quote literal character
     * @param   escape      escape literal character
     * @param   wrap        true = delimit string with quote literal character
     * @param   doubleQuote true = double quote to represent a quote character;
     *                      false = do not double quote
     * @return  string with quote literal and escape characters quoted by
     *          specified escape characters
     */
    public static String quote(String string, char quoteSymbol, char escape,
            boolean wrap, boolean doubleQuote) {
        // Fast path: without wrapping and with nothing to double, the same instance (or null)
        // comes back. With wrap set, null becomes two quote chars.
        if (!wrap && (string == null ||
                (string.indexOf(quoteSymbol) == -1 &&
                string.indexOf(escape) == -1))) {
            return string;
        }
        boolean hasEscape = (escape != 0x00);
        int len = (string != null ? string.length() : 0);
        // Sizing assumes quoteSymbol differs from escape, so each input char yields at most two
        // output chars, plus two wrapping quotes. For example, it's a\b quoted with ' and \
        // becomes 'it''s a\\b', 13 chars in a 20-char buffer.
        char[] quoted = new char[(len * 2) + 2];  // max possible length
        int count = 0;
        if (wrap) {
            quoted[count++] = quoteSymbol;
        }
        for (int i = 0; i < len; ++i) {
            char ch = string.charAt(i);
            quoted[count++] = ch;
            if (doubleQuote && ch == quoteSymbol) {
                quoted[count++] = quoteSymbol;
            }
            if (hasEscape && ch == escape) {
                quoted[count++] = escape;
            }
        }
        if (wrap) {
            quoted[count++] = quoteSymbol;
        }
        return new String(quoted, 0, count);
    }

    /**
     * Unquote the characters in the specified quoted string.
     *
     * @param   qstring     quoted string
     * @param   quoteSymbol quote literal character
     * @param   escape      escape literal character
     * @param   wrapped     true = delimits string with quote literal
     *                      character; false = does not delimit string with
     *                      quote literal character
     * @param   doubleQuote true = quote character is represented by a double
     *                      quote; false = does not use double quotes for
     *                      representing quote characters
     * @return  unquoted string with quote literal and escape characters
     *          unquoted
     */
    public static String unquote(String qstring, char quoteSymbol, char escape,
            boolean wrapped, boolean doubleQuote) {
        // Strings of length 0 or 1 come back unchanged, so a lone quote char is never stripped.
        if (qstring == null || qstring.length() <= 1 ||
                (qstring.indexOf(quoteSymbol) == -1 &&
                qstring.indexOf(escape) == -1)) {
            return qstring;
        }
        boolean hasEscape = (escape != 0x00);
        int start = 0;
        int end = qstring.length();
        // Outer quotes are stripped only when both the first and last chars are the quote symbol.
        // "''" becomes "". Inner quotes are not checked, so 'a'b' becomes a'b.
        if (wrapped && qstring.indexOf(quoteSymbol) == 0 &&
                qstring.lastIndexOf(quoteSymbol) == end - 1) {
            start = 1;
            --end;
        }
        int len = end - start;
        char[] unquoted = new char[len];
        int count = 0;
        for (int i = start; i < end; ++i) {
            char ch = qstring.charAt(i);
            // Pairs collapse left to right: 'it''s' gives it's and a''''b gives a''b. A lone quote
            // or escape with no twin after it is copied as is.
            if (doubleQuote && ch == quoteSymbol && i < end - 1 &&
                    qstring.charAt(i + 1) == quoteSymbol) {
                unquoted[count++] = quoteSymbol;  // skip double quote
                ++i;
            } else if (hasEscape && ch == escape && i < end - 1 &&
                    qstring.charAt(i + 1) == escape) {
                unquoted[count++] = escape;  // skip double escape
                ++i;
            } else {
                unquoted[count++] = ch;
            }
        }
        return new String(unquoted, 0, count);
    }

    /**
     * Build a String representation of the specified list of Integer values,
     * with the specified separate String between the values.
     *
     * @param   values  list of Integer values to convert to a String
     * @param   sep     the String to insert between the values
     * @return  String representation of the list of Integer values with the
     *          specified separate String between the values
     */
    public static String buildIntegerList(int[] values, String sep) {
        StringBuilder listBuffer = new StringBuilder();
        for (int value: values) {
            // Every int renders at least one char, so a non-empty buffer means a value precedes.
            // An empty array gives "".
            if (listBuffer.length() > 0) {
                listBuffer.append(sep);
            }
            listBuffer.append(String.valueOf(value));
        }
        return listBuffer.toString();
    }

    /**
     * Build a String representation of the specified list of Integer values,
     * suitable for saving in a profile or as a preference value.
     *
     * @param   values  list of Integer values to convert to a String
     * @return  String representation of the list of Integer values that may be
     *          stored in a profile or as a preference value
     */
    public static String buildProfileIntegerList(int[] values) {
        return buildIntegerList(values, STR_COMMA);
    }

    /**
     * Build a String representation of the specified list of Integer values,
     * suitable for using in a SQL statement.
     *
     * @param   values  list of Integer values to convert to a String
     * @return  String representation of the list of Integer values suitable
     *          for using in a SQL statement
     */
    public static String buildSQLIntegerList(int[] values) {
        return buildIntegerList(values, STR_COMMA_SPACE);
    }

    /**
     * Build a String representation of the specified list of Integer values,
     * suitable for displaying to the user.
     *
     * @param   values  list of Integer values to convert to a String
     * @return  String representation of the list of Integer values suitable
     *          for displaying to the user
     */
    public static String buildDisplayIntegerList(int[] values) {
        return buildIntegerList(values, STR_COMMA_SPACE);
    }

    /**
     * Parse a String representation of a list of Integer values, picking out
     * each value that matches the specified regexp pattern.
     *
     * @param   values  String representation of a list of Integer values
     * @param   sep     the regexp pattern String matching each value
     * @return  array of Integer values
     */
    public static int[] parseIntegerList(String values, String sep) {
        ArrayList list = new ArrayList();
        Integer intValue = null;
        Pattern pattern = Pattern.compile(sep);
        Matcher m = pattern.matcher(values);
        // The pattern matches each value, not the separator, and text between matches is ignored.
        // With the signed int pattern, "1, -2,x3" gives {1, -2, 3}.
        while (m.find()) {
            String str = m.group();
            try {
                // Digit runs beyond int range, such as 99999999999, fail here and are stored as 0.
                // So the result always has one entry per match.
                intValue = Integer.valueOf(str);
            } catch (NumberFormatException nfex) {
                // ignore invalid integer string
                intValue = INT_ZERO;
            }
            list.add(intValue);
        }
        int count = list.size();
        int[] intValues = new int[count];
        for (int i = 0; i < count; ++i) {
            intValues[i] = ((Integer)list.get(i)).intValue();
        }
        return intValues;
    }

    /**
     * Parse a String representation of a list of Integer values, suitable for
     * saving in a profile or as a preference value.
     *
     * @param   values  String representation of a list of Integer values
     * @return  array of Integer values
     */
    public static int[] parseProfileIntegerList(String values) {
        return parseIntegerList(values, REGEXP_POSITIVE_OR_NEGATIVE_INT);
    }

    /**
     * Quote the characters in the specified String array of values
     * and build a String representation of the list of values.
     *
     * @param   values          list of String values to quote and convert
     * @param   sep             the String to insert between the quotes
     * @param   quoteSymbol     quote literal character
     * @param   escape          escape literal character
     * @param   wrap            true = delimit quoted strings with quote
     *                          literal character; false = do not delimit
     *                          strings with quote literal character
     * @param   doubleQuote     true = double quote to represent a quote
     *                          character; false = do not double quote
     * @return  String representation of the list of values with each
     *          value quoted and delimited with quotes and separated
     *          with the specified separater string
     */
    public static String buildStringList(String[] values, String sep,
            char quoteSymbol, char escape, boolean wrap, boolean doubleQuote) {
        StringBuilder listBuffer = new StringBuilder();
        for (String value: values) {
            // Null and empty values are dropped rather than written as "", so they do not survive
            // a build/parse round trip and the list may shrink.
            if ((value != null) && (value.length() != 0)) {
                if (listBuffer.length() > 0) {
                    listBuffer.append(sep);
                }
                String quoted = quote(value, quoteSymbol, escape, wrap,
                        doubleQuote);
                listBuffer.append(quoted);
            }
        }
        return listBuffer.toString();
    }

    public static String buildStringList(Collection<String> values, String sep,
            char quoteSymbol, char escape, boolean wrap, boolean doubleQuote) {
        // Copies into an array and applies the same skipping and quoting rules. values must be
        // non-null.
        String[] strValues = (String[])values.toArray(
                new String[values.size()]);
        return buildStringList(strValues, sep, quoteSymbol, escape, wrap,
                doubleQuote);
    }

    /**
     * Build a String representation of the list of values with each value
     * quoted and delimited with double quotes and separated with commas.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values with each
     *          value quoted and delimited with double quotes and separated
     *          with commas
     */
    public static String buildProfileStringList(String[] values) {
        // Quotes are doubled and no escape char is used, e.g. {a"b, c} becomes "a""b","c", which
        // is the form REGEXP_PROFILE_STRING parses back.
        return buildStringList(values, STR_COMMA, '"', '\0', true, true);
    }

    /**
     * Build a String representation of the list of identifier (object names)
     * values for use in a SQL statement, with each value quoted and delimited
     * with double quotes and separated with commas and spaces.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values with each
     *          value quoted and delimited with double quotes and separated
     *          with commas and spaces
     */
    public static String buildSQLIdentifierList(String[] values) {
        // Double quotes and backslashes are both doubled, e.g. my"t\x becomes "my""t\\x".
        return buildStringList(values, STR_COMMA_SPACE, '"', '\\',
                true, true);
    }

    /**
     * Build a String representation of the list of string values for use in a
     * SQL statement, with each value quoted and delimited with single quotes
     * and separated with commas and spaces.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values with each
     *          value quoted and delimited with single quotes and separated
     *          with commas and spaces
     */
    public static String buildSQLStringList(String[] values) {
        // O'Neil becomes 'O''Neil'; backslashes are doubled as well.
        return buildStringList(values, STR_COMMA_SPACE, '\'', '\\',
                true, true);
    }

    /**
     * Build a String representation of the list of string or keyword values for
     * use in a SQL statement, with each value separated with commas and spaces.
     * Note: this method does not quote the keyword values.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values
     */
    public static String buildSQLKeywordList(String[] values) {
        // With '\0' for quote and escape and no wrapping, quote returns each value unchanged.
        return buildStringList(values, STR_COMMA_SPACE, '\0', '\0', false,
                false);
    }

    /**
     * Build a String representation of the list of string or keyword values for
     * display to the user, with each value separated with commas and spaces.
     * Note: this method does not quote the values.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values
     */
    public static String buildDisplayStringList(String[] values) {
        return buildStringList(values, STR_COMMA_SPACE, '\0', '\0', false,
                false);
    }

    /**
     * Build a String representation of the list of String collection values
     * with each value quoted and delimited with double quotes and separated
     * with commas, suitable for saving in a profile or as a preference value.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values with each
     *          value quoted and delimited with double quotes and separated
     *          with commas
     */
    public static String buildProfileStringList(Collection<String> values) {
        return buildProfileStringList((String[])values.toArray(
                new String[values.size()]));
    }

    /**
     * Build a String representation of the list of String collection values
     * with each value quoted and delimited with double quotes and separated
     * with commas and spaces, suitable for using in a SQL statement.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values suitable for using
     *          in a SQL statement
     */
    public static String buildSQLIdentifierList(Collection<String> values) {
        return buildSQLIdentifierList((String[])values.toArray(
                new String[values.size()]));
    }

    /**
     * Build a String representation of the list of String collection values for
     * use in a SQL statement, with each value quoted and delimited with single
     * quotes and separated with commas and spaces.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values with each
     *          value quoted and delimited with single quotes and separated
     *          with commas and spaces
     */
    public static String buildSQLStringList(Collection<String> values) {
        return buildSQLStringList((String[])values.toArray(
                new String[values.size()]));
    }

    /**
     * Build a String representation of the list of String collection values for
     * use in a SQL statement, with each value separated with commas and spaces.
     * Note: this method does not quote the keyword values.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values
     */
    public static String buildSQLKeywordList(Collection<String> values) {
        return buildSQLKeywordList((String[])values.toArray(
                new String[values.size()]));
    }

    /**
     * Build a String representation of the list of String collectionn values
     * for display to the user, with each value separated with commas and
     * spaces.
     * Note: this method does not quote the values.
     *
     * @param   values  list of String values
     * @return  String representation of the list of values
     */
    public static String buildDisplayStringList(Collection<String> values) {
        return buildDisplayStringList((String[])values.toArray(
                new String[values.size()]));
    }

    /**
     * Parse a String representation of a list of String values.  Unquote each
     * element as needed.
     *
     * @param   values          String representation of a list of String values
     * @param   sep             the regexp pattern String matching each element
     * @param   quoteSymbol     literal quote character
     * @param   escape          escape literal character
     * @param   wrapped         true = delimit quoted strings with the quote
     *                          literal character; false = do not delimit
     *                          strings with the quote literal character
     * @param   doubleQuote     true = quote character may be represented by a
     *                          double quote; false = double quote has no
     *                          special treatment
     * @return  array of String values
     */
    public static String[] parseStringList(String values, String sep,
            char quoteSymbol, char escape, boolean wrapped,
            boolean doubleQuote) {
        ArrayList list = parseStringListIntoArrayList(values, sep, quoteSymbol,
                escape, wrapped, doubleQuote);
        return (String[])list.toArray(new String[list.size()]);
    }

    /**
     * Parse a String representation of a list of String values.  Unquote each
     * element as needed.
     *
     * @param   values          String representation of a list of String values
     * @param   sep             the regexp pattern String matching each element
     * @param   quoteSymbol     literal quote character
     * @param   escape          escape literal character
     * @param   wrapped         true = delimit quoted strings with the quote
     *                          literal character; false = do not delimit
     *                          strings with the quote literal character
     * @param   doubleQuote     true = quote character may be represented by a
     *                          double quote; false = double quote has no
     *                          special treatment
     * @return  ArrayList of String values
     */
    public static ArrayList<String> parseStringListIntoArrayList(String values,
            String sep, char quoteSymbol, char escape, boolean wrapped,
            boolean doubleQuote) {
        ArrayList<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(sep);
        Matcher m = pattern.matcher(values);
        while (m.find()) {
            // Each match is unquoted on its own; unmatched text never reaches the list.
            String str = unquote(m.group(), quoteSymbol, escape, wrapped,
                    doubleQuote);
            list.add(str);
        }
        return list;
    }

    /**
     * Parse a String representation of a list of String values, suitable for
     * saving in a profile or as a preference value.
     *
     * @param   values  String representation of a list of String values
     * @return  array of String values
     */
    public static String[] parseProfileStringList(String values) {
        return parseStringList(values, REGEXP_PROFILE_STRING, '"', '\0',
                true, true);
    }

    /**
     * Parse a String representation of a list of String values, suitable for
     * saving in a profile or as a preference value.
     *
     * @param   values  String representation of a list of String values
     * @return  ArrayList of String values
     */
    public static ArrayList<String> parseProfileStringListIntoArrayList(
            String values) {
        return parseStringListIntoArrayList(values, REGEXP_PROFILE_STRING,
                '"', '\0', true, true);
    }

    /**
     * Build a Hex String representation of the specified byte array.
     *
     * @param   bytes   byte array to convert to a Hex String
     * @return  Hex String representation of the provided byte array
     */
    public static String buildHexString(byte[] bytes) {
        int byteCount = bytes.length;
        StringBuilder buffer = new StringBuilder((byteCount * 4) + 2);
        buffer.append('\'');
        for (int i = 0; i < byteCount; ++i) {
            int b = bytes[i];
            // Bytes are signed, so -1 maps to 255. {0x0a, (byte)0xff} gives '\x0a\xff', 4 chars
            // per byte plus two quotes, matching the capacity.
            if (b < 0) {
                // Convert to 0-255 byte range
                b += 256;
            }
            // Split byte into 2 4-bit values
            int left4Bits = b >>> 4;
            int right4Bits = b & 0x0f;

            buffer.append("\\x");
            if (left4Bits < 10) {
                buffer.append((char)('0' + left4Bits));
            } else {
                buffer.append((char)('a' + left4Bits - 10));
            }
            if (right4Bits < 10) {
                buffer.append((char)('0' + right4Bits));
            } else {
                buffer.append((char)('a' + right4Bits - 10));
            }
        }
        buffer.append('\'');
        return buffer.toString();
    }

    /**
     * Concatenate force-terminated DDL statements into a single DDL script.
     * Each DDL statement is trimmed of whitespace and any trailing semicolons
     * and newlines; then the single DDL script is built by simply appending
     * the resulting DDL statements, each terminated with a single semicolon
     * and newline.
     *
     * @param   scripts     String array of DDL statements to concatenate into
     *                      a single DDL script
     * @return  DDL script derived from concatenating the provided DDL
     *          statements
     */
    public static String buildScript(String[] scripts) {
        int len = 0;
        StringBuilder buffer = new StringBuilder();
        for (String script: scripts) {
            if (script == null) {
                continue;
            }
            script = script.trim();
            len = script.length();
            // Only ';' and '\n' are stripped, repeatedly. "select 1;;\n" gives "select 1;\n", but
            // "a ;" keeps its space and gives "a ;\n". Entries that are null, blank or all
            // semicolons are dropped.
            while (len > 0) {
                char lastCh = script.charAt(len - 1);
                if (lastCh == ';' || lastCh == '\n') {
                    --len;
                } else {
                    break;  // did not find trailing semicolon/newline
                }
            }
            if (len > 0) {
                buffer.append(script.substring(0, len)).append(";\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Concatenate force-terminated DDL statements into a single DDL script.
     * Each DDL statement is trimmed of whitespace and any trailing semicolons
     * and newlines; then the single DDL script is built by simply appending
     * the resulting DDL statements, each terminated with a single semicolon
     * and newline.
     *
     * @param   scripts     ArrayList of DDL statements to concatenate into a
     *                      single DDL script
     * @return  DDL script derived from concatenating the provided DDL
     *          statements
     */
    public static String buildScript(ArrayList<String> scripts) {
        String[] statements = new String[scripts.size()];
        return buildScript(scripts.toArray(statements));
    }

    /**
     * Check if the specified time specified as a String in the format HHMM in
     * a 24-hour format is valid.
     *
     * @param   time    time in 24-hour format (HHMM) as a String
     * @return  true = time is valid; false = time is invalid
     */
    public static boolean isValid24HourTime(String time) {
        // time must be non-null because only NumberFormatException is caught. "2359" is true,
        // "2400" false, and "12:3" false since ":3" fails to parse.
        try {
            return (time.length() == 4 &&
                    Integer.parseInt(time.substring(0, 2)) <= 23 &&
                    Integer.parseInt(time.substring(2)) <= 59);
        } catch (NumberFormatException nfex) {
            return false;
        }
    }

    /**
     * Check if the two specified String values are the same.  When the first
     * String value is null, it is considered the same as the second String
     * only when the second String is null or a zero-length String.
     *
     * @param   first   first String to compare
     * @param   second  second String to compare
     * @return  true = strings are the same; false = not
     */
    public static boolean equals(String first, String second) {
        return equals(first, second, true);  // default to case sensitive
    }

    /**
     * Check if the two specified String values are the same.  When the first
     * String value is null, it is considered the same as the second String
     * only when the second String is null or a zero-length String.
     *
     * @param   first   first String to compare
     * @param   second  second String to compare
     * @param   caseSensitive   true: comparison is case sensitive
     *                          false: comparison is case insensitive
     * @return  true = strings are the same; false = not
     */
    public static boolean equals(String first, String second, boolean caseSensitive) {
        boolean same;
        // Null and zero-length are interchangeable on both sides: ("", null) and (null, "") are
        // both true, while ("a", null) is false.
        if (first == null || first.length() == 0) {
            same = (second == null || second.length() == 0);
        } else {
            if (caseSensitive) {
                same = first.equals(second);
            } else {
                same = first.equalsIgnoreCase(second);
            }
        }
        return same;
    }

    /**
     * Check if the two specified byte[] values are the same.  When the first
     * byte[] value is null, it is considered the same as the second byte[]
     * only when the second byte[] is null or a zero-length byte[].
     *
     * @param   first   first byte[] to compare
     * @param   second  second byte[] to compare
     * @return  true = byte[]s are the same; false = not
     */
    public static boolean equals(byte[] first, byte[] second) {
        boolean same;
        if (first == null || first.length == 0) {
            same = (second == null || second.length == 0);
        } else {
            same = Arrays.equals(first, second);
        }
        return same;
    }

    /**
     * Check if the two specified int[] values are the same.  When the first
     * int[] value is null, it is considered the same as the second int[]
     * only when the second int[] is null or a zero-length int[].
     *
     * @param   first   first int[] to compare
     * @param   second  second int[] to compare
     * @return  true = int[]s are the same; false = not
     */
    public static boolean equals(int[] first, int[] second) {
        boolean same;
        if (first == null || first.length == 0) {
            same = (second == null || second.length == 0);
        } else {
            same = Arrays.equals(first, second);
        }
        return same;
    }

    /**
     * Check if the two specified Collection objects are the same.  When the
     * first Collection object is null, it is considered the same as the second
     * Collection only when the second Collection is null or a zero-length
     * Collection.
     *
     * @param   first   first Collection to compare
     * @param   second  second Collection to compare
     * @return  true = Collection objects are the same; false = not
     */
    public static boolean equals(Collection first, Collection second) {
        boolean same;
        if (first == null || first.size() == 0) {
            same = (second == null || second.size() == 0);
        } else {
            // Ordering rules follow first's own equals, so two Lists must match in order while
            // Sets need not.
            same = first.equals(second);
        }
        return same;
    }

    /**
     * Check if the two specified Object values are the same.  When the first
     * Object value is null, it is returned as considered the same as the
     * second Object only when the second Object is null.
     *
     * @param   first   first Object to compare
     * @param   second  second Object to compare
     * @return  true = Object values are the same; false = not
     */
    public static boolean equals(Object first, Object second) {
        // Unlike the typed overloads, null is not equated with an empty value. The overload is
        // chosen by static type, so a String passed as Object gets this stricter rule.
        if (first == null) {
            return (second == null);
        } else {
            return first.equals(second);
        }
    }

    /**
     * Build the String version of a name with its owner.
     *
     * @param   name    object name
     * @param   owner   object owner name; null = no owner information
     * @return  the String version of the name with its owner
     */
    public static String buildNameWithOwner(String name, String owner) {
        if (owner == null) {
            return name;
        }
        // The +3 covers " (" and ")", e.g. "t (dba)". name must be non-null.
        final int len = name.length() + owner.length() + 3;
        StringBuilder buffer = new StringBuilder(len);
        buffer.append(name).append(STR_SPACE_OPEN_PAREN).append(owner).append(
                ')');
        return buffer.toString();
    }

    /**
     * Build the String version of a name with another name and its owner.
     *
     * @param   name        leading name
     * @param   monName     object name
     * @param   monOwner    object owner name
     * @return  the String version of the name with the object name and owner
     */
    public static String buildNameWithNameWithOwner(String name,
            String monName, String monOwner) {
        // The +6 covers " - ", " (" and ")", e.g. "Lock - t (dba)". All arguments must be
        // non-null.
        final int len = name.length() + monName.length() + monOwner.length() +
                6;
        StringBuilder buffer = new StringBuilder(len);
        // e.g. name - object name (object owner)
        buffer.append(name).append(STR_SPACE_DASH_SPACE).append(monName).append(
                STR_SPACE_OPEN_PAREN).append(monOwner).append(
                ')').toString();
        return buffer.toString();
    }

    /**
     * Build the String version of a name with a user name.
     *
     * @param   name        object
     * @param   userName    user name
     * @return  the String version of the object with a user
     */
    public static String buildNameWithUser(String name, String userName) {
        // The +3 covers " - ".
        final int len = name.length() + userName.length() + 3;
        StringBuilder buffer = new StringBuilder(len);
        buffer.append(name).append(STR_SPACE_DASH_SPACE).append(userName);
        return buffer.toString();
    }

    /**
     * Build the String version of a name with its owner and a user name.
     *
     * @param   name        object
     * @param   owner       owner name
     * @param   userName    user name
     * @return  the String version of the object with an owner and a user
     */
    public static String buildNameWithOwnerWithUser(String name, String owner,
            String userName) {
        // The +6 covers " (" and ") - ", e.g. "t (dba) - bob".
        final int len = name.length() + owner.length() + userName.length() + 6;
        StringBuilder buffer = new StringBuilder(len);
        // e.g. name (owner) - user name
        buffer.append(name).append(STR_SPACE_OPEN_PAREN).append(owner).append(
                STR_CLOSE_PAREN_SPACE_DASH_SPACE).append(userName);
        return buffer.toString();
    }

    /**
     * Compress the whitespace in the String value so that any contiguous
     * whitespace is replaced by a single space.
     *
     * @param   s   String to compress the whitespace in
     * @return  String value with any whitespace compressed
     */
    public static String compressWhitespace(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        // tokenize the string using whitespace as token delimiters so that
        // only one whitespace character is returned between the delimited
        // whitespace substrings
        StringTokenizer tokenizer = new StringTokenizer(s);
        StringBuilder buffer = new StringBuilder(s.length());
        while (tokenizer.hasMoreTokens()) {
            buffer.append(tokenizer.nextToken()).append(' ');
        }
        // remove the single whitespace character after last token delimiter
        if (buffer.length() > 0) {
            buffer.setLength(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Trim any whitespace characters from the end of the specified String.
     *
     * @param   s   String to trim whitespace characters from the end of
     * @return  String with any whitespace trimmed from the end of the specified
     *          String (same String instance when no trimming done)
     */
    public static String trimEnd(String s) {
        // ignore if String is null or is zero-length
        final int strLen = s == null ? 0 : s.length();
        if (strLen == 0) {
            return s;
        }
        final char SPACE_THRESHOLD_CHAR = ' ';
        // check if char at end of string qualifies this string for trimming
        if (s.charAt(strLen - 1) > SPACE_THRESHOLD_CHAR) {
            return s;
        }
        int idx = strLen - 1;
        while (idx >= 0 && s.charAt(idx) <= SPACE_THRESHOLD_CHAR) {
            --idx;
        }
        // the next char is non-whitespace or the string is all whitespace
        return s.substring(0, idx + 1);
    }

    /**
     * Remove all Carriage Returns from a String.
     *
     * @param   s   the String to remove Carriage Returns from
     * @return  A String like s, but without Carriage Returns.
     */
    public static String removeCarriageReturns(String s) {
        final char CR = (char)'\r';

        if (s == null || s.length() == 0) {
            return s;
        }
        int len = s.length();
        StringBuilder buffer = new StringBuilder(len);
        for (int i = 0; i < len; ++i) {
            // Lone CRs are removed too, so CR-only line ends merge lines: "a\r\nb" gives "a\nb". A
            // new instance is returned even when nothing is removed.
            if (s.charAt(i) != CR) {
                // No Carriage Returns
                buffer.append(s.charAt(i));
            }
        }
        return buffer.toString();
    }

    static public final String STR_EMPTY = "";
    static public final String STR_NUL = "NUL";
    static public final String STR_SLASH_DEV_SLASH_NULL = "/dev/null";
    static private final String STR_COMMA  = ",";
    static private final String STR_COMMA_SPACE =
            ", ";
    static private final String STR_SPACE_DASH_SPACE =
            " - ";
    static private final String STR_SPACE_OPEN_PAREN =
            " (";
    static private final String STR_CLOSE_PAREN_SPACE_DASH_SPACE =
            ") - ";
    static private final Integer INT_ZERO =
            Integer.valueOf(0);  // invalid integer string when NumberFormatException
    /**
     * Leading '+' is not part of a match, so "+5" yields 5 and "1.5" yields {1, 5}.
     */
    static private final String REGEXP_POSITIVE_OR_NEGATIVE_INT =
            "-?[0-9]+";
    /**
     * Matches one double-quoted token whose inner quotes are doubled. Text between matches, such
     * as the commas, is skipped. For example, "a""b","c" parses to a"b and c.
     */
    static private final String REGEXP_PROFILE_STRING =
            "\"([^\"]+|(\"\"))*\"";
}
