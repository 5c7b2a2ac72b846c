/*
 * Modal dialog that edits the Java source path held by a ModeManager. The path is shown one entry
 * per line: open swaps the platform path separator for newlines, and handleOK swaps them back
 * before storing the text. The browse buttons insert a chosen file or folder path into the text.
 * open builds the GUI, blocks while the modal dialog is visible, and then tears it down, so each
 * call uses a fresh instance.
 */
package com.sybase.asa.plugin;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;
import com.sybase.util.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Modal dialog which prompts for java source path information.
 */
class DebuggerSourcePathDialog extends JDialog
    implements ActionListener
{
    final private static int V_SPACING = 5;
    final private static int H_SPACING = 5;
    /**
     * Newline separates the entries in the text area.
     */
    final private static String _lineSeparator = "\n";
    /**
     * Only the first character of this property is used in the conversions.
     */
    final private static String _pathSeparator = System.getProperty("path.separator");
    /**
     * Action commands for the F1 and Escape key bindings, so actionPerformed can tell them apart
     * from button clicks.
     */
    protected static final String F1_KEY_RELEASE = "F1_KEY_RELEASE";
    protected static final String ESC_KEY_RELEASE = "ESC_KEY_RELEASE";
    
    private SybTextArea _path = null;
    
    private SybButton _browseFile = null;
    private SybButton _browseFolder = null;
    private SybButton _ok = null;
    private SybButton _cancel = null;
    private SybButton _help = null;
    
    private JFrame _parent = null;
    private ModeManager _modeManager = null;
    
    /**
     * Static method for using the dialog.
     *
     * @param	parent parent window (can be null)
     * @param	modeManager calling object
     */
    static void open(final JFrame parent, 
		     final ModeManager modeManager)
    {
	// modeManager and the path it returns must be non-null, or the replace call below fails.
	final String path = modeManager.getJavaSourcePath();
	final DebuggerSourcePathDialog d = new DebuggerSourcePathDialog(parent, modeManager);
	// For example, where path.separator is ";", "a;b" is shown as the two lines "a" and "b".
	d.createGUI(path.replace(_pathSeparator.charAt(0), _lineSeparator.charAt(0)));
	UIUtils.ensureWindowIsVisible(d);
	// The dialog is modal, so this call blocks until OK, Cancel, Escape or the close box hides it;
	// only then is destroyGUI run.
	d.setVisible(true);
	d.destroyGUI();
    }
    
    private DebuggerSourcePathDialog(final JFrame parent, 
				     final ModeManager modeManager)
    {
	// true makes the dialog modal.
	super(parent, true);
	_parent = parent;
	_modeManager = modeManager;
    }
    
    private void createGUI(final String path)
    {
	int row = 0;
	
	final JPanel contentPanel = new JPanel();
	contentPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	final GridBagLayout layout = new GridBagLayout();
	contentPanel.setLayout(layout);
	
	final GridBagConstraints cons = new GridBagConstraints();
	cons.anchor = GridBagConstraints.WEST;
	cons.gridwidth = 1;
	cons.gridheight = 1;
	
	// Source window
	final SybLabel txtLabelSourceWindow = new SybLabel(Support.getString("LABC_SOURCE_WINDOW"));
	{
	    cons.gridx = 0;
	    cons.gridy = row++;
	    cons.fill = GridBagConstraints.HORIZONTAL;
	    cons.weightx = 1.0;
	    cons.insets = new Insets(0, 0, V_SPACING, 0);
	    contentPanel.add(txtLabelSourceWindow, cons);
	}
	
	// path
	_path = new SybTextArea(path, 10, 50);// starting size is 10x50 
	    // Tab moves focus instead of inserting a tab, so entries stay divided only by newlines.
	    _path.setTabMovesFocus(true);
	    _path.setEditable(true);
	{
	    
	    cons.gridx = 0;
	    cons.gridy = row++;
	    cons.fill = GridBagConstraints.BOTH;
	    cons.weightx = 1.0;
	    cons.weighty = 1.0;
	    cons.insets = new Insets(0, 0, V_SPACING, 0);
	    contentPanel.add(new JScrollPane(_path), cons);
	}
	txtLabelSourceWindow.setLabelFor(_path);
	
	// buttonPanel
	final JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
	
	buttonPanel.add(Box.createHorizontalGlue());
	
	_browseFolder = new SybButton(Support.getString("BTTN_BROWSE_FOLDER"));
	    _browseFolder.addActionListener(this);
	{
	    buttonPanel.add(_browseFolder);
	    buttonPanel.add(Box.createHorizontalStrut(H_SPACING));
	}
	
	_browseFile = new SybButton(Support.getString("BTTN_BROWSE_FILE"));
	    _browseFile.addActionListener(this);
	{
	    buttonPanel.add(_browseFile);
	    buttonPanel.add(Box.createHorizontalStrut(H_SPACING));
	}
	
	_ok = new SybButton(Support.getString("BTTN_OK"));
	    _ok.addActionListener(this);
	{
	    buttonPanel.add(_ok);
	    buttonPanel.add(Box.createHorizontalStrut(H_SPACING));
	}
	
	_cancel = new SybButton(Support.getString("BTTN_CANCEL"));
	    _cancel.addActionListener(this);
	{
	    buttonPanel.add(_cancel);
	    buttonPanel.add(Box.createHorizontalStrut(H_SPACING));
	}
	
	_help = new SybButton(Support.getString("BTTN_HELP"));
	    _help.addActionListener(this);
	{
	    buttonPanel.add(_help);
	}
	
	// make the buttons same width.
	final JComponent[] comps = { _ok,
				     _cancel,
				     _help };
	// Only OK, Cancel and Help are matched; the browse buttons keep their own widths.
	DialogUtils.makeComponentsSameWidth(comps);
	
	cons.gridx = 0;
	cons.gridy = row++;
	cons.fill = GridBagConstraints.HORIZONTAL;
	cons.anchor = GridBagConstraints.EAST;
	cons.weightx = 1.0;
	cons.weighty = 0.0;
	cons.insets = new Insets(V_SPACING, 0, V_SPACING, 0);
	contentPanel.add(buttonPanel, cons);
	
	getContentPane().add(contentPanel);
	
	// setup frame
	setTitle(Support.getString("WINT_SOURCE_WINDOW"));
	// Enter in the dialog activates OK.
	getRootPane().setDefaultButton(_ok);
	// Closing hides rather than disposes, so setVisible in open returns and destroyGUI does the
	// cleanup.
	setDefaultCloseOperation(HIDE_ON_CLOSE);
	pack();
        setLocationRelativeTo(_parent);
        // allow the ESCAPE key to hide the frame when its visible, F1 for help
        getRootPane().registerKeyboardAction(this, F1_KEY_RELEASE, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Both bindings fire on key release (true) and work from any focused child, including the
        // text area.
        getRootPane().registerKeyboardAction(this, ESC_KEY_RELEASE, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, true), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    private void destroyGUI()
    {
	_ok.removeActionListener(this);
	_ok = null;
	_cancel.removeActionListener(this);
	_cancel = null;
	_help.removeActionListener(this);
	_help = null;
	_browseFolder.removeActionListener(this);
	_browseFolder = null;
	_browseFile.removeActionListener(this);
	_browseFile = null;
	getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true));
	_path = null;
	DialogUtils.removeComponents(this);
	// All fields are nulled, so the instance cannot be shown again.
	dispose();
	_parent = null;
	_modeManager = null;
    }
    
    /**
     * Respond to button actions.
     */
    public void actionPerformed(ActionEvent e)
    {
	// Key bindings deliver the root pane as source, so they fall through to the action-command
	// checks.
	final Object o = e.getSource();
	if ((o == _ok)) {
	    handleOK();
	} else if ((o == _cancel) || e.getActionCommand().equals(ESC_KEY_RELEASE)) {
	    this.setVisible(false);
	} else if ((o == _help) || e.getActionCommand().equals(F1_KEY_RELEASE)) {
	    Support.showHelpIndex("HELP_SA_DEBUGGER_JAVA_SOURCE_DLG", this, true);
	} else if (o == _browseFolder) {
	    handleBrowseFolder();
	} else if (o == _browseFile) {
	    handleBrowseFile();
	}
    }
    
    private void handleOK()
    {
	// With ";" as the separator, the lines "a" and "b" become "a;b". A blank or trailing line
	// yields an empty entry, for example "a;".
	final String s = _path.getText().replace(_lineSeparator.charAt(0), _pathSeparator.charAt(0));
	
	_modeManager.setJavaSourcePath(s);
	this.setVisible(false);
    }
    
    private void handleBrowseFile()
    {
	// chooser mode for selecting files
	browse(17);
    }
    
    private void handleBrowseFolder()
    {
	// chooser mode for selecting folders
	browse(33);
    }
    
    private void browse(final int chooserMode)
    {
	SybFileChooser fc = new SybFileChooser(chooserMode);
	fc.setFilters(new SybFileFilter[]{SybFileFilter.getAllFilesFilter()}, 0);
	// The chosen path is used only when showDialog returns true.
	if (fc.showDialog(this, null, null)) {
	    File file = fc.getSelectedFile();
	    // With no selection, the path is added on a new line at the end of the text, wherever the
	    // caret is. If the text was empty this leaves a leading newline, which OK turns into a
	    // leading separator. A selection is replaced by the path instead.
	    if (_path.getSelectionStart() == _path.getSelectionEnd()) {
		_path.append(_lineSeparator);
		_path.append(file.getAbsolutePath());
	    } else {
		_path.replaceSelection(file.getAbsolutePath());
	    }
	}
    }
}
