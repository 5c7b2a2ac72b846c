/*
 * Extends JFileChooser so that, on Windows with the Windows look and feel and with
 * DLLLoader.isInstalled() true, the dialog is shown through FileDlg on a helper thread instead of
 * the Swing UI. Selection mode 2 (files and directories) always uses the Swing UI. Otherwise the
 * real FileSystemView is put back in place of MyFileSystemView, which lists no files or roots, and
 * the Swing dialog is used. While the native dialog runs, the caller polls the worker's _done flag
 * and, on the event dispatch thread, pumps pending AWT events itself. approveSelection adds
 * existence and overwrite checks with localized messages.
 */
package com.sybase.util;

import com.sybase.util.win32.FileDlg;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class NativeFileChooser extends JFileChooser
    implements Runnable
{

    /**
     * Each constructor wraps its view in MyFileSystemView, so nothing is listed until a Swing
     * dialog swaps in the real view, and each starts with the must-exist check on.
     */
    public NativeFileChooser()
    {
        super(new MyFileSystemView());
        _pb = null;
        _fileMustExist = true;
    }

    public NativeFileChooser(String s)
    {
        super(s, new MyFileSystemView());
        _pb = null;
        _fileMustExist = true;
    }

    public NativeFileChooser(File file)
    {
        super(file, new MyFileSystemView());
        _pb = null;
        _fileMustExist = true;
    }

    public NativeFileChooser(FileSystemView filesystemview)
    {
        super(new MyFileSystemView(filesystemview));
        _pb = null;
        _fileMustExist = true;
    }

    public int showDialog(Component component, String s)
    {
    	
        int i;
        // The native path needs a Windows OS name, the Windows look and feel and DLLLoader
        // reporting installed; selection mode 2 (JFileChooser.FILES_AND_DIRECTORIES) also rules it
        // out.
        boolean flag = (System.getProperty("os.name").indexOf("Windows") != -1 && UIManager.getLookAndFeel().getID().equalsIgnoreCase("Windows")) && DLLLoader.isInstalled();
        if(flag)
        {
            flag = getFileSelectionMode() != 2;
        }
        if(flag)
        {
            // Storing a non-null text makes showNativeDialog copy it into the parameter block and
            // switch the dialog type to 2.
            if(s != null)
                setApproveButtonText(s);
            i = showNativeDialog(component, getDialogType());
        } else
        {
            JFileChooser filechooser = this;
            FileSystemView filesystemview = ((JFileChooser)(filechooser)).getFileSystemView();
            if(filesystemview instanceof MyFileSystemView)
                ((JFileChooser)(filechooser)).setFileSystemView(((MyFileSystemView)(MyFileSystemView)filesystemview).getRealFileSystemView());
            i = super.showDialog(component, s);
        }
        return i;
    }

    /**
     * Overwrite prompting is turned off for the open dialog and restored afterwards, so neither
     * the native options nor approveSelection ask about replacing a file.
     */
    public int showOpenDialog(Component component)
    {
    	
        int i;
        boolean flag = _overwritePrompt;
        _overwritePrompt = false;
        
        boolean flag1 = (System.getProperty("os.name").indexOf("Windows") != -1 && UIManager.getLookAndFeel().getID().equalsIgnoreCase("Windows")) && DLLLoader.isInstalled();
        if(flag1)
        {
            flag1 = getFileSelectionMode() != 2;
        }
        
        if(!flag1)
        {
            JFileChooser filechooser = this;
            FileSystemView filesystemview = ((JFileChooser)(filechooser)).getFileSystemView();
            if(filesystemview instanceof MyFileSystemView)
                ((JFileChooser)(filechooser)).setFileSystemView(((MyFileSystemView)(MyFileSystemView)filesystemview).getRealFileSystemView());
            i = super.showOpenDialog(component);
        } else
        {
            // Type 0 makes run() call getOpenFileName.
            i = showNativeDialog(component, 0);
        }
        _overwritePrompt = flag;
        return i;
    }

    public int showSaveDialog(Component component)
    {
    	
        int i;
        boolean flag = (System.getProperty("os.name").indexOf("Windows") != -1 && UIManager.getLookAndFeel().getID().equalsIgnoreCase("Windows")) && DLLLoader.isInstalled();
        
        if(flag)
        {
            flag = getFileSelectionMode() != 2;
        }
        
        if(!flag)
        {
            JFileChooser filechooser = this;
            FileSystemView filesystemview = ((JFileChooser)(filechooser)).getFileSystemView();
            if(filesystemview instanceof MyFileSystemView)
                ((JFileChooser)(filechooser)).setFileSystemView(((MyFileSystemView)(MyFileSystemView)filesystemview).getRealFileSystemView());
            // For the Swing save dialog the must-exist check is suspended so approveSelection
            // accepts a new name, then restored.
            boolean flag1 = _fileMustExist;
            _fileMustExist = false;
            i = super.showSaveDialog(component);
            _fileMustExist = flag1;
        } else
        {
            // Type 1 makes run() call getSaveFileName.
            i = showNativeDialog(component, 1);
        }
        return i;
    }

    /**
     * Runs on the thread started by showNativeDialog. Mode 1 (directories only) browses for a
     * folder, type 1 shows a save dialog, and any other type shows an open dialog. Setting _done
     * ends the caller's wait loop, after which showNativeDialog reads the results from _pb.
     */
    public void run()
    {
        if(_dlgMode == 1)
            FileDlg.browseForDirectory(_pb);
        else
        if(_dlgType == 1)
            FileDlg.getSaveFileName(_pb);
        else
            FileDlg.getOpenFileName(_pb);
        _done = true;
    }

    
    /**
     * Keeps the dialog open by skipping super.approveSelection when a required file is missing or
     * when the user answers No to replacing an existing file. Both messages come from the
     * NativeFileChooserResources bundle, titled with the dialog title or else the UI's title.
     */
    public void approveSelection()
    {
        boolean flag = false;
        
        if(_fileMustExist)
        {
            File file = getSelectedFile();
            if(file == null || !file.exists())
            {
            	String title = getDialogTitle();
            	if(title == null)
            		title = getUI().getDialogTitle(this);

                NativeFileChooserResourcesBase localenations = null;
                try
				{
					localenations = (NativeFileChooserResourcesBase)ResourceBundle.getBundle("com.sybase.util.NativeFileChooserResources");
				} catch (MissingResourceException e1)
				{
					localenations = null;
				}
				// The not-found key is itself the English text, with {0} filled by the file name.
				JOptionPane.showMessageDialog(this, localenations.getFormatted("{0}\nFile not found.\nPlease verify the correct file name was given.", file.getName()), title, JOptionPane.ERROR_MESSAGE);                flag = true;
            }
        }

        if(_overwritePrompt)
        {
            File file1 = getSelectedFile();
            if(file1 != null && file1.exists())
            {
            	String title = getDialogTitle();
            	if(title == null)
            		title = getUI().getDialogTitle(this);

            	NativeFileChooserResourcesBase localenations = null;
            	try
				{
					localenations = (NativeFileChooserResourcesBase)ResourceBundle.getBundle("com.sybase.util.NativeFileChooserResources");
				} catch (MissingResourceException e1)
				{
					localenations = null;
				}
				// showConfirmDialog returns 1 (NO_OPTION) when the user declines, which blocks the
				// approval.
				int i = JOptionPane.showConfirmDialog(this, localenations.getFormatted("OverwritePrompt", file1.getName()), title, JOptionPane.YES_NO_OPTION);                if(i == 1)
                    flag = true;
            }
        }

        if(!flag)
            super.approveSelection();
    }

    public void setFileMustExist(boolean flag)
    {
        _fileMustExist = flag;
    }

    public boolean getFileMustExist()
    {
        return _fileMustExist;
    }

    public void setOverwritePrompt(boolean flag)
    {
        _overwritePrompt = flag;
    }

    public boolean getOverwritePrompt()
    {
        return _overwritePrompt;
    }

    public void setDirectoryBrowserText(String s)
    {
        _directoryBrowserText = s;
    }

    public String getDirectoryBrowserText()
    {
        return _directoryBrowserText;
    }

    /**
     * Builds the FileDlg parameter block, runs run() on a new thread and waits for it. Returns 0
     * (APPROVE_OPTION) when a non-empty file name comes back and 1 (CANCEL_OPTION) otherwise.
     */
    private int showNativeDialog(Component component, int i)
    {
        StringBuffer stringbuffer = new StringBuffer();
        FileFilter filefilter = getFileFilter();
        // Only filters whose description contains "(*." followed by a ")" are passed on. For "Text
        // files (*.txt)" the block gets the description, a NUL, "*.txt" and a NUL.
        FileFilter afilefilter[] = getChoosableFileFilters();
        // Index of the current filter among the choosable filters; it stays 1 when there is no
        // match.
        int k = 1;
        if(afilefilter != null)
        {
            for(int l = 0; l < afilefilter.length; l++)
            {
                if(afilefilter[l] == filefilter)
                    k = l;
                String s2 = afilefilter[l].getDescription();
                int i1 = s2.lastIndexOf("(*.");
                if(i1 != -1)
                {
                    int k1 = s2.indexOf(")", i1 + 3);
                    if(k1 != -1)
                    {
                        String s3 = s2.substring(i1 + 1, k1);
                        stringbuffer.append(s2);
                        stringbuffer.append('\0');
                        stringbuffer.append(s3);
                        stringbuffer.append('\0');
                    }
                }
            }

        }
        // An accept-all pair is appended unless some pattern already contains "*.*". The final
        // extra NUL ends the list with a double NUL.
        if(stringbuffer.indexOf("*.*") == -1)
        {
            stringbuffer.append(UIManager.getString("FileChooser.acceptAllFileFilterText", getLocale()));
            stringbuffer.append('\0');
            stringbuffer.append("*.*");
            stringbuffer.append('\0');
        }
        stringbuffer.append('\0');
        File file = getSelectedFile();
        String s = file != null ? file.toString() : null;
        File file1 = getCurrentDirectory();
        String s1 = file1 != null ? file1.toString() : null;
        // Option bits go to FileDlg unchanged: 0x1000 and 0x800 are added when the file must
        // exist, and 2 when overwrite prompting is on.
        int j = 4;
        if(_fileMustExist)
            j |= 0x1000 | 0x800;
        if(_overwritePrompt)
            j |= 2;
        Thread thread = new Thread(this);
        // The block is created once and reused; clearing fileName below ensures the result
        // reflects only this dialog.
        if(_pb == null)
            _pb = new FileDlg.PB();
        _dlgType = i;
        _dlgMode = getFileSelectionMode();
        _pb.title = getDialogTitle();
        _pb.filter = stringbuffer.toString();
        _pb.initialFilterIndex = k;
        _pb.initialFileName = s;
        _pb.initialDirectory = s1;
        _pb.options = j;
        _pb.fileName = null;
        _pb.directoryBrowserText = _directoryBrowserText;
        String s4 = getApproveButtonText();
        // A custom approve-button text is copied into the block and sets the dialog type to 2,
        // which run() treats as an open dialog.
        if(s4 != null && s4.length() != 0)
        {
            _pb.buttonText = s4;
            _dlgType = 2;
        }
        // Must be cleared before the thread starts, because run() sets it when the dialog closes.
        _done = false;
        thread.start();

        
        AWTEvent e = null;
        try{
        
        	// Waits in 50 ms slices. On the event dispatch thread it drains queued events itself
        	// between slices, so the Swing UI keeps responding while blocked here, and it stops
        	// once _done is set.
        	do
        	{
        		thread.join(50);
        		if(_done)
        			break;
        	
        		EventQueuePumper.Condition condition = new EventQueuePumper.Condition()
        		{
        			public final boolean keepGoing()
        			{
        				if(_done)
        				{
        					return false;
        				} else
        				{
        					return true;
        				}
        			}

        		};
        		EventQueue eventqueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        		// Off the dispatch thread no events are pumped; the loop only waits and repaints
        		// the parent.
        		if(EventQueue.isDispatchThread())
        		{
        			do
        			{
        				if(condition != null && !condition.keepGoing()){
        					break;
        				}
        			
        				if(eventqueue.peekEvent() == null){
        					break;
        				}
        			
        				try
        				{
        					e = eventqueue.getNextEvent();
        					Object obj = e.getSource();
        					// An ActiveEvent dispatches itself; otherwise the event goes to its
        					// Component or MenuComponent source.
        					if(e instanceof ActiveEvent)
        					{
        						((ActiveEvent)e).dispatch();
        					} else
        					if(obj instanceof Component)
        					{
        						((Component)obj).dispatchEvent(e);
        					} else
        					if(obj instanceof MenuComponent)
        					{
        						((MenuComponent)obj).dispatchEvent(e);
        					} else
        					{
        						System.err.println((new StringBuffer()).append("Unable to dispatch event: ").append(e).toString());
        					}
        				}
        				catch(InterruptedException interruptedexception)
        				{
        					break;
        				}
        				
        			} while(true);
        		}
        	
        		if(component != null)
        			component.repaint();
        	} while(true);
        }
        catch(InterruptedException interruptedexception3)
        {
            // An interrupted wait is treated as a cancel.
            _pb.fileName = null;
        }
        
        int j1;
        if(_pb.fileName != null && _pb.fileName.length() > 0)
        {
            FileFilter afilefilter1[] = getChoosableFileFilters();
            // The returned filterIndex is used only when it is at least 1 and inside the array;
            // otherwise the file filter is cleared.
            if(afilefilter1 != null && _pb.filterIndex >= 1 && _pb.filterIndex < afilefilter1.length)
                setFileFilter(afilefilter1[_pb.filterIndex]);
            else
                setFileFilter(null);
            setSelectedFile(new File(_pb.fileName));
            j1 = 0;
        } else
        {
            j1 = 1;
        }
        return j1;
    }

    private FileDlg.PB _pb;
    /**
     * Written by the helper thread and read by the waiting thread and its pump condition.
     */
    boolean _done;
    private int _dlgType;
    private int _dlgMode;
    private boolean _fileMustExist;
    private boolean _overwritePrompt;
    private String _directoryBrowserText;

    /**
     * FileSystemView that reports no files and no roots; it keeps the delegate for folder creation
     * and so the Swing fallback can restore it.
     */
    static class MyFileSystemView extends FileSystemView
    {

        MyFileSystemView()
        {
            _delegate = FileSystemView.getFileSystemView();
        }

        MyFileSystemView(FileSystemView filesystemview)
        {
            _delegate = filesystemview;
        }

        FileSystemView getRealFileSystemView()
        {
            return _delegate;
        }

        public File[] getFiles(File file, boolean flag)
        {
            return new File[0];
        }

        public File[] getRoots()
        {
            return new File[0];
        }

        public File createNewFolder(File file)
            throws IOException
        {
            return _delegate.createNewFolder(file);
        }

        FileSystemView _delegate;
    }

}
