/*
 * Gathers static helpers for the debugger: resource-string lookup, word wrapping and tokenizing,
 * sorting and de-duplicating string vectors, reading and locating Java source files, and number
 * formatting. Six static flags decide whether byte, char, short, int and long values print in hex,
 * and whether chars print as integers. They are set one by one, loaded from or saved to a
 * Properties object, and read by the ToString overloads, so one change affects every later caller.
 * Resource lookups need initResources to run first; until then they yield null.
 */
package com.sybase.asa.debugger;

import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class Util
        implements ProcDebugConst {

  /**
   * Stays null until initResources loads the bundle; while null, rs returns null and rsChar
   * returns 0 for every key.
   */
  private static ResourceBundle _resources = null;
  private static boolean _print;
  private static boolean _charInt;
  private static boolean _charHex;
  private static boolean _byteHex;
  private static boolean _shortHex;
  private static boolean _intHex;
  private static boolean _longHex;
  private static final String FILE_SEPARATOR;
  private static final String PATH_SEPARATOR;

  /**
   * Each Display setter changes one shared flag read by the matching ToString overload; it holds
   * for all callers until changed again or reloaded by LoadSettings.
   */
  public static void DisplayCharHex(boolean b) {
    _charHex = b;
  }

  public static void DisplayCharInt(boolean b) {
    _charInt = b;
  }

  public static void DisplayByteHex(boolean b) {
    _byteHex = b;
  }

  public static void DisplayShortHex(boolean b) {
    _shortHex = b;
  }

  public static void DisplayIntHex(boolean b) {
    _intHex = b;
  }

  public static void DisplayLongHex(boolean b) {
    _longHex = b;
  }

  /**
   * Loads the bundle only while none is loaded yet; after a failure _resources stays null, so a
   * later call tries again.
   */
  public static void initResources() {
    if (_resources == null) try {
      _resources = ResourceBundle.getBundle("Debug");
    } catch (MissingResourceException mre) {
      debugln(new StringBuffer()
              .append("ERROR: Could not initialize resource bundle: ").append(
              mre).toString());
    }
  }

  public static void debugln(Object obj) {
  }

  static void Beep() {
    Toolkit.getDefaultToolkit().beep();
  }

  static void ConsoleOutput(String str) {
    System.out.println(str);
  }

  static void Sleep(int mSec) {
    try {
      Thread.sleep(mSec);
    } catch (InterruptedException iee) {
    }
  }

  /**
   * Any failure, including a missing key or a bundle that never loaded, yields null instead of an
   * exception.
   */
  public static String rs(String id) {
    String retval;
    try {
      retval = _resources.getString(id);
    } catch (Exception exc) {
      retval = null;
      debugln(new StringBuffer()
              .append("ERROR: Resource string not found: ").append(id)
              .toString());
      if (_resources == null) debugln("ERROR: Resource file not found.");
    }
    return retval;
  }

  /**
   * Returns the first character of the resource text, or 0 when the bundle, the key or any text at
   * all is missing.
   */
  static char rsChar(String str) {
    char retval;
    try {
      retval = _resources.getString(str).charAt(0);
    } catch (Exception e) {
      retval = 0;
    }
    return retval;
  }

  /**
   * Greedily packs whitespace-separated words into lines, each word followed by one space,
   * starting a new line once the current one has reached 25 characters. With a null output array
   * it only counts lines, so callers can size the array first. An empty string still produces one
   * empty line and a count of 1.
   */
  static int Fill(String str, String[] output) {
    int retval = 0;
    StringTokenizer tnzer = new StringTokenizer(str);
    String tmpstr = "";
    while (tnzer.hasMoreTokens()) {
      // The length is checked before a word is added, so a line can pass 25 characters: with words
      // of 10, 10, 10 and 2 letters the first line reaches 33 before it is flushed, and the last
      // word starts line two.
      if (tmpstr.length() >= 25) {
        if (output != null) output[retval] = tmpstr;
        retval++;
        tmpstr = "";
      }
      tmpstr = new StringBuffer().append(tmpstr).append(
              tnzer.nextToken()).append(" ").toString();
    }
    // The final partial line is always stored, which is why the count returned is retval + 1.
    if (output != null) output[retval] = tmpstr;
    return retval + 1;
  }

  /**
   * Calls Fill twice: once with null to learn the line count, then again to fill an array of
   * exactly that size.
   */
  static String[] FmtMsg(String str) {
    String[] retval = new String[Fill(str, null)];
    Fill(str, retval);
    return retval;
  }

  /**
   * Splits on StringTokenizer's default whitespace delimiters, so runs of spaces produce no empty
   * tokens.
   */
  static String[] Tokenize(String str) {
    Vector tokens = new Vector();
    StringTokenizer tnzer = new StringTokenizer(str);
    while (tnzer.hasMoreTokens()) tokens.addElement(tnzer.nextToken());
    String retval[] = new String[tokens.size()];
    for (int i = 0; i < retval.length; i++)
      retval[i] = (String) tokens.elementAt(i);
    return retval;
  }

  static int indexOfIgnoreCase(String source, String pattern) {
    pattern = pattern.toLowerCase();
    source = source.toLowerCase();
    return source.indexOf(pattern);
  }

  public static Vector EnumerationToVector(Enumeration source) {
    Vector retval = new Vector();
    while (source.hasMoreElements()) retval.addElement(source.nextElement());
    return retval;
  }

  /**
   * A null enumeration gives an empty array; every element must be a String, or toArray throws
   * ArrayStoreException.
   */
  public static String[] enumerationToStringArray(Enumeration source) {
    ArrayList list = new ArrayList();
    if (source != null) {
      for (; source.hasMoreElements(); ) {
        list.add(source.nextElement());
      }
    }
    return (String[]) list.toArray(new String[list.size()]);
  }

  /**
   * Sorts case-sensitively, then keeps only the first of each run of equal elements; since equals
   * agrees with that ordering, duplicates always sit next to each other. For a, b, a, B the sorted
   * vector is B, a, a, b and the result is B, a, b.
   */
  public static Vector EnumerationToUniqSortedStringVector(Enumeration source) {
    Vector tmp = EnumerationToSortedStringVector(source, false);
    Vector retval = new Vector();
    for (int i = 0; i < tmp.size(); i++) {
      Object obj = tmp.elementAt(i);
      retval.addElement(obj);
      // Skip past every following element equal to obj
      int last = tmp.size() - 1;
      // Scans forward for the first unequal element; if all remaining elements match, last stays
      // at the end and the outer loop finishes.
      for (int j = i + 1; j < tmp.size(); j++) {
        Object obj2 = tmp.elementAt(j);
        if (!obj2.equals(obj)) {
          last = j - 1;
          break;
        }
      }
      // Moving i to the last duplicate lets the loop increment land on the next distinct element.
      i = last;
    }
    return retval;
  }

  /**
   * Copies the enumeration and sorts the copy in place; passing true makes the comparison
   * case-insensitive, false makes it case-sensitive.
   */
  public static Vector EnumerationToSortedStringVector(Enumeration source,
                                                       boolean sortByCase) {
    Vector retval = EnumerationToVector(source);
    SortStringVector(retval, sortByCase);
    return retval;
  }

  public static int CompareIgnoreCase(Object a, Object b) {
    return doCompare(a, b, true);
  }

  /**
   * With ignore set, compares character by character in lower case and returns the first
   * difference, or the length difference when one string is a prefix of the other: abc against ABD
   * gives c minus d, which is -1, and ab against ABC gives 2 minus 3, also -1. Otherwise it uses
   * String.compareTo on the toString forms.
   */
  static int doCompare(Object a, Object b, boolean ignore) {
    int retval = 0;
    if (ignore) {
      String a1 = a.toString();
      String a2 = b.toString();
      int n = a1.length();
      int m = a2.length();
      int i = 0;
      for (int len = Math.min(n, m); len-- != 0; i++) {
        char c1 = Character.toLowerCase(a1.charAt(i));
        char c2 = Character.toLowerCase(a2.charAt(i));
        if (c1 != c2) return c1 - c2;
      }
      retval = n - m;
    } else retval = a.toString().compareTo(b.toString());
    return retval;
  }

  /**
   * Sorts an array copy with Arrays.sort, which is stable for objects, then refills the same
   * vector so callers holding it see the new order.
   */
  public static void Sort(Vector v, final Util.SortRoutine compare) {
    Object[] src = v.toArray();
    Arrays.sort(src, new Comparator() {

      public final int compare(Object src, Object target) {
        return compare.Compare(src, target);
      }

      public final boolean equals(Object obj) {
        return compare.Compare(this, obj) == 0;
      }
    });


    v.removeAllElements();
    for (int i = 0; i < src.length; i++) v.add(src[i]);
  }

  public static void SortStringVector(Vector v, boolean sortByCase) {
    Sort(v, new Util.stringCompare(sortByCase));
  }

  /**
   * Reads every line and expands tabs to the next multiple of eight columns, so each character
   * sits at its expanded column; an IOException is wrapped in a DebugException.
   */
  public static String[] ReadSourceLines(InputStream source)
          throws DebugException {
    try {
      Vector lines = new Vector();
      BufferedReader reader = new BufferedReader(
              new InputStreamReader(source));
      String line;
      while ((line = reader.readLine()) != null) {
        // Each pass replaces the leftmost tab, so later tabs are measured on already expanded
        // text: in ab\tc the tab at column 2 becomes 6 spaces and c lands at column 8, while a tab
        // at column 8 becomes a full 8 spaces.
        for (int tab = line.indexOf('\t'); tab != -1;
             tab = line.indexOf('\t')) {
          line = new StringBuffer()
                  .append(line.substring(0, tab))
                  .append(
                          "        ".substring(0, 8 - tab % 8))
                  .append(line.substring(tab + 1)).toString();
        }
        lines.addElement(line);
      }
      String retval[] = new String[lines.size()];
      for (int i = 0; i < retval.length; i++)
        retval[i] = (String) lines.elementAt(i);
      return retval;
    } catch (IOException ioe) {
      throw new DebugException(ioe);
    }
  }

  /**
   * Builds two candidate paths and opens the first that exists, returning null if neither opens or
   * clsName is null. For class pkg.sub.Foo$Bar with no file name or source path and / as
   * separator, it tries ./pkg/sub/Foo.java, then ./Foo.java.
   */
  public static InputStream OpenSourceFile(String clsName, String fileName,
                                           String sourcePath) {
    String qualifiedName = "";
    String longName = "";
    String shortName = qualifiedName;
    if (clsName != null) {
      int lastDot = clsName.lastIndexOf('.');
      debugln(new StringBuffer().append("OpenSource clsName=").append(
              clsName).append(" fileName=").append(fileName).append(
              " sourcePath=").append(sourcePath).toString());
      // The package part becomes a directory path; a class in the default package has none.
      String classPath = lastDot == -1 ? null : clsName.substring(
              0, lastDot).replace('.', FILE_SEPARATOR.charAt(0));
      if (fileName == null) {
        String className = clsName.substring(lastDot + 1);
        // For a nested class only the text before the first dollar sign is kept, so the outer
        // class's file is used.
        int subClassOffset = className.indexOf('$');
        if (subClassOffset != -1)
          className = className.substring(0, subClassOffset);
        fileName = new StringBuffer().append(className).append(
                ".java").toString();
      }
      if (sourcePath == null) sourcePath = ".";
      // Without a package both candidate names are the same path.
      if (classPath == null) longName = shortName = new StringBuffer()
              .append(
                      sourcePath).append(FILE_SEPARATOR)
              .append(fileName).toString();
      else {
        longName = new StringBuffer().append(sourcePath).append(
                FILE_SEPARATOR).append(classPath).append(
                FILE_SEPARATOR).append(fileName).toString();
        shortName = new StringBuffer().append(sourcePath).append(
                FILE_SEPARATOR).append(fileName).toString();
      }
      try {
        debugln(new StringBuffer().append("Open qualified source file: ")
                .append(longName).toString());
        return new FileInputStream(longName);
      } catch (FileNotFoundException fnfe1) {
        // Falls back to the source root itself when the package directory does not hold the file.
        try {
          debugln(new StringBuffer().append(
                  "Open source file: ").append(shortName)
                  .toString());
          return new FileInputStream(shortName);
        } catch (FileNotFoundException fnfe2) {
        }
      }
    }
    return null;
  }

  /**
   * Returns 1 through i in order; 3 gives 1, 2, 3 and 0 gives an empty array.
   */
  static int[] CountArray(int i) {
    int retval[] = new int[i];
    for (int j = 0; j < i; j++) retval[j] = j + 1;
    return retval;
  }

  /**
   * Joins the elements' toString forms with termOp between them; an empty vector gives an empty
   * string.
   */
  static String VectorToString(Vector v, String termOp) {
    String retval = null;
    for (int i = 0; i < v.size(); i++) {
      String elem = v.elementAt(i).toString();
      if (retval == null) retval = elem;
      else {
        retval = new StringBuffer()
                .append(retval)
                .append(
                        termOp).append(elem).toString();
      }
    }

    return retval != null ? retval : "";
  }

  /**
   * A null or empty string gives an empty vector; otherwise every piece is kept, so splitting a,
   * on a comma gives a and an empty string.
   */
  static Vector StringToVector(String str, String termOp) {
    Vector retval = new Vector();
    if (str == null) return retval;
    if (str.equals("")) return retval;
    for (int idx = str.indexOf(termOp); idx != -1; idx = str.indexOf(termOp)) {
      retval.addElement(str.substring(0, idx));
      str = str.substring(idx + 1);
    }
    retval.addElement(str);
    return retval;
  }

  /**
   * Keeps removing any listed prefix found at the very start, trimming after each removal, until a
   * full pass removes nothing; with prefixes final and static, static final int x becomes int x.
   */
  public static String StripPrefix(String str, String prefixes[]) {
    String retval = str;
    boolean bFound;
    do {
      bFound = false;
      for (int i = 0; i < prefixes.length; i++)
        if (retval.indexOf(prefixes[i]) == 0) {
          retval = retval.substring(prefixes[i].length()).trim();
          bFound = true;
        }

    } while (bFound);
    return retval;
  }

  /**
   * Gives callers a non-null Enumeration that never has elements.
   */
  public static Enumeration EmptyEnumeration() {
    return new Util.NullEnum();
  }

  /**
   * In hex mode masks to 0 to 255 and pads to two digits, so -1 prints as 0xff and 10 as 0x0a;
   * otherwise prints the signed decimal value.
   */
  public static String ToString(byte b) {
    if (_byteHex) {
      String retval = Integer.toHexString(b & 0xff);
      retval = new StringBuffer().append("0x").append(
              "00".substring(0, 2 - retval.length())).append(
              retval).toString();
      return retval;
    }
    return Integer.toString(b);
  }

  /**
   * Hex mode wins over integer mode; with neither set the character is shown in single quotes.
   */
  public static String ToString(char c) {
    if (_charHex) {
      String retval = Integer.toHexString(c & 0xffff);
      retval = new StringBuffer().append("0x").append(
              "0000".substring(0, 4 - retval.length())).append(
              retval).toString();
      return retval;
    }
    if (_charInt) return Integer.toString(c);
    return new String(new char[]{'\'', c, '\''});
  }

  public static String ToString(short s) {
    if (_shortHex) {
      String retval = Integer.toHexString(s & 0xffff);
      retval = new StringBuffer().append("0x").append(
              "0000".substring(0, 4 - retval.length())).append(
              retval).toString();
      return retval;
    }
    return Integer.toString(s);
  }

  public static String ToString(int i) {
    if (_intHex) {
      // Integer.toHexString treats negatives as unsigned, so they already have eight digits and
      // need no padding; 255 becomes 0x000000ff.
      String retval = Integer.toHexString(i);
      retval = new StringBuffer().append("0x").append(
              "00000000".substring(0, 8 - retval.length()))
              .append(retval).toString();
      return retval;
    }
    return Integer.toString(i);
  }

  public static String ToString(long l) {
    if (_longHex) {
      // Pads to sixteen hex digits the same way; negative values already fill all sixteen.
      String retval = Long.toHexString(l);
      retval = new StringBuffer().append("0x").append(
              "0000000000000000".substring(0, 16 - retval.length()))
              .append(retval).toString();
      return retval;
    }
    return Long.toString(l);
  }

  /**
   * A missing or empty property reads as 0, which turns the flag off; any nonzero number turns it
   * on.
   */
  public static void LoadSettings(Properties settings) {
    _charHex = LoadIntProperty(settings,
            "SettingDisplayCharHex") != 0;
    _charInt = LoadIntProperty(settings,
            "SettingDisplayCharInt") != 0;
    _byteHex = LoadIntProperty(settings,
            "SettingDisplayByteHex") != 0;
    _shortHex = LoadIntProperty(settings,
            "SettingDisplayShortHex") != 0;
    _intHex = LoadIntProperty(settings,
            "SettingDisplayIntHex") != 0;
    _longHex = LoadIntProperty(settings,
            "SettingDisplayLongHex") != 0;
  }

  /**
   * Writes 1 or 0 under the same keys LoadSettings reads, so saved flags reload unchanged.
   */
  public static void SaveSettings(Properties settings) {
    SaveIntProperty(settings, "SettingDisplayCharHex", _charHex ? 1 : 0);
    SaveIntProperty(settings, "SettingDisplayCharInt", _charInt ? 1 : 0);
    SaveIntProperty(settings, "SettingDisplayByteHex", _byteHex ? 1 : 0);
    SaveIntProperty(settings, "SettingDisplayShortHex", _shortHex ? 1 : 0);
    SaveIntProperty(settings, "SettingDisplayIntHex", _intHex ? 1 : 0);
    SaveIntProperty(settings, "SettingDisplayLongHex", _longHex ? 1 : 0);
  }

  /**
   * When the key is missing and starts with Setting, retries without that seven-character prefix,
   * so SettingDisplayIntHex falls back to DisplayIntHex.
   */
  public static String LoadProperty(Properties settings, String name) {
    String retval = settings.getProperty(name);
    if (retval == null && name.indexOf("Setting") == 0)
      retval = settings.getProperty(name.substring(7));
    return retval;
  }

  public static int LoadIntProperty(Properties settings, String name) {
    String retval = LoadProperty(settings, name);
    if (retval == null) return 0;
    if (retval.equals("")) return 0;
    // A non-numeric value makes parseInt throw NumberFormatException, which reaches the caller.
    return Integer.parseInt(retval);
  }

  public static void SaveProperty(Properties settings, String name, String value) {
    settings.put(name, value);
  }

  public static void SaveIntProperty(Properties settings, String name, int value) {
    SaveProperty(settings, name, Integer.toString(value));
  }

  /**
   * Replaces the first %n marker, n being item, with subst; the marker is taken as two characters,
   * so item must be a single digit, and format must contain the marker or substring throws on the
   * -1 offset.
   */
  static String Subst(String format, int item, String subst) {
    int offset = format.indexOf(new StringBuffer("%").append(item)
            .toString());
    return new StringBuffer()
            .append(format.substring(0, offset)).append(
                    subst).append(format.substring(offset + 2))
            .toString();
  }

  public static String Subst1(String format, String subst1) {
    return Subst(format, 1, subst1);
  }

  /**
   * Applies the substitutions in order, %1 and then %2, each on the result of the one before.
   */
  public static String Subst2(String format, String subst1, String subst2) {
    return Subst(Subst1(format, subst1), 2, subst2);
  }

  public static String Subst3(String format, String subst1, String subst2,
                              String subst3) {
    return Subst(Subst2(format, subst1, subst2), 3, subst3);
  }

  /**
   * Comparison callback used by Sort; it returns negative, zero or positive in the manner of a
   * Comparator.
   */
  public static interface SortRoutine {

    public abstract int Compare(Object obj1, Object obj2);
  }

  /**
   * Adapts doCompare to SortRoutine; a true flag makes the ordering case-insensitive.
   */
  private static class stringCompare
          implements Util.SortRoutine {

    public int Compare(Object a, Object b) {
      return Util.doCompare(a, b, _ignoreCase);
    }

    boolean _ignoreCase;

    stringCompare(boolean ignoreCase) {
      _ignoreCase = ignoreCase;
    }
  }

  static class NullEnum
          implements Enumeration {

    public boolean hasMoreElements() {
      return false;
    }

    /**
     * Returns null instead of throwing, since hasMoreElements is always false.
     */
    public Object nextElement() {
      return null;
    }

    NullEnum() {
    }
  }

  static {
    // Read once when the class loads; OpenSourceFile uses only the first character of the file
    // separator when turning package dots into directories.
    FILE_SEPARATOR = System.getProperty("file.separator");
    PATH_SEPARATOR = System.getProperty("path.separator");
  }
}
