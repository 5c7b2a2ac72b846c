package com.sybase.asa;

import java.util.EventListener;

/**
 * Is told when a check box of a check list is checked or cleared.
 */
public interface ASAListCheckListener extends EventListener
{
    void valueChanged( ASAListCheckEvent event );
}
