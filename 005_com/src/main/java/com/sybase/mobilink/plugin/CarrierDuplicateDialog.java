/*
 * A modal dialog that copies an existing carrier under a new name into the carrier set of a given
 * database. showDialog builds the controller, which holds one page, sets the dialog options and
 * renders it. The page fills in a suggested copy name and enables OK only while the trimmed name
 * is not empty. On OK, deploy checks that the name is not already taken, duplicates the carrier,
 * points the copy at the target database and creates it. It then adds a new CarrierBO to the
 * carrier set and hands that item back through the ObjectRef.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.Carrier;
import com.sybase.mobilink.MLException;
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

/**
 * A dialog that lets the user duplicate an existing Carrier.
 */
class CarrierDuplicateDialog extends SQLAnyBaseDialogController {

    private CarrierBO _carrierBO;
    private Carrier _carrier;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * An out-parameter: deploy sets its object field to the new CarrierBO only when creation
     * succeeds.
     */
    private ObjectRef _newItem;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Public API.
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Shows this dialog.
     *
     * @param   parent      the parent window to associate this dialog with.
     * @param   carrierBO   the details object that represents the Carrier
     *                      to be duplicated.
     * @param   databaseBO  the details object of the database that receives
     *                      the copy.
     * @param   newItem     holds the newly duplicated Carrier if this
     *                      duplication was successful.
     */
    static boolean showDialog(Window parent, CarrierBO carrierBO, DatabaseBO databaseBO, ObjectRef newItem) {
        // When building the controller fails, the error is shown and false is returned before any
        // dialog options are set.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        try {
            // The constructor can throw SQLAnyException from building the page, which reads the
            // carrier image, the set and the original name.
            dialogSupport.setDialogController(new CarrierDuplicateDialog(dialogSupport, carrierBO, databaseBO, newItem));
        }
        catch (SQLAnyException e) {
            Support.showSQLAnyException(parent, e);
            return false;
        }

        // The dialog is modal, so render does not return until the user closes it. showDialog
        // returns what render returns.
        dialogSupport.setTitle(Support.getString("CARRIER_DUP_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // SQLAnyBaseDialogController implementation.
    //
    ///////////////////////////////////////////////////////////////////////////

    public void releaseResources() {
        // Only the references are cleared here. The page clears its own components in its own
        // releaseResources.
        _carrierBO = null;
        _carrier = null;
        _databaseBO = null;
        _database = null;
        _newItem = null;

        super.releaseResources();
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Implementation details.
    //
    ///////////////////////////////////////////////////////////////////////////

    private CarrierDuplicateDialog(SCDialogSupport dialogSupport, CarrierBO carrierBO, DatabaseBO databaseBO, ObjectRef newItem) throws SQLAnyException {
        // The superclass gets an array with room for exactly one page. The slot stays null until
        // the page is built below.
        super(dialogSupport, new SCPageController[1]);

        _carrierBO = carrierBO;
        _carrier = carrierBO.getCarrier();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        _newItem = newItem;

        // Must come after the field assignments, because the page's constructor reads _carrierBO,
        // _carrier and _databaseBO from this outer instance.
        _pageControllers[0] = new CarrierDuplicateDialogPage(dialogSupport);
    }

    /**
     * Declared as an inner, non-static class so that it can read the outer dialog's fields: the
     * carrier, its BO and the target DatabaseBO.
     */
    private class CarrierDuplicateDialogPage extends SQLAnyBasePageController implements DocumentListener {

        private SybLabel _carrierIconLabel;
        private SQLAnyGroupBoxGridBagPanel _originalPanel;
        private SybLabel _originalNameTextLabel;
        private SybLabel _originalNameLabel;
        private SQLAnyGroupBoxGridBagPanel _copyPanel;
        private SybLabel _copyNameTextLabel;
        private SQLAnyTextField _copyNameTextField;

        private CarrierDuplicateDialogPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport);

            // Layout: the large carrier icon sits in column 0, row 0. The Original and Copy group
            // boxes stack in column 1, rows 0 and 1, and stretch horizontally. Vertical glue in
            // row 2 takes up the spare height.
            _carrierIconLabel = new SybLabel(_carrierBO.getLargeImage());
            _panel.add(_carrierIconLabel,     0, 0, 1, 1, 0d, 0d, GridBagConstraints.NORTH,     GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_ORIGINAL"));
            _originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            _originalNameLabel = new SybLabel();
            _originalPanel.add(_originalNameTextLabel,  0, 0, 1, 1, 0d, 0d, GridBagConstraints.WEST,    GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _originalPanel.add(_originalNameLabel,      1, 0, 0, 1, 0d, 0d, GridBagConstraints.WEST,    GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _originalPanel.add(Box.createGlue(),        2, 0, 1, 1, 1d, 0d, GridBagConstraints.CENTER,  GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(_originalPanel,                  1, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_COPY"));
            _copyNameTextField = new SQLAnyTextField();
            // A preferred width is set so the name field does not collapse to the width of its
            // starting text.
            _copyNameTextField.setPreferredWidth(200);
            _copyNameTextLabel = new SybLabel(Support.getString("CARRIER_DUP_DLG_LBCM_NAME"));
            _copyNameTextLabel.setLabelFor(_copyNameTextField);
            _copyPanel.add(_copyNameTextLabel,    0, 0, 1, 1, 0d, 0d, GridBagConstraints.WEST,    GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _copyPanel.add(_copyNameTextField,    1, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_copyPanel,                1, 1, 0, 1, 1d, 0d, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(Box.createGlue(),          0, 2, 1, 1, 0d, 1d, GridBagConstraints.CENTER,  GridBagConstraints.VERTICAL,   SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Runs last, once every component exists, because it writes into the labels and the
            // text field.
            _init();
        }

        private void _init() throws SQLAnyException {
            // The carrier set is taken from the target database's notification settings, not from
            // the original carrier's set. The suggested copy name is therefore made against the
            // names in the target set.
            CarrierSetBO carrierSetBO = _databaseBO.getNotificationSetBO().getCarrierSetBO();
            String originalName = _carrier.getName();

            _originalNameLabel.setText(originalName);
            // The suggested name is set before the document listener is added, so filling the
            // field does not trigger enableComponents.
            _copyNameTextField.setText(carrierSetBO.generateCopyName(1, originalName, Support.getString("SUBT_COPY_SUFFIX")));
            _copyNameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // The name is trimmed before its length is tested. A name of only spaces, such as "
            // ", trims to length 0 and keeps OK disabled.
            setOkButtonEnabled(_copyNameTextField.getText().trim().length() > 0);
        }

        /**
         * A false return reports that the copy was not made. An error has already been shown in
         * that case, and for a duplicate name the focus has moved back to the name field.
         */
        public boolean deploy() {
            
            String newName = _copyNameTextField.getText().trim();

            try {
                // A non-null item for the trimmed name means the target set already holds that
                // name, so nothing is created.
                if (_databaseBO.getNotificationSetBO().getCarrierSetBO().getItem(newName) != null) {
                    Support.showError(getJDialog(), Support.getString("CARRIER_ERRM_NAME_EXISTS"));
                    _copyNameTextField.requestFocusInWindow();
                    return false;
                }
            }
            catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }

            try {
                // The duplicate is pointed at the target database before create. This allows the
                // copy to land in a different database than the original.
                Carrier newCarrier = (Carrier) (_carrier.duplicate());
                newCarrier.setDatabase(_database);
                newCarrier.setName(_copyNameTextField.getText().trim());
                // The carrier is created in the database before its BO is added to the set. If
                // create throws, the tree is left without a row for a carrier that does not exist.
                newCarrier.create();

                CarrierSetBO carrierSetBO = _databaseBO.getNotificationSetBO().getCarrierSetBO();
                CarrierBO newCarrierBO = new CarrierBO(carrierSetBO, newCarrier);
                carrierSetBO.addItem(newCarrierBO, true);
                // The new item is handed back only after both creation and insertion have
                // succeeded.
                _newItem.object = newCarrierBO;
                return true;
            }
            catch (MLException e) {
                Support.showMLException(getJDialog(), e, Support.getString("CARRIER_ERRM_CREATE_FAILED"));
                return false;
            }
        }

        public void releaseResources() {
            // The listener is removed while the text field is still reachable, before the field is
            // set to null.
            _copyNameTextField.getDocument().removeDocumentListener(this);
            _carrierIconLabel = null;
            _originalPanel = null;
            _originalNameTextLabel = null;
            _originalNameLabel = null;
            _copyPanel = null;
            _copyNameTextLabel = null;
            _copyNameTextField = null;

            super.releaseResources();
        }

        /**
         * Every kind of document change re-runs enableComponents, so the OK button follows each
         * edit of the name.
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
