/*
 * Shows a modal grid of a table's columns against three permissions (select, update, references),
 * lets the user cycle each cell through empty, granted and granted-with-grant-option, and writes
 * the result back to permission objects when the dialog is accepted. showDialog builds the
 * controller, whose constructor creates the single page. The page fills the grid in _init from the
 * column list and the permission vectors. Mouse press/release pairs and the space key change
 * cells, and deploy maps each cell's icon back to grant, grantWithGrant or revoke. The column list
 * and the vectors share one index: _columnPerms[p].get(i) is permission p of column i.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyMultiColumnLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

class TableColumnPermissionsDialog extends SQLAnyBaseDialogController {
	/**
	 * Each legend row pairs a column abbreviation with its permission name. The first two rows
	 * also pair a grid icon with its meaning, and the third row leaves those two cells null.
	 */
	private static final Object[][] STRS_LEGEND = {
		{ Support.getString("LABC_SELECT_ABBREV"), Support.getString("LABL_SELECT"), new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon("permgrant20x12", 1006), ":"), Support.getString("LABL_GRANT") },
		{ Support.getString("LABC_UPDATE_ABBREV"), Support.getString("LABL_UPDATE"), new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon("permwithgrant20x12", 1006), ":"), Support.getString("LABL_WITH_GRANT_OPTION") },
		{ Support.getString("LABC_REFERENCES_ABBREV"), Support.getString("LABL_REFERENCES"), null, null },
	};
	
	private PermissionBO _perm;
	private TableBO _tableBO;
	private ArrayList _columns;
	/**
	 * Indexed 0..2 in the order of grid columns 1..3; _init and deploy read all three, and each
	 * Vector must hold at least _columnCount entries aligned with _columns.
	 */
	private Vector[] _columnPerms;
	/**
	 * Row count of the grid; _init and deploy both loop over exactly this many columns.
	 */
	private int _columnCount;
	
	private TableColumnPermissionsDialog(SCDialogSupport dialogSupport, PermissionBO perm, TableBO tableBO, ArrayList columns, Vector[] columnPerms) {
		// One-slot page array; the slot is filled at the end of this constructor, once the fields
		// the page reads in _init are set.
		super(dialogSupport, new SCPageController[1]);
		_perm = perm;
		_tableBO = tableBO;
		_columns = columns;
		_columnPerms = columnPerms;
		_columnCount = _columns.size();
		
		_pageControllers[0] = new TableColumnPermissionsDialogPage(dialogSupport);
	}
	
	static boolean showDialog(Window owner, PermissionBO perm, TableBO tableBO, ArrayList columns, Vector[] columnPerms) {
		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
		TableColumnPermissionsDialog dialogCtlr = new TableColumnPermissionsDialog(dialogSupport, perm, tableBO, columns, columnPerms);
		dialogSupport.setDialogController(dialogCtlr);
		dialogSupport.setTitle(Support.getString("TABLE_COLUMN_PERMS_DLG_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);
		// The result is whatever render reports for the modal session.
		return dialogSupport.render();
	}
	
	/**
	 * Drops references to the caller's lists and business objects before the base class releases
	 * the pages.
	 */
	public void releaseResources() {
		_perm = null;
		_tableBO = null;
		_columns = null;
		_columnPerms = null;
		super.releaseResources();
	}
	
	/**
	 * The page is its own listener for row selection, mouse presses and releases, the space key on
	 * the table and the details button.
	 */
	private class TableColumnPermissionsDialogPage extends SQLAnyBasePageController implements ListSelectionListener, MouseListener, ActionListener {
		private SQLAnyTable columnsTable;
		private SybButton detailsButton;
		private SybLabel columnsTextLabel;
		private SQLAnyMultiColumnLabel legendLabel;
		
		private TableColumnPermissionsDialogPage(SCDialogSupport dialogSupport) {
			super(dialogSupport);

			//create the table to show the permissions and add it to the panel
			columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
				new SQLAnyTableColumnInfo(
					Support.getString("TBLH_NAME"),
					Support.getString("TBLH_NAME_TTIP")),
				new SQLAnyTableColumnInfo(
					Support.getString("TBLH_SELECT_ABBREV"),
					Support.getString("TBLH_SELECT_ABBREV_TTIP"),
					Icon.class),
				new SQLAnyTableColumnInfo(
					Support.getString("TBLH_UPDATE_ABBREV"),
					Support.getString("TBLH_UPDATE_ABBREV_TTIP"),
					Icon.class),
				new SQLAnyTableColumnInfo(
					Support.getString("TBLH_REFERENCES_ABBREV"),
					Support.getString("TBLH_REFERENCES_ABBREV_TTIP"),
					Icon.class), }, 0xfffd);
			// Sets the scroll pane's preferred size to 200 by 200; the panel gives it all extra
			// space through its 1.0 weights.
			columnsTable.getScrollPane().setPreferredSize(new Dimension(200, 200));

			columnsTextLabel = new SybLabel(Support.getString("TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS"));
			columnsTextLabel.setLabelFor(columnsTable);
			
			_panel.add(columnsTextLabel,
					0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(columnsTable.getScrollPane(),
					0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
			
			//create the details button and add it to the panel
			detailsButton = new SybButton(Support.getString("TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS"));
			_panel.add(detailsButton,
					0, 2, 1, 1, 0.0, 0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			
			legendLabel = new SQLAnyMultiColumnLabel(STRS_LEGEND);
			legendLabel.setIntercellSpacing(new Dimension(5, 0));
			legendLabel.setExtraIntercolumnSpacing(new int[] { 0, 10, 0 });
			_panel.add(legendLabel,
					0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			
			_init();
		}
		
		private void _init() {
			TableColumnModel columnModel = columnsTable.getColumnModel();
			// Column 0 is the name; every later column holds a permission icon.
			int colCount = columnsTable.getColumnCount();
			
			//set the icon cell renderer for the permission columns
			for(int i = 1; i < colCount; ++i) {
				// Each permission column is sized to fit the empty icon, so it stays narrow
				// whatever the header text is.
				columnModel.getColumn(i).setCellRenderer(new ASAPermissionsGridTableCellRenderer(columnsTable));
				columnsTable.setColumnWidthToFit(i, new Object[] { ASAPermissionsGridIcon.ICON_EMPTY });
			}
			
			for(int colIndex = 0; colIndex < _columnCount; ++colIndex) {
				//add a col row to the table
				Column column = (Column)_columns.get(colIndex);
				// Row i is added in the same order as _columns index i. The ColumnBO kept as user
				// data in column 0 is what _showColumnDetails reads back.
				columnsTable.addRow(new Object[] {
					new SQLAnyIconTextUserData(
						column.isInPrimaryKey() ? ColumnBO.ICON_PKEY : ColumnBO.ICON_COLUMN,
						column.getName(),
						new ColumnBO(_tableBO, column)) });
				
				for(int permIndex = 0; permIndex < 3; ++permIndex) {
					ColumnPermissionBO perm = (ColumnPermissionBO)_columnPerms[permIndex].get(colIndex);
					ASAPermissionsGridIcon icon;
					// With-grant is tested before granted, so a permission reporting both shows
					// the with-grant icon.
					if(perm.isWithGrant()) {
						icon = ASAPermissionsGridIcon.ICON_WITH_GRANT;
					} else if(perm.isGranted()) {
						icon = ASAPermissionsGridIcon.ICON_GRANT;
					} else {
						icon = ASAPermissionsGridIcon.ICON_EMPTY;
					}
					// permIndex + 1 skips the name column; for example, update (index 1) lands in
					// grid column 2.
					columnsTable.setValueAt(icon, colIndex, permIndex + 1);
				}
			}
			
			columnsTable.addListSelectionListener(this);
			columnsTable.addMouseListener(this);
			// The space key reaches actionPerformed with the table as source, which toggles the
			// selected cell.
			columnsTable.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
			detailsButton.addActionListener(this);
		}
		
        public void enableComponents() {
        	detailsButton.setEnabled(columnsTable.getSelectedRowCount() > 0);
        }
        
        /**
         * Opens one details dialog per selected row, in the order getSelectedRows returns them.
         */
        private void _showColumnDetails() {
        	//get the selected rows
        	int[] rows = columnsTable.getSelectedRows();
        	int colCount = rows.length;

        	//show the column details dialog for each selected row
        	for(int i = 0; i < colCount; ++i) {
        		ColumnBO columnBO = (ColumnBO)columnsTable.getUserDataAt(rows[i], 0);
        		ColumnDetailsDialog.showDialog(getJDialog(), columnBO.getColumn());
        	}
        }
        
        private void _changePermission(int row, int col) {
        	// Column 0 (the name) and -1 (no column) never change a permission.
        	if(col < 1) {
        		return;
        	}
        	
        	//update the visual part of the permission according to the general rules
        	ASAPermissionsGridIcon icon = (ASAPermissionsGridIcon)columnsTable.getValueAt(row, col);
        	// Cycles empty → grant → with grant → empty; a cell showing grant becomes with grant
        	// on one click and empty on the next.
        	if(icon == ASAPermissionsGridIcon.ICON_EMPTY) {
        		icon = ASAPermissionsGridIcon.ICON_GRANT;
        	} else if(icon == ASAPermissionsGridIcon.ICON_GRANT) {
        		icon = ASAPermissionsGridIcon.ICON_WITH_GRANT;
        	} else {
        		icon = ASAPermissionsGridIcon.ICON_EMPTY;
        	}
        	
        	columnsTable.setValueAt(icon, row, col);
        }

        /**
         * Every permission object is updated on each accept, whether or not its cell changed; this
         * always returns true.
         */
        public boolean deploy() {
        	//update the permission objects according to how the user changed the table
    		for(int colIndex = 0; colIndex < _columnCount; ++colIndex) {
				for(int permIndex = 0; permIndex < 3; ++permIndex) {
					ColumnPermissionBO perm = (ColumnPermissionBO)_columnPerms[permIndex].get(colIndex);
					// Rows were added in model order, so model index colIndex is converted to the
					// view index that getValueAt expects in case the view order differs.
					int rowIndex = columnsTable.convertRowIndexToView(colIndex);
					ASAPermissionsGridIcon icon = (ASAPermissionsGridIcon)columnsTable.getValueAt(rowIndex, permIndex + 1);
					// Any icon other than the two grant icons revokes.
					if(icon == ASAPermissionsGridIcon.ICON_WITH_GRANT) {
						perm.grantWithGrant();
					} else if(icon == ASAPermissionsGridIcon.ICON_GRANT) {
						perm.grant();
					} else {
						perm.revoke();
					}
				}
    		}
    		return true;
    	}

		public void showHelp(boolean shift) {
			Support.showHelpIndex("HELP_SA_TABLE_COLUMN_PERMS_DLG", _dialogSupport, shift);
		}

		/**
		 * Undoes each registration made in _init before destroying the table.
		 */
		public void releaseResources() {
			columnsTable.removeListSelectionListener(this);
			columnsTable.removeMouseListener(this);
			columnsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
			detailsButton.removeActionListener(this);
			columnsTable.destroy();
			super.releaseResources();
		}

		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}
		
		/**
		 * Cell under the last mouse press; -1 means no cell.
		 */
		int _pressedRow = -1;
		int _pressedColumn = -1;
		
		public void mouseClicked(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
			Point point = e.getPoint();
			
			_pressedRow = columnsTable.rowAtPoint(point);
			_pressedColumn = columnsTable.columnAtPoint(point);
		}

		/**
		 * A multi-click release on the name column opens details. Any other release toggles the
		 * cell only when it is the same valid cell as the press, so dragging between cells changes
		 * nothing.
		 */
		public void mouseReleased(MouseEvent e) {
			Point point = e.getPoint();
			
			//if the release and presses happen on the same cell, then modify it
			int row = columnsTable.rowAtPoint(point);
			int col = columnsTable.columnAtPoint(point);
			// On a permission column, a double-click takes the second branch, so each release
			// toggles once.
			if(col == 0 && e.getClickCount() > 1) {
				_showColumnDetails();
			} else if(row >= 0 && col >= 0 && row == _pressedRow && col == _pressedColumn) {
				_changePermission(row, col);
			}
		}

		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			
			if(source == columnsTable) {
				_changePermission(columnsTable.getSelectedRow(), columnsTable.getSelectedColumn());
			} else if(source == detailsButton) {
				_showColumnDetails();
			}
		}
	}
}
