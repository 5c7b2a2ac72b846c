/*
 * Holds, as a details container beneath a notification set, the gateways of that set's database.
 * The constructor takes the database from the parent's DatabaseBO and sets up four columns: name,
 * type, status and description. populate loads the SMTP, UDP, sync and device-tracker gateways in
 * that order, each wrapped in a GatewayBO whose parent is this set, and marks the set opened.
 * onCommand handles the paste and create-gateway commands itself and passes every other command to
 * the owning notification set.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.Gateway;
import com.sybase.mobilink.GatewaySet;
import com.sybase.mobilink.MLException;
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

/**
 * This class is a <code>BaseDetailsContainer</code> that holds the
 * <code>Gateway</code>s of an associated <code>Database</code>.
 */
class GatewaySetBO extends SQLAnyBaseDetailsContainer {

    /**
     * Column ids used both in the header definitions and in the column order array.
     */
    static final int        COL_NAME            = 1;
    static final int        COL_TYPE            = 2;
    static final int        COL_STATUS          = 3;
    static final int        COL_DESCRIPTION     = 4;

    /**
     * One icon shared by the creation menu item and the toolbar button.
     */
    static final ImageIcon ICON_NEW_GATEWAY = SQLAnyImageLoader.getImageIcon(
								 "newgateway",
								 1000);

    /** The class names for paste by detail command. */
    static final String[] PASTABLE_CLASS_NAMES = {"com.sybase.mobilink.plugin.GatewayBO"};

    private NotificationSetBO _notificationSetBO;
    private Database _database;

    /**
     * Constructs a new <code>GatewaySetBO</code>.
     *
     * @param   parentObject    the parent object of this set.
     */
    GatewaySetBO(NotificationSetBO parentObject) {
        super(Support.getString("TABP_GATEWAYS"), parentObject);

        _notificationSetBO = parentObject;
        // The database is read once here, so the parent's DatabaseBO must already hold it.
        _database = parentObject.getDatabaseBO().getDatabase();

        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(
                   Support.getString("TBLH_NAME"),
                   Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150),
            new SQLAnyHeader(
                   Support.getString("TBLH_TYPE"),
                   Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 100),
            new SQLAnyHeader(
                   Support.getString("TBLH_STATUS"),
                   Support.getString("TBLH_STATUS_TTIP"), COL_STATUS, 100),
            new SQLAnyHeader(Support.getString("TBLH_DESCRIPTION"),
                   Support.getString("TBLH_DESCRIPTION_TTIP"), 
                   COL_DESCRIPTION, 200) 
        }, new int[]
        {
            COL_NAME, COL_TYPE, COL_STATUS, COL_DESCRIPTION
        }, COL_NAME);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Public API.
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Gets the Notification Set object that owns this Set.
     *
     * @return  the Notification Set object that owns this Set.
     */
    NotificationSetBO getNotificationSetBO() {
        return _notificationSetBO;
    }

    /**
     * Gets the <code>Database</code> object that has these <code>Gateway</code>s.
     */
    Database getDatabase() {
        return _database;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // SQLAnyBaseDetailsContainer implementation.
    //
    ///////////////////////////////////////////////////////////////////////////

    public boolean open() {
        // Already-opened sets return true at once; otherwise a load failure is shown to the user
        // and reported as false instead of thrown.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        }
        catch (SQLAnyException e) {
            Support.showSQLAnyException(e);
            return false;
        }

    }

    public void populate() throws SQLAnyException {
        // Populating an opened set does nothing, so a reload needs the opened state cleared first.
        if (isOpened()) {
            return;
        }

        // The set is emptied first, so gateways left from an earlier partial load are not listed
        // twice.
        clearItems();
        try {
            // load the gateways of each Gateway type into this Set
            _addGatewayItems(_database.getSMTPGateways());
            _addGatewayItems(_database.getUDPGateways());
            _addGatewayItems(_database.getSyncGateways());
            _addGatewayItems(_database.getDeviceTrackerGateways());
        }
        catch (MLException e) {
            // Because setOpened is skipped on failure, a later open tries the load again; items
            // added before the error stay until that retry clears them.
            throw new SQLAnyException(Support.getString("GATEWAY_ERRM_LOAD_SET_FAILED"), e);
        }
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu() {
        // Built on first request and cached for later calls.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        // Command id 3002 matches the create case in onCommand.
        _creationMenu.addItem(new SQLAnyMenuItem(
            3002, ICON_NEW_GATEWAY,
				Support.getString("GATEWAY_TABP_CREA_MENE_GATEWAY"),
				Support.getString("CREA_MHNT_NEW_GATEWAY")));
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[]
        {
            new SQLAnyToolBarButton(
                3002, ICON_NEW_GATEWAY,
					Support.getString("CREA_TTIP_NEW_GATEWAY"))
        };
        return _creationToolBar;
    }

    public void onCommand(JFrame parent, int command, Enumeration selected, int which) {
        switch (command) {

            // paste commands
            case 103:
            // Commands 103 to 105 all paste through the notification set, which accepts only
            // GatewayBO items; a failure is shown to the user and not rethrown.
            case 104:
            case 105:
                try {
                    _notificationSetBO.pasteItems(parent, selected, PASTABLE_CLASS_NAMES);
                }
                catch (SQLAnyException e) {
                    Support.showSQLAnyException(parent, e);
                }
                break;
            // create a new gateway
            case 3002:
                // Opens the gateway wizard with this set as its container.
                GatewayWizard.showDialog(parent, this);
                break;
            default:
                // Any command not handled here is delegated to the owning notification set.
                _notificationSetBO.onCommand(parent, command, selected, which);
                break;
        }
    }

    public void releaseResources() {
        _notificationSetBO = null;
        _database = null;

        super.releaseResources();
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Implementation details.
    //
    ///////////////////////////////////////////////////////////////////////////

    private void _addGatewayItems(GatewaySet extSet) throws MLException {

        // The set is opened, walked to its end and closed; each gateway is wrapped with this set
        // as its parent.
        extSet.open();

        while (extSet.hasNext()) {
            Gateway extGateway = (Gateway) extSet.next();
            GatewayBO gatewayBO = new GatewayBO(this, extGateway);

            addItem(gatewayBO);
        }

        extSet.close();
    }

}
