/*
 * Loads a table's indexes and their column lists from the catalog tables sysindex, syscolumn and
 * sysixcol over JDBC, and keeps both as singly linked lists built by prepending. The catalog
 * queries sort in descending order, so prepending leaves each list in ascending order. The loading
 * steps run in order: initLoadIndexes and loadIndexes build the index list, addPrimaryIndex puts
 * the primary key at the head with id 0, and linkIndexesWithColumns fills each index's columns.
 * Later passes mark indexes and columns as used and set early-exit flags, and these decide which
 * indexes shouldBeOutput. Column copies are emitted through Code.gen and Expr.
 */
package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprColumn;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.TableUse;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An index is the primary key exactly when its _id is 0 (see isPrimaryKey). Uniqueness and usage
 * are kept as bits in _flag.
 */
public class Index implements KeyInfo {

    /**
     * Links the indexes of one table; addIndex pushes onto the front.
     */
    public Index        	_next;
    int                 	_id;	/* id in db file */
    private int				_how_many;
    /**
     * Normalized by normalizeName; when Code.generateJava is set without Code.innerClasses it also
     * gets a class prefix and a unique numeric suffix.
     */
    private String        	_name;
    public  IndexColumn 	_index_column_list;
    private String 			_cmp_fn;
    /**
     * Built lazily and cached by getULIndex; it stays null until that is called.
     */
    private String            	_ul_index;
	private int				_flag;
	/**
	 * Assigned lazily by getIndexColumnInfoName so repeated calls return the same name.
	 */
	private String			_index_info_name;
    
	static final int      	UNIQUE_INDEX 	= 0x1; 		/* unique index */
	static final int 		UNIQUE_KEY	 	= 0x2; 		/* unique index used in uniqueness constraints */
	/**
	 * Set by markUsed and read by shouldBeOutput; getIndexFlags does not report it.
	 */
	static final int		USED		 	= 0x4; 		/* index has been marked as used */

	/**
	 * One link in an index's column chain, leading key column first. _primary_column is set only
	 * when the element pairs a foreign column with a primary column.
	 */
	public static class IndexColumn {
		
        public IndexColumn  _next;
        Column              _column;
		Column 				_primary_column;
        boolean				_ascending;
		/**
		 * Set on the last column marked by markIndexColumnsUsed, or on every column by
		 * markForFullEarlyExit.
		 */
		boolean				_early_exit;
       
        IndexColumn(Column column, String order) {
        
			_column = column;
			// Only "A", in any case, counts as ascending; any other value gives descending, and a
			// null order throws NullPointerException.
			_ascending = order.equalsIgnoreCase("A");
        
        }
        // To build a foreign key index column from a primary index column:
        IndexColumn(Column column, Column primary_column) {
			_column = column;
			_primary_column = primary_column;
			_ascending = true;
        }
        // To build a primary key index column from a foreign index column:
        public IndexColumn(Column column, boolean ascending, Column primary_column) {
			_column = column;
			_ascending = ascending;
			_primary_column = primary_column;
        }
        
       
        /**
         * Returns this, so new IndexColumn(c, o).addIndexColumn(list) pushes c onto the front of
         * list.
         */
        public IndexColumn addIndexColumn(IndexColumn next) {
            _next = next;
            return this;
        }
        
        public boolean isEarlyExit() {
        	return _early_exit;
        }
        
        public boolean isAscending() {
        	return _ascending;
        }
        
        public Column getColumn() {
        	return _column;
        }
		
        /**
         * Walks the whole chain, so every element must have a non-null _primary_column, as the
         * pairing constructors set.
         */
        public static boolean anyForeignPrimaryColumnsNullable(IndexColumn ic) {
            IndexColumn ics;
            for (ics=ic; ics != null; ics = ics._next) {
				Column foreign = ics._column;
				Column primary = ics._primary_column;
                if (foreign.isNullable() || primary.isNullable()) {
                    return true;
                }
            }
            return false;
        }

		/**
		 * Only the first early-exit column counts: the result is true when a column follows it and
		 * that column is used. For a(early exit) then b(used) it is true; if b is unused or absent
		 * it is false.
		 */
		public static boolean anyEarlyExits(IndexColumn ic) {
            IndexColumn ics;
            for (ics=ic; ics != null; ics = ics._next) {
				if(ics._early_exit) {
					IndexColumn next = ics._next;
					if(next != null && next._column.isUsed()) return true;
					break;
				}
            }
            return false;
        }
        
        
        /**
         * Copies each pair from primary into foreign and stops at the first pair where neither
         * column is used, so later pairs are skipped even if used.
         */
        public static void genCopyPrimaryToForeign(OutputSupport.Unit out, IndexColumn ic) {
            IndexColumn ics = ic;
	    
            while (ics != null) {
                Column foreign = ics._column;
                Column primary = ics._primary_column;
                if (!foreign.isUsed() && !primary.isUsed()) {
                    break;
                }
                Code.gen.genColumnCopyInto(out, foreign, primary, null);
                ics = ics._next;
            }
        }
        
        
        /**
         * Returns the number of pairs emitted. For pairs (used, unused), (unused, used), (unused,
         * unused), (used, used) it emits two copies and returns 2.
         */
        public static int genCopyForeignToPrimary(OutputSupport.Unit out, IndexColumn ic, String nullbit_var_name) {
            IndexColumn ics = ic;
            int items = 0;
	    
            while (ics != null) {
                Column foreign = ics._column;
                Column primary = ics._primary_column;
                if (!foreign.isUsed() && !primary.isUsed()) {
                    break;
                }
                Code.gen.genColumnCopyInto(out, primary, foreign, nullbit_var_name);
				items++;    
                ics = ics._next;
            }
            return items;
        }
        
        
        void dumpIndexColumn(OutputSupport.Unit out) {
            out.outLine("index column:");
            out.pushDepth();
            out.outLine("column[" + _column._id + "]");
            if (_primary_column != null)
                out.outLine("primary_column[" + _primary_column._id + "]");
            out.outLine("ascending[" + _ascending + "]");
            out.popDepth();
        }
        
        
        /**
         * Compares identities pair by pair; the final fp == pp holds only when both are null, so
         * the chains must also have equal length.
         */
        static boolean okForForeignKey(IndexColumn foreign, IndexColumn primary) {
            IndexColumn fp = foreign;
            IndexColumn pp = primary;
            while (fp != null && pp != null) {
                if (fp._column != pp._primary_column) {
                    return false;
                }
                fp = fp._next;
                pp = pp._next;
            }
            return fp == pp;
        }
        
        /**
         * Marks the first how_many columns used and flags the last one marked. With a, b, c and
         * how_many 2, a and b become used and b gets the early exit. Zero marks nothing, and a
         * negative count never reaches zero, so it marks every column.
         */
        void markIndexColumnsUsed(int how_many) {
			IndexColumn column,last_column;
			last_column = null;
			for(column=this;column!=null && how_many!=0;column=column._next,--how_many) {
				column._column.markUsed();
				last_column = column;
			}
			if(last_column != null) {
				last_column._early_exit = true;
			}
          }

		void markForFullEarlyExit() {
			IndexColumn column;
			for(column=this; column != null; column=column._next) {
				column._early_exit = true;
			}
		}		    
	
	}

    
    /**
     * "U" sets both unique bits, "Y" sets only UNIQUE_INDEX, and any other value sets none; a null
     * value throws NullPointerException.
     */
    Index (int id, String indexUniqueString, String indexName) {
        int flags = 0x0;
        if (indexUniqueString.equalsIgnoreCase("U")) {
			flags |= (UNIQUE_INDEX | UNIQUE_KEY);
		}
		else if (indexUniqueString.equalsIgnoreCase("Y")) {
        	flags |= UNIQUE_INDEX;
		}
        _id = id;
        _name = normalizeName(indexName);
		if(Code.generateJava && !Code.innerClasses) {
			// With class name T and index name ix this yields "T_ix_" followed by a fresh
			// uniqueInt; with a null name it yields "T__" and the number.
			_name = Code.className + "_" + ( (_name==null) ? ("_" + OutputSupport.uniqueInt()) : ( _name + '_' + OutputSupport.uniqueInt() ) );
		}
		_flag = flags;
    }

    /**
     * key takes precedence over unique. The id comes from OutputSupport.uniqueInt, not from the
     * catalog.
     */
    public Index(String name, boolean unique, boolean key, IndexColumn column_list) {

		int flags = 0x0;
		if(key) {
			flags |= (UNIQUE_INDEX | UNIQUE_KEY);
		}
		else if(unique) {
			flags |= UNIQUE_INDEX;
		}
        _id = OutputSupport.uniqueInt();
        _name = normalizeName(name);
		if(Code.generateJava && !Code.innerClasses) {
			_name = Code.className + "_" + ( (_name==null) ? ("_" + OutputSupport.uniqueInt()) : ( _name + '_' + OutputSupport.uniqueInt() ) );
		}
		_flag = flags;
        _index_column_list = column_list;
    }

    // Keeps letters and digits; each run of other characters before a letter or digit becomes one '_'.
    private static String normalizeName(String name) {
        if (name == null) return null;
        int length = name.length();
        boolean pending_separator = false;
        StringBuffer retval = new StringBuffer(length + 10);
        for (int i = 0; i < length; i++) {
            char c = name.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                if (pending_separator) {
                    retval.append('_');
                    pending_separator = false;
                }
                retval.append(c);
            } else {
                pending_separator = true;
            }
        }
        return retval.toString();
    }

    public Index addIndex(Index next) {
        _next = next;
        return this;
    }
    
    /**
     * Descending index_id combined with prepending in loadIndexes leaves the list in ascending id
     * order.
     */
    static PreparedStatement initLoadIndexes(Connection con)
    throws SQLException {
        return con.prepareStatement("select index_id, \"unique\", index_name from sysindex " +
			"where table_id = ? order by index_id desc");      

    }
    
    /**
     * Binds the table id as the only parameter and returns null when the table has no indexes.
     */
    static Index loadIndexes(Table table, PreparedStatement stmt)
    throws SQLException {
        Index head = null;
        stmt.setInt(1, table._id);
        ResultSet result = stmt.executeQuery();
        while (result.next()) {
        	int index_id = result.getInt(1);
        	String unique = result.getString(2);
        	String name = result.getString(3);
			head = new Index(index_id, unique, name).addIndex(head);
        }
        result.close();
        return head;
    }


    /**
     * Finds the first UNIQUE_KEY index. If it is not at the head, it is unlinked, moved to the
     * front and given id 0. For ids 3(Y), 5(U), 8 the result is 0, 3, 8. A unique key already at
     * the head keeps its id. With no unique key, a non-empty list comes back unchanged, and only
     * an empty list gets a new flagless "primary" index with id 0 and no columns.
     */
    static Index addPrimaryIndex(Index index) {
        Index i = null;
        Index last = null;
        Index result = index;
        for (i = index; i != null; i = i._next) {
			if((i._flag & UNIQUE_KEY) != 0) {
				if (last != null) {
					last._next = i._next;
					i._next = index;
					i._id = 0;
					result = i;
				}
				return result;
			}
			last = i;
        }
        if(index != null) {
        	return index;
        }	
        return new Index(0, "N", "primary").addIndex(index);

    }

	/**
	 * Descending column_id combined with prepending gives the key columns in ascending id order.
	 */
	static PreparedStatement initAddPrimaryIndex(Connection con)
    throws SQLException {
        return con.prepareStatement("select column_id from syscolumn " +
				"where table_id = ? and pkey='Y' order by column_id desc");

    }

    /**
     * Every primary key column is marked used and ascending, and table.findColumn must resolve
     * every id. With no key columns, an existing list is returned as is, and an empty list gets a
     * flagless "primary" index with no columns. Otherwise a "U" index with id 0 is prepended and
     * the table is marked as having a primary key.
     */
    static Index addPrimaryIndex(Table table, PreparedStatement stmt, Index index)
    throws SQLException {
        IndexColumn column_list = null;
        stmt.setInt(1, table._id);
        ResultSet result = stmt.executeQuery();
        while (result.next()) {
        	int column_id = result.getInt(1);
			Column column = table.findColumn(column_id);
			column.markUsed();
			column_list = new IndexColumn(column, "A").addIndexColumn(column_list);
        }
        result.close();
		String unique;
        if (column_list == null) {
			unique = "N";
			if(index != null) {
				return index;
			}
        } 
		else {
			unique = "U";
			table.markHasPrimaryKey();
        }
        Index result_index = new Index(0, unique, "primary");
		result_index._index_column_list = column_list;
        return result_index.addIndex(index);
    }
    

    /**
     * Expects the statement from initLinkIndexesWithColumns, with table id and index id as
     * parameters. It replaces any existing column list, and only unique-key indexes mark their
     * columns used here.
     */
    void addColumnsToIndex(Table table, PreparedStatement stmt)
    throws SQLException {

        stmt.setInt(1, table._id);
        stmt.setInt(2, _id);

        ResultSet result = stmt.executeQuery();
        IndexColumn column_list = null;
		boolean primary = (_flag & UNIQUE_KEY) != 0;

        while (result.next()) {
        	int column_id = result.getInt(1);
        	String is_asc = result.getString(2);

 	        Column column = table.findColumn(column_id);
			if(primary) {
				column.markUsed();
			}
			column_list = new IndexColumn(column, is_asc).addIndexColumn(column_list);
        }
        _index_column_list = column_list;
        result.close();
    
    }
     
 
    static PreparedStatement initLinkIndexesWithColumns(Connection con)
    throws SQLException {
        return con.prepareStatement("select column_id, \"order\" from sysixcol " +
				"where table_id = ? and index_id = ? order by sequence desc");      
    }


    /**
     * Reuses the one prepared statement for every index of the table, rebinding its parameters
     * each time.
     */
    static void linkIndexesWithColumns(Table table, PreparedStatement stmt)
    throws SQLException {
        for (Index i = table._index_list; i != null; i = i._next) {
			i.addColumnsToIndex(table, stmt);
        }
    }

    
    public int getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

	public int getHowMany() {
		return _how_many;
	}
	
	public void setHowMany(int how_many) {
		_how_many = how_many;
	}

    
	public IndexColumn getIndexColumns() {
		return _index_column_list;
	}
	
	/**
	 * The first call stores "_" plus a unique number; later calls return that same string.
	 */
	public String getIndexColumnInfoName() {
		String retval = _index_info_name;
		if (retval == null) {
			retval = "_" + OutputSupport.uniqueInt();
			_index_info_name = retval;
		}
		return retval;
	}

	/**
	 * Calls markIndexOrdering on the leading columns and stops at the first column where it
	 * returns false.
	 */
	public void establishColumnOrdering() {
		for(IndexColumn ic=_index_column_list;ic!=null;ic=ic._next) {
			if(!ic._column.markIndexOrdering()) break;
		}
	}
	
	
	static void establishColumnOrdering(IndexColumn ic) {
		for(IndexColumn ics=ic;ics!=null;ics=ics._next) {
			if(!ics._column.markIndexOrdering()) break;
		}
	}
		
    void dumpIndex(OutputSupport.Unit out) {
        out.outLine("index:");
        out.pushDepth();
        out.outLine("id[" + _id + "]");
        out.outLine("name[\"" + _name + "\"]");
		out.outStr("flag[");
		if((_flag & UNIQUE_INDEX) != 0) out.outStr("UNIQUE_INDEX ");
		if((_flag & UNIQUE_KEY) != 0) out.outStr("UNIQUE_KEY ");
		out.outLine("]");
		for(IndexColumn i = _index_column_list; i!=null; i=i._next) {
			i.dumpIndexColumn(out);
		}
        out.popDepth();
	}

	
	/**
	 * True exactly when the list is non-empty and its first column is used. For a(used) then
	 * b(unused) it is true; if a is unused or the list is empty it is false.
	 */
	static boolean anyInitialColumnsUsed(IndexColumn list) {
		for(IndexColumn ics=list;ics!=null;ics=ics._next) {
			if(!ics._column.isUsed()) return ics != list;
		}
		return list != null;
	}
	
	
	/**
	 * Every column gets the early exit whether or not the key was marked used.
	 */
	static void markUsedIfUsable(IndexColumn start, KeyInfo ki) {
		if(start == null) return;
		if ( anyInitialColumnsUsed(start) == true ) {
			ki.markUsed();
		}
		start.markForFullEarlyExit();
	}

	public void markUsedIfUsable() {
		IndexColumn start = _index_column_list;
		KeyInfo	ki = this;

		if(start == null) return;
		if ( anyInitialColumnsUsed(start) == true ) {
			ki.markUsed();
		}
		start.markForFullEarlyExit();
	}

	public boolean isPrimaryKey() {
		if ( _id != (int)0 ) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Besides setting USED, marks the leading column used so that the index's first column counts
	 * as used.
	 */
	public void markUsed() {
		_flag |= USED;
		IndexColumn ic = _index_column_list;
		if(ic != null) {
			Column first = ic._column;
			first.markUsed();
		}
	}
	
	boolean isUsed() {
		return (_flag & USED) != 0;
	}
	
    /**
     * Passes the cached name, which is null unless getULIndex has run.
     */
    public void setULIndex(OutputSupport.Unit out, int depth) {
		out.outULIndex(_ul_index, depth,"index " + _id);
    }

    /**
     * The first call builds "UL_" + name + "_INDEX_" + a unique number, so "ix" gives something
     * like "UL_ix_INDEX_12"; the result is then cached.
     */
    public String getULIndex() {
		String ret,base_name;
		
		ret = _ul_index;
		base_name = _name;
		if(ret==null) {
			
			base_name = "UL_" + base_name + '_' + "INDEX";
			ret =   (  (base_name==null) ? ("_" + OutputSupport.uniqueInt()) :
						( base_name + '_' + OutputSupport.uniqueInt() )  );
		}
		_ul_index = ret;
		return ret;
    }

    public void setCmpFn(String name) {
		_cmp_fn = name;
    }

    public String getCmpFn() {
        return _cmp_fn;
    }

    /**
     * Maps the internal bits to 0x1 and 0x2 and drops USED, so a unique key reports 3.
     */
    public int getIndexFlags() {
        int flags =0;
        if((_flag & UNIQUE_INDEX) != 0) flags |= 0x1;
        if((_flag & UNIQUE_KEY) != 0) flags |= 0x2;
        return flags;
    }

    public void markIndexColumnsUsed(int limit) {
		IndexColumn ics = _index_column_list;
		if(ics != null) ics.markIndexColumnsUsed(limit);
    }
    
    /**
     * Counts only the leading run of used columns: for used, unused, used it returns 1.
     */
    public int getNumberColumns() {
    	IndexColumn ics;
    	int index_count = 0;
    	
    	for(ics=_index_column_list;ics!=null;ics=ics._next) {
			if(!ics._column.isUsed()) break;
			++index_count;
		}
		
		return index_count;
    }

	/**
	 * Generates code for positions top through number_remaining - 1, bounded by the column count;
	 * with top 1 and number_remaining 3 it emits positions 1 and 2. columns_opt needs an entry at
	 * each of those positions.
	 */
	public void genCopyIntoColumn(Query query, TableUse table, int top, int number_remaining, Expr[] columns_opt, OutputSupport.Unit out) {
		Expr expr;
		Expr col;
		IndexColumn ics;
		int i;
		
		for(i=0,ics=_index_column_list;ics!=null && i<number_remaining;++i,ics=ics._next) {
			if(i >= top) {
				expr = columns_opt[i];
				col = new ExprColumn(table, ics._column);

				expr.genCode(query);
				col.genCopyToSelf(query, expr, out);
			}
		}
	}
	
	/**
	 * Prefix match by equals: an empty array matches any index, and an index shorter than the
	 * array fails.
	 */
	public boolean columnsMatch(Column[] columns) {
		int contained;
		IndexColumn ic;

		ic = _index_column_list;
		contained = columns.length;
		for(int i=0;i<contained;++i,ic=ic._next) {
			if(ic==null || !(columns[i].equals(ic._column))) return false;
		}
		return true;
	}


	/**
	 * A column that is not in the index also yields false, the same result as descending.
	 */
	public boolean isAscending(Column column) {
		IndexColumn ics;
		for(ics=_index_column_list;ics!=null;ics=ics._next) {
			if(ics._column == column) return ics._ascending;
		}
		return false;
	}
	

	/**
	 * Checks only the leading column, by identity; the column list must be non-empty.
	 */
	boolean canBeUsedForAutoIncrement(Column column) {
		return _index_column_list._column == column;
	}

	static boolean canBeUsedForAutoIncrement(IndexColumn list, Column column) {
		return list._column == column;
	}
	
	
	static boolean isAscending(IndexColumn list, Column column) {
		for(IndexColumn ics=list;ics!=null;ics=ics._next) {
			if(ics._column == column) return ics._ascending;
		}
		return false;
	}



	/**
	 * Same position rule as the instance version, applied to a bare column list.
	 */
	static void genCopyIntoColumn(IndexColumn list, Query query, TableUse table, int top, int number_remaining, Expr[] columns_opt, OutputSupport.Unit out) {
		Expr expr;
		Expr col;
		IndexColumn ics;
		int i;
		
		for(i=0,ics=list;ics!=null;++i,ics=ics._next) {
			if(i >= number_remaining) break;
			if(i >= top) {
				expr = columns_opt[i];
				col = new ExprColumn(table, ics._column);

				expr.genCode(query);
				col.genCopyToSelf(query, expr, out);
			}
		}
	}

	static int getNumberColumns(IndexColumn ic) {
		int cols_found = 0;
		for(IndexColumn ics=ic;ics!=null;ics=ics._next) {
			if(!ics._column.isUsed()) break;
			++cols_found;
		}
		return cols_found;
	}
	
	
	/**
	 * Same prefix rule as the instance columnsMatch, applied to a bare list.
	 */
	static boolean columnsMatch(IndexColumn ic, Column[] columns) {
		IndexColumn ics;
		int contained;

		ics = ic;
		contained = columns.length;
		for(int i=0;i<contained;++i) {
			if(ics==null || !(columns[i].equals(ics._column))) {
				return false;
			}
			ics = ics._next;
		}
		return true;
	}


	/**
	 * Returns the first UNIQUE_KEY index whose columns are, in order, exactly the _primary_column
	 * objects of target, or null if none matches.
	 */
	static Index findUniqueIndex(Index list, IndexColumn target) {
		for(Index i=list; i!=null; i=i._next) {
			if ( (i._flag & UNIQUE_KEY) != 0 ) {
				IndexColumn s, t;
				int got_matches = 1;

				s = i._index_column_list;
				t = target;
				while(s!=null && t!=null) {
					if(s._column == t._primary_column) {
						s = s._next;
						t = t._next;
					}
					else {
						got_matches = 0;
						break;
					}
				}
				// s == t holds only when both chains ran out together, which rejects a prefix of
				// either length.
				if(got_matches!=0) got_matches = (s==t) ? 1 : 0;
				if(got_matches!=0) return i;
			}
		}
		return null;
	}


	
	/**
	 * The primary key is always output. Any other index is output only when its first column is
	 * used and it is either unique or marked USED.
	 */
	public boolean shouldBeOutput() {
		IndexColumn ic, ics;
		boolean			first_used;
	
		if(isPrimaryKey()) {
			return true;
		}
		
		ic = _index_column_list;
		first_used = false;
		for(ics=ic;ics!=null;ics=ics._next) {
			if(!ics._column.isUsed()) break;
			if(ics==ic) first_used = true;
		}
		
		if ( first_used == true ) {
			/* Prune unneeded indexes. */

			if ( (_flag & (UNIQUE_INDEX|UNIQUE_KEY)) != 0) {
				return true;
			}
			else if ( isUsed() ) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Inspects only the leading run of used columns, so a BLOB after the first unused column does
	 * not count.
	 */
	static boolean anyUsedColumnsAreBLOBs(KeyInfo ki) {
		IndexColumn ics;
		Column column;

		for(ics=ki.getIndexColumns();ics!=null;ics=ics._next) {
			column = ics._column;
			if(!column.isUsed()) break;
			if(column.isBLOB()) return true;
		}
		return false;
	}

}
