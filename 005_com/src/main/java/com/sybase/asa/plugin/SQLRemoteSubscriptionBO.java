package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.SQLRemoteSubscription;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * The <code>SQLRemoteSubscriptionBO</code> gets added to the Subscription Set
 * ("Subscriptions" tab) folder found when clicking on the "Subscriptions" tab
 * on either a <code>PublicationBO</code> or a SQL Remote <code>UserBO</code>.
 */
class SQLRemoteSubscriptionBO extends SQLAnyBaseItem {

    //##########################################################################
    //# Public Final Static Data
    //##########################################################################

    // Actions ================================================================
    static final int GO_TO_PUB            = 3001;  // Go To Publication
    /**
     * Each action id must match a case in onCommand for the menu item to have an effect.
     */
    static final int GO_TO_SRUSER         = 3002;  // Go To SQL Remote User
    static final int START                = 3003;
    static final int STOP                 = 3004;
    static final int SYNCHRONIZE          = 3005;

    //##########################################################################
    //# Static Data
    //##########################################################################

    // Icons ==================================================================
    final static ImageIcon ICON_SRSUB   = SQLAnyImageLoader.getImageIcon("srsub", 1001);
    /**
     * Loaded once at class initialisation. getImage returns the small icon (1001), and
     * getLargeImage returns the large one (1002).
     */
    final static ImageIcon ICON_SRSUB_L = SQLAnyImageLoader.getImageIcon("srsub", 1002);

    //##########################################################################
    //# Static Methods
    //##########################################################################

    /**
     * Gets the display name of the specified subscription. This display name is
     * used for when inserting the subscription into the folder ("Subscriptions
     * Set" tab).
     *
     * @return  The display name for the specified subscription.
     */
    static String getDisplayName(SQLRemoteSubscription subscription) {
        // The same name is computed for the item in the constructor, so the folder entry and this
        // helper stay in step.
        return getDisplayName(subscription.getPublicationName(),
            subscription.getPublicationOwner(), subscription.getUserName(),
            subscription.getSubscriptionValue());
    }

    /**
     * Gets the display name of a subscription. This display name is used for
     * when inserting the subscription into the subscription set ("Subscriptions" tab).
     *
     * @param   publicationName         The name of the publication.
     * @param   publicationOwner        The name of the publication owner.
     * @param   userName                The name of the subscriber.
     * @param   subscriptionValue       The value of the subscription.
     *
     * @return  The display name of the subscription.
     */
    static String getDisplayName(
        String publicationName, String publicationOwner, String userName, String subscriptionValue) {

        // 128 is only the starting capacity; longer names grow the builder.
        StringBuilder displayName = new StringBuilder(128);
        displayName.append(
            SQLAnyUtils.buildNameWithOwnerWithUser(publicationName, publicationOwner, userName));

        // append the value of the subscription.
        if (subscriptionValue != null && subscriptionValue.length() > 0) {
            // A null or empty value adds nothing. Otherwise a value of "east" turns a built name N
            // into "N (east)".
            displayName.append(' ').append('(').append(subscriptionValue).append(')');
        }

        return displayName.toString();
    }

    //##########################################################################
    //# Private Data Members
    //##########################################################################

    private SQLRemoteSubscriptionSetBO _subscriptionSetBO;
    private SQLRemoteSubscription _subscription;

    //##########################################################################
    //# Constructors
    //##########################################################################

    /**
     * Constructs a SQL Remote Subscription Business Object with the specified
     * SQL Remote Subscription Set Business Object as its parent.
     *
     * @param subscriptionSetBO The SQL Remote Subscription Set Business Object
     *                          that contains the subscription found in this
     *                          Business Object.
     * @param subscription      The wrapped SQL Remote Subscription.
     */
    SQLRemoteSubscriptionBO(SQLRemoteSubscriptionSetBO subscriptionSetBO,
        SQLRemoteSubscription subscription) {

        // The static helper lets the name be computed before the fields below are set. The name
        // reflects the subscription as it is at construction.
        super(getDisplayName(subscription), subscriptionSetBO, new ASAScriptable(subscription));
        _subscriptionSetBO = subscriptionSetBO;
        _subscription = subscription;
    }

    //##########################################################################
    //# Public Methods
    //##########################################################################

    /**
     * Gets the Subscription Set Business Object that contains the SQL Remote
     * Subscription Business Object.
     *
     * @return  The SQL Remote Subscription Set Business Object.
     */
    SQLRemoteSubscriptionSetBO getSubscriptionSetBO() {
        return _subscriptionSetBO;
    }

    /**
     * Gets the SQL Remote Subscription that this Business Object wraps.
     *
     * @return  The SQL Remote Subscription that this Business Object wraps.
     */
    SQLRemoteSubscription getSubscription() {
        return _subscription;
    }

    /**
     * Gets the display status of the wrapped SQL Remote Subscription.
     *
     * @param forLabel  Whether to use the label text instead of the table cell text.
     *
     * @return  The display status of the wrapped SQL Remote Subscription.
     */
    String getDisplayStatus(boolean forLabel) {
        // Four resource keys, picked by started state and by label versus table cell.
        return (_subscription.isStarted()) ? Support.getString(forLabel ? "LABL_STARTED" : "TBLC_STARTED")
            : Support.getString(forLabel ? "LABL_STOPPED" : "TBLC_STOPPED");
    }

    /**
     * Gets the (large) icon used to represent this Business Object.
     *
     * @return  The large icon used to represent this Business Object.
     */
    public Icon getLargeImage() {
        return ICON_SRSUB_L;
    }

    /**
     * Deletes the items after performing the necessary prompting for this action.
     *
     * @param jframe        The <code>JFrame</code> to use when displaying the
     *                      confirmation messages.
     * @param objects       The objects to delete.
     * @param prompt        Whether or not to ask for confirmation first.
     */
    public void deleteItems(JFrame jframe, ArrayList objects, boolean prompt) {

        //----------------------------------------------------------------------
        // Prompt the user stating which objects will be deleted and what will
        // happen because of it.
        //----------------------------------------------------------------------

        if (prompt) {
            // Cancelling the confirmation deletes nothing.
            if (!DeleteObjectsDialog.showDialog(jframe, objects)) {
                return;
            }
        }

        try {
            int count = objects.size();
            // Deletes in list order. The first SAException ends the loop, so earlier subscriptions
            // stay deleted and removed from the set while later ones are left untouched. Every
            // element must be a SQLRemoteSubscriptionBO or the cast fails.
            for (int i = 0; i < count; i++) {
                // Get the sr subscription business object
                SQLRemoteSubscriptionBO srSubBO = (SQLRemoteSubscriptionBO)objects.get(i);
                // Get the sr subscription
                SQLRemoteSubscription srSub = srSubBO.getSubscription();
                // Delete the sr subscription
                srSub.delete();
                // Remove this sr subscription from the subscription set
                ((SQLRemoteSubscriptionSetBO)srSubBO.getSubscriptionSetBO())
                    .removeFromAll(srSub);
            }
        } catch (SAException e) {
            // The error is shown against the given frame and the method returns without
            // rethrowing.
            Support.handleSAException(
                jframe, e, Support.getString("SRSUB_ERRM_DELETE_FAILED"));
            return;
        }
    }

    /**
     * Gets the small icon used to represent this Business Object.
     *
     * @return  The small icon used to represent this Business Object.
     */
    public Icon getImage(boolean expanded) {
        return ICON_SRSUB;
    }

    /**
     * Gets the display name of this Business Object, by column number.
     */
    public String getDisplayName(int col) {
        String displayName;
        switch (col) {

        case 0:
            // Column 0 uses the item's own name, the same text built by the static getDisplayName.
            displayName = getDisplayName();
            break;

        case 1: // Publication name
            displayName = _subscription.getPublicationName();
            break;

        case 2: // Publication id
            // Numeric ids are turned into text with String.valueOf.
            displayName = String.valueOf(_subscription.getPublicationId());
            break;

        case 3: // Publication owner
            displayName = _subscription.getPublicationOwner();
            break;

        case 4: // User name
            displayName = _subscription.getUserName();
            break;

        case 5: // User id
            displayName = String.valueOf(_subscription.getUserId());
            break;

        case 6: // Subscription value
            displayName = _subscription.getSubscriptionValue();
            break;

        case 7: // Status
            displayName = getDisplayStatus(false);
            break;

        default:
            // Columns outside 0 to 7 show an empty cell.
            displayName = "";
            break;
        }
        return displayName;
    }

    /**
     * Gets the menu items used to represent this Business Object.
     *
     * @return  The menu items used to represent this Business Object.
     */
    public SCMenu getContextMenu(boolean multipleSelected, Enumeration commands) {

        // Return if it exists.
        if (_contextMenu != null)
            return _contextMenu;

        //----------------------------------------------------------------------
        // Build the menu.
        //----------------------------------------------------------------------

        _contextMenu = new SQLAnyMenu();

        // Add: "Go To Subscriber", "Go To Publication"
        switch (_subscriptionSetBO.getType()) {

        // Set type 0 offers "Go To Subscriber" and type 1 offers "Go To Publication". Both use the
        // menu shortcut key with G, but only one is ever added. Other types get neither entry.
        case 0:
            _contextMenu.addItem(new SQLAnyMenuItem(
                GO_TO_SRUSER, Support.getString("SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER"),
                Support.getString("SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER"),
                KeyStroke.getKeyStroke(
                    KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            break;

        case 1:
            _contextMenu.addItem(new SQLAnyMenuItem(
                GO_TO_PUB, Support.getString("SRSUB_CTXT_MENU_GO_TO_PUBLICATION"),
                Support.getString("SRSUB_CTXT_MHNT_GO_TO_PUBLICATION"),
                KeyStroke.getKeyStroke(
                    KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            break;
        }

        _contextMenu.addItem(new SQLAnyMenuItem());

        // Add: "Copy", "Delete"
        _contextMenu.addItem(new SQLAnyMenuItem(
            102, Support.ICON_COPY, Support.getString("SRSUB_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY")));

        // The ids 102 (copy), 106 (delete) and 107 (properties) must match the literal cases in
        // onCommand.
        _contextMenu.addItem(new SQLAnyMenuItem(
            106, Support.ICON_DELETE, Support.getString("SRSUB_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE")));

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(
            107, Support.ICON_PROPERTIES, Support.getString("SRSUB_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Gets the tools used to represent this Business Object.
     *
     * @return  The tools used to represent this Business Object.
     */
    public int getEnabledViewerToolBarButtons(Enumeration commands) {

        // Return the tools.
        return 104;
    }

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

        //----------------------------------------------------------------------
        // Determine the action and what should happen.
        //----------------------------------------------------------------------

        switch (action) {

        // Show the properties dialog.
        case 100:
        // Both 100 and 107 open the properties dialog. 107 is the id used by the context menu.
        case 107:
            SQLRemoteSubscriptionProperties.showDialog(jframe, this);
            break;

        // Copy the selected items.
        case 102:
            copyItems(jframe, selectedObjects);
            break;

        case 106:
            deleteItems(jframe, selectedObjects);
            break;

        case GO_TO_PUB:
            _goToPublication(jframe);
            break;

        case GO_TO_SRUSER:
            _goToSQLRemoteUser(jframe);
            break;
        }
    }

    /**
     * Gets the alternative object that should be pasted into the Horizon tree
     * or Main Pane when the "Paste" action occurs and after the cut or copied
     * object(s) have been pasted.
     *
     * @return  The alternate object that should be pasted.
     */
    public SCItem4 getDuplicateItem() {
        // Return our copy.
        return this;
    }

    /**
     * Gets the SCItem type.
     *
     * @return  Our SCItem type.
     */
    public String getSCItemType() {
        return Support.getString("TBLC_SQL_REMOTE_SUBSCRIPTION");
    }

    /**
     * Releases all the resources used by this object.
     */
    public void releaseResources() {
        _subscriptionSetBO = null;
        _subscription = null;
        super.releaseResources();
    }

    //##########################################################################
    //# Helper Methods
    //##########################################################################

    /**
     * "Goes to" the publication that is associated with this subscription.
     */
    private void _goToPublication(JFrame jframe) {
        // Both "go to" helpers reach their target folder through the nearest DatabaseBO ancestor.
        PublicationSetBO publicationSetBO =
            (PublicationSetBO) ((DatabaseBO)getAncestor(DatabaseBO.class)).
                getPublicationSetBO();

        try {
            // populate the folder
            publicationSetBO.populate();
            // Populating before expanding and selecting makes sure the target item exists when it
            // is looked up by name.
            publicationSetBO.expand();
            // Selection is by display name, so this must use the same PublicationBO.getDisplayName
            // formula as the folder's items.
            publicationSetBO.selectTreeItem(PublicationBO.getDisplayName(
                _subscription.getPublicationName(), _subscription.getPublicationOwner()));

        }
        catch (SQLAnyException e) {
            // Failures are reported, not thrown, so the command handler carries on normally.
            Support.handleSQLAnyException(jframe, e);
        }
    }

    /**
     * "Goes to" the SQL Remote User that is associated with this subscription.
     */
    private void _goToSQLRemoteUser(JFrame jframe) {
        SQLRemoteUserSetBO sqlRemoteUserSetBO =
            (SQLRemoteUserSetBO) ((DatabaseBO)getAncestor(DatabaseBO.class)).
                getSQLRemoteUserSetBO();

        try {
            // populate the folder
            sqlRemoteUserSetBO.populate();
            sqlRemoteUserSetBO.expand();
            // SQL Remote users are looked up by their plain user name.
            sqlRemoteUserSetBO.selectTreeItem(_subscription.getUserName());
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(jframe, e);
        }
    }
}
