package com.sybase.qanywhere.plugin;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * A table with New, Edit and Delete buttons beside it (and Up and Down for a ReorderingClient).
 * The client supplies the rows and carries out the buttons; refresh() reloads the rows from it.
 */
class TableWithEditingButtonsPanel extends JPanel implements ActionListener, ListSelectionListener {

    /**
     * Supplies the table contents and handles the buttons. Edit and Delete act on the selected
     * row, which the buttons require.
     */
    interface Client {
        /** The label above the table, or null for none. */
        String getTableLabelText();

        Object[][] getTableData();

        Object[] getTableColumnNames();

        void handleNew();

        void handleEdit();

        void handleDelete();
    }

    /**
     * A client whose rows can be moved up and down.
     */
    interface ReorderingClient extends Client {
        /** Moves the row at index (at least 1) up by one. */
        void handleUp(int index);

        /** Moves the row at index (at most the last but one) down by one. */
        void handleDown(int index);
    }

    /**
     * A password cell: shown as asterisks, while the model's getValueAt gives the value itself
     * as a String, as the clients read it.
     */
    static class PasswordValue {
        private final String _value;

        PasswordValue(String value) {
            _value = value;
        }

        public String toString() {
            return _value;
        }
    }

    private Client _client;
    private DefaultTableModel _model;
    private JTable _table;
    private SybButton _new;
    private SybButton _edit;
    private SybButton _delete;
    private SybButton _up;
    private SybButton _down;

    TableWithEditingButtonsPanel(Client client) {
        super(new GridBagLayout());
        _client = client;

        _model = new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }

            public Object getValueAt(int row, int column) {
                Object value = super.getValueAt(row, column);
                return value instanceof PasswordValue ? value.toString() : value;
            }
        };
        _table = new JTable(_model);
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.getTableHeader().setReorderingAllowed(false);
        _table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                           boolean hasFocus, int row, int column) {
                if (((java.util.Vector) _model.getDataVector().elementAt(row)).elementAt(column) instanceof PasswordValue) {
                    value = "********";
                }
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });
        _table.getSelectionModel().addListSelectionListener(this);
        _table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double click edits the row, like the Edit button.
                if (e.getClickCount() == 2 && _edit.isEnabled()) {
                    _client.handleEdit();
                }
            }
        });

        _new = new SybButton(Support.getString("TWEB_PANEL_NEW_BTTE"));
        _edit = new SybButton(Support.getString("TWEB_PANEL_EDIT_BTTE"));
        _delete = new SybButton(Support.getString("TWEB_PANEL_DEL_BTTE"));
        _new.addActionListener(this);
        _edit.addActionListener(this);
        _delete.addActionListener(this);
        if (client instanceof ReorderingClient) {
            _up = new SybButton(Support.getString("TWEB_PANEL_UP_BTTE"));
            _down = new SybButton(Support.getString("TWEB_PANEL_DOWN_BTTE"));
            _up.addActionListener(this);
            _down.addActionListener(this);
        }

        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.gridx = 0;
        c.gridy = 0;
        String label = client.getTableLabelText();
        if (label != null) {
            c.anchor = GridBagConstraints.WEST;
            add(new SybLabel(label), c);
            c.gridy++;
        }

        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1;
        c.weighty = 1;
        c.gridheight = 6;
        add(new JScrollPane(_table), c);

        c.gridx = 1;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTH;
        for (SybButton button : new SybButton[] { _new, _edit, _delete, _up, _down }) {
            if (button != null) {
                add(button, c);
                c.gridy++;
            }
        }
        c.weighty = 1;
        add(new JPanel(), c);

        refresh();
    }

    /**
     * Shows about the given number of rows when the panel is laid out.
     */
    void setVisibleRowCount(int rows) {
        Dimension size = _table.getPreferredScrollableViewportSize();
        _table.setPreferredScrollableViewportSize(new Dimension(size.width, rows * _table.getRowHeight()));
    }

    /**
     * Reloads the rows and column names from the client.
     */
    void refresh() {
        _model.setDataVector(_client.getTableData(), _client.getTableColumnNames());
        updateButtons();
    }

    DefaultTableModel getTableModel() {
        return _model;
    }

    /** The selected row, or -1 when none is selected. */
    int getSelectedRow() {
        return _table.getSelectedRow();
    }

    int[] getSelectedRows() {
        return _table.getSelectedRows();
    }

    void setSelectedRow(int row) {
        _table.getSelectionModel().setSelectionInterval(row, row);
    }

    void releaseResources() {
        _client = null;
        removeAll();
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == _new) {
            _client.handleNew();
        } else if (source == _edit) {
            _client.handleEdit();
        } else if (source == _delete) {
            _client.handleDelete();
        } else if (source == _up) {
            ((ReorderingClient) _client).handleUp(getSelectedRow());
        } else if (source == _down) {
            ((ReorderingClient) _client).handleDown(getSelectedRow());
        }
        updateButtons();
    }

    public void valueChanged(ListSelectionEvent e) {
        updateButtons();
    }

    /**
     * Edit needs exactly one selected row, Delete at least one; Up and Down need a row that can
     * move that way.
     */
    private void updateButtons() {
        int count = _table.getSelectedRowCount();
        int row = _table.getSelectedRow();
        _edit.setEnabled(count == 1);
        _delete.setEnabled(count >= 1);
        if (_up != null) {
            _up.setEnabled(count == 1 && row > 0);
            _down.setEnabled(count == 1 && row < _model.getRowCount() - 1);
        }
    }
}
