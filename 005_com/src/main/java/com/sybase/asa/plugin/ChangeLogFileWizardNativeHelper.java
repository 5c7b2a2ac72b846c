package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.StringTokenizer;

/**
 * A native helper used to update the settings for a log file.
 */
class ChangeLogFileWizardNativeHelper {

    // ========================================================================
    // Instance Variables
    // ========================================================================

    /** Message count so far, zero until methods are called. */
    private int _messageCount;

    /** Log file settings. */
    private LogFileSettings _settings;

    // ========================================================================
    // Instance Methods
    // ========================================================================

    /** Get the log file settings. */
    LogFileSettings getLogFileSettings(String databaseFileName, String encryptionKey) throws SQLAnyException {
        // get the log file settings
        _settings = new LogFileSettings(databaseFileName, encryptionKey);
        // messageReceived dispatches on this count, so it must be reset before the native call
        // starts sending messages.
        _messageCount = 0;
        try {
            // The native side calls messageReceived on this object during this call.
            int result = NativeSupport.getLogFileSettings(this, databaseFileName, encryptionKey);
            if (result != 0) {
                throw new SQLAnyException(MessageText.format(Support.getString("CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED"), new Object[] { databaseFileName }));
            }

        } catch (UnsatisfiedLinkError ule) {
            throw new SQLAnyException(MessageText.format(Support.getString("CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED"), new Object[] { databaseFileName }), ule);
        }
        // indicate no changes have been made and return the settings
        _settings.clearChanges();
        // clearChanges above runs only after success. The setters called from messageReceived
        // therefore do not count as user changes.
        return _settings;
    }

    /** Set the log file settings. */
    void setLogFileSettings(LogFileSettings settings) throws SQLAnyException {
        try {
            // For each setting the native side gets its modified flag, then (for the two file
            // names) whether a name is present, then the value.
            int result = NativeSupport.setLogFileSettings(settings.isLogFileNameModified(), (settings.getLogFileName() != null), settings.getLogFileName(), settings.isMirrorLogFileNameModified(),
                    (settings.getMirrorLogFileName() != null), settings.getMirrorLogFileName(), settings.isStartingOffsetModified(), settings.getStartingOffset(), settings
                            .isCurrentRelativeOffsetModified(), settings.getCurrentRelativeOffset(), settings.isGenerationNumberModified(), settings.getGenerationNumber(), settings
                            .getIgnoreLtmOffset(), settings.getIgnoreSQLRemoteOffset(), settings.getIgnoreDBMLSyncOffset(), settings.getDatabaseFileName(), settings.getEncryptionKey());
            if (result != 0) {
                throw new SQLAnyException(MessageText.format(Support.getString("CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED"), new Object[] { settings.getDatabaseFileName() }));
            }

        } catch (UnsatisfiedLinkError ule) {
            throw new SQLAnyException(MessageText.format(Support.getString("CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED"), new Object[] { settings.getDatabaseFileName() }), ule);
        }
    }

    /** Parse a truncation message for a file name. */
    private String _parseFileName(String message) {
        // loop through the quoted words and return the second one
        // note: SQL quoted words ( '' ) and escape characters ( \ )
        // are converted to valid Java quoted words ( "" ) and escape
        // characters ( \" )
        String javaMessage = SQLAnyUtils.quote(message, (char) 0, '\\', false, false);
        // The quoted message is tokenized so that the second double-quoted string is returned. If
        // there are fewer than two, the result is null.
        StreamTokenizer st = new StreamTokenizer(new StringReader(javaMessage));
        st.quoteChar('"');
        int quoteCount = 0;
        try {
            do {
                st.nextToken();
                // For a quoted string, ttype is the quote character and sval holds the text
                // without quotes.
                if (st.ttype == '"' && ++quoteCount == 2) {
                    return st.sval;
                }
            } while (st.ttype != StreamTokenizer.TT_EOF);

        } catch (IOException ioe) {
            // no accurate message
        }
        return null;
    }

    /** Parse a truncation message for a file offset. */
    private String _parseOffset(String message) {
        // loop through and look for a digit
        StringTokenizer st = new StringTokenizer(message);
        while (st.hasMoreTokens()) {
            String word = st.nextToken();
            // The first word starting with a digit is returned whole, with any trailing
            // characters. StringTokenizer never yields an empty word, so charAt(0) is safe.
            if (Character.isDigit(word.charAt(0))) {
                return word;
            }
        }
        return null;
    }

    // ========================================================================
    // Interface Methods
    // ========================================================================

    /**
     * Called from native code when a new message has been obtained. Add the
     * message.
     */
    public void messageReceived(String message) {
        // Messages map by order: 1 is the log file name, 2 the mirror name, and 3 the starting
        // offset. Every later message sets the current relative offset, so the last one wins.
        switch (++_messageCount) {
        case 1:
            _settings.setLogFileName(_parseFileName(message));
            break;
        case 2:
            _settings.setMirrorLogFileName(_parseFileName(message));
            break;
        case 3:
            _settings.setStartingOffset(_parseOffset(message));
            break;
        default:
            _settings.setCurrentRelativeOffset(_parseOffset(message));
            break;
        }
        // Every message is kept, including the ones parsed above.
        _settings.addMessage(message);
    }

}
