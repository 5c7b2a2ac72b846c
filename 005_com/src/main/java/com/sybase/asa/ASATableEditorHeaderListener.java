/*
 * Callback that receives the new column widths after the header changes.
 */
package com.sybase.asa;

public interface ASATableEditorHeaderListener
{
    public void columnWidthsChanged(ASATableEditorHeaderEvent e);
}
