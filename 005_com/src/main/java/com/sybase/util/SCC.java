/*
 * Declares what the tools call on a source control provider: opening and closing a project,
 * commands on files such as get, check out, check in, add, remove, rename, compare and history,
 * and queries of what the provider supports. Most methods signal failure with SCCException.
 * destroy, the capability queries, the name and the comment-length limits declare no exception.
 */
package com.sybase.util;

import java.awt.Window;

/**
 * A source control system the tools hand files to: get, check out, check
 * in, add, remove, compare, show the history of. A method whose command
 * the system does not support throws SCCException.
 */
interface SCC {
    /**
     * Here flagArray is a long[], while checkin, checkout, get, remove and uncheckout take a
     * single long of that name.
     */
    public void add(String[] ary, String projectPath, long[] flagArray, long flags) throws SCCException;

    public void checkin(String[] ary, String comment, long flagArray, long flags) throws SCCException;

    public void checkout(String[] ary, String comment, long flagArray, long flags) throws SCCException;

    public void closeProject() throws SCCException;

    public void diff(String fileName, long flagArray, long flags) throws SCCException;

    /**
     * destroy declares no SCCException, so an implementation must handle its own failures while
     * releasing.
     */
    public void destroy();

    public void get(String[] ary, long flagArray, long flags) throws SCCException;

    public String getAuxProjectPathDescription();

    public int getCapabilities();

    /**
     * Answers for a single command, while getCapabilities returns all capabilities as one int.
     */
    public boolean supportsCommand(int command);

    public long getCommandOptions(int command, Window parent, int[] pCommandStatus) throws SCCException;

    public int getMaximumCheckoutCommentLength();

    public int getMaximumCommentLength();

    public String getName();

    public String[] getNewSCCFiles() throws SCCException;

    public boolean getProjectPath(String[] projectPath, String[] auxProjectPath, String[] projName, String[] localPath, boolean userData, boolean localData, boolean[] pbIdentical) throws SCCException;

    public int getVersion() throws SCCException;

    public boolean hasCommandOptions(int command) throws SCCException;

    public void history(String[] ary, long hwndParent, long flags) throws SCCException;

    /**
     * The SCCTextOutput passed here takes the command's output text, each line with a class of 1
     * for normal output or 3 for an error.
     */
    public void openProject(String[] projDescription, String[] projLocalProj, String[] projProviderSpecific, String[] projPath, String homeDir, SCCTextOutput textOutput, long flags) throws SCCException;

    public String[] populateList(int command, String[] names, long flags) throws SCCException;

    public int[] getStatus(String[] paths) throws SCCException;

    public void remove(String[] szFiles, String comment, long flags, long flagArray) throws SCCException;

    public void rename(String oldName, String newName) throws SCCException;

    public void runSCC(String[] names) throws SCCException;

    public void setSCCOption(int projectOption, int newVal) throws SCCException;

    public void showProperties(String path) throws SCCException;

    public void uncheckout(String[] szFiles, long flagArray, long flags) throws SCCException;
}
