package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Hashtable;

/**
 * The transfer flavor of an item's property hashtable, named by the item's class name.
 */
public class PropertyHashtableFlavor extends DataFlavor {

    public PropertyHashtableFlavor(Hashtable propertyHashtable, String itemClassName) {
        // The hashtable travels as the transfer data; the flavor only names it.
        super(Hashtable.class, itemClassName);
    }
}
