package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;

/**
 * Exec execute, copy, create, or alter user ddl statement has been parsed.
 */
 
public abstract class Exec extends Cursor {
    /**
     * Locals are allocated after the units are opened and before Code.gen.gen, so the generator
     * can use them for this statement.
     */
    void gen() { // Generate code
        startUnits();
        _locals = Code.gen.Locals();
        Code.gen.gen(this);
        endUnits();        
    }
    void dump() {} // Dump for errors

    final void execInit() {
        // All three share one empty array, so an Exec never carries host, fetch or todb
        // expressions.
        _host  = _fetch = _todb  = new Expr[0];
        _query = new ExecQuery(this);
    }

    /**
    * return true if the EXECUTE call requires synthesized parameters
    */
    public boolean needsStruct()                {
        return false;
    }

    /**
    * returns this instance as the Exec representation
    */
    public Exec getSimpleExecute(){
        return this;
    }

    public  boolean needsTableIdParm()          {
        return false;
    }

    public  String  getTableIdParm()            {
        return null;
    }

    public abstract String  getExecuteName();

    private static class ExecQuery extends Query {
        /**
         * The query reports the owning cursor's name, so code generated for it is named after the
         * statement.
         */
        ExecQuery(Cursor cursor) {_cursor = cursor;}
        public String getName()  {return _cursor.getName();}
    }
}
