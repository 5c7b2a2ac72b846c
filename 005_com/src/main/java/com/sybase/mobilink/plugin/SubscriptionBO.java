/*
 * Represents one subscription to a publication as a list item, under either a user or a remote
 * database. It formats the subscription's columns for display and gives raw values for sorting.
 * The constructor used sets _type to USER or REMOTE_DATABASE and fills only the matching parent
 * field, which leaves the other parent getter returning null. getDisplayName and getComparable
 * switch on _type and then on the column index. Values that depend on database support appear as
 * empty strings when the database lacks them. The context menu has one Properties item, and
 * command ids 100 and 107 both open the properties dialog.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCMenu;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.Subscription;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class SubscriptionBO extends SQLAnyBaseItem {

    /**
     * Possible values of _type, telling which constructor built the item.
     */
    static final byte USER = 0;
    static final byte REMOTE_DATABASE = 1;

    /**
     * Small and large icons are loaded from the same image name and shared by every instance.
     */
    static final ImageIcon ICON_SUB =
        SQLAnyImageLoader.getImageIcon("mlsub", 1001);
    static final ImageIcon ICON_SUB_L =
        SQLAnyImageLoader.getImageIcon("mlsub", 1002);

    /**
     * Default-locale date-time format shared by all instances for the timestamp columns.
     */
    private static final DateFormat DATE_FORMAT = DateFormat.
        getDateTimeInstance();

    SubscriptionBO(UserBO userBO, Subscription subscription) {

        // The item's name is the publication name; the subscription is wrapped in an MLScriptable
        // for the base item.
        super(subscription.getPublicationName(), userBO,
            new MLScriptable(subscription));

        _userBO = userBO;
        _subscription = subscription;
        _database = _subscription.getDatabase();
        _type = USER;
    }

    SubscriptionBO(RemoteDatabaseBO remoteDatabaseBO,
        Subscription subscription) {

        super(subscription.getPublicationName(), remoteDatabaseBO,
            new MLScriptable(subscription));

        _remoteDatabaseBO = remoteDatabaseBO;
        _subscription = subscription;
        _database = _subscription.getDatabase();
        _type = REMOTE_DATABASE;
    }

    UserBO getUserBO() {
        return _userBO;
    }

    RemoteDatabaseBO getRemoteDatabaseBO() {
        return _remoteDatabaseBO;
    }

    Subscription getSubscription() {
        return _subscription;
    }

    /**
     * Empty when the database does not support subscription ids and last upload/download times.
     */
    String getDisplaySubscriptionId() {

        if (!_database.hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes())
            return "";

        return String.valueOf(_subscription.getSubscriptionId());
    }

    String getDisplayRemoteId() {

        if (!_database.hasSubscriptionRemoteId())
            return "";

        return _subscription.getRemoteId();
    }

    /**
     * The database id is getRId, gated by the same remote-id support check as getDisplayRemoteId.
     */
    String getDisplayDatabaseId() {

        if (!_database.hasSubscriptionRemoteId())
            return "";

        return String.valueOf(_subscription.getRId());
    }

    String getDisplayProgress() {

        // A null progress shows as an empty string.
        BigDecimal progress = _subscription.getProgress();
        return progress != null ? progress.toString() : "";
    }

    String getDisplayTimestamp(Timestamp timestamp) {

        // The support check comes first, so without support even a null timestamp shows empty
        // rather than "never".
        if (!_database.hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes())
            return "";

        // A null timestamp, or one equal to UserBO.TS_JAN_1_1900, shows the parenthesized never
        // text; any other value is formatted.
        if (timestamp == null || timestamp.equals(UserBO.TS_JAN_1_1900))
            return Support.getString("TBLC_NEVER_PARENTHESIZED");

        return DATE_FORMAT.format(timestamp);
    }

    // SQLAnyBaseItem Override

    public Icon getLargeImage() {
        return ICON_SUB_L;
    }

    /**
     * Only columns 4 to 6 have sort values: progress as BigDecimal and the two timestamps,
     * unformatted. Other columns and any other _type give null. Both parent types share the same
     * mapping.
     */
    public Comparable getComparable(int columnIndex) {

        switch (_type) {

            case USER: {
                switch (columnIndex) {
                    case 4:
                        return _subscription.getProgress();
                    case 5:
                        return _subscription.getLastUploadTime();
                    case 6:
                        return _subscription.getLastDownloadTime();
                }
                return null;
            }

            case REMOTE_DATABASE: {
                switch (columnIndex) {
                    case 4:
                        return _subscription.getProgress();
                    case 5:
                        return _subscription.getLastUploadTime();
                    case 6:
                        return _subscription.getLastDownloadTime();
                }
                return null;
            }
        }

        return null;
    }

    public Icon getImage(boolean isAbstract) {
        return ICON_SUB;
    }

    /**
     * Columns 0 and 1 both show the publication name. Column 2 shows the remote id under a user
     * but the user name under a remote database; an unknown column gives "".
     */
    public String getDisplayName(int columnIndex) {

        switch (_type) {

            case USER: {
                switch (columnIndex) {
                    case 0:
                    case 1:
                        return _subscription.getPublicationName();
                    case 2:
                        return getDisplayRemoteId();
                    case 3:
                        return getDisplaySubscriptionId();
                    case 4:
                        return getDisplayProgress();
                    case 5:
                        return getDisplayTimestamp(_subscription.
                            getLastUploadTime());
                    case 6:
                        return getDisplayTimestamp(_subscription.
                            getLastDownloadTime());
                }
                return "";
            }

            case REMOTE_DATABASE: {
                switch (columnIndex) {
                    case 0:
                    case 1:
                        return _subscription.getPublicationName();
                    case 2:
                        return _subscription.getUserName();
                    case 3:
                        return getDisplaySubscriptionId();
                    case 4:
                        return getDisplayProgress();
                    case 5:
                        return getDisplayTimestamp(_subscription.
                            getLastUploadTime());
                    case 6:
                        return getDisplayTimestamp(_subscription.
                            getLastDownloadTime());
                }
                return "";
            }
        }

        return "";
    }

    public SCMenu getContextMenu(boolean singleSelection, Enumeration items) {

        // The menu is built once and cached, so later calls return it whatever the selection
        // arguments.
        if (_contextMenu != null)
            return _contextMenu;

        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(107,
            Support.ICON_PROPERTIES,
            Support.getString("SUBSCRIPT_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items) {

        // Returns the same mask, 64, for any selection.
        return 64;
    }

    public void onCommand(JFrame frame, int id, Enumeration items,
        int contextType) {

        switch (id) {

            // 107 is the Properties menu item id; 100 also opens the dialog.
            case 100:
            case 107:
                SubscriptionProperties.showDialog(frame, this);
                break;
        }
    }

    public String getSCItemType() {
        return Support.getString("TBLC_SUBSCRIPTION");
    }

    @Override
    public void releaseResources() {

        // References are cleared before delegating to the base class release.
        _userBO = null;
        _remoteDatabaseBO = null;
        _subscription = null;
        _database = null;

        super.releaseResources();
    }

    // Instance Data Definition

    private UserBO _userBO;
    private RemoteDatabaseBO _remoteDatabaseBO;
    private Subscription _subscription;
    private Database _database;
    private byte _type;
}
