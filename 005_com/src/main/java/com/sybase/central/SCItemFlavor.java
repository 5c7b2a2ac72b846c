package com.sybase.central;

import java.awt.datatransfer.DataFlavor;

/**
 * The transfer flavor of an SCItem itself. Its name is the item's class name, by which the
 * plug-ins tell the items they can paste.
 */
public class SCItemFlavor extends DataFlavor {

    public SCItemFlavor(SCItem item) {
        super(item.getClass(), item.getClass().getName());
    }
}
