package com.sybase.datechooser;

import java.util.EventListener;

/**
 * Told when the date of a date chooser changes.
 */
public interface DateChangeListener extends EventListener
{
    public void dateChanged(DateChangeEvent e);
}
