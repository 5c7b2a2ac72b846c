/*
 * Holds the settings for one extraction as package-private fields. Callers fill them in, and
 * ExtractDatabaseWizardNativeHelper passes most of them unchanged to the native call; the dialog
 * also uses database and connectionName to drop the connection on cancel.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;

/**
 * Data structure containing parameters passed to the extraction utility
 */
class
ExtractParameters
{
    String            connectionName;
    Database          database;
    /**
     * A value of 2 makes existingDatabase the reload target.
     */
    int               reloadType;
    String            reloadFileName;
    String            extractDirectoryName;
    String            newDatabaseFileName;
    int               pageSize;
    String            encryptionKey;
    /**
     * Values 2, 3 and 4 select AES, AES_FIPS and MDSR, and other values select AES; the field is
     * ignored without a key.
     */
    int               encryptionAlgorithm;
    boolean           encryptedTables;
    Database          existingDatabase;
    boolean           extractStructure;
    boolean           extractData;
    boolean           orderData;
    boolean           internalExtract;
    boolean           internalReload;
    boolean           removeEncryptionFromTables;
    boolean           refreshMaterializedViews;
    int               isolationLevel;
    boolean           startSubscriptions;
    boolean           includeForeignKeys;
    boolean           includeProcedures;
    boolean           includeTriggers;
    boolean           includeViews;
    boolean           fullyQualifiedPublications;
    String            remoteUserName;

}
