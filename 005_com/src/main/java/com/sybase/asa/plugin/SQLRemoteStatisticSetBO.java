package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * The SQLRemoteStatisticSetBO is the Business Object for the "Statistics" tabpage
 * of a SQLRemoteUserBO
 */
class SQLRemoteStatisticSetBO extends SQLAnyBaseDetailsContainer {

    //##########################################################################
    //# Public Static final Data Members
    //##########################################################################

    // Columns ================================================================

    static final int COL_NAME                  = 1;
    /**
     * These ids are the keys matched in SQLRemoteStatisticBO.getDisplayName. They must stay
     * different from 0, which is the tree column.
     */
    static final int COL_VALUE                 = 2;

    // New Actions/Instances ==================================================

    static final int NEW_USER                   = 3051;
    /**
     * Each NEW_* id must match across getCreationMenu, getCreationToolBarButtons and the onCommand
     * switch. A mismatch leaves a menu entry that does nothing.
     */
    static final int NEW_GROUP                  = 3052;
    static final int NEW_SRUSER                 = 3053;

    //##########################################################################
    //# Static Members
    //##########################################################################

    private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();

    //##########################################################################
    //# Private Data Members
    //##########################################################################

    private UserBO _sqlRemoteUserBO;
    private User _sqlRemoteUser;

    //##########################################################################
    //# Constructor
    //##########################################################################

    /**
     * Constructs a SQL Remote Statistic Set Business Object ("Statistics" tab)
     * with the specified SQL Remote User Business Object as its parent.
     *
     * @param  userBO The parent SQL Remote User Business Object.
     */
    SQLRemoteStatisticSetBO(UserBO userBO) {
        super(Support.getString("TABP_STATISTICS"), userBO);

        _sqlRemoteUserBO = userBO;
        // The user is captured once here, and every populate refreshes this same object.
        _sqlRemoteUser = userBO.getUser();

        // Setup the headings.
        setHeadingInfo(
            new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                    .getString("TBLH_NAME_TTIP"), COL_NAME, 200),
                new SQLAnyHeader(Support.getString("TBLH_VALUE"), Support
                    .getString("TBLH_VALUE_TTIP"), COL_VALUE, 350)
            },
            new int[] {
                COL_NAME, COL_VALUE,
            });
    }

    //##########################################################################
    //# Public Methods
    //##########################################################################

    /**
     * Gets the SQL Remote User Business Object that owns this tab.
     *
     * @return  The parent SQL Remote User Business Object.
     */
    UserBO getUserBO() {
        return _sqlRemoteUserBO;
    }

    /**
     * Gets the SQL Remote User this Business Object wraps.
     *
     * @return  The SQL Remote User.
     */
    User getUser() {
        return _sqlRemoteUser;
    }

    /**
     * Opens this SQL Remote Statistic Set Business Object ("Statistics" tabpage).
     */
    public boolean open() {
        try {
            // A failure is shown through the handler and reported as false rather than thrown, so
            // callers of open() never see the exception.
            populate();
            return true;
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }

    /**
     * Populates the Statistic Business Objects.
     *
     * @throws  SQLAnyException
     *          if the objects cannot be populated.
     */
    public void populate() throws SQLAnyException {
        // Closed before refreshing so a repeated populate starts from a closed state.
        // setOpened(true) below reopens it only on success.
        close();
        try {

            // Refresh the information.
            _sqlRemoteUser.refreshSQLRemoteStatistics();

            // Build all the table items.
            Timestamp nextSend      = _sqlRemoteUser.getNextSend();
            Timestamp timeSent      = _sqlRemoteUser.getTimeSent();
            BigDecimal logSent      = _sqlRemoteUser.getLogSent();
            BigDecimal confirmSent  = _sqlRemoteUser.getConfirmSent();
            Timestamp timeReceived  = _sqlRemoteUser.getTimeReceived();
            BigDecimal logReceived  = _sqlRemoteUser.getLogReceived();
            BigDecimal confirmRecv  = _sqlRemoteUser.getConfirmReceived();

            // The sorting type keeps the rows in this fixed order.
            SQLRemoteStatisticBO statBO;
            // Each nullable timestamp or offset maps null to "" so the Value column shows an empty
            // cell instead of the text "null". Counts go through String.valueOf and are never
            // blank.
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_NEXT_SEND"),
                    (nextSend != null) ? DATE_FORMAT.format(nextSend) : "");
            // Sorting types step by 10, from 10 up to 110 across eleven rows. The gaps allow a new
            // row to be slotted between two others without renumbering.
            statBO.setSortingType(10);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_LAST_SEND"),
                (timeSent != null) ? DATE_FORMAT.format(timeSent) : "");
            statBO.setSortingType(20);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_SEND_LOG_OFFSET"),
                    (logSent != null) ? logSent.toString() : "");
            statBO.setSortingType(30);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_SEND_CONFIRM_OFFSET"),
                    (confirmSent != null) ? confirmSent.toString() : "");
            statBO.setSortingType(40);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_SEND_COUNT"),
                    String.valueOf(_sqlRemoteUser.getSendCount()));
            statBO.setSortingType(50);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_RESEND_COUNT"),
                    String.valueOf(_sqlRemoteUser.getResendCount()));
            statBO.setSortingType(60);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_LAST_RECEIVE"),
                    (timeReceived != null) ? DATE_FORMAT.format(timeReceived) : "");
            statBO.setSortingType(70);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_RECEIVE_LOG_OFFSET"),
                    (logReceived != null) ? logReceived.toString() : "");
            statBO.setSortingType(80);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_RECEIVE_CONFIRM_OFFSET"),
                    (confirmRecv != null) ? confirmRecv.toString() : "");
            statBO.setSortingType(90);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_RECEIVE_COUNT"),
                    String.valueOf(_sqlRemoteUser.getReceiveCount()));
            statBO.setSortingType(100);
            addItem(statBO);
            statBO = new SQLRemoteStatisticBO(
                this, Support.getString("TBLC_RERECEIVE_COUNT"),
                    String.valueOf(_sqlRemoteUser.getRereceiveCount()));
            statBO.setSortingType(110);
            addItem(statBO);
        }
        catch (SAException e) {
            // Any SAException from the refresh or a getter ends up here. Rows already added before
            // the failure are not removed, and setOpened(true) is skipped.
            throw new SQLAnyException(Support.getString("SRSTAT_ERRM_LOAD_SET_FAILED"), e);
        }
        // Reached only after all eleven rows have been added.
        setOpened(true);
    }

    /**
     * Gets the Sybase Central Profile associated with this Business Object.
     *
     * @return  The Sybase Central Profile associated with this Business Object.
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Gets the menu used to create new users, groups or
     * SQL Remote users.
     *
     * @return  The menu containing all the "New" actions.
     */
    public SCMenu getCreationMenu() {

        // Return immediately if we have already built the menu.
        if (_creationMenu != null)
            return _creationMenu;

        // The menu is built once and cached, so the parent type is checked only on the first call.
        _creationMenu = new SQLAnyMenu();

        // Build the menu depending on the parent of the user.
        // 1. SQL Remote User
        if (_sqlRemoteUserBO.getParent() instanceof SQLRemoteUserSetBO) {
            // Under a SQL Remote user folder, only "New SQL Remote User" is offered. Any other
            // parent gets user and group entries instead.
            _creationMenu.addItem(new SQLAnyMenuItem(
                NEW_SRUSER, SQLRemoteUserSetBO.ICON_NEW_SRUSER, Support.getString(
                "SRSTAT_TABP_CREA_MENE_SQL_REMOTE_USER"), Support.getString(
                "CREA_MHNT_NEW_SQL_REMOTE_USER")));
        }

        // 2. Database User, Database Group
        else {
            _creationMenu.addItem(new SQLAnyMenuItem(
                NEW_USER, UserSetBO.ICON_NEW_USER, Support.getString(
                "SRSTAT_TABP_CREA_MENE_USER"), Support.getString(
                "CREA_MHNT_NEW_USER")));

            _creationMenu.addItem(new SQLAnyMenuItem(
                NEW_GROUP, UserSetBO.ICON_NEW_GROUP, Support.getString(
                "SRSTAT_TABP_CREA_MENE_GROUP"), Support.getString(
                "CREA_MHNT_NEW_GROUP")));
        }

        return _creationMenu;
    }

    /**
     * Gets the tools used to create new users, groups or
     * SQL Remote users.
     *
     * @return  The tools containing all the "New" actions.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {

        // Return immediately if we have already built the tools.
        if (_creationToolBar != null)
            return _creationToolBar;

        // Build the tools depending on the parent of the user.
        // 1. SQL Remote User
        if (_sqlRemoteUserBO.getParent() instanceof SQLRemoteUserSetBO) {
            // Cached like the menu, and chosen by the same parent test so the toolbar and the menu
            // offer the same actions.
            _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(
                    NEW_SRUSER, SQLRemoteUserSetBO.ICON_NEW_SRUSER, Support.getString(
                        "CREA_TTIP_NEW_SQL_REMOTE_USER")),
                };
        }

        // 2. Database User, Database Group
        else {
            _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(
                    NEW_USER, UserSetBO.ICON_NEW_USER, Support.getString(
                    "CREA_TTIP_NEW_USER")),
                new SQLAnyToolBarButton(
                    NEW_GROUP, UserSetBO.ICON_NEW_GROUP, Support.getString(
                    "CREA_TTIP_NEW_GROUP")),
            };
        }

        return _creationToolBar;
    }

    /**
     * Releases all the resources used by this object.
     */
    public void releaseResources() {
        // Clears the references before the superclass releases its own. getUserBO() and getUser()
        // return null afterwards.
        _sqlRemoteUserBO = null;
        _sqlRemoteUser = null;
        super.releaseResources();
    }

    //##########################################################################
    //# Events
    //##########################################################################

    /**
     * Event for what should happen when a command is performed on this specific
     * Business Object while the Grid (table view) it is being displayed.
     *
     * @param jframe            The main Central frame.
     * @param action            The action performed.
     * @param selectedObjects   The objects that have been selected.
     * @param duplicatedCount   The number of objects duplicated.
     */
    public void onCommand(
        JFrame jframe, int action, Enumeration selectedObjects, int duplicatedCount) {

        // Action ids other than the three NEW_* values are ignored.
        switch (action) {

        //----------------------------------------------------------------------
        // NEW USER, NEW GROUP
        // Bring up the UserWizard Dialog.
        //----------------------------------------------------------------------

        case NEW_USER:
            // The third wizard argument differs per kind: 0 here, 1 for a group, 3 for a SQL
            // Remote user. The fourth is 1 in all three calls.
            UserWizard.showDialog(jframe, _sqlRemoteUserBO.getUserSetBO(),
                (byte) 0, (byte) 1);
            break;

        case NEW_GROUP:
            UserWizard.showDialog(jframe, _sqlRemoteUserBO.getUserSetBO(),
                (byte) 1, (byte) 1);
            break;

        //----------------------------------------------------------------------
        // NEW SQL REMOTE USER
        // Bring up the UserWizard Dialog.
        //----------------------------------------------------------------------

        case NEW_SRUSER:
            UserWizard.showDialog(jframe, _sqlRemoteUserBO.getUserSetBO(),
                (byte) 3, (byte) 1);
            break;
        }
    }

    /**
     * Add the items associated with the item found in this item to the
     * specified <code>Collection</code> that match the criteria and options
     * specified. The full text of this object was already searched prior to
     * calling this method.
     *
     * @param text              The text to search for.
     * @param options           The options for searching.
     * @param fullTextSearched  The objects found using full text searching.
     *                          These objects may or may not match the search
     *                          criteria.
     *
     * @return  True to indicate that this search should be continued by
     *          searching this objects children (if any).
     */
    public boolean search(String text, int[] options, String[] fullTextSearched) {

        // On dynamic searching we should not search children.
        if (SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_DYNAMIC, options)) {
            // A dynamic search stops here without calling searchComplete.
            return false;
        }

        // Search is complete.
        Support.getViewerSupport().searchComplete(this);
        // Otherwise the search is marked complete and true lets it continue into any children.
        return true;
    }
}
