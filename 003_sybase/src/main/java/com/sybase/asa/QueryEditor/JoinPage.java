/*
 * Edits the join tree of a query in a Swing panel. A tree table shows one row per join node, with
 * columns 1 to 4 holding the left table, join type, right table and join condition, and Add and
 * Delete buttons insert or remove nodes. create must run first: it lays out the panel, fills the
 * two table-choice combo boxes from the query model's table list, and calls setupColumns to attach
 * editors and renderers. setModel replaces the tree table for a new join model, edits report to
 * the parent form's query model through fireQueryChanged with codes 19, 20, 21 or 23, and destroy
 * detaches listeners and drops references.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.treeTable.JTreeTable;
import com.sybase.treeTable.TreeTableModel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

class JoinPage extends JPanel implements ActionListener, TreeWillExpandListener
{
    /**
     * The owning editor, set in create; it supplies the query model, the expression editor and the
     * combo boxes' owner. It is null before create and after destroy.
     */
    QueryEditor	__parentForm = null;
	private JPanel _joinTreePanel = new JPanel();
	private JScrollPane _joinTreeScrollPane = new JScrollPane();
	private JPanel _buttonPanel = new JPanel();
	private SybButton _addButton = new SybButton(), _deleteButton = new SybButton();
	/**
	 * Static, so every JoinPage shares this one combo box and its items. create adds each page as
	 * an action listener and destroy removes it, so a selection here notifies every page created
	 * and not yet destroyed.
	 */
	private static JComboBox _joinTypes = new JComboBox();
    TableChoiceComboBox	_leftTableList;
    TableChoiceComboBox	_rightTableList;
    /**
     * Set by create. setModel still stores a model before this is set but skips rebuilding the
     * view, and updateTableLists returns at once, because the tree table and combo boxes do not
     * exist yet.
     */
    private boolean		_created;
    CustomJTreeTable _treeTable;
    private DefaultJoinModel _joinModel;
    private TableCellEditor _leftTableCellEditor, _rightTableCellEditor;

	/**
	 * Renderer for the left-table column. A null value gives an empty cell; an ImageIcon shows as
	 * an icon with no text or tooltip; any other value shows its toString as both text and
	 * tooltip.
	 */
	DefaultTableCellRenderer _imageRenderer = new DefaultTableCellRenderer()
	{
		public final Component getTableCellRendererComponent(JTable table, Object obj, 
															boolean isSelected, boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
			if (obj == null)
			{
				setIcon(null);
				setText("");
				setToolTipText(null);
			}
			else
			if (obj instanceof ImageIcon)
			{
				setIcon((ImageIcon)obj);
				setText("");
				setToolTipText(null);
			}
			else
			{
				setIcon(null);
				setText(obj.toString());
				setToolTipText(obj.toString());
			}
			return this;
		}
	};

	DefaultTreeCellRenderer _treeRenderer = new DefaultTreeCellRenderer()
	{
		public final Component getTreeCellRendererComponent(JTree tree, Object value, 
												boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
		{
			Component rtn = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			// Every tree cell's tooltip is the whole join statement as HTML. It reads _treeTable
			// when each cell is drawn, so it follows whichever tree table setModel last installed.
			setToolTipText(QueryEditor.toHTML(((DefaultJoinModel)_treeTable.getTreeTableModel()).getJoinStatement()));
			// Inner nodes and the first row get the joined-table icon; other leaves keep the icon
			// the superclass chose.
			if (leaf == false || row == 0)
				setIcon(QueryEditor.JOINED_TABLE_ICON);
			return rtn;
		}
	};
	
	/**
	 * The text field only shows a placeholder message; the real edit happens in the modal
	 * expression editor opened from shouldSelectCell. _condition carries the cell's text into that
	 * dialog and back out through getCellEditorValue.
	 */
	DefaultCellEditor _conditionEditor = new DefaultCellEditor(new JTextField())
	{
		String _condition = "";

		public final Component getTableCellEditorComponent(JTable table, Object obj, 
														boolean isSelected, int row, int column)
		{
			Component rtn = super.getTableCellEditorComponent(table, obj, isSelected, row, column);
			((JTextField)rtn).setText(QueryEditor.getI18NMessage("joinpage.editing"));
			_condition = obj.toString();
		
			return rtn;
		}

		public final boolean shouldSelectCell(EventObject anEvent)
		{
			if (isCellEditable(anEvent)) 
			{
				// A return of 1 counts as accepted. The new expression replaces _condition, then
				// editing stops so the table takes getCellEditorValue into its model before code
				// 21 is fired. Any other return cancels, and the cell keeps its old text.
				if (__parentForm.getExpressionEditor().showExpressionEditor(QueryEditor.getI18NMessage("joinpage.joinCondition"), _condition) == 1)
				{
					_condition = __parentForm.getExpressionEditor().getExpression();
					fireEditingStopped();
					((DefaultQueryModel)__parentForm._model).fireQueryChanged(__parentForm._model, 21, anEvent);
				}
				else
					fireEditingCanceled();
				// Consuming the mouse event keeps the click that opened the dialog from being
				// processed further once the dialog has closed.
				if (anEvent instanceof MouseEvent) 
					((MouseEvent)anEvent).consume();
			}
			// Returns true whether the dialog was accepted or cancelled, so the clicked row still
			// becomes selected.
			return true;
		}
	
		public final Object getCellEditorValue()
		{
			return _condition;
		}
	};
	
    TableCellTipRenderer _tipRenderer = new TableCellTipRenderer();
	
	static DefaultTableModel NESTED_JOIN = new DefaultTableModel("Nested Join");
		
	/**
	 * Index 0 is a blank choice. The last entry, ",", is the comma join that changeFirstNode and
	 * addNode(parent, null) give new nodes.
	 */
	static
	{
		_joinTypes.addItem(""); 
		_joinTypes.addItem("JOIN"); 
		_joinTypes.addItem("INNER JOIN"); 
		_joinTypes.addItem("LEFT OUTER JOIN"); 
		_joinTypes.addItem("RIGHT OUTER JOIN"); 
		_joinTypes.addItem("FULL OUTER JOIN"); 
		_joinTypes.addItem("KEY JOIN"); 
		_joinTypes.addItem("KEY INNER JOIN"); 
		_joinTypes.addItem("KEY LEFT OUTER JOIN"); 
		_joinTypes.addItem("KEY RIGHT OUTER JOIN"); 
		_joinTypes.addItem("KEY FULL OUTER JOIN"); 
		_joinTypes.addItem("NATURAL JOIN"); 
		_joinTypes.addItem("NATURAL INNER JOIN"); 
		_joinTypes.addItem("NATURAL LEFT OUTER JOIN"); 
		_joinTypes.addItem("NATURAL RIGHT OUTER JOIN"); 
		_joinTypes.addItem("NATURAL FULL OUTER JOIN"); 
		_joinTypes.addItem("CROSS JOIN"); 
		_joinTypes.addItem(",");
	}
	
	/**
	 * The model is always stored. Once the page is built, the old tree table's listener, renderer
	 * and column editors are detached before it leaves the viewport, so the discarded table no
	 * longer points at this page's editors.
	 */
	void setModel(DefaultJoinModel model)
	{
		_joinModel = model;
		if (_created)
		{
			_treeTable.getTree().removeTreeWillExpandListener(this);
			_treeTable.getTree().setCellRenderer(null);
			TableColumnModel columnModel = _treeTable.getColumnModel();
			TableColumn leftTable = columnModel.getColumn(1),
						 joinType = columnModel.getColumn(2),
						 rightTable = columnModel.getColumn(3),
						 joinCondition = columnModel.getColumn(4);
			leftTable.setCellEditor(null);
			leftTable.setCellRenderer(null);
			joinType.setCellEditor(null);
			rightTable.setCellEditor(null);
			joinCondition.setCellEditor(null);
			_joinTreeScrollPane.getViewport().remove(_treeTable);
			_treeTable = new CustomJTreeTable(_joinModel);
			_joinTreeScrollPane.getViewport().add(_treeTable);
			setupColumns();
			// The first loop expands each row that exists now. The while loop then keeps expanding
			// the last row while the count grows; for example, 3 rows may become 5, then row 4 is
			// expanded, and so on until no row is added.
			int row = 0;
			if (_treeTable != null)
			{
				row = _treeTable.getRowCount();
				int k;
				for (k=0;k<row;k++)
					_treeTable.getTree().expandRow(k);
				// expanding the last row may add new rows; keep going until nothing new appears
				while (row < _treeTable.getRowCount())
				{
					row = _treeTable.getRowCount();
					_treeTable.getTree().expandRow(row-1);
				}
			}
			this.updateUI();
			updateTableLists();
		}
	}
		
    /**
     * Each list is rebuilt in a fixed order: index 0 is a blank " " table, index 1 a fresh
     * DefaultJoinModel(true), then every table of the query model in order. TableCellEditor relies
     * on index 1 being the join-model slot.
     */
    void updateTableLists()
    {
        if (!_created) return;
        _leftTableList.removeAllItems();
        _leftTableList.addItem(new DefaultTableModel(" "));
        _leftTableList.addItem(new DefaultJoinModel(true));
        _rightTableList.removeAllItems();
        _rightTableList.addItem(new DefaultTableModel(" "));
        _rightTableList.addItem(new DefaultJoinModel(true));
        int i, k = ((DefaultQueryModel)__parentForm._model)._tableList.size();
        for (i=0;i<k;i++)
        {
            _leftTableList.addItem(((DefaultQueryModel)__parentForm._model)._tableList.get(i));
            _rightTableList.addItem(((DefaultQueryModel)__parentForm._model)._tableList.get(i));
        }
    }
        
	/**
	 * Must be called before the page is used. The combo boxes are built and filled before
	 * setupColumns, which wraps them in TableCellEditors and would otherwise receive null.
	 */
	void create(QueryEditor client, DefaultJoinModel model)
	{
        this.__parentForm = client;
		_joinModel = model;
        _created = true;
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);

		GridBagLayout subPanelGridBagLayout = new GridBagLayout();
		_joinTreePanel.setLayout(subPanelGridBagLayout);	
		this.add(_joinTreePanel);

		_joinTreePanel.add(_joinTreeScrollPane);

		_treeTable = new CustomJTreeTable(_joinModel);
		_joinTreeScrollPane.getViewport().add(_treeTable);
		_joinTreeScrollPane.getViewport().setBackground(_treeTable.getBackground());

		GridBagLayout buttonPanelGridBagLayout = new GridBagLayout();
		_buttonPanel.setLayout(buttonPanelGridBagLayout);
		_joinTreePanel.add(_buttonPanel);
		_buttonPanel.add(_addButton);
		_buttonPanel.add(_deleteButton);
		_addButton.addActionListener(this);
		_addButton.setText(QueryEditor.getI18NMessage("joinpage.add"));
		_addButton.setVerticalAlignment(SwingConstants.CENTER);
		_addButton.setHorizontalAlignment(SwingConstants.CENTER);
		_addButton.setVerticalTextPosition(SwingConstants.CENTER);
		_addButton.setHorizontalTextPosition(SwingConstants.RIGHT);
		_addButton.setToolTipText(QueryEditor.getI18NMessage("joinpage.add_tip"));

		_deleteButton.addActionListener(this);
		_deleteButton.setText(QueryEditor.getI18NMessage("joinpage.delete"));
		_deleteButton.setVerticalAlignment(SwingConstants.CENTER);
		_deleteButton.setHorizontalAlignment(SwingConstants.CENTER);
		_deleteButton.setVerticalTextPosition(SwingConstants.CENTER);
		_deleteButton.setHorizontalTextPosition(SwingConstants.RIGHT);
		_deleteButton.setToolTipText(QueryEditor.getI18NMessage("joinpage.delete_tip"));

		// The tree panel fills the page. Inside it, the scroll pane spans grid rows 0 to 3 and
		// takes all extra space, while the button panel sits in row 4 with Add and Delete side by
		// side.
		GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridheight = 5;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagLayout.setConstraints(_joinTreePanel, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridheight = 4;
		gridBagConstraints1.insets = QueryEditor._insets_5_5_5_5;
		gridBagConstraints1.ipadx = 65;
		gridBagConstraints1.ipady = 84;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		subPanelGridBagLayout.setConstraints(_joinTreeScrollPane, gridBagConstraints1);

			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 4;
			subPanelGridBagLayout.setConstraints(_buttonPanel, gridBagConstraints1);

			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.insets = QueryEditor._insets_5_5_5_5;
			gridBagConstraints1.ipadx = 25;
			gridBagConstraints1.weightx = 1.0;
			buttonPanelGridBagLayout.setConstraints(_addButton, gridBagConstraints1);

			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.insets = QueryEditor._insets_5_5_5_5;
			gridBagConstraints1.ipadx = 25;
			gridBagConstraints1.weightx = 1.0;
			buttonPanelGridBagLayout.setConstraints(_deleteButton, gridBagConstraints1);

        _leftTableList = new TableChoiceComboBox(__parentForm);
        _rightTableList = new TableChoiceComboBox(__parentForm);
        updateTableLists();
		// The shared join-type combo box reports selections to this page; destroy removes this
		// listener.
		_joinTypes.addActionListener(this);

		setupColumns();
	}
	
	/**
	 * Called from create and again from setModel for each new tree table. Column 0 is left as it
	 * is. Both the table and the tree allow a single selection. Registering the tree with
	 * ToolTipManager lets the tree renderer's tooltips appear, and the will-expand listener is
	 * what vetoes collapses. Each call makes new TableCellEditors around the same two combo boxes.
	 */
	void setupColumns()
	{
		_treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_treeTable.setShowGrid(true);
		_treeTable.getTableHeader().setReorderingAllowed(false);
		_treeTable.getTree().addTreeWillExpandListener(this);
		_treeTable.getTree().getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		_treeTable.getTree().setShowsRootHandles(false);
		ToolTipManager.sharedInstance().registerComponent(_treeTable.getTree());
		_treeTable.getTree().setCellRenderer(_treeRenderer);
		
		TableColumnModel columnModel = _treeTable.getColumnModel();
		TableColumn leftTable = columnModel.getColumn(1),
					 joinType = columnModel.getColumn(2),
					 rightTable = columnModel.getColumn(3),
					 joinCondition = columnModel.getColumn(4);
		_leftTableCellEditor = new TableCellEditor(this, _leftTableList);
		leftTable.setCellEditor(_leftTableCellEditor);
		leftTable.setCellRenderer(_imageRenderer);
		joinType.setCellEditor(new DefaultCellEditor(_joinTypes));
		joinType.setCellRenderer(_tipRenderer);
		_rightTableCellEditor = new TableCellEditor(this, _rightTableList);
		rightTable.setCellEditor(_rightTableCellEditor);
		rightTable.setCellRenderer(_tipRenderer);

		joinCondition.setCellRenderer(_tipRenderer);
		joinCondition.setCellEditor(_conditionEditor);
			
		// A TableColumn has no header renderer of its own unless one was set; in that case
		// getHeaderRenderer returns null, the instanceof test fails, and no header tooltip is set.
		TableCellRenderer dr = leftTable.getHeaderRenderer();
		if (dr instanceof DefaultTableCellRenderer)
			((DefaultTableCellRenderer)dr).setToolTipText(QueryEditor.toHTML(QueryEditor.getI18NMessage("joinpage.choose_the_first_table")));
		dr = joinType.getHeaderRenderer();
		if (dr instanceof DefaultTableCellRenderer)
			((DefaultTableCellRenderer)dr).setToolTipText(QueryEditor.toHTML(QueryEditor.getI18NMessage("joinpage.choose_the_join_type")));
		dr = rightTable.getHeaderRenderer();
		if (dr instanceof DefaultTableCellRenderer)
			((DefaultTableCellRenderer)dr).setToolTipText(QueryEditor.toHTML(QueryEditor.getI18NMessage("joinpage.choose_the_second_table")));
		dr = joinCondition.getHeaderRenderer();
		if (dr instanceof DefaultTableCellRenderer)
			((DefaultTableCellRenderer)dr).setToolTipText(QueryEditor.toHTML(QueryEditor.getI18NMessage("joinpage.type_a_join_condition")));
	}

	/**
	 * A change in the join-type combo box fires code 23; Add and Delete go through addNode and
	 * removeCurrentNode, which fire their own codes.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		if (obj == _addButton)
			addNode();
		else
		if (obj == _deleteButton)
			removeCurrentNode();
		else
		if (obj == _joinTypes)
			((DefaultQueryModel)__parentForm._model).fireQueryChanged(__parentForm._model, 23, e);
	}

	/**
	 * Builds a blank node with empty tables and an empty join type and offers it to the selected
	 * node, or to the root when nothing is selected. addNode(parent, child) decides whether it is
	 * actually inserted.
	 */
	void addNode()
	{
		JoinNode rtn, child;
		Object parentObject = null;
		TreePath tp = _treeTable.getTree().getSelectionPath();
		if (tp == null)
			rtn = (JoinNode)((DefaultJoinModel)(_treeTable.getTreeTableModel())).getRoot();
		else
			rtn = (JoinNode)tp.getLastPathComponent();
		child = new JoinNode((DefaultJoinModel)(_treeTable.getTreeTableModel()), 
							 new DefaultTableModel(""), 0, 
							 new DefaultTableModel(""), 0, "", "");
		addNode(rtn, child);
	}
	
	/**
	 * Sets the root's first child so that its right table is the given table and its join type is
	 * a comma join, then fires code 19. Does nothing when the root has no children.
	 */
	void changeFirstNode(TableModel leftTable)
	{
		JoinNode rtn, child = null;
		Object parentObject = null;
		rtn = (JoinNode)((DefaultJoinModel)(_treeTable.getTreeTableModel())).getRoot();
		if (rtn.getChildCount() > 0)
		{
			child = (JoinNode)rtn.getChildren()[0];
			child.setRightTable(leftTable);
			child.setJoinType(",");
			((DefaultQueryModel)__parentForm._model).fireQueryChanged(__parentForm._model, 19, null);
		}
	}
		
	/**
	 * A null child becomes a blank comma-join node and a null parent becomes the root. When the
	 * parent is not the root and already has a child, nothing is inserted and no event fires; for
	 * example, pressing Add on a node that already has a child has no effect.
	 */
	void addNode(JoinNode parent, JoinNode child)
	{
		if (child == null)
			child = new JoinNode((DefaultJoinModel)(_treeTable.getTreeTableModel()), 
								 new DefaultTableModel(""), 0, 
								 new DefaultTableModel(""), 0, ",", "");
		if (parent == null)
			parent = (JoinNode)((DefaultJoinModel)(_treeTable.getTreeTableModel())).getRoot();
		// only the root may hold more than one child
		if (parent.isRoot() || parent.getChildCount() == 0)
		{
			((DefaultJoinModel)(_treeTable.getTreeTableModel())).insertNodeInto(child, parent, parent.getChildCount());
			// The new node is scrolled into view; code 19 then reports the insertion.
			_treeTable.getTree().scrollPathToVisible(new TreePath(child.getPath()));
			((DefaultQueryModel)__parentForm._model).fireQueryChanged(__parentForm._model, 19, null);
		}
	}
	
	/**
	 * Does nothing when no row is selected. The root has no parent and is never removed. A
	 * successful removal fires code 20.
	 */
	void removeCurrentNode()
	{
		TreePath tp = _treeTable.getTree().getSelectionPath();
		if (tp != null)
		{
			JoinNode current = (JoinNode)tp.getLastPathComponent();
			if (current.getParent() == null) return;
			((DefaultJoinModel)(_treeTable.getTree().getModel())).removeNodeFromParent(current);
			((DefaultQueryModel)__parentForm._model).fireQueryChanged(__parentForm._model, 20, null);
		}
	}
	
	/**
	 * Only collapsing is restricted; expansion is allowed as it comes.
	 */
	public void treeWillExpand(TreeExpansionEvent event){}

	// the join tree is always kept fully expanded
	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException
	{
		// Throwing the veto makes the tree cancel the collapse.
		throw new ExpandVetoException(event);
	}

	public void treeExpanded(TreeExpansionEvent event){}

	public void treeCollapsed(TreeExpansionEvent event){}

    /**
     * On show, each row present at that moment is expanded in a single pass. On hide, any edit in
     * progress in a table column is stopped so its value is kept, and an IllegalArgumentException
     * from that is ignored. updateUI runs in finally, so it runs even if super.setVisible throws.
     */
    public void setVisible(boolean vis)
    {
		if (vis && _treeTable != null)
		{
			int row = _treeTable.getRowCount(),
				k;
			for (k=0;k<row;k++)
				_treeTable.getTree().expandRow(k);
		}
        if (!vis)
        { try { 
			_leftTableCellEditor.stopCellEditing();
			_rightTableCellEditor.stopCellEditing();
        }catch(IllegalArgumentException e){} }
        try { super.setVisible(vis); }
        finally{ this.updateUI(); }
    }
    
	/**
	 * Items are compared by identity, not equals. Each list is checked on its own, and the table
	 * is appended to the end of any list that does not already hold that exact object.
	 */
	void addTable(TableModel table)
	{
		int k;
		boolean found = false;
		int count = _leftTableList.getItemCount();
		for (k=0;k<count;k++)
			if (_leftTableList.getItemAt(k) == table)
			{
				found = true;
				break;
			}
		if (!found)
			_leftTableList.addItem(table);
		found = false;
		count = _rightTableList.getItemCount();
		for (k=0;k<count;k++)
			if (_rightTableList.getItemAt(k) == table)
			{
				found = true;
				break;
			}
		if (!found)
			_rightTableList.addItem(table);
	}
	
	/**
	 * A selected table is deselected first, so neither combo box keeps showing an item it no
	 * longer holds; it is then removed from both lists.
	 */
	void removeTable(TableModel table)
	{
		if (_leftTableList.getSelectedItem() == table)
			_leftTableList.setSelectedIndex(-1);
		if (_rightTableList.getSelectedItem() == table)
			_rightTableList.setSelectedIndex(-1);
		_leftTableList.removeItem(table);
		_rightTableList.removeItem(table);
	}

	/**
	 * Undoes create: listeners, renderers and editors come off the tree table, and fields are set
	 * to null. Removing the listener from the static join-type combo box is needed, because that
	 * box would otherwise keep this page reachable. The page cannot be used again afterwards.
	 */
	void destroy()
	{
		_joinTypes.removeActionListener(this);
		_addButton.removeActionListener(this);
		_deleteButton.removeActionListener(this);
		_treeTable.getTree().removeTreeWillExpandListener(this);
		_treeTable.getTree().setCellRenderer(null);

		TableColumnModel columnModel = _treeTable.getColumnModel();
		TableColumn leftTable = columnModel.getColumn(1),
					 joinType = columnModel.getColumn(2),
					 rightTable = columnModel.getColumn(3),
					 joinCondition = columnModel.getColumn(4);
		
		leftTable.setCellEditor(null);
		leftTable.setCellRenderer(null);
		joinType.setCellEditor(null);
		rightTable.setCellEditor(null);
		joinCondition.setCellEditor(null);
		
		DialogUtils.removeComponents(this);
		_leftTableCellEditor.destroy();
		_rightTableCellEditor.destroy();
		this.__parentForm=null;
		this._joinTreePanel=null;
		this._joinTreeScrollPane=null;
		this._buttonPanel=null;
		this._addButton=null;
		this._deleteButton=null;
		this._leftTableList=null;
		this._rightTableList=null;
		this._treeTable=null;
		this._joinModel=null;
		this._leftTableCellEditor=null;
		this._rightTableCellEditor=null;
		this._imageRenderer=null;
		this._treeRenderer=null;
		this._conditionEditor=null;
	}

	static class CustomJTreeTable extends JTreeTable
	{
		CustomJTreeTable(TreeTableModel m)
		{
			super(m);
		}
		
	    /**
	     * When editing starts from the keyboard or from code rather than a mouse click,
	     * shouldSelectCell is called here. A condition cell therefore opens its expression editor
	     * at once.
	     */
	    public boolean editCellAt(int row, int column, java.util.EventObject e) 
		{
			boolean rtn = super.editCellAt(row, column, e);
			if (rtn && !(e instanceof MouseEvent))
				getCellEditor().shouldSelectCell(e);
			return rtn;
		}

		/**
		 * While a combo box is the active editor, the Down arrow opens its popup instead of moving
		 * to the next row. Returning false reports the key binding as not handled.
		 */
		protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
		{
			Component component = getEditorComponent();
			if (component != null && component instanceof JComboBox && e.getKeyCode() == KeyEvent.VK_DOWN)
			{
				JComboBox comboBox = (JComboBox)this.editorComp;
				if (!comboBox.isPopupVisible())
					comboBox.showPopup();
				return false;
			}
			return super.processKeyBinding(ks, e, condition, pressed);
		}
	}
	
	/**
	 * Cell editor for the left and right table columns, backed by a TableChoiceComboBox; it shows
	 * the cell's current table as the combo box selection.
	 */
	static class TableCellEditor extends DefaultCellEditor
	{
		TableChoiceComboBox _comboBox;
		private final JoinPage joinPage;

		TableCellEditor(JoinPage joinPage, TableChoiceComboBox comboBox)
		{
			super(comboBox);
			this.joinPage = joinPage;
			_comboBox = comboBox;
		}

		public Component getTableCellEditorComponent(JTable table, Object object, 
													 boolean isSelected, int row, int column)
		{
			// When the cell holds a join model that is not item 1 of the left list, it is inserted
			// at index 1 of this combo box. The previous item 1 moves to index 2 and is removed,
			// so the list keeps a single join-model slot. The check uses the left list for both
			// editors.
			if (object instanceof DefaultJoinModel && object != joinPage._leftTableList.getItemAt(1))
			{
				_comboBox.insertItemAt(object, 1);
				_comboBox.removeItemAt(2);
			}
			// The flag is raised before setValue changes the combo box selection to the cell's
			// value.
			_comboBox._ignoreTableChange = true;
			delegate.setValue(object);
			return editorComponent;
		}
		
		/**
		 * Drops the combo box, component and delegate references; the editor cannot be used after
		 * this.
		 */
		void destroy()
		{
			this._comboBox=null;
			this.editorComponent=null;
			this.delegate=null;
		}
	}

	/**
	 * Renderer for the join type, right table and condition columns. It uses the no-focus border
	 * and puts each cell's full text in its tooltip, since long values may be cut off.
	 */
	static class TableCellTipRenderer extends DefaultTableCellRenderer
	{
		public TableCellTipRenderer()
		{
			super();
			this.setBorder(QueryEditor.NO_FOCUS_BORDER);
		}
			
		public java.awt.Component getTableCellRendererComponent(JTable table, Object value, 
													boolean isSelected, boolean hasFocus, int row, int column) 
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Null values and row 0 do not set a tooltip here.
			if (value != null && row != 0)
				setToolTipText(value.toString());
			return this;
		}
	}
}
