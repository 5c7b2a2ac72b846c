package com.sybase.treeTable;

import java.util.EventListener;

/**
 * Told when the editing of a cell of a JTreeTable ends.
 */
public interface TreeTableEditorListener extends EventListener
{
	/** The edit was accepted; the event holds the new text. */
	public void editingStopped(TreeTableCellTextChangeEvent e);

	public void editingCanceled(TreeTableEditorEvent e);
}
