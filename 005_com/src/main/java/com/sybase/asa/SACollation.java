/*
 * Reads the server's collation list once, when the class loads, through the native support layer,
 * and parses each entry into a name, a deprecated flag and a description. The static getters
 * filter that master array into cached arrays. One holds every non-deprecated collation. The
 * others hold the collations whose names appear in a fixed name set for NCHAR or for the older
 * CHAR variants. Each filtered array is built on its getter's first call and then reused.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.NativeSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public class SACollation
{
  private String _name;
  private boolean _isDeprecated;
  private String _description;
  
  /**
   * Filled by the static initializer in the native list's order; every getter filters from this
   * array.
   */
  private static final SACollation[] ALL_COLLATIONS;
  
  // Lists of collation names allowed for NCHARs, and CHARs for ASA9 and ASA8
  private static final HashSet<String> NCHAR_COLLATION_NAMES_10 =
    new HashSet<String>(Arrays.asList ("UCA", "UTF8BIN"));

  /**
   * Membership is by exact, case-sensitive match against the trimmed collation name.
   */
  private static final HashSet<String> CHAR_COLLATION_NAMES_9 =
    new HashSet<String>(Arrays.asList ("1250LATIN2", "1250POL",
    "1251CYR", "1252LATIN1", "1252NOR", "1252SPA", "1252SWEFIN",
    "1253ELL", "1254TRK", "1254TRKALT", "1255HEB", "1256ARA", "1257LIT",
    "874THAIBIN", "932JPN", "936ZHO", "949KOR", "950ZHO_HK", "950ZHO_TW",
    "EUC_CHINA", "EUC_JAPAN", "EUC_KOREA", "EUC_TAIWAN", "ISO1LATIN1",
    "ISO9LATIN1", "ISO_1", "ISO_BINENG", "UTF8"));

  private static final HashSet<String> CHAR_COLLATION_NAMES_8 =
    new HashSet<String>(Arrays.asList ("1250LATIN2", "1250POL",
    "1251CYR", "1252LATIN1", "1253ELL", "1254TRK", "932JPN",
    "936ZHO", "949KOR", "950TWN", "EUC_CHINA", "EUC_JAPAN", "EUC_KOREA",
    "EUC_TAIWAN", "ISO1LATIN1", "ISO9LATIN1", "ISO_1", "ISO_BINENG",
    "UTF8"));


  static
  {
    Vector asaCollations = NativeSupport.getCollations ();
    int len = asaCollations.size ();
    ALL_COLLATIONS = new SACollation [len];
    for (int i = 0; i < len; i++)
    {
      String s = (String)asaCollations.get (i);
      // Each entry is fixed-width: characters 0–9 hold the space-padded name, index 10 is a marker
      // where '+' means deprecated, and the rest is the description. An entry shorter than 11
      // characters would throw here.
      String name = s.substring (0,10).trim ();
      boolean isDeprecated = (s.charAt (10) == '+');
      String description = s.substring (11).trim ();
      ALL_COLLATIONS[i] = new SACollation (name, isDeprecated, description);
    }
  }

  public static final SACollation[] getCharCollations ()
  {
    // Null means not yet computed; after the first call every caller gets the same array instance.
    if (CHAR_COLLATIONS_10 == null)
    {
      CHAR_COLLATIONS_10 = _loadCollations ();
    }
    return CHAR_COLLATIONS_10;
  }

  public static final SACollation[] getNCharCollations ()
  {
    if (NCHAR_COLLATIONS_10 == null)
    {
      NCHAR_COLLATIONS_10 = _loadCollations (NCHAR_COLLATION_NAMES_10);
    }
    return NCHAR_COLLATIONS_10;
  }

  public static final SACollation[] getCharCollationsFor9x ()
  {
    if (CHAR_COLLATIONS_9 == null)
    {
      CHAR_COLLATIONS_9 = _loadCollations (CHAR_COLLATION_NAMES_9);
    }
    return CHAR_COLLATIONS_9;
  }

  public static final SACollation[] getCharCollationsFor8x ()
  {
    if (CHAR_COLLATIONS_8 == null)
    {
      CHAR_COLLATIONS_8 = _loadCollations (CHAR_COLLATION_NAMES_8);
    }
    return CHAR_COLLATIONS_8;
  }


  SACollation (String name, boolean isDeprecated, String description)
  {
    _name = name;
    _isDeprecated = isDeprecated;
    _description = description;
  }

  public String getName ()
  {
    return _name;
  }

  public boolean isDeprecated ()
  {
    return _isDeprecated;
  }

  public String getDescription ()
  {
    return _description;
  }

  private static SACollation[] _loadCollations ()
  {
    ArrayList<SACollation> aList = new ArrayList<SACollation> (ALL_COLLATIONS.length);
    for (SACollation collation : ALL_COLLATIONS)
    {
      // Keeps every collation without the '+' marker, so this list changes with the native list.
      if (!collation.isDeprecated ()) 
        aList.add (collation);
    }
    return aList.toArray (new SACollation [aList.size ()]);
  }
  
  private static SACollation[] _loadCollations (HashSet<String> nameSet)
  {
    ArrayList<SACollation> aList = new ArrayList<SACollation> (nameSet.size ());
    for (SACollation collation : ALL_COLLATIONS)
    {
      // Keeps native order and ignores the deprecated flag; a name in the set but absent from the
      // native list is simply left out.
      if (nameSet.contains (collation.getName ())) 
        aList.add (collation);
    }
    return aList.toArray (new SACollation [aList.size ()]);
  }

  /**
   * These four caches stay null until the matching getter first runs.
   */
  private static SACollation[] CHAR_COLLATIONS_10;
  private static SACollation[] NCHAR_COLLATIONS_10;
  private static SACollation[] CHAR_COLLATIONS_9;
  private static SACollation[] CHAR_COLLATIONS_8;
}
