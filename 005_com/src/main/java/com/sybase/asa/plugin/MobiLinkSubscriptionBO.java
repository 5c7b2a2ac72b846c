/*
 * Presents one MobiLink subscription as an item in the plugin's tree and list views, supplying its
 * label, icons, per-column text and sort keys, a context menu and command handling. The parent
 * MobiLinkSubscriptionSetBO is shared state. Its type decides which navigation entry the cached
 * menu offers, and deleted subscriptions are removed from the views through it. onCommand sends
 * copy and delete to copyItems and deleteItems, and sends properties to
 * MobiLinkSubscriptionProperties. The two go-to actions go to private helpers that populate,
 * expand and select a folder under the enclosing DatabaseBO. releaseResources drops the held
 * references, so it must be the last call.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MobiLinkSettings;
import com.sybase.asa.MobiLinkSubscription;
import com.sybase.asa.SAException;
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
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class MobiLinkSubscriptionBO extends SQLAnyBaseItem {

    static final ImageIcon ICON_MLSUB = SQLAnyImageLoader.getImageIcon(
            "mlsub", 1001); //NOI18N

    static final ImageIcon ICON_MLSUB_L = SQLAnyImageLoader.getImageIcon(
            "mlsub", 1002); //NOI18N

    /**
     * Command ids for the two navigation menu items; onCommand matches them to _goToPublication
     * and _goToMobiLinkUser.
     */
    static final int GO_TO_PUB = 3001;
    static final int GO_TO_MLUSER = 3002;

    private static final DateFormat DATE_FORMAT =
            DateFormat.getDateTimeInstance();

    /**
     * Sentinel for getDisplayTimestamp: a stored time exactly equal to this value is shown blank,
     * like a null one.
     */
    private static final Timestamp TS_JAN_1_1900 =
            Timestamp.valueOf( "1900-01-01 00:00:00.000000000" ); //NOI18N

    /**
     * Builds the label from publication name, publication owner and MobiLink user name; the
     * constructor hands it to the base class.
     */
    static String getDisplayName( final MobiLinkSubscription sub ) {
        return getDisplayName( sub.getPublicationName(),
                sub.getPublicationOwner(), sub.getUserName() );
    }

    static String getDisplayName( final String pubName,
            final String pubOwner, final String mlUserName ) {
        return SQLAnyUtils.buildNameWithOwnerWithUser(
                pubName, pubOwner, mlUserName );
    }

    /**
     * Maps a stored server connection type string to display text. MobiLinkSettings turns it into
     * an id, and ids 0 to 5 each select their own text key. Any other id gets the parenthesized
     * unknown text; for example, id 2 yields the TBLC_HTTP text.
     */
    static String getDisplayServerConnType( final String serverConnType ) {
        int stcId = MobiLinkSettings.getServerConnTypeId( serverConnType );

        String displayServerConnType;

        switch( stcId ) {
            case 0:
                displayServerConnType = Support.getString( "TBLC_TCPIP" ); //NOI18N
                break;

            case 1:
                displayServerConnType = Support.getString( "TBLC_TLS" ); //NOI18N
                break;

            case 2:
                displayServerConnType = Support.getString( "TBLC_HTTP" ); //NOI18N
                break;

            case 3:
                displayServerConnType = Support.getString( "TBLC_HTTPS" ); //NOI18N
                break;

            case 4:
                displayServerConnType = Support.getString( "TBLC_HTTPS_FIPS" ); //NOI18N
                break;

            case 5:
                displayServerConnType = Support.getString( "TBLC_ACTIVESYNC" ); //NOI18N
                break;

            default:
                displayServerConnType = Support.getString( "TBLC_UNKNOWN_PARENTHESIZED" ); //NOI18N
        }
        return displayServerConnType;
    }

    /**
     * Parent folder item: read for its type when the menu is built, and used to remove or
     * redisplay this subscription in every view.
     */
    private MobiLinkSubscriptionSetBO _subscriptionSetBO;
    private MobiLinkSubscription _subscription;


    MobiLinkSubscriptionBO( MobiLinkSubscriptionSetBO subSetBO,
            MobiLinkSubscription sub ) {
        super( getDisplayName( sub ), subSetBO, new ASAScriptable( sub ) );
        _subscriptionSetBO = subSetBO;
        _subscription = sub;
    }

    MobiLinkSubscriptionSetBO getSubscriptionSetBO() {
        return _subscriptionSetBO;
    }

    MobiLinkSubscription getSubscription() {
        return _subscription;
    }

    /**
     * Returns blank for a null or sentinel time, otherwise the default date-time format's text;
     * the list columns and the properties dialog both use it.
     */
    String getDisplayTimestamp( final Timestamp ts ) {
        if( ts == null || ts.equals( TS_JAN_1_1900 ) ) {
            return "";
        }

        return DATE_FORMAT.format( ts );
    }

    public Icon getLargeImage() {
        return ICON_MLSUB_L;
    }

    /**
     * Columns 9 and 10 return the raw Timestamps, so they sort by time rather than by formatted
     * text; every other column returns null.
     */
    public Comparable getComparable( final int col ) {

        switch( col ) {
            case 9: //last download time
                return _subscription.getLastDownloadTime();
            case 10: //last upload time
                return _subscription.getLastUploadTime();
        }

        return null;
    }

    /**
     * Deletes the selected subscriptions in list order, after confirmation unless
     * showConfirmDialog is false. Every element must be a MobiLinkSubscriptionBO or the cast
     * throws. The first SAException ends the loop: earlier items stay deleted, the failing one and
     * later ones are untouched, and one error is reported.
     */
    public void deleteItems( final JFrame view, final ArrayList listSCItem,
            final boolean showConfirmDialog ) {

        if( !showConfirmDialog || DeleteObjectsDialog.showDialog(
                view, listSCItem ) ) {
            MobiLinkSubscriptionBO subBO;
            MobiLinkSubscription sub;

            try {
                int size = listSCItem.size();

                for( int i = 0; i < size; i++ ) {
                    subBO = (MobiLinkSubscriptionBO)listSCItem.get( i );
                    sub = subBO.getSubscription();

                    // The database delete comes first, so an item leaves the views only if its
                    // delete succeeded.
                    sub.delete();
                    subBO.getSubscriptionSetBO().removeFromAll( sub );
                }

            }
            catch( SAException se ) {
                Support.handleSAException( view, se,
                        Support.getString( "MLSUB_ERRM_DELETE_FAILED" ) ); //NOI18N
            }
        }
    }

    public Icon getImage( boolean cascade ) {
        return ICON_MLSUB;
    }

    /**
     * Text for list columns 0 to 11: ids become strings, the two times pass through
     * getDisplayTimestamp, and an unknown column gives an empty string.
     */
    public String getDisplayName( final int col ) {

        switch( col ) {
            case 0: //subscription name
                return getDisplayName();

            case 1: //publication name
                return _subscription.getPublicationName();

            case 2: //publication ID
                return String.valueOf( _subscription.getPublicationId() );

            case 3: //publication owner
                return _subscription.getPublicationOwner();

            case 4: //MobiLink user name
                return _subscription.getUserName();

            case 5: //MobiLink user ID
                return String.valueOf( _subscription.getUserId() );

            case 6: //server connection type
                return getDisplayServerConnType(
                        _subscription.getServerConnType() );

            case 7: //server connection parameters
                return _subscription.getServerConnect();

            case 8: //options
                return _subscription.getOptions();

            case 9: //last download time
                return getDisplayTimestamp( _subscription.getLastDownloadTime() );

            case 10: //last upload time
                return getDisplayTimestamp( _subscription.getLastUploadTime() );

            case 11: //generation number
                return _subscription.getGenerationNumber();
        }

        return ""; //NOI18N
    }

    /**
     * The menu is built once and cached, so the set's type at the first call decides its go-to
     * entry. Type 0 adds go to subscriber, type 1 adds go to publication, and any other type adds
     * neither. Both entries share the G accelerator, since at most one of them is present.
     */
    public SCMenu getContextMenu( final boolean cascade,
            final Enumeration selectedSCItems ) {

        if(_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();

        switch( _subscriptionSetBO.getType() ) {
            case 0:
                _contextMenu.addItem( new SQLAnyMenuItem( GO_TO_MLUSER,
                        Support.getString( "MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER" ), //NOI18N
                        Support.getString( "MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER" ), //NOI18N
                        KeyStroke.getKeyStroke( KeyEvent.VK_G,
                        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) ) );
                break;

            case 1:
                _contextMenu.addItem( new SQLAnyMenuItem( GO_TO_PUB,
                        Support.getString( "MLSUB_CTXT_MENU_GO_TO_PUBLICATION" ), //NOI18N
                        Support.getString( "MLSUB_CTXT_MHNT_GO_TO_PUBLICATION" ), //NOI18N
                        KeyStroke.getKeyStroke( KeyEvent.VK_G,
                        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) ) );
                break;
        }

        _contextMenu.addItem( new SQLAnyMenuItem() );

        // Ids 102, 106 and 107 are the ones onCommand dispatches to copy, delete and properties.
        _contextMenu.addItem( new SQLAnyMenuItem( 102, Support.ICON_COPY,
                Support.getString( "MLSUB_CTXT_MENU_COPY" ), //NOI18N
                Support.getString( "MHNT_COPY" ) ) ); //NOI18N

        _contextMenu.addItem( new SQLAnyMenuItem( 106, Support.ICON_DELETE,
                Support.getString( "MLSUB_CTXT_MENU_DELETE" ), //NOI18N
                Support.getString( "MHNT_DELETE" ) ) ); //NOI18N

        _contextMenu.addItem( new SQLAnyMenuItem() );

        _contextMenu.addItem( new SQLAnyMenuItem( 107, Support.ICON_PROPERTIES,
                Support.getString( "MLSUB_CTXT_MENU_PROPERTIES" ), //NOI18N
                Support.getString( "MHNT_PROPERTIES" ) ) ); //NOI18N

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons( final Enumeration selectedSCItems ) {
        return 104;
    }

    /**
     * Both 107 from the menu and 100 open the properties dialog; unlisted ids are ignored.
     */
    public void onCommand( final JFrame view, final int action,
            final Enumeration selectedSCItems, final int mask ) {

        switch( action ) {
            case 102: //copy
                copyItems( view, selectedSCItems );
                break;
            case 106: //delete
                deleteItems( view, selectedSCItems );
                break;
            case 107:
            case 100: //properties
                MobiLinkSubscriptionProperties.showDialog( view, this );
                break;
            case GO_TO_PUB:
                _goToPublication( view );
                break;
            case GO_TO_MLUSER:
                _goToMobiLinkUser( view );
                break;
        }
    }

    public SCItem4 getDuplicateItem() {
        return this;
    }

    public String getSCItemType() {
        return Support.getString( "TBLC_MOBILINK_SUBSCRIPTION" ); //NOI18N
    }


    /**
     * References are cleared before the base release, and a later call that reads _subscription
     * would throw NullPointerException.
     */
    public void releaseResources() {

        _subscriptionSetBO = null;
        _subscription = null;

        super.releaseResources();
    }

    /**
     * Finds the enclosing DatabaseBO, then loads and expands its publication folder before
     * selecting the entry labelled by PublicationBO.getDisplayName from this publication's name
     * and owner. A SQLAnyException at any step is reported and skips the remaining steps.
     */
    private void _goToPublication( final JFrame view ) {
        PublicationSetBO pubSetBO = ( (DatabaseBO)getAncestor(
                DatabaseBO.class ) ).getPublicationSetBO();
        try {
            pubSetBO.populate();
            pubSetBO.expand();
            pubSetBO.selectTreeItem( PublicationBO.getDisplayName(
                    _subscription.getPublicationName(),
                    _subscription.getPublicationOwner() ) );

        }
        catch( SQLAnyException se ) {
            Support.handleSQLAnyException( view, se );
        }
    }

    /**
     * Same steps for the MobiLink user folder, selecting the entry labelled with the
     * subscription's user name.
     */
    private void _goToMobiLinkUser( final JFrame view ) {
        MobiLinkUserSetBO mlUserSetBO = ( (DatabaseBO)getAncestor(
                DatabaseBO.class ) ).getMobiLinkUserSetBO();
        try {
            mlUserSetBO.populate();
            mlUserSetBO.expand();
            mlUserSetBO.selectTreeItem( _subscription.getUserName() );
        }
        catch( SQLAnyException se ) {
            Support.handleSQLAnyException( view, se );
        }
    }
}
