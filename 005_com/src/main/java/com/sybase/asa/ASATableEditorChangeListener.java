/*
 * Callback that receives each cell-value change from the table editor.
 */
package com.sybase.asa;

public interface ASATableEditorChangeListener
{
    public void valueChanged(ASATableEditorChangeEvent e);
}
