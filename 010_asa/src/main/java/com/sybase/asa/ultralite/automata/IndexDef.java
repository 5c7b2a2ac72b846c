/*
 * Builds the schema index for one parsed index definition and links the indexes or foreign keys of
 * several definitions into chains. The parser calls parseInit with nine positional arguments. It
 * gives the index a name made unique by a counter and, unless the definition is a foreign key,
 * creates an Index from the column parts. makeList and makeFKeyList then walk an array of
 * definitions from back to front, skipping entries without an index or foreign key.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.ForeignKey;
import com.sybase.asa.ultralite.schema.Index;

/**
 * Represents the definition of a single index of a table.
 */
public class IndexDef extends Parser.ParsedObject {

    Index getIndex() { return _index; }
    private Index _index;
    private ForeignKey _fkey;
    
    /**
     * Starts from the last definition and passes the chain built so far to each index's addIndex,
     * so the chain is built from back to front; it returns null for an empty array or when no
     * definition holds an index.
     */
    public static Index makeList(IndexDef[] defs) {
        int len = defs.length;
        Index next = null;
        for(int ii=0; ii<len; ++ii) {
            IndexDef current = defs[len-ii-1];
            Index idx = current.getIndex();
            if(idx == null) { continue; }
            next = idx.addIndex(next);
        }
        return next;
    }
    
    public static ForeignKey makeFKeyList(IndexDef[] defs) {
        int len = defs.length;
        ForeignKey next = null;
        for(int ii=0; ii<len; ++ii) {
            IndexDef current = defs[len-ii-1];
            ForeignKey fk = current._fkey;
            if(fk == null) { continue; }
            next = fk.addForeignKey(next);
        }
        return next;
    }

    
    public void parseInit(Object[] args) {
        String name = (String)    args[0];
        TableDef table = (TableDef)   args[1];
        boolean unique = ((Boolean)   args[2]).booleanValue();
        boolean clustered = ((Boolean)   args[3]).booleanValue();
        boolean fkey = ((Boolean)   args[4]).booleanValue();
        boolean primary = ((Boolean)   args[5]).booleanValue();
        boolean resort = ((Boolean)   args[6]).booleanValue();
        IndexDef ref_table = (IndexDef) args[7];
        IndexColumnDef[] parts = (IndexColumnDef[]) args[8];
        
        int id = OutputSupport.uniqueInt();
        // The counter value keeps names distinct: with a counter value of 7, an unnamed index
        // becomes "_7" and one named "pk" becomes "pk_7".
        if(name == null) {
            name = "_"+id;
        } else {
            name = name+"_"+id;
        }
        if(fkey) {
            // foreign keys produce no index
            return;
        }
        Index.IndexColumn cols = IndexColumnDef.makeList(parts);
        _index = new Index(name, unique, clustered, cols);
    }

}
