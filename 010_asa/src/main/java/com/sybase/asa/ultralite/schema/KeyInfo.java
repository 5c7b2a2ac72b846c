package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.TableUse;

/**
 * Common view of an index used by code generation.
 */
public interface KeyInfo {

	public int getIndexFlags();
	public String getCmpFn();
	public String getULIndex();
	/**
	 * Marks the first how_many index columns used and puts an early exit on the last of them.
	 */
	public void markIndexColumnsUsed(int how_many);
	/**
	 * Number of leading index columns that are used.
	 */
	public int getNumberColumns();
	public int getId();
	public void genCopyIntoColumn(Query query, TableUse table, int top, int number_remaining, Expr[] columns_opt,  OutputSupport.Unit out);
	public boolean columnsMatch(Column[] columns);
	public void markUsed();
	/*
	The idea is to run down the index columns, and if they're used,
	set up the index columns so that early exits happen on the tail ones,
	and mark the index as used.
	*/
	public void markUsedIfUsable();
	public boolean shouldBeOutput();
	public boolean isAscending(Column column);
	public String getName();
	public void establishColumnOrdering();
	public int getHowMany();
	public void setHowMany(int how_many);

	public Index.IndexColumn getIndexColumns();
	public String getIndexColumnInfoName();

}
