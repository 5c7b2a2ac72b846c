/*
 * Runs a modal one-page dialog that copies a MobiLink user under a new name. showDialog builds the
 * controller, whose constructor stores the original BO, user, database BO and database before
 * creating the page, because the page's _init reads them at once to show the original name and a
 * suggested copy name. The page listens to the name field and enables OK only for a non-blank
 * name. deploy duplicates the user, creates the copy in the database, adds a new MobiLinkUserBO to
 * the database's user set and hands it back through the ObjectRef. releaseResources on both
 * objects detaches the listener and drops their references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkUser;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class MobiLinkUserDuplicateDialog extends SQLAnyBaseDialogController {

    private MobiLinkUserBO _mobiLinkUserBO;
    private MobiLinkUser _mobiLinkUser;
    private DatabaseBO _databaseBO;
    private Database _database;
    private ObjectRef _newItem;

    /**
     * Shows this dialog as a modal dialog using <code>window</code> as its
     * parent. Sets the value of <code>newItem.object</code> to the created
     * MobiLinkUserBO if the user performs the duplication procedure and clicks
     * the OK button on the dialog. Leaves <code>newItem.object</code>
     * untouched if the user clicks on the Cancel button.
     */
    static boolean showDialog(Window window, MobiLinkUserBO originalBO,
        DatabaseBO databaseBO, ObjectRef newItem) {

        // The dialog support is created with the given window as parent.
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        try {
            dialogSupport.setDialogController(new MobiLinkUserDuplicateDialog(
                dialogSupport, originalBO, databaseBO, newItem));
        } catch (SQLAnyException exc) {
            // A SQLAnyException raised while building the page is reported here, and the dialog is
            // never shown.
            Support.handleSQLAnyException(window, exc);
            return false;
        }

        dialogSupport.setTitle(Support.getString("MLUSER_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        // The caller receives whatever render returns, and newItem is filled only by a successful
        // deploy.
        return dialogSupport.render( );
    }

    private MobiLinkUserDuplicateDialog(SCDialogSupport dialogSupport,
        MobiLinkUserBO originalBO, DatabaseBO databaseBO, ObjectRef newItem)
        throws SQLAnyException {

        // A one-slot page array is passed up and filled in last, once the fields it depends on are
        // set.
        super(dialogSupport, new SCPageController[1]);

        // These assignments must come before the page is created, because the page constructor
        // calls _init, which reads _databaseBO, _mobiLinkUser and _mobiLinkUserBO.
        _mobiLinkUserBO = originalBO;
        _mobiLinkUser = originalBO.getMobiLinkUser( );
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase( );
        _newItem = newItem;

        ((Object[ ])_pageControllers)[0] =
            new MobiLinkUserDuplicateDialogPage(dialogSupport);
    }

    public void releaseResources( ) {

        _mobiLinkUserBO = null;
        _mobiLinkUser = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;

        super.releaseResources( );
    }

    //--------------------------------------------------------------------------
    //
    // M o b i L i n k U s e r D u p l i c a t e D i a l o g P a g e
    //
    //--------------------------------------------------------------------------

    private class MobiLinkUserDuplicateDialogPage extends
        SQLAnyBasePageController implements DocumentListener {

        // Components
        private SybLabel mobiLinkUserIconLabel = new SybLabel( );

        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel originalNameTextLabel;
        private SybLabel originalNameLabel;
        private SybLabel copyNameTextLabel;
        private SQLAnyTextField copyNameTextField;

        private MobiLinkUserDuplicateDialogPage(SCDialogSupport dialogSupport)
            throws SQLAnyException {

            super(dialogSupport);

            // Add components to panel.
            // -----------------------

            _panel.add(mobiLinkUserIconLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));

            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel( );

            originalPanel.add(originalNameTextLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            originalPanel.add(originalNameLabel, 1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            originalPanel.add(Box.createGlue( ), 2, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The original group sits in column 1 beside the icon and stretches horizontally.
            _panel.add(originalPanel, 1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));

            copyNameTextField = new SQLAnyTextField( );
            copyNameTextField.setPreferredWidth(200);

            copyNameTextLabel = new SybLabel(Support.getString("MLUSER_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);

            copyPanel.add(copyNameTextLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            copyPanel.add(copyNameTextField, 1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // The copy group sits under the original group in the same column.
            _panel.add(copyPanel, 1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Vertical glue in row 2 takes the extra height, keeping both groups at the top when
            // the dialog is resized.
            _panel.add(Box.createGlue( ), 0, 2, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init( );
        }

        private void _init( )
            throws SQLAnyException {

            MobiLinkUserSetBO mobiLinkUserSetBO = _databaseBO.getMobiLinkUserSetBO( );

            String originalName = _mobiLinkUser.getName( );

            mobiLinkUserIconLabel.setIcon(_mobiLinkUserBO.getLargeImage( ));
            originalNameLabel.setText(originalName);
            // The suggested name is produced by the user set from the original name and the copy
            // suffix, with 1 as the first argument.
            copyNameTextField.setText(mobiLinkUserSetBO.generateCopyName(1,
                originalName, Support.getString("SUBT_COPY_SUFFIX")));

            // The listener is attached after the text is set, so filling in the suggestion
            // triggers no change events.
            copyNameTextField.getDocument( ).addDocumentListener(this);
        }

        public void enableComponents( ) {

            // The text is trimmed first, so for example "  " disables OK while " a " enables it.
            setOkButtonEnabled(copyNameTextField.getText( ).trim( ).length( ) > 0);
        }

        public boolean deploy( ) {

            try {
                // The copy is given the target database and the trimmed name before create, so it
                // is created under the name the user entered.
                MobiLinkUser copy = _mobiLinkUser.duplicate( );

                copy.setDatabase(_database);
                copy.setName(copyNameTextField.getText( ).trim( ));
                copy.create( );

                MobiLinkUserSetBO mobiLinkUserSetBO = _databaseBO.getMobiLinkUserSetBO( );
                MobiLinkUserBO copyBO = new MobiLinkUserBO(mobiLinkUserSetBO,
                    copy);

                // The new BO is added to the database's user set, with true passed as the second
                // argument.
                mobiLinkUserSetBO.addItem(copyBO, true);

                // newItem is set only after every step has succeeded.
                _newItem.object = copyBO;
            } catch (SAException exc) {
                // Any SAException is shown over this dialog, false is returned, and newItem is
                // left unchanged.
                Support.showSAException(getJDialog( ), exc, Support.getString("MLUSER_ERRM_CREATE_FAILED"));
                return false;
            }

            return true;
        }

        public void releaseResources( ) {

            // The listener is removed before the base class releases the page, so the page stops
            // reacting to the field.
            copyNameTextField.getDocument( ).removeDocumentListener(this);

            super.releaseResources( );
        }

        // -----------------------------
        // DocumentListener Interface
        // -----------------------------

        public void changedUpdate(DocumentEvent e) {
            // Every kind of change to the name field re-evaluates the OK button through
            // enableComponents.
            enableComponents( );
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents( );
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents( );
        }
    }

}
