/*
 * Presents one IndexBO as a row under an IndexSubSetBO, and shows either its constraint form or
 * its index form depending on whether that parent set reports itself as a constraint set. Images,
 * names, type labels and the item type all check isConstraintSetBO() on each call, while most
 * other behaviour is forwarded to the wrapped IndexBO. The context menu is built on the first
 * request and kept in the inherited _contextMenu field. releaseResources nulls both references, so
 * no other method may be called on the item afterwards.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class IndexSubBO extends SQLAnyBaseItem {
	
	/**
	 * Parent set; its isConstraintSetBO() and getType() decide which labels, images and navigation
	 * entries this row offers.
	 */
	private IndexSubSetBO _indexSubSetBO;
	/**
	 * Wrapped index whose data, images and command handling back this row.
	 */
	private IndexBO _indexBO;

	IndexSubBO(IndexSubSetBO indexSubSetBO, IndexBO indexBO) {
		// The base name is always the plain index display name, even in a constraint set; the
		// constraint name appears only through getDisplayName(0).
		super(indexBO.getDisplayName(), indexSubSetBO, new ASAScriptable(indexBO.getIndex()));
		_indexSubSetBO = indexSubSetBO;
		_indexBO = indexBO;
	}

	IndexSubSetBO getIndexSubSetBO() {
		return _indexSubSetBO;
	}

	IndexBO getIndexBO() {
		return _indexBO;
	}

	public Icon getLargeImage() {
		return _indexSubSetBO.isConstraintSetBO() ? _indexBO.getLargeConstraintImage()
													 : _indexBO.getLargeImage();
	}

	public Icon getImage(boolean expanded) {
		return _indexSubSetBO.isConstraintSetBO() ? _indexBO.getConstraintImage() : _indexBO.getImage();
	}

	/**
	 * Only columns 0, 18 and 11 depend on the constraint-set flag. Column 18 formats the primary
	 * index type and column 11 the index type. Any other column is delegated unchanged to
	 * IndexBO.getDisplayName(columnId).
	 */
	public String getDisplayName(int columnId) {
		switch (columnId) {
		case 0:
			return _indexSubSetBO.isConstraintSetBO() ? _indexBO.getDisplayConstraintName(false)
														: _indexBO.getDisplayName();
		case 18:
			return _indexSubSetBO.isConstraintSetBO() ? IndexBO.getDisplayConstraintType(
					_indexBO.getIndex().getPrimaryIndexType(), false)
				: IndexBO.getDisplayIndexType(_indexBO.getIndex().getPrimaryIndexType(), false);
		case 11:
			return _indexSubSetBO.isConstraintSetBO() ? IndexBO.getDisplayConstraintType(
					_indexBO.getIndex().getIndexType(), false) : IndexBO.getDisplayIndexType(
					_indexBO.getIndex().getIndexType(), false);
		default:
			return _indexBO.getDisplayName(columnId);
		}
	}

	/**
	 * The foreign-key navigation entry and the Validate/Rebuild enabled flags are evaluated only
	 * when _contextMenu is first built, and later calls return that menu unchanged.
	 */
	public SCMenu getContextMenu(boolean batchable, Enumeration values) {

		// It is not necessary to create the menu each time it is requested.
		// Since it is the same for all the items of this type it is OK to
		// create it once and return it each time it is requested.
		if (_contextMenu != null) {
			return _contextMenu;
		}

		_contextMenu = new SQLAnyMenu();

		// create and add some menu items
		SQLAnyMenuItem menuItem;
		menuItem = new SQLAnyMenuItem(3005, Support.getString("INDEX_CTXT_MENU_GO_TO_INDEX"),
				Support.getString("INDEX_CTXT_MHNT_GO_TO_INDEX"), KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit
						.getDefaultToolkit().getMenuShortcutKeyMask()));

		_contextMenu.addItem(menuItem);

		// category 2 is a foreign key
		if (_indexBO.getIndex().getCategory() == 2) {
			// Only one of the two navigation entries is added, so both can share the
			// menu-shortcut+T accelerator without a clash. A set of type 1 gets "go to foreign
			// table" (3008) and any other type gets "go to primary table" (3009).
			if (_indexSubSetBO.getType() == 1) {
				menuItem = new SQLAnyMenuItem(3008, Support
						.getString("INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE"), Support
						.getString("INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE"), KeyStroke.getKeyStroke(KeyEvent.VK_T,
						Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
			} else {
				menuItem = new SQLAnyMenuItem(3009, Support
						.getString("INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE"), Support
						.getString("INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE"), KeyStroke.getKeyStroke(KeyEvent.VK_T,
						Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
			}

			_contextMenu.addItem(menuItem);
		}

		// add a separator
		menuItem = new SQLAnyMenuItem();
		_contextMenu.addItem(menuItem);

		// add further menu items
		menuItem = new SQLAnyMenuItem(3010, Support.getString("INDEX_CTXT_MENU_VALIDATE"),
				Support.getString("MHNT_VALIDATE"));

		byte objectType = _indexBO.getIndex().getObjectType();

		// Validate is enabled only for object types 0 and 3.
		menuItem.setEnabled(
				objectType == 0 || objectType == 3);

		_contextMenu.addItem(menuItem);

		menuItem = new SQLAnyMenuItem(3011, Support.getString("INDEX_CTXT_MENU_REBUILD"),
				Support.getString("MHNT_REBUILD"));

		byte objType = _indexBO.getIndex().getObjectType();

		// Rebuild uses the same object-type test as Validate and additionally requires a database
		// that is not legacy.
		menuItem.setEnabled(
			!_indexBO.getIndex().getDatabase().isLegacy() &&
			(objType == 0 || objType == 3));

		_contextMenu.addItem(menuItem);

		// add another separator
		menuItem = new SQLAnyMenuItem();
		_contextMenu.addItem(menuItem);

		// more menu items
		menuItem = new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("INDEX_CTXT_MENU_COPY"),
				Support.getString("MHNT_COPY"));

		_contextMenu.addItem(menuItem);

		menuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE, Support
				.getString("INDEX_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"));

		_contextMenu.addItem(menuItem);

		// add a separator
		menuItem = new SQLAnyMenuItem();
		_contextMenu.addItem(menuItem);

		menuItem = new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
				.getString("INDEX_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES"));

		_contextMenu.addItem(menuItem);

		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
		return _indexBO.getEnabledViewerToolBarButtons(items);
	}

	/**
	 * 107 is the id of the Properties menu item built above. For 107 or 100 in a constraint set,
	 * the dialog is chosen by index category: 1 opens primary key, 2 opens foreign key and 3 opens
	 * unique constraint properties. Any other category does nothing. Outside a constraint set, and
	 * for every other command, the call goes to IndexBO.
	 */
	public void onCommand(JFrame frame, int command, Enumeration items, int selectMode) {
		switch (command) {
		case 107:
		case 100:
			if (_indexSubSetBO.isConstraintSetBO()) {
				int category = _indexBO.getIndex().getCategory();

				switch (category) {
				case 1:
					PrimaryKeyProperties.showDialog(frame, this);
					break;
				case 2:
					ForeignKeyProperties.showDialog(frame, this);
					break;
				case 3:
					UniqueConstraintProperties.showDialog(frame, this);
					break;
				default:
					break;
				}
			} else {
				_indexBO.onCommand(frame, command, items, selectMode);
			}

			break;
		default:
			_indexBO.onCommand(frame, command, items, selectMode);
		}
	}

	public SCItem4 getDuplicateItem() {
		return (SQLAnyBaseItem) _indexBO.getDuplicateItem();
	}

	/**
	 * Uses the index type, the same value shown in column 11.
	 */
	public String getSCItemType() {
		return _indexSubSetBO.isConstraintSetBO() ? IndexBO.getDisplayConstraintType(_indexBO.getIndex().getIndexType(), false)
												 : IndexBO.getDisplayIndexType(_indexBO.getIndex().getIndexType(), false);
	}

	public void releaseResources() {
		// References are cleared before the superclass releases its own resources.
		_indexSubSetBO = null;
		_indexBO = null;

		super.releaseResources();
	}
}
