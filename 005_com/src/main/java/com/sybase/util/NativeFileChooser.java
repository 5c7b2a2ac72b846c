package com.sybase.util;

import com.sybase.util.win32.FileDlg;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

/**
 * A file chooser that uses the Windows native dialog from
 * <tt>FileDlg</tt> when running on Windows with the Windows look and
 * feel and the native library installed.
 * Otherwise, or when both files and directories may be selected,
 * it uses pure Java Swing.
 */
public class NativeFileChooser extends JFileChooser implements Runnable {

    /**
     * Parameter block shared with run(). It is created once and refilled for every native dialog.
     */
    private FileDlg.PB _pb = null;
    /**
     * Set by run() on the dialog thread when the native call returns, and polled by the waiting
     * thread.
     */
    private boolean _done;
    private int _dlgType;
    private int _dlgMode;
    private boolean _fileMustExist = true;
    private boolean _overwritePrompt = false;
    private String _directoryBrowserText;

    /**
     * Constructs a
     * <code>NativeFileChooser</code> pointing to the user's default
     * directory.
     */
    public NativeFileChooser() {
        // The placeholder view lists no roots or files, so building the chooser reads nothing from
        // disk. The real view is restored before any Swing dialog.
        super(new MyFileSystemView());
    }

    /**
     * Constructs a
     * <code>NativeFileChooser</code> using the given path.
     * Passing in a
     * <code>null</code>
     * string causes the file chooser to point to the
     * user's default directory.  This default depends on the operating system.
     * It is typically the "My Documents" folder on Windows, and the
     * user's home directory on Unix.
     *
     * @param currentDirectoryPath a
     *                             <code>String</code> giving the path to a file or directory
     */
    public NativeFileChooser(String currentDirectoryPath) {
        super(currentDirectoryPath, new MyFileSystemView());
    }

    /**
     * Constructs a
     * <code>NativeFileChooser</code> using the given
     * <code>File</code>
     * as the path.  Passing in a
     * <code>null</code>
     * file
     * causes the file chooser to point to the
     * user's default directory.  This default depends on the operating system.
     * It is typically the "My Documents" folder on Windows, and the
     * user's home directory on Unix.
     *
     * @param currentDirectory a
     *                         <code>File</code> object specifying the path to a file or
     *                         directory
     */
    public NativeFileChooser(File currentDirectory) {
        super(currentDirectory, new MyFileSystemView());
    }

    /**
     * Constructs a
     * <code>NativeFileChooser</code> using the given
     * <code>FileSystemView</code>.
     *
     * @param fsv a FileSystemView
     */
    public NativeFileChooser(FileSystemView fsv) {
        // The given view is wrapped and is restored before a Swing dialog is shown.
        super(new MyFileSystemView(fsv));
    }

    /**
     * Pops up a "Custom File Chooser" dialog.
     * The method will block until the
     * user has made a selection.
     */
    public int showDialog(Component parent, String approveButtonText) {
        if (useNative()) {
            // Set before showNativeDialog, which turns a non-empty approve text into a custom
            // dialog.
            if (approveButtonText != null)
                setApproveButtonText(approveButtonText);

            // title and filename are set in showNativeDialog
            return showNativeDialog(parent, getDialogType());
        }
        resetFileSystemView();
        return super.showDialog(parent, approveButtonText);
    }

    /**
     * Pops up an "Open File" file chooser dialog.  Note that the
     * text that appears in the approve button is determined by
     * the L&F.
     */
    public int showOpenDialog(Component parent) {
        // No overwrite prompt while opening; the setting is restored afterwards.
        boolean save = _overwritePrompt;
        _overwritePrompt = false;
        int result;

        if (!useNative()) {
            resetFileSystemView();
            result = super.showOpenDialog(parent);
        } else {
            result = showNativeDialog(parent, FILES_ONLY);
        }
        _overwritePrompt = save;
        return result;
    }

    /**
     * Pops up a "Save File" file chooser dialog.  Note that the
     * text that appears in the approve button is determined by
     * the L&F.
     */
    public int showSaveDialog(Component parent) {
        if (!useNative()) {
            resetFileSystemView();
            // Save and reset the file must exist flag
            // so user can press OK in the super class.
            boolean save = _fileMustExist;
            _fileMustExist = false;
            int returnValue = super.showSaveDialog(parent);

            // Set it back.
            _fileMustExist = save;
            return returnValue;
        }
        return showNativeDialog(parent, this.SAVE_DIALOG);
    }

    /**
     * Replaces a MyFileSystemView with the real view it wraps.
     */
    private void resetFileSystemView() {
        // Called before every Swing dialog; without it the chooser would show no roots or files.
        FileSystemView fsv = getFileSystemView();
        if (fsv instanceof MyFileSystemView) {
            setFileSystemView(((MyFileSystemView) fsv).getRealFileSystemView());
        }
    }

    /**
     * Determines if our native code is available and that it can be used.
     *
     * @return true if the native Save or Open dialog should be used
     */
    private boolean useNative() {
        // Is this Windows?
        String osName = System.getProperty("os.name");
        if (osName.indexOf("Windows") == -1)
            return false;

        // Don't use the native file browser if the lookandfeel is not Windows
        if (! UIManager.getLookAndFeel().getID().equalsIgnoreCase("Windows"))
            return false;
            
        // Is the dll available?
        if (!FileDlg.isInstalled())
            return false;

        // The native dialogs can't select both files and directories.
        if (getFileSelectionMode() == JFileChooser.FILES_AND_DIRECTORIES) 
            return false;

        return true;
    }

    /**
     * Creates and shows the dialog.  Note that we find out the file
     * selection mode and dialog type.  These two are used in run()
     */
    private int showNativeDialog(Component parent, int dialogType) {
        // The native filter list is pairs of description and pattern, each ended by '\0', with one
        // more '\0' closing the list. Example: "Text (*.txt)\0*.txt\0\0".
        StringBuffer filters = new StringBuffer();
        FileFilter currentFileFilter = getFileFilter();
        FileFilter[] choosableFilters = getChoosableFileFilters();
        // Stays 1 when the current filter is not among the choosable filters.
        int initialFilterIndex = 1;

        // Create the native format for the file filters string.
        // Then get the index of the selected filter.
        if (choosableFilters != null) {
            for (int i = 0; i < choosableFilters.length; i++) {
                if (choosableFilters[i] == currentFileFilter)
                    initialFilterIndex = i;
                addFilterToBuffer(filters, choosableFilters[i]);
            }
        }

        // Make sure All Files.*.* is in the list of filters so a custom
        // filter does not hide any files.
        String sb = filters.toString();
        if (sb.indexOf("*.*") == -1) {
            filters.append(
                    UIManager.getString("FileChooser.acceptAllFileFilterText",
                            getLocale()));
            filters.append('\0');
            filters.append("*.*");
            filters.append('\0');
        }
        // This extra '\0' ends the whole list after the last pair's terminator.
        filters.append('\0');

        File selectedFile = getSelectedFile();
        String file = null;
        if (selectedFile != null) {
            file = selectedFile.toString();
        }
        File dir = getCurrentDirectory();
        String directory = null;
        if (dir != null) {
            directory = dir.toString();
        }


        // Create the Win32 dialog flags: 0x4 hide read-only,
        // 0x1000 file must exist, 0x800 path must exist, 0x2 overwrite prompt
        int flags = 4;
        if (_fileMustExist) {
            flags |= (0x1000 | 0x800);
        }
        if (_overwritePrompt) {
            flags |= 2;
        }

        // Create the thread to run the dialog.
        Thread thread = new Thread(this);

        // Create the file dialog holder that we can pass to run(). 
        // The fileName will be set when the getOpenFileName returns in run().
        if (_pb == null) {
            // Reused across calls, so every input field below is overwritten each time.
            _pb = new FileDlg.PB();
        }
        // Set these two variables for run()
        _dlgType = dialogType;
        _dlgMode = getFileSelectionMode();

        _pb.title = getDialogTitle();
        _pb.filter = filters.toString();
        _pb.initialFilterIndex = initialFilterIndex;
        _pb.initialFileName = file;
        _pb.initialDirectory = directory;
        _pb.options = flags;
        // Cleared so that a name left from an earlier dialog is not read as approval.
        _pb.fileName = null;
        _pb.directoryBrowserText = _directoryBrowserText;

        // Override the button text; a custom dialog is shown as an open dialog.
        String btnText = getApproveButtonText();
        if (btnText != null && btnText.length() != 0) {
            _pb.buttonText = btnText;
            // A custom dialog runs as an open dialog in run(), with this button text.
            _dlgType = this.CUSTOM_DIALOG;
        }

        // Start the thread.
        _done = false;
        // The flag was cleared before start, so a true value left by a previous dialog cannot end
        // the wait.
        thread.start();
        // Wait for the the dialog dismiss.
        try {
            // The calling thread keeps dispatching events and repainting the parent while the
            // native dialog is open, so an event thread caller does not freeze the window. Each
            // pass waits up to 50 ms for the dialog thread.
            do {
                thread.join(50);
                if (_done) {
                    break;
                }
                // Pumping continues until run() sets _done.
                EventQueuePumper.pump(
                        new EventQueuePumper.Condition() {
                            public boolean keepGoing() {
                                return _done == false;
                            }
                        });
                if (parent != null) {
                    parent.repaint();
                }
            }
            while (true);
        } catch (InterruptedException e) {
            // No file name when interrupted
            _pb.fileName = null;
        }

        // Set the selected file or return a non-zero value to indicate 
        // that the user pressed cancel.
        int returnValue = JFileChooser.CANCEL_OPTION;
        // The filename is null when the user presses cancel.
        if (_pb.fileName != null && _pb.fileName.length() > 0) {
            // Only a non-empty file name counts as approval; cancel and interruption both leave it
            // null.
            returnValue = JFileChooser.APPROVE_OPTION;
            FileFilter[] ffs = getChoosableFileFilters();
            // A returned filter index outside 1 to length-1 resets to the default filter.
            if (ffs == null || _pb.filterIndex < 1 || _pb.filterIndex >= ffs.length) {
                setFileFilter(null); // use default filter
            } else {
                setFileFilter(ffs[_pb.filterIndex]);
            }
            File fc = new File(_pb.fileName);
            setSelectedFile(fc);
        }
        return returnValue;
    }

    /**
     * This routine calls the native windows dialog.
     */
    public void run() {
        // Directory browser, save dialog, or open dialog
        if (_dlgMode == JFileChooser.DIRECTORIES_ONLY)
            FileDlg.browseForDirectory(_pb);
        else {
            // Only SAVE_DIALOG gets the save dialog; open and custom dialogs both use the open
            // dialog.
            if (_dlgType == this.SAVE_DIALOG)
                FileDlg.getSaveFileName(_pb);
            else
                FileDlg.getOpenFileName(_pb);
        }
        // Set last, after the native call has filled in the file name and filter index, since the
        // waiting thread reads them once it sees this.
        _done = true;
    }

    /**
     * Adds a filter only if its description holds "(*.ext)"; others are left out of the native
     * list. Example: in "Text (*.txt)", "(*." is at 5 and ")" at 11, giving pattern "*.txt".
     */
    private void addFilterToBuffer(StringBuffer buffer, FileFilter filter) {
        String desc = filter.getDescription();
        int fixedIndex = desc.lastIndexOf("(*.");
        if (fixedIndex != -1) {
            int lastIndex = desc.indexOf(")", fixedIndex + 3);
            if (lastIndex != -1) {
                String ext = desc.substring(fixedIndex + 1, lastIndex);
                buffer.append(desc);
                buffer.append('\0');
                buffer.append(ext);
                buffer.append('\0');
            }
        }
    }

    /**
     * Runs both checks. A missing file is refused when it must exist, and an existing file needs
     * confirmation when the overwrite prompt is on. Either check can cancel.
     */
    public void approveSelection() {
        boolean cancelSelection = false;
        if (_fileMustExist) {
            File f = getSelectedFile();

            if (f == null || !f.exists()) {
                String title = getDialogTitle();
                if (title == null) {
                    // Without a set title, the title the UI would show is used.
                    title = getUI().getDialogTitle(this);
                }
                SybOptionPane.showMessageDialog(this,
                        NativeFileChooserResources.getBundle().
                        getFormatted("{0}\nFile not found.\n" +
                                "Please verify the correct file name was given.",
                                f != null ? f.getName() : ""),
                        title, JOptionPane.ERROR_MESSAGE);
                cancelSelection = true;
            }
        }

        if (_overwritePrompt) {
            File f = getSelectedFile();
            if (f != null && f.exists()) {
                String title = getDialogTitle();
                if (title == null) {
                    title = getUI().getDialogTitle(this);
                }
                int response = SybOptionPane.showConfirmDialog(this,
                        NativeFileChooserResources.getBundle().
                        getFormatted("OverwritePrompt",
                                f.getName()),
                        title, JOptionPane.YES_NO_OPTION);
                if (response == JOptionPane.NO_OPTION) {
                    cancelSelection = true;
                }
            }
        }

        if (!cancelSelection) {
            super.approveSelection();
        }
    }

    /**
     * This flag indicates if the user can select a file that does not
     * exist on disk. When true, an error dialog appears if the selected
     * file does not exist.
     */
    public void setFileMustExist(boolean exist) {
        _fileMustExist = exist;
    }

    /**
     * Returns true if the selected file must exist, false otherwise.
     *
     * @see #setFileMustExist
     */
    public boolean getFileMustExist() {
        return _fileMustExist;
    }

    /**
     * If this property is set to true, the user will be asked if a file
     * should be overwritten (if the file does exist in the current
     * directory) when trying to save a file. The default value is false.
     */
    public void setOverwritePrompt(boolean prompt) {
        _overwritePrompt = prompt;
    }

    /**
     * Returns true if the user is asked if a file
     * should be overwritten (if the file does exist in the current
     * directory) when trying to save a file, false otherwise.
     *
     * @see #setOverwritePrompt
     */
    public boolean getOverwritePrompt() {
        return _overwritePrompt;
    }

    /**
     * This sets the heading for the directory browser dialog box.
     */
    public void setDirectoryBrowserText(String text) {
        _directoryBrowserText = text;
    }

    /**
     * This gets the heading for the directory browser dialog box.
     * Returns null if there is none.
     */
    public String getDirectoryBrowserText() {
        return _directoryBrowserText;
    }

    /**
     * A delegating file system view that reports no roots and no files
     * and delegates folder creation. It is replaced by the real view
     * before a Swing dialog is shown.
     */
    static class MyFileSystemView extends FileSystemView {
        FileSystemView _delegate;

        MyFileSystemView() {
            _delegate = FileSystemView.getFileSystemView();
        }

        MyFileSystemView(FileSystemView fv) {
            _delegate = fv;
        }

        FileSystemView getRealFileSystemView() {
            return _delegate;
        }

        /**
         * Reports no files and no roots, so the chooser reads nothing from disk while this view is
         * in place.
         */
        public File[] getFiles(File dir, boolean useFileHiding) {
            return new File[0];
        }

        public File[] getRoots() {
            return new File[0];
        }

        public File createNewFolder(File containingDir) throws IOException {
            // Folder creation is abstract in FileSystemView, so it is passed to the real view.
            return _delegate.createNewFolder(containingDir);
        }

    }

}
