/*
 * Validates the arguments and, if the PROMPT_IF_REQUIRED flag is set, lets the client try to
 * connect with the default source without showing a dialog. Otherwise it builds a LogonDialog,
 * shows it modally on the Swing event thread and destroys it once it closes. When called from
 * another thread, it runs create again through invokeAndWait, so the caller blocks until the
 * dialog is dismissed, and exceptions are sent to ExceptionHandler.
 */
package com.sybase.asa.logon;

import com.welredex.errorreporting.ExceptionHandler;
import com.sybase.logon.AbstractConnectionInfo;

import java.awt.Image;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class LogonDialogFactory {
    
    /**
     * Don't put up the dialog if the default LogonSource
     * already has enough information to connect.
     */
    public static final int PROMPT_IF_REQUIRED = 1;
    
    /**
     * Shorter form with no client tools.
     */
    public static void create(Window parent,  // This is a JFrame or JDialog 
                              String title,
                              Image bigIcon,
                              LogonSource[] logonSources,
                              int defaultSourceIndex,
                              LogonDialogClient client,
                              int options)
    {
        create(parent,
               title,
               bigIcon,
               logonSources,
               defaultSourceIndex,
               null,
               client,
               options);
    }
    
    public static void create(
            final Window parent,		// This is a JFrame or JDialog 
            final String title,
            final Image bigIcon,
            final LogonSource[] logonSources,
            final int defaultSourceIndex,
            final LogonTool[][] tools,
            final LogonDialogClient client,
            final int options)
    {
        // An empty array gets past this check but then fails the index check, because no index
        // satisfies both 0 <= index and index < 0.
        if (logonSources == null) {
            throw new IllegalArgumentException("Must pass at least one LogonSource");
        }
        if ((defaultSourceIndex < 0) || (defaultSourceIndex >= logonSources.length)) {
            throw new IllegalArgumentException("Bad defaultSource index.");
        }
        
        // tools must be parallel to logonSources, because LogonDialog indexes the tool rows by
        // source index.
        if ((tools != null) && (tools.length != logonSources.length)) {
        	throw new IllegalArgumentException("The number of tools must match the number of sources");
		}
    
        if ((options & PROMPT_IF_REQUIRED) != 0) {
            LogonSource source = logonSources[defaultSourceIndex];
            AbstractConnectionInfo info = source.getConnectionInfo();
            
            // Here the client receives a null dialog. If it returns true, no dialog is shown; if
            // it returns false, the dialog opens as usual.
            if (info != null && info.canAttemptConnection()) {
                if (client.handleOK(null, source)) {
                    return;
                }
            }
        }
                
        if (SwingUtilities.isEventDispatchThread()) {
            LogonDialog dialog;
            // A parent that is not a JDialog is cast to JFrame.
            if (parent instanceof JDialog) {
                dialog = new LogonDialog((JDialog)parent, 
                                         title, bigIcon, 
                                         logonSources, defaultSourceIndex, tools, 
                                         options, client);
            } else {
                dialog = new LogonDialog((JFrame)parent,
                                         title, bigIcon,
                                         logonSources, defaultSourceIndex, tools,
                                         options, client);
            }
            // setVisible blocks until the modal dialog is hidden by a successful OK or by Cancel,
            // and destroy then releases it.
            dialog.setVisible(true);
            dialog.destroy();
            dialog = null;
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        create(parent,
                               title,
                               bigIcon,
                               logonSources,
                               defaultSourceIndex,
                               client,
                               options);
                    }
                });
            } catch (InvocationTargetException e) {
                // An InvocationTargetException is reported only when it carries a cause.
                if (e.getCause() != null)
                    ExceptionHandler.handleException(e);
            } catch (Exception e) {
                ExceptionHandler.handleException(e);
            }
        }
    }
}
