/*
 * Shows an undecorated popup under the time editor's spinner-with-button, where the user picks a
 * time, NULL or DEFAULT with radio buttons. create chooses a Dialog or Frame owner, builds the UI
 * and shows it. Enter, the editor's popup key stroke or loss of activation commits the choice to
 * the editor through handleOK, while Escape closes without committing. Closing hides the window at
 * once and defers removal of listeners and components to a later event-thread task. The
 * deactivation timestamp lets the editor tell a click-away close from a button toggle.
 */
package com.sybase.resultSetTable;

import com.sybase.resultSetTable.TimeCellEditor.SpinnerWithButton;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybRadioButton;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * A JDialog that displays time editing options with radio buttons.
 */

class TimeCellEditorDialog extends JDialog	implements 
															 ActionListener,
															 ItemListener,
															 WindowListener
{
	/**
	 * Action commands bound to key strokes on the root pane and matched in actionPerformed.
	 */
	private static final String ESCAPE_COMMAND = "Esc";
	private static final String ENTER_COMMAND = "Enter";

	private JSpinner _spinner = null;
	private SybRadioButton _time = null;
	private SybRadioButton _null = null;
	private SybRadioButton _default = null;
	private SpinnerWithButton _editor = null;

	/**
	 * Stays zero until the first deactivation; the editor treats zero as never deactivated.
	 */
	private long _deactivationTime = 0;

	static TimeCellEditorDialog create
	(
		SpinnerWithButton editor,
		Object initialValue,
		boolean showNull,
		boolean showDefault,
		Point location
	)
	{
		// Look for a dialog ancestor; if none then look for a frame ancestor
		TimeCellEditorDialog dlg;
		// A Dialog ancestor is checked first and used as owner; otherwise the nearest Frame
		// ancestor is used, which is null when the editor is inside neither.
		Container c = (Container)SwingUtilities.getAncestorOfClass(Dialog.class, editor);
		if (c != null) {
			dlg = new TimeCellEditorDialog
			(
				(Dialog)c,
				editor,
				initialValue,
				showNull,
				showDefault,
				location
			);
		}
		else {
			c = (Container)SwingUtilities.getAncestorOfClass(Frame.class, editor);
			dlg = new TimeCellEditorDialog
			(
				(Frame)c,
				editor,
				initialValue,
				showNull,
				showDefault,
				location
			);
		}
		// Called before setVisible so that any adjustment it makes to the window is in place
		// before the popup appears.
		UIUtils.ensureWindowIsVisible(dlg);
		dlg.setVisible(true);
		return dlg;
	}

	private TimeCellEditorDialog
	(
		Frame frame,
		SpinnerWithButton editor,
		Object initialValue,
		boolean showNull,
		boolean showDefault,
		Point location
	)
	{
		super(frame);
		createUI(initialValue, editor, showNull, showDefault, location);
	}

	private TimeCellEditorDialog
	(
		Dialog dialog,
		SpinnerWithButton editor,
		Object initialValue,
		boolean showNull,
		boolean showDefault,
		Point location
	)
	{
		super(dialog);
		createUI(initialValue, editor, showNull, showDefault, location);
	}

	/**
	 * Creates the dialog UI
	 */
	private void createUI
	(
		Object initialValue,
		SpinnerWithButton editor,
		boolean showNull,
		boolean showDefault,
		Point location
	)
	{
		_editor = editor;

		// Must be set before the window becomes displayable, which happens at the later pack call.
		setUndecorated(true);

		JRootPane root = getRootPane();
		Container content = root.getContentPane();

		// The listener supplies windowDeactivated, which commits the current choice when the popup
		// loses activation.
		addWindowListener(this);

		ResultSetTableResourcesBase resources =
			ResultSetTableResourcesBase.getBundle();

		JPanel panel = new JPanel(new BorderLayout());
		// The line border outlines the frameless window; the empty border adds 5 pixels on the
		// right.
		panel.setBorder
		(
			BorderFactory.createCompoundBorder
			(
		  		BorderFactory.createLineBorder
				(
					SystemColor.windowBorder
				),
		  		BorderFactory.createEmptyBorder(0, 0, 0, 5)
			)
		);

		JPanel editPanel = new JPanel();
		editPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		// <time> button
		_time = new SybRadioButton(resources.get("TimeEditorTime"));
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.NONE;
		editPanel.add(_time, gbc);

		// spinner
		_spinner = TimeCellEditor.createSpinner();
		// The spinner spans the rest of row 0 and is the only row-0 cell with horizontal weight,
		// so extra width goes to it.
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		editPanel.add(_spinner, gbc);

		// NULL button
		_null = new SybRadioButton(resources.get("TimeEditorNull"));
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.NONE;
		// optional
		if (showNull) {
			// The NULL and DEFAULT buttons are always created and grouped but only added when
			// allowed, so rows 1 and 2 may stay empty.
			editPanel.add(_null, gbc);
		}

		// DEFAULT button
		_default = new SybRadioButton(resources.get("TimeEditorDefault"));
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.NONE;
		// optional
		if (showDefault) {
			editPanel.add(_default, gbc);
		}

		// glue to absorb extra space
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.fill = GridBagConstraints.BOTH;
		// Takes all spare space (weighty 1) so the button rows stay packed at the top.
		editPanel.add(Box.createGlue(), gbc);

		// radiobuttons listen for events
		_time.addItemListener(this);
		_null.addItemListener(this);
		_default.addItemListener(this);

		// add radiobuttons (1 may be disabled) to button group
		ButtonGroup bg = new ButtonGroup();
		// The group makes the buttons mutually exclusive, which lets handleOK test NULL, then
		// DEFAULT, then fall back to the spinner.
		bg.add(_time);
		bg.add(_null);
		bg.add(_default);

		panel.add(editPanel, BorderLayout.CENTER);

		// set radiobuttons based on what the caller is setting
		if (initialValue == null || initialValue.toString().length() == 0)
		{
			_spinner.setValue(Calendar.getInstance().getTime());
			_null.setSelected(true);
		}
		else
		{
			if (initialValue instanceof DefaultValue)
			{
				_spinner.setValue(Calendar.getInstance().getTime());
				_default.setSelected(true);
			}
			else
			{
				_spinner.setValue(initialValue);
				_time.setSelected(true);
			}
		}

		// disable "null" and "default" buttons if not applicable
		if (!showNull) {
			_null.setEnabled(false);
		}
		if (!showDefault) {
			_default.setEnabled(false);
		}

		// bind Escape to close, Enter to accept changes
		root.registerKeyboardAction
		(
			this,
			ESCAPE_COMMAND,
			KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
		);
		root.registerKeyboardAction
		(
			this,
			ENTER_COMMAND,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
		);

		// also support Enter from button that activates popup
		KeyStroke bks = TimeCellEditor.getButtonKeyStroke();
		// This is the combo-box popup key stroke the editor found, so the same key that opened the
		// popup also commits and closes it.
		if (bks != null)
		{
			root.registerKeyboardAction
			(
				this,
				ENTER_COMMAND,
				bks,
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
			);
		}

		content.add(panel);

		// Sizes the window to the panel and makes it displayable, which the focus requests below
		// rely on.
		pack();

		// set focus
		if (_null.isSelected()) {
			_null.requestFocusInWindow();
		}
		else if (_default.isSelected()) {
			_default.requestFocusInWindow();
		}
		else {
			_spinner.requestFocusInWindow();
		}

		// move dialog to requested location
		if (location != null) {
			// The location is the screen point just below the editor; when it is null the window
			// keeps its default position.
			setLocation(location);
		}
	}

	// called after the dialog has been closed
	private void destroy()
	{
		// remove listeners
		if (_spinner != null)
		{
			_spinner = null;
		}
		// Detaches this dialog from the radio buttons and drops its references to them and to the
		// editor before the components are removed.
		if (_time != null)
		{
			_time.removeItemListener(this);
			_time = null;
		}
		if (_null != null)
		{
			_null.removeItemListener(this);
			_null = null;
		}
		if (_default != null)
		{
			_default.removeItemListener(this);
			_default = null;
		}
		_editor = null;

		DialogUtils.removeComponents(this);	// delete UI components
	}

	/**
	 * If the radiobuttons change, update the spinner.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// Fires for both the deselected and the newly selected button, with the same result: the
		// spinner is editable only while the time button is selected.
		boolean vis = _time.isSelected();
		_spinner.setEnabled(vis);
	}

	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();

		if (cmd != null)
		{
			if (cmd.equals(ESCAPE_COMMAND)) {
				// close without updating the cell value
				close();
			}
			else
			// update the cell value; close the dialog
			if (cmd.equals(ENTER_COMMAND))
			{
				handleOK();
			}
		}
	}

	void close()
	{
		setVisible(false);

		// Teardown is deferred so that events already queued for this window, such as a
		// deactivation caused by the hide, are handled while the fields still exist.
		SwingUtilities.invokeLater
		(
			new Runnable()
			{
				public void run()
				{
					destroy();
				}
			}
		);
	}

	private void handleOK()
	{
		// Enter and deactivation both reach this method; once the first close has hidden the
		// window, later calls return here without committing again.
		if (!isVisible()) {		// already closed
			return;
		}

		Object o;

		// The spinner returns a java.util.Date, which the editor's getCellEditorValue turns into a
		// java.sql.Time.
		if (_null.isSelected()) {
			o = null;
		}
		else
		if (_default.isSelected()) {
			o = new DefaultValue();
		}
		else {
			o = _spinner.getValue();
		}
		// The editor switches its display to a label for null or DEFAULT and to its spinner for a
		// time.
		_editor.setValue(o);

		// close the window
		close();
	}

	/**
	 * Only deactivation matters here; the other window events are ignored.
	 */
	public void windowActivated(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {}

	public void windowDeactivated(WindowEvent e)
	{
		// Recorded before committing so the editor's toggle can compare it with the button click.
		// A click within 250 ms of this time means the click itself closed the popup, so it is not
		// reopened.
		_deactivationTime = System.currentTimeMillis();
		handleOK();
	}

	long getDeactivationTime()
	{
		return _deactivationTime;
	}
}
