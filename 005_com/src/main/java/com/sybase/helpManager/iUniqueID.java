package com.sybase.helpManager;

/**
 * An item of an SSIndex, found by its id.
 */
interface iUniqueID
{
    public String getID();
}
