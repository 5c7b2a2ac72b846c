/*
 * Represents one SQL Remote message type as an item in the plugin's list: it wraps a MessageType
 * for its column text and icons, and handles copy, delete and properties commands. Deleting drops
 * each selected message type in the database, then removes its node. The context menu is built
 * once and cached. releaseResources drops the parent and MessageType references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MessageType;
import com.sybase.asa.SAException;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class MessageTypeBO extends SQLAnyBaseItem
{

	// plugin resources
	//
	static final ImageIcon ICON_MSGTYPE          = SQLAnyImageLoader.getImageIcon("msgtype",   1001);
	static final ImageIcon ICON_MSGTYPE_L        = SQLAnyImageLoader.getImageIcon("msgtype",   1002);


	/**
	 * The owning set node, returned by getMessageTypeSetBO and cleared in releaseResources.
	 */
	private MessageTypeSetBO _messageTypeSetBO  = null;
	private MessageType           _messageType    = null;


	MessageTypeBO(MessageTypeSetBO parent, MessageType messageType)
	{
		// The item's name comes from messageType, so messageType must be non-null.
		super(messageType.getName(), parent, new ASAScriptable(messageType));
		_messageTypeSetBO  = parent;
		_messageType    = messageType;
	}

	MessageTypeSetBO getMessageTypeSetBO()
	{
		return _messageTypeSetBO;
	}

	MessageType getMessageType()
	{
		return _messageType;
	}

	/**
	 * Returns the large image of the object.
	 *
	 * @return large image of the object
	 */
	public Icon getLargeImage()
	{
		return ICON_MSGTYPE_L;
	}

	String getDisplayObjectId()
	{
		BigDecimal objectId = _messageType.getObjectId();
		// A null object id is shown as an empty cell, not as "null".
		return (objectId != null) ? String.valueOf(objectId) : "";
	}

	public void deleteItems(JFrame frame, ArrayList items, boolean confirm)
	{
		// With confirm true, a cancelled dialog ends the method before anything is deleted.
		if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) return;

		try
		{
			int size = items.size();
			for (int i = 0; i < size; i++)
			{
				// Every entry must be a MessageTypeBO, or the cast throws.
				MessageTypeBO messageTypeBO = (MessageTypeBO) items.get(i);

				MessageType messageType = messageTypeBO.getMessageType();
				// The database delete comes before the node is removed, so a failed delete leaves
				// its node in place. Deletion stops at the first failure, and earlier deletions
				// stay done.
				messageType.delete();

				messageTypeBO.remove();
			}
		}
		catch (SAException ex)
		{
			Support.handleSAException(frame, ex, Support.getString("MSGTYPE_ERRM_DELETE_FAILED"));
		}
	}

	public Icon getImage(boolean forExpandedNode)
	{
		return ICON_MSGTYPE;
	}

	public String getDisplayName(int columnId)
	{
		switch (columnId)
		{
		// Columns 0 and 1 both show the name; any column id outside 0 to 5 gives an empty string.
		case 0:
		case 1:
			return _messageType.getName();
		case 2:
			return String.valueOf(_messageType.getId());
		case 3:
			return getDisplayObjectId();
		case 4:
			return _messageType.getPublisherAddress();
		case 5:
			// Whitespace in the comment is compressed before display.
			return SQLAnyUtils.compressWhitespace(_messageType.getComment());
		}

		return "";
	}

	public SCMenu getContextMenu(boolean forMainMenu, Enumeration items)
	{
		// Built once and returned as cached on later calls, whatever items are passed.
		if (_contextMenu != null) return _contextMenu;

		_contextMenu = new SQLAnyMenu();
		_contextMenu.addItem(new SQLAnyMenuItem(102,   Support.ICON_COPY,   Support.getString("MSGTYPE_CTXT_MENU_COPY"),       Support.getString("MHNT_COPY")));
		_contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("MSGTYPE_CTXT_MENU_DELETE"),     Support.getString("MHNT_DELETE")));
		_contextMenu.addItem(new SQLAnyMenuItem());                             // separator
		_contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("MSGTYPE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

		return _contextMenu;
	}

	public int getEnabledViewerToolBarButtons(Enumeration items)
	{
		// The same value is returned whatever items are passed.
		return 104;
	}

	public void onCommand(JFrame frame, int cmdID, Enumeration items, int count)
	{
		switch (cmdID)
		{
		// Ids 107 and 100 both open the properties dialog for this item.
		case 107:
		case 100:
			MessageTypeProperties.showDialog(frame, this);
			break;

		case 102:
			copyItems(frame, items);
			break;

		case 106:
			deleteItems(frame, items);
			break;
		}
	}

	public SCItem4 getDuplicateItem()
	{
		// The item returns itself as its duplicate.
		return this;
	}

	public String getSCItemType()
	{
		return Support.getString("TBLC_MESSAGE_TYPE");
	}

	@Override
	public void releaseResources()
	{
		_messageTypeSetBO  = null;
		_messageType    = null;
		super.releaseResources();
	}
}
