package com.sybase.util;

import com.sybase.util.win32.FileDlg;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * Present users with the knowledge of how to use a file browser.  
 * 
 * <p>If this is running on Win32 and the DLL is available,
 * this will cause the native file chooser 
 * to be displayed.  On MacOS, the AWT FileDialog will be used for picking
 * files.  On all other platforms, the Swing file chooser will be used.</p>
 */
public class SybFileChooser {
    // PUBLIC CONSTANTS
    public static final int OPEN = 1;
    /**
     * OPEN and SAVE occupy the two low bits and are tested through OPEN_SAVE_MASK. A value of 3
     * (both bits set) matches neither the OPEN nor the SAVE test.
     */
    public static final int SAVE = 2;
    static final int OPEN_SAVE_MASK = OPEN | SAVE;
    public static final int FILES = 0x10;
    public static final int FOLDERS = 0x20;
    public static final int FILES_AND_FOLDERS = FILES | FOLDERS;
    /**
     * Same value as FILES_AND_FOLDERS, but used to mask out the selection bits before comparing
     * them. For example, (FOLDERS | SAVE) & mask gives FOLDERS.
     */
    static final int FILES_AND_FOLDERS_MASK = FILES | FOLDERS;
    /**
     * Suppresses the overwrite confirmation in every dialog type that would otherwise ask for it
     * when saving.
     */
    public static final int NO_OVERWRITE_PROMPT = 0x100;

    // CONSTANTS
    protected int AWT_TYPE = 0;
    protected final int SWING_TYPE = 1;
    protected final int WINDOWS_FILE_TYPE = 2;

    // MEMBERS
    protected int _type       = SWING_TYPE;
    protected int _flags      = 0;
    protected SybFileFilter[] _filters = null;
    protected SybFileFilter _initialFilter = null;
    protected int _initialFilterIndex = -1;
    protected SybFileFilter _selectedFilter = null;
    protected File[] _selectedFiles = null;

    protected String _title = null;
    protected String _approveButtonText = null;
    protected int _approveButtonMnemonic = -1;
    protected String _approveButtonToolTipText = null;

    protected ArrayList _listenerList = new ArrayList();

    // set once the native file dialog thread has finished
    protected boolean _done;
       
    protected String _defaultExtension = null;
    protected String _directoryBrowserText = null;


    /**
     * Construct a file dialog.  If possible, the 
     * appearance of the dialog will be appropriate to the underlying OS's 
     * conventions, unless the constructor is called with a flags parameter 
     * that can only be supported by the Swing FileChooser.
     *
     * @param flags  int that indicates what type of the dialog to create, 
     *               the flags are defined by static ints listed above.
     */
    public SybFileChooser(int flags) {
        // The dialog type is fixed here, but showDialog still checks the flags again. On MacOS
        // only a FILES-only request uses AWT, and the native Windows dialog never handles both
        // files and folders.
        _flags = flags;

        if (Platform.isMacOS()) {
            _type = AWT_TYPE;
        } else if (Platform.isWindows()) {
            // The native Windows dialog is used only if the DLL is present and the flags do not
            // ask for files and folders together.
            if (DLLLoader.isInstalled() && 
                ((flags & FILES_AND_FOLDERS_MASK) != FILES_AND_FOLDERS)) {
                _type = WINDOWS_FILE_TYPE;
            } else {
                _type = SWING_TYPE;
            }
        } else {
            _type = SWING_TYPE;
        }
    }


    // PUBLIC METHODS

    /**
     * Sets the text used in the <code>ApproveButton</code> in the 
     * <code>JFileChooser</code> UI.
     *
     * @param text  The text used in the <code>ApproveButton</code> in the 
     * FileChooser.
     */
    public void setApproveButtonText(String text) {
        _approveButtonText = text;
    }


    /**
     * Returns the text used in the <code>ApproveButton</code> in the 
     * <code>JFileChooser</code> UI.
     *
     * @return the text used in the <code>ApproveButton</code>
     */
    public String getApproveButtonText() {
        return _approveButtonText;
    }


    /**
     * Sets the approve button's mnemonic using a character matching this 
     * button's file dialog. This method will only use this character if the 
     * <code>ApproveButton</code> text contains this character.  An example of 
     * use might go something like this: <br>
     *
     * <ul><ul><pre>
     * File[] files;
     * SybFileChooser myFileChooser = new SybFileChooser(SybFileChooser.OPEN);  
     * myFileChooser.setApproveButtonText("My Stuff");
     * myFileChooser.setApproveButtonMnemonic(
     *      (int)myFileChooser.getApproveButtonText().charAt(3));  
     * myFileChooser.showDialog(frame, null, null);  	
     * if (myFileChooser.getSelectedFiles() != null) {
     * &nbsp files = myFileChooser.getSelectedFiles();
     * }
     * </pre></ul></ul>
     *
     * @param mnemonic  The mnemonic character in <code>ApproveButton</code> 
     *                   of the <code>JFileChooser</code>.
     */
    public void setApproveButtonMnemonic(int mnemonic) {
        _approveButtonMnemonic = mnemonic;
    }


    /**
     * Returns the approve button's mnemonic as an integer.
     *
     * @return an integer value for the mnemonic key
     */
    public int getApproveButtonMnemonic() {
        return _approveButtonMnemonic;
    }

    
    /**
     * Sets the tool tip text for the <code>ApproveButton</code> in the 
     * <code>JFileChooser</code> UI.
     *
     * @param text  the tool tip text for the <code>ApproveButton</code>
     */
    public void setApproveButtonToolTipText(String text) {
        _approveButtonToolTipText = text;
    }


    /**
     * Returns the tool tip text for the <code>ApproveButton</code> in the 
     * <code>JFileChooser</code> UI.
     *
     * @return the tool tip text for the <code>ApproveButton</code>   
     */
    public String getApproveButtonToolTipText() {
        return _approveButtonToolTipText;
    }


    /**
     * Sets the title for the <code>JFileChooser</code> dialog.  Sometimes
     * this is null and the underlying UI determines a default.  An example 
     * might be "Save As", or "Save".
     *
     * @param title  The string of text to put in the dialog's titlebar.
     */
    public void setTitle(String title) {
        _title = title;
    }


    /**
     * Set the default extension.  Extensions longer than three characters
     * are truncated to three characters.
     *
     * @param extension  default extension without a preceding "." character
     */
    public void setDefaultExtension(String extension) {
        // The extension must not be null. Longer values are cut to their first three characters,
        // so "html" becomes "htm".
        if (extension.length() <= 3) {
            _defaultExtension = extension;
        } else {
            _defaultExtension = extension.substring(0, 3);
        }
    }

    /**
     * Get the default extension.
     *
     * @return extension without a preceding "." character
     */
    public String getDefaultExtension() {
        return _defaultExtension;
    }

    /**
     * Sets the text passed to the native directory browser.  This only
     * applies when the <code>FileChooser</code> is being used to browse
     * for a directory. 
     *
     * @param text  String used in the <code>FileChooser</code> to indicate 
     *              user value to be given.  Example: "Directory".
     */
    public void setDirectoryBrowserText(String text) {
        _directoryBrowserText = text;
    }


    /**
     * Gets the text passed to the native directory browser.
     *
     * @return  String shown in the <code>FileChooser</code> to indicate 
     * user value to be given.  Example: "Directory".  
     */
    public String getDirectoryBrowserText() {
        return _directoryBrowserText;
    }


    /**
     * Sets the filters for the dialog to use.
     *
     * @param filters       An array which determine what file extensions are 
     *                      shown and chooseable as file types in the dialog.
     * @param initialFilter This argument sets the filter to be displayed 
     *                      when the dialog is first opened.
     */
    public void setFilters(SybFileFilter[] filters, int initialFilter) {
        // An empty array always fails this check, since no index is valid. With three filters the
        // message names the range 0 to 2.
        if ((initialFilter < 0) || (initialFilter >= filters.length)) {
            throw new IllegalArgumentException("Initial filter must be betwen "
                + "0 and " + (filters.length - 1));
        }

        _filters = filters;
        _initialFilter = filters[initialFilter];
        _initialFilterIndex = initialFilter;
    }
    

    /**
     * Gets the filters for the dialog to use.
     *
     * @return SybFileFilter[] filters An array which determine what file 
     *                                 extensions are shown and chooseable 
     *                                 as file types in the dialog.
     */
    public SybFileFilter[] getFilters() {
        return _filters;
    }


    /**
     * Gets the files selected by the user, or null if the user cancelled the
     * dialog.  This method will return null if the dialog has not been shown
     * yet.
     *
     * @return <code>File[]</code> array of <code>File</code> objects that 
     *         were selected by for the operation by the user, or 
     *         <code>null</code> if the <code>FileChooser</code> was 
     *         cancelled.
     */
    public File[] getSelectedFiles() {
        return _selectedFiles;
    }

    
    /**
     * Returns the File selected by the user, or null if the user cancelled 
     * the dialog. 
     *
     * @return a File object that was selected by the user,
     *         or null if the dialog does not contain a selection.
     */
    public File getSelectedFile() {
        // Returns only the first element when several files were chosen.
        return (_selectedFiles == null) ? null : _selectedFiles[0];
    }
    
    
    /**
     * Show the file dialog.
     *
     * @param parent        Frame in which this dialog will live.
     * @param directory     Pathname with which to initialize the dialog
     * @param defaultFile   File to use as default value in dialog.
     * @return              true if the user selected a file
     */

    public boolean showDialog(Window parent, File directory, File defaultFile)
    {
        boolean usingDefaults = false;
        // Cleared first so that a cancelled dialog leaves null, which is what getSelectedFiles and
        // the return value report.
        _selectedFiles = null;

        // If we are given a defaultFile that is a directory then change
        // defaultFile to null, and use defaultFile as the directory
        if (defaultFile != null) {
            if (defaultFile.isDirectory()) {
                directory = defaultFile;
                defaultFile = null;
            } else {
                // If the defaultFile has a parent then we know that they gave
                // us an actual path, so we can break them appart.
                File dir = defaultFile.getParentFile();
                // Splits a path such as "docs/a.txt" into directory "docs" and default file
                // "a.txt". A bare name with no parent keeps the directory that was passed in.
                if (dir != null) {
                    directory = dir;
                    defaultFile = new File(defaultFile.getName());
                }
            }
        }

        // If this hasn't been set up for filters yet, then go and do so
        if (_filters == null) {
            // With no filters set, a single all-files filter is installed for this call only.
            // Filters and indices are restored to null below, but the empty default extension set
            // here is kept.
            SybFileFilter allFilter = SybFileFilter.getAllFilesFilter();
            SybFileFilter[] filters = { allFilter };
            setFilters(filters, 0);

            if (_defaultExtension == null) {
                _defaultExtension = "";
            }

            usingDefaults = true;
        }

        // Finally, show the dialog.
        switch (_type) {
        // A literal is used because AWT_TYPE is not final, so it cannot be a case label. It must
        // stay equal to the value AWT_TYPE holds.
        case 0: // AWT_TYPE
            // On MacOS, if the FileChooser is only for picking files, then 
            // display the awt FileDialog, otherwise the Swing dialog.
            if ((_flags & FILES_AND_FOLDERS_MASK) == FILES) {
                showAWTDialog(parent, directory, defaultFile);
            } else {
                showSwingDialog(parent, directory, defaultFile);
            }
            
            break;
            
        case SWING_TYPE:
            showSwingDialog(parent, directory, defaultFile);
            break;

        case WINDOWS_FILE_TYPE:
            // On Windows, if the FileChooser is to pick both files and 
            // directories then display the Swing dialog for that, otherwise
            // use the native dialog.
            if ((_flags & FILES_AND_FOLDERS_MASK) == FILES_AND_FOLDERS) {
                showSwingDialog(parent, directory, defaultFile);
            } else {
                showNativeDialog(parent, directory, defaultFile);
            }
            break;
        }

        // If this FileChooser was using defaults, set them back to null
        if (usingDefaults) {
            // Undoes the temporary all-files setup so that a later setFilters call, or the next
            // showDialog, starts clean.
            _filters = null;
            _initialFilter = null;
            _initialFilterIndex = -1;
        }

        // If the files array is null, return false
        if (_selectedFiles == null) {
            return false;
        }
        else {
            return true;
        }
    }

    
    /**
     * Gets the filter that was selected by the user, or null if 
     * the user cancelled the dialog.
     *
     * @return <code>SybFileFilter</code> selected used.  Or 
     *          <code>null</code> if user cancelled dialog or 
     *          no <code>SybFileFilter</code> used.
     */
    public SybFileFilter getSelectedFilter() {
        return _selectedFilter;
    }


/*******************************************************************************
 * PRIVATE MEMBER METHODS
 */

    /**
     * This method displays the Windows file chooser, or the native
     * directory browser if the FOLDERS option was given.
     *
     * @param parent  call FileChooser with this parent
     */
    private void showNativeDialog(final Window parent, File dirName, File
            fileName)
    {
        final FileDlg.PB _pb = new FileDlg.PB();

        // Build the filter list: display text and patterns, each
        // terminated by a null character
        StringBuffer filters = new StringBuffer();
        // Each filter becomes its display text followed by its patterns, each part ending in a
        // NUL. For example, "Text" with {"txt","log"} gives "Text\0*.txt;*.log\0" on Windows.
        for (int i=0; i<_filters.length; i++)
        {
            filters.append(_filters[i].getDisplayText());
            filters.append('\0');

            String[] ext = _filters[i].getExtensions();
            for (int j=0; j<ext.length; j++) {
                if (j > 0) {
                    filters.append(File.pathSeparator);
                }
                filters.append("*.");
                filters.append(ext[j]);
            }
            filters.append('\0');
        }
        // An extra NUL after the last pair ends the whole list.
        filters.append('\0');

        String fname = (fileName == null) ? null : fileName.toString();
        // A missing or nonexistent directory falls back to the JVM working directory.
        if (dirName == null || !dirName.exists()) {
            dirName = new File(System.getProperty("user.dir"));
        }
        String startdir = (dirName == null) ? null : dirName.toString();

        int options = 0x4; // hide the read-only checkbox

        if ((_flags & OPEN_SAVE_MASK) == OPEN) {
            options |= 0x1800; // file and path must exist
        }

        if ((_flags & OPEN_SAVE_MASK) == SAVE 
                && (_flags & NO_OVERWRITE_PROMPT) == 0) {
            options |= 0x2; // prompt before overwriting
        }


        _pb.title             = _title;
        _pb.filter            = filters.toString();
        // The native filter index is one-based, so index 0 becomes 1.
        _pb.initialFilterIndex = _initialFilterIndex+1;
        _pb.initialFileName   = fname;
        _pb.initialDirectory  = startdir;
        _pb.options           = options;
        _pb.fileName          = null;
        _pb.directoryBrowserText = _directoryBrowserText; 
 
        // If no default extension is set, the first extension of the initial filter is used. The
        // all-files filter leaves the default extension unset.
        if (_defaultExtension != null) {
            _pb.defaultExtension = _defaultExtension;
        } else if (_filters.length > 0) {
            // use the first extension of the initial filter
            SybFileFilter allFilter = SybFileFilter.getAllFilesFilter();

            if (_filters[_initialFilterIndex] != allFilter) {
                _pb.defaultExtension = 
                    _filters[_initialFilterIndex].getExtensions()[0];
            }
        }
 
        String buttonText = _approveButtonText;


        if (((buttonText != null) && (buttonText.length() != 0))) {
            if (_approveButtonMnemonic != -1) {
                // Puts '&' before the first matching character, so "My Stuff" with mnemonic 'S'
                // becomes "My &Stuff". The match is case-sensitive. If the character is absent,
                // the text is left unchanged.
                int index = buttonText.indexOf(_approveButtonMnemonic);

                if (index != -1) {
                    buttonText = buttonText.substring(0,index) + 
                        '&' + buttonText.substring(index);
                }
            }

            _pb.buttonText = buttonText;

            // A custom button text needs the open dialog; keep the save
            // title and overwrite prompt.
            if ((_flags & OPEN_SAVE_MASK) == SAVE) {
                // This changes _flags on the instance, not just for this call, so the worker
                // thread below calls getOpenFileName. The open-only options were computed earlier
                // and are not added.
                _flags &= ~SAVE;
                _flags |= OPEN;

                if (_pb.title == null) {
                    _pb.title =  
                        SybFileChooserResourcesBase.getBundle().get("SaveTitle");
                }
                _pb.options |= 0x2;
            }
        }

        // Must be reset before the thread starts, or a value left from the previous call would end
        // the wait loop at once.
        _done = false;

        // We run the filechooser in a separate thread so we can repaint
        // the main dialog if there is a resize or refresh or popup.
        Thread t = new Thread(
            new Runnable() {
                public final void run() {
                    // The FOLDERS-only check comes first, so FOLDERS | SAVE still opens the
                    // directory browser.
                    if ((_flags & FILES_AND_FOLDERS_MASK) == FOLDERS) {
                        FileDlg.browseForDirectory(_pb);
                    } else if ((_flags & OPEN_SAVE_MASK) == SAVE) {
                        FileDlg.getSaveFileName(_pb);
                    } else {
                        FileDlg.getOpenFileName(_pb);
                    }

                    _done = true;
                }
            }
        );

        t.start();

        // We now wait for the file chooser to complete pulling events off
        // the AWT event queue.  We give a chance to repaint if the parent
        // window wants it.

        try {
            for (;;) {
                // Waits at most 50 ms per turn, then pumps events and repaints so the parent
                // window stays responsive while the native call blocks.
                t.join(50);

                if (_done) break;

                // Keep dispatching events until the dialog is done
                EventQueuePumper.Condition cond =
                    new EventQueuePumper.Condition() {
                        public final boolean keepGoing() {
                            if (_done) {
                                return false;
                            }

                            return true;
                        }
                    };


                // Special serialized event processor.
                EventQueue _confinedQueue =
                    Toolkit.getDefaultToolkit().getSystemEventQueue();

                // Events are pumped only when this runs on the event dispatch thread. On any other
                // thread each turn only repaints the parent.
                boolean active = EventQueue.isDispatchThread();

                if (active) {

                    for(;;) {
                        if (cond != null && !cond.keepGoing()) {
                            break;
                        }

                        AWTEvent ev = _confinedQueue.peekEvent();

                        // Stops once the queue is empty, so getNextEvent below never blocks and
                        // control returns to the join.
                        if (ev == null) {
                            break;
                        }

                        try {
                            ev = _confinedQueue.getNextEvent();

                            Object source = ev.getSource();

                            // ActiveEvent is checked before the source type because such events
                            // dispatch themselves.
                            if (ev instanceof ActiveEvent) {
                                ((ActiveEvent)ev).dispatch();
                            } else if (source instanceof Component) {
                                ((Component)source).dispatchEvent(ev);
                            } else if (source instanceof MenuComponent) {
                                ((MenuComponent)source).dispatchEvent(ev);
                            } else {
                                System.err.println("Unable to dispatch event: "
                                    + ev);
                            }
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }

                if (parent != null) {
                    parent.repaint();
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait is treated as a cancel, so no file is reported.
            _pb.fileName = null;
        }

        // An empty or null name from the native call means cancel, and _selectedFiles stays null.
        if ((_pb.fileName != null) && (_pb.fileName.length() > 0)) {
            _selectedFiles = new File[1];
            _selectedFiles[0] = new File(_pb.fileName);

            // Any index outside 1..length, including 0, leaves no selected filter.
            if (_pb.filterIndex >= 1 && _pb.filterIndex <= _filters.length)
            {
                // _pb.filterIndex is one based
                _selectedFilter = _filters[_pb.filterIndex-1];
            } else {
                _selectedFilter = null;
            }
        }
    }


    /**
     * Show the Swing file chooser and append a default extension to the
     * selected file names where needed.
     *
     * @param parent       parent window of the dialog
     * @param directory    initial directory
     * @param defaultFile  initially selected file
     */
    private void showSwingDialog(Window parent, File directory, File defaultFile)
    {
        MyJFileChooser fc = new MyJFileChooser (this);

        // If the directory is missing or does not exist, the working directory is used. If that
        // property is unset, the chooser keeps its own default.
        if (directory == null || !directory.exists()) {
            // Even the Swing dialog needs a default
            String pathName = System.getProperty("user.dir");
            if (pathName != null) {
                directory = new File(pathName);
            } else {
                directory = null;
            }
        }

        if (directory != null) {
            fc.setCurrentDirectory(directory);
        }
        
        if (defaultFile != null) {
            fc.setSelectedFile(defaultFile);
            fc.ensureFileIsVisible(defaultFile);
        }                
        
        if (_title != null) {
            fc.setDialogTitle(_title);
        }

        // Swing FileChooser has special cases for the FILES and FOLDERS
        // flags.
        if ((_flags & FILES_AND_FOLDERS_MASK) == FILES) {
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        } else if ((_flags & FILES_AND_FOLDERS_MASK) == FOLDERS) {
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } else if ((_flags & FILES_AND_FOLDERS_MASK) == FILES_AND_FOLDERS) {
            fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        } 

        if (_approveButtonText != null) {
            fc.setApproveButtonText(_approveButtonText);
            fc.setApproveButtonMnemonic(_approveButtonMnemonic);
            fc.setApproveButtonToolTipText(_approveButtonToolTipText);
        }

        // Only the caller's filters are offered. The accept-all entry is removed, so an all-files
        // choice exists only if one of the given filters provides it.
        fc.resetChoosableFileFilters();
        fc.setAcceptAllFileFilterUsed(false);

        int initialFilterIndex = -1;
        SwingFileFilter[] filters = new SwingFileFilter[_filters.length];
        for (int i=0; i<_filters.length; i++) {
            filters[i] = new SwingFileFilter(_filters[i]);
            fc.addChoosableFileFilter(filters[i]);

            // Matched by identity against the filter stored by setFilters, not by equality.
            if (_initialFilter == _filters[i]) {
                initialFilterIndex = i;
            }
        }

        if (initialFilterIndex != -1) {
            fc.setFileFilter(filters[initialFilterIndex]);
        }

        // Show the dialog and see if the user selected the approve button
        int returnVal = ((_flags & SAVE) == SAVE)
            ? fc.showSaveDialog(parent)
            : fc.showOpenDialog(parent);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            //
            // Calculate the selected files
            //
            _selectedFiles = fc.sybGetSelectedFilesArray();

            //
            // Now calculate the SybFileFilter that the user chose
            //
            FileFilter filter = fc.getFileFilter();
            // Any filter that is not one of our wrappers maps back to no SybFileFilter, so no
            // extension is appended.
            if (filter == null) {
                _selectedFilter = null;
            } else if (! (filter instanceof SwingFileFilter)) {
                _selectedFilter = null;
            } else {
                _selectedFilter = ((SwingFileFilter)filter).getSybFileFilter();
            }

            if (_selectedFilter != null) {
                // append an extension to the selected file names if needed
                String[] extensions = _selectedFilter.getExtensions();

                // Find the first extension that doesn't have wildcards
                String onlyExtension = null;
                // Patterns containing '?' or '*' cannot be appended to a name, so only the first
                // plain extension counts.
                for (int e=0; e<extensions.length; e++) {
                    if (extensions[e].indexOf('?') == -1 && 
                        extensions[e].indexOf('*') == -1) {
                        onlyExtension = extensions[e];
                        break;
                    }
                }

                // If we have a non-wild-card extension, then go
                // and append the extension as needed.  
                if (onlyExtension != null) {
                    // The extension is appended only if the name has no dot and the filter rejects
                    // it. For example, "report" with filter {"txt"} becomes "report.txt".
                    for (int s=0; s<_selectedFiles.length; s++) {
                        //  File name does NOT have an extension
                        if (_selectedFiles[s].getName().indexOf(".") < 0) {
                            // and does not accept file name
                            if (! _selectedFilter.accept(_selectedFiles[s])) {
                                // append extension
                                _selectedFiles[s] = new File(
                                    _selectedFiles[s].toString() + "." + 
                                    onlyExtension);
                            }
                        }
                    }
                } else {
                    // Otherwise default to the _defaultExtension if set
                    if (_defaultExtension != null && 
                        _defaultExtension.length() != 0) {

                        // With the default extension "htm", "page" becomes "page.htm". "page.HTM"
                        // is kept because the comparison ignores case.
                        String ext = "." + _defaultExtension;

                        for (int s=0; s<_selectedFiles.length; s++) {
                            // Check for case where user specifis "foo." and then
                            // wants no extension
                            String name = _selectedFiles[s].getName();
                            // A trailing dot, as in "foo.", means the user wants no extension
                            // added.
                            if (!name.endsWith(".")) {
                                boolean append = true;
                                // A name no longer than ".htm" cannot already end with it. Such
                                // names, including ".htm" itself, always get the extension
                                // appended.
                                if (name.length() > ext.length()) {
                                    append = !name.regionMatches(
                                        true, name.length()- ext.length(), 
                                        ext, 0, ext.length());
                                }
                                if (append) {
                                    _selectedFiles[s] = new File(
                                        _selectedFiles[s].toString() + ext);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // User cancelled dialog 
            _selectedFiles = null;
            // Both results are cleared, so a cancel reports null from both getters.
            _selectedFilter = null;
        }
    }


    /**
     * Shows the AWT FileDialog. It asks again until the user cancels or picks a name that passes
     * the open, save and character checks.
     */
    private void showAWTDialog(Window parent, File directory, File defaultFile)
    {
        Frame awtParentFrame;
        // FileDialog requires a Frame owner, so any other Window is replaced by a new, unshown
        // Frame.
        if (parent instanceof Frame) {
            awtParentFrame = (Frame)parent;
        } else {
            // AWT dialog must have a parent Frame. Make one up.
            awtParentFrame = new Frame();
        }

        String pickTitle = _title;
        // With no caller title, the localized "Open" or "Save" text is used, depending on the OPEN
        // bit alone.
        if (_title == null) {
            // If the dialog is of OPEN type, display Open dialog, else Save.
            if ((_flags & OPEN_SAVE_MASK) == OPEN) {
                SybFileChooserResourcesBase res;

                // Get a resource bundle that corresponds to the Locale
                // for this VM and pull the OPEN_TITLE title
                try {
                    res = (SybFileChooserResourcesBase)
                        ResourceBundle.getBundle(
                            "com.sybase.util.SybFileChooserResources"
                        );
                } catch (MissingResourceException e) {
                    res = null;
                }
                
                pickTitle = res.get(SybFileChooserResourcesBase.OPEN_TITLE);
            }
            else {
                SybFileChooserResourcesBase res;

                // Get a resource bundle that corresponds to the Locale
                // for this VM and pull the SAVE_TITLE title
                try {
                    res = (SybFileChooserResourcesBase) 
                        ResourceBundle.getBundle(
                            "com.sybase.util.SybFileChooserResources"
                        );
                } catch (MissingResourceException e) {
                    res = null;
                }
                
                pickTitle = res.get(SybFileChooserResourcesBase.SAVE_TITLE);
            }
        }

        // Create the AWT Dialog
        FileDialog awtFileDlg = new FileDialog(awtParentFrame, pickTitle);

        // Set the FileDialog's mode.
        if ((_flags & SAVE) == SAVE) {
            awtFileDlg.setMode(FileDialog.SAVE);
        } else {
            awtFileDlg.setMode(FileDialog.LOAD);
        }

        if (directory == null) {
            String pathName = System.getProperty("user.dir");
            if (pathName != null) {
                directory = new File(pathName);
            } 
        }

        // Set the open FileDialog's directory.
        awtFileDlg.setDirectory(directory.toString());

        if (defaultFile != null) {
            awtFileDlg.setFile(defaultFile.toString());
        }

        // Create inner-class FilenameFilter to implement file type filtering.
        class MultipleTypeFilter implements FilenameFilter {
            /**
             * A name is listed if any one of the filters accepts it.
             */
            public boolean accept(File dir, String name) {
                File filter = new File(dir, name);
                for (int f=0; f<_filters.length; f++) {
                    if (_filters[f].accept(filter)) {
                        return true;
                    }
                }
                return false;			
            }
        }

        // Set open FileDialog's File filter.
        awtFileDlg.setFilenameFilter(new MultipleTypeFilter());
        
        // Keep showing the dialog until the user cancels or makes a
        // valid choice.
        _selectedFilter = null;
        while (true) {            
            String fileName;
            
            // Make the selection based on the type choosing.
            awtFileDlg.show();
			
            // Get the chosen selectedFileName. Return if none.
            fileName = awtFileDlg.getFile();
	    // A null name from getFile means the user cancelled, and _selectedFiles stays null.
	    if (fileName == null) break;
	    
            // Names containing the path or path-list separator are rejected and the dialog is
            // shown again.
            if ((fileName.indexOf(File.separatorChar) >=0) ||
		(fileName.indexOf(File.pathSeparatorChar) >= 0)) {

               SybFileChooserResourcesBase res;
                try {
                    res = (SybFileChooserResourcesBase)
                        ResourceBundle.getBundle(
                        "com.sybase.util.SybFileChooserResources");
                } catch (MissingResourceException e) {
                    res = null;
                }
                JOptionPane.showMessageDialog( awtParentFrame,
                    res.getFormatted("IllegalCharacterInFileName", File.separator,
                    File.pathSeparator), 
                    pickTitle,
                    JOptionPane.ERROR_MESSAGE);
                continue;
            }

	    // The default extension is added only when saving and only to a name with no dot, so
	    // "notes" becomes "notes.htm".
	    if (((_flags & OPEN_SAVE_MASK) == SAVE) && 
	        (_defaultExtension != null) && 
	        (fileName.indexOf(".") == -1)) {
		    fileName = fileName + "." + _defaultExtension;
            }

            File selectedFile = new File(awtFileDlg.getDirectory(), fileName);
            
            // Dialog is of OPEN type: the file must exist.
            if ((_flags & OPEN_SAVE_MASK) == OPEN) {
                // If the file doesn't exist, then show error and keep going
                if (!selectedFile.exists()) {
                    SybFileChooserResourcesBase res;
                    try {
                        res = (SybFileChooserResourcesBase) 
                            ResourceBundle.getBundle(
                                "com.sybase.util.SybFileChooserResources");
                    } catch (MissingResourceException e) {
                        res = null;
                    }
                    JOptionPane.showMessageDialog( awtParentFrame,
                        res.getFormatted("FileNotFound", selectedFile.getName()), 
                        pickTitle,
                        JOptionPane.ERROR_MESSAGE);
                    continue;
                }
            } else if (!Platform.isWindows() && 
                       selectedFile.exists() && 
                       ((_flags & NO_OVERWRITE_PROMPT) == 0)) {

                SybFileChooserResourcesBase res;
                try {
                    res = (SybFileChooserResourcesBase) 
                        ResourceBundle.getBundle(
                            "com.sybase.util.SybFileChooserResources");
                } catch (MissingResourceException e) {
                    res = null;
                }
                int answer = JOptionPane.showConfirmDialog( awtParentFrame,
                    res.getFormatted("OverwritePrompt", selectedFile.getName()),
                    pickTitle,
                    JOptionPane.YES_NO_OPTION);
                // Only an explicit No reshows the dialog. Closing the prompt in any other way
                // accepts the file.
                if (answer == JOptionPane.NO_OPTION) {
                    continue;
                }
            }

            // Assume selection is OK and bail out
            _selectedFiles = new File[1];
            _selectedFiles[0] = selectedFile;

            // The first filter that accepts the file becomes the selected filter. If none accepts
            // it, the filter stays null.
            for (int f=0; f<_filters.length; f++) {
                if (_filters[f].accept(selectedFile)) {
                    _selectedFilter = _filters[f];
                    break;
                }
            }
            break;
        }
    }

    /**
     * A JFileChooser that reads button text and mnemonic from its owner and enforces the
     * open-existence and save-overwrite rules.
     */
    static class MyJFileChooser extends JFileChooser {
        private final SybFileChooser owner;

        MyJFileChooser(SybFileChooser owner) {
            this.owner = owner;
        }
        
        /**
         * Gives an array in both selection modes, with one element when multi-select is off.
         */
        File [] sybGetSelectedFilesArray() {
            File [] result;
            
            if (isMultiSelectionEnabled()) {
                result = super.getSelectedFiles();
            } else {
                result = new File[] { super.getSelectedFile() };
            }
            
            return result;
        }
        
        /**
         * Returning without calling super keeps the dialog open, so the user can correct the
         * choice.
         */
        public void approveSelection() {
            // Filters are already enforced, but we also must check that
            // the files exist when opening.

            File [] files = sybGetSelectedFilesArray();

            if ((owner._flags & OPEN_SAVE_MASK) == OPEN) {

                for (int f=0; f < files.length; f++) {
                    File file = files[f];
                    
                    if (!file.exists()) {
                        // Show Swing dialog not found popup
                        String title = getDialogTitle();
                        if (title == null) {
                            title = getUI().getDialogTitle(this);                            
                        }

                        SybFileChooserResourcesBase res;
                        try {
                            res = (SybFileChooserResourcesBase) 
                                ResourceBundle.getBundle(
                                    "com.sybase.util.SybFileChooserResources");
                        } catch (MissingResourceException e) {
                            res = null;
                        }
                        JOptionPane.showMessageDialog(this, 
                            res.getFormatted("FileNotFound", file.getName()),
                            title,
                            JOptionPane.ERROR_MESSAGE);

                        // One missing file blocks the whole selection.
                        return;
                    }
                }
            }

            if ((owner._flags & OPEN_SAVE_MASK) == SAVE 
                    && (owner._flags & NO_OVERWRITE_PROMPT) == 0) {
                SybFileChooserResourcesBase res;

                for (int f=0; f < files.length; f++) {
                    File file = files[f];

                    // Check for overwrites
                    if (file.exists()) {
                        // Show Swing dialog asking to overwrite
                        String title = getDialogTitle();
                        if (title == null) {
                            title = getUI().getDialogTitle(this);                            
                        }

                        try {
                            res = (SybFileChooserResourcesBase) 
                                ResourceBundle.getBundle(
                                    "com.sybase.util.SybFileChooserResources");
                        } catch (MissingResourceException e) {
                            res = null;
                        }
                        int answer = JOptionPane.showConfirmDialog(this, 
                            res.getFormatted("OverwritePrompt", file.getName()),
                            title,
                            JOptionPane.YES_NO_OPTION);

                        if (answer == JOptionPane.NO_OPTION) {
                            // Declining any one existing file blocks the whole selection. Files
                            // after it are not asked about.
                            return;
                        }
                    }
                }
            }

            // Reached only when every check passed, or when neither OPEN nor SAVE alone is set.
            super.approveSelection();
        }

        //override
        public String getApproveButtonText() {
            String text;
            
            // owner can be null if JFileChooser calls this from its own constructor, before the
            // field is assigned.
            if (owner != null && owner.getApproveButtonText() != null) {
                text = owner.getApproveButtonText();
            } else {
                text = super.getApproveButtonText();
            }
            
            return text;
        }

        //override
        public int getApproveButtonMnemonic() {
            int mnemonic;

            // The owner's mnemonic is used even when it is -1. The Swing value is used only before
            // owner is set.
            if (owner != null) {
                mnemonic = owner.getApproveButtonMnemonic();
            } else {
                mnemonic = super.getApproveButtonMnemonic();
            }

            return mnemonic;
        }

    }
}
