package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLRemoteSubscription;
import com.sybase.asa.User;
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
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SQLRemoteSubscriptionWizard extends SQLAnyBaseWizardDialogController {

    // Standard Constants
    // -----------------------------------------------------------------------------------

    /**
     * Icon for the SQL Remote Subscription Wizard.
     */
    private final static Icon ICON_SRSUB_WIZ = SQLAnyImageLoader.getImageIcon("srsubwiz", 1005); //$NON-NLS-1$

    // Class Methods
    // ---------------------------------------------------------------------------------

    /**
     * Displays a modal dialog for creating a SQL Remote Subscription and returns
     * whether user interaction with the dialog resulted in a SQL Remote subscription
     * being created (i.e. the <b>Finish</b> button was pressed).
     * 
     * @param owner
     *        owning window of the dialog
     * @param bo
     *        for the parent SQL Remote Subscription BO item
     * 
     * @return true on success, false on failure
     */
    static boolean showDialog(Window owner, SQLRemoteSubscriptionSetBO bo) {
        DatabaseBO dbBO = bo.getDatabaseBO();

        // A subscription links a publication to a remote user. If either set is empty, an error is
        // shown and false is returned before any dialog is built.
        try {
            // a subscription needs at least one publication
            if (dbBO.getPublicationSetBO().getItemCount() == 0) {
                Support.showError(owner, Support.getString("SRSUB_ERRM_NO_PUBLICATIONS")); //$NON-NLS-1$
                return false;
            }
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(owner, e);
            return false;
        }

        // This check has its own try block, so a failure loading either set is reported on its
        // own.
        try {
            if (dbBO.getSQLRemoteUserSetBO().getItemCount() == 0) {
                Support.showError(owner, Support.getString("SRSUB_ERRM_NO_SQL_REMOTE_USERS")); //$NON-NLS-1$
                return false;
            }
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(owner, e);
            return false;
        }

        SCDialogSupport dialog = Support.createDialogSupport(owner);

        // A load failure while the page is being built, including the wrapped one from _init, ends
        // the wizard here with false.
        try {
            dialog.setDialogController(new SQLRemoteSubscriptionWizard(dialog, bo));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(owner, e);
            return false;
        }

        dialog.setTitle(Support.getString("SRSUB_WIZ_WINT")); //$NON-NLS-1$
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setHelpButton(false);
        dialog.setModal(true);

        // render shows the modal dialog and returns its outcome, which becomes this method's
        // result.
        return dialog.render();
    }

    // SQLRemoteSubscriptionWizard Instance Variables
    // ----------------------------------------------------------------------------------

    private SQLRemoteSubscriptionSetBO _subscriptionSetBO; // the
                                                           // parent
                                                           // SQL
                                                           // Remote
                                                           // Subscription
                                                           // BO
                                                           // item

    private byte _type; // type of the parent SQL Remote Subscription
                        // Set BO

    private DatabaseBO _databaseBO; // for the database

    private Database _database; // database for the SQL Remote
                                // Subscription

    private SQLRemoteSubscription _subscription; // SQL Remote
                                                 // subscription

    private Publication _publication; // Publication for the SQL
                                      // Remote subscription

    private boolean _publicationRequiresSubscriptionValue; // whether
                                                           // Publication
                                                           // for
                                                           // the
                                                           // SQL
                                                           // Remote
                                                           // subscription
                                                           // requires
                                                           // a
                                                           // subscription
                                                           // value

    private User _sqlRemoteUser; // SQL Remote User for the SQL Remote
                                 // subscription

    // SQLRemoteSubscriptionWizard Constructors
    // ---------------------------------------------------------------------------------

    /**
     * Creates a wizard for creating a SQL Remote Subscription
     * 
     * @param dialog
     *        handler for the wizard
     * @param bo
     *        for the parent SQL Remote Subscription BO item
     */
    private SQLRemoteSubscriptionWizard(SCDialogSupport dialog, SQLRemoteSubscriptionSetBO bo)
            throws SQLAnyException {
        // The wizard has a single page; its controller is stored in slot 0 of this array below.
        super(dialog, new SCPageController[1]);

        // initialize the instance variables
        _subscriptionSetBO = bo;

        // The set type decides which half of the subscription is fixed. Type 0 is a set under a
        // publication, so only the user is chosen. Type 1 is a set under a user, so only the
        // publication is chosen.
        _type = bo.getType();

        _databaseBO = bo.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        // The subscription starts empty; the page's deploy fills in its fields before it is
        // created.
        _subscription = new SQLRemoteSubscription(_database);

        // create the desired pages
        _pageControllers[0] = new SQLRemoteSubscriptionWizPublicationPage(dialog);
    }

    // SCDialogController Implementation
    // -----------------------------------------------------------------------------

    /*
     * Creates the SQL Remote Subscription and adds it to the set.
     */
    public boolean deploy() {
        try {
            // The subscription is created from the publication, owner, user and value that the
            // page's deploy copied into it. It is added to the set only after create succeeds, so
            // a failed create leaves the set unchanged.
            _subscription.create();

            // add the newly-created SQL Remote Subscription to the set
            _subscriptionSetBO.addToAll(_subscription);
        } catch (SAException e) {
            Support.showSAException(getJDialog(), e, Support.getString("SRSUB_ERRM_CREATE_FAILED")); //$NON-NLS-1$
            // Returning false reports the failure to the dialog; the error message has already
            // been shown.
            return false;
        }

        return true;
    }

    /*
     * Releases the references held by the wizard.
     */
    public void releaseResources() {
        // These references are cleared so that business objects and database objects are not kept
        // alive through the dialog controller.
        _subscriptionSetBO = null;
        _databaseBO = null;
        _database = null;
        _subscription = null;
        _publication = null;
        _sqlRemoteUser = null;

        super.releaseResources();
    }

    // Inner Classes
    // -------------------------------------------------------------------------------------------

    /**
     * SQL Remote Subscription wizard page handling Publications and SQL Remote Users.
     */
    private class SQLRemoteSubscriptionWizPublicationPage extends SQLAnyBaseWizardPageController
            implements ListSelectionListener, DocumentListener {

        // SQLRemoteSubscriptionWizPublicationPage Instance Variables
        // ------------------------------------------------------------------------

        private SybLabel publicationTextLabel;
        /**
         * One table is hidden depending on the set type, but both are always built. This keeps the
         * layout and the listener code the same for both types.
         */
        private SQLAnyTable publicationTable;

        private SybLabel sqlRemoteUserTextLabel;
        private SQLAnyTable sqlRemoteUserTable;

        private SybLabel subscriptionValueTextLabel;
        private SQLAnyTextField subscriptionValueTextField;

        private SybLabel finishTextLabel;

        // SQLRemoteSubscriptionWizPublicationPage Constructors
        // --------------------------------------------------------------------

        /**
         * Creates the SQL Remote Subscription wizard page.
         * 
         * @param dialog
         *        handler for the wizard
         */
        private SQLRemoteSubscriptionWizPublicationPage(SCDialogSupport dialog)
                throws SQLAnyException {
            super(dialog, ICON_SRSUB_WIZ, Support.getString("SRSUB_WIZ_WIZT_PUBLICATION"), Support.getString("SRSUB_WIZ_WIZD_PUBLICATION"), //$NON-NLS-1$ //$NON-NLS-2$
                    16777280);

            // layout the page
            publicationTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
                    });
            publicationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // The two tables share weighty 0.5 below, so they split extra vertical space evenly
            // when the dialog is resized.
            publicationTable.getScrollPane().setPreferredSize(new Dimension(500, 150));
            publicationTextLabel = new SybLabel(Support.getString("SRSUB_WIZ_QUEM_PUBLICATION")); //$NON-NLS-1$
            publicationTextLabel.setLabelFor(publicationTable);
            // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each label and table spans the
            // rest of its row.
            _panel.add(publicationTextLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(publicationTable.getScrollPane(), 1, 3, 0, 1, 1, 0.5,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS,
                    0, 0);

            sqlRemoteUserTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
                    });
            sqlRemoteUserTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            sqlRemoteUserTable.getScrollPane().setPreferredSize(new Dimension(500, 150));
            sqlRemoteUserTextLabel = new SybLabel(Support.getString("SRSUB_WIZ_QUEM_SQL_REMOTE_USER")); //$NON-NLS-1$
            sqlRemoteUserTextLabel.setLabelFor(sqlRemoteUserTable);
            _panel.add(sqlRemoteUserTextLabel, 1, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(sqlRemoteUserTable.getScrollPane(), 1, 5, 0, 1, 1, 0.5,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS,
                    0, 0);

            subscriptionValueTextField = new SQLAnyTextField();
            subscriptionValueTextLabel = new SybLabel(Support.getString("SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE")); //$NON-NLS-1$
            subscriptionValueTextLabel.setLabelFor(subscriptionValueTextField);
            // Only this label takes a single cell, so the value field can sit beside it on row 6
            // and fill the rest of the row.
            _panel.add(subscriptionValueTextLabel, 1, 6, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(subscriptionValueTextField, 2, 6, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            finishTextLabel = new SybLabel(Support.getString("SRSUB_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(finishTextLabel, 1, 7, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // initialize the page
            _init();
        }

        // SQLRemoteSubscriptionWizPublicationPage Helper Methods
        // -----------------------------------------------------------------------

        /**
         * Initializes the wizard page.
         */
        private void _init() throws SQLAnyException {
            // add a row for each item from the set and perform the work
            // needed for the parent set's type
            switch (_type) {
            // Type 0: the publication comes from the parent set, so its table is hidden. Whether
            // it needs a subscription value is read once here and reused by enableComponents,
            // verify and deploy.
            case 0:
                try {
                    _publication = _subscriptionSetBO.getPublicationBO().getPublication();
                    _publicationRequiresSubscriptionValue = _publication
                            .getRequiresSubscriptionValue();

                    // initialize UI components
                    publicationTextLabel.setVisible(false);
                    publicationTable.getScrollPane().setVisible(false);

                    Iterator iter;
                    UserBO bo;
                    User user;

                    // get the iterator over all the items
                    iter = _databaseBO.getSQLRemoteUserSetBO().getItems(1);

                    // populate the table
                    while (iter.hasNext()) {
                        bo = (UserBO) iter.next();
                        user = bo.getUser();

                        // The BO is stored as user data in column 0, so deploy can get the User
                        // back from the selected row. The comment's whitespace is compressed to
                        // keep it on one line in the cell.
                        sqlRemoteUserTable.addRow(new Object[] {
                                new SQLAnyIconTextUserData(bo.getImage(), user.getName(), bo),
                                SQLAnyUtils.compressWhitespace(user.getComment()) });
                    }
                } catch (SAException e) {
                    // This wraps the failure in a SQLAnyException. The constructor passes it on to
                    // showDialog, which reports it and returns false without showing the dialog.
                    throw new SQLAnyException(Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED"), e); //$NON-NLS-1$
                }

                break;
            // Type 1: the remote user comes from the parent set, so the user table is hidden.
            // Whether a subscription value is needed depends on the publication, which is only
            // known once a row is selected.
            case 1:
                _sqlRemoteUser = _subscriptionSetBO.getUserBO().getUser();

                // initialize UI components
                sqlRemoteUserTextLabel.setVisible(false);
                sqlRemoteUserTable.getScrollPane().setVisible(false);

                PublicationBO bo;
                Publication publication;

                // get the iterator over all the items
                Iterator iter = _databaseBO.getPublicationSetBO().getItems(1);

                // populate the table
                while (iter.hasNext()) {
                    bo = (PublicationBO) iter.next();
                    publication = bo.getPublication();

                    // Column 0 holds the PublicationBO, which enableComponents, verify and deploy
                    // read back by row.
                    publicationTable.addRow(new Object[] {
                            new SQLAnyIconTextUserData(bo.getImage(), publication.getName(), bo),
                            publication.getOwner(),
                            SQLAnyUtils.compressWhitespace(publication.getComment()) });
                }

                break;
            }

            // The listeners are registered last, after the fields that enableComponents reads have
            // been set and the tables are filled.
            publicationTable.addListSelectionListener(this);
            subscriptionValueTextField.getDocument().addDocumentListener(this);
            sqlRemoteUserTable.addListSelectionListener(this);
        }

        /*
         * Enables the page's components according to the current selection.
         */
        public void enableComponents() {
            switch (_type) {
            case 0:
                // enable/disable Subscription Value appropriately
                subscriptionValueTextLabel.setEnabled(_publicationRequiresSubscriptionValue);
                subscriptionValueTextField.setEnabled(_publicationRequiresSubscriptionValue);

                // don't let user proceed or finish without selecting a SQL
                // Remote User and, if applicable, a Subscription Value
                setProceedButtonsEnabled((sqlRemoteUserTable.getSelectedRow() != -1)
                        && (!_publicationRequiresSubscriptionValue || (subscriptionValueTextField
                                .getText().trim().length() > 0)));

                break;
            case 1:
                // Here the requirement is read again from the selected row on every change,
                // because the chosen publication can change at any time.
                int row = publicationTable.getSelectedRow();

                if (row != -1) {
                    try {
                        boolean requiresSubscriptionValue = ((PublicationBO) publicationTable
                                .getUserDataAt(row, 0)).getPublication()
                                .getRequiresSubscriptionValue();

                        // enable/disable Subscription Value appropriately
                        subscriptionValueTextLabel.setEnabled(requiresSubscriptionValue);
                        subscriptionValueTextField.setEnabled(requiresSubscriptionValue);

                        // don't let user proceed or finish without
                        // specifying a Subscription Value
                        setProceedButtonsEnabled(!requiresSubscriptionValue
                                || (subscriptionValueTextField.getText().trim().length() > 0));
                    } catch (SAException e) {
                        Support.showSAException(getJDialog(), e,
                                Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED")); //$NON-NLS-1$

                        // don't let user proceed
                        subscriptionValueTextLabel.setEnabled(false);
                        subscriptionValueTextField.setEnabled(false);

                        setProceedButtonsEnabled(false);
                    }
                } else {
                    // don't let user proceed without selecting a Publication
                    subscriptionValueTextLabel.setEnabled(false);
                    // With no publication selected, no value can be required yet, so the field
                    // stays disabled until one is picked.
                    subscriptionValueTextField.setEnabled(false);

                    setProceedButtonsEnabled(false);
                }

                break;
            }
        }

        /*
         * Checks that no subscription with the same name already exists.
         */
        public boolean verify() {
            Publication publication;
            String name;
            String owner;
            String user;
            String subscriptionValue;
            int row;

            switch (_type) {
            case 0:
                try {
                    user = sqlRemoteUserTable.getTextAt(sqlRemoteUserTable.getSelectedRow(), 0);

                    // A value typed while the field is disabled is ignored: the name is built with
                    // null when the publication needs no value. deploy does the same.
                    if (_publicationRequiresSubscriptionValue) {
                        subscriptionValue = subscriptionValueTextField.getText().trim();
                    } else {
                        subscriptionValue = null;
                    }

                    // The candidate is keyed by the name built from publication name, owner, user
                    // and value. An existing item under that name means the same subscription
                    // already exists, so the page is not left.
                    name = SQLRemoteSubscriptionBO.getDisplayName(_publication.getName(),
                            _publication.getOwner(), user, subscriptionValue);

                    // don't allow a SQL Remote Subscription with the same name
                    // to be created
                    if (_subscriptionSetBO.getItem(name) != null) {
                        Support.showError(getJDialog(), Support
                                .getString("SRSUB_ERRM_SUBSCRIPTION_EXISTS")); //$NON-NLS-1$
                        // Focus goes back to the list the user can change. For type 0 that is the
                        // user table, because the publication is fixed.
                        sqlRemoteUserTable.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }

                break;
            case 1:
                try {
                    // The selected row is never -1 here, because enableComponents enables
                    // proceeding only when a publication row is selected.
                    row = publicationTable.getSelectedRow();
                    publication = ((PublicationBO) publicationTable.getUserDataAt(row, 0))
                            .getPublication();
                    name = publication.getName();
                    owner = publication.getOwner();

                    if (publication.getRequiresSubscriptionValue()) {
                        subscriptionValue = subscriptionValueTextField.getText().trim();
                    } else {
                        subscriptionValue = null;
                    }

                    name = SQLRemoteSubscriptionBO.getDisplayName(name, owner, _sqlRemoteUser
                            .getName(), subscriptionValue);

                    // don't allow a SQL Remote Subscription with the same name
                    // to be created
                    if (_subscriptionSetBO.getItem(name) != null) {
                        Support.showError(getJDialog(), Support
                                .getString("SRSUB_ERRM_SUBSCRIPTION_EXISTS")); //$NON-NLS-1$
                        publicationTable.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                } catch (SAException e) {
                    Support.showSAException(getJDialog(), e, Support
                            .getString("ARTICLE_ERRM_LOAD_SET_FAILED")); //$NON-NLS-1$
                    return false;
                }

                break;
            }

            return true;
        }

        /*
         * Copies the page's selections into the subscription.
         */
        public boolean deploy() {
            int row;
            String subscriptionValue = null;

            switch (_type) {
            case 0:
                // assign the currently selected SQL Remote User
                row = sqlRemoteUserTable.getSelectedRow();
                // The user table is never hidden for type 0, and proceeding requires a selection,
                // so this row is valid.
                _sqlRemoteUser = ((UserBO) sqlRemoteUserTable.getUserDataAt(row, 0)).getUser();

                // assign the specified Subscription Value, if applicable
                if (_publicationRequiresSubscriptionValue) {
                    subscriptionValue = subscriptionValueTextField.getText().trim();
                }

                break;
            case 1:
                try {
                    // assign the currently selected Publication
                    row = publicationTable.getSelectedRow();
                    _publication = ((PublicationBO) publicationTable.getUserDataAt(row, 0))
                            .getPublication();

                    // assign the specified Subscription Value, if applicable
                    if (_publication.getRequiresSubscriptionValue()) {
                        subscriptionValue = subscriptionValueTextField.getText().trim();
                    }
                } catch (SAException e) {
                    Support.showSAException(getJDialog(), e, Support
                            .getString("ARTICLE_ERRM_LOAD_SET_FAILED")); //$NON-NLS-1$
                    return false;
                }

                break;
            }

            // By this point both ends are set. One was fixed by _init from the parent set, and the
            // other was taken from the selection in the switch above. For type 0 the value stays
            // null unless the publication requires one.
            _subscription.setPublicationName(_publication.getName());
            _subscription.setPublicationOwner(_publication.getOwner());
            _subscription.setUserName(_sqlRemoteUser.getName());
            _subscription.setSubscriptionValue(subscriptionValue);

            return true;
        }

        /*
         * Removes the UI listeners and releases the page's resources.
         */
        public void releaseResources() {
            // remove UI listeners
            publicationTable.removeListSelectionListener(this);
            // These removals mirror the registrations in _init, so the components no longer refer
            // back to this page.
            subscriptionValueTextField.getDocument().removeDocumentListener(this);
            sqlRemoteUserTable.removeListSelectionListener(this);

            super.releaseResources();
        }

        // ListSelectionListener and DocumentListener implementation

        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

        /**
         * Every edit to the value text re-runs enableComponents, so the proceed buttons follow
         * whether the trimmed text is empty.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }
}
