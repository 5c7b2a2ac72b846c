/*
 * Shows a modal properties dialog for one sync model and writes the user's edits back to both its
 * file and the in-memory object. showDialog builds the dialog support and installs this
 * controller, whose single General page fills its fields from the SyncModelBO and marks itself
 * modified on any text change. On confirmation the page's verify rejects a blank name, and the
 * page's deploy copies field text into the controller's _new* fields. The controller's deploy then
 * loads the model from its file, applies those values, saves it, and updates and redraws the
 * object only after the save succeeds. The _new* fields carry values from page to controller, so
 * the controller's deploy relies on the page's deploy having filled them.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import welredex.ml.design.SyncModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class SyncModelProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Object being edited: it supplies the file name and the initial field values, and it receives
     * the new values after a successful save.
     */
    private SyncModelBO _syncModelBO;
    /**
     * Pending values, set only by the page's deploy; they stay null until it runs.
     */
    private String	_newSyncModelName;
    private String	_newPublicationName;
    private String	_newScriptVersion;
    private String	_newDescription;

    /**
     * Private so instances come only from showDialog; the page array has exactly one slot, filled
     * with the General page.
     */
    private SyncModelProperties(SCDialogSupport iDialogSupport, SyncModelBO iSyncModel) {
        super(iDialogSupport, new SCPageController[1]);
        // Must be assigned before the page is built, because the page constructor calls _init,
        // which reads this object to fill its fields.
        _syncModelBO = iSyncModel;

        _pageControllers[0] = new SyncModelPropGeneralPage(iDialogSupport);
    }

    /**
     * Formats the model's display name into the localized title and returns the boolean that
     * render reports for the dialog.
     */
    static boolean showDialog(Window iWindow, SyncModelBO iSyncModel) {
        // Create the dialog.
        SCDialogSupport sSCDialogSupport = Support.createDialogSupport(iWindow);

        // Create the controller.
        SyncModelProperties sSCDialogController = new SyncModelProperties(sSCDialogSupport, iSyncModel);

        // Set the controller for the dialog.
        sSCDialogSupport.setDialogController(sSCDialogController);

        // Set the title of the dialog.
        sSCDialogSupport.setTitle(MessageText.format(Support.getString("SYNCMODEL_PROP_WINT"), 
                                                     new Object[]{iSyncModel.getDisplayName()}));

        sSCDialogSupport.setResizable(true);
        sSCDialogSupport.setStandardButtons(true);
        sSCDialogSupport.setModal(true);

        // Display the dialog and return the result.
        return sSCDialogSupport.render();
    }

    /**
     * Reloads the model from disk instead of holding a copy, so only the four edited properties
     * change and everything else in the file is written back as read. Returns false on a null
     * load, a false save or an exception in either step, and shows separate load and save error
     * messages for exceptions.
     */
    public boolean deploy() {
        String sFileName = _syncModelBO.getFileName();

        // get a copy of the syncmodel in memory, and update its properties.
        SyncModel sSyncModel;
        try {
            sSyncModel = SyncModelBO.loadSyncModel(sFileName);
            // A null load fails quietly here; no error dialog is shown for this case.
            if (sSyncModel == null) {
                return false;
            }
            sSyncModel.setName (_newSyncModelName);
            sSyncModel.setPublicationName (_newPublicationName);
            sSyncModel.setScriptVersion (_newScriptVersion);
            sSyncModel.setDescription (_newDescription);
        }
        catch (Exception ex) {
            Support.showDetailsError(getJDialog(), ex, Support.getString("SYNCMODEL_ERRM_LOAD_FAILED"));
            return false;
        }

        try {
            // The in-memory object is updated only after the save reports success, so it never
            // shows values that did not reach the file.
            if (SyncModelBO.saveSyncModel(sSyncModel, sFileName) == false) {
                return false;
            }
            _syncModelBO.setSyncModelName (_newSyncModelName);
            _syncModelBO.setPublicationName (_newPublicationName);
            _syncModelBO.setScriptVersion (_newScriptVersion);
            _syncModelBO.setDescription (_newDescription);
            _syncModelBO.redisplay();
            // Resets the modified state only after both file and object hold the new values; a
            // failure leaves the dialog marked modified.
            clearModified();
        }
        catch (Exception ex) {
            Support.showDetailsError(getJDialog(), ex, Support.getString("SYNCMODEL_ERRM_SAVE_FAILED"));
            return false;
        }

        return true;
    }

    /**
     * Drops references to the edited object and pending values before the base class releases its
     * own resources.
     */
    @Override
    public void releaseResources() {
        _syncModelBO = null;
        _newSyncModelName = null;
        _newPublicationName = null;
        _newScriptVersion = null;
        _newDescription = null;

        super.releaseResources();
    }

    /**
     * General tab: icon and editable name on the first row, then read-only type and file rows,
     * then editable publication name, script version and a multi-line description. It doubles as
     * the listener for all four editable documents.
     */
    private class SyncModelPropGeneralPage extends SQLAnyBasePropertiesPageController 
        implements DocumentListener {

        private SybLabel _syncModelIconLabel = new SybLabel();
        private SQLAnyTextField _syncModelNameTextField = new SQLAnyTextField();
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _fileTextLabel;
        private SybLabel _fileLabel;
        private SybLabel _publicationNameTextLabel;
        private SQLAnyTextField _publicationNameTextField;
        private SybLabel _scriptVersionTextLabel;
        private SQLAnyTextField _scriptVersionTextField;
        private SybLabel _descriptionTextLabel;
        private SQLAnyTextArea _descriptionTextArea;

        private SyncModelPropGeneralPage(SCDialogSupport iDialogSupport) {
            super(iDialogSupport, Support.getString("TABP_GENERAL"));

            // Arguments follow GridBagConstraints order (x, y, width, height, weightx, weighty,
            // anchor, fill, insets, padding); column 0 holds labels or the icon and column 1 holds
            // values.
            _panel.add(_syncModelIconLabel, 0, 0, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // A width of 0 equals GridBagConstraints.REMAINDER, so this field and the separators
            // span to the end of their row.
            _panel.add(_syncModelNameTextField, 1, 0, 0, 1, 1, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // Fixed text; the type row never changes with the model.
            _typeLabel = new SybLabel(Support.getString("LABL_SYNCHRONIZATION_MODEL"));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _fileTextLabel = new SybLabel(Support.getString("LABC_FILE"));
            // Left empty here; _init fills it with the model's file name.
            _fileLabel = new SybLabel();
            _panel.add(_fileTextLabel, 0, 3, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_fileLabel, 1, 3, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 4, 0, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _publicationNameTextField = new SQLAnyTextField();
            _publicationNameTextLabel = new SybLabel(Support.getString("SYNCMODEL_PROP_LBCM_PUBLICATION_NAME"));
            // Links the label to the field for accessibility and mnemonic focus.
            _publicationNameTextLabel.setLabelFor(_publicationNameTextField);
            _panel.add(_publicationNameTextLabel, 0, 5, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, 
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_publicationNameTextField, 1, 5, 0, 1, 1, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _scriptVersionTextField = new SQLAnyTextField();
            _scriptVersionTextLabel = new SybLabel(Support.getString("SYNCMODEL_PROP_LBCM_SCRIPT_VERSION"));
            _scriptVersionTextLabel.setLabelFor(_scriptVersionTextField);
            _panel.add(_scriptVersionTextLabel, 0, 6, 1, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE, 
                       SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_scriptVersionTextField, 1, 6, 0, 1, 1, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 7, 0, 1, 0, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _descriptionTextArea = new SQLAnyTextArea();
            // Gives the description a 250 by 100 starting size; the scroll pane, not the raw text
            // area, is what goes into the layout.
            _descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
            _descriptionTextLabel = new SybLabel(Support.getString("SYNCMODEL_PROP_LBCM_DESCRIPTION"));
            _descriptionTextLabel.setLabelFor(_descriptionTextArea);
            _panel.add(_descriptionTextLabel, 0, 8, 1, 1, 0, 0,
                       GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            // Weights of 1 in both directions with BOTH fill let the description absorb any extra
            // space when the resizable dialog grows.
            _panel.add(_descriptionTextArea.getScrollPane(), 1, 8, 1, 1, 1, 1,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Runs last because it sets text on components that must all exist by now.
            _init();
        }

        private void _init() {
            _syncModelIconLabel.setIcon(_syncModelBO.getLargeImage());
            _syncModelNameTextField.setText (_syncModelBO.getSyncModelName());
            _fileLabel.setText(_syncModelBO.getFileName());
            _publicationNameTextField.setText(_syncModelBO.getPublicationName());
            _scriptVersionTextField.setText(_syncModelBO.getScriptVersion());
            _descriptionTextArea.setText(_syncModelBO.getDescription());

            // Listeners are added only after the initial setText calls, so filling the fields does
            // not mark the page modified.
            _syncModelNameTextField.getDocument().addDocumentListener(this);
            _publicationNameTextField.getDocument().addDocumentListener(this);
            _scriptVersionTextField.getDocument().addDocumentListener (this);
            _descriptionTextArea.getDocument().addDocumentListener (this);
        }

        /**
         * Trims before testing, so a name such as "   " (length 3, trimmed length 0) is rejected,
         * focus moves back to the name field, and the dialog stays open.
         */
        public boolean verify() {
            if (_syncModelNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), 
                                  Support.getString("SYNCMODEL_ERRM_NAME_EMPTY"));
                _syncModelNameTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public boolean deploy() {
            // Stores trimmed text, so "  Model  " is saved as "Model"; this matches the trim used
            // in verify.
            _newSyncModelName = _syncModelNameTextField.getText().trim();
            _newPublicationName = _publicationNameTextField.getText().trim();
            _newScriptVersion = _scriptVersionTextField.getText().trim();
            // The description is not trimmed, so leading or trailing spaces and blank lines are
            // kept.
            _newDescription = _descriptionTextArea.getText();
            return true;
        }

        public void showHelp(boolean iWait) {
            // Opens the help topic for this tab through the page's dialog support; iWait is passed
            // through unchanged.
            Support.showHelpIndex("HELP_ML_SYNCMODEL_PROP_GENERAL", _dialogSupport, iWait);
        }

        @Override
        public void releaseResources() {
            // Listeners are removed before the fields are nulled, since removal needs the field
            // references.
            _syncModelNameTextField.getDocument().removeDocumentListener(this);
            _publicationNameTextField.getDocument().removeDocumentListener(this);
            _scriptVersionTextField.getDocument().removeDocumentListener(this);
            _descriptionTextArea.getDocument().removeDocumentListener(this);

            _syncModelIconLabel = null;
            _syncModelNameTextField = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _publicationNameTextLabel = null;
            _publicationNameTextField = null;
            _scriptVersionTextLabel = null;
            _scriptVersionTextField = null;
            _descriptionTextLabel = null;
            _descriptionTextArea = null;

            super.releaseResources();
        }

        // DocumentListener interface
        public void changedUpdate(DocumentEvent iEvent){setModified(true);}
        /**
         * Any insert, removal or attribute change in the four edited documents marks the page
         * modified, with no check on whether the text actually differs from the original.
         */
        public void insertUpdate(DocumentEvent iEvent){setModified(true);}
        public void removeUpdate(DocumentEvent iEvent){setModified(true);}
    }

}
