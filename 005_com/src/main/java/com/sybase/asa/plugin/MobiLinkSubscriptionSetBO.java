/*
 * Shows the synchronization subscriptions of one owner as a table of rows: either a publication,
 * whose rows are subscribing users, or a MobiLinkUserBO, whose rows are publications. The
 * constructor used sets _type, which then picks the column layout, profile key suffix, creation
 * menu, toolbar and where unhandled commands are passed. open calls populate once, which reads the
 * owner's subscription set and adds one MobiLinkSubscriptionBO per subscription. addToAll,
 * removeFromAll and redisplayInAll apply a change to both the publication's and the user's
 * folders, finding them through the DatabaseBO's publication set and user set. releaseResources
 * drops the owner references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MobiLinkSubscription;
import com.sybase.asa.MobiLinkSubscriptionSet;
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

class MobiLinkSubscriptionSetBO extends SQLAnyBaseDetailsContainer {

    /**
     * Column ids given to the SQLAnyHeader entries. The publication constructor uses the user
     * columns (4, 5) and the user constructor uses the publication columns (1 to 3); columns 6 to
     * 11 appear in both layouts.
     */
    static final int COL_PUB_NAME = 1;
    static final int COL_PUB_ID = 2;
    static final int COL_PUB_OWNER = 3;
    static final int COL_USER_NAME = 4;
    static final int COL_USER_ID = 5;
    static final int COL_SERVER_CONN_TYPE = 6;
    static final int COL_SERVER_CONNECT = 7;
    static final int COL_OPTIONS = 8;
    static final int COL_LAST_DOWNLOAD_TIME = 9;
    static final int COL_LAST_UPLOAD_TIME = 10;
    static final int COL_GENERATION_NUMBER = 11;

    /**
     * Command ids for the creation menu and toolbar. onCommand handles these three itself and
     * passes any other id to the owning BO.
     */
    static final int NEW_MLSUB = 3051;
    static final int NEW_PUB = 3052;
    static final int NEW_MLUSER = 3053;

    static final ImageIcon ICON_NEW_MLSUB = SQLAnyImageLoader.getImageIcon("newmlsub", 1000);

    private static final String STR_DOT_PUBLICATION = ".Publication";
    private static final String STR_DOT_MOBILINK_USER = ".MobiLinkUser";

    /**
     * 0 when built from a PublicationBO, 1 when built from a MobiLinkUserBO. Of _publicationBO and
     * _mobiLinkUserBO, only the matching one is assigned; the other stays null.
     */
    private byte _type;
    private PublicationBO _publicationBO;
    private MobiLinkUserBO _mobiLinkUserBO;
    private DatabaseBO _databaseBO;
    private MobiLinkSubscriptionSet _subscriptions;


    /**
     * Folder shown under a publication: each row is one subscriber of that publication.
     */
    MobiLinkSubscriptionSetBO(PublicationBO publicationBO) {
        super(Support.getString("TABP_SYNCHRONIZATION_SUBSCRIPTIONS"),
            publicationBO);

        _type = 0;
        _publicationBO = publicationBO;
        _databaseBO = publicationBO.getPublicationSetBO().getDatabaseBO();
        _subscriptions = _publicationBO.getPublication().
            getMobiLinkSubscriptions();
        // The suffix differs from the user constructor's, so the two table layouts get separate
        // profile key prefixes.
        setProfileKeyPrefix(getClass().getName()+STR_DOT_PUBLICATION);

        setHeadingInfo(new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_SUBSCRIBER"),
                    Support.getString("TBLH_SUBSCRIBER_TTIP"),
                    COL_USER_NAME, 150),
                new SQLAnyHeader(Support.getString("TBLH_USER_ID"),
                    Support.getString("TBLH_USER_ID_TTIP"),
                    COL_USER_ID, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_PROTOCOL"),
                    Support.getString("TBLH_PROTOCOL_TTIP"),
                    COL_SERVER_CONN_TYPE, 100),
                new SQLAnyHeader(Support.getString(
                    "TBLH_CONNECTION_PARAMETERS"),
                    Support.getString(
                    "TBLH_CONNECTION_PARAMETERS_TTIP"),
                    COL_SERVER_CONNECT, 150),
                new SQLAnyHeader(Support.getString(
                    "TBLH_EXTENDED_OPTIONS"),
                    Support.getString(
                    "TBLH_EXTENDED_OPTIONS_TTIP"),
                    COL_OPTIONS, 150),
                new SQLAnyHeader(Support.getString(
                    "TBLH_LAST_DOWNLOAD_TIME"),
                    Support.getString(
                    "TBLH_LAST_DOWNLOAD_TIME_TTIP"),
                    COL_LAST_DOWNLOAD_TIME, 150),
                new SQLAnyHeader(Support.getString("TBLH_LAST_UPLOAD_TIME"),
                    Support.getString("TBLH_LAST_UPLOAD_TIME_TTIP"),
                    COL_LAST_UPLOAD_TIME, 150),
                new SQLAnyHeader(Support.getString(
                    "TBLH_GENERATION_NUMBER"),
                    Support.getString(
                    "TBLH_GENERATION_NUMBER_TTIP"),
                    COL_GENERATION_NUMBER, 50, true)
            }, new int[] { COL_USER_NAME, COL_SERVER_CONN_TYPE,
            COL_SERVER_CONNECT, COL_OPTIONS}, COL_USER_NAME);
    }

    /**
     * Folder shown under a MobiLinkUserBO: each row is one publication that the user subscribes
     * to.
     */
    MobiLinkSubscriptionSetBO(MobiLinkUserBO mobiLinkUserBO) {
        super(Support.getString("TABP_SYNCHRONIZATION_SUBSCRIPTIONS"),
            mobiLinkUserBO);

        _type = 1;
        _mobiLinkUserBO = mobiLinkUserBO;
        _databaseBO = mobiLinkUserBO.getMobiLinkUserSetBO().getDatabaseBO();
        _subscriptions = _mobiLinkUserBO.getMobiLinkUser().getSubscriptions();
        setProfileKeyPrefix(getClass().getName()+STR_DOT_MOBILINK_USER);

        setHeadingInfo(new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_NAME"),
                    Support.getString("TBLH_PUBLICATION_NAME_TTIP"),
                    COL_PUB_NAME, 150),
                new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_ID"),
                    Support.getString("TBLH_PUBLICATION_ID_TTIP"),
                    COL_PUB_ID, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_OWNER"),
                    Support.getString("TBLH_PUBLICATION_OWNER_TTIP"),
                    COL_PUB_OWNER, 150),
                new SQLAnyHeader(Support.getString("TBLH_PROTOCOL"),
                    Support.getString("TBLH_PROTOCOL_TTIP"),
                    COL_SERVER_CONN_TYPE, 100),
                new SQLAnyHeader(Support.getString(
                    "TBLH_CONNECTION_PARAMETERS"),
                    Support.getString(
                    "TBLH_CONNECTION_PARAMETERS_TTIP"),
                    COL_SERVER_CONNECT, 150),
                new SQLAnyHeader(Support.getString(
                    "TBLH_EXTENDED_OPTIONS"),
                    Support.getString(
                    "TBLH_EXTENDED_OPTIONS_TTIP"),
                    COL_OPTIONS, 150),
                new SQLAnyHeader(Support.getString(
                    "TBLH_LAST_DOWNLOAD_TIME"),
                    Support.getString(
                    "TBLH_LAST_DOWNLOAD_TIME_TTIP"),
                    COL_LAST_DOWNLOAD_TIME, 150),
                new SQLAnyHeader(Support.getString("TBLH_LAST_UPLOAD_TIME"),
                    Support.getString("TBLH_LAST_UPLOAD_TIME_TTIP"),
                    COL_LAST_UPLOAD_TIME, 150),
                new SQLAnyHeader(Support.getString(
                    "TBLH_GENERATION_NUMBER"),
                    Support.getString(
                    "TBLH_GENERATION_NUMBER_TTIP"),
                    COL_GENERATION_NUMBER, 50, true)
            }, new int[] { COL_PUB_NAME, COL_PUB_OWNER, COL_SERVER_CONN_TYPE,
            COL_SERVER_CONNECT}, COL_PUB_NAME);
    }


    byte getType() {

        return _type;
    }

    PublicationBO getPublicationBO() {

        return _publicationBO;
    }

    MobiLinkUserBO getMobiLinkUserBO() {

        return _mobiLinkUserBO;
    }

    DatabaseBO getDatabaseBO() {

        return _databaseBO;
    }

    MobiLinkSubscriptionSet getSubscriptions() {

        return _subscriptions;
    }


    /**
     * Adds a row to every open folder that should list this subscription, and returns the row
     * created in this folder, if any.
     */
    MobiLinkSubscriptionBO addToAll(MobiLinkSubscription subscription) {

        return _synchronizeContainers(1,
            subscription);
    }

    /**
     * Refreshes the subscription's row in both related folders and returns this folder's row, or
     * null.
     */
    MobiLinkSubscriptionBO redisplayInAll(MobiLinkSubscription subscription) {

        return _synchronizeContainers(6,
            subscription);
    }

    /**
     * Removes the subscription's row from both related folders and returns the row removed from
     * this folder, or null.
     */
    MobiLinkSubscriptionBO removeFromAll(MobiLinkSubscription subscription) {

        return _synchronizeContainers(2,
            subscription);
    }


    /**
     * Populates the table with the subscriptions of this publication
     * or MobiLink user.
     */
    public boolean open() {

        // A second call does nothing and reports success. A SQLAnyException from populate is
        // handled here and turns into a false result.
        if(isOpened()) {
            return true;
        }

        try {
            populate();

        } catch(SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
        return true;
    }

    public void populate() throws SQLAnyException {

        // The early return stops a repeated call from listing every subscription twice.
        if(isOpened()) {
            return;
        }

        clearItems();

        try {
            // The set is opened, iterated to its end and closed. An SAException at any step is
            // wrapped with a localized message, and setOpened is skipped, so the folder stays
            // unopened and a later open reads the set again.
            _subscriptions.open();

            while(_subscriptions.hasNext()) {
                MobiLinkSubscription subscription = (MobiLinkSubscription)
                    _subscriptions.next();
                addItem(new MobiLinkSubscriptionBO(this, subscription));
            }

            _subscriptions.close();

        } catch(SAException e) {
            throw new SQLAnyException(Support.getString(
                "MLSUB_ERRM_LOAD_SET_FAILED"), e);
        }

        // Set only after every row has been added.
        setOpened(true);
    }

    public SCProfile getSCProfile() {

        return Support.getProfile();
    }

    public SCMenu getCreationMenu() {

        // Built on first request and cached. _type never changes after construction, so the cached
        // menu stays correct.
        if(_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_MLSUB, ICON_NEW_MLSUB,
            Support.getString("MLSUB_TABP_CREA_MENE_SYNCHRONIZATION_SUBSCRIPTION"),
            Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_SUBSCRIPTION")));
        _creationMenu.addItem(new SQLAnyMenuItem());

        // The second creation item depends on the owner kind: a new publication for type 0, a new
        // MobiLink user for type 1.
        switch(_type) {
            case 0:
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_PUB,
                    PublicationSetBO.ICON_NEW_PUBLICATION,
                    Support.getString("MLSUB_TABP_CREA_MENE_PUBLICATION"),
                    Support.getString("CREA_MHNT_NEW_PUBLICATION")));
                break;

            case 1:
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_MLUSER,
                    MobiLinkUserSetBO.ICON_NEW_MLUSER,
                    Support.getString("MLSUB_TABP_CREA_MENE_MOBILINK_USER"),
                    Support.getString("CREA_MHNT_NEW_MOBILINK_USER")));
                break;
        }

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {

        // Cached like the creation menu. Each layout puts the owner-kind button first, then a null
        // entry, then the new-subscription button.
        if(_creationToolBar != null) {
            return _creationToolBar;
        }

        switch(_type) {
            case 0:
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_PUB,
                        PublicationSetBO.ICON_NEW_PUBLICATION,
                        Support.getString("CREA_TTIP_NEW_PUBLICATION")),
                    null,
                    new SQLAnyToolBarButton(NEW_MLSUB, ICON_NEW_MLSUB,
                        Support.getString(
                        "CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION"))};
                break;

            case 1:
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_MLUSER,
                        MobiLinkUserSetBO.ICON_NEW_MLUSER,
                        Support.getString("CREA_TTIP_NEW_MOBILINK_USER")),
                    null,
                    new SQLAnyToolBarButton(NEW_MLSUB, ICON_NEW_MLSUB,
                        Support.getString(
                        "CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION"))};
                break;
        }

        return _creationToolBar;
    }

    public void onCommand(JFrame frame, int command, Enumeration items,
        int selectedIndex) {

        // Only the three creation ids are handled here. Each opens a wizard; any other command
        // goes to the default branch.
        switch(command) {
            case NEW_MLSUB:
                MobiLinkSubscriptionWizard.showDialog(frame, this);
                break;

            case NEW_PUB:
                // NEW_PUB is offered only by the menu and toolbar of a type 0 folder, where
                // _publicationBO is set. NEW_MLUSER is likewise offered only for type 1.
                PublicationWizard.showDialog(frame,
                    _publicationBO.getPublicationSetBO(), (byte) 1);
                break;

            case NEW_MLUSER:
                MobiLinkUserWizard.showDialog(frame,
                    _mobiLinkUserBO.getMobiLinkUserSetBO(), (byte) 1);
                break;

            default:
                // Commands not handled here go to whichever owner BO this folder was built from.
                switch(_type) {
                    case 0:
                        _publicationBO.onCommand(frame, command, items,
                            selectedIndex);
                        break;

                    case 1:
                        _mobiLinkUserBO.onCommand(frame, command, items,
                            selectedIndex);
                        break;
                }
        }
    }

    @Override
    public void releaseResources() {

        // After this the owner, database and subscription set references are null, so populate and
        // the creation commands can no longer be used on this instance.
        _publicationBO = null;
        _mobiLinkUserBO = null;
        _databaseBO = null;
        _subscriptions = null;
        super.releaseResources();
    }


    // todo: 1 = add, 2 = remove, 6 = redisplay. Applies the change to both the
    // publication's and the user's subscription folder and returns the item in this one.
    private MobiLinkSubscriptionBO _synchronizeContainers(int todo,
        MobiLinkSubscription subscription) {

        // The two related folders are found from the database level, not from this folder's owner.
        // A folder built from a user can therefore still update the publication's folder, and the
        // reverse.
        PublicationSetBO publicationSetBO =
            _databaseBO.getPublicationSetBO();
        MobiLinkUserSetBO mobiLinkUserSetBO =
            _databaseBO.getMobiLinkUserSetBO();
        PublicationBO publicationBO;
        MobiLinkUserBO mobiLinkUserBO;
        MobiLinkSubscriptionBO synchronizationBO = null;

        // The publication is looked up by the display name built from the subscription's
        // publication name and owner. If no publication item matches, that side is skipped.
        publicationBO = (PublicationBO) publicationSetBO.findItem(
            PublicationBO.getDisplayName(subscription.getPublicationName(),
            subscription.getPublicationOwner()));

        if(publicationBO != null) {
            MobiLinkSubscriptionBO temp = _synchronizeContainer(todo,
                subscription, publicationBO.getMobiLinkSubscriptionSetBO());

            // Identity test. For example, under user U, a subscription of U to publication P
            // updates P's folder and U's folder, and only U's result is kept because U's folder is
            // this.
            if(publicationBO.getMobiLinkSubscriptionSetBO() == this) {
                synchronizationBO = temp;
            }
        }

        // The user side is matched on the user name alone.
        mobiLinkUserBO = (MobiLinkUserBO) mobiLinkUserSetBO.findItem(
            (subscription.getUserName()));

        if(mobiLinkUserBO != null) {
            MobiLinkSubscriptionBO temp = _synchronizeContainer(todo,
                subscription, mobiLinkUserBO.getSubscriptionSetBO());

            if(mobiLinkUserBO.getSubscriptionSetBO() == this) {
                synchronizationBO = temp;
            }
        }

        // Null when this folder is neither related folder, when no matching row exists, or when an
        // add targets an unopened folder.
        return synchronizationBO;
    }


    private MobiLinkSubscriptionBO _synchronizeContainer(int todo,
        MobiLinkSubscription subscription,
        MobiLinkSubscriptionSetBO subscriptionSetBO) {

        MobiLinkSubscriptionBO synchronizationBO = null;

        switch(todo) {
            case 1:
                // Rows are added only to folders that are already open. An unopened folder gets
                // the subscription later, when populate reads the set.
                if(subscriptionSetBO.isOpened()) {
                    synchronizationBO = new MobiLinkSubscriptionBO(
                        subscriptionSetBO, subscription);
                    subscriptionSetBO.addItem(synchronizationBO,
                        true, true);
                }
                break;

            case 2:
                // Rows are found by MobiLinkSubscriptionBO.getDisplayName of the subscription. A
                // missing row is skipped and null is returned.
                synchronizationBO = (MobiLinkSubscriptionBO)
                    subscriptionSetBO.findItem(MobiLinkSubscriptionBO.
                    getDisplayName(subscription));

                if(synchronizationBO != null) {
                    subscriptionSetBO.removeItem(synchronizationBO);
                }
                break;

            case 6:
                synchronizationBO = (MobiLinkSubscriptionBO)
                    subscriptionSetBO.findItem(MobiLinkSubscriptionBO.
                    getDisplayName(subscription));

                if(synchronizationBO != null) {
                    // In this folder the existing row is redisplayed in place. In the other folder
                    // the old row is removed and replaced by a new MobiLinkSubscriptionBO wrapping
                    // the given subscription object.
                    if(subscriptionSetBO == this) {
                        subscriptionSetBO.redisplayItem(synchronizationBO);

                    } else {
                        subscriptionSetBO.removeItem(synchronizationBO);
                        synchronizationBO = new MobiLinkSubscriptionBO(
                            subscriptionSetBO, subscription);
                        subscriptionSetBO.addItem(synchronizationBO,
                            true, true);
                    }
                }
                break;
        }

        return synchronizationBO;
    }
}
