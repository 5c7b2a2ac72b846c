package com.sybase.asa;

import java.util.EventListener;

/**
 * Is told when the value of a spin box changes.
 */
public interface ASASpinBoxChangeListener extends EventListener
{
    void valueChanged( ASASpinBoxChangeEvent event );
}
