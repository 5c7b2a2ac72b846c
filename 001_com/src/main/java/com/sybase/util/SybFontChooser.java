/*
 * Shows a modal font picker and returns the chosen Font through a static field. create builds the
 * dialog, whose constructor runs createUI to lay out name, style and size columns, each a text
 * field above a list that cannot take focus, plus OK and Cancel buttons and a sample preview.
 * Selecting a list row (valueChanged) copies it into its text field and rebuilds the preview,
 * while arrow and page keys in a text field move the matching list through actionPerformed. OK
 * builds a Font from the three fields, and Cancel or Escape leave null; each hides the dialog,
 * which lets create return. Displayed sizes are three quarters of the Font's point size and are
 * turned back with 4/3.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog is its own listener for buttons, key commands and list selections; results pass
 * through the static _selectedFont rather than an instance field.
 */
public class SybFontChooser extends JDialog implements ActionListener,
		ListSelectionListener {

	/**
	 * Clears the shared result, then shows the modal dialog; setVisible blocks until something
	 * hides it, by which time actionPerformed has stored the result. Afterwards it detaches the
	 * buttons and strips the components before returning the stored Font, which is null after
	 * Cancel, Escape, closing the window or an empty name.
	 */
	public static Font create(Dialog parent, Font font) {
		_selectedFont = null;
		SybFontChooser dialog = new SybFontChooser(parent, font);
		dialog.setVisible(true);

		if (dialog._ok != null) {
			dialog._ok.removeActionListener(dialog);
			dialog._ok = null;
		}
		if (dialog._cancel != null) {
			dialog._cancel.removeActionListener(dialog);
			dialog._cancel = null;
		}

		DialogUtils.removeComponents(dialog);
		dialog = null;

		return _selectedFont;
	}

	/**
	 * Copies the platform's available font family names into a Vector, in the order
	 * GraphicsEnvironment returns them, to serve as the name list's data.
	 */
	Vector getFontNameList() {
		GraphicsEnvironment env =
			GraphicsEnvironment.getLocalGraphicsEnvironment();
		Vector list;
		String fonts[] = env.getAvailableFontFamilyNames();

		list = new Vector(fonts.length);
		for (int i = 0; i < fonts.length; i++) {
			list.add(fonts[i]);
		}

		return list;
	}

	/**
	 * Buttons are matched by identity first; any other event is dispatched by its action command
	 * string, which must equal one of those registered in createUI.
	 */
	public void actionPerformed(ActionEvent ae) {
		Object target = ae.getSource();

		if (target == _ok) {
			Font font = null;
			String name = _fontName.getText();

			// An empty name gives a null result, the same as cancelling.
			if
				(name != null && name.length() != 0) {
				int size;
				try {
					// Integer.decode also accepts hex and leading-zero octal, so "010" reads as 8;
					// unparsable or empty text falls back to 10.
					size = Integer.decode(_fontSize.getText()).intValue();
				}
				catch (NumberFormatException nfe) {
					size = 10;
				}
				// Displayed sizes are three quarters of the point size; integer math truncates, so
				// 10 becomes 13 and 12 becomes 16.
				size = size * 4 / 3;

				int style = 0;
				// Style comes from the style list's selection, not from the typed style text; with
				// no selection it stays plain (0).
				int index = _fontStyleList.getSelectedIndex();
				if (index != -1) {
					style =
						((StyleListModel) _fontStyleList.getModel())
							.getStyleAt(index);
				}

				font = new Font(name, style, size);
			}

			_selectedFont = font;
			setVisible(false);
			return;
		}
		else if (target == _cancel) {
			_selectedFont = null;
			setVisible(false);
			return;
		}

		// Remaining commands come from the keyboard bindings; a null command is ignored.
		String action = ae.getActionCommand();
		if (action == null) {
			return;
		}
		else if (action.equals("EscapeKey")) {
			_selectedFont = null;
			setVisible(false);
			return;
		}

		// Each branch below follows one pattern: with no selection it picks row 0, otherwise it
		// moves by one row or by the list's visible row count and clamps into 0..size-1.
		JList list;
		int index;
		if (action.equals("PrevFontName")) {
			list = _fontNameList;
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex;
				index--;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			// Selecting only when the index changed avoids a redundant selection at either end of
			// the list, which would re-run valueChanged for nothing.
			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("NextFontName")) {
			list = _fontNameList;
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex;
				index++;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("FontNamePageUp")) {
			list = _fontNameList;
			// Page distance is the list's visible row count; with 8 visible rows and row 3
			// selected, 3 - 8 = -5 is clamped to row 0.
			int pageUpIndex = 0 - _fontNameList.getVisibleRowCount();
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex + pageUpIndex;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("FontNamePageDown")) {
			list = _fontNameList;
			// With 8 visible rows and row 12 of the 16 sizes selected, 12 + 8 = 20 is clamped to
			// 15, the "72" row.
			int pageDownIndex = _fontNameList.getVisibleRowCount();
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex + pageDownIndex;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("PrevFontStyle")) {
			// Same stepping as the name list, applied to the four style rows.
			list = _fontStyleList;
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex;
				index--;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("NextFontStyle")) {
			list = _fontStyleList;
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex;
				index++;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("FontStylePageUp")) {
			list = _fontStyleList;
			int pageUpIndex = 0 - _fontStyleList.getVisibleRowCount();
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex + pageUpIndex;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("FontStylePageDown")) {
			list = _fontStyleList;
			int pageDownIndex = _fontStyleList.getVisibleRowCount();
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex + pageDownIndex;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("PrevFontSize")) {
			// Same stepping again, over the fixed size list.
			list = _fontSizeList;
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex;
				index--;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("NextFontSize")) {
			list = _fontSizeList;
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex;
				index++;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("FontSizePageUp")) {
			list = _fontSizeList;
			int pageUpIndex = 0 - _fontSizeList.getVisibleRowCount();
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex + pageUpIndex;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
		else if (action.equals("FontSizePageDown")) {
			list = _fontSizeList;
			int pageDownIndex = _fontSizeList.getVisibleRowCount();
			int prevIndex = list.getSelectedIndex();
			if (prevIndex == -1) {
				index = 0;
			}
			else {
				index = prevIndex + pageDownIndex;

				if (index < 0) {
					index = 0;
				}
				int size = list.getModel().getSize();
				if (index >= size) {
					index = size - 1;
				}
			}

			if (prevIndex != index) {
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}
		}
	}

	/**
	 * Keeps each text field in step with its list and refreshes the preview; adjusting events are
	 * skipped so only the settled selection is used.
	 */
	public void valueChanged(ListSelectionEvent le) {
		if (le.getValueIsAdjusting()) {
			return;
		}

		JList list;
		JTextField comp;
		if (le.getSource() == _fontNameList) {
			list = _fontNameList;
			comp = _fontName;
		}
		else if (le.getSource() == _fontStyleList) {
			list = _fontStyleList;
			comp = _fontStyle;
		}
		else if (le.getSource() == _fontSizeList) {
			list = _fontSizeList;
			comp = _fontSize;
		}
		else {
			return;
		}

		Object selection = list.getSelectedValue();
		if (selection != null) {
			// The field is updated before the fields are read, so the preview reflects the new
			// selection.
			comp.setText(selection.toString());

			// Same font-building rules as the OK branch of actionPerformed.
			Font font = null;
			String name = _fontName.getText();

			if
				(name != null && name.length() != 0) {
				int size;
				try {
					size = Integer.decode(_fontSize.getText()).intValue();
				}
				catch (NumberFormatException nfe) {
					size = 10;
				}
				size = size * 4 / 3;

				int style = 0;
				int index = _fontStyleList.getSelectedIndex();
				if (index != -1) {
					style =
						((StyleListModel) _fontStyleList.getModel())
							.getStyleAt(index);
				}

				font = new Font(name, style, size);
			}

			// The preview keeps its previous font while the name field is empty.
			if (font != null) {
				_sampleText.setFont(font);
			}

			// The lists cannot take focus, so focus goes to the matching text field, where the
			// arrow and page bindings live.
			comp.requestFocusInWindow();
		}
	}

	/**
	 * Modal, so create's setVisible call blocks; createUI lays out the content before pack sizes
	 * the window to it, and resizing is then disabled.
	 */
	private SybFontChooser(Dialog parent, Font font) {
		super(parent, true);
		setTitle(SybFontChooserResourcesBase.getBundle().get("FontChooserCaption"));

		createUI(font);

		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
	}

	/**
	 * Builds a grid whose first row holds the name, style and size columns and then the buttons,
	 * with the preview spanning the first three columns below. One GridBagConstraints is reused
	 * and mutated between adds, so each position, weightx and gridwidth carries forward until
	 * changed again.
	 */
	private void createUI(Font font) {
		JComponent panel;

		SybFontChooserResourcesBase res = null;
		// res is left null when the bundle is missing.
		try {
			res =
				(SybFontChooserResourcesBase) ResourceBundle
					.getBundle("com.sybase.util.SybFontChooserResources");
		}
		catch (MissingResourceException e) {
			res = null;
		}

		panel = new JPanel();
		((JPanel) panel).setBorder(BorderFactory.createEmptyBorder(10, 10, 10,
			10));
		((JPanel) panel).setLayout(new GridBagLayout());

		GridBagConstraints cnstr = new GridBagConstraints();
		cnstr.anchor = GridBagConstraints.NORTH;
		cnstr.fill = GridBagConstraints.VERTICAL;

		JComponent subpanel;
		JComponent comp;
		JLabel label;
		JScrollPane spane;
		Dimension dim1, dim2, dim3;

		// Name panel
		subpanel = new JPanel();
		((JPanel) subpanel).setBorder(BorderFactory.createEmptyBorder(0, 0, 10,
			10));
		subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.Y_AXIS));

		label = new SybLabel(res.get("FontChooserFont"));
		subpanel.add(label);

		_fontName = new JTextField(20);
		_fontName.setAlignmentX(Component.LEFT_ALIGNMENT);
		dim1 = _fontName.getPreferredSize();
		dim2 = _fontName.getMaximumSize();
		// Capping the maximum height at the preferred height stops BoxLayout from stretching the
		// field, leaving the extra height to the list below it.
		dim2.height = dim1.height;
		_fontName.setMaximumSize(dim2);
		subpanel.add(_fontName);

		label.setLabelFor(_fontName);

		_fontNameList = new JList(getFontNameList());
		// The list cannot take focus, so keyboard focus stays in the text field, whose key
		// bindings move this list instead.
		_fontNameList.setFocusable(false);
		_fontNameList.addListSelectionListener(this);

		spane = new JScrollPane(_fontNameList);
		spane.setAlignmentX(Component.LEFT_ALIGNMENT);
		subpanel.add(spane);

		cnstr.gridx = 0;
		cnstr.gridy = 0;
		panel.add(subpanel, cnstr);

		// Style panel
		subpanel = new JPanel();
		((JPanel) subpanel).setBorder(BorderFactory.createEmptyBorder(0, 0, 10,
			10));
		subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.Y_AXIS));

		label = new SybLabel(res.get("FontChooserFontStyle"));
		subpanel.add(label);

		_fontStyle = new JTextField(15);
		_fontStyle.setAlignmentX(Component.LEFT_ALIGNMENT);
		dim1 = _fontStyle.getPreferredSize();
		dim2 = _fontStyle.getMaximumSize();
		dim2.height = dim1.height;
		_fontStyle.setMaximumSize(dim2);
		subpanel.add(_fontStyle);

		label.setLabelFor(_fontStyle);

		_fontStyleList = new JList(new StyleListModel());
		_fontStyleList.setFocusable(false);
		_fontStyleList.addListSelectionListener(this);

		spane = new JScrollPane(_fontStyleList);
		spane.setAlignmentX(Component.LEFT_ALIGNMENT);
		subpanel.add(spane);

		cnstr.gridx = 1;
		cnstr.gridy = 0;
		// Only the style column takes extra horizontal space; weightx goes back to 0 for the size
		// column.
		cnstr.weightx = 1.0;
		panel.add(subpanel, cnstr);

		// Size panel
		subpanel = new JPanel();
		((JPanel) subpanel).setBorder(BorderFactory.createEmptyBorder(0, 0, 10,
			10));
		subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.Y_AXIS));

		label = new SybLabel(res.get("FontChooserFontSize"));
		subpanel.add(label);

		_fontSize = new JTextField(6);
		_fontSize.setAlignmentX(Component.LEFT_ALIGNMENT);
		dim1 = _fontSize.getPreferredSize();
		dim2 = _fontSize.getMaximumSize();
		dim2.height = dim1.height;
		_fontSize.setMaximumSize(dim2);
		subpanel.add(_fontSize);

		label.setLabelFor(_fontSize);

		// Sizes are strings, so setSelectedValue later must be given a string to match a row, and
		// the chosen text is parsed with Integer.decode.
		_fontSizeList =
			new JList(new Object[] {"8", "9", "10", "11", "12", "14", "16",
				"18", "20", "22", "24", "26", "28", "36", "48", "72"});
		_fontSizeList.setFocusable(false);
		_fontSizeList.addListSelectionListener(this);

		spane = new JScrollPane(_fontSizeList);
		spane.setAlignmentX(Component.LEFT_ALIGNMENT);
		subpanel.add(spane);

		cnstr.gridx = 2;
		cnstr.weightx = 0.0;
		cnstr.gridy = 0;
		panel.add(subpanel, cnstr);

		// Button panel
		subpanel = new JPanel();
		((JPanel) subpanel).setBorder(BorderFactory.createEmptyBorder(0, 0, 10,
			0));
		subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.Y_AXIS));

		// Pushes the buttons down by the size label's height at this point plus 4 pixels.
		subpanel.add(Box.createVerticalStrut(label.getHeight() + 4));

		_ok = new SybButton(res.get("FontChooserOK"));
		_ok.addActionListener(this);
		subpanel.add(_ok);

		subpanel.add(Box.createVerticalStrut(4));

		_cancel = new SybButton(res.get("FontChooserCancel"));
		_cancel.addActionListener(this);
		subpanel.add(_cancel);

		// Compute ok/cancel's preferred widths
		JComponent tags[] = new JComponent[] {_ok, _cancel};
		// Both buttons get the widest preferred width as their minimum, preferred and maximum
		// size, so widths of 60 and 75 both become 75 and BoxLayout sizes them alike.
		int numHeights = tags.length;
		Dimension determinedDim[] = new Dimension[numHeights];
		int maxWidth;
		int i;

		for (i = 0; i < numHeights; i++) {
			determinedDim[i] = tags[i].getPreferredSize();
		}

		maxWidth = 0;
		for (i = 0; i < numHeights; i++) {
			if (determinedDim[i].width > maxWidth) {
				maxWidth = determinedDim[i].width;
			}
		}

		// Give both buttons the same width
		for (i = 0; i < numHeights; i++) {
			determinedDim[i].width = maxWidth;

			tags[i].setMinimumSize(determinedDim[i]);
			tags[i].setPreferredSize(determinedDim[i]);
			tags[i].setMaximumSize(determinedDim[i]);
		}

		subpanel.add(Box.createVerticalGlue());

		cnstr.gridx = 3;
		cnstr.gridy = 0;
		panel.add(subpanel, cnstr);

		// Sample panel
		subpanel = new JPanel();
		subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.Y_AXIS));

		subpanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
			.createTitledBorder(res.get("FontChooserSample")), BorderFactory
			.createEmptyBorder(5, 5, 5, 5)));

		// Read-only preview that cannot take focus; it must exist before the selections below,
		// since valueChanged sets its font.
		_sampleText = new JTextField("AaBbYyZz", 8);
		_sampleText.setEditable(false);
		_sampleText.setFocusable(false);
		subpanel.add(_sampleText);

		cnstr.gridx = 0;
		cnstr.gridy = 1;
		// gridwidth 3 places the sample under the name, style and size columns.
		cnstr.gridwidth = 3;
		panel.add(subpanel, cnstr);

		// Now, set all of the values...
		if (font != null) {
			String name = font.getFamily();
			// Selecting and scrolling fires valueChanged, which fills the name field; a family
			// missing from the list leaves the name empty and the preview unset.
			_fontNameList.setSelectedValue(name, true);

			int size = font.getSize();
			// Converts point size back to displayed size with rounding: 16 gives (48+2)/4 = 12,
			// which 4/3 turns back into 16.
			size = (size * 3 + 2) / 4;
			_fontSizeList.setSelectedValue(Integer.toString(size), true);

			// Set explicitly because a converted size may have no row: 17 gives (51+2)/4 = 13, so
			// setSelectedValue matches nothing and the field would stay empty.
			_fontSize.setText(Integer.toString(size));

			int style = font.getStyle();
			// A style with no matching row falls back to the Regular row through getIndexOfStyle.
			int index =
				((StyleListModel) _fontStyleList.getModel())
					.getIndexOfStyle(style);
			_fontStyleList.setSelectedIndex(index);
			_fontStyleList.ensureIndexIsVisible(index);
		}

		dim1 = _sampleText.getPreferredSize();
		dim2 = _sampleText.getMinimumSize();
		// Makes the preview 1.5 times its default height, rounded, so 20 becomes 61/2 = 30; the
		// minimum height is matched to it.
		dim1.height = (dim1.height * 3 + 1) / 2;
		dim2.height = dim1.height;
		_sampleText.setMinimumSize(dim2);
		_sampleText.setPreferredSize(dim1);

		// Builds the first preview with the same rules as actionPerformed, which also covers a
		// null font; with no name the preview keeps its default font.
		Font sample = null;
		String name = _fontName.getText();

		if
			(name != null && name.length() != 0) {
			int size;
			try {
				size = Integer.decode(_fontSize.getText()).intValue();
			}
			catch (NumberFormatException nfe) {
				size = 10;
			}
			size = size * 4 / 3;

			int style = 0;
			int index = _fontStyleList.getSelectedIndex();
			if (index != -1) {
				style =
					((StyleListModel) _fontStyleList.getModel())
						.getStyleAt(index);
			}

			sample = new Font(name, style, size);
		}

		if (sample != null) {
			_sampleText.setFont(sample);
		}

		// Register key-mapping
		_fontName.registerKeyboardAction(this, "PrevFontName", KeyStroke
			.getKeyStroke(KeyEvent.VK_UP, 0, false),
			JComponent.WHEN_FOCUSED);
		// Up, Down, Page Up and Page Down in each text field are bound WHEN_FOCUSED to commands
		// that actionPerformed matches by name, so each field drives its own list.
		_fontName.registerKeyboardAction(this, "FontNamePageUp", KeyStroke
			.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontName.registerKeyboardAction(this, "NextFontName", KeyStroke
			.getKeyStroke(KeyEvent.VK_DOWN, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontName.registerKeyboardAction(this, "FontNamePageDown", KeyStroke
			.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false),
			JComponent.WHEN_FOCUSED);

		_fontStyle.registerKeyboardAction(this, "PrevFontStyle", KeyStroke
			.getKeyStroke(KeyEvent.VK_UP, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontStyle.registerKeyboardAction(this, "FontStylePageUp", KeyStroke
			.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontStyle.registerKeyboardAction(this, "NextFontStyle", KeyStroke
			.getKeyStroke(KeyEvent.VK_DOWN, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontStyle.registerKeyboardAction(this, "FontStylePageDown", KeyStroke
			.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false),
			JComponent.WHEN_FOCUSED);

		_fontSize.registerKeyboardAction(this, "PrevFontSize", KeyStroke
			.getKeyStroke(KeyEvent.VK_UP, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontSize.registerKeyboardAction(this, "FontSizePageUp", KeyStroke
			.getKeyStroke(KeyEvent.VK_PAGE_UP, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontSize.registerKeyboardAction(this, "NextFontSize", KeyStroke
			.getKeyStroke(KeyEvent.VK_DOWN, 0, false),
			JComponent.WHEN_FOCUSED);
		_fontSize.registerKeyboardAction(this, "FontSizePageDown", KeyStroke
			.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0, false),
			JComponent.WHEN_FOCUSED);

		// Escape while focus is anywhere in the dialog cancels, like the Cancel button.
		getRootPane().registerKeyboardAction(this, "EscapeKey", KeyStroke
			.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
			JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Set defaulted content
		getRootPane().setDefaultButton(_ok);
		// OK is the default button, so Enter in a text field confirms the choice.
		getContentPane().add(panel);
	}

	/**
	 * Fixed four-row style list: display names from the resource bundle, with a parallel array of
	 * Font style constants at the same indexes.
	 */
	static class StyleListModel extends AbstractListModel {
		StyleListModel() {
			super();

			SybFontChooserResourcesBase res = null;
			try {
				res =
					(SybFontChooserResourcesBase) ResourceBundle
						.getBundle("com.sybase.util.SybFontChooserResources");
			}
			catch (MissingResourceException e) {
				res = null;
			}

			// Names and styles must stay in the same order, since getStyleAt and getIndexOfStyle
			// use the row index to move between them.
			_displayNames =
				new String[] {res.get("FontChooserRegular"),
					res.get("FontChooserItalic"), res.get("FontChooserBold"),
					res.get("FontChooserBoldItalic")};

			_styles =
				new Integer[] {new Integer(Font.PLAIN),
					new Integer(Font.ITALIC), new Integer(Font.BOLD),
					new Integer(Font.BOLD | Font.ITALIC)};
		}

		public Object getElementAt(int index) {
			return _displayNames[index];
		}

		public int getSize() {
			return _displayNames.length;
		}

		int getStyleAt(int index) {
			return _styles[index].intValue();
		}

		/**
		 * Returns the row whose style matches, otherwise the plain row. When nothing matches, the
		 * loop never breaks, so plainIndex has seen every row and holds the plain row, or -1 if no
		 * row is plain.
		 */
		int getIndexOfStyle(int style) {
			int retVal = -1;
			int plainIndex = -1;

			for (int i = 0; i < _styles.length; i++) {
				if (_styles[i].intValue() == style) {
					retVal = i;
					break;
				}
				if (_styles[i].intValue() == Font.PLAIN) {
					plainIndex = i;
				}
			}

			if (retVal == -1) {
				retVal = plainIndex;
			}

			return retVal;
		}

		/**
		 * Row labels shown in the list, parallel to _styles.
		 */
		private String _displayNames[];
		private Integer _styles[];
	};

	/**
	 * Each text field is paired with the list below it; the fields, except the style field, hold
	 * the values used to build fonts.
	 */
	private JTextField _fontName = null;
	private JList _fontNameList = null;
	private JTextField _fontStyle = null;
	private JList _fontStyleList = null;
	private JTextField _fontSize = null;
	private JList _fontSizeList = null;

	/**
	 * Listened to by this dialog; create detaches and clears both after the dialog closes.
	 */
	private SybButton _ok = null;
	private SybButton _cancel = null;

	/**
	 * Preview field whose font follows the current selection.
	 */
	private JTextField _sampleText = null;

	/**
	 * Static and shared by every dialog: create clears it, actionPerformed sets it, and create
	 * returns it.
	 */
	private static Font _selectedFont = null;
}
