/*
 * Embeds an MLNotificationEditor that edits a SyncModelBO's notification settings and adapts it to
 * the viewer's details-panel contract. Whenever focus moves to an editor component or a caret
 * moves, the panel republishes its single NotificationEditorItem as the selection, so the viewer
 * re-reads which toolbar buttons and commands are enabled. Activation loads the editor from memory
 * and attaches listeners. Deactivation detaches them and saves back to memory, and leaving the
 * panel is gated by the editor's verify. Cut, copy, paste and delete run in the editor; other
 * commands are forwarded to the SyncModelBO.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import welredex.ml.design.DatabaseSyncModel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;

/**
 * The NotificationEditorPanel acts as the SCDetailsPanel for editing the
 * notification settings of a SyncModelBO.
 *
 */

class NotificationEditorPanel
	extends SQLAnyGridBagPanel
	implements SCDetailsPanel4, FocusListener, CaretListener {

	private SyncModelBO _syncModelBO;
   private DatabaseSyncModel _databaseSyncModel;
   private MLNotificationEditor _notificationEditor;
   private NotificationEditorItem _item;
	private NotificationEditorItem[] _itemArray;
	private NotificationEditorDetailsContainer _detailsContainer;
	private String _panelName;
	private SCViewerManager _viewerManager;

	NotificationEditorPanel(SyncModelBO bo) {

		super(SQLAnyPanelConstants.INSETS_NONE);

		_syncModelBO = bo;
		// The BO's model is cast to DatabaseSyncModel, so a BO holding any other model type throws
		// ClassCastException here.
		_databaseSyncModel = (DatabaseSyncModel) bo.getSyncModel();
      _notificationEditor = new MLNotificationEditor(this, bo);
      // Weights of 1.0 with BOTH fill let the editor take the whole panel.
      add(_notificationEditor,
			0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		// The item's constructor reads _syncModelBO through its super call, so it is created only
		// after that field is assigned.
		_item = new NotificationEditorItem();
		// This one-element array is reused on every selection update rather than rebuilt.
		_itemArray = new NotificationEditorItem[] { _item };
		_detailsContainer = new NotificationEditorDetailsContainer();
		_panelName = Support.getString("TABP_NOTIFICATION");

	} // NotificationEditorPanel(SyncModelBO)

	/**
	 * Releases the editor, item and container before dropping references. Afterwards the getters
	 * return null, and onKillActive and onKillActiveNotification return early.
	 */
	void destroy() {
		if (_notificationEditor != null) {
			_notificationEditor.destroy();
		}
		if (_item != null) {
			_item.releaseResources();
		}
		if (_detailsContainer != null) {
			_detailsContainer.releaseResources();
		}
		_syncModelBO = null;
		_databaseSyncModel = null;
	   _notificationEditor = null;
	   _item = null;
		_itemArray = null;
		_detailsContainer = null;
		_panelName = null;
		_viewerManager = null;
	} // destroy()

	SyncModelBO getSyncModelBO() { return _syncModelBO; }

	DatabaseSyncModel getDatabaseSyncModel() { return _databaseSyncModel; }

	MLNotificationEditor getNotificationEditor() { return _notificationEditor; }

	NotificationEditorItem getNotificationEditorItem() { return _item; }

	/**
	 * Republishing the same item makes the viewer re-query its enabled buttons and command ids.
	 * _viewerManager stays null until setViewerManager is called, so that call must come first.
	 */
	void updateSelection() { _viewerManager.setSelectedDetailsItems(_itemArray); }

	public void setViewerManager(SCViewerManager vm) { _viewerManager = vm; }

	/**
	 * Loads before attaching listeners, mirroring onKillActive, which detaches before saving.
	 * Because onKillActive removes exactly the same sources, repeated activations do not stack
	 * duplicate listeners.
	 */
	public void onSetActive() {

		_notificationEditor.loadFromMemory();

		Component[] focusEventSources = _notificationEditor.getFocusEventSources();
		for (Component component : focusEventSources) {
			component.addFocusListener(this);
		}

		JTextComponent[] caretEventSources = _notificationEditor.getCaretEventSources();
		for (JTextComponent component : caretEventSources) {
			component.addCaretListener(this);
		}

	} // onSetActive()

	public void onKillActive() {

		if (_notificationEditor == null) { return; }

		Component[] focusEventSources = _notificationEditor.getFocusEventSources();
		for (Component component : focusEventSources) {
			component.removeFocusListener(this);
		}

		JTextComponent[] caretEventSources = _notificationEditor.getCaretEventSources();
		for (JTextComponent component : caretEventSources) {
			component.removeCaretListener(this);
		}

		_notificationEditor.saveToMemory();

	} // onKillActive()

	public String getPanelName() { return _panelName; }

	public void setPanelName(String s) { _panelName = s; }

	public void onOpen(SCContainer c) { }

	public void refresh() { }

	public void releaseResources() { }

	public JComponent getJComponent() { return this; }

	public void redisplayItem(SCItem item) { }

	public void addItem(SCItem item) { }

	public void deleteItem(SCItem item) { }

	/**
	 * Lets the viewer refuse to leave the panel when verify returns false; once the panel is
	 * destroyed it never refuses.
	 */
	public boolean onKillActiveNotification() {
		if (_notificationEditor == null) { return true; }
		return _notificationEditor.verify();
	} // onKillActiveNotification()

	public SCDetailsContainer getSCDetailsContainer() { return _detailsContainer; }

	public void selectAllItems() { _notificationEditor.selectAll(); }

	public void invertSelectedItems() { _notificationEditor.invertSelection(); }

	public void setSCDetailsContainer(SCDetailsContainer sc) { }

	public void selectFirstItem() { }

	/**
	 * Any focus gain or caret move in the editor reselects the item, so toolbar state follows the
	 * editor's current selection.
	 */
	public void focusGained(FocusEvent e) { updateSelection(); }

	public void focusLost(FocusEvent e) { }

	public void caretUpdate(CaretEvent e) { updateSelection(); }

	class NotificationEditorItem
		extends SQLAnyBaseItem {

		NotificationEditorItem() {
			super("", _syncModelBO);
		} // NotificationEditorItem()

		public SCMenu getContextMenu(boolean isPopup, Enumeration ctxts) {

			// Because && binds tighter than ||, this reads as (popup wanted and none cached) or
			// (context wanted and none cached). Each flavor is therefore built once and then
			// reused from its own field.
			if (isPopup && _popupMenu == null
				|| !isPopup && _contextMenu == null) {

				SQLAnyMenu menu = new SQLAnyMenu();

				// Only the non-popup menu gets the open, save, save-as, revert, update-schema and
				// deploy entries. Both flavors end with a separator and the properties item 107.
				if (!isPopup) {
					menu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("NOTIFYEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
					menu.addItem(new SQLAnyMenuItem());
					menu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("NOTIFYEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
					menu.addItem(new SQLAnyMenuItem(3004, Support.getString("NOTIFYEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
					menu.addItem(new SQLAnyMenuItem(3005, Support.getString("NOTIFYEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
					menu.addItem(new SQLAnyMenuItem());
					menu.addItem(new SQLAnyMenuItem(3006, Support.getString("NOTIFYEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
					menu.addItem(new SQLAnyMenuItem(3007, Support.getString("NOTIFYEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
				}

				menu.addItem(new SQLAnyMenuItem());
				menu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("NOTIFYEDIT_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

				if (isPopup) {
					_popupMenu = menu;
				} else {
					_contextMenu = menu;
				}

			}
			return isPopup ? _popupMenu : _contextMenu;

		} // getContextMenu(boolean, Enumeration)

		/**
		 * Starts from 64 and ORs in 0x2c when cut, copy or delete is possible and 0x10 when paste
		 * is. With both, 64 | 0x2c | 0x10 = 0x7c (124). A destroyed panel reports 0.
		 */
		public int getEnabledViewerToolBarButtons(Enumeration ctxts) {
			if (_notificationEditor == null) { return 0; }
			int buttons = 64;
			if (_notificationEditor.canCutCopyDelete()) {
				buttons |= 0x2c;
			}
			if (_notificationEditor.canPaste()) {
				buttons |= 0x10;
			}
			return buttons;
		} // getEnabledViewerToolBarButtons(Enumeration)

		/**
		 * Delegates to the container, so the item enables only command 3003.
		 */
		public int[] getEnabledContextCmdIds() { return _detailsContainer.getEnabledContextCmdIds(); }

		public void onCommand(JFrame frame, int command, Enumeration ctxts, int sourceId) {

			switch (command) {

				// Each editing command is followed by updateSelection so that button enablement
				// reflects the editor's new state.
				case 101:

					_notificationEditor.cut();
					updateSelection();

					break;

				case 102:

					_notificationEditor.copy();
					updateSelection();

					break;

				case 103:

					_notificationEditor.paste();
					updateSelection();

					break;

				case 106:

					_notificationEditor.delete();
					updateSelection();

					break;

				// Command 107 and every unlisted command reach the SyncModelBO unchanged.
				case 107:

					_syncModelBO.onCommand(frame, command, ctxts, sourceId);

					break;

				default:

					_syncModelBO.onCommand(frame, command, ctxts, sourceId);

					break;

			}

		} // onCommand(JFrame, int, Enumeration, int)

		/**
		 * Returns itself, so duplicates share this single item.
		 */
		public SCItem4 getDuplicateItem() { return this; }

		public void releaseResources() {
			super.releaseResources();
		}

	} // NotificationEditorItem

	class NotificationEditorDetailsContainer
		extends SQLAnyBaseDetailsContainer {

		NotificationEditorDetailsContainer() {
			super(_panelName, null);
		} // NotificationEditorDetailsContainer()

		public boolean open() { return true; }

		public void populate() throws SQLAnyException { }

		public SCProfile getSCProfile() { return Support.getProfile(); }

		/**
		 * The container's context menu is the BO's, not either menu cached by the item.
		 */
		public SCMenu getContextMenu(boolean isPopup, Enumeration ctxts) { return _syncModelBO.getContextMenu(isPopup, ctxts); }

		/**
		 * The creation menu and both toolbar arrays are built on the first request and served from
		 * inherited fields after that.
		 */
		public SCMenu getCreationMenu() {
			if (_creationMenu != null) { return _creationMenu; }
			_creationMenu = new SQLAnyMenu();
			_creationMenu.addItem(new SQLAnyMenuItem(3001, ProviderBO.ICON_NEW_SYNCMODEL, Support.getString("NOTIFICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL"), Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_MODEL")));
			return _creationMenu;
		} // getCreationMenu()

		public SCToolBarButton[] getCreationToolBarButtons() {
			if (_creationToolBar != null) { return _creationToolBar; }
			_creationToolBar = new SQLAnyToolBarButton[] {
				new SQLAnyToolBarButton(3001, ProviderBO.ICON_NEW_SYNCMODEL, Support.getString("CREA_TTIP_NEW_SYNCHRONIZATION_MODEL")),
				new SQLAnyToolBarButton(3002, Support.ICON_OPEN, Support.getString("TTIP_OPEN_SYNCHRONIZATION_MODEL"))
			};
			return _creationToolBar;
		} // getCreationToolBarButtons()

		public SCToolBarButton[] getContextToolBarButtons() {
			if (_contextToolBar != null) { return _contextToolBar; }
			_contextToolBar = new SQLAnyToolBarButton[] {
				new SQLAnyToolBarButton(3003, Support.ICON_SAVE, Support.getString("TTIP_SAVE"))
			};
			return _contextToolBar;
		} // getContextToolBarButtons()

		/**
		 * Returns a new one-element array on each call.
		 */
		public int[] getEnabledContextCmdIds() {
			return new int[] { 3003 };
		} // getEnabledContextCmdIds()

		public void onCommand(JFrame frame, int command, Enumeration ctxts, int sourceId) {

			_syncModelBO.onCommand(frame, command, ctxts, sourceId);

		} // onCommand(JFrame, int, Enumeration, int)

		public void releaseResources() {
			super.releaseResources();
		}

	} // NotificationEditorDetailsContainer

} // NotificationEditorPanel
