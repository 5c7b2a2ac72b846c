/*
 * Holds one database's transaction log settings: file names, offsets, generation number, three
 * offset-ignore flags, and a list of free-text messages. Each setter for a name, offset or
 * generation number also raises a matching modified flag, and clearChanges resets those flags, so
 * callers can tell which values changed since the last clear. The ignore-flag setters raise no
 * flag. The database file name and encryption key are fixed at construction. Messages are gathered
 * with addMessage, and getOtherSettings returns part of them as text.
 */
package com.sybase.asa.plugin;

import java.util.ArrayList;

class LogFileSettings {

    private String _databaseFileName;

    private String _encryptionKey;

    private String _logFileName;

    private String _mirrorLogFileName;

    private String _startingOffset;

    private String _currentRelativeOffset;

    private String _generationNumber;

    private boolean _ignoreLtmOffset;

    private boolean _ignoreSQLRemoteOffset;

    private boolean _ignoreDBMLSyncOffset;

    /**
     * One modified flag per tracked value; a setter raises it even when the new value equals the
     * old one.
     */
    private boolean _isLogFileNameModified;

    private boolean _isMirrorLogFileNameModified;

    private boolean _isStartingOffsetModified;

    private boolean _isCurrentRelativeOffsetModified;

    private boolean _isGenerationNumberModified;

    /**
     * Message lines in arrival order, read back by getOtherSettings.
     */
    private ArrayList<String> _messages = new ArrayList<String>();

    LogFileSettings(String databaseFileName, String encryptionKey) {

        super();

        _databaseFileName = databaseFileName;
        _encryptionKey = encryptionKey;

    }

    boolean isLogFileNameModified() {
        return _isLogFileNameModified;
    }

    boolean isMirrorLogFileNameModified() {
        return _isMirrorLogFileNameModified;
    }

    boolean isStartingOffsetModified() {
        return _isStartingOffsetModified;
    }

    boolean isCurrentRelativeOffsetModified() {
        return _isCurrentRelativeOffsetModified;
    }

    boolean isGenerationNumberModified() {
        return _isGenerationNumberModified;
    }

    String getDatabaseFileName() {
        return _databaseFileName;
    }

    String getEncryptionKey() {
        return _encryptionKey;
    }

    String getLogFileName() {
        return _logFileName;
    }

    String getMirrorLogFileName() {
        return _mirrorLogFileName;
    }

    String getStartingOffset() {
        return _startingOffset;
    }

    String getCurrentRelativeOffset() {
        return _currentRelativeOffset;
    }

    String getGenerationNumber() {
        return _generationNumber;
    }

    boolean getIgnoreLtmOffset() {
        return _ignoreLtmOffset;
    }

    boolean getIgnoreSQLRemoteOffset() {
        return _ignoreSQLRemoteOffset;
    }

    boolean getIgnoreDBMLSyncOffset() {
        return _ignoreDBMLSyncOffset;
    }

    /**
     * Joins the messages from the fourth up to but not including the last, each followed by a
     * newline. With six messages, indexes 3 and 4 are returned; with four or fewer the result is
     * empty.
     */
    String getOtherSettings() {

        StringBuilder buffer = new StringBuilder();

        for (int i = 3, messageCount = _messages.size() - 1; i < messageCount; i++) {
            buffer.append(_messages.get(i) + '\n');
        }

        return buffer.toString();
    }

    void addMessage(String message) {
        _messages.add(message);
    }

    /**
     * Each of the five tracked setters stores its value and raises its flag; a null value is
     * stored and still counts as a change.
     */
    void setLogFileName(String logFileName) {
        _logFileName = logFileName;
        _isLogFileNameModified = true;
    }

    void setMirrorLogFileName(String mirrorLogFileName) {
        _mirrorLogFileName = mirrorLogFileName;
        _isMirrorLogFileNameModified = true;
    }

    void setStartingOffset(String startingOffset) {
        _startingOffset = startingOffset;
        _isStartingOffsetModified = true;
    }

    void setCurrentRelativeOffset(String currentRelativeOffset) {
        _currentRelativeOffset = currentRelativeOffset;
        _isCurrentRelativeOffsetModified = true;
    }

    void setGenerationNumber(String generationNumber) {
        _generationNumber = generationNumber;
        _isGenerationNumberModified = true;
    }

    /**
     * The ignore flags have no modified tracking.
     */
    void setIgnoreLtmOffset(boolean ignoreLtmOffset) {
        _ignoreLtmOffset = ignoreLtmOffset;
    }

    void setIgnoreSQLRemoteOffset(boolean ignoreSQLRemoteOffset) {
        _ignoreSQLRemoteOffset = ignoreSQLRemoteOffset;
    }

    void setIgnoreDBMLSyncOffset(boolean ignoreDBMLSyncOffset) {
        _ignoreDBMLSyncOffset = ignoreDBMLSyncOffset;
    }

    /**
     * Resets only the five modified flags; values and messages are kept.
     */
    void clearChanges() {

        _isLogFileNameModified = false;
        _isMirrorLogFileNameModified = false;
        _isStartingOffsetModified = false;
        _isCurrentRelativeOffsetModified = false;
        _isGenerationNumberModified = false;

    }

}
