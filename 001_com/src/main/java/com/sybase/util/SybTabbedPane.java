package com.sybase.util;

import javax.swing.JTabbedPane;

/**
 * A tabbed pane that asks its SybChangeNotificationListeners before another
 * tab is selected; any of them can keep the current tab.
 */
public class SybTabbedPane extends JTabbedPane
{
    private SybChangeNotifier _notifier = new SybChangeNotifier(this);

    public SybTabbedPane()
    {
        super();
    }

    public SybTabbedPane(int tabPlacement)
    {
        super(tabPlacement);
    }

    public void addChangeNotificationListener(SybChangeNotificationListener l)
    {
        _notifier.add(l);
    }

    public void removeChangeNotificationListener(SybChangeNotificationListener l)
    {
        _notifier.remove(l);
    }

    public void setSelectedIndex(int index)
    {
        if (index != getSelectedIndex() && !_notifier.mayChange())
            return;
        super.setSelectedIndex(index);
    }
}
