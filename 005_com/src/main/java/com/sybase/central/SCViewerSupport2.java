package com.sybase.central;

import java.awt.Container;
import java.awt.Image;

import javax.swing.JFrame;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;

/**
 * More viewer services: the viewer frame, profiles, error details and the details tabs.
 */
public interface SCViewerSupport2 extends SCViewerSupport {

    int messageBoxString(Container parentWindow, String message, int buttons, int type,
            int defaultSelect);

    /**
     * Returns the connection profiles of the given plug-in.
     */
    SCProfile[] getSCProfiles(String providerId);

    void showDetailsErrorDialog(Container parentWindow, String message, String details);

    void showDetailsErrorDialog(Container parentWindow, String message, Throwable e);

    JFrame getViewerFrame();

    void setSelectedDetailsTabByName(String detailsPanelName);

    /**
     * Selects the named details tab if the current one may be left; returns whether it did.
     */
    boolean notifyAndSetSelectedDetailsTabByName(String detailsPanelName);

    void showConnectionProfileDlg(Container parentWindow);

    EditorFrame getEditor(String title, Image icon, String sqlBuffer, Parser parser,
            boolean newItem, boolean openItem, boolean closeItem, boolean saveItem,
            boolean saveAsItem, boolean printItem, boolean exitItem);
}
