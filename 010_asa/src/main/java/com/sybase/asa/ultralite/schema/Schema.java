package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.ColumnDef;
import com.sybase.asa.ultralite.automata.IndexDef;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Owns the loaded table list, an id-indexed lookup cache and the option settings read from the
 * connection.
 */
public class Schema {

    private Table                _table_list;

    /**
     * All the options
     */
    public Options               _options;

    private Analyzer       _session;

    /**
     * Set once by noMoreInits and never cleared here, so initsAllowed returns false from then on.
     */
    private boolean              _init_done;

    /**
     * Growable array of tables, indexed by table id.
     */
    private Object[]             _table_id_cache;

    private OutputSupport.Unit           _src_unit;
    private OutputSupport.Unit           _hdr_unit;

    public Schema( Analyzer s ){
        _session = s;
    }

    public OutputSupport.Unit getSrcUnit() { return _src_unit; }
    public OutputSupport.Unit getHdrUnit() { return _hdr_unit; }

    public void noMoreInits() { _init_done = true; }

    boolean initsAllowed() {
        if( _init_done )
            return false;

        return true;
    }

    /**
     * Add a table to the array of tables, indexed by the database object id.
     *
     * @param table  table to add
     * @param id     integer table id
     */
    void addToCache( Table table, int id ) {
        Object[] old_cache, cache;

        cache = old_cache = _table_id_cache;

        if( old_cache == null || id >= old_cache.length ) {
            // need to grow the cache
            int newsize = id * 3 / 2 + 15;
            // Rounds down to a multiple of 16. For id >= 2 this removes at most 15, so newsize >=
            // id*3/2 > id and cache[id] fits.
            newsize &= ~(16 -1);   // enforce alignment
            // Only id 0 lands here (15 rounds to 0). id 1 gives 16 directly.
            if( newsize < 16 )
                newsize = 16;
            cache = new Object[ newsize ];
            if( old_cache != null ) {
                System.arraycopy( old_cache, 0, cache, 0, old_cache.length );
            }
        }
        // A repeated id replaces the earlier table. A negative id throws
        // ArrayIndexOutOfBoundsException.
        cache[ id ] = table;
        _table_id_cache = cache;
    }

    public boolean loadSchema( Connection conn ) {
        boolean retval = true;

        try{
            // Options are read first, so Conversion_error and the PUBLIC option values are applied
            // to conn before tables load. On SQLException, message 6 is emitted and false is
            // returned; _options may already be set, and tables may be partly loaded.
            _options = new Options( conn );
            Table.loadTables( this, conn );
        } catch( SQLException e ) {
            _session.emitMessage( 6, e );
            retval = false;
        }

        return retval;
    }

    /**
     * Add a temp table to the current list _table_list.
     *
     * The temp table is also the return value.
     */
    public Table addTempTable( Table tt, ColumnDef[] cols, IndexDef[] ixs ) {
        tt.loadTempTable( cols, ixs );
        // addTable returns the new list head, which must replace _table_list.
        _table_list = tt.addTable( _table_list );
        return tt;
    }

    void setTableList( Table list ) { _table_list = list; }

    /**
     * Generate schema in text form on terminal
     */
    public void dumpSchema() {
        OutputSupport.Unit m = new OutputSupport.Unit( (String) null );
        dumpSchema(m);

        try {
            InputStream istr = m.makeIntoInputStream();
            int outchar = 0;

            while( outchar != -1 ) {
                outchar = istr.read();
                if( outchar != -1 ) {
                    // Each byte read is printed as one char. If an exception occurs, the output
                    // printed so far remains.
                    System.out.print( (char) outchar );
                }
            }
            istr.close();
        } catch( Exception ex ) {
            System.out.println("cannot dump schema");
        }
    }

    /**
     * Dump the schema to an output unit in text form
     *
     * @param m output
     */
    public void dumpSchema(OutputSupport.Unit m) {
        m.outLine( "schema:" );
        m.pushDepth();

        Table next;

        next = _table_list;

        while( next != null ) {
            next.dumpTable( m );
            next = next._next;
        }

        m.popDepth();
    }

    /**
     * Find a table with the given id
     *
     * @param  id table id number
     * @return    table, if any
     */
    public Table findTable ( int id ) {
        Object[] cache;
        Table table;

        cache = _table_id_cache;
        table = null;
        // Negative, out-of-range and empty slots all yield null. Message 21 with the id is emitted
        // before returning null.
        if( cache != null && id >= 0 && id < cache.length ){
            table = (Table) cache[ id ];
        }
        if( table == null ){
            String msg = Integer.toString( id );
            _session.emitMessage( 21, msg );
        }
        return table;
    }

    /**
     * Generate table data statements
     *
     * @param sess ddl generation context
     * @param conn database connection
     * @param src source output
     * @param hdr header output
     */
    public boolean genTableDataCode(
        Analyzer    sess,
        Connection  conn,
        OutputSupport.Unit  src,
        OutputSupport.Unit  hdr
        ) {
        boolean ok;
        OutputSupport.Unit outer_src = src;
        OutputSupport.Unit outer_hdr = hdr;

        // When the checks fail, nothing has been written to src or hdr.
        ok = Table.genTableChecks( _table_list, sess, conn );
        if( ! ok ) {
            return false;
        }

        // src and hdr are replaced by nested units. The outer units are kept so those nested units
        // can be detached at the end.
        if( Code.gen.isXmp() ) {
            hdr.outNL();

            String lines[] = Code.gen.getXmpLines();
            for( int i = 0; i < lines.length; i++ ) {
                src.outLine( lines[i] );
            }

            src = src.openNestedUnit();
            hdr = hdr.openNestedUnit();

        }else if( Code.generateJava && ! Code.innerClasses ) {
            // This is the only place _src_unit is assigned.
            src = src.openNestedUnit();
            _src_unit = src;
        }

        Table[] sorted = Table.sortTableList( _table_list );
        int nr_tables  = sorted.length;


        for( int i = 0; i < nr_tables; i++ ) {
            // Generation indices are 1-based and follow sorted order. They are all set before any
            // table's code is emitted, and that code is emitted in list order, not sorted order.
            sorted[i].setGenIndex( i + 1 );
        }

        for( Table t = _table_list; t != null; t = t._next ) {
            t.genDataCode( src, hdr );
        }

        if( Code.generateJava && ! Code.innerClasses ) {
            // Detached before genDBData, which then writes to the unit returned here.
            src = src.detachFromParent();
        }

        Code.gen.genDBData( this, src, sess, sorted );

        for( Table t = _table_list; t != null; t = t._next ) {
            t.genReferenced( conn );
        }

        if( Code.gen.isXmp() ) {
            outer_src.detachNestedUnit(src);
            outer_hdr.detachNestedUnit(hdr);
        }
        return true;
    }

    public String getOptionString( int which ) {
        // Throws NullPointerException if loadSchema has not run, or if the Options constructor
        // failed there.
        return _options.getString( which );
    }

    Connection getConnection() {
        return _session.getConnection();
    }

    public Analyzer getSession(){ return _session; }

}
