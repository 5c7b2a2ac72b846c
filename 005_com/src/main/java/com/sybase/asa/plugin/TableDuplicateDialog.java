/*
 * Copies an existing table under a new name, owner and, for type 0 tables only, dbspace.
 * showDialog picks a title from the table type, and the controller's constructor builds the single
 * page. The page lays out a read-only "original" group and an editable "copy" group, then _init
 * fills the combo boxes and the defaults. Edits to the name field re-evaluate the OK button
 * through the document listener. deploy duplicates the table object, applies the fields, creates
 * the table, registers it with the table set and hands the new TableBO back through the ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TableDuplicateDialog extends SQLAnyBaseDialogController {
	private TableBO _tableBO;
	private Table _table;
	/**
	 * Cached table type; 0 is the only type for which the dbspace controls are shown and a dbspace
	 * is set on the copy.
	 */
	private byte _type;
	private DatabaseBO _databaseBO;
	private Database _database;
	/**
	 * Out-parameter: deploy stores the created TableBO in its object field, and only on success.
	 */
	private ObjectRef _newItem;
	
	static boolean showDialog(Window owner, TableBO tableBO, DatabaseBO databaseBO, ObjectRef newItem) {
		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
		
		//load the appropriate title
		String titleKey;
		// Types 0, 1 and 2 each have their own title key; any other value falls back to the type 0
		// title.
		switch(tableBO.getTable().getType()) {
			case 0:
				titleKey = "TABLE_DUP_DLG_WINT_TABLE";
				break;
			case 1:
				titleKey = "TABLE_DUP_DLG_WINT_GBLTEMP";
				break;
			case 2:
				titleKey = "TABLE_DUP_DLG_WINT_PROXY";
				break;
			default:
				titleKey = "TABLE_DUP_DLG_WINT_TABLE";
				break;
		}
		
		try {
			// Building the controller builds the page, whose _init loads owners and dbspaces and
			// may throw. The error is then shown and false is returned without rendering.
			dialogSupport.setDialogController(new TableDuplicateDialog(dialogSupport, tableBO, databaseBO, newItem));
		} catch(SQLAnyException e) {
			Support.handleSQLAnyException(owner, e);
			return false;
		}
		
		dialogSupport.setTitle(Support.getString(titleKey));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}
	
	private TableDuplicateDialog(SCDialogSupport dialogSupport, TableBO tableBO, DatabaseBO databaseBO, ObjectRef newItem) throws SQLAnyException {
		super(dialogSupport, new SCPageController[1]);
		_tableBO = tableBO;
		_table = tableBO.getTable();
		_type = _table.getType();
		_databaseBO = databaseBO;
		_database = _databaseBO.getDatabase();
		_newItem = newItem;
		
		_pageControllers[0] = new TableDuplicateDialogPage(dialogSupport);
	}
	
	public void releaseResources() {
		_tableBO = null;
		_table = null;
		_databaseBO = null;
		_database = null;
		_newItem = null;
		super.releaseResources();
	}
	
	private class TableDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {
		/**
		 * Created at declaration because it is added to the panel before _init sets its icon.
		 */
		private SybLabel tableIconLabel = new SybLabel();
		private SybLabel originalNameLabel;
		private SybLabel originalOwnerLabel;
		private SybLabel originalDbspaceTextLabel;
		private SybLabel originalDbspaceLabel;
		private SQLAnyTextField copyNameTextField;
		private SQLAnyComboBox copyOwnerComboBox;
		private SybLabel copyDbspaceTextLabel;
		private SQLAnyComboBox copyDbspaceComboBox;
		
		//panels
		private SQLAnyGroupBoxGridBagPanel originalPanel;
			//labels
			private SybLabel originalNameTextLabel;
			private SybLabel originalOwnerTextLabel;
		private SQLAnyGroupBoxGridBagPanel copyPanel;
			private SybLabel copyNameTextLabel;
			private SybLabel copyOwnerTextLabel;
			
		private TableDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
			super(dialogSupport);

			//add the table image
			_panel.add(tableIconLabel,
					0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			
			//create the left panel and add it
			originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));
			
			originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
			originalNameLabel = new SybLabel();
			originalPanel.add(originalNameTextLabel,
					0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			originalPanel.add(originalNameLabel,
					1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			
			originalOwnerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
			originalOwnerLabel = new SybLabel();
			originalPanel.add(originalOwnerTextLabel,
					0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
			originalPanel.add(originalOwnerLabel,
					1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
						
			originalDbspaceTextLabel = new SybLabel(Support.getString("LABC_DBSPACE"));
			originalDbspaceLabel = new SybLabel();
			originalPanel.add(originalDbspaceTextLabel,
					0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
			originalPanel.add(originalDbspaceLabel,
					1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
						
			//have a stretchy component cause the labels to shrink some
			originalPanel.add(Box.createGlue(),
					3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			
			//add the panel
			_panel.add(originalPanel,
					1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			//create the right panel and add it
			copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));
			
			copyNameTextField = new SQLAnyTextField();
			copyNameTextField.setPreferredWidth(200);
			copyNameTextLabel = new SybLabel(Support.getString("TABLE_DUP_DLG_LBCM_NAME"));
			copyNameTextLabel.setLabelFor(copyNameTextField);
			copyPanel.add(copyNameTextLabel,
					0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			copyPanel.add(copyNameTextField,
					1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			
			copyOwnerComboBox = new SQLAnyComboBox(); 
			copyOwnerTextLabel = new SybLabel(Support.getString("TABLE_DUP_DLG_LBCM_OWNER"));
			copyOwnerTextLabel.setLabelFor(copyOwnerComboBox);
			copyPanel.add(copyOwnerTextLabel,
					0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			copyPanel.add(copyOwnerComboBox,
					1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			
			copyDbspaceComboBox = new SQLAnyComboBox();
			copyDbspaceTextLabel = new SybLabel(Support.getString("TABLE_DUP_DLG_LBCM_DBSPACE"));
			copyDbspaceTextLabel.setLabelFor(copyDbspaceComboBox);
			copyPanel.add(copyDbspaceTextLabel,
					0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			copyPanel.add(copyDbspaceComboBox,
					1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
							GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			
			//add the panel
			_panel.add(copyPanel,
					1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			
			//add a custom glue 
			_panel.add(Box.createGlue(),
					0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
						SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			
			_init();
		}
		
		private void _init() throws SQLAnyException {
			
			TableSetBO tableSetBO = _databaseBO.getTableSetBO();
			String tableName = _table.getName();
			

			copyOwnerComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getUserSetBO().getIconTextUserDataItems()));
			
			//if the table supports dbspaces
			//set the dbspace combo box to contain the dbspace IconTextUserData items
			if(_type == 0) {
				// Only type 0 gets dbspace items; for other types the combo stays empty and is
				// hidden below.
				copyDbspaceComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getDbspaceSetBO().getIconTextUserDataItems(1)));
			}
			
			//update the left side with values from the table
			tableIconLabel.setIcon(_tableBO.getLargeImage());
			originalNameLabel.setText(tableName);
			originalOwnerLabel.setText(_table.getOwner());
			
			//set the default name, owner, dbspace
			copyNameTextField.setText(tableSetBO.generateCopyName(1, tableName, Support.getString("SUBT_COPY_SUFFIX")));
			copyOwnerComboBox.setSelectedItem(_database.getCurrentUser());
			
			//if the table supports dbspaces then show them otherwise hide them
			if(_type == 0) {
				originalDbspaceLabel.setText(_table.getDbspace());
				// Preselects the dbspace named "SYSTEM".
				copyDbspaceComboBox.setSelectedItem("SYSTEM");
			} else {
				originalDbspaceTextLabel.setVisible(false);
				originalDbspaceLabel.setVisible(false);
				copyDbspaceTextLabel.setVisible(false);
				copyDbspaceComboBox.setVisible(false);
			}
			
			//add the document listeners
			copyNameTextField.getDocument().addDocumentListener(this);
		}
		
        public void enableComponents() {
        	//enable the ok button
        	setOkButtonEnabled(!copyNameTextField.getText().trim().isEmpty() &&
        				copyOwnerComboBox.getSelectedIndex() != -1);
        }
		
        public boolean deploy() {
        	try {
        		//create the table from the name, owner, dbspace fields
        		Table table = (Table)_table.duplicate();
        		table.setDatabase(_database);
        		table.setName(copyNameTextField.getText().trim());
        		table.setOwner(copyOwnerComboBox.getSelectedString());
        		// Non-type-0 tables get a null dbspace, matching the hidden combo.
        		table.setDbspace(_type == 0 ? copyDbspaceComboBox.getSelectedString() : null);
        		// create runs before addToAll, so the table set only receives a table whose create
        		// call did not throw.
        		table.create();
        		
        		//add the table to the all folder
        		TableBO tableBO = _databaseBO.getTableSetBO().addToAll(table);
        		
        		//set the new item
        		_newItem.object = tableBO;
        		
        		return true;
        	} catch(SAException e) {
        		// On an SAException the error is shown with a create-failed message, _newItem is
        		// left untouched and false is returned.
        		Support.showSAException(getJDialog(), e, Support.getString("TABLE_ERRM_CREATE_FAILED"));
        		return false;
        	}
        }

		public void releaseResources() {
			// Removes the listener added at the end of _init.
			copyNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * All three document callbacks re-evaluate the OK button, so any insert, removal or
		 * attribute change in the name field updates it.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
	}
}
