package com.sybase.asa.plugin;

import com.sybase.asa.MessageText;

/**
 * <code>TranslateLogFileWizardNativeHelper</code> handles calling the
 * native code to perform the translation of transaction logs.
 * An instance of this class is passed to the native code. When callbacks from
 * the native code occur into this instance, messages to the user
 * are passed over to the associated TranslateLogFileMessagesDialog.
 */
class TranslateLogFileWizardNativeHelper implements ASAResourceConstants {

    /**
     * A messages dialog where the messages coming out of the native code
     * are displayed.
     */
    private TranslateLogFileMessagesDialog _messagesDialog;

    /**
     * Constructs the instance of the native helper given the associated
     * messages dialog.
     * @param messagesDialog The TranslateLogFileMessagesDialog that displays
     * messages coming out of the native code.
     */
    TranslateLogFileWizardNativeHelper(TranslateLogFileMessagesDialog messagesDialog) {
        _messagesDialog = messagesDialog;
    }

    /**
     * Calls the native function to translate a transaction log.
     * @param parameters TranslateParameters with all of the necessary
     * parameters.
     * @throws ASAException Translation routine returned an error, or the
     * translation routine could not be invoked.
     */
    void translateLogFile(TranslateParameters parameters) throws ASAException {
        try {
            // this is handed to native code as the target of messageReceived callbacks, so that
            // method's name and signature must not change.
            int retValue = NativeSupport.translateLogFile(
                    this,
                    parameters.logFileName,
                    parameters.encryptionKey,
                    parameters.sqlFileName,
                    parameters.includeUncommitted,
                    parameters.generateAnsiSQLOnly,
                    parameters.fromLastCheckpoint,
                    parameters.fromSpecifiedCheckpoint,
                    parameters.checkpointTime,
                    parameters.forAllUsers,
                    parameters.includeUsers,
                    parameters.users,
                    parameters.includeTriggerGenerated,
                    parameters.includeAsComments);
            // Any nonzero return counts as failure, and the code itself is not included in the
            // message.
            if (retValue != 0) {

                throw new ASAException(
                        new MessageText(
                        Support.getString("TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED"),
                        parameters.logFileName).toString());
            }
        }
        catch (UnsatisfiedLinkError ule) {

            // A missing native library surfaces as UnsatisfiedLinkError. It is turned into
            // ASAException so callers handle a single exception type, with the link error text
            // placed before the usual failure message.
            throw new ASAException(ule.toString() + '\n'
                    + new MessageText(Support.getString("TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED"),
                    parameters.logFileName).toString());
        }
    }

    //
    // Native helper callback methods
    //

    /**
     * Sends the messages received from the native code over to the
     * TranslateLogFileMessagesDialog.
     * @param message A message from the native code.
     */
    public void messageReceived(String message) {
        // Invoked from native code; each message is forwarded unchanged.
        _messagesDialog.addMessage(message);
    }
}
