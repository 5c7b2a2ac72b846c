package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A window that shows the output of commands, line by line.
 */
class STDIOWindow extends JFrame {
    private JTextArea _text = new JTextArea(20, 80);

    /**
     * @param closeOperation what closing the window does, e.g.
     *                       WindowConstants.HIDE_ON_CLOSE (1)
     */
    STDIOWindow(String title, int closeOperation) {
        super(title);
        setDefaultCloseOperation(closeOperation);
        _text.setEditable(false);
        _text.setFont(new Font("Monospaced", Font.PLAIN, _text.getFont().getSize()));
        getContentPane().add(new JScrollPane(_text), BorderLayout.CENTER);
        pack();
        setVisible(true);
    }

    /** appends a line and shows it */
    void writeln(String line) {
        _text.append(line);
        _text.append("\n");
        _text.setCaretPosition(_text.getDocument().getLength());
    }
}
