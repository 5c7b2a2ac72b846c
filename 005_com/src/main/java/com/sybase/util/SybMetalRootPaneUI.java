/*
 * A Metal root pane UI that watches for its root pane being placed in a modal dialog, then
 * attaches a helper that keeps bringing that dialog to the front until it becomes active.
 * installUI adds one property listener and uninstallUI removes it. For each "ancestor" change to a
 * modal JDialog, the listener creates an ActivationHelper, which registers itself as a window
 * listener. When the dialog opens inactive, a repeating 10 ms Swing timer calls toFront. The first
 * activation stops the timer and detaches the helper.
 */
package com.sybase.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.Timer;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRootPaneUI;

public class SybMetalRootPaneUI extends MetalRootPaneUI {
    
    /**
     * Null while not installed; the null check in installListeners keeps a repeated install from
     * adding a second listener.
     */
    private PropertyChangeListener _listener = null;
    
    /**
     * Each call returns a new instance, so each root pane has its own _listener.
     */
    public static ComponentUI createUI(JComponent c) {
        return new SybMetalRootPaneUI();
    }
    
    public void installUI(JComponent c) {
        super.installUI(c);
        installListeners(c);
    }
    
    public void uninstallUI(JComponent c) {
        uninstallListeners(c);
        super.uninstallUI(c);
    }
    
    private void installListeners(JComponent c) {
        if (_listener == null) {
            _listener = new MyPropertyChangeListener();
            c.addPropertyChangeListener(_listener);
        }
    }
    
    private void uninstallListeners(JComponent c) {
        if (_listener != null) {
            c.removePropertyChangeListener(_listener);
            _listener = null;
        }
    }
        
    /**
     * Static, so it holds no reference to the UI instance.
     */
    static class MyPropertyChangeListener implements PropertyChangeListener {
        
        public void propertyChange(PropertyChangeEvent e) {
            String name = e.getPropertyName();
            if (name != null && name.equals("ancestor")) {
                Object newValue = e.getNewValue();
                if (newValue != null && (newValue instanceof JDialog)) {
                    JDialog dialog = (JDialog)newValue;
                    if (dialog.isModal()) {
                        new ActivationHelper(dialog);
                    }
                }                
            }
        }
    }
    
    static class ActivationHelper implements WindowListener, ActionListener {
        
        JDialog _dialog;
        Timer _timer = null;
        
        /**
         * The dialog's window listener list is what keeps this helper reachable, because the
         * creator discards the reference.
         */
        ActivationHelper(JDialog dialog) {
            _dialog = dialog;
            dialog.addWindowListener(this);
        }
        
        /**
         * Stopping the timer and removing the listener ends the retry loop and releases the
         * helper; clearing _dialog makes a later windowOpened do nothing.
         */
        public void windowActivated(WindowEvent e) {
            if (_timer != null) {
                _timer.stop();
                _timer = null;
            }
            _dialog.removeWindowListener(this);
            _dialog = null;
        }
        
        public void windowOpened(WindowEvent e) {
            if (_dialog != null && !_dialog.isActive()) {
                /*
                 * Bring the dialog to the front now, and keep retrying
                 * with a timer until the dialog gets activated.
                 */
                _timer = new Timer(10, this);
                _timer.start();
                _dialog.toFront();
            }
        }
        
        public void windowClosed(WindowEvent e) {
        }
        
        public void windowClosing(WindowEvent e) {
        }
        
        public void windowDeactivated(WindowEvent e) {
        }
        
        public void windowDeiconified(WindowEvent e) {
        }
        public void windowIconified(WindowEvent e) {
        }
        
        /**
         * Called on each timer tick until windowActivated stops the timer.
         */
        public void actionPerformed(ActionEvent e) {
            if (!_dialog.isActive()) {
                /*
                 * The dialog is still not activated; try toFront() again.
                 */
                _dialog.toFront();
            }
        }
        
        private static boolean dbgEnabled() {
            return false;
        }
    }
}
