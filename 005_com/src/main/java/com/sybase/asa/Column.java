package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;

public class Column extends DatabaseObject
{

  public Column(Database database, Table table)
  {
    super(database);

    _table = table;
    _builtinTypes = database.getBuiltinTypes();
  }

  // reference to the table that owns this column
  public Table getTable()
  {
    return _table;
  }

  public void setTable(Table table)
  {
    // Ignored once loaded; the same applies to setBaseType.
    if (_isLoaded)
      return;

    _table = table;
  }

  // column id
  public long getId()
  {
    // Returns 0 until loaded, and getObjectId returns zero.
    return !_isLoaded ? 0 : _id;
  }

  // internal object id
  public BigDecimal getObjectId()
  {
    return !_isLoaded ? BigDecimal.ZERO : _objectId;
  }

  // column name
  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  // type name
  public String getDataType()
  {
    return _dataType;
  }

  // data type with width and scale, as displayed
  public String getDisplayDataType()
  {
    return _builtinTypes.getDisplayTypeName(_dataType, _width, _scale);
  }

  public void setDataType(String dataType)
  {
    setDataType(dataType, true);
  }

  // sets the specified data type
  //
  // When checkBuiltin is true, a data type that is not built-in is ignored.
  public void setDataType(String dataType, boolean checkBuiltin)
  {
    if (checkBuiltin && !_builtinTypes.isBuiltinType(dataType))  // not a valid built-in data type
      return;

    _dataType = dataType;
    _setBaseType(dataType);

    // Width is clamped to 1 through the type's maximum, so a width of 0 becomes 1. setWidth then
    // lowers the scale if it now exceeds the width.
    if (hasWidth())
      setWidth(Math.max(1, Math.min(_width, _builtinTypes.getMaximumWidth(_dataType))));
  }

  // sets the specified domain
  public void setDataType(Domain domain)
  {
    _dataType = domain.getName();
    _setBaseType(domain.getBaseType());
  }

  // sets the specified Java CLASS base data type
  public void setDataType(JavaClass javaClass)
  {
    _dataType = javaClass.getName();
    _setBaseType(javaClass.getBaseType());
  }

  // returns whether the data type has width information
  public boolean hasWidth()
  {
    return _dataType != null && _builtinTypes.hasWidth(_dataType);
  }

  // column width
  public int getWidth()
  {
    return _width;
  }

  public void setWidth(int width)
  {
    _width = width;

    // For example, width 5 with scale 8 leaves scale 5.
    if (hasScale())
      setScale((short) Math.min(_scale, _width));  // prevent Scale from becoming > Width
  }

  // returns whether the data type has scale information
  public boolean hasScale()
  {
    return _dataType != null && _builtinTypes.hasScale(_dataType);
  }

  // column scale
  public short getScale()
  {
    return _scale;
  }

  public void setScale(short scale)
  {
    _scale = scale;
  }

  // type name with domain replaced by base type
  public String getBaseType()
  {
    return _baseType;
  }

  public void setBaseType(String baseType)
  {
    if (_isLoaded)
      return;

    _setBaseType(baseType);
  }

  // returns whether the column supports compression
  public boolean supportsCompression()
  {
    return _builtinTypes.supportsCompression(_baseType);
  }

  // is the column compressed
  public boolean isCompressed()
  {
    return _isCompressed;
  }

  public void setCompressed(boolean isCompressed)
  {
    _isCompressed = isCompressed;
  }

  // is the column allowed to contain NULLs
  public boolean isNullAllowed()
  {
    return _isNullAllowed;
  }

  public void setNullAllowed(boolean isNullAllowed)
  {
    _isNullAllowed = isNullAllowed;

    // Allowing nulls clears unique and primary key membership. Setting false does not restore
    // them.
    if (isNullAllowed)
    {
      _isUnique = false;
      _isInPrimaryKey = false;  // NULL clears primary key
    }
  }

  // is the column defined to have unique values
  public boolean isUnique()
  {
    return _isUnique;
  }

  public void setUnique(boolean isUnique)
  {
    _isUnique = isUnique;

    // A unique column is always NOT NULL; the same holds for primary key columns below.
    if (isUnique)
      _isNullAllowed = false;  // NOT NULL
  }

  // is the column part of the primary key
  public boolean isInPrimaryKey()
  {
    return _isInPrimaryKey;
  }

  public void setInPrimaryKey(boolean isInPrimaryKey)
  {
    _isInPrimaryKey = isInPrimaryKey;

    if (isInPrimaryKey)
      _isNullAllowed = false;  // NOT NULL
  }

  // default type
  // possible values: NONE, USER_DEFINED, SYSTEM_DEFINED, COMPUTED
  // NONE means no clause, USER_DEFINED means a literal value, SYSTEM_DEFINED
  // means a system function
  public byte getValueType()
  {
    return _valueType;
  }

  public void setValueType(byte valueType)
  {
    _valueType = valueType;
  }

  // default value
  // if null, no DEFAULT nor COMPUTE clause is produced
  // for COMPUTED, it contains the value expression
  // for USER_DEFINED string literals, it contains the string without
  // delimiters
  public String getValue()
  {
    return _value;
  }

  public void setValue(String value)
  {
    _value = value;
  }

  // is the user-defined value a string literal
  public boolean isValueLiteralString()
  {
    return _isValueLiteralString;
  }

  public void setValueLiteralString(boolean isValueLiteralString)
  {
    _isValueLiteralString = isValueLiteralString;
  }

  // check constraint
  // if null or empty, no CHECK clause is produced
  public String getCheckConstraint()
  {
    return _checkConstraint;
  }

  public void setCheckConstraint(String checkConstraint)
  {
    _checkConstraint = checkConstraint;
  }

  // are blobs on this column indexed in the full text index
  public boolean areBlobsIndexed()
  {
    return _areBlobsIndexed;
  }

  public void setBlobsIndexed(boolean blobsIndexed)
  {
    _areBlobsIndexed = blobsIndexed;
  }

  public String getComment()
  {
    return _comment;
  }

  public void setComment(String comment)
  {
    _comment = comment;
  }

  // returns whether the name and type are set and width and scale are in range
  public boolean isMinimallyDefined()
  {
    boolean name = _name != null && _name.length() > 0;
    boolean type = _dataType != null && _dataType.length() > 0;
    // Bounds are checked only for types that have width or scale.
    boolean width = !(hasWidth() && (_width < _builtinTypes.getMinimumWidth(_dataType) ||
      _width > _builtinTypes.getMaximumWidth(_dataType)));
    boolean scale = !(hasScale() && (_scale < _builtinTypes.getMinimumScale(_dataType) ||
      _scale > _builtinTypes.getMaximumScale(_dataType)));

    return name && type && width && scale;
  }

  /**
   * Width and scale count only for types that have them. Value and literal flag count only when
   * the default type is not NONE, so a leftover value under NONE is not a change. Each && binds
   * tighter than the || around it.
   */
  public boolean isModified()
  {
    return !SQLAnyUtils.equals(_name, _nameCache) ||
      !SQLAnyUtils.equals(_dataType, _dataTypeCache) ||
      _builtinTypes.hasWidth(_dataType) && _width != _widthCache ||
      _builtinTypes.hasScale(_dataType) && _scale != _scaleCache ||
      _isCompressed != _isCompressedCache ||
      _isNullAllowed != _isNullAllowedCache ||
      _isUnique != _isUniqueCache ||
      _isInPrimaryKey != _isInPrimaryKeyCache ||
      _valueType != _valueTypeCache ||
        _valueType != NONE &&
        !SQLAnyUtils.equals(_value, _valueCache) ||
        _valueType != NONE &&
        _isValueLiteralString != _isValueLiteralStringCache ||
      !SQLAnyUtils.equals(_checkConstraint, _checkConstraintCache) ||
      _areBlobsIndexed != _areBlobsIndexedCache ||
      !SQLAnyUtils.equals(_comment, _commentCache);
  }

  public boolean isMarkedForDeletion()
  {
    return _isMarkedForDeletion;
  }

  // sets whether the column is marked for deletion
  public void setMarkedForDeletion(boolean isMarkedForDeletion)
  {
    _isMarkedForDeletion = isMarkedForDeletion;
  }

  // returns whether the modification to the column scheduled to be applied can
  // be performed only after the primary key is dropped
  public boolean mustDropPrimaryKeyToModify()
  {
    // Based on the primary key membership recorded by beginModify. Any pending change to type,
    // width or scale, or allowing nulls, requires dropping the key first.
    return _isInPrimaryKeyCache && (
      !SQLAnyUtils.equals(_dataType, _dataTypeCache) ||
        _builtinTypes.hasWidth(_dataType) && _width != _widthCache ||
        _builtinTypes.hasScale(_dataType) && _scale != _scaleCache ||
        _isNullAllowed);
  }

  // returns the column's SQL
  public String getColumnSQL()
  {
    StringBuilder sb = new StringBuilder(128);

    sb.append(quoteIdentifier(_name));
    sb.append(' ');

    // Built-in types show width and scale. Domains and Java classes are quoted as identifiers.
    if (_dataType != null && _dataType.length() > 0 && _builtinTypes.isBuiltinType(_dataType))
      sb.append(_builtinTypes.getDisplayTypeName(_dataType, _width, _scale));
    else
      sb.append(quoteIdentifier(_dataType));

    if(_isCompressed)
      sb.append(" COMPRESSED");

    // Indexing is implied where supported, so only turning it off needs a clause.
    if (_builtinTypes.supportsBlobIndexing(_baseType) && !_areBlobsIndexed)
      sb.append(" NO INDEX");

    sb.append(_isNullAllowed ? " NULL" : " NOT NULL");

    // proxy tables get no DEFAULT, UNIQUE or CHECK clauses
    if (!_table.isProxy())
    {
      String value = _getValueSQL();
      if (value != null && value.length() > 0)
      {
        sb.append(' ');
        sb.append(value);
      }

      if (_isUnique)
        sb.append(" UNIQUE");

      if (_checkConstraint != null && _checkConstraint.length() > 0)
      {
        sb.append(' ');
        sb.append(_checkConstraint);
      }
    }

    return sb.toString();
  }

  // issues the column's current check constraint again
  public void reApplyCheckConstraint() throws SAException
  {
    _executeModifyCheckConstraint(true);
  }

  // load this column from the database
  @Override
  public void load() throws SAException
  {
    // The query is closed even when loading fails.
    SQLQuery query = createQuery();
    try
    {
      query.open(ColumnSet.getQueryStatement(_database, _table.getOwner(), _table.getName(), _name));
      query.next();
      load(query);
    }
    finally
    {
      query.close();
    }
  }

  // load this column from the row associated with the given query
  @Override
  public void load(SQLQuery query) throws SAException
  {
    // Column positions must match ColumnSet.getQueryStatement.
    _id = query.getLong(1);
    _objectId = query.getBigDecimal(2);
    _name = query.getString(3);
    _baseType = query.getString(4);
    int width = query.getInt(5);
    short scale = query.getShort(6);
    String dataType = query.getString(7);
    _isCompressed = query.getByte(8) == 1;
    _isNullAllowed = query.isYes(9);
    _isUnique = query.isYes(10);
    _isInPrimaryKey = query.isYes(11);
    boolean isComputed = query.isThisChar(12, 'C');
    String defaultValue = query.getString(13);
    _checkConstraint = query.getString(14);
    byte indexed = query.getByte(15);
    // wasNull must follow getByte(15) directly, before any other getter.
    boolean indexedWasNull = query.wasNull();
    _comment = query.getString(16);

    // A null type name means the column is not on a domain, so the base type is the type.
    if (dataType == null)
      _dataType = _baseType;
    else
      _dataType = dataType;

    _width = width;
    _scale = scale;

    if (defaultValue == null)  // no default or compute clause
    {
      _valueType = NONE;
      _value = null;
      _isValueLiteralString = false;
    }
    else  // either default or compute clause
    {
      if (isComputed)  // computed column
      {
        _valueType = COMPUTED;
        _value = defaultValue;
        _isValueLiteralString = false;
      }
      else
      {
        // System-defined defaults are recognised before the quote test, so they are never taken as
        // literals.
        if (_builtinTypes.isDefaultSystemDefined(_baseType, defaultValue))
        {
          _valueType = SYSTEM_DEFINED;
          _value = defaultValue;
          _isValueLiteralString = false;
        }
        else
        {
          _valueType = USER_DEFINED;
          int l;
          // A default of at least two characters that starts and ends with a single quote is
          // stored unquoted and flagged as a literal, so 'abc' becomes abc. A lone quote character
          // is kept as is.
          if ((l = defaultValue.length()) > 1 && defaultValue.charAt(0) == '\'' &&
            defaultValue.charAt(l - 1) == '\'')
          {
            _value = _database.unquoteString(defaultValue);
            _isValueLiteralString = true;
          }
          else
          {
            _value = defaultValue;
            _isValueLiteralString = false;
          }
        }
      }
    }

    // when the index flag is NULL, fall back to whether the base type supports blob indexing
    if (indexedWasNull)
      _areBlobsIndexed = _builtinTypes.supportsBlobIndexing(_baseType);
    else
      _areBlobsIndexed = indexed == 1;

    _isLoaded = true;
  }

  // create this column in the database
  @Override
  public void create() throws SAException
  {
    // Issues nothing when the table is not loaded. Otherwise the column is reloaded to pick up its
    // id and object id.
    if (!_table.isLoaded())
      return;

    _executeAddColumn();
    _executeSetComment(false);

    load();
  }

  /**
   * Snapshot that isModified and the _execute steps compare against. Each step updates its own
   * cache after executing, so steps that already ran are not reissued after a later step fails.
   */
  @Override
  public void beginModify()
  {
    _nameCache = _name;
    _dataTypeCache = _dataType;
    _widthCache = _width;
    _scaleCache = _scale;
    _isCompressedCache = _isCompressed;
    _isNullAllowedCache = _isNullAllowed;
    _isUniqueCache = _isUnique;
    _isInPrimaryKeyCache = _isInPrimaryKey;
    _valueTypeCache = _valueType;
    _valueCache = _value;
    _isValueLiteralStringCache = _isValueLiteralString;
    _checkConstraintCache = _checkConstraint;
    _areBlobsIndexedCache = _areBlobsIndexed;
    _commentCache = _comment;
  }

  /**
   * Steps run in this order for a reason. The rename goes first because every later statement
   * names the column by the new _name. The data type change goes before nulls and unique, since it
   * may drop UNIQUE and clear _isUniqueCache, and _executeAlterNullsAndUnique then adds UNIQUE
   * back while _isUnique is still true. Returns false only when no step issued a statement.
   */
  @Override
  public boolean doModify() throws SAException
  {
    // non-short-circuit & so that every pending change is applied
    if (!_executeRenameColumn() & !_executeAlterDataType() & !_executeAlterCompressed() &
      !_executeAlterNullsAndUnique() & !_executeAlterValue() & !_executeModifyCheckConstraint(false) &
      !_executeAlterBlobsIndexed() & !_executeSetComment(true))
      return false;

    load();
    return true;
  }

  /**
   * After a partial doModify, caches hold the applied values, so this restores what was applied.
   */
  @Override
  public void cancelModify()
  {
    _name = _nameCache;
    _dataType = _dataTypeCache;
    _width = _widthCache;
    _scale = _scaleCache;
    _isCompressed = _isCompressedCache;
    _isNullAllowed = _isNullAllowedCache;
    _isUnique = _isUniqueCache;
    _isInPrimaryKey = _isInPrimaryKeyCache;
    _valueType = _valueTypeCache;
    _value = _valueCache;
    _isValueLiteralString = _isValueLiteralStringCache;
    _checkConstraint = _checkConstraintCache;
    _areBlobsIndexed = _areBlobsIndexedCache;
    _comment = _commentCache;
  }

  // delete this column from the database
  @Override
  public void delete() throws SAException
  {
    // UNIQUE is dropped only when _isUniqueCache is set, which happens only after beginModify has
    // recorded a unique column.
    _executeDropUnique();
    _executeDropColumn();
  }

  // creates an unloaded copy of this column for the same table
  @Override
  public Column duplicate() throws SAException
  {
    // Setter order matters. setDataType skips the built-in check so domain and Java class names
    // are kept, and it clamps the width. The real width is set after that, and scale comes after
    // width because setWidth clamps scale. setBaseType corrects the base type that setDataType
    // took from the type name; this is allowed because the copy is not loaded. setNullAllowed goes
    // before setUnique because allowing nulls clears unique. Primary key membership, id and object
    // id are not copied.
    Column duplicate = new Column(_database, _table);

    duplicate.setName(_name);
    duplicate.setDataType(_dataType, false);
    duplicate.setWidth(_width);
    duplicate.setScale(_scale);
    duplicate.setBaseType(_baseType);
    duplicate.setCompressed(_isCompressed);
    duplicate.setNullAllowed(_isNullAllowed);
    duplicate.setUnique(_isUnique);
    duplicate.setValueType(_valueType);
    duplicate.setValue(_value);
    duplicate.setValueLiteralString(_isValueLiteralString);
    duplicate.setCheckConstraint(_checkConstraint);
    duplicate.setBlobsIndexed(_areBlobsIndexed);
    duplicate.setComment(_comment);

    return duplicate;
  }

  // returns the column's script
  @Override
  public String getScript() throws SAException
  {
    return SQLAnyUtils.buildScript(new String[] {
      _getAddColumnStatement(),
      _getSetCommentStatement(false)});
  }

  /**
   * Must run before _baseType is assigned, because it compares old and new base types. Compression
   * and blob indexing are turned off when the new base type lacks them. Blob indexing is turned on
   * when moving from a type without it to one that has it.
   */
  private void _setBaseType(String baseType)
  {
    if (_isCompressed && !_builtinTypes.supportsCompression(baseType))
      _isCompressed = false;

    if (_areBlobsIndexed && !_builtinTypes.supportsBlobIndexing(baseType))
      _areBlobsIndexed = false;
    else if (!_areBlobsIndexed && !_builtinTypes.supportsBlobIndexing(_baseType) &&
      _builtinTypes.supportsBlobIndexing(baseType))
      _areBlobsIndexed = true;

    _baseType = baseType;
  }

  // returns the SQL for the DEFAULT or COMPUTE clauses of a column
  private String _getValueSQL()
  {
    // Precedence reads as null, or empty and not a literal string. An empty string literal
    // survives and produces DEFAULT ''. Note that this call changes _valueType, so building the
    // column SQL can alter the column's state.
    if (_value == null || _value.length() == 0 && !_isValueLiteralString)
      _valueType = NONE;

    switch(_valueType)
    {
      case NONE:
        return null;
      case USER_DEFINED:
        return "DEFAULT " + (_isValueLiteralString ? quoteString(_value) : _value);
      case SYSTEM_DEFINED:
        return "DEFAULT " + _value;
      case COMPUTED:
        return "COMPUTE( " + _value + " )";
    }

    return null;
  }

  // add a column to an existing table
  private void _executeAddColumn() throws SAException
  {
    execute(_getAddColumnStatement());
  }

  private String _getAddColumnStatement()
  {
    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" ADD ");
    sb.append(getColumnSQL());

    return sb.toString();
  }

  private boolean _executeSetComment(boolean isModify) throws SAException
  {
    String sql = _getSetCommentStatement(isModify);
    if (sql == null)
      return false;

    execute(sql);

    // The cache is updated only in modify mode, since create does not use it.
    if (isModify)
      _commentCache = _comment;

    return true;
  }

  private String _getSetCommentStatement(boolean isModify)
  {
    // On create, an empty comment issues nothing. On modify, an unchanged comment issues nothing,
    // and a comment cleared to empty issues IS NULL.
    if (!isModify && (_comment == null || _comment.length() == 0)
      || isModify && SQLAnyUtils.equals(_comment, _commentCache))
      return null;

    StringBuilder sb = new StringBuilder(128);

    sb.append("COMMENT ON COLUMN ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append('.');
    sb.append(quoteIdentifier(_name));
    sb.append(" IS ");
    if (_comment != null && _comment.length() > 0)
      sb.append(quoteString(_comment));
    else
      sb.append("NULL");

    return sb.toString();
  }

  // attempts to rename a column; returns whether the column was actually
  // renamed successfully
  private boolean _executeRenameColumn() throws SAException
  {
    if (SQLAnyUtils.equals(_name, _nameCache))
      return false;

    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" RENAME ");
    // The old name comes from the cache, since _name already holds the new one.
    sb.append(quoteIdentifier(_nameCache));
    sb.append(" TO ");
    sb.append(quoteIdentifier(_name));

    execute(sb.toString());

    _nameCache = _name;
    return true;
  }

  // attempts to alter the data type of this column if it has been changed
  private boolean _executeAlterDataType() throws SAException
  {
    if (SQLAnyUtils.equals(_dataType, _dataTypeCache) &&
      (!_builtinTypes.hasWidth(_dataType) || _width == _widthCache) &&
      (!_builtinTypes.hasScale(_dataType) || _scale == _scaleCache))
      return false;

    // A unique column has its UNIQUE dropped before the type changes. This clears _isUniqueCache,
    // so the nulls-and-unique step re-adds it when _isUnique is still set.
    if (_isUniqueCache)
      _executeDropUnique();

    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(_database.isLegacy() ? " MODIFY " : " ALTER ");
    sb.append(quoteIdentifier(_name));
    sb.append(' ');
    if (_builtinTypes.isBuiltinType(_dataType))
      sb.append(_builtinTypes.getDisplayTypeName(_dataType, _width, _scale));
    else
      sb.append(quoteIdentifier(_dataType));

    execute(sb.toString());

    _dataTypeCache = _dataType;
    _widthCache = _width;
    _scaleCache = _scale;

    return true;
  }

  private void _executeDropUnique() throws SAException
  {
    if (!_isUniqueCache)
      return;

    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" DROP UNIQUE ( ");
    sb.append(quoteIdentifier(_name));
    sb.append(" )");

    execute(sb.toString());

    // Cleared so a later call in the same modify issues nothing.
    _isUniqueCache = false;
  }

  // attempts to alter the compression of this column if it has been changed
  private boolean _executeAlterCompressed() throws SAException
  {
    if (_isCompressed == _isCompressedCache)
      return false;

    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" ALTER ");
    sb.append(quoteIdentifier(_name));
    sb.append(_isCompressed ? " COMPRESSED" : " NOT COMPRESSED");

    execute(sb.toString());

    _isCompressedCache = _isCompressed;

    return true;
  }

  // attempts to alter the allowed nulls and unique fields of this column if
  // they have been changed
  private boolean _executeAlterNullsAndUnique() throws SAException
  {
    if (_isNullAllowed == _isNullAllowedCache && _isUnique == _isUniqueCache)
      return false;

    // Order keeps a unique column from ever being nullable. NOT NULL is set before UNIQUE is
    // added, and NULL is allowed only after UNIQUE has been dropped.
    if (!_isNullAllowed && _isNullAllowedCache)
    {
      StringBuilder sb = new StringBuilder(128);

      sb.append("ALTER TABLE ");
      sb.append(quoteIdentifier(_table.getOwner()));
      sb.append('.');
      sb.append(quoteIdentifier(_table.getName()));
      sb.append(_database.isLegacy() ? " MODIFY " : " ALTER ");
      sb.append(quoteIdentifier(_name));
      sb.append(" NOT NULL");

      execute(sb.toString());

      _isNullAllowedCache = false;
    }

    if (_isUnique != _isUniqueCache)
    {
      StringBuilder sb = new StringBuilder(128);

      sb.append("ALTER TABLE ");
      sb.append(quoteIdentifier(_table.getOwner()));
      sb.append('.');
      sb.append(quoteIdentifier(_table.getName()));
      if (_isUnique)
        sb.append(" ADD UNIQUE ( ");
      else
        sb.append(" DROP UNIQUE ( ");
      sb.append(quoteIdentifier(_name));
      sb.append(" )");

      execute(sb.toString());

      _isUniqueCache = _isUnique;
    }

    if (_isNullAllowed && !_isNullAllowedCache)
    {
      StringBuilder sb = new StringBuilder(128);

      sb.append("ALTER TABLE ");
      sb.append(quoteIdentifier(_table.getOwner()));
      sb.append('.');
      sb.append(quoteIdentifier(_table.getName()));
      sb.append(_database.isLegacy() ? " MODIFY " : " ALTER ");
      sb.append(quoteIdentifier(_name));
      sb.append(" NULL");

      execute(sb.toString());

      _isNullAllowedCache = true;
    }

    return true;
  }

  private boolean _executeAlterValue() throws SAException
  {
    // Nothing is issued when there was and still is no clause, or when type, value and literal
    // flag are all unchanged.
    if (_valueType == NONE && _valueTypeCache == NONE || _valueType == _valueTypeCache &&
      SQLAnyUtils.equals(_value, _valueCache) && _isValueLiteralString == _isValueLiteralStringCache)
      return false;

    // Same rule as _getValueSQL: a null value, or an empty non-literal value, means no clause.
    if (_value == null || _value.length() == 0 && !_isValueLiteralString)
      _valueType = NONE;

    // Leaving COMPUTED drops the compute clause first. The cache is reset to NONE so the NONE case
    // below does not also issue DROP DEFAULT.
    if (_valueTypeCache == COMPUTED && _valueType != COMPUTED)
    {
      StringBuilder sb = new StringBuilder(128);

      sb.append("ALTER TABLE ");
      sb.append(quoteIdentifier(_table.getOwner()));
      sb.append('.');
      sb.append(quoteIdentifier(_table.getName()));
      sb.append(" ALTER ");
      sb.append(quoteIdentifier(_name));
      sb.append(" DROP COMPUTE");

      execute(sb.toString());

      _valueTypeCache = NONE;
      _valueCache = null;
      _isValueLiteralStringCache = false;
    }

    switch (_valueType)
    {
      case NONE:
        if (_valueTypeCache == USER_DEFINED || _valueTypeCache == SYSTEM_DEFINED)
        {
          StringBuilder sb = new StringBuilder(128);

          sb.append("ALTER TABLE ");
          sb.append(quoteIdentifier(_table.getOwner()));
          sb.append('.');
          sb.append(quoteIdentifier(_table.getName()));
          sb.append(" ALTER ");
          sb.append(quoteIdentifier(_name));
          sb.append(" DROP DEFAULT");

          execute(sb.toString());

          _valueTypeCache = NONE;
          _valueCache = null;
          _isValueLiteralStringCache = false;
        }
        break;

      case USER_DEFINED:
      {
        StringBuilder sb = new StringBuilder(128);

        sb.append("ALTER TABLE ");
        sb.append(quoteIdentifier(_table.getOwner()));
        sb.append('.');
        sb.append(quoteIdentifier(_table.getName()));
        sb.append(" ALTER ");
        sb.append(quoteIdentifier(_name));
        sb.append(" SET DEFAULT ");
        sb.append(_isValueLiteralString ? quoteString(_value) : _value);

        execute(sb.toString());

        _valueTypeCache = USER_DEFINED;
        _valueCache = _value;
        _isValueLiteralStringCache = _isValueLiteralString;
        break;
      }

      case SYSTEM_DEFINED:
      {
        StringBuilder sb = new StringBuilder(128);

        sb.append("ALTER TABLE ");
        sb.append(quoteIdentifier(_table.getOwner()));
        sb.append('.');
        sb.append(quoteIdentifier(_table.getName()));
        sb.append(" ALTER ");
        sb.append(quoteIdentifier(_name));
        sb.append(" SET DEFAULT ");
        sb.append(_value);

        execute(sb.toString());

        _valueTypeCache = SYSTEM_DEFINED;
        _valueCache = _value;
        _isValueLiteralStringCache = false;
        break;
      }

      case COMPUTED:
      {
        StringBuilder sb = new StringBuilder(128);

        sb.append("ALTER TABLE ");
        sb.append(quoteIdentifier(_table.getOwner()));
        sb.append('.');
        sb.append(quoteIdentifier(_table.getName()));
        sb.append(" ALTER ");
        sb.append(quoteIdentifier(_name));
        sb.append(" SET COMPUTE( ");
        sb.append(_value);
        sb.append(" )");

        execute(sb.toString());

        _valueTypeCache = COMPUTED;
        _valueCache = _value;
        _isValueLiteralStringCache = false;
        break;
      }
    }

    return true;
  }

  /**
   * isReapplied forces the statement even when the constraint is unchanged. A null or empty
   * constraint issues CHECK NULL.
   */
  private boolean _executeModifyCheckConstraint(boolean isReapplied) throws SAException
  {
    if (!isReapplied && SQLAnyUtils.equals(_checkConstraint, _checkConstraintCache))
      return false;

    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" MODIFY ");
    sb.append(quoteIdentifier(_name));
    if (_checkConstraint != null && _checkConstraint.length() > 0)
    {
      sb.append(' ');
      sb.append(_checkConstraint);
    }
    else
      sb.append(" CHECK NULL");

    execute(sb.toString());

    _checkConstraintCache = _checkConstraint;

    return true;
  }

  private boolean _executeAlterBlobsIndexed() throws SAException
  {
    if (_areBlobsIndexed == _areBlobsIndexedCache)
      return false;

    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" ALTER ");
    sb.append(quoteIdentifier(_name));
    sb.append(_areBlobsIndexed ? " INDEX" : " NO INDEX");

    execute(sb.toString());

    _areBlobsIndexedCache = _areBlobsIndexed;

    return true;
  }

  // drop a column from an existing table
  private void _executeDropColumn() throws SAException
  {
    StringBuilder sb = new StringBuilder(128);

    sb.append("ALTER TABLE ");
    sb.append(quoteIdentifier(_table.getOwner()));
    sb.append('.');
    sb.append(quoteIdentifier(_table.getName()));
    sb.append(" DROP ");
    sb.append(quoteIdentifier(_name));

    execute(sb.toString());
  }

  // reference to the table that owns this column
  private Table _table;

  // column id
  private long _id;

  // internal object id
  private BigDecimal _objectId;

  // column name
  private String _name;

  // type name
  private String _dataType;

  // column width
  private int _width;

  // column scale
  private short _scale;

  // type name with domain replaced by base type
  private String _baseType;

  // is the column compressed
  private boolean _isCompressed;

  // is the column allowed to contain nulls
  private boolean _isNullAllowed;

  // is the column defined to have unique values
  private boolean _isUnique;

  // is the column part of the primary key
  private boolean _isInPrimaryKey;

  // default type
  private byte _valueType;

  // default value
  private String _value;

  // is the user-defined value a string literal
  private boolean _isValueLiteralString;

  // check constraint
  private String _checkConstraint;

  // are blobs on this column indexed in the full text index
  private boolean _areBlobsIndexed;

  // column comment
  private String _comment;

  // is the column marked for deletion
  private boolean _isMarkedForDeletion;

  // cache of original column name
  private String _nameCache;

  // cache of original data type
  private String _dataTypeCache;

  // cache of original column width
  private int _widthCache;

  // cache of original column scale
  private short _scaleCache;

  // cache of original flag to determine whether the column is compressed
  private boolean _isCompressedCache;

  // cache of original flag to determine whether the column is allowed to contain
  // nulls
  private boolean _isNullAllowedCache;

  // cache of original flag to determine whether the column is defined to have
  // unique values
  private boolean _isUniqueCache;

  // cache of original flag to determine whether the column is part of the primary
  // key
  private boolean _isInPrimaryKeyCache;

  // cache of original default type
  private byte _valueTypeCache;

  // cache of original default value
  private String _valueCache;

  // cache of original default value literal flag
  private boolean _isValueLiteralStringCache;

  // cache of column's original check constraint
  private String _checkConstraintCache;

  // cache of original flag to determine whether the column's blobs are indexed in
  // the full text index
  private boolean _areBlobsIndexedCache;

  // cache of original comment
  private String _commentCache;

  // built-in types
  private BuiltinTypes _builtinTypes;

  // column's default type is not set
  public static final byte NONE = 0;

  // column's default type is a literal value
  public static final byte USER_DEFINED = 1;

  // column's default type is a system function value
  public static final byte SYSTEM_DEFINED = 2;

  // column has no default value but is computed by expression
  public static final byte COMPUTED = 3;
}
