package com.sybase.util;

import javax.swing.JToggleButton;

/**
 * A toggle button model that asks its SybChangeNotificationListeners before
 * the selected state changes; any of them can keep the current state.
 */
public class SybToggleButtonModel extends JToggleButton.ToggleButtonModel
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

    public void setSelected(boolean b)
    {
        if (b != isSelected() && !_notifier.mayChange())
            return;
        super.setSelected(b);
    }
}
