/*
 * Shows, as one list, the tables of a database that belong to a single dbspace, remote server or
 * directory server, and offers commands to create more of them. Each of the three constructors
 * records which kind of owner it serves in _type, keeps that owner, and finds the database's
 * shared table set. Later, populate filters that shared set down to the matching tables, and the
 * menu, toolbar and command handling branch on the same _type. open and onNotify compare this
 * container's timestamp with the table set's, so the list is rebuilt only when the shared set is
 * newer or either one is not yet opened.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Table;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

class TableSubSetBO extends SQLAnyBaseDetailsContainer
{
  static final int NEW_TABLE=3051;
  static final int NEW_GBLTEMP=3052;
  static final int NEW_PROXY=3053;
  static final int NEW_DBSPACE=3054;
  static final int NEW_REMSERVER=3055;
  static final int NEW_DIRSERVER=3056;

  private static final byte DBSPACE=0;
  private static final byte REMSERVER=1;
  private static final byte DIRSERVER=2;
  private static final String STR_DOT_DBSPACE=".Dbspace";
  private static final String STR_DOT_REMSERVER=".RemoteServer";
  private static final String STR_DOT_DIRSERVER=".DirectoryServer";

  /**
   * Set once by the constructor and never changed, so the cached menu and toolbar built from it
   * stay valid; it also decides which of the three owner fields below is non-null.
   */
  private byte _type;
  private DbspaceBO _dbspaceBO;
  private RemoteServerBO _remoteServerBO;
  private DirectoryServerBO _directoryServerBO;
  /**
   * The database-wide table set that every list of this kind filters; it is reached through the
   * owner's set, then the database.
   */
  private TableSetBO _tableSetBO;

  /**
   * Dbspace variant: lists base tables stored in this dbspace, with its own profile key suffix so
   * its column layout is saved apart from the two server variants.
   */
  TableSubSetBO(DbspaceBO bo)
  {
    super(Support.getString("TABP_TABLES"),bo);

    _type=DBSPACE;
    _dbspaceBO=bo;
    _tableSetBO=bo.getDbspaceSetBO().getDatabaseBO().getTableSetBO();

    setProfileKeyPrefix(getClass().getName() + STR_DOT_DBSPACE);
    setHeadingInfo(new SQLAnyHeader[]{
      new SQLAnyHeader(Support.getString("TBLH_NAME"),Support.getString("TBLH_NAME_TTIP"),1,150),
      new SQLAnyHeader(Support.getString("TBLH_ID"),Support.getString("TBLH_ID_TTIP"),2,50,true),
      new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),Support.getString("TBLH_OBJECT_ID_TTIP"),3,55,true),
      new SQLAnyHeader(Support.getString("TBLH_OWNER"),Support.getString("TBLH_OWNER_TTIP"),4,150),
      new SQLAnyHeader(Support.getString("TBLH_REPLICATING"),Support.getString("TBLH_REPLICATING_TTIP"),12,50),
      new SQLAnyHeader(Support.getString("TBLH_ENCRYPTED"),Support.getString("TBLH_ENCRYPTED_TTIP"),13,50),
      new SQLAnyHeader(Support.getString("TBLH_PERCENT_FREE"),Support.getString("TBLH_PERCENT_FREE_TTIP"),14,50,true),
      new SQLAnyHeader(Support.getString("TBLH_APPROXIMATE_ROW_COUNT"),Support.getString("TBLH_APPROXIMATE_ROW_COUNT_TTIP"),15,100,true),
      new SQLAnyHeader(Support.getString("TBLH_COMMENT"),Support.getString("TBLH_COMMENT_TTIP"),16,150)
    },new int[] {1,4,15,16},1);
  }

  /**
   * Remote server variant: lists proxy tables whose remote server is this one, showing a remote
   * location column in place of the storage columns.
   */
  TableSubSetBO(RemoteServerBO bo)
  {
    super(Support.getString("TABP_PROXY_TABLES"),bo);

    _type=REMSERVER;
    _remoteServerBO=bo;
    _tableSetBO=bo.getRemoteServerSetBO().getDatabaseBO().getTableSetBO();

    setProfileKeyPrefix(getClass().getName() + STR_DOT_REMSERVER);
    setHeadingInfo(new SQLAnyHeader[]{
      new SQLAnyHeader(Support.getString("TBLH_NAME"),Support.getString("TBLH_NAME_TTIP"),1,150),
      new SQLAnyHeader(Support.getString("TBLH_ID"),Support.getString("TBLH_ID_TTIP"),2,50,true),
      new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),Support.getString("TBLH_OBJECT_ID_TTIP"),3,55,true),
      new SQLAnyHeader(Support.getString("TBLH_OWNER"),Support.getString("TBLH_OWNER_TTIP"),4,150),
      new SQLAnyHeader(Support.getString("TBLH_REMOTE_LOCATION"),Support.getString("TBLH_REMOTE_LOCATION_TTIP"),9,100),
      new SQLAnyHeader(Support.getString("TBLH_COMMENT"),Support.getString("TBLH_COMMENT_TTIP"),16,150)
    },new int[] {1,4,9,16},1);
  }

  /**
   * Directory access server variant: lists proxy tables tied to this server, with directory server
   * and subdirectory columns.
   */
  TableSubSetBO(DirectoryServerBO bo)
  {
    super(Support.getString("TABP_PROXY_TABLES"),bo);

    _type=DIRSERVER;
    _directoryServerBO=bo;
    _tableSetBO=bo.getDirectoryServerSetBO().getDatabaseBO().getTableSetBO();

    setProfileKeyPrefix(getClass().getName() + STR_DOT_DIRSERVER);
    setHeadingInfo(new SQLAnyHeader[]{
      new SQLAnyHeader(Support.getString("TBLH_NAME"),Support.getString("TBLH_NAME_TTIP"),1,150),
      new SQLAnyHeader(Support.getString("TBLH_ID"),Support.getString("TBLH_ID_TTIP"),2,50,true),
      new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),Support.getString("TBLH_OBJECT_ID_TTIP"),3,55,true),
      new SQLAnyHeader(Support.getString("TBLH_OWNER"),Support.getString("TBLH_OWNER_TTIP"),4,100),
      new SQLAnyHeader(Support.getString("TBLH_DIRECTORY_ACCESS_SERVER"),Support.getString("TBLH_DIRECTORY_ACCESS_SERVER_TTIP"),10,100),
      new SQLAnyHeader(Support.getString("TBLH_SUBDIRECTORY"),Support.getString("TBLH_SUBDIRECTORY_TTIP"),11,100),
      new SQLAnyHeader(Support.getString("TBLH_COMMENT"),Support.getString("TBLH_COMMENT_TTIP"),16,100)
    },new int[] {1,4,10,11,16},1);
  } 

  byte getType() 
  { 
    return _type;
  }

  DbspaceBO getDbspaceBO()
  { 
    return _dbspaceBO;
  }

  RemoteServerBO getRemoteServerBO()
  { 
    return _remoteServerBO;
  }

  DirectoryServerBO getDirectoryServerBO()
  { 
    return _directoryServerBO;
  }

  TableSetBO getTableSetBO()
  { 
    return _tableSetBO;
  }

  /**
   * Linear scan of the items currently in the list, matching on the underlying table's id; returns
   * null when no item matches, including when the list has not been populated yet.
   */
  TableSubBO findTableSubBO(long id)
  {
    for (Enumeration items=getItems();items.hasMoreElements();){
      TableSubBO bo=(TableSubBO)items.nextElement();

      if (bo.getTableBO().getTable().getId()==id){
        return bo;
      }
    }

    return null;
  }

  public boolean onNotify(JFrame frame,int event,Enumeration src,int param)
  {
    switch (event){
      case 207 :
        // Repopulate when the table set has changed since this container was filled
        if (!isOpened() || !_tableSetBO.isOpened() || (getTimestamp()<_tableSetBO.getTimestamp())){
          refresh();
        }
        break;
    }

    return super.onNotify(frame,event,src,param);
  }

  public boolean open()
  {
    // Skips the reload when this list is opened, the shared table set is opened, and this list was
    // filled no earlier than the set's last change.
    if (isOpened() && _tableSetBO.isOpened() && (getTimestamp()>=_tableSetBO.getTimestamp())){
      return true;
    }

    try{
      // Any SQLAnyException is reported through Support and the open is refused by returning
      // false, instead of being passed on.
      populate();
    } catch(SQLAnyException e){
      Support.handleSQLAnyException(e);
      return false;
    }

    return true;
  }

  public void populate() throws SQLAnyException
  {
    // Same freshness test as open, repeated so that a direct call to populate also does nothing
    // while the list is current.
    if (!isOpened() || !_tableSetBO.isOpened() || (getTimestamp()<_tableSetBO.getTimestamp())){
      // Old items are cleared first; the loops below only add, so without this a reload would list
      // each table twice.
      clearItems();
      switch (_type){
        case DBSPACE :
        {
          // Tables that are not base tables, or that have no dbspace, are skipped; the dbspace
          // name is compared ignoring case, so a table in "Main" is listed under a dbspace named
          // "MAIN".
          Iterator items=_tableSetBO.getItems(1);
          String name=_dbspaceBO.getDbspace().getName();
          while (items.hasNext()){
            TableBO bo=(TableBO)items.next(); 
            Table table=bo.getTable();

            if (!table.isBase()){
              continue;
            }

            String dbspace=table.getDbspace();

            if (dbspace!=null && dbspace.equalsIgnoreCase(name)){
              addItem(new TableSubBO(this,bo)); 
            }
          }
    
          break;
        }

        case REMSERVER :
        {
          // Only proxy tables count here, matched by remote server name ignoring case; a proxy
          // table with no remote server name is never listed.
          Iterator items=_tableSetBO.getItems(1);
          String name=_remoteServerBO.getRemoteServer().getName();
          while (items.hasNext()){
            TableBO bo=(TableBO)items.next(); 
            Table table=bo.getTable();

            if (!table.isProxy()){
              continue;
            }

            String remServer=table.getRemoteServerName();

            if (remServer!=null && remServer.equalsIgnoreCase(name)){
              addItem(new TableSubBO(this,bo)); 
            }
          }
    
          break;
        }

        case DIRSERVER :
        {
          // Same filter as the remote server case, but matched on the table's directory server
          // name.
          Iterator items=_tableSetBO.getItems(1);
          String name=_directoryServerBO.getDirectoryServer().getName();
          while (items.hasNext()){
            TableBO bo=(TableBO)items.next(); 
            Table table=bo.getTable();

            if (!table.isProxy()){
              continue;
            }

            String dirServer=table.getDirectoryServerName();

            if (dirServer!=null && dirServer.equalsIgnoreCase(name)){
              addItem(new TableSubBO(this,bo)); 
            }
          }
    
          break;
        }
      }
      // Reached only when every step above finished without throwing, so a failure leaves the list
      // marked not opened and the next open tries again. The timestamp is taken after the fill, so
      // it is at least the table set's timestamp until that set changes again.
      setOpened(true);
      setTimestamp();
    }
  }

  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  public SCMenu getCreationMenu()
  {
    // The menu depends only on _type, which never changes, so it is built once and reused on every
    // later call.
    if (_creationMenu!=null){
      return _creationMenu;
    }

    _creationMenu=new SQLAnyMenu();

    // Each variant offers a new table of its own kind and a new owner of its own kind, with an
    // empty item placed between the two.
    switch (_type){
      case DBSPACE :
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_TABLE,TableSetBO.ICON_NEW_TABLE,
          Support.getString("TABLE_TABP_CREA_MENE_TABLE"),Support.getString("CREA_MHNT_NEW_TABLE")));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_DBSPACE,DbspaceSetBO.ICON_NEW_DBSPACE,
          Support.getString("TABLE_TABP_CREA_MENE_DBSPACE"),Support.getString("CREA_MHNT_NEW_DBSPACE")));
        break;

      case REMSERVER :
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_PROXY,TableSetBO.ICON_NEW_PROXYTABLE,
          Support.getString("TABLE_TABP_CREA_MENE_PROXY_TABLE"),Support.getString("CREA_MHNT_NEW_PROXY_TABLE")));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_REMSERVER,RemoteServerSetBO.ICON_NEW_REMSERVER,
          Support.getString("TABLE_TABP_CREA_MENE_REMOTE_SERVER"),Support.getString("CREA_MHNT_NEW_REMOTE_SERVER")));
        break;

      case DIRSERVER :
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_PROXY,TableSetBO.ICON_NEW_PROXYTABLE,
          Support.getString("TABLE_TABP_CREA_MENE_PROXY_TABLE"),Support.getString("CREA_MHNT_NEW_PROXY_TABLE")));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_DIRSERVER,DirectoryServerSetBO.ICON_NEW_DIRSERVER,
          Support.getString("TABLE_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER"),Support.getString("CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER")));
        break;
    }

    return _creationMenu;
  }

  public SCToolBarButton[] getCreationToolBarButtons()
  {
    // Cached like the creation menu; the owner button comes first, then a null entry, then the
    // table button.
    if (_creationToolBar!=null){
      return _creationToolBar;
    }

    switch (_type){
      case DBSPACE :
        _creationToolBar=new SQLAnyToolBarButton[]{
          new SQLAnyToolBarButton(NEW_DBSPACE,DbspaceSetBO.ICON_NEW_DBSPACE,Support.getString("CREA_TTIP_NEW_DBSPACE")),
          null,
          new SQLAnyToolBarButton(NEW_TABLE,TableSetBO.ICON_NEW_TABLE,Support.getString("CREA_TTIP_NEW_TABLE"))
        };
        break;

      case REMSERVER :
        _creationToolBar=new SQLAnyToolBarButton[]{
          new SQLAnyToolBarButton(NEW_REMSERVER,RemoteServerSetBO.ICON_NEW_REMSERVER,Support.getString("CREA_TTIP_NEW_REMOTE_SERVER")),
          null,
          new SQLAnyToolBarButton(NEW_PROXY,TableSetBO.ICON_NEW_PROXYTABLE,Support.getString("CREA_TTIP_NEW_PROXY_TABLE"))
        };
        break;

      case DIRSERVER :
        _creationToolBar=new SQLAnyToolBarButton[]{
          new SQLAnyToolBarButton(NEW_DIRSERVER,DirectoryServerSetBO.ICON_NEW_DIRSERVER,Support.getString("CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER")),
          null,
          new SQLAnyToolBarButton(NEW_PROXY,TableSetBO.ICON_NEW_PROXYTABLE,Support.getString("CREA_TTIP_NEW_PROXY_TABLE"))
        };
        break;
    }

    return _creationToolBar;
  }

  public void onCommand(JFrame frame,int id,Enumeration src,int param)
  {
    switch (id){
      case NEW_TABLE :
        // The last argument is the only difference between a regular table and a global temporary
        // table; both use the shared table set.
        TableWizard.showDialog(frame,_tableSetBO,false);
        break;

      case NEW_GBLTEMP :
        TableWizard.showDialog(frame,_tableSetBO,true);
        break;

      case NEW_PROXY :
        // Both server owners are passed; for a remote server list the directory server field is
        // null, and the reverse for a directory server list.
        ProxyTableWizard.showDialog(frame,_tableSetBO,_remoteServerBO,_directoryServerBO,(byte)2);
        break;

      case NEW_DBSPACE :
        // Relies on _dbspaceBO, which only the dbspace constructor sets; the menu and toolbar
        // offer this command only in that variant, and the same holds for the two server commands
        // below.
        DbspaceWizard.showDialog(frame,_dbspaceBO.getDbspaceSetBO(),(byte)1);
        break;

      case NEW_REMSERVER :
        RemoteServerWizard.showDialog(frame,_remoteServerBO.getRemoteServerSetBO(),(byte)1);
        break;

      case NEW_DIRSERVER :
        DirectoryServerWizard.showDialog(frame,_directoryServerBO.getDirectoryServerSetBO(),(byte)1);
        break;

      default :
        // Any command this list does not handle is passed to the owning dbspace or server,
        // whichever _type says is set.
        switch (_type){
          case DBSPACE :
            _dbspaceBO.onCommand(frame,id,src,param);
            break;

          case REMSERVER :
            _remoteServerBO.onCommand(frame,id,src,param);
            break;

          case DIRSERVER :
            _directoryServerBO.onCommand(frame,id,src,param);
            break;
        }
    }
  }

  public void releaseResources()
  {
    // Drops the owner and the shared table set before the base class releases its own state; any
    // method that dereferences these fields must not run after this call.
    _dbspaceBO=null;
    _remoteServerBO=null;
    _directoryServerBO=null;
    _tableSetBO=null;

    super.releaseResources();
  }
}
