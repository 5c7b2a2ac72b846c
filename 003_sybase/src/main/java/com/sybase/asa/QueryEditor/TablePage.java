/*
 * Builds the Tables page and passes its events on to the parent QueryEditor. Editing either
 * pattern field or changing the table type asks the parent to refresh the matching tables. Add
 * passes each selected row's name and owner to the parent. Derived Table opens a nested query
 * editor and adds its statement as a parenthesised table, and Remove drops the selected table from
 * both the query model and the list. create must run before any event, since the handlers use the
 * parent form, and destroy detaches the same listeners before clearing it.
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

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;

/**
 * The Tables page: the database's tables matching a table and owner pattern and a table type,
 * and the tables of the query with their correlation names.
 */
class TablePage extends JPanel implements ActionListener, DocumentListener, javax.swing.event.TableModelListener
{
    /**
     * Rows of the matching tables: name and owner, read-only.
     */
    static class MatchingTablesTableModel extends javax.swing.table.DefaultTableModel
    {
        MatchingTablesTableModel( Vector data, Vector columnNames )
        {
            super( data, columnNames );
        }

        /**
         * Always false: the matching list is only for selecting, and tables reach the query
         * through the Add button.
         */
        public boolean isCellEditable( int row, int column )
        {
            return false;
        }
    }

    /**
     * True only between create and destroy.
     */
    boolean _created = false;
    JTextField _tablePattern = new JTextField();
    JTextField _ownerPattern = new JTextField();
    JComboBox _tableType = new JComboBox();
    JTable _matchingTables = new JTable();
    JTable _selectedTables = new JTable();
    /**
     * Set by create and cleared by destroy; every handler dereferences it, so none may run outside
     * that window.
     */
    private QueryEditor __parentForm = null;
    private SybLabel _tablePatternLabel = new SybLabel();
    private SybLabel _ownerPatternLabel = new SybLabel();
    private SybLabel _tableTypeLabel = new SybLabel();
    private SybLabel _matchingLabel = new SybLabel();
    private SybLabel _selectedLabel = new SybLabel();
    private SybButton _addButton = new SybButton();
    private SybButton _derivedButton = new SybButton();
    private SybButton _removeButton = new SybButton();

    void create( QueryEditor parentForm )
    {
        __parentForm = parentForm;
        _tablePatternLabel.setText( QueryEditor.getI18NMessage( "tablepage.table_pattern" ) );
        _tablePatternLabel.setLabelFor( _tablePattern );
        _ownerPatternLabel.setText( QueryEditor.getI18NMessage( "tablepage.owner_pattern" ) );
        _ownerPatternLabel.setLabelFor( _ownerPattern );
        _tableTypeLabel.setText( QueryEditor.getI18NMessage( "tablepage.table_type" ) );
        _tableTypeLabel.setLabelFor( _tableType );
        _matchingLabel.setText( QueryEditor.getI18NMessage( "tablepage.matching_tables" ) );
        _matchingLabel.setLabelFor( _matchingTables );
        _selectedLabel.setText( QueryEditor.getI18NMessage( "tablepage.selected_tables" ) );
        _selectedLabel.setLabelFor( _selectedTables );
        _addButton.setText( QueryEditor.getI18NMessage( "tablepage.add_>>" ) );
        _addButton.setToolTipText( QueryEditor.getI18NMessage( "tablepage.add_the_selected_table_to_the_list" ) );
        _derivedButton.setText( QueryEditor.getI18NMessage( "tablepage.derived_table" ) );
        _derivedButton.setToolTipText( QueryEditor.getI18NMessage( "tablepage.create_a_derived_table" ) );
        _removeButton.setText( QueryEditor.getI18NMessage( "tablepage.<<_delete" ) );
        _removeButton.setToolTipText( QueryEditor.getI18NMessage( "tablepage.remove_the_selected_table_from_the_list" ) );
        _addButton.addActionListener( this );
        _derivedButton.addActionListener( this );
        _removeButton.addActionListener( this );
        // Each listener added here has a matching removal in destroy; the two document listeners
        // fire on every keystroke.
        _tableType.addActionListener( this );
        _tablePattern.getDocument().addDocumentListener( this );
        _ownerPattern.getDocument().addDocumentListener( this );

        // GridLayout fills row by row, so this adding order pairs each label with its field across
        // three rows.
        JPanel patterns = new JPanel( new java.awt.GridLayout( 3, 2, 5, 5 ) );
        patterns.add( _tablePatternLabel );
        patterns.add( _tablePattern );
        patterns.add( _ownerPatternLabel );
        patterns.add( _ownerPattern );
        patterns.add( _tableTypeLabel );
        patterns.add( _tableType );
        JPanel buttons = new JPanel( new java.awt.GridLayout( 3, 1, 0, 5 ) );
        buttons.add( _addButton );
        buttons.add( _derivedButton );
        buttons.add( _removeButton );

        GridBagLayout layout = new GridBagLayout();
        setLayout( layout );
        GridBagConstraints c = new GridBagConstraints();
        c.insets = QueryEditor._insets_5_5_5_5;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        // Column 0 holds the patterns and the matching list, column 1 the buttons and column 2 the
        // selected list.
        c.gridx = 0; c.gridy = 0;
        add( patterns, c );
        c.gridy = 1;
        add( _matchingLabel, c );
        c.gridx = 2;
        add( _selectedLabel, c );
        c.fill = GridBagConstraints.BOTH;
        // Only the two list scroll panes get weight, so they take all extra space while the rows
        // above keep their preferred height.
        c.weightx = 1.0; c.weighty = 1.0;
        c.gridx = 0; c.gridy = 2;
        add( new JScrollPane( _matchingTables ), c );
        c.gridx = 2;
        add( new JScrollPane( _selectedTables ), c );
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0; c.weighty = 0.0;
        // gridy is still 2 here, so the buttons sit between the two lists at their own size, with
        // no fill and no weight.
        c.gridx = 1;
        add( buttons, c );
        _created = true;
    }

    void destroy()
    {
        _addButton.removeActionListener( this );
        _derivedButton.removeActionListener( this );
        _removeButton.removeActionListener( this );
        _tableType.removeActionListener( this );
        _tablePattern.getDocument().removeDocumentListener( this );
        _ownerPattern.getDocument().removeDocumentListener( this );
        DialogUtils.removeComponents( this );
        __parentForm = null;
        _created = false;
    }

    private void updateMatchingTables()
    {
        // With no selection the parent receives null rather than a string.
        Object type = _tableType.getSelectedItem();
        __parentForm.updateMatchingTables( type == null ? null : type.toString() );
    }

    public void actionPerformed( ActionEvent e )
    {
        Object source = e.getSource();
        if ( source == _tableType ) {
            updateMatchingTables();
        } else if ( source == _addButton ) {
            // Every selected row is added, in the order getSelectedRows returns them.
            int[] rows = _matchingTables.getSelectedRows();
            for ( int i = 0; i < rows.length; i++ ) {
                // matching rows hold the table name, then the owner
                __parentForm.addTable( (String)_matchingTables.getValueAt( rows[i], 0 ),
                                       (String)_matchingTables.getValueAt( rows[i], 1 ) );
            }
        } else if ( source == _derivedButton ) {
            // The nested editor starts from an empty string and a fresh DefaultQueryModel, so the
            // derived table begins as an empty query.
            QueryEditorDialog dialog = __parentForm.getDerivedTableEditor( "" );
            dialog.setModel( new DefaultQueryModel() );
            // Only a result of 0 adds the table; any other result drops the nested query.
            if ( dialog.open() == 0 ) {
                // The nested statement is wrapped in parentheses: "select a from t" becomes "(
                // select a from t )". The dialog's column strings become the table's column
                // aliases.
                TableModel tm = new DefaultTableModel( "( " + dialog.getModel().getSQLQuery() + " )", true );
                tm.setColumnAliases( dialog.getColumnStrings() );
                __parentForm.addTable( tm );
            }
        } else if ( source == _removeButton ) {
            // getSelectedRow gives -1 when nothing is selected; with several rows selected, only
            // the first is removed.
            int row = _selectedTables.getSelectedRow();
            if ( row != -1 ) {
                // Column 0 of the list holds the TableModel itself; it leaves the query model
                // before its row leaves the list.
                TableModel tm = (TableModel)_selectedTables.getValueAt( row, 0 );
                __parentForm.getModel().removeTable( tm );
                ((javax.swing.table.DefaultTableModel)_selectedTables.getModel()).removeRow( row );
            }
        }
    }

    public void changedUpdate( DocumentEvent e )
    {
        // Insert, remove and attribute changes in either pattern field all lead to the same
        // refresh.
        updateMatchingTables();
    }

    public void insertUpdate( DocumentEvent e )
    {
        updateMatchingTables();
    }

    public void removeUpdate( DocumentEvent e )
    {
        updateMatchingTables();
    }

    /**
     * A correlation name typed into the list (column 2) goes to the table.
     */
    public void tableChanged( TableModelEvent e )
    {
        // Only UPDATE events on column 2 that start at a real row are handled; only the first row
        // of the event's range is read.
        if ( e.getType() == TableModelEvent.UPDATE && e.getColumn() == 2 && e.getFirstRow() >= 0 ) {
            Object o = _selectedTables.getModel().getValueAt( e.getFirstRow(), 0 );
            Object alias = _selectedTables.getModel().getValueAt( e.getFirstRow(), 2 );
            // Column 0 must hold a TableModel and the alias must be non-null; an empty alias is
            // passed on as it is.
            if ( o instanceof TableModel && alias != null ) {
                ((TableModel)o).setAlias( alias.toString() );
            }
        }
    }
}
