package com.sybase.util;

import javax.swing.DefaultListSelectionModel;

/**
 * A list selection model that asks its SybChangeNotificationListeners before
 * each request to change the selection; any of them can keep the current
 * selection. While they are asked, isSelectionChanging() tells whether the
 * request would change which rows are selected.
 */
public class SybListSelectionModel extends DefaultListSelectionModel
{
    private SybChangeNotifier _notifier = new SybChangeNotifier(this);
    private boolean _selectionChanging = false;

    public void addChangeNotificationListener(SybChangeNotificationListener l)
    {
        _notifier.add(l);
    }

    public void removeChangeNotificationListener(SybChangeNotificationListener l)
    {
        _notifier.remove(l);
    }

    /** while listeners are asked: true if the request changes the selected rows */
    public boolean isSelectionChanging()
    {
        return _selectionChanging;
    }

    private static final int SET = 0, ADD = 1, REMOVE = 2, CLEAR = 3;

    private boolean _mayChange(int op, int index0, int index1)
    {
        // a plain copy of the selection, to see what the request would make of it
        DefaultListSelectionModel after = new DefaultListSelectionModel();
        after.setSelectionMode(getSelectionMode());
        for (int i = getMinSelectionIndex(); i >= 0 && i <= getMaxSelectionIndex(); i++) {
            if (isSelectedIndex(i))
                after.addSelectionInterval(i, i);
        }
        switch (op) {
        case SET:    after.setSelectionInterval(index0, index1); break;
        case ADD:    after.addSelectionInterval(index0, index1); break;
        case REMOVE: after.removeSelectionInterval(index0, index1); break;
        default:     after.clearSelection(); break;
        }
        _selectionChanging = !_sameSelection(after);
        try {
            return _notifier.mayChange();
        }
        finally {
            _selectionChanging = false;
        }
    }

    private boolean _sameSelection(DefaultListSelectionModel other)
    {
        int min = Math.min(getMinSelectionIndex(), other.getMinSelectionIndex());
        int max = Math.max(getMaxSelectionIndex(), other.getMaxSelectionIndex());
        if (min < 0)
            return getMinSelectionIndex() == other.getMinSelectionIndex();
        for (int i = min; i <= max; i++) {
            if (isSelectedIndex(i) != other.isSelectedIndex(i))
                return false;
        }
        return true;
    }

    public void setSelectionInterval(int index0, int index1)
    {
        if (_mayChange(SET, index0, index1))
            super.setSelectionInterval(index0, index1);
    }

    public void addSelectionInterval(int index0, int index1)
    {
        if (_mayChange(ADD, index0, index1))
            super.addSelectionInterval(index0, index1);
    }

    public void removeSelectionInterval(int index0, int index1)
    {
        if (_mayChange(REMOVE, index0, index1))
            super.removeSelectionInterval(index0, index1);
    }

    public void clearSelection()
    {
        if (_mayChange(CLEAR, -1, -1))
            super.clearSelection();
    }
}
