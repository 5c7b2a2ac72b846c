/*
 * Generates code for a search state that fills a temporary table once and then reads its rows
 * back. parseInit picks the build and retrieve indexes and shares one TableUse when they are the
 * same. genStartStateCode emits a test of a per-cursor flag: it either starts retrieval at once or
 * sets the flag and moves to the build search. genRowStateCode emits the add-row code used while
 * building, and genStateCode emits the fetch-next step. The flag index _table_built is allocated
 * by whichever of the two generators runs first and is reused by the other.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

/// Builds a temporary table on first use, then steps through it.
public class SearchNextCursor extends Search {

    /// Straightforward to generate.
    public void genSupplyNullsCode(Query q) {
        OutputSupport.Unit    code = q.getCode();
        // Nulls are supplied through the retrieve use, the use the fetched rows come from.
        Code.gen.genSupplyNullsCall(_retrieve_use, code);
    }
        
    /// What we move to upon state 0 activation; for other states, null.
    Search followQueryStates(int state) { 
        // Only state 0 has a follow-on search, the build host given in parseInit.
        if(0 == state) return _build; else return null;
    }
    
    /// Reset at open time.
    /// Generate code to determine whether we must build index now.
    void genStartStateCode(Query q) {
    	q._gennedTempTable = true;
        // A zero index counts as not yet allocated, so the flag is allocated once per object.
        if(0 == _table_built) {
            Cursor cursor = q._cursor;
            _table_built = Code.gen.getNextFlagIndex(cursor);
        }
        OutputSupport.Unit    code = q.getCode();
        int               flag = _table_built;
        // If the flag is set, the table already exists, so the generated code starts the retrieve
        // use and stays in this state. Otherwise it sets the flag before moving to the build
        // search, so later passes skip the build.
        code.outIfBeg();
        Code.gen.genFlagBitRef(code, flag);
        code.outIfEnd();
        Code.gen.genStartCall(_retrieve_use, code, q);
        Search.genMove(this, code);
        code.outElse();
        Code.gen.genFlagBitSetReset(code, flag, true);
        Search.genMove(_build, code);
        code.outEndIf();
        code.outContinue();
    }
    
    /// Generate code that adds a row to the temporary table.
    void genRowStateCode(Query q) {
        Table        table = _table_def.getTable();
        TableUse    use = _build_use;
        table.genTempTableAddRow(q, use);
        OutputSupport.Unit    code = q.getCode();
        // For one row per group, the generated code fetches the matching row through the build
        // use, and only when that call succeeds does it fold the new row in by aggregation and
        // update it. Otherwise every row is inserted.
        if(q.isOneRowPerGroup()) {
            /// simple aggregate
            code.outIfBeg();
            Code.gen.genCursorRowCall(use, code);
            code.outIfEnd();
            table.genTempTableAggregateRow(q, use);
            Code.gen.genUpdateCall(use, code);
            code.outEndIf();
        } else {
            Code.gen.genInsertCall(use, q);
        }
    }
    
    /// Generate a procedure for this state
    public void genStateCode(Query q) {
        // Same lazy allocation as in genStartStateCode, because this generator may run first.
        if(0 == _table_built) {
            Cursor cursor = q._cursor;
            _table_built = Code.gen.getNextFlagIndex(cursor);
        }
        OutputSupport.Unit    code = q.getCode();
        TableUse        use = _retrieve_use;
        // Emitted shape: if next on the retrieve use succeeds, reference the temp row and move to
        // success; otherwise move to fail.
        code.outIfBeg();
        Code.gen.genNextCall(use, code, q, getState(q));
        code.outIfEnd();
        TableDef    td = _table_def;
        Table        table = td.getTable();
        table.genTempTableRefRow(q, use);
        Search.genMove(_success, code);
        code.outElse();
        Search.genMove(_fail, code);
        code.outEndIf();
        code.outContinue();
    }

    /// State 0 is the build use; state 1 the retrieve use, if it differs.
    TableUse embeddedTableUse(int state) {
        switch(state) {
        case 0: return _build_use;
        // When both uses are the same object, case 1 falls through to default and returns null, so
        // a shared use is reported only once.
        case 1:    if(_retrieve_use != _build_use) return _retrieve_use;
        default:    return null;
        }
    }

    private Search        _build;
    private TableUse    _retrieve_use; //< for index, open
    private TableUse    _build_use; //< for add row
    private TableDef    _table_def;
    
    private IndexDef    _build_index;
    private IndexDef    _retrieve_index;
    
    /**
     * Flag index for the built table; zero until allocated.
     */
    private int            _table_built;
    
    /// Support
    public void dump(OutputSupport.Unit unit, Vector visited) {
        // The visited list stops repeated or cyclic dumping of shared searches.
        if(visited.contains(this)) return;
        visited.addElement(this);
        unit.outObj(this); unit.outNL();
        unit.pushDepth();
        unit.outLine("_build["+_build+"]");
        unit.outLine("_table_def["+_table_def+"]");
        unit.outLine("_build_index["+_build_index+"]");
        unit.outLine("_retrieve_index["+_retrieve_index+"]");
        super.outSearch(unit);
        unit.popDepth();
        super.nextSearch(unit, visited);
        
        _build.dump(unit, visited);
        _table_def.dump(unit, visited);
    }
    
    /// Initialize the Search fields from the parsed arguments.
    public void parseInit(Object[] args) {
        TableDef            table_def = (TableDef)        args[0];
        IndexDef        build       = (IndexDef)    args[1];
        IndexDef        retrieve    = (IndexDef)    args[2];
        Search            build_host = (Search)        args[3];
        // Argument layout: 0 table definition, 1 build index, 2 retrieve index (may be null), 3
        // build host search, 4 to 6 passed to searchInit.
        searchInit((Search)args[4], (Search)args[5], (Search)args[6]);
        _build = build_host;
        _table_def = table_def;
        // A null retrieve index falls back to the build index.
        IndexDef            retrieve_index = retrieve; if(null == retrieve_index) retrieve_index = build;
        _build_index = build;
        _retrieve_index = retrieve_index;
        Table        table = _table_def.getTable();
        if(build == retrieve_index) {
            TableUse        use = new TableUse(table, retrieve_index.getIndex());
            _retrieve_use = use; _build_use = use; 
        } else {
            _retrieve_use = new TableUse(table, retrieve_index.getIndex());
            _build_use = new TableUse(table, build.getIndex());
        }
        // Temp table columns are bound to the build use, which is the use rows are added through.
        table.connectTempTableColumns(_build_use);
    }
}
