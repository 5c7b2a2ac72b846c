package com.sybase.central.editor;

import java.awt.Image;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

/**
 * A window that edits one text, from a file or from its owner.
 */
public interface EditorFrame {

    /**
     * Builds the window and its menus; the setShow calls come before it.
     */
    void create();

    void setTitle(String title);

    void setIconImage(Image image);

    Editor getEditor();

    String getText();

    /**
     * Starts an empty text with no file.
     */
    void newFile();

    /**
     * Loads the named file; returns whether it was read.
     */
    boolean openFile(String fileName);

    /**
     * Writes the text to its file, asking for a name if it has none; returns whether it was
     * written.
     */
    boolean saveFile();

    String getFileName();

    void setFileName(String fileName);

    void setChanged(boolean changed);

    void setShowNewFileItem(boolean show);

    void setShowOpenFileItem(boolean show);

    void setShowCloseFileItem(boolean show);

    void setShowSaveFileItem(boolean show);

    void setShowSaveAsFileItem(boolean show);

    void setShowPrintFileItem(boolean show);

    void setShowExitFileItem(boolean show);

    /**
     * Sets the text, mnemonic, icon, tool tip, status hint and key of the Save item.
     */
    void setSave(String name, char mnemonic, Icon icon, String toolTip, String hint,
            KeyStroke accelerator);

    /**
     * Sets the text, mnemonic, icon, tool tip and status hint of the Exit item.
     */
    void setExit(String name, char mnemonic, Icon icon, String toolTip, String hint);

    /**
     * Adds actions to the Help menu, each with its key or null, after a separator if asked.
     */
    void addHelpAction(Action[] actions, KeyStroke[] accelerators, boolean separator);

    /**
     * Adds an action to the Tools menu, with its key or null.
     */
    void addAction(Action action, KeyStroke accelerator);

    void addFileFilter(FileFilter filter);

    /**
     * Sets the extension given to a file saved without one.
     */
    void setDefaultExtension(String extension);

    void addEditorListener(EditorListener listener);

    void removeEditorListener(EditorListener listener);
}
