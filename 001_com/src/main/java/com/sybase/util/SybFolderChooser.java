package com.sybase.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A dialog in which the user picks a folder.
 */
public class SybFolderChooser
{
    private Component _parent;
    private JFileChooser _chooser;

    public SybFolderChooser(Dialog parent)
    {
        _parent = parent;
    }

    public SybFolderChooser(Frame parent)
    {
        _parent = parent;
    }

    /**
     * Show the dialog.
     *
     * @param title      the dialog title
     * @param text       the tool tip of the approve button, or null
     * @param defaultDir the folder shown first, or null
     * @return the chosen folder, or null if the dialog was cancelled
     */
    public File open(String title, String text, File defaultDir)
    {
        _chooser = new JFileChooser(defaultDir);
        _chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        _chooser.setAcceptAllFileFilterUsed(false);
        _chooser.setDialogTitle(title);
        if (text != null)
            _chooser.setApproveButtonToolTipText(text);
        if (_chooser.showOpenDialog(_parent) != JFileChooser.APPROVE_OPTION)
            return null;
        return _chooser.getSelectedFile();
    }

    /** release the dialog */
    public void destroy()
    {
        _chooser = null;
        _parent = null;
    }
}
