/*
 * Represents the set of message types belonging to a database, as a details container that is
 * owned by an SQL Remote user set. populate loads every MessageType from the database's
 * MessageTypeSet into a MessageTypeBO item, and the opened flag ensures this loading happens only
 * once. open wraps populate and reports any load failure. The creation menu and toolbar are built
 * lazily and cached, and both offer commands for a new message type and a new remote user.
 * onCommand sends those two commands to wizards and forwards every other command to the parent
 * user set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MessageType;
import com.sybase.asa.MessageTypeSet;
import com.sybase.asa.SAException;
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

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

///////////////////////////////////////////////////////////////
//
//
//   Message Type Set BO
//
///////////////////////////////////////////////////////////////
class MessageTypeSetBO extends SQLAnyBaseDetailsContainer
{
  /**
   * These are column identifiers that the headers below refer to; the message type items
   * presumably supply values under the same identifiers.
   */
  final static int COL_NAME = 1;
  final static int COL_ID = 2;
  final static int COL_OBJECT_ID = 3;
  final static int COL_PUB_ADDRESS = 4;
  final static int COL_COMMENT = 5;

  /**
   * These command ids are shared by the menu, the toolbar and onCommand. Any id not listed here
   * falls through to the parent set, so these ids must not collide with the ones the parent
   * handles.
   */
  final static int NEW_MSGTYPE = 3051;
  final static int NEW_SRUSER = 3052;

  final static ImageIcon ICON_NEW_MSGTYPE = SQLAnyImageLoader.getImageIcon("newmsgtype", 1000);

  private SQLRemoteUserSetBO	_sqlRemoteUserSetBO;
  private MessageTypeSet	_messageTypes;

  MessageTypeSetBO(SQLRemoteUserSetBO sqlRemoteUserSetBO)
  {
    super(Support.getString("TABP_MESSAGE_TYPES"), sqlRemoteUserSetBO);

    _sqlRemoteUserSetBO = sqlRemoteUserSetBO;
    _messageTypes = sqlRemoteUserSetBO.getSQLRemoteUsers()
				      .getDatabase()
				      .getMessageTypes();

    // Defines five headers, each with its own default width; the ID and object ID headers pass an
    // extra true flag. The second array names only the name, publisher address and comment
    // columns, and COL_NAME is also passed as the final argument.
    setHeadingInfo(new SQLAnyHeader[]
    {
      new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 
		       COL_NAME, 150),
      new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 
		       COL_ID, 50, true),
      new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), 
		       COL_OBJECT_ID, 55, true),
      new SQLAnyHeader(Support.getString("TBLH_PUBLISHER_ADDRESS"), Support.getString("TBLH_PUBLISHER_ADDRESS_TTIP"), 
		       COL_PUB_ADDRESS, 150),
      new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"),
		       COL_COMMENT, 250)
    }, 
    new int[]
    {
      COL_NAME, 
      COL_PUB_ADDRESS, 
      COL_COMMENT
    }, 
    COL_NAME);
  }

  SQLRemoteUserSetBO getSQLRemoteUserSetBO()
  {
    return _sqlRemoteUserSetBO;
  }

  MessageTypeSet getMessageTypes()
  {
    return _messageTypes;
  }

  /**
   * Returns true at once if the set is already open. Otherwise it populates the set, and on
   * failure it reports the error and returns false.
   */
  public boolean open()
  {
    if (isOpened())
      return true;

    try
    {
      populate();
      return true;
    }
    catch (SQLAnyException e)
    {
      Support.handleSQLAnyException(e);

      return false;
    }
  }

  /**
   * clearItems runs first, so repeated loads never duplicate items. setOpened runs only after a
   * successful load, so a failed load leaves the set unopened and the next open tries again.
   */
  public void populate() throws SQLAnyException
  {
    if (isOpened())
      return;

    clearItems();

    try
    {
      _messageTypes.open();

      while (_messageTypes.hasNext())
      {
        MessageType messageType = _messageTypes.next();

        addItem(new MessageTypeBO(this, messageType));
      }

      _messageTypes.close();
    }
    catch (SAException e)
    {
      // Wraps the database error in a SQLAnyException carrying the localized load-failure message.
      throw new SQLAnyException(Support.getString("MSGTYPE_ERRM_LOAD_SET_FAILED"), e);
    }

    setOpened(true);
  }

  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  /**
   * Built on the first call and returned from the cache afterwards. An item with no arguments sits
   * between the message type entry and the remote user entry.
   */
  public SCMenu getCreationMenu()
  {
    if (_creationMenu != null)
      return _creationMenu;

    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_MSGTYPE, ICON_NEW_MSGTYPE,
		Support.getString("MSGTYPE_TABP_CREA_MENE_MESSAGE_TYPE"), 
		Support.getString("CREA_MHNT_NEW_MESSAGE_TYPE")));
    _creationMenu.addItem(new SQLAnyMenuItem());
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_SRUSER, SQLRemoteUserSetBO.ICON_NEW_SRUSER,
		Support.getString("MSGTYPE_TABP_CREA_MENE_SQL_REMOTE_USER"), 
		Support.getString("CREA_MHNT_NEW_SQL_REMOTE_USER")));
      
    return _creationMenu;
  }

  public SCToolBarButton[] getCreationToolBarButtons()
  {
    if (_creationToolBar != null)
      return _creationToolBar;

    // The toolbar lists the remote user button first, then a null entry, then the message type
    // button, which is the reverse of the menu's order.
    _creationToolBar = new SQLAnyToolBarButton[]
    {
      new SQLAnyToolBarButton(NEW_SRUSER, SQLRemoteUserSetBO.ICON_NEW_SRUSER, 
		Support.getString("CREA_TTIP_NEW_SQL_REMOTE_USER")),
      null,
      new SQLAnyToolBarButton(NEW_MSGTYPE, ICON_NEW_MSGTYPE,
		Support.getString("CREA_TTIP_NEW_MESSAGE_TYPE"))
    };
    
    return _creationToolBar;
  }

  public void onCommand(JFrame owner, int commandId, Enumeration selection, int viewType)
  {
    switch (commandId)
    {
    case NEW_MSGTYPE:
      MessageTypeWizard.showDialog(owner, this);
      break;

    case NEW_SRUSER:
      // Opens the user wizard on the database's user set rather than on this set.
      UserWizard.showDialog(owner, _sqlRemoteUserSetBO.getDatabaseBO().getUserSetBO(),
			    (byte) 3, (byte) 1);
      break;

    default:
      _sqlRemoteUserSetBO.onCommand(owner, commandId, selection, viewType);
      break;
    }
  }

  /**
   * Clears both references before the base class releases its own resources.
   */
  public void releaseResources()
  {
    _sqlRemoteUserSetBO = null;
    _messageTypes = null;
    super.releaseResources();
  }
}
