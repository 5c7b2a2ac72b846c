package com.sybase.asa.plugin;

import com.sybase.asa.MobiLinkUser;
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

/**
 * Property sheets for the MobiLink User object type.
 */

class MobiLinkUserProperties extends SQLAnyBasePropertiesDialogController {

    private MobiLinkUserBO _mobiLinkUserBO; // MobiLinkUserBO object
    private MobiLinkUser _mobiLinkUser; // MobiLinkUser object
    private MobiLinkSettingsEditor _settingsEditor; // server connection editor

    private MobiLinkUserPropConnectionPage _propertiesConnectionPage; // Connection page

    /**
     * Displays MobiLink User properties in a property sheet dialog.
     *
     * @param  window    window from which method was called
     * @param  mobiLinkUserBO    container object
     */
    static boolean showDialog(Window window, MobiLinkUserBO mobiLinkUserBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);
        dialogSupport.setDialogController(new MobiLinkUserProperties(dialogSupport, mobiLinkUserBO));
        dialogSupport.setTitle(
                MessageText.format(Support.getString("MLUSER_PROP_WINT"),
                        new Object[] {mobiLinkUserBO.getDisplayName()}));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * Constructer for new MobiLinkUserProperties
     *
     * @param  dialogSupport     property sheet dialog support.
     * @param  mobiLinkUserBO    container object
     */
    private MobiLinkUserProperties(SCDialogSupport dialogSupport, MobiLinkUserBO mobiLinkUserBO) {
        // The array must hold exactly three controllers, because the constructor fills indexes 0
        // to 2 with the General, Connection and Options pages.
        super(dialogSupport, new SCPageController[3]);

        _mobiLinkUserBO   = mobiLinkUserBO;
        _mobiLinkUser     = mobiLinkUserBO.getMobiLinkUser();
        // The editor must exist before the pages are built. The Connection and Options page
        // constructors read _settingsEditor to get their panels, so they would fail if it were
        // still null.
        _settingsEditor   = new MobiLinkSettingsEditor(_mobiLinkUser);

        _pageControllers[0] = new MobiLinkUserPropGeneralPage(dialogSupport);
        // The Connection page is also kept in its own field so that releaseResources can remove it
        // as a settings listener.
        _pageControllers[1] = _propertiesConnectionPage = new MobiLinkUserPropConnectionPage(dialogSupport);
        _pageControllers[2] = new MobiLinkUserPropOptionsPage(dialogSupport);

        // Starts an edit on the user object. The edit ends in doModify when the dialog is
        // deployed, or in cancelModify when it is cancelled.
        _mobiLinkUser.beginModify();

        // From here on, every change in the settings editor reaches valueChanged on the Connection
        // page, which marks the sheet modified.
        _settingsEditor.addSettingsChangeListener(_propertiesConnectionPage);
    }


    /**
     * Deploys the information from the property sheet dialog
     * (which just changes the stored information) to the
     * database server.
     *
     * @return true if the changes were deployed, otherwise false.
     */
    public boolean deploy() {
        try {
            // The folder entry is redisplayed only when doModify reports true. After any
            // successful call, clearModified still runs.
            if(_mobiLinkUser.doModify()) {
                _mobiLinkUserBO.redisplay();
            }

            clearModified();
        } catch(SAException e) {
            // On failure the error is shown and false is returned, and clearModified is skipped,
            // so the sheet stays modified.
            Support.showSAException(
                    getJDialog(),
                    e,
                    Support.getString("MLUSER_ERRM_MODIFY_FAILED"));

            return false;
        }

        return true;
    }


    /**
     * Cancels changes to the stored MobiLink User properties.
     *
     * @return true if the cancelation succeeded, otherwise false.
     */
    public boolean cancel() {
        // Discards the edit started by beginModify in the constructor. This method always reports
        // success.
        _mobiLinkUser.cancelModify();
        return true;
    }


    /**
     * Releases resources associated with this object.
     */
    public void releaseResources() {
        // The listener is removed before the editor is destroyed. The fields are nulled
        // afterwards, so nothing here may be used once resources are released.
        _settingsEditor.removeSettingsChangeListener(_propertiesConnectionPage);
        _settingsEditor.destroy();

        _mobiLinkUserBO             = null;
        _mobiLinkUser               = null;
        _settingsEditor             = null;
        _propertiesConnectionPage   = null;

        super.releaseResources();
    }


    /**
     * General page controller.
     */

    private class MobiLinkUserPropGeneralPage extends SQLAnyBasePropertiesPageController  {

        private SybLabel mobiLinkUserIconLabel;
        private SybLabel mobiLinkUserNameLabel;
        private SybLabel typeLabel;
        private SybLabel typeTextLabel;

        /**
         * Constructs and initializes the page as appropriate.
         *
         * @param dialogSupport     property sheet dialog support.
         */
        private MobiLinkUserPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            mobiLinkUserIconLabel = new SybLabel(MobiLinkUserBO.ICON_MLUSER_L);
            mobiLinkUserNameLabel = new SybLabel();

            _panel.add(mobiLinkUserIconLabel,
                    0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the name label fills the rest
            // of row 0.
            _panel.add(mobiLinkUserNameLabel,
                    1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(),
                    0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel(Support.getString("LABL_MOBILINK_USER"));
            _panel.add(typeTextLabel,
                    0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                   SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel,
                    1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Only this glue has weights of 1.0, so it takes all extra space and keeps the rows
            // above at the top when the dialog is resized.
            _panel.add(Box.createGlue(),
                    0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Initializes the page.
         */
        private void _init() {
            mobiLinkUserNameLabel.setText(_mobiLinkUser.getName());
        }

        /**
         * Called when this page is opened.
         */
        public boolean onSetActive() {
            // Each time the General page is shown, dialogs opened by the settings editor get this
            // property sheet as their parent.
            _settingsEditor.setParentWindow(getJDialog());
            return super.onSetActive();
        }

        /**
         * Shows help for this page.
         */
        public void showHelp(boolean showContents) {
           Support.showHelpIndex("HELP_SA_MLUSER_PROP_GENERAL", _dialogSupport, showContents);
        }

        /**
         * Releases resources of this object.
         */
        public void releaseResources() {
            super.releaseResources();
        }
    }

    /**
     * Connection page controller.
     */
    private class MobiLinkUserPropConnectionPage extends SQLAnyBasePropertiesPageController
    implements MobiLinkSettingsChangeListener {

        private SQLAnyGridBagPanel _connectionPage;

        /**
         * Constructs and initializes the page as appropriate.
         *
         * @param dialogSupport     property sheet dialog support.
         */
        private MobiLinkUserPropConnectionPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_CONNECTION"));

            _connectionPage = _settingsEditor.getConnectionPage();
            // Width and height of 0 (REMAINDER), weights of 1.0 and BOTH let the editor's panel
            // fill the whole page.
            _panel.add(_connectionPage,
                    0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        public boolean deploy() {
            // These setters only change the stored values. Nothing reaches the server until the
            // dialog's deploy calls doModify.
            _mobiLinkUser.setServerConnType(_settingsEditor.getServerConnType());
            _mobiLinkUser.setServerConnect(_settingsEditor.getServerConnect());
            _mobiLinkUser.setOptions(_settingsEditor.getOptions());

            return true;
        }

        /**
         * Shows help for this page.
         */
        public void showHelp(boolean showContents) {
           Support.showHelpIndex("HELP_SA_MLUSER_PROP_CONNECTION", _dialogSupport, showContents);
        }

        /**
         * Called when a value in the settings editor has changed.
         */
        public void valueChanged(MobiLinkSettingsChangeEvent event) {
            // Every event marks the page modified, whatever value changed.
            setModified(true);
        }
    }

    /**
     * Options page controller.
     */
    private class MobiLinkUserPropOptionsPage extends SQLAnyBasePropertiesPageController {

        private SQLAnyGridBagPanel _optionsPage;

        /**
         * Constructs and initializes the page as appropriate.
         */
        private MobiLinkUserPropOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_EXTENDED_OPTIONS"));

            _optionsPage = _settingsEditor.getOptionsPage();
            _panel.add(_optionsPage,
                       0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * Shows help for this page.
         */
        public void showHelp(boolean showContents) {
           Support.showHelpIndex("HELP_SA_MLUSER_PROP_OPTIONS", _dialogSupport, showContents);
        }
    }
}
