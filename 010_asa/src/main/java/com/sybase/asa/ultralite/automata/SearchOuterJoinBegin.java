package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/// Marks the start of an outer join.
public class SearchOuterJoinBegin extends Search {

    /// The hosting outer join generates the begin code.
    public void genStateCode(Query q) {
        // The host outer join owns the flags. _success is where the generated code moves once they
        // are set.
        _outer.genBeginCode(q, _success);
    }
    
    /// Host outer join.
    SearchOuterJoin        _outer;
    
    /// Support
    
    public void dump(OutputSupport.Unit unit, Vector visited) {
        if(visited.contains(this)) return;
        visited.addElement(this);
        unit.outObj(this); unit.outNL();
        unit.pushDepth();
        super.outSearch(unit);
        unit.popDepth();
        super.nextSearch(unit, visited);
    }
    
    /// Initialize the Search fields from the parsed arguments.
    public void parseInit(Object[] args) {
        SearchOuterJoin     outer = (SearchOuterJoin)    args[0];
        searchInit((Search)args[1], (Search)args[2], (Search)args[3]);
        // The host comes from the first argument and is used only to generate the begin code.
        _outer = outer;
    }
}
