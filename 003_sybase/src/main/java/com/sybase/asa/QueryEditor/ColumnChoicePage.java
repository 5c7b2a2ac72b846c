/*
 * Lays out and drives a page for picking columns: a tree of available tables and columns, a table
 * of chosen items, five buttons between them and a full-width extra panel beneath. Subclasses
 * supply the resource key prefix and how items are added and removed, while moving rows is done
 * here on the chosen table's model. create must run before the page is used, since it stores the
 * parent form, sets texts, builds the layout and makes the page the listener of every button;
 * destroy takes those listeners off and drops the form.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The layout the column, GROUP BY and ORDER BY pages share: the available columns as a tree of
 * tables, the chosen items as a list, and buttons to add, compute, remove and move them.
 */
abstract class ColumnChoicePage extends JPanel implements ActionListener
{
    /**
     * Set by create and cleared by destroy; the compute button needs it.
     */
    QueryEditor __parentForm = null;
    JTree _availableColumns = new JTree();
    JTable _selectedColumns = new JTable();
    SybLabel _availableLabel = new SybLabel();
    SybLabel _selectedLabel = new SybLabel();
    SybButton _addButton = new SybButton();
    SybButton _computeButton = new SybButton( QueryEditor.COMPUTED_ICON );
    SybButton _removeButton = new SybButton();
    SybButton _upButton = new SybButton();
    SybButton _downButton = new SybButton();
    /**
     * Empty here; it spans all three grid columns under the lists, free for a subclass to fill.
     */
    JPanel _extra = new JPanel();

    /**
     * The resource key prefix of the page, e.g. "columnpage".
     */
    abstract String getPrefix();

    /**
     * Adds the column chosen in the tree.
     */
    abstract void addColumn( ColumnModel cm );

    /**
     * Removes the chosen row.
     */
    abstract void removeRow( int row );

    /**
     * Moves a row one up (-1) or down (1).
     */
    void moveRow( int row, int by )
    {
        // The chosen table's model must be a DefaultTableModel or this cast fails.
        javax.swing.table.DefaultTableModel tm = (javax.swing.table.DefaultTableModel)_selectedColumns.getModel();
        int to = row + by;
        // Moving past either end does nothing: row 0 by -1 gives -1, and the last of 5 rows by 1
        // gives 5.
        if ( to < 0 || to >= tm.getRowCount() ) {
            return;
        }
        tm.moveRow( row, row, to );
        // The selection follows the moved row, so a second click moves it again.
        selectRow( to );
    }

    void create( QueryEditor parentForm )
    {
        __parentForm = parentForm;
        // Every text key is the prefix plus a suffix, e.g. columnpage.move_up.
        String p = getPrefix();
        _availableLabel.setText( QueryEditor.getI18NMessage( p + ".available_columns" ) );
        _availableLabel.setLabelFor( _availableColumns );
        _selectedLabel.setLabelFor( _selectedColumns );
        _addButton.setText( QueryEditor.getI18NMessage( p + ".add_>>" ) );
        _addButton.setToolTipText( QueryEditor.getI18NMessage( p + ".add_the_selected_column_to_the_list" ) );
        _computeButton.setText( QueryEditor.getI18NMessage( p + ".compute_column" ) );
        _computeButton.setToolTipText( QueryEditor.getI18NMessage( p + ".add_a_computed_column" ) );
        _removeButton.setText( QueryEditor.getI18NMessage( p + ".<<_delete" ) );
        _removeButton.setToolTipText( QueryEditor.getI18NMessage( p + ".delete_the_selected_column_from_the_list" ) );
        _upButton.setText( QueryEditor.getI18NMessage( p + ".move_up" ) );
        _upButton.setToolTipText( QueryEditor.getI18NMessage( p + ".move_the_selected_column_up_one_in_the_list" ) );
        _downButton.setText( QueryEditor.getI18NMessage( p + ".move_down" ) );
        _downButton.setToolTipText( QueryEditor.getI18NMessage( p + ".move_the_selected_column_down_one" ) );
        _availableColumns.setCellRenderer( new QueryEditorTreeCellRenderer( parentForm ) );

        SybButton[] buttons = { _addButton, _computeButton, _removeButton, _upButton, _downButton };
        // One column of five equal buttons, 5 pixels apart.
        JPanel buttonPanel = new JPanel( new java.awt.GridLayout( buttons.length, 1, 0, 5 ) );
        for ( int i = 0; i < buttons.length; i++ ) {
            buttons[i].addActionListener( this );
            buttonPanel.add( buttons[i] );
        }

        GridBagLayout layout = new GridBagLayout();
        setLayout( layout );
        GridBagConstraints c = new GridBagConstraints();
        // One constraints object is reused for every add, so each value set stays in force for
        // later components until changed; the button panel thus keeps gridy 1 and the NORTHWEST
        // anchor.
        c.insets = QueryEditor._insets_5_5_5_5;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0; c.gridy = 0;
        add( _availableLabel, c );
        c.gridx = 2;
        add( _selectedLabel, c );
        c.fill = GridBagConstraints.BOTH;
        // Both scroll panes get weight 1, so they share all extra space while the button column
        // keeps its preferred width.
        c.weightx = 1.0; c.weighty = 1.0;
        c.gridx = 0; c.gridy = 1;
        add( new JScrollPane( _availableColumns ), c );
        c.gridx = 2;
        add( new JScrollPane( _selectedColumns ), c );
        // Fill and weights are reset so the button panel isn't stretched.
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0; c.weighty = 0.0;
        c.gridx = 1;
        add( buttonPanel, c );
        // The extra panel sits in row 2 across all three columns and stretches only sideways.
        c.gridx = 0; c.gridy = 2; c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        add( _extra, c );
    }

    /**
     * Lays the page out again after its lists changed.
     */
    void layoutPage()
    {
        // Revalidate lays the changed lists out again and repaint then redraws the page.
        revalidate();
        repaint();
    }

    void selectRow( int row )
    {
        // Rows out of range, such as -1 or a row just removed from the end, are ignored.
        if ( row >= 0 && row < _selectedColumns.getRowCount() ) {
            _selectedColumns.setRowSelectionInterval( row, row );
            _selectedColumns.scrollRectToVisible( _selectedColumns.getCellRect( row, 0, true ) );
        }
    }

    void destroy()
    {
        _addButton.removeActionListener( this );
        _computeButton.removeActionListener( this );
        _removeButton.removeActionListener( this );
        _upButton.removeActionListener( this );
        _downButton.removeActionListener( this );
        DialogUtils.removeComponents( this );
        __parentForm = null;
    }

    /**
     * The columns chosen in the tree; a table node stands for all its columns.
     */
    Vector<ColumnModel> getChosenColumns()
    {
        Vector<ColumnModel> columns = new Vector<ColumnModel>();
        TreePath[] paths = _availableColumns.getSelectionPaths();
        // No selection gives an empty vector.
        if ( paths == null ) {
            return columns;
        }
        for ( int i = 0; i < paths.length; i++ ) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)paths[i].getLastPathComponent();
            Object o = node.getUserObject();
            if ( o instanceof ColumnModel ) {
                columns.add( (ColumnModel)o );
            } else if ( o instanceof TableModel ) {
                for ( int j = 0; j < node.getChildCount(); j++ ) {
                    Object child = ((DefaultMutableTreeNode)node.getChildAt( j )).getUserObject();
                    if ( child instanceof ColumnModel ) {
                        columns.add( (ColumnModel)child );
                    }
                }
            }
        }
        return columns;
    }

    public void actionPerformed( ActionEvent e )
    {
        Object source = e.getSource();
        // -1 when no row is selected; remove, up and down then do nothing.
        int row = _selectedColumns.getSelectedRow();
        if ( source == _addButton ) {
            Vector<ColumnModel> columns = getChosenColumns();
            // Each chosen column goes to the subclass's addColumn in the order getChosenColumns
            // returns them.
            for ( int i = 0; i < columns.size(); i++ ) {
                addColumn( columns.get( i ) );
            }
        } else if ( source == _computeButton ) {
            // The editor's title key drops page from the prefix, e.g. columnpage gives
            // queryeditor.column; only a return of 1 adds a computed column built from the
            // editor's expression.
            if ( __parentForm.getExpressionEditor().showExpressionEditor( QueryEditor.getI18NMessage( "queryeditor." + getPrefix().replace( "page", "" ) ) ) == 1 ) {
                addColumn( new DefaultColumnModel( null, __parentForm.getExpressionEditor().getExpression(), true ) );
            }
        } else if ( source == _removeButton ) {
            if ( row != -1 ) {
                removeRow( row );
            }
        } else if ( source == _upButton ) {
            if ( row != -1 ) {
                moveRow( row, -1 );
            }
        } else if ( source == _downButton ) {
            if ( row != -1 ) {
                moveRow( row, 1 );
            }
        }
    }
}
