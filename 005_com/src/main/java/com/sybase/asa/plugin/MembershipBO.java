/*
 * Represents one group membership of a user inside a membership folder, built on a UserBO. Display
 * name, icons, item type, duplicate item and drop handling all come from that user item. The
 * context menu is rebuilt on each request, and modifying entries are disabled when the user was
 * restricted at construction. onCommand handles delete, membership removal and id 3051, and sends
 * every other id to the wrapped user item. Removing memberships makes the folder's user leave the
 * groups named by the selected entries, then refreshes the user sets reached through this entry's
 * user item.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import org.omg.CORBA.BooleanHolder;

// A model element for an entry in the membership set object
class MembershipBO extends SQLAnyBaseItem {
	private MembershipSetBO _membershipSetBO;
	private UserBO _userBO;
	/**
	 * Read once in the constructor, so later changes to the user's restriction do not reach the
	 * menu or the toolbar mask.
	 */
	private boolean _isRestricted;
	private SQLAnyMenuItem _pasteMenuItem;

	/**
	 * Both the display name and the scriptable object come from the user item.
	 */
	MembershipBO(MembershipSetBO membershipSetBO, UserBO userBO) {
		super(userBO.getDisplayName(), membershipSetBO, new ASAScriptable(
				userBO.getUser()));
		_membershipSetBO = membershipSetBO;
		_userBO = userBO;
		_isRestricted = userBO.isRestricted();
	}

	MembershipSetBO getMembershipSetBO() {
		return _membershipSetBO;
	}

	UserBO getUserBO() {
		return _userBO;
	}

	public Icon getLargeImage() {
		return _userBO.getLargeImage();
	}

	public Icon getImage(boolean mini) {
		return _userBO.getImage(mini);
	}

	public String getDisplayName(int displayType) {
		return _userBO.getDisplayName(displayType);
	}

	public SCMenu getContextMenu(boolean viewer, Enumeration items) {
		// Rebuilt on every call, so the paste state always reflects the current items; the
		// go-to-group entry has G plus the platform's menu shortcut modifier as its key.
		_contextMenu = new SQLAnyMenu();
		_contextMenu.addItem(new SQLAnyMenuItem(3004,
				Support.getString("USER_CTXT_MENU_GO_TO_GROUP"), Support
						.getString("USER_CTXT_MHNT_GO_TO_GROUP"),
				KeyStroke
						.getKeyStroke(KeyEvent.VK_G, Toolkit
								.getDefaultToolkit().getMenuShortcutKeyMask())));
		SQLAnyMenuItem mi = new SQLAnyMenuItem(
				3055,
				MembershipSetBO.ICON_REMOVE_MEMBERSHIPS, Support
						.getString("USER_CTXT_MENU_REMOVE_MEMBERSHIPS"),
				Support.getString("USER_CTXT_MHNT_REMOVE_MEMBERSHIPS"));
		// Remove memberships, change to user, cut and delete are disabled for restricted users; go
		// to group, options, copy, paste and properties stay unaffected.
		mi.setEnabled(!_isRestricted);
		_contextMenu.addItem(mi);
		_contextMenu.addItem(new SQLAnyMenuItem());
		mi = new SQLAnyMenuItem(3006, Support
				.getString("USER_CTXT_MENU_CHANGE_TO_USER"), Support
				.getString("USER_CTXT_MHNT_CHANGE_TO_USER"));
		mi.setEnabled(!_isRestricted);
		_contextMenu.addItem(mi);
		_contextMenu.addItem(new SQLAnyMenuItem());
		_contextMenu.addItem(new SQLAnyMenuItem(3015, Support
				.getString("USER_CTXT_MENU_OPTIONS"), Support
				.getString("MHNT_OPTIONS")));
		_contextMenu.addItem(new SQLAnyMenuItem());
		mi = new SQLAnyMenuItem(101, Support.ICON_CUT, Support
				.getString("USER_CTXT_MENU_CUT"), Support
				.getString("MHNT_CUT"));
		mi.setEnabled(!_isRestricted);
		_contextMenu.addItem(mi);
		_contextMenu.addItem(new SQLAnyMenuItem(102,
				Support.ICON_COPY, Support.getString("USER_CTXT_MENU_COPY"),
				Support.getString("MHNT_COPY")));
		mi = new SQLAnyMenuItem(106, Support.ICON_DELETE,
				Support.getString("USER_CTXT_MENU_DELETE"), Support
						.getString("MHNT_DELETE"));
		mi.setEnabled(!_isRestricted);
		_contextMenu.addItem(mi);
		_contextMenu.addItem(new SQLAnyMenuItem());
		_pasteMenuItem = new SQLAnyMenuItem(103,
				Support.ICON_PASTE, Support.getString("USER_CTXT_MENU_PASTE"),
				Support.getString("MHNT_PASTE"));
		_contextMenu.addItem(_pasteMenuItem);
		_pasteMenuItem.setEnabled(arePastable(items, UserBO.PASTABLE_CLASS_NAMES));
		_contextMenu.addItem(new SQLAnyMenuItem());
		_contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
				Support.getString("USER_CTXT_MENU_PROPERTIES"), Support
				.getString("MHNT_PROPERTIES")));
		return _contextMenu;
	}

	/**
	 * 3051 is always enabled; 3055 is added only for unrestricted users.
	 */
	public int[] getEnabledContextCmdIds() {
		return _isRestricted ? new int[] { 3051 }
				: new int[] { 3051,
						3055, };
	}

	public int getEnabledViewerToolBarButtons(Enumeration items) {
		// Example: an unrestricted user gives 72 | 0x24 = 108 (0x6C) before the paste bit is
		// added, while a restricted user stays at 72.
		int mask = 72;
		if (!_isRestricted)
			mask |= 0x24;
		return addPasteToMask(mask, items, UserBO.PASTABLE_CLASS_NAMES);
	}

	public void onCommand(JFrame frame, int id, Enumeration selection,
			int viewType) {
		switch (id) {
		case 106:
			// Delete runs through _deleteItems, where a dialog chooses between deleting the users
			// and only removing the memberships.
			_deleteItems(frame, getBatchList(106, selection));
			break;
		case 3051:
			_membershipSetBO.onCommand(frame, id, selection, viewType);
			break;
		case 3055:
			_removeMemberships(frame, getBatchList(
					3055, selection));
			break;
		default:
			_userBO.onCommand(frame, id, selection, viewType);
			break;
		}
	}

	/**
	 * Ids 107 and 3055 are reported as batchable; any other id is decided by the base item.
	 */
	public boolean isOkToBatch(int id) {
		switch (id) {
		case 107:
		case 3055:
			return true;
		default:
			return super.isOkToBatch(id);
		}
	}

	public int queryDropItems(int action, DataFlavor[] flavors,
			Enumeration items) {
		// The items enumeration is not passed on; only the action and flavors reach the user item.
		return _userBO.queryDropItems(action, flavors);
	}

	public SCItem4 getDuplicateItem() {
		return _userBO.getDuplicateItem();
	}

	public String getSCItemType() {
		return _userBO.getSCItemType();
	}

	public void releaseResources() {
		_membershipSetBO = null;
		_userBO = null;
		_pasteMenuItem = null;
		super.releaseResources();
	}

	/**
	 * Each list entry is cast to MembershipBO and its user name is collected, then one
	 * beginModify, setGroupsLeft, doModify sequence updates the folder's user for every group at
	 * once.
	 */
	private void _removeMemberships(JFrame frame, ArrayList list) {
		ArrayList nameList = new ArrayList();
		User user = _membershipSetBO.getUserBO().getUser();
		try {
			for (int i = 0, n = list.size(); i < n; ++i) {
				MembershipBO membership = (MembershipBO) list.get(i);
				nameList.add(membership.getUserBO().getUser().getName());
			}
			user.beginModify();
			user.setGroupsLeft(nameList);
			// The sets are refreshed only when doModify reports success; an SAException is
			// reported with the delete-failed message.
			if (user.doModify()) {
				SQLRemoteUserSetBO sqlRemoteUserSetBO = _userBO
						.getSQLRemoteUserSetBO();
				_userBO.getUserSetBO().refresh();
				sqlRemoteUserSetBO.refresh();
			}
		} catch (SAException e) {
			Support.handleSAException(frame, e, Support
					.getString("MEMBERSHIP_ERRM_DELETE_FAILED"));
		}
	}

	private void _deleteItems(JFrame frame, ArrayList items) {
		// The dialog fills state: true deletes the users themselves through the user item, false
		// only removes the memberships, and cancelling does neither.
		BooleanHolder state = new BooleanHolder(false);
		if (UserRemoveMembershipsDialog.showDialog(frame, items, state)) {
			if (state.value)
				_userBO.deleteItems(frame, items, false);
			else
				_removeMemberships(frame, items);
		}
	}
}
