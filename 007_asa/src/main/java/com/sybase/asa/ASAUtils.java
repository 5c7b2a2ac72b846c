/*
 * Static helpers with no mutable state, shared only through constants: operating-system checks
 * read from system properties, path and file-name helpers over java.io.File, character quoting and
 * unquoting, and list builders and parsers for a comma-separated profile format and for SQL text.
 * The list builders send each element through quote, and the parsers send each regex match through
 * unquote, so the buildProfile and parseProfile pairs round-trip non-empty strings and
 * non-negative integers. The rest formats display names, cleans whitespace, writes byte arrays as
 * quoted hex escapes, compares values treating null and empty alike, stores booleans as Y/N
 * profile strings, loads look-and-feel images and delays dialog closing on macOS.
 */
package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.util.Matcher141;
import com.sybase.util.Pattern141;
import com.sybase.util.Platform;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class ASAUtils {

	private static final String STR_EMPTY = "";
	private static final String STR_OS_DOT_NAME = "os.name";
	private static final String STR_OS_DOT_VERSION = "os.version";
	private static final String STR_WINDOWS = "Windows";
	private static final String STR_WINDOWS_95 = "Windows 95";
	private static final String STR_WINDOWS_98 = "Windows 98";
	private static final String STR_WINDOWS_ME = "Windows Me";
	private static final String STR_WINDOWS_NT = "Windows NT";
	private static final String STR_WINDOWS_2000 = "Windows 2000";
	private static final String STR_WINDOWS_XP = "Windows XP";
	private static final String STR_5_DOT_1 = "5.1";
	private static final String STR_5_DOT_2 = "5.2";
	private static final String STR_SOLARIS = "Solaris";
	private static final String STR_SUNOS = "SunOS";
	private static final String STR_LINUX = "Linux";
	private static final String STR_Y = "Y";
	private static final String STR_N = "N";
	private static final String STR_COMMA = ",";
	private static final String STR_COMMA_SPACE = ", ";
	private static final String STR_SPACE_DASH_SPACE = " - ";
	private static final String STR_SPACE_OPEN_PAREN = " (";

	private static final String STR_CLOSE_PAREN_SPACE_DASH_SPACE = ") - ";



	/**
	 * Fallback value stored by parseIntegerList when a matched run of digits cannot be parsed, for
	 * example because it is larger than the int range.
	 */
	private static final Integer INT_ZERO = new Integer(0);


	/**
	 * Profile integer lists are scanned for runs of digits rather than split on commas, so signs
	 * and other separators are ignored.
	 */
	private static final String REGEXP_NON_NEGATIVE_INT = "[0-9]+";

	// A double-quoted string in which embedded quotes are doubled.
	private static final String REGEXP_PROFILE_STRING =
		"\"([^\"]+|(\"\"))*\"";


	/**
	 * Size of the read chunk in loadImage and the starting capacity of its output stream.
	 */
	private static final int BUFFER_SIZE = 1024;


	public static String getOSName() {
		return System.getProperty(STR_OS_DOT_NAME);
	}

	public static String getOSVersion() {
		return System.getProperty(STR_OS_DOT_VERSION);
	}

	public static boolean isWindows() {
		// A substring test, so any os.name containing "Windows" counts, whichever version it is.
		return getOSName().indexOf(STR_WINDOWS) != -1;
	}

	// True for Windows 95, 98, and Me.
	public static boolean isWindowsFake32() {
		// Each check is a substring test on os.name, so exactly one of the three needs to match.
		return isWindows95() || isWindows98() || isWindowsMe();
	}

	// If we're on Windows, but it's not Windows 9x.
	public static boolean isWindowsReal32() {
		return isWindows() && ! isWindowsFake32();
	}

	public static boolean isWindows95() {
		return getOSName().indexOf(STR_WINDOWS_95) != -1;
	}

	public static boolean isWindows98() {
		return getOSName().indexOf(STR_WINDOWS_98) != -1;
	}

	public static boolean isWindowsMe() {
		return getOSName().indexOf(STR_WINDOWS_ME) != -1;
	}

	public static boolean isWindowsNT() {
		return getOSName().indexOf(STR_WINDOWS_NT) != -1;
	}

	public static boolean isWindows2000() {
		return getOSName().indexOf(STR_WINDOWS_2000) != -1;
	}

	public static boolean isWindowsXP() {
		// isWindows2003 uses the same os.name test, so this method and that one are told apart
		// only by os.version containing 5.1 or 5.2.
		return getOSName().indexOf(STR_WINDOWS_XP) != -1 && getOSVersion().indexOf(STR_5_DOT_1) != -1;
	}

	public static boolean isWindows2003() {
		return getOSName().indexOf(STR_WINDOWS_XP) != -1 && getOSVersion().indexOf(STR_5_DOT_2) != -1;
	}

	public static boolean isUnix() {
		// Only Solaris and Linux are recognised; any other Unix-like os.name gives false.
		return isSolaris() || isLinux();
	}

	public static boolean isSolaris() {
		String osname = getOSName();
		return osname.indexOf(STR_SOLARIS) != -1 || osname.indexOf(STR_SUNOS) != -1;
	}

	public static boolean isLinux() {
		return getOSName().indexOf(STR_LINUX) != -1;
	}




	// A convenience method that returns true if the given path name points to
	// an existing file.  Notice that if the path is empty then this method will
	// return false.
	public static boolean isExistingFile(String path) {
		File f = new File(path);
		// Also false for an existing directory, and for an empty path, which names no file.
		return f.exists() && f.isFile();
	}

	// A convenience method that returns true if the given path name points to
	// an existing directory.  Notice that if the path is empty then this method
	// will return true.
	public static boolean isExistingDirectory(String path) {
		// An empty path is accepted here before any File is built, so callers can treat a blank
		// directory field as valid.
		if (path.length() == 0) {
			return true;
		}
		File f = new File(path);
		return f.exists() && f.isDirectory();
	}

	public static String getDirectoryFromPath(String path) {
		String parent = new File(path).getParent();
		// File.getParent returns null for a bare name such as "x.db", which is mapped to "" here.
		return parent == null ? STR_EMPTY : parent;
	}

	public static String getExistingDirectoryFromPath(String path) {
		String existingDir = path;
		// An empty input is returned unchanged and never turned into a File.
		if (existingDir.length() != 0) {
			File existingFile = new File(existingDir);
			// Climbs parent by parent until it reaches a directory that exists, for example
			// "/tmp/new/x.db" gives "/tmp" when only /tmp exists; if no ancestor exists the loop
			// ends on null and the result is "".
			while (existingFile != null &&
				   ! (existingFile.exists() && existingFile.isDirectory())) {
				existingFile = existingFile.getParentFile();
			}
			existingDir = (existingFile == null) ? STR_EMPTY
												 : existingFile.getPath();
		}
		return existingDir;
	}



	public static String getFileFromPath(String path) {
		String name = new File(path).getName();
		return name == null ? STR_EMPTY : name;
	}

	public static String getFileWithoutExtensionFromPath(String path) {
		String file = getFileFromPath(path);
		int index;
		// The index must be greater than 0, so a leading dot is not treated as an extension
		// separator: ".profile" stays whole, and "a.b.txt" becomes "a.b".
		if (file.length() > 0 && (index = file.lastIndexOf('.')) > 0) {
			file = file.substring(0, index);
		}
		return file;
	}

	public static String getFileExtensionFromPath(String path) {
		String file = getFileFromPath(path);
		int length = file.length();
		int index;
		String ext = STR_EMPTY;
		// An extension needs a dot after the first character that is not the last one, so "name."
		// and ".profile" both give "", while "a.tar.gz" gives "gz".
		if (length > 0 &&
			(index = file.lastIndexOf('.')) > 0 &&
			index < length - 1) {
			ext = file.substring(index + 1);
		}
		return ext;
	}




	public static String getCanonicalPath(String path) {
		File f = new File(path);
		String s;
		try {
			// Canonicalising can touch the file system and throw; the absolute path is then used,
			// which is not resolved further.
			s = f.getCanonicalPath();
		} catch (IOException e) {
			s = f.getAbsolutePath();
		}
		return s;
	}





	public static String buildFullPathName(String parent, String child) {
		// A null on either side returns the other argument unchanged, so two nulls give null.
		if (parent == null) {
			return child;
		}
		if (child == null) {
			return parent;
		}
		int len = parent.length();
		// A separator is added only when the parent is non-empty and does not already end in one:
		// "/tmp" and "a.db" give "/tmp/a.db" on Unix, while "" and "a.db" give "a.db".
		return (len > 0 && parent.charAt(len - 1) != File.separatorChar)
				? parent + File.separatorChar + child
				: parent + child;
	}



	public static boolean createDirectory(String directoryName) {
		// mkdirs also creates missing parent directories; it returns false when nothing was
		// created, including when the directory already exists.
		return new File(directoryName).mkdirs();
	}

	public static boolean deleteFile(String fileName) {
		return new File(fileName).delete();
	}




	public static String quote(String input,
							   char quoteChar,
							   char escapeChar,
							   boolean addOuterQuotes,
							   boolean doubleIt) {
		// With no outer quotes wanted, a null input or one with neither special character is
		// returned as the same object and no buffer is built.
		if ( ! addOuterQuotes &&
			(input == null ||
			 (input.indexOf(quoteChar) == -1 &&
			  input.indexOf(escapeChar) == -1))) {

			return input;
		}

		// A char of 0 turns escape doubling off; the quote char is doubled only when doubleIt is
		// set.
		boolean doEscaping = escapeChar != 0;
		// A null input that reaches this point must have addOuterQuotes set, so the result is just
		// the two quote chars.
		int len = input == null ? 0 : input.length();

		// worst case is every character gets doubled
		char[] newChars = new char[len * 2 + 2];
		int index = 0;

		if (addOuterQuotes) {
			newChars[index++] = quoteChar;
		}

		for (int i = 0; i < len; i++) {
			// For each character, put it into the new buffer.
			// If it's a quote char, then double it.
			// If it's an escape char, then double it.
			char ch = input.charAt(i);
			// Example with quote '"', escape '\\', outer quotes and doubling: a"b\c becomes
			// "a""b\\c".
			newChars[index++] = ch;
			if (doubleIt && ch == quoteChar) {
				newChars[index++] = quoteChar;
			}
			if (doEscaping && ch == escapeChar) {
				newChars[index++] = escapeChar;
			}
		}

		if (addOuterQuotes) {
			newChars[index++] = quoteChar;
		}

		return new String(newChars, 0, index);
	}

	/**
	 * The quoteChar and escapeChar denote the doubling schemes.  For example,
	 * if the quoteChar is a single quote and the escapeChar is a backslash,
	 * then occurrences in the input of \\ and '' will be converted to \ and '
	 * respectively.
	 *
	 */
	public static String unquote(String input,
								 char quoteChar,
								 char escapeChar,
								 boolean removeOuterQuotes,
								 boolean doubleIt) {
		// Strings of length 0 or 1 and strings with neither special character are returned as they
		// are.
		if (input == null ||
			input.length() <= 1 ||
			(input.indexOf(quoteChar) == -1 &&
			 input.indexOf(escapeChar) == -1)) {

			return input;
		}

		boolean doEscaping = escapeChar != 0;
		int argLength = input.length();
		int start = 0;
		int end = argLength;

		// Outer quotes are stripped only when the first and the last character are both quoteChar,
		// so "abc" becomes abc while "abc is kept whole.
		if (removeOuterQuotes &&
			input.indexOf(quoteChar) == 0 &&
			input.lastIndexOf(quoteChar) == argLength - 1) {
			start = 1;
			end = argLength - 1;
		}

		int realLength = end - start;
		// The result can only shrink, because each collapsed pair writes one char for two, so the
		// stripped length is enough.
		char[] newChars = new char[realLength];
		int newIndex = 0;

		for (int i = start; i < end; i++) {
			char ch = input.charAt(i);
			// A doubled quote collapses to one and the index skips the partner: with outer quotes
			// removed, "a""b" becomes a"b. A lone quote or escape char is copied unchanged.
			if (doubleIt &&
				ch == quoteChar &&
				i < end - 1 &&
				input.charAt(i + 1) == quoteChar) {
				newChars[newIndex++] = quoteChar;
				i += 1;
			} else if (doEscaping &&
					   ch == escapeChar &&
					   i < end - 1 &&
					   input.charAt(i + 1) == escapeChar) {
				newChars[newIndex++] = escapeChar;
				i += 1;
			} else {
				newChars[newIndex++] = ch;
			}
		}

		return new String(newChars, 0, newIndex);
	}



	public static String buildIntegerList(int[] array, String delimiter) {
		StringBuffer buffer = new StringBuffer();
		for (int element : array) {
			// The delimiter goes before every element after the first; each element adds at least
			// one digit, so {1, 2, 3} gives "1,2,3" in profile form and "1, 2, 3" in SQL form, and
			// an empty array gives "".
			if (buffer.length() > 0) {
				buffer.append(delimiter);
			}
			buffer.append(String.valueOf(element));
		}
		return buffer.toString();
	}

	public static String buildProfileIntegerList(int[] array) {
		return buildIntegerList(array, STR_COMMA);
	}

	public static String buildSQLIntegerList(int[] array) {
		return buildIntegerList(array, STR_COMMA_SPACE);
	}

	public static int[] parseIntegerList(String list, String elementPattern) {
		ArrayList array = new ArrayList();
		int[] returnValues;

		Pattern141 p = Pattern141.compile(elementPattern);
		Matcher141 m = p.matcher(list);

		// Each match of the element pattern becomes one entry, and text between matches is
		// skipped: with digit runs, "3,x,12" gives {3, 12}.
		while (m.find()) {
			Integer i;
			String s = m.group();
			try {
				i = Integer.valueOf(s);
			} catch (NumberFormatException e) {
				i = INT_ZERO;
			}
			array.add(i);
		}

		returnValues = new int[array.size()];
		for (int i = 0; i < returnValues.length; i++) {
			returnValues[i] = ((Integer)array.get(i)).intValue();
		}

		return returnValues;
	}

	public static int[] parseProfileIntegerList(String list) {
		return parseIntegerList(list, REGEXP_NON_NEGATIVE_INT);
	}




	public static String buildStringList(String[] array,
										 String delimiter,
										 char quoteChar,
										 char escapeChar,
										 boolean addQuotes,
										 boolean doubleIt) {
		StringBuffer buffer = new StringBuffer();
		for (String element : array) {
			// Null and empty elements are skipped entirely, adding neither text nor a delimiter.
			if (element != null && element.length() != 0) {
				if (buffer.length() > 0) {
					buffer.append(delimiter);
				}
				buffer.append(quote(element,
									quoteChar,
									escapeChar,
									addQuotes,
									doubleIt));
			}
		}
		return buffer.toString();
	}

	public static String buildStringList(Collection array,
										 String delimiter,
										 char quoteChar,
										 char escapeChar,
										 boolean addQuotes,
										 boolean doubleIt) {
		String[] stringArray = new String[array.size()];
		// toArray into a String[] needs every element to be a String, or it throws
		// ArrayStoreException.
		stringArray = (String[])array.toArray(stringArray);
		return buildStringList(stringArray,
							   delimiter,
							   quoteChar,
							   escapeChar,
							   addQuotes,
							   doubleIt);
	}

	public static String buildProfileStringList(String[] array) {
		// Each element is wrapped in double quotes with embedded quotes doubled and no escape
		// char: {a, "", b"c} gives "a","b""c".
		return buildStringList(array, STR_COMMA, '\"', (char)0, true, true);
	}


	public static String buildSQLIdentifierList(String[] array) {
		// Double quotes around each name, with embedded double quotes doubled and backslashes
		// doubled, so a\b becomes "a\\b".
		return buildStringList(array,
							   STR_COMMA_SPACE,
							   '\"',
							   '\\',
							   true,
							   true);
	}

	public static String buildSQLStringList(String[] array) {
		// The same doubling as identifiers but with single quotes, so it's becomes 'it''s'.
		return buildStringList(array,
							   STR_COMMA_SPACE,
							   '\'',
							   '\\',
							   true,
							   true);
	}

	public static String buildSQLKeywordList(String[] array) {
		// With both chars 0 and no outer quotes, quote returns each element unchanged, so the
		// elements are only joined with ", " and the empties dropped.
		return buildStringList(array,
							   STR_COMMA_SPACE,
							   (char)0,
							   (char)0,
							   false,
							   false);
	}

	public static String buildDisplayStringList(String[] array) {
		return buildStringList(array,
							   STR_COMMA_SPACE,
							   (char)0,
							   (char)0,
							   false,
							   false);
	}


	public static String buildProfileStringList(Collection array) {
		String[] stringArray = new String[array.size()];
		stringArray = (String[])array.toArray(stringArray);
		return buildProfileStringList(stringArray);
	}

	public static String buildSQLIdentifierList(Collection array) {
		String[] stringArray = new String[array.size()];
		stringArray = (String[])array.toArray(stringArray);
		return buildSQLIdentifierList(stringArray);
	}

	public static String buildSQLStringList(Collection array) {
		String[] stringArray = new String[array.size()];
		stringArray = (String[])array.toArray(stringArray);
		return buildSQLStringList(stringArray);
	}

	public static String buildSQLKeywordList(Collection array) {
		String[] stringArray = new String[array.size()];
		stringArray = (String[])array.toArray(stringArray);
		return buildSQLKeywordList(stringArray);
	}

	public static String buildDisplayStringList(Collection array) {
		String[] stringArray = new String[array.size()];
		stringArray = (String[])array.toArray(stringArray);
		return buildDisplayStringList(stringArray);
	}



	public static String[] parseStringList(String list,
										   String patternEscapeString,
										   char quoteChar,
										   char escapeChar,
										   boolean addQuotes,
										   boolean doubleIt) {
		ArrayList array = parseStringListIntoArrayList(list,
													   patternEscapeString,
													   quoteChar,
													   escapeChar,
													   addQuotes,
													   doubleIt);
		String[] arrayAsStrings = new String[array.size()];
		return (String[])array.toArray(arrayAsStrings);
	}

	public static ArrayList parseStringListIntoArrayList(
		String list,
		String patternEscapeString,
		char quoteChar,
		char escapeChar,
		boolean addQuotes,
		boolean doubleIt) {
		ArrayList array = new ArrayList();
		Pattern141 p = Pattern141.compile(patternEscapeString);
		// Each regex match, not each comma-separated field, becomes one element, so text between
		// matches is ignored.
		Matcher141 m = p.matcher(list);
		while (m.find()) {
			// The addQuotes flag is passed on as removeOuterQuotes, so the quotes are stripped
			// here rather than added.
			array.add(unquote(m.group(),
							  quoteChar,
							  escapeChar,
							  addQuotes,
							  doubleIt));
		}

		return array;
	}

	public static String[] parseProfileStringList(String list) {
		// Reverses buildProfileStringList: "a","b""c" finds two quoted tokens, and unquote strips
		// their outer quotes and collapses the doubled quote, giving {a, b"c}.
		return parseStringList(list,
							   REGEXP_PROFILE_STRING,
							   '\"',
							   (char)0,
							   true,
							   true);
	}

	public static ArrayList parseProfileStringListIntoArrayList(String list) {
		return parseStringListIntoArrayList(list,
											REGEXP_PROFILE_STRING,
											'\"',
											(char)0,
											true,
											true);
	}


	public static String buildNameWithOwner(String name, String owner) {
		// NAME (OWNER)
		//        ^^
		int i = name.length() + owner.length() + 3;
		StringBuffer buffer = new StringBuffer(i);
		buffer.append(name);
		buffer.append(STR_SPACE_OPEN_PAREN);
		buffer.append(owner);
		buffer.append(')');
		return buffer.toString();
	}

	public static String buildNameWithNameWithOwner(String constraint,
															  String table,
															  String owner) {
		// CONSTRAINT - TABLE (OWNER)
		//            ^^^       ^^
		int i = constraint.length() + table.length() + owner.length() + 6;
		StringBuffer buffer = new StringBuffer(i);
		buffer.append(constraint);
		buffer.append(STR_SPACE_DASH_SPACE);
		buffer.append(table);
		buffer.append(STR_SPACE_OPEN_PAREN);
		buffer.append(owner);
		buffer.append(')').toString();
		return buffer.toString();
	}

	public static String buildNameWithUser(String role, String pk) {
		// ROLE - UID
		//      ^^^
		int i = role.length() + pk.length() + 3;
		StringBuffer buffer = new StringBuffer(i);
		buffer.append(role);
		buffer.append(STR_SPACE_DASH_SPACE);
		buffer.append(pk);
		return buffer.toString();
	}

	public static String buildNameWithOwnerWithUser(String role,
													String owner,
													String pk) {
		// ROLE (OWNER) - UID
		//      ^^   ^^^^^^^
		int i = role.length() + owner.length() + pk.length() + 6;
		StringBuffer buffer = new StringBuffer(i);
		buffer.append(role);
		buffer.append(STR_SPACE_OPEN_PAREN);
		buffer.append(owner);
		buffer.append(STR_CLOSE_PAREN_SPACE_DASH_SPACE);
		buffer.append(pk);
		return buffer.toString();
	}


	public static String compressWhitespace(String inputString) {

		if (inputString == null) {
			return inputString;
		}

		int len = inputString.length();
		if (len == 0) {
			return inputString;
		}

		// The default StringTokenizer delimiters are space, tab, newline, carriage return and form
		// feed, so each run of them becomes one space: "  a \t b\n" becomes "a b".
		StringTokenizer tokenizer = new StringTokenizer(inputString);
		StringBuffer buffer = new StringBuffer(len);

		while (tokenizer.hasMoreTokens()) {
			buffer.append(tokenizer.nextToken()).append(' ');
		}

		// Drops the trailing space added after the last token; an all-whitespace input gives no
		// tokens and so returns "".
		if (buffer.length() > 0) {
			buffer.setLength(buffer.length() - 1);
		}

		return buffer.toString();
	}

	public static String removeCarriageReturns(String inputString) {

		if (inputString == null) {
			return inputString;
		}

		int len = inputString.length();
		if (len == 0) {
			return inputString;
		}

		StringBuffer buffer = new StringBuffer(len);

		for (int i = 0; i < len; i++) {
			// Only '\r' is dropped, so "a\r\nb" becomes "a\nb".
			if (inputString.charAt(i) != '\r') {
				buffer.append(inputString.charAt(i));
			}
		}

		return buffer.toString();
	}


	public static String buildHexString(byte[] bytes) {
		int bytesLength = bytes.length;
		// Each byte takes four chars, a backslash, an x and two hex digits, plus the two enclosing
		// single quotes.
		StringBuffer buffer = new StringBuffer(bytesLength * 4 + 2);
		buffer.append('\'');

		for (int i = 0; i < bytesLength; i++) {
			int b = bytes[i];
			// Java bytes are signed, so the value is moved into 0 to 255 first: -1 becomes 255,
			// whose high and low nibbles are both 15, giving \xff.
			if (b < 0) {
				b += 256;
			}
			int high = b >>> 4;
			int low = b & 0x0f;

			buffer.append("\\x");
			if (high < 10) {
				buffer.append((char)('0' + high));
			} else {
				// Nibbles from 10 to 15 map to the lowercase letters a to f, so the byte 0x0A
				// gives \x0a.
				buffer.append((char)('a' + high - 10));
			}
			if (low < 10) {
				buffer.append((char)('0' + low));
			} else {
				buffer.append((char)('a' + low - 10));
			}
		}
		buffer.append('\'');

		return buffer.toString();
	}

	public static String buildScript(String[] statements) {
		StringBuffer buffer = new StringBuffer();

		for (String element : statements) {
			// Null and empty statements are skipped; every other one is followed by ";\n", the
			// last included.
			if (element != null && element.length() > 0) {
				buffer.append(element);
				buffer.append(";\n");
			}
		}

		return buffer.toString();
	}

	public static String buildScript(ArrayList statements) {
		String[] statementArray = new String[statements.size()];
		statementArray = (String[])statements.toArray(statementArray);
		return buildScript(statementArray);
	}



	/**
	 * A coarse-grained time-checking routine.  Returns true if the time has
	 * four characters, the first two parsing to at most 23 and the last two
	 * parsing to at most 59.
	 */
	public static boolean isValid24HourTime(String timeString) {
		boolean returnValue;
		try {
			// Only the digits are checked, not the total span, so "2359" passes while "2400",
			// "12:5" and "ab12" fail, the last through the caught parse exception.
			returnValue = timeString.length() == 4 &&
						  Integer.parseInt(timeString.substring(0, 2)) <= 23 &&
						  Integer.parseInt(timeString.substring(2)) <= 59;
		} catch (NumberFormatException e) {
			returnValue = false;
		}
		return returnValue;
	}



	public static boolean equals(String one, String other) {
		return equals(one, other, true);
	}

	public static boolean equals(String one, String other, boolean sensitive) {
		// Null and empty count as equal to each other, so equals(null, "") is true and equals("",
		// "x") is false; otherwise the plain or case-insensitive String comparison decides.
		return one == null || one.length() == 0
			   ? other == null || other.length() == 0
			   : sensitive ? one.equals(other)
							: one.equalsIgnoreCase(other);
	}

	public static boolean equals(int[] array1, int[] array2) {
		// As with Strings, a null array and a zero-length array compare as equal; non-empty arrays
		// are compared element by element.
		return array1 == null || array1.length == 0
			   ? array2 == null || array2.length == 0
			   : Arrays.equals(array1, array2);
	}

	public static boolean equals(Collection one, Collection other) {
		// A null collection and an empty one compare as equal; otherwise the collection's own
		// equals decides.
		return one == null || one.size() == 0
			   ? other == null || other.size() == 0
			   : one.equals(other);
	}

	public static boolean equals(Date one, Date other) {
		// Null-safe only: two nulls are equal, and a null never equals a non-null value.
		return one == null ? other == null : one.equals(other);
	}

	public static boolean equals(Time one, Time other) {
		return one == null ? other == null : one.equals(other);
	}

	public static boolean equals(Timestamp one, Timestamp other) {
		return one == null ? other == null : one.equals(other);
	}



	public static boolean getBooleanPreference(SCProfile pro,
											   String key,
											   boolean defaultB) {
		boolean returnValue;
		// Values are stored as "Y" or "N" and read case-insensitively; a missing key or any other
		// text gives the default.
		String boolString = pro.readString(key);
		if (boolString == null) {
			returnValue = defaultB;
		} else if (boolString.equalsIgnoreCase(STR_Y)) {
			returnValue = true;
		} else if (boolString.equalsIgnoreCase(STR_N)) {
			returnValue = false;
		} else {
			returnValue = defaultB;
		}
		return returnValue;
	}

	public static void setBooleanPreference(SCProfile pro,
											String key,
											boolean value) {
		pro.writeString(key, value ? STR_Y : STR_N);
	}

	public static Image loadImage(String resource) {
		Image img;

		try {
			// The resource path is resolved against the current look-and-feel class, so a relative
			// name is looked up next to that class's package.
			Class lafClass = UIManager.getLookAndFeel().getClass();
			InputStream landfStream = lafClass.getResourceAsStream(resource);
			// A missing resource, an empty stream or an IOException all lead to a null image
			// instead of an exception.
			if (landfStream == null) {
				img = null;
			} else {
				InputStream in = new BufferedInputStream(landfStream);
				ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
				int amount;
				byte[] buffer = new byte[BUFFER_SIZE];

				// The whole stream is read into memory first, because the Toolkit builds the image
				// from a byte array.
				while ((amount = in.read(buffer)) > 0) {
					out.write(buffer, 0, amount);
				}
				in.close();
				out.flush();

				buffer = out.toByteArray();
				if (buffer == null || buffer.length == 0) {
					img = null;
				} else {
					Toolkit tk = Toolkit.getDefaultToolkit();

					img = tk.createImage(buffer);
				}
			}
		} catch (IOException e) {
			img = null;
		}

		return img;
	}



	public static boolean closeOnSuccess(SCDialogSupport dialogSupport,
										 boolean closeOnSuccess) {
		boolean retValue = closeOnSuccess;
		// Only on macOS and only when the caller asked to close is anything changed; otherwise the
		// flag is returned as given.
		if (closeOnSuccess && Platform.isMacOS()) {
			final JButton okButton =
				dialogSupport.getStandardButtonById(2);
			Runnable doCloseOnButton =
				new Runnable() {
					public final void run() {
						okButton.doClick();
					}
				};
			// The click runs later, so the dialog is closed through that button's own action.
			SwingUtilities.invokeLater(doCloseOnButton);
			// The button is clicked later, so tell the caller not to close
			// the dialog itself.
			retValue = false;
		}
		return retValue;
	}
}
