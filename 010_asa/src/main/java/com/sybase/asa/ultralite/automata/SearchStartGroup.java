/*
 * Starts a grouped aggregate loop, delegating all state code to its paired SearchNextGroup and
 * exposing that node through getNextFromStart. Dumping prints this node, its base links and then
 * the paired node, and the shared seen list keeps any node from being printed twice.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Starts a grouped aggregate query.
 *
 */
public class SearchStartGroup extends Search {

    SearchNextGroup _to_next;

    Search getNextFromStart() { return _to_next; }

    public void genStateCode( Query query )
    {
        _to_next.genStartStateCode( query );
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
        // The casts throw ClassCastException if the arguments arrive in any other order than next
        // node, success, complete, fail.
        SearchNextGroup to_next = (SearchNextGroup) args[ 0 ];
        Search success = (Search) args[ 1 ];
        Search complete = (Search) args[ 2 ];
        Search fail = (Search) args[ 3 ];
        
        searchInit( success, complete, fail );

        _to_next = to_next;
    }

}
