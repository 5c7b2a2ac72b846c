/*
 * A multi-line text area that wraps at word boundaries, uses the label font, moves focus on Tab
 * and builds its own scroll pane. While read-only, it binds Enter to click the root pane's default
 * button, so pressing Enter in a non-editable area acts like pressing Enter in a dialog. Making it
 * editable removes that binding again.
 */
package com.sybase.sqlanywhere.util;

import com.sybase.util.SybTextArea;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Document;

public class SQLAnyTextArea extends SybTextArea implements ActionListener {

    /**
     * Records whether the Enter binding is registered, so that it is removed only when present.
     */
    private boolean _hasEnterKeyAction = false;
    private JScrollPane _scrollPane;

    public SQLAnyTextArea() {
        super();
        _init();
    }

    public SQLAnyTextArea(String text) {
        super(text);
        _init();
    }

    public SQLAnyTextArea(int rows, int columns) {
        super(rows, columns);
        _init();
    }

    public SQLAnyTextArea(String text, int rows, int columns) {
        super(text, rows, columns);
        _init();
    }

    public SQLAnyTextArea(Document doc) {
        super(doc);
        _init();
    }

    public SQLAnyTextArea(Document doc, String text, int rows, int columns) {
        super(doc, text, rows, columns);
        _init();
    }

    private void _init() {
        // The area becomes the view of its own scroll pane here. Adding getScrollPane() to a
        // container gives it scrolling.
        _scrollPane = new JScrollPane(this);
        setFont(UIManager.getFont("Label.font"));
        setLineWrap(true);
        setWrapStyleWord(true);
        setTabMovesFocus(true);
    }

    public JScrollPane getScrollPane() {
        return _scrollPane;
    }

    @Override
    public void setEditable(boolean b) {
        super.setEditable(b);

        if (!b) {
            // Repeated read-only calls register the same keystroke again, which replaces the
            // earlier binding.
            registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
            _hasEnterKeyAction = true;
        }
        else {
            if (_hasEnterKeyAction) {
                unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
                _hasEnterKeyAction = false;
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == this) {
            // Does nothing outside a window with a root pane, or when no default button is set.
            if (!isEditable()) {
                JRootPane rootPane = getRootPane();
                if (rootPane != null) {
                    JButton defaultBtn = rootPane.getDefaultButton();
                    if (defaultBtn != null) {
                        defaultBtn.doClick();
                    }
                }
            }
        }
    }
}
