package com.sybase.central;

import java.awt.Container;
import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;

/**
 * The services the viewer gives its plug-ins.
 */
public interface SCViewerSupport {

    /**
     * Returns the version of the viewer.
     */
    long getVersion();

    Locale getLocale();

    String[] getCommandLineArgs();

    String getHelpType();

    /**
     * Adds a container to the top level of the viewer's tree.
     */
    void registerTopLevelContainer(SCContainer newContainer);

    void unregisterTopLevelContainer(SCContainer oldContainer);

    /**
     * Lists a connection of the plug-in in the viewer, so the user can close it through the
     * viewer; connData is handed back to SCProvider.disconnect.
     */
    void registerConnection(SCProvider provider, String name, String info, Object connData);

    void unregisterConnection(Object connData);

    void messageBoxString(Container parentWindow, String message, int type);

    /**
     * Shows a message with the given buttons; returns the button pressed.
     */
    int messageBoxString(Container parentWindow, String message, int buttons, int defType);

    JApplet getApplet();

    SCDialogSupport getDialogSupport(JFrame parentFrame);

    SCDialogSupport getDialogSupport(JDialog parentDialog);

    /**
     * Shows the wait cursor until endWait.
     */
    void startWait();

    void endWait();

    Clipboard getClipboard();

    void addLogEntry(SCLogEntry log);

    /**
     * Returns an editor window for the text, coloured by the parser.
     */
    EditorFrame getEditor(JFrame parentFrame, String title, Image icon, String sqlBuffer,
            Parser parser, SCMenuItem defMenu);

    EditorFrame getEditor(JFrame parentFrame, String title, Image icon, String sqlBuffer,
            Parser parser, SCMenuItem defMenu, boolean showNewItem, boolean showOpenItem,
            boolean showCloseItem, boolean showSaveItem, boolean showSaveAsItem,
            boolean showPrintItem, boolean showExitItem);
}
