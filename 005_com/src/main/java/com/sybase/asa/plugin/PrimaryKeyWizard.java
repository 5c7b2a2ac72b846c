/*
 * Runs a modal four-page wizard that defines or changes a table's primary key: its name, its
 * ordered columns with an ascending or descending direction, its clustering and its comment.
 * showDialog gathers the table's columns that do not allow NULLs, either from the unsaved table
 * editor model or from the loaded column objects, and then builds the controller. The controller
 * copies the existing key's settings into the _old fields before it creates the pages, because
 * each page prefills from them. Each page's verify or deploy writes its result into the shared
 * _new fields. The outer deploy then hands a fresh index to the table editor, replaces the key
 * when the column list changed, or modifies the existing key in place.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The primary key wizard of the Adaptive Server Anywhere plug-in.
 */
class PrimaryKeyWizard extends SQLAnyBaseWizardDialogController {

	/**
	 * Header icon passed to the constructor of all four pages.
	 */
	private static final Icon ICON_PKEY_WIZ		 		= SQLAnyImageLoader.getImageIcon("pkeywiz", 1005);
	
	/**
	 * The direction of each selected column is stored only as which of these two icon instances
	 * its list entry holds; deploy, _toggleColumnOrders and _addColumns compare or assign by
	 * reference, so both must stay single shared instances.
	 */
	private static final ImageIcon ICON_COLUMN_ASCENDING 	= SQLAnyImageLoader.getImageIcon("columnascending", 1001);
	
	private static final ImageIcon ICON_COLUMN_DESCENDING = SQLAnyImageLoader.getImageIcon("columndescending", 1001);
	
	/**
	 * Icons for the two reorder buttons under the selected columns list; those buttons carry no
	 * text, only a tooltip.
	 */
	private static final ImageIcon ICON_MOVE_UP 			= SQLAnyImageLoader.getImageIcon("moveup", 1001);
	
	private static final ImageIcon ICON_MOVE_DOWN 		= SQLAnyImageLoader.getImageIcon("movedown", 1001);
	
	// Command constants for the available columns list.
	private static final String ACTN_ADD_ASC 		= "0";
	
	/**
	 * Sent by Shift+Insert on the available list, which is bound only when the database is not
	 * legacy.
	 */
	private static final String ACTN_ADD_DESC 	= "1";

	// Command constants for the selected columns list.
	private static final String ACTN_REMOVE 	= "2";
	
	/**
	 * Sent by Alt+Up and Alt+Down, bound WHEN_IN_FOCUSED_WINDOW, so they reorder the selected list
	 * even while another component has focus.
	 */
	private static final String ACTN_MOVE_UP 	= "3";
	
	private static final String ACTN_MOVE_DOWN = "4";

	/**
	 * Table whose key is edited; it also supplies the table editor for unloaded tables and the
	 * constraint and index sets that the name check scans.
	 */
	private TableBO _tableBO;

	/**
	 * Columns that disallow NULLs, built by showDialog; only these are offered, and existing key
	 * columns are matched against them by name.
	 */
	private ArrayList<Column> _availableColumns;

	/**
	 * Database context objects, resolved once in the constructor from the table's owning database.
	 */
	private DatabaseBO _databaseBO;

	private IndexSetBO _indexSetBO;

	private Database _database;

	private BuiltinTypes _builtinTypes;

	/**
	 * When true, descending order and reordering are disabled, and on loaded tables new columns
	 * are kept in column ID order.
	 */
	private boolean _isLegacy;

	private boolean _isClusteringAvailable;

	/**
	 * When false, the name page is disabled and its verify returns true without reading the text
	 * field.
	 */
	private boolean _isIndexRenamingSupported;

	private Table _table;

	/**
	 * True only when clustering is available and the table already has a clustered index; it
	 * drives the clustered page's checkbox and note.
	 */
	private boolean _hasClusteredIndex;

	/**
	 * Existing key, or null when there is none; it is read from the table editor for an unloaded
	 * table and from the table itself otherwise.
	 */
	private Index _oldPrimaryKey;

	/**
	 * Snapshot of the existing key, taken once in the constructor; it stays null or false when
	 * there is no key, and _oldColumns is compared with _newColumns in deploy.
	 */
	private String _oldConstraintName;

	private String _oldIndexName;

	private ArrayList<IndexColumn> _oldColumns;

	private boolean _oldIsClustered;

	private String _oldComment;

	/**
	 * Results written by the pages' verify and deploy methods and read by the outer deploy.
	 */
	private String _newConstraintName;

	private String _newIndexName;

	private ArrayList<IndexColumn> _newColumns;

	private boolean _newIsClustered;

	private String _newComment;

	/**
	 * Shows the primary key wizard.
	 *
	 * @param owningWindow the window that owns the primary key wizard.
	 *
	 * @param tableBO the TableBO object for the table. The method determines all necessary information
	 * from the table to create the wizard.
	 *
	 * @return true if the input was verified and deployed; otherwise false.
	 */
	static boolean showDialog(Window owningWindow, TableBO tableBO) {
		// Whether the table is loaded picks where the columns come from: the editor's model for an
		// unsaved table, or the table's child column objects otherwise.
		boolean isLoaded = tableBO.getTable().isLoaded();

		// Collect the columns that do not allow NULLs; only these are offered for the primary key.
		ArrayList<Column> nullColumns = new ArrayList<Column>();

		if (!isLoaded) {
			// Only minimally defined rows are counted, so an editor holding only incomplete rows
			// gets the no-columns error instead of the all-columns-allow-NULLs error.
			int columnCount = 0;
			
			ASATableEditorTableModel tableModel = (ASATableEditorTableModel) tableBO.getTableEditorPanel().getTableEditor().getModel();			
			Vector<?> columns = tableModel.getDataVector(); // Get the underlying columns Vector.
			if (columns != null && columns.size() > 0) {
				// Each row of the model's data vector is cast to Column without a check.
				for (Column column : (Vector<Column>) columns) {
					if (!column.isMinimallyDefined()) continue; // Skip columns that are not minimally defined.
					columnCount++;
					if (!column.isNullAllowed()) nullColumns.add(column);
				}
			}

			if (columnCount == 0) {
				Support.showError(owningWindow, Support.getString("PKEY_ERRM_NO_COLUMNS"));
				return false;
			}
		} else {
			// When the Columns tab is showing unsaved edits, the user must save them first: a
			// reply of 1 aborts the wizard, otherwise the editor is saved before the column
			// objects are read below, and a failed save also aborts.
			if (Support.getViewerSupport().getSelectedDetailsTabName().equals(Support.getString("TABP_COLUMNS"))) {
				ASATableEditor tableEditor = tableBO.getTableEditorPanel().getTableEditor();
				if (tableEditor.isModified()) {
					if (Support.showQuestionYesNo(Support.getString("PKEY_WIZ_QUES_SAVE_TABLE_EDITOR_CHANGES")) == 1) {
						return false;
					}
					// The owning window is cast to JFrame here, so on this path it must be a
					// JFrame.
					if (!tableEditor.save((JFrame) owningWindow)) return false;
				}
			}

			try {
				// Each item returned by getItems(2) is cast to ColumnBO; a lookup failure is
				// reported and the wizard is not shown.
				Iterator<?> columnBOs = tableBO.getItems(2);
				while (columnBOs.hasNext()) {
					Column column = ((ColumnBO) columnBOs.next()).getColumn();
					if (!column.isNullAllowed()) nullColumns.add(column);
				}
			} catch (SQLAnyException e) {
				Support.handleSQLAnyException(owningWindow, e);
				return false;
			}
		}

		// Both paths meet here; with no non-nullable column there is nothing to offer, so the
		// wizard is refused.
		if (nullColumns.size() == 0) {
			Support.showError(owningWindow, Support.getString("PKEY_ERRM_ALL_COLUMNS_ALLOW_NULLS"));
			return false;
		}

		// Get the controller ready.
		SCDialogSupport dialogSupport = Support.createDialogSupport(owningWindow);

		// Attempt to create a wizard controller object.
		try {
			// The constructor throws when the existing key cannot be read; the error is reported
			// and false is returned without showing anything.
			dialogSupport.setDialogController(new PrimaryKeyWizard(dialogSupport, tableBO, nullColumns));
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(owningWindow, e);
			return false;
		}

		dialogSupport.setTitle(Support.getString("PKEY_WIZ_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);

		// Shows the modal dialog and returns its result.
		return dialogSupport.render();
	}

	private PrimaryKeyWizard(SCDialogSupport dialogSupport, TableBO tableBO, ArrayList<Column> nullColumns) throws SQLAnyException {
		// Four page slots, filled at the end of the constructor once the _old fields are set.
		super(dialogSupport, new SCPageController[4]);

		_tableBO = tableBO;
		_availableColumns = nullColumns;

		_databaseBO = _tableBO.getTableSetBO().getDatabaseBO();
		_indexSetBO = _databaseBO.getIndexSetBO();
		_database = _databaseBO.getDatabase();
		_builtinTypes = _database.getBuiltinTypes();
		_isLegacy = _database.isLegacy();
		_isClusteringAvailable = _database.isClusteringAvailable();
		_isIndexRenamingSupported = _database.getServer().isIndexRenamingSupported();

		_table = _tableBO.getTable();
		// Looking up a clustered index is skipped entirely when clustering is unavailable.
		_hasClusteredIndex = _isClusteringAvailable ? _tableBO.findClusteredIndex() != null : false;

		try {
			if (!_table.isLoaded()) {
				_oldPrimaryKey = tableBO.getTableEditorPanel().getTableEditor().getPrimaryKey();
			} else {
				_oldPrimaryKey = _table.getPrimaryKey(true);
			}

			if (_oldPrimaryKey != null) {
				_oldConstraintName = _oldPrimaryKey.getConstraintName();
				_oldIndexName = _oldPrimaryKey.getIndexName();
				// The old column list is kept so that deploy can tell whether the user changed the
				// key's columns.
				_oldColumns = _oldPrimaryKey.getColumns(true);
				_oldIsClustered = _oldPrimaryKey.isClustered();
				_oldComment = _oldPrimaryKey.getComment();
			}
		} catch (SAException e) {
			throw new SQLAnyException(Support.getString("TABLE_ERRM_LOAD_PKEY_FAILED"), e);
		}

		// Array order is the page order: name, columns, clustered, comment. Each page constructor
		// calls _init, which reads the _old fields, so this must stay after the snapshot above.
		_pageControllers[0] = new PrimaryKeyWizNamePage(dialogSupport);
		_pageControllers[1] = new PrimaryKeyWizColumnsPage(dialogSupport);
		_pageControllers[2] = new PrimaryKeyWizClusteredPage(dialogSupport);
		_pageControllers[3] = new PrimaryKeyWizCommentPage(dialogSupport);
	}

	/**
	 * Deploys the primary key wizard input; the input is verified by
	 * the most recent wizard page.
	 *
	 * @return true if the deployment succeeded; otherwise false.
	 *
	 * @see com.sybase.central.SCDialogController#deploy()
	 */
	public boolean deploy() {
		// Three outcomes: an unloaded table only has its editor updated and nothing is written
		// here; changed columns replace the key through the table; otherwise name, clustering and
		// comment are changed on the existing key.
		if (!_table.isLoaded()) {
			return _updateTableEditorPrimaryKey();
		} else if (_table.arePrimaryKeyColumnsModified(_newColumns, _oldColumns)) {
			return _deployNewPrimaryKey();
		} else {
			return _deployModifiedPrimaryKey();
		}
	}

	/**
	 * Always returns true, because the editor only holds the new key until the table is saved.
	 */
	private boolean _updateTableEditorPrimaryKey() {
		_tableBO.getTableEditorPanel().getTableEditor().setPrimaryKey(_createNewPrimaryKey());
		return true;
	}

	/**
	 * beginModify, setPrimaryKey and doModify bracket the change; the index set and table are
	 * refreshed only when doModify returns true. On failure the error is shown, the pending change
	 * is cancelled and false is returned.
	 */
	private boolean _deployNewPrimaryKey() {
		try {
			_table.beginModify();
			_table.setPrimaryKey(_createNewPrimaryKey());
			if (_table.doModify()) {
				_indexSetBO.refresh();
				_tableBO.refresh();
			}
		} catch (SAException e) {
			Support.showSAException(getJDialog(), e, Support.getString("PKEY_ERRM_CREATE_FAILED"));
			_table.cancelModify();
			return false;
		}

		return true;
	}

	/**
	 * Builds a detached index from the _new fields for the current table, with category 1, the
	 * same value that the name page's verify lets keep its own name.
	 */
	private Index _createNewPrimaryKey() {
		Index index = new Index(_database);

		index.setObjectName(_table.getName());
		index.setObjectOwner(_table.getOwner());
		index.setCategory((byte) 1);
		index.setConstraintName(_newConstraintName);
		index.setIndexName(_newIndexName);
		index.setColumns(_newColumns);
		index.setClustered(_newIsClustered);
		index.setComment(_newComment);

		return index;
	}

	/**
	 * Columns are not touched here, because deploy takes this path only when
	 * arePrimaryKeyColumnsModified reports no column change. Refresh and failure handling match
	 * _deployNewPrimaryKey.
	 */
	private boolean _deployModifiedPrimaryKey() {
		try {
			_oldPrimaryKey.beginModify();
			_oldPrimaryKey.setConstraintName(_newConstraintName);
			_oldPrimaryKey.setIndexName(_newIndexName);
			_oldPrimaryKey.setClustered(_newIsClustered);
			_oldPrimaryKey.setComment(_newComment);
			if (_oldPrimaryKey.doModify()) {
				_indexSetBO.refresh();
				_tableBO.refresh();
			}
		} catch (SAException e) {
			Support.showSAException(getJDialog(), e, Support.getString("PKEY_ERRM_MODIFY_FAILED"));
			_oldPrimaryKey.cancelModify();
			return false;
		}

		return true;
	}

	/**
	 * Releases the resources used by the primary key wizard object.
	 *
	 * @see com.sybase.central.SCDialogController#releaseResources()
	 */
	public void releaseResources() {
		// Drops every object reference the wizard holds before the base class releases its own
		// resources; the boolean flags need no clearing.
		_tableBO = null;
		_availableColumns = null;
		_databaseBO = null;
		_indexSetBO = null;
		_database = null;
		_builtinTypes = null;

		_table = null;
		_oldPrimaryKey = null;
		_oldConstraintName = null;
		_oldIndexName = null;
		_oldColumns = null;
		_oldComment = null;

		_newConstraintName = null;
		_newIndexName = null;
		_newColumns = null;
		_newComment = null;

		super.releaseResources();
	}

	/**
	 * First page: the name shared by the key's constraint and index, checked against the table's
	 * other constraint and index names.
	 */
	private class PrimaryKeyWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

		private SybMultiLineLabel _nameTextMultiLineLabel;

		private SybLabel _nameTextLabel;

		private SQLAnyTextField _nameTextField;

		/**
		 * Created and added only when renaming is unsupported, where it explains why the name
		 * cannot be edited.
		 */
		private SybMultiLineLabel _namingUnsupportedTextMultiLineLabel;

		private PrimaryKeyWizNamePage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_PKEY_WIZ, Support.getString("PKEY_WIZ_WIZT_NAME"), Support.getString("PKEY_WIZ_WIZD_NAME"));

			_nameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("PKEY_WIZ_SENT_NAME"));

			_nameTextField = new SQLAnyTextField();
			_nameTextField.setPreferredWidth(500);

			_nameTextLabel = new SybLabel(Support.getString("PKEY_WIZ_SNCM_NAME"));
			_nameTextLabel.setLabelFor(_nameTextField);

			// Rows 0 to 3 hold the controls; the glue in row 4 takes all spare vertical space so
			// the controls stay at the top.
			_panel.add(_nameTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(_nameTextLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			_panel.add(_nameTextField, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			if (!_isIndexRenamingSupported) {
				_namingUnsupportedTextMultiLineLabel = new SybMultiLineLabel(Support.getString("PKEY_WIZ_NOTE_NAMING_UNSUPPORTED"));
				_panel.add(_namingUnsupportedTextMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			}

			_panel.add(Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		private void _init() {
			// Prefills with the constraint name when it is non-empty, falling back to the index
			// name, which is null when there is no existing key.
			_nameTextField.setText(_oldConstraintName != null && _oldConstraintName.length() > 0 ? _oldConstraintName : _oldIndexName);

			// The listener is added only when renaming is supported; releaseResources removes it
			// under the same condition, so the two checks must stay matched.
			if (_isIndexRenamingSupported) {
				_nameTextField.getDocument().addDocumentListener(this);
			}
		}

		/**
		 * The enabled state depends only on whether renaming is supported, not on the text, so the
		 * document callbacks simply rerun this.
		 */
		public void enableComponents() {
			_nameTextMultiLineLabel.setEnabled(_isIndexRenamingSupported);
			_nameTextLabel.setEnabled(_isIndexRenamingSupported);
			_nameTextField.setEnabled(_isIndexRenamingSupported);
		}

		public boolean verify() {
			if (!_isIndexRenamingSupported) {
				return true;
			}
			
			// Surrounding blanks are dropped, so a name of only spaces counts as empty.
			String text = _nameTextField.getText().trim();
			
			// An existing primary key must keep a non-empty name.
			if (_oldPrimaryKey != null && text.length() == 0) {
				Support.showError(getJDialog(), Support.getString("CONSTRAINT_ERRM_NAME_EMPTY"));
				_nameTextField.requestFocusInWindow();
				return false;
			}

			try {
				// Each constraint item must be either an IndexSubBO or a CheckConstraintBO; any
				// other type fails the cast in the else branch.
				for (Iterator<?> constraintBOs = _tableBO.getConstraintSetBO().getItems(-1); constraintBOs.hasNext();) {
					Object constraintBO = constraintBOs.next();
					Index index;
					String constraintName;
					if (constraintBO instanceof IndexSubBO) {
						 index = ((IndexSubBO) constraintBO).getIndexBO().getIndex();
						 constraintName = index.getConstraintName();
					} else {
						index = null;
						constraintName = ((CheckConstraintBO) constraintBO).getCheckConstraint().getName();
					}
					// Example: typing the name of an existing check constraint fails here, while
					// typing the key's own current name matches an index of category 1 and is
					// skipped.
					if (text.equals(constraintName)) {
						// The primary key may keep its own name.
						if (index != null && index.getCategory() == 1) {
							continue;
						}
						Support.showError(getJDialog(), Support.getString("INDEX_ERRM_CONSTRAINT_NAME_EXISTS"));
						_nameTextField.requestFocusInWindow();
						return false;
					}
				}

				// The name must not match the name of another index either.
				for (Iterator<?> indexBOs = _tableBO.getIndexSetBO().getItems(-1); indexBOs.hasNext();) {
					// Index entries of category 1 are skipped; every other index of the table must
					// not already use the typed name.
					Index index = ((IndexSubBO) indexBOs.next()).getIndexBO().getIndex();
					if (index.getCategory() == 1) {
						continue;
					}
					if (text.equals(index.getIndexName())) {
						Support.showError(getJDialog(), Support.getString("INDEX_ERRM_UNIQUE_CONSTRAINT_OR_INDEX_NAME_EXISTS"));
						_nameTextField.requestFocusInWindow();
						return false;
					}
				}
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(getJDialog(), e);
				return false;
			}
			
			// One text serves as both constraint and index name; with no existing key an empty
			// text passes and is stored as an empty string.
			_newConstraintName = text;
			_newIndexName = text;

			return true;
		}

		/**
		 * Removes the document listener under the same condition that _init added it.
		 */
		public void releaseResources() {
			if (_isIndexRenamingSupported) {
				_nameTextField.getDocument().removeDocumentListener(this);
			}

			super.releaseResources();
		}

		/**
		 * All three document callbacks only refresh the enabled state.
		 */
		public void changedUpdate(DocumentEvent event) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent event) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent event) {
			enableComponents();
		}
	}

	/**
	 * Second page: moves columns from the available list into the ordered selected list, each with
	 * a direction, and turns that list into the key's IndexColumn list.
	 */
	private class PrimaryKeyWizColumnsPage extends SQLAnyBaseWizardPageController implements
		ListSelectionListener, MouseListener, ActionListener {

		/**
		 * Set during _moveColumns so the selection events fired by moveItem and selectItems do not
		 * each rerun enableComponents; it is cleared before the single final call.
		 */
		private boolean _isProcessingListSelectionEvent;

		private SybMultiLineLabel _columnsTextMultiLineLabel;

		private SybLabel _availableColumnsTextLabel;

		private SQLAnyList _availableColumnsList;
		
		private SybButton _detailsButton;

		private SybButton _addAscendingButton;

		private SybButton _addDescendingButton;

		private SybButton _removeButton;

		private SybLabel _selectedColumnsTextLabel;

		private SQLAnyList _selectedColumnsList;

		private SybButton _moveUpButton;

		private SybButton _moveDownButton;
		
		private PrimaryKeyWizColumnsPage(SCDialogSupport dialogSupport) {
			// Unlike the name page, this constructor passes an extra flag value to the base page
			// controller.
			super(dialogSupport, ICON_PKEY_WIZ, Support.getString("PKEY_WIZ_WIZT_COLUMNS"),
					Support.getString("PKEY_WIZ_WIZD_COLUMNS"), 16777312);

			_columnsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("PKEY_WIZ_QUES_COLUMNS"));
			_panel.add(_columnsTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			// Create a panel to hold the available columns components.
			SQLAnyGridBagPanel availableColumnsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			_availableColumnsList = new SQLAnyList();
			// Both lists get the same preferred size so the two halves of the page balance.
			_availableColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 200));

			_availableColumnsTextLabel = new SybLabel(Support.getString("PKEY_WIZ_SNCM_AVAILABLE_COLUMNS"));
			_availableColumnsTextLabel.setLabelFor(_availableColumnsList);
			availableColumnsPanel.add(_availableColumnsTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			availableColumnsPanel.add(_availableColumnsList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

			_detailsButton = new SybButton(Support.getString("PKEY_WIZ_BTTN_DETAILS"));
			availableColumnsPanel.add(_detailsButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

			_panel.add(availableColumnsPanel, 0, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

			// Create a panel to hold the arrow buttons.
			SQLAnyGridBagPanel buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			_addAscendingButton = new SybButton(Support.getString("PKEY_WIZ_BTTN_ADD_ASC_ARROWS"));
			_addDescendingButton = new SybButton(Support.getString("PKEY_WIZ_BTTN_ADD_DESC_ARROWS"));
			_removeButton = new SybButton(Support.getString("PKEY_WIZ_BTTN_REMOVE_ARROWS"));
			// The add-ascending button is anchored south and the remove button north, each with
			// half the vertical weight, so the three buttons sit together in the middle of the
			// column.
			buttonPanel.add(_addAscendingButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			buttonPanel.add(_addDescendingButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			buttonPanel.add(_removeButton, 0, 2, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

			_panel.add(buttonPanel, 1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);

			// Create a panel to hold the selected columns components.
			SQLAnyGridBagPanel selectedColumnsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			_selectedColumnsList = new SQLAnyList();
			_selectedColumnsList.getScrollPane().setPreferredSize(new Dimension(125, 200));

			_selectedColumnsTextLabel = new SybLabel(Support.getString("PKEY_WIZ_SNCM_SELECTED_COLUMNS"));
			_selectedColumnsTextLabel.setLabelFor(_selectedColumnsList);
			selectedColumnsPanel.add(_selectedColumnsTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
			selectedColumnsPanel.add(_selectedColumnsList.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS);

			_moveUpButton = new SybButton(ICON_MOVE_UP);
			// The tooltip spells out the Alt+Up shortcut in the platform's own key names.
			_moveUpButton.setToolTipText(Support.getString("PKEY_WIZ_TTIP_MOVE_UP") + " (" + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK) + '+'
					+ KeyEvent.getKeyText(KeyEvent.VK_UP) + ')');
						
			_moveDownButton = new SybButton(ICON_MOVE_DOWN);
			_moveDownButton.setToolTipText(Support.getString("PKEY_WIZ_TTIP_MOVE_DOWN") + " (" + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK) + '+'
					+ KeyEvent.getKeyText(KeyEvent.VK_DOWN) + ')');

			selectedColumnsPanel.add(_moveUpButton, 0, 2, 1, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			selectedColumnsPanel.add(_moveDownButton, 1, 2, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

			// The selected panel spans two grid columns; inside it the two reorder buttons share
			// one row, anchored toward each other.
			_panel.add(selectedColumnsPanel, 2, 1, 2, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		/**
		 * Available entries show the key icon for columns already in the key, and each holds its
		 * Column as user data.
		 */
		private void _init() {
			for (Column column : _availableColumns) {
				_availableColumnsList.addItem(new SQLAnyIconTextUserData(
						column.isInPrimaryKey() ? ColumnBO.ICON_PKEY : ColumnBO.ICON_COLUMN, column.getName(), column));
			}

			if (_oldColumns != null) {
				// Existing key columns keep their stored order and direction; each is matched by
				// name to an available column, and the match is null when no available column has
				// that name.
				for (IndexColumn pkeyColumn : (ArrayList<IndexColumn>) _oldColumns) {
					boolean isAscending = pkeyColumn.isAscending();
					Column availableColumn = _getAvailableColumn(pkeyColumn.getName());
					_selectedColumnsList.addItem(new SQLAnyIconTextUserData(
							isAscending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING, pkeyColumn.getName(), availableColumn));
				}
			}

			_availableColumnsList.addListSelectionListener(this);
			_availableColumnsList.addMouseListener(this);
			// Insert adds the available selection ascending and Delete removes the selected
			// entries; both work only while that list has focus.
			_availableColumnsList.registerKeyboardAction(this, ACTN_ADD_ASC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);

			_detailsButton.addActionListener(this);
			_addAscendingButton.addActionListener(this);
			_removeButton.addActionListener(this);

			_selectedColumnsList.addListSelectionListener(this);
			_selectedColumnsList.addMouseListener(this);
			_selectedColumnsList.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);

			// Descending order and reordering, whether by keys or by buttons, are wired up only
			// for non-legacy databases; in legacy databases those buttons stay disabled through
			// enableComponents as well.
			if (!_isLegacy) {
				_availableColumnsList.registerKeyboardAction(this, ACTN_ADD_DESC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK),
						JComponent.WHEN_FOCUSED);

				_addDescendingButton.addActionListener(this);

				_selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_UP, KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK),
						JComponent.WHEN_IN_FOCUSED_WINDOW);

				_selectedColumnsList.registerKeyboardAction(this, ACTN_MOVE_DOWN, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK),
						JComponent.WHEN_IN_FOCUSED_WINDOW);

				_moveUpButton.addActionListener(this);
				_moveDownButton.addActionListener(this);
			}
		}

		/**
		 * Linear search by exact name that returns the first match, or null.
		 */
		private Column _getAvailableColumn(String name) {
			for (Column column : _availableColumns) {
				if (column.getName().equals(name)) {
					return column;
				}
			}

			return null;
		}

		/**
		 * Example: with three selected entries and only index 0 highlighted, Move Up is disabled
		 * because the minimum index is 0, and Move Down is enabled because 0 is less than 2. Next
		 * and Finish need at least one selected column.
		 */
		public void enableComponents() {
			boolean isAvailableSelection = !_availableColumnsList.isSelectionEmpty();
			boolean isSelectedSelection = !_selectedColumnsList.isSelectionEmpty();
			int selectedCount = _selectedColumnsList.getItemCount();

			_detailsButton.setEnabled(isAvailableSelection);
			_addAscendingButton.setEnabled(isAvailableSelection);
			_addDescendingButton.setEnabled(!_isLegacy && isAvailableSelection);
			_removeButton.setEnabled(isSelectedSelection);
			_moveUpButton.setEnabled(!_isLegacy && isSelectedSelection && _selectedColumnsList.getMinSelectionIndex() > 0);
			_moveDownButton.setEnabled(!_isLegacy && isSelectedSelection && _selectedColumnsList.getMaxSelectionIndex() < selectedCount - 1);

			setProceedButtonsEnabled(selectedCount > 0);
		}

		/**
		 * Opens one modal details dialog for each highlighted available column, one after another.
		 */
		private void _showColumnDetails() {
			int[] selectedIndices = _availableColumnsList.getSelectedIndices();
			for (int i = 0, length = selectedIndices.length; i < length; i++) {
				Column column = (Column) _availableColumnsList.getUserDataAt(selectedIndices[i]);

				ColumnDetailsDialog.showDialog(getJDialog(), column);
			}
		}

		/**
		 * A column already in the selected list is not added again; only its direction is changed.
		 * A column of an approximate data type is added only if the user confirms the warning,
		 * which can be suppressed through the profile setting.
		 */
		private void _addColumns(boolean isAscending) {
			int[] selectedIndices = _availableColumnsList.getSelectedIndices();

			for (int i = 0, length = selectedIndices.length; i < length; i++) {
				Column column = (Column) _availableColumnsList.getUserDataAt(selectedIndices[i]);
				int selectedIndex;
				if ((selectedIndex = _selectedColumnsList.findItem(column.getName())) == -1) {
					if (!_builtinTypes.isApproximate(column.getDataType())
							|| DoNotShowAgainDialog.showDialog(Support.getViewerFrame(), Support
									.getString("PKEY_WIZ_WARN_APPROX_DATATYPE"), Support.getProfile(), "WarnApproxDataTypeInIndex")) {
						_addColumn(column, isAscending);
					}
				} else {
					_selectedColumnsList.setIconAt(selectedIndex, isAscending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING);
				}
			}

			enableComponents();
		}

		/**
		 * Example for a loaded table in a legacy database: with selected IDs 1 and 4, adding ID 3
		 * inserts it before 4 at index 1, while adding ID 7 finds no larger ID and appends it.
		 */
		private void _addColumn(Column column, boolean isAscending) {
			if (_isLegacy && _table.isLoaded()) {
				// In legacy databases, keep the selected columns ordered by their column IDs.
				long columnID = column.getId();
				int selectedCount = _selectedColumnsList.getItemCount();
				boolean wasAdded = false;
				for (int i = 0; i < selectedCount; i++) {
					if (((Column) _selectedColumnsList.getUserDataAt(i)).getId() >= columnID) {
						_selectedColumnsList.insertItem(i, new SQLAnyIconTextUserData(
								isAscending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING, column.getName(), column));
						wasAdded = true;
						break;
					}
				}
				if (!wasAdded) {
					_selectedColumnsList.addItem(new SQLAnyIconTextUserData(
							isAscending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING, column.getName(), column));
				}
			} else {				
				_selectedColumnsList.addItem(new SQLAnyIconTextUserData(
						isAscending ? ICON_COLUMN_ASCENDING : ICON_COLUMN_DESCENDING, column.getName(), column));
			}
		}

		/**
		 * Removes from the highest index down so that each removal leaves the indices still to be
		 * removed unchanged; removing 1 first would shift the entry at 3 to 2.
		 */
		private void _removeColumns() {
			int[] selectedIndices = _selectedColumnsList.getSelectedIndices();
			for (int i = selectedIndices.length - 1; i >= 0; i--) {
				_selectedColumnsList.removeItem(selectedIndices[i]);
			}

			enableComponents();
		}

		/**
		 * Flips each highlighted entry between the two direction icons; the list's renderer shows
		 * the change.
		 */
		private void _toggleColumnOrders() {
			int[] selectedIndices = _selectedColumnsList.getSelectedIndices();

			for (int i : selectedIndices) {
				boolean isAscending = _selectedColumnsList.getIconAt(i) == ICON_COLUMN_ASCENDING;
				_selectedColumnsList.setIconAt(i, isAscending ? ICON_COLUMN_DESCENDING : ICON_COLUMN_ASCENDING);
			}
		}

		/**
		 * Returns without doing anything when nothing is selected, when moving up with index 0
		 * selected, or when moving down with the last index selected, so a block at an edge never
		 * moves apart.
		 */
		private void _moveColumns(boolean moveUp) {
			int[] selectedIndices = _selectedColumnsList.getSelectedIndices();

			// There must be at least one item selected, and we must not be trying to move a selection above the top or
			// below the bottom of the list.
			int selectedCount = selectedIndices.length;
			int listCount = _selectedColumnsList.getItemCount();
			if (selectedCount == 0 || moveUp && selectedIndices[0] == 0
					|| !moveUp && selectedIndices[selectedCount - 1] == listCount - 1) {
				return;
			}

			_isProcessingListSelectionEvent = true;

			// Moving up runs from the lowest index and moving down from the highest, so each entry
			// swaps into a slot its selected neighbour has already left. Example: moving [1,2]
			// down in four entries moves 2 to 3, then 1 to 2.
			if (moveUp) {
				for (int i = 0, length = selectedIndices.length; i < length; i++) {
					int selectedIndex = selectedIndices[i];
					_selectedColumnsList.moveItem(selectedIndex, selectedIndex - 1);
					selectedIndices[i]--;
				}
			} else {
				for (int i = selectedIndices.length - 1; i >= 0; i--) {
					int selectedIndex = selectedIndices[i];
					_selectedColumnsList.moveItem(selectedIndex, selectedIndex + 1);
					selectedIndices[i]++;
				}
			}

			// Reselects the shifted indices so the block stays highlighted for repeated moves.
			_selectedColumnsList.selectItems(selectedIndices);

			_isProcessingListSelectionEvent = false;
			enableComponents();
		}

		/**
		 * Builds one IndexColumn per entry in list order, with a sequence starting at 0, the name
		 * taken from the entry's text and the direction taken from its icon identity. It replaces
		 * _newColumns each time the page is deployed.
		 */
		public boolean deploy() {
			int selectedCount = _selectedColumnsList.getItemCount();
			ArrayList<IndexColumn> newColumns = new ArrayList<IndexColumn>(selectedCount);

			for (int i = 0; i < selectedCount; i++) {
				SQLAnyIconTextUserData iconTextUserData = (SQLAnyIconTextUserData) _selectedColumnsList.getValueAt(i);

				IndexColumn pkeyColumn = new IndexColumn(_database, null);
				pkeyColumn.setName(iconTextUserData.text);
				pkeyColumn.setSequence((short) i);
				pkeyColumn.setAscending(iconTextUserData.icon == ICON_COLUMN_ASCENDING);

				newColumns.add(pkeyColumn);
			}

			_newColumns = newColumns;

			return true;
		}

		/**
		 * Undoes every registration made in _init, including the non-legacy ones under the same
		 * condition, and then destroys both lists.
		 */
		public void releaseResources() {
			_availableColumnsList.removeListSelectionListener(this);
			_availableColumnsList.removeMouseListener(this);
			_availableColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));

			_detailsButton.removeActionListener(this);
			_addAscendingButton.removeActionListener(this);
			_removeButton.removeActionListener(this);

			_selectedColumnsList.removeListSelectionListener(this);
			_selectedColumnsList.removeMouseListener(this);
			_selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));

			if (!_isLegacy) {
				_availableColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK));
				_addDescendingButton.removeActionListener(this);
				_selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK));
				_selectedColumnsList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK));
				_moveUpButton.removeActionListener(this);
				_moveDownButton.removeActionListener(this);
			}

			_availableColumnsList.destroy();
			_selectedColumnsList.destroy();

			super.releaseResources();
		}

		/**
		 * Selection changes in either list only refresh button states, except while _moveColumns
		 * is running.
		 */
		public void valueChanged(ListSelectionEvent event) {
			if (_isProcessingListSelectionEvent) {
				return;
			}

			enableComponents();
		}

		/**
		 * A double click on the available list adds the column, descending with Shift held but
		 * always ascending in legacy databases; a double click on the selected list flips
		 * directions, except in legacy databases.
		 */
		public void mouseClicked(MouseEvent event) {
			Object source = event.getSource();
			int clickCount = event.getClickCount();

			if (source == _availableColumnsList && clickCount > 1) {
				_addColumns(_isLegacy ? true : !event.isShiftDown());
			} else if (source == _selectedColumnsList && clickCount > 1 && !_isLegacy) {
				_toggleColumnOrders();
			}
		}

		/**
		 * The remaining MouseListener callbacks have no behaviour.
		 */
		public void mouseEntered(MouseEvent event) {
		}

		public void mouseExited(MouseEvent event) {
		}

		public void mousePressed(MouseEvent event) {
		}

		public void mouseReleased(MouseEvent event) {
		}

		/**
		 * Keyboard actions arrive with a list as the source and are told apart by command string,
		 * while buttons are identified by source alone; a list event with a null command is
		 * ignored.
		 */
		public void actionPerformed(ActionEvent event) {
			Object source = event.getSource();
			String actionCommand = event.getActionCommand();

			if (source == _availableColumnsList) {
				if (actionCommand != null) {
					if (actionCommand.equals(ACTN_ADD_ASC)) {
						_addColumns(true);
					} else if (actionCommand.equals(ACTN_ADD_DESC)) {
						_addColumns(false);
					}
				}
			} else if (source == _detailsButton) {
				_showColumnDetails();
			} else if (source == _addAscendingButton) {
				_addColumns(true);
			} else if (source == _addDescendingButton) {
				_addColumns(false);
			} else if (source == _removeButton) {
				_removeColumns();
			} else if (source == _selectedColumnsList) {
				if (actionCommand != null) {
					if (actionCommand.equals(ACTN_REMOVE)) {
						_removeColumns();
					} else if (actionCommand.equals(ACTN_MOVE_UP)) {
						_moveColumns(true);
					} else if (actionCommand.equals(ACTN_MOVE_DOWN)) {
						_moveColumns(false);
					}
				}
			} else if (source == _moveUpButton) {
				_moveColumns(true);
			} else if (source == _moveDownButton) {
				_moveColumns(false);
			}
		}
	}

	/**
	 * Third page: whether the key is clustered, offered only when the table has no other clustered
	 * index.
	 */
	private class PrimaryKeyWizClusteredPage extends SQLAnyBaseWizardPageController {

		private SybMultiLineLabel _clusteredTextMultiLineLabel;

		private SybCheckBox _clusteredCheckBox;

		private SybMultiLineLabel _noteTextMultiLineLabel;

		private PrimaryKeyWizClusteredPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_PKEY_WIZ, Support.getString("PKEY_WIZ_WIZT_CLUSTERED"), Support
					.getString("PKEY_WIZ_WIZD_CLUSTERED"), 16777312);

			_clusteredTextMultiLineLabel = new SybMultiLineLabel(Support.getString("PKEY_WIZ_SENT_CLUSTERED"));
			_clusteredCheckBox = new SybCheckBox(Support.getString("PKEY_WIZ_CHKB_CLUSTERED"));
			_noteTextMultiLineLabel = new SybMultiLineLabel();

			_panel.add(_clusteredTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(_clusteredCheckBox, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			_panel.add(_noteTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
			_panel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

			_init();
		}

		/**
		 * The checkbox starts from the old setting. When clustering is available the note is
		 * hidden, unless the table is already clustered on another index; when clustering is
		 * unavailable the note shows why.
		 */
		private void _init() {
			if (_isClusteringAvailable) {
				_clusteredCheckBox.setSelected(_oldIsClustered);

				if (!_hasClusteredIndex || _oldIsClustered) {
					_noteTextMultiLineLabel.setVisible(false);
				} else {
					_noteTextMultiLineLabel.setText(Support.getString("PKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED"));
				}
			} else {
				_noteTextMultiLineLabel.setText(Support.getString("PKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"));
			}
		}

		public void enableComponents() {
			_clusteredTextMultiLineLabel.setEnabled(_isClusteringAvailable);
			// Example: a table clustered on another index whose key is not clustered gets a
			// disabled checkbox and a visible note; if the key itself is the clustered index, it
			// stays editable.
			_clusteredCheckBox.setEnabled(_isClusteringAvailable && (!_hasClusteredIndex || _oldIsClustered));
		}

		/**
		 * The checkbox is read even when disabled, so the old setting is kept then, and false is
		 * stored when clustering is unavailable, since the box is never selected in that case.
		 */
		public boolean deploy() {
			_newIsClustered = _clusteredCheckBox.isSelected();
			return true;
		}
	}

	/**
	 * Last page: the key's comment, followed by the finish text.
	 */
	private class PrimaryKeyWizCommentPage extends SQLAnyBaseWizardPageController {

		private SQLAnyTextArea _commentTextArea;

		private SybLabel _commentTextLabel;

		private SybLabel _finishTextLabel;

		private PrimaryKeyWizCommentPage(SCDialogSupport dialogSupport) {
			// This constructor passes a different flag value from the two pages before it.
			super(dialogSupport, ICON_PKEY_WIZ, Support.getString("PKEY_WIZ_WIZT_COMMENT"), Support.getString("PKEY_WIZ_WIZD_COMMENT"), 16777280);

			_commentTextArea = new SQLAnyTextArea();
			_commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

			_commentTextLabel = new SybLabel(Support.getString("PKEY_WIZ_SNTM_COMMENT"));
			_commentTextLabel.setLabelFor(_commentTextArea);
			_panel.add(_commentTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
			_panel.add(_commentTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

			_finishTextLabel = new SybLabel(Support.getString("PKEY_WIZ_SENT_FINISH"));
			_panel.add(_finishTextLabel, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH);

			_init();
		}

		private void _init() {
			// Prefills with the old comment, which is null when there is no existing key.
			_commentTextArea.setText(_oldComment);
		}

		/**
		 * Stores the text exactly as entered, without trimming.
		 */
		public boolean deploy() {
			_newComment = _commentTextArea.getText();
			return true;
		}
	}
}
