/*
 * Bundles several Transferable items into one clipboard or drag payload. addTransferable records
 * the first SCItemFlavor of each item next to the item itself, and appends that item's script to a
 * comma-separated text. Once the text is non-empty, stringFlavor returns it; every other flavor
 * returns the whole vector of added items.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCItem;
import com.sybase.central.SCItemFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class TransferableItems implements Transferable, ClipboardOwner {

    /**
     * _flavors always starts with TransferableItemsFlavor, so the flavor for _data element i sits
     * at index i + 1.
     */
    private Vector<Object> _flavors = new Vector<Object>(20);
    private Vector<Object> _data = new Vector<Object>(20);
    private StringBuffer _textForItems;

    /**
     * The local-object-reference MIME type means this flavor carries a live object reference,
     * usable only inside the same JVM.
     */
    public static DataFlavor TransferableItemsFlavor = new DataFlavor(
        "application/x-java-jvm-local-objectref", "Vector of Transferable Items");

    public TransferableItems() {


        _flavors.addElement(TransferableItemsFlavor);
        _textForItems = new StringBuffer();
    }

    /**
     * Items that offer no SCItemFlavor are ignored and are not stored.
     */
    public void addTransferable(Transferable transferableItem) {


        DataFlavor[] itemFlavors = transferableItem.getTransferDataFlavors();
        SCItem currentSCItem = null;

        for (int i = 0; i < itemFlavors.length; i++) {

            if (itemFlavors[i] instanceof SCItemFlavor) {

                _flavors.addElement(itemFlavors[i]);
                _data.addElement(transferableItem);

                // The cast assumes that any item offering both an SCItemFlavor and stringFlavor is
                // a TransferableSCItem.
                if (transferableItem.isDataFlavorSupported(DataFlavor.stringFlavor)) {

                    currentSCItem = ((TransferableSCItem)transferableItem).getSCItem();
                    String itemScript = currentSCItem.getItemScript();

                    if (itemScript != null) {

                        // A comma and space are added only when the text does not already end in
                        // whitespace; for example, "a" then "b" gives "a, b", while "a\n" then "b"
                        // gives "a\nb".
                        if ((_textForItems.length() > 0)
                            && Character.isWhitespace(
                                _textForItems.charAt(_textForItems.length() - 1)) == false) {

                            _textForItems.append(',').append(' ');
                        }

                        _textForItems.append(itemScript);
                    }
                }

                // Stopping at the first SCItemFlavor stores each item once, even if it offers
                // several.
                break;
            }
        }
    }

    public Enumeration<Object> elements() {


        return _data.elements();
    }

    public synchronized DataFlavor[] getTransferDataFlavors() {


        DataFlavor[] returnArray = null;

        // stringFlavor is appended last, and only when some script text has been collected.
        if (_textForItems.length() > 0) {

            returnArray = new DataFlavor[_flavors.size() + 1];

            _flavors.copyInto(returnArray);

            returnArray[_flavors.size()] = DataFlavor.stringFlavor;

        } else {

            returnArray = new DataFlavor[_flavors.size()];

            _flavors.copyInto(returnArray);
        }

        return returnArray;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {


        // stringFlavor support depends on collected text, not on membership in _flavors.
        if (flavor.equals(DataFlavor.stringFlavor)) {

            if (_textForItems.length() > 0) {

                return true;
            }

            return false;

        } else {

            if (flavor.equals(TransferableItemsFlavor)) {

                return true;
            }

            for (int i = 0; i < _flavors.size(); i++) {

                if (((DataFlavor)_flavors.elementAt(i)).equals(flavor)) {

                    return true;
                }
            }
        }

        return false;
    }

    public synchronized Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException {


        // Every flavor other than stringFlavor, including null, yields the vector of added items.
        if ((flavor != null) && flavor.equals(DataFlavor.stringFlavor)) {

            return _textForItems.toString();

        } else {

            return _data;
        }
    }

    public void lostOwnership(Clipboard clipboard, Transferable contents) {


    }
}
