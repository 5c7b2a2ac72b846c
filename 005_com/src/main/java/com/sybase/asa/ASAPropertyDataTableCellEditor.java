/*
 * Keeps one editor for every cell by swapping which widget it returns. getTableCellEditorComponent
 * stores the cell's ASAPropertyData, row and column, fills the widget for the data's type, and
 * suppresses events while doing so. The widget listeners then report each user change through
 * firePropertyListValueChanged. stopCellEditing copies the widget state back into the same data
 * object, and Escape in a text field or combo routes to cancelCellEditing. releaseResources
 * detaches every listener and key binding and drops all references, so the editor cannot be used
 * afterwards.
 */
package com.sybase.asa;

import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;

/**
 * One editor instance serves every cell of the table and shows a check box, text field, integer
 * field or combo box depending on the type of the ASAPropertyData being edited. While editing,
 * each change is relayed to the owning list as a value-changed event.
 */
public class ASAPropertyDataTableCellEditor extends AbstractCellEditor
                                               implements TableCellEditor,
                                                          DocumentListener,
                                                          ItemListener,
                                                          ActionListener {

    /**
     * Action command bound to Escape; actionPerformed compares against it to tell a cancel request
     * from other actions of the same sources.
     */
    static private final String ACTN_CANCEL_EDITING = "0";

    private ASAPropertyList _table;
    private ASAPropertyData _data;
    private int _editingRow;
    private int _editingColumn;
    /**
     * False while getTableCellEditorComponent loads values into the widgets, so programmatic
     * setText, setSelected and addItem calls fire no value-changed events to the list; it is set
     * back to true before the widget is returned.
     */
    private boolean _firePropertyTableChangeEvents;
    private ASACheckBox _checkBox;
    private ASATextField _textField;
    private ASAIntegerTextField _intTextField;
    private ASAComboBox _comboBox;
    private JTextField _comboBoxEditor;

    public ASAPropertyDataTableCellEditor(ASAPropertyList table) {
        _table = table;

        _checkBox = new ASACheckBox();
        _checkBox.setBackground(SystemColor.window);
        _checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        _checkBox.setVerticalAlignment(SwingConstants.CENTER);

        _textField = new ASATextField();
        _intTextField = new ASAIntegerTextField();
        _intTextField.setHorizontalAlignment(SwingConstants.LEFT);
        _comboBox = new ASAComboBox();
        // The combo's editor is cast to JTextField so its document can be listened to; that is how
        // typing in an editable (type 5) combo is reported.
        _comboBoxEditor = (JTextField)_comboBox.getEditor().getEditorComponent();

        // Each widget gets a line border in the foreground colour, so the cell being edited is
        // outlined.
        _checkBox.setBorder(BorderFactory.createLineBorder(_textField.getForeground()));
        _textField.setBorder(BorderFactory.createLineBorder(_textField.getForeground()));
        _intTextField.setBorder(BorderFactory.createLineBorder(_intTextField.getForeground()));
        _comboBox.setBorder(BorderFactory.createLineBorder(_comboBox.getForeground()));

        _checkBox.addItemListener(this);
        _textField.getDocument().addDocumentListener(this);
        // Escape is bound only to the text fields and the combo; the check box has no cancel
        // binding.
        _textField.registerKeyboardAction(this, ACTN_CANCEL_EDITING, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        _intTextField.getDocument().addDocumentListener(this);
        _intTextField.registerKeyboardAction(this, ACTN_CANCEL_EDITING, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        _comboBox.addItemListener(this);
        _comboBox.registerKeyboardAction(this, ACTN_CANCEL_EDITING, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
        _comboBoxEditor.getDocument().addDocumentListener(this);
        // Registered as ancestor-of-focused so Escape is caught whether the editor field itself or
        // a child of it holds focus.
        _comboBoxEditor.registerKeyboardAction(this, ACTN_CANCEL_EDITING, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Must mirror every registration in the constructor; after this every field is null, and any
     * further call would throw.
     */
    public void releaseResources() {
        _checkBox.removeItemListener(this);
        _textField.getDocument().removeDocumentListener(this);
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        _intTextField.getDocument().removeDocumentListener(this);
        _intTextField.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        _comboBox.removeItemListener(this);
        _comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        _comboBoxEditor.getDocument().removeDocumentListener(this);
        _comboBoxEditor.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _table = null;
        _data = null;
        _checkBox = null;
        _textField = null;
        _intTextField = null;
        _comboBox = null;
        _comboBoxEditor = null;
    }

    // Property types: 1 check box, 2 text, 3 integer text, 4 choice, 5 editable choice
    public boolean stopCellEditing() {
        // Writes back into the shared data object in place, so getCellEditorValue returns the
        // updated value. Type 0 and unknown types leave the value as it was.
        if (_data != null) {
            switch (_data.type) {
                case 1:
                    _data.value = Boolean.valueOf(_checkBox.isSelected());
                    break;
                case 2:
                    _data.value = _textField.getText();
                    break;
                case 3:
                    // The integer field's text is stored as a String, not parsed.
                    _data.value = _intTextField.getText();
                    break;
                case 4:
                    _data.value = _comboBox.getSelectedItem();
                    break;
                case 5:
                    _data.value = _comboBoxEditor.getText();
                    break;
            }
        }
        // The list is told before super.stopCellEditing notifies the table's own editor listeners.
        _table.firePropertyListEditingStopped(_editingRow, _editingColumn);
        return super.stopCellEditing();
    }

    public void cancelCellEditing() {
        _table.firePropertyListEditingCanceled(_editingRow, _editingColumn);
        super.cancelCellEditing();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Such a value gets no editor; _data and the stored row and column keep their previous
        // values.
        if (!(value instanceof ASAPropertyData)) {
            return null;
        }
        _data = (ASAPropertyData)value;
        _editingRow = row;
        _editingColumn = column;
        if (_data != null) {
            switch (_data.type) {
                // Type 0 is read-only, so there is no editor component.
                case 0:
                    return null;
                case 1:
                    _firePropertyTableChangeEvents = false;
                    _checkBox.setSelected(((Boolean)_data.value).booleanValue());
                    _firePropertyTableChangeEvents = true;
                    return _checkBox;
                case 2:
                    _firePropertyTableChangeEvents = false;
                    // Setting the text fires document events; the flag cleared above keeps
                    // _handleDocumentEvent from reporting them.
                    _textField.setText(_data.toString());
                    _firePropertyTableChangeEvents = true;
                    return _textField;
                case 3:
                    _firePropertyTableChangeEvents = false;
                    _intTextField.setText(_data.toString());
                    _firePropertyTableChangeEvents = true;
                    return _intTextField;
                case 4: {
                        _firePropertyTableChangeEvents = false;
                        _comboBox.setEditable(false);
                        // Options are reloaded each time because the one combo serves every row.
                        // When value is null the selection is whatever adding the items left
                        // behind.
                        _comboBox.removeAllItems();
                        int len = _data.options.length;
                        for (int i = 0; i < len; ++i) {
                            _comboBox.addItem(_data.options[i]);
                        }
                        if (_data.value != null) {
                            _comboBox.setSelectedItem(_data.value);
                        }
                        _firePropertyTableChangeEvents = true;
                    }
                    return _comboBox;
                case 5: {
                        _firePropertyTableChangeEvents = false;
                        _comboBox.setEditable(true);
                        _comboBox.removeAllItems();
                        int len = _data.options.length;
                        for (int i = 0; i < len; ++i) {
                            _comboBox.addItem(_data.options[i]);
                        }
                        // The editor text comes from the data itself, so a typed value that is not
                        // among the options still shows.
                        _comboBoxEditor.setText(_data.toString());
                        _firePropertyTableChangeEvents = true;
                    }
                    return _comboBox;
            }
        }
        return null;
    }

    /**
     * Returns the same ASAPropertyData object that stopCellEditing() updates in place.
     */
    public Object getCellEditorValue() {
        // getTableCellEditorComponent sets this field, so the result is for the cell last handed
        // to the editor.
        return _data;
    }

    public void changedUpdate(DocumentEvent e) {
        _handleDocumentEvent();
    }

    public void insertUpdate(DocumentEvent e) {
        _handleDocumentEvent();
    }

    public void removeUpdate(DocumentEvent e) {
        _handleDocumentEvent();
    }

    /**
     * Text-based types report the widget's current text as the new value; any other type reports
     * null.
     */
    private void _handleDocumentEvent() {
        if (_firePropertyTableChangeEvents) {
            String displayStr;
            switch (_data.type) {
                case 2:
                    displayStr = _textField.getText();
                    break;
                case 3:
                    displayStr = _intTextField.getText();
                    break;
                case 5:
                    displayStr = _comboBoxEditor.getText();
                    break;
                default:
                    displayStr = null;
                    break;
            }
            _table.firePropertyListValueChanged(_editingRow, _editingColumn, displayStr);
        }
    }

    public void itemStateChanged(ItemEvent e) {
        if (_firePropertyTableChangeEvents) {
            // The check box reports a Boolean and both combo types report the selected item; text
            // types are covered by the document listener instead.
            switch (_data.type) {
                case 1:
                    _table.firePropertyListValueChanged(_editingRow, _editingColumn, Boolean.valueOf(_checkBox.isSelected()));
                    break;
                case 4:
                case 5:
                    _table.firePropertyListValueChanged(_editingRow, _editingColumn, _comboBox.getSelectedItem());
                    break;
            }
        }
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Only the Escape command from the widgets that registered it cancels; other actions are
        // ignored.
        if ((source == _textField || source == _intTextField || source == _comboBox || source == _comboBoxEditor) &&
            e.getActionCommand().equals(ACTN_CANCEL_EDITING)) {

            cancelCellEditing();
        }
    }
}
