package com.sybase.central.viewer;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.DetailsErrorDialog;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Class that manages Sybase Central online help.
 */
class SCHelpManager implements IHelpConstants {

    private ScjSession _session = null;

    private HelpViewer _helpViewer = null;
    /**
     * Set once help cannot be found. After that, initHelpViewer does nothing, so the error dialog
     * appears only once.
     */
    private HelpNotFoundException _notfound = null;

    SCHelpManager(ScjSession session) {
        _session = session;
    }

    private void initHelpViewer(Window parent) {
        if (_notfound == null) {
            String installDir = null;

            // Applets use the help set name instead of an install directory. A missing installdir
            // property becomes "".
            if (!_session.isApplet()) {
                installDir = (_session.getCommandLineProperties()).getProperty("installdir");

                if (installDir == null) {
                    installDir = "";
                }
            }

            String helpSetName = "scvw.hs"; //$NON-NLS-1$
            String id = "scvw"; // Sybase Central viewer //$NON-NLS-1$
            // Evaluates to "500".
            String version = Integer.toString(5) + Integer.toString(0) + Integer.toString(0);
            try {
                if (!_session.isApplet()) {
                    _helpViewer = FactoryHelp.getViewer(installDir, id, version);
                } else {
                    _helpViewer = FactoryHelp.getViewer(helpSetName);
                }
            } catch (HelpNotFoundException theErr) {
                // A message shows only for JDialog or JFrame parents. Other windows, and null, get
                // none.
                showErrorDialog(parent, _session.getString("STR_APP_NAME"), _session.getString("ERR_SHOWING_HELP"), theErr); //$NON-NLS-1$ //$NON-NLS-2$

                _notfound = theErr;
            }
        }
    }

    /*
     * Show the online books. If not already, the help viewer will be
     * initialized. The parent window passed is the window that the help viewer
     * should be centred on.
     */
    void showOnlineBooks(Window parent) {
        // Initialisation is retried on each call until it succeeds or records a
        // HelpNotFoundException.
        if (_helpViewer == null) {
            initHelpViewer(parent);
        }

        if (_helpViewer != null) {
            _helpViewer.turnPage();
        }
    }

    /*
     * Shows the help topic which corresponds to the specified context string.The
     * help viewer is initialized if it is not already. The parent window passed
     * is the window that the help viewer should be centred on.
     */
    void showHelpIndex(String context, Window parent) {
        if (_helpViewer == null) {
            initHelpViewer(parent);
        }

        if (_helpViewer != null) {
            _helpViewer.turnPage(context, parent);
        }
    }

    // used for displaying message dialogs specific
    // to help manager
    private void showErrorDialog(Window parent, String title, String message, Throwable theErr) {
        if (parent instanceof JDialog) {
            DetailsErrorDialog.showDetailsErrorDialog((JDialog) parent, title, message, theErr, null);
        } else if (parent instanceof JFrame) {
            DetailsErrorDialog.showDetailsErrorDialog((JFrame) parent, title, message, theErr, null);
        }
    }
}
