package com.sybase.sqlanywhere.util;

import javax.swing.JPopupMenu;

/**
 * Supplies the context menu of a SQLAnyEditor in place of its default one.
 */
public interface SQLAnyEditorPopupMenuGenerator {

  public JPopupMenu getEditorPopupMenu();
}
