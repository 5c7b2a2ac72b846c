/*
 * Builds a non-focusable title strip with one label whose font is four points larger than the
 * default label font, glue keeping it at the left, and the caption colours swapped so the text
 * uses the active caption colour.
 */
package com.sybase.util;

import com.sybase.util.win32.WindowsSystemFont;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A title bar: one large label on a light background.
 */
public class LabelBar extends JPanel {
	JLabel label;

	public LabelBar() {
		super();
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		label = new JLabel();
		this.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

		// Bold is the default; only on Windows with the native library loaded does
		// WindowsSystemFont(10) decide, so a style without the BOLD bit gives the plain enlarged
		// font.
		boolean isBold = true;

		if (System.getProperty("os.name").indexOf("Windows") != -1) {
			if (DLLLoader.isInstalled()) {
				WindowsSystemFont wsf = new WindowsSystemFont(10);
				isBold = ((wsf.style & Font.BOLD) != 0);
			}
		}

		final Font curFont = label.getFont();

		final Font boldLabelFont = curFont.deriveFont(curFont.getStyle()
				| Font.BOLD, curFont.getSize() + 4);
		final Font lightLabelFont = curFont.deriveFont(curFont.getStyle(),
				curFont.getSize() + 4);

		final Font labelFont = isBold ? boldLabelFont : lightLabelFont;

		this.label.setFont(labelFont);
		this.setBackground(SystemColor.activeCaptionText);
		this.label.setForeground(SystemColor.activeCaption);
		this.label.setAlignmentX(0.0f);
		this.setAlignmentX(0.0f);

		this.add(this.label);
		// Glue takes the spare width, keeping the label at the left edge.
		add(Box.createHorizontalGlue());
	}

	public boolean isFocusable() {
		return false;
	}

	public void requestFocus() {
		// do nothing here
	}

	public void setForeground(final Color foreground) {
		super.setForeground(foreground);

		// The JPanel constructor's look-and-feel setup can call this before the label is added, so
		// the child count is checked instead of using the label field.
		if (this.getComponentCount() > 0) {
			final Component comp = this.getComponent(0);
			if (comp != null) {
				comp.setForeground(foreground);
			}
		}
	}

	public void setText(final String text) {
		this.label.setText(text);
	}
}
