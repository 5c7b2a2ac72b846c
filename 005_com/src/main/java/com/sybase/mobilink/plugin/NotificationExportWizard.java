/*
 * Runs a three-page modal wizard that exports chosen notifiers, gateways, carriers and global
 * notification settings to a file. showDialog first checks that there is something to export, then
 * builds the controller, whose constructor creates the file-name, objects and global-settings
 * pages. Each page's deploy writes into outer-class state: the file-name page sets
 * _exportFileName, and the other two pages append to the shared _selectedObjects list. The outer
 * deploy hands that name and list to NotificationUtils.exportObjects, so it depends on the page
 * deploys having filled them first. The two existence flags given to the constructor decide which
 * page follows the file-name page and whether the later pages add anything.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Carrier;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.Gateway;
import com.sybase.mobilink.GlobalNotificationSettings;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.NotificationUtils;
import com.sybase.mobilink.Notifier;
import com.sybase.mobilink.PropertyBasedObject;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The page controllers are inner classes so that their deploy methods can write directly into this
 * controller's _exportFileName and _selectedObjects.
 */
class NotificationExportWizard extends SQLAnyBaseWizardDialogController {

	/**
	 * Opens the export wizard and exports the selected Notification objects to a file. Returns true if the operation
	 * was completed successfully otherwise the operation was cancelled.
	 */
	static boolean showDialog(Window parent, NotificationSetBO notificationSetBO) {
		// Ensure that there is at least one Notification object or the global settings
		boolean doesNotificationObjectExist = false;
		// Set only when the global settings hold at least one property; with the flag above, it
		// decides whether the dialog opens at all.
		boolean doGlobalSettingsExist = false;
		try {
			// Each set lookup has its own try block, so a failure shows the error and returns
			// false before any dialog is built.
			if (notificationSetBO.getNotifierSetBO().getItemCount() > 0) {
				doesNotificationObjectExist = true;
			}
		} catch (SQLAnyException ex) {
			Support.showSQLAnyException(parent, ex);
			return false;
		}
		try {
			// Once an earlier set has items, the gateway count is not queried; the carrier check
			// below skips its lookup the same way.
			if (!doesNotificationObjectExist && (notificationSetBO.getGatewaySetBO().getItemCount() > 0)) {
				doesNotificationObjectExist = true;
			}
		} catch (SQLAnyException ex) {
			Support.showSQLAnyException(parent, ex);
			return false;
		}
		try {
			if (!doesNotificationObjectExist && (notificationSetBO.getCarrierSetBO().getItemCount() > 0)) {
				doesNotificationObjectExist = true;
			}
		} catch (SQLAnyException ex) {
			Support.showSQLAnyException(parent, ex);
			return false;
		}

		try {
			GlobalNotificationSettings globalSettings = notificationSetBO.getGlobalNotificationSettings();
			// The settings count as present only when their property map is non-empty.
			if (globalSettings.getProperties().size() > 0) {
				doGlobalSettingsExist = true;
			}
		} catch (MLException ex) {
			Support.showMLException(parent, ex, Support.getString("NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED"));
			return false;
		}

		// False is returned here only when there are no notifiers, gateways or carriers and no
		// global properties, so the wizard never opens with nothing to list.
		if (!(doesNotificationObjectExist || doGlobalSettingsExist)) {
			Support.showError(parent, Support.getString("NOTIFICATION_ERRM_EXPORT_LIST_EMPTY"));
			return false;
		}

		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
		try {
			// The constructor can throw because the objects and global-settings pages fill their
			// tables while they are being built.
			dialogSupport.setDialogController(new NotificationExportWizard(dialogSupport, notificationSetBO, doesNotificationObjectExist, doGlobalSettingsExist));
		} catch (SQLAnyException ex) {
			Support.showSQLAnyException(parent, ex);
			return false;
		}

		dialogSupport.setTitle(Support.getString("NOTIFICATIONEXPORT_WIZ_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		// The caller receives whatever render reports for this modal dialog.
		return dialogSupport.render();
	}

	// allocated in constructor
	private NotificationSetBO _notificationSetBO;
	/**
	 * Database handle that the global-settings page uses to create the settings object it exports.
	 */
	private Database _database;
	/**
	 * These flags steer onWizardNext, and each page's deploy uses them to skip its work when its
	 * category is empty.
	 */
	private boolean _doesNotificationObjectExist;
	private boolean _doGlobalSettingsExist;

	// filled in deploy
	// Elements: Notifier, Gateway, Carrier, GlobalNotificationSettings objects
	private ArrayList<PropertyBasedObject> _selectedObjects;
	/**
	 * Trimmed file name stored by the file-name page's deploy and read by the outer deploy.
	 */
	private String _exportFileName;

	/**
	 * Returned by the file-name page's onWizardNext to choose the next page.
	 */
	private int _objectsPageIndex;
	private int _globalSettingsPageIndex;

	/**
	 * Fills the three slots of the page array in display order and records the indices used for
	 * navigation.
	 */
	private NotificationExportWizard(SCDialogSupport dialogSupport, NotificationSetBO notificationSetBO, boolean doesNotificationObjectExist, boolean doGlobalSettingsExist) throws SQLAnyException {
		super(dialogSupport, new SCPageController[3]);

		// Store the notification server BO and database objects
		_notificationSetBO = notificationSetBO;
		_database = _notificationSetBO.getDatabase();

		// Do Notification objects and global settings exist
		_doesNotificationObjectExist = doesNotificationObjectExist;
		_doGlobalSettingsExist = doGlobalSettingsExist;

		// Create the list of selected objects
		_selectedObjects = new ArrayList<PropertyBasedObject>();

		// Each index is read after pageIndex has been incremented, so _objectsPageIndex ends up as
		// 2 and _globalSettingsPageIndex as 3.
		int pageIndex = 0;

		_pageControllers[pageIndex++] = new NotificationExportWizFileNamePage(dialogSupport);

		_pageControllers[pageIndex++] = new NotificationExportWizObjectsPage(dialogSupport);
		_objectsPageIndex = pageIndex;

		_pageControllers[pageIndex++] = new NotificationExportWizGlobalSettingsPage(dialogSupport);
		_globalSettingsPageIndex = pageIndex;
	}

	@Override
	public boolean deploy() {
		// Both page deploys can leave the list empty, for example when every row on both tables is
		// unchecked, so an error is shown and false is returned without writing a file.
		if (_selectedObjects.size() == 0) {
			Support.showError(getJDialog(), Support.getString("NOTIFICATION_ERRM_EXPORT_SELECTION_EMPTY"));
			return false;
		}
		try {
			// Objects are written in list order: entries from the objects page come first,
			// followed by at most one global-settings object.
			NotificationUtils.exportObjects(_exportFileName, _selectedObjects);
		} catch (IOException ex) {
			// An I/O failure is reported with its details, and false is returned.
			Support.showDetailsError(getJDialog(), ex, Support.getString("NOTIFICATION_ERRM_EXPORT_FAILED"));
			return false;
		}
		return true;
	}

	/*
	 * Local Section: "File name" page - implements the DocumentListener to enable/disable the next and finish buttons
	 * appropriately.
	 * 
	 * Fields: File name editor
	 */
	private class NotificationExportWizFileNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {
		private SybMultiLineLabel _fileNameTextMultiLineLabel;
		private SybLabel _fileNameTextLabel;
		private SQLAnyFileNameEditor _fileNameEditor;

		/*
		 * Allocate UI components and create the layout on the page's panel.
		 */
		private NotificationExportWizFileNamePage(SCDialogSupport dialogSupport) {
			// ICON_NOTIFICATIONEXPORT_WIZ is the static icon that all three pages share.
			super(dialogSupport, ICON_NOTIFICATIONEXPORT_WIZ, Support.getString("NOTIFICATIONEXPORT_WIZ_WIZT_FILE_NAME"), Support
					.getString("NOTIFICATIONEXPORT_WIZ_WIZD_FILE_NAME"));

			_fileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("NOTIFICATIONEXPORT_WIZ_SENT_FILE_NAME"));

			// Its text field drives the state of the proceed buttons through the document listener
			// that _init registers.
			_fileNameEditor = new SQLAnyFileNameEditor(Support.getString("NOTIFICATIONEXPORT_WIZ_BTTE_BROWSE"), 3, 16L, "txt");
			_fileNameEditor.getTextField().setPreferredWidth(600);

			_fileNameTextLabel = new SybLabel(Support.getString("NOTIFICATIONEXPORT_WIZ_SNCM_FILE_NAME"));
			_fileNameTextLabel.setLabelFor(_fileNameEditor.getTextField());

			// Layout the panel's components
			_panel.add(_fileNameTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_fileNameTextLabel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_fileNameEditor, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Glue to fill the rest of the panel and hug the top
			_panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// _init links the editor to the dialog and registers this page as its document
			// listener; releaseResources removes that listener.
			_init();
		}

		private void _init() {
			_fileNameEditor.setDialogSupport(_dialogSupport);
			_fileNameEditor.addDocumentListener(this);
		}

		/**
		 * Enable the proceed buttons (Next, Finish) if there is a file name; otherwise disable them.
		 */
		@Override
		public void enableComponents() {
			// Text made only of whitespace counts as empty, which matches the trimmed name that
			// verify and deploy use.
			setProceedButtonsEnabled(_fileNameEditor.getFileName().trim().length() > 0);
		}

		@Override
		public boolean verify() {
			// The checks run on the same trimmed name that deploy will store, so they apply to the
			// exact file that will be written.
			String fileName = _fileNameEditor.getFileName().trim();
			String directory = SQLAnyUtils.getDirectoryFromPath(fileName);

			// If the directory does not exist, create it
			if (!SQLAnyUtils.isExistingDirectory(directory)) {
				// The user is asked before a missing directory is created; any answer other than
				// Yes returns false and creates nothing.
				String msg = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { directory });
				if (Support.showQuestionYesNo(getJDialog(), msg) != JOptionPane.YES_OPTION) {
					return false;
				}

				// If creation fails, the error names the directory and focus goes back to the text
				// field so the path can be edited.
				if (!SQLAnyUtils.createDirectory(directory)) {
					Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { directory }));
					_fileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			// Need to notify the user if the file exists
			if (SQLAnyUtils.isExistingFile(fileName)) {
				// An existing file is rejected rather than overwritten, so the user must choose a
				// new name.
				Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] { fileName }));
				_fileNameEditor.getTextField().requestFocusInWindow();
				return false;
			}

			return true;
		}

		@Override
		public boolean deploy() {
			// Writes into the outer field that the outer deploy passes to exportObjects.
			_exportFileName = _fileNameEditor.getFileName().trim();
			return true;
		}

		/**
		 * With no notifiers, gateways or carriers, the objects page is skipped and the
		 * global-settings index is returned instead.
		 */
		@Override
		public int onWizardNext() {
			// Deploy and verify page values
			if (super.onWizardNext() == -1) {
				return -1;
			}

			// Switch page based on whether or not there are Notification objects or Global Settings to export
			return _doesNotificationObjectExist ? _objectsPageIndex : _globalSettingsPageIndex;
		}

		@Override
		public void releaseResources() {
			// The listener is removed while the editor is still referenced; once the field is null
			// it can no longer be reached.
			_fileNameEditor.removeDocumentListener(this);

			_fileNameTextMultiLineLabel = null;
			_fileNameTextLabel = null;
			_fileNameEditor = null;

			super.releaseResources();
		}

		@Override
		public void changedUpdate(DocumentEvent event) {
			// All three document callbacks recheck the name, so inserts, removals and attribute
			// changes all keep the buttons in step.
			enableComponents();
		}

		@Override
		public void insertUpdate(DocumentEvent event) {
			enableComponents();
		}

		@Override
		public void removeUpdate(DocumentEvent event) {
			enableComponents();
		}
	}

	/*
	 * Local Section: "Objects" page - implements the ActionListener for the select all and clear all buttons.
	 * 
	 * Fields: Notification objects check table
	 */
	private class NotificationExportWizObjectsPage extends SQLAnyBaseWizardPageController implements ActionListener {
		private SybLabel _objectsTextLabel;
		private SQLAnyCheckTable _objectsCheckTable;
		private SybButton _selectAllButton;
		private SybButton _clearAllButton;

		/*
		 * Allocate UI components and create the layout on the page's panel.
		 */
		private NotificationExportWizObjectsPage(SCDialogSupport dialogSupport) throws SQLAnyException {
			super(dialogSupport, ICON_NOTIFICATIONEXPORT_WIZ, Support.getString("NOTIFICATIONEXPORT_WIZ_WIZT_OBJECTS"), Support.getString("NOTIFICATIONEXPORT_WIZ_WIZD_OBJECTS"));

			// The table has name and type columns; the check cell in column 0 carries the
			// underlying domain object as its user data.
			_objectsCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP")), });
			_objectsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 150));

			_objectsTextLabel = new SybLabel(Support.getString("NOTIFICATIONEXPORT_WIZ_SNTM_OBJECTS"));
			_objectsTextLabel.setLabelFor(_objectsCheckTable);

			_selectAllButton = new SybButton(Support.getString("NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_OBJECTS"));
			_clearAllButton = new SybButton(Support.getString("NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS"));

			// Layout the panel's components
			_panel.add(_objectsTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_objectsCheckTable.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_selectAllButton, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_clearAllButton, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			_init();
		}

		/**
		 * Adds one row per notifier, then per gateway, then per carrier, sorts the table, and
		 * wires the buttons; a SQLAnyException from a set lookup propagates to the constructor and
		 * then to showDialog.
		 */
		private void _init() throws SQLAnyException {
			// NotifierBOs
			{
				for (Iterator itr = _notificationSetBO.getNotifierSetBO().getItems(1); itr.hasNext();) {
					NotifierBO notifierBO = (NotifierBO) itr.next();
					Notifier notifier = notifierBO.getNotifier();

					// The Notifier itself is stored as the row's user data, and deploy later casts
					// it back to PropertyBasedObject.
					_objectsCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(true, true, notifierBO.getImage(), notifierBO.getDisplayName(), notifier), // name
					Support.getString("TBLC_NOTIFIER"), // type
					});
				}
			}

			// GatewayBOs
			{
				for (Iterator itr = _notificationSetBO.getGatewaySetBO().getItems(1); itr.hasNext();) {
					GatewayBO gatewayBO = (GatewayBO) itr.next();
					Gateway gateway = gatewayBO.getGateway();

					// Gateway rows store the Gateway object the same way, labeled with the gateway
					// type text.
					_objectsCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(true, true, gatewayBO.getImage(), gatewayBO.getDisplayName(), gateway), // name
					Support.getString("TBLC_GATEWAY"), });
				}
			}

			// CarrierBOs
			{
				for (Iterator itr = _notificationSetBO.getCarrierSetBO().getItems(1); itr.hasNext();) {
					CarrierBO carrierBO = (CarrierBO) itr.next();
					Carrier carrier = carrierBO.getCarrier();

					// Carrier rows store the Carrier object, labeled with the carrier type text.
					_objectsCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(true, true, carrierBO.getImage(), carrierBO.getDisplayName(), carrier), // name
					Support.getString("TBLC_CARRIER"), });
				}
			}

			// Sorting on column 0 is applied after all three groups have been added, so the
			// displayed order follows that column rather than the order of insertion.
			_objectsCheckTable.setSortColumn(0);

			// Both buttons share this page as their listener, and actionPerformed tells them apart
			// by the event source.
			_selectAllButton.addActionListener(this);
			_clearAllButton.addActionListener(this);
		}

		@Override
		public boolean deploy() {
			// When no objects exist the table has no rows, so nothing is read.
			if (!_doesNotificationObjectExist) {
				return true;
			}

			// Appends each checked row's domain object to the shared list in the order
			// getCheckedRows returns; for example, checking rows 0 and 2 of five adds two objects.
			int[] checkedRows = _objectsCheckTable.getCheckedRows();
			int numRows = checkedRows.length;
			// An empty selection is allowed here; the outer deploy reports an error only if the
			// global-settings page adds nothing either.
			if (numRows == 0) {
				return true;
			}

			for (int i = 0; i < numRows; i++) {
				PropertyBasedObject object = (PropertyBasedObject) _objectsCheckTable.getUserDataAt(checkedRows[i], 0);
				_selectedObjects.add(object);
			}

			return true;
		}

		@Override
		public void releaseResources() {
			_selectAllButton.removeActionListener(this);
			_clearAllButton.removeActionListener(this);

			// The table is destroyed after the button listeners are detached and before its
			// reference is dropped.
			_objectsCheckTable.destroy();

			_objectsTextLabel = null;
			_objectsCheckTable = null;
			_selectAllButton = null;
			_clearAllButton = null;

			super.releaseResources();
		}

		// event handlers
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			// Sources are compared by identity because both buttons route to this one handler; any
			// other source is ignored.
			if (source == _selectAllButton) {
				_objectsCheckTable.checkAllRows();
			} else if (source == _clearAllButton) {
				_objectsCheckTable.uncheckAllRows();
			}
		}
	}

	/*
	 * Local Section: "Global settings" page - implements the ActionListener for the select all and clear all buttons.
	 * 
	 * Fields: Global settings check table
	 */
	private class NotificationExportWizGlobalSettingsPage extends SQLAnyBaseWizardPageController implements ActionListener {
		private SybLabel _globalsTextLabel;
		private SQLAnyCheckTable _globalsCheckTable;
		private SybButton _selectAllButton;
		private SybButton _clearAllButton;
		private SybLabel _finishTextLabel;

		/*
		 * Allocate UI components and create the layout on the page's panel.
		 */
		private NotificationExportWizGlobalSettingsPage(SCDialogSupport dialogSupport) throws SQLAnyException {
			super(dialogSupport, ICON_NOTIFICATIONEXPORT_WIZ, Support.getString("NOTIFICATIONEXPORT_WIZ_WIZT_GLOBAL_SETTINGS"), Support.getString("NOTIFICATIONEXPORT_WIZ_WIZD_GLOBAL_SETTINGS"), 16777280);

			// The table has name and value columns; unlike the objects page, its rows carry no
			// user data, so deploy rebuilds the settings from the cell text.
			_globalsCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP")), });
			_globalsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 150));

			_globalsTextLabel = new SybLabel(Support.getString("NOTIFICATIONEXPORT_WIZ_SNTM_GLOBALS"));
			_globalsTextLabel.setLabelFor(_globalsCheckTable);

			_selectAllButton = new SybButton(Support.getString("NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_GLOBALS"));
			_clearAllButton = new SybButton(Support.getString("NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS"));

			// Label placed below the table on this final page.
			_finishTextLabel = new SybLabel(Support.getString("NOTIFICATIONEXPORT_WIZ_SENT_FINISH"));

			// Layout the panel's components
			_panel.add(_globalsTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_globalsCheckTable.getScrollPane(), 1, 1, 1, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_selectAllButton, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_clearAllButton, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_finishTextLabel, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}

		/**
		 * Adds one row per global property name with its string value, then sorts and wires the
		 * buttons; a load failure is rethrown as a SQLAnyException carrying the load-failed
		 * message, so the constructor and showDialog can report it.
		 */
		private void _init() throws SQLAnyException {
			try {
				GlobalNotificationSettings globalNotificationServerSettings = _notificationSetBO.getGlobalNotificationSettings();
				for (Iterator itr = globalNotificationServerSettings.getProperties().keySet().iterator(); itr.hasNext();) {
					String propertyName = (String) itr.next();
					// Null is passed as the default for a property that has no string value.
					String propertyValue = globalNotificationServerSettings.getStringProperty(propertyName, null);

					// Rows have no icon and no user data, so the name text in column 0 is what
					// deploy reads back.
					_globalsCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(true, true, null, propertyName, null), propertyValue });
				}
			} catch (MLException ex) {
				throw new SQLAnyException(Support.getString("NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED"), ex);
			}

			_globalsCheckTable.setSortColumn(0);

			_selectAllButton.addActionListener(this);
			_clearAllButton.addActionListener(this);
		}

		@Override
		public boolean deploy() {
			// Without global properties the table is empty, and nothing is added.
			if (!_doGlobalSettingsExist) {
				return true;
			}

			int[] checkedRows = _globalsCheckTable.getCheckedRows();
			int numRows = checkedRows.length;
			if (numRows == 0) {
				return true;
			}

			// Builds a new settings object on the database that holds only the checked name/value
			// pairs; for example, with three properties and two checked, one object with two
			// properties is added.
			GlobalNotificationSettings globalNotificationServerSettings = new GlobalNotificationSettings(_database);
			for (int i = 0; i < numRows; i++) {
				int row = checkedRows[i];
				// Values are read back as the table's text, so each is exported as the string
				// shown in column 1.
				globalNotificationServerSettings.setProperty(_globalsCheckTable.getTextAt(row, 0), _globalsCheckTable.getTextAt(row, 1));
			}

			// Each deploy adds one settings object, after any entries from the objects page.
			_selectedObjects.add(globalNotificationServerSettings);
			return true;
		}

		@Override
		public void releaseResources() {
			_selectAllButton.removeActionListener(this);
			_clearAllButton.removeActionListener(this);

			// The table is destroyed only after both button listeners have been removed.
			_globalsCheckTable.destroy();

			_globalsTextLabel = null;
			_globalsCheckTable = null;
			_selectAllButton = null;
			_clearAllButton = null;
			_finishTextLabel = null;

			super.releaseResources();
		}

		// event handlers
		public void actionPerformed(ActionEvent e) {
			// Dispatches by source identity, just as the objects page does; other sources are
			// ignored.
			Object source = e.getSource();
			if (source == _selectAllButton) {
				_globalsCheckTable.checkAllRows();
			} else if (source == _clearAllButton) {
				_globalsCheckTable.uncheckAllRows();
			}
		}
	}

	@Override
	public void releaseResources() {
		// Clears the shared state that the pages wrote into before the base class releases its own
		// resources.
		_notificationSetBO = null;
		_database = null;
		_selectedObjects = null;
		_exportFileName = null;

		super.releaseResources();
	}

	// statics
	private static final ImageIcon ICON_NOTIFICATIONEXPORT_WIZ = SQLAnyImageLoader.getImageIcon("notificationexportwiz", 1005); //$NON-NLS-1$
}
