package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkUser;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//=====================================================================================================================
/**
 * MobiLinkUserWizard is a wizard to create a new MobiLinkUser.
 */
class MobiLinkUserWizard extends SQLAnyBaseWizardDialogController {

    //-----------------------------------------------------------------------------------------------------------------
    // Variables
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Icon which is shown in the MobiLinkUser wizard page.
     */
    private static final ImageIcon ICON_MLUSER_WIZ = SQLAnyImageLoader.getImageIcon(
            "mluserwiz",    // NOI18N
            1005);

    /**
     * These fields are set in the constructor and cleared in releaseResources(). deploy() and the
     * page's verify() and deploy() read them, so they must run before release.
     */
    private MobiLinkUserSetBO _mobiLinkUserSetBO;
    private byte _componentForSelection;
    private Database _database;
    private MobiLinkUser _mobiLinkUser;

    //-------------------------------------------------------------------------
    // Operations
    //-------------------------------------------------------------------------

    /**
     * Shows the MobiLinkUser creation wizard (<CODE>MobiLinkUserWizard</CODE>).
     *
     * @param parent                 a <CODE>Window</CODE> which is the parent of the wizard
     * @param mobiLinkUserSetBO      a <CODE>MobiLinkUserSetBO</CODE> to add new <CODE>MobiLinkUserBO</CODE> to
     * @param componentForSelection  indicates which component of the MobiLinkUser page will be selected
     * @return <CODE>true</CODE> when the wizard succeeded, <CODE>false</CODE> otherwise
     */
    static boolean showDialog(Window parent,
                              MobiLinkUserSetBO mobiLinkUserSetBO,
                              byte componentForSelection) {
        // create support
        SCDialogSupport support = Support.createDialogSupport(parent);

        // create MobiLinkUserWizard
        support.setDialogController(new MobiLinkUserWizard(support,
                                                           mobiLinkUserSetBO,
                                                           componentForSelection));
        // change support to make it available for the wizard
        support.setTitle(Support.getString("MLUSER_WIZ_WINT"));
        // The dialog is modal, and the result of render() is returned unchanged as the outcome of
        // showDialog().
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setHelpButton(false);
        support.setModal(true);

        return support.render();
    }

    /**
     * Creates a new <CODE>MobiLinkUserWizard</CODE> instance.
     *
     * @param support                <CODE>SCDialogSupport</CODE> which is used to render the wizard dialog
     * @param mobiLinkUserSetBO      <CODE>MobiLinkUserSetBO</CODE> to add new <CODE>MobiLinkUserBO</CODE> to
     * @param componentForSelection  indicates which component of the MobiLinkUser page will be selected
     */
    private MobiLinkUserWizard(SCDialogSupport support,
                               MobiLinkUserSetBO mobiLinkUserSetBO,
                               byte componentForSelection) {
        // There is exactly one page slot. The constructor fills index 0 before the wizard is
        // shown.
        super(support, new SCPageController[1]);
        _mobiLinkUserSetBO = mobiLinkUserSetBO;
        _componentForSelection = componentForSelection;

        // get database and create MobiLinkUser object
        _database = mobiLinkUserSetBO.getMobiLinkUsers().getDatabase();
        // The user object starts without a name. The page's deploy() sets the name, and the
        // wizard's deploy() must run after it so create() sees that name.
        _mobiLinkUser = new MobiLinkUser(_database);

        // create the wizard pages
        _pageControllers[0] = new MobiLinkUserWizNamePage(support);
    }

    /**
     * Create the new MobiLinkUser.
     *
     * @return  <CODE>true</CODE> when the deployment succeeded, <CODE>false</CODE> otherwise
     */
    public boolean deploy() {
        // create() runs first, so if it throws, no MobiLinkUserBO is built or added. Any
        // SAException from these steps shows the error and makes deploy() return false.
        try {
            // create MobiLinkUser
            _mobiLinkUser.create();

            // create MobiLinkUserBO for the new MobiLinkUser object and add it to the MobiLinkUsers folder
            MobiLinkUserBO mobiLinkUserBO = new MobiLinkUserBO(_mobiLinkUserSetBO, _mobiLinkUser);
            _mobiLinkUserSetBO.addItem(mobiLinkUserBO, true, true);

            // select new MobiLinkUserBO
            mobiLinkUserBO.select(_componentForSelection);
        } catch (SAException e) {
            Support.showSAException(getJDialog(),
                                    e,
                                    Support.getString("MLUSER_ERRM_CREATE_FAILED"));        // NOI18N
            return false;
        }

        // Reached only after create(), addItem() and select() have all completed without an
        // SAException.
        return true;
    }

    /**
     * Release all references to <CODE>MobiLinkUserSetBO</CODE> and sub-components.
     */
    public void releaseResources() {
        // References are cleared before the base class releases the page controllers.
        _mobiLinkUserSetBO = null;
        _database = null;
        _mobiLinkUser = null;

        super.releaseResources();
    }

    //=================================================================================================================
    /**
     * Page to enter the name for the MobiLinkUser.
     */
    private class MobiLinkUserWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        //-------------------------------------------------------------------------
        // Variables
        //-------------------------------------------------------------------------

        /**
         * Text field for user name.
         */
        private SQLAnyTextField mobiLinkUserNameTextField = new SQLAnyTextField();

        /**
         * Label of <CODE>mobiLinkUserNameTextField</CODE>.
         */
        private SybLabel mobiLinkUserNameTextLabel;

        /**
         * Label for the finish text of the wizard.
         */
        private SybLabel finishTextLabel;

        //-------------------------------------------------------------------------
        // Operations
        //-------------------------------------------------------------------------

        /**
         * Creates a new <CODE>MobiLinkUserWizNamePage</CODE> instance.
         *
         * @param support  <CODE>SCDialogSupport</CODE> which is used to render the wizard dialog
         */
        private MobiLinkUserWizNamePage(SCDialogSupport support) {
            super(support,
                  ICON_MLUSER_WIZ,
                  Support.getString("MLUSER_WIZ_WIZT_NAME"),                               // NOI18N
                  Support.getString("MLUSER_WIZ_WIZD_NAME"),                               // NOI18N
                  16777280);

            // set size of text field
            mobiLinkUserNameTextField.setPreferredWidth(500);

            // create and add main label and main text field
            mobiLinkUserNameTextLabel = new SybLabel(Support.getString("MLUSER_WIZ_QUEM_NAME"));    // NOI18N
            // Linking the label to the field lets the label's mnemonic and accessible name refer
            // to the text field.
            mobiLinkUserNameTextLabel.setLabelFor(mobiLinkUserNameTextField);
            // Arguments follow the GridBagConstraints order (gridx, gridy, gridwidth, gridheight,
            // weightx, weighty, anchor, fill, insets, ipadx, ipady). All rows use column 1, and
            // the label sits in row 2.
            _panel.add(mobiLinkUserNameTextLabel,
                       1,
                       2,
                       0,
                       1,
                       0,
                       0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);
            // Row 3 has weightx 1 with HORIZONTAL fill, so the field stretches with the dialog
            // width. The preferred width of 500 only sets its starting size.
            _panel.add(mobiLinkUserNameTextField,
                       1,
                       3,
                       0,
                       1,
                       1,
                       0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS,
                       0,
                       0);

            // glue to fill up the empty space
            _panel.add(Box.createGlue(),
                       1,
                       4,
                       0,
                       1,
                       0,
                       1,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE,
                       0,
                       0);

            // add finish text
            finishTextLabel = new SybLabel(Support.getString("MLUSER_WIZ_SENT_FINISH"));       // NOI18N
            // The glue in row 4 takes all spare height through weighty 1, which keeps this finish
            // text at the bottom in row 5.
            _panel.add(finishTextLabel,
                       1,
                       5,
                       0,
                       1,
                       0,
                       0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH,
                       0,
                       0);

            // initialization
            _init();
        }

        /**
         * Initialize the wizard page.
         */
        private void _init() {
            // listen to text changes
            mobiLinkUserNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Enable or disable the different components. Enable Proceed/Ok and Finish button when the trimmed user name
         * is not empty.
         */
        public void enableComponents() {
            // The name is trimmed first, so an empty or all-blank name such as "   " keeps the
            // proceed buttons disabled.
            setProceedButtonsEnabled(mobiLinkUserNameTextField.getText().trim().length() > 0);
        }

        /**
         * Show error message if MobiLinkUserBO with the same name exists.
         *
         * @return  <CODE>true</CODE> when name is valid, <CODE>false</CODE> otherwise
         */
        public boolean verify() {
            try {
                // verify that name does not exist
                if (_mobiLinkUserSetBO.getItem(mobiLinkUserNameTextField.getText().trim()) != null) {
                    Support.showError(getJDialog(),
                                      Support.getString("MLUSER_ERRM_NAME_EXISTS"));           // NOI18N
                    // Focus goes back to the field so the duplicate name can be edited at once.
                    mobiLinkUserNameTextField.requestFocusInWindow();

                    return false;
                }
            } catch (SQLAnyException e) {
                // If the lookup itself fails, the page also refuses to proceed, just as it does
                // for a duplicate name.
                Support.showSQLAnyException(getJDialog(), e);

                return false;
            }

            return true;
        }

        /**
         * Update <CODE>_mobiLinkUser</CODE> with values from wizard.
         *
         * @return  <CODE>true</CODE>
         */
        public boolean deploy() {
            // The name is trimmed here too, so it matches what verify() checked and
            // enableComponents() accepted.
            _mobiLinkUser.setName(mobiLinkUserNameTextField.getText().trim());

            return true;
        }

        /**
         * Release resources.
         */
        public void releaseResources() {
            // This undoes the addDocumentListener() call in _init(), so the document keeps no
            // reference to this page after release.
            mobiLinkUserNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        //-------------------------------------------------------------------------
        // DocumentListener Interface
        //-------------------------------------------------------------------------

        /**
         * This method should not be invoked as long as the document is not attributed with style attributes.
         *
         * @param event  <CODE>DocumentEvent</CODE> which occurred
         */
        public void changedUpdate(DocumentEvent event) {
            // The button state is recomputed on every kind of document change. For a plain text
            // document this is only a repeat check.
            enableComponents();
        }

        /**
         * A document has been changed through insertion.
         *
         * @param event  <CODE>DocumentEvent</CODE> which occurred
         */
        public void insertUpdate(DocumentEvent event) {
            enableComponents();
        }

        /**
         * A document has been changed through removal.
         *
         * @param event  <CODE>DocumentEvent</CODE> which occurred
         */
        public void removeUpdate(DocumentEvent event) {
            enableComponents();
        }
    }
}
