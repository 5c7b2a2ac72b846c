package com.sybase.asa.logon;

import javax.swing.JFrame;

/**
 * What a LogonSource may ask of the dialog that shows it.
 */
public interface LogonSourceHost {

    public void enableOKButton(boolean enabled);

    /**
     * A frame placed over the host, to own windows the source opens.
     */
    public JFrame getParentingFrame();

    public void simulateOKButtonClick();
}
