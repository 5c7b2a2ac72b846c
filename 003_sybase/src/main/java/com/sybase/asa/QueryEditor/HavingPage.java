/*
 * Builds the HAVING page as a labelled text editor with a button that opens the parent
 * QueryEditor's expression editor. create must run before the page is used, since it sets
 * __parentForm and attaches the button listener; destroy undoes both. The button's handler sends
 * the editor either the selected text or nothing, and writes the result back into the criteria
 * text.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The HAVING page: the condition on the groups, typed or built in the expression editor.
 */
class HavingPage extends JPanel implements ActionListener
{
    void create( QueryEditor parentForm )
    {
        __parentForm = parentForm;
        _criteria.setAccessibleName( QueryEditor.getI18NMessage( "havingpage.editor_description" ) );
        _criteriaLabel.setText( QueryEditor.getI18NMessage( "havingpage.criteria" ) );
        _criteriaLabel.setLabelFor( (Component)_criteria );
        _insertButton.setToolTipText( QueryEditor.getI18NMessage( "havingpage.build_having_expression" ) );
        _insertButton.addActionListener( this );
        setLayout( new BorderLayout( 5, 5 ) );
        add( _criteriaLabel, BorderLayout.NORTH );
        add( new JScrollPane( (Component)_criteria ), BorderLayout.CENTER );
        JPanel south = new JPanel( new BorderLayout() );
        south.add( _insertButton, BorderLayout.EAST );
        add( south, BorderLayout.SOUTH );
    }

    void destroy()
    {
        _insertButton.removeActionListener( this );
        DialogUtils.removeComponents( this );
        __parentForm = null;
    }

    /**
     * The expression editor's result replaces the selection, or is appended on a new line.
     */
    public void actionPerformed( ActionEvent e )
    {
        String selectedText = _criteria.getSelectedText();
        // A selection of zero length is treated like no selection.
        boolean usedSelectedText = selectedText != null && selectedText.length() > 0;
        int result = usedSelectedText
            ? __parentForm.getExpressionEditor().showExpressionEditor( QueryEditor.getI18NMessage( "queryeditor.having" ), selectedText )
            : __parentForm.getExpressionEditor().showExpressionEditor( QueryEditor.getI18NMessage( "queryeditor.having" ) );
        // Cancel returns 0 and leaves the text unchanged.
        if ( result == 1 ) {
            String expression = __parentForm.getExpressionEditor().getExpression();
            if ( usedSelectedText ) {
                _criteria.replaceSelection( expression );
            } else {
                // A newline is added only after text that does not already end in one. For
                // example, "a > 1" becomes "a > 1\n" followed by the expression, while empty text
                // takes the expression alone.
                if ( _criteria.getText().length() > 0 && !_criteria.getText().endsWith( "\n" ) ) {
                    _criteria.append( "\n" );
                }
                _criteria.append( expression );
            }
        }
    }

    private QueryEditor __parentForm = null;
    private SybLabel _criteriaLabel = new SybLabel();
    TextEditor _criteria = new QETextArea();
    private SybButton _insertButton = new SybButton( QueryEditor.COMPUTED_ICON );
}
