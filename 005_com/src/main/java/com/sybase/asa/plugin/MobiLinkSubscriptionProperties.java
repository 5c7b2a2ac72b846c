/*
 * Builds and runs the modal properties dialog for one MobiLink subscription, with a read-only
 * general page, a connection page and an extended options page. The constructor opens an edit with
 * beginModify and creates a MobiLinkSettingsEditor whose connection and options panels the last
 * two pages embed. Editor changes reach the connection page as listener events and mark it
 * modified. That page's deploy copies the editor's values into the subscription, the dialog's
 * deploy commits them with doModify, and cancel discards them with cancelModify. releaseResources
 * unhooks the listener and destroys the editor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MobiLinkSubscription;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

class MobiLinkSubscriptionProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Attaches a new controller to the dialog support and titles the window with the
     * subscription's display name as the only format argument. It makes the dialog modal and
     * resizable with standard buttons, then returns what render returns.
     */
    static boolean showDialog( final Window parent,
            final MobiLinkSubscriptionBO subBO ) {

        SCDialogSupport dialogSupport = Support.createDialogSupport( parent );
        dialogSupport.setDialogController(
                new MobiLinkSubscriptionProperties( dialogSupport, subBO ) );
        dialogSupport.setTitle( MessageText.format(
                Support.getString( "MLSUB_PROP_WINT" ), new Object[] { subBO.getDisplayName() } ) ); //NOI18N
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
        dialogSupport.setModal( true );

        return dialogSupport.render();
    }

    private MobiLinkSubscriptionBO _subscriptionBO;
    private MobiLinkSubscription _subscription;
    /**
     * Shared by all three pages: it supplies the connection and options panels and the values the
     * connection page writes back.
     */
    private MobiLinkSettingsEditor _settingsEditor;

    /**
     * Kept in a field because it is registered as the editor's listener and must be unregistered
     * in releaseResources.
     */
    private MobiLinkSubscriptionPropConnectionPage _propertiesConnectionPage;

    private MobiLinkSubscriptionProperties( final SCDialogSupport dialogSupport,
            final MobiLinkSubscriptionBO subBO ) {
        // The array has exactly three slots, filled below at indexes 0 to 2.
        super( dialogSupport, new SCPageController[3] );

        // These fields must be set before the pages are built. The inner page constructors read
        // _settingsEditor, and the general page's _init reads _subscriptionBO and _subscription.
        _subscriptionBO = subBO;
        _subscription = subBO.getSubscription();
        _settingsEditor = new MobiLinkSettingsEditor( _subscription );

        _pageControllers[0] = new MobiLinkSubscriptionPropGeneralPage(
                dialogSupport );

        _propertiesConnectionPage =
                new MobiLinkSubscriptionPropConnectionPage( dialogSupport );
        _pageControllers[1] = _propertiesConnectionPage;

        _pageControllers[2] = new MobiLinkSubscriptionPropOptionsPage(
                dialogSupport );

        // The edit is opened before render shows the dialog, so that doModify or cancelModify has
        // an edit to close. The listener is added only after the connection page exists.
        _subscription.beginModify();
        _settingsEditor.addSettingsChangeListener( _propertiesConnectionPage );
    }


    /**
     * Commits the pending edit, and when doModify returns true every view showing the subscription
     * is redisplayed. The modified flag is cleared whether or not anything changed. An SAException
     * is shown over this dialog with the modify-failed text, and false is returned.
     */
    public boolean deploy() {
        try {

            if(_subscription.doModify()) {
                _subscriptionBO.getSubscriptionSetBO().redisplayInAll(
                        _subscription );
            }

            clearModified();
            return true;

        }
        catch( SAException se ) {
            Support.showSAException( getJDialog(), se,
                    Support.getString( "MLSUB_ERRM_MODIFY_FAILED" ) ); //NOI18N
            return false;
        }
    }

    /**
     * Discards the pending edit and always returns true.
     */
    public boolean cancel() {
        _subscription.cancelModify();
        return true;
    }

    /**
     * Unregisters the connection page before destroying the editor, then drops references and
     * calls the base release last.
     */
    public void releaseResources() {

        _settingsEditor.removeSettingsChangeListener( _propertiesConnectionPage );
        _settingsEditor.destroy();

        _subscriptionBO = null;
        _subscription = null;
        _settingsEditor = null;
        _propertiesConnectionPage = null;

        super.releaseResources();
    }


    /**
     * Read-only summary page whose values are read once in _init at construction; nothing here
     * refreshes them while the dialog is open.
     */
    private class MobiLinkSubscriptionPropGeneralPage extends SQLAnyBasePropertiesPageController {

        private SybLabel subscriptionNameLabel;
        private SybLabel publicationLabel;
        private SybLabel mobiLinkUserLabel;
        private SybLabel lastDownloadTimeLabel;
        private SybLabel lastUploadTimeLabel;
        private SybLabel generationNumberLabel;

        private SybLabel subscriptionIconLabel =
                new SybLabel( MobiLinkSubscriptionBO.ICON_MLSUB_L );

        private SybLabel typeLabel;
        private SybLabel typeTextLabel;

        private SybLabel publicationTextLabel;
        private SybLabel mobiLinkUserTextLabel;
        private SybLabel lastDownloadTimeTextLabel;
        private SybLabel lastUploadTimeTextLabel;
        private SybLabel generationNumberTextLabel;


        private MobiLinkSubscriptionPropGeneralPage(
                final SCDialogSupport dialogSupport ) {
            super( dialogSupport, Support.getString( "TABP_GENERAL" ) ); //NOI18N

            subscriptionNameLabel = new SybLabel();

            // Each row puts a caption in column 0 and its value in column 1; incrementing row
            // after each pair stacks them top to bottom.
            int row = 0;

            _panel.add( subscriptionIconLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( subscriptionNameLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            // Passing 0 where other rows pass a width of 1 equals GridBagConstraints.REMAINDER, so
            // the separator spans every column.
            _panel.add( new JSeparator(), 0, row, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            typeTextLabel = new SybLabel( Support.getString( "LABC_TYPE" ) ); //NOI18N
            typeLabel = new SybLabel(
                    Support.getString( "LABL_SYNCHRONIZATION_SUBSCRIPTION" ) ); //NOI18N

            _panel.add( typeTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( typeLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            publicationTextLabel = new SybLabel( Support.getString( "LABC_PUBLICATION" ) ); //NOI18N
            publicationLabel = new SybLabel();

            _panel.add( publicationTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( publicationLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            mobiLinkUserTextLabel = new SybLabel( Support.getString( "LABC_SUBSCRIBER" ) ); //NOI18N
            mobiLinkUserLabel = new SybLabel();

            _panel.add( mobiLinkUserTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( mobiLinkUserLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            _panel.add( new JSeparator(), 0, row, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            lastDownloadTimeTextLabel = new SybLabel( Support.getString( "LABC_LAST_DOWNLOAD_TIME" ) ); //NOI18N
            lastDownloadTimeLabel = new SybLabel();

            _panel.add( lastDownloadTimeTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( lastDownloadTimeLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            lastUploadTimeTextLabel = new SybLabel( Support.getString( "LABC_LAST_UPLOAD_TIME" ) ); //NOI18N
            lastUploadTimeLabel = new SybLabel();

            _panel.add( lastUploadTimeTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( lastUploadTimeLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            generationNumberTextLabel = new SybLabel( Support.getString( "LABC_GENERATION_NUMBER" ) ); //NOI18N
            generationNumberLabel = new SybLabel();

            _panel.add( generationNumberTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( generationNumberLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0 );

            row++;

            // Glue weighted 1.0 both ways takes all spare space, keeping the rows at the top when
            // the resizable dialog grows.
            _panel.add( Box.createGlue(), 0, row, 0, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _init();
        }

        private void _init() {
            // Times go through the item's getDisplayTimestamp, so null or sentinel times show
            // blank here just as in the list columns.
            subscriptionNameLabel.setText( _subscriptionBO.getDisplayName() );
            publicationLabel.setText( PublicationBO.getDisplayName(
                    _subscription.getPublicationName(),
                    _subscription.getPublicationOwner() ) );
            mobiLinkUserLabel.setText( _subscription.getUserName() );
            lastDownloadTimeLabel.setText( _subscriptionBO.getDisplayTimestamp(
                    _subscription.getLastDownloadTime() ) );
            lastUploadTimeLabel.setText( _subscriptionBO.getDisplayTimestamp(
                    _subscription.getLastUploadTime() ) );
            generationNumberLabel.setText( _subscription.getGenerationNumber() );
        }

        /**
         * Each time this page becomes active, the shared editor gets the dialog window as its
         * parent; no other page does this.
         */
        public boolean onSetActive() {

            _settingsEditor.setParentWindow( getJDialog() );

            return super.onSetActive();
        }

        public void showHelp( final boolean modal ) {
            Support.showHelpIndex( "HELP_SA_MLSUB_PROP_GENERAL", //NOI18N
                    _dialogSupport, modal );
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * Hosts the editor's connection panel and receives the editor's change events.
     */
    private class MobiLinkSubscriptionPropConnectionPage extends SQLAnyBasePropertiesPageController
            implements MobiLinkSettingsChangeListener {

        private SQLAnyGridBagPanel _connectionPage;

        private MobiLinkSubscriptionPropConnectionPage(
                final SCDialogSupport dialogSupport ) {
            super( dialogSupport, Support.getString( "TABP_CONNECTION" ) ); //NOI18N

            _connectionPage = _settingsEditor.getConnectionPage();

            // Placed at the origin with both spans 0 and weights of 1.0, so the embedded panel
            // fills the page.
            _panel.add( _connectionPage, 0, 0, 0, 0, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
        }

        /**
         * Copies server connection type, connection parameters and options from the editor into
         * the subscription under the open edit, and always returns true. Options are written here
         * because the options page defines no deploy.
         */
        public boolean deploy() {

            _subscription.setServerConnType( _settingsEditor.getServerConnType() );
            _subscription.setServerConnect( _settingsEditor.getServerConnect() );
            _subscription.setOptions( _settingsEditor.getOptions() );

            return true;
        }

        public void showHelp( final boolean modal ) {
            Support.showHelpIndex( "HELP_SA_MLSUB_PROP_CONNECTION", //NOI18N
                    _dialogSupport, modal );
        }

        /**
         * Any editor change marks this page modified, whatever the event carries.
         */
        public void valueChanged( final MobiLinkSettingsChangeEvent event ) {
            setModified( true );
        }
    }

    /**
     * Hosts the editor's options panel; it defines no deploy, so it writes nothing to the
     * subscription itself.
     */
    private class MobiLinkSubscriptionPropOptionsPage extends SQLAnyBasePropertiesPageController {

        private SQLAnyGridBagPanel _optionsPage;

        private MobiLinkSubscriptionPropOptionsPage(
                final SCDialogSupport dialogSupport ) {
            super( dialogSupport, Support.getString( "TABP_EXTENDED_OPTIONS" ) ); //NOI18N

            _optionsPage = _settingsEditor.getOptionsPage();

            _panel.add( _optionsPage, 0, 0, 0, 0, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
        }

        public void showHelp( final boolean modal ) {
            Support.showHelpIndex( "HELP_SA_MLSUB_PROP_OPTIONS", //NOI18N
                    _dialogSupport, modal );
        }
    }
}
