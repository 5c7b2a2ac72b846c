/*
 * Keeps its own list of rules and shows them through a TableWithEditingButtonsPanel, which calls
 * back getTableData for the rows and the handle methods when its buttons are pressed. New and Edit
 * open a RuleEditor and use its rule only when getRetcode reports OK. Each change goes through
 * changed, which reloads the table, reselects the affected row and marks the page controller
 * modified. After releaseResources the list is empty and the table panel is gone, so the handle
 * methods can no longer reach the table.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.Rule;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A list of rules (schedule and condition) with buttons to add, edit, delete and reorder
 * them. Changes mark the owning page modified; getRules returns the rules as listed.
 */
class RuleListPanel extends JPanel implements TableWithEditingButtonsPanel.ReorderingClient {

    /**
     * @param rules                the rules to list, or null for none
     * @param syncSpecificMetaData clients whose names the rule editor offers, or null
     * @param pageController       the page to mark modified, or null
     */
    RuleListPanel(Rule[] rules, ClientMetaData[] syncSpecificMetaData,
                  SQLAnyBasePropertiesPageController pageController) {
        super(new BorderLayout());
        // Kept only so that edit can pass the client names on to each RuleEditor it opens.
        _metaData = syncSpecificMetaData;
        _pageController = pageController;
        if (rules != null) {
            for (int i = 0; i < rules.length; i++) {
                // Rule.parse gives null for a rule it could not read; such entries are dropped.
                if (rules[i] != null) {
                    // The list holds new Rule objects built with the copy constructor, not the
                    // caller's array entries.
                    _rules.add(new Rule(rules[i]));
                }
            }
        }
        // The list must already be filled here, because the table panel's constructor calls
        // refresh, which calls back getTableData.
        _twebPanel = new TableWithEditingButtonsPanel(this);
        add(_twebPanel, BorderLayout.CENTER);
    }

    Rule[] getRules() {
        // The array is sized to the list, so an empty list gives an empty array, never null.
        return _rules.toArray(new Rule[_rules.size()]);
    }

    void enablePanel(boolean enable) {
        setEnabledAll(this, enable);
    }

    /**
     * Recurses through every nested container, so the table, its scroll pane and each button get
     * the same enabled flag.
     */
    private static void setEnabledAll(java.awt.Container container, boolean enable) {
        container.setEnabled(enable);
        for (java.awt.Component child : container.getComponents()) {
            if (child instanceof java.awt.Container) {
                setEnabledAll((java.awt.Container) child, enable);
            } else {
                child.setEnabled(enable);
            }
        }
    }

    void releaseResources() {
        if (_twebPanel != null) {
            _twebPanel.releaseResources();
            _twebPanel = null;
        }
        _rules.clear();
        _pageController = null;
        removeAll();
    }

    // TableWithEditingButtonsPanel.ReorderingClient

    public String getTableLabelText() {
        // Null means the table panel adds no label above the table.
        return null;
    }

    public Object[][] getTableData() {
        // Two columns, schedule text then condition expression, in the same order as
        // getTableColumnNames.
        Object[][] data = new Object[_rules.size()][2];
        for (int i = 0; i < data.length; i++) {
            Rule rule = _rules.get(i);
            data[i][0] = rule.getSchedule().getScheduleText();
            data[i][1] = rule.getCondition().getExpression();
        }
        return data;
    }

    public Object[] getTableColumnNames() {
        return new Object[] { Support.getString("LABL_SCHEDULE"), Support.getString("LABL_CONDITION") };
    }

    public void handleNew() {
        // A cancelled editor returns null, so the list and the page's modified flag stay as they
        // were.
        Rule rule = edit(new Rule());
        if (rule != null) {
            _rules.add(rule);
            changed(_rules.size() - 1);
        }
    }

    public void handleEdit() {
        // The Edit button and the double click both require exactly one selected row, so row is a
        // valid index here.
        int row = _twebPanel.getSelectedRow();
        Rule rule = edit(_rules.get(row));
        if (rule != null) {
            _rules.set(row, rule);
            changed(row);
        }
    }

    public void handleDelete() {
        int[] rows = _twebPanel.getSelectedRows();
        // Rows are removed from the highest index down so that earlier indices stay valid: for
        // selected rows 1 and 3, removing 1 first would shift the old row 3 to 2, and index 3
        // would then remove the wrong rule.
        for (int i = rows.length - 1; i >= 0; i--) {
            _rules.remove(rows[i]);
        }
        // Passing -1 means no row is reselected after the reload.
        changed(-1);
    }

    public void handleUp(int index) {
        // The Up button is enabled only for a single row above index 0; for index 2 the rule is
        // removed and reinserted at 1, and row 1 is selected.
        _rules.add(index - 1, _rules.remove(index));
        changed(index - 1);
    }

    public void handleDown(int index) {
        // For index 0 of three rules, removing leaves two, and inserting at 1 puts the rule
        // second, which is then selected.
        _rules.add(index + 1, _rules.remove(index));
        changed(index + 1);
    }

    /**
     * Shows the rule editor; returns the edited rule, or null when it was cancelled.
     */
    private Rule edit(Rule rule) {
        JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
        RuleEditor editor = new RuleEditor(dialog, rule, null, _metaData, 0, false);
        editor.setVisible(true);
        // The result is read before releaseResources, since the editor is released and disposed
        // right after.
        Rule result = editor.getRetcode() ? editor.getRule() : null;
        editor.releaseResources();
        editor.dispose();
        return result;
    }

    private void changed(int selectRow) {
        // Refresh comes first because reloading the model replaces the rows, and the row is
        // selected only after that.
        _twebPanel.refresh();
        if (selectRow >= 0) {
            _twebPanel.setSelectedRow(selectRow);
        }
        if (_pageController != null) {
            _pageController.setModified(true);
        }
    }

    private ArrayList<Rule> _rules = new ArrayList<Rule>();
    private ClientMetaData[] _metaData;
    private SQLAnyBasePropertiesPageController _pageController;
    private TableWithEditingButtonsPanel _twebPanel;
}
