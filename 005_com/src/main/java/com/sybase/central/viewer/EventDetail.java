package com.sybase.central.viewer;

import com.sybase.central.SCLogEntry;
import com.sybase.central.editor.PlainParser;
import com.sybase.central.editor.SCEditor;
import com.sybase.util.Platform;
import com.sybase.util.SybModalDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

/**
 * This class pops up a window and manages the interface to show a LogEntry
 * within the Log Viewer.
 * 
 * @see com.sybase.central.viewer.LogViewer
 * @see com.sybase.central.SCLogEntry
 */

class EventDetail extends SybModalDialog implements WindowListener,
		ActionListener {
	/**
	 * Convert the X and Y in DBUnits to a window rectangle.
	 * 
	 * @param duX
	 * @param duY
	 * @param duWidth
	 * @param duHeight
	 * @return The window rectangle.
	 */
	public Rectangle DURectangle(int duX, int duY, int duWidth, int duHeight) {

		// The 52 upper- and lower-case letters give an average glyph width. The division is on
		// ints, so the average is whole pixels: a 364-pixel string gives 7.0.
		String template = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
		// With no font metrics both averages are 0, so every rectangle comes back as all zeros.
		double avgCharWidth = fontMetrics != null ? (double) (fontMetrics
				.stringWidth(template) / template.length()) : 0.0;
		// Half the font height is the vertical base. After the /4 below, one vertical unit is an
		// eighth of the font height and one horizontal unit is a quarter of the average width.
		double avgCharHeight = fontMetrics != null ? (double) fontMetrics
				.getHeight() / 2.0 : 0.0;

		// With avgCharWidth 7 and duX 37: 7 * 37 / 4 = 64.75, rounded to 65. With a font height of
		// 16 (avgCharHeight 8) and duY 100: 8 * 100 / 4 = 200.
		return new Rectangle((int) Math.round(avgCharWidth * duX / 4.0),
				(int) Math.round(avgCharHeight * duY / 4.0), (int) Math
						.round(avgCharWidth * duWidth / 4.0), (int) Math
						.round(avgCharHeight * duHeight / 4.0));
	}

	/**
	 * Sets the bounds of c from dialog units. A child is shifted by the left and top insets. The
	 * dialog itself keeps its x and y and only grows by a positive bottom inset.
	 */
	public void DUPositionComponent(Component c, int duX, int duY,
			int duWidth, int duHeight, Insets insets) {

		Rectangle rect = this.DURectangle(duX, duY, duWidth, duHeight);

		/*
		 * JFrames and JDialogs are placed in the frame's content pane, not the
		 * JFrame or JDialog itself. If our code needs other important insets, we
		 * must change them here.
		 */
		if (c != this && insets != null) {
			rect.x += insets.left;
			rect.y += insets.top;
		}

		if (c == this && insets != null) {
			if (insets.bottom > 0) {
				rect.height += insets.bottom;
			}
		}

		c.setBounds(rect);
	}

	/**
	 * Creates the EventDetail dialog.
	 * 
	 * @return False if the dialog creation fails
	 */
	private boolean createTheForm() throws Exception {
		// Never reassigned, so this method returns true or throws.
		boolean ret = true;

		// create the escape action to handle the escape key in this dialog
		final AbstractAction escAction = new AbstractAction() {
			public void actionPerformed(ActionEvent ae) {
				setVisible(false);
			}
		};

		final KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

		setTitle(_session.getString("STR_LOGVIEWER_EVENTDETAIL"));
		setResizable(true);

		Container cp = this.getContentPane();
		GridBagLayout northGbl;
		GridBagLayout centerGbl;
		GridBagConstraints gbc;

		// The dialog peer is created before DUPositionComponent below reads font metrics and the
		// content pane insets.
		this.addNotify();
		BorderLayout borderLayout = new BorderLayout();
		cp.setLayout(borderLayout);
		borderLayout.setHgap(5);
		borderLayout.setVgap(5);
		JPanel northPanel = new JPanel();
		northGbl = new GridBagLayout();
		northPanel.setLayout(northGbl);
		cp.add(northPanel, "North");

		// The components are added without constraints; the northGbl.setConstraints calls further
		// down place them before layout runs.
		northPanel.add(_dateLabel);
		northPanel.add(_date);
		northPanel.add(_timeLabel);
		northPanel.add(_time);
		northPanel.add(_sourceLabel);
		northPanel.add(_source);
		northPanel.add(_typeLabel);
		northPanel.add(_type);

		JPanel centerPanel = new JPanel();
		centerGbl = new GridBagLayout();
		centerPanel.setLayout(centerGbl);
		cp.add(centerPanel, "Center");

		centerPanel.add(_titleLabel);
		JScrollPane scrollPane = new JScrollPane();
		centerPanel.add(scrollPane);

		JPanel southPanel = new JPanel();
		FlowLayout fl = new FlowLayout();
		southPanel.setLayout(fl);
		fl.setAlignment(FlowLayout.CENTER);
		fl.setHgap(20);
		fl.setVgap(10);
		cp.add(southPanel, "South");

		southPanel.add(_closeButton);
		southPanel.add(_previousButton);
		southPanel.add(_nextButton);

		// Positions the dialog at (37, 100) dialog units with a size of 301 x 231, converted
		// through DURectangle.
		this.DUPositionComponent(this, 0x25, 0x64, 0x12d, 0xe7, cp
				.getInsets());

		this.addWindowListener(this);

		_dateLabel.setText(_session.getString("STR_LOGVIEWER_DATE_COLON"));
		_timeLabel.setText(_session.getString("STR_LOGVIEWER_TIME_COLON"));
		_sourceLabel.setText(_session.getString("STR_LOGVIEWER_SOURCE_COLON"));
		_typeLabel.setText(_session.getString("STR_LOGVIEWER_TYPE_COLON"));
		_titleLabel.setText("temp text");

		// On macOS both scroll bars always show; elsewhere they appear only when the message
		// overflows.
		if (Platform.isMacOS()) {
			scrollPane
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			scrollPane
					.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		} else {
			scrollPane
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane
					.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}

		_sceditor = new SCEditor();
		scrollPane.getViewport().add(_sceditor);
		// Read-only with the plain parser until setLogEntry picks a parser for the entry.
		_sceditor.setChanged(false);
		_sceditor.setEditorType(PlainParser.getInstance());
		_sceditor.setEditable(false);
		_closeButton.addActionListener(this);
		_closeButton.setText(_session.getString("STR_LOGVIEWER_CLOSE"));
		_previousButton.addActionListener(this);
		_previousButton.setText(_session.getString("STR_LOGVIEWER_PREVIOUS"));
		_nextButton.addActionListener(this);
		_nextButton.setText(_session.getString("STR_LOGVIEWER_NEXT"));

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(5, 5, 0, 5);
		northGbl.setConstraints(_dateLabel, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(5, 0, 0, 5);
		northGbl.setConstraints(_date, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(5, 5, 0, 5);
		northGbl.setConstraints(_timeLabel, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(5, 0, 0, 5);
		northGbl.setConstraints(_time, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(5, 5, 0, 5);
		northGbl.setConstraints(_sourceLabel, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(5, 0, 0, 5);
		northGbl.setConstraints(_source, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(5, 5, 0, 5);
		northGbl.setConstraints(_typeLabel, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(5, 0, 0, 5);
		northGbl.setConstraints(_type, gbc);

		JSeparator separator = new JSeparator();
		northPanel.add(separator);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 4;
		// The separator spans the label and value columns under the type row.
		gbc.gridwidth = 2;
		gbc.insets = new Insets(5, 5, 5, 5);
		northGbl.setConstraints(separator, gbc);

		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(5, 5, 0, 0);
		gbc.weightx = 1.0;
		centerGbl.setConstraints(_titleLabel, gbc);
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(5, 5, 5, 5);
		// Only the scroll pane has weighty, so it takes all extra height when the dialog is
		// resized.
		gbc.weighty = 1.0;
		centerGbl.setConstraints(scrollPane, gbc);

		// Register the Esc key on the close button: the InputMap maps the
		// KeyStroke to a name, the ActionMap maps that name to the action.
		this.setResizable(true);

		// WHEN_IN_FOCUSED_WINDOW makes Esc work whichever component has focus. Esc only hides the
		// dialog, like Close.
		InputMap inputMap = _closeButton
				.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actionMap = _closeButton.getActionMap();

		// If either map is null, Esc is simply not bound.
		if (inputMap != null && actionMap != null) {
			inputMap.put(escKey, "cancel");
			actionMap.put("cancel", escAction);
		}
		return ret;
	}

	/**
	 * Creates the dialog.
	 * 
	 * @param visible
	 *            (boolean) True if the dialog must become visible.
	 * @return (boolean) True if succesfully created
	 */
	public boolean create(boolean visible) throws Exception {
		boolean ret = false;
		ret = this.createTheForm();
		// Shown only after the whole form is built and sized.
		this.setVisible(visible);
		return ret;
	}

	/**
	 * Wraps a call to create with visibility set to true.
	 * 
	 * @return (boolean) True if the creation succeeds.
	 */
	public boolean create() throws Exception {
		return this.create(true);
	}

	/**
	 * Destroys the dialog.
	 * 
	 * @return (boolean) True if the destruction succeeds.
	 */
	public synchronized boolean destroy() {
		// The only path that disposes. Close, Esc and the window close box just hide, so the same
		// dialog can be shown again.
		this.dispose();
		return true;
	}

	/**
	 * Not used, but needed for WindowListener.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowClosed(WindowEvent e) {
	}

	/**
	 * Not used, but needed for WindowListener.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowOpened(WindowEvent e) {
	}

	/**
	 * If our window is closing, hide the window.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowClosing(WindowEvent e) {
		// Ignores closing events from any other window.
		if (e.getSource() == this) {
			setVisible(false);
		}
	}

	/**
	 * Not used, but needed for WindowListener.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowIconified(WindowEvent e) {
	}

	/**
	 * Not used, but needed for WindowListener.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowActivated(WindowEvent e) {
	}

	/**
	 * Not used, but needed for WindowListener.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowDeiconified(WindowEvent e) {
	}

	/**
	 * Not used, but needed for WindowListener.
	 * 
	 * @param e
	 *            The window event.
	 */
	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * Determines what action to take, based on what control was clicked.
	 * 
	 * @param e
	 *            The action event.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == _closeButton) {
			setVisible(false);
		} else if (source == _previousButton) {
			// Relies on setLogEntry having disabled Previous at row 0 and Next on the last row. No
			// bounds check is made here.
			int row = _row - 1;
			SCLogEntry lge = _parent.getLogEntry(row);
			this.setLogEntry(lge, row);
		} else if (source == _nextButton) {
			int row = _row + 1;
			SCLogEntry lge = _parent.getLogEntry(row);
			this.setLogEntry(lge, row);
		}
	}

	/**
	 * Creates the EventDetail dialog
	 * 
	 * @param frame
	 *            (Frame) The owner Frame
	 */
	EventDetail(Frame frame, ScjSession session) {
		super(frame);
		// The owner must be a LogViewer, or this cast throws ClassCastException.
		this._parent = (LogViewer) frame;
		_session = session;
		this.setVisible(false);
	}

	/**
	 * Set this dialog to be associated with a particular log entry.
	 * 
	 * @param lge
	 *            The log entry.
	 * @param row
	 *            The row that the log entry was selected from.
	 */
	public void setLogEntry(SCLogEntry lge, int row) {
		// lge must not be null. The date and time are formatted in the dialog's locale, the date
		// as LONG and the time as MEDIUM.
		_date.setText(DateFormat.getDateInstance(DateFormat.LONG, this
				.getLocale()).format(lge.getDate()));
		_time.setText(DateFormat.getTimeInstance(DateFormat.MEDIUM, this
				.getLocale()).format(lge.getDate()));
		_source.setText(lge.getSource());
		// A type other than 0, 1 or 2 leaves the icon and text of the previous entry in place.
		switch (lge.getType()) {
		case 0:
			_type.setIcon(_parent.getErrorIcon());
			_type.setText(_session.getString("STR_LOGVIEWER_ERROR"));
			break;
		case 1:
			_type.setIcon(_parent.getWarningIcon());
			_type.setText(_session.getString("STR_LOGVIEWER_WARNING"));
			break;
		case 2:
			_type.setIcon(_parent.getInformationIcon());
			_type.setText(_session.getString("STR_LOGVIEWER_INFORMATION"));
			break;
		}
		_titleLabel.setText(lge.getTitle());
		// An entry's own parser takes precedence over its message type.
		if (lge.getParser() != null) {
			_sceditor.setEditorType(lge.getParser());
		} else {
			_sceditor.setEditorType(lge.getMessageType());
		}
		_sceditor.setText(lge.getMessage());
		_row = row;
		if (_row == 0) {
			_previousButton.setEnabled(false);
		} else {
			_previousButton.setEnabled(true);
		}
		// Next is disabled when row >= getRowCount() - 1. With 10 rows, row 9 disables it and row
		// 8 enables it. With 0 rows, any row disables it.
		if (_row > _parent.getRowCount() - 2) {
			_nextButton.setEnabled(false);
		} else {
			_nextButton.setEnabled(true);
		}
		// This makes sure that the right row is selected if the
		// next or previous buttons are clicked:
		_parent.selectRow(_row);
	}

	protected SCLabel _dateLabel = new SCLabel();

	protected SCLabel _date = new SCLabel();

	protected SCLabel _timeLabel = new SCLabel();

	protected SCLabel _time = new SCLabel();

	protected SCLabel _sourceLabel = new SCLabel();

	protected SCLabel _source = new SCLabel();

	protected SCLabel _typeLabel = new SCLabel();

	protected SCLabel _type = new SCLabel();

	protected SCLabel _titleLabel = new SCLabel();

	protected SCButton _closeButton = new SCButton();

	protected SCButton _previousButton = new SCButton();

	protected SCButton _nextButton = new SCButton();

	/** This entry's row in the parent LogViewer control. */
	int _row = 0;

	/** The parent (owning LogViewer) window of this EventDetail instance. */
	LogViewer _parent = null;

	/** The editor we use to display the message */
	SCEditor _sceditor = null;

	private ScjSession _session = null;
}
