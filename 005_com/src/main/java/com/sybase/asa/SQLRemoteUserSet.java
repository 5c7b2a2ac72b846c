/*
 * Passes the fixed type code 2 to UserSet and inherits all of its listing behaviour.
 */
package com.sybase.asa;

public class SQLRemoteUserSet extends UserSet {

    public SQLRemoteUserSet(Database database)
    {
        super(database, (byte)2);
    }
}
