/*
 * Parses a database server version string into major, minor, patch and build integers plus a beta
 * flag. getDatabaseVersion first tries a strict pattern and, if it fails, falls back to splitting
 * on spaces, dots and parentheses. Any part it cannot find stays 0, and the beta flag stays false.
 */
package com.sybase.asa.common;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class breaks up a database server version String into easily accessible
 * ints.
 *
 */
public class DatabaseVersion {

  private DatabaseVersion() {
  }

  public static DatabaseVersion getDatabaseVersion(String versionString)
      throws NumberFormatException {
    DatabaseVersion newVersion = new DatabaseVersion();

    // Needs three dot-separated numbers, then a fourth after a dot or an opening parenthesis. For
    // example, "10.0.1.4479" gives 10, 0, 1, 4479 with an empty remainder. "9.0.2 (3124) beta"
    // gives 9, 0, 2, 3124 with the remainder ") beta", so the beta flag is set.
    Pattern p = Pattern.compile(
        "([0-9]+)[.]([0-9]+)[.]([0-9]+)(?:[.]|\\s*[(])([0-9]+)(.*$)",
        Pattern.DOTALL);
    Matcher m = p.matcher(versionString);
    if (m.matches()) {
      newVersion._majorVersion = Integer.parseInt(m.group(1));
      newVersion._minorVersion = Integer.parseInt(m.group(2));
      newVersion._patchVersion = Integer.parseInt(m.group(3));
      newVersion._buildVersion = Integer.parseInt(m.group(4));
      String remainder = m.group(5);

      if (remainder.toLowerCase().indexOf("beta") > -1) {
        newVersion._isBeta = true;
      }
    } else {
      // Only the first four tokens are parsed. A non-numeric one among them throws
      // NumberFormatException out of the method. With fewer tokens, the rest stay 0: "10.0" gives
      // 10, 0, 0, 0.
      StringTokenizer st = new StringTokenizer(versionString, " .()");
      int i = 0;

      while (st.hasMoreTokens()) {
        switch (i) {
        case 0:
          newVersion._majorVersion = Integer.parseInt(st.nextToken());
          break;

        case 1:
          newVersion._minorVersion = Integer.parseInt(st.nextToken());
          break;

        case 2:
          newVersion._patchVersion = Integer.parseInt(st.nextToken());
          break;

        case 3:
          newVersion._buildVersion = Integer.parseInt(st.nextToken());
          break;

        default:
          // The token must still be consumed, or hasMoreTokens would stay true and the loop would
          // never end.
          st.nextToken(); // to advance the tokenizer
          break;
        }

        ++i;
      }

      if (versionString.toLowerCase().indexOf("beta") > -1) {
        newVersion._isBeta = true;
      }
    }

    return newVersion;
  }

  public int getMajorVersion() {
    return _majorVersion;
  }

  public int getMinorVersion() {
    return _minorVersion;
  }

  public int getPatchVersion() {
    return _patchVersion;
  }

  /**
   * Get the build version (i.e. "4479" in "10.0.1.4479")
   */
  public int getBuildVersion() {
    return _buildVersion;
  }

  /**
   * Is this a Beta Release?
   * @return true when it is a Beta Release
   */
  public boolean isBeta() {
    return _isBeta;
  }

  private int     _majorVersion = 0;
  private int     _minorVersion = 0;
  private int     _patchVersion = 0;
  private int     _buildVersion = 0;
  private boolean _isBeta       = false;
}
