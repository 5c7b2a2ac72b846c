/*
 * Shows a window that collects progress messages while a background SwingWorker runs, and lets the
 * user copy the log, cancel, or dismiss it once the work is done. open starts the worker and then
 * shows the dialog; the worker reports through the Database.MessageLogger methods, which queue
 * each append onto the Swing event thread. OK stays disabled and the close box does nothing until
 * enableOKButton is called, so before that the user can only leave through Cancel, whose outcome
 * handleCancel decides. windowClosed detaches listeners and key bindings and disposes the dialog.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.Database;
import com.sybase.util.ClipboardManager;
import com.sybase.util.DialogUtils;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybTextArea;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

class WizardProgressDialog
extends SybModalDialog
implements Database.MessageLogger, ActionListener, WindowListener {
    private static final String ESCAPE_KEY_COMMAND = "EscapeKey";

    /**
     * Read-only, non-wrapping log; protected so subclasses can reach its text directly.
     */
    protected SybTextArea _log;
    private SybButton _ok;
    private SybButton _cancel;
    private SybButton _copy;

    /**
     * The title is set in createUI rather than passed to the superclass.
     */
    WizardProgressDialog(java.awt.Dialog dialog, String title, boolean showCancelButton) {
        super(dialog);
        createUI(dialog, title, showCancelButton);
    }

    WizardProgressDialog(java.awt.Frame frame, String title, boolean showCancelButton) {
        super(frame);
        createUI(frame, title, showCancelButton);
    }

    /**
     * The worker starts before the dialog is shown, so messages it logs appear while the window is
     * up.
     */
    void open(SwingWorker worker) {
        worker.start();
        this.setVisible(true);
    }

    private void createUI(final Window parent, String title, boolean showCancelButton) {
        setTitle(title);

        // Closing through the title bar is ignored until enableOKButton switches this to
        // HIDE_ON_CLOSE.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        this.addWindowListener(this);

        final JPanel content =
        new JPanel(new GridBagLayout());
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        final SybLabel l =
        new SybLabel(Support.getString("WIZ_PROC_DLG_STATUS_LABC"));

        _log = new SybTextArea(15, 80);
        l.setLabelFor(_log);
        _log.setLineWrap(false);
        _log.setEditable(false);
        final JScrollPane sp = new JScrollPane(_log);

        _ok = new SybButton(Support.getString("CLIENT_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON"));
        // Because OK is the default button and starts disabled, Enter does nothing either until
        // enableOKButton runs.
        _ok.setEnabled(false);
        _ok.addActionListener(this);
        getRootPane().setDefaultButton(_ok);

        if (showCancelButton) {
            _cancel = new SybButton(Support.getString("WIZ_PROC_DLG_CANCEL_BTTN"));
            _cancel.setEnabled(true);
            _cancel.addActionListener(this);
        }

        _copy = new SybButton(Support.getString("WIZ_PROC_DLG_COPY_BTTN"));
        _copy.addActionListener(this);

        // Only two buttons get equal widths: OK and Cancel when Cancel is shown, otherwise OK and
        // Copy.
        if (showCancelButton) {
            DialogUtils.makeComponentsSameWidth(new JComponent[] {
                    _ok, _cancel });
        } else {
            DialogUtils.makeComponentsSameWidth(new JComponent[] {
                    _ok, _copy });
        }

        final GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;

        c.gridx = 0;
        c.gridy = 0;
        c.insets.bottom = 5;
        content.add(l, c);

        c.gridy++;
        c.weightx = 1.0;
        // The log's scroll pane takes all spare height; the button row below resets weighty to 0.
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        content.add(sp, c);

        c.gridy++;
        final JPanel bpane = new JPanel();
        bpane.setLayout(new BoxLayout(bpane, BoxLayout.X_AXIS));
        bpane.add(Box.createHorizontalGlue());
        bpane.add(_copy);
        bpane.add(Box.createHorizontalStrut(5));
        bpane.add(_ok);

        if (showCancelButton) {
            bpane.add(Box.createHorizontalStrut(5));
            bpane.add(_cancel);
        }

        bpane.add(Box.createHorizontalGlue());
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        content.add(bpane, c);

        // Escape is bound only when Cancel exists, and its command routes through actionPerformed
        // to handleCancel just as the button does.
        if (showCancelButton) {
            // bind escape key
            getRootPane().registerKeyboardAction(
            this, ESCAPE_KEY_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }

        getContentPane().add(content);

        this.pack();

        this.setResizable(false);
        this.setLocationRelativeTo(parent);
    }

    /**
     * Called once the work is finished: enables OK, lets the close box hide the window, and stores
     * an action under "escape" that hides it.
     */
    void enableOKButton() {
        _ok.setEnabled(true);
        getRootPane().getActionMap()
        .put("escape", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                WizardProgressDialog.this.setVisible(false);
            }
        });
        this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
    }

    public void log(String s) {
        // Four leading spaces indent detail lines beneath the lines written by logHeader.
        logHeader("    " + s);
    }

    public void logHeader(final String message) {
        // Appends are posted to the event thread, so the worker can log from its own thread;
        // queued messages keep their call order.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _log.append(message);
                _log.append("\n");
            }
        });
    }

    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        if (source == _ok) {
            this.setVisible(false);
        } else if (source == _cancel ||
                ae.getActionCommand() != null && ae.getActionCommand().equals(ESCAPE_KEY_COMMAND)) {
            if (handleCancel())
                this.setVisible(false);
        } else if (source == _copy) {
            // Copies the whole log, not just a selection, with Windows line endings normalised, so
            // "a\r\nb" becomes "a\nb".
            String selection = _log.getText().replaceAll("\r\n", "\n");

            ClipboardManager.setContents(
            Toolkit.getDefaultToolkit().getSystemClipboard(),
            new StringSelection(selection),
            null);
        }
    }

    /**
     * Hook for subclasses: returning false keeps the dialog open after Cancel or Escape; the
     * default always lets it close.
     */
    protected boolean handleCancel() { return true; }

    /**
     * Runs after the window has been disposed: detaches this object's listeners, removes the
     * Escape keystroke and the "escape" action, then disposes again.
     */
    public void windowClosed(WindowEvent e) {
        removeWindowListener(this);
        _ok.removeActionListener(this);
        _copy.removeActionListener(this);

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        getRootPane().getActionMap().remove("escape");

        this.dispose();
    }

    public void windowOpened(WindowEvent e) {
    }
    public void windowClosing(WindowEvent e) {
    }
    public void windowIconified(WindowEvent e) {
    }
    public void windowDeiconified(WindowEvent e) {
    }
    public void windowActivated(WindowEvent e) {
    }
    public void windowDeactivated(WindowEvent e) {
    }
}
