/*
 * Runs a modal wizard that creates a MobiLink subscription, which links one publication to one
 * MobiLink user. showDialog first checks that the database has at least one publication and at
 * least one MobiLink user, then builds the wizard and renders it. The subscription set's type
 * decides which side is already fixed: with type 0 the publication comes from the set and the page
 * lists MobiLink users, and with type 1 the user comes from the set and the page lists
 * publications. The page's verify rejects a name already in the set. The page's deploy copies the
 * chosen names into the shared _subscription, and the wizard's own deploy creates that object in
 * the database and adds it to the set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkSubscription;
import com.sybase.asa.MobiLinkUser;
import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class MobiLinkSubscriptionWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Header icon handed to the single page's constructor.
     */
    private static final Icon ICON_MLSUB_WIZ = SQLAnyImageLoader.getImageIcon("mlsubwiz",
            1005);

    /**
     * Set that receives the new subscription and is searched by display name for duplicates in
     * verify.
     */
    private MobiLinkSubscriptionSetBO _subscriptionSetBO;

    /**
     * Copied from the set; case 0 and case 1 in the page decide which table is shown and which
     * side of the subscription is already known.
     */
    private byte _type;

    private DatabaseBO _databaseBO;

    private Database _database;

    /**
     * Starts empty in the constructor, gets its publication and user names in the page's deploy,
     * and is created in the database by the wizard's deploy.
     */
    private MobiLinkSubscription _subscription;

    /**
     * Known from the start for type 0; for type 1 it is filled from the selected row in the page's
     * deploy.
     */
    private Publication _publication;

    /**
     * Known from the start for type 1; for type 0 it is filled from the selected row in the page's
     * deploy.
     */
    private MobiLinkUser _mobiLinkUser;

    /**
     * Returns false without opening a dialog when either list is empty or a count cannot be read,
     * since a subscription needs both a publication and a user; otherwise it returns the result of
     * render.
     */
    static boolean showDialog(Window window, MobiLinkSubscriptionSetBO subscriptionSetBO) {
        DatabaseBO databaseBO = subscriptionSetBO.getDatabaseBO();

        try {
            // Each count is checked in its own try, so a lookup failure is reported in the parent
            // window and stops the wizard before anything is built.
            if (databaseBO.getPublicationSetBO().getItemCount() == 0) {
                Support.showError(window, Support.getString("MLSUB_ERRM_NO_PUBLICATIONS"));
                return false;
            }
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }

        try {
            if (databaseBO.getMobiLinkUserSetBO().getItemCount() == 0) {
                Support.showError(window, Support.getString("MLSUB_ERRM_NO_MOBILINK_USERS"));
                return false;
            }
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        MobiLinkSubscriptionWizard wizard;

        try {
            wizard = new MobiLinkSubscriptionWizard(dialogSupport, subscriptionSetBO);
            // The controller is attached before the title and buttons are set and before render is
            // called.
            dialogSupport.setDialogController(wizard);
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(window, ex);
            return false;
        }

        dialogSupport.setTitle(Support.getString("MLSUB_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Fields are assigned before the page is built, because the page constructor runs _init, which
     * reads _type, _subscriptionSetBO and _databaseBO through the outer instance.
     */
    private MobiLinkSubscriptionWizard(SCDialogSupport dialogSupport,
            MobiLinkSubscriptionSetBO subscriptionSetBO) throws SQLAnyException
    {
        // One page slot, filled by the last statement of this constructor.
        super(dialogSupport, new SCPageController[1]);

        _subscriptionSetBO = subscriptionSetBO;
        _type = subscriptionSetBO.getType();
        _databaseBO = subscriptionSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _subscription = new MobiLinkSubscription(_database);
        _pageControllers[0] = new MobiLinkSubscriptionWizPublicationPage(dialogSupport);
    }

    /**
     * If create throws, addToAll is skipped, so the set only ever gains subscriptions that were
     * created; the error is shown over the wizard's dialog and false is returned.
     */
    public boolean deploy() {
        try {
            _subscription.create();
            _subscriptionSetBO.addToAll(_subscription);
        } catch (SAException ex) {
            Support.showSAException(getJDialog(), ex, Support
                    .getString("MLSUB_ERRM_CREATE_FAILED"));
            return false;
        }

        return true;
    }

    /**
     * Clears the references to the business objects and the subscription, then lets the base class
     * release its own resources.
     */
    public void releaseResources() {
        _subscriptionSetBO = null;
        _databaseBO = null;
        _database = null;
        _subscription = null;
        _publication = null;
        _mobiLinkUser = null;
        super.releaseResources();
    }

    /**
     * One wizard page holding both a publication table and a MobiLink user table; _init hides
     * whichever side the set already fixes, so the user picks only the other side.
     */
    private class MobiLinkSubscriptionWizPublicationPage extends SQLAnyBaseWizardPageController
            implements ListSelectionListener
    {

        private SybLabel publicationTextLabel;

        private SQLAnyTable publicationTable;

        private SybLabel mobiLinkUserTextLabel;

        private SQLAnyTable mobiLinkUserTable;

        private SybLabel finishTextLabel;

        private MobiLinkSubscriptionWizPublicationPage(SCDialogSupport dialogSupport)
                throws SQLAnyException
        {
            super(dialogSupport, ICON_MLSUB_WIZ, Support
                    .getString("MLSUB_WIZ_WIZT_PUBLICATION"), Support
                    .getString("MLSUB_WIZ_WIZD_PUBLICATION"), 16777280);

            // Column 0 holds icon-text user data that carries the PublicationBO, which deploy
            // reads back; verify reads the name and owner as text from columns 0 and 1.
            publicationTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support
                            .getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support
                            .getString("TBLH_OWNER_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support
                            .getString("TBLH_COMMENT_TTIP"))

            });
            // Single selection, so getSelectedRow names exactly one publication.
            publicationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            publicationTable.getScrollPane().setPreferredSize(new Dimension(500, 150));
            publicationTextLabel = new SybLabel(Support.getString("MLSUB_WIZ_QUEM_PUBLICATION"));
            publicationTextLabel.setLabelFor(publicationTable);
            // Grid rows 2 to 6 stack label, table, label, table and the finish text; each table
            // has a vertical weight of 0.5, so the two share any extra height.
            _panel.add(publicationTextLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _panel.add(publicationTable.getScrollPane(), 1, 3, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Column 0 carries the MobiLinkUserBO, which deploy reads back; verify reads only the
            // name text from column 0.
            mobiLinkUserTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support
                            .getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_PROTOCOL"),
                            Support.getString("TBLH_PROTOCOL_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_CONNECTION_PARAMETERS"),
                            Support.getString("TBLH_CONNECTION_PARAMETERS_TTIP")) });
            mobiLinkUserTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            mobiLinkUserTable.getScrollPane().setPreferredSize(new Dimension(500, 150));
            mobiLinkUserTextLabel = new SybLabel(Support
                    .getString("MLSUB_WIZ_QUEM_MOBILINK_USER"));
            mobiLinkUserTextLabel.setLabelFor(mobiLinkUserTable);
            _panel.add(mobiLinkUserTextLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);
            _panel.add(mobiLinkUserTable.getScrollPane(), 1, 5, GridBagConstraints.REMAINDER, 1,
                    1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            finishTextLabel = new SybLabel(Support.getString("MLSUB_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 6, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                    0, 0);

            // Runs last because it hides components and fills rows, so every label and table must
            // already exist.
            _init();
        }

        private void _init() throws SQLAnyException {
            Iterator itemIterator;

            switch (_type) {
            case 0: {
                // Subscriptions of a publication: the user picks a MobiLink user
                _publication = _subscriptionSetBO.getPublicationBO().getPublication();
                publicationTextLabel.setVisible(false);
                publicationTable.getScrollPane().setVisible(false);
                // For type 0 the publication is fixed, so only MobiLink users are listed, one row
                // per user with its protocol in display form and its connection string.
                itemIterator = _databaseBO.getMobiLinkUserSetBO().getItems(1);

                while (itemIterator.hasNext()) {
                    MobiLinkUserBO mobiLinkUserBO = (MobiLinkUserBO) itemIterator.next();
                    MobiLinkUser mobiLinkUser = mobiLinkUserBO.getMobiLinkUser();
                    mobiLinkUserTable
                            .addRow(new Object[] {
                                    new SQLAnyIconTextUserData(mobiLinkUserBO.getImage(),
                                            mobiLinkUser.getName(), mobiLinkUserBO),
                                    MobiLinkSubscriptionBO.getDisplayServerConnType(mobiLinkUser
                                            .getServerConnType()), mobiLinkUser.getServerConnect() });
                }

                break;
            }
            case 1: {
                // Subscriptions of a MobiLink user: the user picks a publication
                _mobiLinkUser = _subscriptionSetBO.getMobiLinkUserBO().getMobiLinkUser();
                mobiLinkUserTextLabel.setVisible(false);
                mobiLinkUserTable.getScrollPane().setVisible(false);
                // For type 1 the user is fixed, so every publication is listed with its owner and
                // its comment, with whitespace compressed to fit one cell.
                itemIterator = _databaseBO.getPublicationSetBO().getItems(1);

                while (itemIterator.hasNext()) {
                    PublicationBO publicationBO = (PublicationBO) itemIterator.next();
                    Publication publication = publicationBO.getPublication();
                    publicationTable.addRow(new Object[] {
                            new SQLAnyIconTextUserData(publicationBO.getImage(), publication
                                    .getName(), publicationBO), publication.getOwner(),
                            SQLAnyUtils.compressWhitespace(publication.getComment()) });
                }

                break;
            }
            }

            // Both tables get the listener, including the hidden one.
            publicationTable.addListSelectionListener(this);
            mobiLinkUserTable.addListSelectionListener(this);
        }

        /**
         * The proceed buttons are enabled only while the visible table has a selected row;
         * getSelectedRow returns -1 when nothing is selected.
         */
        public void enableComponents() {
            switch (_type) {
            case 0:
                setProceedButtonsEnabled(mobiLinkUserTable.getSelectedRow() != -1);
                break;
            case 1:
                setProceedButtonsEnabled(publicationTable.getSelectedRow() != -1);
                break;
            }
        }

        /**
         * Builds the subscription's display name from publication name, owner and user name, and
         * looks it up in the set; if it already exists, an error is shown, focus returns to the
         * table and the page is not accepted. Lookup errors also return false.
         */
        public boolean verify() {
            int selectedRow;
            String subscriptionName;

            switch (_type) {
            case 0:
                try {
                    // enableComponents keeps proceed disabled until a row is selected, so this row
                    // is expected to be a real one.
                    selectedRow = mobiLinkUserTable.getSelectedRow();
                    // The publication is fixed, so the only input from the table is the user name
                    // in column 0.
                    subscriptionName = MobiLinkSubscriptionBO.getDisplayName(_publication.getName(),
                            _publication.getOwner(), mobiLinkUserTable.getTextAt(selectedRow, 0));

                    if (_subscriptionSetBO.getItem(subscriptionName) != null) {
                        Support.showError(getJDialog(), Support
                                .getString("MLSUB_ERRM_SUBSCRIPTION_EXISTS"));
                        mobiLinkUserTable.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException ex) {
                    Support.showSQLAnyException(getJDialog(), ex);
                    return false;
                }

                break;
            case 1:
                try {
                    selectedRow = publicationTable.getSelectedRow();
                    // The user is fixed; the publication name and owner come from columns 0 and 1
                    // of the selected row.
                    subscriptionName = MobiLinkSubscriptionBO.getDisplayName(publicationTable
                            .getTextAt(selectedRow, 0), publicationTable.getTextAt(selectedRow, 1),
                            _mobiLinkUser.getName());

                    if (_subscriptionSetBO.getItem(subscriptionName) != null) {
                        Support.showError(getJDialog(), Support
                                .getString("MLSUB_ERRM_SUBSCRIPTION_EXISTS"));
                        publicationTable.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException ex) {
                    Support.showSQLAnyException(getJDialog(), ex);
                    return false;
                }

                break;
            }

            return true;
        }

        /**
         * Fills in the side that was not fixed by taking the BO stored in column 0 of the selected
         * row. After that, both _publication and _mobiLinkUser are set and their names are copied
         * into _subscription. It always returns true; the database work happens in the wizard's
         * deploy.
         */
        public boolean deploy() {
            MobiLinkUserBO mobiLinkUserBO;
            PublicationBO publicationBO;
            int selectedRow;

            switch (_type) {
            case 0:
                selectedRow = mobiLinkUserTable.getSelectedRow();
                mobiLinkUserBO = (MobiLinkUserBO) mobiLinkUserTable.getUserDataAt(selectedRow, 0);
                _mobiLinkUser = mobiLinkUserBO.getMobiLinkUser();
                break;
            case 1:
                selectedRow = publicationTable.getSelectedRow();
                publicationBO = (PublicationBO) publicationTable.getUserDataAt(selectedRow, 0);
                _publication = publicationBO.getPublication();
                break;
            }

            _subscription.setPublicationName(_publication.getName());
            _subscription.setPublicationOwner(_publication.getOwner());
            _subscription.setUserName(_mobiLinkUser.getName());
            return true;
        }

        public void releaseResources() {
            // Detaches this page from both tables before the base class releases its resources.
            publicationTable.removeListSelectionListener(this);
            mobiLinkUserTable.removeListSelectionListener(this);
            super.releaseResources();
        }

        /**
         * Any selection change in either table re-runs enableComponents, so the proceed buttons
         * follow the current selection.
         */
        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }
    }
}
