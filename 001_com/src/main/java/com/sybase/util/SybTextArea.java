package com.sybase.util;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

/**
 * <p>
 * Custom text area control.
 */
public class SybTextArea extends JTextArea {

	/**
	 * Constructs a new TextArea. A default model is created, the intial string
	 * is null, and rows/columns are set to 0.
	 */
	public SybTextArea() {
		super();
	}

	/**
	 * Constructs a new TextArea with the specified text displayed. A default
	 * model is created and rows/columns are set to 0.
	 * 
	 * @param text
	 *            the text to be displayed, or null
	 */
	public SybTextArea(String text) {
		super(text);
	}

	/**
	 * Constructs a new empty TextArea with the specified number of rows and
	 * columns. A default model is created, and the initial string is null.
	 * 
	 * @param rows
	 *            the number of rows >= 0
	 * @param columns
	 *            the number of columns >= 0
	 */

	public SybTextArea(int rows, int columns) {
		super(rows, columns);
	}

	/**
	 * Constructs a new TextArea with the specified text and number of rows and
	 * columns. A default model is created.
	 * 
	 * @param text
	 *            the text to be displayed, or null
	 * @param rows
	 *            the number of rows >= 0
	 * @param columns
	 *            the number of columns >= 0
	 */
	public SybTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}

	/**
	 * Constructs a new TextArea with the given document model, and defaults for
	 * all of the other arguments (null, 0, 0).
	 * 
	 * @param doc
	 *            the model to use
	 */
	public SybTextArea(Document doc) {
		super(doc);
	}

	/**
	 * Constructs a new TextArea with the specified number of rows and columns,
	 * and the given model.
	 * 
	 * @param doc
	 *            the model to use, or create one if this is null
	 * @param text
	 *            the text to be displayed, null if none
	 * @param rows
	 *            the number of rows >= 0
	 * @param columns
	 *            the number of columns >= 0
	 * @exception IllegalArgumentException
	 *                if the rows or columns arguments are negative.
	 */
	public SybTextArea(Document doc, String text, int rows, int columns) {
		super(doc, text, rows, columns);
	}

	/**
	 * <p>
	 * If true, tabs move focus to next component, and do not navigate text.
	 * 
	 * <p>
	 * If false, tabs navigate text and use a ctrl+tab to move focus to next
	 * component
	 */
	public void setTabMovesFocus(boolean focus) {
		// Both whole traversal key sets are replaced, so any other keys in them are dropped.
		HashSet forwardTraversalKeys;

		HashSet backwardTraversalKeys;

		// With Tab as a traversal key, Tab moves focus instead of inserting a tab character, and
		// Shift+Tab moves back.
		if (focus) {
			// make tab move focus
			forwardTraversalKeys = new HashSet();
			forwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
			backwardTraversalKeys = new HashSet();
			backwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
					KeyEvent.SHIFT_MASK));
		} else {
			// make ctrl+tab move focus
			forwardTraversalKeys = new HashSet();
			// The menu shortcut mask is Ctrl on Windows and Linux and Command on macOS. Plain Tab
			// then reaches the text and inserts a tab.
			forwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
					Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
			backwardTraversalKeys = new HashSet();
			backwardTraversalKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
					KeyEvent.SHIFT_MASK
							| Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
		}
		// A keystroke may not appear in both the forward and backward sets, or
		// setFocusTraversalKeys throws IllegalArgumentException.
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				forwardTraversalKeys);
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				backwardTraversalKeys);
    }
}
