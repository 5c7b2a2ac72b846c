/*
 * A mutable holder filled in by its caller and read by the unload dialog and the native helper.
 * isConnectedDatabase chooses between the database fields and the file fields; a non-null
 * stopDatabase adds a stop step; reloadType 2 makes the helper use existingDatabase.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Table;
import com.sybase.asa.View;

import java.util.ArrayList;

/**
 * The parameters used in the actual unloading process.
 */
class UnloadParameters {

    boolean isConnectedDatabase = true;
    Database database;
    String connectionName;
    String userId;
    String password;
    String databaseFileName;
    String encryptionKey;
    Database stopDatabase;
    int reloadType;
    String reloadFileName;
    String unloadDirectoryName;
    String newDatabaseFileName;
    int newPageSize;
    /**
     * Read only when newEncryptionKey is non-empty: 3, 2 and 4 map to named algorithms, and any
     * other value maps to AES.
     */
    int newEncryptionAlgorithm;
    String newEncryptionKey;
    boolean newEncryptedTables;
    Database existingDatabase;
    boolean unloadStructure;
    boolean unloadData;
    boolean orderData;
    boolean internalUnload;
    boolean internalReload;
    boolean removeEncryptionFromTables;
    boolean refreshMaterializedViews;
    boolean makeAuxiliary;
    ArrayList<Table> tables;
    ArrayList<View> views;
};
