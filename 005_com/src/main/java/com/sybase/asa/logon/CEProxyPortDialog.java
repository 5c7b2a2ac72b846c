/*
 * Shows the CE proxy ports read from one registry key and keeps every add, edit and delete in
 * memory until OK is pressed. build loads the ports into _items, and each change to _items is
 * followed by refreshTable, which builds a new sorted model, so table rows and list order differ.
 * On OK each removed name is deleted first and then every remaining item is written; Cancel writes
 * nothing.
 */
package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.win32.Registry;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Lists the Windows CE proxy ports, the TCP/IP ports Windows forwards to a connected CE device,
 * and lets the user add, edit and delete them. The ports are stored in the registry as values
 * named after the port's name; OK writes the changes back.
 */
public class CEProxyPortDialog extends SybModalDialog implements ActionListener {

    /**
     * Relative to HKEY_LOCAL_MACHINE: each value name is a port's name, and its data is the port
     * number as text.
     */
    private static final String PROXY_PORTS_KEY = "Software\\Microsoft\\Windows CE Services\\ProxyPorts";

    private LogonResourcesBase _res;
    /**
     * The ports in load and edit order, unsorted; OK writes them in this order.
     */
    private ArrayList _items = new ArrayList();
    /**
     * Names removed during this session, deleted from the registry on OK before the items are
     * written.
     */
    private ArrayList _deletedNames = new ArrayList();
    private JTable _table;
    private SybButton _new;
    private SybButton _edit;
    private SybButton _delete;
    private SybButton _ok;
    private SybButton _cancel;

    /**
     * Proxy ports need Windows, the registry, and the CE services' key.
     */
    public static boolean areProxyPortsSupported() {
        // A null value list from the key counts as no support, the same test loadPorts makes
        // before reading.
        return Platform.isWindows() && Registry.isInstalled()
                && Registry.enumerateValues(Registry.HKEY_LOCAL_MACHINE, PROXY_PORTS_KEY) != null;
    }

    public static void create(Window parent) {
        CEProxyPortDialog dialog;
        // Any parent that is not a Dialog is cast to Frame, so some other Window fails here with
        // ClassCastException.
        if (parent instanceof Dialog) {
            dialog = new CEProxyPortDialog((Dialog) parent);
        } else {
            dialog = new CEProxyPortDialog((Frame) parent);
        }
        dialog.build();
        // For this modal dialog the call holds until OK or Cancel hides it; only then are the
        // components removed and the window disposed.
        dialog.setVisible(true);
        DialogUtils.removeComponents(dialog);
        dialog.dispose();
    }

    private CEProxyPortDialog(Dialog parent) {
        super(parent);
    }

    private CEProxyPortDialog(Frame parent) {
        super(parent);
    }

    private void build() {
        _res = LogonResourcesBase.getBundle();
        setTitle(_res.get(LogonResourcesBase.CE_PROXY_PORTS_TITLE));
        loadPorts();

        _table = new JTable();
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The first model is built with -1, so no row starts selected.
        refreshTable(-1);
        JScrollPane scroll = new JScrollPane(_table);
        scroll.setPreferredSize(new Dimension(300, 150));

        _new = new SybButton(_res.get(LogonResourcesBase.CE_PROXY_NEW));
        _edit = new SybButton(_res.get(LogonResourcesBase.CE_PROXY_EDIT));
        _delete = new SybButton(_res.get(LogonResourcesBase.CE_PROXY_DELETE));
        _ok = new SybButton(_res.get(LogonResourcesBase.OK));
        _cancel = new SybButton(_res.get(LogonResourcesBase.CANCEL));
        SybButton[] buttons = { _new, _edit, _delete, _ok, _cancel };
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(this);
        }
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _new, _edit, _delete });
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _ok, _cancel });

        JPanel side = new JPanel();
        side.setLayout(new BoxLayout(side, BoxLayout.Y_AXIS));
        side.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        side.add(_new);
        side.add(Box.createVerticalStrut(5));
        side.add(_edit);
        side.add(Box.createVerticalStrut(5));
        side.add(_delete);

        JPanel bottom = new JPanel();
        bottom.setLayout(new BoxLayout(bottom, BoxLayout.X_AXIS));
        bottom.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        bottom.add(Box.createHorizontalGlue());
        bottom.add(_ok);
        bottom.add(Box.createHorizontalStrut(5));
        bottom.add(_cancel);

        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new SybMultiLineLabel(_res.get(LogonResourcesBase.CE_PROXY_EXPLANATION)),
                BorderLayout.NORTH);
        content.add(scroll, BorderLayout.CENTER);
        content.add(side, BorderLayout.EAST);
        content.add(bottom, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(_ok);
        pack();
        setLocationRelativeTo(getParent());
    }

    private void loadPorts() {
        Vector names = Registry.enumerateValues(Registry.HKEY_LOCAL_MACHINE, PROXY_PORTS_KEY);
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            String name = names.elementAt(i).toString();
            String value = Registry.getValue(Registry.HKEY_LOCAL_MACHINE, PROXY_PORTS_KEY, name);
            try {
                // A value that is missing or not an integer throws, is skipped, and is then
                // neither shown, rewritten nor deleted on OK.
                _items.add(new TableItem(Integer.parseInt(value.trim()), name));
            } catch (RuntimeException e) {
                // Not a port number: not one of ours to show.
            }
        }
    }

    private void refreshTable(int selectPort) {
        // Sorting a copy leaves _items in its own order; rows follow TableItem's natural order.
        TableItem[] items = (TableItem[]) _items.toArray(new TableItem[0]);
        Arrays.sort(items);
        // A new model on every refresh keeps the row-to-item mapping matched to what is shown.
        MyTableModel model = new MyTableModel(items);
        _table.setModel(model);
        int row = model.getRowFromPort(selectPort);
        if (row != -1) {
            _table.setRowSelectionInterval(row, row);
        }
    }

    private TableItem getSelectedItem() {
        int row = _table.getSelectedRow();
        // Rows are in sorted order, so the item comes from the current model rather than from
        // _items by index.
        return row == -1 ? null : ((MyTableModel) _table.getModel()).getItemFromRow(row);
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == _new || src == _edit) {
            TableItem item = src == _edit ? getSelectedItem() : null;
            // Edit with nothing selected does nothing.
            if (src == _edit && item == null) {
                return;
            }
            ValueEditorDialog editor = new ValueEditorDialog(this, _res.get(item == null
                    ? LogonResourcesBase.NEW_PROXY_PORT_TITLE : LogonResourcesBase.EDIT_PROXY_PORT_TITLE));
            // For New the editor gets no name or port and true as the third argument; for Edit it
            // gets the item's name and port and false.
            boolean ok = editor.create(_res.get(LogonResourcesBase.CE_PROXY_EXPLANATION),
                    item == null ? null : item.getName(), item == null,
                    item == null ? null : Integer.valueOf(item.getPort()));
            if (ok) {
                if (item != null) {
                    // Editing replaces the item: the old one is dropped and one with the same name
                    // and the edited port is added, so OK overwrites the same registry value.
                    _items.remove(item);
                }
                // A new name equal to an existing one leaves two items with that name; on OK the
                // one later in _items is written last and its port stays.
                String name = item == null ? editor.getNewName() : item.getName();
                _items.add(new TableItem(editor.getNewPort(), name));
                refreshTable(editor.getNewPort());
            }
            // Runs whether or not the user confirmed, so the editor is released on both paths.
            editor.releaseResources();
            editor.dispose();
        } else if (src == _delete) {
            TableItem item = getSelectedItem();
            if (item != null && SybOptionPane.showConfirmDialog(this,
                    _res.get(LogonResourcesBase.DELETE_PROXY_PORT_TEXT),
                    _res.get(LogonResourcesBase.DELETE_PROXY_PORT_TITLE),
                    JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                _items.remove(item);
                // Only the name is kept, since the registry value is deleted by name.
                _deletedNames.add(item.getName());
                refreshTable(-1);
            }
        } else if (src == _ok) {
            // Deletes come first: a name deleted and then added again in the same session is
            // rewritten by the loop below and stays.
            for (int i = 0; i < _deletedNames.size(); i++) {
                Registry.deleteValue(Registry.HKEY_LOCAL_MACHINE, PROXY_PORTS_KEY,
                        (String) _deletedNames.get(i));
            }
            for (int i = 0; i < _items.size(); i++) {
                TableItem item = (TableItem) _items.get(i);
                Registry.setValue(Registry.HKEY_LOCAL_MACHINE, PROXY_PORTS_KEY, item.getName(),
                        Integer.toString(item.getPort()));
            }
            setVisible(false);
        } else if (src == _cancel) {
            // Cancel only hides the dialog; all changes live in _items and _deletedNames, so the
            // registry is left as it was.
            setVisible(false);
        }
    }
}
