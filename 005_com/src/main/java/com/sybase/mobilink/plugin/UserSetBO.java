/*
 * Acts as the Users folder under a database: it lists the database's MobiLink users as UserBO
 * children in a six-column details list and offers a New User menu item, toolbar button and task
 * lists. populate reads the UserSet cursor once, guarded by isOpened, and turns an MLException
 * into an SQLAnyException that open shows to the user. The creation menu, toolbar and details
 * panels are built on first request and cached in inherited fields. onCommand dispatches by
 * command id: the three local ids, ids 3150 to 3152 passed to the provider, and ids from 3153
 * upward that pick a connected database by position.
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
import com.sybase.mobilink.User;
import com.sybase.mobilink.UserSet;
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

/**
 * UI representation of a Users collection object for databases.
 */
class UserSetBO extends SQLAnyBaseContainer {

    // instance fields
    private DatabaseBO _databaseBO;
    private UserSet _users;

    // constants
    static final int COL_NAME = 1;
    /**
     * Column ids used in the header list below and switched on in getDisplayName.
     */
    static final int COL_ID = 2;
    static final int COL_COMMIT_STATE = 3;
    static final int COL_PROGRESS = 4;
    static final int COL_LAST_UPLOAD_TIME = 5;
    static final int COL_LAST_DOWNLOAD_TIME = 6;
    
    /**
     * Command ids shared by the creation menu item, toolbar button and task items, and dispatched
     * in onCommand.
     */
    static final int NEW_USER = 3001;
    static final int HELP_ON_USERS = 3002;
    static final int WORK_WITH_DB = 3003;

    // Icon for the new user command
    static final ImageIcon ICON_NEW_USER = SQLAnyImageLoader.getImageIcon("newuser", 1000);

    UserSetBO(DatabaseBO databaseBO) {

        super(Support.getString("USER_FOLD_FLDR_USERS"), true, databaseBO);

        _databaseBO = databaseBO;
        _users = databaseBO.getDatabase().getUsers();
        // One header per column constant, each with a localized title, tooltip and width.
        this.setHeadingInfo(
            new SQLAnyHeader[] {
                new SQLAnyHeader(
                    Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"),
                    COL_NAME,
                    500),

                new SQLAnyHeader(
                    Support.getString("TBLH_ID"),
                    Support.getString("TBLH_ID_TTIP"),
                    COL_ID,
                    50,
                    true),

                new SQLAnyHeader(
                    Support.getString("TBLH_COMMIT_STATE"),
                    Support.getString("TBLH_COMMIT_STATE_TTIP"),
                    COL_COMMIT_STATE,
                    75,
                    true),

                new SQLAnyHeader(
                    Support.getString("TBLH_PROGRESS"),
                    Support.getString("TBLH_PROGRESS_TTIP"),
                    COL_PROGRESS,
                    75,
                    true),

                new SQLAnyHeader(
                    Support.getString("TBLH_LAST_UPLOAD_TIME"),
                    Support.getString("TBLH_LAST_UPLOAD_TIME_TTIP"),
                    COL_LAST_UPLOAD_TIME,
                    150),

                new SQLAnyHeader(
                    Support.getString("TBLH_LAST_DOWNLOAD_TIME"),
                    Support.getString("TBLH_LAST_DOWNLOAD_TIME_TTIP"),
                    COL_LAST_DOWNLOAD_TIME,
                    150)
            }, new int[] { COL_NAME, COL_ID }, COL_NAME);
    }

    /*
     * Gets the DatabaseBO.
     */
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    /*
     * Gets the Users.
     */
    UserSet getUsers() {
        return _users;
    }

    /**
     * Populate the UserSet with its children.
     */
    public boolean open() {

        // A folder already opened returns true without reloading; a load failure is shown and
        // returns false, so the folder stays unopened.
        if (isOpened()) {
            return true; // already opened

        } else {
            try {
                populate();
                return true;

            } catch (SQLAnyException exception) {
                Support.showSQLAnyException(exception);
                return false;
            }
        }
    }

    /**
     * Populates the user query with its children.
     */
    public void populate() throws SQLAnyException {

        if (isOpened()) {
            return; // already opened
        }
        // Clears any children left from an earlier failed load so users are not listed twice.
        clearItems();
        try {
            // Cursor order matters: open, then hasNext and next until exhausted, then close. An
            // exception skips close and setOpened, so a later open tries again.
            _users.open();

            while (_users.hasNext()) {
                User user = _users.next();
                addItem(new UserBO(this, user));
            }

            _users.close();

        } catch (MLException exception) {
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_SET_FAILED"), exception);
        }
        // Set only after every user was added, which is what lets open and populate return early
        // next time.
        setOpened(true);
    }

    /**
     * Gets the profile.
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Gets creation menu.
     */
    public SCMenu getCreationMenu() {

        // Built once and cached in the inherited field; later calls return the same menu.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(
            new SQLAnyMenuItem(
                NEW_USER,
                ICON_NEW_USER,
                Support.getString("USER_TABP_CREA_MENE_USER"),
                Support.getString("CREA_MHNT_NEW_USER")));

        return _creationMenu;
    }

    /**
     * Gets creation toolbar buttons for this user set.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {

        // Cached like the menu, so every call after the first returns the same array.
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                NEW_USER,
                ICON_NEW_USER,
                Support.getString("CREA_TTIP_NEW_USER"))
        };

        return _creationToolBar;
    }

    /**
     * Gets the contents panels.
     */
    public Object[] getDetailsPanels(JFrame frame) {

        // Cached like the menu; the frame argument is not used here.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_USERS"))};

        return _detailsPanels;
    }

    /**
     * Gets the task lists.
     */
    public SCTaskList[] getSCTaskLists() {

        // The items carry WORK_WITH_DB and HELP_ON_USERS, which onCommand handles; the first item
        // names the owning database.
        DefaultSCTaskItem[] relatedItems = {
            new DefaultSCTaskItem(
                WORK_WITH_DB,
                MessageText.format(
                    Support.getString("TASK_WORK_WITH_DB"),
                    new Object[] { _databaseBO.getDatabase().getDisplayName() }),
                _databaseBO.getImage(true),
                null),

            new DefaultSCTaskItem(
                HELP_ON_USERS,
                Support.getString("TASK_HELP_ON_USERS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                null)
        };

        DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(relatedItems);

        return new DefaultSCTaskList[] {
            ProviderBO.getAllConnectedDatabasesTaskList(this.getDatabaseBO().getDatabase()), 
            otherTaskList };
    }

    /**
     * Returns the icon of the users folder.
     */
    public Icon getImage(boolean large) {
        // The folder uses the user icon whatever size is asked for.
        return UserBO.ICON_USER;
    }

    /**
     * Gets the display name by column.
     */
    public String getDisplayName(int column) {

        // Column 0 and COL_NAME both give the folder name, and every other column is blank.
        switch (column) {
            case 0:
            case COL_NAME:
                return getDisplayName();

            default:
                return ("");
        }
    }

    /**
     * Executes a command on this user set.
     *
     * @param frame Used if parent is required for a modal dialog.
     * @param command The command being executed.
     * @param objects Objects involved (optional; command dependent).
     * @param flags Flags for the command (optional; command dependent).
     */
    public void onCommand(JFrame frame, int command, Enumeration objects, int flags) {

        switch (command) {
            case NEW_USER:
                // Opens the user-creation wizard with this folder as its owner.
                UserWizard.showDialog(frame, this, (byte) 2);
                break;

            case WORK_WITH_DB:
                _databaseBO.select();
                break;

            case HELP_ON_USERS:
                Support.showHelpIndex("HELP_ML_USER_TASK", frame, true);
                break;

            // commands handled by the provider
            case 3150:
            case 3151:
            case 3152:
                Support.getProviderBO().onCommand(frame, command, objects, flags);
                break;

            default:
                // commands from 3153 on select the connected database at that offset
                if (command >= 3153) {
                    DatabaseBO databaseBO;
                    // The counter tracks the position in the iteration. For example, command 3155
                    // gives offset 2 and selects the third connected database; if fewer exist,
                    // nothing happens.
                    int i = 0;
                    for (Database database : MLConnection.getConnectedDatabasesForRegisteredConnections()) {
                        if (i == (command - 3153)) {
                            try {
                                databaseBO = Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database));
                                databaseBO.select();
                            } catch (SQLAnyException e) {
                                Support.showSQLAnyException(e);
                            }
                            // Stops after the matching database, whether selecting it succeeded or
                            // its error was shown.
                            break;
                        }
                        i++;
                    }
                }
                break;
        }
    }

    /**
     * Implemented by subclasses to return the class name of an item in the SCF architecture
     * (default is null).
     */
    public String getItemScript() {
        return null;
    }

    /**
     * Releases resources.
     */
    public void releaseResources() {

        // Drops this folder's references before the base class releases its own resources.
        _databaseBO = null;
        _users = null;
        super.releaseResources();
    }
}
