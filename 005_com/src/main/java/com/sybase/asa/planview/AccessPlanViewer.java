/*
 * Displays an access plan as a tree of queries and operators beside a two-column table of the
 * selected operator's properties, with a status line below. setPlan and setPlanWithSubqueries
 * parse the XML into an AccessPlan, rebuild the tree model from its PlanElements and clear the
 * table. A parse failure empties the tree and shows an error instead. Tree selection fills the
 * table through showDetails, and a double click passes the selected operator to the shared
 * PlanViewHelpManager. destroy detaches both listeners and removes the panel's components.
 */
package com.sybase.asa.planview;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Shows an access plan: its queries and operators as a tree, and the properties of the chosen
 * operator. A double click on an operator opens the help on it.
 */
public class AccessPlanViewer extends JPanel
{
    private JTree _tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
    /**
     * The table has two columns, key and value, and no rows until an operator is selected; the
     * override makes every cell read-only.
     */
    private DefaultTableModel _details = new DefaultTableModel(0, 2)
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };
    private JTable _detailsTable = new JTable(_details);
    private JLabel _message = new JLabel();
    private AccessPlan _plan;

    /**
     * Kept in a field so that destroy can remove this same listener instance.
     */
    private TreeSelectionListener _selection = new TreeSelectionListener()
    {
        public void valueChanged(TreeSelectionEvent e)
        {
            showDetails(getSelectedElement());
        }
    };

    private MouseAdapter _doubleClick = new MouseAdapter()
    {
        public void mouseClicked(MouseEvent e)
        {
            PlanElement element = getSelectedElement();
            // The selection decides the operator, not the row under the pointer; a double click
            // with nothing selected does nothing.
            if (e.getClickCount() == 2 && element != null)
            {
                PlanViewHelpManager.INSTANCE.openNode(element);
            }
        }
    };

    /**
     * @param parent the window the viewer is in
     * @param helpFolder, helpPrefix, helpSuffix where the help is found; null for none
     */
    public AccessPlanViewer(Window parent, String helpFolder, String helpPrefix, String helpSuffix)
    {
        // The help location is handed to the single shared help manager rather than kept by this
        // viewer.
        PlanViewHelpManager.INSTANCE.init(parent, helpFolder, helpPrefix, helpSuffix);
        _details.setColumnIdentifiers(new Object[] { "", "" });
        // The root node carries no user object, so it is hidden and each query shows as a
        // top-level row with its own handle.
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        _tree.getAccessibleContext().setAccessibleName(getI18NMessage("accessible_name.tree"));
        _detailsTable.getAccessibleContext().setAccessibleName(getI18NMessage("accessible_name.details"));
        _tree.addTreeSelectionListener(_selection);
        _tree.addMouseListener(_doubleClick);
        setLayout(new BorderLayout());
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_tree), new JScrollPane(_detailsTable)),
            BorderLayout.CENTER);
        add(_message, BorderLayout.SOUTH);
        // Until a plan is set, the status line reports that there is none.
        _message.setText(getI18NMessage("error.no_plan"));
    }

    /**
     * Shows the plan read from the reader.
     *
     * @return false when the text is no plan
     */
    public boolean setPlan(Reader plan)
    {
        return setPlanWithSubqueries(plan, null);
    }

    /**
     * Shows the plan with the queries of other plans as its subqueries.
     *
     * @return false when the text is no plan
     */
    public boolean setPlanWithSubqueries(Reader plan, List<PlanElement> subqueries)
    {
        try
        {
            // Any exception from parsing, not only malformed XML, falls into the catch below.
            _plan = new AccessPlan(plan);
        }
        catch (Exception e)
        {
            _plan = null;
            // Empties the tree and table so that a previous plan is not left showing beside the
            // error.
            show(null);
            _message.setText(getI18NMessage("error.invalid_plan.message"));
            return false;
        }
        if (subqueries != null)
        {
            // The extra queries are appended after the plan's own, so they appear as later
            // top-level rows.
            _plan.addSubqueries(subqueries);
        }
        show(_plan);
        _message.setText("");
        return true;
    }

    private void show(AccessPlan plan)
    {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        if (plan != null)
        {
            for (PlanElement query : plan.getAllQueries())
            {
                root.add(node(query));
            }
        }
        _tree.setModel(new DefaultTreeModel(root));
        // getRowCount grows as rows expand, so the whole tree opens. With one query holding two
        // operators, there is 1 row at first; expanding row 0 makes 3 rows, and the loop then
        // visits rows 1 and 2.
        for (int i = 0; i < _tree.getRowCount(); i++)
        {
            _tree.expandRow(i);
        }
        // A new model drops the selection, so the table is cleared here as well.
        showDetails(null);
    }

    /**
     * Builds the subtree depth-first with one node per PlanElement, recursing once per level of
     * nesting.
     */
    private static DefaultMutableTreeNode node(PlanElement element)
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(element);
        for (PlanElement child : element.getChildren())
        {
            node.add(node(child));
        }
        return node;
    }

    private PlanElement getSelectedElement()
    {
        if (_tree.getSelectionPath() == null)
        {
            return null;
        }
        // Nodes built by node() hold a PlanElement; the root holds none and yields null.
        Object o = ((DefaultMutableTreeNode) _tree.getSelectionPath().getLastPathComponent()).getUserObject();
        return o instanceof PlanElement ? (PlanElement) o : null;
    }

    private void showDetails(PlanElement element)
    {
        // Old rows are cleared first, so a null element leaves the table empty.
        _details.setRowCount(0);
        if (element != null)
        {
            // For a PlanElement, rows follow its map's insertion order: attributes first, then
            // text-only child elements.
            for (Map.Entry<String, String> p : element.getProperties().entrySet())
            {
                _details.addRow(new Object[] { p.getKey(), p.getValue() });
            }
        }
    }

    public void destroy()
    {
        // Removes the same instances that the constructor added, so the tree stops calling back
        // into this viewer.
        _tree.removeTreeSelectionListener(_selection);
        _tree.removeMouseListener(_doubleClick);
        _plan = null;
        removeAll();
    }

    /**
     * Looks up a localized message; a missing key gives the key.
     */
    static String getI18NMessage(String key)
    {
        try
        {
            // ResourceBundle caches the bundle after the first load, so this lookup on every call
            // is cheap.
            return ResourceBundle.getBundle("com.sybase.asa.planview.PlanViewResourceBundle").getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key is shown as itself, for example "error.no_plan".
            return key;
        }
    }
}
