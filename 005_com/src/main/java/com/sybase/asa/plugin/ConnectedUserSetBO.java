package com.sybase.asa.plugin;

import com.sybase.asa.ConnectedUser;
import com.sybase.asa.ConnectedUserSet;
import com.sybase.asa.SAException;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.util.SQLAnyException;

/**
 * The business object for a set of connected users.
 *
 * @see         ConnectedUserBO
 */
class ConnectedUserSetBO extends SQLAnyBaseDetailsContainer {

    // the parent database's business object:
    private DatabaseBO _databaseBO;

    // the connected users:
    private ConnectedUserSet _connectedUsers;


    /**
     * The database's connected-user set is fetched once here. Every populate() reads from this
     * same object.
     */
    ConnectedUserSetBO(DatabaseBO databaseBO) {
        super(Support.getString("TABP_CONNECTED_USERS"), databaseBO);
        _databaseBO = databaseBO;
        _connectedUsers = databaseBO.getDatabase().getConnectedUsers();

        setHeadingInfo(new SQLAnyHeader[]{
            new SQLAnyHeader(
                Support.getString("TBLH_CONNECTION_ID"),
                Support.getString("TBLH_CONNECTION_ID_TTIP"),
                1, 100, true),
            new SQLAnyHeader(
                Support.getString("TBLH_USER"),
                Support.getString("TBLH_USER_TTIP"),
                3, 75),
            new SQLAnyHeader(
                Support.getString("TBLH_CONNECTION_NAME"),
                Support.getString("TBLH_CONNECTION_NAME_TTIP"),
                4, 100),
            new SQLAnyHeader(
                Support.getString("TBLH_COMMUNICATION_LINK"),
                Support.getString("TBLH_COMMUNICATION_LINK_TTIP"),
                5, 75),
            new SQLAnyHeader(
                Support.getString("TBLH_NODE_ADDRESS"),
                Support.getString("TBLH_NODE_ADDRESS_TTIP"),
                6, 75),
            new SQLAnyHeader(
                Support.getString("TBLH_LAST_REQUEST_TYPE"),
                Support.getString("TBLH_LAST_REQUEST_TYPE_TTIP"),
                7, 200),
            new SQLAnyHeader(
                Support.getString("TBLH_LAST_REQUEST_TIME"),
                Support.getString("TBLH_LAST_REQUEST_TIME_TTIP"),
                8, 125),
            new SQLAnyHeader(
                Support.getString("TBLH_BLOCKED_ON_CONNECTION"),
                Support.getString("TBLH_BLOCKED_ON_CONNECTION_TTIP"),
                9, 100)},

            new int[]{1, 3, 4, 5, 7},

            1);
    }


    /**
     * Obtains the parent database's business object this business object is
     * using.
     *
     * @return      the <code>DatabaseBO</code> instance
     */
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }


    /**
     * Obtains the wrapped set of connected users.
     *
     * @return      the <code>ConnectedUserSet</code> instance
     */
    ConnectedUserSet getConnectedUsers() {
        return _connectedUsers;
    }


    /**
     * 'Opens' this container by populating its children.
     *
     * @return      <code>true</code> if the children were successfully loaded
     */
    public boolean open() {
        // A load failure is reported to the user here and turned into false rather than thrown.
        try {
            populate();
            return true;

        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }


    /**
     * Populates this connected user set business object's children, that is,
     * a business object for each connected user in the actual set of
     * connected users in the database.
     *
     * @throws      SQLAnyException if the connected users cannot be loaded
     */
    public void populate() throws SQLAnyException {
        // close() runs before any item is added. If loading fails, setOpened(true) is skipped, and
        // any items already added before the failure remain.
        close();

        try {
            for (ConnectedUser connectedUser
                    : _connectedUsers.getConnectedUsers()) {
                addItem(new ConnectedUserBO(this, connectedUser));
            }

        } catch (SAException e) {
            throw new SQLAnyException(Support.getString("CONNUSER_ERRM_LOAD_SET_FAILED"), e);
        }

        // Reached only after every connected user has been added.
        setOpened(true);
    }


    /**
     * Obtains the <code>SCProfile</code> instance.
     *
     * @return      the <code>SCProfile</code> instance
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }


    @Override
    public void releaseResources() {
        // Drops the references. populate() and the getters are not meant to be used afterwards.
        _databaseBO = null;
        _connectedUsers = null;
        super.releaseResources();
    }


    /**
     * Searches the detail data for the specified text.
     *
     * @param   search     the term to search for
     * @param   options    the search options that the user selected
     * @param   fieldNames the names of the columns that the search should
     *                     operate on.
     * @return  <code>false</code> if the dynamic search option is selected;
     *          otherwise the search is reported complete and
     *          <code>true</code> is returned
     */
    public boolean search(String search, int[] options, String [] fieldNames) {
        // The dynamic option returns false without reporting completion. Any other search does no
        // matching and is reported complete at once.
        if(SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_DYNAMIC, options)) {
            return false;
        }
        else { //no other type of search is supported, so report completion
        Support.getViewerSupport().searchComplete(this);
        return true;
        }
    }
}
