package com.sybase.asa.plugin;

import com.sybase.asa.ConnectedUser;
import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
**	Business object representing a ConnectedUser.
*/
 class ConnectedUserBO extends SQLAnyBaseItem {

	/**
	**	Disconnect connected user.
	*/
	static final int DISCONNECT = 3001;

	/**
	**	Standard icon representing a connected user.
	*/
	static final ImageIcon ICON_CONNUSER = SQLAnyImageLoader.getImageIcon("connuser", 1001);

	/**
	**	Large icon representing a connected user.
	*/
	static final ImageIcon ICON_CONNUSER_L = SQLAnyImageLoader.getImageIcon("connuser", 1002);

	private ConnectedUser _connectedUser;

	private SQLAnyMenuItem _disconnectMenuItem;

	/**
	**	Constructor.
	**	@param	parent		Parent base details container business object.
	**	@param	connectedUser		SQL Any ConnectedUser object.
	*/
	ConnectedUserBO(SQLAnyBaseDetailsContainer parent, ConnectedUser connectedUser) {
		// The item's name is the connection id as a decimal string, the same text shown in columns
		// 0 and 1.
		super(String.valueOf(connectedUser.getConnectionId()),
				parent);
		_connectedUser = connectedUser;
	}   // End ConnectedUserBO(SQLAnyBaseDetailsContainer, ConnectedUser).

	ConnectedUser getConnectedUser()
	{
		return _connectedUser;
	}   // End getConnectedUser().

	String getDisplayUser()
	{
		String userId = _connectedUser.getUserId();

		// The viewer's own connection gets a space and the parenthesized "current" label after its
		// user id.
		if (_connectedUser.isCurrentConnection())
		{
			userId += (' ' + Support.getString("CONNUSER_LABL_CURRENT_PARENTHESIZED"));
		}

		return userId;
	}   // End getDisplayUser().

	String getDisplayBlockedOnConnection()
	{
		int blockedOnId = _connectedUser.getBlockedOnConnectionId();

		// An id of zero or less means the connection is not blocked, so the cell is empty. For
		// example, 12 shows as "12" and 0 shows as "".
		return (blockedOnId > 0 ? String.valueOf(blockedOnId) : "");
	}   // End getDisplayBlockedOnConnection().

	public Icon getLargeImage()
	{
		return ICON_CONNUSER_L;
	}

	public Icon getImage(boolean state)
	{
		return ICON_CONNUSER;
	}

	/**
	 * subItem is the column index. Any index outside 0 to 9 gives an empty string.
	 */
	public String getDisplayName(int subItem)
	{
		String name = "";

		switch (subItem)
		{
			case 0:
				name = String.valueOf(_connectedUser.getConnectionId());
				break;

			case 1:
				name = String.valueOf(_connectedUser.getConnectionId());
				break;

			case 2:
				name = _connectedUser.getDatabaseName();
				break;

			case 3:
				name = getDisplayUser();
				break;

			case 4:
				name = _connectedUser.getConnectionName();
				break;

			case 5:
				name = _connectedUser.getCommunicationLink();
				break;

			case 6:
				name = _connectedUser.getNodeAddress();
				break;

			case 7:
				name = _connectedUser.getLastRequestType();
				break;

			case 8:
				name = _connectedUser.getLastRequestTime();
				break;

			case 9:
				name = getDisplayBlockedOnConnection();
				break;
		}

		return name;
	}

	public SCMenu getContextMenu(boolean recursive, Enumeration children)
	{
		// The menu is built once and reused. Only the disconnect item's enabled state is refreshed
		// on each call.
		if (_contextMenu == null)
		{
			_contextMenu = new SQLAnyMenu();

			_disconnectMenuItem = new SQLAnyMenuItem(DISCONNECT, Support.ICON_DISCONNECT,
													Support.getString("CONNUSER_CTXT_MENU_DISCONNECT"),
													Support.getString("MHNT_DISCONNECT"));
			_contextMenu.addItem(_disconnectMenuItem);
			_contextMenu.addItem(new SQLAnyMenuItem());
			// Command 107 is handled by onCommand, which opens the properties dialog.
			_contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
													Support.getString("CONNUSER_CTXT_MENU_PROPERTIES"),
													Support.getString("MHNT_PROPERTIES")));
		}

		// The current connection cannot disconnect itself
		_disconnectMenuItem.setEnabled(!_connectedUser.isCurrentConnection());

		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration enumeration)
	{
		return 64;
	}

	/**
	**	Event method called when items or container generates a command.
	**	@param	frame			Frame for the viewer associated with this item, this is used for parent
	**							for confirmations and dialogs.
	**	@param	commandId		Identifier for the generated command.
	**	@param	selectedItems	Enumeration of selected items for the command.
	**	@param 	modifiers		A constant that represents modifiers for the action.
	*/
	public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int modifiers)
	{
		switch (commandId)
		{
			// Both 107 (the context menu item) and 100 open the properties dialog.
			case 107:
			case 100:
				ConnectedUserProperties.showDialog(frame, this);
				break;

			case DISCONNECT:
				_disconnect(frame);
				break;
		}
	}   // End onCommand(JFrame, int, Enumeration, int).

	public String getSCItemType()
	{
		return Support.getString("TBLC_CONNECTED_USER");
	}   // End getSCItemType().

	public void releaseResources()
	{
		// After release, methods that read _connectedUser would throw NullPointerException.
		_connectedUser = null;
		_disconnectMenuItem = null;

		super.releaseResources();
	}   // End releaseResources().

	/**
	**	Drops the connection of this connected user. When no database is
	**	available to drop the connection from, asks for a user id and
	**	password and connects temporarily.
	**	@param	frame		Frame used as the parent for dialogs.
	*/
	private void _disconnect(JFrame frame)
	{
		// This is true only when db is a temporary connection opened below, so that only that
		// connection is closed after the drop.
		boolean connect = false;
		Database db = _connectedUser.getDropConnectionDatabase();

		// With no database to drop from, the credentials dialog takes the place of the yes/no
		// question.
		if (db == null)
		{
			connect = true;
			// Ask for the user id and password to connect with

			String[] uidpwd = new String[2];

			// Cancelling the dialog returns before any connection is attempted.
			if (!ConnectedUserDisconnectDialog.showDialog(frame, this, uidpwd))
			{
				return;
			}

			// Connect to the connected user's server and database

			ASAConnectionInfo info = Support.getSQLConnectConnectionInfo();

			// This copies the server's connection info, then overrides the database, user id and
			// password with the dialog's values.
			info = new ASAConnectionInfo(_connectedUser.getServer().getConnectionInfo());
			info.databaseName = _connectedUser.getDatabaseName();
			info.userid = uidpwd[0];
			info.password = uidpwd[1];

			// null => failed to connect => don't drop connection
			db = Support.connect(frame, info, false, false);

			if (db == null)
			{
				return;
			}

		}
		else
		{
			// The message arguments are, in order, the connection id and the user id.
			String message = MessageText.format(Support.getString("CONNUSER_QUES_DISCONNECT"), new Object[] { String.valueOf(_connectedUser.getConnectionId()), _connectedUser.getUserId() });

			if (Support.showQuestionYesNo(frame, message) != JOptionPane.YES_OPTION)
			{
				return;
			}

		}

		try
		{
			db.dropConnection(String.valueOf(_connectedUser.getConnectionId()));
		}
		catch (SAException e)
		{
			// On failure this reports the error and returns without refreshing the view.
			Support.handleSAException(frame, e, MessageText.format(Support.getString("CONNUSER_ERRM_DISCONNECT_FAILED"), new Object[] { String.valueOf(_connectedUser.getConnectionId()) }));
			return;
		}

		if (connect)
		{
			// This closes only the connection this method opened. A database from
			// getDropConnectionDatabase is left connected.
			Support.disconnect(frame, db, false);
		}

		// Refresh Connected Users view
		refreshParent();
	}   // End _disconnect(JFrame).

}   // End class ConnectedUserBO.
