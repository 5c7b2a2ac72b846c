/*
 * Provides a fixed table of collation labels, each paired with a readable description, through a
 * single static accessor. Each row is a two-element String array: index 0 holds the label and
 * index 1 holds the description. Rows keep their source order and are not alphabetical, so
 * "1252DEU" comes after "950TWN"; code that looks up a label has to scan the rows. Descriptions
 * are not unique, since "850" and "internal" share one text, so only the label can identify a row.
 */
package com.sybase.asa;

/**
 * Holds no instance state, and every use goes through the static table. The table is built during
 * class initialization, before getContents can first run, so its position below the method is
 * harmless. The field has no access modifier, so code in the same package can also read it
 * directly. Neither path makes a copy.
 */
public class ASACollations
{
    /** Returns the collation labels, each paired with its description */
    public static String[][] getContents()
    {
        // Returns the shared array itself, not a copy. The field is final, but its rows are
        // ordinary arrays, so a caller that writes into a row or replaces a row changes the table
        // for every later caller in the same class loader. Callers that need to change or sort the
        // list should copy it first. The result always has two columns per row, so index 0 and
        // index 1 are valid on every row.
        return contents;
    }

    /** Internal array of collations */
    final static String[][] contents = {
        {"1250LATIN2",      "Code Page 1250, Windows Latin 2, Central/Eastern European"},
        {"1250POL",         "Code Page 1250, Windows Latin 2, Polish"},
        {"1251CYR",         "Code Page 1251, Windows Cyrillic"},
        {"1252LATIN1",      "Code Page 1252, Windows Latin 1, Western"},
        {"1252SPA",         "Code Page 1252, Windows Latin 1, Spanish"},
        {"1252SWEFIN",      "Code Page 1252, Windows Latin 1, Swedish/Finnish"},
        {"1253ELL",         "Code Page 1253, Windows Greek, ISO8859-7 with extensions"},
        {"1254TRK",         "Code Page 1254, Windows Turkish, ISO8859-9 with extensions"},
        {"1254TRKALT",      "Code Page 1254, Windows Turkish, ISO8859-9 with extensions, I-dot equals I-no-dot"},
        {"1255HEB",         "Code Page 1255, Windows Hebrew, ISO8859-8 with extensions"},
        {"1256ARA",         "Code Page 1256, Windows Arabic, ISO8859-6 with extensions"},
        {"1257LIT",         "Code Page 1257, Windows Baltic Rim, Lithuanian"},
        {"874THAIBIN",      "Code Page 874, Windows Thai"},
        {"932JPN",          "Code Page 932, Japanese Shift-JIS with Microsoft extensions"},
        {"936ZHO",          "Code Page 936, Simplified Chinese, PRC GBK"},
        {"949KOR",          "Code Page 949, Korean KS C 5601-1987 Encoding, Wansung"},
        {"950ZHO_HK",       "Code Page 950, Traditional Chinese, Big 5 Encoding with HKSCS"},
        {"950ZHO_TW",       "Code Page 950, Traditional Chinese, Big 5 Encoding"},
        {"ISO_1",           "ISO8859-1, ISO Latin 1, Western"},
        {"ISO_BINENG",      "Binary ordering, English ISO/ASCII 7-bit letter case mappings"},
        {"ISO1LATIN1",      "ISO8859-1, ISO Latin 1, Western, Latin 1 Ordering"},
        {"ISO9LATIN1",      "ISO8859-15, ISO Latin 9, Western, Latin 1 Ordering"},
        {"EUC_JAPAN",       "Japanese EUC JIS X 0208-1990 and JIS X 0212-1990 Encoding"},
        {"EUC_CHINA",       "Simplified Chinese, GB 2312-80 Encoding"},
        {"EUC_TAIWAN",      "Taiwanese Big 5 Encoding"},
        {"EUC_KOREA",       "Code Page 1361, Korean KS C 5601-1992 8-bit Encoding, Johab"},
        {"UTF8",            "Unicode Transformation Format-8, 8-bit multibyte encoding for Unicode"},
        {"437",             "Code Page 437, United States"},
        {"850",             "Code Page 850, Multilingual"},
        {"852",             "Code Page 852, Slavic/Latin II"},
        {"860",             "Code Page 860, Portugal"},
        {"863",             "Code Page 863, Canada-French"},
        {"865",             "Code Page 865, Norway"},
        {"437LATIN1",       "Code Page 437, Latin 1, Western"},
        {"437ESP",          "Code Page 437, Spanish"},
        {"437SVE",          "Code Page 437, Swedish/Finnish"},
        {"437EBCDIC",       "Code Page 437, EBCDIC ordering"},
        {"819CYR",          "Code Page 819, Cyrillic"},
        {"819DAN",          "Code Page 819, Danish"},
        {"819ELL",          "Code Page 819, Greek"},
        {"819ESP",          "Code Page 819, Spanish"},
        {"819ISL",          "Code Page 819, Icelandic"},
        {"819LATIN1",       "Code Page 819, Latin 1, Western"},
        {"819LATIN2",       "Code Page 819, Latin 2, Central/Eastern European"},
        {"819NOR",          "Code Page 819, Norwegian"},
        {"819RUS",          "Code Page 819, Russian"},
        {"819SVE",          "Code Page 819, Swedish/Finnish"},
        {"819TRK",          "Code Page 819, Turkish"},
        {"850CYR",          "Code Page 850, Cyrillic"},
        {"850DAN",          "Code Page 850, Danish"},
        {"850ELL",          "Code Page 850, Greek"},
        {"850ESP",          "Code Page 850, Spanish"},
        {"850ISL",          "Code Page 850, Icelandic"},
        {"850LATIN1",       "Code Page 850, Latin 1, Western"},
        {"850LATIN2",       "Code Page 850, Latin 2, Central/Eastern European"},
        {"850NOR",          "Code Page 850, Norwegian"},
        {"850RUS",          "Code Page 850, Russian"},
        {"850SVE",          "Code Page 850, Swedish/Finnish"},
        {"850TRK",          "Code Page 850, Turkish"},
        {"852LATIN2",       "Code Page 852, Latin 2, Central/Eastern European"},
        {"852CYR",          "Code Page 852, Cyrillic"},
        {"852POL",          "Code Page 852, Polish"},
        {"855CYR",          "Code Page 855, Cyrillic"},
        {"856HEB",          "Code Page 856, Hebrew"},
        {"857TRK",          "Code Page 857, Turkish"},
        {"860LATIN1",       "Code Page 860, Latin 1, Western"},
        {"861ISL",          "Code Page 861, Icelandic"},
        {"862HEB",          "Code Page 862, Hebrew"},
        {"863LATIN1",       "Code Page 863, Latin 1, Western"},
        {"865NOR",          "Code Page 865, Norwegian"},
        {"866RUS",          "Code Page 866, Russian"},
        {"869ELL",          "Code Page 869, Greek"},
        {"920TRK",          "Code Page 920, Turkish, ISO 8859-9"},
        {"950TWN",          "Code Page 950, Traditional Chinese, Big 5 Encoding"},
        {"1252DEU",         "Code Page 1252, Windows Specialty German, Umlaut chars not equal"},
        {"WIN_LATIN1",      "Code Page 1252, Windows Latin 1, Western, ISO8859-1 with extensions"},
        {"WIN_LATIN5",      "Code Page 1254, Windows Latin 5, Turkish, ISO8859-9 with extensions"},
        {"SJIS",            "Japanese Shift-JIS Encoding"},
        {"SJIS2",           "Japanese Shift-JIS Encoding, ASE-compatible"},
        {"internal",        "Code Page 850, Multilingual"}
    };
}
