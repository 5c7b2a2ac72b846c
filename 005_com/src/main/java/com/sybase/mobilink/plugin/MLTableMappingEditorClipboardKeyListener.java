/*
 * Swing action bound to a key that calls the mapping editor's delete or undo, chosen by the action
 * code given at construction.
 */
package com.sybase.mobilink.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** key listener controlling clipboard operations */
class MLTableMappingEditorClipboardKeyListener extends AbstractAction {

    // instance fields
    private MLTableMappingEditor _mappingEditor;
    private int _action;

    MLTableMappingEditorClipboardKeyListener(final MLTableMappingEditor mappingEditor, final int action) {
        _mappingEditor = mappingEditor;
        _action = action;
    }

    /**
     * Drops the editor reference; the action must not fire after this.
     */
    void destroy() {
        _mappingEditor = null;
    }

    public void actionPerformed(final ActionEvent ae) {
        // Codes other than 106 and 109 do nothing.
        switch (_action) {
            case 106: // delete
                _mappingEditor.delete();
                break;
            case 109: // undo
                _mappingEditor.undo();
                break;
        }
    }

}
