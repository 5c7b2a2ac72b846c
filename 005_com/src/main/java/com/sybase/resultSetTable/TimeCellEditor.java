package com.sybase.resultSetTable;

import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;

/**
 * A jdbc escape time edit field.
 */

class TimeCellEditor extends BaseCellEditor
{
	/**
	 * One spinner and one spinner-with-button are shared by every editor instance. Each is created
	 * on first use in createEditor.
	 */
	protected static JSpinner _spinner = null;
	protected static SpinnerWithButton _spinnerWithButton = null;

	private static final String POPUP_COMMAND = "togglePopup";

	/**
	 * Found once from a JComboBox input map. It stays null if no key maps to "togglePopup", and
	 * then no popup shortcut is registered.
	 */
	protected static KeyStroke _buttonKeyStroke = null;	// for showing the popup

	/**
	 * A JPanel composition that has a spinner and button
	 */
	class SpinnerWithButton extends JPanel implements ActionListener
	{
		Object _value = null;
		JSpinner _swbSpinner;
		JLabel _label;
		JButton _button;
		boolean _popupVisible = false;
		TimeCellEditorDialog _dlg = null;

		/**
		 * Only the button is added here, so the first setValue always sees a different first
		 * component and builds the full layout.
		 */
		SpinnerWithButton()
		{
			_swbSpinner = createSpinner();
			setEditorBorder(_swbSpinner);
			_button = new SybButton("..."); 
			_button.setFocusable(false);
			_button.setMargin(new Insets(2, 2, 2, 2));
			_button.addActionListener(this);

			// use the same key stroke as other Swing components
			if (_buttonKeyStroke != null)
			{
				registerKeyboardAction
				(
					this,
					POPUP_COMMAND,
					_buttonKeyStroke, 
					WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
				);
			}

			// there are 3 possible types: <time>, NULL, DEFAULT
			_label = new JLabel();

			setEditorBorder(_label);

			setLayout(new BorderLayout());
			add(_button);
		}

		/**
		 * null shows the null text, a DefaultValue shows the default text, and any other value
		 * goes into the spinner. Children are swapped only when the shown component changes,
		 * avoiding a relayout on every edit.
		 */
		void setValue(Object value)
		{
			_value = value;

			// switch between different display forms, based on value
			Component comp = getComponent(0);	// first component

			if (value == null || value instanceof DefaultValue)
			{
				if (comp != _label)
				{
					// use _label
					removeAll();
					add(_label, BorderLayout.CENTER);
					add(_button, BorderLayout.EAST); 
					validate();
				}
				if (value == null) {
					_label.setText(_nullDisplayText);
				}
				else {
					_label.setText(_defaultDisplayText);
				}
			}
			else
			{
				if (comp != _swbSpinner)
				{
					// use _swbSpinner
					removeAll();
					add(_swbSpinner, BorderLayout.CENTER);
					add(_button, BorderLayout.EAST); 
					validate();
				}
				_swbSpinner.setValue(value);
				
			}

			repaint();
		}

		/**
		 * Returns the value last passed to setValue, not the spinner's current value.
		 */
		Object getValue()
		{
			return _value;
		}

		public void actionPerformed(ActionEvent e)
		{
			togglePopupVisibility();
		}

		/**
		 * Clicking the button deactivates an open dialog first, which already commits and hides
		 * it. A deactivation under 250 ms old is taken as that same click, so the dialog is not
		 * reopened. For example, deactivated at 1000 ms and clicked at 1200 ms gives 200 < 250, so
		 * it returns.
		 */
		private void togglePopupVisibility()
		{
			if (_dlg == null) {
				_popupVisible = false;
			}
			else
			{
				_popupVisible = _dlg.isVisible();
				if (!_popupVisible)
				{
					// See if we are toggling the popup closed or if the
					// user closed the dialog.

					long now = System.currentTimeMillis();
					long d = _dlg.getDeactivationTime();

					// Cleared on both paths, so the next open always creates a fresh dialog.
					_dlg = null;

					if (d != 0 && (now - d) < 250)
					{
						// If the dialog was deactivated recently, the user closed the
						// dialog by clicking away from it. If this is so, we return
						// here because we don't want to bring the dialog back again.
						// If the user wants the dialog back, they can click the button
						// again which will always display it.
						// We only do this if the time since deactivation is a reasonably
						// small figure.

						return;
					}
				}
			}

			_popupVisible = !_popupVisible;

			if (_popupVisible)
			{
				Rectangle r = getBounds();
				Point location = new Point(0, 0);
				SwingUtilities.convertPointToScreen(location, this);
				// Places the dialog just below the panel's bottom-left corner, in screen
				// coordinates.
				location.y += r.height;

				// if the spinner has the value, use that, so its
				// formatting and editing capabilities can be used
				Object initialValue = null;
				if (_value != null && !(_value instanceof DefaultValue))
				{
					initialValue = _swbSpinner.getValue();
				}
				else {
					initialValue = _value;
				}

				_dlg = TimeCellEditorDialog.create
				(
					this,
					initialValue,
					_showNullItem,
					_showDefaultValueItem,
					location
				);
			}
			else
			{
				if (_dlg != null)
				{
					_dlg.close();
					_dlg = null;
				}
			}
		}
	}

	/**
	 * Creates a spinner to be used for editing.
	 */
	static JSpinner createSpinner()
	{
		SpinnerDateModel model = new SpinnerDateModel();
		// The model has no bounds. The SECOND field makes the arrows step one second at a time.
		model.setCalendarField(Calendar.SECOND);	// show seconds

		JSpinner spinner = new JSpinner(model);
		SimpleDateFormat fmt =
			(SimpleDateFormat)SimpleDateFormat.getTimeInstance(SimpleDateFormat.MEDIUM);
		// Displays and parses with the default locale's MEDIUM time pattern.
		spinner.setEditor(new JSpinner.DateEditor(spinner, fmt.toPattern()));
		return spinner;
	}

	/**
	 * Reuses whatever key JComboBox binds to "togglePopup" so the popup button behaves like a
	 * combo box. The lookup runs only until a key is found.
	 */
	private void discoverButtonKeyStroke()
	{
		if (_buttonKeyStroke != null) {
			return;
		}

		JComboBox cb = new JComboBox();
		InputMap im = cb.getInputMap(JComboBox.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke keys[] = im.allKeys();

		for(int i=0; i<keys.length; i++) {
			Object o = im.get(keys[i]);
			if (o != null && o.toString().equals("togglePopup")) {
				_buttonKeyStroke = keys[i];
				break;		// got it
			}
		}
	}

	static KeyStroke getButtonKeyStroke()
	{
		return _buttonKeyStroke;
	}

	protected Component createEditor(JTable table, int row)
	{
		Component comp = null;

		// use spinner control if no special display options
		if (_showNullItem || _showDefaultValueItem)
		{
			if (_spinnerWithButton == null)
			{
				// Must run before the panel is built, because the SpinnerWithButton constructor
				// reads _buttonKeyStroke.
				discoverButtonKeyStroke();
				_spinnerWithButton = new SpinnerWithButton();
				// The panel is created once, so it keeps the background of the first table it is
				// used in.
				_spinnerWithButton.setBackground(table.getBackground());
			}
			comp = _spinnerWithButton;
		}
		else
		{
			if (_spinner == null)
			{
				_spinner = createSpinner();
				setEditorBorder(_spinner);
			}
			comp = _spinner;
		}
		return comp;
	}

	protected void setInitialValue(Object value)
	{
		if (_editor == _spinner)
		{
			// A null or empty-string value starts the spinner at the current time.
			if (value == null || (value instanceof String && value.toString().length() == 0))
			{
				// set to current time
				Calendar c = Calendar.getInstance();
				value = c.getTime();
			}

			_spinner.setValue(value);
		}
		else {
			_spinnerWithButton.setValue(value);
		}
	}

	public Object getCellEditorValue()
	{
		Object o = null;
		if (_editor == _spinner) {
			o = _spinner.getValue();
		}
		else {
			o = _spinnerWithButton.getValue();
		}

		// make java.sql.Time type (spinner returns only Date types)
		if (o != null && o.getClass() == Date.class)
		{
			o = new Time(((Date)o).getTime());
		}
		return o;
	}
}
