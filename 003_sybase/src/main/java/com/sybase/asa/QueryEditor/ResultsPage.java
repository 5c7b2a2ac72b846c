/*
 * Builds a results panel whose centre is a CardLayout with two cards: the result-set table under
 * the name "DATA" and a read-only, word-wrapping error text area under "ERROR". A label above
 * points to that card panel. create must run before the panel is shown, and destroy takes its
 * components away again.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The Results page: the rows of the query ("DATA") or the error it gave ("ERROR").
 */
class ResultsPage extends JPanel
{
    void create( QueryEditor parentForm )
    {
        _queryResultsLabel.setText( QueryEditor.getI18NMessage( "resultspage.query_results" ) );
        _errorMessage.setEditable( false );
        _errorMessage.setLineWrap( true );
        _errorMessage.setWrapStyleWord( true );
        _errorMessage.getAccessibleContext().setAccessibleName( QueryEditor.getI18NMessage( "resultspage.error_message" ) );
        _resultPanel.setLayout( _resultPanelLayout );
        _resultPanel.add( _queryResults, "DATA" );
        // The names "DATA" and "ERROR" are the keys the CardLayout needs to switch cards; the
        // error text sits in a scroll pane so a long message can be scrolled.
        _resultPanel.add( new JScrollPane( _errorMessage ), "ERROR" );
        _queryResultsLabel.setLabelFor( _resultPanel );
        setLayout( new BorderLayout( 5, 5 ) );
        add( _queryResultsLabel, BorderLayout.NORTH );
        add( _resultPanel, BorderLayout.CENTER );
    }

    void destroy()
    {
        DialogUtils.removeComponents( this );
    }

    SybLabel _queryResultsLabel = new SybLabel();
    ResultSetTable _queryResults = new ResultSetTable();
    JTextArea _errorMessage = new JTextArea();
    CardLayout _resultPanelLayout = new CardLayout();
    JPanel _resultPanel = new JPanel();
}
