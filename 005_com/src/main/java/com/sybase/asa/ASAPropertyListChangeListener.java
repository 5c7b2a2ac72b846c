package com.sybase.asa;

import java.util.EventListener;

/**
 * Is told when the value being edited in a cell of an ASAPropertyList changes.
 */
public interface ASAPropertyListChangeListener extends EventListener
{
    void valueChanged( ASAPropertyListChangeEvent event );
}
