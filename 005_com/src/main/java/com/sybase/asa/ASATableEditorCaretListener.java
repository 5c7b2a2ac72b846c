/*
 * Callback that receives each caret update from a table cell editor.
 */
package com.sybase.asa;

public interface ASATableEditorCaretListener
{
    public void caretUpdate(ASATableEditorCaretEvent e);
}
