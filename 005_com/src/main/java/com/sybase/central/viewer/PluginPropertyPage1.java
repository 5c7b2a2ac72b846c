/*
 * Backs the general property page for a provider entry: it shows the entry's name, icon and
 * classpath, and whether it loads on startup. The user can edit the classpath or pick a jar file
 * for it. The constructor fills the controls from the ProviderEntry and the user preference
 * repository, then registers the instance as document, item and action listener; releaseResources
 * removes those same listeners. Edits go through setModified, which sets one of two dirty flags
 * and the dialog's standard buttons. onOk then writes the classpath to the entry and the autoload
 * choice to the user preferences.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PluginPropertyPage1 extends DefaultSCPageController
    implements ScjResourceConstants,
               DocumentListener,
               ItemListener,
               ActionListener,
               IHelpConstants {

    private SCViewerSupport _viewerSupport;
    private ScjSession      _session;
    private ProviderEntry   _providerEntry;
    private JLabel          _jlabel_picture;
    private JLabel          _jlabel_plugin;
    private JTextField      _jtextf_classpath;
    private SCButton        _jcb_browse;
    private JCheckBox       _jcheckb_loadOnStartup;

    /**
     * _isModified tracks edits to the classpath text and _startupLoadModified tracks toggles of
     * the autoload check box, so onOk saves each value only if its own control changed.
     */
    private boolean         _isModified;
    private boolean         _startupLoadModified;

    PluginPropertyPage1(
        SCViewerSupport viewerSupport,
        SCDialogSupport dialogSupport,
        ScjSession      session,
        ProviderEntry   p) {

        super(dialogSupport, new PluginPropJPanel1());
        _isModified = false;
        _startupLoadModified = false;

        _viewerSupport = viewerSupport;
        _session = session;
        _providerEntry = p;

        // The panel given to super is read back and cast so its controls can be cached in fields;
        // the cast holds because this constructor always passes a PluginPropJPanel1.
        PluginPropJPanel1 j = (PluginPropJPanel1) getJPanel();
        _jlabel_picture = j.jlabel_picture;
        _jlabel_plugin  = j.jlabel_plugin;
        _jcheckb_loadOnStartup = j.jcheckb_loadOnStartup;
        _jtextf_classpath = j.jtextf_pluginClasspath;
        _jcb_browse  = j.jcb_browse;

        JLabel jlabel_type = j.jlabel_type;
        jlabel_type.setText(_session.getString("STR_PLUGIN_PROP_TYPE_LBL"));

        JLabel jlabel_typename = j.jlabel_typeName;
        jlabel_typename.setText(_session.getString("STR_PLUGIN_PROP_TYPE_NAME_LBL"));

        JLabel jlabel_classpath = j.jlabel_classPath;
        jlabel_classpath.setText(_session.getString("STR_PLUGIN_PROP_CLASS_PATH_LBL"));
        jlabel_classpath.setLabelFor(_jtextf_classpath);

        _jcb_browse.setText(_session.getString("STR_PLUGIN_PROP_BROWSE_BTN"));
        _jcheckb_loadOnStartup.setText(_session.getString("STR_PLUGIN_PROP_STARTUP_CB"));

        // plugin picture
        _jlabel_picture.setIcon(SCImageLoader.getImageIcon("plugin", 1002));

        // provider's name
        _jlabel_plugin.setText(p.getName());

        // autoload plugin on startup
        _jcheckb_loadOnStartup.setSelected(session.getUserPrefRepositoryInfo().isProviderAutoload(p.getProviderId()));

        // provider's classpath
        _jtextf_classpath.setText(_providerEntry.getClasspath());

        // setup listeners
        _jtextf_classpath.getDocument().addDocumentListener(this);
        // The listeners are attached only after the check box and text field hold their stored
        // values, so loading them does not mark the page modified.
        _jcheckb_loadOnStartup.addItemListener(this);
        _jcb_browse.addActionListener(this);

        // With a read-only repository the classpath cannot be edited or browsed, but the autoload
        // check box stays active, since onOk saves its value to the user preferences whatever the
        // repository state.
        if (!_session.isSCRepositoryWriteable()) {
            _jtextf_classpath.setEditable(false);
            _jcb_browse.setEnabled(false);
        }
    }

    /**
     * Removes the three listeners the constructor added before the superclass releases its own
     * resources.
     */
    public void releaseResources() {
        _jtextf_classpath.getDocument().removeDocumentListener(this);
        _jcheckb_loadOnStartup.removeItemListener(this);
        _jcb_browse.removeActionListener(this);

        super.releaseResources();
    }

    public String getPageTitle() {
        return _session.getString("STR_PROP_GENERAL_PAGE");
    }

    public void onInitDialog() {
        // set the textfield itself as initially focused
        _jtextf_classpath.requestFocusInWindow();
    }

    public void onHelp() {
        _session.showHelpIndex(
                "HELP_PLUGINPROP_INDEX",
                _dialogSupport);
    }

    /**
     * Returns false, after showing the bad path message, only when the trimmed classpath is blank
     * and the repository is writeable; with a read-only repository a blank path passes because
     * onOk would not save it.
     */
    public boolean onKillActive() {
        boolean ret = true;
        if (_jtextf_classpath.getText().trim().length() == 0
            && _session.isSCRepositoryWriteable()) {
            _viewerSupport.messageBoxString(
                _dialogSupport.getJDialog(),
                _session.getString("STR_PLUGIN_PROP_BAD_PATH"),
                1);
            ret = false;
        }
       return ret;
    }

    public boolean isModified() {
        return _isModified;
    }

    /**
     * changedStartUp picks which dirty flag is set. The button mask depends on the current text:
     * deleting the last character fires removeUpdate, which arrives here with modified true and an
     * empty trimmed text, so 10 is passed; non-blank text gives 15, and modified false gives 11.
     */
    void setModified(boolean modified, boolean changedStartUp) {
        if (changedStartUp) {
            _startupLoadModified = modified;
        }
        else {
            _isModified = modified;
        }
        if (modified) {
            if (_jtextf_classpath.getText().trim().length() == 0) {
                _dialogSupport.setEnabledStandardButtons(10);
            }
            else {
                _dialogSupport.setEnabledStandardButtons(15);
            }
        }
        else {
            _dialogSupport.setEnabledStandardButtons(11);
        }
    }

    /**
     * The classpath is saved trimmed, and only when the repository is writeable and the text was
     * edited; the autoload choice is saved whenever the check box was toggled. Always returns
     * true.
     */
    public boolean onOk() {
        if (_session.isSCRepositoryWriteable()) {
            if (_isModified) {
                _providerEntry.setClasspath(_jtextf_classpath.getText().trim());
            }
        }
        if (_startupLoadModified) {
            _session.getUserPrefRepositoryInfo().setProviderAutoload(
                _providerEntry.getProviderId(),
                _jcheckb_loadOnStartup.isSelected());
        }
        return true;
    }

    /**
     * Offers a single jar filter, starting in the last browse folder with the current text as the
     * proposed file. A chosen file replaces the text, which fires the document listener and marks
     * the page modified; when no file comes back nothing changes.
     */
    private void browseButtonPressed() {
        File file = null;
        SybFileFilter[] filters = null;
        filters = new SybFileFilter[1];
        String desc = _session.getString("STR_JAR_FILTER");
        filters[0]  = new SybFileFilter("jar", desc);

        file = Utilities.showFileChooser(
                _dialogSupport.getJDialog(),
                _session.getUserPrefRepositoryInfo().getLastBrowseDir(),
                _jtextf_classpath.getText(),
                filters,
                JFileChooser.FILES_ONLY,
                false);
        if (file != null) {
            _jtextf_classpath.setText(file.toString());

            // remember the folder for the next browse
            _session.getUserPrefRepositoryInfo().setLastBrowseDir(file.getParent());
        }
    }

    public void changedUpdate(DocumentEvent e) {
        setModified(true, false);
    }

    /**
     * Insertions and removals are routed through changedUpdate, so every kind of text edit marks
     * the classpath modified.
     */
    public void insertUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    /**
     * Any check box change, in either direction, sets only the startup flag; toggling back to the
     * stored value still counts as a change.
     */
    public void itemStateChanged(ItemEvent e) {
        setModified(true, true);
    }

    /**
     * Only events whose source is the browse button open the file chooser.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _jcb_browse) {
            browseButtonPressed();
        }
    }
}
