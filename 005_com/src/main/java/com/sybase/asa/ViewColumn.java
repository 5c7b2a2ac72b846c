package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;

/**
 * A ViewColumn represents a column of a view. It does not support creation,
 * deletion or duplication.
 */
public class ViewColumn extends DatabaseObject {

    private View _view;

    private long _id;
    private BigDecimal _objectId;
    private String _name;
    private String _dataType;
    private int _width;
    private short _scale;
    private String _baseType;
    private boolean _isNullAllowed;
    private String _comment;

    /**
     * Snapshot of the comment taken by beginModify(). Until that call it is null, so any non-null
     * comment counts as changed in doModify().
     */
    private String _commentCache;

    /**
     * Constructs an not yet loaded ViewColumn for the specified database
     * connection and view.
     * 
     * @param database
     *            the database connection
     * @param view
     *            the owning view
     */
    public ViewColumn(Database database, View view) {
        super(database);
        _view = view;
    }

    /**
     * Returns the view of this column.
     * 
     * @return the view
     */
    public View getView() {
        return _view;
    }

    /**
     * Returns the ID of the view column. Returns zero if not already loaded.
     * 
     * @return the ID
     */
    public long getId() {
        if (!_isLoaded) {
            return 0;
        }
        return _id;
    }

    /**
     * Returns BigDecimal.ZERO before loading. The legacy queries select NULL in this column.
     */
    public BigDecimal getObjectId() {
        if (!_isLoaded) {
            return BigDecimal.ZERO;
        }
        return _objectId;
    }

    /**
     * Returns the name of the view column.
     * 
     * @return the name
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the display data type of the view column.
     * 
     * @return the displayable data type
     * @see #getDataType()
     */
    public String getDisplayDataType() {
        // For a user-defined type, _width and _scale are 0, so the display name is built from the
        // type name alone.
        return _database.getBuiltinTypes().getDisplayTypeName(_dataType, _width, _scale);
    }

    /**
     * Returns the data type of the view column: the user type if there is one,
     * otherwise the base type.
     * 
     * @return the data type
     */
    public String getDataType() {
        return _dataType;
    }

    /**
     * Returns the width of the view column.
     * 
     * @return the width
     */
    public int getWidth() {
        return _width;
    }

    /**
     * Returns the scale of the view column.
     * 
     * @return the scale
     */
    public short getScale() {
        return _scale;
    }

    /**
     * Returns the base type of the view column.
     * 
     * @return the base type
     */
    public String getBaseType() {
        return _baseType;
    }

    /**
     * Returns <code>true</code> if the column allows null values.
     * 
     * @return <code>true</code> if the column allows null values
     */
    public boolean isNullAllowed() {
        return _isNullAllowed;
    }

    /**
     * Returns the comment of the view column.
     * 
     * @return the comment
     * @see #setComment(String)
     */
    public String getComment() {
        return _comment;
    }

    /**
     * Sets the new comment of the view column. To remove an existing comment of
     * the view column call either this setter with null or the empty string
     * before modifying the view column.
     * 
     * @param comment
     *            the new comment for the view column
     * @see #getComment()
     */
    public void setComment(String comment) {
        _comment = comment;
    }

    /**
     * Loads the view column from the database. The ViewColumn must already
     * exist in the database.
     * 
     * @throws SAException
     */
    public void load() throws SAException {
        SQLQuery query = createQuery();
        try {
            // Looks the column up by view owner, view name and column name, so _name must be set
            // before loading.
            query.open(ViewColumnSet.getQueryStatement(
                               _database,
                               _view.getOwner(),
                               _view.getName(),
                               _name));
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }

    /**
     * Loads the view column from the specified query. The query must be
     * positioned on one row of a result set like SQL_SELECT in ViewColumnSet.
     * 
     * @param query
     *            the query
     * @throws SAException
     */
    public void load(SQLQuery query) throws SAException {
        // Columns are read by their RSC_ positions in ViewColumnSet, so they must stay in step
        // with its select lists.
        _id = query.getLong(ViewColumnSet.RSC_ID);
        _objectId = query.getBigDecimal(ViewColumnSet.RSC_OBJECT_ID);
        _name = query.getString(ViewColumnSet.RSC_NAME);
        _baseType = query.getString(ViewColumnSet.RSC_DOMAIN);
        int width = query.getInt(ViewColumnSet.RSC_WIDTH);
        short scale = query.getShort(ViewColumnSet.RSC_SCALE);
        String userTypeName = query.getString(ViewColumnSet.RSC_USER_TYPE);
        _isNullAllowed = query.isYes(ViewColumnSet.RSC_NULLS);
        _comment = query.getString(ViewColumnSet.RSC_COMMENT);
        // A null type_name comes from the outer join and means no user-defined type. In that case
        // the base type's width and scale are kept. With a user type, getDataType() returns its
        // name with width 0 and scale 0, while getBaseType() still returns the domain name.
        if (userTypeName == null) {
            _dataType = _baseType;
            _width = width;
            _scale = scale;
        } else {
            _dataType = userTypeName;
            _width = 0;
            _scale = 0;
        }

        _isLoaded = true;
    }

    /**
     * Does nothing; view columns cannot be created on their own.
     * 
     * @throws SAException
     */
    public void create() throws SAException {
        // Views don't support the creation of new columns after the initial
        // view creation
    }

    /**
     * Initiates the modification of a loaded view column. Call this method
     * once before modifying any properties and then one of the methods
     * doModify() or cancelModify() to either modify the view column in the
     * database or reset all property values to the original values.
     */
    public void beginModify() {
        // Must be called before doModify() or cancelModify(); only the comment can be modified.
        _commentCache = _comment;
    }

    /**
     * Modifies the view column in the database using all modified property
     * values available in the object. After the view column has been modified,
     * the object is reloaded with the actual values. The method can be called
     * only if the object is loaded and beginModify() has been called.
     * 
     * @throws SAException
     * @see #isLoaded()
     * @see #beginModify()
     */
    public boolean doModify() throws SAException {
        // Returns false without reloading when the comment matches the snapshot.
        boolean isModified = _executeSetComment();
        if (!isModified) {
            return false;
        }
        load();
        return true;
    }

    /**
     * Cancels the modification for a loaded view column. Call this method to
     * reset all modified property values to the original values. This method
     * can be called only if the object is loaded and beginModify() has been
     * called.
     * 
     * @see #isLoaded()
     * @see #beginModify()
     */
    public void cancelModify() {
        // Only restores the snapshot; nothing is sent to the database.
        _comment = _commentCache;
    }


    /**
     * Does nothing; view columns cannot be removed on their own.
     * 
     * @throws SAException
     */
    public void delete() throws SAException {
        // Views don't support the deletion of columns
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.asa.DatabaseObject#duplicate()
     */
    public ViewColumn duplicate() throws SAException {
        // Views don't support the duplication of columns
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.asa.DatabaseObject#getScript()
     */
    public String getScript() throws SAException {
        // The script holds only the comment statement, since columns come into being with their
        // view.
        String[] tmsg = new String[] {
            _getSetCommentStatement(false)
        };
        return SQLAnyUtils.buildScript(tmsg);
    }

    private boolean _executeSetComment() throws SAException {
        String stmt = _getSetCommentStatement(true);
        if (stmt == null) {
            return false;
        }

        // The snapshot is refreshed only after the statement runs, so a failed run leaves the
        // comment still counted as changed.
        execute(stmt);

        _commentCache = _comment;
        return true;
    }

    private String _getSetCommentStatement(boolean isModify) {
        // Script mode omits an empty or null comment. Modify mode sends any comment that differs
        // from the snapshot, including one changed to empty, which produces "COMMENT ON COLUMN
        // owner.view.column IS NULL" and removes the remark.
        if ((!isModify && (_comment == null || _comment.length() == 0))
            || (isModify && SQLAnyUtils.equals(_comment, _commentCache))) {
            return null;
        }

        StringBuilder tmpsb = new StringBuilder(128);
        tmpsb.append("COMMENT ON COLUMN "); // $NON-NLS-1$
        // The qualified name of the object on which the comment is set
        tmpsb.append(quoteIdentifier(_view.getOwner()));
        tmpsb.append('.');
        tmpsb.append(quoteIdentifier(_view.getName()));
        tmpsb.append('.');
        tmpsb.append(quoteIdentifier(_name));
        tmpsb.append(" IS "); // $NON-NLS-1$
        // The text of the comment to set or NULL if the comment is null or
        // empty
        if (_comment != null && _comment.length() > 0) {
            tmpsb.append(quoteString(_comment));
        } else {
            tmpsb.append("NULL"); //$NON-NLS-1$
        }
        return tmpsb.toString();
    }
}
