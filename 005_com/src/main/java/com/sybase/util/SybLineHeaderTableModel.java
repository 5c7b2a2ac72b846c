package com.sybase.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Underlying table model to implement SybLineHeader
 */
public class SybLineHeaderTableModel 
extends AbstractTableModel 
implements DocumentListener, PropertyChangeListener {
    /**
     * This back reference supplies the line count, so the table has one row per visual line.
     */
    protected SybLineHeader _lineHeader;
    protected JTextComponent _textComponent;
    
    // Constructors.

    /**
     * Construct a line model for the given text component.
     *
     * @param lineHeader the component this model applies to.
     * @param textComponent the text component this model applies to.
     */
    public SybLineHeaderTableModel(SybLineHeader lineHeader, JTextComponent textComponent) {
        _lineHeader = lineHeader;
        _textComponent = textComponent;
        _installDocumentListener(null, _textComponent.getDocument());
        // Only "document" changes are listened to, so propertyChange always receives old and new
        // documents.
        _textComponent.addPropertyChangeListener("document", this);
    }
    
    public void destroy() {
        // Remove any listeners this model installed
        if (_textComponent != null) {
            _textComponent.removePropertyChangeListener("document", this);
            // A null new document means the listener is only removed.
            _installDocumentListener(_textComponent.getDocument(), null);
        }
        
        // Help GC
        _lineHeader = null;
        _textComponent = null;
    }
    
    public int getRowCount() 
    { 
        // After destroy the table reports no rows.
        return _textComponent != null ? _lineHeader.getLineCount() : 0;
    }

    public int getColumnCount() 
    { 
        return 1;
    }

    public Object getValueAt(int row, int column) 
    {
        // Numbers shown are one-based: row 0 displays 1.
        return (row + 1);
    }
    
    public Class getColumnClass( int c )
    {
        // Integer selects the renderer that SybLineHeader registers for Integer.class.
        return Integer.class;
    }
    
    // DocumentListener methods
    public void changedUpdate(DocumentEvent e) 
    {
        _handleDocumentEvent();
    }
    
    public void insertUpdate(DocumentEvent e) 
    {
        _handleDocumentEvent();
    }
    
    public void removeUpdate(DocumentEvent e) 
    {
        _handleDocumentEvent();
    }
    
    // Helper methods
    
    /**
     * A manager method for handling any document event.
     */
    private void _handleDocumentEvent() 
    {
        // Every edit, including attribute-only changes, fires a full table change.
        // SybLineHeader.tableChanged then recomputes the width and the row count.
        fireTableChanged(new TableModelEvent(this));
    }

    public void propertyChange(PropertyChangeEvent event) 
    {
        _installDocumentListener(event.getOldValue(), event.getNewValue());
    }

    /**
     * Update the document listener on the underlying Document part of the text component.
     *
     * @param oldDocument The old Document Object.
     * @param newDocument The new Document Object.
     */
    private void _installDocumentListener(Object oldDocument, Object newDocument)
    {
        if (oldDocument != null && oldDocument instanceof Document)
        {
            ((Document) oldDocument).removeDocumentListener(this);
        }
        
        if (newDocument != null && newDocument instanceof Document)
        {
            ((Document) newDocument).addDocumentListener(this);
        }
    }
}
