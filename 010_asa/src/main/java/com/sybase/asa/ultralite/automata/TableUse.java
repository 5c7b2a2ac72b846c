/*
 * Represents one access to a schema table in a query, through either an index or a foreign key,
 * optionally scanned in reverse, together with the columns it uses. parseInit resolves the table
 * and key from ids in the analyzer's schema, while the package constructor builds an index use
 * directly. Both give the use a unique name and mark the table and key as used. A state unit and
 * next state number are recorded on it later through the setters.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.ForeignKey;
import com.sybase.asa.ultralite.schema.Index;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

/**
 * A TableUse is a use of a table. It may have an index, and
 * in such case it may be reversed.
 *
 */
public class TableUse extends Parser.ParsedObject {

    /**
     * Unique name built from a prefix and OutputSupport.uniqueInt. For example, prefix "t" with
     * number 5 gives t_5, and no prefix gives _5.
     */
    private String                   _name;
    private Table                    _table;
    /**
     * parseInit sets only one of _foreign_index and _index. getKeyInfo picks whichever is present,
     * preferring _index.
     */
    private ForeignKey               _foreign_index;
    private Index                    _index;
    private boolean                  _reversed;
    private ColumnUse[]              _columns;
    private com.sybase.asa.ultralite.OutputSupport.Unit _state_unit;
    /**
     * Stays -1 until setNextState is called.
     */
    private int                      _next_state = -1;

    public TableUse() {}
    TableUse( Table table, Index index )
    {
        this();
        
        _name = "_" + OutputSupport.uniqueInt();
        _table = table;
        _index = index;
        _reversed = false;

        table.markUsed();
        index.markUsed();
    }

    public void dump( OutputSupport.Unit unit, Vector seen )
    {
        if ( seen.contains( this ) ) return;
        seen.addElement( this );

        unit.outObj( this );
        unit.outNL();
        unit.pushDepth();
        
        unit.outLine( "_name[" + _name + "]" );
        unit.outLine( "_table[" + _table.getName() + "]" );
        unit.outLine( "_foreign_index[" + _foreign_index + "]" );
        unit.outLine( "_index[" + _index + "]" );
        unit.outLine( "_reversed[" + _reversed + "]" );
        unit.popDepth();
    }

    public KeyInfo getKeyInfo()
    {
        // The cast makes both branches KeyInfo. The result is null if neither key is set.
        return _index != null ? _index : (KeyInfo) _foreign_index;
    }
    
    public Table getTable()
    {
        return _table;
    }

    boolean usesForeignWithPrimary( TableUse other )
    {
        // Without a foreign key there is no link to test. Otherwise the foreign key decides
        // whether the other use's table is its primary side.
        if ( _foreign_index == null )  return false;
        else { return _foreign_index.isPrimary( other._table ); }
    }
    
    public String getTableULIndex()
    {
        return _table.getULIndex();
    }

    public String getIndexULIndex()
    {
        // Throws a null pointer exception when neither key is set.
        return getKeyInfo().getULIndex();
    }
    
    public boolean markColumnsWithValues( boolean init_only )
    {
        // Returns false only when no column list was given. With init_only true, just the columns
        // carrying an init expression are marked; otherwise every column is.
        if ( _columns == null )  return false;

        for ( int i = 0; i < _columns.length; i++ )
        {
            ColumnUse column = _columns[ i ];

            boolean has_init = column.getInitExpr() != null;

            if ( has_init || !init_only )  column.getColumn().markHasValue();
        }

        return true;
    }

    void    markColumnsAsUsed()
    {
        if ( _columns == null )  return;

        for ( int i = 0; i < _columns.length; i++ )
        {
            ColumnUse column = _columns[ i ];

            column.getColumn();
        }
    }

    public ColumnUse[]  getColumns() { return _columns; }
    
    public boolean  getReversed() { return _reversed; }

    public int getNextState() { return _next_state; }
    public void setNextState( int state ) { _next_state = state; }

    public OutputSupport.Unit getStateUnit() { return _state_unit; }
    public void setStateUnit( OutputSupport.Unit unit ) { _state_unit = unit; }
    
    public String getName() { return _name; }

    boolean isUpdatingPrimaryKey()
    {
        Index index = _index;
        ColumnUse[] columns = _columns;

        // Only an index use is checked, so foreign-key uses return false. The first column that
        // reports updating against the index columns ends the scan with true.
        if ( index == null || columns == null )  return false;
        
        for ( int i = 0; i < columns.length; i++ )
        {
            ColumnUse col = columns[ i ];

            if ( col.isUpdatingPrimaryKey( index.getIndexColumns() ) )  return true;
        }
        
        return false;
    }

    public void parseInit( Object[] args )
    {
        int table_id = ((Integer) args[ 0 ]).intValue();
        String generated_prefix = (String) args[ 1 ];
        boolean is_foreign = ((Boolean) args[ 2 ]).booleanValue();
        int index_id = ((Integer) args[ 3 ]).intValue();
        boolean reversed = ((Boolean) args[ 4 ]).booleanValue();
        ColumnUse[] columns = (ColumnUse[]) args[ 5 ];
        Analyzer analyzer = (Analyzer) args[ 6 ];

        Table table = analyzer._schema.findTable( table_id );
        KeyInfo key_info;

        _table = table;

        int uid = OutputSupport.uniqueInt();
        _name = generated_prefix == null ?
                ( "_" + uid ) : generated_prefix + "_" + uid;

        // The flag chooses which lookup runs and which field is set, and the other field stays
        // null.
        if ( is_foreign )
        {
            _foreign_index = table.findForeignKey( index_id );
            key_info = _foreign_index;
        }
        else
        {
            _index = table.findIndex( index_id );
            key_info = _index;
        }

        _reversed = reversed;

        _columns = columns;

        table.markUsed();
        key_info.markUsed();
    }

}
