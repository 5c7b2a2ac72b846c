/*
 * Shows the SQL statement built from the parent editor's model in a text editor, using a
 * QESCEditor where one can be built and a QETextArea otherwise. create must be called first with
 * the parent form. updateResultingSQL then copies the model's statement in while the parent's
 * _ignoreSQLChange flag is raised, and destroy releases the editor and drops the parent.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The SQL page: the statement made from the query, which may also be edited by hand.
 */
class SQLPage extends JPanel
{
    void create( QueryEditor parentForm )
    {
        __parentForm = parentForm;
        try {
            _resultingSQL = new QESCEditor();
            _usingQESCEditor = true;
        } catch ( Error e ) {
            _resultingSQL = new QETextArea();
        }
        _resultingSQL.setTextCompleterConnection( parentForm.getConnection() );
        _resultingSQL.setAccessibleName( QueryEditor.getI18NMessage( "sqlpage.editor_description" ) );
        _label.setText( QueryEditor.getI18NMessage( "sqlpage.resulting_sql" ) );
        _label.setLabelFor( (Component)_resultingSQL );
        setLayout( new BorderLayout( 5, 5 ) );
        add( _label, BorderLayout.NORTH );
        add( new JScrollPane( (Component)_resultingSQL ), BorderLayout.CENTER );
        updateResultingSQL();
    }

    /**
     * Shows the statement of the query. The editor does not take this as a hand edit.
     */
    void updateResultingSQL()
    {
        if ( __parentForm == null || __parentForm.getModel() == null ) {
            return;
        }
        String sql = __parentForm.getModel().getSQLQuery();
        // Equal text is left alone, so the editor's document sees no change.
        if ( !sql.equals( _resultingSQL.getText() ) ) {
            // The flag's earlier value is restored in finally, so a nested call or a thrown
            // exception leaves it as it was.
            boolean ignore = __parentForm._ignoreSQLChange;
            __parentForm._ignoreSQLChange = true;
            try {
                _resultingSQL.setText( sql );
            } finally {
                __parentForm._ignoreSQLChange = ignore;
            }
        }
    }

    void destroy()
    {
        if ( _usingQESCEditor ) {
            ((QESCEditor)_resultingSQL).destroy();
        }
        DialogUtils.removeComponents( this );
        __parentForm = null;
    }

    private QueryEditor __parentForm = null;
    private SybLabel _label = new SybLabel();
    TextEditor _resultingSQL = new QETextArea();
    private boolean _usingQESCEditor = false;
}
