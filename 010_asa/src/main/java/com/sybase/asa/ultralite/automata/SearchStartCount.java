/*
 * Starts a count(expr) aggregate loop. Its state code comes entirely from the paired
 * SearchNextCount, which getNextFromStart also returns. parseInit expects its arguments as next
 * node, success, complete and fail, and must run before genStateCode.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Starts an aggregate query for "count (expr)" aggregate expressions.
 * 
 *
 */
public class SearchStartCount extends Search {

    SearchNextCount _to_next;

    Search getNextFromStart() { return _to_next; }

    public void genStateCode( Query query )
    {
        _to_next.genStartStateCode( query );
    }
    
    public void dump( OutputSupport.Unit unit, Vector seen )
    {
        // The seen list stops a node from printing twice, so links that loop back end the walk
        // instead of recursing forever.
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
        SearchNextCount to_next = (SearchNextCount) args[ 0 ];
        Search success = (Search) args[ 1 ];
        Search complete = (Search) args[ 2 ];
        Search fail = (Search) args[ 3 ];
        
        searchInit( success, complete, fail );

        _to_next = to_next;
    }

}
