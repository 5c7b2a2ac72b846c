/*
 * A single-line text editor for tree table cells. getTableCellEditorComponent loads the cell value
 * into a JTextField. Every document change becomes the editor value and is reported to the owning
 * JTreeTable. Enter ends the edit through stopCellEditing and Escape through cancelCellEditing,
 * and each of these also notifies the tree table, using the row and column saved when the edit
 * started.
 */
package com.sybase.treeTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;

public class TreeTableCellTextEditor extends javax.swing.AbstractCellEditor implements TableCellEditor, DocumentListener
{
	/**
	 * Holds the cell's original value when editing starts. After any document change, or a
	 * successful stop, it holds the field text as a String.
	 */
	private Object			_data = null;
	
	private int				_editingRow;
	private int     		_editingColumn;

	private JTreeTable		_treeTable;
	private JTextField		_textField;
	
	private static final String	EMPTY_STRING = "";

	public TreeTableCellTextEditor(JTreeTable treeTable)
	{
		_treeTable= treeTable;
		_textField = new JTextField();
		_textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(_textField.getForeground(), 1), BorderFactory.createEmptyBorder(1, 1, 1, 1)));
		_textField.getDocument().addDocumentListener(this);
	}

	/**
	 * Runs on every insert, remove or attribute change, so _data and the tree table follow the
	 * text keystroke by keystroke.
	 */
	private void handleDocumentEvent()
	{
		_data = _textField.getText();
		_treeTable.fireTreeTableCellTextChanged(_editingRow, _editingColumn, _data);	
	}

	/**
	 * Afterwards the editor holds neither tree table nor text field, so any later call that
	 * reaches them throws NullPointerException. Call this only when the editor is finished with.
	 */
	public void releaseResources()
	{
	    _textField.getDocument().removeDocumentListener(this);
		_treeTable = null;
		_textField = null;
	}

	/**
	 * In the focused input map, Enter is bound to stopCellEditing and Escape to cancelCellEditing;
	 * they are added or removed together with the document listener.
	 */
	private void listenToEvents(final boolean listen)
	{
		if (listen) 
		{
			_textField.getDocument().addDocumentListener(this);

			InputMap inputMap = _textField.getInputMap(JComponent.WHEN_FOCUSED);

			// action bindings
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "stopEditing");
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelEditing");

			ActionMap actionMap = _textField.getActionMap();

			actionMap.put("stopEditing", new AbstractAction() 
			    {
					public void actionPerformed(ActionEvent e) 
					{
					    stopCellEditing();
					}
		        });

			actionMap.put("cancelEditing", new AbstractAction() 
			    {
					public void actionPerformed(ActionEvent e) 
					{
					    cancelCellEditing();
					}
		        });
		} 
		else 
		{
			_textField.getDocument().removeDocumentListener(this);
			
			InputMap inputMap = _textField.getInputMap(JComponent.WHEN_FOCUSED);

			// action bindings
			inputMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
			inputMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

			ActionMap actionMap = _textField.getActionMap();

			actionMap.remove("stopEditing");
			actionMap.remove("cancelEditing");
		}
	}
	
	public Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected, int row, int column)
	{
		_data = value;
		_editingRow = row;
		_editingColumn = column;

		// The listener is detached while setText loads the value, so loading is not reported to
		// the tree table as a user edit. A null value shows as an empty field.
		listenToEvents(false);
		if(_data == null)
			_textField.setText(EMPTY_STRING);
		else
			_textField.setText(_data.toString());
		listenToEvents(true);

		return _textField;
	}

	/** 
     * Returns the value currently held by the editor.
     */
    public Object getCellEditorValue() 
    {
		return _data;
    }

	public void cancelCellEditing()
	{
		super.cancelCellEditing();
		
		_treeTable.fireTreeTableEditingCanceled(
			_editingRow, 
			_editingColumn);
	}

	/** 
     * Stops editing; if that succeeds, takes the text field's text as the 
     * value and notifies the tree table.  
     */  
    public boolean stopCellEditing() 
    {          
		// The superclass notifies the editor's listeners, and JTable reads getCellEditorValue at
		// that point, before the next assignment. It gets the current text only because the
		// document listener has kept _data up to date.
		boolean stop = super.stopCellEditing();

		if (stop) 
		{ 
			_data = _textField.getText();

			_treeTable.fireTreeTableEditingStopped(
				_editingRow, 
				_editingColumn, _data);
		} 
		return stop;
    }

	public void changedUpdate(DocumentEvent event)
	{
		handleDocumentEvent();
	}

	public void insertUpdate(DocumentEvent event)
	{
		handleDocumentEvent();
	}

	public void removeUpdate(DocumentEvent event)
	{
		handleDocumentEvent();
	}
}
