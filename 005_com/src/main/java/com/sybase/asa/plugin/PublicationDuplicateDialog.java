/*
 * A modal dialog that copies an existing publication under a new name and owner chosen by the
 * user. showDialog creates the dialog support, builds the controller, configures the window and
 * renders it. The controller's constructor caches the publication and database taken from the BOs
 * and then builds a single page that reads those cached fields. The page shows the original name
 * and owner, pre-fills a suggested copy name and the current user as owner, and keeps OK enabled
 * only while the input is usable. When the dialog is accepted, deploy creates the copy on the
 * server, registers its BO in the database's publication set and writes it back through the
 * caller's ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Presents a dialog box, allowing the user to choose a new name and owner to
 * use in creating a copy of a publication.
 */
class PublicationDuplicateDialog extends SQLAnyBaseDialogController {

    /**
     * The publication to be duplicated.
     */
    private PublicationBO _publicationBO;

    /**
     * The publication.
     */
    private Publication _publication;

    /**
     * The database.
     */
    private DatabaseBO _databaseBO;

    /**
     * The database.
     */
    private Database _database;

    /**
     * The newly created item 
     */
    private ObjectRef _newItem;

    /**
     * Shows the dialog used to duplicate a publication.
     * 
     * @param parent
     *            parent window used for positioning this dialog
     * @param publicationBO
     *            the publication to be duplicated
     * @param newItem
     * 			  object to write back the newly created publication
     */
    static boolean showDialog(
        Window parent,
        PublicationBO publicationBO,
        DatabaseBO databaseBO,
        ObjectRef newItem) {

        // The dialog support must exist before the controller, because the controller and its page
        // are both constructed with it.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            // Building the controller also builds the page and runs its _init, and both are
            // declared to throw SQLAnyException. If that happens the dialog is never rendered.
            dialogSupport.setDialogController(
                new PublicationDuplicateDialog(
                    dialogSupport,
                    publicationBO,
                    databaseBO,
                    newItem));
        } catch (SQLAnyException exception) {
            // The error is reported against the parent window and false is returned, so the caller
            // sees the same result as a cancelled dialog.
            Support.handleSQLAnyException(parent, exception);
            return false;
        }

        // Configure the dialog.
        dialogSupport.setTitle(Support.getString("PUB_DUP_DLG_WINT"));
        // Standard buttons supply the OK button whose state the page drives through
        // setOkButtonEnabled; the help button is turned off.
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // Show the dialog.
        return dialogSupport.render();
    }

    /**
     * Creates a new <code>PublicationDuplicateDialog</code> object.
     * 
     * @param dialogSupport
     *            dialog support for this <code>DialogController</code> object
     * @param publicationBO
     *            the publication to be duplicated
     * @param databaseBO
     * 			  the databasebo the new publication gets added to 
     * @param newItem
     * 			  object to write back the newly created publication           
     */
    private PublicationDuplicateDialog(
        SCDialogSupport dialogSupport,
        PublicationBO publicationBO,
        DatabaseBO databaseBO,
        ObjectRef newItem)
        throws SQLAnyException {

        // A one-slot page array is passed up, and the constructor fills that slot after the fields
        // below are set.
        super(dialogSupport, new SCPageController[1]);

        // These fields must be assigned before the page is created, because the page constructor
        // calls _init, which reads _publication, _databaseBO and _database.
        _publicationBO = publicationBO;
        _publication = publicationBO.getPublication();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _newItem = newItem;

        // Create the page.
        _pageControllers[0] = new PublicationDuplicateDialogPage(dialogSupport);
    }

    /**
     * Releases resources held by this class.
     */
    public void releaseResources() {
        // Drops the references to the BOs and the result holder so the closed controller keeps
        // none of them alive, then lets the base class release its own resources.
        _publicationBO = null;
        _publication = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;

        super.releaseResources();
    }

    // Inner Classes

    /**
     * Contains UI and logic for the page used by this dialog.
     */
    private class PublicationDuplicateDialogPage
        extends SQLAnyBasePageController
        implements DocumentListener {

        // panels
        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SQLAnyGroupBoxGridBagPanel copyPanel;

        // components
        private SybLabel publicationIconLabel;
        /**
         * The original-name and original-owner labels only display values and are never read back.
         */
        private SybLabel originalNameTextLabel;
        private SybLabel originalNameLabel;
        private SybLabel originalOwnerTextLabel;
        private SybLabel originalOwnerLabel;
        private SybLabel copyNameTextLabel;
        /**
         * The trimmed text of this field becomes the new publication's name in deploy.
         */
        private SQLAnyTextField copyNameTextField;
        private SybLabel copyOwnerTextLabel;
        /**
         * The selected string in this combo becomes the new publication's owner in deploy.
         */
        private SQLAnyComboBox copyOwnerComboBox;

        //constructors

        private PublicationDuplicateDialogPage(SCDialogSupport dialogSupport)
            throws SQLAnyException {

            super(dialogSupport);

            // build UI
            publicationIconLabel = new SybLabel();

            // The icon sits in column 0 and the two group panels in column 1. The glue added last
            // in row 2 takes all vertical weight, so extra height collects at the bottom instead
            // of stretching the panels.
            _panel.add(
                publicationIconLabel,
                0,
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.NORTH,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));

            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();

            originalPanel.add(
                originalNameTextLabel,
                0,
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);

            originalPanel.add(
                originalNameLabel,
                1,
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);

            originalOwnerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
            originalOwnerLabel = new SybLabel();

            originalPanel.add(
                originalOwnerTextLabel,
                0,
                1,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            originalPanel.add(
                originalOwnerLabel,
                1,
                1,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            // This glue in column 2 takes horizontal weight 1.0, so widening the dialog leaves the
            // name and owner labels packed on the left.
            originalPanel.add(
                Box.createGlue(),
                2,
                0,
                1,
                1,
                1.0,
                0,
                GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);

            // The original panel gets weightx 1.0 and horizontal fill, so it widens to match the
            // copy panel below it.
            _panel.add(
                originalPanel,
                1,
                0,
                1,
                1,
                1.0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));

            // The field has weightx 1.0 and horizontal fill in its panel, so it grows past this
            // preferred width of 200 when the dialog is resized. The owner combo has weight 0 and
            // no fill, so it stays at its preferred size.
            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            copyNameTextLabel = new SybLabel(Support.getString("PUB_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);

            copyPanel.add(
                copyNameTextLabel,
                0,
                0,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);

            copyPanel.add(
                copyNameTextField,
                1,
                0,
                1,
                1,
                1.0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);

            copyOwnerComboBox = new SQLAnyComboBox();
            copyOwnerTextLabel = new SybLabel(Support.getString("PUB_DUP_DLG_LBCM_OWNER"));
            // Links the label to the combo so that activating the label moves focus to the combo.
            copyOwnerTextLabel.setLabelFor(copyOwnerComboBox);

            copyPanel.add(
                copyOwnerTextLabel,
                0,
                1,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            copyPanel.add(
                copyOwnerComboBox,
                1,
                1,
                1,
                1,
                0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0,
                0);

            _panel.add(
                copyPanel,
                1,
                1,
                1,
                1,
                1.0,
                0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);

            _panel.add(
                Box.createGlue(),
                0,
                2,
                1,
                1,
                0,
                1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);

            // initialize components
            _init();
        }

        /**
         * Initialize the panel.
         */
        private void _init() throws SQLAnyException {
            // get object references we need
            PublicationSetBO publicationSetBO =
                _databaseBO.getPublicationSetBO();
            // The name is read once and used both for the original-name label and as the base of
            // the suggested copy name.
            String publicationName = _publication.getName();

            // set up start values
            copyOwnerComboBox.setModel(
                new DefaultComboBoxModel<>(
                    _databaseBO.getUserSetBO().getIconTextUserDataItems()));

            // Shows the large image of the publication being copied.
            publicationIconLabel.setIcon(_publicationBO.getLargeImage());
            originalNameLabel.setText(publicationName);
            originalOwnerLabel.setText(_publication.getOwner());

            // The copy name comes from the publication set, built from the original name and a
            // localized suffix. The document listener is attached only after this call, so this
            // setText does not trigger enableComponents.
            copyNameTextField.setText(
                publicationSetBO.generateCopyName(
                    1,
                    publicationName,
                    Support.getString("SUBT_COPY_SUFFIX")));

            // Selects the database's current user as the default owner of the copy.
            copyOwnerComboBox.setSelectedItem(_database.getCurrentUser());

            // set up listeners
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Enables or disables the components.
         */
        public void enableComponents() {
            // OK is enabled only when the trimmed name is non-empty and an owner is selected. For
            // example, a name of three spaces trims to length 0 and disables OK, and a selected
            // index of -1 (no selection) also disables it. Only the name field has a listener, so
            // a change of owner alone does not re-run this check.
            setOkButtonEnabled(
                copyNameTextField.getText().trim().length() > 0
                    && copyOwnerComboBox.getSelectedIndex() != -1);
        }

        /**
         * Duplicates the publication on the server.
         * 
         * @return <code>true</code> if the copy is created successfully
         */
        public boolean deploy() {
            try {
                // The duplicate has its database, trimmed name and owner replaced before create
                // sends it to the server. If any step throws, the catch below runs, nothing is
                // added to the set and _newItem is left unchanged.
                Publication newPublication = _publication.duplicate();
                newPublication.setDatabase(_database);
                newPublication.setName(copyNameTextField.getText().trim());
                newPublication.setOwner(copyOwnerComboBox.getSelectedString());

                newPublication.create();

                // This part runs only after the server create succeeds. The new publication is
                // wrapped in its own BO, added to the database's publication set and handed to the
                // caller through _newItem.
                PublicationSetBO publicationSetBO = _databaseBO.getPublicationSetBO();
                PublicationBO newPublicationBO = new PublicationBO(publicationSetBO, newPublication);
                publicationSetBO.addItem(newPublicationBO, true);
                _newItem.object = newPublicationBO;
                return true;
            } catch (SAException exception) {
                // The error is shown with this dialog as its parent rather than the original
                // parent window.
                Support.showSAException(
                    getJDialog(),
                    exception,
                    Support.getString("PUB_ERRM_CREATE_FAILED"));

                // Returning false reports to the dialog framework that the copy was not created.
                return false;
            }
        }

        // overridden methods from BasePageController

        /**
         * Releases resources held by the page controller.
         */
        public void releaseResources() {
            // The listener is removed before the base class releases the page, so later edits to
            // the field no longer call into this page.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        // overridden methods from DocumentListener

        /**
         * Invoked when attributes or a style changes.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void changedUpdate(DocumentEvent event) {
            // All three document callbacks call enableComponents, so any edit to the name field,
            // including style-only changes, re-checks the OK button.
            enableComponents();
        }

        /**
         * Invoked when text is inserted.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void insertUpdate(DocumentEvent event) {
            // Each inserted character re-evaluates whether OK can be enabled.
            enableComponents();
        }

        /**
         * Invoked when text is deleted/removed.
         * 
         * @param event
         *            details about the event that occurred
         */
        public void removeUpdate(DocumentEvent event) {
            // Deleting text down to empty or whitespace disables OK through enableComponents.
            enableComponents();
        }
    }
}
