package com.sybase.central.viewer;

import com.sybase.util.win32.Win32Util;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class AltSybaseCentral extends SybaseCentral {

    AltSybaseCentral(JApplet applet) {
        super(applet);
    }

    /**
     * Starts the program if needed, then shows its frame and
     * brings it to the front.
     */
    public static void main(String[] args) {

        // A later call reuses the running program and only raises its window again.
        if (_program == null) {
            SybaseCentral.main(args);
        }

        JFrame jframe = _program._viewer.getFrame();
        jframe.setVisible(true);
        jframe.toFront();

        // Restore the window if it was minimized.

        if ((jframe.getExtendedState() & Frame.ICONIFIED) != 0) {
            // NORMAL clears both the iconified and the maximized state.
            jframe.setExtendedState(Frame.NORMAL);
        }

        // Bring the window to the current foreground if available.

        if (Win32Util.isInstalled()) {
            long hwnd = Win32Util.getHWND(_program._viewer.getFrame());

            // A zero handle skips the native foreground call.
            if (hwnd != 0) {
                Win32Util.setForegroundWindow(hwnd, true);
            }
        }
    }

}
