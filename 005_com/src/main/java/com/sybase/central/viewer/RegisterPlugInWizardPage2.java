/*
 * Second page of the plug-in registration wizard, holding a single load-on-startup checkbox
 * labelled from a session string. It registers no listeners, so there is nothing extra to release,
 * and its enabled-button mask is fixed.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController2;
import com.sybase.central.lang.ScjResourceConstants;

import javax.swing.Icon;
import javax.swing.JCheckBox;

class RegisterPlugInWizardPage2 extends DefaultSCPageController
        implements SCPageController2, ScjResourceConstants, IHelpConstants {

    private ScjViewerSupport viewerSupport;
    private ScjSession session;

    /**
     * Package-visible so the checkbox state can be read outside this page.
     */
    JCheckBox _jcheckb_loadOnStartup;

    RegisterPlugInWizardPage2(ScjViewerSupport viewerSupport,
            SCDialogSupport dialogSupport, ScjSession session) {

        super(dialogSupport, new RegisterPluginWizJPanel2());
        this.session = session;

        this.viewerSupport = viewerSupport;
        RegisterPluginWizJPanel2 panel =
                (RegisterPluginWizJPanel2) this.getJPanel();
        _jcheckb_loadOnStartup = panel.jcheckb_loadOnStartup;

        _jcheckb_loadOnStartup.setText(
                session.getString("STR_REG_WP2_STARTUP_CB"));
    }

    public void onHelp() {
        session.showHelpIndex("HELP_REGISTERPLUGINWIZ_INDEX", _dialogSupport);
    }

    public int getEnabledStandardButtons() {
        // The same mask is returned whatever the checkbox state, because nothing on this page has
        // to be filled in.
        return 16777338;
    }

    public String getQuickWizardPageName() {
        return session.getString("STR_REG_WP2_TITLE");
    }

    public String getQuickWizardPageDescription() {
        return session.getString("STR_REG_WP2_DESCRIPTION");
    }

    public Icon getQuickWizardPageIcon() {
        return null;
    }

    public String getQuickWizardPageTitleToolTip() {
        return null;
    }

    public boolean canQuickWizardPageBeShown() {
        return true;
    }

    public boolean doesQuickWizardPageContainManditoryInformation() {
        return false;
    }
}
