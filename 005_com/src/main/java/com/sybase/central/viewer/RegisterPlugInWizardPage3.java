/*
 * Collects extra classpath entries, one per line in a text area. The browse button appends a
 * chosen jar file as a new line, and getAdditionalClasspath joins the non-blank lines with the
 * platform path separator. The constructor links the label to the text area and registers this
 * page as the browse button's action listener, which releaseResources removes again.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController2;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JFileChooser;

/**
 * Wizard page for providing additional classpath info when registering new
 * plugins
 */
class RegisterPlugInWizardPage3 extends DefaultSCPageController
        implements SCPageController2, ScjResourceConstants,
        ActionListener, IHelpConstants {

    private ScjViewerSupport viewerSupport;
    private ScjSession session;

    private SCTextArea jtexta_additionalPaths;

    private SCButton jcb_browse;

    RegisterPlugInWizardPage3(ScjViewerSupport viewerSupport,
            SCDialogSupport dialogSupport, ScjSession session){

        super(dialogSupport, new RegisterPluginWizJPanel3());
        this.session = session;

        this.viewerSupport = viewerSupport;
        RegisterPluginWizJPanel3 panel =
            (RegisterPluginWizJPanel3)this.getJPanel();
        jcb_browse = panel.jcb_browse;
        jtexta_additionalPaths = panel.jtexta_additionalPaths;

        panel.jlabel_label.setText(session.getString("STR_REG_WP3_LABEL"));
        // Tying the label to the text area gives the area the label's accessible name and
        // mnemonic.
        panel.jlabel_label.setLabelFor(jtexta_additionalPaths);
        jcb_browse.setText(session.getString("STR_REG_WP1_JCB_BROWSE"));

        jcb_browse.addActionListener(this);
    }

    public void releaseResources() {
        jcb_browse.removeActionListener(this);
        super.releaseResources();
    }

    public void onHelp() {
        session.showHelpIndex("HELP_REGISTERPLUGINWIZ_INDEX", _dialogSupport);
    }

    /**
     * Create and return the classpath based on the user's entries in the
     * text area
     */
    String getAdditionalClasspath() {
        StringBuffer buff = new StringBuffer();
        // The trim applies to the whole text, not to each line, so spaces inside or at the ends of
        // individual lines remain in the entries.
        String additionalPaths = jtexta_additionalPaths.getText().trim();

        if (additionalPaths != null && additionalPaths.length() > 0) {
            // StringTokenizer skips empty tokens, so blank lines add no empty entries. For
            // example, "a.jar\n\nb.jar" becomes "a.jar:b.jar" where the path separator is ':'.
            StringTokenizer st = new StringTokenizer(
                    additionalPaths, "\n");

            while (st.hasMoreTokens()) {

                // The separator goes only before the second and later entries, so the result has
                // no leading or trailing separator.
                if (buff.length() > 0) {
                    buff.append(File.pathSeparator);
                }

                buff.append(st.nextToken());
            }
        }
        // An empty text area yields an empty string rather than null.
        if (buff.length() == 0) {
            return "";
        } else {
            return buff.toString();
        }
    }

    /**
     * Lets the user pick a jar file and appends it as a new line to the
     * text area
     */
    private void browseButtonPressed() {
        File file = null;
        String editBoxText = null;
        SybFileFilter[] filterArray = {
                new SybFileFilter("jar", session.getString("STR_JAR_FILTER"))
        };

        // Unlike page one, no starting file name is offered, since the text area can hold several
        // paths.
        file = Utilities.showFileChooser(_dialogSupport.getJDialog(),
                session.getUserPrefRepositoryInfo().getLastBrowseDir(),
                editBoxText, filterArray,
                JFileChooser.FILES_ONLY, false);

        if(file != null){
            // Trimming the existing text and adding a newline only when it is non-empty keeps the
            // first pick from starting with a blank line.
            StringBuffer bl = new StringBuffer(jtexta_additionalPaths.
                    getText().trim());
            if(bl.length() > 0) {
                bl.append('\n');
            }
            bl.append(file.toString());
            jtexta_additionalPaths.setText(bl.toString());
            // Updates the shared last-browse directory that the page-one browse buttons also start
            // from.
            session.getUserPrefRepositoryInfo().setLastBrowseDir(
                    file.getParent());
        }
    }

    /**
     * Handles clicks on the browse button.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == jcb_browse) {
            browseButtonPressed();
        }
    }

    public String getQuickWizardPageName() {
        return session.getString("STR_REG_WP3_TITLE");
    }

    public String getQuickWizardPageDescription() {
        return session.getString("STR_REG_WP3_DESCRIPTION");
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
