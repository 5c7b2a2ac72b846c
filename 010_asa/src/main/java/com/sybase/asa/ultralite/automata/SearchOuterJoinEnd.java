/*
 * Marks the end of an outer join in the search graph. Code generation for this node is handed to
 * the SearchOuterJoin it belongs to, and dumping prints the node and its base links.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Ends an outer join.
 *
 */
public class SearchOuterJoinEnd extends Search {

    /**
     * The join this node closes. Only parseInit sets it, so genStateCode needs parseInit to run
     * first.
     */
    SearchOuterJoin _outer;

    public void genStateCode( Query query ) { _outer.genEndCode( query, _success ); }

    public void dump( OutputSupport.Unit unit, Vector seen )
    {
        if ( seen.contains( this ) ) return;
        seen.addElement( this );

        unit.outObj( this );
        unit.outNL();
        unit.pushDepth();
        
        super.outSearch( unit );
        unit.popDepth();
        super.nextSearch( unit, seen );
    }
    
    public void parseInit( Object[] args )
    {
        SearchOuterJoin outer = (SearchOuterJoin) args[ 0 ];
        Search success = (Search) args[ 1 ];
        Search complete = (Search) args[ 2 ];
        Search fail = (Search) args[ 3 ];
        
        searchInit( success, complete, fail );

        _outer = outer;
    }

}
