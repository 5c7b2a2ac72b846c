package com.sybase.asa.QueryEditor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * The default implementation of a TableModel. Follows the Swing model for such
 * concepts.
 * 
 */
public class DefaultTableModel implements com.sybase.asa.QueryEditor.TableModel {

    // to keep track of how many derived tables we have seen
    // 
    private static int _incremental = 0;

    // initial capacity of the join condition buffer
    // 
    private static final int JOIN_CONDITION_LENGTH = 100;

    // the name of this table -- either 'orders' or something like 'derived0'
    // 
    private String _tableName;

    // the owner of this table, if available
    // 
    private String _ownerName;

    // the declared alias for this table, or the empty string if never defined
    // 
    private String _tableAlias;

    // true if the name was not taken from a real table (for example a
    // derived table); such a name is not quoted.
    // 
    private boolean _computed;

    // the column aliases of this table
    // 
    private List _columnAliases;

    // imported keys -- the names of tables that we reference by foreign keys
    // 
    private List _importedKeys;

    // exported keys -- tables that refer to me
    // 
    private List _exportedKeys;

    // dependents of the Swing Model.
    // 
    private EventListenerList _listenerList;
    private static Class tableModelListenerClass;

    public DefaultTableModel(String tbl_name, boolean computed) {
	_columnAliases = new ArrayList();
	_importedKeys = new ArrayList();
	_exportedKeys = new ArrayList();
	_listenerList = new EventListenerList();
	_ownerName = null;
	_tableAlias = "";
	_tableName = tbl_name;

	setAlias("");
	_computed = computed;
	if (_computed) {
	    // The counter is shared by all instances, so computed tables get distinct aliases
	    // derived0, derived1 and so on. The table name itself stays as given.
	    String s = "derived" + _incremental++;
	    setAlias(s);
	}
	_ownerName = "";
    }

    public DefaultTableModel(String tbl_name) {
	_columnAliases = new ArrayList();
	_importedKeys = new ArrayList();
	_exportedKeys = new ArrayList();
	_listenerList = new EventListenerList();
	_ownerName = null;
	_tableAlias = "";

	_tableName = tbl_name;
	setAlias("");
	// A non-empty name marks the table computed, so getQuotedName never quotes it when there is no
	// owner. A null name throws here.
	if (tbl_name.length() > 0) {
	    _computed = true;
	}
	_ownerName = "";
    }

    public DefaultTableModel(String tbl_name, String owner_name) {
	_columnAliases = new ArrayList();
	_importedKeys = new ArrayList();
	_exportedKeys = new ArrayList();
	_listenerList = new EventListenerList();
	_ownerName = null;
	_tableAlias = "";

	_ownerName = owner_name;
	_tableName = tbl_name;

	setAlias("");
    }

    // constructor that takes a table name and a list -- if the list holds
    // 
    // exactly two items, they are the owner and the table name; otherwise
    // 
    // the given table name is used.
    // 
    public DefaultTableModel(String tbl_name, List params) {
	_columnAliases = new ArrayList();
	_importedKeys = new ArrayList();
	_exportedKeys = new ArrayList();
	_listenerList = new EventListenerList();
	_ownerName = null;
	_tableAlias = "";
	for (int i = 0; i < params.size(); i++) {
	}
	// Only a list of exactly two items supplies owner and name. Otherwise the owner stays null
	// rather than empty.
	if ((params != null) && (params.size() == 2)) {
	    _ownerName = (String) params.get(0);
	    _tableName = (String) params.get(1);
	} else {
	    _tableName = tbl_name;
	}
	setAlias("");
    }

    // Removes any number of enclosing parentheses from the trimmed string
    // 
    private String stripParentheses(String in) {
	String ret = in.trim();
	while (ret.startsWith("(") && ret.endsWith(")")) {
	    ret = ret.substring(1, ret.length() - 1).trim();
	}
	return ret;
    }

    /**
     * Returns a copy of this table model with the same name, owner and alias.
     * 
     * @return DefaultTableModel - the new DefaultTableModel copy
     */
    public DefaultTableModel copy() {
	// The copy carries only name, owner and alias. The computed flag, column aliases, keys and
	// listeners start fresh.
	DefaultTableModel temp = new DefaultTableModel(_tableName, _ownerName);
	temp.setAlias(_tableAlias);
	return temp;
    }

    /**
     * Returns the name of the table.
     * 
     * @return The name value
     */
    @Override
    public String getName() {
	return _tableName;
    }

    @Override
    public void setName(String name){
    	_tableName = name;
    	// Name and owner changes use event id 24, and alias changes use 25.
    	fireTableChanged(this, 24);
    }
    /**
     * Returns the name of the table including the owner name if supplied.
     * 
     * @return String - the full name of the table
     */
    @Override
    public String getFullName() {
	String ret = _tableName;
	if ((_ownerName != null) && (_ownerName.length() > 0)) {
	    ret = _ownerName + "." + _tableName;
	}
	return ret;
    }

    /**
     * Returns the name of the table plus owner, if supplied This method should
     * be used when used as prefix for a column, and quotes have been requested
     * For all other uses please user getFullName() method
     * 
     * @return String - the full quoted name of the table
     */
    public String getQuotedName() {
	String ret = _tableName;
	if ((_ownerName != null) && (_ownerName.length() > 0)) {
	    // With an owner and fully qualified names the result is owner.name, e.g. "DBA"."orders"
	    // when quoting. Without full qualification the owner is dropped.
	    if (QueryEditorProperties.getFullyQualifyNames()) {
		if (QueryEditorProperties.getQuoteNames()) {
		    ret = "\"" + _ownerName + "\".\"" + _tableName + "\"";
		} else {
		    ret = _ownerName + "." + _tableName;
		}
	    } else {
		if (QueryEditorProperties.getQuoteNames()) {
		    ret = "\"" + _tableName + "\"";
		}
	    }
	} else {
	    // Without an owner, computed names are never quoted.
	    if (!_computed && QueryEditorProperties.getQuoteNames()) {
		ret = "\"" + _tableName + "\"";
	    }
	}
	return ret;
    }

    /**
     * Returns the table name as prefix It checks to see if it is an alias, and
     * decides whether to return the quoted or non-quoted version of it
     * 
     * @return String
     */
    public String getTableAsPrefix() {
	// A non-empty alias takes precedence over the table name. A null or empty alias falls back to
	// the quoted name.
	if ((_tableAlias != null) && (_tableAlias.length() > 0)) {
	    if (QueryEditorProperties.getQuoteNames()) {
		if (_tableAlias.startsWith("\"") && _tableAlias.endsWith("\"")) { // It
		    // is
		    // already
		    // quoted
		    return _tableAlias;
		} else {
		    // it is not quoted, so quote it
		    return "\"" + _tableAlias + "\"";
		}
	    }
	    return _tableAlias;
	} else {
	    return getQuotedName();
	}
    }

    /**
     * Returns the table name's owner.
     * 
     * @return The owner value
     */
    @Override
    public String getOwner() {
	return _ownerName;
    }

    /**
     * Sets the table name's owner.
     * 
     * @param name
     *            The new owner value
     */
    @Override
    public void setOwner(String name) {
	_ownerName = name;
	fireTableChanged(this, 24);
    }


    @Override
    public void setComputed(boolean computed) {
	_computed = computed;
    }

    /**
     * Returns true if the table name was generated either by adding an alias
     * for a table, or if the table is a derived table.
     * 
     * @return The computed value
     */
    @Override
    public boolean isComputed() {
	return _computed;
    }

    /**
     * Sets the alias for this table.
     * 
     * @param alias
     *            The new alias value
     */
    @Override
    public void setAlias(String alias) {
	_tableAlias = alias;
	// An alias containing a space is wrapped in double quotes unless it is already wrapped, e.g.
	// my orders becomes "my orders". A null alias throws here.
	if ((_tableAlias.indexOf(' ') != -1) && (!_tableAlias.startsWith("\"") || !_tableAlias.endsWith("\""))) {
	    _tableAlias = "\"" + _tableAlias + "\"";
	}
	// This fires on every alias change, including from the constructors, when no listeners are
	// registered yet.
	fireTableChanged(this, 25);
    }

    /**
     * Returns the alias for this table.
     * 
     * @return The alias value
     */
    @Override
    public String getAlias() {
	return _tableAlias;
    }

    /**
     * Sets the mapping of a column's alias to it's definition.
     * 
     * @param aliases
     *            The new aliases value
     */
    @Override
    public void setColumnAliases(List aliases) {
	// A null list is replaced by an empty one, so the getter returns non-null until destroy. The
	// given list is stored by reference.
	if (aliases == null) {
	    aliases = new ArrayList();
	}
	_columnAliases = aliases;
    }

    /**
     * Returns the list of column aliases for this table.
     * 
     * @return The aliases value
     */
    @Override
    public List getColumnAliases() {
	return _columnAliases;
    }

    /**
     * Causes the attached tableModelListener to be added to the event model.
     * The listener list stores both listener type and listener instance.
     * 
     * @param l
     *            The listener to be added
     */
    @Override
    public void addTableModelListener(TableModelListener l) {
	// The listener type is resolved by name once and cached in a static field, so add, remove and
	// fire all key on the same Class object.
	_listenerList.add(tableModelListenerClass == null ? (tableModelListenerClass = loadClass("com.sybase.asa.QueryEditor.TableModelListener")) : tableModelListenerClass, l);
    }

    /**
     * Causes the attached tableModelListener to be removed from the event
     * model.
     * 
     * @param l
     *            The listener to be removed
     */
    @Override
    public void removeTableModelListener(TableModelListener l) {
	_listenerList.remove(tableModelListenerClass == null ? (tableModelListenerClass = loadClass("com.sybase.asa.QueryEditor.TableModelListener")) : tableModelListenerClass, l);
    }

    /**
     * Notifies the registered listeners that some state of this table has
     * changed.
     * 
     * @param source
     *            The source of the event
     * @param id
     *            The kind of change
     */
    protected void fireTableChanged(Object source, int id) {
	Object[] listeners = _listenerList.getListenerList();
	// 
	// each listener occupies two elements - the first is the listener
	// class
	// and the second is the listener instance
	TableModelEvent e = null;
	// processes the listeners last to first, notifying
	// those that are interested
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    Object listener = listeners[i];
	    boolean tableModelListener;
	    // Identity comparison against the cached Class; entries registered under any other type
	    // are skipped.
	    if (listener == (tableModelListenerClass == null ? (tableModelListenerClass = loadClass("com.sybase.asa.QueryEditor.TableModelListener")) : tableModelListenerClass)) {
		tableModelListener = true;
	    } else {
		tableModelListener = false;
	    }
	    if (tableModelListener) {
		if (e == null) {
		    e = new TableModelEvent(source, id);
		}
		((TableModelListener) listeners[i + 1]).tableChanged(e);
	    }
	}
    }

    /**
     * Returns either the table name, or if the table alias is present, the table
     * alias. Overrides the Object.toString() method to facility the presentation
     * of this name by intermediary components.
     * 
     * @return String - either name of table or alias
     */
    @Override
    public String toString() {
	// The alias is shown in preference to the full name. This fails once destroy has nulled the
	// alias.
	return (_tableAlias.length() == 0) ? getFullName() : _tableAlias;
    }

    /**
     * Records a key of another table that refers to this table.
     * 
     * @param ownerName1
     *            The owner of the other table
     * @param tablename
     *            The name of the other table
     * @param keyName
     *            The name of the key
     * @param thisTablesColumnName
     *            The column of this table
     * @param columnName
     *            The column of the other table
     */
    @Override
    public void addExportedKey(String ownerName1, String tablename,
	    String keyName, String thisTablesColumnName, String columnName) {
	_exportedKeys.add(new Key(ownerName1, tablename, columnName, keyName, _tableName, thisTablesColumnName));
    }

    /**
     * Records a key by which this table refers to another table.
     * 
     * @param ownerName1
     *            The owner of the other table
     * @param tablename
     *            The name of the other table
     * @param keyName
     *            The name of the key
     * @param columnName
     *            The column of the other table
     * @param thisTablesColumnName
     *            The column of this table
     */
    @Override
    public void addImportedKey(String ownerName1, String tablename,
	    String keyName, String columnName, String thisTablesColumnName) {
	  _importedKeys.add(new Key(ownerName1, tablename, columnName, keyName, _tableName, thisTablesColumnName));
    }

    // returns the join condition between this object and the object passed in
    // uses the exported keys first, then the imported keys.
    // 
    /**
     * Returns the conditions for joining the two tables.
     * 
     * @param m
     *            The other table
     * @return The JoinCondition value, or the empty string if no key matches
     */
    @Override
    public String getJoinCondition(TableModel m) {
	// go through the exported keys in this table, look for the passed in
	// table
	// use the first one -- these could use aliases
	// 
	DefaultTableModel.Key k;
	StringBuffer buff = null;
	// loop through this tables exported keys - those are tables that are
	// referencing this
	// table.
	for (int i = 0; i < _exportedKeys.size(); i++) {
	    k = (DefaultTableModel.Key) _exportedKeys.get(i);
	    // Only owner and table name are matched, case-insensitively, and the first matching key
	    // wins. The key owner must not be null, while a null owner on the other table simply never
	    // matches.
	    if ((k.getOwner().equalsIgnoreCase(m.getOwner())) &&
		    (k.getTableName().equalsIgnoreCase(m.getName()))) {
		// we found this table in the exported keys
		// add it to the join condition
		// 
		buff = new StringBuffer(JOIN_CONDITION_LENGTH);
		// Produces "other.column = this.column" using each side's prefix, e.g. prefixes o and c
		// with columns id and order_id give o.id = c.order_id, with each column name quoted when
		// quoting is on.
		if (QueryEditorProperties.getQuoteNames()) {
		    buff.append(m.getTableAsPrefix()).append(".\"").append(k.getColumnName()).append("\" = ");
		    buff.append(getTableAsPrefix()).append(".\"").append(k.getThisTablesColumnName()).append("\"");
		} else {
		    buff.append(m.getTableAsPrefix()).append(".").append(k.getColumnName()).append(" = ");
		    buff.append(getTableAsPrefix()).append(".").append(k.getThisTablesColumnName());
		}
		   return buff.toString();
	    }
	}
	// loop through this table's imported keys - these are the tables this
	// table references
	// directly as a foreign key.
	for (int i = 0; i < _importedKeys.size(); i++) {
	    k = (DefaultTableModel.Key) _importedKeys.get(i);
	    if ((k.getOwner().equalsIgnoreCase(m.getOwner())) && (k.getTableName().equalsIgnoreCase(m.getName()))) {
		// we found this table in the imported keys
		// add it to the join condition
		// 
		buff = new StringBuffer(JOIN_CONDITION_LENGTH);
		if (QueryEditorProperties.getQuoteNames()) {
		    buff.append(m.getTableAsPrefix()).append(".\"").append(k.getColumnName()).append("\" = ");
		    buff.append(getTableAsPrefix()).append(".\"").append(k.getThisTablesColumnName()).append("\"");
		} else {
		    buff.append(m.getTableAsPrefix()).append(".").append(k.getColumnName()).append(" = ");
		    buff.append(getTableAsPrefix()).append(".").append(k.getThisTablesColumnName());
		}
		return buff.toString();
	    }
	}

	// got nothing... so we return an empty string for nothing.
	// 
	return "";
    }

    /**
     * calling this method allows the model to free up resources -- so if the
     * model has been removed from a user interface but it has not yet been
     * garbage collected, then it's resources are freed by this method.
     */
    void destroy() {
	// After this call the model cannot be used: setters that fire events and toString would fail
	// on the nulled fields.
	_tableName = null;
	_ownerName = null;
	_tableAlias = null;
	_columnAliases = null;
	_importedKeys = null;
	_exportedKeys = null;
	_listenerList = null;
    }

    /**
     * Loads the named class, turning a missing class into a
     * NoClassDefFoundError.
     * 
     * @param s
     *            The name of the class that we're loading.
     * @return The loaded class
     */
    private static Class loadClass(String s) {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    // The checked exception is converted to an error so the lookup can sit inside an
	    // expression without a try block.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    // This is used to hold onto important information about how this table
    // is related to the other tables involved in this query.
    static class Key {
    	private String _owner; // of the table

    	private String _tableName; // of the table used in the reference

    	private String _columnName; // of the table used in the reference

    	private String _keyName;

    	private boolean _keyMatchesTable;

    	private boolean _keyMatchesThisTable;

    	private String _thisColumnName;

    	Key(String owner, String table, String column, String key,
    			String thisTable, String thisColumn) {
    		_owner = owner;
    		_tableName = table;
    		_columnName = column;
    		_keyName = key;
    		// Both flags stay false when the key has no name. The second flag reflects this
    		// table's name at the time the key was added; a later setName does not update it.
    		if (_keyName != null) {
    			_keyMatchesTable = _keyName.equalsIgnoreCase(_tableName);
    			_keyMatchesThisTable = _keyName.equalsIgnoreCase(thisTable);
    		}
    		_thisColumnName = thisColumn;
    	}

    	String getOwner() {
    		return _owner;
    	}

    	String getTableName() {
    		return _tableName;
    	}

    	String getColumnName() {
    		return _columnName;
    	}

    	String getKeyName() {
    		return _keyName;
    	}

    	// The key has a name, and it is the same as the name of the
    	// referenced table.
    	boolean keyMatchesTable() {
    		return _keyMatchesTable;
    	}

    	// The key has a name, and this table's name is the same as the key name
    	boolean keyMatchesThisTable() {
    		return _keyMatchesThisTable;
    	}

    	String getThisTablesColumnName() {
    		return _thisColumnName;
    	}
    }

}
