package com.sybase.asa.QueryEditor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * A model of the database's table structure used to hold information about a
 * particular table.
 *
 */
public class DefaultTableModel
		implements TableModel {

	/**
	 * name of the table.
	 */
	protected String _tableName;

	/**
	 * owner name of the table.
	 */
	protected String _ownerName = null;

	/**
	 * database name of the table.
	 */
	protected String _databaseName = null;

	/**
	 * true if this table is a derived table.
	 */
	protected boolean _computed;

	/**
	 * name the table is referred to by.
	 */
	protected String _tableAlias = "";

	/**
	 * Column models of this table that have aliases.
	 */
	protected List _columnAliases = new ArrayList();
	// List<ColumnModel>.

	/**
	 * Keys in another table which this table references.
	 *
	 * @see Key
	 */
	protected List _importedKeys = new ArrayList();
	// List<Key>

	/**
	 * Keys in this table that one or more other tables reference.
	 *
	 * @see Key
	 */
	protected List _exportedKeys = new ArrayList();
	// List<Key>

	protected EventListenerList _listenerList = new EventListenerList();

	/**
	 * Shared by all instances and never reset, so every computed table built by the two-argument
	 * constructor gets a distinct alias suffix.
	 */
	protected static int _incremental = 0;

	/**
	 * Creates a table with the name; a computed table gets a generated
	 * "derived" alias.
	 */
	public DefaultTableModel(String name, boolean computed) {
		_tableName = name;
		// The listener list is still empty here, so the event setAlias fires reaches no one. The
		// alias starts empty, so toString falls back to the full name.
		setAlias("");
		_computed = computed;
		if (_computed) {
			// Post-increment: the first computed table gets "derived0" and the counter moves to 1.
			setAlias("derived" + (_incremental++));
		}
		// Owner and database are set to empty rather than null; getFullName and getQuotedName skip
		// empty parts.
		_ownerName = "";
		_databaseName = "";
	}

	/**
	 * Creates a table with the name; a non-empty name marks it as computed.
	 */
	public DefaultTableModel(String name) {
		_tableName = name;
		setAlias("");
		// The name must not be null, since length() is called on it. An empty name leaves
		// _computed false.
		if (name.length() > 0) {
			_computed = true;
		}
		_ownerName = "";
		_databaseName = "";
	}

	/**
	 * Creates a table with the name and owner.
	 */
	public DefaultTableModel(String name, String owner) {
		// Database stays null here; getFullName and getQuotedName treat null like an empty part.
		_ownerName = owner;
		_tableName = name;
		setAlias("");
	}

	/**
	 * Creates a table with the name owner and database.
	 */
	public DefaultTableModel(String name, String owner, String database) {
		_databaseName = database;
		_ownerName = owner;
		_tableName = name;
		setAlias("");
	}

	/**
	 * Creates a table from a parsed qualified name. Three parts are taken as
	 * database, owner and table, two parts as owner and table; otherwise the
	 * given name is used.
	 */
	public DefaultTableModel(String name, List parsedQuotedName) {
		// Parts are taken in order, e.g. ["db","dba","T"] gives database "db", owner "dba", table
		// "T". Any other size, including 1 or 4, ignores the list and uses name.
		if ((parsedQuotedName.size()) == 3) {
			_databaseName = (String) parsedQuotedName.get(0);
			_ownerName = (String) parsedQuotedName.get(1);
			_tableName = (String) parsedQuotedName.get(2);
		}
		else if ((parsedQuotedName.size()) == 2) {
			_ownerName = (String) parsedQuotedName.get(0);
			_tableName = (String) parsedQuotedName.get(1);
		}
		else {
			_tableName = name;
		}
		// Only the owner is set to empty; the database stays null unless three parts were given.
		if (_ownerName == null) {
			_ownerName = "";
		}
		setAlias("");
	}

	/**
	 * Makes a copy of this object. <B>Only copies the name, owner, database
	 * and alias. Nothing else is copied</B>
	 */
	public TableModel copy() {
		// Built through the three-argument constructor, so the copy's _computed is false even when
		// this table is derived. An already quoted alias is passed back through setAlias
		// unchanged.
		DefaultTableModel m = new DefaultTableModel(_tableName, _ownerName, _databaseName);
		m.setAlias(_tableAlias);
		return m;
	}

	/**
	 * Returns the name of the table for this model.
	 *
	 * @return the name of this table.
	 */
	public String getName() {
		return _tableName;
	}

	/**
	 * Sets the name of the table for this model.
	 *
	 * @param name
	 *            the name of this table.
	 */
	public void setName(String name) {
		_tableName = name;
		// Name, owner and database changes all fire type 24; alias changes fire 25.
		fireTableChanged(this, 24);
	}

	/**
	 * Returns the fullname of the table for this model.
	 *
	 * @return the FullName of this table.
	 */
	public String getFullName() {
		// Example: database "db", owner "dba", table "T" gives "db.dba.T". A null or empty part is
		// left out together with its dot.
		StringBuffer b = new StringBuffer(60);
		if (_databaseName != null && _databaseName.length() > 0) {
			b.append(_databaseName).append(".");
		}
		if (_ownerName != null && _ownerName.length() > 0) {
			b.append(_ownerName).append(".");
		}

		b.append(_tableName);
		return b.toString();
	}

	/**
	 * Returns the name of the table for this model, quoted if necessary.
	 *
	 * @return the name of the table for this model, quoted if necessary.
	 */
	public String getQuotedName() {
		// A derived table's name is returned bare, whatever the quoting and qualifying settings
		// say.
		if (_computed) { // Don't quote derived table names, they
			// aren't.
			return _tableName;
		}

		StringBuffer b = new StringBuffer(60);
		// Example: with both settings on, "db", "dba", "T" gives db."dba"."T"; the database part
		// is never quoted.
		if (getQuoteNames()) {
			if (getFullyQualifyNames()) {
				if (_databaseName != null && _databaseName.length() > 0) {
					b.append(_databaseName).append(".");
				}
				if (_ownerName != null && _ownerName.length() > 0) {
					b.append("\"").append(_ownerName).append("\"").append(".");
				}
			}
			b.append("\"").append(_tableName).append("\"");
		}
		else {
			if (getFullyQualifyNames()) {
				if (_databaseName != null && _databaseName.length() > 0) {
					b.append(_databaseName).append(".");
				}
				if (_ownerName != null && _ownerName.length() > 0) {
					b.append(_ownerName).append(".");
				}
			}
			b.append(_tableName);
		}

		return b.toString();
	}

	/**
	 * Returns the string to be used as a prefix when dotting a table.
	 *
	 * @return the string to be used as a prefix when dotting a table.
	 */
	public String getTableAsPrefix() {
		// A non-empty alias takes the place of the table name. With quoting on, it is wrapped in
		// double quotes unless it already starts and ends with one.
		if (_tableAlias != null && _tableAlias.length() > 0) {
			if (getQuoteNames()) {
				if (_tableAlias.startsWith("\"") && _tableAlias.endsWith("\"")) {
					return _tableAlias;
				}
				else {
					return "\"" + _tableAlias + "\"";
				}
			}
			else {
				return _tableAlias;
			}
		}
		else {
			return getQuotedName();
		}
	}

	/**
	 * Returns the owner of the table for this model.
	 *
	 * @return the owner of this table.
	 */
	public String getOwner() {
		return _ownerName;
	}

	/**
	 * Sets the owner of the table for this model.
	 *
	 * @param owner
	 *            the owner of this table.
	 */
	public void setOwner(String owner) {
		_ownerName = owner;
		fireTableChanged(this, 24);
	}

	/**
	 * Returns the database of the table for this model.
	 *
	 * @return the name of this database.
	 */
	public String getDatabase() {
		return _databaseName;
	}

	/**
	 * Sets the database of the table for this model.
	 *
	 * @param database
	 *            the database of this table.
	 */
	public void setDatabase(String database) {
		_databaseName = database;
		fireTableChanged(this, 24);
	}

	/**
	 * Used to indicate that this table is derived from another query.
	 */
	public void setComputed(boolean computed) {
		_computed = computed;
	}

	/**
	 * Returns true if this table is a derived table.
	 *
	 * @return true if this table is a derived table.
	 */
	public boolean isComputed() {
		return _computed;
	}

	/**
	 * Sets the alias of the table for this model.
	 *
	 * @param q
	 *            the alias name of this table.
	 */
	public void setAlias(String q) {
		_tableAlias = q;
		// An alias containing a space is quoted, e.g. my t becomes "my t". An alias that already
		// starts and ends with a quote is kept as is. q must not be null.
		if (_tableAlias.indexOf(' ') != -1 && !(_tableAlias.startsWith("\"") && _tableAlias.endsWith("\""))) {
			_tableAlias = "\"" + _tableAlias + "\"";
		}
		// Fired on every call, even when the alias is unchanged.
		fireTableChanged(this, 25);
	}

	/**
	 * Returns the alias of the table for this model.
	 *
	 * @return the name given to this table.
	 */
	public String getAlias() {
		return _tableAlias;
	}

	/**
	 * Stores a list of ColumnModel objects that have aliases.
	 */
	public void setColumnAliases(List columns) {
		// Null becomes an empty list, so the getter returns a list until destroy. The given list
		// is stored, not copied, so later changes by the caller show through.
		if (columns == null) {
			columns = new ArrayList();
		}
		// List<ColumnModel>
		_columnAliases = columns;
	}

	/**
	 * Returns the list of ColumnModel objects that have aliases.
	 */
	public List getColumnAliases() {
		// List<ColumnModel>
		return _columnAliases;
	}

	public void addTableModelListener(TableModelListener l) {
		_listenerList.add(TableModelListener.class, l);
	}

	public void removeTableModelListener(TableModelListener l) {
		_listenerList.remove(TableModelListener.class, l);
	}

	public void fireTableChanged(Object source, int type) {
		// Guaranteed to return a non-null array
		Object[] listeners = _listenerList.getListenerList();
		// Process the listeners last to first, notifying those that are interested in
		// this event
		TableModelEvent e = null;
		// EventListenerList keeps class/listener pairs in one array. Stepping back by 2 notifies
		// listeners in reverse order of adding, and one event object is shared by all of them.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TableModelListener.class) {
				if (e == null) {
					e = new TableModelEvent(source, type);
				}
				((TableModelListener) listeners[i + 1]).tableChanged(e);
			}
		}
	}

	/**
	 * Returns the alias or table name.
	 */
	public String toString() {
		if ((_tableAlias.length() == 0)) {
			return getFullName();
		}
		else {
			return _tableAlias;
		}
	}

	/**
	 * Adds an imported key from this table to the foreign table. Note that "this"
	 * table is a foreign key that imports a primary key FROM some other table.
	 *
	 * @param owner
	 *            the pk owners name for associating this table to a unique table in
	 *            the database
	 * @param table
	 *            the name of the pk table
	 * @param textPK
	 *            the key name
	 * @param fkColumn
	 *            the column name in the other table
	 * @param textFK
	 *            the matching column name in this table
	 */
	public void addImportedKey(String owner, String table, String textPK, String fkColumn, String textFK) {
		// In the Key, fkColumn becomes the other table's column, textFK this table's column, and
		// textPK the key name.
		_importedKeys.add(new Key(owner, table, fkColumn, textPK, _tableName, textFK));
	}

	/**
	 * Adds an exported key from this table to the foreign tables. Note that "this"
	 * table is a primary key that exports a primary key TO some other table.
	 *
	 * @param owner
	 *            the exporting table owners name for associating this table to a
	 *            unique table in the database.
	 * @param table
	 *            the name of the FK table
	 * @param textPK
	 *            the key name
	 * @param textFK
	 *            the matching column name in this table
	 * @param fkColumn
	 *            the column name in the other table
	 */
	public void addExportedKey(String owner, String table, String textPK, String textFK, String fkColumn) {
		// Uses the same Key layout as imported keys, so getJoinCondition can read both lists
		// alike.
		_exportedKeys.add(new Key(owner, table, fkColumn, textPK, _tableName, textFK));
	}

	/**
	 * Returns a join condition if there is one between this table and the provided
	 * TableModel. The join condition is in the form foreignTable.foreignColumn =
	 * thisTable.thisColumn
	 *
	 * @return a join condition between this table and the provided table.
	 */
	public String getJoinCondition(TableModel t) {
		// Exported keys are searched before imported ones. The first key whose owner and table
		// match t, ignoring case, gives the only condition returned. Example: quoting off, no
		// aliases, t named "B" with key column "id", this table "A" with column "b_id" gives B.id
		// = A.b_id. If no key matches, the result is "".
		int exportedSize = _exportedKeys.size();
		for (int i = 0; i < exportedSize; i++) {
			Key k = ((Key) _exportedKeys.get(i));
			if (k.getOwner().equalsIgnoreCase(t.getOwner()) && k.getTableName().equalsIgnoreCase(t.getName())) {
				StringBuffer buff = new StringBuffer(100);
				if (getQuoteNames()) {
					buff.append(t.getTableAsPrefix()).append(".\"").append(k.getColumnName()).append("\" = ");
					buff.append(getTableAsPrefix()).append(".\"").append(k.getThisTablesColumnName()).append("\"");
				}
				else {
					buff.append(t.getTableAsPrefix()).append(".").append(k.getColumnName()).append(" = ");
					buff.append(getTableAsPrefix()).append(".").append(k.getThisTablesColumnName());
				}
				return buff.toString();
			}
		}
		int importedSize = _importedKeys.size();
		for (int i = 0; i < importedSize; i++) {
			Key k = ((Key) _importedKeys.get(i));
			if (k.getOwner().equalsIgnoreCase(t.getOwner()) && k.getTableName().equalsIgnoreCase(t.getName())) {
				StringBuffer buff = new StringBuffer(100);
				if (getQuoteNames()) {
					buff.append(t.getTableAsPrefix()).append(".\"").append(k.getColumnName()).append("\" = ");
					buff.append(getTableAsPrefix()).append(".\"").append(k.getThisTablesColumnName()).append("\"");
				}
				else {
					buff.append(t.getTableAsPrefix()).append(".").append(k.getColumnName()).append(" = ");
					buff.append(getTableAsPrefix()).append(".").append(k.getThisTablesColumnName());
				}
				return buff.toString();
			}
		}
		return "";
	}

	/**
	 * Helper method for cleaning up link to garbage collection.
	 */
	public void destroy() {
		// The model must not be used after this. Getters return null, and most other methods would
		// throw NullPointerException.
		_tableName = null;
		_ownerName = null;
		_databaseName = null;
		_tableAlias = null;
		_columnAliases = null;
		_importedKeys = null;
		_exportedKeys = null;
		_listenerList = null;
	}

	/**
	 * One column pair of a relationship between this table and another table.
	 */
	static class Key {
		private String _owner, _tableName, _columnName, _keyName;

		private String _thisColumnName;

		private boolean _keyMatchesTable, _keyMatchesThisTable;

		/**
		 * Constructs a new key.
		 */
		Key(String owner, String tableName, String columnName, String keyName,
				String thisTableName, String thisColumnName) {
			_owner = owner;
			_tableName = tableName;
			_columnName = columnName;
			_keyName = keyName;
			// Both flags are fixed here. With a null key name they stay false, and a later setName
			// does not update them.
			if (keyName != null) {
				_keyMatchesTable = keyName.equalsIgnoreCase(_tableName);
				_keyMatchesThisTable = keyName.equalsIgnoreCase(thisTableName);
			}
			_thisColumnName = thisColumnName;
		}

		/**
		 * Returns the owner of this relationship.
		 */
		String getOwner() {
			return _owner;
		}

		/**
		 * Returns the table name of this relationship.
		 */
		String getTableName() {
			return _tableName;
		}

		/**
		 * Returns the column name specified for this relationship.
		 */
		String getColumnName() {
			return _columnName;
		}

		/**
		 * Returns the key name specified for this relationship.
		 */
		String getKeyName() {
			return _keyName;
		}

		/**
		 * Returns true if the key name matches the related table name.
		 */
		boolean keyMatchesTable() {
			return _keyMatchesTable;
		}

		/**
		 * Returns true if the key name matches this table name.
		 */
		boolean keyMatchesThisTable() {
			return _keyMatchesThisTable;
		}

		/**
		 * Returns the column name in this table for this relationship.
		 */
		String getThisTablesColumnName() {
			return _thisColumnName;
		}
	}

	/**
	 * Read from the global properties on every call, so a settings change alters the output of all
	 * models at once.
	 */
	protected boolean getQuoteNames() {
		return QueryEditorProperties.getQuoteNames();
	}

	protected boolean getFullyQualifyNames() {
		return QueryEditorProperties.getFullyQualifyNames();
	}
}
