/*
 * Begins a nested query loop whose state code is produced by its paired SearchNext node, which
 * receives this start node along with the query. parseInit links both, and dump walks the base
 * links before the paired node.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Starts a nested query loop.
 *
 */
public class SearchStart extends Search {

    SearchNext _to_next;

    Search getNextFromStart() { return _to_next; }

    public void genStateCode( Query query )
    {
        // Unlike the count, group and union starts, this one passes itself to the paired node.
        _to_next.genStartStateCode( this, query );
    }
    
    public void dump( OutputSupport.Unit unit, Vector seen )
    {
        if ( seen.contains( this ) ) return;
        seen.addElement( this );

        unit.outObj( this );
        unit.outNL();
        unit.pushDepth();
        
        super.outSearch( unit );
        unit.outLine( "_to_next[" + _to_next + "]" );
        unit.popDepth();
        super.nextSearch( unit, seen );
        
        if ( _to_next != null )  _to_next.dump( unit, seen );
    }

    public void parseInit( Object[] args )
    {
        SearchNext to_next = (SearchNext) args[ 0 ];
        Search success = (Search) args[ 1 ];
        Search complete = (Search) args[ 2 ];
        Search fail = (Search) args[ 3 ];
        
        searchInit( success, complete, fail );

        _to_next = to_next;
    }

}
