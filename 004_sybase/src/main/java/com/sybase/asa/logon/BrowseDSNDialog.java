/*
 * Implements a modal dialog that lists ODBC data source names read from two registry roots,
 * sorted, with each row paired with its driver string. When show-only is on, it keeps only the
 * rows whose driver string starts with one of _driverDescriptions. create builds the UI and loads
 * the saved show-only setting, then blocks in setVisible until OK or Cancel hides the dialog.
 * After that it saves the setting, tears the UI down and returns the result. getDSN then gives the
 * chosen name. Toggling the checkbox rebuilds the table and keeps the current selection when it is
 * still listed.
 */
package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.JREUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.win32.Registry;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BrowseDSNDialog extends JDialog implements ActionListener {

    /**
     * Preference section and key; the value is stored as "1" or "0".
     */
    static private final String SAVE_PREFIX = "BrowseDSNDialog";
    static private final String SAVE_SHOW_ONLY_ASA = "ShowOnlyASA";

    /**
     * Action command of the window-wide Escape binding, matched in actionPerformed.
     */
    static private final String ESCAPE_ACTION = "Escape";
    /**
     * Result of create: true only when OK was chosen with a row selected.
     */
    private boolean _retcode;
    /**
     * Written only by handleOK on a selection; otherwise it keeps any earlier value.
     */
    private String _dsn;

    private LogonResourcesBase _res = null;
    private JTable _table = null;
    private SybButton _ok = null;
    private SybButton _cancel = null;
    private SybCheckBox _showOnlyASACheckBox;
    private boolean _showOnlyASA;
    /**
     * Default prefix list, replaced by create(String, String[]).
     */
    private String[] _driverDescriptions = { "Adaptive Server Anywhere" };

    /**
     * Modal, so setVisible(true) in create blocks until the dialog is hidden.
     */
    public BrowseDSNDialog(Dialog parent) {
        super(parent, true);
    }

    public BrowseDSNDialog(Frame parent) {
        super(parent, true);
    }

    //
    //  methods
    //
    /**
     * Like create(String), with "show only ASA" keeping the data sources whose driver name
     * starts with one of driverDescriptions.
     */
    public boolean create(String selectedDS, String[] driverDescriptions) {
        _driverDescriptions = driverDescriptions;
        return create(selectedDS);
    }

    /**
     * The steps must run in this order: UI first, then preferences, then showing, because the save
     * and teardown rely on the state left after the dialog closes. _retcode is reset so a closed
     * window counts as cancel.
     */
    public boolean create(String selectedDS) {
        _retcode = false;
        createUI(selectedDS);
        loadPreferences();
        setVisible(true);
        savePreferences();
        destroyUI();
        return _retcode;
    }

    public String getDSN() {
        return _dsn;
    }

    //
    //  internal methods
    //
    private void createUI(String selectedDS) {
        // Create all GUI components and lay them out

        _res = LogonResourcesBase.getBundle();

        _table = new JTable();
        _table.setShowGrid(false);
        _table.getTableHeader().setReorderingAllowed(false);
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Initial visible area of 460 by 200 pixels before pack.
        _table.setPreferredScrollableViewportSize(new Dimension(460, 200));
        fillTable(selectedDS);

        JScrollPane scrollPane = new JScrollPane(_table);

        // Plain Tab and Shift+Tab replace JTable's own traversal keys, so Tab moves focus out of
        // the table instead of between cells.
        java.util.Set forwardTraversalKeys = new HashSet();
        forwardTraversalKeys.add(
                KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        _table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                forwardTraversalKeys);
        java.util.Set backwardTraversalKeys = new HashSet();
        backwardTraversalKeys.add(
                KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
        _table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                backwardTraversalKeys);
        // A double click accepts the clicked row, because the first click of the pair has already
        // selected it.
        _table.addMouseListener(new MouseAdapter() {

            public final void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    handleOK();
                }
            }
        });
        // Enter on the table accepts the selection instead of moving to the next row.
        _table.registerKeyboardAction(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                handleOK();
            }
        },
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_FOCUSED);

        _table.registerKeyboardAction(new ActionListener() {

            public final void actionPerformed(ActionEvent evt) {
                handleCancel();
            }
        },
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_FOCUSED);

        _showOnlyASACheckBox =
                new SybCheckBox(_res.get("Show only ASA data sources"));
        _showOnlyASACheckBox.setSelected(_showOnlyASA);
        _showOnlyASACheckBox.addActionListener(this);

        _ok = new SybButton(_res.get("OK"));
        _ok.addActionListener(this);
        // Makes Enter anywhere else in the dialog trigger OK.
        getRootPane().setDefaultButton(_ok);

        _cancel = new SybButton(_res.get("Cancel"));
        _cancel.addActionListener(this);
        // Escape anywhere in the window reaches actionPerformed with the ESCAPE_ACTION command and
        // cancels.
        getRootPane().registerKeyboardAction(this,
                ESCAPE_ACTION,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        DialogUtils.makeComponentsSameWidth(new JComponent[]
                {_ok, _cancel});

        JPanel panelAll = new JPanel();
        panelAll.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panelAll.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        // Row 0 holds the table across three columns and takes all extra space; row 1 holds the
        // checkbox; row 2 holds glue in column 0 that pushes the two buttons right.
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 3;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        panelAll.add(scrollPane, constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 3;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        panelAll.add(_showOnlyASACheckBox, constraints);

        Component horizontalGlue = Box.createHorizontalGlue();
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        panelAll.add(horizontalGlue, constraints);

        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        // Insets persist on the shared constraints object, so they are set again before Cancel is
        // added.
        constraints.insets = new Insets(8, 0, 0, 5);
        panelAll.add(_ok, constraints);

        constraints.gridx = 2;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets(8, 0, 0, 0);
        panelAll.add(_cancel, constraints);

        getContentPane().add(panelAll);
        setTitle(_res.get("Data Source Names"));

        pack();
        setLocationRelativeTo(getParent());
    }

    /**
     * Runs after the dialog is hidden. It detaches this listener and the keyboard bindings,
     * removes components and disposes the window, so the dialog cannot be shown again.
     */
    private void destroyUI() {
        _table = null;

        _showOnlyASACheckBox.removeActionListener(this);
        _showOnlyASACheckBox = null;

        getRootPane().setDefaultButton(null);
        _ok.removeActionListener(this);
        _ok.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));
        _ok = null;

        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        _cancel.removeActionListener(this);
        _cancel.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        _cancel = null;

        DialogUtils.removeComponents(this);
        dispose();
    }

    /**
     * Entries from both roots are appended to one Vector, so a name present in both appears twice.
     * Sorting uses DSItem's natural ordering. An empty list leaves no row selected, so OK then
     * returns false.
     */
    private void fillTable(String selectedDS) {
        // Fill the table with the list of ODBC data sources, and
        // if applicable, preselect the row indicating the provided
        // "selectedDS"
        Vector dsVector = new Vector();
        fillDataSourceListFromRegistry(0,
                "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources",
                dsVector);
        fillDataSourceListFromRegistry(1,
                "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources",
                dsVector);
        Object dsArray[] = dsVector.toArray();
        java.util.Arrays.sort(dsArray);
        _table.setModel(new DSTableModel(dsArray));
        if (dsVector.size() > 0) {
            int selectedIdx;
            // A row matches when its toString equals selectedDS. For rows [A, B, C], "B" selects
            // row 1; for "Z" the loop ends at 3, equal to the length, so row 0 is used.
            if (selectedDS != null && selectedDS.length() != 0) {
                for (selectedIdx = 0; selectedIdx < dsArray.length; selectedIdx++) {
                    if (dsArray[selectedIdx].toString().equals(selectedDS)) {
                        _table.setRowSelectionInterval(selectedIdx, selectedIdx);
                        break;
                    }
                }

                if (selectedIdx == dsArray.length) {
                    // Current DSN didn't show up in list; select first row
                    selectedIdx = 0;
                }
            } else {
                selectedIdx = 0;
            }
            _table.setRowSelectionInterval(selectedIdx, selectedIdx);
        }

        setInitialColumnWidths(_table);
    }

    /**
     * Each column gets the wider of its header and its cells' preferred widths, plus 2 pixels.
     * Scanning normally covers every row. Once a null value is met, scanning is capped at the
     * first 10 rows: with 50 rows and a null at row 3 it stops after row 9, and with a null at row
     * 12 it stops at once.
     */
    private void setInitialColumnWidths(JTable table) {
        TableColumnModel tcModel =
                table.getColumnModel();

        int colNum = table.getColumnCount();
        int maxRow = table.getRowCount();
        for (int c = 0; c < colNum; c++) {
            Object value;

            TableColumn column =
                    tcModel.getColumn(c);
            TableCellRenderer headRenderer =
                    JREUtils.getTableCellRenderer(table, c);
            Component cellComp =
                    headRenderer.getTableCellRendererComponent(
                    null,
                    column.getHeaderValue(),
                    false,
                    false,
                    0,
                    0);
            int width =
                    cellComp.getPreferredSize().width;
            table.getColumnClass(c);
            for (int r = 0; r < maxRow; r++) {
                TableCellRenderer cellRenderer =
                        table.getCellRenderer(r, c);
                value = table.getValueAt(r, c);
                if (value == null) {
                    maxRow = Math.min(table.getRowCount(), 10);
                    if (r >= maxRow) {
                        break;
                    }
                }
                cellComp = cellRenderer.
                        getTableCellRendererComponent(
                        table,
                        value,
                        false,
                        false,
                        r,
                        c);
                width = Math.max(
                        width,
                        cellComp.getPreferredSize().width);
            }
            width+= 2;
            column.setPreferredWidth(width);
        }

        table.sizeColumnsToFit(-1);
    }

    /**
     * Each value name under the key is taken as a data source name and its data as the driver
     * string. Entries with null or empty data, or rejected by shouldShow, are skipped. A null
     * enumeration adds nothing.
     */
    private void fillDataSourceListFromRegistry(int hKeyRoot,
            String keyPath,
            Vector dsVector) {
        Vector valNames;

        valNames = Registry.enumerateValues(hKeyRoot,
                keyPath);
        if (valNames != null) {
            int num = valNames.size();
            for (int i = 0; i < num; i++) {
                String name = valNames.elementAt(i).toString();
                String path = Registry.getValue(hKeyRoot,
                        keyPath,
                        name);
                if (path != null
                        && path.length() != 0
                        && shouldShow(path)) {
                    dsVector.addElement(new DSItem(name, path));
                }
            }
        }
    }

    /**
     * Matching is a case-sensitive prefix test, so "Adaptive Server Anywhere 9.0" passes with the
     * default list; an empty list rejects everything while filtering is on.
     */
    private boolean shouldShow(String path) {
        // Whether or not this data source should be shown
        // depends on whether we should only show ASA data
        // sources and whether or not this is an ASA data source
        if (!_showOnlyASA) {
            return true;
        }

        // ASA data sources have a driver name beginning with one of
        // the driver descriptions
        for (int i = 0; i < _driverDescriptions.length; i++) {
            if (path.startsWith(_driverDescriptions[i])) {
                return true;
            }
        }
        return false;
    }

    //
    //  interface ActionListener
    //
    /**
     * @implements ActionListener
     */
    public void actionPerformed(ActionEvent evt) {
        // OK is tested first, then Cancel or the Escape command, then the checkbox.
        Object src = evt.getSource();
        if (src == _ok) {
            handleOK();
        } else if (src == _cancel ||
                evt.getActionCommand().equals(ESCAPE_ACTION)) {
            handleCancel();
        } else if (src == _showOnlyASACheckBox) {
            // Refills with the new filter, reselecting the previous name or falling back to row 0
            // if it was filtered out.
            _showOnlyASA = _showOnlyASACheckBox.isSelected();
            String curDSN = null;
            int selectedRow = _table.getSelectedRow();
            if (selectedRow != -1) {
                curDSN = _table.getValueAt(selectedRow, 0).toString();
            }
            fillTable(curDSN);
            _table.requestFocus();
        }
    }

    /**
     * Sets _retcode and _dsn for create, which reads them once the modal setVisible(true) returns;
     * with no selected row the result is false.
     */
    final void handleOK() {
        setVisible(false);
        int selectedRow = _table.getSelectedRow();
        if (selectedRow != -1) {
            _dsn = _table.getValueAt(selectedRow, 0).toString();
            _retcode = true;
        } else {
            _retcode = false;
        }
    }

    /**
     * Leaves _dsn untouched, so create's false result is what signals cancel.
     */
    final void handleCancel() {
        _retcode = false;
        setVisible(false);
    }

    //
    //  internal methods
    //	
    private void savePreferences() {
        Preferences.save(SAVE_PREFIX,
                SAVE_SHOW_ONLY_ASA,
                _showOnlyASA ? "1" : "0");
    }

    /**
     * Defaults to true; only a stored "0" turns filtering off, and a missing or other value keeps
     * it on.
     */
    private void loadPreferences() {
        String data;

        _showOnlyASA = true;
        data = Preferences.load(SAVE_PREFIX,
                SAVE_SHOW_ONLY_ASA);
        if (data != null && data.length() != 0) {
            if (data.equalsIgnoreCase("0")) {
                _showOnlyASA = false;
            }
        }
    }
}
