/*
 * Writes C source text that describes tables to a runtime: comparison functions for indexes and
 * foreign keys, copy functions between foreign and primary rows, per-table Store/Retrieve
 * functions, and static initializers for index descriptors, column domains and the table itself.
 * genTableDef drives the whole sequence. It first emits every comparison function and records each
 * generated name on its key with setCmpFn. It then writes descriptor structs that read those names
 * back through getCmpFn, buffers their addresses in a side unit, and finally writes the Indexes,
 * Domains and table structs. Every pushStaticFn, pushBrace and pushBraceDecl on the output unit is
 * matched by its pop, so the generated C stays balanced.
 */
package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Domain;
import com.sybase.asa.ultralite.schema.ForeignKey;
import com.sybase.asa.ultralite.schema.Index;
import com.sybase.asa.ultralite.schema.Index.IndexColumn;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

/**
* This module contains code to generate data structures for tables,
* columns and keys, plus support functions for Stores and Retrieves.
* <P>
**/
public class GenTable extends Gen{

	/**
	 * Emits, into the currently open function, one "v = ..." comparison per leading used column of
	 * the list, and chains them so the generated code returns as soon as one column differs.
	 * Returns true if at least one comparison was written. Returns false when the list is empty or
	 * its first column is unused, so callers can write a fallback body.
	 */
	public static boolean genColumnCompares(
				   	 OutputSupport.Unit unit
					,IndexColumn ilist
				){

		// The generated code reads how_many only when some column in the list is an early exit; in
		// every other case outUseParm is emitted for it instead.
		boolean early_exit = IndexColumn.anyEarlyExits( ilist );
		if( !early_exit ){
			unit.outUseParm( "how_many" );
		}
		IndexColumn icp = null;
		for( IndexColumn ic = ilist; ic != null; ic = ic._next ){
			Column c = ic.getColumn();
			// The walk stops at the first unused column, so any used columns after it are not
			// compared at all.
			if( !c.isUsed() ) break; // no more
			// Guards go before every column except the first, so they test the v left by the
			// previous comparison. Example with A (early exit) then B: after A's compare, the code
			// emits "if( v != 0 ) return v; --how_many; if( how_many <= 0 ) return v;" and only
			// then B's compare.
			if( icp != null ){
				unit.outLine( "if( v != 0 ) return v;" );
				if( early_exit ){
					unit.outLine( "--how_many;" );
					if( icp.isEarlyExit() ){
						unit.outLine( "if( how_many <= 0 ) return v;" );
					}
				}
			}
			icp = ic;

			// Generate a comparison function for asc or desc
			boolean ascending = ic.isAscending();
			boolean nullable = c.isNullable() | c.isNullable();

			unit.outStr( "v = " );
			DomainUse du = c._domain;
			Domain.genOperatorCode( unit, "CMP", du, du, du );
			if( nullable ){
				unit.outStr( "_NULLS" );
			}
			// For descending order the operand rows are swapped, so r2 is passed first and the
			// sign of the generated comparison is reversed.
			int l, h;
			if( ascending ){
				l = 1; h = 2;
			}else{
				l = 2; h = 1;
			}

			unit.outParamBeg();
			unit.outInt( 2 );
			unit.outParamComma();
			unit.outStr( "r" ); unit.outInt( l ); unit.outStr( "->" );
			unit.outStr( c.getName() );
			// Nullable comparisons use the _NULLS variant, which takes a null-check argument after
			// each row operand.
			if( nullable ){
				c.genNullCheckParm( unit, l );
			}
			unit.outParamComma();
			unit.outStr( "r" ); unit.outInt( h ); unit.outStr( "->" );
			unit.outStr( c.getName() );
			if( nullable ){
				c.genNullCheckParm( unit, h );
			}
			unit.outParamEnd();
			unit.outEndStmt();
		}
		// icp stays null only if the loop broke or ended before writing any comparison.
		if( icp == null ){
			return false;
		}
		return true;
	}

	/**
	 * Emits the comparison function for a single index using the same body the first loop of
	 * genTableDef writes. Indexes that should not be output are skipped.
	 */
	public static void genIndex(
					Index			index
				,	OutputSupport.Unit	unit
				,	String			rowType
				){

		if( !index.shouldBeOutput() ){
			return;
		}

		String iname = index.getName();

		// The name returned by pushStaticFn, not iname, is the one recorded with setCmpFn and
		// later written into the descriptor structs.
		String cmp_fn = unit.pushStaticFn(
					iname
				,	"ul_compare UL_GENNED_FN_MOD"
				,	"ul_row *i1, ul_row *i2, int how_many"
				);

		unit.outVarDecl( rowType, "*r1 = (" + rowType + "*) i1" );
		unit.outVarDecl( rowType, "*r2 = (" + rowType + "*) i2" );
		unit.outVarDecl( "ul_compare", "v" );

		index.setCmpFn( cmp_fn );

		// When no comparison was emitted, the fallback first references r1 and r2 and then sets v
		// to 0, so every pair of rows compares equal.
		if( !genColumnCompares( unit, index._index_column_list ) ){
			unit.outLine( "v = ( r1 == r2 ); /* use r1 & r2 */" );
			unit.outLine( "v = 0;" );
			if( !index.isPrimaryKey() ){
				String msg = index + ": generated empty comparison function";
			}
		}

		unit.outLine( "return v;" );
		unit.popStaticFn();
	}

	/**
	 * Emits C that copies one column from row rs into row rd while keeping null bits in step. With
	 * a nullable source, the output is: if the source null bit is set, run checked_tnn_use and set
	 * the destination null bit; otherwise clear the destination null bit and copy. A non-null
	 * source needs no test. checked_tnn_use is a statement placed in the source-null branch, and
	 * null adds nothing there.
	 */
	public static void genColumnCopyInto(
					OutputSupport.Unit	unit
				,	Column			dc
				,	Column			sc
				,	String			checked_tnn_use
				){

		if( sc.isNullable() ) {
			unit.outIfBeg();
			unit.outNullBitRef( "(*rs)", sc.getNullIndex() );
			unit.outIfEnd();
			if( checked_tnn_use != null ){
				unit.outLine( checked_tnn_use );
			}
			if( dc.isNullable() ){
				unit.outNullBitSetReset( "(*rd)", dc.getNullIndex(), true );
			}
			unit.outElse();
		}
		if( dc.isNullable() ){
			unit.outNullBitSetReset( "(*rd)", dc.getNullIndex(), false );
		}

		// The destination column's domain chooses the COPY operator and supplies the length and
		// scale arguments.
		DomainUse du = dc._domain;
		Domain.genOperatorCode( unit, "COPY", du, du, du );
		unit.outParamBeg();

		unit.outInt( du.getLength() );
		// Numeric domains pass length then scale; all other domains pass only the length.
		if( du.isNumeric() ){
			unit.outParamComma();
			unit.outInt( du.getScale() );
		}
		unit.outParamComma();
		unit.outStr( "rd->" ); unit.outStr( dc.getName() );
		unit.outParamComma();
		unit.outStr( "rs->" ); unit.outStr( sc.getName() );

		unit.outParamEnd();
		unit.outEndStmt();
		// Closes the else branch opened above, which exists only for a nullable source.
		if( sc.isNullable() ){
			unit.outEndIf();
		}
	}

	/**
	 * Single foreign-key counterpart of genIndex. It writes the comparison function and then the
	 * two copy functions between this table's rows and the primary table's rows.
	 */
	public static void genForeignKey(
					ForeignKey		foreign_key
				,	OutputSupport.Unit	unit
				,	String			rowType
				){

		if( !foreign_key.shouldBeOutput() ){
			return;
		}

		String key_name = foreign_key.getName();

		String cmp_fn = unit.pushStaticFn(
					  key_name
					, "ul_compare UL_GENNED_FN_MOD"
					, "ul_row *i1, ul_row *i2, int how_many"
					);

		unit.outVarDecl( rowType, "*r1 = (" + rowType + "*) i1" );
		unit.outVarDecl( rowType, "*r2 = (" + rowType + "*) i2" );
		unit.outVarDecl( "ul_compare", "v" );

		foreign_key.setCmpFn( cmp_fn );

		genColumnCompares( unit, foreign_key._fkey_column_list );
		unit.outLine( "return v;" );

		unit.popStaticFn();

		// Runs after popStaticFn has closed the comparison function, because the copy functions
		// open static functions of their own.
		genForeignKeyCopyFns(foreign_key, unit, rowType);
	}

	/**
	 * Genearte the table defintion and related structures.
	 * @param table Table to generate.
	 * @param unit Unit
	 */
	public static void genTableDef( Table table, OutputSupport.Unit unit, OutputSupport.Unit unit_non_key ){
		// ndx_array buffers the "&name.index," entries so they can be written later inside the
		// Indexes array, after every descriptor they point to has been emitted.
		OutputSupport.Unit ndx_array = new OutputSupport.Unit( (String) null );

		String row_type = table._row_type;
		Index index;
		ForeignKey foreign_key;
		// First pass: emits a comparison function for each output index so that getCmpFn has a
		// value when the descriptors are written below.
		for( index = table._index_list; index != null; index = index._next ){
			if( !index.shouldBeOutput() ){
				continue;
			}

			String cmp_fn = unit.pushStaticFn(
								index.getName()
							,	"ul_compare UL_GENNED_FN_MOD"
							,	"ul_row *i1, ul_row *i2, int how_many"
							);

			unit.outVarDecl( row_type, "*r1 = (" + row_type + "*) i1" );
			unit.outVarDecl( row_type, "*r2 = (" + row_type + "*) i2" );
			unit.outVarDecl( "ul_compare", "v" );

			index.setCmpFn( cmp_fn );

			if( !genColumnCompares( unit, index._index_column_list ) ){
				unit.outLine( "v = ( r1 == r2 ); /* use r1 & r2 */" );
				unit.outLine( "v = 0;" );
				if( !index.isPrimaryKey() ){
					String msg = index + ": generated empty comparison function";
				}
			}
			unit.outLine( "return v;" );
			unit.popStaticFn();
		}

		// Second pass, for foreign keys. It also generates the copy functions whose names
		// genForeignKeyTable reads later.
		for( foreign_key = table._fkey_list; foreign_key != null; foreign_key = foreign_key._next ){
			if( !foreign_key.shouldBeOutput() ){
				continue;
			}

			String cmp_fn = unit.pushStaticFn(
								foreign_key.getName()
							,	"ul_compare UL_GENNED_FN_MOD"
							,	"ul_row *i1, ul_row *i2, int how_many"
							);

			unit.outVarDecl( row_type, "*r1 = (" + row_type + "*) i1" );
			unit.outVarDecl( row_type, "*r2 = (" + row_type + "*) i2" );
			unit.outVarDecl( "ul_compare", "v" );

			foreign_key.setCmpFn( cmp_fn );

			genColumnCompares( unit, foreign_key._fkey_column_list );

			unit.outLine( "return v;" );
			unit.popStaticFn();

			genForeignKeyCopyFns(foreign_key, unit, row_type);
		}

		// Indexes are numbered from 0 first, and foreign keys continue the count. With 2 output
		// indexes and 1 foreign key, the indexes get 0 and 1, the key gets 2, and the table struct
		// reports 3.
		int ndx_count = 0;
		for( index = table._index_list; index != null; index = index._next ){
			if( !index.shouldBeOutput() ){
				continue;
			}
			String name;

			// A primary key gets a ul_primary_key struct and any other index gets
			// ul_non_key_index. The initializer bodies written for the two types are identical.
			if( index.isPrimaryKey() ){
				KeyInfo ui = index;
				// uniqueInt yields the number that makes each static struct name "_N" distinct.
				int ndx = OutputSupport.uniqueInt();
				name = "_" + ndx;
				unit.outStr( "static ul_primary_key " + name + " = " );
				// The outer brace starts the embedded index element. The inner brace holds the
				// table's index and the key's index, and popBrace(',') closes it with a trailing
				// comma.
				unit.pushBraceDecl();
				unit.pushBrace();
				unit.pushBrace();
				unit.outStr( table.getULIndex() ); unit.outLine( ',' );
				unit.outLine( ui.getULIndex() );
				unit.popBrace( ',' );
				unit.outStr( ui.getCmpFn() ); unit.outLine( ',' );
				// Flag bits map as follows: 1 unique index, 2 unique key, 4 foreign, 0x10 check on
				// commit, 0x20 nullable. For example, flags 0x13 produce
				// ULI_NO_FLAG|ULI_UNIQUE_INDEX|ULI_UNIQUE_KEY|ULI_CHECK_ON_COMMIT.
				int flags = ui.getIndexFlags();
				unit.outStr( "ULI_NO_FLAG" );
				if( ( flags & 1 ) != 0 ){
					unit.outStr( "|ULI_UNIQUE_INDEX" );
				}
				if( ( flags & 2 ) != 0 ){
					unit.outStr( "|ULI_UNIQUE_KEY" );
				}
				if( ( flags & 4 ) != 0 ){
					unit.outStr( "|ULI_FOREIGN" );
				}
				if( ( flags & 0x10 ) != 0 ){
					unit.outStr( "|ULI_CHECK_ON_COMMIT" );
				}
				if( ( flags & 0x20 ) != 0 ){
					unit.outStr( "|ULI_NULLABLE" );
				}
				unit.outLine( ',' );
				unit.outLine( "UL_NO_MEM_HANDLE," );
				unit.popBrace( (char) 0 );
				unit.outNL();
				unit.popBraceDecl();
			}else{
				KeyInfo ui = index;
				int ndx = OutputSupport.uniqueInt();
				name = "_" + ndx;
				unit.outStr( "static ul_non_key_index " + name + " = " );
				unit.pushBraceDecl();
				unit.pushBrace();
				unit.pushBrace();
				unit.outStr( table.getULIndex() ); unit.outLine( ',' );
				unit.outLine( ui.getULIndex() );
				unit.popBrace( ',' );
				unit.outStr( ui.getCmpFn() ); unit.outLine( ',' );
				int flags = ui.getIndexFlags();
				unit.outStr( "ULI_NO_FLAG" );
				if( ( flags & 1 ) != 0 ){
					unit.outStr( "|ULI_UNIQUE_INDEX" );
				}
				if( ( flags & 2 ) != 0 ){
					unit.outStr( "|ULI_UNIQUE_KEY" );
				}
				if( ( flags & 4 ) != 0 ){
					unit.outStr( "|ULI_FOREIGN" );
				}
				if( ( flags & 0x10 ) != 0 ){
					unit.outStr( "|ULI_CHECK_ON_COMMIT" );
				}
				if( ( flags & 0x20 ) != 0 ){
					unit.outStr( "|ULI_NULLABLE" );
				}
				unit.outLine( ',' );
				unit.outLine( "UL_NO_MEM_HANDLE," );
				unit.popBrace( (char) 0 );
				unit.outNL();
				unit.popBraceDecl();
			}
			// The array entry is the address of the struct's index member, not of the whole
			// struct.
			ndx_array.outChar( '&' ); ndx_array.outStr( name ); ndx_array.outLine( ".index," );
			// The number recorded here must equal this entry's position in ndx_array, which is why
			// both are advanced together.
			index.setULIndex( unit_non_key, ndx_count++ );
		}

		for( foreign_key = table._fkey_list; foreign_key != null; foreign_key = foreign_key._next ){
			if( !foreign_key.shouldBeOutput() ){
				continue;
			}

			String name;
			// A foreign key used only as an index gets a plain ul_non_key_index. Any other foreign
			// key gets a full ul_foreign_key from genForeignKeyTable.
			if( !foreign_key.usedOnlyAsIndex() ){
				name = genForeignKeyTable( table, unit, foreign_key );
			}else{
				KeyInfo ui = foreign_key;
				int ndx = OutputSupport.uniqueInt();
				name = "_" + ndx;
				unit.outStr( "static ul_non_key_index " + name + " = " );
				unit.pushBraceDecl();
				unit.pushBrace();
				unit.pushBrace();
				unit.outStr( table.getULIndex() ); unit.outLine( ',' );
				unit.outLine( ui.getULIndex() );
				unit.popBrace( ',' );
				unit.outStr( ui.getCmpFn() ); unit.outLine( ',' );
				int flags = ui.getIndexFlags();
				unit.outStr( "ULI_NO_FLAG" );
				if( ( flags & 1 ) != 0 ){
					unit.outStr( "|ULI_UNIQUE_INDEX" );
				}
				if( ( flags & 2 ) != 0 ){
					unit.outStr( "|ULI_UNIQUE_KEY" );
				}
				if( ( flags & 4 ) != 0 ){
					unit.outStr( "|ULI_FOREIGN" );
				}
				if( ( flags & 0x10 ) != 0 ){
					unit.outStr( "|ULI_CHECK_ON_COMMIT" );
				}
				if( ( flags & 0x20 ) != 0 ){
					unit.outStr( "|ULI_NULLABLE" );
				}
				unit.outLine( ',' );
				unit.outLine( "UL_NO_MEM_HANDLE," );
				unit.popBrace( (char) 0 );
				unit.outNL();
				unit.popBraceDecl();
			}
			ndx_array.outChar( '&' ); ndx_array.outStr( name ); ndx_array.outLine( ".index," );
			foreign_key.setULIndex( unit_non_key, ndx_count++ );
		}

		// store and retrieve functions
		Column icl = table._column_list;
		// The table's column list is dereferenced here, so a table must have at least one column.
		// The returned value is passed into the Store and Retrieve init macros.
		int sr_info = icl.initForSRFunctions();
		genStoreRetrieveFunctions( table, unit, sr_info );

		// output table related data structures
		// index
		unit.outStr( "static ul_index *" + table._name + "Indexes[] = " );
		unit.pushBraceDecl();
		// Writes the buffered descriptor addresses, in numbering order, as the body of the Indexes
		// array.
		unit.outUnit( ndx_array );
		unit.popBraceDecl();

		// domain
		unit.outStr( "static ul_col_domain " + table._name + "Domains[] = " );
		unit.pushBraceDecl();

		icl.genColumnDomain( unit );

		unit.popBraceDecl();

		// Emits the table's original name as a string constant whose length is the length of that
		// name. tdstr is the constant's name, used in UL_STRING below.
		DomainUse du = new DomainUse();
		du.init( 7, table._original_name.length(), null );
		String tdstr = Domain.outConstDef( unit, du, table._original_name );

		// table def
		String table_def_name = table.tableDefName();

		unit.outStr( "static ul_table " + table_def_name
					+ " = "
					);
		// The initializer is positional, so the order of the lines below is the order in which the
		// C fields receive their values.
		unit.pushBraceDecl();

		// output symbolic names
		unit.outLine( "UL_STRING(" + tdstr + ")," );
		unit.outLine( table._name + "Store," );
		unit.outLine( table._name + "Retrieve," );
		unit.outLine( table._name + "Indexes," );
		unit.outLine( table._name + "Domains," );
		unit.outLine( "UL_NULL," );
		unit.outLine( "UL_NULL," );

		// enter indexes, domains, row size etc.
		unit.outInt( ndx_count ); unit.outLine( ',' );
		unit.outLine( "UL_ARRAY_SIZE( " + table._name + "Domains )," );
		unit.outSizeof( row_type ); unit.outLine( ',' );
		// The null-bit storage size is taken from unit_non_key, the unit that setULIndex recorded
		// the index numbers against.
		unit.outInt( unit_non_key.getNullBitStorageSize() ); unit.outLine( ',' );
		unit.outLine( "UL_OFFSETOF( " + table._table_use_type + ", row )" );


		unit.popBraceDecl();
	}

	/**
	 * Generate a function for comparison.
	 * @param unit unit for generating the code
	 * @param function_name name of the comparison function
	 * @param row_type type of the row espected
	 * @return name of the comparison function
	 */
	public static String pushIndexCmpFn(
					OutputSupport.Unit	unit
				,	String			function_name
				,	String			row_type
				){

		// Opens a comparison function and declares typed row pointers r1 and r2 and the result v.
		// Callers then emit comparison statements and close the function with popIndexCmpFn.
		String cmp_fn = unit.pushStaticFn(
							  function_name
							, "ul_compare UL_GENNED_FN_MOD"
							, "ul_row *i1, ul_row *i2, int how_many"
							);

		unit.outVarDecl( row_type, "*r1 = (" + row_type + "*) i1" );
		unit.outVarDecl( row_type, "*r2 = (" + row_type + "*) i2" );
		unit.outVarDecl( "ul_compare", "v" );
		return cmp_fn;
	}

	/**
	 * Genearte function epilogue for the index comparison function.
	 * @param unit unit
	 */
	public static void popIndexCmpFn( OutputSupport.Unit unit ){
		// Closing counterpart of pushIndexCmpFn: returns v and pops the static function.
		unit.outLine( "return v;" );
		unit.popStaticFn();
	}

	/**
	 * Generate comparison for the column.
	 * @param column1
	 * @param unit
	 * @param ascending
	 * @param column2
	 */
	public static void genColumnCmp(
					Column		column1
				, 	OutputSupport.Unit	unit
				, 	boolean		ascending
				, 	Column		column2
				){

		// The _NULLS variant is chosen if either column is nullable. column1's domain picks the
		// operator for both sides.
		boolean nullable = column1.isNullable() | column2.isNullable();
		unit.outStr( "v = " );
		DomainUse du = column1._domain;
		Domain.genOperatorCode( unit, "CMP", du, du, du );
		if( nullable ){
			unit.outStr( "_NULLS" );
		}
		int l, h;
		if( ascending ){
			l = 1; h = 2;
		}else{
			l = 2; h = 1;
		}
		unit.outParamBeg();
		unit.outInt( 2 );
		unit.outParamComma();
		// The first operand reads column1 and the second reads column2, each from the row selected
		// by the ascending/descending swap.
		unit.outStr( "r" ); unit.outInt( l ); unit.outStr( "->" );
		unit.outStr( column1.getName() );
		if( nullable ){
			column1.genNullCheckParm( unit, l );
		}
		unit.outParamComma();
		unit.outStr( "r" ); unit.outInt( h ); unit.outStr( "->" );
		unit.outStr( column2.getName() );
		if( nullable ){
			column1.genNullCheckParm( unit, h );
		}
		unit.outParamEnd();
		unit.outEndStmt();
	}

	/**
	 * Generate the Store operations for columns.
	 * @param column_list the list of columns
	 * @param unit unit
	 */
	public static void genStore(
					Column		column_list
				, 	OutputSupport.Unit	unit
				){
		// Emits one STORE call per used column, in list order. Nullable columns take the _NULLS
		// variant plus getNullIndex() minus one; for example, null index 3 is passed as 2.
		for( Column column = column_list; column != null; column = column._next ){
			if( !column.isUsed() ){
				continue;
			}
			DomainUse du = column.getDomain();
			boolean nullable = column.isNullable();

			Domain.genOperatorCode( unit, "STORE", du, du, du );
			if( nullable ){
				unit.outStr( "_NULLS" );
			}
			unit.outParamBeg();
			unit.outStr( "data" ); 
			unit.outParamComma();
			unit.outStr( "row->" ); unit.outStr( column.getName() );
			if( column.isNullable() ){
				unit.outParamComma();
				unit.outInt( column.getNullIndex() - 1 );
			}
			unit.outParamEnd();
			unit.outEndStmt();
		}
	}

	/**
	 * Generate the Retrieve operations for columns.
	 * @param column_list the list of columns
	 * @param unit unit
	 */
	public static void genRetrieve(
					Column		column_list
				, 	OutputSupport.Unit	unit
				){

		// Mirror of genStore using RETRIEVE. Generated code that reads rows back relies on it
		// visiting the same columns in the same order as the store side.
		for( Column column = column_list; column != null; column = column._next ){
			if( !column.isUsed() ){
				continue;
			}

			DomainUse du = column.getDomain();
			boolean nullable = column.isNullable();

			Domain.genOperatorCode( unit, "RETRIEVE", du, du, du );
			if( nullable ){
				unit.outStr( "_NULLS" );
			}
			unit.outParamBeg();
			unit.outStr( "data" );
			unit.outParamComma();
			unit.outStr( "row->" ); unit.outStr( column.getName() );
			if( column.isNullable() ){
				unit.outParamComma(); unit.outInt( column.getNullIndex() - 1 );
			}
			unit.outParamEnd();
			unit.outEndStmt();
		}
	}

	/**
	 * Emits a ul_foreign_key struct. Its fields, in order, are an index element laid out like the
	 * index descriptors, the two copy function names, the primary table and key pair, and UL_NULL.
	 * It returns the struct's generated name.
	 */
	private static String genForeignKeyTable (
					Table table
				, 	OutputSupport.Unit unit
				, 	ForeignKey foreign_key
				){

		int ndx = OutputSupport.uniqueInt();
		String name = "_" + ndx;
		unit.outStr( "static ul_foreign_key " + name + " = " );
		unit.pushBraceDecl();

		// output ul_index element
		KeyInfo ui = foreign_key;
		// The first brace opens the index element and the second opens the table and key pair
		// inside it.
		unit.pushBrace();
		unit.pushBrace(); // yes, really
		unit.outStr( table.getULIndex() ); unit.outLine( ',' );
		unit.outLine( ui.getULIndex() );
		unit.popBrace( ',' );
		unit.outStr( ui.getCmpFn() ); unit.outLine( ',' );
		int flags = ui.getIndexFlags();
		unit.outStr( "ULI_NO_FLAG" );
		if( ( flags & 1 ) != 0 ){
			unit.outStr( "|ULI_UNIQUE_INDEX" );
		}
		if( ( flags & 2 ) != 0 ){
			unit.outStr( "|ULI_UNIQUE_KEY" );
		}
		if( ( flags & 4 ) != 0 ){
			unit.outStr( "|ULI_FOREIGN" );
		}
		if( ( flags & 0x10 ) != 0 ){
			unit.outStr( "|ULI_CHECK_ON_COMMIT" );
		}
		if( ( flags & 0x20 ) != 0 ){
			unit.outStr( "|ULI_NULLABLE" );
		}
		unit.outLine( ',' );
		unit.outLine( "UL_NO_MEM_HANDLE," );
		unit.popBrace( (char) 0 );
		// Unlike the standalone descriptors, more fields follow the index element, so a comma is
		// written after it.
		unit.outLine( ',' );

		// copy routines
		unit.outStr( foreign_key._copy_to_primary_fn ); unit.outLine( ',' );
		unit.outStr( foreign_key._copy_to_foreign_fn ); unit.outLine( ',' );

		// output ul_table
		Table primary_table = foreign_key._primary_table;
		unit.pushBrace();
		unit.outStr( primary_table.getULIndex() );
		unit.outLine( ',' );
		unit.outLine( foreign_key.getPrimaryULIndex( primary_table ) );
		unit.popBrace( ',' );
		unit.outLine( "UL_NULL" );

		unit.popBraceDecl();
		return name;
	}

	/**
	 * Writes <table>Store and <table>Retrieve, the functions the table struct refers to by name.
	 * Both loops walk the same column list with the same isUsed filter, so the stored layout and
	 * the retrieved layout match column for column.
	 */
	private static void genStoreRetrieveFunctions (
					Table table
				, 	OutputSupport.Unit unit
				,	int sr_info
				){

		Column icl = table._column_list;

		// store
		unit.outLine( "static ul_row_length UL_GENNED_FN_MOD "
				+ table._name + "Store( p_ul_stored_row d, p_ul_row s )"
				);
		unit.pushBrace();
		unit.outLine( "ul_row_store_info data;" );

		String ptype = table._row_type + " *";
		unit.outLine( ptype + "row = (" + ptype + ") s;" );
		unit.outLine( "UL_STORE_INIT( data, d, row, " + sr_info + " );" );
		for( Column column = icl; column != null; column = column._next ){
			if( !column.isUsed() ){
				continue;
			}

			DomainUse du = column.getDomain();
			boolean nullable = column.isNullable();

			Domain.genOperatorCode( unit, "STORE", du, du, du );
			if( nullable ){
				unit.outStr( "_NULLS" );
			}
			unit.outParamBeg();
			unit.outStr( "data" );
			unit.outParamComma();
			unit.outStr( "row->" ); unit.outStr( column.getName() );
			if( column.isNullable() ){
				unit.outParamComma(); unit.outInt( column.getNullIndex() - 1 );
			}
			unit.outParamEnd();
			unit.outEndStmt();
		}

		// Both the INIT and FINI macros are given the same data, row and buffer arguments.
		unit.outLine( "return UL_STORE_FINI( data, d, row );" );
		unit.popBrace();

		// retrieve
		unit.outLine( "static ul_row_length UL_GENNED_FN_MOD "
					+ table._name + "Retrieve( p_ul_row d, p_ul_stored_row s )"
					);

		unit.pushBrace();
		unit.outLine( "ul_row_retrieve_info data;" );
		unit.outLine( ptype + "row = (" + ptype + ") d;" );
		unit.outLine( "UL_RETRIEVE_INIT( data, row, s, " + sr_info + " );"
					);

		for( Column column = icl; column != null; column = column._next ){
			if( !column.isUsed() ){
				continue;
			}

			DomainUse du = column.getDomain();
			boolean nullable = column.isNullable();

			Domain.genOperatorCode( unit, "RETRIEVE", du, du, du );
			if( nullable ){
				unit.outStr( "_NULLS" );
			}
			unit.outParamBeg();
			unit.outStr( "data" );
			unit.outParamComma();
			unit.outStr( "row->" ); unit.outStr( column.getName() );
			if( column.isNullable() ){
				unit.outParamComma();
				unit.outInt( column.getNullIndex() - 1 );
			}
			unit.outParamEnd();
			unit.outEndStmt();
		}
		unit.outLine( "return UL_RETRIEVE_FINI( data, row, s );" );
		unit.popBrace();
	}

	/**
	 * Generates copy_to_primary and copy_to_foreign for one foreign key and records their names on
	 * it. If the primary table is unused, nothing is generated and no names are set.
	 */
	private static void genForeignKeyCopyFns (
					ForeignKey foreign_key
				,	OutputSupport.Unit unit
				, 	String row_type
				){

		Table primary_table = foreign_key._primary_table;
		if( !primary_table.isUsed() ){
			return;
		}

		// copy to primary
		IndexColumn fcl = foreign_key._fkey_column_list;
		boolean has_nullable_fp = IndexColumn.anyForeignPrimaryColumnsNullable( fcl );
		String fname = unit.pushStaticFn(
								"copy_to_primary"
							,	"ul_foreign_columns UL_GENNED_FN_MOD"
							,	"ul_row *dst, ul_row *src"
							);
		unit.outVarDecl( row_type
				, "*rs = (" + row_type + "*) src" );
		String p_row_type = primary_table.getRowType();
		unit.outVarDecl( p_row_type
				, "*rd = (" + p_row_type + "*) dst" );
		String checked_use = null;
		// count_nulls is declared only when some column involved can be null. The increment
		// statement is handed to the copy generator so that each null source column adds one to
		// the count.
		if( has_nullable_fp ){
			unit.outVarDecl( "int", "count_nulls = 0" );
			checked_use = "++count_nulls;";
		}

		int max_nulls = IndexColumn.genCopyForeignToPrimary( unit, fcl, checked_use );
		// The switch classifies count_nulls as follows: 0 gives UL_NO_NULLS, max_nulls gives
		// UL_ALL_NULLS, and anything else gives UL_SOME_NULLS. With max_nulls 1, any nonzero count
		// falls to default and means all nulls. With max_nulls 3, a count of 2 gives SOME and a
		// count of 3 gives ALL.
		if( has_nullable_fp ){
			unit.outSwitchBeg(); unit.outStr( "count_nulls" ); unit.outSwitchEnd();
			unit.outCaseLabel( 0 ); unit.outReturn( "UL_NO_NULLS" );
			if( max_nulls == 1 ){
				unit.outDefaultLabel(); unit.outReturn( "UL_ALL_NULLS" );
			}else{
				unit.outCaseLabel( max_nulls ); unit.outReturn( "UL_ALL_NULLS" );
				unit.outDefaultLabel(); unit.outReturn( "UL_SOME_NULLS" );
			}
			unit.outEndSwitch();
		}else{
			unit.outReturn( "UL_NO_NULLS" );
		}

		unit.popStaticFn();

		// Records the generated name so that genForeignKeyTable can write it into the
		// ul_foreign_key struct.
		foreign_key.SetCopytoPrimaryFn( fname );

		// copy to foreign
		String fname_foreign = unit.pushStaticFn(
								"copy_to_foreign"
							,	"ul_ret_void UL_GENNED_FN_MOD"
							,	"ul_row *dst, ul_row *src"
							);
		// The pointer roles are reversed from copy_to_primary: here rd is this table's row and rs
		// is the primary table's row.
		unit.outVarDecl( row_type, "*rd = (" + row_type + "*) dst" );
		p_row_type = primary_table.getRowType();
		unit.outVarDecl( p_row_type, "*rs = (" + p_row_type + "*) src" );

		IndexColumn.genCopyPrimaryToForeign( unit, foreign_key._fkey_column_list );
		unit.popStaticFn();

		foreign_key.SetCopytoForeignFn( fname_foreign );
	}

}
