/*
 * Holds the settings for creating a database as package-visible fields with no methods, so code in
 * the package fills and reads them directly. Any field left unset keeps Java's default of null,
 * false or zero.
 */
package com.sybase.asa.plugin;

class CreateParameters {

    String                databaseFileName;
    String                logFileName;
    String                mirrorLogFileName;

    boolean               installJava;
    byte                  jdkVersion;
    boolean               installJConnect;

    boolean               encryptDatabase;
    boolean               encryptTables;
    String                encryptionKey;
    byte                  encryptionAlgorithm;

    boolean               ignoreTrailingBlanks;
    boolean               caseSensitiveValues;
    boolean               caseSensitivePasswords;
    boolean               createSysViews;
    boolean               includePageChecksums;
    int                   pageSize;
    int                   preallocationSize;
    byte                  preallocationUnits;

    String                collationName;
    String                charSet;
    String                nCharCollationName;
    byte                  accentSensitivity;
    String                dbaUser;
    String                dbaPassword;
};
