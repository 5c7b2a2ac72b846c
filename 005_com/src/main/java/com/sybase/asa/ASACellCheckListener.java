package com.sybase.asa;

import java.util.EventListener;

/**
 * Is told when a check box cell of a chooser is checked or cleared.
 */
public interface ASACellCheckListener extends EventListener
{
    void valueChanged( ASACellCheckEvent event );
}
