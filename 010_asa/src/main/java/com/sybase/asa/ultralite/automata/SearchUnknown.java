/*
 * Placeholder search node whose generated state code is an outNever call carrying the message
 * "unknown search node". Dumping prints only the node and its base links.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * A SearchUnknown never completes its state code and is used as a debugging
 * aid.
 *
 */
public class SearchUnknown extends Search {

    public void genStateCode( Query query )
    {
        query.getCode().outNever( query.getSession(), "unknown search node" );
    }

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
        // There is no paired node here, so the three base links start at args[0] instead of
        // args[1].
        Search success = (Search) args[ 0 ];
        Search complete = (Search) args[ 1 ];
        Search fail = (Search) args[ 2 ];
        
        searchInit( success, complete, fail );
    }

}
