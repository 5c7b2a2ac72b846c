package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.ColumnDef;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.IndexDef;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Stack;
import java.util.Vector;

/**
 * Holds information about a table in the schema.
 * <P>
 * Tables are organized in a linked list in the schema.  Each table has a list of
 * ForeignKeys that are stored in the foreign table's list.
 */
public class Table
	implements OutputSupport.Defs
{
	/**
	 * This clause, added to a "select ... from systable" query, restricts the
	 * result set to the tables that are part of the schema we are generating
	 * code for.  Tables are ignored when:
	 * 1. The creator is 0 or 4.
	 * 2. The creator is 3 and the table name is in the dbo.excludeobject table.
	**/
	public final static String TABLE_SELECT_WHERE_CLAUSE =
		" where ( creator != 0  " +
		"and creator != 4  " +
		"and (    creator != 3  " +
		" or    table_name not in ( select name from dbo.excludeobject )  ) )";

	// Fields
	Table _next;
	public int _id;
	private int _gen_index;
	public String _ul_index;
	public String _original_name;
	public String _name;
	private String _check;
	private Column _column_list;
	private Column[] _schema_ordering;
	public Index _index_list;
	public ForeignKey _fkey_list;
	private ForeignKey _fkey_refs;
	private int _flag;
	public String _table_use_type;
	public String _row_type;
	public OutputSupport.Unit _h_file;
	private int _non_nullable_column_null_index;
	private int _non_commit_depth;
	private int _commit_depth;
	private Schema _schema;
	private Object[] _column_id_cache;

	// Flag bits:
	final static int _USED = 1;        // This table is used
	final static int _SCANNED = 2;     // This table is currently being scanned for its depth
	final static int _TEMP = 4;        // This table is a temp table
	final static int _DUMMY = 8;       // This table is the dummy table
	final static int _HAS_PKEY = 16;   // This table has a primary key
	final static int _ORDERED = 32;    // The columns for this table have already been ordered
	final static int _NEVER_SYNC = 64; // This table is marked to never be synchronized

	/**
	 * Create a table, loaded from the schema database.
	**/
	public Table(Schema schema, int id, String name, String check)
	{
		_schema = schema;
		String clean_name = name;
		if (name != null) {
			// Collapse each run of characters that are not letters or digits into
			// a single underscore placed before the next letter or digit.
			int slen = name.length();
			boolean invalid_char_found = false;
			StringBuffer sb = new StringBuffer(slen + 10);
			for (int i = 0; i < slen; i++) {
				char c = name.charAt(i);
				if (Character.isLetterOrDigit(c)) {
					if (invalid_char_found) {
						invalid_char_found = false;
						sb.append('_');
					}
					sb.append(c);
				} else {
					invalid_char_found = true;
				}
			}
			clean_name = sb.toString();
		}
		_id = id;
		_original_name = clean_name;
		// Appending the id keeps generated names distinct when two names clean to the same text;
		// "a-b" and "a b" both clean to "a_b".
		_name = clean_name + id;
		if (Code.generateJava && !Code.innerClasses) {
			_name = Code.className + "_" + _name;
		}

		int flag = 0;
		// The dummy test uses the cleaned name and ignores case.
		if (clean_name.equalsIgnoreCase("dummy")) {
			flag |= _DUMMY;
		}

		// Tables whose name in the schema ends in "nosync" are never synchronized.
		int nameEnd = (name.length() - 6);
		// This uses the raw name and ignores case. The test nameEnd > 0 needs more than six
		// characters, so a table named just "nosync" is not flagged, while "orders_NoSync" is.
		if (nameEnd > 0 && name.regionMatches(true, nameEnd, "nosync", 0, 6)) {
			flag |= _NEVER_SYNC;
		}

		_flag = flag;
		_table_use_type = Code.gen.getTableUseType(_name);
		_row_type = Code.gen.getRowType(_name);

		if (check != null) {
			check = check.trim();
			// Only a lowercase "check" keyword is removed. Example: "check ((x > 0))" becomes "x >
			// 0".
			if (check.startsWith("check")) {
				check = check.substring("check".length());
			}
			// Strip any enclosing parentheses.
			while (true) {
				check = check.trim();
				if (check.charAt(0) != '(' || check.charAt(check.length() - 1) != ')') {
					break;
				}
				check = check.substring(1, check.length() - 1);
			}
		}
		_check = check;

		// Registering by id lets schema lookups find this table while foreign keys are loaded.
		schema.addToCache(this, id);
	}

	/**
	 * Add a column to the column cache map.
	 */
	void addToCache(Column col, int id)
	{
		Object[] cache = _column_id_cache;
		// Ids must be non-negative. The array grows only when id is past the end, and a repeated
		// id replaces the earlier column.
		if (cache == null || id >= cache.length) {
			// This rounds 1.5 times id plus 15 down to a multiple of 16, so the new array always
			// covers id. Example: id 20 gives 45 & ~15 = 32; id 0 gives 0, which is raised to 16.
			int new_size = (id * 3 / 2 + 15) & ~15;
			if (new_size < 16) {
				new_size = 16;
			}
			Object[] newCache = new Object[new_size];
			if (cache != null) {
				System.arraycopy(cache, 0, newCache, 0, cache.length);
			}
			cache = newCache;
		}
		cache[id] = col;
		_column_id_cache = cache;
	}

	/**
	 * Build the list of foreign keys that reference this table as their primary
	 * (like an inverse table foreign key list).
	**/
	void addForeignKeyRef(ForeignKey fkey)
	{
		_fkey_refs = fkey.addForeignKeyPrimaryRef(_fkey_refs);
	}

	/**
	 * Mark the keys of this table that are usable as in use.
	**/
	public void markUsableKeysUsed()
	{
		Index index = _index_list;
		while (index != null) {
			index.markUsedIfUsable();
			index = index._next;
		}
		ForeignKey key = _fkey_list;
		while (key != null) {
			key.markUsedIfUsable();
			key = key._next;
		}
	}

	/**
	 * Get an array of info about the keys in this table.
	**/
	public KeyInfo[] getUsableKeys()
	{
		// Indexes come first, then foreign keys, each in list order. A table with no used keys
		// gives an empty array.
		Vector vect = new Vector();
		Index index = _index_list;
		while (index != null) {
			if (index.isUsed()) {
				vect.addElement(index);
			}
			index = index._next;
		}
		ForeignKey key = _fkey_list;
		while (key != null) {
			if (key.isUsed()) {
				vect.addElement(key);
			}
			key = key._next;
		}
		KeyInfo[] result = new KeyInfo[vect.size()];
		vect.copyInto(result);
		return result;
	}

	/**
	 * Load all of the tables in the local database that are part of the schema
	 * we are generating code for.  This includes information about the columns,
	 * indexes and foreign keys for the table.
	**/
	static void loadTables(Schema schema, Connection con)
	        throws SQLException
	{
		Table list = null;
		// The OR clause also admits the dummy table, which the creator test would otherwise
		// exclude.
		PreparedStatement stmt_table = con.prepareStatement(
			"select table_id, table_name, view_def from systable" +
			TABLE_SELECT_WHERE_CLAUSE +
			" or ( creator = 0 and table_name = 'dummy' ) order by table_name");
		PreparedStatement stmt_column = con.prepareStatement(
			"select column_id, column_name, nulls, pkey, domain_id, width, scale, \"check\", \"default\" from syscolumn where table_id = ? order by column_id desc");
		PreparedStatement stmt_index = con.prepareStatement(
			"select index_id, \"unique\", index_name from sysindex where table_id = ? order by index_id desc");

		// Load the simple information about all of the tables.
		ResultSet result = stmt_table.executeQuery();
		while (result.next()) {
			int id = result.getInt(1);
			String name = result.getString(2);
			String check = result.getString(3);
			Table table = new Table(schema, id, name, check);
			// addTable prepends, so the finished list is in reverse table_name order.
			list = table.addTable(list);

			// Load the columns for this table.
			Column col_list = null;
			stmt_column.setInt(1, table._id);
			ResultSet col_result = stmt_column.executeQuery();
			while (col_result.next()) {
				int col_id = col_result.getInt(1);
				String name_ = col_result.getString(2);
				String nulls = col_result.getString(3);
				String pkey = col_result.getString(4);
				int domain_id = col_result.getInt(5);
				int width = col_result.getInt(6);
				int scale = col_result.getInt(7);
				String check_ = col_result.getString(8);
				String default_ = col_result.getString(9);
				DomainUse domain_use = new DomainUse(domain_id, width, scale);
				// Rows arrive in descending column_id and are prepended, which leaves the list in
				// ascending id order. Indexes below are handled the same way.
				col_list = new Column(table, col_id, name_, nulls, pkey, domain_use, check_, default_)
				        .addColumn(col_list);
			}
			col_result.close();
			table._column_list = col_list;

			// Load the indexes for this table.
			Index index_list = null;
			stmt_index.setInt(1, table._id);
			ResultSet index_result = stmt_index.executeQuery();
			while (index_result.next()) {
				int index_id = index_result.getInt(1);
				String unique = index_result.getString(2);
				String index_name = index_result.getString(3);
				index_list = (new Index(index_id, unique, index_name)).addIndex(index_list);
			}
			index_result.close();
			table._index_list = index_list;
		}
		result.close();
		stmt_table.close();
		stmt_column.close();
		stmt_index.close();

		// Record the table list in the schema.
		schema.setTableList(list);

		// Load the foreign keys, the columns of the indexes and foreign keys, and
		// the primary key of each table.  This is done once all tables are loaded
		// so the table and column lookups will work.
		PreparedStatement stmt_pkey_col = con.prepareStatement(
			"select column_id from syscolumn where table_id = ? and pkey='Y' order by column_id desc");
		PreparedStatement stmt_fkey = con.prepareStatement(
			"select foreign_key_id, primary_table_id, check_on_commit, nulls, role from sysforeignkey" +
			" where foreign_table_id = ? order by foreign_key_id desc");
		PreparedStatement stmt_index_col = con.prepareStatement(
			"select column_id, \"order\" from sysixcol" +
			" where table_id = ? and index_id = ? order by sequence desc");
		PreparedStatement stmt_fkey_col = con.prepareStatement(
			"select foreign_column_id, primary_column_id from sysfkcol" +
			" where foreign_table_id = ? and foreign_key_id = ? order by primary_column_id desc");

		// Do each table
		for (Table table = list; table != null; table = table._next) {
			Table cur_table = table;

			// Load the foreign key information.
			ForeignKey cur_fkey_list = null;
			stmt_fkey.setInt(1, table._id);
			ResultSet fkey_result = stmt_fkey.executeQuery();
			String primary_name = table.getName();
			while (fkey_result.next()) {
				int fkey_id = fkey_result.getInt(1);
				Table primary = schema.findTable(fkey_result.getInt(2));
				String cop = fkey_result.getString(3);
				String nulls = fkey_result.getString(4);
				// The role name is prefixed with the generated name of this table, the one holding
				// the foreign key.
				String role_name = primary_name + fkey_result.getString(5);
				cur_fkey_list = (new ForeignKey(fkey_id, primary, cop, nulls, role_name)).addForeignKey(cur_fkey_list);
			}
			fkey_result.close();
			cur_table._fkey_list = cur_fkey_list;

			// Add the columns to the indexes and foreign key information
			for (Index index = cur_table._index_list; index != null; index = index._next) {
				index.addColumnsToIndex(cur_table, stmt_index_col);
			}
			for (ForeignKey fkey = cur_table._fkey_list; fkey != null; fkey = fkey._next) {
				fkey.addColumnsToForeignKey(cur_table, stmt_fkey_col);
			}

			//
			// Add a primary key index if not already defined.
			//
			Index index = cur_table._index_list;
			Index.IndexColumn pkey_list = null;
			cur_table = table;
			stmt_pkey_col.setInt(1, cur_table._id);
			ResultSet pkey_result = stmt_pkey_col.executeQuery();
			while (pkey_result.next()) {
				int col_id = pkey_result.getInt(1);
				// findColumn returns null, after reporting messages, when the id is not in the
				// column cache.
				Column col = cur_table.findColumn(col_id);
				col.markUsed();
				pkey_list = (new Index.IndexColumn(col, "A")).addIndexColumn(pkey_list);
			}
			pkey_result.close();
			// With a primary key, a unique index named "primary" with id 0 is put at the head of
			// the list. With no primary key and no indexes, an empty non-unique one is added. With
			// no primary key but other indexes, the list is left unchanged.
			char _unique_flag = 'U';
			if (pkey_list != null) {
				cur_table.markHasPrimaryKey();
			} else {
				_unique_flag = 'N';
			}
			if (pkey_list != null || index == null) {
				// Add the primary key index, or an empty non-unique one when the
				// table has no primary key and no other index.
				Index primary_index = new Index(0, "" + _unique_flag, "primary");
				primary_index._index_column_list = pkey_list;
				index = primary_index.addIndex(index);
			}
			cur_table._index_list = index;
		}
		stmt_pkey_col.close();
		stmt_fkey.close();
		stmt_index_col.close();
		stmt_fkey_col.close();
	}

	/**
	 * Connect up the columns in this table to the definition for those columns in
	 * the temp table being defined.
	**/
	public void connectTempTableColumns(TableUse table_use)
	{
		for (Column col = _column_list; col != null; col = col._next) {
			col.connectTempTableColumn(table_use);
		}
	}

	/** Find the number of columns in the table */
	public int getColumnCount()
	{
		int count = 0;
		for (Column col = _column_list; col != null; col = col._next) {
			count++;
		}
		return count;
	}

	/**
	 * Load information about this temp table from the statement definition.
	   This builds a minimal temp table definition for the use of the table in the statement.
	**/
	public void loadTempTable(ColumnDef[] col_defs, IndexDef[] index_defs)
	{
		_flag |= _TEMP;
		_column_list = ColumnDef.makeList(col_defs);
		_index_list = IndexDef.makeList(index_defs);
		_fkey_list = IndexDef.makeFKeyList(index_defs);

		// Now add any primary key information to the index list and assign the
		// column ids
		_index_list = Index.addPrimaryIndex(_index_list);
		// Column ids are assigned 1, 2, 3 and so on in list order, after the primary index has
		// been added.
		int id = 0;
		for (Column col = _column_list; col != null; col = col._next) {
			col.setTableId(this, ++id);
		}

		markUsed();
	}

	/**
	 * Add this table to the list of tables.
	**/
	Table addTable(Table next)
	{
		_next = next;
		return this;
	}

	/**
	 * Lookup a column in this table by its id.
	**/
	public Column findColumn(int column_id)
	{
		Column result = null;
		Object[] cache = _column_id_cache;
		if (cache != null) {
			if (column_id >= 0 && column_id < cache.length) {
				result = (Column) cache[column_id];
			}
		}
		// An id outside the cache, or one never added, yields null after three messages naming the
		// id and the table. No exception is thrown.
		if (result == null) {
			Analyzer session = _schema.getSession();
			session.emitMessage(20, Integer.toString(column_id));
			session.emitMessage(19, _original_name);
			session.emitMessage(7);
		}
		return result;
	}

	/**
	 * Lookup an index in this table by its id.
	**/
	public Index findIndex(int index_id)
	{
		for (Index index = _index_list; index != null; index = index._next) {
			if (index._id == index_id) {
				return index;
			}
		}
		return null;
	}

	/**
	 * Lookup a foreign key in this table by its id.
	**/
	public ForeignKey findForeignKey(int fkey_id)
	{
		for (ForeignKey fkey = _fkey_list; fkey != null; fkey = fkey._next) {
			if (fkey._id == fkey_id) {
				return fkey;
			}
		}
		return null;
	}

	/**
	 * Return the first key entry that the column is a part of that can be used
	 * for auto increment based identification.  This could be a foreign key or
	 * unique index.  Return null if not any key can be used for auto increment
	 * usage.
	**/
	KeyInfo findAutoIncrementKey(Column col)
	{
		// Indexes are tried before foreign keys, so a usable index is preferred.
		for (Index index = _index_list; index != null; index = index._next) {
			if (index.canBeUsedForAutoIncrement(col)) {
				return index;
			}
		}
		for (ForeignKey key = _fkey_list; key != null; key = key._next) {
			if (key.canBeUsedForAutoIncrement(col)) {
				return key;
			}
		}
		return null;
	}

	/** Dump information about a table.
	**/
	void dumpTable(OutputSupport.Unit unit)
	{
		unit.outLine("table:");
		unit.pushDepth();
		unit.outLine("id[" + _id + "]");
		unit.outLine("name[\"" + _name + "\"]");
		for (Column col = _column_list; col != null; col = col._next) {
			col.dumpColumn(unit);
		}
		for (Index index = _index_list; index != null; index = index._next) {
			index.dumpIndex(unit);
		}
		for (ForeignKey fkey = _fkey_list; fkey != null; fkey = fkey._next) {
			fkey.dumpForeignKey(unit);
		}
		unit.popDepth();
	}

	/**
	 * Mark this table as used, allocating the unit that holds its row definition
	 * if that has not been done yet.
	**/
	public void markUsed()
	{
		_flag |= _USED;
		OutputSupport.Unit h_file = _h_file;
		// The h_file is allocated once. Its first null index is reserved as the single index
		// shared by all non-nullable columns, before any nullable column takes one.
		// getNextNullIndex allocates the same way, so either method may run first.
		if (h_file == null) {
			h_file = Code.gen.getHFileUnit();
			_non_nullable_column_null_index = h_file.getNextNullIndex();
			_h_file = h_file;
		}
		// Mark the foreign keys that reference this table as used.
		for (ForeignKey ref = _fkey_refs; ref != null; ref = ref._next_primary) {
			ref.markUsed();
		}

		// Report a table that needs a primary key but does not have one.
		if (needsPrimaryKey() && !hasPrimaryKey()) {
			_schema.getSession().emitMessage(15, getOriginalName());
		}
	}

	/**
	 * Does this table need a primary key in UltraLite?
	**/
	boolean needsPrimaryKey()
	{
		if (isTemp()) {
			// don't require a primary key on declared temp tables.
			return false;
		}
		if (isDummy()) {
			// don't require a primary key on the dummy table.
			return false;
		}
		return true;
	}

	/**
	 * Mark this table as having a primary key.
	**/
	void markHasPrimaryKey()
	{
		_flag |= _HAS_PKEY;
	}

	/**
	 * Get the name of the instance of the TableDef class for this table.
	**/
	public String tableDefName()
	{
		return "TableDef_" + _name;
	}

	/**
	 * Generate information on the referenced table and its used columns.
	**/
	void genReferenced(java.sql.Connection con)
	{
		if (!isUsed()) {
			return;
		}
		if (isTemp()) {
			return;
		}
		// table_num is the gen index, so setGenIndex must already have been called.
		int table_num = _gen_index;
		String sql = "insert into ul_referenced_table ( table_num, name ) values( ?, ? )";
		try {
			PreparedStatement stmt = con.prepareStatement(sql);
			try {
				stmt.setInt(1, table_num);
				stmt.setString(2, _original_name);
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		} catch (Exception e) {
			// A failed insert is reported, and the column rows are still written.
			_schema.getSession().emitMessage(0, e);
		}
		int col_num = 0;
		Column[] columns = getOriginalOrderedColumnList();
		for (int i = 0; i < columns.length; i++) {
			Column col = columns[i];
			if (!col.isUsed()) {
				continue;
			}
			// col_num counts used columns only, starting from 0, in schema order, so the numbers
			// stay consecutive when columns are skipped.
			col.genReferencedColumn(con, table_num, col_num);
			++col_num;
		}
	}

	/**
	 * Generate the code for this table.
	**/
	void genDataCode(OutputSupport.Unit classUnit, OutputSupport.Unit interfaceUnit)
	{
		if (!isUsed()) {
			return;
		}

		verifyNoIndexedBLOBColumns();

		Code.gen.startTable(classUnit, _name, (_flag & _TEMP) != 0);

		// _h_file is non-null here, because the used flag is only set by markUsed, which allocates
		// it.
		if (Code.generateJava && !Code.innerClasses) {
			classUnit.attachAsNestedUnit(_h_file);
		} else {
			interfaceUnit.attachAsNestedUnit(_h_file);
		}

		// Assign the null bit masks for all of the columns in use before the
		// row is defined.
		for (Column col = getStorageOrderedColumnList(); col != null; col = col._next) {
			if (!col.isUsed()) {
				continue;
			}
			col.getNullIndex();
		}

		Code.gen.defRow(_h_file, this);

		OutputSupport.Unit tableDefUnit = classUnit.openNestedUnit();
		Code.gen.genTableDef(this, tableDefUnit, _h_file);
		Code.gen.endTable(classUnit);
	}

	/**
	 * Calculate the maximum non-commit foreign key depth of this table, reporting
	 * the tables involved if a cycle is found.
	**/
	int calcMaxNonCommitDepth(Stack stack)
	{
		int result = _non_commit_depth;
		// Reaching a table that is still being scanned means a foreign key cycle. The tables from
		// its first place on the stack up to the top are reported, then this table again to close
		// the loop. The stored depth, 0 until computed, is returned.
		if ((_flag & _SCANNED) != 0) {
			Analyzer session = _schema.getSession();
			session.emitMessage(18);
			for (int i = stack.indexOf(this), list_size = stack.size(); i < list_size; ++i) {
				Table t = (Table)stack.elementAt(i);
				session.emitMessage(19, t._original_name);
			}
			session.emitMessage(19, _original_name);
			return result;
		}
		if (!isUsed()) {
			return result;
		}
		// Zero means not yet computed. A computed depth is always at least 1, so this memoizes the
		// result.
		if (result != 0) {
			return result;
		}

		try {
			_flag |= _SCANNED;
			stack.push(this);
			for (ForeignKey fkey = _fkey_list; fkey != null; fkey = fkey._next) {
				int rm = fkey.calcMaxNonCommitDepth(this, stack);
				if (rm > result) {
					result = rm;
				}
			}
		} finally {
			// This is in finally so the depth is stored and the scan flag cleared even if a
			// foreign key throws. A table with no foreign keys gets depth 1; otherwise its depth
			// is one more than the largest value its keys return.
			++result;
			stack.pop();
			_flag &= ~_SCANNED;
			_non_commit_depth = result;
		}
		return result;
	}

	/**
	 * Calculate the maximum commit foreign key depth of this table.
	**/
	int calcMaxCommitDepth()
	{
		int result = _commit_depth;
		// A cycle met during the commit depth scan yields 1 and is not reported.
		if ((_flag & _SCANNED) != 0) {
			return 1;
		}
		if (!isUsed()) {
			return result;
		}
		if (result != 0) {
			return result;
		}

		try {
			_flag |= _SCANNED;
			for (ForeignKey fkey = _fkey_list; fkey != null; fkey = fkey._next) {
				int rm = fkey.calcMaxCommitDepth(this);
				if (rm > result) {
					result = rm;
				}
			}
		} finally {
			++result;
			_flag &= ~_SCANNED;
			_commit_depth = result;
		}
		return result;
	}

	/**
	 * Sort the used tables of the list into an array using the non-commit
	 * depth for a primary sort key and the commit depth for a second sort
	 * key.  Temp tables are placed after all other tables.
	**/
	static Table[] sortTableList(Table list)
	{
		// Copy the "used" tables from the linked list into a Vector so
		// we can convert this into an array to sort on.
		Vector vect = new Vector();
		for (Table t = list; t != null; t = t._next) {
			if (!t.isUsed()) {
				continue;
			}
			vect.addElement(t);
		}
		Table[] sort_list = new Table[vect.size()];
		vect.copyInto(sort_list);

		// Handle simple list of one table.
		int list_size = sort_list.length;
		// Empty and single-table lists return before any depth is computed.
		if (list_size <= 1) {
			return sort_list;
		}

		// Calculate the sort index for each table by descending the table
		// dependency list for each table.
		Stack stack = new Stack();
		// Both depths are computed for every used table before sorting, because the comparison
		// reads the stored fields. The same stack is shared; each call pops what it pushes.
		for (int i = 0; i < list_size; i++) {
			sort_list[i].calcMaxNonCommitDepth(stack);
			sort_list[i].calcMaxCommitDepth();
		}

		// Sort using the insertion sort algorithm.
		// This is a stable sort.
		for (int i = 1; i < list_size; i++) {
			Table t = sort_list[i];
			int j;
			for (j = i; j > 0; j--) {
				Table upper = sort_list[j - 1];
				int cmp;

				// Temp tables get sorted in a separate group behind all persistent
				// tables.
				boolean upper_temp = upper.isTemp();
				boolean t_temp = t.isTemp();
				if (upper_temp && !t_temp) {
					cmp = 1;
				} else if (!upper_temp && t_temp) {
					cmp = -1;
				} else {
					// Sort by major sort key.
					int a = upper._non_commit_depth;
					int b = t._non_commit_depth;
					if (a > b) {
						cmp = 1;
					} else if (a < b) {
						cmp = -1;
					} else {
						// Sort by minor sort key.
						a = upper._commit_depth;
						b = t._commit_depth;
						if (a > b) {
							cmp = 1;
						} else if (a < b) {
							cmp = -1;
						} else {
							// Consider equal.
							cmp = 0;
						}
					}
				}
				if (cmp <= 0) {
					break;
				}
				sort_list[j] = sort_list[j - 1];
			}
			sort_list[j] = t;
		}

		return sort_list;
	}

	/**
	 * Return the index that is unique and contains only the columns in the
	 * index column list.	If not, return null.
	**/
	public Index findIndexColumn(Index.IndexColumn col_list)
	{
		return Index.findUniqueIndex(_index_list, col_list);
	}

	/**
	 * Return the UltraLite index identifier of the index that is unique and
	 * contains only the columns in the index column list, or null if there is none.
	**/
	String findUniqueIndex(Index.IndexColumn col_list)
	{
		String result = null;
		Index index;
		index = Index.findUniqueIndex(_index_list, col_list);
		if (index != null) {
			result = index.getULIndex();
		} else {
			String error = this + ": could not find a unique index";
		}
		return result;
	}

	/**
	 * Build the unique identifier string that can be used in place of the name
	 * as the index identifier to prevent name clashes.
	**/
	public String getULIndex()
	{
		String result = _ul_index;
		String name = _name;
		// The identifier is built once and cached, so every caller sees the same one. Example:
		// "UL_orders5_TABLE_" followed by the unique number.
		if (result == null) {
			String prefix = "UL_" + name + '_' + "TABLE";
			int unique_int = OutputSupport.uniqueInt();
			if (prefix == null) {
				result = "_" + unique_int;
			} else {
				result = prefix + "_" + unique_int;
			}
			_ul_index = result;
		}
		return result;
	}

	/**
	 * Has this table been used?
	**/
	public boolean isUsed()
	{
		if ((_flag & _USED) == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Is this table a temp table.
	**/
	public boolean isTemp()
	{
		if ((_flag & _TEMP) == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Is this the dummy table.
	**/
	public boolean isDummy()
	{
		if ((_flag & _DUMMY) == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Does this table have a primary key.
	**/
	boolean hasPrimaryKey()
	{
		if ((_flag & _HAS_PKEY) == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Is this table never synchronized.
	 */
	public boolean isNeverSynchronized()
	{
		if ((_flag & _NEVER_SYNC) == 0) {
			return false;
		}
		return true;
	}

	/**
	 * How many tables in the list are never synchronized.
	 */
	public static int howManyNeverSynchronize(Table[] table_list)
	{
		int result = 0;
		for (int i = table_list.length; --i >= 0; ) {
			Table cur = table_list[i];
			// Temp tables never count, even when their name ends in "nosync".
			if (!cur.isTemp() && cur.isNeverSynchronized()) {
				++result;
			}
		}
		return result;
	}

	/**
	 * Get the columns from this table in the order that the
	 * storage engine would find them in the row.  The columns are grouped
	 * by the ordering established for them by the keys of the table.
	**/
	public Column getStorageOrderedColumnList()
	{
		Column result = _column_list;
		boolean ordered = ((_flag & _ORDERED) != 0);
		if (ordered) {
			return result;
		}
		// The flag is set before the work, so the reordering runs once per table. Later calls
		// return the relinked list unchanged.
		_flag |= _ORDERED;

		Column order_3 = null;
		Column order_2 = null;
		Column order_1 = null;
		Column remainder = null;

		Code.gen.shouldReorderColumnsForPacking();

		// Build schema ordering array
		Vector columns = new Vector();
		for (Column col = result; col != null; col = col._next) {
			col.setInitialOrdering();
			columns.addElement(col);
		}
		Column[] initial_ordering = new Column[columns.size()];
		columns.copyInto(initial_ordering);
		_schema_ordering = initial_ordering;

		// Let the keys that are output establish the ordering of their columns.
		for (Index index = _index_list; index != null; index = index._next) {
			if (index.shouldBeOutput()) {
				index.establishColumnOrdering();
			}
		}
		for (ForeignKey fkey = _fkey_list; fkey != null; fkey = fkey._next) {
			if (fkey.shouldBeOutput()) {
				fkey.establishColumnOrdering();
			}
		}

		// put each of the columns on the right list.
		for (Column entry = result; entry != null; ) {
			Column next = entry._next;
			switch (entry._table_order) {
			case 1:
				entry._next = order_1;
				order_1 = entry;
				break;
			case 2:
				entry._next = order_2;
				order_2 = entry;
				break;
			case 3:
				entry._next = order_3;
				order_3 = entry;
				break;
			default:
				entry._next = remainder;
				remainder = entry;
				break;
			}
			entry = next;
		}

		// put them all together again: ordering 3 first, then 2, then 1, then the rest.
		result = null;
		for (Column entry = remainder; entry != null; ) {
			Column next = entry._next;
			entry._next = result;
			result = entry;
			entry = next;
		}
		for (Column entry = order_1; entry != null; ) {
			Column next = entry._next;
			entry._next = result;
			result = entry;
			entry = next;
		}
		for (Column entry = order_2; entry != null; ) {
			Column next = entry._next;
			entry._next = result;
			result = entry;
			entry = next;
		}
		for (Column entry = order_3; entry != null; ) {
			Column next = entry._next;
			entry._next = result;
			result = entry;
			entry = next;
		}

		// assign the new order to the columns.
		int storage_index = 0;
		for (Column col = result; col != null; col = col._next) {
			++storage_index;
			col._storage_index = storage_index;
		}

		// put this into our list.
		_column_list = result;
		return result;
	}

	/**
	 * Get the columns from this table in the schema order.
	**/
	public Column[] getOriginalOrderedColumnList()
	{
		Column[] result = _schema_ordering;
		if (result == null) {
			// The stored array is returned, not a copy. Computing it also reorders _column_list.
			getStorageOrderedColumnList();
			result = _schema_ordering;
		}
		return result;
	}

	/**
	 * Get the table use type name.
	**/
	public String tableTypeName()
	{
		return _table_use_type;
	}

	/**
	 * Get the next null index for this table.  Columns that are not nullable
	 * all share one index; each nullable column gets a new one.
	**/
	int getNextNullIndex(boolean nullable)
	{
		OutputSupport.Unit h_file = _h_file;
		if (h_file == null) {
			h_file = Code.gen.getHFileUnit();
			_non_nullable_column_null_index = h_file.getNextNullIndex();
			_h_file = h_file;
		}
		if (!nullable) {
			return _non_nullable_column_null_index;
		}
		return h_file.getNextNullIndex();
	}

	/**
	 * Get the generated identifier that is used.
	**/
	public String getName()
	{
		return _name;
	}

	/**
	 * Assign the table a unique number.
	**/
	public void setGenIndex(int index)
	{
		_gen_index = index;
	}

	/**
	 * Get the number to be used in referencing this table in the generated code.
	**/
	public int getGenIndex()
	{
		return _gen_index;
	}

	/**
	 * Get the name of the row type for this table.
	**/
	public String getRowType()
	{
		return _row_type;
	}

	/**
	 * Get the original table name.
	**/
	public String getOriginalName()
	{
		return _original_name;
	}

	/**
	 * Get the schema associated with this table.
	**/
	public Schema getSchema()
	{
		return _schema;
	}

	/**
	 * Generate code to initialize a row for a table with all of the non-nullable
	 * column values defaulted.
	**/
	public void genTempTableAddRow(Query query, TableUse table_use)
	{
		_column_list.genTempTableInitColumns(query, table_use);
	}

	/**
	 * Generate code to update a folded row for a table.
	**/
	public void genTempTableAggregateRow(Query query, TableUse table_use)
	{
		_column_list.genTempTableAggregateColumns(query, table_use);
	}

	/**
	 * Generate the table/column reference code.
	**/
	public void genTempTableRefRow(Query query, TableUse table_use)
	{
		_column_list.genTempTableRefRow(query, table_use);
	}

	/**
	 * Scan the table list in the schema and build the table check expressions.
	**/
	public static boolean genTableChecks(Table table_list, Analyzer analyzer, Connection con)
	{
		boolean success = true;
		for (Table table = table_list; table != null; table = table._next) {
			if (!table.isUsed()) {
				continue;
			}
			Table use_table = table;
			StringBuffer check = new StringBuffer();
			if (use_table._check != null) {
				check.append(use_table._check);
			}
			Column.addColumnChecks(check, use_table._column_list);
			String expr;
			if (check.length() != 0) {
				// The "is not false" form lets a check that evaluates to unknown pass. The table
				// check comes first, followed by the column checks.
				expr = "(( " + check.toString() + " ) is not false)";
			} else {
				expr = null;
			}
			if (expr != null) {
				new Statement(analyzer, expr, table._original_name);
			}
		}
		return success;
	}

	/**
	 * This will add the specified default value
	 * @param table_use table use
	 * @param query Query
	 * @param generate true if should generate the values, false if only need the table default info.
	 */
	public void addDefaultValues(TableUse table_use, Query query, boolean generate)
	{
		// This reset must come first so that marks from an earlier use of the table do not carry
		// over.
		Column.assumeColumnsDontHaveValues(_column_list);	// default all column as not required
		if (!table_use.markColumnsWithValues(generate)) {	// returns true if values required, false not required
			return;
		}

		Column.genColumnDefaults(this, _schema.getConnection(), query, table_use, _column_list);
	}

	/**
	 * Check to see if there are any indexes or keys on this table that reference
	 * BLOB columns.  If so, spit out an error message stating that BLOB columns
	 * are not supported for index use.  The scan of a key stops at its first
	 * unused column.
	 */
	private void verifyNoIndexedBLOBColumns()
	{
		// first check the indexes
		boolean found_blob;
		for (Index index = _index_list; index != null; index = index._next) {
			if (!index.shouldBeOutput()) {
				continue;
			}
			found_blob = false;
			for (Index.IndexColumn col_entry = index.getIndexColumns(); col_entry != null; col_entry = col_entry._next) {
				Column column = col_entry._column;
				if (!column.isUsed()) {
					break;
				}
				if (column.isBLOB()) {
					found_blob = true;
					break;
				}
			}
			// One message is emitted per index, however many BLOB columns it has.
			if (found_blob) {
				getSchema().getSession().emitMessage(27, getOriginalName() + ":" + index.getName());
			}
		}

		// next check the keys
		for (ForeignKey key = _fkey_list; key != null; key = key._next) {
			if (!key.shouldBeOutput()) {
				continue;
			}
			found_blob = false;
			for (Index.IndexColumn col_entry = key.getIndexColumns(); col_entry != null; col_entry = col_entry._next) {
				Column column = col_entry._column;
				if (!column.isUsed()) {
					break;
				}
				if (column.isBLOB()) {
					found_blob = true;
					break;
				}
			}
			if (found_blob) {
				getSchema().getSession().emitMessage(27, getOriginalName() + ":" + key.getName());
			}
		}
	}
}
