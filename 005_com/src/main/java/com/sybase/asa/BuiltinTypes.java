package com.sybase.asa;

import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/** Data type information for builtin data types. */
public class
BuiltinTypes
{
    // builtin data type names
    public static final String		TYPE_TINYINT = "tinyint";
    public static final String		TYPE_SMALLINT = "smallint";
    public static final String		TYPE_INTEGER = "integer";
    public static final String		TYPE_BIGINT = "bigint";
    public static final String		TYPE_UNSIGNED_SMALLINT = "unsigned smallint";
    public static final String		TYPE_UNSIGNED_INT = "unsigned int";
    public static final String		TYPE_UNSIGNED_BIGINT = "unsigned bigint";
    public static final String		TYPE_NUMERIC = "numeric";
    public static final String		TYPE_DECIMAL = "decimal";
    public static final String		TYPE_FLOAT = "float";
    public static final String		TYPE_DOUBLE = "double";
    public static final String		TYPE_CHAR = "char";
    public static final String		TYPE_VARCHAR = "varchar";
    public static final String		TYPE_LONG_VARCHAR = "long varchar";
    public static final String		TYPE_NCHAR = "nchar";
    public static final String		TYPE_NVARCHAR = "nvarchar";
    public static final String		TYPE_LONG_NVARCHAR = "long nvarchar";
    public static final String		TYPE_BINARY = "binary";
    public static final String		TYPE_VARBINARY = "varbinary";
    public static final String		TYPE_LONG_BINARY = "long binary";
    public static final String		TYPE_BIT = "bit";
    public static final String		TYPE_VARBIT = "varbit";
    public static final String		TYPE_LONG_VARBIT = "long varbit";
    public static final String		TYPE_DATE = "date";
    public static final String		TYPE_TIME = "time";
    public static final String		TYPE_TIMESTAMP = "timestamp";
    public static final String		TYPE_JAVA_LANG_OBJECT = "java.lang.Object";
    public static final String		TYPE_UNIQUEIDENTIFIER = "uniqueidentifier";
    public static final String		TYPE_XML = "xml";

    // builtin pseudo data type definitions
    public static final String		DEF_AUTOINCREMENT = "autoincrement";
    public static final String		DEF_GLOBAL_AUTOINCREMENT = "global autoincrement";
    public static final String		DEF_CURRENT_DATABASE = "current database";
    public static final String		DEF_CURRENT_USER = "current user";
    public static final String		DEF_CURRENT_PUBLISHER = "current publisher";
    public static final String		DEF_LAST_USER = "last user";
    public static final String		DEF_CURRENT_DATE = "current date";
    public static final String		DEF_CURRENT_TIME = "current time";
    public static final String		DEF_CURRENT_TIMESTAMP = "current timestamp";
    public static final String		DEF_CURRENT_UTC_TIMESTAMP = "current utc timestamp";
    public static final String		DEF_TIMESTAMP = "timestamp";
    public static final String		DEF_UTC_TIMESTAMP = "utc timestamp";
    /**
     * Length of "global autoincrement" is 20. Parsing uses it as the offset where an optional
     * "(n)" partition size starts.
     */
    public static final int		DEF_GLOBAL_AUTOINCREMENT_LEN
		= DEF_GLOBAL_AUTOINCREMENT.length ();

    // properties (for boolean values)
    private static final byte		NONE = (byte) 0x00;
    private static final byte		QUOTES = (byte) 0x01;
    private static final byte		WIDTH = (byte) 0x02;
    private static final byte		SCALE = (byte) 0x04;
    private static final byte		APPROXIMATE = (byte) 0x08;
    private static final byte		COMPRESSION = (byte) 0x10;
    private static final byte		BLOB_INDEXING = (byte) 0x20;

    // default pseudo data types per type
    private static final String[]	DEFAULTS_NONE =
					{
					};
    private static final String[]	DEFAULTS_NUMBER =
					{
						DEF_AUTOINCREMENT,
						DEF_GLOBAL_AUTOINCREMENT
					};
    private static final String[]	DEFAULTS_CHAR =
					{
						DEF_CURRENT_DATABASE,
						DEF_CURRENT_USER,
						DEF_CURRENT_PUBLISHER,
						DEF_LAST_USER,
						DEF_CURRENT_DATE,
						DEF_CURRENT_TIME,
						DEF_CURRENT_TIMESTAMP,
						DEF_CURRENT_UTC_TIMESTAMP,
						DEF_TIMESTAMP,
						DEF_UTC_TIMESTAMP
					};
    private static final String[]	DEFAULTS_BINARY =
					{
						DEF_CURRENT_DATABASE,
						DEF_CURRENT_USER,
						DEF_CURRENT_PUBLISHER,
						DEF_LAST_USER
					};
    private static final String[]	DEFAULTS_DATE =
					{
						DEF_CURRENT_DATE
					};
    private static final String[]	DEFAULTS_TIME =
					{
						DEF_CURRENT_TIME
					};
    private static final String[]	DEFAULTS_TIMESTAMP =
					{
						DEF_CURRENT_TIMESTAMP,
						DEF_CURRENT_UTC_TIMESTAMP,
						DEF_TIMESTAMP,
						DEF_UTC_TIMESTAMP
					};

    // ranges for widths and scale
    private static final short		MIN_WIDTH_NUMERIC = 1;
    private static final short		MAX_WIDTH_NUMERIC = 127;
    private static final short		MIN_SCALE_NUMERIC = 0;
    private static final short		MAX_SCALE_NUMERIC = 127;
    private static final short		MIN_WIDTH_CHAR = 1;
    private static final short		MAX_WIDTH_CHAR = Short.MAX_VALUE;
    private static final short		MIN_WIDTH_BINARY = 1;
    private static final short		MAX_WIDTH_BINARY = Short.MAX_VALUE;
    private static final short		MIN_WIDTH_BIT = 1;
    private static final short		MAX_WIDTH_BIT = Short.MAX_VALUE;

    // type data
    private static final TypeData	TYPEDATA_INTEGER =
					new TypeData (NONE, DEFAULTS_NUMBER);
    private static final TypeData	TYPEDATA_NUMERIC =
					new TypeData ((byte)(WIDTH | SCALE), DEFAULTS_NUMBER,
					MIN_WIDTH_NUMERIC, MAX_WIDTH_NUMERIC,
					MIN_SCALE_NUMERIC, MAX_SCALE_NUMERIC);
    private static final TypeData	TYPEDATA_FLOATING =
					new TypeData (APPROXIMATE,
					DEFAULTS_NUMBER);
    private static final TypeData	TYPEDATA_CHAR_MAXIMUM_LEN =
					new TypeData ((byte)(QUOTES | WIDTH | COMPRESSION | BLOB_INDEXING),
						      DEFAULTS_CHAR,
						      MIN_WIDTH_CHAR,
						      MAX_WIDTH_CHAR);
    private static final TypeData	TYPEDATA_CHAR_ARBITRARY_LEN =
					new TypeData ((byte)(QUOTES | COMPRESSION | BLOB_INDEXING),
						      DEFAULTS_CHAR);
    private static final TypeData	TYPEDATA_BINARY_MAXIMUM_LEN =
					new TypeData ((byte)(QUOTES | WIDTH | COMPRESSION| BLOB_INDEXING),
						      DEFAULTS_BINARY,
						      MIN_WIDTH_BINARY,
						      MAX_WIDTH_BINARY);
    private static final TypeData	TYPEDATA_BINARY_ARBITRARY_LEN =
					new TypeData ((byte)(QUOTES | COMPRESSION | BLOB_INDEXING),
						      DEFAULTS_BINARY);
    /**
     * Plain bit has no WIDTH or QUOTES flag, unlike varbit and long varbit, so it never gets a
     * "(n)" suffix.
     */
    private static final TypeData	TYPEDATA_BIT =
					new TypeData (NONE, DEFAULTS_NONE);
    private static final TypeData	TYPEDATA_BIT_MAXIMUM_LEN =
					new TypeData ((byte)(QUOTES | WIDTH | BLOB_INDEXING),
						      DEFAULTS_NONE,
						      MIN_WIDTH_BIT,
						      MAX_WIDTH_BIT);
    private static final TypeData	TYPEDATA_BIT_ARBITRARY_LEN =
					new TypeData ((byte)(QUOTES | BLOB_INDEXING),
						      DEFAULTS_NONE);
    private static final TypeData	TYPEDATA_DATE =
					new TypeData (QUOTES, DEFAULTS_DATE);
    private static final TypeData	TYPEDATA_TIME =
					new TypeData (QUOTES, DEFAULTS_TIME);
    private static final TypeData	TYPEDATA_TIMESTAMP =
					new TypeData (QUOTES, DEFAULTS_TIMESTAMP);
    private static final TypeData	TYPEDATA_JAVA =
					new TypeData (QUOTES, DEFAULTS_NONE);
    private static final TypeData	TYPEDATA_UNIQUEIDENTIFIER =
					new TypeData (QUOTES, DEFAULTS_NONE);

    // attributes
    private Database 				_database;
    /**
     * TreeMap keeps names in natural String order, so the name arrays come out sorted, e.g.
     * "bigint" before "binary" before "bit".
     */
    private TreeMap<String,TypeData>		_types;
    private String[]				_typeNames;
    private String[]				_typeNamesWithoutJavaLangObject;
    private Vector<String>			_typeNamesVector;
    private Vector<String>			_typeNamesWithoutJavaLangObjectVector;

    /**
     * Constructor.  The given {@link Database} object determines which
     * builtin types are available.
     *
     * @param	database the {@link Database} object to use for operations
     */
    public
    BuiltinTypes (
	Database database
	)
    {
    	// Must be assigned before _init, which queries the database for the available types.
    	_database = database;
	_init ();
    }

    private void
    _init ()
    {
	_types = new TreeMap<String,TypeData> ();

	_types.put (TYPE_TINYINT, TYPEDATA_INTEGER);
	_types.put (TYPE_SMALLINT, TYPEDATA_INTEGER);
	_types.put (TYPE_INTEGER, TYPEDATA_INTEGER);
	_types.put (TYPE_BIGINT, TYPEDATA_INTEGER);
	_types.put (TYPE_UNSIGNED_SMALLINT, TYPEDATA_INTEGER);
	_types.put (TYPE_UNSIGNED_INT, TYPEDATA_INTEGER);
	_types.put (TYPE_UNSIGNED_BIGINT, TYPEDATA_INTEGER);
	_types.put (TYPE_NUMERIC, TYPEDATA_NUMERIC);
	_types.put (TYPE_DECIMAL, TYPEDATA_NUMERIC);
	_types.put (TYPE_FLOAT, TYPEDATA_FLOATING);
	_types.put (TYPE_DOUBLE, TYPEDATA_FLOATING);
	_types.put (TYPE_CHAR, TYPEDATA_CHAR_MAXIMUM_LEN);
	_types.put (TYPE_VARCHAR, TYPEDATA_CHAR_MAXIMUM_LEN);
	_types.put (TYPE_LONG_VARCHAR, TYPEDATA_CHAR_ARBITRARY_LEN);
	// Legacy databases get no nchar, nvarchar or long nvarchar types. Varbit and xml below follow
	// the same rule.
	if (!_database.isLegacy ())
	{
	    _types.put (TYPE_NCHAR, TYPEDATA_CHAR_MAXIMUM_LEN);
	    _types.put (TYPE_NVARCHAR, TYPEDATA_CHAR_MAXIMUM_LEN);
	    _types.put (TYPE_LONG_NVARCHAR, TYPEDATA_CHAR_ARBITRARY_LEN);
	}
	_types.put (TYPE_BINARY, TYPEDATA_BINARY_MAXIMUM_LEN);
	_types.put (TYPE_VARBINARY, TYPEDATA_BINARY_MAXIMUM_LEN);
	_types.put (TYPE_LONG_BINARY, TYPEDATA_BINARY_ARBITRARY_LEN);
	_types.put (TYPE_BIT, TYPEDATA_BIT);
	if (!_database.isLegacy ())
	{
	    _types.put (TYPE_VARBIT, TYPEDATA_BIT_MAXIMUM_LEN);
	    _types.put (TYPE_LONG_VARBIT, TYPEDATA_BIT_ARBITRARY_LEN);
	}
	_types.put (TYPE_DATE, TYPEDATA_DATE);
	_types.put (TYPE_TIME, TYPEDATA_TIME);
	_types.put (TYPE_TIMESTAMP, TYPEDATA_TIMESTAMP);
	// java.lang.Object is offered only if Java is installed in the database and the server also
	// enables Java objects.
	if (_database.isJavaInstalled () && _database.getServer ().areJavaObjectsEnabled ())
	    _types.put (TYPE_JAVA_LANG_OBJECT, TYPEDATA_JAVA);
	if (_database.isNativeUniqueIdentifierAvailable ())
	    _types.put (TYPE_UNIQUEIDENTIFIER, TYPEDATA_UNIQUEIDENTIFIER);
	if (!_database.isLegacy ())
	{
	    _types.put (TYPE_XML, TYPEDATA_CHAR_ARBITRARY_LEN);
	}

	// The full array and Vector are built before the removal below, so they still include
	// java.lang.Object when it was registered.
	Set s = _types.keySet ();
	_typeNames = (String[]) s.toArray (new String[s.size ()]);
	// The Vector copies the names at this point, so later changes to the set do not reach it.
	_typeNamesVector = new Vector (s);

	// Removing a name that was never added leaves the set unchanged, so both lists are then equal.
	s.remove (TYPE_JAVA_LANG_OBJECT);
	_typeNamesWithoutJavaLangObject = (String[]) s.toArray (new String[s.size ()]);
	_typeNamesWithoutJavaLangObjectVector = new Vector (s);
    }

    /**
     * Get the {@link Database} object this {@link BuiltinTypes} uses.
     */
    public Database
    getDatabase ()
    {
	return (_database);
    }

    /**
     * Return an array of builtin data type names.
     *
     * @param	includeJavaLangObject <code>true</code> if the
     *		<code>java.lang.Object</code> data type should also
     *		be included in the list
     */
    public String[]
    getTypeNames (
	boolean	includeJavaLangObject
	)
    {
	// Returns the stored array itself, not a copy; callers must not change its elements.
	return (includeJavaLangObject ? _typeNames
		: _typeNamesWithoutJavaLangObject);
    }

    /**
     * Return a {@link Vector} of builtin data type names.
     *
     * @param	includeJavaLangObject <code>true</code> if the
     *		<code>java.lang.Object</code> data type should also
     *		be included in the list
     */
    public Vector<String>
    getTypeNamesVector (
	boolean	includeJavaLangObject
	)
    {
	return (includeJavaLangObject ? _typeNamesVector
		: _typeNamesWithoutJavaLangObjectVector);
    }

    /**
     * Determine whether the given type name is a builtin type.
     *
     * @return <code>true</code> if the corresponding data type is a
     *	builtin type
     */
    public boolean
    isBuiltinType (
	String name
	)
    {
	// Guarded because TreeMap with natural ordering throws NullPointerException on a null key;
	// null is reported as not builtin.
	if (name == null)
	    return (false);
	else
	    return (_types.get (name) != null);
    }

    /**
     * Return wether the given type needs quotes in DDL statements
     * around literal values.
     *
     * @param type the name of the type to test for
     * @return <code>true</code> if the type needs quotes in DDL
     */
    public boolean
    needsQuotes (
	String type
	)
    {
	if (type == null)
	    return (false);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null)
		&& ((typeData.props & QUOTES) != 0));
    }

    /**
     * Return wether the given type supports declaring a width. If a type
     * does not provide a width, then {@link #getMinimumWidth} and
     * {@link #getMaximumWidth} will return -1.
     *
     * @param type the name of the type to test for
     * @return <code>true</code> if the type supports a width
     */
    public boolean
    hasWidth (
	String type
	)
    {
	if (type == null)
	    return (false);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null)
		&& ((typeData.props & WIDTH) != 0));
    }

    /**
     * Return the minimum width that a type needs.
     *
     * @param type the name of the type to test for
     * @return the minimum width for this type, or -1 if the type does not
     *	support a width at all
     */
    public int
    getMinimumWidth (
	String type
	)
    {
	// Examples: "varchar" gives 1, "numeric" gives 1, "integer" and unknown names give -1.
	if (type == null)
	    return (-1);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null) ? typeData.minWidth : -1);
    }

    /**
     * Return the maximum width that a type supports.
     *
     * @param type the name of the type to test for
     * @return the maximum width for this type, or -1 if the type does not
     *	support a width at all
     */
    public int
    getMaximumWidth (
	String type
	)
    {
	// Examples: "varchar" gives 32767, "numeric" gives 127, "date" gives -1.
	if (type == null)
	    return (-1);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null) ? typeData.maxWidth : -1);
    }

    /**
     * Return wether the given type supports declaring a scale.
     *
     * @param type the name of the type to test for
     * @return <code>true</code> if the type supports a scale
     */
    public boolean
    hasScale (
	String type
	)
    {
	if (type == null)
	    return (false);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null)
		&& ((typeData.props & SCALE) != 0));
    }

    /**
     * Return the minimum scale that a type needs.
     *
     * @param type the name of the type to test for
     * @return the minimum scale for the given type, or -1 if the
     *	type does not support a scale
     */
    public short
    getMinimumScale (
	String type
	)
    {
	// Only numeric and decimal carry a scale range (0..127); every other type yields -1.
	if (type == null)
	    return ((short) -1);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null) ? typeData.minScale : ((short) -1));
    }

    /**
     * Return the maximum scale that a type supports.
     *
     * @param type the name of the type to test for
     * @return the maximum scale for the given type, or -1 if the
     *	type does not support a scale
     */
    public short
    getMaximumScale (
	String type
	)
    {
	if (type == null)
	    return ((short) -1);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null) ? typeData.maxScale : ((short) -1));
    }

    /**
     * Return whether the given type is approximate as opposed to
     * exact. For example, <code>float</code> and <code>double</code>
     * are approximate whereas <code>numeric(10,2)</code> is exact.
     *
     * @param type the name of the type to test for
     * @return <code>true</code> if the type is approximate
     */
    public boolean
    isApproximate (
	String type
	)
    {
	if (type == null)
	    return (false);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null)
		&& ((typeData.props & APPROXIMATE) != 0));
    }

    /**
     * Return whether the given type supports being compressed.
     *
     * @param type the name of the type to test for
     * @return <code>true</code> if the type is supports compression
     */
    public boolean
    supportsCompression (
	String type
	)
    {
	// Legacy databases report no compression for any type, even types whose props carry the
	// COMPRESSION bit.
	if (_database.isLegacy ())
	    return (false);

	if (type == null)
	    return (false);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null)
		&& ((typeData.props & COMPRESSION) != 0));
    }

    /**
     * Return whether the given type supports being blob indexed.
     *
     * @param type the name of the type to test for
     * @return <code>true</code> if the type is supports blob indexing
     */
    public boolean
    supportsBlobIndexing (
	String type
	)
    {
	// Same legacy rule as supportsCompression: false regardless of the BLOB_INDEXING bit.
	if (_database.isLegacy ())
	    return (false);

	if (type == null)
	    return (false);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null)
		&& ((typeData.props & BLOB_INDEXING) != 0));
    }

    /**
     * Return a display type name for the given type,
     * e.g. <code>"numeric(10,2)"</code>.
     *
     * @param type the name of the type
     * @param width the width of the type
     * @param scale the scale of the type
     * @return the display type name
     */
    public String
    getDisplayTypeName (
	String type,
	int width,
	short scale
	)
    {
	// Width and scale are not checked against the type's ranges here. Examples: ("numeric", 10, 2)
	// gives "numeric(10,2)", ("varchar", 30, x) gives "varchar(30)", ("date", x, x) gives "date".
	if (type == null)
	    return (null);

	TypeData typeData = (TypeData) _types.get (type);
	if (typeData != null)
	{
	    if ((typeData.props & WIDTH) != 0)
	    {
		if ((typeData.props & SCALE) != 0)
		{
		    return (type + '(' + String.valueOf (width)
			    + ',' + String.valueOf (scale) + ')');
		}
		else
		{
		    return (type + '(' + String.valueOf (width) + ')');
		}
	    }
	}
	// Unknown types and types without WIDTH come back unchanged.
	return (type);
    }

    /**
     * Return an array of system defined default strings that are valid
     * for the given data type, e.g. <code>"autoincrement"</code>.
     *
     * @param type name of the data type
     * @return array of system defined default strings; an empty
     *		array if this type supports no system defined defaults
     */
    public String[]
    getSystemDefinedDefaults (
	String type
	)
    {
	// Never returns null; null or unknown types get the empty array. Known types return their
	// shared defaults array.
	if (type == null)
	    return (DEFAULTS_NONE);

	TypeData typeData = (TypeData) _types.get (type);
	return ((typeData != null) ? typeData.defaults : DEFAULTS_NONE);
    }

    /**
     * Return whether the given default is defined by the system
     * for the given data type.
     *
     * @param type name of the data type
     * @param value default that is to be checked
     * @return <code>true</code> if the given default is a system
     *		defined default; <code>false</code> otherwise
     */
    public boolean
    isDefaultSystemDefined (
	String type,
	String value
	)
    {
	if (type == null)
	    return (false);

	// value must be non-null when the type has defaults; otherwise regionMatches throws
	// NullPointerException.
	TypeData typeData = (TypeData) _types.get (type);
	if (typeData != null)
	{
	    String[] defaults = typeData.defaults;
	    // The match is a case-insensitive prefix test, so "GLOBAL AUTOINCREMENT(4)" is accepted
	    // for a numeric type. A value shorter than a default never matches it.
	    for (int index = 0; index < defaults.length; ++index)
	    {
		// we also have to check for a prefix for "global autoincrement"
		if (value.regionMatches (true, 0, defaults[index], 0,
					 defaults[index].length ()))
		    return (true);
	    }
	}

	return (false);
    }

    /**
     * Return whether this default value allows a user provided partition size.
     * Presently, only "global autoincrement" will return <code>true</code>.
     *
     * @param value default value
     *
     * @return <code>true</code> if the default value allows to specify
     *		the partition size in parentheses
     */
    public boolean
    allowsPartitionSize (
	String value
	)
    {
	// e.g. "global autoincrement" or "global autoincrement(4)"
	return (value.regionMatches (true, 0, DEF_GLOBAL_AUTOINCREMENT, 0,
				     DEF_GLOBAL_AUTOINCREMENT_LEN));
    }

    /**
     * Parse a string like "global autoincrement(4)", and return the
     * partition size (e.g. "4") if the string contains one, and store
     * the stripped string in the passed in {@link StringBuilder} object.
     *
     * @param value default value
     * @param sb {@link StringBuilder} object to store the "stripped" version
     *		of <code>value</code>
     *
     * @return the partition size contained in <code>value</code>, or
     *		<code>null</code> if <code>value</code> does not
     *		allow a partition size at all or is not valid
     */
    public String
    parsePartitionSize (
	String value,
	StringBuilder sb
	)
    {
	// Returns null and leaves sb untouched when the prefix is absent.
	if (!value.regionMatches (true, 0, DEF_GLOBAL_AUTOINCREMENT, 0,
				  DEF_GLOBAL_AUTOINCREMENT_LEN))
	    return (null);

	int length = value.length ();
	String partitionSize;

	// The suffix must be exactly "(" + at least one char + ")". For "global autoincrement(4)" the
	// length is 23, 23 - 20 = 3, and the result is "4". "global autoincrement()" gives 2 and is
	// rejected, as is "global autoincrement (4)" because of the space. The text between the
	// parentheses is not checked to be numeric.
	if (length > DEF_GLOBAL_AUTOINCREMENT_LEN)
	{
	    if (value.charAt (DEF_GLOBAL_AUTOINCREMENT_LEN) != '('
		|| value.charAt (length - 1) != ')'
		|| length - DEF_GLOBAL_AUTOINCREMENT_LEN <= 2)
		return (null);

	    partitionSize = value.substring (DEF_GLOBAL_AUTOINCREMENT_LEN + 1,
					     length - 1);
	}
	else
	    partitionSize = "";

	// sb is appended to, not cleared. It always receives the lowercase constant, whatever case the
	// input used.
	sb.append (DEF_GLOBAL_AUTOINCREMENT);
	return (partitionSize);
    }

    /**
     * Class to store properties of a data type.
     */
    static class
    TypeData
    {
	byte		props;
	String[]	defaults;
	int		minWidth;
	int		maxWidth;
	short		minScale;
	short		maxScale;

	TypeData (
	    byte	props,
	    String[]	defaults
	    )
	{
	    // -1 for both width bounds and both scale bounds: no width and no scale.
	    this (props, defaults, -1, -1, (short) -1, (short) -1);
	}

	TypeData (
	    byte	props,
	    String[]	defaults,
	    int		minWidth,
	    int		maxWidth
	    )
	{
	    // Width range only; the scale bounds stay -1.
	    this (props, defaults, minWidth, maxWidth, (short) -1, (short) -1);
	}

	TypeData (
	    byte	props,
	    String[]	defaults,
	    int		minWidth,
	    int		maxWidth,
	    short	minScale,
	    short	maxScale
	    )
	{
	    this.props = props;
	    this.defaults = defaults;
	    this.minWidth = minWidth;
	    this.maxWidth = maxWidth;
	    this.minScale = minScale;
	    this.maxScale = maxScale;
	}
    }
}
