/*
 * Swing action bound to a clipboard or undo key; when fired it runs one table editor operation,
 * chosen by its fixed action code, with the viewer frame as the parent window.
 */
package com.sybase.asa.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ASATableEditorClipboardKeyListener extends AbstractAction
{
    private ASATableEditor _tableEditor;
    private int _action;

    ASATableEditorClipboardKeyListener(ASATableEditor tableEditor, int action)
    {
        _tableEditor   = tableEditor;
        _action = action;
    }

    void destroy()
    {
        _tableEditor = null;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Codes 101, 102, 103, 106 and 109 map to cut, copy, paste, delete and undo; any other
        // code does nothing.
        switch(_action) {
            case 101:
                _tableEditor.cut(Support.getViewerFrame());
                break;
            case 102:
                _tableEditor.copy(Support.getViewerFrame());
                break;
            case 103:
                _tableEditor.paste(Support.getViewerFrame());
                break;
            case 106:
                _tableEditor.delete(Support.getViewerFrame());
                break;
            case 109:
                _tableEditor.undo(Support.getViewerFrame());
                break;
        }
    }
}
