/*
 * Holds one index column as read from a single catalog query row. load(SQLQuery) fills two
 * parallel sets of attributes: the plain ones from result columns 1 to 17 and the primary ones
 * from columns 18 to 32. It then derives each set's data type, width, scale and default
 * classification. Once load sets the inherited _isLoaded flag, the setters stop taking effect. The
 * display type methods hand the stored type, width and scale to the database's builtin type table.
 * The create, modify, delete and duplicate methods have empty bodies or fixed return values.
 */
package com.sybase.asa;

/** A class representing an index column */
public class IndexColumn extends DatabaseObject {
    /**
     * The owning index, fixed at construction; for legacy databases load uses its category to
     * decide how the sequence is numbered.
     */
    private Index   _index;
    private short   _sequence;
    private boolean _isAscending;
    private long    _id;
    private java.math.BigDecimal _objectId;
    private String  _name;
    private String  _dataType;
    private int     _width;
    private short   _scale;
    private String  _baseType;
    private boolean _isCompressed;
    private boolean _isNullAllowed;
    private boolean _isUnique;
    private boolean _isInPrimaryKey;
    /**
     * Set by load: 0 when there is no default text, 3 when result column 14 is 'C', 2 when the
     * builtin types call the default system defined, and 1 otherwise.
     */
    private byte    _valueType;
    /**
     * Default text as classified by load; for a quoted literal this holds the unquoted form and
     * _isValueLiteralString is true.
     */
    private String  _value;
    private boolean _isValueLiteralString;
    private String  _checkConstraint;
    private String  _comment;
    /**
     * The fields from here on mirror the ones above and are filled by load from result columns 18
     * to 32 under the same rules.
     */
    private long    _primaryId;
    private java.math.BigDecimal _primaryObjectId;
    private String  _primaryName;
    private String  _primaryDataType;
    private int     _primaryWidth;
    private short   _primaryScale;
    private String  _primaryBaseType;
    private boolean _isPrimaryCompressed;
    private boolean _isPrimaryNullAllowed;
    private boolean _isPrimaryUnique;
    private boolean _isPrimaryInPrimaryKey;
    private byte    _primaryValueType;
    private String  _primaryValue;
    private boolean _isPrimaryValueLiteralString;
    private String  _primaryCheckConstraint;
    private String  _primaryComment;

    /** Constructor */
    public IndexColumn(Database database, Index index) {
        super(database);
        _index = index;
    }

    public Index getIndex() {return _index;}

    public short getSequence() {return _sequence;}
    /**
     * Like every setter here, this silently ignores the value once load has marked the object
     * loaded, so values can only be staged before loading.
     */
    public void setSequence(short value) {
        if (_isLoaded) return;
        _sequence = value;
    }
    public boolean isAscending() {return _isAscending;}

    public void setAscending(boolean value) {
        if (_isLoaded) return;
        _isAscending = value;
    }
    public long getId() {return _id;}

    public java.math.BigDecimal getObjectId() {return _objectId;}

    public String getName() {return _name;}
    public void setName(String value) {
        if (_isLoaded) return;
        _name = value;
    }
    /**
     * The builtin type table formats the name; when load took a named type, width and scale are
     * zero and only the name feeds the formatting.
     */
    public String getDisplayDataType() {
        return _database.getBuiltinTypes().getDisplayTypeName(_dataType, _width, _scale);
    }
    public String getDataType() {return _dataType;}
    public int getWidth() {return _width;}

    public short getScale() {return _scale;}
    public String getBaseType() {return _baseType;}

    public boolean isCompressed() {return _isCompressed;}
    public boolean isNullAllowed() {return _isNullAllowed;}

    public boolean isUnique() {return _isUnique;}

    public boolean isInPrimaryKey() {return _isInPrimaryKey;}

    public byte getValueType() {return _valueType;}

    public String getValue() {return _value;}

    public boolean isValueLiteralString() {return _isValueLiteralString;}

    public String getCheckConstraint() {return _checkConstraint;}

    public String getComment() {return _comment;}

    public long getPrimaryId() {return _primaryId;}

    public java.math.BigDecimal getPrimaryObjectId() {return _primaryObjectId;}

    public String getPrimaryName() {return _primaryName;}
    public void setPrimaryName(String value) {
        if (_isLoaded) return;
        _primaryName = value;
    }
    /**
     * Same as getDisplayDataType, but over the primary type, width and scale.
     */
    public String getDisplayPrimaryDataType() {
        return _database.getBuiltinTypes().getDisplayTypeName(_primaryDataType, _primaryWidth, _primaryScale);
    }
    public String getPrimaryDataType() {return _primaryDataType;}
    public int getPrimaryWidth() {return _primaryWidth;}

    public short getPrimaryScale() {return _primaryScale;}
    public String getPrimaryBaseType() {return _primaryBaseType;}

    public boolean isPrimaryCompressed() {return _isPrimaryCompressed;}
    public boolean isPrimaryNullAllowed() {return _isPrimaryNullAllowed;}

    public boolean isPrimaryUnique() {return _isPrimaryUnique;}

    public boolean isPrimaryInPrimaryKey() {return _isPrimaryInPrimaryKey;}

    public byte getPrimaryValueType() {return _primaryValueType;}

    public String getPrimaryValue() {return _primaryValue;}

    public boolean isPrimaryValueLiteralString() {return _isPrimaryValueLiteralString;}

    public String getPrimaryCheckConstraint() {return _primaryCheckConstraint;}

    public String getPrimaryComment() {return _primaryComment;}

    /**
     * The script is only the column name; the ascending flag is not added to it.
     */
    public String getScript() throws SAException {
        return _name;
    }

    public void load() throws SAException {
    }

    public void load(SQLQuery query) throws SAException {
        short sobj;
        // Result columns are read by fixed position, so the query feeding this method must return
        // all 32 of them in exactly this order.
        _sequence = query.getShort(1);
        _isAscending = query.isThisChar(2, 'A');
        _id = query.getLong(3);
        _objectId = query.getBigDecimal(4);
        _name = query.getString(5);
        _baseType = query.getString(6);
        int iobj = query.getInt(7);
        sobj = query.getShort(8);
        String typeName = query.getString(9);
        _isCompressed = query.isYes(10);
        _isNullAllowed = query.isYes(11);
        _isUnique = query.isYes(12);
        _isInPrimaryKey = query.isYes(13);
        boolean charDefault = query.isThisChar(14, 'C');
        String defaultValue = query.getString(15);
        _checkConstraint = query.getString(16);
        _comment = query.getString(17);
        _primaryId = query.getLong(18);
        _primaryObjectId = query.getBigDecimal(19);
        _primaryName = query.getString(20);
        _primaryBaseType = query.getString(21);
        int iobjp = query.getInt(22);
        short sobjp = query.getShort(23);
        String ptypeName = query.getString(24);
        _isPrimaryCompressed = query.isYes(25);
        _isPrimaryNullAllowed = query.isYes(26);
        _isPrimaryUnique = query.isYes(27);
        _isPrimaryInPrimaryKey = query.isYes(28);
        boolean pcharDefault = query.isThisChar(29, 'C');
        String pdefaultValue = query.getString(30);
        _primaryCheckConstraint = query.getString(31);
        _primaryComment = query.getString(32);

        // Legacy databases: key index columns are numbered by row position
        if (_database.isLegacy()) {
            // Row numbers start at 1, so the third row gets sequence 2; category 3, or any other
            // category value, keeps the sequence read from column 1.
            switch (_index.getCategory()) {
            case 1:
            case 2:
                _sequence = (short)(query.getRow() - 1);
                break;
            case 3:
                break;
            }
        }

        // With no named type in column 9, the base type is used with the width and scale from
        // columns 7 and 8; for example, base decimal with 10 and 2 gives decimal, width 10, scale
        // 2, while a named type resets width and scale to 0.
        if (typeName == null) {
            _dataType = _baseType;
            _width = iobj;
            _scale = sobj;
        } else {
            _dataType = typeName;
            _width = 0;
            _scale = 0;
        }

        if (ptypeName == null) {
            _primaryDataType = _primaryBaseType;
            _primaryWidth = iobjp;
            _primaryScale = sobjp;
        } else {
            _primaryDataType = ptypeName;
            _primaryWidth = 0;
            _primaryScale = 0;
        }

        // An empty string counts as no default, exactly like null.
        if (defaultValue == null || defaultValue.length() == 0) {
            _valueType = 0;
            _value = null;
            _isValueLiteralString = false;
        } else if (charDefault) {
            _valueType = 3;
            _value = defaultValue;
            _isValueLiteralString = false;
        } else if (_database.getBuiltinTypes().isDefaultSystemDefined(_baseType, defaultValue)) {
            _valueType = 2;
            _value = defaultValue;
            _isValueLiteralString = false;
        } else {
            int ndx;
            _valueType = 1;
            // A value needs at least two characters and a quote at each end to count as a literal:
            // 'abc' is unquoted through the database and flagged, while a lone quote of length 1
            // is kept as it is.
            if ((ndx = defaultValue.length()) > 1 && defaultValue.charAt(0) == '\'' &&
                                            defaultValue.charAt(ndx - 1) == '\'') {
                _value = _database.unquoteString(defaultValue);
                _isValueLiteralString = true;
            } else {
                _value = defaultValue;
                _isValueLiteralString = false;
            }
        }

        // Same classification as for the plain default, applied to the primary default and checked
        // against the primary base type.
        if (pdefaultValue == null || pdefaultValue.length() == 0) {
            _primaryValueType = 0;
            _primaryValue = null;
            _isPrimaryValueLiteralString = false;
        } else if (pcharDefault) {
            _primaryValueType = 3;
            _primaryValue = pdefaultValue;
            _isPrimaryValueLiteralString = false;
        } else if (_database.getBuiltinTypes().isDefaultSystemDefined(_primaryBaseType, pdefaultValue)) {
            _primaryValueType = 2;
            _primaryValue = pdefaultValue;
            _isPrimaryValueLiteralString = false;
        } else {
            int pndx;
            _primaryValueType = 1;
            if ((pndx = pdefaultValue.length()) > 1 && pdefaultValue.charAt(0) == '\'' &&
                                            pdefaultValue.charAt(pndx - 1) == '\'') {
                _primaryValue = _database.unquoteString(pdefaultValue);
                _isPrimaryValueLiteralString = true;
            } else {
                _primaryValue = pdefaultValue;
                _isPrimaryValueLiteralString = false;
            }
        }
        // Set only after every field is filled; from here on the setters ignore their calls.
        _isLoaded = true;
    }

    public void create() throws SAException {
    }

    public void beginModify() {
    }

    public boolean doModify() throws SAException {
        // Returns false without doing any work.
        return false;
    }

    public void cancelModify() {
    }

    public void delete() throws SAException {
    }

    public IndexColumn duplicate() throws SAException {
        // Returns null rather than a copy, so callers must handle a null result.
        return null;
    }
}
