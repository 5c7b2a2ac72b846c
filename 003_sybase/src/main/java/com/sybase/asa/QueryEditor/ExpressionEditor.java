/*
 * Provides a modal dialog for typing an expression, using the parent QueryEditor's
 * _expressionEditorColumns tree as the source of names to insert. init wires the buttons and a
 * double-click listener onto that tree, then lays out the text area above the tree in a vertical
 * split. showExpressionEditor loads the text, resets _result and blocks in setVisible until
 * actionPerformed hides the dialog; the caller then reads the text through getExpression. destroy
 * removes every listener that init added, including the one on the editor's tree.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The expression editor: a modal dialog to write an expression, with the query's columns to
 * insert by double click. showExpressionEditor returns 1 for OK and 0 for Cancel.
 */
class ExpressionEditor extends JDialog implements ActionListener
{
    private QueryEditor _editor;
    private JTextArea _expression = new JTextArea( 6, 40 );
    private SybLabel _expressionLabel = new SybLabel();
    private SybLabel _columnsLabel = new SybLabel();
    private SybButton _ok = new SybButton();
    private SybButton _cancel = new SybButton();
    private SybButton _clear = new SybButton();
    /**
     * Stays 0 unless OK is pressed, and it is reset on every showing, so Cancel or closing the
     * window is read as 0.
     */
    private int _result = 0;

    private MouseAdapter _insertColumn = new MouseAdapter() {
        public void mouseClicked( MouseEvent e ) {
            // Only double clicks insert. The click point gives the tree path, and a click on empty
            // space gives null, which is ignored.
            if ( e.getClickCount() == 2 ) {
                TreePath path = _editor._expressionEditorColumns.getPathForLocation( e.getX(), e.getY() );
                if ( path != null ) {
                    Object o = ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
                    if ( o instanceof ColumnModel ) {
                        ColumnModel cm = (ColumnModel)o;
                        // replaceSelection inserts at the caret when nothing is selected. A
                        // computed column is inserted by its plain name and any other column by
                        // its quoted name; a table node inserts its prefix text.
                        _expression.replaceSelection( cm.isComputed() ? cm.getName() : cm.getQuotedName() );
                    } else if ( o instanceof TableModel ) {
                        _expression.replaceSelection( ((TableModel)o).getTableAsPrefix() );
                    }
                }
            }
        }
    };

    ExpressionEditor( Frame parent, QueryEditor editor )
    {
        super( parent, QueryEditor.getI18NMessage( "expressioneditor.edit_expression" ), true );
        init( editor );
    }

    ExpressionEditor( Dialog parent, QueryEditor editor )
    {
        super( parent, QueryEditor.getI18NMessage( "expressioneditor.edit_expression" ), true );
        init( editor );
    }

    private void init( QueryEditor editor )
    {
        _editor = editor;
        _expressionLabel.setText( QueryEditor.getI18NMessage( "expressioneditor.expression" ) );
        _expressionLabel.setLabelFor( _expression );
        _expression.getAccessibleContext().setAccessibleName( QueryEditor.getI18NMessage( "expressioneditor.editor_description" ) );
        _columnsLabel.setText( QueryEditor.getI18NMessage( "expressioneditor.columns" ) );
        // The column tree belongs to the QueryEditor, not to this dialog; this dialog only places
        // it in its own layout.
        _columnsLabel.setLabelFor( editor._expressionEditorColumns );
        _ok.setText( QueryEditor.getI18NMessage( "expressioneditor.ok" ) );
        _ok.setToolTipText( QueryEditor.getI18NMessage( "expressioneditor.ok_description" ) );
        _cancel.setText( QueryEditor.getI18NMessage( "expressioneditor.cancel" ) );
        _cancel.setToolTipText( QueryEditor.getI18NMessage( "expressioneditor.cancel_description" ) );
        _clear.setText( QueryEditor.getI18NMessage( "expressioneditor.clear" ) );
        _clear.setToolTipText( QueryEditor.getI18NMessage( "expressioneditor.clear_description" ) );
        _ok.addActionListener( this );
        _cancel.addActionListener( this );
        _clear.addActionListener( this );
        editor._expressionEditorColumns.addMouseListener( _insertColumn );

        JPanel columns = new JPanel( new BorderLayout() );
        columns.add( _columnsLabel, BorderLayout.NORTH );
        columns.add( new JScrollPane( editor._expressionEditorColumns ), BorderLayout.CENTER );
        JPanel text = new JPanel( new BorderLayout() );
        text.add( _expressionLabel, BorderLayout.NORTH );
        text.add( new JScrollPane( _expression ), BorderLayout.CENTER );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( _clear );
        buttons.add( _ok );
        buttons.add( _cancel );
        getContentPane().setLayout( new BorderLayout( 5, 5 ) );
        getContentPane().add( new JSplitPane( JSplitPane.VERTICAL_SPLIT, text, columns ), BorderLayout.CENTER );
        getContentPane().add( buttons, BorderLayout.SOUTH );
        getRootPane().setDefaultButton( _ok );
        pack();
        setLocationRelativeTo( getOwner() );
    }

    int showExpressionEditor( String pageName )
    {
        // Opens the dialog with empty text.
        return showExpressionEditor( pageName, "" );
    }

    /**
     * Shows the dialog with the expression to edit; 1 when it was closed with OK.
     */
    int showExpressionEditor( String pageName, String expression )
    {
        String title = QueryEditor.getI18NMessage( "expressioneditor.edit_expression" );
        setTitle( pageName == null ? title : title + " - " + pageName );
        // A null expression is shown as empty text.
        _expression.setText( expression == null ? "" : expression );
        _result = 0;
        // The dialog is modal, so setVisible blocks here until actionPerformed hides it; by then
        // _result holds the choice.
        setVisible( true );
        return _result;
    }

    String getExpression()
    {
        return _expression.getText();
    }

    public void actionPerformed( ActionEvent e )
    {
        // Clear only empties the text and keeps the dialog open.
        if ( e.getSource() == _clear ) {
            _expression.setText( "" );
            return;
        }
        // Any other source closes the dialog, and only the OK button gives 1.
        _result = e.getSource() == _ok ? 1 : 0;
        setVisible( false );
    }

    void destroy()
    {
        _ok.removeActionListener( this );
        _cancel.removeActionListener( this );
        _clear.removeActionListener( this );
        // The tree's listener is removed only while the editor still holds a tree.
        if ( _editor._expressionEditorColumns != null ) {
            _editor._expressionEditorColumns.removeMouseListener( _insertColumn );
        }
        // After this call the dialog no longer refers to the editor.
        _editor = null;
    }
}
