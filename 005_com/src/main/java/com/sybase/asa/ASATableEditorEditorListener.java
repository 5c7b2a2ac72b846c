/*
 * Callbacks for when cell editing is committed and when it is canceled.
 */
package com.sybase.asa;

public interface ASATableEditorEditorListener
{
    public void editingStopped(ASATableEditorEditorEvent e);
    public void editingCanceled(ASATableEditorEditorEvent e);
}
