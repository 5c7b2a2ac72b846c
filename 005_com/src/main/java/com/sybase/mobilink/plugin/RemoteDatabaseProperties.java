/*
 * Shows a modal, fixed-size properties dialog for one remote database node. The static showDialog
 * builds the dialog support, installs a controller of this class and renders it. The controller
 * holds a single General page, an inner class that reads the node and its RemoteDatabase from the
 * enclosing controller. That page lays out the large icon, the remote ID and a fixed type caption,
 * and offers help. Both the controller and the page null their references in releaseResources.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.RemoteDatabase;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

//
// RemoteDatabaseProperties - provides GUI for Remote Database properties
//

class RemoteDatabaseProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * The window title is the localized pattern filled with the node's display name, and the
     * boolean from render() is passed straight back to the caller.
     */
    static boolean showDialog(
        Window parentWindow,
        RemoteDatabaseBO remoteDatabaseBO) {
            
        SCDialogSupport dialogSupport
            = Support.createDialogSupport(parentWindow);

        dialogSupport.setDialogController(
            new RemoteDatabaseProperties(dialogSupport, remoteDatabaseBO));

        dialogSupport.setTitle(MessageText.format(Support.getString("REMOTEDB_PROP_WINT"),
            new Object[] {remoteDatabaseBO.getDisplayName()}));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private RemoteDatabaseBO _remoteDatabaseBO;
    private RemoteDatabase _remoteDatabase;

    private RemoteDatabaseProperties(SCDialogSupport dialogSupport,
            RemoteDatabaseBO remoteDatabaseBO) {

        // The base gets an array with one empty slot. Slot 0 is filled last because the page's
        // constructor calls _init, which reads _remoteDatabaseBO and _remoteDatabase from this
        // controller, so those fields must already be set.
        super(dialogSupport, new SCPageController[1]);

        _remoteDatabaseBO = remoteDatabaseBO;
        _remoteDatabase = _remoteDatabaseBO.getRemoteDatabase();
        _pageControllers[0] = new RemoteDatabasePropGeneralPage(dialogSupport);
    }

    // SCDialogController interface methods.
    @Override public void releaseResources() {
        _remoteDatabaseBO = null;
        _remoteDatabase = null;
        super.releaseResources();
    }

    // Inner class implementation of the Remote Database properties
    // General Page.
    private class RemoteDatabasePropGeneralPage
            extends SQLAnyBasePropertiesPageController {

        private SybLabel _remoteDatabaseIconLabel;
        private SybLabel _remoteIdLabel;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;

        private RemoteDatabasePropGeneralPage(
            SCDialogSupport dialogSupport) {

            super(dialogSupport, Support.getString("TABP_GENERAL"));

            _remoteDatabaseIconLabel = new SybLabel();
            _remoteIdLabel = new SybLabel();

            // Row 0 holds the icon in column 0 and the remote ID beside it in column 1.
            _panel.add(_remoteDatabaseIconLabel, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_remoteIdLabel, 1, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Row 1 is a separator that fills horizontally, splitting the identity row from the
            // type row.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Create the labels for the type.
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // The type value is a fixed localized string and is not read from the database.
            _typeLabel = new SybLabel(Support.getString("LABL_REMOTE_DATABASE"));

            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue in row 3 has weight 1.0 in both directions, so extra space collects below the
            // labels and keeps them at the top.
            _panel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // A 300 by 200 rigid area at cell 0,0 with no weight sets a minimum size for the page.
            _panel.add(Box.createRigidArea(new Dimension(300, 200)), 0, 0,
                0, 0, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _init();
        }

        /**
         * Fills the labels from the enclosing controller's node and remote database, so it depends
         * on those fields being assigned before the page is built.
         */
        private void _init() {
            // Initialize components.
            _remoteDatabaseIconLabel.setIcon(_remoteDatabaseBO.getLargeImage());
            _remoteIdLabel.setText(_remoteDatabase.getRemoteId());
        }

        // SCPageController interface methods.
        @Override public void showHelp(boolean initialized) {
            // Passes the dialog support and the initialized flag through to the help lookup.
            Support.showHelpIndex("HELP_ML_REMOTEDB_PROP_GENERAL",
                _dialogSupport, initialized);
        }

        @Override public void releaseResources() {
            _remoteDatabaseIconLabel = null;
            _remoteIdLabel = null;
            _typeTextLabel = null;
            _typeLabel = null;
            super.releaseResources();
        }
    }
}
