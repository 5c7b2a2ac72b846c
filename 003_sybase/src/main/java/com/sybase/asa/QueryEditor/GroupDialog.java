/*
 * Provides a modal dialog that edits the column list of one ROLLUP, CUBE or set entry of the GROUP
 * BY. The left side shows the QueryEditor's _groupDialogColumns tree; >> copies the selected
 * column nodes into a working list model, and << removes the selected entries. showGroupDialog
 * fills that list from the entry's model, titles the dialog by the entry's kind and blocks until
 * actionPerformed hides it. Only OK with an acceptable list writes the columns back to the model.
 * Cancel, or closing after the empty-list prompt, leaves the model unchanged.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Edits the columns of a ROLLUP, CUBE or set of the GROUP BY. showGroupDialog returns 1 when
 * the columns were changed with OK. A ROLLUP or CUBE needs at least one column.
 */
class GroupDialog extends JDialog implements ActionListener
{
    private QueryEditor _editor;
    private ListGroupByModel _model;
    /**
     * Working copy of the group's columns; the model itself changes only on OK.
     */
    private DefaultListModel _columns = new DefaultListModel();
    private JList _columnList = new JList( _columns );
    private SybLabel _columnsLabel = new SybLabel();
    private SybButton _add = new SybButton( ">>" );
    private SybButton _remove = new SybButton( "<<" );
    private SybButton _ok = new SybButton();
    private SybButton _cancel = new SybButton();
    /**
     * Result of the latest showing: 1 after OK has saved the columns, otherwise 0.
     */
    private int _result = 0;

    GroupDialog( Frame parent, QueryEditor editor )
    {
        super( parent, true );
        init( editor );
    }

    GroupDialog( Dialog parent, QueryEditor editor )
    {
        super( parent, true );
        init( editor );
    }

    private void init( QueryEditor editor )
    {
        _editor = editor;
        _ok.setText( QueryEditor.getI18NMessage( "groupdialog.ok" ) );
        _ok.setToolTipText( QueryEditor.getI18NMessage( "groupdialog.ok_description" ) );
        _cancel.setText( QueryEditor.getI18NMessage( "groupdialog.cancel" ) );
        _cancel.setToolTipText( QueryEditor.getI18NMessage( "groupdialog.cancel_description" ) );
        _columnsLabel.setLabelFor( _columnList );
        _add.addActionListener( this );
        _remove.addActionListener( this );
        _ok.addActionListener( this );
        _cancel.addActionListener( this );

        JPanel moves = new JPanel( new GridLayout( 2, 1, 0, 5 ) );
        moves.add( _add );
        moves.add( _remove );
        JPanel chosen = new JPanel( new BorderLayout() );
        chosen.add( _columnsLabel, BorderLayout.NORTH );
        chosen.add( new JScrollPane( _columnList ), BorderLayout.CENTER );
        JPanel center = new JPanel( new BorderLayout( 5, 5 ) );
        center.add( new JScrollPane( editor._groupDialogColumns ), BorderLayout.WEST );
        center.add( moves, BorderLayout.CENTER );
        center.add( chosen, BorderLayout.EAST );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( _ok );
        buttons.add( _cancel );
        getContentPane().setLayout( new BorderLayout( 5, 5 ) );
        getContentPane().add( center, BorderLayout.CENTER );
        getContentPane().add( buttons, BorderLayout.SOUTH );
        pack();
        setLocationRelativeTo( getOwner() );
    }

    int showGroupDialog( GroupByModel gbm )
    {
        // The model must be a ListGroupByModel, or this cast fails.
        _model = (ListGroupByModel)gbm;
        // The kind selects the message keys. For example, a CubeGroupByModel gives
        // "groupdialog.cube_title", and any model that is neither a cube nor a rollup counts as a
        // set.
        String kind = gbm instanceof CubeGroupByModel ? "cube" : gbm instanceof RollupGroupByModel ? "rollup" : "set";
        setTitle( QueryEditor.getI18NMessage( "groupdialog." + kind + "_title" ) );
        _columnsLabel.setText( QueryEditor.getI18NMessage( "groupdialog.group_by_" + kind + "_columns" ) );
        // Clearing first keeps entries from an earlier showing from carrying over.
        _columns.clear();
        for ( ColumnModel cm : _model.getColumns() ) {
            _columns.addElement( cm );
        }
        _result = 0;
        // Blocks here until actionPerformed hides the modal dialog.
        setVisible( true );
        return _result;
    }

    public void actionPerformed( ActionEvent e )
    {
        Object source = e.getSource();
        if ( source == _add ) {
            TreePath[] paths = _editor._groupDialogColumns.getSelectionPaths();
            for ( int i = 0; paths != null && i < paths.length; i++ ) {
                Object o = ((DefaultMutableTreeNode)paths[i].getLastPathComponent()).getUserObject();
                // Takes only column nodes, and skips a column the list already contains by equals,
                // so choosing it twice adds it once.
                if ( o instanceof ColumnModel && !_columns.contains( o ) ) {
                    _columns.addElement( o );
                }
            }
        } else if ( source == _remove ) {
            int[] rows = _columnList.getSelectedIndices();
            // Indices are removed from highest to lowest so that earlier removals do not shift the
            // ones still to go. For example, a selection of {1, 3} removes 3 and then 1.
            for ( int i = rows.length - 1; i >= 0; i-- ) {
                _columns.remove( rows[i] );
            }
        } else if ( source == _ok ) {
            // An empty list is accepted only for a set. For ROLLUP or CUBE the user is asked: Yes
            // returns to the dialog, and any other answer closes it with result 0 and the model
            // untouched.
            if ( _columns.isEmpty() && !( _model instanceof SetGroupByModel ) ) {
                String key = _model instanceof CubeGroupByModel ? "groupdialog.CUBE_error" : "groupdialog.ROLLUP_error";
                if ( JOptionPane.showConfirmDialog( this, QueryEditor.getI18NMessage( key ), getTitle(),
                                                    JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION ) {
                    return;
                }
                _result = 0;
            } else {
                // Copies the list model into a typed list for setColumns, keeping its order.
                List<ColumnModel> columns = new ArrayList<ColumnModel>();
                for ( int i = 0; i < _columns.size(); i++ ) {
                    columns.add( (ColumnModel)_columns.get( i ) );
                }
                _model.setColumns( columns );
                _result = 1;
            }
            setVisible( false );
        } else if ( source == _cancel ) {
            _result = 0;
            setVisible( false );
        }
    }

    /**
     * Only the button listeners are removed; this dialog adds no listener to the editor's tree.
     */
    void destroy()
    {
        _add.removeActionListener( this );
        _remove.removeActionListener( this );
        _ok.removeActionListener( this );
        _cancel.removeActionListener( this );
        _editor = null;
    }
}
