package com.sybase.storedProcedureParameterTable;

import com.sybase.util.Dbg;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * This is a JTable specific to displaying stored procedure information
 * and creating a call statement with the data.
 *
 * Note that this class is NOT supposed to be re-used between different
 * stored procedures/statements. It is to be created, populated and THEN
 * used.
 */
public class StoredProcedureParameterTable extends JTable
{
  // Private data members.
  private TabAction _tabAction = null;
  /**
   * Both action instances are kept so the table holds the same objects that are registered in its
   * action map.
   */
  private ShiftTabAction _shiftTabAction = null;


  // An action listener for the tab key
  static class TabAction extends AbstractAction
  {
    private final StoredProcedureParameterTable table;

    TabAction (StoredProcedureParameterTable spt)
    {
      super();
      table = spt;
    }
    public void actionPerformed(ActionEvent e)
    {
      table.handleTab(e);
    }
  }

  // An action listener for the shift tab key
  static class ShiftTabAction extends AbstractAction
  {
    private final StoredProcedureParameterTable table;

    ShiftTabAction (StoredProcedureParameterTable spt)
    {
      super();
      table = spt;
    }
    public void actionPerformed(ActionEvent e)
    {
      table.handleShiftTab(e);
    }
  }


  /**
   * Constructor.
   */
  public StoredProcedureParameterTable(Connection connection, String ownerName, String procedureName, String databaseName) throws SQLException
  {
   try
   {
      setModel(new StoredProcedureParameterTableModel (connection, ownerName, procedureName, databaseName));
      setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
      getTableHeader().setReorderingAllowed(false);
      setRowSelectionAllowed(false);
      // Starts on row 0. Column 1 would be forced by the override below anyway.
      changeSelection(0, 1, false, false);
    }
    catch (SQLException ex)
    {
      if (false && dbgEnabled())
      {
        Dbg.printlnEx(ex, "Could not create table model");
      }
      // Rethrown so the caller sees that the table could not be built.
      throw ex;
    }

    // Set up actions and key bindings for tab and shift-tab navigation.
    InputMap iMap = getInputMap();
    // Binding TAB and shift-TAB here replaces JTable's default move-to-next-cell handling with
    // handleTab and handleShiftTab. The key names must match the action map entries below.
    iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "spptTAB");
    iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), "shift spptTAB");
    ActionMap aMap = getActionMap();

    _tabAction = new TabAction(this);
    aMap.put ("spptTAB", _tabAction);
    
    _shiftTabAction = new ShiftTabAction(this);
    aMap.put ("shift spptTAB", _shiftTabAction);

    // Make the viewport about 8 rows high.
    Dimension d = super.getPreferredScrollableViewportSize();
    // Only the height changes, e.g. a row height of 16 gives 128 pixels; the width is kept from
    // the superclass.
    d.height = 8*getRowHeight();
    super.setPreferredScrollableViewportSize(d);
  }

  /** 
   * This version of the method <code>changeSelection</code> will NOT select
   * a column other than column #1, no matter if it told to or not.
   *
   * This will in effect cause:
   *   1) Tabbing out of a cell to actually go to the next row.
   *   2) Traveling through the model to only use column #1.
   */
  public void changeSelection(int rowIndex,
                              int columnIndex,
                              boolean toggle,
                              boolean extend)
  {
    // Column 1 is always selected, so cell-to-cell moves become row-to-row moves.
    super.changeSelection(rowIndex, 1, toggle, extend);
  }


  /**
   * Returns the model's tool tip text for the row under the mouse.
   *
   *@see javax.swing.JTable#getToolTipText
   */
  public String getToolTipText(MouseEvent event)
  {
    String text = null;

    java.awt.Point p = event.getPoint();
    int row = rowAtPoint (p);
    // rowAtPoint gives -1 outside any row, and then there is no tool tip.
    if (row != -1)
    {
      TableModel model = this.getModel();
      if (model != null && model instanceof StoredProcedureParameterTableModel)
      {
        text = ((StoredProcedureParameterTableModel)model).getToolTipText(row);
      }
    }
    return text;
  }


  /**
   * @return the call statement.
   */
  public String getCallStatement()
  {
    String callStatement = null;

    // Commit any pending edit first.
    if (isEditing())
    {
      // Otherwise the text still in the open editor would be missing from the model and from the
      // statement.
      getCellEditor().stopCellEditing();
    }

    TableModel model = this.getModel();
    if (model != null && model instanceof StoredProcedureParameterTableModel)
    {
      callStatement = ((StoredProcedureParameterTableModel)model).getCallStatement();
    }
    return callStatement;
  }


  /**
   * Handle a side-effect of making the table only one column wide; tab/shift tab
   * key behaviours.
   * @param evt the action event
   */
  final void handleTab(ActionEvent evt)
  {
    // The editing row takes priority over the selected row, and both are -1 when absent. With 3
    // rows, TAB on rows 0 or 1 (or none) moves down, and on row 2 focus leaves the table.
    int i = getEditingRow();
    if (i == -1)
    { // Cell is not in edit mode.
      i = this.getSelectedRow();
    }

    if (i == (-1) || i != this.getRowCount()-1)
    { // Should just move down.
      // selectNextRow is JTable's standard action name. The null check covers a map without it.
      ActionListener action = getActionMap().get("selectNextRow");
      if (action != null)
      {
        action.actionPerformed(evt);
      }
    }
    else
    { // Transfer forward.
      transferFocus();
    }
  }


  /**
   * Handle a side-effect of making the table only one column wide; tab/shift tab
   * key behaviours.
   * @param evt the action event
   */
  final void handleShiftTab(ActionEvent evt)
  {
    // This mirrors handleTab: row 0 sends focus backward, and any other row (or none) moves up.
    int i = getEditingRow();
    if (i == -1)
    { // Cell is not in edit mode.
      i = this.getSelectedRow();
    }

    if (i == (-1) || i != 0)
    { // Should just move up.
      ActionListener action = getActionMap().get("selectPreviousRow");
      if (action != null)
      {
        action.actionPerformed(evt);
      }
    }
    else
    { // Transfer backward.
      transferFocusBackward();
    }
  }


  /**
   * @return true if debugging is enabled for this class and package
   */
  static boolean dbgEnabled()
  {
    return false && Dbg.isMessageTypeEnabled("com.sybase.storedProcedureParameterTable");
  }
}
