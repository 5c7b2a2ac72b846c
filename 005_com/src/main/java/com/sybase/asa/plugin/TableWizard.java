/*
 * Runs a modal, multi-page wizard that collects the settings for a new base table or global
 * temporary table and, on finish, adds the table to the given table set. showDialog sizes the page
 * array, builds the controller and renders the dialog. The constructor caches the database and
 * server capability flags and assembles the pages in display order. Every page is an inner class
 * that reads those shared flags and writes its choices into the single shared Table held in
 * _table. The outer deploy wraps that Table in a TableBO, adds it to the set and hands it back
 * through an ObjectRef; showDialog then selects the new item and starts editing a cell in its
 * table editor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Dbspace;
import com.sybase.asa.Index;
import com.sybase.asa.Server;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The page controllers are non-static inner classes that read this controller's fields directly,
 * even inside their super(...) calls. Those fields must therefore be assigned before the first
 * page is constructed.
 */
class TableWizard
extends SQLAnyBaseWizardDialogController {

	/**
	 * Each page chooses its header icon from _createGblTemp: this one for base tables, the next
	 * one for global temporary tables.
	 */
	private static final Icon ICON_TABLE_WIZ = SQLAnyImageLoader.getImageIcon("tablewiz", 1005); //$NON-NLS-1$
	private static final Icon ICON_GBLTEMPTABLE_WIZ = SQLAnyImageLoader.getImageIcon("gbltemptablewiz", 1005); //$NON-NLS-1$

	/**
	 * First page. It collects the table name and owner, enables the proceed buttons only when both
	 * are present, and refuses a name and owner pair that already identifies a table in the set.
	 */
	private class TableWizNamePage
	extends SQLAnyBaseWizardPageController
	implements DocumentListener {

		private SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel();
		private SQLAnyTextField nameTextField;
		private SQLAnyComboBox ownerComboBox;
		private SybLabel nameTextLabel;
		private SybLabel ownerTextLabel;

		private TableWizNamePage(SCDialogSupport dialogSupport)
		throws SQLAnyException {

			super(
			    dialogSupport,
			    _createGblTemp ? ICON_GBLTEMPTABLE_WIZ : ICON_TABLE_WIZ,
			    Support.getString("TABLE_WIZ_WIZT_NAME"), //$NON-NLS-1$
			    Support.getString(_createGblTemp ? "TABLE_WIZ_WIZD_NAME_GBLTEMP" : "TABLE_WIZ_WIZD_NAME_TABLE"), //$NON-NLS-1$ //$NON-NLS-2$
			    16777312);

			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			nameTextField = new SQLAnyTextField();
			nameTextField.setPreferredWidth(500);
			nameTextLabel = new SybLabel(Support.getString("TABLE_WIZ_QUEM_NAME")); //$NON-NLS-1$
			nameTextLabel.setLabelFor(nameTextField);
			_panel.add(nameTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(nameTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			ownerComboBox = new SQLAnyComboBox();
			ownerTextLabel = new SybLabel(Support.getString("TABLE_WIZ_QUEM_OWNER")); //$NON-NLS-1$
			ownerTextLabel.setLabelFor(ownerComboBox);
			_panel.add(ownerTextLabel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(ownerComboBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init()
		throws SQLAnyException {

			// The owner choices come from the database's user set, and the current user is then
			// preselected in the combo.
			ownerComboBox.setModel(
			    new DefaultComboBoxModel<>(
			        _databaseBO.getUserSetBO().getIconTextUserDataItems()));

			if( _createGblTemp ) {
				introTextMultiLineLabel.setText(Support.getString("TABLE_WIZ_SENT_INTRO_GBLTEMP")); //$NON-NLS-1$
			}
			else {
				introTextMultiLineLabel.setText(Support.getString("TABLE_WIZ_SENT_INTRO_TABLE")); //$NON-NLS-1$
			}

			ownerComboBox.setSelectedItem(_database.getCurrentUser());

			// The document listener is registered last, so setting up the field and combo above
			// causes no enableComponents call. Every later edit of the name re-evaluates the
			// proceed buttons.
			nameTextField.getDocument().addDocumentListener(this);
		}

		public void enableComponents() {

			// The name is trimmed first, so a name made only of spaces counts as empty. For
			// example, "   " trims to length 0 and keeps the proceed buttons disabled.
			String name = nameTextField.getText().trim();

			setProceedButtonsEnabled(
			    name.length() > 0
			    && ownerComboBox.getSelectedIndex() != -1 );
		}

		/**
		 * Looks up the trimmed name and the selected owner, by display name, in the table set. A
		 * match shows an error worded by the existing table's type and keeps the wizard on this
		 * page. Only when nothing matches are the name and owner stored into _table, where the
		 * primary key page later reads them.
		 */
		public boolean verify() {

			final String name = nameTextField.getText().trim();
			final String owner = ownerComboBox.getSelectedString();

			try {

				final TableBO existingTableBO =
				    (TableBO) _tableSetBO.getItem(
				        TableBO.getDisplayName(name, owner));

				if( existingTableBO != null ) {
					String errorMessageKey;

					// Type 1 is the value the constructor uses for global temporary tables; 2 gets
					// the proxy wording; 0 and any other value fall back to the base table
					// message.
					switch( existingTableBO.getTable().getType() ) {
					case 1:
						errorMessageKey = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP"; //$NON-NLS-1$
						break;
					case 2:
						errorMessageKey = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY"; //$NON-NLS-1$
						break;
					case 0:
					default:
						errorMessageKey = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE"; //$NON-NLS-1$
						break;
					}

					Support.showError(
					    getJDialog(),
					    Support.getString(errorMessageKey));
					// Returning false with focus back in the name field lets the user correct the
					// name straight away.
					nameTextField.requestFocusInWindow();
					return false;
				}
			}
			catch(SQLAnyException exception) {
				Support.showSQLAnyException(getJDialog(), exception);
				return false;
			}

			_table.setName(name);
			_table.setOwner(owner);

			return true;
		}

		/**
		 * Detaches the document listener before the base class releases the page.
		 */
		public void releaseResources() {
			nameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Every kind of document change (attribute, insert or remove) re-runs enableComponents, so
		 * the proceed state always follows the current text.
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
	 * Second page, built only for base tables. It picks the dbspace that will hold the table and
	 * shows or offers the encryption choice that the database's encryption settings allow.
	 */
	private class TableWizDbspacePage
	extends SQLAnyBaseWizardPageController
	implements ListSelectionListener {

		private SybLabel dbspaceTextLabel;
		/**
		 * Column 0 shows each dbspace name as icon text, with its DbspaceBO kept as user data;
		 * column 1 shows the file name. deploy reads the text of column 0 back as the dbspace
		 * name.
		 */
		private SQLAnyTable dbspaceTable = new SQLAnyTable(
		    new SQLAnyTableColumnInfo[] {
		        new SQLAnyTableColumnInfo(
		            Support.getString("TBLH_NAME"), //$NON-NLS-1$
		            Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$
		        new SQLAnyTableColumnInfo(
		            Support.getString("TBLH_FILE"), //$NON-NLS-1$
		            Support.getString("TBLH_FILE_TTIP")) }); //$NON-NLS-1$
		private SybMultiLineLabel encryptTextMultiLineLabel;
		private SybCheckBox encryptCheckBox;
		private SybMultiLineLabel encryptNoteMultiLineLabel;

		private TableWizDbspacePage(SCDialogSupport dialogSupport)
		throws SQLAnyException {

			super(
			    dialogSupport,
			    _createGblTemp ? ICON_GBLTEMPTABLE_WIZ : ICON_TABLE_WIZ,
			    Support.getString("TABLE_WIZ_WIZT_DBSPACE"), //$NON-NLS-1$
			    Support.getString("TABLE_WIZ_WIZD_DBSPACE"), //$NON-NLS-1$
			    16777312);

			dbspaceTable.setSelectionMode(
			    ListSelectionModel.SINGLE_SELECTION);
			dbspaceTable.getScrollPane().setPreferredSize(
			    new Dimension(500, 150));

			dbspaceTextLabel = new SybLabel(Support.getString("TABLE_WIZ_QUEM_DBSPACE")); //$NON-NLS-1$
			dbspaceTextLabel.setLabelFor(dbspaceTable);
			_panel.add(dbspaceTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(dbspaceTable.getScrollPane(), 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			encryptTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_QUES_ENCRYPT")); //$NON-NLS-1$
			encryptCheckBox = new SybCheckBox(Support.getString("TABLE_WIZ_CHKB_ENCRYPT")); //$NON-NLS-1$
			encryptNoteMultiLineLabel = new SybMultiLineLabel();
			_panel.add(encryptTextMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(encryptCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(encryptNoteMultiLineLabel, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(Box.createGlue(), 1, 6, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init()
		throws SQLAnyException {

			DbspaceBO dbspaceBO;
			Dbspace dbspace;
			// Adds one row per item that the dbspace set's iterator yields, in iteration order.
			Iterator iterator =
			    _databaseBO.getDbspaceSetBO().getItems(1);
			while( iterator.hasNext() ) {
				dbspaceBO = (DbspaceBO) iterator.next();
				dbspace = dbspaceBO.getDbspace();
				dbspaceTable.addRow(
				    new Object[] {
				        new SQLAnyIconTextUserData(
				            dbspaceBO.getImage(),
				            dbspace.getName(),
				            dbspaceBO),
				        dbspace.getFileName() });
			}

			// Preselects the row whose text is "SYSTEM" when there is one. If none matches, no row
			// is selected and the proceed buttons stay disabled until the user picks a row.
			int dbspaceRow =
			    dbspaceTable.findRow("SYSTEM"); //$NON-NLS-1$
			if( dbspaceRow != -1 ) {
				dbspaceTable.selectRow(dbspaceRow);
			}

			// On legacy databases the box follows the database: encryption type 0 shows the "off"
			// note, and any other type ticks the box and shows the "on" note. On newer databases
			// scope 0 shows the no-encryption note and scope 2 ticks the box with the
			// whole-database note. Any other scope leaves the box clear and the note empty.
			if( _isLegacy ) {
				if( _database.getEncryptionType() == 0 ) {
					encryptNoteMultiLineLabel.setText(Support.getString("TABLE_WIZ_NOTE_LEGACY_ENCRYPTION_OFF")); //$NON-NLS-1$
				}
				else {
					encryptCheckBox.setSelected(true);
					encryptNoteMultiLineLabel.setText(Support.getString("TABLE_WIZ_NOTE_LEGACY_ENCRYPTION_ON")); //$NON-NLS-1$
				}
			}
			else {
				switch( _encryptionScope ) {
				case 0:
					encryptNoteMultiLineLabel.setText(Support.getString("TABLE_WIZ_NOTE_ENCRYPTION_SCOPE_NONE")); //$NON-NLS-1$
					break;
				case 2:
					encryptCheckBox.setSelected(true);
					encryptNoteMultiLineLabel.setText(Support.getString("TABLE_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE")); //$NON-NLS-1$
					break;
				default:
					break;
				}
			}

			// The listener is added after the preselection above, so that selection does not call
			// enableComponents during construction.
			dbspaceTable.addListSelectionListener(this);
		}

		public void enableComponents() {

			// Encryption can only be chosen per table when the scope is per dbspace.
			boolean isDbspace = _encryptionScope == 1;

			encryptTextMultiLineLabel.setEnabled(isDbspace);
			encryptCheckBox.setEnabled(isDbspace);

			// Proceeding requires a selected row. deploy relies on this, because it reads the
			// selected row without checking for -1.
			setProceedButtonsEnabled(dbspaceTable.getSelectedRow() != -1);
		}

		/**
		 * Stores the name text of the selected row as the table's dbspace. The encrypted flag is
		 * written only when the scope is 1, the only scope in which the box is enabled; under any
		 * other scope _table keeps its existing encryption setting.
		 */
		public boolean deploy() {

			int selectedRow = dbspaceTable.getSelectedRow();
			_table.setDbspace(dbspaceTable.getTextAt(selectedRow, 0));

			if( _encryptionScope == 1 ) {
				_table.setEncrypted(encryptCheckBox.isSelected());
			}

			return true;
		}

		public void releaseResources() {
			dbspaceTable.removeListSelectionListener(this);
			super.releaseResources();
		}

		public void valueChanged(ListSelectionEvent event) {
			enableComponents();
		}
	}

	/**
	 * Second page, built only for global temporary tables. It chooses the commit behaviour of the
	 * rows and whether the table is shared.
	 */
	private class TableWizCommitActionPage
	extends SQLAnyBaseWizardPageController
	implements ItemListener {

		private SybMultiLineLabel transactionalTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_SENT_TRANSACTIONAL")); //$NON-NLS-1$
		private SybLabel transactionalTextLabel = new SybLabel(Support.getString("TABLE_WIZ_QUEM_TRANSACTIONAL")); //$NON-NLS-1$
		private SybRadioButton transactionalRadioButton = new SybRadioButton(Support.getString("TABLE_WIZ_RADB_TRANSACTIONAL")); //$NON-NLS-1$
		private SybRadioButton deleteRowsRadioButton = new SybRadioButton(Support.getString("TABLE_WIZ_RADB_DELETE_ROWS")); //$NON-NLS-1$
		private SybRadioButton preserveRowsRadioButton = new SybRadioButton(Support.getString("TABLE_WIZ_RADB_PRESERVE_ROWS")); //$NON-NLS-1$
		private SybRadioButton nonTransactionalRadioButton;
		private SybMultiLineLabel sharedTextMultiLineLabel;
		private SybCheckBox sharedCheckBox;

		private TableWizCommitActionPage(SCDialogSupport dialogSupport) {

			super(
			    dialogSupport,
			    _createGblTemp ? ICON_GBLTEMPTABLE_WIZ : ICON_TABLE_WIZ,
			    Support.getString("TABLE_WIZ_WIZT_COMMIT_ACTION"), //$NON-NLS-1$
			    Support.getString("TABLE_WIZ_WIZD_COMMIT_ACTION"), //$NON-NLS-1$
			    16777312);

			// Delete rows and preserve rows form one group, nested under the transactional choice.
			// Transactional and non-transactional form a separate group, so one button in each
			// group can be selected at the same time.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { deleteRowsRadioButton, preserveRowsRadioButton });

			nonTransactionalRadioButton = new SybRadioButton(Support.getString("TABLE_WIZ_RADB_NOT_TRANSACTIONAL")); //$NON-NLS-1$
			SQLAnyButtonGroup.createButtonGroup(
			    new SybRadioButton[] {
			        transactionalRadioButton,
			        nonTransactionalRadioButton });

			_panel.add(transactionalTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(transactionalTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(transactionalRadioButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(deleteRowsRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
			_panel.add(preserveRowsRadioButton, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
			_panel.add(nonTransactionalRadioButton, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			sharedTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_SENT_SHARED")); //$NON-NLS-1$
			sharedCheckBox = new SybCheckBox(Support.getString("TABLE_WIZ_CHKB_SHARED")); //$NON-NLS-1$
			_panel.add(sharedTextMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(sharedCheckBox, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(Box.createGlue(), 1, 8, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init() {

			transactionalRadioButton.addItemListener(this);
			deleteRowsRadioButton.addItemListener(this);
			preserveRowsRadioButton.addItemListener(this);
			nonTransactionalRadioButton.addItemListener(this);
		}

		/**
		 * The shared controls are enabled only when shared tables are supported and either
		 * preserve rows is chosen under transactional, or non-transactional is chosen. For
		 * example, transactional with delete rows disables them, while non-transactional on a
		 * non-legacy server enables them.
		 */
		public void enableComponents() {

			boolean transactional = transactionalRadioButton.isSelected();

			boolean sharedChoicesEnabled =
			    _areSharedTablesSupported
			    && (transactional && preserveRowsRadioButton.isSelected()
			        || !transactional);

			// The delete and preserve buttons apply only to the transactional choice. The
			// non-transactional button is enabled only where the server supports such tables.
			deleteRowsRadioButton.setEnabled(transactional);
			preserveRowsRadioButton.setEnabled(transactional);
			nonTransactionalRadioButton.setEnabled(
			    _areNonTransactionalTablesSupported);

			sharedTextMultiLineLabel.setEnabled(sharedChoicesEnabled);
			sharedCheckBox.setEnabled(sharedChoicesEnabled);
		}

		/**
		 * Clears the shared box for transactional with delete rows, a combination in which
		 * enableComponents disables the box. This keeps a box ticked earlier from being deployed
		 * through a disabled control.
		 */
		private void _updateSharedCheckBox() {

			if( transactionalRadioButton.isSelected()
			    && deleteRowsRadioButton.isSelected() ) {
				sharedCheckBox.setSelected(false);
			}
		}

		/**
		 * Maps the choice to a commit action: transactional with delete rows gives 1,
		 * transactional otherwise gives 0, and non-transactional gives 2. If neither top-level
		 * button is selected, the commit action is left unchanged. The shared flag is always
		 * written from the box.
		 */
		public boolean deploy() {

			if( transactionalRadioButton.isSelected() ) {
				if( deleteRowsRadioButton.isSelected() ) {
					_table.setCommitAction((byte) 1);
				}
				else {
					_table.setCommitAction((byte) 0);
				}
			}
			else if( nonTransactionalRadioButton.isSelected() ) {
				_table.setCommitAction((byte) 2);
			}

			_table.setShared(sharedCheckBox.isSelected());

			return true;
		}

		public void releaseResources() {

			transactionalRadioButton.removeItemListener(this);
			deleteRowsRadioButton.removeItemListener(this);
			preserveRowsRadioButton.removeItemListener(this);
			nonTransactionalRadioButton.removeItemListener(this);

			super.releaseResources();
		}

		/**
		 * Only selecting the transactional button or the delete-rows button can complete the
		 * transactional-with-delete combination, so only their events clear the shared box. Every
		 * event then refreshes which controls are enabled.
		 */
		public void itemStateChanged(ItemEvent event) {

			Object source = event.getSource();

			if( source == transactionalRadioButton
			    || source == deleteRowsRadioButton ) {
				_updateSharedCheckBox();
			}

			enableComponents();
		}
	}

	/**
	 * Third page. It optionally defines a primary key, ticked by default, with a constraint name,
	 * clustering and comment wherever the database supports them.
	 */
	private class TableWizPrimaryKeyPage
	extends SQLAnyBaseWizardPageController
	implements ItemListener {

		private SybMultiLineLabel primaryKeyTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_SENT_PRIMARY_KEY")); //$NON-NLS-1$
		private SybCheckBox primaryKeyCheckBox = new SybCheckBox(Support.getString("TABLE_WIZ_CHKB_PRIMARY_KEY")); //$NON-NLS-1$
		private SybLabel nameTextLabel;
		private SQLAnyTextField nameTextField;
		private SybMultiLineLabel noteTextMultiLineLabel;
		private SybMultiLineLabel clusteredTextMultiLineLabel;
		private SybCheckBox clusteredCheckBox;
		private SybMultiLineLabel clusteringUnsupportedTextMultiLineLabel;
		private SQLAnyTextArea commentTextArea;
		private SybLabel commentTextLabel;
		private SQLAnyGridBagPanel subPanel;

		private TableWizPrimaryKeyPage(SCDialogSupport dialogSupport) {

			super(
			    dialogSupport,
			    _createGblTemp ? ICON_GBLTEMPTABLE_WIZ : ICON_TABLE_WIZ,
			    Support.getString("TABLE_WIZ_WIZT_PRIMARY_KEY"), //$NON-NLS-1$
			    Support.getString("TABLE_WIZ_WIZD_PRIMARY_KEY"), //$NON-NLS-1$
			    16777312);

			_panel.add(primaryKeyTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(primaryKeyCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			nameTextField = new SQLAnyTextField();
			nameTextField.setColumns(40);
			nameTextLabel = new SybLabel(Support.getString("TABLE_WIZ_SNCM_PKEY_NAME")); //$NON-NLS-1$
			nameTextLabel.setLabelFor(nameTextField);
			subPanel.add(nameTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(nameTextField, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			noteTextMultiLineLabel = new SybMultiLineLabel();
			subPanel.add(noteTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			clusteredTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_SENT_CLUSTERED")); //$NON-NLS-1$
			clusteredCheckBox = new SybCheckBox(Support.getString("TABLE_WIZ_CHKB_CLUSTERED")); //$NON-NLS-1$
			subPanel.add(clusteredTextMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subPanel.add(clusteredCheckBox, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			clusteringUnsupportedTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED")); //$NON-NLS-1$
			subPanel.add(clusteringUnsupportedTextMultiLineLabel, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			commentTextArea = new SQLAnyTextArea();
			commentTextArea.getScrollPane().setPreferredSize(new Dimension(475,50));
			commentTextLabel = new SybLabel(Support.getString("TABLE_WIZ_SNTM_PRIMARY_KEY_COMMENT")); //$NON-NLS-1$
			commentTextLabel.setLabelFor(commentTextArea);
			subPanel.add(commentTextLabel, 0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(commentTextArea.getScrollPane(), 0, 7, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(subPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			_panel.add(Box.createGlue(), 1, 3, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init() {

			// The key checkbox starts ticked, so a key is deployed unless the user unticks it.
			primaryKeyCheckBox.setSelected(true);

			// The note explains either how the constraint name is used or that naming is
			// unsupported, depending on _areNamedConstraintsAvailable.
			if( _areNamedConstraintsAvailable ) {
				noteTextMultiLineLabel.setText(Support.getString("TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME")); //$NON-NLS-1$
			}
			else {
				noteTextMultiLineLabel.setText(Support.getString("TABLE_WIZ_NOTE_NAMING_UNSUPPORTED")); //$NON-NLS-1$
			}

			// The clustering-unsupported note stays visible only when clustering is not available.
			if( _isClusteringAvailable ) {
				clusteringUnsupportedTextMultiLineLabel.setVisible(false);
			}

			primaryKeyCheckBox.addItemListener(this);
		}

		/**
		 * Every key control follows the checkbox and is further gated by its own capability: the
		 * name by named constraints, clustering by clustering support, and the comment by a
		 * non-legacy database. The note is gated by the checkbox alone.
		 */
		public void enableComponents() {

			boolean primaryKeyEnabled = primaryKeyCheckBox.isSelected();

			nameTextLabel.setEnabled(
			    primaryKeyEnabled
			    && _areNamedConstraintsAvailable);
			nameTextField.setEnabled(
			    primaryKeyEnabled
			    && _areNamedConstraintsAvailable);
			noteTextMultiLineLabel.setEnabled(primaryKeyEnabled);
			clusteredTextMultiLineLabel.setEnabled(
			    primaryKeyEnabled
			    && _isClusteringAvailable);
			clusteredCheckBox.setEnabled(
			    primaryKeyEnabled
			    && _isClusteringAvailable);

			commentTextLabel.setEnabled(
			    primaryKeyEnabled && !_isLegacy);
			commentTextArea.setEnabled(
			    primaryKeyEnabled && !_isLegacy);
		}

		/**
		 * When the box is unticked, no primary key is set on _table. Otherwise an Index of
		 * category 1 is built on the name and owner that the name page's verify stored, so that
		 * verify must have succeeded first. The trimmed text becomes both the index name and the
		 * constraint name; an empty field gives an empty name.
		 */
		public boolean deploy() {

			String constraintName = null;

			if( !primaryKeyCheckBox.isSelected() ) {
				return true;
			}

			Index primaryKey = new Index(_database);

			if( _areNamedConstraintsAvailable ) {
				String name = nameTextField.getText().trim();
				primaryKey.setIndexName(name);
				primaryKey.setConstraintName(name);
			}

			primaryKey.setObjectName(_table.getName());
			primaryKey.setObjectOwner(_table.getOwner());
			primaryKey.setCategory((byte) 1);

			// Clustering and the comment are set only where the matching controls could be
			// enabled; otherwise the Index keeps its own values for them.
			if( _isClusteringAvailable ) {
				primaryKey.setClustered(clusteredCheckBox.isSelected());
			}

			if( !_isLegacy ) {
				primaryKey.setComment(commentTextArea.getText());
			}

			_table.setPrimaryKey(primaryKey);

			return true;
		}

		public void releaseResources() {
			primaryKeyCheckBox.removeItemListener(this);
			super.releaseResources();
		}

		public void itemStateChanged(ItemEvent event) {
			enableComponents();
		}
	}

	/**
	 * Optional page, built only when the database reports that table percent free is available. It
	 * reserves free space in each page, either by the default or as a percentage, and shows the
	 * byte equivalent.
	 */
	private class TableWizPercentFreePage
	extends SQLAnyBaseWizardPageController
	implements ItemListener, ChangeListener {

		private SybRadioButton freeSpaceDefaultRadioButton;
		private SybRadioButton freeSpacePercentageRadioButton;
		private SQLAnyIntegerSpinner freeSpacePercentageSpinner;
		private SybLabel freeSpaceBytesLabel;
		private SybMultiLineLabel freeSpaceMultiLineLabel = new SybMultiLineLabel(Support.getString("TABLE_WIZ_SENT_PCTFREE")); //$NON-NLS-1$
		private SybLabel freeSpaceTextLabel = new SybLabel(Support.getString("TABLE_WIZ_QUEM_PCTFREE")); //$NON-NLS-1$

		private TableWizPercentFreePage(SCDialogSupport dialogSupport) {

			super(
			    dialogSupport,
			    _createGblTemp ? ICON_GBLTEMPTABLE_WIZ : ICON_TABLE_WIZ,
			    Support.getString("TABLE_WIZ_WIZT_PERCENT_FREE"), //$NON-NLS-1$
			    Support.getString("TABLE_WIZ_WIZD_PERCENT_FREE"), //$NON-NLS-1$
			    16777312);

			freeSpaceDefaultRadioButton = new SybRadioButton(Support.getString("TABLE_WIZ_RADB_PCTFREE_DEFAULT")); //$NON-NLS-1$
			freeSpacePercentageRadioButton = new SybRadioButton(Support.getString("TABLE_WIZ_RABC_PCTFREE_PERCENTAGE")); //$NON-NLS-1$
			SQLAnyButtonGroup.createButtonGroup(
			    new SybRadioButton[] {
			        freeSpaceDefaultRadioButton,
			        freeSpacePercentageRadioButton });

			freeSpacePercentageSpinner = new SQLAnyIntegerSpinner(0, 0, 100);

			freeSpaceBytesLabel = new SybLabel();

			_panel.add(freeSpaceMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(freeSpaceTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(freeSpaceDefaultRadioButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(freeSpacePercentageRadioButton, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(freeSpacePercentageSpinner, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(freeSpaceBytesLabel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			_panel.add(Box.createGlue(), 1, 4, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init() {

			// The spinner starts at 10 and the byte label is filled before any listener is
			// attached, so these calls send no events into the page.
			freeSpacePercentageSpinner.setValue(10);
			_refreshFreeSpaceBytes();

			freeSpaceDefaultRadioButton.addItemListener(this);
			freeSpacePercentageRadioButton.addItemListener(this);
			freeSpacePercentageSpinner.addChangeListener(this);
		}

		/**
		 * The default choice shows a fixed 200 bytes. A percentage is applied to the database page
		 * size with integer division. For example, a 4096-byte page at 10 percent gives 4096 * 10
		 * / 100 = 409 bytes.
		 */
		private void _refreshFreeSpaceBytes() {

			int bytes = 0;

			if( freeSpaceDefaultRadioButton.isSelected() ) {
				bytes = 200;
			}
			else {
				int percentage = freeSpacePercentageSpinner.getIntValue();
				int pageSize = _database.getPageSize();
				bytes = pageSize * percentage / 100;
			}

			freeSpaceBytesLabel.setText(
			    MessageText.format(
			        Support.getString("TABLE_WIZ_LABL_BYTES_PER_PAGE"), //$NON-NLS-1$
			        new Object[] { String.valueOf(bytes) }));
		}

		/**
		 * The spinner can be edited only while the percentage button is selected.
		 */
		public void enableComponents() {
			freeSpacePercentageSpinner.setEnabled(
			    freeSpacePercentageRadioButton.isSelected());
		}

		/**
		 * A chosen percentage is stored as it is, from the spinner's range of 0 to 100. The
		 * default choice stores -1.
		 */
		public boolean deploy() {

			if( freeSpacePercentageRadioButton.isSelected() ) {
				_table.setPercentFree(freeSpacePercentageSpinner.getIntValue());
			}
			else {
				_table.setPercentFree(-1);
			}

			return true;
		}

		public void releaseResources() {
			freeSpaceDefaultRadioButton.removeItemListener(this);
			freeSpacePercentageRadioButton.removeItemListener(this);
			freeSpacePercentageSpinner.removeChangeListener(this);
			super.releaseResources();
		}

		/**
		 * A radio change affects both the byte label and the spinner's enabled state; a spinner
		 * change, handled below, affects only the byte label.
		 */
		public void itemStateChanged(ItemEvent event) {

			_refreshFreeSpaceBytes();
			enableComponents();
		}

		public void stateChanged(ChangeEvent event) {
			_refreshFreeSpaceBytes();
		}
	}

	/**
	 * Last page. It collects the table comment and shows the finishing text.
	 */
	private class TableWizCommentPage
	extends SQLAnyBaseWizardPageController {

		private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();
		private SybLabel commentTextLabel;
		private SybLabel finishTextLabel;

		private TableWizCommentPage(SCDialogSupport dialogSupport) {

			super(
			    dialogSupport,
			    _createGblTemp ? ICON_GBLTEMPTABLE_WIZ : ICON_TABLE_WIZ,
			    Support.getString("TABLE_WIZ_WIZT_COMMENT"), //$NON-NLS-1$
			    Support.getString("TABLE_WIZ_WIZD_COMMENT"), //$NON-NLS-1$
			    16777280);

			commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

			commentTextLabel = new SybLabel(Support.getString("TABLE_WIZ_SNTM_COMMENT")); //$NON-NLS-1$
			commentTextLabel.setLabelFor(commentTextArea);
			_panel.add(commentTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(commentTextArea.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

			finishTextLabel = new SybLabel(Support.getString("TABLE_WIZ_SENT_FINISH")); //$NON-NLS-1$
			_panel.add(finishTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
		}

		/**
		 * Stores the comment text as typed, without trimming.
		 */
		public boolean deploy() {
			_table.setComment(commentTextArea.getText());
			return true;
		}

		/**
		 * This page adds no listeners, so only the base release is needed.
		 */
		public void releaseResources() {
			super.releaseResources();
		}
	}

	/**
	 * Builds the wizard, runs it modally and returns whether the user finished it. If building the
	 * controller fails, the error is reported and false is returned without showing the dialog.
	 */
	static boolean showDialog(Window parentWindow, TableSetBO tableSetBO, boolean createGblTemp) {

		SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

		// newItem stays empty unless the controller's deploy runs, which stores the new TableBO in
		// it.
		final ObjectRef newItem = new ObjectRef();

		Database database = tableSetBO.getTables().getDatabase();

		Server server = database.getServer();

		// Legacy databases without PCTFREE support get no percent free page.
		int pageCount =
		    (database.isLegacy()
		     && (!server.isTablePercentFreeClauseSupported()
		         || !database.isSYSSYSATTRIBUTEAvailable())
		    ? 4 : 5);

		// The page array is sized before the controller exists. The constructor fills it with a
		// count that depends on _isTablePercentFreeAvailable, so both counts must agree.
		try {

			dialogSupport.setDialogController(
			    new TableWizard(
			        dialogSupport,
			        tableSetBO,
			        createGblTemp,
			        pageCount,
			        newItem));
		}
		catch(SQLAnyException exception) {
			Support.handleSQLAnyException(parentWindow, exception);
			return false;
		}

		String titleKey;
		if( createGblTemp ) {
			titleKey = "TABLE_WIZ_WINT_GBLTEMP"; //$NON-NLS-1$
		}
		else {
			titleKey = "TABLE_WIZ_WINT_TABLE"; //$NON-NLS-1$
		}

		dialogSupport.setTitle(Support.getString(titleKey));

		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);

		boolean performedAction = dialogSupport.render();

		// Only a finished wizard that produced a TableBO selects it and moves focus to its table
		// editor.
		if( performedAction && newItem.object != null ) {
			TableBO newTableBO = (TableBO) newItem.object;

			newTableBO.select((byte) 1);

			final ASATableEditor tableEditor =
			    newTableBO.getTableEditorPanel().getTableEditor();

			tableEditor.requestFocus();

			// Editing starts on a later pass of the event queue, after the focus request.
			// Automatic stopping of cell editing is switched off only for the startCellEditing(0,
			// 1) call and then switched back on.
			SwingUtilities.invokeLater(
			    new Runnable() {
				    public void run() {
					    tableEditor.setAutoStopCellEditingEnabled(false);
					    tableEditor.startCellEditing(0, 1);
					    tableEditor.setAutoStopCellEditingEnabled(true);
				    }
			    });
		}

		return performedAction;
	}

	/**
	 * The set the new table is checked against and added to; verify and deploy both use it.
	 */
	private TableSetBO _tableSetBO;
	private boolean _createGblTemp;
	/**
	 * Receives the new TableBO in deploy, for showDialog to pick up.
	 */
	private ObjectRef _newItem;

	private DatabaseBO _databaseBO;
	private Database _database;

	private boolean _isLegacy;
	/**
	 * Encryption scope read from the database. The pages enable the per-table box only for 1, and
	 * show fixed notes with a preset box for 0 and 2.
	 */
	private byte _encryptionScope;
	private boolean _areNamedConstraintsAvailable;
	private boolean _isClusteringAvailable;
	private boolean _areNonTransactionalTablesSupported;
	private boolean _areSharedTablesSupported;
	/**
	 * Decides whether the percent free page is built.
	 */
	private boolean _isTablePercentFreeAvailable;

	/**
	 * The single Table that every page fills in; deploy wraps it in a TableBO.
	 */
	private Table _table;

	private TableWizard(
	    SCDialogSupport dialogSupport,
	    TableSetBO tableSetBO,
	    boolean createGblTemp,
	    int pageCount,
	    ObjectRef newObjectRef)
	throws SQLAnyException {

		// The array passed to the base class is filled below through _pageControllers, in the
		// order in which the pages are shown.
		super(dialogSupport, new SCPageController[pageCount]);

		int i = 0;

		// These fields are set before any page is created, because the page constructors and their
		// _init methods read them.
		_tableSetBO = tableSetBO;
		_createGblTemp = createGblTemp;
		_newItem = newObjectRef;

		_databaseBO = tableSetBO.getDatabaseBO();
		_database = tableSetBO.getTables().getDatabase();

		_isLegacy = _database.isLegacy();
		_encryptionScope = _database.getEncryptionScope();
		_areNamedConstraintsAvailable = _database.areNamedConstraintsAvailable();
		_isClusteringAvailable = _database.isClusteringAvailable();

		Server server = _database.getServer();
		_areNonTransactionalTablesSupported = server.areNonTransactionalTablesSupported();
		// Shared tables depend only on the server not being legacy.
		_areSharedTablesSupported = !server.isLegacy();

		_isTablePercentFreeAvailable = _database.isTablePercentFreeAvailable();

		// Create the new Table object.

		_table = new Table(_database);
		// Type 1 marks a global temporary table and 0 a base table. The name page's verify uses
		// the same values to word its duplicate message.
		_table.setType(_createGblTemp ? (byte) 1 : (byte) 0);

		// Assemble the wizard pages.

		_pageControllers[i++] = new TableWizNamePage(dialogSupport);

		if( _createGblTemp ) {
			_pageControllers[i++] = new TableWizCommitActionPage(dialogSupport);
		}
		else {
			_pageControllers[i++] = new TableWizDbspacePage(dialogSupport);
		}

		_pageControllers[i++] =
		    new TableWizPrimaryKeyPage(dialogSupport);

		if( _isTablePercentFreeAvailable ) {
			_pageControllers[i++] = new TableWizPercentFreePage(dialogSupport);
		}

		_pageControllers[i++] = new TableWizCommentPage(dialogSupport);
	}

	/**
	 * Runs when the wizard finishes. It wraps _table in a TableBO, adds it to the set and
	 * publishes it through _newItem for showDialog.
	 */
	public boolean deploy() {

		TableBO tableBO = new TableBO(_tableSetBO, _table);

		_tableSetBO.addItem(tableBO, true);

		_newItem.object = tableBO;

		return true;
	}

	/**
	 * Drops the references to the set, database, result holder and table, so deploy cannot be run
	 * after release.
	 */
	public void releaseResources() {

		_tableSetBO = null;
		_newItem = null;

		_databaseBO = null;
		_database = null;

		_table = null;

		super.releaseResources();
	}
}
