package com.sybase.util;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model that asks its SybChangeNotificationListeners before
 * another item is selected; any of them can keep the current item.
 */
public class SybComboBoxModel extends DefaultComboBoxModel
{
    private SybChangeNotifier _notifier = new SybChangeNotifier(this);

    public void addChangeNotificationListener(SybChangeNotificationListener l)
    {
        _notifier.add(l);
    }

    public void removeChangeNotificationListener(SybChangeNotificationListener l)
    {
        _notifier.remove(l);
    }

    public void setSelectedItem(Object item)
    {
        Object current = getSelectedItem();
        boolean same = current == null ? item == null : current.equals(item);
        if (!same && !_notifier.mayChange())
            return;
        super.setSelectedItem(item);
    }
}
