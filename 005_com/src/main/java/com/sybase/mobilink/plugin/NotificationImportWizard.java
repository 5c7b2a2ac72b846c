/*
 * Drives a three-page modal wizard that reads notifiers, gateways, carriers and global
 * notification settings from a file and writes the user's choices into a database. The file-name
 * page imports the file, records which kinds of object it held and starts a new selection list.
 * The objects page and the global settings page each add their checked items to that shared list
 * in their deploy methods. The wizard's own deploy then creates or updates each selected object
 * against the notification set and refreshes it. Shared state lives in the outer class, so the
 * inner pages read and write those fields directly.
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
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class NotificationImportWizard extends SQLAnyBaseWizardDialogController
{
	private static final ImageIcon ICON_NOTIFICATIONIMPORT_WIZ = SQLAnyImageLoader.getImageIcon("notificationimportwiz", 1005);

	/**
	 * Notification set the wizard was opened on; lookups of existing objects by name and the final
	 * refresh go through it.
	 */
	private NotificationSetBO _notificationSetBO;
	private Database _database;
	/**
	 * Every object read from the file by the file-name page, of any kind; both selection pages
	 * build their tables from it.
	 */
	private List _importedObjects;
	private boolean _wasNotificationObjectImported;
	private boolean _wasGlobalSettingsObjectImported;
	private GlobalNotificationSettings _importedGlobalNotificationSettings;
	/**
	 * Objects chosen for import, added by the page deploy methods; global settings arrive as one
	 * object holding only the checked properties.
	 */
	private ArrayList<Object> _selectedObjects;

	private int _objectsPageIndex;
	private int _globalSettingsPageIndex;

	private SQLAnyBaseWizardPageController _objectsPage;
	private SQLAnyBaseWizardPageController _globalSettingsPage;

	/**
	 * Builds a resizable modal dialog around a new wizard and returns the result of rendering it.
	 */
	static boolean showDialog(Window parent, NotificationSetBO notificationSetBO)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
		dialogSupport.setDialogController(new NotificationImportWizard(dialogSupport, notificationSetBO));
		dialogSupport.setTitle(Support.getString("NOTIFICATIONIMPORT_WIZ_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}

	private NotificationImportWizard(SCDialogSupport dialogSupport, NotificationSetBO notificationSetBO)
	{
		// The page array has exactly three slots, matching the three pages added below.
		super(dialogSupport, new SCPageController[3]);
		_notificationSetBO = notificationSetBO;
		_database = notificationSetBO.getDatabase();

		int pageIndex = 0;

		_pageControllers[pageIndex++] = new NotificationImportWizFileNamePage(dialogSupport);
		_pageControllers[pageIndex++] = _objectsPage = new NotificationImportWizObjectsPage(dialogSupport);
		// Read after the post-increment, so this records 2 while the objects page sits in slot 1;
		// likewise the global page is recorded as 3. onWizardNext returns these recorded values.
		_objectsPageIndex = pageIndex;
		_pageControllers[pageIndex++] = _globalSettingsPage = new NotificationImportWizGlobalSettingsPage(dialogSupport);
		_globalSettingsPageIndex = pageIndex;
	}

	/**
	 * Applies every selected object in list order. A lookup failure shows an error and stops the
	 * loop, but the set is still refreshed and true returned; a create or modify failure shows an
	 * error and moves on to the next object. Only an empty selection returns false, which keeps
	 * the dialog open.
	 */
	public boolean deploy()
	{
		if (_selectedObjects.size() == 0)
		{
			Support.showError(getJDialog(), Support.getString("NOTIFICATION_ERRM_IMPORT_SELECTION_EMPTY"));
			return false;
		}
		Iterator iter = _selectedObjects.iterator();
		while (iter.hasNext())
		{
			PropertyBasedObject object = (PropertyBasedObject)iter.next();
			PropertyBasedObject existingObject = null;
			// Notifiers, gateways and carriers are matched by name: with no match the imported
			// object is attached to this database and created, otherwise the existing one takes
			// the imported property map wholesale.
			if ((object instanceof Notifier) || (object instanceof Gateway) || (object instanceof Carrier))
			{
				try
				{
					existingObject = _findObject(object);
				}
				catch (SQLAnyException ex)
				{
					Support.showSQLAnyException(getJDialog(), ex);
					break;
				}
				try
				{
					if (existingObject == null)
					{
						object.setDatabase(_database);
						object.create();
					}
					else
					{
						// The existing object is changed between beginModify and doModify.
						existingObject.beginModify();
						existingObject.setProperties(object.getProperties());
						existingObject.doModify();
					}
				}
				catch (MLException ex)
				{
					// The error text depends on whether an update or a create failed, so the
					// existing object is passed when there was one.
					_showDeployException(ex, (existingObject != null) ? existingObject : object, (existingObject != null) ? true : false);
				}
			}
			else if (object instanceof GlobalNotificationSettings)
			{
				try
				{
					// For global settings the lookup returns the set's current settings rather
					// than matching by name.
					existingObject = _findObject(object);
				}
				catch (SQLAnyException ex)
				{
					Support.showSQLAnyException(getJDialog(), ex);
					break;
				}
				try
				{
					existingObject.beginModify();
					// Only the properties checked on the global settings page are in this object,
					// so the other current settings are left as they are; each value is copied as
					// a string.
					Iterator propertyNames = object.getProperties().keySet().iterator();
					while (propertyNames.hasNext())
					{
						String propertyName = (String)propertyNames.next();
						String value = ((PropertyBasedObject)object).getStringProperty(propertyName, null);
						((PropertyBasedObject)existingObject).setProperty(propertyName, value);
					}
					existingObject.doModify();
				}
				catch (MLException ex)
				{
					_showDeployException(ex, existingObject, true);
				}
			}
		}
		_notificationSetBO.refresh();
		return true;
	}

	/**
	 * Returns the object in the notification set with the same name and kind, or null when none
	 * exists. For global settings it returns the set's current settings object, and a failure to
	 * read them is wrapped in a SQLAnyException with the modify-failed message so callers handle
	 * one exception type.
	 */
	private PropertyBasedObject _findObject(PropertyBasedObject object) throws SQLAnyException
	{
		PropertyBasedObject existingObject = null;
		String name = object.getName();
		if (object instanceof Notifier)
		{
			NotifierBO notifierBO = (NotifierBO)_notificationSetBO.getNotifierSetBO().getItem(name);
			if (notifierBO != null)
			{
				existingObject = notifierBO.getNotifier();
			}
		}
		else if (object instanceof Gateway)
		{
			GatewayBO gatewayBO = (GatewayBO)_notificationSetBO.getGatewaySetBO().getItem(name);
			if (gatewayBO != null)
			{
				existingObject = gatewayBO.getGateway();
			}
		}
		else if (object instanceof Carrier)
		{
			CarrierBO carrierBO = (CarrierBO)_notificationSetBO.getCarrierSetBO().getItem(name);
			if (carrierBO != null)
			{
				existingObject = carrierBO.getCarrier();
			}
		}
		else if (object instanceof GlobalNotificationSettings)
		{
			try
			{
				existingObject = _notificationSetBO.getGlobalNotificationSettings();
			}
			catch (MLException ex)
			{
				throw new SQLAnyException(Support.getString("NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED"), ex);
			}
		}
		return existingObject;
	}

	/**
	 * Chooses the error message by object kind and by whether a modify or a create failed; global
	 * settings always use the modify message, since deploy only updates them.
	 */
	private void _showDeployException(MLException ex, PropertyBasedObject object, boolean isModify)
	{
		if (object instanceof Notifier)
		{
			Support.showMLException(getJDialog(), ex, Support.getString((isModify) ? "NOTIFIER_ERRM_MODIFY_FAILED" : "NOTIFIER_ERRM_CREATE_FAILED"));
		}
		else if (object instanceof Gateway)
		{
			Support.showMLException(getJDialog(), ex, Support.getString((isModify) ? "GATEWAY_ERRM_MODIFY_FAILED" : "GATEWAY_ERRM_CREATE_FAILED"));
		}
		else if (object instanceof Carrier)
		{
			Support.showMLException(getJDialog(), ex, Support.getString((isModify) ? "CARRIER_ERRM_MODIFY_FAILED" : "CARRIER_ERRM_CREATE_FAILED"));
		}
		else if (object instanceof GlobalNotificationSettings)
		{
			Support.showMLException(getJDialog(), ex, Support.getString("NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED"));
		}
	}

	/**
	 * Drops references to the set, the imported data and the pages before the base class releases
	 * its own resources.
	 */
	public void releaseResources()
	{
		_notificationSetBO = null;
		_database = null;
		_importedObjects = null;
		_importedGlobalNotificationSettings = null;
		_selectedObjects = null;
		_objectsPage = null;
		_globalSettingsPage = null;
		super.releaseResources();
	}

	/**
	 * First page: takes a file name, imports the file when Next is pressed and decides which page
	 * follows.
	 */
	private class NotificationImportWizFileNamePage extends SQLAnyBaseWizardPageController implements DocumentListener
	{
		private SybMultiLineLabel _fileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("NOTIFICATIONIMPORT_WIZ_SENT_FILE_NAME"));
		private SybLabel _fileNameTextLabel;
		private SQLAnyFileNameEditor _fileNameEditor;

		private NotificationImportWizFileNamePage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, NotificationImportWizard.ICON_NOTIFICATIONIMPORT_WIZ, Support.getString("NOTIFICATIONIMPORT_WIZ_WIZT_FILE_NAME"), Support.getString("NOTIFICATIONIMPORT_WIZ_WIZD_FILE_NAME"));
			// Both later pages rebuild from the imported list, so this page listens to the editor
			// and marks them for refresh on every text change.
			_fileNameEditor = new SQLAnyFileNameEditor(Support.getString("NOTIFICATIONIMPORT_WIZ_BTTE_BROWSE"), 3, true, 16L);
			_fileNameEditor.getTextField().setPreferredWidth(600);
			_fileNameTextLabel = new SybLabel(Support.getString("NOTIFICATIONIMPORT_WIZ_QUEM_FILE_NAME"));
			_fileNameTextLabel.setLabelFor(_fileNameEditor.getTextField());
			_panel.add(_fileNameTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_fileNameTextLabel, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_fileNameEditor, 1, 4, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_init();
		}

		private void _init()
		{
			_fileNameEditor.setDialogSupport(_dialogSupport);
			_fileNameEditor.addDocumentListener(this);
		}

		/**
		 * Proceed buttons stay disabled until the name has at least one non-blank character; "  "
		 * trims to length 0 and keeps them off.
		 */
		public void enableComponents()
		{
			setProceedButtonsEnabled(_fileNameEditor.getFileName().trim().length() > 0);
		}

		/**
		 * Fails with an error if the file does not exist, the import throws IOException, or the
		 * file holds no object of a known kind. On success it sets both kind flags, keeps the
		 * global settings object found, and replaces the selection list with an empty one sized to
		 * the import, so choices from an earlier pass through the pages are dropped.
		 */
		public boolean verify()
		{
			String fileName = _fileNameEditor.getFileName().trim();
			if (!SQLAnyUtils.isExistingFile(fileName))
			{
				Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[] { fileName }));
				_fileNameEditor.getTextField().requestFocusInWindow();
				return false;
			}
			try
			{
				_importedObjects = NotificationUtils.importObjects(fileName);
			}
			catch (IOException ex)
			{
				Support.showDetailsError(getJDialog(), ex, Support.getString("NOTIFICATION_ERRM_IMPORT_FAILED"));
				return false;
			}
			boolean isNotificationObjectImported = false;
			boolean isGlobalSettingsObjectImported = false;
			Iterator iter = _importedObjects.iterator();
			// The scan stops as soon as both kinds have been seen; only the two flags and the
			// settings object are needed here.
			while (iter.hasNext() && (!isNotificationObjectImported || !isGlobalSettingsObjectImported))
			{
				PropertyBasedObject object = (PropertyBasedObject)iter.next();
				if ((object instanceof Notifier) || (object instanceof Gateway) || (object instanceof Carrier))
				{
					isNotificationObjectImported = true;
				}
				else if (object instanceof GlobalNotificationSettings)
				{
					isGlobalSettingsObjectImported = true;
					_importedGlobalNotificationSettings = (GlobalNotificationSettings)object;
				}
			}
			_wasNotificationObjectImported = isNotificationObjectImported;
			_wasGlobalSettingsObjectImported = isGlobalSettingsObjectImported;
			if (!_wasNotificationObjectImported && !_wasGlobalSettingsObjectImported)
			{
				Support.showError(getJDialog(), Support.getString("NOTIFICATION_ERRM_IMPORT_LIST_EMPTY"));
				return false;
			}
			// Sized to the import count, since the pages can add at most one entry per imported
			// object.
			_selectedObjects = new ArrayList(_importedObjects.size());
			return true;
		}

		/**
		 * Keeps the base result of -1 so a failed step does not move on; otherwise skips the
		 * objects page when the file held no notifiers, gateways or carriers.
		 */
		public int onWizardNext()
		{
			int pageIndex = super.onWizardNext();
			if (pageIndex == -1)
			{
				return -1;
			}
			return (_wasNotificationObjectImported) ? _objectsPageIndex : _globalSettingsPageIndex;
		}

		/**
		 * The listener is removed before the editor reference is cleared.
		 */
		public void releaseResources()
		{
			_fileNameEditor.removeDocumentListener(this);
			_fileNameTextMultiLineLabel = null;
			_fileNameTextLabel = null;
			_fileNameEditor = null;
			super.releaseResources();
		}

		/**
		 * Any edit may point at a different file, so both later pages must rebuild their tables.
		 */
		public void changedUpdate(DocumentEvent ev)
		{
			_objectsPage.setRefresh();
			_globalSettingsPage.setRefresh();
			enableComponents();
		}

		public void insertUpdate(DocumentEvent ev)
		{
			_objectsPage.setRefresh();
			_globalSettingsPage.setRefresh();
			enableComponents();
		}

		public void removeUpdate(DocumentEvent ev)
		{
			_objectsPage.setRefresh();
			_globalSettingsPage.setRefresh();
			enableComponents();
		}
	}

	/**
	 * Second page: lists imported notifiers, gateways and carriers in a check table for the user
	 * to choose from.
	 */
	private class NotificationImportWizObjectsPage extends SQLAnyBaseWizardPageController implements ActionListener
	{
		private SybLabel _objectsTextLabel;
		private SQLAnyCheckTable _objectsCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP")) });
		private SybButton _selectAllButton;
		private SybButton _clearAllButton;

		private NotificationImportWizObjectsPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, NotificationImportWizard.ICON_NOTIFICATIONIMPORT_WIZ, Support.getString("NOTIFICATIONIMPORT_WIZ_WIZT_OBJECTS"), Support.getString("NOTIFICATIONIMPORT_WIZ_WIZD_OBJECTS"));
			_objectsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 150));
			_objectsTextLabel = new SybLabel(Support.getString("NOTIFICATIONIMPORT_WIZ_SNTM_OBJECTS"));
			_objectsTextLabel.setLabelFor(_objectsCheckTable);
			_panel.add(_objectsTextLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_objectsCheckTable.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
			_selectAllButton = new SybButton(Support.getString("NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_OBJECTS"));
			_clearAllButton = new SybButton(Support.getString("NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS"));
			_panel.add(_selectAllButton, 2, 1, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_clearAllButton, 2, 2, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_init();
		}

		private void _init()
		{
			_selectAllButton.addActionListener(this);
			_clearAllButton.addActionListener(this);
		}

		/**
		 * Does nothing when the file held no notification objects, as the page is then skipped.
		 * Otherwise rebuilds the table from the imported list with one row per notifier, gateway
		 * or carrier, with its kind's icon and type name, and keeps the imported object itself as
		 * row user data so deploy can take it back without a lookup.
		 */
		public void refresh()
		{
			if (!_wasNotificationObjectImported)
			{
				return;
			}
			Iterator iter = _importedObjects.iterator();
			_objectsCheckTable.clear();
			SQLAnyCheckIconTextUserData userData;
			while (iter.hasNext())
			{
				PropertyBasedObject object = (PropertyBasedObject)iter.next();
				ImageIcon icon;
				String typeName;
				if (object instanceof Notifier)
				{
					icon = NotifierBO.ICON_NOTIFIER;
					typeName = Support.getString("TBLC_NOTIFIER");
				}
				else if (object instanceof Gateway)
				{
					icon = GatewayBO.ICON_GATEWAY;
					typeName = Support.getString("TBLC_GATEWAY");
				}
				else if (object instanceof Carrier)
				{
					icon = CarrierBO.ICON_CARRIER;
					typeName = Support.getString("TBLC_CARRIER");
				}
				else
				{
					// Global settings are listed on their own page
					continue;
				}
				userData = new SQLAnyCheckIconTextUserData(true, true, icon, object.getName(), object);
				_objectsCheckTable.addRow(new Object[] { userData, typeName });
			}
			// Rows are sorted by the name column.
			_objectsCheckTable.setSortColumn(0);
		}

		public void enableComponents()
		{
			// The mask depends on whether a global settings page follows; the value used when it
			// does not is the same one the global settings page passes to its base constructor.
			setProceedButtonMask((_wasGlobalSettingsObjectImported) ? 32 : 16777280);
			setProceedButtonsEnabled(true);
		}

		/**
		 * Appends the object behind each checked row to the shared selection list. No checks here
		 * is allowed; the wizard's own deploy reports an empty selection overall.
		 */
		public boolean deploy()
		{
			if (!_wasNotificationObjectImported)
			{
				return true;
			}
			int[] selectedRows = _objectsCheckTable.getCheckedRows();
			int selectedRowCount = selectedRows.length;
			if (selectedRowCount == 0)
			{
				return true;
			}
			for (int i = 0; i < selectedRowCount; ++i)
			{
				// Column 0 holds the user data built in refresh, which carries the imported
				// object.
				_selectedObjects.add(_objectsCheckTable.getUserDataAt(selectedRows[i], 0));
			}
			return true;
		}

		public void releaseResources()
		{
			_selectAllButton.removeActionListener(this);
			_clearAllButton.removeActionListener(this);
			// The table is destroyed before its reference is cleared.
			_objectsCheckTable.destroy();
			_objectsTextLabel = null;
			_objectsCheckTable = null;
			_selectAllButton = null;
			_clearAllButton = null;
			super.releaseResources();
		}

		/**
		 * Select all and clear all check or uncheck every row in the table.
		 */
		public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();
			if (source == _selectAllButton)
			{
				_objectsCheckTable.checkAllRows();
			}
			else if (source == _clearAllButton)
			{
				_objectsCheckTable.uncheckAllRows();
			}
		}
	}

	/**
	 * Last page: lists each imported global setting with its value so the user can pick which to
	 * apply.
	 */
	private class NotificationImportWizGlobalSettingsPage extends SQLAnyBaseWizardPageController implements ActionListener
	{
		private SybLabel _globalsTextLabel;
		private SQLAnyCheckTable _globalsCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP")) });
		private SybButton _selectAllButton;
		private SybButton _clearAllButton;
		private SybLabel _finishTextLabel;

		private NotificationImportWizGlobalSettingsPage(SCDialogSupport dialogSupport)
		{
			super(dialogSupport, NotificationImportWizard.ICON_NOTIFICATIONIMPORT_WIZ, Support.getString("NOTIFICATIONIMPORT_WIZ_WIZT_GLOBAL_SETTINGS"), Support.getString("NOTIFICATIONIMPORT_WIZ_WIZD_GLOBAL_SETTINGS"), 16777280);
			_globalsCheckTable.getScrollPane().setPreferredSize(new Dimension(400, 150));
			_globalsTextLabel = new SybLabel(Support.getString("NOTIFICATIONIMPORT_WIZ_SNTM_GLOBALS"));
			_globalsTextLabel.setLabelFor(_globalsCheckTable);
			_panel.add(_globalsTextLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_globalsCheckTable.getScrollPane(), 1, 1, 1, 2, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
			_selectAllButton = new SybButton(Support.getString("NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_GLOBALS"));
			_clearAllButton = new SybButton(Support.getString("NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS"));
			_panel.add(_selectAllButton, 2, 1, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_clearAllButton, 2, 2, 1, 1, 0.0, 0.0, 18, 2, SQLAnyPanelConstants.INSETS, 0, 0);
			_finishTextLabel = new SybLabel(Support.getString("NOTIFICATIONIMPORT_WIZ_SENT_FINISH"));
			_panel.add(_finishTextLabel, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
			_init();
		}

		private void _init()
		{
			_selectAllButton.addActionListener(this);
			_clearAllButton.addActionListener(this);
		}

		/**
		 * Skipped when the file held no global settings. Otherwise lists one row per property of
		 * the imported settings, showing the name and its string value; the row's user data
		 * carries no object, so deploy rebuilds from the cell text.
		 */
		public void refresh()
		{
			if (!_wasGlobalSettingsObjectImported)
			{
				return;
			}
			_globalsCheckTable.clear();
			Iterator propertyNames = _importedGlobalNotificationSettings.getProperties().keySet().iterator();
			while (propertyNames.hasNext())
			{
				String name = (String)propertyNames.next();
				String value = _importedGlobalNotificationSettings.getStringProperty(name, null);
				SQLAnyCheckIconTextUserData userData = new SQLAnyCheckIconTextUserData(true, true, null, name, null);
				_globalsCheckTable.addRow(new Object[] { userData, value });
			}
			_globalsCheckTable.setSortColumn(0);
		}

		/**
		 * Collects the checked rows into one new settings object for this database, holding only
		 * those properties, and adds it to the selection list. With nothing checked nothing is
		 * added, so current settings stay untouched.
		 */
		public boolean deploy()
		{
			if (!_wasGlobalSettingsObjectImported)
			{
				return true;
			}
			int[] selectedRows = _globalsCheckTable.getCheckedRows();
			int selectedRowCount = selectedRows.length;
			if (selectedRowCount == 0)
			{
				return true;
			}
			GlobalNotificationSettings globalNotificationSettings = new GlobalNotificationSettings(_database);
			for (int i = 0; i < selectedRowCount; ++i)
			{
				int selectedRow = selectedRows[i];
				// Column 0 gives the property name and column 1 its value, as laid out by refresh.
				globalNotificationSettings.setProperty(_globalsCheckTable.getTextAt(selectedRow, 0), _globalsCheckTable.getTextAt(selectedRow, 1));
			}
			_selectedObjects.add(globalNotificationSettings);
			return true;
		}

		public void releaseResources()
		{
			_selectAllButton.removeActionListener(this);
			_clearAllButton.removeActionListener(this);
			_globalsCheckTable.destroy();
			_globalsTextLabel = null;
			_globalsCheckTable = null;
			_selectAllButton = null;
			_clearAllButton = null;
			_finishTextLabel = null;
			super.releaseResources();
		}

		/**
		 * Same select all and clear all handling as the objects page, applied to the settings
		 * table.
		 */
		public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();
			if (source == _selectAllButton)
			{
				_globalsCheckTable.checkAllRows();
			}
			else if (source == _clearAllButton)
			{
				_globalsCheckTable.uncheckAllRows();
			}
		}
	}
}
