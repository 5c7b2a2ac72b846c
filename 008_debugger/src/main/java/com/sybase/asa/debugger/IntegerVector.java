package com.sybase.asa.debugger;

import java.util.Vector;

/**
 * Capture the rather trivial subset that we need of a Java Vector
 * containing integers.
 */
class IntegerVector extends Vector
{
    void add(int val)
    {
        super.addElement(new Integer(val));
    }
    
    int getInt(int index)
    {
	// Throws ClassCastException if an element was stored as anything other than Integer.
	Integer localVal = (Integer)super.elementAt(index);
	return localVal.intValue();	    
    }
}
