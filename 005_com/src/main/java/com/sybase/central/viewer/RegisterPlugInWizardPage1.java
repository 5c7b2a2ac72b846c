/*
 * First page of the plug-in registration wizard: two radio buttons choose between naming a
 * registration file (filtered to "jpr") or a jar file, and each has its own text field and browse
 * button. The constructor takes the widgets from its panel, labels them from session strings and
 * registers this object as item, document and action listener; releaseResources removes those same
 * listeners before the superclass releases the page. Each radio toggle and each text edit
 * recomputes the standard-button mask through determineButtonMask and pushes it to the dialog
 * support, so the enabled buttons follow the active option's text. The browse handlers fill the
 * matching field and store the chosen file's folder as the user's last browse directory.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController2;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class RegisterPlugInWizardPage1 extends DefaultSCPageController
        implements SCPageController2, ScjResourceConstants,
        ActionListener, ItemListener, DocumentListener, IHelpConstants {

    private ScjViewerSupport viewerSupport;
    private ScjSession session;

    /**
     * Left package-visible, unlike the browse buttons, so other classes in the package can read
     * which option was chosen and what was typed.
     */
    JRadioButton _jradiob_regFile;
    SCTextField _jtextf_regFile;
    private SCButton jcb_browseReg;

    private JRadioButton jradiob_jarFile;
    SCTextField _jtextf_jarFile;
    private SCButton jcb_browseJar;

    RegisterPlugInWizardPage1(ScjViewerSupport viewerSupport,
            SCDialogSupport dialogSupport, ScjSession session) {

        super(dialogSupport, new RegisterPluginWizJPanel1());
        this.session = session;
        this.viewerSupport = viewerSupport;
        RegisterPluginWizJPanel1 panel =
                (RegisterPluginWizJPanel1) this.getJPanel();
        _jradiob_regFile = panel.jradiob_regFile;
        _jtextf_regFile = panel.jtextf_regFile;
        jcb_browseReg = panel.jcb_browseReg;
        jradiob_jarFile = panel.jradiob_jarFile;
        _jtextf_jarFile = panel.jtextf_jarFile;
        jcb_browseJar = panel.jcb_browseJar;

        // The jar controls start disabled, so only the registration-file controls are editable
        // until the jar radio button is chosen.
        _jtextf_jarFile.setEnabled(false);
        jcb_browseJar.setEnabled(false);
        panel.jtexta_label.setText(
                session.getString("STR_REG_WP1_LABEL"));
        _jradiob_regFile.setText(
                session.getString("STR_REG_WP1_RB_REGFILE"));
        jcb_browseReg.setText(
                session.getString("STR_REG_WP1_JCB_BROWSE"));

        jradiob_jarFile.setText(
                session.getString("STR_REG_WP1_RB_JARFILE"));
        jcb_browseJar.setText(
                session.getString("STR_REG_WP1_JCB_BROWSE"));

        // Every listener added here must be removed in releaseResources, or the panel's widgets
        // keep a reference to this page.
        _jradiob_regFile.addItemListener(this);
        _jtextf_regFile.getDocument().addDocumentListener(this);
        jcb_browseReg.addActionListener(this);

        jradiob_jarFile.addItemListener(this);
        _jtextf_jarFile.getDocument().addDocumentListener(this);
        jcb_browseJar.addActionListener(this);

    }

    public void releaseResources() {
        _jradiob_regFile.removeItemListener(this);
        _jtextf_regFile.getDocument().removeDocumentListener(this);
        jcb_browseReg.removeActionListener(this);

        jradiob_jarFile.removeItemListener(this);
        _jtextf_jarFile.getDocument().removeDocumentListener(this);
        jcb_browseJar.removeActionListener(this);

        // Called only after all listeners are detached, so no event reaches the page while the
        // superclass tears it down.
        super.releaseResources();
    }

    public void onInitDialog() {
        _jtextf_regFile.requestFocusInWindow();
    }

    public void onHelp() {
        session.showHelpIndex("HELP_REGISTERPLUGINWIZ_INDEX", _dialogSupport);
    }

    public int getEnabledStandardButtons() {
        return determineButtonMask();
    }

    // Enables more buttons once the selected option has a file entered
    private int determineButtonMask() {
        int mask;
        // && binds tighter than ||, so this reads (reg selected and reg text non-blank) or (jar
        // selected and jar text non-blank). For example, with jar selected, reg text "a.jpr" and
        // jar text "  ", the trimmed jar text is empty, so mask 10 is used.
        if (_jradiob_regFile.isSelected() &&
                _jtextf_regFile.getText().trim().length() != 0 ||
                jradiob_jarFile.isSelected() &&
                        _jtextf_jarFile.getText().trim().length() != 0) {
            mask = 16777322;
        } else {
            mask = 10;
        }
        return mask;
    }

    private void browseRegButtonPressed() {
        File file = null;
        SybFileFilter[] filterArray = {
                new SybFileFilter("jpr", session.getString("STR_PLUGIN_REGISTER_FILTER"))
        };

        // The chooser opens in the last browse directory with the current field text offered as
        // the starting file, and only files are selectable.
        file = Utilities.showFileChooser(_dialogSupport.getJDialog(),
                session.getUserPrefRepositoryInfo().getLastBrowseDir(),
                _jtextf_regFile.getText(), filterArray,
                JFileChooser.FILES_ONLY, false);

        if (file != null) {
            // Setting the text fires the document listener, which refreshes the enabled buttons.
            _jtextf_regFile.setText(file.toString());
            // This preference is also read by the jar browse button and the page-three browse
            // button, so all of them open where the user last picked a file.
            session.getUserPrefRepositoryInfo().
                    setLastBrowseDir(file.getParent());
        }
    }

    private void browseJarButtonPressed() {
        File file = null;
        SybFileFilter[] filterArray = {
                new SybFileFilter("jar", session.getString("STR_JAR_FILTER"))
        };

        file = Utilities.showFileChooser(_dialogSupport.getJDialog(),
                session.getUserPrefRepositoryInfo().getLastBrowseDir(),
                _jtextf_jarFile.getText(), filterArray,
                JFileChooser.FILES_ONLY, false);

        if (file != null) {
            _jtextf_jarFile.setText(file.toString());
            session.getUserPrefRepositoryInfo().
                    setLastBrowseDir(file.getParent());
        }
    }

    public String getQuickWizardPageName() {
        return session.getString("STR_REG_WP1_TITLE");
    }

    public String getQuickWizardPageDescription() {
        return session.getString("STR_REG_WP1_DESCRIPTION");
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

    public void actionPerformed(ActionEvent event) {
        // Both buttons share this listener, so the event source decides which browse dialog opens.
        if (event.getSource() == jcb_browseReg) {
            browseRegButtonPressed();
        } else if (event.getSource() == jcb_browseJar) {
            browseJarButtonPressed();
        }
    }

    public void itemStateChanged(ItemEvent e) {
        // The branch is chosen by the event source alone, without checking whether the button was
        // selected or deselected.
        if (e.getSource() == _jradiob_regFile) {
            _jtextf_regFile.setEnabled(true);
            jcb_browseReg.setEnabled(true);

            _jtextf_jarFile.setEnabled(false);
            jcb_browseJar.setEnabled(false);

            // The mask is recomputed here because it depends on which radio button is selected,
            // not only on the text.
            _dialogSupport.setEnabledStandardButtons(determineButtonMask());
        } else if (e.getSource() == jradiob_jarFile) {
            _jtextf_jarFile.setEnabled(true);
            jcb_browseJar.setEnabled(true);

            _jtextf_regFile.setEnabled(false);
            jcb_browseReg.setEnabled(false);

            _dialogSupport.setEnabledStandardButtons(determineButtonMask());
        }
    }

    //implementation of DocumentListener
    public void changedUpdate(DocumentEvent event) {
        // Because insertUpdate and removeUpdate delegate here, every typed or deleted character
        // refreshes the enabled buttons.
        _dialogSupport.setEnabledStandardButtons(determineButtonMask());
    }

    public void insertUpdate(DocumentEvent event) {
        changedUpdate(event);
    }

    public void removeUpdate(DocumentEvent event) {
        changedUpdate(event);
    }
}
