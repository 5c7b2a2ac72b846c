/*
 * Shows a modal, resizable properties dialog for one external login, with a single read-only
 * General page. showDialog builds the dialog support, installs a controller, titles the dialog
 * with the login's display name and renders it. The controller's constructor caches the login
 * wrapper, the login and a directory-server flag before it builds the page. The page's constructor
 * and _init read those outer fields to pick the server caption, to decide whether the login-name
 * rows exist and to fill the value labels. releaseResources drops the cached references before the
 * base class releases its own.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ExternalLogin;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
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

class ExternalLoginProperties extends SQLAnyBasePropertiesDialogController {

    //==========================================================
    // Static methods
    //==========================================================

    static boolean showDialog(Window window, ExternalLoginBO externalLoginBO) {

        // The dialog support comes from the plugin's shared Support helper and is bound to the
        // given parent window.
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        // The controller must be set before render, and constructing it already builds and fills
        // the General page, so the login data is read here rather than when the dialog appears.
        dialogSupport.setDialogController(
            new ExternalLoginProperties(dialogSupport, externalLoginBO));
        // The title string is a message pattern whose placeholder is filled with the login's
        // display name.
        dialogSupport.setTitle(
            MessageText.format(Support.getString("EXTLOGIN_PROP_WINT"),
                new Object[] { externalLoginBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        // Returns the boolean that render reports; nothing else happens here after the dialog
        // closes.
        return dialogSupport.render();
    }

    //##########################################################
    // Start of methods overridden from SQLAnyBasePropertiesDialogController
    //##########################################################

    @Override
    public void releaseResources() {

        // Drops this dialog's references to the login and its wrapper first, then lets the base
        // class release what it holds.
        _externalLoginBO = null;
        _externalLogin = null;
        super.releaseResources();
    }

    //##########################################################
    // End of methods overridden from SQLAnyBasePropertiesDialogController
    //##########################################################

    //##########################################################
    // General properties page
    //##########################################################

    private class ExternalLoginPropGeneralPage
        extends SQLAnyBasePropertiesPageController {

        //======================================================
        // Private members
        //======================================================

        private SybLabel externalLoginIconLabel = new SybLabel(
            ExternalLoginBO.ICON_EXTLOGIN_L);
        /**
         * Each value label sits in column 1 beside its caption in column 0; the login-name pair
         * stays null for a directory access server because the constructor never creates it.
         */
        private SybLabel externalLoginNameLabel;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel serverTextLabel;
        private SybLabel serverLabel;
        private SybLabel userTextLabel;
        private SybLabel userLabel;
        private SybLabel loginNameTextLabel;
        private SybLabel loginNameLabel;

        //======================================================
        // ExternalLoginPropGeneralPage constructor
        //======================================================

        private ExternalLoginPropGeneralPage(SCDialogSupport dialogSupport) {

            // The page title comes from the shared string table; _panel, used by every add call
            // below, belongs to the base page.
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            externalLoginNameLabel = new SybLabel();
            // The add arguments follow the GridBagConstraints order: gridx, gridy, gridwidth,
            // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady, so row 0 holds the
            // large icon and the display name.
            this._panel.add(externalLoginIconLabel, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(externalLoginNameLabel, 1, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator spans the rest of
            // row 1 and, with HORIZONTAL fill, stretches across the page.
            this._panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // The type value is fixed text and is not read from the login.
            typeLabel = new SybLabel(Support.getString("LABL_EXTERNAL_LOGIN"));
            this._panel.add(typeTextLabel, 0, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(typeLabel, 1, 2, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // _forDirectoryServer is read here, so the outer constructor must set it before
            // creating this page; it picks the caption for row 3.
            serverTextLabel = new SybLabel(Support.getString(
                (_forDirectoryServer ? "LABC_DIRECTORY_ACCESS_SERVER"
                    : "LABC_REMOTE_SERVER")));
            serverLabel = new SybLabel();
            this._panel.add(serverTextLabel, 0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(serverLabel, 1, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            userTextLabel = new SybLabel(Support.getString("LABC_USER"));
            userLabel = new SybLabel();
            this._panel.add(userTextLabel, 0, 4, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(userLabel, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Rows 5 and 6 (a separator and the login name) are added only for a non-directory
            // server; otherwise those rows stay empty and the later rows keep their numbers.
            if (!_forDirectoryServer) {

                this._panel.add(new JSeparator(), 0, 5, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

                loginNameTextLabel = new SybLabel(Support.getString(
                    "LABC_LOGIN_NAME"));
                loginNameLabel = new SybLabel();
                this._panel.add(loginNameTextLabel, 0, 6, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
                this._panel.add(loginNameLabel, 1, 6, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            }

            // A 250 by 100 rigid area in row 7 gives the page a minimum extent even though most
            // value labels start empty.
            this._panel.add(Box.createRigidArea(new Dimension(250, 100)), 1, 7,
                0, 1, 0, 0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The glue in row 8 is the only component with weight 1.0 in both directions, so it
            // takes all spare space and keeps the rows above packed at the top.
            this._panel.add(
                Box.createGlue(), 0, 8, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Filling the labels last means every label already exists; _init only sets text and
            // adds nothing to the layout.
            _init();
        }

        //======================================================
        // Private ExternalLoginPropGeneralPage methods
        //======================================================

        private void _init() {

            // Values come from the enclosing controller's fields; the directory-server guard
            // matches the one in the constructor, since loginNameLabel is null when the flag is
            // set.
            externalLoginNameLabel.setText(
                _externalLoginBO.getDisplayName());
            serverLabel.setText(_externalLogin.getServerName());
            userLabel.setText(_externalLogin.getUserName());
            if (!_forDirectoryServer) {
                loginNameLabel.setText(_externalLogin.getLoginName());
            }
        }

        //##########################################################
        // Start of methods overridden from SQLAnyBasePropertiesPageController
        //##########################################################

        public void showHelp(boolean triggeredByF1Key) {

            // The help topic is the same whether F1 or the Help button triggered it; the flag is
            // passed to Support.showHelpIndex unchanged.
            Support.showHelpIndex(
                "HELP_SA_EXTLOGIN_PROP_GENERAL", _dialogSupport,
                triggeredByF1Key);
        }

        //##########################################################
        // End of methods overridden from SQLAnyBasePropertiesPageController
        //##########################################################
    }

    //==========================================================
    // ExternalLoginProperties constructor
    //==========================================================

    private ExternalLoginProperties(SCDialogSupport dialogSupport,
        ExternalLoginBO externalLoginBO) {

        // The page array has one slot, filled at the end of this constructor once the fields the
        // page reads are set.
        super(dialogSupport, new SCPageController[1]);

        _externalLoginBO = externalLoginBO;
        // The login is taken from the wrapper, so both fields describe the same object.
        _externalLogin = externalLoginBO.getExternalLogin();
        // Server type 1 denotes a directory access server
        _forDirectoryServer = (_externalLogin.getServerType() == 1);
        // This must stay the last step: the inner page's constructor reads _forDirectoryServer,
        // _externalLoginBO and _externalLogin through the enclosing instance.
        this._pageControllers[0] = new ExternalLoginPropGeneralPage(
            dialogSupport);
    }

    //==========================================================
    // Private ExternalLoginProperties members
    //==========================================================

    private ExternalLogin _externalLogin;
    private ExternalLoginBO _externalLoginBO;
    private boolean _forDirectoryServer;
}
