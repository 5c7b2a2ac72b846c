/*
 * Edits a private copy of a Properties object as a two-column name/value table hosted by
 * TableWithEditingButtonsPanel, which calls back through the Client methods. getTableData rebuilds
 * the rows sorted by name whenever the table is refreshed, wrapping values whose names are
 * password properties in PasswordValue. handleNew, handleEdit and handleDelete change the copy,
 * set _isChanged, refresh the table and mark the owning page controller modified. Callers read
 * isChanged and getProperties to persist the result, and releaseResources must come last because
 * it nulls the fields those methods use.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/*
* This file defines the panel for editing properties in a table.
*/

/**
 * A table editor panel for properties defined by name and value.
 */
class PropertyEditorPanel
extends JPanel
implements TableWithEditingButtonsPanel.Client {

    /**
     * Copies the caller's entries so edits stay inside this panel until getProperties is read.
     */
    PropertyEditorPanel(SQLAnyBasePropertiesPageController propertiesPageController,
                        Properties properties) {
        super(new GridBagLayout());

        _pageController = propertiesPageController;

        _properties = new Properties();
        _properties.putAll(properties);
        _isChanged = false;

        _twebPanel = new TableWithEditingButtonsPanel(this);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        add(_twebPanel, c);
    }


    boolean isChanged() {
        return _isChanged;
    }

    /**
     * Returns a fresh copy, so later changes by the caller do not reach the panel's own set.
     */
    Properties getProperties() {
        Properties props = new Properties();
        props.putAll(_properties);
        return props;
    }

    /**
     * After this the Client callbacks would meet null fields, so it must be the last call on the
     * panel.
     */
    void releaseResources() {
        _properties = null;
        if (_twebPanel != null) {
            _twebPanel.releaseResources();
            _twebPanel = null;
        }
        _pageController = null;

        removeAll();
    }

    // implement the Client interface methods

    public String getTableLabelText() {
        // No label is shown above the table.
        return null;
    }

    public Object[][] getTableData() {

        // get sorted names into an array
        String[] propNames = new String[_properties.size()];
        // Keys are turned into strings with toString before sorting.
        Enumeration keys = _properties.keys();
        int i = 0;
        while (keys.hasMoreElements()) {
            propNames[i] = keys.nextElement().toString();
            ++i;
        }
        // Natural String order is case-sensitive, so "Zeta" sorts before "alpha"; table row i then
        // matches propNames[i].
        Arrays.sort(propNames);

        // set the name-value pairs in the object array
        Object[][] rowData = new Object[_properties.size()][2];
        // handleEdit and handleDelete read names back from the table model, so they depend on rows
        // being in this sorted order.
        for (i = 0; i < propNames.length; ++i) {
            rowData[i][0] = propNames[i];
            String value = _properties.getProperty(propNames[i]);
            if ( Support.isPasswordProperty(propNames[i]) )
                rowData[i][1] = new TableWithEditingButtonsPanel.PasswordValue(value);
            else
                rowData[i][1] = value;
        }

        return rowData;
    }

    public Object[] getTableColumnNames() {
        return new Object[] {
            Support.getString("LABL_NAME"),
            Support.getString("LABL_VALUE") };
    }

    public void handleNew() {
        _twebPanel.getSelectedRow();

        // Finds the enclosing JDialog to parent the editor; this is null when the panel is not
        // inside a JDialog.
        JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
        ValueEditorDialog editor = new ValueEditorDialog(dialog, Support.getString("PROP_EDIT_PANEL_ADD_LABL"));
        if (editor.create(null,
                          new String[] {
                              Support.getString("PROP_EDIT_PANEL_PROP_LABC"),
                              Support.getString("PROP_EDIT_PANEL_VALUE_LABC") },
                          null,
                          new ValueEditorDialog.FieldType[] {
                              ValueEditorDialog.FieldType.SINGLE_LINE,
                              ValueEditorDialog.FieldType.MULTI_LINE } )) {

            String name = editor.getNewValue(0);
            String value = editor.getNewValue(1);
            // An existing name is overwritten rather than duplicated, since Properties keys are
            // unique.
            _properties.setProperty(name, value);
            _isChanged = true;

            _twebPanel.refresh(); // repopulate the table, including added property
            if (_pageController != null)
                _pageController.setModified(true);
        }
    }

    public void handleEdit() {
        int row = _twebPanel.getSelectedRow();

        DefaultTableModel tableModel = _twebPanel.getTableModel();
        // Name and value come from the table model, whose rows follow the sorted order built by
        // getTableData.
        String name = (String)tableModel.getValueAt(row, 0);
        String value = (String)tableModel.getValueAt(row, 1);

        JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
        ValueEditorDialog editor = new ValueEditorDialog(dialog, Support.getString("PROP_EDIT_PANEL_EDIT_LABL"));
        if (editor.create(null,
                          new String[] {
                              Support.getString("LABC_PROPERTY"),
                              Support.getString("PROP_EDIT_PANEL_VALUE_LABC") },
                          new String[] {
                              name, value },
                          new ValueEditorDialog.FieldType[] {
                              ValueEditorDialog.FieldType.READ_ONLY,
                              ValueEditorDialog.FieldType.MULTI_LINE } )) {

            String newValue = editor.getNewValue(1);
            // The set and table change only when the value differs, but the page is marked
            // modified whenever the editor is accepted.
            if (!value.equals(newValue)) {
                _properties.setProperty(name, newValue);
                _isChanged = true;
                _twebPanel.refresh();
            }
            if (_pageController != null)
                _pageController.setModified(true);
        }
        editor.releaseResources();
    }

    public void handleDelete() {
        int row = _twebPanel.getSelectedRow();

        DefaultTableModel tableModel = _twebPanel.getTableModel();
        String name = (String)tableModel.getValueAt(row, 0);

        _properties.remove(name);
        _isChanged = true;

        _twebPanel.refresh(); // repopulate the table
        // Keeps a selection after deletion: with 3 rows, deleting row 2 leaves size 2, so row
        // becomes 1; deleting the only row gives -1 and nothing is selected.
        if (row == _properties.size())
            row--;
        if (row >= 0)
            _twebPanel.setSelectedRow(row);
        if (_pageController != null)
            _pageController.setModified(true);
    }

    /**
     * Null until the constructor runs; reset to null by releaseResources.
     */
    private SQLAnyBasePropertiesPageController _pageController = null;
    private TableWithEditingButtonsPanel _twebPanel = null;
    private Properties _properties = null;
    private boolean _isChanged = false;
}
