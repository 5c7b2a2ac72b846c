/*
 * Wraps one SCItem as a Transferable with up to three flavors in a fixed order. An SCItemFlavor is
 * always present, a PropertyHashtableFlavor is added when the item has a property hashtable, and
 * stringFlavor is added when it has an item script. The hashtable and the script are read once in
 * the constructor, and those stored values are what getTransferData returns later.
 */
package com.sybase.central.viewer;

import com.sybase.central.PropertyHashtableFlavor;
import com.sybase.central.SCItem;
import com.sybase.central.SCItemFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class TransferableSCItem implements Transferable, ClipboardOwner {

    private DataFlavor[] _flavors;
    private Object _SCItemObject = null;
    private Object _SCItemPropertyHashtable = null;
    private String _SCItemScript = null;

    public TransferableSCItem(SCItem itemObject) {


        // The capacity of 3 matches the most flavors that can be added below.
        Vector<DataFlavor> flavors = new Vector<DataFlavor>(3);
        Hashtable propertyHashtable = null;

        _SCItemObject = itemObject;

        flavors.addElement(new SCItemFlavor(itemObject));

        propertyHashtable = itemObject.getPropertyHashtable();

        if (propertyHashtable != null) {

            _SCItemPropertyHashtable = propertyHashtable;

            flavors.addElement(new PropertyHashtableFlavor(
                propertyHashtable, itemObject.getClass().getName()));
        }

        _SCItemScript = itemObject.getItemScript();

        if (_SCItemScript != null) {

            flavors.addElement(DataFlavor.stringFlavor);
        }

        _flavors = new DataFlavor[flavors.size()];

        flavors.copyInto(_flavors);
    }

    public SCItem getSCItem() {


        return (SCItem)_SCItemObject;
    }

    public synchronized DataFlavor[] getTransferDataFlavors() {


        return _flavors;
    }

    /**
     * A match needs both equals and the same runtime class, so a plain DataFlavor that equals an
     * SCItemFlavor is still reported as unsupported.
     */
    public boolean isDataFlavorSupported(DataFlavor flavor) {


        for (int i = 0; i < _flavors.length; i++) {

            if (_flavors[i].equals(flavor)) {

                if (flavor.getClass().getName().equals(
                    _flavors[i].getClass().getName()) == true) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Finds an equal flavor and then picks the value by the requested flavor's type. A plain
     * DataFlavor that equals an SCItemFlavor or PropertyHashtableFlavor matches no branch and ends
     * in the exception.
     */
    public synchronized Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException {


        for (int i = 0; i < _flavors.length; i++) {

            if (_flavors[i].equals(flavor)) {

                if (flavor.equals(DataFlavor.stringFlavor)
                    && (_SCItemScript != null)) {

                    return _SCItemScript;

                } else if ((flavor instanceof SCItemFlavor)
                    && (_SCItemObject != null)) {

                    return _SCItemObject;

                } else if ((flavor instanceof PropertyHashtableFlavor)
                    && (_SCItemPropertyHashtable != null)) {

                    return _SCItemPropertyHashtable;
                }
            }
        }

        // Reached when no stored flavor equals the request, or when the matching branch has no
        // value to return.
        throw new UnsupportedFlavorException(flavor);
    }

    public void lostOwnership(Clipboard clipboard, Transferable contents) {


    }
}
