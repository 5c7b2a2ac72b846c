/*
 * Shows a non-resizable dialog with a message and a BarberPole, runs a Runnable on a new thread
 * once the window opens, and closes itself when the Runnable returns. All setup, including showing
 * the dialog, happens in the constructor through init, so the runnable and the window listener are
 * in place before windowOpened fires. The Runnable runs off the event thread, while the close is
 * posted back to the event thread.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * A modal busy/wait dialog showing a message and a barber pole while a
 * Runnable runs on a background thread. The dialog closes itself once the
 * Runnable has finished.
 */
public class BusyDialog extends SybModalDialog implements WindowListener {

    private Runnable    _runnable       = null;
    private BarberPole  _pole           = null;

    public BusyDialog(Dialog parent, String title, String msg,
                      final Runnable enteredRunnable) {
        super(parent, title);

        init(parent, msg, enteredRunnable);
    }

    public BusyDialog(Frame parent, String title, String msg,
                      final Runnable enteredRunnable) {
        super(parent, title);

        init(parent, msg, enteredRunnable);
    }

    private void init(Component parent, String msg,
                      final Runnable enteredRunnable) {
        setResizable(false);
        // The window cannot be closed by the user: this setting and the empty windowClosing
        // handler mean only close() dismisses it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        _pole = new BarberPole();

        ((JComponent)getContentPane()).setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().setLayout(new GridLayout(2, 1, 5, 5));
        getContentPane().add(new SybMultiLineLabel(msg));
        getContentPane().add(_pole);

        pack();
        // Stored before the listener is added and before setVisible, because windowOpened reads
        // it.
        _runnable = enteredRunnable;

        addWindowListener(this);


        setLocationRelativeTo(parent);
        UIUtils.ensureWindowIsVisible(this);

        setVisible(true);
    }

    private void close() {
        // The listener is removed before hiding, and the pole is stopped before its reference is
        // dropped.
        removeWindowListener(this);

        setVisible(false);
        _pole.stop();
        _pole = null;
        _runnable = null;

        DialogUtils.removeComponents(this);
        dispose();
    }


    // background processing
    public void windowOpened(WindowEvent event) {
        Thread t = null;

        // The pole starts before the worker thread does, so the animation runs for the whole time
        // the Runnable is working.
        _pole.start();
        t = new Thread(new Runnable() {
            public void run() {
                _runnable.run();

                // The close is posted to the event thread, so the Swing changes it makes happen
                // there and not on the worker thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        close();
                    }
                });
            }
        });

        t.start();
    }

    public void windowClosing(WindowEvent e) {}

    public void windowActivated(WindowEvent e) {}

    public void windowClosed(WindowEvent e) {}

    public void windowDeactivated(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}
}
