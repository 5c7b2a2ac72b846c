package com.sybase.asa.debugger;

import java.util.Hashtable;

/**
 * Capture the rather trivial subset that we need of a Java Integer Hash Table.
 */
class IntegerHashtable extends Hashtable
{
    Object put(int key, Object val)
    {
        // Keys are boxed as Integer, so inherited Object-keyed lookups must use Integer keys too.
        return super.put(new Integer(key), val);
    }
    
    Object get(int key)
    {
        return super.get(new Integer(key));
    }
    
    Object remove(int key)
    {
        return super.remove(new Integer(key));
    }
}
