/*
 * Shows a modal progress dialog for a print job run by either an SCEditor or a JGraph, depending
 * on which create factory is used. The dialog acts as the job's PrintJobListener. printingPage and
 * printingStopped record state and queue this object's run on the Swing event thread. run then
 * shows the dialog and updates the page text, or hides and tears it down once printing stops. The
 * Cancel button, and closing the window while printing, both go through handleCancel, which
 * cancels the print on whichever target is set and destroys the dialog.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.JGraph.JGraph;
import com.sybase.central.editor.SCEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.DialogUtils;
import com.sybase.util.PrintJobListener;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Dialog shown when print is in progress.
 */

public class PrintingDialog extends JDialog implements PrintJobListener, ActionListener, Runnable, WindowListener {

    /**
     * Both are set to null by destroy, so later code must check for null before using them.
     */
    private JLabel _status;
    private JButton _cancel;

// instances

    private SCEditor _editor = null;
    /**
     * Only one of _editor and _graph is set, depending on which constructor ran; the other stays
     * null, which is why handleCancel tests each one.
     */
    private JGraph _graph = null;

// state

    private boolean _isPrinting = false;
    /**
     * The print callbacks write these fields, and run reads them later on the event thread;
     * _isPrinting decides whether run updates the dialog or tears it down.
     */
    private int _currentPage;

// creation

    public static PrintingDialog create(Frame owner, String title, SCEditor editor) {
        return new PrintingDialog(owner, title, editor);
    }

    public static PrintingDialog create(Frame owner, String title, JGraph graph) {
        return new PrintingDialog(owner, title, graph);
    }

// implementation

    private PrintingDialog(Frame owner, String title, SCEditor editor) {
        // The true argument makes the dialog modal to its owner frame.
        super(owner, title, true);
        _editor = editor;
        createUI(owner);
    }

    private PrintingDialog(Frame owner, String title, JGraph graph) {
        super(owner, title, true);
        _graph = graph;
        createUI(owner);
    }

    private void createUI(Component parent) {
        JPanel c = new JPanel();
        c.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
        _status = new JLabel(SQLAnySupport.getString(
                "PRINTING_DLG_SENT_STARTING_PRINT_JOB"),
                SQLAnyImageLoader.getImageIcon("printing32", 1006),
                SwingConstants.LEFT);
        // Sets a minimum width so the dialog does not shrink to short text. A preferred width of
        // 220 becomes 300, while a width of 350 is kept.
        Dimension labelSize = _status.getPreferredSize();
        if (labelSize.width < 300) {
            labelSize.width = 300;
            _status.setPreferredSize(labelSize);
        }
        c.add(_status);
        c.add(Box.createVerticalStrut(10));
        _cancel = new JButton(SQLAnySupport.getString(
                "BTTN_CANCEL"));
        _cancel.addActionListener(this);
        JPanel buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
        buttons.add(Box.createHorizontalGlue());
        buttons.add(_cancel);
        buttons.add(Box.createHorizontalGlue());
        // Left alignment matches the status label inside the vertical BoxLayout, so the button row
        // lines up with it.
        buttons.setAlignmentX(Component.LEFT_ALIGNMENT);
        c.add(buttons);
        getContentPane().add(c);
        // Registering here routes the window's close box to windowClosing.
        addWindowListener(this);
        pack();
        setLocationRelativeTo(parent);
        setResizable(false);
    }

    /**
     * Detaches both listeners and drops every reference so the dialog can be collected. Afterwards
     * actionPerformed no longer matches a source, and run skips the label update because _status
     * is null.
     */
    private void destroy() {
        removeWindowListener(this);
        if (_cancel != null) {
            _cancel.removeActionListener(this);
            _cancel = null;
        }
        _editor = null;
        _graph = null;
        _status = null;
        DialogUtils.removeComponents(this);
    }

// ActionListener

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _cancel) {
            handleCancel();
        }
    }

    // handle press of cancel button
    private void handleCancel() {
        // Only the target that was passed to the factory is non-null, so exactly one cancelPrint
        // runs.
        if (_editor != null) {
            _editor.cancelPrint();
        }
        if (_graph != null) {
            _graph.cancelPrint();
        }
        setVisible(false);
        destroy();
    }

// PrintJobListener

    public void printingStarted() {
    }

    public void printingStopped() {
        _isPrinting = false;
        // The callback only queues run on the Swing event thread instead of touching components
        // directly.
        SwingUtilities.invokeLater(this);
    }

    public void printingPage(int pagesSent) {
        _isPrinting = true;
        _currentPage = pagesSent;
        SwingUtilities.invokeLater(this);
    }

    public void printerException(PrinterException pe) {
    }

// Runnable

    public void run() {
        // While printing, the first page event makes the dialog visible. Each later event rewrites
        // the label with the page count, for example page 3 produces the
        // PRINTING_DLG_SENT_PRINTING_PAGE text formatted with "3".
        if (_isPrinting) {
            if (!isVisible()) {
                UIUtils.ensureWindowIsVisible(this);
                setVisible(true);
            }
            if (_status != null) {
                _status.setText(MessageText.format(
                        SQLAnySupport.getString("PRINTING_DLG_SENT_PRINTING_PAGE"),
                        Integer.toString(_currentPage)));
            }
        }
        else {
            // A stop event, or any run after _isPrinting turns false, hides and dismantles the
            // dialog.
            setVisible(false);
            destroy();
        }
    }

// WindowListener

    public void windowClosing(WindowEvent event) {
        // Closing the window cancels the job only while a page has been reported and printing has
        // not stopped.
        if (_isPrinting) {
            handleCancel();
        }
    }

    public void windowActivated(WindowEvent event) {
    }

    public void windowClosed(WindowEvent event) {
    }

    public void windowDeactivated(WindowEvent event) {
    }

    public void windowDeiconified(WindowEvent event) {
    }

    public void windowIconified(WindowEvent event) {
    }

    public void windowOpened(WindowEvent event) {
    }

}
