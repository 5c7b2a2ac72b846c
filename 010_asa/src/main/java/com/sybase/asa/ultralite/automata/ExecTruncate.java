/*
 * Truncate execute that resolves its table by schema index and passes a table id parameter.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.schema.Table;

public class ExecTruncate extends Exec {
    private Table       _table;
    public  boolean needsTableIdParm() { return true; }

    public String getExecuteName() {
        return Code.generateJava ? "truncateTable" : "TruncateTable";
    }

    public String getTableIdParm() {
        // Java form is a class constant like Gen.T_Idx for table T; otherwise the table's UL
        // index.
        return Code.generateJava ? Code.className + "." +
                                   _table.getOriginalName() + "_Idx" :
                                   _table.getULIndex();
    }
    public void parseInit(Object[] info) {
        int      index = ((Integer)info[0]).intValue();
        Analyzer analyzer = (Analyzer)info[1];

        // getTableIdParm dereferences _table, so parseInit must run first.
        _table = analyzer._schema.findTable(index);
        _table.markUsed();
        execInit();
    }
}
