package com.sybase.util;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Asked before a selection changes in a SybTabbedPane, SybListSelectionModel,
 * SybToggleButtonModel or SybComboBoxModel; the source of the event is the
 * component or model about to change.
 */
public interface SybChangeNotificationListener extends EventListener
{
    /** @return false to cancel the change */
    public boolean notifyChange(ChangeEvent event);
}
