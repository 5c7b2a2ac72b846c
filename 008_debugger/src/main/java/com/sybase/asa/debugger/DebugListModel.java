/*
 * Abstract Swing list model whose subclasses supply the size and elements; ListChanged tells each
 * registered ListDataListener that the whole list may have changed.
 */
package com.sybase.asa.debugger;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

//Represents backing list
abstract class DebugListModel extends AbstractListModel {
    @Override
	public abstract int getSize();
    @Override
	public abstract Object getElementAt(int x);
    
    //Notify all list data listeners that the whole list changed
    void ListChanged(JList list) {
        // The range 0 to Integer.MAX_VALUE covers every row; listenerList holds class and listener
        // in alternating slots, hence the backward step of two.
        ListDataEvent e = new ListDataEvent(list, 0, 0, Integer.MAX_VALUE);

        Object[] SRClist = listenerList.getListenerList();
        for (int i = SRClist.length - 2; i >= 0; i -= 2) {
            if ((SRClist[i]) == ListDataListener.class)
                ((ListDataListener) SRClist[i + 1]).contentsChanged(e);
        }
    }
}
