/*
 * Emits C source text for one table's storage layer. The output covers per-key column-number
 * arrays, compare functions for indexes and foreign keys, and copy functions between foreign and
 * primary rows. It also covers the store, retrieve and blob-info packing functions, the row and
 * table-use structs, and the static ul_table descriptor that ties them together. genTableDef
 * drives the sequence: compare functions and column arrays for every key come first, then the key
 * structures whose initializers name them, then the packing functions, then the arrays and
 * descriptor. Several steps record generated names on the schema objects (setCmpFn,
 * SetCopytoPrimaryFn, SetCopytoForeignFn, setULIndex) that later steps read back, so the call
 * order matters. Column-level emitting is dispatched through Code.gen rather than called directly.
 */
package com.sybase.asa.ultralite.GenC;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.TableUse;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.DomainDefs;
import com.sybase.asa.ultralite.schema.ForeignKey;
import com.sybase.asa.ultralite.schema.Index;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

/**
 * Holds the emitters as instance methods reached through Code.gen, with static helpers for the key
 * structures, packing functions and copy functions.
 */
public abstract class GenTable extends Gen
{
    /** Generate the array of column storage indexes for a key. */
    public static void genIndexColumnInfo( OutputSupport.Unit u,
                                           KeyInfo key
                                         )
    {
        boolean             done;
        Index.IndexColumn   col;
        Index.IndexColumn   prev_col;
        Column              column;
        int                 storage_index;
        int                 prev_storage_index;

        col = key.getIndexColumns();
        prev_col = null;
        done = false;
        prev_storage_index = 0;

        // Returns before writing anything, so no array is declared for a key that is not output;
        // genTableDef likewise skips building a key structure that would name it.
        if( ! key.shouldBeOutput() ) {
            return;
        }
        u.outStr( "static ul_column_num " );
        u.outStr( key.getIndexColumnInfoName() );
        u.outStr( "[] = " );
        u.pushBrace();

        /* don't use cols that have not been output */
        for( col = col; ( col != null ) && ! done; col = col._next ) {
            column = col.getColumn();
            if( column.isUsed() ) {
                if( prev_col != null ) {
                    u.outHex( prev_storage_index );
                    u.outLine( ',' );
                }
                storage_index = column.getStorageIndex();
                if( ! col.isAscending() ) {
                    // Storage indexes must stay below 0x4000, or they would run into this flag bit
                    // and the end marker bit.
                    storage_index |= 0x4000; // descending column
                }
                prev_storage_index = storage_index;
                prev_col = col;
            } else {
                done = true;
            }
        }
        // mark the last entry
        prev_storage_index |= 0x8000;
        u.outHex( prev_storage_index );
        u.outNL();
        u.popBraceDecl();
    }

    public boolean genColumnCompares( OutputSupport.Unit u,
                                      KeyInfo key
                                    )
    {
        Index.IndexColumn   col;
        Index.IndexColumn   prev_col;
        Column              column;
        Column              lengthColumn;
        boolean             early_exit;

        col = key.getIndexColumns();
        prev_col = null;
        lengthColumn = null;
        // When no column allows an early exit, the generated function never reads how_many.
        // UL_USE_PARM is emitted so the parameter still counts as used.
        early_exit = Index.IndexColumn.anyEarlyExits( col );
        if( ! early_exit ) {
            u.outStr( "UL_USE_PARM" );
            u.outParamBeg();
            u.outStr( "how_many" );
            u.outParamEnd();
            u.outEndStmt();
        }

        for( col = col; ( col != null ) ; col = col._next ) {
            column = col.getColumn();
            if( column.isUsed() ) {
                if( prev_col != null ) {
                    // This runs before every used column except the first, so a nonzero result
                    // from the previous column is returned at once. For example, with columns A
                    // (early exit) and B, the code between the two compares is: return if v != 0,
                    // then --how_many, then return if how_many <= 0.
                    u.outLine( "if( v != 0 ) return v;" );
                    if( early_exit ) {
                        u.outLine( "--how_many;" );
                        if( prev_col.isEarlyExit() ) {
                            u.outLine( "if( how_many <= 0 ) return v;" );
                        }
                    }
                }

                // The same Column is passed as both sides, so the generated call compares that
                // field of row r1 with the same field of row r2.
                Code.gen.genColumnCmp( column, u, col.isAscending(), column );
                prev_col = col;
                lengthColumn = column.getMaxStorageIndex( lengthColumn );
            } else {
                // Like genIndexColumnInfo, compares end at the first unused column, so the
                // compared prefix matches the column array.
                break;
            }
        }
        if( lengthColumn != null ) {
           lengthColumn.setStorageIndex( key );
           return true;
        } else {
            return false;
        }
    }

    /** Generate the compare function for indexes & primary keys */
    public void genIndex( Index src_index,
                          OutputSupport.Unit u,
                          String row_type
                        )
    {
        // Emits a static compare function for one index, with the signature (ul_row *i1, ul_row
        // *i2, ul_column_num how_many), and records its name on the index.
        String              fn_name = null;
        OutputSupport.Unit  prototype;

        if( ! src_index.shouldBeOutput() ) {
            return;
        }

        // The function name is the index name, or an empty string when the index has no name,
        // followed by "_" and a process-wide unique int. For example, index idx with unique int 12
        // becomes idx_12, and an unnamed index becomes _12.
        fn_name = src_index.getName();
        int uniqueInt = OutputSupport.uniqueInt();
        if( fn_name == null ) {
            fn_name = new StringBuffer().append("_").append(uniqueInt).toString();
        } else {
            fn_name = new StringBuffer().append(fn_name).append("_").append(uniqueInt).toString();
        }

        // The prototype is built in its own unit so it can be emitted twice. The first copy is a
        // declaration tagged GNU_SEGMENT inside an #ifdef GNU_SEGMENT block; the second, with the
        // brace that follows, starts the definition.
        prototype = new OutputSupport.Unit( (String) null );
        prototype.outStr( "static " );
        prototype.outStr( "ul_compare UL_GENNED_FN_MOD" );
        prototype.outChar( ' ' );
        prototype.outStr( fn_name );
        prototype.outParamBeg();
        prototype.outStr( "ul_row *i1, ul_row *i2, ul_column_num how_many" );
        prototype.outParamEnd();
        u.outLine( "#ifdef GNU_SEGMENT" );
        u.outUnit( prototype );
        u.outLine( " GNU_SEGMENT;" );
        u.outLine( "#endif" );
        u.outUnit( prototype );
        u.pushBrace();

        // Casts the generic row pointers to this table's row type so the column compares can use
        // r1->name and r2->name.
        u.outVarDecl( row_type,
                      new StringBuffer().append("*r1 = (").append(row_type).append("*) i1").toString()
                    );
        u.outVarDecl( row_type, new StringBuffer().append("*r2 = (").append(row_type).append("*) i2").toString() );
        u.outVarDecl( "ul_compare", "v" );
        // The compare function name must be recorded here. genPrimaryKey and genNonKeyIndex read
        // it back through getCmpFn when genTableDef builds the key structures in its second pass.
        src_index.setCmpFn( fn_name );
        // no columns were compared: emit a function that always returns equal
        if( ! genColumnCompares( u, src_index ) ) {
            u.outLine( "v = ( r1 == r2 ); /* use r1 & r2 */" );    // prevents unused warnings
            u.outLine( "v = 0;" );
            if( ! src_index.isPrimaryKey() ) {
                new StringBuffer().append(src_index).append(": generated empty comparison function").toString();
            }
        }
        u.outLine( "return v;" );               // v is declared
        u.popStaticFn();
    }

    public void genColumnCopyInto( OutputSupport.Unit u,
                                   Column dst_col,
                                   Column src_col,
                                   String length_effect
                                 )
    {
        // Emits code that copies one column from the source row rs into the destination row rd,
        // with null handling. When the source column is nullable, the copy goes into an if/else.
        // If the source null bit is set, the branch emits length_effect (when given) and sets the
        // destination null bit. Otherwise the else branch clears the destination null bit (when
        // nullable) and copies the value.
        DomainUse     domain;

        if( src_col.isNullable() ) {
            u.outIfBeg();
            Code.gen.genNullBitRef( u, "(*rs)", src_col.getNullIndex() );
            u.outIfEnd();
            if( length_effect != null ) u.outLine( length_effect );
            if( dst_col.isNullable() ) {
                Code.gen.genNullBitSetReset( u, "(*rd)", dst_col.getNullIndex(), true );
            }
            u.outElse();
        }

        if( dst_col.isNullable() ) {
            Code.gen.genNullBitSetReset( u, "(*rd)", dst_col.getNullIndex(), false );
        }

        domain = dst_col._domain;
        // Arguments of the COPY operator: the destination domain length, then the scale for
        // numeric domains, then the destination and source fields. The destination domain is used
        // for all three operator domains.
        Code.gen.genOperatorCode( u, "COPY", domain, domain, domain );
        u.outParamBeg();
        u.outInt( domain.getLength() );
        if( domain.isNumeric() ) {
            u.outParamComma();
            u.outInt( domain.getScale() );
        }
        u.outParamComma();
        u.outStr( "rd->" );
        u.outStr( dst_col.getName() );
        u.outParamComma();
        u.outStr( "rs->" );
        u.outStr( src_col.getName() );
        u.outParamEnd();
        u.outEndStmt();

        // Closes the else opened above, and only in the nullable case, so the braces balance in
        // both cases.
        if( src_col.isNullable() ) u.outEndIf();
    }

    /**
     * Generate the compare function for primary and foreign keys, and
     * the copy functions between them.  */
    public void genForeignKey( ForeignKey src_fkey,
                               OutputSupport.Unit u,
                               String row_type
                             )
    {
        // Works like genIndex for a foreign key: the same naming scheme and the same compare
        // function shape. It then goes on to the copy functions between the foreign row and the
        // primary row.
        String              fn_name;
        OutputSupport.Unit  prototype;

        if( ! src_fkey.shouldBeOutput() ) {
            return;
        }

        fn_name = src_fkey.getName();
        int uniqueInt = OutputSupport.uniqueInt();
        if( fn_name == null ) {
            fn_name = new StringBuffer().append("_").append(uniqueInt).toString();
        } else {
            fn_name = new StringBuffer().append(fn_name).append("_").append(uniqueInt).toString();
        }

        prototype = new OutputSupport.Unit( (String) null );
        prototype.outStr( "static " );
        prototype.outStr( "ul_compare UL_GENNED_FN_MOD" );
        prototype.outChar( ' ' );
        prototype.outStr( fn_name );
        prototype.outParamBeg();
        prototype.outStr( "ul_row *i1, ul_row *i2, ul_column_num how_many" );
        prototype.outParamEnd();
        u.outLine( "#ifdef GNU_SEGMENT" );
        u.outUnit( prototype );
        u.outLine( " GNU_SEGMENT;" );
        u.outLine( "#endif" );
        u.outUnit( prototype );
        u.pushBrace();

        u.outVarDecl( row_type,
                      new StringBuffer().append("*r1 = (").append(row_type).append("*) i1").toString()
                    );
        u.outVarDecl( row_type, new StringBuffer().append("*r2 = (").append(row_type).append("*) i2").toString() );
        u.outVarDecl( "ul_compare", "v" );
        src_fkey.setCmpFn( fn_name );
        // The boolean result is not used here, unlike in genIndex.
        Code.gen.genColumnCompares( u, src_fkey );
        u.outLine( "return v;" );               // v is declared
        u.popStaticFn();

        // Must run after setCmpFn and before genForeignKeyTable. The copy functions record the
        // names that the ul_foreign_key structure prints.
        genForeignKeyCopyFns( src_fkey, u, row_type );
    }

    /**
     * Generates the definition of a table: key column arrays, compare
     * functions, index structures, packing functions and the ul_table.
     */
    public void genTableDef( Table table,
                             OutputSupport.Unit u,
                             OutputSupport.Unit def_unit
                           )
    {
        // Collects one "&name.index," line per emitted key structure while those structures are
        // written. It is printed later inside the Indexes array, after every name exists.
        OutputSupport.Unit  index_list = new OutputSupport.Unit( (String) null );
        String              row_type;
        String              table_name;
        String              name;
        int                 max_how_many;
        int                 index_count;
        int                 how_many;
        int                 packing_count;
        int                 blob_count;
        int                 domain_count;
        Column              column_list;

        row_type = table._row_type;
        // First pass: column arrays and compare functions for all keys. Every name is then
        // recorded before the second pass builds structures that refer to them.
        for( Index index = table._index_list; index != null; index = index._next ) {
            genIndexColumnInfo( u, index );
            genIndex( index, u, row_type );
        }
        for( ForeignKey fkey = table._fkey_list; fkey != null; fkey = fkey._next ) {
            genIndexColumnInfo( u, fkey );
            genForeignKey( fkey, u, row_type );
        }

        // max_how_many ends up as the largest getHowMany over all emitted keys and is written into
        // the descriptor.
        max_how_many = 0;
        index_count = 0;
        // Second pass. index_count is each emitted key's position in the Indexes array and is
        // passed to setULIndex. Indexes take positions 0 onward first, then foreign keys follow.
        // For example, two indexes and one foreign key give positions 0, 1 and 2, and index_count
        // ends at 3.
        for( Index index = table._index_list; index != null; index = index._next ) {
            if( index.shouldBeOutput() ) {
                if( index.isPrimaryKey() ) {
                    name = genPrimaryKey( table, u, index );
                } else {
                    name = genNonKeyIndex( table, u, index );
                }
                index_list.outChar( '&' );
                index_list.outStr( name );
                index_list.outLine( ".index," );
                index.setULIndex( def_unit, index_count );
                index_count++;
                how_many = index.getHowMany();
                if( how_many > max_how_many ) max_how_many = how_many;
            }
        }
        for( ForeignKey fkey = table._fkey_list; fkey != null; fkey = fkey._next ) {
            if( fkey.shouldBeOutput() ) {
                // A foreign key used only as an index gets a plain ul_non_key_index structure
                // instead of a ul_foreign_key with copy functions.
                if( ! fkey.usedOnlyAsIndex() ) {
                    name = genForeignKeyTable( table, u, fkey );
                } else {
                    name = genNonKeyIndex( table, u, fkey );
                }
                index_list.outChar( '&' );
                index_list.outStr( name );
                index_list.outLine( ".index," );
                fkey.setULIndex( def_unit, index_count );
                index_count++;
                how_many = fkey.getHowMany();
                if( how_many > max_how_many ) max_how_many = how_many;
            }
        }

        column_list = table.getStorageOrderedColumnList();
        // The count returned here is passed into the INIT macro of each generated packing
        // function.
        packing_count = column_list.initForPackingFunctions();
        blob_count = column_list.countBLOBColumns();
        table_name = table._name;
        genPackingFunctions( table, u, packing_count, blob_count );

        u.outStr( "static ul_index *" );
        u.outStr( table_name );
        u.outStr( "Indexes[] = " );
        u.pushBraceDecl();
        u.outUnit( index_list );
        u.popBraceDecl();

        u.outStr( new StringBuffer().append("static ul_col_domain ").append(table._name).append("Domains[] = ").toString() );
        u.pushBraceDecl();
        Column.genColumnDomain( u, table.getOriginalOrderedColumnList() );
        u.popBraceDecl();

        u.outStr( new StringBuffer().append("static ul_col_domain_info ").append(table._name).append("DomainInfo[] = ")
                                        .toString() );
        u.pushBraceDecl();
        domain_count = 0;
        // Each used column gets one int, in original column order. The length sits in the low bits
        // and, for numeric domains, the scale is shifted up 8 bits. For example, length 10 with
        // scale 2 gives 10 | (2 << 8) = 522. The two fields stay apart only while the length is
        // below 256.
        for( Column column : table.getOriginalOrderedColumnList() ) {
            if( column.isUsed() ) {
                DomainUse domain = column.getDomain();
                int info = domain.getLength();
                if( domain.isNumeric() ) {
                    info |= domain.getScale() << 8;    // scale goes in the high byte
                }
                u.outInt( info );
                u.outLine( ',' );
                domain_count++;
            }
        }
        if( domain_count == 0 ) {
            // keep the array non-empty
            u.outInt( 0 );
            u.outNL();
        }
        u.popBraceDecl();

        // The original table name is written as a constant sized to its length. The identifier
        // that outConstDef returns is then wrapped in UL_STRING as the descriptor's first field.
        DomainUse name_domain = new DomainUse( 7, table._original_name.length() );
        String name_const = Code.gen.outConstDef( u, name_domain, table._original_name );
        String table_def = table.tableDefName();
        // The descriptor's fields are positional: Store, Retrieve, BlobInfo, Indexes, Domains,
        // DomainInfo, two UL_NULLs, the key count, the domain count, the blob count, max_how_many,
        // the row size, null bytes, the row offset and a flag. Reordering these lines changes
        // which field each value fills.
        u.outStr( "static ul_table " );
        u.outStr( table_def );
        u.outStr( " = " );
        u.pushBraceDecl();
            u.outStr( "UL_STRING(" );
            u.outStr( name_const );
            u.outLine( ")," );
            u.outStr( table_name );
            u.outLine( "Store," );
            u.outStr( table_name );
            u.outLine( "Retrieve," );
            u.outStr( table_name );
            u.outLine( "BlobInfo," );
            u.outStr( table_name );
            u.outLine( "Indexes," );
            u.outStr( table_name );
            u.outLine( "Domains," );
            u.outStr( table_name );
            u.outLine( "DomainInfo," );
            u.outLine( "UL_NULL," );
            u.outLine( "UL_NULL," );
            u.outInt( index_count );
            u.outLine( ',' );
            u.outStr( "UL_ARRAY_SIZE( " );
            u.outStr( table_name );
            u.outLine( "Domains )," );
            u.outInt( blob_count );
            u.outLine( ',' );
            u.outInt( max_how_many );
            u.outLine( ',' );
            u.outStr( "sizeof(" );
            u.outStr( row_type );
            u.outChar( ')' );
            u.outLine( ',' );
            // Rounds the null bit count up to whole bytes. For example, a null index of 9 gives (9
            // + 7) >>> 3 = 2 bytes, and 0 gives 0.
            u.outInt( ( def_unit.getNullIndex() + 7 ) >>> 3 );
            u.outLine( ',' );
            u.outStr( "UL_OFFSETOF( " );
            u.outStr( table._table_use_type );
            u.outStr( ", row )" );
            u.outLine( ',' );
            if( table.isNeverSynchronized() ) {
                u.outStr( "ULT_DONT_SYNCH" );
            } else {
                u.outStr( "ULT_NO_FLAG" );
            }
            u.outNL();
        u.popBraceDecl();
    }

    /**
     * Generates a column value reference.
     */
    public String columnValueRef( TableUse table_use,
                                  Column column
                                )
    {
        // Builds the C expression for a column in the current row of a cursor: the access
        // expression from accessRowFromCursor, a dot, then the column name.
        return new StringBuffer().append(Code.gen.accessRowFromCursor( table_use )).append(".").append(column.getName())
                                     .toString();
    }

    /**
     * Generates a column value reference.
     */
    public void genColumnValueRef( OutputSupport.Unit u,
                                   TableUse table_use,
                                   Column column
                                 )
    {
        u.outStr( columnValueRef( table_use, column ) );
    }


    public void genColumnNullRef( OutputSupport.Unit u,
                                  TableUse table_use,
                                  Column column
                                )
    {

        // Emits a test of the column's null bit, using the same row expression that columnValueRef
        // uses.
        Code.gen.genNullBitRef( u, Code.gen.accessRowFromCursor( table_use ), column.getNullIndex() );
    }

    public void genColumnNullReset( OutputSupport.Unit u,
                                    TableUse table_use,
                                    Column column,
                                    boolean is_null
                                  )
    {
        // Emits code that sets the column's null bit when is_null is true and clears it otherwise,
        // on the cursor's current row.
        Code.gen.genNullBitSetReset( u,
                                     Code.gen.accessRowFromCursor( table_use ),
                                     column.getNullIndex(),
                                     is_null
                                   );
    }

    /**
      * Generates a column compare expression.
      *
      * @param column       first column to be compared
      * @param u            unit that receives generated code
      * @param ascending    true if the rows are compared in ascending order
      * @param right_column second column to be compared
      */
    public void genColumnCmp( Column column,
                              OutputSupport.Unit u,
                              boolean ascending,
                              Column right_column
                            )
    {
        DomainUse domain;
        String          parm;
        int             n1;
        int             n2;
        boolean         any_nullable;

        // If either side is nullable, the _NULLS variant of the compare operator is chosen. Each
        // field is then followed by a null-bit reference built by genNullBitRef.
        any_nullable = column.isNullable() | right_column.isNullable();

        u.outStr( "v = " );
        domain = column._domain;
        Code.gen.genOperatorCode( u, "CMP", domain, domain, domain );
        if( any_nullable ) u.outStr( "_NULLS" );

        // A descending key swaps the row pointers so the same operator yields the reverse order.
        // Ascending emits r1->col then r2->col; descending emits r2->col then r1->col.
        if( ascending ) {
            n1 = 1;
            n2 = 2;
        } else {
            n1 = 2;
            n2 = 1;
        }

        u.outParamBeg();
        u.outInt( 2 );
        u.outParamComma();
        u.outStr( "r" );
        u.outInt( n1 );
        u.outStr( "->" );
        u.outStr( column.getName() );
        if( any_nullable ) {
            Column null_column;
            int             ordinal;

            null_column = column;
            ordinal = null_column.getNullIndex();
            u.outChar( ',' );
            // Builds the dereferenced row expression, "(*r1)" or "(*r2)", that genNullBitRef
            // expects as its row argument.
            parm = new StringBuffer().append("(*r").append(n1).append(")").toString();
            Code.gen.genNullBitRef( u, parm, ordinal );
        }
        u.outParamComma();
        u.outStr( "r" );
        u.outInt( n2 );
        u.outStr( "->" );
        u.outStr( right_column.getName() );
        if( any_nullable ) {
            Column null_column;
            int             ordinal;

            null_column = column;
            ordinal = null_column.getNullIndex();
            u.outChar( ',' );
            parm = new StringBuffer().append("(*r").append(n2).append(")").toString();
            Code.gen.genNullBitRef( u, parm, ordinal );
        }
        u.outParamEnd();
        u.outEndStmt();
    }

    /** Generate "store" into storage code. */
    public void genStore( Column column,
                          OutputSupport.Unit u
                        )
    {

        // Walks the column chain through _next from the given column and emits one STORE call per
        // used column into the generated variable data. Unused columns produce no code, so the
        // stored layout holds only used columns, in chain order.
        DomainUse     domain;
        boolean         nullable;
        String          null_ref;

        for( column = column; column != null; column = column._next ) {
            if( column.isUsed() ) {
                domain = column.getDomain();
                nullable = column.isNullable();
                Code.gen.genOperatorCode( u, "STORE", domain, domain, domain );
                if( nullable ) u.outStr( "_NULLS" );
                u.outParamBeg();
                u.outStr( "data" );
                null_ref = null;
                if( null_ref == null ) {
                    u.outParamComma();
                    u.outStr( "row->" );
                    u.outStr( column.getName() ); // normal column name
                } else {
                    u.outStr( null_ref );
                }
                // Nullable columns get getNullIndex() - 1 as an extra argument. This is the same
                // number that defRow prints as the bit index in its struct comment.
                if( column.isNullable() ) {
                    u.outParamComma();
                    u.outInt( column.getNullIndex() - 1 );
                }
                u.outParamEnd();
                u.outEndStmt();
            }
        }
    }

    /**
     * Generates a retrieve operation for a list of columns.
     *
     * @param column first column to be fetched
     * @param u      echo the generated code onto this unit
     * @return a bit mask of flags: 1 if how_many is used, 2 if the label
     *          "done:" might be jumped to
     */
    public int genRetrieve( Column column,
                            OutputSupport.Unit u
                          )
    {
        Column prev_column;
        DomainUse     domain;
        boolean         nullable;
        String          null_ref;
        int             flags;
        boolean         use_early_exit;

        // flags collects the two result bits described in the Javadoc. prev_column is the last
        // used column, so unused columns in between do not affect the early-exit test.
        prev_column = null;
        flags = 0;
        for( column = column; column != null; column = column._next ) {
            if( column.isUsed() ) {
                // early exit after the previous column
                if( ( prev_column != null ) && prev_column.canUseEarlyExit() ) {
                    // how_many is decremented once for each used column after an
                    // early-exit-capable column. The goto is emitted only when the next column is
                    // outside the primary key. For example, A (early exit) followed by non-key B
                    // gives: RETRIEVE A; --how_many; if( how_many <= 0 ) goto done; RETRIEVE B;
                    // and flags 3.
                    u.outLine( "--how_many;" );
                    use_early_exit = true;
                    if( ! column.isInPrimaryKey() ) {
                        u.outLine( "if( how_many <= 0 ) goto done;" );
                        flags |= 2;
                        use_early_exit = true;
                    }
                    if( use_early_exit ) flags |= 1;
                }
                domain = column.getDomain();
                nullable = column.isNullable();
                // The argument shape matches genStore: data, then the row field, then the null bit
                // position for nullable columns. Retrieve reads fields in the same order that
                // store wrote them.
                Code.gen.genOperatorCode( u, "RETRIEVE", domain, domain, domain );
                if( nullable ) u.outStr( "_NULLS" );
                u.outParamBeg();
                u.outStr( "data" );
                null_ref = null;
                if( null_ref == null ) {
                    u.outParamComma();
                    u.outStr( "row->" );
                    u.outStr( column.getName() ); // normal column name
                } else {
                    u.outStr( null_ref );
                }
                if( column.isNullable() ) {
                    u.outParamComma();
                    u.outInt( column.getNullIndex() - 1 );
                }
                u.outParamEnd();
                u.outEndStmt();
                prev_column = column;
            }
        }
        return flags;
    }

    /** Generate blob info code. */
    public void genBlobInfo( Column column,
                             OutputSupport.Unit u
                           )
    {

        // Emits one BLOBINFO call per used column in the chain. It passes only data, plus the null
        // bit position for nullable columns, because this function reads the stored row without a
        // typed row.
        DomainUse     domain;
        boolean         nullable;

        for( column = column; column != null; column = column._next ) {
            if( column.isUsed() ) {
                domain = column.getDomain();
                nullable = column.isNullable();
                Code.gen.genOperatorCode( u, "BLOBINFO", domain, domain, domain );
                if( nullable ) u.outStr( "_NULLS" );
                u.outParamBeg();
                u.outStr( "data" );
                if( column.isNullable() ) {
                    u.outParamComma();
                    u.outInt( column.getNullIndex() - 1 );
                }
                u.outParamEnd();
                u.outEndStmt();
            }
        }
    }

    public String getTableUseType( String table_name )
    {
        // For example, table orders gives the type name ul_tu_orders.
        return new StringBuffer().append("ul_tu_").append(table_name).toString();
    }

    public String getRowType( String table_name )
    {
        // For example, table orders gives the row type name ul_r_orders.
        return new StringBuffer().append("ul_r_").append(table_name).toString();
    }

    /** Generates the row and table-use struct definitions for a table. */
    public void defRow( OutputSupport.Unit u,
                        Table table
                      )
    {
        // Emits a typedef and struct for the row, then a typedef and struct for the table use. The
        // row struct holds the ul_row header, an optional null byte array, and one UL_<domain>
        // field per used column in storage order.
        String          row_type;
        int             n_null_bytes;
        Column          column;
        DomainUse       domain;
        String          table_use_type;

        row_type = table._row_type;
        u.outLine( new StringBuffer().append("typedef struct ").append(row_type).append(" ").append(row_type)
                                         .append(";")
                                         .toString()
                 );
        u.outStr( new StringBuffer().append("struct ").append(row_type).toString() );
        u.outChar( ' ' );
        u.pushBrace();
        u.outLine( "ul_row _ul_header;" );
        // The byte count is the bit count from u.getNullIndex rounded up to whole bytes. For
        // example, 3 gives 1 byte and 0 gives none, in which case the _ul_null array is left out.
        n_null_bytes = ( u.getNullIndex() + 7 ) >>> 3;
        if( n_null_bytes != 0 ) {
            u.outStr( "ul_byte " );
            u.outStr( "_ul_null" );
            u.outChar( '[' );
            u.outInt( n_null_bytes );
            u.outStr( "];" );
            u.outNL();
        }

        column = table.getStorageOrderedColumnList();
        for( column = column; column != null; column = column._next ) {
            if( column.isUsed() ) {
                domain = column._domain;
                u.outStr( "UL_" );
                int domainId = domain.getDomainId();
                // The domain id is used directly as an index into DomainDefs._domainNames, so it
                // must be a valid position in that array.
                u.outStr( DomainDefs._domainNames[domainId] );
                u.outParamBeg();
                u.outInt( domain.getLength() );
                if( domain.isNumeric() ) {
                    u.outParamComma();
                    u.outInt( domain.getScale() );
                }
                u.outParamEnd();
                u.outChar( ' ' );
                u.outStr( column.getName() );
                u.outChar( ';' );
                if( column.isNullable() ) {
                    u.outStr( " /* nullable: bit index " );
                    u.outInt( column.getNullIndex() - 1 );
                    u.outStr( " */" );
                }
                u.outNL();
            }
        }
        u.popBrace( ';' );

        // The table-use struct puts ul_table_use first and the row after it. genTableDef reaches
        // the row through UL_OFFSETOF( table_use_type, row ).
        table_use_type = table._table_use_type;
        u.outLine( new StringBuffer().append("typedef struct ").append(table_use_type).append(" ").append
                   (table_use_type).append(";").toString()
                 );
        u.outStr( new StringBuffer().append("struct ").append(table_use_type).toString() );
        u.outChar( ' ' );
        u.pushBrace();
        u.outLine( "ul_table_use table_use;" );
        u.outStr( table._row_type );
        u.outLine( " row;" );
        u.popBrace( ';' );
    }

    private static String genPrimaryKey( Table table,
                                         OutputSupport.Unit u,
                                         Index index )
    {
        // Emits a static ul_primary_key named "_" plus a unique int and returns that name for the
        // Indexes array. The inner braces hold the table and key positions, the compare function
        // name, UL_NO_MEM_HANDLE, a flag expression, getHowMany and the column-array name.
        int     uniqueInt = OutputSupport.uniqueInt();

        String  name;

        name =  new StringBuffer().append("_").append(uniqueInt).toString();
        u.outStr( new StringBuffer().append("static ul_primary_key ").append(name).append(" = ").toString() );
        u.pushBraceDecl();

        KeyInfo key = index;

        u.pushBrace();
        u.pushBrace();

        u.outStr( table.getULIndex() );
        u.outLine( ',' );
        u.outLine( key.getULIndex() );
        u.popBrace( ',' );

        u.outStr( key.getCmpFn() );
        u.outLine( ',' );

        u.outLine( "UL_NO_MEM_HANDLE," );

        // Each known bit appends a flag to ULI_NO_FLAG. For example, flags 0x05 print
        // ULI_NO_FLAG|ULI_UNIQUE_INDEX|ULI_FOREIGN.
        int flags = key.getIndexFlags();
        u.outStr( "ULI_NO_FLAG" );
        if( ( flags & 0x01 ) != 0 ) u.outStr(
                                                    "|ULI_UNIQUE_INDEX" );
        if( ( flags & 0x02 ) != 0 ) u.outStr(
                                                      "|ULI_UNIQUE_KEY" );
        if( ( flags & 0x04 ) != 0 ) u.outStr( "|ULI_FOREIGN" );
        if( ( flags & 0x10 ) != 0 ) u.outStr(
                                                            "|ULI_CHECK_ON_COMMIT" );
        if( ( flags & 0x20 ) != 0 ) u.outStr( "|ULI_NULLABLE" );
        u.outLine( ',' );

        u.outInt( key.getHowMany() );
        u.outLine( ',' );

        u.outStr( key.getIndexColumnInfoName() );
        u.outNL();

        // Closes the inner brace with no trailing character because it is the last member of the
        // outer initializer.
        u.popBrace( (char)0 );
        u.outNL();           // No semicolon since part of declaration

        u.popBraceDecl();
        return name;
    }

    private static String genForeignKeyTable( Table table,
                                              OutputSupport.Unit u,
                                              ForeignKey fkey )
    {
        // Emits a static ul_foreign_key. It uses the same inner key layout as genPrimaryKey,
        // followed by the two copy function names, the primary table and key positions, and
        // UL_NULL.
        int     uniqueInt = OutputSupport.uniqueInt();

        String  name;

        name = new StringBuffer().append("_").append(uniqueInt).toString();
        u.outStr( new StringBuffer().append("static ul_foreign_key ").append(name).append(" = ").toString() );
        u.pushBraceDecl();

        KeyInfo key = fkey;
        u.pushBrace();
            u.pushBrace();
                u.outStr( table.getULIndex() );
                u.outLine( ',' );
                u.outLine( key.getULIndex() );
            u.popBrace( ',' );

            u.outStr( key.getCmpFn() );
            u.outLine( ',' );

            u.outLine( "UL_NO_MEM_HANDLE," );

            int flags = key.getIndexFlags();
            u.outStr( "ULI_NO_FLAG" );
            if( ( flags & 0x01 ) != 0 ) u.outStr(
                                                        "|ULI_UNIQUE_INDEX" );
            if( ( flags & 0x02 ) != 0 ) u.outStr(
                                                          "|ULI_UNIQUE_KEY" );
            if( ( flags & 0x04 ) != 0 ) u.outStr( "|ULI_FOREIGN" );
            if( ( flags & 0x10 ) != 0 ) u.outStr(
                                                                "|ULI_CHECK_ON_COMMIT" );
            if( ( flags & 0x20 ) != 0 ) u.outStr( "|ULI_NULLABLE" );
            u.outLine( ',' );

            u.outInt( key.getHowMany() );
            u.outLine( ',' );

            u.outStr( key.getIndexColumnInfoName() );
            u.outNL();
        u.popBrace( (char)0 );
        u.outLine( ',' );

        // These names are set by genCopyToPrimary and genForeignKeyCopyFns when genForeignKey runs
        // in genTableDef's first pass. This structure is built in the second pass.
        u.outStr( fkey._copy_to_primary_fn );
        u.outLine( ',' );

        u.outStr( fkey._copy_to_foreign_fn );
        u.outLine( ',' );

        Table primary_table = fkey._primary_table;
        u.pushBrace();
            u.outStr( primary_table.getULIndex() );
            u.outLine( ',' );
            // getPrimaryULIndex receives the primary table and supplies the position of the
            // referenced key there.
            u.outLine( fkey.getPrimaryULIndex( primary_table ) );
        u.popBrace( ',' );

        u.outLine( "UL_NULL" );

        u.popBraceDecl();
        return name;
    }

    private static String genNonKeyIndex( Table table,
                                          OutputSupport.Unit u,
                                          KeyInfo key )
    {
        // Emits a static ul_non_key_index with the same inner key layout as the other key
        // structures. genTableDef uses it for ordinary indexes and for foreign keys used only as
        // indexes.
        int     uniqueInt = OutputSupport.uniqueInt();

        String  name = new StringBuffer().append("_").append(uniqueInt).toString();

        u.outStr( new StringBuffer().append("static ul_non_key_index ").append(name).append(" = ").toString() );
        u.pushBraceDecl();
            u.pushBrace();
                u.pushBrace();
                    u.outStr( table.getULIndex() );
                    u.outLine( ',' );
                    u.outLine( key.getULIndex() );
                u.popBrace( ',' );

                u.outStr( key.getCmpFn() );
                u.outLine( ',' );

                u.outLine( "UL_NO_MEM_HANDLE," );

                int flags = key.getIndexFlags();
                u.outStr( "ULI_NO_FLAG" );
                if( ( flags & 0x01 ) != 0 ) u.outStr(
                                                            "|ULI_UNIQUE_INDEX" );
                if( ( flags & 0x02 ) != 0 ) u.outStr(
                                                              "|ULI_UNIQUE_KEY" );
                if( ( flags & 0x04 ) != 0 ) u.outStr(
                                                           "|ULI_FOREIGN" );
                if( ( flags & 0x10 ) != 0 ) u.outStr(
                                                                    "|ULI_CHECK_ON_COMMIT" );
                if( ( flags & 0x20 ) != 0 ) u.outStr(
                                                            "|ULI_NULLABLE" );
                u.outLine( ',' );

                u.outInt( key.getHowMany() );
                u.outLine( ',' );

                u.outStr( key.getIndexColumnInfoName() );
                u.outNL();
                u.popBrace( (char)0 );
                u.outNL();      // no semicolon because part of declaration
        u.popBraceDecl();

        return name;
    }


    /** Generate the store and retrieve functions. */
    private static void genPackingFunctions( Table table,
                                             OutputSupport.Unit u,
                                             int column_count_frequency,
                                             int blob_count
                                           )
    {
        // Emits the Store and Retrieve functions and either a BlobInfo function or a macro. The
        // descriptor refers to all three through the names table_name plus Store, Retrieve and
        // BlobInfo. column_count_frequency is the count from initForPackingFunctions and goes into
        // every INIT macro.
        String              table_name;
        Column              column;
        int                 flags;
        String              row_type;

        table_name = table._name;
        column = table.getStorageOrderedColumnList();

        OutputSupport.Unit store_fn_def = new OutputSupport.Unit( (String) null );
        OutputSupport.Unit retrieve_fn_def = new OutputSupport.Unit( (String) null );
        {
            store_fn_def.outStr( "static ul_row_length UL_GENNED_FN_MOD " );
            store_fn_def.outStr( table_name );
            store_fn_def.outStr( "Store( p_ul_stored_row d, p_ul_row s )" );

            u.outLine( "#ifdef GNU_SEGMENT" );
            u.outUnit( store_fn_def );
            u.outLine( " GNU_SEGMENT;" );
            u.outLine( "#endif" );

            u.outUnit( store_fn_def );
            u.pushBrace();
                u.outLine( "ul_row_store_info data;" );

                // row_type here already ends in " *". The retrieve block below reuses it for its
                // cast, so it must be assigned before that block.
                row_type = new StringBuffer().append(table._row_type).append(" *").toString();
                u.outStr( row_type );
                u.outStr( "row = (" );
                u.outStr( row_type );
                u.outLine( ") s;" );

                u.outStr( "UL_STORE_INIT( data, d, row, " );
                u.outInt( column_count_frequency );
                u.outLine( " );" );

                // Store writes every used column and takes no how_many, so it has no early exit.
                Code.gen.genStore( column, u );

                u.outLine( "return UL_STORE_FINI( data, d, row );" );
            u.popBrace();
        }
        {
            retrieve_fn_def.outStr( "static ul_row_length UL_GENNED_FN_MOD " );
            retrieve_fn_def.outStr( table_name );
            retrieve_fn_def.outStr( "Retrieve( p_ul_row d, p_ul_stored_row s, ul_column_num how_many )" );

            u.outLine( "#ifdef GNU_SEGMENT" );
            u.outUnit( retrieve_fn_def );
            u.outLine( " GNU_SEGMENT;" );
            u.outLine( "#endif" );

            u.outUnit( retrieve_fn_def );
            u.pushBrace();
                u.outLine( "ul_row_retrieve_info data;" );

                u.outStr( row_type );
                u.outStr( "row = (" );
                u.outStr( row_type );
                u.outLine( ") d;" );

                u.outStr( "UL_RETRIEVE_INIT( data, row, s, " );
                u.outInt( column_count_frequency );
                u.outLine( " );" );

                // When bit 1 is clear, the generated body never reads how_many, so UL_USE_PARM
                // marks the parameter as used.
                flags = Code.gen.genRetrieve( column, u );
                if( ( flags & 1 ) == 0 ) {
                    u.outStr( "UL_USE_PARM" );
                    u.outParamBeg();
                    u.outStr( "how_many" );
                    u.outParamEnd();
                    u.outEndStmt();
                }
                // The done label is emitted only when genRetrieve wrote at least one goto done. It
                // sits directly before the return, so a jump skips the remaining columns but still
                // runs UL_RETRIEVE_FINI.
                if( ( flags & 2 ) != 0 ) u.outStr(
                                                                   "done: " );

                u.outLine( "return UL_RETRIEVE_FINI( data, row, s );" );
            u.popBrace();
        }

        // Without blob columns, no function is generated and TableBlobInfo becomes UL_NULL. The
        // descriptor's BlobInfo field still resolves to that name.
        if( blob_count == 0 ) {
            u.outStr( "#define " );
            u.outStr( table_name );
            u.outLine( "BlobInfo UL_NULL" );
            return;
        }

        OutputSupport.Unit blobinfo_fn_def = new OutputSupport.Unit( (String) null );
        {
            blobinfo_fn_def.outStr( "static ul_row_length UL_GENNED_FN_MOD " );
            blobinfo_fn_def.outStr( table_name );
            blobinfo_fn_def.outStr( "BlobInfo( p_ul_stored_row s, ul_mem_handle *mha )" );

            u.outLine( "#ifdef GNU_SEGMENT" );
            u.outUnit( blobinfo_fn_def );
            u.outLine( " GNU_SEGMENT;" );
            u.outLine( "#endif" );

            u.outUnit( blobinfo_fn_def );
            u.pushBrace();
                u.outLine( "ul_row_retrieve_info data;" );
                u.outLine( "COMPILER_WORKAROUND_0001( data.input = NULL );" );

                u.outStr( "UL_BLOBINFO_INIT( data, s, " );
                u.outInt( column_count_frequency );
                u.outLine( " );" );

                Code.gen.genBlobInfo( column, u );

                u.outLine( "return UL_BLOBINFO_FINI( data, s );" );
            u.popBrace();
        }
    }

    private static void genCopyToPrimary( ForeignKey src_fkey,
                                          OutputSupport.Unit u,
                                          String row_type,
                                          Table primary_table )
    {
        // Emits a function that copies the foreign key columns from this table's row (rs) into a
        // primary table row (rd). The function returns a ul_foreign_columns value classifying how
        // many of the copied columns were null.
        Index.IndexColumn   fkey_col;
        String              null_count_increment;
        int                 max_null_columns;
        String              function_base;
        String              primary_fn;
        boolean             any_forgein_columns_nullable;

        fkey_col = src_fkey._fkey_column_list;
        // Decides whether the generated function needs a null counter at all.
        any_forgein_columns_nullable = Index.IndexColumn.anyForeignPrimaryColumnsNullable( fkey_col );

        null_count_increment = null;
        function_base = "copy_to_primary";
        // The function is named copy_to_primary_ plus a unique int, for example copy_to_primary_7.
        int uniqueInt = OutputSupport.uniqueInt();
        if( function_base == null ) {
            primary_fn = new StringBuffer().append("_").append(uniqueInt).toString();
        }
        else {
            primary_fn = new StringBuffer().append(function_base).append("_").append(uniqueInt).toString();
        }

        OutputSupport.Unit prototype = new OutputSupport.Unit( (String) null );
        prototype.outStr( "static " );
        prototype.outStr( "ul_foreign_columns UL_GENNED_FN_MOD" );
        prototype.outChar( ' ' );
        prototype.outStr( primary_fn );
        prototype.outParamBeg();
        prototype.outStr( "ul_row *dst, ul_row *src" );
        prototype.outParamEnd();
        u.outLine( "#ifdef GNU_SEGMENT" );
        u.outUnit( prototype );
        u.outLine( " GNU_SEGMENT;" );
        u.outLine( "#endif" );
        u.outUnit( prototype );
        u.pushBrace();

        u.outVarDecl( row_type,
                      new StringBuffer().append("*rs = (").append(row_type).append("*) src").toString()
                    );

        // row_type is replaced with the primary table's row type once the source pointer is
        // declared, so rs and rd get different row types.
        row_type = primary_table.getRowType();
        u.outVarDecl( row_type,
                      new StringBuffer().append("*rd = (").append(row_type).append("*) dst").toString()
                    );

        if( any_forgein_columns_nullable ) {
            u.outVarDecl( "int", "count_nulls = 0" );
            null_count_increment = "++count_nulls;";
        }

        // The increment statement is handed to genCopyForeignToPrimary to place in the copy code.
        // It is null when no column is nullable. The returned count decides the switch cases
        // below.
        max_null_columns = Index.IndexColumn.genCopyForeignToPrimary( u, fkey_col, null_count_increment );

        // Maps the null count to a result. 0 gives UL_NO_NULLS, max_null_columns gives
        // UL_ALL_NULLS, and anything else gives UL_SOME_NULLS. For example, with max 3, counts 1
        // and 2 are some nulls. With max 1, the default label handles the all-null case.
        if( any_forgein_columns_nullable ) {
           u.outSwitchBeg();
               u.outStr( "count_nulls");
           u.outSwitchEnd();
               u.outCaseLabel( 0 );
               u.outReturn( "UL_NO_NULLS" );
           if( max_null_columns == 1 ) {
               u.outDefaultLabel();
               u.outReturn( "UL_ALL_NULLS" );
           } else {
               u.outCaseLabel( max_null_columns );
               u.outReturn( "UL_ALL_NULLS" );
               u.outDefaultLabel();
               u.outReturn( "UL_SOME_NULLS" );
           }
          u.outEndSwitch();
        } else {
            u.outReturn( "UL_NO_NULLS" );
        }
        u.popStaticFn();

        // Records the name that genForeignKeyTable later prints in the ul_foreign_key structure.
        src_fkey.SetCopytoPrimaryFn( primary_fn );
    }

    private static void genForeignKeyCopyFns( ForeignKey src_fkey,
                                              OutputSupport.Unit u,
                                              String row_type )
    {
         // Emits both copy functions for a foreign key: copy_to_primary via genCopyToPrimary, then
         // copy_to_foreign here.
         Table   primary_table;

         primary_table = src_fkey._primary_table;
        // When the primary table is not used, neither copy function is emitted and no copy
        // function name is recorded on the key.
        if( ! primary_table.isUsed() ) {
            return;
        }
        genCopyToPrimary( src_fkey, u, row_type, primary_table );

        String function_base = "copy_to_foreign";
        String foreign_fn = null;
        int uniqueInt = OutputSupport.uniqueInt();
        if( function_base == null ) {
            foreign_fn = new StringBuffer().append("_").append(uniqueInt).toString();
        }
        else {
            foreign_fn = new StringBuffer().append(function_base).append("_").append(uniqueInt).toString();
        }

        OutputSupport.Unit prototype = new OutputSupport.Unit( (String) null );
        prototype.outStr( "static " );
        prototype.outStr( "ul_ret_void UL_GENNED_FN_MOD" );
        prototype.outChar( ' ' );
        prototype.outStr( foreign_fn );
        prototype.outParamBeg();
        prototype.outStr( "ul_row *dst, ul_row *src" );
        prototype.outParamEnd();
        u.outLine( "#ifdef GNU_SEGMENT" );
        u.outUnit( prototype );
        u.outLine( " GNU_SEGMENT;" );
        u.outLine( "#endif" );
        u.outUnit( prototype );
        // The direction is reversed from genCopyToPrimary: rd is this table's row, rs is the
        // primary table's row, and the function returns ul_ret_void.
        u.pushBrace();

        u.outVarDecl( row_type,
                      new StringBuffer().append("*rd = (").append(row_type).append("*) dst").toString()
                    );

        row_type = primary_table.getRowType();
        u.outVarDecl( row_type,
                      new StringBuffer().append("*rs = (").append(row_type).append("*) src").toString()
                    );

        Index.IndexColumn.genCopyPrimaryToForeign( u, src_fkey._fkey_column_list );
        u.popStaticFn();
        // Records the name that genForeignKeyTable prints next to the copy-to-primary name.
        src_fkey.SetCopytoForeignFn( foreign_fn );
    }
}
