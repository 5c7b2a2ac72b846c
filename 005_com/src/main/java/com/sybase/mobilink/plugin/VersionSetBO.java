/*
 * Shows the versions of one MobiLink database as a folder of VersionBO child items in a
 * three-column list of name, id and description. The version list comes from the VersionSet of the
 * parent DatabaseBO and is loaded once, on first open; later opens return at once. The folder
 * supplies a New Version creation menu and toolbar button, task lists and a details panel. It
 * routes commands: new version opens VersionWizard, ids 3150 to 3152 go to the provider, and ids
 * from 3153 up select a connected database.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Version;
import com.sybase.mobilink.VersionSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class VersionSetBO
  extends SQLAnyBaseContainer
{
  static final int COL_NAME = 1;
  static final int COL_ID = 2;
  static final int COL_DESCRIPTION = 3;
  static final int NEW_VERSION = 3001;
  static final int HELP_ON_VERSIONS = 3002;
  static final int WORK_WITH_DB = 3003;
  
  static final ImageIcon ICON_NEW_VERSION = SQLAnyImageLoader.getImageIcon("newversion", 1000);
  /**
   * Parent database node; releaseResources clears it, so the folder must not be used after
   * release.
   */
  private DatabaseBO _databaseBO;
  private VersionSet _versions;
  
  VersionSetBO(DatabaseBO databaseBO)
  {
    super(Support.getString("VERSION_FOLD_FLDR_VERSIONS"), false, databaseBO);
    
    _databaseBO = databaseBO;
    // The VersionSet is fetched once here and reused by every populate call and by VersionWizard
    // through getVersions.
    _versions = databaseBO.getDatabase().getVersions();
    
    // The three headers use ids 1, 2 and 3, matching COL_NAME, COL_ID and COL_DESCRIPTION.
    setHeadingInfo(new SQLAnyHeader[] { new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 150), new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50, true), new SQLAnyHeader(Support.getString("TBLH_DESCRIPTION"), Support.getString("TBLH_DESCRIPTION_TTIP"), 3, 350) }, new int[] { 1, 2, 3 }, 1);
  }
  
  DatabaseBO getDatabaseBO() {
    return _databaseBO;
  }
  
  VersionSet getVersions() {
    return _versions;
  }
  
  public boolean open() {
    // Returns true when the folder is already loaded. If loading fails, the error is shown to the
    // user and false is returned instead of the exception.
    if (isOpened()) {
      return true;
    }
    try
    {
      populate();
      return true;
    }
    catch (SQLAnyException e) {
      Support.showSQLAnyException(e);
    }
    return false;
  }
  
  public void populate()
    throws SQLAnyException
  {
    // Loading happens at most once: after setOpened(true) has run, repeat calls leave the existing
    // items untouched.
    if (isOpened()) {
      return;
    }
    
    // Drops any items left from an earlier attempt, so a retry after a failed load does not add
    // duplicates.
    clearItems();
    
    try
    {
      // Walks the VersionSet as a cursor and wraps each Version in a VersionBO child.
      _versions.open();
      while (_versions.hasNext()) {
        Version version = _versions.next();
        addItem(new VersionBO(this, version));
      }
      _versions.close();
    }
    catch (MLException e) {
      // Driver errors are rewrapped as SQLAnyException. The folder then stays unopened, so a later
      // open tries the load again.
      throw new SQLAnyException(Support.getString("VERSION_ERRM_LOAD_SET_FAILED"), e);
    }
    
    setOpened(true);
  }
  
  public SCProfile getSCProfile() {
    return Support.getProfile();
  }
  
  @Override
  public SCMenu getCreationMenu()
  {
    // The menu is built on the first request and cached in the inherited field, so every later
    // call returns the same menu. The toolbar buttons and details panels below follow the same
    // pattern.
    if (_creationMenu != null) {
      return _creationMenu;
    }
    
    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(NEW_VERSION, ICON_NEW_VERSION, Support.getString("VERSION_TABP_CREA_MENE_VERSION"), Support.getString("CREA_MHNT_NEW_VERSION")));
    
    return _creationMenu;
  }
  
  @Override
  public SCToolBarButton[] getCreationToolBarButtons()
  {
    if (_creationToolBar != null) {
      return _creationToolBar;
    }
    
    _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_VERSION, ICON_NEW_VERSION, Support.getString("CREA_TTIP_NEW_VERSION")) };
    
    return _creationToolBar;
  }
  
  public Object[] getDetailsPanels(JFrame frame)
  {
    if (_detailsPanels != null) {
      return _detailsPanels;
    }
    
    _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_VERSIONS")) };
    
    return _detailsPanels;
  }
  
  public SCTaskList[] getSCTaskLists()
  {
    // Unlike the menu, task lists are rebuilt on every call, so the work-with-database label is
    // formatted with the current display name of the database each time.
    DefaultSCTaskItem[] otherTaskItems = { new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _databaseBO.getDatabase().getDisplayName() }), _databaseBO.getImage(true), null), new DefaultSCTaskItem(HELP_ON_VERSIONS, Support.getString("TASK_HELP_ON_VERSIONS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null) };
    
    DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(otherTaskItems);
    
    DefaultSCTaskList connectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase());
    
    return new DefaultSCTaskList[] { connectedDatabasesTaskList, otherTaskList };
  }
  
  public Icon getImage(boolean open) {
    return VersionBO.ICON_VERSION;
  }
  
  public String getDisplayName(int column) {
    // Only columns 0 and 1 show the folder name; any other column, such as 2 or 3, is blank.
    return (column == 0) || (column == 1) ? getDisplayName() : "";
  }
  
  @Override
  public void onCommand(JFrame frame, int commandId, Enumeration items, int flags)
  {
    Object unused = null;
    switch (commandId) {
    case NEW_VERSION:
      VersionWizard.showDialog(frame, this);
      break;
    
    case WORK_WITH_DB:
      _databaseBO.select();
      break;
    
    case HELP_ON_VERSIONS:
      Support.showHelpIndex("HELP_ML_VERSION_TASK", frame, true);
      break;
    
    // commands handled by the provider
    case 3150: 
    case 3151: 
    case 3152: 
      Support.getProviderBO().onCommand(frame, commandId, items, flags);
      break;
    
    default: 
      // one command per connected database, in list order
      if (commandId >= 3153) {
        // Maps the id to a position in the connected-database list: 3153 is the first database and
        // 3155 the third. An id beyond the end of the list matches nothing and is ignored.
        int index = 0;
        for (Database database : MLConnection.getConnectedDatabasesForRegisteredConnections()) {
          if (index == commandId - 3153) {
            try {
              ProviderBO providerBO = Support.getProviderBO();
              // The database node is looked up by display name through the provider. A lookup
              // failure is shown to the user rather than thrown.
              DatabaseBO databaseBO = providerBO.getDatabaseBO(DatabaseBO.getDisplayName(database));
              databaseBO.select(); } catch (SQLAnyException e) {
              Support.showSQLAnyException(e);
            }
            break;
          }
          index++;
        }
      }
      break;
    }
  }
  
  public String getItemScript() {
    return null;
  }
  
  @Override
  public void releaseResources() {
    // References are dropped before the superclass releases its own resources.
    _databaseBO = null;
    _versions = null;
    
    super.releaseResources();
  }
}
