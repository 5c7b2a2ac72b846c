package com.sybase.sqlanywhere.util;

import com.welredex.textCompleter.SCEditorWithTextCompleter;
import com.welredex.textCompleter.TextCompleter;
import com.sybase.central.editor.JavaParser;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.ClipboardManager;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.undo.UndoManager;

/**
 * A SQLAnyEditor is a SCEditorWithTextCompleter with convenience methods to
 * check undo, redo, cut, copy, paste and delete state and to perform undo and
 * redo on the text area. Suitable for target resource of commands.
 */

public class SQLAnyEditor extends SCEditorWithTextCompleter {
   
  private static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

  private boolean _wantSQL = true;
  private SQLAnyEditorPopupMenuGenerator _popupMenuGenerator;
  private JScrollPane _scrollPane;

  static {
    // Runs once when the class loads, before any editor exists. The help folder setting is shared
    // by every instance.
    TextCompleter.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());
  }

 /**
  * Creates a new SQL/JAVA editor.
  */
  public SQLAnyEditor() {
    this(true, null);
  }
  
  /**
  * Creates a new SQL/JAVA editor.
  *
  * @param wantSQL true to want SQL,  otherwise JAVA
  */
  public SQLAnyEditor(boolean wantSQL) {
    this(wantSQL, null);
  }
  
  /**
  * Creates a new SQL/JAVA editor.
  */
  public SQLAnyEditor(SQLAnyEditorPopupMenuGenerator popupMenuGenerator) {
    this(true, popupMenuGenerator);
  }
  
  /**
  * Creates a new SQL/JAVA editor.
  */
  public SQLAnyEditor(boolean wantSQL, 
                      SQLAnyEditorPopupMenuGenerator popupMenuGenerator) {
    _wantSQL = wantSQL;
    _popupMenuGenerator = popupMenuGenerator;
    
    // Must follow the field assignments because _init() reads _wantSQL to pick the parser.
    _init();
  }
  
  /**
   * Perform initialization.
   */
  private void _init() {
    // This editor becomes the viewport child. Add the scroll pane to containers, not the editor: a
    // Swing component has one parent, so adding the editor elsewhere removes it from the scroll
    // pane.
    _scrollPane = new JScrollPane(this);
    setEditorType(_wantSQL ? (Parser)WsqlParser.getInstance() : (Parser)JavaParser.getInstance());
  }
  
  /**
   * Returns this editor wrapped using a scrollpane.
   */
  public JScrollPane getScrollPane() {
    return _scrollPane;
  }
  
  /**
 	 * Indicates whether an undo can be performed.
 	 * @return true if the undo manager exists and can undo, otherwise false
 	 */
  public boolean canUndo() {
    UndoManager manager = getUndoManager();
    return manager != null && manager.canUndo();
  }
  
  /**
 	 * Indicates whether a redo can be performed.
   * @return true if the undo manager exists and can redo, otherwise false
 	 */
  public boolean canRedo() {
    UndoManager manager = getUndoManager();
    return manager != null && manager.canRedo();
  }
  
  /**
 	 * Indicates whether cut, copy and delete are enabled.
 	 * @return true if some text is selected, otherwise false
 	 */
  public boolean canCutCopyDelete() {
    // Start equal to end means a caret with no selection.
    return getSelectionStart() < getSelectionEnd();
  }
  
  /**
 	 * Returns a boolean indicating whether or not the paste action is enabled.
 	 * @return true if some text is available on the system clipboard, otherwise false.
 	 */
  public boolean canPaste() {
    ClipboardManager manager;
    // Only string content enables paste. Other clipboard data, or a failed ClipboardManager
    // lookup, leaves it disabled.
    Transferable contents = (manager = ClipboardManager.getContents(TOOLKIT.getSystemClipboard())) != null ? manager.contents : null;
    return contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
  }
  
  /**
 	 * Undoes the last edit, if there is an undo manager.
 	 */
  public void undo() {
    UndoManager manager = getUndoManager();
    if (manager != null) {
      // UndoManager.undo() throws CannotUndoException when nothing can be undone, so callers
      // should check canUndo() first. The same applies to redo() and canRedo().
      manager.undo();
    }
  }
  
  /**
 	 * Redoes the last undone edit, if there is an undo manager.
 	 */
  public void redo() {
    UndoManager manager = getUndoManager();
    if (manager != null) {
      manager.redo();
    }
  }

  /**
   * Returns the popup menu from the popup menu generator, or the default
   * popup menu if there is no generator.
   */
  @Override
  public JPopupMenu getPopupMenu() {
    // A generator replaces the default menu entirely rather than adding to it.
    if (_popupMenuGenerator != null)
      return _popupMenuGenerator.getEditorPopupMenu();
    else
      return super.getPopupMenu();
  }
}
