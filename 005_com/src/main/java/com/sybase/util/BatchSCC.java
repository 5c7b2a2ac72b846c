/*
 * Implements the SCC interface by running shell command lines set up by the user, one template per
 * action, each stored under the "command" key of a profile section loaded from a file in the
 * user's home directory. getSourceControl creates a single shared instance on first use; its
 * constructor loads the profile and sets static per-action support flags, and setCommandLine
 * refreshes them. Each supported action checks its flag and throws SCCException(-14) when it is
 * unset. Otherwise it fills the template once per file and runs the commands one after another,
 * copying their output either to the SCCTextOutput given to openProject or to a console window.
 * Several other operations throw the same exception every time.
 */
package com.sybase.util;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;

/**
 * A generic SCC implementation which defines several "actions" which are
 * simply executed as a command line command.
 *
 */
class BatchSCC implements SCC {

    // ============================================================
    // Constants for the profile section keys and
    // other internally defined constants
    // ============================================================
    private static final String  PROFILE_FILENAME  = ".sybSourceControl5";

    /**
     * Section names; convertCommandIDToSectionString maps the numeric command IDs 0 to 10 onto
     * these.
     */
    private static final String  ADD_SECTION              = "add";
    private static final String  CHECKIN_SECTION          = "checkin";
    private static final String  CHECKOUT_SECTION         = "checkout";
    private static final String  DIFF_SECTION             = "diff";
    private static final String  GET_SECTION              = "get";
    private static final String  HISTORY_SECTION          = "history";
    private static final String  OPTIONS_SECTION          = "options";
    private static final String  PROPERTIES_SECTION       = "properties";
    private static final String  REMOVE_SECTION           = "remove";
    private static final String  RENAME_SECTION           = "rename";
    private static final String  UNCHECKOUT_SECTION       = "uncheckout";

    /**
     * Key inside each section whose value is the command template for that action.
     */
    private static final String  COMMAND_KEY  = "command";    

    /**
     * The profile and all flags below are static, so every caller of getSourceControl shares one
     * configuration.
     */
    private static BatchSCC   _me                   = null;
    private static Profile       _profile              = null;

    /**
     * Each flag is true when its section has a command value; the action methods and
     * supportsCommand read them.
     */
    private static boolean       _supportsAdd          = false;
    private static boolean       _supportsCheckout     = false;
    private static boolean       _supportsCheckin      = false;
    private static boolean       _supportsDiff         = false;
    private static boolean       _supportsGet          = false;
    private static boolean       _supportsHistory      = false;
    private static boolean       _supportsProperties   = false;
    private static boolean       _supportsRemove       = false;
    private static boolean       _supportsUncheckout   = false;

    /**
     * Console used for command output when no SCCTextOutput has been set; it is created on the
     * first write.
     */
    private static STDIOWindow   _window               = null;

    /**
     * The first call builds the instance and loads the profile; later calls return the same
     * object.
     */
    static SCC getSourceControl() {
        if (_me == null) {
            _me = new BatchSCC();
        }
        return _me;
    }

    private BatchSCC() {
        String home;
        String profilePath;

        home = System.getProperty("user.home");
        // For example, with user.home set to /home/u on a Unix system, the path is /home/u/
        // followed by PROFILE_FILENAME.
        profilePath = home + File.separator + PROFILE_FILENAME;
        _profile = new Profile();

        try {
            _profile.open(profilePath);
            updateSupportedCommandsFlags();
        } catch (IOException e) {
            // When the profile cannot be opened, the support flags keep their default false, so
            // each action method throws; only command 10 is still reported as supported.
            SybOptionPane.showMessageDialog(getParentFrame(),
                                  SCCResourcesBase.getMessage("M4",
                                                      e.getLocalizedMessage()),
                                  SCCResourcesBase.getMessage("M1"),
                                  JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * A section counts as supported when its command key has any value, including one that does
     * not run.
     */
    private void updateSupportedCommandsFlags() {

        _supportsAdd        = _profile.getValue(ADD_SECTION, COMMAND_KEY)
                               != null;
        _supportsCheckout   = _profile.getValue(CHECKOUT_SECTION, COMMAND_KEY)
                               != null;
        _supportsCheckin    = _profile.getValue(CHECKIN_SECTION, COMMAND_KEY)
                               != null;
        _supportsDiff       = _profile.getValue(DIFF_SECTION, COMMAND_KEY)
                               != null;
        _supportsGet        = _profile.getValue(GET_SECTION, COMMAND_KEY)
                               != null;
        _supportsHistory    = _profile.getValue(HISTORY_SECTION, COMMAND_KEY)
                               != null;
        _supportsProperties = _profile.getValue(PROPERTIES_SECTION, COMMAND_KEY)
                               != null;
        _supportsRemove     = _profile.getValue(REMOVE_SECTION, COMMAND_KEY)
                               != null;
        _supportsUncheckout = _profile.getValue(UNCHECKOUT_SECTION,
                                                COMMAND_KEY) != null;
    }

    // Replaces [FILENAME] with the file name and [$VAR] with the value of
    // the environment variable VAR.
    private String unparameterize(String cmdLine, String fileName) {
        int openBracket;
        int closeBracket;

        // A file name containing whitespace is wrapped in double quotes before it is substituted.
        if (containsWhitespace(fileName)) {
            fileName = '"' + fileName + '"';
        }

        // Edits happen in place, so each offset below indexes the text as rewritten so far.
        StringBuffer sb = new StringBuffer(cmdLine);
        int searchFrom = 0;
        // Each pass looks for [FILENAME] first and then for [$...], both from searchFrom, which
        // only moves forward. For "diff [FILENAME] [$OPTS]" with file x.c and OPTS set to -u, the
        // first pass gives "diff x.c [$OPTS]" with searchFrom 5, the second finds "[$" at 9 and
        // "]" at 14 and gives "diff x.c -u", and the third returns.
        while (true) {
            int fileNameOffset = sb.indexOf("[FILENAME]", searchFrom);
            if (fileNameOffset != -1) {
                sb.replace(fileNameOffset,
                           fileNameOffset + "[FILENAME]".length(),
                           fileName);
                searchFrom = fileNameOffset;
                continue;
            }

            openBracket = sb.indexOf("[$", searchFrom);
            if (openBracket != -1) {
                closeBracket = sb.indexOf("]", openBracket + 1);
                if (closeBracket != -1) {
                    String envVar = sb.substring(openBracket + 2, closeBracket);
                    // A name containing whitespace is left as written, and the search moves past
                    // its "[$".
                    if (containsWhitespace(envVar)) {
                        searchFrom = openBracket + 2;
                        continue;
                    }
                    String export = System.getenv(envVar);
                    // An unset variable is left as written, and the search moves past its "[$".
                    if (export == null) {
                        searchFrom = openBracket + 2;
                        continue;
                    }
                    sb.replace(openBracket, closeBracket + 1, export);
                    searchFrom = openBracket;
                    continue;
                }
            }

            // Reached when no [FILENAME] and no closed [$...] remain after searchFrom; an unclosed
            // "[$" also ends the loop.
            return sb.toString();
        }
    }

    private boolean containsWhitespace(String str) {
        boolean foundWhitespace = false;

        // Uses Character.isWhitespace; an empty string yields false.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isWhitespace(str.charAt(i))) {
                foundWhitespace = true;
                break;
            }
        }

        return foundWhitespace;
    }

    /**
     * charClass is passed on only to an SCCTextOutput; the window path ignores it and returns 0.
     */
    private int writeToWindow(int charClass, String str) {
        int   status = 0;
        SCCResourcesBase bundle = null;

        if (_textOutput == null) {
            if (_window == null) {
                bundle = SCCResourcesBase.getBundle();
                _window = new STDIOWindow(bundle.get("M1"), 1);
            } else {
                // An existing window is brought back from the minimized state and shown again
                // before the line is written.
                if (_window.getExtendedState() == Frame.ICONIFIED) {
                    _window.setExtendedState(Frame.NORMAL);
                }
                _window.setVisible(true);
            }

            _window.writeln(str);
        } else {
            status = _textOutput.write(charClass, str);
        }

        return status;
    }

    private void runCommand(String commandLine) {
        Process process;
        BufferedWriter stdInput;
        BufferedReader stdOutput;
        BufferedReader stdError;
        String line;

        // The command line itself is echoed first, in class 1, the same class used for its
        // standard output.
        writeToWindow(1, commandLine);
        try {
            process = Runtime.getRuntime().exec(commandLine);
        } catch (IOException e) {
            // When the process cannot start, the error goes out in class 3 and nothing else is
            // written, not even the trailing blank line.
            writeToWindow(3,
                          SCCResourcesBase.getMessage("M3", commandLine,
                              e.getLocalizedMessage()));
            return;
        }


        // Nothing to write to right now
        stdInput = new BufferedWriter(new OutputStreamWriter(
                                          process.getOutputStream()));
        stdOutput = new BufferedReader(new InputStreamReader(
                                           process.getInputStream()));
        stdError = new BufferedReader(new InputStreamReader(
                                          process.getErrorStream()));

        // Polls until the process exits, which blocks the calling thread: ready() lets lines be
        // read without blocking, standard output is drained before standard error, and then
        // exitValue is checked.
        while (true) {
            try {
                while (stdOutput.ready()) {
                    line = stdOutput.readLine();
                    if (line == null) {
                        break;
                    }
                    writeToWindow(1, line);
                }

                while (stdError.ready()) {
                    line = stdError.readLine();
                    if (line == null) {
                        break;
                    }
                    writeToWindow(3, line);
                }
            } catch (IOException e) {
            }

            try {
                process.exitValue();
                break;
            } catch (IllegalThreadStateException e) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                }
            }
        }

        // A blank line separates the output of one command from the next.
        writeToWindow(1, "");
    }

    private String convertCommandIDToSectionString(int commandID) {
        String str;

        // For example, ID 1 gives "checkout" and ID 8 gives "rename"; any ID outside 0 to 10 gives
        // null.
        switch (commandID) {
            case 0 :
                str = GET_SECTION;
                break;
            case 1 :
                str = CHECKOUT_SECTION;
                break;
            case 2 :
                str = CHECKIN_SECTION;
                break;
            case 3 :
                str = UNCHECKOUT_SECTION;
                break;
            case 4 :
                str = ADD_SECTION;
                break;
            case 5 :
                str = REMOVE_SECTION;
                break;
            case 6 :
                str = DIFF_SECTION;
                break;
            case 7 :
                str = HISTORY_SECTION;
                break;
            case 8 :
                str = RENAME_SECTION;
                break;
            case 9 :
                str = PROPERTIES_SECTION;
                break;
            case 10 :
                str = OPTIONS_SECTION;
                break;
        
            default :
                str = null;
        }

        return str;
    }

    String getCommandLine(int command) {
        return getCommandLine(_profile, command);
    }

    String getCommandLine(Profile profile, int command) {
        return profile.getValue(convertCommandIDToSectionString(command),
                         COMMAND_KEY);
    }

    void setCommandLine(int command, String cmdLine) {
        String sectionStr = convertCommandIDToSectionString(command);
        // An empty template is treated like null: the key is removed and the action becomes
        // unsupported once the flags are refreshed.
        if (cmdLine != null && cmdLine.length() == 0) {
            cmdLine = null;
        }

        if (cmdLine != null) {
            _profile.addValue(sectionStr, COMMAND_KEY, cmdLine);
        } else {
            _profile.removeValue(sectionStr, COMMAND_KEY);
        }
        
        // Flags are refreshed after each change so that supportsCommand and the action checks
        // match the profile.
        updateSupportedCommandsFlags();
    }


    void save() throws java.io.IOException {
        _profile.save();
    }

    void export(String filename) throws java.io.IOException {
        _profile.export(filename);
    }

    // ============================================================
    // SCC interface requirements
    // ============================================================

    private void runParameterizedCommand(String section, String ary[]) {
        // The template is read once; if it is missing, or the array is empty, nothing runs.
        // Otherwise one command per file runs in array order, and each blocks until its process
        // exits.
        String unparameterizedCmdLine;
        String parameterizedCmd;

        unparameterizedCmdLine = _profile.getValue(section, COMMAND_KEY);
        if (unparameterizedCmdLine != null) {
            for (int i = 0; i < ary.length; i++) {
                parameterizedCmd = unparameterize(unparameterizedCmdLine,
                                                  ary[i]);
                runCommand(parameterizedCmd);
            }
        }
    }

    /**
     * Only the file names are used; projectPath and the flag arguments do not affect the command.
     */
    public void add(String[] ary, String projectPath,      
                     long[] flagArray, long flags) throws SCCException {

        if (!_supportsAdd) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(ADD_SECTION, ary);
    }



    public void checkin(String[] ary, String comment,         
                         long flagArray, long flags) throws SCCException {
        if (!_supportsCheckin) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(CHECKIN_SECTION, ary);
    }



    public void checkout(String[] ary, String comment,        
                          long flagArray, long flags) throws
                                                             SCCException {
        if (!_supportsCheckout) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(CHECKOUT_SECTION, ary);
    }


    public void closeProject() throws SCCException {
    }



    public void diff(String fileName, long flagArray,         
                      long flags) throws SCCException {
        if (!_supportsDiff) {
            throw new SCCException(-14);
        }

        // The single file name is wrapped in an array so the shared per-file runner can be used.
        String ary[] = new String[1];
        ary[0] = fileName;
        runParameterizedCommand(DIFF_SECTION, ary);
    }


    /**
     * Only the window is dropped, so the next output without an SCCTextOutput creates a new one;
     * _textOutput is left as it is.
     */
    public void destroy() {
        if (_window != null) {
            _window.setVisible(false);
            _window = null;
        }
    }


    public void get(String[] ary, long flagArray,             
                     long flags) throws SCCException {
        if (!_supportsGet) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(GET_SECTION, ary);
    }



    public String getAuxProjectPathDescription() {
        return "";
    }



    public int getCapabilities() {
        return 0;
    }



    public boolean supportsCommand(int command) {
        // Command 10 (options) is reported as supported whatever the profile holds, and command 8
        // is never listed, so it is always false here.
        return ((command == 4 && _supportsAdd) ||
                (command == 2 && _supportsCheckin) ||
                (command == 1 && _supportsCheckout) ||
                (command == 6 && _supportsDiff) ||
                (command == 0 && _supportsGet) ||
                (command == 7 && _supportsHistory) ||
                (command == 10) ||
                (command == 9 && _supportsProperties) ||
                (command == 5 && _supportsRemove) ||
                (command == 3 && _supportsUncheckout));
    }

    /**
     * Returns the first frame known to the application, or null when there is none.
     */
    static Frame getParentFrame() {
        Frame parentFrame = null;
        Frame[] frames = Frame.getFrames();

        if (frames != null && frames.length > 0) {
            parentFrame = frames[0];
        }

        return parentFrame;
    }


    public long getCommandOptions(int command, Window parent,
                                  int[] pCommandStatus)
                                                    throws SCCException {
        Frame           parentFrame  = null;
        Dialog          parentDialog = null;

        // Only command 10 opens the configuration dialog; every command returns 0.
        if (command == 10) {
            if (parent != null) {
                if (parent instanceof Frame) {
                    parentFrame = (Frame)parent;
                } else if (parent instanceof Dialog) {
                    parentDialog = (Dialog)parent;
                }
            }

            ConfigurationDialog configDialog;
            // A Dialog parent owns the configuration dialog. In every other case, including a
            // Frame parent, the owner is the first application frame from getParentFrame.
            if (parentDialog != null) {
                configDialog = new ConfigurationDialog(parentDialog, this, pCommandStatus);
            } else {
                if (parentDialog == null) {
                    parentFrame = getParentFrame();
                }

                configDialog = new ConfigurationDialog(parentFrame, this, pCommandStatus);
            }
            // Once setVisible returns, the dialog is destroyed before control goes back to the
            // caller.
            configDialog.setVisible(true);
            configDialog.destroy();
        }

        return 0;
    }



    public int getMaximumCheckoutCommentLength() {
        return 128;
    }



    public int getMaximumCommentLength() {
        return 128;
    }



    public String getName() {
        SCCResourcesBase bundle = SCCResourcesBase.getBundle();
        // The display name comes from the resource bundle under key M2.
        return bundle.get("M2");
    }



    public String[] getNewSCCFiles() throws SCCException {
        throw new SCCException(-14);
    }



    public boolean getProjectPath(String[] projectPath, String[] auxProjectPath,
                                   String[] projName, String[] localPath,
                                   boolean userData, boolean localData,
                                   boolean[] pbIdentical)
                                   throws SCCException {
        throw new SCCException(-14);
    }



    public int getVersion() throws SCCException {
        throw new SCCException(-14);
    }



    public boolean hasCommandOptions(int command) throws SCCException {
        return ((command == 10));
    }



    public void history(String[] ary, long hwndParent,        
                         long flags) throws SCCException {
        if (!_supportsHistory) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(HISTORY_SECTION, ary);
    }


    /**
     * Static, so the output target set by the last openProject call applies to every command; null
     * sends output to the console window.
     */
    private static SCCTextOutput _textOutput = null;


    public void openProject(String[] projDescription,
                             String[] projLocalProj,
                             String[] projProviderSpecific,
                             String[] projPath,
                             String homeDir,
                             SCCTextOutput textOutput,
                             long flags) throws SCCException {
        _textOutput = textOutput;

        // Each array must have at least one element, because its first slot is set to an empty
        // string.
        projDescription[0] = "";
        projLocalProj[0] = "";
        projProviderSpecific[0] = "";
        projPath[0] = "";
    }

    public String[] populateList(int command, String[] names, long flags)
                                  throws SCCException {
        // Returns the caller's array unchanged.
        return names;
    }


    public int[] getStatus(String[] paths) throws SCCException {
        throw new SCCException(-14);
    }


    public void remove(String[] szFiles, String comment,      
                        long flags, long flagArray)
                                         throws SCCException {
        if (!_supportsRemove) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(REMOVE_SECTION, szFiles);
    }



    public void rename(final String oldName, final String newName) throws SCCException {

        throw new SCCException(-14);
    }

    public void runSCC(String[] names) throws SCCException {
        throw new SCCException(-14);
    }

    public void setSCCOption(int projectOption, int newVal)
                              throws SCCException {
        throw new SCCException(-14);
    }


    public void showProperties(String path) throws SCCException {

        if (!_supportsProperties) {
            throw new SCCException(-14);
        }
        // The single path is wrapped in an array so the shared per-file runner can be used.
        String names[] = new String[1];
        names[0] = path;

        runParameterizedCommand(PROPERTIES_SECTION, names);
    }



    public void uncheckout(String[] szFiles, long flagArray,  
                            long flags) throws SCCException{
        if (!_supportsUncheckout) {
            throw new SCCException(-14);
        }

        runParameterizedCommand(UNCHECKOUT_SECTION, szFiles);
    }

    // ============================================================
    // End SCC interface
    // ============================================================


    // Debug output switch; always off.
    private static boolean dbgEnabled() {
        return false;
    }
}
