/*
 * Edits one cell of a column-definition table with a small set of reused Swing components, picked
 * by column index: a check box, a text field, an integer spinner, a data-type combo editor and a
 * value editor. getTableCellEditorComponent loads the cell value into the chosen component and
 * records the row, column and value. While editing, listeners on every part forward caret,
 * value-change and popup events to the table editor. Escape cancels the edit, and losing focus to
 * an outside component stops it. stopCellEditing commits through _commitEdit, which writes to the
 * model and can undo an approximate data type combined with a primary key or unique flag after a
 * warning. destroy must be called to detach the listeners.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * <code>TableCellEditor</code> for ASATableEditor.
 */
class ASATableEditorTableCellEditor extends AbstractCellEditor 
        implements TableCellEditor,
                   FocusListener, MouseListener, 
                   CaretListener, DocumentListener, ItemListener,
                   ActionListener, ChangeListener 
{
    
    /**
     * Action command bound to Escape on each editor component; actionPerformed cancels only when
     * it sees this command.
     */
    private static final String ACTN_CANCEL_EDITING = "0";
    
    /**
     * Owning table: the source of row values, the target of setValueAt and the receiver of every
     * fireTableEditor* notification.
     */
    private ASATableEditor _tableEditor;
    /**
     * Supplies width and scale ranges for the spinner and the approximate-type test used by both
     * revert checks.
     */
    private BuiltinTypes _builtinTypes;

    /**
     * One instance per kind of editor, created once and reused for every cell in the matching
     * columns.
     */
    private SybCheckBox _checkBox;
    private SQLAnyTextField _textField;
    private SQLAnyIntegerSpinner _spinner;
    private ASATableEditorDataTypeEditor _dataTypeEditor; 
    private ASATableEditorValueEditor _valueEditor;
    
    /**
     * Component returned by the last getTableCellEditorComponent call, or null for columns with no
     * editor (such as 2); getTextComponent reads it.
     */
    private Component _currentEditor;
    /**
     * Cell value when editing began; _commitEdit replaces it with the committed value, so
     * getCellEditorValue returns the new value once the edit stops.
     */
    private Object _editingValue;
    /**
     * Row and column of the cell being edited, passed with every event fired to the table editor.
     */
    private int _editingRow;
    private int _editingColumn;
    
    /**
     * Cleared while getTableCellEditorComponent loads a value, so that setText, setSelected and
     * setValue calls made there fire no caret or value-change events to the table editor.
     */
    private boolean _fireTableEditorCaretEvents;
    private boolean _fireTableEditorChangeEvents;
    
    ASATableEditorTableCellEditor(ASATableEditor tableEditor) {
        super();
    
        _tableEditor = tableEditor;
        _builtinTypes = tableEditor.getBuiltinTypes();
    
        _checkBox = new SybCheckBox();
        _checkBox.setHorizontalAlignment(JCheckBox.CENTER);
        _checkBox.setBackground(tableEditor.getBackground());
        _checkBox.setBorderPainted(true);
        
        _textField = new SQLAnyTextField();
        // Spinner starts with the range 1 to Short.MAX_VALUE; the width and scale columns narrow
        // it per cell for built-in types.
        _spinner = new SQLAnyIntegerSpinner(1, 1, Short.MAX_VALUE);
        
        _dataTypeEditor = new ASATableEditorDataTypeEditor(_tableEditor);
        _valueEditor = new ASATableEditorValueEditor(_tableEditor);
    
        // Line borders in each component's foreground colour mark the active cell editor inside
        // the grid.
        _checkBox.setBorder(BorderFactory.createLineBorder(
                _checkBox.getForeground()));
        _textField.setBorder(BorderFactory.createLineBorder(
                _textField.getForeground()));
        _spinner.setBorder(BorderFactory.createLineBorder(
                _spinner.getTextField().getForeground()));
        
        // Each part gets a focus listener (auto-stop on focus loss), a mouse listener (popup
        // requests) and an Escape binding that fires while it has focus.
        _checkBox.addFocusListener(this);
        _checkBox.addMouseListener(this);
        _checkBox.addItemListener(this);
        _checkBox.registerKeyboardAction(this, 
                ACTN_CANCEL_EDITING, 
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
                JComponent.WHEN_FOCUSED);

        _textField.addFocusListener(this);
        _textField.addMouseListener(this);
        _textField.addCaretListener(this);
        _textField.getDocument().addDocumentListener(this);
        _textField.registerKeyboardAction(this,
                ACTN_CANCEL_EDITING, 
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
                JComponent.WHEN_FOCUSED);

        _spinner.addFocusListener(this);
        _spinner.addMouseListener(this);
        _spinner.addChangeListener(this);
        // The spinner's inner text field holds the focus, the caret and the key events, so it
        // needs its own listeners and Escape binding besides those on the spinner.
        _spinner.getTextField().addFocusListener(this);
        _spinner.getTextField().addMouseListener(this);
        _spinner.getTextField().addCaretListener(this);
        _spinner.getTextField().registerKeyboardAction(this, 
                ACTN_CANCEL_EDITING, 
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
                JComponent.WHEN_FOCUSED);

        _dataTypeEditor.addFocusListener(this);
        _dataTypeEditor.addMouseListener(this);
        _dataTypeEditor.getComboBoxEditor().addFocusListener(this);
        _dataTypeEditor.getComboBoxEditor().addMouseListener(this);
        _dataTypeEditor.getComboBoxEditor().addCaretListener(this);
        _dataTypeEditor.getComboBox().addFocusListener(this);
        _dataTypeEditor.getComboBox().addMouseListener(this);
        _dataTypeEditor.getComboBox().addItemListener(this);
        _dataTypeEditor.getComboBox().registerKeyboardAction(this,
                ACTN_CANCEL_EDITING, 
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);
        _dataTypeEditor.getComboBoxEditor().getDocument()
                       .addDocumentListener(this);
        // For the combo editor the Escape binding also fires when focus is in one of its
        // descendants.
        _dataTypeEditor.getComboBoxEditor().registerKeyboardAction(this,
                ACTN_CANCEL_EDITING, 
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The combo's button and the value editor's button get only focus and mouse listeners, so
        // clicking them counts as staying inside the editor in focusLost.
        _dataTypeEditor.getButton().addFocusListener(this);
        _dataTypeEditor.getButton().addMouseListener(this);

        _valueEditor.addFocusListener(this);
        _valueEditor.addMouseListener(this);
        _valueEditor.registerKeyboardAction(this,
                ACTN_CANCEL_EDITING,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
                JComponent.WHEN_FOCUSED);
        _valueEditor.getButton().addFocusListener(this);
        _valueEditor.getButton().addMouseListener(this);
    }
    
    /**
     * Empty resources, and try to clean things up!
     * <p>The <code>ASATableEditor</code> must reference the returned
     * <code>TableCellEditor</code> and call this method if it wishes to
     * dispose of the returned <code>TableCellEditor</code>.
     */
    void destroy() {
        // Removes every listener and key binding added in the constructor, then clears the fields;
        // after this call the editor cannot be used again.
        _checkBox.removeFocusListener(this);
        _checkBox.removeMouseListener(this);
        _checkBox.removeItemListener(this);
        _checkBox.unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _textField.removeFocusListener(this);
        _textField.removeMouseListener(this);
        _textField.removeCaretListener(this);
        _textField.getDocument().removeDocumentListener(this);
        _textField.unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _spinner.removeFocusListener(this);
        _spinner.removeMouseListener(this);
        _spinner.removeChangeListener(this);
        _spinner.getTextField().removeFocusListener(this);
        _spinner.getTextField().removeMouseListener(this);
        _spinner.getTextField().removeCaretListener(this);
        _spinner.getTextField().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        _dataTypeEditor.removeFocusListener(this);
        _dataTypeEditor.removeMouseListener(this);
        _dataTypeEditor.getComboBoxEditor().removeFocusListener(this);
        _dataTypeEditor.getComboBoxEditor().removeMouseListener(this);
        _dataTypeEditor.getComboBoxEditor().removeCaretListener(this);
        _dataTypeEditor.getComboBox().removeFocusListener(this);
        _dataTypeEditor.getComboBox().removeMouseListener(this);
        _dataTypeEditor.getComboBox().removeItemListener(this);
        _dataTypeEditor.getComboBox().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        _dataTypeEditor.getComboBoxEditor().getDocument()
                       .removeDocumentListener(this);
        _dataTypeEditor.getComboBoxEditor().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        _dataTypeEditor.getButton().removeFocusListener(this);
        _dataTypeEditor.getButton().removeMouseListener(this);

        _valueEditor.removeFocusListener(this);
        _valueEditor.removeMouseListener(this);
        _valueEditor.unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        _valueEditor.getButton().removeFocusListener(this);
        _valueEditor.getButton().removeMouseListener(this);
        
        if (_dataTypeEditor != null) {
            _dataTypeEditor.destroy();
        }    
        if (_valueEditor != null) {
            _valueEditor.destroy();
        }
        
        _tableEditor = null;
    
        _checkBox = null;
        _textField = null;
        _spinner = null;
        _dataTypeEditor = null;
        _valueEditor = null;
        
        _currentEditor = null;
        _editingValue = null;
    }
    
    /**
     * Returns the <code>JTextComponent</code> that's currently being edited.
     * Will return null if the current editor is not a
     * <code>JTextComponent</code>.
     */
    JTextComponent getTextComponent() {
        // The spinner maps to its inner text field and the data-type editor to its combo editor;
        // the check box and the value editor give null.
        if (_currentEditor == _textField) {
            return _textField;
        } else if (_currentEditor == _spinner) {
            return _spinner.getTextField();
        } else if (_currentEditor == _dataTypeEditor) {
            return _dataTypeEditor.getComboBoxEditor();
        }
        
        return null;
    }
    
    /**
     * Programmatically start editing a cell.
     */    
    public boolean startCellEditing(int row, int column) {
        // Makes the table the focus cycle root while editing, so focus traversal stays inside it;
        // stopCellEditing and cancelCellEditing set this back to false.
        _tableEditor.setFocusCycleRoot(true);
        _tableEditor.scrollRectToVisible(
                _tableEditor.getCellRect(row, column, true));
        
        // Same column-to-component mapping as getTableCellEditorComponent; columns such as 2 get
        // no focus request, but editing-started is still fired and true is returned.
        switch (column) {
            case 0:
            case 6:
            case 7:
            case 8:
                // XXX maybe focus is delayed...?
                _checkBox.requestFocusInWindow(); 
                break;
            case 1:
            case 10:
                // Selecting all text first means the first key typed replaces the old value.
                _textField.selectAll();
                _textField.requestFocusInWindow();
                break;
            case 3:
                _dataTypeEditor.getComboBoxEditor().selectAll();
                _dataTypeEditor.getComboBoxEditor().requestFocusInWindow();
                break;
            case 4:
            case 5:
                _spinner.getTextField().selectAll();
                _spinner.getTextField().requestFocusInWindow();
                break;
            case 9:
                _valueEditor.requestFocusInWindow();
        }
        
        // Fired after focus is requested, so listeners see the editor as started.
        _tableEditor.fireTableEditorEditingStarted(row, column);
        return true;
    }
    
    /**
     * Stop editing the cell and commit the new value.
     */
    public boolean stopCellEditing() {
        // When the table is not editing there is nothing to commit, and true is returned at once.
        if (!_tableEditor.isEditing()) {
            return true;
        }
    
        // The commit runs before super.stopCellEditing notifies the cell editor listeners, so
        // getCellEditorValue already returns the committed value when they ask for it.
        _commitEdit();
        
        // If the base class refuses to stop, the model has already been written, but the focus
        // cycle root stays set and no stopped event is fired.
        if (!super.stopCellEditing()) {
            return false;
        }
        
        _tableEditor.setFocusCycleRoot(false);
        _tableEditor.fireTableEditorEditingStopped(_editingRow, _editingColumn);
        return true;
    }
    
    /**
     * Cancel editing the cell. The original cell value from when the
     * cell started to be edited is restored.
     */
    public void cancelCellEditing() {
        // Cancelling skips _commitEdit, so the model keeps the value it had and whatever was typed
        // into the component is dropped.
        if (!_tableEditor.isEditing()) {
            return; 
        }
    
        super.cancelCellEditing();
        
        _tableEditor.setFocusCycleRoot(false);
        _tableEditor.fireTableEditorEditingCanceled(_editingRow, _editingColumn);
    }
    
    /**
     * Returns the value in the column being edited.
     */
    public Object getCellEditorValue() {
        // Before a commit this is the value loaded at edit start; after _commitEdit it is the
        // committed value.
        return _editingValue;
    }
    
    /**
     * Prepare a new value to be modified.
     */
    public Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, 
            int row, int column) 
    {
        // Row, column and value are saved before any component is touched, because the listeners
        // triggered while loading read them.
        _editingValue = value;
        _editingRow = row;
        _editingColumn = column;
        _fireTableEditorCaretEvents = false; 
        _fireTableEditorChangeEvents = false;
                
        switch (column) {
            case 0:
            case 6:
            case 7:
            case 8:
                // A null value shows as unchecked; any other value must be a Boolean.
                _checkBox.setSelected(value != null ? 
                        ((Boolean)value).booleanValue() : false);
                _currentEditor = _checkBox;
                break;
            case 1:
            case 10:
                _textField.setText(value != null ? value.toString() : "");
                _currentEditor = _textField;
                break;
            case 3:
                // Note that I must set the ComboBox editor (as opposed to the
                //   ComboBox, since the selected item may not necessarily be
                //   in the list)
                if (value != null) {
                    String string = value.toString();
                    _dataTypeEditor.getComboBoxEditor().setText(string);
                    
                    // If a builtin datatype is currently being edited, it
                    //   should already be in the ComboBox list, so we can get
                    //   the index immediately an know if the value is 
                    //   complete enough to not be just a placeholder 
                    int comboIndex = _dataTypeEditor.getComboBox()
                                                    .findItem(string);
                    // findItem returns -1 when the text is not in the list; then only the editor
                    // text is set and the list selection is left as it is.
                    if (comboIndex != -1) {
                        _dataTypeEditor.getComboBox()
                                       .setSelectedIndex(comboIndex);
                    }
                } else {
                    _dataTypeEditor.getComboBoxEditor().setText("");
                }
                
                _currentEditor = _dataTypeEditor;
                break;
            case 4:
                {
                    // The data type is read from column 3 of the same row; only for a built-in
                    // type is the range reset, otherwise the range from the previous use of the
                    // shared spinner stays in effect.
                    String dataType = (String)_tableEditor.getValueAt(
                            row, 3);
                    if (dataType != null && _builtinTypes.isBuiltinType(dataType)) {
                        _spinner.setRange(
                                _builtinTypes.getMinimumWidth(dataType), 
                                _builtinTypes.getMaximumWidth(dataType));
                    }
                
                    if (value != null) {
                        // Width values in column 4 are Integers; a null width starts at the type's
                        // minimum width or the spinner's current minimum.
                        _spinner.setValue(((Integer)value).intValue());
                    } else {
                        if (dataType != null && 
                            _builtinTypes.isBuiltinType(dataType)) 
                        {
                            _spinner.setValue(
                                    _builtinTypes.getMinimumWidth(dataType));
                        } else {
                            _spinner.setValue(_spinner.getMinimum());
                        }
                    }
                }
                
                _currentEditor = _spinner;
                break;
            case 5:
                {
                    String dataType = (String)_tableEditor.getValueAt(
                            row, 3);          
                    // The scale's upper bound is the smaller of the type's maximum scale and the
                    // row's width. For example, a maximum scale of 30 with a width of 10 gives a
                    // top of min(30, 10) = 10.
                    if (dataType != null && _builtinTypes.isBuiltinType(dataType)) {
                        // Take into account the width so you can't enter a
                        //   scale bigger than the width. 
                        //   ASA just throws an error immediately if a scale
                        //   bigger than the width has already been set
                        Object width = _tableEditor.getValueAt(
                                row, 4);
                        if (width != null) {
                            int iWidth = ((Integer)width).intValue();
                            _spinner.setRange(
                                    _builtinTypes.getMinimumScale(dataType), 
                                    Math.min(_builtinTypes.getMaximumScale(
                                                                    dataType), 
                                             iWidth));
                        }
                    }
                
                    if (value != null) {
                        // Scale values in column 5 are Shorts, unlike the Integers of column 4.
                        _spinner.setValue(((Short)value).shortValue());
                    } else {
                        if (dataType != null && 
                            _builtinTypes.isBuiltinType(dataType)) 
                        {
                            _spinner.setValue(
                                    _builtinTypes.getMinimumWidth(dataType));
                        } else {
                            _spinner.setValue(_spinner.getMinimum());
                        }
                    }
                }
                _currentEditor = _spinner;
                break;
            case 9:
                // The value editor only shows the value's text in its label; the value itself is
                // not edited here.
                _valueEditor.getLabel().setText(
                        value != null ? value.toString() : "");
                _currentEditor = _valueEditor;
                break;
            default:
                /* XXX should the rest get a textfield? */
                _currentEditor = null;
        }
                
        // Events are turned back on only after loading, so from here on only user edits reach the
        // table editor.
        _fireTableEditorCaretEvents = true; 
        _fireTableEditorChangeEvents = true;
                
        // Columns without a case return null.
        return _currentEditor;
    }
    
    /**
     * Implements FocusListener.focusGained(FocusEvent)
     */
    public void focusGained(FocusEvent e) {
    }
    
    /**
     * Implements FocusListener.focusLost(FocusEvent)
     */
    public void focusLost(FocusEvent e) {
        // Nothing happens when auto-stop is off or the focus loss is temporary, as when another
        // window or a popup takes focus for a moment.
        if (!_tableEditor.isAutoStopCellEditingEnabled() || e.isTemporary()) {
            return;
        }
        
        Component c = e.getComponent();
        Component opposite = e.getOppositeComponent();
        
        // If opposite component of this focus lost *event* is an editor
        //   component, then let it go. This is caused because we can "focus 
        //   lost" on a component from another editor component when the table
        //   is broken up into various cell editors 
        
        if (opposite == _tableEditor ||
            opposite == _checkBox ||
            opposite == _textField ||
            opposite == _spinner ||
            opposite == _spinner.getTextField() ||
            opposite == _dataTypeEditor ||
            opposite == _dataTypeEditor.getComboBoxEditor() ||
            opposite == _dataTypeEditor.getComboBox() ||
            opposite == _dataTypeEditor.getButton() ||
            opposite == _valueEditor ||
            opposite == _valueEditor.getButton() ||
            opposite instanceof Container &&
            ((Container)opposite).isAncestorOf(c)) 
        {
            // Focus moving to the table, to any part of these editors, or to a container that
            // holds the component losing focus keeps editing going, because one edit can spread
            // focus over several sub-components.
            return;
        }
        
        // Any other focus target commits and ends the edit.
        this.stopCellEditing();
    }
    
    /**
     * Implements MouseListener.mousePressed(MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
        // Both mousePressed and mouseReleased check isPopupTrigger because platforms differ in
        // which of the two events carries the popup trigger.
        if (!e.isPopupTrigger()) {
            return;
        }
        
        _tableEditor.fireTableEditorPopupMenuRequested(_editingRow,
                                                       _editingColumn,
                                                       e);
    }
        
    /**
     * Implements MouseListener.mouseReleased(MouseEvent)
     */    
    public void mouseReleased(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        
        _tableEditor.fireTableEditorPopupMenuRequested(_editingRow, 
                                                       _editingColumn, 
                                                       e);
    }
    
    /**
     * Implements MouseListener.mouseClicked(MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
    }
    
    /**
     * Implements MouseListener.mouseEntered(MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
    }
    
    /**
     * Implements MouseListener.mouseExited(MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
    }
    
    /**
     * Implements CaretListener.caretUpdate(CaretEvent)
     */
    public void caretUpdate(CaretEvent e) {
        // Skips the caret moves caused by setText while a value is being loaded.
        if (!_fireTableEditorCaretEvents) {
            return; 
        }
    
        _tableEditor.fireTableEditorCaretChanged(_editingRow, 
                                                 _editingColumn, 
                                                 e);
    }
    
    /**
     * Implements DocumentListener.changedUpdate(DocumentEvent)
     */
    public void changedUpdate(DocumentEvent e) {
        // All three document notifications lead to the same value-changed event; the event carries
        // no details of the edit.
        _handleDocumentEvent();
    }
    
    /**
     * Implements DocumentListener.insertUpdate(DocumentEvent)
     */
    public void insertUpdate(DocumentEvent e) {
        _handleDocumentEvent();
    }
    
    /**
     * Implements DocumentListener.removeUpdate(DocumentEvent)
     */
    public void removeUpdate(DocumentEvent e) {
        _handleDocumentEvent();
    }
    
    /**
     * Handles document events that get passed to any Document that is
     * listened to.
     */
    private void _handleDocumentEvent() {
        if (!_fireTableEditorChangeEvents) {
            return; 
        }
    
        // The value passed is _editingValue, the value at edit start or at the last commit, not
        // the text now in the document.
        _tableEditor.fireTableEditorValueChanged(_editingRow, 
                                                 _editingColumn, 
                                                 _editingValue);
    }
    
    /**
     * Implements ItemListener.itemStateChanged(ItemEvent)
     */
    public void itemStateChanged(ItemEvent e) {
        if (!_fireTableEditorChangeEvents) {
            return; 
        }
    
        // Only the check box is checked for a revert; combo-box item changes go straight to the
        // value-changed event. Unchecking after a revert fires this method again with old false
        // and new false, and _revertPrimaryKeyOrUniqueChange returns false for that, so the
        // recursion ends.
        if (e.getSource() == _checkBox) {    
            // _editingValue is the Boolean loaded for a check-box column; a null here would throw.
            boolean oldValue = ((Boolean)_editingValue).booleanValue();
            if (_revertPrimaryKeyOrUniqueChange(oldValue, _checkBox.isSelected())) {
                _checkBox.setSelected(false);
            }
        }

        _tableEditor.fireTableEditorValueChanged(_editingRow, 
                                                 _editingColumn, 
                                                 _editingValue);
    }
    
    /**
     * Used to implement editing Actions that can be registered with
     * Components.
     */
    public void actionPerformed(ActionEvent e) {
        // Only the Escape command coming from a component that registered it cancels; any other
        // action is ignored.
        Object source = e.getSource();
        
        if ((source == _checkBox ||
             source == _textField ||
             source == _spinner.getTextField() ||
             source == _dataTypeEditor.getComboBox() ||
             source == _dataTypeEditor.getComboBoxEditor() ||
             source == _valueEditor) &&
            e.getActionCommand().equals(ACTN_CANCEL_EDITING)) 
        {
            cancelCellEditing();
        }
    }
    
    /**
     * Implements ChangeListener.stateChanged(ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        // Spinner changes, including the arrow buttons, are reported the same way as text edits.
        if (!_fireTableEditorChangeEvents) {
            return; 
        }
    
        _tableEditor.fireTableEditorValueChanged(_editingRow, 
                                                 _editingColumn, 
                                                 _editingValue);
    }
        
    /**
     * A very important method. Causes the editing data to be committed
     * into the TableEditor model's data. Called by the editor when it stops.
     */
    private void _commitEdit() {
        // Columns without a case (such as 2) leave value null, and that null is written to the
        // model.
        Object value = null;
        switch (_editingColumn) {
            case 0:
            case 6:
            case 7:
            case 8:
                value = Boolean.valueOf(_checkBox.isSelected());
                break;
            case 1:
            case 10:
                value = _textField.getText();
                break;
            case 3:
                value = _dataTypeEditor.getComboBoxEditor().getText();
                // If the new type needs a revert, the old text is written back to the model in
                // place of the typed text.
                if (_revertDataTypeChange((String)_editingValue, 
                                          (String)value))
                {
                    // Return the 'old' value
                    value = (String)_editingValue;
                }
                break;
            case 4:
                try { 
                    // commitEdit parses the typed text; if parsing fails, the spinner keeps its
                    // last valid value and getIntValue returns that value.
                    _spinner.commitEdit(); 
                } catch (ParseException pe) {
                    // Keep the spinner's last valid value
                }
                
                value = new Integer(_spinner.getIntValue());
                break;
            case 5:
                try { 
                    _spinner.commitEdit(); 
                } catch (ParseException pe) {
                    // Keep the spinner's last valid value
                }
            
                // The cast to short keeps the value in range while the spinner's maximum stays at
                // or below Short.MAX_VALUE, as set in the constructor.
                value = new Short((short)_spinner.getIntValue());
                break;
            case 9:
                // The value itself is not edited here; keep the model's value
                value = _tableEditor.getValueAt(_editingRow, _editingColumn);
                break;
        }
        
        // Updating _editingValue before setValueAt lets getCellEditorValue and later value-changed
        // events report the committed value.
        _editingValue = value;
        _tableEditor.setValueAt(value, _editingRow, _editingColumn);
    }
    
    /**
     * Check and handle whether a check status change requires a revert 
     * (and warning). If so, return true. 
     * Will take care of showing any required messages to the user.
     */
    private boolean _revertPrimaryKeyOrUniqueChange(boolean oldValue, 
                                                    boolean newValue) 
    {
        // Only column 0 (primary key) and column 8 (unique) are checked.
        if (_editingColumn != 0 &&
            _editingColumn != 8) 
        {
            return false; 
        }
        // Only an unchecked-to-checked change is checked; clearing a flag or leaving it unchanged
        // never reverts.
        if (oldValue || !newValue) {
            return false; 
        }
        // The data type is read from column 3 of the edited row; a non-approximate type needs no
        // warning.
        if (!_builtinTypes.isApproximate(
                (String)_tableEditor.getValueAt(_editingRow, 
                                                3))) 
        {
            return false; 
        }
    
        // Revert or return the DoNotShowAgain dialog state
    
        if (DoNotShowAgainDialog.showDialog(Support.getViewerFrame(), 
              _editingColumn == 0 ?
                Support.getString("TABLEEDIT_WARN_APPROX_DATATYPE_IN_PKEY") :
                Support.getString("TABLEEDIT_WARN_APPROX_DATATYPE_IN_UNIQUE"),
              Support.getProfile(), 
              "WarnApproxDataTypeInIndex"))
        {
            // If the dialog state returns true, we're allowed to take the
            //   operation and return false since a revert is not required
            return false;
        }
        
        // Reached when the dialog returns false; the caller then unchecks the box. The dialog's
        // do-not-show-again setting is stored under the same profile key as in
        // _revertDataTypeChange.
        return true;
    }
    
    /**
     * Check and handle whether a Data Type change value and requires a revert 
     * (and warning). If so, return true. 
     * Will take care of showing any required messages to the user.
     */
    private boolean _revertDataTypeChange(String oldValue, String newValue) {   
        // Both flags are read as Booleans before the column is checked, so a null in column 0 or 8
        // throws even when no warning would be needed.
        boolean isPrimaryKey = ((Boolean)_tableEditor.getValueAt(_editingRow, 
                                               0)).booleanValue();
        boolean isUnique = ((Boolean)_tableEditor.getValueAt(_editingRow, 
                                               8)).booleanValue();
        
        // If change not from a non-approximate to approximate type, OK to return
        if (_editingColumn != 3 ||
            _builtinTypes.isApproximate(oldValue) || 
            !_builtinTypes.isApproximate(newValue)) 
        {
            // Only a change in column 3 from a non-approximate to an approximate type goes on to
            // the key and unique checks.
            return false; 
        }
    
        // If not a primary key or unique column, go ahead with change
        if (!isPrimaryKey && !isUnique) {
            return false;
        }
    
        // When the column is both primary key and unique, the primary-key message is shown. The
        // dialog returning false means the change is reverted.
        if (!DoNotShowAgainDialog.showDialog(Support.getViewerFrame(), 
                isPrimaryKey ?
                  Support.getString("TABLEEDIT_WARN_APPROX_DATATYPE_COLUMN_IN_PKEY") :
                  Support.getString("TABLEEDIT_WARN_APPROX_DATATYPE_COLUMN_IN_UNIQUE"),
                Support.getProfile(), 
                "WarnApproxDataTypeInIndex"))
        {
            return true;
        }
        
        return false;
    }
}
