/*
 * A base class for the plugin's tree and details items: it stores an item's name, its parent
 * container and an optional database object, and carries out cut, copy, delete and paste for the
 * items selected with it. Each of cut, copy and delete first builds a batch list with
 * getBatchList, which uses isOkToBatch. Cut and copy go through _copyItems, which puts duplicates
 * on the viewer clipboard and the items' scripts as text on the system clipboard. Paste chooses a
 * data flavor by matching the flavor's human-presentable name against the names the caller gives.
 * The actual duplicate, delete and paste work is done by the subclass overrides of duplicateItem,
 * deleteItems and pasteItem.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.DatabaseObject;
import com.sybase.central.SCItem3;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.util.ClipboardManager;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * An item is placed either under a container or under a details container. Each constructor sets
 * only one of the two, and the methods that use a parent check the details parent first.
 */
abstract class ASABaseItem implements SCItem3, ASAResourceConstants {

	/////////////////////////////////////////////////////////////////////////////
	// Constants
	/////////////////////////////////////////////////////////////////////////////

	protected static final String STR_EMPTY = "";

	/////////////////////////////////////////////////////////////////////////////
	// Data Members
	/////////////////////////////////////////////////////////////////////////////

	protected ASAMenu _contextMenu;
	/**
	 * The attribute bits, returned unchanged by getAttributes.
	 */
	protected int     _attribs;

	private String _name;
	private ASABaseContainer        _parent;
	private ASABaseDetailsContainer _detailsParent;
	private DatabaseObject _databaseObject;
	private int _sortingType;
	private boolean _areResourcesReleased;

	/////////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////////

	ASABaseItem(String name, ASABaseContainer parent) {
		_name   = name;
		_parent = parent;
	}

	ASABaseItem(String name, ASABaseContainer parent, DatabaseObject dbObject) {
		_name = name;
		_parent = parent;
		_databaseObject = dbObject;
	}

	ASABaseItem(String name, ASABaseDetailsContainer detailsParent) {
		_name          = name;
		_detailsParent = detailsParent;
	}

	ASABaseItem(String name, ASABaseDetailsContainer detailsParent, DatabaseObject dbObject) {
		_name = name;
		_detailsParent = detailsParent;
		_databaseObject = dbObject;
	}

	/////////////////////////////////////////////////////////////////////////////
	// Methods
	/////////////////////////////////////////////////////////////////////////////

	String getDisplayName() {
		return _name;
	}

	void setDisplayName(String name) {
		_name = name;
	}

	ASABaseContainer getParent() {
		return _parent;
	}

	ASABaseDetailsContainer getDetailsParent() {
		return _detailsParent;
	}

	DatabaseObject getDatabaseObject() {
		return _databaseObject;
	}

	void setDatabaseObject(DatabaseObject dbObject) {
		_databaseObject = dbObject;
	}

	int getSortingType() {
		return _sortingType;
	}

	void setSortingType(int sortingType) {
		_sortingType = sortingType;
	}

	public Comparable getComparable(int index) {
		return null;
	}

	boolean areResourcesReleased() {
		return _areResourcesReleased;
	}

	Icon getImage() {
		return getImage(false);
	}

	/**
	 * Checks the details parent first, then walks up through getParent. A candidate matches when
	 * ancestorClass is the candidate's runtime class or a subclass of it. Returns null if nothing
	 * on the chain matches.
	 */
	Object getAncestor(Class ancestorClass) {
		ASABaseItem parent;

		if (_detailsParent != null) {
			if (_detailsParent.getClass().isAssignableFrom(ancestorClass)) {
				return _detailsParent;
			}

			// The climb goes on from the details container's own parent, so the search reaches the
			// containers above it.
			parent = _detailsParent.getParent();
		} else {
			parent = _parent;
		}

		while (parent != null) {
			if (parent.getClass().isAssignableFrom(ancestorClass)) {
				return parent;
			}

			parent = parent.getParent();
		}

		return null;
	}

	/**
	 * Refreshes whichever parent is set. If neither is set, nothing happens.
	 */
	void refreshParent() {
		if (_detailsParent != null) {
			_detailsParent.refresh();
		} else if (_parent != null) {
			_parent.refresh();
		}
	}

	void redisplay() {
		if (_detailsParent != null) {
			_detailsParent.redisplayItem(this);
		} else if (_parent != null) {
			_parent.redisplayItem(this);
		}
	}

	void remove() {
		if (_detailsParent != null) {
			_detailsParent.removeItem(this);
		} else if (_parent != null) {
			_parent.removeItem(this);
		}
	}

	/**
	 * Reads the whole enumeration only when the command can be batched. For example, command 101
	 * with three selected items returns all three, while a command that isOkToBatch rejects
	 * returns a list holding only this item.
	 */
	ArrayList getBatchList(int command, Enumeration items) {
		ArrayList list = new ArrayList();

		if (isOkToBatch(command)) {
			while (items.hasMoreElements()) {
				list.add(items.nextElement());
			}
		} else {
			list.add(this);
		}

		return list;
	}

	void cutItems(JFrame jframe, Enumeration items) {
		cutItems(jframe, items, null);
	}

	void cutItems(JFrame jframe, Enumeration items, String title) {
		// Uses 101, the same code isOkToBatch accepts, so every selected item takes part.
		ArrayList itemsList = getBatchList(101, items);

		ArrayList cutItems = new ArrayList(itemsList.size());

		// Only a non-empty title shows the confirmation dialog, and declining it cancels the cut
		// before anything is copied.
		if ((title != null) && (title.length() > 0)) {
			boolean result = DeleteObjectsDialog.showDialog(
				jframe, itemsList, true, title);

			if (result == false) {
				return;
			}
		}

		// Deletes only the items _copyItems actually recorded, and passes false so the user is not
		// asked a second time after the dialog above.
		if (_copyItems(jframe, itemsList, cutItems)) {
			deleteItems(jframe, cutItems, false);
		}
	}

	void copyItems(JFrame jframe, Enumeration items) {
		_copyItems(jframe, getBatchList(102, items), null);
	}

	void deleteItems(JFrame jframe, Enumeration items) {
		deleteItems(jframe, getBatchList(106, items), true);
	}

	/**
	 * Items that offer no flavor matching flavorNames are skipped without any message. A flavor or
	 * I/O exception shows one error and ends the loop, leaving the remaining items unpasted.
	 */
	void pasteItems(JFrame jframe, Enumeration items, String[] flavorNames) {
		try {
			while (items.hasMoreElements()) {
				Transferable contents = (Transferable)items.nextElement();

				DataFlavor flavor = _findPastableDataFlavor(
					contents.getTransferDataFlavors(), flavorNames);

				// Stop at the first pastable item that could not be pasted
				if ((flavor != null) &&
				    !pasteItem(jframe, contents.getTransferData(flavor))) {

					break;
				}
			}
		} catch (UnsupportedFlavorException flavorException) {
		    Support.showDetailsError(
		        jframe, flavorException, Support.getString("ERRM_PASTE_FAILED"));
		} catch (IOException ioException) {
		    Support.showDetailsError(
		        jframe, ioException, Support.getString("ERRM_PASTE_FAILED"));
		}
	}

	/**
	 * The 0x10 bit is set only when every item is pastable, and the first non-pastable item
	 * returns the mask unchanged. For example, mask 0x03 with two pastable items gives 0x13. A
	 * null or empty enumeration also returns the mask unchanged.
	 */
	int addPasteToMask(int mask, Enumeration items, String[] flavorNames) {
		if ((items != null) && items.hasMoreElements()) {
			do {
				Transferable contents = (Transferable)items.nextElement();

				if (!arePastable(contents.getTransferDataFlavors(), flavorNames)) {
					return mask;
				}
			}
			while (items.hasMoreElements());

			// All items are pastable
			return (mask | 0x10);
		}

		return mask;
	}

	boolean arePastable(DataFlavor[] flavors, String[] flavorNames) {
		return (_findPastableDataFlavor(flavors, flavorNames) != null);
	}

	ASABaseItem duplicateItem(JFrame jframe) {
		// This should be overridden by children, but in case it is not, null
		// will be returned to be safe.

		return null;
	}

	void deleteItems(JFrame jframe, ArrayList items, boolean confirmDelete) {
		// This should be overridden by children.
	}

	boolean pasteItem(JFrame jframe, Object itemObject) {
		// This should be overridden by children.

		return false;
	}

	/////////////////////////////////////////////////////////////////////////////
	// Interface methods
	/////////////////////////////////////////////////////////////////////////////
	public void onCommand(JFrame jframe, int command, Enumeration items, int viewType) {
		// This should be overridden by children.
	}

	/**
	 * Joins the class name and the display name with a dot, so a class com.x.Foo with name "t1"
	 * gives "com.x.Foo.t1". Renaming the item therefore changes its key.
	 */
	public String getKey() {
		return new StringBuffer(getClass().getName()).append('.').append(_name).toString();
	}

	public SCMenu getContextMenu() {
		return _contextMenu;
	}

	public String getDisplayName(int viewType) {
		return _name;
	}

	public Icon getImage(boolean rolledOver) {
		// This should be overridden by children.

		return null;
	}

	public int getAttributes() {
	    return _attribs;
	}

	public int queryDropItems(int mask, DataFlavor[] flavors) {
	    return 0;
	}

    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 96;
    }

	public void releaseResources() {
	}

	public Hashtable getPropertyHashtable() {
		return null;
	}

    /**
     * Uses the database object's script when there is one, and falls back to the display name when
     * there is no object or getScript throws SQLException.
     */
    public String getItemScript() {
		String scriptString;

		if (_databaseObject != null) {
			try {
				scriptString = _databaseObject.getScript();
			} catch (SQLException e) {
				scriptString = _name;
			}
		} else {
			scriptString = _name;
		}

		return scriptString;
	}

	/**
	 * Only codes 101, 102 and 106 (used by cut, copy and delete) act on the whole selection. Any
	 * other command acts on this item alone.
	 */
	public boolean isOkToBatch(int command) {
		switch (command) {
		case 101:
		case 102:
		case 106:
			return true;

		default:
			return false;
		}
	}

	public String getId() {
		return getClass().getName();
	}

	public int[] getEnabledContextCmdIds() {
		return null;
	}

	/////////////////////////////////////////////////////////////////////////////
	// Internal Methods
	/////////////////////////////////////////////////////////////////////////////

	boolean _copyItems(JFrame jframe, ArrayList items, ArrayList itemsCopied) {
		// Collects duplicates for the viewer's own clipboard. The scripts gathered in scriptBuffer
		// go to the system clipboard.
		TransferableItems copyItems = new TransferableItems();

		int i, j;
		StringBuffer scriptBuffer = new StringBuffer(512);

		try {
			for (i = 0; i < items.size(); ++i) {
				Transferable contents = (Transferable)items.get(i);

				DataFlavor[] flavors = contents.getTransferDataFlavors();
				Object itemObject;
				ASABaseItem originalItem = null;

				// Tries each flavor in turn and stops at the first whose data is an ASABaseItem.
				// Data of any other kind is reset to null so the search moves on.
				for (j = 0, itemObject = null;
					(j < flavors.length) && (itemObject == null); ++j) {

					itemObject = contents.getTransferData(flavors[j]);

					if (itemObject instanceof ASABaseItem) {
						originalItem = (ASABaseItem)itemObject;
					} else {
						itemObject = null;
					}
				}

				// An item with no ASABaseItem flavor is skipped entirely and is not added to
				// itemsCopied.
				if (itemObject != null) {
					ASABaseItem newItem = originalItem.duplicateItem(jframe);

					// A null duplicate leaves nothing on the viewer clipboard for this item, but
					// its script is still copied and it is still recorded, so cutItems still
					// deletes it.
					if (newItem != null) {
						copyItems.addTransferable(
							new TransferableSCItem(newItem));
					}

					// Scripts are appended back to back in selection order.
					scriptBuffer.append(originalItem.getItemScript());

					if (itemsCopied != null) {
					    itemsCopied.add(originalItem);
					}
				}
			}

            // If the viewer clipboard cannot be set, the method returns false before the system
            // clipboard is touched, and cutItems then deletes nothing.
            if (!ClipboardManager.setContents(
                ((SCViewerSupport)Support.getViewerSupport()).getClipboard(),
                    copyItems, null)) {

                Support.showError(jframe,
                    Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));

                return false;
            }

            StringSelection copyText =
                new StringSelection(scriptBuffer.toString());

            // The selection is also passed as its own clipboard owner.
            if (!ClipboardManager.setContents(
                Toolkit.getDefaultToolkit().getSystemClipboard(),
                copyText, copyText)) {

                Support.showError(jframe,
                    Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));

                return false;
            }

			return true;
		} catch (UnsupportedFlavorException flavorException) {
		    Support.showDetailsError(
		        jframe, flavorException, Support.getString("ERRM_COPY_FAILED"));
		} catch (IOException ioException) {
		    Support.showDetailsError(
		        jframe, ioException, Support.getString("ERRM_COPY_FAILED"));
		}

		return false;
	}

	/**
	 * Compares each flavor's human-presentable name with the wanted names, with flavors in the
	 * outer loop. So the order of the flavors wins: flavors [A, B] with names [B, A] return A.
	 * Null or empty arrays return null.
	 */
	DataFlavor _findPastableDataFlavor(DataFlavor[] flavors, String[] flavorNames) {
		if ((flavors != null) && (flavors.length != 0) &&
		    (flavorNames != null) && (flavorNames.length != 0)) {

			int i, j;
			int flavorNamesLength = flavorNames.length;

			for (i = 0; i < flavors.length; ++i) {
				String flavorName = flavors[i].getHumanPresentableName();

				for (j = 0; j < flavorNamesLength; ++j) {
					if (flavorName.equals(flavorNames[j])) {
						return flavors[i];
					}
				}
			}
		}

		return null;
	}
}
