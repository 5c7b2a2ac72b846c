package com.sybase.util;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIManager;

class ErrorTextArea extends SybTextArea
{
    ErrorTextArea()
    {
	super();
	super.setLineWrap(true);
	super.setWrapStyleWord(true);
	super.setBackground(SystemColor.window);
	super.setForeground(SystemColor.windowText);
	super.setCaretColor(Color.black);
	super.setDisabledTextColor(SystemColor.textInactiveText);
	super.setSelectedTextColor(SystemColor.textHighlightText);
	super.setSelectionColor(SystemColor.textHighlight);

	super.setFont(UIManager.getFont("JLabel.font"));
	// If you don't do this TAB just puts a tab in the text field.
	setTabMovesFocus(true);
    }
}
