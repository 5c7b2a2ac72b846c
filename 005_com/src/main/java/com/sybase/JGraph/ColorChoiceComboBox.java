/*
 * A color picker combo box that offers thirteen fixed colors and a final custom entry whose color
 * is chosen in a JColorChooser dialog. Fixed entries are bare ColorFillIcon swatches, while the
 * custom entry is a JLabel that wraps one. ColorChoiceRenderer draws both kinds, and getColor
 * reads the fill color of whichever is selected. setColor selects by RGB match and raises
 * _ignoreColorChange, so the action event from its own selection change does not open the chooser.
 */
package com.sybase.JGraph;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

final class ColorChoiceComboBox extends JComboBox 
    implements ActionListener, JGraphResourceConstants {

    ColorChoiceComboBox() {
	// The box listens to itself, so that picking the custom entry opens the chooser.
	this.addActionListener(this);

	String custom = JGraph.getI18NMessage("customize_dialog.color_choice_combobox.custom"); 
	setRenderer(new ColorChoiceRenderer());
	FontMetrics fontMetrics = getFontMetrics(getFont());
	int height = fontMetrics.getHeight();
	// Fixed swatches are as wide as the custom entry's square icon, the icon gap and its text,
	// plus 2; e.g. height 16, text 40 and gap 4 give 62.
	int width = height
	    + 2
	    + fontMetrics.stringWidth(custom)
	    + (new JLabel()).getIconTextGap();

	// The order of these calls defines indices 0 to 12, which setColor hard-codes; the two must
	// stay in step.
	addItem(new ColorFillIcon(Color.black, width, height, 1));
	addItem(new ColorFillIcon(Color.blue, width, height, 1));
	addItem(new ColorFillIcon(Color.cyan, width, height, 1));
	addItem(new ColorFillIcon(Color.darkGray, width, height, 1));
	addItem(new ColorFillIcon(Color.gray, width, height, 1));
	addItem(new ColorFillIcon(Color.green, width, height, 1));
	addItem(new ColorFillIcon(Color.lightGray, width, height, 1));
	addItem(new ColorFillIcon(Color.magenta, width, height, 1));
	addItem(new ColorFillIcon(Color.orange, width, height, 1));
	addItem(new ColorFillIcon(Color.pink, width, height, 1));
	addItem(new ColorFillIcon(Color.red, width, height, 1));
	addItem(new ColorFillIcon(Color.white, width, height, 1));
	addItem(new ColorFillIcon(Color.yellow, width, height, 1));
	// The custom entry must stay at index 13 and hold a ColorFillIcon; it starts white, and
	// setColor and setCustomColor both cast to that.
	addItem(new JLabel(custom, 
			   new ColorFillIcon(Color.white, height, height, 1),
			   SwingConstants.LEFT));
    }

    /**
     * Returns null when nothing is selected.
     */
    Color getColor() {
	Object selectedItem = getSelectedItem();
	if (selectedItem instanceof JLabel) {
	    return ((ColorFillIcon) ((JLabel) selectedItem).getIcon()).getFillColor();
	} else if (selectedItem instanceof ColorFillIcon) {
	    return ((ColorFillIcon) selectedItem).getFillColor();
	} else {
	    return null;
	}
    }

    void setColor(Color color) {
	// A null color leaves the selection and the flag unchanged.
	if (color == null) return;
	// Set before selecting, because the action event from setSelectedIndex is delivered while the
	// flag is still true.
	_ignoreColorChange = true;
	if (sameColor(color, Color.black)) {
	    setSelectedIndex(0);
	} else if (sameColor(color, Color.blue)) {
	    setSelectedIndex(1);
	} else if (sameColor(color, Color.cyan)) {
	    setSelectedIndex(2);
	} else if (sameColor(color, Color.darkGray)) {
	    setSelectedIndex(3);
	} else if (sameColor(color, Color.gray)) {
	    setSelectedIndex(4);
	} else if (sameColor(color, Color.green)) {
	    setSelectedIndex(5);
	} else if (sameColor(color, Color.lightGray)) {
	    setSelectedIndex(6);
	} else if (sameColor(color, Color.magenta)) {
	    setSelectedIndex(7);
	} else if (sameColor(color, Color.orange)) {
	    setSelectedIndex(8);
	} else if (sameColor(color, Color.pink)) {
	    setSelectedIndex(9);
	} else if (sameColor(color, Color.red)) {
	    setSelectedIndex(10);
	} else if (sameColor(color, Color.white)) {
	    setSelectedIndex(11);
	} else if (sameColor(color, Color.yellow)) {
	    setSelectedIndex(12);
	} else {
	    // Index 13 is the custom color entry.
	    setSelectedIndex(13);
	    // Any color with no RGB match, including one with different alpha, goes into the custom
	    // swatch.
	    Object selectedItem = getSelectedItem();
	    if (selectedItem instanceof JLabel) {
		((ColorFillIcon) ((JLabel) selectedItem).getIcon()).setFillColor(color);
		// Fired by hand so that listeners see the new custom color even when index 13 was already
		// selected and the selection itself did not change.
		fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
						   selectedItemReminder, ItemEvent.SELECTED));
	    }
	}
	// Cleared here too, in case no action event reached actionPerformed to clear it.
	_ignoreColorChange = false;
    }

    // Compares colors by their RGB values.
    private boolean sameColor(Color color1, Color color2) {
	// getRGB includes alpha, so a half-transparent black does not match Color.black.
	return color1.getRGB() == color2.getRGB();
    }

    /**
     * Only recolors the custom swatch; it neither selects it nor notifies listeners.
     */
    void setCustomColor(Color color) {
	Object o = getItemAt(13);
	if (o instanceof JLabel) {
	    ((ColorFillIcon) ((JLabel) o).getIcon()).setFillColor(color);
	}
    }

    public void actionPerformed(ActionEvent e) {
	if (!_ignoreColorChange) {
	    Object o = getSelectedItem();
	    if (o instanceof JLabel) {
		JLabel label = (JLabel) o;
		// The chooser starts on the current custom color; Cancel returns null, which keeps the old
		// color.
		Color color = JColorChooser.showDialog(this,
						       null,
						       ((ColorFillIcon) label.getIcon()).getFillColor());
		if (color != null) {
		    ((ColorFillIcon) label.getIcon()).setFillColor(color);
		}

		// Tells item listeners about the selection again, because the item stayed the same and
		// only its color changed.
		selectedItemChanged();
	    }
	} else {
	    // Consumes the single event raised by setColor.
	    _ignoreColorChange = false;
	}
    }

    static final class ColorFillIcon implements Icon {

	ColorFillIcon(Color color, int w, int h, int borderSize) {
	    super();
	    _fillColor = color;
	    _borderSize = borderSize;
	    _width = w;
	    _height = h;
	    _shadow = Color.black;
	    // The filled area excludes the border on both sides; e.g. w 62 and border 1 give a
	    // 60-pixel fill.
	    _fillWidth = w - 2 * borderSize;
	    _fillHeight = h - 2 * borderSize;
	}

	ColorFillIcon(Color color, int size) {
	    this(color, size, size, BORDER_SIZE);
	}

	ColorFillIcon(Color color) {
	    this(color, 32, 32, BORDER_SIZE);
	}

	void setShadow(Color color) {
	    _shadow = color;
	}
    
	void setFillColor(Color color) {
	    _fillColor = color;
	}

	Color getFillColor() {
	    return _fillColor;
	}

	public int getIconWidth() {
	    return _width;
	}

	public int getIconHeight() {
	    return _height;
	}

	public void paintIcon(Component component, Graphics g, int x, int y) {
	    Color oldColor = g.getColor();
    
	    if (_borderSize > 0) {
		g.setColor(_shadow);
		for (int i = 0; i < _borderSize; i++) {
		    // Each ring is inset by i; the -1 is needed because drawRect covers width+1 pixels.
		    g.drawRect(x + i, y + i, _width - 2 * i - 1, _height - 2 * i - 1);
		}
	    }

	    g.setColor(_fillColor);
	    g.fillRect(x + _borderSize, y + _borderSize, _fillWidth, _fillHeight);

	    // Restores the caller's color so later painting is not tinted.
	    g.setColor(oldColor);
	}

	protected int _width;
	protected int _height;
	protected Color _fillColor;
	protected Color _shadow;
	protected int _borderSize;
	protected int _fillHeight;
	protected int _fillWidth;
	
	public static final int BORDER_SIZE = 2;
	public static final int DEFAULT_SIZE = 32;
    }

    static final class ColorChoiceRenderer extends JLabel implements ListCellRenderer {

	ColorChoiceRenderer() {
	    setOpaque(true);
	}
    
	public Component getListCellRendererComponent(JList list, Object value, int index,
						      boolean isSelected,
						      boolean cellHasFocus) {
	    // The combo display passes null when there is no selection.
	    if (value == null) {
		setText("");
		setIcon(null);
	    } else {
		if (isSelected) {
		    setBackground(UIManager.getColor("ComboBox.selectionBackground"));
		    setForeground(UIManager.getColor("ComboBox.selectionForeground"));
		    if (value instanceof ColorFillIcon) {
			setIcon((ColorFillIcon) value);
			setText("");
		    } else if (value instanceof JLabel) {
			JLabel label = (JLabel) value;
			setIcon(label.getIcon());
			setText(label.getText());
		    }
		} else {
		    if (value instanceof ColorFillIcon) {
			setIcon((ColorFillIcon) value);
			setText("");
		    } else if (value instanceof JLabel) {
			JLabel label = (JLabel) value;
			setIcon(label.getIcon());
			setText(label.getText());
		    }
		    setBackground(UIManager.getColor("ComboBox.background"));
		    setForeground(UIManager.getColor("ComboBox.foreground"));
		}
	    }
	    // A single label is reused for every cell, so icon and text must be reset on each call.
	    return this;
	}
    }

    /**
     * True from the moment setColor starts selecting until the action event it triggers has been
     * handled.
     */
    private boolean  _ignoreColorChange;
};
