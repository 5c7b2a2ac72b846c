/*
 * Edits a graph label in a centered text field. Enter or a loss of focus commits the edit, and
 * Escape cancels it; the edited value is the field's text.
 */
package com.sybase.JGraph;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DefaultGraphEditor extends AbstractCellEditor
  implements GraphEditor {

  public DefaultGraphEditor() {
    _textField.addKeyListener(new KeyAdapter() {
	    public void keyPressed(KeyEvent e) {
	      switch (e.getKeyCode()) {
	      case KeyEvent.VK_ENTER:
		stopCellEditing();
		break;
	      case KeyEvent.VK_ESCAPE:
		cancelCellEditing();
		break;
	      }
	    }
	  });
    _textField.addFocusListener(new FocusAdapter() {
	    public void focusLost(FocusEvent e) {
	      stopCellEditing();
	    }
	  });
    _textField.setHorizontalAlignment(JTextField.CENTER);
    // Gives the field the default label font.
    _textField.setFont(new JLabel().getFont());
  }

  public Object getCellEditorValue() {
    return _textField.getText();
  }

 public Component getGraphEditorComponent(Object value) {
    // A null value shows as the text "null".
    _textField.setText(value + "");
    return _textField;
  }

 protected JTextField _textField = new JTextField();
}
