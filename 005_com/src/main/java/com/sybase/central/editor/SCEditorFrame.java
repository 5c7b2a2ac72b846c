/*
 * SCEditorFrame is a JFrame that shows one SCEditor in a scroll pane and builds File, Edit, Tools
 * and Help menus around it in create(). The constructor makes the Save and Exit items and the
 * Tools and Help menus up front, so setSave, setExit, addAction and addHelpAction work before or
 * after create, while the setShow flags are only read by create. Save, Exit and the window's close
 * box route through save() and close(), which both depend on askToDropText to protect changed
 * text. The _editor field stays null until create runs, so getText, setChanged and the
 * customization methods need create to have run first.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizerHost;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

/**
 * A window that edits one text in an SCEditor, with File, Edit, Tools and Help menus. When
 * editor listeners are registered, Save asks them to save the text; otherwise it writes the
 * file.
 */
public class SCEditorFrame extends JFrame implements EditorFrame, Customizable {

    /**
     * Null until create(); isOkToClose, askToDropText, isChanged and close check for that, the
     * other methods do not.
     */
    private SCEditor _editor = null;
    /**
     * Null means the text has no file yet, so saveFile goes on to saveFileAs to ask for one.
     */
    private String _fileName = null;
    private String _defaultExtension = null;
    /**
     * Kept in the order added; the first one becomes the chooser's selected filter.
     */
    private Vector<FileFilter> _fileFilters = new Vector<FileFilter>();
    /**
     * Whether this is empty decides what Save does: write the file, or ask these listeners to
     * save.
     */
    private Vector<EditorListener> _editorListeners = new Vector<EditorListener>();
    private CustomizerHost _customizerHost = null;
    /**
     * Set once close gets past the prompt, after which isOkToClose answers true whatever the
     * text's state.
     */
    private boolean _closed = false;

    /**
     * Read only inside create(), so changing one after create leaves the menu as it is.
     */
    private boolean _showNewFileItem = true;
    private boolean _showOpenFileItem = true;
    private boolean _showCloseFileItem = true;
    private boolean _showSaveFileItem = true;
    private boolean _showSaveAsFileItem = true;
    private boolean _showPrintFileItem = true;
    private boolean _showExitFileItem = true;

    /**
     * Built here rather than in create so setSave and setExit can restyle them at any time; create
     * adds them only when their flags allow.
     */
    private JMenuItem _saveItem = SCEditor.createMenuItem("STR_EDITOR_SAVE");
    private JMenuItem _exitItem = SCEditor.createMenuItem("STR_FILE_EXIT_ITEM");
    private JMenu _toolsMenu = null;
    private JMenu _helpMenu = null;

    public SCEditorFrame() {
        // The close box does nothing by itself, so close() can ask about changed text and let the
        // user cancel.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        // Uses the platform's menu shortcut modifier, so the keys follow the usual shortcut key of
        // the system.
        int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        // setSave later replaces this key, or removes it when given null.
        _saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, shortcut));
        _saveItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        _exitItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        _toolsMenu = createMenu("STR_TOOLS_MENU");
        _helpMenu = createMenu("STR_HELP_MENU");
    }

    /**
     * Builds the editor and the menus; the setShow calls come before it.
     */
    public void create() {
        _editor = new SCEditor();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(_editor), BorderLayout.CENTER);

        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = createMenu("STR_FILE_MENU");
        int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        // New and Close both clear to an empty, unnamed text, and only after askToDropText allows
        // dropping the current one.
        if (_showNewFileItem) {
            addItem(fileMenu, "STR_FILE_NEW_ITEM", KeyStroke.getKeyStroke(KeyEvent.VK_N, shortcut),
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (askToDropText()) {
                            newFile();
                        }
                    }
                });
        }
        if (_showOpenFileItem) {
            addItem(fileMenu, "STR_EDITOR_OPEN", KeyStroke.getKeyStroke(KeyEvent.VK_O, shortcut),
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (askToDropText()) {
                            JFileChooser chooser = createFileChooser();
                            // Cancelling the chooser leaves the text alone; openFile shows its own
                            // error dialog if reading fails.
                            if (chooser.showOpenDialog(SCEditorFrame.this) == JFileChooser.APPROVE_OPTION) {
                                openFile(chooser.getSelectedFile().getPath());
                            }
                        }
                    }
                });
        }
        // Despite its name this item keeps the window open and only resets it to an empty text,
        // like New.
        if (_showCloseFileItem) {
            addItem(fileMenu, "STR_EDITOR_CLOSE", null, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (askToDropText()) {
                        newFile();
                    }
                }
            });
        }
        if (_showSaveFileItem) {
            fileMenu.add(_saveItem);
        }
        if (_showSaveAsFileItem) {
            addItem(fileMenu, "STR_EDITOR_SAVE_AS", null, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    saveFileAs();
                }
            });
        }
        if (_showPrintFileItem) {
            fileMenu.addSeparator();
            addItem(fileMenu, "STR_EDITOR_PRINT", KeyStroke.getKeyStroke(KeyEvent.VK_P, shortcut),
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // A null listener means no progress reports come back from the print job.
                        _editor.print(getTitle(), (PrinterJobListener)null);
                    }
                });
        }
        if (_showExitFileItem) {
            fileMenu.addSeparator();
            fileMenu.add(_exitItem);
        }
        menuBar.add(fileMenu);

        JMenu editMenu = createMenu("STR_EDIT_MENU");
        addItem(editMenu, "STR_EDIT_UNDO", KeyStroke.getKeyStroke(KeyEvent.VK_Z, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Checking canUndo first keeps undo from being called when there is nothing to
                    // undo; redo below is guarded the same way.
                    if (_editor.getUndoManager().canUndo()) {
                        _editor.getUndoManager().undo();
                    }
                }
            });
        addItem(editMenu, "STR_EDIT_REDO", KeyStroke.getKeyStroke(KeyEvent.VK_Y, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (_editor.getUndoManager().canRedo()) {
                        _editor.getUndoManager().redo();
                    }
                }
            });
        editMenu.addSeparator();
        addItem(editMenu, "STR_EDIT_CUT", KeyStroke.getKeyStroke(KeyEvent.VK_X, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.cut();
                }
            });
        addItem(editMenu, "STR_EDIT_COPY", KeyStroke.getKeyStroke(KeyEvent.VK_C, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.copy();
                }
            });
        addItem(editMenu, "STR_EDIT_PASTE", KeyStroke.getKeyStroke(KeyEvent.VK_V, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.paste();
                }
            });
        addItem(editMenu, "STR_EDIT_DELETE", null, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _editor.deleteSelection();
            }
        });
        addItem(editMenu, "STR_EDIT_SELECT_ALL", KeyStroke.getKeyStroke(KeyEvent.VK_A, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.selectAll();
                }
            });
        editMenu.addSeparator();
        addItem(editMenu, "STR_EDITOR_FIND_REPLACE", KeyStroke.getKeyStroke(KeyEvent.VK_F, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.findReplaceActionPerformed();
                }
            });
        // F3 is bound with no modifier, unlike the other shortcuts.
        addItem(editMenu, "STR_EDITOR_FIND_NEXT", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.findNextActionPerformed();
                }
            });
        addItem(editMenu, "STR_EDITOR_GOTO_LINE", KeyStroke.getKeyStroke(KeyEvent.VK_G, shortcut),
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    _editor.goToLineActionPerformed();
                }
            });
        menuBar.add(editMenu);

        // Actions added through addAction before create are already in the menu, so a separator
        // divides them from Customize.
        if (_toolsMenu.getMenuComponentCount() > 0) {
            _toolsMenu.addSeparator();
        }
        addItem(_toolsMenu, "STR_EDITOR_CUSTOMIZE", null, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                _editor.customizeActionPerformed();
            }
        });
        menuBar.add(_toolsMenu);
        // Help actions may come after create; the menu shows once it has some.
        _helpMenu.setVisible(_helpMenu.getMenuComponentCount() > 0);
        menuBar.add(_helpMenu);
        setJMenuBar(menuBar);
        setSize(640, 480);
    }

    /**
     * Borrows a menu item built from the key to get its text and mnemonic, then copies both onto
     * the menu.
     */
    private static JMenu createMenu(String key) {
        JMenuItem item = SCEditor.createMenuItem(key);
        JMenu menu = new JMenu(item.getText());
        menu.setMnemonic(item.getMnemonic());
        return menu;
    }

    /**
     * A null accelerator leaves the item with no key.
     */
    private static void addItem(JMenu menu, String key, KeyStroke accelerator, ActionListener listener) {
        JMenuItem item = SCEditor.createMenuItem(key);
        if (accelerator != null) {
            item.setAccelerator(accelerator);
        }
        item.addActionListener(listener);
        menu.add(item);
    }

    public Editor getEditor() {
        return _editor;
    }

    public String getText() {
        return _editor.getText();
    }

    /**
     * Discarding the undo history keeps Undo from bringing back the old text, and the null name
     * makes the next save ask for one.
     */
    public void newFile() {
        _editor.setText("");
        _editor.getUndoManager().discardAllEdits();
        _editor.setChanged(false);
        _fileName = null;
    }

    public boolean openFile(String fileName) {
        try {
            // The reader is closed in the finally block even when reload throws; an IOException
            // shows its message and returns false, keeping the previous file name.
            Reader reader = new FileReader(fileName);
            try {
                _editor.reload(reader, 0);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), getTitle(),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The undo history is dropped only after a successful read, so the loaded text is where
        // Undo stops.
        _editor.getUndoManager().discardAllEdits();
        _fileName = fileName;
        return true;
    }

    public boolean saveFile() {
        // With no name, saveFileAs asks for one, sets it and calls back into this method, which
        // then takes the writing path.
        if (_fileName == null) {
            return saveFileAs();
        }
        try {
            Writer writer = new FileWriter(_fileName);
            try {
                _editor.write(writer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), getTitle(),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // The changed flag is cleared only after the write and close both succeed, so a failed
        // write leaves the text marked as changed.
        _editor.setChanged(false);
        return true;
    }

    /**
     * Asks for a file name and writes the text there; a name without an extension gets the
     * default one.
     */
    public boolean saveFileAs() {
        JFileChooser chooser = createFileChooser();
        // Preselects the current file so Save As starts from it.
        if (_fileName != null) {
            chooser.setSelectedFile(new File(_fileName));
        }
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return false;
        }
        String name = chooser.getSelectedFile().getPath();
        // The dot is looked for in the file's own name, not its path, so a dot in a folder name
        // does not count; with extension "sql", "query" becomes "query.sql" while "query.txt"
        // stays as is.
        if (_defaultExtension != null && chooser.getSelectedFile().getName().indexOf('.') < 0) {
            name = name + "." + _defaultExtension;
        }
        // The old name is put back if the write fails, so the window does not point at a file that
        // was never written.
        String oldName = _fileName;
        _fileName = name;
        if (!saveFile()) {
            _fileName = oldName;
            return false;
        }
        return true;
    }

    /**
     * A fresh chooser each time, so filters added later show up on the next Open or Save As.
     */
    private JFileChooser createFileChooser() {
        JFileChooser chooser = new JFileChooser();
        for (FileFilter filter : _fileFilters) {
            chooser.addChoosableFileFilter(filter);
        }
        if (!_fileFilters.isEmpty()) {
            chooser.setFileFilter(_fileFilters.firstElement());
        }
        return chooser;
    }

    /**
     * Save asks the editor listeners to save when there are any; otherwise it writes the file.
     */
    void save() {
        // With no listeners the frame writes its own file; with listeners it writes nothing
        // itself, and askToDropText checks isChanged right after, so a listener that saves must
        // clear the changed flag through setChanged or closing is refused.
        if (_editorListeners.isEmpty()) {
            saveFile();
            return;
        }
        EditorEvent event = new EditorEvent(this);
        // Iterates over a copy so a listener can add or remove listeners while being told.
        for (EditorListener listener : new Vector<EditorListener>(_editorListeners)) {
            listener.editorSaveRequested(event);
        }
    }

    /**
     * Tells whether the window may close without losing text: it has closed, or its text is
     * saved.
     */
    public boolean isOkToClose() {
        // A null editor means create never ran, so there is no text to lose.
        return _closed || _editor == null || !_editor.isChanged();
    }

    /**
     * Asks whether changed text may be dropped: Yes saves it, No drops it and Cancel keeps it.
     * Returns false when the text stays unsaved.
     */
    boolean askToDropText() {
        // Unchanged text is dropped without a prompt.
        if (_editor == null || !_editor.isChanged()) {
            return true;
        }
        int answer = JOptionPane.showConfirmDialog(this,
            SCEditor.getString("STR_EDITOR_SAVE_CHANGES"), getTitle(),
            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Yes returns true only if the save cleared the changed flag; a cancelled Save As or
        // failed write leaves it set, so the caller stops.
        if (answer == JOptionPane.YES_OPTION) {
            save();
            return !_editor.isChanged();
        }
        // Cancel, and closing the dialog without an answer, both give false and keep the text.
        return answer == JOptionPane.NO_OPTION;
    }

    /**
     * Closes the window if the text may be left, and tells the listeners.
     */
    public void close() {
        if (!askToDropText()) {
            return;
        }
        // _closed is set before the listeners run so isOkToClose answers true from inside them,
        // and the editor is destroyed last so editorClosed can still read the text.
        _closed = true;
        dispose();
        EditorEvent event = new EditorEvent(this);
        for (EditorListener listener : new Vector<EditorListener>(_editorListeners)) {
            listener.editorClosed(event);
        }
        if (_editor != null) {
            _editor.destroy();
        }
    }

    public String getFileName() {
        return _fileName;
    }

    public void setFileName(String fileName) {
        _fileName = fileName;
    }

    public boolean isChanged() {
        return _editor != null && _editor.isChanged();
    }

    /**
     * Needs create to have run, as _editor is used without a null check.
     */
    public void setChanged(boolean changed) {
        _editor.setChanged(changed);
    }

    public void setShowNewFileItem(boolean show) {
        _showNewFileItem = show;
    }

    public void setShowOpenFileItem(boolean show) {
        _showOpenFileItem = show;
    }

    public void setShowCloseFileItem(boolean show) {
        _showCloseFileItem = show;
    }

    public void setShowSaveFileItem(boolean show) {
        _showSaveFileItem = show;
    }

    public void setShowSaveAsFileItem(boolean show) {
        _showSaveAsFileItem = show;
    }

    public void setShowPrintFileItem(boolean show) {
        _showPrintFileItem = show;
    }

    public void setShowExitFileItem(boolean show) {
        _showExitFileItem = show;
    }

    public void setSave(String name, char mnemonic, Icon icon, String toolTip, String hint,
            KeyStroke accelerator) {
        setUpItem(_saveItem, name, mnemonic, icon, toolTip);
        // Replaces the key set in the constructor; null leaves Save with no key.
        _saveItem.setAccelerator(accelerator);
    }

    public void setExit(String name, char mnemonic, Icon icon, String toolTip, String hint) {
        setUpItem(_exitItem, name, mnemonic, icon, toolTip);
    }

    private static void setUpItem(JMenuItem item, String name, char mnemonic, Icon icon, String toolTip) {
        item.setText(name);
        item.setMnemonic(mnemonic);
        item.setIcon(icon);
        item.setToolTipText(toolTip);
    }

    public void addHelpAction(Action[] actions, KeyStroke[] accelerators, boolean separator) {
        // The separator is added only when the menu already has items, so the menu never starts
        // with one.
        if (separator && _helpMenu.getMenuComponentCount() > 0) {
            _helpMenu.addSeparator();
        }
        for (int i = 0; i < actions.length; i++) {
            JMenuItem item = _helpMenu.add(actions[i]);
            // The key array may be null or shorter than the actions; actions with no matching key
            // get none.
            if (accelerators != null && i < accelerators.length && accelerators[i] != null) {
                item.setAccelerator(accelerators[i]);
            }
        }
        // Shows the menu, which create hides when it is still empty at that point.
        _helpMenu.setVisible(true);
    }

    public void addAction(Action action, KeyStroke accelerator) {
        // Before create the item lands above the separator and Customize; after create it comes
        // below Customize.
        JMenuItem item = _toolsMenu.add(action);
        if (accelerator != null) {
            item.setAccelerator(accelerator);
        }
    }

    public void addFileFilter(FileFilter filter) {
        _fileFilters.addElement(filter);
    }

    public void setDefaultExtension(String extension) {
        _defaultExtension = extension;
    }

    public void addEditorListener(EditorListener listener) {
        _editorListeners.addElement(listener);
    }

    public void removeEditorListener(EditorListener listener) {
        _editorListeners.removeElement(listener);
    }

    // Customizable: the window's settings are its editor's.

    public CustomizationPage[] getCustomizationPages() {
        // Each of these customization methods hands the call to the editor, so all need create to
        // have run.
        return _editor.getCustomizationPages();
    }

    public Icon getCustomizationGroupIcon() {
        return _editor.getCustomizationGroupIcon();
    }

    public String getCustomizationGroupTitle() {
        return _editor.getCustomizationGroupTitle();
    }

    public void acceptChanges() {
        _editor.acceptChanges();
    }

    public void rejectChanges() {
        _editor.rejectChanges();
    }

    public CustomizerHost getCustomizerHost() {
        // The host is only stored and returned; nothing else in this class reads it.
        return _customizerHost;
    }

    public void setCustomizerHost(CustomizerHost host) {
        _customizerHost = host;
    }
}
