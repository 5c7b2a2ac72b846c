/*
 * Shows the groups a user belongs to as a details list under that user's node, and handles
 * commands that add memberships or start wizards for new users, groups or SQL Remote users. The
 * constructor caches the database's user set, the user node and its User. populate turns each
 * group name from the User into a MembershipBO found through the user set. Menus and toolbars are
 * built once and kept in inherited fields, and their contents depend on whether the user node sits
 * under a SQLRemoteUserSetBO. Adding memberships writes the whole chosen group list to the User,
 * refreshes the user sets, then selects the new rows in the refreshed node.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

class MembershipSetBO extends SQLAnyBaseDetailsContainer
{

	// command ids
	//
	static final int NEW_MEMBERSHIPS   = 3051;
	static final        int NEW_USER             = 3052;
	static final        int NEW_GROUP            = 3053;
	static final        int NEW_SRUSER           = 3054;
	static final        int REMOVE_MEMBERSHIPS   = 3055;

	// plugin resources
	//
	static final ImageIcon ICON_NEW_MEMBERSHIPS      = SQLAnyImageLoader.getImageIcon("newmemberships",    1000);
	static final ImageIcon ICON_REMOVE_MEMBERSHIPS   = SQLAnyImageLoader.getImageIcon("removememberships", 1000);

	/**
	 * Taken from the enclosing DatabaseBO; used to resolve group names to UserBO items and passed
	 * to the creation wizards.
	 */
	private UserSetBO _userSetBO = null;
	private UserBO  _userBO  = null;
	private User       _user      = null;


	MembershipSetBO(UserBO baseItem) 
	{
		super(Support.getString("TABP_MEMBERSHIPS"), baseItem);

		// Requires baseItem to sit below a DatabaseBO: a null ancestor fails on the next line.
		DatabaseBO databaseBO = (DatabaseBO) baseItem.getAncestor(DatabaseBO.class);
		_userSetBO  = databaseBO.getUserSetBO();
		_userBO = baseItem;
		_user   = baseItem.getUser();

		// Thirteen headers with ids 1 to 13; the int array that follows lists ids 1, 4 to 9 and
		// 13, leaving out 2, 3, 10, 11 and 12.
		setHeadingInfo(new SQLAnyHeader[] {
				new SQLAnyHeader(Support.getString("TBLH_NAME"),           Support.getString("TBLH_NAME_TTIP"),           1, 125),
				new SQLAnyHeader(Support.getString("TBLH_ID"),             Support.getString("TBLH_ID_TTIP"),             2,    50, true),
				new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),      Support.getString("TBLH_OBJECT_ID_TTIP"),      3,   55, true),
				new SQLAnyHeader(Support.getString("TBLH_TYPE"),           Support.getString("TBLH_TYPE_TTIP"),           4, 100),
				new SQLAnyHeader(Support.getString("TBLH_DBA_AUTHORITY"),  Support.getString("TBLH_DBA_AUTHORITY_TTIP"),  5,  50),
				new SQLAnyHeader(Support.getString("TBLH_RESOURCE_AUTHORITY"),  Support.getString("TBLH_RESOURCE_AUTHORITY_TTIP"),  6,  50),
				new SQLAnyHeader(Support.getString("TBLH_REMOTE_DBA_AUTHORITY"), Support.getString("TBLH_REMOTE_DBA_AUTHORITY_TTIP"), 7, 50),
				new SQLAnyHeader(Support.getString("TBLH_BACKUP_AUTHORITY"), Support.getString("TBLH_BACKUP_AUTHORITY_TTIP"), 8,   50),
				new SQLAnyHeader(Support.getString("TBLH_VALIDATE_AUTHORITY"),  Support.getString("TBLH_VALIDATE_AUTHORITY_TTIP"),  9,  50),
				new SQLAnyHeader(Support.getString("TBLH_MESSAGE_TYPE"),        Support.getString("TBLH_MESSAGE_TYPE_TTIP"),        10, 75),
				new SQLAnyHeader(Support.getString("TBLH_ADDRESS"),             Support.getString("TBLH_ADDRESS_TTIP"),             11,100),
				new SQLAnyHeader(Support.getString("TBLH_SEND_FREQUENCY"), Support.getString("TBLH_SEND_FREQUENCY_TTIP"), 12, 150),
				new SQLAnyHeader(Support.getString("TBLH_COMMENT"),        Support.getString("TBLH_COMMENT_TTIP"),        13, 75)
		}, new int[] { 1,
				4,
				5,
				6,
				7,
				8,
				9,
				13 },
				1);
	}

	UserSetBO getUserSetBO()
	{
		return _userSetBO;
	}

	UserBO getUserBO()
	{
		return _userBO;
	}

	User getUser()
	{
		return _user;
	}

	public boolean open()
	{
		// Calling open again after a successful load returns true without querying the database.
		if (isOpened())
		{
			return true;
		}

		try
		{
			populate();
			return true;
		}
		catch (SQLAnyException ex)
		{
			// The error is reported here and false is returned; the opened flag stays unset, so a
			// later open tries the load again.
			Support.handleSQLAnyException(ex);
			return false;
		}
	}

	public void populate() throws SQLAnyException
	{
		if (isOpened())
		{
			return;
		}

		// Clears first, so a retry after a failed load does not append to items added before the
		// failure.
		clearItems();

		try
		{
			// Each group name is looked up by name in the database's user set to get the UserBO
			// the membership row wraps.
			for (String group : _user.getGroups(true))
			{
				UserBO userBO = (UserBO) _userSetBO.getItem(group);
				addItem(new MembershipBO(this, userBO));
			}
		}
		catch (SAException ex)
		{
			// Wraps the SAException with a localized message, so open can report it through its
			// SQLAnyException handler.
			throw new SQLAnyException(Support.getString("MEMBERSHIP_ERRM_LOAD_SET_FAILED"), ex);
		}

		// Set only after every group has been added, so a load that throws partway is not treated
		// as opened.
		setOpened(true);
	}

	public SCProfile getSCProfile()
	{
		return Support.getProfile();
	}

	public SCMenu getCreationMenu()
	{
		// Built on the first call only; later calls return the cached menu unchanged.
		if (_creationMenu != null) return _creationMenu;

		_creationMenu = new SQLAnyMenu();
		_creationMenu.addItem(new SQLAnyMenuItem(NEW_MEMBERSHIPS,
				ICON_NEW_MEMBERSHIPS,
				Support.getString("MEMBERSHIP_TABP_CREA_MENE_MEMBERSHIPS"),
				Support.getString("CREA_MHNT_NEW_MEMBERSHIPS")));
		_creationMenu.addItem(new SQLAnyMenuItem()); // separator

		// A SQL Remote user gets a single "new SQL Remote user" entry; any other user gets both
		// "new user" and "new group".
		if (_userBO.getParent() instanceof SQLRemoteUserSetBO)
		{
			_creationMenu.addItem(new SQLAnyMenuItem(NEW_SRUSER,
					SQLRemoteUserSetBO.ICON_NEW_SRUSER,
					Support.getString("MEMBERSHIP_TABP_CREA_MENE_SQL_REMOTE_USER"),
					Support.getString("CREA_MHNT_NEW_SQL_REMOTE_USER")));
		}
		else
		{
			_creationMenu.addItem(new SQLAnyMenuItem(NEW_USER,
					UserSetBO.ICON_NEW_USER,
					Support.getString("MEMBERSHIP_TABP_CREA_MENE_USER"),
					Support.getString("CREA_MHNT_NEW_USER")));

			_creationMenu.addItem(new SQLAnyMenuItem(NEW_GROUP,
					UserSetBO.ICON_NEW_GROUP,
					Support.getString("MEMBERSHIP_TABP_CREA_MENE_GROUP"),
					Support.getString("CREA_MHNT_NEW_GROUP")));
		}

		return _creationMenu;
	}

	public SCToolBarButton[] getCreationToolBarButtons()
	{
		// Cached like the creation menu, and it makes the same choice between SQL Remote and
		// ordinary users.
		if (_creationToolBar != null) return _creationToolBar;

		if (_userBO.getParent() instanceof SQLRemoteUserSetBO)
		{
			_creationToolBar = new SQLAnyToolBarButton[] {
					new SQLAnyToolBarButton(NEW_SRUSER,
							SQLRemoteUserSetBO.ICON_NEW_SRUSER,
							Support.getString("CREA_TTIP_NEW_SQL_REMOTE_USER"))
			};
		}
		else
		{
			_creationToolBar = new SQLAnyToolBarButton[] {
					new SQLAnyToolBarButton(NEW_USER,
							UserSetBO.ICON_NEW_USER,
							Support.getString("CREA_TTIP_NEW_USER")),
							new SQLAnyToolBarButton(NEW_GROUP,
									UserSetBO.ICON_NEW_GROUP,
									Support.getString("CREA_TTIP_NEW_GROUP"))
			};
		}

		return _creationToolBar;
	}

	public SCToolBarButton[] getContextToolBarButtons()
	{
		if (_contextToolBar != null) return _contextToolBar;

		_contextToolBar = new SQLAnyToolBarButton[] {
				new SQLAnyToolBarButton(NEW_MEMBERSHIPS,
						ICON_NEW_MEMBERSHIPS,
						Support.getString("CREA_TTIP_NEW_MEMBERSHIPS")),
						new SQLAnyToolBarButton(REMOVE_MEMBERSHIPS,
								ICON_REMOVE_MEMBERSHIPS,
								Support.getString("USER_CTXT_TTIP_REMOVE_MEMBERSHIPS"))
		};

		return _contextToolBar;
	}

	public int[] getEnabledContextCmdIds()
	{
		// Only NEW_MEMBERSHIPS is listed as enabled.
		return new int[] { NEW_MEMBERSHIPS };
	}

	public void onCommand(JFrame frame, int cmdId, Enumeration items, int count)
	{
		switch (cmdId)
		{
		case NEW_MEMBERSHIPS:
			_newMemberships(frame);
			break;

		case NEW_USER:
			UserWizard.showDialog(frame, _userSetBO, (byte) 0, (byte) 1);
			break;

		case NEW_GROUP:
			UserWizard.showDialog(frame, _userSetBO, (byte) 1, (byte) 1);
			break;

		case NEW_SRUSER:
			UserWizard.showDialog(frame, _userSetBO, (byte) 3, (byte) 1);
			break;

		default:
			// Ids not handled here, REMOVE_MEMBERSHIPS among them, are passed on to the owning
			// user node.
			_userBO.onCommand(frame, cmdId, items, count);
			break;
		}
	}

	@Override
	public void releaseResources()
	{
		// References are cleared before the superclass releases its own resources.
		_userSetBO  = null;
		_userBO = null;
		_user      = null;

		super.releaseResources();
	}

	/**
	 * Asks for groups to join, adds the ones not already listed to the user, and then selects the
	 * new rows.
	 */
	private void _newMemberships(JFrame frame)
	{
		ArrayList userBOs = new ArrayList();
		// The dialog fills userBOs with the choices; a false result ends the method with no
		// changes.
		boolean ok = UserListDialog.showDialog(frame, 4, _userSetBO.getDatabaseBO(), userBOs);
		if (!ok) return;

		int size = userBOs.size();

		ArrayList groupsJoined = new ArrayList(size);

		UserBO userBO;
		Iterator iter = userBOs.iterator();
		User user = _userBO.getUser();

		DatabaseBO databaseBO = _userSetBO.getDatabaseBO();

		try
		{
			while (iter.hasNext())
			{
				userBO = (UserBO)iter.next();

				// Ignore already added entries.
				//
				if (findItem(userBO.getDisplayName()) != null)
					continue;

				// Only names without an existing row are kept. For example, choosing A and B when
				// A is already listed gives groupsJoined = [B]. An empty list is still submitted.
				groupsJoined.add(userBO.getDisplayName());
			}

			// The change is bracketed by beginModify and doModify. The user set and the SQL Remote
			// user set are refreshed only when doModify returns true.
			user.beginModify();
			user.setGroupsJoined(groupsJoined);
			if (user.doModify())
			{
				_userSetBO.refresh();
				databaseBO.getSQLRemoteUserSetBO().refresh();
			}
		}
		catch (SAException ex)
		{
			Support.handleSAException(frame, ex, Support.getString("MEMBERSHIP_ERRM_CREATE_FAILED"));
			// Returns on failure, so no selection is attempted for groups that were not joined.
			return;
		}

		// Select the newly added memberships.
		try
		{
			// The user is fetched again by name after the refresh, and the selection is made on
			// whatever node now holds that user.
			UserBO userBO2 = (UserBO) databaseBO.getUserSetBO().getItem(user.getName());
			if (userBO2 != null)
			{
				MembershipSetBO membershipSetBO = userBO2.getMembershipSetBO();
				ArrayList v = new ArrayList();
				Object item;
				String grp = "";
				for (int i = 0; i < groupsJoined.size(); i++)
				{
					grp = (String)groupsJoined.get(i);
					// Names with no matching row in the refreshed set are skipped, not treated as
					// errors.
					item = membershipSetBO.getItem(grp);
					if (null != item)
					{
						v.add((MembershipBO)item);
					}
				}
				membershipSetBO.selectItems((SCItem[]) v.toArray(new SCItem[v.size()]));
			}
		}
		catch (SQLAnyException ex)
		{
			// Reported on its own; the memberships were already saved by this point.
			Support.showSQLAnyException(frame, ex);
		}
	}

}
