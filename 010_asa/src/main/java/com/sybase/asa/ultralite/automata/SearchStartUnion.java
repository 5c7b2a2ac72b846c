/*
 * Starts a union loop. Its paired SearchNextUnion generates the start state code and is the node
 * getNextFromStart returns.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Starts an intermediate query item.
 *
 */
public class SearchStartUnion extends Search {

    SearchNextUnion _to_next;

    Search getNextFromStart() { return _to_next; }

    public void genStateCode( Query query )
    {
        // Fails with a null pointer if parseInit has not yet set the paired node.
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
        
        // Printed after the base links. A null pairing, possible before parseInit runs, is skipped
        // rather than dumped.
        if ( _to_next != null )  _to_next.dump( unit, seen );
    }

    public void parseInit( Object[] args )
    {
        SearchNextUnion to_next = (SearchNextUnion) args[ 0 ];
        Search success = (Search) args[ 1 ];
        Search complete = (Search) args[ 2 ];
        Search fail = (Search) args[ 3 ];
        
        searchInit( success, complete, fail );

        _to_next = to_next;
    }

}
