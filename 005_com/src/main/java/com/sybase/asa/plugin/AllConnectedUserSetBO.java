/*
 * Shows the connections on one server as a table of child items. The constructor fetches the
 * server's connected-user set once, names the tab with a localized title, and declares nine
 * columns keyed by the COL_ constants. It then passes setHeadingInfo a subset of six of those ids
 * and the value 1. open calls populate, which wraps each ConnectedUser in a ConnectedUserBO and
 * adds it as an item. releaseResources drops both references, so the getters return null
 * afterwards.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.AllConnectedUserSet;
import com.sybase.asa.ConnectedUser;
import com.sybase.asa.SAException;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.util.SQLAnyException;

/**
 * Represents the "All Connected Users" tab for a server.
 */
class AllConnectedUserSetBO extends SQLAnyBaseDetailsContainer {

    //---- Instance Variables ----------------------------------------------

    private ServerBO _serverBO;

    /**
     * Set fetched in the constructor and read again by every populate, so each refresh asks this
     * same object for its current users.
     */
    private AllConnectedUserSet _allConnectedUsers;


    //---- Constructors ----------------------------------------------------

    AllConnectedUserSetBO(ServerBO serverBO) {
        // The tab title comes from the localized string table, and serverBO is passed to the base
        // class as the parent container.
        super(Support.getString("TABP_ALL_CONNECTED_USERS"), serverBO);

        _serverBO = serverBO;
        _allConnectedUsers = _serverBO.getServer().getAllConnectedUsers();

        // Each header carries one of the COL_ constants 1 to 9, so these ids must match the
        // columns the child items render.
        setHeadingInfo(
            new SQLAnyHeader[] {
                new SQLAnyHeader(
                    Support.getString("TBLH_CONNECTION_ID"),
                    Support.getString("TBLH_CONNECTION_ID_TTIP"),
                    COL_CONN_ID, 100, true),
                new SQLAnyHeader(
                    Support.getString("TBLH_DATABASE"),
                    Support.getString("TBLH_DATABASE_TTIP"),
                    COL_DATABASE, 75),
                new SQLAnyHeader(
                    Support.getString("TBLH_USER"),
                    Support.getString("TBLH_USER_TTIP"),
                    COL_USER, 75),
                new SQLAnyHeader(
                    Support.getString("TBLH_CONNECTION_NAME"),
                    Support.getString("TBLH_CONNECTION_NAME_TTIP"),
                    COL_CONN_NAME, 100),
                new SQLAnyHeader(
                    Support.getString("TBLH_COMMUNICATION_LINK"),
                    Support.getString("TBLH_COMMUNICATION_LINK_TTIP"),
                    COL_COMM_LINK, 75),
                new SQLAnyHeader(
                    Support.getString("TBLH_NODE_ADDRESS"),
                    Support.getString("TBLH_NODE_ADDRESS_TTIP"),
                    COL_NODE_ADDRESS, 75),
                new SQLAnyHeader(
                    Support.getString("TBLH_LAST_REQUEST_TYPE"),
                    Support.getString("TBLH_LAST_REQUEST_TYPE_TTIP"),
                    COL_LAST_REQ_TYPE, 125),
                new SQLAnyHeader(
                    Support.getString("TBLH_LAST_REQUEST_TIME"),
                    Support.getString("TBLH_LAST_REQUEST_TIME_TTIP"),
                    COL_LAST_REQ_TIME, 125),
                new SQLAnyHeader(
                    Support.getString("TBLH_BLOCKED_ON_CONNECTION"),
                    Support.getString("TBLH_BLOCKED_ON_CONNECTION_TTIP"),
                    COL_BLOCKED_ON, 100)
            },
            new int[] {
                COL_CONN_ID, COL_DATABASE, COL_USER, COL_CONN_NAME,
                COL_COMM_LINK, COL_LAST_REQ_TYPE
            },
            1
        );
    }


    //---- Instance Methods ------------------------------------------------

    ServerBO getServerBO() {
        return _serverBO;
    }


    /**
     * Gets the AllConnectedUserSet represented by this BO.
     */
    AllConnectedUserSet getAllConnectedUsers() {
        return _allConnectedUsers;
    }


    //---- SQLAnyBaseCollection Overridden Methods --------------------------

    /**
     * Opens this item.  This sets up the items.
     */
    public boolean open() {
        // Errors are reported through Support here rather than thrown, so callers only see a false
        // return.
        try {
            populate();
            return true;
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }


    /**
     * Populates the set items.
     */
    public void populate() throws SQLAnyException {
        // populate can run on every open, so the container is closed before the items are added
        // again.
        close();

        try {
            // The users are copied to an array before the loop; an empty set adds no items but
            // still marks the container opened.
            ConnectedUser[] users = _allConnectedUsers.getConnectedUsers().toArray(new ConnectedUser[0]);
            for (ConnectedUser user : users) {
                addItem(new ConnectedUserBO(this, user));
            }
        } catch (SAException e) {
            // The SAException is wrapped in a SQLAnyException with a localized message. setOpened
            // is then skipped, while items added before the failure stay in place.
            throw new SQLAnyException(Support.getString(
                "ALLCONNUSER_ERRM_LOAD_SET_FAILED"), e);
        }

        // Reached only after every user has been wrapped and added.
        setOpened(true);
    }


    public SCProfile getSCProfile() {
        // by default we have our own profile
        return Support.getProfile();
    }


    /**
     * Clearing the references makes getServerBO and getAllConnectedUsers return null from here on.
     */
    public void releaseResources() {
        _serverBO = null;
        _allConnectedUsers = null;

        super.releaseResources();
    }


    /**
     * With the dynamic search option set, this returns false. Otherwise it reports the search
     * complete at once and returns true, without looking at string or strings.
     */
    public boolean search(String string, int[] options, String[] strings) {
        if (SQLAnySearchOption.isOptionSelected(
            ProviderBO.SEARCH_OPTION_DYNAMIC, options)) {
            return false;
        }
        Support.getViewerSupport().searchComplete(this);
        return true;
    }

    //---- Constants -------------------------------------------------------

    static final int COL_CONN_ID = 1;

    /**
     * Column ids run from 1 to 9 in heading order and are shared with the item classes that fill
     * the columns.
     */
    static final int COL_DATABASE = 2;

    static final int COL_USER = 3;

    static final int COL_CONN_NAME = 4;

    static final int COL_COMM_LINK = 5;

    static final int COL_NODE_ADDRESS = 6;

    static final int COL_LAST_REQ_TYPE = 7;

    static final int COL_LAST_REQ_TIME = 8;

    static final int COL_BLOCKED_ON = 9;
}
