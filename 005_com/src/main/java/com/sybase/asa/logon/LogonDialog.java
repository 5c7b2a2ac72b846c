/*
 * A modal logon dialog that shows one panel per LogonSource in a card layout, with a combo box for
 * switching sources when there are several, and a Tools drop-down that merges the selected
 * source's tools with client-supplied tools. All three constructors funnel into constructor(),
 * which wires the buttons and keys, builds the cards and selects the default source through
 * setLogonSource. OK disables input and passes the current source to the static client; on success
 * the dialog hides and preferences are made permanent, and otherwise the controls are re-enabled.
 * After the modal setVisible returns, destroy() must be called to drop listeners and references.
 */
package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.DropDownButtonEvent;
import com.sybase.util.DropDownButtonListener;
import com.sybase.util.SybButton;
import com.sybase.util.SybDropDownButton;
import com.sybase.util.SybModalDialog;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

class LogonDialog extends SybModalDialog
                  implements LogonSourceHost, ActionListener, DropDownButtonListener, ItemListener, MouseListener {
	private final static String ESCAPE_KEY_COMMAND = "escape";
	private final static String F1_KEY_RELEASE = "F1_KEY_RELEASE";

    private SybButton _ok;
	private SybButton _cancel;
	private SybButton _help;

	private DBTypeComboBox _dbType = null;

	/**
	 * Static, so it is shared by every LogonDialog: each constructor call replaces it, and
	 * destroy() clears it for all of them, which is why handleOK checks it for null.
	 */
	static LogonDialogClient _client;

	private LogonResourcesBase _res;
	private LogonSource _currentSource = null;
    /**
     * Index of the card being shown; it also picks the row of _clientTools that
     * dropDownItemClicked uses, and is -1 after destroy.
     */
    private int _currentSourceIndex = -1;
    private LogonSource[] _sources = null;
    
    /**
     * Nesting depth of setEnabled(false) calls; the glass pane blocks input while this is above
     * zero.
     */
    private int _disabledCount = 0;
    
    private Image _icon = null;
    /**
     * Created on first use by getParentingFrame and then reused.
     */
    private JFrame _parentingFrame = null;
    private int _options = 0;

	private JPanel _sourcePanelContainer = null;
	
	private SybDropDownButton _tools = null;
	/**
	 * One row per source, parallel to _sources; the whole array or any single row may be null,
	 * meaning that source has no client tools.
	 */
	private LogonTool[][] _clientTools = null;

	LogonDialog(JFrame frame,
						LogonSource source,
						LogonDialogClient client,
						String title,
						Image icon,
						String helpFile,
						int defaultSource)
	{
		super(frame);
		
		if (source instanceof ASADatabaseSource) {
			((ASADatabaseSource)source).setHelpFileLocation(new File(helpFile) );
		}
		
		// Wraps the single source in a one-element array so it goes through the same setup as the
		// multi-source constructors.
		LogonSource[] sources = new LogonSource[] {source};
		constructor(frame, title, icon, sources, 0, null, defaultSource, client);
	}

	LogonDialog(JFrame frame,
			String title,
			Image icon,
			LogonSource[] sources,
			int defaultSource, 
			LogonTool[][] clientTools,
			int options,
			LogonDialogClient client)
	{
		super(frame);
		constructor(frame, title, icon, sources, defaultSource, clientTools, options, client);
	}
    
	LogonDialog(JDialog parent,
			String title,
			Image icon,
			LogonSource[] sources,
			int defaultSource, 
			LogonTool[][] clientTools, 
			int options,
			LogonDialogClient client)
	{
		super(parent);
		constructor(parent, title, icon, sources, defaultSource, clientTools, options, client);
	}
	
	private void constructor(Window parent,    // JFrame or JDialog
			String title,
			Image icon,
			LogonSource[] sources,
			int defaultSource, 
			LogonTool[][] clientTools, 
			int options,
			LogonDialogClient client)
	{
		_client = client;
    	_icon = icon;
		_res = LogonResourcesBase.getBundle();
		_options = options;
		_sources = sources;
		_clientTools = clientTools;

		// Buttons on the dialog
		_ok = new SybButton(_res.get(_res.OK));
		_ok.addActionListener(this);
		getRootPane().setDefaultButton(_ok);
		_cancel = new SybButton(_res.get(_res.CANCEL));
		_cancel.addActionListener(this);
		_help = new SybButton(_res.get(_res.HELP));
		_help.addActionListener(this);
		
    // Each source gets this dialog as its LogonSourceHost before its panel is fetched.
    for (int i=0; i<sources.length; i++) {
      sources[i].setLogonSourceHost(this);
    }
    
    _sourcePanelContainer = new JPanel(new CardLayout());
    // Cards are named by their array index as a string, which is the name setLogonSource passes to
    // CardLayout.show.
    for (int i=0; i<sources.length; i++) {
      _sourcePanelContainer.add(sources[i].getPanel(), Integer.toString(i));
    }
    
    // The selector exists only for more than one source; with a single source _dbType stays null
    // and itemStateChanged never fires.
    if (sources.length > 1) {
      _dbType = new DBTypeComboBox(sources);
      _dbType.setSelectedIndex(defaultSource);
      _dbType.addItemListener(this);
    }
		
		// The tools button reports a click on itself through actionPerformed and item picks
		// through dropDownItemClicked. ESC is bound on key press and F1 on key release, and
		// destroy unregisters exactly these keystrokes.
		_tools = new SybDropDownButton(_res.get(_res.TOOLS), null);
		_tools.addActionListener(this);
		_tools.addDropDownButtonListener(this);
		

		// Set up ESC key
		getRootPane().registerKeyboardAction(this,
			ESCAPE_KEY_COMMAND,
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
			JComponent.WHEN_IN_FOCUSED_WINDOW
		);

		//Set up F1 key
		getRootPane().registerKeyboardAction(this,
		    F1_KEY_RELEASE,
		    KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true),
		    JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		

		// Lay out everything
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		DialogUtils.makeComponentsSameWidth(new JComponent[]{_ok, _cancel, _help});
		// Selector on the left, then glue that pushes Tools, OK, Cancel and Help to the right edge
		// with 5-pixel struts between them.
		if (_dbType != null) {
	        buttonPanel.add(_dbType);
	    }
	    buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(Box.createHorizontalStrut(5));
		buttonPanel.add(_tools);
		buttonPanel.add(Box.createHorizontalStrut(5));
		buttonPanel.add(_ok);
		buttonPanel.add(Box.createHorizontalStrut(5));
		buttonPanel.add(_cancel);
		buttonPanel.add(Box.createHorizontalStrut(5));
		buttonPanel.add(_help);

		JPanel contentPane = (JPanel)getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(_sourcePanelContainer, BorderLayout.CENTER);
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		
		// Fill out fields
    setLogonSource(defaultSource);
    
		if (title == null) {
			setTitle(_res.get(_res.CONNECT));
		} else {
			setTitle(title);
		}

		// The dialog is packed before being made non-resizable, so it stays at its packed
		// preferred size.
		pack();
		setResizable(false);

		// defaultSource must be a valid index into sources; LogonDialogFactory.create checks this
		// before constructing.
		sources[defaultSource].setInitialFocus();
        
        // adjust the dialog if necessary to be within the visibility of the user's screen  
        UIUtils.ensureWindowIsVisible(this);
        
        setLocationRelativeTo(parent);  
	}

	/**
	 * Undoes the wiring done in constructor() and releases references; the factory calls it once
	 * the modal setVisible has returned. After it runs, most fields are null, so later event
	 * handlers must not rely on them.
	 */
	void destroy() {
		// remove listeners
		//
		// any event handlers that may come in afterwards must treat null as an error

		// Undo the various forms of the ESC KeyStroke.
		// This is part of the unregister of the actionListener 'this'.
		getRootPane().unregisterKeyboardAction (
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false));
		//F1 Key
		getRootPane().unregisterKeyboardAction (
	    KeyStroke.getKeyStroke(KeyEvent.VK_F1,0,true));
		// The GlassPane is shown whenever the dialog is disabled.
		// This is part of the unregister of the mouseListener 'this'
		getGlassPane().removeMouseListener(this);

    // handleHelp checks _currentSource for null, so a help request that arrives late does nothing.
    _currentSource = null;
    _currentSourceIndex = -1;
    _sources = null;
    _sourcePanelContainer = null;
		
		if (_dbType != null) {
      _dbType.removeItemListener(this);
      _dbType.destroy();
      _dbType = null;
    }
    
		getRootPane().setDefaultButton(null);
		
		if (_ok != null) {
			_ok.removeActionListener(this);
			_ok = null;
		}
		
		if (_cancel != null) {
			_cancel.removeActionListener(this);
			_cancel = null;
		}
		if (_tools != null) {
			_tools.removeActionListener(this);
			_tools.removeDropDownButtonListener(this);
			_tools = null;
		}
		if (_help != null) {
			_help.removeActionListener(this);
			_help = null;
		}

		_res = null;

		// Remove our client
		_client = null;
		_parentingFrame = null;
        _icon = null;

		// Dismiss the dialog
		// Make sure there are no references to the dialog,  between us and the client.
		DialogUtils.removeComponents(this);
		// Components are detached before dispose so that neither the client nor the sources keep
		// the dialog reachable through its component tree.
		dispose();
	}

	/**
	 * ActionListener interface
	 */

	public void actionPerformed(ActionEvent e) {
		// The buttons are matched by identity. Keyboard actions registered on the root pane have a
		// different source, so they fall through to the action-command checks.
		Object src = e.getSource();

		if (src == _ok) {
			handleOK();
		} else if (src == _cancel) {
			handleCancel();
		} else if (src == _tools) {
			// A click on the button itself opens the list; choosing an entry arrives later through
			// dropDownItemClicked.
			_tools.showDropDown();
		} else if (src == _help) {
			handleHelp();
		} else if (e.getActionCommand().equals(ESCAPE_KEY_COMMAND)) {
			handleCancel();
		} else if (e.getActionCommand().equals(F1_KEY_RELEASE)) {
            handleHelp();
        }
	}

  private void handleOK() {
    //Catch the null handler.  This can occur if the dialog closes just after
    //user presses OK.
    if (_client == null) {
      return;
    }
    
		// Input is blocked, with a wait cursor, while the client tries to connect. If handleOK
		// returns false, the re-enables below undo this, bringing _disabledCount back to its
		// previous value.
		setEnabled(false);
		_ok.setEnabled(false);
		_cancel.setEnabled(false);
    
    if (_client.handleOK(this, _currentSource)) {
      _currentSource.notifyConnectOK();
      setVisible(false);
      // Preferences are saved only after a successful logon.
      Preferences.makePermanent();
    } else {
      _ok.setEnabled(true);
      _cancel.setEnabled(true);
      setEnabled(true);
    }
  }

  /**
   * Hiding the modal dialog lets the factory's setVisible(true) call return, and the factory then
   * calls destroy.
   */
  private void handleCancel() {
    // handle the logon cancel being selected
    setVisible(false);
  }
  
	void handleHelp() {
		if (_currentSource != null) {
			_currentSource.showHelp();
		}
	}

	/**
	 * LogonSourceHost interface
	 */

	public void setEnabled(boolean b) {
		// This override never calls super, so the dialog stays enabled, and input is blocked only
		// by the glass pane. Example: two disables leave the count at 2; the first enable lowers
		// it to 1 and the pane stays up, and only the second enable removes it. An enable when the
		// count is 0 is ignored.
		if (b) {
			if (_disabledCount != 0) {
				_disabledCount--;
				if (_disabledCount == 0) {
					Component c = getGlassPane();
					c.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					c.setVisible(false);
					c.removeMouseListener(this);
				}
			}
		} else {
			if (_disabledCount == 0) {
				Component c = getGlassPane();
				c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				c.setVisible(true);
				// The glass pane listens for mouse events, with the empty handlers below, so
				// clicks stop at the glass pane instead of reaching the controls underneath.
				c.addMouseListener(this);
			}
			_disabledCount++;
		}
	}

	/**
	 * The frame is built once with the dialog's icon and title, but its bounds are reset on every
	 * call so that it sits over the dialog's current position.
	 */
	public JFrame getParentingFrame() {
	    if (_parentingFrame == null) {
	        _parentingFrame = new JFrame();
	        if (_icon != null)
	            _parentingFrame.setIconImage(_icon);
	        _parentingFrame.setTitle(getTitle());
	    }
    
	    // Place the frame over the dialog
	    _parentingFrame.setBounds(getBounds());
	    return _parentingFrame;
	}

	/**
	 * MouseListener interface
	 */

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}
    
  public void itemStateChanged(ItemEvent evt) {
    // Only SELECTED events are handled, so the DESELECTED event from the same change does not
    // trigger a second setLogonSource call.
    if (evt.getStateChange() == ItemEvent.SELECTED) {
      setLogonSource(_dbType.getSelectedIndex());
    }
  }
	
  private void setLogonSource(int i) {
		Object[] toolList = null;
		
		((CardLayout)(_sourcePanelContainer.getLayout())).show(_sourcePanelContainer, Integer.toString(i));

		_help.setEnabled(_sources[i].hasHelp());
		_currentSource = _sources[i];
		_currentSourceIndex = i;
    _currentSource.notifyLogonSourceSelected();
        
		// count the server tools, a separator and the client tools
		int totalTools = 0;
		Object[] tmp = _currentSource.getTools();
		if (tmp != null)
			totalTools = tmp.length;
		if (_clientTools != null && _clientTools[i] != null) {
			if (totalTools != 0) {
				totalTools++;
			}
			totalTools += _clientTools[i].length;
		}

		if (totalTools > 0) {
			int dataLoc = 0;
			toolList = new Object[totalTools];
			if (tmp != null) {
				System.arraycopy(tmp, 0, toolList, 0, tmp.length);
				dataLoc = tmp.length;
			}
			if (_clientTools != null && _clientTools[i] != null) {
				if (tmp != null && tmp.length != 0) 
					toolList[dataLoc++] = null;
				for (int j = 0; j < _clientTools[i].length; j++) {
					// Client tools are listed by name, while source tools are listed as the
					// objects getTools returns.
					toolList[j + dataLoc] = _clientTools[i][j].getName();
				}
			}
		}
		// With no tools at all, the list is null and the button is disabled.
		_tools.setListData(toolList);
		_tools.setEnabled(toolList != null && toolList.length != 0);
	}


  /**
   * Set enabled state of OK button.
   */
  public void enableOKButton(boolean connectButtonEnabledState) {
  	_ok.setEnabled(connectButtonEnabledState);
  }
  
  /**
   * Provide simulation for clicking the OK button.
   */
  public void simulateOKButtonClick() {
    handleOK();
  }
  
  /**
   * Provide simulation for clicking the Cancel button--hitting ESC should act as closing the dialog.
   */
  public void simulateCancelButtonClick() {
    handleCancel();
  }
	/******************************************************************
	 *  DropDownButtonListener
	 */
	public void dropDownOpening(DropDownButtonEvent e) {
	}

	/**
	 * Reverses the layout built in setLogonSource. Example: with 2 source tools, index 1 goes to
	 * the source, and index 4 becomes 4 - 2 - 1 = 1, the second client tool in the current
	 * source's row.
	 */
	public void dropDownItemClicked(DropDownButtonEvent e) {
		int index = e.getIndex();
		Object[] serverTools = _currentSource.getTools();
		// is it a server tool or client tool
		if (serverTools != null && index < serverTools.length )
			_currentSource.notifyToolClicked(index);
		else {
			// adjust the index by subtracting the number of server tools and the "null" item
			int newIndex = index;
			if (serverTools != null && serverTools.length != 0) {
				newIndex -= serverTools.length;
				newIndex--; //adjust for null entry
			}
			_clientTools[_currentSourceIndex][newIndex].toolSelected();
		}
	}
}
