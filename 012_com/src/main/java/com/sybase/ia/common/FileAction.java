/*
 * Copies, moves or deletes files as an installer custom action, driven by the installer variables
 * FILE_ACTION_SOURCE, FILE_ACTION_TARGET, FILE_ACTION_ACTION, FILE_ACTION_IGNORE_FILE_TIMESTAMP
 * and FILE_ACTION_DO_BACKUP. install reads them through readIAVariables, runs copy and/or delete,
 * and writes the settings plus every path the copy created into the uninstall log, each prefixed
 * with '#'. uninstall reads that log back in the same order and deletes the recorded paths; if the
 * settings cannot be read it re-reads the variables and repeats the configured action instead.
 * copy recurses through directories and '*' patterns, matched by the inner WildcardFilter, and
 * fills copiedList as it goes.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.SybaseFileUtil;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The fields hold the settings for one run; install resets copiedList, and both install and
 * uninstall replace _ialog before anything logs.
 */
public class FileAction extends CustomCodeAction
{
    // Constants representing different actions.
    public static final int COPY	  = 0;
    /**
     * uninstall compares the number parsed from the log against these constants, so their values
     * must match what install wrote.
     */
    public static final int MOVE	  = 1;
    public static final int DELETE	  = 2;
    
    public FileAction()
    {}
    
    /**
     * installation procedure for this custom action
     */
    @Override
    public void install(InstallerProxy ip) throws InstallException
    {
        // _ialog must be set first because readIAVariables and every copy or delete step log
        // through it.
        CustomError customError = (CustomError) ip.getService(CustomError.class);
        _ialog = new IALog(customError);

        // Read variable values from the installer
        if (!readIAVariables(ip))
        {
            // On an unknown action nothing is written to the uninstall log, so uninstall finds no
            // stored settings and takes its fallback path.
            return;
        }

        // Do the real dirty work.
        copiedList = new ArrayList();
        switch (action)
        {
            case COPY:
                copy(iaSource, iaTarget);
                break;

            case MOVE:
                // For MOVE the source is deleted only when copy reports success; copy returns
                // false on an exception or when the target is a file where a directory is needed.
                if (copy(iaSource, iaTarget))
                    delete(iaSource);
                break;

            case DELETE:
                delete(iaSource);
                break;
        }

        // Store the initialization values.
        try
        {
            // Record layout read back by uninstall: five '#'-prefixed settings (source, target,
            // action number, ignoreTimeStamp, doBackup), then the created paths. The '#' keeps
            // each entry non-empty and is stripped by substring(1) when read.
            DataOutput out = ip.getLogOutput();
            out.writeUTF("#" + iaSource);
            out.writeUTF("#" + iaTarget);
            out.writeUTF("#" + action);
            out.writeUTF("#" + ignoreTimeStamp);
            out.writeUTF("#" + doBackup);
            
            // Paths are written newest first so that on uninstall a directory's files are deleted
            // before the directory, which File.delete removes only when empty. E.g. copiedList
            // [/b/conf, /b/conf/a.xml] is written as /b/conf/a.xml, then /b/conf.
            if(action != DELETE && copiedList.size() > 0)
            {
                //undo files in reverse order.
                for(int i = copiedList.size()-1; i >=0; i--)
                {
                    String file = copiedList.get(i).toString();
                    out.writeUTF("#" + file);
                }
            }
        }
        catch (Exception ignore)
        {}    
    }
    
    /**
     * Uninstall procedure for this custom action
     */
    @Override
    public void uninstall(UninstallerProxy up) throws InstallException
    {
        CustomError customError = (CustomError) up.getService(CustomError.class);
        _ialog = new IALog(customError);
        boolean isOrphan = false;
        // Entries must be read in exactly the order install wrote them.
        DataInput in = up.getLogInput();

        try
        {
            // substring(1) strips the '#' prefix; a missing or malformed entry throws and sends
            // control to the fallback below.
            iaSource = in.readUTF().substring(1);
            iaTarget = in.readUTF().substring(1);
            action = Integer.parseInt(in.readUTF().substring(1));
            ignoreTimeStamp = Boolean.valueOf(in.readUTF().substring(1)).booleanValue();
            doBackup = Boolean.valueOf(in.readUTF().substring(1)).booleanValue();

            // A DELETE run recorded no created paths, so there is nothing to undo.
            if(action == DELETE)
            {
                //uninstalling delete file action is not supported.
                return;
            }
        }
        catch (Exception e)
        {
            // No stored values: fall back to the installer variables.
            isOrphan = true;
        }

        // Fallback: without stored settings the current installer variables are read and the
        // configured action is performed again, and the undo loop below is skipped.
        if (isOrphan)
        {
            if (!readIAVariables(up))
            {
                return;
            }
            switch (action)
            {
                case COPY:
                    copy(iaSource, iaTarget);
                    return;

                case MOVE:
                    if (copy(iaSource, iaTarget))
                        delete(iaSource);
                    return;

                case DELETE:
                    delete(iaSource);
                    return;
            }
            return;
        }
        
        //delete the newly copied file.
        try
        {
            // Loops until readUTF throws at the end of the log; each path is one copiedList entry,
            // deleted in the stored newest-first order.
            while (true)
            {               
                String file = in.readUTF().substring(1);
                delete(file);
            }                    
        }
        catch (Exception eof)
        {
        }
    }
    
    @Override
    public String getInstallStatusMessage()
    {
        return CommonResourceGetter.getString("file_action_description");
    }
    
    @Override
    public String getUninstallStatusMessage()
    {
        return CommonResourceGetter.getString("file_action_description");
    }
    
    /**
     * Get all the installer variables we will use.
     */
    private boolean readIAVariables(IAProxy ip)
    {
        // Get the source files
        iaSource = ip.substitute("$FILE_ACTION_SOURCE$");
        // substitute resolves the $...$ reference through the installer; the common IAProxy type
        // lets install and uninstall share this method.
        _ialog.log(-2, "FileAction.readIAVariables(): FILE_ACTION_SOURCE = " + iaSource);

        // Get the target files
        iaTarget = ip.substitute("$FILE_ACTION_TARGET$");
        _ialog.log(-2, "FileAction.readIAVariables(): FILE_ACTION_TARGET = " + iaTarget);

        // Get the action
        action = getAction(ip.substitute("$FILE_ACTION_ACTION$"));
        // Any value other than copy, move or delete stops the action; fields already read keep
        // their new values.
        if (action == -1)
        {
            // Invalid action.
            _ialog.log(97, "FileAction.readIAVariables(): $FILE_ACTION_ACTION$ is invalid.  It must be copy, move, or delete.");
            return false;
        }
        // The two flags below use Boolean.parseBoolean, which yields true only for "true" in any
        // letter case; any other text, including an empty one, leaves ignoreTimeStamp and doBackup
        // false.
        _ialog.log(-2, "FileAction.readIAVariables(): FILE_ACTION_ACTION = " + ip.substitute("$FILE_ACTION_ACTION$"));

        // Check timestamp.  Ignore or not.
        ignoreTimeStamp = Boolean.parseBoolean(ip.substitute("$FILE_ACTION_IGNORE_FILE_TIMESTAMP$"));
        _ialog.log(-2, "FileAction.readIAVariables(): FILE_ACTION_IGNORE_FILE_TIMESTAMP = " + ignoreTimeStamp);

        // Backup existing files ?
        doBackup = Boolean.parseBoolean(ip.substitute("$FILE_ACTION_DO_BACKUP$"));
        _ialog.log(-2, "FileAction.readIAVariables(): FILE_ACTION_DO_BACKUP = " + doBackup);

        return true;
    }

    /**
     * Convert the string action into a numeric equivalent.
     */ 
    private int getAction(String action)
    {
        // Matching ignores case, so "Move" and "DELETE" are accepted; -1 signals an unknown name
        // to readIAVariables.
        if (action.equalsIgnoreCase("copy"))
            return COPY;

        if (action.equalsIgnoreCase("move"))
            return MOVE;

        if (action.equalsIgnoreCase("delete"))
            return DELETE;

        return -1;
    }

    /**
     * Perform the copy with wildcard and unconditional directory copy.
     */ 
    private boolean copy(String source, String target)
    {
        // List of files/dirs backup
        ArrayList fList = new ArrayList();

        // fList holds only the backups taken in this call; each recursive call keeps its own list
        // and handles its own rollback or cleanup.
        try
        {
            File srcFile = new File(source);
            File tgtFile = new File(target);
            File srcParent = srcFile.getParentFile();
            File tgtParent = tgtFile.getParentFile();
            // wSource starts as the source's parent directory and is used to build full paths for
            // wildcard matches; the directory branch overwrites it with the child pattern.
            String wSource = srcParent.getAbsolutePath();
            String wTarget = tgtParent.getAbsolutePath();

            // Without '*' the source names one entry, and the branch depends on what exists on
            // disk now. E.g. source /a/x.jar with an existing directory /b copies to /b/x.jar.
            if (source.indexOf(FILTER) == -1)
            {
                if ( srcFile.isFile() && tgtFile.isDirectory() )
                {
                    target = target + File.separator + srcFile.getName();
                    // Take backup if the target file already exists.
                    String fName = target;
                    if (SybaseFileUtil.isFile(fName))
                    {
                        // An existing target is renamed to target.bak before copying, and the .bak
                        // path is recorded so it can be renamed back on failure or deleted when
                        // doBackup is false.
                        SybaseFileUtil.moveFile(fName, fName + ".bak", true);
                        fList.add(fName + ".bak");
                    }
                    copyFile(source, target);
                    copiedList.add(target);
                }
                else if ( srcFile.isDirectory() )
                {
                    // Attempt to copy a dir to a file.
                    if (tgtFile.isFile())
                    {
                        _ialog.log(97, CommonResourceGetter.getString("file_action_target_is_file", target));
                        return false;
                    }
                    target = target + File.separator + srcFile.getName();
                    _ialog.log(-2, "FileAction.copy(): Create directory " + target);
                    SybaseFileUtil.createDirectory(target);
                    // The directory is recorded before its contents, which the reversed uninstall
                    // log relies on.
                    copiedList.add(target);
                    //now copy all child files:
                    wSource = source + File.separator + "*";
                    // The recursive result is not checked; failures inside it are logged and
                    // rolled back within that call.
                    copy(wSource, target);
                }
                else
                {
                    // Attempt to copy a file to a file
                    if (SybaseFileUtil.isFile(source))
                    {
                        // Reached when the target is not an existing directory, so target is used
                        // as the destination file name itself.
                        if (SybaseFileUtil.isFile(target))
                        {
                            String fName = target;
                            SybaseFileUtil.moveFile(fName, fName + ".bak", true);
                            fList.add(fName + ".bak");
                        }
                        copyFile(source, target);
                        copiedList.add(target);
                    }
                    else
                    {
                        // A missing source is only logged; copy still returns true.
                        _ialog.log(97, "FileAction.copy(): " + source + " is not a file or directory.");
                    }
                }
            }
            else
            {
                // Attempt to copy wildcard to a file.
                if (SybaseFileUtil.isFile(target))
                {
                    // A pattern can only be copied into something that is not a file.
                    _ialog.log(97, CommonResourceGetter.getString("file_action_target_is_file", target));
                    return false;
                }

                // Resolve wildcard expression.
                String[] sourceFileNames = srcParent.list(new WildcardFilter(srcFile.getName()));
                for (int i = 0; i < sourceFileNames.length; i++)
                {
                    String sourcePath = wSource + File.separator + sourceFileNames[i];
                    copy(sourcePath, target);
                }
            }
        }
        catch (Exception e)
        {
            // Do recursive rollback.
            try
            {
                // Rollback walks the backups newest first and renames each one back by cutting the
                // four-character ".bak" suffix: /b/x.jar.bak becomes /b/x.jar.
                for (int i = fList.size()-1; i >= 0; i--)
                {
                    String fName = fList.get(i).toString();
                    File bakFile = new File(fName);
                    if(bakFile.isFile())
                    {
                        String bakFileSurname = fName.substring(0, fName.length() - 4);
                        File oldFile = new File(bakFileSurname);
                        bakFile.renameTo(oldFile);
                    }
                    else if (bakFile.isDirectory()) //the backup fName is a dir.
                    {                        
                    }
                    // File.list returns null for a path that is not a directory, so a .bak renamed
                    // away above, or an empty directory, is deleted; a non-empty directory is
                    // left.
                    String [] fList1 = bakFile.list();
                    if(fList1 == null || fList1.length == 0) 
                    {
                        bakFile.delete();
                    }
                }
            }
            catch (Exception e1)
            {
                //nothing to do
            }
                        
            // The error is logged and false returned; copiedList keeps any entries added before
            // the failure.
            _ialog.log(97, e.getMessage());
            return false;
        }

        try
        {
            // No backup wanted: remove the backup files taken above.
            if(!doBackup)
            {
                _ialog.log(-2, "FileAction.copy(): Remove backup files.");
                // Runs only after a successful copy; directories among the backups are removed
                // only when empty.
                for (int i = fList.size()-1; i >= 0; i--)
                {
                    String fName = fList.get(i).toString();
                    File bakFile = new File(fName);
                    if(bakFile.isFile())
                    {
                        bakFile.delete();
                    }
                    else if (bakFile.isDirectory())
                    {
                        String [] fList1 = bakFile.list();
                        if(fList1 == null || fList1.length == 0) 
                        {
                            bakFile.delete();
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            //ignore any remove error.
            _ialog.log(-2, e.getMessage());
        }
        return true;
    }

    /**
     *  Delete files (with wildcard supported) or directory.
     */	
    public boolean delete(String source)
    {
        // Public, and used both for MOVE sources and for undoing copiedList entries at uninstall.
        try
        {
            File srcFile = new File(source);

            if (source.indexOf(FILTER) == -1)
            {
                // Have a file.
                _ialog.log(-2, "FileAction.delete(): deleting file/directory " + source);
                // File.delete removes a file or an empty directory only; its result is ignored, so
                // this path returns true even when nothing was removed.
                srcFile.delete();
                return true;
            }

            File srcParent = srcFile.getParentFile();

            // Resolve wildcard expression.
            String[] sourceFileNames = srcParent.list(new WildcardFilter(srcFile.getName()));

            // A pattern with no matches counts as success.
            if (sourceFileNames == null || sourceFileNames.length == 0)
            {
                _ialog.log(-2, "FileAction.delete(): Nothing to delete in " + srcParent.getAbsolutePath());
                return true;
            }

            // Only entries directly in the parent directory that match the pattern are removed;
            // the search does not descend, and non-empty matched directories stay.
            for (int i = 0; i < sourceFileNames.length; i++)
            {
                String fileToDelete = srcParent.getAbsolutePath() + File.separator + sourceFileNames[i];
                _ialog.log(-2, "FileAction.delete(): deleting " + fileToDelete);
                File h1 = new File(fileToDelete);
                h1.delete();
            }
            return true;
        }
        catch (Exception e)
        {
            _ialog.log(97, e.toString());
        }
        // Reached only after an exception.
        return false;
    }

    /**
     *  Copy a file and check timestamp.
     */ 
    private void copyFile(String source, String target) throws Exception
    {
        // Check to see if the timestamp matters or not.
        if (!ignoreTimeStamp)
        {
            // Unless ignoreTimeStamp is set, an existing target is kept when compareFileTimeStamp
            // returns a negative number, which the log message reports as the target being newer.
            if (SybaseFileUtil.isFile(target) && SybaseFileUtil.compareFileTimeStamp(source, target) < 0)
            {
                _ialog.log(-1, "Target file " + target + " is newer; skip the copy.");
                return;
            }
        }

        // Check to see if the target directory exists or not.
        String targetDir = SybaseFileUtil.getParent(target);
        // The parent directory is created on demand, so a file-to-file copy can land in a
        // directory that does not exist yet.
        if (!SybaseFileUtil.isDirectory(targetDir))
        {
            _ialog.log(-2, "FileAction: Destination directory " + targetDir + " does not exist... create one.");
            SybaseFileUtil.createDirectory(targetDir);
        }

        _ialog.log(-2, "FileAction: Copying '" + source + "' to '" + target + "'");
        SybaseFileUtil.copyFile(source, target, true);
    }

    /**
     *  Support wildcard.
     */
    class WildcardFilter implements FilenameFilter
    {
        /**
         * On Windows the pattern is lower-cased here and each name in accept, making matching
         * there case-insensitive; elsewhere case matters.
         */
        private String filterString;

        public WildcardFilter(String fileNameFilter)
        {
            super();
            String os = System.getProperty("os.name");
            if (os.startsWith("Windows"))
            {
                filterString = fileNameFilter.toLowerCase();
            }
            else
            {
                filterString = fileNameFilter;
            }
        }

        @Override
        public boolean accept(File dir, String name)
        {
            // There is no filter string. Accept everything.
            if (filterString.length() == 0)
            {
                return true;
            }

            String os = System.getProperty("os.name");
            if (os.startsWith("Windows"))
            {
                name = name.toLowerCase();
            }

            // We have something to filter...
            int end = 0;
            boolean skipChars = false;

            // The pattern is split on '*' with the delimiters returned as tokens, e.g. "*.txt"
            // gives "*" and ".txt". end is how much of name is matched so far; a literal token
            // must occur at end, and a preceding '*' lets it jump forward to its next occurrence.
            for (StringTokenizer st = new StringTokenizer(filterString, FILTER, true); st.hasMoreTokens();)
            {
                String token = st.nextToken();

                // then we need to skip until we hit the next token
                if (skipChars)
                {
                   // After a '*', end moves to the next occurrence of this literal; if there is
                   // none, end stays and the check below fails.
                   skipChars = false;

                   // We need to skip characters up to the next occurrence of the token.
                   if (name.indexOf(token, end) > end)
                   {
                       end = name.indexOf(token, end);
                   }
                }
            
                // check for a filter expression
                if (token.equals(FILTER))
                {
                    // star has to indicate that we need to advance to the next matching part
                    skipChars = true;
                }
                // if it is not * then we can shortcut it.
                else if (name.indexOf(token, end) == end)
                {
                    end = end + token.length();
                }
                else
                {
                    // A literal not found at end stops the scan; end then falls short of the
                    // name's length and the name is rejected.
                    break;
                }

                // if this is the end...
                if (!st.hasMoreTokens())
                {
                   // if filter is at end then we know we have a match
                   if (token.equals(FILTER))
                   {
                      // A trailing '*' matches whatever is left, so ab* accepts abc.
                      end = name.length();
                   }
                   else if (name.endsWith(token))
                   {
                      // A trailing literal also accepts a name ending with it, so *.txt matches
                      // a.txt (end 1, then 5, equal to its length) but not a.txt.bak (end stops at
                      // 5 of 9).
                      end = name.length();
                   }
                }
            }
            // if we consumed the entire string, then we have a match, otherwise not.
            return (end == name.length());
        }
    }
    
    /**
     * Used both as the wildcard test in copy and delete and as the tokenizer delimiter in
     * WildcardFilter.
     */
    private String FILTER = "*";
    private int action = COPY;
    private boolean ignoreTimeStamp = false;
    private boolean doBackup = false;

    private String iaSource = "";
    private String iaTarget = "";
    /**
     * Paths created by the current install run, in creation order.
     */
    private ArrayList copiedList = new ArrayList();
    
    private IALog _ialog = null;
}
