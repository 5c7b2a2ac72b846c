/*
 * Opens the Index Consultant's online help. It creates one help viewer on first use, keeps it in a
 * static field, and asks it to turn to the requested page on each call.
 */
package com.sybase.indexConsultant;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpErrorListener;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.helpManager.HelpViewerException;
import com.sybase.helpManager.PageException;
import com.sybase.util.SybOptionPane;

import java.awt.Window;

/**
 * Index Consultant Help wrapper.
 *
 *
 */
 class ICHelpManager implements HelpErrorListener {

    private static final String HELP_FILE = "dbma";



    static void showHelpIndex (Window parent,
                             String nlsLocale,
                             String helpFile,
                             String osLocale,
                             String helpDir)
    {
        showHelpIndex(parent,nlsLocale,helpFile,false,osLocale,helpDir);

    }

    /**
     * In silent mode, a missing help installation produces no dialog, and the page is turned with
     * turnPageSilent.
     */
    static void showHelpIndex (Window parent,
                               String nlsLocale,
                               String helpFile,
                               boolean silent,
                               String osLocale,
                               String helpDir)
    {
        // If creating the viewer fails, the field stays null, so the next call tries to create it
        // again.
        if (_helpViewer == null) {

            try {
                _helpViewer = FactoryHelp.getViewer (helpFile,osLocale,helpDir);
            }
            catch (HelpNotFoundException ex) {
                if (!silent)
                    SybOptionPane.showMessageDialog (parent,
                                                     IxtDriver.getI18NMessage (ONLINE_HELP_IS_NOT_INSTALLED),
                                                     IxtDriver.getI18NMessage ("TITLE"),
                                                     1);
            }
        }

        if (_helpViewer != null) {
            if (silent)
                _helpViewer.turnPageSilent(nlsLocale,parent);
            else
                _helpViewer.turnPage(nlsLocale,parent);
        }

    }

    /**
     * Called when a viewer error occurs.
     */
    public void HelpViewerError (HelpViewerException he) {
    }

    /**
     * Called when the Viewer fails to turnpage.
     */
    public void TurnPageError (PageException pe) {
    }

    private static boolean dbgEnabled() {
        return false;
    }

    static final String ONLINE_HELP_IS_NOT_INSTALLED = "ONLINE_HELP_IS_NOT_INSTALLED";
    /**
     * One viewer is shared across all callers, regardless of the help file or directory passed to
     * later calls.
     */
    private static HelpViewer _helpViewer = null;
}
