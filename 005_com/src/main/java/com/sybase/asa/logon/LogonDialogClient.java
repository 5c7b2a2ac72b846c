package com.sybase.asa.logon;

import javax.swing.JDialog;

/**
 * Receives the logon dialog's OK. The dialog closes only when handleOK returns true.
 */
public interface LogonDialogClient {

    /**
     * @param dialog the logon dialog, or null when connecting without showing it
     * @param source the logon source whose values are to be used
     * @return true if the logon succeeded and the dialog may close
     */
    public boolean handleOK(JDialog dialog, LogonSource source);
}
