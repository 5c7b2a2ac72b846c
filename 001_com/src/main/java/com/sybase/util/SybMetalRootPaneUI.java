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

/**
 * Adds capabilities to the default MetalRootPaneUI.
 *
 * A listener for "ancestor" property changes is installed. When the new
 * ancestor is a modal dialog, an activation helper is attached to it.
 *
 * When the activation helper gets the windowOpened() event and the dialog
 * is not active, it starts a timer with a short delay and calls toFront().
 * On every timer tick it calls toFront() again while the dialog is not
 * active. When the windowActivated() event arrives, the timer is stopped
 * and the helper detaches from the dialog.
 */
public class SybMetalRootPaneUI extends MetalRootPaneUI {

    /**
     * One listener per UI instance. It is tied to the single component this instance was installed
     * on.
     */
    private PropertyChangeListener _listener = null;


    public static ComponentUI createUI (JComponent c) {
	// A new instance on every call, because _listener holds per-component state.
	return new SybMetalRootPaneUI ();
    }

    public void installUI (JComponent c) {
        super.installUI(c);

	// The guard keeps a repeated installUI from adding the listener twice.
	if (_listener == null) {
	    _listener = new MyPropertyChangeListener();
	    c.addPropertyChangeListener(_listener);
	}
    } // installUI

    public void uninstallUI (JComponent c) {

	// Removed before super.uninstallUI, the reverse of installUI's order.
	if (_listener != null) {
	    c.removePropertyChangeListener(_listener);
	    _listener = null;
	}
        super.uninstallUI(c);
    } // uninstallUI

    static class MyPropertyChangeListener implements PropertyChangeListener {

	MyPropertyChangeListener() {}

	public void propertyChange(PropertyChangeEvent evt) {
	    String propName = evt.getPropertyName();
	    // JComponent fires "ancestor" when the root pane is added to or removed from a parent. The
	    // new value is null on removal.
	    if (propName != null && propName.equals("ancestor")) {
		Object newObj = evt.getNewValue();
		if (newObj != null && newObj instanceof JDialog) {
		    JDialog dlg = (JDialog)newObj;
		    // Non-modal dialogs get no helper.
		    if (dlg.isModal()) {
			new ActivationHelper(dlg);
		    }
		}
	    }
	}
    }

    static class ActivationHelper implements WindowListener, ActionListener {

	// tracing is compiled out
	private static final boolean TRACE = false;

	Timer _timer = null;
	JDialog _dialog;

	/**
	 * Only the dialog's listener list and the timer refer to the helper.
	 */
	ActivationHelper(JDialog dlg) {
	    if (TRACE && Dbg.isMessageTypeEnabled("com.sybase.util.ActivationHelper")) {
		String message = "Activation helper attaching to " +
		    (dlg == null ? "NULL" : dlg.getClass().getName() +
			"@" + Integer.toHexString(dlg.hashCode()));
	    }
	    _dialog = dlg;
	    dlg.addWindowListener(this);
	}

	public void windowActivated(WindowEvent e) {
	    if (TRACE && Dbg.isMessageTypeEnabled("com.sybase.util.ActivationHelper")) {}

	    if (_timer != null) {
		if (TRACE && Dbg.isMessageTypeEnabled("com.sybase.util.ActivationHelper")) {}
		// Stopping the timer ends the repeated toFront calls. The helper then detaches, so it
		// serves only the first activation.
		_timer.stop();
		_timer = null;
	    }
	    _dialog.removeWindowListener(this);
	    _dialog = null;
	}

	public void windowOpened(WindowEvent e) {
	    if (TRACE && Dbg.isMessageTypeEnabled("com.sybase.util.ActivationHelper")) {}
	    // A dialog that is already active starts no timer, and the helper stays attached until the
	    // next activation.
	    if (_dialog != null && !_dialog.isActive()) {
		if (TRACE && Dbg.isMessageTypeEnabled("com.sybase.util.ActivationHelper")) {}
		// Repeats every 10 ms until windowActivated stops it. Nothing else limits how long it
		// runs.
		_timer = new Timer(10, this);
		_timer.start();
		_dialog.toFront();
	    }
	}

	// remaining methods are stubs
	public void windowDeactivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}

	/* ActionListener method */
	public void actionPerformed (ActionEvent arg0) {
	    // Each tick raises the dialog again only while it is still inactive.
	    if (!_dialog.isActive()) {
		if (TRACE && Dbg.isMessageTypeEnabled("com.sybase.util.ActivationHelper")) {}
		_dialog.toFront();
	    }
	}
    }
}
