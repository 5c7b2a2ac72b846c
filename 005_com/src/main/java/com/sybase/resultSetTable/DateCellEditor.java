package com.sybase.resultSetTable;

import com.sybase.datechooser.DateChangeEvent;
import com.sybase.datechooser.DateChangeListener;
import com.sybase.datechooser.SybDateChooser;
import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Cell editor for date values in JDBC result sets.
 */
class DateCellEditor extends BaseCellEditor {

	/**
	 * The combination text field/command button which is used as an editor
	 * component when editing cells.  It is referenced statically so that only
	 * one instance will be created.
	 */
	class TextFieldWithButton extends JPanel
		implements ActionListener, DateChangeListener {
		/**
		 * Set only by setValue; getCellEditorValue returns this field, not the text in _dateField.
		 */
		Object _value = null;
		JTextField _dateField;
		JLabel _label;
		JButton _button;
		boolean _popupVisible = false;
		DateCellEditorDialog _dlg = null;
		SybDateChooser _dateChooser;

		TextFieldWithButton() {
			// Instead of a text field, use a JLabel with a border to display
			// text similar to the text field. This way, there will not be
			// a caret in the version that is actually painted, as there may
			// be a caret in the text field that loses focus to the popup.

			_dateField = new JTextField();
			setEditorBorder(_dateField);
			_button = new SybButton("...");
			// A non-focusable button leaves keyboard focus with the cell editor when clicked.
			_button.setFocusable(false);
			_button.setMargin(new Insets(2, 2, 2, 2));
			_button.addActionListener(this);
			_label = new JLabel();

			setLayout(new BorderLayout());
			// Only the button is added here, so the first setValue sees neither _label nor
			// _dateField at index 0 and always builds the layout.
			add(_button);

			// The keystroke must already be discovered, because it is read only here. It toggles
			// the popup while anything inside this panel has focus.
			if (_buttonKeyStroke != null) {
				registerKeyboardAction(
					this,
					POPUP_COMMAND,
					_buttonKeyStroke,
					WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			}
		}

		// Set the value of the editor control

		void setValue(Object str) {
			_value = str;

			Component comp = getComponent(0);
			// Null and DefaultValue appear as label text; only Date values appear in the editable
			// field.
			if (str == null || str instanceof DefaultValue) {
				if (comp != _label) {
					// Time to change from textfield to label.
					removeAll();
					add(_label, BorderLayout.CENTER);
					add(_button, BorderLayout.EAST);
					validate();
				}
				if (str == null)
					_label.setText(_nullDisplayText);
				else
					_label.setText(_defaultDisplayText);
			} else {
				if (comp != _dateField) {
					// Time to change from label to textfield.
					removeAll();
					add(_dateField, BorderLayout.CENTER);
					add(_button, BorderLayout.EAST);
					validate();
				}

				if (str instanceof Date) {
					Date date = (Date) str;
					// Set the value of the text field to a string suitable for
					// user editing.

					_dateField.setText(formatDate(date));
				} else {
					// Any other type, including a blank String, is rejected. setInitialValue turns
					// blank strings into null or a Date first.
					throw new IllegalArgumentException(
						"Expected Date value, but got "
							+ str.getClass().getName());
				}
			}
			repaint();
		}

		// Get the value of the editor control.

		Object getValue() {
			return _value;
		}

		/**
		 * Invoked when a button is pressed
		 */
		public void actionPerformed(ActionEvent e) {
			// If user never specifies date then use the current date
			// This is the default behavior
			if (_showNullItem || _showDefaultValueItem) {
				togglePopupVisibility();
			} else {
				Date date;
				if (_value instanceof DefaultValue
					|| (_value instanceof String
						&& ((String) _value).trim().length() == 0))
					date = Calendar.getInstance().getTime();
				else
					date = (Date) _value;

				// Detaches from the previous chooser so it can no longer change this editor's
				// value.
				if (_dateChooser != null)
					_dateChooser.removeDateChangeListener(this);
				_dateChooser = SybDateChooser.getDialog(this, null, date);
				_dateChooser.addDateChangeListener(this);
				_dateChooser.setVisible(true);
			}
		}

		/**
		 *  Implementation of date change listener
		 *
		 *  does setting of date
		 */
		public void dateChanged(DateChangeEvent evt) {
			setValue(evt.getDate());
		}

		/**
		 * Toggles the popup displayed when user clicks the popup button.
		 */
		private void togglePopupVisibility() {
			if (_dlg == null) {
				// The dialog is not instantiated.  So it is not visible either.
				_popupVisible = false;
			} else {
				// The dialog is instantiated.  See if it is visible.
				// If not, record the time at which it was deactivated.
				_popupVisible = _dlg.isVisible();
				if (!_popupVisible) {
					// The dialog had been made visible and is now invisible.
					// The actual time that it will become invisible is
					// inmediately after the button click event for which
					// this event is being processed; we record the current
					// time as an approximation.
					long now = System.currentTimeMillis();
					long deactivationTime = _dlg.getDeactivationTime();

					// Make sure the dialog doesnt really think it's still visible and
					// screw us next time.
					_dlg = null;

					// A close within 250 ms of deactivation means this click is what dismissed the
					// dialog, so it is not reopened.
					if (deactivationTime != 0L
						&& now - deactivationTime < 250) {
						// We just got here because the user pressed the button to
						// get rid of the dialog.  Now we are responding to the
						// button being released. In this case, we want the popup to
						// remain not visible.
						return;
					}
				}
			}

			_popupVisible = !_popupVisible;

			if (_popupVisible) {
				// Put the popup at the bottom of the button.
				Rectangle rect = getBounds();
				Point where = new Point(0, 0);
				SwingUtilities.convertPointToScreen(where, this);
				where.y += rect.height;

				// Popup the dialog.
				Object value;
				if (_value == null || _value instanceof DefaultValue) {
					// The editor field contains "(NULL)" or "(DEFAULT)", not
					// a date value; pass the current value on unchanged.
					value = _value;
				} else {
					// Parse the date contained in the editor field for initial
					// popup display.
					Date date = parseDate(_dateField.getText());
					value = date;
				}
				_dlg =
					DateCellEditorDialog.create(
						this,
						value,
						_showNullItem,
						_showDefaultValueItem,
						where);
			} else if (_dlg != null) {
				_dlg.close();
				_dlg = null;
			}
		}

		void destroy() {
			if (_dateChooser != null)
				_dateChooser.removeDateChangeListener(this);
		}
	}

	/**
	 * Also serves as the action command for the registered keystroke.
	 */
	private static final String POPUP_COMMAND = "togglePopup";
	/**
	 * Static, so one panel is shared by every DateCellEditor. It is built by the first
	 * createEditor call and takes that table's background.
	 */
	protected static TextFieldWithButton _textFieldWithButton = null;
	protected static KeyStroke _buttonKeyStroke = null;

	DateCellEditor() {
	}

	/**
	 * Runs at most once; the keystroke stays null if no JComboBox key maps to togglePopup.
	 */
	private void discoverButtonKeyStroke() {
		// Find out what key-stroke the JComboBox's drop-down box button
		// uses.  JComboBox uses that key to both make the drop-down visible
		// and invisible.

		if (_buttonKeyStroke != null) {
			return;
		}

		JComboBox keyStrokeFinder = new JComboBox();
		InputMap inputMap = keyStrokeFinder.getInputMap(
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke[] keyStrokes = inputMap.allKeys();

		// Iterate over all of the key strokes that are mapped to actions
		// for this comboBox...
		for (int i = 0; i < keyStrokes.length; i++) {
			// Get the "action identifier" for this keystroke.  (The action
			// identifier is an object and we compare it to the string
			// "togglePopup" because that is what the JComboBox uses.
			Object actionId = inputMap.get(keyStrokes[i]);

			// Is the action identifier for this key stroke the same as the
			// one used by the JComboBox button?
			if (actionId != null && actionId.toString().equals(POPUP_COMMAND)) {
				_buttonKeyStroke = keyStrokes[i];
				break;
			}
		}
	}

	static KeyStroke getButtonKeyStroke() {
		// Returns the key stroke that toggles the date editor popup.
		return _buttonKeyStroke;
	}

	/**
	 * This method is invoked before the specified editor is about to
	 * be displayed.  It returns the appropriate editor component to
	 * perform the editing.
	 */
	protected Component createEditor(JTable table, int colIdx) {
		if (_textFieldWithButton == null) {
			// Must precede the constructor, which reads _buttonKeyStroke.
			discoverButtonKeyStroke();

			// Set up the text field and button that we are going to use
			_textFieldWithButton = new TextFieldWithButton();

			// Set the background of the whole pane to the table background.
			_textFieldWithButton.setBackground(table.getBackground());
		}
		return _textFieldWithButton;
	}

	/**
	 * Sets the initial value of the appropriate editor control (JComboBox or JTextField) to the specified object.
	 */
	protected void setInitialValue(Object value) {
		// Blank text becomes null when the column allows NULL, and the current date otherwise.
		if (value != null
			&& value instanceof String
			&& value.toString().trim().length() == 0) {
			if (_showNullItem)
				value = null;
			else
				value = Calendar.getInstance().getTime();
		}

		// Now set the editor's current value.
		_textFieldWithButton.setValue(value);
	}

	/**
	 * Returns an object representing the editor value, which will be inserted
	 * into the result set.
	 */
	public Object getCellEditorValue() {
		Object cellValue = null;
		Object value = _textFieldWithButton.getValue();

		// Convert a plain java.util.Date into a java.sql.Date.
		if ((value != null) && (value.getClass() == Date.class)) {
			value = new java.sql.Date(((Date) value).getTime());
		}

		return value;
	}

	// Utility functions to format a date into a short string, and to go
	// back from a string to a date.

	static String formatDate(Date date) {
		// MEDIUM style in the default locale, the same style parseDate uses, so formatted text
		// parses back.
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		return df.format(date);
	}

	static Date parseDate(String strDate) {
		Date date = null;
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		try {
			// DateFormat.parse reads from the start of the string, so a valid date followed by
			// extra text still parses.
			date = df.parse(strDate);
		} catch (ParseException e) {
		}

		return date;
	}
}
