package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/*
**
** Domain
**
** Represents a domain database object.
**
*/
public class Domain extends DatabaseObject {

    // Nulls values.
    public static final byte NULLS_YES = 0,
                             NULLS_NO = 1,
                             NULLS_DEFAULT = 2;

    // Attributes.
    private short _id;
    private String _name, _creator, _baseType;
    private int _width;
    private short _scale;
    /**
     * _nulls holds one of the NULLS_ constants. _valueType is 0 for no default, 1 for a string
     * default and 2 for an expression default.
     */
    private byte _nulls, _valueType;
    private String _value;
    private boolean _isValueLiteralString;
    private String _checkConstraint;

    /**
     * Creates an empty instance of a Domain on the designated Database.
     * <p>
     * 
     * @param database
     *            a Database object associated with the SQL Anywhere database.
     * 
     * @see Database
     */
    public Domain(Database database) {
        super(database);
    }

    /******************************************************************************************************************
     * METHODS ON GETTERS AND SETTERS.
     ******************************************************************************************************************/

    /**
     * Returns the internal identifier for the domain.
     * <p>
     * If the domain object is not loaded, then 0 is returned.
     * 
     * @return a short representing the internal identifier for the domain object.
     */
    public short getId() {
        // An unloaded domain reports 0 whatever id is stored.
        if (!_isLoaded)
            return 0;
        return _id;
    }

    /**
     * Returns the name of the domain.
     * 
     * @return a String representing the name of the domain.
     */
    public String getName() {
        return _name;
    }

    /**
     * Sets the name of the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param newName
     *            a String representing the new name of the domain.
     */
    public void setName(String newName) {
        // Like every setter here, this does nothing once the domain is loaded. Because doModify
        // changes nothing, a loaded domain can only be dropped, not altered.
        if (_isLoaded)
            return;
        _name = newName;
    }

    /**
     * Returns the name of the creator for the domain.
     * 
     * @return a String representing the name of the domain creator.
     */
    public String getCreator() {
        return _creator;
    }

    /**
     * Returns the display string for the base type of the domain.
     * 
     * @return a String representing the base type of the domain.
     */
    public String getDisplayBaseType() {
        // The same display text is used for the type in CREATE DOMAIN.
        return _database.getBuiltinTypes().getDisplayTypeName(_baseType, _width, _scale);
    }

    /**
     * Returns the base type of the domain.
     * 
     * @return a String representing the base type of the domain.
     */
    public String getBaseType() {
        return _baseType;
    }

    /**
     * Sets the base type of the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param baseType
     *            a String representing the base type.
     */
    public void setBaseType(String baseType) {
        if (_isLoaded)
            return;
        _baseType = baseType;
    }

    /**
     * Returns the width of the domain.
     * 
     * @return an integer representing the width of the domain.
     */
    public int getWidth() {
        return _width;
    }

    /**
     * Sets the width of the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param newWidth
     *            an integer representing the new width of the domain.
     */
    public void setWidth(int newWidth) {
        if (_isLoaded)
            return;
        _width = newWidth;
    }

    /**
     * Returns the scale of the domain.
     * 
     * @return a short representing the scale of the domain.
     */
    public short getScale() {
        return _scale;
    }

    /**
     * Sets the scale of the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param newScale
     *            a short representing the new scale of the domain.
     */
    public void setScale(short newScale) {
        if (_isLoaded)
            return;
        _scale = newScale;
    }

    /**
     * Returns the nulls value specified for the domain.
     * <p>
     * The returned value is one of the following identifier: NULLS_YES, NULLS_NO or NULLS_DEFAULT.
     * 
     * @return a byte representing the nulls value specified for the domain.
     */
    public byte getNulls() {
        return _nulls;
    }

    /**
     * Sets the nulls value of the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * <p>
     * The new value should be one of: Domain.NULLS_YES, Domain.NULLS_NO or Domain.NULLS_DEFAULT.
     * 
     * @param newNulls
     *            a byte expressing the new nulls value of the domain.
     */
    public void setNulls(byte newNulls) {
        if (_isLoaded)
            return;
        _nulls = newNulls;
    }

    /**
     * Returns the default value type specified for the domain.
     * <p>
     * The type is one of the following: 0 (none), 1 (string) or 2 (expression).
     * 
     * @return a byte identifier representing the type of the default value specified for the domain.
     */
    public byte getValueType() {
        return _valueType;
    }

    /**
     * Sets the type of default value specified for the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * <p>
     * The new default value type should be one of: 0 (none), 1 (string) or 2 (expression).
     * 
     * @param newDefaultType
     *            a byte value representing the new type of default value for the domain.
     */
    public void setValueType(byte newDefaultType) {
        if (_isLoaded)
            return;
        _valueType = newDefaultType;
    }

    /**
     * Returns the value specified as the default value for the domain.
     * <p>
     * Returns a String representing the default value. If the returned value represents a literal string, it is not
     * quoted. The method isValueLiteralString() can be used to differentiate between the case of a literal string and
     * an expression. If there is no specified default value, then null is returned.
     * 
     * @return a String representing the default value for the domain.
     */
    public String getValue() {
        return _value;
    }

    /**
     * Sets the default value for the domain.
     * <p>
     * If the default value is a literal string, setValueLiteralString() should be called with true so that the value
     * gets quoted.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param newValue
     *            a String representing the new default value.
     */
    public void setValue(String newValue) {
        if (_isLoaded)
            return;
        _value = newValue;
    }

    /**
     * Indicates whether the default value set for the domain is a literal string or an expression.
     * 
     * @return a boolean that indicates if the value is a literal string or not.
     */
    public boolean isValueLiteralString() {
        return _isValueLiteralString;
    }

    /**
     * Specifies whether the default value is a literal string.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param isLiteralString
     *            a boolean representing whether the default value set for the domain is a literal string or an
     *            expression.
     */
    public void setValueLiteralString(boolean isLiteralString) {
        if (_isLoaded)
            return;
        _isValueLiteralString = isLiteralString;
    }

    /**
     * Returns the check constraint definition for the domain.
     * 
     * @return a String containing the SQL definition for the check constraint attached to the domain.
     */
    public String getCheckConstraint() {
        return _checkConstraint;
    }

    /**
     * Sets a check constraint definition for the domain.
     * <p>
     * This action on a loaded domain has no effect.
     * 
     * @param newValue
     *            a String representing the new check constraint for the user-defined data type.
     */
    public void setCheckConstraint(String newValue) {
        if (_isLoaded)
            return;
        _checkConstraint = newValue;
    }

    /**************************************************************************************************************************
     * DATABASE OBJECT OVERRIDE METHODS
     *************************************************************************************************************************/

    public void load() throws SAException {
        // The domain is looked up by its current name, so _name must be set first. The query is
        // closed even if loading fails.
        SQLQuery query = createQuery();
        try {
            query.open(DomainSet.getQueryStatement(_database, _name));
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }

    /**
     * Every field is filled from the row the query is already positioned on. The domain is then
     * marked loaded, after which all setters are ignored.
     */
    public void load(SQLQuery query) throws SAException {
        _id = query.getShort(DomainSet.RSC_ID);
        _name = query.getString(DomainSet.RSC_NAME);
        _creator = query.getString(DomainSet.RSC_CREATOR);
        _baseType = query.getString(DomainSet.RSC_BASE_TYPE);
        _width = query.getInt(DomainSet.RSC_WIDTH);
        _scale = query.getShort(DomainSet.RSC_SCALE);
        // Nullability arrives as a single character code and is mapped to a NULLS_ constant below.
        char nulls = query.getChar(DomainSet.RSC_NULLS);
        String defaultStr = query.getString(DomainSet.RSC_DEFAULT);
        _checkConstraint = query.getString(DomainSet.RSC_CHECK);

        // Process nulls value.
        _nulls = _getNullsId(nulls);

        // Process default status and expression.
        if (defaultStr == null) {
            // With no default in the catalog, the value type is 0 and there is no value.
            _valueType = 0;
            _value = null;
            _isValueLiteralString = false;
        } else {
            // Is the default a built-in system defined one?
            if (_database.getBuiltinTypes().isDefaultSystemDefined(_baseType, defaultStr)) {
                // A default that is system-defined for the base type is kept verbatim as an
                // expression default (type 2).
                _valueType = 2;
                _value = defaultStr;
                _isValueLiteralString = false;
            } else {
                // Non system defined.
                int strLength = defaultStr.length();
                _valueType = 1;
                // A default at least two characters long and wrapped in single quotes counts as a
                // string literal, so 'abc' is stored as abc with the literal flag set. A lone
                // quote, or an unquoted default such as 0, is kept verbatim as a non-literal.
                if (strLength > 1 && defaultStr.charAt(0) == '\'' && defaultStr.charAt(strLength - 1) == '\'') {
                    _value = _database.unquoteString(defaultStr);
                    _isValueLiteralString = true;
                } else {
                    _value = defaultStr;
                    _isValueLiteralString = false;
                }
            }
        }

        _isLoaded = true;
    }

    public void create() throws SAException {
        _executeCreateDomain();
        // Reloading after creation reads back the id and creator from the catalog, and it also
        // marks the domain loaded.
        load();
    }

    public void beginModify() {

    }

    /**
     * Modification is not supported, so this always returns false.
     */
    public boolean doModify() throws SAException {
        return false;
    }

    public void cancelModify() {

    }

    public void delete() throws SAException {
        _executeDropDomain();
    }

    public Domain duplicate() throws SAException {
        // The copy is new and unloaded, so its setters take effect. Id and creator are not copied
        // and stay unset until the copy is created or loaded.
        Domain otherDomain = new Domain(_database);
        otherDomain.setName(_name);
        otherDomain.setBaseType(_baseType);
        otherDomain.setWidth(_width);
        otherDomain.setScale(_scale);
        otherDomain.setNulls(_nulls);
        otherDomain.setValueType(_valueType);
        otherDomain.setValue(_value);
        otherDomain.setValueLiteralString(_isValueLiteralString);
        otherDomain.setCheckConstraint(_checkConstraint);
        return otherDomain;
    }

    public String getScript() throws SAException {
        // This produces the same statement that create() executes.
        return SQLAnyUtils.buildScript(new String[] { _getCreateDomainStatement() });
    }

    /**************************************************************************************************************************
     * PRIVATE METHODS
     *************************************************************************************************************************/

    private byte _getNullsId(char nulls) {

        // 'U' and any unrecognised code both map to NULLS_DEFAULT.
        switch (nulls) {
        case 'Y':
            return NULLS_YES;
        case 'N':
            return NULLS_NO;
        case 'U':
            return NULLS_DEFAULT;
        default:
            return NULLS_DEFAULT;
        }
    }

    /**
     * Each fragment carries its own leading space so it can follow the type directly.
     * NULLS_DEFAULT adds no clause.
     */
    private String _getNullsSQL() {
        switch (_nulls) {
        case NULLS_YES:
            return " NULL";
        case NULLS_NO:
            return " NOT NULL";
        case NULLS_DEFAULT:
            return "";
        default:
            return "";
        }
    }

    /**
     * This resets _valueType to 0 when there is nothing to emit, so calling it changes state. An
     * empty value still produces a quoted empty default when it is flagged literal.
     */
    private String _getValueSQL() {

        // Make sure we have a valid value type.
        if (_value == null || (_value.length() == 0 && !_isValueLiteralString))
            _valueType = 0;

        // 0: no default, 1: string default, 2: expression default.
        switch (_valueType) {
        case 0:
            return "";
        case 1:
            // Type 1 quotes the value only when it is flagged literal. Otherwise the text is
            // emitted as written, just as for type 2.
            return " DEFAULT " + (_isValueLiteralString ? quoteString(_value) : _value);
        case 2:
            return " DEFAULT " + _value;
        default:
            return "";
        }
    }

    private void _executeCreateDomain() throws SAException {
        execute(_getCreateDomainStatement());
    }

    /**
     * This builds CREATE DOMAIN, then the quoted name, the display type, the nulls clause, the
     * default and the check text, for example ending in " NOT NULL DEFAULT 0".
     */
    private String _getCreateDomainStatement() {

        StringBuilder buf = new StringBuilder(128);

        buf.append("CREATE DOMAIN ");
        buf.append(quoteIdentifier(_name));
        buf.append(' ');
        buf.append(_database.getBuiltinTypes().getDisplayTypeName(_baseType, _width, _scale));
        buf.append(_getNullsSQL());
        buf.append(_getValueSQL());
        // The check text is appended exactly as stored, so it must already be a complete clause.
        if (_checkConstraint != null && _checkConstraint.length() > 0) {
            buf.append(' ');
            buf.append(_checkConstraint);
        }

        return buf.toString();
    }

    private void _executeDropDomain() throws SAException {

        StringBuilder buf = new StringBuilder(128);

        buf.append("DROP DOMAIN ");
        buf.append(quoteIdentifier(_name));

        execute(buf.toString());
    }
}
