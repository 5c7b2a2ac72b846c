/*
 * Pairs an owner with a procedure name as two public, changeable fields set by the constructor.
 */
package com.sybase.asa;

public class ProcedureNameData
{
    public String   owner;
    public String   name;
    
    public ProcedureNameData( String owner, String name )
    {
        this.owner  = owner;
        this.name   = name;
    }
}
