/*
 * Presents one MobiLink user as a container node in the admin tree, whose children are
 * SubscriptionBO nodes built from the user's subscriptions. The constructor ties the node to its
 * parent UserSetBO and to the user's Database, and declares six table columns; getDisplayName and
 * getComparable then fill those columns from the User, blanking the progress and time columns when
 * the Database lacks those fields. populate loads children once per open, guarded by the inherited
 * opened flag. Menus, toolbar buttons and details panels are built on first request and cached in
 * inherited fields, while onCommand routes their command ids to wizards, dialogs, the provider or
 * a database node.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Subscription;
import com.sybase.mobilink.SubscriptionSet;
import com.sybase.mobilink.User;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class UserBO
extends SQLAnyBaseContainer
{
  /**
   * Column ids shared by the header setup, getDisplayName and getComparable; id 0 is treated as
   * the name column too.
   */
  static final int COL_PUB_NAME = 1;
  static final int COL_REMOTE_ID = 2;
  static final int COL_SUBSCRIPTION_ID = 3;
  static final int COL_PROGRESS = 4;
  static final int COL_LAST_UPLOAD_TIME = 5;
  static final int COL_LAST_DOWNLOAD_TIME = 6;

  static final int NEW_USER = 3001;
  static final int HELP_ON_SUBSCRIPTIONS = 3002;
  static final int WORK_WITH_DB = 3003;
  

  static final ImageIcon ICON_USER = SQLAnyImageLoader.getImageIcon("user", 1001);
  static final ImageIcon ICON_USER_L = SQLAnyImageLoader.getImageIcon("user", 1002);

  /**
   * Marks a user that has never synchronized, so getDisplayTimestamp shows the "never" text rather
   * than this date.
   */
  static final Timestamp TS_JAN_1_1900 = Timestamp.valueOf("1900-01-01 00:00:00.000000000");
  private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();

  private UserSetBO _userSetBO;
  private User _user;
  private Database _database;


  UserBO(UserSetBO userSetBO, User user)
  {
    // The user name becomes the node label, and the parent container is the UserSetBO.
    super(user.getName(), false, userSetBO, new MLScriptable(user));
    _userSetBO = userSetBO;
    _user = user;
    _database = _user.getDatabase();

    // The third argument of each header repeats the matching column id, 1 to 6. The id array lists
    // five of the six columns, leaving out COL_SUBSCRIPTION_ID, and COL_PUB_NAME is passed after
    // it.
    setHeadingInfo(new SQLAnyHeader[] {
      new SQLAnyHeader(Support.getString("TBLH_PUBLICATION"),
          Support.getString("TBLH_PUBLICATION_TTIP"),
          1, 100),
      new SQLAnyHeader(Support.getString("TBLH_REMOTE_ID"),
          Support.getString("TBLH_REMOTE_ID_TTIP"),
          2, 75),
      new SQLAnyHeader(Support.getString("TBLH_SUBSCRIPTION_ID"),
          Support.getString("TBLH_SUBSCRIPTION_ID_TTIP"),
          3, 60, true),
      new SQLAnyHeader(Support.getString("TBLH_PROGRESS"),
          Support.getString("TBLH_PROGRESS_TTIP"),
          4, 75, true),
      new SQLAnyHeader(Support.getString("TBLH_LAST_UPLOAD_TIME"),
          Support.getString("TBLH_LAST_UPLOAD_TIME_TTIP"),
          5, 150),
      new SQLAnyHeader(Support.getString("TBLH_LAST_DOWNLOAD_TIME"),
          Support.getString("TBLH_LAST_DOWNLOAD_TIME_TTIP"),
          6, 150)
          },
      new int[] {COL_PUB_NAME, COL_REMOTE_ID, COL_PROGRESS,
          COL_LAST_UPLOAD_TIME, COL_LAST_DOWNLOAD_TIME},
      COL_PUB_NAME
      );
  }

  UserSetBO getUserSetBO()
  {
    return _userSetBO;
  }

  User getUser()
  {
    return _user;
  }

  String getDisplayCommitState()
  {
    // Databases without commit-state and progress support show an empty cell rather than a value.
    if (!_database.hasUserCommitStateAndProgress()) {
      return "";
    }
    // Feeds the COL_SUBSCRIPTION_ID column, which shows the commit state and not an id.
    return String.valueOf(_user.getCommitState());
  }

  String getDisplayProgress()
  {
    if (!_database.hasUserCommitStateAndProgress()) {
      return "";
    }
    BigDecimal progress = _user.getProgress();
    // A null progress also gives an empty cell, so the column is blank rather than "null".
    return (progress != null) ? progress.toString() : "";
  }

  String getDisplayTimestamp(Timestamp timestamp)
  {
    if (!_database.hasUserLastUploadAndDownloadTimes()) {
      return "";
    }
    // Both null and exactly 1900-01-01 00:00:00 count as never; a real sync time is formatted with
    // the default locale's date and time style.
    if ((timestamp == null) || timestamp.equals(TS_JAN_1_1900)) {
      return Support.getString("TBLC_NEVER_PARENTHESIZED");
    }
    return DATE_FORMAT.format(timestamp);
  }

  // overrides SCItem4
  public Icon getLargeImage()
  {
    return ICON_USER_L;
  }

  // overrides SQLAnyBaseContainer
  public Comparable getComparable(int index)
  {
    switch (index) {
    case COL_PROGRESS:
      // Returns raw values for sorting, so progress sorts numerically and times chronologically,
      // not by their formatted text; other columns return null.
      return _user.getProgress();

    case COL_LAST_UPLOAD_TIME:
      return _user.getLastUploadTime();

    case COL_LAST_DOWNLOAD_TIME:
      return _user.getLastDownloadTime();
    }
    return null;
  }

  // overrides SQLAnyBaseContainer
  public void deleteItems(JFrame frame, ArrayList children, boolean confirm)
  {
    // With confirm set, cancelling the dialog deletes nothing.
    if (confirm && !DeleteObjectsDialog.showDialog(frame, children)) {
      return;
    }

    try {
      int childCount = children.size();
      for (int i = 0; i < childCount; i++) {
        // Each child is deleted in the database before its node is removed. The first MLException
        // stops the loop: with three users and a failure on the second, the first stays deleted
        // and removed while the second and third remain.
        UserBO userBO = (UserBO) children.get(i);
        userBO.getUser().delete();
        userBO.remove();
      }
    }
    catch (MLException ml) {
      Support.showMLException(frame, ml, Support.getString("USER_ERRM_DELETE_FAILED"));
    }
  }

  // overrides SQLAnyBaseContainer
  public boolean open()
  {
    // Opening an already opened node succeeds without reloading; a load failure is shown to the
    // user and reported as false.
    if (isOpened()) {
      return true;
    }
    try {
      populate();
      return true;
    }
    catch (SQLAnyException x) {
      Support.showSQLAnyException(x);
      return false;
    }
  }

  // overrides SQLAnyBaseContainer
  public void populate() throws SQLAnyException
  {
    // Guarded so repeated calls don't add duplicate children; clearItems drops any leftovers
    // before reloading.
    if (isOpened()) {
      return;
    }
    clearItems();
    SubscriptionSet subscriptionSet = _user.getSubscriptions();

    try {
      subscriptionSet.open();
      while (subscriptionSet.hasNext()) {
        Subscription subs = subscriptionSet.next();
        addItem(new SubscriptionBO(this, subs));
      }
      subscriptionSet.close();
    }
    catch (MLException ml) {
      // A load failure leaves the opened flag unset, so a later open tries again.
      throw new SQLAnyException(Support.getString("SUBSCRIPT_ERRM_LOAD_SET_FAILED"), ml);
    }
    setOpened(true);
  }

  // overrides SQLAnyBaseContainer
  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  // overrides SQLAnyBaseContainer
  @Override
  public SCMenu getCreationMenu()
  {
    // Built once and reused on every later call.
    if (_creationMenu != null) {
      return _creationMenu;
    }

    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(
        NEW_USER,
        UserSetBO.ICON_NEW_USER,
        Support.getString("SUBSCRIPT_TABP_CREA_MENE_USER"),
        Support.getString("CREA_MHNT_NEW_USER")
        ));

    return _creationMenu;
  }

  // overrides SQLAnyBaseContainer
  @Override
  public SCToolBarButton[] getCreationToolBarButtons()
  {
    if (_creationToolBar != null) {
      return _creationToolBar;
    }

    _creationToolBar = new SQLAnyToolBarButton[] {
      new SQLAnyToolBarButton(
          NEW_USER,
          UserSetBO.ICON_NEW_USER,
          Support.getString("CREA_TTIP_NEW_USER")
          )
    };

    return _creationToolBar;
  }

  // overrides SQLAnyBaseContainer
  public Object[] getDetailsPanels(JFrame frame)
  {
    // Only one panel, the subscription list, is created and then cached.
    if (_detailsPanels != null) {
      return _detailsPanels;
    }

    _detailsPanels = new Object[] {
      Support.createDetailsListPanel(
          Support.getString("TABP_SUBSCRIPTIONS"))
    };

    return _detailsPanels;
  }

  // overrides SQLAnyBaseContainer
  public SCTaskList[] getSCTaskLists()
  {
    // Not cached: the task lists are rebuilt on each call, so the database name and the
    // connected-database list reflect the current state.
    DefaultSCTaskList taskList3 = ProviderBO.getOtherTaskList(
      new DefaultSCTaskItem[] {
        new DefaultSCTaskItem(
            WORK_WITH_DB,
            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), 
            new Object[] {_database.getDisplayName()}),
            SQLAnyImageLoader.getImageIcon("database", 1001),
            null
            ),
        new DefaultSCTaskItem(
          HELP_ON_SUBSCRIPTIONS, Support.getString("TASK_HELP_ON_SUBSCRIPTIONS"),
            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
          null
          )
      }
    );
    DefaultSCTaskList taskList2 = ProviderBO.getAllConnectedDatabasesTaskList(_database);

    return new DefaultSCTaskList[] {taskList2, taskList3};
  }

  // overrides SQLAnyBaseContainer
  public Icon getImage(boolean large)
  {
    return ICON_USER;
  }

  // overrides SQLAnyBaseContainer
  public String getDisplayName(int columnIndex)
  {
    //
    //  For column identifiers see constant integers above
    //
    switch (columnIndex) {
    // Column 0 falls through to the name, like COL_PUB_NAME.
    case 0:
    case COL_PUB_NAME:
      return _user.getName();

    case COL_REMOTE_ID:
      return String.valueOf(_user.getId());

    case COL_SUBSCRIPTION_ID:
      return getDisplayCommitState();

    case COL_PROGRESS:
      return getDisplayProgress();

    case COL_LAST_UPLOAD_TIME:
      return getDisplayTimestamp(_user.getLastUploadTime());

    case COL_LAST_DOWNLOAD_TIME:
      return getDisplayTimestamp(_user.getLastDownloadTime());

    default:
      return "";
    }
  }

  // overrides SQLAnyBaseContainer
  @Override
  public SCMenu getContextMenu(boolean hasSelectedChildren, Enumeration selectedChildren)
  {
    // Cached after the first build, so the selection arguments do not change the menu on later
    // calls.
    if (_contextMenu != null) {
      return _contextMenu;
    }

    _contextMenu = new SQLAnyMenu();
    _contextMenu.addItem(new SQLAnyMenuItem(
        102,
        Support.ICON_COPY,
        Support.getString("USER_CTXT_MENU_COPY"),
        Support.getString("MHNT_COPY")
      ));
    _contextMenu.addItem(new SQLAnyMenuItem(
        106,
        Support.ICON_DELETE,
        Support.getString("USER_CTXT_MENU_DELETE"),
        Support.getString("MHNT_DELETE")
      ));
    // The no-argument item is placed between delete and properties.
    _contextMenu.addItem(new SQLAnyMenuItem());
    _contextMenu.addItem(new SQLAnyMenuItem(
        107,
        Support.ICON_PROPERTIES,
        Support.getString("USER_CTXT_MENU_PROPERTIES"),
        Support.getString("MHNT_PROPERTIES")
      ));

    return _contextMenu;
  }

  // overrides SQLAnyBaseContainer
  public int getEnabledViewerToolBarButtons(Enumeration selectedChildren)
  {
    // The same fixed value is returned whatever the selection.
    return 104;
  }

  // overrides SQLAnyBaseContainer
  @Override
  public void onCommand(JFrame frame, int commandId, Enumeration children, int buttonId)
  {
    Object taskItem = null;

    switch (commandId) {
    case 102:
      // Command ids 102, 106 and 107 match the context menu items built in getContextMenu.
      copyItems(frame, children);
      break;

    case 106:
      // Passes the Enumeration, so this calls the inherited overload rather than the ArrayList
      // deleteItems above.
      deleteItems(frame, children);
      break;

    case NEW_USER:
      // The wizard gets the parent UserSetBO, so the new user is created under the same set as
      // this node.
      UserWizard.showDialog(frame, _userSetBO, (byte) 1);
      break;

    case HELP_ON_SUBSCRIPTIONS:
      Support.showHelpIndex("HELP_ML_SUBSCRIPTION_TASK", frame, true);
      break;

    case WORK_WITH_DB:
      _userSetBO.getDatabaseBO().select();
      break;

    case 107:
      UserProperties.showDialog(frame, this);
      break;

    case 3150:
    case 3151:
    // These ids are passed to the provider node, which handles them itself.
    case 3152:
      Support.getProviderBO().onCommand(frame, commandId, children, buttonId);
      break;

      default:
      // commands from 3153 on select a connected database by position
      if (commandId >= 3153) {
        int index = 0;
        // Walks the connected databases in order, counting positions; id 3154 picks the second
        // database, for example.
        for (Database database : MLConnection.getConnectedDatabasesForRegisteredConnections()) {
          if (index == (commandId - 3153)) {
            try {
              Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database)).select();
              // This break leaves the loop once the matching database is selected; if the lookup
              // fails the error is shown and the loop runs on with no further match.
              break;
            }
            catch (SQLAnyException sqle) {
              Support.showSQLAnyException(sqle);
            }
          }
          ++index;
        }
      }
    }
  }

  // implements SCItem3
  public SCItem4 getDuplicateItem()
  {
    // Returns this node rather than a copy.
    return this;
  }

  // overrides SQLAnyBaseContainer
  public String getSCItemType()
  {
    return Support.getString("TBLC_USER");
  }


  // implements SCItem4
  @Override
  public void releaseResources()
  {
    // Clears the references before the base cleanup, after which display and command methods that
    // read the user or database must not be called.
    _userSetBO = null;
    _user = null;
    _database = null;

    super.releaseResources();
  }
}
