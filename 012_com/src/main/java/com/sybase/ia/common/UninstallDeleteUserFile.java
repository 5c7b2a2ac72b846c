package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.ia_db.SyInstallRegistry;
import com.zerog.ia.api.pub.VariableAccess;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * The common class contains methods to delete user files. This class is used by
 * UninstallDeleteUserFileAction, UninstallDeleteUserFileConsole and 
 * UninstallDeleteUserFilePanel.
 */
public class UninstallDeleteUserFile
{
    // All directories should not be deleted when uninstalling products.
    private String uninstallerDir     = null;  // $SYBASE/sybuninstall
    private String uninstallerJVM     = null;  // $SYBASE/jre
    private String uninstallerJVM32   = null;  // $SYBASE/jre32
    private String uninstallerJVM64   = null;  // $SYBASE/jre64
    private String logDir             = null;  // $SYBASE/log
    private String sybInstallRegDir   = null;  // $SYBASE/Sybase_Install_Registry

    private String UNINSTALLERDIR     = "sybuninstall";
    private String UNINSTALLERJVM     = "jre";
    private String UNINSTALLERJVM32   = "jre32";
    private String UNINSTALLERJVM64   = "jre64";
    private String LOGDIR             = "log";
    private String SYBINSTALLREGDIR   = "Sybase_Install_Registry";

    private String VPDFILE            = "vpd.properties";

    // If uninstall successfully, then $UNINSTALL_SUCCESS$ will be SUCCESS.
    private String UNINSTALLSUCCESS   = "SUCCESS";
    private String UNINSTALLINCOMPLETE= "INCOMPLETE";

    /**
     * Attribute read from each remaining product node to log its ID.
     */
    public static final String UID = "id";

    // A string that separates elements of a File path. Windows uses "\", 
    // Unix uses "/".
    private static final String FILE_SEP = File.separator;
    // Used to delete user files.
    private String[]      files        =   new String[0];
    private ArrayList     array        =   null;
    private ArrayList     arraydir     =   null;
    private File          deleteFile   =   null;
    private boolean       hasDeletedFiles = false;
    private VariableAccess variableAccess = null;
    private String        sybase          = null;
    private SyInstallRegistry siReg       = null;
    private boolean delUserFiles = false;
    private IALog iaLog = null;
    // The folder where the user files need to be deleted. 
    // It is set on GUI var $UNINSTALL_DEL_FILE_SCOPE_<n>$
    private ArrayList uninstallScope = new ArrayList();
    /**
     * Windows is detected when os.name, lowercased, starts with "win"; this picks where
     * hasProductInSybase() looks for vpd.properties.
     */
    private boolean isWindows = System.getProperty("os.name").toLowerCase().startsWith("win");

    /**
     * Gets the variable access and si_reg.xml.
     * @param variableAccess the variableAccess is used to
     * get install variables set on GUI.
     * @param iaLog the log object
     */
    public UninstallDeleteUserFile( VariableAccess variableAccess, IALog iaLog )
    {
        String scope = null;
        int i = 1;

        this.variableAccess = variableAccess;
        this.sybase = this.variableAccess.substitute("$USER_INSTALL_DIR$");
        this.siReg = new SyInstallRegistry(sybase);
        this.iaLog = iaLog;

        // Uninstall scope.
        while (true)
        {
            // Scope variables are read as _1, _2, ... and the loop stops at the first null or
            // empty value. With _1 and _3 set but _2 empty, only _1 is used.
            scope = this.variableAccess.substitute("$UNINSTALL_DEL_FILE_SCOPE_" + i + "$");
            if (scope != null && scope.length() > 0)
            {
                uninstallScope.add(scope);
                i += 1;
            }
            else
            {
                break;
            }
        }
    }

    /**
     * Determines whether user files can be deleted.
     * User files can be deleted only if uninstall is successful and
     * $SYBASE contains no other products and there is user files in $SYBASE.
     */
    public boolean canDeleteFiles()
    {
        String status = variableAccess.substitute("$UNINSTALL_SUCCESS$");

        // Uninstallation may also be "INCOMPLETE".
        if (!status.equalsIgnoreCase(UNINSTALLSUCCESS) && !status.equalsIgnoreCase(UNINSTALLINCOMPLETE))
        {
            iaLog.log(-2, "UninstallDeleteUserFile: Uninstall not successful; skipping UninstallDeletePanel");
            // Uninstallation is neither successful nor incomplete
            return false;
        }

        // Products are checked before the scan, so a full traversal of $SYBASE is avoided while
        // products remain.
        if (hasProductInSybase())
        {
            iaLog.log(-2, "UninstallDeleteUserFile: $SYBASE still has other sybase products, can not delete user files.");
            return false;
        }

        // Get the name list of user files.
        files = filesInSybase();
        if ( files.length == 0 )
        {
            iaLog.log(-2, "UninstallDeleteUserFile: There is no user files, can not delete user files.");
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Deletes user files.
     * This method is usually used to delete user files that
     * installer created after all products are uninstalled.
     */
    public boolean deleteFiles()
    {
        boolean noError = true;

        // With the flag unset nothing is deleted and true is returned.
        if (getDeleteUserFiles())
        {
            // Forces the next filesInSybase() call to rescan the disk.
            hasDeletedFiles = true;
            // Delete all the files in $SYBASE.
            for(int i = 0; i < files.length; i++)
            {
                deleteFile = new File(files[i]);
                try
                {
                    // Only a thrown exception clears noError. File.delete() reports an ordinary
                    // failure by returning false.
                    deleteFile.delete();
                    iaLog.log(-2, "UninstallDeleteUserFile: Deleting " + files[i] + "...");
                }
                catch(Exception e)
                {
                    iaLog.log(97, "UninstallDeleteUserFile: " + e.toString());
                    noError = false;
                }
            }

            // Delete all the empty directories in $SYBASE in reverse order.
            if ( arraydir != null && arraydir.size() > 0 )
            {
                String path = null;
                // findFiles() adds each directory before descending into it, so arraydir lists
                // parents before children. Walking it backwards empties children first.
                // File.delete() removes a directory only when it is empty, so a directory still
                // holding files stays.
                for (int i = arraydir.size()-1; i >= 0; i--)
                {
                    path = (String)arraydir.get(i);
                    deleteFile = new File(path);
                    try
                    {
                        deleteFile.delete();
                        iaLog.log(-2, "UninstallDeleteUserFile: Deleting empty Directory " + path + "...");
                    }
                    catch(Exception e)
                    {
                        iaLog.log(97, "UninstallDeleteUserFile: " + e.toString());
                        noError = false;
                    }
                }
            }
        }

        return noError;
    }

    /**
     * Returns a list of user files in $SYBASE.
     *
     * If uninstallScope has values, then traverse $SYBASE/<uninstallScope>, 
     * otherwise, traverse $SYBASE. Note that $SYBASE might have jre path.
     */
    public String[] filesInSybase()
    {  
        // The list is cached. It is rebuilt only when it is empty or after deleteFiles() ran, so
        // canDeleteFiles() followed by filesInSybase() scans the disk once.
        if (files.length == 0 || hasDeletedFiles)
        {
            // Files have been deleted, so the list has to be built again.
            hasDeletedFiles = false;

            array = new ArrayList();
            arraydir =  new ArrayList();

            uninstallerDir   = uninstallDirectory();
            uninstallerJVM   = uninstallJVMDirectory();
            uninstallerJVM32 = sybase + UninstallDeleteUserFile.FILE_SEP + UNINSTALLERJVM32;
            uninstallerJVM64 = sybase + UninstallDeleteUserFile.FILE_SEP + UNINSTALLERJVM64;
            logDir           = uninstallLogDirectory();
            sybInstallRegDir = sybInstallRegDirectory();

            if (uninstallScope.size() != 0)
            {
                // There is uninstall scope, traversing each
                // $SYBASE/<UNINSTALL_DEL_FILE_SCOPE_<n>$ directory.
                String scopeDir = null;
                for (int i = 0; i < uninstallScope.size(); i++)
                {
                    // Excluded directories are compared as exact strings of $SYBASE plus separator
                    // plus name. So they are skipped only directly under $SYBASE: $SYBASE/sub/log
                    // is still collected.
                    scopeDir = sybase + UninstallDeleteUserFile.FILE_SEP + uninstallScope.get(i);
                    iaLog.log(-2, "UninstallDeleteUserFile: filesInSybase() - uninstall scope is " + scopeDir);
                    // Scope entries that are not existing directories are skipped. A scope root is
                    // never added to arraydir, so it is kept; likewise $SYBASE itself when there
                    // is no scope.
                    if (new File(scopeDir).isDirectory())
                    {
                        findFiles(scopeDir);
                    }
                }
            }
            else
            {
                // There is no uninstall scope, traversing $SYBASE.
                findFiles(sybase);
            }
            
            if ( array.size() > 0 )
            {
                files = (String[]) array.toArray(new String[0]);
            }
            else
            {
                files = new String[0]; 
                iaLog.log(97, "UninstallDeleteUserFile: No user files in $SYBASE; skipping UninstallDeletePanel.");
            }
            // arraydir is kept after the scan because deleteFiles() needs it; the file list is
            // already copied into files.
            array = null;

            Runtime.getRuntime().gc();
        }

        return files;
    }

    // Traverses the $SYBASE directory and collect all files and
    // sub directory' files in a String array.
    private void findFiles(String dir)
    {
        String path = null;

        try 
        {
            // All files in the parent.
            File[] files = new File(dir).listFiles();

            // listFiles() returns null for an unreadable directory, which is then skipped.
            if ( files != null && files.length > 0 )
            {
                // Recursion is depth-first. Files go to array; directories, except the six kept
                // ones, go to arraydir before their contents.
                for( int i = 0; i < files.length; i++ )
                {
                    path = files[i].toString();

                    if( files[i].isDirectory() )
                    {
                        // Exception: If the dir is $SYBASE/sybuninstall, 
                        // $SYBASE/jre, $SYBASE/jre32, $SYBASE/jre64, $SYBASE/log,
                        // $SYBASE/Sybase_Install_Registry, then do not delete.
                        // Put the dir to the ArrayList, and remove it eventually.
                        if (!path.equals(uninstallerDir) && !path.equals(uninstallerJVM) &&
                            !path.equals(uninstallerJVM32) && !path.equals(uninstallerJVM64) &&
                            !path.equals(logDir) && !path.equals(sybInstallRegDir))
                        {
                            arraydir.add(path);
                            findFiles(path);
                        }
                    }
                    else
                    {
                        array.add(path);  
                    }
                }
            }//if
        }
        catch(Exception e)
        {
            // An exception stops the walk of this directory only; entries collected so far are
            // kept.
            iaLog.log(97, "UninstallDeleteUserFile: " + e.toString());
        }
    }

    // Returns a boolean value of whether there is sybase products still in $SYBASE.
    private boolean hasProductInSybase()
    {
        try 
        {
            // Check whether vpd.properties is empty.
            String s = "";
            // On Windows vpd.properties is looked up in $WIN_WINDOWS$, elsewhere in $SYBASE. A
            // non-empty file means products remain.
            String file = isWindows ? variableAccess.substitute("$WIN_WINDOWS$") + UninstallDeleteUserFile.FILE_SEP + VPDFILE : sybase + UninstallDeleteUserFile.FILE_SEP + VPDFILE;
            iaLog.log(-2, "UninstallDeleteUserFile.hasProductInSybase(): vpd file is " + file);

            File vpdfile = new File(file);
            if(vpdfile.isFile() && vpdfile.length() > 0)
            {
                iaLog.log(-2, "UninstallDeleteUserFile: $SYBASE still has products - vpd.properties is not empty.");
                return true;
            }

            // Check whether si_reg.xml has other product tag.
            Node[] productList = siReg.getProductNodeList();
            if ( productList == null || productList.length == 0 )
            {
                return false;
            }
            else
            {
                iaLog.log(-2, "UninstallDeleteUserFile: $SYBASE still has products - si_reg.xml has other product tag.");
                // Remaining products are printed.
                for(int i = 0; i < productList.length; i++ )
                {
                    String productID = siReg.getNodeProperty(productList[i], UID);
                    iaLog.log(-2, "UninstallDeleteUserFile: Remain product ID: " + productID);
                }
                return true;
            }
        }
        catch(Exception e)
        {
            iaLog.log(97, "UninstallDeleteUserFile: " + e.toString());
            // Any failure counts as "products remain", so an error never leads to deleting user
            // files.
            return true;
        }
    }

    // Returns the $SYBASE/jre directory.
    private String uninstallJVMDirectory()
    {
        return sybase + UninstallDeleteUserFile.FILE_SEP + UNINSTALLERJVM;
    }

    // Returns the $SYBASE/sybuninstall directory.
    private String uninstallDirectory()
    {
        return sybase + UninstallDeleteUserFile.FILE_SEP + UNINSTALLERDIR;
    }

    // Returns the $SYBASE/log directory.
    private String uninstallLogDirectory()
    {
        return sybase + UninstallDeleteUserFile.FILE_SEP + LOGDIR;
    }

    // Returns the $SYBASE/Sybase_Install_Registry directory.
    private String sybInstallRegDirectory()
    {
        return sybase + UninstallDeleteUserFile.FILE_SEP + SYBINSTALLREGDIR;
    }

    /**
     * Sets property - deleteUserFiles.
     * @param delUserFiles If delUserFiles is set to true,  delete user files
     * otherwise keep user files.
     */
    public void setDeleteUserFiles( boolean delUserFiles )
    {
        this.delUserFiles = delUserFiles;
    }

    /**
     * Gets property - deleteUserFiles.
     */
    public boolean getDeleteUserFiles()
    {
        return delUserFiles;
    }
}
