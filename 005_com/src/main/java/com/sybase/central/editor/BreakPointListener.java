package com.sybase.central.editor;

import java.util.EventListener;

/**
 * Hears the user change breakpoints in the editor's gutter.
 */
public interface BreakPointListener extends EventListener {

    void breakPointChanged(BreakPointEvent e);
}
