package com.sybase.asa;

import java.util.EventListener;

/**
 * Is told when editing a cell of an ASAPropertyList stops or is canceled.
 */
public interface ASAPropertyListEditorListener extends EventListener
{
    void editingStopped( ASAPropertyListEditorEvent event );

    void editingCanceled( ASAPropertyListEditorEvent event );
}
