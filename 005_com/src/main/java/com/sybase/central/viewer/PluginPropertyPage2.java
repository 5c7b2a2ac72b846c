/*
 * Backs the advanced property page for a provider entry, where the user edits extra classpath
 * entries one per line in a text area or appends jar files through a file chooser. The constructor
 * shows the class loader details, or hides the path editing controls when the entry uses no class
 * loader. It then fills the text area from the entry's path-separated string through setupPaths
 * and registers the instance as document and action listener, which releaseResources later
 * removes. Text edits call setModified, and onOk joins the lines back into one path-separated
 * string with getAdditionalClasspath and stores it on the entry.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PluginPropertyPage2 extends DefaultSCPageController
    implements ScjResourceConstants,
               ActionListener,
               DocumentListener,
               IHelpConstants {

    private SCViewerSupport _viewerSupport = null;
    private ScjSession _session = null;
    private ProviderEntry _providerEntry = null;
    private SCMultiLineLabel _jtexta_label = null;
    private SCTextArea _jtexta_additionalPaths = null;
    private SCButton _jcb_browse = null;
    /**
     * Set by any text change, including one made by the browse button, and gates the write in
     * onOk.
     */
    private boolean _isModified = false;
    
    PluginPropertyPage2(SCViewerSupport viewerSupport,
                        SCDialogSupport dialogSupport,
                        ScjSession session,
                        ProviderEntry providerEntry) {
        super(dialogSupport, new PluginPropJPanel2());
        _viewerSupport = viewerSupport;
        _session = session;
        _providerEntry = providerEntry;

        PluginPropJPanel2 j = (PluginPropJPanel2) getJPanel();
        _jtexta_label           = j.jtexta_label;
        _jtexta_additionalPaths = j.jtexta_additionalPaths;
        _jcb_browse             = j.jcb_browse;
        
        // With a class loader, its id is shown, or the none string when the id is null or empty.
        // Without one, the id labels, the paths label, the text area's scroll pane and the browse
        // button are hidden, and the glue is made visible to take up the space.
        if (_providerEntry.isClassloaderUsed()) {
            j.jlabel_classloaderLabel.setText(_session.getString("STR_PLUGIN_PROP_CLOADER_LBL"));
            j.glue.setVisible(false);
            j.jlabel_classloaderIdLabel.setText(_session.getString("STR_PLUGIN_PROP_CLOADER_ID_LBL"));
            if (_providerEntry.getClassloaderId() != null 
                    && _providerEntry.getClassloaderId().length() > 0) {
                j.jlabel_classloaderId.setText(_providerEntry.getClassloaderId());
            }
            else {
                j.jlabel_classloaderId.setText(_session.getString("STR_PLUGIN_PROP_NONE"));
            }
        }
        else {
            j.jlabel_classloaderLabel.setText(_session.getString("STR_PLUGIN_PROP_NO_CLOADER_LBL"));
            j.glue.setVisible(true);
            j.jlabel_classloaderIdLabel.setVisible(false);
            j.jlabel_classloaderId.setVisible(false);
            _jtexta_label.setVisible(false);
            j.jscrollp_1.setVisible(false);
            _jcb_browse.setVisible(false);
        }
        // These texts are set in both branches, even when their controls are hidden.
        _jtexta_label.setText(_session.getString("STR_PLUGIN_PROP_LABEL"));
        _jcb_browse.setText(_session.getString("STR_PLUGIN_PROP_BROWSE_BTN"));
        
        // The text area is filled before the document listener is attached, so loading the stored
        // paths does not mark the page modified.
        setupPaths();
        
        _jtexta_additionalPaths.getDocument().addDocumentListener(this);        
        _jcb_browse.addActionListener(this); 
        
        // With a read-only repository the paths stay visible but cannot be edited, and the browse
        // button is disabled.
        if (!_session.isSCRepositoryWriteable()) {
            _jtexta_additionalPaths.setEditable(false);
            _jcb_browse.setEnabled(false);
        }
    }
    
    /** 
     * Transfers the paths in the multi-string onto multiple lines of the 
     * text area.
     */
    private void setupPaths() {
        // Splits on the platform path separator and puts each token on its own line; with ':' as
        // separator, a.jar:b.jar becomes a.jar and b.jar on two lines. StringTokenizer skips empty
        // tokens, and a null string leaves the area empty.
        String paths = _providerEntry.getAdditionalClasspath();
        StringBuffer buffer = new StringBuffer();
        if (paths != null) {
            StringTokenizer st = new StringTokenizer(paths, File.pathSeparator);
            while (st.hasMoreTokens()) {
                if (buffer.length() > 0) {
                    buffer.append('\n');
                }
                buffer.append(st.nextToken());
            }
        }
        _jtexta_additionalPaths.setText(buffer.toString());
    }
    
    public void releaseResources() {
        _jtexta_additionalPaths.getDocument().removeDocumentListener(this);        
        _jcb_browse.removeActionListener(this);
        
        super.releaseResources();
    }

    public String getPageTitle() {
        return _session.getString("STR_PROP_ADVANCED_PAGE");
    }

    public void onInitDialog() {
        // set the textarea as initially focused
        _jtexta_additionalPaths.requestFocusInWindow();
    }

    public void onHelp() {
        _session.showHelpIndex("HELP_PLUGINPROP_INDEX", _dialogSupport);    
    }
    
    public boolean isModified() {
        return _isModified;
    }
    
    /**
     * Unlike the general page, the mask does not depend on the text: any edit passes 15, and
     * clearing the flag passes 11.
     */
    void setModified(boolean modified) {
        _isModified = modified;
        if (modified) {
             _dialogSupport.setEnabledStandardButtons(15);
        }
        else {
            _dialogSupport.setEnabledStandardButtons(11);       
        }
    }
    
    /**
     * Reverses setupPaths: the trimmed text is split on newlines and the pieces are joined with
     * the path separator. For example, the lines a.jar, an empty line and b.jar give a.jar:b.jar
     * where the separator is ':', since StringTokenizer drops the empty line; single lines are not
     * trimmed. Blank text yields the empty string.
     */
    private String getAdditionalClasspath() {
        StringBuffer buffer = new StringBuffer();
        String text = _jtexta_additionalPaths.getText().trim();
        if (text != null && text.length() > 0) {
            StringTokenizer st = new StringTokenizer(text, "\n");
            while (st.hasMoreTokens()) {
                if (buffer.length() > 0) {
                    buffer.append(File.pathSeparator);
                }
                buffer.append(st.nextToken());
            }
        } 
        if (buffer.length() == 0) {
            return "";
        }
        else {
            return buffer.toString();
        }
    }

    /**
     * The joined paths replace the entry's additional classpath only when the repository is
     * writeable and the text changed; an emptied area stores the empty string. Always returns
     * true.
     */
    public boolean onOk() {
        if (_session.isSCRepositoryWriteable()) {
            if (_isModified) {
                _providerEntry.setAdditionalClasspath(getAdditionalClasspath());
            }
        }
        return true;
    }
    
    /**
     * Unlike the general page, no file is proposed, and a chosen file is appended on a new line
     * after the trimmed current text instead of replacing it. Setting the text fires the document
     * listener, so the page becomes modified, and the file's folder becomes the next starting
     * folder.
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
                null,
                filters,
                JFileChooser.FILES_ONLY,
                false);
        if (file != null) {
            StringBuffer buffer = new StringBuffer(
                        _jtexta_additionalPaths.getText().trim());
            if (buffer.length() > 0) {
                buffer.append('\n');
            }
            buffer.append(file.toString());
            _jtexta_additionalPaths.setText(buffer.toString());
            // remember the folder for the next browse
            _session.getUserPrefRepositoryInfo().setLastBrowseDir(file.getParent());
        }
    }

    public void changedUpdate(DocumentEvent e) {
        setModified(true);
    }

    /**
     * Insertions and removals share changedUpdate, so every edit sets the page modified.
     */
    public void insertUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    /**
     * Only events whose source is the browse button open the chooser.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _jcb_browse) {
            browseButtonPressed();
        }
    }
}
