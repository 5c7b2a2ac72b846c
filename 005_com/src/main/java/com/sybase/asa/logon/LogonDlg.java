package com.sybase.asa.logon;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * The modal dialog in which a user can login to a database or server.
 * This dialog is generic: the LogonSource supplies the panel that
 * describes what the logon dialog looks like in that case.
 */

class LogonDlg extends JDialog implements ActionListener, MouseListener, WindowListener {
    // key for escape key binding
    private static final String ESCAPE_KEY_COMMAND = "escape";
    /**
     * Bound to the key release, not the press, so one F1 stroke fires help once.
     */
    private static final String F1_KEY_RELEASE = "F1_KEY_RELEASE"; //$NON-NLS-1$
    private SybButton _ok;
    private SybButton _cancel;
    private SybButton _help;
    /**
     * Static, so every new dialog replaces the client for all instances, and destroy() clears it
     * for all of them.
     */
    static LogonDialogClient _client;
    private LogonResourcesBase _res;
    private LogonSource _source;
    /**
     * Depth of nested setEnabled(false) calls. The wait cursor and the click-blocking glass pane
     * stay up while it is above zero.
     */
    private int _disabledCount;
    private Image _icon = null;
    private JFrame _parentingFrame = null;
    private String _helpJARLocation = null;
    private HelpViewer _helpViewer = null;
    private ConnectionInfo _connInfo = null;
    /**
     * Held until windowOpened, then shown once.
     */
    private Exception _initialException = null;

    LogonDlg(JFrame owner, LogonSource source, LogonDialogClient client,
	     String title, Image icon, String helpJARLocation, ConnectionInfo ci) {
	// Modal, so the caller's setVisible(true) blocks until handleOK or handleCancel hides the
	// dialog.
	super(owner, true);	// create a modal dialog

	// client from which OK should be called
	_client = client;

	// source that plugs into dialog and checks for completeness, 
	// errors, command-line etc.
	_source = source;

	// bundle for accessing resources
	_icon = icon;
	_res = LogonResourcesBase.getBundle();

	// Jar File location
	_helpJARLocation = helpJARLocation;

	// connection details (for parameterized dialogs)
	_connInfo = ci;

	// listen for window events so we can tell the LogonSource
	// if something went wrong at connect time
	addWindowListener(this);
	// The source must build its panel before getPanel() is called.
	if (_connInfo != null) {
	    source.create(_connInfo);
	} else {
	    source.create();
	}

	JComponent c = source.getPanel();

	// Fixing min and max to the preferred size stops the Y_AXIS BoxLayout from stretching or
	// shrinking the source panel.
	Dimension prefSize = c.getPreferredSize();
	c.setMinimumSize(prefSize);
	c.setMaximumSize(prefSize);

	// OK button
	_ok = new SybButton(_res.get(LogonResourcesBase.OK));
	_ok.addActionListener(this);
	getRootPane().setDefaultButton(_ok);

	// Cancel button
	_cancel = new SybButton(_res.get(LogonResourcesBase.CANCEL));
	_cancel.addActionListener(this);
	// Key bindings arrive with the root pane as event source, so actionPerformed tells them apart
	// by the command string.
	getRootPane().registerKeyboardAction(this,
					     ESCAPE_KEY_COMMAND,
					     KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
					     JComponent.WHEN_IN_FOCUSED_WINDOW);
	getRootPane().registerKeyboardAction(this,
					     F1_KEY_RELEASE,
					     KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true),
					     JComponent.WHEN_IN_FOCUSED_WINDOW);
	
	// Help button
	_help = new SybButton(_res.get(LogonResourcesBase.HELP));
	_help.addActionListener(this);
	if (_helpJARLocation == null) {
	    _help.setEnabled(false);
	}
	
	JPanel buttonPane = new JPanel();
	buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

	// make all three buttons have the width equal to the longest one
	DialogUtils.makeComponentsSameWidth(new JComponent[] {_ok, _cancel, _help});

	buttonPane.add(_ok);
	buttonPane.add(_cancel);
	buttonPane.add(_help);

	JPanel panel = new JPanel();
	panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
	panel.add(c);
	panel.add(buttonPane);

	getContentPane().add(panel);

	if (title == null) {
	    setTitle(_res.get(LogonResourcesBase.CONNECT));
	} else {
	    setTitle(title);
	}
	// The dialog must be packed before its bounds are read for the screen check below.
	pack();	//set size to preferred size
	setResizable(false);
	
	_source.setInitialFocus();
	// Now make sure the dialog doesn't fall of the screen
	boolean moved = false;

	// default toolkit
	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	// width and height of this window
	Rectangle psize = this.getBounds();
	// so don't modify getPreferredSizes
	if (psize.width > dim.width) {
	    psize.width = dim.width;
	    psize.x = 0;
	    moved = true;
	}
	if (psize.height > dim.height) {
	    psize.height = dim.height;
	    psize.y = 0;
	    moved = true;
	}
	if (moved) {
	    this.setBounds((int)psize.x, (int)psize.y, (int)psize.width, (int)psize.height);
	}
	// Centring runs after the clamp, so a clamped size is centred as well.
	setLocationRelativeTo(owner);
    }

    /**
     * Clean up
     */
    void destroy() {
	// Listeners and key bindings go first, so no late event reaches the fields nulled below.
	// Afterwards the dialog must not be used again.
	removeWindowListener(this);
	getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false));
	getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0,true));
	_source.destroy();
	_source = null;
	getRootPane().setDefaultButton(null);

	_ok.removeActionListener(this);
	_ok = null;

	_cancel.removeActionListener(this);
	_cancel = null;

	_help.removeActionListener(this);
	_help = null;

	_helpViewer = null;

	// Components are removed before dispose() releases the native window.
	DialogUtils.removeComponents(this);

	this.dispose();
	_res = null;
	_client = null;

	_parentingFrame = null;

	_connInfo = null;

	_icon = null;

	_helpJARLocation = null;
    }

    /**
     *	if a caller comes down through the connect mechanism, we'll display the error when
     *	we get to the actual display of the dialog.  that way, it is positioned correctly.
     */
    void setInitialException(Exception e) {
	_initialException = e;
    }

    /**
     * Respond to a button being pushed.
     */
    public void actionPerformed(ActionEvent evt) {
	// Buttons are matched by identity. Anything else must be one of the two key bindings.
	Object o = evt.getSource();
	if (o == _ok) {
	    handleOK();
	} else if (o == _cancel) {
	    handleCancel();
	} else if (o == _help) {
	    handleHelp();
	} else if (evt.getActionCommand().equals(ESCAPE_KEY_COMMAND)) {
	    handleCancel();
	} else if (evt.getActionCommand().equals(F1_KEY_RELEASE)) {
	    handleHelp();
	}
    }

    /**
     * Respond to the OK button being pushed.
     */
    void handleOK() {
	// Keyboard input is not blocked by the glass pane, so OK and Cancel are disabled too. This
	// stops a second connect from starting while the client is busy.
	setEnabled(false);
	_ok.setEnabled(false);
	_cancel.setEnabled(false);

	// The source is told about success before the dialog hides. Hiding returns control to whoever
	// showed the modal dialog.
	if (_client.handleOK(this, _source)) {
	    _source.notifyConnectOK();
	    this.setVisible(false);

	    // it worked; save the preferences
	    Preferences.makePermanent();
	} else {
	    // Only the failure branch re-enables, which brings _disabledCount back to zero.
	    _ok.setEnabled(true);
	    _cancel.setEnabled(true);
	    setEnabled(true);
	}
    }

    public void windowActivated(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}
    public void windowClosing(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    /**
     * Only a DatabaseSource can display the error. With any other source the exception is kept and
     * never shown.
     */
    public void windowOpened(WindowEvent e) {
	if (_initialException != null) {
	    if (_source instanceof DatabaseSource) {
		((DatabaseSource)_source).displayError(_initialException);
		_initialException = null;
	    }
	}
    }

    /**
     * Respond to the Cancel button being pushed.
     */
    void handleCancel() {
	// Cancel only hides the dialog. Cleanup is left to destroy().
	this.setVisible(false);
    }

    /**
     * Respond to the Help button being pushed.
     */
    void handleHelp() {
	
	// The viewer is created lazily. If creation fails it stays null, so the next request retries
	// and may show the error again.
	if (_helpViewer == null){
	    try{
		_helpViewer = FactoryHelp.getViewer(_helpJARLocation, "dbma", Integer.toString(9));
	    }catch (HelpNotFoundException ex){
		DetailsErrorDialog.showDetailsErrorDialog(this, getTitle(), 
							  _res.get(LogonResourcesBase.ERR_HELP_NOT_INITIALIZED),
							  ex, null);
	    }
	}
	if (_helpViewer != null){	    
	    _helpViewer.turnPage(_source.getHelpContextId(), this);	    
	}
    }

    /*
     * Override setEnabled() so we can put up a wait cursor while we're busy
     */
    public void setEnabled(boolean b) {
	// This never calls super.setEnabled. Mouse input is blocked only by the glass pane and its
	// listener. Example: false, false, true leaves the count at 1 and the wait cursor still up,
	// and a second true clears it. A true at count 0 is ignored.
	if (b && _disabledCount != 0) {
	    _disabledCount--;
	    if (_disabledCount == 0) {
		Component pane = this.getGlassPane();
		pane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		pane.setVisible(false);
		pane.removeMouseListener(this);
	    }
	} else if (!b) {
	    if (_disabledCount == 0) {
		Component pane = this.getGlassPane();
		pane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		pane.setVisible(true);
		// The glass pane needs a mouse listener to take mouse events away from the components
		// beneath it. The empty handlers below do nothing with them.
		pane.addMouseListener(this);
	    }
	    _disabledCount++;
	}
    }

    /**
     * Returns a frame with this dialog's title, icon and bounds,
     * for use as the parent of other windows
     */
    JFrame getParentingFrame() {
	// Title and icon are fixed at the first call. Only the bounds follow the dialog on later
	// calls.
	if (_parentingFrame == null) {
	    _parentingFrame = new JFrame();
	    if (_icon != null) {
		_parentingFrame.setIconImage(_icon);
	    }
	    _parentingFrame.setTitle(getTitle());
	}
	_parentingFrame.setBounds(getBounds());
	return _parentingFrame;
    }

    /*
     * The next methods are here to prevent clicking on the dlg
     * while the wait cursor is showing.
     */
    public void mouseClicked(MouseEvent e) {
    }
    /**
     * These handlers are empty by design, so clicks caught by the glass pane are simply dropped.
     */
    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
    }

}
