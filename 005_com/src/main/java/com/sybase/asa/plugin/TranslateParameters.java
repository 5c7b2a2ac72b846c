package com.sybase.asa.plugin;

/**
 * This structure contains all the parameters that are supplied
 * by the user when running a Translate Transaction Log command.
 */
class TranslateParameters {

    String logFileName;
    String encryptionKey;
    String sqlFileName;
    boolean generateAnsiSQLOnly;
    boolean includeUncommitted;
    boolean includeTriggerGenerated;
    boolean includeAsComments;
    boolean fromLastCheckpoint;
    boolean fromSpecifiedCheckpoint;
    /**
     * null unless fromSpecifiedCheckpoint is set; otherwise "yyyy/MM/dd", a space and the time
     * text.
     */
    String checkpointTime;
    boolean forAllUsers;
    boolean includeUsers;
    /**
     * null when forAllUsers is set; otherwise trimmed list text, read as include or exclude
     * according to includeUsers.
     */
    String users;

    TranslateParameters() {
    }
}
