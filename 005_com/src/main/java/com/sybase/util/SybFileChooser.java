/*
 * Offers one API for choosing files or folders. It picks, by platform and flags, among a native
 * Windows dialog run through FileDlg, a customised JFileChooser, an AWT FileDialog and a
 * SybFolderChooser. The constructor fixes the dialog kind, and setters store the title, button
 * text, filters and default extension. showDialog then opens the matching dialog, waits until it
 * closes, and stores the chosen files and filter for getSelectedFiles and getSelectedFilter. The
 * flag word combines an open/save choice in its low two bits, a files/folders choice in bits 16
 * and 32, and an opt-out from the overwrite prompt.
 */
package com.sybase.util;

import com.sybase.util.win32.FileDlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class SybFileChooser 
{
    
    
    
    
    
    /**
     * Callers combine one open/save value with one files/folders value, and optionally
     * NO_OVERWRITE_PROMPT.
     */
    public static final int OPEN	                        = 1;
    
    
    
    public static final int SAVE	   	                = 2;
    /**
     * Selects the open/save bits; code compares the masked value with OPEN or SAVE.
     */
    private static final int OPEN_SAVE_MASK		= 3;
    
    
    
    
    public static final int FILES	                        = 16;
    
    
    
    
    public static final int FOLDERS	                = 32;
    
    
    
    
    /**
     * Equals FILES | FOLDERS, so masking with FILES_AND_FOLDERS_MASK yields FILES, FOLDERS, both,
     * or 0 when neither was given.
     */
    public static final int FILES_AND_FOLDERS	= 48;
    private static final int FILES_AND_FOLDERS_MASK	= 48;
    
    
    
    /**
     * Only save dialogs read this bit; it suppresses the confirmation when the chosen file already
     * exists.
     */
    public static final int NO_OVERWRITE_PROMPT     	= 256;
    
    
    /**
     * Dialog implementations: the constructor stores one in _type and showDialog switches on it.
     */
    protected static final int AWT_TYPE 			= 0;
    protected static final int SWING_TYPE 			= 1;
    protected static final int WINDOWS_FILE_TYPE 	= 2;
    
    
    protected int _type = SWING_TYPE;
    
    
    
    /**
     * showNativeDialog can rewrite the open/save bits of this field when custom button text is set
     * on a save dialog.
     */
    protected int _flags;
    
    
    
    /**
     * When null, showDialog installs a single all-files filter for the length of one call.
     */
    protected SybFileFilter[] _filters = null;
    
    
    protected SybFileFilter _initialFilter = null;
    
    
    /**
     * Zero-based position of _initialFilter in _filters, or -1 when no filters are set.
     */
    protected int _initialFilterIndex = -1;
    
    
    /**
     * Filter in use when the user approved, or null; each dialog path sets it.
     */
    protected SybFileFilter _selectedFilter = null;
    
    
    /**
     * Result of the last showDialog: null when cancelled, otherwise holds at least one file.
     */
    protected File[] _selectedFiles = null;
    
    
    protected String _title = null;
    
    
    protected String _approveButtonText = null;
    
    
    protected int _approveButtonMnemonic = -1;
    
    
    protected String _approveButtonToolTipText = null;
    
    
    protected ArrayList _listenerList = new ArrayList();	 
    
    /**
     * Set by the native dialog thread and polled by the event-pumping loop on the calling thread.
     */
    protected boolean _done; 
    
    /**
     * Stored without a dot. showDialog sets it to the empty string when it supplies the all-files
     * filter, which stops showNativeDialog from taking an extension from the filter.
     */
    protected String _defaultExtension = null;
    
    /**
     * Only the native folder browser receives this text.
     */
    protected String _directoryBrowserText = null;
    public SybFileChooser(int flags) 
    {
        _flags = flags;
        
        // Chosen once here. macOS gets AWT, which showDialog still routes by flags. Windows gets
        // the native dialog only when DLLLoader.isInstalled() is true and the flags don't ask for
        // files and folders together. Example: on Windows with the library installed, OPEN | FILES
        // gives WINDOWS_FILE_TYPE while OPEN | FILES_AND_FOLDERS gives SWING_TYPE.
        if (Platform.isMacOS()) 
        { 
            _type = AWT_TYPE;
        } 
        else if (Platform.isWindows()) 
        {
            if (DLLLoader.isInstalled() && (flags & FILES_AND_FOLDERS_MASK) != FILES_AND_FOLDERS) 
            {
                _type = WINDOWS_FILE_TYPE;
            } 
            else 
            {
                _type = SWING_TYPE;
            }
        } 
        else 
        {
            _type = SWING_TYPE;
        }
    }   
    
    
    
    
    
    public void setApproveButtonText(String approveButtonText) 
    {
        _approveButtonText = approveButtonText;
    }
    
    
    
    
    
    public String getApproveButtonText() 
    {
        return _approveButtonText;
    }   
    
    
    
    
    
    public void setApproveButtonMnemonic(int mnemonic)
    {
        _approveButtonMnemonic = mnemonic;
    }
    
    
    
    
    
    public int getApproveButtonMnemonic() 
    {
        return _approveButtonMnemonic;
    }
    
    
    
    
    
    public void setApproveButtonToolTipText(String toolTipText) 
    {
        _approveButtonToolTipText = toolTipText;
    }
    
    
    
    
    
    public String getApproveButtonToolTipText() 
    {
        return _approveButtonToolTipText;
    }
    
    
    
    
    public void setTitle(String title)
    {
        _title = title;
    }
    
    
    
    
    
    /**
     * Keeps at most three characters, so "html" is stored as "htm"; a null argument throws
     * NullPointerException.
     */
    public void setDefaultExtension(String ext)
    {
        if (ext.length() <= 3)
        {
            _defaultExtension = ext;
        }
        else
        {
            _defaultExtension = ext.substring(0, 3);
        }
    }
    
    
    
    
    
    public String getDefaultExtension()
    {
        return _defaultExtension;
    }
    
    
    
    
    public void setDirectoryBrowserText(String text)
    {
        _directoryBrowserText = text;
    }
    
    
    
    
    
    public String getDirectoryBrowserText()
    {
        return _directoryBrowserText;
    }
    
    
    
    
    
    /**
     * The array is kept by reference. An index outside 0..length-1 throws IllegalArgumentException
     * before any field changes, so an empty array is always rejected.
     */
    public void setFilters(SybFileFilter[] filters, int initialFilterIdx)
    {
        if (initialFilterIdx < 0 || initialFilterIdx >= filters.length)
        {
            throw new IllegalArgumentException("Initial filter must be betwen 0 and " + (filters.length - 1));
        }
        
        _filters = filters;
        _initialFilter = filters[initialFilterIdx];
        _initialFilterIndex = initialFilterIdx;
    }   
    
    
    
    
    
    public SybFileFilter[] getFilters() 
    {
        return _filters;
    }
    
    
    
    
    public File[] getSelectedFiles()
    {
        return _selectedFiles;
    }
    
    
    
    
    
    public File getSelectedFile()
    {
        // Returns the first selected file, or null when nothing was chosen.
        return (_selectedFiles == null) ? null : _selectedFiles[0];
    }
    
    
    
    
    
    
    
    public boolean showDialog(Window parent, File defaultDir, File initialSelection)
    {
        // Cleared first, so a cancelled dialog leaves getSelectedFiles returning null and
        // showDialog returning false.
        _selectedFiles = null;
        
        
        // A directory given as the selection becomes the start directory. A file is split into its
        // parent as start directory and its bare name as selection; for example, /tmp/a.txt gives
        // start directory /tmp and selection a.txt.
        if (initialSelection != null)
        {
            if (initialSelection.isDirectory())
            {
                defaultDir = initialSelection;
                initialSelection = null;
            }
            else
            {
                File dir = initialSelection.getParentFile();
                if (dir != null)
                {
                    defaultDir = dir;
                    initialSelection = new File(initialSelection.getName());
                }
            }
        }
        
        
        
        
        // Without caller filters, an all-files filter is installed for this call only and removed
        // at the end. The empty default extension set here stays after the call.
        boolean addedAllFilter = false;
        if (_filters == null)
        {
            setFilters(new SybFileFilter[] {SybFileFilter.getAllFilesFilter()}, 0);
            if (_defaultExtension == null)
            {
                _defaultExtension = "";
            }
            addedAllFilter = true;
        }
        
        // AWT shows only files-only requests, sending folders to the folder chooser and
        // files-and-folders to Swing. The native path hands files-and-folders to Swing, and the
        // Swing type also uses the folder chooser for folders-only.
        switch (_type) 
        {
        case AWT_TYPE:
            if ( (_flags & FILES_AND_FOLDERS_MASK) == FILES) 
            {
                showAWTDialog(parent, defaultDir, initialSelection);
            } 
            else if ( (_flags & FILES_AND_FOLDERS_MASK) == FOLDERS) 
            {
                showFolderDialog(parent, defaultDir);
            } 
            else 
            {
                showSwingDialog(parent, defaultDir, initialSelection);
            }
            break;
        case WINDOWS_FILE_TYPE:
            if ((_flags & FILES_AND_FOLDERS_MASK) == FILES_AND_FOLDERS) 
            {
                showSwingDialog(parent, defaultDir, initialSelection);
            } 
            else 
            {
                showNativeDialog(parent, defaultDir, initialSelection);
            }
            break;
        case SWING_TYPE:
            if ((_flags & FILES_AND_FOLDERS_MASK) == FOLDERS) 
            {
                showFolderDialog(parent, defaultDir);
            } 
            else 
            {
                showSwingDialog(parent, defaultDir, initialSelection);
            }
            break;
        }

        // Removes the temporary filter so the next call decides again whether one is needed.
        if (addedAllFilter)
        {
            _filters = null;
            _initialFilter = null;
            _initialFilterIndex = -1;
        }
        
        return (_selectedFiles != null);
    }
    
    
    
    
    
    
    
    private void showNativeDialog(Window parent, File defaultDir, File initialSelection)
    {
        
        // Parameter block carrying settings to the native call and the chosen name and filter
        // index back. A helper thread runs the blocking native call while this thread keeps the
        // event queue pumped.
        FileDlg.PB pb = new FileDlg.PB();

        
        
        
        // Each filter adds its display text and its patterns, each ending in a NUL, and the spec
        // ends with one more NUL; patterns are joined with File.pathSeparator. Example: filter
        // "Text" with txt and log gives "Text\0*.txt;*.log\0" on Windows, and the whole spec ends
        // "\0\0".
        StringBuffer filterSpec = new StringBuffer();
        for (int i = 0; i < _filters.length; i++)
        {
            filterSpec.append(_filters[i].getDisplayText());
            filterSpec.append('\0');
            String[] extensions = _filters[i].getExtensions();
            for (int j = 0; j < extensions.length; j++)
            {
                if (j > 0)
                {
                    filterSpec.append(File.pathSeparator);
                }
                filterSpec.append("*.");
                filterSpec.append(extensions[j]);
            }
            filterSpec.append('\0');
        }
        filterSpec.append('\0');
        
        
        
        final String initialFile;
        if (initialSelection == null)
        {
            initialFile = null;
        }
        else
        {
            initialFile = initialSelection.toString();
        }
        
        
        final String initialDirStr;
        // A missing or nonexistent start directory falls back to the user.dir working directory.
        if (defaultDir == null || !defaultDir.exists())
        {
            defaultDir = new File(System.getProperty("user.dir"));
        }
        if (defaultDir == null)
        {
            initialDirStr = null;
        }
        else
        {
            initialDirStr = defaultDir.toString();
        }
        
        
        // OFN_HIDEREADONLY
        int flags = 0x4;
        
        if ( (_flags & OPEN_SAVE_MASK) == OPEN)
        {
            // OFN_FILEMUSTEXIST | OFN_PATHMUSTEXIST
            flags = flags | 0x1800;
        }
        
        // The save overwrite prompt is added unless NO_OVERWRITE_PROMPT is set.
        if ( (_flags & OPEN_SAVE_MASK) == SAVE)
        {
            if ( (_flags & NO_OVERWRITE_PROMPT) == 0)
            {
                // OFN_OVERWRITEPROMPT
                flags = flags | 0x2;
            }
        }
        
        pb.title = _title;
        pb.filter = filterSpec.toString();
        // The native index is one-based, so our first filter, index 0, is passed as 1.
        pb.initialFilterIndex = _initialFilterIndex + 1;
        pb.initialFileName = initialFile;
        pb.initialDirectory = initialDirStr;
        pb.options = flags;
        pb.fileName = null;  
        pb.directoryBrowserText = _directoryBrowserText;
        // An explicit default extension wins, including the empty one set with the all-files
        // filter. Otherwise the initial filter's first extension is used, unless that filter is
        // the object getAllFilesFilter returns.
        if (_defaultExtension != null)
        {
            pb.defaultExtension = _defaultExtension;
        }
        else if (_filters.length > 0)
        {
            
            
            SybFileFilter allFiles = SybFileFilter.getAllFilesFilter();
            if (_filters[_initialFilterIndex] != allFiles)
            {
                pb.defaultExtension = _filters[_initialFilterIndex].getExtensions()[0];
            }
        }
        
        if (_approveButtonText != null && _approveButtonText.length() != 0)
        {
            String approveText = _approveButtonText;
            // Puts & before the first occurrence of the mnemonic character to mark the access key.
            // Example: "Export" with mnemonic 'x' becomes "E&xport".
            if (_approveButtonMnemonic != -1)
            {
                int index = approveText.indexOf(_approveButtonMnemonic);
                if (index != -1)
                {
                    approveText = approveText.substring(0, index) +
                        "&" + approveText.substring(index);
                }
            }
            pb.buttonText = approveText;
            // A save dialog with custom button text is shown as an open
            // dialog that still prompts before overwriting.
            if ( (_flags & OPEN_SAVE_MASK) == SAVE)
            {
                // After this rewrite the thread below takes the open branch, so getOpenFileName
                // shows the dialog.
                _flags = (_flags & ~OPEN_SAVE_MASK) | OPEN;
                if (pb.title == null)
                {
                    pb.title = SybFileChooserResources.getBundle().get("SaveTitle");
                }
                pb.options = pb.options | 0x2; 
            }
        }
        
        
        // Must be cleared before the thread starts, since the loop below stops as soon as it reads
        // true.
        _done = false;
        Thread t = new Thread(new Runnable()
        {
            public void run()
            {
                
                // Folder mode is checked first, then save, then open. The native call returns only
                // when the user closes the dialog, and writes the result into pb.
                if ( (_flags & FILES_AND_FOLDERS_MASK) == FOLDERS)
                {
                    FileDlg.browseForDirectory(pb);
                }
                else if ( (_flags & OPEN_SAVE_MASK) == SAVE)
                {
                    FileDlg.getSaveFileName(pb);
                }
                else
                {
                    FileDlg.getOpenFileName(pb);
                }
                _done = true;
            }
        }
        );     
        t.start();
        try
        {
            while (true)
            {
                
                
                // Waits briefly for the thread, then hands control to EventQueuePumper with a
                // condition that stays true while the dialog is open. This keeps the application's
                // windows responsive and repainted in the meantime.
                t.join(50);
                if (_done)
                {
                    break;
                }
                
                EventQueuePumper.pump(new EventQueuePumper.Condition()
                    {
                        public boolean keepGoing()
                        {
                            return !_done;
                        }
                    });
                
                if (parent != null)
                {
                    parent.repaint();
                }
            }
        }
        catch (InterruptedException e)
        {
            // An interrupted wait is reported as a cancel.
            pb.fileName = null;
        }
        
        // A null or empty name means the user cancelled; this path returns one file at most.
        if (pb.fileName != null && pb.fileName.length() > 0)
        {
            _selectedFiles = new File[] {new File(pb.fileName)};

            
            
            // Converts the one-based native index back. Values out of range, including 0, leave no
            // selected filter.
            if (pb.filterIndex < 1 || pb.filterIndex > _filters.length)
            {
                _selectedFilter = null;
            }
            else
            {
                _selectedFilter = _filters[pb.filterIndex - 1];
            }
        }
    }
    
    
    
    
    
    
    private void showSwingDialog(Window parent, File defaultDir, File initialSelection) 
    {
        // Configures a MyJFileChooser from the stored settings and shows it modally. On approval
        // it copies the files and filter back, adding an extension to names that lack one.
        MyJFileChooser chooser = new MyJFileChooser();
        
        
        // Falls back to the working directory; if user.dir is unset, the chooser keeps its own
        // starting directory.
        if (defaultDir == null || !defaultDir.exists())
        {
            String userDir = System.getProperty("user.dir");
            if (userDir != null)
            {
                defaultDir = new File(userDir);
            }
            else
            {
                defaultDir = null;
            }
        }
        if (defaultDir != null)
        {
            chooser.setCurrentDirectory(defaultDir);
        }
        
        
        if (initialSelection != null)
        {
            chooser.setSelectedFile(initialSelection);
            chooser.ensureFileIsVisible(initialSelection);
        }
        
        if (_title != null)
        {
            chooser.setDialogTitle(_title);
        }
        
        
        if ( (_flags & FILES_AND_FOLDERS_MASK) == FILES) 
        {
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        } 
        else if ((_flags & FILES_AND_FOLDERS_MASK) == FOLDERS) 
        {
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        } 
        else if ((_flags & FILES_AND_FOLDERS_MASK) == FILES_AND_FOLDERS) 
        {
            chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        }
        
        if (_approveButtonText != null)
        {
            chooser.setApproveButtonText(_approveButtonText);
            chooser.setApproveButtonMnemonic(_approveButtonMnemonic);
            chooser.setApproveButtonToolTipText(_approveButtonToolTipText);
        }
        
        
        chooser.resetChoosableFileFilters();
        // Only the caller's filters are offered, so each choosable filter maps back to a
        // SybFileFilter.
        chooser.setAcceptAllFileFilterUsed(false);   
        
        SwingFileFilter[] swingFilters =
            new SwingFileFilter[_filters.length];
        int initialIndex = -1;
        
        for (int i = 0; i < _filters.length; i++) 
        {
            swingFilters[i] = new SwingFileFilter(_filters[i]);
            chooser.addChoosableFileFilter(swingFilters[i]);
            // Matched by identity with _initialFilter, which setFilters took from this same array.
            if (_initialFilter == _filters[i])
            {
                initialIndex = i;
            }
        }
        if (initialIndex != -1)
        {
            chooser.setFileFilter(swingFilters[initialIndex]);   
        }
        
        
        int dialogType;
        // Only the SAVE bit is tested here; any other flags open an open dialog.
        if ( (_flags & SAVE) == SAVE)
        {
            dialogType = chooser.showSaveDialog(parent);
        }
        else
        {
            dialogType = chooser.showOpenDialog(parent);
        }
        
        if (dialogType == JFileChooser.APPROVE_OPTION) 
        {
            _selectedFiles = chooser.sybGetSelectedFilesArray();
            
            
            // A filter not built here, or none at all, leaves no selected filter and skips the
            // extension handling.
            FileFilter filter = chooser.getFileFilter();
            
            if (filter == null)
            {
                _selectedFilter = null;
            }
            else if (filter instanceof SwingFileFilter)
            {
                _selectedFilter = ((SwingFileFilter)filter).getSybFileFilter();
            }
            else
            {
                
                _selectedFilter = null;
                
            }
            
            if (_selectedFilter != null)
            {
                
                
                // Use the first extension of the filter without wildcards.
                String[] ext = _selectedFilter.getExtensions();
                String defaultExt = null;
                for (int i = 0; i < ext.length; i++)
                {
                    if (ext[i].indexOf('?') == -1 && ext[i].indexOf('*') == -1)
                    {
                        defaultExt = ext[i];
                        break;
                    }
                }
                
                if (defaultExt != null)
                {
                    
                    
                    // A name with no dot that the selected filter rejects gets the first plain
                    // extension. Example: with extensions txt and log, if the filter rejects
                    // "notes" it becomes "notes.txt". A dotted name such as "notes.md" is left
                    // alone.
                    for (int i = 0; i < _selectedFiles.length; i++)
                    {
                        if (_selectedFiles[i].getName().indexOf(".") < 0)
                        {
                            
                            
                            if (!_selectedFilter.accept(_selectedFiles[i]))
                            {
                                _selectedFiles[i] = new File(_selectedFiles[i].toString() + "." + defaultExt);
                            }
                        }
                    }
                }
                else if (_defaultExtension != null &&
                         _defaultExtension.length() != 0)
                {
                    
                    
                    // Reached when every extension of the filter holds ? or *, or it has none.
                    // Names already ending in the extension, in any case, or ending in "." keep
                    // their name. Example: with default "sql", "query" becomes "query.sql" and
                    // "QUERY.SQL" is kept.
                    String dotExt = "." + _defaultExtension;
                    for (int i = 0; i < _selectedFiles.length; i++)
                    {
                        String name = _selectedFiles[i].getName();
                        if (!name.endsWith("."))
                        {
                            boolean needExtension = true;
                            if (name.length() > dotExt.length())
                            {
                                needExtension = !name.regionMatches(
                                    true,
                                    name.length() - dotExt.length(),
                                    dotExt,
                                    0,
                                    dotExt.length());
                            }
                            if (needExtension)
                            {
                                _selectedFiles[i] =
                                    new File(_selectedFiles[i].toString() + dotExt);
                            }
                        }
                    }
                }
            }
            
        }
        else
        {
            // A cancel or error clears both results, so getSelectedFilter from an earlier call
            // does not linger.
            _selectedFiles = null;
            _selectedFilter = null;
        }
    }

    
    
    
    
    
    
    
    private void showAWTDialog(Window parent, File defaultDir, File initialSelection) 
    {
        // FileDialog needs a Frame owner, so a parent that is not a Frame gets a new Frame that is
        // never shown.
        Frame frame = null;
        if (parent instanceof Frame)
        {
            frame = (Frame)parent;
        }
        else
        {
            frame = new Frame();
        }
        
        String title = _title;
        // Without a caller title, the resource bundle supplies an open or save title by mode.
        if (_title == null)
        {
            if ((_flags & OPEN_SAVE_MASK) == OPEN) 
            {
                title = SybFileChooserResources.getBundle().get("OpenTitle");
            } 
            else 
            {
                title = SybFileChooserResources.getBundle().get("SaveTitle");
            }
        }
        
        FileDialog dialog = new FileDialog(frame, title);
        if ((_flags & SAVE) == SAVE) 
        {
            dialog.setMode(FileDialog.SAVE);
        } 
        else 
        {
            dialog.setMode(FileDialog.LOAD);
        }
        
        
        // Only a null start directory is replaced by the working directory here.
        if (defaultDir == null)
        {
            String userDir = System.getProperty("user.dir");
            if (userDir != null)
            {
                defaultDir = new File(userDir);
            }
        }
        
        dialog.setDirectory(defaultDir.toString());
        
        
        if (initialSelection != null)
        {
            dialog.setFile(initialSelection.toString());
        }
        
        
        
        
        // A file stays listed when any configured filter accepts it.
        FilenameFilter awtFilter = new FilenameFilter()
            {
                public boolean accept(File dir, String name)
                {
                    boolean accept = false;
                    File f = new File(dir, name);
                    for (int i = 0; i < _filters.length; i++)
                    {
                        if (_filters[i].accept(f))
                        {
                            accept = true;
                            break;
                        }
                    }
                    return accept;
                }
            };
        
        
        dialog.setFilenameFilter(awtFilter);
        
        
        // Stays null unless an accepted file matches one of the filters.
        _selectedFilter = null;

        
        
        // The dialog is shown again until a valid file is chosen or it is cancelled.
        
        boolean keepGoing = false;
        // keepGoing turning true ends the loop; each failed check sets it back to false so the
        // dialog opens again with the same settings.
        while (!keepGoing) 
        {
            dialog.setVisible(true);
            
            keepGoing = true;
            String fileName = dialog.getFile();
            
            if (fileName != null) 
            {
                // The file is built from getDirectory() plus this name, so a typed name containing
                // a separator or path separator is rejected with a message.
                if (fileName.indexOf(File.separatorChar) >= 0 ||
                    fileName.indexOf(File.pathSeparatorChar) >= 0) 
                {
                    keepGoing = false;
                    
                    SybOptionPane.showMessageDialog(
                        frame,
                        SybFileChooserResources.getBundle().getFormatted("IllegalCharacterInFileName",
                                                                         File.separator,
                                                                         File.pathSeparator),
                        title,
                        JOptionPane.ERROR_MESSAGE); 
                } 
                else 
                {
                    // Only save adds the default extension, and only to names with no dot:
                    // "report" with default "txt" becomes "report.txt".
                    if ((_flags & OPEN_SAVE_MASK) == SAVE) 
                    {
                        if (_defaultExtension != null)
                        {
                            if (fileName.indexOf(".") == -1)
                            {
                                fileName += "." + _defaultExtension;
                            }
                        }
                    }
                    
                    File file = new File(dialog.getDirectory(), fileName);
                    
                    
                    if ((_flags & OPEN_SAVE_MASK) == OPEN) 
                    {
                        if (!file.exists()) 
                        {
                            keepGoing = false;
                            
                            SybOptionPane.showMessageDialog(
                                frame,
                                SybFileChooserResources.getBundle().getFormatted("FileNotFound",
                                                                                 file.getName()),
                                title,
                                JOptionPane.ERROR_MESSAGE); 
                        }
                    }
                    else
                    {
                        
                        // Skipped on Windows or when NO_OVERWRITE_PROMPT is set; answering No
                        // reopens the dialog.
                        if (!Platform.isWindows() && file.exists() && (_flags & NO_OVERWRITE_PROMPT) == 0) 
                        {
                            int result = SybOptionPane.showConfirmDialog(
                                frame,
                                SybFileChooserResources.getBundle().getFormatted("OverwritePrompt",
                                                                                 file.getName()),
                                title,
                                JOptionPane.YES_NO_OPTION); 
                            if (result == JOptionPane.NO_OPTION) 
                            {
                                keepGoing = false;
                            }
                        }
                    }
                    
                    if (keepGoing)
                    {
                        _selectedFiles = new File[] {file};
                        // The first filter that accepts the file is recorded; if none does, no
                        // filter is reported.
                        for (int i = 0; i < _filters.length; i++)
                        {
                            if (_filters[i].accept(file))
                            {
                                _selectedFilter = _filters[i];
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    
    
    
    public SybFileFilter getSelectedFilter()
    {
        return _selectedFilter;
    }
    
    
    
    private void showFolderDialog(Window parent, File defaultDir)
    {
        SybFolderChooser chooser;
        // A Dialog parent becomes the chooser's owner; any other parent is passed as a Frame.
        if (parent instanceof Dialog)
        {
            chooser = new SybFolderChooser((Dialog)parent);
        }
        else
        {
            chooser = new SybFolderChooser((Frame)parent);
        }
        
        // A cancel leaves _selectedFiles null as showDialog set it, and the chooser is destroyed
        // either way.
        File folder = chooser.open(_title, null, defaultDir);
        if (folder != null)
        {
            _selectedFiles = new File[] {folder};
        }
        chooser.destroy();
    }
    
    
    
    
    
    /**
     * JFileChooser subclass that checks choices before closing and reads its button text and
     * mnemonic from the outer chooser. It opens inside a SybModalDialog.
     */
    class MyJFileChooser extends JFileChooser 
    {
        
        
        
        /**
         * Gives one array in either selection mode; in single mode it holds the one selected file.
         */
        File[] sybGetSelectedFilesArray() 
        {
            File[] selected;
            if(isMultiSelectionEnabled()) 
            {
                selected = super.getSelectedFiles();
            } 
            else 
            {
                selected = new File[] {super.getSelectedFile()};
            }
            return selected;
        }
        
        
        /**
         * Returning without calling super keeps the dialog open. In open mode the first missing
         * file shows an error and stops; in save mode each existing file asks to overwrite, and No
         * stops at once.
         */
        public void approveSelection() 
        {
            File[] curFiles = sybGetSelectedFilesArray();
            
            
            if ((_flags & OPEN_SAVE_MASK) == OPEN) {
                
                for (int i = 0; i < curFiles.length; i++)
                {
                    File f = curFiles[i];
                    if (!f.exists()) 
                    {
                        String title = getDialogTitle();
                        if (title == null) 
                        {
                            // Falls back to the UI's default title when none was set.
                            title = getUI().getDialogTitle(this);
                        }
                        SybOptionPane.showMessageDialog(this,
                                                        SybFileChooserResources.getBundle().getFormatted("FileNotFound",
                                                                                                         f.getName()),
                                                        title,
                                                        JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            
            
            
            if ((_flags & OPEN_SAVE_MASK) == SAVE &&
                (_flags & NO_OVERWRITE_PROMPT) == 0) 
            {
                for (int i = 0; i < curFiles.length; i++)
                {
                    File f = curFiles[i];
                    if (f.exists()) 
                    {
                        String title = getDialogTitle();
                        if (title == null) 
                        {
                            title = getUI().getDialogTitle(this);
                        }
                        
                        int result = SybOptionPane.showConfirmDialog(this,
                                                                     SybFileChooserResources.getBundle().getFormatted("OverwritePrompt",
                                                                                                                      f.getName()),
                                                                     title,
                                                                     JOptionPane.YES_NO_OPTION);
                        if (result == JOptionPane.NO_OPTION) 
                        {
                            return;
                        }
                    }
                }
            }
            super.approveSelection();
        }
        
        /**
         * The Swing UI reads this when building the approve button, so the outer chooser's text
         * wins whenever it is set.
         */
        public String getApproveButtonText() 
        {
            String str;
            if (SybFileChooser.this != null &&
                SybFileChooser.this.getApproveButtonText() != null) 
            {
                str = SybFileChooser.this.getApproveButtonText();
            } 
            else 
            {
                str = super.getApproveButtonText();
            }
            return str;
        }
        
        public int getApproveButtonMnemonic() 
        {
            int mnemonic;
            if (SybFileChooser.this != null)
            {
                // Returns the outer chooser's mnemonic, which is -1 until setApproveButtonMnemonic
                // is called.
                mnemonic = SybFileChooser.this.getApproveButtonMnemonic();
            } 
            else 
            {
                mnemonic = super.getApproveButtonMnemonic();
            }
            return mnemonic;
            
        }
        
        protected JDialog createDialog(Component parent) 
            throws HeadlessException 
        {
            // Builds the dialog JFileChooser shows, using a SybModalDialog owned by the parent's
            // window; a window that is not a Frame is cast to Dialog.
            String title = getUI().getDialogTitle(this);
            getAccessibleContext().setAccessibleDescription(title);
            
            JDialog dialog;
            Window window = SybOptionPane.getWindowForComponent(parent);
            if (window instanceof Frame) {
                dialog = new SybModalDialog((Frame)window, title);
            } else {
                dialog = new SybModalDialog((Dialog)window, title);
            }
            
            dialog.setComponentOrientation(this.getComponentOrientation());
            
            Container contentPane = dialog.getContentPane();
            contentPane.setLayout(new BorderLayout());
            contentPane.add(this, BorderLayout.CENTER);

            // Window decorations are switched to the file-chooser style only when the look and
            // feel supports them.
            if (JDialog.isDefaultLookAndFeelDecorated()) 
            {
                boolean supportsWindowDecorations = 
                    UIManager.getLookAndFeel().getSupportsWindowDecorations();
                
                if (supportsWindowDecorations) 
                {
                    dialog.getRootPane().setWindowDecorationStyle(JRootPane.FILE_CHOOSER_DIALOG);
                }
            }
            // Packed first so the size is known before centring over the parent.
            dialog.pack();
            dialog.setLocationRelativeTo(parent);
            return dialog;
        }
    }
}
