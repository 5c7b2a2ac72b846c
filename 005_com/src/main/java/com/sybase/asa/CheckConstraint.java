package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * Object representing a CHECK constraint of a {@link Table}.
 * <p>
 * CHECK constraints can be of two types: TABLE and COLUMN.  The column
 * constraints are created through a specific column of a table (and
 * will thus have a column name) whereas a table constraint
 * is not related with any column of a table in particular (and will
 * thus have no column name).
 */
public class
CheckConstraint
    extends DatabaseObject
{
    // constraint type == table
    public static final byte		TABLE = (byte) 0;
    // constraint type == column
    public static final byte		COLUMN = (byte) 1;

    // the table that this constraint applies to
    private Table			_table;
    // the id
    private long			_id;
    // the name of this constraint
    private String			_name;
    // the type
    private byte			_type;
    // the column-name
    private String			_columnName;
    // the definition of this constraint
    private String			_definition;
    // the name of this constraint before modification
    private String			_nameCache;
    // the definition of this constraint before modification
    private String			_definitionCache;

    /**
     * Constructor.
     */
    public
    CheckConstraint (
	Database database,
	Table table
	)
    {
	super (database);
	_table = table;
    }

    // public methods

    /**
     * Return the table that this {@link CheckConstraint} applies to.
     *
     * @return the corresponding {@link Table} object
     */
    public Table
    getTable ()
    {
	return (_table);
    }

    /**
     * Set the table that this constraint applies to.  If the constraint
     * already has been loaded, this method will do nothing.
     *
     * @param table the {@link Table} object that this constraint applies
     *		to
     */
    public void
    setTable(
	Table table
	)
    {
	// Once loaded, the table, type and column name are fixed; the setters silently ignore new
	// values.
	if(_isLoaded)
	    return;
	_table = table;
    }

    /**
     * Get the id of this constraint.
     *
     * @return the id of this constraint or 0 if the constraint has not
     *		been loaded yet
     */
    public long
    getId()
    {
    	// Returns 0 before load even if _id holds a value.
    	if(!_isLoaded)
	    return(0);
	return(_id);
    }

    /**
     * Get the name of this constraint.
     *
     * @return the name of this constraint
     */
    public String
    getName ()
    {
	return (_name);
    }

    /**
     * Set the name of this constraint.
     *
     * @param name the name of this constraint
     */
    public void
    setName (
	String name
	)
    {
	_name = name;
    }

    /**
     * Get the type of this constraint.
     *
     * @return the type; must be {@link #TABLE} or {@link #COLUMN}
     */
    public byte
    getType ()
    {
	return (_type);
    }

    /**
     * Return whether this constraint is a table constraint.
     *
     * @return <code>true</code> if this constraint is a table constraint
     */
    public boolean
    isTable()
    {
	return (_type == TABLE);
    }

    /**
     * Return whether this constraint is a column contstraint.
     *
     * @return <code>true</code> if this constraint is a column constraint
     */
    public boolean
    isColumn()
    {
	return (_type == COLUMN);
    }

    /**
     * Set the type of this constraint.  If the constraint has already
     * been loaded, this method will do nothing.
     *
     * @param type the type; must be {@link #TABLE} or {@link #COLUMN}
     */
    public void
    setType(
	byte type
	)
    {
	if(_isLoaded)
	    return;
	_type = type;
    }

    /**
     * Get the name of the column in the table that this constraint
     * applies to.
     *
     * @return the name of the column, or <code>null</code> if
     *		this is a table constraint
     */
    public String getColumnName()
    {
	return (_columnName);
    }

    /**
     * Set the name of the column that this constraint applies to.
     * If the constraint has already been loaded, this method will
     * do nothing.
     *
     * @param columnName the name of the column
     */
    public void
    setColumnName(
	String columnName
	)
    {
	if(_isLoaded)
	    return;

	_columnName = columnName;
    }

    /**
     * Get the CHECK constraint's definition.
     *
     * @return the check defintion, e.g. <code>CHECK (State IN ('OH','KY'))</code>
     */
    public String getDefinition()
    {
	return (_definition);
    }

    /**
     * Set the CHECK constraint's definition.
     *
     * @param definition the check defintion, e.g. <code>CHECK (State IN ('OH','KY'))</code>
     */
    public void
    setDefinition(
	String definition
	)
    {
	_definition = definition;
    }

    /**
     * Load this constraint.
     */
    public void
    load ()
	throws SAException
    {
	// The lookup uses the current in-memory _name, so the name must match the constraint's name in
	// the database. The query is closed even if loading throws.
	SQLQuery query = createQuery();
	try
	{
	    query.open (CheckConstraintSet.getQueryStatement(_database, _table.getOwner(), _table.getName(), _name));
	    query.next();
	    load(query);
	}
	finally
	{
	    query.close();
	}
    }

    /**
     * Expects the column order id, name, type code ('C' or 'T'), column name, definition. Marks
     * this object loaded, which freezes table, type and column name.
     */
    public void
    load (
	SQLQuery query
	)
	throws SAException
    {
	_id = query.getLong(1);
	_name = query.getString(2);
	char code = query.getChar(3);
	_columnName = query.getString(4);
	_definition = query.getString(5);
	_type = _getTypeId(code);

	_isLoaded = true;
    }

    /**
     * Create this constraint inside the database.
     */
    public void
    create ()
	throws SAException
    {
	// create the constraint
	_executeAddConstraint ();

	// must reload after creation
	load ();
    }

    /**
     * Begin modifying this constraint.
     */
    public void
    beginModify ()
    {
	// Snapshot that doModify compares against and cancelModify restores.
	_nameCache = _name;
	_definitionCache = _definition;
    }

    /**
     * Do the modifications of this constraint inside the database,
     * e.g. rename the constraint.
     *
     * @return <code>true</code> if changes to this constraint were done
     */
    public boolean
    doModify ()
	throws SAException
    {
	// non-short-circuit "&" on purpose so that both functions are executed
	if ( (!_executeRenameConstraint ())
	     & (!_executeAlterConstraint ()) )
	    return (false);

	// Reached only if a rename or alter ran. After a rename _name matches the database, so this
	// reload finds the constraint.
	load ();
	return (true);
    }

    /**
     * Cancel the modifications done during the current modify-session.
     */
    public void
    cancelModify ()
    {
	// Only restores in-memory values. Statements doModify already executed are not undone. Because
	// doModify refreshes the snapshot, cancelling afterwards keeps the new values.
	_name = _nameCache;
	_definition = _definitionCache;
    }

    /**
     * Delete this constraint from the database.
     *
     * @exception SAException if an error occurs
     */
    public void
    delete ()
	throws SAException
    {
	_executeDropConstraint ();
    }

    /**
     * Return a duplicate of this CheckConstraint.  The returned
     * {@link CheckConstraint} will not be created inside the database.
     * Its name, type, column-name and definition will be filled in with
     * this CheckConstraint's.
     *
     * @return duplicate of this {@link CheckConstraint}
     *
     * @exception SAException if an error occurs
     */
    public CheckConstraint
    duplicate ()
	throws SAException
    {
	// The copy is not loaded, so its setters take effect. It refers to the same Table object, not
	// a copy.
	CheckConstraint constraint = new CheckConstraint(_database, _table);
	constraint.setName(_name);
	constraint.setType(_type);
	constraint.setColumnName(_columnName);
	constraint.setDefinition(_definition);
    	return (constraint);
    }

    /**
     * Return the DDL script that adds this constraint to its table.
     *
     * @return the DDL script to create this check constraint
     */
    public String
    getScript ()
	throws SAException
    {
	return (SQLAnyUtils.buildScript (new String[] {_getAddConstraintStatement()}));
    }

    // private methods

    /**
     * Return the type corresponding to the given type decription character.
     *
     * @return the type id corresponding to the type decription character, or 0 if invalid
     */
    private byte
    _getTypeId (
	char typeChar
	)
    {
	// Unrecognised codes fall back to TABLE (0).
	switch (typeChar)
	{
	case 'C':
	    return (COLUMN);

	case 'T':
	    return (TABLE);
	}
	// should not happen
	return (TABLE);
    }

    /**
     * Create CHECK constraint in the database.
     */
    private void
    _executeAddConstraint()
	throws SAException
    {
	execute(_getAddConstraintStatement());
    }

    /**
     * Example: ALTER TABLE "o"."t" ALTER "c" ADD CONSTRAINT "n" CHECK (...). The definition is
     * appended as given and must already include the CHECK keyword.
     */
    private String
    _getAddConstraintStatement()
    {
	StringBuilder sb = new StringBuilder (128);

	sb.append ("ALTER TABLE ");
	sb.append (quoteIdentifier (_table.getOwner ()));
	sb.append ('.');
	sb.append (quoteIdentifier (_table.getName ()));

	// A null or empty column name produces a table constraint without the ALTER column clause.
	if (_columnName != null && _columnName.length() > 0)
	{
	    sb.append (" ALTER ");
	    sb.append (quoteIdentifier (_columnName));
	}
	sb.append (" ADD CONSTRAINT ");
	sb.append (quoteIdentifier (_name));
	sb.append (' ');
	sb.append (_definition);

	return (sb.toString ());
    }

    /**
     * Rename CHECK constraint in the database.
     *
     * @return <code>true</code> if the constraint was renamed
     */
    private boolean
    _executeRenameConstraint()
	throws SAException
    {
	// No statement is issued when the name is unchanged since beginModify.
	if (SQLAnyUtils.equals (_name, _nameCache))
	    return (false);

	StringBuilder sb = new StringBuilder (128);

	sb.append ("ALTER TABLE ");
	sb.append (quoteIdentifier (_table.getOwner ()));
	sb.append ('.');
	sb.append (quoteIdentifier (_table.getName ()));
	sb.append (" RENAME CONSTRAINT ");
	sb.append (quoteIdentifier (_nameCache));
	sb.append (" TO ");
	sb.append (quoteIdentifier (_name));

	execute (sb.toString ());

	// Refreshing the snapshot keeps a repeated doModify from renaming again, and lets cancelModify
	// keep the new name.
	_nameCache = _name;
	return (true);
    }

    /**
     * Alter CHECK constraint in the database.
     *
     * @return <code>true</code> if the alter was done
     */
    private boolean
    _executeAlterConstraint()
	throws SAException
    {
	// Runs after any rename in doModify, so the name used below is already the constraint's name
	// in the database.
	if (SQLAnyUtils.equals (_definition, _definitionCache))
	    return (false);

	StringBuilder sb = new StringBuilder (128);

	sb.append ("ALTER TABLE ");
	sb.append (quoteIdentifier (_table.getOwner ()));
	sb.append ('.');
	sb.append (quoteIdentifier (_table.getName ()));
	// Legacy databases take MODIFY CONSTRAINT; newer ones take ALTER CONSTRAINT.
	sb.append (_database.isLegacy() ? " MODIFY CONSTRAINT " : " ALTER CONSTRAINT ");
	sb.append (quoteIdentifier (_name));
	sb.append (' ');
	sb.append (_definition);

	execute (sb.toString ());
	_definitionCache = _definition;

	return (true);
    }


    /**
     * Drop CHECK constraint from the database.
     */
    private void
    _executeDropConstraint()
	throws SAException
    {
	// Drops by the current in-memory _name, not the name saved by beginModify.
	StringBuilder sb = new StringBuilder (128);

	sb.append ("ALTER TABLE ");
	sb.append (quoteIdentifier (_table.getOwner ()));
	sb.append ('.');
	sb.append (quoteIdentifier (_table.getName ()));
	sb.append (" DROP CONSTRAINT ");
	sb.append (quoteIdentifier (_name));

	execute (sb.toString ());
    }
}
