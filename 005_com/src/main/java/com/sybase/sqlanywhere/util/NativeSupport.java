package com.sybase.sqlanywhere.util;

import java.util.Vector;

/**
 * The native entry points of the database tools library (collations, log
 * file settings, unload and extract, Windows CE devices) that the plug-ins
 * call. The callback object passed to the long-running calls receives the
 * tool's messages through its messageReceived(String) method. Callers catch
 * UnsatisfiedLinkError for a missing library.
 */
public class NativeSupport {

    private NativeSupport() {
    }

    /** Returns the collations the server knows, as their label strings. */
    public static native Vector getCollations();

    public static native String getDefaultCollation();

    public static native String getDefaultNCharCollation();

    public static native boolean isJavaVMAvailable();

    public static native boolean isFipsDLLAvailable();

    public static native boolean ceIsInstalled();

    public static native int ceDisconnect();

    public static native boolean ceDoesFileExist(String fileName);

    /**
     * Copies a file to the device; blocks until the copy ends.
     *
     * @param callback receives the progress of the copy
     */
    public static native int ceCopyFile(Object callback, String sourceFileName, String destFileName);

    public static native void ceCancelCopyFile();

    public static native Vector ceGetMessageTypes();

    public static native Vector ceGetMessageTypeParameters(String messageTypeName);

    public static native boolean ceSetMessageTypeParameter(String messageTypeName, String name, String value);

    /**
     * Reads the transaction log settings of a database file; the callback
     * receives them as messages.
     */
    public static native int getLogFileSettings(Object callback, String databaseFileName, String encryptionKey);

    public static native int setLogFileSettings(boolean logFileNameModified, boolean hasLogFileName,
        String logFileName, boolean mirrorLogFileNameModified, boolean hasMirrorLogFileName,
        String mirrorLogFileName, boolean startingOffsetModified, String startingOffset,
        boolean currentRelativeOffsetModified, String currentRelativeOffset,
        boolean generationNumberModified, String generationNumber, boolean ignoreLtmOffset,
        boolean ignoreSQLRemoteOffset, boolean ignoreDBMLSyncOffset, String databaseFileName,
        String encryptionKey);

    /**
     * Unloads a database; the callback receives the tool's messages.
     *
     * @return 0 on success
     */
    public static native int unloadDatabase(Object callback, String connStr, int reloadType,
        String reloadFileName, String unloadDirectoryName, String newDatabaseFileName,
        int newPageSize, String newEncryptionKey, String encryptionAlgorithm,
        boolean newEncryptedTables, String reloadConnStr, boolean unloadStructure,
        boolean unloadData, boolean orderData, boolean internalUnload, boolean internalReload,
        boolean removeEncryptionFromTables, boolean refreshMaterializedViews,
        boolean makeAuxiliary, String connName, String[] unloadObjects);

    /**
     * Extracts a remote database; the callback receives the tool's messages.
     *
     * @return 0 on success
     */
    public static native int extractDatabase(Object callback, String connStr, int reloadType,
        String reloadFileName, String extractDirectoryName, String newDatabaseFileName,
        int pageSize, String encryptionKey, String encryptionAlgorithm,
        boolean encryptedTables, String reloadConnStr, boolean extractStructure,
        boolean extractData, boolean orderData, boolean internalExtract, boolean internalReload,
        boolean removeEncryptionFromTables, boolean refreshMaterializedViews,
        int isolationLevel, String remoteUserName, boolean startSubscriptions,
        boolean includeForeignKeys, boolean includeProcedures, boolean includeTriggers,
        boolean includeViews, boolean fullyQualifiedPublications);
}
