/*
 * Swing action bound to a key stroke on the column mapping editor, whose action code, fixed at
 * construction, chooses its behaviour. Only the undo code does anything, calling the editor's
 * undo, and other codes are ignored.
 */
package com.sybase.mobilink.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for clipboard-related key combinations; currently handles undo.
 */
class MLColumnMappingEditorClipboardKeyListener extends AbstractAction {

    MLColumnMappingEditorClipboardKeyListener(MLColumnMappingEditor mappingEditor, int action) {
        _mappingEditor = mappingEditor;
        _action = action;
    }
    
    void destroy() {
        _mappingEditor = null;
    }
    
    public void actionPerformed(ActionEvent event) {
        switch (_action) {
            // undo
            case 109:
                _mappingEditor.undo();
                break;
            default:
                break;
        }
    }

    private MLColumnMappingEditor _mappingEditor;
    private int _action;
}
