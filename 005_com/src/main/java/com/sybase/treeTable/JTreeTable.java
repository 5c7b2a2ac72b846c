package com.sybase.treeTable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * A table whose first column (the one of class TreeTableModel) is a tree:
 * each row of the table is a visible node of the tree, and the other
 * columns show the values the TreeTableModel gives for it. A JTree paints
 * the tree column and takes its clicks, so nodes expand and collapse as in
 * a tree. The text cells can be edited with a TreeTableCellTextEditor,
 * whose results reach the TreeTableEditorListeners.
 */
public class JTreeTable extends JTable
{
	/** The tree that paints the tree column. */
	protected TreeTableCellRenderer tree;

	private TreeTableModelAdapter _adapter;
	private EventListenerList _editorListeners = new EventListenerList();
	private int[] _savedWidths = null;

	public JTreeTable(TreeTableModel treeTableModel)
	{
		super();

		tree = new TreeTableCellRenderer(treeTableModel);
		_adapter = new TreeTableModelAdapter(treeTableModel, tree);
		super.setModel(_adapter);

		// The tree and the table share one selection.
		ListToTreeSelectionModelWrapper selectionWrapper = new ListToTreeSelectionModelWrapper();
		tree.setSelectionModel(selectionWrapper);
		setSelectionModel(selectionWrapper.getListSelectionModel());

		setDefaultRenderer(TreeTableModel.class, tree);
		setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor());

		setShowGrid(false);
		setIntercellSpacing(new Dimension(0, 0));
		if (tree.getRowHeight() < 1)
			setRowHeight(18);
	}

	/** Shows another model. */
	public void setTreeTableModel(TreeTableModel treeTableModel)
	{
		_adapter.detach();
		tree.setModel(treeTableModel);
		_adapter = new TreeTableModelAdapter(treeTableModel, tree);
		super.setModel(_adapter);
	}

	public TreeTableModel getTreeTableModel()
	{
		return (TreeTableModel) tree.getModel();
	}

	/** The tree that shows the tree column. */
	public JTree getTree()
	{
		return tree;
	}

	public void updateUI()
	{
		super.updateUI();
		if (tree != null)
			tree.updateUI();
		LookAndFeel.installColorsAndFont(this, "Tree.background", "Tree.foreground", "Tree.font");
	}

	/**
	 * The tree column is never shown as being edited, so the tree keeps
	 * painting while it takes a click.
	 */
	public int getEditingRow()
	{
		return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1 : editingRow;
	}

	public void setRowHeight(int rowHeight)
	{
		super.setRowHeight(rowHeight);
		if (tree != null && tree.getRowHeight() != rowHeight)
			tree.setRowHeight(getRowHeight());
	}

	// -------------------------------------------------------- editor events

	public void addTreeTableEditorListener(TreeTableEditorListener l)
	{
		_editorListeners.add(TreeTableEditorListener.class, l);
	}

	public void removeTreeTableEditorListener(TreeTableEditorListener l)
	{
		_editorListeners.remove(TreeTableEditorListener.class, l);
	}

	/**
	 * Called by the cell editor as the text of a cell is typed. The listeners
	 * hear of the text once the edit stops.
	 */
	public void fireTreeTableCellTextChanged(int row, int column, Object value)
	{
	}

	public void fireTreeTableEditingStopped(int row, int column, Object value)
	{
		Object[] listeners = _editorListeners.getListenerList();
		TreeTableCellTextChangeEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (e == null)
				e = new TreeTableCellTextChangeEvent(this, row, column, value);
			((TreeTableEditorListener) listeners[i + 1]).editingStopped(e);
		}
	}

	public void fireTreeTableEditingCanceled(int row, int column)
	{
		Object[] listeners = _editorListeners.getListenerList();
		TreeTableEditorEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (e == null)
				e = new TreeTableEditorEvent(this, row, column);
			((TreeTableEditorListener) listeners[i + 1]).editingCanceled(e);
		}
	}

	// -------------------------------------------------------- column widths

	/** Remembers the widths the columns have now. */
	public void saveColumnWidths()
	{
		_savedWidths = new int[getColumnModel().getColumnCount()];
		for (int i = 0; i < _savedWidths.length; i++)
			_savedWidths[i] = getColumnModel().getColumn(i).getWidth();
	}

	/**
	 * Gives the columns the widths saved last; without saved widths, each
	 * column becomes as wide as its header and widest cell.
	 */
	public void setInitialColumnWidths()
	{
		int count = getColumnModel().getColumnCount();
		for (int col = 0; col < count; col++)
		{
			TableColumn column = getColumnModel().getColumn(col);
			int width;
			if (_savedWidths != null && _savedWidths.length == count)
			{
				width = _savedWidths[col];
			}
			else
			{
				TableCellRenderer headerRenderer = column.getHeaderRenderer();
				if (headerRenderer == null)
					headerRenderer = getTableHeader().getDefaultRenderer();
				width = headerRenderer.getTableCellRendererComponent(this, column.getHeaderValue(),
					false, false, -1, col).getPreferredSize().width;
				for (int row = 0; row < getRowCount(); row++)
				{
					Component c = prepareRenderer(getCellRenderer(row, col), row, col);
					width = Math.max(width, c.getPreferredSize().width);
				}
				width += 8;
			}
			column.setPreferredWidth(width);
			column.setWidth(width);
		}
	}

	/** Detaches the table from its model; it is not used after this. */
	public void releaseResources()
	{
		if (isEditing())
			removeEditor();
		_adapter.detach();
		Object[] listeners = _editorListeners.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			removeTreeTableEditorListener((TreeTableEditorListener) listeners[i + 1]);
	}

	// ----------------------------------------------------------- tree column

	/**
	 * The tree, painted one row at a time as the renderer of the tree column.
	 */
	public class TreeTableCellRenderer extends JTree implements TableCellRenderer
	{
		/** The row being painted. */
		protected int visibleRow;

		public TreeTableCellRenderer(TreeTableModel model)
		{
			super(model);
			setCellRenderer(new NodeRenderer());
		}

		public void updateUI()
		{
			super.updateUI();
			if (getCellRenderer() != null && !(getCellRenderer() instanceof NodeRenderer))
				setCellRenderer(new NodeRenderer());
		}

		public void setRowHeight(int rowHeight)
		{
			if (rowHeight > 0)
			{
				super.setRowHeight(rowHeight);
				if (JTreeTable.this.getRowHeight() != rowHeight)
					JTreeTable.this.setRowHeight(getRowHeight());
			}
		}

		/** The tree is as tall as the table, so every row can be painted. */
		public void setBounds(int x, int y, int w, int h)
		{
			super.setBounds(x, 0, w, JTreeTable.this.getHeight());
		}

		public void paint(Graphics g)
		{
			g.translate(0, -visibleRow * getRowHeight());
			super.paint(g);
		}

		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column)
		{
			setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			visibleRow = row;
			return this;
		}
	}

	/** Shows a JTreeTableNode with its own icon. */
	private class NodeRenderer extends DefaultTreeCellRenderer
	{
		public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
				boolean expanded, boolean leaf, int row, boolean hasFocus)
		{
			super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, hasFocus);
			if (value instanceof JTreeTableNode)
			{
				Icon icon = ((JTreeTableNode) value).getIcon();
				if (icon != null)
					setIcon(icon);
			}
			return this;
		}
	}

	/**
	 * The editor of the tree column: it edits nothing, but hands mouse
	 * presses to the tree so nodes expand and collapse.
	 */
	public class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor
	{
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int r, int c)
		{
			return tree;
		}

		public Object getCellEditorValue()
		{
			return null;
		}

		public boolean isCellEditable(EventObject e)
		{
			if (e instanceof MouseEvent)
			{
				MouseEvent me = (MouseEvent) e;
				for (int counter = getColumnCount() - 1; counter >= 0; counter--)
				{
					if (getColumnClass(counter) == TreeTableModel.class)
					{
						MouseEvent newME = new MouseEvent(tree, me.getID(), me.getWhen(),
							me.getModifiersEx(), me.getX() - getCellRect(0, counter, true).x,
							me.getY(), me.getClickCount(), me.isPopupTrigger());
						tree.dispatchEvent(newME);
						break;
					}
				}
			}
			return false;
		}
	}

	/**
	 * The table model over the tree: one row per visible node.
	 */
	static class TreeTableModelAdapter extends AbstractTableModel
			implements TreeExpansionListener, TreeModelListener
	{
		private JTree _tree;
		private TreeTableModel _treeTableModel;

		TreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree)
		{
			_tree = tree;
			_treeTableModel = treeTableModel;
			tree.addTreeExpansionListener(this);
			treeTableModel.addTreeModelListener(this);
		}

		void detach()
		{
			_tree.removeTreeExpansionListener(this);
			_treeTableModel.removeTreeModelListener(this);
		}

		public int getColumnCount()
		{
			return _treeTableModel.getColumnCount();
		}

		public String getColumnName(int column)
		{
			return _treeTableModel.getColumnName(column);
		}

		public Class getColumnClass(int column)
		{
			return _treeTableModel.getColumnClass(column);
		}

		public int getRowCount()
		{
			return _tree.getRowCount();
		}

		protected Object nodeForRow(int row)
		{
			TreePath treePath = _tree.getPathForRow(row);
			return treePath == null ? null : treePath.getLastPathComponent();
		}

		public Object getValueAt(int row, int column)
		{
			Object node = nodeForRow(row);
			return node == null ? null : _treeTableModel.getValueAt(node, column);
		}

		public boolean isCellEditable(int row, int column)
		{
			Object node = nodeForRow(row);
			return node != null && _treeTableModel.isCellEditable(node, column);
		}

		public void setValueAt(Object value, int row, int column)
		{
			Object node = nodeForRow(row);
			if (node != null)
				_treeTableModel.setValueAt(value, node, column);
		}

		// The table learns of tree changes after the tree has taken them in.
		private void delayedFireTableDataChanged()
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run()
				{
					fireTableDataChanged();
				}
			});
		}

		public void treeExpanded(TreeExpansionEvent event)
		{
			fireTableDataChanged();
		}

		public void treeCollapsed(TreeExpansionEvent event)
		{
			fireTableDataChanged();
		}

		public void treeNodesChanged(TreeModelEvent e)
		{
			delayedFireTableDataChanged();
		}

		public void treeNodesInserted(TreeModelEvent e)
		{
			delayedFireTableDataChanged();
		}

		public void treeNodesRemoved(TreeModelEvent e)
		{
			delayedFireTableDataChanged();
		}

		public void treeStructureChanged(TreeModelEvent e)
		{
			delayedFireTableDataChanged();
		}
	}

	/**
	 * A tree selection model that follows the selection of the table's
	 * rows.
	 */
	class ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel
	{
		/** Set while the list selection is being updated from the tree. */
		protected boolean updatingListSelectionModel;

		ListToTreeSelectionModelWrapper()
		{
			super();
			getListSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e)
				{
					updateSelectedPathsFromSelectedRows();
				}
			});
		}

		ListSelectionModel getListSelectionModel()
		{
			return listSelectionModel;
		}

		public void resetRowSelection()
		{
			if (!updatingListSelectionModel)
			{
				updatingListSelectionModel = true;
				try
				{
					super.resetRowSelection();
				}
				finally
				{
					updatingListSelectionModel = false;
				}
			}
		}

		protected void updateSelectedPathsFromSelectedRows()
		{
			if (!updatingListSelectionModel)
			{
				updatingListSelectionModel = true;
				try
				{
					int min = listSelectionModel.getMinSelectionIndex();
					int max = listSelectionModel.getMaxSelectionIndex();
					clearSelection();
					if (min != -1 && max != -1)
					{
						for (int counter = min; counter <= max; counter++)
						{
							if (listSelectionModel.isSelectedIndex(counter))
							{
								TreePath selPath = tree.getPathForRow(counter);
								if (selPath != null)
									addSelectionPath(selPath);
							}
						}
					}
				}
				finally
				{
					updatingListSelectionModel = false;
				}
			}
		}
	}
}
