package com.sybase.central.editor;

import java.util.EventObject;

/**
 * An event of an editor window; its source is the window.
 */
public class EditorEvent extends EventObject {

    public EditorEvent(EditorFrame source) {
        super(source);
    }
}
