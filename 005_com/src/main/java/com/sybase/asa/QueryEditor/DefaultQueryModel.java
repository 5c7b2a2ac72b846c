/*
 * Holds the parts of a SELECT statement (selected columns, tables, INTO variables, WHERE and
 * HAVING text, GROUP BY and ORDER BY entries, DISTINCT and TOP/START AT settings) and rebuilds SQL
 * text from them on demand. A query string given to the constructor is trimmed and handed to a
 * SelectParser, which fills this model through input(this). Afterwards, columns that carry only a
 * table-name prefix are bound to the matching TableModel. Mutators notify registered
 * QueryModelListeners through fireQueryChanged unless quiet mode is on, and the model forwards
 * TableModel and join-tree events as query events too. getSQLQuery either returns stored text
 * (when cancelled) or assembles it in calculateQuery.
 */
package com.sybase.asa.QueryEditor;

import com.welredex.errorreporting.ExceptionHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * The getters return the live lists rather than copies, so callers that change them directly skip
 * the duplicate checks and fire no events.
 */
public class DefaultQueryModel implements QueryModel, TableModelListener, TreeModelListener
{
	public DefaultQueryModel(String queryString) throws ParseException
	{
		init(queryString);
	}

	/**
	 * With null, init skips parsing; the empty catch only satisfies the checked exception.
	 */
	public DefaultQueryModel()
	{
		try
		{
			init(null);
		}
		catch (ParseException e)
		{
		}
	}

	protected void init(String queryString) throws ParseException
	{
		// Created before any parsing so _joinModel is never null while the model is filled; the
		// tree listener is attached only at the end of init, so join changes made during parsing
		// raise no query events.
		_joinModel = new DefaultJoinModel(this);
		
		if (queryString != null)
		{
			//Strip out any trailing or leading white space.
			queryString = queryString.trim();

			//Append a newline to make the parsing work
			queryString += "\n";

			// The extra space after the newline gives the parser one more character past the last
			// token, e.g. "select a from t" becomes "select a from t\n ".
			StringReader inputReader = new StringReader(queryString + " ");
			SelectParser sp = new SelectParser(inputReader);

			try
			{
				parse(sp);
			}
			catch (com.sybase.asa.QueryEditor.ParseException e)
			{
				throw new ParseException(e.getMessage());
			}
		}

		_joinModel.addTreeModelListener(this);
	}

	/**
	 * Runs the grammar's input rule, which fills this model, then links columns to tables for the
	 * select list, GROUP BY and ORDER BY; all three passes rely on _tableList being complete.
	 * Parse errors propagate, but any other exception is passed to ExceptionHandler and swallowed,
	 * leaving a partly filled model.
	 */
	protected void parse(SelectParser parser) throws ParseException
	{
		try
		{
			parser.input(this);

			//Link up ColumnModels and TableModels.
			linkColumns(_columnList);
			linkGroupByColumns();
			linkOrderColumns(_orderList);
		}
		catch (com.sybase.asa.QueryEditor.ParseException e)
		{
			throw new ParseException(e.getMessage());
		}
		catch (Exception e)
		{
			ExceptionHandler.handleException(e);
		}
	}
	
	/**
	 * Simple entries hold one column; cube, rollup and grouping-set entries each hold a raw list
	 * whose elements are cast to ColumnModel and linked one by one. Entries of any other type are
	 * skipped.
	 */
	private void linkGroupByColumns() {
		for (int i = 0, size = _groupByList.size(); i < size; ++i) {
			GroupByModel gbm = _groupByList.get(i);
			if (gbm instanceof SimpleGroupByModel) {
				SimpleGroupByModel sgbm = (SimpleGroupByModel) gbm;
				linkColumn(sgbm.getColumnModel());
			} else if (gbm instanceof CubeGroupByModel) {
				CubeGroupByModel cgbm = (CubeGroupByModel) gbm;
				List cubeModels = cgbm.getColumns();
				for (int j = 0, len = cubeModels.size(); j < len; ++j) {
					ColumnModel cm = (ColumnModel) cubeModels.get(j);
					linkColumn(cm);
				}
			} else if (gbm instanceof RollupGroupByModel) {
				RollupGroupByModel rgbm = (RollupGroupByModel) gbm;
				List rollupModels = rgbm.getColumns();
				for (int j = 0, len = rollupModels.size(); j < len; ++j) {
					ColumnModel cm = (ColumnModel) rollupModels.get(j);
					linkColumn(cm);
				}
			} else if (gbm instanceof SetGroupByModel) {
				SetGroupByModel sgbm = (SetGroupByModel) gbm;
				List setModels = sgbm.getColumns();
				for (int j = 0, len = setModels.size(); j < len; ++j) {
					ColumnModel cm = (ColumnModel) setModels.get(j);
					linkColumn(cm);
				}
			}
		}
	}

	/**
	 * Only DefaultColumnModel entries are linked; other ColumnModel implementations are left
	 * untouched.
	 */
	private void linkColumns(List<ColumnModel> list)
	{
		for (int i = 0, size = list.size(); i < size; i++)
		{
			if (list.get(i) instanceof DefaultColumnModel)
			{
				ColumnModel cm = list.get(i);

				linkColumn(cm);
			}
		}
	}

	private void linkOrderColumns(List<OrderModel> list)
	{
		for (int i = 0, size = list.size(); i < size; i++)
		{
			//If it was an ORDER BY column then do the linkage.
			if (list.get(i) instanceof DefaultOrderModel)
			{
				OrderModel om = list.get(i);

				linkColumn(om.getColumnModel());
			}
		}
	}

	/**
	 * Binds a column whose current table model has an empty name to the table its prefix names. It
	 * returns early for null or computed columns, columns already bound to a named table, and
	 * columns with no prefix. Non-computed columns must have a non-null table model. The first
	 * table whose name or alias equals the prefix wins, e.g. prefix "e" with tables employee
	 * aliased e and dept aliased d binds to employee. With no match the column is left as it was.
	 */
	private void linkColumn(ColumnModel cm)
	{
		if (cm == null || cm.isComputed() || cm.getTableModel().getName().length() != 0)
		{
			return;
		}
		
		String prefix = cm.getPrefixTableName();
		
		if (prefix == null || prefix.length() <= 0)
		{
			return;
		}
		
		String pown = cm.getPrefixOwnerName();
		boolean hasOwner = false;
		
		if (pown != null && pown.length() > 0) 
		{
			hasOwner = true;
		}
		
		//Find a table that matches this column to it's table.

		for (int j = 0, sizet = _tableList.size(); j < sizet; j++)
		{
			TableModel tm = _tableList.get(j);			
			// When an owner prefix is present, tables with a different owner are skipped before
			// the name and alias test; all comparisons here are case-sensitive, unlike getTable.
			if (hasOwner && !pown.equals(tm.getOwner())) 
			{
				continue;
			}
			
			if (prefix.equals(tm.getName()))
			{
				cm.setTableModel(tm);
				return;
			}
			else if (prefix.equals(tm.getAlias()))
			{
				cm.setTableModel(tm);
				return;
			}
		}				
	}

	public void setAppendSemicolon(boolean en)
	{
		_appendSemicolon = en;
	}
	
	/**
	 * When _cancelled is set, the text last stored by setSQLQuery is returned as is, with no
	 * semicolon added; otherwise the SQL is rebuilt from the model and ";" is appended only after
	 * setAppendSemicolon(true).
	 */
	public String getSQLQuery()
	{
		String buffer;

		if (_cancelled)
		{
			buffer = _sqlQuery;
		}
		else
		{
			buffer = calculateQuery() + (_appendSemicolon ? ";" : "");
		}

		return buffer;
	}

	/**
	 * An empty string is ignored and fires no event; a null argument throws NullPointerException
	 * from length().
	 */
	public void setSQLQuery(String queryString)
	{
		if (queryString.length() > 0)
		{
			_sqlQuery = queryString;
			fireQueryChanged(this, 7, null);
		}
	}

	public boolean isGroupingSets()
	{
		return _groupingSets;
	}

	public void setGroupingSets(boolean en)
	{
		_groupingSets = en;
		fireQueryChanged(this, 13, null);
	}

	public boolean isDistinct()
	{
		return _distinct;
	}

	public void setDistinct(boolean en)
	{
		_distinct = en;
		fireQueryChanged(this, 8, null);
	}

	public int getTopRows()
	{
		return _topRows;
	}

	/**
	 * -1, the initial value, means no row limit; calculateQuery writes 0 as FIRST and a positive
	 * value n as TOP n.
	 */
	public void setTopRows(int value)
	{
		_topRows = value;
		fireQueryChanged(this, 9, null);
	}

	public int getStartAtRow()
	{
		return _startAtRow;
	}

	/**
	 * START AT is written only when TOP is positive and this value is above 1, e.g. top 10 with
	 * start 5 gives "TOP 10 START AT 5".
	 */
	public void setStartAtRow(int value)
	{
		_startAtRow = value;
		fireQueryChanged(this, 29, null);
	}

	public List<String> getIntoList()
	{
		return _intoList;
	}

	/**
	 * null is replaced by an empty list so calculateQuery's size() calls never see null; a
	 * non-null list is kept as given, not copied.
	 */
	public void setIntoList(List<String> list)
	{
		if (list == null)
		{
			list = new ArrayList<String>();
		}

		_intoList = list;
		fireQueryChanged(this, 10, null);
	}

	/**
	 * Replaces the variable at index in place; an index outside 0..size-1 changes nothing, but the
	 * event is still fired.
	 */
	public void changeIntoVariable(String item, int index)
	{
		if (index < _intoList.size() && index > -1)
		{
			_intoList.remove(index);
			_intoList.add(index, item);
		}

		fireQueryChanged(this, 10, null);
	}

	/**
	 * Removes the first equal string, and fires the event even when nothing matched.
	 */
	public void removeIntoVariable(String item)
	{
		_intoList.remove(item);
		fireQueryChanged(this, 10, null);
	}

	public List<GroupByModel> getGroupBy()
	{
		return _groupByList;
	}

	public void setGroupBy(List<GroupByModel> list)
	{
		if (list == null)
		{
			list = new ArrayList<GroupByModel>();
		}

		_groupByList = list;
		fireQueryChanged(this, 11, null);
	}

	/**
	 * Duplicate detection only covers SimpleGroupByModel items, so cube, rollup and set entries
	 * are always appended.
	 */
	public void addGroupBy(GroupByModel item)
	{
		if (!groupByExists(item))
		{
			_groupByList.add(item);
			fireQueryChanged(this, 11, null);
		}
	}

	/**
	 * The list is not touched; this only tells listeners that an entry changed in place, and item
	 * itself is not used.
	 */
	public void updateGroupBy(GroupByModel item)
	{
		fireQueryChanged(this, 13, null);
	}

	/**
	 * Two simple entries match when the column names and table names are equal, compared
	 * case-sensitively; aliases are not compared.
	 */
	public boolean groupByExists(GroupByModel item)
	{
		if (item != null && item instanceof SimpleGroupByModel)
		{
			ColumnModel tempColumn = ((SimpleGroupByModel) item).getColumnModel();

			for (int i = 0, size = _groupByList.size(); i < size; i++)
			{
				GroupByModel tempItem = _groupByList.get(i);

				if (tempItem instanceof SimpleGroupByModel)
				{
					ColumnModel tempColumnModel = ((SimpleGroupByModel) tempItem).getColumnModel();
				
					if (tempColumn.getName().equals(tempColumnModel.getName()))
					{
						if (tempColumn.getTableName().equals(tempColumnModel.getTableName()))
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * While removeTable is cascading, _ignoreQueryChanged suppresses this per-item event.
	 */
	public void removeGroupBy(GroupByModel item)
	{
		_groupByList.remove(item);

		if (!_ignoreQueryChanged)
		{
			fireQueryChanged(this, 12, null);
		}
	}

	public boolean isGroupByAll()
	{
		return _groupByAll;
	}

	public void setGroupByAll(boolean en)
	{
		_groupByAll = en;
		fireQueryChanged(this, 13, null);
	}

	public String getHavingClause()
	{
		if (_havingClause == null)
		{
			return "";
		}

		return _havingClause;
	}

	/**
	 * null is stored as "" because calculateQuery calls length() on this field without a null
	 * check.
	 */
	public void setHavingClause(String havingCaluse)
	{
		if (havingCaluse == null)
		{
			_havingClause = "";
		}
		else
		{
			_havingClause = havingCaluse;
		}

		fireQueryChanged(this, 14, null);
	}

	public String getWhereClause()
	{
		if (_whereClause == null)
		{
			return "";
		}

		return _whereClause;
	}

	/**
	 * Same null-to-empty rule as the HAVING clause, for calculateQuery's WHERE check.
	 */
	public void setWhereClause(String whereClause)
	{
		if (whereClause == null)
		{
			_whereClause = "";
		}
		else
		{
			_whereClause = whereClause;
		}

		fireQueryChanged(this, 4, null);
	}

	public List<OrderModel> getOrderColumns()
	{
		return _orderList;
	}

	public void setOrderColumns(List<OrderModel> list)
	{
		if (list == null)
		{
			list = new ArrayList<OrderModel>();
		}

		_orderList = list;
		fireQueryChanged(this, 15, null);
	}

	public void selectAllColumns(boolean setIt)
	{
		_allColumns = setIt;
		fireQueryChanged(this, 18, null);
	}

	public boolean isSelectAllColumnsSet()
	{
		return _allColumns;
	}

	/**
	 * Full-name matches take priority over plain-name matches even when a plain-name match appears
	 * earlier in the list. Both passes ignore case, but the final alias lookup in
	 * getTableFromAlias is case-sensitive.
	 */
	public TableModel getTable(String tableName)
	{
		int size = _tableList.size();
		
		// look for matches on the full name first, then on the plain name,
		// then on the alias
		
		for (int i = 0; i < size; i++)
		{
			TableModel tm = _tableList.get(i);

			if (tm.getFullName().equalsIgnoreCase(tableName))
			{
				return tm;
			}
		}
		
		for (int i = 0; i < size; i++)
		{
			TableModel tm = _tableList.get(i);

			if (tm.getName().equalsIgnoreCase(tableName))
			{
				return tm;
			}
		}

		return getTableFromAlias(tableName);
	}

	public List<TableModel> getTables()
	{
		return _tableList;
	}

	/**
	 * The listener is moved from the old tables to the new ones, so tableChanged only hears tables
	 * in the current list. Columns, GROUP BY and ORDER BY entries that refer to old tables are not
	 * removed here.
	 */
	public void setTables(List<TableModel> list)
	{
		if (list == null)
		{
			list = new ArrayList<TableModel>();
		}

		//Un-hook our listener from the old TableModels.
		for (int i = 0, size = _tableList.size(); i < size; i++)
		{
			TableModel tm = _tableList.get(i);
			tm.removeTableModelListener(this);
		}

		_tableList = list;

		//Hook ourself up to the listeners on the new TableModels.
		for (int i = 0, size = _tableList.size(); i < size; i++)
		{
			TableModel tm = _tableList.get(i);
			tm.addTableModelListener(this);
		}

		fireQueryChanged(this, 2, null);
	}

	/**
	 * A table counts as a duplicate only when both its full name and its alias match, so the same
	 * table can be added twice under different aliases.
	 */
	public void addTable(TableModel table)
	{
		if (!tableExists(table))
		{
			_tableList.add(table);

			//Listen to the TableModel to fire off update stuff.
			table.addTableModelListener(this);
			fireQueryChanged(this, 2, null);
		}
	}

	public boolean tableExists(TableModel item)
	{
		if (item != null)
		{
			for (int i = 0, size = _tableList.size(); i < size; i++)
			{
				TableModel tableModel = _tableList.get(i);

				if (item.getFullName().equals(tableModel.getFullName()))
				{
					if (item.getAlias().equals(tableModel.getAlias()))
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Removes the table from the join model first, then drops the columns, simple GROUP BY entries
	 * and ORDER BY entries bound to this exact TableModel instance (identity, not name), and only
	 * then removes the table and unhooks the listener.
	 */
	public void removeTable(TableModel table)
	{
		if (table == null)
		{
			return;
		}

		// Suppresses the per-item events from removeColumn, removeGroupBy and removeOrderColumn,
		// so one final event is fired instead. Tree events raised by the join model go straight to
		// fireQueryChanged and are not held back by this flag.
		_ignoreQueryChanged = true;

		_joinModel.removeTable(table);
		
		//Remove any columns from the removed table.
		for (int i = _columnList.size() - 1; i > -1; i--)
		{
			ColumnModel cm = _columnList.get(i);

			if (cm.getTableModel() == table)
			{
				removeColumn(cm);
			}
		}

		for (int i = _groupByList.size() - 1; i > -1; i--)
		{
			GroupByModel gbm = _groupByList.get(i);

			// Only simple entries are checked; cube, rollup and set entries that name this table
			// stay in the list.
			if (gbm instanceof SimpleGroupByModel && ((SimpleGroupByModel) gbm).getColumnModel().getTableModel() == table)
			{
				removeGroupBy(gbm);
			}
		}

		for (int i = _orderList.size() - 1; i > -1; i--)
		{
			OrderModel om = _orderList.get(i);

			if (om.getTableModel() == table)
			{
				removeOrderColumn(om);
			}
		}

		_ignoreQueryChanged = false;

		_tableList.remove(table);

		//Stop listening for events from this table.
		table.removeTableModelListener(this);

		fireQueryChanged(this, 3, null);
	}

	/**
	 * The name is resolved through getTable, so full name, plain name and alias are all accepted;
	 * an unknown name does nothing.
	 */
	public void removeTable(String tableName)
	{
		TableModel tm = getTable(tableName);

		if (tm != null)
		{
			removeTable(tm);
		}
	}

	/**
	 * The column name must match exactly, and then either the table name must match exactly or,
	 * for a non-empty tableName, the table's alias must. The first hit in select-list order wins,
	 * e.g. ("id", "e") finds id from employee aliased e. tableName must not be null.
	 */
	public ColumnModel getColumn(String columnName, String tableName)
	{
		for (int i = 0, size = _columnList.size(); i < size; i++)
		{
			ColumnModel tempColumn = _columnList.get(i);

			if (tempColumn.getName().equals(columnName))
			{
				if (tempColumn.getTableName().equals(tableName))
				{
					return tempColumn;
				}

				if (tableName.length() > 0)
				{
					if (tableName.equals(tempColumn.getTableModel().getAlias()))
					{
						return tempColumn;
					}
				}
			}
		}

		return null;
	}

	public List<ColumnModel> getColumns()
	{
		return _columnList;
	}

	public void setColumns(List<ColumnModel> list)
	{
		if (list == null)
		{
			list = new ArrayList<ColumnModel>();
		}

		_columnList = list;
		fireQueryChanged(this, 0, null);
	}

	/**
	 * A duplicate has the same name, table name and alias; e.g. the same column added twice under
	 * different aliases is kept twice.
	 */
	public void addColumn(ColumnModel column)
	{
		if (!columnExists(column))
		{
			_columnList.add(column);
			fireQueryChanged(this, 0, null);
		}
	}

	/**
	 * Each column goes through addColumn, so duplicates are skipped and one event is fired per
	 * column actually added.
	 */
	public void addColumns(List<ColumnModel> cols)
	{
		for (int cnt = 0, size = cols.size(); cnt < size; cnt++)
		{
			addColumn(cols.get(cnt));
		}
	}

	public boolean columnExists(ColumnModel item)
	{
		if (item != null)
		{
			for (int i = 0, size = _columnList.size(); i < size; i++)
			{
				ColumnModel tempColumn = _columnList.get(i);

				if (item.getName().equals(tempColumn.getName()))
				{
					if (item.getTableName().equals(tempColumn.getTableName()))
					{
						if (item.getAlias().equals(tempColumn.getAlias()))
						{
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Returns whether the list held the column; the event fires either way unless a cascade is
	 * running.
	 */
	public boolean removeColumn(ColumnModel column)
	{
		boolean removed = _columnList.remove(column);

		if (!_ignoreQueryChanged)
		{
			fireQueryChanged(this, 1, null);
		}

		return removed;
	}

	public boolean removeColumn(String columnName, String tableName)
	{
		ColumnModel tempColumn = getColumn(columnName, tableName);
		boolean removed = false;

		if (tempColumn != null)
		{
			removed = removeColumn(tempColumn);
		}

		return removed;
	}

	/**
	 * index must be between 1 and size-1; the column swaps places with its predecessor, e.g. index
	 * 2 moves to 1.
	 */
	public void moveColumnUp(int index)
	{
		ColumnModel column = _columnList.get(index);
		_columnList.remove(index);
		_columnList.add(index - 1, column);
		
		fireQueryChanged(this, 28, null);
	}

	/**
	 * index must be between 0 and size-2, e.g. index 2 in a five-column list moves to 3.
	 */
	public void moveColumnDown(int index)
	{
		ColumnModel column = _columnList.get(index);
		_columnList.remove(index);
		_columnList.add(index + 1, column);
		
		fireQueryChanged(this, 28, null);
	}

	/**
	 * Returns the first column whose alias equals item exactly (case-sensitive), or null.
	 */
	public ColumnModel matchColumnAlias(String item)
	{
		for (int i = 0, size = _columnList.size(); i < size; i++)
		{
			ColumnModel column = _columnList.get(i);

			if (item.equals(column.getAlias()))
			{
				return column;
			}
		}
		
		return null;
	}

	/**
	 * Tests both the alias as given and a double-quoted form, so "e" also matches a stored alias
	 * "\"e\"". Input that is already quoted is used as is; otherwise the quoted form wraps the
	 * untrimmed argument.
	 */
	public TableModel getTableFromAlias(String alias)
	{
		String atAlias = alias.trim();
		
		if (!atAlias.startsWith("\"") || !atAlias.endsWith("\"")) {
			atAlias = "\"" + alias + "\"";
		}
		
		for (int i = 0, size = _tableList.size(); i < size; i++)
		{
			TableModel curTable = _tableList.get(i);

			if (alias.equals(curTable.getAlias())
				|| atAlias.equals(curTable.getAlias()))
			{
				return curTable;
			}
		}

		return null;
	}

	public void addOrderColumn(OrderModel column)
	{
		if (!orderColumnExists(column))
		{
			_orderList.add(column);
			fireQueryChanged(this, 15, null);
		}
	}

	/**
	 * An order entry is a duplicate only if column name, column alias, table name and table alias
	 * all match.
	 */
	public boolean orderColumnExists(OrderModel item)
	{
		if (item != null)
		{
			for (int i = 0, size = _orderList.size(); i < size; i++)
			{
				OrderModel tempOrder = _orderList.get(i);

				if (item.getName().equals(tempOrder.getName()))
				{
					if (item.getColumnModel().getAlias().equals(tempOrder.getColumnModel().getAlias()))
					{
						if (item.getTableName().equals(tempOrder.getTableName()))
						{
							if (item.getTableModel().getAlias().equals(tempOrder.getTableModel().getAlias()))
							{
								return true;
							}
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Like removeGroupBy, the event is suppressed during removeTable's cascade.
	 */
	public void removeOrderColumn(OrderModel item)
	{
		_orderList.remove(item);

		if (!_ignoreQueryChanged)
		{
			fireQueryChanged(this, 16, null);
		}
	}

	public void removeOrderColumn(String columnName, String tableName)
	{
		OrderModel tempOrder = getOrderModel(columnName, tableName);

		if (tempOrder != null)
		{
			removeOrderColumn(tempOrder);
		}
	}

	/**
	 * Matches by identity with the ColumnModel instance, not by name.
	 */
	public OrderModel getOrderModel(ColumnModel column)
	{
		for (int i = 0, size = _orderList.size(); i < size; i++)
		{
			OrderModel order = _orderList.get(i);

			if (column == order.getColumnModel())
			{
				return order;
			}
		}

		return null;
	}

	/**
	 * calculateQuery writes a true direction as ASC and false as DESC, so this toggles between the
	 * two.
	 */
	public void invertOrderDirection(OrderModel om)
	{
		om.setDirection(!om.getDirection());
		fireQueryChanged(this, 17, null);
	}

	/**
	 * Column name and table name must both match exactly; aliases are not considered here, unlike
	 * getColumn.
	 */
	public OrderModel getOrderModel(String columnName, String tableName)
	{
		for (int i = 0, size = _orderList.size(); i < size; i++)
		{
			OrderModel tempOrder = _orderList.get(i);

			if (columnName.equals(tempOrder.getName()))
			{
				if (tableName.equals(tempOrder.getTableName()))
				{
					return tempOrder;
				}
			}
		}

		return null;
	}

	/**
	 * Fires no event. The value must not be null because calculateQuery calls length() on it.
	 */
	public void setComments(String queryComments)
	{
		_comments = queryComments;
	}

	public String getComments()
	{
		return _comments;
	}

	public void addQueryModelListener(QueryModelListener list)
	{
		_listenerList.add(QueryModelListener.class, list);
	}

	public void removeQueryModelListener(QueryModelListener list)
	{
		_listenerList.remove(QueryModelListener.class, list);
	}

	/**
	 * EventListenerList keeps class/listener pairs in one flat array, so stepping back by two from
	 * the end visits the most recently added listener first. The event is built lazily, once, and
	 * shared by all listeners; with no listeners or in quiet mode none is created.
	 */
	public void fireQueryChanged(Object source, int type, EventObject originalEvent)
	{
		if (!_quietMode)
		{
			Object[] listeners = _listenerList.getListenerList();
			QueryModelEvent e = null;

			for (int i = listeners.length - 2; i >= 0; i -= 2)
			{
				if (listeners[i] == QueryModelListener.class)
				{
					if (e == null)
					{
						e = new QueryModelEvent(source, type, originalEvent);
					}

					((QueryModelListener) listeners[i + 1]).queryChanged(e);
				}
			}
		}
	}

	/**
	 * Passes the table event's own type code through unchanged and keeps the table event as the
	 * original event.
	 */
	public void tableChanged(TableModelEvent e)
	{
		fireQueryChanged(this, e.getType(), e);
	}

	/**
	 * Quiet mode blocks every event, including forwarded table and join events; turning it off
	 * again does not fire a catch-up event.
	 */
	public void setQuietMode(boolean flag)
	{
		_quietMode = flag;
	}

	public boolean isQuietMode()
	{
		return _quietMode;
	}

	/**
	 * Dump the query.
	 */
	public void dump()
	{
		// Prints the model to standard output and ends with the generated SQL.
		System.out.println("Query:");

		if (_distinct)
		{
			System.out.println("Distinct");
		}

		if (_topRows != -1)
		{
			System.out.println("Top " + _topRows);
		}

		if (_startAtRow != -1)
		{
			System.out.println("Start at " + _startAtRow);
		}

		System.out.println("number of Columns: " + _columnList.size());

		for (int i = 0, size = _columnList.size(); i < size; i++)
		{
			// The casts here and for tables and order entries require the Default implementations;
			// any other implementation throws ClassCastException.
			DefaultColumnModel column = (DefaultColumnModel) _columnList.get(i);
			System.out.print("\tColumn: ");
			System.out.println(column.getName() + "\tAlias: " + column.getAlias() + "\tComputed?: " + column.isComputed());

			String tableName = column.getTableName();

			if (tableName != null)
			{
				System.out.print("\t\tBelongs to table: " + tableName);
			}
			else
			{
				String prefix = column.getPrefix();

				if (prefix.length() > 0)
				{
					System.out.println("Table Name found from prefix: " + prefix);
				}
			}

			System.out.println();
		}

		System.out.println("Into: number of variables: " + _intoList.size());
		for (int i = 0, size = _intoList.size(); i < size; i++)
		{
			String variable = _intoList.get(i);
			System.out.println(variable);
		}

		System.out.println("number of Tables: " + _tableList.size());

		//iterate through the tableList and dump out the names and aliases
		for (int i = 0, size = _tableList.size(); i < size; i++)
		{
			DefaultTableModel table = (DefaultTableModel) _tableList.get(i);

			if (table == null)
			{
				System.out.println("Table " + i + " is null");
			}
			else
			{
				System.out.println("\tTable: " + table.getFullName());
				System.out.println("\t\tAlias: " + table.getAlias());
			}

			List aliases = table.getColumnAliases();

			if (aliases.size() > 0)
			{
				System.out.print("\t\tAliases for the columns: ");

				for (int aliasCnt = 0, asize = aliases.size(); aliasCnt < asize; aliasCnt++)
				{
					System.out.print((String) aliases.get(aliasCnt) + ",  ");
				}

				System.out.println();
			}
		}

		System.out.println("Join: ");
		String j = _joinModel.getJoinStatement();
		System.out.println("\t" + j);

		System.out.println("Where: " + getWhereClause());

		System.out.println("Group By: number of elements: " + _groupByList.size());
		for (int i = 0, size = _groupByList.size(); i < size; i++)
		{
			GroupByModel item = _groupByList.get(i);
			System.out.println("\tGroup By Element: " + item);
		}

		System.out.println("Having: " + getHavingClause());

		System.out.println("Order By: number of elements: " + _orderList.size());
		for (int i = 0, size = _orderList.size(); i < size; i++)
		{
			DefaultOrderModel item = (DefaultOrderModel) _orderList.get(i);
			System.out.print("\tOrder By Element: ");
			System.out.print(item.getName() + " ");
			if (item.getDirection())
			{
				System.out.println("ASC");
			}
			else
			{
				System.out.println("DESC");
			}
		}

		System.out.println(getSQLQuery());
	}

	/**
	 * Produce the SQL query string based on the underlying structure.
	 */
	private String calculateQuery()
	{
		// When the select list is empty, the whole SELECT part is skipped and only the comments
		// are returned.
		StringBuffer query = new StringBuffer();

		//To form the query "SELECT" has to be the first token.
		if (_columnList.size() > 0)
		{
			query.append("SELECT ");

			if (_distinct)
			{
				query.append("DISTINCT ");
			}

			// a top of 0 rows is written as FIRST
			if (_topRows == 0)
			{
				query.append("FIRST ");
			}
			else if (_topRows > 0)
			{
				query.append("TOP ").append(_topRows).append(" ");

				// start_at can only be used with top
				if (_startAtRow > 1)
				{
					query.append("START AT ").append(_startAtRow).append(" ");
				}
			}

			// write a bare * only when every selected column is a star column
			// and there are at least as many of them as tables
			
			boolean allStar = true;
			for (int i = 0, lim = _columnList.size(); i < lim && allStar; i++)
			{
				ColumnModel cm = _columnList.get(i);
				if (!cm.getName().endsWith("*"))
				{
					allStar = false;
				}
			}

			// e.g. two tables and a single column "t1.*" give 1 < 2, so the column is listed;
			// "t1.*" and "t2.*" together collapse to a bare *.
			if (!allStar || _columnList.size() < _tableList.size())
			{
				int size = _columnList.size();

				if (size > 0)
				{
					for (int i = 0; i < size; ++i)
					{
						ColumnModel col = _columnList.get(i);
	
						// Computed columns are emitted verbatim as expressions; plain columns use
						// their quoted name.
						query.append(col.isComputed() ? col.getName() : col.getQuotedName());
	
						String alias = col.getAlias();
	
						if (alias != null && alias.length() > 0)
						{
							// The alias is always double-quoted, e.g. alias total becomes AS
							// "total".
							query.append(" AS ").append("\"").append(alias).append("\"");
						}
	
						if (i < size - 1)
						{
							query.append(",\n");
						}
					}
				}
			}
			else
			{
				query.append("*");
			}

			int size = _intoList.size();
			if (size > 0)
			{
				query.append("\nINTO ");
				for (int i = 0; i < size; ++i)
				{
					query.append(_intoList.get(i));
					
					if (i < size - 1)
					{
						query.append(", ");
					}
				}
			}

			// No FROM text is built from _tableList here; the table part of the statement comes
			// entirely from the join model's statement text.
			String join = _joinModel.getJoinStatement().trim();
			if (join.length() > 0)
			{
				query.append("\n").append(join);
			}

			if (_whereClause.length() > 0)
			{
				query.append("\nWHERE ").append(_whereClause);
			}

			size = _groupByList.size();
			if (size > 0)
			{
				query.append("\nGROUP BY ");
				if (_groupByAll)
				{
					query.append("ALL ");
				}
				
				// e.g. entries a and b with grouping sets on give "GROUP BY GROUPING SETS
				// (a,\nb)"; ALL, if set, comes before GROUPING SETS.
				if (_groupingSets) {
					query.append("GROUPING SETS (");
				}

				for (int i = 0; i < size; ++i)
				{
					GroupByModel item = _groupByList.get(i);

					query.append(item.getQuotedName());

					if (i < size - 1)
					{
						query.append(",\n");
					}
				}
				
				if (_groupingSets) {
					query.append(")");
				}
			}

			if (_havingClause.length() > 0)
			{
				query.append("\nHAVING ").append(_havingClause);
			}

			size = _orderList.size();
			if (size > 0)
			{
				query.append("\nORDER BY ");
				for (int i = 0; i < size; ++i)
				{
					OrderModel item = _orderList.get(i);

					query.append(item.getQuotedName()).append(" ");

					if (item.getDirection())
					{
						query.append("ASC ");
					}
					else
					{
						query.append("DESC ");
					}

					if (i < size - 1)
					{
						query.append(",\n");
					}
				}
			}
		}

		// Comments are appended even when there are no columns, so the result can be comment text
		// only.
		if (_comments.length() > 0)
		{
			query.append("\n").append(_comments);
		}

		return query.toString();
	}

	/**
	 * Checks whether the name, with any surrounding "" or [] stripped,
	 * is already used as a table or column name or alias.
	 */
	public boolean isAliasInUse(String alias)
	{
		boolean inUse = false;

		String newAlias = alias.trim();

		// Strips exactly one matching pair of quotes or brackets, e.g. "[x]" becomes x; a mixed
		// pair such as "\"x]" is left as is.
		if ((newAlias.startsWith("\"") && newAlias.endsWith("\"")) || (newAlias.startsWith("[") && newAlias.endsWith("]")))
		{
			newAlias = newAlias.substring(1, newAlias.length() - 1);
		}

		// A name that is empty after stripping is never reported as in use.
		if (newAlias.length() == 0)
		{
			return inUse;
		}

		for (int i = 0, size = _tableList.size(); i < size; i++)
		{
			TableModel tm = _tableList.get(i);

			String tempAlias = tm.getAlias();

			if ((tempAlias.startsWith("\"") && tempAlias.endsWith("\"")) || (tempAlias.startsWith("[") && tempAlias.endsWith("]")))
			{
				tempAlias = tempAlias.substring(1, tempAlias.length() - 1);
			}

			// Table names and stripped aliases are compared case-sensitively; getAlias must not
			// return null.
			if (tm.getName().equals(newAlias) || tempAlias.equals(newAlias))
			{
				inUse = true;
				break;
			}
		}

		for (int i = 0, size = _columnList.size(); i < size; i++)
		{
			ColumnModel cm = _columnList.get(i);

			String tempAlias = cm.getAlias();

			if ((tempAlias.startsWith("\"") && tempAlias.endsWith("\"")) || (tempAlias.startsWith("[") && tempAlias.endsWith("]")))
			{
				tempAlias = tempAlias.substring(1, tempAlias.length() - 1);
			}

			// Column names are checked as well as aliases, so a generated alias will not collide
			// with a selected column's name.
			if (cm.getName().equals(newAlias) || tempAlias.equals(newAlias))
			{
				inUse = true;
				break;
			}
		}

		return inUse;
	}

	/**
	 * Methods for making unique alias names.
	 */
	public String generateTableAlias(String baseName)
	{
		// The counter starts at 0, e.g. base "emp" with emp0 taken yields "\"emp1\"". The loop
		// ends because only a finite number of names and aliases can be in use. Since isAliasInUse
		// strips quotes, the quoted result still collides with later checks of the plain name.
		int count = 0;
		boolean unique = false;
		String alias = "";

		while (!unique)
		{
			//Try the next numbered name until one is not in use.
			alias = baseName + String.valueOf(count++);

			if (!isAliasInUse(alias))
			{
				unique = true;
			}
		}

		return "\"" + alias + "\"";
	}

	public String generateColumnAlias(String baseName)
	{
		// Same search as generateTableAlias, but the result is returned without quotes.
		int count = 0;
		boolean unique = false;
		String alias = "";

		while (!unique)
		{
			//Try the next numbered name until one is not in use.
			alias = baseName + String.valueOf(count++);

			if (!isAliasInUse(alias))
			{
				unique = true;
			}
		}

		return alias;
	}

	public JoinModel getJoinModel()
	{
		return _joinModel;
	}

	/**
	 * Moves the tree listener from the old join model to the new one; no query event is fired for
	 * the swap itself, and joinModel must not be null.
	 */
	public void setJoinModel(JoinModel joinModel)
	{
		if (_joinModel != null)
		{
			_joinModel.removeTreeModelListener(this);
		}

		_joinModel = joinModel;
		_joinModel.addTreeModelListener(this);
	}

	/**
	 * TreeModelListener methods for changes in the join model.
	 */
	public void treeNodesChanged(TreeModelEvent e)
	{
		// Node changes and structure changes are reported with the same event type.
		fireQueryChanged(this, 22, e);
	}

	public void treeNodesInserted(TreeModelEvent e)
	{
		fireQueryChanged(this, 19, e);
	}

	public void treeNodesRemoved(TreeModelEvent e)
	{
		fireQueryChanged(this, 20, e);
	}

	public void treeStructureChanged(TreeModelEvent e)
	{
		fireQueryChanged(this, 22, e);
	}

	/**
	 * Factory methods for the model objects; subclasses may override them
	 * to return specialized versions of the Models.
	 */
	public TableModel newTableModel(String name)
	{
		return new DefaultTableModel(name);
	}

	public TableModel newTableModel(String name, String alias, String index)
	{
		return new DefaultTableModel(name, alias, index);
	}

	public TableModel newTableModel(String name, List<String> columnAliases)
	{
		return new DefaultTableModel(name, columnAliases);
	}

	/**
	 * Returns a new join model and does not install it; setJoinModel does that.
	 */
	public JoinModel newJoinModel(boolean leftSide, QueryModel model)
	{
		return new DefaultJoinModel(leftSide, model);
	}

	public ColumnModel newColumnModel(TableModel table, String name, List<String> columnAliases, boolean computed)
	{
		return new DefaultColumnModel(table, name, columnAliases, computed);
	}

	public ColumnModel newColumnModel(TableModel table, String name, boolean computed)
	{
		return new DefaultColumnModel(table, name, computed);
	}

	public ColumnModel newColumnModel(TableModel table, String name)
	{
		return new DefaultColumnModel(table, name);
	}

	public OrderModel newOrderModel(ColumnModel columnModel, boolean direction)
	{
		return new DefaultOrderModel(columnModel, direction);
	}

	public OrderModel newOrderModel(int index, boolean direction)
	{
		return new DefaultOrderModel(index, direction);
	}

	//Member variables.
	String _sqlQuery = "";

	/**
	 * Written after the generated query; must stay non-null for calculateQuery.
	 */
	String _comments = "";
	
	//Query variables
	boolean _distinct = false;

	/**
	 * Only stored and reported back; calculateQuery decides on * from the column names, not from
	 * this flag.
	 */
	boolean _allColumns = false;

	/**
	 * -1 means unset, both here and in _startAtRow; dump prints these two only when they differ
	 * from -1.
	 */
	int _topRows = -1;

	int _startAtRow = -1;

	/**
	 * Starts as "" so calculateQuery can call length() before any setter runs, as with
	 * _whereClause.
	 */
	String _havingClause = "";

	List<String> _intoList = new ArrayList<String>();

	List<GroupByModel> _groupByList = new ArrayList<GroupByModel>();

	/**
	 * When true, calculateQuery wraps all GROUP BY entries in a single GROUPING SETS (...) list.
	 */
	boolean _groupingSets = false;
	
	boolean _groupByAll = false;

	List<OrderModel> _orderList = new ArrayList<OrderModel>();

	//Model variables
	List<TableModel> _tableList = new ArrayList<TableModel>();

	List<ColumnModel> _columnList = new ArrayList<ColumnModel>();

	String _whereClause = "";

	/**
	 * Holds only QueryModelListener entries, added and removed through the listener methods.
	 */
	EventListenerList _listenerList = new EventListenerList();

	//When set, no query change events are fired.
	boolean _quietMode = false;

	//Used to minimize calls to fireQueryChanged, set true when doing cascading removes.
	boolean _ignoreQueryChanged = false;

	//Whether the query has been cancelled.
	boolean _cancelled = false;

	//The JoinModel.
	JoinModel _joinModel = null;
	
	//Whether a semicolon is appended to the generated query.
	boolean _appendSemicolon = false;
}
