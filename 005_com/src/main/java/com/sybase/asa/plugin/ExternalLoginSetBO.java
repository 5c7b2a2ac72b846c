/*
 * Lists the external logins of one owner (a remote server, a directory access server or a user)
 * and supplies that list's creation menu, toolbar and command handling. The constructor used sets
 * _type, the owner, the database and the owner's login set, plus the column headings and a profile
 * key prefix for that kind of owner. populate reads the login set into ExternalLoginBO items once.
 * Later additions and deletions reach every open list showing the same login through addToAll and
 * removeFromAll, which look up the login's server and user by name in the database's four sets.
 * Commands for new objects open wizards; any other command goes to the owning object.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ExternalLogin;
import com.sybase.asa.ExternalLoginSet;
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

class ExternalLoginSetBO extends SQLAnyBaseDetailsContainer {

    //==========================================================
    // Package constants
    //==========================================================

    static final int COL_SERVER_NAME = 1;
    static final int COL_SERVER_ID = 2;
    static final int COL_SERVER_TYPE = 3;
    static final int COL_USER_NAME = 4;
    static final int COL_USER_ID = 5;
    static final int COL_LOGIN_NAME = 6;

    /**
     * Command ids shared by the creation menu, the creation toolbar and onCommand; every id except
     * NEW_EXTLOGIN is offered only for the owner kind whose field onCommand then uses, so a
     * command from this list's own menu or toolbar meets a set field.
     */
    static final int NEW_EXTLOGIN = 3051;
    static final int NEW_REMSERVER = 3052;
    static final int NEW_DIRSERVER = 3053;
    static final int NEW_USER = 3054;
    static final int NEW_GROUP = 3055;
    static final int NEW_SRUSER = 3056;

    static final ImageIcon ICON_NEW_EXTLOGIN =
        SQLAnyImageLoader.getImageIcon("newextlogin", 1001);

    //==========================================================
    // Package methods
    //==========================================================

    byte getType() {

        return _type;
    }

    RemoteServerBO getRemoteServerBO() {

        // Non-null only when _type is 0; the directory and user getters likewise return null for
        // the other owner kinds.
        return _remoteServerBO;
    }

    DirectoryServerBO getDirectoryServerBO() {

        return _directoryServerBO;
    }

    UserBO getUserBO() {

        return _userBO;
    }

    DatabaseBO getDatabaseBO() {

        // Set for every owner kind, since each constructor reaches the database through the
        // owner's set.
        return _databaseBO;
    }

    ExternalLoginSet getExternalLogins() {

        return _externalLogins;
    }

    /**
     * Adds a new login to every open list it belongs in and returns the item made for this list,
     * or null when this list is not among them or is not open.
     */
    ExternalLoginBO addToAll(ExternalLogin externalLogin) {

        return _synchronizeContainers(1, externalLogin);
    }

    /**
     * Removes the login's item from every list that holds it and returns the item removed from
     * this list, or null if this list held none.
     */
    ExternalLoginBO removeFromAll(ExternalLogin externalLogin) {

        return _synchronizeContainers(2, externalLogin);
    }

    //##########################################################
    // Start of container methods
    //##########################################################

    public boolean open() {

        // An already-loaded list reports success without reloading; populate repeats the check, so
        // direct callers of populate get the same guard.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        }
        catch (SQLAnyException sae) {
            // Load errors are shown here instead of thrown, and false tells the caller the list
            // did not open.
            Support.handleSQLAnyException(sae);
            return false;
        }
    }

    public void populate()
        throws SQLAnyException {

        if (isOpened()) {
            return;
        }

        // Clearing first keeps a retry after a failed load from leaving items from the earlier
        // attempt.
        clearItems();

        try {
            // The set is opened, walked and closed in that order; an SAException anywhere in it
            // skips close and setOpened, so the list stays unopened and the next open tries again.
            _externalLogins.open();
            while (_externalLogins.hasNext()) {
                ExternalLogin externalLogin = _externalLogins.next();

                addItem(new ExternalLoginBO(this, externalLogin));
            }
            _externalLogins.close();
        }
        catch (SAException sae) {
            // The SAException is wrapped with a localized message so open can report it through
            // Support.
            throw new SQLAnyException(
                Support.getString("EXTLOGIN_ERRM_LOAD_SET_FAILED"), sae);
        }
        setOpened(true);
    }

    public SCProfile getSCProfile() {

        return Support.getProfile();
    }

    public SCMenu getCreationMenu() {

        // The menu is built once and cached; _type is set only in a constructor, so the
        // owner-specific part chosen on the first call is reused.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(
            new SQLAnyMenuItem(NEW_EXTLOGIN, ExternalLoginSetBO.ICON_NEW_EXTLOGIN,
            Support.getString("EXTLOGIN_TABP_CREA_MENE_EXTERNAL_LOGIN"),
            Support.getString("CREA_MHNT_NEW_EXTERNAL_LOGIN")));
        // The item built with no arguments sits between the new-login entry and the owner-specific
        // entries.
        _creationMenu.addItem(new SQLAnyMenuItem());

        switch (_type) {
         case 0:
            _creationMenu.addItem(
                new SQLAnyMenuItem(NEW_REMSERVER,
                RemoteServerSetBO.ICON_NEW_REMSERVER,
                Support.getString("EXTLOGIN_TABP_CREA_MENE_REMOTE_SERVER"),
                Support.getString("CREA_MHNT_NEW_REMOTE_SERVER")));
            break;
         case 1:
            _creationMenu.addItem(
                new SQLAnyMenuItem(NEW_DIRSERVER,
                DirectoryServerSetBO.ICON_NEW_DIRSERVER,
                Support.getString("EXTLOGIN_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER"),
                Support.getString("CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER")));
            break;
         case 2:
            // A user whose parent is the SQL Remote user set gets a single new-SQL-Remote-user
            // entry; any other user gets new-user and new-group entries.
            if (_userBO.getParent() instanceof SQLRemoteUserSetBO) {
                _creationMenu.addItem(
                    new SQLAnyMenuItem(NEW_SRUSER,
                    SQLRemoteUserSetBO.ICON_NEW_SRUSER,
                    Support.getString("EXTLOGIN_TABP_CREA_MENE_SQL_REMOTE_USER"),
                    Support.getString("CREA_MHNT_NEW_SQL_REMOTE_USER")));
            }
            else {
                _creationMenu.addItem(
                    new SQLAnyMenuItem(NEW_USER, UserSetBO.ICON_NEW_USER,
                    Support.getString("EXTLOGIN_TABP_CREA_MENE_USER"),
                    Support.getString("CREA_MHNT_NEW_USER")));
                _creationMenu.addItem(
                    new SQLAnyMenuItem(NEW_GROUP, UserSetBO.ICON_NEW_GROUP,
                    Support.getString("EXTLOGIN_TABP_CREA_MENE_GROUP"),
                    Support.getString("CREA_MHNT_NEW_GROUP")));
            }
            break;
        }
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {

        // Cached like the creation menu; each array ends with the new-login button, placed after a
        // null entry that follows the owner-specific buttons.
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        switch (_type) {
         case 0:
            _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(NEW_REMSERVER,
                RemoteServerSetBO.ICON_NEW_REMSERVER,
                Support.getString("CREA_TTIP_NEW_REMOTE_SERVER")),
                null,
                new SQLAnyToolBarButton(NEW_EXTLOGIN,
                ExternalLoginSetBO.ICON_NEW_EXTLOGIN,
                Support.getString("CREA_TTIP_NEW_EXTERNAL_LOGIN"))};
            break;
         case 1:
            _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(NEW_DIRSERVER,
                DirectoryServerSetBO.ICON_NEW_DIRSERVER,
                Support.getString("CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER")),
                null,
                new SQLAnyToolBarButton(NEW_EXTLOGIN,
                ExternalLoginSetBO.ICON_NEW_EXTLOGIN,
                Support.getString("CREA_TTIP_NEW_EXTERNAL_LOGIN"))};
            break;
         case 2:
            if (_userBO.getParent() instanceof SQLRemoteUserSetBO) {
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_SRUSER,
                    SQLRemoteUserSetBO.ICON_NEW_SRUSER,
                    Support.getString("CREA_TTIP_NEW_SQL_REMOTE_USER")),
                    null,
                    new SQLAnyToolBarButton(NEW_EXTLOGIN,
                    ExternalLoginSetBO.ICON_NEW_EXTLOGIN,
                    Support.getString("CREA_TTIP_NEW_EXTERNAL_LOGIN"))};
            }
            else {
                // This is the only four-entry array: new user and new group both come before the
                // null entry.
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_USER,
                    UserSetBO.ICON_NEW_USER,
                    Support.getString("CREA_TTIP_NEW_USER")),
                    new SQLAnyToolBarButton(NEW_GROUP,
                    UserSetBO.ICON_NEW_GROUP,
                    Support.getString("CREA_TTIP_NEW_GROUP")),
                    null,
                    new SQLAnyToolBarButton(NEW_EXTLOGIN,
                    ExternalLoginSetBO.ICON_NEW_EXTLOGIN,
                    Support.getString("CREA_TTIP_NEW_EXTERNAL_LOGIN"))};
            }
            break;
        }
        return _creationToolBar;
    }

    public void onCommand(JFrame jFrame, int command, Enumeration enumeration,
        int enumSize) {

        switch (command) {
         // The new-login wizard is given this list itself; the other wizards are given the set
         // that holds the owner.
         case NEW_EXTLOGIN:
            ExternalLoginWizard.showDialog(jFrame, this);
            break;
         case NEW_REMSERVER:
            RemoteServerWizard.showDialog(jFrame,
                _remoteServerBO.getRemoteServerSetBO(),
                (byte) 1);
            break;
         case NEW_DIRSERVER:
            DirectoryServerWizard.showDialog(jFrame,
                _directoryServerBO.getDirectoryServerSetBO(),
                (byte) 1);
            break;
        case NEW_USER:
            UserWizard.showDialog(jFrame, _userBO.getUserSetBO(),
                (byte) 0, (byte) 1);
            break;
        case NEW_GROUP:
            UserWizard.showDialog(jFrame, _userBO.getUserSetBO(),
                (byte) 1, (byte) 1);
            break;
        case NEW_SRUSER:
            UserWizard.showDialog(jFrame, _userBO.getUserSetBO(),
                (byte) 3, (byte) 1);
            break;
        default:
            // Other commands go to the owning object
            switch (_type) {
            // _type only ever takes 0, 1 or 2, so one of these cases applies to every forwarded
            // command.
            case 0:
                _remoteServerBO.onCommand(jFrame, command, enumeration, enumSize);
                break;
            case 1:
                _directoryServerBO.onCommand(jFrame, command, enumeration, enumSize);
                break;
            case 2:
                _userBO.onCommand(jFrame, command, enumeration, enumSize);
                break;
            }
        }
    }

    //##########################################################
    // End of container methods
    //##########################################################

    //##########################################################
    // Start of resource cleanup
    //##########################################################

    @Override
    public void releaseResources() {

        // Releases the owner, database and login-set references before the base class cleans up;
        // the getters return null afterwards.
        _remoteServerBO = null;
        _directoryServerBO = null;
        _userBO = null;
        _databaseBO = null;
        _externalLogins = null;
        super.releaseResources();
    }

    //##########################################################
    // End of resource cleanup
    //##########################################################

    //==========================================================
    // Private ExternalLoginSetBO methods
    //==========================================================

    // state 1 adds the login to every open matching container, state 2
    // removes it; returns the object belonging to this container, if any
    private ExternalLoginBO _synchronizeContainers(int state,
        ExternalLogin externalLogin) {

        // All four sets come from this list's database, so a login is matched against every server
        // and user there, not just against this list's owner.
        RemoteServerSetBO remoteServerSetBO =
            _databaseBO.getRemoteServerSetBO();
        DirectoryServerSetBO directoryServerSetBO =
            _databaseBO.getDirectoryServerSetBO();
        UserSetBO userSetBO = _databaseBO.getUserSetBO();
        SQLRemoteUserSetBO sqlRemoteUserSetBO =
            _databaseBO.getSQLRemoteUserSetBO();
        String serverName;
        String userName;
        RemoteServerBO remoteServerBO;
        DirectoryServerBO directoryServerBO;
        UserBO userBO;
        UserBO sqlRemoteUserBO;
        // thisOfExternalLoginBO is overwritten by each match; only parentOfExternalLoginBO keeps
        // the result for the list that is this object.
        ExternalLoginBO parentOfExternalLoginBO = null;
        ExternalLoginBO thisOfExternalLoginBO = null;

        serverName = externalLogin.getServerName();

        // The server name is looked up in both the remote-server and directory-server sets, and
        // the user name in both the user and SQL Remote user sets; each hit is synchronized on its
        // own.
        remoteServerBO = (RemoteServerBO)remoteServerSetBO.findItem(serverName);

        if (remoteServerBO != null) {
            thisOfExternalLoginBO = _synchronizeContainer(state, externalLogin,
                remoteServerBO.getExternalLoginSetBO());

            // Identity comparison: the result is kept only when the matched owner's login list is
            // this very object. For example, adding from a user's list a login whose server is a
            // remote server syncs the remote server's list first, then the user's list, and
            // returns the user list's item.
            if (remoteServerBO.getExternalLoginSetBO() == this) {
                parentOfExternalLoginBO = thisOfExternalLoginBO;
            }
        }

        directoryServerBO = (DirectoryServerBO)directoryServerSetBO.findItem(
            serverName);

        if (directoryServerBO != null) {
            thisOfExternalLoginBO = _synchronizeContainer(state, externalLogin,
                directoryServerBO.getExternalLoginSetBO());

            if (directoryServerBO.getExternalLoginSetBO() == this) {
                parentOfExternalLoginBO = thisOfExternalLoginBO;
            }
        }

        userName = externalLogin.getUserName();

        userBO = (UserBO)userSetBO.findItem(userName);

        if (userBO != null) {
            thisOfExternalLoginBO = _synchronizeContainer(state, externalLogin,
                userBO.getExternalLoginSetBO());

            if (userBO.getExternalLoginSetBO() == this) {
                parentOfExternalLoginBO = thisOfExternalLoginBO;
            }
        }

        // Items from the SQL Remote user set are cast to UserBO, the same type as the plain user
        // set's items.
        sqlRemoteUserBO = (UserBO)sqlRemoteUserSetBO.findItem(userName);

        if (sqlRemoteUserBO != null) {
            thisOfExternalLoginBO = _synchronizeContainer(state, externalLogin,
                sqlRemoteUserBO.getExternalLoginSetBO());

            if (sqlRemoteUserBO.getExternalLoginSetBO() == this) {
                parentOfExternalLoginBO = thisOfExternalLoginBO;
            }
        }

        // Null when none of the matched owners holds this list, or when this list was not open
        // during an add.
        return parentOfExternalLoginBO;
    }

    private ExternalLoginBO _synchronizeContainer(int state,
        ExternalLogin externalLogin, ExternalLoginSetBO externalLoginSetBO) {

        // Stays null for any state other than 1 or 2.
        ExternalLoginBO externalLoginBO = null;

        switch (state) {
         case 1:
            // Lists that are not open are skipped on add; they build their items through populate
            // when they are opened.
            if (externalLoginSetBO.isOpened()) {
                externalLoginBO = new ExternalLoginBO(
                    externalLoginSetBO, externalLogin);
                externalLoginSetBO.addItem(externalLoginBO, true, true);
            }
            break;
         case 2:
            // Removal looks up the item by the login's display name whether or not the list is
            // open; a list with no such item is left unchanged and null is returned.
            String externalLoginName =
                ExternalLoginBO.getDisplayName(externalLogin);

            externalLoginBO = (ExternalLoginBO)externalLoginSetBO.findItem(
                externalLoginName);

            if (externalLoginBO != null) {
                externalLoginSetBO.removeItem(externalLoginBO);
            }
            break;
        }

        return externalLoginBO;
    }

    //==========================================================
    // Private ExternalLoginSetBO constants and members
    //==========================================================

    private static final String STR_DOT_REMOTE_SERVER = ".RemoteServer";
    private static final String STR_DOT_DIRECTORY_SERVER = ".DirectoryServer";
    private static final String STR_DOT_USER = ".User";
    // 0 = remote server, 1 = directory access server, 2 = user
    private byte _type;
    /**
     * This owner's set of logins from the database layer, read by populate.
     */
    private ExternalLoginSet _externalLogins;
    private RemoteServerBO _remoteServerBO;
    private DirectoryServerBO _directoryServerBO;
    private UserBO _userBO;
    /**
     * Reached through the owner's set; _synchronizeContainers uses it to find the other lists a
     * login belongs in.
     */
    private DatabaseBO _databaseBO;

    //==========================================================
    // ExternalLoginSetBO constructors
    //==========================================================

    ExternalLoginSetBO(RemoteServerBO remoteServerBO) {

        super(
            Support.getString("TABP_EXTERNAL_LOGINS"), remoteServerBO);

        // Each constructor sets _type and exactly one of the three owner fields.
        _type = 0;
        _remoteServerBO = remoteServerBO;
        _databaseBO = remoteServerBO.getRemoteServerSetBO().getDatabaseBO();
        _externalLogins = remoteServerBO.getRemoteServer().getExternalLogins();
        setProfileKeyPrefix(getClass().getName() + STR_DOT_REMOTE_SERVER);

        // A remote server's list shows the user and login-name columns; the user-id heading exists
        // but is not in the visible list, and the user-name column id is passed as the third
        // setHeadingInfo argument.
        SQLAnyHeader[] headerArray = new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_USER"),
                Support.getString("TBLH_USER_TTIP"),
                ExternalLoginSetBO.COL_USER_NAME, 150),
            new SQLAnyHeader(Support.getString("TBLH_USER_ID"),
                Support.getString("TBLH_USER_ID_TTIP"),
                ExternalLoginSetBO.COL_USER_ID, 55, true),
            new SQLAnyHeader(Support.getString("TBLH_LOGIN_NAME"),
                Support.getString("TBLH_LOGIN_NAME_TTIP"),
                ExternalLoginSetBO.COL_LOGIN_NAME, 150)};
        int[] visibleColumnArray = new int[] {
            ExternalLoginSetBO.COL_USER_NAME,
            ExternalLoginSetBO.COL_LOGIN_NAME};

        setHeadingInfo(headerArray, visibleColumnArray,
            ExternalLoginSetBO.COL_USER_NAME);
    }

    ExternalLoginSetBO(DirectoryServerBO directoryServerBO) {

        super(
            Support.getString("TABP_EXTERNAL_LOGINS"), directoryServerBO);

        _type = 1;
        _directoryServerBO = directoryServerBO;
        _databaseBO = directoryServerBO.getDirectoryServerSetBO().getDatabaseBO();
        _externalLogins = directoryServerBO.getDirectoryServer().getExternalLogins();
        setProfileKeyPrefix(getClass().getName() + STR_DOT_DIRECTORY_SERVER);

        // A directory access server's list has no login-name column, in line with the properties
        // page, which shows no login name for this server type.
        SQLAnyHeader[] headerArray = new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_USER"),
                Support.getString("TBLH_USER_TTIP"),
                ExternalLoginSetBO.COL_USER_NAME, 150),
            new SQLAnyHeader(Support.getString("TBLH_USER_ID"),
                Support.getString("TBLH_USER_ID_TTIP"),
                ExternalLoginSetBO.COL_USER_ID, 55, true)};
        int[] visibleColumnArray = new int[] {
            ExternalLoginSetBO.COL_USER_NAME};

        setHeadingInfo(headerArray, visibleColumnArray,
            ExternalLoginSetBO.COL_USER_NAME);
    }

    ExternalLoginSetBO(UserBO userBO) {

        super(
            Support.getString("TABP_EXTERNAL_LOGINS"), userBO);

        _type = 2;
        _userBO = userBO;
        _databaseBO = userBO.getUserSetBO().getDatabaseBO();
        _externalLogins = userBO.getUser().getExternalLogins();
        setProfileKeyPrefix(getClass().getName() + STR_DOT_USER);

        // A user's list describes each login by its server, with the server type visible because
        // the user's logins may be for remote or directory access servers.
        SQLAnyHeader[] headerArray = new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_SERVER"),
                Support.getString("TBLH_SERVER_TTIP"),
                ExternalLoginSetBO.COL_SERVER_NAME, 150),
            new SQLAnyHeader(Support.getString("TBLH_SERVER_ID"),
                Support.getString("TBLH_SERVER_ID_TTIP"),
                ExternalLoginSetBO.COL_SERVER_ID, 55, true),
            new SQLAnyHeader(Support.getString("TBLH_SERVER_TYPE"),
                Support.getString("TBLH_SERVER_TYPE_TTIP"),
                ExternalLoginSetBO.COL_SERVER_TYPE, 150),
            new SQLAnyHeader(Support.getString("TBLH_LOGIN_NAME"),
                Support.getString("TBLH_LOGIN_NAME_TTIP"),
                ExternalLoginSetBO.COL_LOGIN_NAME, 150)};
        // The server id stays hidden; server name, server type and login name are shown.
        int[] visibleColumnArray = new int[] {
            ExternalLoginSetBO.COL_SERVER_NAME,
            ExternalLoginSetBO.COL_SERVER_TYPE,
            ExternalLoginSetBO.COL_LOGIN_NAME};

        setHeadingInfo(headerArray, visibleColumnArray,
            ExternalLoginSetBO.COL_SERVER_NAME);
    }
}
