package com.sybase.asa.plugin;

import com.sybase.asa.MessageText;
import com.sybase.central.editor.PrinterJobListener;
import com.sybase.central.editor.SCEditor;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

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
 * Progress dialog for an editor print job. The print callbacks only record state and post run()
 * with invokeLater, so all UI changes happen on the event dispatch thread.
 */
class PrintingDialog 
    extends JDialog
    implements PrinterJobListener, ActionListener, Runnable, WindowListener 
{
    private SCEditor  _editor;
    private JLabel    _status;
    private JButton    _cancel;

    // true while pages are being printed; cleared when the print job stops.
    private boolean _isPrinting;

    // keep track of what page we are on.
    private int _currentPage;

    /**
     * The dialog is not shown here. run() shows it when the first page is reported.
     */
    static void create(final Frame parent, final String title, final SCEditor editor) {
        editor.print(title, new PrintingDialog(parent, title, editor));
    }
        
    private PrintingDialog(final Frame parent, final String title, final SCEditor editor) {
        super(parent, title, true);
        _editor = editor;
        createUI(parent);
    }

    private void createUI(final Component parent) {
        final JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        _status = new JLabel(Support.getString("PRINT_SENT_STARTING_PRINT_JOB"),
                             ASAPluginImageLoader.getImageIcon("printing32", 1004),
                             SwingConstants.LEFT);
        final Dimension statusPreferredSize = _status.getPreferredSize();
        // Keeps a minimum width of 300 so longer page messages fit in a dialog that cannot be
        // resized.
        if (statusPreferredSize.width < 300) {
            statusPreferredSize.width = 300;
            _status.setPreferredSize(statusPreferredSize);
        }
        panel.add(_status);
        panel.add(Box.createVerticalStrut(10));
        _cancel = new JButton(Support.getString("PRINT_BTTN_CANCEL"));
        _cancel.addActionListener(this);
        final JPanel buttonPanel = new JPanel();    
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(_cancel);
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(buttonPanel);
        getContentPane().add(panel);
        addWindowListener(this);
        pack();
        setLocationRelativeTo(parent);
        setResizable(false);
    }

    /**
     * Can run twice (after a cancel, and again when printing stops), so _cancel is null-checked.
     * _editor is cleared, so handleCancel must not run after this.
     */
    private void destroy() {
        removeWindowListener(this);
        if (_cancel != null) {
            _cancel.removeActionListener(this);
            _cancel = null;
        }
        _editor = null;
        _status = null;
        DialogUtils.removeComponents(this);
    }
    
    public void actionPerformed(final ActionEvent ae) {
        if (ae.getSource() == _cancel) {
            handleCancel();
        }
    }
    
    /**
     * Cancelling hides and tears down at once. The printingStopped call that may follow finds the
     * dialog already destroyed.
     */
    private void handleCancel() {
        _editor.cancelPrint();
        setVisible(false);
        destroy();
    }

    public void printingStarted() {
        // do nothing on starting
    }

    public void printingStopped() {
        _isPrinting = false;
        SwingUtilities.invokeLater(this);
    }

    public void printingPage(final int currentPageNumber) {
        _isPrinting = true;
        _currentPage = currentPageNumber;
        SwingUtilities.invokeLater(this);
    }

    /**
     * Runs on the event dispatch thread. setVisible(true) on this modal dialog blocks but keeps
     * pumping events, so later posted updates still arrive. _status is null once destroy has run.
     */
    public void run() {
        if (_isPrinting) {
            if (!isVisible()) {
                UIUtils.ensureWindowIsVisible(this);
                setVisible(true);
            }
            if (_status != null) {
                final MessageText print_message = 
                    new MessageText(Support.getString("PRINT_SENT_PRINTING_PAGE"),
                                    Integer.toString(_currentPage));
                
                _status.setText(print_message.toString());
            }
        }
        else {
            setVisible(false);
            destroy();
        }
    }       
   
    /**
     * Invoked when the user attempts to close the window
     * from the window's system menu. Cancels a running print job.
     */
    public void windowClosing(final WindowEvent e) {
        // A close request before the first page is reported does not cancel the print job.
        if (_isPrinting) {
            handleCancel();
        }
    }
    
    /**
     * Invoked when a window has been closed.
     */
    public void windowClosed(final WindowEvent e) {
    }
    
    /**
     * Invoked when a window is changed from a normal to a
     * minimized state.
     */
    public void windowIconified(final WindowEvent e) {
    }
    
    /**
     * Invoked when a window is changed from a minimized
     * to a normal state.
     */
    public void windowDeiconified(final WindowEvent e) {
    }
    
    /**
     * Invoked when a window is activated.
     */
    public void windowActivated(final WindowEvent e) {
        // comply with the interface.
    }
    
    /**
     * Invoked when a window is de-activated.
     */
    public void windowDeactivated(final WindowEvent e) {
        // comply with the interface.
    }
    
    /**
     * Invoked when a window has been opened.
     */
    public void windowOpened(final WindowEvent e) {
        // comply with the interface.
    }
}
